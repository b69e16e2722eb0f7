/*
 * Serializable record of one worker assignment on a project: ids, a type string, timestamps for
 * creation, update, deletion, work start and work end, a note, an images string, an int
 * dispatch_status, and nested Account and WorkerBean objects. All times are strings, so ordering
 * them, such as comparing work_at with work_end_at, is left to the caller. Account and WorkerBean
 * are named without imports, so they resolve to types in this same package.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectOperatorBean implements Serializable {
    private String account_id;
    private String created_at;
    private String deleted_at;
    private String end_at;
    private String id;
    /**
     * images is a single string, not a list.
     */
    private String images;
    private String note;
    private String project_id;
    private String type;
    private String updated_at;
    private String work_at;
    private String work_end_at;
    private String worker_id;
    /**
     * An int that reads 0 until setDispatch_status is called, so an unset bean reads the same as
     * one set to 0.
     */
    private int dispatch_status;
    /**
     * Java serialization writes a non-null account and worker along with this bean, so their
     * classes must implement Serializable for that to succeed.
     */
    private Account account;
    private WorkerBean worker;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getWork_at() {
        return work_at;
    }

    public void setWork_at(String work_at) {
        this.work_at = work_at;
    }

    public String getWork_end_at() {
        return work_end_at;
    }

    public void setWork_end_at(String work_end_at) {
        this.work_end_at = work_end_at;
    }

    public String getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(String worker_id) {
        this.worker_id = worker_id;
    }

    public int getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(int dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public WorkerBean getWorker() {
        return worker;
    }

    public void setWorker(WorkerBean worker) {
        this.worker = worker;
    }
}
