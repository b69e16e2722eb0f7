/*
 * Edits a remark in a centered dialog and hands the trimmed text to an OnActionListener. The first
 * showDialog call builds the AlertDialog and keeps it in mDialog. Later calls reuse it, only
 * refilling the field and showing it again. The dialog closes only through its two buttons:
 * confirm needs non-blank text and calls updateRemark before dismissing, while cancel dismisses
 * without calling it.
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
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class MeasureRemarkDialog implements View.OnClickListener {

    private LatteDelegate DELEGATE;
    private Context mContext;

    public static MeasureRemarkDialog create(LatteDelegate delegate) {
        return new MeasureRemarkDialog(delegate);
    }

    /**
     * Reads the delegate's context at construction. showDialog builds the dialog with the context
     * passed to it instead.
     */
    private MeasureRemarkDialog(LatteDelegate delegate) {
        this.DELEGATE = delegate;
        mContext = delegate.getContext();
    }

    public interface OnActionListener {
        void updateRemark(String s);
    }

    private AlertDialog mDialog;
    private OnActionListener listener;
    private EditText editText;
    private String content;

    public void showDialog(Context context, String remark) {
        // On the reuse path, the dismissed dialog still holds its views, so the field is
        // overwritten with remark and the cursor moves to its end. An empty remark clears earlier
        // text here.
        if (mDialog != null) {
            editText.setText(remark);
            editText.setSelection(remark.length());

            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            // Back presses and outside touches are ignored, so the dialog closes only from
            // onClick.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_remark);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                // 80% of the screen width, truncated to an int. For example, a 1080-pixel-wide
                // screen gives 864.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                window.setAttributes(params);

                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);

                editText = window.findViewById(R.id.et_remark);

                // On the first call, an empty or null remark leaves the field with whatever the
                // layout provides.
                if (!TextUtils.isEmpty(remark)) {
                    editText.setText(remark);
                    editText.setSelection(remark.length());
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Whitespace-only input is trimmed to empty and rejected with a toast, and the
                // dialog stays open.
                String s = editText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong("请输入备注信息");
                    return;
                }
                if (listener != null) listener.updateRemark(s);
                // The dialog is dismissed, not discarded, so the next showDialog reuses it along
                // with its field.
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }

    }

    /**
     * Read at click time, so it can be set before or after showDialog.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
