/*
 * Signs in with the first stored account on a later start and checks that the login stored this
 * install's push registration id on account record 1.
 */
package com.pelviren.measure_master.start;

import static org.junit.Assert.assertEquals;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Signing in tells the server where to push to. */
public class PushIdJobsTest extends StartTestBase {

    @Test
    public void signingInHandsTheServerThisInstallsPushId() {
        startedBefore();
        launchPastSplash();
        // The terms box is ticked before login, because login refuses to ask the server until the
        // terms are agreed.
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login");
        assertDelegates("EcBottomDelegate");
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
                ApiServer.record("account/accounts", 1).getString("registration_id"));
    }
}
