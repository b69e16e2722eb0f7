/*
 * Shows a reusable, centered dialog with a title and a confirm button, and turns a confirm tap
 * into navigation to the purchase screen. The first call to show builds the AlertDialog and
 * installs the custom layout into its window. Later calls reopen the same dialog. The delegate
 * passed to the most recent show call is the one that starts BuyServiceDelegate (Buy, 2) after the
 * dialog is dismissed.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.BuyServiceDelegate;
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;

public class VersionUpdateDailog implements View.OnClickListener {
    /**
     * Null until the first show call builds the dialog; reused on every later call.
     */
    AlertDialog mDialog;
    Context mContext;
    TextView tvTitle;
    LatteDelegate delegate;

    public static VersionUpdateDailog create() {
        return new VersionUpdateDailog();
    }

    public VersionUpdateDailog() {
    }

    public void show(LatteDelegate delegate, Context context) {
        show(delegate, context, null);
    }

    /**
     * A null title leaves whatever text the title view already shows, including a title set by an
     * earlier call.
     */
    public void show(LatteDelegate delegate, Context context, String title) {
        this.delegate = delegate;
        this.mContext = context;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            // The dialog is shown before its window content is replaced, so the dialog's own
            // content is already installed when the custom layout is set over it.
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_version_update);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Assigning flags replaces all existing window flags, leaving only the dim flag,
                // which dimAmount then sets to half strength.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                window.findViewById(R.id.tv_confirm).setOnClickListener(this);
                tvTitle = (TextView) window.findViewById(R.id.tv_title);
            }
        }
        if (title != null) {
            tvTitle.setText(title);
        }

    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // Uses the delegate stored by the latest show call.
        delegate.getSupportDelegate().start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Buy, 2));
    }
}
