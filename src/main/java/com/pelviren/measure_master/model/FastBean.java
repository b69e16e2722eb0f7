/*
 * Holds a name with a color and a view id, both kept as boxed Integers.
 */
package com.pelviren.measure_master.model;

public class FastBean {
    /**
     * Both Integer fields are null until set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer color;
    private String name;
    private Integer viewId;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getViewId() {
        return viewId;
    }

    public void setViewId(Integer viewId) {
        this.viewId = viewId;
    }
}
