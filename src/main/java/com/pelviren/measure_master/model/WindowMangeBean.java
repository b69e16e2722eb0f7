/*
 * Holds one selectable entry: a checked flag, the strings name, cc_src and cc_id, and the number
 * hmc_id. It is Serializable, so it can be passed whole through Java serialization.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class WindowMangeBean implements Serializable {
    /**
     * Starts false, so a new entry stays unchecked until setChecked(true) is called.
     */
    private boolean checked;
    private String cc_src;
    private String name;
    /**
     * This is a boxed Long, so it can be null when unset instead of reading 0 like a primitive.
     */
    private Long hmc_id;
    private String cc_id;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCc_src() {
        return cc_src;
    }

    public void setCc_src(String cc_src) {
        this.cc_src = cc_src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getHmc_id() {
        return hmc_id;
    }

    public void setHmc_id(Long hmc_id) {
        this.hmc_id = hmc_id;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }
}
