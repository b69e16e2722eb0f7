/*
 * Wraps a response whose data field is a single string.
 */
package com.pelviren.measure_master.activity.bean;

public class CcmReturnBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
