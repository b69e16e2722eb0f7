/*
 * Shows a bottom panel with two image-source buttons and a cancel button, and reports the choice
 * to one listener as an integer code. create binds a delegate, and setOnActionListener registers
 * the receiver. showDialog builds the panel on first use and shows the same one again after that.
 * onClick turns the pressed button into a code and closes the panel.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CaveAddImgDialog implements View.OnClickListener {
    private LatteDelegate DELEGATE;
    private Context mContext;

    private AlertDialog mDialog = null;
    private OnActionListener listener;

    public static CaveAddImgDialog create(LatteDelegate DELEGATE) {
        return new CaveAddImgDialog(DELEGATE);
    }

    private CaveAddImgDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        this.mContext = DELEGATE.getContext();
    }

    /**
     * Lets a caller close the panel from outside. It needs showDialog to have run first, since
     * mDialog is null until then.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public void showDialog(Context context) {
        Log.e("showdIALOG--", System.currentTimeMillis() + "");
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            // A touch outside the panel closes it without calling the listener.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_cave_add_img);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                //设置背景亮度
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // flags now holds only the dim flag, so 0.5 darkens the screen behind by half.
                params.dimAmount = 0.5f;
                window.setAttributes(params);

                //拍照
                window.findViewById(R.id.photodialog_btn_take).setOnClickListener(this);
                //本地相册
                window.findViewById(R.id.photodialog_btn_native).setOnClickListener(this);
                //取消
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // take maps to 114 and native to 115, the same codes the other capture panels send; cancel
        // only closes. The listener may be absent, and the panel still closes.
        switch (v.getId()) {
            case R.id.photodialog_btn_take:
                if (listener != null) {
                    listener.onChooseType(114);
                }
                mDialog.dismiss();
                break;
            case R.id.photodialog_btn_native:
                if (listener != null) {
                    listener.onChooseType(115);
                }
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onChooseType(int type);
    }
}
