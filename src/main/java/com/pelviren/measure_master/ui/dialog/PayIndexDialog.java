package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * Shows a centered, non-cancelable form with a title, project and person names and an amount
 * field, and hands the confirmed amount to OnActionListener.updateTotalMoney. The first showDialog
 * call builds the window and finds its views, and later calls refill those same views and show the
 * dialog again. Input length is checked in two places. A text watcher warns with a toast while
 * more than 8 characters are typed, and tv_sure refuses an empty or over-8 value and keeps the
 * dialog open.
 */
public class PayIndexDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private EditText editText;
    private TextView tvName, tvPerson, tvTitle;
    private String content;
    private OnActionListener listener;

    /**
     * Used only to take the context at construction; the dialog is built with the context passed
     * to showDialog.
     */
    private LatteDelegate DELEGATE;

    public static PayIndexDialog create(LatteDelegate DELEGATE) {
        return new PayIndexDialog(DELEGATE);
    }

    private PayIndexDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        mContext = DELEGATE.getContext();
    }


    /**
     * The context argument is used only the first time, when the dialog is built; later calls
     * ignore it.
     */
    public void showDialog(Context context, String content, String title, String projectName, String personName) {
        if (mDialog != null) {
            // On reuse, a null content still sets the field and puts the cursor at 0, while the
            // first build skips null or empty content and leaves the layout's text.
            editText.setText(content);
            // Places the caret after the prefilled text so typing continues at the end.
            editText.setSelection(content == null ? 0 : content.length());
            tvTitle.setText(title);
            tvName.setText(projectName);
            tvPerson.setText(personName);
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_pay_index);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);

                tvName = window.findViewById(R.id.tv_project_name);
                tvPerson = window.findViewById(R.id.tv_person_name);
                tvName.setText(projectName);
                tvPerson.setText(personName);
                editText = window.findViewById(R.id.et_remark);
                tvTitle = window.findViewById(R.id.tv_dialog_title);
                // The caret goes to the end only when there is text to place it after.
                if (!TextUtils.isEmpty(content)) {
                    editText.setText(content);
                    editText.setSelection(content.length());
                }
                tvTitle.setText(title);

            }
        }

        // Runs after both branches, so it needs editText to have been found, and it registers a
        // watcher on every showDialog call.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    String value = s.toString().trim();
                    // Length is counted after trimming, so "123456789" (9 characters) raises the
                    // toast; the text is not shortened, only warned about.
                    if (value.length() > 8) {
                        ToastUtils.showLong("超过最大输入金额");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();

                break;
            case R.id.tv_sure:
                String value = editText.getText().toString().trim();
                // An empty entry shows a toast and returns early, so the dialog stays open and the
                // listener is not called.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLong("请输入总金额");
                    return;
                }
                // Same 8-character limit as the watcher; "12345.67" is exactly 8 and passes,
                // "123456.78" is 9 and is refused. The value is not parsed as a number here.
                if (value.length() > 8) {
                    ToastUtils.showLong("超过最大输入金额");
                    return;
                }
                // The dialog is dismissed after a valid entry even when no listener is set.
                if (listener != null) {
                    listener.updateTotalMoney(value);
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
         * Receives the trimmed text, 1 to 8 characters long, as entered.
         */
        void updateTotalMoney(String value);

    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }


}
