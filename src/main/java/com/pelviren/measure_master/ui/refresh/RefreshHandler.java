/*
 * Loads pages of data from one URL into a RecyclerView, with swipe-to-refresh and load-more. A
 * swipe calls onRefresh, which disables load-more and queues a REFRESH message. After 200 ms the
 * handler calls refresh, which shows the spinner and runs firstPage after another 200 ms.
 * firstPage resets the page index, sends a GET request, converts the reply with CONVERTER, builds
 * the adapter on the first success and advances the index. Load-more calls paging, which requests
 * the current index and appends the rows. Every callback leaves the list untouched while the
 * delegate is not visible.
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
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.recycler.MultipleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private final int REFRESH = 11;
    private final int LOADMORE = 12;
    private final SwipeRefreshLayout REFRESH_LAYOUT;
    private final RecyclerView RECYCLERVIEW;
    private MultipleRecyclerAdapter mAdapter;
    private final DataConverter CONVERTER;
    /**
     * The list handed to the adapter when it is created; each successful first page clears it and
     * fills it again.
     */
    private List<MultipleItemEntity> DATAS;
    /**
     * The next page number to request. With startNum 1 and pageSize 10, a refresh asks for page 1
     * and leaves 2; a full load-more page asks for 2 and leaves 3.
     */
    private int INDEX;
    private int PAGESIZE;
    private int STARTNUM;
    private final String URL;
    private WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    /**
     * True by default, which sends load-more results through CONVERTER.filter before they are
     * added.
     */
    private boolean USER_FILTER = true; //default
    private LatteDelegate DELEGATE;
    private Handler HANDLER;
    private doAfterRefreshSyncListener doAfterRefreshSyncListener;
    private View EMPTYVIEW;
    private doAfterRefreshListener doAfterRefreshListener;


    /**
     * Set only when a doAfterRefreshListener is present at the time a REFRESH message is handled.
     */
    private boolean IS_REFRESHED;


    public RefreshHandler(LatteDelegate delegate, SwipeRefreshLayout refreshLayout,
                          RecyclerView recyclerView, DataConverter converter,
                          String url, Map<String, Object> params, View empty, int pageSize, int startNum) {
        // The no-argument Handler binds to the looper of the calling thread, so this object must
        // be built on a thread that has one, such as the main thread.
        this.HANDLER = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == REFRESH) {
                    if (!DELEGATE.isSupportVisible()) {
                        return;
                    }
                    refresh();
                    // This runs right after refresh() schedules firstPage, before the response
                    // arrives. Work that needs the new rows belongs in the sync listener.
                    if (doAfterRefreshListener != null) {
                        doAfterRefreshListener.doAfterRefresh();
                        IS_REFRESHED = true;
                    }
                }
            }
        };
        this.DELEGATE = delegate;
        this.REFRESH_LAYOUT = refreshLayout;
        this.RECYCLERVIEW = recyclerView;
        this.CONVERTER = converter;
        this.URL = url;
        this.EMPTYVIEW = empty;
        this.STARTNUM = startNum;
        this.DATAS = new ArrayList<>();
        // The map is copied in; a null map makes putAll throw.
        PARAMS.putAll(params);
        setPageSize(pageSize);
        setPageIndex(startNum);
        // Only the refresh listener is registered here; load-more is attached to the adapter when
        // firstPage creates it.
        REFRESH_LAYOUT.setOnRefreshListener(this);
    }


    /**
     * Replaces every query parameter for later requests; per_page and page are added on each
     * request and need not be included.
     */
    public void reSetParams(WeakHashMap<String, Object> params) {
        PARAMS.clear();
        PARAMS.putAll(params);
    }

    public boolean isUserFilter() {
        return USER_FILTER;
    }

    public void setUserFilter(boolean userFilter) {
        this.USER_FILTER = userFilter;
    }

    public void setPageIndex(int startNum) {
        this.INDEX = startNum;
    }

    public void setPageSize(int pageSize) {
        this.PAGESIZE = pageSize;
    }

    /**
     * Together with onRefresh's 200 ms message, the first page is requested about 400 ms after a
     * swipe.
     */
    private void refresh() {
        REFRESH_LAYOUT.setRefreshing(true);
        Latte.getHandler().postDelayed(this::firstPage, 200);
    }

    public MultipleRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    private void firstPage() {
        // Every refresh restarts from the start page, whatever page load-more had reached.
        setPageIndex(STARTNUM);
        RestClient.builder()
                .url(URL)
                .params(PARAMS)
                .params("per_page", String.valueOf(PAGESIZE))
                .params("page", String.valueOf(INDEX))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        REFRESH_LAYOUT.setRefreshing(false);
                        // When the screen is hidden the reply is dropped and load-more is turned
                        // back on, so the list is not changed while off screen.
                        if (!DELEGATE.isSupportVisible()) {
                            if (mAdapter != null) {
                                mAdapter.setEnableLoadMore(true);
                            }
                            return;
                        }
                        if (mAdapter != null) {
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                        }

                        if (entity.isSuccessful()) {
                            // The first success creates the adapter and attaches the load-more
                            // listener and the empty view, so neither exists before that.
                            if (mAdapter == null) {
                                final List<MultipleItemEntity> converter = CONVERTER
                                        .setJsonData(entity.getObj())
                                        .convert();
                                mAdapter = MultipleRecyclerAdapter.create(DATAS, DELEGATE);
                                mAdapter.setOnLoadMoreListener(RefreshHandler.this, RECYCLERVIEW);
                                if (EMPTYVIEW != null) {
                                    mAdapter.setEmptyView(EMPTYVIEW);
                                }
                                // An empty result leaves DATAS empty, and the adapter shows the
                                // empty view if one was given.
                                if (converter == null || converter.size() == 0) {
                                    DATAS.clear();
                                } else {
                                    DATAS.addAll(converter);
                                }
                                RECYCLERVIEW.setAdapter(mAdapter);
                            } else {
                                final List<MultipleItemEntity> converter = CONVERTER
                                        .setJsonData(entity.getObj())
                                        .convert();
                                if (DATAS != null) {
                                    DATAS.clear();
                                }
                                // With no rows, the cleared list is only redrawn; otherwise the
                                // new rows are set as the adapter's data.
                                if (converter == null || converter.size() == 0) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    DATAS.addAll(converter);
                                    mAdapter.setNewData(DATAS);
                                }
                            }

                            // Move past the start page so that load-more asks for the next one.
                            INDEX++;
                            if (doAfterRefreshSyncListener != null) {
                                doAfterRefreshSyncListener.doAfterRefresh();
                            }
                        } else {
                            // On an unsuccessful reply the message is shown and INDEX stays at the
                            // start page.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mAdapter != null) {
                            mAdapter.setEnableLoadMore(true);
                        }
                        REFRESH_LAYOUT.setRefreshing(false);
                        // A 404 on a project URL shows a notice and posts HIDE_PROJECTT_SHARE; any
                        // other error shows its code and message.
                        if (URL.contains("/api/account/projects/") && code == 404) {
                            ToastUtils.showLong("项目已经被删除");
                            EventBus.getDefault().post(new MessageEvent("HIDE_PROJECTT_SHARE", null));
                        } else {
                            ToastUtils.showLong("code:" + code + ",msg:" + msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (mAdapter != null) {
                            mAdapter.setEnableLoadMore(true);
                        }
                        REFRESH_LAYOUT.setRefreshing(false);
                        ToastUtils.showLong(R.string.network_failure);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            // Load-more is paused while INDEX is reset; every firstPage callback turns it back on.
            mAdapter.setEnableLoadMore(false);
        }
        HANDLER.sendEmptyMessageDelayed(REFRESH, 200);
    }


    public void setOnDoAfterRefreshSyncListener(doAfterRefreshSyncListener doAfterRefreshSyncListener) {
        this.doAfterRefreshSyncListener = doAfterRefreshSyncListener;
    }

    public void setOnDoAfterRefreshListener(doAfterRefreshListener doAfterRefreshListener) {
        this.doAfterRefreshListener = doAfterRefreshListener;
    }

    /**
     * Clears the rows and drops the adapter only if one exists; a later firstPage would build a
     * new adapter and set it again.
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

    private void paging() {
        if (mAdapter != null && mAdapter.getData() != null) {
            // Compares the total row count with the page size. With pageSize 10 and 7 rows, the
            // first page was short, so loading ends without a request.
            if (mAdapter.getData().size() < PAGESIZE) {
                mAdapter.loadMoreEnd(true);
            } else {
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
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (!DELEGATE.isSupportVisible()) {
                                            if (mAdapter != null) {
                                                mAdapter.loadMoreComplete();
                                            }
                                            return;
                                        }
                                        if (isUserFilter()) {
                                            if (!DELEGATE.isSupportVisible() || DELEGATE.isDetached()) {
                                                return;
                                            }
                                            // filter receives both the current rows and the new
                                            // converted rows. An empty result ends load-more
                                            // without advancing INDEX.
                                            final List<MultipleItemEntity> converter = CONVERTER.filter(mAdapter.getData(), CONVERTER
                                                    .setJsonData(entity.getObj())
                                                    .convert());
                                            if (converter == null || converter.size() == 0) {
                                                mAdapter.loadMoreEnd(false);
                                                return;
                                            } else {
                                                mAdapter.addData(converter);
                                            }
                                        } else {
                                            mAdapter.addData(CONVERTER
                                                    .setJsonData(entity.getObj())
                                                    .convert());
                                        }

                                        // a full page means more data may follow
                                        if (CONVERTER.getArraySize() >= PAGESIZE) {
                                            // INDEX advances only after a full page. With pageSize
                                            // 10, a reply of 10 moves page 2 to 3, while a reply
                                            // of 4 ends loading.
                                            INDEX++;
                                            mAdapter.loadMoreComplete();
                                        } else {
                                            mAdapter.loadMoreEnd(false);
                                        }
                                        if (doAfterRefreshSyncListener != null) {
                                            doAfterRefreshSyncListener.doAfterRefresh();
                                        }
                                    }
                                })
                                .error(new IError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        // Errors and failures mark the load as failed and leave
                                        // INDEX unchanged, so a retry asks for the same page.
                                        ToastUtils.showLong("code:" + code + ",msg:" + msg);
                                        if (mAdapter != null) {
                                            mAdapter.loadMoreFail();
                                        }
                                    }
                                })
                                .failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        ToastUtils.showLong(R.string.network_failure);
                                        if (mAdapter != null) {
                                            mAdapter.loadMoreFail();
                                        }
                                    }
                                })
                                .build()
                                .get();
                    }
                }, 200);
            }
        }
    }


    /**
     * Returns the live list, not a copy; changes to it show up after notifyDataSetChanged.
     */
    public List<MultipleItemEntity> getData() {
        return DATAS;
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the REFRESH message, before the first page's data arrives.
     */
    public interface doAfterRefreshListener {
        void doAfterRefresh();
    }

    /**
     * Called after each successful page, once the new rows are in the adapter.
     */
    public interface doAfterRefreshSyncListener {
        void doAfterRefresh();
    }

    public static RefreshHandlerBuilder builder() {
        return new RefreshHandlerBuilder();
    }

}
