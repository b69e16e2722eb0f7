package com.pelviren.measure_master.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import server.ApiServer;

/** The rules the personal-centre and buying jobs rest on: no order without the protocol, no success without payment. */
public class PersonRulesTest extends PersonTestBase {

    @Test
    public void noOrderIsMadeUntilTheProtocolIsTicked() {
        openMe("13800000002");
        // The id is taken before tapping, because the class's tests share one server and earlier
        // orders already fill lower ids.
        int id = nextId("account/purchase-orders");
        steps("tap:rl_buy_product", "tap:tv_renew_op", "tap:tv_buy");
        assertEquals("请先勾选同意协议", app.newToast());
        // A null record at that id means no order was created at all.
        assertNull(ApiServer.record("account/purchase-orders", id));
    }

    @Test
    public void anAlipayPaymentLeftUnpaidShowsNoSuccess() {
        openMe("13800000002");
        int id = nextId("account/purchase-orders");
        // Tapping ll_zfb_pay makes the order's pay type "ali". No payment is ever completed, so
        // check_at stays unset.
        steps("tap:rl_buy_product", "tap:tv_renew_op", "tap:ll_zfb_pay", "tap:cb_protocol", "tap:tv_buy");
        JSONObject order = ApiServer.record("account/purchase-orders", id);
        assertEquals("ali", order.getString("pay_type"));
        assertNull(order.get("check_at"));
        assertTrue(app.delegates(), !app.delegates().contains("BuySuccessDelegate"));
    }

    @Test
    public void aTrialAccountSeesTheDaysLeft() {
        openMe("13800000001");
        // Only the suffix is matched, because the number of days before it depends on the current
        // date.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("天后体验到期")));
    }

    @Test
    public void unreadRepliesShowOnTheSuggestionScreen() {
        openMe("13800000002");
        steps("tap:rl_suggestion");
        assertEquals("1", ((android.widget.TextView) app.top().findViewById(com.pelviren.measure_master.R.id.tv_message_size)).getText().toString());
    }

    @Test
    public void theBossBoardIsRefusedBelowTheBigStoreEdition() {
        openMe("13800000002");
        steps("tap:rl_board");
        assertTrue(app.texts().toString(), app.texts().contains("您还不是大店版，请升级版本"));
        // The refusal is only a message, and the personal centre stays the shown delegate.
        assertDelegates("EcBottomDelegate > PersonCenterDelegate");
    }
}
