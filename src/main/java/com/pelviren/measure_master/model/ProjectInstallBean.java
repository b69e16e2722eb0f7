/*
 * Records one install entry of a project: several id strings, a name, a note, timestamps, a
 * thumbnail string and a list of Media items, each with a type and picture and video strings. The
 * outer class and Media both implement Serializable. Java serialization of a ProjectInstallBean
 * writes the elements of its media list, so Media needs that interface, or serializing would throw
 * NotSerializableException.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

public class ProjectInstallBean implements Serializable {
    private String account_id;
    private String cave_id;
    private String created_at;
    private String id;
    private String name;
    private String note;
    private String project_id;
    private String updated_at;
    /**
     * Stored and returned by reference, so changes to the caller's list after setMedia show here;
     * null until set.
     */
    private List<Media> media;
    private String thumbnail;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<Media> getMedia() {
        return media;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Each Media keeps both picUrl and videoUrl; nothing here ties either one to the type string.
     */
    public static class Media implements Serializable {
        private String type;
        private String picUrl;
        private String videoUrl;

        public void setType(String type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
