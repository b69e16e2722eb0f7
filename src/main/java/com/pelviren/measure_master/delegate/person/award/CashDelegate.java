/*
 * Shows the withdrawable balance passed in at creation, limits the typed amount to two decimal
 * places, and submits a withdrawal request after checking the amount against that balance. The
 * balance string goes from newInstance through the arguments Bundle into the money field in
 * onCreate. onBindView displays it, and onClick uses it both to fill the input and to validate it.
 * A successful response broadcasts a refresh event and replaces this screen with the success
 * screen, while the history button opens the withdrawal list.
 */
package com.pelviren.measure_master.delegate.person.award;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import org.greenrobot.eventbus.EventBus;

public class CashDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash_history)
    TextView tvCashHistory;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Available balance as text, read from the arguments in onCreate and parsed as a double only
     * when the withdraw button is pressed.
     */
    private String money;

    @Override
    public Object setLayout() {
        return R.layout.delegate_cash_award;
    }

    /**
     * The balance is stored under the "money" key, which onCreate reads back, so this factory is
     * how the balance is supplied.
     */
    public static CashDelegate newInstance(String money) {
        Bundle args = new Bundle();
        CashDelegate fragment = new CashDelegate();
        args.putString("money", money);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        money = getArguments().getString("money");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvCashMoney.setText("可提现金额" + money + "元");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString().trim();
                // 删除多余输入的字（不会显示出来）
                int posDot = temp.indexOf(".");
                // Only acts when the dot is not the first character. Example: "12.345" gives
                // posDot 2 and three digits after it, so the character at index 5 is removed,
                // leaving "12.34". Changing the Editable fires this watcher again, so a longer
                // paste loses one digit per pass until two remain.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_cash_history, R.id.tv_invite,
            R.id.tv_title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_cash_history:
                getSupportDelegate().start(new CashListDelegate());
                break;
            // Fills the input with the full balance so the whole amount can be withdrawn in one
            // tap.
            case R.id.tv_title2:
                etMoney.setText(money);
                break;
            case R.id.tv_invite: //提现
                //判断金额
                String inMoney = etMoney.getText().toString();
                // Checks run in this order and each stops at the first failure with a toast:
                // balance above zero, input present, input numeric, input above zero, input not
                // above the balance. For balance "50" and input "60", the first four pass and the
                // last one fails.
                double temp = Double.valueOf(money);
                if (temp <= 0) {
                    ToastUtils.showLong("金额不足，暂不支持提现");
                    return;
                }
                if (TextUtils.isEmpty(inMoney)) {
                    ToastUtils.showLong("请输入提现金额");
                    return;
                }
                double inds;
                try {
                    inds = Double.valueOf(inMoney);
                } catch (NumberFormatException e) {
                    ToastUtils.showLong("请输入提现金额");
                    return;
                }
                if (inds <= 0) {
                    ToastUtils.showLong("提现金额不能小于0元");
                    return;
                }
                if (inds > temp) {
                    ToastUtils.showLong("超过提现金额，请重新输入");
                    return;
                }
                // The amount is sent as the typed string rather than the parsed double, so the
                // server receives exactly what was entered.
                RestClient.builder()
                        .url("/api/account/withdrawals")
                        .error(new SimpleError())
                        .params("apply_money", inMoney)
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity params) {
                                String dsd = params.getObj();
                                // Empty, "{}" and "[]" response bodies are ignored without any
                                // message.
                                if (!TextUtils.isEmpty(dsd)) {
                                    if (!dsd.equals("{}") && !dsd.equals("[]")) {
                                        // Returns before touching the UI when the inherited
                                        // isDestory flag is set.
                                        if (isDestory) {
                                            return;
                                        }
                                        if (params.isSuccessful()) {
                                            //提现成功
                                            EventBus.getDefault()
                                                    .post(new MessageEvent("AWARD_CAST_REFRESH", null));
                                            getSupportDelegate().startWithPop(CashSuccessDelegate.newInstance());
                                        } else {
                                            ToastUtils.showLong(params.getMsg());
                                        }
                                    }
                                }
                            }
                        })
                        .build()
                        .post();
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 初始化数据
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
