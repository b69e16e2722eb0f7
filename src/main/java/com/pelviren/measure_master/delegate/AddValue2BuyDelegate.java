/*
 * Lets the user choose between buying accounts (type 1) and becoming an agent (type 2), hiding the
 * agent option from users who are already agents. Non-agents are sent to the invite-code page with
 * the chosen type; agents go straight to the purchase page, which replaces this one so back does
 * not return here.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;

/**
 * 增值方式Fragment
 */
public class AddValue2BuyDelegate extends LatteDelegate {

    @BindView(R.id.ll_buy_account)
    LinearLayout llBuyAccount;
    @BindView(R.id.ll_be_proxy)
    LinearLayout llBeProxy;

    private UserProfile mUser;

    @Override
    public Object setLayout() {
        return R.layout.delegate_added_value_to_buy;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        initData();

    }

    private void initData() {
        mUser = AccountManager.getCurrentUser();

        // Only users whose is_agency is 0 see the agent option.
        if (mUser.getIs_agency() == 0) {
            llBeProxy.setVisibility(View.VISIBLE);
        } else {
            llBeProxy.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_buy_account, R.id.ll_be_proxy, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_be_proxy:

                // Type "2" travels to the next page as a string.
                go2NextStep(2);
                break;
            case R.id.ll_buy_account:
                go2NextStep(1);
                break;
            case R.id.iv_back:

                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    //非代理商前往邀请码界面
    private void go2NextStep(int type) {

        // The same is_agency test as initData chooses the route.
        if (mUser.getIs_agency() == 0) {

            if (TextUtils.isEmpty(mUser.getInvite_code())) {
                getSupportDelegate().start(InputInviteDelegate.newInstance(String.valueOf(type)));
            } else {
                getSupportDelegate().start(InputInviteDelegate.newInstance(String.valueOf(type)));
            }
        } else {//代理商,直接进入结算界面
            // startWithPop removes this page from the stack as the purchase page opens, passing
            // null as its first argument.
            getSupportDelegate().startWithPop(FinishBuyDelegate.newInstance(null, String.valueOf(type)));
        }

    }



}
