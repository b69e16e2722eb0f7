/*
 * Holds one file's path and String id with plain accessors. Both stay null until set.
 */
package com.pelviren.measure_master.cloud.bean;

public class UpLoadFileBean {
    private String path;
    private String id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
