/*
 * Shows the current user's projects in a paged pull-to-refresh RecyclerView that mixes server
 * projects with offline projects kept in the local greenDao database. A refresh resets paging and
 * builds request parameters from the selected filter button. It then reloads matching offline rows
 * and appends the server's first page, and load-more reuses those parameters for later pages. When
 * the server cannot be reached, the list is rebuilt from the cached ProjectBean table. Every path
 * wraps rows in ProjectTotalBean, sorts the shared projectTotalList newest first and hands it to
 * the adapter, while EventBus messages and filter taps start a refresh through the refresh layout.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.Home3Delegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:  项目列表
 */
public class HomeProjectChildAllDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;

    //空布局
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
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
    @BindView(R.id.tv_select6)
    TextView tvSelect6;

    /**
     * mPageNum is the next page to request. onRefresh sends 1 and each successful response
     * advances it, so the first load-more asks for page 2. mPageSize is passed to the parser and
     * compared with the returned page size to decide whether more data may exist.
     */
    private int mPageNum = 1, mPageSize = 15;
    private HomeAllAdapter mAdapter;
    /**
     * Request parameters built by onRefresh and reused by loadMoreProjectList, so later pages keep
     * the filter of the last refresh. The field is null before the first refresh and is set back
     * to null when the view or fragment is destroyed.
     */
    private WeakHashMap<String, Object> map;
    private UserProfile mUser;
    /**
     * Server beans collected by both refresh and load-more, exposed through getProjectList.
     */
    private List<ProjectBean> projectList = new ArrayList<>();

    public List<ProjectBean> getProjectList() {
        return projectList;
    }
    /**
     * Static, so every instance uses the delegate passed to the most recent newInstance call.
     * initRecyclerView hands it to the item touch listener.
     */
    private static Home3Delegate home3Delegate;
    /**
     * Filled only by a successful refresh, with the beans of the first page.
     */
    private List<ProjectBean> projectLocalList = new ArrayList<>();
    /**
     * Offline rows of the current user that pass the filter, gathered by onLoadLocalData after the
     * callers clear the list.
     */
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * The one list shared by the adapter and the item touch listener. Callers clear and refill it
     * instead of replacing it, so both keep seeing the same rows.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();

    /**
     * When true, loaded projects are not written to the ProjectBean table. It reads as true when
     * the preference was never stored.
     */
    private boolean isTourist;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * 0 means no filter, and 1 to 6 correspond to tv_select1 to tv_select6. The value also decides
     * whether offline rows appear, since they are only shown for 0 and 1.
     */
    private int selectNum = 0;


    @Override
    public Object setLayout() {
        return R.layout.delegate_home_child_project;
    }

    /**
     * Returns a fragment with an empty argument bundle and stores the given delegate in the shared
     * static field. The field must be set before the view is bound, because initRecyclerView reads
     * it there.
     */
    public static HomeProjectChildAllDelegate newInstance(Home3Delegate basedelegate) {
        Bundle args = new Bundle();
        HomeProjectChildAllDelegate fragment = new HomeProjectChildAllDelegate();
        fragment.setArguments(args);
        home3Delegate = basedelegate;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The user is read once here, and the refresh, failure and insert paths load it again if
        // it is still null.
        mUser = AccountManager.getCurrentUser();
        // The check avoids registering twice when the view is rebuilt. Unregistering happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        initView();
        initRecyclerView();
        setListener();
        // The "is_qx" preference decides whether the overdue filter button is offered.
        if (SPUtils.getInstance().getBoolean("is_qx")) {
            tvSelect6.setVisibility(View.VISIBLE);
        } else {
            tvSelect6.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The GuiGui build hides the whole filter bar, so selectNum stays 0 there and every
        // refresh is unfiltered.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs when the fragment first becomes visible. autoRefresh triggers onRefresh through the
        // listener that setListener registered in onBindView, so the first data load waits until
        // the page is shown.
        mRefreshLayout.autoRefresh(200);
    }

    //设置recycleView
    private void initRecyclerView() {
        // The override always allows vertical scrolling, whatever the parent layout does.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        //分割线
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        // The touch listener receives the shared projectTotalList, so a tapped position resolves
        // to the same row the adapter draws.
        mRecyclerView.addOnItemTouchListener(HomeProjectItemListener.create(home3Delegate,true,null,projectTotalList));
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        // Both message types reload the list after a 200 ms delay. HOME_REFRESH_OFFLINE also shows
        // a notice about the local offline project.
        switch (messageEvent.getType()) {
            case "HOME_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
            case "HOME_REFRESH_OFFLINE":
                mRefreshLayout.autoRefresh(200);
                // 延迟后再提示已创建离线项目
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.showLong("无法连接服务器，已为您创建本地离线项目");
                    }
                }).start();
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_select5, R.id.tv_select6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select1: //全部
                if (selectNum == 1) {
                    // Resets the colors at once when a filter is switched off. The highlight for a
                    // new filter is applied only after a successful refresh.
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 1;
                }
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select2:  //我派发
                if (selectNum == 2) {
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 2;
                }
                mRefreshLayout.autoRefresh(200);

                break;
            case R.id.tv_select3:  //待我完成
                if (selectNum == 3) {
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 3;
                }
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select4: //我完成的
                if (selectNum == 4) {
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 4;
                }
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select5: //派发已完成
                if (selectNum == 5) {
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 5;
                }
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select6: //逾期
                if (selectNum == 6) {
                    clearSelect();
                    selectNum = 0;
                } else {
                    selectNum = 6;
                }
                mRefreshLayout.autoRefresh(200);
                break;
            default:
                break;
        }
    }

    private void clearSelect() {
        tvSelect1.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect4.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect5.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect6.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
    }

    /**
     * The parameters hide the fields of the same names. The first argument is drawn in the main
     * color and the other five in gray, so callers put the chosen button first.
     */
    private void setSelectTextColor(TextView tvSelect1, TextView tvSelect2, TextView tvSelect3, TextView tvSelect4, TextView tvSelect5, TextView tvSelect6) {
        tvSelect1.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        tvSelect2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect4.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect5.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect6.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Dropping the parameters makes a later load-more take the map == null branch and stop
        // paging until the next refresh.
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        // Matches the register call in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setListener() {
        // Pull-down goes to onRefresh in this class and pull-up goes to loadMoreProjectList.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // A destroyed fragment skips the request, so the callbacks never touch released views.
        if (HomeProjectChildAllDelegate.this.isDestory) return;
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        // Holds the current user's id, or an empty string without a user. It is sent only for
        // filter 1, as manager_id.
        String projectId = "";
        if (mUser == null || TextUtils.isEmpty(mUser.getId())) {
            projectId = "";
        } else {
            projectId = mUser.getId();
        }
        // A refresh always starts again at page 1 with a new parameter map. The map is kept in the
        // field for load-more to reuse.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        Log.e("AAAA", "selectNum:" + selectNum);
        // Only one filter key is added. Each filter from 2 to 6 sends its flag as 1, and selectNum
        // 0 adds no filter key, asking for the unfiltered list.
        if(selectNum == 1){  //全部
            map.put("manager_id", projectId); //获取经理下的项目
        }else if (selectNum == 2) { //我派发的
            map.put("my_dispatch", 1);
        } else if (selectNum == 3) {//待我完成
            map.put("wait_me_complete", 1);
        }else if(selectNum == 4){ //我完成的
            map.put("my_complete", 1);
        }else if(selectNum == 5){ //派发已完成的
            map.put("my_dispatch_complete", 1);
        }else if(selectNum == 6){ //逾期
            map.put("my_over_time", 1);
        }
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // An error reply shows the empty view but leaves the adapter's list as it
                        // was.
                        refreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // The fallback runs only while the hosting activity is alive, because it
                        // updates views.
                        if (ActivityUtils.isActivityAlive(getActivity())) {
                            mRefreshLayout.finishRefresh(false);
                            projectList.clear();
                            beanDaoList.clear();
                            projectTotalList.clear();
                            // The button colors are reset but selectNum is kept, so
                            // onLoadLocalData still filters offline rows by the current choice.
                            clearSelect();
                            //加载本地的数据
                            onLoadLocalData();
                            // With the server unreachable, rows come from the ProjectBean cache of
                            // the current user. insertPosition stamps each stored row with that
                            // user id. The bean's userId must be non-null here, because nothing in
                            // this callback catches an exception. Without a current user no cached
                            // rows are shown.
                            List<ProjectBean> daoList = MeasureApp.getInstance().getDaoSession().getProjectBeanDao().loadAll();
                            if (mUser == null) {
                                mUser = AccountManager.getCurrentUser();
                            }
                            for (ProjectBean bean : daoList) {
                                if (mUser != null && bean.getUserId().equals(mUser.getId())) {
                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(bean);
                                    projectTotalBean.setOffLine(false);
                                    projectTotalBean.setCreated_at(bean.getCreated_at());
                                    projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                    projectTotalList.add(projectTotalBean);
                                }
                            }
                            // The fallback does not change the no-more-data state or the page
                            // number.
                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                Collections.sort(projectTotalList, comparator);
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(projectTotalList);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        try{
                            // The refresh indicator is stopped after processing. If processing
                            // throws, the catch below stops it as failed.
                            projectList.clear();
                            beanDaoList.clear();
                            projectLocalList.clear();
                            projectTotalList.clear();
                            //加载本地的数据
                            onLoadLocalData();
                            // The page number advances even when the response reports failure.
                            ++mPageNum;
                            // Recolors the buttons to match the filter that was sent.
                            setSelect();
                            if (entity.isSuccessful()) {
                                final List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                // An empty page leaves the no-more-data state as the previous
                                // request set it.
                                if (list != null && list.size() > 0) {
                                    for (ProjectBean bean : list) {
                                        if (!isTourist) {   //如果不是游客则加如数据库
                                            // Server beans are cached per user here, which is what
                                            // the failure path reads back.
                                            insertPosition(bean);
                                        }
                                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                        projectTotalBean.setProjectLocalBean(null);
                                        projectTotalBean.setProjectBean(bean);
                                        projectTotalBean.setOffLine(false);
                                        projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                        projectTotalBean.setCreated_at(bean.getCreated_at());
                                        projectTotalList.add(projectTotalBean);
                                    }
                                    projectList.addAll(list);
                                    projectLocalList.addAll(list);
                                    // With mPageSize 15, a full page of 15 keeps load-more
                                    // available, while a page of 9 marks the end of the data.
                                    if (list.size() >= mPageSize) {
                                        mRefreshLayout.setNoMoreData(false);
                                    } else {
                                        mRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                //排序
                                if (projectTotalList != null && projectTotalList.size() > 0) {
                                    Collections.sort(projectTotalList, comparator);
                                    linearLayout_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mAdapter.setNewData(projectTotalList);
                                } else {
                                    linearLayout_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // A reply that reports failure shows its message, and the lists
                                // stay cleared apart from the offline rows just added.
                                ToastUtils.showLong(entity.getMsg());
                            }
                            mRefreshLayout.finishRefresh(true);
                        }catch (Exception e){
                            e.printStackTrace();
                            mRefreshLayout.finishRefresh(false);
                            mAdapter.setNewData(projectTotalList);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * selectNum 0, or any value outside 1 to 6, falls through to clearSelect, leaving every button
     * gray.
     */
    private void setSelect() {
        if(selectNum == 1){  //全部
            setSelectTextColor(tvSelect1, tvSelect2, tvSelect3, tvSelect4, tvSelect5,tvSelect6);
        }else if (selectNum == 2) { //我派发的
            setSelectTextColor(tvSelect2, tvSelect1, tvSelect3, tvSelect4, tvSelect5, tvSelect6);
        } else if (selectNum == 3) {//待我完成
            setSelectTextColor(tvSelect3, tvSelect2, tvSelect1, tvSelect4, tvSelect5, tvSelect6);
        }else if(selectNum == 4){ //我完成的
            setSelectTextColor(tvSelect4, tvSelect2, tvSelect3, tvSelect1, tvSelect5, tvSelect6);
        }else if(selectNum == 5){ //派发已完成的
            setSelectTextColor(tvSelect5, tvSelect2, tvSelect3, tvSelect4, tvSelect1, tvSelect6);
        }else if(selectNum == 6){ //逾期
            setSelectTextColor(tvSelect6, tvSelect1, tvSelect2, tvSelect3, tvSelect4, tvSelect5);
        }else {
            clearSelect();
        }
    }

    /**
     * 插入数据
     */
    private void insertPosition(ProjectBean projectBean) {
        // Looks up the stored row by project id to choose between insert and update. It needs a
        // current user, because the user id is read without a null check.
        ProjectBean projectBeans = projectBeanDao.load(projectBean.getId());
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        if (projectBeans == null) {
            projectBean.setUserId(mUser.getId());
            projectBeanDao.insert(projectBean);
        } else {
            // The caves already stored for this project are copied onto the fresh server bean, so
            // the update does not replace them with the server's version.
            List<CaveBean> caveBeanList = projectBeans.getCaves();
            projectBean.setUserId(mUser.getId());
            projectBean.setCaves(caveBeanList);
            projectBeanDao.update(projectBean);
        }
    }


    /**
     * Appends to beanDaoList and projectTotalList without clearing them, so callers must clear
     * both first or rows repeat. Offline rows are added only for selectNum 0 or 1, and each stored
     * row must have a non-null userId because equals is called on it.
     */
    private void onLoadLocalData() {
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        if (mUser != null) {
            List<ProjectLocalBean> daoList = projectLocalBeanDao.loadAll();
            for (ProjectLocalBean bean : daoList) {
                if (bean.getUserId().equals(mUser.getId())) {
                    if(selectNum == 0 || selectNum == 1){  //全部
                        beanDaoList.add(bean);
                    }
                }
            }
            for (ProjectLocalBean bean : beanDaoList) {
                ProjectTotalBean totalBean = new ProjectTotalBean();
                totalBean.setProjectLocalBean(bean);
                totalBean.setProjectBean(null);
                // The offline flag and the null ProjectBean mark this row as a local project for
                // the adapter and listener.
                totalBean.setOffLine(true);
                totalBean.setCreated_at(bean.getCreated_at());
                totalBean.setUpdated_at(bean.getUpdated_at());
                projectTotalList.add(totalBean);
            }
        }
    }

    /**
     * Sorts newest first by comparing the time strings as text, using updated_at when it is
     * non-empty and created_at otherwise. If s1 resolves to "b" and s2 to "a", s2.compareTo(s1) is
     * negative and s1 comes first. The text order matches time order only when all strings share
     * one fixed-width format, and each row needs at least one non-null time.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean s1, ProjectTotalBean s2) {
            String s1Time = !TextUtils.isEmpty(s1.getUpdated_at()) ? s1.getUpdated_at() : s1.getCreated_at();
            String s2Time = !TextUtils.isEmpty(s2.getUpdated_at()) ? s2.getUpdated_at() : s2.getCreated_at();
            return s2Time.compareTo(s1Time);
        }
    };

    private void loadMoreProjectList(final RefreshLayout refreshLayout) {
        if (mUser == null) {
            // Without a user there is nothing to page. The empty view is shown and the load-more
            // indicator is finished as failed.
            refreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        // A null map means no refresh has run since the view was created. In that case load-more
        // is turned off until a later refresh sets up paging again.
        if (map == null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            // Reuses the last refresh's filter and asks for the stored next page.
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
                                // The load-more indicator is finished before the data is
                                // processed, so a later exception leaves it finished as
                                // successful.
                                refreshLayout.finishLoadMore(true);
                                ++mPageNum;
                                if (entity.isSuccessful()) {
                                    final List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                    if (list != null && list.size() > 0) {
                                        for (ProjectBean bean : list) {
                                            // Tourists' loaded projects are not written to the
                                            // database, as during refresh.
                                            if (!isTourist) {
                                                insertPosition(bean);
                                            }
                                            ProjectTotalBean totalBean = new ProjectTotalBean();
                                            totalBean.setProjectLocalBean(null);
                                            totalBean.setProjectBean(bean);
                                            totalBean.setOffLine(false);
                                            totalBean.setCreated_at(bean.getCreated_at());
                                            totalBean.setUpdated_at(bean.getUpdated_at());
                                            projectTotalList.add(totalBean);
                                        }
                                        // New beans are added to projectList only, and
                                        // projectLocalList keeps the first page.
                                        projectList.addAll(list);
                                        if (list.size() >= mPageSize) {
                                            refreshLayout.setNoMoreData(false);
                                        } else {
                                            refreshLayout.setNoMoreData(true);
                                        }
                                    }
                                    //混排
                                    if (projectTotalList != null && projectTotalList.size() > 0) {
                                        Collections.sort(projectTotalList, comparator);
                                        linearLayout_empty.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        linearLayout_empty.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    mAdapter.setNewData(projectTotalList);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            } catch (Exception e) {
                                // After an exception the adapter is refreshed with the rows
                                // gathered so far, and the page number may already have advanced.
                                e.printStackTrace();
                                mAdapter.setNewData(projectTotalList);
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }
}
