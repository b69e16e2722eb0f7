/*
 * Shows the design entries stored on a local project bean and opens screens to add a design link
 * or upload a design. Each time the screen becomes visible it builds a new adapter, then loads the
 * bean's project_designs into it and switches between the list and an empty layout. It registers
 * with EventBus when its views are bound and unregisters in onDestroyView. A PROJECTDETAIL_DESIGN
 * event reloads the same data on the main thread.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectLocalDesignAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.design.ProjectDesignUrlDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectLocalDesignDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_window)
    TextView tvWindow;
    @BindView(R.id.tv_design_add)
    TextView tvDesignAdd;
    @BindView(R.id.tv_guigui)
    TextView tvGuigui;
    @BindView(R.id.rl_add_read)
    LinearLayout rlAddRead;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Read from the arguments in onCreate; it is both the data source for initData and the bean
     * that the add screens receive.
     */
    private ProjectLocalBean projectLocalBean;
    /**
     * Reassigned in initData to the bean's own design list, so it can become null.
     */
    private List<ProjectDesignBean> list = new ArrayList<>();
    private ProjectLocalDesignAdapter projectDetailDesignAdapter;
    private String userType;

    /**
     * Sets empty arguments, so onCreate reads null for both userType and projectLocalBean.
     */
    public static ProjectLocalDesignDelegate newInstance() {
        Bundle args = new Bundle();
        ProjectLocalDesignDelegate delegate = new ProjectLocalDesignDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    public static ISupportFragment newInstance(ProjectLocalBean projectBean, String user) {
        ProjectLocalDesignDelegate delegate = new ProjectLocalDesignDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", user);
        bundle.putSerializable("projectLocalBean", projectBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectLocalBean = (ProjectLocalBean) bundle.getSerializable("projectLocalBean");

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_cave_design;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // initRecyclerView runs before initData so the adapter exists when setData is called; both
        // repeat on every visibility, and the adapter is replaced each time.
        initRecyclerView();
        initData();
    }

    private void initData() {
        // tvWindow and tvGuigui are hidden again on every load.
        tvWindow.setVisibility(View.GONE);
        tvGuigui.setVisibility(View.GONE);
        List<ProjectDesignBean> designBeans = projectLocalBean.getProject_designs();
        // list now refers to the bean's own list, while the adapter was built with the earlier
        // value of list, which is why setData hands over the current one.
        list = designBeans;
        // A null or empty list shows the empty layout and does not call setData, so the adapter
        // keeps whatever data it already had.
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            projectDetailDesignAdapter.setData(list);
        } else {
            recyclerView.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // Only PROJECTDETAIL_DESIGN triggers a reload; every other type falls to the default
        // branch and is ignored.
        switch (type) {
            case "PROJECTDETAIL_DESIGN":
                initData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_link, R.id.tv_finish, R.id.tv_upload, R.id.tv_design_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_add_link:
                getSupportDelegate().start(ProjectDesignUrlDelegate.newInstance(projectLocalBean, true, 0));
                break;
            case R.id.tv_upload:
                getSupportDelegate().start(ProjectDesignAddDelegate.newInstance(projectLocalBean, null, 0));
                break;
            case R.id.tv_finish:
                // tv_finish falls through to default, which only breaks, so it acts like the back
                // button.
                getSupportDelegate().pop();
            default:
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        projectDetailDesignAdapter = new ProjectLocalDesignAdapter(ProjectLocalDesignDelegate.this, getContext(), list, projectLocalBean);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(projectDetailDesignAdapter);
        // The adapter's delete callback switches straight to the empty layout.
        projectDetailDesignAdapter.setOnActionListener(new ProjectLocalDesignAdapter.OnActionListener() {
            @Override
            public void delete() {
                recyclerView.setVisibility(View.GONE);
                rlEmptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching this fragment once its views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
