/*
 * Serializable holder for one main_material string; it stays null until set and is stored as
 * given.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectExtra implements Serializable {
    private String main_material;

    public String getMain_material() {
        return main_material;
    }

    public void setMain_material(String main_material) {
        this.main_material = main_material;
    }
}
