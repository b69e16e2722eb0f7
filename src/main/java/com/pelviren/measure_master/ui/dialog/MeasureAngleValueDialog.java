/*
 * Shows a centered input dialog for a numeric value, prefilled with a default, that cannot be
 * cancelled from outside. It reports either the typed value or, on cancel, the default. The dialog
 * is built on the first showDialog call and reused later, with each call refreshing the text and
 * the stored default. Only the two buttons close it, and every dismissal clears the field.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public class MeasureAngleValueDialog implements View.OnClickListener {


    private AlertDialog mDialog;
    private EditText editText;
    private OnActionListener listener;
    private String mDefaultValue;

    public static MeasureAngleValueDialog create() {
        MeasureAngleValueDialog dialog = new MeasureAngleValueDialog();
        return dialog;
    }

    public void showDialog(Context context, String defaultValue) {
        // The default is stored on each call, so a cancel reports the default of the latest show
        // rather than the first.
        mDefaultValue = defaultValue;
        if (mDialog != null) {
            mDialog.show();
            if (editText != null) {
                // On the reused path the keyboard is set to numbers and the default text is
                // restored. Select-all then makes the first keystroke replace the whole default.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setText(defaultValue);
                Selection.selectAll(editText.getText());
            }
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // editText is assigned below, before any button can dismiss the dialog, so it is set
            // when this listener runs.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    editText.setText("");
                }
            });
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_measure_angle_value);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
                editText = window.findViewById(R.id.et_input);
                // setRawInputType asks for a number keyboard without changing the key listener, so
                // typed characters are not filtered.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setText(defaultValue);
                Selection.selectAll(editText.getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Input is trimmed before the check, so " 45 " is reported as "45" and spaces alone count
        // as empty.
        String trim = editText.getText().toString().trim();
        int i = v.getId();
        if (i == R.id.tv_sure) {
            // Empty input shows a toast and returns, leaving the dialog open.
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showLong("请输入合理的数值");
                return;
            }
            if (listener != null) {
                listener.onSure(trim);
            }
            mDialog.dismiss();
        } else if (i == R.id.tv_cancel) {
            if (listener != null) {
                listener.onDismiss(mDefaultValue);
            }
            mDialog.dismiss();
        }
    }

    /**
     * Returns false until showDialog has built the dialog.
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * 监听器相关
     */
    public interface OnActionListener {
        void onSure(String value);

        void onDismiss(String defaultValue);
    }

    public void setOnSureListener(OnActionListener l) {
        listener = l;
    }
}
