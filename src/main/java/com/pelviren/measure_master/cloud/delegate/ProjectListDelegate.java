/*
 * Shows the signed-in user's cloud projects as a paged list fetched from "/api/account/projects".
 * Each fetched project is saved into the local project table and wrapped in a ProjectTotalBean
 * marked online. Becoming visible triggers the refresh layout's auto refresh, which runs
 * onRefresh: it resets the page, builds the shared parameter map and replaces the list. Load-more
 * reuses that map, so it works only after a refresh, and appends rows. Tapping a row's child view
 * posts that row on the "project" event channel and closes the screen. The add button opens
 * project creation, or a renew dialog for an unpaid user past expiry.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ProjectBean;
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

public class ProjectListDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request. onRefresh resets it to 1 and each successful response advances it, so
     * after one refresh it is 2 and the first load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Handed to the parser and compared with the returned count: a page of 15 or more keeps
     * load-more open, while fewer marks the list as finished.
     */
    private int mPageSize = 15;
    private HomeAllAdapter mAdapter;
    /**
     * Request parameters built by onRefresh and reused by load-more with only "page" replaced. It
     * stays null until the first refresh, and load-more stays disabled while it is null.
     */
    private WeakHashMap<String, Object> map;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    private UserProfile mUser;
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<ProjectBean> projectLocalList = new ArrayList<>();
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * Rows shown by the adapter. This same list object is given to the adapter and is cleared and
     * refilled in place, so adapter positions index it directly in the child-click handler.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.project_list_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Fetched before the list and listeners are set up, because insertPosition stores every
        // fetched project through this DAO.
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        initRecyclerView();
        setListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the screen becomes visible, the list is reloaded from page 1 through the
        // refresh listener set in setListener.
        mRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_back, R.id.add_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.add_btn:
                UserProfile currentUser = AccountManager.getCurrentUser();
                // Users without a purchase must renew once the expiry time has passed
                if (currentUser != null && currentUser.getIs_buy() == 0) {
                    // The expiry string is parsed to epoch milliseconds and compared with the
                    // current time; a time equal to the expiry already counts as expired.
                    long string2Millis = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                    long l = System.currentTimeMillis();
                    if (l >= string2Millis) {
                        AccountManager.getCurrentUser().isIs_true_store();
                        RenewDialog.create().show(this, getContext());
                    } else {
                        getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                    }
                } else {
                    // Users who have bought, or any case with no signed-in user, go straight to
                    // the create screen.
                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                }

                break;
        }
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        // Pull-to-refresh and autoRefresh both run this delegate's onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Saves one fetched project under the current user's id. It inserts when no row with the
     * project's id exists and updates the row otherwise. Nothing is stored while no user is signed
     * in.
     */
    private void insertPosition(ProjectBean bean) {
        ProjectBean load = projectBeanDao.load(bean.getId());
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        if (mUser == null) {
            return;
        }
        if (load == null) {
            bean.setUserId(mUser.getId());
            projectBeanDao.insert(bean);
        } else {
            // Copies the caves already stored for this project onto the incoming bean, so the
            // update does not replace them with whatever the fetched bean carries.
            List<CaveBean> caves = load.getCaves();
            bean.setUserId(mUser.getId());
            bean.setCaves(caves);
            projectBeanDao.update(bean);
        }
    }

    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (map == null) {
            // No refresh has built the parameters yet, so load-more is switched off instead of
            // sending a request.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            // Only the page changes here; manager_id and with_paginate carry over from the last
            // refresh.
            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/account/projects")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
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
                        public void onSuccessResponse(ResponseEntity entity) {
                            try {
                                // The load-more spinner is finished as successful as soon as any
                                // response arrives, even one the server marks unsuccessful.
                                refreshLayout.finishLoadMore(true);
                                if (entity.isSuccessful()) {
                                    // Advanced only on a successful response, so a rejected page
                                    // is asked for again on the next load-more.
                                    mPageNum++;
                                    List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                    if (list != null && list.size() > 0) {
                                        // Each project is stored locally and appended as an online
                                        // row with its timestamps; rows from earlier pages stay in
                                        // place.
                                        for (ProjectBean projectBean : list) {
                                            insertPosition(projectBean);
                                            ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                            projectTotalBean.setProjectLocalBean(null);
                                            projectTotalBean.setProjectBean(projectBean);
                                            projectTotalBean.setOffLine(false);
                                            projectTotalBean.setCreated_at(projectBean.getCreated_at());
                                            projectTotalBean.setUpdated_at(projectBean.getUpdated_at());
                                            projectTotalList.add(projectTotalBean);
                                        }
                                        projectList.addAll(list);
                                        // With the page size of 15, a page of 15 items keeps
                                        // load-more open, while 9 items mark that no more data
                                        // follows.
                                        if (list.size() >= mPageSize) {
                                            refreshLayout.setNoMoreData(false);
                                        } else {
                                            refreshLayout.setNoMoreData(true);
                                        }
                                    }
                                    // This only shows the list; nothing in this method hides it
                                    // when it is empty.
                                    if (projectTotalList != null && projectTotalList.size() > 0)
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    mAdapter.setNewData(projectTotalList);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // Puts a 10 dp gap in the main background colour between rows.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("1234");
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("5678");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped row's combined bean and closes this screen. The position
                // indexes projectTotalList directly because the adapter holds that same list.
                LiveEventBus.get("project", ProjectTotalBean.class).post(projectTotalList.get(position));
                getSupportDelegate().pop();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh that arrives after the screen is destroyed is ignored.
        if (isDestory) {
            return;
        }
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        // Stays empty when no user is signed in or the user's id is empty, and is sent that way.
        String managerId = "";
        if (mUser != null) {
            if (!TextUtils.isEmpty(mUser.getId())) {
                managerId = mUser.getId();
            }
        }
        mPageNum = 1;
        // A new map on each refresh, so later load-more calls use this refresh's manager id and a
        // page counter that restarts from here.
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        map.put("manager_id", managerId);
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        try {
                            mRefreshLayout.finishRefresh(true);
                            // All lists are emptied as soon as a response arrives, before its
                            // success is checked, so a rejected response leaves an empty list plus
                            // a toast.
                            projectList.clear();
                            beanDaoList.clear();
                            projectLocalList.clear();
                            projectTotalList.clear();
                            // Incremented even for a rejected response, so the next load-more
                            // still asks for page 2.
                            mPageNum++;
                            if (entity.isSuccessful()) {
                                List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                //将查询出来的数据添加到数据库中
                                if (list != null && list.size() > 0) {
                                    for (ProjectBean projectBean : list) {
                                        insertPosition(projectBean);
                                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                        projectTotalBean.setProjectLocalBean(null);
                                        projectTotalBean.setProjectBean(projectBean);
                                        projectTotalBean.setOffLine(false);
                                        projectTotalBean.setUpdated_at(projectBean.getUpdated_at());
                                        projectTotalBean.setCreated_at(projectBean.getCreated_at());
                                        projectTotalList.add(projectTotalBean);
                                    }
                                    projectList.addAll(list);
                                    projectLocalList.addAll(list);
                                    // The same rule as load-more: 15 or more items keep load-more
                                    // open, fewer end it.
                                    if (list.size() >= mPageSize) {
                                        mRefreshLayout.setNoMoreData(false);
                                    } else {
                                        mRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                // The list is shown when at least one project is present, and the
                                // adapter is always handed the new data.
                                if (!(projectTotalList == null || projectTotalList.size() <= 0)) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                            // The adapter is given the cleared and refilled list in both branches,
                            // so stale rows disappear even when the server rejects the request.
                            mAdapter.setNewData(projectTotalList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .build()
                .get();
    }
}
