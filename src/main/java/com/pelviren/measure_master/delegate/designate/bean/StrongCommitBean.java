/*
 * Carries a single string number, which stays null until setNumber is called.
 */
package com.pelviren.measure_master.delegate.designate.bean;

public class StrongCommitBean {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
