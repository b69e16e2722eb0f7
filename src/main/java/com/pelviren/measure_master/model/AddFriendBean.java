/*
 * Holds one friend request between two accounts: its id, agreement state and update time, and each
 * side both as an id string and as a nested name, phone and avatar record.
 */
package com.pelviren.measure_master.model;

public class AddFriendBean {
    private String id;
    /**
     * A String, not a boolean, so callers compare its text; it is null until set.
     */
    private String is_agree;
    /**
     * Account1DTO and Account2DTO have the same three fields but are separate types, so a value of
     * one cannot be assigned to the other without copying field by field.
     */
    private Account1DTO account1;
    private Account2DTO account2;
    private String updated_at;
    /**
     * Stored apart from account1; setting either leaves the other unchanged, so the id and the
     * nested record can disagree.
     */
    private String account1_id;
    private String account2_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public Account1DTO getAccount1() {
        return account1;
    }

    public void setAccount1(Account1DTO account1) {
        this.account1 = account1;
    }

    public Account2DTO getAccount2() {
        return account2;
    }

    public void setAccount2(Account2DTO account2) {
        this.account2 = account2;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAccount1_id() {
        return account1_id;
    }

    public void setAccount1_id(String account1_id) {
        this.account1_id = account1_id;
    }

    public String getAccount2_id() {
        return account2_id;
    }

    public void setAccount2_id(String account2_id) {
        this.account2_id = account2_id;
    }

    /**
     * Neither this type nor its outer class implements Serializable, so none of them can be
     * written through Java serialization as declared.
     */
    public static class Account1DTO {
        private String name;
        private String phone;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class Account2DTO {
        private String name;
        private String phone;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
