// Stand-in for Tencent map SDK's labelled place on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
