/*
 * Shows a bottom sheet of eight filter buttons labeled from LABELS. A tap dismisses it and reports
 * the button's position in IDS, counted from 1, as a string. The dialog is built once and shown
 * again on later calls. btn_cancel, back or an outside tap report nothing. The reported number
 * comes from the array index, so the order of IDS decides what each button sends.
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
 * Bottom sheet of project states to filter by. Button btn_operator_N reports "N" to the listener,
 * which the search screens map to a state: 1 all, 2 to assign, 3 to measure, 4 to install,
 * 5 to check, 6 checked, 7 closed, 8 to design.
 */
public class SortOperatorDialog implements View.OnClickListener {
    /**
     * Position i reports String.valueOf(i + 1), so reordering IDS changes the value each button
     * sends, and LABELS must follow the same order.
     */
    private static final int[] IDS = {R.id.btn_operator_1, R.id.btn_operator_2, R.id.btn_operator_3,
            R.id.btn_operator_4, R.id.btn_operator_5, R.id.btn_operator_6, R.id.btn_operator_7,
            R.id.btn_operator_8};
    private static final String[] LABELS = {"全部状态", "待指派", "待测量", "待安装", "待验收", "已验收", "已关闭", "待设计"};
    private SortListener listener;
    private AlertDialog mDialog;

    private SortOperatorDialog(SortListener listener) {
        this.listener = listener;
    }

    public static SortOperatorDialog create(SortListener listener) {
        return new SortOperatorDialog(listener);
    }

    public void showDialog(Context context) {
        // On reuse, the context passed in is ignored and the window built on the first call is
        // kept.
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
        window.setContentView(R.layout.dialog_sort_operator);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        for (int i = 0; i < IDS.length; i++) {
            TextView button = window.findViewById(IDS[i]);
            // The labels replace any text in the layout, at the same index as their id.
            button.setText(LABELS[i]);
            button.setOnClickListener(this);
        }
        window.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId() && listener != null) {
                // For example, btn_operator_3 sits at index 2 and reports "3"; btn_cancel matches
                // no entry and reports nothing.
                listener.sort(String.valueOf(i + 1));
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
