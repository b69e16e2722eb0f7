/*
 * Holds one template field's column names, display name, placeholder, option text and two loosely
 * typed values, with plain accessors and no logic, and supports Java object serialization.
 */
package com.pelviren.measure_master.delegate.simple.order.template;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure and changing
 * members makes previously serialized instances fail to read.
 */
public class DataBean implements Serializable {

    private String col_english_name;
    private String col_chinese_name;
    private String chinese_name;
    private String placeholder;
    /**
     * Serialization walks this Object at runtime, so writing the bean throws
     * NotSerializableException if the stored value is not itself Serializable; the same holds for
     * addValue.
     */
    private Object value;
    private Object addValue;
    private String options;
    private String attr;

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

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getAddValue() {
        return addValue;
    }

    public void setAddValue(Object addValue) {
        this.addValue = addValue;
    }

    /**
     * Returns options as one String, not a list; this class does no splitting into separate
     * choices.
     */
    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
