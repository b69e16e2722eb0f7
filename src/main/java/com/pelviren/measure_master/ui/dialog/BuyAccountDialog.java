/*
 * Shows a centered dialog that cannot be cancelled, inflated from the account-not-enough layout,
 * and on confirm opens a follow-up BuyAccount2Dialog. The delegate and the list of version beans
 * come in through create. On confirm, VersionManager picks the current version from that list, and
 * its per-count price is handed on to the follow-up dialog. Cancel only closes this dialog.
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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.buy.dialog.BuyAccount2Dialog;

import java.util.List;

public class BuyAccountDialog implements View.OnClickListener{
    private AlertDialog mDialog;
    /**
     * This list is used only on confirm, when VersionManager picks the current version from it.
     */
    private List<BuyVersionBean> mBuyBeanList;
    private LatteDelegate DELEGATE;

    private BuyAccountDialog(LatteDelegate delegate, List<BuyVersionBean> buyBeanList) {
        this.DELEGATE=delegate;
        mBuyBeanList=buyBeanList;
    }

    public static BuyAccountDialog create(LatteDelegate delegate, List<BuyVersionBean> buyBeanList) {
        return new BuyAccountDialog(delegate, buyBeanList);
    }

    /**
     * Only the first call builds and wires the window; repeat calls only show it again.
     */
    public void showDialog(Context mContext) {
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown before the custom layout is set, so AlertDialog's own content
        // install cannot replace it.
        mDialog.show();
        Window window = mDialog.getWindow();
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_account_not_enough);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dim-behind becomes the only window flag, and the screen behind is darkened by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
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
                // This dialog is closed first, so the follow-up dialog never opens on top of it.
                mDialog.dismiss();

                BuyVersionBean versionBean = VersionManager.getCurrentVersion(mBuyBeanList);
                // When no current version is found, confirming only closes the dialog and nothing
                // further opens.
                if (versionBean == null)
                    return;
                // The follow-up dialog uses the delegate's context rather than the one passed to
                // showDialog, and it gets the chosen version's one-count money.
                BuyAccount2Dialog.create().show(DELEGATE.getContext(), DELEGATE, false, versionBean.getOne_count_money());
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }
}
