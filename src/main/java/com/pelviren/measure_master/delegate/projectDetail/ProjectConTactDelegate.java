/*
 * Shows a project's contacts in a vertical RecyclerView. The list is passed to newInstance, stored
 * in the arguments bundle as a Serializable, read back in onCreate, and handed to a
 * ProjectContactAdapter when onBindView sets up the list. This relies on onCreate running before
 * onBindView, which the fragment lifecycle provides. The system back press and the iv_back icon
 * both close the delegate.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectContactAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectConTactBean;

import java.io.Serializable;
import java.util.List;

public class ProjectConTactDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<ProjectConTactBean.ProjectContactDetail> contactDetailList;

    private ProjectContactAdapter contactAdapter;

    public static ProjectConTactDelegate newInstance(List<ProjectConTactBean.ProjectContactDetail> contactDetail) {
        ProjectConTactDelegate projectContactDelegate = new ProjectConTactDelegate();
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be Serializable, ArrayList for example;
        // any other List implementation throws ClassCastException here.
        bundle.putSerializable("contactDetail", (Serializable) contactDetail);
        projectContactDelegate.setArguments(bundle);
        return projectContactDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_contact;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
    }

    @Override
    public boolean onBackPressedSupport() {
        finishDelegate();
        // Returning true marks the back event as handled, so it is not passed to the host.
        return true;
    }

    public Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ProjectConTactBean.ProjectContactDetail> list = (List<ProjectConTactBean.ProjectContactDetail>) msg.obj;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if the delegate was made without newInstance, which would throw
        // here; the cast is unchecked, so a wrong element type only fails later in the adapter.
        contactDetailList = (List<ProjectConTactBean.ProjectContactDetail>) getArguments().getSerializable("contactDetail");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
        }

    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter gets whatever list the arguments held, including null when newInstance was
        // given null.
        contactAdapter = new ProjectContactAdapter(getContext(),this,contactDetailList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(contactAdapter);
    }
}
