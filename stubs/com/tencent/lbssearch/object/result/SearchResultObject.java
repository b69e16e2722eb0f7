// Stand-in for Tencent's keyword search result.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public static class AdInfo {
        public String city;
        public String district;
    }

    public static class SearchResultData {
        public String title;
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;

        public String toJson() {
            try {
                return new JSONObject().put("title", title).put("address", address)
                        .put("location", latLng == null ? null : new JSONObject().put("lat", latLng.latitude).put("lng", latLng.longitude))
                        .put("ad_info", ad_info == null ? null : new JSONObject().put("city", ad_info.city).put("district", ad_info.district))
                        .toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public List<SearchResultData> data;
}
