package com.pelviren.measure_master.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjt2325.cameralibrary.JCameraView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ProjectImageDelegate;
import com.pelviren.measure_master.delegate.projectDetail.image.ProjectImageEditDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.InstallViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallAddDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallDelegate;
import com.pelviren.measure_master.delegate.projectDetail.sendgood.ProjectSendGoodDelegate;
import com.pelviren.measure_master.start.OpenProjectTestBase;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** One test a job of adding a project's site media: installs, deliveries, project photos, the full-screen camera; against site/media.json. */
public class SiteMediaJobsTest extends OpenProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        serve("/site/media.json");
    }

    private static String file(String name) throws Exception {
        return new File(SiteMediaJobsTest.class.getResource("/site/" + name).toURI()).getPath();
    }

    private static String uploaded() {
        return System.getProperty("API_HOST") + "files/";
    }

    @Test
    public void anInstallIsRecordedWithAGalleryPhotoItsPlaceAndProblems() throws Exception {
        openProject();
        steps("tap:tv_install", "wait:1500", "tap:tv_add", "tap:save_btn", "pick:" + file("site.png"), "tap:photodialog_btn_native", "wait:1500");
        assertDelegates("ProjectNewInstallAddDelegate");
        assertEquals("请输入安装位置", String.valueOf(((TextView) screen(ProjectNewInstallAddDelegate.class).findViewById(R.id.et_install_name)).getHint()));
        // without its photo the record is refused
        steps("tap:iv_delete_video@0", "tap:tv_save");
        assertEquals("请添加安装照片或视频", app.newToast());
        // the place is a cave's name; two problems, the second asking what is missing
        steps("back", "tap:tv_add", "tap:photodialog_btn_native", "wait:1500", "tap:\"客厅窗\"", "tap:\"玻璃破损\"", "tap:\"需要补货\"",
                "type:et_question_content=缺两块玻璃", "tap:tv_save", "wait:1500");
        JSONObject install = ApiServer.record("account/install-project", 52);
        assertEquals("1", install.getString("project_id"));
        assertEquals("客厅窗", install.getString("name"));
        assertEquals("玻璃破损,需要补货", install.getString("questions"));
        assertEquals("缺两块玻璃", install.getString("content"));
        JSONObject photo = install.getJSONArray("media").getJSONObject(0);
        assertEquals("image", photo.getString("type"));
        assertTrue(photo.getString("link"), photo.getString("link").startsWith(uploaded()));
        assertDelegates("ProjectNewInstallDelegate");
        // each install's row shows its name; the new one's detail shows who uploaded it
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("主卧窗安装", "客厅窗")));
        // each install's photo stands at its column's width
        assertEquals(2, cavePictures(ProjectNewInstallDelegate.class).size());
        // the two days' records: each day's date stands over its own rows, below the day before's
        ViewGroup days = screen(ProjectNewInstallDelegate.class).findViewById(R.id.ll_sale_list);
        assertEquals(2, days.getChildCount());
        for (int i = 0, below = 0; i < 2; i++) {
            int[] date = new int[2], rows = new int[2];
            days.getChildAt(i).findViewById(R.id.tv_time).getLocationOnScreen(date);
            days.getChildAt(i).findViewById(R.id.rv_list).getLocationOnScreen(rows);
            assertTrue(below + " <= " + date[1] + " < " + rows[1], below <= date[1] && date[1] < rows[1]);
            below = rows[1] + days.getChildAt(i).findViewById(R.id.rv_list).getHeight();
        }
        steps("tap:iv_image@1", "wait:1000");
        assertDelegates("ProjectNewInstallDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("缺两块玻璃", "上传人：王测量")));
        // its photo at the width of the 图片 tab's one column
        assertEquals(1, photos(InstallViewPagerDelegate.class, R.id.iv_show_video, 1).size());
    }

    @Test
    public void aDeliveryIsRecordedWithAGalleryPhoto() throws Exception {
        openProject();
        steps("tap:tv_proposal", "wait:1000", "tap:tv_add", "tap:save_btn", "pick:" + file("site.png"), "tap:photodialog_btn_native", "wait:1500");
        assertDelegates("ProjectSendGoodAddDelegate");
        // without its photo the record is refused
        steps("tap:iv_delete_video@0", "tap:tv_sure", "tap:tv_save");
        assertEquals("请添加送货照片或视频", app.newToast());
        steps("tap:iv_add", "tap:photodialog_btn_native", "wait:1500", "type:et_sendgood_content=玻璃第二批", "type:et_sendgood_desc=少一块中空玻璃", "tap:tv_save", "wait:1500");
        JSONObject delivery = ApiServer.record("account/pick-up-goods", 72);
        assertEquals("1", delivery.getString("project_id"));
        assertEquals("玻璃第二批", delivery.getString("title"));
        assertEquals("少一块中空玻璃", delivery.getString("questions"));
        assertTrue(delivery.toString(), delivery.getJSONArray("media").getJSONObject(0).getString("link").startsWith(uploaded()));
        assertDelegates("ProjectSendGoodDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("型材送达", "玻璃第二批", "少一块中空玻璃")));
        // each delivery's photo stands at its column's width
        assertEquals(2, cavePictures(ProjectSendGoodDelegate.class).size());
    }

    @Test
    public void aProjectPhotoIsAddedFromTheGalleryAndAnotherOnesNoteEdited() throws Exception {
        // the photos button shows for one store's accounts
        openProject();
        steps("tap:tv_image", "wait:1000", "tap:tv_add", "tap:save_btn", "pick:" + file("site.png"), "tap:photodialog_btn_native", "wait:1500",
                "type:et_sendgood_content=阳台现场", "tap:tv_save", "wait:1500");
        JSONObject added = ApiServer.record("account/project-detail", "note", "阳台现场");
        assertEquals("1", added.getString("project_id"));
        assertTrue(added.toString(), added.getJSONObject("data").getString("url").startsWith(uploaded()));
        steps("tap:edit@0", "wait:500");
        assertDelegates("ProjectImageEditDelegate");
        steps("type:et_sendgood_content=现场照片一：窗洞偏小", "tap:tv_save", "wait:1000");
        assertEquals("现场照片一：窗洞偏小", ApiServer.record("account/project-detail", 61).getString("note"));
        assertDelegates("ProjectImageDelegate");
        // a portrait photo (240 × 320) added too: each photo at the width of its column of two, its date below it in its row
        steps("tap:tv_add", "pick:" + file("../finance/page.png"), "tap:photodialog_btn_native", "wait:1500", "tap:tv_save", "wait:1500",
                "drag:rv_list=0.5,0.9>0.5,0.1");
        List<View> photos = photos(ProjectImageDelegate.class, R.id.image, 2);
        assertEquals(2, photos.size());
        for (View photo : photos) {
            TextView time = ((View) photo.getParent()).findViewById(R.id.time);
            assertTrue(time.getText() + " " + time.getTop() + " " + photo.getBottom(), time.length() > 0 && time.getTop() >= photo.getBottom() && time.getBottom() <= ((View) photo.getParent()).getHeight());
        }
    }

    @Test
    public void aVideoJoinsAProjectPhotoBeingEditedWithItsFirstFrameAsItsCover() throws Exception {
        JCameraView.setCameraInput(file("site.png"), file("clip.mp4"));
        try {
            openProject();
            steps("tap:tv_image", "wait:1000", "tap:edit@0", "wait:500");
            assertDelegates("ProjectImageEditDelegate");
            steps("tap:iv_add", "tap:btn_measure_type_2");
            assertDelegates("CaveMediaDelegate");
            // the user holds the capture button
            steps("hold:\"capture\"=2000", "wait:1500");
        } finally {
            JCameraView.setCameraInput(System.getProperty("host.camera.photo"), System.getProperty("host.camera.video"));
        }
        assertDelegates("ProjectImageEditDelegate");
        // the video's tile, after the photo's (the strip swiped on to it), shows its cover: the clip's first frame, a picture
        steps("drag:recycleView=0.9,0.5>0.1,0.5");
        RecyclerView tiles = screen(ProjectImageEditDelegate.class).findViewById(R.id.recycleView);
        assertEquals(2, tiles.getAdapter().getItemCount());
        ImageView cover = tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_show_video);
        assertTrue(String.valueOf(cover.getDrawable()), cover.getDrawable() instanceof BitmapDrawable);
        // what went up as its cover (not a video) is that picture, not the clip again
        JSONObject coverUpload = ApiServer.record("uploads", "is_video", "0");
        assertTrue(String.valueOf(coverUpload), coverUpload.getString("src").endsWith(".jpg"));
    }

    @Test
    public void aVideoFromTheFullScreenCameraJoinsAnInstall() throws Exception {
        // what the camera sees: a clip of the site's photo (an H.264 video, its first frame read by the device's media reader)
        JCameraView.setCameraInput(file("site.png"), file("clip.mp4"));
        try {
            openProject();
            steps("tap:tv_install", "wait:1500", "tap:tv_add", "tap:save_btn", "tap:btn_measure_type_2");
            assertDelegates("CaveMediaDelegate");
            // the user holds the capture button
            steps("hold:\"capture\"=2000", "wait:1500");
        } finally {
            JCameraView.setCameraInput(System.getProperty("host.camera.photo"), System.getProperty("host.camera.video"));
        }
        assertDelegates("ProjectNewInstallAddDelegate");
        steps("tap:tv_save", "wait:1500");
        JSONArray media = ApiServer.record("account/install-project", 52).getJSONArray("media");
        assertEquals("video", media.getJSONObject(0).getString("type"));
        assertTrue(media.toString(), media.getJSONObject(0).getString("link").endsWith(".mp4"));
        // the cover is the clip's first frame, a picture of the clip's size (320 x 240), uploaded apart from the video
        assertTrue(media.toString(), media.getJSONObject(0).getString("cover").startsWith(uploaded()));
        assertTrue(media.toString(), media.getJSONObject(0).getString("cover").endsWith(".jpg"));
        assertEquals(media.toString(), "320", media.getJSONObject(0).getString("width"));
        assertEquals(media.toString(), "240", media.getJSONObject(0).getString("height"));
    }
}
