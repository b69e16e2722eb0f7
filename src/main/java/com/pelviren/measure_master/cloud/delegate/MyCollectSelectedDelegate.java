/*
 * Lets the user pick several collected cloud-hall images from a paged three-column grid and
 * returns the picks over the event bus. The screen can be built with a list of files already
 * chosen. As each page of collected entries arrives, entries whose file id is in that list are
 * marked selected. Taps toggle the selected flag stored on each entry, while pull-to-refresh and
 * load-more page through the same endpoint and roll the page back on failure. Save rebuilds the
 * chosen-file list from the selected entries, posts it on "collectSelected" and closes the screen.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.pelviren.measure_master.cloud.adapter.CollectInsideSelectedAdapter;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.cloud.bean.FileOssBean;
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

public class MyCollectSelectedDelegate extends LatteDelegate {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private CollectInsideSelectedAdapter collectInsideAdapter;
    /**
     * Last page requested. It is raised by load-more and lowered by restorePage when that page
     * fails.
     */
    private int page = 1;
    /**
     * Entries loaded so far across all pages. The selection state lives on these objects.
     */
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    /**
     * Set when the last page held exactly 15 entries, meaning another page may exist.
     */
    private boolean hasNext = false;
    /**
     * Files chosen so far. When passed in through the constructor this is the caller's own list
     * object, so the clear and refill done by save change the caller's list too.
     */
    private List<FileOssBean> collectList = new ArrayList<>();

    /**
     * Built without arguments, the screen starts with nothing preselected.
     */
    public MyCollectSelectedDelegate() {
    }

    public MyCollectSelectedDelegate(List<FileOssBean> list) {
        this.collectList = list;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_collect_select;
    }

    private void initRecyclerView() {
        collectInsideAdapter = new CollectInsideSelectedAdapter(getContext());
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
        // The adapter is handed homeList itself. Later loads and toggles mutate this list and then
        // only notify.
        collectInsideAdapter.setNewData(homeList);
        data_rc.setAdapter(collectInsideAdapter);
        collectInsideAdapter.bindToRecyclerView(data_rc);

        // Shown while homeList is empty, for example before page 1 arrives or just after a
        // refresh.
        collectInsideAdapter.setEmptyView(R.layout.empty_view_cloud);
        collectInsideAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter must exist before the request callback notifies it and before initListener
        // sets its click listener.
        initRecyclerView();
        getCollectData(page);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing drops any taps made since loading. Once page 1 returns, the
                // preselection is rebuilt from collectList alone.
                homeList.clear();
                collectInsideAdapter.notifyDataSetChanged();
                page = 1;
                getCollectData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When there is no next page no request is made, so the indicator is closed here.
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
                // Flips the flag on the entry object itself, and the adapter is then told to
                // redraw every row.
                homeList.get(position).setSelected(!homeList.get(position).isSelected());
                collectInsideAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The page parameter shadows the field, so restorePage gets the page this request asked for
     * even if the field has since moved.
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
                            // Example: 15 entries set hasNext, so load-more will ask for the next
                            // page. Fewer, such as 4, clear it.
                            if (collectBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll(collectBean.getData());
                            // The scan covers every loaded entry, not only the new page. It sets
                            // selected to true wherever the file id matches any chosen file and
                            // never clears a flag, so entries without a match keep their current
                            // state. The cost grows with loaded entries times chosen files.
                            for (int i = 0; i < homeList.size(); i++) {
                                for (int j = 0; j < collectList.size(); j++) {
                                    if (homeList.get(i).getHall().getFile().getId().equals(collectList.get(j).getId())) {
                                        homeList.get(i).setSelected(true);
                                    }
                                }
                            }
                            collectInsideAdapter.notifyDataSetChanged();
                        } else {
                            // A rejected response shows the server message and rolls the page
                            // back, then still closes both indicators below.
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
                        // Network failures and error responses are handled alike: the page is
                        // rolled back and both indicators are stopped.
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
     * Undoes a load-more increment so the failed page is asked for again. Example: page 2 becomes
     * 3, page 3 fails, and page goes back to 2. Page 1 is never lowered, and a page already reset
     * by a refresh is left alone because it no longer equals the failed page.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    @OnClick({R.id.iv_back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.save:
                // The list is rebuilt from scratch so that entries deselected by a tap drop out
                // and none appear twice. Files come out in grid order.
                collectList.clear();
                //多选后的图片列表
                for (int i = 0; i < homeList.size(); i++) {
                    if (homeList.get(i).isSelected()) {
                        // Only the id and path come from the entry. The constructor argument and
                        // the type are fixed values.
                        FileOssBean fileOssBean = new FileOssBean(1);
                        fileOssBean.setId(homeList.get(i).getHall().getFile().getId());
                        fileOssBean.setPath(homeList.get(i).getHall().getFile().getPath());
                        fileOssBean.setType(2);
                        collectList.add(fileOssBean);
                    }

                }
                // Posted even when nothing is selected, in which case subscribers receive an empty
                // list. The screen is popped right after posting.
                LiveEventBus
                        .get("collectSelected", List.class)
                        .post(collectList);
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }
}
