/*
 * Holds a payment option with a price, times, a description, an int type and a selected flag; no
 * logic here.
 */
package com.pelviren.measure_master.cloud.bean;

public class CloudPayBean {
    private boolean selected;
    /**
     * Price and times are strings, so parse them before any calculation.
     */
    private String price;
    private String times;
    private String desc;
    /**
     * Reads 0 when never set.
     */
    private int type;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
