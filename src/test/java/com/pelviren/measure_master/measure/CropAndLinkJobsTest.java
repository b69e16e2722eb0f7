package com.pelviren.measure_master.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.clj.fastble.BleManager;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNoBoard;
import com.pelviren.measure_master.delegate.WindowChangeBgDelegate;

import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/** From the start: a window type placed over a frame cropped on the marking screen's photo and a panorama's link imported into a project. */
public class CropAndLinkJobsTest extends MeasureTestBase {

    private static final String MAC = "00:11:22:33:44:0A";

    @After
    public void noRangeFinder() {
        BleDeviceManager.getInstance().disconnect();
        BleManager.removeDevice(MAC);
    }

    @Test
    public void aPanoramaLinkIsImportedIntoTheProjectAndListedAmongItsCaves() {
        openProject();
        steps("tap:tv_add", "tap:ll_allscreen", "tap:tv_redroom", "wait:500");
        assertDelegates("AllScreenDelegate");
        // what is neither a link nor a work's data is refused, and so is a work's data without its link
        steps("type:et_allscreen=客厅全景", "tap:tv_analy");
        assertEquals("数据错误，请稍后重试", app.newToast());
        steps("type:et_allscreen={\"name\":\"客厅\"}", "tap:tv_analy");
        assertEquals("请输入小红屋作品链接", app.newToast());
        steps("type:et_allscreen=https://pano.example/tour/42", "tap:tv_analy", "wait:1000");
        assertEquals("解析成功", app.newToast());
        JSONObject pano = ApiServer.record("account/panoramas", "url", "https://pano.example/tour/42");
        assertEquals(pano.toString(), "1", pano.getString("project_id"));
        assertEquals(pano.toString(), "未命名", pano.getString("name"));
        // the project's caves list it
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("未命名"));
    }

    @Test
    public void aPullToRefreshOfTheWindowTypesKeepsTheHighlightedCategory() {
        openProject();
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "wait:1000", "tap:iv_textsize2", "tap:tv_window", "wait:1000", "tap:ll_window2", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("双扇推拉窗"));
        steps("pull:srf_window", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("双扇推拉窗") && !app.texts().contains("双扇平开窗"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWindowTypeIsPlacedOverTheFrameCroppedOnThePhotoAndSavedAsACave() throws Exception {
        openProject();
        steps("tap:tv_add", "tap:ll_mark", "tap:iv_jump1", "wait:1000", "tap:iv_textsize2", "tap:tv_bg");
        assertEquals("选择窗型后才支持更换背景", app.newToast());
        steps("tap:iv_textsize2", "tap:tv_window", "wait:1000");
        assertDelegates("WindowTypeSelectDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("双扇平开窗"));
        steps("tap:iv_window_pic@1", "wait:1000");
        assertDelegates("WindowChangeBgDelegate");
        // the frame's lower right corner is drawn out, then the button under it confirms the frame
        View capture = screen(WindowChangeBgDelegate.class).findViewById(R.id.ctv);
        float w = capture.getWidth();
        float h = capture.getHeight();
        // the photo (800 × 600) stands under the frame, at its place and size
        ImageView photo = screen(WindowChangeBgDelegate.class).findViewById(R.id.iv_background);
        ViewGroup page = (ViewGroup) capture.getParent();
        assertTrue(page.indexOfChild(photo) >= 0 && page.indexOfChild(photo) < page.indexOfChild(capture));
        assertEquals(List.of(capture.getLeft(), capture.getTop(), capture.getWidth(), capture.getHeight()), List.of(photo.getLeft(), photo.getTop(), photo.getWidth(), photo.getHeight()));
        assertEquals(3 * photo.getDrawable().getIntrinsicWidth(), 4 * photo.getDrawable().getIntrinsicHeight(), 4);
        steps(frame(capture, 0.9f, 0.8f));
        assertDelegates("CaveMarkDelegateNoBoard");
        View window = screen(CaveMarkDelegateNoBoard.class).findViewById(R.id.iv_window_pic);
        assertEquals(Math.round(w / 4), window.getLeft());
        assertEquals(Math.round(h / 4), window.getTop());
        assertEquals(Math.round(0.9f * w) - Math.round(w / 4), window.getWidth());
        assertEquals(Math.round(0.8f * h) - Math.round(h / 4), window.getHeight());
        // a picture added from the gallery (a 400 × 200 one) is shown in the photo's place
        steps("tap:iv_add_img", "pick:" + galleryPhoto("pano_1.jpg"), "tap:\"本地相册\"", "wait:1000");
        Drawable added = ((ImageView) screen(CaveMarkDelegateNoBoard.class).findViewById(R.id.photoView)).getDrawable();
        assertEquals(2 * added.getIntrinsicHeight(), added.getIntrinsicWidth());
        // a new background from the gallery (a 400 × 200 picture): the frame is drawn on it again and the window moves there
        steps("tap:iv_textsize", "tap:tv_bg", "pick:" + galleryPhoto("pano_1.jpg"), "tap:\"从相册选择\"", "wait:1000");
        assertDelegates("WindowChangeBgDelegate");
        Drawable picked = ((ImageView) screen(WindowChangeBgDelegate.class).findViewById(R.id.iv_background)).getDrawable();
        assertEquals(2 * picked.getIntrinsicHeight(), picked.getIntrinsicWidth());
        steps(frame(screen(WindowChangeBgDelegate.class).findViewById(R.id.ctv), 0.6f, 0.7f));
        steps("wait:2500", "tap:tv_save", "wait:500");
        assertDelegates("CaveMarkDelegateNoBoard");
        assertEquals(Math.round(0.6f * w) - Math.round(w / 4), window.getWidth());
        assertEquals(Math.round(0.7f * h) - Math.round(h / 4), window.getHeight());
        // the scene's picture, taken 2 s after 确定 while the crop screen still stood over it (保存 came 3.5 s after), and uploaded:
        // the window stands there at the new frame too
        int[] box = windowBox(BigPicManager.getUrl());
        assertEquals(window.getLeft(), box[0], 1);
        assertEquals(window.getWidth(), box[1], 1);
        Drawable background = ((ImageView) screen(CaveMarkDelegateNoBoard.class).findViewById(R.id.iv_background)).getDrawable();
        assertEquals(2 * background.getIntrinsicHeight(), background.getIntrinsicWidth());
        // a colour card of the account's: its picture is fetched and laid on the window, and the cards' sheet closes
        steps("tap:iv_textsize", "tap:tv_color", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("胡桃木"));
        steps("tap:iv_color_pic@0", "wait:2500");
        assertFalse(app.texts().toString(), app.texts().contains("胡桃木"));
        // measured with the voice: two lines marked, named 宽 and 高 with a guess, then read from the range finder in turn
        steps("wait:2000", "ble:T7-01@" + MAC, "tap:iv_ble", "tap:tv_connect", "tap:iv_mouse");
        measureWithTheVoice(MAC);
        // the wall with the window on it is the picture marked and saved, with the area of the readings
        steps("tap:tv_save", "type:et_input=阳台窗", "tap:tv_save", "wait:1000");
        assertEquals("保存成功", app.newToast());
        JSONObject cave = ApiServer.record("account/caves", "name", "阳台窗");
        assertEquals(cave.toString(), "2.09", cave.getString("total_area"));
        JSONObject picture = cave.getJSONObject("data");
        assertTrue(picture.toString(), picture.getString("url").startsWith("http"));
        assertEquals(picture.toString(), "400", picture.getString("height"));
        // the project's detail is shown again, listing it
        assertDelegates("ProjectDetailDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("阳台窗"));
    }

    /** The first column and the width of the window's box (iv_window_pic's light grey, #E0E0E0, drawn under GraphicsMode NATIVE) in the picture at that address. */
    private static int[] windowBox(String address) throws Exception {
        Bitmap b = savedPicture(address);
        int[] columns = IntStream.range(0, b.getWidth()).filter(x -> IntStream.range(0, b.getHeight()).map(y -> b.getPixel(x, y))
                .anyMatch(c -> Math.abs(Color.red(c) - 0xE0) + Math.abs(Color.green(c) - 0xE0) + Math.abs(Color.blue(c) - 0xE0) < 20)).toArray();
        return new int[]{columns[0], columns[columns.length - 1] - columns[0] + 1};
    }

    /** The frame's lower right corner drawn out to (right, bottom), then the button under it tapped. */
    private static String[] frame(View capture, float right, float bottom) {
        float w = capture.getWidth();
        float h = capture.getHeight();
        float button = 48 * capture.getResources().getDisplayMetrics().density;
        float x = (right * w - button / 2) / w;
        float y = (bottom * h + button * 0.75f) / h;
        return new String[]{String.format(Locale.ROOT, "drag:ctv=0.75,0.75>%f,%f", right, bottom),
                String.format(Locale.ROOT, "drag:ctv=%f,%f>%f,%f", x, y, x, y), "wait:1000"};
    }
}
