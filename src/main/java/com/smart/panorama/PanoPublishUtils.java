/*
 * Publishes panoramas to a remote service in a fixed chain of asynchronous steps. oauthLogin must
 * succeed first, because it stores the login that uploadPano needs. uploadPano checks the local
 * 2:1 JPEG files, uploads them through OSSUploadUtils, then addPano posts a work built from the
 * uploaded object keys. checkPano polls the processing list until the work no longer appears, and
 * getPanoWork then finds it in the newest directory page and returns it with a viewing URL. The
 * static fields mLoginInfo, isDealing and retryNum are shared across these steps, so only one
 * upload runs at a time.
 */
package com.smart.panorama;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.smart.panorama.callback.LoginCallback;
import com.smart.panorama.callback.OSSCallback;
import com.smart.panorama.callback.UploadCallback;
import com.smart.panorama.callback.WorkCallback;
import com.smart.panorama.model.BaseResult;
import com.smart.panorama.model.BaseWorkResult;
import com.smart.panorama.model.FileImage;
import com.smart.panorama.model.LoginInfo;
import com.smart.panorama.model.LoginRequest;
import com.smart.panorama.model.ProcessWork;
import com.smart.panorama.model.PublishWork;
import com.smart.panorama.model.QueryWork;
import com.smart.panorama.model.WorkInfo;
import com.smart.panorama.model.WorkList;
import com.smart.panorama.model.WorkRecord;
import com.smart.panorama.oss.OSSUploadUtils;
import com.smart.panorama.oss.UploadFile;
import com.smart.panorama.util.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class PanoPublishUtils {

    /**
     * Root of the viewing links built in both getPanoWork variants. It is always passed through
     * url(), so when PANO_HOST is set that host replaces it.
     */
    private static final String BASE_URL = "http://panorama.example";

    /**
     * Parses the account's expire_time in oauthLogin. A string in any other pattern throws, and
     * that call reports the exception message as a failure.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set only when a login fully succeeds; the failure paths in oauthLogin leave any earlier
     * value in place. uploadPano rejects calls while this is null, and its id and token are used
     * for object keys and request headers.
     */
    private static LoginInfo mLoginInfo;
    /**
     * True from the point uploadPano passes its checks until the chain either succeeds in
     * getPanoWork or fails through callFailed. While true, a second upload is refused.
     */
    private static boolean isDealing = false;
    /**
     * One counter shared by addPano, checkPano and the internal getPanoWork. It is reset to 0 each
     * time the chain moves to the next stage, so each stage gets up to maxRetry extra attempts.
     */
    private static int retryNum = 0;
    private static final int maxRetry = 3;

    /**
     * Bound to the main looper. checkPano uses it to schedule its delayed re-poll.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /** A fixed address of the publishing service, or the same path on the PANO_HOST setting (a Java system property) when set. */
    public static String url(String fixed) {
        String host = System.getProperty("PANO_HOST");
        // Trailing slashes are stripped from the host, and scheme plus authority are stripped from
        // the fixed address. For example, host "H/" with a fixed address ending in "/work/dir"
        // gives "H/work/dir", and BASE_URL, which has no path, gives just "H".
        return host == null || host.isEmpty() ? fixed : host.replaceAll("/+$", "") + fixed.replaceFirst("^https?://[^/]+", "");
    }

    //region 公开方法

    /**
     * 账号登录接口
     */
    public static void oauthLogin(LoginRequest request, final LoginCallback listener) {
        // Validation failures report straight to the listener. Unlike the upload chain, they do
        // not pass through callFailed.
        if (request == null) {
            if (listener != null) {
                listener.onFailed("参数不能为空");
            }
            return;
        }
        if (TextUtils.isEmpty(request.getAccessKey()) || TextUtils.isEmpty(request.getPhone())) {
            if (listener != null) {
                listener.onFailed("accessKey或者phone不能为空");
            }
            return;
        }

        // name, linkman and address go in as given and are not checked. Only accessKey and phone
        // are required.
        Map<String, String> req = new HashMap<>();
        req.put("accessKey", request.getAccessKey());
        req.put("phone", request.getPhone());
        req.put("name", request.getName());
        req.put("linkman", request.getLinkman());
        req.put("address", request.getAddress());
        OkHttpUtils
                .postString()
                .url(url("https://203.0.113.10:8080/panorama/api/v1/user/oauthLogin"))
                .content(JsonUtils.toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body that JsonUtils cannot turn into a result comes back as null here,
                        // and that case is reported as a system error.
                        BaseResult<LoginInfo> result = (BaseResult<LoginInfo>) JsonUtils.fromJson(response, new TypeToken<BaseResult<LoginInfo>>() {
                        }.getType());

                        if (result == null) {
                            if (listener != null) {
                                listener.onFailed("系统错误");
                            }
                            return;
                        }

                        if (result.isSuccess()) {
                            LoginInfo resultData = result.getData();
                            // Only accounts whose type is 3 are accepted; any other type is
                            // refused with a message.
                            if (resultData.getType() != 3) {
                                if (listener != null) {
                                    listener.onFailed("该账户用户类型不能在手机端登录");
                                }
                                return;
                            }

                            // A status of 0 is refused. Any other status value passes this check.
                            if (resultData.getStatus() == 0) {
                                if (listener != null) {
                                    listener.onFailed("账户状态不正常");
                                }
                                return;
                            }
                            try {
                                // A missing or malformed expire_time throws here and ends in the
                                // catch below, so mLoginInfo stays unchanged.
                                Date expireDate = sdf.parse(resultData.getExpire_time());
                                Date now = new Date();
                                if (now.after(expireDate)) {
                                    if (listener != null) {
                                        listener.onFailed("账号已过期，请续费后再上传全景！");
                                    }
                                } else {
                                    // The login is stored only after the type, status and expiry
                                    // checks all pass.
                                    mLoginInfo = resultData;
                                    if (listener != null) {
                                        listener.onSuccess(resultData);
                                    }
                                }
                            } catch (Exception e) {
                                if (listener != null) {
                                    listener.onFailed(e.getMessage());
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed(result.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * Same as the Context overload, using the application context supplied by ContextProvider.
     */
    public static void uploadPano(WorkInfo workInfo, List<String> uploadFilePaths, final UploadCallback listener) {
        uploadPano(getContext(), workInfo, uploadFilePaths, listener);
    }

    /**
     * 全景图片上传接口，本地路径上传，图片名称取自文件名；需要传入的是图片的完整本地路径（程序有读取存储权限）
     * <p>
     * 支持同时上传多张全景图片，一次最多上传16张，所有全景图均为2:1的全景图
     * <p>
     * 上传成功通过回调返回全景作品，其中包含全景图访问路径
     */
    public static void uploadPano(Context context, WorkInfo workInfo, List<String> uploadFilePaths, final UploadCallback listener) {
        // Only the path list is checked here; login, work name and the 16-file limit are checked
        // by the FileImage overload.
        if (uploadFilePaths == null || uploadFilePaths.isEmpty()) {
            callFailed(listener, "全景图片路径列表不能为空");
            return;
        }

        List<FileImage> uploadFiles = new ArrayList<>();
        for (String path : uploadFilePaths) {
            File file = new File(path);
            FileImage fileImage = new FileImage();
            fileImage.setFileUrl(path);
            // Each photo name is the file name without its last extension, as produced by
            // getFilePrefix.
            fileImage.setPhotoName(getFilePrefix(file.getName()));
            uploadFiles.add(fileImage);
        }

        uploadPano(context, uploadFiles, workInfo, listener);
    }

    /**
     * 全景图片上传接口, 可以自定义图片名称（未设置时取文件名）；需要传入的是图片的完整本地路径（程序有读取存储权限）
     * <p>
     * 支持同时上传多张全景图片，一次最多上传16张，所有全景图均为2:1的全景图
     * <p>
     * 上传成功通过回调返回全景作品，其中包含全景图访问路径
     */
    public static void uploadPano(Context context, List<FileImage> uploadFiles, WorkInfo workInfo, final UploadCallback listener) {
        // Refuses to start while an earlier chain is still running. This check happens before
        // isDealing is set, so a refused call does not clear the running chain's flag.
        if (isDealing) {
            callFailed(listener, "请等待前面的作品上传处理完成");
            return;
        }

        if (mLoginInfo == null) {
            callFailed(listener, "请先登录");
            return;
        }

        if (workInfo == null) {
            callFailed(listener, "全景作品信息不能为空");
            return;
        }

        if (TextUtils.isEmpty(workInfo.getWorkName())) {
            callFailed(listener, "全景作品名称不能为空");
            return;
        }

        if (uploadFiles == null || uploadFiles.isEmpty()) {
            callFailed(listener, "全景图片路径列表不能为空");
            return;
        }

        // For example, 17 paths are refused here before any file is opened.
        if (uploadFiles.size() > 16) {
            callFailed(listener, "一次最多上传16张全景图片");
            return;
        }

        // Set before the file loop, so every early return below goes through callFailed, which
        // clears the flag again.
        isDealing = true;

        if (listener != null) {
            listener.onProgress("开始上传全景图片");
        }

        List<UploadFile> uploadFilePaths = new ArrayList<>();
        // Every file is checked before anything is uploaded. The first bad file ends the whole
        // call, and none of the files are sent.
        for (FileImage fileImage : uploadFiles) {
            final File file = new File(fileImage.getFileUrl());
            // A FileImage with an empty name gets the file name minus its extension, the same rule
            // the path-only overload uses.
            if (TextUtils.isEmpty(fileImage.getPhotoName())) {
                fileImage.setPhotoName(getFilePrefix(file.getName()));
            }
            if (file.exists()) {
                // The extension is compared case-insensitively, so ".JPG" passes, but ".jpeg" or
                // ".png" fall to the non-panorama failure.
                if (file.getName().toLowerCase().endsWith(".jpg")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the image header to get its size, without loading the pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(fileImage.getFileUrl(), options);

                    int outHeight = options.outHeight;
                    // A zero height is reported as a missing read-storage permission.
                    if (outHeight == 0) {
                        callFailed(listener, "请检查是否有读取存储权限");
                        return;
                    }
                    int outWidth = options.outWidth;
                    // The width must be exactly twice the height. For example, 8000×4000 passes,
                    // while 8000×4001 fails.
                    if (outWidth != outHeight * 2) {
                        callFailed(listener, "全景图片列表中存在非2:1的全景图片");
                        return;
                    }

                    UploadFile uploadFile = new UploadFile();
                    uploadFile.setLocalPath(fileImage.getFileUrl());
                    uploadFile.setFileName(fileImage.getPhotoName());
                    // Size is stored in whole kilobytes with integer division; for example,
                    // 1,500,000 bytes gives 1464.
                    uploadFile.setFileSize(file.length() / 1024);
                    // The object key is derived from the logged-in user's id and the file. Later
                    // it becomes the image source sent in addPano.
                    uploadFile.setObjectKey(OSSUploadUtils.genObjectKey(String.valueOf(mLoginInfo.getId()), file));
                    uploadFilePaths.add(uploadFile);
                } else {
                    callFailed(listener, "全景图片列表中有非全景图片");
                    return;
                }
            } else {
                callFailed(listener, "全景图片列表中有不存在的路径");
                return;
            }
        }

        OSSUploadUtils
                .getInstance(context)
                .setListener(new OSSCallback() {
                    @Override
                    public void onComplete(List<UploadFile> uploadFiles) {
                        // The callback's list, not the one built above, is what goes to addPano.
                        // An empty list counts as a total upload failure.
                        if (uploadFiles.isEmpty()) {
                            callFailed(listener, "全景图片上传失败");
                        } else {
                            retryNum = 0;
                            // retryNum is reset so that addPano starts with its full retry budget.
                            addPano(mLoginInfo.getToken(), workInfo, uploadFiles, listener);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        callFailed(listener, errorMsg);
                    }

                    @Override
                    public void onProgress(String msg) {
                        if (listener != null) {
                            listener.onProgress(msg);
                        }
                    }
                })
                .uploadFiles(uploadFilePaths);
    }

    //endregion

    //region 内部方法

    private static void addPano(final String token, final WorkInfo workInfo, final List<UploadFile> uploadFiles, final UploadCallback listener) {
        if (listener != null) {
            listener.onProgress("全景图片上传完成");
        }

        // workInfo has already been checked by uploadPano, but null fields are replaced with
        // defaults here. checkPano and getPanoWork later call equals on these getters, and the
        // defaults keep those calls from failing on a missing customer name, phone or address.
        final WorkInfo finalWorkInfo = workInfo == null ? new WorkInfo() : workInfo;
        if (finalWorkInfo.getWorkName() == null) {
            finalWorkInfo.setWorkName("全景作品");
        }
        if (finalWorkInfo.getCustomerName() == null) {
            finalWorkInfo.setCustomerName("");
        }
        if (finalWorkInfo.getCustomerPhone() == null) {
            finalWorkInfo.setCustomerPhone("");
        }
        if (finalWorkInfo.getDetailAddress() == null) {
            finalWorkInfo.setDetailAddress("");
        }

        // Only the name, customer and address come from workInfo. Directory, category, industry,
        // visibility, pay flag and region are fixed constants in every request.
        PublishWork publishWork = new PublishWork();
        publishWork.setName(finalWorkInfo.getWorkName());
        publishWork.setCustomer_name(finalWorkInfo.getCustomerName());
        publishWork.setCustomer_phone(finalWorkInfo.getCustomerPhone());
        publishWork.setDetail_address(finalWorkInfo.getDetailAddress());
        publishWork.setDir_id(0);
        publishWork.setDir_name("根目录");
        publishWork.setCate(13);
        publishWork.setCate_name("水电");
        publishWork.setIndustry(0);
        publishWork.setIndustry_name("");
        publishWork.setIs_public(1);
        publishWork.setIs_pay_work(0);
        publishWork.setRegion(0);
        publishWork.setRegion_name("");
        publishWork.setPic_tags(new ArrayList<>());
        List<PublishWork.ImgsBean> imgs = new ArrayList<>();
        // Each uploaded file becomes one image entry: its display name, its object key as the
        // source, and its size in kilobytes.
        for (UploadFile uploadFile : uploadFiles) {
            PublishWork.ImgsBean imgsBean = new PublishWork.ImgsBean();
            imgsBean.setImgname(uploadFile.getFileName());
            imgsBean.setImgsrc(uploadFile.getObjectKey());
            imgsBean.setFilesize(uploadFile.getFileSize());
            imgs.add(imgsBean);
        }
        publishWork.setImgs(imgs);
        publishWork.setMimgs(new ArrayList<>());

        // The login token goes in the Token header. The service returns only success or failure,
        // so the chain finds the new work later by matching its fields.
        OkHttpUtils
                .postString()
                .url(url("https://panorama.example:10001/add/pic"))
                .addHeader("Token", token)
                .content(JsonUtils.toJson(publishWork))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the errors picked out by needTry are retried. Any other error fails
                        // at once.
                        if (needTry(e)) {
                            if (retryNum < maxRetry) {
                                retryNum++;
                                // A retry calls addPano again, which rebuilds the request body and
                                // emits the upload-complete progress message again.
                                addPano(token, finalWorkInfo, uploadFiles, listener);
                                if (listener != null) {
                                    listener.onProgress("网络状况不佳，正在重试...");
                                }
                            } else {
                                callFailed(listener, e.getMessage());
                            }
                        } else {
                            callFailed(listener, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse is reported as publish error 1. The numbered messages 1 to
                        // 4 mark which stage of the chain failed.
                        BaseWorkResult<Object> result = (BaseWorkResult<Object>) JsonUtils.fromJson(response, new TypeToken<BaseWorkResult<Object>>() {
                        }.getType());
                        if (result == null) {
                            callFailed(listener, "全景发布异常1");
                            return;
                        }
                        if (result.isSuccess()) {
                            retryNum = 0;
                            checkPano(token, finalWorkInfo, listener);
                        } else {
                            // The service's msg field is preferred, and message is used when msg
                            // is empty. The same fallback appears in checkPano and both
                            // getPanoWork variants.
                            if (TextUtils.isEmpty(result.getMsg())) {
                                callFailed(listener, result.getMessage());
                            } else {
                                callFailed(listener, result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the list of works the service is still processing. The request has no body, only
     * the Token header.
     */
    private static void checkPano(final String token, final WorkInfo info, final UploadCallback listener) {
        if (listener != null) {
            listener.onProgress("全景云端处理中...");
        }

        OkHttpUtils
                .post()
                .url(url("https://panorama.example:10001/work/asyncList"))
                .addHeader("Token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (needTry(e)) {
                            if (retryNum < maxRetry) {
                                retryNum++;
                                checkPano(token, info, listener);
                                if (listener != null) {
                                    listener.onProgress("网络状况不佳，正在重试...");
                                }
                            } else {
                                callFailed(listener, e.getMessage());
                            }
                        } else {
                            callFailed(listener, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseWorkResult<List<ProcessWork>> result = (BaseWorkResult<List<ProcessWork>>) JsonUtils.fromJson(response, new TypeToken<BaseWorkResult<List<ProcessWork>>>() {
                        }.getType());
                        if (result == null) {
                            callFailed(listener, "全景发布异常2");
                            return;
                        }
                        if (result.isSuccess()) {
                            List<ProcessWork> records = result.getData();
                            // An empty processing list means nothing is pending, so the chain goes
                            // straight to fetching the finished work.
                            if (!records.isEmpty()) {
                                boolean isExist = false;
                                for (ProcessWork processWork : records) {
                                    // A work counts as still pending when its customer name,
                                    // phone, work name and address all equal the submitted ones.
                                    // There is no id to match on, because addPano gets none back.
                                    if (info.getCustomerName().equals(processWork.getCustomer_name())
                                            && info.getCustomerPhone().equals(processWork.getCustomer_phone())
                                            && info.getWorkName().equals(processWork.getName())
                                            && info.getDetailAddress().equals(processWork.getDetail_address())) {
                                        isExist = true;
                                        break;
                                    }
                                }

                                // 作品仍在云端处理中，稍后再查
                                if (isExist) {
                                    // The delayed re-poll does not change retryNum. Polling every
                                    // 3000 ms therefore repeats for as long as a matching entry
                                    // stays in the list.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkPano(token, info, listener);
                                        }
                                    }, 3000);
                                } else {
                                    // The work is no longer listed as processing, so the chain
                                    // resets the retry budget and looks it up in the directory.
                                    retryNum = 0;
                                    getPanoWork(token, info, listener);
                                }
                            } else {
                                retryNum = 0;
                                getPanoWork(token, info, listener);
                            }
                        } else {
                            if (TextUtils.isEmpty(result.getMsg())) {
                                callFailed(listener, result.getMessage());
                            } else {
                                callFailed(listener, result.getMsg());
                            }
                        }
                    }
                });
    }

    private static void getPanoWork(final String token, final WorkInfo info, final UploadCallback listener) {
        // Asks for page 1 of the root directory: 10 works, newest first by create_time, with no
        // name filter. The new work is only found if it is among those 10.
        QueryWork queryWork = new QueryWork();
        queryWork.setPid(0);
        queryWork.setName("");
        queryWork.setIs_public(new ArrayList<>());
        QueryWork.OrderBean orderBean = new QueryWork.OrderBean();
        orderBean.setCreate_time("desc");
        queryWork.setOrder(orderBean);
        queryWork.setCurrent_page(1);
        queryWork.setPer_page(10);

        OkHttpUtils
                .postString()
                .url(url("https://panorama.example:10001/work/dir"))
                .addHeader("Token", token)
                .content(JsonUtils.toJson(queryWork))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (needTry(e)) {
                            if (retryNum < maxRetry) {
                                retryNum++;
                                getPanoWork(token, info, listener);
                                if (listener != null) {
                                    listener.onProgress("网络状况不佳，正在重试...");
                                }
                            } else {
                                callFailed(listener, e.getMessage());
                            }
                        } else {
                            callFailed(listener, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseWorkResult<WorkList> result = (BaseWorkResult<WorkList>) JsonUtils.fromJson(response, new TypeToken<BaseWorkResult<WorkList>>() {
                        }.getType());
                        if (result == null) {
                            callFailed(listener, "全景发布异常3");
                            return;
                        }
                        if (result.isSuccess()) {
                            // Uses the same four-field match as checkPano. The first matching
                            // record is taken as the published work.
                            WorkList trueResult = result.getData();
                            for (WorkRecord record : trueResult.getRecords()) {
                                if (info.getCustomerName().equals(record.getCustomer_name())
                                        && info.getCustomerPhone().equals(record.getCustomer_phone())
                                        && info.getWorkName().equals(record.getName())
                                        && info.getDetailAddress().equals(record.getDetail_address())) {
                                    // Free works (is_pay_work 0) get a tour link built from the
                                    // record id. Paid works get a viptour link built from the
                                    // uuid.
                                    if (record.getIs_pay_work() == 0) {
                                        record.setPano_url(url(BASE_URL) + "/tour/" + record.getId());
                                    } else {
                                        record.setPano_url(url(BASE_URL) + "/viptour/" + record.getUuid());
                                    }
                                    // Success is the only path that clears isDealing without going
                                    // through callFailed.
                                    isDealing = false;
                                    if (listener != null) {
                                        listener.onSuccess(record);
                                    }
                                    return;
                                }
                            }
                            // A missing match is retried at once, with no delay and no progress
                            // message, and shares the retry budget with the network errors above.
                            // After maxRetry misses it fails as publish error 4.
                            if (retryNum < maxRetry) {
                                retryNum++;
                                getPanoWork(token, info, listener);
                            } else {
                                callFailed(listener, "全景发布异常4");
                            }
                        } else {
                            if (TextUtils.isEmpty(result.getMsg())) {
                                callFailed(listener, result.getMessage());
                            } else {
                                callFailed(listener, result.getMsg());
                            }
                        }
                    }
                });
    }

    //endregion

    //region 作品列表

    /**
     * 获取全景作品列表
     */
    public static void getPanoWork(String userToken, int currentPage, int pageSize, final WorkCallback listener) {
        // Lists works without a name filter, because the keyword is an empty string.
        getPanoWork(userToken, "", currentPage, pageSize, listener);
    }

    /**
     * 按作品名称关键字获取全景作品列表
     */
    public static void getPanoWork(String userToken, String keyword, int currentPage, int pageSize, final WorkCallback listener) {
        // Uses the token the caller passes in, not mLoginInfo, so it works without oauthLogin. It
        // also never touches isDealing or retryNum.
        if (TextUtils.isEmpty(userToken)) {
            if (listener != null) {
                listener.onFailed("userToken不能为空");
            }
            return;
        }

        // pageSize must be between 1 and 100 inclusive. currentPage is sent as given, with no
        // check.
        if (pageSize < 1 || pageSize > 100) {
            if (listener != null) {
                listener.onFailed("pageSize为1-100之间");
            }
            return;
        }

        // A null keyword becomes an empty string, the same value the no-keyword overload sends.
        String name = keyword == null ? "" : keyword;
        QueryWork queryWork = new QueryWork();
        queryWork.setPid(0);
        queryWork.setName(name);
        queryWork.setIs_public(new ArrayList<>());
        QueryWork.OrderBean orderBean = new QueryWork.OrderBean();
        orderBean.setCreate_time("desc");
        queryWork.setOrder(orderBean);
        queryWork.setCurrent_page(currentPage);
        queryWork.setPer_page(pageSize);

        OkHttpUtils
                .postString()
                .url(url("https://panorama.example:10001/work/dir"))
                .addHeader("Token", userToken)
                .content(JsonUtils.toJson(queryWork))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the upload chain, a failed listing is never retried; the error
                        // message is passed straight on.
                        if (listener != null) {
                            listener.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseWorkResult<WorkList> result = (BaseWorkResult<WorkList>) JsonUtils.fromJson(response, new TypeToken<BaseWorkResult<WorkList>>() {
                        }.getType());
                        if (result == null) {
                            if (listener != null) {
                                listener.onFailed("系统错误");
                            }
                            return;
                        }
                        if (result.isSuccess()) {
                            // With no listener, the records are never read or given links, since
                            // nothing would receive them.
                            if (listener != null) {
                                WorkList trueResult = result.getData();
                                for (WorkRecord record : trueResult.getRecords()) {
                                    // Each record gets the same tour or viptour link rule used
                                    // when an upload succeeds.
                                    if (record.getIs_pay_work() == 0) {
                                        record.setPano_url(url(BASE_URL) + "/tour/" + record.getId());
                                    } else {
                                        record.setPano_url(url(BASE_URL) + "/viptour/" + record.getUuid());
                                    }
                                }
                                listener.onSuccess(trueResult.getRecords());
                            }
                        } else {
                            if (TextUtils.isEmpty(result.getMsg())) {
                                if (listener != null) {
                                    listener.onFailed(result.getMessage());
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailed(result.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    //endregion

    //region 工具方法

    private static boolean needTry(Exception e) {
        // Retries on a message that is exactly "timeout", or that contains "failed to connect to"
        // or "500". Using "timeout".equals and the null checks keeps a null message from throwing;
        // it simply returns false.
        return "timeout".equals(e.getMessage())
                || (e.getMessage() != null && e.getMessage().contains("failed to connect to"))
                || (e.getMessage() != null && e.getMessage().contains("500"));
    }

    /**
     * Supplies the Context for the uploadPano overload that takes none.
     */
    private static Context getContext() {
        return ContextProvider.get().getContext();
    }

    /**
     * Returns null until oauthLogin has succeeded once.
     */
    public static LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    /**
     * The single failure exit of the upload chain. It clears isDealing first, so a new upload can
     * start even when no listener is given.
     */
    private static void callFailed(UploadCallback listener, String msg) {
        isDealing = false;

        if (listener != null) {
            listener.onFailed(msg);
        }
    }

    /**
     * Cuts at the last dot. For example, "room.v2.jpg" gives "room.v2", and a name with no dot
     * comes back unchanged.
     */
    private static String getFilePrefix(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            return fileName;
        }
    }

    //endregion
}
