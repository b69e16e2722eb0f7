package com.pelviren.measure_master.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.start.AppRunner;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import server.ApiServer;

/** One test a job of the personal centre and of buying, each from the start (person/person.json). */
public class PersonJobsTest extends PersonTestBase {

    /** The app runs against the server under the product's host, on which the about page shows the app's version. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(PersonJobsTest.class.getResource("/person/person.json").toURI()).getPath(), "http://api.measure.example/");
    }

    @Test
    public void theMeTabShowsTheStoreAccount() {
        openMe("13800000002");
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李店长", "门店账号", "门店版")));
    }

    @Test
    public void renewingWithoutPaymentLeavesTheOrderUnpaid() {
        openMe("13800000002");
        int id = nextId("account/purchase-orders");
        // of the three version pages only 门店版's shows its renew row
        steps("tap:rl_buy_product", "tap:tv_renew_op", "tap:cb_protocol", "tap:tv_buy");
        JSONObject order = ApiServer.record("account/purchase-orders", id);
        assertEquals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa", order.getString("product_version_id"));
        assertEquals("wx", order.getString("pay_type"));
        assertNull(order.get("check_at"));
        assertDelegates("BuyServiceDelegate");
        assertEquals("2099-01-01 00:00:00", ApiServer.record("account/accounts", 2).getString("expire_at"));
        // numbered by the server, priced a year of 门店版's renewal: the list's second row, scrolled to
        steps("back", "tap:rl_account_record", "wait:1500", "tap:tv_order_num@1");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of(order.getString("purchase_order_no"), "980", "门店版 ×1")));
    }

    @Test
    public void aboutFindsANewerVersion() {
        openMe("13800000002");
        steps("tap:rl_about");
        // the app's own version (the manifest's 1.0, code 1)
        assertTrue(app.texts().toString(), app.texts().contains("V1.0"));
        steps("tap:rl_version");
        assertTrue(app.texts().toString(), app.dialog() != null && app.texts().contains("V9.9.9"));
        // once the server's version is the app's own, the app is the newest
        ApiServer.record("versions", 1).fluentPut("version_name", "1.0").put("version_code", "1");
        steps("tap:tv_cancel", "tap:rl_version");
        assertEquals("当前已经是最新版本了", app.newToast());
    }

    @Test
    public void loggingOutInTheSettingsSignsTheAccountOut() {
        openMe("13800000002");
        steps("tap:rl_setting", "tap:tv_logout", "wait:1500");
        assertNull(AccountManager.getCurrentUser());
        assertFalse(ApiServer.record("account/accounts", 2).containsKey("api_token"));
    }

    @Test
    public void editingMyNameSavesItOnTheServer() {
        // account 1: the other tests of this class show account 2 by its name
        openMe("13800000001");
        steps("tap:rl_top", "tap:rl_name", "type:et_name=王二", "tap:tv_sure", "back");
        assertEquals("王二", ApiServer.record("account/accounts", 1).getString("name"));
        assertTrue(app.texts().toString(), app.texts().contains("王二"));
    }

    @Test
    public void theSettingsPushSwitchIsKept() {
        openMe("13800000002");
        steps("tap:rl_setting", "tap:sw_push");
        assertEquals("操作成功", app.newToast());
        // push starts on; one tap turns it off, on the switch and in the settings
        assertFalse(SPUtils.getInstance().getBoolean("IS_PUSH", true));
        assertFalse(((CompoundButton) app.top().findViewById(R.id.sw_push)).isChecked());
    }

    @Test
    public void aSuggestionIsSent() {
        openMe("13800000002");
        int id = nextId("account/suggestions");
        steps("tap:rl_suggestion", "tap:rl_type");
        tapText("确定");
        steps("type:et_suggestion=量房记录希望能导出", "tap:btn_commit");
        JSONObject sent = ApiServer.record("account/suggestions", id);
        assertEquals("量房记录希望能导出", sent.getString("body"));
        assertEquals("1", sent.getString("suggestion_type_id"));
        assertEquals(2, sent.getIntValue("account_id"));
        assertDelegates("SuggestionCommitDelegate");
    }

    @Test
    public void thePointsHomeShowsMyBalance() {
        // account 1: its own balance record, not account 2's 120; points earned raise it
        openMe("13800000001");
        steps("tap:rl_account_point");
        assertDelegates("PointHomeDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("80") && !app.texts().contains("120"));
        steps("tap:invite_btn_text", "wait:1000", "back");
        assertTrue(app.texts().toString(), app.texts().contains("85"));
    }

    @Test
    public void theGoodsPageShowsMyAddressAndTheRedeemGoesToIt() {
        // account 4: its own address, not those of accounts 1 and 3; the one it changes to stands there and takes the redeem
        openMe("13800000004");
        int order = nextId("account/goods-order"), address = nextId("account/address");
        steps("tap:rl_account_point", "wait:500", "tap:point_buy@0", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("建设路4号") && !app.texts().contains("人民路1号") && !app.texts().contains("湖滨路2号"));
        steps("tap:ly", "type:address_edit=中山路8号", "tap:save_address_btn", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("中山路8号") && !app.texts().contains("建设路4号"));
        steps("tap:buy_btn");
        assertEquals("兑换成功", ((TextView) app.dialog().findViewById(R.id.pay_text)).getText().toString());
        assertEquals(String.valueOf(address), ApiServer.record("account/goods-order", order).getString("address_id"));
        assertEquals(20, ApiServer.record("account/account-user-integral", "account_id", 4).getIntValue("integral"));
    }

    @Test
    public void aRedeemPastMyBalanceIsRefused() {
        // account 3, with no points record yet: its balance reads 0, its own address shows, and the 10 points goods are refused
        openMe("13800000003");
        int order = nextId("account/goods-order");
        steps("tap:rl_account_point", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("0"));
        steps("tap:point_buy@0", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("湖滨路2号") && !app.texts().contains("人民路1号"));
        steps("tap:buy_btn");
        assertEquals("积分不足", ((TextView) app.dialog().findViewById(R.id.error_text)).getText().toString());
        assertNull(ApiServer.record("account/goods-order", order));
        assertEquals(0, ApiServer.record("account/account-user-integral", "account_id", 3).getIntValue("integral"));
        assertNull(ApiServer.record("account/user-integral", "account_id", 3));
    }

    @Test
    public void thePointsHistoryListsMyPointsEarnedOrSpent() {
        openMe("13800000002");
        steps("tap:rl_account_point", "tap:point_btn", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("120", "创建项目", "+10", "兑换卷尺", "-50")));
        // account 1's points are not mine
        assertFalse(app.texts().toString(), app.texts().contains("邀请好友"));
        steps("tap:drop_text", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("兑换卷尺") && !app.texts().contains("创建项目"));
    }

    @Test
    public void theInviteRewardShowsMyMoneyAndRanking() {
        openMe("13800000002");
        steps("tap:rl_invite_award");
        assertDelegates("InviteAwardDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("35.50", "王测量")));
        // each of the three numbers stands after its label
        String shown = String.join("|", app.texts());
        assertTrue(shown, shown.contains("可提现金额|35.50") && shown.contains("购买人数|2|累计奖励|120.00"));
        // account 1's withdrawals are not mine: I have none
        steps("tap:tv_cash", "tap:tv_cash_history", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("暂无提现记录") && !app.texts().contains("9.80"));
        // an account with no reward record reads zeros
        steps("back", "back", "back", "tap:rl_setting", "tap:tv_logout", "wait:1500");
        openMe("13800000003");
        steps("tap:rl_invite_award", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("0.00") && !app.texts().contains("null"));
    }

    @Test
    public void myPurchaseOrdersAreListed() {
        openMe("13800000002");
        steps("tap:rl_account_record", "wait:1500");
        assertDelegates("BuyRecordDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("PO20240102001", "门店版 1年", "2024-01-02 09:58:00")));
        assertFalse(app.texts().toString(), app.texts().contains("文本"));
        // another account's order is not mine
        assertFalse(app.texts().toString(), app.texts().contains("PO20240301002"));
    }

    @Test
    public void theInviteDialogAndTheInvitePosterCarryMyOneInviteCode() {
        openMe("13800000002");
        steps("tap:rl_invite_user");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("register.html?inviteCode=K7Q2M9")));
        // 微信邀请 offers the link to WeChat
        steps("tap:ll_wechat_invite");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("微信好友", "朋友圈")));
        // the invite reward's poster shows the same code
        steps("back", "back", "tap:rl_invite_award", "wait:1000", "tap:tv_invite", "tap:ll_share_playbill", "wait:1000");
        assertDelegates("BillShareDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("K7Q2M9"));
    }

    @Test
    public void anAccountWithNoInviteCodeIsShownThePlainLink() {
        openMe("13800000001");
        steps("tap:rl_invite_user");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("register.html?inviteCode=")));
    }

    @Test
    public void withdrawingTakesTheAmountFromTheMoneyAvailable() {
        // account 1 (its own reward money): the other tests of this class show account 2's
        openMe("13800000001");
        steps("tap:rl_invite_award", "wait:1000", "tap:tv_cash");
        assertDelegates("CashDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("可提现金额12.00元"));
        steps("type:et_money=4.5", "tap:tv_invite", "wait:1000");
        assertDelegates("CashSuccessDelegate");
        assertEquals("1", ApiServer.record("account/withdrawals", "apply_money", "4.5").getString("account_id"));
        steps("back", "wait:1000", "tap:tv_cash");
        assertTrue(app.texts().toString(), app.texts().contains("可提现金额7.50元"));
        // the history: only the paid row shows its paid amount and 查看凭证, not the rejected one nor the new pending one
        steps("tap:tv_cash_history", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("10.00", "9.80", "已打款", "6.00", "驳回", "4.5", "申请中")));
        assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "查看凭证"));
    }

    @Test
    public void aWithdrawalOfOnlyADecimalPointAsksForAnAmount() {
        openMe("13800000001");
        steps("tap:rl_invite_award", "wait:1000", "tap:tv_cash", "type:et_money=.", "tap:tv_invite", "wait:1000");
        assertEquals("请输入提现金额", app.newToast());
        assertDelegates("CashDelegate");
    }

    /** Taps the shown text view of the top dialog that reads text (the pickers' buttons have no id). */
    private void tapText(String text) {
        ArrayDeque<View> views = new ArrayDeque<>(List.of(app.dialog().getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                app.settle();
                return;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new IllegalStateException("no " + text + " in the dialog");
    }
}
