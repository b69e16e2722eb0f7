/*
 * Holds one record and its related data as a plain serializable object. Each field is set through
 * the all-arguments constructor or its own setter, and read back through its getter, with no
 * validation or conversion. A nested type carries a project's id and numeric stage. Several
 * boolean fields have two accessor pairs, and the notice text can be reached under two names.
 * Because of that, a write through one accessor is seen through the other, and lists and nested
 * objects are stored and returned by reference.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null referenced object is itself
 * serializable. That covers data, the elements of both lists, caveBeanSimple and project.
 */
public class CaveBean2 implements Serializable {
    /**
     * Fixed stream version. Changing it makes bytes written under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every reference field null, the float and int fields zero and the boolean flags
     * false. Callers fill in the rest through setters.
     */
    public CaveBean2() {
    }

    /**
     * Copies each argument into the field of the same name without checks. The arguments are
     * positional and many share a type, so swapping two Strings or two booleans still compiles and
     * silently stores data in the wrong field. The parameter order also differs from the field
     * order: isHasCaveInfo comes before picWidth and picHeight here.
     */
    public CaveBean2(String id, String account_id, String created_at, DataBean data, String name, String alert_name, String project_id,
                     String updated_at, String note, String cc_design, String install_note, String install_info, String install_media,
                     String cc_design_url, String cave_no, String note_alerts, String thumbnail, String cave_info_id, boolean isHasCaveInfo,
                     String picWidth, String picHeight, boolean isRedRoom, String roomUrl, boolean isSelect, String cave_total_area,
                     float cave_total_height, float cave_total_width, String definition_area, String panorama_id, String platform,
                     int do_delete, String isOffline, List<CaveLocalBean.CaveDetailBean> cave_detail, List<VoiceBean> voices,
                     CaveBeanSimple caveBeanSimple, ProjectBeanCave project) {
        this.id = id;
        this.account_id = account_id;
        this.created_at = created_at;
        this.data = data;
        this.name = name;
        this.alert_name = alert_name;
        this.project_id = project_id;
        this.updated_at = updated_at;
        this.note = note;
        this.cc_design = cc_design;
        this.install_note = install_note;
        this.install_info = install_info;
        this.install_media = install_media;
        this.cc_design_url = cc_design_url;
        this.cave_no = cave_no;
        this.note_alerts = note_alerts;
        this.thumbnail = thumbnail;
        this.cave_info_id = cave_info_id;
        this.isHasCaveInfo = isHasCaveInfo;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.isRedRoom = isRedRoom;
        this.roomUrl = roomUrl;
        this.isSelect = isSelect;
        this.cave_total_area = cave_total_area;
        this.cave_total_height = cave_total_height;
        this.cave_total_width = cave_total_width;
        this.definition_area = definition_area;
        this.panorama_id = panorama_id;
        this.platform = platform;
        this.do_delete = do_delete;
        this.isOffline = isOffline;
        // Both lists are kept as the caller's own instances rather than copies. Adding to or
        // clearing them elsewhere therefore changes this object too.
        this.cave_detail = cave_detail;
        this.voices = voices;
        this.caveBeanSimple = caveBeanSimple;
        this.project = project;
    }

