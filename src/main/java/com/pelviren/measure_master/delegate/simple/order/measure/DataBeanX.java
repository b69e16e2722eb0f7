/*
 * Serializable record for one measurement. It holds total and definition areas, links to a cave
 * and an account by id, a nested DataBean, a shortcut flag and timestamps as strings. Each field
 * has a plain getter and setter with no checks or logic. Being Serializable, instances can be put
 * into an Android Bundle or other Java serialization.
 */
package com.pelviren.measure_master.delegate.simple.order.measure;

import java.io.Serializable;

public class DataBeanX implements Serializable {

    private String ccDesign_id;
    /**
     * Float fields default to 0 when no value is set.
     */
    private float total_area;
    private float definition_area;
    private String id;
    private String cave_id;
    private DataBean data;
    /**
     * Kept as an int, not a boolean, so the caller decides what each number means.
     */
    private int is_shortcut;
    private String account_id;
    /**
     * Typed as Object so whatever value is stored, including null, is kept as is.
     */
    private Object deleted_at;
    private String created_at;
    private String updated_at;

    public String getCcDesign_id() {
        return ccDesign_id;
    }

    public void setCcDesign_id(String ccDesign_id) {
        this.ccDesign_id = ccDesign_id;
    }

    public float getTotal_area() {
        return total_area;
    }

    public void setTotal_area(float total_area) {
        this.total_area = total_area;
    }

    public float getDefinition_area() {
        return definition_area;
    }

    public void setDefinition_area(float definition_area) {
        this.definition_area = definition_area;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getIs_shortcut() {
        return is_shortcut;
    }

    public void setIs_shortcut(int is_shortcut) {
        this.is_shortcut = is_shortcut;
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
}
