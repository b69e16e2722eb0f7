/*
 * Holds one contract entry: its resolved file list, a type description, the account name, two time
 * strings and a description. The class and its nested account are Serializable, so the whole entry
 * can go into a Bundle.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract.bean;

import java.io.Serializable;
import java.util.List;

public class TiandongContractBean implements Serializable {
    /**
     * The element type TiandongFileBean is Serializable as well. The list object itself must also
     * be a serializable implementation, such as ArrayList, for writing to succeed.
     */
    private List<TiandongFileBean> resolvedFiles;
    private String type_mean;
    private AccountDTO account;
    private String updated_at;
    private String created_at;
    private String desc;

    public List<TiandongFileBean> getResolvedFiles() {
        return resolvedFiles;
    }

    public void setResolvedFiles(List<TiandongFileBean> resolvedFiles) {
        this.resolvedFiles = resolvedFiles;
    }

    public String getType_mean() {
        return type_mean;
    }

    public void setType_mean(String type_mean) {
        this.type_mean = type_mean;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Java serialization writes every non-transient field, this nested account included, so the
     * account class must implement Serializable separately from the outer class.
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
