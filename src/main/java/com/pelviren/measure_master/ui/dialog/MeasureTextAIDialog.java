/*
 * Shows one reusable, centered dialog with a single text field, prefilled with a given value that
 * is fully selected so typing replaces it. The AlertDialog and its views are built on the first
 * showDialog call and kept; later calls only show it again and refill the field. Confirm sends the
 * trimmed text to the listener's onSure and closes, but stays open with a toast when the text is
 * blank. Cancel sends back the value from the last show, and every dismissal empties the field.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public class MeasureTextAIDialog implements View.OnClickListener {

    /**
     * Value passed to the latest showDialog call; cancel returns it through onSure so the caller
     * gets its earlier value back.
     */
    private String valueDefalut;
    private OnActionListener listener;
    /**
     * Created once and then kept; it stays null until the first showDialog, and isShowing checks
     * for that.
     */
    private AlertDialog mDialog;

    /**
     * Bound only while the first dialog window is set up; onClick and the dismiss listener both
     * read it.
     */
    private EditText editText;


    public static MeasureTextAIDialog create() {
        return new MeasureTextAIDialog();
    }


    public void showDialog(Context context, String value) {
        // Reuse path: the window already has its content, so the context argument is ignored and
        // only the text is refreshed. The dismiss listener has emptied the field since the last
        // use.
        if (mDialog != null) {
            mDialog.show();
            if (editText != null) {
                editText.setText(value);
                valueDefalut = value;
                Selection.selectAll(editText.getText());
            }
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();//创建AlertDialog实例
        // Neither the back key nor a tap outside closes it, so only the two buttons can dismiss
        // it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editText.setText("");
            }
        });
        mDialog.show();

        Window window = mDialog.getWindow();
        if (window != null) {
            // The content view is set after show(), and the view lookups below search this layout.
            window.setContentView(R.layout.dialog_measure_text_ai);
            window.setGravity(Gravity.CENTER);//弹出位置
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);//设置dialog的动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
            // Assigning flags replaces any flags already on the window with only the dim flag; a
            // dimAmount of 0.5 darkens what is behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            //初始化视图
            window.findViewById(R.id.tv_sure).setOnClickListener(this);
            window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            editText = window.findViewById(R.id.et_input);
            editText.setText(value);
            valueDefalut = value;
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

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Trimmed so a blank entry counts as empty: "  " becomes "" and raises the toast, while "
        // 12 " is sent as "12".
        String value = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_sure:
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLong("请输入合理的数值");
                } else {
                    if (listener != null) {
                        listener.onSure(value);
                    }
                    mDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                // Reports the stored starting value, not the edited text, and then closes. For
                // example, shown with "5" and edited to "7", cancel sends "5".
                listener.onSure(valueDefalut);
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public boolean isShowing() {
        // False before the first showDialog, when no dialog exists yet.
        return mDialog != null && mDialog.isShowing();
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onSure is called in this class, for both buttons.
     */
    public interface OnActionListener {
        void onSure(String value);

        void onDismiss(String firstValue);
    }
}
