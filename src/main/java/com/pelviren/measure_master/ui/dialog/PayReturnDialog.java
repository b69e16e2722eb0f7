/*
 * Shows a centered, non-cancelable result dialog for a payment or, when payType is 2, an exchange.
 * It shows success or failure text and an icon, plus the error message on failure. The content is
 * filled only when the dialog is first built, and later showDialog calls on the same instance
 * reshow it without using their arguments. Pressing know_btn posts true on the "finish"
 * LiveEventBus channel and then closes the dialog.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

public class PayReturnDialog implements View.OnClickListener {


    public static PayReturnDialog create() {
        return new PayReturnDialog();
    }

    private AlertDialog mDialog;
    private TextView payText, errorText;
    private ImageView payReturnImage;

    /**
     * Arguments are applied only on the first call; after that the dialog reappears with the
     * result it was built with.
     */
    public void showDialog(Context context, boolean iSuccess, String errorMsg, int payType) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            // With cancel and outside touch disabled, know_btn is the only way to close the
            // dialog, so the finish event is always posted before it closes.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.buy_tip_window);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                payText = window.findViewById(R.id.pay_text);
                errorText = window.findViewById(R.id.error_text);
                payReturnImage = window.findViewById(R.id.pay_return_image);
                if (iSuccess) {
                    // payType 2 selects the exchange wording; any other value selects the payment
                    // wording.
                    payText.setText(payType == 2 ? "兑换成功" : "支付成功");
                    errorText.setVisibility(View.GONE);
                    payReturnImage.setBackgroundResource(R.mipmap.pay_ok);
                } else {
                    payText.setText(payType == 2 ? "兑换失败" : "支付失败");
                    // The error line is shown only on failure, carrying errorMsg, and is hidden on
                    // success.
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(errorMsg);
                    payReturnImage.setBackgroundResource(R.mipmap.pay_no);

                }
                window.findViewById(R.id.know_btn).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.know_btn) {
            // Posts before dismissing, so observers of the boolean "finish" channel receive true
            // whenever the result is acknowledged.
            LiveEventBus.get("finish", boolean.class).post(true);
            mDialog.dismiss();
        }
    }
}
