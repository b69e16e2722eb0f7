/*
 * A full-screen form popup for one extra business row, with fields for name, count, price, unit
 * and a computed total. A null bean opens it in add mode, where text watchers keep the total equal
 * to count times price and trim inputs to two decimals. A non-null bean opens edit mode, with the
 * fields prefilled and the total computed once. The unit can be picked from a BusinessTypePop
 * opened over this one. Confirming hands the entered strings to OnActionListener.add, and in edit
 * mode the second button acts as delete by calling cancel().
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;

import java.text.DecimalFormat;

import razerdp.basepopup.BasePopupWindow;

public class BusinessExtraPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tv_cancel, tv_sure, tvSelect, tvLine, tvTitle;
    private EditText et_Num, et_Name, et_Price, etUnit, etTotal;
    /**
     * This is recreated on each unit-picker tap, and only the latest instance is kept.
     */
    private BusinessTypePop statePop;
    private OnActionListener listener;
    private LatteDelegate latteDelegate;
    /**
     * The row number shown in the header. It is for display only and is never passed to the
     * listener.
     */
    private int line = 1;
    /**
     * Null means add mode and non-null means edit mode. onClick checks it again to decide what the
     * second button does.
     */
    private CaveBusinessExtraBean caveBusinessExtraBean;

    public BusinessExtraPop(Context mContext, CaveBusinessExtraBean caveBusinessBean,
                            LatteDelegate latteDelegate, int line, String title) {
        super(mContext, -1, -1);
        // The bean, delegate and row number are kept for onClick, where the delegate's activity is
        // used to hide the keyboard.
        this.mContext = mContext;
        this.caveBusinessExtraBean = caveBusinessBean;
        this.latteDelegate = latteDelegate;
        this.line = line;
        // These lookups right after super rely on the layout from onCreateContentView already
        // being inflated.
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        et_Num = findViewById(R.id.et_Num);
        et_Name = findViewById(R.id.et_projectName);
        et_Price = findViewById(R.id.et_price);
        etUnit = findViewById(R.id.et_unit);
        etTotal = findViewById(R.id.et_total);
        tvSelect = findViewById(R.id.tv_change_state);
        tvLine = findViewById(R.id.tv_line);
        tvTitle = findViewById(R.id.tv_title);
        setViewClickListener(this, tv_sure, tv_cancel, tvSelect);
        isAllowDismissWhenTouchOutside();
        // Both calls go to BasePopupWindow. The second asks the window to resize around the
        // keyboard and keep it shown, and focus then moves to the name field.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_Name.setFocusable(true);
        et_Name.setFocusableInTouchMode(true);
        et_Name.requestFocus();
        // The header reads as editing row N, built from the line argument.
        tvLine.setText("当前编辑第" + line + "行");
        tvTitle.setText(title);
        if (caveBusinessBean != null) {
            // Edit mode relabels the buttons as save and delete. Each field is filled only when
            // the bean's value is non-empty, so blank values leave that field untouched.
            tv_sure.setText("保存");
            tv_cancel.setText("删除");
            if (!TextUtils.isEmpty(caveBusinessBean.getName())) {
                et_Name.setText(caveBusinessBean.getName());
            }
            if (!TextUtils.isEmpty(caveBusinessBean.getCount())) {
                et_Num.setText(caveBusinessBean.getCount());
            }
            if (!TextUtils.isEmpty(caveBusinessBean.getPrice())) {
                et_Price.setText(caveBusinessBean.getPrice());
            }
            if (!TextUtils.isEmpty(caveBusinessBean.getUnit())) {
                etUnit.setText(caveBusinessBean.getUnit());
            }
            // Edit mode computes the total once from the bean. No watchers are attached in this
            // mode, so later edits to count or price do not change it. If count or price is empty
            // or not a number, the total stays empty. Example: count "3" and price "2.5" give "7.50".
            if (!TextUtils.isEmpty(caveBusinessExtraBean.getCount())
                    && !TextUtils.isEmpty(caveBusinessExtraBean.getPrice())) {
                try {
                    double count = Double.parseDouble(caveBusinessExtraBean.getCount());
                    double price = Double.parseDouble(caveBusinessExtraBean.getPrice());
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    etTotal.setText(df1.format(count * price));
                } catch (NumberFormatException e) {
                    etTotal.setText("");
                }
            }

        } else {
            // Add mode keeps the confirm and cancel labels and attaches watchers instead of
            // filling any field.
            tv_sure.setText("确定");
            tv_cancel.setText("取消");
            et_Num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both fields are read fresh rather than taken from s, so the same body serves
                    // either trigger. An empty side clears the total, and unparsable text such as
                    // "." also clears it. Example: count "4" and price "1.25" give "5.00".
                    String num = et_Num.getText().toString();
                    String price = et_Price.getText().toString();
                    if (TextUtils.isEmpty(num) || TextUtils.isEmpty(price)) {
                        etTotal.setText("");
                    } else {
                        try {
                            double count1 = Double.parseDouble(num);
                            double price1 = Double.parseDouble(price);
                            DecimalFormat df1 = new DecimalFormat("0.00");
                            etTotal.setText(df1.format(count1 * price1));
                        } catch (NumberFormatException e) {
                            etTotal.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // keep at most two decimal places
                    String temp = s.toString().trim();
                    // Each pass cuts the one character just past the second decimal. The deletion
                    // fires the watcher again, so a pasted "1.2345" loses '4' to become "1.235",
                    // then loses '5' to become "1.23".
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            });

            et_Price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This uses the same total rule as the count watcher, so editing either side
                    // keeps the total in step.
                    String num = et_Num.getText().toString();
                    String price = et_Price.getText().toString();
                    if (TextUtils.isEmpty(num) || TextUtils.isEmpty(price)) {
                        etTotal.setText("");
                    } else {
                        try {
                            double count1 = Double.parseDouble(num);
                            double price1 = Double.parseDouble(price);
                            DecimalFormat df1 = new DecimalFormat("0.00");
                            etTotal.setText(df1.format(count1 * price1));
                        } catch (NumberFormatException e) {
                            etTotal.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // keep at most two decimal places
                    String temp = s.toString().trim();
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            });

            et_Num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String num = et_Num.getText().toString();
                    String price = et_Price.getText().toString();
                    if (TextUtils.isEmpty(num) || TextUtils.isEmpty(price)) {
                        etTotal.setText("");
                    } else {
                        try {
                            double count1 = Double.parseDouble(num);
                            double price1 = Double.parseDouble(price);
                            DecimalFormat df1 = new DecimalFormat("0.00");
                            etTotal.setText(df1.format(count1 * price1));
                        } catch (NumberFormatException e) {
                            etTotal.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // keep at most two decimal places
                    String temp = s.toString().trim();
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            });

            // The total only gets decimal trimming. Text typed into it directly is not checked
            // against count times price, and the next count or price edit overwrites it. Totals
            // set by the other watchers already have two decimals, so this pass leaves them
            // unchanged.
            etTotal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // keep at most two decimal places
                    String temp = s.toString().trim();
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            });
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_business_extra);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_state:
                // The keyboard is hidden for every text field before the picker opens at the
                // bottom, so it does not cover the picker.
                KeyboardUtils.hideSoftInput(et_Name);
                KeyboardUtils.hideSoftInput(et_Num);
                KeyboardUtils.hideSoftInput(et_Price);
                KeyboardUtils.hideSoftInput(etUnit);
                statePop = new BusinessTypePop(getContext());
                statePop.setOnChooseListener(new BusinessTypePop.OnChooseListener() {
                    @Override
                    public void select(String select) {
                        // The picked value replaces the unit field's text, and nothing else in the
                        // form changes.
                        etUnit.setText(select);
                    }
                });
                // The picker is shown on top of this popup, which stays open while the unit is
                // chosen.
                statePop.showPopupWindow(Gravity.BOTTOM);
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(latteDelegate.getProxyActivity());
                // In add mode this button just closes the popup. In edit mode it calls cancel(),
                // the delete action, before closing. The keyboard is hidden first through the
                // delegate's activity.
                if (caveBusinessExtraBean == null) {
                    dismiss();
                } else {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                String name = et_Name.getText().toString();
                String price = et_Price.getText().toString();
                String num = et_Num.getText().toString();
                String unit = etUnit.getText().toString();
                // Only emptiness is checked, and the unit may be blank. The strings go to add
                // unparsed, with price before count in the argument order.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price) || TextUtils.isEmpty(num)) {
                    ToastUtils.showLong("请输入有效数值");
                } else {
                    KeyboardUtils.hideSoftInput(latteDelegate.getProxyActivity());
                    // The popup closes only after the check passes, so an empty required field
                    // keeps the form open with the typed values.
                    listener.add(name, price, num, unit);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * add receives the raw field text, and cancel is called only from the edit-mode second button.
     */
    public interface OnActionListener {
        void add(String name, String price, String count, String unit);

        void cancel();
    }
}
