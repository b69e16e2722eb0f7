/*
 * Centered dialog with a text field that hands trimmed, non-empty input to an
 * OnChangeNameListener. It can't be closed by back or by an outside touch, so the tv_sure view is
 * the only way out. When a listener is set, empty input shows a toast and keeps the dialog open.
 * The dialog and its views are built once on the first showDialog call and reused after that.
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

public class TaskToBackDialog implements View.OnClickListener {
    private AlertDialog mDialog;


    private TextView tvTitle;
    /**
     * Only assigned on the first showDialog call, and nothing clears it, so typed text stays
     * between shows of the same instance.
     */
    private EditText etName;
    private OnChangeNameListener listener;

    public static TaskToBackDialog create() {
        return new TaskToBackDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_task_to_back);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //去黑边
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                //设置透明度为0.5
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);

                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                etName = window.findViewById(R.id.et_input);
                tvTitle = window.findViewById(R.id.tv_title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    // Trimmed so that input of only spaces counts as empty and is rejected.
                    String inputName = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(inputName)){
                        ToastUtils.showLong("请输入内容");
                        // Returns before the dismiss below, so the user stays in the dialog to
                        // correct the input.
                        return;
                    }else {
                        listener.changeName(inputName);
                    }

                }
                // Reached without any validation when no listener is set, so the dialog then
                // closes whatever was typed.
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnChangeNameListener(OnChangeNameListener listener) {
        this.listener = listener;
    }

    public interface OnChangeNameListener{
        /**
         * 改名
         * @param changedName 要改的名字
         */
        void changeName(String changedName);
    }
}
