package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.ApiServer;

/** One test a job of task dispatch, each from the start against task/tasks.json. */
public class TaskJobsTest extends ProjectTestBase {

    @Test
    public void theDispatchSheetOffersTheManagerToAssignOrSkipMeasuring() {
        openProject();
        steps("tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().contains("指派测量") && app.texts().contains("跳过测量"));
    }

    @Test
    public void skippingMeasuringTellsTheServer() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("跳过测量");
        steps("tap:tv_sure", "wait:500");
        assertEquals("skip-measure", ApiServer.record("account/projects", 1).getString("last_action"));
    }

    @Test
    public void assigningMeasuringNeedsAnAssigneePickedFromFriends() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("指派测量");
        assertDelegates("TaskToDelegate");
        steps("tap:btn_sure");
        assertEquals("请选择要指派的人或者部门", app.newToast());
        steps("tap:rl_person");
        assertDelegates("TaskToFriendListDelegate");
    }

    @Test
    public void theDispatchRecordsListTheProjectsTasks() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("派单记录");
        assertDelegates("TaskToListDelegate");
        // a record's row opens its detail
        steps("wait:1000", "tap:ll_item@0", "wait:1000");
        assertDelegates("TaskToDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("量客厅和阳台"));
    }
}
