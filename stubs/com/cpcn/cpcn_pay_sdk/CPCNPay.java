// Stand-in for the CPCN pay SDK: a billing host that answers unpaid; only a test's own markPaid call makes an order paid.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.HostInput;

public class CPCNPay {
    /** Alipay's result codes: 9000 paid, 6001 the user left without paying. */
    static final String PAID = "9000";
    static final String NOT_PAID = "6001";
    /** The status the WeChat mini program hands back to the app when the order is paid. */
    static final String MINI_PROGRAM_PAID = "{\"status\":\"20\"}";

    private static final Set<String> paid = new HashSet<>();
    /** Orders open in the WeChat mini program, by auth code: the app that opened each. */
    private static final Map<String, Context> inMiniProgram = new HashMap<>();

    /** For tests only: the order with this auth code is paid, now if it is open in the mini program, else when the app next pays it. */
    public static void markPaid(String authCode) {
        Context app;
        synchronized (CPCNPay.class) {
            app = inMiniProgram.remove(authCode);
            if (app == null) {
                paid.add(authCode);
                return;
            }
        }
        answerPaid(app);
    }

    /**
     * The WeChat mini program that takes CPCN payments: the order waits there unpaid; once it is
     * paid the mini program hands its status back to the app's WXEntryActivity, as WeChat does.
     */
    public static void weixinPay(Context context, String appId, String authCode) {
        synchronized (CPCNPay.class) {
            if (!paid.remove(authCode)) {
                inMiniProgram.put(authCode, context);
                return;
            }
        }
        answerPaid(context);
    }

    private static void answerPaid(final Context context) {
        HostInput.post(() -> {
            WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
            resp.extMsg = MINI_PROGRAM_PAID;
            MMessageActV2.Args answer = new MMessageActV2.Args();
            answer.targetPkgName = context.getPackageName();
            answer.content = "weixin://sendresp";
            answer.bundle = new Bundle();
            resp.toBundle(answer.bundle);
            answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.send(context, answer);
        });
    }

    public static void zhifubaoPay(Activity activity, String authCode, final ZhifubaoCallback callback) {
        final String status;
        synchronized (CPCNPay.class) {
            status = paid.remove(authCode) ? PAID : NOT_PAID;
        }
        HostInput.post(() -> callback.onResult(new PayResult(status, PAID.equals(status) ? "" : "user cancelled")));
    }
}
