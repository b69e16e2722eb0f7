/*
 * Serializable holder for one task assignment, shaped much like StrongDetailBean but with more
 * fields. It adds department, id, updated_at, confirm_note and the flags is_begin and is_in_delay.
 * Its process list uses the separate TaskToProcessBean, and its assign_media list holds
 * InstallBean objects. TaskToHistoryBean collects these objects in a list. Fields are only read
 * and written: objects stay null, ints stay 0 and booleans stay false until set.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import java.io.Serializable;
import java.util.List;

/**
 * Every type declared here is Serializable, so objects placed in its fields, including the list
 * instances, must be as well. Without a serialVersionUID, any change to the fields alters the
 * derived one and breaks reading older serialized copies.
 */
public class TaskToBean implements Serializable {
    private WorkerDTO worker;
    private String progress_number;
    private DispatcherDTO dispatcher;
    private String account_id;
    private DepartmentDTO department;
    private String assign_note;
    private String updated_at;
    private String assign_time;
    private String id;
    private ProjectDTO project;
    /**
     * An int, not a boolean. It reads 0 when unset.
     */
    private int is_owner_follow;
    private String follow_description;
    private String assign_voice;
    private String assign_voice_time;
    /**
     * Holds InstallBean objects, a different element type from the AssignMediaDTO list in
     * StrongDetailBean.
     */
    private List<InstallBean> assign_media;
    private String number;
    private String created_at;
    /**
     * Entries are TaskToProcessBean objects, each of which can also carry a note and a list of
     * roles.
     */
    private List<TaskToProcessBean> process;
    private String confirm_note;
    private String project_id;
    /**
     * Both flags default to false, so a missing value reads the same as an explicit false.
     */
    private boolean is_begin;
    private boolean is_in_delay;

    public WorkerDTO getWorker() {
        return worker;
    }

    public void setWorker(WorkerDTO worker) {
        this.worker = worker;
    }

    public String getProgress_number() {
        return progress_number;
    }

    public void setProgress_number(String progress_number) {
        this.progress_number = progress_number;
    }

    public DispatcherDTO getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(DispatcherDTO dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public DepartmentDTO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentDTO department) {
        this.department = department;
    }

    public String getAssign_note() {
        return assign_note;
    }

    public void setAssign_note(String assign_note) {
        this.assign_note = assign_note;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ProjectDTO getProject() {
        return project;
    }

    public void setProject(ProjectDTO project) {
        this.project = project;
    }

    public int getIs_owner_follow() {
        return is_owner_follow;
    }

    public void setIs_owner_follow(int is_owner_follow) {
        this.is_owner_follow = is_owner_follow;
    }

    public String getFollow_description() {
        return follow_description;
    }

    public void setFollow_description(String follow_description) {
        this.follow_description = follow_description;
    }

    public String getAssign_voice() {
        return assign_voice;
    }

    public void setAssign_voice(String assign_voice) {
        this.assign_voice = assign_voice;
    }

    public String getAssign_voice_time() {
        return assign_voice_time;
    }

    public void setAssign_voice_time(String assign_voice_time) {
        this.assign_voice_time = assign_voice_time;
    }

    public List<InstallBean> getAssign_media() {
        return assign_media;
    }

    public void setAssign_media(List<InstallBean> assign_media) {
        this.assign_media = assign_media;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<TaskToProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<TaskToProcessBean> process) {
        this.process = process;
    }

    public String getConfirm_note() {
        return confirm_note;
    }

    public void setConfirm_note(String confirm_note) {
        this.confirm_note = confirm_note;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * The is prefix plus the field name produces isIs_begin, so bean introspection sees a property
     * named is_begin. Renaming the method or the field changes that name.
     */
    public boolean isIs_begin() {
        return is_begin;
    }

    public void setIs_begin(boolean is_begin) {
        this.is_begin = is_begin;
    }

    public boolean isIs_in_delay() {
        return is_in_delay;
    }

    public void setIs_in_delay(boolean is_in_delay) {
        this.is_in_delay = is_in_delay;
    }

    /**
     * Types are mixed: id is an int that defaults to 0, while manager_id is a string that defaults
     * to null.
     */
    public static class DepartmentDTO implements Serializable {
        private String manager_id;
        private String name;
        private int id;

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holds name and avatar, with no id, unlike the dispatcher in StrongDetailBean.
     */
    public static class DispatcherDTO implements Serializable {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Unlike the ProjectDTO in StrongDetailBean, this one also keeps an id. Coordinates are
     * strings that callers must parse and null-check.
     */
    public static class ProjectDTO implements Serializable {
        private String name;
        private String linkman;
        private String phone;
        private String address;
        private String latitude;
        private String longitude;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Holds a worker's id and name, both as strings.
     */
    public static class WorkerDTO implements Serializable {
        private String id;
        private String name;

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
    }
}
