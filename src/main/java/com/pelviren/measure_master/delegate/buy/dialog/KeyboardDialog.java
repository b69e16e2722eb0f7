/*
 * Shows a bottom-anchored input panel that mirrors digits typed into the hidden etNone into tvNum,
 * above a row of radio buttons built from a list of KeyBoardBean items. The caller calls show
 * first, then setItem and setOnSelectListener, because setItem does nothing until show has bound
 * the views. Pressing done reports tvNum's text through confirmClick, clears both fields and
 * checks the next radio button. Checking that button then reports its item through select. Tapping
 * rlDialog clears the fields and closes the dialog.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.KeyBoardBean;

import java.util.List;

public class KeyboardDialog {

    public interface OnSelectListener {
        void confirmClick(String num);
        void select(KeyBoardBean bean);

    }

    /**
     * Null until set; each callback checks it, so confirm and select events are dropped before
     * then.
     */
    private OnSelectListener onSelectListener;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl_dialog)
    View rlDialog;
    @BindView(R.id.et_none)
    EditText etNone;

    /**
     * Matches rg's children index for index: child i shows mList.get(i). Only setItem assigns it.
     */
    List<KeyBoardBean> mList;
    /**
     * Created on the first show and reused; show uses its null state to tell a first call from
     * later ones.
     */
    AlertDialog mDialog;
    Context context;
    Activity activity;

    public static KeyboardDialog create() {
        return new KeyboardDialog();
    }

    /**
     * The first call builds the window and binds the views. Later calls only show it again. Most
     * listeners below are attached on every call, so etNone must already be bound.
     */
    public void show(Context cx, Activity atx) {
        context = cx;
        activity = atx;
        // Read before mDialog is assigned, so the one-time registrations below run only on the
        // first call.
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
                // Assigning flags replaces all existing window flags with the dim flag alone; with
                // dimAmount 0 nothing behind the panel is darkened.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0f;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // Fills the @BindView fields from the inflated layout; until this runs they are
                // null.
                ButterKnife.bind(this, window.getDecorView());
            }
        }

        // Focuses the hidden field and opens the soft keyboard, so keystrokes land in etNone and
        // reach tvNum only through the text watcher.
        KeyboardUtils.showSoftInput(etNone);
        if (firstShow) {
            KeyboardUtils.registerSoftInputChangedListener(atx, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {

                }
            });
        }

        etNone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME done action, or a hardware Enter (IME_NULL) on key-up only, so
                // one press is handled once.
                if (actionId == EditorInfo.IME_ACTION_DONE || (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_UP)) {
                    if (onSelectListener != null) {
                        // tvNum holds either the mirrored typing or a value from setEditText; it
                        // is reported before both fields are cleared.
                        onSelectListener.confirmClick(tvNum.getText().toString());
                        etNone.setText("");
                        tvNum.setText("");
                        // Index of the checked child; stays 0 if none is checked.
                        int idx = 0;
                        for (int i = 0, len = rg.getChildCount(); i < len; i++) {
                            if (((RadioButton) rg.getChildAt(i)).isChecked()) {
                                idx = i;
                                break;
                            }
                        }
                        // Move on to the next item, or hide the keyboard after the last one
                        idx = idx + 1;
                        if (idx < mList.size()) {
                            // Checking fires the group's change listener, which reports the new
                            // item through select.
                            rg.check(rg.getChildAt(idx).getId());
                        } else {
                            KeyboardUtils.hideSoftInput(etNone);
                        }
                    }
                }

                // Returns true for every editor action, including those the condition above skips.
                return true;
            }
        });

        // Clears both fields so the next show starts empty, then dismisses.
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNone.setText("");
                tvNum.setText("");
                mDialog.dismiss();
                KeyboardUtils.hideSoftInput(etNone);
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Scans the children rather than using checkedId; the index is used on mList, so
                // child order must match mList.
                int idx = 0;
                for (int i = 0, len = rg.getChildCount(); i < len; i++) {
                    if (((RadioButton) rg.getChildAt(i)).isChecked()) {
                        idx = i;
                        break;
                    }
                }

                if (onSelectListener != null) {
                    onSelectListener.select(mList.get(idx));
                }

            }
        });
        // Added only once because text watchers accumulate, whereas the set*Listener calls above
        // replace the previous listener on each show.
        if (firstShow) {
            etNone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the whole field on each change, so after any keystroke tvNum equals
                    // etNone.
                    tvNum.setText(etNone.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public void setEditText(String dataStr){
        // Only tvNum changes; etNone keeps its text, so the next keystroke overwrites this value
        // with etNone's content.
        tvNum.setText(dataStr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Rebuilds the radio row; does nothing while rg is unbound, that is, before the first show.
     */
    public void setItem(List<KeyBoardBean> list) {
        if (rg != null){
            mList = list;
            rg.removeAllViews();
            for (KeyBoardBean entity : list) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                        SizeUtils.dp2px(80), -2));
                radioButton.setText(entity.getName());
                radioButton.setTextColor(context.getResources().getColorStateList(R.color.select_blue));
                radioButton.setGravity(Gravity.CENTER);
                // 0 removes the radio circle, so only the colored text shows.
                radioButton.setButtonDrawable(0);
                rg.addView(radioButton);
                if (entity.getIsHighMark()){
                    // RadioGroup gives children added without an id a generated one, so this id is
                    // valid. Checking fires the change listener once show has attached it. If
                    // several items are marked, the last one stays checked.
                    rg.check(radioButton.getId());
                }
            }
        }
    }

    /**
     * false sets TYPE_NULL, so the soft keyboard does not edit the field; true limits input to
     * digits.
     */
    public void setInputType(boolean type) {
        if (!type) {
            etNone.setInputType(InputType.TYPE_NULL);
        } else {
            etNone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

}
