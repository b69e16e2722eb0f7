/*
 * Describes one field of an order template: its column names, placeholder, current and added
 * values, and the attributes and options attached to it. OrderModelBean and DataBeanX both hold
 * lists of these. The class and both nested types are Serializable, so a whole template can be
 * passed as one object.
 */
package com.pelviren.measure_master.delegate.simple.order.template;

import java.io.Serializable;
import java.util.List;

public class NowDataBean implements Serializable {
    /**
     * Inside this class, AttrBean means the nested NowDataBean.AttrBean and not the package's
     * top-level AttrBean, because a member type shadows a same-package type. Each entry therefore
     * carries a boolean value as well as key and name.
     */
    private List<AttrBean> attr;
    private List<OptionBean> options;
    private String placeholder;
    /**
     * addValue and value are separate strings; nothing here merges, compares or checks them.
     */
    private String addValue;
    private String value;
    private String col_english_name;
    private String col_chinese_name;
    private String chinese_name;

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getAddValue() {
        return addValue;
    }

    public void setAddValue(String addValue) {
        this.addValue = addValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCol_english_name() {
        return col_english_name;
    }

    public void setCol_english_name(String col_english_name) {
        this.col_english_name = col_english_name;
    }

    public String getCol_chinese_name() {
        return col_chinese_name;
    }

    public void setCol_chinese_name(String col_chinese_name) {
        this.col_chinese_name = col_chinese_name;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public static class AttrBean implements Serializable {
        private String key;
        private String name;
        /**
         * This is a primitive boolean, so an attribute whose value was never set reads as false.
         */
        private boolean value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }
    }

    public static class OptionBean implements Serializable {
        /**
         * id is a primitive long that reads as 0 until set, and only value has a getter in this
         * class.
         */
        private long id;
        private String value;

        public void setId(long id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
