/*
 * Drives the app end to end through StartTestBase's runner using step strings such as tap:ID,
 * type:ID=TEXT and wait:MS, where ID@N picks the N-th view with that id. Each test then checks the
 * delegate path on screen, the visible texts, the latest toast and the records the ApiServer
 * holds. The server is reloaded from slips.json before each test, and login and openProject chain
 * the common start. System properties switch the app's edition, camera photo or scan result, and
 * every test that sets one clears it in finally.
 */
package com.pelviren.measure_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.business.BusinessNewDelegate;
import com.pelviren.measure_master.delegate.project.HomeProjectChildAllDelegate;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Jobs that stopped on a slip, each from the start against slips/slips.json. */
@Config(qualifiers = "w360dp-h640dp")
public class SlipsJobsTest extends StartTestBase {

    /**
     * Several tests write records (cart, messages read, project stage, new projects), and later
     * checks read records by id such as 1 and 2, so each test needs the seeded data again.
     */
    @Before
    public void freshServer() throws Exception {
        // fresh records for each test
        AppRunner.startServer(new File(SlipsJobsTest.class.getResource("/slips/slips.json").toURI()).getPath());
    }

    /**
     * The order matters: the app is marked as started before, launched past the splash, and only
     * then are the credentials typed; the final wait lets the login response settle.
     */
    private void login(String phone) {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:500");
    }

    /**
     * After the project list's wait, the first row's rl_left opens the detail page that the quote,
     * manage, image and contact tests start from.
     */
    private void openProject() {
        login("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:rl_left@0");
        assertDelegates("ProjectDetailDelegate");
    }

    private List<String> texts() {
        return app.texts();
    }

