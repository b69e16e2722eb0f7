/*
 * A tab that lists the current user's projects awaiting installation, loaded page by page from
 * "/api/account/projects" through a RefreshHandler and a ProjectConverter. onBindView builds the
 * handler, and onLazyInitView configures the list and tries a first load. Loads are gated by
 * isInit, set on first support visibility, and isShow, taken from the visibility hint. They are
 * also spaced at least 2000 ms apart through a timestamp under this tab's own preference key.
 * Parent filter callbacks edit one shared parameter map and refresh at once only while the tab is
 * shown, and the total count is reported after each refresh under "待安装".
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
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectChildInstallDelegate extends ProjectChildDelegate {




    /**
     * Held so the after-refresh callback reads the total from the converter the handler fills.
     */
    private ProjectConverter projectConverter;


    /**
     * A separate key from the design tab, so each tab keeps its own refresh window.
     */
    private static final String LAST_REFRESH = "INSTALL_REFRESH";
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;
    private boolean needInit;
    /**
     * Becomes true in onSupportVisible; loadData does nothing before that.
     */
    private boolean isInit;
    /**
     * Last visibility hint from the parent. It gates loadData and immediate filter refreshes.
     */
    private boolean isShow;
    /**
     * Created in onBindView and released in onDestroyView.
     */
    private RefreshHandler refreshHandler;
    /**
     * Its id fills new_wait_operation_id and related_id in every request.
     */
    private UserProfile mUser;
    /**
     * Supplies the parent's date window when the map is first built.
     */
    private OnTimeGetListener listener;
    private WeakHashMap<String, Object> map;//刷新参数
    private OnTypeSizeListener typeSizeListener;//各tag数量更新回调监听返回到子tab

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_child_sort;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Pages of 10 starting at page 1, converted by projectConverter, with the inflated empty
        // view shown when no rows come back.
        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter).pageSize(10).startNum(1).build();
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // Skips reporting if the response lands after the delegate is destroyed.
                if (isDestory) return;
                if (projectConverter == null) return;
                // Total reported by the converter for the whole query, sent to the parent's tab
                // label.
                int projectSize = projectConverter.getTotalSize();
                if (typeSizeListener!=null)
                    typeSizeListener.updateSize("待安装",projectSize);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//父组件可知切换组件Fragment
        super.setUserVisibleHint(isVisibleToUser);
        // Must be set before loadData, which returns while the tab is hidden.
        isShow = isVisibleToUser;
        loadData();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {//接收其他位置给予的意图指令
        String type = messageEvent.getType();
        switch (type){
            case "HOME_REFRESH":
                if (mRefreshLayout.isRefreshing()) return;
                break;
            default:
                break;
        }
    }



    private void loadData(){
        if (!isInit) return;//保证属性赋值完毕
        if (!isShow) return;//假如当前页面在最底层，那么不必刷新
        //避免刷新切换时连续请求
        long lastTime = SPUtils.getInstance().getLong(LAST_REFRESH);
        long currentTime = System.currentTimeMillis();
        // Example: stored 5000, now 6800 gives 1800 < 2000, so no request; at 7000 the load
        // proceeds.
        if (currentTime - lastTime < 2000) return;
        // Checked before the timestamp is saved, so a missing user does not use up the 2-second
        // window.
        if (mUser==null) return;
        // The time is written before the request is sent, so even a failed load blocks retries for
        // 2 seconds.
        SPUtils.getInstance().put(LAST_REFRESH,currentTime, true);
        // Base filters are created once per view; later filter methods change this same map.
        if (map==null){
            map = new WeakHashMap<>();
            map.put("with_paginate","1");
            map.put("stage_ids[1]","1");
            map.put("stage_ids[2]","2");
            map.put("stage_ids[3]","3");
            map.put("stage_ids[4]","4");
            map.put("stage_ids[5]","5");
            map.put("stage_ids[5]","5");
            map.put("status_filtering","to_be_install");
            map.put("new_wait_operation_id", mUser.getId());
            map.put("new_wait_operation_type","install");
            map.put("related_id",mUser.getId());
            // The time listener must be set before the first load that passes the checks.
            // A query-date window chosen before this first load is pulled from the parent.
            String[] times = listener.getTimes();
            // Dates are added only when a start exists, and then start and end are sent as a pair.
            if (!TextUtils.isEmpty(times[0])) {
                map.put("date_from", times[0]);
                map.put("date_to", times[1]);
            }
        }
        // Params must be replaced before onRefresh so the request uses the current map.
        refreshHandler.reSetParams(map);
        refreshHandler.onRefresh();
    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only marks the tab ready; loading starts from onLazyInitView or a later visibility
        // change.
        isInit = true;
    }

    @Override
    public boolean onBackPressedSupport() {//当前存在于栈顶
        // Delegates back handling to the parent and reports it handled.
        getParentDelegate().onBackPressedSupport();
        return true;
    }


    @Override
    public void onDestroyView() {
        if (refreshHandler!=null) refreshHandler.destory();
        // The map is dropped so the next view rebuilds the base filters, and filter calls are
        // ignored until then.
        if (map!=null) map.clear();
        map = null;
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {//过程要调用数据，得等到赋值了参数之后
        super.onLazyInitView(savedInstanceState);
        // The widgets are configured before loadData so the first page lands in a ready list.
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }
    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // The spinner scales and travels from 30 px to 300 px.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // A 20 dp gap in the main background color between rows.
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(20))
        );
        // Row taps open through ProjectItemListener, created with this delegate.
        mRecyclerView.addOnItemTouchListener(ProjectItemListener.create(this));
    }
    /**
     * 根据日期筛选数据
     */
    @Override
    public void updateTime(String start, String end) {
        // Filter calls made before the first successful load find no map and are ignored.
        // loadData pulls the query-date window when it builds the map.
        if (map==null) return;
        // An empty start drops both date keys; a non-empty one replaces both.
        if (TextUtils.isEmpty(start)){
            map.remove("date_from");
            map.remove("date_to");
        }else{
            map.put("date_from",start);
            map.put("date_to",end);
        }
        // related_id is set again to the current user's id on each filter change.
        map.put("related_id",mUser.getId());
        // When hidden, the edit waits in the map until the next loadData.
        if (isShow){
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePerson(TaskInfoBean taskInfoBean) {
        if (map==null) return;
        if (taskInfoBean.getAccount2()==null)return;
        // The "全部" entry maps to an empty manager_id; any other account id is sent as is.
        if (taskInfoBean!=null&&!TextUtils.equals("全部",taskInfoBean.getAccount2().getId()))
            map.put("manager_id",taskInfoBean.getAccount2().getId());
        else map.put("manager_id","");
        map.put("related_id",mUser.getId());
        if (isShow){
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updatePersonCl(TaskInfoBean taskInfoBean) {
        if (map==null) return;
        if (taskInfoBean.getAccount2()==null)return;
        // Same mapping for measure_account_id: "全部" becomes an empty value.
        if (taskInfoBean!=null&&!TextUtils.equals("全部",taskInfoBean.getAccount2().getId()))
            map.put("measure_account_id",taskInfoBean.getAccount2().getId());
        else map.put("measure_account_id","");
        map.put("related_id",mUser.getId());
        if (isShow){
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updateTimeCl(String start, String end) {
        if (map==null) return;
        // Edits only the measure-date keys; an empty start removes both of them.
        if (TextUtils.isEmpty(start)){
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        }else{
            map.put("measure_date_start",start);
            map.put("measure_date_end",end);
        }
        map.put("related_id",mUser.getId());
        if (isShow){
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void updateProvinceCity(String provinceId, String cityId, String DistrictId) {
        if (map==null) return;
        // "0" is turned into an empty value. For example, ids "3", "0" and "0" send province_id
        // "3" with empty city_id and district_id.
        map.put("province_id",provinceId.equals("0")?"":provinceId);
        map.put("city_id",cityId.equals("0")?"":cityId);
        map.put("district_id",DistrictId.equals("0")?"":DistrictId);
        map.put("related_id",mUser.getId());
        if (isShow){
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    /**
     * Reports whether this tab is the visible one.
     */
    public boolean isShow() {
        return isShow;
    }

    @Override
    public void setOnTimeGetListener(OnTimeGetListener listener) {
        // Read by loadData through getTimes when it builds the map.
        this.listener = listener;
    }

    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener listener) {
        // Called with "待安装" and the total after each completed refresh.
        typeSizeListener = listener;
    }
}
