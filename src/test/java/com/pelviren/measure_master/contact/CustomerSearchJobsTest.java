/*
 * Signs in as 13800000001 against contact/customers.json and drives the customer picker of a new
 * project, the source board and the introducer list. Tests check filtering by group and then by
 * keyword, adding an introducer to a source and taking it into a new customer, renaming a tag, and
 * the bar chart of a board category. Results are read from screen texts, ApiServer records and the
 * chart's axis and values.
 */
package com.pelviren.measure_master.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Finding customers by group and keyword, and the source board's categories, and a source's introducers, from the start (contact/customers.json). */
@Config(qualifiers = "w360dp-h640dp")
public class CustomerSearchJobsTest extends StartTestBase {

    /**
     * Started once for the class, so the tests share and can change the same store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(CustomerSearchJobsTest.class.getResource("/contact/customers.json").toURI()).getPath());
    }

    /** The customer list as a new project's customer picker opens it; its first reload finishes before another is taken. */
    private void openCustomers() {
        signIn("13800000001");
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500", "wait:1500");
        assertDelegates("CusManagerDelegate");
    }

    @Test
    public void customersAreFoundByTheirGroupThenByKeyword() {
        openCustomers();
        // Picking 已签约 as the group keeps only signed customers, so 林女士 drops out.
        steps("tap:tv_person", "turn:已签约", "tap:tv_sure", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已签约", "何先生", "林先生", "2024-04-05 12:00:00")));
        assertFalse(app.texts().toString(), app.texts().contains("林女士"));
        // The keyword narrows the group's list: 林 keeps 林先生 and drops 何先生.
        steps("type:et_search=林", "ime:et_search", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("林先生"));
        assertFalse(app.texts().toString(), app.texts().contains("何先生"));
    }

    @Test
    public void anIntroducerAddedToASourceIsTakenByANewCustomer() {
        openCustomers();
        // Creating an introducer with no name is refused.
        steps("tap:iv_add", "tap:et_source", "turn:自然到店", "tap:tv_sure", "tap:et_introduce", "wait:1000", "tap:iv_create", "tap:btn_sure");
        assertEquals("请输入姓名", app.newToast());
        steps("type:et_person_name=邹师傅", "type:et_person_phone=13700000009", "tap:btn_sure", "wait:1000");
        assertDelegates("ProjectIntroduceAddDelegate");
        // The new introducer is source 2 under category 1, the 自然到店 that was picked.
        assertEquals("1", ApiServer.record("account/customer-source", 2).getString("category_id"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("郭老师", "邹师傅", "13700000009")));
        steps("type:et_search=邹", "ime:et_search", "wait:1000");
        // Searching 邹 leaves only the new introducer.
        assertTrue(app.texts().toString(), app.texts().contains("邹师傅") && !app.texts().contains("郭老师"));
        // Tapping the introducer takes him into the new customer, which becomes record 4 and
        // carries his name and phone.
        steps("tap:tv_name@0", "type:et_name=孔先生", "type:et_phone=13900000009", "tap:btn_sure", "wait:1500");
        JSONObject customer = ApiServer.record("account/customer-list", 4);
        assertEquals("孔先生", customer.getString("name"));
        assertEquals("邹师傅", customer.getString("introducer"));
        assertEquals("13700000009", customer.getString("introducer_phone"));
        assertDelegates("CusManagerDelegate");
    }

    @Test
    public void aTagIsRenamed() {
        openCustomers();
        steps("tap:iv_add", "tap:et_label", "tap:tv_edit", "tap:rl_item@1", "type:et_input=加急", "tap:rl_save", "wait:1000");
        assertEquals("加急", ApiServer.record("account/customer-tag", 2).getString("name"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("老客户", "加急")));
        // Tag 2 was 急单; its old name leaves the list.
        assertFalse(app.texts().toString(), app.texts().contains("急单"));
    }

    @Test
    public void theSourceBoardOpensACategoryByCompanyOrByPerson() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_board", "tap:\"装修公司\"");
        assertDelegates("PersonBoardChannelDelegate");
        BarChart chart = app.top().findViewById(R.id.chart1);
        // A company category labels its bars by company, in index order.
        assertEquals("美居装饰", chart.getXAxis().getFormattedLabel(0));
        assertEquals("华庭装饰", chart.getXAxis().getFormattedLabel(1));
        // The first bar, 美居装饰, counts 3.
        assertEquals(3f, chart.getBarData().getDataSets().get(0).getValues().get(0).getY(), 0f);
        // a category of people counts by person
        steps("back", "tap:\"自然到店\"");
        chart = app.top().findViewById(R.id.chart1);
        assertEquals("郭老师", chart.getXAxis().getFormattedLabel(0));
    }
}
