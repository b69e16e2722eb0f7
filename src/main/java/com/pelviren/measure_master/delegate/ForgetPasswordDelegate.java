/*
 * Drives a password-reset screen: the user enters a phone number, requests an SMS code through a
 * captcha dialog, then submits phone, new password and code to the server. All taps go through one
 * click handler. The get-code path checks the phone, opens SMSCodeDialog, and on confirmation
 * sends a GET; if that succeeds, a 60-second countdown starts on the get-code label. The complete
 * path checks all three fields before a POST and pops this screen on success. The timer is built
 * in onBindView and cancelled in onDestroyView, so it must exist before a code request can
 * succeed.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.ui.dialog.SMSCodeDialog;
import com.pelviren.measure_master.util.string.StringUtil;

public class ForgetPasswordDelegate extends LatteDelegate {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    /**
     * Stays null until onBindView builds it; onDestroyView checks for null so teardown works even
     * if binding never ran.
     */
    private MyCountDownTimer timer = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_forget_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // 60*1000 ms total with 1*1000 ms ticks gives 60 ticks driving tvGetCode; it is started
        // only from the verification-code success callback.
        timer = new MyCountDownTimer(60*1000, 1*1000, tvGetCode);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops the countdown from updating tvGetCode after
        // the view is torn down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.btn_complete, R.id.iv_back, R.id.tv_get_code,R.id.iv_eye})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye: {
                switchPasswordVisible();
                break;
            }
            case R.id.tv_get_code: {
                // The phone is captured as final before the dialog opens, so the request uses the
                // number present at tap time even if the field is edited while the dialog is
                // showing.
                final String phone = etPhone.getText().toString().trim();
                if (isAvaliable2GetCode(phone)) {
                    SMSCodeDialog dialog = SMSCodeDialog.create();
                    dialog.showDialog(getContext());
                    // Nothing is sent until the dialog's sure action fires; the captcha and key
                    // typed there are passed on together with the captured phone.
                    dialog.setOnSureListener(new SMSCodeDialog.OnActionListener() {
                        @Override
                        public void onSure(String captcha, String key) {
                            getVerification(phone, captcha, key);
                        }
                    });
                }
                break;
            }
            case R.id.btn_complete: {
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Values are trimmed first, so a field holding only spaces counts as empty and
                // blocks the request.
                if (isAvaliable2Complete(phone, password, code)) {
                    commit(phone, password, code);
                }
                break;
            }
            case R.id.iv_back: {
                getSupportDelegate().pop();
                break;
            }
            default:
                break;
        }
    }

    //api/account/password/forget
    private void commit(String phone, String password, String code) {
        RestClient.builder()
                .url("/api/account/password/forget")
                .loader(getContext())
                .params("phone", phone)
                .params("password", password)
                .params("code", code)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A delivered response can still report a business failure; only
                        // isSuccessful closes the screen, otherwise the server message is toasted
                        // and the user stays to retry.
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("修改成功");
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .error(new SimpleError())
                .failure(new SimpleFailure()).build().post();
    }

    /**
     * Checks phone, then password, then code, and returns at the first empty one, so at most one
     * toast appears per tap.
     */
    private boolean isAvaliable2Complete(String phone, String password, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请设置密码");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Records which state the toggle last set; the first tap takes the else branch and shows the
     * password in plain text.
     */
    private boolean isPasswordVisible = false;

    private void switchPasswordVisible() {
        if (isPasswordVisible) {
            isPasswordVisible = false;
            ivEye.setImageResource(R.drawable.password_eye_gray_18);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isPasswordVisible = true;
            ivEye.setImageResource(R.drawable.password_eye_blue_18);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Only emptiness is checked; any non-empty string is accepted regardless of length or format.
     */
    private boolean isAvaliable2GetCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        } else {
            return true;
        }
    }

    //获取验证码
    private void getVerification(final String phone, String captcha, String key) {
        // The type parameter sent with this request is the constant "2".
        final String REGISTER_TYPE = "2";
        final String INDEKEY = "YOUR_VERIFY_KEY";
        // The token is computed locally from the phone and the key constant via StringUtil.md5, so
        // it differs for each phone number.
        final String verifyToken = StringUtil.md5(phone, INDEKEY);
        RestClient.builder()
                .url("/api/verify-code/" + phone)
                .params("verify_token", verifyToken)
                .params("type", REGISTER_TYPE)
                .params("key", key)
                .params("captcha", captcha)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The countdown starts only when isSuccessful holds. The server message
                        // is shown in both cases.
                        ToastUtils.showLong(entity.getMsg());
                        if (entity.isSuccessful()) {
                            timer.start();
                        }
                    }
                })
                .build()
                .get();
    }
}
