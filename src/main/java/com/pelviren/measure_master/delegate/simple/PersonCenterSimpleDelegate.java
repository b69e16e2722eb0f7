/*
 * Fills the "me" page header from the current user and shows the size of the app's cache
 * directory, then sends each tapped row to its screen. Butter Knife binds the views and the single
 * onClick handler. onBindView fills the header and cache label once, and the cache row clears the
 * internal cache and then reads the size again. Logout posts to the server. The local sign-out,
 * which clears isAgency and calls AccountManager.logout, runs when the request errors and when it
 * returns a successful entity. An unsuccessful entity only shows its message.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.AboutDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ResetPasswordDelegate;
import com.pelviren.measure_master.delegate.SuggestionDelegate;
import com.pelviren.measure_master.delegate.setting.SettingAccountSafeDelegate;
import com.pelviren.measure_master.delegate.setting.SettingThirdBindDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The Simple edition's "me" page: the account, its settings rows and logout, as the full edition's
 * SettingDelegate does them.
 */
public class PersonCenterSimpleDelegate extends LatteDelegate {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public Object setLayout() {
        return R.layout.delegate_person_center_simple;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // With no current user, the name, phone and avatar keep whatever the layout sets, but the
        // cache size below is still shown.
        UserProfile user = AccountManager.getCurrentUser();
        if (user != null) {
            tvName.setText(user.getName());
            tvPhone.setText(user.getPhone());
            Glide.with(this).load(user.getAvatar()).into(ivAvatar);
        }
        // FileUtils.getSize returns the directory's total size as readable text, so the label
        // shows a formatted size rather than a raw byte count.
        tvCache.setText(FileUtils.getSize(getContext().getCacheDir()));
    }

    @OnClick({R.id.iv_back, R.id.rl_about, R.id.rl_cache, R.id.rl_change_phone, R.id.rl_change_secret,
            R.id.rl_suggestion, R.id.rl_third_setting, R.id.tv_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_about:
                getSupportDelegate().start(new AboutDelegate());
                break;
            case R.id.rl_cache:
                // The size is read again after cleaning so the row shows what is left in the cache
                // directory, not the figure from before the tap.
                CleanUtils.cleanInternalCache();
                tvCache.setText(FileUtils.getSize(getContext().getCacheDir()));
                break;
            case R.id.rl_change_phone:
                getSupportDelegate().start(SettingAccountSafeDelegate.newInstance());
                break;
            case R.id.rl_change_secret:
                getSupportDelegate().start(new ResetPasswordDelegate());
                break;
            case R.id.rl_suggestion:
                getSupportDelegate().start(new SuggestionDelegate());
                break;
            case R.id.rl_third_setting:
                getSupportDelegate().start(SettingThirdBindDelegate.newInstance());
                break;
            case R.id.tv_logout:
                // One button, three outcomes: a transport or server error still signs out locally,
                // a successful entity signs out, and an unsuccessful entity keeps the session.
                RestClient.builder()
                        .loader(getContext())
                        .url("/api/account/logout")
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // isAgency is reset before logout so the next account to sign in
                                // does not start with this account's agency flag.
                                SPUtils.getInstance().put("isAgency", false);
                                AccountManager.logout();
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // The reply arrived but reports failure, so the user stays signed
                                // in and sees only the server's message in a long toast.
                                if (entity.isSuccessful()) {
                                    SPUtils.getInstance().put("isAgency", false);
                                    AccountManager.logout();
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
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
}
