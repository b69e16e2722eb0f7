/*
 * Pairs a name with a time, both kept as strings, so any parsing or ordering of times is up to the
 * caller; both start null.
 */
package com.pelviren.measure_master.model;

public class ProjectFinishTimeItemBean {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
