/*
 * Shows a paged list of overdue projects for one status stage, filtered by stage, by finished or
 * unfinished, by responsible person and by a date range. On first lazy init, getTime fetches the
 * stage durations, turns the chosen one into overdue_time and starts an auto refresh.
 * onRefreshData then rebuilds the shared query map from the filter fields, fetches page one and
 * fills projejctList; loadMoreProjectList reuses that map with the next page number. Each filter
 * change writes a field and calls onRefreshData again, except a stage change, which goes back
 * through getTime. The inner YuQiAdapter draws rows straight from projejctList, so the list is
 * changed in place and followed by notifyDataSetChanged.
 */
package com.pelviren.measure_master.delegate.yuqi;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.dialog.SortOperator2Dialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.TaskToUtil;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Implements the stage dialog's sort callback and the calendar dialog's select callback, so both
 * dialogs report back into this class, which changes its filter fields before reloading.
 */
public class YuqiGuanliDelegate extends LatteDelegate implements SortOperator2Dialog.SortListener, ChooseCalendarDialog.OnChooseListener {

    /**
     * Read once in onBindView; a null user makes loadMoreProjectList show the empty view instead
     * of requesting a page.
     */
    private UserProfile mUser;
    /**
     * Taken from the "type" argument, falling back to 1 when there are no arguments or no such
     * key.
     */
    private int type;
    /**
     * Next page to request: reset to 1 by a refresh and advanced after a successful page, so right
     * after a refresh it is 2.
     */
    private int mPageNum = 1;
    /**
     * Passed to the parser and used to judge whether a full page came back; a page shorter than 15
     * rows marks the end of the data.
     */
    private int mPageSize = 15;
    /**
     * Query parameters shared by refresh and load more. onRefreshData creates it lazily, it is
     * cleared when the view or the fragment is destroyed, and load more turns itself off while it
     * is null.
     */
    private WeakHashMap<String, Object> map;
    private YuQiAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it must be cleared and filled in place,
     * never replaced by a new list.
     */
    private List<ProjectBean> projejctList = new ArrayList<>();
    private int cityId = -1;

    //负责人id,为空则查询所有人的项目
    private String true_related_id = "";

    //状态过滤 to_be_measured（待测量）to_be_design（待设计）to_be_goods（待送货）to_be_install（待安装）to_be_after_sale（待售后）
    private String status_filtering = "to_be_measured";
    //逾期过滤 to_going（未完成）to_complete（已完成）
    private String overdue_filtering="to_going";
    //逾期时间范围 起始时间 结束时间
    private String overdue_date_from = "";
    /**
     * Both bounds are cleared together when the calendar returns two empty values; otherwise both
     * are copied from it, and they are sent with every refresh.
     */
    private String overdue_date_to = "";

    /**
     * tvStatus shows the stage label from getStaus1, tvLead the chosen person or 负责人, and tvTime
     * the chosen date range or 选择日期.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_lead)
    TextView tvLead;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Unfinished tab; red text and a visible underline mark it as active, and its badge shows the
     * total from the last refresh made with to_going.
     */
    @BindView(R.id.layout_weiwan)
    ConstraintLayout layoutWeiWan;
    @BindView(R.id.tv_wei_wan)
    TextView tvWeiWan;
    @BindView(R.id.tv_yi_wei_num)
    TextView tvWeiWanNum;
    @BindView(R.id.tv_yi_wei_line)
    View tvWeiWanLine;

    /**
     * Finished tab, mirroring the unfinished one; the date button is only made visible when this
     * tab is selected.
     */
    @BindView(R.id.layout_yiwan)
    ConstraintLayout layoutYiwan;
    @BindView(R.id.tv_yi_wan)
    TextView tvYiWan;
    @BindView(R.id.tv_yi_wan_num)
    TextView tvYiWanNum;
    @BindView(R.id.tv_yi_wan_line)
    View tvYiWanLine;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown in place of the list when a refresh gets an error response, and whenever the list ends
     * up empty after a successful load.
     */
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    //状态选择框
    private SortOperator2Dialog sortOperatorDialog;
    /**
     * Created on the first tap of the date button and reused afterwards, so its listener is set
     * once.
     */
    private ChooseCalendarDialog chooseCalendarPop;
    /**
     * Sent as a query parameter; getTime stores the selected stage's duration multiplied by 3600
     * here, and it stays 0 until that call succeeds.
     */
    private double overdue_time;

