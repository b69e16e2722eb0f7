/*
 * Shows a bottom-anchored, full-screen, non-cancelable dialog where the user picks one measurement
 * label out of nine toggle buttons and types a value, then reports the outcome to an
 * OnActionListener. A caller makes an instance with create(), sets the listener, and calls
 * showDialog(), which inflates the layout, highlights the button whose label equals the passed
 * name and preloads the default value. After that, every click goes through onClick: the toggle
 * cases keep a set of flags and the type string in step with the button colours, and the confirm,
 * background and tv_lab cases call the listener and close the dialog.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

/**
 * The same instance serves as the click listener for every view in the layout, so one switch on
 * the view id in onClick handles all interaction.
 */
public class MeasureValueAiDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private EditText editText;
    /**
     * Value passed to showDialog; the dismiss paths hand this back unchanged instead of whatever
     * the user typed.
     */
    private String mDefaultValue;
    private Context mContext;
    private OnActionListener listener;
    private TextView tvWidth, tvHeight, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvDown, tvOther;
    /**
     * Kept in a field so setIsHide can change its visibility after the dialog is shown; it is null
     * until showDialog has run.
     */
    TextView tvRead;
    private LinearLayout llMore;
    /**
     * At most one of the nine label flags is true at a time: showDialog sets at most the one
     * matching name, and selecting a button clears the other eight. isDown is separate and tracks
     * whether the extra-options panel is expanded.
     */
    private boolean isWidth = false, isHeight = false, isDeep = false, isFloor = false, isWidth2 =
            false, isHeight2 = false, isWidth3 = false, isHeight3 = false, isDown = false, isOther = false;
    /**
     * type follows the button the user most recently selected, while newType keeps the name given
     * to showDialog. Deselecting a button leaves type as it was, so it can name a label whose flag
     * is now false.
     */
    private String type = "", newType = "";

    /**
     * Plain factory with no setup; nothing works until showDialog is called.
     */
    public static MeasureValueAiDialog create() {
        return new MeasureValueAiDialog();
    }

    /**
     * The name argument picks the initially highlighted button by exact string match against the
     * nine labels. A null name or one matching no label leaves every flag false and nothing
     * highlighted.
     */
    public void showDialog(Context context, String defaultValue, String name) {
        mDefaultValue = defaultValue;
        mContext = context;
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
        // Back press and outside touches cannot close the dialog, so it only closes through the
        // ll_bg, tv_sure and tv_lab cases in onClick.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the input on every dismissal, so a later showDialog on the same instance
                // starts from the new default value, not from leftover text.
                editText.setText("");
            }
        });
        // show() runs before the window is configured, and the layout set with setContentView
        // below replaces the dialog's own content. Every view lookup therefore happens only after
        // the dialog is on screen.
        mDialog.show();

        Window window = mDialog.getWindow();
        if (null != window) {
            // A fresh layout is inflated on each call, so buttons start with the colours defined
            // in the layout. That is why the matching code below only highlights the chosen button
            // and never greys the others.
            window.setContentView(R.layout.dialog_measure_value_ai);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any window flags already in the attributes with just
            // FLAG_DIM_BEHIND, which together with dimAmount 0.5 gives a half-dark backdrop behind
            // the panel.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            window.findViewById(R.id.tv_sure).setOnClickListener(this);//确定
            tvRead = (TextView) window.findViewById(R.id.tv_read);
            tvRead.setOnClickListener(this);//读取上次
            window.findViewById(R.id.tv_width).setOnClickListener(this);//宽
            window.findViewById(R.id.tv_height).setOnClickListener(this);//高
            window.findViewById(R.id.tv_deep).setOnClickListener(this);//深
            window.findViewById(R.id.tv_floor).setOnClickListener(this);//地台高度
            window.findViewById(R.id.tv_other).setOnClickListener(this);//其他
            window.findViewById(R.id.tv_width2).setOnClickListener(this);//宽2
            window.findViewById(R.id.tv_width3).setOnClickListener(this);//宽3
            window.findViewById(R.id.tv_height2).setOnClickListener(this);//高2
            window.findViewById(R.id.tv_height3).setOnClickListener(this);//高3
            window.findViewById(R.id.ll_bg).setOnClickListener(this);//收起
            window.findViewById(R.id.tv_lab).setOnClickListener(this);
            // ll_dialog is registered but has no case in onClick, so tapping it only reads the
            // input text and changes nothing.
            window.findViewById(R.id.ll_dialog).setOnClickListener(this);
            window.findViewById(R.id.tv_down).setOnClickListener(this);
            llMore = window.findViewById(R.id.ll_more);
            tvDown = window.findViewById(R.id.tv_down);
            tvWidth = window.findViewById(R.id.tv_width);
            tvHeight = window.findViewById(R.id.tv_height);
            tvDeep = window.findViewById(R.id.tv_deep);
            tvFloor = window.findViewById(R.id.tv_floor);
            tvOther = window.findViewById(R.id.tv_other);
            tvWidth2 = window.findViewById(R.id.tv_width2);
            tvWidth3 = window.findViewById(R.id.tv_width3);
            tvHeight2 = window.findViewById(R.id.tv_height2);
            tvHeight3 = window.findViewById(R.id.tv_height3);

            editText = window.findViewById(R.id.et_input);

            // The nine checks below run one after another rather than as an else-if chain. Each
            // one sets its own flag to either true or false, so every flag is overwritten on each
            // show and none carries over from an earlier call.
            if ("宽".equals(name)) {
                tvWidth.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvWidth.setTextColor(ContextCompat.getColor(context, R.color.white));
                isWidth = true;
            } else {
                isWidth = false;
            }
            if ("高".equals(name)) {
                tvHeight.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvHeight.setTextColor(ContextCompat.getColor(context, R.color.white));
                isHeight = true;
            } else {
                isHeight = false;
            }
            if ("深".equals(name)) {
                tvDeep.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvDeep.setTextColor(ContextCompat.getColor(context, R.color.white));
                isDeep = true;
            } else {
                isDeep = false;
            }
            if ("其他".equals(name)) {
                tvOther.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvOther.setTextColor(ContextCompat.getColor(context, R.color.white));
                isOther = true;
            } else {
                isOther = false;
            }
            if ("地台高度".equals(name)) {
                tvFloor.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvFloor.setTextColor(ContextCompat.getColor(context, R.color.white));
                isFloor = true;
            } else {
                isFloor = false;
            }
            if ("宽2".equals(name)) {
                tvWidth2.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvWidth2.setTextColor(ContextCompat.getColor(context, R.color.white));
                isWidth2 = true;
            } else {
                isWidth2 = false;
            }
            if ("宽3".equals(name)) {
                tvWidth3.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvWidth3.setTextColor(ContextCompat.getColor(context, R.color.white));
                isWidth3 = true;
            } else {
                isWidth3 = false;
            }
            if ("高2".equals(name)) {
                tvHeight2.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvHeight2.setTextColor(ContextCompat.getColor(context, R.color.white));
                isHeight2 = true;
            } else {
                isHeight2 = false;
            }
            if ("高3".equals(name)) {
                tvHeight3.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvHeight3.setTextColor(ContextCompat.getColor(context, R.color.white));
                isHeight3 = true;
            } else {
                isHeight3 = false;
            }
            // Both strings start equal. Only type changes when the user picks another button;
            // newType stays the opening name for the dismiss callbacks.
            type = name;
            newType = name;
            // Reset together with the freshly inflated layout, in which the extra-options panel
            // starts collapsed; the two must agree or the first tv_down click would invert the
            // panel.
            isDown = false;
            // setRawInputType asks for a numeric keyboard without installing a digits-only key
            // listener, so the field itself does not reject non-digit characters. Numeric labels
            // are checked only when confirmed in onClick.
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(defaultValue);
            // Selecting the whole preloaded value lets the first keystroke replace it instead of
            // appending to it.
            Selection.selectAll(editText.getText());
        }
    }

    /**
     * Passing true makes the read-last button visible and false hides it. Before showDialog,
     * tvRead is null and the call does nothing, so it must come after the dialog is shown to have
     * any effect.
     */
    public void setIsHide(boolean isHide) {
        if (tvRead != null) {
            if (isHide) {
                tvRead.setVisibility(View.VISIBLE);
            } else {
                tvRead.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false before the first showDialog call, since no dialog has been built yet.
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Lets a caller push a value into the open dialog, for example in response to onRead. Null or
     * empty values are ignored, and so is any call made before showDialog, so existing text is
     * never blanked this way.
     */
    public void setMeasureValue(String value) {
        if (!TextUtils.isEmpty(value) && editText != null) {
            editText.setText(value);
        }
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed on every click, including clicks that do not use it. For example, "  42
        // " becomes "42" before validation and before it reaches onSure.
        String input = editText.getText().toString().trim();
        switch (v.getId()) {
            // Closing from the background reports the original default value and the opening name,
            // not the typed text or the current selection, so the caller can restore its previous
            // state.
            case R.id.ll_bg://收起
                if (listener != null) {
                    listener.onDismiss(mDefaultValue, isWidth, isHeight, newType);
                }
                mDialog.dismiss();
                break;
            // Validation runs only when a listener is set. Without one the dialog closes with no
            // checks and nothing is reported.
            case R.id.tv_sure://确定
                if (listener != null) {
                    // For the eight numeric labels the input must parse as an int. "120" and "-5"
                    // pass; "", "12.5" and "3000000000" (beyond int range) throw, show a toast and
                    // return, leaving the dialog open for a correction.
                    if (isWidth || isHeight || isDeep || isFloor || isWidth2 || isWidth3 || isHeight2 || isHeight3) {
                        try {
                            Integer.valueOf(input);
                        } catch (Exception e) {
                            ToastUtils.showShort("请输入正确数字");
                            return;
                        }
                    }
                    // The free-text label only needs non-empty input. If no flag is set, because
                    // the user deselected the active button, neither check applies and even an
                    // empty string reaches onSure.
                    if (isOther) {
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showShort("请输入内容");
                            return;
                        }
                    }
                    // Only the width and height flags are passed along with type; a caller that
                    // needs any other label must infer it from the type string.
                    listener.onSure(input, isWidth, isHeight, type);
                }
                mDialog.dismiss();
                break;
            // Does not close the dialog, so the listener can answer by calling setMeasureValue
            // while it is still on screen.
            case R.id.tv_read://读取上次
                if (listener != null) {
                    listener.onRead();
                }
                break;
            // onDismiss runs before onLabe, so the caller gets the original value and name back
            // before handling the tv_lab action, and the dialog closes after both.
            case R.id.tv_lab:
                if (listener != null) {
                    listener.onDismiss(mDefaultValue, isWidth, isHeight, newType);
                    listener.onLabe();
                }
                mDialog.dismiss();
                break;
            // The label text and panel visibility are chosen from the state before the flip: with
            // isDown false the panel is shown and the text reads "点击收起", then isDown becomes true.
            case R.id.tv_down://展开/收起更多选项
                if (isDown) {
                    tvDown.setText("点击展开");
                    llMore.setVisibility(View.GONE);
                } else {
                    tvDown.setText("点击收起");
                    llMore.setVisibility(View.VISIBLE);
                }
                isDown = !isDown;
                break;
            // Every toggle case below follows one pattern. Clicking the selected button greys it
            // and clears only its flag, leaving type unchanged. Clicking any other button
            // highlights it through setBg, greys the remaining eight, sets type to its label and
            // makes its flag the only true one.
            case R.id.tv_width://宽
                if (isWidth) {
                    tvWidth.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvWidth.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth = false;
                } else {
                    // The selected button must be the first argument; the order of the other eight
                    // does not matter because they all get the same grey style.
                    setBg(tvWidth, tvHeight, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvOther);
                    type = "宽";
                    isWidth = true;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern as the width case. Here tvHeight leads the setBg call and becomes the
            // only flag set.
            case R.id.tv_height://高
                if (isHeight) {
                    tvHeight.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight = false;
                } else {
                    setBg(tvHeight, tvWidth, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvOther);
                    type = "高";
                    isWidth = false;
                    isHeight = true;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern, with tvDeep highlighted and its flag the only one set.
            case R.id.tv_deep://深
                if (isDeep) {
                    tvDeep.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvDeep.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isDeep = false;
                } else {
                    setBg(tvDeep, tvHeight, tvWidth, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvOther);
                    type = "深";
                    isWidth = false;
                    isHeight = false;
                    isDeep = true;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern for the floor label, whose stored type string is "地台高度".
            case R.id.tv_floor://地台高度
                if (isFloor) {
                    tvFloor.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvFloor.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isFloor = false;
                } else {
                    setBg(tvFloor, tvHeight, tvDeep, tvWidth, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvOther);
                    type = "地台高度";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = true;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern; tvWidth2 leads the setBg call.
            case R.id.tv_width2://宽2
                if (isWidth2) {
                    tvWidth2.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvWidth2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth2 = false;
                } else {
                    setBg(tvWidth2, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvHeight3, tvOther);
                    type = "宽2";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = true;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern; tvWidth3 leads the setBg call.
            case R.id.tv_width3://宽3
                if (isWidth3) {
                    tvWidth3.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvWidth3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth3 = false;
                } else {
                    setBg(tvWidth3, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth2, tvHeight2, tvHeight3, tvOther);
                    type = "宽3";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = true;
                    isHeight2 = false;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern; tvHeight2 is highlighted, with the other eight given in a different
            // order than in the other cases, which setBg does not depend on.
            case R.id.tv_height2://高2
                if (isHeight2) {
                    tvHeight2.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvHeight2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight2 = false;
                } else {
                    setBg(tvHeight2, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight3, tvWidth2, tvOther);
                    type = "高2";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = true;
                    isHeight3 = false;
                    isOther = false;
                }
                break;
            // Same pattern; tvHeight3 is highlighted and the other eight are greyed.
            case R.id.tv_height3://高3
                if (isHeight3) {
                    tvHeight3.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvHeight3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight3 = false;
                } else {
                    setBg(tvHeight3, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvWidth2, tvOther);
                    type = "高3";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = true;
                    isOther = false;
                }
                break;
            // Same pattern for the free-text label. Once selected, confirming requires non-empty
            // input rather than an int.
            case R.id.tv_other://其他
                if (isOther) {
                    tvOther.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.black_frame_r5_grey));
                    tvOther.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isOther = false;
                } else {
                    setBg(tvOther, tvDeep, tvHeight, tvWidth, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3);
                    type = "其他";
                    isWidth = false;
                    isHeight = false;
                    isOther = true;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                }
                break;


        }
    }

    /**
     * Highlights sel with the blue frame and white text and resets the eight others to the grey
     * frame with black_33 text. Callers must pass all nine buttons, each once, or a button
     * highlighted earlier would keep its blue style next to the new selection.
     */
    private void setBg(TextView sel, TextView unSel1, TextView unSel2, TextView unSel3, TextView unSel4
            , TextView unSe5, TextView unSe6, TextView unSe7, TextView unSel8) {
        sel.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.blue_r5_frame));
        sel.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        unSel1.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSel1.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSel2.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSel2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSel3.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSel3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSel4.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSel4.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSe5.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSe5.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSe6.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSe6.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSe7.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSe7.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));

        unSel8.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.black_frame_r5_grey));
        unSel8.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
    }

    /**
     * onSure carries the validated typed input, while onDismiss carries the default value given to
     * showDialog. Neither callback tells the caller whether the dialog has already closed, but in
     * every case that calls them, dismiss() follows right after.
     */
    public interface OnActionListener {
        void onSure(String measureValue, boolean isWidth, boolean isHeight, String type);

        void onDismiss(String measureValue, boolean isWidth, boolean isHeight, String type);

        /**
         * Fired by the read-last button while the dialog stays open.
         */
        void onRead();

        /**
         * Fired only from the tv_lab case, always just after onDismiss.
         */
        void onLabe();
    }

    /**
     * Can be set before or after showDialog, since onClick reads the field at click time. With no
     * listener, confirming closes the dialog without validating or reporting anything.
     */
    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

}
