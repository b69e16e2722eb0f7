/*
 * Builds the personal-center tab of the bottom navigation. It shows the signed-in user's name,
 * phone, avatar, role and version, and decides which menu rows are visible from the version enum,
 * the user's role flags and stored preference switches. Each row tap starts a new delegate on the
 * parent delegate. Row visibility is set once in onBindView and again in onSupportVisible, which
 * also reruns when an EventBus "refresh_user_success" event arrives; smaller events update single
 * views. Scanned codes arrive through a global ON_SCAN callback: results carrying the invite
 * prefix become friend requests, and the QR-code row encodes that same prefix plus the user id,
 * with the avatar bitmap loaded at bind time as its logo.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.cloud.delegate.CloudHomeDelegateNew;
import com.pelviren.measure_master.cloud.delegate.DistributionChildDelegate;
import com.pelviren.measure_master.cloud.delegate.DistributionDelegate;
import com.pelviren.measure_master.delegate.account.AccountManagerDelegate;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.buy.BuyRecordDelegate;
import com.pelviren.measure_master.delegate.buy.BuyServiceDelegate;
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.person.InviteAwardDelegate;
import com.pelviren.measure_master.delegate.person.board.PersonBoardDelegate;
import com.pelviren.measure_master.delegate.points.PointHomeDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.InviteUserDialog;
import com.pelviren.measure_master.ui.dialog.PermissionDialog;
import com.pelviren.measure_master.ui.dialog.QRCodeDialog;
import com.pelviren.measure_master.util.image.QRCodeUtil;
import com.pelviren.measure_master.util.string.DateUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every navigation call goes through getParentDelegate().getSupportDelegate().start, so new
 * screens open on the parent's stack rather than inside this tab. The user record is reread from
 * AccountManager at each use point instead of being held for the view's lifetime.
 */
