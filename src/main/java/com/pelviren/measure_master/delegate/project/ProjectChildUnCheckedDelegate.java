/*
 * Shows a paged list of projects at stage id 5 that are related to the signed-in user, fetched
 * from "/api/account/projects" through a RefreshHandler bound to the swipe layout and recycler
 * view. A load runs only after the fragment has been made visible by the fragmentation library
 * (isInit) and is also the visible page (isShow), and at most once per 2 seconds, judged by a
 * timestamp kept in SharedPreferences. The filter methods edit one shared query map and refresh at
 * once while the page is shown. After each refresh the converter's total count is passed to
 * typeSizeListener under the "待验收" label.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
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

/**
 * 待验收项目
 */
public class ProjectChildUnCheckedDelegate extends ProjectChildDelegate {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;
    private RefreshHandler refreshHandler;
    private UserProfile mUser;

    /**
     * Query parameters for every refresh of this list; null until the first loadData and again
     * after onDestroyView.
     */
    private WeakHashMap<String, Object> map;
    private boolean needInit;
    private boolean isInit;
    private ProjectConverter projectConverter;
    /**
     * Last value from setUserVisibleHint; it gates loadData and decides whether a filter change
     * refreshes at once or waits for the next load.
     */
    private boolean isShow;

    /**
     * SharedPreferences key for the last load time; because it is persisted, the 2-second throttle
     * also spans separate instances of this class.
     */
    private static final String LAST_REFRESH = "UNCHECKED_REFRESH";

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Each request asks for pages of 10 starting at page 1; projectConverter parses the
        // response and keeps the total used by the callback below.
        refreshHandler = RefreshHandler
                .builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(10)
                .startNum(1)
                .build();
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // The callback can arrive after the view is torn down, so nothing is reported
                // then.
                if (isDestory)
                    return;
                if (projectConverter != null) {
                    int totalSize = projectConverter.getTotalSize();
                    if (typeSizeListener != null)
                        typeSizeListener.updateSize("待验收", totalSize);
                }
            }
        });


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        loadData();
    }


    /**
     * Loads only when both flags are true, so whichever of setUserVisibleHint and onSupportVisible
     * comes second starts the load. Example: a stored time of 10000 ms and a current time of 11500
     * ms give 1500 < 2000, so the load is skipped; at 12000 ms the gap is 2000 and the load goes
     * ahead. If the clock is set back below the stored time, the gap is negative and loads are
     * skipped until the clock passes that time.
     */
    private void loadData() {
        if (!isInit)
            return;
        if (!isShow)
            return;
        long lastRefreshTime = SPUtils.getInstance().getLong(LAST_REFRESH);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRefreshTime < 2000) {//手机有时间不对的风险。
            return;
        } else {
            // Stored before the request is sent and committed synchronously, so a failed request
            // still blocks another load for 2 seconds.
            SPUtils.getInstance().put(LAST_REFRESH, currentTimeMillis, true);
        }
        // Unguarded, so setOnTimeGetListener must have run before the first load.
        this.listener.getTimes();
        // Built once per view and then reused, so filters set by the update methods stay in later
        // loads.
        // Until it exists, those methods ignore their input.
        if (map == null) {

            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("stage_ids[1]", "5");
            map.put("related_id", mUser.getId());

        }
        // Parameters are handed over before onRefresh so that the refresh uses the current
        // filters.
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Never reset to false; once set, later visibility changes alone decide whether loadData
        // proceeds.
        isInit = true;
        loadData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }


    @Override
    public void onDestroyView() {
        if (refreshHandler != null)
            refreshHandler.destory();
        // Setting map to null makes the next view rebuild the default parameters and makes the
        // filter methods ignore input until then.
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
                android.R.color.holo_red_light
        );
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        final BaseDecoration decoration = BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(20));
        mRecyclerView.addItemDecoration(decoration);

        //设置点击监听
        mRecyclerView.addOnItemTouchListener(ProjectItemListener.create(this));
    }


    @Override
    public boolean onBackPressedSupport() {
        // The back press is passed to the parent delegate and always reported as consumed.
        getParentDelegate().onBackPressedSupport();
        return true;
    }

    @Override
    public void updateTime(String startTime, String endTime) {

        if (map == null) {
            return;
        }
        // An empty start time clears both date bounds; otherwise endTime is stored as given, even
        // if empty.
        if (TextUtils.isEmpty(startTime)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {

            map.put("date_from", startTime);
            map.put("date_to", endTime);
        }
        // related_id is written again on every filter change so that the current user's id is
        // always in the query.
        map.put("related_id", mUser.getId());
        // When the page is hidden, the change stays in the map and is sent by the next loadData.
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }

    }

    @Override
    public void updatePerson(TaskInfoBean person) {


        if (map == null) {

            return;
        }
        if (person.getAccount2() == null) {
            return;
        }
        // The "全部" id clears the filter by sending an empty manager_id rather than removing the
        // key.
        if (person != null && !TextUtils.equals("全部", person.getAccount2().getId())) {
            map.put("manager_id", person.getAccount2().getId());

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
    public void updatePersonCl(TaskInfoBean measureMan) {

        if (map == null) {

            return;
        }
        if (measureMan.getAccount2() == null) {

            return;
        }
        // The "全部" id sends an empty measure_account_id, so the key is still present in the query.
        if (measureMan != null && !TextUtils.equals("全部", measureMan.getAccount2().getId())) {
            map.put("measure_account_id", measureMan.getAccount2().getId());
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
    public void updateTimeCl(String startTime, String endTime) {

        if (map == null) {
            return;
        }
        // Same rule as updateTime, applied to the measure_date_start and measure_date_end keys.
        if (TextUtils.isEmpty(startTime)) {
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        } else {
            map.put("measure_date_start", startTime);
            map.put("measure_date_end", endTime);
        }
        map.put("related_id", mUser.getId());

        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();


        }
    }

    @Override
    public void updateProvinceCity(String provinceCode, String cityCode, String districtCode) {
        if (map == null) {

            return;
        }
        // A code of "0" becomes an empty string. Example: ("0", "310100", "0") sends province_id
        // "", city_id "310100", district_id "". All three codes must be non-null.
        map.put("province_id", provinceCode.equals("0") ? "" : provinceCode);
        map.put("city_id", cityCode.equals("0") ? "" : cityCode);
        map.put("district_id", districtCode.equals("0") ? "" : districtCode);
        map.put("related_id", mUser.getId());

        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }


    public boolean isShow() {
        return isShow;
    }

    private OnTimeGetListener listener;

    @Override
    public void setOnTimeGetListener(OnTimeGetListener listener) {
        this.listener = listener;
    }

    private OnTypeSizeListener typeSizeListener;

    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener typeSizeListener) {
        this.typeSizeListener = typeSizeListener;
    }
}
