package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.OrientationSelectionDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** One test a measuring job, each from the app's start, against the server holding measure/measure.json. */
public class MeasureJobsTest extends StartTestBase {

    private static final String MAC = "00:11:22:33:44:02";

    @BeforeClass
    public static void measureData() throws Exception {
        AppRunner.startServer(new File(MeasureJobsTest.class.getResource("/measure/measure.json").toURI()).getPath());
        // the marking screen, where the range finder is connected, opens on the camera's photo
        System.setProperty("host.camera.photo", new File(MeasureJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath());
    }

    /** As in a new process: no range finder connected, none in range (this and StartJobsTest leave one there). */
    @Before
    @After
    public void noRangeFinder() {
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
        BleManager.removeDevice("00:11:22:33:44:01");
        app.settle();
    }

    /** Signs in with camera and storage granted earlier, as on a later start. */
    private void loginToHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }

    /** Quick measure with the range finder rangeFinder, connected on the marking screen (quick measure shows no Bluetooth button). */
    private void quickMeasureWith(String rangeFinder) {
        loginToHome();
        steps("tap:take_photo", "tap:ll_mark", "tap:save_btn", "tap:iv_jump1", "ble:" + rangeFinder + "@" + MAC, "tap:iv_ble");
        assertDelegates("BlueToothDelegate");
        steps("tap:tv_connect");
        assertEquals("蓝牙连接成功", app.newToast());
        steps("back", "tap:tv_cancel", "tap:take_photo", "tap:ll_fast");
        assertDelegates("MeasureFastSimpleDelegate > FastWindowSimpleDelegate");
    }

    private String keyboardValue() {
        return ((TextView) app.dialog().findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void theCentreButtonOffersTheMeasureModesAndOpensQuickMeasure() {
        loginToHome();
        app.step("tap:take_photo");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("裸测", "拍照测量")));
        app.step("tap:ll_fast");
        assertDelegates("MeasureFastSimpleDelegate > FastWindowSimpleDelegate");
    }

    @Test
    public void aRangeFinderReadingIsSavedWithTheQuickMeasureOfANewProject() {
        quickMeasureWith("T7-01");
        // the window's first row (wall thickness) takes the laser's "1.234m" as 1234
        steps("tap:tv_window_1", "ble:" + MAC + "=312e3233346d");
        assertEquals("1234", keyboardValue());
        ((EditText) app.dialog().findViewById(R.id.et_none)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.dialog().dismiss();
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("墙厚：1234"));
        // saving the unfinished window: ignore the reminder, name it, and it goes up as a new project's cave
        steps("tap:tv_save", "tap:tv_cancel", "type:et_input=客厅窗", "tap:tv_save");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "客厅窗");
        assertEquals("客厅窗", cave.getString("name"));
        assertEquals("2", cave.getString("project_id"));
        assertEquals("1234", JSON.parseObject(cave.getJSONObject("data").getString("json")).getString("wall_thick"));
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }

    @Test
    public void anSndwayReadingIsTakenFromItsBinaryFrameAndAnOutOfRangeReadingIsRefused() {
        quickMeasureWith("SNDWAY-01");
        app.step("tap:tv_window_1");
        app.step("ble:" + MAC + "=4552524f52");
        assertEquals("不在测量范围内", app.newToast());
        // "ATD" then 0,0,48,57 = 12345 tenths of a millimetre
        app.step("ble:" + MAC + "=41544400003039");
        assertEquals("1234", keyboardValue());
    }

    @Test
    public void aRangeFinderThatDropsOutIsReconnectedWhenItIsBackInRange() {
        quickMeasureWith("T7-01");
        BleManager.removeDevice(MAC);
        app.settle();
        assertNull(BleDeviceManager.getInstance().getCurrentBleDevice());
        assertTrue(app.dialog() != null);
        BleManager.addDevice("T7-01", MAC);
        // the attempt made while it was away times out (10 s), the next one connects
        app.waitFor(10000);
        assertEquals("蓝牙连接成功", app.newToast());
        assertEquals(MAC, BleDeviceManager.getInstance().getCurrentBleDevice().getMac());
        assertNull(app.dialog());
    }

    @Test
    public void theOrientationScreenShowsTheLastGpsFixInDegreesMinutesAndSeconds() {
        loginToHome();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2101);
        fix.setLongitude(120.2101);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(OrientationSelectionDelegate.newInstance());
        app.settle();
        // 0.2101° is 12' 36"
        assertTrue(app.texts().toString(), app.texts().contains("北纬30.12'36\"  东经120.12'36\""));
    }
}
