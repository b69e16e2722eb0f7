/*
 * Shows a bottom sheet where the user picks one of two payment types, and reports the choice over
 * the app-wide LiveEventBus rather than through a callback. showDialog builds the window once and
 * reuses it on later calls. onClick turns each button into an event on the "type" key, 2 for the
 * point button and 1 for the cash button, and then dismisses. Every dismissal, whatever causes it,
 * also posts true on the "dismiss" key.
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

public class PayTypeDialog implements View.OnClickListener {
    /**
     * Built lazily by the first showDialog call; onClick relies on it being set already.
     */
    private AlertDialog mDialog;

    public static PayTypeDialog create() {
        return new PayTypeDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            // show() runs before the window is filled so the AlertDialog installs its own layout
            // first; the setContentView call below then replaces that layout.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (null != window) {
                window.setContentView(R.layout.buy_window);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);

                window.findViewById(R.id.cancel).setOnClickListener(this);
                window.findViewById(R.id.point).setOnClickListener(this);
                window.findViewById(R.id.cash).setOnClickListener(this);

            }
        }
        // Reassigned on every call, so only one listener stays attached. Cancel posts only
        // "dismiss", while point or cash post "type" first and then "dismiss".
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LiveEventBus.get("dismiss", boolean.class).post(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                mDialog.dismiss();
                break;
            case R.id.point:
                LiveEventBus.get("type", Integer.class).post(2);
                mDialog.dismiss();
                break;
            case R.id.cash:
                LiveEventBus.get("type", Integer.class).post(1);
                mDialog.dismiss();
                break;
        }
    }
}
