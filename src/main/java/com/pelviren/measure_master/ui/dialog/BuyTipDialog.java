/*
 * Shows a centered tip dialog that asks the user to buy. Confirming reports toBuy to the listener,
 * and cancelling only closes the dialog. A caller gets an instance from create, sets an
 * OnActionListener and calls showDialog. The first call builds the window, and later calls only
 * show it again.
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

public class BuyTipDialog implements View.OnClickListener{
    private Context mContext;
    private AlertDialog mDialog;

    private BuyTipDialog() {
    }

    public static BuyTipDialog create() {
        return new BuyTipDialog();
    }

    public void showDialog(Context mContext) {
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        // Unlike the other dialogs here, this one closes on the back key or a touch outside, and
        // neither path calls toBuy.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        // Shown before setContentView, so the AlertDialog's own content setup does not override
        // the tip layout.
        mDialog.show();
        Window window = mDialog.getWindow();
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_buy_tip);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The flags were replaced by dim-behind alone, and the backdrop is dimmed to half
        // strength.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        View tv_sure = window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        View tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // toBuy runs before the dismiss, so any dialog or screen the listener opens
                // appears while this one is still up. With no listener set, confirming only closes
                // the dialog.
                if (null != listener)
                    listener.toBuy();
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener action) {
        this.listener = action;
    }

    public interface OnActionListener {
        void toBuy();
    }
}
