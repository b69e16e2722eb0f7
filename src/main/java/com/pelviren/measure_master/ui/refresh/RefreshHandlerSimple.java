/*
 * Drives pull-to-refresh and paged loading for a RecyclerView from a single URL. A pull calls
 * onRefresh, which pauses load-more and, through two 200 ms delays, reaches firstPage; that resets
 * INDEX to STARTNUM, fetches one page, fills DATAS, creates and attaches the adapter on first use,
 * and advances INDEX. When the adapter asks for more, paging fetches the page at INDEX and appends
 * it. INDEX, DATAS and mAdapter are shared by both paths, and paging does nothing until a first
 * load has created the adapter. On a refresh error or failure the list is filled with the
 * converter's error rows.
 */
package com.pelviren.measure_master.ui.refresh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.recycler.DataErrorConverter;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.recycler.MultipleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RefreshHandlerSimple implements SwipeRefreshLayout.OnRefreshListener ,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number the next request sends as "page"; starts at STARTNUM and advances only after a
     * page is accepted.
     */
    private int INDEX;
    /**
     * Rows expected in a full page; sent as "per_page" and used by paging to decide whether more
     * pages can exist.
     */
    private int PAGESIZE;

    /**
     * When true, paging passes each new page through the converter's filter against the rows
     * already shown before appending.
     */
    private boolean USER_FILTER = true;
    /**
     * Replaces every query parameter; the change applies from the next request, and per_page and
     * page are still added on each call.
     */
    public void reSetParams(WeakHashMap<String, Object> map) {
        PARAMS.clear();
        PARAMS.putAll(map);
    }

    public boolean isUserFilter() {
        return USER_FILTER;
    }

    public void setUserFilter(boolean userFilter) {
        this.USER_FILTER = userFilter;
    }

    /**
     * Changes which page the next paging request asks for; a refresh resets it to STARTNUM.
     */
    public void setPageIndex(int pageIndex) {
        this.INDEX = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PAGESIZE = pageSize;
    }

    private final SwipeRefreshLayout REFRESH_LAYOUT;
    private final RecyclerView RECYCLERVIEW;

    /**
     * Own map filled from the constructor's params, so later changes to the builder's map do not
     * reach this handler.
     */
    private WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    private final String URL;


    private View EMPTYVIEW;

    //是否刷新
    private boolean IS_REFRESHED;

    private final int REFRESH = 11;
    private final int LOADMORE = 12;

    /**
     * Bound to the looper of the thread that constructs this handler; it acts only on REFRESH
     * messages sent by onRefresh.
     */
    private Handler HANDLER = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == REFRESH){
                // A refresh that fires while the delegate is not visible is dropped, and the
                // after-refresh listener is not called.
                if (!DELEGATE.isSupportVisible())
                    return;
                refresh();
                // Runs right after refresh() has only scheduled firstPage, so the listener fires
                // before the request is sent; doAfterRefreshSyncListener is the one called once a
                // response is handled.
                if(doAfterRefreshListener != null){
                    doAfterRefreshListener.doAfterRefresh();
                    IS_REFRESHED = true;
                }
            }

        }
    };

    private LatteDelegate DELEGATE = null;
    private int STARTNUM = 0;
    private final DataErrorConverter CONVERTER;

    /**
     * Created by the first firstPage callback; null before that and after destory().
     */
    private MultipleRecyclerAdapter mAdapter = null;

    /**
     * Backing list handed to the adapter; cleared and refilled on each refresh.
     */
    private List<MultipleItemEntity> DATAS;

    /**
     * Registers itself as the layout's refresh listener but requests nothing; the first load
     * happens only when onRefresh runs.
     */
    public RefreshHandlerSimple(LatteDelegate delegate, SwipeRefreshLayout refreshLayout,
                                RecyclerView recyclerView, DataErrorConverter converter ,
                                String url , Map<String, Object> params , View emptyView ,
                                int pagesize , int startnum) {
        this.DELEGATE = delegate;
        this.REFRESH_LAYOUT = refreshLayout;
        this.RECYCLERVIEW = recyclerView;
        this.CONVERTER = converter;
        this.URL = url;
        this.EMPTYVIEW = emptyView;
        this.STARTNUM = startnum;

        DATAS = new ArrayList<>();
        PARAMS.putAll(params);
        setPageSize(pagesize);
        setPageIndex(startnum);
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * Shows the spinner at once and starts the request 200 ms later; with the 200 ms message delay
     * in onRefresh, the request goes out about 400 ms after the pull.
     */
    private void refresh(){
        REFRESH_LAYOUT.setRefreshing(true);
        Latte.getHandler().postDelayed(() -> firstPage(), 200);
    }

    public MultipleRecyclerAdapter getAdapter(){
        return this.mAdapter;
    }
    /**
     * Always asks for STARTNUM: with startNum 1 and pageSize 10 the request carries page=1 and
     * per_page=10, and a successful reply leaves INDEX at 2 for paging.
     */
    private void firstPage() {
        setPageIndex(STARTNUM);
        RestClient.builder()
                .url(URL)
                .params(PARAMS)
                .params("per_page", String.valueOf(PAGESIZE))
                .params("page", String.valueOf(INDEX))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        REFRESH_LAYOUT.setRefreshing(false);
                        // If the screen is hidden when the reply arrives, only load-more is
                        // switched back on; the rows and INDEX stay as they were.
                        if(!DELEGATE.isSupportVisible()) {
                            if (mAdapter != null)
                                mAdapter.setEnableLoadMore(true);
                            return;
                        }
                        // Load-more was turned off in onRefresh and is switched on again on every
                        // outcome of this request.
                        if (mAdapter != null){
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                        }

                        // An unsuccessful reply only shows its message; INDEX stays at STARTNUM
                        // and the sync listener is not called.
                        if (responseEntity.isSuccessful()){
                            // First load: the adapter is built over DATAS, given this handler as
                            // its load-more listener, and attached to the RecyclerView only after
                            // DATAS is filled.
                            if (mAdapter == null) {
                                final List<MultipleItemEntity> data =
                                        CONVERTER.setJsonData(responseEntity.getObj()).convert();
                                mAdapter = MultipleRecyclerAdapter.create(DATAS, DELEGATE);
                                mAdapter.setOnLoadMoreListener(RefreshHandlerSimple.this, RECYCLERVIEW);
                                if (EMPTYVIEW != null)
                                    mAdapter.setEmptyView(EMPTYVIEW);
                                if (data == null || data.size() == 0)
                                    DATAS.clear();
                                else
                                    DATAS.addAll(data);
                                RECYCLERVIEW.setAdapter(mAdapter);
                            } else {
                                final List<MultipleItemEntity> data =
                                        CONVERTER.setJsonData(responseEntity.getObj()).convert();
                                if(DATAS != null)
                                    DATAS.clear();
                                // An empty page still needs a notify so the cleared list, and the
                                // empty view if set, is shown.
                                if(data == null || data.size() == 0)
                                    mAdapter.notifyDataSetChanged();
                                else {
                                    DATAS.addAll(data);
                                    mAdapter.setNewData(DATAS);
                                }
                            }
                            // Advancing here makes the first paging request ask for the page after
                            // STARTNUM.
                            INDEX++;
                            if(doAfterRefreshSyncListener != null)
                                doAfterRefreshSyncListener.doAfterRefresh();
                        }else
                            ToastUtils.showLong(responseEntity.getMsg());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        REFRESH_LAYOUT.setRefreshing(false);
                        if (mAdapter != null){
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                        }

                        // The converter is given an empty string and asked for its error rows,
                        // which take the place of the page in DATAS; INDEX is left at STARTNUM.
                        final List<MultipleItemEntity> data = CONVERTER.setJsonData("").convertError();
                        if (mAdapter == null) {
                            mAdapter = MultipleRecyclerAdapter.create(DATAS, DELEGATE);
                            mAdapter.setOnLoadMoreListener(RefreshHandlerSimple.this, RECYCLERVIEW);
                            if (EMPTYVIEW != null)
                                mAdapter.setEmptyView(EMPTYVIEW);
                            if (data == null || data.size() == 0)
                                DATAS.clear();
                            else
                                DATAS.addAll(data);
                            RECYCLERVIEW.setAdapter(mAdapter);
                        } else {
                            if(DATAS != null)
                                DATAS.clear();
                            if(data == null || data.size() == 0)
                                mAdapter.notifyDataSetChanged();
                            else {
                                DATAS.addAll(data);
                                mAdapter.setNewData(DATAS);
                            }
                        }

                        if(doAfterRefreshSyncListener != null)
                            doAfterRefreshSyncListener.doAfterRefresh();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same handling as onError: the list is replaced by the converter's error
                        // rows and INDEX stays at STARTNUM.
                        REFRESH_LAYOUT.setRefreshing(false);

                        if (mAdapter != null){
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                        }

                        final List<MultipleItemEntity> data = CONVERTER.setJsonData("").convertError();
                        if (mAdapter == null) {
                            mAdapter = MultipleRecyclerAdapter.create(DATAS, DELEGATE);
                            mAdapter.setOnLoadMoreListener(RefreshHandlerSimple.this, RECYCLERVIEW);
                            if (EMPTYVIEW != null)
                                mAdapter.setEmptyView(EMPTYVIEW);
                            if (data == null || data.size() == 0)
                                DATAS.clear();
                            else
                                DATAS.addAll(data);
                            RECYCLERVIEW.setAdapter(mAdapter);
                        } else {
                            if(DATAS != null)
                                DATAS.clear();
                            if(data == null || data.size() == 0)
                                mAdapter.notifyDataSetChanged();
                            else {
                                DATAS.addAll(data);
                                mAdapter.setNewData(DATAS);
                            }
                        }

                        if(doAfterRefreshSyncListener != null)
                            doAfterRefreshSyncListener.doAfterRefresh();
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onRefresh() {
        // Stops load-more so a page cannot be appended while the list is being replaced; firstPage
        // switches it back on.
        if (mAdapter != null){
            mAdapter.setEnableLoadMore(false);
        }

        // Handled by HANDLER, which checks visibility before starting the refresh.
        HANDLER.sendEmptyMessageDelayed(REFRESH, 200);
    }

    /**
     * Called after a refresh or page has been applied to the list, unlike doAfterRefreshListener,
     * which runs when the refresh is only scheduled.
     */
    public interface doAfterRefreshSyncListener {
        void doAfterRefresh();
    }

    public interface doAfterRefreshListener {
        void doAfterRefresh();
    }

    private doAfterRefreshSyncListener doAfterRefreshSyncListener;
    private doAfterRefreshListener doAfterRefreshListener;

    public void setOnDoAfterRefreshSyncListener(doAfterRefreshSyncListener Listener){
        this.doAfterRefreshSyncListener = Listener;
    }

    public void setOnDoAfterRefreshListener(doAfterRefreshListener Listener){
        this.doAfterRefreshListener = Listener;
    }

    /**
     * After this, paging does nothing and the next refresh builds a new adapter and attaches it;
     * the RecyclerView holds the old adapter until then.
     */
    public void destory() {
        if (mAdapter != null) {
            mAdapter.getData().clear();
            DATAS.clear();
            mAdapter = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        paging();
    }

    /**
     * Stops without a request when the adapter holds fewer than PAGESIZE rows, taking that as a
     * short first page: with PAGESIZE 10 and 7 rows, loading ends. The check uses the total row
     * count, so after a full first page later stops come from the getArraySize test in the
     * callback.
     */
    private void paging() {
        if(mAdapter != null){
            if (mAdapter.getData() != null) {
                if (mAdapter.getData().size() < PAGESIZE) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    // The request starts 200 ms after the adapter asks for more.
                    Latte.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RestClient.builder()
                                    .url(URL)
                                    .params(PARAMS)
                                    .params("per_page", String.valueOf(PAGESIZE))
                                    .params("page", String.valueOf(INDEX))
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity responseEntity) {
                                            // A hidden screen completes the load without adding
                                            // rows or advancing INDEX, so the same page is asked
                                            // for next time.
                                            if(!DELEGATE.isSupportVisible()) {
                                                if (mAdapter != null)
                                                    mAdapter.loadMoreComplete();
                                                return;
                                            }

                                            if (isUserFilter()){
                                                //防止fregment出栈，而网络请求未完成，导致空指针错误
                                                if(!DELEGATE.isSupportVisible() || DELEGATE.isDetached()) return;
                                                // The converter's filter receives the rows already
                                                // shown and the converted page; an empty result ends
                                                // loading without advancing INDEX.
                                                final List<MultipleItemEntity> newData =
                                                        CONVERTER.filter(mAdapter.getData(),
                                                                CONVERTER.setJsonData(responseEntity.getObj()).convert());
                                                if (newData == null || newData.size() == 0) {
                                                    mAdapter.loadMoreEnd(false);
                                                    return;
                                                } else
                                                    mAdapter.addData(newData);
                                            } else{
                                                mAdapter.addData(CONVERTER.setJsonData(responseEntity.getObj()).convert());
                                            }

                                            // Compares the converter's getArraySize() with
                                            // PAGESIZE: with PAGESIZE 10, a value of 10 moves
                                            // INDEX from 2 to 3 and allows another load, while 4
                                            // ends loading.
                                            if (CONVERTER.getArraySize() >= PAGESIZE) {
                                                INDEX++;
                                                mAdapter.loadMoreComplete();
                                            } else {
                                                mAdapter.loadMoreEnd(false);
                                            }

                                            if(doAfterRefreshSyncListener != null)
                                                doAfterRefreshSyncListener.doAfterRefresh();
                                        }
                                    })
                                    .error(new IError() {

                                        @Override
                                        public void onError(int code, String msg) {
                                            // INDEX is unchanged, so a retried load asks for the
                                            // same page.
                                            ToastUtils.showLong("code:" + code + ",msg:" + msg);
                                            if (mAdapter != null)
                                                mAdapter.loadMoreFail();
                                        }
                                    }).failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    // As with an error reply, the page number is kept for the next
                                    // attempt.
                                    ToastUtils.showLong(R.string.network_failure);
                                    if (mAdapter != null)
                                        mAdapter.loadMoreFail();
                                }
                            }).build()
                                    .get();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Returns the live list the adapter was built over, not a copy; changes made through it need
     * notifyDataSetChanged to show.
     */
    public List<MultipleItemEntity> getData(){
        return DATAS;
    }

    /**
     * No effect before the first load has created the adapter.
     */
    public void notifyDataSetChanged(){
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Each call makes a new builder, which clears the builder class's shared parameter map.
     */
    public static RefreshHandlerBuilderSimple builder() {
        return new RefreshHandlerBuilderSimple();
    }

}
