/*
 * Wraps a list of field entries, each with display names, a value and placeholder, and option and
 * attribute lists typed by NowDataBean's nested types.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import java.util.List;

public class CaveBeanSimpleModel {
    /**
     * Null until set; getData returns this same list, so changes made through it alter this model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built without an outer model; unlike CaveBeanDetailItem it is not
     * Serializable.
     */
    public static class DataBean {
        private String chinese_name;
        /**
         * value and addValue are separate Strings; setting one leaves the other as it was.
         */
        private String value;
        /**
         * Kept apart from value, so a null or empty value does not fall back to it here.
         */
        private String placeholder;
        private List<NowDataBean.OptionBean> options;
        private List<NowDataBean.AttrBean> attr;
        private String addValue;
        /**
         * col_chinese_name and col_english_name are stored apart from chinese_name; nothing here
         * keeps them in step.
         */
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

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public List<NowDataBean.OptionBean> getOptions() {
            return options;
        }

        public void setOptions(List<NowDataBean.OptionBean> options) {
            this.options = options;
        }

        public List<NowDataBean.AttrBean> getAttr() {
            return attr;
        }

        public void setAttr(List<NowDataBean.AttrBean> attr) {
            this.attr = attr;
        }

        public String getAddValue() {
            return addValue;
        }

        public void setAddValue(String addValue) {
            this.addValue = addValue;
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
