/*
 * Holds an address as name, phone, address and id Strings, matching AddressBean except that the
 * phone field is named phone.
 */
package com.pelviren.measure_master.delegate.points.bean;

public class AddressReturnBean {
    private String name;
    private String phone;
    private String address;
    /**
     * The id is a String here, as in AddressBean.
     */
    private String id;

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
