/*
 * Shows a centred panel where the user edits one numeric value and confirms it, and the typed text
 * goes to a single listener's onSure. The first showDialog call builds the panel, fills the title
 * and the field, and selects the text. Later calls show the panel again and refill only the field.
 * A text watcher trims input to two decimal places, and a dismiss listener empties the field on
 * every close. setMeasureValue lets a caller push a new value while the field exists, and
 * isShowing reports whether the panel is open.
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

public class CaveChangeAreaDialog implements View.OnClickListener {
    /**
     * Null until the first showDialog call; isShowing and the re-show branch both test it.
     */
    private AlertDialog mDialog = null;
    private EditText editText;
    private TextView tvTitle;
    private TextView tvLength;
    private OnActionListener listener;

    public static CaveChangeAreaDialog create() {
        return new CaveChangeAreaDialog();
    }

    public void showDialog(Context context, String title, String value) {
        if (mDialog != null) {
            mDialog.show();
            // On a re-show only the field is refilled, so the title from the first call stays.
            // Selecting all lets the next keystroke replace the old value.
            if (editText != null) {
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setText(value);
                Selection.selectAll(editText.getText());
            }
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            // Every close, by save or by a touch outside, empties the field, which is why the
            // re-show branch sets the value again.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    editText.setText("");
                }
            });
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_cave_change_area);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                //设置背景亮度
                params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                // The panel spans the screen width, flags keeps only the dim flag, and 0.5 darkens
                // the background by half.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);

                window.findViewById(R.id.rl_save).setOnClickListener(this);
                editText = window.findViewById(R.id.et_input);
                editText.setText(value);
                tvLength = window.findViewById(R.id.tv_length);
                tvTitle = window.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                Selection.selectAll(editText.getText());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // keep at most two digits after the decimal point
                        String temp = editText.getText().toString().trim();
                        // An empty field is left unchanged.
                        if (TextUtils.isEmpty(temp)) return;
                        int posDot = temp.indexOf(".");
                        // posDot > 0 skips text with no dot and text that starts with one, so
                        // ".123" is not trimmed. For "12.345", posDot is 2 and 6 - 2 - 1 = 3
                        // digits follow, so delete(5, 6) removes the final 5 and leaves "12.34".
                        if (posDot > 0) {
                            if (temp.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                    }
                });
            }
        }
    }

    public boolean isShowing() {
        // Returns false before the first showDialog call, when no dialog exists yet.
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void setMeasureValue(String value) {
        // Null or empty values are ignored, as are calls made before the field exists. A value
        // that gets through still passes the two-decimal watcher.
        if (!TextUtils.isEmpty(value) && editText != null) {
            editText.setText(value);
        }
    }

    @Override
    public void onClick(View v) {
        // The text is read before dismiss, because the dismiss listener empties the field.
        final String temp = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_save:
                if (listener != null) {
                    listener.onSure(temp);
                }
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSure(String value);
    }
}
