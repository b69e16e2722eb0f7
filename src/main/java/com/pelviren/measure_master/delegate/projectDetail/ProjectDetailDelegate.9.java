package com.pelviren.measure_master.delegate.projectDetail;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.file.FileUtil;
import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {
    ProjectBean mBean;
    private String userType;
    private String tempBigPicPath;
    private UserProfile mUser;
    String message;

    /**
     * Clears the previous picture, checks the picked file, opens the mark screen, then compresses
     * and uploads the original. The upload runs after the screen is started, so the URL is only
     * set later, and only on a successful response.
     */
    private void doNext(Uri UrI) {
        // Resets the shared picture state first, so a new pick never carries over the previous uri
        // or url.
        BigPicManager.clear();
        File file = UriUtils.uri2File(UrI);
        if (file == null) { // 如果是不规范的uri
            String realFilePath = FileUtil.getRealFilePath(getContext(), UrI);
            file = FileUtils.getFileByPath(realFilePath);
        }


        if (file != null && file.exists()) {
            // 1024 * 1024 * 20 = 20,971,520 bytes. A larger file returns here before any
            // navigation, compression or upload.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }

            // Luban writes its output into this directory, so it must exist before launch.
            FileUtils.createOrExistsDir(tempBigPicPath);
            BigPicManager.setUri(UrI);
            // All three permissions must already be granted to start the screen at once. Otherwise
            // the storage and microphone groups are requested, and the screen opens only on grant.
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                // The flag only ever sets saveOutside to true here. It is never reset to false.
                if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                    SPUtils.getInstance().put("saveOutside", true);
                }

                getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2,mBean.getId(),userType,111));
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                            if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                                SPUtils.getInstance().put("saveOutside", true);
                            }
                        }
                        Log.e("hwx","跳转2");
                        getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2,mBean.getId(),userType,111));

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(com.pelviren.measure_master.R.string.no_limit);
                    }
                }).request();
            }


            // 压缩原图后上传
            Luban.with(getContext())
                    .load(file)
                    .ignoreBy(500)
                    .setTargetDir(tempBigPicPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returning false skips compression for that path. Empty paths and
                            // GIFs, matched in any case such as "A.GIF", pass through unchanged.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The loader is stopped on both the success and the error path.
                            LatteLoader.stopLoading();
                            // An empty or missing result stops here, before any request is sent.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
                                        }
                                    })
                                    .failure(new IFailure() {
                                        @Override
                                        public void onFailure() {
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            // Only a successful response stores the returned "src"
                                            // as the picture URL.
                                            if (entity.isSuccessful()) {
                                                JSONObject object = JSON.parseObject(entity.getObj());
                                                BigPicManager.setUrl(object.getString("src"));
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            // The temporary file is deleted after any parsed
                                            // response, successful or not.
                                            FileUtils.delete(file);
                                        }
                                    })
                                    .build()
                                    .upload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    })
                    .launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }
    }

    /**
     * 增加每日分享积分
     */
    private void addPoint() {
        // Posts a fixed 5 points under the daily share name. The response body is not used.
        RestClient.builder()
                .url("/api/account/user-integral")
                .params("name", "每日分享")
                .params("integral", "5")
                .params("status", "1")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;

                    }
                })
                .build()
                .post();

    }


}
