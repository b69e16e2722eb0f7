/*
 * Shows the points-rule window as a dimmed, centered dialog that back presses and outside taps
 * cannot close, so know_btn is the only way out. A tap on know_btn dismisses the dialog and then
 * posts true on the "knowDismiss" LiveEventBus channel, which means the receiver acts once the
 * dialog is already gone. Each showDialog call builds a new AlertDialog and stores it in mDialog.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

/**
 * The points rules. Closing it by know_btn posts "knowDismiss", which lets the points screen
 * enable its rule button again.
 */
public class RuleDialog {
    /**
     * Replaced on every showDialog call; the click listener reads this field at the moment of the
     * click.
     */
    private AlertDialog mDialog;

    public static RuleDialog create() {
        return new RuleDialog();
    }

    public void showDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        // Only know_btn closes it, so the rule button is always re-enabled.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // show() has to come before the window setup, because AlertDialog installs its own content
        // when it is shown and would replace a content view set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.point_tip_window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces all window flags with FLAG_DIM_BEHIND alone, and a dimAmount of
        // 0.5 darkens the screen behind to half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss runs before the post, so listeners on the channel run with the
                // dialog already closed.
                mDialog.dismiss();
                LiveEventBus.get("knowDismiss", Boolean.class).post(true);
            }
        });
    }
}
