/*
 * Holds one page of customer records: a total plus a list of rows. Each row has contact and
 * location strings, a nested customer profile and a list of named samples. The types only store
 * values through get/set pairs and check or derive nothing. Every list and object reference stays
 * null, and every int stays 0, until its setter runs.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class CustomerBean {
    /**
     * Stored separately from the data list. Nothing here keeps this number equal to data.size().
     */
    private int total;
    /**
     * Null until setData is called, so a caller that iterates it must check for null first.
     */
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One customer row. The accessor names keep the underscores, so JavaBeans-style access such as
     * getIs_add and getCustomer_list_id exposes properties named exactly is_add, customer_list_id
     * and house_type.
     */
    public static class DataDTO {
        /**
         * Nested profile with its own name and phone, kept apart from the row's own name and phone
         * fields. Nothing here copies one pair into the other.
         */
        private CustomerDTO customer;
        /**
         * Stored as an int, not a boolean, so any integer given to the setter is kept as is. A new
         * row reads 0.
         */
        private int is_add;
        private int customer_list_id;
        private int id;
        private String name;
        private String phone;
        private String house_type;
        private String area;
        private String city;
        private String district;
        /**
         * Numeric code kept without any range check. Its meaning is not decided inside this class.
         */
        private int type;
        /**
         * Null until setSamples runs. Each SamplesDTO carries only a name string.
         */
        private List<SamplesDTO> samples;

        public CustomerDTO getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerDTO customer) {
            this.customer = customer;
        }

        public int getIs_add() {
            return is_add;
        }

        public void setIs_add(int is_add) {
            this.is_add = is_add;
        }

        public int getCustomer_list_id() {
            return customer_list_id;
        }

        public void setCustomer_list_id(int customer_list_id) {
            this.customer_list_id = customer_list_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<SamplesDTO> getSamples() {
            return samples;
        }

        public void setSamples(List<SamplesDTO> samples) {
            this.samples = samples;
        }

        public static class CustomerDTO {
            private String avatar;
            private String name;
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class SamplesDTO {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
