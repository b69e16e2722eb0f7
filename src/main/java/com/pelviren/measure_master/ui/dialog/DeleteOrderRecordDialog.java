/*
 * Shows the dialog_delete_order layout as a delete confirmation in a lazily built AlertDialog,
 * calling OnActionListener.delete() when the delete button is tapped. The first showDialog call
 * builds and styles the dialog; later calls reuse it and ignore their context. Back and outside
 * touches cannot dismiss it, so only the two buttons close it.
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

public class DeleteOrderRecordDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private OnActionListener listener;

    public static DeleteOrderRecordDialog create(){
        return new DeleteOrderRecordDialog();
    }

    public void showDialog(Context context) {
        if(mDialog!=null){
            mDialog.show();
        }else{
            // Built with the first call's context, which the instance keeps for every later
            // showing.
            mDialog = new AlertDialog.Builder(context,R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            // The layout is set on the window after show(), which has created the AlertDialog's
            // own content, so this layout replaces it.
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_delete_order);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Assigning flags leaves only dim-behind set, with the background dimmed to half.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                window.findViewById(R.id.tv_delete).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_delete:
                // With no listener set, confirming only closes the dialog.
                if (listener!=null){
                    listener.delete();
                }
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void delete();
    }
}
