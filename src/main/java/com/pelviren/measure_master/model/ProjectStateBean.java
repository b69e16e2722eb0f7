/*
 * Holds a name and an optional numeric id as a serializable value. The id is a boxed Integer, so
 * it can be null, and unboxing a null id throws.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectStateBean implements Serializable {
    private String name;
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
