/*
 * Pairs a label with a drawable resource id for one app tile; no setters, and the no-argument
 * constructor leaves the name null and the id 0.
 */
package com.pelviren.measure_master.delegate.apps.bean;

public class AppsBean {
    private String name;
    private int resId;

    public AppsBean() {
    }

    public AppsBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
