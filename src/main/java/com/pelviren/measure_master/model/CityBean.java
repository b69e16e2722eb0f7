/*
 * Holds an int id, which is zero until set, and a name; only setters are declared.
 */
package com.pelviren.measure_master.model;

public class CityBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
