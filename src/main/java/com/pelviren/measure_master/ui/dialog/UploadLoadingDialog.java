/*
 * Shows a full-width, non-cancelable loading dialog with the upload progress as a current count
 * and a total count. showDialog builds the dialog once and caches the two TextViews. setProgress
 * writes both numbers and getNowCount reads the current one back, so both need showDialog to have
 * built the views first. dismiss closes the dialog and does nothing if it was never shown.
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
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class UploadLoadingDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private LatteDelegate DELEGATE;
    private boolean isModeMeasure;
    private Context mContext;
    private TextView nowNumber;
    private TextView totalNumber;

    public static UploadLoadingDialog create(LatteDelegate delegate){
        return new UploadLoadingDialog(delegate);
    }

    /**
     * Private, so instances come from create. The context taken from the delegate is replaced by
     * the one passed to showDialog.
     */
    private UploadLoadingDialog(LatteDelegate delegate){
        this.DELEGATE = delegate;
        mContext = delegate.getContext();
    }

    public int getNowCount(){
        // Parses the label's text; for example, after setProgress(3, 10) it returns 3. Text that
        // is not an integer throws NumberFormatException.
        return Integer.valueOf(nowNumber.getText().toString());
    }

    public void showDialog(Context context){
        mContext = context;
        if (mDialog!=null){
            mDialog.show();
        }else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window!=null){
                window.setContentView(R.layout.loading_dialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //设置背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                wlp.dimAmount = 0.5f;
                window.setAttributes(wlp);

                nowNumber = window.findViewById(R.id.now_number);
                totalNumber = window.findViewById(R.id.total_number);
            }
        }
    }

    /**
     * Values are written as given, with no range check. Calling this before showDialog fails on
     * the null TextViews.
     */
    public void setProgress(int now,int total){
        nowNumber.setText(String.valueOf(now));
        totalNumber.setText(String.valueOf(total));
    }

    public void dismiss(){
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
