/*
 * A channel company: its name, an int status, its id and its member count. It is Serializable so
 * it can be passed in a Bundle between screens.
 */
package com.pelviren.measure_master.delegate.setting.channel.bean;

import java.io.Serializable;

public class ChannelCompanyBean implements Serializable {
    private String company_name;
    private int status;
    private int id;
    private int member_count;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
