/*
 * Pairs a string id with one ProjectBean in a serializable holder, filled either by the
 * two-argument constructor or by the no-argument constructor followed by the setters.
 */
package com.pelviren.measure_master.model.greendao;

import com.pelviren.measure_master.model.ProjectBean;

import java.io.Serializable;

/**
 *  本地多项目同步实体
 */
public class ProjectLocalBeanList implements Serializable {
    /**
     * Fixed at 1, like ProjectLocalBean; changing it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String id ;
    private ProjectBean projectBean;

    public ProjectLocalBeanList(String id, ProjectBean projectBean) {
        this.id = id;
        this.projectBean = projectBean;
    }

    public ProjectLocalBeanList() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ProjectBean getProjectBean() {
        return this.projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

}
