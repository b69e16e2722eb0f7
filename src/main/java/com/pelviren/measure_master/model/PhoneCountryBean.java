/*
 * Pairs a code string with a zh string; both start null and are stored exactly as set, so a code
 * keeps any leading zeros or plus sign.
 */
package com.pelviren.measure_master.model;

public class PhoneCountryBean {
    private String code;
    private String zh;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
