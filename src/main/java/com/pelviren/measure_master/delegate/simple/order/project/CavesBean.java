/*
 * Holds one cave record as plain properties whose snake_case names mirror the keys in the sample
 * comment. It also carries a list of NowDataBean and a selection flag, neither of which appears in
 * that key list. Getters and setters only store and return values, with no checks. Most keys that
 * were null or nested objects in the sample are typed Object, so callers must cast or inspect them
 * before use.
 */
package com.pelviren.measure_master.delegate.simple.order.project;

import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes data, cave_info and the lists, so the objects they
 * hold must be Serializable too, or writeObject throws NotSerializableException.
 */
public class CavesBean implements Serializable {

    /**
     * id : 4583b1d3-d396-4f19-bf92-35ce7adb94c8
     * cave_no : 2
     * name : 未定義
     * cover_src : null
     * order_detail : []
     * data : {"chinese_name":"1","value":"1"}
     * note : null
     * project_id : 7e379ffb-2272-4743-8bdd-249408510681
     * account_id : 3aefec42-c6c4-4563-b343-fbd15fcbe9ac
     * created_at : 2019-02-21 14:00:50
     * updated_at : 2019-03-16 10:18:05
     * deleted_at : null
     * cc_design : null
     * cc_design_url : null
     * install_info : null
     * install_note : null
     * install_media : null
     * orientation : horizontal
     * window_pattern_id : {"window_width":578,"window_height":761}
     * video_src : null
     * has_order : true
     * alert_name : null
     * cave_info : {"chinese_name":"1","col_chinese_name":"1","col_english_name":"1","value":"1"}
     */

    private String id;
    /**
     * A String, so comparing cave numbers as text orders "10" before "2"; parse them first for
     * numeric order.
     */
    private String cave_no;
    private String name;
    /**
     * Object accepts whatever value is set, whether null, text or a nested structure, so readers
     * must check the runtime type before casting.
     */
    private Object cover_src;
    /**
     * DataBean is not imported, so this names the type of that name in this same package.
     */
    private DataBean data;
    private Object note;
    private String project_id;
    private String account_id;
    private String created_at;
    private String updated_at;
    private Object deleted_at;
    private Object cc_design;
    private Object cc_design_url;
    private Object install_info;
    private Object install_note;
    private Object install_media;
    /**
     * Typed Object although the sample holds the text "horizontal", so a String comparison needs a
     * cast or toString first.
     */
    private Object orientation;
    /**
     * The sample holds a nested object with window_width 578 and window_height 761 rather than an
     * id, which is why this is typed Object.
     */
    private Object window_pattern_id;
    private Object video_src;
    /**
     * Primitive boolean, so it reads false until set; in the sample, three caves have true and one
     * has false.
     */
    private boolean has_order;
    private Object alert_name;
    /**
     * The full name is needed because this package has its own DataBeanX, which an unqualified
     * name would resolve to instead of the template one.
     */
    private com.pelviren.measure_master.delegate.simple.order.template.DataBeanX cave_info;
    /**
     * The wildcard lets any list be stored, but elements can only be read as Object.
     */
    private List<?> order_detail;

    public List<NowDataBean> getNow_data() {
        return now_data;
    }

    public void setNow_data(List<NowDataBean> now_data) {
        this.now_data = now_data;
    }

    /**
     * Stays null until setNow_data is called; callers iterating it must handle that.
     */
    private List<NowDataBean> now_data;
    /**
     * Not in the sample keys and starts false.
     */
    private boolean isSelected;

    /**
     * With the setter below, this forms a boolean bean property named "selected", not
     * "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCave_no() {
        return cave_no;
    }

    public void setCave_no(String cave_no) {
        this.cave_no = cave_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getCover_src() {
        return cover_src;
    }

    public void setCover_src(Object cover_src) {
        this.cover_src = cover_src;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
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

    public Object getCc_design() {
        return cc_design;
    }

    public void setCc_design(Object cc_design) {
        this.cc_design = cc_design;
    }

    public Object getCc_design_url() {
        return cc_design_url;
    }

    public void setCc_design_url(Object cc_design_url) {
        this.cc_design_url = cc_design_url;
    }

    public Object getInstall_info() {
        return install_info;
    }

    public void setInstall_info(Object install_info) {
        this.install_info = install_info;
    }

    public Object getInstall_note() {
        return install_note;
    }

    public void setInstall_note(Object install_note) {
        this.install_note = install_note;
    }

    public Object getInstall_media() {
        return install_media;
    }

    public void setInstall_media(Object install_media) {
        this.install_media = install_media;
    }

    public Object getOrientation() {
        return orientation;
    }

    public void setOrientation(Object orientation) {
        this.orientation = orientation;
    }

    public Object getWindow_pattern_id() {
        return window_pattern_id;
    }

    public void setWindow_pattern_id(Object window_pattern_id) {
        this.window_pattern_id = window_pattern_id;
    }

    public Object getVideo_src() {
        return video_src;
    }

    public void setVideo_src(Object video_src) {
        this.video_src = video_src;
    }

    /**
     * The "is" prefix plus the field name gives isHas_order, the boolean accessor form for a
     * property named has_order.
     */
    public boolean isHas_order() {
        return has_order;
    }

    public void setHas_order(boolean has_order) {
        this.has_order = has_order;
    }

    public Object getAlert_name() {
        return alert_name;
    }

    public void setAlert_name(Object alert_name) {
        this.alert_name = alert_name;
    }

    public com.pelviren.measure_master.delegate.simple.order.template.DataBeanX getCave_info() {
        return cave_info;
    }

    public void setCave_info(com.pelviren.measure_master.delegate.simple.order.template.DataBeanX cave_info) {
        this.cave_info = cave_info;
    }

    public List<?> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<?> order_detail) {
        this.order_detail = order_detail;
    }


}
