/*
 * Shows one cloud-hall category as a three-column grid that is fetched from the server page by
 * page, with pull-to-refresh and load-more. Each time the screen becomes visible, the category id
 * is read from SPUtils and a reload from page 1 starts after a short delay. Every response is
 * appended to dataDTOList, the list the adapter was given, so the grid and the list hold the same
 * data. requestGen counts reloads, so late successes from an older reload are dropped. Like events
 * from LiveEventBus change the matching entry's collect count in place, and tapping an entry opens
 * ImageInfoDelegate with the loaded list.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class CollectTypeListDelegate extends LatteDelegate {


    private HomeAdapter homeAdapter;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page requested; rollBackPage lowers it again when that request does not succeed.
     */
    private int page = 1;
    /**
     * Incremented on each reload from page 1. getData captures it so a success callback can tell
     * whether it still belongs to the current reload.
     */
    private int requestGen = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int position = -1;
    /**
     * True only when the last page came back full with 15 items; load-more asks for another page
     * only in that case.
     */
    private boolean hasNext = false;
    /**
     * Backing list shared with homeAdapter through setNewData, so every change here needs a notify
     * call before the grid shows it.
     */
    private List<HomeBean.DataDTO>dataDTOList=new ArrayList<>() ;
    private String id;
    @OnClick({R.id.iv_back})
    public void onClick(View view){
        if (view.getId() == R.id.iv_back) {
            // Pops through the parent delegate's support delegate, not through this delegate's
            // own.
            getParentDelegate().getSupportDelegate().pop();
        }
    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The reload runs 500 ms after visibility. It clears the grid, resets to page 1 and bumps
        // requestGen before fetching, so any success still in flight for the earlier list is
        // ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The category id is reread from shared preferences under the key could_id on
                // every visit, so a different category can be shown each time.
                id = SPUtils.getInstance().getString("could_id");
                dataDTOList.clear();
                page=1;
                requestGen++;
                homeAdapter.notifyDataSetChanged();
                Log.e("AAAA","getData1");
                getData(page,id);
            }
        },500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set to light mode with white on every resume.
        StatusBarUtil.setStatusBarMode(getProxyActivity(), true, R.color.white);
    }


    private void initRecyclerView() {
        Log.e("7788", "外部:time:" + System.currentTimeMillis());

        homeAdapter = new HomeAdapter(getContext());
        dataRc.setHasFixedSize(true);
        // The grid has three columns and never scrolls vertically itself.
        GridLayoutManager demoViewGridLayoutManager = new GridLayoutManager(getContext(),3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The 10 dp item margin and 2 dp padding are converted to pixels for the current screen
        // density.
        int mDimes = DipPx.dip2px(getContext(), 10);
        int padding = DipPx.dip2px(getContext(), 2);
        dataRc.addItemDecoration(new MarginDecoration(mDimes, padding,3));
        dataRc.setLayoutManager(demoViewGridLayoutManager);
        // The adapter gets dataDTOList itself, not a copy made here, which is why getData only
        // appends and notifies.
        homeAdapter.setNewData(dataDTOList);
        dataRc.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_type_list;
    }

    private void getData(int page, String category_id) {
        Log.e("could_position","category_id:"+category_id);
        // Stores the category so that refresh and load-more repeat the same query.
        id=category_id;
        // Load-more does not increment requestGen, so its responses are kept unless a reload
        // starts in between.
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
                        // A response can arrive after the view is gone, or after a newer reload
                        // from page 1 has started, and the bound views must not be touched then.
                        if (isDestory || gen != requestGen) {
                            return;
                        }
                        Log.e("7788", "内部:time:" + System.currentTimeMillis());
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            HomeBean bean = JSONObject.parseObject(entity.getObj(), HomeBean.class);
                            Log.e("could_position","请求结果size"+bean.getData().size());
                            // A full page of 15 is taken to mean another page may follow; any
                            // shorter page ends paging.
                            if (bean.getData().size() == 15) {
                                hasNext = true;
                            }else {
                                hasNext=false;
                            }
                            dataDTOList.addAll(bean.getData());
                            if (dataDTOList.size()!=0){
                                // The title takes the category name of the first loaded entry, so
                                // it stays as it was while the list is empty.
                                tvTitle.setText(dataDTOList.get(0).getCloud_hall_category().getName());
                            }

                            homeAdapter.notifyDataSetChanged();
                            Log.e("could_position","请求结果size____"+dataDTOList.size());
                        } else {
                            rollBackPage(page);
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Both indicators are finished whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        homeAdapter.notifyDataSetChanged();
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
     * Undoes load-more's page++ only if page has not moved since this request. For example, a
     * failed page 3 brings page back to 2. Page 1 is never lowered, and a reload that already
     * reset page to 1 is left alone.
     */
    private void rollBackPage(int requested) {
        if (page == requested && requested > 1) {
            page--;
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        initRecyclerView();
        initListener();
    }

    private void initListener() {
        // Pull-to-refresh follows the same reset steps as the delayed reload in onSupportVisible.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataDTOList.clear();
                homeAdapter.notifyDataSetChanged();
                page = 1;
                requestGen++;
                getData(page,id);
                Log.e("AAAA","getData2");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without hasNext, the load-more indicator is closed at once and no request is
                // made.
                if (hasNext) {
                    page++;
                    getData(page,id);
                    Log.e("AAAA","getData3");
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("could_position","position:"+position);

                // ImageInfoDelegate receives the same list object, the current page, the tapped
                // position and the category id.
                getParentDelegate().getSupportDelegate().start(new ImageInfoDelegate(dataDTOList,page,position,id));
            }
        });



        // The observer is tied to this delegate's lifecycle through the owner passed here.
        LiveEventBus.get("like", LikeBean.class).observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean likeBean) {
                Log.e("AAAA", "refresh收到了+" + likeBean.getId());
                int likeIndex;
                // Only the first entry whose id matches is updated, and then the loop stops.
                for (int i = 0; i < dataDTOList.size(); i++) {
                    if (likeBean.getId().equals(dataDTOList.get(i).getId())) {
                        likeIndex = i;
                        Log.e("AAAA", "refresh收到了+" + likeIndex);
                        Log.e("AAAA", "refresh收到了+" + likeBean.isLike());
                        if (likeBean.isLike()) {

                            // A like adds a placeholder element to the collect list, so the
                            // non-empty list and the raised count both mark the entry as
                            // collected.
                            if (dataDTOList.get(likeIndex).getCloud_account_collect() == null) {
                                dataDTOList.get(likeIndex).setCloud_account_collect(new ArrayList<>());
                            }
                            dataDTOList.get(likeIndex).getCloud_account_collect().add(new Object());
                            dataDTOList.get(likeIndex).setCollect_num(dataDTOList.get(likeIndex).getCollect_num() + 1);

                        } else {

                            // An unlike empties the collect list and lowers the count, clamped at
                            // zero; a count of 0 stays 0.
                            dataDTOList.get(likeIndex).getCloud_account_collect().clear();
                            dataDTOList.get(likeIndex).setCollect_num(dataDTOList.get(likeIndex).getCollect_num() - 1 >= 0 ? dataDTOList.get(likeIndex).getCollect_num() - 1 : 0);

                        }
                        // Only the changed row is rebound, not the whole grid.
                        homeAdapter.notifyItemChanged(likeIndex);
                        break;
                    }
                }
            }
        });
    }


}
