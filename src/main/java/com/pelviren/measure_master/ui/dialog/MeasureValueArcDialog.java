/*
 * Shows a modal dialog with two numeric inputs and a third field that holds a value derived from
 * them. A caller gets an instance from create(), sets a listener, then calls showDialog.
 * showDialog stores the starting values, builds the dialog window and adds text watchers, so any
 * edit to either input recomputes (b*b+4*h*h)/(8*h), rounded to a whole number, into the third
 * field. Confirm reports the current texts, cancel reports the values first passed in, and
 * setMeasureValue can refill the fields once they exist.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelviren.measure_master.R;

import java.text.DecimalFormat;

public class MeasureValueArcDialog implements View.OnClickListener {

    private AlertDialog mDialog;

    /**
     * Receives the result of both buttons; it may stay null, in which case clicks only dismiss.
     */
    private OnActionListener listener;

    private EditText editText1;
    private EditText editText2;
    private EditText editText3;

    /**
     * Values given to showDialog, kept so that cancel can report them unchanged.
     */
    private String savedValue1;
    private String savedValue2;
    private String savedValue3;

    public static MeasureValueArcDialog create() {
        return new MeasureValueArcDialog();
    }

    /**
     * value3 is only stored for cancel; the third field starts empty, or is computed from the
     * first two when both are given.
     */
    public void showDialog(Context context, String value1, String value2,String value3) {
        this.savedValue1 = value1;
        this.savedValue2 = value2;
        this.savedValue3 = value3;

        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way to dismiss it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // By the time the dialog is dismissed editText1 has been assigned below, so the
                // first field is reset to its starting value here.
                editText1.setText(value1);
            }
        });

        // The content view is set after show() so that it replaces the default layout the
        // AlertDialog puts in its window when first shown.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) return;
        window.setContentView(R.layout.dialog_measure_value_arc);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigning the flags replaces any others on the window, leaving only the dim behind it.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        window.findViewById(R.id.tv_sure).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);

        editText1 = window.findViewById(R.id.et_width);
        editText1.setText(value1);
        editText2 = window.findViewById(R.id.et_height);
        editText2.setText(value2);
        editText3 = window.findViewById(R.id.et_arc_r);

        String trim1 = editText1.getText().toString();
        String trim2 = editText2.getText().toString();
        if (!TextUtils.isEmpty(trim1) && !TextUtils.isEmpty(trim2)) {
// (b*b+4*h*h)/h/8
            double v1 = Double.parseDouble(trim1);
            double v2 = Double.parseDouble(trim2);
            // With width 10 and height 2: (100 + 16) / 16 = 7.25, which the "0" pattern writes as
            // "7".
            double result = (v1 * v1 + 4 * v2 * v2) / (8 * v2);

            DecimalFormat df   = new DecimalFormat("0");
            String result1 = df.format(result);
            editText3.setText(result1);
        }

        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim1 = editText1.getText().toString();
                String trim2 = editText2.getText().toString();
                if (!TextUtils.isEmpty(trim1) && !TextUtils.isEmpty(trim2)) {
// (b*b+4*h*h)/h/8
                    double v1;
                    double v2;
                    // Text that is not a number, such as a lone ".", leaves the third field
                    // unchanged instead of throwing.
                    try {
                        v1 = Double.parseDouble(trim1);
                        v2 = Double.parseDouble(trim2);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double result = (v1 * v1 + 4 * v2 * v2) / (8 * v2);

                    DecimalFormat df   = new DecimalFormat("0");
                    String result1 = df.format(result);
                    editText3.setText(result1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means the index below is taken on the trimmed text, while the deletion
                // is applied to the raw editable.
                String editable = s.toString().trim();//获取编辑框内容并去空
                int start;

                // 是否存在不在首位的小数点
                boolean repeat = false;
                // A "." at index 0 is kept, but one found later is removed: typing "3." leaves
                // "3". The deletion changes the text again and runs these watchers once more.
                if ((start = editable.indexOf(".")) > 0) repeat = true;
                // 如果存在则删除该小数点
                if (repeat) {
                    s.delete(start, start + 1);
                }
            }
        });
        // Mirrors the first watcher, so an edit to either input recomputes the third field from
        // both.
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim1 = editText1.getText().toString();
                String trim2 = editText2.getText().toString();
                if (!TextUtils.isEmpty(trim1) && !TextUtils.isEmpty(trim2)) {
// (b*b+4*h*h)/h/8
                    double v1;
                    double v2;
                    try {
                        v1 = Double.parseDouble(trim1);
                        v2 = Double.parseDouble(trim2);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double result = (v1 * v1 + 4 * v2 * v2) / (8 * v2);

                    DecimalFormat df   = new DecimalFormat("0");
                    String result1 = df.format(result);
                    editText3.setText(result1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString().trim();//获取编辑框内容并去空
                int start;

                // 是否存在不在首位的小数点
                boolean repeat = false;
                if ((start = editable.indexOf(".")) > 0) repeat = true;
                // 如果存在则删除该小数点
                if (repeat) {
                    s.delete(start, start + 1);
                }
            }
        });

        // Selecting all of the first field's text lets the next typing replace it rather than add
        // to it.
        Selection.selectAll(editText1.getText());

    }

    public boolean isShowing() {
        // Before showDialog has run there is no dialog, so this reports false.
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    public void setMeasureValue(String value1, String value2, String value3) {
        // Null or empty values leave a field as it is, and calls made before showDialog do
        // nothing. Setting the first two fields fires their watchers, which can overwrite the
        // third.
        if (!TextUtils.isEmpty(value1) && editText1 != null) editText1.setText(value1);
        if (!TextUtils.isEmpty(value2) && editText2 != null) editText2.setText(value2);
        if (!TextUtils.isEmpty(value3) && editText3 != null) editText3.setText(value3);
    }

    @Override
    public void onClick(View v) {
        // All three fields are read before the branch, so both buttons need showDialog to have run
        // first.
        String trim1 = editText1.getText().toString().trim();
        String trim2 = editText2.getText().toString().trim();
        String trim3 = editText3.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onSure(trim1, trim2, trim3);
                }
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel goes through onSure as well, passing the saved starting values so the
                    // caller gets back what it passed in.
                    listener.onSure(savedValue1, savedValue2, savedValue3);
                }
                mDialog.dismiss();
                break;
        }
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onDismiss();

        void onSure(String value1, String value2, String value3);
    }
}
