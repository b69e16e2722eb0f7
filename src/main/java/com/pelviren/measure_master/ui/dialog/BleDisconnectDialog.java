/*
 * Shows a single dimmed dialog and keeps it in mDialog. The first showDialog builds and styles it;
 * later calls only show it again if it is hidden.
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
 * Tells the user the range finder has disconnected. The one button closes it.
 */
public class BleDisconnectDialog {
    private AlertDialog mDialog;

    public static BleDisconnectDialog create() {
        return new BleDisconnectDialog();
    }

    /**
     * The dialog is built for the first context it is shown on and reused after that.
     */
    public void showDialog(Context context) {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return;
        }
        // The back button closes the dialog, but a touch outside it does not.
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_ble_disconnect);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces all other window flags with dim-behind alone, and a dimAmount
        // of 0.5 darkens the screen behind by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing keeps mDialog, so the next showDialog reuses it instead of building a
                // new one.
                mDialog.dismiss();
            }
        });
    }

    public void dismiss() {
        // Before the first showDialog there is no dialog, and this does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
