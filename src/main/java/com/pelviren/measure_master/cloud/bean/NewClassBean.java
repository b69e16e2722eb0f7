/*
 * Declares only the nested DataDTO type, which wraps one FileDTO holding a path and a name. The
 * outer class itself has no fields or accessors.
 */
package com.pelviren.measure_master.cloud.bean;

public class NewClassBean {

    public static class DataDTO {
        /**
         * Null until setFile is called, so reading getFile().getPath() on a fresh instance throws
         * NullPointerException.
         */
        private FileDTO file;

        public FileDTO getFile() {
            return file;
        }

        public void setFile(FileDTO file) {
            this.file = file;
        }

        public static class FileDTO {
            private String path;
            private String name;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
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
