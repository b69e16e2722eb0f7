/*
 * Bottom sheet of actions on one sub-account. showDialog builds the AlertDialog on its first call
 * and only reshows it after that, so the layout, the version check and the context from that first
 * call stay in effect. The caller stores the target account with setSubAccountBean and a handler
 * with setOnActionListener. onClick forwards change-phone, or edit with the stored bean, to the
 * handler, then dismisses the sheet for every button, cancel included.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.SubAccountBean;

public class AccountOperatorDialog implements View.OnClickListener {
    /**
     * Created on the first showDialog and kept for reuse; the buttons that reach onClick exist
     * only after it is built.
     */
    private AlertDialog mDialog;
    private Button btnChangePhone, btnEdit;
    private OnActionListener listener;
    private SubAccountBean subAccountBean;

    private AccountOperatorDialog() {
    }

    public static AccountOperatorDialog create() {
        return new AccountOperatorDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            // The content view is set after show because AlertDialog installs its own layout the
            // first time it is shown, which would replace a layout set earlier.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_manager_account_operator);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Assigning flags replaces every window flag with dim-behind alone, and dimAmount
                // 0.5 darkens the screen behind by half.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                btnEdit = window.findViewById(R.id.btn_edit);
                btnChangePhone = window.findViewById(R.id.btn_change_phone);

                btnChangePhone.setOnClickListener(this);
                btnEdit.setOnClickListener(this);
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);

                // Edit is offered only when the running version is Dadian, and this is decided
                // once, when the sheet is first built.
                if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Read at click time, so the edit listener gets the bean set most recently before the tap, or
     * null if none was set.
     */
    public void setSubAccountBean(SubAccountBean bean) {
        subAccountBean = bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_phone: {
                if (listener != null) {
                    listener.changePhone();
                }
                break;
            }
            case R.id.btn_edit: {
                if (listener != null) {
                    listener.edit(subAccountBean);
                }
                break;
            }
            // Cancel lands here and only closes the sheet.
            default: {
                break;
            }
        }
        mDialog.dismiss();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void changePhone();

        void edit(SubAccountBean bean);
    }
}
