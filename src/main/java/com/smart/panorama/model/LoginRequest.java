/*
 * Holder for the fields a login sends: access key, phone, name, contact person and address, all
 * strings with plain accessors.
 */
package com.smart.panorama.model;

/**
 * Every field starts null, and nothing in the class checks that any is filled before the object is
 * used.
 */
public class LoginRequest {
    private String accessKey;
    private String phone;
    private String name;
    private String linkman;
    private String address;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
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

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
