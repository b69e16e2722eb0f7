/*
 * Holds a payMethod int code and a qrAuthCode string, with plain getters and setters that store
 * and return values unchecked.
 */
package com.pelviren.measure_master.delegate.bean;

public class PayBean {
    private int payMethod;
    private String qrAuthCode;

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getQrAuthCode(){
        return qrAuthCode;
    }

    public void setQrAuthCode(String qrAuthCode){
        this.qrAuthCode = qrAuthCode;
    }

}
