/*
 * Serializable wrapper around a single name string, which is null until setName is called.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class Professions implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
