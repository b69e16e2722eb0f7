/*
 * Holds one share link: its own id, the shared project's id, and a duration key string. Accessors
 * keep the snake_case field names, and nothing here checks duration against the documented keys.
 */
package com.pelviren.measure_master.delegate.share.bean;

public class ShareUrlBean {

    /**
     * id : 分享链接 id
     * share_project_id : 分享项目 id
     * duration : 有效期, permanent(永久) /day(当天) /access(访问后失效) 枚举
     */

    private int id;
    private int share_project_id;
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShare_project_id() {
        return share_project_id;
    }

    public void setShare_project_id(int share_project_id) {
        this.share_project_id = share_project_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}
