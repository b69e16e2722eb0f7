/*
 * Drives the app from sign-in through the 我的 profile and store screens, then checks each result
 * twice: in the toast shown and in the record the server keeps. Each test starts its own server
 * from a JSON resource, signs in by phone and replays a step script of taps, wheel turns, picks
 * and waits. It then reads the saved record back through ApiServer.record. Pictures come either
 * from a PNG written with ImageIO into a temp directory or from a camera-photo system property
 * that is cleared once the steps end.
 */
package com.pelviren.measure_master.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import server.ApiServer;

/** The pickers and the avatar of my profile (professions of cloud/cloud.json) and the store logo (the Dadian store of setting/setting.json). */
public class ProfileJobsTest extends StartTestBase {

    @Test
    public void myJobAndBirthdayArePickedAndSaved() throws Exception {
        AppRunner.startServer(new File(ProfileJobsTest.class.getResource("/cloud/cloud.json").toURI()).getPath());
        signIn("13800000001");
        // turn: rolls a wheel to the named item and 确定 confirms it; the 1000 ms wait lets the save
        // reply arrive before the toast is read.
        steps("tap:mine_btn", "tap:rl_top", "wait:1000", "tap:rl_job", "turn:安装工", "tap:\"确定\"", "wait:1000");
        assertEquals("职业设置成功", app.newToast());
        assertTrue(app.texts().toString(), app.texts().contains("安装工"));
        steps("tap:rl_birthday", "turn:1990", "tap:\"确定\"", "wait:1000");
        assertEquals("生日设置成功", app.newToast());
        // Only the year is turned, so only the 1990- prefix of the saved birthday is fixed; month
        // and day are whatever the wheel already held.
        assertTrue(ApiServer.record("account/accounts", 1).getString("birthday").startsWith("1990-"));
    }

    @Test
    public void theStoreLogoIsPickedFromTheGalleryAndSaved() throws Exception {
        AppRunner.startServer(new File(ProfileJobsTest.class.getResource("/setting/setting.json").toURI()).getPath());
        // A real 120 × 120 PNG in a fresh temp directory gives the pick: step a file to hand over,
        // and that pick is queued before iv_logo opens the chooser.
        File logo = new File(Files.createTempDirectory("logo").toFile(), "logo.png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", logo);
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_men", "wait:500", "pick:" + logo.getPath(), "tap:iv_logo",
                "tap:\"从相册选择\"", "wait:1500", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        // Only the .png ending of the saved logo value is checked, not its full name.
        assertTrue(ApiServer.record("account/stores", 8).getString("logo"), ApiServer.record("account/stores", 8).getString("logo").endsWith(".png"));
    }

    @Test
    public void aStorePictureAddedFromTheGridIsSaved() throws Exception {
        AppRunner.startServer(new File(ProfileJobsTest.class.getResource("/setting/setting.json").toURI()).getPath());
        File picture = new File(Files.createTempDirectory("picture").toFile(), "hall.png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        signIn("13800000002");
        // the grid's third cell, after the store's two pictures, adds one
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_men", "wait:500", "pick:" + picture.getPath(), "tap:pic_iv@2",
                "tap:\"从相册选择\"", "wait:1500", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject store = ApiServer.record("account/stores", 8);
        // Three entries: the store's two pictures plus the new one at index 2; the logo stays
        // unset because only a grid cell was tapped.
        assertEquals(store.toString(), 3, store.getJSONArray("images").size());
        assertTrue(store.toString(), store.getJSONArray("images").getString(2).endsWith(".png"));
        assertNull(store.toString(), store.getString("logo"));
    }

    @Test
    public void myAvatarIsShotWithTheCameraCroppedAndSaved() throws Exception {
        AppRunner.startServer(new File(ProfileJobsTest.class.getResource("/cloud/cloud.json").toURI()).getPath());
        // an 800 × 600 shot
        System.setProperty("host.camera.photo", new File(ProfileJobsTest.class.getResource("/measure/window.jpg").toURI()).getPath());
        try {
            signIn("13800000001");
            steps("tap:mine_btn", "tap:rl_top", "wait:1000", "tap:rl_avatar", "wait:500", "tap:save_btn", "wait:1000", "tap:\"拍照\"", "wait:2000");
        } finally {
            // Cleared in finally so no later test gets this photo from the camera, even when a
            // step fails.
            System.clearProperty("host.camera.photo");
        }
        // cropped to at most 400 × 400 before it is uploaded
        BufferedImage avatar = ImageIO.read(new URL(ApiServer.record("account/accounts", 1).getString("avatar")));
        // Fitting 800 × 600 into 400 × 400 halves both sides and keeps the 4:3 shape: 800 / 2 =
        // 400 wide, 600 / 2 = 300 high.
        assertEquals(400, avatar.getWidth());
        assertEquals(300, avatar.getHeight());
    }
}
