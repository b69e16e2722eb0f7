/*
 * Pairs a time string with a list of CaveBean entries; the list is stored and returned by
 * reference, without copying.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class CaveListBean {
    private String time;
    private List<CaveBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CaveBean> getList() {
        return list;
    }

    public void setList(List<CaveBean> list) {
        this.list = list;
    }
}
