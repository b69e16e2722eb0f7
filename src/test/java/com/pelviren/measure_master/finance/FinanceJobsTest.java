package com.pelviren.measure_master.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.task.ProjectTestBase;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;
import server.ErpServer;

/** One test a job of a project's money and its third-party orders, each from the project's detail against finance/finance.json. */
public class FinanceJobsTest extends ProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(FinanceJobsTest.class.getResource("/finance/finance.json").toURI()).getPath());
    }

    @Test
    public void theProjectsMoneyShowsItsTotalsAndChangeLog() {
        openProject();
        steps("tap:tv_pay", "wait:1500");
        assertDelegates("PayIndexDelegate");
        // total, received, outstanding after the rounding off, rounded off, income less spending and spending, as the server sums them
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("12800", "5000", "7600", "200", "3500", "1500")));
        steps("tap:tv_edit_detail");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("增加纱窗", "12000", "2024-05-07")));
    }

    @Test
    public void anIncomeNeedsAnAmountAndIsSavedUnderItsCategory() {
        openProject();
        steps("tap:tv_pay", "wait:1500", "tap:layout_shou", "wait:500", "tap:tv_save");
        assertEquals("请输入金额", app.newToast());
        steps("tap:tv_title@1", "type:et_money=3000", "type:et_desc=二期款", "tap:tv_save");
        assertEquals("保存成功", app.newToast());
        JSONObject sent = ApiServer.record("account/expenditure", 93);
        assertEquals("1", sent.getString("project_id"));
        assertEquals("3000", sent.getString("money"));
        assertEquals("二期款", sent.getString("description"));
        assertEquals("2", sent.getString("category_id"));
        assertEquals("2", sent.getString("type"));
        assertDelegates("PayIndexDelegate");
    }

    @Test
    public void theOrderOfTheProjectsDesignIsPushedToTheErp() throws Exception {
        openProject();
        // nothing in this version calls initToken, which starts the push: the test calls it on the shown detail
        Fragment detail = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProjectDetailDelegate).findFirst().get();
        Method push = ProjectDetailDelegate.class.getDeclaredMethod("initToken");
        push.setAccessible(true);
        push.invoke(detail);
        for (int i = 0; i < 20 && ErpServer.orders().isEmpty(); i++) {
            app.waitFor(250);
        }
        // the design's contract and the account's phone, taken by the ERP stand-in, whose answer is shown
        JSONObject order = ErpServer.orders().get(0);
        assertEquals("HT20240508", order.getString("contract_id"));
        assertEquals("13800000001", order.getString("phone_number"));
        app.waitFor(500);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("提示", "success")));
    }

    @Test
    public void theProjectIsSentToGuiGuiCcAndTheDesigner() {
        openProject();
        steps("tap:tv_edit", "tap:tv_order");
        assertDelegates("ThirdOrderDelegate");
        // no lone 负责人 that nothing sets or acts on
        assertFalse(app.texts().toString(), app.texts().contains("负责人"));
        steps("tap:rl_guigui");
        JSONObject guigui = ApiServer.record("account/sendProjects", 1);
        // the token the server gave for the bound GuiGui account
        assertEquals(32, guigui.getString("guigui_api_token").length());
        assertEquals("1", guigui.getString("project_id"));
        steps("tap:rl_guigui");
        assertEquals("您已创建过柜柜订单，请勿重复创建", app.newToast());
        steps("tap:rl_mccc");
        assertEquals("创建成功", app.newToast());
        assertEquals("1", ApiServer.record("account/create-mccc-order", 1).getString("project_id"));
        steps("tap:rl_shy");
        assertEquals("1", ApiServer.record("account/send_to_shy", 1).getString("project_id"));
        assertTrue(app.texts().toString(), app.texts().contains("发送成功"));
    }
}
