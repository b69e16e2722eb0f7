/*
 * Serializable holder of an id, avatar, name, phone and a boxed total_count. It must be
 * serializable because VoiceBean and ReplyVoiceBean hold it in non-transient fields.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class VoiceCreatorBean implements Serializable {
    private String id;
    private String avatar;
    private String name;
    private String phone;
    /**
     * Boxed Integer, null until set, so unboxing it without a check throws NullPointerException.
     */
    private Integer total_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }
}
