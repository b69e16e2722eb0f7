/*
 * Exchanges an api token handed in from outside for the full account and then opens the app's home
 * screen. The token comes either from the constructor or, after a rebuild through the no-argument
 * constructor, from the arguments bundle. Binding the view resets the stored account to a profile
 * holding only this token and fetches the account. On success it stores and caches the returned
 * profile and replaces this screen with the home screen for the current version. Otherwise it
 * shows the server's message.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.string.AccountUtil;

public class ThirdJumpDelegate extends LatteDelegate {
    private UserProfile mUser;
    private String api_token;


    public ThirdJumpDelegate() {
    }

    /**
     * Stores the token both in the field and in the arguments bundle, so a copy rebuilt from its
     * arguments can still read it.
     */
    public ThirdJumpDelegate(String api_token) {
        this.api_token = api_token;
        final Bundle args = new Bundle();
        args.putString("api_token", api_token);
        setArguments(args);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_third_jump;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The field is null when the instance came from the no-argument constructor; then the
        // arguments must hold the token, or getArguments() returns null and this line throws.
        if (api_token == null) {
            api_token = getArguments().getString("api_token");
        }
        // The old account is cleared and replaced by a profile with only the token, so nothing
        // from an earlier login stays in AccountManager while the request runs.
        AccountManager.clearAccount();
        mUser = new UserProfile();
        mUser.setApi_token(api_token);
        AccountManager.setUserProfile(mUser);
        RestClient.builder()
                .url("api/account/me")
                .params("account_api_token",api_token)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // An unsuccessful entity only raises a toast with its message; this screen
                        // stays open with no account data beyond the token.
                        if(entity.isSuccessful()){
                            //用户信息已更新
                            SPUtils.getInstance().put("isRefresh", true);
                            mUser = JSON.parseObject(entity.getObj(),UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            //缓存用户数据
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            LatteLoader.stopLoading();
                            switch (VersionManager.currentVersion()){
                                case Simple:
                                    // startWithPop removes this screen from the stack as the home
                                    // screen opens, so pressing back does not return to the token
                                    // exchange.
                                    getSupportDelegate().startWithPop(new HomeSimpleDelegate());
                                    break;
                                default:
                                    getSupportDelegate().startWithPop(new EcBottomDelegate());
                                    break;
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }

                })
                .build()
                .get();
    }

    @Override
    public void onDestroyView() {
        // The inherited isDestory flag is set before the parent tears down the view.
        isDestory = true;
        super.onDestroyView();
    }
}
