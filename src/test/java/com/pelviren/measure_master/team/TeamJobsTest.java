package com.pelviren.measure_master.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.ClientAdapter;
import com.pelviren.measure_master.cloud.bean.ClientBean;
import com.pelviren.measure_master.cloud.delegate.DistributionChildDelegate;
import com.pelviren.measure_master.cloud.delegate.DistributionDelegate;
import com.pelviren.measure_master.delegate.ManagerAccountDelegate2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.AccountManagerRoleDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.dialog.ManagerAccountChangePhoneDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A store's staff, departments and roles, an agency's stores and a distributor's stores, from the start (team/team.json). */
@Config(qualifiers = "w360dp-h640dp")
public class TeamJobsTest extends StartTestBase {

    /** The app runs against the server under the name the code knows (its registration links are made for it), from its first start. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(null, "http://api.example/");
    }

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(TeamJobsTest.class.getResource("/team/team.json").toURI()).getPath(), "http://api.example/");
    }

    /** Signs in and opens 我的 → 人员管理; a list is read once its first reload has settled. */
    private void openTeam(String phone) {
        signIn(phone);
        // the staff list has closed its first refresh's header before a change asks for another (one asked while it closes is dropped)
        steps("tap:mine_btn", "tap:rl_manager_account", "wait:1500", "wait:1000");
    }

