/*
 * Asks the user to confirm a phone change, showing the new phone in its message. On confirm, it
 * passes the phone and code it was shown with back through OnActionListener.sure and then
 * dismisses; cancel only dismisses. The AlertDialog and its views are built on the first
 * showDialog call and reused, and later calls only rewrite the message and the stored values.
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

import com.pelviren.measure_master.R;

public class ManagerAccountChangePhoneTipDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private TextView tvContent;
    private OnActionListener listener;
    /**
     * phone and code are held from showDialog until confirm and overwritten on each show.
     */
    private String phone;
    private String code;

    private ManagerAccountChangePhoneTipDialog() {

    }

    public static ManagerAccountChangePhoneTipDialog create() {
        return new ManagerAccountChangePhoneTipDialog();
    }

    public void showDialog(Context context, String phone, String code) {
        this.code = code;
        this.phone = phone;
        if (mDialog != null) {
            // On reuse, only the message changes; the listeners attached on the first build stay
            // in place.
            tvContent.setText("确认要更改手机号为" + phone + "吗？更改后原来的手机号将不能登录测量大师");
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                // This runs after show(), so the custom layout replaces the content AlertDialog
                // installed when it was first shown.
                window.setContentView(R.layout.dialog_change_phone_confire_tip);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                tvContent = window.findViewById(R.id.tv_content);
                tvContent.setText("确认要更改手机号为" + phone + "吗？更改后原来的手机号将不能登录测量大师");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                // The listener runs before dismissing. With no listener set, confirm just closes
                // the dialog.
                if (listener != null) {
                    listener.sure(phone, code);
                }
                mDialog.dismiss();
                break;
            default:
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        /**
         * Receives the phone and code this dialog was last shown with.
         */
        void sure(String phone, String code);
    }
}
