/*
 * Wraps a data list of selectable items. Each item has a checked flag, a name, a picture url and a
 * long id.
 */
package com.pelviren.measure_master.activity.bean;

import java.util.List;

public class CcmBean {
    /**
     * Null until set, and the getter returns this same list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Starts as false for every item, so a caller must set it to mark a selection.
         */
        private boolean checked;
        private String name;
        private String pic_url;
        /**
         * A primitive long, so a missing id reads as 0.
         */
        private long id;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
