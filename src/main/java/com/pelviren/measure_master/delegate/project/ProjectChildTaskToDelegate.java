/*
 * Shows a paged, pull-to-refresh list of projects from "/api/account/projects" for a second
 * project tab and reports the total count to the parent. RefreshHandler fetches 15 items per page
 * starting at page 1 and ProjectConverter parses them; after each refresh, the total goes to the
 * parent under this tab's label. loadData builds the query map once, with stage ids 1 and 3 and
 * the current user's related_id, and it runs only when isInit and isShow are true and two seconds
 * have passed since the last refresh. onSupportVisible sets isInit and calls loadData itself,
 * while the visibility hint sets isShow and also calls it. The parent's filter callbacks edit the
 * map in place and refresh only while the tab is shown.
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
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;

import java.util.WeakHashMap;

public class ProjectChildTaskToDelegate extends ProjectChildDelegate {

    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private boolean needInit;
    /**
     * Mirrors the last visibility hint; it gates loadData and the immediate refresh in each filter
     * callback.
     */
    private boolean isShow;
    /**
     * Set only by onSupportVisible and never cleared here, so later loads depend only on isShow
     * and the throttle.
     */
    private boolean isInit;
    /**
     * Preference key for this tab's last refresh time, separate from the measure tab's key.
     */
    private static final String LAST_REFRESH = "TASK_REFRESH";

    private RefreshHandler refreshHandler;
    private UserProfile mUser;
    private WeakHashMap<String, Object> map;
    private ProjectConverter projectConverter;
    private OnTypeSizeListener typeSizeListener;
    private OnTimeGetListener listener;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Same handler setup as the measure tab, but with 15 items per page.
        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(15)
                .startNum(1)
                .build();
        // Reports the converter's total after each refresh so that the parent's tab count matches
        // the filtered result.
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // Stops the callback from reaching the parent after the delegate is destroyed.
                if (isDestory) {
                    return;
                }
                if (projectConverter != null) {
                    int mTotalSize = projectConverter.getTotalSize();
                    if (typeSizeListener != null) {
                        typeSizeListener.updateSize("待指派", mTotalSize);
                    }
                }
            }
        });
    }

    public boolean isShow () {
        return isShow;
    }

    @Override
    public void setUserVisibleHint ( boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before loadData runs, so hiding the tab stops a load and showing it
        // can start one.
        isShow = isVisibleToUser;
        loadData();
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        needInit = true;
    }


    private void loadData() {
        if (!isInit) {
            return;
        }
        if (!isShow) {
            return;
        }

        // Skip if the last refresh was less than two seconds ago
        long lastMeasureRefresh = SPUtils.getInstance().getLong(LAST_REFRESH);
        long current = System.currentTimeMillis();
        // For example, a last refresh at 5000 ms with a call at 6999 ms returns, while a call at
        // 7000 ms loads.
        if ((current - lastMeasureRefresh) < 2000) {
            return;
        }
        // Committed before the request, so a failed load still holds off the next try for two
        // seconds.
        SPUtils.getInstance().put(LAST_REFRESH, current, true);
        listener.getTimes();
        // Built once per view, and later loads reuse it with all filter edits kept.
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("stage_ids[1]", "1");
            // The keys are array positions and the values are stage ids, so this tab asks for
            // stages 1 and 3.
            map.put("stage_ids[2]", "3");
            map.put("related_id", mUser.getId());
        }
        // Resetting the params before onRefresh makes the request use the current filters.
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }

    @Override
    public void onSupportVisible () {
        super.onSupportVisible();
        isInit = true;
        // Unlike the measure tab, becoming visible loads here directly, still subject to isShow
        // and the throttle.
        loadData();
    }

    @Override
    public void onLazyInitView (Bundle savedInstanceState){
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }


    @Override
    public void onDestroyView () {
        if (refreshHandler != null) {
            refreshHandler.destory();
        }
        // Nulling the map makes the next view rebuild the base params, and filter callbacks are
        // ignored until then.
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Scales the spinner in and places it between 30 and 300 pixels from the top.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // Item gaps use the main background color at 20 dp converted to pixels.
        BaseDecoration decoration = BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(20));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addOnItemTouchListener(ProjectItemListener.create(this));
    }

    @Override
    public void updateTime(String start, String end) {
        if (map == null) {
            return;
        }
        // An empty start removes both date keys; otherwise the end is copied unchecked.
        if (TextUtils.isEmpty(start)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {
            map.put("date_from", start);
            map.put("date_to", end);
        }

        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePerson(TaskInfoBean taskInfoBean) {
        if (map == null) {
            return;
        }

        if (taskInfoBean.getAccount2() == null) {
            return;
        }

        if (taskInfoBean == null || TextUtils.equals("全部", taskInfoBean.getAccount2().getId())) {
            map.put("manager_id", "");
        } else {
            map.put("manager_id", taskInfoBean.getAccount2().getId());
        }
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePersonCl(TaskInfoBean taskInfoBean) {
        if (map == null) {
            return;
        }
        if (taskInfoBean.getAccount2() == null) {
            return;
        }
        if (taskInfoBean == null || TextUtils.equals("全部", taskInfoBean.getAccount2().getId())) {
            map.put("measure_account_id", "");
        } else {
            map.put("measure_account_id", taskInfoBean.getAccount2().getId());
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
        // Measure-date keys are separate from date_from and date_to, so both windows can filter
        // together.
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
    public void updateProvinceCity(String province_id, String city_id, String district_id) {
        if (map == null) {
            return;
        }
        // Any "0" becomes an empty string; for example, ("3", "7", "0") keeps province 3 and city
        // 7 and empties the district.
        map.put("province_id", province_id.equals("0") ? "" : province_id);
        map.put("city_id", city_id.equals("0") ? "" : city_id);
        map.put("district_id", district_id.equals("0") ? "" : district_id);
        map.put("related_id", mUser.getId());
        // Changes made while hidden stay in the map until the next load.
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }



    @Override
    public void setOnTimeGetListener (OnTimeGetListener listener){
        this.listener = listener;
    }

    @Override
    public void setOnTypeSizeListener (OnTypeSizeListener listener){
        typeSizeListener = listener;
    }

    @Override
    public boolean onBackPressedSupport () {
        // Back handling goes to the parent delegate, and returning true marks the event as
        // consumed.
        getParentDelegate().onBackPressedSupport();
        return true;
    }
}
