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
 * Confirmation dialog with a title, a message and two buttons whose texts the caller passes. Either
 * button closes it after calling the listener; back and an outside touch close it without a call.
 */
public class TextDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public TextDialog() {
    }

    public static TextDialog create() {
        return new TextDialog();
    }

    /**
     * Builds the dialog on the first call; later calls show it again with the new texts.
     */
    public void showDialog(Context context, String title, String content, String cancel, String sure) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
        }
        // show() runs before setContentView, because AlertDialog installs its own layout when it
        // is first shown.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_text);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        ((TextView) window.findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvSure = window.findViewById(R.id.tv_sure);
        tvCancel.setText(cancel);
        tvSure.setText(sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so a listener may show it or another dialog again.
        mDialog.dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_sure) {
            listener.sure();
        } else {
            listener.cancel();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public TextDialog setOnActionListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnActionListener {
        void sure();

        void cancel();
    }
}
