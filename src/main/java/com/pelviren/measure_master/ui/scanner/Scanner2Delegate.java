/*
 * Runs a camera barcode scanner screen and returns its result in one of two ways. A decoded result
 * goes to the callback registered under CallbackType.ON_SCAN, and then the screen closes. The
 * select button lets the user pick an image from storage, which opens ImageScanDelegate with that
 * image's Uri. The camera is started in onResume and released in onPause. A FINISH_SCAN event
 * posted on EventBus also closes the screen, which stays subscribed from onBindView until
 * onDestroy.
 */
package com.pelviren.measure_master.ui.scanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageScanDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.IGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Scanner2Delegate extends LatteDelegate implements ZBarScannerView.ResultHandler {
    @BindView(R.id.scanview)
    ScanView mScanerView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Set to false when the views are bound and to true in onDestroy; the delayed hint runnable
     * and the FINISH_SCAN handler check it so they do nothing after the delegate has been
     * destroyed.
     */
    private boolean isDestroy;

    public Scanner2Delegate() {

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_scanner;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        isDestroy = false;
        // The scanner reports each decoded result to handleResult on this delegate.
        mScanerView.setAutoFocus(true);
        mScanerView.setResultHandler(this);
        // This registration is paired with the unregister in onDestroy, and events arrive on the
        // main thread as declared on onEventMessage.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        // Only the FINISH_SCAN type acts, by popping this delegate; every other event type is
        // ignored.
        switch (messageEvent.getType()) {
            case "FINISH_SCAN":
                if (isDestroy)
                    return;
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the delegate becomes visible, a new runnable is posted that replaces the tag
        // text with a hint after 6000 ms, unless the delegate is destroyed by then.
        mScanerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroy)
                    return;
                tvTag.setText("请对准二维码，耐心等待");
            }
        }, 6000);
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.btn_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                // 版本判断。当手机系统大于等于 23 时，才有必要去判断权限是否获取
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 检查该权限是否已经获取
                    if (PermissionUtils.isGranted(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                        pickPhoto();
                    } else {
                        // Asks for the STORAGE permission group; granting it opens the picker,
                        // while denying it only shows a toast.
                        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                pickPhoto();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong("禁止获取图片");
                            }
                        }).request();
                    }

                } else {
                    pickPhoto();
                }

                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 12, the code pickPhoto uses, is handled; a
        // cancelled pick or null data does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    if (data != null) {
                        Uri uri = data.getData();
                        getSupportDelegate().start(ImageScanDelegate.newInstance(uri));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void pickPhoto() {
        Intent innerIntent = new Intent();
        innerIntent.setType("image/*");
        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        String title = "选择获取图片的方式";

        // The chooser lets the user pick which app supplies the image, and CATEGORY_OPENABLE
        // limits the results to content that can be opened as a stream.
        Intent wrapperIntent = Intent.createChooser(innerIntent, title);
        // Request code 12 must match the case in onActivityResult, or the picked image is ignored.
        startActivityForResult(wrapperIntent, 12);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera runs only while the delegate is resumed; the check skips it when the view
        // field is not set.
        if (mScanerView != null) {
            mScanerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScanerView != null) {
            // The preview is stopped before the camera itself is released.
            mScanerView.stopCameraPreview();
            mScanerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        // Passes the decoded text to the ON_SCAN callback if one is registered, then pops the
        // screen either way, so each opening of the scanner yields at most one result.
        IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        if (callback != null) {
            callback.executeCallback(result.getContents());
        }
        getSupportDelegate().pop();
    }
}
