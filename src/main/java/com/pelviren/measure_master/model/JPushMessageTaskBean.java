/*
 * Holds a flat set of message fields behind get/set pairs: a title, account and project
 * identifiers and names, operation and type strings, further related identifiers, one int stage id
 * and one untyped address value. Nothing is derived or checked, and every value is stored and
 * returned as given.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * Serialization succeeds only if every field value is serializable at runtime; the Strings and the
 * int always are, but project_address is declared Object, so whatever is placed there decides the
 * outcome.
 */
public class JPushMessageTaskBean implements Serializable {

    private String title;
    private String account_id;
    private String account_name;
    private String operation;
    /**
     * Declared Object, so it can hold a String, a map or any other value; callers must check its
     * runtime type with instanceof before casting, or a ClassCastException follows.
     */
    private Object project_address;
    private String project_id;
    private String project_name;
    /**
     * The only numeric field; it reads 0 until set, while each other field reads null until set.
     */
    private int project_stage_id;
    private String project_worker_id;
    private String type;
    private String system_message_id;
    private String mccc_order_id;
    private String mccc_contract_id;
    private String account_avatar;

    public String getAccount_avatar() {
        return account_avatar;
    }

    public void setAccount_avatar(String account_avatar) {
        this.account_avatar = account_avatar;
    }

    public String getSystem_message_id() {
        return system_message_id;
    }

    public void setSystem_message_id(String system_message_id) {
        this.system_message_id = system_message_id;
    }

    public String getMccc_order_id() {
        return mccc_order_id;
    }

    public void setMccc_order_id(String mccc_order_id) {
        this.mccc_order_id = mccc_order_id;
    }

    public String getMccc_contract_id() {
        return mccc_contract_id;
    }

    public void setMccc_contract_id(String mccc_contract_id) {
        this.mccc_contract_id = mccc_contract_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Returns the same object that was stored, without copying or converting it.
     */
    public Object getProject_address() {
        return project_address;
    }

    public void setProject_address(Object project_address) {
        this.project_address = project_address;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getProject_stage_id() {
        return project_stage_id;
    }

    public void setProject_stage_id(int project_stage_id) {
        this.project_stage_id = project_stage_id;
    }

    public String getProject_worker_id() {
        return project_worker_id;
    }

    public void setProject_worker_id(String project_worker_id) {
        this.project_worker_id = project_worker_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
