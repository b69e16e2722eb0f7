/*
 * Carries number, qrAuthCode and is_free as a Serializable bean with getters and setters that do
 * no checking; is_free is an int, so it accepts any integer rather than a boolean and defaults to
 * 0.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;

public class CloudPayReturn implements Serializable {
    private String number;
    private String qrAuthCode;
    private int is_free;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQrAuthCode() {
        return qrAuthCode;
    }

    public void setQrAuthCode(String qrAuthCode) {
        this.qrAuthCode = qrAuthCode;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
