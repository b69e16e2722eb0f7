package com.pelviren.measure_master.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.custom.CusDetailInfoDelegate;
import com.pelviren.measure_master.delegate.custom.CusTagEditDelegate;
import com.pelviren.measure_master.delegate.setting.channel.CompanyListDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of the customers and their sources, each from the start with a Dadian store of customer/customer.json. */
public class CustomerJobsTest extends StartTestBase {

    @Before
    public void signInAsTheStore() throws Exception {
        AppRunner.startServer(new File(CustomerJobsTest.class.getResource("/customer/customer.json").toURI()).getPath());
        signIn("13800000002");
    }

    /**
     * The customer list, as a new project's customer picker opens it. A user reads it before acting:
     * the second wait lets its first reload's finishing animation end, until which autoRefresh refuses another.
     */
    private void openCustomers() {
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500", "wait:1500");
        assertDelegates("CusManagerDelegate");
    }

    @Test
    public void theCustomerListIsFilteredByAPickedTag() {
        openCustomers();
        steps("tap:tv_select_tip");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("老客户", "急单")));
        steps("tap:tv_tag@0", "tap:tv_sure", "wait:1500");
        assertDelegates("CusManagerDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("老客户", "赵先生")));
        assertFalse(app.texts().toString(), app.texts().contains("张女士"));
    }

    @Test
    public void tagsAreCreatedDeletedAndPickedForANewCustomerWhoIsFoundByThem() {
        openCustomers();
        steps("tap:iv_add", "tap:et_label", "tap:tv_create", "tap:rl_save");
        assertEquals("请输入标签名称", app.newToast());
        steps("type:et_input=回头客", "tap:rl_save");
        assertEquals("回头客", ApiServer.record("account/customer-tag", 3).getString("name"));
        steps("tap:tv_edit");
        // a finger swipes the second row open, baring its 删除
        RecyclerView rows = screen(CusTagEditDelegate.class).findViewById(R.id.rv_list);
        ((SwipeRevealLayout) rows.getChildAt(1).findViewById(R.id.swipeRevealLayout)).open(false);
        steps("tap:tv_delete@1", "tap:tv_sure");
        assertNull(ApiServer.record("account/customer-tag", 1));
        steps("tap:iv_back", "wait:500");
        assertFalse(app.texts().toString(), app.texts().contains("老客户"));
        steps("tap:tv_tag@1", "tap:tv_sure");
        assertDelegates("CusAddDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("回头客"));
        steps("type:et_name=孙女士", "type:et_phone=13900000003", "tap:btn_sure", "wait:1500");
        assertDelegates("CusManagerDelegate");
        // the list's tag filter finds the new customer by the tag it was made with, and only it
        steps("tap:tv_select_tip", "tap:tv_tag@1", "tap:tv_sure", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("回头客", "孙女士")));
        assertFalse(app.texts().toString(), app.texts().contains("张女士"));
    }

    @Test
    public void aCompanyIsAddedToACompanyChannel() {
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_channel_setting", "tap:rl_come@1");
        assertDelegates("CompanyListDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("华美装饰"));
        steps("tap:iv_add", "type:et_input=美家装饰", "tap:rl_save");
        assertEquals("美家装饰", ApiServer.record("account/customer-source-company", 2).getString("company_name"));
        assertEquals("2", ApiServer.record("account/customer-source-company", 2).getString("category_id"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("华美装饰", "美家装饰")));
        // the new company is open, as is the other: none is marked 已关闭
        assertEquals(1, ApiServer.record("account/customer-source-company", 2).getIntValue("status"));
        assertFalse(app.texts().toString(), app.texts().contains("已关闭"));
        // a finger swipes 华美装饰 open and closes it (its 开启 unticked): the row reads 已关闭 at once
        AdapterView<?> rows = screen(CompanyListDelegate.class).findViewById(R.id.gridview_state);
        ((SwipeRevealLayout) rows.getChildAt(0).findViewById(R.id.swipeRevealLayout)).open(false);
        steps("tap:tv_edit@0", "tap:checkbox", "tap:rl_save", "wait:1000");
        assertEquals("0", ApiServer.record("account/customer-source-company", 1).getString("status"));
        assertTrue(app.texts().toString(), app.texts().contains("已关闭"));
    }

    @Test
    public void aSourceSwipedOpenIsDeletedFromItsRow() {
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_channel_setting", "tap:rl_come@0", "wait:500");
        assertDelegates("ProjectIntroduceAddDelegate");
        // a finger swipes 郭老师's row open, baring its 删除
        steps("drag:swipeRevealLayout@0=0.9,0.5>0.1,0.5", "wait:500", "tap:tv_delete@0", "tap:tv_sure", "wait:1000");
        assertNull(ApiServer.record("account/customer-source", 1));
        assertTrue(app.texts().toString(), app.texts().contains("冯阿姨"));
        assertFalse(app.texts().toString(), app.texts().contains("郭老师"));
    }

    /**
     * The Simple edition's showroom leads (customer/followups.json; logged out, then in again by SMS), from which a lead's 客户详情
     * opens its customer.
     */
    private void openTheShowroomsLeads() throws Exception {
        steps("tap:mine_btn", "tap:rl_setting", "tap:tv_logout", "wait:1500");
        AppRunner.startServer(new File(CustomerJobsTest.class.getResource("/customer/followups.json").toURI()).getPath());
        System.setProperty("EDITION", "Simple");
        steps("tap:checkbox", "tap:tv_sms_login", "type:et_phone=13800000002", "tap:tv_get_code", "type:et_input=@captcha",
                "tap:rl_sure", "type:et_code=@sms:13800000002", "tap:btn_login", "wait:1000", "tap:mine_btn", "tap:rl_cloud",
                "wait:1000", "tap:mine_btn", "wait:1000", "tap:rlConnect", "wait:1500");
    }

    @After
    public void plainEdition() {
        System.clearProperty("EDITION");
    }

    /**
     * A customer's tabs: one with a follow-up lists it beside the one 添加跟进记录 and no empty state; one without shows 暂无跟进记录 and
     * its add button, which adds one, and the project tab's 创建新项目 makes a project for the customer, which the tab then lists.
     */
    @Test
    public void theCustomersEmptyTabsAddAFollowUpAndAProject() throws Exception {
        openTheShowroomsLeads();
        steps("tap:llOperate@0", "wait:1500");
        assertDelegates("CusDetailDelegate > CusDetailRecordDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("量过尺寸，下周报价"));
        assertFalse(app.texts().toString(), app.texts().contains("暂无跟进记录") || app.texts().contains("暂无数据"));
        assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "添加跟进记录"));
        steps("back", "tap:llOperate@1", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("暂无跟进记录"));
        steps("tap:tv_empty_add_followup", "type:et_purpose=约了周六上门量尺", "tap:rl_time", "turn:2099", "tap:\"确定\"",
                "tap:tv_confirm", "tap:\"否\"", "wait:1500");
        assertEquals("约了周六上门量尺", ApiServer.record("account/customer-follow-up", 2).getString("content"));
        assertEquals(2, ApiServer.record("account/customer-follow-up", 2).getIntValue("customer_list_id"));
        assertTrue(app.texts().toString(), app.texts().contains("约了周六上门量尺"));
        assertFalse(app.texts().toString(), app.texts().contains("暂无跟进记录"));
        steps("tap:\"项目\"", "wait:500", "tap:tv_empty_add_followup", "wait:1000");
        assertDelegates("AddOrEditProjectDelegate2");
        steps("type:et_project=赵先生新居", "type:et_address=西湖区文二路8号", "tap:btn_sure", "wait:1500");
        assertEquals("13900000002", ApiServer.record("account/projects", "name", "赵先生新居").getString("phone"));
        assertDelegates("CusDetailDelegate > CusDetailProjectDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("赵先生新居"));
        assertFalse(app.texts().toString(), app.texts().contains("创建新项目"));
    }

    /** A follow-up whose content alone is edited keeps the next follow-up time it was saved with. */
    @Test
    public void aFollowUpEditedForItsContentKeepsItsNextTime() throws Exception {
        openTheShowroomsLeads();
        steps("tap:llOperate@0", "wait:1500", "tap:\"量过尺寸，下周报价\"", "wait:500");
        assertDelegates("AddNewRecordDelegate");
        steps("type:et_purpose=量过尺寸，周一报价", "tap:tv_confirm", "wait:1500");
        assertEquals("量过尺寸，周一报价", ApiServer.record("account/customer-follow-up", 1).getString("content"));
        assertEquals("2026-12-20 10:00:00", ApiServer.record("account/customer-follow-up", 1).getString("next_follow_up_time"));
    }

    /**
     * A customer edited with a group and a channel-type source, then with a company-type source and its company: its header shows the
     * group, its 基本信息 the source, and its edit form opens again with all three.
     */
    @Test
    public void aCustomersSourceCompanyAndGroupShowOnItsDetailAndItsForm() throws Exception {
        openTheShowroomsLeads();
        steps("tap:llOperate@1", "wait:1500", "tap:rl_edit", "wait:1000", "tap:et_source", "wait:1000", "tap:tv_sure", "tap:et_group",
                "wait:1000", "turn:意向客户", "tap:tv_sure", "tap:btn_sure", "wait:1500", "tap:\"基本信息\"", "wait:1500");
        assertDelegates("CusDetailDelegate > CusDetailInfoDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("意向客户", "自然到店")));
        // the source stands in its box, beside its field's name
        assertEquals(R.id.ll_source, ((View) screen(CusDetailInfoDelegate.class).findViewById(R.id.tv_source).getParent()).getId());
        assertEquals(app.texts().toString(), "自然到店", app.texts().get(app.texts().indexOf("客户来源") + 1));
        steps("tap:rl_edit", "wait:1000", "tap:et_source", "wait:1000", "turn:装修公司", "tap:tv_sure", "tap:et_company", "wait:1000",
                "turn:华美装饰", "tap:tv_sure", "tap:btn_sure", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("意向客户", "装修公司")));
        steps("tap:rl_edit", "wait:1000");
        assertDelegates("CusAddDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("意向客户", "装修公司", "华美装饰")));
    }

    /** A customer's edit form, opened again on its company-type source, offers that source's companies without the source picked anew. */
    @Test
    public void aCustomersFormOffersItsSavedSourcesCompanies() throws Exception {
        openTheShowroomsLeads();
        steps("tap:llOperate@1", "wait:1500", "tap:rl_edit", "wait:1000", "tap:et_source", "wait:1000", "turn:装修公司", "tap:tv_sure",
                "tap:et_company", "wait:1000", "turn:华美装饰", "tap:tv_sure", "tap:btn_sure", "wait:1500", "tap:rl_edit", "wait:1000",
                "tap:et_company", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("选择公司", "华美装饰")));
    }
}
