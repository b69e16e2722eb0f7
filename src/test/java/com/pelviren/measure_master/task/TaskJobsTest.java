/*
 * Drives the app through a project's dispatch sheet as a user would, with tap, wait and server
 * steps, and checks both the screens shown and the records the test server keeps. Each test opens
 * the project through openProject, opens the sheet with tv_operate_detail and picks an entry by
 * its label with tapEntry. The server restarts from the same JSON before every test, so a record
 * written by one test is not seen by the next.
 */
package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.TaskToListStrongDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of task dispatch, each from the start against task/tasks.json. */
public class TaskJobsTest extends ProjectTestBase {

    /**
     * The resource is turned into a file path because startServer takes a path; getResource
     * returns null if the JSON is not on the test classpath, and toURI would then fail before any
     * test runs.
     */
    @Before
    public void freshRecords() throws Exception {
        // a skip moves the project on: each test starts from the file's records
        AppRunner.startServer(new File(TaskJobsTest.class.getResource("/task/tasks.json").toURI()).getPath());
    }

    @Test
    public void theDispatchSheetOffersTheManagerToAssignOrSkipMeasuring() {
        openProject();
        steps("tap:tv_operate_detail");
        // The failure message prints every text on screen, so a missing label can be seen among
        // the rest.
        assertTrue(app.texts().toString(), app.texts().contains("指派测量") && app.texts().contains("跳过测量"));
    }

    @Test
    public void skippedStagesMoveTheProjectOn() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("跳过测量");
        // A skip takes a confirm tap on tv_sure and a short wait before project record 1 shows the
        // skip-measure action and the first dispatch status's progress_number.
        steps("tap:tv_sure", "wait:500");
        assertEquals("skip-measure", ApiServer.record("account/projects", 1).getString("last_action"));
        assertEquals("120", ApiServer.record("account/projects", 1).getJSONArray("project_dispatch_status").getJSONObject(0).getString("progress_number"));
        // the sheet goes on to the design, which is skipped too, then to the delivery
        steps("tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().contains("跳过设计") && !app.texts().contains("跳过测量"));
        tapEntry("跳过设计");
        steps("tap:tv_sure", "wait:500", "tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().contains("跳过送货") && !app.texts().contains("跳过设计"));
        tapEntry("跳过送货");
        steps("tap:tv_sure", "wait:500", "tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().contains("指派安装") && !app.texts().contains("跳过送货"));
        // The same progress_number is read again after the third skip and must have moved from the
        // 120 asserted after the first.
        assertEquals("420", ApiServer.record("account/projects", 1).getJSONArray("project_dispatch_status").getJSONObject(0).getString("progress_number"));
    }

    @Test
    public void assigningMeasuringNeedsAnAssigneePickedFromFriends() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("指派测量");
        assertDelegates("TaskToDelegate");
        // Sure with no assignee is refused with a toast, read before rl_person is tapped to open
        // the friend list.
        steps("tap:btn_sure");
        assertEquals("请选择要指派的人或者部门", app.newToast());
        steps("tap:rl_person");
        assertDelegates("TaskToFriendListDelegate");
    }

    @Test
    public void theDispatchRecordsListTheProjectsTasks() {
        openProject();
        steps("tap:tv_operate_detail");
        // The waits let the records load from the server before the row at index 0 is tapped.
        tapEntry("派单记录");
        assertDelegates("TaskToListDelegate");
        // a record's row opens its detail
        steps("wait:1000", "tap:ll_item@0", "wait:1000");
        assertDelegates("TaskToDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("量客厅和阳台"));
    }

    @Test
    public void theStrongDispatchHistoryWithoutANetworkEndsItsRefresh() {
        // the QX build's sheet opens the strong dispatch history
        SPUtils.getInstance().put("is_qx", true);
        openProject();
        // The server goes down after the sheet opens and before history_btn, so the history's load
        // fails; the two waits give the refresh time to close, and RefreshState.None shows it was
        // ended rather than left running.
        steps("tap:tv_operate_detail", "server:down", "tap:history_btn", "wait:1500", "wait:1500");
        assertDelegates("TaskToListStrongDelegate");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen(TaskToListStrongDelegate.class).findViewById(R.id.srl)).getState());
    }
}
