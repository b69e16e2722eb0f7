/*
 * Shows a paged list of online projects linked to the related id passed in the arguments, loaded
 * from "/api/account/projects1" with pull-to-refresh and load-more. onBindView reads the id,
 * registers this delegate as both refresh and load-more listener, builds the RecyclerView and then
 * starts an automatic refresh. onRefresh resets the page to 1 and clears projectTotalList,
 * onLoadMore moves to the next page, and both call onLoadData. On success, onLoadData wraps each
 * ProjectBean in a ProjectTotalBean and appends it to the list that the adapter and the item touch
 * listener share. A failed load moves the page back by one, so the next load-more asks for the
 * same page again.
 */
package com.pelviren.measure_master.delegate.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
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

/**
 * 联网项目列表，来自好友
 */
public class LinkFriendProjectListDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerProjectView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshProjectLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyProjectLayout;

    private HomeAllAdapter mAdapter;

    private String relatedId;
    /**
     * Number of the page that onLoadData requests next. onRefresh sets it to 1, and onLoadMore
     * raises it before each request.
     */
    int mPage = 1;
    /**
     * Not sent to the server. It is passed to the parser, and a page with fewer rows than this
     * marks the end of the data.
     */
    private int mPageSize = 15;

    /**
     * The adapter and the touch listener get this same instance. It is cleared and appended to in
     * place and never reassigned, so both always see the current rows.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();

    /**
     * The id goes in the arguments bundle because onBindView reads it from there, so create this
     * delegate through this method.
     */
    public static LinkFriendProjectListDelegate newInstance(String relatedId) {
        Bundle args = new Bundle();
        LinkFriendProjectListDelegate linkFriendProjectListDelegate = new LinkFriendProjectListDelegate();
        args.putString("relatedId", relatedId);
        linkFriendProjectListDelegate.setArguments(args);
        return linkFriendProjectListDelegate;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_link_project_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        relatedId = getArguments().getString("relatedId");
        refreshProjectLayout.setOnLoadMoreListener(this);
        refreshProjectLayout.setOnRefreshListener(this);
        initRecyclerView();
        // Runs after initRecyclerView because the refresh path calls
        // mAdapter.notifyDataSetChanged, and mAdapter is only created there.
        refreshProjectLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerProjectView.setLayoutManager(linearLayoutManager);
        recyclerProjectView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        // Gets projectTotalList itself, so a tap is resolved against the rows now shown rather
        // than a copy.
        recyclerProjectView.addOnItemTouchListener(HomeProjectItemListener.create(this, true,null , projectTotalList));
        mAdapter = new HomeAllAdapter(this,R.layout.item_home_project_list2,projectTotalList);

        recyclerProjectView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    private void onLoadData() {
        // Returns when the delegate is destroyed.
        if (isDestory) {
            return;
        }

        // Only the page number changes between calls. with_paginate and related_id are the same on
        // every request.
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("with_paginate", "1");
        paramsMap.put("related_id",relatedId);
        paramsMap.put("page", mPage);
        RestClient.builder()
                .url("/api/account/projects1")
                .params(paramsMap)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String errorJson) {
                        super.onError(code, errorJson);
                        // Error and failure end the refresh and load-more states. Items already
                        // loaded stay in the list.
                        refreshProjectLayout.finishRefresh(true);
                        refreshProjectLayout.finishLoadMore(false);
                        // Rolls back the increment made by onLoadMore. For example, page 2 becomes
                        // 3 for the request and goes back to 2 on error. Page 1 is never lowered
                        // to 0.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // Same handling as the error callback: end both indicators and undo the
                        // page step.
                        refreshProjectLayout.finishRefresh(true);
                        refreshProjectLayout.finishLoadMore(false);
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            try {
                                refreshProjectLayout.finishRefresh(true);
                                refreshProjectLayout.finishLoadMore(true);
                                // Rows from this page are appended below, so after a refresh the
                                // list holds pages 1 to mPage in order.
                                List<ProjectBean> projectList = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                // An empty or null page adds nothing and marks the end.
                                if (projectList != null && projectList.size() > 0) {
                                    for (ProjectBean project : projectList) {
                                        ProjectTotalBean totalBean = new ProjectTotalBean();
                                        totalBean.setProjectLocalBean(null);
                                        totalBean.setProjectBean(project);
                                        totalBean.setOffLine(false);
                                        totalBean.setCreated_at(project.getCreated_at());
                                        projectTotalList.add(totalBean);
                                    }
                                    // A full page of 15 keeps load-more on. A short page, for
                                    // example 9 rows, means there are no pages after it.
                                    if (projectList.size() >= mPageSize) {
                                        refreshProjectLayout.setNoMoreData(false);
                                    } else {
                                        refreshProjectLayout.setNoMoreData(true);
                                    }
                                } else {
                                    refreshProjectLayout.setNoMoreData(true);
                                }
                                // Tests the whole list built up so far, not just this page. An
                                // empty later page therefore keeps the earlier rows on screen.
                                if (projectTotalList == null || projectTotalList.size() <= 0) {
                                    rlEmptyProjectLayout.setVisibility(View.VISIBLE);
                                    recyclerProjectView.setVisibility(View.GONE);
                                } else {
                                    rlEmptyProjectLayout.setVisibility(View.GONE);
                                    recyclerProjectView.setVisibility(View.VISIBLE);
                                    // Hands the adapter the same list it already holds, so this
                                    // step only rebinds the rows that were appended.
                                    mAdapter.setNewData(projectTotalList);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // An unsuccessful response shows its message and ends the refresh and
                            // load-more states.
                            ToastUtils.showLong(entity.getMsg());
                            refreshProjectLayout.finishRefresh(false);
                            refreshProjectLayout.finishLoadMore(false);
                        }
                    }
                })
                .build().get();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. The error and failure callbacks lower it again if
        // the load fails.
        mPage++;
        onLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        // Clearing and notifying before the request removes stale rows at once instead of leaving
        // them visible until the response arrives.
        projectTotalList.clear();
        mAdapter.notifyDataSetChanged();
        onLoadData();
    }
}
