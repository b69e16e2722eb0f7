// Stand-in for Baidu search SDK's PoiDetailSearchResult (never produced: no detail or indoor search is made).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
