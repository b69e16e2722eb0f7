/*
 * Checks jobs whose result depends on how screens are laid out on a 360x640dp screen: home and
 * project lists, a friend request's buttons, pickers that return to a form, a shared poster and
 * the mark views' photo layer. The server restarts from ui/shapes.json before each test, and one
 * test then restarts it from person/person.json. Most tests sign in through login and drive the
 * app with steps; the last builds each mark view directly and lays it out by hand.
 */
package com.pelviren.measure_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.pelviren.measure_master.ui.measure.MarkShowView;
import com.pelviren.measure_master.ui.measure.MarkView;
import com.pelviren.measure_master.ui.measure.MarkViewFuchi;
import com.pelviren.measure_master.ui.measure.MarkViewModeUser;
import com.pelviren.measure_master.ui.measure.MarkViewModel;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** The jobs that hang on a layout's shape (lists that get the screen, containers that hold their views), against ui/shapes.json. */
@Config(qualifiers = "w360dp-h640dp")
public class LayoutShapeJobsTest extends StartTestBase {

    /**
     * Runs before every test so each reads ui/shapes.json's records fresh; the poster test
     * replaces them afterwards with its own file.
     */
    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(LayoutShapeJobsTest.class.getResource("/ui/shapes.json").toURI()).getPath());
    }

    private void login(String phone) {
        startedBefore();
        launchPastSplash();
        // Waits 1500 ms after sign-in, longer than LayoutJobsTest's login, so the home list has
        // loaded before the first assertion.
        steps("type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1500");
    }

    @Test
    public void theHomeListsTheProjectsUnderItsStatusTabs() {
        login("13800000001");
        assertDelegates("EcBottomDelegate > Home3Delegate > HomeProjectChildAllDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "翠湖小区5号", "赵六(13700000002)")));
    }

    @Test
    public void theJisuHomeListsTheProjects() {
        // Set before login so the app starts under it, and cleared in finally even when an
        // assertion fails, so later tests in the same JVM do not see it.
        System.setProperty("EDITION", "JISU");
        try {
            login("13800000001");
            assertDelegates("GuiguiBottomDelegate > GuiguiMainHome");
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "翠湖小区5号")));
        } finally {
            System.clearProperty("EDITION");
        }
    }

    @Test
    public void aProjectsIncomeAndExpenseRowsShow() {
        login("13800000001");
        // The waits let the home list and the project page load before tv_project_name and tv_pay
        // are tapped.
        steps("wait:1000", "tap:tv_project_name", "wait:1000", "tap:tv_pay", "wait:1000");
        assertDelegates("PayIndexDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("20000", "首付款", "+5000", "玻璃材料", "-1200")));
    }

    @Test
    public void aDecidedFriendRequestCannotBeDecidedAgain() {
        login("13800000001");
        steps("tap:message_btn", "tap:iv_friend", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("周师傅", "已忽略")));
        // only the pending request offers 同意
        app.step("tap:tv_agree");
        assertEquals("1", ApiServer.record("account/add-friend-requests", 1).getString("is_agree"));
        assertTrue(app.texts().toString(), app.texts().contains("已同意"));
        // Once no request offers the buttons, app.step is expected to throw IllegalStateException
        // for either one.
        assertThrows(IllegalStateException.class, () -> app.step("tap:tv_agree"));
        assertThrows(IllegalStateException.class, () -> app.step("tap:tv_ignore"));
    }

    @Test
    public void aNewProjectTakesAnIntroducerFromItsSource() {
        login("13800000001");
        // tv_sure confirms the source picker before et_introduce opens the introducer list, whose
        // rows need the wait to load.
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "tap:et_source", "tap:tv_sure", "tap:et_introduce", "wait:1000");
        assertDelegates("ProjectIntroduceAddDelegate");
        // tv_name@1 picks the second introducer, whose name and phone the form then shows beside
        // the source.
        app.step("tap:tv_name@1");
        assertDelegates("AddOrEditProjectDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("冯阿姨", "13500000002", "自然到店")));
    }

    @Test
    public void aCustomerTagIsRenamedFromItsRow() {
        login("13800000001");
        // tv_name@1 is the second tag row, which the server keeps as customer-tag record 2.
        steps("tap:project_btn", "wait:1000", "tap:iv_create", "tap:tv_select_cus", "wait:1000", "tap:iv_add", "tap:et_label",
                "wait:1000", "tap:tv_edit", "tap:tv_name@1", "type:et_input=加急单", "tap:rl_save");
        assertEquals("加急单", ApiServer.record("account/customer-tag", 2).getString("name"));
        assertTrue(app.texts().toString(), app.texts().contains("加急单"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInvitePosterIsSharedToAFriend() throws Exception {
        // Restarts the server from person/person.json over the records @Before loaded, so this
        // test signs in against that file's accounts.
        AppRunner.startServer(new File(LayoutShapeJobsTest.class.getResource("/person/person.json").toURI()).getPath());
        login("13800000002");
        steps("tap:mine_btn", "tap:rl_invite_award", "tap:tv_invite", "tap:ll_share_playbill");
        assertDelegates("BillShareDelegate");
        // the poster drawn for WeChat is the share box with the inviter and the code
        app.step("tap:ll_share_friend");
        assertDelegates("BillShareDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("李店长邀请您一起使用"));
        // WeChat took it for a chat, as a picture of the box
        Intent toWeChat = app.started().get(app.started().size() - 1);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras with the SDK's Bundle constructor, then
        // its scene and image bytes are read.
        SendMessageToWX.Req shared = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene);
        byte[] picture = ((WXImageObject) shared.message.mediaObject).imageData;
        View box = app.top().findViewById(R.id.ll_share);
        // The bytes are decoded and the bitmap's size compared with the laid-out ll_share box, so
        // the poster is that view drawn at its size; NATIVE graphics mode lets Robolectric really
        // draw and encode the bitmap.
        Bitmap poster = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        assertEquals(List.of(box.getWidth(), box.getHeight()), List.of(poster.getWidth(), poster.getHeight()));
    }

    @Test
    public void aTrialAccountsBuyTabLeadsToAVersionToBuy() {
        login("13800000002");
        steps("tap:mine_btn", "tap:rl_buy_product", "wait:1000", "tap:tv_shiyong_buy", "wait:1000");
        // tv_shiyong_buy opens the buy page with its pager on item 1, the second page.
        assertEquals(1, ((ViewPager) app.top().findViewById(R.id.view_pager)).getCurrentItem());
        // the trial tab holds no buy row of its own: 购买 turns the pager to 门店版's page and its buy row
        app.step("tap:tv_buy_op");
        assertTrue(app.texts().toString(), app.texts().contains("门店版1980元"));
    }

    @Test
    public void anAgencysStoreRowsShowTheirStores() {
        login("13800000003");
        steps("tap:mine_btn", "tap:rl_manager_account", "wait:1000");
        assertDelegates("ManagerAccountDelegate2");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("东门店", "钱店长", "西门店", "未激活")));
    }

    @Test
    public void aNewStoreAccountNeedsARegion() {
        login("13800000003");
        steps("tap:mine_btn", "tap:rl_manager_account", "wait:1000", "tap:iv_add",
                "type:tv_name=南门店", "type:tv_connect=周店长", "type:tv_phone=13600000013", "tap:btn_sure");
        // Without a region the form is refused with a toast and stays on OpenDoorDelegate.
        assertEquals("请选择地区", app.newToast());
        assertDelegates("OpenDoorDelegate");
    }

    @Test
    public void theMarkViewsFitTheirMarkLayerToThePhoto() {
        // The mark views are built with the application context and measured directly, with no
        // activity, sign-in or server.
        Context context = RuntimeEnvironment.getApplication();
        for (FrameLayout mark : List.of(new MarkShowView(context), new MarkView(context), new MarkViewNoBoard(context),
                new MarkViewModeUser(context), new MarkViewModel(context), new MarkViewFuchi(context))) {
            ((PhotoView) mark.findViewById(R.id.photoView)).setImageDrawable(
                    new BitmapDrawable(context.getResources(), Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
            // Exact specs make each view 360x640 whatever its layout asks, and the layout at that
            // size lets the photo's scale be worked out.
            mark.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            mark.layout(0, 0, 360, 640);
            // the photo fills the width: the mark layer takes the photo's size and place
            View layer = mark.findViewById(R.id.measureView);
            // The 400x300 photo in a 360-wide view scales by 0.9 to 360x270; centred in 640 of
            // height its top sits (640 - 270) / 2 = 185 down, the layer's expected translationY.
            assertEquals(mark.getClass().getSimpleName(), 360, layer.getLayoutParams().width);
            assertEquals(mark.getClass().getSimpleName(), 270, layer.getLayoutParams().height);
            // Compared within half a pixel, as the float translation may not land exactly on 185.
            assertEquals(mark.getClass().getSimpleName(), 185f, layer.getTranslationY(), 0.5f);
        }
    }
}
