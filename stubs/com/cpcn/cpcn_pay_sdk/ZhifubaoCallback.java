// Stand-in for the CPCN pay SDK's Alipay callback.
package com.cpcn.cpcn_pay_sdk;

public interface ZhifubaoCallback {
    void onResult(PayResult result);
}
