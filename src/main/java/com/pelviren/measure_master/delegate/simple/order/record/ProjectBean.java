/*
 * Holds one project record as a flat set of mutable fields, each read and written through a
 * matching getter and setter pair with no logic between them. Strings carry identifiers, names,
 * timestamps and notes, ints carry counts and numeric codes, and every remaining field is typed
 * Object so it can take whatever value is assigned, including null. Nothing here validates or
 * converts values: a setter stores the reference it receives and the getter hands back that same
 * reference. Accessor names follow the getX/setX pattern, so bean introspection reports properties
 * under the underscored names, for example getProject_no gives property project_no.
 */
package com.pelviren.measure_master.delegate.simple.order.record;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a new instance starts
 * with every String and Object field null and every int field 0; it does not override equals,
 * hashCode or toString, so two instances with equal field values still compare unequal.
 */
public class ProjectBean {

    /**
     * Typed String rather than a number, so no numeric parsing happens here and an identifier such
     * as "07" is kept exactly as given.
     */
    private String id;
    private String project_no;
    private String name;
    /**
     * This and the other Object fields accept any type; a caller reading one back must check the
     * runtime type with instanceof before casting, or a wrong guess throws ClassCastException.
     */
    private Object linkman;
    private Object phone;
    private Object province_id;
    private Object city_id;
    private Object address;
    private Object coordinate;
    private Object longitude;
    private Object latitude;
    private String account_id;
    /**
     * Unlike created_at and updated_at, which are Strings, this timestamp is an Object, so its
     * value comes back in whatever type was stored and no common format is enforced across the
     * three.
     */
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    private Object floor_info;
    private Object estate_info;
    private Object estate_info_img;
    private Object cargo_elevator_info;
    /**
     * Primitive int: if never set it reads as 0, so a stored 0 cannot be told apart from a field
     * that was never assigned, unlike the Object fields whose unset state is null.
     */
    private int come_upstairs;
    private Object temp_come_upstairs;
    private Object come_upstairs_note;
    private int stage_id;
    private Object worker_id;
    private Object work_at;
    private Object work_end_at;
    private String manager_id;
    private Object floor_plan;
    private Object floor_plan_src;
    /**
     * Any int is accepted, including negatives; no range check is made before storing.
     */
    private int cave_count;
    private Object check_at;
    /**
     * A numeric code held as int; this class does not define what each value means and enforces no
     * set of allowed values.
     */
    private int residence_type;
    private Object other_url;
    private Object come_from;
    private Object intention_product;
    private String note;
    private String estate_window_color;
    private String estate_window_imgs;
    private Object cover_src;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored reference as Object; callers needing a String must cast or call toString,
     * and must allow for null.
     */
    public Object getLinkman() {
        return linkman;
    }

    public void setLinkman(Object linkman) {
        this.linkman = linkman;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getProvince_id() {
        return province_id;
    }

    public void setProvince_id(Object province_id) {
        this.province_id = province_id;
    }

    public Object getCity_id() {
        return city_id;
    }

    public void setCity_id(Object city_id) {
        this.city_id = city_id;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getFloor_info() {
        return floor_info;
    }

    public void setFloor_info(Object floor_info) {
        this.floor_info = floor_info;
    }

    public Object getEstate_info() {
        return estate_info;
    }

    public void setEstate_info(Object estate_info) {
        this.estate_info = estate_info;
    }

    public Object getEstate_info_img() {
        return estate_info_img;
    }

    public void setEstate_info_img(Object estate_info_img) {
        this.estate_info_img = estate_info_img;
    }

    public Object getCargo_elevator_info() {
        return cargo_elevator_info;
    }

    public void setCargo_elevator_info(Object cargo_elevator_info) {
        this.cargo_elevator_info = cargo_elevator_info;
    }

    /**
     * Returns 0 both for an explicit 0 and for a value never set.
     */
    public int getCome_upstairs() {
        return come_upstairs;
    }

    public void setCome_upstairs(int come_upstairs) {
        this.come_upstairs = come_upstairs;
    }

    /**
     * Stored as Object while come_upstairs is an int, so the two are not kept in step; setting one
     * leaves the other unchanged.
     */
    public Object getTemp_come_upstairs() {
        return temp_come_upstairs;
    }

    public void setTemp_come_upstairs(Object temp_come_upstairs) {
        this.temp_come_upstairs = temp_come_upstairs;
    }

    public Object getCome_upstairs_note() {
        return come_upstairs_note;
    }

    public void setCome_upstairs_note(Object come_upstairs_note) {
        this.come_upstairs_note = come_upstairs_note;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public Object getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(Object worker_id) {
        this.worker_id = worker_id;
    }

    public Object getWork_at() {
        return work_at;
    }

    public void setWork_at(Object work_at) {
        this.work_at = work_at;
    }

    public Object getWork_end_at() {
        return work_end_at;
    }

    public void setWork_end_at(Object work_end_at) {
        this.work_end_at = work_end_at;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public Object getFloor_plan() {
        return floor_plan;
    }

    public void setFloor_plan(Object floor_plan) {
        this.floor_plan = floor_plan;
    }

    public Object getFloor_plan_src() {
        return floor_plan_src;
    }

    public void setFloor_plan_src(Object floor_plan_src) {
        this.floor_plan_src = floor_plan_src;
    }

    public int getCave_count() {
        return cave_count;
    }

    public void setCave_count(int cave_count) {
        this.cave_count = cave_count;
    }

    public Object getCheck_at() {
        return check_at;
    }

    public void setCheck_at(Object check_at) {
        this.check_at = check_at;
    }

    public int getResidence_type() {
        return residence_type;
    }

    public void setResidence_type(int residence_type) {
        this.residence_type = residence_type;
    }

    public Object getOther_url() {
        return other_url;
    }

    public void setOther_url(Object other_url) {
        this.other_url = other_url;
    }

    public Object getCome_from() {
        return come_from;
    }

    public void setCome_from(Object come_from) {
        this.come_from = come_from;
    }

    public Object getIntention_product() {
        return intention_product;
    }

    public void setIntention_product(Object intention_product) {
        this.intention_product = intention_product;
    }

    /**
     * Returns null until setNote is called; no empty-string default is substituted.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEstate_window_color() {
        return estate_window_color;
    }

    public void setEstate_window_color(String estate_window_color) {
        this.estate_window_color = estate_window_color;
    }

    public String getEstate_window_imgs() {
        return estate_window_imgs;
    }

    public void setEstate_window_imgs(String estate_window_imgs) {
        this.estate_window_imgs = estate_window_imgs;
    }

    public Object getCover_src() {
        return cover_src;
    }

    /**
     * Stores the reference as given with no copy, so a mutable object passed in can still be
     * changed by the caller after this call.
     */
    public void setCover_src(Object cover_src) {
        this.cover_src = cover_src;
    }
}
