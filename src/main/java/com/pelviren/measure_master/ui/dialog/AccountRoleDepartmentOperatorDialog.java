/*
 * Bottom sheet offering change-manager, edit and delete for a role or a department. Unlike the
 * account sheet, showDialog builds a new AlertDialog on every call. The flag from setIsDepartment
 * is therefore read afresh each time, but it must be set before showDialog, because changing it
 * while the sheet is open has no effect. onClick forwards the chosen action to the registered
 * listener, if there is one, and then dismisses the sheet for every button, cancel included.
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

public class AccountRoleDepartmentOperatorDialog implements View.OnClickListener {
    /**
     * Replaced on each showDialog call, so onClick dismisses the most recently built sheet.
     */
    private AlertDialog mDialog;
    private Button btnChangeManager, btnEdit, btnDelete;
    private View viewLine;
    private OnActionListener listener;
    private boolean isDepartment;

    private AccountRoleDepartmentOperatorDialog() {
    }

    public static AccountRoleDepartmentOperatorDialog create() {
        return new AccountRoleDepartmentOperatorDialog();
    }

    public void showDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            // Set after show, because AlertDialog installs its own layout during its first show
            // and would overwrite content set earlier.
            window.setContentView(R.layout.dialog_manager_account_roledepart_operator);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // This assignment replaces all other window flags with dim-behind alone. A dimAmount
            // of 0.5 half-darkens what lies behind.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            btnEdit = window.findViewById(R.id.btn_edit);
            btnChangeManager = window.findViewById(R.id.btn_change_manager);
            btnDelete = window.findViewById(R.id.btn_delete);
            viewLine = window.findViewById(R.id.view_line);

            // Only departments get change-manager and its divider. GONE takes both out of the
            // layout so the remaining buttons close up.
            if (isDepartment){
                btnChangeManager.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            }else {
                btnChangeManager.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            btnChangeManager.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
            window.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_manager: {
                if (listener != null) {
                    listener.changeManager();
                }
                break;
            }
            case R.id.btn_edit: {
                if (listener != null) {
                    listener.edit();
                }
                break;
            }
            case R.id.btn_delete: {
                if (listener != null) {
                    listener.delete();
                }
                break;
            }
            default: {
                break;
            }
        }
        mDialog.dismiss();
    }

    /**
     * Defaults to false, which gives the role layout without change-manager.
     */
    public void setIsDepartment(boolean isDepartment){
        this.isDepartment = isDepartment;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void changeManager();

        void edit();

        void delete();
    }
}
