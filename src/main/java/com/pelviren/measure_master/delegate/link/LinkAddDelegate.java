/*
 * A screen for adding contacts: it scans another user's QR code, shows the current user's own
 * code, creates friend groups and opens the connect and search screens. onBindView reads the
 * current user, registers with EventBus, installs a global scan callback and preloads the avatar,
 * which later becomes the logo of the user's QR code. Scanned text carrying the register link
 * triggers a friend request for its parent_id; other non-empty text is only shown as a toast.
 * onDestroyView undoes the EventBus registration, and analytics page tracking is paired across
 * onResume and onPause.
 */
package com.pelviren.measure_master.delegate.link;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.QRCodeDialog;
import com.pelviren.measure_master.ui.scanner.Scanner2Delegate;
import com.pelviren.measure_master.util.image.QRCodeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.WeakHashMap;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkAddDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_my_code)
    LinearLayout llMyCode;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Current account, read once in onBindView; supplies the avatar and the id embedded in this
     * user's QR code.
     */
    private UserProfile mUser;
    /**
     * Stays null until the avatar preload succeeds, so a QR code requested before then, or after a
     * failed load, is built with a null logo.
     */
    private Bitmap logoBitmap;

    @Override
    public Object setLayout() {
        return R.layout.delegate_link_add;
    }

    public static LinkAddDelegate newInstance() {
        // The arguments bundle is empty; nothing is passed to the screen through it.
        Bundle args = new Bundle();
        LinkAddDelegate fragment = new LinkAddDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        // Paired with unregister in onDestroyView, so each view creation holds exactly one
        // registration; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        setListener();
        initUserInfo();
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // preload loads the avatar without displaying it; onResourceReady captures the decoded
        // bitmap, and returning false from both callbacks leaves Glide's normal handling in place.
        Glide.with(this).asBitmap().load(mUser.getAvatar()).placeholder(R.drawable.default_avatar).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                logoBitmap = resource;
                return false;
            }
        }).preload();
    }

    /**
     * 监听事件
     */
    private void setListener() {
        // Registered on the shared CallbackManager under ON_SCAN, so any code that fires this type
        // with scanned text reaches this handler.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new SimpleGlobalCallback<String>() {
            @Override
            public void executeCallback(String args) {
                if (!TextUtils.isEmpty(args)) {
                    // Non-empty text without the register link prefix is shown as a toast and goes
                    // no further; empty text is ignored.
                    if (!args.contains("http://mobile.app.example/register.html?parent_id=")) {
                        ToastUtils.showLong(args);
                        return;
                    }
                    // The prefix ends in '=', so the split gives at least two parts. For text
                    // ending in parent_id=42, part one is 42. With limit -1, text ending in '='
                    // yields an empty id, and no request is sent.
                    String id = args.split("=", -1)[1];
                    if (!TextUtils.isEmpty(id)) {
                        // 直接发送好友请求
                        RestClient.builder().loader(getContext()).url("api/account/add-friend-requests").params("account2_id", id).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // Success here is the server's own flag in the response body;
                                // network errors and failures go to the SimpleError and
                                // SimpleFailure handlers instead.
                                if (entity.isSuccessful()) {
                                    ToastUtils.showLong("申请已发送");
                                } else {
                                    ToastUtils.showLong("添加好友失败");
                                }
                            }
                        }).build().post();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.ll_scan, R.id.ll_my_code, R.id.ll_group, R.id.ll_connect, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns to the previous screen in the delegate stack.
                getSupportDelegate().pop();
                break;
            case R.id.ll_my_code:
                // 创建二维码
                String url = "http://mobile.app.example/register.html?parent_id=" + mUser.getId();
                // Rendered at 800 by 800 pixels with the preloaded avatar as logo; see logoBitmap
                // for the null case.
                Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(url, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logoBitmap, 0.2f);
                QRCodeDialog.Companion.create(requireContext()).showDialog(qrCode);
                break;
            case R.id.ll_scan:
                // With camera permission already granted, the scanner opens at once with request
                // code 7. Otherwise an explanatory dialog appears first, and its confirm action
                // runs gotoRequestPermission, which opens the scanner with the same code only
                // after permission is granted.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    getSupportDelegate().startForResult(new Scanner2Delegate(), 7);
                } else {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的添加账户功能，现申请开启拍摄照片相关权限", this::gotoRequestPermission);
                }
                break;
            case R.id.ll_group:
                final ChangeDialog changeDialog = new ChangeDialog();
                changeDialog.showDialog(getContext(), "创建分组", "", "请输入分组名称", getResources().getString(R.string.create), 10, false, false);
                changeDialog.setOnSureListener(new ChangeDialog.OnActionListener() {
                    @Override
                    public void onSure(String content, boolean isClose) {
                        // An empty name is rejected locally with a toast, so no request is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.link_group_no_name);
                            return;
                        }
                        WeakHashMap<String, Object> param = new WeakHashMap<>();
                        param.put("name", content);
                        RestClient.builder().url("/api/account/friend-group").loader(getContext()).params(param).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    ToastUtils.showShort(R.string.link_group_create_success);
                                    // Announces the new group to subscribers of
                                    // LINK_CONNECT_GROUP_REFRESH; on failure the server's message
                                    // is shown instead.
                                    EventBus.getDefault().post(new MessageEvent("LINK_CONNECT_GROUP_REFRESH", null));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        }).build().post();
                    }
                });
                break;
            case R.id.ll_connect:
                // Opens the connect screen with a null argument.
                getSupportDelegate().start(LinkConnectDelegate.newInstance(null));
                break;
            case R.id.ll_search:
                getSupportDelegate().start(LinkAddFriendDelegate.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page opened under the same name in onResume, so the two names must
        // stay identical.
        MobclickAgent.onPageEnd("联系人");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联系人");
    }

    /**
     * Returns Unit so it can be passed as the Kotlin callback of PermissionUserDialog; the request
     * completes asynchronously, and only the grant path opens the scanner.
     */
    private Unit gotoRequestPermission() {
        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                getSupportDelegate().startForResult(new Scanner2Delegate(), 7);
            }

            @Override
            public void onDenied() {
                // On denial only a toast is shown; the scanner stays closed.
                ToastUtils.showLong(R.string.no_limit);
            }
        }).request();
        return null;
    }
}
