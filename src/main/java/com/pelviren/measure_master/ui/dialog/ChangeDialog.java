/*
 * Builds a new AlertDialog on each showDialog call and fills it from the caller's strings. A
 * watcher on the input keeps a used/max counter in step with the text. The save row reads both the
 * text and the checkbox only at click time. Set the listener before the user confirms; without
 * one, saving just closes the dialog.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelviren.measure_master.R;

/**
 * Edits one name of at most maxLength characters, with an optional "open" toggle. Confirming
 * passes the trimmed text and the toggle to the listener; the dialog closes unless the text is
 * empty, so the caller's refusal shows over it.
 */
public class ChangeDialog {
    /**
     * Set anew by every showDialog call; the save handler reads it when clicked.
     */
    private AlertDialog mDialog;
    private OnActionListener listener;

    /**
     * maxLength caps the input and is the divisor shown in the counter. showToggle only hides or
     * shows the row holding the checkbox, while toggle sets the checkbox's starting state.
     */
    public void showDialog(Context context, String title, String content, String hint, String sure,
                           final int maxLength, boolean showToggle, boolean toggle) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        // A null window leaves an empty dialog on screen with no handlers.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_cus_select_tag);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets et_input bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // This is an assignment, not a bitwise OR, so dim-behind becomes the only window flag; 0.5
        // darkens the screen behind to half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        ((TextView) window.findViewById(R.id.tv_sure)).setText(sure);
        final CheckBox checkBox = window.findViewById(R.id.checkbox);
        checkBox.setChecked(toggle);
        // When the row is hidden, the checkbox is still read on save, so the caller gets back the
        // toggle it passed in.
        window.findViewById(R.id.ll_close).setVisibility(showToggle ? View.VISIBLE : View.GONE);
        final TextView tvLength = window.findViewById(R.id.tv_length);
        final EditText etInput = window.findViewById(R.id.et_input);
        // Set before setText, so content longer than maxLength is cut to maxLength as it is filled
        // in.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: content "abc" with maxLength 10 shows 3/10.
                tvLength.setText(s.length() + "/" + maxLength);
            }
        });
        etInput.setHint(hint);
        etInput.setText(content == null ? "" : content);
        tvLength.setText(etInput.getText().length() + "/" + maxLength);
        window.findViewById(R.id.rl_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter counts untrimmed text, so " ab " shows 4/10 but the listener
                // receives "ab".
                String text = etInput.getText().toString().trim();
                if (listener != null) {
                    // Called before the emptiness check, so the listener also receives an empty
                    // string and may reject it.
                    listener.onSure(text, checkBox.isChecked());
                }
                if (!TextUtils.isEmpty(text)) {
                    mDialog.dismiss();
                }
            }
        });
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSure(String content, boolean toggle);
    }
}
