/*
 * Holds four summary figures with plain accessors: an account count, a renewed count, a
 * not-renewed count and an income.
 */
package com.pelviren.measure_master.cloud.bean;

public class DistributionBean {
    /**
     * The counts and the income are all kept as String, so no arithmetic or parsing happens here.
     * A caller that adds or compares them must parse each one and handle null first.
     */
    private String all_account_count;
    private String renew_count;
    private String un_renew_count;
    private String income;

    public String getAll_account_count() {
        return all_account_count;
    }

    public void setAll_account_count(String all_account_count) {
        this.all_account_count = all_account_count;
    }

    public String getRenew_count() {
        return renew_count;
    }

    public void setRenew_count(String renew_count) {
        this.renew_count = renew_count;
    }

    public String getUn_renew_count() {
        return un_renew_count;
    }

    public void setUn_renew_count(String un_renew_count) {
        this.un_renew_count = un_renew_count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
