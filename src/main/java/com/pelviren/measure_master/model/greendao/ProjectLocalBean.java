/*
 * Holds one project record as a flat, serializable set of values: contact and address strings,
 * building and elevator measurements kept as text, location, source and status codes, plus
 * references to a creator, a manager and several lists of related beans. Nothing is computed or
 * checked. Values go in either through the all-arguments constructor or through the no-argument
 * constructor plus setters, and come back out unchanged through the getters or, for some fields,
 * by direct public access. Related values, such as an id and its matching object or a count and
 * its list, are stored side by side and stay in step only if whoever fills the bean keeps them so.
 */
package com.pelviren.measure_master.model.greendao;

import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.SelectBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be written as a whole, but only if every object
 * reachable from its fields is also serializable, including the list implementations and their
 * elements; otherwise writing throws NotSerializableException.
 */
public class ProjectLocalBean implements Serializable {
    /**
     * Fixed at 1. Changing it makes previously serialized instances fail to load with
     * InvalidClassException. Leaving it unchanged after adding fields lets old data load, with the
     * new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id, name, phone, address, created_at, updated_at and three of the lists are public, so code
     * can read and write them directly without the accessors; both routes touch the same field.
     */
    public String id;
    public String name;
    private String linkman;
    public String phone;
    public String address;
    private String come_from;
    private String intention_product;
    private String introducer;
    private String introducer_phone;

    private String residence_type;
    /**
     * Primitive ints such as this one start at 0 when the no-argument constructor is used, so 0
     * cannot be told apart from a value that was never set.
     */
    private int situation ;
    private String floor_info;
    private String temp_come_upstairs;
    private String estate_window_color;
    private String estate_window_imgs;
    private String floor_plan;
    private String floor_plan_src;
    private String cargo_elevator_size;
    private String elevator_size;
    private String gate_size;
    private String estate_info;
    private String estate_info_img;
    /**
     * Timestamps are held as plain strings and are never parsed or ordered here, so any comparison
     * depends on the format the caller supplies.
     */
    public String created_at ;
    public String updated_at;
    /**
     * Stored apart from the caves list: setCaves does not change this count and setCave_count does
     * not touch the list. A bean given three caves and a count of 0 keeps both exactly as given.
     */
    private int cave_count;
    /**
     * Kept alongside the manager object. The two are set separately, and nothing here checks that
     * they refer to the same manager.
     */
    private String manager_id ;
    private String cover_src;
    /**
     * Coordinates are strings, so callers must parse them before any numeric use; null and empty
     * values pass through unchanged.
     */
    private String latitude;
    private String longitude;
    private String userId;//系统用户id
    private String follow_type;
    private String follow_type_id;
    private String implement_manage;
    private String implement_manage_phone;
    /**
     * The numeric source category and company codes sit beside their object forms,
     * customer_source_category_obj and customer_source_company_obj. Each setter writes only its
     * own field, so updating one form leaves the other as it was unless the caller sets both.
     */
    private int customer_source_category;
    private String total_area;
    private int customer_source_company;
    private int customer_source_id;
    private ChannelCompanyBean customer_source_company_obj;
    private String opposite_person;
    private String opposite_person_phone;
    private SelectBean customer_source_category_obj;
    private String total_floor_info;
    private String cargo_lift_imgs;
    private String cargo_house_imgs;
    private String remarks;

    /**
     * The accessors for gg_status and project_num appear before those fields are declared; Java
     * resolves field names across the whole class, so this order has no effect.
     */
    public String getProject_num() {
        return project_num;
    }

    public void setProject_num(String project_num) {
        this.project_num = project_num;
    }

    public int getGg_status() {
        return gg_status;
    }

    public void setGg_status(int gg_status) {
        this.gg_status = gg_status;
    }

    private int gg_status;
    private String project_num;
    /**
     * creator and manager hold whatever references were passed in; the bean neither copies nor
     * validates them, and both are null until set.
     */
    private CreatorBean creator;
    private ManagerBean manager;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCargo_lift_imgs() {
        return cargo_lift_imgs;
    }

    public void setCargo_lift_imgs(String cargo_lift_imgs) {
        this.cargo_lift_imgs = cargo_lift_imgs;
    }

    public String getCargo_house_imgs() {
        return cargo_house_imgs;
    }

    public void setCargo_house_imgs(String cargo_house_imgs) {
        this.cargo_house_imgs = cargo_house_imgs;
    }

    public String getTotal_floor_info() {
        return total_floor_info;
    }

    public void setTotal_floor_info(String total_floor_info) {
        this.total_floor_info = total_floor_info;
    }

    public SelectBean getCustomer_source_category_obj() {
        return customer_source_category_obj;
    }

