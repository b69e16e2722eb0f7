/*
 * Shows the user's point balance and a paged list of point records, filtered by a tab for all,
 * added or dropped entries. onBindView sets up the list, fetches page 1 and registers
 * pull-to-refresh and load-more. Tab clicks go through onClick and changeType, which empty the
 * list and fetch again. Every fetch goes through getData, whose callbacks append rows to
 * pointList, set hasNext and the balance text, and stop the spinners. The fields page, type,
 * hasNext and requestCount are shared by these paths, and requestCount lets only the newest
 * request update the screen.
 */
package com.pelviren.measure_master.delegate.points;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.pelviren.measure_master.delegate.BaseDelegate;
import com.pelviren.measure_master.delegate.points.adapter.PointListAdapter;
import com.pelviren.measure_master.delegate.points.bean.PointListBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PointListDelegate  extends BaseDelegate {

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    /**
     * Last page requested: load-more raises it, while refresh and tab changes reset it to 1, and a
     * failed later page lowers it by one.
     */
    private int page = 1;
    /**
     * Set from each successful response; load-more fetches only while it is true.
     */
    private boolean hasNext = false;
    /**
     * Incremented for each request, so a callback whose captured number no longer matches knows a
     * newer request has replaced it.
     */
    private int requestCount = 0;
    private PointListAdapter pointListAdapter;


    /**
     * Rows shown by the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<PointListBean.ListDTO.DataDTO> pointList = new ArrayList<>();
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.now_point)
    TextView nowPoint;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.add_text)
    TextView addText;
    @BindView(R.id.drop_text)
    TextView dropText;


    @Override
    public Object setLayout() {
        return R.layout.delegate_point_info;
    }


    private void initRecyclerView() {
        pointListAdapter = new PointListAdapter(getContext());
        // Vertical scrolling is turned off, so the list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };

        //设置 管理器
        data_rc.setLayoutManager(linearLayoutManager);
        //设置数据源
        pointListAdapter.setNewData(pointList);

        //设置适配器
        data_rc.setAdapter(pointListAdapter);

    }


    @Override
    public void onBindView(Bundle saveInstanceState, View rootView) {

        initRecyclerView();
        // The first fetch uses the initial type 0, which means all records, and page 1.
        getData(type,page);
        initListener();

    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before page 1 is fetched again.
                pointList.clear();
                pointListAdapter.notifyDataSetChanged();
                // type is kept, so a refresh reloads the tab that is currently chosen.
                page = 1;
                getData(type, page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no next page, the spinner is stopped at once instead of waiting for a
                // request that is never sent.
                if(hasNext){
                    page = page + 1;
                    getData(type, page);
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

    }


    @OnClick({R.id.all_text,R.id.add_text,R.id.drop_text,R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.all_text:
                // type must be stored here because refresh and load-more read the field, while
                // changeType only passes its argument on to getData.
                type = 0;
                changeType(0);
                break;
            case R.id.add_text:

                type = 1;
                changeType(1);
                break;

            case R.id.drop_text:
                type = 2;
                changeType(2);

                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    private int type = 0;

    /**
     * Empties the list and resets to page 1 before fetching, so rows of the previous tab never mix
     * with the new ones. The chosen tab's text is colored apart from the other two.
     */
    private void changeType(int i) {
        pointList.clear();
        pointListAdapter.notifyDataSetChanged();
        page = 1;
        switch (i){
            case 0:
                allText.setTextColor(Color.parseColor("#ea5545"));
                addText.setTextColor(Color.parseColor("#000000"));
                dropText.setTextColor(Color.parseColor("#000000"));

                break;

            case 1:

                allText.setTextColor(Color.parseColor("#000000"));
                addText.setTextColor(Color.parseColor("#ea5545"));
                dropText.setTextColor(Color.parseColor("#000000"));


                break;

            case 2:

                allText.setTextColor(Color.parseColor("#000000"));
                addText.setTextColor(Color.parseColor("#000000"));
                dropText.setTextColor(Color.parseColor("#ea5545"));

                break;
        }
        getData(i,page);

    }

    /**
     * Builds the query and starts an asynchronous GET. The parameter page shadows the field, so
     * the callbacks compare the requested page with PointListDelegate.this.page.
     */
    private void getData(int i, int page) {
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        // Status 0 sends no status filter at all, while 1 or 2 is sent as a string.
        if(i!=0){
            params.put("status",String.valueOf(i));
        }
        params.put("with_paginate",1);
        params.put("page",page);
        // Captured by all three callbacks. For example, a tab change while page 2 is loading
        // raises requestCount, so page 2 of the old tab is ignored when it arrives.
        final int request = ++requestCount;
        RestClient.builder()
                .url("/api/account/user-integral")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {

                        // The view may be gone by the time the response arrives, and its views
                        // must not be touched then. A response to an older request (before a tab
                        // change or a refresh) is dropped too.
                        if (isDestory || request != requestCount) {
                            return;
                        }
                        Log.e("111",responseEntity.getObj());
                        if(responseEntity.isSuccessful()){
                            PointListBean pointListBean = JSONObject.parseObject(responseEntity.getObj(), PointListBean.class);//com.alibaba.fastjson.JSONObject
                            nowPoint.setText(String.valueOf(pointListBean.getIntegral()));
                            // a full page of 15 entries means more may follow
                            if(pointListBean.getList().getData().size() == 15){
                                // A last page of exactly 15 entries still sets this, so one more
                                // request is made before paging stops.
                                hasNext = true;
                            }else{
                                hasNext = false;
                            }
                            pointList.addAll(pointListBean.getList().getData());
                            pointListAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(responseEntity.getMsg());
                            // Rolls back a page that did not load, but only if nothing has moved
                            // page in the meantime. For example, load-more moves page from 2 to 3
                            // and the request fails, so page returns to 2 and the next load-more
                            // asks for 3 again. Page 1 is never lowered.
                            if (page > 1 && PointListDelegate.this.page == page) PointListDelegate.this.page--;
                        }
                        // Both spinners are stopped whatever the outcome, since either a refresh
                        // or a load-more may have started this request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory || request != requestCount) {
                            return;
                        }
                        // Same rollback as for an unsuccessful response, here for a request that
                        // failed outright.
                        if (page > 1 && PointListDelegate.this.page == page) PointListDelegate.this.page--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isDestory || request != requestCount) {
                            return;
                        }
                        // An error code is handled like a failure: the page is rolled back and
                        // both spinners are stopped.
                        if (page > 1 && PointListDelegate.this.page == page) PointListDelegate.this.page--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }
}
