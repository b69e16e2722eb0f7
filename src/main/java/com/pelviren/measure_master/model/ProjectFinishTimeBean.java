/*
 * Holds five per-stage durations for a project, covering after-sale, design, goods, install and
 * measure, plus an int id, all as plain int properties.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectFinishTimeBean implements Serializable {

    /**
     * Integer id, unlike the string ids in the other project beans.
     */
    private int id;
    /**
     * Units are not fixed by this class; every duration is an int that defaults to 0 when unset,
     * so a missing value and a real zero look alike.
     */
    private int after_sale_duration;
    private int design_duration;
    private int goods_duration;
    private int install_duration;
    private int measure_duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAfter_sale_duration() {
        return after_sale_duration;
    }

    public void setAfter_sale_duration(int after_sale_duration) {
        this.after_sale_duration = after_sale_duration;
    }

    public int getDesign_duration() {
        return design_duration;
    }

    public void setDesign_duration(int design_duration) {
        this.design_duration = design_duration;
    }

    public int getGoods_duration() {
        return goods_duration;
    }

    public void setGoods_duration(int goods_duration) {
        this.goods_duration = goods_duration;
    }

    public int getInstall_duration() {
        return install_duration;
    }

    public void setInstall_duration(int install_duration) {
        this.install_duration = install_duration;
    }

    public int getMeasure_duration() {
        return measure_duration;
    }

    public void setMeasure_duration(int measure_duration) {
        this.measure_duration = measure_duration;
    }
}
