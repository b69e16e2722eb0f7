/*
 * Holds one record as plain mutable state behind get/set pairs: numbered and named fields, size
 * totals, int and boolean flags, a creator and a list of detail entries, with no logic or
 * validation. Values enter only through the setters and leave through the getters. Object
 * references such as the creator or the detail list are stored and returned as the same instance.
 * The two static nested types carry the creator and the detail entries; being static, they hold no
 * link to an outer instance and can be serialized on their own.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also walks creator and cave_detail. It throws
 * NotSerializableException if either holds a value whose runtime class is not serializable, so
 * both nested classes implement the interface as well.
 */
public class CaveInsideBean1 implements Serializable {

    private String account_id;
    private String cave_no;
    /**
     * The total area is kept as text while the total height and width below are ints, so callers
     * that compare or sum it must parse it first.
     */
    private String cave_total_area;
    private int cave_total_height;
    private int cave_total_width;
    private String created_at;
    private CreatorDTO creator;
    /**
     * do_delete and the is_ fields below are plain ints with no range check: any int is stored as
     * given, and an unset one reads as 0.
     */
    private int do_delete;
    private String id;
    private int is_check_scale;
    private int is_design;
    private int is_send;
    private String name;
    /**
     * Picture height and width are Strings, unlike the int totals above, so they need parsing
     * before any arithmetic.
     */
    private String picHeight;
    private String picWidth;
    private String project_id;
    private String thumbnail;
    private int type;
    /**
     * select, redRoom and hasCaveInfo start false and change only through their setters; nothing
     * in this class derives them from other fields.
     */
    private boolean select;
    /**
     * Null until setCave_detail is called; the getter returns the stored list itself, so changes
     * made through it affect this record.
     */
    private List<CaveDetailDTO> cave_detail;
    private boolean redRoom;
    private boolean hasCaveInfo;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public List<CaveDetailDTO> getCave_detail() {
        return cave_detail;
    }

    public void setCave_detail(List<CaveDetailDTO> cave_detail) {
        this.cave_detail = cave_detail;
    }

    public String getCave_no() {
        return cave_no;
    }

    public void setCave_no(String cave_no) {
        this.cave_no = cave_no;
    }

    public String getCave_total_area() {
        return cave_total_area;
    }

    public void setCave_total_area(String cave_total_area) {
        this.cave_total_area = cave_total_area;
    }

    public int getCave_total_height() {
        return cave_total_height;
    }

    public void setCave_total_height(int cave_total_height) {
        this.cave_total_height = cave_total_height;
    }

    public int getCave_total_width() {
        return cave_total_width;
    }

    public void setCave_total_width(int cave_total_width) {
        this.cave_total_width = cave_total_width;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CreatorDTO getCreator() {
        return creator;
    }

    public void setCreator(CreatorDTO creator) {
        this.creator = creator;
    }

    public int getDo_delete() {
        return do_delete;
    }

    public void setDo_delete(int do_delete) {
        this.do_delete = do_delete;
    }

    /**
     * Boolean getters use the is prefix on the full field name, which gives isHasCaveInfo for
     * hasCaveInfo.
     */
    public boolean isHasCaveInfo() {
        return hasCaveInfo;
    }

    public void setHasCaveInfo(boolean hasCaveInfo) {
        this.hasCaveInfo = hasCaveInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_check_scale() {
        return is_check_scale;
    }

    public void setIs_check_scale(int is_check_scale) {
        this.is_check_scale = is_check_scale;
    }

    public int getIs_design() {
        return is_design;
    }

    public void setIs_design(int is_design) {
        this.is_design = is_design;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public boolean isRedRoom() {
        return redRoom;
    }

    public void setRedRoom(boolean redRoom) {
        this.redRoom = redRoom;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Its is_true_store flag is a boolean here and is read through isIs_true_store.
     */
    public static class CreatorDTO implements Serializable {

        private String id;
        private boolean is_true_store;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(boolean is_true_store) {
            this.is_true_store = is_true_store;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Areas here are ints, so unlike cave_total_area on the outer class they need no parsing;
     * unset values read as 0.
     */
    public static class CaveDetailDTO implements Serializable {

        private int definition_area;
        private int is_shortcut;
        private int total_area;

        public int getDefinition_area() {
            return definition_area;
        }

        public void setDefinition_area(int definition_area) {
            this.definition_area = definition_area;
        }

        public int getIs_shortcut() {
            return is_shortcut;
        }

        public void setIs_shortcut(int is_shortcut) {
            this.is_shortcut = is_shortcut;
        }

        public int getTotal_area() {
            return total_area;
        }

        public void setTotal_area(int total_area) {
            this.total_area = total_area;
        }
    }
}
