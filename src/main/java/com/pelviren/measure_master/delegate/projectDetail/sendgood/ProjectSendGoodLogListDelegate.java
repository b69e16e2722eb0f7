/*
 * Shows one project's delivery log entries as a timeline with pull-to-refresh and paging, and lets
 * permitted users add, edit or delete entries. Refreshing resets to page 1 and builds a shared
 * query map. Loading more reuses that map with the next page number and appends results to
 * logList, which the adapter draws. Deleting reuses the same map and then refreshes. The add/edit
 * screen posts a "SENDGOOD_LOG_REFRESH" event after saving, and this delegate reloads the list
 * when it receives that event while registered on EventBus.
 */
package com.pelviren.measure_master.delegate.projectDetail.sendgood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogListBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectStateDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目送货日志
 */
public class ProjectSendGoodLogListDelegate extends LatteDelegate implements OnRefreshListener {
    /**
     * ButterKnife fills these view fields from the layout given by setLayout, so they are only
     * usable once the view is bound.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Page number for the next request: onRefresh sets it to 1 and each successful response adds
     * one.
     */
    private int mPageNum = 1;

    private ProjectBean projectBean;
    private String userType;
    /**
     * Query parameters built by onRefresh and reused by loadMoreProjectList and deleteLog, so
     * onRefresh must run before either of them.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Rows the adapter shows: a refresh replaces them and loading more appends to them. The
     * adapter also reads this list's size to find the last row.
     */
    private List<InstallLogBean> logList = new ArrayList<>();
    /**
     * True only for the two user types checked in initView. It decides whether the add button and
     * each row's delete icon are shown.
     */
    private boolean isLimit = false;

    /**
     * Packs the user type and project into the fragment arguments so they survive recreation.
     * onCreate reads them back under the same keys.
     */
    public static ISupportFragment newInstance(String userType, ProjectBean projectBean) {
        ProjectSendGoodLogListDelegate fragment = new ProjectSendGoodLogListDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", projectBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the delegate was built through newInstance, since the arguments bundle is read
        // without a check.
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration is paired with the unregister in onDestroyView. While registered,
        // onMessageEvent receives the refresh event the add/edit screen posts.
        EventBus.getDefault().register(this);
        tvTitle.setText("送货日志");
        setListener();
        initView();
    }

