/*
 * Holds the details of one project case as a flat set of fields, with a getter and a setter for
 * each and public access to some of them. Every accessor reads or assigns its field directly, with
 * no validation, conversion or copying, so whatever a caller stores is exactly what the next
 * reader sees. Unset String fields read as null and unset int fields read as 0. Several values are
 * kept twice in different forms, such as an id beside a nested bean, or coordinates as a bean and
 * as two strings, and no method keeps those pairs in step.
 */
package com.pelviren.measure_master.delegate.projectcase.bean;

import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.ManagerBean;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field at its
 * default and is filled in through setters or direct writes to the public fields.
 */
public class ProjectCaseDetailBean {

    /**
     * Public, so code may bypass setId and write it directly; getId returns whatever was last
     * stored, including null.
     */
    public String id;
    public String name;//项目名字
    public String phone;//电话
    public String province_id; //省份id
    private String project_no; //项目编号
    private String linkman; //联系人

    /**
     * Stored as an int while province_id is a String, so a missing city reads as 0 and cannot be
     * told apart from an id of 0.
     */
    public int city_id;//城市id
    private int residence_type;//入户方式
    public String account_id;
    public String deleted_at;
    public String created_at;
    public String updated_at;
    public String address; //详细地址
    /**
     * The default 0 matches the first code in the mapping above, so an object whose stage was
     * never set reads as that stage.
     */
    private int stage_id;//0潜客 1谈单 2签订合同 3交付中 4完成 5拒绝签订 6退单
    private String check_at; //测量时间
    /**
     * Kept separately from manager below; setting one leaves the other unchanged, so the two can
     * disagree.
     */
    private String manager_id; //管家
    private ManagerBean manager;
    /**
     * Public and independent of longitude and latitude: setCoordinate does not update the two
     * strings, and setLongitude or setLatitude do not touch this bean.
     */
    public CoordinateBean coordinate;
    /**
     * Kept as text, so callers must parse it before any numeric use; null if never set.
     */
    private String longitude; //经度
    private String latitude; //纬度
    /**
     * A plain count with no link to caveBean; nothing here checks that it matches any actual data.
     */
    private int cave_count;
    public CaveBean caveBean;

    private String worker_id; //工人id
    /**
     * Both bounds are plain strings, with no check that the end comes after the start.
     */
    private String work_at;
    private String work_end_at;

    //房屋信息
    private String floor_info;//楼层信息
    private String estate_info;//小区信息
    private String estate_info_img;//小区图片
    private String cargo_elevator_info;//货梯信息
    /**
     * An int flag, while temp_come_upstairs is a String; separate setters change them, and neither
     * is derived from the other.
     */
    private int come_upstairs;//是否考虑上楼
    private String temp_come_upstairs;//调价时候的上楼选项
    private String come_upstairs_note;//上楼

    //楼层
    private String floor_plan; //户型图名字
    private String floor_plan_src;//户型图src
    private String cover_src;    //测量图src

    //级联
    private String city;
    private String district;
    private String estate_window_color;
    /**
     * One String even though its name speaks of images; any splitting into parts happens outside
     * this class.
     */
    private String estate_window_imgs;

    //门店
    private String store_name;
    private String store_phone;
    //意向产品
    private String other_url;//产品链接
    private String come_from;//客户来源
    private String intention_product;//意向产品
    private String note; //备注


    /**
     * The accessors from here on are one-line reads and writes of the matching field, named after
     * the field with its underscores kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(CoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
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

    public String getFloor_info() {
        return floor_info;
    }

    public void setFloor_info(String floor_info) {
        this.floor_info = floor_info;
    }

    public String getEstate_info() {
        return estate_info;
    }

    public void setEstate_info(String estate_info) {
        this.estate_info = estate_info;
    }

    public String getEstate_info_img() {
        return estate_info_img;
    }

    public void setEstate_info_img(String estate_info_img) {
        this.estate_info_img = estate_info_img;
    }

    public String getCargo_elevator_info() {
        return cargo_elevator_info;
    }

    public void setCargo_elevator_info(String cargo_elevator_info) {
        this.cargo_elevator_info = cargo_elevator_info;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getCome_upstairs() {
        return come_upstairs;
    }

    public void setCome_upstairs(int come_upstairs) {
        this.come_upstairs = come_upstairs;
    }

    public String getTemp_come_upstairs() {
        return temp_come_upstairs;
    }

    public void setTemp_come_upstairs(String temp_come_upstairs) {
        this.temp_come_upstairs = temp_come_upstairs;
    }

    public String getCome_upstairs_note() {
        return come_upstairs_note;
    }

    public void setCome_upstairs_note(String come_upstairs_note) {
        this.come_upstairs_note = come_upstairs_note;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public String getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(String worker_id) {
        this.worker_id = worker_id;
    }

    public String getWork_at() {
        return work_at;
    }

    public void setWork_at(String work_at) {
        this.work_at = work_at;
    }

    public String getWork_end_at() {
        return work_end_at;
    }

    public void setWork_end_at(String work_end_at) {
        this.work_end_at = work_end_at;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getFloor_plan() {
        return floor_plan;
    }

    public void setFloor_plan(String floor_plan) {
        this.floor_plan = floor_plan;
    }

    public String getFloor_plan_src() {
        return floor_plan_src;
    }

    public void setFloor_plan_src(String floor_plan_src) {
        this.floor_plan_src = floor_plan_src;
    }

    public int getCave_count() {
        return cave_count;
    }

    public void setCave_count(int cave_count) {
        this.cave_count = cave_count;
    }

    public String getCheck_at() {
        return check_at;
    }

    public void setCheck_at(String check_at) {
        this.check_at = check_at;
    }

    public int getResidence_type() {
        return residence_type;
    }

    public void setResidence_type(int residence_type) {
        this.residence_type = residence_type;
    }

    public String getOther_url() {
        return other_url;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    public String getIntention_product() {
        return intention_product;
    }

    public void setIntention_product(String intention_product) {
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

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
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

    /**
     * Returns the stored reference itself, so changes made to the returned ManagerBean show
     * through this object; null until setManager is called.
     */
    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public CaveBean getCaveBean() {
        return caveBean;
    }

    /**
     * Stores the given reference as is, without copying; passing null clears it.
     */
    public void setCaveBean(CaveBean caveBean) {
        this.caveBean = caveBean;
    }
}
