/*
 * Holds a friend group's name and integer id; it is Serializable, so it can be stored with Java
 * serialization.
 */
package com.pelviren.measure_master.delegate.link.bean;

import java.io.Serializable;

public class FriendGroupBean implements Serializable {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
