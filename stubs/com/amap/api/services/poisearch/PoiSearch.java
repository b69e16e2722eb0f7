// Stand-in for AMap search SDK's place search: answers from the places the run or the test hands in (standin.HostInput).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query, ctgr, city;
        int pageSize = 20;
        int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /**
         * isDistanceSort is ignored, so the order is whatever HostInput.nearby gives; AMap sorts
         * by distance only when it is true.
         */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * With a bound: the places within it, nearest first. Without: the places whose name or address
     * holds the keyword in the query's city; when the city has none, the cities that do are suggested.
     */
    public void searchPOIAsyn() {
        List<HostInput.Place> found;
        List<SuggestionCity> cities = new ArrayList<>();
        if (bound != null) {
            found = HostInput.nearby(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
        } else {
            found = new ArrayList<>();
            // The query's category is not passed on, so places are not filtered by type as AMap
            // filters them by ctgr.
            for (HostInput.Place p : HostInput.search(query.query, null)) {
                if (query.city == null || query.city.isEmpty() || query.city.equals(p.cityCode) || query.city.equals(p.city)) {
                    found.add(p);
                } else if (!hasCity(cities, p.cityCode)) {
                    cities.add(new SuggestionCity(p.city, p.cityCode));
                }
            }
            if (!found.isEmpty()) {
                cities.clear();
            }
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            HostInput.Place p = found.get(i);
            int distance = bound == null ? -1
                    : (int) Math.round(p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()));
            items.add(new PoiItem(p.name, p.address, new LatLonPoint(p.lat, p.lng), distance, p.cityCode, p.city, p.district));
        }
        final PoiResult result = new PoiResult(query, items, cities);
        HostInput.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean hasCity(List<SuggestionCity> cities, String cityCode) {
        for (SuggestionCity c : cities) {
            if (c.getCityCode().equals(cityCode)) {
                return true;
            }
        }
        return false;
    }
}
