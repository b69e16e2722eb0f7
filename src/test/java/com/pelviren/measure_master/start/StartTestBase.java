package com.pelviren.measure_master.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelviren.measure_master.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** Each test starts the app as the launcher would, against the server stand-in holding start/accounts.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartTestBase {

    protected AppRunner app;

    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(StartTestBase.class.getResource("/start/accounts.json").toURI()).getPath());
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void freshApp() {
        // settings and the signed-in user are kept in static state that outlives one test
        SPUtils.getInstance().clear(true);
        AppRunner.newProcess();
        app = new AppRunner();
    }

    @After
    public void closeApp() {
        app.close();
    }

    /** As on a later start: the terms were agreed and the guide was seen. */
    protected void startedBefore() {
        SPUtils.getInstance().put("IS_FIRST_SHOW_AGREE", false);
        SPUtils.getInstance().put("IS_FIRST", false);
    }

    /** Launches and waits out the splash; the app's first screen is on top. */
    protected void launchPastSplash() {
        app.launch();
        app.waitFor(4000);
    }

    /** Logs in with a stored account (password 123456) on a later start and waits for the edition's shell (full or JISU). */
    protected void signIn(String phone) {
        startedBefore();
        launchPastSplash();
        steps("type:et_phone=" + phone, "type:et_password=123456", "tap:checkbox", "tap:btn_login");
        // on a busy machine the login's replies may outlast one settle
        for (int i = 0; i < 20 && !app.delegates().matches("(Ec|Guigui)BottomDelegate.*"); i++) {
            app.waitFor(500);
        }
        assertTrue(app.delegates(), app.delegates().matches("(Ec|Guigui)BottomDelegate.*"));
    }

    protected void steps(String... steps) {
        for (String s : steps) {
            app.step(s);
        }
    }

    /**
     * Measures with the voice on a marking screen that the range finder MAC is connected to: two lines marked and named 宽 1600
     * and 高 1100 (the area guessed from the names), then read from the range finder in turn (1.820 m, 1.150 m): the area follows.
     */
    protected void measureWithTheVoice(String mac) {
        steps("tap:iv_textsize", "tap:ll_voice", "wait:1500", "drag:measureView=0.2,0.3>0.8,0.3", "drag:measureView=0.1,0.2>0.1,0.8",
                "tap:tv_start_voice", "wait:1500",
                "drag:measureView=0.5,0.4>0.5,0.4", "drag:measureView=0.5,0.4>0.5,0.4", "type:et_input=1600", "tap:tv_width", "tap:tv_sure",
                "drag:measureView=0.2,0.5>0.2,0.5", "drag:measureView=0.2,0.5>0.2,0.5", "type:et_input=1100", "tap:tv_height", "tap:tv_sure");
        assertTrue(app.texts().toString(), app.texts().contains("面积：1.76㎡"));
        steps("ble:" + mac + "=312e3832306d", "wait:1500", "ble:" + mac + "=312e3135306d", "wait:1500");
        assertTrue(app.texts().toString(), app.texts().contains("面积：2.09㎡"));
    }

    /** The view of the top activity's screen (delegate) of that class, or of a screen within one; other screens may hold views of the same ids. */
    protected View screen(Class<?> delegate) {
        Fragment shown = shown(((FragmentActivity) app.top()).getSupportFragmentManager(), delegate);
        if (shown == null) {
            throw new IllegalStateException("no " + delegate.getSimpleName() + " shown");
        }
        return shown.getView();
    }

    private static Fragment shown(FragmentManager fragments, Class<?> delegate) {
        for (Fragment f : fragments.getFragments()) {
            Fragment in = delegate.isInstance(f) ? f : shown(f.getChildFragmentManager(), delegate);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The caves' pictures (iv_image) the screen of that class shows, each checked as wide as its cave, a column of two (half its list). */
    protected List<View> cavePictures(Class<?> delegate) {
        List<View> out = new ArrayList<>();
        pictures(screen(delegate), R.id.iv_image, out);
        for (View picture : out) {
            View cave = (View) picture.getParent();
            assertEquals(cave.getWidth(), picture.getWidth());
            assertEquals(((View) cave.getParent()).getWidth() / 2, cave.getWidth(), 1);
        }
        return out;
    }

    /** Two caves' pictures, a row of two columns. */
    protected static void sideBySide(List<View> pictures) {
        assertEquals(2, pictures.size());
        View left = (View) pictures.get(0).getParent(), right = (View) pictures.get(1).getParent();
        assertEquals(left.getTop(), right.getTop());
        assertEquals(left.getWidth(), Math.abs(right.getLeft() - left.getLeft()), 1);
    }

    /** The row of a cave page's 图片, 视频 and 语音 tiles (one hidden keeps its slot), its 添加人 right under it. */
    protected static View tileRow(View page) {
        View pic = page.findViewById(R.id.rl_pic), row = (View) pic.getParent();
        assertEquals(List.of(pic.getTop(), pic.getTop()), List.of(page.findViewById(R.id.rl_video).getTop(), page.findViewById(R.id.rl_voice).getTop()));
        assertEquals(row.getBottom(), page.findViewById(R.id.tv_add_person).getTop());
        return row;
    }

    /** The views of those ids on that screen, shown one under another in that order (a title over what it names). */
    protected static void stacked(View screen, int... ids) {
        int bottom = Integer.MIN_VALUE;
        for (int id : ids) {
            View v = screen.findViewById(id);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(v.getResources().getResourceEntryName(id) + " at " + at[1] + ", under " + bottom, v.isShown() && at[1] >= bottom);
            bottom = at[1] + v.getHeight();
        }
    }

    /** The picture saved at that address (a file on the phone, or the server's) holds the whole window: black lines (drawn under GraphicsMode NATIVE)
     *  across its upper and its lower half (the top and the bottom) and down its left and its right half (the sides), each over a tenth of it. */
    protected static void drawn(String address) throws Exception {
        Bitmap b = savedPicture(address);
        int w = b.getWidth(), h = b.getHeight();
        int[] pixels = new int[w * h], rows = new int[h], columns = new int[w];
        b.getPixels(pixels, 0, w, 0, 0, w, h);
        IntStream.range(0, pixels.length).filter(i -> pixels[i] == Color.BLACK).forEach(i -> { rows[i / w]++; columns[i % w]++; });
        assertTrue(address + ": top and bottom", IntStream.range(0, h / 2).anyMatch(y -> rows[y] > w / 10) && IntStream.range(h / 2, h).anyMatch(y -> rows[y] > w / 10));
        assertTrue(address + ": sides", IntStream.range(0, w / 2).anyMatch(x -> columns[x] > h / 10) && IntStream.range(w / 2, w).anyMatch(x -> columns[x] > h / 10));
    }

    /** The picture saved at that address, a file on the phone or the server's. */
    protected static Bitmap savedPicture(String address) throws Exception {
        try (InputStream in = address.startsWith("http") ? new URL(address).openStream() : new FileInputStream(address)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The photos (views of that id holding a picture) the screen of that class shows, each as wide as its row, a column of columns
     *  (its list's width over columns, with the row's decoration), and as high as the picture's proportion makes it, from a picture decoded at that width. */
    protected List<View> photos(Class<?> delegate, int id, int columns) {
        List<View> out = new ArrayList<>();
        pictures(screen(delegate), id, out);
        out.removeIf(photo -> ((ImageView) photo).getDrawable() == null);
        for (View photo : out) {
            View row = (View) photo.getParent();
            RecyclerView list = (RecyclerView) row.getParent();
            Drawable picture = ((ImageView) photo).getDrawable();
            assertEquals(row.getWidth(), photo.getWidth());
            assertEquals(list.getWidth() / columns, list.getLayoutManager().getDecoratedMeasuredWidth(row), 1);
            assertEquals(photo.getWidth() * picture.getIntrinsicHeight() / picture.getIntrinsicWidth(), photo.getHeight(), 1);
            // decoded at the width it is shown at, not stretched from a smaller copy
            assertEquals(photo.getWidth(), ((BitmapDrawable) picture).getBitmap().getWidth());
        }
        return out;
    }

    private static void pictures(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pictures(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The shown delegates from the activity down start with expected, e.g. "EcBottomDelegate > Home3Delegate". */
    protected void assertDelegates(String expected) {
        assertTrue(app.delegates(), (app.delegates() + " >").startsWith(expected + " >"));
    }

    /** The text of the QR code the dialog shows, read from its picture (the code alone, with a quiet zone of one module). */
    protected String shownQrCode() throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.dialog().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
