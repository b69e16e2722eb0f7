/*
 * Builds one name-entry dialog on the first showDialog and reuses it after that, clearing the
 * field each time it reopens. Both buttons go through onClick, which checks the trimmed text only
 * for the confirm button, so the listener is told only of a non-empty name.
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

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

/**
 * Asks for a new name of a design drawing. An empty name is refused with a toast and the dialog
 * stays open; otherwise the trimmed name goes to the listener and the dialog closes.
 */
public class ChangeDeginNameDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private EditText etName;
    private OnChangeNameListener listener;

    public void showDialog(Context context) {
        if (mDialog != null) {
            // Clearing first keeps the previous name from showing when the dialog reopens.
            etName.setText("");
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        // The back button and a touch outside both close it without telling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_change_degin_name);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the soft keyboard open for the EditText inside an AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces all other window flags with dim-behind alone.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        etName = window.findViewById(R.id.et_name);
        window.findViewById(R.id.tv_sure).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            String name = etName.getText().toString().trim();
            // Example: "  " trims to an empty string, so the toast shows and the return skips the
            // dismiss below.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入名称");
                return;
            }
            // With no listener set, a valid name simply closes the dialog.
            if (listener != null) {
                listener.changeName(name);
            }
        }
        // Cancel, and confirm with a valid name, both reach this dismiss; mDialog is kept for the
        // next showDialog.
        mDialog.dismiss();
    }

    public void setOnChangeNameListener(OnChangeNameListener listener) {
        this.listener = listener;
    }

    public interface OnChangeNameListener {
        void changeName(String name);
    }
}
