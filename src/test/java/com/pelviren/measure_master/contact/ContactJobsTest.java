package com.pelviren.measure_master.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.CusDelegate;
import com.pelviren.measure_master.delegate.link.LinkDelegate;
import com.pelviren.measure_master.delegate.person.SettingComeFormDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import server.ApiServer;

/** One test a job of contacts, customers and messages, each from the start with a store account of contact/contact.json. */
public class ContactJobsTest extends StartTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(ContactJobsTest.class.getResource("/contact/contact.json").toURI()).getPath());
    }

    private void loginAsStore() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000002", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
    }

    @Test
    public void aStoreAddsACustomerSourceChannelInSettings() {
        loginAsStore();
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_channel_setting");
        assertTrue(app.texts().toString(), app.texts().contains("装修公司"));
        assertFalse(app.texts().toString(), app.texts().contains("暂无公司"));
        steps("tap:iv_add", "tap:tv_type_company", "type:et_company_name=小区推广", "tap:btn_sure");
        assertEquals("小区推广", ApiServer.record("account/customer-source-category", 3).getString("category_name"));
        assertEquals(1, ApiServer.record("account/customer-source-category", 3).getIntValue("category_type"));
        assertTrue(app.texts().toString(), app.texts().contains("小区推广"));
        // the new channel is open, as are the others: none is marked 已关闭
        assertEquals(1, ApiServer.record("account/customer-source-category", 3).getIntValue("status"));
        assertFalse(app.texts().toString(), app.texts().contains("已关闭"));
        // a finger swipes 装修公司 open and edits it: its toggle reads 开启, ticked, and the renamed channel stays open
        AdapterView<?> rows = screen(SettingComeFormDelegate.class).findViewById(R.id.gridview_state);
        ((SwipeRevealLayout) rows.getChildAt(1).findViewById(R.id.swipeRevealLayout)).open(false);
        steps("tap:tv_edit@1");
        CheckBox open = app.dialog().findViewById(R.id.checkbox);
        assertEquals("开启", open.getText().toString());
        assertTrue(open.isChecked());
        steps("type:et_input=合作装企", "tap:rl_save", "wait:1000");
        assertEquals("合作装企", ApiServer.record("account/customer-source-category", 2).getString("category_name"));
        assertEquals("1", ApiServer.record("account/customer-source-category", 2).getString("status"));
        assertTrue(app.texts().toString(), app.texts().contains("合作装企") && !app.texts().contains("已关闭"));
    }

    @Test
    public void aDadianStoreSeesTheSourceBoard() {
        loginAsStore();
        steps("tap:mine_btn", "tap:rl_board");
        assertTrue(app.texts().toString(), app.texts().contains("30000/"));
        assertTrue(app.texts().toString(), app.texts().contains("装修公司"));
    }

    @Test
    public void aNewProjectTakesACustomerFromTheCustomerListWhereOneIsAdded() {
        loginAsStore();
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500");
        assertDelegates("CusManagerDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("张女士"));
        steps("tap:iv_add", "type:et_name=孙女士", "type:et_phone=13900000003", "tap:btn_sure");
        assertEquals("孙女士", ApiServer.record("account/customer-list", 3).getString("name"));
        assertDelegates("CusManagerDelegate");
        // the list refreshed on coming back settles before a row is tapped
        steps("wait:1000", "tap:tv_name");
        assertDelegates("AddOrEditProjectDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("张女士"));
        assertTrue(app.texts().toString(), app.texts().contains("13900000001"));
    }

    @Test
    public void theCustomerCountsWithoutANetworkEndTheirRefresh() {
        loginAsStore();
        steps("server:down");
        ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(CusDelegate.newInstance());
        steps("wait:1500", "wait:1500", "server:up");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(CusDelegate.class).findViewById(R.id.refresh_layout)).getState());
    }

    @Test
    public void theFriendListWithoutANetworkEndsItsRefresh() {
        loginAsStore();
        steps("server:down");
        ((LatteDelegate) ((MainActivity) app.top()).getTopFragment()).getSupportDelegate().start(LinkDelegate.newInstance(false));
        steps("wait:1500", "wait:1500", "server:up");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(LinkDelegate.class).findViewById(R.id.srl)).getState());
    }

    @Test
    public void theMessagesTabCountsUnreadMessagesByType() {
        loginAsStore();
        app.step("tap:message_btn");
        assertEquals("2", ((TextView) app.top().findViewById(R.id.tv_num_measure)).getText().toString());
        assertEquals("1", ((TextView) app.top().findViewById(R.id.tv_num0)).getText().toString());
        // the bottom bar's badge counts them all
        assertEquals("3", ((TextView) app.top().findViewById(R.id.message_btn).findViewById(R.id.tv_message_num)).getText().toString());
        app.step("tap:tv_onekey_read");
        assertEquals(1, ApiServer.record("account/system-messages", 2).getIntValue("is_read"));
        // another account's message stays unread
        assertEquals(0, ApiServer.record("account/system-messages", 5).getIntValue("is_read"));
        assertFalse(app.texts().toString(), app.texts().contains("2"));
    }

    @Test
    public void theHomeNoticeListShowsTheLoopNotices() {
        loginAsStore();
        steps("tap:iv_notice", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("请尽快安排测量"));
        app.step("tap:tv_close");
        // the last notice closed: the list closes and the server holds none
        assertNull(ApiServer.record("account/loop-system-messages", 5));
        assertDelegates("EcBottomDelegate > Home3Delegate");
    }

    @Test
    public void scanningAnotherUsersInviteCodeSendsAFriendRequest() {
        loginAsStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ZBarScannerView.showCode("http://mobile.example/register.html?parent_id=7");
        steps("tap:mine_btn", "tap:rl_scan");
        assertEquals("申请已发送", app.newToast());
        assertEquals("7", ApiServer.record("account/add-friend-requests", "account1_id", 1).getString("account2_id"));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
        // 吴师傅, account 7, finds it among the requests sent to him, below 周店长's, and agrees to it and ignores 周店长's
        signOutAndIn("13800000007");
        steps("tap:message_btn", "tap:iv_friend", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李店长", "13800000002", "同意")));
        steps("tap:tv_agree@1", "tap:tv_ignore@0", "back", "wait:500");
        // on opening the list again 李店长's request reads agreed and 周店长's ignored
        steps("tap:iv_friend", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李店长", "已同意", "周店长", "已忽略")));
        steps("back", "wait:500");
        // each then finds the other: 吴师傅 among those he may add to his projects, 李店长 in his project's dispatch picker; 周店长 in neither
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_project_setting", "tap:rl_member", "tap:btn_add", "tap:\"添加参与人\"", "wait:1000");
        // a friend's row reads his name and phone, no 账号 or 我
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李店长", "13800000002")) && !app.texts().contains("周店长")
                && !app.texts().contains("账号") && !app.texts().contains("我"));
        // the keyboard's search key finds him by a part of his name, then of his phone
        for (String part : List.of("李", "0000002")) {
            steps("type:et_search=" + part, "ime:et_search", "wait:1000");
            assertTrue(part + ": " + app.texts(), app.texts().contains("李店长"));
        }
        // added, he stands in 成员设置 under 参与人, with its count; no manager under 管理人
        steps("tap:rl_all@0", "tap:btn_sure", "wait:1500");
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("管理人", "共0人", "参与人", "共1人", "李店长")) >= 0);
        steps("back", "back", "back");
        signOutAndIn("13800000002");
        steps("wait:1000", "tap:tv_project_name@0", "tap:tv_operate_detail", "tap:\"指派测量\"", "tap:rl_person", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("吴师傅") && !app.texts().contains("周店长"));
        // a part of his name, then of his phone, finds him
        for (String part : List.of("吴", "0000007")) {
            steps("type:et_search=" + part, "ime:et_search", "wait:1000");
            assertTrue(part + ": " + app.texts(), app.texts().contains("吴师傅"));
        }
    }

    /** Logs out in the settings of the 我的 tab and signs in with phone on the login screen that follows. */
    private void signOutAndIn(String phone) {
        steps("tap:mine_btn", "tap:rl_setting", "tap:tv_logout", "wait:1500", "type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox",
                "tap:btn_login", "wait:1500");
    }

    @Test
    public void scanningAnInviteCodeFirstAsksForTheCameraAndStorage() {
        loginAsStore();
        System.setProperty("host.scan.code", "http://mobile.example/register.html?parent_id=7");
        try {
            // the notice's 确定 asks, the user allows, and the scanner opens
            steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn");
            assertEquals("申请已发送", app.newToast());
            assertEquals("7", ApiServer.record("account/add-friend-requests", "account1_id", 1).getString("account2_id"));
        } finally {
            System.clearProperty("host.scan.code");
        }
    }
}
