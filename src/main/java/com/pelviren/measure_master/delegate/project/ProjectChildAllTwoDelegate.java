/*
 * Shows the signed-in user's projects as one list. The list merges pages fetched from the projects
 * endpoint with projects stored only in the local greenDao database. A refresh resets to page 1,
 * rebuilds the list from local rows and then adds the first server page; lazy init, an EventBus
 * message or a filter change can each start one. Load-more adds later pages without clearing. If
 * the request never reaches the server, the list is rebuilt from cached server rows plus local
 * rows instead. After each change the shared list is re-sorted newest first and the adapter is
 * told, and filter setters write query keys into one shared parameter map before restarting the
 * refresh.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Project tab page for the "全部" category; the query map, page counter and displayed list are
 * instance state shared by the request callbacks and the filter setters.
 */
public class ProjectChildAllTwoDelegate extends ProjectChildDelegate {

    /**
     * These views are bound from the layout returned by setLayout; the empty-view container and
     * the RecyclerView are always switched as a pair, so only one of them is visible.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private HomeAllAdapter mAdapter;

    /**
     * Next server page to request. It is reset to 1 on refresh and advanced in each filtered
     * success callback, even when isSuccessful is false, but not on error or failure.
     */
    private int mPageNum = 1;
    /**
     * Passed to the parser and used as the end-of-data threshold: a page of 9 rows sets
     * no-more-data, while a full page of 15 keeps load-more open.
     */
    private int mPageSize = 15;
    /**
     * Query parameters sent with every list request. It is created only by the first refresh, so
     * the filter setters return early and load-more is disabled before then. Clearing it when the
     * view is destroyed drops any filters set earlier.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Account read once in onBindView; its id selects local rows, and the filter setters send it
     * as related_id.
     */
    private UserProfile mUser;
    /**
     * Offline rows for the current user. onLoadLocalData appends to this list, so every caller
     * clears it first to avoid duplicates.
     */
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    private ProjectLocalBeanDao projectLocalBeanDao;

