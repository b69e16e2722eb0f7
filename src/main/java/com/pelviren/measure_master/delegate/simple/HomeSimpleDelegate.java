/*
 * Shows the signed-in user's avatar and a paged list of their projects on the home screen, checks
 * for app updates and subscription expiry, and opens other screens from taps. onBindView wires the
 * avatar and the refresh handler, onLazyInitView sets up the refresh layout and list and starts
 * the update check, and onSupportVisible enables loadData, which refreshes the list at most once
 * per two seconds across the visibility callbacks. EventBus events received between onBindView and
 * onDestroyView trigger refreshes or avatar reloads. A static field exposes the most recently
 * created instance.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.converter.ProjectSimpleSimpleConverter;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewSimpleDialog;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.VersionBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.UpdateForceDialog;
import com.pelviren.measure_master.ui.dialog.UpdateUnForceDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.refresh.RefreshHandlerSimple;
import com.pelviren.measure_master.update.UpdateService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class HomeSimpleDelegate extends LatteDelegate {

    /**
     * These bound views are filled in by ButterKnife and are only usable while the view exists.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    /**
     * Preference key under which loadData stores the time of the last list refresh; it lives in
     * SPUtils' default store, so it is shared by every instance.
     */
    private static final String LAST_REFRESH = "ALL_REFRESH";

    /**
     * Request parameters for the project list, built lazily in loadData and cleared in
     * onDestroyView, so the next load rebuilds them with the current user's id.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Stays false until onSupportVisible, so setUserVisibleHint calls made before the delegate is
     * first shown load nothing.
     */
    private boolean isInit;
    private RefreshHandlerSimple refreshHandler;
    /**
     * The same two-second window serves the double-back exit and the throttle on list reloads.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long TOUCH_TIME = 0;

    private UserProfile mUser;
    private ProjectSimpleSimpleConverter projectConverter;
    private UpdateForceDialog updateForceDialog;
    private UpdateUnForceDialog updateUnForceDialog;

    private boolean needInit;
    /**
     * Set in onCreate, so it points to the most recently created delegate, which need not be the
     * one on screen.
     */
    public static HomeSimpleDelegate instance;

    public static HomeSimpleDelegate getInstance() {
        return instance;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_simple;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // This registration is paired with the unregister in onDestroyView; EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        Log.e(HomeSimpleDelegate.class.getName(), "初始化了");
        // The user read here supplies the avatar and, later, the related_id parameter built in
        // loadData.
        mUser = AccountManager.getCurrentUser();

        Glide.with(this).load(mUser.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .into(ivAvatar);

        projectConverter = new ProjectSimpleSimpleConverter();
        // The handler is set to pull pages of 10 from the projects endpoint starting at page 1,
        // convert them with projectConverter, and use the freshly inflated empty layout as its
        // empty view.
        refreshHandler = RefreshHandlerSimple.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(10)
                .startNum(1)
                .build();
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandlerSimple.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                if (isDestory) {
                }
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Example: a press at 5,000 ms stores TOUCH_TIME; a second press at 6,500 ms is 1,500 ms
        // later, under WAIT_TIME, and finishes the activity, while one at 7,200 ms only restarts
        // the window. Returning true in both branches stops the default back handling.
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
        needInit = true;
        instance = this;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadData returns early until onSupportVisible has run, and its throttle absorbs a second
        // call that comes soon after.
        loadData();
    }

    /**
     * Refreshes only once the delegate has been shown and at least WAIT_TIME has passed since the
     * stored refresh time. Example: stored 10,000 ms and now 11,500 ms give a gap of 1,500, so
     * nothing happens; at 12,000 ms the gap is 2,000, not below the limit, so the time is saved
     * and a refresh runs.
     */
    private void loadData() {
        if (!isInit) {
            return;
        }
        final long lastRefresh = SPUtils.getInstance().getLong(LAST_REFRESH);
        final long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefresh < WAIT_TIME) {
            return;
        }
        // The timestamp is saved before the request starts, so a call that arrives while the first
        // refresh is still running is throttled too.
        SPUtils.getInstance().put(LAST_REFRESH, currentTime, true);

        // Params are built on the first load, rebuilt if emptied, and reused for later refreshes.
        if (map == null || map.isEmpty()) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("related_id", mUser.getId());
        }
        // The params are passed in on every load, so a map rebuilt after onDestroyView reaches the
        // handler before the refresh.
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set before loadData, so this callback is the first one that can trigger a load.
        isInit = true;
        loadData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The update and expiry checks run here, with the view setup, rather than on every return
        // to the screen.
        checkUpdate();
        initRefreshLayout();
        initRecyclerView();

    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // The spinner scales while it moves from an offset of 30 px to 300 px.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Items are separated by a 20 dp gap in the main background colour.
        final BaseDecoration decoration = BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(20));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Offline projects open by their local record's id, online ones by the server
                // project's id; both come from the entity's PROJECT_SIMPLE_LIST field.
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                final ProjectTotalBean projectTotalBean = entity.getField(MultipleFields.PROJECT_SIMPLE_LIST);

                getSupportDelegate().start(
                        ProjectDetailSimpleDelegate.newInstance(projectTotalBean.isOffLine ?
                                projectTotalBean.getProjectLocalBean().getId() :
                                projectTotalBean.getProjectBean().getId())
                );
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Order of cleanup: stop the handler, empty the params so loadData rebuilds them,
        // unregister from EventBus, then let the superclass tear down the view.
        if (refreshHandler != null) {
            refreshHandler.destory();
        }
        if (map != null) {
            map.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_project_more,
            R.id.iv_avatar,
            R.id.rl_create_project})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_create_project:

                // An expiry at or before now shows the renewal dialog instead of the create
                // screen; for example, an expire_at one second in the past blocks project
                // creation.
                long expireTime = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());

                if (System.currentTimeMillis() >= expireTime) {
                    RenewSimpleDialog.create().show(this, getContext());
                } else {
                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "simple_create_edit", false));
                }
                break;
            case R.id.tv_project_more:
                // Opening the full project list is ignored while a pull-to-refresh is still
                // running.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                getSupportDelegate().start(new ProjectMoreSimpleDelegate2());
                break;
            case R.id.iv_avatar:
                getSupportDelegate().start(new PersonCenterSimpleDelegate());
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        final String type = messageEvent.getType();
        // The current user is read again for every event, so the avatar load below uses the latest
        // profile.
        mUser = AccountManager.getCurrentUser();
        switch (type) {
            case "HOME_REFRESH2":
                // This refreshes directly and bypasses the two-second throttle in loadData.
                refreshHandler.onRefresh();
                break;
            case "UPDATE_AVATAR"://更新用户信息
                Glide.with(this).load(mUser.getAvatar())
                        .placeholder(R.drawable.bottom_me_checked)
                        .into(ivAvatar);
                break;
            default:
                break;
        }

    }

    /**
     * 检查更新
     */
    private void checkUpdate() {

        // Nothing happens while UpdateService is already running or when the storage permissions
        // are not granted; otherwise the version list is fetched and only its first entry is read.
        if (!ServiceUtils.isServiceRunning(UpdateService.class)) {
            if (PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                final int versionCode = AppUtils.getAppVersionCode();
                RestClient.builder()
                        .url("api/versions")
                        .params("type", "1")
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    final List<VersionBean> versionBeanList = JSONArray.parseArray(entity.getObj(), VersionBean.class);
                                    if (versionBeanList != null && versionBeanList.size() > 0) {
                                        final VersionBean versionBean = versionBeanList.get(0);
                                        final String codeStr = versionBean.getVersion_code();
                                        final String isForce = versionBean.getIs_force();

                                        if (!TextUtils.isEmpty(codeStr)) {
                                            // A remote version code above the installed one shows
                                            // an update dialog, the optional one only when
                                            // is_force is "0" and the forced one for any other
                                            // value; when no update is needed, the expiry reminder
                                            // runs instead.
                                            if (Integer.parseInt(codeStr) > versionCode) {
                                                if (isForce.equals("0")) {
                                                    showUpdateUnForceDialog(versionBean);
                                                } else {
                                                    showUpdateForceDialog(versionBean);
                                                }
                                            } else {
                                                //检查更新后，检查过期时间
                                                String expire_at = AccountManager.getCurrentUser().getExpire_at();
                                                // daySpan counts the days from now until expire_at.
                                                // Example: 5 days left gives 5, within the limit of
                                                // 7; the saved value defaults to 8, which no span
                                                // reaching this branch can equal, so the first
                                                // reminder always shows. After 5 is stored, a
                                                // relaunch the same day shows nothing, and the next
                                                // day's span of 4 shows the dialog again.
                                                final long daySpan = TimeUtils.getTimeSpanByNow(expire_at, TimeConstants.DAY);
                                                LogUtils.i("expire=" + expire_at + " span=" + daySpan);
                                                if (daySpan <= 7) {
                                                    SharedPreferences sharedPreferences = getContext()
                                                            .getSharedPreferences("data", Activity.MODE_PRIVATE);
                                                    long saveDay = sharedPreferences.getLong("expire", 8);
                                                    if (daySpan != saveDay) {
                                                        RenewSimpleDialog.create().show(HomeSimpleDelegate.this, getContext());
                                                        // commit writes synchronously, so the saved span is
                                                        // in place before any later check reads it.
                                                        sharedPreferences.edit().putLong("expire", daySpan).commit();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }).build().get();
            }
        }
    }

    private void showUpdateForceDialog(VersionBean versionBean) {
        // Each update dialog is created on first use and reused after that.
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

}
