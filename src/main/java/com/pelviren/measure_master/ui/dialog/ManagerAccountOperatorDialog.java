/*
 * Shows a bottom panel of actions for one sub-account: buy, renew, upgrade, distribute and try.
 * The buttons it shows depend on the sub-account and on the logged-in user. It reports the tapped
 * action through OnActionListener and then closes. setSubAccountBean must be called before
 * showDialog, because both the first build and every reuse read the bean. The first call inflates
 * and wires the panel; later calls rerun the same visibility rules on the current bean and show
 * the panel again.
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
import android.widget.Button;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.model.SubAccountBean;

import java.util.List;

public class ManagerAccountOperatorDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Button btnBuy, btnRenew, btnDistribute, btnUpgrade, btnTry;
    private OnActionListener listener;
    private SubAccountBean subAccountBean;
    /**
     * Version list fixed at construction; it is searched only to label the upgrade button.
     */
    private List<BuyVersionBean> beanList;


    private ManagerAccountOperatorDialog(List<BuyVersionBean> list) {
        beanList = list;
    }

    public static ManagerAccountOperatorDialog create(List<BuyVersionBean> list) {
        return new ManagerAccountOperatorDialog(list);
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            // The try button appears only when is_buy is 0; any other value hides it.
            if (subAccountBean.getIs_buy() == 0) {
                btnTry.setVisibility(View.VISIBLE);
            } else {
                btnTry.setVisibility(View.GONE);
            }
            // Empty phone shows only distribute among buy, distribute and upgrade. A phone equal
            // to the current user's shows only buy. Any other phone shows distribute, plus upgrade
            // when the product version matches the first fixed id. Renew is never hidden here.
            if (TextUtils.isEmpty(subAccountBean.getPhone())) {
                btnBuy.setVisibility(View.GONE);
                btnDistribute.setVisibility(View.VISIBLE);
                btnUpgrade.setVisibility(View.GONE);
            } else if (subAccountBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                btnBuy.setVisibility(View.VISIBLE);
                btnDistribute.setVisibility(View.GONE);
                btnUpgrade.setVisibility(View.GONE);
            } else {
                btnBuy.setVisibility(View.GONE);
                btnDistribute.setVisibility(View.VISIBLE);
                // Looks in beanList for the second fixed id and labels the upgrade button with
                // that bean's name. If nothing matches, the button keeps its previous text but is
                // still shown.
                if (subAccountBean.getProduct_version().getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
                    for (BuyVersionBean bean : beanList) {
                        if (bean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                            btnUpgrade.setText("升级为" + bean.getName());
                        }
                    }
                    btnUpgrade.setVisibility(View.VISIBLE);
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                }
            }
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            // Unlike the confirmation dialogs, this panel closes on back or on a tap outside it.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_manager_account_panel);
                // Anchored to the bottom edge at full width, dimming the screen behind it.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                btnBuy = window.findViewById(R.id.btn_buy);
                btnRenew = window.findViewById(R.id.btn_renew);
                btnDistribute = window.findViewById(R.id.btn_distribute);
                btnUpgrade = window.findViewById(R.id.btn_upgrade);
                btnTry = window.findViewById(R.id.btn_try);
                btnUpgrade.setOnClickListener(this);
                btnTry.setOnClickListener(this);
                btnDistribute.setOnClickListener(this);
                btnBuy.setOnClickListener(this);
                btnRenew.setOnClickListener(this);
                if (TextUtils.isEmpty(subAccountBean.getPhone())) {
                    btnBuy.setVisibility(View.GONE);
                    btnDistribute.setVisibility(View.VISIBLE);
                    btnUpgrade.setVisibility(View.GONE);
                } else if (subAccountBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                    btnBuy.setVisibility(View.VISIBLE);
                    btnDistribute.setVisibility(View.GONE);
                    btnUpgrade.setVisibility(View.GONE);
                } else {
                    btnBuy.setVisibility(View.GONE);
                    btnDistribute.setVisibility(View.VISIBLE);
                    if (subAccountBean.getProduct_version().getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
                        for (BuyVersionBean bean : beanList) {
                            if (bean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                                btnUpgrade.setText("升级为" + bean.getName());
                            }
                        }
                        btnUpgrade.setVisibility(View.VISIBLE);
                    } else {
                        btnUpgrade.setVisibility(View.GONE);
                    }
                }
                // The cancel button shares onClick, falls to the default case and only dismisses.
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (subAccountBean.getIs_buy() == 0) {
                    btnTry.setVisibility(View.VISIBLE);
                } else {
                    btnTry.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setSubAccountBean(SubAccountBean subAccountBean) {
        this.subAccountBean = subAccountBean;
    }

    @Override
    public void onClick(View v) {
        // Each action reads the current bean, and the dismiss after the switch closes the panel
        // after any tap, cancel included.
        switch (v.getId()) {
            case R.id.btn_buy:
                if (listener != null) {
                    listener.buy(subAccountBean.getAgency_id());
                }
                break;
            case R.id.btn_renew:
                if (listener != null) {
                    listener.renew(subAccountBean.getAgency_id());
                }
                break;
            case R.id.btn_upgrade:
                // Passes product_version_id. A listener must already be set here, because this
                // case calls it without a null check.
                listener.upgradle(subAccountBean.getProduct_version_id());
                break;
            case R.id.btn_distribute:
                if (listener != null) {
                    listener.distribute();
                }
                break;
            case R.id.btn_try:
                // Try needs both a listener and a non-null store; it passes the store id and the
                // sub-account's phone.
                if (listener != null && subAccountBean.getStore() != null) {
                    listener.buyTry(subAccountBean.getStore().getId(), subAccountBean.getPhone());
                }
                break;
            default:
        }
        mDialog.dismiss();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * buy and renew receive the agency id, upgradle receives the product version id, and buyTry
     * receives the store id and phone.
     */
    public interface OnActionListener {
        void buy(String id);

        void renew(String id);

        void upgradle(String productVerionId);

        void distribute();

        void buyTry(String store_id, String phone);
    }
}
