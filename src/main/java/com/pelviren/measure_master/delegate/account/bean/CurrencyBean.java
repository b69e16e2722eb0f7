/*
 * Holds a name, an int id, a String manager_id, a member count and a select flag, with plain
 * getters and setters only.
 */
package com.pelviren.measure_master.delegate.account.bean;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance go into a Bundle or Intent extra with putSerializable.
 */
public class CurrencyBean implements Serializable {
    private String name;
    /**
     * Defaults to false; nothing in this class sets it, so it is true only after setSelect(true).
     */
    private boolean select;
    private int id;
    /**
     * Kept as a String even though id is an int, so comparing the two needs a conversion.
     */
    private String manager_id;
    private int member_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
