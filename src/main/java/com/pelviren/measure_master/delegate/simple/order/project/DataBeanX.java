/*
 * Holds four strings, a name, two column names and a value, mirroring the sample keys, with plain
 * getters and setters.
 */
package com.pelviren.measure_master.delegate.simple.order.project;

/**
 * CavesBean, in this same package, names the template package's DataBeanX by full name, so its
 * cave_info never holds this type.
 */
@Deprecated
public class DataBeanX {
    /**
     * chinese_name : 1
     * col_chinese_name : 1
     * col_english_name : 1
     * value : 1
     *
     */

    private String chinese_name;
    private String col_chinese_name;
    private String col_english_name;
    private String value;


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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
