/*
 * Buys a version with WeChat pay and checks that the success screen appears only once the order is
 * paid. nextId is read before the buy taps, so the order that the taps create can be fetched by
 * that id; its qrAuthCode is then marked paid.
 */
package com.pelviren.measure_master.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.pelviren.measure_master.person.PersonTestBase;

import org.junit.Test;

import server.ApiServer;

/** A bought version's success screen: reached only when the WeChat payment of the order comes back paid (the test pays it). */
public class PurchaseJobsTest extends PersonTestBase {

    @Test
    public void aPaidWeChatOrderShowsThePurchaseSuccess() {
        openMe("13800000002");
        int id = nextId("account/purchase-orders");
        steps("tap:rl_buy_product", "tap:tv_renew_op", "tap:cb_protocol", "tap:tv_buy");
        JSONObject order = ApiServer.record("account/purchase-orders", id);
        assertDelegates("BuyServiceDelegate");
        CPCNPay.markPaid(order.getString("qrAuthCode"));
        app.waitFor(1500);
        assertDelegates("BuySuccessDelegate");
        assertNull(ApiServer.record("account/purchase-orders", id).get("check_at"));
        // Paying must also clear the order's check_at and move account 2's expire_at.
        assertEquals("2099-01-01 00:00:00", ApiServer.record("account/accounts", 2).getString("expire_at"));
    }
}
