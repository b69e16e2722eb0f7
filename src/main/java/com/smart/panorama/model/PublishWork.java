/*
 * Describes a panorama work to publish. It groups a directory, category, industry and region, each
 * as an id with its name, plus public and pay flags. It also holds lists for picture tags and
 * extra images, the list of pictures, and the work and customer fields. There are no getters, so
 * the values leave the object only through reflection on its fields.
 */
package com.smart.panorama.model;

import java.util.ArrayList;
import java.util.List;

public class PublishWork {
    /**
     * Each id sits beside its name field; the two are set separately, and nothing keeps them
     * consistent.
     */
    private int dir_id;
    private String dir_name;
    private int cate;
    private String cate_name;
    private int industry;
    private String industry_name;
    /**
     * Integer flags stored as given; nothing here limits them to 0 or 1.
     */
    private int is_public;
    private int is_pay_work;
    private int region;
    private String region_name;
    /**
     * Typed as a list of Object, so any element type can be stored; it is null until set.
     */
    private ArrayList<Object> pic_tags;
    /**
     * The work's pictures, each giving a name, a source string and a file size.
     */
    private List<ImgsBean> imgs;
    private ArrayList<Object> mimgs;
    private String name;
    private String customer_name;
    private String customer_phone;
    private String detail_address;

    public void setDir_id(int dir_id) {
        this.dir_id = dir_id;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setIs_pay_work(int is_pay_work) {
        this.is_pay_work = is_pay_work;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setPic_tags(ArrayList<Object> pic_tags) {
        this.pic_tags = pic_tags;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public void setMimgs(ArrayList<Object> mimgs) {
        this.mimgs = mimgs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    /**
     * One picture's name, source and size; like its outer class, it has only setters.
     */
    public static class ImgsBean {
        private String imgname;
        private String imgsrc;
        private long filesize;

        public void setImgname(String imgname) {
            this.imgname = imgname;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setFilesize(long filesize) {
            this.filesize = filesize;
        }
    }
}
