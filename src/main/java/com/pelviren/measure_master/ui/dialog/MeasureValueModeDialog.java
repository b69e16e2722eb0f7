/*
 * Shows a bottom-anchored, full-screen, dimmed input panel whose field is prefilled with a default
 * value, and reports how it was closed through OnActionListener. showDialog builds a new
 * AlertDialog on every call and is the only place editText is assigned, so it must run before
 * setMeasureValue or any click. Tapping tv_sure passes the trimmed input to onSure, and tapping
 * the background ll_bg passes the stored default to onDismiss. Either way the dialog is then
 * dismissed, and its dismiss listener empties the field.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelviren.measure_master.R;

public class MeasureValueModeDialog implements View.OnClickListener {

    public static MeasureValueModeDialog create() {
        return new MeasureValueModeDialog();
    }

    private Context mContext;

    private AlertDialog mDialog = null;

    private String mDefaultValue;

    private OnActionListener listener;

    private EditText editText;

    /**
     * show() is called before setContentView and findViewById, so the views are looked up only
     * after the dialog's window has been created.
     */
    public void showDialog(Context context, String defaultValue) {
        mDefaultValue=  defaultValue;
        mContext = context;
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal and empties the field found in the latest showDialog
                // call.
                editText.setText("");
            }
        });
        mDialog.show();
        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_value_mode);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // With MATCH_PARENT height the ll_bg view can fill the screen, so a tap outside the
            // panel reaches onClick as ll_bg rather than an outside-touch cancel, which is
            // disabled above.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.findViewById(R.id.tv_sure).setOnClickListener(this);
            window.findViewById(R.id.ll_bg).setOnClickListener(this);
            // ll_dialog gets this listener but has no case in onClick, so taps on the panel body
            // are consumed and do nothing instead of reaching ll_bg behind it.
            window.findViewById(R.id.ll_dialog).setOnClickListener(this);
            editText = window.findViewById(R.id.et_input);
            editText.setText(defaultValue);
            // Selecting the whole default means the first keystroke replaces it instead of
            // appending to it.
            Selection.selectAll(editText.getText());
        }
    }

    /**
     * Returns false until showDialog has created a dialog.
     */
    public boolean isShowing(){
        if (mDialog == null){
            return false ;
        }
        return mDialog.isShowing() ;
    }

    /**
     * Null or empty values are ignored, so the field keeps its current text, and nothing happens
     * before showDialog has found the field.
     */
    public void setMeasureValue(String value){
        if (!TextUtils.isEmpty(value)){
            if (editText!=null){
                editText.setText(value);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The value is read before the switch for every click, which relies on editText having
        // been set; the listeners exist only after showDialog found it.
        String value = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_bg:
                if (listener != null) {
                    // Passes the default stored at showDialog rather than the typed text, so a
                    // background tap discards any edit.
                    listener.onDismiss(mDefaultValue);
                }
                mDialog.dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onSure(value);
                }
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 各种 事件回调
     */
    public interface OnActionListener {
        /**
         * 确定回调
         */
        void onSure(String setValue);

        /**
         * dismiss回调
         */
        void onDismiss(String defaultValue);
    }

    /**
     * Replaces any earlier listener; with none set, both buttons only dismiss.
     */
    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }
}
