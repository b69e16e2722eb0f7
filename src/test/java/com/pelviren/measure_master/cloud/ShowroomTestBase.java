package com.pelviren.measure_master.cloud;

import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;

/** The Simple edition against cloud/cloud.json, whose 我的 tab leads to the cloud showroom. */
public abstract class ShowroomTestBase extends StartTestBase {

    @Before
    public void simpleEdition() throws Exception {
        AppRunner.startServer(new File(ShowroomTestBase.class.getResource("/cloud/cloud.json").toURI()).getPath());
        System.setProperty("EDITION", "Simple");
    }

    @After
    public void plainEdition() {
        System.clearProperty("EDITION");
    }

    /** Logs in by SMS code, then 我的 → 云展厅. */
    protected void openShowroom(String phone) {
        startedBefore();
        launchPastSplash();
        steps("tap:checkbox", "tap:tv_sms_login", "type:et_phone=" + phone, "tap:tv_get_code", "type:et_input=@captcha",
                "tap:rl_sure", "type:et_code=@sms:" + phone, "tap:btn_login", "wait:1000", "tap:mine_btn", "tap:rl_cloud", "wait:1000");
    }

    /** Logs in by SMS code, then 我的 → 云展厅 → the showroom's 我的 tab. */
    protected void openMyShowroom(String phone) {
        openShowroom(phone);
        steps("tap:mine_btn", "wait:1000");
        assertDelegates("CloudHomeDelegateNew > CloudMineFragmentNew");
    }

    /** A picture file the gallery hands back. */
    static String picture(String name) throws Exception {
        File file = new File(Files.createTempDirectory("cloud").toFile(), name);
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }
}
