// Stand-in for Baidu search SDK's geocoder: answers from the places the run or the test hands in (standin.HostInput).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

import standin.HostInput;

/**
 * A null location gives RESULT_NOT_FOUND here, whereas Baidu's GeoCoder throws
 * IllegalArgumentException for a missing location.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            throw new IllegalStateException("GeoCoder is destroyed");
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        HostInput.Place place = option.location == null ? null
                : HostInput.nearest(option.location.latitude, option.location.longitude, option.radius);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.address;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = place.city;
            result.addressDetail.district = place.district;
        }
        HostInput.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
