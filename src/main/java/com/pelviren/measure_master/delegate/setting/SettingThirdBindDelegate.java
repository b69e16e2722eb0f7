/*
 * Shows whether the current user's linked account has a phone number and opens the screen that
 * binds or manages it. onBindView registers with EventBus, reads the user from AccountManager and
 * fills the label through initData, and onDestroyView unregisters. Tapping the bind row starts
 * SettingGuiguiDelegate with 2 when a phone is present and with 1 otherwise. An ACCOUNT_REFRESH
 * event fetches the account from the server, stores it and redraws the label.
 */
package com.pelviren.measure_master.delegate.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.SettingGuiguiDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.GuiguiAccountBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.string.AccountUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingThirdBindDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_bind_arrow)
    ImageView ivBindArrow;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;

    /**
     * Set in onBindView and replaced after each successful refresh. initData and onClick
     * dereference it with no null check.
     */
    private UserProfile mUser;

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_third_bind;
    }

    /**
     * The Bundle stays empty, and nothing in this class reads its arguments.
     */
    public static SettingThirdBindDelegate newInstance() {
        Bundle args = new Bundle();
        SettingThirdBindDelegate fragment = new SettingThirdBindDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration must come before any event can be handled; onDestroyView undoes it, so
        // events are received only while the view exists.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        initData();
    }

    /**
     * TextUtils.isEmpty is true for both null and "". So a null account, or one whose phone is
     * null or "", shows the prompt in mainColor, while an account with a phone number shows that
     * number in bind_gray.
     */
    private void initData() {
        GuiguiAccountBean mAccount = mUser.getGuigui();
        if (mAccount != null) {
            if (!TextUtils.isEmpty(mAccount.getPhone())) {
                tvBind.setText(mAccount.getPhone());
                tvBind.setTextColor(ContextCompat.getColor(getContext(), R.color.bind_gray));
            } else {
                tvBind.setText("立即绑定");
                tvBind.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
            }
        } else {
            tvBind.setText("立即绑定");
            tvBind.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow pops this delegate off the stack, while the system back key is
                // handled separately in onBackPressedSupport.
                getSupportDelegate().pop();
                break;
            case R.id.rl_bind:
                // This uses the same test as initData, so the label and the screen it opens agree.
                // For example, a phone shown in gray opens mode 2, and the prompt opens mode 1.
                GuiguiAccountBean mAccount = mUser.getGuigui();
                if (mAccount != null) {
                    if (!TextUtils.isEmpty(mAccount.getPhone())) {
                        getSupportDelegate().start(SettingGuiguiDelegate.newInstance(2));
                    } else {
                        getSupportDelegate().start(SettingGuiguiDelegate.newInstance(1));
                    }
                } else {
                    getSupportDelegate().start(SettingGuiguiDelegate.newInstance(1));
                }
                break;
        }
    }

    // This method will be called when a MessageEvent is posted (in the UI thread for Toast)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any event type other than ACCOUNT_REFRESH is ignored.
        switch (event.getType()) {
            case "ACCOUNT_REFRESH":
                // mUser, AccountManager, the cache and tvBind follow the refreshed account.
                RestClient.builder()
                        .url("/api/account/me")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                // On an unsuccessful response the old mUser, stored profile and
                                // label stay as they were, and only the server message is shown.
                                if (response.isSuccessful()) {
                                    // The user is parsed from the response's obj payload.
                                    mUser = JSON.parseObject(response.getObj(), UserProfile.class);
                                    // 更新当前用户
                                    AccountManager.setUserProfile(mUser);
                                    // 保存缓存用户
                                    AccountUtil.putObject(getContext(), "user_cache", mUser);
                                    // Runs after the profile is stored, so the label reflects the
                                    // fetched account.
                                    initData();
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching tvBind after its view is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled, so it goes no further than this
        // delegate.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
