// Stand-in for Tencent's nearby search result.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

import java.util.List;

public class ExploreResultObject extends BaseObject {
    public static class SearchResultData extends SearchResultObject.SearchResultData {
        public float _distance;
    }

    public List<SearchResultData> data;
}
