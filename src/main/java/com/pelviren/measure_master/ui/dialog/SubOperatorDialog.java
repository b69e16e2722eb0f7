/*
 * Bottom sheet of actions on a sub-account: buy, renew, change the bound phone, or cancel. The
 * caller sets the SubAccountBean and, optionally, an OnActionListener, then calls showDialog.
 * showDialog reads the bean to choose which buttons are visible, comparing its phone and id with
 * the current user's from AccountManager. Every button click goes through onClick, which passes
 * buy and renew with the bean's agency id, or changePhone, to the listener and then dismisses. The
 * dialog and its buttons are built on the first showDialog call and kept for later calls.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.model.SubAccountBean;

public class SubOperatorDialog implements View.OnClickListener {
    /**
     * Built on the first showDialog call; the three button fields below are only set then, so they
     * are null before it.
     */
    private AlertDialog mDialog;
    private Button btnBuy;
    private Button btnRenew;
    private Button btnChangePhone;
    /**
     * Must be set before showDialog, which reads its phone, id and is_buy without a null check.
     */
    private SubAccountBean subAccountBean;
    private OnActionListener listener;

    private SubOperatorDialog() {

    }

    public static SubOperatorDialog create() {
        return new SubOperatorDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            // On a repeat show only the buy and change-phone visibility are recomputed for the
            // current bean; renew keeps the visibility chosen on the first build.
            if (TextUtils.isEmpty(subAccountBean.getPhone())) {
                btnBuy.setVisibility(View.GONE);
                btnChangePhone.setVisibility(View.VISIBLE);
            } else {
                if (subAccountBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                    btnBuy.setVisibility(View.VISIBLE);
                    btnChangePhone.setVisibility(View.GONE);
                } else {
                    btnBuy.setVisibility(View.GONE);
                    btnChangePhone.setVisibility(View.VISIBLE);
                }
            }
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_manager_account_sub);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //去黑边
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                //设置透明度为0.5
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                btnBuy = window.findViewById(R.id.btn_buy);
                btnRenew = window.findViewById(R.id.btn_renew);
                btnChangePhone = window.findViewById(R.id.btn_change_phone);
                btnChangePhone.setOnClickListener(this);
                btnBuy.setOnClickListener(this);
                btnRenew.setOnClickListener(this);

                // Buy shows only when the bean has a phone equal to the current user's phone;
                // change-phone shows in every other case. A bean phone equal to the user's gives
                // buy visible and change-phone hidden, while an empty or different phone gives the
                // reverse.
                if (TextUtils.isEmpty(subAccountBean.getPhone())) {
                    btnBuy.setVisibility(View.GONE);
                    btnChangePhone.setVisibility(View.VISIBLE);
                } else {
                    if (subAccountBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                        btnBuy.setVisibility(View.VISIBLE);
                        btnChangePhone.setVisibility(View.GONE);
                    } else {
                        btnBuy.setVisibility(View.GONE);
                        btnChangePhone.setVisibility(View.VISIBLE);
                    }
                }

                // Renew stays hidden when is_buy is 0 or when the bean's id differs from the
                // current user's id, so it shows only for a bought entry whose id matches.
                if (subAccountBean.getIs_buy() == 0 || !subAccountBean.getId().equals(AccountManager.getCurrentUser().getId())) {
                    btnRenew.setVisibility(View.GONE);
                } else {
                    btnRenew.setVisibility(View.VISIBLE);
                }

                // The cancel button has no case in onClick, so it falls to default and only
                // dismisses.
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
        }
    }

    public void setSubAccountBean(SubAccountBean subAccountBean) {
        this.subAccountBean = subAccountBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                //购买子账号
                if (listener != null) {
                    listener.buy(subAccountBean.getAgency_id());
                }
                break;
            case R.id.btn_renew:
                // 续费子账号
                if (listener != null) {
                    listener.renew(subAccountBean.getAgency_id());
                }

                break;
            case R.id.btn_change_phone:
                //换绑手机号
                if (listener != null) {
                    listener.changePhone();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so each click closes the dialog, with or without a listener.
        mDialog.dismiss();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        /**
         * 购买
         *
         * @param agencyId 公司id
         */
        void buy(String agencyId);

        /**
         * 续费
         *
         * @param agencyId 公司id
         */
        void renew(String agencyId);

        /**
         * 换绑手机号
         */
        void changePhone();
    }
}
