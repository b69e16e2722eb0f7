/*
 * Holds a list of collected entries, each wrapping a hall and a selected flag. A hall holds a file
 * with a path and an id, plus a name, a collect count, from1, a tag, an id, a url, a phone and a
 * category id. Every field is a plain stored value with no logic or checks. References stay null
 * and the flag stays false until a setter runs. Getters return the stored objects themselves, so
 * callers change the bean when they change what they get back.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class CollectBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * May be null, so the path needs getHall(), then getFile() and getPath(), each checked for
         * null.
         */
        private HallDTO hall;
        /**
         * Starts false and changes only through setSelected.
         */
        private boolean selected;

        public HallDTO getHall() {
            return hall;
        }

        public void setHall(HallDTO hall) {
            this.hall = hall;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class HallDTO {
            private FileDTO file;
            private String name;
            /**
             * A String, so parse it before incrementing or comparing counts.
             */
            private String collect_num;
            private String from1;
            private String tag;
            /**
             * The id here is a String, unlike the Integer id in CloudClassBean.
             */
            private String id;
            private String url;
            private String tel;
            /**
             * A String; matching it against CloudClassBean's Integer id needs a conversion first.
             */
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

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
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

            /**
             * Carries its own id next to the path, separate from the hall's id.
             */
            public static class FileDTO {
                private String path;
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
}
