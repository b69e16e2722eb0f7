/*
 * Describes one uploaded media item: its link, its type, a cover, and width and height kept as
 * strings. ProjectNewInstallAddDelegate sends type "image" as an image and anything else as a
 * video with the cover, and it skips width or height when they are null.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.io.Serializable;

public class InstallBean implements Serializable {
    private String link;
    private String type;
    private String cover;
    private String width;
    private String height;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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
}
