/*
 * Shows a paged list of samples fetched from the server in a pull-to-refresh RecyclerView, and
 * lets certain account roles add, edit or delete entries. A refresh clears the shared uploadList
 * and resets page to 1. A load-more advances page only while hasNext is set. getData appends each
 * response to uploadList and notifies the adapter, which displays that list. Becoming visible
 * triggers an auto-refresh, and so does a successful delete, so the list reloads from page 1 after
 * either. initRecyclerView creates the adapter, so it must run before initListener attaches the
 * item listeners.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.ExampleAdapter;
import com.pelviren.measure_master.cloud.bean.ExampleBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.BookEditDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ExampleListDelegate extends LatteDelegate {


    /**
     * Shown or hidden by account role in onBindView.
     */
    @BindView(R.id.add_img_btn)
    RelativeLayout add_img_btn;


    @BindView(R.id.data_rc)
    RecyclerView data_rc;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * The last page requested; it starts at 1 and is stepped back by rollBackPage when a load
     * fails.
     */
    private int page = 1;
    private ExampleAdapter exampleAdapter;
    /**
     * Rows shown by the adapter; it is mutated in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ExampleBean.DataDTO> uploadList = new ArrayList<>();
    /**
     * True only when the last successful response held exactly 30 items; it gates load-more.
     */
    private boolean hasNext = false;

    @Override
    public Object setLayout() {
        return R.layout.example_room_delegate;
    }

    private void initRecyclerView() {
        exampleAdapter = new ExampleAdapter();
        exampleAdapter.setNewData(uploadList);
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(exampleAdapter);
    }

    private BookEditDialog bookAddDialog;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Role indices 10 and 11 see the add button; every other role has it hidden with GONE, so
        // it takes no space.
        if(AccountManager.getCurrentUser().getAccount_role_index() ==10||AccountManager.getCurrentUser().getAccount_role_index()==11){
            add_img_btn.setVisibility(View.VISIBLE);
        }else{
            add_img_btn.setVisibility(View.GONE);
        }
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first lets the page-1 response replace the rows instead of being
                // appended to the old ones.
                uploadList.clear();
                page = 1;
                getData(page);
                // The adapter is told the list was cleared, so it does not keep showing rows that
                // are no longer in uploadList.
                exampleAdapter.notifyDataSetChanged();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if(hasNext ){
                    page ++;
                    getData(page);
                }else{
                    // With no further page, only the load-more indicator is stopped and page stays
                    // unchanged.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        exampleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the editor only for roles 12 and 13; for other roles the tap
                // does nothing.
                if(AccountManager.getCurrentUser().getAccount_role_index() ==12||AccountManager.getCurrentUser().getAccount_role_index()==13){
                    getParentDelegate().getSupportDelegate().
                            start(new EditExampleDelegate(uploadList.get(position)));
                }
            }
        });
        exampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.edit){
                    // The dialog is created once and reused, but its listener is replaced on every
                    // tap so that it uses the position that was tapped.
                    if (bookAddDialog==null){
                        bookAddDialog = BookEditDialog.create(ExampleListDelegate.this);
                    }
                    bookAddDialog.setOnActionListener(new BookEditDialog.OnActionListener() {
                        @Override
                        public void onChooseType(int chooseTpe) {
                            switch (chooseTpe){
                                // Choice 114 opens the editor for the tapped sample and 115
                                // deletes it by id; any other value is ignored.
                                case 114:
                                    getParentDelegate().getSupportDelegate().
                                            start(new EditExampleDelegate(uploadList.get(position)));
                                    break;
                                case 115:
                                    deleteExample(uploadList.get(position).getId());
                                    break;
                            }
                        }
                    });
                    bookAddDialog.showDialog(getContext());

                }
            }
        });
    }

    /**
     * Posts the sample id to the delete endpoint; on success it shows a toast and calls
     * autoRefresh, which runs the refresh listener and reloads from page 1.
     */
    private void deleteExample(int project_id){
        WeakHashMap<String, Object> param = new WeakHashMap<>();

        param.put("id", project_id);

        RestClient.builder()
                .url("/api/account/cloud2/del_sample")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Returns early once the delegate is destroyed, so the callback does not
                        // touch views that are gone.
                        if(isDestory)return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("删除成功");
                            smartRefreshLayout.autoRefresh();
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("删除失败");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                })
                .build()
                .post();
    }


    /**
     * Runs each time this delegate becomes visible again, for example after returning from
     * EditExampleDelegate, so edits show up in the list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Example: loading page 3 fails while page is still 3, so page becomes 2 and the next
     * load-more asks for 3 again. A failed page 1 is left at 1. If page has moved on in the
     * meantime, for instance reset to 1 by a refresh, nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }
    /**
     * The parameter shadows the page field, so the callbacks below pass the page that was actually
     * requested to rollBackPage.
     */
    private void getData(int page){
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("with_paginate","1");
        param.put("page",page);

        RestClient.builder()
                .url("/api/account/cloud2/sample_list")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if(isDestory)return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            ExampleBean homeBean = JSONObject.parseObject(entity.getObj(), ExampleBean.class);
                            Log.e("AAAA", "homeBean:" + homeBean.getData().size());
                            // Example: 30 items set hasNext, so the next load-more asks for the
                            // following page; 17 items clear it, so load-more only stops its
                            // indicator.
                            if(homeBean.getData().size()==30){
                                hasNext = true;
                            }else{
                                hasNext = false;
                            }
                            uploadList.addAll(homeBean.getData());
                            exampleAdapter.notifyDataSetChanged();
                        } else {
                            rollBackPage(page);
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // The same request serves both refresh and load-more, so every path
                        // finishes both indicators whichever one started it.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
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



    @OnClick({R.id.add_img_btn})
    public void onClick(View view) {
        switch (view.getId()){


            // null is passed in place of an existing sample, unlike the edit paths, which pass the
            // tapped row.
            case R.id.add_img_btn:
                getParentDelegate().getSupportDelegate().
                        start(new EditExampleDelegate(null));
                break;
        }
    }



}
