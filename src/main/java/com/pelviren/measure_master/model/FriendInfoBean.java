/*
 * Holds data about two accounts, account1 and account2: their ids, nested Account objects, a
 * nickname and mobile for account2, a note, a pinyin string, a group and timestamps. The class and
 * its nested GroupDTO implement Serializable.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * Serializing an instance also needs non-null account1 and account2 values to be serializable at
 * runtime, since they are non-transient fields; GroupDTO implements Serializable for the group
 * field.
 */
public class FriendInfoBean implements Serializable {
    /**
     * The ids are strings held apart from the Account objects, so nothing here keeps account1_id
     * matched to account1.
     */
    private String account1_id;
    private String account2_id;
    private String id;
    private String account2_nickname;
    /**
     * created_at, deleted_at and updated_at have setters only; no getter for them is declared.
     */
    private String created_at;
    private String note;
    private String deleted_at;
    private String updated_at;
    private Account account1;
    private Account account2;
    /**
     * pinyin is stored as given; nothing here derives it from a name.
     */
    private String pinyin;
    private String account2_mobile;
    /**
     * group stays null until set, and GroupDTO's int id defaults to 0, so an unset group id reads
     * as 0.
     */
    private GroupDTO group;

    public String getAccount1_id() {
        return account1_id;
    }

    public void setAccount1_id(String account1_id) {
        this.account1_id = account1_id;
    }

    public String getAccount2_id() {
        return account2_id;
    }

    public void setAccount2_id(String account2_id) {
        this.account2_id = account2_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount2_nickname() {
        return account2_nickname;
    }

    public void setAccount2_nickname(String account2_nickname) {
        this.account2_nickname = account2_nickname;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Account getAccount1() {
        return account1;
    }

    public void setAccount1(Account account1) {
        this.account1 = account1;
    }

    public Account getAccount2() {
        return account2;
    }

    public void setAccount2(Account account2) {
        this.account2 = account2;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAccount2_mobile() {
        return account2_mobile;
    }

    public void setAccount2_mobile(String account2_mobile) {
        this.account2_mobile = account2_mobile;
    }

    public GroupDTO getGroup() {
        return group;
    }

    public void setGroup(GroupDTO group) {
        this.group = group;
    }

    public static class GroupDTO implements Serializable {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
