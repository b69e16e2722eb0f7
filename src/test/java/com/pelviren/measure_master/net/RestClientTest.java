/*
 * Sends real requests through the network clients to a loopback API server that is started once
 * for the class and stopped after it. Each test builds a request with its callbacks, sends it,
 * then pumps the main looper until a callback has stored a result in an AtomicReference. It then
 * checks which callback fired and with what. The cases are a reply reaching filterSuccess, a
 * server refusal reaching error with its code and message, and the linked builder, whose shared
 * parameters must be empty once the request has been sent.
 */
package com.pelviren.measure_master.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelviren.measure_master.start.AppRunner;

import server.ApiServer;

/** Requests go through RestClient to the loopback server and come back through RequestCallbacks. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // MeasureApp reads API_HOST when it starts, which is after this; the app keeps the first host it
        // reads, so the server comes back on that port when an earlier test class set one.
        AppRunner.startServer(null);
    }

    @AfterClass
    public static void stopServer() {
        // Paired with startServer, this runs once after the class's last test.
        ApiServer.stop();
    }

    /** Runs the main looper until the reply has been handed on (RestClient posts it there). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about 5 s in all. Each pass idles the main
        // looper, because under Robolectric a reply posted there only runs when that looper is
        // idled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // rather than as a null dereference in a later assertion.
        assertTrue("no reply within 5 s", done.getAsBoolean());
    }

    @Test
    public void successReachesFilterSuccessWithTheData() throws Exception {
        AtomicReference<ResponseEntity> entity = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        RestClient.builder()
                .url(HttpAPI.GET_SMS_CODE)
                .filterSuccess(entity::set)
                .error((code, msg) -> error.set(code + " " + msg))
                .build()
                .get();
        // Either reference being set ends the wait, so a reply that reaches the wrong callback is
        // reported by the assertions below, not as a timeout.
        await(() -> entity.get() != null || error.get() != null);
        assertNull(error.get());
        assertTrue(entity.get().isSuccessful());
        // The payload is a JSON string. Its key must name a captcha the server now holds, which
        // shows that the request reached the server.
        String key = JSON.parseObject(entity.get().getObj()).getString("key");
        assertNotNull(ApiServer.captcha(key));
    }

    @Test
    public void serverRefusalReachesErrorWithItsCodeAndMessage() throws Exception {
        AtomicReference<ResponseEntity> entity = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        RestClient.builder()
                .url(HttpAPI.LOGIN)
                .params("phone", "13900000000")
                .params("password", "secret")
                .filterSuccess(entity::set)
                .error((code, msg) -> error.set(code + " " + msg))
                .build()
                .post();
        await(() -> entity.get() != null || error.get() != null);
        assertNull(entity.get());
        // The error callback joins the server's code and message with a space: code 1, followed by
        // the message.
        assertEquals("1 账号不存在", error.get());
    }

    @Test
    public void linkedParamsAreSentAndNotCarriedIntoTheNextRequest() throws Exception {
        AtomicReference<String> first = new AtomicReference<>();
        LinkedRestClient.builder()
                .url(HttpAPI.LOGIN)
                .params("phone", "13900000001")
                .params("password", "secret")
                .error((code, msg) -> first.set(msg))
                .filterSuccess(e -> first.set("ok"))
                .linkedbuilder()
                .post();
        // Both callbacks write the same reference, so the wait ends whichever one fires.
        await(() -> first.get() != null);
        assertEquals("账号不存在", first.get());
        // The linked parameters are read back through RestCreator after sending. A map still
        // holding this login's phone and password would leak them into the next linked request.
        assertTrue(RestCreator.getLinkedParams().isEmpty());
    }
}
