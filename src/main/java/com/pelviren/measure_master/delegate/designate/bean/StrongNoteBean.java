/*
 * Carries a desc string and a sign_pic string, both null until their setters are called.
 */
package com.pelviren.measure_master.delegate.designate.bean;

public class StrongNoteBean {
    private String desc;
    private String sign_pic;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSign_pic() {
        return sign_pic;
    }

    public void setSign_pic(String sign_pic) {
        this.sign_pic = sign_pic;
    }
}