    @Test
    public void afterATouristLogsInTheScanSendsItsRequestAndTheCentreOpensTheCamera() {
        // the README's start: the terms, the guide's tourist entry, and 我的 asks for a login
        app.launch();
        steps("tap:tv_sure", "wait:1000", "tap:tv_jump", "tap:mine_btn", "tap:tv_sure", "type:et_phone=13800000001",
                "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1500");
        assertOneShellScans();
        // 拍照测量: the notice's 确定 asks for the camera
        steps("tap:take_photo", "tap:ll_mark", "tap:save_btn");
        assertTrue(app.started().stream().anyMatch(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())));
    }

    @Test
    public void aCameraPhotoFromTheFullEditionsCentreButtonIsMarkedAndSavedWithANewProject() throws Exception {
        // The photo path is set before login and cleared in finally, so a failing step can't leave
        // it set for a later test.
        System.setProperty("host.camera.photo", new File(SlipsJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath());
        try {
            login("13800000001");
            // 拍照测量: the notice's 确定 asks for the camera, which shoots window.jpg
            steps("tap:take_photo", "tap:ll_mark", "tap:save_btn", "wait:1000");
            assertDelegates("CaveMarkDelegateNew");
            // the marking screen's storage and microphone notice is answered first, then its guide skipped
            steps("tap:save_btn", "tap:iv_jump1", "tap:iv_mouse2", "drag:measureView=0.2,0.3>0.8,0.3", "tap:tv_width", "type:et_input=1750", "tap:tv_sure",
                    "tap:tv_save", "type:et_input=书房窗", "tap:tv_save", "wait:1000");
        } finally {
            System.clearProperty("host.camera.photo");
        }
        assertEquals("保存成功", app.newToast());
        // The cave is found by the name typed at save; its project_id leads to the project record
        // whose manager is checked.
        JSONObject cave = ApiServer.record("account/caves", "name", "书房窗");
        assertEquals("王测量", ApiServer.record("account/projects", cave.getString("project_id")).getJSONObject("manager").getString("name"));
        // The typed width is stored as a JSON string inside the first detail's data.json, so it is
        // parsed a second time to reach the first entry's value, 1750.
        assertEquals("1750", JSON.parseArray(cave.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data")
                .getString("json")).getJSONObject(0).getString("value"));
        // back on the home list (全部), each project once: the new one and the account's two
        // (the 待测量 page beside it in the pager, off the screen, lists its own)
        app.waitFor(1500);
        assertDelegates("EcBottomDelegate > Home3Delegate > HomeProjectChildAllDelegate");
        RecyclerView list = screen(HomeProjectChildAllDelegate.class).findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data, not the screen, so rows off the screen count as
        // well, and the exact order is checked: the new project first, then the two seeded ones.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ProjectTotalBean) row).getProjectBean().getName());
        }
        assertEquals(List.of(ApiServer.record("account/projects", cave.getString("project_id")).getString("name"), "滨江花园3栋", "翠湖小区5号"), names);
    }

    @Test
    public void afterATouristLogsInBySmsTheScanSendsItsRequest() {
        app.launch();
        steps("tap:tv_sure", "wait:1000", "tap:tv_jump", "tap:mine_btn", "tap:tv_sure", "tap:checkbox", "tap:tv_sms_login",
                "type:et_phone=13800000001", "tap:tv_get_code", "type:et_input=@captcha", "tap:rl_sure",
                "type:et_code=@sms:13800000001", "tap:btn_login", "wait:1500");
        assertOneShellScans();
    }

    /** The tourist's shell went with the login pages, so the one shell's 扫一扫 sends the invite's friend request. */
    private void assertOneShellScans() {
        // Exactly one EcBottomDelegate may be among the top activity's fragments; a second would
        // mean the tourist's shell stayed.
        assertEquals(1, ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EcBottomDelegate).count());
        // The scanned code carries parent_id=2, so friend request record 1 must name account 2 as
        // account2_id.
        System.setProperty("host.scan.code", "http://mobile.example/register.html?parent_id=2");
        try {
            steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn");
        } finally {
            System.clearProperty("host.scan.code");
        }
        assertEquals("申请已发送", app.newToast());
        assertEquals("2", ApiServer.record("account/add-friend-requests", 1).getString("account2_id"));
    }

    @Test
    public void anExpiredAccountRenewsFromTheCentreButton() {
        // The account behind this number is the expired one, so the centre button shows the expiry
        // notice instead of the photo notice.
        login("13800000002");
        app.step("tap:take_photo");
        assertTrue(texts().toString(), texts().contains("服务已到期"));
        app.step("tap:tv_confirm");
        assertDelegates("BuyServiceDelegate");
    }

    @Test
    public void aProjectsQuoteOpensAndANewOneIsAdded() {
        openProject();
        // no empty state before the quotes come, nor the page's own iv_empty at any moment
        steps("tap:tv_business");
        // This is checked right after the tap and before the wait, so the empty text must not show
        // even while the quotes load.
        assertFalse(texts().toString(), texts().contains("暂无报价"));
        steps("wait:1000");
        assertTrue(texts().toString(), texts().containsAll(List.of("门窗报价单", "阳台报价")));
        assertFalse(texts().toString(), texts().stream().anyMatch(List.of("附件", "计算", "优惠", "暂无报价")::contains));
        // isShown catches the page's own empty image even when no empty text is present.
        assertFalse(screen(BusinessNewDelegate.class).findViewById(R.id.iv_empty).isShown());
        steps("tap:tv_name@0", "tap:share");
        assertDelegates("ImageDelegate");
        steps("back", "tap:ll_add_business");
        assertDelegates("WebviewDelegate");
        assertTrue(texts().toString(), texts().contains("添加报价"));
        // a project without quotes shows the empty state
        steps("back", "back", "back", "wait:1000", "tap:rl_left@1", "wait:1000", "tap:tv_business", "wait:1000");
        assertTrue(texts().toString(), texts().contains("暂无报价"));
    }

    @Test
    public void theJisuMeasureButtonOpensTheChosenMeasure() {
        System.setProperty("EDITION", "JISU");
        try {
            // Both permissions are granted first, so the steps need no permission prompts before
            // the edition's measure button works.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            login("13800000001");
            assertDelegates("GuiguiBottomDelegate");
            steps("tap:take_photo", "tap:ll_fast");
            assertDelegates("MeasureFastSimpleDelegate");
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void aProjectIsClosedThenReopenedFromItsManageSheet() {
        openProject();
        steps("tap:tv_edit", "tap:tv_close");
        assertTrue(texts().toString(), texts().contains("关闭项目后将不能进行项目操作，确定要关闭项目吗？"));
        steps("tap:tv_sure", "wait:1000");
        // Closing sets stage_id to "0" and reopening sets it back to "1"; the same tv_close entry
        // does both, its label switching between 重启项目 and 关闭项目.
        assertEquals("0", ApiServer.record("account/projects", 1).getString("stage_id"));
        app.step("tap:tv_edit");
        assertTrue(texts().toString(), texts().contains("重启项目"));
        app.step("tap:tv_close");
        assertTrue(texts().toString(), texts().contains("确定要重启项目吗？"));
        steps("tap:tv_sure", "wait:1000");
        assertEquals("1", ApiServer.record("account/projects", 1).getString("stage_id"));
        app.step("tap:tv_edit");
        assertTrue(texts().toString(), texts().contains("关闭项目"));
    }

    @Test
    public void theSimpleHomeListsTheAccountsProjectsAndOpensOne() {
        System.setProperty("EDITION", "Simple");
        try {
            login("13800000001");
            app.waitFor(1500);
            assertDelegates("HomeSimpleDelegate");
            assertTrue(texts().toString(), texts().containsAll(List.of("滨江花园3栋", "翠湖小区5号")));
            // The second row's tv_connet opens 翠湖小区5号, which the detail texts confirm.
            steps("tap:tv_connet@1", "wait:1000");
            assertDelegates("ProjectDetailSimpleDelegate");
            assertTrue(texts().toString(), texts().contains("翠湖小区5号"));
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void aCavesMarkedImagesOpenAsPagesAgainAndAgain() {
        openProject();
        steps("tap:iv_image@0", "tap:iv_view");
        assertDelegates("CaveImageSimpleDelegate > CaveViewPager3Delegate");
        // Both page labels appear at once, so the pager has built both pages of the cave's two
        // marked images.
        assertTrue(texts().toString(), texts().containsAll(List.of("1/2", "2/2", "面积：3.1㎡")));
        // the pages leave EventBus with their views, so the pager opens again
        steps("back", "tap:iv_view");
        assertDelegates("CaveImageSimpleDelegate > CaveViewPager3Delegate");
        app.step("back");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
    }

    @Test
    public void aMessageRowListsItsTypeAndItsMessagesOpen() {
        login("13800000001");
        steps("tap:message_btn", "tap:rl_measure", "wait:1000");
        assertDelegates("AllListMessageDelegate");
        assertTrue(texts().toString(), texts().containsAll(List.of("来自项目：滨江花园3栋", "来自项目：翠湖小区5号", "你有2条消息未读")));
        // a task message opens its project
        steps("tap:rl_whole@0", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        // Opening the first task message marks system message 1 read, which brings the unread tip
        // down from 2 to 1.
        assertEquals(1, ApiServer.record("account/system-messages", 1).getIntValue("is_read"));
        // back on the list, one is unread; 全部已读 reads it and the tip goes
        steps("back", "wait:1000");
        assertTrue(texts().toString(), texts().contains("你有1条消息未读"));
        steps("tap:tv_all_read", "wait:1000");
        assertEquals(1, ApiServer.record("account/system-messages", 2).getIntValue("is_read"));
        assertFalse(texts().toString(), texts().stream().anyMatch(t -> t.contains("条消息未读")));
        steps("back", "tap:rl_system", "wait:1000");
        assertTrue(texts().toString(), texts().contains("新版本已上线"));
        steps("tap:rl_whole@0", "wait:1000");
        assertDelegates("SystemMessageContentDelegate");
        assertTrue(texts().toString(), texts().contains("新版本已上线"));
    }

    @Test
    public void theThirdPartyBlockOpensTheProjectsContacts() {
        openProject();
        steps("tap:ll_third", "tap:tv_third_look");
        assertDelegates("ProjectConTactDelegate");
        assertTrue(texts().toString(), texts().containsAll(List.of("优家装饰", "佳园设计")));
    }

    @Test
    public void chosenCavesGoToTheCart() {
        // the cart's button is the HAOYUNLAI build's (ProjectDetailDelegate.initView)
        SPUtils.getInstance().put("IS_HAOYUNLAI", true);
        openProject();
        app.step("tap:tv_add_commit");
        assertEquals("请先选择洞口", app.newToast());
        steps("tap:cave_cb@0", "tap:cave_cb@1", "tap:cave_cb@1", "tap:tv_add_commit");
        // the second tap on the second cave unchose it
        JSONArray cart = ApiServer.record("account/cave-cart", 1).getJSONArray("data");
        // One entry remains, the first cave, whose cave_id in project 1 is 12.
        assertEquals(cart.toString(), 1, cart.size());
        assertEquals(cart.toString(), "12", cart.getJSONObject(0).getString("cave_id"));
        assertEquals(cart.toString(), "1", cart.getJSONObject(0).getString("project_id"));
    }

    @Test
    public void aProjectSavedOfflineShowsInTheProjectListAndOpens() {
        login("13800000001");
        // the list's refresh settles (its finish runs on the app's clock) before the form opens
        steps("tap:project_btn", "wait:1500", "wait:1000", "tap:iv_create", "type:et_project=湖畔小区8栋", "type:et_name=吴九",
                "type:et_phone=13900000009", "type:et_address=湖畔路8号", "tap:btn_sure_offline", "wait:1500");
        // Saving offline returns to the bottom shell's project list, where the new project shows.
        assertDelegates("EcBottomDelegate > ProjectChildAllTwoDelegate");
        assertTrue(texts().toString(), texts().contains("湖畔小区8栋"));
        steps("tap:tv_offline@0");
        assertTrue(texts().toString(), texts().contains("离线项目说明"));
        steps("tap:tv_sure");
        assertDelegates("ProjectLocalDetailDelegate");
        assertTrue(texts().toString(), texts().contains("湖畔小区8栋"));
    }

    @Test
    public void customerRowsShowWhenEachWasAddedAndItsTags() {
        login("13800000001");
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500");
        assertDelegates("CusManagerDelegate");
        assertTrue(texts().toString(), texts().containsAll(List.of("张女士", "2024-04-01 09:30:00", "意向强", "赵先生", "2024-04-02 15:00:00")));
        // The rows show the added times and tags as values, and no bare 时间 label appears.
        assertFalse(texts().toString(), texts().contains("时间"));
    }

    @Test
    public void aCaveOfAWindowTypeEditedInTheDoorAndWindowAppGoesToTheCcCart() {
        // the cave 阳台窗 of project 2 holds the window type cc-11; its photo and its thumbnail are a picture the server holds
        String cave = "c0a80113-0000-4000-8000-000000000013";
        // The record is changed before login so that both the cave's photo and its first detail
        // point at icons/window.png on API_HOST; saved is read again at the end to see what the
        // app wrote back.
        JSONObject saved = ApiServer.record("account/caves", cave);
        for (JSONObject data : List.of(saved.getJSONObject("data"), saved.getJSONArray("cave_detail").getJSONObject(0).getJSONObject("data"))) {
            data.put("url", System.getProperty("API_HOST") + "icons/window.png");
            data.put("thumbnail", data.getString("url"));
        }
        login("13800000001");
        // 设置 → 切换版本 → the door-and-window type; the cave's marks edited (编辑) and saved
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_change_version_new", "tap:select1", "wait:1500", "tap:home_btn", "wait:1500",
                "tap:\"翠湖小区5号\"", "wait:1500", "tap:iv_image@0", "wait:1500", "tap:tv_edit", "wait:1500");
        // the store has no product types, so no measure form: no 自定义信息 over an empty box
        assertFalse(texts().toString(), texts().contains("自定义信息"));
        // Tapping the first icon and saving leads to the save page, where an empty space name is
        // rejected first.
        steps("tap:iv_icon@0", "wait:2000", "tap:tv_save", "wait:1000");
        assertDelegates("MeasureAISaveDelegate");
        steps("type:et_input=", "tap:tv_save");
        assertEquals("请选择或输入空间名称", app.newToast());
        // flow_text@1 picks a preset space name, which the check below finds as 客厅阳台 in the first
        // detail, beside the remark sent with the cart entry.
        steps("tap:flow_text@1", "type:et_remark=换中空玻璃", "tap:tv_save", "wait:1500");
        assertEquals("保存并发送成功", app.newToast());
        assertEquals("换中空玻璃", ApiServer.record("account/cave-cart-cc", "cave_id", cave).getString("note"));
        JSONObject detail = saved.getJSONArray("cave_detail").getJSONObject(0);
        assertEquals(detail.toString(), "客厅阳台", detail.getString("name"));
        assertEquals(detail.toString(), "cc-11", detail.getJSONObject("data").getString("cc_id"));
    }
}
