/*
 * Bottom sheet with three choices that reports its result over LiveEventBus instead of through a
 * listener. Any button dismisses the dialog and posts an Integer on the "hotType" channel. The
 * dismiss listener, registered once when the dialog is first built, also posts true on
 * "hotDismiss", so each button press produces an event on both channels. The dialog is built on
 * the first showDialog and reused later.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

public class HotDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    /**
     * -1 only before the first click; each of the three wired buttons overwrites it, so it then
     * holds the latest choice.
     */
    private int type = -1;

    public static HotDialog create() {
        return new HotDialog();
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
                window.setContentView(R.layout.cloud_hot_dialog);
                // Anchored to the bottom edge and stretched to full width below, so it opens as a
                // sheet.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.hot_btn).setOnClickListener(this);
                window.findViewById(R.id.new_btn).setOnClickListener(this);
                window.findViewById(R.id.cancel_btn).setOnClickListener(this);
                // Registered once with the dialog, so every later dismissal, from any of the
                // buttons, posts on this channel too.
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LiveEventBus.get("hotDismiss", Boolean.class).post(true);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {

        // 1 = hot, 2 = new, 3 = cancel
        switch (v.getId()) {
            case R.id.hot_btn:
                type = 1;
                break;
            case R.id.new_btn:
                type = 2;
                break;
            case R.id.cancel_btn:
                type = 3;
                break;
        }
        mDialog.dismiss();
        // Posted for cancel as well, so subscribers get 3 instead of no event when the user backs
        // out.
        LiveEventBus.get("hotType", Integer.class).post(type);
    }

}
