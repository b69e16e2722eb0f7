/*
 * Keeps a ProjectBean and a ProjectLocalBean side by side, with string timestamps, two nullable
 * counters and an offline flag. Each field is set and read on its own, so nothing here keeps the
 * two project objects consistent with each other.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

public class ProjectTotalBean {
    /**
     * This field is public and is also reached through isOffLine() and setOffLine(), so callers
     * can bypass the accessors. Java allows the field and the method to share the name isOffLine.
     */
    public boolean isOffLine;
    private String updated_at;
    private String created_at;
    private ProjectBean projectBean;
    private ProjectLocalBean projectLocalBean;
    /**
     * top and at_times are boxed Integers and stay null until set. Reading either into an int
     * without a null check throws NullPointerException.
     */
    private Integer top;
    private Integer at_times;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        this.isOffLine = offLine;
    }

    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    public ProjectLocalBean getProjectLocalBean() {
        return projectLocalBean;
    }

    public void setProjectLocalBean(ProjectLocalBean projectLocalBean) {
        this.projectLocalBean = projectLocalBean;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getAt_times() {
        return at_times;
    }

    public void setAt_times(Integer at_times) {
        this.at_times = at_times;
    }
}
