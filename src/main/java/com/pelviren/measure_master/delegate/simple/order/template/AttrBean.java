/*
 * Pairs a key string with a name string. Unlike NowDataBean.AttrBean, it has no boolean value and
 * is not Serializable.
 */
package com.pelviren.measure_master.delegate.simple.order.template;

public class AttrBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
