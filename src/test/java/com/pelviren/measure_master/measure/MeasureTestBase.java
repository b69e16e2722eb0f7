package com.pelviren.measure_master.measure;

import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/** Starts the app against measure/jobs.json, the camera shooting measure/window.jpg. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class MeasureTestBase extends StartTestBase {

    @BeforeClass
    public static void measureData() throws Exception {
        AppRunner.startServer(resource("jobs.json"));
        // under 500 KB: Luban hands it back as it is, and it stays after its upload
        System.setProperty("host.camera.photo", resource("window.jpg"));
    }

    protected static String resource(String name) throws Exception {
        return new File(MeasureTestBase.class.getResource("/measure/" + name).toURI()).getPath();
    }

    /** A copy of the picture name (the photo: window.jpg), as a gallery holds it (the app may delete what it picked). */
    protected static String galleryPhoto(String name) throws Exception {
        File copy = File.createTempFile("gallery", ".jpg");
        Files.copy(Paths.get(resource(name)), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy.getPath();
    }

    /** Signs in to the edition's home (the Simple edition's too). */
    protected void login() {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=13800000001", "type:et_password=123456", "tap:checkbox", "tap:btn_login", "wait:1500");
    }

    /** Signs in and opens the project from the home list. */
    protected void openProject() {
        signIn("13800000001");
        steps("wait:1500", "tap:\"滨江花园3栋\"", "wait:1000");
        assertDelegates("ProjectDetailDelegate");
    }
}
