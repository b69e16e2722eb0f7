/*
 * Shows a bottom-anchored, full-screen dimmed dialog where the user types an integer measurement
 * and tags it with one of eleven labels. showDialog builds the window, wires every button to this
 * object's onClick, preselects the label whose text equals the given name and puts the given text
 * in the input. onClick then keeps at most one label flag true, with the matching `type` string,
 * and on confirm checks the number and hands text, flags and type to the OnActionListener.
 * Background and lab taps report the untouched default value and the name given at open instead.
 * Register the listener before the user taps anything, or taps report nothing.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.VersionManager;

/**
 * Holds the dialog, its views and the selection state, all rebuilt or reset by each showDialog
 * call. The eleven boolean flags mirror the eleven label buttons: onClick and showDialog keep at
 * most one of them true.
 */
public class MeasureValueDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private OnActionListener listener;
    private EditText editText;

    private TextView tvWidth, tvHeight, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3;
    private boolean isWidth = false, isHeight = false, isDeep = false, isFloor = false;
    private boolean isWidth2 = false, isHeight2 = false, isWidth3 = false, isHeight3 = false;
    /**
     * Text passed to showDialog. Background and lab taps report it unchanged, whatever was typed
     * since.
     */
    private String mDefaultValue;

    /**
     * Label string of the most recent selection. Deselecting a label clears its flag but leaves
     * this string as it was.
     */
    private String type = "";

    /**
     * Plain factory: each call returns a fresh instance with all flags false and no dialog yet.
     */
    public static MeasureValueDialog create() {
        return new MeasureValueDialog();
    }

    /**
     * Must run before setIsHide, setMeasureValue or any click, because it is what assigns tvRead,
     * editText and the label views. If the window is null, none of those are assigned.
     */
    public void showDialog(Context context, String text, String name) {
        mDefaultValue = text;
        mContext = context;
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog)
                .create();
        // Neither back press nor an outside tap closes the dialog. The only exits are the dismiss
        // calls in onClick.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editText.setText("");
            }
        });
        // The dialog is shown before the window is configured. setContentView therefore replaces
        // the content the AlertDialog builds on show with the custom layout.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_value);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Plain assignment, not OR: dim-behind becomes the only window flag set in these
            // attributes, and any flags already there are dropped.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f; // 0.0~1.0
            window.setAttributes(lp);

            // Every clickable view routes to the single onClick below, which tells them apart by
            // id. The read button is kept in a field so that setIsHide can toggle it later.
            window.findViewById(R.id.tv_sure).setOnClickListener(this);
            tvRead = window.findViewById(R.id.tv_read);
            tvRead.setOnClickListener(this);
            window.findViewById(R.id.tv_width).setOnClickListener(this);
            window.findViewById(R.id.tv_height).setOnClickListener(this);
            window.findViewById(R.id.tv_deep).setOnClickListener(this);
            window.findViewById(R.id.tv_floor).setOnClickListener(this);
            window.findViewById(R.id.tv_width2).setOnClickListener(this);
            window.findViewById(R.id.tv_width3).setOnClickListener(this);
            window.findViewById(R.id.tv_height2).setOnClickListener(this);
            window.findViewById(R.id.tv_height3).setOnClickListener(this);
            window.findViewById(R.id.ll_bg).setOnClickListener(this);
            window.findViewById(R.id.tv_lab).setOnClickListener(this);
            window.findViewById(R.id.tv_deep1).setOnClickListener(this);
            window.findViewById(R.id.tv_deep2).setOnClickListener(this);
            window.findViewById(R.id.tv_deep3).setOnClickListener(this);
            // ll_dialog gets a listener but has no case in onClick, so a tap on it goes through
            // the switch and does nothing.
            window.findViewById(R.id.ll_dialog).setOnClickListener(this);
            tvWidth = window.findViewById(R.id.tv_width);
            tvHeight = window.findViewById(R.id.tv_height);
            tvDeep = window.findViewById(R.id.tv_deep);
            tvFloor = window.findViewById(R.id.tv_floor);
            tvWidth2 = window.findViewById(R.id.tv_width2);
            tvWidth3 = window.findViewById(R.id.tv_width3);
            tvHeight2 = window.findViewById(R.id.tv_height2);
            tvHeight3 = window.findViewById(R.id.tv_height3);
            tvDeep1 = window.findViewById(R.id.tv_deep1);
            tvDeep2 = window.findViewById(R.id.tv_deep2);
            tvDeep3 = window.findViewById(R.id.tv_deep3);

            editText = window.findViewById(R.id.et_input);

            // Each check below compares name exactly with one label string. At most one can match,
            // so at most one button is highlighted (blue frame, white text) and at most one flag
            // is true. If nothing matches, all flags end up false and every button keeps its
            // layout styling. For example, name "高2" turns on tvHeight2 and isHeight2 only.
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
            if ("深1".equals(name)) {
                tvDeep1.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvDeep1.setTextColor(ContextCompat.getColor(context, R.color.white));
                isDeep1 = true;
            } else {
                isDeep1 = false;
            }
            if ("深2".equals(name)) {
                tvDeep2.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvDeep2.setTextColor(ContextCompat.getColor(context, R.color.white));
                isDeep2 = true;
            } else {
                isDeep2 = false;
            }
            if ("深3".equals(name)) {
                tvDeep3.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
                tvDeep3.setTextColor(ContextCompat.getColor(context, R.color.white));
                isDeep3 = true;
            } else {
                isDeep3 = false;
            }

            // Both fields take the name as given, even when it matched no label. `type` changes as
            // labels are tapped, while `newType` keeps the opening name for the background and lab
            // callbacks.
            type = name;
            newType = name;
            // Raw input type asks for a numeric keyboard without swapping the field's key
            // listener.
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(text);
            // Selecting the whole default text means the first keystroke replaces it instead of
            // appending.
            Selection.selectAll(editText.getText());
        }
    }

    /**
     * The parameter works the opposite way to its name: true makes the read button visible, false
     * makes it GONE so it takes no layout space. It does nothing before showDialog has assigned
     * tvRead.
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
     * False before the first showDialog, when no dialog exists yet.
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Used to push a value in from outside, for example after onRead. Null or empty results are
     * ignored so that the current input survives. The new text is not selected, unlike the initial
     * value.
     */
    public void setMeasureValue(String result) {
        if (!TextUtils.isEmpty(result) && editText != null) {
            editText.setText(result);
        }
    }

    TextView tvRead;
    /**
     * Name given to the last showDialog call. Unlike `type`, label taps never change it.
     */
    private String newType = "";
    private boolean isDeep1 = false, isDeep2 = false, isDeep3 = false;
    private TextView tvDeep1;
    private TextView tvDeep2;
    private TextView tvDeep3;

    @Override
    public void onClick(View v) {
        // The input is read and trimmed on every click, but only the confirm case uses it.
        String trim = editText.getText().toString().trim();
        switch (v.getId()) {
            // Confirm. When no listener is set, the dialog closes with no number check and no
            // callback.
            case R.id.tv_sure:
                if (listener != null) {
                    // The number check runs only while some label is selected. With every label
                    // off, any text is passed on, including an empty string.
                    if (isWidth || isHeight || isDeep || isFloor || isWidth2 || isWidth3 || isHeight2 || isHeight3 || isDeep1 || isDeep2 || isDeep3) {
                        try {
                            // only checks that the input is an integer
                            Integer.valueOf(trim);
                        } catch (Exception e) {
                            ToastUtils.showShort("请输入正确数字");
                            return;
                        }
                    }
                    Log.e("type", "type:" + type);
                    // Only for the GuiGui version, an empty or null type blocks confirming with a
                    // toast. Because deselecting keeps `type`, a label that was chosen and then
                    // toggled off still passes this check. Both branches call onSure the same way.
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {//柜柜版强制让选择
                        if (type == null || type.equals("")) {
                            ToastUtils.showShort("请选择数值标签");
                            return;
                        }
                        // Only the width and height flags travel with the value. Other labels are
                        // told apart by the type string.
                        listener.onSure(trim, isWidth, isHeight, type);
                    } else {
                        listener.onSure(trim, isWidth, isHeight, type);
                    }
                }
                // Dismissing also fires the dismiss listener, which clears the input field.
                mDialog.dismiss();
                break;
            // Each label case works the same way. Tapping the active label turns it grey with
            // black_33 text and clears its flag. Tapping an inactive one highlights it, greys the
            // other ten through setBg, sets `type` and leaves its flag as the only one true.
            case R.id.tv_width:
                if (isWidth) {
                    tvWidth.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvWidth.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth = false;
                } else {
                    // The tapped view comes first in setBg. The other ten follow in any order,
                    // since setBg treats them all alike.
                    setBg(tvWidth, tvHeight, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "宽";
                    isWidth = true;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;

                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }

                break;
            // Same toggle as width, for tvHeight and isHeight.
            case R.id.tv_height:
                if (isHeight) {
                    tvHeight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight = false;
                } else {
                    setBg(tvHeight, tvWidth, tvDeep, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "高";
                    isWidth = false;
                    isHeight = true;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Same toggle for tvDeep and isDeep.
            case R.id.tv_deep:
                if (isDeep) {
                    tvDeep.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvDeep.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isDeep = false;
                } else {
                    setBg(tvDeep, tvHeight, tvWidth, tvFloor, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "深";
                    isWidth = false;
                    isHeight = false;
                    isDeep = true;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Same toggle for tvFloor and isFloor.
            case R.id.tv_floor:
                if (isFloor) {
                    tvFloor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvFloor.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isFloor = false;
                } else {
                    setBg(tvFloor, tvHeight, tvDeep, tvWidth, tvWidth2, tvWidth3, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "地台高度";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = true;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }

                break;
            // Same toggle for tvWidth2 and isWidth2.
            case R.id.tv_width2:
                if (isWidth2) {
                    tvWidth2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvWidth2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth2 = false;
                } else {
                    setBg(tvWidth2, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "宽2";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;

                    isWidth2 = true;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Same toggle for tvWidth3 and isWidth3.
            case R.id.tv_width3:
                if (isWidth3) {
                    tvWidth3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvWidth3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isWidth3 = false;
                } else {
                    setBg(tvWidth3, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth2, tvHeight2, tvHeight3, tvDeep1, tvDeep2, tvDeep3);

                    type = "宽3";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;

                    isWidth3 = true;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Same toggle for tvHeight2 and isHeight2.
            case R.id.tv_height2:
                if (isHeight2) {
                    tvHeight2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvHeight2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight2 = false;
                } else {
                    setBg(tvHeight2, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight3, tvWidth2, tvDeep1, tvDeep2, tvDeep3);

                    type = "高2";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;

                    isHeight2 = true;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Same toggle for tvHeight3 and isHeight3.
            case R.id.tv_height3:
                if (isHeight3) {
                    tvHeight3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvHeight3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isHeight3 = false;
                } else {
                    setBg(tvHeight3, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvWidth2, tvDeep1, tvDeep2, tvDeep3);

                    type = "高3";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;

                    isHeight3 = true;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                }
                break;
            // Only asks the listener for a value and leaves the dialog open. A reply is expected
            // through setMeasureValue.
            case R.id.tv_read:
                //读取数值
                if (listener != null) {
                    listener.onRead();
                }
                break;
            // Background tap works as a cancel. It reports the original default value and the name
            // given at open, not the typed text or the label picked later. The flags passed are
            // the current ones.
            case R.id.ll_bg:
                if (listener != null) {
                    listener.onDismiss(mDefaultValue, isWidth, isHeight, newType);
                }
                mDialog.dismiss();

                break;
            // Reports the same cancel values as the background tap, then calls onLabe, and closes
            // the dialog. Without a listener it only closes.
            case R.id.tv_lab:
                if (listener != null) {
                    listener.onDismiss(mDefaultValue, isWidth, isHeight, newType);
                    listener.onLabe();
                }
                mDialog.dismiss();
                break;
            // Same toggle for tvDeep1 and isDeep1. Here the flag is set true last, after the
            // others are cleared, which leaves the same end state.
            case R.id.tv_deep1:
                if (isDeep1) {
                    tvDeep1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvDeep1.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isDeep1 = false;
                } else {
                    setBg(tvDeep1, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvWidth2, tvHeight3, tvDeep2, tvDeep3);

                    type = "深1";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep2 = false;
                    isDeep3 = false;
                    isDeep1 = true;
                }

                break;
            // Same toggle for tvDeep2 and isDeep2.
            case R.id.tv_deep2:
                if (isDeep2) {
                    tvDeep2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvDeep2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isDeep2 = false;
                } else {
                    setBg(tvDeep2, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvWidth2, tvHeight3, tvDeep1, tvDeep3);

                    type = "深2";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = true;
                    isDeep3 = false;
                }

                break;
            // Same toggle for tvDeep3 and isDeep3.
            case R.id.tv_deep3:
                if (isDeep3) {
                    tvDeep3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
                    tvDeep3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                    isDeep3 = false;
                } else {
                    setBg(tvDeep3, tvHeight, tvDeep, tvWidth, tvFloor, tvWidth3, tvHeight2, tvWidth2, tvHeight3, tvDeep1, tvDeep2);

                    type = "深3";
                    isWidth = false;
                    isHeight = false;
                    isDeep = false;
                    isFloor = false;
                    isWidth2 = false;
                    isWidth3 = false;
                    isHeight2 = false;
                    isHeight3 = false;
                    isDeep1 = false;
                    isDeep2 = false;
                    isDeep3 = true;
                }

                break;
        }
    }

    /**
     * Gives tv the selected look (blue frame, white text) and the unselected look (grey frame,
     * black_33 text) to the other ten. Callers pass all eleven label views so that no stale
     * highlight is left behind. It needs mContext, which showDialog sets.
     */
    private void setBg(TextView tv, TextView tv1, TextView tv2, TextView tv3,
                       TextView tv4, TextView tv5, TextView tv6, TextView tv7,
                       TextView tv8, TextView tv9, TextView tv10) {

        tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blue_r5_frame));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv4.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv5.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv5.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv6.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv6.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv7.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv7.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv8.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv8.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv9.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv9.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
        tv10.setBackground(ContextCompat.getDrawable(mContext, R.drawable.black_frame_r5_grey));
        tv10.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
    }

    /**
     * Despite the name, this is the one listener for all four callbacks. A later call replaces the
     * earlier listener.
     */
    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the dialog to its host.
     */
    public interface OnActionListener {
        /**
         * Called on a valid confirm, before the dialog is dismissed, with the trimmed input, the
         * width and height flags and the current type string.
         */
        void onSure(String text, boolean isWidth, boolean isHeight, String type);

        /**
         * Called on background and lab taps with the value and name given to showDialog.
         */
        void onDismiss(String value, boolean isWidth, boolean isHeight, String newType);

        /**
         * Called when the read button is tapped. The dialog stays open.
         */
        void onRead();

        /**
         * Called after onDismiss when the lab button is tapped, before the dialog closes.
         */
        void onLabe();
    }
}
