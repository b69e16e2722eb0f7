/*
 * Holds one project record as plain properties: identity and numbering, contact and location
 * details, timestamps, workflow fields such as stage and worker, the manager and creator accounts,
 * and the list of caves with their own details. Each property is a private field with a matching
 * getter and setter, with no logic or validation, so values stay exactly as set. Most keys that
 * were null in the sample are typed Object; numeric and boolean keys are primitives, which read 0
 * or false when never set. Implementing Serializable lets a whole project, caves included, go
 * through Java serialization as long as every object it references is serializable.
 */
package com.pelviren.measure_master.delegate.simple.order.project;

import java.io.Serializable;
import java.util.List;

public class DataBeanXX implements Serializable {
    /**
     * id : 7e379ffb-2272-4743-8bdd-249408510681
     * project_no : v2019022002
     * name : 1
     * linkman : null
     * phone : null
     * province_id : null
     * city_id : null
     * address : null
     * coordinate : null
     * longitude : null
     * latitude : null
     * account_id : 3aefec42-c6c4-4563-b343-fbd15fcbe9ac
     * deleted_at : null
     * created_at : 2019-02-20 16:28:58
     * updated_at : 2019-03-16 11:04:04
     * floor_info : null
     * estate_info : null
     * estate_info_img : null
     * cargo_elevator_info : null
     * come_upstairs : 0
     * temp_come_upstairs : null
     * come_upstairs_note : null
     * stage_id : 1
     * worker_id : null
     * work_at : null
     * work_end_at : null
     * manager_id : 3aefec42-c6c4-4563-b343-fbd15fcbe9ac
     * floor_plan : null
     * floor_plan_src : null
     * cave_count : 4
     * check_at : null
     * residence_type : 0
     * other_url : null
     * come_from : null
     * intention_product : null
     * note : null
     * estate_window_color :
     * estate_window_imgs :
     * cover_src : null
     * is_care : false
     * manager : {"name":"PM"}
     * province : null
     * city : null
     * creator : {"id":"3aefec42-c6c4-4563-b343-fbd15fcbe9ac","name":"PM","chinese_name":"PM","account_id":"1f5f5aed-0d69-4a56-98c7-e190cce9ba8a","created_at":"2019-11-20 12:09:17","updated_at":"2019-11-20 12:09:17","role_type":"IW","client_check":false,"note":"2333","info":null,"is_enable":true,"is_view":false}
     * price_sheet : null
     * worker : null
     * caves : [{"id":"4583b1d3-d396-4f19-bf92-35ce7adb94c8","cave_no":"2","name":"未定義","cover_src":null,"order_detail":[],"data":{"chinese_name":"1","value":"1"},"note":null,"project_id":"7e379ffb-2272-4743-8bdd-249408510681","account_id":"3aefec42-c6c4-4563-b343-fbd15fcbe9ac","created_at":"2019-02-21 14:00:50","updated_at":"2019-03-16 10:18:05","deleted_at":null,"cc_design":null,"cc_design_url":null,"install_info":null,"install_note":null,"install_media":null,"orientation":"horizontal","window_pattern_id":{"window_width":578,"window_height":761},"video_src":null,"has_order":true,"alert_name":null,"cave_info":{"chinese_name":"1","col_chinese_name":"1","col_english_name":"1","value":"1"}},{"id":"c9db0a25-71c7-42fe-acf2-6a75f5562c87","cave_no":"1","name":"1-1","cover_src":null,"order_detail":[],"data":{"chinese_name":"1","value":"1"},"note":null,"project_id":"7e379ffb-2272-4743-8bdd-249408510681","account_id":"3aefec42-c6c4-4563-b343-fbd15fcbe9ac","created_at":"2019-02-21 14:00:43","updated_at":"2019-11-29 12:34:35","deleted_at":null,"cc_design":{"css":"chang_cave/mh19_3/9/Pl/Pl.css","iw":"002","vs":"chang_cave/mh19_3/9/Pl/A3-001-18-002+-001.txt"},"cc_design_url":{"css":"cc_output/chang_cave/mh19_3/9/Pl/Pl.css","vs":"cc_output/chang_cave/mh19_3/9/Pl/A3-001-18-002+-001.txt"},"install_info":null,"install_note":null,"install_media":null,"orientation":"horizontal","window_pattern_id":{"window_width":578,"window_height":761},"video_src":null,"has_order":true,"alert_name":null,"cave_info":{"chinese_name":"1","col_chinese_name":"1","col_english_name":"1","value":"1"}},{"id":"1a6fa034-8225-4c2e-b065-697f0716171b","cave_no":"4","name":"未定義","cover_src":null,"order_detail":[],"data":{"chinese_name":"1","value":"1"},"note":null,"project_id":"7e379ffb-2272-4743-8bdd-249408510681","account_id":"3aefec42-c6c4-4563-b343-fbd15fcbe9ac","created_at":"2019-02-21 14:00:56","updated_at":"2019-04-01 15:50:12","deleted_at":null,"cc_design":null,"cc_design_url":null,"install_info":null,"install_note":null,"install_media":null,"orientation":"horizontal","window_pattern_id":{"window_width":578,"window_height":761},"video_src":null,"has_order":true,"alert_name":null,"cave_info":{"chinese_name":"1","col_chinese_name":"1","col_english_name":"1","value":"1"}},{"id":"c1bb81e1-389d-4571-b9a8-dc1e537456d5","cave_no":"3","name":"未定義","cover_src":null,"order_detail":[],"data":{"chinese_name":"1","value":"1"},"note":null,"project_id":"7e379ffb-2272-4743-8bdd-249408510681","account_id":"3aefec42-c6c4-4563-b343-fbd15fcbe9ac","created_at":"2019-02-21 14:00:40","updated_at":"2019-02-21 14:00:40","deleted_at":null,"cc_design":null,"cc_design_url":null,"install_info":null,"install_note":null,"install_media":null,"orientation":"horizontal","window_pattern_id":{"window_width":578,"window_height":761},"video_src":null,"has_order":false,"alert_name":null,"cave_info":{"chinese_name":"1","col_chinese_name":"1","col_english_name":"1","value":"1"}}]
     * measure_book_pages : []
     * cargo_elevator_images : []
     */

