/*
 * Shows the projects found for a phone number, fetched from "/api/account/projects1" through a
 * RefreshHandler bound to the swipe layout and recycler view. The number arrives as the "phone"
 * argument set by newInstance and is read in onCreate. Loads start after onSupportVisible and
 * again on each visibility-hint change, at most once per 2 seconds under their own
 * SharedPreferences key. Each load builds a fresh query map holding only the paging flag and the
 * phone. The filter methods inherited from ProjectChildDelegate only edit that map and never start
 * a refresh. The back arrow and the back key both pop this fragment.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

import me.yokeyword.fragmentation.ISupportFragment;

/**
 *   电话搜索 项目列表
 */
public class ProjectListDelegate extends ProjectChildDelegate {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;
    private RefreshHandler refreshHandler;
    private UserProfile mUser;

    private WeakHashMap<String, Object> map;
    private boolean needInit;
    private boolean isInit;
    private ProjectConverter projectConverter;

    /**
     * Separate throttle key, so loads here are timed independently of the unchecked list.
     */
    private static final String LAST_REFRESH = "ALL_REFRESH";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Phone number to search; set in onCreate from the arguments.
     */
    private String phone;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_list;
    }

    /**
     * onCreate reads "phone" from these arguments, so instances are created through this method.
     */
    public static ISupportFragment newInstance(String phone) {
        ProjectListDelegate fragment = new ProjectListDelegate();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        refreshHandler = RefreshHandler
                .builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects1")
                .dataConverter(projectConverter)
                .pageSize(10)
                .startNum(1)
                .build();
        // Only checks for a destroyed view and reads the converter's total; no count is passed on
        // from here.
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                if (isDestory)
                    return;
                if (projectConverter != null) {
                    projectConverter.getTotalSize();
                }
            }
        });
        // The title bar's back arrow pops this fragment off the fragmentation stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });

    }

    @Override
    public boolean onBackPressedSupport() {
        // Forwarded to the support delegate and always reported as consumed.
        getSupportDelegate().onBackPressedSupport();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needInit = true;
        phone = getArguments().getString("phone");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // There is no visibility flag here, so a hint change of either value calls loadData, which
        // checks only isInit and the throttle.
        loadData();
    }

    /**
     * Example of the throttle: a stored time of 5000 ms and a current time of 6999 ms give 1999 <
     * 2000, so the load is skipped; at 7000 ms it runs and 7000 is committed before the request.
     */
    private void loadData() {
        if (!isInit)
            return;
        long lastRefreshTime = SPUtils.getInstance().getLong(LAST_REFRESH);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRefreshTime < 2000) {
            return;
        } else {
            SPUtils.getInstance().put(LAST_REFRESH, currentTimeMillis, true);
        }

        // A new map on every load drops any values written by the filter methods since the
        // previous load.
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("phone", phone);

        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set once and never cleared, so every later visibility event can load again, subject to
        // the throttle.
        isInit = true;
        loadData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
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
    public void onDestroyView() {
        if (refreshHandler != null)
            refreshHandler.destory();
        // The map is cleared but kept, so the filter methods still write into it after the view is
        // gone.
        if (map != null)
            map.clear();
        super.onDestroyView();
    }

    /**
     * Edits the map only; no refresh is started here, and the next loadData replaces the map.
     */
    @Override
    public void updateTime(String startTime, String endTime) {

        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            map.remove("date_from");
            map.remove("date_to");
        } else {

            map.put("date_from", startTime);
            map.put("date_to", endTime);
        }
        // related_id is set to the phone number here, while updateTimeCl and updateProvinceCity
        // set it to the user's id.
        map.put("related_id", phone);


    }

    @Override
    public void updatePerson(TaskInfoBean person) {


        if (map == null) {

            return;
        }
        if (person.getAccount2() == null) {
            return;
        }
        // The "全部" id sends an empty manager_id instead of removing the key.
        if (person != null && !TextUtils.equals("全部", person.getAccount2().getId())) {
            map.put("manager_id", person.getAccount2().getId());

        } else {
            map.put("manager_id", "");

        }
        map.put("related_id", phone);

    }

    @Override
    public void updatePersonCl(TaskInfoBean measureMan) {

        if (map == null) {

            return;
        }
        if (measureMan.getAccount2() == null) {

            return;
        }
        // The "全部" id leaves an empty measure_account_id in the map.
        if (measureMan != null && !TextUtils.equals("全部", measureMan.getAccount2().getId())) {
            map.put("measure_account_id", measureMan.getAccount2().getId());
        } else {
            map.put("measure_account_id", "");
        }
        map.put("related_id", phone);
    }

    @Override
    public void updateTimeCl(String startTime, String endTime) {

        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        } else {
            map.put("measure_date_start", startTime);
            map.put("measure_date_end", endTime);
        }
        // mUser is set in onBindView, so this must not run before the view is bound.
        map.put("related_id", mUser.getId());

    }

    @Override
    public void updateProvinceCity(String provinceCode, String cityCode, String districtCode) {
        if (map == null) {

            return;
        }
        // A code of "0" becomes an empty string. Example: ("110000", "0", "0") stores province_id
        // "110000" and empty city and district ids. No refresh follows.
        map.put("province_id", provinceCode.equals("0") ? "" : provinceCode);
        map.put("city_id", cityCode.equals("0") ? "" : cityCode);
        map.put("district_id", districtCode.equals("0") ? "" : districtCode);
        map.put("related_id", mUser.getId());

    }

    private OnTimeGetListener listener;

    @Override
    public void setOnTimeGetListener(OnTimeGetListener listener) {
        this.listener = listener;
    }

    private OnTypeSizeListener typeSizeListener;

    /**
     * Stored for the ProjectChildDelegate contract; loadData in this class does not call
     * typeSizeListener.
     */
    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener typeSizeListener) {
        this.typeSizeListener = typeSizeListener;
    }
}
