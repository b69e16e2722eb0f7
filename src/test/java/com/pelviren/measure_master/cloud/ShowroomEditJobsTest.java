/*
 * Showroom tests open the showroom through ShowroomTestBase's openShowroom or openMyShowroom, then
 * drive the editing screens and check both the texts shown and the server's records. Where a flow
 * depends on server data, the test changes that record before opening: the agreement flag, the
 * account's role, or the path an upload returns. The case book test also watches the DCIM folder
 * for the page saved from a background thread. The bulletin tests cover editing, opening,
 * rebuilding the screen from saved state, and opening a link.
 */
package com.pelviren.measure_master.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

import org.junit.Test;

import server.ApiServer;

/** The showroom's jobs from the start not run before: the agreement, samples edited and tied to a project, my photos re-categorised and deleted, a case book's dial and save, bulletins edited and opened. */
public class ShowroomEditJobsTest extends ShowroomTestBase {

    @Test
    public void theAgreementIsAskedUntilAgreed() {
        // A flag of 0 means not agreed, so the agreement dialog must appear when the showroom
        // opens.
        ApiServer.record("account/accounts", 1).put("cloud_hall_agree", 0);
        openShowroom("13800000001");
        assertNotNull(app.dialog());
        steps("tap:tv_content=《免责声明》", "wait:1000");
        assertDelegates("AgreeDelegate1");
        // Coming back from the agreement page shows the dialog again; reading the agreement does
        // not count as agreeing.
        steps("tap:iv_back", "wait:1000");
        assertNotNull(app.dialog());
        // Cancelling keeps the account out of the showroom, so none of its content, such as 获客,
        // may show.
        steps("tap:tv_cancel", "wait:1000");
        assertFalse(app.texts().toString(), app.texts().contains("获客"));
        // Entering again through rl_cloud and accepting with tv_sure is what sets the flag to 1 on
        // the server.
        steps("tap:rl_cloud", "wait:1000", "tap:tv_sure", "wait:1000", "tap:mine_btn", "wait:1000");
        assertEquals(1, ApiServer.record("account/accounts", 1).getIntValue("cloud_hall_agree"));
        assertDelegates("CloudHomeDelegateNew > CloudMineFragmentNew");
    }

    @Test
    public void aSampleIsEditedWithAnotherPicture() throws Exception {
        openMyShowroom("13800000001");
        // The name is cleared before saving, so the save is refused with the completeness toast.
        steps("tap:class_btn", "wait:1500", "tap:edit@0", "tap:photo_dialog_btn_take", "wait:1000", "type:name_edit=", "tap:save_btn");
        assertEquals("请填写完成再提交", app.newToast());
        steps("type:name_edit=西湖样板间二期", "tap:add_other@0", "tap:save_btn", "wait:500", "pick:" + picture("side.png"),
                "tap:photo_dialog_btn_native", "wait:1500", "tap:save_btn", "wait:1500");
        assertDelegates("CloudHomeDelegateNew > ExampleListDelegate");
        // The list shows the name with the style in parentheses after four spaces, the form the
        // row is checked against.
        assertTrue(app.texts().toString(), app.texts().contains("西湖样板间二期    (现代)"));
        JSONObject sample = ApiServer.record("account/cloud2/sample", 1);
        assertEquals("西湖样板间二期", sample.getString("name"));
        // The other pictures are stored as comma-separated ids; two ids means the added picture
        // joined the first.
        assertEquals(2, sample.getString("other_pic_ids").split(",").length);
    }

