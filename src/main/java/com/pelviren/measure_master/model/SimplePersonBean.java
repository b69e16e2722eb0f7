/*
 * Plain holder of an avatar, name, phone and string id, with no validation. The id is a String,
 * unlike the int id in ProvinceBean, so ids are compared with equals.
 */
package com.pelviren.measure_master.model;

public class SimplePersonBean {
    private String avatar;
    private String name;
    private String phone;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
