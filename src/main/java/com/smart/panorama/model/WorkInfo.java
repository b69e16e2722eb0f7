/*
 * Holder for the four values of a work as entered: work name, customer name, customer phone and
 * detailed address. They are camel-case string fields with plain accessors, mirroring the
 * underscored fields of ProcessWork and WorkRecord.
 */
package com.smart.panorama.model;

public class WorkInfo {
    private String workName;
    private String customerName;
    private String customerPhone;
    private String detailAddress;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
