// Stand-in for Baidu's location SDK fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude, longitude;
    private final float radius, direction;
    private final int locType;
    private final String city;

    public BDLocation(double latitude, double longitude, float radius, float direction, int locType, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.locType = locType;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Every type other than TypeGpsLocation or TypeNetWorkLocation reads as an offline success
     * here, while Baidu also has failure types with their own descriptions.
     */
    public String getLocTypeDescription() {
        return locType == TypeGpsLocation ? "GPS location successful" : locType == TypeNetWorkLocation
                ? "NetWork location successful" : "Offline location successful";
    }

    public String getCity() {
        return city;
    }
}
