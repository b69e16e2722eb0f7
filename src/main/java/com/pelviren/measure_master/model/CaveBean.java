/*
 * Holds one record's data as plain fields with paired accessors: identifiers, sizes as float and
 * String, text payloads, int and boolean flags, and nested objects. No method validates, converts
 * or derives anything; each getter returns the stored value and each setter replaces it. Two
 * accessor pairs share the note_alerts field. The explicit serialVersionUID keeps serialized
 * copies readable across member changes, and every object reachable from a serialized instance
 * must itself be Serializable.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;

import java.io.Serializable;
import java.util.List;

public class CaveBean implements Serializable {

    /**
     * Fixed at 1L, so the stream version stays the same when fields change. A field missing from
     * an older stream loads as null, 0 or false, and a stream field with no matching member is
     * ignored. An incompatible change to a field's type can still make the read fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creator, CaveBeanSimple, DataBean, DataBeanX and VoiceBean values are written along with
     * this bean, so each non-null one must be Serializable or writeObject throws
     * NotSerializableException.
     */
    private Creator creator;
    /**
     * The int flags is_send, is_design, is_check_scale and do_delete default to 0, so an unset
     * flag cannot be told apart from an explicit 0.
     */
    private int is_send;
    private int is_design;
    private String check_scale_data;
    private int is_check_scale;
    private String is_cc_design_url;
    private String cc_id;
    private String cc_name;
    private String cc_url;
    /**
     * StandardSizes and Platformhit begin with a capital letter, and their setters assign without
     * "this." because the parameter names differ from them only in case.
     */
    private String StandardSizes;
    private int type;
    /**
     * totalWidth and totalHeight are Strings while cave_total_width and cave_total_height are
     * floats; the class never converts between them, so setting one pair leaves the other
     * unchanged.
     */
    private String totalWidth;
    private String totalHeight;
    private String Platformhit;
    private String definition_area;
    private String panorama_id;
    private String platform;
    private String space_type;
    private String cave_total_area;
    /**
     * As primitives these start at 0.0f, so a 0 may simply mean the value was never set.
     */
    private float cave_total_height;
    private float cave_total_width;
    /**
     * The accessors for this boolean are isSelect() and setSelect(boolean), so JavaBean-style
     * introspection sees the property as "select", not "isSelect".
     */
    private boolean isSelect;
    private String roomUrl;
    private String measure_bearing;
    private String measure_type;
    /**
     * The *_json fields are plain Strings; nothing here parses or checks their content, so
     * malformed content surfaces only where it is decoded.
     */
    private String polygon_json;
    private String irregular_json;
    private String picture_of_marking;
    private String marking_json;
    private String voice_json;
    private String measure_json;
    private String image_identification;
    private int do_delete;
    /**
     * A String, not a boolean, so its getter returns text that callers must interpret themselves.
     */
    private String isOffline;
    /**
     * Initialized to false, which is also the default. On deserialization these initializers do
     * not run, and the field takes the stream value or false instead.
     */
    private boolean isRedRoom = false;
    /**
     * cave_detail and voices stay null until set, and the getters hand back the stored list
     * itself, so edits made through it change this bean.
     */
    private List<DataBeanX> cave_detail;
    /**
     * Shared by getNote_alerts/setNote_alerts and getNotices/setNotices: setNotices("a") followed
     * by getNote_alerts() returns "a".
     */
    private String note_alerts;
    private CaveBeanSimple caveBeanSimple;
    /**
     * picWidth and picHeight are Strings, unlike cave_total_width and cave_total_height, so
     * callers parse them before any numeric use.
     */
    private String picWidth;
    private String picHeight;
    private boolean isHasCaveInfo = false;
    private String cave_info_id;

    private String id;
    private String thumbnail;
    private String project_id;
    private String cave_no;
    private String alert_name;
    private String install_media;
    private String install_info;
    private String install_note;
    private String cc_design;
    /**
     * cc_design_url and is_cc_design_url are separate fields, as are cc_design and cc_id, so
     * writing one leaves the others unchanged.
     */
    private String cc_design_url;
    private String account_id;
    private String created_at;
    private String updated_at;
    /**
     * data holds a single DataBean while cave_detail holds a list of DataBeanX; the two are
     * independent, and neither is derived from the other.
     */
    private DataBean data;
    private String note;
    private List<VoiceBean> voices;

    private ProjectBean project;
    private String name;
    /**
     * Null until set, so reading getCc_status().getStatus() needs a null check first.
     */
    private CcStatusDTO cc_status;

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    public Creator getCreator() {
        return creator;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public int getIs_design() {
        return is_design;
    }

    public void setIs_design(int is_design) {
        this.is_design = is_design;
    }

    public String getCheck_scale_data() {
        return check_scale_data;
    }

    public void setCheck_scale_data(String check_scale_data) {
        this.check_scale_data = check_scale_data;
    }

    public int getIs_check_scale() {
        return is_check_scale;
    }

    public void setIs_check_scale(int is_check_scale) {
        this.is_check_scale = is_check_scale;
    }

    public String getIs_cc_design_url() {
        return is_cc_design_url;
    }

    public void setIs_cc_design_url(String is_cc_design_url) {
        this.is_cc_design_url = is_cc_design_url;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getCc_name() {
        return cc_name;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    public String getCc_url() {
        return cc_url;
    }

    public void setCc_url(String cc_url) {
        this.cc_url = cc_url;
    }

    public String getStandardSizes() {
        return StandardSizes;
    }

    public void setStandardSizes(String standardSizes) {
        StandardSizes = standardSizes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotalWidth() {
        return totalWidth;
    }

    public void setTotalWidth(String totalWidth) {
        this.totalWidth = totalWidth;
    }

    public String getTotalHeight() {
        return totalHeight;
    }

    public void setTotalHeight(String totalHeight) {
        this.totalHeight = totalHeight;
    }

    public String getPlatformhit() {
        return Platformhit;
    }

    public void setPlatformhit(String platformhit) {
        Platformhit = platformhit;
    }

    public String getMeasure_bearing() {
        return measure_bearing;
    }

    public void setMeasure_bearing(String measure_bearing) {
        this.measure_bearing = measure_bearing;
    }

    public String getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(String measure_type) {
        this.measure_type = measure_type;
    }

    public String getPolygon_json() {
        return polygon_json;
    }

    public void setPolygon_json(String polygon_json) {
        this.polygon_json = polygon_json;
    }

    public String getIrregular_json() {
        return irregular_json;
    }

    public void setIrregular_json(String irregular_json) {
        this.irregular_json = irregular_json;
    }

    public String getPicture_of_marking() {
        return picture_of_marking;
    }

    public void setPicture_of_marking(String picture_of_marking) {
        this.picture_of_marking = picture_of_marking;
    }

    public String getMarking_json() {
        return marking_json;
    }

    public void setMarking_json(String marking_json) {
        this.marking_json = marking_json;
    }

    public String getVoice_json() {
        return voice_json;
    }

    public void setVoice_json(String voice_json) {
        this.voice_json = voice_json;
    }

    public String getMeasure_json() {
        return measure_json;
    }

    public void setMeasure_json(String measure_json) {
        this.measure_json = measure_json;
    }

    public String getImage_identification() {
        return image_identification;
    }

    public void setImage_identification(String image_identification) {
        this.image_identification = image_identification;
    }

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

    public boolean isRedRoom() {
        return isRedRoom;
    }

    public void setRedRoom(boolean redRoom) {
        isRedRoom = redRoom;
    }

    public List<DataBeanX> getCave_detail() {
        return cave_detail;
    }

    public void setCave_detail(List<DataBeanX> cave_detail) {
        this.cave_detail = cave_detail;
    }

    public String getNote_alerts() {
        return note_alerts;
    }

    public void setNote_alerts(String note_alerts) {
        this.note_alerts = note_alerts;
    }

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
     * Returns the note_alerts field itself rather than a separate value.
     */
    public String getNotices() {
        return note_alerts;
    }

    /**
     * Writes note_alerts, so it overwrites whatever setNote_alerts stored, and setNote_alerts
     * likewise overwrites this.
     */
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

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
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

    public CcStatusDTO getCc_status() {
        return cc_status;
    }

    public void setCc_status(CcStatusDTO cc_status) {
        this.cc_status = cc_status;
    }

    /**
     * Nested record with its own serialVersionUID of 1L; stage_id is a primitive int, so an absent
     * value reads as 0.
     */
    public static class ProjectBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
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
     * Declares no serialVersionUID, so the runtime computes one from its members. Changing those
     * members breaks reading older streams of any CaveBean that contains one.
     */
    public static class CcStatusDTO implements Serializable {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
