/*
 * Fills the account safety page from the user AccountManager holds and sends each row to its own
 * screen or dialog. The WeChat row is shown only while an open id is present, and it is hidden
 * again once the unbind dialog reports its action, without reloading the user. The back arrow pops
 * this screen. Reset password and log-off each push a new delegate on top.
 */
package com.pelviren.measure_master.delegate.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LogOffDelegate;
import com.pelviren.measure_master.delegate.ResetPasswordDelegate;
import com.pelviren.measure_master.ui.dialog.WxUnBindDialog;

/**
 * Account safety: the bound phone, password reset, WeChat unbinding (shown only while a WeChat
 * account is bound) and account log-off.
 */
public class SettingAccountSafeDelegate extends LatteDelegate {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_wx_unbind)
    RelativeLayout rlWxUnbind;

    public static SettingAccountSafeDelegate newInstance() {
        Bundle args = new Bundle();
        SettingAccountSafeDelegate fragment = new SettingAccountSafeDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_account_safe;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The user is read once per bind, so the phone and the unbind row show the user held at
        // that moment.
        UserProfile user = AccountManager.getCurrentUser();
        tvPhone.setText(user.getPhone());
        // A null or empty wx_open_id both hide the row.
        rlWxUnbind.setVisibility(TextUtils.isEmpty(user.getWx_open_id()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.rl_reset_password, R.id.rl_wx_unbind, R.id.rl_logoff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_reset_password:
                getSupportDelegate().start(new ResetPasswordDelegate());
                break;
            case R.id.rl_wx_unbind:
                WxUnBindDialog dialog = WxUnBindDialog.Companion.create(requireContext());
                // When the dialog reports its action the row is hidden right away, so the page
                // matches the unbound state without a reload.
                dialog.setOnActionListener(() -> rlWxUnbind.setVisibility(View.GONE));
                dialog.showDialog();
                break;
            case R.id.rl_logoff:
                getSupportDelegate().start(new LogOffDelegate());
                break;
        }
    }
}
