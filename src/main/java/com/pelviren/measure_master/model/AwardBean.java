package com.pelviren.measure_master.model;

import java.util.List;

/**
 * Holds a reward summary: amounts and counts as Strings, a name and avatar, and a list of
 * per-account totals.
 */
public class AwardBean {
    /**
     * Every amount and count here is a String, so any sum or comparison must parse first; "12.50"
     * and "3" make 15.5 only after parsing.
     */
    private String money;
    private String invite_num;
    private String buy_count;
    /**
     * Stored as given; nothing here computes it from money or from the totals in list.
     */
    private String total_money;
    /**
     * Null until set, so callers that loop over it must check for that.
     */
    private List<ListBean> list;
    private String avatar;
    private String name;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One entry of list: an account's name, avatar and id with its own total_money, also a String.
     */
    public static class ListBean {
        private AccountBean account;
        private String total_money;

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        /**
         * Static nested type, so it can be built without an enclosing ListBean, as new
         * AwardBean.ListBean.AccountBean().
         */
        public static class AccountBean {
            private String name;
            private String avatar;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
