/*
 * Holds one bar chart category: its name, id, count and an integer category_type. It is
 * Serializable, so it can be stored with Java serialization.
 */
package com.pelviren.measure_master.delegate.person.board.bean;

import java.io.Serializable;

public class BarChartBean implements Serializable {
    private String category_name;
    /**
     * count is held as a String, unlike the int counts in BarCharDetailBean, so numeric use needs
     * parsing first.
     */
    private String count;
    private String id;
    /**
     * An int, so a missing value reads as 0.
     */
    private int category_type;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }
}
