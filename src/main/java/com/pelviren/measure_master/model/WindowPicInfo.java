/*
 * Describes one picture item: a name, an id, an is_issue number, a category that holds only a
 * name, and a data part. The data part carries a save_img list of image strings and a toData2d
 * string. Reading goes from outer to inner: getData().getSave_img() gives the list, and each
 * SaveImgBean.getImg() gives one image value. Unlike WindowMangeBean, none of these types is
 * Serializable.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class WindowPicInfo {
    /**
     * This is an int, so it reads 0 when it was never set.
     */
    private int is_issue;
    private String name;
    private DataBean data;
    private CategoryBean category;
    private String id;

    public int getIs_issue() {
        return is_issue;
    }

    public void setIs_issue(int is_issue) {
        this.is_issue = is_issue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class CategoryBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DataBean {
        /**
         * This is null until setSave_img is called, so code that walks the images has to check it
         * before iterating.
         */
        private List<SaveImgBean> save_img;
        private String toData2d;

        public List<SaveImgBean> getSave_img() {
            return save_img;
        }

        public void setSave_img(List<SaveImgBean> save_img) {
            this.save_img = save_img;
        }

        public String getToData2d() {
            return toData2d;
        }

        public void setToData2d(String toData2d) {
            this.toData2d = toData2d;
        }

        public static class SaveImgBean {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
