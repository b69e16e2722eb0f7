/*
 * Shows a centered, full-width pop-up from the dialog_strong_send layout, closed by its tv_sure
 * view. The first showDialog call builds and styles the AlertDialog and keeps it in mDialog. Later
 * calls only show that same instance again, so the context and views from the first call are
 * reused.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelviren.measure_master.R;

public class StrongSendDialog implements View.OnClickListener {
    /**
     * Null until the first showDialog call; after that it is the one dialog this object shows.
     */
    private AlertDialog mDialog;

    public static StrongSendDialog create() {
        return new StrongSendDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            // Shown first so that the AlertDialog's own content, installed when it is created on
            // show, is in place before the window's content is replaced below.
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_strong_send);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //去黑边
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // This assignment replaces every flag the window had with just the dim flag, so
                // the dimAmount below takes effect.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                //设置透明度为0.5
                layoutParams.dimAmount = 0.5f;

                mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
