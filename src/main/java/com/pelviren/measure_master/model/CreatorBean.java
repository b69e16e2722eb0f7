/*
 * Serializable pair of name and id strings, each getter returning what its setter last stored, or
 * null.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class CreatorBean implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
