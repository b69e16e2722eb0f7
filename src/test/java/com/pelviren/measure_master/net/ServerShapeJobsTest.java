/*
 * Drives the app from launch against a loopback API server seeded from a JSON fixture, and checks
 * that screens reading server replies show, store and send what the fixture and the taps imply. A
 * fresh server is loaded before every test, so records one test creates, such as a project, a
 * category or a binding, never reach the next. Each test signs in or registers, walks the UI with
 * scripted steps, then asserts on visible texts, toasts, the delegate stack, the signed-in account
 * and the records the server holds. Projects are opened either through the project tab's first row
 * or by starting the detail delegate directly.
 */
package com.pelviren.measure_master.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.person.ProjectIntroduceAddDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.templateitem.DragGridView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Jobs whose server answers take the shape their callers read, each from the start (server/server.json). */
@Config(qualifiers = "w360dp-h640dp")
public class ServerShapeJobsTest extends StartTestBase {

    /**
     * Runs before each test. Reloading the fixture resets all server records, so ids given to new
     * records, such as project 3 below, can be relied on.
     */
    @Before
    public void freshServer() throws Exception {
        // The fixture is found on the test classpath and passed on as a plain file path.
        AppRunner.startServer(new File(ServerShapeJobsTest.class.getResource("/server/server.json").toURI()).getPath());
    }

    /** Account 1 opens its newest project (1) from the project tab's first row. */
    private void openFirstProject() {
        // Account 1 is used because the fixture's first project row belongs to it.
        signIn("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:rl_left@0", "wait:1000");
        // Reaching the detail with no toast shows that every call the detail made was answered in
        // the form it reads.
        assertDelegates("ProjectDetailDelegate");
        // the detail's own calls (the caller's task in it, GuiGui) all answer as it reads them
        assertNull(app.newToast());
    }

