package com.pelviren.measure_master.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.BlueToothDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ThirdJumpDelegate;

import org.junit.After;
import org.junit.Test;

import server.ApiServer;

/** One test a job of the start, each through the app as it starts. */
public class StartJobsTest extends StartTestBase {

    /** The range finder goes out of range again, so later tests in this JVM don't find it. */
    @After
    public void noRangeFinder() {
        // Disconnects before taking the device out of the simulated scan results; the address is
        // the one the Bluetooth test adds.
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice("00:11:22:33:44:01");
    }

    @Test
    public void agreeingToTheTermsOpensTheGuide() {
        app.launch();
        // On a first start the terms dialog must be up; the message lists every text on screen, so
        // a failure shows what appeared instead.
        assertTrue(app.texts().toString(), app.dialog() != null);
        app.step("tap:tv_sure");
        // The default passed is true, so a key that was never written fails this check just as an
        // unchanged one would.
        assertFalse(SPUtils.getInstance().getBoolean("IS_FIRST_SHOW_AGREE", true));
        // One second lets the splash hand over to MainActivity.
        app.waitFor(1000);
        assertTrue(app.top() instanceof MainActivity);
        assertDelegates("GuideDelegate");
        // MainActivity posts its notification (the four channels share id 0)
        assertEquals(1, shadowOf((NotificationManager) app.top().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    @Test
    public void theGuidesTouristEntryReachesTheShell() {
        SPUtils.getInstance().put("IS_FIRST_SHOW_AGREE", false);
        launchPastSplash();
        assertDelegates("GuideDelegate");
        app.step("tap:tv_jump");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        assertTrue(SPUtils.getInstance().getBoolean("IS_TOURIST"));
        assertFalse(SPUtils.getInstance().getString("TOURIST_TOKEN").isEmpty());
    }

    @Test
    public void loginWithAStoredAccountLandsOnTheEditionsHome() {
        startedBefore();
        launchPastSplash();
        assertDelegates("LoginDelegate");
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        // The current user is the account the server returned for this phone and password.
        assertEquals("王测量", AccountManager.getCurrentUser().getName());
        assertTrue(app.texts().contains("待测量"));
    }

    @Test
    public void aTokenHandedInOpensTheSimpleEditionsHome() {
        signIn("13800000001");
        // The token of the user just signed in is the one later handed to the token screen.
        String token = AccountManager.getCurrentUser().getApi_token();
        // the Simple home lists the project under its maker
        ApiServer.record("account/projects", 1).put("creator", JSON.parseObject("{\"name\":\"王测量\"}"));
        // The edition is read from a system property; the finally block clears it so that later
        // tests in this JVM get the default edition.
        System.setProperty("EDITION", "Simple");
        try {
            ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(new ThirdJumpDelegate(token));
            app.waitFor(1000);
            assertDelegates("HomeSimpleDelegate");
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void aTokenTheServerRefusesLeavesNoLoaderOverThePage() {
        startedBefore();
        launchPastSplash();
        ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(new ThirdJumpDelegate("no-such-token"));
        app.waitFor(1000);
        assertNull(app.dialog());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=654321", "tap:checkbox", "tap:btn_login");
        // The toast shows the message the server sent back, and the app stays on the login screen.
        assertEquals("密码错误", app.newToast());
        assertDelegates("LoginDelegate");
    }

    @Test
    public void aMeasureLinkStoresItsKey() {
        startedBefore();
        // The number after the query mark of the link, 42 here, becomes the stored key_id.
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("measure://project?42")));
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("42", SPUtils.getInstance().getString("key_id"));
    }

    @Test
    public void theBluetoothScreenGetsBluetoothOnThroughMainActivityAndConnectsTheRangeFinder() {
        startedBefore();
        launchPastSplash();
        ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(new BlueToothDelegate());
        // Settling lets the enable request run and its result reach the screen through
        // MainActivity.
        app.settle();
        // Android's "turn Bluetooth on?" is answered yes; MainActivity hands the result to the screen, which scans
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // The range finder joins the simulated scan results only after Bluetooth is on, and the
        // next settle lets the running scan report it.
        BleManager.addDevice("SNDWAY-01", "00:11:22:33:44:01");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("SNDWAY-01"));
        app.step("tap:tv_connect");
        // Connecting stores 1 under BLUEDEVICES and closes the screen back to login.
        assertEquals(1, SPUtils.getInstance().getInt("BLUEDEVICES"));
        assertDelegates("LoginDelegate");
    }
}
