/*
 * One district of project cases: a name, an id and a position. Longitude and latitude are stored
 * as Strings and must be parsed to numbers before use on a map or in distance math.
 */
package com.pelviren.measure_master.delegate.projectcase.bean;

public class ProjectCaseDistrictBean {
    private String name;
    private String longitude;
    private String latitude;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
