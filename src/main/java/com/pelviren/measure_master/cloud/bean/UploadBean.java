/*
 * Describes a list of entries, each wrapping one file with a path and String id, plus a selected
 * flag. All values are plain stored values, so the list and each file stay null until set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class UploadBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private FileDTO file;
        /**
         * Starts false and changes only through setSelected. Nothing here ties it to the file's
         * contents.
         */
        private boolean selected;

        public FileDTO getFile() {
            return file;
        }

        public void setFile(FileDTO file) {
            this.file = file;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class FileDTO {
            private String path;
            /**
             * A String id, unlike the int file ids in MyUploadBean and EBookBean, so matching
             * across them needs a conversion.
             */
            private String id;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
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
