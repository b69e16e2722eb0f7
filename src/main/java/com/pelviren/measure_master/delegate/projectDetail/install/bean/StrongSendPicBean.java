/*
 * Serializable holder for two string values, before_send and after_unload, exposed only through
 * plain getters and setters with no checks or defaults.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.io.Serializable;

public class StrongSendPicBean implements Serializable {
    private String before_send;
    private String after_unload;

    public String getBefore_send() {
        return before_send;
    }

    public void setBefore_send(String before_send) {
        this.before_send = before_send;
    }

    public String getAfter_unload() {
        return after_unload;
    }

    public void setAfter_unload(String after_unload) {
        this.after_unload = after_unload;
    }
}
