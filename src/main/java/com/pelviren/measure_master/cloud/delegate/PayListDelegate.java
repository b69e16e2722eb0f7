/*
 * Shows the user's cloud order history in a list with pull-to-refresh and load-more paging. The
 * refresh listener clears homeList and fetches page 1. The load-more listener fetches page+1 while
 * the last page came back full. getData is the single fetch path: on success it appends rows and
 * records the page it fetched and whether another may exist, and every outcome stops both
 * indicators. onSupportVisible starts an automatic refresh, so the list is rebuilt from page 1
 * each time the screen shows.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.PayListAdapter;
import com.pelviren.measure_master.cloud.bean.PayListBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PayListDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;


    /**
     * Rows shown by the adapter; only getData appends to it and only a refresh empties it.
     */
    private List<PayListBean.DataDTO> homeList = new ArrayList<>();
    private PayListAdapter clientAdapter;
    /**
     * True when the last page held exactly 15 rows, which is taken as a full page.
     */
    private boolean hasNext = false;
    /**
     * Last page fetched successfully. A refresh resets it to 1; otherwise it changes only in
     * getData's success branch, so a failed load-more retries the same next page.
     */
    private int page = 1;
    @Override
    public Object setLayout() {
        return R.layout.pay_list_delegate;
    }


    private void initRecyclerView() {
        clientAdapter=new PayListAdapter(getContext());
        clientAdapter.setNewData(homeList);
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        dataRc.setLayoutManager(linearLayoutManager);
        //设置Adapter
        dataRc.setAdapter(clientAdapter);
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        initListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request returns empties the visible list right
                // away. Resetting page to 1 makes later load-more requests continue from page 2.
                homeList.clear();
                page = 1;
                getData(page);
                clientAdapter.notifyDataSetChanged();

            }
        });

        //加载更多监听器
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no next page the indicator is stopped at once and no request is sent.
                if (hasNext) {
                    getData(page + 1);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Starts the refresh animation, which fires the refresh listener set in initListener.
        mRefreshLayout.autoRefresh();

    }
    private void getData(final int page) {
        // The query carries with_paginate=1 and the requested page number.
        WeakHashMap<String,Object> param=new WeakHashMap<>();
        param.put("with_paginate","1");
        param.put("page",page);
        RestClient.builder()
                .url("/api/account/cloud2/order_list")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        //如果界面销毁，不做任何操作
                        if(isDestory){
                            return;
                        }
                        Log.e("111",response.getObj());
                        if (response.isSuccessful()) {
                            // Recorded only after a successful response, so page and hasNext
                            // always describe the last page that loaded.
                            PayListDelegate.this.page = page;
                            PayListBean homeBean = JSONObject.parseObject(response.getObj(), PayListBean.class);
                            Log.e("AAAA", "homeBean:" + homeBean.getData().size());
                            // 15 is treated as the page size. For example, 15 rows on page 2 lets
                            // load-more ask for page 3, while 9 rows ends paging. A last page of
                            // exactly 15 rows leads to one more request, whose shorter result then
                            // ends paging.
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            homeList.addAll( homeBean.getData());
                            clientAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                        // Both finish calls run on every path because this method serves both
                        // refresh and load-more, and only one of them is active at a time.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Failure and error leave homeList, page and hasNext unchanged and only
                        // stop the indicators.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

}
