/*
 * Pairs an id with a check flag, which stays false until setCheck is called.
 */
package com.pelviren.measure_master.model;

public class CaveClickBean {
    private String id;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
