/*
 * Drives the cloud showroom's jobs end to end through the app's screens and checks each result
 * twice: on screen through app.texts(), toasts and the delegate stack, and in the ApiServer
 * records the screens wrote. The @Before step signs in as account 13800000001 before every test,
 * so each test starts on the showroom's 我的 tab with the store's data. Tests that need more data
 * post it with RestClient first and poll ApiServer until it is stored.
 */
package com.pelviren.measure_master.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.CloudHomeDelegateNew;
import com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate;
import com.pelviren.measure_master.cloud.delegate.ExampleListDelegate;
import com.pelviren.measure_master.net.RestClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of the cloud showroom: Simple edition, SMS login, 我的 → 云展厅 → 我的, as the store of cloud/cloud.json. */
public class ShowroomJobsTest extends ShowroomTestBase {

    /**
     * Runs before every test, so each one starts signed in as 13800000001 on CloudHomeDelegateNew
     * > CloudMineFragmentNew and does not depend on another test's screens.
     */
    @Before
    public void openMyShowroom() {
        openMyShowroom("13800000001");
    }

    @Test
    public void myShowroomCountsMyPhotosCasesAndLeads() {
        // The failure message is the whole text list, so a miss shows what the screen held; "2" is
        // only checked as some text on the tab, not as a particular counter.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("晨光门窗", "2", "我的案例")));
    }

    @Test
    public void theShowroomIsRebuiltAfterARestore() {
        // the system rebuilds the screen from its saved state, as after the process was ended in the background
        app.top().recreate();
        // Settling lets the recreated activity restore its fragments before the stack is read;
        // checking at once could see a screen still being rebuilt.
        app.settle();
        assertDelegates("CloudHomeDelegateNew > CloudMineFragmentNew");
    }

    @Test
    public void theShopProfileNeedsANameAndIsSaved() {
        // "=" with nothing after it clears the name, so the first save must be refused with a
        // prompt and nothing sent.
        steps("tap:ll_edit", "wait:1000", "type:\"请输入门店名称\"=", "tap:\"保存\"");
        assertTrue(app.texts().contains("请先输入门店名称"));
        steps("type:\"请输入门店名称\"=晨光门窗旗舰店", "type:\"请输入电话\"=13911113333", "tap:\"保存\"", "wait:1000");
        assertEquals("保存成功", app.newToast());
        assertDelegates("CloudHomeDelegateNew > CloudMineFragmentNew");
        assertTrue(app.texts().contains("晨光门窗旗舰店"));
        // record(path, field, value) finds the stored row whose field holds that value, so the row
        // is reached by the new name and its tel must be the number typed.
        assertEquals("13911113333", ApiServer.record("account/cloud/store_info", "store_name", "晨光门窗旗舰店").getString("tel"));
    }

    @Test
    public void aLeadIsUnlockedThenMadeACustomer() {
        // llOperate@0 is the operate button of the first lead in the list; while the lead is
        // locked, that button unlocks it.
        steps("tap:rlConnect", "wait:1500", "tap:llOperate@0", "wait:1000");
        assertEquals(1, ApiServer.record("account/cloud/customer", 1).getIntValue("is_unlocked"));
        // One unlock is spent: the account's one remaining unlock goes to 0, which is also what
        // the rules test sets up to block an unlock.
        assertEquals(0, ApiServer.record("account/cloud2/unlock_times_info", 1).getIntValue("left_times"));
        // The same button on the now unlocked lead makes it a customer, found in customer-list by
        // the name 赵先生, and opens the customer's detail.
        steps("tap:llOperate@0", "wait:1000");
        assertNotNull(ApiServer.record("account/customer-list", "name", "赵先生"));
        assertTrue(app.texts().contains("客户详情"));
    }