    private String id;
    /**
     * Kept as text because the sample value mixes a letter prefix with digits.
     */
    private String project_no;
    private String name;
    /**
     * Like the other Object fields here, this takes any value, so a reader must check for null and
     * for the runtime type before casting.
     */
    private Object linkman;
    private Object phone;
    private Object province_id;
    private Object city_id;
    private Object address;
    private Object coordinate;
    /**
     * Coordinates are Object rather than double, so a numeric value may arrive boxed or as text
     * and needs converting before arithmetic.
     */
    private Object longitude;
    private Object latitude;
    private String account_id;
    private Object deleted_at;
    /**
     * Timestamps stay as strings in the sample's "yyyy-MM-dd HH:mm:ss" layout; nothing here parses
     * or compares them as dates.
     */
    private String created_at;
    private String updated_at;
    private Object floor_info;
    private Object estate_info;
    private Object estate_info_img;
    private Object cargo_elevator_info;
    /**
     * Primitive int, so it reads 0 until set, which is also its sample value.
     */
    private int come_upstairs;
    private Object temp_come_upstairs;
    private Object come_upstairs_note;
    /**
     * Primitive int, 1 in the sample; the meaning of each stage number is not defined here.
     */
    private int stage_id;
    private Object worker_id;
    private Object work_at;
    private Object work_end_at;
    private String manager_id;
    private Object floor_plan;
    private Object floor_plan_src;
    /**
     * In the sample, cave_count is 4 and caves holds four entries, but the two setters are
     * independent, so nothing keeps the count equal to caves.size().
     */
    private int cave_count;
    private Object check_at;
    /**
     * Primitive int, 0 in the sample and 0 when never set, so an unset value cannot be told apart
     * from a real 0.
     */
    private int residence_type;
    private Object other_url;
    private Object come_from;
    private Object intention_product;
    /**
     * Typed String although the sample value was null, unlike the Object fields around it, so it
     * can be used as text after a null check.
     */
    private String note;
    /**
     * Empty in the sample, so code reading these two strings should treat "" the same as absent.
     */
    private String estate_window_color;
    private String estate_window_imgs;
    private Object cover_src;
    /**
     * Primitive boolean, false until set; its accessor is isIs_care because the field name already
     * starts with "is".
     */
    private boolean is_care;
    /**
     * These two keys are not in the sample list, so they stay null unless set.
     */
    private String store_name;
    private String store_phone;
    /**
     * The sample manager carries only a name, while creator fills many more keys, yet both use
     * ManagerBean, so keys absent from the data leave its fields at their defaults.
     */
    private ManagerBean manager;
    private Object province;
    private Object city;
    private ManagerBean creator;
    private Object price_sheet;
    private Object worker;
    /**
     * Each entry is a CavesBean; in the sample every cave's project_id equals this project's id,
     * but nothing here enforces that link.
     */
    private List<CavesBean> caves;
    /**
     * Wildcard lists accept any element type, so their items can only be read as Object.
     */
    private List<?> measure_book_pages;
    private List<?> cargo_elevator_images;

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

    public int getCome_upstairs() {
        return come_upstairs;
    }

    public void setCome_upstairs(int come_upstairs) {
        this.come_upstairs = come_upstairs;
    }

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

    /**
     * Returns the stored count, not the size of caves.
     */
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

    public void setCover_src(Object cover_src) {
        this.cover_src = cover_src;
    }

    /**
     * The getter name follows the boolean "is" prefix rule applied to the field is_care.
     */
    public boolean isIs_care() {
        return is_care;
    }

    public void setIs_care(boolean is_care) {
        this.is_care = is_care;
    }

    /**
     * Returns null when no store name was set, since the key is not in the sample data.
     */
    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public ManagerBean getCreator() {
        return creator;
    }

    public void setCreator(ManagerBean creator) {
        this.creator = creator;
    }

    public Object getPrice_sheet() {
        return price_sheet;
    }

    public void setPrice_sheet(Object price_sheet) {
        this.price_sheet = price_sheet;
    }

    public Object getWorker() {
        return worker;
    }

    public void setWorker(Object worker) {
        this.worker = worker;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's caves.
     */
    public List<CavesBean> getCaves() {
        return caves;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list also show here.
     */
    public void setCaves(List<CavesBean> caves) {
        this.caves = caves;
    }

    public List<?> getMeasure_book_pages() {
        return measure_book_pages;
    }

    public void setMeasure_book_pages(List<?> measure_book_pages) {
        this.measure_book_pages = measure_book_pages;
    }

    /**
     * Like the other list getters, this returns the stored reference, which may be null if never
     * set.
     */
    public List<?> getCargo_elevator_images() {
        return cargo_elevator_images;
    }

    public void setCargo_elevator_images(List<?> cargo_elevator_images) {
        this.cargo_elevator_images = cargo_elevator_images;
    }


}
