package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.camera.CameraImageBean;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import server.ApiServer;

/** Photo measuring from the start: a photo marked, measured and saved as a cave of a project. */
public class PhotoMeasureJobsTest extends MeasureTestBase {

    private static final String MAC = "00:11:22:33:44:05";

    @After
    public void noRangeFinder() {
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
    }

    @Test
    public void aCameraPhotoMeasuredWithTheRangeFinderAndTheKeypadIsSavedAsACaveOfTheProject() {
        openProject();
        // the measure-mode dialog shows no blank button or row
        steps("tap:tv_add");
        for (int id : new int[]{R.id.btn_measure_type_0, R.id.btn_measure_type_2, R.id.btn_measure_type_6}) {
            assertFalse(app.dialog().findViewById(id).isShown());
        }
        // the camera shoots window.jpg; the guide is skipped and lines are drawn with the finger
        steps("tap:ll_mark", "tap:iv_jump1", "tap:iv_mouse2", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect");
        assertEquals("蓝牙连接成功", app.newToast());
        assertDelegates("CaveMarkDelegateNew");
        // the width from the range finder: an out-of-range reading is refused, the next one taken
        steps("drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "ble:" + MAC + "=4552524f52");
        assertEquals("不在测量范围内", app.newToast());
        steps("ble:" + MAC + "=312e3233346d", "tap:tv_sure");
        // the height typed
        steps("drag:measureView=0.1,0.2>0.1,0.8", "tap:tv_height", "type:et_input=2000", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("面积：2.47㎡"));
        // saved without a name, then with one
        steps("tap:tv_save", "tap:tv_save");
        assertEquals("请输入测量名称", app.newToast());
        steps("type:et_input=主卧窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "主卧窗");
        assertEquals("1", cave.getString("project_id"));
        JSONObject detail = cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data");
        assertTrue(detail.getString("url"), detail.getString("url").endsWith(".jpg"));
        JSONArray lines = JSON.parseArray(detail.getString("json"));
        assertEquals("1234", lines.getJSONObject(0).getString("value"));
        assertEquals("2000", lines.getJSONObject(1).getString("value"));
        // the camera's photo, under 500 KB and so uploaded as it is, stays where it was taken
        assertTrue(new File(CameraImageBean.getInstance().getPath().getPath()).isFile());
        // the project's caves show it
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("主卧窗"));
    }

    @Test
    public void aPhotoPickedFromTheJisuCentreButtonIsSavedWithANewProject() throws Exception {
        System.setProperty("EDITION", "JISU");
        try {
            signIn("13800000001");
            assertDelegates("GuiguiBottomDelegate");
            steps("pick:" + galleryPhoto("window.jpg"), "tap:take_photo", "tap:ll_picture", "wait:1000", "tap:save_btn",
                    "tap:iv_jump1", "tap:iv_mouse2", "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "type:et_input=1800", "tap:tv_sure",
                    "tap:tv_save", "type:et_input=阳台窗", "tap:tv_save", "wait:1000");
            assertEquals("保存成功", app.newToast());
            JSONObject cave = ApiServer.record("account/caves", "name", "阳台窗");
            JSONObject project = ApiServer.record("account/projects", cave.getString("project_id"));
            assertEquals("王测量", project.getJSONObject("manager").getString("name"));
            assertEquals("1800", JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data")
                    .getString("json")).getJSONObject(0).getString("value"));
            // the new project opens 1.5 s after the save
            Thread.sleep(1600);
            app.waitFor(1000);
            assertDelegates("GuiguiProjectDetailDelegate");
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of(project.getString("name"), "阳台窗")));
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void theSimpleEditionMarksACameraPhotoAndSavesItAsACave() {
        System.setProperty("EDITION", "Simple");
        try {
            login();
            steps("wait:1500", "tap:tv_connet", "wait:1000", "tap:rl_add", "tap:ll_mark", "wait:1000");
            assertDelegates("CaveMarkDelegate2");
            // measured with the voice: two lines marked, named 宽 and 高 with a guess, then read from the range finder in turn
            steps("tap:iv_jump1", "tap:iv_mouse", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect");
            measureWithTheVoice(MAC);
            steps("tap:tv_save", "type:et_input=次卧窗", "tap:tv_save", "wait:1000");
            JSONObject cave = ApiServer.record("account/caves", "name", "次卧窗");
            assertEquals("1", cave.getString("project_id"));
            assertEquals("1820", JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data")
                    .getString("json")).getJSONObject(0).getString("value"));
            assertEquals(cave.toString(), "2.09", cave.getString("total_area"));
        } finally {
            System.clearProperty("EDITION");
        }
    }
}
