package com.pelviren.measure_master.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Finding customers by group and keyword, and the source board's categories, from the start (contact/customers.json). */
@Config(qualifiers = "w360dp-h640dp")
public class CustomerSearchJobsTest extends StartTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(CustomerSearchJobsTest.class.getResource("/contact/customers.json").toURI()).getPath());
    }

    private void loginAsStore() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
    }

    @Test
    public void customersAreFoundByTheirGroupThenByKeyword() {
        loginAsStore();
        // the list's first reload finishes before another is taken
        steps("tap:project_btn", "tap:iv_create", "tap:tv_select_cus", "wait:1500", "wait:1500");
        assertDelegates("CusManagerDelegate");
        steps("tap:tv_person", "turn:已签约", "tap:tv_sure", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已签约", "何先生", "林先生")));
        assertFalse(app.texts().toString(), app.texts().contains("林女士"));
        steps("type:et_search=林", "ime:et_search", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("林先生"));
        assertFalse(app.texts().toString(), app.texts().contains("何先生"));
    }

    @Test
    public void theSourceBoardOpensACategoryByCompanyOrByPerson() {
        loginAsStore();
        steps("tap:mine_btn", "tap:rl_board", "tap:\"装修公司\"");
        assertDelegates("PersonBoardChannelDelegate");
        BarChart chart = app.top().findViewById(R.id.chart1);
        assertEquals("美居装饰", chart.getXAxis().getFormattedLabel(0));
        assertEquals("华庭装饰", chart.getXAxis().getFormattedLabel(1));
        assertEquals(3f, chart.getBarData().getDataSets().get(0).getValues().get(0).getY(), 0f);
        // a category of people counts by person
        steps("back", "tap:\"自然到店\"");
        chart = app.top().findViewById(R.id.chart1);
        assertEquals("郭老师", chart.getXAxis().getFormattedLabel(0));
    }
}
