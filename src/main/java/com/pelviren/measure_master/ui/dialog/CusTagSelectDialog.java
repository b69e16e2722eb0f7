/*
 * Every showDialog call builds a new centered AlertDialog, sets the caller's title and prefills
 * the input with the given name. A watcher keeps tv_length showing the raw character count. The
 * save row validates and reports the trimmed text at click time.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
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

/**
 * Creates or renames a customer tag. An empty name is refused with a toast and the dialog stays
 * open; otherwise the trimmed name goes to the listener and the dialog closes.
 */
public class CusTagSelectDialog {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public void showDialog(Context context, String title, String name) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_change_text);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the EditText bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The assignment leaves dim-behind as the only window flag; 0.5 halves the brightness
        // behind.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        final TextView tvLength = window.findViewById(R.id.tv_length);
        final EditText etInput = window.findViewById(R.id.et_input);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is a plain count without a maximum: typing "VIP" shows 3.
                tvLength.setText(String.valueOf(s.length()));
            }
        });
        // A null name opens an empty input.
        etInput.setText(name == null ? "" : name);
        tvLength.setText(String.valueOf(etInput.getText().length()));
        window.findViewById(R.id.rl_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so "  " is refused while " VIP " is passed as "VIP",
                // even though the counter showed 5 for it.
                String value = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort("请输入标签名称");
                    return;
                }
                // Without a listener, an accepted name just closes the dialog.
                if (listener != null) {
                    listener.onSure(value);
                }
                // Reached only for a non-empty name, after the listener has run.
                mDialog.dismiss();
            }
        });
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSure(String value);
    }
}
