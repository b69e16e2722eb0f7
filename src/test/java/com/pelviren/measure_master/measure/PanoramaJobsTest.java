/*
 * Panorama measuring is driven end to end through the app's screens. Each test first attaches
 * image files to the panorama camera with PanoramaSDK.attachCamera, then opens the project and
 * taps through picking, naming and publishing. Published works are read back from
 * PanoServer.works(), a list the tests share, so a test either reads the first entry or the last.
 * The names the shot list shows are checked against the shots' file names, and the retake test
 * checks the files saved on disk.
 */
package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.icatch.panorama.Application.PanoramaSDK;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import server.PanoServer;

/** Panorama measuring from the start: the panorama camera's shots named, published as a work and listed. */
public class PanoramaJobsTest extends MeasureTestBase {

    @Test
    public void theCamerasShotsArePublishedAsAWorkOfTheProjectAndListedAmongTheWorks() throws Exception {
        // Two shots are attached. The list later shows "pano" for them, the part of each file name
        // before its underscore.
        PanoramaSDK.attachCamera(resource("pano_1.jpg"), resource("pano_2.jpg"));
        openProject();
        steps("tap:tv_add", "tap:ll_allscreen", "tap:tv_pick");
        assertEquals("连接成功", app.newToast());
        // each shot opens in the VR view; the last one is named and taken on to publishing
        assertDelegates("ImageScreenDelegate");
        steps("tap:tv_push", "type:et_input=客厅", "tap:tv_save");
        assertDelegates("ScreenListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("客厅", "pano")));
        // nothing chosen is refused; both chosen are published
        steps("tap:tv_sure");
        assertEquals("请选择需要上传的全景作品", app.newToast());
        steps("tap:rl_select@0", "tap:rl_select@1", "tap:tv_sure", "wait:1000");
        assertEquals("发布成功", app.newToast());
        // This test takes the first work the panorama server holds as the one it published.
        JSONObject work = PanoServer.works().get(0);
        assertEquals("滨江花园3栋", work.getString("name"));
        // There are two images because both rows were selected before 发布.
        assertEquals(2, work.getJSONArray("imgs").size());
        assertTrue(work.toString(), work.toString().contains("客厅"));
        // the works list shows it
        steps("back", "tap:tv_select", "wait:1000");
        assertDelegates("ScreenWorksDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋"));
    }

    @Test
    public void aShotWhoseNameHoldsNoUnderscoreIsListedAndPublishedUnderItsWholeName() throws Exception {
        // The resource is copied into a fresh temporary folder, so the shot's file name is
        // hall.jpg, with no underscore.
        File hall = new File(Files.createTempDirectory("camera").toFile(), "hall.jpg");
        Files.copy(Paths.get(resource("pano_1.jpg")), hall.toPath());
        PanoramaSDK.attachCamera(hall.getPath(), resource("pano_2.jpg"));
        openProject();
        steps("tap:tv_add", "tap:ll_allscreen", "tap:tv_pick", "tap:tv_push", "type:et_input=客厅", "tap:tv_save");
        assertDelegates("ScreenListDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("客厅", "hall")));
        steps("tap:rl_select@0", "tap:rl_select@1", "tap:tv_sure", "wait:1000");
        assertEquals("发布成功", app.newToast());
        // The last work is read, since the shared list may already hold works that other tests
        // published.
        String work = PanoServer.works().get(PanoServer.works().size() - 1).toString();
        assertTrue(work, work.contains("hall"));
    }

    @Test
    public void aRetakenShotReplacesTheOneTakenBefore() throws Exception {
        PanoramaSDK.attachCamera(resource("pano_1.jpg"));
        openProject();
        steps("tap:tv_add", "tap:ll_allscreen", "tap:tv_pick");
        assertDelegates("ImageScreenDelegate");
        // A picked shot is stored under the app's external files folder, in SmartPanorama, by its
        // own file name.
        File first = new File(app.top().getExternalFilesDir(null), "SmartPanorama/pano_1.jpg");
        assertTrue(first.exists());
        // the shot is dropped and the camera, linked again, takes the new one
        PanoramaSDK.attachCamera(resource("pano_2.jpg"));
        steps("tap:tv_again", "wait:500");
        assertFalse(first.exists());
        assertDelegates("ImageScreenDelegate");
        steps("tap:tv_save", "type:et_input=卧室", "tap:tv_save");
        // The saved shot's file name is the typed name, an underscore, then the new shot's file
        // name.
        assertTrue(new File(first.getParent(), "卧室_pano_2.jpg").exists());
    }
}
