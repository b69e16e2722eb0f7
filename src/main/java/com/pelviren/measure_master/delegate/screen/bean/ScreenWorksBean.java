/*
 * Pairs a WorkRecord with a selection flag, so a list of records can mark which entries are
 * picked; both values are plain get/set fields.
 */
package com.pelviren.measure_master.delegate.screen.bean;

import com.smart.panorama.model.WorkRecord;

public class ScreenWorksBean {
    private WorkRecord workRecord;
    private boolean isSelect;

    public WorkRecord getWorkRecord() {
        return workRecord;
    }

    public void setWorkRecord(WorkRecord workRecord) {
        this.workRecord = workRecord;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
