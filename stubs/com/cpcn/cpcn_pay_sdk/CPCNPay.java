// Stand-in for the CPCN pay SDK: a billing host that answers unpaid; only a test's own markPaid call makes an order paid.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import standin.HostInput;

public class CPCNPay {
    /** Alipay's result codes: 9000 paid, 6001 the user left without paying. */
    static final String PAID = "9000";
    static final String NOT_PAID = "6001";

    private static final Set<String> paid = new HashSet<>();

    /** For tests only: the order with this auth code is paid when the app next pays it. */
    public static synchronized void markPaid(String authCode) {
        paid.add(authCode);
    }

    /** The WeChat mini program that takes CPCN payments is not here: no payment is made, the order stays unpaid. */
    public static void weixinPay(Context context, String appId, String authCode) {
    }

    public static void zhifubaoPay(Activity activity, String authCode, final ZhifubaoCallback callback) {
        final String status;
        synchronized (CPCNPay.class) {
            status = paid.remove(authCode) ? PAID : NOT_PAID;
        }
        HostInput.post(() -> callback.onResult(new PayResult(status, PAID.equals(status) ? "" : "user cancelled")));
    }
}
