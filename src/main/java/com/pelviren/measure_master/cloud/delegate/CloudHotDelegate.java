/*
 * Shows cloud-hall entries ordered by popularity: the first entry of page one fills a header with
 * its name, image and collect count, and the rest fill a three-column grid. onBindView builds the
 * grid, requests page one and then wires the listeners. Each getData response is appended to two
 * lists: homeList keeps every item, and realList drops the header item and backs the grid.
 * Pull-to-refresh reloads page one, load-more asks for the next page only while hasNext is set,
 * and "like" events from the event bus adjust collect counts of items shown in the grid.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.HomeHotAdapter;
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class CloudHotDelegate extends LatteDelegate  {
   @BindView(R.id.data_rc)
    RecyclerView data_rc;

    @BindView(R.id.first_image)
    ImageView firstImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    private HomeHotAdapter homeAdapter;
    /**
     * One-based number of the most recently requested page; load-more increments it before the
     * request, and a failed request for that same page decrements it again.
     */
    private int page = 1;
    /**
     * Every loaded item in server order, header item included; the hot button opens the viewer on
     * this list at index 0, which is the header item.
     */
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    /**
     * The grid's backing list: the same item objects as homeList minus the first item of page one,
     * so once page one has loaded, realList index i equals grid position i and homeList index i +
     * 1.
     */
    private List<HomeBean.DataDTO> realList = new ArrayList<>();

    /**
     * True only when the last successful page held exactly 15 items; any shorter page, including
     * an empty one, stops further load-more requests.
     */
    private boolean hasNext = false;
    @Override
    public Object setLayout() {
        return R.layout.hot_cloud_delegate;
    }


    @OnClick({R.id.hot_btn, R.id.collect_btn,R.id.iv_back,R.id.search_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_btn:
                getSupportDelegate().start(new ImageInfoDelegate(homeList, page, 0, ""));
                break;
            case R.id.collect_btn:
                // The collect button acts on the header item, and does nothing until at least one
                // item has loaded.
                if (homeList.size() != 0) {
                    like(String.valueOf(homeList.get(0).getId()));

                }
                break;
            case R.id.search_text:
                // Only a completely empty field is rejected with a toast; any other text, even
                // spaces, hides the keyboard and opens the name search with that text.
                if(!searchEdit.getText().toString().equals("")){
                    InputMethodManager imm = (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));

                }else{
                    ToastUtils.showShort("请输入文字后搜索");
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:    break;
        }
    }

    /**
     * Posts a collect request with the id appended to the path; the result is only reported by
     * toast, and neither the lists nor the header count change here.
     */
    private void like(String id){
        RestClient.builder()
                .url("/api/account/cloud-hall/collect/"+id)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the view has been destroyed, so no UI work
                        // is done then.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("收藏成功");
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("收藏失败");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("收藏失败");
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The order matters: the adapter must exist before a getData callback notifies it, and
        // initListener attaches the item click listener to that adapter.
        initRecyclerView();
        getData(page);
        initListener();
    }

    private void initRecyclerView() {
        homeAdapter = new HomeHotAdapter(getContext());
        data_rc.setHasFixedSize(true);
        // canScrollVertically returns false, so the grid itself never scrolls vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter receives realList itself, so later addAll and remove calls on realList
        // appear after a notify call; realList must therefore never be reassigned.
        homeAdapter.setNewData(realList);
        // Spacing values are converted from dp to pixels so the gaps scale with screen density;
        // the last argument matches the three grid columns.
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(),10), DipPx.dip2px(getContext(),2),3));
        data_rc.setLayoutManager(layoutManager);
        data_rc.setAdapter(homeAdapter);
    }

    /**
     * Sends the three fixed flags plus the page number; pageNum is captured by the callbacks so a
     * response can be compared with the current page counter.
     */
    private void getData( int pageNum){
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("orderhot", "1")
                .params("page", String.valueOf(pageNum))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111",entity.getObj());
                        if(entity.isSuccessful()){
                            HomeBean homeBean = JSONObject.parseObject(entity.getObj(), HomeBean.class);
                            // For example, a page of 15 items sets hasNext and the next pull-up
                            // requests another page; a page of 9 clears it, and the next pull-up
                            // just closes the indicator.
                            if (homeBean.getData().size()==15){
                                hasNext = true;
                            }else {
                                hasNext = false;
                            }
                            // Both lists get the same object references, so an item changed
                            // through realList is changed in homeList as well.
                            homeList.addAll(homeBean.getData());
                            realList.addAll(homeBean.getData());
                            // On the first page the top item goes into the header and is removed from the grid
                            if (pageNum == 1 && realList.size() != 0 && realList.size() >= 1) {
                                name.setText(realList.get(0).getName());
                                Glide.with(getContext()).load(realList.get(0).getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500").into(firstImage);
                                collectNum.setText(String.valueOf(realList.get(0).getCollect_num()));
                                // For example, when page one returns 15 items, homeList holds 15
                                // and realList 14, and grid position 0 shows homeList item 1.
                                realList.remove(0);
                                homeAdapter.notifyDataSetChanged();
                            }
                            homeAdapter.notifyDataSetChanged();
                        }else{
                            // Rollback example: load-more raised page to 2 and the request for
                            // page 2 fails, so page returns to 1 and the next load-more asks for
                            // page 2 again. The page == pageNum test leaves the counter alone if a
                            // refresh reset it in the meantime.
                            if (page == pageNum && pageNum > 1) { page--; }
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Both indicators are closed whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (page == pageNum && pageNum > 1) { page--; }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (page == pageNum && pageNum > 1) { page--; }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are cleared and the grid is notified before refetching, so the grid
                // does not show removed items; the header keeps its old values until page one
                // arrives.
                homeList.clear();
                realList.clear();
                homeAdapter.notifyDataSetChanged();
                page = 1;
                getData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext){
                    page++;
                    getData(page);
                }else{
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes realList, the adapter's list; the item's category id is stored
                // under "could_id" before the viewer opens on realList at that position.
                String id = String.valueOf(realList.get(position).getCategory_id());
                SPUtils.getInstance().put("could_id",id);
                getSupportDelegate().start(new ImageInfoDelegate(realList, page, position, ""));
            }
        });
        // Observes "like" events for as long as this delegate's lifecycle allows; only realList is
        // searched, so the header item, which is not in realList, is not updated here.
        LiveEventBus
                .get("like",LikeBean.class).observe(this, likeBean -> {
           Log.e("AAAA","refresh收到了+"+likeBean.getId());
           for (int i = 0; i<realList.size();i++){
               if (likeBean.getId().equals(realList.get(i).getId())){
                   Log.e("AAAA","refresh收到了+"+i);
                   Log.e("AAAA","refresh收到了+"+likeBean.isLike());
                   if (likeBean.isLike()){
                       // A like adds a placeholder entry to the item's collect list, creating the
                       // list if it is null, and raises the count by one.
                       if (realList.get(i).getCloud_account_collect()==null){
                           realList.get(i).setCloud_account_collect(new ArrayList<>());
                       }
                       realList.get(i).getCloud_account_collect().add(new Object());
                       realList.get(i).setCollect_num(realList.get(i).getCollect_num()+1);
                   }else{
                       realList.get(i).getCloud_account_collect().clear();
                       // The count is clamped at zero: 3 becomes 2, and 0 stays 0.
                       realList.get(i).setCollect_num(realList.get(i).getCollect_num()-1<0?0:realList.get(i).getCollect_num()-1);
                   }
                   // Because realList index equals adapter position, only this cell is redrawn;
                   // break stops at the first item with a matching id.
                   homeAdapter.notifyItemChanged(i);
                   break;
               }
           }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action behaves like the search_text button; returning true
                // consumes the action, while other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!searchEdit.getText().toString().equals("")){
                        InputMethodManager imm = (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));

                    }else{
                        ToastUtils.showShort("请输入文字后搜索");
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
