/*
 * Gathers the settings for a RefreshHandlerSimple through chained setters and hands them to its
 * constructor in build(). It takes a DataErrorConverter, which the handler also uses to produce
 * rows when a refresh request fails. Query parameters go into a static map obtained once from
 * RefreshHandlerCreator and shared by every builder of this class.
 */
package com.pelviren.measure_master.ui.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.recycler.DataErrorConverter;

import java.util.WeakHashMap;

public class RefreshHandlerBuilderSimple {
    /**
     * One map for the whole class; params() and map() add to it, and each new builder empties it.
     */
    private static final WeakHashMap<String, Object> PARAMS = RefreshHandlerCreator.getParams();
    private SwipeRefreshLayout REFRESH_LAYOUT = null;
    private RecyclerView RECYCLERVIEW = null;
    private DataErrorConverter CONVERTER = null;
    private LatteDelegate DELEGATE = null;
    private String URL = null;
    private View EMPTYVIEW = null;
    /**
     * Left at 0 unless pageSize() is called.
     */
    private int PAGESIZE;
    private int STARTNUM = 0;

    /**
     * Handlers built earlier keep their parameters, because the RefreshHandlerSimple constructor
     * copies the entries into its own map.
     */
    RefreshHandlerBuilderSimple() {
        PARAMS.clear();
    }

    public final RefreshHandlerBuilderSimple refreshLayout(SwipeRefreshLayout refreshLayout) {
        this.REFRESH_LAYOUT = refreshLayout;
        return this;
    }

    public final RefreshHandlerBuilderSimple recyclerView(RecyclerView recyclerView) {
        this.RECYCLERVIEW = recyclerView;
        return this;
    }

    public final RefreshHandlerBuilderSimple dataConverter(DataErrorConverter converter) {
        this.CONVERTER = converter;
        return this;
    }

    /**
     * Becomes both the handler's first page index and the index each refresh resets to.
     */
    public final RefreshHandlerBuilderSimple startNum(int startNum) {
        this.STARTNUM = startNum;
        return this;
    }

    public final RefreshHandlerBuilderSimple pageSize(int pageSize) {
        this.PAGESIZE = pageSize;
        return this;
    }

    public final RefreshHandlerBuilderSimple delegate(LatteDelegate delegate) {
        this.DELEGATE = delegate;
        return this;
    }

    public final RefreshHandlerBuilderSimple url(String url) {
        this.URL = url;
        return this;
    }

    public final RefreshHandlerBuilderSimple params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    public final RefreshHandlerBuilderSimple emptyView(View emptyView) {
        this.EMPTYVIEW = emptyView;
        return this;
    }

    /**
     * Adds every entry of the given map; keys already present take the map's value.
     */
    public final RefreshHandlerBuilderSimple map(WeakHashMap<String, Object> map) {
        PARAMS.putAll(map);
        return this;
    }

    /**
     * Passes the collected values in one call; unset references arrive as null and the page size
     * as 0.
     */
    public final RefreshHandlerSimple build() {
        return new RefreshHandlerSimple(DELEGATE, REFRESH_LAYOUT, RECYCLERVIEW, CONVERTER, URL, PARAMS,
                EMPTYVIEW, PAGESIZE, STARTNUM);
    }
}
