/*
 * Exercises account 1's personal-centre lists: project statuses that can be dragged, renamed and
 * deleted, the feedback list with its unread count, and the boss board's detail list with its loss
 * filter, date ranges and paging. Before each test the server restarts from me/lists.json, account
 * 1 signs in and 我的 is opened, so every test starts on that tab. Some tests first rewrite the
 * created_at of server records so that projects fall in the current month, the one the board opens
 * on. Results are read from the texts shown, from adapter counts and from server records.
 */
package com.pelviren.measure_master.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.person.board.PersonBoardProductDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The lists of the personal centre (me/lists.json): project statuses, my feedback and the boss board's details, each from 我的 of account 1. */
@Config(qualifiers = "w360dp-h640dp")
public class SettingsListsJobsTest extends StartTestBase {

    @Before
    public void openMe() throws Exception {
        AppRunner.startServer(new File(SettingsListsJobsTest.class.getResource("/me/lists.json").toURI()).getPath());
        signIn("13800000001");
        steps("tap:mine_btn");
    }

    private void openStatuses() {
        steps("tap:rl_setting", "tap:rl_project_setting", "tap:rl_project_state", "wait:500");
    }

    /** The texts shown, in their order, that are among the given ones. */
    private List<String> shown(List<String> names) {
        // Keeps the screen's order rather than the order of names, and keeps duplicates: texts [x,
        // 待安装, 待测量] with names [待测量, 待安装] give [待安装, 待测量].
        return app.texts().stream().filter(names::contains).toList();
    }

    @Test
    public void aStatusDraggedOntoAnotherKeepsItsNewPlace() {
        openStatuses();
        // press and hold 待测量, move it onto 待安装 and let go
        steps("hold:tv_name@0=1000>tv_name@2", "back", "wait:500");
        // Record 1, the dragged 待测量, now sorts third, while record 4 keeps sort 4, so the drag
        // moved one status and left the last in place.
        assertEquals(3, ApiServer.record("account/project-status", 1).getIntValue("sort"));
        assertEquals(4, ApiServer.record("account/project-status", 4).getIntValue("sort"));
        steps("tap:rl_project_state", "wait:500");
        // The names are passed in a different order, so the order matched here comes from the
        // reopened screen alone.
        assertEquals(List.of("待设计", "待安装", "待测量", "已完工"), shown(List.of("待测量", "待设计", "待安装", "已完工")));
        // a project's status wheel now starts at 待设计
        steps("back", "wait:500", "back", "back", "tap:project_btn", "wait:1000", "tap:\"湖畔小区5栋\"", "wait:1000",
                "tap:tv_change_state", "tap:tv_sure", "wait:500");
        // tv_sure without turning the wheel takes its first status, now 待设计 with id 2, for project
        // 3, the 湖畔小区5栋 that was tapped.
        assertEquals("待设计", ApiServer.record("account/projects", 3).getString("follow_type"));
        assertEquals("2", ApiServer.record("account/projects", 3).getString("follow_type_id"));
    }

    @Test
    public void aStatusIsRenamedToFourCharactersAtMostAndAnotherDeleted() {
        openStatuses();
        steps("tap:\"待设计\"", "tap:btn_project_edit", "type:et_input=待出设计图", "tap:rl_save", "wait:500");
        // The five-character input 待出设计图 is cut to its first four characters.
        assertEquals("待出设计", ApiServer.record("account/project-status", 2).getString("name"));
        steps("tap:\"已完工\"", "tap:btn_project_delete", "tap:\"确定\"", "wait:500");
        assertNull(ApiServer.record("account/project-status", 4));
        steps("back", "wait:500", "tap:rl_project_state", "wait:500");
        // The renamed status keeps its place and the deleted 已完工 is gone; 待设计 must no longer show
        // under its old name.
        assertEquals(List.of("待测量", "待出设计", "待安装"), shown(List.of("待测量", "待出设计", "待安装", "已完工", "待设计")));
    }

