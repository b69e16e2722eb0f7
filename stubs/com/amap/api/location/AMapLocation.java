// Stand-in for AMap's location fix.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude, longitude;
    private final String cityCode;

    public AMapLocation(double latitude, double longitude, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
    }

    /**
     * The error code is fixed at 0 here, so no failure is ever reported, unlike AMap, which
     * returns a non-zero code when a fix fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }
}
