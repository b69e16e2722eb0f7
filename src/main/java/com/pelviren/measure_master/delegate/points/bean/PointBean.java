/*
 * Holds an integer points total and three nested objects, for project, project sharing and friend
 * invitation, that each carry only an integer status. The nested objects start null and stay null
 * until their setters are called.
 */
package com.pelviren.measure_master.delegate.points.bean;

public class PointBean {
    /**
     * An int, so a total that was never set reads as 0. PointListBean keeps its total under the
     * same name as a String.
     */
    private int integral;
    private ProjectDTO project;
    private ShareProjectDTO share_project;
    private InviteFriendsDTO invite_friends;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public ProjectDTO getProject() {
        return project;
    }

    public void setProject(ProjectDTO project) {
        this.project = project;
    }

    public ShareProjectDTO getShare_project() {
        return share_project;
    }

    public void setShare_project(ShareProjectDTO share_project) {
        this.share_project = share_project;
    }

    public InviteFriendsDTO getInvite_friends() {
        return invite_friends;
    }

    public void setInvite_friends(InviteFriendsDTO invite_friends) {
        this.invite_friends = invite_friends;
    }

    /**
     * The three nested classes each have only an int status field, but they are separate types, so
     * one cannot be passed where another is expected.
     */
    public static class InviteFriendsDTO {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class ProjectDTO {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class ShareProjectDTO {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
