/*
 * Groups what describes one operation step: an action type, title, next user type and next stage
 * id as Strings, plus a ProjectBean and a ProjectOperatorBean reference. All members only store
 * and return these values.
 */
package com.pelviren.measure_master.model;

public class OperatorBean {
    private String actionType;//操作类型

    private String title;//操作名称

    private String userType;//下一角色类型

    private String nextStageId;//下一步骤

    private ProjectBean projectBean;

    private ProjectOperatorBean bean;

    public ProjectOperatorBean getBean() {
        return bean;
    }

    public void setBean(ProjectOperatorBean bean) {
        this.bean = bean;
    }

    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    /**
     * Leaves every field null, so each one must be set before it is read.
     */
    public OperatorBean() {
    }


    /**
     * The parameter order is title, userType, nextStageId, actionType, which is not the field
     * order. Because all four are Strings, swapped arguments still compile. bean stays null with
     * this constructor.
     */
    public OperatorBean(String title, String userType, String nextStageId, String actionType,ProjectBean projectBean) {
        this.title = title;
        this.userType = userType;
        this.nextStageId = nextStageId;
        this.actionType = actionType;
        this.projectBean = projectBean;
    }

    /**
     * Same as the five-argument constructor but also sets bean; here bean comes before projectBean
     * in the parameter list.
     */
    public OperatorBean(String title, String userType, String nextStageId, String actionType,ProjectOperatorBean bean,ProjectBean projectBean) {
        this.title = title;
        this.userType = userType;
        this.nextStageId = nextStageId;
        this.actionType = actionType;
        this.projectBean = projectBean;
        this.bean = bean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNextStageId() {
        return nextStageId;
    }

    public void setNextStageId(String nextStageId) {
        this.nextStageId = nextStageId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }


}
