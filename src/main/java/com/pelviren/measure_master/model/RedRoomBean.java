/*
 * Plain holder of seven independent String fields, each with its own getter and setter. None of
 * them is validated or parsed, and each stays null until its setter runs.
 */
package com.pelviren.measure_master.model;

public class RedRoomBean {
    private String id;
    private String name;
    private String src;
    private String url;
    private String panorama_id;
    private String platform;
    /**
     * created_at is kept as raw text, so any date ordering or formatting has to parse it first.
     */
    private String created_at;

    public String getId() {
        return id;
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

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPanorama_id() {
        return panorama_id;
    }

    public void setPanorama_id(String panorama_id) {
        this.panorama_id = panorama_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
