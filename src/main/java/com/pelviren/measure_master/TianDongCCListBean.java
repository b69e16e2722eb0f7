/*
 * Holds one selectable user row: a nullable Long id, a username and a select flag, which starts as
 * false.
 */
package com.pelviren.measure_master;

public class TianDongCCListBean {
    private boolean select;
    private Long id;
    private String username;

    /**
     * Named getSelect, not isSelect, though the field is a boolean.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
