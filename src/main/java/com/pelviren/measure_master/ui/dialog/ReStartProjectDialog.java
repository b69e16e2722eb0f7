/*
 * Shows a centred, dimmed confirmation and, when confirm is tapped, passes the stageId given to
 * create() to the listener before dismissing. The listener can be set at any time before the tap;
 * with none set, confirm only closes the dialog. Cancel, the back key or a touch outside close it
 * without a callback.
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

import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;

/**
 * Confirmation dialog for restarting a closed project. The AlertDialog is built on the first
 * showDialog() call and reused after that, so the context of later calls is ignored.
 */
public class ReStartProjectDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private String stageId;
    private OnActionListener listener;
    private ProjectBean mBean;

    private ReStartProjectDialog(String stageId, ProjectBean bean){
        this.stageId = stageId;
        this.mBean = bean;
    }

    public static ReStartProjectDialog create(String stageId, ProjectBean bean){
        return new ReStartProjectDialog(stageId, bean);
    }

    public void showDialog(Context context) {
        if(mDialog!=null){
            mDialog.show();
        }else{
            mDialog = new AlertDialog.Builder(context,R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // show() comes before the layout is set because the dialog installs its own content
            // when first shown, which would replace a layout set earlier.
            mDialog.show();
            Window window = mDialog.getWindow();
            // With no window, no layout or click listeners are set, so the confirm callback can
            // never fire.
            if (window != null) {
                window.setContentView(R.layout.dialog_restart_project);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Assigning flags replaces every other window flag with dim-behind alone; 0.5
                // darkens the screen behind by half.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                if (listener!=null){
                    // The stageId goes back exactly as given to create(), and the three extra
                    // arguments are always null here.
                    listener.reStart(stageId, null, null, null);
                }
                // dismiss() keeps mDialog, so the next showDialog() shows this same dialog again.
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void reStart(String stageId, @Nullable String workId, @Nullable String orderTime, @Nullable String isCommunicate);
    }
}
