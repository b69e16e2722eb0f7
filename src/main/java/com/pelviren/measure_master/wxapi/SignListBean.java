/*
 * Plain holder for one sign entry: an update time and an address, both kept as strings, plus an
 * account whose only field is a name.
 */
package com.pelviren.measure_master.wxapi;

public class SignListBean {
    private String updated_at;
    private String address;
    /**
     * getAccount returns null until setAccount is called, so reading the name needs that check.
     */
    private AccountDTO account;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public static class AccountDTO {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
