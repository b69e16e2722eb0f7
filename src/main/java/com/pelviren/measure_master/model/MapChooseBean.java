/*
 * Plain holder for one place option: title, content, area, city and district strings, lon and lat
 * doubles, an int distance, a cityId string and a selected flag. Nothing is validated: coordinates
 * default to 0.0, distance to 0, selected to false and strings to null.
 */
package com.pelviren.measure_master.model;

public class MapChooseBean {
    private String content;
    /**
     * Set per item; nothing in this class clears the flag on other items, so a one-choice rule has
     * to live in the code that holds the list.
     */
    private boolean selected;
    private String title;
    private double lon;
    private double lat;
    private String area;
    private String city;
    private String district;
    private int distance;
    private String cityId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
