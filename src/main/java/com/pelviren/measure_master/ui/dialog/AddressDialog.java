/*
 * Wraps a lazily built bottom AlertDialog for entering a name, phone number and address, reporting
 * through LiveEventBus instead of a listener. A save with all three fields filled posts a new
 * AddressBean on the "address" channel and dismisses. Every dismissal, whether after save, close
 * or a touch outside, posts true on "addressDismiss". The dialog is built and prefilled only on
 * the first showDialog call; later calls show the same instance again.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.points.bean.AddressBean;

public class AddressDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private EditText nameEdit, phoneEdit, addressEdit;
    public AddressDialog() {
    }

    public static AddressDialog create() {
        return new AddressDialog();
    }

    /**
     * Both the context and addressBean are used only when the dialog is first built; on later
     * calls the fields keep whatever they last held.
     */
    public void showDialog(Context context, AddressBean addressBean){
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context,R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            // Touching outside dismisses the dialog, which still fires the dismiss listener below.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            //设置大小和位置
            if (window != null) {
                window.setContentView(R.layout.address_dialog);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置参数
                WindowManager.LayoutParams lp = window.getAttributes();
                // The full width and bottom gravity make the dialog span the screen along its
                // lower edge.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                //设置参数
                window.setAttributes(lp);
                nameEdit = window.findViewById(R.id.name_edit);
                phoneEdit = window.findViewById(R.id.phone_edit);
                addressEdit = window.findViewById(R.id.address_edit);
                // A null bean leaves all fields as laid out; each non-empty value from the bean
                // fills its field, and an empty one is skipped.
                if (addressBean != null) {
                    if (!addressBean.getName().equals("")) {
                        nameEdit.setText(addressBean.getName());
                    }
                    if (!addressBean.getPhoneNum().equals("")) {
                        phoneEdit.setText(addressBean.getPhoneNum());
                    }
                    if (!addressBean.getAddress().equals("")) {
                        addressEdit.setText(addressBean.getAddress());
                    }
                }
                window.findViewById(R.id.save_address_btn).setOnClickListener(this);
                window.findViewById(R.id.close_btn).setOnClickListener(this);
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Posts on every dismissal, including the one that follows a successful
                        // save.
                        LiveEventBus.get("addressDismiss", Boolean.class).post(true);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_btn:
                mDialog.dismiss();
                break;
            case R.id.save_address_btn:
                // The fields are checked without trimming, so a field holding only spaces passes
                // the check.
                if (!nameEdit.getText().toString().equals("") &&
                        !phoneEdit.getText().toString().equals("") && !addressEdit.getText().toString().equals("")) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setName(nameEdit.getText().toString());
                    addressBean.setAddress(addressEdit.getText().toString());
                    addressBean.setPhoneNum(phoneEdit.getText().toString());
                    // A fresh AddressBean is posted each time, filled with the untrimmed text of
                    // the three fields.
                    LiveEventBus.get("address", AddressBean.class).post(addressBean);
                    mDialog.dismiss();
                } else {
                    ToastUtils.showShort("请输入完整后再上传");
                }
                break;
        }

    }
}
