/*
 * Shows the same bottom input panel as KeyboardDialog, but without item selection. Digits typed
 * into the hidden etNone are mirrored into tvNum, and done reports them through confirmClick, then
 * clears both fields while the panel stays open. Tapping tvRead only forwards to onRead, and
 * setMeasureValue lets the caller put a value into tvNum. Each show ends by making etNone numeric.
 * The panel closes on a tap of rlDialog or through dismiss().
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.KeyBoardBean;

import java.util.List;

public class KeyboardModeDialog {

    public interface OnSelectListener {
        void confirmClick(String num);
        void onRead();

    }

    /**
     * Null until set; each callback checks it, so taps and confirms before then are ignored.
     */
    private KeyboardModeDialog.OnSelectListener onSelectListener;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.rl_dialog)
    View rlDialog;
    @BindView(R.id.et_none)
    EditText etNone;

    List<KeyBoardBean> mList;
    AlertDialog mDialog;
    Context context;
    Activity activity;

    public static KeyboardModeDialog create() {
        return new KeyboardModeDialog();
    }

    /**
     * Same build-once, reuse-later flow as KeyboardDialog. Most listeners are attached again on
     * each call.
     */
    public void show(Context cx, Activity atx) {
        context = cx;
        activity = atx;
        // Read before mDialog is set, so the one-time registrations run only on the first call.
        boolean firstShow = mDialog == null;
        if (mDialog != null) {
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(cx, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_keyboard);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Replaces every window flag with the dim flag; dimAmount 0 leaves the background
                // undimmed.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0f;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // Binds the view fields; they are null until this first show completes.
                ButterKnife.bind(this, window.getDecorView());
            }
        }

        // Gives focus and the soft keyboard to the hidden field that feeds tvNum.
        KeyboardUtils.showSoftInput(etNone);
        if (firstShow) {
            KeyboardUtils.registerSoftInputChangedListener(atx, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {

                }
            });
        }

        // Replaced on each show; a tap changes nothing here and only notifies the listener.
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener!=null){
                    onSelectListener.onRead();
                }
            }
        });

        etNone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done action, or hardware Enter acted on at key-up only.
                if (actionId == EditorInfo.IME_ACTION_DONE || (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_UP)) {
                    if (onSelectListener != null) {
                        // Sends tvNum's text, which may be typed digits or a value from
                        // setMeasureValue, then clears both fields.
                        onSelectListener.confirmClick(tvNum.getText().toString());
                        etNone.setText("");
                        tvNum.setText("");
                    }
                }
                return true;
            }
        });

        // Clears input so the next show starts empty, then closes the panel and keyboard.
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNone.setText("");
                tvNum.setText("");
                mDialog.dismiss();
                KeyboardUtils.hideSoftInput(etNone);
            }
        });
        if (firstShow) {
            // Added once; repeating it on each show would stack watchers.
            etNone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies etNone in full, so after setMeasureValue the next keystroke replaces
                    // that value with the typed text.
                    tvNum.setText(etNone.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Runs at the end of every show, so the field opens numeric whatever setInputType chose
        // earlier.
        etNone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Relies on show having created mDialog and bound etNone.
     */
    public void dismiss(){
        mDialog.dismiss();
        KeyboardUtils.hideSoftInput(etNone);
    }

    public void setMeasureValue(String value){
        // Null or empty values are ignored, as is any call before the first show binds tvNum;
        // etNone is left unchanged.
        if (!TextUtils.isEmpty(value)){
            if (tvNum!=null){
                tvNum.setText(value);
            }
        }
    }

    public void setOnSelectListener(KeyboardModeDialog.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    /**
     * false gives TYPE_NULL, true digits only; either lasts until the next show resets the field
     * to numeric.
     */
    public void setInputType(boolean type) {
        if (!type) {
            etNone.setInputType(InputType.TYPE_NULL);
        } else {
            etNone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

}
