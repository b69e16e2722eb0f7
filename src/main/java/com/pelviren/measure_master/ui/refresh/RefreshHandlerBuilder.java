/*
 * Collects the settings for a RefreshHandler through chained setters, each storing one value and
 * returning the same builder, and build() passes them all to the RefreshHandler constructor in one
 * call. Query parameters go into a static map obtained once from RefreshHandlerCreator, so every
 * builder of this class writes to that same map.
 */
package com.pelviren.measure_master.ui.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.recycler.DataConverter;

import java.util.WeakHashMap;

public class RefreshHandlerBuilder {
    /**
     * Static and final: the one map is held for the life of the class, and params() and map() add
     * to it rather than to a per-builder copy.
     */
    private static final WeakHashMap<String, Object> PARAMS = RefreshHandlerCreator.getParams();
    private SwipeRefreshLayout REFRESH_LAYOUT = null;
    private RecyclerView RECYCLERVIEW = null;
    private DataConverter CONVERTER = null;
    private LatteDelegate DELEGATE = null;
    private String URL = null;
    private View EMPTYVIEW = null;
    /**
     * Left at 0 unless pageSize() is called, since no default is assigned.
     */
    private int PAGESIZE;
    private int STARTNUM = 0;

    /**
     * Empties the shared map first, so keys put by an earlier builder do not carry into the map
     * this builder hands on.
     */
    RefreshHandlerBuilder() {
        PARAMS.clear();
    }

    public final RefreshHandlerBuilder refreshLayout(SwipeRefreshLayout refreshLayout) {
        this.REFRESH_LAYOUT = refreshLayout;
        return this;
    }

    public final RefreshHandlerBuilder recyclerView(RecyclerView recyclerView) {
        this.RECYCLERVIEW = recyclerView;
        return this;
    }

    public final RefreshHandlerBuilder dataConverter(DataConverter converter) {
        this.CONVERTER = converter;
        return this;
    }

    public final RefreshHandlerBuilder startNum(int startNum) {
        this.STARTNUM = startNum;
        return this;
    }

    public final RefreshHandlerBuilder pageSize(int pageSize) {
        this.PAGESIZE = pageSize;
        return this;
    }

    public final RefreshHandlerBuilder delegate(LatteDelegate delegate) {
        this.DELEGATE = delegate;
        return this;
    }

    public final RefreshHandlerBuilder url(String url) {
        this.URL = url;
        return this;
    }

    public final RefreshHandlerBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    public final RefreshHandlerBuilder emptyView(View emptyView) {
        this.EMPTYVIEW = emptyView;
        return this;
    }

    /**
     * Adds every entry of the given map; a key already set by params() is overwritten by the map's
     * value, and a later params() call with that key overwrites it in turn.
     */
    public final RefreshHandlerBuilder map(WeakHashMap<String, Object> map) {
        PARAMS.putAll(map);
        return this;
    }

    /**
     * Passes the shared map itself to the handler, together with every value set so far.
     */
    public final RefreshHandler build() {
        return new RefreshHandler(DELEGATE, REFRESH_LAYOUT, RECYCLERVIEW, CONVERTER, URL, PARAMS,
                EMPTYVIEW, PAGESIZE, STARTNUM);
    }
}
