/*
 * Shows a centered dialog with a title and a text field that is held to four characters, with a
 * live "n / 4" counter. When rl_save is tapped it hands the trimmed input to
 * OnActionListener.onSure. The first showDialog call builds the window, the views and the text
 * watcher. Later calls reuse them: they switch the raw input type to numbers, refill the default
 * and select it all. The dismiss listener empties the field each time the dialog closes, so the
 * next show starts from the given default.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelviren.measure_master.R;

public class PaySelectAddDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private EditText editText;
    private TextView tvTitle, tvLength;
    private OnActionListener listener;

    public static PaySelectAddDialog create() {
        return new PaySelectAddDialog();
    }

    public void showDialog(Context context, String title, String defaultValue) {
        if (mDialog != null) {
            mDialog.show();
            if (editText != null) {
                // Only the reuse path sets a numeric raw input type; on the first build the field
                // keeps the type from its layout.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setText(defaultValue);
                // Selecting the whole default lets the first keystroke replace it.
                Selection.selectAll(editText.getText());
            }
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
            mDialog.setCancelable(false);
            // A touch outside closes the dialog, which fires the dismiss listener and clears the
            // field without calling onSure.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the text also triggers the watcher, which resets the counter to "0
                    // / 4".
                    editText.setText("");
                }
            });
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_pay_select_add);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.rl_save).setOnClickListener(this);
                editText = window.findViewById(R.id.et_input);
                editText.setText(defaultValue);

                tvLength = window.findViewById(R.id.tv_length);
                tvTitle = window.findViewById(R.id.tv_title);
                tvTitle.setText(title);


                // Selecting the whole default lets the first keystroke replace it. The watcher is
                // registered after this, so it does not run for the initial text.
                Selection.selectAll(editText.getText());

                // Show the input length and cut it to at most 4 characters
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Length is taken from the trimmed field text. Below 5 it updates the
                        // counter, so "123" gives "3 / 4". From 5 up it deletes from index 4 to
                        // that length, so "12345" becomes "1234", and that edit fires this method
                        // again, which then writes "4 / 4".
                        String str = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(str)) {
                            int count = str.length();
                            if (count < 5) {
                                tvLength.setText(count + " / 4");
                            } else {
                                s.delete(4, count);
                            }
                        } else {
                            // Empty, or only spaces after trimming, resets the counter.
                            tvLength.setText("0 / 4");
                        }

                    }
                });

            }

        }


    }

    /**
     * Returns false until showDialog has created a dialog.
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Null or empty values are ignored, and nothing happens before the field has been found on the
     * first showDialog.
     */
    public void setMeasureValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (editText != null) {
                editText.setText(value);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The value is read before the switch, which relies on editText having been found when the
        // click listener was attached.
        String value = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_save:
                if (listener != null) {
                    // onSure receives the trimmed text, up to four characters and possibly empty.
                    // It is read before dismiss, whose listener then clears the field.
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

    }

    /**
     * Replaces any earlier listener; with none set, rl_save only dismisses.
     */
    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

}
