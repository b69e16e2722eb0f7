/*
 * Wraps a list of person entries, each only a name, a phone and an avatar string, with plain
 * accessors and no checks.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class DesignBean {
    /**
     * Stays null until setData is called. For a caller, a null list and an empty list are
     * different states.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String name;
        private String phone;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
