/*
 * Carries five String fields with plain getters and setters. It implements Serializable and every
 * field is a String, so instances work with standard Java serialization.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ModelChildBean implements Serializable {
    /**
     * Fields are public as well as having accessors, so code can change them directly without
     * going through the setters.
     */
    public String catelog_name;
    public String cc_id;
    public String f_id;
    public String child;
    public String design;

    public String getCatelog_name() {
        return catelog_name;
    }

    public void setCatelog_name(String catelog_name) {
        this.catelog_name = catelog_name;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }
}
