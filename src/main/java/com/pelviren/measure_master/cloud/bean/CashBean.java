/*
 * Holds a list of records, each with an int type, a source account phone, an update time, a file
 * path and a change value. All fields are plain stored values with no logic, and each reference
 * stays null until its setter runs.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class CashBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Defaults to 0 when never set.
         */
        private int type;
        /**
         * Null until set, so getFrom_account().getPhone() needs a null check first.
         */
        private FromAccountDTO from_account;
        /**
         * Kept as unparsed text; parse it before comparing times.
         */
        private String updated_at;
        private FileDTO file;
        /**
         * A String, not a number, so it must be parsed before any arithmetic.
         */
        private String change;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public FromAccountDTO getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountDTO from_account) {
            this.from_account = from_account;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public FileDTO getFile() {
            return file;
        }

        public void setFile(FileDTO file) {
            this.file = file;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public static class FileDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public static class FromAccountDTO {
            private String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
