package com.pelviren.measure_master.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjt2325.cameralibrary.JCameraView;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.task.ProjectTestBase;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The pages' JS bridge, called as a page calls it: on the WebView's JavaBridge thread, through the object the app registered. */
public class WebBridgeJobsTest extends ProjectTestBase {

    private String shownPage() {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The shown page calls window.NAME.method(args): the call runs on the WebView's JavaBridge thread, which has its own looper. */
    private void pageCalls(String name, String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) app.top().findViewById(R.id.webview)).getJavascriptInterface(name);
        Method called = Arrays.stream(bridge.getClass().getMethods()).filter(m -> m.getName().equals(method)).findFirst().get();
        HandlerThread javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        FutureTask<Object> call = new FutureTask<>(() -> called.invoke(bridge, args));
        new Handler(javaBridge.getLooper()).post(call);
        call.get(10, TimeUnit.SECONDS);
        javaBridge.quitSafely();
        app.waitFor(1000);
    }

    @Test
    public void aPagesWeChatPayIsReportedBackToThePageOnlyOncePaid() throws Exception {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_version");
        String page = shownPage();
        pageCalls("android", "pay", 2, "qr-auth-7");
        assertEquals(page, shownPage());
        CPCNPay.markPaid("qr-auth-7");
        app.waitFor(1000);
        assertEquals("javascript:__global_payedCallBack()", shownPage());
    }

    @Test
    public void aPageOpensThePaymentAgreementAndThePurchase() throws Exception {
        signIn("13800000001");
        steps("tap:mine_btn", "tap:rl_version");
        pageCalls("android", "openAgreement");
        assertDelegates("CaveWebDelegate");
        assertTrue(app.texts().toString(), app.texts().contains("支付协议"));
        pageCalls("android", "openBuy");
        assertDelegates("BuyServiceDelegate");
    }

    @Test
    public void aSchemePageOpensItsProjectAndClosesItself() throws Exception {
        openProject();
        steps("tap:tv_generate_scheme");
        assertDelegates("WebviewDelegate");
        pageCalls("android", "goProjectDetail", "1");
        assertDelegates("ProjectDetailDelegate");
        steps("back");
        assertDelegates("WebviewDelegate");
        pageCalls("android", "nextCanvas", "closeWebview");
        assertDelegates("ProjectDetailDelegate");
    }

    @Test
    public void aSchemePagesRecordedVideoGoesBackWithItsFirstFrameAsCover() throws Exception {
        // what the camera sees: a clip of the site's photo (an H.264 video, its first frame read by the device's media reader)
        JCameraView.setCameraInput(file("site.png"), file("clip.mp4"));
        try {
            openProject();
            steps("tap:tv_generate_scheme");
            assertDelegates("WebviewDelegate");
            // the page asks for a file for the new project: the user allows the camera, picks a video and records it
            pageCalls("android", "createProject", "{\"adfFile\":true}");
            steps("tap:save_btn", "tap:btn_measure_type_2");
            assertDelegates("CaveMediaDelegate");
            steps("hold:\"capture\"=2000", "wait:1500");
        } finally {
            JCameraView.setCameraInput(System.getProperty("host.camera.photo"), System.getProperty("host.camera.video"));
        }
        assertDelegates("WebviewDelegate");
        String page = shownPage();
        assertTrue(page, page.startsWith("javascript:__global_updateFile('"));
        JSONObject media = JSON.parseObject(page.substring("javascript:__global_updateFile('".length(), page.length() - 2));
        assertTrue(page, media.getString("link").endsWith(".mp4"));
        // the cover is the clip's first frame, a picture of the clip's size (320 x 240)
        assertTrue(page, media.getString("cover").endsWith(".jpg"));
        assertEquals(page, "320", media.getString("width"));
        assertEquals(page, "240", media.getString("height"));
    }

    private static String file(String name) throws Exception {
        return new File(WebBridgeJobsTest.class.getResource("/site/" + name).toURI()).getPath();
    }
}
