// Stand-in for AMap's coordinate.
package com.amap.api.maps.model;

/**
 * Values are stored unchecked here, while AMap's LatLng clamps latitude and wraps longitude into
 * range.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
