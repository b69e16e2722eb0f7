/*
 * Checks two agency jobs against team/agency.json's records, restarted before each test: a store
 * whose service has expired is sent to ask its agency for renewal when it starts a project, and an
 * agency's account page counts its accounts. Tests sign in by phone and read the screen through
 * app.texts() or, for a single view, through shown.
 */
package com.pelviren.measure_master.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ManagerAccountDelegate2;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import server.ApiServer;

/** The jobs between an agency and its store accounts, each from the start against team/agency.json. */
public class AgencyJobsTest extends StartTestBase {

    @Before
    public void freshRecords() throws Exception {
        AppRunner.startServer(new File(AgencyJobsTest.class.getResource("/team/agency.json").toURI()).getPath());
    }

    /**
     * Reads the text of a TextView by id on the ManagerAccountDelegate2 screen, so that screen
     * must be the one open and the id must belong to a TextView.
     */
    private String shown(int id) {
        return ((TextView) screen(ManagerAccountDelegate2.class).findViewById(id)).getText().toString();
    }

    @Test
    public void anExpiredStoreAccountAsksItsAgencyToRenewBeforeANewProject() {
        signIn("13800000001");
        steps("tap:project_btn", "tap:iv_create");
        assertTrue(app.texts().toString(), app.texts().contains("服务已到期"));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("您的测量大师账号已在2024-01-01 00:00:00到期")));
        steps("tap:tv_invite");
        assertEquals("邀请成功", app.newToast());
        // The invite is kept as renew-reminds record 1 with boss_account_id 3, and the app returns
        // to the project list.
        assertEquals("3", ApiServer.record("account/renew-reminds", 1).getString("boss_account_id"));
        assertDelegates("EcBottomDelegate > ProjectChildAllTwoDelegate");
    }

    @Test
    public void theAgencysAccountPageCountsItsAccounts() {
        signIn("13800000003");
        steps("tap:mine_btn", "tap:rl_manager_account");
        assertDelegates("ManagerAccountDelegate2");
        // of 10 accounts, 4 are unused and 2 opened
        assertEquals("4", shown(R.id.tv_num1));
        assertEquals("2", shown(R.id.tv_num2));
        // tv_num3 reads 6, the sum of the 4 and 2 above.
        assertEquals("6", shown(R.id.tv_num3));
    }
}
