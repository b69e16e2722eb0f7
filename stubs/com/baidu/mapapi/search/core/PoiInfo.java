// Stand-in for Baidu search SDK's place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String area;
    public LatLng location;
}
