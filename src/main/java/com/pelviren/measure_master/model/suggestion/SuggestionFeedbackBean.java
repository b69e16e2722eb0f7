/*
 * Holds one piece of submitted feedback: its body text, images and creation time. It also holds
 * the reply side, made up of an is_handle number, the reply text and reply_time.
 */
package com.pelviren.measure_master.model.suggestion;

import java.util.List;

public class SuggestionFeedbackBean {
    private List<String> images;
    private String body;
    private String created_at;
    /**
     * This is an int, so it reads 0 when it was never set.
     */
    private int is_handle;
    private String reply;
    /**
     * Like created_at, this is kept as text and is null until a reply time is set.
     */
    private String reply_time;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getIs_handle() {
        return is_handle;
    }

    public void setIs_handle(int is_handle) {
        this.is_handle = is_handle;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
