/*
 * Robolectric UI tests for offline projects drive the app with step strings against the test
 * server, then check the greenDAO tables and the server's records. Helpers prepare the state: plan
 * writes a PNG to pick, openOfflineCave inserts a project holding one cave of two marks and opens
 * that cave, and savedOfflineInTheSimpleHome creates projects through the Simple edition's form.
 * The tests check that designs, photos, videos, voice notes and pictures stay with the local rows.
 * They also check that a sync uploads them, deletes the local copy and leaves the synced project
 * working. The After hook disconnects the range finder so a BLE device does not carry into the
 * next test.
 */
package com.pelviren.measure_master.cave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectLocalDetailDelegate2;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate2;
import com.pelviren.measure_master.delegate.simple.MeasureLocalDetailDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectDetailSimpleDelegate;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.project.ListsTestBase;
import com.pelviren.measure_master.start.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;
import standin.HostInput;

/** Projects kept on the phone: their designs, their caves, and the Simple edition's offline detail and sync. */
public class OfflineSyncJobsTest extends ListsTestBase {

    /**
     * The address the photo test registers its range finder under; noRangeFinder removes it again
     * after every test.
     */
    private static final String MAC = "00:11:22:33:44:0A";

    @After
    public void noRangeFinder() {
        // The connection is closed before the device is removed, so no live connection is left to
        // a device that is no longer registered.
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
    }

    private ProjectLocalBeanDao dao() {
        return MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
    }

