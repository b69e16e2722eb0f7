/*
 * Carries a payment category record with its name, checked and unchecked picture strings, string
 * id, default flag and creation and update times. Its getters and setters store values unchanged,
 * with no validation or conversion.
 */
package com.pelviren.measure_master.model.pay;

/**
 * Unlike CategoryBean, this class does not implement Serializable.
 */
public class PayCategoryBean {

    private String category_name;
    private String checked_pic;
    /**
     * Timestamps stay raw strings; nothing here parses or orders them.
     */
    private String created_at;
    private String unchecked_pic;
    /**
     * The id is a String, unlike CategoryBean's int id, so values from the two beans cannot be
     * compared directly.
     */
    private String id;
    /**
     * An int rather than a boolean, so any number is stored as given; it defaults to 0 when never
     * set.
     */
    private int is_default;
    private String updated_at;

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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUnchecked_pic() {
        return unchecked_pic;
    }

    public void setUnchecked_pic(String unchecked_pic) {
        this.unchecked_pic = unchecked_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
