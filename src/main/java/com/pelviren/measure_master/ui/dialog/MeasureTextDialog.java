/*
 * Shows one reusable, centered dialog for editing a text value, with a counter that reports the
 * current length out of 15. The dialog and its views are built on the first showDialog call and
 * kept. Later calls show it again, refill the field with the value fully selected and reset the
 * counter. A text watcher keeps the counter in step with every edit. Confirm sends the trimmed
 * text to onSure and closes, or shows a toast and stays open when the text is blank; cancel sends
 * back the value from the last show.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public class MeasureTextDialog implements View.OnClickListener {

    /**
     * Value passed to the latest showDialog call, which cancel hands back through onSure.
     */
    private String valueDefalut;
    private OnActionListener listener;
    private AlertDialog mDialog;
    /**
     * Counter label; like editText, it is bound only during the first showDialog.
     */
    private TextView tvNum;

    private EditText editText;


    public static MeasureTextDialog create() {
        return new MeasureTextDialog();
    }


    public void showDialog(Context context, String value) {
        // Reuse path: the context argument is ignored, and the same window and views are refilled.
        if (mDialog != null) {
            mDialog.show();
            if (editText != null) {
                editText.setText(value);
                valueDefalut = value;
                Selection.selectAll(editText.getText());
                // A null or empty value shows 0/15; otherwise the raw length is shown, so "abc"
                // gives 3/15. The setText call above has also fired the watcher, which writes the
                // same text.
                if (TextUtils.isEmpty(value)) {
                    tvNum.setText("0/15");
                } else {
                    tvNum.setText(value.length() + "/15");
                }
            }
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();//创建AlertDialog实例
        // Back and outside taps are both blocked, so only the buttons close the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Emptying the field on dismiss also runs afterTextChanged, so the counter falls
                // to 0/15 while the dialog is hidden.
                editText.setText("");
            }
        });
        mDialog.show();

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_text);
            window.setGravity(Gravity.CENTER);//弹出位置
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);//设置dialog的动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
            // Assigning flags replaces any flags already on the window with only the dim flag; the
            // background is dimmed by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            //初始化视图
            window.findViewById(R.id.tv_sure).setOnClickListener(this);
            window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            tvNum = window.findViewById(R.id.tv_num);
            editText = window.findViewById(R.id.et_input);
            editText.setText(value);
            valueDefalut = value;
            Selection.selectAll(editText.getText());
            if (TextUtils.isEmpty(value)) {
                tvNum.setText("0/15");
            } else {
                tvNum.setText(value.length() + "/15");
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Counts characters as they stand, including spaces that onClick trims later,
                    // so " ab " shows 4/15 but confirms as "ab". The 15 appears only in this text
                    // and is not enforced by this code.
                    tvNum.setText(s.length() + "/15");
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Trimmed so spaces alone count as empty and raise the toast instead of reaching the
        // listener.
        String value = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_sure:
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLong("请输入合理的数值");
                } else {
                    if (listener != null) {
                        listener.onSure(value);
                    }
                    mDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                // Sends the starting value from the last show, not the edited text, and then
                // closes the dialog.
                listener.onSure(valueDefalut);
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onSure is called in this class.
     */
    public interface OnActionListener {
        void onSure(String value);

        void onDismiss(String firstValue);
    }
}
