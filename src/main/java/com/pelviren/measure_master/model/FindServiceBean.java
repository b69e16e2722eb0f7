/*
 * The outer class is empty and serves only to hold the nested DataBean, which carries one record's
 * fields: name, status, price, times, place, contact, note, images and finish details.
 */
package com.pelviren.measure_master.model;

public class FindServiceBean {

    /**
     * DataBean mixes boxed Integers for status, id and category with strings for everything else;
     * only name, status, price, start_time, city_name and id have getters, and the rest have
     * setters only.
     */
    public static class DataBean {
        private String name;
        /**
         * status, id and category stay null until set, so reading getStatus or getId into an int
         * without a null check throws NullPointerException.
         */
        private Integer status;
        /**
         * price and area are text, so a price such as "99.00" is returned exactly as stored, and
         * any sum needs a parse that handles null or malformed input.
         */
        private String price;
        /**
         * start_time and end_time, like finish_time, created_at and updated_at, are plain strings;
         * no format is enforced and no order between them is checked.
         */
        private String start_time;
        private String city_name;
        private Integer id;
        /**
         * user_id and receive_user_id are strings while id is an Integer, so comparing ids across
         * these fields needs a conversion.
         */
        private String user_id;
        private String receive_user_id;
        private Integer category;
        private String province_id;
        private String province_name;
        private String city_id;
        /**
         * Longitude and latitude are strings, as in CoordinateBean, with no parsing or range
         * check.
         */
        private String longitude;
        private String latitude;
        private String address;
        private String linkman;
        private String phone;
        private String end_time;
        private String area;
        private String note;
        private String img_url;
        private String finish_remark;
        /**
         * finish_img_urls is one string field; this class does no splitting of it into separate
         * urls.
         */
        private String finish_img_urls;
        private String finish_time;
        private String created_at;
        private String updated_at;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setReceive_user_id(String receive_user_id) {
            this.receive_user_id = receive_user_id;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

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
    }
}
