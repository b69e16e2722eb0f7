/*
 * Drives the app from an opened project's detail screen through its design files and proposals.
 * Each job is checked twice: on the records the ApiServer holds and on the texts the screen shows.
 * Every test starts from the records of design/files.json, served anew before it. Files handed to
 * the camera or the file picker come from the design resource folder through file. Native graphics
 * mode renders real pixels, which the QR test needs in order to read a code off a screenshot.
 * Steps are strings passed to the base class's steps: wait pauses, and tap takes a view id, an
 * index after @ or a quoted text.
 */
package com.pelviren.measure_master.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.start.OpenProjectTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** One test a job of a project's design files and proposals, each from the project's detail against design/files.json. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignFileJobsTest extends OpenProjectTestBase {

    @Before
    public void freshRecords() throws Exception {
        // Serving the fixture again before each test means the record ids asserted below (41, 43,
        // 51 to 54) start from the same data whatever order the tests run in.
        serve("/design/files.json");
    }

    /**
     * Turns a resource under /design/ into a filesystem path for the pick step and the camera
     * property. A missing resource makes getResource return null, and toURI then fails with a
     * NullPointerException.
     */
    private static String file(String name) throws Exception {
        return new File(DesignFileJobsTest.class.getResource("/design/" + name).toURI()).getPath();
    }

    @Test
    public void drawingsFromTheCameraAndTheGalleryJoinTheDesignList() throws Exception {
        // Points the host camera at drawing.png for the 拍照 choice below. The finally clears it
        // even when a step fails, so no later test inherits a camera result.
        System.setProperty("host.camera.photo", file("drawing.png"));
        try {
            openProject();
            steps("tap:tv_design", "wait:1000", "tap:tv_upload", "tap:tv_add");
            // Tapping add before any drawing or name is given is refused with the empty-name
            // toast.
            assertEquals("设计图名称不可为空", app.newToast());
            steps("tap:rl_upload", "tap:save_btn", "tap:\"拍照\"", "wait:1000", "tap:tv_select2", "tap:tv_add", "wait:1000");
            assertEquals("保存成功", app.newToast());
            steps("tap:tv_upload", "pick:" + file("drawing.png"), "tap:rl_upload", "tap:\"从相册选择\"", "wait:1000",
                    "type:ed_title=阳台方案", "tap:tv_add", "wait:1000");
        } finally {
            System.clearProperty("host.camera.photo");
        }
        assertDelegates("ProjectDetailDesignDelegate");
        // Both drawings, one from the camera and one from the gallery, must end up as designs of
        // project 1. Their drawing address must lie under the server's files/ path, which shows
        // the image went through the upload and was not only named.
        for (String name : new String[]{"次卧", "阳台方案"}) {
            JSONObject design = ApiServer.record("account/project-designs", "name", name);
            assertEquals("1", design.getString("project_id"));
            assertTrue(design.getString("cc_design"), design.getString("cc_design").startsWith(System.getProperty("API_HOST") + "files/"));
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("次卧", "阳台方案")));
    }

    @Test
    public void aDrawingWhoseNameEndsInCapitalsIsUploadedWithItsDesign() throws Exception {
        // cameras and scanners often name their files in capitals: PLAN.PNG
        File drawing = new File(Files.createTempDirectory("picked").toFile(), "PLAN.PNG");
        // The copy has the same bytes as drawing.png under an upper-case name and extension, so
        // only the name differs from the gallery upload in the test above.
        Files.copy(new File(file("drawing.png")).toPath(), drawing.toPath());
        openProject();
        steps("tap:tv_design", "wait:1000", "tap:tv_upload", "pick:" + drawing.getPath(), "tap:rl_upload", "tap:save_btn", "tap:\"从相册选择\"", "wait:1000",
                "type:ed_title=书房方案", "tap:tv_add", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject design = ApiServer.record("account/project-designs", "name", "书房方案");
        assertTrue(design.getString("cc_design"), design.getString("cc_design").startsWith(System.getProperty("API_HOST") + "files/"));
    }

    @Test
    public void aDesignImageIsDeletedAndAnOrderDesignShowsItsQrCode() throws Exception {
        openProject();
        steps("tap:tv_design", "wait:1000", "tap:iv_image1@0");
        assertDelegates("ImageQrCodeDelegate");
        // the code is read off the screen's pixels (every row looked at), as a reader held to the phone reads it
        File shot = File.createTempFile("screen", ".png");
        // app.png writes the rendered screen to the file, and decoding the file gives back a
        // Bitmap whose ARGB pixels zxing can read.
        app.png(shot);
        Bitmap screen = BitmapFactory.decodeFile(shot.getPath());
        shot.delete();
        // getPixels fills width × height ints row by row with a stride equal to the width, the
        // layout RGBLuminanceSource expects. For example, a 1080 × 1920 shot needs 2,073,600
        // entries.
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        // HybridBinarizer thresholds luminance locally into black and white. If no code is found,
        // decode throws NotFoundException and the test fails.
        assertEquals("https://designer.example/wscupboard/?order=88", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(screen.getWidth(), screen.getHeight(), pixels))),
                Map.of(DecodeHintType.TRY_HARDER, true)).getText());
        // 在线设计 of the order design opens its order in WeChat's mini program
        steps("tap:iv_back", "tap:iv_del@1", "tap:\"在线设计\"");
        // app.wechat() keeps one line per mini-program opening, and the newest must open the
        // detail page of order 88, the same order the QR code carries. The trailing space in the
        // prefix ends the path, so order=880 would not match.
        assertTrue(app.wechat().toString(), app.wechat().get(app.wechat().size() - 1)
                .startsWith("opened the mini program YOUR_MINI_PROGRAM_ID at pages/newOrderDetail/newOrderDetail?order=88 "));
        steps("tap:iv_image@0", "wait:500");
        assertDelegates("ProjectDesignViewPagerDelegate > ProjectDesignImageDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("客厅效果图"));
        steps("tap:tv_delete", "tap:tv_sure", "wait:1000");
        assertEquals("删除成功", app.newToast());
        assertNull(ApiServer.record("account/project-designs", 41));
    }

    @Test
    public void anExternalLinkIsCorrectedFromItsRowMenu() {
        openProject();
        steps("tap:tv_design", "wait:1000", "tap:iv_del@0", "tap:\"本地上传\"");
        assertDelegates("ProjectDesignUrlDelegate");
        steps("type:et_url=cc.example/d/10", "tap:tv_save");
        assertEquals("请输入合法的外部链接", app.newToast());
        steps("type:et_url=http://cc.example/d/10.html", "tap:tv_save", "wait:1000");
        // The save writes to record 43 in project-designs, the design behind the first row whose
        // menu was opened.
        assertEquals("http://cc.example/d/10.html", ApiServer.record("account/project-designs", 43).getString("cc_design_url"));
        assertDelegates("ProjectDetailDesignDelegate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("外部方案", "http://cc.example/d/10.html")));
    }

    @Test
    public void theDrawingPageClosesItselfThroughTheAppsBridge() throws Exception {
        openProject();
        steps("tap:tv_design", "wait:1000", "tap:tv_window", "wait:500");
        assertDelegates("CaveWebDelegate");
        // the page calls window.android.nextCanvas('closeWebview') when its drawing is done, on the bridge's own thread
        Object bridge = shadowOf((WebView) app.top().findViewById(R.id.webview)).getJavascriptInterface("android");
        // Reflection finds nextCanvas(String) on whatever class the bridge has, so the test needs
        // no compile-time link to it. A missing method kills only that thread; the test then fails
        // on the screen check below.
        Thread page = new Thread(() -> {
            try {
                bridge.getClass().getMethod("nextCanvas", String.class).invoke(bridge, "closeWebview");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        page.start();
        // join waits until the call has returned, and the wait step after it gives the app time to
        // act before the screen is checked.
        page.join();
        steps("wait:1000");
        assertDelegates("ProjectDetailDesignDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("外部方案"));
        // the older designs lie below the phone's screen: the list is scrolled to them
        steps("drag:rv_list=0.5,0.9>0.5,0.1", "drag:rv_list=0.5,0.9>0.5,0.1");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("客厅效果图", "衣柜设计")));
    }

    @Test
    public void proposalsAreAddedFromTheGalleryAndTwoFilesAndOneDeleted() throws Exception {
        openProject();
        // Each pick readies the file for the next choice, and iv_add opens the add menu: btn_local
        // takes the picked image, btn_file the picked document. The three proposals are recorded
        // as 52, 53 and 54, in pick order.
        steps("tap:tv_book", "wait:1500", "pick:" + file("drawing.png"), "tap:iv_add", "tap:save_btn", "tap:btn_local", "wait:1500",
                "pick:" + file("brochure.pdf"), "tap:iv_add", "tap:btn_file", "wait:1500",
                "pick:" + file("plan.pdf"), "tap:iv_add", "tap:btn_file", "wait:1500");
        // A proposal keeps its display title in the nested data_obj object, and each title equals
        // the picked file's name.
        JSONObject photo = ApiServer.record("account/proposals2", 52);
        assertEquals("1", photo.getString("project_id"));
        assertEquals("drawing.png", photo.getJSONObject("data_obj").getString("title"));
        assertEquals("brochure.pdf", ApiServer.record("account/proposals2", 53).getJSONObject("data_obj").getString("title"));
        assertEquals("plan.pdf", ApiServer.record("account/proposals2", 54).getJSONObject("data_obj").getString("title"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("客厅效果图.png", "drawing.png", "brochure.pdf", "plan.pdf")));
        // Row 0 is the fixture's proposal 51. Its delete needs the row menu's delete and then a
        // confirm, after which the server record and the row's text are both gone.
        steps("tap:iv_del@0", "tap:delete", "tap:tv_sure", "wait:1500");
        assertNull(ApiServer.record("account/proposals2", 51));
        assertFalse(app.texts().toString(), app.texts().contains("客厅效果图.png"));
    }
}
