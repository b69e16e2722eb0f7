/*
 * Describes a list of entries. Each entry has a file path, a name, a collect count with an untyped
 * collect list, a like flag, a tag, an id, a url, a phone number and a category given both as a
 * nested name and as a flat id. All members are plain stored values, with no derivation or
 * validation.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class HomeBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Wraps only a path, so a null file and a file with a null path are two separate cases for
         * a reader.
         */
        private FileDTO file;
        private String name;
        /**
         * Stored separately from cloud_account_collect. Nothing here makes this count equal to the
         * size of that list.
         */
        private int collect_num;
        /**
         * The elements are plain Object, so a reader must cast or inspect each one. The list is
         * null until its setter runs.
         */
        private List<Object> cloud_account_collect;
        /**
         * Starts false and changes only through setLike.
         */
        private boolean like;
        private String from1;
        private String tag;
        /**
         * A String, unlike the int ids in MasterBean and MyUploadBean, so comparisons with those
         * need a conversion.
         */
        private String id;
        private String url;
        /**
         * Nests only the category's name. The category's id is kept flat in category_id, and
         * nothing here checks that the two agree.
         */
        private CloudHallCategoryDTO cloud_hall_category;
        private String tel;
        private String category_id;

        public FileDTO getFile() {
            return file;
        }

        public void setFile(FileDTO file) {
            this.file = file;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public List<Object> getCloud_account_collect() {
            return cloud_account_collect;
        }

        public void setCloud_account_collect(List<Object> cloud_account_collect) {
            this.cloud_account_collect = cloud_account_collect;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public String getFrom1() {
            return from1;
        }

        public void setFrom1(String from1) {
            this.from1 = from1;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public CloudHallCategoryDTO getCloud_hall_category() {
            return cloud_hall_category;
        }

        public void setCloud_hall_category(CloudHallCategoryDTO cloud_hall_category) {
            this.cloud_hall_category = cloud_hall_category;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public static class CloudHallCategoryDTO {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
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
    }
}
