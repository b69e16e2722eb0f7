/*
 * Login page for phone and password, with routes to SMS login, registration, password reset, the
 * policy pages and WeChat sign-in. A password login checks the input and the agreement box and
 * posts to the login API. On success it saves the returned profile and flags, sets the JPush alias
 * and uploads the push registration id, then moves to the home shell that the app version selects.
 * WeChat sign-in sends an auth request; an UPDATE_WX_LOGINSUCCESS event carrying a code then
 * either logs in the same way or opens phone binding. The page registers on EventBus in onBindView
 * and unregisters in onDestroyView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.bottom.GuiguiBottomDelegate;
import com.pelviren.measure_master.delegate.buy.BuyServiceDelegate;
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate;
import com.pelviren.measure_master.jpush.TagAliasOperatorHelper;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.picture.UsageUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo1)
    ImageView ivLogo1;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_sms_login)
    TextView tvSmgLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    /**
     * True while the password shows as plain text; only switchPasswordVisible flips it.
     */
    private boolean isDisplay = false;
    /**
     * Replaced in onCreate by the value from the arguments.
     */
    private boolean isShowBack = true;
    /**
     * Mirrors the agreement checkbox; SMS, WeChat and password login each refuse to proceed while
     * it is false.
     */
    private boolean isChecked = false;

    /**
     * Static and recreated on every onBindView; it holds the application context.
     */
    private static IWXAPI iwxapi;

    /**
     * Action codes for TagAliasOperatorHelper; only ACTION_SET is used here, to set the alias.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    @Override
    public Object setLayout() {
        return R.layout.delegate_login_new;
    }

    /**
     * The flag travels in the arguments bundle, so it survives recreation of the fragment.
     */
    public static LoginDelegate newInstance(boolean isShowBack) {
        final LoginDelegate delegate = new LoginDelegate();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", isShowBack);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance, which always sets the arguments bundle.
        isShowBack = getArguments().getBoolean("isShowBack");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        //微信登录
        iwxapi = WXAPIFactory.createWXAPI(Latte.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        //是否显示顶部返回
        if (isShowBack)
            ivBack.setVisibility(View.VISIBLE);
        else
            ivBack.setVisibility(View.GONE);

        //测试环境配置
        String version = SPUtils.getInstance().getString("VERSION_SWITCH");
        // When the stored base address is the development server, the password and agreement are
        // prefilled; isChecked is set too, so the field and the box agree.
        if (version.equals("http://me-api-dev.measure.example/")) {
            etPassword.setText("123456");
            checkbox.setChecked(true);
            isChecked = true;
        }

        // Under one particular app name the alternate logo replaces the default.
        if (UsageUtil.getAppName(getContext()).equals("好运来")) {
            ivLogo.setVisibility(View.GONE);
            ivLogo1.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.iv_eye, R.id.btn_register, R.id.btn_login, R.id.tv_sms_login,
            R.id.tv_forget_password, R.id.iv_back, R.id.checkbox, R.id.tv_secret,
            R.id.tv_agree, R.id.btn_wechat})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                getSupportDelegate().start(new RegisterDelegate());
                break;
            case R.id.btn_login:
                //登录先验证输入的手机号和密码
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Input is checked first, and getLoginInfo then checks the agreement before
                // posting.
                if (isAvaliable2Commit(phone, password)) {
                    getLoginInfo(phone, password);
                }
                break;
            case R.id.tv_sms_login:
                // SMS login, like WeChat login, is blocked until the agreement box is checked.
                if (!isChecked) {
                    ToastUtils.showLong("请阅读并同意用户使用协议！");
                    return;
                }
                getSupportDelegate().start(new SmsLoginDelegatae());
                break;
            case R.id.tv_forget_password:
                getSupportDelegate().start(new ForgetPasswordDelegate());
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_eye:
                switchPasswordVisible();
                break;
            case R.id.tv_secret:
                getSupportDelegate().start(new PrivatePolicy2Delegate());
                break;
            case R.id.tv_agree:
                getSupportDelegate().start(new AgreementDelegate());
                break;
            case R.id.checkbox:
                // Flips isChecked and sets the box to match, so the field and the box stay in step
                // whatever the box's own toggle did.
                if (isChecked){
                    checkbox.setChecked(false);
                    isChecked = false;
                }else {
                    checkbox.setChecked(true);
                    isChecked = true;
                }
                break;
            case R.id.btn_wechat:
                if (!isChecked) {
                    ToastUtils.showLong("请阅读并同意用户使用协议！");
                    return;
                }
                sendAuth();
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.tv_switch_version)
    public void onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_version:
                // A long press swaps the stored base address between production and development
                // and exits the app so that the next start uses it; any other stored value is left
                // unchanged.
                String version = SPUtils.getInstance().getString("VERSION_SWITCH");
                if (version.equals("http://me-api.measure.example/")) {
                    SPUtils.getInstance().put("VERSION_SWITCH", "http://me-api-dev.measure.example/", true);
                    AppUtils.exitApp();
                } else if (version.equals("http://me-api-dev.measure.example/")) {
                    SPUtils.getInstance().put("VERSION_SWITCH", "http://me-api.measure.example/", true);
                    AppUtils.exitApp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks WeChat for authorization with the user-info scope; no result returns here, and
     * onEventMessage handles the code when an UPDATE_WX_LOGINSUCCESS event carries it.
     */
    private void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        iwxapi.sendReq(req);
    }

    /**
     * 切换密码可见
     */
    private void switchPasswordVisible() {
        // PasswordTransformationMethod masks the characters, while HideReturnsTransformationMethod
        // shows them as typed.
        if (isDisplay) {
            isDisplay = false;
            ivEye.setImageResource(R.drawable.password_eye_white);//明文密码关闭
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isDisplay = true;
            ivEye.setImageResource(R.drawable.password_eye_invisinble);//明文密码
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void getLoginInfo(String phone, String password) {
        // Hides the soft keyboard before the toast, and no request is sent.
        if (!isChecked) {
            KeyboardUtils.hideSoftInput(getProxyActivity());
            ToastUtils.showLong("请阅读并同意用户使用协议！");
            return;
        }
        // The device MAC is sent together with the phone and password.
        RestClient.builder()
                .url("/api/account/login")
                .params("phone", phone)
                .params("password", password)
                .params("mac", DeviceUtils.getMacAddress())
                .loader(getContext())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // Order matters here: the old account is cleared before the new one is
                            // saved, and saveAccount must run before uploadRegistrationId, which
                            // reads the id and name back from the saved current user.
                            AccountManager.clearAccount();
                            SPUtils.getInstance().put("IS_TOURIST", false);
                            SPUtils.getInstance().put("IS_LOGIN", true);
                            SPUtils.getInstance().put("CAVEMARK_BOARD", false);
                            saveAccount(response.getObj(), password);
                            setJPushAlias(phone);
                            uploadRegistrationId();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .build()
                .post();
    }

    /**
     * All three branches call goMain with the same profile, so is_formal and expire_at do not
     * change the destination.
     */
    private void doNext() {
        UserProfile mUser = AccountManager.getCurrentUser();
        if (mUser.getIs_formal() == 0) {
            goMain(mUser);
        } else if (TextUtils.isEmpty(mUser.getExpire_at())) { //未购买
            goMain(mUser);
        } else {
            goMain(mUser);
        }
    }

    private void uploadRegistrationId() {
        String registrationId = JPushInterface.getRegistrationID(Latte.getApplicationContext());
        // Without a registration id, the upload is skipped and the user goes on without it.
        if (TextUtils.isEmpty(registrationId)) {
            ToastUtils.showLong("无法获取registrationId");
            doNext();
            return;
        }
        LogUtils.i("registrationId ", registrationId);
        // PATCHes the current account with its name and registration id; only a successful reply
        // calls doNext, so a rejected upload shows the message and the page stays.
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/accounts/" + AccountManager.getCurrentUser().getId())
                .params("name", AccountManager.getCurrentUser().getName())
                .params("registration_id", registrationId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            doNext();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    private void goMain(UserProfile mUser) {
        // startWithPop removes the login page, so back does not return to it; a login asked from
        // the tourist's shell pops back to that shell first, so startWithPop removes it too. Only
        // the default branch sets the profile again before starting.
        getSupportDelegate().popTo(EcBottomDelegate.class, false, null);
        // Simple and JISU each get their own shell, and every other version gets EcBottomDelegate.
        switch (VersionManager.currentVersion()) {
            case Simple:
                getSupportDelegate().startWithPop(new HomeSimpleDelegate());
                break;
            case JISU:
                getSupportDelegate().startWithPop(new GuiguiBottomDelegate());
                break;
            default:
                AccountManager.setUserProfile(mUser);
                getSupportDelegate().startWithPop(new EcBottomDelegate());
                break;
        }
    }

    /**
     * Resumes push if it was stopped, then hands a set-alias bean, here the phone number, to
     * TagAliasOperatorHelper.
     */
    public void setJPushAlias(String alias) {
        JPushInterface.getRegistrationID(Latte.getApplicationContext());
        if (JPushInterface.isPushStopped(MeasureApp.getInstance())) {
            JPushInterface.resumePush(MeasureApp.getInstance());

        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = ACTION_SET;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(Latte.getApplicationContext(), 1, tagAliasBean);
    }

    //验证输入框
    private boolean isAvaliable2Commit(String phone, String password) {
        // Rejects an empty phone, a phone over 11 characters or an empty password, each with its
        // own toast; anything else passes without a format check.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (etPhone.getText().toString().length() > 11) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        return true;
    }

    private void saveAccount(String obj, String password) {
        // Parses the payload twice: once into UserProfile and once as a raw object to reach
        // store.owner.agency_id. isAgency is written only when that id is non-empty, and it is
        // true when the id equals the user's open_id; otherwise the earlier stored value stays.
        UserProfile user = JSONObject.parseObject(obj, UserProfile.class);
        JSONObject storeJson = JSON.parseObject(obj).getJSONObject("store");
        if (storeJson != null) {
            JSONObject storeJsonString = storeJson.getJSONObject("owner");
            if (storeJsonString != null) {
                String agencyId = storeJsonString.getString("agency_id");
                if (storeJson != null && storeJsonString != null && !TextUtils.isEmpty(agencyId)) {
                    boolean isAgency = TextUtils.equals(agencyId, user.getOpen_id());
                    //代理商用户
                    SPUtils.getInstance().put("isAgency", isAgency);
                }
            }
        }

        // The profile is cached under user_cache and set as the current user; uploadRegistrationId
        // and doNext read it back through AccountManager.
        AccountUtil.putObject(getContext(), "user_cache", user);
        AccountManager.setUserProfile(user);
        SPUtils.getInstance().put("store_id", user.getStore_id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "go_buy":
                // Opens the purchase page in Buy mode.
                getSupportDelegate().start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Buy));
                break;
            case "UPDATE_WX_LOGINSUCCESS":
                // The cast expects the event's payload to be the WeChat auth code as a String,
                // which the server exchanges for the account.
                String code = (String) messageEvent.getObj();
                RestClient.builder()
                        .url("api/account/wx/login")
                        .params("code", code)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                // An unsuccessful response shows the server message.
                                if (response.isSuccessful()) {
                                    JSONObject jsonObject = JSON.parseObject(response.getObj());
                                    String phone = jsonObject.getString("phone");
                                    String openId = jsonObject.getString("wx_open_id");
                                    // An empty open id means the exchange gave no WeChat user, so
                                    // nothing is saved.
                                    if (TextUtils.isEmpty(openId)) {
                                        ToastUtils.showShort("获取微信用户信息失败");
                                        return;
                                    } else if (!TextUtils.isEmpty(phone)) {
                                        // The flags are set only for an account with a phone; one
                                        // sent off to bind a phone is not signed in yet.
                                        SPUtils.getInstance().put("IS_TOURIST", false);
                                        SPUtils.getInstance().put("IS_LOGIN", true);
                                    }
                                    // Without a phone, the user goes on to bind one with the open
                                    // id; with a phone, the steps of a password login follow, with
                                    // an empty password.
                                    if (TextUtils.isEmpty(phone)) {
                                        getSupportDelegate().start(BindPhoneDelegate.newInstance(openId));
                                    } else {
                                        AccountManager.clearAccount();
                                        saveAccount(response.getObj(), "");
                                        setJPushAlias(phone);
                                        uploadRegistrationId();
                                    }
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before super, matches the registration in onBindView, so a rebuilt
        // view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
