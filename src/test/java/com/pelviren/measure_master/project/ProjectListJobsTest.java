/*
 * Each test edits the fake server's records through ApiServer.record before signing in, so the
 * app's first requests already return the changed data. It then drives the screens with steps
 * scripts of taps, waits, drags, typing and keyboard actions. It checks the rows a given delegate
 * lists, the texts on screen, the newest toast, or a server record that a step changed. Signing in
 * with null opens the project tabs and their filters and search. Signing in with "JISU" opens the
 * Jisu home with its search, status and person filters, pinning and settings. The last test starts
 * as a tourist on the GuiGui edition.
 */
package com.pelviren.measure_master.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.GuiguiMainHome;
import com.pelviren.measure_master.delegate.project.HomeProjectChildAllDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildAfterDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildAllTwoDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildCheckedDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildClosedDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildDesignDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildInstallDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildMeasureDelegate;
import com.pelviren.measure_master.delegate.project.ProjectSearchTwoDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import server.ApiServer;

/** The project lists of each edition: status tabs, filters and search, each from the start. */
public class ProjectListJobsTest extends ListsTestBase {

    /**
     * Record 1 gets a measure operation whose work_at is 2024-05-08 09:00:00, and the row should
     * show it as 2024.05.08 09:00.
     */
    @Test
    public void theStatusTabsListTheProjectsInTheirStages() {
        // 滨江花园3栋's measuring, begun and waiting
        ApiServer.record("account/projects", 1).put("project_operations", JSON.parseArray("[{\"type\":\"measure\",\"work_at\":\"2024-05-08 09:00:00\"}]"));
        // Signing in comes after the record edits so that the first project fetch already carries
        // them.
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:\"待测量\"", "wait:2500");
        assertEquals(List.of("翠湖小区5号", "滨江花园3栋"), listed(ProjectChildMeasureDelegate.class));
        // The tab's label carries its count, and 2 matches the two rows listed under 待测量.
        assertTrue(app.texts().toString(), app.texts().contains("待测量:2"));
        // Dragging from 90% to 10% of the list's height scrolls the later row into view before its
        // texts are read.
        steps("drag:rv_list=0.5,0.9>0.5,0.1");
        // indexOfSubList requires the label and its time to stand next to each other and in that
        // order.
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("开始时间", "2024.05.08 09:00")) >= 0);
        // projects of the server are no offline ones
        assertFalse(app.texts().toString(), app.texts().contains("离线"));
        steps("tap:\"待安装\"", "wait:2500");
        assertEquals(List.of("锦绣家园2栋"), listed(ProjectChildInstallDelegate.class));
        steps("tap:\"已验收\"", "wait:2500");
        assertEquals(List.of("碧水湾1号"), listed(ProjectChildCheckedDelegate.class));
        steps("tap:\"已关闭\"", "wait:2500");
        assertEquals(List.of("长安里7号"), listed(ProjectChildClosedDelegate.class));
        // The index after @ picks the row within the tab shown now, here the only row of 已关闭.
        steps("tap:rl_left@0", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
    }

    @Test
    public void aProjectWithoutAManagerIdOrAnUpdateTimeIsListedWithItsNameAndCreationTime() {
        // The two records lose different fields, so a single test covers both missing values.
        ApiServer.record("account/projects", 1).remove("manager_id");
        ApiServer.record("account/projects", 2).remove("updated_at");
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:\"待测量\"", "wait:2500");
        // The row shows its creation time in yyyy-MM-dd HH:mm form, with the seconds dropped.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("翠湖小区5号", "2024-05-20 10:00")));
        steps("drag:rv_list=0.5,0.9>0.5,0.1");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "2024-05-06 10:00")));
    }

    @Test
    public void theAllTabShowsAProjectWithoutAManagerIdAndOpensItFromItsRow() {
        // Here the record is found by its name field rather than by its id.
        ApiServer.record("account/projects", "name", "长安里7号").remove("manager_id");
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:rl_left@0", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("长安里7号"));
    }

    @Test
    public void theFullHomesTabsListTheProjectsOfMyDispatchesInTheirState() {
        // lists.json's dispatch records: mine to 李安装 (one open, one done), 李安装's to me (one done, one overdue) and to my department
        SPUtils.getInstance().put("is_qx", true);
        login(null);
        // Each tv_select tab is checked against the dispatch records named above; the rows come in
        // the order the tab lists them.
        steps("wait:1500", "tap:tv_select2", "wait:2500");
        assertEquals(List.of("锦绣家园2栋", "滨江花园3栋"), listed(HomeProjectChildAllDelegate.class));
        steps("tap:tv_select3", "wait:2500");
        assertEquals(List.of("长安里7号", "翠湖小区5号"), listed(HomeProjectChildAllDelegate.class));
        steps("tap:tv_select4", "wait:2500");
        assertEquals(List.of("碧水湾1号"), listed(HomeProjectChildAllDelegate.class));
        steps("tap:tv_select5", "wait:2500");
        assertEquals(List.of("锦绣家园2栋"), listed(HomeProjectChildAllDelegate.class));
        steps("tap:tv_select6", "wait:2500");
        assertEquals(List.of("长安里7号"), listed(HomeProjectChildAllDelegate.class));
    }

    @Test
    public void theListIsFilteredByResponsiblePersonAndByTheDayItWasMade() {
        // The month is taken from today because the day picker below picks days of the current
        // month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Record 2 is made on day 5 and record 5 on day 20, one inside and one outside the range
        // of days 3 to 10.
        ApiServer.record("account/projects", 2).put("created_at", month + "-05 10:00:00");
        ApiServer.record("account/projects", 5).put("created_at", month + "-20 10:00:00");
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:rl_choice", "tap:tv_search_person", "turn:李安装", "tap:tv_sure", "wait:1500");
        // The person picked is shown in the filter bar as 负责人：李安装.
        assertTrue(app.texts().toString(), app.texts().contains("负责人：李安装"));
        assertEquals(List.of("长安里7号", "翠湖小区5号"), listed(ProjectChildAllTwoDelegate.class));
        // Pressing complete before any day is picked only raises a toast and leaves the list as it
        // was.
        steps("tap:rl_choice", "tap:tv_search_time", "tap:tv_complete");
        assertEquals("您还没有选择时间", app.newToast());
        // Days 3 to 10 keep the project made on day 5 and drop the one made on day 20, leaving
        // 翠湖小区5号 of 李安装's two.
        steps("tap:\"3\"", "tap:\"10\"", "tap:tv_complete", "wait:1500");
        assertEquals(List.of("翠湖小区5号"), listed(ProjectChildAllTwoDelegate.class));
    }

    @Test
    public void aDayRangePickedBeforeATabFirstLoadsNarrowsThatTabToo() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // two of my projects wait for their after-sales: one made inside the range picked below, one after it
        for (int id : new int[] {1, 3}) {
            // Progress number 500 puts both records under 待售后, so the range alone decides which
            // one shows there.
            ApiServer.record("account/projects", id).put("project_dispatch_status", JSON.parseArray("[{\"progress_number\":\"500\"}]"));
        }
        ApiServer.record("account/projects", 1).put("created_at", month + "-05 10:00:00");
        ApiServer.record("account/projects", 3).put("created_at", month + "-20 10:00:00");
        login(null);
        // The range is set while only the all tab has loaded, and 待售后 is opened for the first time
        // afterwards. Day 5 of record 1 falls inside the range, and day 20 of record 3 does not.
        steps("tap:project_btn", "wait:1500", "tap:rl_choice", "tap:tv_search_time", "tap:\"3\"", "tap:\"10\"", "tap:tv_complete", "wait:1500",
                "tap:\"待售后\"", "wait:2500");
        assertEquals(List.of("滨江花园3栋"), listed(ProjectChildAfterDelegate.class));
    }

    @Test
    public void theDesignTabLoadsWhenOpenedRightAfterTheInstallTab() {
        // 滨江花园3栋's measuring is done, so it waits for my design
        ApiServer.record("account/projects", 1).put("project_dispatch_status", JSON.parseArray("[{\"progress_number\":\"110\"}]"));
        login(null);
        // The two tabs are tapped with no wait between them, so 待设计 opens while 待安装 has just been
        // asked for.
        steps("tap:project_btn", "wait:1500", "tap:\"待安装\"", "tap:\"待设计\"", "wait:2500");
        assertEquals(List.of("滨江花园3栋"), listed(ProjectChildDesignDelegate.class));
    }

    @Test
    public void theKeyboardsSearchKeyFindsTheProjectsHoldingTheKeywordAndAStateNarrowsThem() {
        login(null);
        // Pressing the keyboard's search key on an empty field only gives a toast.
        steps("tap:project_btn", "wait:1500", "tap:rl_search", "ime:et_search");
        assertEquals("请输入您要搜索的内容", app.newToast());
        // 栋 appears in two of the project names, and the result count reads 2 to match.
        steps("type:et_search=栋", "ime:et_search", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("共搜索到2条结果"));
        assertEquals(List.of("锦绣家园2栋", "滨江花园3栋"), listed(ProjectSearchTwoDelegate.class));
        // of those, the one waiting for my measuring
        steps("tap:ll_all_state", "tap:btn_operator_3", "wait:1000");
        assertEquals(List.of("滨江花园3栋"), listed(ProjectSearchTwoDelegate.class));
        steps("tap:rl_left@0", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
    }

    @Test
    public void aStatePickedAfterRetypingTheQuerySearchesTheShownText() {
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:rl_search", "type:et_search=栋", "ime:et_search", "wait:1000");
        assertEquals(List.of("锦绣家园2栋", "滨江花园3栋"), listed(ProjectSearchTwoDelegate.class));
        // a new query, not sent with the search key, then 全部状态
        steps("type:et_search=湾", "tap:ll_all_state", "tap:btn_operator_1", "wait:1000");
        assertEquals(List.of("碧水湾1号"), listed(ProjectSearchTwoDelegate.class));
    }

    @Test
    public void aRowsCallButtonOffersToCallItsCustomer() {
        login(null);
        // @3 taps the call icon of the fourth row, and the dialog offers that row's customer
        // number.
        steps("tap:project_btn", "wait:1500", "tap:iv_call@3");
        assertTrue(app.texts().toString(), app.texts().contains("呼叫13700000002"));
    }

    @Test
    public void aJisuProjectNeedsANameAndOpensOnceMade() throws Exception {
        login("JISU");
        // et_name is the contact field; with the project name still empty, saving is refused.
        steps("tap:iv_create", "type:et_name=陈先生", "tap:btn_sure");
        assertEquals("请输入项目名称", app.newToast());
        // nor is a name of spaces one
        steps("type:et_project=   ", "tap:btn_sure");
        assertEquals("请输入项目名称", app.newToast());
        steps("type:et_project=海棠湾9栋", "type:et_phone=13900000006", "type:et_address=海棠路9号", "tap:btn_sure");
        // The new record is found by its name, and its linkman holds what was typed into et_name.
        assertEquals("陈先生", ApiServer.record("account/projects", "name", "海棠湾9栋").getString("linkman"));
        // the home opens the new project a moment later
        Thread.sleep(1700);
        app.waitFor(1000);
        assertDelegates("GuiguiProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("海棠湾9栋", "海棠路9号")));
    }

    @Test
    public void theJisuHomeSearchesByKeywordAndFiltersByStatusAndThenByPerson() {
        login("JISU");
        // 湾 matches only 碧水湾1号.
        steps("tap:search_btn", "type:search_edit=湾", "ime:search_edit", "wait:1500");
        assertEquals(List.of("碧水湾1号"), listed(GuiguiMainHome.class));
        // The keyword is cleared and sent again before the status filter, so 待测量 alone yields two
        // rows.
        steps("type:search_edit=", "ime:search_edit", "tap:status_btn", "tap:\"待测量\"", "wait:1500");
        assertEquals(List.of("翠湖小区5号", "滨江花园3栋"), listed(GuiguiMainHome.class));
        // The person filter narrows the 待测量 rows further, down to the one belonging to 李安装.
        steps("tap:person_text_btn", "turn:李安装", "tap:tv_sure", "wait:1500");
        assertEquals(List.of("翠湖小区5号"), listed(GuiguiMainHome.class));
    }

    @Test
    public void aJisuSearchWithoutANetworkEndsItsSpinnerOnTheEmptyList() {
        login("JISU");
        // The server goes down after the first list has loaded, so only the search request fails.
        steps("wait:1500", "server:down", "tap:search_btn", "type:search_edit=湾", "ime:search_edit", "wait:2500");
        View home = screen(GuiguiMainHome.class);
        // RefreshState.None means the pull-to-refresh spinner has stopped, and the empty view is
        // shown instead of rows.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) home.findViewById(R.id.srl)).getState());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void aJisuProjectIsPinnedToTheTopAndUnpinnedBackToItsPlace() {
        login("JISU");
        steps("wait:1500");
        // The order is kept so that after unpinning the whole list can be compared with how it
        // started.
        List<String> before = listed(GuiguiMainHome.class);
        assertEquals("锦绣家园2栋", before.get(2));
        steps("longpress:rl_left@2", "tap:top_text", "wait:1500");
        // Pinning sets the server record's top field to 1, and the project moves to index 0.
        assertEquals(1, ApiServer.record("account/projects", 3).getIntValue("top"));
        assertEquals("锦绣家园2栋", listed(GuiguiMainHome.class).get(0));
        steps("longpress:rl_left@0");
        // Once the project is pinned, its long-press menu offers to unpin it instead.
        assertTrue(app.texts().toString(), app.texts().contains("取消置顶项目"));
        steps("tap:top_text", "wait:1500");
        assertEquals(before, listed(GuiguiMainHome.class));
    }

    @Test
    public void theJisuShellsMeTabOpensTheSettings() {
        login("JISU");
        // mine_btn opens the 我 tab, and rl_setting opens the settings inside it.
        steps("tap:mine_btn", "tap:rl_setting");
        assertDelegates("SettingDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("退出登录"));
    }

    @Test
    public void aTouristSigningInFromTheGuiGuiHomeSeesTheProjectsWithoutTheLoginTip() {
        // The edition and the agreement flag are both set before launch so that the app reads them
        // as it starts.
        System.setProperty("EDITION", "GuiGui");
        SPUtils.getInstance().put("IS_FIRST_SHOW_AGREE", false);
        launchPastSplash();
        // tv_jump passes the first screen without signing in, and the home then shows a 登录 prompt.
        steps("tap:tv_jump");
        assertTrue(app.texts().toString(), app.texts().contains("登录"));
        steps("tap:tv_login_tip", "type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1500");
        assertDelegates("EcBottomDelegate > Home3Delegate");
        // After sign-in the 登录 text is gone and the account's projects are listed.
        assertFalse(app.texts().toString(), app.texts().contains("登录"));
        assertTrue(app.texts().toString(), app.texts().contains("长安里7号"));
    }
}
