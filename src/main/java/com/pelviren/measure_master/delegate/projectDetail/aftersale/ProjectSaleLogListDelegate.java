/*
 * Shows a paged, timeline-style list of after-sales log entries for one project, and lets users
 * with the limit flag add, edit or delete entries. onCreate reads the arguments packed by
 * newInstance. onLazyInitView and the EventBus refresh message both call autoRefresh, which
 * reaches onRefresh to fetch page 1; load-more fetches the page held in mPageNum and appends it.
 * Both share logList, which the adapter draws and also uses to spot the last row, and the query
 * map, which deleteLog sends again. A successful delete reloads the whole list rather than
 * removing the row locally.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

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
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectStateDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the pull-to-refresh listener, so both a manual pull and autoRefresh end in
 * onRefresh.
 */
public class ProjectSaleLogListDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    /**
     * Holds the next page to request. It is reset to 1 by onRefresh and raised by one after every
     * successful response, so after a first page it holds 2.
     */
    private int mPageNum = 1;
    /**
     * A refresh replaces this with the parsed page list and load-more appends to it. The adapter
     * is handed this same instance and reads its size to decide which row is last, so the two must
     * stay in step.
     */
    private List<InstallLogBean> logList = new ArrayList<>();
    /**
     * Rebuilt for every list request. The delete request also sends whatever this held from the
     * latest list call.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Controls both the add button in the title bar and the delete icon on each row.
     */
    private boolean isLimit = false;
    private ProjectBean projectBean;//项目详情
    private String userType;

    /**
     * Packs the arguments under the keys that onCreate reads back, so a key changed here must be
     * changed there too.
     */
    public static ISupportFragment newInstance(String userType, ProjectBean projectBean, boolean isLimit) {
        ProjectSaleLogListDelegate delegate = new ProjectSaleLogListDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", projectBean);
        args.putBoolean("isLimit", isLimit);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        userType = args.getString("userType");
        // The project must carry an id; both list requests check this and stop with a toast when
        // it is missing.
        projectBean = (ProjectBean) args.getSerializable("projectBean");
        isLimit = args.getBoolean("isLimit");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered each time the view is bound and unregistered in onDestroyView, so the two
        // calls stay paired over the view's life.
        EventBus.getDefault().register(this);
        tvTitle.setText("售后日志");
        setListener();
        initView();
    }

    private void initView() {
        // Without the limit flag the add button is hidden, so only the edit path from a row can
        // reach the add screen.
        if (!isLimit) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first load runs only when the fragment is first shown. autoRefresh waits 200 ms,
        // plays the refresh animation and then calls onRefresh through the listener set in
        // setListener.
        mRefreshLayout.autoRefresh(200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String message = (String) messageEvent.getObj();
        // Only the refresh message type reloads the list; every other type is ignored here.
        switch (type) {
            case "INSTALL_NEW_LOG_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the id check, so even a failed attempt leaves the next
        // load-more aiming at page 1.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        // With no project id no request is sent. The refresh is finished as failed so the spinner
        // does not keep running.
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            mRefreshLayout.finishRefresh(false);
            return;
        }
        map.put("project_id", projectBean.getId());
        // Sends a GET with with_paginate, page and project_id. Each callback must finish the
        // refresh, or the header stays in its loading state.
        RestClient.builder().url("/api/account/after-sales-log").loader(getContext()).params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        mRefreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        mRefreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // A failed response goes to the error callback above, which finishes the
                        // refresh as failed and leaves the list as it was.
                        if (response.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // The old rows are dropped only once a success arrives, so a network
                            // error keeps the current list on screen.
                            logList.clear();
                            // After page 1 succeeds this becomes 2, which is the page the next
                            // load-more asks for.
                            mPageNum = mPageNum + 1;
                            InstallLogListBean logListBean = JSONObject.parseObject(response.getObj(), InstallLogListBean.class);
                            // A null body, missing data or an empty page shows the empty view.
                            // logList was just cleared, so it matches what is shown.
                            if (logListBean != null && logListBean.getData() != null && logListBean.getData().size() > 0) {
                                logList = logListBean.getData();
                                if (logList != null && logList.size() > 0) {
                                    // A page shorter than 15 items is treated as the last one, so
                                    // load-more is switched off. With 15 items on page 1,
                                    // load-more is switched on and asks for page 2.
                                    if (logList.size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }
                                    llEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    installAdapter.setNewData(logList);
                                    // The layout manager and adapter are set again on every load;
                                    // a one-column grid gives a plain vertical list.
                                    rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                    rvList.setAdapter(installAdapter);
                                } else {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                }
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().get();
    }

    /**
     * Requests the page in mPageNum without resetting it, then appends the result to logList.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            refreshLayout.finishLoadMore(false);
            return;
        }
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (projectBean != null) {
            map.put("project_id", projectBean.getId());
        }
        RestClient.builder().url("/api/account/after-sales-log").loader(getContext()).params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        mRefreshLayout.finishLoadMore(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        mRefreshLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            mRefreshLayout.finishLoadMore(true);
                            // The page number moves on even when the returned page is empty.
                            mPageNum = mPageNum + 1;
                            InstallLogListBean logListBean = JSONObject.parseObject(response.getObj(), InstallLogListBean.class);
                            if (logListBean != null && logListBean.getData() != null && logListBean.getData().size() > 0) {
                                List<InstallLogBean> data = logListBean.getData();
                                if (data != null && data.size() > 0) {
                                    // Appends to the list the adapter already holds, then passes
                                    // that same list back so every row, including the last-row
                                    // line, is redrawn.
                                    logList.addAll(data);
                                    llEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    installAdapter.setNewData(logList);
                                    rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                    rvList.setAdapter(installAdapter);
                                } else {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                }
                            } else if (logList.isEmpty()) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().get();
    }

    /**
     * Draws each log as a timeline row. The first row gets the highlighted circle and the others
     * the gray one, and the last row hides its connecting line. The delete icon opens a dialog
     * offering edit or delete.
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
                if (helper.getAdapterPosition() == 0) {
                    circle.setBackground(ContextCompat.getDrawable(ProjectSaleLogListDelegate.this.getContext(), R.drawable.time_line_circle));
                } else {
                    circle.setBackground(ContextCompat.getDrawable(ProjectSaleLogListDelegate.this.getContext(), R.drawable.time_line_circle_gray));
                }
                // Uses the delegate's logList size, which matches the adapter's data because the
                // same list is passed to setNewData.
                if (helper.getAdapterPosition() == logList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                tvTime.setText(item.getCreated_at());
                tvContent.setText(item.getContent());
                if (item.getAccount() != null) {
                    tvAccount.setText("发布人：" + item.getAccount().getName());
                }
                if (isLimit) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProjectStateDialog dialog = ProjectStateDialog.create(ProjectSaleLogListDelegate.this);
                        dialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                            @Override
                            public void onEdit() {
                                // Editing opens the add screen with this entry, while the
                                // title-bar add button passes null for a new entry.
                                ProjectSaleLogListDelegate.this.getSupportDelegate().start(ProjectSaleLogAddDelegate.newInstance(userType, projectBean, item));
                            }

                            @Override
                            public void onDelete() {
                                // Deleting asks for confirmation in a second dialog; cancel does
                                // nothing and confirm sends the delete.
                                TextDialog childDialog = TextDialog.create();
                                childDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sure() {
                                        // The position is read when the user confirms, not when
                                        // the row was bound.
                                        deleteLog(item, helper.getAdapterPosition());
                                    }
                                });
                                childDialog.showDialog(ProjectSaleLogListDelegate.this.getContext(), "删除提示", "确定要删除该安装日志吗？", "取消", "确定");
                            }
                        });
                        dialog.showDialog(ProjectSaleLogListDelegate.this.getContext());
                    }
                });
            }
        }
    };

    /**
     * Sends a DELETE for the entry's id. On success the whole list is reloaded from page 1 through
     * autoRefresh. Error and failure use the default callbacks, so the list stays unchanged.
     */
    private void deleteLog(InstallLogBean item, int adapterPosition) {
        RestClient.builder()
                .url("/api/account/after-sales-log/" + item.getId())
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            mRefreshLayout.autoRefresh(200);
                        } else {
                            ToastUtils.showLong(response.getMsg());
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

    /**
     * Back pops this screen; add opens the add screen for a new entry with the same user type and
     * project.
     */
    @OnClick({R.id.iv_add, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                getSupportDelegate().start(ProjectSaleLogAddDelegate.newInstance(userType, projectBean, null));
                break;
        }
    }
}
