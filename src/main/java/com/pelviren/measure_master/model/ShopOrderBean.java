/*
 * Plain holder for three strings: name, phone and connect. All three are null until set, and none
 * is checked for format.
 */
package com.pelviren.measure_master.model;

public class ShopOrderBean {
    private String name;
    private String phone;
    private String connect;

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

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }
}
