/*
 * Lists the account's goods orders page by page under three tabs. getData() fetches one page of
 * api/account/goods-order, appends it to orders and sets hasNext. showOrders() rebuilds shown from
 * orders for the current tab and notifies the adapter, which was given shown in onBindView.
 * Pull-to-refresh clears orders and restarts at page 1, and load-more asks for the next page only
 * while hasNext holds. Switching tabs filters the pages already loaded and does not fetch again.
 */
package com.pelviren.measure_master.delegate.points;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.ShoppingItemAdapter;
import com.pelviren.measure_master.delegate.points.bean.MineShoppingItemBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The user's goods orders, paged, under three tabs: all, bought with money (delivery_method 1)
 * and exchanged with points (any other method).
 */
public class MineShoppingDelegate extends LatteDelegate {

    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.buy_text)
    TextView buyText;
    @BindView(R.id.point_text)
    TextView pointText;

    /**
     * The page most recently requested. A failed load-more steps it back, so the next attempt asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * True only when the last page came back full, meaning another page may exist.
     */
    private boolean hasNext = false;
    /** 0 = all, 1 = bought, 2 = exchanged */
    private int type = 0;
    /**
     * Every order loaded so far, across all pages, in the order received.
     */
    private final List<MineShoppingItemBean.DataDTO> orders = new ArrayList<>();
    /**
     * The subset of orders for the current tab, rebuilt by showOrders(); it is the list handed to
     * the adapter.
     */
    private final List<MineShoppingItemBean.DataDTO> shown = new ArrayList<>();
    private ShoppingItemAdapter adapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_mine_shopping;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        adapter = new ShoppingItemAdapter(getContext());
        dataRc.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setNewData(shown);
        dataRc.setAdapter(adapter);
        // orders is cleared at once, but shown keeps its rows until the first page arrives and
        // showOrders() rebuilds it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            orders.clear();
            page = 1;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });
        getData();
    }

    @OnClick({R.id.iv_back, R.id.all_text, R.id.buy_text, R.id.point_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                // Returns rather than breaks, so the tab colours and list are left alone when
                // leaving.
                return;
            case R.id.all_text:
                type = 0;
                break;
            case R.id.buy_text:
                type = 1;
                break;
            case R.id.point_text:
                type = 2;
                break;
        }
        // The selected tab gets #ea5545 and the other two get #000000.
        allText.setTextColor(Color.parseColor(type == 0 ? "#ea5545" : "#000000"));
        buyText.setTextColor(Color.parseColor(type == 1 ? "#ea5545" : "#000000"));
        pointText.setTextColor(Color.parseColor(type == 2 ? "#ea5545" : "#000000"));
        showOrders();
    }

    private void showOrders() {
        shown.clear();
        for (MineShoppingItemBean.DataDTO order : orders) {
            // Tab 1 keeps orders with delivery_method 1. Tab 2 keeps all others: for
            // delivery_method 3, (false) == (false) holds and it is kept, while delivery_method 1
            // gives (false) == (true) and is dropped.
            if (type == 0 || (type == 1) == (order.getDelivery_method() == 1)) {
                shown.add(order);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // with_paginate asks for a paged object with data and per_page rather than a bare list.
        params.put("with_paginate", 1);
        params.put("page", page);
        RestClient.builder()
                .url("/api/account/goods-order")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            JSONObject obj = JSONObject.parseObject(responseEntity.getObj());
                            JSONArray data = obj == null ? null : obj.getJSONArray("data");
                            List<MineShoppingItemBean.DataDTO> list = data == null ? new ArrayList<>() : data.toJavaList(MineShoppingItemBean.DataDTO.class);
                            // For example, with per_page 10 a page of 10 sets hasNext and a page
                            // of 7 clears it. An empty list short-circuits, so obj is not read
                            // when it is null.
                            hasNext = list.size() > 0 && list.size() == obj.getIntValue("per_page");
                            // Pages are appended without checking ids, so a refresh relies on
                            // orders having been cleared first.
                            orders.addAll(list);
                            showOrders();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                        // Both are finished whichever gesture started the request; finishing one
                        // that is not running has no effect on the other.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(() -> {
                    if (isDestory) {
                        return;
                    }
                    // Page 1 is never stepped back, so a failed refresh retries from page 1.
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                })
                .error((code, msg) -> {
                    if (isDestory) {
                        return;
                    }
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                })
                .build()
                .get();
    }
}
