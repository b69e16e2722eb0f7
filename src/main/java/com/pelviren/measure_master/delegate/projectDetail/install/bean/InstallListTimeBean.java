/*
 * Holds a list of InstallDetailBean entries together with one time string, such as one dated group
 * of install details.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.util.List;

public class InstallListTimeBean {
    private List<InstallDetailBean> list;
    private String time;

    public List<InstallDetailBean> getList() {
        return list;
    }

    public void setList(List<InstallDetailBean> list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
