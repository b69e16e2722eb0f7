/*
 * Shows two horizontal previews on the user's cloud page: collected items and cases, each limited
 * to its first four entries. onBindView creates both adapters over homeList and bookList, and each
 * onSupportVisible refetches both lists from page 1. A tap on a preview item opens a detail
 * delegate for that item. The buttons handled by onClick start their delegates on the parent
 * delegate's stack.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.BookOutsideAdapter;
import com.pelviren.measure_master.cloud.adapter.CloudCollectOutsideAdapter;
import com.pelviren.measure_master.cloud.bean.BookListBean;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class CloudMineFragment extends LatteDelegate {
    @BindView(R.id.book_rc)
    RecyclerView bookRc;
    @BindView(R.id.cloud_rc)
    RecyclerView cloudRc;

    private CloudCollectOutsideAdapter adapter;
    private BookOutsideAdapter bookOutsideAdapter;
    /**
     * At most four items, shown by the collect adapter and also passed as a whole to the detail
     * delegate when an item is tapped.
     */
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    /**
     * At most four items, shown by the case adapter; a tap passes one entry from it to the book
     * delegate.
     */
    private List<BookListBean.DataDTO> bookList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.cloud_mine_fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getCollectData();
        getBookData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
    }

    private void getCollectData() {
        // The list is cleared before the request so old rows vanish while it runs; if it fails,
        // the list stays empty and the empty view is shown.
        homeList.clear();
        adapter.notifyDataSetChanged();
        RestClient.builder()
                .url("/api/account/cloud-hall-collect")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("page", String.valueOf(1))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            CollectBean data = JSONObject.parseObject(entity.getObj(), CollectBean.class);
                            // Clearing again in the callback keeps overlapping requests from
                            // stacking: after two quick visibility changes, both responses would
                            // otherwise append four rows each, giving eight.
                            homeList.clear();
                            if (data.getData().size() != 0) {
                                // Keeps the first four items: seven returned gives four rows, two
                                // returned gives two, and none gives the empty view.
                                if (data.getData().size() >= 4) {
                                    homeList.add(data.getData().get(0));
                                    homeList.add(data.getData().get(1));
                                    homeList.add(data.getData().get(2));
                                    homeList.add(data.getData().get(3));
                                } else {
                                    homeList.addAll(data.getData());
                                }
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    // Failure and error are silent here; the list cleared earlier stays empty.
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();

    }

    /**
     * Same flow as getCollectData, fetching from the case endpoint into bookList and its adapter.
     */
    private void getBookData() {
        bookList.clear();
        bookOutsideAdapter.notifyDataSetChanged();
        RestClient.builder()
                .url("/api/account/cloud-hall-case")
                .params("with_paginate", "1")
                .params("weight", "1")
                .params("page", String.valueOf(1))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            BookListBean data = JSONObject.parseObject(entity.getObj(), BookListBean.class);
                            // Cleared again for the same reason as homeList: overlapping responses
                            // would otherwise double the rows.
                            bookList.clear();
                            if (data.getData().size() != 0) {
                                if (data.getData().size() >= 4) {
                                    bookList.add(data.getData().get(0));
                                    bookList.add(data.getData().get(1));
                                    bookList.add(data.getData().get(2));
                                    bookList.add(data.getData().get(3));
                                } else {
                                    bookList.addAll(data.getData());
                                }
                            }

                            bookOutsideAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();

    }

    private void initRecyclerView() {
        adapter = new CloudCollectOutsideAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The horizontal orientation makes each preview a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cloudRc.setLayoutManager(manager);
        adapter.setNewData(homeList);
        cloudRc.setAdapter(adapter);
        // Binding to the RecyclerView comes before setEmptyView, because the empty view is given
        // by layout id and is inflated against the bound RecyclerView.
        adapter.bindToRecyclerView(cloudRc);
        adapter.setEmptyView(R.layout.empty_view_cloud);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is started on the parent delegate's stack and receives the
                // live homeList together with the tapped position.
                getParentDelegate().getSupportDelegate().start(new CollectImageInfoDelegate(homeList,1,position));
            }
        });

        bookOutsideAdapter = new BookOutsideAdapter(getContext());
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRc.setLayoutManager(manager1);
        bookOutsideAdapter.setNewData(bookList);
        bookRc.setAdapter(bookOutsideAdapter);
        bookOutsideAdapter.bindToRecyclerView(bookRc);
        bookOutsideAdapter.setEmptyView(R.layout.empty_view_cloud);
        bookOutsideAdapter.notifyDataSetChanged();
        bookOutsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes bookList, which is the list this adapter shows.
                getParentDelegate().getSupportDelegate().start(new EBookDelegate(bookList.get(position)));

            }
        });
    }

    @OnClick({R.id.collect_btn, R.id.upload_btn, R.id.book_btn, R.id.my_case, R.id.my_upload})
    public void onClick(View view) {

        // collect_btn and upload_btn both open the same collection screen; all targets are started
        // on the parent delegate's stack.
        switch (view.getId()) {
            case R.id.my_case:
                getParentDelegate().getSupportDelegate().start(new MakeEBookDelegateNew());

                break;
            case R.id.collect_btn:
            case R.id.upload_btn:
                getParentDelegate().getSupportDelegate().start(new MyCollectDelegate());

                break;
            case R.id.book_btn:
                getParentDelegate().getSupportDelegate().start(new BookListDelegate());

                break;

            case R.id.my_upload:
                getParentDelegate().getSupportDelegate().start(new MyUploadDelegate());

                break;

        }


    }

}
