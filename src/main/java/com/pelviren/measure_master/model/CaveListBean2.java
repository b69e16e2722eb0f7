/*
 * Pairs a time string with a list of CaveBean2 entries; it mirrors CaveListBean, but the element
 * types differ, so the two holders are not interchangeable.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class CaveListBean2 {
    private String time;
    private List<CaveBean2> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CaveBean2> getList() {
        return list;
    }

    public void setList(List<CaveBean2> list) {
        this.list = list;
    }
}
