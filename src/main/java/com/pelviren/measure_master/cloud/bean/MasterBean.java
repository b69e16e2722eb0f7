/*
 * Holds a paged result: a total and a list of items. Each item has a numeric type, a cover path, a
 * list of file paths, a named category, a name and an int id. The nested classes each wrap a
 * single string. Nothing is validated or derived, so references stay null until set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class MasterBean {
    /**
     * Stored independently of the data list. Nothing here ties it to data.size().
     */
    private int total;
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int type;
        /**
         * Kept apart from files. Nothing here links the cover path to any entry in the files list.
         */
        private CoverDTO cover;
        /**
         * Each FilesDTO carries only a path, with no id or type, unlike the file entries in
         * EBookBean and MyUploadBean.
         */
        private List<FilesDTO> files;
        /**
         * Only the category's name is stored here. There is no category id field in this item.
         */
        private CategoryDTO category;
        private String name;
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CoverDTO getCover() {
            return cover;
        }

        public void setCover(CoverDTO cover) {
            this.cover = cover;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public static class CoverDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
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
