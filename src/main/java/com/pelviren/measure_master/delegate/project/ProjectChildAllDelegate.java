/*
 * Shows the paged, pull-to-refresh project list from /api/account/projects for the current user
 * with no status filter, and reports the total count to a listener after each refresh. onBindView
 * registers with EventBus and builds the RefreshHandler. onLazyInitView sets up the views and
 * tries the first load. loadData builds the shared query map once per view and refreshes only when
 * initialised, visible and past the two-second throttle. The update methods edit that map and
 * refresh when visible, while a home-refresh event refreshes at once.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.ProjectItemListener;
import com.pelviren.measure_master.converter.ProjectConverter;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectChildAllDelegate extends ProjectChildDelegate {

    /**
     * Throttle key for this tab, separate from the after-sale tab's key, so one tab's refresh does
     * not hold back the other.
     */
    private static final String LAST_REFRESH = "ALL_REFRESH";
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    private RefreshHandler refreshHandler;
    /**
     * Query parameters shared by loadData and the update methods; null until the first allowed
     * loadData and after onDestroyView, when the update methods do nothing.
     */
    private WeakHashMap<String, Object> map;
    private UserProfile mUser;
    private OnTypeSizeListener typeSizeListener;
    private boolean isShow;
    private OnTimeGetListener listener;
    private boolean isInit;
    private boolean needInit;
    private ProjectConverter projectConverter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so onMessageEvent gets events only
        // while the view exists.
        EventBus.getDefault().register(this);
        this.mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Pages start at 1 with 10 items each; the converter field lets the after-refresh callback
        // read the parsed total.
        refreshHandler =
                RefreshHandler.builder()
                        .refreshLayout(mRefreshLayout)
                        .recyclerView(mRecyclerView)
                        .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view,null))
                        .delegate(this)
                        .url("/api/account/projects").dataConverter(projectConverter).pageSize(10).startNum(1)
                        .build();
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // The callback may arrive after the view is destroyed, so nothing is reported
                // then.
                if (isDestory) {
                    return;
                }
                if (projectConverter != null ) {
                    int totalSize = projectConverter.getTotalSize();
                    if (typeSizeListener != null) {
                        // Reports the total under this tab's label "全部".
                        typeSizeListener.updateSize("全部",totalSize);
                    }
                }


            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Forwards the back press to the parent delegate and returns true so it is consumed here.
        getParentDelegate().onBackPressedSupport();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needInit = true;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        // Each visibility change retries loadData, which returns early unless the tab is visible
        // and initialised.
        loadData();
    }


    private void loadData() {

        if (!isInit) {
            return;
        }

        if (!isShow) {
            return;
        }
        long time = SPUtils.getInstance().getLong(LAST_REFRESH);
        final long lastTime = System.currentTimeMillis();
        // Example: stored 5000 and now 6999 gives 1999 ms, so the load is skipped; at 7000 the gap
        // reaches 2000 and it proceeds.
        if ((lastTime - time) < 2 * 1000) {
            return;
        }
        // Saved before the request, so every load that passes the checks starts a new two-second
        // window.
        SPUtils.getInstance().put(LAST_REFRESH, lastTime, true);
        // listener is called without a null check, so setOnTimeGetListener must run before the
        // first allowed load.
        listener.getTimes();
        // The first map holds only paging and related_id, with no status or date keys; later
        // filters come from the update methods.
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("related_id", mUser.getId());
        }


        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isInit = true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Views are configured before loadData so a refresh started here has its layout and list
        // ready.
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }

    private void initRefreshLayout() {

        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        //添加分隔线
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));

        //设置item点击事件
        final ProjectItemListener projectItemListener =
                ProjectItemListener.create(this);
        // Item clicks go through a touch listener created with this delegate.
        mRecyclerView.addOnItemTouchListener(projectItemListener);

    }

    @Override
    public void onDestroyView() {

        // Unregisters first, so no event can start a refresh on the handler released below.
        EventBus.getDefault().unregister(this);
        if (refreshHandler != null) {
            refreshHandler.destory();

        }
        // Dropping the map makes the next allowed loadData rebuild it and turns the update methods
        // into no-ops until then.
        if (map != null) {

            map.clear();
            map = null;
        }
        super.onDestroyView();
    }


    @Override
    public void updateTime(String start, String end) {

        // Skips before the map exists; filters given then are not kept.
        if (map == null) {
            return;
        }

        // An empty start removes both date keys instead of sending an empty range.
        if (TextUtils.isEmpty(start)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {
            map.put("date_from", start);
            map.put("date_to", end);

        }
        // Each update rewrites related_id with the user read in onBindView.
        map.put("related_id", mUser.getId());

        // While hidden the edit is only stored; the next allowed loadData sends it.
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePerson(TaskInfoBean value) {
        if (map == null) {
            return;
        }
        // Without an account object the map is left unchanged.
        if (value.getAccount2() == null) {
            return;
        }


        // An id equal to "全部" sends an empty manager_id; any other id is sent as the manager
        // filter.
        if (value != null && !TextUtils.equals("全部", value.getAccount2().getId())) {
            map.put("manager_id", value.getAccount2().getId());
        } else {
            map.put("manager_id", "");
        }
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePersonCl(TaskInfoBean infoBean) {
        if (map == null) {
            return;
        }
        if (infoBean.getAccount2() == null) {
            return;
        }


        // Same rule for measure_account_id: "全部" becomes an empty value.
        if (infoBean != null && !TextUtils.equals("全部", infoBean.getAccount2().getId())) {
            map.put("measure_account_id", infoBean.getAccount2().getId());
        } else {
            map.put("measure_account_id", "");
        }
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updateTimeCl(String start, String end) {
        if (map == null) {
            return;
        }

        // An empty start removes both measure-date keys.
        if (TextUtils.isEmpty(start)) {
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        } else {
            map.put("measure_date_start", start);
            map.put("measure_date_end", end);

        }
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updateProvinceCity(String stringExtra, String stringExtra1, String stringExtra2) {
        if (map == null) {
            return;
        }
        // "0" at any level is sent as an empty string; arguments must be non-null since equals is
        // called on them.
        map.put("province_id", stringExtra.equals("0") ? "" : stringExtra);
        map.put("city_id", stringExtra1.equals("0") ? "" : stringExtra1);
        map.put("district_id", stringExtra2.equals("0") ? "" : stringExtra2);
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
//首页刷新
        switch (messageEvent.getType()){
            case "HOME_REFRESH":
                // Refreshes with the handler's current parameters right away, skipping the
                // visibility check and two-second throttle in loadData.
                refreshHandler.onRefresh();
                break;

        }
    }
    @Override
    public void  setOnTimeGetListener(OnTimeGetListener l){


        // Must be set before the first allowed loadData.
        listener=l;
    }
    @Override
    public void  setOnTypeSizeListener(OnTypeSizeListener l){


        // Receives the total after each refresh; while it is null, counts are not reported.
        typeSizeListener=l;
    }
}
