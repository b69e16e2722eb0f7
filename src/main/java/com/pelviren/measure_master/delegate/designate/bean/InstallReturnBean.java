/*
 * Holds a single integer id, which reads 0 until set.
 */
package com.pelviren.measure_master.delegate.designate.bean;

public class InstallReturnBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
