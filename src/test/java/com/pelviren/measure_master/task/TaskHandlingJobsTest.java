package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.start.AppRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of dispatching a task and handling it, each from the project's detail against task/dispatch.json. */
public class TaskHandlingJobsTest extends ProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(TaskHandlingJobsTest.class.getResource("/task/dispatch.json").toURI()).getPath());
    }

    /** Opens project 2, whose measuring task is the signed-in user's, at the task's detail. */
    private void openMyTask() {
        openProject("13800000001", "2");
        steps("tap:tv_operate_detail");
        tapEntry("待办任务");
        assertDelegates("TaskToDetailDelegate");
    }

    private static JSONObject project(int id) {
        return ApiServer.record("account/projects", id);
    }

    @Test
    public void measuringIsDispatchedToThePickedPersonWithANote() {
        openProject();
        steps("tap:tv_operate_detail");
        tapEntry("指派测量");
        // the picker lists the user first, then the user's friends: not 李安装's friend, the user, once more
        steps("tap:rl_person");
        assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "王测量"));
        steps("tap:tv_name@0", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("王测量"));
        steps("type:et_note=周六上午量主卧", "tap:btn_sure");
        assertEquals("dispatch-measure-to-personal", project(1).getString("last_action"));
        assertEquals("1", project(1).getString("worker_id"));
        assertEquals("周六上午量主卧", project(1).getString("assign_note"));
        // the detail is the dispatch the server made of it
        assertDelegates("TaskToDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋测量派单", "王测量测量", "周六上午量主卧")));
        assertEquals("101", ApiServer.record("account/dispatch-list", "project_id", 1).getString("progress_number"));
    }

    /** Opens the project with that id as 王测量, who dispatched its task, at the detail of its dispatch record. */
    private void openRecord(String id) {
        openProject("13800000001", id);
        steps("tap:tv_operate_detail");
        tapEntry("派单记录");
        steps("wait:1000", "tap:ll_item@0", "wait:1000");
        assertDelegates("TaskToDetailDelegate");
    }

    @Test
    public void theWorkerFinishesTheTaskWithANoteAndRedoesIt() {
        openMyTask();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("西湖苑5幢测量派单", "西湖路5号", "周六上午量主卧")));
        steps("tap:tv_finish", "type:et_content=主卧已量完", "tap:tv_sure", "wait:1000");
        assertEquals("complete-measure", project(2).getString("last_action"));
        assertEquals("主卧已量完", project(2).getString("end_note"));
        assertDelegates("TaskToDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("王测量完成测量"));
        // a finished measuring is done again: the task is the worker's once more
        steps("tap:tv_again", "tap:tv_sure", "wait:1000");
        assertEquals("redo-measure", project(2).getString("last_action"));
        assertEquals("102", ApiServer.record("account/dispatch-list", 5).getString("progress_number"));
        assertTrue(app.texts().toString(), app.texts().contains("王测量测量") && !app.texts().contains("王测量完成测量"));
        // the dispatch sheet offers the worker the task and its dispatcher the cancel, not the design
        steps("tap:iv_back", "wait:1000", "tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("待办任务", "取消派单")) && !app.texts().contains("指派设计"));
    }

    @Test
    public void theDispatcherRecallsTheTask() {
        // project 4's measuring was dispatched by the signed-in user to 李安装: it is his to finish
        openRecord("4");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("西湖苑6幢测量派单", "西湖路6号", "周日下午量阳台")));
        assertFalse(app.texts().toString(), app.texts().contains("完成测量"));
        steps("tap:tv_recall", "tap:tv_sure");
        assertEquals("back-measure-to-start", project(4).getString("last_action"));
    }

    @Test
    public void theTaskIsSentBackWithANote() {
        openMyTask();
        steps("tap:tv_back_worker", "tap:tv_sure", "type:et_content=业主不在家", "tap:tv_sure", "wait:1000");
        assertEquals("send-back-measure", project(2).getString("last_action"));
        assertEquals("业主不在家", project(2).getString("back_note"));
        assertEquals("109", ApiServer.record("account/dispatch-list", 5).getString("progress_number"));
        assertDelegates("TaskToDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("测量退回"));
        // measuring is the manager's to dispatch again
        steps("tap:iv_back", "wait:1000", "tap:tv_operate_detail");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("指派测量", "跳过测量")) && !app.texts().contains("待办任务"));
    }

    @Test
    public void theTaskIsTransferredToAFriend() {
        openMyTask();
        steps("tap:tv_transfer", "tap:tv_sure");
        assertEquals("请选择要指派的人或者部门", app.newToast());
        steps("tap:rl_person");
        assertFalse(app.texts().toString(), app.texts().contains("暂无人员"));
        steps("tap:tv_name@0", "tap:tv_sure", "type:et_content=改由李安装上门", "tap:tv_sure");
        assertEquals("personal-reassignment-measure-to-personal", project(2).getString("last_action"));
        assertEquals("2", project(2).getString("worker_id"));
        assertEquals("改由李安装上门", project(2).getString("reassignment_note"));
        assertTrue(app.texts().toString(), app.texts().contains("李安装测量"));
    }

    @Test
    public void theDispatcherHandsTheDepartmentsTaskToAMember() {
        // project 2's task T103 went to 测量部: its detail by number offers its dispatcher 添加, a pick among the department
        openProject("13800000001", "2");
        LatteDelegate shell = (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        shell.getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(JSONObject.parseObject(project(2).toJSONString(), ProjectBean.class), "T103"));
        app.waitFor(1000);
        assertDelegates("TaskToStrongDetailDelegate");
        steps("tap:tv_add", "wait:1000", "tap:tv_name@0", "tap:tv_sure", "wait:1000");
        assertEquals("department-dispatch-measure-to-personal", project(2).getString("last_action"));
        assertEquals("2", project(2).getString("worker_id"));
    }
}
