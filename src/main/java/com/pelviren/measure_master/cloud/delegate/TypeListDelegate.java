/*
 * Shows a paged three-column grid of items for one category and reloads it from page 1 whenever
 * the page becomes visible or is pulled to refresh, and appends the next page on load-more. The
 * category id is read from shared preferences under "could_id". page, hasNext, requestGen and
 * dataDTOList are shared between the refresh and load-more listeners and the response callbacks.
 * getData appends each successful page to dataDTOList and then notifies the adapter. Each reload
 * bumps requestGen so that late responses are ignored. "like" events from LiveEventBus update the
 * collect state of the matching item in place.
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
import com.blankj.utilcode.util.SPUtils;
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

//根据type返回对应列表
public class TypeListDelegate extends LatteDelegate {

    /**
     * Goes back by popping this page through the parent delegate's support delegate.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getParentDelegate().getSupportDelegate().pop();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Waits 500 ms and then reloads from scratch. Clearing the list, resetting page to 1 and
        // bumping requestGen before getData makes any response still in flight from an earlier
        // load fail the generation check and be dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                id = SPUtils.getInstance().getString("could_id");
                dataDTOList.clear();
                page = 1;
                requestGen++;
                homeAdapter.notifyDataSetChanged();
                Log.e("AAAA", "getData1");
                getData(page, id);
            }
        }, 500);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(getProxyActivity(), true, R.color.white);
    }

    // 顶部
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private HomeAdapter homeAdapter;

    // 初始化
    private void initRecyclerView() {
        Log.e("7788", "外部:time:" + System.currentTimeMillis());
        homeAdapter = new HomeAdapter(getContext());
        dataRc.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                /**
                 * 默认true（可以上下滑动）
                 * 滑动冲突
                 * 改成false
                 */
                return false;
            }
        };
        // Spacing values are given in dp and converted to pixels for the current display before
        // they reach the decoration.
        dataRc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));

        dataRc.setLayoutManager(gridLayoutManager);
        // The adapter receives dataDTOList here. Later code mutates dataDTOList and then calls
        // notify on the adapter, without passing a new list.
        homeAdapter.setNewData(dataDTOList);
        dataRc.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_type_list;
    }

    private List<HomeBean.DataDTO> homeList = new ArrayList<>();


    // 请求数据
    private int page = 1;
    private int position = -1;
    /**
     * Reload generation. It is incremented on every reset to page 1, and getData captures its
     * value to recognise stale responses.
     */
    private int requestGen = 0;


    /**
     * Issues a GET for one page of the category, with pagination and weight flags on. It also
     * stores id so that the refresh, load-more and item-click listeners use the same category.
     */
    private void getData(int page, String id) {
        Log.e("could_position", "category_id:" + id);
        this.id = id;
        // Captured at send time. For example, if requestGen is 3 when page 2 is requested and a
        // refresh raises it to 4, the page 2 response is discarded.
        final int gen = requestGen;
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")

                .params("weight", "1")

                .params("category_id", id)
                .params("page", String.valueOf(page))

                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // A response that arrives after the page is destroyed, or after a newer
                        // reload from page 1 has started, is dropped before any view is touched.
                        if (isDestory || gen != requestGen) return;
                        Log.e("7788", "内部:time:" + System.currentTimeMillis());
                        Log.e("111", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            HomeBean homeBean = JSONObject.parseObject(responseEntity.getObj(), HomeBean.class);

                            Log.e("could_position", "请求结果size" + homeBean.getData().size());
                            // A full page of 15 items means more may follow; any other count ends
                            // paging. If the total is an exact multiple of 15, one extra load
                            // returns 0 items before hasNext turns false.
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            dataDTOList.addAll(homeBean.getData());
                            if (dataDTOList.size() != 0) {
                                // The title comes from the category name of the first loaded item,
                                // so it stays unchanged while the list is empty.
                                tvTitle.setText(dataDTOList.get(0).getCloud_hall_category().getName());
                            }


                            homeAdapter.notifyDataSetChanged();
                            Log.e("could_position", "请求结果size____" + dataDTOList.size());

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());

                        }

                        // Both indicators are finished whichever one started the request, so a
                        // single callback path serves refresh and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        homeAdapter.notifyDataSetChanged();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Rolls back a failed load-more so the same page is retried next time. For
                        // example, if page moved from 2 to 3 and page 3 fails, page returns to 2.
                        // The equality check leaves page alone if a reload has already reset it to
                        // 1.
                        if (page > 1 && TypeListDelegate.this.page == page) {
                            TypeListDelegate.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (page > 1 && TypeListDelegate.this.page == page) {
                            TypeListDelegate.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                    }
                })
                .build().get();

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        initRecyclerView();
        // initListener registers listeners on homeAdapter, so the recycler view must be
        // initialised first.
        initListener();
    }

    /**
     * Loaded items across all fetched pages, in server order. It is cleared on every reload.
     */
    private List<HomeBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Set by the last successful response. It stays false until a full page arrives.
     */
    private boolean hasNext = false;
    private String id;

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataDTOList.clear();

                homeAdapter.notifyDataSetChanged();
                page = 1;
                // Bumping the generation drops any response that is still pending from the
                // previous list.
                requestGen++;
                getData(page, id);
                Log.e("AAAA", "getData2");
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no next page, the load-more spinner is closed at once and page is left
                // unchanged.
                if (hasNext) {
                    page = page + 1;
                    getData(page, id);
                    Log.e("AAAA", "getData3");

                } else {
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
        // Opens the detail view with the whole loaded list, the current page, the clicked index
        // and the category id.
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                Log.e("could_position", "position:" + position1);
                //将列表数据和当前位置传过去，让用户可以横向滑动
                getParentDelegate().getSupportDelegate().start(new ImageInfoDelegate(dataDTOList, page, position1, id));
            }
        });


        // Observation is bound to this delegate's lifecycle, so like events stop arriving once it
        // is destroyed.
        LiveEventBus.get("like", LikeBean.class)
                .observe(this, new Observer<LikeBean>() {
                    @Override
                    public void onChanged(LikeBean likeBean) {
                        Log.e("AAAA", "refresh收到了+" + likeBean.getId());
                        // Only the first item whose id equals the event id is updated, and then
                        // the loop breaks.
                        for (int i = 0; i < dataDTOList.size(); i++) {
                            if (likeBean.getId().equals(dataDTOList.get(i).getId())) {
                                Log.e("AAAA", "refresh收到了+" + i);
                                Log.e("AAAA", "refresh收到了+" + likeBean.isLike());
                                if (likeBean.isLike()) {
                                    // A like adds a placeholder entry to the collect list,
                                    // creating the list if it is null, and raises the count by
                                    // one.
                                    if (dataDTOList.get(i).getCloud_account_collect() == null) {
                                        dataDTOList.get(i).setCloud_account_collect(new ArrayList<>());
                                    }
                                    dataDTOList.get(i).getCloud_account_collect().add(new Object());
                                    dataDTOList.get(i).setCollect_num(dataDTOList.get(i).getCollect_num() + 1);
                                } else {
                                    dataDTOList.get(i).getCloud_account_collect().clear();
                                    // An unlike clears the collect list and lowers the count,
                                    // floored at zero: 3 becomes 2, and 0 stays 0.
                                    dataDTOList.get(i).setCollect_num(dataDTOList.get(i).getCollect_num() - 1 >= 0 ? dataDTOList.get(i).getCollect_num() - 1 : 0);
                                }
                                // Redraws only the changed row instead of the whole grid.
                                homeAdapter.notifyItemChanged(i);
                                break;
                            }
                        }

                    }
                });
    }
}
