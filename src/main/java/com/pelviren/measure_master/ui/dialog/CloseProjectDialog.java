package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;

/**
 * Confirmation dialog for closing a project in a stage, or reopening a closed one. The AlertDialog
 * is built on the first showDialog() call and reused after that, so the context of later calls is
 * ignored.
 */
public class CloseProjectDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private String stageId;
    private OnActionListener listener;

    private CloseProjectDialog(String stageId){
        this.stageId = stageId;
    }

    public static CloseProjectDialog create(String stageId){
        return new CloseProjectDialog(stageId);
    }

    public void showDialog(Context context) {
        if(mDialog!=null){
            mDialog.show();
        }else{
            mDialog = new AlertDialog.Builder(context,R.style.normal_dialog).create();
            // Back press and outside touch close it without calling the listener.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                // Set after show(), because AlertDialog installs its own layout during its first
                // show and would replace content set earlier.
                window.setContentView(R.layout.dialog_close_project);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                // The layout asks to close; a closed project (0) is reopened instead.
                if ("0".equals(stageId)) {
                    ((TextView) window.findViewById(R.id.tv_title)).setText("重启项目");
                    ((TextView) window.findViewById(R.id.tv_content)).setText("确定要重启项目吗？");
                }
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
                    // stageId is the project's current stage: a closed project (0) is reopened
                    // (1), any other is closed (0). The three extra arguments are always null.
                    listener.closeProject("0".equals(stageId) ? "1" : "0", null, null, null);
                }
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
        void closeProject(String stageId, @Nullable String workerId, @Nullable String workAt, @Nullable String isCommunicate);
    }
}
