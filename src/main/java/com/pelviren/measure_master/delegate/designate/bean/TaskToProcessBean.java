/*
 * Serializable record of one process step: name, avatar, time, content, a note and a list of
 * roles. TaskToBean holds a list of these records. No serialVersionUID is declared, so changing
 * the fields breaks reading earlier serialized copies.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.io.Serializable;
import java.util.List;

public class TaskToProcessBean implements Serializable {
    private String name;
    private String avatar;
    private String time;
    private String content;
    private String note;
    /**
     * Null until set. Each RoleDTO holds only a name, and the list is stored and returned by
     * reference.
     */
    private List<RoleDTO> role;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<RoleDTO> getRole() {
        return role;
    }

    public void setRole(List<RoleDTO> role) {
        this.role = role;
    }

    public static class RoleDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
