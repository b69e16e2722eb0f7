package com.pelviren.measure_master.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallLogListDelegate;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.task.ProjectTestBase;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of a project's installs, deliveries, their logs and after-sales, each from the project's detail against site/site.json. */
public class SiteWorkJobsTest extends ProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(SiteWorkJobsTest.class.getResource("/site/site.json").toURI()).getPath());
    }

    // A list reloads through SmartRefreshLayout.autoRefresh, which is refused until the last reload's
    // finishing animation has run on the app's clock; its reply comes in real time within a wait, so a
    // second wait lets that animation end before the next action, as a user reading the list would.

    private String shownPage() {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void anInstallIsViewedSharedAndDeletedFromTheList() {
        openProject();
        steps("tap:tv_install", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("主卧窗安装", "客厅门安装")));
        steps("tap:iv_image@0");
        assertDelegates("ProjectNewInstallDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("窗框左侧留缝", "上传人：王测量", "日期：2024-05-08 09:00:00")));
        steps("tap:iv_more", "tap:tv_share");
        assertDelegates("WebviewDelegate");
        assertTrue(shownPage(), shownPage().endsWith("/check-install-list?projectId=1"));
        steps("tap:iv_back", "tap:iv_back", "wait:1500", "wait:1500", "tap:iv_del@0", "tap:btn_project_delete", "tap:tv_sure", "wait:1500");
        assertNull(ApiServer.record("account/install-project", 51));
        assertDelegates("ProjectNewInstallDelegate");
        assertFalse(app.texts().toString(), app.texts().contains("主卧窗安装"));
        assertTrue(app.texts().toString(), app.texts().contains("客厅门安装"));
        // its questions hold none of 需要收尾, 需要补货, 其他: no 请输入问题 box
        steps("tap:iv_image@0");
        assertFalse(screen(ProjectNewInstallDetailDelegate.class).findViewById(R.id.ll_question_extra).isShown());
    }

    @Test
    public void anInstallDeletedFromItsDetailLeavesTheListShown() {
        openProject();
        steps("tap:tv_install", "wait:1500", "tap:iv_image@0", "tap:iv_more", "tap:tv_delete", "tap:tv_sure", "wait:1500");
        assertNull(ApiServer.record("account/install-project", 51));
        // only the detail closes: the list under it shows what is left
        assertDelegates("ProjectNewInstallDelegate");
        assertFalse(app.texts().toString(), app.texts().contains("主卧窗安装"));
        assertTrue(app.texts().toString(), app.texts().contains("客厅门安装"));
    }

    @Test
    public void theInstallListLoadsOnThePullAfterALoadWithoutNetwork() {
        openProject();
        steps("server:down", "tap:tv_install", "wait:2500", "server:up", "pull:refresh_home", "wait:1500", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("主卧窗安装", "客厅门安装")));
    }

    @Test
    public void anInstallsMediaArePagedAndItsVideoPlays() {
        openProject();
        steps("tap:tv_install", "wait:1500", "tap:iv_image@0", "tap:iv_show_video@1");
        assertDelegates("ImageViewPagerDelegate");
        ViewPager pager = screen(ImageViewPagerDelegate.class).findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // the second photo was tapped: the pager opens at it
        assertEquals(1, pager.getCurrentItem());
        steps("tap:iv_back");
        ((TabLayout) screen(ProjectNewInstallDetailDelegate.class).findViewById(R.id.tabLayout)).getTabAt(1).select();
        // the video tab's page holds the video alone
        steps("wait:500", "tap:iv_show_video@0", "tap:iv_photo");
        assertDelegates("VideoDelegate");
        assertEquals("http://files.example/install/51.mp4", ((Jzvd) app.top().findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void anInstallLogNeedsTextAndIsListed() {
        openProject();
        // the list's refresh has settled before 日志, which scrolls with it, takes a tap
        steps("tap:tv_install", "wait:1500", "tap:tv_log", "wait:1500", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("玻璃到货"));
        steps("tap:iv_add", "tap:tv_sure");
        assertEquals("请输入日志内容", app.newToast());
        steps("type:et_content=窗扇已装好", "tap:tv_sure", "wait:1500");
        assertEquals("1", ApiServer.record("account/install-project-log", 62).getString("project_id"));
        assertDelegates("ProjectNewInstallLogListDelegate");
        // each row shows who posted it: the new one the signed-in account
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("玻璃到货", "发布人：李安装", "窗扇已装好", "发布人：王测量")));
    }

    @Test
    public void anInstallLogListPagesOnPastItsFirstFifteen() throws InterruptedException {
        openProject();
        // 16 more logs of the project: a page of 15, then two more behind it, each stored before the next is sent
        for (int i = 1; i <= 16; i++) {
            WeakHashMap<String, Object> log = new WeakHashMap<>();
            log.put("content", "日志" + i);
            log.put("project_id", "1");
            RestClient.builder().url("/api/account/install-project-log").params(log).build().post();
            while (ApiServer.record("account/install-project-log", "content", "日志" + i) == null) {
                Thread.sleep(10);
            }
        }
        steps("tap:tv_install", "wait:1500", "tap:tv_log", "wait:1500", "wait:1500");
        RecyclerView list = screen(ProjectNewInstallLogListDelegate.class).findViewById(R.id.rv_list);
        assertEquals(15, list.getAdapter().getItemCount());
        for (int drags = 0; drags < 40 && list.getAdapter().getItemCount() == 15; drags++) {
            steps("drag:rv_list=0.5,0.9>0.5,0.1", "wait:500");
        }
        // the first page and the second's two: 17 rows
        assertEquals(17, list.getAdapter().getItemCount());
    }

    @Test
    public void aDeliveryIsViewedEditedAndDeleted() {
        openProject();
        steps("tap:tv_proposal", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("型材送达"));
        steps("tap:iv_image@0");
        assertDelegates("ProjectSendGoodDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("少两根压条", "上传人：王测量")));
        steps("tap:iv_more", "tap:tv_edit");
        assertDelegates("ProjectSendGoodAddDelegate");
        steps("type:et_sendgood_desc=压条已补齐", "tap:tv_save", "wait:500");
        JSONObject saved = ApiServer.record("account/pick-up-goods", 71);
        assertEquals("压条已补齐", saved.getString("questions"));
        assertEquals("http://files.example/goods/71.jpg", saved.getJSONArray("media").getJSONObject(0).getString("link"));
        // the detail under the edit shows it
        assertDelegates("ProjectSendGoodDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("压条已补齐") && !app.texts().contains("少两根压条"));
        // deleted from there, it is gone from the list, and the closed detail asks for it no more
        steps("tap:iv_more", "tap:tv_delete", "tap:tv_sure", "wait:1500");
        assertNull(ApiServer.record("account/pick-up-goods", 71));
        assertNull(app.newToast());
        assertDelegates("ProjectSendGoodDelegate");
        assertFalse(app.texts().toString(), app.texts().contains("型材送达"));
    }

    @Test
    public void aDeliveryLogNeedsTextAndIsListed() {
        openProject();
        steps("tap:tv_proposal", "wait:500", "tap:tv_log", "wait:1500", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("约好周三送货"));
        steps("tap:iv_add", "tap:tv_sure");
        assertEquals("请输入日志内容", app.newToast());
        steps("type:et_content=周三上午送到", "tap:tv_sure", "wait:1500");
        assertEquals("1", ApiServer.record("account/pick-up-good-log", 82).getString("project_id"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("约好周三送货", "发布人：李安装", "周三上午送到", "发布人：王测量")));
    }

    @Test
    public void theAfterSalesPageOpensForTheProject() {
        openProject();
        steps("tap:tv_serviceafter");
        assertDelegates("WebviewDelegate");
        String token = ApiServer.record("account/accounts", 1).getString("api_token");
        assertTrue(shownPage(), shownPage().endsWith("/after-sales/after-sales-list?token=" + token + "&id=1&userId=1&tianDong=0"));
    }
}
