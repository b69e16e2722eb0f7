/*
 * Shows a bottom sheet of five buttons driven by three parallel arrays read at the same index:
 * IDS[i] gets LABELS[i] as its text, and a tap on it passes VALUES[i] to SortListener.sort. The
 * dialog is built once and shown again on later calls. Every tap dismisses it, and btn_cancel,
 * back or an outside tap report nothing. The listener given to create can be replaced later
 * through setOnSortListener.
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
import android.widget.TextView;

import com.pelviren.measure_master.R;

/**
 * Bottom sheet of pending stages for the overdue list. Each button reports the status_filtering
 * value of its stage (to_be_measured, to_be_design, to_be_goods, to_be_install, to_be_after_sale).
 */
public class SortOperator2Dialog implements View.OnClickListener {
    /**
     * IDS, LABELS and VALUES must keep the same length and order. The fifth entry is
     * btn_operator_8, so ids 5 to 7 are not used here.
     */
    private static final int[] IDS = {R.id.btn_operator_1, R.id.btn_operator_2, R.id.btn_operator_3,
            R.id.btn_operator_4, R.id.btn_operator_8};
    private static final String[] LABELS = {"待测量", "待设计", "待送货", "待安装", "待售后"};
    private static final String[] VALUES = {"to_be_measured", "to_be_design", "to_be_goods", "to_be_install",
            "to_be_after_sale"};
    private SortListener listener;
    private AlertDialog mDialog;

    private SortOperator2Dialog(SortListener listener) {
        this.listener = listener;
    }

    public static SortOperator2Dialog create(SortListener listener) {
        return new SortOperator2Dialog(listener);
    }

    public void showDialog(Context context) {
        // On reuse, the context passed in is ignored and the listeners set up on the first call
        // stay in place.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_sort_operator2);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // The labels are set in code and override any text in the layout.
        for (int i = 0; i < IDS.length; i++) {
            TextView button = window.findViewById(IDS[i]);
            button.setText(LABELS[i]);
            button.setOnClickListener(this);
        }
        window.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // Matching is by id: a tap on btn_operator_8 matches i = 4 and reports "to_be_after_sale",
        // while btn_cancel matches nothing.
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId() && listener != null) {
                listener.sort(VALUES[i]);
            }
        }
    }

    public void setOnSortListener(SortListener listener) {
        this.listener = listener;
    }

    public interface SortListener {
        void sort(String sortValue);
    }
}
