/*
 * Describes one history entry of a project: ids, timestamps, an operation string, an int flag
 * is_communicate, and three nested objects for the creator, the project and a further person. It
 * is not Serializable. The nested ProjectBean has no fields, so the project field can show only
 * whether an object is present, not any data about it.
 */
package com.pelviren.measure_master.model;

public class ProjectHistoryBean {
    private String account_id;
    private String created_at;
    private CreatorBean creator;
    private String id;
    /**
     * Held as an int that defaults to 0 when never set.
     */
    private int is_communicate;
    private String operation;
    private ProjectBean project;
    private String project_id;
    private String updated_at;
    /**
     * Null until setSomebody is called.
     */
    private SomebodyBean somebody;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_communicate(int is_communicate) {
        this.is_communicate = is_communicate;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public SomebodyBean getSomebody() {
        return somebody;
    }

    public void setSomebody(SomebodyBean somebody) {
        this.somebody = somebody;
    }

    /**
     * CreatorBean and SomebodyBean both hold a name, but only CreatorBean has an id, so the two
     * persons are separate types.
     */
    public static class CreatorBean {
        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProjectBean {
    }

    public static class SomebodyBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
