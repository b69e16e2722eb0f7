/*
 * Seeds a local project in the greenDAO database before the app starts, then signs in through the
 * UI and checks the project list, the offline explanation dialog, the local detail and the sync. A
 * server fixture is started once for the whole class. Each test calls openOfflineProject, which
 * inserts the row before the app launches and ends on the dialog's confirm button. The sync test
 * then checks the toast, that the row with id local-1 is gone, and the screen the app returns to.
 */
package com.pelviren.measure_master.cave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** Offline (local) projects, from the project list of a signed-in user. */
public class OfflineProjectJobsTest extends StartTestBase {

    @BeforeClass
    public static void caveServer() throws Exception {
        // The fixture is found on the test classpath and turned into a file path through its URI,
        // so characters escaped in the URL come out as a usable path.
        AppRunner.startServer(new File(OfflineProjectJobsTest.class.getResource("/cave/cave.json").toURI()).getPath());
    }

    private ProjectLocalBeanDao dao() {
        // The DAO is looked up through the application singleton on each call, so it always
        // belongs to the running app's session.
        return MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
    }

    /** A project measured offline is kept in the local database under the user's id; its row explains it and offers to sync. */
    private void openOfflineProject() {
        ProjectLocalBean local = new ProjectLocalBean();
        local.setId("local-1");
        local.setName("湖畔小区8栋");
        local.setAddress("湖畔路8号");
        local.setUserId("1");
        local.setCreated_at("2024-06-01 09:00:00");
        local.setUpdated_at("2024-06-01 09:00:00");
        // The insert comes before startedBefore and launchPastSplash, so the row already exists
        // when the project list first loads after sign-in.
        dao().insert(local);
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:500", "tap:project_btn", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("湖畔小区8栋"));
        // The @0 index taps the offline marker of the first row; the explanation dialog must be
        // showing before tv_sure closes it and opens the local detail.
        steps("tap:tv_offline@0");
        assertTrue(app.texts().toString(), app.texts().contains("离线项目说明"));
        steps("tap:tv_sure");
    }

    @Test
    public void anOfflineRowExplainsItselfAndOpensTheOfflineProject() {
        openOfflineProject();
        assertDelegates("ProjectLocalDetailDelegate");
        assertTrue(app.texts().contains("湖畔小区8栋"));
    }

    @Test
    public void syncingAnOfflineProjectSendsItAndDropsTheLocalCopy() {
        openOfflineProject();
        steps("tap:tv_sync", "tap:tv_sure");
        assertEquals("同步成功", app.newToast());
        // Load by the same id the row was inserted under; null means the sync deleted the local
        // copy instead of leaving a duplicate beside the server project.
        assertNull(dao().load("local-1"));
        assertDelegates("EcBottomDelegate > ProjectChildAllTwoDelegate");
    }
}