    /** Opens a project as its row in the project tab does. */
    private void openProject(String id) {
        // Takes the top activity's first fragment as the shell and starts the detail from it,
        // skipping the project list. An activity with that shell must already be on top, so
        // callers sign in first.
        LatteDelegate shell = (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        shell.getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
        // Gives the detail's server calls a second to answer before the stack is checked.
        app.waitFor(1000);
        assertDelegates("ProjectDetailDelegate");
    }

    private String text(int id) {
        // Looks only in the top activity, so an id the screen lacks, or a view that is not a
        // TextView, fails the test right here.
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    @Test
    public void theDesignListShowsTheProjectsDrawings() {
        openFirstProject();
        steps("tap:tv_design", "wait:1000");
        // The design tab opens its own delegate, which lists the drawings by name.
        assertDelegates("ProjectDetailDesignDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("阳台封窗"));
        // the older drawing lies below the phone's screen: the list is scrolled to it
        steps("drag:rv_list=0.5,0.9>0.5,0.1");
        assertTrue(app.texts().toString(), app.texts().contains("客厅推拉窗"));
        assertFalse(app.texts().toString(), app.texts().contains("厨房窗"));
    }

    @Test
    public void drawingDoorsAndWindowsOpensTheEditorAtTheProjectsNewDrawing() {
        openFirstProject();
        steps("tap:tv_design", "wait:1000", "tap:tv_window", "wait:500");
        assertDelegates("CaveWebDelegate");
        // Tapping the window entry makes a new drawing on the server as record 4. It must be tied
        // to project 1, and the editor's URL ends with that record's id.
        JSONObject drawing = ApiServer.record("account/third-hmc-list-new", 4);
        assertEquals("1", drawing.getString("project_id"));
        assertTrue(drawing.getString("cc_design_url"), drawing.getString("cc_design_url").endsWith("/hmc/4"));
    }

    @Test
    public void theProjectsPhotosAreListed() {
        openFirstProject();
        steps("tap:tv_image", "wait:1000");
        assertDelegates("ProjectImageDelegate");
        // Both photos from the fixture must be listed, matched by their time texts.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2024-05-06 12:00:00", "2024-05-06 12:10:00")));
    }

    @Test
    public void theProjectsContractsAreListed() {
        openFirstProject();
        steps("tap:tv_agreement", "wait:1000");
        assertDelegates("ContractListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("购销合同.pdf", "安装协议.jpg", "上传人：王测量")));
    }

    @Test
    public void confirmingTheAmountAndTheDiscountLeavesTheRestToCollect() {
        openFirstProject();
        // The total is typed into the edit dialog, and the success toast confirms the server took
        // it before the discount is entered.
        steps("tap:tv_pay", "wait:500", "tap:tv_edit_zong", "type:et_remark=28000", "tap:tv_sure", "wait:500");
        assertEquals("修改成功", app.newToast());
        steps("tap:layout_moling", "type:et_remark=500", "tap:tv_sure", "wait:500");
        // 28000 less the 500 discount and the 3000 already received
        assertEquals("28000", text(R.id.tv_zong_num));
        assertEquals("500", text(R.id.tv_moling_num));
        // 28000 − 500 − 3000 = 24500. The 3000 already received comes from the fixture; nothing
        // typed here sets it.
        assertEquals("24500", text(R.id.tv_wei_num));
        steps("tap:tv_edit_detail", "wait:500");
        // The detail list shows the new total next to the signed-in account's name.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("王测量", "28000")));
    }

    @Test
    public void aBoundGuiGuiAccountMakesTheProjectsGuiGuiOrderOnce() {
        signIn("13800000002");
        // Account 2 is the one with a bound account, and project 2 is its own.
        openProject("2");
        steps("tap:tv_edit", "tap:tv_order", "wait:500", "tap:rl_guigui", "wait:500");
        assertEquals("创建成功", app.newToast());
        // The order exists on the server as a record keyed by project 2.
        assertNotNull(ApiServer.record("account/sendProjects", "project_id", "2"));
        steps("tap:rl_guigui");
        // A second tap on the same project is refused with this toast.
        assertEquals("您已创建过柜柜订单，请勿重复创建", app.newToast());
    }

    @Test
    public void theShowroomAsksForAgreementUntilItIsGiven() {
        // The app reads this property to select the Simple edition. It is cleared in finally so
        // that later tests start in the default edition even if this one fails.
        System.setProperty("EDITION", "Simple");
        try {
            startedBefore();
            launchPastSplash();
            steps("tap:checkbox", "tap:tv_sms_login", "type:et_phone=13800000001", "tap:tv_get_code", "type:et_input=@captcha",
                    "tap:rl_sure", "type:et_code=@sms:13800000001", "tap:btn_login", "wait:1000", "tap:mine_btn", "tap:rl_cloud", "wait:1000");
            assertDelegates("CloudHomeDelegateNew");
            assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("使用云展厅前")));
            // After agreeing once, the page is left and reopened. It must open on the same
            // delegate with no dialog, so the agreement has been remembered.
            steps("tap:tv_sure", "wait:500", "back", "tap:rl_cloud", "wait:1000");
            assertDelegates("CloudHomeDelegateNew");
            assertNull(app.dialog());
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void anIntroducerAddedToAChannelIsListedUnderIt() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_channel_setting", "wait:500", "tap:rl_come@0", "wait:500", "tap:iv_create",
                "type:et_person_name=周老师", "type:et_person_phone=13600000001", "tap:btn_sure", "wait:500", "back", "tap:rl_come@0", "wait:500");
        assertDelegates("ProjectIntroduceAddDelegate");
        // the list holds both (its second row is drawn 0 high on this screen)
        assertEquals(2, ((RecyclerView) screen(ProjectIntroduceAddDelegate.class).findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // The new introducer is stored under the channel that was opened, category 1.
        assertEquals("1", ApiServer.record("account/customer-source", "name", "周老师").getString("category_id"));
    }

    @Test
    public void aNewProjectIsManagedByItsMakerWhoTakesPartInIt() {
        signIn("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:iv_create", "type:et_project=江景苑5栋", "type:et_name=刘女士",
                "type:et_phone=13900000005", "type:et_address=江景路5号", "tap:btn_sure", "wait:1000");
        // On the fresh server the new project gets id 3 and is opened directly.
        openProject("3");
        // The detail counts one participant, the maker.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("江景苑5栋", "1人参与项目")));
        // The manager shown is the maker's own name.
        assertEquals("王测量", text(R.id.tv_manager_name));
    }

    @Test
    public void aNewIncomeCategoryJoinsTheCategories() {
        openFirstProject();
        // the income screen's last tile manages the categories; there the last tile adds one
        steps("tap:tv_pay", "wait:500", "tap:layout_shou", "wait:500", "tap:tv_title@1", "wait:500", "tap:tv_title@1",
                "type:et_input=尾款", "tap:rl_save", "wait:500");
        // Saving returns to the category screen, which now lists the new category next to the
        // existing one.
        assertDelegates("PayForMoldDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("定金", "尾款")));
    }

    @Test
    public void theAddTileOfTheCategoriesOpensNoDeleteDialog() {
        openFirstProject();
        // with three income categories the add tile is the fourth, past the three that cannot be deleted
        steps("tap:tv_pay", "wait:500", "tap:layout_shou", "wait:500", "tap:tv_title@1", "wait:500", "tap:tv_title@1",
                "type:et_input=尾款", "tap:rl_save", "wait:500", "tap:tv_title@2", "type:et_input=进度款", "tap:rl_save", "wait:500",
                "longpress:tv_title@3", "wait:500");
        // A long press on the fourth tile, the add tile, must not offer the delete confirmation.
        assertFalse(app.texts().toString(), app.texts().contains("确认删除"));
    }

    @Test
    public void aRegisteredAccountOpensItsMeTabWithNoTimeGranted() {
        startedBefore();
        launchPastSplash();
        steps("tap:btn_register", "type:et_phone=13900000002", "tap:tv_get_code", "type:et_input=@captcha", "tap:rl_sure",
                "type:et_code=@sms:13900000002", "type:et_password=abc123", "type:et_repassword=abc123", "tap:cb", "tap:btn_register",
                "wait:500", "type:et_phone=13900000002", "type:et_password=abc123", "tap:checkbox", "tap:btn_login", "wait:500", "tap:mine_btn");
        // The new account signs in with the password it registered with and reaches the Me tab in
        // the main shell.
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("13900000002"));
        JSONObject account = ApiServer.record("account/accounts", "phone", "13900000002");
        // Equal creation and expiry times mean that registration grants the new account no time.
        assertEquals(account.getString("created_at"), account.getString("expire_at"));
    }

    @Test
    public void editingMyNameKeepsMeSignedIn() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_top", "tap:rl_name", "type:et_name=王二", "tap:tv_sure", "back", "tap:rl_setting", "wait:500");
        // Editing the name must not change the token: the client's token still equals the one
        // stored for account 1, so later calls stay authorised.
        assertEquals(ApiServer.record("account/accounts", 1).getString("api_token"), AccountManager.getCurrentUser().getApi_token());
        assertEquals("王二", AccountManager.getCurrentUser().getName());
        assertDelegates("SettingDelegate");
    }

    @Test
    public void switchingToTheOtherVersionTheAccountHoldsSignsInWithIt() {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "wait:500", "tap:rl_change_version");
        assertTrue(app.texts().toString(), app.texts().contains("确定要切换为大店版吗?"));
        // The two-second wait covers the switch rebuilding the main shell before the Me tab is
        // tapped.
        steps("tap:tv_confirm", "wait:2000", "tap:mine_btn");
        // the new shell took the old one's place
        assertEquals(1, ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EcBottomDelegate).count());
        // The client's account and the server's record for account 2 must carry the same product
        // version id after the switch.
        assertEquals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa", AccountManager.getCurrentUser().getProduct_version_id());
        assertEquals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa", ApiServer.record("account/accounts", 2).getString("product_version_id"));
        assertTrue(app.texts().toString(), app.texts().contains("大店版"));
    }

    @Test
    public void theProjectStatusesKeepTheOrderTheyAreDraggedInto() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_project_setting", "tap:rl_project_state", "wait:500");
        // press and hold 待测量, then move it over the third cell and let go
        DragGridView grid = app.top().findViewById(R.id.gridview_state);
        // Calls the long-click listener directly to start dragging the first cell. A move event
        // and an up event are then sent at the third cell's centre, both stamped with the same
        // uptime.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        View third = grid.getChildAt(2);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, third.getLeft() + third.getWidth() / 2f, third.getTop() + third.getHeight() / 2f, 0);
            grid.onTouchEvent(e);
            // Each obtained event is recycled once the grid has handled it.
            e.recycle();
        }
        // The status screen is left and reopened, so the order checked is the one shown after
        // reopening.
        steps("back", "wait:500", "tap:rl_project_state", "wait:500");
        List<String> texts = app.texts();
        // Moving the first of three cells to the third slot shifts the other two up, giving
        // design, install, then measure.
        assertTrue(texts.toString(), texts.indexOf("待设计") < texts.indexOf("待安装") && texts.indexOf("待安装") < texts.indexOf("待测量"));
        // The dragged status is record 1, and its sort on the server becomes 3, the last place.
        assertEquals(3, ApiServer.record("account/project-status", 1).getIntValue("sort"));
    }

    @Test
    public void theMembersAddedToEveryProjectAreListedAsAccounts() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_project_setting", "tap:rl_member", "wait:500");
        assertDelegates("PersonMemberSettingDelegate");
        // Members are listed by name and phone, as accounts.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李店长", "13800000002")));
    }

    @Test
    public void theLastManagerDeletedLeavesNoManagerListed() {
        signIn("13800000001");
        // Deletes the first listed manager and confirms the dialog.
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_project_setting", "tap:rl_member", "wait:500", "tap:iv_delete@0", "tap:tv_sure", "wait:500");
        // After the server deletes the only manager, the list shows none.
        assertFalse(app.texts().toString(), app.texts().contains("李店长"));
    }

    @Test
    public void readingTheFeedbackMarksItsRepliesRead() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_suggestion", "wait:500");
        // A text of exactly "1" is the count of unread replies on the feedback screen.
        assertTrue(app.texts().toString(), app.texts().contains("1"));
        steps("tap:rl_message", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("希望能导出报表"));
        steps("back");
        // Opening the messages marks suggestion 1 read on the server, and after returning the
        // count is no longer shown.
        assertEquals(1, ApiServer.record("account/suggestions", 1).getIntValue("is_read"));
        assertFalse(app.texts().toString(), app.texts().contains("1"));
    }

    @Test
    public void theBossBoardSumsTheMoneyOfMyProjects() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_board", "wait:500", "tap:tv_total", "wait:500");
        assertDelegates("PersonBoardDelegate");
        // Profit is income less expenditure: 3000 − 1200 = 1800.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "收入:3000", "支出:1200", "利润:1800")));
        steps("tap:tv_more", "wait:500", "tap:tv_total", "wait:500");
        // The product board opened from "more" lists only this account's projects.
        assertDelegates("PersonBoardProductDelegate");
        // project 2 is another account's
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋") && !app.texts().contains("翠湖小区8号"));
    }

    @Test
    public void aNoteOnACaveIsKeptWithTheCave() {
        openFirstProject();
        // The note is saved, then the page is left and opened again, so the note checked is read
        // back rather than left over from the edit.
        steps("tap:iv_image@0", "wait:1000", "tap:rl_voice", "wait:500", "tap:iv_note_edit", "type:et_remark=窗台需加固", "tap:tv_sure",
                "wait:500", "back", "wait:500", "tap:rl_voice", "wait:500");
        // The reopened page lists the note together with its author's name.
        assertDelegates("CaveConnectSimpleDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("窗台需加固", "王测量")));
    }

    @Test
    public void changingTheBoundGuiGuiAccountTakesTheSmsCodeOfEach() {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_third_setting", "tap:rl_bind", "type:et_name=13900000009", "tap:tv_get_code",
                "type:et_phone=@sms:13900000009", "tap:btn_sure", "tap:tv_sure", "wait:500");
        // Once the first number's code is confirmed, account 2 has no bound record on the server.
        assertNull(ApiServer.record("account/accounts", 2).get("guigui"));
        // A wrong code for the new number is refused with a toast. The code the server issued for
        // that number then binds it.
        steps("type:et_name=13900000010", "tap:tv_get_code", "type:et_phone=1234", "tap:btn_sure");
        assertEquals("验证码错误", app.newToast());
        steps("type:et_phone=@sms:13900000010", "tap:btn_sure", "wait:500");
        assertEquals("绑定成功", app.newToast());
        // The binding is stored on account 2 with the new phone.
        assertEquals("13900000010", ApiServer.record("account/accounts", 2).getJSONObject("guigui").getString("phone"));
    }

    @Test
    public void syncingAnOfflineProjectMakesItAndItsCavesOnTheServer() {
        ProjectLocalBean local = new ProjectLocalBean();
        // The local ids are 19-character time texts, unlike the 36-character ids the server
        // issues.
        local.setId("2024-06-01 09:00:00");
        local.setName("湖畔小区8栋");
        local.setAddress("湖畔路8号");
        local.setUserId("1");
        local.setCreated_at("2024-06-01 09:00:00");
        local.setUpdated_at("2024-06-01 09:00:00");
        CaveLocalBean cave = new CaveLocalBean();
        cave.setId("2024-06-01 09:05:00");
        cave.setName("书房窗");
        cave.setCreated_at("2024-06-01 09:05:00");
        cave.setData(new CaveLocalBean.DataBeanX());
        local.setCaves(List.of(cave));
        // Written straight into the local database before sign-in, with user id 1, so the offline
        // list shows it to account 1.
        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().insert(local);
        signIn("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:tv_offline@0", "tap:tv_sure", "tap:tv_sync", "tap:tv_sure", "wait:500");
        assertEquals("同步成功", app.newToast());
        JSONObject project = ApiServer.record("account/projects", "name", "湖畔小区8栋");
        JSONObject made = ApiServer.record("account/caves", "name", "书房窗");
        // The synced cave is attached to the project the server made in the same sync.
        assertEquals(project.getString("id"), made.getString("project_id"));
        // the app tells the server's caves from its own by their 36-character ids
        assertEquals(36, made.getString("id").length());
    }

    @Test
    public void theStoresPanoramaIsPickedFromThePublishingServicesWorks() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_men", "wait:500", "tap:tv_select_screen", "wait:1000");
        assertDelegates("ScreenWorksDelegate");
        // The publishing service's works are listed with their titles and author.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("翠湖客厅全景", "滨江花园样板间", "赵女士")));
    }

    @Test
    public void aWeChatUserBindsAPhoneAndThenSignsInWithWeChat() {
        startedBefore();
        launchPastSplash();
        steps("tap:checkbox", "tap:btn_wechat", "wechat:wx-7f3a91", "wait:500");
        // An open id that no account holds leads to the bind-phone screen instead of signing in.
        assertDelegates("BindPhoneDelegate");
        steps("type:et_phone=13800000001", "tap:tv_get_code", "type:et_input=@captcha", "tap:rl_sure", "type:et_code=@sms:13800000001",
                "tap:btn_bind", "wait:500");
        assertEquals("绑定成功，请重新登录", app.newToast());
        // Binding stores the open id on account 1, so the second sign-in with the same id lands in
        // the main shell as that account.
        assertEquals("wx-7f3a91", ApiServer.record("account/accounts", 1).getString("wx_open_id"));
        steps("tap:btn_wechat", "wechat:wx-7f3a91", "wait:1000");
        assertDelegates("EcBottomDelegate");
        assertEquals("13800000001", AccountManager.getCurrentUser().getPhone());
    }
}
