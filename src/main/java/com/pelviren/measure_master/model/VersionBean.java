/*
 * Holds update information as five strings: content text, a version name, an apk url, a version
 * code and a force flag.
 */
package com.pelviren.measure_master.model;

public class VersionBean {
    private String content;
    private String version_name;
    private String apk_url;
    /**
     * version_code and is_force are Strings, so comparing version codes needs parsing. As text,
     * "10" sorts before "9", while Integer.parseInt gives 10 > 9. Integer.parseInt throws
     * NumberFormatException on null or non-numeric input.
     */
    private String version_code;
    private String is_force;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }
}
