/*
 * One share setting: its id, a role, an is_default int, a duration String and the list of
 * information names visible under it. The duration is a String, so any numeric use needs parsing,
 * and visible_information can be null when never set.
 */
package com.pelviren.measure_master.delegate.share.bean;

import java.util.List;

public class ShareSettingBean {
    private int is_default;
    private String role;
    private int id;
    private List<String> visible_information;
    private String duration;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getVisible_information() {
        return visible_information;
    }

    public void setVisible_information(List<String> visible_information) {
        this.visible_information = visible_information;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
