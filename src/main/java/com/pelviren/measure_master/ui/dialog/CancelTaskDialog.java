/*
 * Shows a centered confirmation dialog for cancelling a task stage; it cannot be cancelled by the
 * back key or a touch outside. Confirming reports the stored stage id through the listener. The
 * other button, labelled cancel, tries to dial the project's worker before closing. The stage id
 * and project bean come in through create and can be replaced by the setters between shows,
 * because onClick reads both fields only at click time. The first showDialog builds and wires the
 * window; later calls only show it again.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.PhoneUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.WorkerBean;

public class CancelTaskDialog implements View.OnClickListener{
    private String stageId;
    private AlertDialog mDialog;
    /**
     * This project may be null; the cancel branch checks it before reading the worker.
     */
    private ProjectBean mBean;

    private CancelTaskDialog(String _stageId, ProjectBean bean) {
        this.stageId = _stageId;
        this.mBean=bean;
    }

    public static CancelTaskDialog create(String _stageId, ProjectBean bean) {
        return new CancelTaskDialog(_stageId, bean);
    }

    public void showDialog(Context mContext) {
        // Repeat calls only show the existing dialog again; its layout and listeners were set the
        // first time.
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Showing comes before setContentView, so the AlertDialog's own content install does not
        // replace the task layout.
        mDialog.show();
        Window window = mDialog.getWindow();
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_cancel_task);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dim-behind is left as the sole window flag, with the backdrop darkened to half strength.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        View tv_sure = window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        View tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * This lets one instance serve another stage; the next confirm reports the new id.
     */
    public void setCurrentStageId(String curStageId) {
        stageId=curStageId;
    }

    /**
     * Lets one instance serve another project. Its worker is read when cancel is clicked.
     */
    public void setProjectBean(ProjectBean bean) {
        mBean = bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Only the stage id is passed; name, phone and worker id are always null. The
                // listener runs before the dialog closes.
                if (null != this.listener)
                    listener.cancelTask(stageId,null, null, null);
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                // cancel button calls the assigned worker, if a phone number is known
                if (mBean != null) {
                    // Each link in the chain is null-checked. A missing project, a missing worker
                    // or an empty phone skips dialling, and the dialog still closes below.
                    WorkerBean workerBean = mBean.getWorker();
                    if (workerBean != null) {
                        String phone = workerBean.getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            // PhoneUtils.dial opens the system dialer with the number filled in
                            // and does not place the call.
                            PhoneUtils.dial(phone);
                        }
                    }
                }
                mDialog.dismiss();
                break;
        }
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener action) {
        this.listener = action;
    }

    public interface OnActionListener {
        void cancelTask(String stageId, String name, String phone, String workerId);
    }
}
