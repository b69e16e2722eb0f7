/*
 * Shows the account's purchase orders in a paged list with pull-to-refresh and load-more. Opening
 * the screen triggers a refresh, which resets to page 1, and each load-more asks for the page
 * after mPage. Both paths go through onLoadData. onLoadData sends a GET with the page number,
 * parses the data array into OrderDetailBean objects, and then either replaces or extends mList,
 * which backs the adapter. The response callbacks finish the refresh layout's refresh and
 * load-more states, and swap in the empty view when page 1 comes back empty.
 */
package com.pelviren.measure_master.delegate.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.adapter.BuyRecordAdapter;
import com.pelviren.measure_master.delegate.buy.bean.OrderDetailBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyRecordDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_buy)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    BuyRecordAdapter recordAdapter;

    /**
     * Last page loaded from the server, counting from 1. It is reset to 1 on refresh, and a
     * load-more request asks for the next page and stores it only once its orders arrive.
     */
    private int mPage = 1;
    /**
     * Orders shown in the list, in the order the server returns them; page 1 results replace the
     * contents and later pages are appended.
     */
    private List<OrderDetailBean> mList = new ArrayList<>();

    public static BuyRecordDelegate newInstance() {
        Bundle bundle = new Bundle();
        BuyRecordDelegate buyRecordDelegate = new BuyRecordDelegate();
        buyRecordDelegate.setArguments(bundle);
        return buyRecordDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        // initRecyclerView runs first so the adapter and the refresh listener are in place when
        // autoRefresh starts the first load through onRefresh.
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recordAdapter = new BuyRecordAdapter(mList, this, getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recordAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void onLoadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("with_paginate", "1");
        // The page is captured in a final local because onLoadMore restores mPage as soon as this
        // call returns, and the callbacks compare against this value. For example, load-more from
        // mPage 1 sends page 2, and only the success path sets mPage to 2.
        final int page = mPage;
        params.put("page", page);
        RestClient.builder()
                .url("/api/account/purchase-orders")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Only a load-more (page above 1) is ended as failed here, and not once
                        // isDestory is set, since the callback can arrive after the screen has
                        // closed.
                        if (page > 1 && !isDestory) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (page > 1 && !isDestory) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after the screen is destroyed is dropped before
                        // any view is touched.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            try {
                                String s = entity.getObj();
                                JSONObject response = new JSONObject(s);
                                // The body's data member holds the order array; toString turns it
                                // back into JSON text for Gson.
                                String data = response.get("data").toString();
                                List<OrderDetailBean> list = GsonUtil.getGson()
                                        .fromJson(data, new TypeToken<List<OrderDetailBean>>() {
                                        }.getType());
                                // Page 1 comes from a refresh, so the old rows are cleared first,
                                // and an empty result shows rlEmptyLayout instead of the list.
                                if (page == 1) {
                                    mList.clear();
                                    if (list.size() == 0) {
                                        recyclerView.setVisibility(View.GONE);
                                        rlEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptyLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        mList.addAll(list);
                                        recordAdapter.notifyDataSetChanged();
                                    }
                                    refreshLayout.finishRefresh();
                                } else {
                                    // An empty later page means the end was reached: the footer
                                    // switches to no-more-data and mPage stays on the last
                                    // non-empty page.
                                    if (list.size() == 0) {
                                        refreshLayout.setNoMoreData(true);
                                    } else {
                                        // Because mPage advances only here, a failed, empty or
                                        // unparsable load-more leaves mPage unchanged, so the next
                                        // attempt asks for the same page again.
                                        mPage = page;
                                        mList.addAll(list);
                                        refreshLayout.finishLoadMore();
                                        recordAdapter.notifyDataSetChanged();
                                        // Clears any earlier no-more-data mark so load-more stays
                                        // available after a page that had orders.
                                        refreshLayout.setNoMoreData(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                                // A malformed body shows a toast and, for a load-more, ends the
                                // footer as failed.
                                if (page > 1) {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        } else {
                            // A response the server marks unsuccessful shows its message; a
                            // load-more is ended as failed, as in the other failure paths.
                            ToastUtils.showShort(entity.getMsg());
                            if (page > 1) {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The request asks for the next page, e.g. after page 1 has loaded, load-more asks
        // for page 2; the counter keeps the last loaded page until that page arrives.
        mPage++;
        onLoadData();
        mPage--;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, and a successful page-1 response then replaces
        // all rows.
        mPage = 1;
        onLoadData();
    }
}
