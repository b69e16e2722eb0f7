/*
 * Serializable record with a string id, an image string, a nested title holder, a project id and
 * an int type that defaults to 0.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProposalBean implements Serializable {
    private String id;
    private String show_img;
    private DataBean data_obj;
    private String project_id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public DataBean getData_obj() {
        return data_obj;
    }

    public void setData_obj(DataBean data_obj) {
        this.data_obj = data_obj;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Implements Serializable because ProposalBean holds it in a non-transient field. A
     * non-serializable type in that field would make Java serialization of ProposalBean fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
