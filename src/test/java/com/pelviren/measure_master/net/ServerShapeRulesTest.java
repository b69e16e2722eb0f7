package com.pelviren.measure_master.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;
import com.smart.panorama.PanoPublishUtils;
import com.smart.panorama.callback.LoginCallback;
import com.smart.panorama.callback.UploadCallback;
import com.smart.panorama.model.LoginInfo;
import com.smart.panorama.model.LoginRequest;
import com.smart.panorama.model.WorkInfo;
import com.smart.panorama.model.WorkRecord;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;
import server.PanoServer;

/** What the server stand-ins refuse and what they grant no one (server/server.json). */
@Config(qualifiers = "w360dp-h640dp")
public class ServerShapeRulesTest extends StartTestBase {

    @Before
    public void freshServer() throws Exception {
        AppRunner.startServer(new File(ServerShapeRulesTest.class.getResource("/server/server.json").toURI()).getPath());
    }

    @Test
    public void anAccountBoundToNoGuiGuiAccountMakesNoGuiGuiOrder() {
        signIn("13800000001");
        // Path from the project tab to the GuiGui order: the first project's row, its edit screen,
        // then its order screen. The refusal arrives as a toast, not a new screen.
        steps("tap:project_btn", "wait:1500", "tap:rl_left@0", "wait:1000", "tap:tv_edit", "tap:tv_order", "wait:500", "tap:rl_guigui");
        assertEquals("当前账号尚未绑定过柜柜，无法创建订单", app.newToast());
    }

    @Test
    public void onlyTheBoundGuiGuiAccountCanBeUnbound() {
        signIn("13800000002");
        steps("tap:mine_btn", "tap:rl_setting", "tap:rl_third_setting", "tap:rl_bind", "type:et_name=13900000008", "tap:tv_get_code",
                "type:et_phone=@sms:13900000008", "tap:btn_sure", "tap:tv_sure");
        assertEquals("该柜柜账号未绑定", app.newToast());
        // Account 2's stored binding must still name the phone it was bound to, which shows that
        // the refused unbind changed nothing.
        assertEquals("13900000009", ApiServer.record("account/accounts", 2).getJSONObject("guigui").getString("phone"));
    }

    @Test
    public void aWeChatUserWhoBindsAPhoneWithAWrongCodeStaysUnbound() {
        startedBefore();
        launchPastSplash();
        steps("tap:checkbox", "tap:btn_wechat", "wechat:wx-7f3a91", "wait:500", "type:et_phone=13800000001", "type:et_code=1234",
                "tap:btn_bind");
        assertEquals("验证码错误", app.newToast());
        // Account 1 owns the phone being bound, so its record must not have taken the WeChat open
        // id.
        assertNotEquals("wx-7f3a91", ApiServer.record("account/accounts", 1).getString("wx_open_id"));
    }

    @Test
    public void aPanoramaUserTheServiceDidNotKnowHasNoTimeToPublish() {
        // A one-element array lets the anonymous callback hand its message back, because captured
        // locals must be effectively final.
        String[] failed = new String[1];
        LoginRequest request = new LoginRequest();
        request.setAccessKey("PANO_ACCESS_KEY_PLACEHOLDER");
        request.setPhone("13800000002");
        request.setName("李店长");
        PanoPublishUtils.oauthLogin(request, new LoginCallback() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
            }

            @Override
            public void onFailed(String msg) {
                failed[0] = msg;
            }
        });
        // Polls at most 20 × 200 ms = 4 s and stops early once onFailed has filled the slot.
        for (int i = 0; i < 20 && failed[0] == null; i++) {
            app.waitFor(200);
        }
        // If the callback never came, the slot is still null and this comparison fails.
        assertEquals("账号已过期，请续费后再上传全景！", failed[0]);
    }

    @Test
    public void aPublishedPanoramaIsListedWithItsTourPage() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setAccessKey("PANO_ACCESS_KEY_PLACEHOLDER");
        request.setPhone("13800000001");
        request.setName("王测量");
        LoginInfo[] login = new LoginInfo[1];
        PanoPublishUtils.oauthLogin(request, new LoginCallback() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                login[0] = loginInfo;
            }

            @Override
            public void onFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        for (int i = 0; i < 20 && login[0] == null; i++) {
            app.waitFor(200);
        }
        // A blank 400×200 RGB JPEG in a fresh temp directory is enough for the upload to accept as
        // a picture.
        File picture = new File(Files.createTempDirectory("pano").toFile(), "living.jpg");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        WorkInfo work = new WorkInfo();
        work.setWorkName("江景苑客厅");
        work.setCustomerName("刘女士");
        WorkRecord[] made = new WorkRecord[1];
        PanoPublishUtils.uploadPano(RuntimeEnvironment.getApplication(), work, List.of(picture.getPath()), new UploadCallback() {
            @Override
            public void onProgress(String msg) {
            }

            @Override
            public void onSuccess(WorkRecord workRecord) {
                made[0] = workRecord;
            }

            @Override
            public void onFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        // The upload gets twice the login's wait: 40 × 200 ms = 8 s.
        for (int i = 0; i < 40 && made[0] == null; i++) {
            app.waitFor(200);
        }
        assertEquals("江景苑客厅", made[0].getName());
        // The tour page is the PANO_HOST system property plus "/tour/" plus the new work's id.
        assertEquals(System.getProperty("PANO_HOST") + "/tour/" + made[0].getId(), made[0].getPano_url());
        JSONObject stored = PanoServer.works().get(PanoServer.works().size() - 1);
        assertTrue(stored.getString("thumb_path"), stored.getString("thumb_path").endsWith("_living.jpg"));
    }
}