    private ProjectLocalBean only() {
        List<ProjectLocalBean> all = dao().loadAll();
        // Fails unless exactly one local project exists, so callers read the single project their
        // steps created rather than an arbitrary one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** A plan drawn on paper, as the gallery hands it. */
    private static String plan() throws Exception {
        File file = File.createTempFile("plan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×30 ARGB bitmap is compressed at quality 100 into a real PNG, giving the
            // picker a decodable image whose path ends in .png.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aDesignAddedToAnOfflineProjectIsKeptWithIt() throws Exception {
        login(null);
        steps("tap:project_btn", "wait:1500", "wait:1000", "tap:iv_create", "type:et_project=湖畔小区8栋", "type:et_name=吴九",
                "type:et_phone=13900000009", "type:et_address=湖畔路8号", "tap:btn_sure_offline", "wait:1500",
                "tap:tv_offline@0", "tap:tv_sure", "tap:tv_design", "tap:tv_upload", "tap:tv_add");
        // Tapping add before any name or picture is given must be refused with the empty-name
        // toast and add nothing.
        assertEquals("设计图名称不可为空", app.newToast());
        // The path is staged with pick: before the album option is tapped, the order each picking
        // test in these files uses.
        steps("pick:" + plan(), "tap:rl_upload", "tap:\"从相册选择\"", "tap:tv_select2", "tap:tv_add");
        assertDelegates("ProjectLocalDesignDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("次卧"));
        // Read back from the database, not the screen, so the design is proven stored with the
        // project.
        assertEquals("次卧", only().getProject_designs().get(0).getName());
        assertTrue(only().getProject_designs().get(0).getDesignUrl().endsWith(".png"));
    }

    @Test
    public void aPhotoMarkedIntoAnOfflineProjectIsSavedWithIt() throws Exception {
        login(null);
        steps("tap:project_btn", "wait:1500", "wait:1000", "tap:iv_create", "type:et_project=湖畔小区8栋", "type:et_name=吴九",
                "type:et_phone=13900000009", "type:et_address=湖畔路8号", "tap:btn_sure_offline", "wait:1500", "tap:tv_offline@0", "tap:tv_sure");
        // The camera step takes its photo from this system property; it is cleared in finally so a
        // failing step cannot leave the photo set for later tests.
        System.setProperty("host.camera.photo", new File(OfflineSyncJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath());
        try {
            // measured with the voice: two lines marked, named 宽 and 高 with a guess, then read from the range finder in turn
            steps("tap:tv_add", "tap:ll_mark", "wait:2000", "tap:iv_jump1", "tap:iv_mouse", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect");
            measureWithTheVoice(MAC);
            // the marked photo is saved with its watermark (the project, the time) drawn from the screen's watermark box
            steps("tap:tv_save", "type:et_input=书房窗", "tap:tv_save", "wait:1500");
        } finally {
            System.clearProperty("host.camera.photo");
        }
        assertEquals("保存成功", app.newToast());
        List<CaveLocalBean> caves = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().loadAll();
        assertEquals(1, caves.size());
        assertEquals("书房窗", caves.get(0).getName());
        // The cave must point at the id of the project created above, not merely exist somewhere
        // in the table.
        assertEquals(only().getId(), caves.get(0).getProject_id());
        assertEquals("2.09", caves.get(0).getTotal_area());
    }

    /** Keeps an offline project with the cave 书房窗 of two marks (each with the test photo as its picture), signs in and opens the cave's pages from the project tab. */
    private CaveLocalBean openOfflineCave() {
        ProjectLocalBean local = new ProjectLocalBean();
        // The ids take the same form as the creation times, the shape these local rows are given
        // here.
        local.setId("2024-07-01 09:00:00");
        local.setName("湖畔小区8栋");
        local.setUserId("1");
        local.setCreated_at("2024-07-01 09:00:00");
        local.setUpdated_at("2024-07-01 09:00:00");
        CaveLocalBean cave = new CaveLocalBean();
        cave.setId("2024-07-01 09:05:00");
        cave.setProject_id(local.getId());
        cave.setName("书房窗");
        cave.setData(new CaveLocalBean.DataBeanX());
        cave.setCreated_at("2024-07-01 09:05:00");
        List<CaveLocalBean.CaveDetailBean> marks = new ArrayList<>();
        for (String id : new String[]{"mark-1", "mark-2"}) {
            CaveLocalBean.CaveDetailBean mark = new CaveLocalBean.CaveDetailBean();
            mark.setId(id);
            // Each mark's data is set before its thumbnail, since the next line writes through
            // getData().
            mark.setData(new CaveLocalBean.DataBeanX());
            // getPath on the resource URL yields a file path only while test resources sit on
            // disk, which the detail's pictures need to load.
            mark.getData().setThumbnail(OfflineSyncJobsTest.class.getResource("/measure/window.jpg").getPath());
            // Each mark gets an area of 1.2, which is why the synced cave later shows 面积：1.2㎡, the
            // area of its first mark.
            mark.setTotal_area(1.2f);
            marks.add(mark);
        }
        cave.setCave_detail(marks);
        // The cave goes into the project's list and also, below, into its own table, so both the
        // project list and a load by cave id find it.
        local.setCaves(List.of(cave));
        dao().insert(local);
        MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().insert(cave);
        login(null);
        // The offline marker opens the explanation, tv_sure opens the local detail, and iv_image@0
        // opens the first (only) cave.
        steps("tap:project_btn", "wait:1500", "tap:tv_offline@0", "tap:tv_sure", "tap:iv_image@0");
        return cave;
    }

    @Test
    public void aMarkOfAnOfflineCaveIsDeletedFromItsDetail() {
        CaveLocalBean cave = openOfflineCave();
        steps("tap:tv_edit");
        assertDelegates("MeasureLocalDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("书房窗"));
        // its two marks' pictures, each at its column's width
        assertEquals(2, photos(MeasureLocalDetailDelegate.class, R.id.iv_icon, 2).size());
        // Index 1 is the second mark, so mark-1 must be the one left.
        steps("tap:iv_delete@1", "tap:tv_confirm_del");
        List<CaveLocalBean.CaveDetailBean> left = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(cave.getId()).getCave_detail();
        assertEquals(1, left.size());
        assertEquals("mark-1", left.get(0).getId());
    }

    @Test
    public void anOfflineCaveOpenedByItsIdShowsItsDetail() {
        CaveLocalBean cave = openOfflineCave();
        // The first fragment of the top activity is used as the host, so the detail can be started
        // straight from the cave's id instead of through the list.
        LatteDelegate shell = (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        shell.getSupportDelegate().start(MeasureLocalDetailDelegate.newInstance(cave.getId(), false, "USER_TYPE_MANAGER", cave.getProject_id(), cave.getName(), true));
        // settle runs the pending fragment transaction and layout before the screen is inspected.
        app.settle();
        assertDelegates("MeasureLocalDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("书房窗"));
    }

    @Test
    public void aVideoPickedForAnOfflineCaveIsKeptWithIt() throws Exception {
        CaveLocalBean cave = openOfflineCave();
        // a video in the phone's Movies folder, picked from the camera screen's album
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        clip.getParentFile().mkdirs();
        Files.copy(new File(OfflineSyncJobsTest.class.getResource("/site/clip.mp4").toURI()).toPath(), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        steps("tap:tv_edit", "tap:iv_add", "tap:btn_measure_type_2", "pick:" + clip.getPath(), "tap:\"album\"", "wait:500");
        assertDelegates("MeasureLocalDetailDelegate");
        // as stored, not only as held in memory
        MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().detachAll();
        assertEquals(clip.getPath(), MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(cave.getId()).getVideo_src());
    }

    @Test
    public void aVoiceNoteSaidOnAnOfflineCaveIsKeptWithItAndSynced() throws Exception {
        CaveLocalBean cave = openOfflineCave();
        File sound = File.createTempFile("voice", ".amr");
        Files.write(sound.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 4, 0});
        // The button is held 3000 ms, which is why the stored voice length below is 3 seconds.
        steps("tap:rl_voice", "mic:" + sound.getPath(), "hold:btn_speak=3000", "wait:500");
        assertDelegates("CaveLocalConnectDelegate");
        List<VoiceBean> voices = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(cave.getId()).getVoices();
        assertEquals(1, voices.size());
        assertEquals(3, (int) voices.get(0).getVoice_src_times());
        // The stored path must point at a non-empty file, so the recording was really written and
        // not only listed.
        assertTrue(Files.readAllBytes(new File(voices.get(0).getVoice_src()).toPath()).length > 0);
        // the project synced takes the recording up with it
        steps("tap:iv_back", "back", "tap:tv_sync", "tap:tv_sure", "wait:1500");
        assertEquals("同步成功", app.newToast());
        String synced = ApiServer.record("account/caves", "name", "书房窗").getJSONArray("voices").getJSONObject(0).getString("voice_src");
        // A voice_src starting with the server's host shows that the local file was uploaded and
        // its server address replaced the phone path.
        assertTrue(synced, synced.startsWith(System.getProperty("API_HOST")));
    }

    @Test
    public void everyPictureOfAnOfflineProjectIsSyncedWithIt() throws Exception {
        ProjectLocalBean local = new ProjectLocalBean();
        local.setId("2024-07-01 09:00:00");
        local.setName("湖畔小区8栋");
        local.setUserId("1");
        local.setCreated_at("2024-07-01 09:00:00");
        local.setUpdated_at("2024-07-01 09:00:00");
        // two pictures of the estate's windows in one field, and one of its information board
        local.setEstate_window_imgs(plan() + "," + plan());
        local.setEstate_info_img(plan());
        dao().insert(local);
        login(null);
        steps("tap:project_btn", "wait:1500", "tap:tv_offline@0", "tap:tv_sure", "tap:tv_sync", "tap:tv_sure", "wait:1500");
        assertEquals("同步成功", app.newToast());
        JSONObject project = ApiServer.record("account/projects", "name", "湖畔小区8栋");
        String[] windows = project.getString("estate_window_imgs").split(",");
        assertEquals(project.getString("estate_window_imgs"), 2, windows.length);
        assertTrue(windows[0], windows[0].startsWith(System.getProperty("API_HOST")));
        // The second picture must also differ from the first, so each path got its own upload and
        // none was reused.
        assertTrue(windows[1], windows[1].startsWith(System.getProperty("API_HOST")) && !windows[1].equals(windows[0]));
        assertTrue(project.getString("estate_info_img"), project.getString("estate_info_img").startsWith(System.getProperty("API_HOST")));
    }

    @Test
    public void anOfflineCaveSyncedShowsItsAreaAmongTheProjectsCaves() {
        openOfflineCave();
        steps("back", "tap:tv_sync", "tap:tv_sure", "wait:1500");
        assertEquals("同步成功", app.newToast());
        // the synced project heads the project list; its cave shows the area of its first mark
        steps("tap:rl_left@0", "wait:1500", "tap:iv_image@0", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("书房窗", "面积：1.2㎡")));
    }

    @Test
    public void aProjectSavedOfflineAtAPlaceOnTheMapOffersNavigationOnceSynced() {
        login(null);
        // The places list is emptied first so the one place added is the only match for the map
        // picker's rl_map@0.
        HostInput.clearPlaces();
        HostInput.addPlace(new HostInput.Place(30.2110, 120.2120, "星光大道", "江南大道228号", "杭州市", "滨江区", "179"));
        // The location: step puts the phone near the added place before tv_get_address searches,
        // so that place is the one offered.
        steps("location:30.2101,120.2101", "tap:project_btn", "wait:1500", "tap:iv_create", "type:et_project=湖畔小区8栋", "type:et_name=吴九",
                "type:et_phone=13900000009", "tap:tv_get_address", "wait:1000", "tap:rl_map@0", "tap:tv_sure", "tap:btn_sure_offline", "wait:1500",
                "tap:rl_left@0", "wait:1000", "tap:tv_sync", "tap:tv_sure", "wait:1500");
        assertEquals("同步成功", app.newToast());
        // The coordinate taken from the map must travel with the project when it syncs; without it
        // the detail has no place to navigate to.
        assertNotNull(ApiServer.record("account/projects", "name", "湖畔小区8栋").getJSONObject("coordinate"));
        // the synced project's detail offers 导航 to its place
        steps("tap:rl_left@0", "wait:1500");
        assertDelegates("ProjectDetailDelegate");
        steps("tap:ll_navigation");
        assertDelegates("TencentMapOrNavigationDelegate");
    }

    /** On a later start of the Simple edition, saves a project of each name offline; the home's list takes each at once. */
    private void savedOfflineInTheSimpleHome(String... names) throws InterruptedException {
        login("Simple");
        // The restart makes the Simple edition's home the first screen; the two waits let the
        // start and the first list load finish.
        steps("restart", "wait:3500", "wait:1500");
        for (String name : names) {
            steps("tap:rl_create_project", "type:et_project=" + name, "type:et_name=吴九", "type:et_phone=13900000009",
                    "type:et_address=湖畔路8号");
            // the home refreshes its list at most once in two seconds of the wall clock: a user takes them on the form
            app.waitFor(2000);
            Thread.sleep(2100);
            steps("tap:btn_sure_offline", "wait:1500");
            // Each save must say it was kept on the phone, not on the server.
            assertEquals("已保存到本地", app.newToast());
        }
        assertDelegates("HomeSimpleDelegate2");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSimpleProjectSavedOfflineOpensInItsOwnDetailAndSyncs() throws Exception {
        // 王测量 may measure quickly (裸测)
        ApiServer.record("account/accounts", 1).put("is_shortcut", 1);
        savedOfflineInTheSimpleHome("湖畔小区8栋");
        assertTrue(listed(HomeSimpleDelegate2.class).contains("湖畔小区8栋"));
        assertTrue(app.texts().toString(), app.texts().contains("1个项目中有数据未同步至线上"));
        steps("tap:tv_offline@0");
        assertDelegates("ProjectLocalDetailDelegate2");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("湖畔小区8栋", "13900000009")));
        // with one cave listed, the detail still takes a second quick measure from 添加, opens its edit and syncs
        for (String[] sizes : new String[][]{{"1500", "1200"}, {"900", "600"}}) {
            // Each pass adds one quick window; 1500 by 1200 gives 1.8㎡ and 900 by 600 gives 0.54㎡,
            // the areas checked below.
            steps("tap:tv_add", "tap:ll_fast", "wait:1000", "tap:tv_window_1", "tap:\"宽\"", "type:et_none=" + sizes[0], "ime:et_none",
                    "type:et_none=" + sizes[1], "ime:et_none", "back", "tap:tv_save", "wait:1000");
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("共有测量位置：2", "1.8㎡", "0.54㎡")));
        // each cave's thumbnail, kept on the phone, holds the drawn window
        for (CaveLocalBean cave : dao().loadAll().get(0).getCaves()) {
            drawn(cave.getCave_detail().get(0).getData().getThumbnail());
        }
        // each value beside its label, the phone and its call icon with the contact, the missing remark too; the count and the phone
        // start blank, before the code fills them
        assertTrue(app.texts().toString(), Collections.indexOfSubList(app.texts(),
                List.of("项目名称", "湖畔小区8栋", "联系人", "吴九", "13900000009", "备注", "未填写", "地址", "湖畔路8号")) >= 0);
        View contact = screen(ProjectLocalDetailDelegate2.class).findViewById(R.id.tv_connect_name);
        assertEquals(contact.getParent(), screen(ProjectLocalDetailDelegate2.class).findViewById(R.id.iv_call).getParent());
        // A freshly inflated layout shows what the XML itself holds in these views, apart from
        // anything the delegate later sets.
        View fresh = LayoutInflater.from(app.top()).inflate(R.layout.delegate_project_detail_simple2, null);
        for (int id : new int[]{R.id.tv_sum, R.id.tv_phone, R.id.tv_remark}) {
            assertEquals("", ((TextView) fresh.findViewById(id)).getText().toString());
        }
        // the two caves side by side, each picture as wide as its column
        sideBySide(cavePictures(ProjectLocalDetailDelegate2.class));
        // The contact is renamed while still offline, so the sync below must carry the new name to
        // the server's linkman.
        steps("tap:ll_home_information", "type:et_name=吴九妹", "tap:btn_sure", "wait:1000");
        assertEquals("已保存到本地", app.newToast());
        assertTrue(app.texts().toString(), app.texts().contains("吴九妹"));
        steps("tap:tv_sync", "tap:tv_sure", "wait:1000");
        assertEquals("同步成功", app.newToast());
        JSONObject project = ApiServer.record("account/projects", "name", "湖畔小区8栋");
        assertEquals("吴九妹", project.getString("linkman"));
        assertNotNull(ApiServer.record("account/caves", "project_id", project.get("id")));
        // After a successful sync no local project is left on the phone.
        assertTrue(dao().loadAll().isEmpty());
        // back on the home, its row counts the two caves the server holds
        steps("back", "wait:1500");
        int row = listed(HomeSimpleDelegate2.class).indexOf("湖畔小区8栋");
        RecyclerView rows = screen(HomeSimpleDelegate2.class).findViewById(R.id.rv_list);
        // The row's tv_image shows the server's cave count, 2 after both caves were synced.
        assertEquals("2", ((TextView) rows.getChildAt(row).findViewById(R.id.tv_image)).getText().toString());
        // synced, its Simple detail's cave rows show their areas
        steps("tap:rl_left@" + row, "wait:1500");
        assertDelegates("ProjectDetailSimpleDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("共有测量位置：2", "1.8㎡", "0.54㎡")));
        sideBySide(cavePictures(ProjectDetailSimpleDelegate.class));
        // a cave deleted there stays gone when the detail opens again, and the other stays
        steps("tap:iv_del@1", "tap:tv_confirm_del", "wait:1000", "back", "wait:1500", "tap:rl_left@" + row, "wait:1500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("共有测量位置：1", "0.54㎡")));
        // The 1.8㎡ cave is the one deleted; the 0.54㎡ cave stays.
        assertFalse(app.texts().toString(), app.texts().contains("1.8㎡"));
    }

    @Test
    public void withTheServerOutOfReachTheSimpleHomeOfAnAccountWithoutServerProjectsShowsItsOfflineProject() throws Exception {
        // 王测量 holds no project on the server (its one project made another's), so the phone keeps none of them
        AppRunner.startServer(new File(OfflineSyncJobsTest.class.getResource("/start/accounts.json").toURI()).getPath());
        // Moving project 1 to account 2 leaves the signed-in account with no project on the
        // server.
        ApiServer.record("account/projects", 1).put("account_id", "2");
        savedOfflineInTheSimpleHome("湖畔小区8栋");
        assertEquals(List.of("湖畔小区8栋"), listed(HomeSimpleDelegate2.class));
        // With the server down at restart, the home can only fill its list from what the phone
        // stored.
        steps("server:down", "restart", "wait:3500", "wait:1500");
        assertDelegates("HomeSimpleDelegate2");
        assertEquals(List.of("湖畔小区8栋"), listed(HomeSimpleDelegate2.class));
        assertTrue(app.texts().toString(), app.texts().contains("1个项目中有数据未同步至线上"));
    }

    @Test
    public void theSimpleHomeSyncsTheOfflineProjectPickedOnItsWheel() throws Exception {
        savedOfflineInTheSimpleHome("湖畔小区8栋", "湖畔小区9栋");
        assertTrue(app.texts().toString(), app.texts().contains("2个项目中有数据未同步至线上"));
        // tv_mendian_sure opens the wheel, and turn picks 9栋 before tv_sure, so only that project
        // is synced.
        steps("tap:tv_mendian_sure", "turn:湖畔小区9栋", "tap:tv_sure", "wait:1500");
        assertNotNull(ApiServer.record("account/projects", "name", "湖畔小区9栋"));
        assertNull(ApiServer.record("account/projects", "name", "湖畔小区8栋"));
        // The project not picked stays on the phone as the only local row.
        assertEquals("湖畔小区8栋", only().getName());
    }

    @Test
    public void theSimpleHomeSyncsEveryOfflineCaveOfAServerProject() {
        login("Simple");
        // 滨江花园3栋, kept on the phone, takes two caves measured offline, each with a mark without pictures
        ProjectBean project = MeasureApp.getInstance().getDaoSession().getProjectBeanDao().load("1");
        // The server project is flagged offline and updated in place, so the home treats it as
        // holding unsynced caves.
        project.setIsOffline("1");
        MeasureApp.getInstance().getDaoSession().getProjectBeanDao().update(project);
        for (String name : new String[]{"阳台窗", "厨房窗"}) {
            CaveBean2 cave = new CaveBean2();
            cave.setId(name);
            cave.setName(name);
            cave.setProject_id("1");
            cave.setIsOffline("1");
            MeasureApp.getInstance().getDaoSession().getCaveBean2Dao().insert(cave);
            MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao().insert(
                    new CaveBeanDetailItem(name + "1", "1", name, null, new CaveBeanDetailItem.DataBeanX(), 0, null));
        }
        steps("restart", "wait:3500", "wait:1500", "tap:tv_mendian_sure", "turn:滨江花园3栋", "tap:tv_sure", "wait:1500");
        for (String name : new String[]{"阳台窗", "厨房窗"}) {
            // The cave's name is the assertion message, so a failure names which cave did not
            // reach project 1.
            assertEquals(name, "1", ApiServer.record("account/caves", "name", name).getString("project_id"));
        }
        // synced, the phone keeps no offline cave of it
        assertTrue(MeasureApp.getInstance().getDaoSession().getCaveBean2Dao().loadAll().isEmpty());
    }
}
