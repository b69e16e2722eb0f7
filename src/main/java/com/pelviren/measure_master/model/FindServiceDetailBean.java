/*
 * Holds the full detail of one record, with the same fields as FindServiceBean.DataBean plus a
 * nested ReceiveUserBean; both classes implement Serializable. Fields with getters can be read
 * back, while the finish and timestamp fields have setters only.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * Java serialization of this object works only if receive_user is serializable too, which
 * ReceiveUserBean is; the other fields are Strings and Integers, both serializable.
 */
public class FindServiceDetailBean implements Serializable {
    /**
     * Latitude and longitude stay strings, so a value like "30.5" is returned unchanged, and any
     * numeric use needs a parse first.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * status, id and category are boxed Integers that stay null until set; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer status;
    /**
     * user_id and receive_user_id are strings while the record id is an Integer; receive_user_id
     * is held apart from receive_user, and nothing here keeps the two consistent.
     */
    private String user_id;
    private String receive_user_id;
    private Integer id;
    private String name;
    private Integer category;
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String linkman;
    private String phone;
    /**
     * Times are plain strings with no format check, so nothing here stops an end_time that sorts
     * before start_time.
     */
    private String start_time;
    private String end_time;
    /**
     * Area and price are text; a price like "120.00" must be parsed, with null or malformed values
     * handled, before any arithmetic.
     */
    private String area;
    private String price;
    private String note;
    /**
     * img_url and finish_img_urls are single strings; no splitting into several urls happens here.
     */
    private String img_url;
    private String finish_remark;
    private String finish_img_urls;
    private String finish_time;
    private String created_at;
    private String updated_at;
    /**
     * The nested receiver object is stored by reference and stays null until setReceive_user is
     * called.
     */
    private ReceiveUserBean receive_user;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * From here on, the finish and timestamp fields have setters only; this class declares no
     * getter for them.
     */
    public void setFinish_remark(String finish_remark) {
        this.finish_remark = finish_remark;
    }

    public void setFinish_img_urls(String finish_img_urls) {
        this.finish_img_urls = finish_img_urls;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public ReceiveUserBean getReceive_user() {
        return receive_user;
    }

    public void setReceive_user(ReceiveUserBean receive_user) {
        this.receive_user = receive_user;
    }

    /**
     * ReceiveUserBean must stay Serializable because it is a field of the serializable outer
     * class; without that, serializing a record with a receiver set throws
     * NotSerializableException.
     */
    public static class ReceiveUserBean implements Serializable {
        private String id;
        private String name;
        private String avatar;
        private String phone;
        /**
         * is_true_store is a boxed Boolean, so it has three states: true, false, and null when
         * never set.
         */
        private Boolean is_true_store;

        /**
         * id has a setter but no getter in this nested class, while name, avatar and phone have
         * both.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIs_true_store(Boolean is_true_store) {
            this.is_true_store = is_true_store;
        }
    }
}
