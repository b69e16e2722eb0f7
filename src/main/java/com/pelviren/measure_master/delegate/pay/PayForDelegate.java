/*
 * Shows a project's expenditure records in a paged list with pull-to-refresh, plus a grand-total
 * label and a month header that follows the top visible row. onRefresh builds the shared request
 * map and resets paging. The load-more listener reuses that map, requests the next page and
 * appends to payForBeanList, which both the adapter and the scroll listener read. initAllMoney
 * fetches the grand total in a separate request and runs again whenever the person filter changes
 * or a refresh event arrives. A manager can tap the person label to load the member list once and
 * pick one member or everyone, which sets account_id; other users are fixed to their own account.
 */
package com.pelviren.measure_master.delegate.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.pay.PayForBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onBindView until onDestroyView. It implements OnRefreshListener,
 * so refreshLayout calls onRefresh to load the first page.
 */
public class PayForDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_month_pay)
    TextView tvMonthPay;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_allpay)
    TextView tvAllpay;
    @BindView(R.id.rl_top)
    RelativeLayout rlTopLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Request parameters of the last first-page load. It stays null until onRefresh runs, and
     * load-more checks it to decide whether paging is allowed at all.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Next page to request. onRefresh resets it to 1 and increments it after a successful
     * response, so after the first page it is 2 and load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Compared with the length of each returned page: 15 or more rows leaves load-more open, fewer
     * marks the list as having no more data.
     */
    private int mPageSize = 15;
    /**
     * Account filter. While it is empty, no account_id parameter is sent, so the total and the
     * list cover the whole project.
     */
    private String account_id = "",projectId,userType;

    /**
     * Rows bound by payAdapter and read by position in the scroll listener. Refresh replaces the
     * list and load-more appends to it.
     */
    private List<PayForBean> payForBeanList = new ArrayList<>();
    /**
     * Filled from the member-list response and searched by name when a person is picked in
     * showPop.
     */
    private List<AccountBean> accountList = new ArrayList<>();
    /**
     * Labels for the person picker. Index 0 holds the all-members entry and the later entries are
     * member names.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_for;
    }


    /**
     * @param userType  用户类型
     */
    public static PayForDelegate newInstance(String projectId, String userType) {
        // The same keys are read back in onCreate, so the values survive fragment recreation.
        Bundle arguments = new Bundle();
        PayForDelegate fragment = new PayForDelegate();
        arguments.putString("projectId", projectId);
        arguments.putString("userType", userType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, so that the arguments bundle exists.
        Bundle arguments = getArguments();
        projectId = arguments.getString("projectId");
        userType = arguments.getString("userType");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Pairs with the unregister call in onDestroyView, so onMessageEvent only fires while the
        // view exists.
        EventBus.getDefault().register(this);
        // The order matters. initData must set account_id before initAllMoney reads it, and
        // initRecyclerView must attach payAdapter before any refresh fills it.
        initData();
        initRecyclerView();
        initListener();
        initAllMoney();
    }

    /**
     * 记录管理员角色进入项目时，可以查看所有人的月支出
     */
    private void initData() {
        // Any user type other than manager is pinned to the current user's account, and the label
        // shows that user's name. A manager starts with an empty account_id and sees everyone.
        if (!"USER_TYPE_MANAGER".equals(userType)) {
            account_id = AccountManager.getCurrentUser().getId();
            tvPerson.setText(AccountManager.getCurrentUser().getName());
        }
    }

    private void initAllMoney() {
        //总支出
        WeakHashMap<String, Object> map1 = new WeakHashMap<>();
        // A separate map is built for each call, so the total request never shares or alters the
        // paging map.
        map1.put("project_id", projectId);
        if (!TextUtils.isEmpty(account_id))
            map1.put("account_id", account_id);
        // GET request for the grand total. Errors and failures go to the default handlers, and the
        // label is left unchanged.
        RestClient.builder()
                .url("/api/account/total-expenditure")
                .params(map1)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                        if (jsonObject != null) {
                            String total_expenditure = jsonObject.getString("total_expenditure");
                            // The label is hidden when the total is missing or is exactly the
                            // string "0", so a value such as "0.00" would still be shown. A null
                            // JSON object leaves the label as it was.
                            if (!TextUtils.isEmpty(total_expenditure) && !total_expenditure.equals("0")) {
                                tvAllpay.setVisibility(View.VISIBLE);
                                tvAllpay.setText("总支出：" + total_expenditure);
                            } else {
                                tvAllpay.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .build().get();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Calls onRefresh through the layout after 200 ms, so the first page loads when the
        // fragment is first shown rather than in onBindView.
        refreshLayout.autoRefresh(200);
    }

    /**
     * Binds each PayForBean to a row showing its category icon, the amount as a negative, a
     * description and the time.
     */
    BaseQuickAdapter payAdapter = new BaseQuickAdapter<PayForBean, BaseViewHolder>(R.layout.layout_pay_item) {
        @Override
        protected void convert(BaseViewHolder helper, PayForBean item) {
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            ImageView imageView = helper.getView(R.id.iv_arrow);
            TextView tvDesc = helper.getView(R.id.tv_desc);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvMoney = helper.getView(R.id.tv_money);
            RelativeLayout relativeLayout = helper.getView(R.id.rl_pay_item);
            // Rows without a category have their icon, amount, description and time cleared.
            if (item.getCategory() != null) {
                Glide.with(PayForDelegate.this.getContext()).load(item.getCategory().getChecked_pic()).into(imageView);
                tvMoney.setText(" - " + String.valueOf(item.getMoney()));
                // Uses the record's own description when it has one, otherwise the category name.
                String desc = !TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : item.getCategory().getCategory_name();
                tvDesc.setText(desc);
                // Parses happened_at with full date and seconds, then reformats it to month-day
                // hour:minute joined with the category name. If parsing fails, tvTime keeps
                // whatever text it held before.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sdf.parse(item.getHappened_at());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
                    String happenDate = sdf2.format(date);
                    if (!TextUtils.isEmpty(happenDate)) {
                        tvTime.setText(happenDate + " | " + item.getCategory().getCategory_name());
                    } else {
                        tvTime.setText(item.getCategory().getCategory_name());
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Clearing is needed because holders are recycled, so an earlier row's icon and
                // text would otherwise remain.
                Glide.with(PayForDelegate.this.getContext()).clear(imageView);
                tvMoney.setText("");
                tvDesc.setText("");
                tvTime.setText("");
            }
            // Drag is locked, so the row cannot be swiped open to reveal hidden content.
            swipeRevealLayout.setLockDrag(true);
//             item的点击事件
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    };

    private void initRecyclerView() {
        //recyclerView设置间隔
        recycleView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f)));
        // A vertical linear manager is required because the scroll listener only updates the
        // header when it finds a LinearLayoutManager.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(payAdapter);
        // Whenever the scroll state changes, the header is updated to the month and monthly total
        // of the first visible row.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Indexes payForBeanList directly. This matches the adapter because setNewData
                    // is always given this same list.
                    PayForBean payForBean = payForBeanList.get(visibleItemPosition);
                    tvTime.setText(payForBean.getMonth());
                    tvMonthPay.setText("总支出：" + payForBean.getTotal_expenditure());
                }
            }
        });
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A null map means onRefresh has not run yet, so load-more is switched off instead
                // of paging without parameters.
                if (map == null) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    map.put("page", mPageNum);
                    // With a filter set, the account, project and pagination flag are put again.
                    // Without one, the map still holds the values onRefresh put, and only the page
                    // changes.
                    if (!TextUtils.isEmpty(account_id)) {
                        map.put("account_id", account_id);
                        map.put("project_id", projectId);
                        map.put("with_paginate", "1");
                    }

                    RestClient.builder()
                            .url("/api/account/expenditure")
                            .params(map)
                            .loader(getContext())
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    // The footer is finished even on error. Page number and list
                                    // stay unchanged, so the next load-more retries the same page.
                                    refreshLayout.finishLoadMore(true);
                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    refreshLayout.finishLoadMore(true);
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    List<PayForBean> list = ProjectBeanUtils.praceProjectPay(entity.getObj());
                                    refreshLayout.finishLoadMore(true);
                                    // An empty or null page leaves mPageNum and the no-more-data
                                    // state untouched.
                                    if (list != null && list.size() > 0) {
                                        mPageNum++;
                                        payForBeanList.addAll(list);
                                        // For example, 15 returned rows mean more may follow,
                                        // while 9 rows mark the end.
                                        if (list.size() >= mPageSize) {
                                            refreshLayout.setNoMoreData(false);
                                        } else {
                                            refreshLayout.setNoMoreData(true);
                                        }
                                        // Passes the same list that was appended to, keeping the
                                        // adapter and the scroll listener on one list.
                                        payAdapter.setNewData(payForBeanList);
                                    }
                                }
                            }).build().get();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_person, R.id.iv_add})
    public void onClick(View v) {
        // Dispatches the three bound clicks: back pops the delegate, the person label opens the
        // filter, and the add icon does nothing here.
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_person:
//                仅负责人显示筛选条件
                if (!userType.equals("USER_TYPE_MANAGER")) return;
//                只需要加载一次即可
                if (nameList.size() > 0) {
                    // The names are already loaded, so the picker opens without another request.
                    showPop();
                } else {
                    // Fetches the project's expense members the first time a manager taps the
                    // label.
                    RestClient.builder()
                            .url("/api/account/expenditure-member-list")
                            .params("project_id", projectId)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    String obj = entity.getObj();
                                    // An empty body, "[]" or "{}" returns without opening the
                                    // picker. nameList then stays empty, so the next tap requests
                                    // the list again.
                                    if (TextUtils.isEmpty(obj) || obj.equals("[]") || obj.equals("{}")) {
                                        return;
                                    }
                                    nameList.clear();
                                    JSONArray objects = JSONArray.parseArray(entity.getObj());
                                    for (int i = 0; i < objects.size(); i++) {
                                        JSONObject jsonObject = objects.getJSONObject(i);
                                        if (jsonObject != null) {
                                            AccountBean accountBean = jsonObject.getObject("account", AccountBean.class);
                                            accountList.add(accountBean);
                                            nameList.add(accountBean.getName());
                                        }
                                    }
                                    // The all-members entry is inserted at index 0 only after the
                                    // loop, so it always sits above the member names.
                                    nameList.add(0, "全部人员");
                                    if (nameList != null && nameList.size() > 0) {
                                        showPop();
                                    }
                                }
                            }).build().get();
                }
                break;
            case R.id.iv_add:
                break;
        }
    }

    private void showPop() {
        // requireContext throws if the fragment is no longer attached.
        SelectPopDialod selectPopDialod = SelectPopDialod.Companion.create(requireContext());
        selectPopDialod.showDialog(requireContext(), nameList, "请选择查看人员");
        selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
            @Override
            public void select(String name) {
                tvPerson.setText(name);
                // A member's name sets account_id to the first account with that name, so two
                // members sharing a name both map to the first one. The all-members label clears
                // account_id so the requests cover everyone.
                for (AccountBean bean : accountList) {
                    if (bean.getName().equals(name)) {
                        account_id = bean.getId();
                        break;
                    } else if ("全部人员".equals(name)) {
                        account_id = "";
                    }
                }
                // Both the list and the grand total are fetched again using the new filter.
                refreshLayout.autoRefresh(200);
                initAllMoney();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the "PAY_List_REFRESH" type is handled; the total and the list are reloaded, and
        // every other type is ignored.
        switch (event.getType()) {
            case "PAY_List_REFRESH":
                initAllMoney();
                refreshLayout.autoRefresh(200);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the default back handling does not also run.
        finishDelegate();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // A new map replaces the one load-more reads, so paging restarts from page 1 with the
        // current filter.
        map = new WeakHashMap<>();
        mPageNum = 1;
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        map.put("project_id", projectId);
        if (!TextUtils.isEmpty(account_id))
            map.put("account_id", account_id);

        RestClient.builder()
                .url("/api/account/expenditure")
                .params(map)
                .loader(getContext())
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Marks the refresh as failed, then passes the code and message to the
                        // default error handler.
                        refreshLayout.finishRefresh(false);
                        new SimpleError().onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        refreshLayout.finishRefresh(false);
                        new SimpleFailure().onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The list is replaced, not appended to, so rows from earlier pages are
                        // dropped.
                        payForBeanList = ProjectBeanUtils.praceProjectPay(entity.getObj());
                        refreshLayout.finishRefresh(true);
                        // Incremented even when the page is empty, so the next load-more would ask
                        // for page 2.
                        mPageNum++;
                        // With no rows, the list and the month header are hidden and the empty
                        // view is shown instead.
                        if (payForBeanList.size() < 1) {
                            recycleView.setVisibility(View.GONE);
                            llEmptyView.setVisibility(View.VISIBLE);
                            rlTopLayout.setVisibility(View.GONE);
                        } else {
                            recycleView.setVisibility(View.VISIBLE);
                            llEmptyView.setVisibility(View.GONE);
                            rlTopLayout.setVisibility(View.VISIBLE);
                            // The header starts with the first row's month and monthly total.
                            // Scrolling then replaces them with those of the top visible row.
                            tvTime.setText(payForBeanList.get(0).getMonth());
                            tvMonthPay.setText("总支出：" + payForBeanList.get(0).getTotal_expenditure());
                            // The same page-size test as load-more decides whether the footer may
                            // fetch further pages.
                            if (payForBeanList.size() >= mPageSize) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                            payAdapter.setNewData(payForBeanList);
                        }
                    }
                }).build().get();
    }
}
