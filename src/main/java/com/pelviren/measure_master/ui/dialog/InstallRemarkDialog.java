/*
 * Edits a remark in a centered dialog 80% as wide as the screen and returns the trimmed text to an
 * optional listener. A factory creates it and keeps the delegate and its context, while the dialog
 * itself is built on the first showDialog from the context passed there and reused later. Each
 * showDialog can preload text into the field and put the cursor at its end. Empty or null content
 * leaves the field unchanged, so text from an earlier session stays.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class InstallRemarkDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private Context mContext;
    private EditText editText;
    private String content;
    private OnActionListener listener;

    private LatteDelegate DELEGATE;

    /**
     * The delegate's getContext() is read right away in the constructor, so the delegate must
     * already have a context here.
     */
    public static InstallRemarkDialog create(LatteDelegate delegate) {
        return new InstallRemarkDialog(delegate);
    }

    private InstallRemarkDialog(LatteDelegate delegate) {
        this.DELEGATE = delegate;
        this.mContext = DELEGATE.getContext();
    }

    public void showDialog(Context context, String content) {
        if (mDialog != null) {
            // Same prefill as the first-build path below; for "abc" the cursor goes to position 3,
            // after the last character.
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
                editText.setSelection(content.length());
            }
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_remark);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                // Width comes from the screen, e.g. 1080 px * 0.8 = 864 px; the height stays as
                // the style gives it.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
                editText = window.findViewById(R.id.et_remark);
                if (!TextUtils.isEmpty(content)) {
                    editText.setText(content);
                    editText.setSelection(content.length());
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
        String remark = null;
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                // No emptiness check here, so the listener receives "" when the field is blank.
                remark = editText.getText().toString().trim();
                if (listener != null) {
                    listener.updateRemark(remark);
                }

                mDialog.dismiss();
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        public void updateRemark(String remark);
    }

}
