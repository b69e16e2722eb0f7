/*
 * Holds a shop profile: its name, main product, address, phone, avatar, three counts, category ids
 * and coordinates. Every field is a String, so the object can be serialized whole, for example
 * into an Intent extra or a Bundle. The class declares no serialVersionUID, so Java computes one
 * from the class's shape, and adding or renaming a field changes it.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;

public class CloudShopBean implements Serializable {
    private String store_name;
    private String main_product;
    private String address;
    private String tel;
    private String avatar;
    /**
     * The three counts are text and need parsing before use in arithmetic.
     */
    private String photo_count;
    private String case_count;
    private String customer_count;
    /**
     * Kept as one String; this class does not split it into ids.
     */
    private String category_ids;
    /**
     * Longitude and latitude are strings; Double.parseDouble throws on null or non-numeric text,
     * so check them before parsing.
     */
    private String longitude;
    private String latitude;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getMain_product() {
        return main_product;
    }

    public void setMain_product(String main_product) {
        this.main_product = main_product;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(String photo_count) {
        this.photo_count = photo_count;
    }

    public String getCase_count() {
        return case_count;
    }

    public void setCase_count(String case_count) {
        this.case_count = case_count;
    }

    public String getCustomer_count() {
        return customer_count;
    }

    public void setCustomer_count(String customer_count) {
        this.customer_count = customer_count;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
