/*
 * Drives the about page: it labels the app version, opens agreement, policy and intro pages, and
 * checks for a newer release. A version check runs when the version row is tapped while
 * UpdateService is not running, or when a TAG_APP_UPDATE_M callback fires. checkUpdate fetches
 * release entries, reads the first one, and compares its version code with both the installed app
 * and any APK already saved at Constant.APK_PATH. A matching downloaded APK is installed at once;
 * otherwise a newer release opens either a forced or an optional update dialog, each created once
 * and reused.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.VersionBean;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.UpdateForceDialog;
import com.pelviren.measure_master.ui.dialog.UpdateUnForceDialog;
import com.pelviren.measure_master.update.UpdateService;
import com.pelviren.measure_master.util.constant.Constant;

import java.io.File;
import java.util.List;

public class AboutDelegate extends LatteDelegate {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_webView)
    RelativeLayout rlWebView;
    @BindView(R.id.iv_webview_tag)
    ImageView ivWebviewTag;

    private UpdateForceDialog updateForceDialog;
    private UpdateUnForceDialog updateUnForceDialog;


    @Override
    public Object setLayout() {
        return R.layout.delegate_about_us;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        String appVersionName = AppUtils.getAppVersionName();
        // The label's prefix depends on which of two hosts HttpAPI.MAIN_HOST equals; any other
        // host leaves the layout's own text in place.
        if (HttpAPI.MAIN_HOST.equals("http://api-dev.measure.example/")) {
            tvVersion.setText("TEST-V" + appVersionName);
        }else if (HttpAPI.MAIN_HOST.equals("http://api.measure.example/")) {
            tvVersion.setText("V" + appVersionName);
        }

        //版本更新
        CallbackManager.getInstance().addCallback(CallbackType.TAG_APP_UPDATE_M, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                checkUpdate();
            }
        });


    }

    @OnClick({R.id.rl_webView, R.id.rl_policy, R.id.rl_agreement, R.id.rl_version, R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_version:

                // A running download blocks a second check so two updates do not start together.
                if (!ServiceUtils.isServiceRunning(UpdateService.class)) {
                    checkUpdate();
                } else {
                    ToastUtils.showLong("正在更新中......");
                }
                break;
            case R.id.rl_agreement:

                getSupportDelegate().start(new AgreementDelegate());

                break;
            case R.id.rl_policy:

                getSupportDelegate().start(new PrivatePolicy2Delegate());
                break;
            case R.id.iv_back:

                // Closes this page and returns to the previous one.
                getSupportDelegate().pop();
                break;
            case R.id.rl_webView:
                //初识大师
                getSupportDelegate().start(CaveWebDelegate.newInstance("http://canvas.measure.example/#/mobile-introduction", "初识测量大师"));
                break;
            default:
                break;
        }
    }

    //版本更新
    private void checkUpdate() {
        int appVersionCode = AppUtils.getAppVersionCode();
        // Requests release entries with type "1"; errors and failures go to the shared simple
        // handlers.
        RestClient.builder().url("api/versions")
                .params("type", 1+"")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        // A non-successful body shows the server's message and stops.
                        if (!entity.isSuccessful()){
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }

                        // obj is parsed as a JSON array; null or empty means there is nothing
                        // newer.
                        List<VersionBean> data = JSONArray.parseArray(entity.getObj(), VersionBean.class);
                        if (data==null || data.size()<1){
                            ToastUtils.showLong("当前已经是最新版本了");
                            return;
                        }

                        // Only the first entry is compared; any further entries are ignored.
                        VersionBean versionBean = data.get(0);
                        String version_code = versionBean.getVersion_code();
                        String force = versionBean.getIs_force();

                        // An entry with no version code ends the check without any message.
                        if (!TextUtils.isEmpty(version_code)) {
                            // A non-numeric code makes parseInt throw NumberFormatException.
                            int shouldCode = Integer.parseInt(version_code);
                            // Remains 0 when no APK file exists or its info cannot be read, so a
                            // missing download never matches a release.
                            int downLoadCode = 0;
                            //1，判断本地的apk版本
                            if (new File(Constant.APK_PATH).exists()) {
                                AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(Constant.APK_PATH);
                                if (apkInfo!=null)
                                    downLoadCode = apkInfo.getVersionCode();
                            }

                            //2，直接判断是否有已下载的安装包
                            if (downLoadCode==shouldCode && downLoadCode>appVersionCode){
                                AppUtils.installApp(Constant.APK_PATH);
                                return;
                            }

                            //3，判断是否是最新版本号
                            if (downLoadCode<shouldCode && appVersionCode<shouldCode){
                                // "0" selects the optional dialog; every other value selects the
                                // forced one.
                                if (force.equals("0")){
                                    showUpdateUnForceDialog(versionBean);
                                }else {
                                    showUpdateForceDialog(versionBean);
                                }
                            }else {
                                ToastUtils.showLong("当前已经是最新版本了");
                            }

                        }
                    }
                }).build().get();

    }

    //更新弹窗
    private void showUpdateForceDialog(VersionBean versionBean) {
        // Created on first use and reused for later checks on this page.
        if (updateForceDialog == null){
            updateForceDialog = UpdateForceDialog.create();
        }
        updateForceDialog.showDialog(getContext(), versionBean);
    }

    private void showUpdateUnForceDialog(VersionBean versionBean) {
        // Same lazy creation as the forced dialog, kept in its own field.
        if (updateUnForceDialog == null) {
            updateUnForceDialog =UpdateUnForceDialog.create();
        }
        updateUnForceDialog.showDialog(getContext(), versionBean);
    }



}
