/*
 * Mutable, Serializable holder for one assignment record and the smaller records nested inside it.
 * The top-level object keeps plain strings for identifiers, notes and times, and references to
 * nested objects for the task, the assigned worker, the dispatcher and the project. It also keeps
 * lists of participant workers, assign media and process entries. Accessors only read and write
 * the fields: nothing is validated, defaulted or copied. Object fields stay null and ints stay 0
 * until their setters run, so readers must null-check before walking into a nested object or list.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every type declared here implements Serializable, so any value stored in these fields must also
 * be serializable or writing the object fails. The list instances count too. No serialVersionUID
 * is declared, so the JVM derives one from the class shape, and adding or removing a field makes
 * earlier serialized copies unreadable.
 */
public class StrongDetailBean implements Serializable {
    private String number;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the returned list
     * show up in this bean.
     */
    private List<ParticipantWorkersDTO> participant_workers;
    private String progress_number;
    private TaskDTO task;
    private WorkerDTO worker;
    private ProjectDTO project;
    /**
     * Kept as an int rather than a boolean, and it reads 0 when never set.
     */
    private int is_owner_follow;
    private String follow_description;
    private String assign_note;
    private DispatcherDTO dispatcher;
    private String assign_voice;
    private String assign_voice_time;
    private List<AssignMediaDTO> assign_media;
    private String created_at;
    private String assign_time;
    private String over_time;
    /**
     * Holds entries of the nested ProcessDTO below, which has only name, avatar, time and content,
     * not the note and role fields of TaskToProcessBean.
     */
    private List<ProcessDTO> process;
    private String account_id;
    private String project_id;
    private String extra;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<ParticipantWorkersDTO> getParticipant_workers() {
        return participant_workers;
    }

    public void setParticipant_workers(List<ParticipantWorkersDTO> participant_workers) {
        this.participant_workers = participant_workers;
    }

    public String getProgress_number() {
        return progress_number;
    }

    public void setProgress_number(String progress_number) {
        this.progress_number = progress_number;
    }

    public TaskDTO getTask() {
        return task;
    }

    public void setTask(TaskDTO task) {
        this.task = task;
    }

    public WorkerDTO getWorker() {
        return worker;
    }

    public void setWorker(WorkerDTO worker) {
        this.worker = worker;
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

    public String getAssign_note() {
        return assign_note;
    }

    public void setAssign_note(String assign_note) {
        this.assign_note = assign_note;
    }

    public DispatcherDTO getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(DispatcherDTO dispatcher) {
        this.dispatcher = dispatcher;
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

    public List<AssignMediaDTO> getAssign_media() {
        return assign_media;
    }

    /**
     * The given list itself is kept rather than a copy, so the caller and this bean share one
     * list.
     */
    public void setAssign_media(List<AssignMediaDTO> assign_media) {
        this.assign_media = assign_media;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public List<ProcessDTO> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessDTO> process) {
        this.process = process;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Pairs a type string with a link string. Neither value is checked or parsed here.
     */
    public static class AssignMediaDTO implements Serializable {
        private String type;
        private String link;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * This dispatcher keeps an id beside the name. The same-named types in StrongHistoryBean and
     * TaskToBean keep an avatar instead, so these classes are not interchangeable.
     */
    public static class DispatcherDTO implements Serializable {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class ParticipantWorkersDTO implements Serializable {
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

    public static class ProcessDTO implements Serializable {
        private String name;
        private String avatar;
        private String time;
        private String content;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Latitude and longitude are held as strings. Callers must parse them before any arithmetic
     * and must handle null or text that is not a number.
     */
    public static class ProjectDTO implements Serializable {
        private String name;
        private String linkman;
        private String phone;
        private String address;
        private String latitude;
        private String longitude;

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
    }

    /**
     * The only field is an int type, so a task whose type was never set cannot be told apart from
     * one set to 0.
     */
    public static class TaskDTO implements Serializable {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Holds a worker's name and id as strings, and both are null until set.
     */
    public static class WorkerDTO implements Serializable {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
