/*
 * Short customer form shown by CusManagerAdapter: an int id, phone, name, creation time and a list
 * of CustomTagBean entries, each wrapping an optional nested tag. The class is Serializable. The
 * adapter passes the instance on as is, in a MessageEvent or to CusDetailDelegate.newInstance.
 */
package com.pelviren.measure_master.delegate.custom.bean;

import java.io.Serializable;
import java.util.List;

public class CustomInfoBean implements Serializable {
    /**
     * An int id, defaulting to 0, unlike the string id in CusDetailBean.
     */
    private int id;
    private String phone;
    private String name;
    private String created_at;
    /**
     * May be null. CusManagerAdapter checks for that before walking the list.
     */
    private List<CustomTagBean> customer_list_tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<CustomTagBean> getCustomer_list_tag() {
        return customer_list_tag;
    }

    public void setCustomer_list_tag(List<CustomTagBean> customer_list_tag) {
        this.customer_list_tag = customer_list_tag;
    }
}
