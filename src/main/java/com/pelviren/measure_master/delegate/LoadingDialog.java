/*
 * Shows and hides a modal loading dialog that neither the back key nor a touch outside can cancel.
 * The first show builds the AlertDialog and styles its window. Later calls reuse the same dialog
 * and just show it again, so the window setup runs once per LoadingDialog. dis only dismisses,
 * which keeps the dialog for the next show.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

public class LoadingDialog {

    Context mContext;
    AlertDialog mDialog;

    LatteDelegate delegate;

    public static LoadingDialog create(){
        return new LoadingDialog();
    }

    /**
     * 显示loading
     */
    public void show(LatteDelegate delegate, Context context) {
        this.delegate = delegate;
        mContext = context;
        // On reuse the dialog keeps the context of the first call; a later context is stored but
        // does not rebuild anything.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();

            // The window is configured after show, and its content is then replaced with the
            // loading layout.
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_load);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // Assigning flags leaves only the dim flag on the window, and 0.5 dims whatever
                // lies behind the dialog to half.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                ButterKnife.bind(this, window.getDecorView());
            }
        }
    }

    /**
     * 消失loading
     */
    public void dis() {
        // Before any show, mDialog is null and this does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
