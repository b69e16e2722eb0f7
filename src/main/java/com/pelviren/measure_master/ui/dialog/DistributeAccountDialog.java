/*
 * Collects a quantity for one sub-account and hands it to a listener the caller supplies. setData
 * copies the account's phone and total count into fields, and showDialog writes those fields into
 * the labels, so setData has to run before each showing for the labels to be current. The
 * AlertDialog and its views are built on the first showDialog and reused afterwards; later calls
 * only refresh the two labels and show it again. Confirming passes the bean and the trimmed input
 * text, unparsed, to the listener.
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
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.SubAccountBean;

public class DistributeAccountDialog implements View.OnClickListener {

    /**
     * Created lazily on the first showDialog and null until then, so onClick and the view fields
     * depend on showDialog having run.
     */
    private AlertDialog mDialog;
    private EditText etNum;
    private TextView tvAccount;
    private TextView tvHasNum;
    private String mPhone;
    private String mHasNum;
    private OnActionListener listener;
    private SubAccountBean mBean;

    private DistributeAccountDialog() {
    }

    public static DistributeAccountDialog create() {
        return new DistributeAccountDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            tvAccount.setText(mPhone);
            // Refreshed on reuse because setData may have switched to another account since the
            // dialog was built.
            tvHasNum.setText("当前拥有:" + mHasNum);
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before its window is configured; the view lookups below work on
            // the content set after this call.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_distribute_account);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                etNum = window.findViewById(R.id.et_num);
                tvAccount = window.findViewById(R.id.tv_account);
                tvHasNum = window.findViewById(R.id.tv_has_num);
                tvAccount.setText(mPhone);
                tvHasNum.setText("当前拥有:" + mHasNum);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            }

        }
    }


    public void setData(SubAccountBean bean) {
        mBean = bean;
        mPhone = bean.getPhone();
        // Kept as text for the label, e.g. a total count of 12 becomes "12".
        mHasNum = String.valueOf(bean.getTotal_count());
    }

    @Override
    public void onClick(View v) {
        String num = null;
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                // Only emptiness is checked, so input such as "abc" or "-3" still reaches the
                // listener as typed.
                num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showLong("请输入数量");
                } else {
                    if (listener != null) {
                        listener.distribute(mBean, num);
                    }
                }
                // Runs on both branches, so the field is cleared and the dialog closes even after
                // the empty-input toast.
                etNum.setText("");
                mDialog.dismiss();
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        /**
         * num is the trimmed input string; any conversion to a number is left to the implementer.
         */
        public void distribute(SubAccountBean bean, String num);
    }
}
