/*
 * Shows a bottom sheet where the user picks one of two pay ways, "wx" or "ali", and confirms with
 * a buy button that works only once the protocol box is ticked. ButterKnife binds the views into
 * the annotated fields. The current choice lives in payWay, which the two row listeners keep in
 * step with the two check boxes. On confirm, the chosen string is posted on the "payWay"
 * LiveEventBus key and the dialog closes.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

public class PayWxAliDialog implements View.OnClickListener {
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.cb_zfb_pay)
    CheckBox cbZfbPay;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    private AlertDialog mDialog;
    /**
     * Holds "wx" or "ali" once the window is built; it is empty only before the first showDialog.
     */
    String payWay = "";

    public static PayWxAliDialog create() {
        return new PayWxAliDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            // A reshown dialog keeps its last payWay and box states, since this branch neither
            // rebinds nor resets them.
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (null != window) {
                window.setContentView(R.layout.point_window);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
                // Binding must follow setContentView because the fields are looked up in the decor
                // view; the listeners below would hit null fields otherwise.
                ButterKnife.bind(this, window.getDecorView());
                // Starts each new window on wx so that payWay and the boxes agree from the start.
                payWay = "wx";
                cbWxPay.setChecked(true);
                llWxPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only on a change, so tapping the row already chosen leaves both
                        // boxes alone. Tapping ali and then wx flips payWay from "ali" back to
                        // "wx" and swaps the ticks.
                        if (!payWay.equals("wx")) {
                            cbWxPay.setChecked(true);
                            cbZfbPay.setChecked(false);
                            payWay = "wx";
                        }
                    }
                });
                llZfbPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!payWay.equals("ali")) {
                            cbZfbPay.setChecked(true);
                            cbWxPay.setChecked(false);
                            payWay = "ali";
                        }
                    }
                });
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the protocol box is not ticked, nothing is posted and the dialog
                        // stays open, showing a short toast asking the user to accept the
                        // agreement first.
                        if (cbProtocol.isChecked()){
                            LiveEventBus.get("payWay", String.class).post(payWay);
                            mDialog.dismiss();
                        }else {
                            ToastUtils.showShort("请先勾选同意协议");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