    @Test
    public void aNewSampleTakesTheChosenProjectAndItsAddress() throws Exception {
        openMyShowroom("13800000001");
        // select_rl opens the project picker and rl_left@0 takes the first project, whose name and
        // address then fill the form.
        steps("tap:class_btn", "wait:1500", "tap:add_img_btn", "wait:1000", "tap:select_rl", "wait:1500", "tap:rl_left@0", "wait:1000");
        assertDelegates("EditExampleDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("滨江花园3栋", "滨江路18号")));
        steps("type:name_edit=滨江花园样板间", "pick:" + picture("front.png"), "tap:case_img", "tap:photo_dialog_btn_native", "wait:1000",
                "tap:save_btn", "wait:1000");
        JSONObject sample = ApiServer.record("account/cloud2/sample", "name", "滨江花园样板间");
        assertEquals(ApiServer.record("account/projects", 1).getString("id"), sample.getString("project_id"));
        assertEquals("滨江路18号", sample.getString("address"));
    }

    @Test
    public void aViewingRoleOpensASampleWithoutSaving() {
        // Role index 12 sets the account up as one that may only view samples.
        ApiServer.record("account/accounts", 1).put("account_role_index", 12);
        openShowroom("13800000001");
        steps("tap:class_btn", "wait:1500", "tap:\"西湖样板间    (现代)\"", "wait:1000");
        assertDelegates("EditExampleDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("样板间查看", "西湖样板间")));
        // The tap must throw IllegalStateException, proving the save button cannot be used under
        // this role.
        assertThrows(IllegalStateException.class, () -> app.step("tap:save_btn"));
    }

    @Test
    public void aPhotoIsMovedToAnotherCategoryAndOneIsDeleted() {
        openMyShowroom("13800000001");
        steps("tap:my_upload", "wait:1500", "tap:state_img@0", "tap:change_btn", "wait:1000", "tap:\"卧室\"", "wait:1500");
        assertEquals("变更成功", app.newToast());
        // Choosing 卧室 stores category id 3 for the first photo.
        assertEquals(3, ApiServer.record("account/cloud/photo", 1).getIntValue("category_id"));
        assertTrue(app.texts().toString(), app.texts().contains("卧室"));
        steps("tap:state_img@1", "tap:delete_ben", "wait:1500");
        assertEquals("删除成功", app.newToast());
        // Deleting the second photo removes its record from the server.
        assertNull(ApiServer.record("account/cloud/photo", 2));
        assertFalse(app.texts().toString(), app.texts().contains("阳台"));
    }

    @Test
    public void aCaseBookDialsTheShopAndSavesAPageWithTheShop() throws Exception {
        // the book's first picture as the server keeps it
        ApiServer.record("uploadOssFile", 1).put("path", picture("living1.png"));
        openMyShowroom("13800000001");
        steps("tap:book_btn", "wait:1500", "tap:\"西湖别墅封阳台\"", "wait:1500", "tap:call_btn");
        // The dial is checked among the intents the app started, by action and tel: data, so no
        // dialer needs to run.
        assertTrue(app.started().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction()) && "tel:13911112222".equals(i.getDataString())));
        // storage is asked for first
        File dcim = new File(PathUtils.getExternalDcimPath());
        // list() returns null while DCIM is missing; that counts as 0 files, so one new file means
        // a count of 1.
        int before = dcim.list() == null ? 0 : dcim.list().length;
        steps("tap:download_btn", "tap:save_btn");
        // the page is drawn with the shop under it on a thread of its own
        for (int i = 0; i < 20 && (dcim.list() == null || dcim.list().length == before); i++) {
            app.settle();
            Thread.sleep(100);
        }
        steps("wait:500");
        assertEquals("图片保存到相册成功", app.newToast());
        // Exactly one page was added to the album.
        assertEquals(before + 1, dcim.list().length);
    }

    @Test
    public void aBulletinIsEditedAndOpensUnderTheShop() {
        openMyShowroom("13800000001");
        // imgMore@1 opens the second bulletin's menu, which is server record 2 checked below.
        steps("tap:rlNotice", "wait:1500", "tap:imgMore@1", "tap:tvEdit", "wait:1000", "type:edt_content=极窄边框推拉门八折", "tap:\"保存\"", "wait:1500");
        assertDelegates("CloudNoticeListDelegate");
        assertEquals("极窄边框推拉门八折", ApiServer.record("account/cloud/bulletin", 2).getString("content"));
        steps("tap:root@1", "wait:1000");
        assertDelegates("NoticeInfoDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("新品上市", "极窄边框推拉门八折", "晨光门窗")));
    }

    @Test
    public void aBulletinIsShownAgainAfterARestore() {
        openMyShowroom("13800000001");
        steps("tap:rlNotice", "wait:1500", "tap:root@1", "wait:1000");
        // the system rebuilds the screen from its saved state, as after the process was ended in the background
        app.top().recreate();
        app.settle();
        assertDelegates("NoticeInfoDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("新品上市", "晨光门窗")));
    }

    @Test
    public void aBulletinWithALinkOpensTheLink() {
        openMyShowroom("13800000001");
        // The link is typed into the field found by its hint text; after saving, opening the
        // bulletin must lead to the web view.
        steps("tap:rlNotice", "wait:1500", "tap:imgMore@0", "tap:tvEdit", "wait:1000", "type:\"请输入链接\"=http://localhost/sale",
                "tap:\"保存\"", "wait:1500", "tap:root@0", "wait:1000");
        assertEquals("http://localhost/sale", ApiServer.record("account/cloud/bulletin", 1).getString("url"));
        assertDelegates("WebviewDelegate");
        assertTrue(app.texts().contains("外链"));
    }
}