    /**
     * Holds only a project id and its stage number. It is serialized together with the outer
     * object through the project field.
     */
    public static class ProjectBeanCave implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        /**
         * Primitive int, so a stage that was never set reads as 0 rather than null.
         */
        private int stage_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }
    }

    /**
     * Identifiers and timestamps are kept as raw strings. Nothing in this class parses or checks
     * their format.
     */
    private String id;
    private String account_id;
    private String created_at;
    private DataBean data;
    private String name; // 测量表的名字
    private String alert_name; // 注意事项的名称
    private String project_id;
    private String updated_at;
    private String note;
    private String cc_design;
    private String install_note;
    private String install_info;
    private String install_media;
    private String cc_design_url;
    private String cave_no;
    private String note_alerts;
    private String thumbnail;
    private String cave_info_id;
    /**
     * Picture dimensions are strings, unlike the float total height and width below. Any
     * arithmetic on them needs parsing by the caller.
     */
    private String picWidth;
    private String picHeight;
    /**
     * Explicitly false, which matches the Java default. The no-arg constructor leaves these false
     * and the full constructor overwrites them.
     */
    private boolean isHasCaveInfo = false;
    private boolean isRedRoom = false;
    private String roomUrl;
    private boolean isSelect;
    /**
     * Total area is a string while total height and width are floats. Area is not computed from
     * them here; each is set on its own.
     */
    private String cave_total_area;
    private float cave_total_height;
    private float cave_total_width;
    private String definition_area;
    private String panorama_id;
    private String platform;
    /**
     * Primitive int with default 0. Any value is accepted unchanged, and no other value is given a
     * meaning in this class.
     */
    private int do_delete;
    /**
     * Held as a string rather than a boolean, so callers must compare its text instead of testing
     * it directly.
     */
    private String isOffline;

    /**
     * Element type comes from the local-storage bean's nested detail class, so both beans share
     * one detail representation.
     */
    private List<CaveLocalBean.CaveDetailBean> cave_detail;

    public int getDo_delete() {
        return do_delete;
    }

    public void setDo_delete(int do_delete) {
        this.do_delete = do_delete;
    }

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    public String getDefinition_area() {
        return definition_area;
    }

    public void setDefinition_area(String definition_area) {
        this.definition_area = definition_area;
    }

    public String getPanorama_id() {
        return panorama_id;
    }

    public void setPanorama_id(String panorama_id) {
        this.panorama_id = panorama_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCave_total_area() {
        return cave_total_area;
    }

    public void setCave_total_area(String cave_total_area) {
        this.cave_total_area = cave_total_area;
    }

    public float getCave_total_height() {
        return cave_total_height;
    }

    public void setCave_total_height(float cave_total_height) {
        this.cave_total_height = cave_total_height;
    }

    public float getCave_total_width() {
        return cave_total_width;
    }

    public void setCave_total_width(float cave_total_width) {
        this.cave_total_width = cave_total_width;
    }

    /**
     * Uses the JavaBeans boolean form. getIsSelect and setIsSelect further down touch the same
     * field, so a change through either pair is seen by the other.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    /**
     * Same field as getIsRedRoom and setIsRedRoom below; the two pairs are interchangeable.
     */
    public boolean isRedRoom() {

        return isRedRoom;
    }

    public void setRedRoom(boolean redRoom) {
        isRedRoom = redRoom;
    }

    /**
     * Returns the stored list itself, which may be null if never set. Callers should null-check
     * before iterating.
     */
    public List<CaveLocalBean.CaveDetailBean> getCave_detail() {
        return cave_detail;
    }

    public void setCave_detail(List<CaveLocalBean.CaveDetailBean> cave_detail) {
        this.cave_detail = cave_detail;
    }

    /**
     * Same field that getNotices and setNotices expose. Writing through either name replaces the
     * value for both.
     */
    public String getNote_alerts() {
        return note_alerts;
    }

    public void setNote_alerts(String note_alerts) {
        this.note_alerts = note_alerts;
    }

    /**
     * Declared here rather than with the other fields, but still part of the serialized state.
     * voices is shared by reference in the same way as cave_detail.
     */
    private List<VoiceBean> voices;
    private CaveBeanSimple caveBeanSimple;
    private ProjectBeanCave project;

    public CaveBeanSimple getCaveBeanSimple() {
        return caveBeanSimple;
    }

    public void setCaveBeanSimple(CaveBeanSimple caveBeanSimple) {
        this.caveBeanSimple = caveBeanSimple;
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

    /**
     * Reads the same flag as getIsHasCaveInfo; setHasCaveInfo and setIsHasCaveInfo both write it.
     */
    public boolean isHasCaveInfo() {

        return isHasCaveInfo;
    }

    public void setHasCaveInfo(boolean hasCaveInfo) {
        isHasCaveInfo = hasCaveInfo;
    }

    public String getCave_info_id() {
        return cave_info_id;
    }

    public void setCave_info_id(String cave_info_id) {
        this.cave_info_id = cave_info_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAlert_name() {
        return alert_name;
    }

    public void setAlert_name(String alert_name) {
        this.alert_name = alert_name;
    }

    /**
     * Second name for note_alerts; there is no separate notices field. Renaming or removing either
     * pair leaves the other still working on the same value.
     */
    public String getNotices() {
        return note_alerts;
    }

    public void setNotices(String notices) {
        this.note_alerts = notices;
    }

    public String getCave_no() {
        return cave_no;
    }

    public void setCave_no(String cave_no) {
        this.cave_no = cave_no;
    }

    public String getCc_design_url() {
        return cc_design_url;
    }

    public void setCc_design_url(String cc_design_url) {
        this.cc_design_url = cc_design_url;
    }

    public String getInstall_media() {
        return install_media;
    }

    public void setInstall_media(String install_media) {
        this.install_media = install_media;
    }

    /**
     * Returns the nested project object. Its id is independent of project_id, and nothing here
     * keeps the two consistent.
     */
    public ProjectBeanCave getProject() {
        return project;
    }

    public void setProject(ProjectBeanCave project) {
        this.project = project;
    }

    public String getInstall_info() {
        return install_info;
    }

    public void setInstall_info(String install_info) {
        this.install_info = install_info;
    }

    public String getInstall_note() {
        return install_note;
    }

    public void setInstall_note(String install_note) {
        this.install_note = install_note;
    }

    public String getCc_design() {
        return cc_design;
    }

    public void setCc_design(String cc_design) {
        this.cc_design = cc_design;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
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

    /**
     * Returns the stored DataBean reference itself, so changes the caller makes to it alter this
     * object's state.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Duplicate of isHasCaveInfo(), reading the same field.
     */
    public boolean getIsHasCaveInfo() {
        return this.isHasCaveInfo;
    }

    public void setIsHasCaveInfo(boolean isHasCaveInfo) {
        this.isHasCaveInfo = isHasCaveInfo;
    }

    public boolean getIsRedRoom() {
        return this.isRedRoom;
    }

    public void setIsRedRoom(boolean isRedRoom) {
        this.isRedRoom = isRedRoom;
    }

    /**
     * Duplicate of isSelect(); setIsSelect likewise writes the field that setSelect writes.
     */
    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
