/*
 * Represents one message record as a three-level tree. MessageBean holds a read flag, timestamps,
 * ids and a project name; its data field holds a DataBean with a title and content, and that holds
 * an ExtrasBean with project and account details. Callers reach the nested values through
 * getData().getExtras(), and each step is null if it was never set. All three classes implement
 * Serializable, which Java serialization needs for the whole tree: serializing a MessageBean also
 * writes its non-null DataBean and that bean's ExtrasBean, and it would throw
 * NotSerializableException if either nested type lacked the interface.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String system_message_able_type;
    private DataBean data;
    /**
     * Kept as an int, not a boolean; it reads 0 until setIs_read is called, so an unset bean
     * cannot be told apart from one set to 0.
     */
    private int is_read;
    /**
     * Two separate time strings are kept, created_at and create_time; each is set and read on its
     * own, and neither is parsed or derived from the other here.
     */
    private String created_at;
    private String create_time;
    private String project_name;
    private String id;
    private String receiver_id;
    private String updated_at;

    public String getSystem_message_able_type() {
        return system_message_able_type;
    }

    public void setSystem_message_able_type(String system_message_able_type) {
        this.system_message_able_type = system_message_able_type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Declared static, so a DataBean needs no enclosing MessageBean instance and can be built on
     * its own and then attached with setData.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String content;
        /**
         * Null until setExtras is called; getExtras then returns that same object, not a copy.
         */
        private ExtrasBean extras;
        private String system_message_able_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(ExtrasBean extras) {
            this.extras = extras;
        }

        public void setSystem_message_able_id(String system_message_able_id) {
            this.system_message_able_id = system_message_able_id;
        }

        /**
         * Extra details of a message; every field is a string except project_stage_id, an int that
         * defaults to 0.
         */
        public static class ExtrasBean implements Serializable {
            private String operation;
            private String project_id;
            private String account_id;
            private String account_name;
            private String project_address;
            private String project_name;
            private int project_stage_id;
            private String project_worker_id;
            private String type;
            /**
             * The avatar is held as a string, not as image data.
             */
            private String account_avatar;

            public String getOperation() {
                return operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setProject_address(String project_address) {
                this.project_address = project_address;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public void setProject_stage_id(int project_stage_id) {
                this.project_stage_id = project_stage_id;
            }

            public void setProject_worker_id(String project_worker_id) {
                this.project_worker_id = project_worker_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAccount_avatar() {
                return account_avatar;
            }

            public void setAccount_avatar(String account_avatar) {
                this.account_avatar = account_avatar;
            }
        }
    }
}
