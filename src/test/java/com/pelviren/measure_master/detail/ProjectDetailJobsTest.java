/*
 * Each test runs one job of a project's detail against a server reloaded from detail/detail.json.
 * A test opens the detail either through the base's openProject or by tapping through the project
 * tab. It drives the detail with step strings such as tap:, type:, turn: and wait:, then checks
 * the texts on screen and the records the server now holds. The private helpers read the top
 * screen's view tree: shown asks whether a view is visible, and clickGridItem finds a grid cell by
 * its text through shows and clicks it as a tap would.
 */
package com.pelviren.measure_master.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.task.ProjectTestBase;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of a project's detail and its 管理 sheet, each from the start against detail/detail.json. */
public class ProjectDetailJobsTest extends ProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        // the jobs change and delete the project: each test starts from the file's records
        AppRunner.startServer(new File(ProjectDetailJobsTest.class.getResource("/detail/detail.json").toURI()).getPath());
    }

    @Test
    public void theDetailShowsTheProjectsCustomerSiteAndMembers() {
        openProject();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "陈女士", "13900000009", "滨江路18号", "3人参与项目")));
        // a project of no store and no third party shows neither block nor their rows
        for (int row : new int[]{R.id.ll_mendian, R.id.tv_men_time, R.id.tv_men_connect_name, R.id.ll_third, R.id.tv_state,
                R.id.tv_service_at, R.id.tv_third_connect_name, R.id.tv_third_look}) {
            // The message is the row's resource entry name, so a failure names the row that was
            // visible.
            assertFalse(app.top().getResources().getResourceEntryName(row), shown(row));
        }
    }

    @Test
    public void aStoresProjectUnfoldsItsStoreRows() {
        // Opens project "2" signed in as 13800000001, a project whose contact is a store.
        openProject("13800000001", "2");
        assertTrue(app.texts().toString(), app.texts().contains("鑫源门窗店"));
        // The store block's header shows, but its contact row stays folded until ll_mendian is
        // tapped.
        assertFalse(shown(R.id.tv_men_connect_name));
        assertFalse(shown(R.id.ll_third));
        steps("tap:ll_mendian");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("赵店长", "13600000003", "2024-05-07 09:30:00")));
        assertFalse(shown(R.id.tv_third_connect_name));
        // the fold's call icon dials the store's contact, its 查看 opens the store's project
        steps("tap:iv_men_project_call", "tap:rl_call");
        // app.started() holds the intents the app launched; one of them must dial the store
        // contact's number as a tel: URI.
        assertTrue(app.started().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction()) && "tel:13600000003".equals(i.getDataString())));
        steps("tap:tv_men_look", "wait:1000");
        // The store's project is the one named 滨江花园3栋, so its name on screen shows that 查看 opened
        // it.
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋"));
        steps("back", "tap:ll_mendian");
        // A second tap on the header folds the store rows again.
        assertFalse(shown(R.id.tv_men_connect_name));
    }

    @Test
    public void aThirdPartysProjectUnfoldsItsRowsAndDialsItsContact() {
        // Setting the contact's type to 2 on project 2's server record turns the same contact
        // (赵店长) into a third party, so the store block hides and the third-party block shows.
        ApiServer.record("account/projects", 2).getJSONObject("project_contact").put("type", 2);
        openProject("13800000001", "2");
        assertFalse(shown(R.id.ll_mendian));
        assertFalse(shown(R.id.tv_third_connect_name));
        steps("tap:ll_third");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("赵店长", "13600000003")));
        steps("tap:iv_third_project_call", "tap:rl_call");
        assertTrue(app.started().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction()) && "tel:13600000003".equals(i.getDataString())));
    }

    @Test
    public void editingTheProjectChangesItOnTheServer() {
        // opened from the project tab, which lists it under its old name
        signIn("13800000001");
        // The @1 suffix picks the row at index 1 of the list, which must be 滨江花园3栋; the two waits
        // give the tab's list time to load.
        steps("tap:project_btn", "wait:1500", "wait:1000", "tap:rl_left@1", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋"));
        // The first tap on tv_edit opens the 管理 sheet, and the second taps the sheet's row that
        // has the same id.
        steps("tap:tv_edit", "tap:tv_edit");
        assertDelegates("AddOrEditProjectDelegate");
        // an edit goes to the server: the form offers no offline save; its details fold until 展开更多
        assertFalse(shown(R.id.btn_sure_offline));
        assertFalse(shown(R.id.et_area));
        steps("tap:rl_more");
        assertTrue(app.texts().toString(), app.texts().contains("收起"));
        steps("type:et_project=滨江花园3栋B座", "type:et_area=126", "tap:btn_sure", "wait:1000");
        assertEquals("滨江花园3栋B座", ApiServer.record("account/projects", 1).getString("name"));
        assertEquals("126", ApiServer.record("account/projects", 1).getString("total_area"));
        // Record 3 must stay absent, which shows the edit updated project 1 rather than creating a
        // project.
        assertNull(ApiServer.record("account/projects", 3));
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋B座"));
        // back on the project tab, the project reads its new name without a pull
        steps("back", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋B座"));
        assertFalse(app.texts().toString(), app.texts().contains("滨江花园3栋"));
    }

    @Test
    public void anAcceptedProjectsInfoCardOpensFromEdit() {
        openProject("13800000001", "2");
        steps("tap:tv_edit", "tap:tv_edit");
        assertDelegates("ProjectStateDelegate");
        // An accepted project (已验收) opens its info card from the sheet instead of the edit form.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("西湖苑5幢", "13900000008", "西湖路5号", "已验收")));
    }

    @Test
    public void changingTheStatusSavesTheChosenFollowType() {
        // fluentPut returns the record, so the id can be chained; the detail opens showing 已签单
        // with id "2".
        ApiServer.record("account/projects", 1).fluentPut("follow_type", "已签单").put("follow_type_id", "2");
        openProject();
        // turn: spins the status wheel to 跟进中, which the server saves with the id "1".
        steps("tap:tv_change_state", "turn:跟进中", "tap:tv_sure");
        assertEquals("跟进中", ApiServer.record("account/projects", 1).getString("follow_type"));
        assertEquals("1", ApiServer.record("account/projects", 1).getString("follow_type_id"));
        assertTrue(app.texts().toString(), app.texts().contains("跟进中"));
        // a rename after it keeps the new status on the server
        steps("tap:tv_edit", "tap:tv_edit", "type:et_project=滨江花园3栋B座", "tap:btn_sure", "wait:1000");
        assertEquals("滨江花园3栋B座", ApiServer.record("account/projects", 1).getString("name"));
        assertEquals("跟进中", ApiServer.record("account/projects", 1).getString("follow_type"));
        assertEquals("1", ApiServer.record("account/projects", 1).getString("follow_type_id"));
    }

    @Test
    public void confirmingTheStatusWheelBeforeAnyStateLoadedKeepsTheDetail() {
        openProject();
        // no cached states and no network: the wheel stays empty
        steps("server:down", "tap:tv_change_state", "wait:1000", "tap:tv_sure", "server:up");
        assertDelegates("ProjectDetailDelegate");
        // Confirming the empty wheel neither leaves the detail nor writes a follow_type, which
        // stays null.
        assertNull(ApiServer.record("account/projects", 1).getString("follow_type"));
    }

    @Test
    public void transferringTheProjectMakesTheFriendItsManager() {
        openProject();
        steps("tap:tv_edit", "tap:tv_transfer");
        // the friends' rows read name and phone, no 账号
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("李安装", "13800000002")) && !app.texts().contains("账号"));
        steps("tap:tv_sure");
        // Confirming with no friend picked is refused with a toast and changes nothing.
        assertEquals("请选择要指派的好友", app.newToast());
        steps("tap:rl_all@0", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("确定要移交该项目吗，移交后你将不能再管理该项目。"));
        steps("tap:tv_sure", "wait:1000");
        // The friend at row 0 is 李安装, whose id "2" becomes the project's manager_id.
        assertEquals("2", ApiServer.record("account/projects", 1).getString("manager_id"));
        // the detail, reloaded, shows the new 负责人
        View detail = screen(ProjectDetailDelegate.class);
        assertEquals("李安装", ((TextView) detail.findViewById(R.id.tv_manager_name)).getText().toString());
        assertEquals("13800000002", ((TextView) detail.findViewById(R.id.tv_manager_phone)).getText().toString());
    }

    @Test
    public void deletingTheProjectRemovesItAndLeavesTheDetail() {
        openProject();
        steps("tap:tv_edit", "tap:tv_delete");
        assertTrue(app.texts().toString(), app.texts().contains("确定要删除该项目吗？"));
        app.step("tap:tv_sure");
        assertNull(ApiServer.record("account/projects", 1));
        // Deleting removes project 1's record and leaves for the full edition's bottom delegate
        // (EcBottomDelegate, not the JISU one).
        assertDelegates("EcBottomDelegate");
    }

    @Test
    public void acceptingAndCancellingAcceptanceSetTheStage() {
        openProject();
        steps("tap:tv_edit", "tap:tv_member");
        assertTrue(app.texts().toString(), app.texts().contains("确定要验收吗？"));
        steps("tap:tv_sure");
        // The 管理 sheet's tv_member row toggles acceptance: first 确定要验收吗？ sets stage_id 6, then
        // 确定要取消验收吗？ sets it back to 1.
        assertEquals(6, ApiServer.record("account/projects", 1).getIntValue("stage_id"));
        steps("tap:tv_edit", "tap:tv_member");
        assertTrue(app.texts().toString(), app.texts().contains("确定要取消验收吗？"));
        steps("tap:tv_sure");
        assertEquals(1, ApiServer.record("account/projects", 1).getIntValue("stage_id"));
    }

    @Test
    public void theMembersListShowsTheProjectsParticipants() {
        // 孙设计 only takes part in the first project: his project tab lists it and not the other
        signIn("13800000003");
        steps("tap:project_btn", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋") && !app.texts().contains("西湖苑5幢"));
        steps("tap:rl_left@0", "wait:1000", "tap:rl_panater");
        assertDelegates("ProjectDetailMemberDelegate");
        // 管理人 marks the rows of the project's managers in the member list.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("王测量", "李安装", "管理人")));
    }

    @Test
    public void aMemberPickedForRemovalLeavesTheProject() {
        openProject();
        steps("tap:rl_panater", "tap:tv_delete", "tap:btn_delete");
        // Deleting with no member picked is refused with a toast.
        assertEquals("请选择需要删除的成员", app.newToast());
        // the project's two managers come first and stay
        steps("tap:rl_all@2", "tap:btn_delete", "wait:1000");
        assertEquals("删除成功", app.newToast());
        // Row 2 is 孙设计, so his participant record 13 goes while 李安装's record 12 stays.
        assertNull(ApiServer.record("account/projects/1/project-participants", 13));
        assertNotNull(ApiServer.record("account/projects/1/project-participants", 12));
        assertTrue(app.texts().toString(), app.texts().contains("李安装") && !app.texts().contains("孙设计"));
        steps("tap:iv_back", "wait:1000");
        // Back on the detail, the count drops from 3人 to 2人.
        assertTrue(app.texts().toString(), app.texts().contains("2人参与项目"));
    }

    @Test
    public void twoFriendsAddedToAProjectJustMadeBothTakePart() {
        signIn("13800000001");
        // Creates 新项目A from the project tab, opens it at row 0, goes to its members and opens the
        // add-friend list.
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "type:et_project=新项目A", "type:et_name=李四", "type:et_phone=13900000002",
                "type:et_address=人民路1号", "tap:btn_sure", "wait:1500", "tap:rl_left@0", "wait:1500", "tap:rl_panater", "wait:1000", "tap:tv_add", "wait:1000");
        // the keyboard's search key finds a friend by part of his name (孙); an empty search lists them all again
        steps("type:et_search=孙", "ime:et_search", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("孙设计") && !app.texts().contains("李安装") && !app.texts().contains("账号"));
        steps("type:et_search=", "ime:et_search", "wait:1000");
        // a second tap on the list within the double-tap time is no tap of its own: the second friend is picked a moment later
        steps("tap:rl_all@0", "wait:500", "tap:rl_all@1", "tap:btn_sure", "wait:1500");
        assertEquals("添加成功", app.newToast());
        assertEquals("新项目A", ApiServer.record("account/projects", 3).getString("name"));
        for (String friend : new String[]{"2", "3"}) {
            // The participant records are looked up by participant_id, so this checks that each
            // friend is linked to the new project 3.
            assertNotNull(friend, ApiServer.record("account/projects/3/project-participants", "participant_id", friend));
        }
        steps("tap:iv_back", "wait:1000");
        // With both friends added, the new project's detail counts three people.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("新项目A", "3人参与项目")));
    }

    @Test
    public void aProjectWithoutAContactNameAsksToCompleteItInItsForm() {
        // Drops the contact name from project 1's record before opening it, which brings up the
        // prompt to complete the project.
        ApiServer.record("account/projects", 1).remove("linkman");
        openProject();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("项目信息未完善，是否立即完善", "立即完善")));
        steps("tap:tv_sync1");
        assertDelegates("AddOrEditProjectDelegate");
    }

    @Test
    public void aProjectMadeWithACompanySourceShowsItsCompany() {
        signIn("13800000001");
        // Makes a project whose source, 装修公司, and company, 立邦家装, are both picked on wheels.
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "type:et_project=枫林苑2栋", "type:et_name=钱先生", "type:et_phone=13900000021",
                "type:et_address=枫林路2号", "tap:et_source", "turn:装修公司", "tap:tv_sure", "tap:et_company", "wait:500", "turn:立邦家装",
                "tap:tv_sure", "tap:btn_sure", "wait:1500", "tap:rl_left@0", "wait:1500");
        // The record stores the company as an id, while the detail shows its name.
        assertEquals("2", ApiServer.record("account/projects", 3).getString("customer_source_company"));
        assertDelegates("ProjectDetailDelegate");
        assertTrue(shown(R.id.ll_company));
        assertEquals("立邦家装", ((TextView) screen(ProjectDetailDelegate.class).findViewById(R.id.tv_company)).getText().toString());
        // its edit form shows the source and the company as made
        steps("tap:tv_edit", "tap:tv_edit");
        assertDelegates("AddOrEditProjectDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("装修公司", "立邦家装")));
    }

    @Test
    public void sharingEarnsPointsAndSavesWhatViewersSee() {
        openProject();
        steps("tap:iv_share");
        // A share writes the daily points record 每日分享 before the share sheet lists its targets.
        assertEquals("每日分享", ApiServer.record("account/user-integral", 1).getString("name"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("当前分享角色：业主", "微信好友", "朋友圈")));
        steps("tap:ll_share_playbill");
        assertDelegates("ShareSettingDelegate");
        // 当天有效 is saved as the duration "day".
        clickGridItem(R.id.gridView_duration, "当天有效");
        // picking an item and dropping it again leaves nothing visible, which is refused
        clickGridItem(R.id.gridView_information, "测量位置");
        clickGridItem(R.id.gridView_information, "测量位置");
        steps("tap:tv_save");
        assertEquals("请选择可见信息", app.newToast());
        clickGridItem(R.id.gridView_information, "客户信息");
        steps("tap:tv_save");
        // The saved settings are record 31 of share-project, holding only the visible information
        // still picked, ["customer"].
        JSONObject saved = ApiServer.record("account/share-project", 31);
        assertEquals("day", saved.getString("duration"));
        assertEquals(List.of("customer"), saved.getJSONArray("visible_information"));
    }

    @Test
    public void navigationMarksTheSiteOnTheMapAndOffersTheNavigationApps() {
        openProject();
        steps("tap:ll_navigation");
        assertDelegates("TencentMapOrNavigationDelegate");
        // The site is the first marker on the map; its position and snippet come from project 1's
        // record.
        Marker site = ((MapView) app.top().findViewById(R.id.mv_mapView)).getMap().getMarkers().get(0);
        // Coordinates are compared within 1e-6 degrees.
        assertEquals(30.2741, site.getPosition().getLatitude(), 1e-6);
        assertEquals(120.1551, site.getPosition().getLongitude(), 1e-6);
        assertEquals("滨江路18号", site.getSnippet());
        steps("tap:tv_action", "tap:btn_tencent");
        // Where Tencent Maps is not installed, choosing it only shows this toast.
        assertEquals("您尚未安装腾讯地图", app.newToast());
    }

    @Test
    public void callingTheCustomerOffersTheProjectsPhone() {
        openProject();
        steps("tap:iv_call");
        // The call dialog offers the project's customer phone.
        assertTrue(app.texts().toString(), app.texts().contains("呼叫13900000009"));
        steps("tap:rl_call");
        // Tapping the call row closes the dialog, so none is left open.
        assertNull(app.dialog());
    }

    @Test
    public void pushingTheOrderOfAProjectWithNoDesignEndsItsLoading() {
        openProject();
        // the project has no design to take a contract from: nothing is sent and the loading ends
        steps("tap:tv_edit", "tap:tv_push_order", "wait:1000");
        assertNull(app.dialog());
    }

    @Test
    public void myTaskOnTheProjectShowsOnTheBottomButton() {
        openProject();
        // The bottom button names the signed-in account's task on the project.
        assertEquals("去完成安装", ((TextView) app.top().findViewById(R.id.tv_add)).getText().toString());
    }

    /** Whether the top screen shows the view with that id (it and every box round it visible). */
    private boolean shown(int id) {
        View v = app.top().findViewById(id);
        // A view that is not on the top screen counts as not shown, rather than failing.
        return v != null && v.isShown();
    }

    /** Clicks the item of a grid that shows text, as a tap on it does. */
    private void clickGridItem(int gridId, String text) {
        GridView grid = app.top().findViewById(gridId);
        // Only the grid's laid-out children are searched, so an item scrolled out of view is not
        // found and the method throws; the child index i serves as the item's position, which
        // holds while the grid shows from its first item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), text)) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                // Lets the app handle the click before the test reads the screen.
                app.settle();
                return;
            }
        }
        throw new IllegalStateException("no " + text + " in the grid");
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // A text view matches only when its whole text equals the text given, not when it
            // merely contains it.
            return text.contentEquals(((TextView) v).getText());
        }
        // The search descends depth-first through view groups; any other view that is not a
        // TextView has no children to search and yields false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
