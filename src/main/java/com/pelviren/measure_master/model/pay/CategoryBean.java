/*
 * Holds one category's name, checked picture, numeric id, type and member count as a plain
 * Serializable bean. The getter and setter names keep the underscores, so bean-based mappers see
 * snake_case property names such as category_name.
 */
package com.pelviren.measure_master.model.pay;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    private String category_name;
    private String checked_pic;
    /**
     * The id is an int here, whereas PayCategoryBean keeps its id as a String.
     */
    private int id;
    /**
     * Defaults to 0 when never set; nothing here limits its range.
     */
    private int category_type;
    /**
     * Defaults to 0 when never set.
     */
    private int member_count;

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getChecked_pic() {
        return checked_pic;
    }

    public void setChecked_pic(String checked_pic) {
        this.checked_pic = checked_pic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
