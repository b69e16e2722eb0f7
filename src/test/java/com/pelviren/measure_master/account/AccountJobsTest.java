/*
 * Drives the app through sign-in and account jobs as a user would, by taps and typing. Each test
 * checks what it leaves behind: the delegates on screen, toasts, visible texts, saved preferences,
 * the cached user or records read back with ApiServer.record. The server is restarted from
 * account/account.json before every test. openAccountSafety is shared by the account-closing and
 * WeChat-unbinding tests: it signs in with a phone, then goes Me → settings → account safety.
 */
package com.pelviren.measure_master.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.dialog.WxUnBindDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of the account and sign-in, each from the start against account/account.json. */
public class AccountJobsTest extends StartTestBase {

    /**
     * getResource gives a classpath URL, and going through toURI and File turns it into the plain
     * path that startServer takes; if the resource were absent, getResource would return null and
     * setup would fail there.
     */
    @Before
    public void freshRecords() throws Exception {
        // closing an account removes it: each test starts from the file's records
        AppRunner.startServer(new File(AccountJobsTest.class.getResource("/account/account.json").toURI()).getPath());
    }

    /**
     * Callers pick the phone, and with it which account record of account/accounts the later
     * assertions must read.
     */
    private void openAccountSafety(String phone) {
        signIn(phone);
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_account_safe");
    }

    @Test
    public void aTouristIsAskedToLogInBeforeTheMeTab() {
        // Only the first-show agreement flag is cleared here; unlike the other launch tests,
        // startedBefore is not called.
        SPUtils.getInstance().put("IS_FIRST_SHOW_AGREE", false);
        launchPastSplash();
        steps("tap:tv_jump", "tap:mine_btn");
        assertTrue(app.texts().toString(), app.texts().contains("您还未登录，请登录后进行操作。"));
        // Cancelling the prompt must keep the home tab; the second visit then confirms the same
        // prompt, so both of its buttons are covered.
        steps("tap:tv_cancel");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        steps("tap:mine_btn", "tap:tv_sure");
        assertDelegates("LoginDelegate");
    }

    @Test
    public void anSmsCodeToAPickedCountryCodeSignsTheAccountIn() {
        startedBefore();
        launchPastSplash();
        steps("tap:checkbox", "tap:tv_sms_login", "tap:tv_country_code");
        assertDelegates("PhoneCountryCodeDelegate");
        // Row @1 of the country list is picked, and login is tapped before any code is typed, so
        // the refusal toast comes first; only then is +852 checked on screen.
        steps("tap:rl_item@1", "type:et_phone=13800000001", "tap:btn_login");
        assertEquals("请输入验证码", app.newToast());
        assertTrue(app.texts().toString(), app.texts().contains("+852"));
        // The image captcha has to be passed (tv_get_code, then rl_sure) before the SMS code field
        // is filled and login tapped again.
        steps("tap:tv_get_code", "type:et_input=@captcha", "tap:rl_sure", "type:et_code=@sms:13800000001", "tap:btn_login");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        assertEquals("王测量", AccountManager.getCurrentUser().getName());
    }

    @Test
    public void aWeChatUserWhoLeavesThePhoneBindingIsNotSignedIn() {
        startedBefore();
        launchPastSplash();
        steps("tap:checkbox", "tap:btn_wechat", "wechat:wx-5d20c8", "wait:500");
        assertDelegates("BindPhoneDelegate");
        steps("tap:iv_back");
        assertDelegates("LoginDelegate");
        // getBoolean falls back to false when the key was never written, so this passes whether
        // IS_LOGIN is unset or stored as false.
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void theLoginScreenOpensTheAgreementAndThePrivacyPolicy() {
        startedBefore();
        launchPastSplash();
        steps("tap:tv_agree");
        assertDelegates("AgreementDelegate");
        // Robolectric's WebView shadow records the last URL passed to it, so this checks which
        // page was requested, not what was drawn.
        assertEquals("http://mobile.example/agreement.html", shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl());
        steps("tap:iv_back", "tap:tv_secret");
        assertDelegates("PrivatePolicy2Delegate");
        assertEquals("http://mobile.example/privacy.html", shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void closingTheAccountRemovesItFromTheServer() {
        openAccountSafety("13800000001");
        steps("tap:rl_logoff", "tap:btn_sure");
        assertTrue(app.texts().toString(), app.texts().contains("注销后账号的全部数据将被清除且无法恢复，请谨慎操作。"));
        steps("tap:tv_sure");
        // Record id 1 is the account of phone 13800000001, the one signed in above; closing it
        // must delete it on the server.
        assertNull(ApiServer.record("account/accounts", 1));
        // the page turns to its success panel, with no confirm button left
        assertEquals(View.GONE, app.top().findViewById(R.id.btn_sure).getVisibility());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.ll_logoff_success).getVisibility());
    }

    @Test
    public void unbindingWeChatClearsTheOpenId() {
        openAccountSafety("13800000002");
        steps("tap:rl_wx_unbind", "tap:tv_sure");
        assertEquals("解绑成功", app.newToast());
        assertEquals("delete", ApiServer.record("account/accounts", 2).getString("wx_open_id"));
        assertEquals(View.GONE, app.top().findViewById(R.id.rl_wx_unbind).getVisibility());
    }

    @Test
    public void unbindingWeChatWithoutAListenerClearsTheCachedOpenId() {
        signIn("13800000002");
        // The dialog is built from the top screen and shown on its own, without the account safety
        // page's listener.
        WxUnBindDialog.Companion.create(app.top()).showDialog();
        steps("wait:500", "tap:tv_sure");
        assertEquals("解绑成功", app.newToast());
        // This time the cached current user is checked, not the server record that the previous
        // test saw become delete.
        assertEquals("", AccountManager.getCurrentUser().getWx_open_id());
    }
}
