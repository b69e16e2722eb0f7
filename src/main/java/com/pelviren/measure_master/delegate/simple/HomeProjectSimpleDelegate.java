/*
 * Shows the signed-in user's projects as a paged list with pull-to-refresh and load-more, merging
 * server projects, cached server projects and offline-created local projects into one list of
 * ProjectTotalBean wrappers sorted newest first. A refresh rebuilds the list from page 1, and
 * load-more appends further pages using the same query map. When the request fails outright, the
 * list is rebuilt from the local greenDAO tables instead. Five filter tabs set selectNum, which
 * picks one extra query parameter and which tab is highlighted. EventBus messages can also trigger
 * a refresh, and server results are written into the local project table unless the user is a
 * tourist.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.text.TextUtils;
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
 * Implements OnRefreshListener itself so that setListener can pass this as the refresh callback,
 * while load-more uses an anonymous listener.
 */
public class HomeProjectSimpleDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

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

    /**
     * Next page to request: onRefresh resets it to 1 and each accepted response adds 1, so after a
     * first refresh it is 2 and load-more asks for page 2.
     */
    private int mPageNum = 1;
    private HomeAllAdapter mAdapter;
    /**
     * Page size used both to parse responses and to detect the last page: a page holding fewer
     * than 15 items turns off further loading.
     */
    private int mPageSize = 15;
    /**
     * The lists below are only cleared and refilled, never reassigned, because projectTotalList is
     * handed by reference to the adapter and the item touch listener in initRecyclerView.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<ProjectBean> projectLocalList = new ArrayList<>();
    /**
     * Offline projects owned by the current user, collected in onLoadLocalData; callers clear it
     * first, since onLoadLocalData only appends.
     */
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * Combined rows shown by the adapter: offline local projects first, then server or cached
     * projects, before sorting.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();
    private UserProfile mUser;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * Query parameters from the last refresh, kept so load-more repeats the same filter with only
     * the page changed; null before the first refresh and after the view or fragment is destroyed.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Read from preferences in onBindView with a default of true; only when false are server
     * projects saved through insertPosition.
     */
    private boolean isTourist;
    /**
     * Static, so newInstance overwrites it for every instance and the last caller's Home3Delegate
     * is the one passed to the item touch listener.
     */
    private static Home3Delegate home3Delegate;
    private ProjectBeanDao projectBeanDao;

    /**
     * Returns the live list field, so callers see later refreshes and any change they make affects
     * this fragment.
     */
    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_child_project;
    }

    /**
     * Active filter tab: 0 means no filter, and 1 to 5 match tv_select1 to tv_select5 in onClick,
     * onRefresh and setSelect.
     */
    private int selectNum = 0;

    /**
     * The arguments Bundle is empty; the only input is the Home3Delegate, stored in the static
     * field rather than in the fragment.
     */
    public static HomeProjectSimpleDelegate newInstance(Home3Delegate basedelegate) {

        Bundle args = new Bundle();
        HomeProjectSimpleDelegate fragment = new HomeProjectSimpleDelegate();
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
        // Read once here and re-read lazily in onRefresh, insertPosition and the failure path if
        // it is still null.
        mUser = AccountManager.getCurrentUser();
        // The check avoids registering twice when the view is rebuilt while the fragment instance
        // survives, since onDestroy is the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be set before any refresh completes, because insertPosition uses this DAO for each
        // server project.
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        initView();
        initRecyclerView();
        setListener();
    }


    private void initView() {
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy display starts a refresh after 200 ms; the layout then calls onRefresh
        // through the listener set in setListener.
        mRefreshLayout.autoRefresh(200);
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        // The subclass only forces vertical scrolling to stay on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(BaseDecoration.create
                (ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        // The touch listener gets the same projectTotalList instance as the adapter, so taps
        // resolve against whatever the list holds at that moment.
        mRecyclerView.addOnItemTouchListener(HomeProjectItemListener.create(home3Delegate, true, null, projectTotalList));
        // The adapter is also built on the shared list; later calls to setNewData pass that same
        // list back after it is rebuilt.
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 通过接口回调拿到界面刷新的事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        //2.获取消息
        String type = messageEvent.getType();
        //3.更新界面
        switch (type) {

            // Starts a refresh, then shows a long toast from a separate thread after a 2000 ms
            // sleep; the refresh and the toast are not linked.
            case "HOME_REFRESH_OFFLINE":
                //第一步需要刷新界面显示正在加载
                mRefreshLayout.autoRefresh(200);
                //模拟加载2秒，弹出弹框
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
            // Plain refresh request from elsewhere in the app, handled the same way as the first
            // lazy load.
            case "HOME_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
            default:
                break;


        }
    }

    /**
     * Each tab only records selectNum and starts a refresh; the tab colours change later in
     * setSelect, after a response arrives.
     */
    @OnClick({R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_select5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select1: //我作为项目负责人
                selectNum = 1;
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select2:
                selectNum = 2;
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select3:
                selectNum = 3;
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select4:
                selectNum = 4;
                mRefreshLayout.autoRefresh(200);
                break;
            case R.id.tv_select5: //我派发出去的
                selectNum = 5;
                mRefreshLayout.autoRefresh(200);
                break;

        }
    }

    /**
     * Greys out all five tabs; used when no filter is active and on the network failure path,
     * where selectNum itself stays unchanged.
     */
    private void clearSelect() {
        tvSelect1.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect4.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        tvSelect5.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
    }

    /**
     * The first argument is highlighted and the other four are greyed out, so callers put the
     * selected tab first and the rest in any order.
     */
    private void setSelectTextColor(TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        text1.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        text2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        text3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        text4.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
        text5.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Dropping the map here makes a later load-more without a new refresh disable loading
        // instead of reusing stale parameters.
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
        // Pairs with the guarded register in onBindView; this is the only unregister.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Load-more goes through loadMoreProjectList, and pull-to-refresh goes to this class's own
     * onRefresh.
     */
    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Skips the request when the inherited isDestory flag is set, so no callback touches a
        // torn-down view.
        if (isDestory) {
            return;
        }
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        // A refresh always starts again from page 1, and a new map replaces any filter from the
        // previous refresh.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        // Adds at most one filter key: for example selectNum 3 sends wait_me_complete=1, and 0
        // sends only the paging keys.
        if (selectNum == 1) {
            map.put("manager_id", mUser.getId());
        } else if (selectNum == 2) {
            map.put("my_dispatch", 1);
        } else if (selectNum == 3) {
            map.put("wait_me_complete", 1);
        } else if (selectNum == 4) {
            map.put("my_complete", 1);
        } else if (selectNum == 5) {
            map.put("my_dispatch_complete", 1);
        }

        // Three outcomes: the error callback for a server error code, the failure callback for no
        // usable response (the offline fallback), and filterSuccess for a parsed response.
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On a server error the lists are not touched; the empty view is shown
                        // over them and the refresh is marked as failed.
                        refreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // The failure callback can arrive after the activity has gone, so it
                        // returns before touching views.
                        if (!ActivityUtils.isActivityAlive(getActivity())) {
                            return;
                        }
                        mRefreshLayout.finishRefresh(false);
                        // All three lists are rebuilt here from local storage: first the offline
                        // projects, then the cached server projects owned by this user.
                        projectList.clear();
                        beanDaoList.clear();
                        projectTotalList.clear();
                        clearSelect();
                        //获取离线项目数据
                        onLoadLocalData();

                        //网络连接失败读取本地项目数据
                        List<ProjectBean> projectBeans =
                                MeasureApp.getInstance().getDaoSession().getProjectBeanDao().loadAll();
                        // Cached rows are matched by comparing getUserId with the user's id, so
                        // mUser must not be null at this point.
                        if (mUser == null) {
                            mUser = AccountManager.getCurrentUser();
                        }
                        // Cached server projects are wrapped as online rows, with the offline flag
                        // false and no local bean attached.
                        for (ProjectBean bean : projectBeans) {
                            if (bean.getUserId().equals(mUser.getId())) {
                                ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                projectTotalBean.setProjectLocalBean(null);
                                projectTotalBean.setProjectBean(bean);
                                projectTotalBean.setOffLine(false);
                                projectTotalBean.setCreated_at(bean.getCreated_at());
                                projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                projectTotalList.add(projectTotalBean);
                            }
                        }

                        // The same sort and empty-view switch as the success path, so an offline
                        // result looks like an online one.
                        if (projectTotalList != null && projectTotalList.size() > 0) {
                            //默认刷新的时候从大到小排列  最新的排在最上面
                            Collections.sort(projectTotalList, comparator);
                            linearLayout_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(projectTotalList);
                        } else {
                            linearLayout_empty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        try {
                            // Clears all four lists first so a refresh never shows rows from an
                            // earlier page or filter.
                            projectList.clear();
                            beanDaoList.clear();
                            projectLocalList.clear();
                            projectTotalList.clear();
                            //获取离线项目数据
                            onLoadLocalData();

                            // Incremented before the response is checked, so after a refresh, even
                            // one the server rejects, load-more asks for page 2.
                            mPageNum++;

                            // Tab colours are updated only here, once a response arrives, not when
                            // the tab is tapped.
                            setSelect();

                            if (responseEntity.isSuccessful()) {
                                List<ProjectBean> projectBeans =
                                        ProjectBeanUtils.parseProjectListData(mPageSize, responseEntity.getObj());
                                if (projectBeans != null && projectBeans.size() > 0) {
                                    for (ProjectBean bean : projectBeans) {
                                        // Tourists see server projects but do not get them stored
                                        // locally.
                                        if (!isTourist) {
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
                                    projectList.addAll(projectBeans);
                                    projectLocalList.addAll(projectBeans);
                                    // Exactly 15 results keep load-more enabled, even if the next
                                    // page turns out empty; 14 or fewer mark the end.
                                    if (projectBeans.size() >= mPageSize) {
                                        mRefreshLayout.setNoMoreData(false);
                                    } else {
                                        mRefreshLayout.setNoMoreData(true);
                                    }

                                }
                                // Checked even when the server returned nothing, because offline
                                // local projects may still fill the list.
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
                                // For a response the server marks unsuccessful, its message is
                                // shown and the list holds only the local entries collected above.
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                            mRefreshLayout.finishRefresh(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception during parsing or storage ends the refresh as failed
                            // and shows whatever rows were gathered before it.
                            mRefreshLayout.finishRefresh(false);
                            mAdapter.setNewData(projectTotalList);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Picks the highlighted tab from selectNum by putting that tab first in the arguments; any
     * other value greys out all tabs.
     */
    private void setSelect() {
        if (selectNum == 1) {
            setSelectTextColor(tvSelect1, tvSelect2, tvSelect3, tvSelect4, tvSelect5);
        } else if (selectNum == 2) {
            setSelectTextColor(tvSelect2, tvSelect1, tvSelect3, tvSelect4, tvSelect5);
        } else if (selectNum == 3) {
            setSelectTextColor(tvSelect3, tvSelect2, tvSelect1, tvSelect4, tvSelect5);
        } else if (selectNum == 4) {
            setSelectTextColor(tvSelect4, tvSelect2, tvSelect3, tvSelect1, tvSelect5);
        } else if (selectNum == 5) {
            setSelectTextColor(tvSelect5, tvSelect2, tvSelect3, tvSelect4, tvSelect1);
        } else {
            clearSelect();
        }
    }


    /**
     * 将项目加入本地
     *
     * @param project
     */
    private void insertPosition(ProjectBean project) {
        // Looks up the stored row by project id to choose between insert and update.
        ProjectBean projectBean = projectBeanDao.load(project.getId());
        if (mUser == null) {
            mUser = AccountManager.getCurrentUser();
        }
        // A new project is stamped with the current user's id so the offline fallback can later
        // filter rows by owner.
        if (projectBean == null) {
            project.setUserId(mUser.getId());
            projectBeanDao.insert(project);
        } else {
            // On update the server object replaces the stored row, but the caves already stored
            // are copied onto it first so they are kept.
            List<CaveBean> projectTotalBeans = projectBean.getCaves();
            project.setUserId(mUser.getId());
            project.setCaves(projectTotalBeans);
            projectBeanDao.update(project);
        }
    }

    private void onLoadLocalData() {
        // Reads every offline project row and keeps only those whose userId matches the current
        // user; with no user nothing is added.
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        List<ProjectLocalBean> projectLocalBeans = projectLocalBeanDao.loadAll();
        if (mUser != null) {
            for (ProjectLocalBean bean : projectLocalBeans) {
                if (bean.getUserId().equals(mUser.getId())) {
                    // Offline projects appear only with no filter or the first tab (selectNum 0 or
                    // 1); tabs 2 to 5 show server results alone.
                    if (selectNum == 0 || selectNum == 1) {
                        beanDaoList.add(bean);
                    }
                }
            }
            // Each offline project becomes a row with the offline flag set and no server bean;
            // these rows are added before any server rows.
            for (ProjectLocalBean bean : beanDaoList) {
                ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                projectTotalBean.setProjectLocalBean(bean);
                projectTotalBean.setProjectBean(null);
                projectTotalBean.setOffLine(true);
                projectTotalBean.setCreated_at(bean.getCreated_at());
                projectTotalBean.setUpdated_at(bean.getUpdated_at());
                projectTotalList.add(projectTotalBean);
            }
        }
    }

    /**
     * Sorts rows newest first by comparing timestamps as strings, in reverse order of
     * String.compareTo.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean o1, ProjectTotalBean o2) {
            // A row with an empty updated_at falls back to created_at, so a never-edited project
            // sorts by its creation time.
            String string1 = "";
            if (!TextUtils.isEmpty(o1.getUpdated_at())) {
                string1 = o1.getUpdated_at();
            } else {
                string1 = o1.getCreated_at();
            }
            String string2 = "";

            if (!TextUtils.isEmpty(o2.getUpdated_at())) {
                string2 = o2.getUpdated_at();
            } else {
                string2 = o2.getCreated_at();
            }

            // Arguments are swapped to sort descending: a row with "B" comes before one with "A".
            // The order follows time only when all timestamps share one fixed-width format.
            return string2.compareTo(string1);
        }
    };


    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        // Without a user, load-more fails at once and the empty view is shown.
        if (mUser == null) {
            refreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // A null map means no refresh has run since the last teardown, so load-more is
            // switched off until the next refresh.
            if (map == null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
                // Reuses the filter keys from the last refresh and changes only the page number.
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
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                try {

                                    if (responseEntity.isSuccessful()) {
                                        // Advanced only when the server accepts the response.
                                        mPageNum++;
                                        // New rows are appended to the existing list rather than
                                        // replacing it, unlike the refresh path.
                                        List<ProjectBean> projectBeans =
                                                ProjectBeanUtils.parseProjectListData(mPageSize, responseEntity.getObj());
                                        if (projectBeans != null && projectBeans.size() > 0) {
                                            for (ProjectBean bean : projectBeans) {
                                                // The same tourist rule as in refresh: only
                                                // logged-in users get loaded pages saved locally.
                                                if (!isTourist) {
                                                    insertPosition(bean);
                                                }

                                                ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                                projectTotalBean.setProjectLocalBean(null);
                                                projectTotalBean.setProjectBean(bean);
                                                projectTotalBean.setOffLine(false);
                                                projectTotalBean.setCreated_at(bean.getCreated_at());
                                                projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                                projectTotalList.add(projectTotalBean);
                                            }
                                            projectList.addAll(projectBeans);

                                            //数据量少于pageSize就说明最后一页，没有更多

                                            if (projectBeans.size() >= mPageSize) {
                                                // A full page of 15 keeps load-more open; a shorter
                                                // page marks the end of the list.
                                                refreshLayout.setNoMoreData(false);
                                            } else {
                                                refreshLayout.setNoMoreData(true);
                                            }
                                        }

                                        // The whole combined list is sorted again, so rows from
                                        // the new page can fall in among earlier rows by
                                        // timestamp.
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
                                        ToastUtils.showLong(responseEntity.getMsg());
                                    }
                                    // Load-more is marked as finished successfully even when the
                                    // server rejected the request and only a toast was shown.
                                    refreshLayout.finishLoadMore(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // On an exception load-more is marked as failed, and the
                                    // adapter shows any rows added before the exception.
                                    refreshLayout.finishLoadMore(false);
                                    mAdapter.setNewData(projectTotalList);
                                }
                            }
                        })
                        .build()
                        .get();
            }
        }
    }

}