    private void initView() {
        // Objects.equals tolerates a null userType, which leaves isLimit false and hides the add
        // button.
        if (Objects.equals(userType, "USER_TYPE_MANAGER") || Objects.equals(userType, "USER_TYPE_WORKER_GOODS")) {
            isLimit = true;
        }
        if (!isLimit) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        // Pulling up loads the next page. Pulling down reaches onRefresh through this class's
        // OnRefreshListener implementation.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreProjectList(refreshlayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // On the first lazy display, the refresh starts after a 200 ms delay, which calls
        // onRefresh and loads page 1.
        mRefreshLayout.autoRefresh(200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String obj = (String) event.getObj();
        // Only the refresh type triggers a reload; any other event type is ignored.
        switch (event.getType()) {
            case "SENDGOOD_LOG_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always starts over from page 1 with a fresh parameter map.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        map.put("project_id", projectBean.getId());
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
        }
        // Each GET callback ends the refresh animation, passing false on error or failure, so the
        // spinner stops whatever the outcome.
        RestClient.builder()
                .url("/api/account/pick-up-good-log")
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.finishRefresh(false);
                        new SimpleError().onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mRefreshLayout.finishRefresh(false);
                        new SimpleFailure().onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // Rows are cleared before parsing, so an empty response shows the
                            // empty view instead of stale rows.
                            logList.clear();
                            // After page 1 succeeds, mPageNum becomes 2, which is the page the
                            // first load-more asks for.
                            mPageNum++;
                            InstallLogListBean installLogListBean = JSONObject.parseObject(entity.getObj(), InstallLogListBean.class);
                            if (installLogListBean == null || installLogListBean.getData() == null || installLogListBean.getData().size() <= 0) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                                return;
                            }
                            logList = installLogListBean.getData();
                            if (logList == null || logList.size() <= 0) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                // A page under 15 rows is taken as the last one. For example, 12
                                // rows disables load-more, while 15 rows leaves it on for page 2.
                                if (logList.size() < 15) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                // The adapter receives logList itself, and the adapter's last-row
                                // check depends on logList's size.
                                installAdapter.setNewData(logList);
                                rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                rvList.setAdapter(installAdapter);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Fetches the next page using the map from onRefresh, changing only the page number, and
     * appends the result.
     */
    private void loadMoreProjectList(RefreshLayout refreshlayout) {
        map.put("page", mPageNum);
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
        }
        RestClient.builder()
                .url("/api/account/pick-up-good-log")
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.finishLoadMore(false);
                        new SimpleError().onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mRefreshLayout.finishLoadMore(false);
                        new SimpleFailure().onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mRefreshLayout.finishLoadMore(true);
                            // For example, after pages 1 and 2 have loaded, mPageNum is 3 here for
                            // the following request.
                            mPageNum++;
                            InstallLogListBean installLogListBean = JSONObject.parseObject(entity.getObj(), InstallLogListBean.class);
                            // An empty page means there is nothing further, so load-more is
                            // switched off and the current rows stay.
                            if (installLogListBean == null || installLogListBean.getData() == null || installLogListBean.getData().size() <= 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            List<InstallLogBean> list = installLogListBean.getData();
                            if (list == null || list.size() <= 0) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                // New rows are appended to the existing list, and the whole
                                // combined list is handed to the adapter again.
                                logList.addAll(list);
                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                installAdapter.setNewData(logList);
                                rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                rvList.setAdapter(installAdapter);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Sends a DELETE for the entry's id, carrying the shared map built by onRefresh.
     */
    private void deleteLog(InstallLogBean logBean) {
        RestClient.builder()
                .url("/api/account/pick-up-good-log/" + logBean.getId())
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // After a delete, the list reloads from page 1, which clears and
                            // rebuilds logList.
                            mRefreshLayout.autoRefresh(200);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .delete();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                // Passing a null log entry makes the add/edit screen create a new entry.
                getSupportDelegate().start(ProjectSendGoodlLogAddDelegate.newInstance(userType, projectBean, null));
                break;
        }
    }

    /**
     * Draws each entry as a timeline row, with a highlighted dot and a connecting line that stops
     * at the last row.
     */
    BaseQuickAdapter installAdapter = new BaseQuickAdapter<InstallLogBean, BaseViewHolder>(R.layout.item_install_log) {
        @Override
        protected void convert(BaseViewHolder helper, InstallLogBean item) {
            View circle = helper.getView(R.id.circle);
            View viewLine = helper.getView(R.id.view_line);
            TextView tvTime = helper.getView(R.id.tv_time);
            ImageView ivDel = helper.getView(R.id.iv_del);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvAccount = helper.getView(R.id.tv_account);

            if (item != null) {
                // Only the first row (position 0) gets the highlighted circle; every other row
                // gets the gray one.
                if (helper.getAdapterPosition() == 0) {
                    circle.setBackground(ContextCompat.getDrawable(ProjectSendGoodLogListDelegate.this.getContext(), R.drawable.time_line_circle));
                } else {
                    circle.setBackground(ContextCompat.getDrawable(ProjectSendGoodLogListDelegate.this.getContext(), R.drawable.time_line_circle_gray));
                }
                // The last row hides its connecting line. For example, with 5 rows, position 4 has
                // no line below it.
                if (helper.getAdapterPosition() == logList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                tvTime.setText(item.getCreated_at());
                tvContent.setText(item.getContent());
                // The publisher line is only written when the entry carries an account.
                if(item.getAccount() != null){
                    tvAccount.setText("发布人：" + item.getAccount().getName());
                }

                if (isLimit) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }

                // The listener is set on every bind, so it acts on the item bound at that moment.
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectStateDialog projectStateDialog = ProjectStateDialog.create(ProjectSendGoodLogListDelegate.this);
                        projectStateDialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                            @Override
                            public void onEdit() {
                                // Editing opens the same add screen with this entry, which
                                // switches it to update mode.
                                getSupportDelegate().start(ProjectSendGoodlLogAddDelegate.newInstance(userType, projectBean, item));
                            }

                            @Override
                            public void onDelete() {
                                TextDialog dialog = TextDialog.create();
                                dialog.setOnActionListener(new TextDialog.OnActionListener() {

                                    @Override
                                    public void sure() {
                                        // The delete only happens after the user confirms; cancel
                                        // does nothing.
                                        deleteLog(item);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.showDialog(ProjectSendGoodLogListDelegate.this.getContext(), "删除提示", "确定要删除该安装日志吗？", "取消", "确定");
                            }
                        });
                        projectStateDialog.showDialog(ProjectSendGoodLogListDelegate.this.getContext());
                    }
                });
            }
        }
    };
}