    @Test
    public void aStoreListsItsStaffOutsideDepartmentsWithOneItAdds() {
        openTeam("13800000001");
        assertDelegates("AccountManagerDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("测量部", "售后部", "曹导购", "导购")));
        assertFalse(app.texts().toString(), app.texts().contains("韩测量"));
        steps("tap:tv_add_account", "type:et_name=冯新人", "type:et_phone=13900000033", "tap:ll_role", "tap:rl_all@0", "tap:tv_sure",
                "tap:btn_sure", "wait:1500");
        assertDelegates("AccountManagerDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("冯新人", "13900000033", "测量员")));
    }

    @Test
    public void aDepartmentListsItsMembersAndANewOneTakesAManager() {
        openTeam("13800000001");
        steps("tap:tv_department_manager", "wait:1500", "wait:1500", "tap:rl_group@0", "wait:1000");
        assertDelegates("AccountManagerDepartmentListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("韩测量", "13900000031")));
        assertFalse(app.texts().toString(), app.texts().contains("曹导购"));
        steps("back", "tap:iv_add", "tap:tv_sure");
        assertEquals("请输入部门名称", app.newToast());
        steps("type:et_name=设计部", "tap:et_select_manager", "turn:韩测量", "tap:tv_sure", "tap:tv_sure", "wait:1500");
        JSONObject made = ApiServer.record("account/account-department", 3);
        assertEquals("设计部", made.getString("name"));
        assertEquals("21", made.getString("manager_id"));
        assertDelegates("AccountManagerDepartmentDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("设计部"));
    }

    @Test
    public void aNewRoleIsListedAndARoleListsItsMembers() {
        openTeam("13800000001");
        steps("tap:rv_role_manager", "wait:1500", "wait:1500", "tap:iv_add", "type:et_name=监理", "tap:tv_sure", "wait:1000");
        assertEquals("监理", ApiServer.record("account/account-role", 3).getString("name"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("测量员", "导购", "监理")));
        steps("tap:rl_group@1", "wait:1000");
        assertDelegates("AccountManagerRoleListDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("曹导购"));
        assertFalse(app.texts().toString(), app.texts().contains("韩测量"));
    }

    @Test
    public void theRoleListWithoutANetworkEndsItsRefresh() {
        openTeam("13800000001");
        steps("server:down", "tap:rv_role_manager", "wait:1500", "wait:1500");
        assertDelegates("AccountManagerRoleDelegate");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(AccountManagerRoleDelegate.class).findViewById(R.id.srl)).getState());
    }

    @Test
    public void aRoleIsRenamedThenDeleted() {
        openTeam("13800000001");
        // the role's list has closed its first refresh's header before the rename asks for another (one asked while it closes is dropped)
        steps("tap:rv_role_manager", "wait:1500", "wait:1500", "tap:rl_group@1", "wait:1000", "wait:1000",
                "tap:rv_manager", "tap:btn_edit", "type:et_name=店员", "tap:tv_sure", "wait:1000");
        assertEquals("店员", ApiServer.record("account/account-role", 2).getString("name"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("曹导购", "店员")));
        // the list's refresh after the rename has ended (its header closes on the app's clock) before the role is opened again
        steps("wait:1000", "tap:rv_manager", "tap:btn_delete", "tap:tv_sure", "wait:1500", "wait:1500");
        assertNull(ApiServer.record("account/account-role", 2));
        assertDelegates("AccountManagerRoleDelegate");
        assertFalse(app.texts().toString(), app.texts().contains("店员"));
    }

    @Test
    public void aStaffMemberIsRenamed() {
        openTeam("13800000001");
        steps("tap:btn_operator@0", "tap:btn_edit", "type:et_name=曹店员", "tap:btn_sure", "wait:1500");
        JSONObject staff = ApiServer.record("account/accounts", 22);
        assertEquals("曹店员", staff.getString("name"));
        assertEquals("2", staff.getString("role"));
        assertTrue(app.texts().toString(), app.texts().contains("曹店员"));
    }

    @Test
    public void aStaffPhoneIsChangedWithTheCodeSentToTheStore() {
        openTeam("13800000001");
        steps("tap:btn_operator@0", "tap:btn_change_phone", "type:et_phone=13900000039", "tap:tv_sure");
        assertEquals("请输入验证码", app.newToast());
        steps("type:et_imgCode=@captcha", "tap:tv_get_code", "type:et_code=@sms:13800000001", "tap:tv_sure", "tap:tv_sure");
        assertEquals("13900000039", ApiServer.record("account/accounts", 22).getString("phone"));
        assertDelegates("AccountManagerDelegate");
    }

    /** The staff phone dialog sends the country code picked in it with the new phone. */
    @Test
    public void theStaffPhoneDialogSendsThePickedCountryCode() {
        openTeam("13800000001");
        SubAccountBean staff = new SubAccountBean();
        staff.setId("22");
        ManagerAccountChangePhoneDialog dialog = ManagerAccountChangePhoneDialog.create();
        dialog.setSubAccountBean(staff);
        dialog.showDialog(app.top(), (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0), "13800000001", "曹导购");
        // +852 is picked, as the country-code picker reports a tapped row
        EventBus.getDefault().post(new MessageEvent("PHONE_COUNTRY_CODE", "852"));
        steps("wait:1000", "type:et_phone=91234567", "type:et_imgCode=@captcha", "tap:tv_get_code", "type:et_code=@sms:13800000001",
                "tap:tv_sure", "tap:tv_sure", "wait:1000");
        assertEquals("91234567", ApiServer.record("account/accounts", 22).getString("phone"));
        assertEquals("852", ApiServer.record("account/accounts", 22).getString("country_telephone_code"));
    }

    @Test
    public void anAgencyOpensAStoreOfABrandInARegion() {
        openTeam("13800000002");
        steps("tap:iv_add", "type:tv_name=南湖门店", "type:tv_connect=施店长", "type:tv_phone=13600000032",
                "tap:tv_local", "turn:江苏省", "tap:btn_sure", "type:tv_member_count=3", "tap:btn_sure");
        assertEquals("请选择品牌", app.newToast());
        steps("tap:tv_brand", "tap:\"安居门窗\"", "tap:btn_sure");
        assertEquals("开通成功", app.newToast());
        JSONObject store = ApiServer.record("account/stores", "name", "南湖门店");
        assertEquals("12", store.getString("province_id"));
        assertEquals("1201", store.getString("city_id"));
        assertEquals("120101", store.getString("district_id"));
        assertEquals("6", store.getString("brand_id"));
        assertEquals("4", store.getString("count"));
        assertDelegates("ManagerAccountDelegate2");
        // the new store's account is listed among the agency's with its store and linkman
        steps("wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("北门店", "南湖门店", "施店长", "13600000032")));
        // a store is found by its name
        steps("type:et_search=南湖", "ime:et_search", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("南湖门店") && !app.texts().contains("北门店"));
    }

    @Test
    public void anAgencyGivesAStoreAccountsAndUpgradesIt() {
        openTeam("13800000002");
        // the first row is the agency itself, the second its store
        steps("tap:btn_operator@1", "tap:btn_distribute", "tap:tv_sure");
        assertEquals("请输入数量", app.newToast());
        // a user's second tap on the row comes a moment after the first
        assertEquals("3", shown(R.id.tv_num1, 1));
        assertEquals("门店版", shown(R.id.tv_account_type, 1));
        steps("wait:500", "tap:btn_operator@1", "tap:btn_distribute", "type:et_num=2", "tap:tv_sure", "wait:1000");
        // the store holds two more accounts, the agency two fewer unused
        assertEquals(5, ApiServer.record("account/accounts", 31).getIntValue("total_count"));
        assertEquals(2, ApiServer.record("account/accounts", 2).getIntValue("count"));
        assertEquals("5", shown(R.id.tv_num1, 1));
        steps("wait:500", "tap:btn_operator@1", "tap:btn_upgrade", "type:ed_number=5", "tap:btn_sure", "wait:1000");
        JSONObject store = ApiServer.record("account/stores", 7);
        assertEquals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa", store.getString("product_version_id"));
        assertEquals("5", store.getString("count"));
        assertDelegates("ManagerAccountDelegate2");
        assertEquals("大店版", shown(R.id.tv_account_type, 1));
    }

    @Test
    public void aDistributorListsItsStoresAndRegistersOne() throws Exception {
        openTeam("13800000003");
        assertDelegates("DistributionDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("东湖门店", "陶分销")));
        // the owner filter: 我 lists the distributor's own stores, another distributor its own (the request names each one's
        // account as fenxiao_account_id, by which the server keeps them), 全部人员 all of them
        steps("tap:spinner", "tap:\"我\"", "wait:1000");
        assertEquals(List.of("东湖门店 13600000041", "南湖门店 13600000043"), listed(DistributionDelegate.class));
        steps("tap:spinner", "tap:\"沈分销\"", "wait:1000");
        assertEquals(List.of("孤山门店 13600000044", "灵隐门店 13600000045"), listed(DistributionDelegate.class));
        steps("tap:spinner", "tap:\"全部人员\"", "wait:1000");
        assertEquals(List.of("东湖门店 13600000041", "南湖门店 13600000043", "孤山门店 13600000044", "灵隐门店 13600000045"),
                listed(DistributionDelegate.class));
        steps("turn:已续费", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("南湖门店") && !app.texts().contains("东湖门店"));
        steps("turn:未续费", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("东湖门店") && !app.texts().contains("南湖门店"));
        steps("tap:add_btn", "type:et_name=毛店长", "tap:tv_sure");
        assertEquals("请填写完成后再提交", app.newToast());
        steps("type:et_phone=13600000042", "type:et_shop=西溪门店", "tap:tv_sure", "wait:1000");
        JSONObject sent = ApiServer.record("fenxiao/register", 1);
        assertEquals("毛店长", sent.getString("linkman_name"));
        assertEquals("西溪门店", sent.getString("name"));
        assertEquals("8", sent.getString("factory_id"));
        assertEquals("3", sent.getString("account_id"));
        assertDelegates("DistributionDelegate");
        // the registered store is the distributor's, not yet renewed: listed with its phone and counted in the header with the
        // renewals' income
        assertEquals(List.of("东湖门店 13600000041", "灵隐门店 13600000045", "西溪门店 13600000042"), listed(DistributionDelegate.class));
        assertEquals(List.of("5", "2", "3", "¥480"), counts(DistributionDelegate.class));
        // a store is found by its name with the keyboard's search key
        steps("type:search_edit=西溪", "ime:search_edit", "wait:1500");
        assertEquals(List.of("西溪门店 13600000042"), listed(DistributionDelegate.class));
        // the registration QR code links to the distributor's factory and account
        steps("tap:rl_qr_code");
        assertEquals("http://h5.example/register-measure?factoryId=8&accountId=3", shownQrCode());
        // the money log: the distributor's own rows, not another's
        steps("back", "tap:cash_btn", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("2024-05-01 10:00:00") && !app.texts().contains("2024-07-01 10:00:00"));
    }

    @Test
    public void aSubDistributorsPageListsCountsAndSearchesItsOwnStores() {
        openTeam("13800000004");
        assertDelegates("DistributionChildDelegate");
        assertEquals(List.of("孤山门店 13600000044", "灵隐门店 13600000045"), listed(DistributionChildDelegate.class));
        assertEquals(List.of("2", "1", "1"), counts(DistributionChildDelegate.class).subList(0, 3));
        // the owner filter: another distributor's stores, then his own under 我 and under 全部人员 (his page's default owner)
        steps("tap:spinner", "tap:\"陶分销\"", "wait:1000");
        assertEquals(List.of("东湖门店 13600000041", "南湖门店 13600000043"), listed(DistributionChildDelegate.class));
        steps("tap:spinner", "tap:\"我\"", "wait:1000");
        assertEquals(List.of("孤山门店 13600000044", "灵隐门店 13600000045"), listed(DistributionChildDelegate.class));
        steps("tap:spinner", "tap:\"全部人员\"", "wait:1000");
        assertEquals(List.of("孤山门店 13600000044", "灵隐门店 13600000045"), listed(DistributionChildDelegate.class));
        steps("ime:search_edit", "wait:1000");
        assertEquals("请输入文字后搜索", app.newToast());
        steps("type:search_edit=孤山", "ime:search_edit", "wait:1500");
        assertEquals(List.of("孤山门店 13600000044"), listed(DistributionChildDelegate.class));
    }

    /** The stores a distribution page lists, each as its name and phone. */
    private List<String> listed(Class<?> page) {
        List<String> listed = new ArrayList<>();
        for (ClientBean.DataDTO row : ((ClientAdapter) ((RecyclerView) screen(page).findViewById(R.id.data_rc)).getAdapter()).getData()) {
            listed.add(row.getName() + " " + row.getAgency().getPhone());
        }
        return listed;
    }

    /** The header of a distribution page: its stores, those renewed, those not, and the income. */
    private List<String> counts(Class<?> page) {
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.already_account, R.id.succeed_num, R.id.fail_num, R.id.revenue}) {
            shown.add(((TextView) screen(page).findViewById(id)).getText().toString());
        }
        return shown;
    }

    /** The text of the view of that id in the row of that place in the agency's account list. */
    private String shown(int id, int row) {
        RecyclerView rows = screen(ManagerAccountDelegate2.class).findViewById(R.id.rv_list);
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
