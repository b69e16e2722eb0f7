/*
 * Wraps a list of TaskToBean records under data. The list is null until set and is kept by
 * reference.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.util.List;

public class TaskToHistoryBean {
    private List<TaskToBean> data;

    public List<TaskToBean> getData() {
        return data;
    }

    public void setData(List<TaskToBean> data) {
        this.data = data;
    }
}
