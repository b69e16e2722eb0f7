/*
 * Shows the user's collected cloud-hall entries in a three-column grid, loaded 15 at a time from
 * the collect endpoint. onBindView builds the grid over homeList, requests page 1, then wires
 * pull-to-refresh, load-more, item taps and an event-bus subscription. Each page response is
 * appended to homeList and the adapter is notified. Refresh clears the list and restarts at page
 * 1, while load-more advances the page only when hasNext is set. Failed or rejected requests step
 * the page back through restorePage, and a "collect_like" event removes the matching entry from
 * the grid.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.CollectInsideAdapter;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectDelegate extends LatteDelegate {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private CollectInsideAdapter collectInsideAdapter;
    /**
     * Last page requested. It starts at 1, is raised by load-more and is lowered again by
     * restorePage when that page fails.
     */
    private int page = 1;
    /**
     * Backing list for the adapter. Every change is made in place on this list and is followed by
     * notifyDataSetChanged.
     */
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    /**
     * True when the last page came back with exactly 15 items, which is taken to mean another page
     * may follow.
     */
    private boolean hasNext = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_collect;
    }

    private void initRecyclerView() {
        collectInsideAdapter = new CollectInsideAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView滚动
                return false;
            }
        };
        // Spacing values are given in dp and converted to pixels with DipPx before the decoration
        // receives them.
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));
        data_rc.setLayoutManager(gridLayoutManager);
        // The adapter is handed homeList itself. Later loads mutate this same list and only
        // notify, rather than passing in a new list.
        collectInsideAdapter.setNewData(homeList);
        data_rc.setAdapter(collectInsideAdapter);
        collectInsideAdapter.bindToRecyclerView(data_rc);
        // Shown while homeList is empty, such as before the first page arrives or right after a
        // refresh clears the list.
        collectInsideAdapter.setEmptyView(R.layout.empty_view_cloud);
        collectInsideAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters here: the adapter must exist before the request callback notifies it and
        // before initListener attaches a click listener to it.
        initRecyclerView();
        getCollectData(page);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request makes the grid show the empty view until page 1
                // returns, and the new page is appended to an empty list instead of after the old
                // rows.
                homeList.clear();
                collectInsideAdapter.notifyDataSetChanged();
                page = 1;
                getCollectData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a further page no request is made, so the indicator is closed here at
                // once.
                if (hasNext) {
                    page++;
                    getCollectData(page);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        collectInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new screen receives the whole loaded list, the current page and the tapped
                // index.
                getSupportDelegate().start(new CollectImageInfoDelegate(homeList, page, position));
            }
        });
        // Observing with this delegate as lifecycle owner ties event delivery to its lifecycle.
        // Only the first entry whose hall id equals the event id is removed, and an unknown id
        // leaves the list unchanged.
        LiveEventBus.get("collect_like", LikeBean.class).observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean msg) {
                int index = -1;
                for (int i = 0; i < homeList.size(); i++) {
                    if (msg.getId().equals(homeList.get(i).getHall().getId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    homeList.remove(index);
                    collectInsideAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * The page parameter shadows the field, so the callbacks below pass restorePage the page this
     * request asked for, even if the field has changed since.
     */
    private void getCollectData(int page) {
        RestClient.builder().url("/api/account/cloud-hall-collect").
                params("with_paginate", "1")
                .params("weight", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after the delegate is destroyed is dropped
                        // before any view is touched.
                        if (isDestory)
                            return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            CollectBean collectBean = JSONObject.parseObject(entity.getObj(), CollectBean.class);
                            // Example: a full page of 15 sets hasNext, so the next load-more asks
                            // for page+1. A page of 7, or of 0, clears it, and load-more then only
                            // closes its indicator.
                            if (collectBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(collectBean.getData());
                            collectInsideAdapter.notifyDataSetChanged();
                        } else {
                            // A rejected response shows the server message and rolls the page
                            // back, but still falls through to close both indicators.
                            ToastUtils.showLong(entity.getMsg());
                            restorePage(page);
                        }
                        //关闭刷新和加载更多
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Network failures and error responses are handled the same way: the page
                        // is rolled back and both indicators are stopped.
                        restorePage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        restorePage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build().get();
    }


    /**
     * Undoes a load-more increment so the same page is retried next time. Example: page went from
     * 2 to 3 and page 3 fails, so page returns to 2. Page 1 is never lowered. If a refresh has
     * reset page to 1 in the meantime, page no longer equals the failed page and is left alone.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * Only the back button is bound. Popping returns to the previous delegate without passing
     * anything back.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }
}
