/*
 * Describes one file record: its source path, title, account id, project id and an int id.
 */
package com.pelviren.measure_master.model;

public class BusinessExcelBean {
    private String file_src;
    private String title;
    private String account_id;
    /**
     * An int here, while account_id and project_id are Strings; it reads 0 when never set.
     */
    private int id;
    private String project_id;

    public String getFile_src() {
        return file_src;
    }

    public void setFile_src(String file_src) {
        this.file_src = file_src;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
