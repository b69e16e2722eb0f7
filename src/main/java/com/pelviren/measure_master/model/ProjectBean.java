/*
 * Holds one project record as a mutable object: contact and location details, building and
 * elevator measurements, customer-source data, staff references, image references and nested lists
 * such as caves, designs, stage histories, after-sales statuses and purchase orders. An instance
 * is filled either all at once through the long positional constructor, or field by field through
 * setters after the no-argument constructor, and is read back through plain getters. No method
 * derives, validates or synchronises one field from another, so related fields stay consistent
 * only if callers keep them so. Several fields can be reached through two accessor pairs or
 * directly as public fields, so the same state can change along more than one path. The class
 * implements Serializable, so Java serialization of an instance also writes every non-null object
 * it references, and each of those must itself be serializable for the write to succeed.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;

import java.io.Serializable;
import java.util.List;

/**
 * Types such as CaveBean, ProposalBean and StageHistoryBean are used without imports, so they
 * resolve from this same package; apart from the java.io and java.util imports, only TaskToBean
 * and ChannelCompanyBean come from other packages.
 */
public class ProjectBean implements Serializable {
    /**
     * Java serialization checks this value when reading a stream; keeping it at 1L while adding
     * fields lets previously written streams still load, with the added fields left at their
     * default values, whereas changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Independent of link_man further down: each has its own accessors and its own constructor
     * parameter, and setting one leaves the other unchanged.
     */
    private String linkman;
    private String introducer;
    private String introducer_phone;
    private String district;
    /**
     * The size fields here are free text; nothing in this class parses them or checks their units,
     * so any numeric use needs parsing by the caller.
     */
    private String cargo_elevator_size;
    private String elevator_size;
    private String gate_size;
    private String follow_type;
    private String follow_type_id;
    private String implement_manage;
    private String implement_manage_phone;
    private String store_name;
    private String store_phone;
    private String note;
    private String floor_plan;
    /**
     * As an int, this is 0 when never set, so an unset value cannot be told apart from an explicit
     * 0; the same holds for every int field in this class.
     */
    private int residence_type;
    private String estate_info_img;
    private String come_upstairs_note;
    private String temp_come_upstairs;
    private String work_at;
    private String work_end_at;
    private String estate_window_color;
    private String estate_window_imgs;
    private String come_from;
    private String intention_product;
    private String other_url;
    /**
     * Not computed from the caves list; it changes only through its setter or the constructor, so
     * it can differ from caves.size() and from cave_count.
     */
    private int all_cave_count;
    private int customer_source_category;
    /**
     * Stored as text rather than a number, so arithmetic needs parsing by the caller, and
     * Integer.parseInt or Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    private String total_area;
    /**
     * The numeric id here and the customer_source_company_obj object below are set independently;
     * nothing in this class checks that they describe the same company.
     */
    private int customer_source_company;
    private int customer_source_id;
    private ChannelCompanyBean customer_source_company_obj;
    private SelectBean customer_source_category_obj;
    private String opposite_person;
    private String opposite_person_phone;
    private String total_floor_info;
    private String mccc_order_id;
    private String compound_ruler_date;
    private String project_num;
    /**
     * Lists in this class are stored and returned as the same reference, so a caller that edits a
     * returned list changes this bean's contents too.
     */
    private List<TaskToBean> project_dispatch_status;
    private ProjectFollowType project_follow_type;
    private String project_no;
    private String cl_assign_note;
    private String remarks;
    private String estate_voice;
    private ProposalBean proposals;
    /**
     * From here the fields are public: code can read and write them directly without going through
     * the setters, so a check placed in a setter would not cover those writes.
     */
    public String district_id;
    public String id;
    public String name;
    public String phone;
    public String province_id;
    public String city_id;
    public String address;
    public String account_id;
    /**
     * Timestamps are kept as plain strings, so comparing or ordering them as dates needs parsing
     * elsewhere; a null here just means the value was never set.
     */
    public String deleted_at;
    public String created_at;
    public String updated_at;
    public String city;
    public CoordinateBean coordinate;
    public ProvinceBean province;
    public List<ProjectOperatorBean> project_operations;
    /**
     * A single cave reference, separate from the caves list below; setting one does not add to or
     * replace anything in the other.
     */
    public CaveBean caveBean;
    public ProjectExtra project_extra;
    private String area_id;
    private String area;
    /**
     * Both gg fields are public and also have accessors, so a direct write and a setter call
     * overwrite each other.
     */
    public GgProjectRelation gg_project_relation;
    public int gg_status;
    /**
     * A String rather than a boolean, so callers have to compare its text; getIsOffline returns it
     * as it was stored, including null.
     */
    private String isOffline;
    private String alert_name;
    private List<StageHistoryBean> stage_histories;
    private String project_count;
    private String link_man;
    private String link_man_phone;
    private String try_expire_at;
    private int cave_count;
    private String estate_info;
    private String cargo_elevator_info;
    private String worker_id;
    private String manager_id;
    private String floor_info;
    private String floor_plan_src;
    private ProjectConTactBean project_contact;
    /**
     * Held separately from the manager object and manager_id; nothing here keeps these three in
     * step.
     */
    private List<String> manager_persons;
    private int come_upstairs;
    private List<CaveBean> caves;
    private List<ProjectDesignBean> project_designs;
    /**
     * Shared by two accessor pairs, getSituation/setSituation and getSituAction/setSituAction;
     * whichever setter runs last decides the value.
     */
    private int situation;
    private String cover_src;
    /**
     * Read by both isCare and getIs_care and written by both setCare and setIs_care; all four act
     * on this one field.
     */
    private boolean is_care;
    private String userId;
    /**
     * Read by isSelect and getIsSelect and written by setSelect and setIsSelect, so the two pairs
     * are interchangeable.
     */
    private boolean isSelect;
    /**
     * The image lists below and the cargo_lift_imgs and cargo_house_imgs strings are independent
     * fields; updating a list does not rebuild the matching string, and updating the string does
     * not rebuild the list.
     */
    private List<HomeLeftBean> cargo_lift_images;
    private List<HomeLeftBean> cargo_house_images;
    private String cargo_lift_imgs;
    private String cargo_house_imgs;
    private ManagerBean manager;
    private WorkerBean worker;
    private CreatorBean creator;
    private int stage_id;
    private List<AfterSalesStatusBean> after_sales_status;
    private String store_share_msg;
    private List<PurchaseOrderBean> purchase_order;
    /**
     * Declared as Integer, unlike the int fields, so it stays null until set; unboxing a null
     * getTop() into an int throws NullPointerException.
     */
    private Integer top;

