/*
 * Shows the closed-projects tab: a paged list from /api/account/projects with stage_ids[1] set to
 * 0 and no status filter. It reports the total count to a listener after each refresh. Loading
 * waits for both onSupportVisible and a visible hint, and it skips calls within 2000 ms of the
 * last load, using a time kept in SPUtils under its own key. One parameter map is built on the
 * first load and edited in place by the parent's filter callbacks. Those callbacks refresh only
 * while the tab is shown, and the map is discarded in onDestroyView.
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

public class ProjectChildClosedDelegate extends ProjectChildDelegate {
    /**
     * SPUtils key for this tab's last load time, separate from the checked tab's key.
     */
    private static final String LAST_REFRESH = "CLOSED_REFRESH";
    

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    private RefreshHandler refreshHandler;

    private UserProfile mUser;
    private ProjectConverter projectConverter;

    private OnTypeSizeListener typeSizeListener;
    /**
     * Set in onCreate; nothing in this class reads it.
     */
    private boolean needInit;

    private boolean isShow;
    private boolean isInit;
    /**
     * Parent callback returning the date window as {begin, end}; loadData reads it when building
     * the map.
     */
    private OnTimeGetListener listener;
    /**
     * Shared query parameters. This is null before the first gated load and after onDestroyView;
     * every filter callback returns early while it is null.
     */
    private WeakHashMap<String, Object> map;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Requests ten rows per page from page 1, with projectConverter building the rows and
        // counting the total.
        this.refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(10)
                .startNum(1)
                .build();

        // After each refresh, unless isDestory is set, reports the converter's total under this
        // tab's label "已关闭".
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                if (isDestory) {
                    return;
                }
                if (projectConverter != null) {
                    int count = projectConverter.getTotalSize();
                    if (typeSizeListener != null) {
                        typeSizeListener.updateSize("已关闭", count);
                    }
                }
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadData returns at once on hide, because isShow was just cleared.
        isShow = isVisibleToUser;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "HOME_REFRESH":
                if (mRefreshLayout.isRefreshing())
                break;
            default:
                break;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    private void loadData() {
        if (!isInit) return;
        if (!isShow) return;
        // With a stored 5000 and a current 6999, the gap is 1999 and the load is skipped; at 7000
        // it proceeds.
        long last = SPUtils.getInstance().getLong(LAST_REFRESH);
        long current = System.currentTimeMillis();
        if (current - last < 2000) return;
        // Stored before the request starts, so the 2 s window counts from the attempt whether or
        // not it succeeds.
        SPUtils.getInstance().put(LAST_REFRESH, current, true);
        // The map is built once per view and kept; later filter updates change it in place.
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("stage_ids[1]", "0");
            // Unlike the checked tab, this line has no null check, so a signed-in user is required
            // here.
            map.put("related_id", mUser.getId());
            // listener must be set via setOnTimeGetListener before this runs.
            // A query-date window chosen before this first load is pulled from the parent.
            String[] times = listener.getTimes();
            if (!TextUtils.isEmpty(times[0])) {
                map.put("date_from", times[0]);
                map.put("date_to", times[1]);
            }
        }
        // Stops before touching the handler once isDestory is set, even though the map has already
        // been built.
        if (isDestory) return;
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Lets loadData proceed from here on.
        isInit = true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();

        // Still gated by isInit, isShow and the 2 s throttle, so this call may not request
        // anything.
        loadData();

    }

    @Override
    public void onDestroyView() {
        if (refreshHandler != null) {
            refreshHandler.destory();
        }
        // Discards every callback filter; a later view starts again from the base keys plus the
        // parent's date window.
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
        // The spinner scales while moving from a 30 px to a 300 px offset.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // 添加分割线
        final BaseDecoration decoration = BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(20f)
        );
        // Adds a 20 dp gap between rows, drawn in the main background colour.
        mRecyclerView.addItemDecoration(decoration);
        // 点击Item事件
        mRecyclerView.addOnItemTouchListener(ProjectItemListener.create(this));

    }

    @Override
    public void updateTime(String begin, String end) {
        // Updates that arrive before the first loadData are dropped. loadData pulls the
        // query-date window when it builds the map.
        if (map == null) {
            return;
        }
        // An empty begin removes both date bounds and ignores end.
        if (TextUtils.isEmpty(begin)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {
            map.put("date_from", begin);
            map.put("date_to", end);
        }
        // related_id is set again on each update from mUser, which must be non-null.
        map.put("related_id", mUser.getId());
        // While hidden, only the map changes, and the next successful loadData sends it.
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePerson(TaskInfoBean bean) {
        if (map == null) {
            return;
        }
        if (bean.getAccount2() == null) {
            return;
        }
        // The "全部" choice sends an empty manager_id, while any other account sends its id; a
        // missing account2 returns without change.
        if (bean != null && !TextUtils.equals("全部", bean.getAccount2().getId())) {
            map.put("manager_id", bean.getAccount2().getId());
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
    public void updatePersonCl(TaskInfoBean bean) {
        if (map == null) {
            return;
        }
        if (bean.getAccount2() == null) {
            return;
        }
        // Same selection rule as updatePerson, for measure_account_id.
        if (bean != null && !TextUtils.equals("全部", bean.getAccount2().getId())) {
            map.put("measure_account_id", bean.getAccount2().getId());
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
    public void updateTimeCl(String begin, String end) {
        if (map == null) {
            return;
        }
        // Same clear-or-set rule as updateTime, for the measure date range.
        if (TextUtils.isEmpty(begin)) {
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        } else {
            map.put("measure_date_start", begin);
            map.put("measure_date_end", end);
        }
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }


    }

    @Override
    public void updateProvinceCity(String province, String city,String district) {
        if (map == null) {
            return;
        }
        // A "0" id becomes an empty string. All three arguments must be non-null, or equals
        // throws.
        map.put("province_id", province.equals("0") ? "" : province);
        map.put("city_id", city.equals("0") ? "" : city);
        map.put("district_id", district.equals("0") ? "" : district);
        map.put("related_id", mUser.getId());
        if (isShow) {
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void setOnTimeGetListener(OnTimeGetListener l) {
        this.listener = l;
    }


    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener l) {
        this.typeSizeListener = l;
    }


    @Override
    public boolean onBackPressedSupport() {
        // Forwards the back press to the parent and always reports it handled.
        getParentDelegate().onBackPressedSupport();
        return true;
    }
}
