/*
 * Shows a web page in a WebView, with its link and title taken from the arguments that newInstance
 * sets, and connects the page to native features. The page calls native code through two
 * JavaScript objects, "android" and "Android". When it asks for media, the dialog from startMedia
 * or the page's file chooser starts a capture or a pick. A finished video arrives as an EventBus
 * MessageEvent, and photos arrive through CallbackManager tags registered in setListener. Each
 * file is uploaded to /api/uploads, and the result is pushed back into the page through
 * __global_updateFile. Back navigation walks the WebView history before popping this delegate.
 */
package com.pelviren.measure_master.delegate;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.util.ImageSaver;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.WebCustomBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.selectpic.SelectImageBean;
import com.pelviren.measure_master.selectpic.SelectWebHandler;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.util.ShareUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the state shared by the upload, chooser and navigation paths. The WebView and title view
 * are bound by ButterKnife, so they can only be used from onBindView onward.
 */
public class WebviewDelegate extends LatteDelegate {


    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private CaveInstallDialog caveAddDialog;
    private String mLink;
    /**
     * Acts as a one-item buffer: uploadPic adds one bean, sends the entry at index 0 to the page
     * and then clears the list.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * The pending file-chooser callback from onShowFileChooser. onActivityResult answers it for
     * request codes 10 and 11, and sets it back to null on a cancel and in case 11.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Exposed to the page as "Android" by initWebView. The cast in openFileChooser requires the
     * Context passed in to be an Activity.
     */
    class WebAppInterface {
        Context mContext;
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void openFileChooser() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        }
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is registered here and again in onStart, because onStop unregisters it.
        // The isRegistered check in onStart stops a second registration, which EventBus rejects
        // with an exception.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Expects the Bundle filled by newInstance: "link" is the page to load and "title" is the
        // header text.
        mLink = arguments.getString("link");
        title = arguments.getString("title");
        Log.e("mLink:",  "mLink:" + mLink);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only the "INSTALL_NEW_MEDIA" type is acted on, and its payload
     * is a "videoPath,coverPath" string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The cast runs before the switch, so every MessageEvent this receives must carry a String
        // or a null obj.
        String path = (String) messageEvent.getObj();
        switch (messageEvent.getType()) {
            case "INSTALL_NEW_MEDIA":
                uploadVideo(path);
                break;
        }
    }

    /**
     * Chains two uploads. The video at paths[0] is sent with is_video=1, and its returned "src" is
     * kept in an InstallMediaBean. Then the cover image at paths[1] is measured and passed to
     * uploadPic, which emits one video entry carrying both URLs. An empty path stops with a toast
     * before any request is made.
     */
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // For example, "/a/v.mp4,/a/c.jpg" splits into paths[0]="/a/v.mp4" (the video) and
        // paths[1]="/a/c.jpg" (the cover). The success branch reads paths[1].
        String[] paths = path.split(",");
        RestClient.builder()
                .url("/api/uploads")
                .file(paths[0])
                .loader(getContext())
                .params("is_video", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {

                            // The response body is parsed as a JSON object, and an empty or
                            // missing "src" is treated as a failed upload.
                            JSONObject jsonObject = JSON.parseObject(response.getObj());
                            String src = jsonObject.getString("src");
                            if (!TextUtils.isEmpty(src)) {
                                InstallMediaBean installMediaBean = new InstallMediaBean();
                                installMediaBean.setVideoUrl(src);
                                installMediaBean.setNativeVideoPath(paths[0]);
                                installMediaBean.setType("video");
                                // With inJustDecodeBounds, decodeFile reads only the image header
                                // and fills outWidth and outHeight without allocating pixels. If
                                // decoding fails, both are set to -1.
                                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                bitmapOptions.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(paths[1], bitmapOptions);
                                int width = bitmapOptions.outWidth;
                                int height = bitmapOptions.outHeight;
                                uploadPic(paths[1], width, height, installMediaBean);

                            } else {
                                ToastUtils.showLong("上传视频失败");
                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().upload();
    }

    /**
     * The second argument is stored under "title" and becomes the header text in onBindView.
     */
    public static WebviewDelegate newInstance(String link, String names) {
        WebviewDelegate fragment = new WebviewDelegate();
        Bundle arguments = new Bundle();
        arguments.putString("link", link);
        arguments.putString("title", names);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates the media dialog once and reuses it on later calls. Choice 112 records video through
     * CaveMediaDelegate in "installAdd" mode, which ends in an INSTALL_NEW_MEDIA event. Choices
     * 114 and 115 start the camera flow with the TAG_PHOTO_TAKE or TAG_PHOTO_ADD tag, whose
     * results come back through the callbacks in setListener. Codes other than these three do
     * nothing.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    if (type == 112) {
                        // Before Android M, permissions are granted at install time, so the
                        // recorder starts without a runtime request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                            } else {
                                PermissionUtils
                                        .permission("CAMERA", "STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        }).request();

                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                        }
                    } else if (type == 114) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (type == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        // The dialog is shown directly only when all the listed permissions are already held.
        // Otherwise an explanation dialog comes first.
        if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            caveAddDialog.showDialog(getContext());
        } else {
            // The lambda passed to the explanation dialog makes the runtime request, and the media
            // dialog opens only if the request is granted. It returns null because the callback
            // type expects a return value.
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启相机和存储以及录音相关权限", () -> {
                PermissionUtils
                        .permission("CAMERA", "STORAGE", "android.permission.RECORD_AUDIO")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                caveAddDialog.showDialog(getContext());
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort(R.string.no_limit);
                            }
                        }).request();
                return null;
            });
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_web;
    }

    /**
     * Fills the title, or hides the view when no title was given, and then configures and loads
     * the WebView. It also registers the "android" bridge, reloads the page whenever a
     * "webRefresh" event is posted while this delegate's lifecycle is active, and registers the
     * photo callbacks.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);

        } else {
            tvTitle.setVisibility(View.GONE);
        }
        initWebView();
        loadUrl();
        setWebViewClient();
        setWebChromeClient();
        JavaScriptInterface myJavaScriptInterface = new JavaScriptInterface(getContext());
        // Page scripts reach JavaScriptInterface as window.android and WebAppInterface as
        // window.Android. The two names differ only in case.
        webView.addJavascriptInterface(myJavaScriptInterface, "android");
        LiveEventBus.get("webRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                webView.reload();

            }
        });
        setListener();
    }

    /**
     * Uploads one image with is_video=0 and builds the entry the page expects. A null
     * installMediaBean makes an "image" entry whose link is the new src. A non-null one makes a
     * "video" entry whose link is the earlier video URL and whose cover is this src. For example,
     * a 1080x1920 cover gives width "1080" and height "1920", stored as strings.
     */
    private void uploadPic(String path, int width, int height, InstallMediaBean installMediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(response.getObj());
                            String src = jsonObject.getString("src");
                            if (installMediaBean == null) {
                                InstallBean bean = new InstallBean();
                                bean.setLink(src);
                                bean.setType("image");
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                            } else {
                                InstallBean bean = new InstallBean();
                                bean.setLink(installMediaBean.getVideoUrl());
                                bean.setType("video");
                                bean.setCover(src);
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                            }
                            Log.e("AAAA1924", "JSON:" + (JSON.toJSONString(installList.get(0))));
                            // Index 0 is always the bean just added, because the list is cleared
                            // after each send.
                            String installJson = JSON.toJSONString(installList.get(0));
                            // The JSON string is passed as a single-quoted argument in a
                            // javascript: URL, and the page function receives it as text to parse.
                            webView.loadUrl("javascript:__global_updateFile('"+installJson+"')");
                            installList.clear();

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().upload();
    }

    /**
     * Registers the same handler under three tags. Each handler resolves the Uri to a File,
     * rejects a missing file or one over 20 MiB, reads the image bounds and uploads it as a plain
     * image with no media bean.
     */
    private void setListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File selectImg = UriUtils.uri2File(args);
                if (selectImg == null || !selectImg.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. A file of exactly that size
                // still passes, because the comparison is strictly greater than.
                if (selectImg.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectImg.getAbsolutePath(), bitmapOptions);
                int width = bitmapOptions.outWidth;
                int height = bitmapOptions.outHeight;
                uploadPic(selectImg.getAbsolutePath(), width, height, null);
            }
        });
        // Handled the same way as TAG_PHOTO_TAKE, so photos added from the dialog reach the page
        // as image entries.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File selectImg = UriUtils.uri2File(args);
                if (selectImg == null || !selectImg.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (selectImg.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectImg.getAbsolutePath(), bitmapOptions);
                int width = bitmapOptions.outWidth;
                int height = bitmapOptions.outHeight;
                uploadPic(selectImg.getAbsolutePath(), width, height, null);

            }
        });
        // Same handling for pictures returned under the TAG_PIC_SELECT tag.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File selectImg = UriUtils.uri2File(args);
                if (selectImg == null || !selectImg.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (selectImg.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectImg.getAbsolutePath(), bitmapOptions);
                int width = bitmapOptions.outWidth;
                int height = bitmapOptions.outHeight;
                uploadPic(selectImg.getAbsolutePath(), width, height, null);
            }
        });

    }
    /**
     * JavaScript must be enabled for both bridge objects and for the javascript: calls from
     * uploadPic to work.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);        //支持js
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);          //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);     //缩放至屏幕的大小
        settings.setSupportZoom(false);             //不支持缩放
        settings.setBuiltInZoomControls(false);     //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(true);      //显示原生的缩放控件
        //其他细节操作
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容自适应大小
        settings.setNeedInitialFocus(true);        //设置当webview调用requestFocus时为webview设置节点
        settings.setDomStorageEnabled(true);      //设置使用够用的localStorage
        // LOAD_NO_CACHE makes every load and reload fetch from the network, so a "webRefresh"
        // always shows current server data.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);        //设置可以访问文件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);                 //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");           //设置编码格式

        // These two settings let pages loaded from file: URLs read other files and make
        // cross-origin requests.
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // The second bridge object is registered here, before onBindView adds "android".
        webView.addJavascriptInterface(new WebAppInterface(getContext()), "Android");
        webView.requestFocusFromTouch();        //touch焦点起作用
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // The strict comparison means API 21 itself is skipped, and only API 22 and above get
        // compatibility mode for mixed HTTP and HTTPS content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Request codes 10 and 11 belong to the page's file input. Any other code is ignored by the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果requestCode不是下面的值可以忽略（不关心该返回数据）
        if (resultCode != Activity.RESULT_OK) {
            // On a cancel, the pending callback gets null so that the WebView's file input is
            // released and can be opened again.
            if ((requestCode == 10 || requestCode == 11) && mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;
        }
        switch (requestCode) {

            case 10:

                // Case 10 takes its Uri from the SelectImageBean singleton rather than from the
                // Intent. It calls back only when that Uri is not null, and it keeps
                // mUploadMessage set.
                Uri uri = SelectImageBean.getInstance().getPath();
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};
                    mUploadMessage.onReceiveValue(results);
                }
                break;

            case 11:
                Uri[] results = null;
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // Multiple selections arrive as ClipData. For example, three picked files give
                    // an array of three Uris.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A non-null data string replaces the ClipData array with a single Uri. If no
                    // Intent came back, results stays null and null is delivered.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                mUploadMessage.onReceiveValue(results);
                mUploadMessage = null;
                break;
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

            // 为true，表示对所有的url都进行拦截
            // 为false，表示只对特定的url进行拦截
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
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
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadMessage = filePathCallback;
                // Without camera and storage permissions, the select dialog opens only after the
                // runtime request is granted. A denial shows only a toast.
                if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
                    // call this to begin the new activity
                    SelectWebHandler selectImageHandler = new SelectWebHandler(WebviewDelegate.this, filePathCallback);
                    selectImageHandler.beginSelectDialog();
                } else {
                    PermissionUtils
                            .permission("CAMERA", "STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // call this to begin the new activity
                                    SelectWebHandler selectImageHandler = new SelectWebHandler(WebviewDelegate.this, filePathCallback);
                                    selectImageHandler.beginSelectDialog();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                }
                return true;
            }

            // Inserts a MediaStore row for a JPEG named IMG_<current millis>.jpg under the
            // Pictures directory and returns its content Uri. RELATIVE_PATH is a MediaStore column
            // that exists from API 29.
            private Uri createImageUri() {
                ContentResolver resolver = getProxyActivity().getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        });
    }

    protected void loadUrl() {
        webView.loadUrl(mLink);
    }

    /**
     * The back key is always consumed, and handleBack decides between going back in the page
     * history and popping this delegate.
     */
    @Override
    public boolean onBackPressedSupport() {
        handleBack();
        return true;
    }

    /**
     * The back icon behaves like the back key, the close text pops this delegate whatever the page
     * history holds, and tapping the title does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_close, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                break;
            case R.id.iv_back:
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

    private void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while the bound view field is still
        // set.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    public class JavaScriptInterface {

        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void nextCanvas(String data) {
            // Only the exact string "closeWebview" closes the page. Any other value is ignored.
            if (TextUtils.equals(data, "closeWebview")) {
                getSupportDelegate().pop();
            }
        }

        @JavascriptInterface
        public void createProject(String id) {
            Log.e("AAAA0617", "id:" + id);
            // The argument is JSON for a WebCustomBean. A true AdfFile flag opens the media
            // dialog. Otherwise, the project editor opens with the customer fields, and the
            // customer id is saved under "customer_list_id".
            WebCustomBean customBean = JSONObject.parseObject(id, WebCustomBean.class);
            // post moves the dialog and the fragment transaction onto the UI thread, away from the
            // bridge thread.
            webView.post(() -> {
                if (customBean.getAdfFile()) {
                    Log.e("AAAA0617", "id:" + "111111");
                    startMedia();
                } else {
                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(customBean.getCustomerId(), customBean.getName(), customBean.getPhone(), customBean.getAddress(), customBean.getArea(), true));
                    SPUtils.getInstance().put("customer_list_id", customBean.getCustomerId());
                }
            });
        }

        @JavascriptInterface
        public void SaveToAlbum(String base64String) {// 自定义图片存储方法
            // The saved file name is the current time in milliseconds followed by "pic".
            ImageSaver.saveBase64ToGallery(getContext(), base64String, System.currentTimeMillis() + "pic");
        }

        @JavascriptInterface
        public void goProjectDetail(String id) {
            getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
        }

        /**
         * Accepts either a plain string, which is shared as the URL, or JSON with optional "url",
         * "title" and "description" fields. Each empty or missing field keeps its default. For
         * example, {"url":"u","title":""} shares "u" with the default title and description, while
         * text that is not JSON fails to parse and is shared as it is.
         */
        @JavascriptInterface
        public void onShareInstall(String str) {
            Log.e("AAAA0617", "onShareInstall:" + str);
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShort("分享内容为空");
                return;
            }
            String url = str;
            String name = "测量大师";
            String description = "测量大师，让测量一步到位。";
            try {
                JSONObject jsonObject = JSON.parseObject(str);
                if (jsonObject != null) {
                    if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                        url = jsonObject.getString("url");
                    }
                    try {
                        if (!TextUtils.isEmpty(jsonObject.getString("title"))) {
                            name = jsonObject.getString("title");
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("description"))) {
                            description = jsonObject.getString("description");
                        }
                    } catch (Exception e) {
                        // 解析失败时保留默认的分享标题和描述
                    }
                }
            } catch (Exception e) {
                // 不是JSON时直接分享原始内容
            }
            ShareUtil.shareWeb(WebviewDelegate.this,url,name,description,true,true,false,true,url,null);
        }

    }
}
