/*
 * Serializable holder for a name and a phone string; both are null until set, and the setters
 * store the values as given, with no checks.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ManagerBean implements Serializable {
    private String name;
    private String phone;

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
}
