/*
 * A tag with a name, an int id and a selection flag that starts false. The flag is plain state:
 * setting it changes nothing else.
 */
package com.pelviren.measure_master.delegate.custom.bean;

public class CusTagBean {
    private String name;
    private int id;
    /**
     * Kept per instance only. Two tags with the same id can hold different selection states.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
