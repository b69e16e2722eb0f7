/*
 * Runs store, account, points, panorama and scanning jobs through the app's screens, each checking
 * what the screens show and what the test server recorded. The server starts once for the whole
 * class from layout/layout.json, so records made by one test stay for later ones; tests therefore
 * find the id a new record will get with nextId before acting and read it back afterwards. Each
 * test starts the app anew through startedBefore and launchPastSplash, and four of the five sign
 * in by password with login.
 */
package com.pelviren.measure_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

/** Jobs that rest on their screens' layouts, each from the start (layout/layout.json) on a 360x640dp screen. */
@Config(qualifiers = "w360dp-h640dp")
public class LayoutJobsTest extends StartTestBase {

    /**
     * Starts the server once per class, not per test: records such as added staff carry over
     * between tests, which is why new ids are found with nextId rather than fixed.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(LayoutJobsTest.class.getResource("/layout/layout.json").toURI()).getPath());
    }

    /**
     * The checkbox is ticked before btn_login is tapped, and the half-second wait lets the sign-in
     * finish before the test's next step.
     */
    private void login(String phone) {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:500");
    }

    /**
     * Finds the first free id by looking records up from 1 upward until a lookup returns null;
     * with records 1 to 3 present it returns 4. The tests read the new record back under this id,
     * so they depend on the server giving it the next free number.
     */
    private static int nextId(String collection) {
        int id = 1;
        while (ApiServer.record(collection, id) != null) {
            id++;
        }
        return id;
    }

    @Test
    public void aStoreAddsAStaffMemberWithARoleAndADepartment() {
        login("13800000002");
        steps("tap:mine_btn", "tap:rl_manager_account", "wait:1000");
        assertDelegates("AccountManagerDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("赵大店", "13800000002", "1/2", "张安装")));
        // Sure on an empty form is refused with a toast before any record is made.
        steps("tap:tv_add_account", "tap:btn_sure");
        assertEquals("员工姓名不可为空", app.newToast());
        // Taken before the form is sent so the new account can be read back under it, and id + 1
        // checked empty after the refused add.
        int id = nextId("account/accounts");
        // rl_all@1 picks the second role row and rl_all@0 the first department row, which the sent
        // record shows as role 2 and department 1.
        steps("type:et_name=陈测量", "type:et_phone=13900000013", "tap:ll_role", "tap:rl_all@1", "tap:tv_sure",
                "tap:ll_department", "tap:rl_all@0", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("设计师", "安装部")));
        app.step("tap:btn_sure");
        JSONObject sent = ApiServer.record("account/accounts", id);
        assertEquals("陈测量", sent.getString("name"));
        assertEquals("13900000013", sent.getString("phone"));
        assertEquals("2", sent.getString("role"));
        assertEquals("1", sent.getString("department"));
        // the store's last seat is taken: the next is refused
        assertTrue(app.texts().toString(), app.texts().contains("0/2"));
        steps("tap:tv_add_account", "type:et_name=林设计", "type:et_phone=13900000014", "tap:btn_sure");
        assertTrue(app.texts().toString(), app.texts().contains("您的剩余账号数量不足") && ApiServer.record("account/accounts", id + 1) == null);
    }

    @Test
    public void anExpiredAccountAppliesToBecomeAnAgentWithoutAnInviteCode() {
        startedBefore();
        launchPastSplash();
        // Signs in by SMS code rather than with login, and this account lands on
        // AddValue2BuyDelegate.
        steps("tap:checkbox", "tap:tv_sms_login", "type:et_phone=13800000003", "tap:tv_get_code", "type:et_input=@captcha",
                "tap:rl_sure", "type:et_code=@sms:13800000003", "tap:btn_login");
        assertDelegates("AddValue2BuyDelegate");
        // 下一步 takes a tap only once the code has its eight characters
        steps("tap:ll_be_proxy", "type:et_invite_code=1234", "tap:btn_already_next");
        assertDelegates("InputInviteDelegate");
        int id = nextId("account/applicants");
        // The applicant record is read back under the id found before the tap; invite_code is read
        // with get, so an absent key and a null value both pass.
        app.step("tap:btn_noinvite_next");
        assertDelegates("FinishBuyDelegate");
        JSONObject sent = ApiServer.record("account/applicants", id);
        assertEquals("2", sent.getString("type"));
        assertEquals("3", sent.getString("account_id"));
        assertNull(sent.get("invite_code"));
    }

    @Test
    public void goodsAreRedeemedToTheAddressAddedInTheAddressDialog() {
        login("13800000001");
        // point_buy@1 picks the second goods row; buying before an address exists is refused with
        // a toast.
        steps("tap:mine_btn", "tap:rl_account_point", "wait:500", "tap:point_buy@1", "tap:buy_btn");
        assertEquals("请先添加地址", app.newToast());
        steps("tap:ly", "tap:save_address_btn");
        assertEquals("请输入完整后再上传", app.newToast());
        // Both ids are found before saving, as saving the address and buying each add one record.
        int address = nextId("account/address");
        int order = nextId("account/goods-order");
        steps("type:name_edit=王测量", "type:phone_edit=13800000009", "type:address_edit=人民路1号", "tap:save_address_btn", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("人民路1号"));
        app.step("tap:buy_btn");
        assertEquals("13800000009", ApiServer.record("account/address", address).getString("phone"));
        JSONObject sent = ApiServer.record("account/goods-order", order);
        assertEquals("2", sent.getString("goods_id"));
        // The order names the address just added, compared through String.valueOf because
        // getString returns text.
        assertEquals(String.valueOf(address), sent.getString("address_id"));
        // paid in points: the balance loses the goods' 10, the history lists them spent, 我的 lists this order and not another account's
        steps("tap:know_btn", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("110"));
        steps("tap:point_btn", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("兑换卷尺", "-10")));
        steps("back", "tap:mine_btn", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("已兑换")) && app.texts().containsAll(List.of("卷尺", "未发货")));
        assertFalse(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("2024-05-08")));
    }

    @Test
    public void aPanoramaLinkIsImportedIntoTheProject() {
        login("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:rl_left@0", "tap:tv_add");
        assertTrue(app.texts().toString(), app.texts().contains("全景测量"));
        // The add menu offers 全景测量; ll_allscreen then tv_redroom reaches AllScreenDelegate.
        steps("tap:ll_allscreen", "tap:tv_redroom");
        assertDelegates("AllScreenDelegate");
        int id = nextId("account/panoramas");
        // tv_analy sends the typed link; the record keeps the URL as typed and project 1, the
        // project opened from row 0.
        steps("type:et_allscreen=https://pano.example/work/77", "tap:tv_analy");
        JSONObject sent = ApiServer.record("account/panoramas", id);
        assertEquals("https://pano.example/work/77", sent.getString("url"));
        assertEquals("1", sent.getString("project_id"));
    }

    @Test
    public void scanningFromMeAsksAndroidForTheCameraOnceTheDialogIsConfirmed() {
        login("13800000001");
        steps("tap:mine_btn", "tap:rl_scan");
        assertTrue(app.texts().toString(), app.texts().contains("为向您提供扫码、拍照等功能，现申请开启相机、存储权限"));
        // The permission request is only made after save_btn on the notice dialog; Robolectric's
        // shadow of the top activity keeps the last request, which must include CAMERA.
        app.step("tap:save_btn");
        ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
