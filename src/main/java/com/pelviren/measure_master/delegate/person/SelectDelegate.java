/*
 * Shows the caves of the ProjectBean passed in the arguments as a selectable list. On confirm, it
 * closes the screen and posts the names of the selected caves, joined by commas, as a
 * "SERVICE_CAVES" event. onCreate reads the project from the arguments, onBindView uses its caves
 * as the list data, and both button handlers read the selection back from the adapter.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.SelectAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择洞口
 */
public class SelectDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Created in initRecyclerView; the click handler and getSelectBean read the selection back
     * from its data.
     */
    private SelectAdapter mAdapter;
    private int mCount = 0;
    /**
     * Starts as an empty list so initRecyclerView and the empty check still work when no project
     * was passed; otherwise it is replaced by the project's caves.
     */
    private List<CaveBean> taskList = new ArrayList<>();
    /**
     * Stores the project under "projectBean", the same key onCreate reads back.
     */
    public static ISupportFragment newInstance(ProjectBean projectBean) {
        Bundle bundle = new Bundle();
        final SelectDelegate delegate = new SelectDelegate();
        bundle.putSerializable("projectBean", projectBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_select;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (projectBean != null) {
            taskList = projectBean.getCaves();
        }
        initRecyclerView();
        // With no caves the list is hidden and the empty view is shown; otherwise both keep the
        // visibility set in the layout.
        if (taskList.size() < 1) {
            mRecyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }

    }

    private ProjectBean projectBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments Bundle that newInstance sets.
        projectBean = (ProjectBean) getArguments().getSerializable("projectBean");
    }


    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SelectAdapter(R.layout.item_select, taskList);
        // Draws a 1dp divider in the main_background color between rows.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(mAdapter);

    }


    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:
                List<CaveBean> list = mAdapter.getData();
                // This check covers an empty list; the check on the joined string below covers a
                // list where nothing is selected.
                if (list == null || list.size() == 0){
                    ToastUtils.showLong("请选择要添加的洞口");
                    return;
                }
                String caveString = getSelectBean();
                if (TextUtils.isEmpty(caveString)){
                    ToastUtils.showLong("请选择要添加的洞口");
                    return;
                }
                finishDelegate();
                EventBus.getDefault().post(new MessageEvent("SERVICE_CAVES", caveString));
                break;
            default:
                break;
        }
    }

    /**
     * Appends each selected cave's name plus a comma in list order, then drops the last comma. For
     * example, selecting A and C gives "A,C," and then "A,C"; selecting nothing returns "".
     */
    private String getSelectBean(){
        List<CaveBean> list = mAdapter.getData();
        String caveName = "";
        for (CaveBean bean : list){
            if (bean.isSelect()){
                caveName = caveName + bean.getName()+",";
            }
        }
        if (!TextUtils.isEmpty(caveName)){
            caveName = caveName.substring(0,caveName.length()-1);
        }
        return caveName;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


}
