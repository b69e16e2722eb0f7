/*
 * Shows a bottom sheet with two choice buttons and a cancel button, and reports which choice was
 * tapped as an integer code. A caller gets an instance from create, sets an OnActionListener and
 * calls showDialog. Tapping a choice reports its code and then dismisses the sheet. Cancel,
 * dismiss() or a touch outside closes it without reporting anything.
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
import com.pelviren.measure_master.delegate.LatteDelegate;

public class BookAddDialog implements View.OnClickListener{
    private Context mContext;
    private AlertDialog mDialog;
    private boolean isModeMeasure = false;
    private LatteDelegate DELEGATE;

    private BookAddDialog(LatteDelegate delegate) {
        this.DELEGATE=delegate;
        this.mContext = delegate.getContext();
    }

    public static BookAddDialog create(LatteDelegate delegate) {
        return new BookAddDialog(delegate);
    }

    /**
     * Only the first call builds the window and wires the buttons; later calls only show the same
     * dialog again.
     */
    public void showDialog(Context mContext) {
        this.isModeMeasure = isModeMeasure;
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        // On the platform Dialog, turning on cancel-on-touch-outside also turns cancelable back
        // on, so the back key can close this sheet as well.
        mDialog.setCanceledOnTouchOutside(true);

        mDialog.show();
        Window window = mDialog.getWindow();
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_book_add);
        // Bottom gravity places the sheet at the foot of the screen, to match its slide-up
        // animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment makes dim-behind the only window flag, with the content behind darkened to
        // half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        View take = window.findViewById(R.id.photo_dialog_btn_take);
        take.setOnClickListener(this);
        View native_btn = window.findViewById(R.id.photo_dialog_btn_native);
        native_btn.setOnClickListener(this);
        View btnDelete = window.findViewById(R.id.btn_cancel);
        btnDelete.setOnClickListener(this);
    }

    /**
     * Safe to call before showDialog: with no dialog yet built, it does nothing.
     */
    public void dismiss() {
        if (null != mDialog)
            mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_dialog_btn_take:
                // The take button reports 114 and the native button reports 115. The listener is
                // called before the dismiss, so it runs while the sheet is still open.
                if (null != listener)
                    listener.onChooseType(114);
                mDialog.dismiss();
                break;
            case R.id.photo_dialog_btn_native:
                if (null != listener)
                    listener.onChooseType(115);
                mDialog.dismiss();
                break;
            // Cancel closes the sheet without calling the listener.
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
        }
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener action) {
        this.listener = action;
    }

    public interface OnActionListener {
        void onChooseType(int type);
    }
}
