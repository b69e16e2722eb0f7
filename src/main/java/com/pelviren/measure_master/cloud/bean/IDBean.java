/*
 * Holds an int id, a url and a checked flag that starts false until setChecked is called.
 */
package com.pelviren.measure_master.cloud.bean;

public class IDBean {
    private boolean checked;
    private int id;
    private String url;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
