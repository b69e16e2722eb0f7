package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.simple.FastWindowSimpleDelegate;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** Quick (bare) measuring from the start: readings from the range finder and the keypad, saved as a cave of a project. */
public class QuickMeasureJobsTest extends MeasureTestBase {

    private static final String MAC = "00:11:22:33:44:07";

    @After
    public void noRangeFinder() {
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
    }

    @Test
    public void twoRangeFinderReadingsAndThreeTypedValuesAreSavedAsACaveOfTheProject() {
        openProject();
        // quick measure shows no Bluetooth button: the range finder is connected on the marking screen, left unsaved
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect");
        assertEquals("蓝牙连接成功", app.newToast());
        steps("back", "tap:tv_cancel", "tap:tv_add", "tap:ll_fast");
        assertDelegates("MeasureFastSimpleDelegate > FastWindowSimpleDelegate");
        // the window tab shows the window's rows alone: no door field to tap
        assertThrows(IllegalStateException.class, () -> app.step("tap:tv_door_4"));
        // the keypad opens on the wall row; the width is chosen on it: an out-of-range reading is refused
        steps("tap:tv_window_1", "tap:\"宽\"", "ble:" + MAC + "=4552524f52");
        assertEquals("不在测量范围内", app.newToast());
        // each value confirmed with the keypad's Done key moves on to the next row: width, height, wall, sill, count
        steps("ble:" + MAC + "=312e3233346d", "ime:et_none", "type:et_none=1500", "ime:et_none",
                "ble:" + MAC + "=302e3234306d", "ime:et_none", "type:et_none=900", "ime:et_none", "type:et_none=2", "ime:et_none");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("墙厚：240", "地台：900", "榫数：2")));
        // the keypad is closed before the screen's save is reached
        steps("back", "tap:tv_save", "type:et_input=客厅窗", "tap:tv_save");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "客厅窗");
        assertEquals("1", cave.getString("project_id"));
        JSONObject values = JSON.parseObject(cave.getJSONObject("data").getString("json"));
        assertEquals("1234", values.getString("width"));
        assertEquals("1500", values.getString("height"));
        assertEquals("240", values.getString("wall_thick"));
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("共有测量位置：1"));
    }

    @Test
    public void aDoorMeasuredOnTheDoorTabIsSavedWithItsDoorRows() {
        openProject();
        steps("tap:tv_add", "tap:ll_fast", "tap:\"门\"", "wait:500", "tap:\"矩形\"");
        assertDelegates("MeasureFastSimpleDelegate > FastDoorSimpleDelegate");
        // the door's rows replace the window's: hanging feet and count typed into them
        assertThrows(IllegalStateException.class, () -> app.step("tap:tv_window_3"));
        steps("tap:tv_door_3", "type:et_none=50", "ime:et_none", "type:et_none=3", "ime:et_none", "back");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("吊脚:50", "榫数:3")));
        steps("tap:tv_save", "tap:tv_cancel", "type:et_input=入户门", "tap:tv_save", "wait:1000");
        JSONObject cave = ApiServer.record("account/caves", "name", "入户门");
        assertEquals("1", cave.getString("project_id"));
        JSONObject values = JSON.parseObject(cave.getJSONObject("data").getString("json"));
        assertEquals("50", values.getString("hanging_feet"));
        assertEquals("3", values.getString("number"));
    }

    @Test
    public void anArchedWindowWithAnArchHeightOfNoughtIsSaved() {
        openProject();
        steps("tap:tv_add", "tap:ll_fast");
        // the fifth model, 拱形, is scrolled to in the models' list
        GridView models = screen(FastWindowSimpleDelegate.class).findViewById(R.id.gridView);
        models.setSelection(4);
        app.settle();
        models.performItemClick(models.getChildAt(4 - models.getFirstVisiblePosition()), 4, 4);
        steps("tap:tv_window_1", "tap:\"宽\"", "type:et_none=1000", "ime:et_none",
                "tap:\"拱高\"", "type:et_none=0", "ime:et_none", "back", "tap:tv_save", "tap:tv_cancel", "type:et_input=拱形窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        // opened again from its cave's page, its picture is drawn with the radius left blank and it is saved again
        steps("tap:iv_image@0", "wait:1000", "tap:tv_edit", "wait:1000", "tap:iv_icon@0", "wait:1000", "tap:tv_save", "tap:tv_cancel", "wait:1500");
        JSONObject cave = ApiServer.record("account/caves", "name", "拱形窗");
        assertEquals("0", JSON.parseObject(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json")).getString("arch_height"));
    }

    @Test
    public void anOfflineQuickMeasureOfTheWallAndSillAloneIsSavedListedAndSynced() {
        signIn("13800000001");
        steps("wait:1500", "tap:project_btn", "wait:1500", "tap:iv_create", "type:et_project=河畔新村5栋", "type:et_name=钱五",
                "type:et_phone=13900000005", "type:et_address=河畔路5号", "tap:btn_sure_offline", "wait:1500",
                "tap:tv_offline@0", "tap:tv_sure", "tap:tv_add", "tap:ll_fast");
        // no width or height typed: the cave is kept without an area
        steps("tap:tv_window_1", "type:et_none=240", "ime:et_none", "type:et_none=900", "ime:et_none", "back", "tap:tv_save", "wait:1500");
        assertEquals("保存成功", app.newToast());
        assertDelegates("ProjectLocalDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("共有测量位置：1") && app.texts().stream().noneMatch(t -> t.endsWith("㎡")));
        steps("tap:tv_sync", "tap:tv_sure", "wait:1500");
        assertEquals("同步成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "project_id", ApiServer.record("account/projects", "name", "河畔新村5栋").getString("id"));
        JSONObject values = JSON.parseObject(cave.getJSONObject("data").getString("json"));
        assertEquals("240", values.getString("wall_thick"));
        assertEquals("900", values.getString("platform_height"));
    }

    @Test
    public void aSimpleDoorsTypedOpeningIsSavedPastItsNextRowAndKeptWhenTheDoorIsEdited() {
        System.setProperty("EDITION", "Simple");
        try {
            login();
            steps("wait:1500", "tap:tv_connet", "wait:1000", "tap:rl_add", "tap:ll_fast", "tap:\"门\"", "wait:500", "tap:\"矩形\"");
            assertDelegates("MeasureFastSimpleDelegate2 > FastDoorSimpleDelegate");
            // the opening typed on its row, then the wrap confirmed on the next one
            steps("tap:tv_door_0", "type:et_none=左内开", "ime:et_none", "type:et_none=有", "ime:et_none", "back",
                    "tap:tv_save", "tap:tv_cancel", "type:et_input=主卧门", "tap:tv_save", "wait:1000");
            JSONObject cave = ApiServer.record("account/caves", "name", "主卧门");
            assertEquals("左内开", JSON.parseObject(cave.getJSONObject("data").getString("json")).getString("open_way"));
            // edited from its cave's page: its hanging feet typed, its opening shown and saved as it was
            steps("tap:iv_image@0", "wait:1000", "tap:tv_edit", "wait:1000", "tap:iv_icon@0", "wait:1000");
            assertTrue(app.texts().toString(), app.texts().contains("开向：左内开"));
            steps("tap:tv_door_3", "type:et_none=50", "ime:et_none", "back", "tap:tv_save", "tap:tv_cancel", "wait:1500");
            JSONObject door = JSON.parseObject(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json"));
            assertEquals("50", door.getString("hanging_feet"));
            assertEquals("左内开", door.getString("open_way"));
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSimpleEditionsQuickMeasureIsSavedAsACaveOfTheProject() throws Exception {
        System.setProperty("EDITION", "Simple");
        try {
            login();
            steps("wait:1500", "tap:tv_connet", "wait:1000", "tap:rl_add", "tap:ll_fast");
            assertDelegates("MeasureFastSimpleDelegate2 > FastWindowSimpleDelegate");
            steps("tap:tv_window_1", "type:et_none=240", "ime:et_none", "type:et_none=900", "ime:et_none",
                    "back", "tap:tv_save", "tap:tv_cancel", "type:et_input=卫生间窗", "tap:tv_save", "wait:1000");
            JSONObject cave = ApiServer.record("account/caves", "name", "卫生间窗");
            assertEquals("1", cave.getString("project_id"));
            JSONObject values = JSON.parseObject(cave.getJSONObject("data").getString("json"));
            assertEquals("240", values.getString("wall_thick"));
            assertEquals("900", values.getString("platform_height"));
            // its thumbnail, sent to the server, holds the drawn window
            drawn(cave.getJSONObject("data").getString("thumbnail"));
            // with the server out of reach, a quick measure of 800×1200 is kept on the phone with its area, shown on the detail
            steps("server:down", "tap:rl_add", "tap:ll_fast", "wait:1000", "tap:tv_window_1", "tap:\"宽\"", "type:et_none=800", "ime:et_none",
                    "type:et_none=1200", "ime:et_none", "back", "tap:tv_save", "tap:tv_cancel", "type:et_input=厨房窗", "tap:tv_save", "wait:1500");
            assertEquals("保存成功", app.newToast());
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("厨房窗", "0.96㎡")));
            // a second one of 1500×1000 is kept too; its own page shows its area, and edited there to 1200 wide, its page and row show the new one
            steps("tap:rl_add", "tap:ll_fast", "wait:1000", "tap:tv_window_1", "tap:\"宽\"", "type:et_none=1500", "ime:et_none",
                    "type:et_none=1000", "ime:et_none", "back", "tap:tv_save", "tap:tv_cancel", "type:et_input=阳台窗", "tap:tv_save", "wait:1500",
                    "tap:iv_image@0", "wait:1000");
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("阳台窗1/3", "面积：1.5㎡")));
            steps("tap:tv_edit", "wait:1000", "tap:iv_icon@0", "wait:1000", "tap:tv_window_1", "tap:\"宽\"", "type:et_none=1200", "ime:et_none",
                    "back", "tap:tv_save", "tap:tv_cancel", "wait:1500", "back", "wait:1000");
            assertTrue(app.texts().toString(), app.texts().contains("面积：1.2㎡"));
            steps("back", "wait:1500");
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("阳台窗", "1.2㎡", "厨房窗", "0.96㎡")));
            // back in reach, 同步 sends each with its own data and area, and the detail opened again still shows them
            steps("server:up", "tap:tv_sync1", "tap:tv_sure", "wait:1500");
            assertEquals("同步成功", app.newToast());
            JSONObject kitchen = ApiServer.record("account/caves", "name", "厨房窗");
            JSONObject balcony = ApiServer.record("account/caves", "name", "阳台窗");
            assertEquals("0.96", kitchen.getString("cave_total_area"));
            assertEquals("1.2", balcony.getString("cave_total_area"));
            assertEquals("800", JSON.parseObject(kitchen.getJSONObject("data").getString("json")).getString("width"));
            assertEquals("1200", JSON.parseObject(balcony.getJSONObject("data").getString("json")).getString("width"));
            assertNotEquals(kitchen.getJSONObject("data").getString("thumbnail"), balcony.getJSONObject("data").getString("thumbnail"));
            steps("back", "wait:1500", "tap:tv_connet", "wait:1500");
            assertDelegates("ProjectDetailSimpleDelegate");
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("共有测量位置：3", "厨房窗", "0.96㎡", "阳台窗", "1.2㎡")));
        } finally {
            System.clearProperty("EDITION");
        }
    }
}
