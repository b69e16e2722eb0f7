/*
 * Each test opens a project's detail the way the JISU edition's home row does, then checks both
 * the screen and the server's records against detail/detail.json. Setup restarts the API server
 * from that file, sets the EDITION system property to JISU, signs in, and pushes a
 * GuiguiProjectDetailDelegate onto the shell fragment. Teardown clears the property, so later
 * tests run without the JISU edition. The tests drive the 管理 sheet with step strings and then read
 * the project's record back from ApiServer.
 */
package com.pelviren.measure_master.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.GuiguiProjectDetailDelegate;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** The JISU edition's project detail, opened as its home row opens it, against detail/detail.json. */
public class JisuDetailJobsTest extends StartTestBase {

    @Before
    public void openAsJisu() throws Exception {
        // The server is restarted from the file before every test, so an accept, close or delete
        // in one test never shows up in the next.
        AppRunner.startServer(new File(JisuDetailJobsTest.class.getResource("/detail/detail.json").toURI()).getPath());
        // The property is set before signing in and opening the detail, so both run under the JISU
        // edition.
        System.setProperty("EDITION", "JISU");
        signIn("13800000001");
        // The shell is the first fragment of the top activity's fragment manager; the cast fails
        // if that fragment is not a LatteDelegate.
        LatteDelegate shell = (LatteDelegate) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        // Project "1" is the record the tests read back as ("account/projects", 1).
        shell.getSupportDelegate().start(new GuiguiProjectDetailDelegate("1", 0));
        app.waitFor(1000);
        assertDelegates("GuiguiProjectDetailDelegate");
    }

    @After
    public void fullEditionAgain() {
        // Without this the property would stay set for the rest of the test run.
        System.clearProperty("EDITION");
    }

    @Test
    public void theJisuDetailAcceptsClosesAndDeletesTheProject() {
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("滨江花园3栋", "陈女士", "滨江路18号")));
        // the permission notice the detail opens with is answered first
        steps("tap:save_btn", "tap:iv_more", "tap:tv_member", "tap:tv_sure");
        // Accepting sets stage_id to 6; closing, below, sets it to 0; deleting removes the record
        // and returns to the JISU bottom delegate.
        assertEquals(6, ApiServer.record("account/projects", 1).getIntValue("stage_id"));
        steps("tap:iv_more", "tap:tv_close", "tap:tv_sure");
        assertEquals("项目已关闭", app.newToast());
        assertEquals(0, ApiServer.record("account/projects", 1).getIntValue("stage_id"));
        steps("tap:iv_more", "tap:tv_delete", "tap:tv_sure");
        assertNull(ApiServer.record("account/projects", 1));
        assertDelegates("GuiguiBottomDelegate");
    }

    @Test
    public void anEditShowsOnTheJisuHomeAtOnce() {
        steps("tap:save_btn", "tap:iv_more", "tap:tv_edit");
        assertDelegates("AddOrEditProjectDelegate");
        steps("type:et_project=滨江花园3栋B座", "tap:btn_sure", "wait:1000");
        assertEquals("滨江花园3栋B座", ApiServer.record("account/projects", 1).getString("name"));
        // back on the JISU home, the project reads its new name without a pull
        steps("back", "wait:1000");
        assertDelegates("GuiguiBottomDelegate > GuiguiMainHome");
        assertTrue(app.texts().toString(), app.texts().contains("滨江花园3栋B座"));
        // texts() is a collection and contains matches whole entries, so the old name "滨江花园3栋"
        // does not match the new "滨江花园3栋B座"; this passes only once the old entry is gone.
        assertFalse(app.texts().toString(), app.texts().contains("滨江花园3栋"));
    }

    @Test
    public void aSentMessageShowsOnceAfterTheProjectIsClosed() {
        steps("tap:save_btn", "tap:chat_btn", "type:chat_message=窗户尺寸已确认", "ime:chat_message");
        assertEquals("发送成功", app.newToast());
        // closing reloads the project and its discussion
        steps("tap:iv_more", "tap:tv_close", "tap:tv_sure");
        assertEquals("项目已关闭", app.newToast());
        // the discussion lists it in one row, not again under the reloaded page
        assertEquals(1, ((RecyclerView) app.top().findViewById(R.id.chat_list)).getAdapter().getItemCount());
    }
}
