/*
 * Carries one customer lead as read by AddCusDelegate and CusListAdapter. It holds contact data,
 * source, group, introducer, note, creation time, id and a list of appointment entries that hold
 * only content text. The class is Serializable so that AddCusDelegate.newInstance can put it into
 * a Bundle. The nested entry type is Serializable too, so a filled appointments list travels with
 * the lead.
 */
package com.pelviren.measure_master.delegate.contact.bean;

import java.io.Serializable;
import java.util.List;

public class CusInfoBean implements Serializable {
    private String phone;
    private String come_from;
    private String created_at;
    private String introducer;
    private String introducer_phone;
    private String group;
    private List<AppointmentsDTO> appointments;
    private String note;
    /**
     * A string id. AddCusDelegate appends it to its URL, for example "/api/account/tracks/" +
     * "42".
     */
    private String id;
    private String name;
    /**
     * wechat has a getter but no setter. Nothing in this class writes it, so it stays null unless
     * it is filled without a setter.
     */
    private String wechat;

    public String getWechat() {
        return wechat;
    }

    /**
     * AddCusDelegate compares this value with the typed phone, so the lead being edited is not
     * flagged as its own duplicate.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public String getIntroducer_phone() {
        return introducer_phone;
    }

    public void setIntroducer_phone(String introducer_phone) {
        this.introducer_phone = introducer_phone;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returns the stored list object itself; no copy is made.
     */
    public List<AppointmentsDTO> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<AppointmentsDTO> appointments) {
        this.appointments = appointments;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Must stay Serializable, or serializing a lead that has appointments fails.
     */
    public static class AppointmentsDTO implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
