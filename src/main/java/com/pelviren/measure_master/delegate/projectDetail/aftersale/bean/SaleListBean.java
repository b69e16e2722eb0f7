/*
 * Groups SaleDetailBean entries under one time string. Both fields start null and change only
 * through the setters.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale.bean;

import java.util.List;

public class SaleListBean {
    private String time;
    private List<SaleDetailBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<SaleDetailBean> getList() {
        return list;
    }

    public void setList(List<SaleDetailBean> list) {
        this.list = list;
    }
}
