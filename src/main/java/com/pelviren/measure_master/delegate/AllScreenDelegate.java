/*
 * Imports a panorama link into a project. onCreate reads the project id from the arguments. Each
 * time the screen resumes, the clipboard is read after a short delay, and the input box is
 * prefilled if the text looks like a link or parses as JSON. The parse button turns the input into
 * name, src and url and POSTs them with the project id. On success it closes the screen and posts
 * two EventBus events. The other buttons open or download the panorama app, open a guide page, or
 * go back.
 */
package com.pelviren.measure_master.delegate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.string.AccountUtil;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 全景链接导入
 */
public class AllScreenDelegate extends LatteDelegate {

    @BindView(R.id.et_allscreen)
    EditText etAllScreen;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Comes only from the arguments in onCreate; while it is empty the parse button does nothing.
     */
    private String projectId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_allscreen;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    /**
     * Stores projectId under the key onCreate reads; index is stored under "size".
     */
    public static ISupportFragment newInstance(String  projectId, int index) {
        final Bundle args = new Bundle();
        AllScreenDelegate fragment = new AllScreenDelegate();
        args.putString("projectId", projectId);
        args.putInt("size", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so this fragment must be built through newInstance.
        projectId = getArguments().getString("projectId");
    }

    /**
     * One handler for four views, dispatched by view id.
     */
    @OnClick({R.id.btn_sure, R.id.tv_analy, R.id.tv_web, R.id.iv_back})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // If the panorama app's package is installed, it is opened through a custom-scheme
                // URI with FLAG_ACTIVITY_NEW_TASK, and any exception from starting it just
                // returns.
                boolean isInstall = AccountUtil.isInstallApk(getContext(),
                        "com.hozo.easypanorama");
                if (isInstall) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("xhwapp://measure-master"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // Otherwise the download page is opened only when some activity resolves the
                    // intent, which avoids ActivityNotFoundException.
                    Uri uri = Uri.parse("https://www.xiaohongwu.com/app");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_analy:
                if (TextUtils.isEmpty(projectId)) {
                    return;
                }
                String text = etAllScreen.getText().toString();
                // Input starting with "http" (which also covers "https") is sent as a bare link
                // with the default name and an empty src.
                if (text.startsWith("http") || text.startsWith("https")) {
                    // 全景链接导入
                    startSync("未命名", "", text);
                } else {
                    // 小红屋
                    try {
                        // Any other input must be a JSON object with url, src and name; both a
                        // null result and a parse exception end in the same error toast.
                        JSONObject jsonObject = JSON.parseObject(text);
                        if (jsonObject == null) {
                            ToastUtils.showLong("数据错误，请稍后重试");
                            return;
                        }
                        String url = jsonObject.getString("url");
                        String src = jsonObject.getString("src");
                        String name = jsonObject.getString("name");
                        // Only url is required; a missing name or src is passed on as null.
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.showLong("请输入小红屋作品链接");
                            return;
                        }
                        startSync(name, src, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("数据错误，请稍后重试");
                        return;
                    }
                }
                break;
            case R.id.tv_web:
                getSupportDelegate().start(CaveWebDelegate.newInstance("http://canvas.example/#/redExplain", "小红屋操作流程"));
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    /**
     * POSTs the panorama to the account panoramas endpoint with the project id and a fixed
     * platform value. The loader shows progress, the simple handlers cover transport errors and
     * failures, and filterSuccess checks the response's own success flag.
     */
    private void startSync(String name, String src, String text) {
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/panoramas")
                .params("project_id", projectId)
                .params("name", name)
                .params("src", src)
                .params("url", text)
                .params("platform", "xhw")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {

                            ToastUtils.showLong("解析成功");
                            // Pops this screen first, then posts SCREEN_CLOSE and
                            // PROJECTDETAIL_UPDATE with no payload for subscribers elsewhere.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SCREEN_CLOSE", null));
                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                        }
                        else {
                            // On a rejected request the server's message is shown and the screen
                            // stays open.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().post();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the clipboard on every resume, so returning from another app picks up newly
        // copied text.
        getClipText();
    }

    private void getClipText() {

        // The Handler is created in onResume on the main thread, so the runnable runs there 100 ms
        // later. By then the view may be gone, hence the null checks on etAllScreen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                String copyText = (String) ClipboardUtils.getText();
                if (copyText != null) {
                    // Link-like text fills the box. The JSON check below is separate, so text that
                    // parses as JSON also fills it, and text that is neither leaves the box
                    // unchanged. Parse exceptions are only logged.
                    if ((copyText.startsWith("http") || copyText.startsWith("https")) && etAllScreen != null) {
                        etAllScreen.setText(copyText);
                    }
                    try {
                        JSONObject jsonObject = JSON.parseObject(copyText);
                        if (jsonObject == null) {
                            return;
                        }
                        if (etAllScreen != null) {
                            etAllScreen.setText(copyText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
