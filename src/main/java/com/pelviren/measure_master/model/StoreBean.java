/*
 * Holds a profile made of three nested region-name holders with matching numeric region ids,
 * several text and link strings, and a list of image strings. Each nested holder carries only a
 * name. The holder and its id live in separate fields, so setting province_id does not change
 * province, and the reverse is also true. Every field is independent, unvalidated and null until
 * set.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class StoreBean {
    /**
     * province, city and district each wrap only a name. To read a name, null-check both the
     * wrapper and the name it holds.
     */
    private ProvinceDTO province;
    private CityDTO city;
    private DistrictDTO district;
    /**
     * The ids are boxed Integers so an absent id can stay null. Unboxing a null id into an int
     * throws NullPointerException, so check before any arithmetic or switch.
     */
    private Integer province_id;
    private Integer city_id;
    private Integer district_id;
    /**
     * share_msg, vr_link and vr_cover are raw strings; nothing here checks that the links are well
     * formed.
     */
    private String share_msg;
    private String vr_link;
    private String vr_cover;
    private String logo;
    private String name;
    private String link_man;
    private String slogan;
    private String describe;
    private String address;
    private String service_tel;
    /**
     * setImages stores the given list reference without copying it. Changing that list afterwards,
     * or the list returned by getImages, changes this bean's contents.
     */
    private List<String> images;

    public ProvinceDTO getProvince() {
        return province;
    }

    public void setProvince(ProvinceDTO province) {
        this.province = province;
    }

    public CityDTO getCity() {
        return city;
    }

    public void setCity(CityDTO city) {
        this.city = city;
    }

    public DistrictDTO getDistrict() {
        return district;
    }

    public void setDistrict(DistrictDTO district) {
        this.district = district;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public String getShare_msg() {
        return share_msg;
    }

    public void setShare_msg(String share_msg) {
        this.share_msg = share_msg;
    }

    public String getVr_link() {
        return vr_link;
    }

    public void setVr_link(String vr_link) {
        this.vr_link = vr_link;
    }

    public String getVr_cover() {
        return vr_cover;
    }

    public void setVr_cover(String vr_cover) {
        this.vr_cover = vr_cover;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * CityDTO, DistrictDTO and ProvinceDTO have the same shape but are distinct types, so one
     * cannot be assigned where another is expected.
     */
    public static class CityDTO {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DistrictDTO {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProvinceDTO {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