    /**
     * Builds the delegate without arguments, so type falls back to 1.
     */
    public static YuqiGuanliDelegate newInstance() {
        return new YuqiGuanliDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_yuqi_guanli;
    }

    /**
     * Sets up the list and the refresh listeners when the view is bound; loading itself waits for
     * onLazyInitView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        type = getArguments() != null ? getArguments().getInt("type", 1) : 1;
        initRecyclerView();
        setListener();
        // The person filter is offered only to store or agency users; for others true_related_id
        // stays empty, because only showPop changes it.
        if (mUser!=null && (mUser.isIs_true_store() || mUser.getIs_agency()==1)){
            tvLead.setVisibility(View.VISIBLE);
        }else {
            tvLead.setVisibility(View.GONE);
        }
    }

    /**
     * Only the load-more half of the first listener is registered, so its empty onRefresh is not
     * the refresh path; pull-to-refresh goes through the listener set right after it.
     */
    private void setListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreProjectList(refreshlayout);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData(refreshLayout);
            }
        });
    }

    /**
     * Deferred first load: the list is requested only after getTime has stored overdue_time.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getTime();
    }

    /**
     * Fetches the stage durations and keeps the one for the current status_filtering through
     * sortToTime. Only on success does it call autoRefresh with a 200 ms delay, which fires the
     * refresh listener and so onRefreshData. Example: a returned duration of 48 gives overdue_time
     * 172800. A non-successful response shows its message and leaves the list as it was.
     */
    private void getTime() {
        RestClient.builder()
                .url("/api/account/completion-time")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Must be assigned before the refresh starts, because onRefreshData
                            // copies overdue_time into the query map.
                            overdue_time = sortToTime(entity.getObj())*3600;
                            smartRefreshLayout.autoRefresh(200);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    /**
     * Handles the back button, the two tabs and the three filter buttons. Each branch that changes
     * a filter ends in a reload, either directly or through the callback of the dialog it opens.
     */
    @OnClick({R.id.iv_back, R.id.layout_weiwan, R.id.layout_yiwan,R.id.tv_status, R.id.tv_lead, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            // Switching to the unfinished tab hides the date button. A date range chosen earlier
            // stays in overdue_date_from and overdue_date_to and is still sent.
            case R.id.layout_weiwan:
                tvWeiWan.setTextColor(Color.RED);
                tvWeiWanLine.setVisibility(View.VISIBLE);
                tvYiWan.setTextColor(Color.BLACK);
                tvYiWanLine.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                overdue_filtering = "to_going";
                onRefreshData(smartRefreshLayout);
                break;
            // Switching to the finished tab shows the date button and reloads with to_complete.
            case R.id.layout_yiwan:
                tvYiWan.setTextColor(Color.RED);
                tvYiWanLine.setVisibility(View.VISIBLE);
                tvWeiWan.setTextColor(Color.BLACK);
                tvWeiWanLine.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                overdue_filtering = "to_complete";
                onRefreshData(smartRefreshLayout);
                break;
            // Fetches the account's contacts and opens the person picker. The list built below
            // starts with an entry whose id and name are 全部, then the current user, then the
            // contacts.
            case R.id.tv_lead:
                RestClient.builder()
                        .url("api/account/friends")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    List<TaskInfoBean> name = new ArrayList<>();
                                    List<TaskInfoBean> strings = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                                    TaskInfoBean taskInfoBean = new TaskInfoBean();
                                    Account account = new Account();
                                    taskInfoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account.setName(AccountManager.getCurrentUser().getName());
                                    account.setPhone(AccountManager.getCurrentUser().getPhone());
                                    account.setId(AccountManager.getCurrentUser().getId());
                                    taskInfoBean.setAccount2(account);
                                    // Inserted at index 0 and then pushed to index 1 by the 全部
                                    // entry added next.
                                    strings.add(0, taskInfoBean);
                                    TaskInfoBean taskInfoBean2 = new TaskInfoBean();
                                    Account account2 = new Account();
                                    taskInfoBean2.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account2.setName("全部");
                                    // The id 全部 is what showPop checks to clear true_related_id
                                    // and query everyone.
                                    account2.setId("全部");
                                    account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                    taskInfoBean2.setAccount2(account2);
                                    strings.add(0, taskInfoBean2);
                                    // Only entries that have an account are passed on, since
                                    // showPop reads getAccount2 of the chosen entry.
                                    for (TaskInfoBean str : strings) {
                                        if (str.getAccount2() != null) {
                                            name.add(str);
                                        }
                                    }
                                    showPop(name);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            // The stage dialog is created once and reused; the chosen stage comes back through
            // sort.
            case R.id.tv_status:
                if (sortOperatorDialog == null) {
                    sortOperatorDialog = SortOperator2Dialog.create(this);
                    sortOperatorDialog.setOnSortListener(this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;
            // The date range dialog is created once and reused; the chosen range comes back
            // through select.
            case R.id.tv_time:
                if (chooseCalendarPop == null) {  // 初始化
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }
                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
        }
    }
    /**
     * Opens the person picker over the given entries. Choosing 全部 resets the label to 负责人 and
     * clears true_related_id, which the field comment says queries everyone; any other entry
     * filters by that account's id and shows its name. Either way the list reloads from page one.
     */
    private void showPop(List<TaskInfoBean> name) {
        PersonSelectDialog personSelectDialog = PersonSelectDialog.Companion.create(requireContext());
        personSelectDialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(TaskInfoBean query) {
                if (!query.getAccount2().getName().equals("全部")){
                    tvLead.setText(query.getAccount2().getName());
                }else {
                    tvLead.setText("负责人");
                }
                if (query != null && !TextUtils.equals("全部",
                        query.getAccount2().getId())) {
                    true_related_id = query.getAccount2().getId();
                } else {
                    true_related_id = "";
                }
                onRefreshData(smartRefreshLayout);
            }
        });
        personSelectDialog.showDialog(name, "请选择查看人员");
    }

    /**
     * Sets up a vertical list with 10 dp spacing in the main background colour, and an adapter
     * bound to projejctList.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        mAdapter = new YuQiAdapter(this, R.layout.item_home_project_list_yuqi, projejctList,overdue_time);
        /**
         * 项目item点击进入项目详情
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes projejctList directly because the adapter shows that same list,
                // so the row tapped and the project id opened always match.
                getSupportDelegate().start(ProjectDetailDelegate.newInstance(projejctList.get(position).getId()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


    }

    /**
     * Drops the query map along with the view; onRefreshData builds a new one, and until then load
     * more switches itself off.
     */
    @Override
    public void onDestroyView() {
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    /**
     * Clears the map on this lifecycle path as well, so it is released whichever teardown call
     * comes last.
     */
    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads from page one with all current filters. It writes every filter field into the shared
     * map and requests the first page; on success it replaces projejctList, updates the active
     * tab's badge from total and sets the no-more-data state. Callers pass smartRefreshLayout or
     * the layout whose listener fired, and both are finished. The loader is shown here and stopped
     * in each callback unless isDestory is set.
     */
    public void onRefreshData(RefreshLayout refreshLayout) {
        LatteLoader.showLoading(getContext());
        // Page one is always requested on refresh; the success path then moves the counter to 2
        // for the next load more.
        mPageNum = 1;
        if (map == null) {
            map = new WeakHashMap<>();
        }
        map.put("page", mPageNum);
        map.put("with_paginate", "1");
        map.put("true_related_id", true_related_id);//为空则查全部
        map.put("status_filtering", status_filtering);
        map.put("overdue_filtering", overdue_filtering);
        // Copied from the value getTime last stored, or 0 if it has not succeeded yet.
        map.put("overdue_time",overdue_time);
        map.put("overdue_date_from", overdue_date_from);
        map.put("overdue_date_to", overdue_date_to);
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // When isDestory is set, the callback returns before touching any view or
                        // the loader.
                        if (isDestory) {
                            return;
                        }
                        LatteLoader.stopLoading();
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        // An error response swaps the list for the empty view, while a transport
                        // failure, handled next, only stops the spinners and keeps the old rows.
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory) {
                            return;
                        }
                        LatteLoader.stopLoading();
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        LatteLoader.stopLoading();
                        refreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishRefresh(true);
                        // The old rows are removed before isSuccessful is checked, so a
                        // non-successful answer leaves the list empty while its message is shown.
                        projejctList.clear();
                        mAdapter.notifyDataSetChanged();
                        mPageNum++;
                        if (entity.isSuccessful()) {
                            List<ProjectBean> newList = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                            JSONObject root;
                            try {
                                // A body that is not a JSON object ends handling here, leaving the
                                // badges and the empty view untouched.
                                root = JSON.parseObject(entity.getObj());
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            if (root == null) return;
                            // total updates only the badge of the tab chosen by overdue_filtering:
                            // 0 hides it, 42 shows 42 and 150 shows 99+. The other tab keeps what
                            // its last refresh set, and a missing total reads as 0.
                            int total = root.getIntValue("total");
                            if (total == 0) {
                                if (Objects.equals(overdue_filtering, "to_going")) {
                                    tvWeiWanNum.setVisibility(View.GONE);
                                } else {
                                    tvYiWanNum.setVisibility(View.GONE);
                                }
                            } else if (total > 99) {
                                if (Objects.equals(overdue_filtering, "to_going")) {
                                    tvWeiWanNum.setVisibility(View.VISIBLE);
                                    tvWeiWanNum.setText("99+");
                                } else {
                                    tvYiWanNum.setVisibility(View.VISIBLE);
                                    tvYiWanNum.setText("99+");
                                }
                            } else {
                                if (Objects.equals(overdue_filtering, "to_going")) {
                                    tvWeiWanNum.setVisibility(View.VISIBLE);
                                    tvWeiWanNum.setText(String.valueOf(total));
                                } else {
                                    tvYiWanNum.setVisibility(View.VISIBLE);
                                    tvYiWanNum.setText(String.valueOf(total));
                                }
                            }

                            // A page of 15 or more rows keeps load more open, and a shorter page,
                            // such as 7 rows, marks the end. An empty page leaves the earlier
                            // no-more-data state as it was.
                            if (newList != null && newList.size() > 0) {
                                projejctList.addAll(newList);
                                if (newList.size() >= mPageSize) {
                                    refreshLayout.setNoMoreData(false);
                                    smartRefreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                    smartRefreshLayout.setNoMoreData(true);
                                }
                            }
                            // After a refresh the whole list equals this page, so an empty page
                            // shows the empty view.
                            if (projejctList != null && projejctList.size() > 0) {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Appends the next page using the map left by the last refresh, so it keeps every filter from
     * that refresh and changes only page. Without a user it shows the empty view. Without a map,
     * that is before any refresh or after the view was destroyed, it turns load more off instead
     * of sending a request.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (mUser == null) {
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        if (map == null) {
            refreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableLoadMore(true);
            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/account/projects")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            if (isDestory) {
                                return;
                            }
                            refreshLayout.finishLoadMore(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            if (isDestory) {
                                return;
                            }
                            refreshLayout.finishLoadMore(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) {
                                return;
                            }
                            refreshLayout.finishLoadMore(true);
                            smartRefreshLayout.finishLoadMore(true);
                            if (entity.isSuccessful()) {
                                // The page counter advances only on a successful response, so
                                // after an error, a failure or a refused request the next load
                                // asks for the same page again.
                                mPageNum++;
                                List<ProjectBean> newList = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                                if (newList != null && newList.size() > 0) {
                                    projejctList.addAll(newList);
                                    // Same end-of-data rule as refresh; an empty page leaves the
                                    // footer state unchanged, even though the load is finished as
                                    // successful.
                                    if (newList.size() >= mPageSize) {
                                        refreshLayout.setNoMoreData(false);
                                        smartRefreshLayout.setNoMoreData(false);
                                    } else {
                                        refreshLayout.setNoMoreData(true);
                                        smartRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                if (projejctList != null && projejctList.size() > 0) {
                                    linearLayout_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayout_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    }).build().get();
        }
    }

    @Override
    public void sort(String sort) {
        // This updates the label and fetches overdue_time again through getTime, which then
        // reloads the list for the new status.
        status_filtering = sort;
        tvStatus.setText(getStaus1());
        getTime();
    }

    /**
     * Takes the calendar's range: two empty values clear the filter and restore the 选择日期 label.
     * Otherwise both values are stored and shown as start-end, even when only one of them is set.
     * The list then reloads from page one.
     */
    @Override
    public void select(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            overdue_date_from = "";
            overdue_date_to = "";
            tvTime.setText("选择日期");
        } else {
            overdue_date_from = startTime;
            overdue_date_to = endTime;
            tvTime.setText(overdue_date_from+"-"+overdue_date_to);
        }
        onRefreshData(smartRefreshLayout);
    }
    /**
     * Picks the duration field that matches the current status_filtering and parses it as a
     * double; a status outside the five known ones returns 0. The chosen field must be present and
     * numeric: a missing one passes null to parseDouble, which throws before getTime assigns
     * overdue_time or starts the refresh.
     */
    private double sortToTime(String entity) {
        double t_time = 0;
        JSONObject root = JSON.parseObject(entity);
        switch (status_filtering){
            case "to_be_measured":
                t_time = Double.parseDouble(root.getString("measure_duration"));
                break;
            case "to_be_design":
                t_time = Double.parseDouble(root.getString("design_duration"));
                break;
            case "to_be_goods":
                t_time = Double.parseDouble(root.getString("goods_duration"));
                break;
            case "to_be_install":
                t_time = Double.parseDouble(root.getString("install_duration"));
                break;
            case "to_be_after_sale":
                t_time = Double.parseDouble(root.getString("after_sale_duration"));
                break;
        }
        return t_time;
    }
    /**
     * Row label for the current stage, read by the adapter for each bound row; a status outside
     * the five known ones keeps the measuring label it starts with.
     */
    public String getStaus() {
        String s = "测量超期";
        switch (status_filtering){
            case "to_be_measured":
                s = "测量超期";
                break;
            case "to_be_design":
                s = "设计超期";
                break;
            case "to_be_goods":
                s = "送货超期";
                break;
            case "to_be_install":
                s = "安装超期";
                break;
            case "to_be_after_sale":
                s = "售后超期";
                break;
            default:
                break;
        }
        return s;
    }
    /**
     * Label for the stage filter button, set by sort; like getStaus, it falls back to the
     * measuring label for an unknown status.
     */
    public String getStaus1() {
        String s = "待测量";
        switch (status_filtering){
            case "to_be_measured":
                s = "待测量";
                break;
            case "to_be_design":
                s = "待设计";
                break;
            case "to_be_goods":
                s = "待送货";
                break;
            case "to_be_install":
                s = "待安装";
                break;
            case "to_be_after_sale":
                s = "待售后";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * Binds each ProjectBean of the list it was given to one row: name, cave count, cover,
     * creation time, contact, stage label, overdue duration, creator and latest dispatch state. As
     * an inner class it calls the delegate's getStaus, so the row label follows the current stage
     * filter.
     */
    class YuQiAdapter extends BaseQuickAdapter<ProjectBean, YuQiAdapter.ViewHolder> {

        private List<ProjectBean> projectList = new ArrayList<>();
        private LatteDelegate latteDelegate;
        private TextView tvStatus;
        private double overdueTime;

        public YuQiAdapter(LatteDelegate latteDelegate, int layoutResId, List<ProjectBean> projectTotalList, double overTime) {
            super(layoutResId, projectTotalList);
            // Keeps the same list object that the base adapter displays.
            this.projectList = projectTotalList;
            this.latteDelegate = latteDelegate;
            overdueTime = overTime;
        }

        /**
         * Holder that also caches the cover image view, so convert loads into it without looking
         * it up again.
         */
        public class ViewHolder extends BaseViewHolder {

            ImageView imageView_cover;

            public ViewHolder(View view) {
                super(view);
                imageView_cover = view.findViewById(R.id.iv_measure);
            }
        }

        /**
         * Fills one row. Views are recycled, so a field set for one project has to be set or
         * hidden again for the next, which is why most fields below have a branch for each case.
         */
        @Override
        protected void convert(ViewHolder holder, ProjectBean bean) {
            String phone = bean.getPhone();
            String name = bean.getName();
            String connent = bean.getLinkman();
            String creator;
            if (bean.getCreator() != null) {
                creator = bean.getCreator().getName();
            } else {
                creator = "";
            }

            List<ProjectLocalBeanList> list = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao().loadAll();
            for (ProjectLocalBeanList projectLocalBeanList : list) {
                if (!TextUtils.isEmpty(projectLocalBeanList.getProjectBean().getUserId())) {
                    if (projectLocalBeanList.getProjectBean().getId().equals(bean.getId()) && projectLocalBeanList.getProjectBean().getUserId().equals(bean.getUserId())) {
                        break;
                    }
                }
            }

            if (TextUtils.isEmpty(name)) {
                holder.setText(R.id.tv_project_name, "新项目");
            } else {
                holder.setText(R.id.tv_project_name, name);
            }

            holder.setText(R.id.tv_image, String.valueOf(bean.getAll_cave_count()));

            RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.project_defalut);
            GlideRoundTransform glideRoundTransform = new GlideRoundTransform(5);
            requestOptions = requestOptions.transform(glideRoundTransform);
            // The cover and the fallback image both use these options: cached on disk, placeholder
            // while loading, resized to 140 and shown without animation.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.project_defalut).override(140).dontAnimate();
            if (!TextUtils.isEmpty(bean.getCover_src())) {
                // Loaded into imageView_cover, so a recycled row's earlier request is cancelled.
                Glide.with(mContext)
                        .load(bean.getCover_src())
                        .apply(options)
                        .into(holder.imageView_cover);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.project_defalut)
                        .apply(options)
                        .into(holder.imageView_cover);
            }

            // Cuts created_at at its last colon, which drops the seconds, for example 10:15:30
            // becomes 10:15. created_at must be non-null and contain a colon, otherwise substring
            // is called with -1 and throws.
            int index = bean.getCreated_at().lastIndexOf(":");
            String time = bean.getCreated_at().substring(0, index);
            if (!TextUtils.isEmpty(time)) {
                holder.setText(R.id.tv_create_time, time);
                holder.setGone(R.id.rl_create_time, true);
            } else {
                holder.setGone(R.id.rl_create_time, false);
            }


            // Contact text: linkman and phone together give linkman(phone), either one alone gives
            // that value, and neither gives 未填写.
            if (!TextUtils.isEmpty(connent)) {
                if (!TextUtils.isEmpty(phone)) {
                holder.setText(R.id.tv_connet, connent + "(" + phone + ")");
                } else {
                    holder.setText(R.id.tv_connet, connent);
                }
            } else {
                if (!TextUtils.isEmpty(phone)) {
                    holder.setGone(R.id.tv_connet, true);
                    holder.setText(R.id.tv_connet, phone);
                } else {
                    holder.setText(R.id.tv_connet, "未填写");
                }
            }
            holder.setText(R.id.iv_chaoqi_3, getStaus());

            //已逾期时长
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The end point is the current time minus 2 hours, formatted and parsed back so both
            // ends have second precision. With no assign time, start equals end and the row reads
            // 已逾期0天0小时.
            String end = sdf.format(System.currentTimeMillis()-2*60*60*1000);
            String start;
            // Overdue time counts from the assign time of the first dispatch status, which must
            // follow the same yyyy-MM-dd HH:mm:ss pattern to parse.
            if (bean.getProject_dispatch_status() != null && bean.getProject_dispatch_status().size() > 0
                    && bean.getProject_dispatch_status().get(0) != null && !TextUtils.isEmpty(bean.getProject_dispatch_status().get(0).getAssign_time())) {
                start = bean.getProject_dispatch_status().get(0).getAssign_time();
            } else {
                start = end;
            }


            long day;
            Date endDate;
            Date startDate;
            try {
                endDate = sdf.parse(end);
                startDate = sdf.parse(start);

                // Example: a difference of 77 hours gives day 3 and hour 5, shown as 已逾期3天5小时. A
                // difference of 365 days or more shows 1年以上 instead of days and hours.
                long diff = endDate.getTime() - startDate.getTime();//这样得到的差值是毫秒级别
                day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                if (day>=365){
                    holder.setText(R.id.iv_call, "已逾期"+"1年以上");
                }else {
                    holder.setText(R.id.iv_call, "已逾期"+day+"天"+hour+"小时");
                }
            } catch (Exception e) {
                // 日期无法解析时不显示逾期时长
            }


            if (!TextUtils.isEmpty(creator)) {
                holder.setText(R.id.tv_create_name, creator);
            } else {
                holder.setText(R.id.tv_create_name, "未填写");
            }


            // The first dispatch status also drives the state row. A non-empty text from
            // TaskToUtil shows the state and its updated_at under 操作时间; an empty text or no status
            // hides both rows.
            List<TaskToBean> projectProcessListDataList = bean.getProject_dispatch_status();
            if (projectProcessListDataList != null && projectProcessListDataList.size() > 0) {
                TaskToBean projectDispatchDataobjectDispatchstatus = projectProcessListDataList.get(0);
                String statue = TaskToUtil.getTaskContent(mContext, projectDispatchDataobjectDispatchstatus);
                if (!TextUtils.isEmpty(statue)) {
                    holder.setVisible(R.id.rl_project_state, true);
                    holder.setVisible(R.id.rl_time, true);
                    holder.setText(R.id.tv_time_title, "操作时间");
                    holder.setText(R.id.tv_project_time, projectProcessListDataList.get(0).getUpdated_at());
                    holder.setText(R.id.tv_statue, statue);
                } else {
                    holder.setGone(R.id.rl_project_state, false);
                    holder.setGone(R.id.rl_time, false);
                }
            } else {
                holder.setGone(R.id.rl_project_state, false);
                holder.setGone(R.id.rl_time, false);
            }
        }

    }


}
