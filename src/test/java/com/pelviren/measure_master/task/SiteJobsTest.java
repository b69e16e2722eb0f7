package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

/** One test a job of delivery, installation, patrol and project photos, each from the project's detail. */
public class SiteJobsTest extends ProjectTestBase {

    private void open(String button) {
        open("13800000001", button);
    }

    private void open(String phone, String button) {
        openProject(phone);
        steps("tap:" + button, "wait:500");

    }

    @Test
    public void patrolOpensFromTheProject() {
        // the patrol button belongs to the TianDong build
        SPUtils.getInstance().put("is_tiandong", true);
        open("tv_patrol");
        assertDelegates("PatrolDelegate");
    }

    @Test
    public void installationsOpenFromTheProject() {
        open("tv_install");
        assertDelegates("ProjectNewInstallDelegate");
    }

    @Test
    public void projectPhotosOpenFromTheProject() {
        // the photos button shows for one store's accounts
        open("13800000003", "tv_image");
        assertDelegates("ProjectImageDelegate");
    }

    @Test
    public void deliveriesOpenFromTheProject() {
        open("tv_proposal");
        assertDelegates("ProjectSendGoodDelegate");
    }

    @Test
    public void aPatrolNeedsANoteAndAMediaFileBeforeItIsSent() {
        SPUtils.getInstance().put("is_tiandong", true);
        open("tv_patrol");
        steps("tap:btn_sure");
        assertEquals("请输入说明后提交", app.newToast());
        steps("type:et_note=门窗已安装", "tap:btn_sure");
        assertEquals("请至少添加一个媒体文件后再提交", app.newToast());
    }
}
