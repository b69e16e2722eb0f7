/*
 * Shows the paged visit records of one customer in a RecyclerView inside a pull-to-refresh layout;
 * the customer arrives as a serialized CusInfoBean. Each load sends that customer's id as track_id
 * with the current page to /api/account/visits. onRefresh resets the page to 1 and onLoadMore
 * advances it. Page 1 replaces the list and switches between the list and the empty layout, while
 * later pages append. Requests that error, fail or are refused go through finishFailedPage, which
 * stops the spinners and steps the page back.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelviren.measure_master.delegate.contact.adapter.RecordAdapter;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.delegate.contact.bean.RecordBean;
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

public class CusRecordDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    /**
     * The customer read from the arguments in onBindView; its id selects the records.
     */
    CusInfoBean mBean;
    /**
     * Backing list shared with the adapter, so it is changed in place.
     */
    List<RecordBean> mList = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    RecordAdapter recordAdapter;
    /**
     * Page of the next request; 1 replaces the list, and higher values append to it.
     */
    int mPage = 1;
    /**
     * Set from mBean at the start of each load.
     */
    String track_id = "";

    /**
     * The bean is stored in the arguments under "item" and read back in onBindView.
     */
    public static CusRecordDelegate newInstance(CusInfoBean mBean) {

        Bundle args = new Bundle();
        args.putSerializable("item", mBean);
        CusRecordDelegate fragment = new CusRecordDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoRefresh leads to onRefresh, so records are fetched again from page 1 on every return
        // to this screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer_record;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mBean = (CusInfoBean) getArguments().getSerializable("item");

        initRecyclerView();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recordAdapter = new RecordAdapter(mList, this, getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(recordAdapter);

        // This delegate is the listener, so pulls and scrolls reach onRefresh and onLoadMore; the
        // autoRefresh then starts the first load.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * 获取拜访记录数据
     */
    private void onLoadData() {
        // Needs mBean, so onBindView must have run before any load.
        track_id = mBean.getId();
        HashMap<String, Object> map = new HashMap<>();
        // with_paginate is fixed to "1"; for example, the second page sends track_id,
        // with_paginate and page=2.
        map.put("track_id", track_id);
        map.put("with_paginate", "1");
        map.put("page", mPage);
        RestClient.builder()
                .url("/api/account/visits")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        finishFailedPage();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        finishFailedPage();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after destruction is dropped before any view is
                        // touched.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String obj = entity.getObj();
                            try {
                                JSONObject dataObj = new JSONObject(obj);
                                // Only the "data" array of the payload is used; no total is read
                                // here.
                                String string = dataObj.get("data").toString();

                                List<RecordBean> mNewList = GsonUtil.getGson().fromJson(string, new TypeToken<List<RecordBean>>() {}.getType());

                                // Page 1 clears the old rows and shows either the list or the
                                // empty layout.
                                if (mPage == 1) {
                                    mList.clear();
                                    if (mNewList.size() == 0) {
                                        recyclerView.setVisibility(View.GONE);
                                        rlEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptyLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        mList.addAll(mNewList);
                                        recordAdapter.notifyDataSetChanged();
                                    }
                                    refreshLayout.finishRefresh();
                                } else {
                                    // An empty later page marks the end of the data; a non-empty
                                    // one is appended and turns loading more back on.
                                    if (mNewList.size() == 0) {
                                        refreshLayout.setNoMoreData(true);
                                    } else {
                                        mList.addAll(mNewList);
                                        refreshLayout.finishLoadMore();
                                        recordAdapter.notifyDataSetChanged();
                                        refreshLayout.setNoMoreData(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }

                        } else {
                            // A refused response rolls back like a network failure before its
                            // message is shown.
                            finishFailedPage();
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /** A page that is refused, errors or fails stops the spinners and is asked for again next time. */
    private void finishFailedPage() {
        // Once the delegate is destroyed, neither the page nor the views are changed.
        if (isDestory) {
            return;
        }
        // The page never drops below 1. A failed page 4 goes back to 3, so the next load-more asks
        // for 4 again.
        if (mPage > 1) {
            mPage--;
        }
        // Both are called because the failed request may have come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before loading, and finishFailedPage undoes this on failure.
        mPage++;
        onLoadData();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page so the response replaces the list instead of appending to it.
        mPage = 1;
        onLoadData();
    }
}
