/*
 * Serializable holder for a single invite_num string, read and written through its getter and
 * setter.
 */
package com.pelviren.measure_master.delegate.points.bean;

import java.io.Serializable;

public class InviteBean implements Serializable{

    private String invite_num;

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }
}
