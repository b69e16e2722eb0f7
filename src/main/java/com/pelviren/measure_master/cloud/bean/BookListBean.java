/*
 * Holds a list of named entries, each with a list of file paths; there is no logic, and every list
 * is null until set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class BookListBean {
    /**
     * The getter returns this list itself, so changes a caller makes show up in the bean.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * May be null, so check it before looping.
         */
        private List<FilesDTO> files;
        private String name;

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

        public static class FilesDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
