/*
 * Holds a named entry with a selection flag and a list of named sub-types, each of which carries
 * its own selection flag.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale.bean;

import java.util.List;

public class TianDongDirBean {
    private boolean select;
    private String name;
    private List<AfterSaleTypeDTO> after_sale_type;

    /**
     * The getter is named getSelect rather than isSelect, here and in AfterSaleTypeDTO. The two
     * kinds of flag are independent, so setting the parent does not change any sub-type.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AfterSaleTypeDTO> getAfter_sale_type() {
        return after_sale_type;
    }

    public void setAfter_sale_type(List<AfterSaleTypeDTO> after_sale_type) {
        this.after_sale_type = after_sale_type;
    }

    public static class AfterSaleTypeDTO {
        private boolean select;
        private String name;

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
