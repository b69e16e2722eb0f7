/*
 * Holds the record fields of one cave picture: its own id, the cave and account ids, timestamps, a
 * shortcut flag, and a nested DataBeanX with sizes, URLs and the JSON text. Both types implement
 * Serializable, so an item with its data can be written through Java serialization. Every size is
 * a String, so callers parse before arithmetic.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * One picture of a cave with its measure lines, stored by CaveBeanDetailItemDao; data is kept as a
 * JSON column.
 */
public class CaveBeanDetailItem implements Serializable {
    private String cave_id;
    private String id;
    private String account_id;
    private String created_at;
    private DataBeanX data;
    /**
     * An int that reads 0 when never set; nothing here limits its values.
     */
    private int is_shortcut;
    private String updated_at;

    /**
     * Leaves every String null and is_shortcut 0; callers fill fields through the setters.
     */
    public CaveBeanDetailItem() {
    }

    /**
     * Parameters run id, account_id, cave_id, which differs from the field order; all are Strings,
     * so swapping id and cave_id still compiles.
     */
    public CaveBeanDetailItem(String id, String account_id, String cave_id, String created_at, DataBeanX data, int is_shortcut, String updated_at) {
        this.id = id;
        this.account_id = account_id;
        this.cave_id = cave_id;
        this.created_at = created_at;
        this.data = data;
        this.is_shortcut = is_shortcut;
        this.updated_at = updated_at;
    }

    public String getCave_id() {
        return cave_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getIs_shortcut() {
        return is_shortcut;
    }

    public void setIs_shortcut(int is_shortcut) {
        this.is_shortcut = is_shortcut;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Must stay Serializable, since serializing the outer item writes data; a non-serializable
     * DataBeanX would make that fail.
     */
    public static class DataBeanX implements Serializable {
        /**
         * Holds the JSON as raw text; nothing here parses or checks it.
         */
        private String json;
        private String thumbnail;
        private String url;
        /**
         * height and width are kept apart from picWidth and picHeight; nothing here converts
         * between the two pairs.
         */
        private String height;
        private String width;
        private String picWidth;
        private String picHeight;

        public DataBeanX() {
        }

        /**
         * Parameters are in alphabetical order, not field order: new DataBeanX("800", json,
         * "1080", "1920", ...) puts "800" in height, "1080" in picHeight and "1920" in picWidth.
         */
        public DataBeanX(String height, String json, String picHeight, String picWidth, String thumbnail, String url, String width) {
            this.height = height;
            this.json = json;
            this.picHeight = picHeight;
            this.picWidth = picWidth;
            this.thumbnail = thumbnail;
            this.url = url;
            this.width = width;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(String picWidth) {
            this.picWidth = picWidth;
        }

        public String getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(String picHeight) {
            this.picHeight = picHeight;
        }
    }
}
