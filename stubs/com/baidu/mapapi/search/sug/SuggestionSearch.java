// Stand-in for Baidu search SDK's keyword suggestions: answers from the places the run or the test hands in (standin.HostInput).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

import standin.HostInput;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Places whose name or address holds the keyword, those of the option's city first (only those with citylimit). */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        for (HostInput.Place p : HostInput.search(option.keyword, option.city)) {
            if (option.citylimit && !p.city.equals(option.city)) {
                continue;
            }
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = p.name;
            info.address = p.address;
            info.city = p.city;
            info.district = p.district;
            info.pt = new LatLng(p.lat, p.lng);
            if (result.allSuggestions == null) {
                result.allSuggestions = new ArrayList<>();
            }
            result.allSuggestions.add(info);
        }
        if (result.allSuggestions == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        HostInput.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
