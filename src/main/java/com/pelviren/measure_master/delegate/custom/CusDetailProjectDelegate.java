/*
 * Shows one customer's projects as a paged, pull-to-refresh list, looked up by the customer's
 * phone number. A refresh or a load-more from the SmartRefreshLayout sets mPage and calls
 * onLoadData. On success, onLoadData wraps each returned ProjectBean in an online ProjectTotalBean
 * and appends it to projectTotalList. That one list instance is handed to both the adapter and the
 * item-touch listener, so both see the same rows. A refresh empties the list before requesting
 * page 1. A "createProject" event on LiveEventBus starts a new refresh, and both add buttons open
 * the project creation screen for this customer.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CusDetailProjectDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {

    private HomeAllAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerProjectView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshProjectLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyProjectLayout;
    @BindView(R.id.tv_empty_add_followup)
    TextView tvEmptyAdd;
    @BindView(R.id.tv_add_followup)
    TextView tvAdd;
    /**
     * Customer whose projects are listed, read from the arguments in onBindView; its phone number
     * is the query key.
     */
    CustomInfoBean mBean;
    /**
     * One-based page index sent to the server: onRefresh resets it to 1 and onLoadMore increments
     * it before each request.
     */
    int mPage = 1;
    /**
     * Page size used to decide whether another page may exist; it is passed to the parser but not
     * sent as a request parameter.
     */
    private int mPageSize = 15;
    /**
     * Accumulated rows across all loaded pages; cleared only in onRefresh, so load-more pages are
     * appended after earlier ones.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();

    /**
     * Stores the customer under the "item" key that onBindView reads back, so this delegate must
     * be created through this factory.
     */
    public static CusDetailProjectDelegate newInstance(CustomInfoBean item) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        CusDetailProjectDelegate fragment = new CusDetailProjectDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mBean = (CustomInfoBean) getArguments().getSerializable("item");
        // Both listeners must be set before autoRefresh below, because autoRefresh fires
        // onRefresh, which does the first load.
        refreshProjectLayout.setOnLoadMoreListener(this);
        refreshProjectLayout.setOnRefreshListener(this);
        initRecyclerView();
        // Triggers onRefresh, which resets to page 1, clears the list and fetches.
        refreshProjectLayout.autoRefresh();
        // Bound to this delegate's lifecycle; any Boolean posted on "createProject", true or
        // false, reloads the list from page 1.
        LiveEventBus.get("createProject", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        refreshProjectLayout.autoRefresh();
                    }
                });
    }

    private void initRecyclerView() {

        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        recyclerProjectView.setLayoutManager(manager);
        // Separates rows with a 10dp gap painted in the main background colour.
        recyclerProjectView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10))
        );
        // Receives the same list as the adapter so a touched position resolves to the displayed
        // row.
        recyclerProjectView.addOnItemTouchListener(HomeProjectItemListener.create(this, true, null, projectTotalList));

        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        recyclerProjectView.setAdapter(mAdapter);

        tvEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("0131", String.valueOf(mBean.getName()));
                Log.e("0131", String.valueOf(mBean.getPhone()));
                // Opens the creation screen in "create" mode on the parent delegate's stack, so it
                // is pushed over the parent rather than inside this child delegate.
                getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(mBean, "create"));

            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("0131", String.valueOf(mBean.getName()));
                Log.e("0131", String.valueOf(mBean.getPhone()));
                // Same action as the empty-state button, for when the list has rows.
                getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(mBean, "create"));

            }
        });
    }

    private void onLoadData() {
        // Skips the request once the delegate has been destroyed, so no callback touches released
        // views.
        if (isDestory) {
            return;
        }

        // Without a customer or phone there is nothing to query; both indicators are closed so the
        // header and footer stop spinning.
        if (mBean == null || TextUtils.isEmpty(mBean.getPhone())) {
            refreshProjectLayout.finishRefresh();
            refreshProjectLayout.finishLoadMore();
            return;
        }

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Asks for a paginated response; "page" selects which page of this customer's projects is
        // returned.
        params.put("with_paginate", "1");
        params.put("page", mPage);
        params.put("phone", mBean.getPhone());

        RestClient.builder()
                .url("/api/account/projects")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On a network or HTTP error the header closes as finished while the
                        // footer closes as failed; the list is left as it was.
                        refreshProjectLayout.finishRefresh(true);
                        refreshProjectLayout.finishLoadMore(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshProjectLayout.finishRefresh(true);
                        refreshProjectLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {

                        // A response that arrives but reports failure shows the server message and
                        // closes the indicators the same way as an error.
                        if (!response.isSuccessful()) {
                            ToastUtils.showLong(response.getMsg());
                            refreshProjectLayout.finishRefresh(true);
                            refreshProjectLayout.finishLoadMore(false);
                            return;
                        }

                        try {
                            // Indicators are closed before parsing, so they stop even if the
                            // parsing below throws.
                            refreshProjectLayout.finishRefresh(true);
                            refreshProjectLayout.finishLoadMore(true);
                            List<ProjectBean> projects = ProjectBeanUtils.parseProjectListData(mPageSize, response.getObj());

                            if (projects != null && projects.size() > 0) {

                                for (ProjectBean projectBean : projects) {

                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(projectBean);
                                    projectTotalBean.setOffLine(false);
                                    projectTotalBean.setCreated_at(projectBean.getCreated_at());
                                    projectTotalList.add(projectTotalBean);

                                }

                                // A full page means more may follow: 15 rows keep load-more open,
                                // while 7 rows mark the end. An empty page leaves the flag
                                // unchanged.
                                if (projects.size() >= mPageSize) {
                                    refreshProjectLayout.setNoMoreData(false);
                                } else {
                                    refreshProjectLayout.setNoMoreData(true);
                                }

                            }

                            // Chooses between the list and the empty layout by the total across
                            // all pages, not by the size of this page.
                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                rlEmptyProjectLayout.setVisibility(View.GONE);
                                recyclerProjectView.setVisibility(View.VISIBLE);
                                // Passes the adapter the same list it already holds, so the call
                                // serves as a redraw with the appended rows.
                                mAdapter.setNewData(projectTotalList);
                            } else {
                                rlEmptyProjectLayout.setVisibility(View.VISIBLE);
                                recyclerProjectView.setVisibility(View.GONE);

                            }
                            // The header add button mirrors the list's visibility, so it shows
                            // only when there are rows; the empty layout has its own add button.
                            tvAdd.setVisibility(recyclerProjectView.getVisibility());
                        } catch (Exception e) {
                            // Parsing or binding errors are only logged; the indicators were
                            // already closed above.
                            Log.e("CusDetailProjectDelegate", "Failed to show project list", e);
                        }

                    }
                })
                .build()
                .get();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; results are appended to the rows already shown.
        mPage += 1;
        onLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        // The list is cleared and the adapter notified before the request, so stale rows disappear
        // and page 1 is not appended to old data.
        projectTotalList.clear();
        mAdapter.notifyDataSetChanged();
        onLoadData();
    }
}
