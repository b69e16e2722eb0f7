/*
 * Lets an administrator change the phone number and name of the sub-account passed in through
 * newInstance. On view binding it registers with EventBus, prepares a 60-second countdown on the
 * get-code button, and loads an image captcha whose key is kept in keyValue. Requesting an SMS
 * code needs the typed captcha, sends it with that key for the logged-in user's phone, then starts
 * the countdown. Confirming checks the form and shows a tip dialog, and only that dialog's confirm
 * callback sends the PATCH; success posts ACCOUNTTRY_OPEN and pops this screen. A
 * PHONE_COUNTRY_CODE event replaces the country code sent with the change.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.PhoneCountryCodeDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.ui.dialog.ManagerAccountChangePhoneTipDialog;
import com.pelviren.measure_master.util.string.StringUtil;

import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：管理员账户修改手机号码
 */
public class ManagerAccountChangePhoneDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.tv_code_img)
    TextView tvCodeImg;
    @BindView(R.id.et_imgCode)
    EditText etImgCode;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_name)
    EditText etName;


    /**
     * Created in onBindView and bound to tvGetCode; cancelled in onDestroyView so it stops ticking
     * once the view is gone.
     */
    private MyCountDownTimer timer;
    /**
     * Key of the most recently loaded captcha image, sent by getCode with the typed captcha, so
     * the typed text must match the image currently shown. A reload that returns an empty image or
     * key leaves the old value in place.
     */
    private String keyValue;
    /**
     * Country dialling code sent with the change, "86" until a PHONE_COUNTRY_CODE event replaces
     * it.
     */
    private String countryCode = "86";
    /**
     * Defaults only; onCreate overwrites name and phone with the argument values, which are null
     * if a key is absent.
     */
    private String name = "";
    private String phone = "";
    /**
     * Sub-account being edited; its id builds the PATCH URL in changePhone.
     */
    private SubAccountBean subAccountBean;
    /**
     * Created on the first valid confirm and reused on later ones.
     */
    private ManagerAccountChangePhoneTipDialog tipDialog;

    /**
     * Packs the arguments under the keys onCreate reads back, so the key strings must stay
     * identical in both methods.
     */
    public static ISupportFragment newInstance(SubAccountBean subAccountBean,String name,String phone) {
        Bundle args = new Bundle();
        ManagerAccountChangePhoneDelegate fragment = new ManagerAccountChangePhoneDelegate();
        args.putSerializable("subAccountBean",subAccountBean);
        args.putString("name",name);
        args.putString("phone",phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance; without setArguments,
        // getArguments() returns null.
        Bundle arguments = getArguments();
        subAccountBean = (SubAccountBean) arguments.getSerializable("subAccountBean");
        name = arguments.getString("name");
        phone = arguments.getString("phone");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_change_phone_by_father;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so onEventMessage runs only while the view
        // exists.
        EventBus.getDefault().register(this);
        // 60000 ms total with 1000 ms ticks gives 60 ticks shown on tvGetCode.
        timer = new MyCountDownTimer(60000, 1000, tvGetCode);
        etName.setText(name);
        // Shows the phone passed in as the number the code is requested from.
        tvTip.setText("将向管理员账号("+phone+")获取验证码，完成账号更改");
        initData();
    }

    /**
     * Fetches a captcha image and key; runs once at bind and again on each tap of ivArrow, where
     * Glide loads the image.
     */
    private void initData(){
        //获取验证码
        RestClient.builder()
                .url("/api/get-captcha")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        JSONObject jsonObject = JSON.parseObject(response.getObj());
                        String img = jsonObject.getString("img");
                        String key = jsonObject.getString("key");
                        // Both values are required; if either is empty a toast is shown and the
                        // previous image and keyValue stay.
                        if (!TextUtils.isEmpty(img) && !TextUtils.isEmpty(key)){
                            Glide.with(getContext()).load(img).into(ivArrow);
                            keyValue = key;
                        }else {
                            ToastUtils.showLong("获取验证图片失败");
                        }
                    }
                })
                .build()
                .get();
    }

    //获取验证码
    private void getCode(String phone){
        // An empty image captcha stops here with a toast before any request is sent.
        final String imgCode = etImgCode.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)){
            ToastUtils.showLong("请输入图形验证码");
            return;
        }
        // The request puts phone in the path, adds a verify_token that StringUtil.md5 derives from
        // that same phone, type 9, and the captcha key and text.
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        RestClient.builder()
                .loader(getContext())
                .url("/api/verify-code/"+phone)
                .params("verify_token", StringUtil.md5(phone, "VERIFY_TOKEN_SECRET_PLACEHOLDER"))
                .params("type","9")
                .params("key",keyValue)
                .params("captcha",imgCode)
                .params(paramsMap)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The countdown starts only when the server accepts; otherwise its message
                        // is shown and the button stays usable.
                        if (response.isSuccessful()){
                            ToastUtils.showLong("发送验证码成功");
                            timer.start();
                        }else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * account is the new phone and verifyCode the SMS code, both handed back by the tip dialog,
     * while accountName comes from the form; countryCode is sent with them as a PATCH.
     */
    private void changePhone(String account, String verifyCode,String accountName) {
        RestClient.builder()
                .loader(getContext())
                .url("api/account/accounts/" + subAccountBean.getId() + "/phone")
                .params("name",accountName)
                .params("phone", account)
                .params("code", verifyCode)
                .params("country_telephone_code", countryCode )
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()){
                            // The event is posted before popping, so it is sent while this screen
                            // is still on the stack.
                            EventBus.getDefault().post(new MessageEvent("ACCOUNTTRY_OPEN",null));
                            getSupportDelegate().pop();
                        }else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_sure, R.id.tv_country_code,R.id.tv_get_code,R.id.iv_arrow})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_code:
                // The code is requested for the logged-in user's phone, not for the number typed
                // into etPhone.
                getCode(AccountManager.getCurrentUser().getPhone());
                break;
            case R.id.tv_sure:
                // Checks run in the order phone, code, name, code length; the first failure shows
                // its toast and returns without opening the dialog.
                final String verificationCode = etCode.getText().toString().trim();
                final String phone = etPhone.getText().toString().trim();
                final String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showLong("请输入账号名称");
                    return;
                }

                // Exactly four characters are accepted: "1234" passes, while "123" or "12345" is
                // rejected.
                if (verificationCode.length() != 4) {
                    ToastUtils.showLong("请输入正确的验证码");
                    return;
                }
                if (tipDialog == null){
                    tipDialog = ManagerAccountChangePhoneTipDialog.create();

                }
               // The listener is replaced on every confirm so the callback captures this click's
               // name; the dialog is given the phone and code and returns them through sure().
               tipDialog.setOnActionListener(new ManagerAccountChangePhoneTipDialog.OnActionListener() {
                    @Override
                    public void sure(String accountName, String verificationCode) {
                        changePhone(accountName, verificationCode, name);
                    }
                });
                tipDialog.showDialog(getContext(), phone, verificationCode);

                break;
            case R.id.tv_country_code:
                // The chosen code arrives later as a PHONE_COUNTRY_CODE event handled in
                // onEventMessage.
                getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            case R.id.iv_arrow:
                // Tapping the image loads a new captcha and replaces keyValue.
                initData();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "PHONE_COUNTRY_CODE":
                // The field keeps the bare code for the request, while the label adds a plus sign,
                // e.g. "86" is shown as "+86".
                String countryCode = (String) event.getObj();
                tvCountryCode.setText("+" + countryCode);
                this.countryCode = countryCode;
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters and cancels the timer before super tears down the view, so no event or tick
        // reaches the bound views afterwards.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
