package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The online drawing canvas (H5) for a project design or a window shape. The page gets the
 * window id, the id, the cave id and the account token as query parameters and answers through
 * the same "android" bridge call as CaveWebDelegate: nextCanvas("closeWebview") closes it and
 * reloads the project; in window mode any other value is the drawn shape's 2D data, which goes on
 * to WindowChangeBgDelegate the way WindowShapeAdapter sends a saved shape.
 */
public class CanvasWindowTypeWebViewDelegate extends LatteDelegate {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private String windowId, url, id, caveId, userType;
    private boolean isWindow;
    private int dataType;
    private WindowTypeSelectDelegate windowTypeSelectDelegate;
    private BaseDelegate latteDelegate;

    /**
     * Design canvas of a project (id = project id).
     */
    public static CanvasWindowTypeWebViewDelegate newInstance(String windowId, String url, String id, boolean isWindow) {
        return newInstance(windowId, url, id, null, isWindow, 0, null, null, null);
    }

    /**
     * Window canvas: windowId is empty for a new shape. The two delegates cannot go into a Bundle,
     * so they are kept in fields; latteDelegate is the measure screen that is closed before the
     * shape is placed.
     */
    public static CanvasWindowTypeWebViewDelegate newInstance(String windowId, String url, String id, String caveId,
                                                              boolean isWindow, int dataType, String userType,
                                                              WindowTypeSelectDelegate windowTypeSelectDelegate,
                                                              BaseDelegate latteDelegate) {
        CanvasWindowTypeWebViewDelegate delegate = new CanvasWindowTypeWebViewDelegate();
        Bundle args = new Bundle();
        args.putString("windowId", windowId);
        args.putString("url", url);
        args.putString("id", id);
        args.putString("caveId", caveId);
        args.putBoolean("isWindow", isWindow);
        args.putInt("dataType", dataType);
        args.putString("userType", userType);
        delegate.setArguments(args);
        delegate.windowTypeSelectDelegate = windowTypeSelectDelegate;
        delegate.latteDelegate = latteDelegate;
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        windowId = args.getString("windowId");
        url = args.getString("url");
        id = args.getString("id");
        caveId = args.getString("caveId");
        isWindow = args.getBoolean("isWindow");
        dataType = args.getInt("dataType");
        userType = args.getString("userType");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_web;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvTitle.setText(isWindow ? "绘制窗型" : "在线设计");
        ivMore.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JavaScriptInterface(), "android");
        UserProfile user = AccountManager.getCurrentUser();
        StringBuilder link = new StringBuilder(url).append(url.contains("?") ? "&" : "?")
                .append("window_id=").append(windowId == null ? "" : windowId)
                .append("&id=").append(id == null ? "" : id)
                .append("&cave_id=").append(caveId == null ? "" : caveId)
                .append("&token=").append(user == null ? "" : user.getApi_token());
        webView.loadUrl(link.toString());
    }

    @OnClick({R.id.iv_back, R.id.tv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back && webView.canGoBack()) {
            webView.goBack();
        } else {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void nextCanvas(String action) {
            getActivity().runOnUiThread(() -> {
                if (TextUtils.equals("closeWebview", action) || !isWindow || windowTypeSelectDelegate == null) {
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    getSupportDelegate().pop();
                    return;
                }
                if (latteDelegate != null) {
                    windowTypeSelectDelegate.getFragmentManager().beginTransaction().remove(latteDelegate).commit();
                    latteDelegate.finishDelegate();
                }
                windowTypeSelectDelegate.getSupportDelegate().start(WindowChangeBgDelegate.newInstance(action, id,
                        BigPicManager.getUri(), dataType, userType, caveId));
            });
        }
    }
}
