/*
 * Shows a centered confirmation dialog that cannot be cancelled and reports the stored stage id
 * when the user confirms. A caller gets an instance from create, sets an OnActionListener and
 * calls showDialog. setCurrentStageId can swap the id between shows, because onClick reads the
 * field only at click time.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelviren.measure_master.R;

public class BackTaskDialog implements View.OnClickListener{
    private String stageId;
    private AlertDialog mDialog;

    private BackTaskDialog(String _stageId) {
        this.stageId = _stageId;
    }

    public static BackTaskDialog create(String _stageId) {
        return new BackTaskDialog(_stageId);
    }

    /**
     * The first call builds, styles and wires the window; later calls only show the same dialog
     * again.
     */
    public void showDialog(Context mContext) {
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // It is shown first, so the AlertDialog's own content does not replace the custom layout
        // set just below.
        mDialog.show();
        Window window = mDialog.getWindow();
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_back_task);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment leaves dim-behind as the window's only flag, and dimAmount 0.5 darkens the
        // screen behind to half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:

                // Only the stage id is filled in; name, phone and worker id are always passed as
                // null. The listener runs before the dialog closes.
                if (null != this.listener)
                    listener.backTask(stageId,null,null,null);
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel only closes the dialog and reports nothing.
                mDialog.dismiss();
                break;
        }
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener action) {
        this.listener = action;
    }

    public interface OnActionListener {
        void backTask(String stageId, String name, String phone, String workerId);
    }
}
