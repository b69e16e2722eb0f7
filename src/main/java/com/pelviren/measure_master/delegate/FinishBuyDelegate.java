/*
 * Confirms that a buy or agent application was sent and shows which phone to call about it. The
 * arguments carry the version bean and the type, where "2" is an agent application and any other
 * value a buy. The phone is the version's, unless the current user has bought nothing and has a
 * superior with a phone. Either button just pops the screen.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;

/**
 * The application to buy an account (type "1") or to become an agent (type "2") is sent: the
 * phone to call about it, as on the buy page: the user's superior while the user has bought
 * nothing, else the phone of the version applied for.
 */
public class FinishBuyDelegate extends LatteDelegate {

    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_proxy_phone)
    TextView tvProxyPhone;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;

    public static FinishBuyDelegate newInstance(BuyVersionBean buyVersionBean, String type) {
        final FinishBuyDelegate delegate = new FinishBuyDelegate();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("buyVersionBean", buyVersionBean);
        bundle.putString("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_finish_buy;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        final BuyVersionBean bean = (BuyVersionBean) getArguments().getSerializable("buyVersionBean");
        // Any type other than "2", including null, counts as a buy.
        final boolean isProxy = "2".equals(getArguments().getString("type"));
        final UserProfile user = AccountManager.getCurrentUser();
        // Empty when no bean was passed.
        String phone = bean == null ? "" : bean.getPhone();
        // For example, a user with is_buy 0 whose superior has a phone sees the superior's phone.
        // A user with is_buy 1, or one with no superior phone, sees the version's phone.
        if (user != null && user.getIs_buy() == 0 && user.getFather() != null && !TextUtils.isEmpty(user.getFather().getPhone())) {
            phone = user.getFather().getPhone();
        }
        tvSuggest.setText(isProxy ? "代理申请已提交，我们会尽快与您联系" : "购买申请已提交，我们会尽快与您联系");
        // Only one of the two phone rows is visible, and the line below writes the phone only into
        // that visible row.
        tvCustomerPhone.setVisibility(isProxy ? View.GONE : View.VISIBLE);
        tvProxyPhone.setVisibility(isProxy ? View.VISIBLE : View.GONE);
        (isProxy ? tvProxyPhone : tvCustomerPhone).setText("联系电话：" + phone);
    }

    @OnClick({R.id.btn_finish_buy, R.id.iv_back})
    void onClick(View view) {
        // Both the finish button and back only close the screen.
        getSupportDelegate().pop();
    }
}
