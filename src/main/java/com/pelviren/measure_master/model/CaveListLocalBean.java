/*
 * Pairs a time string with a list of CaveLocalBean entries from the greendao model package,
 * matching the shape of CaveListBean but with a different element type.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import java.util.List;

public class CaveListLocalBean {
    private String time;
    private List<CaveLocalBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CaveLocalBean> getList() {
        return list;
    }

    public void setList(List<CaveLocalBean> list) {
        this.list = list;
    }
}
