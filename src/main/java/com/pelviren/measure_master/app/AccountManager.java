/*
 * Keeps the signed-in user's profile in a static field and tears a session down by disconnecting
 * Bluetooth, wiping the stored credentials and cache, and stopping JPush. The variants differ in
 * what follows. logout() restarts MainActivity as a new task, logoutOrLogin stops after the
 * teardown, and logoutThird runs even when the login screen is already on top. logout(delegate)
 * pops back to the bottom navigation and loads LoginDelegate. The ProxyActivity is read from the
 * Latte configuration under ConfigKeys.ACTIVITY, so it must be registered before these calls.
 * gotoAddValue opens AddValue2BuyDelegate behind a 700 ms click guard.
 */
package com.pelviren.measure_master.app;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.activity.ProxyActivity;
import com.pelviren.measure_master.delegate.AddValue2BuyDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.util.string.AccountUtil;

public class AccountManager {
    private static UserProfile mUserProfile;

    public static void setUserProfile(UserProfile userProfile) {
        AccountManager.mUserProfile = userProfile;
    }

    /**
     * Returns null when no profile was set or after clearAccount.
     */
    public static UserProfile getCurrentUser() {
        if (mUserProfile != null) {
            return mUserProfile;
        }
        return null;
    }

    private static void clearUserProfile() {
        if (mUserProfile != null) {
            mUserProfile = null;
        }
    }

    public static void logout() {
        ProxyActivity proxyactivity = (ProxyActivity)Latte.getConfigurator().getLatteConfigs().get(ConfigKeys.ACTIVITY);
        // Uses the top fragment's class name to tell whether the login screen is already showing,
        // so a top fragment must exist.
        String name = proxyactivity.getTopFragment().getClass().getSimpleName();
        // 如果已经退出，则不再走以下的退出逻辑。
        if (name.contains("LoginDelegate")) {
            return;
        }

        // disconnect() sets the Bluetooth manager's logout flag, so this drop does not trigger its
        // auto-reconnect, dialog or sound.
        BleDeviceManager.getInstance().disconnect();
        clearAccount();

        //取消Jpush推送服务
        if (!JPushInterface.isPushStopped(Latte.getApplicationContext())) {
            JPushInterface.stopPush(Latte.getApplicationContext());
        }

        // Clears the same cache again, this time with the activity as context; clearAccount above
        // already cleared it with the application context.
        AccountUtil.clearAccount(proxyactivity, "user_cache");
        Intent intent = new Intent(Latte.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity. NEW_TASK is required
        // because the start comes from the application context rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Latte.getApplicationContext().startActivity(intent);
    }

    /**
     * Runs the same teardown as logout() but does no navigation afterwards.
     */
    public static void logoutOrLogin(String user_name) {
        ProxyActivity proxyactivity = (ProxyActivity)Latte.getConfigurator().getLatteConfigs().get(ConfigKeys.ACTIVITY);
        String name = proxyactivity.getTopFragment().getClass().getSimpleName();
        // 如果已经退出，则不再走以下的退出逻辑。
        if (name.contains("LoginDelegate")) {
            return;
        }

        BleDeviceManager.getInstance().disconnect();
        clearAccount();

        //取消Jpush推送服务
        if (!JPushInterface.isPushStopped(Latte.getApplicationContext())) {
            JPushInterface.stopPush(Latte.getApplicationContext());
        }

        AccountUtil.clearAccount(proxyactivity, "user_cache");
    }

    /**
     * Unlike the two methods above, it does not check whether the login screen is already on top.
     */
    public static void logoutThird() {
        ProxyActivity proxyactivity = (ProxyActivity)Latte.getConfigurator().getLatteConfigs().get(ConfigKeys.ACTIVITY);

        BleDeviceManager.getInstance().disconnect();
        clearAccount();

        //取消Jpush推送服务
        if (!JPushInterface.isPushStopped(Latte.getApplicationContext())) {
            JPushInterface.stopPush(Latte.getApplicationContext());
        }

        AccountUtil.clearAccount(proxyactivity, "user_cache");
    }

    /**
     * Time of the last accepted gotoAddValue call; it starts at 0, so the first call always
     * passes.
     */
    private static long lastTime ;
    /**
     * 防多次点击
     */
    public static void gotoAddValue() {
        LatteDelegate delegate = (LatteDelegate) ((ProxyActivity) Latte.getConfigurator().getLatteConfigs().get(ConfigKeys.ACTIVITY)).getTopFragment();
        if (delegate != null) {
            long curTime = System.currentTimeMillis();
            long interTime = curTime - lastTime;
            // Example: calls at 1000 ms and 1500 ms are 500 ms apart, so the second is dropped and
            // lastTime stays 1000; a call at 1800 ms is then 800 ms later and passes.
            if (interTime < 700) {
                return;
            }
            lastTime = curTime;
            delegate.getSupportDelegate().start(new AddValue2BuyDelegate());
        }
        else {
            Log.i("AAAA", "delegate is null");
        }
    }

    /**
     * Unlike the no-argument logout, this variant does not disconnect Bluetooth.
     */
    public static void logout(final LatteDelegate delegate) {
        clearAccount();

        //取消Jpush推送服务
        if (!JPushInterface.isPushStopped(delegate.getContext())) {
            JPushInterface.stopPush(delegate.getContext());
        }

        final ProxyActivity activity = delegate.getProxyActivity();
        LatteDelegate parentDelegate = delegate.getParentDelegate();
        // With inclusive true, popTo also removes EcBottomDelegate, and the login screen is loaded
        // as the new root only after the pop finishes.
        parentDelegate.getSupportDelegate().popTo(EcBottomDelegate.class, true, new Runnable() {
            @Override
            public void run() {
                activity.getSupportDelegate().loadRootFragment(R.id.delegate_container, new LoginDelegate());
            }
        });
    }

    /**
     * Removes the in-memory profile and the saved user name and password keys, so getCurrentUser
     * returns null afterwards.
     */
    public static void clearAccount() {
        clearUserProfile();
        SPUtils.getInstance().remove("user_name");
        SPUtils.getInstance().remove("user_password");
        AccountUtil.clearAccount(Latte.getApplicationContext(), "user_cache");
    }
}
