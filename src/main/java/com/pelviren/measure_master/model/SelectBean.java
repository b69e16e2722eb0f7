/*
 * Serializable record of a category name and four int fields. The ints default to 0, so a field
 * that was never set looks the same as an explicit 0.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class SelectBean implements Serializable {
    private String category_name;
    /**
     * is_default is an int rather than a boolean, so callers compare it numerically; Java will not
     * accept it directly as a condition.
     */
    private int is_default;
    private int status;
    private int category_type;
    private int id;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
