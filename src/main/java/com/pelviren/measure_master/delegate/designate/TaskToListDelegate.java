/*
 * Shows a paged list of dispatch records for one project, or after-sales dispatch records when
 * isAfterSale is set, with all inputs passed through newInstance. On lazy init the refresh layout
 * auto-refreshes, which calls onRefresh for page 1, and the load-more listener calls
 * loadMoreProjectList with mPageNum. Both fill the shared taskToHistoryList and hand it to
 * groupAdapter. The adapter turns each record's progress_number into a status label and colour,
 * and a tap opens TaskToDetailDelegate. A TASK_TO_FINISH event pops this screen.
 */
package com.pelviren.measure_master.delegate.designate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToHistoryBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.TaskToUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that setListener can register the fragment itself as the
 * pull-to-refresh handler.
 */
public class TaskToListDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Read from the arguments in onCreate; when it is null, both onRefresh and loadMoreProjectList
     * return without sending a request.
     */
    private ProjectBean mBean;
    private String userType;
    /**
     * Next page to request. Refresh asks for page 1 and leaves this at 2, and each successful
     * load-more response adds one. After a refresh and two successful load-mores it is 4.
     */
    private int mPageNum = 1;
    /**
     * Rows currently shown: replaced by a new list on each successful refresh, extended by each
     * load-more, and passed whole to groupAdapter.setNewData.
     */
    private List<TaskToBean> taskToHistoryList = new ArrayList<>();
    /**
     * Shared by every row: caches on disk, shows the default avatar while loading, loads at a
     * 140-pixel size and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    /**
     * Chooses the after-sales endpoint for both requests and the "aftersale" flag passed to
     * TaskToDetailDelegate.
     */
    private boolean isAfterSale = false;

    public TaskToListDelegate() {
    }

    /**
     * All three values go into the arguments Bundle, so they survive recreation and onCreate can
     * read them back.
     */
    public static TaskToListDelegate newInstance(ProjectBean bean, String userType, boolean isAfterSale) {
        Bundle args = new Bundle();
        TaskToListDelegate fragment = new TaskToListDelegate();
        args.putSerializable("projectBean", bean);
        args.putString("userType", userType);
        args.putBoolean("isAfterSale", isAfterSale);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_history_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, which always sets these three keys.
        Bundle args = getArguments();
        mBean = (ProjectBean) args.getSerializable("projectBean");
        userType = args.getString("userType");
        isAfterSale = args.getBoolean("isAfterSale");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        EventBus.getDefault().register(this);
        setListener();
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load after a 200 ms delay; the refresh calls onRefresh through the
        // listener set in setListener.
        mRefreshLayout.autoRefresh(200);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
    }

    private void initRecyclerView() {
        // A grid with a span of 1 lays the rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rvList.setLayoutManager(manager);
        // Separates rows with a 1dp divider in the main background colour.
        rvList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(1)));
        rvList.setAdapter(groupAdapter);

    }

    /**
     * Binds one TaskToBean per row. BaseQuickAdapter recycles row views, so every branch below
     * sets each view again.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<TaskToBean, BaseViewHolder>(R.layout.item_task_to_history_list) {
        @Override
        protected void convert(BaseViewHolder helper, TaskToBean item) {
            TextView tvProject = helper.getView(R.id.tv_project);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvTaskToType = helper.getView(R.id.tv_task_to_type);
            TextView tvTaskToState = helper.getView(R.id.tv_task_to_state);
            TextView tvTaskToStartTime = helper.getView(R.id.tv_task_to_start_time);
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvPerson = helper.getView(R.id.tv_person);
            TextView tvState = helper.getView(R.id.tv_state);
            LinearLayout llItem = helper.getView(R.id.ll_item);
            String progress_number = item.getProgress_number();
            String progress_text = "";
            int textColor = ContextCompat.getColor(getContext(), R.color.mainColor);
            String personName = "";
            // With no dispatcher the row clears any Glide load still pending and resets the image,
            // so a recycled row never keeps another record's avatar.
            if (item.getDispatcher() != null) {
                personName = item.getDispatcher().getName();
                tvPerson.setText(String.format(getString(R.string.task_to_person_send), personName));
                Glide.with(mContext)
                        .load(item.getDispatcher().getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(ivAvatar);
            } else {
                tvPerson.setText("");
                Glide.with(mContext).clear(ivAvatar);
                ivAvatar.setImageResource(R.drawable.default_avatar);
            }
            // The assignee text prefers the department name, falls back to the worker name, and
            // stays empty when both are null.
            String department = "";
            if (item.getDepartment() != null) {
                department = item.getDepartment().getName();
            } else {
                if (item.getWorker() != null) {
                    department = item.getWorker().getName();
                }
            }

            // The task-type text comes from TaskToUtil; it is used both in the type line and in
            // the headline.
            String device_to_test = TaskToUtil.getTaskState(progress_number);
            String state = "正在进行";
            // Codes 101–105, 201–205, 301–305, 401–405 and 501–502 are ongoing, and the label
            // depends on is_begin. Codes 100–500 are cancelled and 110–510 are finished, both in
            // black_40. Any other code keeps the defaults: ongoing state, empty label, main
            // colour. For example, "203" with is_begin true gives the in-progress design label in
            // the main colour, and "210" gives the finished design label in grey.
            if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("104")
                    || progress_number.equals("105") || progress_number.equals("103")) {
                state = "正在进行";
                progress_text = item.isIs_begin() ? "正在测量" : "待测量";

            } else if (progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("204")
                    || progress_number.equals("205") || progress_number.equals("203")) {
                state = "正在进行";
                progress_text = item.isIs_begin() ? "正在设计" : "待设计";
            } else if (progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("304")
                    || progress_number.equals("305") || progress_number.equals("303")) {
                state = "正在进行";
                progress_text = item.isIs_begin() ? "正在安装" : "待安装";
            } else if (progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("404")
                    || progress_number.equals("405") || progress_number.equals("403")) {
                state = "正在进行";
                progress_text = item.isIs_begin() ? "正在送货" : "待送货";
            } else if (progress_number.equals("501") || progress_number.equals("502")) {
                progress_text = item.isIs_begin() ? "正在售后" : "待售后";
                state = "正在进行";
            } else if (progress_number.equals("100") || progress_number.equals("200") || progress_number.equals("300")
                    || progress_number.equals("400") || progress_number.equals("500")) {
                state = "已取消";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                progress_text = state;

            } else if (progress_number.equals("110")) {
                progress_text = "完成测量";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                state = "已完成";
            } else if (progress_number.equals("210")) {
                progress_text = "完成设计";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                state = "已完成";
            } else if (progress_number.equals("410")) {
                progress_text = "完成送货";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                state = "已完成";
            } else if (progress_number.equals("310")) {
                progress_text = "完成安装";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                state = "已完成";
            } else if (progress_number.equals("510")) {
                progress_text = "完成售后";
                textColor = ContextCompat.getColor(getContext(), R.color.black_40);
                state = "已完成";
            }

            tvTaskToType.setText("类型：" + device_to_test);
            tvTaskToState.setText("状态：" + progress_text);
            tvState.setTextColor(textColor);
            tvState.setText(state);
            // Joins dispatcher name, the fixed assign word, assignee and task type; a missing
            // dispatcher or assignee just leaves that part empty.
            tvProject.setText(personName + "指派" + department + device_to_test);
            tvTime.setText(item.getCreated_at());
            // TextUtils.isEmpty treats null and "" alike, so the start-time line is hidden in both
            // cases and shown only when assign_time has text.
            if (!TextUtils.isEmpty(item.getAssign_time())) {
                tvTaskToStartTime.setVisibility(View.VISIBLE);
                tvTaskToStartTime.setText("开始时间：" + item.getAssign_time());
            } else {
                tvTaskToStartTime.setVisibility(View.GONE);
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String flag = isAfterSale ? "aftersale" : "";
                    // getAdapterPosition is read at tap time rather than bind time, so the
                    // position reflects the row's current place in the adapter.
                    getSupportDelegate().start(TaskToDetailDelegate.newInstance(mBean, item, userType, flag, helper.getAdapterPosition()));
                }
            });

        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Posted by TaskToFinishTianDongDelegate after a successful completion, so this list
            // closes as well.
            case "TASK_TO_FINISH":
                getSupportDelegate().pop();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mBean == null) {
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // A refresh always restarts from page 1; the success handler then moves mPageNum on to 2
        // for the next load-more.
        mPageNum = 1;
        params.put("page", 1);
        params.put("project_id", mBean.getId());
        // Asks the server for paged results; the page size checks below treat 15 rows as a full
        // page.
        params.put("with_paginate", "1");
        String url = "/api/account/dispatch-list";
        // The two lists share the same parameters and response shape and differ only in the
        // endpoint.
        if (isAfterSale) {
            url = "/api/account/after-sales-dispatch-list";
        }
        RestClient.builder()
                .url(url)
                .params(params)
                .loader(getContext())
                .error(new SimpleError() {
                    // Ends the refresh with false so the indicator stops and shows a failure; the
                    // list and page number are left unchanged.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    // Same handling for a request that failed outright, so the indicator never
                    // stays spinning.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // Skips all view updates when the delegate has been destroyed before the
                        // response arrived.
                        if (isDestory) {
                            return;
                        }

                        mRefreshLayout.finishRefresh();
                        mPageNum++;
                        if (responseEntity.isSuccessful()) {
                            // Earlier pages are dropped here. On a failed response the list is
                            // kept, so it still matches the rows the adapter shows.
                            taskToHistoryList = new ArrayList<>();

                            TaskToHistoryBean bean = JSONObject.parseObject(responseEntity.getObj(), TaskToHistoryBean.class);
                            // An empty first page shows the empty view, hides the list and turns
                            // load-more off, so no second page is requested.
                            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Fewer than 15 rows is taken as the last page. For example, 15
                                // rows leave load-more on, and 9 rows turn it off.
                                if (bean.getData().size() < 15) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }

                                taskToHistoryList.addAll(bean.getData());

                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                // Hands the adapter the new list object, which becomes the same
                                // list that load-more later appends to.
                                groupAdapter.setNewData(taskToHistoryList);
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }

                        } else {
                            // Shows the server's message; the rows and load-more state are left as
                            // they were.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Fetches page mPageNum with the same endpoint and parameters as onRefresh, then appends the
     * rows to the current list.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (mBean == null) {
            return;
        }

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Sends the page that mPageNum names; right after a refresh this is 2.
        params.put("page", mPageNum);
        params.put("project_id", mBean.getId());
        params.put("with_paginate", "1");
        String url = "/api/account/dispatch-list";
        if (isAfterSale) {
            url = "/api/account/after-sales-dispatch-list";
        }
        RestClient.builder()
                .url(url)
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The load-more indicator is ended before the response is checked, so it
                        // stops even when the server reports an error.
                        mRefreshLayout.finishLoadMore(true);

                        if (responseEntity.isSuccessful()) {
                            // The page advances only on a successful response, so after an
                            // unsuccessful one the next load-more asks for the same page again.
                            mPageNum++;

                            TaskToHistoryBean bean = JSONObject.parseObject(responseEntity.getObj(), TaskToHistoryBean.class);
                            // An empty page ends paging but keeps the rows already shown.
                            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                if (bean.getData().size() < 15) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }

                                // Appends to the accumulated list and passes the whole list to the
                                // adapter again, so earlier pages stay in place.
                                taskToHistoryList.addAll(bean.getData());

                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                groupAdapter.setNewData(taskToHistoryList);
                            }

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
