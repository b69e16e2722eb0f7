/*
 * Shows a three-column grid of items for the category whose id is read from the "could_id"
 * preference, loading it page by page from the cloud-hall endpoint. Each time the delegate becomes
 * visible, and on pull-to-refresh, the list is cleared, page resets to 1 and requestGen is bumped
 * before the first page is requested. Load-more asks for the next page only while the last
 * response held a full page of 15. Replies are appended to dataDTOList, the list the adapter
 * displays, and getData drops any success reply that belongs to an earlier reset. Like events
 * posted on the "like" bus update the matching item in place, and tapping an item opens
 * ImageInfoDelegate.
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

public class ClassTypeListDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private HomeAdapter homeAdapter;
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    /**
     * Last page requested, counted from 1; load-more increments it before sending and rollbackPage
     * moves it back after a failed request.
     */
    private int page = 1;
    /**
     * Incremented on every reset to page 1; getData captures it so that a reply arriving after a
     * later reset no longer matches and is dropped.
     */
    private int requestGen = 0;
    private int position = -1;
    /**
     * True only when the last successful page held exactly 15 items; it starts false, so load-more
     * does nothing until a full first page arrives.
     */
    private boolean hasNext = false;
    /**
     * The list the adapter was given in initRecyclerView; it is cleared and appended in place,
     * never replaced, so the notify calls refresh what is shown.
     */
    private List<HomeBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Category id used for every request; it is reloaded from the preference on each visibility
     * and passed to pull-to-refresh, load-more and ImageInfoDelegate.
     */
    private String id;

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The reload runs after a 300 ms delay and relies on homeAdapter, created in onBindView,
        // already existing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because the key is re-read on every visibility, the screen follows whatever id
                // ClassInsideDelegate stored last and reloads from page 1 whenever it is shown
                // again.
                id = SPUtils.getInstance().getString("could_id");
                dataDTOList.clear();
                page = 1;
                // For example, if a page 2 request sent under generation 3 is still pending when
                // this runs, requestGen becomes 4 and that reply is dropped rather than appended
                // to the cleared list.
                requestGen++;
                homeAdapter.notifyDataSetChanged();
                Log.e("AAAA", "getData1");
                getData(page, id);
            }
        }, 300);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(getProxyActivity(), true, R.color.white);
    }

    private void initRecyclerView() {
        Log.e("7788", "外部:time:" + System.currentTimeMillis());
        homeAdapter = new HomeAdapter(getContext());
        //使用此方法提高效率，保证RecyclerView的尺寸是固定的，这种情况下可以使用setHasFixedSize()方法提高RecyclerView的效率。
        dataRc.setHasFixedSize(true);
        //网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //表示禁止recycleView自身的竖向滚动
                return false;
            }
        };
        // Spacing values are given in dp and converted to pixels; the last argument is the same 3
        // as the grid's span count.
        dataRc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 10), DipPx.dip2px(getContext(), 2), 3));
        dataRc.setLayoutManager(gridLayoutManager);
        homeAdapter.setNewData(dataDTOList);
        dataRc.setAdapter(homeAdapter);

        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_type_list;
    }

    private void getData(int page, String category_id) {
        Log.e("could_position", "category_id:" + category_id);
        id = category_id;
        // gen is fixed when the request is sent and compared with requestGen when the success
        // reply comes back.
        final int gen = requestGen;
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("category_id", category_id)
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after teardown, or after a newer reload from
                        // page 1 has started, is dropped before it touches any view.
                        if (isDestory || gen != requestGen) return;
                        Log.e("7788", "内部:time:" + System.currentTimeMillis());
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            HomeBean bean = JSONObject.parseObject(entity.getObj(), HomeBean.class);

                            Log.e("could_position", "请求结果size" + bean.getData().size());
                            // For example, 31 items arrive as pages of 15, 15 and 1, so hasNext
                            // turns false after page 3; with exactly 30, a third request returns 0
                            // items and ends paging.
                            if (bean.getData().size() == 15) {
                                hasNext = true;

                            } else {
                                hasNext = false;
                            }
                            // Pages are appended, so after pages 1 and 2 the list holds up to 30
                            // items in request order.
                            dataDTOList.addAll(bean.getData());
                            if (dataDTOList.size() != 0) {
                                // The title comes from the first item's category; with an empty
                                // result the title keeps its previous text.
                                tvTitle.setText(dataDTOList.get(0).getCloud_hall_category().getName());
                            }

                            homeAdapter.notifyDataSetChanged();
                            Log.e("could_position", "请求结果size" + "____" + dataDTOList.size());
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                            // An unsuccessful reply is handled like a failed request: the message
                            // is shown and a load-more page number is rolled back.
                            rollbackPage(page);
                        }
                        // Both finishers run whichever gesture started the load, so the refresh
                        // header and the load-more footer are each stopped.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        homeAdapter.notifyDataSetChanged();

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // page here is this request's parameter, not the field, so the rollback
                        // compares against the page that failed.
                        rollbackPage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        rollbackPage(page);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    private void rollbackPage(int failedPage) {
        // A failed load-more leaves page at the last page that loaded, so the next load-more retries.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // The adapter must exist before initListener registers its click listener on it.
        initRecyclerView();
        initListener();

    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing, resetting page and bumping requestGen all happen before the request,
                // so a reply to an older request cannot append to the fresh list.
                dataDTOList.clear();
                homeAdapter.notifyDataSetChanged();
                page = 1;
                requestGen++;
                getData(page, id);
                Log.e("AAAA", "getData2");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further page the footer is stopped at once and page stays unchanged.
                if (hasNext) {
                    page++;
                    getData(page, id);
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
                // ImageInfoDelegate receives the shared list, the last requested page and the
                // category id along with the tapped index.
                getSupportDelegate().start(new ImageInfoDelegate(dataDTOList, page, position, id));
            }
        });
        LiveEventBus
                .get("like", LikeBean.class)
                .observe(this, new Observer<LikeBean>() {
                    @Override
                    public void onChanged(LikeBean likeBean) {
                        Log.e("AAAA", "refresh收到了+" + likeBean.getId());
                        for (int i = 0; i < dataDTOList.size(); i++) {
                            // Only the first item with the event's id is updated, then the loop
                            // stops.
                            if (likeBean.getId().equals(dataDTOList.get(i).getId())) {
                                Log.e("AAAA", "refresh收到了+" + i);
                                Log.e("AAAA", "refresh收到了+" + likeBean.isLike());


                                // A like adds a placeholder entry to the collect list, creating
                                // the list if null, and raises the count by one. An unlike empties
                                // the list and lowers the count, floored at 0, so a count of 0
                                // stays 0.
                                if (likeBean.isLike()) {
                                    if (dataDTOList.get(i).getCloud_account_collect() == null) {
                                        dataDTOList.get(i).setCloud_account_collect(new ArrayList<>());
                                    }
                                    dataDTOList.get(i).getCloud_account_collect().add(new Object());
                                    dataDTOList.get(i).setCollect_num(dataDTOList.get(i).getCollect_num() + 1);
                                } else {
                                    dataDTOList.get(i).getCloud_account_collect().clear();
                                    dataDTOList.get(i).setCollect_num(dataDTOList.get(i).getCollect_num() - 1 >= 0 ? dataDTOList.get(i).getCollect_num() - 1 : 0);
                                }
                                // Only the changed cell is redrawn, not the whole grid.
                                homeAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                });
    }
}
