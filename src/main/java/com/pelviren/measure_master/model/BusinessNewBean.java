/*
 * Holds a file record with a source path, title, account id and id, all Strings with no checks.
 */
package com.pelviren.measure_master.model;

public class BusinessNewBean {
    private String src;
    private String title;
    private String account_id;
    /**
     * A String, unlike the int id of BusinessExcelBean, so ids do not pass between the two types
     * without conversion.
     */
    private String id;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
