/*
 * One place entry of project cases: a location, a district and a count. The count is a String, so
 * it must be parsed before any arithmetic.
 */
package com.pelviren.measure_master.delegate.projectcase.bean;

public class ProjectCaseCityBean {
    private String location;
    private String district;
    private String count;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
