/*
 * Holds a category id, an id and a list of DataDTO entries, each with chinese_name,
 * col_chinese_name and col_english_name strings.
 */
package com.pelviren.measure_master.model;

import java.util.List;

/**
 * Unlike CaveOrderBean, neither this class nor its DataDTO implements Serializable, and the rows
 * have no value field, so only the names are held.
 */
public class CaveOrderMobanBean {
    private String category_id;
    private String id;
    private List<DataDTO> data;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * The list is stored by reference, so a caller that changes it after setData changes what
     * getData returns.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String chinese_name;
        private String col_chinese_name;
        private String col_english_name;

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getCol_chinese_name() {
            return col_chinese_name;
        }

        public void setCol_chinese_name(String col_chinese_name) {
            this.col_chinese_name = col_chinese_name;
        }

        public String getCol_english_name() {
            return col_english_name;
        }

        public void setCol_english_name(String col_english_name) {
            this.col_english_name = col_english_name;
        }
    }
}
