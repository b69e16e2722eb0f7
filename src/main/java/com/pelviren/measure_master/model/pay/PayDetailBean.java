/*
 * Holds one payment entry as shown in detail: category id and name, description, time, account
 * name, money, an image list and a checked_pic string. It is Serializable, so it can be passed
 * whole.
 */
package com.pelviren.measure_master.model.pay;

import java.io.Serializable;
import java.util.List;

public class PayDetailBean implements Serializable {
    private String checked_pic;
    private String category_name;
    private String description;
    /**
     * The time is kept as text exactly as given; no date parsing happens here.
     */
    private String happened_at;
    private String account_name;
    /**
     * This is stored by reference and is null until set, so check it before iterating.
     */
    private List<String> images;
    /**
     * Money is a String here, while PayForBean keeps it as an int. Converting between them needs
     * parsing: "12" becomes 12, but "12.50" makes Integer.parseInt throw NumberFormatException.
     */
    private String money;
    private String id;
    private String category_id;

    public String getChecked_pic() {
        return checked_pic;
    }

    public void setChecked_pic(String checked_pic) {
        this.checked_pic = checked_pic;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHappened_at() {
        return happened_at;
    }

    public void setHappened_at(String happened_at) {
        this.happened_at = happened_at;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
}
