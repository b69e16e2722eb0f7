/*
 * Serializable holder for one record with name, phone, company_linkman, created_at, id and remark
 * strings.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * Every field has both a getter and a setter, and each getter returns exactly what its setter last
 * stored, or null when unset.
 */
public class IntroduceBean implements Serializable {
    private String name;
    private String phone;
    private String company_linkman;
    /**
     * created_at is a plain string with no format check, so any sort on it compares text rather
     * than times.
     */
    private String created_at;
    private String id;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany_linkman() {
        return company_linkman;
    }

    public void setCompany_linkman(String company_linkman) {
        this.company_linkman = company_linkman;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
