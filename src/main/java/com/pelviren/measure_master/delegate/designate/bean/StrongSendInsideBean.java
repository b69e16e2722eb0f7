/*
 * Serializable holder for one media or content item: link, title, time, type, cover, size,
 * questions, name and mid, all as strings. No serialVersionUID is declared, so the class shape
 * sets the serialized identity and changing the fields breaks older stored copies.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.io.Serializable;

public class StrongSendInsideBean implements Serializable {
    private String link;
    private String title;
    private String time;
    private String type;
    private String cover;
    /**
     * Width and height are strings, so any size arithmetic needs parsing first, and that parsing
     * must cope with null.
     */
    private String width;
    private String height;
    private String questions;
    private String name;
    private String mid;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
