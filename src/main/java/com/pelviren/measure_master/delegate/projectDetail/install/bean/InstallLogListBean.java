/*
 * Wraps a list of InstallLogBean under the key data.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.util.List;

public class InstallLogListBean {
    private List<InstallLogBean> data;

    public List<InstallLogBean> getData() {
        return data;
    }

    public void setData(List<InstallLogBean> data) {
        this.data = data;
    }
}
