/*
 * Holds one account's profile fields (identity, contact, avatar, store, and the role and
 * department lists) with plain getters and setters and no checks on any value.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an Account also writes role and department, so their CurrencyBean elements
 * must be serializable or the write fails with NotSerializableException.
 */
public class Account implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * An int rather than a boolean; it reads 0 when never set, and nothing here limits it to any
     * range.
     */
    private int is_manager;
    private List<CurrencyBean> role;
    private String store_name;
    private List<CurrencyBean> department;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public List<CurrencyBean> getRole() {
        return role;
    }

    public void setRole(List<CurrencyBean> role) {
        this.role = role;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<CurrencyBean> getDepartment() {
        return department;
    }

    public void setDepartment(List<CurrencyBean> department) {
        this.department = department;
    }
}
