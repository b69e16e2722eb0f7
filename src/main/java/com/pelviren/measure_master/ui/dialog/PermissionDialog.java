/*
 * Shows a centred notice with a caller-given text and one confirm button, and reports the
 * confirmation as the caller's type number on the "permissionSure" LiveEventBus key. The type is
 * stored on each showDialog call and read in onClick, so the event carries the number from the
 * latest call.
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

public class PermissionDialog implements View.OnClickListener {
    private TextView content;
    private int type;
    private AlertDialog mDialog;

    public static PermissionDialog create() {
        return new PermissionDialog();
    }

    public void showDialog(Context context, String contents, int type) {
        // Saved before the reuse check so a reshown dialog posts the newest type; the text, by
        // contrast, is set only when the window is first built.
        this.type = type;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog
                    .Builder(context, R.style.normal_dialog).create();
            // Outside touches do not close it, so the confirm button is the on-screen way out.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();

            Window window = mDialog.getWindow();

            if (null != window) {
                window.setContentView(R.layout.permission_dialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
                content = window.findViewById(R.id.content);
                content.setText(contents);
                window.findViewById(R.id.save_btn).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_btn) {
            // The event is posted before dismissal; for example, showDialog(ctx, text, 3) followed
            // by a tap posts 3.
            LiveEventBus.get("permissionSure", Integer.class).post(type);
            mDialog.dismiss();
        }
    }
}
