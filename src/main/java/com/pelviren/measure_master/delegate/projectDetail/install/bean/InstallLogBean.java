/*
 * Holds one install log entry: its id, text content, creation time string and the account that
 * wrote it. It is Serializable, so a whole entry can travel in an Intent or Bundle. The field
 * names keep the underscore form of created_at, so the accessors are getCreated_at and
 * setCreated_at.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

import java.io.Serializable;

public class InstallLogBean implements Serializable {
    private String content;
    private String id;
    private String created_at;
    private AccountDTO account;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    /**
     * Also Serializable, because InstallLogBean holds one in account and serializing the entry
     * would otherwise fail. Only the account name is kept.
     */
    public static class AccountDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
