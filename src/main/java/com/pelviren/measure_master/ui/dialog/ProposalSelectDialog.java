/*
 * Shows a bottom sheet with three buttons labelled by the caller. The first two can each be hidden
 * and map to the share and delete callbacks on an OnActionListener; the third only closes the
 * sheet. Each showDialog call builds a new window with the given texts and flags.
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

public class ProposalSelectDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private OnActionListener listener;

    public static ProposalSelectDialog create() {
        return new ProposalSelectDialog();
    }

    /**
     * Private so that instances come only from create().
     */
    private ProposalSelectDialog() {
    }

    public void showDialog(Context context, String onetext, String twotext, String threetext, int showShare, int showDelete) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (null != window) {
            window.setContentView(R.layout.dialog_proposal_select);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            // Clearing the decor padding, together with the MATCH_PARENT width, lets the panel
            // reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            Button btnSzie = window.findViewById(R.id.share);
            Button btnCase = window.findViewById(R.id.delete);
            Button btnCancel = window.findViewById(R.id.cancel);
            // Labels come from the caller, so the ids share, delete and cancel fix only which
            // callback a button fires, not what it says.
            btnSzie.setText(onetext);
            btnCase.setText(twotext);
            btnCancel.setText(threetext);
            // The caller passes 1 to show the share or delete button and 0 to hide it.
            btnSzie.setVisibility(showShare == 1 ? View.VISIBLE : View.GONE);
            // Any value other than 1, such as 2, also hides the button.
            btnCase.setVisibility(showDelete == 1 ? View.VISIBLE : View.GONE);
            window.findViewById(R.id.share).setOnClickListener(this);
            window.findViewById(R.id.delete).setOnClickListener(this);
            window.findViewById(R.id.cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Share and delete call the listener first and then dismiss; cancel and outside touches
        // close the sheet without any callback.
        switch (v.getId()) {
            case R.id.share:
                if (listener != null) {
                    listener.share();
                }
                mDialog.dismiss();
                break;
            case R.id.delete:
                if (listener != null) {
                    listener.delete();
                }
                mDialog.dismiss();
                break;
            case R.id.cancel:
                mDialog.dismiss();
                break;
        }
    }

    public interface OnActionListener {
        void share();
        void delete();
    }

    /**
     * Checked at click time, so setting it after showDialog still works; until it is set, clicks
     * only dismiss.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
