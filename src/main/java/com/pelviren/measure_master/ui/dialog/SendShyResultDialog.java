/*
 * Shows a centered, cancelable message giving the result of sending to the designer, with
 * shy_know_btn only dismissing it. Nothing is reported back to the caller, and each call builds a
 * new dialog.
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
import android.widget.TextView;

import com.pelviren.measure_master.R;

/**
 * Result of sending the project to the designer: success, or failure with the server's message when there is one.
 */
public class SendShyResultDialog {
    private AlertDialog mDialog;

    public static SendShyResultDialog create() {
        return new SendShyResultDialog();
    }

    public void showDialog(Context context, boolean success, String msg) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        // result_text gets the success text and ignores msg. On failure it adds msg after a colon,
        // unless msg is null or empty; with success false and msg "busy", the text ends with
        // "：busy".
        window.setContentView(R.layout.send_shy_result_window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.result_text)).setText(success ? "发送成功"
                : TextUtils.isEmpty(msg) ? "发送失败" : "发送失败：" + msg);
        // This is the only button wired; back or an outside tap also close the dialog.
        window.findViewById(R.id.shy_know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
