// Stand-in for AMap's my-location style.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private long interval;
    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
