// Stand-in for AMap search SDK's reverse geocoded address.
package com.amap.api.services.geocoder;

import standin.HostInput;

public class RegeocodeAddress {
    private final HostInput.Place place;

    RegeocodeAddress(HostInput.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place == null ? null : place.address;
    }

    public String getCity() {
        return place == null ? null : place.city;
    }

    public String getCityCode() {
        return place == null ? null : place.cityCode;
    }

    public String getDistrict() {
        return place == null ? null : place.district;
    }

    /** Handed places carry no township. */
    public String getTownship() {
        return "";
    }
}
