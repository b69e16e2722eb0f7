/*
 * Plain holder of a project's details: nineteen private fields, each with a getter and setter that
 * only read or assign it, with no checks or conversion. Unlike UserProfile it does not implement
 * Serializable, so Java object serialization of it throws NotSerializableException.
 */
package com.pelviren.measure_master.bean;

public class DgProject {
    /**
     * Every field starts null, since all are reference types: Strings for text and Integer for the
     * three coded values.
     */
    private String order_date;
    private String house_style;
    /**
     * house_type, renovation_stage and style are boxed Integers, so null marks a value never set.
     * Unboxing one into an int, as in int t = getHouse_type(), throws NullPointerException while
     * it is null.
     */
    private Integer house_type;
    private Integer renovation_stage;
    /**
     * The room fields from main_room through wall are plain Strings; nothing here parses or checks
     * their content.
     */
    private String main_room;
    private String guest_room;
    private String study_room;
    private String kids_room;
    private String parents_room;
    private String flex_room;
    private String living_room;
    private String dining_room;
    private String entryway;
    private String kitchen;
    private String balcony;
    private String wall;
    private Integer style;
    private String special_note;
    private String hardware_note;

    /**
     * Returns the date as the stored text, unparsed; its format is whatever the setter received.
     */
    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getHouse_style() {
        return house_style;
    }

    public void setHouse_style(String house_style) {
        this.house_style = house_style;
    }

    public Integer getHouse_type() {
        return house_type;
    }

    public void setHouse_type(Integer house_type) {
        this.house_type = house_type;
    }

    /**
     * Returns null, not 0, when no stage was set.
     */
    public Integer getRenovation_stage() {
        return renovation_stage;
    }

    public void setRenovation_stage(Integer renovation_stage) {
        this.renovation_stage = renovation_stage;
    }

    public String getMain_room() {
        return main_room;
    }

    public void setMain_room(String main_room) {
        this.main_room = main_room;
    }

    public String getGuest_room() {
        return guest_room;
    }

    public void setGuest_room(String guest_room) {
        this.guest_room = guest_room;
    }

    public String getStudy_room() {
        return study_room;
    }

    public void setStudy_room(String study_room) {
        this.study_room = study_room;
    }

    public String getKids_room() {
        return kids_room;
    }

    public void setKids_room(String kids_room) {
        this.kids_room = kids_room;
    }

    public String getParents_room() {
        return parents_room;
    }

    public void setParents_room(String parents_room) {
        this.parents_room = parents_room;
    }

    public String getFlex_room() {
        return flex_room;
    }

    public void setFlex_room(String flex_room) {
        this.flex_room = flex_room;
    }

    public String getLiving_room() {
        return living_room;
    }

    public void setLiving_room(String living_room) {
        this.living_room = living_room;
    }

    public String getDining_room() {
        return dining_room;
    }

    public void setDining_room(String dining_room) {
        this.dining_room = dining_room;
    }

    public String getEntryway() {
        return entryway;
    }

    public void setEntryway(String entryway) {
        this.entryway = entryway;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getWall() {
        return wall;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    /**
     * The two note fields are plain text, with no length limit in this class.
     */
    public String getSpecial_note() {
        return special_note;
    }

    public void setSpecial_note(String special_note) {
        this.special_note = special_note;
    }

    public String getHardware_note() {
        return hardware_note;
    }

    /**
     * Like every setter here, this one only assigns, so passing null clears the field.
     */
    public void setHardware_note(String hardware_note) {
        this.hardware_note = hardware_note;
    }
}
