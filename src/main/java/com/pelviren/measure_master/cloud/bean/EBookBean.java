/*
 * Describes a list of entries, each with a name, a type text, an ordering index, an id, a
 * case-type reference and a list of files. Each file carries a path, an int id and a numeric type.
 * The classes only store values: lists and nested objects start null and ints start 0 until set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class EBookBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<FilesDTO> files;
        private String name;
        private String type_mean;
        /**
         * The ordering value is stored as given. Nothing here sorts the data list by it.
         */
        private int index;
        private int id;
        /**
         * Holds only an id, so at this level the case type is known by number, not by name.
         */
        private CaseTypeDTO case_type;

        public List<FilesDTO> getFiles() {
            return files;
        }

        public void setFiles(List<FilesDTO> files) {
            this.files = files;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_mean() {
            return type_mean;
        }

        public void setType_mean(String type_mean) {
            this.type_mean = type_mean;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public CaseTypeDTO getCase_type() {
            return case_type;
        }

        public void setCase_type(CaseTypeDTO case_type) {
            this.case_type = case_type;
        }

        public static class CaseTypeDTO {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Each file's type is an int code stored without validation. Its meaning is not decided
         * inside this class.
         */
        public static class FilesDTO {
            private String path;
            /**
             * This id is an int, while FileOssBean and UpLoadFileBean keep file ids as String, so
             * moving an id between them needs an explicit conversion.
             */
            private int id;
            private int type;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
