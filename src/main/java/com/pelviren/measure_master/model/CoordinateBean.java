/*
 * Holds latitude and longitude as strings, with no parsing or range checking.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class CoordinateBean implements Serializable {
    private String latitude;
    private String longitude;

    /**
     * The no-argument form leaves both values null; the two-argument form stores values such as
     * "31.2" and "121.5" unchanged.
     */
    public CoordinateBean() {
    }

    public CoordinateBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
