/*
 * Lets a WeChat account with no phone bind one, checked by an SMS code. "Get code" opens a captcha
 * dialog, whose captcha and key go with the code request; the countdown starts only once the
 * server accepts that request. "Bind" posts phone, code and the open id from the arguments. The
 * country code comes back from the picker screen as an EventBus event, so the screen registers in
 * onBindView and unregisters in onDestroyView. After a good bind the screen pops.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * A WeChat account that has no phone yet binds one, checked by an SMS code. Afterwards the user
 * is back on the login page, where WeChat login now goes straight in.
 */
public class BindPhoneDelegate extends LatteDelegate {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    /**
     * Created in onBindView and cancelled in onDestroyView; it stays null until the view is built,
     * hence the null check there.
     */
    private MyCountDownTimer timer = null;
    private String openId;
    /**
     * Stays empty until a country is picked; while empty, getVerification sends 86 instead.
     */
    private String countryCode = "";

    /**
     * openId is the WeChat open id that the login returned.
     */
    public static BindPhoneDelegate newInstance(String openId) {
        final BindPhoneDelegate delegate = new BindPhoneDelegate();
        final Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_bind_phone;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The open id is read once here and later sent as wx_open_id in bind.
        openId = getArguments().getString("openId");
        // Needed for onEventMessage to receive the picked country code; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // A 60 s countdown in 1 s steps that drives tvGetCode.
        timer = new MyCountDownTimer(60 * 1000, 1000, tvGetCode);
    }

    @OnClick({R.id.btn_bind, R.id.iv_back, R.id.tv_get_code, R.id.tv_country_code})
    void onClick(View v) {
        // Read once for every button. For "get code" the dialog listener keeps this value, so the
        // code goes to the number as it was when the button was tapped, even if the field is
        // edited while the dialog is open.
        final String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_bind:
                String code = etCode.getText().toString().trim();
                // The phone is checked before the code; the request goes out only when both are
                // filled in.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    bind(phone, code);
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                // The captcha dialog comes first; the request is sent only from its confirm
                // callback.
                SMSCodeDialog dialog = SMSCodeDialog.create();
                dialog.showDialog(getContext());
                dialog.setOnSureListener(new SMSCodeDialog.OnActionListener() {
                    @Override
                    public void onSure(String captcha, String key) {
                        getVerification(phone, captcha, key);
                    }
                });
                break;
            case R.id.tv_country_code:
                getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Posts phone, code and open id with a loading dialog. Transport errors and failures go to the
     * simple handlers; a reply the server marks unsuccessful shows its own message and leaves the
     * screen open for another try.
     */
    private void bind(String phone, String code) {
        RestClient.builder()
                .url(HttpAPI.LOGIN_WX_BIND)
                .loader(getContext())
                .params("phone", phone)
                .params("code", code)
                .params("wx_open_id", openId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("绑定成功，请重新登录");
                            // The toast asks the user to log in again, and the pop returns to the
                            // screen that opened this one.
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    private void getVerification(String phone, String captcha, String key) {
        // Asks for an SMS code by GET, with the phone both in the path and hashed into
        // verify_token, plus the captcha answer and its key from the dialog.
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
                        ToastUtils.showLong(entity.getMsg());
                        // The server's message is shown either way, but the countdown starts only
                        // on success, so after a rejection the user can ask again at once.
                        if (entity.isSuccessful()) {
                            timer.start();
                        }
                    }
                })
                .build()
                .get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        // Only PHONE_COUNTRY_CODE events are handled; their obj must be the code as a String,
        // without the plus sign, which is added only for display.
        if ("PHONE_COUNTRY_CODE".equals(messageEvent.getType())) {
            countryCode = (String) messageEvent.getObj();
            tvCountryCode.setText("+" + countryCode);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event reaches a view that is being torn down.
        EventBus.getDefault().unregister(this);
        // Cancelled so the countdown does not keep writing to tvGetCode after the views are
        // unbound.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
