/*
 * Opens a single panorama page in a full-size WebView built in code, showing a progress dialog
 * from page start to page finish. The back arrow steps back through the page's own history before
 * leaving the activity, while the close text leaves at once. The webView field is shared by
 * onCreate, onBackPressed and onDestroy, so it must be set in onCreate before either of the others
 * can run.
 */
package com.pelviren.measure_master.delegate.screen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelviren.measure_master.activity.wrapper.ScreenListAc;
import com.pelviren.measure_master.databinding.WlPanoActivityWebBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a page of the panorama site ("url") signed in with the "userToken" that
 * PanoPublishUtils returned, sent as the Token header like the SDK's own requests. With
 * "isShowRight" the title bar offers tv_screen_push, which opens the list for publishing local
 * panoramas.
 */
public class PanoWebActivity extends BaseActivity {
    /**
     * Built in onCreate rather than declared in the layout, and destroyed in onDestroy.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WlPanoActivityWebBinding binding = WlPanoActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The WebView is added to binding.container with MATCH_PARENT in both directions, so it
        // fills the space under the title bar.
        webView = new WebView(this);
        binding.container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Script and DOM storage are turned on because the panorama page runs as a scripted web
        // app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A dialog is shown on every page start, including pages reached from links, and
                // each is closed by the matching onPageFinished.
                showProgressDialog(null, "加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }
        });
        // The push button defaults to hidden when the extra is absent.
        binding.tvScreenPush.setVisibility(getIntent().getBooleanExtra("isShowRight", false) ? View.VISIBLE : View.GONE);
        binding.tvScreenPush.setOnClickListener(v -> ScreenListAc.Companion.start(this));
        // This goes through onBackPressed, so the arrow first walks back through the web history.
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvClose.setOnClickListener(v -> finish());
        Map<String, String> headers = new HashMap<>();
        // A missing userToken extra puts a null value under Token.
        headers.put("Token", getIntent().getStringExtra("userToken"));
        // The header is passed only with this first load of url.
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }

    @Override
    public void onBackPressed() {
        // If the page has history, one step back is taken and the activity stays open.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed here because the activity can end while a page is still loading,
        // when no onPageFinished has arrived to close it.
        dismissProgressDialog();
        // destroy releases the WebView and must come before super.onDestroy; the view must not be
        // used after this point.
        webView.destroy();
        super.onDestroy();
    }
}
