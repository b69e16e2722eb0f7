/*
 * Holds display values for one list row: a name, a progress number string, a detail flag and an
 * int resource id.
 */
package com.pelviren.measure_master.delegate.designate.bean;

public class TaskToListBean {
    private String name;
    private String progressNum;
    private boolean detail;
    /**
     * Reads 0 until set, and detail reads false until set.
     */
    private int resourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(String progressNum) {
        this.progressNum = progressNum;
    }

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
