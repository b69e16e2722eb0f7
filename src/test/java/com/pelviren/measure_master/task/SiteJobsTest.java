package com.pelviren.measure_master.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** One test a job of delivery, installation, patrol, sign-in and project photos, each from the project's detail. */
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
    public void theSignInScreenStaysOpenOnceLocationIsAllowed() {
        // the sign-in belongs to the TianDong build's project detail
        SPUtils.getInstance().put("is_tiandong", true);
        open("tv_detail");
        // location is not yet allowed when the sign-in first opens; the user allows it when asked
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        steps("tap:sign_btn", "wait:500");
        assertDelegates("TianDongSignDelegate");
    }

    @Test
    public void aSignInSendsItsProject() {
        SPUtils.getInstance().put("is_tiandong", true);
        open("tv_detail");
        steps("tap:sign_btn", "wait:500", "tap:sign_btn", "wait:500");
        assertNotNull(ApiServer.record("account/project_signin", "project_id", "1"));
    }

    @Test
    public void theSignInScreenSignsItsProjectInOnceTheScreenIsRestored() {
        SPUtils.getInstance().put("is_tiandong", true);
        open("tv_detail");
        steps("tap:sign_btn", "wait:500");
        // the system rebuilds the screen from its saved state, as after the process was ended in the background
        app.top().recreate();
        app.settle();
        steps("tap:sign_btn", "wait:500");
        // the sign-in made last
        JSONObject signIn = null;
        for (int id = 1; ApiServer.record("account/project_signin", id) != null; id++) {
            signIn = ApiServer.record("account/project_signin", id);
        }
        assertEquals("1", signIn.getString("project_id"));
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
