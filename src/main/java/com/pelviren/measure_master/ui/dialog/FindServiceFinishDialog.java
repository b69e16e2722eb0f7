/*
 * Asks for a name and passes the trimmed value to an optional listener. The dialog and its name
 * field are built on the first showDialog and reused later, so whatever text was last typed stays
 * in the field. Input is checked only when a listener is set: an empty name then shows a toast and
 * keeps the dialog open, while with no listener confirming simply closes it.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public class FindServiceFinishDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private EditText etName;
    private OnChangeNameListener listener;

    public static FindServiceFinishDialog create() {
        return new FindServiceFinishDialog();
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
                window.setContentView(R.layout.dialog_finish_findservice);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
                // Assigned only when the window exists; onClick reads it only when a listener is
                // set.
                etName = window.findViewById(R.id.et_name);
            }

        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    String name = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showLong("请输入姓名");
                        // Returns before dismiss so the user can correct the input without
                        // reopening the dialog.
                        return;
                    }
                    // The name arrives trimmed, e.g. "  abc " becomes "abc".
                    listener.changeName(name);
                }
                mDialog.dismiss();
                break;
        }
    }

    public void setOnChangeNameListener(OnChangeNameListener listener) {
        this.listener = listener;
    }

    public interface OnChangeNameListener {
        public void changeName(String name);
    }
}