    public void setCustomer_source_category_obj(SelectBean customer_source_category_obj) {
        this.customer_source_category_obj = customer_source_category_obj;
    }

    public String getOpposite_person() {
        return opposite_person;
    }

    public void setOpposite_person(String opposite_person) {
        this.opposite_person = opposite_person;
    }

    public String getOpposite_person_phone() {
        return opposite_person_phone;
    }

    public void setOpposite_person_phone(String opposite_person_phone) {
        this.opposite_person_phone = opposite_person_phone;
    }

    public ChannelCompanyBean getCustomer_source_company_obj() {
        return customer_source_company_obj;
    }

    public void setCustomer_source_company_obj(ChannelCompanyBean customer_source_company_obj) {
        this.customer_source_company_obj = customer_source_company_obj;
    }

    public int getCustomer_source_company() {
        return customer_source_company;
    }

    public void setCustomer_source_company(int customer_source_company) {
        this.customer_source_company = customer_source_company;
    }

    public int getCustomer_source_id() {
        return customer_source_id;
    }

    public void setCustomer_source_id(int customer_source_id) {
        this.customer_source_id = customer_source_id;
    }

    /**
     * The five lists are stored by reference: the constructor, setters and getters all pass the
     * same list object around. Adding to a list returned by a getter therefore changes this bean's
     * contents, and a null list stays null rather than becoming empty.
     */
    private List<CaveLocalBean> caves;
    private List<ProjectDesignBean> project_designs;
    public List<ProjectOperatorBean> project_operations;
    public List<InstallDetailBean> install_project;
    public List<InstallLogBean> install_project_log;


    /**
     * Assigns each of its 55 parameters to the field of the same name and does nothing else, so
     * every instance field is set here. Many neighbouring parameters are Strings, so swapping two
     * of them, say phone and address, still compiles and silently stores each value in the wrong
     * field. gg_status and project_num come after remarks here, unlike their place among the field
     * declarations.
     */
    public ProjectLocalBean(String id, String name, String linkman, String phone,
                            String address, String come_from, String intention_product,
                            String introducer, String introducer_phone,
                            String residence_type, int situation, String floor_info,
                            String temp_come_upstairs, String estate_window_color,
                            String estate_window_imgs, String floor_plan,
                            String floor_plan_src, String cargo_elevator_size,
                            String elevator_size, String gate_size, String estate_info,
                            String estate_info_img, String created_at,
                            String updated_at, int cave_count, String manager_id,
                            String cover_src, String latitude, String longitude,
                            String userId, String follow_type, String follow_type_id,
                            String implement_manage, String implement_manage_phone,
                            int customer_source_category, String total_area,
                            int customer_source_company, int customer_source_id,
                            ChannelCompanyBean customer_source_company_obj,
                            String opposite_person, String opposite_person_phone,
                            SelectBean customer_source_category_obj,
                            String total_floor_info, String cargo_lift_imgs,
                            String cargo_house_imgs, String remarks, int gg_status,
                            String project_num, CreatorBean creator, ManagerBean manager,
                            List<CaveLocalBean> caves,
                            List<ProjectDesignBean> project_designs,
                            List<ProjectOperatorBean> project_operations,
                            List<InstallDetailBean> install_project,
                            List<InstallLogBean> install_project_log) {
        this.id = id;
        this.name = name;
        this.linkman = linkman;
        this.phone = phone;
        this.address = address;
        this.come_from = come_from;
        this.intention_product = intention_product;
        this.introducer = introducer;
        this.introducer_phone = introducer_phone;
        this.residence_type = residence_type;
        this.situation = situation;
        this.floor_info = floor_info;
        this.temp_come_upstairs = temp_come_upstairs;
        this.estate_window_color = estate_window_color;
        this.estate_window_imgs = estate_window_imgs;
        this.floor_plan = floor_plan;
        this.floor_plan_src = floor_plan_src;
        this.cargo_elevator_size = cargo_elevator_size;
        this.elevator_size = elevator_size;
        this.gate_size = gate_size;
        this.estate_info = estate_info;
        this.estate_info_img = estate_info_img;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.cave_count = cave_count;
        this.manager_id = manager_id;
        this.cover_src = cover_src;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.follow_type = follow_type;
        this.follow_type_id = follow_type_id;
        this.implement_manage = implement_manage;
        this.implement_manage_phone = implement_manage_phone;
        this.customer_source_category = customer_source_category;
        this.total_area = total_area;
        this.customer_source_company = customer_source_company;
        this.customer_source_id = customer_source_id;
        this.customer_source_company_obj = customer_source_company_obj;
        this.opposite_person = opposite_person;
        this.opposite_person_phone = opposite_person_phone;
        this.customer_source_category_obj = customer_source_category_obj;
        this.total_floor_info = total_floor_info;
        this.cargo_lift_imgs = cargo_lift_imgs;
        this.cargo_house_imgs = cargo_house_imgs;
        this.remarks = remarks;
        this.gg_status = gg_status;
        this.project_num = project_num;
        this.creator = creator;
        this.manager = manager;
        this.caves = caves;
        this.project_designs = project_designs;
        this.project_operations = project_operations;
        this.install_project = install_project;
        this.install_project_log = install_project_log;
    }

