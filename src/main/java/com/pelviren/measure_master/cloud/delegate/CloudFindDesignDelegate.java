/*
 * Lists designers page by page in a RecyclerView with pull-to-refresh and load-more. The fields
 * page, hasNext and designList hold the shared paging state. Refresh resets page to 1, and
 * load-more advances it only while hasNext holds. getDesignData requests that page, clears the
 * list for page 1, appends the results and notifies the adapter. Any failed request ends both
 * refresh and load-more animations and, through rollBackPage, steps page back so the same page is
 * requested again next time.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.DesignAdapter;
import com.pelviren.measure_master.cloud.bean.DesignBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class CloudFindDesignDelegate extends LatteDelegate {


    @BindView(R.id.data_rc)
    RecyclerView data_rc;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private DesignAdapter designAdapter;

    /**
     * Index of the last requested page, starting at 1; it is raised before a load-more request and
     * lowered by rollBackPage if that request fails.
     */
    private int page = 1;

    private List<DesignBean.DataDTO> designList = new ArrayList<>();

    /**
     * True only when the last page returned exactly 15 items, taken as a sign that another page
     * may exist.
     */
    private boolean hasNext = false;

    @Override
    public Object setLayout() {
        return R.layout.find_design_delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // The adapter must exist before the first request, since the success callback notifies it.
        initRecyclerView();
        getDesignData(page);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 is fetched again and the list is cleared when it arrives, so a refresh
                // replaces the data instead of appending to it.
                page = 1;
                getDesignData(page);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    page = page + 1;
                    getDesignData(page);
                } else {
                    // With no further page, the load-more animation is stopped without sending a
                    // request.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The parameter shadows the field; only the listeners and rollBackPage change the field.
     */
    private void getDesignData(int page) {
        RestClient.builder()
                .url("/api/account/cloud2/designer_list")
                .params("with_paginate", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111",responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            DesignBean designBean = JSONObject.parseObject(responseEntity.getObj(),DesignBean.class);
                            // A full page of 15 keeps load-more enabled; e.g. 15 items gives
                            // hasNext true and 7 gives false, so the next pull-up only ends the
                            // animation.
                            if (designBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            // Uses the parameter, so only a response to a page-1 request replaces
                            // the list; later pages append.
                            if (page == 1) {
                                designList.clear();
                            }
                            designList.addAll(designBean.getData());
                            designAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                            // A response that is not successful is treated like a failure and also
                            // rolls the page back.
                            rollBackPage(page);
                        }
                        // Both animations are ended because the same method serves refresh and
                        // load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        rollBackPage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        rollBackPage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();

    }

    /**
     * Undoes a failed load-more: e.g. a failed page 3 sets page to 2, so the next load-more asks
     * for 3 again. Page 1 is never changed, and nothing happens if page has already moved on, such
     * as after a refresh reset it to 1.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    private void initRecyclerView() {
        designAdapter = new DesignAdapter(getProxyActivity());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        // designList is the same list that getDesignData later fills before calling
        // notifyDataSetChanged.
        designAdapter.setNewData(designList);
        data_rc.setAdapter(designAdapter);
        designAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back button pops this delegate.
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }
}
