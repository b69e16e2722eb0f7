/*
 * Shows a full-screen menu of task-dispatch actions for one project. Tapping an entry starts the
 * matching screen through the fragment delegate passed in, then closes the popup. The constructor
 * stores the project and the delegate before initData wires the five entries, so onClick can rely
 * on both. If the project is null, a toast is shown and no entry gets a listener, so taps do
 * nothing.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.TaskToStrongDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToListStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.model.ProjectBean;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import razerdp.basepopup.BasePopupWindow;

/**
 * 人员作业管理
 */

public class ProjectTaskToPopUserStrong extends BasePopupWindow implements View.OnClickListener {

    /**
     * Project handed to every screen started from onClick; when it is null, initData stops before
     * any listener is attached.
     */
    private ProjectBean mBean;
    private RelativeLayout sendMeasureRl;
    private RelativeLayout historyBtn;
    private RelativeLayout sendDesignRl;
    private RelativeLayout sendInstallRl;
    private RelativeLayout sendGoodsRl;
    private Context mContext;
    /**
     * Fragment delegate used to push the chosen screen; every branch of onClick calls start on it.
     */
    private SupportFragmentDelegate DELEGATE;

    public ProjectTaskToPopUserStrong(SupportFragmentDelegate delegate, Context context, ProjectBean projectBean) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        mBean = projectBean;
        DELEGATE = delegate;
        // Runs only after mBean is assigned, because initData checks it for null.
        initData();
    }

    private void initData() {
        if (mBean == null) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        sendMeasureRl = getContentView().findViewById(R.id.send_measure_rl);
        sendMeasureRl.setOnClickListener(this::onClick);
        historyBtn = getContentView().findViewById(R.id.history_btn);
        historyBtn.setOnClickListener(this);
        sendDesignRl = getContentView().findViewById(R.id.send_design_rl);
        sendDesignRl.setOnClickListener(this);
        sendInstallRl = getContentView().findViewById(R.id.send_install_rl);
        sendInstallRl.setOnClickListener(this);
        sendGoodsRl = getContentView().findViewById(R.id.send_goods_rl);
        sendGoodsRl.setOnClickListener(this);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.strong_child_window);
    }


    @Override
    public void onClick(View v) {
        // The four dispatch entries all start the same screen with "3", the project and an
        // "operatorId" label, and differ only in the work type: measure, design, goods or install.
        // The history entry instead opens the task list. Every branch dismisses the popup after
        // starting its screen.
        switch (v.getId()) {
            case R.id.history_btn://任务记录
                DELEGATE.start(TaskToListStrongDelegate.newInstance(mBean));
                dismiss();
                break;
            case R.id.send_measure_rl:
                DELEGATE.start(TaskToStrongDelegate.newInstance("3", mBean, "measure", "operatorId", ""));
                dismiss();
                break;
            case R.id.send_design_rl:
                DELEGATE.start(TaskToStrongDelegate.newInstance("3", mBean, "design", "operatorId", ""));
                dismiss();
                break;
            case R.id.send_goods_rl:
                DELEGATE.start(TaskToStrongDelegate.newInstance("3", mBean, "goods", "operatorId", ""));
                dismiss();
                break;
            case R.id.send_install_rl:
                DELEGATE.start(TaskToStrongDelegate.newInstance("3", mBean, "install", "operatorId", ""));
                dismiss();
                break;
        }
    }


    public interface OnActionListener {
        void click(TaskToListBean bean);
    }


}
