// Stand-in for the CPCN pay SDK's Alipay result.
package com.cpcn.cpcn_pay_sdk;

public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "}";
    }
}
