/*
 * Holder for a work's customer name, customer phone, work name and detailed address, all strings
 * with plain getters and setters.
 */
package com.smart.panorama.model;

/**
 * The fields use underscored names; WorkInfo holds the same four values under camel-case names.
 */
public class ProcessWork {
    private String customer_name;
    private String customer_phone;
    private String name;
    private String detail_address;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }
}
