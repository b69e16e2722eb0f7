package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;

/**
 * The privacy policy: its web page, with a back button.
 */
public class PrivatePolicy2Delegate extends LatteDelegate {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    public Object setLayout() {
        return R.layout.delegate_private_policy2;
    }

    /**
     * The page this screen shows.
     */
    protected String getUrl() {
        return "http://mobile.example/privacy.html";
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links in the page open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        getSupportDelegate().pop();
    }
}
