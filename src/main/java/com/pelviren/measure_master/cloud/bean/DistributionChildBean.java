/*
 * Holds three int counts as a Serializable bean, each set on its own, so nothing here ensures that
 * renew_count plus un_renew_count equals all_account_count; for example, the values 10, 7 and 2
 * are stored exactly as given.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;

public class DistributionChildBean implements Serializable {

    private int all_account_count;
    private int renew_count;
    private int un_renew_count;

    public int getAll_account_count() {
        return all_account_count;
    }

    public void setAll_account_count(int all_account_count) {
        this.all_account_count = all_account_count;
    }

    public int getRenew_count() {
        return renew_count;
    }

    public void setRenew_count(int renew_count) {
        this.renew_count = renew_count;
    }

    public int getUn_renew_count() {
        return un_renew_count;
    }

    public void setUn_renew_count(int un_renew_count) {
        this.un_renew_count = un_renew_count;
    }
}
