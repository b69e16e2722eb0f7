/*
 * Carries one hmc_contract_id string, which stays null until it is set.
 */
package com.pelviren.measure_master.activity.bean;

public class NewProjectBean {
    private String hmc_contract_id;

    public String getHmc_contract_id() {
        return hmc_contract_id;
    }

    public void setHmc_contract_id(String hmc_contract_id) {
        this.hmc_contract_id = hmc_contract_id;
    }
}