    /**
     * Leaves every reference field null and every int field 0. Callers that build the bean this
     * way must set each value they later read; the getters return null or 0 for the rest.
     */
    public ProjectLocalBean() {
    }

    /**
     * Returns the stored list itself, which is null if nothing set it, so callers should check
     * before iterating.
     */
    public List<InstallLogBean> getInstall_project_log() {
        return install_project_log;
    }

    public void setInstall_project_log(List<InstallLogBean> install_project_log) {
        this.install_project_log = install_project_log;
    }

    public List<InstallDetailBean> getInstall_project() {
        return install_project;
    }

    public void setInstall_project(List<InstallDetailBean> install_project) {
        this.install_project = install_project;
    }

    /**
     * Returns the stored ManagerBean, which is independent of manager_id; reading one tells
     * nothing certain about the other.
     */
    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public String getFollow_type_id() {
        return follow_type_id;
    }

    public void setFollow_type_id(String follow_type_id) {
        this.follow_type_id = follow_type_id;
    }

    /**
     * Returns the plain code. The matching SelectBean from getCustomer_source_category_obj is a
     * separate value and may disagree with it or be null.
     */
    public int getCustomer_source_category() {
        return customer_source_category;
    }

    public void setCustomer_source_category(int customer_source_category) {
        this.customer_source_category = customer_source_category;
    }

    /**
     * project_operations is also public, so this getter and direct field access return the same
     * list.
     */
    public List<ProjectOperatorBean> getProject_operations() {
        return project_operations;
    }

    public void setProject_operations(List<ProjectOperatorBean> project_operations) {
        this.project_operations = project_operations;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getImplement_manage() {
        return implement_manage;
    }

    public void setImplement_manage(String implement_manage) {
        this.implement_manage = implement_manage;
    }

    public String getImplement_manage_phone() {
        return implement_manage_phone;
    }

    public void setImplement_manage_phone(String implement_manage_phone) {
        this.implement_manage_phone = implement_manage_phone;
    }

    /**
     * getId and setId use a field that other code may also assign directly, so a value read here
     * reflects the last write from either path.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public String getIntroducer_phone() {
        return introducer_phone;
    }

    public void setIntroducer_phone(String introducer_phone) {
        this.introducer_phone = introducer_phone;
    }

    public String getResidence_type() {
        return residence_type;
    }

    public void setResidence_type(String residence_type) {
        this.residence_type = residence_type;
    }

    public int getSituation() {
        return situation;
    }

    public void setSituation(int situation) {
        this.situation = situation;
    }

    public String getFloor_info() {
        return floor_info;
    }

    public void setFloor_info(String floor_info) {
        this.floor_info = floor_info;
    }

    public String getTemp_come_upstairs() {
        return temp_come_upstairs;
    }

    public void setTemp_come_upstairs(String temp_come_upstairs) {
        this.temp_come_upstairs = temp_come_upstairs;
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

    public String getCargo_elevator_size() {
        return cargo_elevator_size;
    }

    public void setCargo_elevator_size(String cargo_elevator_size) {
        this.cargo_elevator_size = cargo_elevator_size;
    }

    public String getElevator_size() {
        return elevator_size;
    }

    public void setElevator_size(String elevator_size) {
        this.elevator_size = elevator_size;
    }

    public String getGate_size() {
        return gate_size;
    }

    public void setGate_size(String gate_size) {
        this.gate_size = gate_size;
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

    /**
     * Returns the stored count as given, not caves.size(); for a bean built with the no-argument
     * constructor it stays 0 even after setCaves.
     */
    public int getCave_count() {
        return cave_count;
    }

    public void setCave_count(int cave_count) {
        this.cave_count = cave_count;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
    }

    public List<CaveLocalBean> getCaves() {
        return caves;
    }

    /**
     * Replaces the list reference only; cave_count keeps its previous value.
     */
    public void setCaves(List<CaveLocalBean> caves) {
        this.caves = caves;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ProjectDesignBean> getProject_designs() {
        return project_designs;
    }

    /**
     * Stores the given list as is, without a copy, so the caller and this bean share it.
     */
    public void setProject_designs(List<ProjectDesignBean> project_designs) {
        this.project_designs = project_designs;
    }

}
