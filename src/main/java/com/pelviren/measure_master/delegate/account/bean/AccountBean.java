/*
 * Wraps a list of SubAccountBean under a field named data, with a plain getter and setter and no
 * checks.
 */
package com.pelviren.measure_master.delegate.account.bean;

import com.pelviren.measure_master.model.SubAccountBean;
import java.util.List;

public class AccountBean {
    private List<SubAccountBean> data;

    public List<SubAccountBean> getData() {
        return data;
    }

    public void setData(List<SubAccountBean> data) {
        this.data = data;
    }
}