    @Test
    public void readingMyFeedbackMarksMyRepliesReadAndOnlyMine() {
        steps("tap:rl_suggestion", "wait:500");
        // The text 1 is the unread count on the feedback row; it is expected gone after reading.
        assertTrue(app.texts().toString(), app.texts().contains("1"));
        steps("tap:rl_message", "wait:500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("希望能导出报表", "已完成处理", "售后回复：下个版本支持",
                "回复时间：2024-05-12 10:00:00", "图片上传有点慢", "待售后完成处理")));
        assertFalse(app.texts().toString(), app.texts().contains("想要更多色卡"));
        // Opening the list marks my reply, suggestion 1, as read.
        assertEquals(1, ApiServer.record("account/suggestions", 1).getIntValue("is_read"));
        // account 2's reply stays unread
        assertEquals(0, ApiServer.record("account/suggestions", 3).getIntValue("is_read"));
        steps("back");
        // Back on 我的, the unread count no longer shows.
        assertFalse(app.texts().toString(), app.texts().contains("1"));
    }

    @Test
    public void theBoardDetailsListMyProjectsOfTheMonthFilterLossesAndDatesAndOpenOne() {
        // Dates are built from today so the seeded projects fall in the month the board details
        // open on: project 1 on the 3rd, projects 2 and 3 on the 12th.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        ApiServer.record("account/projects", 1).put("created_at", month + "-03 10:00:00");
        ApiServer.record("account/projects", 2).put("created_at", month + "-12 10:00:00");
        ApiServer.record("account/projects", 3).put("created_at", month + "-12 10:00:00");
        steps("tap:rl_board", "wait:500", "tap:tv_more", "wait:500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "利润:1800")));
        // the next row lies below the phone's screen: the list is scrolled to it once its refresh has settled
        steps("wait:1000", "drag:recycler_view=0.5,0.9>0.5,0.1");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("湖畔小区5栋", "利润:-300")));
        // project 2 is another account's
        assertFalse(app.texts().toString(), app.texts().contains("翠湖小区8号"));
        steps("tap:cb_filter", "wait:500");
        // cb_filter keeps only losses: 湖畔小区5栋 with 利润:-300 stays and 滨江花园3栋 with 利润:1800 goes.
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区5栋") && !app.texts().contains("滨江花园3栋"));
        // cb_filter is tapped again to lift the loss filter; tv_complete with no day chosen only
        // shows a toast.
        steps("tap:cb_filter", "wait:500", "tap:iv_filter", "tap:tv_complete");
        assertEquals("您还没有选择时间", app.newToast());
        steps("tap:\"5\"", "tap:\"20\"", "tap:tv_complete", "wait:500");
        // Days 5 to 20 hold the 12th but not the 3rd, so only project 3 remains.
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区5栋") && !app.texts().contains("滨江花园3栋"));
        steps("tap:\"湖畔小区5栋\"", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区5栋"));
    }

    @Test
    public void aSecondDateRangePickedOnTheBoardAndItsDetailsIsLoaded() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        ApiServer.record("account/projects", 1).put("created_at", month + "-03 10:00:00");
        ApiServer.record("account/projects", 3).put("created_at", month + "-12 10:00:00");
        steps("tap:rl_board", "wait:500", "tap:iv_filter", "tap:\"5\"", "tap:\"20\"", "tap:tv_complete", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区5栋") && !app.texts().contains("滨江花园3栋"));
        // A second range, 2 to 4, must replace the first: it holds the 3rd only, so project 1
        // shows and project 3 goes.
        steps("tap:iv_filter", "tap:\"2\"", "tap:\"4\"", "tap:tv_complete", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋") && !app.texts().contains("湖畔小区5栋"));
        // the details open on the month and take their own ranges
        steps("tap:tv_more", "wait:500", "tap:iv_filter", "tap:\"5\"", "tap:\"20\"", "tap:tv_complete", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区5栋") && !app.texts().contains("滨江花园3栋"));
        steps("tap:iv_filter", "tap:\"2\"", "tap:\"4\"", "tap:tv_complete", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋") && !app.texts().contains("湖畔小区5栋"));
    }

    @Test
    public void theBoardDetailsPulledUpAtTheirEndAddTheNextPage() {
        steps("tap:rl_board", "wait:500", "tap:tv_more", "wait:500", "tap:tv_total", "wait:500");
        // account 1 has 16 projects, listed 15 a page; the list is scrolled to its end and pulled up past it
        RecyclerView list = screen(PersonBoardProductDelegate.class).findViewById(R.id.recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());
        // Drags until a second page arrives, at most 30 times, so a list that never loads more
        // fails at the count check instead of looping.
        for (int i = 0; i < 30 && list.getAdapter().getItemCount() == 15; i++) {
            steps("drag:recycler_view=0.5,0.9>0.5,0.1", "wait:500");
        }
        // The extra wait lets the last load finish before the count of 16 is read.
        steps("wait:1500");
        assertEquals(16, list.getAdapter().getItemCount());
        // Row index 15 is the sixteenth project, the only one on the second page.
        steps("tap:tv_title@15", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("江景苑17号"));
    }
}