    /**
     * The list shown by the adapter and read by the item touch listener. Both hold this same
     * instance, so it is cleared and refilled in place and never reassigned. Each entry wraps
     * either a server ProjectBean with offLine false or a local ProjectLocalBean with offLine
     * true.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.delegate_manager_child_project;
    }

    /**
     * Receives the count for the "全部" label. The refresh callbacks call it without a null check,
     * so the host must set it through setOnTypeSizeListener before the first refresh finishes.
     */
    private OnTypeSizeListener typeSizeListener;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        // The guard avoids a second registration if the view is bound again while the fragment
        // still lives; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        setListener();
    }

    /**
     * Wires both gestures; the load-more listener's own onRefresh is left empty because the
     * separate refresh listener set below handles pull-down.
     */
    private void setListener() {
        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }

        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData(refreshLayout);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load happens here rather than in onBindView: after a 200 ms delay the
        // layout fires its refresh listener, which calls onRefreshData.
        smartRefreshLayout.autoRefresh(200);//自动刷新
    }

    private void initRecyclerView() {

        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // Draws a 20dp gap between items in the main background color.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(20)));
        // Item taps are resolved against projectTotalList, so it must stay index-aligned with what
        // the adapter shows.
        mRecyclerView.addOnItemTouchListener(HomeProjectItemListener.create(this, true, null, projectTotalList));

        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);

        mRecyclerView.setAdapter(mAdapter);
    }

    //收到刷新事件后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread, so the refresh layout can be touched directly; event types
        // other than the two below are ignored.
        String type = messageEvent.getType();
        if (type.equals("HOME_REFRESH") || type.equals("HOME_REFRESH_OFFLINE")) {
            // A "HOME_REFRESH" event, or "HOME_REFRESH_OFFLINE" after a project is saved locally,
            // reloads from page 1 through the same refresh listener.
            smartRefreshLayout.autoRefresh(200);//自动刷新
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Dropping the map means the next refresh rebuilds it with only the pagination keys.
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        // Matches the registration in onBindView; it is done here rather than in onDestroyView, so
        // events still arrive while the view is detached.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads from page 1. The map and load-more are set up only on the first call; later calls
     * keep every filter key and just overwrite with_paginate and page. Both the passed layout and
     * the field are finished, and they are the same object when called from the listener or the
     * filter setters.
     */
    public void onRefreshData(RefreshLayout refreshLayout) {
        mPageNum = 1;
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("page", mPageNum);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            map.put("with_paginate", "1");
            map.put("page", mPageNum);
        }

        // GET request with three outcomes: error when the server replies with an error code,
        // failure when no reply arrives, and filtered success otherwise.
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);

                        // On an error reply the previous list contents are kept, but hidden behind
                        // the empty view.
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // UI work is skipped when the hosting activity is no longer alive.
                        if (ActivityUtils.isActivityAlive(getActivity())) {
                            refreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishRefresh(false);

                            beanDaoList.clear();
                            projectTotalList.clear();
                            // Offline fallback: passing true also loads cached rows from the
                            // ProjectBean table, so previously fetched projects still appear with
                            // the local ones. The count reported here covers only what is on the
                            // device.
                            onLoadLocalData(true);
                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                Collections.sort(projectTotalList, comparator);
                                typeSizeListener.updateSize("全部", projectTotalList.size());
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // isDestory comes from the parent class; returning here keeps a late
                        // response from touching views of a destroyed page.
                        if (isDestory) {
                            return;
                        }
                        refreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishRefresh(true);
                        beanDaoList.clear();
                        projectTotalList.clear();
                        // Passing false adds only local offline rows, because server rows come
                        // from this response. They stay at the head of the list until the sort
                        // below interleaves them by date.
                        onLoadLocalData(false);

                        // Once page 1 has arrived the counter is 2, so the first load-more asks
                        // for page 2.
                        mPageNum++;
                        if (responseEntity.isSuccessful()) {
                            JSONObject dataJson = JSON.parseObject(responseEntity.getObj());
                            if (dataJson != null) {
                                // The server's total counts only server projects, so local rows
                                // are added to it: a total of "40" with 3 local rows reports 43.
                                // The total field must be an integer string.
                                int total = Integer.valueOf(dataJson.getString("total")) + projectTotalList.size();
                                typeSizeListener.updateSize("全部", total);
                            }
                            List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, responseEntity.getObj());
                            Log.e("AAAA0957", JSONArray.toJSONString(list));
                            if (!(list == null || list.size() <= 0)) {
                                for (ProjectBean bean : list) {
                                    Log.e("AAAA0957", JSONArray.toJSONString(bean));
                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(bean);
                                    projectTotalBean.setOffLine(false);
                                    projectTotalBean.setCreated_at(bean.getCreated_at());
                                    projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                    projectTotalList.add(projectTotalBean);
                                }
                                // When the page comes back empty, the no-more-data state is left
                                // as it was.
                                if (list.size() >= mPageSize) {
                                    refreshLayout.setNoMoreData(false);
                                    smartRefreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                    smartRefreshLayout.setNoMoreData(true);
                                }
                            }
                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                // Sorting after the append puts offline and online entries into
                                // one newest-first order.
                                Collections.sort(projectTotalList, comparator);
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // On this path only the server message is shown; the view switching
                            // and adapter notification above are not run.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }

    /**
     * 加载本地保存的项目数据
     */
    private void onLoadLocalData(boolean networkFailure) {
        // The DAO is taken from the application's DaoSession on each call.
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        List<ProjectTotalBean> sTotalList = new ArrayList<>();
        // Without a current user nothing is added, so the caller's cleared list stays empty.
        if (mUser != null) {
            List<ProjectLocalBean> localBeans = projectLocalBeanDao.loadAll();
            for (ProjectLocalBean bean : localBeans) {
                // Only rows saved by the current account are kept.
                if (bean.getUserId().equals(mUser.getId())) {
                    beanDaoList.add(bean);
                }
            }
            // Cached server rows are used only when the network request failed; on success the
            // response supplies them instead.
            if (networkFailure) {
                List<ProjectBean> projectBeans = MeasureApp.getInstance().getDaoSession().getProjectBeanDao().loadAll();
                for (ProjectBean bean : projectBeans) {
                    if (bean.getUserId().equals(mUser.getId())) {
                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                        projectTotalBean.setProjectLocalBean(null);
                        projectTotalBean.setProjectBean(bean);
                        projectTotalBean.setOffLine(false);
                        projectTotalBean.setUpdated_at(bean.getUpdated_at());
                        projectTotalBean.setCreated_at(bean.getCreated_at());
                        sTotalList.add(projectTotalBean);
                    }
                }
            }
            // Local rows are added after cached ones; that order does not matter because every
            // caller sorts afterwards.
            for (ProjectLocalBean localBean : beanDaoList) {
                ProjectTotalBean totalBean = new ProjectTotalBean();
                totalBean.setProjectLocalBean(localBean);
                totalBean.setProjectBean(null);
                totalBean.setOffLine(true);
                totalBean.setCreated_at(localBean.getCreated_at());
                totalBean.setUpdated_at(localBean.getUpdated_at());
                sTotalList.add(totalBean);
            }
            // Each candidate is copied into a fresh wrapper whose dates come from the wrapped
            // bean, not from the source wrapper.
            for (ProjectTotalBean projectTotalBean : sTotalList) {
                ProjectTotalBean bean = new ProjectTotalBean();
                //过滤时间
                if (!TextUtils.isEmpty(startDate)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date startTime = sdf.parse(startDate);
                        Date endTime = sdf.parse(endDate);
                        Date testDate = sdf.parse(projectTotalBean.getCreated_at());

                        if (startTime.getTime() < testDate.getTime() && endTime.getTime() > testDate.getTime()) {
                            if (!projectTotalBean.isOffLine()) {
                                bean.setProjectBean(projectTotalBean.getProjectBean());
                                bean.setProjectLocalBean(null);
                                bean.setOffLine(false);
                                bean.setCreated_at(projectTotalBean.getProjectBean().getCreated_at());
                                bean.setUpdated_at(projectTotalBean.getProjectBean().getUpdated_at());
                                projectTotalList.add(bean);
                            } else {
                                bean.setProjectLocalBean(projectTotalBean.getProjectLocalBean());
                                bean.setProjectBean(null);
                                bean.setOffLine(true);
                                bean.setCreated_at(projectTotalBean.getProjectLocalBean().getCreated_at());
                                bean.setUpdated_at(projectTotalBean.getProjectLocalBean().getUpdated_at());
                                projectTotalList.add(bean);
                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!projectTotalBean.isOffLine()) {
                        bean.setProjectBean(projectTotalBean.getProjectBean());
                        bean.setProjectLocalBean(null);
                        bean.setOffLine(false);
                        bean.setCreated_at(projectTotalBean.getProjectBean().getCreated_at());
                        bean.setUpdated_at(projectTotalBean.getProjectBean().getUpdated_at());
                        projectTotalList.add(bean);
                    } else {
                        bean.setProjectLocalBean(projectTotalBean.getProjectLocalBean());
                        bean.setProjectBean(null);
                        bean.setOffLine(true);
                        bean.setCreated_at(projectTotalBean.getProjectLocalBean().getCreated_at());
                        bean.setUpdated_at(projectTotalBean.getProjectLocalBean().getUpdated_at());
                        projectTotalList.add(bean);
                    }
                }
            }
        }
    }

    /**
     * Adds the next page for the load-more gesture without clearing what is already shown.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        // Without a user there is nothing to page through, so the gesture is closed as failed and
        // the empty view is shown.
        if (mUser == null) {
            refreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        // A null map means no refresh has run yet. Load-more stays switched off until
        // onRefreshData creates the map and switches it back on.
        if (map == null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableLoadMore(true);
            // Only the page key changes; filter keys already in the map carry over, so later pages
            // match the first one.
            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/account/projects")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            // The page counter is not advanced here, so the next pull asks for the
                            // same page again.
                            refreshLayout.finishLoadMore(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            refreshLayout.finishLoadMore(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (isDestory) {
                                return;
                            }
                            refreshLayout.finishLoadMore(true);
                            smartRefreshLayout.finishLoadMore(true);
                            // The counter advances before isSuccessful is checked, so an
                            // unsuccessful reply still moves on to the next page number.
                            mPageNum++;
                            if (responseEntity.isSuccessful()) {
                                List<ProjectBean> list = ProjectBeanUtils.parseProjectListData(mPageSize, responseEntity.getObj());
                                if (!(list == null || list.size() <= 0)) {
                                    for (ProjectBean bean : list) {
                                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                        projectTotalBean.setProjectLocalBean(null);
                                        projectTotalBean.setProjectBean(bean);
                                        projectTotalBean.setOffLine(false);
                                        projectTotalBean.setCreated_at(bean.getCreated_at());
                                        projectTotalBean.setUpdated_at(bean.getUpdated_at());
                                        // The comparator orders entries by updated_at, falling
                                        // back to created_at.
                                        projectTotalList.add(projectTotalBean);
                                    }
                                    if (list.size() >= mPageSize) {
                                        refreshLayout.setNoMoreData(false);
                                        smartRefreshLayout.setNoMoreData(false);
                                    } else {
                                        refreshLayout.setNoMoreData(true);
                                        smartRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                if (projectTotalList != null && projectTotalList.size() > 0) {
                                    // The whole list is re-sorted, so a new page is merged by date
                                    // among earlier rows and local rows rather than added at the
                                    // bottom.
                                    Collections.sort(projectTotalList, comparator);
                                    linearLayout_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayout_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                mAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }


                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Sorts newest first by comparing the chosen timestamp strings in reverse. This relies on
     * fixed-width strings like "yyyy-MM-dd HH:mm:ss", whose text order equals time order. For
     * example, if o1 has "…10:00:00" and o2 has "…09:00:00", date2.compareTo(date1) is negative,
     * so o1 comes first.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean o1, ProjectTotalBean o2) {
            String date1 = "";
            String date2 = "";
            if (!TextUtils.isEmpty(o1.getUpdated_at())) {
                date1 = o1.getUpdated_at();
            } else {
                date1 = o1.getCreated_at();
            }
            if (!TextUtils.isEmpty(o2.getUpdated_at())) {
                date2 = o2.getUpdated_at();
            } else {
                date2 = o2.getCreated_at();
            }
            return date2.compareTo(date1);
        }
    };

    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener listener) {
        // Stores the listener that refresh callbacks call with the "全部" count.
        this.typeSizeListener = listener;
    }

    /**
     * Bounds for the local date filter, shared by updateTime and updateTimeCl, so whichever ran
     * last decides which rows onLoadLocalData keeps.
     */
    private String startDate = "", endDate = "";

    @Override
    public void updateTime(String startTime, String endTime) {
        // Returns before the first refresh has created the map, so filters chosen that early are
        // not applied.
        if (map == null) {
            return;
        }
        // An empty startTime removes both date keys from the request and clears startDate and
        // endDate.
        if (TextUtils.isEmpty(startTime)) {
            startDate = "";
            endDate = "";
            map.remove("date_from");
            map.remove("date_to");
        } else {
            startDate = startTime;
            endDate = endTime;
            map.put("date_from", startTime);
            map.put("date_to", endTime);
        }
        // related_id is written on every filter change. onRefreshData is called directly to send
        // the request now, and autoRefreshAnimationOnly then shows the header animation for it.
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        smartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void updatePerson(TaskInfoBean infoBean) {
        if (map == null) {
            return;
        }
        if (infoBean.getAccount2() == null) {
            return;
        }
        // Choosing "全部" keeps the manager_id key but with an empty string, rather than removing it
        // from the map.
        if (infoBean == null || TextUtils.equals("全部", infoBean.getAccount2().getId())) {
            map.put("manager_id", "");
        } else {
            map.put("manager_id", infoBean.getAccount2().getId());
        }
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        smartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void setOnTimeGetListener(OnTimeGetListener listener) {

    }

    @Override
    public void updatePersonCl(TaskInfoBean infoBean) {
        if (map == null) {
            return;
        }
        if (infoBean.getAccount2() == null) {
            return;
        }
        // Same rule as updatePerson, applied to measure_account_id: "全部" sends an empty string.
        if (infoBean == null || TextUtils.equals("全部", infoBean.getAccount2().getId())) {
            map.put("measure_account_id", "");
        } else {
            map.put("measure_account_id", infoBean.getAccount2().getId());
        }
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        smartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void updateProvinceCity(String province, String mCityCode, String mAreaCode) {
        if (map == null) {
            return;
        }

        // Each level is checked on its own, and "0" at any level is sent as an empty string. For
        // example, province "12" with city "0" and area "0" sends only province_id with a value.
        if (province.equals("0")) {
            map.put("province_id", "");
        } else {
            map.put("province_id", province);
        }
        if (mCityCode.equals("0")) {
            map.put("city_id", "");
        } else {
            map.put("city_id", mCityCode);
        }
        if (mAreaCode.equals("0")) {
            map.put("district_id", "");
        } else {
            map.put("district_id", mAreaCode);
        }
        // Same request sequence as the other filter setters: set related_id, reload page 1, then
        // play the header animation.
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        smartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void updateTimeCl(String startTime, String endTime) {
        if (map == null) {
            return;
        }
        // An empty startTime removes the measure date keys and clears startDate and endDate;
        // otherwise both bounds are sent and also kept for local filtering.
        if (TextUtils.isEmpty(startTime)) {
            startDate = "";
            endDate = "";
            map.remove("measure_date_start");
            map.remove("measure_date_end");
        } else {
            startDate = startTime;
            endDate = endTime;
            map.put("measure_date_start", startTime);
            map.put("measure_date_end", endTime);
        }
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        smartRefreshLayout.autoRefreshAnimationOnly();
    }

}
