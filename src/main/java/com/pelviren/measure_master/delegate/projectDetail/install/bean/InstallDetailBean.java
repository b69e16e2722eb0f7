/*
 * Holds one install record: the media lists, install point name, picked problems, note, title,
 * account, id and two time strings. It is Serializable so it can be passed in a Bundle, and
 * ProjectNewInstallAddDelegate also stores it inside a local project's install_project list.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.io.Serializable;
import java.util.List;

public class InstallDetailBean implements Serializable {
    /**
     * Replaced with a copy of the form's media on an offline save; the add screen never sets
     * extra_media.
     */
    private List<InstallBean> media;
    private List<InstallBean> extra_media;
    private String name;
    /**
     * Holds the problem names as one string. The add screen preselects chips by splitting it on
     * commas and stores an empty string when no problem is picked.
     */
    private String questions;
    private String updated_at;
    private String title;
    private String content;
    private AccountDTO account;
    /**
     * Used to build install-project/{id} for online edits; records created offline are given no
     * id.
     */
    private String id;
    private String created_at;

    public List<InstallBean> getMedia() {
        return media;
    }

    public void setMedia(List<InstallBean> media) {
        this.media = media;
    }

    public List<InstallBean> getExtra_media() {
        return extra_media;
    }

    public void setExtra_media(List<InstallBean> extra_media) {
        this.extra_media = extra_media;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public static class AccountDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
