/*
 * Describes a list of entries. Each entry has a list of files, a named category, an int id and a
 * selected flag. The files hold a path and an int id. All members are plain stored values with no
 * checks, so lists start null until set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class MyUploadBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<FilesDTO> files;
        private CategoryDTO category;
        /**
         * Starts false and changes only through setSelected. It sits beside the other fields, but
         * no member here reads it together with them.
         */
        private boolean selected;
        private int id;

        public List<FilesDTO> getFiles() {
            return files;
        }

        public void setFiles(List<FilesDTO> files) {
            this.files = files;
        }

        public CategoryDTO getCategory() {
            return category;
        }

        public void setCategory(CategoryDTO category) {
            this.category = category;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class CategoryDTO {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class FilesDTO {
            private String path;
            /**
             * An int id, while UpLoadFileBean and UploadBean keep file ids as String, so moving an
             * id between them needs an explicit conversion.
             */
            private int id;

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
        }
    }
}
