/*
 * Holds a list of contract file records. Each record links a FileInfo (name, path, extension) and
 * an AccountBean (name) with its own id, an account id and two time strings. The nested record
 * classes implement Serializable, so a single record can go into a Bundle or other Java
 * serialization. The outer ContractExtraBean does not implement it, so only the entries can be
 * serialized and the wrapper cannot.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract.bean;

import java.io.Serializable;
import java.util.List;

public class ContractExtraBean {
    private List<ContractFile> contract_files;

    public List<ContractFile> getContract_files() {
        return contract_files;
    }

    public void setContract_files(List<ContractFile> contract_files) {
        this.contract_files = contract_files;
    }

    /**
     * Serializing a ContractFile also writes its file and account, which is why FileInfo and
     * AccountBean implement Serializable too. A non-serializable member here would make writing
     * fail.
     */
    public static class ContractFile implements Serializable {
        private FileInfo file;
        private AccountBean account;
        private String updated_at;
        private String created_at;
        /**
         * The id and account_id are both Strings, so comparing them with numeric ids needs a
         * conversion.
         */
        private String account_id;
        private String id;

        public FileInfo getFile() {
            return file;
        }

        public void setFile(FileInfo file) {
            this.file = file;
        }

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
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

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class AccountBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class FileInfo implements Serializable {
        private String name;
        private String path;
        private String extension;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }
}
