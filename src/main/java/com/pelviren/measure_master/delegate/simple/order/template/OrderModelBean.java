/*
 * Holds one order template: its id, name, avatar and category id, with the list of NowDataBean
 * fields it is made of. Like DataBeanX, it keeps the list reference it is given, but it carries a
 * name and avatar where DataBeanX has a template id.
 */
package com.pelviren.measure_master.delegate.simple.order.template;

import java.io.Serializable;
import java.util.List;

public class OrderModelBean implements Serializable {
    private List<NowDataBean> data;
    private String category_id;
    private String id;
    private String name;
    private String avatar;

    public List<NowDataBean> getData() {
        return data;
    }

    public void setData(List<NowDataBean> data) {
        this.data = data;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
