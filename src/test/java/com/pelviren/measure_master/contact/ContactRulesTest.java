/*
 * Checks that the contact and customer forms refuse missing fields and that a non-Dadian store
 * cannot open what only the Dadian edition allows. Each test signs in with a password, drives the
 * screens, then checks the toast, that the screen stays where it was, and that the server holds no
 * new record.
 */
package com.pelviren.measure_master.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import server.ApiServer;

/** The rules the contact and customer jobs rest on: required fields, and what only the Dadian edition may open. */
public class ContactRulesTest extends StartTestBase {

    /**
     * The server starts once for the class, so every test shares its records; the assertNull
     * checks hold only because each refused form writes nothing.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(ContactRulesTest.class.getResource("/contact/contact.json").toURI()).getPath());
    }

    private void login(String phone) {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login");
    }

    @Test
    public void aChannelNeedsAName() {
        login("13800000002");
        // A name of only spaces is refused like an empty one.
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_channel_setting", "tap:iv_add", "type:et_company_name=  ", "tap:btn_sure");
        assertEquals("请输入渠道名称", app.newToast());
        assertDelegates("AddChannelDelegate");
        // The store holds two channels, so a saved one would be record 3.
        assertNull(ApiServer.record("account/customer-source-category", 3));
    }

    @Test
    public void aCustomerNeedsANameAndAPhone() {
        login("13800000002");
        // A name with no phone must be refused.
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500", "tap:iv_add", "type:et_name=孙女士", "tap:btn_sure");
        assertEquals("请填写客户姓名和联系电话", app.newToast());
        assertDelegates("CusAddDelegate");
        assertNull(ApiServer.record("account/customer-list", 3));
    }

    @Test
    public void aMendianStoreIsAskedToUpgradeForTheBoardAndNewChannels() {
        // Account 13800000003 is a Mendian store; the board is refused with an upgrade prompt and
        // the screen stays on 我的.
        login("13800000003");
        steps("tap:mine_btn", "tap:rl_board");
        assertTrue(app.texts().toString(), app.texts().contains("您还不是大店版，请升级版本"));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
        // The channel list still opens and shows the store's channels; only adding a channel asks
        // for the upgrade.
        steps("back", "tap:rl_setting", "tap:rl_channel_setting");
        assertTrue(app.texts().toString(), app.texts().contains("装修公司"));
        app.step("tap:iv_add");
        assertTrue(app.texts().toString(), app.texts().contains("您还不是大店版，请升级版本"));
        assertDelegates("SettingComeFormDelegate");
    }
}
