/*
 * Wraps a list of goods under one data field. Each DataDTO carries an id, image URL, name, price,
 * integral and the can_use_inegral value.
 */
package com.pelviren.measure_master.delegate.points.bean;

import java.util.List;

public class GoodsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One goods entry; price and integral are Strings, so arithmetic on them needs parsing.
     */
    public static class DataDTO {
        /**
         * A long, so ids beyond the int range still fit; an absent id reads as 0.
         */
        private long id;
        private String goods_url;
        private String name;
        private String price;
        /**
         * An int, so a missing value reads as 0.
         */
        private int can_use_inegral;
        /**
         * Held as a String beside the int can_use_inegral, so the two need different handling when
         * compared.
         */
        private String integral;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCan_use_inegral() {
            return can_use_inegral;
        }

        public void setCan_use_inegral(int can_use_inegral) {
            this.can_use_inegral = can_use_inegral;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
