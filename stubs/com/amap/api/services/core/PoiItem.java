// Stand-in for AMap search SDK's place.
package com.amap.api.services.core;

/**
 * This constructor sets every field at once; AMap's PoiItem is built from an id, point, title and
 * snippet.
 */
public class PoiItem {
    private final String title, snippet, cityCode, cityName, adName;
    private final LatLonPoint point;
    private final int distance;

    public PoiItem(String title, String snippet, LatLonPoint point, int distance, String cityCode, String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.distance = distance;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    /** Metres from the search's centre; -1 for a search without one. */
    public int getDistance() {
        return distance;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
