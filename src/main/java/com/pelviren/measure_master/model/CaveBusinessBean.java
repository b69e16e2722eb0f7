/*
 * Holds one record made of name, id, total area, url, width and height, all as strings, plus a
 * list of CaveBusinessExtraBean entries; each getter returns exactly what its setter last stored,
 * or null when unset.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class CaveBusinessBean {
    private String name;
    private String id;
    /**
     * Area, width and height are kept as text, so nothing here parses or checks them; any
     * arithmetic on them needs a parse that copes with null or non-numeric values.
     */
    private String cave_total_area;
    private String url;
    private String width;
    private String height;
    private List<CaveBusinessExtraBean> extraBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCave_total_area() {
        return cave_total_area;
    }

    public void setCave_total_area(String cave_total_area) {
        this.cave_total_area = cave_total_area;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<CaveBusinessExtraBean> getExtraBeans() {
        return extraBeans;
    }

    /**
     * The list is stored by reference, not copied, so later changes to it show through
     * getExtraBeans.
     */
    public void setExtraBeans(List<CaveBusinessExtraBean> extraBeans) {
        this.extraBeans = extraBeans;
    }
}
