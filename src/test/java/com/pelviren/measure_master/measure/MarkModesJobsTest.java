package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.app.BleDeviceManager;

import org.junit.After;
import org.junit.Test;

import server.ApiServer;

/** The marking screen's measuring modes, from the start: the voice-guided measure with the range finder. */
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
        // two lines marked for the voice; each reading goes to the line whose turn it is and is read out
        steps("drag:measureView=0.2,0.3>0.8,0.3", "drag:measureView=0.1,0.2>0.1,0.8", "tap:tv_start_voice", "wait:1500",
                "ble:" + MAC + "=312e3530306d", "wait:1500", "ble:" + MAC + "=302e3930306d", "wait:1500");
        assertNotNull(ApiServer.record("speeches", "text", "1500毫米"));
        assertNotNull(ApiServer.record("speeches", "text", "900毫米,播报测量结束"));
        steps("tap:tv_save", "type:et_input=次卧窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "次卧窗");
        JSONArray lines = JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data").getString("json"));
        assertEquals("1500", lines.getJSONObject(0).getString("value"));
        assertEquals("900", lines.getJSONObject(1).getString("value"));
    }
}
