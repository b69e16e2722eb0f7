/*
 * Describes one project design record: ids tying it to a project and a cave, a file name and data
 * text, a source number, hmc order and contract ids, and the cc_design and cc_design_url strings,
 * all exposed through getters and setters with no logic of their own.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectDesignBean implements Serializable {

    private String name;
    /**
     * Separate from cc_design: no accessor copies between the two, so setting one leaves the other
     * unchanged.
     */
    private String cc_design_url;
    private String project_id;
    private String data;
    private String file_name;
    private String created_at;
    private String cc_design;
    /**
     * Held as a String, so ids must be compared with equals, not ==.
     */
    private String id;
    /**
     * An int, so it reads 0 when unset rather than null.
     */
    private int source;
    private String hmc_order_id;
    private String hmc_contract_id;
    private String cave_id;
    /**
     * Held as a string, not a boolean, so any check against it is a string comparison.
     */
    private String is_cc_design_url;

    public String getIs_cc_design_url() {
        return is_cc_design_url;
    }

    public void setIs_cc_design_url(String is_cc_design_url) {
        this.is_cc_design_url = is_cc_design_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCc_design() {
        return cc_design;
    }

    public void setCc_design(String cc_design) {
        this.cc_design = cc_design;
    }

    public String getCave_id() {
        return cave_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getHmc_order_id() {
        return hmc_order_id;
    }

    public void setHmc_order_id(String hmc_order_id) {
        this.hmc_order_id = hmc_order_id;
    }

    public String getHmc_contract_id() {
        return hmc_contract_id;
    }

    public void setHmc_contract_id(String hmc_contract_id) {
        this.hmc_contract_id = hmc_contract_id;
    }

    public String getCc_design_url() {
        return cc_design_url;
    }

    public void setCc_design_url(String cc_design_url) {
        this.cc_design_url = cc_design_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getDesignUrl and setDesignUrl are a second name for cc_design, not for cc_design_url;
     * setDesignUrl and setCc_design overwrite the same field, so whichever runs last wins.
     */
    public String getDesignUrl() {
        return cc_design;
    }

    public void setDesignUrl(String designUrl) {
        this.cc_design = designUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
