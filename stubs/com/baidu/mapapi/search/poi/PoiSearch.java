// Stand-in for Baidu search SDK's place search: answers from the places the run or the test hands in (standin.HostInput).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

/**
 * Each PoiInfo gets only its name, address, city, area and location here, so uid, phone and the
 * rest stay unset, unlike the Baidu service's results.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places within the radius, nearest first, one page of them. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<HostInput.Place> found = HostInput.nearby(option.location.latitude, option.location.longitude, option.radius);
        final PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < found.size() && i < from + option.pageCapacity; i++) {
            HostInput.Place p = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.area = p.district;
            info.location = new LatLng(p.lat, p.lng);
            if (result.allPoi == null) {
                result.allPoi = new ArrayList<>();
            }
            result.allPoi.add(info);
        }
        if (result.allPoi == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        HostInput.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
