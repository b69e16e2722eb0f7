/*
 * Shows a paged, pull-to-refresh list of projects from "/api/account/projects" and reports the
 * total count back to the parent. RefreshHandler does the fetching at 10 items per page starting
 * at page 1, and ProjectConverter parses the results. loadData builds the query map and starts a
 * refresh, but only once onSupportVisible has set isInit and the latest visibility hint has set
 * isShow. onSupportVisible does not load by itself, so the load comes from a later
 * setUserVisibleHint or onLazyInitView call. Filter callbacks from the parent edit the same map in
 * place and refresh at once only while the tab is shown.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each filter callback follows the same pattern: drop the call if no map exists yet, write its
 * keys, rewrite related_id, and refresh only if visible.
 */
public class ProjectChildMeasureDelegate extends ProjectChildDelegate {

    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private boolean needInit;
    /**
     * Mirrors the last visibility hint and gates both loadData and the immediate refresh in every
     * filter callback.
     */
    private boolean isShow;
    /**
     * Set only by onSupportVisible and never cleared here, so once true, loadData is gated by
     * isShow and the throttle alone.
     */
    private boolean isInit;

    private RefreshHandler refreshHandler;
    private UserProfile mUser;
    /**
     * Query parameters are built once per view in loadData and then changed in place by the
     * filter callbacks, so filters carry over to later refreshes.
     */
    private WeakHashMap<String, Object> map;
    private ProjectConverter projectConverter;
    private OnTypeSizeListener typeSizeListener;
    private OnTimeGetListener listener;
    /**
     * Preference key holding the time of the last refresh; the task tab uses its own key, so the
     * two tabs are throttled separately.
     */
    private static final String LAST_REFRESH = "MEASURE_REFRESH";

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();

        // Both the empty view and the refresh handler are created per view, and the handler is
        // destroyed in onDestroyView.
        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(10)
                .startNum(1)
                .build();
        // Runs after each refresh and sends the converter's total under this tab's label to the
        // parent, so the tab count follows the current filters.
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // isDestory comes from the base delegate; without this check a late response would
                // call the parent listener after teardown.
                if (isDestory) {
                    return;
                }
                if (projectConverter != null) {
                    int mTotalSize = projectConverter.getTotalSize();
                    if (typeSizeListener != null) {
                        typeSizeListener.updateSize("待测量", mTotalSize);
                    }
                }
            }
        });
    }



    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        needInit = true;
    }

    @Override
    public void setUserVisibleHint ( boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Updates the flag before loading, so a hide hint makes loadData return early and a show
        // hint can trigger the first load.
        isShow = isVisibleToUser;
        loadData();
    }

    /**
     * Reuses the existing map when present, so a later load keeps every filter applied since the
     * map was built.
     */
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
        // For example, a last refresh at 10000 ms and a call at 11500 ms gives a gap of 1500 and
        // returns, while a call at 12000 ms proceeds.
        if ((current - lastMeasureRefresh) < 2000) {
            return;
        }
        // The timestamp is committed before the request starts, so the two-second window counts
        // from attempts, not from finished loads.
        SPUtils.getInstance().put(LAST_REFRESH, current, true);
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("stage_ids[1]", "1");
            map.put("stage_ids[2]", "2");
            map.put("stage_ids[3]", "3");
            map.put("stage_ids[4]", "4");
            map.put("stage_ids[5]", "5");
            map.put("new_wait_operation_type", "measure");
            map.put("status_filtering", "to_be_measured");
            // With no current user, the two user ids are omitted from the first query.
            if (mUser != null) {
                map.put("new_wait_operation_id", mUser.getId());
                map.put("related_id", mUser.getId());
            }
            // A query-date window chosen before this first load is pulled from the parent.
            String[] times = listener.getTimes();
            // Only the start is checked; when it is set, the end is copied as given.
            if (!TextUtils.isEmpty(times[0])) {
                map.put("date_from", times[0]);
                map.put("date_to", times[1]);
            }
        }
        // The params must be reset before onRefresh so that the request uses the map's current
        // contents.
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }

    @Override
    public void onSupportVisible () {
        super.onSupportVisible();
        isInit = true;
    }

    /**
     * Clearing and nulling the map makes the next view build fresh params, and filter callbacks
     * are ignored until then.
     */
    @Override
    public void onDestroyView () {
        if (refreshHandler != null) {
            refreshHandler.destory();
        }
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    /**
     * Sets up the views, then attempts a load, which does nothing unless isInit and isShow are
     * both already true.
     */
    @Override
    public void onLazyInitView (Bundle savedInstanceState){
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "HOME_REFRESH":
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                break;
        }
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
        // Filter changes made before the first load are dropped, because the map does not exist
        // yet. loadData pulls the query-date window when it builds the map.
        if (map == null) {
            return;
        }
        // An empty start clears both date keys, which removes the date window from the query.
        if (TextUtils.isEmpty(start)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {
            map.put("date_from", start);
            map.put("date_to", end);
        }

        map.put("related_id", mUser.getId());
        // While hidden, the change is only stored in the map and takes effect at the next
        // successful loadData.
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
    public void updateProvinceCity(String province_id, String city_id, String district_id) {
        if (map == null) {
            return;
        }
        // "0" at any level becomes an empty string; for example, ("12", "0", "0") stores province
        // 12 with an empty city and district.
        map.put("province_id", province_id.equals("0") ? "" : province_id);
        map.put("city_id", city_id.equals("0") ? "" : city_id);
        map.put("district_id", district_id.equals("0") ? "" : district_id);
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

    public boolean isShow () {
        return isShow;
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
        // Passes back handling to the parent delegate and returns true, so this child reports the
        // event as consumed.
        getParentDelegate().onBackPressedSupport();
        return true;
    }
}
