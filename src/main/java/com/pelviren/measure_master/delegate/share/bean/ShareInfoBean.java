/*
 * One share option: a name, a String value and an is_default flag kept as an int rather than a
 * boolean.
 */
package com.pelviren.measure_master.delegate.share.bean;

public class ShareInfoBean {
    private String name;
    private int is_default;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
