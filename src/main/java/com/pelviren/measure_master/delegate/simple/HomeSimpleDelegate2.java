/*
 * Shows the signed-in user's project home list, merging server pages with two local greenDao
 * tables: one caches server projects and one holds projects created offline. A pull or auto
 * refresh resets the page index and calls loadData. Its success callback parses the page with
 * sortData, overlays cached copies, appends offline projects, sorts newest first and recounts
 * unsynced projects for the sync banner. A network error or failure falls back to setViews, which
 * builds the same list from the database alone. Sync results return through the handler, and some
 * EventBus messages set pending navigation that runs after the next load.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewSimpleDialog;
import com.pelviren.measure_master.delegate.projectDetail.ProjectLocalDetailDelegate2;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.VersionBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.presenter.Home3Presenter2;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.SelectSyncProjectDialog;
import com.pelviren.measure_master.ui.dialog.UpdateForceDialog;
import com.pelviren.measure_master.ui.dialog.UpdateUnForceDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.update.UpdateService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

/**
 * Fragment delegate that is also the refresh layout's listener, so a pull calls onRefresh
 * directly. onBindView must run before any load, because it sets mUser and both DAOs, which
 * loadData, setViews and insertPosition read.
 */
public class HomeSimpleDelegate2 extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_confirm_mendian)
    RelativeLayout rlSync;
    @BindView(R.id.tv_tip_title)
    TextView tvSyncTitle;
    /**
     * Built in initRecyclerView; every load replaces its data through setNewData with mLists.
     */
    HomeProjectSimpleAdapter mAdapter;
    /**
     * Entries are either server projects (projectBean set, offLine false) or offline-only projects
     * (projectLocalBean set, offLine true). A refresh replaces the list, load-more appends to it,
     * and setViews clears and refills it.
     */
    List<ProjectTotalBean> mLists;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * Static reference to the last delegate whose onCreate ran; it stays null until then.
     */
    public static HomeSimpleDelegate2 instance;
    /**
     * Base query parameters, built on the first loadData and dropped in onDestroyView; the
     * load-more listener treats null as "no load has run yet".
     */
    private WeakHashMap<String, Object> map;
    /**
     * Next page number to request. onRefresh resets it to 1, and it grows by one after each
     * successful non-empty page. It is static, so every instance shares it.
     */
    private static int INDEX = 1;
    private static int PAGESIZE = 20;
    /**
     * REFRESH and LOADDATA are passed to loadData to choose between replacing the list and
     * appending to it.
     */
    private static int REFRESH = 3;
    private static int LOADDATA = 4;

    /**
     * SharedPreferences key under which onRefresh saves the time of its last accepted refresh, so
     * the throttle also holds across instances.
     */
    private static final String LAST_REFRESH = "ALL_REFRESH";//首页刷新时间
    /**
     * onRefresh reuses this same window to throttle refreshes.
     */
    private static final long WAIT_TIME = 2000L;//两次触摸事件的最大间隔时间（控制在2秒内）
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long TOUCH_TIME = 0;

    /**
     * Message codes the handler matches; SYNCSUCCESS carries a server project, SYNCLOCALSUCCESS an
     * offline-only one.
     */
    private final static int SYNCSUCCESS = 203;
    private static final int SYNCLOCALSUCCESS = 205;


    /**
     * Handler that is passed to Home3Presenter2.syncProject from the sync dialog. It uses the
     * looper of the thread that constructs the delegate, and msg.obj must be the ProjectTotalBean
     * that was synced.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SYNCSUCCESS:
                    ProjectTotalBean bean = (ProjectTotalBean) msg.obj;
                    // Deletes the first cached row matching both id and owner. insertPosition
                    // skips ids already cached, so this lets the next refresh store the server's
                    // fresh copy instead of the stale offline-edited one.
                    List<ProjectBean> list = projectBeanDao.loadAll();
                    for (ProjectBean temp : list) {
                        if (temp.getId().equals(bean.getProjectBean().getId()) && temp.getUserId().equals(bean.getProjectBean().getUserId())) {
                            projectBeanDao.delete(temp);
                            break;
                        }
                    }
                    // Other screens are told through EventBus, while this list is refreshed
                    // directly; that refresh is dropped if it falls inside the 2000 ms throttle
                    // window.
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                    onRefresh(refreshLayout);
                    ToastUtils.showLong("同步成功");
                    break;
                case SYNCLOCALSUCCESS:
                    ToastUtils.showLong("同步成功");

                    ProjectTotalBean bean1 = (ProjectTotalBean) msg.obj;
                    // Removes the current user's offline-only row with the synced id, so it no
                    // longer shows up as an offline entry or in names.
                    List<ProjectLocalBean> lists = projectLocalBeanDao.loadAll();
                    for (ProjectLocalBean temp : lists) {
                        if (temp.getUserId().equals(mUser.getId())
                                && temp.getId().equals(bean1.getProjectLocalBean().getId())) {
                            projectLocalBeanDao.delete(temp);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                    onRefresh(refreshLayout);
                    break;
            }
        }
    };
    private String next_page_url;
    private UserProfile mUser;


    public static HomeSimpleDelegate2 getInstance() {
        return instance;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_simple2;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView so each view registers only once.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        Glide.with(this).load(mUser.getAvatar()).placeholder(R.drawable.default_avatar).into(ivAvatar);
        // Both DAOs come from the application's shared DaoSession; later methods fetch the
        // server-project DAO again before using it.
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
    }

    /**
     * Back press needs a double tap to exit. A press at 10000 ms sets TOUCH_TIME; a second press
     * at 11500 ms (1500 < 2000) finishes the activity, while one at 12500 ms shows the toast again
     * and resets the time. It always returns true, so back is always consumed here.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showLong("双击退出" + Latte.getApplicationContext().getString(R.string.app_name));
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // loadData does nothing until this flag is set here; nothing in this class resets it.
        isInit = true;
    }

    /**
     * Throttles refreshes with the persisted time. If the last refresh was at 50000 ms and this
     * one is at 51200 ms, the gap of 1200 is under 2000, so only the spinner closes and no request
     * is sent. Otherwise it saves the new time, restarts at page 1 and loads in REFRESH mode.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        long last_refresh_time = SPUtils.getInstance().getLong(LAST_REFRESH);
        long current_time = System.currentTimeMillis();
        if (current_time - last_refresh_time < WAIT_TIME) {
            refreshlayout.finishRefresh();
            return;
        }
        SPUtils.getInstance().put(LAST_REFRESH, current_time, true);
        INDEX = 1;
        loadData(REFRESH);
    }

    /**
     * Requests one page of the user's projects. The result is merged into mLists, pushed to the
     * adapter, and the sync banner and load-more state are updated; network error or failure hands
     * over to setViews.
     */
    private void loadData(final int type) {
        if (!isInit) {
            return;
        }

        // Built once with the pagination flag and the user id, then reused for load-more; per_page
        // and page are added on each call.
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("related_id", mUser.getId());
        }
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .params("per_page", String.valueOf(PAGESIZE))
                .params("page", String.valueOf(INDEX))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(@NonNull ResponseEntity entity) {
                        // The response can arrive after the view is gone, so any later reply is
                        // ignored.
                        if (isDestory) {
                            return;
                        }
                        // Both indicators stop before the body is checked, so an empty or failed
                        // reply still ends the spinner.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(true);
                        if (entity.isSuccessful()) {
                            String response = entity.getObj();
                            // An empty body changes nothing: INDEX does not advance, and the list,
                            // banner and pending navigation stay as they were.
                            if (TextUtils.isEmpty(response)
                                    || response.equals("[]") || response.equals("{}")) {
                                return;
                            }
                            // Example: a refresh sets INDEX to 1 and requests page 1; success
                            // makes it 2, so the next load-more requests page 2.
                            INDEX++;
                            if (REFRESH == type) {
                                mLists = new ArrayList<>();
                            }
                            //采用sortData()来反序列化
                            List<ProjectTotalBean> list = sortData(response);
                            mLists.addAll(list);
                            projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
                            // The cache overlay and the offline projects are applied only on
                            // refresh, so offline entries are added once rather than once per
                            // page.
                            if (REFRESH == type) {
                                //处理离线下载的数据
                                if (mLists != null && mLists.size() > 0) {
                                    for (int i = 0; i < mLists.size(); i++) {
                                        // An entry already in the cache is replaced by the cached
                                        // copy, which may hold offline edits. The server cover is
                                        // copied in only when isOffline is null or "0", so a row
                                        // marked "1" keeps its own cover.
                                        if (projectBeanDao.load(mLists.get(i).getProjectBean().getId()) != null) {
                                            ProjectTotalBean totalBean = new ProjectTotalBean();
                                            ProjectBean bean = projectBeanDao.load(mLists.get(i).getProjectBean().getId());
                                            if (bean.getIsOffline() == null || "0".equals(bean.getIsOffline())) {
                                                bean.setCover_src(mLists.get(i).getProjectBean().getCover_src());
                                            }
                                            totalBean.setProjectLocalBean(null);
                                            totalBean.setProjectBean(bean);
                                            totalBean.setOffLine(false);
                                            totalBean.setCreated_at(bean.getCreated_at());
                                            totalBean.setUpdated_at(bean.getUpdated_at());
                                            mLists.set(i, totalBean);
                                        }
                                    }
                                }

                                // Appends each of the current user's offline-only projects as an
                                // offline entry.
                                List<ProjectLocalBean> loadAll = projectLocalBeanDao.loadAll();
                                if(loadAll!=null&&loadAll.size()>=0){
                                    for (ProjectLocalBean temp : loadAll) {
                                        if(temp.getUserId().equals(mUser.getId())){
                                            ProjectTotalBean totalBean = new ProjectTotalBean();
                                            totalBean.setProjectLocalBean(temp);
                                            totalBean.setProjectBean(null);
                                            totalBean.setOffLine(true);
                                            totalBean.setCreated_at(temp.getCreated_at());
                                            totalBean.setUpdated_at(temp.getUpdated_at());
                                            mLists.add(totalBean);
                                        }
                                    }
                                }


                            }

                            Collections.sort(mLists, comparator);
                            mAdapter.setNewData(mLists);

                            // Rebuilds the unsynced names: offline-only projects plus cached
                            // server projects marked isOffline "1", both owned by the current
                            // user. The banner count and the sync dialog's choices both come from
                            // this list.
                            names.clear();
                            for (ProjectTotalBean bean : mLists) {
                                if (bean.isOffLine() && mUser.getId().equals(bean.getProjectLocalBean().getUserId())) {
                                    names.add(bean.getProjectLocalBean().getName());

                                } else if (!bean.isOffLine() && mUser.getId().equals(bean.getProjectBean().getUserId())
                                            && "1".equals(bean.getProjectBean().getIsOffline())) {
                                    names.add(bean.getProjectBean().getName());
                                }
                            }
                            // The text is set even when the count is 0; the banner is then hidden.
                            tvSyncTitle.setText(names.size()+"个项目中有数据未同步至线上");
                            if (names != null && names.size() > 0) {
                                rlSync.setVisibility(View.VISIBLE);
                            } else {
                                rlSync.setVisibility(View.GONE);
                            }

                            // next_page_url was stored by sortData; an empty value marks the last
                            // page and stops further load-more.
                            if (TextUtils.isEmpty(next_page_url)) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // An unsuccessful reply only shows the server's message; the list
                            // keeps its previous contents.
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // Pending navigation from ADD_PROJECT_TO runs once after the reply,
                        // whether or not it succeeded, and the flag is cleared first so it cannot
                        // repeat.
                        if (isNewProject) {
                            isNewProject=false;
                            getSupportDelegate().start(ProjectDetailSimpleDelegate.newInstance(projectIds));
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isDestory) {
                            return;
                        }
                        // Both error and failure show the list built from local tables.
                        setViews();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory) {
                            return;
                        }
                        setViews();
                    }
                })
                .build()
                .get();
    }

    /**
     * Offline fallback: builds the list from cached server projects and offline-only projects of
     * the current user. When the cache holds no server project at all, it still adds local
     * projects and runs the pending offline navigation.
     */
    private void setViews() {
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        // Makes sure a list exists when the very first load failed; clearing drops pages loaded
        // earlier.
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        mLists.clear();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        List<ProjectBean> list = projectBeanDao.loadAll();
        if (list == null) {
            list = new ArrayList<>();
        }

        // Unlike the refresh path, this includes every cached server project owned by the user,
        // not only those on the first page.
        for (ProjectBean temp : list) {
            if (temp.getUserId().equals(mUser.getId())) {
                ProjectTotalBean totalBean = new ProjectTotalBean();
                totalBean.setProjectLocalBean(null);
                totalBean.setProjectBean(temp);
                totalBean.setOffLine(false);
                totalBean.setCreated_at(temp.getCreated_at());
                totalBean.setUpdated_at(temp.getUpdated_at());
                mLists.add(totalBean);
            }
        }

        List<ProjectLocalBean> localBeans = projectLocalBeanDao.loadAll();
        if(localBeans !=null&&localBeans.size()>=0){
            for (ProjectLocalBean temp : localBeans) {
                if(temp.getUserId().equals(mUser.getId())){
                    ProjectTotalBean totalBean = new ProjectTotalBean();
                    totalBean.setProjectLocalBean(temp);
                    totalBean.setProjectBean(null);
                    totalBean.setOffLine(true);
                    totalBean.setCreated_at(temp.getCreated_at());
                    totalBean.setUpdated_at(temp.getUpdated_at());
                    mLists.add(totalBean);
                }
            }
        }

        Collections.sort(mLists,comparator);
        mAdapter.setNewData(mLists);

        names.clear();
        for (ProjectTotalBean bean : mLists) {
            if (bean.isOffLine() && mUser.getId().equals(bean.getProjectLocalBean().getUserId())) {
                names.add(bean.getProjectLocalBean().getName());
            }else if (!bean.isOffLine() && mUser.getId().equals(bean.getProjectBean().getUserId())
                        && "1".equals(bean.getProjectBean().getIsOffline())) {
                names.add(bean.getProjectBean().getName());
            }
        }
        tvSyncTitle.setText(names.size()+"个项目中有数据未同步至线上");
        if (names != null && names.size() > 0) {
            rlSync.setVisibility(View.VISIBLE);
        } else {
            rlSync.setVisibility(View.GONE);
        }
        // Pending navigation from HOME_GO_DETAIL2. If the local id is not in the table yet, the
        // method returns with the flag still set, so a later call can open it.
        if (isNewProjectOff) {
            projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
            if (projectLocalBeanDao.load(projectIdss) == null) {
                return;
            }
            isNewProjectOff =false;
            getSupportDelegate().start(ProjectLocalDetailDelegate2.newInstance(projectLocalBeanDao.load(projectIdss)));
        }
    }

    /**
     * The recycler is set up before the refresh layout because autoRefresh starts a load whose
     * callback calls mAdapter.setNewData.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        checkUpdate();
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * The listener calls onRefresh; load-more fetches the next page only after a first load has
     * created map, and otherwise disables itself.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (map == null) {
                    refreshlayout.finishLoadMore(false);
                    refreshlayout.setEnableLoadMore(false);
                } else {
                    refreshlayout.setEnableLoadMore(true);
                    loadData(LOADDATA);
                }
            }
        });
        // Triggers onRefresh through the listener, which runs the initial load.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // Separates items with 10 dp gaps in the main background color.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        // mLists may still be null here; the first finished load supplies the data through
        // setNewData.
        mAdapter = new HomeProjectSimpleAdapter(this, R.layout.item_project_simple, mLists);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the adapter's data, which is the list last passed to
                // setNewData.
                ProjectTotalBean bean = (ProjectTotalBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The phone comes from whichever bean the entry holds; an empty phone does
                    // nothing. The call dialog is created on first use and reused after that.
                    case R.id.iv_call:
                        String phone = "";
                        if (bean.isOffLine()) {
                            phone = bean.getProjectLocalBean().getPhone();
                        } else {
                            phone = bean.getProjectBean().getPhone();
                        }
                        if (!TextUtils.isEmpty(phone)) {
                            if (callPopDialog == null) {
                                callPopDialog = CallPopDialog.Companion.create(requireContext());
                            }
                            callPopDialog.showDialog();
                            callPopDialog.setPhone(phone);
                        }
                        break;
                    default:
                        // Offline-only projects open the local detail screen with the whole bean;
                        // server projects open the simple detail screen with their id.
                        if (bean.isOffLine()) {
                            getSupportDelegate().start(ProjectLocalDetailDelegate2.newInstance(bean.getProjectLocalBean()));
                        } else {
                            getSupportDelegate().start(ProjectDetailSimpleDelegate.newInstance(bean.isOffLine()
                                    ? bean.getProjectLocalBean().getId() : bean.getProjectBean().getId()));
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // Dropping map makes a recreated view rebuild the parameters from the current user and
        // keeps load-more disabled until a new load runs.
        if (map != null) {
            map.clear();
            map = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_project_more, R.id.rl_create_project, R.id.iv_avatar, R.id.tv_mendian_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project_more:
                // The more-projects screen does not open while a refresh is in progress.
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                getSupportDelegate().start(new ProjectMoreSimpleDelegate2());
                break;
            case R.id.rl_create_project:
                // Creating a project needs an unexpired account; at or after expire_at the renew
                // dialog is shown instead.
                long expire = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                boolean isExpire = System.currentTimeMillis() >= expire;
                if (isExpire) {
                    RenewSimpleDialog.create().show(this, getContext());
                } else {
                    getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(null, "simple_create_edit",false));
                }
                break;
            case R.id.iv_avatar:
                getSupportDelegate().start(new PersonCenterSimpleDelegate());
                break;

            case R.id.tv_mendian_sure:
                // On a choice, every list entry whose server or local name equals the chosen name
                // is synced with this handler, and the results come back as SYNCSUCCESS or
                // SYNCLOCALSUCCESS.
                SelectSyncProjectDialog dialog = SelectSyncProjectDialog.Companion.create(requireContext());
                dialog.setOnChooseListener((str, index)-> {
                        for (int i = 0; i < mLists.size(); i++) {
                            if (mLists.get(i).getProjectBean() != null
                                    && mLists.get(i).getProjectBean().getName().equals(str)) {
                                Home3Presenter2.syncProject(mLists.get(i), this, handler);
                            } else if (mLists.get(i).getProjectLocalBean() != null
                                    && mLists.get(i).getProjectLocalBean().getName().equals(str)) {
                                Home3Presenter2.syncProject(mLists.get(i), this, handler);
                            }
                        }
                });
                dialog.showDialog(names,"请选择同步的项目");
                break;
        }
    }

    /**
     * Parses one page object into online entries. Malformed JSON, or JSON that is not an object,
     * returns null. Each item in "data" is copied field by field into a ProjectBean, cached if
     * new, and wrapped with its timestamps for sorting.
     */
    public List<ProjectTotalBean> sortData(String json) {
        List<ProjectTotalBean> datas = new ArrayList<>();
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (java.lang.ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (object == null) {
            return null;
        }
        // Overwritten on every parse, so it always reflects the most recent page.
        next_page_url = object.getString("next_page_url");
        JSONArray dataArray = JSON.parseArray(object.getString("data"));
        int count = dataArray.size();
        for (int i = 0; i < count; i++) {
            JSONObject data = dataArray.getJSONObject(i);
            ProjectTotalBean totalBean = new ProjectTotalBean();
            ProjectBean dataBean = new ProjectBean();

            dataBean.setAccount_id(data.getString("account_id"));
            dataBean.setAddress(data.getString("address"));
            dataBean.setLinkman(data.getString("linkman"));
            dataBean.setId(data.getString("id"));
            dataBean.setName(data.getString("name"));
            dataBean.setPhone(data.getString("phone"));
            dataBean.setProvince_id(data.getString("province_id"));
            dataBean.setCity_id(data.getString("city_id"));

            // getIntValue yields 0 when a key is missing or null, so these numeric fields never
            // stay unset.
            dataBean.setCave_count(data.getIntValue("cave_count"));
            dataBean.setAll_cave_count(data.getIntValue("all_cave_count"));
            dataBean.setFloor_info(data.getString("floor_info"));
            dataBean.setEstate_info(data.getString("estate_info"));
            dataBean.setCome_upstairs(data.getIntValue("come_upstairs"));
            dataBean.setCargo_elevator_info(data.getString("cargo_elevator_info"));
            dataBean.setStage_id(data.getIntValue("stage_id"));
            dataBean.setWorker_id(data.getString("worker_id"));
            dataBean.setManager_id(data.getString("manager_id"));

            dataBean.setWork_at(data.getString("work_at"));
            dataBean.setCome_upstairs_note(data.getString("come_upstairs_note"));
            dataBean.setResidence_type(data.getIntValue("residence_type"));
            dataBean.setTemp_come_upstairs(data.getString("temp_come_upstairs"));
            dataBean.setWork_end_at(data.getString("work_end_at"));
            dataBean.setFloor_plan_src(data.getString("floor_plan_src"));

            dataBean.setFloor_plan(data.getString("floor_plan"));
            String stage_histories = data.getString("stage_histories");
            dataBean.setCover_src(data.getString("cover_src"));
            dataBean.setCity(data.getString("city"));
            dataBean.setDistrict(data.getString("district"));
            dataBean.setRemarks(data.getString("remarks"));
            // Histories are parsed only when the string is non-empty and not an empty array or
            // object, and stored only when the list has items.
            if (!TextUtils.isEmpty(stage_histories)
                    && !stage_histories.equals("[]") && !stage_histories.equals("{}")) {
                List<StageHistoryBean> historyBeans = JSONArray.parseArray(stage_histories, StageHistoryBean.class);
                if (historyBeans != null && historyBeans.size() > 0) {
                    dataBean.setStage_histories(historyBeans);
                }
            }
            // Coordinate, manager, creator, worker and province are set only when present as JSON
            // objects.
            JSONObject objectCoordinate = data.getJSONObject("coordinate");
            if (objectCoordinate != null) {
                CoordinateBean coordinateBean = new CoordinateBean();
                coordinateBean.setLatitude(objectCoordinate.getString("latitude"));
                coordinateBean.setLongitude(objectCoordinate.getString("longitude"));
                dataBean.setCoordinate(coordinateBean);
            }


            if (data.getJSONObject("manager") != null) {
                ManagerBean managerBean = JSONObject.parseObject(data.getString("manager"), ManagerBean.class);
                if (managerBean != null) {
                    dataBean.setManager(managerBean);
                }
            }
            if (data.getJSONObject("creator") != null) {
                CreatorBean creatorBean = JSONObject.parseObject(data.getString("creator"), CreatorBean.class);
                if (creatorBean != null) {
                    dataBean.setCreator(creatorBean);
                }
            }
            if (data.getJSONObject("worker") != null) {
                WorkerBean workerBean = JSONObject.parseObject(data.getString("worker"), WorkerBean.class);
                if (workerBean != null) {
                    dataBean.setWorker(workerBean);
                }
            }


            dataBean.setCreated_at(data.getString("created_at"));
            dataBean.setUpdated_at(data.getString("updated_at"));

            JSONObject provinceObject = data.getJSONObject("province");
            if (provinceObject != null) {
                ProvinceBean province = new ProvinceBean();
                province.setId(provinceObject.getIntValue("id"));
                province.setName(provinceObject.getString("name"));
                dataBean.setProvince(province);
            }
            // Cached before wrapping; existing cache rows are not overwritten, so they keep any
            // local edits.
            insertPosition(dataBean);

            totalBean.setOffLine(false);
            totalBean.setProjectBean(dataBean);
            totalBean.setProjectLocalBean(null);
            totalBean.setUpdated_at(dataBean.getUpdated_at());
            totalBean.setCreated_at(dataBean.getCreated_at());
            datas.add(totalBean);
        }
        return datas;
    }

    /**
     * Inserts the project only when its id is not cached, stamping it with the current user's id;
     * existing rows stay untouched.
     */
    private void insertPosition(ProjectBean dataBean) {
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        if (projectBeanDao.load(dataBean.getId()) == null) {
            dataBean.setUserId(mUser.getId());
            projectBeanDao.insert(dataBean);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        final String type = event.getType();
        // The user is read again on every event, so later loads and the avatar use the current
        // account.
        mUser = AccountManager.getCurrentUser();
        switch (type) {
            case "HOME_GO_DETAIL2":
                // Stores the offline project id and sets the flag; the detail screen opens from
                // setViews once a refresh reaches it.
                projectIdss = (String) event.getObj();
                if (TextUtils.isEmpty(projectIdss)) {
                    ToastUtils.showShort("未找到项目");
                    return;
                }
                isNewProjectOff = true;
                refreshLayout.autoRefresh();
                break;

            case "ADD_PROJECT_TO":
                // Stores the server project id; the loadData callback opens its detail after the
                // refresh reply.
                projectIds = (String) event.getObj();
                if (TextUtils.isEmpty(projectIds)) {
                    ToastUtils.showShort("未找到项目");
                    return;
                }
                isNewProject=true;
                refreshLayout.autoRefresh();
                break;
            case "HOME_REFRESH2":
                refreshLayout.autoRefresh();
                break;
            case "UPDATE_AVATAR":
                // Reloads the avatar from the re-read user.
                Glide.with(this).load(mUser.getAvatar()).placeholder(R.drawable.bottom_me_checked).into(ivAvatar);
                break;
        }
    }


    private UpdateForceDialog updateForceDialog;
    private UpdateUnForceDialog updateUnForceDialog;

    /**
     * Runs only when UpdateService is not already running and both storage permissions are
     * granted. The first version entry's code is compared with the installed code. A higher code
     * shows the optional dialog when is_force is "0" and the forced dialog otherwise; if there is
     * no newer version, a renewal reminder is checked instead.
     */
    private void checkUpdate() {
        boolean isServiceRunning = ServiceUtils.isServiceRunning(UpdateService.class);
        if (!isServiceRunning && PermissionUtils.hasSelfPermissions(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final int code = AppUtils.getAppVersionCode();
            RestClient.builder()
                    .url("api/versions")
                    .params("type", "1")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(@NonNull ResponseEntity entity) {
                            if (isDestory) {
                                return;
                            }
                            if (entity.isSuccessful()) {
                                List<VersionBean> list = JSONArray.parseArray(entity.getObj(), VersionBean.class);
                                if (list != null && list.size() > 0) {
                                    VersionBean versionBean = list.get(0);
                                    String version_code = versionBean.getVersion_code();
                                    String is_force = versionBean.getIs_force();
                                    if (!TextUtils.isEmpty(version_code)) {
                                        if (Integer.parseInt(version_code) > code) {
                                            if (is_force.equals("0")) {
                                                showUpdateUnForceDialog(versionBean);
                                            } else {
                                                showUpdateForceDialog(versionBean);
                                            }
                                        } else {
                                            String expire = AccountManager.getCurrentUser().getExpire_at();
                                            // The renewal reminder shows when the day span to
                                            // expire_at is at most 7 and differs from the saved
                                            // span, with 8 as the default. Example: span 5 against
                                            // the default 8 shows the dialog and saves 5; a later
                                            // check still at 5 stays silent; when the span becomes
                                            // 4 it shows again.
                                            long span = TimeUtils.getTimeSpanByNow(expire, TimeConstants.DAY);
                                            LogUtils.i("expire=" + expire + " span=" + span);
                                            if (span <= 7) {
                                                SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                                                long date = sharedPreferences.getLong("expire", 8);
                                                if (span != date) {
                                                    RenewSimpleDialog.create().show(HomeSimpleDelegate2.this, getContext());
                                                    sharedPreferences.edit().putLong("expire", span).commit();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .build()
                    .get();

        }
    }

    private void showUpdateForceDialog(VersionBean versionBean) {
        // Each update dialog is created once and reused for later checks.
        if (updateForceDialog == null) {
            updateForceDialog = UpdateForceDialog.create();
        }
        updateForceDialog.showDialog(getContext(), versionBean);
    }

    private void showUpdateUnForceDialog(VersionBean versionBean) {
        if (updateUnForceDialog == null) {
            updateUnForceDialog = UpdateUnForceDialog.create();
        }
        updateUnForceDialog.showDialog(getContext(), versionBean);
    }

    /**
     * Gate for loadData, set in onSupportVisible.
     */
    private boolean isInit;//是否加载完页面
    private CallPopDialog callPopDialog;
    /**
     * Pending-navigation flags. isNewProject is consumed in the loadData reply, and
     * isNewProjectOff in setViews.
     */
    boolean isNewProject=false,isNewProjectOff=false;
    /**
     * projectIds holds a server project id for ProjectDetailSimpleDelegate; projectIdss holds an
     * offline-only id for ProjectLocalDetailDelegate2.
     */
    String projectIds,projectIdss;

    /**
     * Names of the current user's unsynced projects, rebuilt after each load and shown as choices
     * in the sync dialog.
     */
    List<String> names = new ArrayList<>();

    /**
     * Sorts newest first by comparing updated_at, or created_at when updated_at is empty, as plain
     * strings. Because of that, all timestamps must share one fixed-width format. Example:
     * "12:30:00" against "09:15:00" puts the 12:30 entry first.
     */
    Comparator<ProjectTotalBean> comparator =new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean totalBean1, ProjectTotalBean totalBean2) {
            String s1,s2;
            if(!TextUtils.isEmpty(totalBean1.getUpdated_at())){
                s1=totalBean1.getUpdated_at();
            }else{
                s1=totalBean1.getCreated_at();
            }

            if(!TextUtils.isEmpty(totalBean2.getUpdated_at())){
                s2=totalBean2.getUpdated_at();
            }else{
                s2=totalBean2.getCreated_at();
            }
            return s2.compareTo(s1);
        }
    };
}
