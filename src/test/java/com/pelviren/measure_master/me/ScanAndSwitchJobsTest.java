package com.pelviren.measure_master.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.SettingDelegate;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import server.ApiServer;

/** The scan, version and GuiGui rows of 我的, each from the start with the accounts of server/server.json. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndSwitchJobsTest extends StartTestBase {

    @Before
    public void freshServer() throws Exception {
        AppRunner.startServer(new File(ScanAndSwitchJobsTest.class.getResource("/server/server.json").toURI()).getPath());
    }

    /** A picture in the gallery (the device's media store): the QR code of text, or a blank one; its path there. */
    private static String galleryPicture(String text) throws Exception {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "code.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri item = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = gallery.openOutputStream(item)) {
            ImageIO.write(image, "png", out);
        }
        try (Cursor c = gallery.query(item, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void anInviteCodeInAPickedPictureSendsAFriendRequest() throws Exception {
        signIn("13800000002");
        // the notice's 确定 asks for camera and storage, the user allows, and picks the picture instead of the camera
        steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn", "pick:" + galleryPicture("http://mobile.example/register.html?parent_id=7"),
                "tap:btn_select", "wait:1000");
        assertEquals("申请已发送", app.newToast());
        assertEquals("7", ApiServer.record("account/add-friend-requests", 1).getString("account2_id"));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
    }

    @Test
    public void aPictureWithNoCodeIsReadAgainOnlyWhenAskedAndSaysSo() throws Exception {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_scan", "tap:save_btn", "pick:" + galleryPicture(null), "tap:btn_select", "wait:1000");
        assertDelegates("ImageScanDelegate");
        steps("longpress:imageview", "tap:btn_scan_native");
        assertEquals("未识别到二维码", app.newToast());
        assertNull(ApiServer.record("account/add-friend-requests", 1));
    }

    @Test
    public void aScannedCodeThatIsNoOtherUsersInviteSendsNoRequest() {
        signIn("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // my own invite code
        ZBarScannerView.showCode("http://mobile.example/register.html?parent_id=2");
        steps("tap:mine_btn", "tap:rl_scan");
        assertNull(app.newToast());
        // any other code is shown as it reads
        ZBarScannerView.showCode("WIFI:S:门店;T:WPA;P:88886666;;");
        app.step("tap:rl_scan");
        assertEquals("WIFI:S:门店;T:WPA;P:88886666;;", app.newToast());
        assertNull(ApiServer.record("account/add-friend-requests", 1));
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
    }

    @Test
    public void anAccountHoldingNoOtherVersionIsOfferedNoSwitch() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "wait:500");
        assertEquals(View.GONE, screen(SettingDelegate.class).findViewById(R.id.rl_change_version).getVisibility());
    }

    @Test
    public void aGuiGuiAccountBoundFromMeShowsOnTheBindingRow() {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_third_setting");
        assertTrue(app.texts().toString(), app.texts().contains("立即绑定"));
        steps("tap:rl_bind", "type:et_name=13900000011", "tap:tv_get_code", "type:et_phone=@sms:13900000011", "tap:btn_sure", "wait:500");
        assertEquals("绑定成功", app.newToast());
        assertEquals("13900000011", ApiServer.record("account/accounts", 1).getJSONObject("guigui").getString("phone"));
        assertDelegates("SettingThirdBindDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("13900000011"));
    }
}
