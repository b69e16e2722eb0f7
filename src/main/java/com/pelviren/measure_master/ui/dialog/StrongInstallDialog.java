/*
 * Builds and shows a modal notice over a dimmed background that back and outside touches cannot
 * close. The single agree tap is reported through the app's event bus, not a listener, so any
 * observer of "install_agree" can react without holding this object. Each showDialog call creates
 * a fresh AlertDialog and overwrites mDialog.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

/**
 * Shown when a strong-install task page opens without a task number. It names the task type
 * ("安装" or "送货"); tv_agree closes it and posts "install_agree", on which the page closes.
 */
public class StrongInstallDialog {
    private AlertDialog mDialog;

    public static StrongInstallDialog create() {
        return new StrongInstallDialog();
    }

    public void showDialog(Context context, String type) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because AlertDialog sets up its own content when
        // first shown, and a layout set earlier would be replaced.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.strong_install_window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.type)).setText(type);
        window.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the post, so observers that close the page find
                // it already gone.
                mDialog.dismiss();
                LiveEventBus.get("install_agree", Boolean.class).post(true);
            }
        });
    }
}
