/*
 * Full-screen dialog for choosing a price reduction on a pre-quoted amount and returning the
 * result. The constructor fills the fields from the caller's current reduction before it attaches
 * a TextWatcher, so opening the dialog recalculates nothing. After that, each edit of etSale
 * recomputes the reduction amount, the final price and extraMoney from preMoney according to the
 * chosen scheme. The same watcher also trims input that is out of range. The scheme picker changes
 * the label and clears the input, which reruns the watcher; confirming passes extraMoney, the raw
 * input, the scheme code and the final price to OnActionListener.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BusinessRalePop extends BasePopupWindow implements View.OnClickListener {
    private OnActionListener listener;
    private LatteDelegate latteDelegate;
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tvSaleType;
    private TextView tvSaleState;
    private EditText etSale;
    private EditText etSaleMoney;
    private EditText etPreMoney;
    private EditText etFinalMoney;
    private TextView tvZhekou;
    private SelectPop selectPop;
    private boolean isRale = true;
    /**
     * Reduction amount handed back on confirm. It starts at "0", takes the caller's discountMoney
     * when that is non-empty, and becomes "" whenever the input is cleared.
     */
    private String extraMoney = "0";
    /**
     * Scheme code from getSaleType: 0 none, 1 discount, 2 round-off, 3 special price. The watcher
     * refreshes it from the label on every edit.
     */
    private int type = 0;
    private Context mContext;
    /**
     * Pre-quote amount that every calculation starts from; while it is empty the watcher changes
     * nothing.
     */
    private String preMoney;

    public BusinessRalePop(LatteDelegate latteDelegate, Context context, String preMoney, int discountType, String discount, String actual_money, String discountMoney) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        this.preMoney = preMoney;
        this.latteDelegate = latteDelegate;
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tvSaleType = findViewById(R.id.tv_sale_type);
        tvSaleState = findViewById(R.id.tv_sale_state);
        etSale = findViewById(R.id.et_sale);
        etSaleMoney = findViewById(R.id.et_sale_money);
        etPreMoney = findViewById(R.id.et_fast_price);
        etFinalMoney = findViewById(R.id.et_fast_money);
        tvZhekou = findViewById(R.id.tv_zhekou);

        etPreMoney.setText(preMoney);
        etFinalMoney.setText(actual_money);
        // discountType uses the same codes as getSaleType, and code 0 makes the input
        // non-editable. These setText calls run before the watcher exists, so the caller's amounts
        // are shown exactly as given.
        if (discountType == 0) {
            etSale.setFocusableInTouchMode(false);
            etSale.setFocusable(false);
            tvZhekou.setText("优惠：");
            tvSaleType.setText("无");
            etSale.setText("0");
            etSaleMoney.setText(discountMoney);


        } else if (discountType == 1) {
            tvZhekou.setText("折扣：");
            etSale.setFocusableInTouchMode(true);
            etSale.setFocusable(true);
            tvSaleType.setText("折扣");
            etSale.setText(discount);
            etSaleMoney.setText(discountMoney);

        } else if (discountType == 2) {
            tvZhekou.setText("抹零：");
            etSale.setFocusableInTouchMode(true);
            etSale.setFocusable(true);
            tvSaleType.setText("抹零");
            etSaleMoney.setText(discountMoney);
            etSale.setText(discount);
        } else if (discountType == 3) {
            tvZhekou.setText("特价：");
            etSale.setFocusableInTouchMode(true);
            etSale.setFocusable(true);
            tvSaleType.setText("特价");
            etSaleMoney.setText(discountMoney);

            etSale.setText(discount);
        }
        // Derived from the label just set, so a discountType outside 0 to 3 yields code 0 unless
        // the layout's label already names a scheme.
        type = getSaleType(tvSaleType.getText().toString());
        if (!TextUtils.isEmpty(discountMoney)) {
            extraMoney = discountMoney;
        }
        setViewClickListener(this, tv_sure, tv_cancel, tvSaleState);

        isAllowDismissWhenTouchOutside();
        etSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and also on setText calls made after construction,
                // including those from the scheme picker.
                String preMoneyStr = preMoney;
                String type = tvSaleType.getText().toString();
                String dateNum = etSale.getText().toString();
                if (TextUtils.isEmpty(preMoneyStr)) {
                    return;
                }

                // Clearing the input drops the reduction, and the final price falls back to
                // preMoney.
                if (TextUtils.isEmpty(dateNum)) {
                    etSaleMoney.setText("");
                    extraMoney = "";
                    etFinalMoney.setText(preMoneyStr);
                    return;
                }
                BusinessRalePop.this.type = getSaleType(type);
                double dateNumInt;
                try {
                    // Partial input such as "." fails to parse and leaves all fields as they were.
                    dateNumInt = Double.parseDouble(dateNum);
                } catch (NumberFormatException e) {
                    return;
                }
                double preMonye = Double.parseDouble(preMoneyStr);
                DecimalFormat df = new DecimalFormat("0.00");
                // A discount is read in tenths. With preMoney 200 and input 8, the final price is
                // 8/10*200 = 160.00 and the reduction is 40.00.
                if (type.equals("折扣")) {
                    if (dateNumInt <= 10) {
                        double res = dateNumInt / 10d * preMonye;
                        double extraRes = preMonye - res;
                        etSaleMoney.setText(df.format(extraRes));
                        extraMoney = df.format(extraRes);
                        etFinalMoney.setText(df.format(res));
                    } else {
                        ToastUtils.showLong("折扣不能大于10");
                    }

                } else if (type.equals("抹零")) {
                    if (dateNumInt > preMonye) {
                        ToastUtils.showLong("优惠金额不能大于预报价金额");
                        return;
                    }
                    etSaleMoney.setText(df.format(dateNumInt));
                    extraMoney = df.format(dateNumInt);
                    etFinalMoney.setText(df.format(preMonye - dateNumInt));

                } else if (type.equals("特价")) {
                    if (dateNumInt > preMonye) {
                        ToastUtils.showLong("优惠金额不能大于预报价金额");
                        return;
                    }
                    etSaleMoney.setText(df.format(preMonye - dateNumInt));
                    extraMoney = df.format(preMonye - dateNumInt);
                    etFinalMoney.setText(df.format(dateNumInt));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String type = tvSaleType.getText().toString();
                String preMoneyStr = preMoney;
                String dataNum = editable.toString().trim();
                BusinessRalePop.this.type = getSaleType(type);
                if (TextUtils.isEmpty(preMoneyStr)) {
                    return;
                }
                if (BusinessRalePop.this.type == 1) {
                    if (!TextUtils.isEmpty(dataNum)) {
                        double dou;
                        try {
                            dou = Double.parseDouble(dataNum);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // A discount above 10 loses its second character, so "15" becomes "1".
                        if (!(dou <= 10)) {
                            editable.delete(1, 2);
                        }
                    }


                } else if (BusinessRalePop.this.type == 2 || BusinessRalePop.this.type == 3) {
                    // An amount above preMoney loses its last character. The edit re-runs this
                    // watcher.
                    try {
                        if (Double.parseDouble(dataNum) > Double.parseDouble(preMoneyStr)) {
                            editable.delete(editable.length() - 1, editable.length());
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // "." alone is no amount yet
                    }
                    // posDot <= 0 covers both no dot and a leading dot. "12.345" has three
                    // decimals, so the character at posDot+3 is deleted, leaving "12.34".
                    int posDot = dataNum.indexOf(".");
                    if (posDot <= 0) return;
                    if (dataNum.length() - posDot - 1 > 2) {  //小数点后有几位小数
                        editable.delete(posDot + 3, posDot + 4);  //超出之后删除
                    }
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_business_rale);
    }


    /**
     * Maps a scheme label to its code. Any other text, including "无", gives 0.
     */
    private int getSaleType(String type) {
        if (type.equals("折扣")) {
            return 1;
        } else if (type.equals("抹零")) {
            return 2;
        } else if (type.equals("特价")) {
            return 3;
        }
        return 0;
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Cancel reports listener.cancel before dismissing. Only confirm, cancel and the scheme
        // label are wired to this handler.
        if (i == R.id.tv_cancel) {
            listener.cancel();
            dismiss();
        } else if (i == R.id.tv_sale_state) {
            // The keyboard is hidden only when the activity's decor view is attached to a window,
            // so it does not cover the picker.
            View v = latteDelegate.getActivity().getWindow().peekDecorView();
            if (null != v && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) latteDelegate.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            List<String> list = new ArrayList<>();
            list.add("无");
            list.add("折扣");
            list.add("抹零");
            list.add("特价");
            selectPop = new SelectPop(getContext(), list, "请选择优惠方案");
            // A choice sets the label first and then clears the input. The clear runs the watcher,
            // which reads the new label and updates type.
            selectPop.setOnChooseListener(new SelectPop.OnChooseListener() {
                @Override
                public void select(String type) {
                    tvSaleType.setText(type);
                    if (type.equals("无")) {
                        etSale.setText("");
                        etSale.setFocusable(false);
                        etSale.setFocusableInTouchMode(false);
                        tvZhekou.setText("优惠：");
                        etSale.setHint("请选择优惠方案后设置");
                        // For "无", the clear has already reset the final price to preMoney and
                        // extraMoney to "". The shown reduction is then set to "0".
                        etSaleMoney.setText("0");
                    } else if (type.equals("折扣")) {
                        etSale.setFocusable(true);
                        etSale.setFocusableInTouchMode(true);
                        etSale.setText("");
                        tvZhekou.setText("折扣：");
                        etSale.setHint("输入折扣");
                    } else if (type.equals("抹零")) {
                        etSale.setFocusable(true);
                        etSale.setFocusableInTouchMode(true);
                        etSale.setText("");
                        tvZhekou.setText("抹零：");
                        etSale.setHint("输入抹零金额");
                    } else if (type.equals("特价")) {
                        etSale.setFocusable(true);
                        etSale.setFocusableInTouchMode(true);
                        etSale.setText("");
                        tvZhekou.setText("特价：");
                        etSale.setHint("输入特价金额");
                    }
                }
            });
            selectPop.showPopupWindow(Gravity.BOTTOM);

        } else if (i == R.id.tv_sure) {
            // The values sent are whatever the watcher last computed; nothing is recalculated on
            // confirm.
            String discount = etSale.getText().toString();
            String actual_money = etFinalMoney.getText().toString();
            listener.rale(extraMoney, discount, type, actual_money);
            dismiss();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the dialog's two buttons. rale receives extraMoney first, then the raw input,
     * the scheme code and the final price.
     */
    public interface OnActionListener {
        void cancel();

        void rale(String finalMoney, String discount, int type, String actual_money);
    }
}
