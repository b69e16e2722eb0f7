// Stand-in for Tencent's place search: answers from the places the run or the test hands in (standin.HostInput).
package com.tencent.lbssearch;

import android.content.Context;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    /** Places whose name or address holds the keyword, in the region's city (first, when it may extend). */
    @SuppressWarnings("unchecked")
    public <T extends BaseObject> void search(SearchParam param, final HttpResponseListener<T> listener) {
        final SearchResultObject result = new SearchResultObject();
        result.data = new ArrayList<>();
        for (HostInput.Place p : HostInput.search(param.keyword, param.region.city)) {
            if (param.region.autoExtend || p.city.equals(param.region.city)) {
                result.data.add(fill(new SearchResultObject.SearchResultData(), p));
            }
        }
        // Unlike the SDK, which queries Tencent's web service and reports errors through
        // onFailure, this stub never calls onFailure; it answers with status code 0 from the
        // places HostInput holds.
        HostInput.post(() -> listener.onSuccess(0, (T) result));
    }

    /** Places within the circle, nearest first. */
    public void explore(ExploreParam param, final HttpResponseListener<ExploreResultObject> listener) {
        final ExploreResultObject result = new ExploreResultObject();
        LatLng c = param.nearby.center;
        List<HostInput.Place> found = HostInput.nearby(c.latitude, c.longitude, param.nearby.radius);
        result.data = new ArrayList<>();
        for (HostInput.Place p : found) {
            ExploreResultObject.SearchResultData d = fill(new ExploreResultObject.SearchResultData(), p);
            d._distance = (float) p.distanceTo(c.latitude, c.longitude);
            result.data.add(d);
        }
        HostInput.post(() -> listener.onSuccess(0, result));
    }

    private static <D extends SearchResultObject.SearchResultData> D fill(D d, HostInput.Place p) {
        d.title = p.name;
        d.address = p.address;
        d.latLng = new LatLng(p.lat, p.lng);
        d.ad_info = new SearchResultObject.AdInfo();
        d.ad_info.city = p.city;
        d.ad_info.district = p.district;
        return d;
    }
}
