/*
 * Shows a centered confirm dialog with tv_sure and tv_cancel that back presses and outside taps
 * cannot close. A tap dismisses it and then calls onSure or onCancel on the OnActionListener. The
 * AlertDialog is built once and reused: later showDialog calls only show it again.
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

/**
 * Asks whether to save the marks before leaving. Only the two buttons close it, each after
 * calling its callback.
 */
public class SaveTipDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static SaveTipDialog create() {
        return new SaveTipDialog();
    }

    public void showDialog(Context context) {
        // On reuse, the context passed in is ignored and the window set up on the first call is
        // kept.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_save_tip);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.tv_sure).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs before any callback, and also when no listener is set.
        mDialog.dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_sure) {
            listener.onSure();
        } else {
            listener.onCancel();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSure();

        void onCancel();
    }
}
