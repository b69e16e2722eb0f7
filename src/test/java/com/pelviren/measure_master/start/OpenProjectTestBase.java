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

    /** In the GuiGui edition (EDITION set), signs in as 13800000001 on a later start and opens the first project of 项目管理. */
    protected void openGuiGuiProject() {
        startedBefore();
        launchPastSplash();
        steps("tap:\"登录\"", "type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1000",
                "tap:\"项目管理\"", "wait:1500", "tap:rl_left@0", "wait:1000");
    }

    /** Opens the first project as its manager (13800000001). */
    protected void openProject() {
        openProject("13800000001", 0);
    }
}
