/*
 * Holds the data for one cave line: install text, price, note, area, cave id, width, height, extra
 * items, a name and a url, all set and read as given. It shares most fields with
 * BusinessBean.SheetBean, including the CaveBusinessExtraBean list, but it is a separate type, so
 * moving data between them means copying field by field.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class CaveBusinessAddBean {
    private String install_content;
    private String price;
    private String note;
    /**
     * Not derived from width and height: width "2" and height "1.5" leave area as set, not "3".
     */
    private String area;
    private String cave_id;
    private String width;
    private String height;
    /**
     * Null until set; getSheetExtraBeans returns that same list.
     */
    private List<CaveBusinessExtraBean> sheetExtraBeans;
    private String name;
    private String url;

    public String getInstall_content() {
        return install_content;
    }

    public void setInstall_content(String install_content) {
        this.install_content = install_content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCave_id() {
        return cave_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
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

    public List<CaveBusinessExtraBean> getSheetExtraBeans() {
        return sheetExtraBeans;
    }

    public void setSheetExtraBeans(List<CaveBusinessExtraBean> sheetExtraBeans) {
        this.sheetExtraBeans = sheetExtraBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
