/*
 * Shows a change-password form with old, new and repeated password fields and posts the change to
 * the account service. Clicks on the back icon and the confirm button reach onClick through the
 * ButterKnife binding. Confirm hides the keyboard, reads and trims the three fields, and runs them
 * through isAvaliable2Commit; the request is posted only when every check passes. When the server
 * accepts the change the account is logged out through AccountManager; otherwise the server's
 * message is shown as a toast.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class ResetPasswordDelegate extends LatteDelegate {
    @BindView(R.id.et_old_password)
    EditText etOldPsd;
    @BindView(R.id.et_new_password)
    EditText etNewPsd;
    @BindView(R.id.et_re_password)
    EditText etRePsd;

    @Override
    public Object setLayout() {
        return R.layout.delegate_reset_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:
                KeyboardUtils.hideSoftInput(getProxyActivity());
                // Trimming means leading or trailing spaces are never sent, and a field holding
                // only spaces becomes empty, so it fails the emptiness check for that field.
                String oldPsd = etOldPsd.getText().toString().trim();
                String newPsd = etNewPsd.getText().toString().trim();
                String rePsd = etRePsd.getText().toString().trim();
                if (isAvaliable2Commit(oldPsd,newPsd,rePsd)) {
                    // Errors and failures go to the shared SimpleError and SimpleFailure handlers,
                    // so only a parsed response reaches onSuccessResponse. Only the old and new
                    // passwords are sent; the repeated entry is checked here and never leaves the
                    // device.
                    RestClient.builder()
                            .loader(getContext())
                            .url("/api/account/password/reset")
                            .params("password", oldPsd)
                            .params("new_password", newPsd)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        ToastUtils.showLong("密码设置成功");
                                        // The current account is logged out only after the server
                                        // reports success, so a rejected change keeps the user
                                        // signed in.
                                        AccountManager.logout();
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .post();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast for it: old
     * present, old at least 6 characters, new present, new at least 6, repeat present, repeat
     * equal to new. The repeat gets no length check because being equal to new already implies it.
     * Example: old "abc123", new "abcdef" and repeat "abcdeg" pass the first five checks and fail
     * only on equality.
     */
    private boolean isAvaliable2Commit(String oldPsd, String newPsd,String rePsd) {
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtils.showLong("请输入旧密码");
            return false;
        }
        if (oldPsd.length() < 6) {
            ToastUtils.showLong("密码长度至少6位");
            return false;
        }
        if (TextUtils.isEmpty(newPsd)) {
            ToastUtils.showLong("请输入新密码");
            return false;
        }
        if (newPsd.length() < 6) {
            ToastUtils.showLong("密码长度不少于6位");
            return false;
        }
        if (TextUtils.isEmpty(rePsd)) {
            ToastUtils.showLong("请再次输入密码");
            return false;
        }
        if (!newPsd.equals(rePsd)) {
            ToastUtils.showLong("两次密码输入不一致");
            return false;
        }
        return true;
    }
}
