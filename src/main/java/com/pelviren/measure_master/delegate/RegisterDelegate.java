/*
 * Runs the sign-up screen: onBindView registers this object with EventBus and builds the resend
 * timer, and onClick sends each tapped view to its action. The code path goes from a non-empty
 * phone to the captcha dialog, then getVerification, then timer.start once the server accepts. The
 * register path goes from isAvaliable2Register to register, and pops back on success. Both
 * requests read countryCode, which only onEventMessage changes. onDestroyView undoes the EventBus
 * registration and stops the timer, so it must keep pairing with onBindView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.ui.dialog.SMSCodeDialog;
import com.pelviren.measure_master.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * New account: phone with an SMS code (asked for behind the image captcha), a password typed
 * twice and an optional invite code. The agreement must be ticked. On success the user goes back
 * to the login page and logs in.
 */
public class RegisterDelegate extends LatteDelegate {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_repassword_eye)
    ImageView ivRepasswordEye;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    /**
     * Built in onBindView and tied to tvGetCode; it is started only after the server accepts a
     * code request and is cancelled in onDestroyView, so it stays null only before the view is
     * bound.
     */
    private MyCountDownTimer timer = null;
    /**
     * Stays empty until a PHONE_COUNTRY_CODE event arrives; while empty, both the code request and
     * the register request send "86" instead.
     */
    private String countryCode = "";

    @Override
    public Object setLayout() {
        return R.layout.delegate_register;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // 60 * 1000 = 60000 ms in all with a tick every 1000 ms, so the timer gets 60 ticks to
        // drive tvGetCode.
        timer = new MyCountDownTimer(60 * 1000, 1000, tvGetCode);
    }

    @OnClick({R.id.btn_register, R.id.iv_back, R.id.tv_get_code, R.id.tv_country_code, R.id.iv_eye,
            R.id.iv_repassword_eye, R.id.tv_agreement, R.id.tv_policy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Every field is trimmed, the repeat password included, so "abc " and "abc" count
                // as the same password and the trimmed value is what gets sent.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Nothing is sent unless every check passes; the failing check has already shown
                // its toast.
                if (isAvaliable2Register(phone, code, password, etRepassword.getText().toString().trim())) {
                    register(phone, code, password);
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_code:
                // Final because the dialog listener below captures it; the number read now is the
                // one the code is sent to, even if the field is edited while the dialog is open.
                final String phoneCode = etPhone.getText().toString().trim();
                // Checked before the dialog is created, so an empty phone never opens the captcha
                // dialog.
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                // The code is asked for only after the image captcha is confirmed.
                SMSCodeDialog dialog = SMSCodeDialog.create();
                dialog.showDialog(getContext());
                dialog.setOnSureListener(new SMSCodeDialog.OnActionListener() {
                    @Override
                    public void onSure(String captcha, String key) {
                        // The dialog hands back the typed captcha with its key, and both go with
                        // the phone number into the code request.
                        getVerification(phoneCode, captcha, key);
                    }
                });
                break;
            case R.id.tv_country_code:
                // The chosen code does not come back as a return value; it arrives later through
                // onEventMessage.
                getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            case R.id.iv_eye:
                switchPasswordVisible(etPassword, ivEye);
                break;
            case R.id.iv_repassword_eye:
                switchPasswordVisible(etRepassword, ivRepasswordEye);
                break;
            case R.id.tv_agreement:
                getSupportDelegate().start(new AgreementDelegate());
                break;
            case R.id.tv_policy:
                getSupportDelegate().start(new PrivatePolicy2Delegate());
                break;
            default:
                break;
        }
    }

    /**
     * The server signs the new account in as well; this page still sends the user back to log in.
     */
    private void register(String phone, String code, String password) {
        // Posts phone, code, password, the trimmed invite code (an empty string when left blank),
        // the country code or "86", and the device MAC address, with a loader shown on this
        // context. SimpleError and SimpleFailure take the error and failure cases; the
        // filterSuccess callback gets the parsed entity.
        RestClient.builder()
                .url(HttpAPI.REGISTER)
                .loader(getContext())
                .params("phone", phone)
                .params("code", code)
                .params("password", password)
                .params("invite_code", etInviteCode.getText().toString().trim())
                .params("country_telephone_code", TextUtils.isEmpty(countryCode) ? "86" : countryCode)
                .params("mac", DeviceUtils.getMacAddress())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Only a successful entity pops back to login; otherwise the server's
                        // message is shown and the form stays filled in for another try.
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("注册成功，请登录");
                            // Pops only this page, so the screen underneath, the one that started
                            // registration, comes back.
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Checks run in the order of the form; only the first problem gets a toast.
     */
    private boolean isAvaliable2Register(String phone, String code, String password, String repassword) {
        // The first failing check returns, so an empty phone and an empty code together give only
        // the phone toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请设置密码");
            return false;
        }
        // The password is non-empty here, so equals cannot hit null; an empty repeat field fails
        // this check with the mismatch toast.
        if (!password.equals(repassword)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return false;
        }
        // The agreement comes last, so a full form with the box unticked still gets the long toast
        // and no request is made.
        if (!cb.isChecked()) {
            ToastUtils.showLong("请阅读并同意用户使用协议！");
            return false;
        }
        return true;
    }

    private void switchPasswordVisible(EditText editText, ImageView eye) {
        // A field that is hidden right now is switched to plain text with the blue eye; any other
        // state is switched back to hidden with the gray eye, so each tap flips the field between
        // the two.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            eye.setImageResource(R.drawable.password_eye_blue_18);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eye.setImageResource(R.drawable.password_eye_gray_18);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * A GET request with the phone in the path; verify_token is built by StringUtil.md5 from the
     * phone and a fixed string, so it changes with every number. The key and captcha come from the
     * dialog, and the country code falls back to "86" like in register.
     */
    private void getVerification(String phone, String captcha, String key) {
        RestClient.builder()
                .url("/api/verify-code/" + phone)
                .params("verify_token", StringUtil.md5(phone, "YOUR_VERIFY_TOKEN_SALT"))
                .params("key", key)
                .params("captcha", captcha)
                .params("country_telephone_code", TextUtils.isEmpty(countryCode) ? "86" : countryCode)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The server message is shown in both outcomes, for example a wrong
                        // captcha, but the countdown starts only on success.
                        ToastUtils.showLong(entity.getMsg());
                        if (entity.isSuccessful()) {
                            timer.start();
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Delivered on the main thread because it writes to tvCountryCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        if ("PHONE_COUNTRY_CODE".equals(messageEvent.getType())) {
            // The cast needs the event's object to be a String; any other type throws
            // ClassCastException here.
            countryCode = (String) messageEvent.getObj();
            // A code of "1" shows as "+1"; the bare code without the plus is what the requests
            // send.
            tvCountryCode.setText("+" + countryCode);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onBindView, so a view that is built again registers only
        // once.
        EventBus.getDefault().unregister(this);
        // Stops the ticks, which would otherwise keep writing to tvGetCode after its view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
