/*
 * Builds the account settings page. On bind it shows or hides rows based on the current user's
 * profile and stored preferences, fetches the account's product version, and loads the avatar that
 * later becomes the QR code logo. Taps go through one ButterKnife onClick handler, which opens
 * sub-pages, toggles the stored push flag, shows the QR dialog or sends logout. Switching version
 * runs a chain: getProductVersion patches the version, then after a one-second delay saveAccount
 * rebuilds the profile, setJPushAlias and uploadRegistrationId re-register push, and doNext and
 * goMain rebuild the bottom shell. The fields name, versionId and logoBitmap are filled
 * asynchronously and read later by click handlers.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.person.SettingComeFormDelegate;
import com.pelviren.measure_master.delegate.setting.SettingAccountSafeDelegate;
import com.pelviren.measure_master.delegate.setting.SettingProjectDelegate;
import com.pelviren.measure_master.delegate.setting.SettingThirdBindDelegate;
import com.pelviren.measure_master.jpush.TagAliasOperatorHelper;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeVersionDialog;
import com.pelviren.measure_master.ui.dialog.QRCodeDialogMine;
import com.pelviren.measure_master.util.image.QRCodeUtil;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingDelegate extends LatteDelegate {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_men)
    ImageView ivMen;
    @BindView(R.id.rl_men)
    RelativeLayout rlMen;
    @BindView(R.id.iv_third_setting)
    ImageView ivThirdSetting;
    @BindView(R.id.rl_third_setting)
    RelativeLayout rlThirdSetting;
    @BindView(R.id.sw_push)
    Switch swPush;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_project_setting)
    ImageView ivProjectSetting;
    @BindView(R.id.rl_project_setting)
    RelativeLayout rlProjectSetting;
    @BindView(R.id.tv_change_version)
    TextView tvChangversion;
    @BindView(R.id.rl_change_version)
    RelativeLayout rlChangeVersion;
    @BindView(R.id.rl_change_version_new)
    RelativeLayout rlChangeVersionNew;
    @BindView(R.id.iv_channel_setting)
    ImageView ivChannelSetting;
    @BindView(R.id.rl_channel_setting)
    RelativeLayout rlChannelSetting;
    @BindView(R.id.iv_account_safe)
    ImageView ivAccountSafe;
    @BindView(R.id.rl_account_safe)
    RelativeLayout rlAccountSafe;

    //添加二维码
    @BindView(R.id.iv_qr_head)
    ImageView ivQrHead;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrcode;


    /**
     * Created anew on each QR row tap; the field only keeps the latest dialog.
     */
    private QRCodeDialogMine qrCodePop;

    /**
     * Mirrors the stored "IS_PUSH" preference; onBindView loads it and the switch case flips it
     * and writes it back.
     */
    private boolean isPush = true;

    /**
     * Filled by getVersion's success callback and handed to the change-version dialog, so it stays
     * null until that request succeeds.
     */
    private String name;
    /**
     * Also set by getVersion and sent as product_version_id by getProductVersion; a switch
     * requested before getVersion succeeds sends null.
     */
    private String versionId;
    /**
     * Set only when Glide's onResourceReady fires for the avatar, so a QR tap before the image
     * arrives or after it fails passes null as the logo.
     */
    private Bitmap logoBitmap;

    /**
     * Loads the current user's avatar into the QR header image and also captures the decoded
     * Bitmap, so the same image can be embedded in the generated QR code.
     */
    private void initUserInfo() {
        Glide.with(this)
                .asBitmap()
                .load(AccountManager.getCurrentUser().getAvatar())
                .placeholder(R.drawable.default_avatar)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling, so
                        // the placeholder stays in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps the bitmap before Glide draws it; returning false still lets Glide
                        // set it on ivQrHead.
                        logoBitmap = resource;
                        return false;
                    }
                })
                .into(ivQrHead);
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration is paired with the unregister in onDestroyView, so each bind must be
        // matched by a view destroy.
        EventBus.getDefault().register(this);
        boolean isTrueStore = AccountManager.getCurrentUser().isIs_true_store();

        // The door, third-party binding and channel rows appear only for accounts flagged as a
        // true store; every other account sees them hidden.
        rlMen.setVisibility(isTrueStore ? View.VISIBLE : View.GONE);
        rlThirdSetting.setVisibility(isTrueStore ? View.VISIBLE : View.GONE);
        rlChannelSetting.setVisibility(isTrueStore ? View.VISIBLE : View.GONE);

        // Defaults to true, so a fresh install shows push enabled until the user turns it off.
        isPush = SPUtils.getInstance().getBoolean("IS_PUSH", true);
        swPush.setChecked(isPush);

        // Both requests are asynchronous; the version row stays in its layout state until
        // getVersion's callback makes it visible.
        getVersion();
        initUserInfo();

        rlChangeVersionNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes -1 when no type has been stored, and SelectDelegate is started with true
                // as its first argument.
                int selectType = SPUtils.getInstance().getInt("selectType", -1);

                getSupportDelegate().start(new SelectDelegate(true, selectType));
            }
        });



        // The second version-change row is shown only when "isReal" is false or was never stored.
        boolean isReal = SPUtils.getInstance().getBoolean("isReal", false);
        if (!isReal){
            rlChangeVersionNew.setVisibility(View.VISIBLE);
        }else {
            rlChangeVersionNew.setVisibility(View.GONE);
        }
        // The QR row is visible only when all three hold: factory info exists, the role index is
        // 10 or 11, and the factory's is_distribution is 1. For example, role 11 with
        // is_distribution 0 hides the row.
        if (AccountManager.getCurrentUser().getFactory_info()==null){
            rlQrcode.setVisibility(View.GONE);
        }else {
            //仅角色10、11显示二维码
            if(AccountManager.getCurrentUser().getAccount_role_index()==10||AccountManager.getCurrentUser().getAccount_role_index()==11){
                //仅分销工厂显示二维码
                if (AccountManager.getCurrentUser().getFactory_info().getIs_distribution()==1){
                    rlQrcode.setVisibility(View.VISIBLE);
                }else {
                    rlQrcode.setVisibility(View.GONE);
                }
            }else {
                rlQrcode.setVisibility(View.GONE);
            }
        }








    }
    /**
     * Reads the account's current product version with a GET. On a usable response it stores name
     * and versionId and reveals the change-version row; on error or failure only the base handlers
     * run and the row is left as the layout set it.
     */
    private void getVersion(){
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/account-product-version")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the view is gone, so it returns before
                        // touching any views or fields.
                        if (isDestory) return;
                        //设置当前使用的版本
                        if (entity.isSuccessful() && entity.getObj() != null && !"[]".equals(entity.getObj())) {
                            // A body of exactly "[]" is skipped by the check above, so only a JSON
                            // object reaches this parse.
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());

                            name = jsonObject.getString("name");
                            versionId = jsonObject.getString("id");

                            // The row text comes from VersionManager rather than the fetched name;
                            // the fetched name is only used by the dialog.
                            rlChangeVersion.setVisibility(View.VISIBLE);
                            tvChangversion.setText(VersionManager.currentVersionName());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Handles every listed view through one method, branching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.rl_men, R.id.rl_third_setting, R.id.sw_push, R.id.rl_change_version, R.id.rl_project_setting, R.id.rl_channel_setting, R.id.tv_logout,R.id.rl_account_safe,R.id.rl_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_qr_code:
                // The row can only be tapped when visible, but factory info is checked again
                // because the profile can change after bind.
                if (AccountManager.getCurrentUser().getFactory_info()!=null){
                    String qrcurl ="";
                    // The registration link's base is chosen by comparing the API host against the
                    // test and production hosts, and both variants carry the factory id and the
                    // account id as query parameters.
                    if (HttpAPI.MAIN_HOST.equals("http://api-dev.example/")){
                        //test
                        qrcurl = "http://test-h5.example/register-measure?factoryId="+AccountManager.getCurrentUser().getFactory_info().getFactory_id()+"&accountId="+AccountManager.getCurrentUser().getId();

                    }else if (HttpAPI.MAIN_HOST.equals("http://api.example/")){
                        //prd
                        qrcurl = "http://h5.example/register-measure?factoryId="+AccountManager.getCurrentUser().getFactory_info().getFactory_id()+"&accountId="+AccountManager.getCurrentUser().getId();
                    }
                    // Encodes the link as an 800 by 800 black-on-white bitmap with logoBitmap
                    // overlaid, scaled by 0.2.
                    Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrcurl, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logoBitmap, 0.2F);



                    qrCodePop=QRCodeDialogMine.Companion.create(requireContext());
                    qrCodePop.showDialog (bitmap);
                }
                break;
            case R.id.rl_account_safe:
                getSupportDelegate().start(SettingAccountSafeDelegate.newInstance());
                break;
            case R.id.rl_channel_setting:
                getSupportDelegate().start(SettingComeFormDelegate.newInstance());
                break;
            case R.id.rl_men:
                getSupportDelegate().start(SettingDoorDelegate.newInstance());
                break;
            case R.id.rl_third_setting:
                getSupportDelegate().start(SettingThirdBindDelegate.newInstance());
                break;
            case R.id.sw_push:
                // The switch's checked state is re-set from isPush, so the view, the field and the
                // stored preference all end with the same value.
                isPush = !isPush;
                swPush.setChecked(isPush);
                SPUtils.getInstance().put("IS_PUSH", isPush);
                ToastUtils.showShort("操作成功");
                break;
            case R.id.rl_change_version:
                // Shows the confirmation dialog with the fetched version name; the switch request
                // is sent only from the dialog's click callback, and cancel does nothing.
                ChangeVersionDialog dialog = ChangeVersionDialog.Companion.create(requireContext());
                dialog.showDialog(requireContext(), name);

                dialog.setOnActionListener(new ChangeVersionDialog.OnActionListener() {
                    @Override
                    public void click() {
                        //切换当前账号版本
                        getProductVersion();
                    }

                    @Override
                    public void cancel() {

                    }
                });


                break;
            case R.id.rl_project_setting:
                getSupportDelegate().start(SettingProjectDelegate.newInstance());
                break;
            case R.id.tv_logout:

               //退出登录 清除是否代理商登录
                // "isAgency" is cleared only where the account is logged out below, so a network
                // failure leaves it with the account that stays signed in.
                RestClient.builder()
                        .loader(getContext())
                        .url("/api/account/logout")
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // On error the flag is cleared and the account logged out at once,
                                // without the delay used on success.
                                SPUtils.getInstance().put("isAgency", false);
                                AccountManager.logout();
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // On success the flag is cleared right away, but logout waits one
                                // second on the shared handler; a response that is not successful
                                // only shows its message and keeps the account signed in.
                                if (entity.isSuccessful()) {
                                    SPUtils.getInstance().put("isAgency", false);
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountManager.logout();
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
                break;
        }
    }


    /**
     * Sends a PATCH with the stored versionId. The server's returned account JSON drives a full
     * re-login: on success, after a one-second delay, the current account is replaced, login flags
     * are reset, and the push and navigation steps run in order. On error a retry toast is shown.
     */
    private void getProductVersion() {
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/account-product-version")
                .params("product_version_id", versionId)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.showLong("切换失败请重试");
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })

                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("版本切换成功，登录中，请稍后");

                            // The delay lets the success toast show before the account is swapped
                            // and the page is replaced.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The same response body is passed both to logoutOrLogin and,
                                    // after clearAccount, to saveAccount.
                                    AccountManager.logoutOrLogin(entity.getObj());
                                    AccountManager.clearAccount();
                                    SPUtils.getInstance().put("IS_TOURIST", false);
                                    SPUtils.getInstance().put("IS_LOGIN", true);

                                    // This must run before setJPushAlias, because the alias is
                                    // read from getCurrentUser(), which saveAccount has just
                                    // replaced with the new profile.
                                    saveAccount(entity.getObj(),"");
                                    setJPushAlias(AccountManager.getCurrentUser().getPhone());
                                    // Last in the chain; its success callback calls doNext, which
                                    // is what finally navigates away.
                                    uploadRegistrationId();
                                }
                            }, 1000);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })

                .build()
                .patch();

    }
    /**
     * Parses the account JSON twice: once into a UserProfile and once raw to reach
     * store.owner.agency_id. "isAgency" is written only when that id is non-empty. It becomes true
     * when the id equals the profile's open_id (for example "a1" and "a1") and false otherwise.
     * With no store, no owner or an empty id, the stored flag is left as it was. The profile is
     * then cached under "user_cache" and made current.
     */
    private void saveAccount(String obj, String password) {
        UserProfile userProfile = JSONObject.parseObject(obj, UserProfile.class);


        JSONObject storeObj = JSON.parseObject(obj).getJSONObject("store");

        if (storeObj!=null){
            JSONObject owner = storeObj.getJSONObject("owner");
            //店主代理商id
            if (owner!=null){
                String store_agency_id = owner.getString("agency_id");
                if (storeObj!=null && owner!=null) {
                    if (!TextUtils.isEmpty(store_agency_id)){
                        // TextUtils.equals treats two nulls as equal, but an empty agency id never
                        // reaches this check.
                        if (TextUtils.equals(store_agency_id,userProfile.getOpen_id())){
                            //是代理商
                            SPUtils.getInstance().put("isAgency", true);

                        }else {
                            SPUtils.getInstance().put("isAgency", false);
                        }
                    }


                }
            }

        }




        //保存user_cache到本地
        AccountUtil.putObject(getContext(), "user_cache", userProfile);
        AccountManager.setUserProfile(userProfile);
    }

    /**
     * 设置极光推送别名
     *
     * @param mobile
     */
    public void setJPushAlias(String mobile) {
        String udid = JPushInterface.getRegistrationID(Latte.getApplicationContext());
        // Push is resumed first if it was stopped, so the alias request goes to an active push
        // service.
        if (JPushInterface.isPushStopped(MeasureApp.getInstance())) {
            JPushInterface.resumePush(MeasureApp.getInstance());
        }
        // Builds an alias-only request carrying the user's phone number; action 2 and sequence 1
        // are handed to TagAliasOperatorHelper as they are.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = mobile;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(Latte.getApplicationContext(), 1, tagAliasBean);
    }



    private void uploadRegistrationId() {

        // Without a registration id the method shows a toast and returns, so the server is not
        // updated and doNext never runs, leaving the user on this page.
        String registrationId = JPushInterface.getRegistrationID(Latte.getApplicationContext());
        if (TextUtils.isEmpty(registrationId)) {
            ToastUtils.showLong("无法获取registrationId");
            return;
        }
        LogUtils.i("registrationId ", registrationId);

        // PATCHes the current account with its name and the device's registration id; only a
        // successful response continues to doNext.
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/accounts/" + AccountManager.getCurrentUser().getId())
                .params("name", AccountManager.getCurrentUser().getName())
                .params("registration_id", registrationId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            doNext();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build()
                .patch();
    }



    /**
     * Reads the freshly saved current user and sends it to goMain; every branch below ends in
     * goMain with that same user.
     */
    private void doNext() {
        UserProfile mUser = AccountManager.getCurrentUser();
        if (mUser.getIs_formal() == 0) {
            goMain(mUser);
        } else {
            String expire_at = mUser.getExpire_at();
            if (TextUtils.isEmpty(expire_at)) {
                goMain(mUser);
            } else {
                goMain(mUser);
            }
        }
    }

    /**
     * Pops back to the shell this page was started from, so startWithPop replaces the shell too
     * with a new EcBottomDelegate. Only the non-Simple branch sets the profile again first.
     */
    private void goMain(final UserProfile mUser) {
        getSupportDelegate().popTo(EcBottomDelegate.class, false, null);
        switch (VersionManager.currentVersion()) {
            case Simple:
                getSupportDelegate().startWithPop(new EcBottomDelegate());
                break;
            default:
                AccountManager.setUserProfile(mUser);
                getSupportDelegate().startWithPop(new EcBottomDelegate());
                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
        }
    }



    @Override
    public void onDestroyView() {
        // Unregisters before the superclass teardown, matching the register call in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled after finishDelegate closes this page.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for the analytics SDK must be paired, so onPause ends the same page name
        // that this call starts.
        MobclickAgent.onPageStart("设置"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
    }
}
