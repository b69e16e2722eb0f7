package com.pelviren.measure_master.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;

import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.task.ProjectTestBase;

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
}
