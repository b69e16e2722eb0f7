/*
 * Wraps a list of FriendInfoBean under one data field, the shape of a JSON object whose data key
 * holds an array.
 */
package com.pelviren.measure_master.delegate.link.bean;

import com.pelviren.measure_master.model.FriendInfoBean;
import java.util.List;

public class FriendListBean {
    private List<FriendInfoBean> data;

    public List<FriendInfoBean> getData() {
        return data;
    }

    public void setData(List<FriendInfoBean> data) {
        this.data = data;
    }
}
