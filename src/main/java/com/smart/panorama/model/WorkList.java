/*
 * Wraps one page of work records as a list, which is null until setRecords is called.
 */
package com.smart.panorama.model;

import java.util.List;

public class WorkList {
    private List<WorkRecord> records;

    public List<WorkRecord> getRecords() {
        return records;
    }

    public void setRecords(List<WorkRecord> records) {
        this.records = records;
    }
}
