/*
 * Has the same account, id and nickname shape as TaskInfoBean, without is_manager. The Account
 * object and the id and nickname strings are set independently and never reconciled here.
 */
package com.pelviren.measure_master.model;

public class TransferInfoBean {
    private Account account2;
    private String account2_id;
    /**
     * False on construction and toggled only through setSelect.
     */
    private boolean select;
    private String account2_nickname;

    public Account getAccount2() {
        return account2;
    }

    public void setAccount2(Account account2) {
        this.account2 = account2;
    }

    public String getAccount2_id() {
        return account2_id;
    }

    public void setAccount2_id(String account2_id) {
        this.account2_id = account2_id;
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
}
