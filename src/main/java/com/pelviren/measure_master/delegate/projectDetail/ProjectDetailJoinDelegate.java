/*
 * Shows the participants of one project in a vertical list. Binding the view registers with
 * EventBus and builds the adapter around the shared taskList. The first lazy init then fetches the
 * participants, but only if setData has already supplied a ProjectBean. Each successful GET
 * replaces taskList's contents in place and notifies the adapter, and a PROJECTDETAIL_JOIN event
 * repeats the fetch. onDestroyView undoes the registration made in onBindView.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailJoinAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目参与人员界面
 */

public class ProjectDetailJoinDelegate extends LatteDelegate {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared with the adapter by reference, so it is refilled with clear and addAll rather than
     * replaced.
     */
    private List<OperatorParticipantBean> taskList = new ArrayList<>();

    private ProjectDetailJoinAdapter mAdapter;

    /**
     * Null until setData is called; while it is null, initData does nothing.
     */
    private ProjectBean projectBean;


    /**
     * The argument bundle is empty; the project arrives later through setData instead.
     */
    public static ProjectDetailJoinDelegate newInstance() {
        Bundle args = new Bundle();
        ProjectDetailJoinDelegate fragment = new ProjectDetailJoinDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_join;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Needs initRecyclerView to have run, because mAdapter is only created there. A null bean is
     * ignored, and a valid one is passed to the adapter as well. It starts no fetch by itself; the
     * list loads on lazy init or on a PROJECTDETAIL_JOIN event.
     */
    public void setData(ProjectBean mBean) {
        if (mBean != null) {
            projectBean = mBean;
            mAdapter.setProjectBean(mBean);
        }
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // projectBean may still be null at this point; setData hands the bean to the adapter
        // later.
        mAdapter = new ProjectDetailJoinAdapter(R.layout.item_projectdetail_join, taskList, projectBean, this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
    }

    private void initData() {
        if (projectBean == null) return;
        RestClient.builder()
                .url("api/account/projects/" + projectBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // The size check covers both a null and an empty parse result. Either
                            // leaves taskList empty, yet the adapter is still notified so old rows
                            // disappear.
                            List<OperatorParticipantBean> list = JSONArray.parseArray(response.getObj(), OperatorParticipantBean.class);
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On an unsuccessful response the old list stays as it was and only
                            // the message is shown.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        final String type = messageEvent.getType();
        // A switch on a String throws if the event type is null, so every MessageEvent arriving
        // here needs a type; any type other than PROJECTDETAIL_JOIN is ignored.
        switch (type) {
            case "PROJECTDETAIL_JOIN":
                initData();
                break;
        }
    }
}
