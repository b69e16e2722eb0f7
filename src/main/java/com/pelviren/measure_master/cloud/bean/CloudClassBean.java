/*
 * Holds a category with an id, an icon, a name, a count and a selected flag that starts false.
 */
package com.pelviren.measure_master.cloud.bean;

public class CloudClassBean {
    /**
     * A boxed Integer that may be null; unboxing it to int then throws NullPointerException.
     */
    private Integer id;
    private String icon;
    private String name;
    /**
     * Text rather than a number, so parse it before any math.
     */
    private String count;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
