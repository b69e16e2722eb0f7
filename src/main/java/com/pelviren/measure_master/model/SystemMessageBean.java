/*
 * Holds a message made of an update-time string and a two-level nested payload. data wraps the
 * content text and an extras object holding project and account names, an operation and a type. To
 * read an extras field, code walks getData().getExtras(), and either step can be null, so check
 * both before use.
 */
package com.pelviren.measure_master.model;

public class SystemMessageBean {
    private String updated_at;
    private DataBean data;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SystemMessageBean instance.
     */
    public static class DataBean {
        private ExtrasBean extras;
        private String content;

        public ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(ExtrasBean extras) {
            this.extras = extras;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * All four extras fields are Strings, including type, so any branching on type has to
         * compare with equals rather than ==.
         */
        public static class ExtrasBean {
            private String project_name;
            private String account_name;
            private String operation;
            private String type;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getOperation() {
                return operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
