/*
 * Plain holder for one name string with its getter and setter.
 */
package com.pelviren.measure_master.ui.dialog;

public class ClassBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
