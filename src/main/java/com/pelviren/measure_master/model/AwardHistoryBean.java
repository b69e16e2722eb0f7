package com.pelviren.measure_master.model;

/**
 * Records one award history entry: the amount applied for, the amount actually paid, an int
 * status, a creation time and a confirm_img string, all stored as given.
 */
public class AwardHistoryBean {
    /**
     * Set separately from apply_money; nothing here ties the two, so they can differ.
     */
    private String actual_money;
    /**
     * Reads 0 when never set; the code gives its values no meaning.
     */
    private int status;
    private String apply_money;
    private String created_at;
    private String confirm_img;

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApply_money() {
        return apply_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getConfirm_img() {
        return confirm_img;
    }

    public void setConfirm_img(String confirm_img) {
        this.confirm_img = confirm_img;
    }
}
