/*
 * Holds a single script_id string, which stays null until setScript_id stores one.
 */
package com.pelviren.measure_master.activity.bean;

import java.io.Serializable;

public class IdBean implements Serializable {

    private String script_id;

    public String getScript_id() {
        return script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }
}
