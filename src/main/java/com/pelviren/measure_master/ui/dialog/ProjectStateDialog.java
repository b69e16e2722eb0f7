/*
 * Shows a bottom sheet with edit, delete and cancel buttons for a project, and forwards edit or
 * delete to an OnActionListener. The window is built on the first showDialog call and reshown on
 * later calls with the same buttons and listeners.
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

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class ProjectStateDialog implements View.OnClickListener {

    private Context mContext;
    private LatteDelegate DELEGATE;
    private AlertDialog mDialog;
    private OnActionListener listener;

    /**
     * The delegate must be non-null, because the constructor reads its context right away.
     */
    public static ProjectStateDialog create(LatteDelegate DELEGATE) {
        return new ProjectStateDialog(DELEGATE);
    }

    private ProjectStateDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        mContext = DELEGATE.getContext();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            // Built with the context passed here, not the one taken from the delegate.
            mDialog = new android.app.AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (null != window) {
                window.setContentView(R.layout.dialog_project_state);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is left to the dialog style, since lp.width is not set.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);

                window.findViewById(R.id.btn_project_edit).setOnClickListener(this);
                window.findViewById(R.id.btn_project_delete).setOnClickListener(this);
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Edit and delete call the listener before dismissing; with no listener set they only
        // dismiss, like cancel. An outside touch also closes the dialog without any callback.
        switch (v.getId()) {
            case R.id.btn_project_edit:
                if (listener != null) {
                    listener.onEdit();
                }
                mDialog.dismiss();
                break;
            case R.id.btn_project_delete:
                if (listener != null) {
                    listener.onDelete();
                }
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
        }
    }

    public interface OnActionListener {
        void onEdit();
        void onDelete();
    }

    /**
     * Read at click time, so it may be set before or after showDialog.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
