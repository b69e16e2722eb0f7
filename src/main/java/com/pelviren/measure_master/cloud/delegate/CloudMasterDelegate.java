/*
 * Shows a paged public list of designs and lets the user add an entry to their own collection.
 * onBindView builds the adapter over designList, fetches page 1, then wires pull-to-refresh,
 * load-more and the per-row add button. Fetch results are appended to designList, and hasNext
 * decides whether load-more asks for another page. The fields page, designList and hasNext are
 * shared by the listeners and the network callbacks. A failed fetch rolls page back so the next
 * load-more asks for the same page again.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.MasterAdapter;
import com.pelviren.measure_master.cloud.bean.MasterBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class CloudMasterDelegate extends LatteDelegate {
    @BindView(R.id.data_rc)
    RecyclerView data_rc;

    private MasterAdapter masterAdapter;


    @Override
    public Object setLayout() {
        return R.layout.master_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: the adapter must exist before the fetch callback notifies it and before
        // initListener attaches its item-child listener.
        initRecyclerView();
        getDesignData(page);
        initListener();
    }

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before page 1 is requested again; otherwise the refreshed page
                // would be appended after the old rows.
                designList.clear();
                masterAdapter.notifyDataSetChanged();
                page=1;
                getDesignData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further page the load-more spinner is stopped at once and no request is
                // made.
                if (hasNext) {
                    page++;
                    getDesignData(page);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        masterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId()==R.id.add_btn){
                    // The position indexes designList directly, because the adapter shows that
                    // list as its rows.
                    add(designList.get(position).getId());
                }

            }
        });
    }


    private void add(int id) {

        RestClient.builder()
                .url("/api/account/cloud2/add_to_my")
                .params("id",id)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Responses that arrive after the delegate is destroyed are ignored, so
                        // the views are not touched.
                        if (isDestory) return;
                        if (entity.isSuccessful()){
                            // On success the first row whose id matches is removed locally instead
                            // of refetching; for example, ids 4, 9, 4 with id 4 leave 9, 4.
                            for (int i = 0; i < designList.size(); i++) {
                                if (designList.get(i).getId()==id){
                                    designList.remove(i);
                                    break;
                                }
                            }
                            masterAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                        // Both spinners are stopped whatever the outcome, since the add can finish
                        // while a refresh or load-more is showing.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }


    /**
     * The page number last requested; load-more increments it before the request and restorePage
     * decrements it if that request fails.
     */
    private int page = 1;

    private List<MasterBean.DataDTO> designList = new ArrayList<>();
    private boolean hasNext = false;

    /**
     * Rolls back only if the field still holds the failed page. Example: load-more moves page from
     * 1 to 2 and the request fails, so page returns to 1. If a refresh has meanwhile reset page to
     * 1, then 1 differs from 2 and nothing changes. Page 1 is never rolled back.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * The parameter shadows the page field, so the callbacks below report the page this request
     * asked for, not whatever the field holds when they run.
     */
    private void getDesignData(int page) {
        RestClient.builder()
                .url("/api/account/cloud2/public_photo_list")
                .params("with_paginate", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            MasterBean data = JSONObject.parseObject(entity.getObj(), MasterBean.class);
                            // Only a page of exactly 15 items enables another load-more; 14 items,
                            // or any other count, ends paging.
                            if (data.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            // New items are appended to the existing rows; refresh has already
                            // cleared the list for page 1.
                            designList.addAll(data.getData());
                            masterAdapter.notifyDataSetChanged();

                        } else {
                            restorePage(page);
                            ToastUtils.showLong(entity.getMsg());
                        }

                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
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
                .build()
                .get();

    }


    private void initRecyclerView() {
        masterAdapter = new MasterAdapter();
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given designList itself, and the rest of the class relies on changing
        // that list and calling notifyDataSetChanged to update the rows.
        masterAdapter.setNewData(designList);
        data_rc.setAdapter(masterAdapter);
        masterAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler; it pops this delegate off the stack.
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }
}
