/*
 * Carries one record of a project money change: the project id, the amount before and after, a
 * situation text and a creation time, all kept as strings behind plain accessors.
 */
package com.pelviren.measure_master.model;

/**
 * Unlike most beans in this package it does not implement Serializable, so it cannot go into a
 * Java serialization stream as it is.
 */
public class PayIndexAllChangeBean {

    private String id;
    private String project_id;
    /**
     * Amounts are strings, so any arithmetic needs parsing first, and the caller must handle a
     * null or non-numeric value.
     */
    private String project_money_change_before;
    private String project_money_change_after;
    private String project_money_change_situation;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_money_change_before() {
        return project_money_change_before;
    }

    public void setProject_money_change_before(String project_money_change_before) {
        this.project_money_change_before = project_money_change_before;
    }

    public String getProject_money_change_after() {
        return project_money_change_after;
    }

    public void setProject_money_change_after(String project_money_change_after) {
        this.project_money_change_after = project_money_change_after;
    }

    public String getProject_money_change_situation() {
        return project_money_change_situation;
    }

    public void setProject_money_change_situation(String project_money_change_situation) {
        this.project_money_change_situation = project_money_change_situation;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
