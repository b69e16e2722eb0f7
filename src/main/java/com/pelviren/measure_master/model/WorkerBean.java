/*
 * Holds a worker's id, name and phone as strings; it is Serializable, so it can be passed whole.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class WorkerBean implements Serializable {
    private String id;
    private String name;
    /**
     * This is a String, so leading zeros and a plus sign in a number stay intact.
     */
    private String phone;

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
}
