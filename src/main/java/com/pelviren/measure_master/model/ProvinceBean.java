/*
 * Serializable pair of a name string and an int id, which defaults to 0 until it is set.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
