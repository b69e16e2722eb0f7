/*
 * Pairs a number string with a name string; both are null until set. Holding the number as a
 * String keeps any leading zeros or plus sign.
 */
package com.pelviren.measure_master.model;

public class NativeLinkerBean {
    private String number;
    private String name;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
