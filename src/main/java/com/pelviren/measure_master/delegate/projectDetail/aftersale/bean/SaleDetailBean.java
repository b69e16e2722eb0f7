/*
 * Holds one after-sale record as plain get/set fields: text, tag and type strings, a list of
 * InstallBean media items, ids, integer status values, a creation time string, the creator's
 * AccountBean and a voice source with an integer count. It has no logic of its own; every setter
 * stores what it is given, and every getter returns it unchanged.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale.bean;

import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;

import java.io.Serializable;
import java.util.List;

public class SaleDetailBean implements Serializable {
    /**
     * Fixed serial version, so serialized copies stay readable as long as the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 1l;


    private String after_content;
    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * through this getter. Serializing the bean only succeeds if the list and its InstallBean
     * elements are serializable.
     */
    private List<InstallBean> after_media;
    private String after_tag;
    private String after_type;
    private String id;
    private String project_id;
    private String cave_name;
    /**
     * Both status fields are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int done_status;
    private int status;
    private String created_at;
    private int type;
    /**
     * Serialization of this bean also requires AccountBean to be serializable.
     */
    private AccountBean creater_info;


    private String after_voice_src;
    /**
     * Primitive int, so it defaults to 0 when never set.
     */
    private int after_voice_times;


    public AccountBean getCreater_info() {
        return creater_info;
    }

    public void setCreater_info(AccountBean creater_info) {
        this.creater_info = creater_info;
    }

    /**
     * No-argument constructor leaves every reference field null and every int field 0.
     */
    public SaleDetailBean() {
    }

    public String getAfter_voice_src() {
        return after_voice_src;
    }

    public void setAfter_voice_src(String after_voice_src) {
        this.after_voice_src = after_voice_src;
    }

    public int getAfter_voice_times() {
        return after_voice_times;
    }

    public void setAfter_voice_times(int after_voice_times) {
        this.after_voice_times = after_voice_times;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<InstallBean> getAfter_media() {
        return after_media;
    }

    public void setAfter_media(List<InstallBean> after_media) {
        this.after_media = after_media;
    }

    public String getAfter_content() {
        return after_content;
    }

    public void setAfter_content(String after_content) {
        this.after_content = after_content;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAfter_tag() {
        return after_tag;
    }

    public void setAfter_tag(String after_tag) {
        this.after_tag = after_tag;
    }

    public String getAfter_type() {
        return after_type;
    }

    public void setAfter_type(String after_type) {
        this.after_type = after_type;
    }

    public String getCave_name() {
        return cave_name;
    }

    public void setCave_name(String cave_name) {
        this.cave_name = cave_name;
    }

    public int getDone_status() {
        return done_status;
    }

    public void setDone_status(int done_status) {
        this.done_status = done_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
