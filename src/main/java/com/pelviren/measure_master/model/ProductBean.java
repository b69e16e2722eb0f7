/*
 * Holds a name string and an int type. The type reads 0 until setType is called, so an unset bean
 * cannot be told apart from one set to 0.
 */
package com.pelviren.measure_master.model;

public class ProductBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
