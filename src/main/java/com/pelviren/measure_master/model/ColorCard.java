/*
 * Pairs a src string with a name; both are null until set and are stored without any checks.
 */
package com.pelviren.measure_master.model;

public class ColorCard {
    private String src;
    private String name;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
