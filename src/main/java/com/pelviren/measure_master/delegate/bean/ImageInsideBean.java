/*
 * Carries one image record as a mutable Java bean: plain private fields, one getter and setter
 * pair per field, and a nested DataDTO that holds only a url string. No method reads or changes
 * any other field, and nothing is checked or converted, so callers get back exactly what was set.
 * The accessor names keep the underscores of the field names, so JavaBeans-based tools see
 * properties such as cave_id and total_width rather than camel-case forms. Because the class
 * implements Serializable, a whole instance, nested DataDTO included, can go through Java object
 * serialization.
 */
package com.pelviren.measure_master.delegate.bean;

import java.io.Serializable;

public class ImageInsideBean implements Serializable {

    private String id;
    private String cave_id;
    /**
     * Points to the nested DataDTO and stays null until setData is called, so callers must
     * null-check before calling getUrl on it.
     */
    private DataDTO data;
    /**
     * A plain int, not a boolean, so any value can be stored; on a new instance it reads 0 until
     * set.
     */
    private int is_shortcut;
    /**
     * Width and height default to 0 on a new instance, which cannot be told apart from a value of
     * 0 that was set on purpose.
     */
    private int total_width;
    private int total_height;
    private String note;
    /**
     * Both area values are kept as strings, so no arithmetic or unit handling happens here;
     * callers must parse them themselves.
     */
    private String total_area;
    private String definition_area;
    private String account_id;
    /**
     * Typed as Object, so any value fits; for Java serialization to succeed, whatever is stored
     * here must itself be serializable, or writeObject throws NotSerializableException.
     */
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    /**
     * The six Object fields from here down follow the same serialization rule as deleted_at: each
     * stored value must be serializable or null.
     */
    private Object picture_of_marking;
    private Object marking_json;
    private Object voice_json;
    private Object measure_json;
    private Object image_identification;
    private Object irregular_json;
    private Object polygon_json;
    private String pid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCave_id() {
        return cave_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getIs_shortcut() {
        return is_shortcut;
    }

    public void setIs_shortcut(int is_shortcut) {
        this.is_shortcut = is_shortcut;
    }

    public int getTotal_width() {
        return total_width;
    }

    public void setTotal_width(int total_width) {
        this.total_width = total_width;
    }

    public int getTotal_height() {
        return total_height;
    }

    public void setTotal_height(int total_height) {
        this.total_height = total_height;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public String getDefinition_area() {
        return definition_area;
    }

    public void setDefinition_area(String definition_area) {
        this.definition_area = definition_area;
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

    public Object getPicture_of_marking() {
        return picture_of_marking;
    }

    public void setPicture_of_marking(Object picture_of_marking) {
        this.picture_of_marking = picture_of_marking;
    }

    public Object getMarking_json() {
        return marking_json;
    }

    public void setMarking_json(Object marking_json) {
        this.marking_json = marking_json;
    }

    public Object getVoice_json() {
        return voice_json;
    }

    public void setVoice_json(Object voice_json) {
        this.voice_json = voice_json;
    }

    public Object getMeasure_json() {
        return measure_json;
    }

    public void setMeasure_json(Object measure_json) {
        this.measure_json = measure_json;
    }

    public Object getImage_identification() {
        return image_identification;
    }

    public void setImage_identification(Object image_identification) {
        this.image_identification = image_identification;
    }

    public Object getIrregular_json() {
        return irregular_json;
    }

    public void setIrregular_json(Object irregular_json) {
        this.irregular_json = irregular_json;
    }

    public Object getPolygon_json() {
        return polygon_json;
    }

    public void setPolygon_json(Object polygon_json) {
        this.polygon_json = polygon_json;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Being static, DataDTO keeps no link to an outer instance and can be built on its own; it
     * must be Serializable because the outer bean serializes its data field.
     */
    public static class DataDTO implements Serializable{

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
