/*
 * Shows a centered confirmation whose text depends on count. After dismissing, cc_know_btn posts
 * true on the "sendCC" LiveEventBus channel; cc_cancel_btn, back or an outside tap only close it.
 * Each showDialog call builds a new dialog.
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
 * Confirms sending caves to CC. With count 0 it says every cave goes (no_select), otherwise how
 * many are selected (has_select). cc_know_btn posts "sendCC", on which the project screen sends.
 */
public class SendCCDialog implements View.OnClickListener {
    private AlertDialog mDialog;

    public static SendCCDialog create() {
        return new SendCCDialog();
    }

    public void showDialog(Context context, int count) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.send_cc_window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        TextView hasSelect = window.findViewById(R.id.has_select);
        TextView noSelect = window.findViewById(R.id.no_select);
        // count > 0 shows has_select and hides no_select, and zero or a negative count does the
        // reverse. For example, count 3 shows only has_select with 3 in its text, and count 0
        // shows only no_select.
        hasSelect.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        noSelect.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        // Both texts are always set; only the visible one is seen.
        hasSelect.setText("已选择" + count + "个洞口，确定发送吗？");
        noSelect.setText("未选择洞口，将发送全部洞口，确定发送吗？");
        window.findViewById(R.id.cc_know_btn).setOnClickListener(this);
        window.findViewById(R.id.cc_cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes first for both buttons, so the post is sent with the dialog closed.
        mDialog.dismiss();
        if (v.getId() == R.id.cc_know_btn) {
            LiveEventBus.get("sendCC", Boolean.class).post(true);
        }
    }
}
