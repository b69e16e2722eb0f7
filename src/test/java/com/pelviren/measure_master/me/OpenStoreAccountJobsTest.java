/*
 * Signs in as 13800000003 against records from me/store.json and opens a store account from the
 * manager list on the 我的 tab. Saving without a region is refused with a toast. The test then turns
 * the region wheel to 江苏省, picks the brand 皇派 in its pop-up and saves. The new store's record is
 * looked up by name and must carry the picked brand's, city's and district's ids.
 */
package com.pelviren.measure_master.me;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.Test;

import server.ApiServer;

/** An agency opens a store account with a brand and a region picked from their pop-ups (me/store.json). */
public class OpenStoreAccountJobsTest extends StartTestBase {

    @Test
    public void aStoreAccountIsOpenedWithThePickedBrandAndRegion() throws Exception {
        AppRunner.startServer(new File(OpenStoreAccountJobsTest.class.getResource("/me/store.json").toURI()).getPath());
        signIn("13800000003");
        steps("tap:mine_btn", "tap:rl_manager_account", "wait:1000", "tap:iv_add", "wait:1000",
                "type:tv_name=滨江李记门窗", "type:tv_connect=李店长", "type:tv_phone=13911110000", "type:tv_member_count=3", "tap:btn_sure");
        // All the text fields were typed, so the refusal is for the missing region alone.
        assertEquals("请选择地区", app.newToast());
        steps("tap:tv_local", "wait:1000", "turn:江苏省", "wait:500", "tap:btn_sure", "tap:tv_brand", "wait:1000", "tap:\"皇派\"", "wait:500");
        steps("tap:btn_sure", "wait:1000");
        assertEquals("开通成功", app.newToast());
        JSONObject store = ApiServer.record("account/stores", "name", "滨江李记门窗");
        assertEquals("2", store.getString("brand_id"));
        assertEquals("3201", store.getString("city_id"));
        assertEquals("320102", store.getString("district_id"));
    }
}
