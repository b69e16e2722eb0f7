package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.app.BleDeviceManager;

import org.junit.After;
import org.junit.Test;

import server.ApiServer;

/** The marking screen's measuring modes, from the start: the voice-guided measure with the range finder, the door-and-window app type's window types. */
public class MarkModesJobsTest extends MeasureTestBase {

    private static final String MAC = "00:11:22:33:44:09";

    @After
    public void noRangeFinder() {
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
    }

    @Test
    public void theVoiceGuidedMeasureFillsTheMarkedLinesInTurnFromTheRangeFinder() {
        openProject();
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "tap:iv_mouse2", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect",
                "tap:iv_textsize2", "tap:ll_voice", "wait:1500");
        assertEquals("开启播报测量模式", app.newToast());
        // nothing marked yet
        steps("tap:tv_start_voice");
        assertEquals("请先标记需要测量的线段", app.newToast());
        // two lines marked for the voice, then named 高 and 宽 with a guess (a label tapped twice: chosen, then opened)
        steps("drag:measureView=0.2,0.3>0.8,0.3", "drag:measureView=0.1,0.2>0.1,0.8", "tap:tv_start_voice", "wait:1500",
                "drag:measureView=0.2,0.5>0.2,0.5", "drag:measureView=0.2,0.5>0.2,0.5", "type:et_input=1000", "tap:tv_height", "tap:tv_sure",
                "drag:measureView=0.5,0.4>0.5,0.4", "drag:measureView=0.5,0.4>0.5,0.4", "type:et_input=1400", "tap:tv_width", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("面积：1.4㎡"));
        // each reading goes to the line whose turn it is and is read out; the area follows the readings
        steps("ble:" + MAC + "=312e3530306d", "wait:1500", "ble:" + MAC + "=302e3930306d", "wait:1500");
        assertNotNull(ApiServer.record("speeches", "text", "1500毫米"));
        assertNotNull(ApiServer.record("speeches", "text", "900毫米,播报测量结束"));
        assertTrue(app.texts().toString(), app.texts().contains("面积：1.35㎡"));
        steps("tap:tv_save", "type:et_input=次卧窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "次卧窗");
        JSONArray lines = JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json"));
        assertEquals("1500", lines.getJSONObject(0).getString("value"));
        assertEquals("900", lines.getJSONObject(1).getString("value"));
        assertEquals(cave.toString(), "1.35", cave.getString("total_area"));
    }

    @Test
    public void aLineLabelledDepth1IsSavedWithItsLabel() {
        openProject();
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "tap:iv_mouse2", "wait:1000",
                "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_deep1", "type:et_input=600", "tap:tv_sure",
                "tap:tv_save", "type:et_input=阳台窗", "tap:tv_save", "wait:1000");
        JSONObject cave = ApiServer.record("account/caves", "name", "阳台窗");
        JSONArray lines = JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json"));
        assertEquals(lines.toString(), "深1", lines.getJSONObject(0).getString("line_name"));
    }

    @Test
    public void theDoorAndWindowAppTypeOpensADrawingOfTheWindowTypePickedForTheMarkedSizes() {
        signIn("13800000001");
        // 设置 → 切换版本 → the door-and-window type (app type 2), then a photo of the project marked with typed sizes (this
        // type's title holds its own 手指/鼠标 button, iv_mouse)
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_change_version_new", "tap:select1", "wait:1500",
                "tap:home_btn", "wait:1500", "tap:\"滨江花园3栋\"", "wait:1000", "tap:tv_add", "tap:ll_mark", "wait:1500", "tap:iv_mouse",
                "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "type:et_input=1500", "tap:tv_sure",
                "drag:measureView=0.1,0.2>0.1,0.8", "tap:tv_height", "type:et_input=1200", "tap:tv_sure", "tap:cl_create", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("两扇平开窗"));
        // 下一步 before a type is picked does nothing
        steps("tap:next_btn", "wait:1000");
        assertNull(ApiServer.record("account/caves", "total_width", "1500"));
        steps("tap:\"两扇平开窗\"", "tap:next_btn", "wait:1500");
        JSONObject cave = ApiServer.record("account/caves", "total_width", "1500");
        assertEquals("1200", cave.getString("total_height"));
        assertEquals("11", ApiServer.record("account/project-designs", "cave_id", cave.getString("id")).getString("hmc_id"));
        assertDelegates("CaveWebDelegate");
    }
}
