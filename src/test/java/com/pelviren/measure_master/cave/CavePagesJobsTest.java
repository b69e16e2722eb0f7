package com.pelviren.measure_master.cave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import server.ApiServer;

/** A project's caves (openings) and a panorama linked to it, from the project list of a signed-in user. */
public class CavePagesJobsTest extends StartTestBase {

    @BeforeClass
    public static void caveServer() throws Exception {
        AppRunner.startServer(new File(CavePagesJobsTest.class.getResource("/cave/cave.json").toURI()).getPath());
    }

    @Test
    public void aProjectsCaveOpensAsPagesAndItsLinkedPanoramaOpensNothing() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:500",
                "tap:project_btn", "wait:1500", "tap:rl_left@0");
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("共有测量位置：2", "客厅全景", "主卧飘窗")));
        // the linked panorama's picture opens nothing; the cave's opens the pages of the caves alone
        steps("tap:iv_image@0", "wait:500");
        assertDelegates("ProjectDetailDelegate");
        steps("tap:iv_image@1");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("主卧飘窗") && app.texts().contains("1/1"));
    }

    @Test
    public void aCaveGoneFromTheServerOpensWithoutDataAndItsEditAsksToGoBack() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:500",
                "tap:project_btn", "wait:1500", "tap:rl_left@0");
        // 主卧飘窗 is deleted on the server meanwhile (from another phone): its page gets no cave
        ApiServer.record("account/caves", "name", "主卧飘窗").put("id", "deleted");
        steps("tap:iv_image@1", "wait:500");
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
        steps("tap:tv_edit");
        assertEquals("未获取到数据，请返回重试", app.newToast());
        assertDelegates("ProjectSimpleDelegate > CavesPagesDelegate");
    }
}
