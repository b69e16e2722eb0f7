/*
 * Shows a three-column grid of cloud-hall entries matching the name given to the constructor,
 * fetched page by page from "/api/account/cloud-hall". A reload, run 500 ms after the screen
 * becomes visible or on pull-to-refresh, clears the list, resets the page to 1 and bumps a
 * generation counter so responses from older loads are dropped. Load-more asks for the next page
 * only while the last page came back full. Tapping an entry opens ImageInfoDelegate, and like
 * events from the "like" channel update the matching entry in place.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.pelviren.measure_master.cloud.adapter.HomeAdapter;
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.cloud.util.StatusBarUtil;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchNameDelegate extends LatteDelegate  {

    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private String id;
    /**
     * Last page requested. Load-more advances it before sending, a reload sets it back to 1, and a
     * failed later page steps it back.
     */
    private int page = 1;
    private int position = -1;
    /**
     * Set from the latest successful page: true only when it held exactly 15 entries. Load-more
     * sends a request only while this is true.
     */
    private boolean hasNext = false;
    /**
     * Entries shown by the grid. This same object is handed to the adapter, so it is cleared and
     * appended in place and never reassigned.
     */
    private List<HomeBean.DataDTO> dataDTOList = new ArrayList<>();
    private String name = "";
    /**
     * Generation of the current reload. Each reload from page 1 increments it, and getData
     * remembers the value current when it was called.
     */
    private int requestGen = 0;

    /**
     * The name is sent as the "name" parameter of every request.
     */
    public SearchNameDelegate(String name) {
        this.name = name;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The Handler posts to the looper of the thread that calls this method. The list is
        // cleared, the page reset and the generation bumped before the request, so late responses
        // from earlier loads are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dataDTOList.clear();
                page = 1;
                requestGen++;
                homeAdapter.notifyDataSetChanged();
                Log.e("AAAA", "getData1");
                getData(page);
            }
        }, 500);


    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(getProxyActivity(), true, R.color.white);
    }

    private void initRecyclerView() {

        Log.e("7788", "外部:time:" + System.currentTimeMillis());
        homeAdapter = new HomeAdapter(getContext());
        dataRc.setHasFixedSize(true);
        // Three columns. canScrollVertically returns false, so the grid does not scroll vertically
        // by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The last argument, 3, matches the grid's span count.
        dataRc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));
        dataRc.setLayoutManager(gridLayoutManager);
        // The adapter holds dataDTOList itself, so later additions only need notify calls.
        homeAdapter.setNewData(dataDTOList);
        dataRc.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_type_list;
    }

    private void getData(int p) {
        // Captured per call and compared with requestGen in the success callback.
        final int gen = requestGen;
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("page", String.valueOf(p))
                .params("name", name)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Drops the response once the screen is destroyed, because the views below
                        // would no longer be valid, or once a newer reload from page 1 has started.
                        if (isDestory || gen != requestGen) {
                            return;
                        }
                        Log.e("7788", "内部:time:" + System.currentTimeMillis());
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            HomeBean homeBean = JSONObject.parseObject(entity.getObj(), HomeBean.class);
                            Log.e("could_position", "请求结果size" + homeBean.getData().size());
                            // A full page of 15 items means another page may follow
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            // Entries are appended, so page 2 extends the grid after page 1
                            // instead of replacing it.
                            dataDTOList.addAll(homeBean.getData());
                            if (dataDTOList.size() != 0) {
                                // The title is taken from the first entry's category and set again
                                // after every page.
                                tvTitle.setText(dataDTOList.get(0).getCloud_hall_category().getName());
                            }
                            homeAdapter.notifyDataSetChanged();
                            Log.e("could_position", "请求结果size____" + dataDTOList.size());
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Both spinners are finished whichever action started the request, since
                        // only one of them is running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        homeAdapter.notifyDataSetChanged();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // If page 3 fails while page is still 3, page goes back to 2 so the next
                        // load-more asks for page 3 again. If a reload has meanwhile reset page to
                        // 1, page no longer equals p and is left alone. Page 1 is never stepped
                        // down to 0.
                        if (p > 1 && page == p) {
                            page = p - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (p > 1 && page == p) {
                    page = p - 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        })
                .build()
                .get();
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataDTOList.clear();
                homeAdapter.notifyDataSetChanged();
                page = 1;
                requestGen++;
                getData(page);
                Log.e("AAAA", "getData2");

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last page was not full, the spinner is ended without a request.
                if (hasNext) {
                    page++;
                    getData(page);
                    Log.e("AAAA", "getData3");
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("could_position", "position:" + position);
                // Passes the whole list, the last page number requested, the tapped position and
                // the id field to the detail screen.
                getSupportDelegate().start(new ImageInfoDelegate(dataDTOList, page, position, id));
            }
        });


        // The observer is tied to this delegate's lifecycle.
        LiveEventBus.get("like", LikeBean.class).observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean likeBean) {
                Log.e("AAAA", "refresh收到了+" + likeBean.getId());

                // Only the first entry with the same id is updated, because the loop breaks after
                // it.
                for (int i = 0; i < dataDTOList.size(); i++) {
                    if (likeBean.getId().equals(dataDTOList.get(i).getId())) {
                        Log.e("AAAA", "refresh收到了+" + i);
                        Log.e("AAAA", "refresh收到了+" + likeBean.isLike());
                        if (likeBean.isLike()) {
                            // On like, a placeholder element is added to the collect list, which
                            // is created first if it is null, and collect_num grows by one.
                            if (dataDTOList.get(i).getCloud_account_collect() == null) {
                                dataDTOList.get(i).setCloud_account_collect(new ArrayList<>());
                            }
                            dataDTOList.get(i).getCloud_account_collect().add(new Object());
                            dataDTOList.get(i).setCollect_num(dataDTOList.get(i).getCollect_num() + 1);
                        } else {
                            // On unlike, the collect list is cleared and collect_num is
                            // decremented but floored at zero: 3 becomes 2, and 0 stays 0.
                            dataDTOList.get(i).getCloud_account_collect().clear();
                            dataDTOList.get(i).setCollect_num((dataDTOList.get(i).getCollect_num() - 1) >= 0 ? dataDTOList.get(i).getCollect_num() - 1 : 0);
                        }
                        // Only the changed cell is redrawn.
                        homeAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });


    }

}