public class PersonCenterDelegate extends BottomItemDelegate {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_scan)
    LinearLayout rlScan;
    @BindView(R.id.rl_board)
    RelativeLayout rlBoard;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_project_location)
    RelativeLayout rlProjectLocation;
    @BindView(R.id.rl_introduction)
    RelativeLayout rlIntroduction;
    @BindView(R.id.iv_introduction_tag)
    ImageView ivIntroductionTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_person_type)
    TextView tvPersonType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_qrcode_show)
    ImageView ivQrcodeShow;
    @BindView(R.id.iv_buy_tag)
    ImageView ivBuyTag;
    @BindView(R.id.iv_board_tag)
    ImageView ivBoardTag;
    @BindView(R.id.iv_project_location_tag)
    ImageView ivProjectLocationTag;
    @BindView(R.id.iv_account_tag)
    ImageView ivAccountTag;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_version_update)
    TextView tvVersionUpdate;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.rl_buy_tip)
    RelativeLayout rlBuyTip;
    @BindView(R.id.rl_invite_user)
    RelativeLayout rlInviteUser;
    @BindView(R.id.iv_invite_user_tag)
    ImageView ivInviteUserTag;
    @BindView(R.id.rl_invite_award)
    RelativeLayout rlInviteAward;
    @BindView(R.id.iv_invite_award)
    ImageView ivInviteAward;
    @BindView(R.id.iv_manager_account_tag)
    ImageView ivManagerAccountTag;
    @BindView(R.id.rl_manager_account)
    RelativeLayout rlManagerAccount;
    @BindView(R.id.rl_shop_account)
    RelativeLayout rlShopAccount;
    @BindView(R.id.iv_setting_tag)
    ImageView ivSettingTag;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_about_tag)
    ImageView ivAboutTag;
    @BindView(R.id.rl_version)
    RelativeLayout rlWebView;
    @BindView(R.id.iv_version_tag)
    ImageView ivVersionTag;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.iv_suggestion_tag)
    ImageView ivSuggestionTag;
    @BindView(R.id.rl_suggestion)
    RelativeLayout rlSuggestion;
    @BindView(R.id.iv_buy_product_arrow)
    ImageView ivBuyProductArrow;
    @BindView(R.id.rl_buy_product)
    RelativeLayout rlBuyProduct;
    @BindView(R.id.iv_buy_product_tag)
    ImageView ivBuyProductTag;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.iv_suona)
    ImageView ivSuona;
    @BindView(R.id.rl_account_record)
    RelativeLayout rlAccountRecord;
    @BindView(R.id.rl_account_point)
    RelativeLayout rlAccountPoint;
    @BindView(R.id.rl_count_record)
    RelativeLayout rl_count_record;
    @BindView(R.id.rl_cloud)
    RelativeLayout rl_cloud;

    /**
     * Reassigned from AccountManager in onBindView, onSupportVisible and each message event. It
     * can be null when no user is present, in which case initUserInfo is skipped and
     * onSupportVisible returns early.
     */
    private UserProfile mUser;
    private QRCodeDialog qrCodePop;//二维码窗口
    /**
     * Created on the first invite tap and reused for later taps.
     */
    private InviteUserDialog inviteUserDialog;
    /**
     * Set only by a successful avatar load in initUserInfo and passed as the logo of the generated
     * QR code; it stays null until that load finishes.
     */
    private Bitmap logoBitmap;

    /**
     * Prefix shared with the QR code built for iv_qrcode_show; the scan callback uses it to tell
     * invite codes apart from other scan results.
     */
    private String paternStr = "http://mobile.example/register.html?parent_id=";

    @Override
    public Object setLayout() {
        return R.layout.delegate_person_center;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration for onMessageEvent, paired with the unregister in onDestroyView so each
        // bound view is registered exactly once.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        if (mUser != null){
            initUserInfo();
        }

        // The shop-account row appears only when the stored isJIARUI flag is true, a user exists
        // and its role index is 10. The null check runs before the role call, so a missing user
        // just hides the row.
        if (SPUtils.getInstance().getBoolean("isJIARUI") && mUser != null && mUser.getAccount_role_index() == 10) {
            rlShopAccount.setVisibility(View.VISIBLE);
        } else {
            rlShopAccount.setVisibility(View.GONE);
        }

        // Only the Simple version shows the cloud row; every other version falls to default and
        // hides it.
        switch (VersionManager.currentVersion()) {
            case Simple:
                rl_cloud.setVisibility(View.VISIBLE);
                break;
                default:
                    rl_cloud.setVisibility(View.GONE);
                    break;
        }

        rl_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shiyong gets a toast instead of the cloud screen. Other versions open it with
                // the role index read fresh from AccountManager at click time.
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.Shiyong) {
                    ToastUtils.showShort("试用账号暂时无法使用云展厅");
                } else {
                    getParentDelegate().getSupportDelegate().start(new CloudHomeDelegateNew(AccountManager.getCurrentUser().getAccount_role_index()));
                }
            }
        });

        // The count-record row is gated by the stored is_mijia flag.
        if (SPUtils.getInstance().getBoolean("is_mijia")) {
            rl_count_record.setVisibility(View.VISIBLE);
        } else {
            rl_count_record.setVisibility(View.GONE);
        }
        rl_count_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the production or test H5 host by comparing the stored VERSION_SWITCH
                // value with the production API base, then appends the current API token as a
                // query parameter. A missing key yields an empty string, which selects the test
                // host.
                if (SPUtils.getInstance().getString("VERSION_SWITCH").equals("http://api.example/")) {
                    getParentDelegate().getSupportDelegate().start(WebviewDelegate.newInstance("https://h5.example/stats/piecework-statistics-type?accountType=1&token=" + AccountManager.getCurrentUser().getApi_token(), "客户消息"));
                } else {
                    getParentDelegate().getSupportDelegate().start(WebviewDelegate.newInstance("https://test-h5.example/stats/piecework-statistics-type?accountType=1&token=" + AccountManager.getCurrentUser().getApi_token(), "客户消息"));
                }


            }
        });

        // JISU hides the buy-product row. onSupportVisible can change it again later for Shiyong,
        // Mendian and Dadian.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.JISU) {
            rlBuyProduct.setVisibility(View.GONE);
        }else {
            rlBuyProduct.setVisibility(View.VISIBLE);
        }
        // Registered on every bind and called with the text of each scan. Empty results are
        // ignored, invite links become friend requests, and anything else is shown as a long
        // toast.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new SimpleGlobalCallback<String>() {
            @Override
            public void executeCallback(String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains(paternStr)) {
                        // Scanning your own code, exactly as iv_qrcode_show builds it, sends no
                        // request.
                        if (result.equals(paternStr + AccountManager.getCurrentUser().getId())) {
                            // own invite code: nothing to do
                        }else {
                            // Splitting at '=' with limit -1 keeps empty trailing parts. A link
                            // ending in parent_id=42 gives the prefix and 42, while a link ending
                            // in '=' gives an empty id that the next check rejects.
                            String mInvterId = result.split("=", -1)[1];
                            if (!TextUtils.isEmpty(mInvterId)) {
                                // Posts the scanned id as account2_id with a loading indicator
                                // tied to this context. Server errors and network failures go to
                                // the shared simple handlers, and only a filtered success reaches
                                // onSuccessResponse.
                                RestClient.builder()
                                        .loader(getContext())
                                        .url("api/account/add-friend-requests")
                                        .params("account2_id", mInvterId)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                // Even when the request completes, the response body
                                                // decides between the sent toast and the failed
                                                // toast.
                                                if (response.isSuccessful()){
                                                    ToastUtils.showLong("申请已发送");
                                                }else{
                                                    ToastUtils.showLong("添加好友失败");
                                                }
                                            }
                                        }).build().post();
                            }
                        }
                    } else {
                        ToastUtils.showLong(result);
                    }
                }
            }
        });


        // Observed with this delegate as lifecycle owner, so updates stop when it is no longer
        // active. Value 1 matches the code the scan row passes to PermissionDialog; on that value
        // the scan starts through the same call used when permissions were already granted.
        LiveEventBus.get("permissionSure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1) {
                    getParentDelegate().startScanWithCheck(getParentDelegate());
                }
            }
        });
    }

    private void checkExpire() {
        VersionManager.VersionEnum ve = VersionManager.currentVersion();
        switch (ve) {
            case Mendian:
            case Dadian:
                SharedPreferences sharedPreferences;
                String expire = AccountManager.getCurrentUser().getExpire_at();
                long span = TimeUtils.getTimeSpanByNow(expire, TimeConstants.DAY);
                LogUtils.i("expire=" + expire + " span=" + span);
                if (span <= 7) {
                    sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                    long ex = sharedPreferences.getLong("expire", 8);
                    if (span != ex) {
                        RenewDialog.create().show(this, getContext());
                        sharedPreferences.edit().putLong("expire", span).commit();
                    }
                }
                break;

        }
    }

    /**
     * Runs on the main thread because it touches views. The user is reread first so each case
     * shows the latest record. refresh_user_success recomputes all visibility through
     * onSupportVisible, each UPDATE event changes one view, and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        mUser = AccountManager.getCurrentUser();
        switch (type) {
            case "refresh_user_success":
                onSupportVisible();
                break;
            case "UPDATE_PHONE":
                tvPhone.setText(mUser.getPhone());
                break;
            case "UPDATE_NAME":
                tvName.setText(mUser.getName());
                break;
            case "UPDATE_AVATAR":
                // This load goes straight into ivAvatar without the listener from initUserInfo, so
                // logoBitmap keeps the earlier avatar for the QR code.
                Glide.with(this).load(mUser.getAvatar()).placeholder(R.drawable.bottom_me_checked).into(ivAvatar);
                break;
            default:
                break;
        }
    }

    /**
     * Called whenever the tab becomes visible and on refresh events. Rows are set in layers: first
     * by role, then by version, then by Mendian/Dadian role rules, and finally by a fixed phone
     * value. When two steps set the same row, the later step wins.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mUser = AccountManager.getCurrentUser();

        if (mUser == null) {
            return;
        }
        // Project-location and buy rows are hidden on every visit, whatever the role.
        rlProjectLocation.setVisibility(View.GONE);
        rlBuy.setVisibility(View.GONE);

        //显示人员角色
        int agencyType = AccountManager.getCurrentUser().getIs_agency();
        boolean isTrueStore = AccountManager.getCurrentUser().isIs_true_store();
        // Accounts with is_agency 1 hide the board row and leave rlManagerAccount as it was. Store
        // accounts show both the board and manager rows, and any other account hides both.
        if (agencyType == 1) {
            rlBoard.setVisibility(View.GONE);
            tvPersonType.setText("代理账号");
        } else if (isTrueStore) {
            rlBoard.setVisibility(View.VISIBLE);
            rlManagerAccount.setVisibility(View.VISIBLE);
            tvPersonType.setText("门店账号");
        } else {
            rlBoard.setVisibility(View.GONE);
            rlManagerAccount.setVisibility(View.GONE);
            tvPersonType.setText("员工账号");
        }
        // Shiyong users see no role label at all.
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
            tvPersonType.setVisibility(View.GONE);
        }


        //检查当前版本提示信息显示到版本后面
        tvVersion.setText(VersionManager.currentVersionName());
        //检查有更新提示显示与否
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("UPDATE_VERSION"))) {
            tvVersionUpdate.setVisibility(View.VISIBLE);
        } else {
            tvVersionUpdate.setVisibility(View.GONE);
        }

        // Only accounts with is_buy 0 get the expiry countdown.
        if (mUser.getIs_buy() == 0) {
            String expire_at = mUser.getExpire_at();
            // The current time is formatted and parsed again through the same pattern, so both
            // dates lose milliseconds before DateUtil.getGapCount compares them. If either parse
            // throws, day stays 0 and the tip is not shown here.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datetime = simpleDateFormat.format(new Date());
            Date d1 = null;
            Date d2 = null;
            int day = 0;
            try {
                d1 = dateFormat.parse(datetime);
                d2 = dateFormat.parse(expire_at);
                day = DateUtil.getGapCount(d1, d2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only a positive gap shows the tip; a gap of 3, for example, puts 3 in front of the
            // countdown text. Nothing in this method hides the tip again, so once shown it stays
            // visible while the view lives.
            if (day > 0) {
                rlBuyTip.setVisibility(View.VISIBLE);
                tvBuyTime.setText(day + "天后体验到期");
            }
        }
        VersionManager.VersionEnum ve = VersionManager.currentVersion();
        // GuiGui hides the manager row, overriding the role block above. Shiyong shows the buy,
        // record and manager rows whatever the role.
        if (ve == VersionManager.VersionEnum.GuiGui) {
            rlManagerAccount.setVisibility(View.GONE);
        } else if (ve == VersionManager.VersionEnum.Shiyong) {
            rlBuyProduct.setVisibility(View.VISIBLE);
            rlAccountRecord.setVisibility(View.VISIBLE);
            rlManagerAccount.setVisibility(View.VISIBLE);
        } else if (ve == VersionManager.VersionEnum.Mendian || ve == VersionManager.VersionEnum.Dadian) {
            // For Mendian and Dadian the role is read again to set the buy, record and manager
            // rows together. is_agency 1 gets the manager row only, a true store gets all three,
            // and anyone else gets none.
            int agencyType1 = AccountManager.getCurrentUser().getIs_agency();
            boolean isTrueStore1 = AccountManager.getCurrentUser().isIs_true_store();
            if (agencyType1 == 1) {  //代理账号
                rlBuyProduct.setVisibility(View.GONE);
                rlAccountRecord.setVisibility(View.GONE);
                rlManagerAccount.setVisibility(View.VISIBLE);
            } else if (isTrueStore1) { //大服务商 （门店账号）
                rlBuyProduct.setVisibility(View.VISIBLE);
                rlAccountRecord.setVisibility(View.VISIBLE);
                rlManagerAccount.setVisibility(View.VISIBLE);
            } else {
                rlBuyProduct.setVisibility(View.GONE);
                rlAccountRecord.setVisibility(View.GONE);
                rlManagerAccount.setVisibility(View.GONE);
            }

            // A user whose phone equals this fixed string loses all three rows after the role
            // rules. equals is called on the literal, so a null phone is simply a mismatch.
            if ("10000000000".equals(mUser.getPhone())) {
                rlBuyProduct.setVisibility(View.GONE);
                rlManagerAccount.setVisibility(View.GONE);
                rlAccountRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so that onMessageEvent never touches views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Fills in the name and phone, then loads the avatar as a Bitmap. Both listener methods return
     * false, so Glide still does its own failure and success handling into ivAvatar; the success
     * path also keeps the bitmap for use as the QR logo.
     */
    private void initUserInfo() {
        tvName.setText(mUser.getName());
        tvPhone.setText(mUser.getPhone());
        Glide.with(this).asBitmap().load(mUser.getAvatar()).placeholder(R.drawable.default_avatar)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        logoBitmap = resource;
                        return false;
                    }
                })
                .into(ivAvatar);
    }

    /**
     * Handles every bound row except buy-product and account-record, which onViewClicked takes.
     * Each case opens one screen or dialog.
     */
    @OnClick({R.id.rl_scan, R.id.rl_board, R.id.rl_introduction,
            R.id.iv_qrcode_show, R.id.rl_buy, R.id.rl_project_location,
            R.id.rl_invite_user, R.id.rl_invite_award, R.id.rl_manager_account, R.id.rl_setting, R.id.rl_about,
            R.id.rl_version, R.id.rl_suggestion, R.id.rl_shop_account, R.id.rl_buy_tip, R.id.rl_top,
            R.id.rl_account_point})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top: //进入个人信息
                getParentDelegate().getSupportDelegate().start(new PersonInfoDelegate());
                break;
            case R.id.rl_introduction:
                CaveWebDelegate vedioDelegate = CaveWebDelegate.newInstance("http://video.example/vedio?cid=57", "帮助中心");
                getParentDelegate().getSupportDelegate().start(vedioDelegate);
                break;
            case R.id.rl_scan:
                // Camera and storage must both be granted. Otherwise the permission dialog is
                // shown with code 1, and the permissionSure observer in onBindView starts the scan
                // when that code is posted.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getParentDelegate().startScanWithCheck(getParentDelegate());
                } else {
                    PermissionDialog.create().showDialog(getContext(), "为向您提供扫码、拍照等功能，现申请开启相机、存储权限", 1);
                }
                break;
            case R.id.rl_buy:
                getParentDelegate().getSupportDelegate().start(new AddValue2BuyDelegate());
                break;
            case R.id.rl_invite_user: //邀请好友
                if (inviteUserDialog == null) {
                    inviteUserDialog = new InviteUserDialog(this);
                }
                inviteUserDialog.show();
                break;
            case R.id.rl_manager_account://人员管理

                // The distribution route applies only when factory info and its boxed
                // is_distribution value are both present. A value of 1 with role index 10 opens
                // the distribution screen, and with role 11 the child screen. Every other
                // combination, and the case with no factory info, goes through the same chain:
                // Shiyong gets the upgrade dialog, is_agency 1 gets ManagerAccountDelegate2, and
                // the rest get AccountManagerDelegate.
                if (mUser.getFactory_info() != null && mUser.getFactory_info().getIs_distribution() != null) { //分销, 顶级, 门店体验账号

                    if (mUser.getFactory_info().getIs_distribution() == 1 && mUser.getAccount_role_index() == 10) {
                        getParentDelegate().getSupportDelegate().start(new DistributionDelegate());
                    } else if (mUser.getFactory_info().getIs_distribution() == 1 && mUser.getAccount_role_index() == 11) {
                        getParentDelegate().getSupportDelegate().start(new DistributionChildDelegate());
                    } else if (VersionManager.currentVersion() == VersionManager.VersionEnum.Shiyong) { //门店体验账号
                        VersionUpdateDailog.create().show(getParentDelegate(), getContext());
                    } else if (mUser.getIs_agency() == 1) { //大服务商,代理账号
                        getParentDelegate().getSupportDelegate().start(new ManagerAccountDelegate2());
                    } else { //门店
                        getParentDelegate().getSupportDelegate().start(new AccountManagerDelegate());
                    }
                } else if (VersionManager.currentVersion() == VersionManager.VersionEnum.Shiyong) { //门店体验账号
                    VersionUpdateDailog.create().show(getParentDelegate(), getContext());
                } else if (mUser.getIs_agency() == 1) { //大服务商,代理账号
                    getParentDelegate().getSupportDelegate().start(new ManagerAccountDelegate2());
                } else { //门店
                    getParentDelegate().getSupportDelegate().start(new AccountManagerDelegate());
                }
                break;
            case R.id.rl_board://数据看板
                // Only Dadian opens the data board; every other version gets the upgrade dialog
                // with a message.
                if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                    VersionUpdateDailog.create().show(getParentDelegate(), getContext(), "您还不是大店版，请升级版本");
                } else {
                    getParentDelegate().getSupportDelegate().start(PersonBoardDelegate.newInstance());
                }
                break;
            case R.id.rl_shop_account://网点账户
                getParentDelegate().getSupportDelegate().start(new AccountManagerDelegate());
                break;
            case R.id.rl_setting://设置
                getParentDelegate().getSupportDelegate().start(new SettingDelegate());
                break;
            case R.id.rl_invite_award:
                getParentDelegate().getSupportDelegate().start(new InviteAwardDelegate());
                break;
            case R.id.rl_account_point:
                getParentDelegate().getSupportDelegate().start(new PointHomeDelegate());
                break;
            case R.id.rl_about: //关于信息
                getParentDelegate().getSupportDelegate().start(new AboutDelegate());
                break;
            case R.id.rl_version: //版本跳转
                CaveWebDelegate webDelegate = CaveWebDelegate.newInstance("http://canvas.example/#/appInfo", "版本更新", "version");
                getParentDelegate().getSupportDelegate().start(webDelegate);
                break;
            case R.id.rl_buy_tip:
                getParentDelegate().getSupportDelegate().start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Buy));
                break;
            case R.id.rl_suggestion: //意见建议
                getParentDelegate().getSupportDelegate().start(new SuggestionDelegate());
                break;
            case R.id.iv_qrcode_show: //显示二维码
                // Encodes the invite prefix plus the user id, which the scan callback looks for,
                // as an 800 by 800 black-on-white bitmap. logoBitmap is null if the avatar has not
                // loaded yet. A new dialog is created on every tap and replaces qrCodePop.
                String mString = "http://mobile.example/register.html?parent_id=" + mUser.getId();
                Bitmap qrbitmap = QRCodeUtil.createQRCodeBitmap(mString, 800, 800,
                        "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                        logoBitmap, 0.2F);
                qrCodePop = QRCodeDialog.Companion.create(requireContext());
                qrCodePop.showDialog(qrbitmap);
                break;
            case R.id.rl_project_location:
                getParentDelegate().getSupportDelegate().start(new ProjectDistributionGaoDeDelegate());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here and page start in onResume use the same page name so the analytics library
        // can pair them.
        MobclickAgent.onPageEnd("个人中心");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人中心");
    }

    /**
     * rl_buy_product opens the same buy screen as rl_buy_tip in onClick.
     */
    @OnClick({R.id.rl_buy_product, R.id.rl_account_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_buy_product:
                getParentDelegate().getSupportDelegate().start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Buy));
                break;
            case R.id.rl_account_record:
                getParentDelegate().getSupportDelegate().start(BuyRecordDelegate.newInstance());
                break;
        }
    }
}
