/*
 * Holds an Account object alongside its id and nickname in separate fields, plus a selection flag
 * and an int is_manager. These copies are not kept in sync, so replacing account2 leaves
 * account2_id and account2_nickname unchanged.
 */
package com.pelviren.measure_master.model;

public class TaskInfoBean {
    private String account2_id;
    private Account account2;
    /**
     * False on construction; it changes only through setSelect.
     */
    private boolean select;
    private String account2_nickname;
    /**
     * An int rather than a boolean, so callers test it numerically.
     */
    private int is_manager;

    public String getAccount2_id() {
        return account2_id;
    }

    public void setAccount2_id(String account2_id) {
        this.account2_id = account2_id;
    }

    public Account getAccount2() {
        return account2;
    }

    public void setAccount2(Account account2) {
        this.account2 = account2;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAccount2_nickname() {
        return account2_nickname;
    }

    public void setAccount2_nickname(String account2_nickname) {
        this.account2_nickname = account2_nickname;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }
}
