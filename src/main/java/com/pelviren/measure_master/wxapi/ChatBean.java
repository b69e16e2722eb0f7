/*
 * Plain holder for a list of chat entries. Each DataDTO carries the text, an integer type, the
 * sending account and an update time kept as a raw string. AccountDTO nests inside it with avatar,
 * id and name.
 */
package com.pelviren.measure_master.wxapi;

import java.util.List;

public class ChatBean {
    /**
     * Returned exactly as set, with no copy; it stays null until setData is called.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry; its object fields stay null and type stays 0 until their setters run.
     */
    public static class DataDTO {
        private String content;
        /**
         * An integer code stored and returned unchanged; no values are checked here.
         */
        private int type;
        private AccountDTO account;
        /**
         * Kept as the raw string; nothing in this class parses it into a time.
         */
        private String updated_at;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        /**
         * Sender of an entry: avatar, id and name, all strings with plain accessors.
         */
        public static class AccountDTO {
            private String avatar;
            private String id;
            private String name;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
