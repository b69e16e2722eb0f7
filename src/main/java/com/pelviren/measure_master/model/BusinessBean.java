/*
 * Holds one priced sheet for a project: money figures, discount, status and note, the linked
 * project and creator, and two lists of lines, per-cave sheets and extra charges. Every amount is
 * a String stored as given, and no field is derived from another here; a caller that changes one
 * figure must update the related ones itself. The three nested types are static, so they can be
 * created and filled without an outer BusinessBean.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class BusinessBean {
    private String account_id;
    private String id;
    private String area;
    /**
     * Not computed: with pre_money "100" and discount_money "10", getActual_money still returns
     * whatever setActual_money stored, not "90".
     */
    private String actual_money;
    private String created_at;
    private String updated_at;
    /**
     * discount, discount_money and discount_type are set independently; changing discount does not
     * recompute discount_money.
     */
    private String discount;
    private String discount_money;
    private String extra_money;
    private String note;
    private String pre_money;
    /**
     * Set apart from project, so nothing here keeps project_id equal to the nested project's own
     * id.
     */
    private String project_id;
    /**
     * Reads 0 when never set; nothing here maps its values.
     */
    private int status;
    private Project project;
    /**
     * The setter stores the caller's CreatorBean reference, so later changes to that object show
     * through this bean.
     */
    private CreatorBean creatorBean;
    /**
     * Both lists stay null until set, so a reader looping over getSheetBeans or getSheetExtraBeans
     * must check first.
     */
    private List<SheetBean> sheetBeans;
    private List<SheetExtraBean> sheetExtraBeans;
    /**
     * An int kept beside the String discount fields; no getter here reads it to choose between
     * them.
     */
    private int discount_type;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public void setExtra_money(String extra_money) {
        this.extra_money = extra_money;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPre_money() {
        return pre_money;
    }

    public void setPre_money(String pre_money) {
        this.pre_money = pre_money;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setCreatorBean(CreatorBean creatorBean) {
        this.creatorBean = creatorBean;
    }

    public List<SheetBean> getSheetBeans() {
        return sheetBeans;
    }

    public void setSheetBeans(List<SheetBean> sheetBeans) {
        this.sheetBeans = sheetBeans;
    }

    public List<SheetExtraBean> getSheetExtraBeans() {
        return sheetExtraBeans;
    }

    public void setSheetExtraBeans(List<SheetExtraBean> sheetExtraBeans) {
        this.sheetExtraBeans = sheetExtraBeans;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public static class Project {
        private String address;
        private String id;
        private String name;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One line of the sheet tied to a cave by cave_id, with sizes, price, install text and its own
     * list of extras.
     */
    public static class SheetBean {
        private String account_id;
        /**
         * Not derived from width and height: setting width "1.2" and height "2" leaves area as it
         * was rather than "2.4".
         */
        private String area;
        private String width;
        private String height;
        /**
         * A String id; nothing here checks that it matches anything in the outer bean.
         */
        private String cave_id;
        private String install_content;
        private String note;
        /**
         * price and total_money are set independently; total_money is not recomputed from price
         * and area.
         */
        private String price;
        private String id;
        private String price_sheet_id;
        private String total_money;
        /**
         * Holds CaveBusinessExtraBean items, a different type from the outer list's
         * SheetExtraBean, so entries cannot move between the two lists without conversion.
         */
        private List<CaveBusinessExtraBean> sheetExtraBeans;
        private CaveBean caveBean;

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getCave_id() {
            return cave_id;
        }

        public void setCave_id(String cave_id) {
            this.cave_id = cave_id;
        }

        public String getInstall_content() {
            return install_content;
        }

        public void setInstall_content(String install_content) {
            this.install_content = install_content;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice_sheet_id(String price_sheet_id) {
            this.price_sheet_id = price_sheet_id;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public List<CaveBusinessExtraBean> getSheetExtraBeans() {
            return sheetExtraBeans;
        }

        public void setSheetExtraBeans(List<CaveBusinessExtraBean> sheetExtraBeans) {
            this.sheetExtraBeans = sheetExtraBeans;
        }

        public void setCaveBean(CaveBean caveBean) {
            this.caveBean = caveBean;
        }
    }

    /**
     * One extra charge with a name, unit, count and unit price, all Strings.
     */
    public static class SheetExtraBean {
        private String account_id;
        private String count;
        private String id;
        private String name;
        private String price;
        private String unit;
        private String price_sheet_id;
        private String project_id;
        /**
         * Stored as given: changing count from "2" to "3" with price "15" leaves total_money
         * unchanged rather than making it "45".
         */
        private String total_money;

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPrice_sheet_id(String price_sheet_id) {
            this.price_sheet_id = price_sheet_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
