/*
 * Wraps a lazily built AlertDialog that asks for a phone number and passes it, with the
 * SubAccountBean set beforehand, to an OnActionListener. The first showDialog call builds, shows
 * and wires the dialog; later calls just show the same instance again. The phone field is cleared
 * after each confirmed entry, so the next showing starts empty.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.SubAccountBean;

public class AddSubAccountDialog implements View.OnClickListener {

    //接口回调
    public interface OnActionListener{
        void addSubAccount(SubAccountBean accountBean,String phone);
    }

    private OnActionListener listener;
    private EditText etPhone;
    private AlertDialog mDialog;
    private SubAccountBean mBean;

    public AddSubAccountDialog() {
    }

    /**
     * Sets the bean passed back with the phone; it stays null if this is never called.
     */
    public void setSubAccountBean(SubAccountBean bean){
            mBean = bean;
    }

    public static AddSubAccountDialog create(){
        return new AddSubAccountDialog();
    }

    /**
     * The context is used only on the first call; later calls reuse the dialog built then and
     * ignore it.
     */
    public void showDialog(Context context){
        if (mDialog != null){
            mDialog.show();
        }else{
            mDialog = new AlertDialog.Builder(context,R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);  //点击外部不消失
            mDialog.show();
            Window window = mDialog.getWindow();
            //设置大小和位置
            if (window != null){
                // The layout goes on the window after show(); etPhone and the button listeners
                // exist only from here on, so onClick relies on showDialog having run.
                window.setContentView(R.layout.dialog_add_sub_account);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置参数
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                //设置参数
                window.setAttributes(lp);
                etPhone = window.findViewById(R.id.et_phone);
                window. findViewById(R.id.tv_sure).setOnClickListener(this);
                window. findViewById(R.id.tv_cancel).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                String phone = etPhone.getText().toString().trim();
                // The number is trimmed, so a blank entry counts as empty and keeps the dialog
                // open.
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showLong("请添加手机号");
                    return;
                }
                if (listener != null){
                    listener.addSubAccount(mBean,phone);
                }
                // Cleared before dismissing because the same dialog and field are shown again on
                // the next call.
                etPhone.setText("");
                mDialog.dismiss();

                break;
        }

    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
