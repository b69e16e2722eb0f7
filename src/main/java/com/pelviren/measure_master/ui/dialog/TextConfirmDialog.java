/*
 * Shows a one-button notice that back and outside touches cannot close. The dialog is built once
 * per instance and shown again, with new texts, on later showDialog calls.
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
import android.widget.TextView;

import com.pelviren.measure_master.R;

/**
 * Notice with one button. The button only calls the listener, which closes the dialog itself;
 * without a listener the button closes it.
 */
public class TextConfirmDialog {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static TextConfirmDialog create() {
        return new TextConfirmDialog();
    }

    public void showDialog(Context context, String title, String content, String sure) {
        // Only the first call builds the dialog, with that call's context; later calls reuse it,
        // so a different context passed later is ignored.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Shown before the content view is set, because AlertDialog installs its own layout on
        // first show and would replace an earlier one; the layout is set again on every call.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_text_confirm);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        ((TextView) window.findViewById(R.id.tv_content)).setText(content);
        ((TextView) window.findViewById(R.id.tv_sure)).setText(sure);
        window.findViewById(R.id.rl_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnActionListener works whether
                // it runs before or after showDialog.
                if (listener != null) {
                    listener.sure();
                } else {
                    mDialog.dismiss();
                }
            }
        });
    }

    public void dismiss() {
        // Guards calls made before any showDialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void sure();
    }
}
