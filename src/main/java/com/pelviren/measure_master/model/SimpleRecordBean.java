/*
 * Holds a record made of a source string and a duration string, notes, timestamps, a creator, a
 * type and a list of reply entries taken from VoiceBean. Its shape mirrors VoiceBean, but it uses
 * voiceSrc and voiceTime and keeps the duration as a String, while VoiceBean keeps voice_src_times
 * as an Integer. Copying values between the two types therefore needs conversion. Unlike
 * VoiceBean, this class does not implement Serializable.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class SimpleRecordBean {
    private String voiceSrc;
    private String voiceTime;
    private String notices;
    private String created_at;
    private VoiceCreatorBean creator;
    private String id;
    private String type;
    /**
     * setReply_voice stores the caller's list without copying it, so later changes to that list
     * show through getReply_voice.
     */
    private List<VoiceBean.ReplyVoiceBean> reply_voice;
    private String updated_at;

    /**
     * Leaves every field null; fields are then filled through the setters.
     */
    public SimpleRecordBean() {
    }

    /**
     * Sets only the source and duration strings. Every other field, including the reply list,
     * stays null until its setter is called.
     */
    public SimpleRecordBean(String voiceSrc, String voiceTime) {
        this.voiceSrc = voiceSrc;
        this.voiceTime = voiceTime;
    }

    public String getVoiceSrc() {
        return voiceSrc;
    }

    public void setVoiceSrc(String voiceSrc) {
        this.voiceSrc = voiceSrc;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getNotices() {
        return notices;
    }

    public void setNotices(String notices) {
        this.notices = notices;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public VoiceCreatorBean getCreator() {
        return creator;
    }

    public void setCreator(VoiceCreatorBean creator) {
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<VoiceBean.ReplyVoiceBean> getReply_voice() {
        return reply_voice;
    }

    public void setReply_voice(List<VoiceBean.ReplyVoiceBean> reply_voice) {
        this.reply_voice = reply_voice;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
