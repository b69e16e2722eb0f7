// Stand-in for Baidu search SDK's PoiIndoorResult (never produced: no detail or indoor search is made).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
