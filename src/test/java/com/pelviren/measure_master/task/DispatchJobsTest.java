package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.dialog.TransferMeasureToDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Dispatching from a Dadian store, whose assignee picker offers its departments, adding a project member and confirming a pushed reminder, from the start (task/departments.json). */
@Config(qualifiers = "w360dp-h640dp")
public class DispatchJobsTest extends StartTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(DispatchJobsTest.class.getResource("/task/departments.json").toURI()).getPath());
    }

    /** Signs in as the store and opens its project from the home list. */
    private void openTheProject() {
        signIn("13800000001");
        steps("wait:1500", "tap:tv_project_name@0");
        assertDelegates("ProjectDetailDelegate");
    }

    /** Opens the project's dispatch sheet and picks an assignee of its first department. */
    private void pickFromTheMeasuringDepartment(int row) {
        openTheProject();
        steps("tap:tv_operate_detail", "tap:\"指派测量\"", "tap:rl_person", "wait:1000");
        assertDelegates("TaskToFriendListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("测量部 (2)", "安装部 (1)", "孙测量")));
        steps("tap:rl_group@0", "wait:1000");
        assertDelegates("TaskToDepartmentListDelegate");
        // the department's own members, its manager first
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("部门负责人", "孙测量", "周量尺")));
        assertFalse(app.texts().toString(), app.texts().contains("吴安装"));
        // the start and end times are picked on the form, which scrolls to them, before the dispatch is sent
        steps("tap:tv_name@" + row, "tap:tv_sure", "type:et_note=量主卧和客厅", "tap:tv_order_time", "turn:2027", "turn:3", "turn:15",
                "turn:9@2", "turn:30@1", "tap:\"确定\"", "tap:tv_deadline_time", "turn:2027", "turn:3", "turn:20", "tap:\"确定\"");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2027-03-15 09:30", "2027-03-20 00:00:00")));
        steps("tap:btn_sure");
    }

    @Test
    public void measuringIsDispatchedToADepartmentThroughItsManager() {
        pickFromTheMeasuringDepartment(0);
        JSONObject project = ApiServer.record("account/projects", 1);
        assertEquals("dispatch-measure-to-department", project.getString("last_action"));
        assertEquals("1", project.getString("department_id"));
        assertEquals("量主卧和客厅", project.getString("assign_note"));
        assertEquals("2027-03-15 09:30", project.getString("assign_time"));
        // the department's manager, no member of the project, finds it on his home
        signOutAndIn("13800000002");
        assertTrue(app.texts().toString(), app.texts().contains("松山花园2栋"));
    }

    /** Goes back from the dispatch to the home, logs out in the settings and signs in with phone on the login screen that follows. */
    private void signOutAndIn(String phone) {
        steps("back", "wait:1000", "back", "wait:1000", "tap:mine_btn", "tap:rl_setting", "tap:tv_logout", "wait:1500",
                "type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:2500");
        assertDelegates("EcBottomDelegate");
    }

    @Test
    public void aMemberOfADepartmentIsDispatchedToInPerson() {
        pickFromTheMeasuringDepartment(1);
        JSONObject project = ApiServer.record("account/projects", 1);
        assertEquals("dispatch-measure-to-personal", project.getString("last_action"));
        assertEquals("3", project.getString("worker_id"));
        // 周量尺, no member of the project, finds it on his home, on 待测量 and by search, and completes its measuring
        signOutAndIn("13800000003");
        assertTrue(app.texts().toString(), app.texts().contains("松山花园2栋"));
        steps("tap:project_btn", "wait:1500", "tap:\"待测量\"", "wait:2500");
        assertTrue(app.texts().toString(), app.texts().contains("待测量:1"));
        // its row tells who dispatched it to whom, and from when
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("钱大店指派周量尺测量", "开始时间", "2027.03.15 09:30")));
        steps("tap:rl_search", "type:et_search=松山", "ime:et_search", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("共搜索到1条结果"));
        steps("tap:rl_left@0", "wait:1000", "tap:tv_operate_detail", "tap:\"待办任务\"", "wait:1000",
                "tap:tv_finish", "type:et_content=已量完", "tap:tv_sure", "wait:1000");
        assertEquals("complete-measure", ApiServer.record("account/projects", 1).getString("last_action"));
        // the project, now waiting for its design, shows on the store's 待设计 who measured it and when that was done
        steps("back", "wait:1000");
        signOutAndIn("13800000001");
        steps("tap:project_btn", "wait:1500", "tap:\"待设计\"", "wait:2500");
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(), List.of("周量尺完成测量", "完成时间")) >= 0);
    }

    @Test
    public void aFriendIsAddedToTheProjectsMembers() {
        openTheProject();
        steps("tap:rl_panater", "tap:tv_add", "wait:1000", "tap:btn_sure");
        assertEquals("请选择要添加的参与人", app.newToast());
        steps("tap:rl_all@1", "tap:btn_sure", "wait:1500");
        assertEquals("3", ApiServer.record("account/projects/1/project-participants", 2).getString("participant_id"));
        assertDelegates("ProjectDetailMemberDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("周量尺", "13800000003")));
        assertFalse(app.texts().toString(), app.texts().contains("孙测量"));
    }

    @Test
    public void aPushedReminderConfirmsTheFinishedMeasuring() {
        signIn("13800000001");
        steps("push:notify:测量待确认={\"type\":\"remind_completion_measure\",\"operation\":\"孙测量提交了测量完工\","
                + "\"system_message_id\":\"5\",\"project_id\":\"1\",\"account_name\":\"孙测量\"}", "push:open", "wait:1500");
        assertDelegates("MessagePushDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("孙测量提交了测量完工", "由孙测量派单", "待确认")));
        steps("tap:btn_sure", "tap:tv_sure", "wait:1000");
        assertEquals("complete-measure", ApiServer.record("account/projects", 1).getString("last_action"));
        assertNull(ApiServer.record("account/loop-system-messages", 5));
        assertDelegates("EcBottomDelegate");
    }

    /** The transfer dialog of a worker's measuring passes on the date picked in it, as the start of the work. */
    @Test
    public void aTransferOfTheMeasuringSendsThePickedDate() {
        openTheProject();
        List<String> starts = new ArrayList<>();
        TransferMeasureToDialog dialog = new TransferMeasureToDialog((LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0), "2");
        dialog.setProjectBean(new ProjectBean());
        dialog.setOnActionListener((stageId, accountId, start, end, remark) -> starts.add(start));
        dialog.show();
        steps("wait:1000", "tap:rl_choice");
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        picker.updateDate(2027, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        steps("tap:rl_all@1", "tap:tv_sure");
        assertEquals(List.of("2027-3-15"), starts);
    }
}
