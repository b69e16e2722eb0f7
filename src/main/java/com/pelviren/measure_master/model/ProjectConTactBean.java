/*
 * Holds a list of contact project entries together with a count and a type, plus the nested entry
 * class that each list element uses. Each entry carries a name, link man and phone, logo, stage,
 * project ids, service fields, creation time and schedule as plain properties.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

public class ProjectConTactBean implements Serializable {

    private List<ProjectContactDetail> data;

    /**
     * Stored independently of data.size(); nothing here keeps the two in step, so it can differ
     * from the list length.
     */
    private int count;
    private int type;

    public List<ProjectContactDetail> getData() {
        return data;
    }

    public void setData(List<ProjectContactDetail> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared as a non-static inner class, so every instance holds a reference to an enclosing
     * ProjectConTactBean: creating one needs an outer instance, and Java serialization of an entry
     * writes that outer object as well.
     */
    public class ProjectContactDetail implements Serializable{
        private String name;
        private String link_man;
        private String logo;
        private String link_man_phone;
        /**
         * The only numeric field in an entry; it reads 0 when never set.
         */
        private int stage_id;
        private String project_id;
        private String contact_project_id;
        private String service_at;
        private String created_at;
        private String service_name;
        private String project_schedule;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink_man() {
            return link_man;
        }

        public void setLink_man(String link_man) {
            this.link_man = link_man;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLink_man_phone() {
            return link_man_phone;
        }

        public void setLink_man_phone(String link_man_phone) {
            this.link_man_phone = link_man_phone;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        /**
         * This accessor pair reads and writes contact_project_id under the property name
         * New_project_id, so tools that map by accessor name and tools that map by field name see
         * different keys for the same value.
         */
        public String getNew_project_id() {
            return contact_project_id;
        }

        public void setNew_project_id(String contact_project_id) {
            this.contact_project_id = contact_project_id;
        }

        public String getService_at() {
            return service_at;
        }

        public void setService_at(String service_at) {
            this.service_at = service_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getProject_schedule() {
            return project_schedule;
        }

        public void setProject_schedule(String project_schedule) {
            this.project_schedule = project_schedule;
        }
    }
}
