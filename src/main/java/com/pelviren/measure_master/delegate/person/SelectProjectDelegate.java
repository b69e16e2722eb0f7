/*
 * Loads the account's projects page by page from "/api/account/projects" into a selectable list
 * with pull-to-refresh and load-more. On confirm, it closes the screen and posts the selected
 * project as a "SERVICE_PROJECT" event. A refresh creates the request map with with_paginate and
 * page 1, then clears and refills projectList. Load-more reuses that map with the current mPageNum
 * and appends to the list. Both paths share mPageNum, projectList and the adapter, and each
 * decides whether more pages exist by comparing the returned count with mPageSize. The first
 * refresh is started automatically 200 ms after lazy init.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.SelectProjectAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择项目
 */
public class SelectProjectDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;

    private SelectProjectAdapter mAdapter;
    /**
     * Stays null until the first refresh creates it; load-more uses null to mean no refresh has
     * happened yet.
     */
    private WeakHashMap<String, Object> map;

    /**
     * Next page to request. Refresh resets it to 1 and each refresh response or successful
     * load-more response advances it, so after a refresh the first load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Passed to the parser and compared with each returned page size: a full page means more may
     * follow.
     */
    private int mPageSize = 15;

    /**
     * Owned by this delegate and given to the adapter. Refresh clears and refills it, load-more
     * appends to it, and both then hand it back through setNewData.
     */
    private List<ProjectBean> projectList = new ArrayList<>();

    public static ISupportFragment newInstance() {
        Bundle bundle = new Bundle();
        final SelectProjectDelegate delegate = new SelectProjectDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_select_project;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts a refresh after 200 ms, which reaches onRefresh through the listener registered
        // in setListener.
        mRefreshLayout.autoRefresh(200);
    }//进入自动刷新
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        setListener();
    }

    private void setListener(){
        // Load-more requests go to loadMoreProjectList, and pull-to-refresh goes to onRefresh on
        // this delegate.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SelectProjectAdapter(R.layout.item_select, projectList);
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(mAdapter);

    }

    private void loadMoreProjectList(RefreshLayout refreshLayout) {

        // Before any refresh has built the parameters, load-more turns itself off and sends no
        // request.
        if (map == null){
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        // Overwrites only the page number; with_paginate stays from the refresh that built the
        // map.
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // The load ends as failed and mPageNum is not advanced, so the next
                        // attempt asks for the same page again.
                        refreshLayout.finishLoadMore(false);

                    }
                })
                .failure(new SimpleFailure(){
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The load is marked finished even when the server reports the request as
                        // unsuccessful.
                        refreshLayout.finishLoadMore(true);
                        if (response.isSuccessful()){
                            // The page advances only on a successful response. For example, after
                            // a refresh this request uses page 2 and the next uses page 3.
                            mPageNum++;
                            List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize,response.getObj());
                            if (list != null && list.size() > 0){
                                projectList.addAll(list);
                                // With mPageSize 15, a page of 15 keeps load-more open and a page
                                // of 7 marks no more data. An empty page leaves the no-more-data
                                // flag as it was.
                                if (list.size() >= mPageSize){
                                    refreshLayout.setNoMoreData(false);
                                }else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                            // The empty view reflects the whole accumulated list, not just this
                            // page.
                            if (projectList == null || projectList.size() <=0){
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            mAdapter.setNewData(projectList);
                        }else {
                            ToastUtils.showLong( response.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:
                // If nothing is selected, getSelectBean returns null and that null is what the
                // event carries.
                ProjectBean projectBean = getSelectBean();
                finishDelegate();
                EventBus.getDefault().post(new MessageEvent("SERVICE_PROJECT", projectBean));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first selected project in adapter order, or null if none is selected.
     */
    private ProjectBean getSelectBean() {
        List<ProjectBean> list = mAdapter.getData();
        for (ProjectBean bean : list) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends no request once the delegate is flagged as destroyed (isDestory).
        if (isDestory){
            return;
        }
        // Resets to page 1 and builds a fresh parameter map, which load-more later reuses.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate","1");
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshLayout.finishRefresh(false);
                        // On error, the empty view is shown, but projectList and the adapter keep
                        // their old rows.
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure(){
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        mRefreshLayout.finishRefresh(true);
                        // Advanced before the success check, so a refresh moves on to page 2 even
                        // when the response is not successful.
                        mPageNum++;
                        if (response.isSuccessful()){
                            // 刷新时从第一页重新加载，先清空旧数据
                            projectList.clear();
                            List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize,response.getObj());
                            if (list != null && list.size() > 0){
                                projectList.addAll(list);
                                // Same rule as load-more: a full page of 15 leaves more data
                                // possible, and fewer items mark the end.
                                if (list.size() >= mPageSize){
                                    mRefreshLayout.setNoMoreData(false);
                                }else {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                            if (projectList == null || projectList.size() <=0){
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            mAdapter.setNewData(projectList);
                        }else {
                            ToastUtils.showLong( response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
