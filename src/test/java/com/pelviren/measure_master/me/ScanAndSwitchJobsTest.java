/*
 * Covers the scan, version-switch and GuiGui-binding rows under 我的, each test on a server
 * restarted from server/server.json before it runs. Scans are fed either by a picture handed to
 * the gallery: step or by a code set on ZBarScannerView before rl_scan is tapped. Results are read
 * from toasts, from the delegate stack and from the server's add-friend-requests and accounts
 * records. Because the server restarts for every test, a null first friend request means this test
 * sent none.
 */
package com.pelviren.measure_master.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.SettingDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.jpush.android.api.JPushInterface;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import server.ApiServer;

/** The scan, version and GuiGui rows of 我的, each from the start with the accounts of server/server.json. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndSwitchJobsTest extends StartTestBase {

    @Before
    public void freshServer() throws Exception {
        AppRunner.startServer(resource("/server/server.json"));
    }

    /**
     * Turns a classpath resource into a file path, the form that both startServer and the gallery:
     * step take.
     */
    private static String resource(String name) throws Exception {
        return new File(ScanAndSwitchJobsTest.class.getResource(name).toURI()).getPath();
    }

    @Test
    public void anInviteCodeInAPickedPictureSendsAFriendRequest() throws Exception {
        signIn("13800000002");
        // the notice's 确定 asks for camera and storage, the user allows, and picks the picture instead of the camera
        steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn", "gallery:" + resource("/me/invite.png"),
                "tap:btn_select", "wait:1000");
        assertEquals("申请已发送", app.newToast());
        // The code in the invite picture belongs to account 7, which is stored as account2_id of
        // the first friend request.
        assertEquals("7", ApiServer.record("account/add-friend-requests", 1).getString("account2_id"));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
    }

    @Test
    public void aPictureWithNoCodeIsReadAgainOnlyWhenAskedAndSaysSo() throws Exception {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn", "gallery:" + resource("/measure/window.jpg"), "tap:btn_select", "wait:1000");
        // A picture with no code leaves the image scan screen open instead of going back to the
        // person centre.
        assertDelegates("ImageScanDelegate");
        steps("longpress:imageview", "tap:btn_scan_native");
        assertEquals("未识别到二维码", app.newToast());
        assertNull(ApiServer.record("account/add-friend-requests", 1));
    }

    @Test
    public void aScannedCodeThatIsNoOtherUsersInviteSendsNoRequest() {
        signIn("13800000002");
        // Permissions are granted up front, so these steps open the scanner straight from rl_scan
        // without the save_btn tap the gallery tests make on the notice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // my own invite code
        ZBarScannerView.showCode("http://mobile.example/register.html?parent_id=2");
        steps("tap:mine_btn", "tap:rl_scan");
        // Scanning my own invite (parent_id 2) shows no toast and, as checked below, sends no
        // request.
        assertNull(app.newToast());
        // any other code is shown as it reads
        ZBarScannerView.showCode("WIFI:S:门店;T:WPA;P:88886666;;");
        app.step("tap:rl_scan");
        assertEquals("WIFI:S:门店;T:WPA;P:88886666;;", app.newToast());
        assertNull(ApiServer.record("account/add-friend-requests", 1));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
    }

    @Test
    public void anInviteCodeWhoseIdHoldsMineStillSendsAFriendRequest() {
        signIn("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // user 12's invite code: my id 2 is only part of it
        ZBarScannerView.showCode("http://mobile.example/register.html?parent_id=12");
        // parent_id=12 contains my id 2 as a substring, so this checks that the id is not matched
        // by containment; the request goes to 12.
        steps("tap:mine_btn", "tap:rl_scan", "wait:1000");
        assertEquals("申请已发送", app.newToast());
        assertEquals("12", ApiServer.record("account/add-friend-requests", 1).getString("account2_id"));
    }

    @Test
    public void anAccountHoldingNoOtherVersionIsOfferedNoSwitch() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "wait:500");
        // Account 1 holds no other version, so the switch row is GONE.
        assertEquals(View.GONE, screen(SettingDelegate.class).findViewById(R.id.rl_change_version).getVisibility());
    }

    @Test
    public void switchingTheVersionKeepsThePhoneAsThePushAlias() {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "wait:500", "tap:rl_change_version", "tap:tv_confirm", "wait:2000");
        // After the switch, the push alias read back with sequence 1 is still the phone used to
        // sign in.
        assertEquals("13800000002", JPushInterface.getAlias(app.top(), 1));
    }

    @Test
    public void aGuiGuiAccountBoundFromMeShowsOnTheBindingRow() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_third_setting");
        assertTrue(app.texts().toString(), app.texts().contains("立即绑定"));
        // et_name takes the phone to bind and et_phone the code that the @sms: step yields for
        // that number, after tv_get_code asked for it.
        steps("tap:rl_bind", "type:et_name=13900000011", "tap:tv_get_code", "type:et_phone=@sms:13900000011", "tap:btn_sure", "wait:500");
        assertEquals("绑定成功", app.newToast());
        assertEquals("13900000011", ApiServer.record("account/accounts", 1).getJSONObject("guigui").getString("phone"));
        // Binding keeps the user on SettingThirdBindDelegate, whose row now shows the bound phone
        // where 立即绑定 stood.
        assertDelegates("SettingThirdBindDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("13900000011"));
    }
}
