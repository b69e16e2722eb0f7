/*
 * Holds a single cover_src string, which stays null until setCover_src stores one.
 */
package com.pelviren.measure_master.model;

public class LiftImageBean {
    private String cover_src;

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
    }
}