    @Test
    public void aFollowUpsReminderGoesIntoThePhonesCalendarAndToTheServer() {
        // the lead made a customer opens in the customer's detail, on its follow-ups
        steps("tap:rlConnect", "wait:1500", "tap:llOperate@1", "wait:1000", "tap:commit", "wait:1500");
        assertDelegates("CusDetailDelegate > CusDetailRecordDelegate");
        // One past the current year keeps the picked follow-up time later than now, whatever year
        // the test runs in.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // a follow-up kept out of the calendar (否) adds its reminder later from its row (添加日程提醒)
        steps("tap:tv_empty_add_followup", "type:et_purpose=送报价单", "tap:rl_time", "turn:" + nextYear, "tap:\"确定\"", "tap:tv_confirm",
                "tap:\"否\"", "wait:1500", "tap:tv_add@0", "turn:" + nextYear, "tap:\"确定\"", "wait:1500");
        assertEquals("添加日程成功", app.newToast());
        // The flag comes back as the string "1" once the reminder added from the row reaches the
        // server.
        assertEquals("1", ApiServer.record("account/customer-follow-up", "content", "送报价单").getString("is_add_to_schedule"));
        // a new one put in the calendar at once (是)
        steps("tap:tv_add_followup", "type:et_purpose=量尺寸复核", "tap:rl_time", "turn:" + nextYear, "tap:\"确定\"", "tap:tv_confirm",
                "tap:\"是\"", "wait:1500");
        assertEquals("添加日程成功", app.newToast());
        assertEquals("1", ApiServer.record("account/customer-follow-up", "content", "量尺寸复核").getString("is_add_to_schedule"));
        // the phone's calendar holds both, each with its reminder
        List<String> events = new ArrayList<>();
        // Reads the Calendar provider directly and asks only for the description column, which
        // holds each follow-up's purpose.
        try (Cursor c = app.top().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.DESCRIPTION}, null, null, null)) {
            while (c.moveToNext()) {
                events.add(c.getString(0));
            }
        }
        // The exact list, in the order added, shows that each path put in one event and neither
        // added a duplicate.
        assertEquals(List.of("送报价单", "量尺寸复核"), events);
        try (Cursor c = app.top().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, null, null, null)) {
            // Two events with one reminder each make 2 reminder rows.
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void anAppointmentIsMadeACustomer() {
        // tv_two switches the leads screen to its second list; the customer made from an
        // appointment keeps the appointment's phone, found by the name 李女士.
        steps("tap:rlConnect", "wait:1500", "tap:tv_two", "wait:1500", "tap:llOperate@1", "wait:1000");
        assertEquals("13500002222", ApiServer.record("account/customer-list", "name", "李女士").getString("phone"));
    }

    @Test
    public void aPublicDesignAddedToMineLeavesThePublicList() {
        // Adding the first public design removes it from the public list while the next one,
        // 法式平开窗, stays.
        steps("tap:rl_master", "wait:1500", "tap:add_btn@0", "wait:1000");
        assertFalse(app.texts().contains("极简推拉门"));
        assertTrue(app.texts().contains("法式平开窗"));
        // The copy in the account's photos points back to public photo 1.
        assertNotNull(ApiServer.record("account/cloud/photo", "public_photo_id", 1));
    }

    @Test
    public void theDesignersAreListed() {
        steps("tap:rl_design", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("李设计", "13700001111", "周设计")));
    }

    @Test
    public void aBulletinNeedsATitleJoinsTheListAndOneIsDeleted() {
        // Saving with an empty title is refused with a prompt before anything is sent.
        steps("tap:rlNotice", "wait:1500", "tap:make_btn", "wait:1000", "tap:\"保存\"");
        assertTrue(app.texts().contains("请先输入标题"));
        steps("type:edt_title=元旦活动", "type:edt_content=全场八折", "tap:\"保存\"", "wait:1000");
        assertDelegates("CloudNoticeListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("双十二优惠", "元旦活动")));
        // The empty-state image stays hidden once the list holds rows.
        assertFalse(screen(CloudNoticeListDelegate.class).findViewById(R.id.iv_empty).isShown());
        assertEquals("全场八折", ApiServer.record("account/cloud/bulletin", "title", "元旦活动").getString("content"));
        // The first row is bulletin 1, 双十二优惠; after its more menu's delete is confirmed, its
        // record is gone and its title leaves the screen.
        steps("tap:imgMore@0", "tap:tvDelete", "tap:tv_sure", "wait:1000");
        assertNull(ApiServer.record("account/cloud/bulletin", 1));
        assertFalse(app.texts().contains("双十二优惠"));
    }

    @Test
    public void bulletinsDeletedElsewhereLeaveTheListOnARefresh() throws InterruptedException {
        steps("tap:rlNotice", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("双十二优惠", "新品上市")));
        // The deletes go through RestClient, not the screen, so the list on screen still shows
        // both bulletins until it is refreshed.
        for (int id = 1; id <= 2; id++) {
            WeakHashMap<String, Object> bulletin = new WeakHashMap<>();
            bulletin.put("id", id);
            RestClient.builder().url("/api/account/cloud/del_bulletin").params(bulletin).build().post();
            // Polling every 10 ms until the record is gone keeps the refresh from running before
            // the server has handled the delete.
            while (ApiServer.record("account/cloud/bulletin", id) != null) {
                Thread.sleep(10);
            }
        }
        // A pull on rvList reloads the list from the server, which now holds neither bulletin.
        steps("pull:rvList", "wait:1000");
        assertFalse(app.texts().toString(), app.texts().contains("双十二优惠"));
        assertFalse(app.texts().toString(), app.texts().contains("新品上市"));
    }

    @Test
    public void anUploadedPhotoIsFiledUnderTheChosenCategory() throws Exception {
        // picture() writes a blank 320×240 PNG that the gallery hands back; 卧室 is picked as its
        // category first.
        steps("tap:my_upload", "wait:1500", "tap:add_img_btn", "wait:1000", "tap:\"卧室\"", "pick:" + picture("bedroom.png"),
                "tap:photo_dialog_btn_native", "wait:1500");
        // 卧室 is category 3 in this store, so the uploaded photo is filed under it.
        assertNotNull(ApiServer.record("account/cloud/photo", "category_id", 3));
        assertTrue(app.texts().contains("卧室"));
    }

    @Test
    public void allMyCasesAreListed() {
        steps("tap:book_btn", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("西湖别墅封阳台", "滨江公寓换窗")));
    }

    @Test
    public void theSamplesTabListsMySamplesAndDeletesOne() {
        steps("tap:class_btn", "wait:1500");
        // Each row reads the sample's name, four spaces and its style in brackets.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("西湖样板间    (现代)", "滨江样板间    (简约)")));
        // edit@1 is the second row, sample 2; the dialog's button confirms its delete.
        steps("tap:edit@1", "tap:photo_dialog_btn_native", "wait:1500");
        assertEquals("删除成功", app.newToast());
        assertNull(ApiServer.record("account/cloud2/sample", 2));
        assertFalse(app.texts().toString(), app.texts().contains("滨江样板间    (简约)"));
    }

    @Test
    public void theSamplesListPagesOnToItsEndAndReloadsAfterADelete() throws InterruptedException {
        // 32 samples: a page of 30, then two more behind it, each stored before the next is sent so they keep their order
        for (int i = 3; i <= 32; i++) {
            WeakHashMap<String, Object> sample = new WeakHashMap<>();
            sample.put("name", "样板间" + i);
            sample.put("style", "现代");
            RestClient.builder().url("/api/account/cloud2/add_sample").params(sample).build().post();
            // Polls by name every 10 ms before the next post is sent.
            while (ApiServer.record("account/cloud2/sample", "name", "样板间" + i) == null) {
                Thread.sleep(10);
            }
        }
        steps("wait:1500", "tap:class_btn", "wait:1500");
        RecyclerView list = (RecyclerView) app.top().findViewById(R.id.data_rc);
        // Only the first page is loaded: 30 of the 32 samples.
        assertEquals(30, list.getAdapter().getItemCount());
        // Each drag goes from 90% to 10% of the list's height and the loop stops once the count
        // leaves 30; the cap of 40 drags ends the test if load-more never fires.
        for (int drags = 0; drags < 40 && list.getAdapter().getItemCount() == 30; drags++) {
            steps("drag:data_rc=0.5,0.9>0.5,0.1", "wait:500");
        }
        // The second page adds the last 2: 30 + 2 = 32.
        assertEquals(32, list.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().contains("样板间31    (现代)"));
        // after the load-more, a delete still reloads the list from its first page
        steps("tap:edit@0", "tap:photo_dialog_btn_native", "wait:1500");
        assertEquals("删除成功", app.newToast());
        // The delete leaves 31 samples, but the list reloads from its first page and so holds 30,
        // not 31.
        assertEquals(30, list.getAdapter().getItemCount());
        // edit@0 deleted the first row, 西湖样板间.
        assertFalse(app.texts().toString(), app.texts().contains("西湖样板间    (现代)"));
    }

    @Test
    public void aSampleIsAddedWithItsMainPicture() throws Exception {
        // A name alone is refused: the form also needs its picture and address.
        steps("tap:class_btn", "wait:1500", "tap:add_img_btn", "wait:1000", "type:name_edit=城东样板间", "tap:save_btn");
        assertEquals("请填写完成再提交", app.newToast());
        steps("pick:" + picture("front.png"), "tap:case_img", "tap:photo_dialog_btn_native", "wait:1000",
                "type:edtAddress=杭州市上城区", "tap:save_btn", "wait:1000");
        assertDelegates("CloudHomeDelegateNew > ExampleListDelegate");
        // The sample list is a child fragment of CloudHomeDelegateNew, so it is reached through
        // the home's child fragment manager.
        Fragment home = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CloudHomeDelegateNew).findFirst().get();
        Fragment samples = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ExampleListDelegate).findFirst().get();
        // The store's two samples plus the new one make 3.
        assertEquals(3, ((RecyclerView) samples.getView().findViewById(R.id.data_rc)).getAdapter().getItemCount());
        // its main picture at the list's width
        assertEquals(1, photos(ExampleListDelegate.class, R.id.img, 1).size());
        // main_pic_id links the sample to the uploaded file's record, which must exist under
        // uploadOssFile.
        String picture = ApiServer.record("account/cloud2/sample", "name", "城东样板间").getString("main_pic_id");
        assertNotNull(ApiServer.record("uploadOssFile", picture));
    }

    @Test
    public void anUnlockPackageIsOrderedAndStaysUnpaid() {
        steps("tap:rlConnect", "wait:1500", "tap:llOperate@0", "wait:1000", "tap:\"购买\"", "wait:1500",
                "tap:\"10次解锁\"", "tap:ll_wx_pay", "tap:tv_buy");
        // the packages on sale fill the grid's cells before its hint
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("50次解锁", "¥299.00")) && !app.texts().contains("¥null"));
        // Buying is refused until the agreement box is ticked.
        assertEquals("请先勾选同意协议", app.newToast());
        steps("tap:cb_protocol", "tap:tv_buy", "wait:1500");
        // The order is recorded as type 1 with payment_status 0. The first lead's unlock spent the
        // last unlock, and the unpaid order adds none, so the count stays 0.
        assertEquals(0, ApiServer.record("account/cloud2/order", "type", 1).getIntValue("payment_status"));
        assertEquals(0, ApiServer.record("account/cloud2/unlock_times_info", 1).getIntValue("left_times"));
        // buy_btn opens the purchase records.
        steps("tap:buy_btn", "wait:1500");
        // 购买记录: the account's own order, not account 2's
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("¥99.00", "充值时间：未充值成功"))
                && !app.texts().contains("充值时间：2026-12-02 10:00:00"));
    }

    @Test
    public void aCaseBookIsMadeFromUploadedPhotosAndOpens() throws Exception {
        // Two pictures are picked at once, their paths joined by ":".
        steps("tap:my_case", "wait:1000", "tap:\"上传图片\"", "pick:" + picture("a.png") + ":" + picture("b.png"),
                "tap:photo_dialog_btn_native", "wait:2000", "tap:save", "wait:1000", "tap:save_btn");
        assertEquals("请输入名称", app.newToast());
        steps("type:name_edit=城西别墅案例", "tap:save_btn", "wait:1500");
        // file_ids is comma-separated with one id for each uploaded picture, so two pictures split
        // into 2.
        assertEquals(2, ApiServer.record("account/cloud/case", "name", "城西别墅案例").getString("file_ids").split(",").length);
        steps("tap:book_btn", "wait:1500", "tap:\"城西别墅案例\"", "wait:1500");
        assertDelegates("EbookInfoDelegate");
        // The opened book shows the shop name after "@".
        assertTrue(app.texts().contains("@晨光门窗"));
    }
}
