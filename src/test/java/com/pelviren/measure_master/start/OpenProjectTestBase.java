package com.pelviren.measure_master.start;

import java.io.File;

import org.robolectric.annotation.Config;

/** Starts the app against a test's own records and opens a project from the project tab, as a user does. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class OpenProjectTestBase extends StartTestBase {

    /** The server holds the records of resource (a data file under src/test/resources), as they are given. */
    protected static void serve(String resource) throws Exception {
        AppRunner.startServer(new File(OpenProjectTestBase.class.getResource(resource).toURI()).getPath());
    }

    /** Signs in as the account of phone and opens the project of that row of the project tab. */
    protected void openProject(String phone, int row) {
        signIn(phone);
        steps("tap:project_btn", "wait:1500", "tap:rl_left@" + row, "wait:1000");
        assertDelegates("ProjectDetailDelegate");
    }

    /** Opens the first project as its manager (13800000001). */
    protected void openProject() {
        openProject("13800000001", 0);
    }
}
