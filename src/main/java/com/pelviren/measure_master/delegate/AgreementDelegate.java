package com.pelviren.measure_master.delegate;

/**
 * The user agreement: the same page frame as the privacy policy, with the agreement's page.
 */
public class AgreementDelegate extends PrivatePolicy2Delegate {

    @Override
    protected String getUrl() {
        return "http://mobile.example/agreement.html";
    }
}
