/*
 * Holds a category id, a template reference and a list of DataBeanX rows, each row carrying a
 * value beside its name and column names; the outer class and both nested classes implement
 * Serializable.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if every non-null field is serializable:
 * DataBeanX and TemplateBean implement Serializable, and the List held in data must itself be a
 * serializable implementation at runtime.
 */
public class CaveOrderBean implements Serializable {
    private List<DataBeanX> data;
    private String category_id;
    private TemplateBean template;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public TemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(TemplateBean template) {
        this.template = template;
    }

    /**
     * Each row keeps its value as a string beside chinese_name, col_chinese_name and
     * col_english_name; nothing here ties the value to a column or checks its format.
     */
    public static class DataBeanX implements Serializable {
        private String chinese_name;
        private String value;
        private String col_chinese_name;
        private String col_english_name;

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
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

    /**
     * Carries only the template id.
     */
    public static class TemplateBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
