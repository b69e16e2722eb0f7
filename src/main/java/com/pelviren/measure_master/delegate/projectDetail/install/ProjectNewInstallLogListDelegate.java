/*
 * Shows a project's installation log as a paged, pull-to-refresh timeline. The entries come from
 * the server for an online project, or from a locally stored project record when one was passed
 * in. Refresh resets to page one and replaces the list, while load-more requests the page held in
 * mPageNum and appends to it. The logList field is shared by both fetches, by the adapter's
 * timeline drawing and by deletion. Adding, editing and deleting lead back here through an
 * automatic refresh, started directly after a delete or when an INSTALL_NEW_LOG_REFRESH event
 * arrives.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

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
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogListBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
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
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener, while load-more is registered separately in setListener; both
 * listeners live on the same SmartRefreshLayout.
 */
public class ProjectNewInstallLogListDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.view) View view;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Holds the query parameters of the latest list request; each refresh or load-more replaces it
     * with a new map, and deleteLog sends the same map along with its request.
     */
    private WeakHashMap<String, Object> map;

    /**
     * Page number for the next request. A refresh sends 1 and then raises it to 2 on success, and
     * each successful load-more sends the current value and then raises it by one.
     */
    private int mPageNum = 1;

    private ProjectBean projectBean;
    /**
     * Rows shown by installAdapter; the adapter also reads its size to decide which row is last on
     * the timeline.
     */
    private List<InstallLogBean> logList = new ArrayList<>();

    private String userType;
    /**
     * Set by initView and read both for the add button and for every row's delete icon, so the two
     * always agree.
     */
    private boolean isLimit = false;


    /**
     * When non-null, the screen works offline: lists, deletes and navigation use this locally
     * stored record instead of projectBean and the server.
     */
    private ProjectLocalBean projectLocalBean;

    /**
     * Builds the online variant; only projectBean is put in the arguments, so onCreate reads
     * projectLocalBean as null.
     */
    public static ISupportFragment newInstance(String userType, ProjectBean projectBean) {
        final ProjectNewInstallLogListDelegate delegate = new ProjectNewInstallLogListDelegate();
        final Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", projectBean);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Builds the offline variant; only projectLocalBean is put in the arguments, which switches
     * every later branch to local data.
     */
    public static ISupportFragment newInstance(String userType, ProjectLocalBean projectLocalBean) {
        final ProjectNewInstallLogListDelegate delegate = new ProjectNewInstallLogListDelegate();
        final Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectLocalBean", projectLocalBean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values put in by either newInstance, and exactly one of the two project
        // objects ends up non-null.
        Bundle args = getArguments();
        userType = args.getString("userType");
        projectBean = (ProjectBean) args.getSerializable("projectBean");
        projectLocalBean = (ProjectLocalBean) args.getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("安装日志");
        setListener();
        initView();
    }

    /**
     * isLimit becomes true in offline mode, or online when userType is USER_TYPE_WORKER_INSTALL or
     * USER_TYPE_MANAGER; for any other type, including null, it stays false and the add button is
     * hidden.
     */
    private void initView() {
        if (projectLocalBean != null) {
            isLimit = true;
        } else {
            if ("USER_TYPE_WORKER_INSTALL".equals(userType)) {
                isLimit = true;
            } else if("USER_TYPE_MANAGER".equals(userType)){
                isLimit = true;
            }
        }

        if (!isLimit) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load-more goes to loadMoreProjectList, and pull-to-refresh goes to onRefresh on this class.
     */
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
        // The first data load is an automatic refresh after a 200 ms delay, run once the fragment
        // is first shown, and it triggers onRefresh.
        mRefreshLayout.autoRefresh(200);
    }


    /**
     * Runs on the main thread, so it can touch the refresh layout directly; every type other than
     * INSTALL_NEW_LOG_REFRESH is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String msg = (String) messageEvent.getObj();
        switch (type) {
            case "INSTALL_NEW_LOG_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
            default:
                break;
        }
    }

    /**
     * Offline counterpart of the network refresh: it ends the indicator at once and shows the
     * local record's log list, or shows the empty view when that list is null or empty.
     */
    private void onLoadOffLineData(){
        mRefreshLayout.finishRefresh(true);
        List<InstallLogBean> install_project_log = projectLocalBean.getInstall_project_log();
        if (install_project_log != null && install_project_log.size() > 0) {
            // The list is cleared and refilled with the stored entries, rather than pointing at
            // them, so later changes to logList stay within this screen's copy.
            logList.clear();
            logList.addAll(install_project_log);
            llEmptyView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            installAdapter.setNewData(logList);
            // Layout manager and adapter are set again on each load; a GridLayoutManager with span
            // count 1 lays the rows out as a single column.
            rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rvList.setAdapter(installAdapter);
        } else {
            llEmptyView.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }


    /**
     * In offline mode it only reloads local data; otherwise it starts a fresh page-one request and
     * replaces whatever was shown.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (projectLocalBean != null){
            onLoadOffLineData();
        } else {
            // Resetting to page 1 makes a refresh always restart paging from the first page,
            // whatever load-more has reached.
            mPageNum = 1;
            map = new WeakHashMap<>();
            // with_paginate set to 1 asks for the paginated form of the log list; the page and
            // project_id values pick the slice and the project.
            map.put("with_paginate", "1");
            map.put("page", mPageNum);
            map.put("project_id", projectBean.getId());
            if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
                ToastUtils.showShort(R.string.data_error);
            }

            RestClient.builder()
                    .url("/api/account/install-project-log")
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
                                // The indicator is finished here on a successful entity, and in
                                // the error and failure callbacks on the other outcomes.
                                mRefreshLayout.finishRefresh(true);
                                logList.clear();
                                // After this, the next load-more asks for page 2.
                                mPageNum++;

                                InstallLogListBean bean = JSONObject.parseObject(entity.getObj(), InstallLogListBean.class);
                                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                    // The field now holds the parsed page itself, so it becomes
                                    // the list the adapter displays.
                                    logList = bean.getData();
                                    if (logList != null && logList.size() > 0) {
                                        // A full page of 15 or more entries leaves load-more
                                        // enabled, on the assumption that more may follow; for
                                        // example 15 rows keeps it on, while 7 rows turns it off.
                                        mRefreshLayout.setEnableLoadMore(logList.size() >= 15);
                                        llEmptyView.setVisibility(View.GONE);
                                        rvList.setVisibility(View.VISIBLE);
                                        installAdapter.setNewData(logList);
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
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    }).build().get();
        }
    }


    /**
     * Offline data arrives in a single batch, so load-more just ends the indicator; online it
     * fetches page mPageNum and appends the result.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (projectLocalBean != null){
            mRefreshLayout.finishLoadMore(true);
        } else {
            if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
                ToastUtils.showShort(R.string.data_error);
            }
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            // Uses the page counter as left by the last successful request, so a failed request
            // retries the same page next time.
            map.put("page", mPageNum);
            map.put("project_id", projectBean.getId());

            RestClient.builder()
                    .url("/api/account/install-project-log")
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
                                // Advanced before parsing, so a successful but empty page still
                                // moves the counter on.
                                mPageNum++;
                                InstallLogListBean bean = JSONObject.parseObject(entity.getObj(), InstallLogListBean.class);

                                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                    // This local list shadows the field; the qualified
                                    // ProjectNewInstallLogListDelegate.this.logList below is the
                                    // accumulated list.
                                    List<InstallLogBean> logList = bean.getData();
                                    if (logList != null && logList.size() > 0) {
                                        // Appends the new page and hands the whole combined list
                                        // to the adapter again, so earlier pages stay on screen.
                                        ProjectNewInstallLogListDelegate.this.logList.addAll(logList);
                                        llEmptyView.setVisibility(View.GONE);
                                        rvList.setVisibility(View.VISIBLE);
                                        installAdapter.setNewData(ProjectNewInstallLogListDelegate.this.logList);
                                        rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                        rvList.setAdapter(installAdapter);
                                    } else {
                                        llEmptyView.setVisibility(View.VISIBLE);
                                        rvList.setVisibility(View.GONE);
                                    }
                                } else {
                                    // An empty or missing page ends paging by turning load-more
                                    // off; a later refresh turns it back on when a full page
                                    // arrives.
                                    mRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    }).build().get();
        }
    }


    /**
     * Draws each entry as a timeline row and wires its delete icon to an edit-or-delete dialog; it
     * reads projectLocalBean, isLimit and logList from the fragment.
     */
    BaseQuickAdapter installAdapter = new BaseQuickAdapter<InstallLogBean, BaseViewHolder>(R.layout.item_install_log) {
        @Override
        protected void convert(BaseViewHolder helper, InstallLogBean item) {
            View circle = helper.getView(R.id.circle);
            View line = helper.getView(R.id.view_line);
            TextView time = (TextView) helper.getView(R.id.tv_time);
            ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            TextView account = (TextView) helper.getView(R.id.tv_account);

            if (item != null) {
                // The first row gets the highlighted circle and every other row gets the gray one,
                // so the top entry stands out on the timeline.
                if (helper.getAdapterPosition() == 0) {
                    circle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.time_line_circle));
                } else {
                    circle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.time_line_circle_gray));
                }

                // The connecting line is hidden on the last row, since nothing follows it; with 3
                // entries only position 2 loses its line.
                if (helper.getAdapterPosition() == logList.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

                time.setText(item.getCreated_at());
                tvContent.setText(item.getContent());

                // Offline entries show the name of the user currently signed in as publisher, and
                // online entries show the account attached to the entry, with nothing set when
                // that account is null.
                if (projectLocalBean != null){
                    UserProfile user = AccountManager.getCurrentUser();
                    if (user != null) {
                        account.setText("发布人："+user.getName());
                    }
                } else {
                    if (item.getAccount() != null) {
                        account.setText("发布人："+item.getAccount().getName());
                    }
                }
                // Row-level delete follows the same isLimit rule as the add button.
                if (isLimit) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog offers edit and delete for this row; edit opens the add
                        // screen with the item prefilled, in the same offline or online mode as
                        // this screen.
                        ProjectStateDialog dialog = ProjectStateDialog.create(ProjectNewInstallLogListDelegate.this);
                        dialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                            @Override
                            public void onEdit() {
                                if (projectLocalBean != null) { // 离线模式修改安装日志
                                    getSupportDelegate().start(ProjectNewInstallLogAddDelegate.newInstance(userType,projectLocalBean,item));
                                } else { // 网络模式修改安装日志
                                    getSupportDelegate().start(ProjectNewInstallLogAddDelegate.newInstance(userType,projectBean,item));
                                }
                            }

                            @Override
                            public void onDelete() {
                                TextDialog textDialog = TextDialog.create();
                                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                    @Override
                                    public void sure() {
                                        // The position is read when the user confirms, not when
                                        // the row was bound, so it matches the row's current place
                                        // in the adapter.
                                        deleteLog(item,helper.getAdapterPosition());
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                                textDialog.showDialog(getContext(), "删除提示", "确定要删除该安装日志吗？", "取消", "确定");
                            }
                        });
                        dialog.showDialog(getContext());
                    }
                });

            }
        }
    };

    /**
     * Offline, it removes the entry at the given position from the stored list, saves the record
     * and refreshes. Online, it sends a DELETE for the entry's id and refreshes only when the
     * response is successful.
     */
    private void deleteLog(InstallLogBean item,int position){
        if (projectLocalBean != null){
            List<InstallLogBean> installProjectLog = projectLocalBean.getInstall_project_log();
            // Removal is by index, so position must match the order of the stored list, which is
            // the order onLoadOffLineData copied into logList.
            installProjectLog.remove(position);
            projectLocalBean.setInstall_project_log(installProjectLog);
            // Persists the shortened list through the greenDAO session, so the removal survives
            // leaving this screen.
            MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);

            // Refreshes through onRefresh, which in offline mode reloads from the updated local
            // record.
            mRefreshLayout.autoRefresh(200);
        } else {
            // The entry id goes in the path, and a failure or error is reported only through the
            // simple handlers, leaving the list unchanged.
            RestClient.builder()
                    .url("/api/account/install-project-log/" + item.getId())
                    .params(map)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                mRefreshLayout.autoRefresh(200);
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .delete();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Unregisters here to match the register in onBindView, so no event reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back pops this fragment; add opens the add screen with a null item, which marks a new entry
     * rather than an edit.
     */
    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                // Passes the local record or the online project, so the new entry is created in
                // the same mode as this screen.
                if (projectLocalBean != null) { // 无网络模式添加安装日志
                    getSupportDelegate().start(ProjectNewInstallLogAddDelegate.newInstance(userType,projectLocalBean,null));
                } else { // 网络模式添加安装日志
                    getSupportDelegate().start(ProjectNewInstallLogAddDelegate.newInstance(userType,projectBean,null));
                }
                break;

            default:
                break;
        }
    }


}
