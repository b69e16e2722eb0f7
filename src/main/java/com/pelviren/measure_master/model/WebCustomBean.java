/*
 * Plain holder of customer id, name, phone, address and area strings plus one boolean flag. The
 * strings are null until set and none is validated.
 */
package com.pelviren.measure_master.model;

public class WebCustomBean {
    /**
     * Defaults to false until setAdfFile runs. Its accessor is named getAdfFile rather than
     * isAdfFile, so callers must use that name.
     */
    private boolean adfFile;
    private String customerId;
    private String name;
    private String phone;
    private String address;
    private String area;

    public boolean getAdfFile() {
        return adfFile;
    }

    public void setAdfFile(boolean adfFile) {
        this.adfFile = adfFile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
