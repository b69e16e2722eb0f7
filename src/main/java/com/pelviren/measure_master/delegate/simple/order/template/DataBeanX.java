/*
 * Holds a list of NowDataBean fields together with string ids for the record, its category and its
 * template. setData keeps the given list, and getData returns that same list, so changes made
 * through getData alter this object. A list that was never set stays null.
 */
package com.pelviren.measure_master.delegate.simple.order.template;

import java.io.Serializable;
import java.util.List;

public class DataBeanX implements Serializable {
    private List<NowDataBean> data;
    private String id;
    private String category_id;
    private String template_id;

    public List<NowDataBean> getData() {
        return data;
    }

    public void setData(List<NowDataBean> data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
