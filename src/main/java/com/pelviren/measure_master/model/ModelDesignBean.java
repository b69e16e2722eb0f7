/*
 * Serializable record for one design model: a name and id, two image strings, leaf marks and a
 * leaf standard, a catalog name, two further ids and a json_data string. Every field is a String
 * that starts null and is stored as given. json_data is kept raw and is never parsed here, so any
 * structure inside it has to be decoded by the code that reads it.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ModelDesignBean implements Serializable {
    private String image_url;
    private String leaf_marks;
    private String leaf_standard;
    private String name;
    private String id;
    private String json_data;
    private String catelog_name;
    private String cc_id;
    private String f_id;
    /**
     * A second image string held apart from image_url; neither is derived from the other in this
     * class.
     */
    private String scale_image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLeaf_marks() {
        return leaf_marks;
    }

    public void setLeaf_marks(String leaf_marks) {
        this.leaf_marks = leaf_marks;
    }

    public String getLeaf_standard() {
        return leaf_standard;
    }

    public void setLeaf_standard(String leaf_standard) {
        this.leaf_standard = leaf_standard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public void setCatelog_name(String catelog_name) {
        this.catelog_name = catelog_name;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getScale_image_url() {
        return scale_image_url;
    }

    public void setScale_image_url(String scale_image_url) {
        this.scale_image_url = scale_image_url;
    }
}
