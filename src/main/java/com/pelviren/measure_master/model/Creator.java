/*
 * Serializable holder for an id, a name and a phone, written only through setters; no getters are
 * declared.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class Creator implements Serializable {
    private String id;
    private String name;
    private String phone;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
