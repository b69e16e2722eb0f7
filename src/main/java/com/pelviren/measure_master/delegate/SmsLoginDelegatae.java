/*
 * Runs an SMS-code login screen. Tapping tv_get_code checks that a phone number was entered and
 * opens a captcha dialog. getVerification then asks the server to send a code and starts a
 * 60-second countdown only if that request succeeds. Tapping btn_login checks phone and code and
 * posts them. A successful login resets the stored account, sets the JPush alias to the phone
 * number and uploads the push registration id, and only after that upload succeeds does doNext
 * pick the next screen from the account's formal flag and expiry. The country code comes in as an
 * EventBus message, so registration in onBindView must be paired with unregistering in
 * onDestroyView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.jpush.TagAliasOperatorHelper;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.ui.dialog.SMSCodeDialog;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsLoginDelegatae extends LatteDelegate {
    /**
     * Built in onBindView because it needs the bound tvGetCode. It stays null until then, which is
     * why onDestroyView checks it before cancelling.
     */
    private MyCountDownTimer timer = null;

    @Override
    public Object setLayout() {
       return R.layout.delegate_sms_login;
    }
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * Empty means no country was chosen, and getVerification then sends 86 in its place. It is
     * filled only by onEventMessage.
     */
    private String countryCode = "";
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Without the matching unregister in onDestroyView, the default bus would keep delivering
        // to, and referencing, a destroyed delegate.
        EventBus.getDefault().register(this);
        // 60*1000 = 60000 ms in total with a 1000 ms tick gives 60 ticks shown through tvGetCode.
        timer = new MyCountDownTimer(60*1000, 1000, tvGetCode);
    }


    @OnClick({R.id.btn_login,
            R.id.iv_back,
            R.id.tv_get_code,
            R.id.tv_country_code})
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                // Trimming makes input that is only spaces count as empty in the checks that
                // follow.
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (isAvaliable2Login(phone,code)){
                    smsLogin(phone, code);
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_code:
                // Final so the dialog listener can capture it. The number is read when the button
                // is tapped, so editing the field while the dialog is open does not change what is
                // requested.
                final String phoneCode = etPhone.getText().toString().trim();
                if (isAvaliable2GetCode(phoneCode)){
                    final SMSCodeDialog dialog = SMSCodeDialog.create();
                    dialog.showDialog(getContext());
                    dialog.setOnSureListener(new SMSCodeDialog.OnActionListener() {
                        @Override
                        public void onSure(String value, String key) {
                            // The dialog returns the typed captcha as value together with its key.
                            // Both are passed on so the server can match the captcha to the one it
                            // issued.
                            getVerification(phoneCode, value,key);
                        }
                    });
                }
                break;
            case R.id.tv_country_code:
                getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            default:break;
        }
    }

    /**
     * Sends phone, code and the device MAC address to the register endpoint. Errors and failures
     * go to SimpleError and SimpleFailure, and only a parsed response reaches the filter below.
     */
    private void smsLogin(final String phone, String code) {
        RestClient.builder()
                .url("/api/account/register")
                .loader(getContext())
                .params("phone", phone)
                .params("code", code)
                .params("mac", DeviceUtils.getMacAddress())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The success steps depend on their order. clearAccount runs before
                        // saveAccount so the new profile replaces the old one, and
                        // uploadRegistrationId runs last because it reads the id and name of the
                        // account that saveAccount just stored.
                        if (entity.isSuccessful()){
                            // 不是游客
                            SPUtils.getInstance().put("IS_TOURIST",false);
                            // 登陆过
                            SPUtils.getInstance().put("IS_LOGIN",true);
                            // 清除之前登陆的信息
                            AccountManager.clearAccount();
                            // 新获取的信息，放到了本地
                            saveAccount(entity.getObj());
                            // 设置极光
                            setJPushAlias(phone);
                            // 更新推送极光id
                            uploadRegistrationId();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }



    /**
     * Decides where a logged-in user goes. For example, an account with is_formal 1 whose
     * expire_at parses to fewer milliseconds than the current time is sent to
     * AddValue2BuyDelegate. A non-formal account, or a formal one with no expire_at, goes to
     * goMain.
     */
    private void doNext() {

        final UserProfile u = AccountManager.getCurrentUser();
        // 不是正式账户设置
        if (u.getIs_formal() == 0) {
            goMain(u);
        } else {
            final String expire_at = u.getExpire_at();
            if (TextUtils.isEmpty(expire_at)) {
                goMain(u);
            } else {
                // string2Millis parses with the utility's default pattern and returns -1 when
                // parsing fails. Any unparsable expire_at therefore counts as already past and
                // leads to the purchase screen.
                long mills = TimeUtils.string2Millis(expire_at);
                if (System.currentTimeMillis() > mills)
                    getSupportDelegate().start(new AddValue2BuyDelegate());
                else {
                    goMain(u);
                }
            }
        }

    }

    /**
     * Action code placed in the tag/alias bean so TagAliasOperatorHelper treats the request as
     * setting an alias.
     */
    public static final int ACTION_SET = 2;
    public void setJPushAlias(String phone){
        JPushInterface.getRegistrationID(Latte.getApplicationContext());
        // Push is resumed first if it was stopped, so the alias request below is made with push
        // running.
        if(JPushInterface.isPushStopped(MeasureApp.getInstance())){
            // 开启推送
            JPushInterface.resumePush(MeasureApp.getInstance());
        }
        // The alias is the login phone number. isAliasAction marks the bean as an alias request
        // rather than a tag request.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        int action = ACTION_SET;
        tagAliasBean.action = action;
        tagAliasBean.alias = phone;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(Latte.getApplicationContext(),1, tagAliasBean);
    }

    /**
     * 上传极光推送id
     */
    private void uploadRegistrationId() {
        String id = JPushInterface.getRegistrationID(Latte.getApplicationContext());
        // 注册id为空时上传 "1"
        if (TextUtils.isEmpty(id)){
            id = "1";
        }
        // PATCHes the current account, identified by the id saveAccount stored, with its name and
        // the registration id. Navigation happens only on success, so a failed upload leaves the
        // user on this screen with the server's message.
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/accounts/"+ AccountManager.getCurrentUser().getId())
                .params("name",AccountManager.getCurrentUser().getName())
                .params("registration_id", id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            // 上传成功后去进行跳转
                            doNext();
                        } else {
                            // 如果保存失败
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }


    /**
     * Both branches end on a fresh EcBottomDelegate that replaces this screen. Only the non-Simple
     * versions set the profile u as the current user again before starting it.
     */
    private void goMain(UserProfile u){
        // a login asked from the tourist's shell pops back to that shell first, so startWithPop removes it too
        getSupportDelegate().popTo(EcBottomDelegate.class, false, null);
        switch (VersionManager.currentVersion()){
            case Simple:
                getSupportDelegate().startWithPop(new EcBottomDelegate());
                break;
            default:
                AccountManager.setUserProfile(u);
                getSupportDelegate().startWithPop(new EcBottomDelegate());
                break;
        }
    }
    /**
     * fastjson turns the response obj into a UserProfile. It is cached under "user_cache" and also
     * made the current user, which is what doNext and uploadRegistrationId later read.
     */
    private void saveAccount(String obj) {
        UserProfile user = JSONObject.parseObject(obj, UserProfile.class);
        AccountUtil.putObject(getContext(),"user_cache", user);
        AccountManager.setUserProfile(user);
    }

    /**
     * The phone is checked before the code, so when both are empty only the phone prompt is shown.
     * Both checks test emptiness only.
     */
    private boolean isAvaliable2Login(String phone, String code){
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        return true;
    }
    /**
     * When no country was chosen, the map holds the Integer 86, not a String. The map is merged
     * into the request params alongside the captcha and its key.
     */
    private void getVerification(String phone, String code, String key) {
        WeakHashMap map = new WeakHashMap<>();
        if (!TextUtils.isEmpty(countryCode)){
            map.put("country_telephone_code",this.countryCode);
        }else {
            map.put("country_telephone_code",86);
        }
        final String verification_key = "YOUR_VERIFY_TOKEN_SALT";
        // GET with the phone in the path. verify_token is produced by StringUtil.md5 from the
        // phone number and verification_key.
        RestClient.builder()
                .url("/api/verify-code/"+phone)
                .params("verify_token", StringUtil.md5(phone, verification_key))
                .params("key", key)
                .params("captcha",code)
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The server message is shown whatever the outcome. The countdown starts
                        // only on success, so after a failure the user can ask again at once.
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
     * Only checks that a number was entered, not its format.
     */
    private boolean isAvaliable2GetCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        return true;
    }
    /**
     * Delivered on the main thread, so tvCountryCode can be updated directly. Any other event type
     * falls through the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent){
        String type = messageEvent.getType();
        switch (type) {
            case "PHONE_COUNTRY_CODE":
                String code = (String) messageEvent.getObj();
                // The label gets a "+" prefix but countryCode keeps the bare value, so picking
                // "44" shows "+44" and sends "44".
                tvCountryCode.setText("+" + code);
                countryCode = code;
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // The bus is unregistered and the countdown cancelled before super so neither one touches
        // views that are being torn down.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
