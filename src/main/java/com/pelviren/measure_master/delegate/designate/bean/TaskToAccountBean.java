/*
 * Wraps a list of Account objects under the field data. The list is null until set and is shared
 * by reference.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import com.pelviren.measure_master.model.Account;
import java.util.List;

public class TaskToAccountBean {
    private List<Account> data;

    public List<Account> getData() {
        return data;
    }

    public void setData(List<Account> data) {
        this.data = data;
    }
}
