/*
 * Holds a delivery address entry: recipient name, phone number, address text and id, all as
 * Strings.
 */
package com.pelviren.measure_master.delegate.points.bean;

public class AddressBean {
    private String name;
    /**
     * Named phoneNum here, while AddressReturnBean uses phone for the same kind of value; a mapper
     * that matches by name binds only the key with the matching spelling.
     */
    private String phoneNum;
    private String address;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
