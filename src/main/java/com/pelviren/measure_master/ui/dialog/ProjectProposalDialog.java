/*
 * Shows a bottom sheet of source choices (take photo, local, and file for project cases) and hands
 * the pick to an OnActionListener. Each showDialog call builds a new window, and every click,
 * cancel included, closes it after any listener call.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelviren.measure_master.R;

public class ProjectProposalDialog implements View.OnClickListener {

    private Button btnTake;
    private Button btnLocal;
    private Button btnFile;

    private AlertDialog mDialog;
    private OnActionListener listener;

    public static ProjectProposalDialog create() {
        return new ProjectProposalDialog();
    }

    /**
     * Private so that instances come only from create().
     */
    private ProjectProposalDialog() {}

    public void showDialog(Context context, boolean isProjectCase) {
        mDialog = new android.app.AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        if (null != window) {
            window.setContentView(R.layout.dialog_project_proposal);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);

            btnTake = window.findViewById(R.id.btn_take_photo);
            btnLocal = window.findViewById(R.id.btn_local);
            btnFile = window.findViewById(R.id.btn_file);
            View viewLine = window.findViewById(R.id.view_line1);
            // When isProjectCase is false, the file button and its divider view_line1 are set to
            // GONE, so they take no space in the sheet.
            btnFile.setVisibility(isProjectCase ? View.VISIBLE : View.GONE);
            viewLine.setVisibility(isProjectCase ? View.VISIBLE : View.GONE);
            btnTake.setOnClickListener(this);
            btnLocal.setOnClickListener(this);
            btnFile.setOnClickListener(this);
            // Cancel has no case in onClick; it reaches only the shared dismiss.
            window.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A missing listener skips the callback, but the dialog still closes.
        switch (v.getId()) {
            case R.id.btn_take_photo:
                if (listener != null) {
                    listener.takePhoto();
                }
                break;
            case R.id.btn_local:
                if (listener != null) {
                    listener.local();
                }
                break;
            case R.id.btn_file:
                if (listener != null) {
                    listener.file();
                }
                break;
        }
        // Runs after the switch for every button, so the listener sees the choice while the dialog
        // is still showing.
        mDialog.dismiss();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void takePhoto();

        void local();

        void file();
    }
}
