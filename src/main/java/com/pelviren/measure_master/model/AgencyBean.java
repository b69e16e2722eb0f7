/*
 * Pairs an agency id with its invite code, both Strings with no checks; it implements Serializable
 * so it can be written whole.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class AgencyBean implements Serializable {
    private String invite_code;
    private String id;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