    /**
     * district_id is public, so this returns whatever a direct field write or the setter stored
     * last.
     */
    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public ProjectFollowType getProject_follow_type() {
        return project_follow_type;
    }

    public void setProject_follow_type(ProjectFollowType project_follow_type) {
        this.project_follow_type = project_follow_type;
    }

    public ProjectExtra getProject_extra() {
        return project_extra;
    }

    public void setProject_extra(ProjectExtra project_extra) {
        this.project_extra = project_extra;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public GgProjectRelation getGg_project_relation() {
        return gg_project_relation;
    }

    public void setGg_project_relation(GgProjectRelation gg_project_relation) {
        this.gg_project_relation = gg_project_relation;
    }

    public String getCompound_ruler_date() {
        return compound_ruler_date;
    }

    public void setCompound_ruler_date(String compound_ruler_date) {
        this.compound_ruler_date = compound_ruler_date;
    }

    public String getCl_assign_note() {
        return cl_assign_note;
    }

    public void setCl_assign_note(String cl_assign_note) {
        this.cl_assign_note = cl_assign_note;
    }

    public String getEstate_voice() {
        return estate_voice;
    }

    public void setEstate_voice(String estate_voice) {
        this.estate_voice = estate_voice;
    }

    public String getProject_num() {
        return project_num;
    }

    public void setProject_num(String project_num) {
        this.project_num = project_num;
    }

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * Returns 0 when the status was never set, because gg_status is a primitive int.
     */
    public int getGg_status() {
        return gg_status;
    }

    public void setGg_status(int gg_status) {
        this.gg_status = gg_status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, or null when none was set; callers should check for null
     * before iterating.
     */
    public List<TaskToBean> getProject_dispatch_status() {
        return project_dispatch_status;
    }

    public void setProject_dispatch_status(List<TaskToBean> project_dispatch_status) {
        this.project_dispatch_status = project_dispatch_status;
    }

    public String getMccc_order_id() {
        return mccc_order_id;
    }

    public void setMccc_order_id(String mccc_order_id) {
        this.mccc_order_id = mccc_order_id;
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
     * Reads the same field as getIsSelect, so both return the same value at any moment.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The assignment needs no this prefix because the parameter is named select, not isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * May return null, since top defaults to null and the setter accepts null.
     */
    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public List<PurchaseOrderBean> getPurchase_order() {
        return purchase_order;
    }

    public void setPurchase_order(List<PurchaseOrderBean> purchase_order) {
        this.purchase_order = purchase_order;
    }

    public List<AfterSalesStatusBean> getAfter_sales_status() {
        return after_sales_status;
    }

    public void setAfter_sales_status(List<AfterSalesStatusBean> after_sales_status) {
        this.after_sales_status = after_sales_status;
    }

    public String getStore_share_msg() {
        return store_share_msg;
    }

    public void setStore_share_msg(String store_share_msg) {
        this.store_share_msg = store_share_msg;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    /**
     * Returns the stored count as is; no list is counted here.
     */
    public int getAll_cave_count() {
        return all_cave_count;
    }

    public void setAll_cave_count(int all_cave_count) {
        this.all_cave_count = all_cave_count;
    }

    public String getFollow_type_id() {
        return follow_type_id;
    }

    public void setFollow_type_id(String follow_type_id) {
        this.follow_type_id = follow_type_id;
    }

    public int getCustomer_source_category() {
        return customer_source_category;
    }

    public void setCustomer_source_category(int customer_source_category) {
        this.customer_source_category = customer_source_category;
    }

    /**
     * Reads the same project_contact field as getProject_contact, and setPeoject_contact and
     * setProject_contact overwrite each other.
     */
    public ProjectConTactBean getPeoject_contact() {
        return project_contact;
    }

    public void setPeoject_contact(ProjectConTactBean project_contact) {
        this.project_contact = project_contact;
    }

    /**
     * Returns the stored list reference, or null when never set.
     */
    public List<String> getManager_persons() {
        return manager_persons;
    }

    public void setManager_persons(List<String> manager_persons) {
        this.manager_persons = manager_persons;
    }

    public ProposalBean getProposals() {
        return proposals;
    }

    public void setProposals(ProposalBean proposals) {
        this.proposals = proposals;
    }

    /**
     * Returns the string form only; the cargo_lift_images list is a separate field and can hold
     * different data.
     */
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

    /**
     * Returns the list field only; it is not built from cargo_lift_imgs.
     */
    public List<HomeLeftBean> getCargo_lift_images() {
        return cargo_lift_images;
    }

    public void setCargo_lift_images(List<HomeLeftBean> cargo_lift_images) {
        this.cargo_lift_images = cargo_lift_images;
    }

    public List<HomeLeftBean> getCargo_house_images() {
        return cargo_house_images;
    }

    public void setCargo_house_images(List<HomeLeftBean> cargo_house_images) {
        this.cargo_house_images = cargo_house_images;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the list reference; adding or removing caves through it does not update cave_count
     * or all_cave_count.
     */
    public List<CaveBean> getCaves() {
        return caves;
    }

    public void setCaves(List<CaveBean> caves) {
        this.caves = caves;
    }

    public List<ProjectDesignBean> getProject_designs() {
        return project_designs;
    }

    public void setProject_designs(List<ProjectDesignBean> project_designs) {
        this.project_designs = project_designs;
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
     * Reads situation, the same field getSituation returns.
     */
    public int getSituAction() {
        return situation;
    }

    /**
     * Writes situation, so a later setSituation call replaces this value and the reverse also
     * holds.
     */
    public void setSituAction(int situAction) {
        this.situation = situAction;
    }

    /**
     * Reads project_operations, which is also public and also returned by getProject_operations.
     */
    public List<ProjectOperatorBean> getProjectOperatorBean() {
        return project_operations;
    }

    /**
     * Writes project_operations, replacing whatever setProject_operations or a direct field write
     * stored.
     */
    public void setProjectOperatorBean(List<ProjectOperatorBean> projectOperatorBean) {
        this.project_operations = projectOperatorBean;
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

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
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

    public String getOther_url() {
        return other_url;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    /**
     * Reads is_care, the same field that getIs_care returns.
     */
    public boolean isCare() {
        return is_care;
    }

    /**
     * Writes is_care directly; the parameter name care differs from the field name, so no this
     * prefix is needed.
     */
    public void setCare(boolean care) {
        is_care = care;
    }

    /**
     * Assigns each field from the parameter with the same name and does nothing else: no checks,
     * no copies of lists or nested objects, and no derived values. The parameter order differs
     * from the field order, and many neighbouring parameters are Strings, so passing two of them
     * in swapped order still compiles; for example, swapping name and linkman in a call stores the
     * contact person as the project name without any error.
     */
    public ProjectBean(String id, String name, String linkman, String phone, String province_id, String city_id, String district_id, String address, String introducer, String introducer_phone, String cargo_elevator_size, String elevator_size, String gate_size, String follow_type, String follow_type_id, String implement_manage, String implement_manage_phone, String cover_src, String account_id, int gg_status, String deleted_at, String created_at, String updated_at, String city, String district, int cave_count, int all_cave_count, String floor_info, String estate_info, String estate_info_img, String estate_window_color, String estate_window_imgs, int stage_id, String worker_id, String manager_id, String floor_plan, int residence_type, int come_upstairs, String temp_come_upstairs, int situation, String link_man, String link_man_phone, String try_expire_at, String project_count, String other_url, String come_from, String intention_product, String floor_plan_src, String userId, String cargo_lift_imgs, String cargo_house_imgs, int customer_source_category, String total_area, boolean isSelect, int customer_source_company, int customer_source_id, ChannelCompanyBean customer_source_company_obj, SelectBean customer_source_category_obj, String opposite_person, String opposite_person_phone, String total_floor_info, String mccc_order_id, String compound_ruler_date, String project_num, List<TaskToBean> project_dispatch_status, GgProjectRelation gg_project_relation, ProjectExtra project_extra, ProjectFollowType project_follow_type, String project_no, String area, String area_id, String remarks, String isOffline, String estate_voice, String cl_assign_note, ProposalBean proposals, List<String> manager_persons, ProjectConTactBean project_contact, List<HomeLeftBean> cargo_lift_images, List<HomeLeftBean> cargo_house_images, CoordinateBean coordinate, ManagerBean manager, WorkerBean worker, CreatorBean creator, ProvinceBean province, List<ProjectOperatorBean> project_operations, List<CaveBean> caves, List<ProjectDesignBean> project_designs, CaveBean caveBean, String store_name, String store_phone, String work_at, String work_end_at, String come_upstairs_note, String cargo_elevator_info, List<StageHistoryBean> stage_histories, List<AfterSalesStatusBean> after_sales_status, String alert_name, String note, String store_share_msg,Integer top,List<PurchaseOrderBean> purchase_order, boolean is_care) {
        this.id = id;
        this.name = name;
        this.linkman = linkman;
        this.phone = phone;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;
        this.address = address;
        this.introducer = introducer;
        this.introducer_phone = introducer_phone;
        this.cargo_elevator_size = cargo_elevator_size;
        this.elevator_size = elevator_size;
        this.gate_size = gate_size;
        this.follow_type = follow_type;
        this.follow_type_id = follow_type_id;
        this.implement_manage = implement_manage;
        this.implement_manage_phone = implement_manage_phone;
        this.cover_src = cover_src;
        this.account_id = account_id;
        this.gg_status = gg_status;
        this.deleted_at = deleted_at;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.city = city;
        this.district = district;
        this.cave_count = cave_count;
        this.all_cave_count = all_cave_count;
        this.floor_info = floor_info;
        this.estate_info = estate_info;
        this.estate_info_img = estate_info_img;
        this.estate_window_color = estate_window_color;
        this.estate_window_imgs = estate_window_imgs;
        this.stage_id = stage_id;
        this.worker_id = worker_id;
        this.manager_id = manager_id;
        this.floor_plan = floor_plan;
        this.residence_type = residence_type;
        this.come_upstairs = come_upstairs;
        this.temp_come_upstairs = temp_come_upstairs;
        this.situation = situation;
        this.link_man = link_man;
        this.link_man_phone = link_man_phone;
        this.try_expire_at = try_expire_at;
        this.project_count = project_count;
        this.other_url = other_url;
        this.come_from = come_from;
        this.intention_product = intention_product;
        this.floor_plan_src = floor_plan_src;
        this.userId = userId;
        this.cargo_lift_imgs = cargo_lift_imgs;
        this.cargo_house_imgs = cargo_house_imgs;
        this.customer_source_category = customer_source_category;
        this.total_area = total_area;
        this.isSelect = isSelect;
        this.customer_source_company = customer_source_company;
        this.customer_source_id = customer_source_id;
        this.customer_source_company_obj = customer_source_company_obj;
        this.customer_source_category_obj = customer_source_category_obj;
        this.opposite_person = opposite_person;
        this.opposite_person_phone = opposite_person_phone;
        this.total_floor_info = total_floor_info;
        this.mccc_order_id = mccc_order_id;
        this.compound_ruler_date = compound_ruler_date;
        this.project_num = project_num;
        this.project_dispatch_status = project_dispatch_status;
        this.gg_project_relation = gg_project_relation;
        this.project_extra = project_extra;
        this.project_follow_type = project_follow_type;
        this.project_no = project_no;
        this.area = area;
        this.area_id = area_id;
        this.remarks = remarks;
        this.isOffline = isOffline;
        this.estate_voice = estate_voice;
        this.cl_assign_note = cl_assign_note;
        this.proposals = proposals;
        this.manager_persons = manager_persons;
        this.project_contact = project_contact;
        this.cargo_lift_images = cargo_lift_images;
        this.cargo_house_images = cargo_house_images;
        this.coordinate = coordinate;
        this.manager = manager;
        this.worker = worker;
        this.creator = creator;
        this.province = province;
        this.project_operations = project_operations;
        this.caves = caves;
        this.project_designs = project_designs;
        this.caveBean = caveBean;
        this.store_name = store_name;
        this.store_phone = store_phone;
        this.work_at = work_at;
        this.work_end_at = work_end_at;
        this.come_upstairs_note = come_upstairs_note;
        this.cargo_elevator_info = cargo_elevator_info;
        this.stage_histories = stage_histories;
        this.after_sales_status = after_sales_status;
        this.alert_name = alert_name;
        this.note = note;
        this.store_share_msg = store_share_msg;
        this.top = top;
        this.purchase_order = purchase_order;
        this.is_care = is_care;
    }

    /**
     * Leaves every field at its Java default: object and list references null, ints 0, booleans
     * false and top null, so a bean filled only partly reports 0 or false for unset primitives.
     */
    public ProjectBean() {
    }

    /**
     * Returns the single cave reference, which is separate from getCaves and can be null even when
     * caves is not.
     */
    public CaveBean getCaveBean() {
        return caveBean;
    }

    public void setCaveBean(CaveBean caveBean) {
        this.caveBean = caveBean;
    }

    public String getAlert_name() {
        return alert_name;
    }

    public void setAlert_name(String alert_name) {
        this.alert_name = alert_name;
    }

    public String getProject_count() {
        return project_count;
    }

    public void setProject_count(String project_count) {
        this.project_count = project_count;
    }

    /**
     * Reads link_man, which is a different field from the linkman returned by getLinkman.
     */
    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }
    /**
     * Reads linkman, which is set by setLinkman or the constructor's linkman parameter and by
     * neither of the link_man paths.
     */
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
    public String getLink_man_phone() {
        return link_man_phone;
    }

    public void setLink_man_phone(String link_man_phone) {
        this.link_man_phone = link_man_phone;
    }

    /**
     * Returned as stored text; nothing here parses it or compares it with the current time.
     */
    public String getTry_expire_at() {
        return try_expire_at;
    }

    public void setTry_expire_at(String try_expire_at) {
        this.try_expire_at = try_expire_at;
    }

    /**
     * Returns the stored list reference, or null when never set.
     */
    public List<StageHistoryBean> getStage_histories() {
        return stage_histories;
    }

    public void setStage_histories(List<StageHistoryBean> stage_histories) {
        this.stage_histories = stage_histories;
    }

    public String getCome_upstairs_note() {
        return come_upstairs_note;
    }

    public void setCome_upstairs_note(String come_upstairs_note) {
        this.come_upstairs_note = come_upstairs_note;
    }

    public int getResidence_type() {
        return residence_type;
    }

    public void setResidence_type(int residence_type) {
        this.residence_type = residence_type;
    }

    public String getTemp_come_upstairs() {
        return temp_come_upstairs;
    }

    public void setTemp_come_upstairs(String temp_come_upstairs) {
        this.temp_come_upstairs = temp_come_upstairs;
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

    public String getEstate_info_img() {
        return estate_info_img;
    }

    public void setEstate_info_img(String estate_info_img) {
        this.estate_info_img = estate_info_img;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public WorkerBean getWorker() {
        return worker;
    }

    public void setWorker(WorkerBean worker) {
        this.worker = worker;
    }

    /**
     * Returns 0 when no stage was set, because stage_id is a primitive int.
     */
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

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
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

    public String getCargo_elevator_info() {
        return cargo_elevator_info;
    }

    public void setCargo_elevator_info(String cargo_elevator_info) {
        this.cargo_elevator_info = cargo_elevator_info;
    }

    public int getCome_upstairs() {
        return come_upstairs;
    }

    public void setCome_upstairs(int come_upstairs) {
        this.come_upstairs = come_upstairs;
    }

    /**
     * Returns the stored count, which setCaves does not update.
     */
    public int getCave_count() {
        return cave_count;
    }

    public void setCave_count(int cave_count) {
        this.cave_count = cave_count;
    }

    /**
     * id is public, so this reflects the latest direct write as well as any setId call.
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

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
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

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    /**
     * Returns the stored string unchanged, or null when never set.
     */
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

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Reads the same field as getSituAction.
     */
    public int getSituation() {
        return situation;
    }

    public void setSituation(int situation) {
        this.situation = situation;
    }

    /**
     * Returns the same list as getProjectOperatorBean and the public project_operations field.
     */
    public List<ProjectOperatorBean> getProject_operations() {
        return project_operations;
    }

    public void setProject_operations(List<ProjectOperatorBean> project_operations) {
        this.project_operations = project_operations;
    }

    /**
     * Same field as isCare; this getter uses the get prefix even though it returns a boolean.
     */
    public boolean getIs_care() {
        return is_care;
    }

    public void setIs_care(boolean is_care) {
        this.is_care = is_care;
    }

    /**
     * Same field as getPeoject_contact, so both getters always return the same reference.
     */
    public ProjectConTactBean getProject_contact() {
        return project_contact;
    }

    public void setProject_contact(ProjectConTactBean project_contact) {
        this.project_contact = project_contact;
    }

    /**
     * Same field as isSelect; both getters return the same value.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    /**
     * The this prefix is needed here because the parameter has the same name as the field.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
