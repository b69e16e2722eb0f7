/*
 * Shows a paged list of projects filtered by one follow state, loaded from /api/account/projects
 * with SmartRefreshLayout pull-to-refresh and load-more. A refresh builds a fresh parameter map at
 * page 1, and load-more reuses that map, changing only the page number. Each returned ProjectBean
 * is wrapped in a ProjectTotalBean and put in projectTotalList, one list object shared with the
 * adapter and the item touch listener. An EventBus HOME_REFRESH message restarts the list from
 * page 1.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.delegate.Home3Delegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProjectStateDelegate extends LatteDelegate implements OnRefreshLoadMoreListener, OnRefreshListener {
    /**
     * Static, so it is shared by every instance: each newInstance call replaces it, and
     * initRecyclerView hands whatever value it holds then to the item listener.
     */
    private static Home3Delegate home3Delegate;

    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;

    @BindView(R.id.tv_select1)
    TextView tvSelect1;

    @BindView(R.id.tv_select2)
    TextView tvSelect2;

    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    @BindView(R.id.tv_select4)
    TextView tvSelect4;

    @BindView(R.id.tv_select5)
    TextView tvSelect5;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;

    private HomeAllAdapter mAdapter = null;

    /**
     * Request parameters, created by onRefresh and dropped by onDestroyView and onDestroy;
     * loadMoreProjectList turns load-more off while this is null.
     */
    private WeakHashMap<String, Object> map;

    private UserProfile mUser;

    /**
     * Next page to request: onRefresh resets it to 1 and answered requests advance it. The page
     * size is also the threshold for deciding whether more data may follow.
     */
    private int mPageNum = 1;
    private int mPageSize = 15;

    /**
     * Read from the arguments in onCreate; when null, no follow_type filter is sent.
     */
    private ProjectStateBean projectStateBean;
    /**
     * projectTotalList is passed by reference to the adapter and the item listener, so every
     * update clears and refills it in place rather than replacing it.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<ProjectBean> projectLocalList = new ArrayList<>();

    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();
    private boolean isInit = false;
    /**
     * When true, onRefresh adds manager_id from mUser; a HOME_REFRESH message sets it back to
     * false.
     */
    private boolean isSearchMy = false;

    /**
     * Returns the live list, which a refresh clears and refills.
     */
    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_child_project;
    }

    /**
     * The state bean goes into the Bundle, but basedelegate is stored only in the static field.
     */
    public static HomeProjectStateDelegate newInstance(Home3Delegate basedelegate, ProjectStateBean projectStateBean) {
        Bundle args = new Bundle();
        HomeProjectStateDelegate fragment = new HomeProjectStateDelegate();
        args.putSerializable("projectStateBean", projectStateBean);
        fragment.setArguments(args);
        home3Delegate = basedelegate;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance; with no arguments set, getArguments()
        // returns null and this line throws.
        projectStateBean = (ProjectStateBean) getArguments().getSerializable("projectStateBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // loadMoreProjectList treats a null user as having no account and shows the empty view.
        mUser = AccountManager.getCurrentUser();
        isInit = true;
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Views are prepared before setListener, so the refresh callbacks find the adapter and
        // views in place.
        initView();
        initRecyclerView();
        setListener();
    }

    private void initView() {
        // Hides the horizontal tab strip; on this screen projectStateBean provides the filter.
        scrollView.setVisibility(View.GONE);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the refresh header after a 200 ms delay and calls onRefresh through the listener
        // registered in setListener.
        mRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        //设置RecyclerView
        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);

        // Spaces rows 10 dp apart, filled with the main_background color.
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(
                        ContextCompat.getColor(getContext(),R.color.main_background), SizeUtils.dp2px(10))
        );
        // The listener and the adapter get the same projectTotalList, so a touched row's position
        // indexes the project shown.
        mRecyclerView.addOnItemTouchListener(
                HomeProjectItemListener.create(home3Delegate,true,null,projectTotalList));
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Runs on the main thread because it changes views; type must not be null, since a switch on a
     * null String throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "HOME_REFRESH":
                isSearchMy = false;
                // The next onRefresh builds its map without manager_id, because isSearchMy is now
                // false.
                mRefreshLayout.autoRefresh(200);
                break;
            default:
                break;
        }
    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        // With map gone, any later load-more call turns load-more off until a refresh creates a
        // new map.
        if (map != null) {
            map.clear();
            map = null;
        }
        isInit = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        // Pairs with the registration in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void setListener() {
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreProjectList(refreshLayout);
    }

    /**
     * Starts again from page 1 with a new parameter map. Load-more reuses that map, so the follow
     * type, its id and the manager filter carry over to later pages.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // isDestory comes from the base class; the success callback checks it again when the
        // response arrives.
        if (isDestory)
            return;

        mPageNum = 1;
        // A new map on each refresh discards the page value and filters from the last run.
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (projectStateBean != null) {
            map.put("follow_type", projectStateBean.getName());
            map.put("follow_type_id", projectStateBean.getId());
        }
        if (isSearchMy) {
            map.put("manager_id", mUser.getId());
        }
        // Sends a GET with the map as parameters; exactly one of the three callbacks below handles
        // the result.
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // The error path only stops the spinner and shows the empty view; rows
                        // already in projectTotalList stay in the list but are hidden.
                        refreshLayout.finishRefresh(false);
                        //显示空视图
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // The failure path ends early when the hosting activity has already gone.
                        if (!ActivityUtils.isActivityAlive(getActivity()))
                            return;

                        mRefreshLayout.finishRefresh(false);
                        //清空数据
                        projectList.clear();
                        beanDaoList.clear();
                        projectLocalList.clear();
                        projectTotalList.clear();

                        for (ProjectBean bean:projectLocalList){
                            ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                            projectTotalBean.setProjectLocalBean(null);
                            projectTotalBean.setProjectBean(bean);
                            projectTotalBean.setOffLine(false);
                            projectTotalBean.setCreated_at(bean.getCreated_at());
                            projectTotalList.add(projectTotalBean);
                        }

                        if (projectTotalList != null && projectTotalList.size() > 0){
                            //显示列表
                            linearLayout_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(projectTotalList);
                        }else {
                            //显示空视图
                            linearLayout_empty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory)
                            return;

                        // The refresh is marked finished before the response is checked, so the
                        // header closes even when the server reports an error.
                        mRefreshLayout.finishRefresh(true);
                        //清空数据
                        projectList.clear();
                        beanDaoList.clear();
                        projectLocalList.clear();
                        projectTotalList.clear();


                        // Advanced whenever a response arrives, even an unsuccessful one: a
                        // refresh leaves it at 2, so the first load-more asks for page 2.
                        mPageNum++;
                        if (responseEntity.isSuccessful()) {
                            List<ProjectBean> mList = ProjectBeanUtils.parseProjectListData(mPageSize,responseEntity.getObj());
                            if (mList != null && mList.size() > 0) {
                                for (ProjectBean bean:mList){
                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(bean);
                                    projectTotalBean.setOffLine(false);
                                    projectTotalBean.setCreated_at(bean.getCreated_at());
                                    projectTotalList.add(projectTotalBean);
                                }
                                projectList.addAll(mList);
                                // For example, 15 items mean more may follow, while 9 mean no more
                                // data. An empty page leaves the previous no-more-data state
                                // unchanged.
                                if (mList.size() >= mPageSize)
                                    mRefreshLayout.setNoMoreData(false);
                                else
                                    mRefreshLayout.setNoMoreData(true);
                            }
                            if (projectTotalList != null && projectTotalList.size() > 0){
                                //显示列表
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The adapter receives the same list object it already holds.
                                mAdapter.setNewData(projectTotalList);
                            }else {
                                //显示空视图
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // When the server reports an error, its message is shown; the lists
                            // were already cleared above.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Appends the next page to the list, using the map from the last refresh.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        // With no user, load-more fails at once and the empty view replaces the list.
        if (mUser == null) {
            refreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        // A null map means no refresh has run yet, or the view was destroyed; load-more is then
        // turned off.
        if (map == null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            // Only page changes, so the filters from the last refresh carry over; after one
            // refresh this sends page 2.
            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/account/projects")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            // Error and failure only stop the spinner; mPageNum does not change,
                            // so the next load-more asks for the same page again.
                            refreshLayout.finishLoadMore(false);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            refreshLayout.finishLoadMore(false);

                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (isDestory)
                                return;

                            refreshLayout.finishLoadMore(true);
                            if (responseEntity.isSuccessful()) {
                                // Unlike onRefresh, the page number advances only when the
                                // response is successful.
                                mPageNum++;
                                List<ProjectBean> mList = ProjectBeanUtils.parseProjectListData(mPageSize,responseEntity.getObj());
                                if (mList != null && mList.size() > 0) {
                                    // New rows are appended after the rows already loaded, not
                                    // swapped in.
                                    for (ProjectBean bean:mList){
                                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                        projectTotalBean.setProjectLocalBean(null);
                                        projectTotalBean.setProjectBean(bean);
                                        projectTotalBean.setOffLine(false);
                                        projectTotalBean.setCreated_at(bean.getCreated_at());
                                        projectTotalList.add(projectTotalBean);
                                    }
                                    projectList.addAll(mList);
                                    if (mList.size() >= mPageSize)
                                        refreshLayout.setNoMoreData(false);
                                    else
                                        refreshLayout.setNoMoreData(true);
                                }

                                if (projectTotalList != null && projectTotalList.size() > 0){
                                    //显示列表
                                    linearLayout_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                }else {
                                    //显示空视图
                                    linearLayout_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                // After every successful response the full list goes to the
                                // adapter, whether or not rows were added.
                                mAdapter.setNewData(projectTotalList);

                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();


        }

    }


}
