/*
 * Checks the rules the start rests on: the splash counts down on the day's first launch but waits
 * about a second on later launches that day, a cached user or the JISU edition skips login, links
 * reach MainActivity whether or not it is running, login checks its input in a fixed order, and
 * registering or resetting a password with SMS codes leads to a working login. cacheUser writes a
 * user into the app's cache and clears the tourist flag, so the launch treats the phone as signed
 * in.
 */
package com.pelviren.measure_master.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.activity.SplashActivity;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.util.string.AccountUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the start rests on: splash timing, the root screen, links, and the sign-in checks. */
public class StartRulesTest extends StartTestBase {

    @Test
    public void theFirstLaunchOfADayCountsDownAndSkipGoesAtOnce() {
        startedBefore();
        app.launch();
        // After 600 ms the countdown's first value is on the skip button.
        app.waitFor(600);
        assertTrue(app.texts().contains("跳过 3"));
        // Skipping leaves the splash at once, without waiting for the count to run out.
        app.step("tap:btn_jump");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void aLaterLaunchTheSameDayWaitsOneSecond() {
        startedBefore();
        launchPastSplash();
        // The first run is closed and a new runner launched without clearing preferences, so the
        // second launch counts as a later one on the same day.
        app.close();
        app = new AppRunner();
        app.launch();
        // At 900 ms the splash is still up and by 1100 ms MainActivity has replaced it, which
        // brackets the one second wait.
        app.waitFor(900);
        assertTrue(app.top() instanceof SplashActivity);
        app.waitFor(200);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void aCachedUserGoesStraightToTheEditionsHome() {
        // The cached user skips the login screen and opens the default edition's shell.
        cacheUser();
        launchPastSplash();
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }

    @Test
    public void theJisuEditionsHomeIsItsOwnShell() {
        cacheUser();
        // The edition comes from a system property, cleared in finally so that later tests get the
        // default edition.
        System.setProperty("EDITION", "JISU");
        try {
            launchPastSplash();
            assertDelegates("GuiguiBottomDelegate");
        } finally {
            System.clearProperty("EDITION");
        }
    }

    /**
     * Saves a user with an id, a name and a token under user_cache through the app's own account
     * util, as a previous login would.
     */
    private void cacheUser() {
        startedBefore();
        UserProfile user = new UserProfile();
        user.setId("1");
        user.setName("王测量");
        user.setApi_token("cached-token");
        AccountUtil.putObject(RuntimeEnvironment.getApplication(), "user_cache", user);
        // A stored tourist flag of false makes the launch treat the cached user as a real account.
        SPUtils.getInstance().put("IS_TOURIST", false);
    }

    @Test
    public void linksReachTheRunningMainActivityAndAnUnreadableOneKeepsTheKey() {
        startedBefore();
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("measure://project?7")));
        assertEquals("7", SPUtils.getInstance().getString("key_id"));
        // a start:// link's text is no JSON payload: the key stays
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("start://open")).putExtra("JMessageExtra", "{\"n_extras\":{\"project_id\":\"9\"}}"));
        assertEquals("7", SPUtils.getInstance().getString("key_id"));
        // a link reaching the running app opens a new MainActivity, which reads it in onCreate
        MainActivity running = (MainActivity) app.top();
        // The running MainActivity is kept so that the next link can be shown to arrive in a new
        // instance.
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("measure://project?8")));
        assertNotSame(running, app.top());
        assertEquals("8", SPUtils.getInstance().getString("key_id"));
    }

    @Test
    public void loginChecksItsInputBeforeAskingTheServer() {
        startedBefore();
        launchPastSplash();
        // With the form empty, the phone number is the first thing asked for.
        app.step("tap:btn_login");
        assertEquals("请输入手机号码", app.newToast());
        // With the phone filled in, the password is asked for next.
        steps("type:et_phone=13800000001", "tap:btn_login");
        assertEquals("请输入密码", app.newToast());
        // With phone and password filled in, the terms box is the last check before any request
        // goes out.
        steps("type:et_password=123456", "tap:btn_login");
        assertEquals("请阅读并同意用户使用协议！", app.newToast());
        // with the terms ticked, WeChat login hands its request to the WeChat app, which waits for its user
        steps("tap:checkbox", "tap:btn_wechat");
        assertDelegates("LoginDelegate");
    }

    @Test
    public void registeringWithAnSmsCodeLetsTheNewAccountLogIn() {
        startedBefore();
        launchPastSplash();
        // Registration asks for a code, passes the picture check, enters the SMS code and the
        // password twice, ticks the terms and registers.
        steps("tap:btn_register", "type:et_phone=13900000002", "tap:tv_get_code",
                "type:et_input=@captcha", "tap:rl_sure", "type:et_code=@sms:13900000002",
                "type:et_password=abc123", "type:et_repassword=abc123", "tap:cb", "tap:btn_register");
        assertEquals("注册成功，请登录", app.newToast());
        assertDelegates("LoginDelegate");
        // The new account logs in with its password; the wait lets the home load its list.
        steps("type:et_phone=13900000002", "type:et_password=abc123", "tap:checkbox", "tap:btn_login", "wait:1000");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        // it has no part in another account's project
        assertFalse(app.texts().toString(), app.texts().contains("滨江花园3栋"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        startedBefore();
        launchPastSplash();
        steps("tap:tv_forget_password", "type:et_phone=13800000001", "tap:tv_get_code",
                "type:et_input=@captcha", "tap:rl_sure", "type:et_code=@sms:13800000001",
                "type:et_password=newpass", "tap:btn_complete");
        // The reset succeeds, and logging in with the new password proves the server stored it.
        assertEquals("修改成功", app.newToast());
        steps("type:et_phone=13800000001", "type:et_password=newpass", "tap:checkbox", "tap:btn_login");
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }
}
