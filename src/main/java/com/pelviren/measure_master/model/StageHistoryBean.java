/*
 * Serializable record of an operation string, a string id and a creator object. Serializing it
 * also writes the non-transient creator field, so CreatorBean's type must be serializable as well.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class StageHistoryBean implements Serializable {
    private String operation;
    private String somebody_id;
    private CreatorBean creator;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getSomebody_id() {
        return somebody_id;
    }

    public void setSomebody_id(String somebody_id) {
        this.somebody_id = somebody_id;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }
}
