/*
 * Holds name, id, phone and avatar strings for one participant and is the type of
 * OperatorParticipantBean's participator field. All four start null and are stored as given; the
 * avatar stays a string, not image data.
 */
package com.pelviren.measure_master.model;

public class ParticipantPartBean {
    private String name;
    private String id;
    private String phone;
    private String avatar;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
