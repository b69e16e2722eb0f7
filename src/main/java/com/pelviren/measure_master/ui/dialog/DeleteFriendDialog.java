/*
 * The bottom sheet is built and wired on the first showDialog call and kept. Later calls just show
 * it again and ignore the context passed.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelviren.measure_master.R;

/**
 * Bottom sheet asking to delete a friend. tv_delete calls the listener; both buttons close it.
 */
public class DeleteFriendDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static DeleteFriendDialog create() {
        return new DeleteFriendDialog();
    }

    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            // With a null window the dialog shows empty, and later calls reuse it as is.
            return;
        }
        window.setContentView(R.layout.dialog_delete_friend);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with bottom gravity pins it along the lower screen edge; flags is assigned,
        // leaving dim-behind as the only flag.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.tv_delete).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the listener sees the sheet already closing.
        mDialog.dismiss();
        // tv_cancel falls through here and only closes the sheet; a missing listener makes delete
        // behave the same way.
        if (v.getId() == R.id.tv_delete && listener != null) {
            listener.deleteFriend();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void deleteFriend();
    }
}
