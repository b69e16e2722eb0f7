/*
 * Shows a bottom-anchored panel of three choice buttons and a cancel button, and turns a tap into
 * one call on an OnActionListener. The panel cannot be cancelled with the back key or by touching
 * outside it. create() returns a fresh instance and setOnActionListener stores the callback.
 * showDialog builds the AlertDialog once and only shows it again on later calls. Every button tap,
 * cancel included, dismisses the dialog after any callback has run.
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

public class MapChooseDialog implements View.OnClickListener {
    private OnActionListener listener;
    private AlertDialog mDialog;

    private MapChooseDialog() {
    }

    public static MapChooseDialog create() {
        MapChooseDialog dialog = new MapChooseDialog();
        return dialog;
    }

    /**
     * 显示弹框
     *
     * @param context
     */
    public void showDialog(Context context) {
        // Once built, the dialog is reused. Later calls only show it again, so the context passed
        // then is ignored and the click wiring from the first build stays in place.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // show() runs before the window is set up, so the panel layout set next replaces the
            // content that the AlertDialog installs when it is first shown.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_map_panel);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // This assignment replaces every existing window flag with dim-behind alone. A
                // dimAmount of 0.5 darkens the screen behind the panel to half brightness.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                //百度地图
                window.findViewById(R.id.btn_baidu).setOnClickListener(this);
                //高德地图
                window.findViewById(R.id.btn_gaode).setOnClickListener(this);
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);
                //腾讯地图
                window.findViewById(R.id.btn_tencent).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // btn_cancel matches no branch, so it only reaches the dismiss below. For the other three
        // buttons the listener is optional and is skipped when not set.
        int id = v.getId();
        if (id == R.id.btn_baidu) {
            if (listener != null) {
                listener.chooseBaidu();
            }
        } else if (id == R.id.btn_gaode) {
            if (listener != null) {
                listener.chooseGaode();
            }
        } else if (id == R.id.btn_tencent) {
            if (listener != null) {
                listener.chooseTencent();
            }
        }
        mDialog.dismiss();
    }

    /**
     * 监听器相关
     */
    public interface OnActionListener {
        void chooseBaidu();

        void chooseGaode();

        void chooseTencent();
    }

    public void setOnActionListener(OnActionListener l) {
        listener = l;
    }
}
