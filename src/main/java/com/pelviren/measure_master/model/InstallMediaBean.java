/*
 * Serializable holder for one media item: a video url, a local video path, a type string and a
 * picture url.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class InstallMediaBean implements Serializable {
    private String videoUrl;
    private String nativeVideoPath;
    /**
     * type is free text, and nothing here ties it to which url or path fields are filled; any of
     * them may be null.
     */
    private String type;
    private String picUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNativeVideoPath() {
        return nativeVideoPath;
    }

    public void setNativeVideoPath(String nativeVideoPath) {
        this.nativeVideoPath = nativeVideoPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
