/*
 * Plain holder for an id, a name and a select flag that starts false; nothing here keeps only one
 * instance selected.
 */
package com.pelviren.measure_master.cloud.bean;

public class CCBean {
    private boolean select;
    private String id;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
