/*
 * Shows a bottom panel with two tool choices and reports the chosen one to an OnActionListener as
 * an integer code. The dialog is built on the first showDialog call and shown again on later ones.
 * The back key or a touch outside dismisses it without a callback.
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

public class MarkToolDialog implements View.OnClickListener {
    private Context mContext;
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static MarkToolDialog create() {
        MarkToolDialog dialog = new MarkToolDialog();
        return dialog;
    }

    /**
     * 显示弹框
     *
     * @param context
     */
    public void showDialog(Context context) {
        this.mContext = context;
        // Later calls reuse the first dialog and its layout, so the new context is not applied to
        // that dialog.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_mark_tool);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // This replaces all window flags with dim-behind only, and the screen behind
                // darkens to half brightness.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.ll_angle).setOnClickListener(this);
                window.findViewById(R.id.ll_text).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ll_text sends code 104 and ll_angle sends code 102, and the listener must read the same
        // values. Either tap dismisses the dialog after the callback, which runs only if a
        // listener is set.
        if (id == R.id.ll_text) {
            //change tool
            if (listener != null) {
                listener.changeTool(104);
            }
        } else if (id == R.id.ll_angle) {
            if (listener != null) {
                listener.changeTool(102);
            }
        }
        mDialog.dismiss();
    }

    /**
     * 监听器相关
     */
    public interface OnActionListener {
        void changeTool(int toolType);
    }

    public void setOnActionListener(OnActionListener l) {
        listener = l;
    }
}
