/*
 * Shows the signed-in user's projects as one list, built from paged results of the
 * "/api/account/projects" request plus projects kept only in the local greenDao tables, newest
 * first. A refresh resets the page counter, and loadData fetches a page. sortData parses the page
 * and stores new projects through insertPosition, and loadData then merges stored and local-only
 * rows, sorts them and hands them to the adapter. When the request errors or fails, setViews
 * rebuilds the same list from the database alone. A banner counts the projects with unsynced data
 * and lets the user pick one to sync. Sync results come back through handler, which deletes the
 * synced row and refreshes.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeProjectSimpleAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectLocalDetailDelegate2;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.presenter.Home3Presenter2;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.SelectSyncProjectDialog;
import com.pelviren.measure_master.ui.dialog.UpdateForceDialog;
import com.pelviren.measure_master.ui.dialog.UpdateUnForceDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectMoreSimpleDelegate2 extends LatteDelegate implements OnRefreshListener {
    /**
     * Set in onCreate, so getInstance returns null until a delegate of this class has been
     * created, and afterwards it returns the most recently created one.
     */
    public static ProjectMoreSimpleDelegate2 instance = null;
    public static ProjectMoreSimpleDelegate2 getInstance() {
        return instance;
    }

    /**
     * Next page number to request, starting at 1. onRefresh resets it, and loadData raises it only
     * after a page with data arrives. It is static, so every instance of this delegate shares it.
     */
    private static int INDEX = 1;
    /**
     * Rows asked for per page, sent as "per_page".
     */
    private static int PAGESIZE = 20;
    /**
     * SharedPreferences key holding the time in milliseconds of the last refresh that was allowed
     * to run. Because it is persisted, the two-second throttle in onRefresh also applies across
     * instances.
     */
    private static final String LAST_REFRESH = "ALL_REFRESH";
    /**
     * Message what codes that handler branches on after Home3Presenter2.syncProject reports a
     * result, one for stored server projects and one for local-only projects.
     */
    private static final int SYNCSUCCESS = 203;

    private static final int SYNCLOCALSUCCESS = 205;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * Request type tags for loadData. REFRESH rebuilds the list and merges in the database rows,
     * while LOADDATA appends the next page as parsed.
     */
    private static int REFRESH = 3;
    private static int LOADDATA = 4;


    /**
     * Merged list shown by the adapter, holding server and local entries. It stays null until the
     * first successful load or setViews call.
     */
    List<ProjectTotalBean> mLists;
    /**
     * Query parameters reused for every request. It stays null until loadData first gets past its
     * isInit check, and the load-more listener tests that null state.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Read when the view is bound and again on every EventBus event. Its id filters local rows and
     * is stamped on newly stored projects.
     */
    private UserProfile mUser;


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_confirm_mendian)
    RelativeLayout rlSync;
    @BindView(R.id.tv_tip_title)
    TextView tvSyncTitle;
    @BindView(R.id.tv_project_count)
    TextView tvProjectCount;

    HomeProjectSimpleAdapter mAdapter;
    /**
     * Names of the unsynced projects, in mLists order. It is rebuilt after every load and passed
     * to the sync dialog, whose chosen index is matched back through isUnsynced.
     */
    List<String> names = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_more_simple;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so each created view subscribes once.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

    }

    /**
     * Time of the last back press that showed the exit toast, compared against WAIT_TIME.
     */
    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000L;//点击返回键的时间间隔


    /**
     * The back event is always consumed. A second press within 2000 ms of the first finishes the
     * activity; otherwise the time is recorded and the toast is shown.
     */
    @Override
    public boolean onBackPressedSupport() {
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showLong("双击退出" + Latte.getApplicationContext().getString(R.string.app_name));
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Set once the delegate first becomes visible. Until then loadData returns at once, so
     * refreshes that start earlier send no request.
     */
    private boolean isInit;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isInit = true;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh within two seconds of the stored time only closes the spinner. For example, if
        // the stored time is 1000 and now is 2500, the gap of 1500 is under 2000 and nothing is
        // loaded.
        final long curTime = SPUtils.getInstance().getLong(LAST_REFRESH);
        final long curTime2 = System.currentTimeMillis();
        if (curTime2 - curTime < 2 * 1000L) {
            refreshLayout.finishRefresh();
        } else {
            // The true flag asks SPUtils to commit the value rather than apply it. The page
            // counter is reset before the request so the first page is fetched.
            SPUtils.getInstance().put(LAST_REFRESH, curTime2, true);
            INDEX = 1;
            loadData(REFRESH);
        }
    }

    private void loadData(final int type) {

        // Returning here skips the request entirely and leaves the refresh and load-more
        // indicators as they are.
        if (!isInit) {
            return;
        }

        // The fixed query parameters are set again on every request, so the current user is used.
        // The per-page values are added per request.
        if (map == null) {
            map = new WeakHashMap<>();
        }
        map.put("with_paginate", "1");
        map.put("related_id", mUser.getId());
        // The page values come from the static counters. For example, INDEX 3 with PAGESIZE 20
        // asks for the third block of 20 rows.
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .params("per_page", String.valueOf(PAGESIZE))
                .params("page", String.valueOf(INDEX))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Both indicators are closed before the body is checked, so they stop even
                        // when the page is empty or the call reports an error.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(true);

                        boolean isSu = entity.isSuccessful();

                        if (isSu) {
                            String data = entity.getObj();

                            // An empty body leaves the list, the counter and the no-more-data
                            // state unchanged.
                            if (TextUtils.isEmpty(data) || data.equals("[]") || data.equals("{}")) {
                                return;
                            }
                            // The counter advances even if sortData later fails to parse the body.
                            INDEX++;

                            // Only a refresh starts a new list; a load-more appends to the
                            // existing one.
                            if (REFRESH == type) {
                                mLists = new ArrayList<>();
                            }

                            // sortData also stores every parsed project not yet in the project
                            // table, tagged with the current user's id.
                            mLists.addAll(sortData(data));

                            projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();

                            //列表中已存入数据库的项目替换为数据库中的数据
                            if (REFRESH == type) {
                                // Because sortData has just stored any missing project, each
                                // lookup here finds a row. A project that was stored earlier is
                                // shown with its stored values, such as its offline flag, instead
                                // of the server copy.
                                if (mLists != null && mLists.size() > 0) {
                                    for (int i = 0; i < mLists.size(); i++) {
                                        if (projectBeanDao.load(mLists.get(i).getProjectBean().getId()) != null) {
                                            ProjectTotalBean totalBean = new ProjectTotalBean();
                                            ProjectBean projectBean = projectBeanDao.load(mLists.get(i).getProjectBean().getId());

                                            totalBean.setProjectLocalBean(null);
                                            totalBean.setProjectBean(projectBean);
                                            totalBean.setOffLine(false);

                                            totalBean.setCreated_at(projectBean.getCreated_at());

                                            totalBean.setUpdated_at(projectBean.getUpdated_at());
                                            mLists.set(i, totalBean);
                                        }
                                    }
                                }


                                //本地录入的所有项目
                                List<ProjectLocalBean> localLists = projectLocalBeanDao.loadAll();
                                if (localLists != null && localLists.size() >= 0) {
                                    for (ProjectLocalBean localBean : localLists) {
                                        if (localBean.getUserId().equals(mUser.getId())) {
                                            ProjectTotalBean totalBean = new ProjectTotalBean();

                                            totalBean.setProjectLocalBean(localBean);
                                            totalBean.setProjectBean(null);
                                            totalBean.setOffLine(true);

                                            totalBean.setCreated_at(localBean.getCreated_at());

                                            totalBean.setUpdated_at(localBean.getUpdated_at());

                                            mLists.add(totalBean);
                                        }
                                    }
                                }
                            }
                            // Sorting runs after every page, so appended rows are merged into time
                            // order rather than kept at the end.
                            Collections.sort(mLists, comparator);
                            tvProjectCount.setText("共有项目：" + mLists.size());
                            mAdapter.setNewData(mLists);
                            // Applies the same test as isUnsynced. On a load-more page, a project
                            // that was already stored keeps its parsed bean, whose user id was
                            // never set, so it is not counted here.
                            names.clear();
                            for (ProjectTotalBean localBean : mLists) {
                                if (localBean.isOffLine() && mUser.getId().equals(localBean.getProjectLocalBean().getUserId())) {

                                    names.add(localBean.getProjectLocalBean().getName());
                                } else {
                                    if (!localBean.isOffLine() && mUser.getId().equals(localBean.getProjectBean().getUserId())) {
                                        if ("1".equals(localBean.getProjectBean().getIsOffline())) {

                                            names.add(localBean.getProjectBean().getName());
                                        }
                                    }
                                }
                            }

                            // The banner text always shows the count, but the banner is shown only
                            // when at least one project is unsynced.
                            tvSyncTitle.setText(names.size() + "个项目中有数据未同步至线上");

                            if (names != null && names.size() > 0) {
                                rlSync.setVisibility(View.VISIBLE);
                            } else {
                                rlSync.setVisibility(View.GONE);
                            }
                            // sortData stores next_page_url from the page just parsed. A null or
                            // empty value marks the last page and stops further load-more.
                            if (!TextUtils.isEmpty(next_page_url)) {

                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }

                        } else {
                            // A failed result shows the server message and leaves the list and the
                            // counter unchanged.
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

                // Both error and failure fall back to the database copy so the list is still
                // filled offline.
                setViews();

            }
        })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        setViews();
                    }
                })
                .build().get();

    }

    /**
     * Rebuilds the whole list from the project table and the local table for the current user,
     * then updates the count, banner and adapter the same way a successful refresh does.
     */
    private void setViews() {
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        // Clearing first means a fallback after load-more replaces the pages already shown rather
        // than adding to them.
        mLists.clear();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        List<ProjectBean> beans = projectBeanDao.loadAll();

        // Stored server projects are added only when the project table holds at least one row of
        // any user.
        if (beans != null && beans.size() != 0) {
            for (ProjectBean bean : beans) {
                if (bean.getUserId().equals(mUser.getId())) {
                    ProjectTotalBean totalBean = new ProjectTotalBean();

                    totalBean.setProjectLocalBean(null);
                    totalBean.setProjectBean(bean);
                    totalBean.setOffLine(false);

                    totalBean.setCreated_at(bean.getCreated_at());

                    totalBean.setUpdated_at(bean.getUpdated_at());
                    mLists.add(totalBean);
                }
            }
        }
            //本地录入的所有项目
            List<ProjectLocalBean> localLists = projectLocalBeanDao.loadAll();
            if (localLists != null && localLists.size() >= 0) {
                for (ProjectLocalBean localBean : localLists) {
                    if (localBean.getUserId().equals(mUser.getId())) {
                        ProjectTotalBean totalBean = new ProjectTotalBean();

                        totalBean.setProjectLocalBean(localBean);
                        totalBean.setProjectBean(null);
                        totalBean.setOffLine(true);

                        totalBean.setCreated_at(localBean.getCreated_at());

                        totalBean.setUpdated_at(localBean.getUpdated_at());

                        mLists.add(totalBean);
                    }
                }
            }
            Collections.sort(mLists, comparator);
            tvProjectCount.setText("共有项目：" + mLists.size());
            mAdapter.setNewData(mLists);
            names.clear();
            for (ProjectTotalBean localBean : mLists) {
                if (localBean.isOffLine() && mUser.getId().equals(localBean.getProjectLocalBean().getUserId())) {

                    names.add(localBean.getProjectLocalBean().getName());
                } else {
                    if (!localBean.isOffLine() && mUser.getId().equals(localBean.getProjectBean().getUserId())) {
                        if ("1".equals(localBean.getProjectBean().getIsOffline())) {

                            names.add(localBean.getProjectBean().getName());
                        }
                    }
                }
            }

            tvSyncTitle.setText(names.size() + "个项目中有数据未同步至线上");

            if (names != null && names.size() > 0) {
                rlSync.setVisibility(View.VISIBLE);
            } else {
                rlSync.setVisibility(View.GONE);
            }

    }

    /**
     * True for a local-only project of the current user, or a stored server project of that user
     * whose isOffline value is "1". This is the same rule used to build names, so the dialog index
     * lines up with mLists.
     */
    private boolean isUnsynced(ProjectTotalBean bean) {
        if (bean.isOffLine()) {
            return mUser.getId().equals(bean.getProjectLocalBean().getUserId());
        }
        return mUser.getId().equals(bean.getProjectBean().getUserId()) && "1".equals(bean.getProjectBean().getIsOffline());
    }

    /**
     * Orders entries by updated_at, or created_at when updated_at is empty, compared as plain
     * strings. The order matches time only when both values use the same fixed-width text format.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean s1, ProjectTotalBean s2) {
            String time1 = "";
            String time2 = "";
            if (!TextUtils.isEmpty(s1.getUpdated_at())) {
                time1 = s1.getUpdated_at();
            } else {
                time1 = s1.getCreated_at();
            }

            if (!TextUtils.isEmpty(s2.getUpdated_at())) {
                time2 = s2.getUpdated_at();
            } else {
                time2 = s2.getCreated_at();
            }
            //按照时间降序排列
            return time2.compareTo(time1);
        }
    };

    /**
     * Runs once when the delegate is first shown. The adapter must exist before autoRefresh starts
     * the first load, which calls setNewData on it.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
        initRefreshLayout();


    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no map yet, no request has ever been built, so load-more ends as failed and
                // is switched off. A later refresh does not switch it back on.
                if (map == null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    loadData(LOADDATA);
                }

            }
        });
        // Starts the first load by calling onRefresh, subject to the two-second throttle and the
        // isInit check.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));

        // The adapter starts with mLists, which is still null here. Data arrives later through
        // setNewData.
        mAdapter = new HomeProjectSimpleAdapter(this, R.layout.item_project_simple
                , mLists);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are read from the adapter's current data, which is the mLists instance
                // last passed to setNewData.
                ProjectTotalBean projectTotalBean = (ProjectTotalBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_call:
                        String phone = "";
                        if (projectTotalBean.isOffLine()) {
                            phone = projectTotalBean.getProjectLocalBean().getPhone();
                        } else {
                            phone = projectTotalBean.getProjectBean().getPhone();
                        }
                        // An entry without a phone number ignores the tap. The dialog is created
                        // on first use and reused for later calls.
                        if (!TextUtils.isEmpty(phone)) {
                            if (callPopDialog == null)
                                callPopDialog = CallPopDialog.Companion.create(requireContext());
                            callPopDialog.showDialog();
                            callPopDialog.setPhone(phone);
                        }
                        break;
                    default:
                        // Local-only entries open their local detail screen with the whole local
                        // bean.
                        if (projectTotalBean.isOffLine()) {
                            getSupportDelegate().start(ProjectLocalDetailDelegate2.newInstance(projectTotalBean.getProjectLocalBean()));
                        } else {
                            // Reached only for server entries, so the server project id is what
                            // gets passed.
                            getSupportDelegate().start(ProjectDetailSimpleDelegate.newInstance(projectTotalBean.isOffLine() ? projectTotalBean.getProjectLocalBean().getId() : projectTotalBean.getProjectBean().getId()));

                        }
                        break;
                }

            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void onDestroyView() {
        // Cleared but not set to null, so a later load-more still finds a map. loadData refills it
        // on every request.
        if (map != null) {
            map.clear();
        }


        // Pairs with the registration in onBindView.
        EventBus.getDefault().unregister(this);


        super.onDestroyView();
    }

    /**
     * Back pops this delegate, search opens the search screen, and the confirm button opens the
     * sync picker.
     */
    @OnClick(
            {R.id.iv_back, R.id.iv_search, R.id.tv_mendian_sure
            })
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:

                getSupportDelegate().pop();
                break;

            case R.id.iv_search:
                getSupportDelegate().start(new ProjectSearchSimpleDelegate());
                break;

            case R.id.tv_mendian_sure:
                // A new picker is built on each tap and filled with the current names.
                SelectSyncProjectDialog selectSyncProjectDialog = SelectSyncProjectDialog.Companion
                        .create(requireContext());
                // The chosen index is matched against the entries that feed names, in the same
                // order, and only that entry is passed to syncProject.
                selectSyncProjectDialog.setOnChooseListener((name, index) -> {
                    int n = 0;
                    for (int i = 0; i < mLists.size(); i++) {
                        if (isUnsynced(mLists.get(i)) && n++ == index) {

                            // Passes handler so the sync result returns as a SYNCSUCCESS or
                            // SYNCLOCALSUCCESS message. Only the first matching entry is synced.
                            Home3Presenter2.syncProject(mLists.get(i), this, handler);
                            break;

                        }
                    }

                });
                selectSyncProjectDialog.showDialog(names, "请选择同步的项目");
                break;


        }
    }

    /**
     * Delivered on the main thread. The current user is re-read for every event, whatever its
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 执行事件
        String type = messageEvent.getType();
        mUser = AccountManager.getCurrentUser();
        switch (type) {
            case "HOME_REFRESH2":
                // Only "HOME_REFRESH2" reloads this list. The "HOME_REFRESH" events this delegate
                // posts itself fall into the default branch here.
                refreshLayout.autoRefresh();

                break;
            default:
                break;
        }

    }


    /**
     * Handles sync results on the thread whose looper it was created with. Each branch deletes the
     * synced row, notifies other screens and reloads this list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SYNCSUCCESS:
                    // The message object must be the synced entry. For SYNCSUCCESS it must carry a
                    // server bean.
                    ProjectTotalBean projectTotalBean = (ProjectTotalBean) msg.obj;
                    List<ProjectBean> beans = projectBeanDao.loadAll();
                    for (ProjectBean bean : beans) {
                        // Only the first row matching both id and user id is deleted. The next
                        // refresh stores the server copy again through insertPosition.
                        if (bean.getId().equals(projectTotalBean.getProjectBean().getId()) && bean.getUserId().equals(projectTotalBean.getProjectBean().getUserId())) {
                            projectBeanDao.delete(bean);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                    // Called directly rather than through autoRefresh, so the two-second throttle
                    // can still skip this reload.
                    ProjectMoreSimpleDelegate2.this.onRefresh(refreshLayout);

                    ToastUtils.showLong("同步成功");
                    break;
                case SYNCLOCALSUCCESS:
                    ToastUtils.showLong("同步成功");
                    ProjectTotalBean projectTotalBean1 = (ProjectTotalBean) msg.obj;
                    List<ProjectLocalBean> localBeans = projectLocalBeanDao.loadAll();
                    for (ProjectLocalBean bean : localBeans) {
                        // Matches on the current user and the local id, and removes only the first
                        // such row.
                        if (bean.getUserId().equals(mUser.getId()) && bean.getId().equals(projectTotalBean1.getProjectLocalBean().getId())) {
                            projectLocalBeanDao.delete(bean);
                            break;

                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                    ProjectMoreSimpleDelegate2.this.onRefresh(refreshLayout);
                    break;

            }
        }
    };

    private CallPopDialog callPopDialog;

    /**
     * Written by sortData from each parsed page and read by loadData to set the no-more-data
     * state.
     */
    private String next_page_url;
    private UpdateForceDialog updateForceDialog;
    private UpdateUnForceDialog updateUnForceDialog;

    /**
     * 解析分页项目列表
     * @param data  分页接口返回的数据
     */
    public List<ProjectTotalBean> sortData(String data) {
        // Returns one non-offline entry per element of "data", in server order. Parse failures and
        // a null object return null instead of a list.
        List<ProjectTotalBean> listBeans = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(data);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (jsonObject == null)
            return null;
        // Read before the array is parsed, so the last-page state follows the page most recently
        // parsed.
        next_page_url = jsonObject.getString("next_page_url");
        // The page's "data" field is re-parsed from its string form as an array.
        JSONArray arrays = JSON.parseArray(jsonObject.getString("data"));

        int size = arrays.size();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject1 = arrays.getJSONObject(i);
            ProjectTotalBean projectTotalBean = new ProjectTotalBean();

            ProjectBean projectBean = new ProjectBean();
            projectBean.setAccount_id(jsonObject1.getString("account_id"));
            projectBean.setAddress(jsonObject1.getString("address"));
            projectBean.setLinkman(jsonObject1.getString("linkman"));
            projectBean.setId(jsonObject1.getString("id"));
            projectBean.setName(jsonObject1.getString("name"));
            projectBean.setPhone(jsonObject1.getString("phone"));
            projectBean.setProvince_id(jsonObject1.getString("province_id"));
            projectBean.setCity_id(jsonObject1.getString("city_id"));
            // fastjson's getIntValue returns 0 when a key is missing or null.
            projectBean.setCave_count(jsonObject1.getIntValue("cave_count"));
            projectBean.setAll_cave_count(jsonObject1.getIntValue("all_cave_count"));
            projectBean.setFloor_info(jsonObject1.getString("floor_info"));
            projectBean.setEstate_info(jsonObject1.getString("estate_info"));
            projectBean.setCome_upstairs(jsonObject1.getIntValue("come_upstairs"));
            projectBean.setCargo_elevator_info(jsonObject1.getString("cargo_elevator_info"));
            projectBean.setStage_id(jsonObject1.getIntValue("stage_id"));
            projectBean.setWorker_id(jsonObject1.getString("worker_id"));
            projectBean.setManager_id(jsonObject1.getString("manager_id"));
            projectBean.setWork_at(jsonObject1.getString("work_at"));
            projectBean.setCome_upstairs_note(jsonObject1.getString("come_upstairs_note"));
            projectBean.setResidence_type(jsonObject1.getIntValue("residence_type"));
            projectBean.setTemp_come_upstairs(jsonObject1.getString("temp_come_upstairs"));

            projectBean.setWork_end_at(jsonObject1.getString("work_end_at"));
            projectBean.setFloor_plan_src(jsonObject1.getString("floor_plan_src"));
            projectBean.setFloor_plan(jsonObject1.getString("floor_plan"));

            String stage_histories = jsonObject1.getString("stage_histories");
            projectBean.setCover_src(jsonObject1.getString("cover_src"));

            projectBean.setCity(jsonObject1.getString("city"));
            projectBean.setDistrict(jsonObject1.getString("district"));

            projectBean.setRemarks(jsonObject1.getString("remarks"));

            // Stage histories are mapped only when the text is non-empty and not an empty array or
            // object.
            if (!TextUtils.isEmpty(stage_histories) && !stage_histories.equals("[]") && !stage_histories.equals("{}")) {

                List<StageHistoryBean> mTimeLists = JSONArray.parseArray(stage_histories, StageHistoryBean.class);
                if (mTimeLists != null && mTimeLists.size() > 0) {
                    projectBean.setStage_histories(mTimeLists);

                }
            }
            // Coordinate and province are copied field by field, while manager, creator and worker
            // are parsed from their string form, each only when present as an object.
            JSONObject jsonObject2 = jsonObject1.getJSONObject("coordinate");
            if (jsonObject2 != null) {

                CoordinateBean coordinateBean = new CoordinateBean();
                coordinateBean.setLatitude(jsonObject2.getString("latitude"));
                coordinateBean.setLongitude(jsonObject2.getString("longitude"));
                projectBean.setCoordinate(coordinateBean);
            }

            if (jsonObject1.getJSONObject("manager") != null) {

                ManagerBean managerBean = JSONObject.parseObject(jsonObject1.getString("manager"), ManagerBean.class);

                if (managerBean != null) {
                    projectBean.setManager(managerBean);
                }

            }
            if (jsonObject1.getJSONObject("creator") != null) {
                CreatorBean creatorBean = JSONObject.parseObject(jsonObject1.getString("creator"), CreatorBean.class);
                if (creatorBean != null) {
                    projectBean.setCreator(creatorBean);
                }
            }

            if (jsonObject1.getJSONObject("worker") != null) {
                WorkerBean workerBean = JSONObject.parseObject(jsonObject1.getString("worker"), WorkerBean.class);
                if (workerBean != null) {
                    projectBean.setWorker(workerBean);
                }
            }
            projectBean.setCreated_at(jsonObject1.getString("created_at"));
            projectBean.setUpdated_at(jsonObject1.getString("updated_at"));


            JSONObject jsonObject3 = jsonObject1.getJSONObject("province");
            if (jsonObject3 != null) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setId(jsonObject3.getIntValue("id"));
                provinceBean.setName(jsonObject3.getString("name"));
                projectBean.setProvince(provinceBean);

            }


            // Called before the entry is wrapped, so the bean it stores has the current user's id
            // only when it was newly inserted.
            insertPosition(projectBean);


            projectTotalBean.setOffLine(false);
            projectTotalBean.setProjectBean(projectBean);
            projectTotalBean.setProjectLocalBean(null);
            projectTotalBean.setUpdated_at(projectBean.getUpdated_at());
            projectTotalBean.setCreated_at(projectBean.getCreated_at());
            listBeans.add(projectTotalBean);

        }
        return listBeans;
    }

    /**
     * Stores a parsed project only when no row with the same id exists. An existing row is never
     * overwritten by server data.
     */
    private void insertPosition(ProjectBean bean) {
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();

        ProjectBean queryBean = projectBeanDao.load(bean.getId());
        // Only a new row gets the current user's id. For an existing id the parsed bean is left
        // without one.
        if (queryBean == null) {
            bean.setUserId(mUser.getId());
            projectBeanDao.insert(bean);
        }
    }



}
