/*
 * Robolectric UI tests that drive the app through step strings (tap, type, wait) against a fake
 * API server. Setup restarts the server with the setting/setting.json records, signs in as the
 * store account and opens the 我的 tab, in that order, because sign-in needs the server running.
 * Each test then walks one settings page and checks the outcome in one or more places: requests
 * the server recorded (ApiServer.record), values kept through SPUtils, toasts, on-screen texts or
 * URLs loaded into a WebView.
 */
package com.pelviren.measure_master.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** One test a job of the personal centre and its settings, each from the 我的 tab of a Dadian store of setting/setting.json (a factory account's signs in after it). */
public class SettingJobsTest extends StartTestBase {

    /** The app runs against the server under the name the code knows (a factory's registration link is made for it), from its first start. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test; each test's setup calls startServer again, this time with the
        // records file.
        AppRunner.startServer(null, "http://api.example/");
    }

    @Before
    public void openMeAsTheStore() throws Exception {
        // Going through toURI turns the resource URL into a plain file path, undoing any
        // percent-escapes in it.
        AppRunner.startServer(new File(SettingJobsTest.class.getResource("/setting/setting.json").toURI()).getPath(), "http://api.example/");
        signIn("13800000002");
        steps("tap:mine_btn");
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, so the shown code image holds
     * content to read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrCodeCarriesMyInviteLink() throws Exception {
        steps("tap:iv_qrcode_show");
        assertEquals("http://mobile.example/register.html?parent_id=1", shownQrCode());
        // the card with the code goes to WeChat
        steps("tap:ll_wechat");
        // The most recent activity the app started must belong to WeChat's package.
        assertEquals("com.tencent.mm", app.started().get(app.started().size() - 1).getComponent().getPackageName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFactoryAccountsQrCodeCarriesItsRegistrationLink() throws Exception {
        // the store signs out; 严厂长, account 2 of the distributing factory 5, signs in
        steps("tap:rl_setting", "tap:tv_logout", "wait:1500", "type:et_phone=13800000005", "type:et_password=123456", "tap:checkbox", "tap:btn_login",
                "wait:1500", "tap:mine_btn", "tap:rl_setting", "tap:rl_qr_code");
        // The link carries the factory (5) and the account (2) of the one who signed in.
        assertEquals("http://h5.example/register-measure?factoryId=5&accountId=2", shownQrCode());
    }

    @Test
    public void choosingTheJisuAppTypeSwitchesTheShell() {
        steps("tap:rl_setting", "tap:rl_change_version_new", "tap:select3", "wait:1500");
        // Option select3 is sent as app_type "4" and kept locally as the int 4 under selectType.
        assertEquals("4", ApiServer.record("account/switch_type", 1).getString("app_type"));
        assertEquals(4, SPUtils.getInstance().getInt("selectType"));
        assertDelegates("GuiguiBottomDelegate");
    }

    @Test
    public void theStoreProfileNeedsANameAndIsSaved() {
        steps("tap:rl_setting", "tap:rl_men", "wait:500");
        // The screen's texts serve as the failure message, so a miss shows what was shown instead.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李记门窗", "文一路8号", "057188886666")));
        // the store's two pictures and the cell that adds one stand in its picture grid
        assertEquals(3, ((GridView) app.top().findViewById(R.id.gridView_color)).getChildCount());
        // Clearing the name and saving is refused with a toast before any request is made.
        steps("type:et_value=", "tap:tv_save");
        assertEquals("请输入门店名称", app.newToast());
        steps("type:et_value=李记门窗旗舰店", "type:et_slogan=好门窗量得准", "tap:tv_save");
        JSONObject store = ApiServer.record("account/stores", 8);
        assertEquals("李记门窗旗舰店", store.getString("name"));
        assertEquals("好门窗量得准", store.getString("slogan"));
        // The address was not retyped, so it goes up unchanged from what the page showed.
        assertEquals("文一路8号", store.getString("address"));
        assertDelegates("SettingDelegate");
    }

    @Test
    public void theProjectSettingsSwitchesAreKept() {
        steps("tap:rl_setting", "tap:rl_project_setting", "tap:sw_save", "tap:sw_msg", "tap:offline_save");
        // The default passed is true, so reading false proves the tap stored false rather than
        // leaving the key unset.
        assertFalse(SPUtils.getInstance().getBoolean("SAVE_IMAGE", true));
        assertTrue(SPUtils.getInstance().getBoolean("MSG_PROTECT"));
        assertTrue(SPUtils.getInstance().getBoolean("isUserOffLine"));
    }

    @Test
    public void aProjectStatusIsAddedAfterTheListedOnes() {
        steps("tap:rl_setting", "tap:rl_project_setting", "tap:rl_project_state", "wait:500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("跟进中", "已签单")));
        steps("tap:iv_add", "type:et_input=待复尺", "tap:rl_save", "wait:500");
        // Two statuses are listed first, so the added one gets sort "3", placing it after them.
        assertEquals("待复尺", ApiServer.record("account/project-status", 3).getString("name"));
        assertEquals("3", ApiServer.record("account/project-status", 3).getString("sort"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("跟进中", "已签单", "待复尺")));
    }

    @Test
    public void myFeedbackIsListed() {
        steps("tap:rl_suggestion", "tap:rl_message", "wait:500");
        assertDelegates("SuggestionFeedBackDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("希望能导出量房记录", "提交时间：2024-05-09 09:00:00")));
    }

    @Test
    public void theHelpCentreAndVersionPagesOpen() {
        steps("tap:rl_introduction");
        assertDelegates("CaveWebDelegate");
        assertEquals("http://video.example/vedio?cid=57", shownPage());
        // Going back from the help page comes first, because the version row sits on the page
        // beneath it.
        steps("tap:iv_back", "tap:rl_version");
        assertEquals("http://canvas.example/#/appInfo", shownPage());
    }

    /**
     * Reads, through Robolectric's shadow, the last URL loaded into the webview of the topmost
     * screen.
     */
    private String shownPage() {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
