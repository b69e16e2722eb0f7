/*
 * Hosts a web page inside a fragment and bridges it to native features: the title bar, a bottom
 * share and link sheet, WeChat sharing, payment, file picking and saving a cave record. onCreate
 * reads the link, title, version and caveId arguments; onBindView then configures the WebView,
 * loads the link, and registers the page clients and a JavaScript object named "android". Page
 * scripts call into JavaScriptInterface, and results go back to the page as "javascript:" URLs
 * such as trackStatus and __global_payedCallBack. Callback state is carried across calls in
 * fields: mUploadMessage links onShowFileChooser to onActivityResult, and isResume links pay to
 * the next onResume.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.PayResult;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.BuyConstant;
import com.pelviren.measure_master.delegate.buy.BuyServiceDelegate;
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;
import com.pelviren.measure_master.jpush.ExampleUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.selectpic.SelectImageBean;
import com.pelviren.measure_master.selectpic.SelectWebHandler;
import com.pelviren.measure_master.ui.dialog.MeasureNameSetDialogNew;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen that pages open through the newInstance factories; the layout must provide every view
 * bound below, because onBindView and the click handler use them without null checks.
 */
public class CaveWebDelegate extends LatteDelegate {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Built lazily on the first tap of the more button and then reused, so its share message and
     * listeners are fixed from that first build.
     */
    private Dialog travelDialog;
    private String title;
    private String mLink;
    private String version;
    private String caveId;
    private JavaScriptInterface myJavaScriptInterface;
    private MeasureNameSetDialogNew measureNameSetDialogNew;
    /**
     * Static, so once nextCanvas sets it to true the value outlives this instance and is seen by
     * any class that reads it.
     */
    public static boolean needFinish=false;
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it; it is cleared after each answer so that each chooser request
     * gets one reply.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Static and replaced on every onBindView, so all instances share the most recently created
     * WeChat API handle.
     */
    private static IWXAPI iwxapi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the Bundle read as null, so version and caveId stay null when the one-
        // or two-argument factories were used.
        final Bundle args = getArguments();
        mLink = args.getString("link");
        title = args.getString("title");
        version = args.getString("version");
        caveId = args.getString("caveId");
    }

    /**
     * Stores an empty title, which hides the title text in onBindView.
     */
    public static CaveWebDelegate newInstance(String link) {
        CaveWebDelegate detailDelegate = new CaveWebDelegate();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", "");
        detailDelegate.setArguments(args);
        return detailDelegate;
    }
    public static CaveWebDelegate newInstance(String link, String names) {
        CaveWebDelegate detailDelegate = new CaveWebDelegate();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", names);
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    /**
     * caveId ends up in the "/api/account/caves/" PATCH URL that openSaveWindow sends.
     */
    public static CaveWebDelegate newInstance(String link, String names,String caveId,boolean isNeed) {
        CaveWebDelegate detailDelegate = new CaveWebDelegate();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", names);
        args.putString("caveId", caveId);
        args.putBoolean("isNeed", isNeed);
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    /**
     * Passing "version" as the version makes onBindView record the app version under
     * UPDATE_VERSION.
     */
    public static CaveWebDelegate newInstance(String link, String names, String version) {
        CaveWebDelegate detailDelegate = new CaveWebDelegate();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", names);
        args.putString("version", version);
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_web;
    }

    /**
     * Set by the pay bridge method so that the next onResume, typically on the return from the
     * payment app, tells the page to check its payment result; it is reset there so the callback
     * runs once per payment.
     */
    private boolean isResume = false;


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Log.e("AAAA","CCM请求结果：到了");
        // Registers the app id with WeChat before any share can be sent; showDialog depends on
        // iwxapi being set here.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "WX_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER"); // 将应用的appId注册到微信
        // The more button is hidden only for the exact title "找服务"; an empty or null title hides
        // the title text but leaves the more button in its layout default state.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("找服务")){
                ivMore.setVisibility(View.GONE);
            }else {
                ivMore.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // The string comparison is written with the literal first, so a null version just skips
        // this step.
        if ("version".equals(version)) {
            SPUtils.getInstance().put("UPDATE_VERSION", ExampleUtil.GetVersion(getContext()));
        }
        // Settings are applied before the first load so JavaScript and DOM storage are already on
        // for the initial page.
        initWebView();
        loadUrl();
        setWebViewClient();
        // PQChromeClient is the chrome client actually installed; it handles file inputs in the
        // page.
        webView.setWebChromeClient(new PQChromeClient());
        myJavaScriptInterface = new JavaScriptInterface(getContext());
        webView.addJavascriptInterface(myJavaScriptInterface, "android");
        // Observed with this fragment as the lifecycle owner, so events stop arriving once the
        // view is gone; a true value tells the page trackStatus(0), and a false value is ignored.
        LiveEventBus.get("isManual", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            webView.loadUrl("javascript:trackStatus(0)");
                        }
                    }
                });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.e("AAAA","onSupportInvisible");
        // pauseTimers is global to all WebViews in the process, which is why the timers are
        // resumed both in onSupportVisible and in onResume.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.e("AAAA","onSupportVisible");
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Runs the page's payment callback once after returning from a pay() call, whatever the
        // payment outcome was.
        if (isResume) {
            webView.loadUrl("javascript:__global_payedCallBack()");
            isResume = false;
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDomStorageEnabled(true);//是否使用localStroage
        // LOAD_NO_CACHE makes each load fetch from the network rather than a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        // Lets scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.requestFocusFromTouch();
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the camera path, whose photo Uri comes from SelectImageBean instead
        // of the Intent; request code 11 is the gallery path, whose Uris come from the returned
        // Intent.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 10) {//拍照选取照片
                Uri imgUri = SelectImageBean.getInstance().getPath();
                if (imgUri != null) {
                    Uri[] imgUris = new Uri[]{imgUri};
                    mUploadMessage.onReceiveValue(imgUris);
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = null;
            } else if (requestCode == 11) {//相册选取照片
                String dataString;
                Uri[] results = null;
                if (data != null) {
                    dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // With a multi-select, the Uris are taken in clip order, for example three
                    // picked images give an array of three Uris.
                    if (clipData != null) {//多选
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When the Intent also carries a data string, it replaces any clip results
                    // with a single Uri; with no Intent at all, results stays null and the page
                    // gets null, which it treats as a cancel.
                    if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                }
                mUploadMessage.onReceiveValue(results);
                mUploadMessage = null;
            }
        } else if ((requestCode == 10 || requestCode == 11) && mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.canGoBack();
            }

            // http and https links keep loading inside this WebView; any other scheme, such as
            // tel: or an app link, is handed to the system as ACTION_VIEW.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        return true;
                    }
                } catch (Exception e) {
                    // If the Uri cannot be opened, for example because no app handles its scheme,
                    // returning false lets the WebView try the URL itself.
                    return false;
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
    }


    private void setWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * Protected so that a subclass can change how the initial link is loaded.
     */
    protected void loadUrl() {
        webView.loadUrl(mLink);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always consumes the back press; handleBack decides between going back in page history
        // and popping this fragment.
        handleBack();
        return true;
    }

    @OnClick({R.id.iv_more, R.id.iv_back, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                showDialog();
                break;
            case R.id.iv_back:
                // Matches handleBack: back steps through page history first and closes the screen
                // only when there is none, whereas tv_close pops right away.
                if (webView.canGoBack()) {
                    webView.goBack();

                } else {
                    getSupportDelegate().pop();
                }
                break;
            case R.id.tv_close:
                getSupportDelegate().pop();
                break;
        }
    }

    /**
     * Only the first call builds the sheet and the WeChat request; later calls show the same
     * dialog again.
     */
    private void showDialog() {
        if (travelDialog == null) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared link is the mLink the screen opened with, not the page currently shown,
            // while refresh, open and copy act on webView.getUrl().
            webpage.webpageUrl = mLink;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (!TextUtils.isEmpty(title)) {
                msg.title = title;
            } else {
                msg.title = "测量大师";
            }
            msg.description = "测量大师,让测量一步到位。";
            // The share icon is scaled to 120 by 150 pixels; both true arguments let the helpers
            // recycle the intermediate bitmaps, so thumb must not be used after this.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            Bitmap compressByScale = ImageUtils.compressByScale(thumb, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(compressByScale, true);
            // The sheet is anchored to the bottom of the screen at full width with its own enter
            // and exit animation.
            travelDialog = new Dialog(requireContext(), R.style.BottomDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_webview_bottom, null);
            // 将布局设置给Dialog
            travelDialog.setContentView(view);
            travelDialog.getWindow().setGravity(Gravity.BOTTOM);//可以修改dialog的位置
            travelDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;//获取dialog布局的参数
            travelDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            final TextView tv_refresh = (TextView) view.findViewById(R.id.tv_refresh);
            final TextView tv_open = (TextView) view.findViewById(R.id.tv_open);
            final TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
            final TextView tv_wx_circle = (TextView) view.findViewById(R.id.tv_wx_circle);
            final TextView tv_wx_friend = (TextView) view.findViewById(R.id.tv_wx_friend);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();

            // The transaction id is fixed when the dialog is first built, so later shares reuse
            // it.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            // Both share buttons use the same request and change only its scene before sending:
            // Timeline for moments, Session for a chat.
            tv_wx_circle.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                travelDialog.dismiss();
            });
            tv_wx_friend.setOnClickListener(v -> {
                req.scene =  SendMessageToWX.Req.WXSceneSession;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                travelDialog.dismiss();
            });
            tv_refresh.setOnClickListener(v -> {
                webView.reload();
                travelDialog.dismiss();
            });

            tv_open.setOnClickListener(v -> {
                // Opens the current page in another app only if one resolves the Intent; otherwise
                // the tap just closes the sheet.
                Uri uri = Uri.parse(webView.getUrl());
                Intent wintent = new Intent(Intent.ACTION_VIEW, uri);
                if (wintent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(wintent);
                }
                travelDialog.dismiss();
            });

            // Copies the current page URL, not the original link.
            tv_copy.setOnClickListener(v -> {
                ClipboardUtils.copyText(webView.getUrl());
                travelDialog.dismiss();
                ToastUtils.showLong("复制到剪贴板");
            });
        }

        travelDialog.show();

    }
    /**
     * Appends the current time in milliseconds to the type, giving "measure_master" followed by
     * the millisecond count; a null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void nextCanvas(String action) {
            if (TextUtils.equals("closeWebview", action)) {
                LiveEventBus.get("ccClose", Boolean.class)
                        .post(true);
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                EventBus.getDefault().post(new MessageEvent("HMC_UPDATE_DETAIL", null));
                needFinish = true;
                getSupportDelegate().pop();
            }
        }

        @JavascriptInterface
        public void pay(int payWay, String qrAuthCode) {
            Log.e("pay", "payWay:" + payWay);
            isResume = true;
            // payWay 2 goes to WeChat pay with the auth code; every other value, including 0 or
            // negative numbers, takes the zhifubaoPay path, whose result is only shown as a toast.
            if (2 == payWay) { // 2为微信，其余为支付宝
                CPCNPay.weixinPay(mContext, "WX_APP_ID_PLACEHOLDER", qrAuthCode);
            } else {
                CPCNPay.zhifubaoPay(getSupportDelegate().getActivity(), qrAuthCode, new ZhifubaoCallback() {
                    @Override
                    public void onResult(PayResult payResult) {
                        ToastUtils.showShort(payResult.toString());
                    }
                });
            }
        }

        @JavascriptInterface
        public void openAgreement() {
            // Fragment navigation must happen on the main thread, so the bridge call is posted
            // there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the payment agreement in a new instance of this same screen, with its
                    // own title.
                    getSupportDelegate().start(CaveWebDelegate.newInstance(BuyConstant.Protocal_url, "支付协议"));
                }
            });

        }

        @JavascriptInterface
        public void openBuy() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the purchase screen on the main thread.
                    getSupportDelegate().start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Buy));
                }
            });

        }

        @JavascriptInterface
        public void openSaveWindow() {
            Log.e("web", "openSaveWindow");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the "CCM" preference is true, the PATCH is sent with no name and a
                    // successful save also posts PROJECTDETAIL_UPDATE; otherwise the user is first
                    // asked for a name.
                    if (SPUtils.getInstance().getBoolean("CCM",false)) {
                        RestClient.builder()
                                .url("/api/account/caves/"+caveId)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            webView.loadUrl("javascript:trackStatus(1)");
                                            ToastUtils.showLong("修改成功");
                                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                            getSupportDelegate().pop();
                                        } else {
                                            webView.loadUrl("javascript:trackStatus(0)");
                                            ToastUtils.showLong("修改失败");
                                        }
                                    }
                                })
                                .build()
                                .patch();
                    } else {
                        // The name dialog is created once and reused, and its sure listener is set
                        // again on each call, so only the latest listener is active.
                        if (measureNameSetDialogNew == null) {
                            measureNameSetDialogNew = MeasureNameSetDialogNew.create();
                        }
                        measureNameSetDialogNew.showDialog("测量名称", getContext(), "");
                        measureNameSetDialogNew.setOnSureListener(new MeasureNameSetDialogNew.OnSureListener() {
                            @Override
                            public void onSure(String name, String type, boolean isNeedJump) {
                                // An empty name is sent as "未命名", while any non-empty text, even
                                // all spaces, is sent as typed.
                                String nameStr = name.equals("") ? "未命名" : name;
                                RestClient.builder()
                                        .url("/api/account/caves/" + caveId)
                                        .loader(getContext())
                                        .params("name", nameStr)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    webView.loadUrl("javascript:trackStatus(1)");
                                                    ToastUtils.showLong("修改成功");
                                                    getSupportDelegate().pop();
                                                } else {
                                                    webView.loadUrl("javascript:trackStatus(0)");
                                                    ToastUtils.showLong("修改失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .patch();
                            }
                        });
                    }

                }
            });

        }
    }

    public class PQChromeClient extends WebChromeClient {

        /**
         * Keeps the callback for onActivityResult, then opens the camera or gallery chooser once
         * both camera and storage permissions are granted, asking for them first if needed.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
            mUploadMessage = filePath;
            // When the permission request is denied, only a toast is shown and mUploadMessage
            // keeps the callback without answering it.
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SelectWebHandler handler = new SelectWebHandler(CaveWebDelegate.this, filePath);
                handler.beginSelectDialog();
            } else {
                PermissionUtils.permission("CAMERA", "STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {

                            @Override
                            public void onGranted() {
                                SelectWebHandler handler = new SelectWebHandler(CaveWebDelegate.this, filePath);
                                handler.beginSelectDialog();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        })
                        .request();
            }
            // Returning true tells the WebView this client has taken over the callback and will
            // answer it itself.
            return true;
        }
    }

    /**
     * Goes back one page in the WebView history when possible and pops this fragment otherwise.
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while the view hierarchy is still
        // in place.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

}
