/*
 * Shows a centered confirm/cancel prompt that can't be cancelled and reports which button was
 * pressed through an optional listener. The AlertDialog is built and its two buttons wired on the
 * first showDialog, then reused by later calls. Each button notifies the listener first and then
 * dismisses, and Back or outside taps never close it.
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

public class EndVoiceTipDialog implements View.OnClickListener {

    /**
     * Null until the first showDialog; onClick relies on it having been created.
     */
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static EndVoiceTipDialog create() {
        return new EndVoiceTipDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_end_voice_tip);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // Width is not set here, so the dialog keeps the width its style gives it.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The listener is optional; with none set, either button just closes the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onSure();
                }
                mDialog.dismiss();
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of these fires per button press, before the dialog is dismissed.
     */
    public interface OnActionListener {
        public void onCancel();

        public void onSure();
    }
}
