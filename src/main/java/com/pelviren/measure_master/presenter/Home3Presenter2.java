/*
 * Runs a home screen's server calls and its offline-project sync. Fetch methods post the response
 * object to the caller's Handler under their own what code. syncProject takes one of two paths: a
 * stored ProjectBean is rebuilt from greenDAO cave rows, or a ProjectLocalBean is used directly.
 * Each local media path is collected under an Image tag, uploaded as one RxJava Observable per
 * file, and its returned url is written back through setTag or setPath. After the last upload the
 * bean JSON is posted; failures post it to a backup endpoint, and success sends it back through
 * the Handler.
 */
package com.pelviren.measure_master.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.picture.UsageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the only fields are constants, so the class keeps no state between
 * calls; results reach the caller only through the Handler passed in, through toasts, or through
 * the beans it edits in place.
 */
public class Home3Presenter2 {

    /**
     * Message.what codes sent to the caller's Handler. Each value is distinct within this class so
     * the receiving Handler can tell the responses apart by this number alone.
     */
    private static final int HOME_BANNER=200;
    private static final int HOME_TEXTBANNER=201;

    private static final int HOME_PROJECTSIZE=202;
    private static final int SYNCSUCCESS=203;
    private static final int SYNCFAIL=204;

    /**
     * SYNCLOCALSUCCESS marks a finished sync of a ProjectLocalBean, while SYNCSUCCESS marks the
     * stored ProjectBean path; in both cases the message obj is the ProjectTotalBean that was
     * synced.
     */
    private static final int SYNCLOCALSUCCESS=205;
    private static final int SYNCLOCALFAIL=206;

    /**
     * Fetches the banner list with a GET and hands the response object to handler as HOME_BANNER.
     * An unsuccessful response sends nothing, and transport or server errors are left to the
     * default SimpleError and SimpleFailure handling, so in those cases the caller receives no
     * message at all.
     */
    public static void getBanner(final Handler handler){
        Log.e("AAAA", "123");
        RestClient.builder()
                .url("api/banners")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if(responseEntity.isSuccessful()){
                            Message message=Message.obtain();
                            message.what=HOME_BANNER;
                            // obj is whatever getObj returns, which other methods here read as a
                            // JSON string; parsing it is left to the receiving Handler.
                            message.obj=responseEntity.getObj();
                            handler.sendMessage(message);
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Asks for unread system messages of type project, with pagination on, and forwards the
     * response to handler as HOME_TEXTBANNER; like getBanner it posts nothing when the response is
     * not successful.
     */
    public static void getTextBanner(final Handler handler){
        RestClient.builder()
                .url("api/account/system-messages")
                .params("type","project")
                .params("with_paginate","1")
                .params("unread","1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if(responseEntity.isSuccessful()){
                            Message message=Message.obtain();
                            message.what=HOME_TEXTBANNER;
                            message.obj=responseEntity.getObj();
                            handler.sendMessage(message);
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the account record for id with a GET. A successful body goes to handler as
     * HOME_PROJECTSIZE; an unsuccessful one shows the server's message as a long toast instead. id
     * is concatenated into the path as it is, so a null id produces a path ending in the text
     * null.
     */
    public static void getProjectSize(String id, final Handler handler){
        RestClient.builder()
                .url("api/accounts/"+id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if(responseEntity.isSuccessful()){
                            Message message=Message.obtain();
                            message.what=HOME_PROJECTSIZE;
                            message.obj=responseEntity.getObj();
                            handler.sendMessage(message);
                        }
                        else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Reports the device's JPush registration id with a PATCH to the current user's account,
     * together with the user's name, the app version name and the platform. When JPush returns an
     * empty id nothing is sent and a toast says so instead.
     */
    public static void uploadRegistrationId(){
        String registrationId= JPushInterface.getRegistrationID(Latte.getApplicationContext());
        if(TextUtils.isEmpty(registrationId)){
            ToastUtils.showLong("无法获取registrationId");
            return;
        }
        // getCurrentUser is called directly for the id and the name, so a user must be signed in
        // before this runs.
        RestClient.builder()
                .url("/api/account/accounts/"+ AccountManager.getCurrentUser().getId())
                .params("name",AccountManager.getCurrentUser().getName())
                .params("registration_id",registrationId)
                .params("app_version",UsageUtil.getVersionName(Latte.getApplicationContext()))
                .params("platform","android")
                .error(new SimpleError() {
                    // These empty overrides do not call super, so the SimpleError and
                    // SimpleFailure base handling is skipped and a failed report stays silent to
                    // the user.
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // Success is only logged; no message reaches any Handler from this call.
                        if(responseEntity.isSuccessful()){
                            Log.i("AAAA","上传registerationId成功");
                        }
                        else{
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * 同步数据
     * @param projectTotalBean
     * @param delegate
     * @param handler
     */
    public static void syncProject(final ProjectTotalBean projectTotalBean, final LatteDelegate delegate,final Handler handler) {
        // The context is read before the null check, so delegate must be non-null even when
        // projectTotalBean is null.
        final Context context=delegate.getContext();
        if(projectTotalBean==null){
            return;
        }

        // Every later step needs the network, so the check runs before any dialog or upload
        // starts; a null context counts as offline and shows the same toast.
        if(!isNetConnected(context)){
            ToastUtils.showLong("网络连接不可用，请检查网络设置后重试");
            return;
        }

        // The stored project takes precedence: when both beans are set only the ProjectBean path
        // runs, and when neither is set nothing happens.
        if(projectTotalBean.getProjectBean()!=null){
            syncLocalBean(projectTotalBean,delegate,context,handler);
        }
        else if(projectTotalBean.getProjectLocalBean()!=null){
            syncLocal(projectTotalBean,delegate,context,handler);
        }
    }

    /**
     * 判断网络是否有效
     * @param context
     * @return
     */
    private static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null, which falls through to false; otherwise the
            // availability of that active network decides the result.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 同步本地添加项目
     * @param projectTotalBean
     * @param delegate
     * @param context
     */
    private static void syncLocal(final ProjectTotalBean projectTotalBean, final LatteDelegate delegate, final Context context,final Handler handler) {
        // project 中获取数据
        Map<Image, List<File>> map = getLocalImageNeed(projectTotalBean);
        // Flattens the map into two parallel lists so that files.get(i) and tags.get(i) always
        // belong together; a tag whose field held several paths appears once per path. The map is
        // a HashMap, so the upload order does not follow the field order.
        List<File> files = new ArrayList<>();
        List<Image> tags = new ArrayList<>();
        for (Image image : map.keySet()) {
            List<File> list = map.get(image);
            for (File file : list) {
                files.add(file);
                tags.add(image);
            }
        }
        // Each Observable is cold; no upload starts until mergeArray subscribes below. upLocalload
        // also receives the bean so each upload can write its own result into it.
        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            Observable<String> upload = upLocalload(projectTotalBean,files.get(i), tags.get(i));
            observables.add(upload);
        }
        // With zero files there is nothing to upload, so the else branch posts the project at
        // once.
        if (observables.size() > 0) {
            // mergeArray subscribes to every upload together, each running on the io scheduler,
            // and hands their values to the observer on the main thread in the order they finish.
            Observable.mergeArray(observables.toArray(new Observable[observables.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        // res counts finished uploads of this round and failed keeps a second err
                        // from repeating the toast and backup. Both belong to this one observer,
                        // so each sync call starts with an empty count.
                        List<String> res = new ArrayList<>();
                        private LoadingDialog loadingDialog;
                        boolean failed;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Creating the dialog is posted to Latte's handler; onNext and onError
                            // later dismiss it through the same field, so they rely on this post
                            // having run first.
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(delegate, context);
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            LogUtils.i("结果 " + o.toString());
                            // Each upload emits exactly one value: a server url, a url the field
                            // already had, skip, or err. err is never added to res, so once any
                            // upload fails the count below can no longer reach the total and the
                            // project post is not sent this round.
                            if (TextUtils.equals("err",o.toString())){
                                // only the first "err" of the round does this; later ones are ignored
                                if (failed) {
                                    return;
                                }
                                // Set before dismissing so that any later err returns at once; the
                                // dialog is dismissed and the backup posted a single time per
                                // round.
                                failed = true;
                                loadingDialog.dis();
                                ToastUtils.showLong("同步失败，请重新同步");
                                // uploadLocalData posts the same bean to the backup endpoint, so
                                // the unsynced data still reaches the server although the sync
                                // itself failed.
                                uploadLocalData(projectTotalBean);
                                return;
                            }
                            // skip and already-remote urls count as finished exactly like fresh
                            // uploads.
                            res.add(o.toString());
                            LogUtils.i("size="+res.size()+"  "+observables.size());
                            // Fires on the last successful value: with 3 files the third non-err
                            // value makes res.size() equal 3. By then setPath has written each
                            // returned url into the ProjectLocalBean before emitting it, so the
                            // JSON sent carries server urls instead of device paths.
                            if (res.size() == observables.size()) {
                                LogUtils.i("json数据参数 ", GsonUtils.toJson(projectTotalBean));
                                // The whole ProjectLocalBean goes as a single JSON string in the
                                // data parameter.
                                RestClient.builder()
                                        .url("/api/account/sync-offline-projects")
                                        .params("data",GsonUtils.toJson(projectTotalBean.getProjectLocalBean()))
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                        ToastUtils.showLong("同步失败，请检查网络连接后重试");
                                                        uploadLocalData(projectTotalBean);
                                                    }
                                                });
                                            }
                                        })
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(final int code, String msg) {
                                                super.onError(code, msg);
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                        ToastUtils.showLong("同步失败，错误码: "+code+"，请重试");
                                                        uploadLocalData(projectTotalBean);
                                                    }
                                                });
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                                // On success the caller receives the same
                                                // ProjectTotalBean as SYNCLOCALSUCCESS; nothing in
                                                // the local database is deleted on this path, unlike
                                                // the stored-project path.
                                                if (responseEntity.isSuccessful()) {
                                                    Message message=Message.obtain();
                                                    message.what=SYNCLOCALSUCCESS;
                                                    message.obj=projectTotalBean;
                                                    handler.sendMessage(message);

                                                } else {
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步失败，请重新同步");
                                                            uploadLocalData(projectTotalBean);
                                                        }
                                                    });
                                                }
                                                // Posted after either outcome, so the dialog closes
                                                // whether or not the server accepted the sync.
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });

                                            }
                                        })
                                        .build()
                                        .post();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dis();

                                    ToastUtils.showLong("同步失败，请重新同步");
                                    uploadLocalData(projectTotalBean);
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i("eeeeccccee");
                        }
                    });
        } else {
            // Without files the dialog is shown directly and the bean posted at once. On this
            // branch failure and error only dismiss the dialog, with no toast or backup, unlike
            // the upload branch above.
            LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(delegate, context);
            String json=GsonUtils.toJson(projectTotalBean.getProjectLocalBean());
            RestClient.builder()
                    .url("/api/account/sync-offline-projects")
                    .params("data",GsonUtils.toJson(projectTotalBean.getProjectLocalBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            // Success and an unsuccessful response are handled as on the upload
                            // branch; the dialog is dismissed afterwards in both cases.
                            if (responseEntity.isSuccessful()) {
                                Message message=Message.obtain();
                                message.what=SYNCLOCALSUCCESS;
                                message.obj=projectTotalBean;
                                handler.sendMessage(message);
                            } else {
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData(projectTotalBean);

                            }
                            loadingDialog.dis();
                        }
                    })
                    .build()
                    .post();
        }
    }


    /**
     * 上传本地添加项目资源
     * @param file
     * @param tag
     * @return
     */
    private static Observable<String> upLocalload(final ProjectTotalBean projectTotalBean,final File file, final Image tag) {
        // Wraps one file's upload as an Observable that emits a single String: the server src on
        // success, the path itself when it is already remote, skip when the file cannot be used,
        // or err on any failure. On success setPath swaps the local path in the bean for src
        // before the value is emitted.
        Observable<String> uploadObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The absolute path is the key setPath later matches against, since it rebuilds
                // each field entry into the same absolute form before comparing.
                String path = file.getAbsolutePath();
                if (TextUtils.isEmpty(path)) {
                    LogUtils.e("离线同步：文件路径为空，跳过 "+tag.type);
                    // Both skip cases take the path out of its field so that the posted JSON does
                    // not carry a device path with no file behind it. "skip" still counts toward
                    // the completion count.
                    setTag(projectTotalBean.getProjectLocalBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }
                // 已经是 url 了，直接走回调，不用上传
                if (path.contains("http:") || path.contains("https:")) {
                    // A remote path leaves its field unchanged; emitting it still moves the
                    // completion count forward.
                    emitter.onNext(path);
                    return;
                }

                if (!file.exists()){
                    LogUtils.e("离线同步：文件不存在，跳过 "+path);
                    setPath(projectTotalBean.getProjectLocalBean(), tag, path, "");
                    emitter.onNext("skip");
                    return;
                }

                // Voice, video and install-video files take this branch. Both branches post the
                // file to the same upload endpoint and read src from the returned JSON, then write
                // it back through setPath.
                if (tag.type==ImageType.voice_src || tag.type==ImageType.video_src
                        ||tag.type==ImageType.installBan_video_url) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .failure(new SimpleFailure() {
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    // A transport failure or server error becomes err, which the
                                    // observer in syncLocal treats as failing the whole round.
                                    emitter.onNext("err");
                                }
                            })
                            .error(new SimpleError() {
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    emitter.onNext("err");
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        // The body is read as a JSON object with a src key; a body
                                        // without src throws JSONException and becomes err, and
                                        // the local path stays in the bean.
                                        String json = responseEntity.getObj();
                                        try {
                                            JSONObject jsonObject = new JSONObject(json);
                                            String src = jsonObject.getString("src");
                                            setPath(projectTotalBean.getProjectLocalBean(), tag, path, src);
                                            emitter.onNext(src);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            emitter.onNext("err");
                                        }
                                    } else {
                                        emitter.onNext("err");
                                    }
                                }
                            })
                            .build()
                            .upload();
                } else {
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .failure(new SimpleFailure() {
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    emitter.onNext("err");
                                }
                            })
                            .error(new SimpleError() {
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    emitter.onNext("err");
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        String json = responseEntity.getObj();
                                        try {
                                            JSONObject jsonObject = new JSONObject(json);
                                            String src = jsonObject.getString("src");
                                            setPath(projectTotalBean.getProjectLocalBean(), tag, path, src);
                                            emitter.onNext(src);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            emitter.onNext("err");
                                        }
                                    } else {
                                        emitter.onNext("err");
                                    }
                                }
                            })
                            .build()
                            .upload();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return uploadObservable;
    }



    /**
     * 得到需要上传的图片、视频
     */
    private static Map<Image, List<File>> getLocalImageNeed(ProjectTotalBean projectTotalBean) {
        //本地项目
        ProjectLocalBean projectLocalBeanList = projectTotalBean.getProjectLocalBean();

        // 所有待上传的图片
        Map<Image, List<File>> map = new HashMap<>();

        // 封面
        handle(map, projectLocalBeanList.getCover_src(), new Image(ImageType.cover_src));
        //窗户图片
        handle(map,projectLocalBeanList.getEstate_window_imgs(),new Image(ImageType.estate_window_imgs));
        //恒温库图片
        handle(map,projectLocalBeanList.getCargo_house_imgs(),new Image(ImageType.cargo_house_imgs));
        //货梯图片
        handle(map,projectLocalBeanList.getCargo_lift_imgs(),new Image(ImageType.cargo_lift_imgs));
        //户型图
        handle(map,projectLocalBeanList.getFloor_plan_src(),new Image(ImageType.floor_plan_src));
        //竣工文件图片
        handle(map,projectLocalBeanList.getEstate_info_img(),new Image(ImageType.estate_info_img));


        //小区
        List<CaveLocalBean> caves=projectLocalBeanList.getCaves();
        // Per-cave tags carry the cave index i, and nested entries also the inner index j, so
        // setTag can find the exact list entry after upload. For example, the thumbnail of the
        // third detail item of the second cave is tagged Image(Cave_detail_thumbnail, 1, 2).
        if(caves!=null && caves.size()>0) {
            for (int i = 0; i<caves.size(); i++) {
                //videoavatar 首页视频背景
                handle(map,caves.get(i).getVideo_avatar(),new Image(ImageType.video_avatar,i));
                //video_src
                handle(map,caves.get(i).getVideo_src(),new Image(ImageType.video_src,i));
                //CaveDetailTag
                List<CaveLocalBean.CaveDetailBean> cave_detail=caves.get(i).getCave_detail();
                // This block is entered only when the cave has detail items, so the
                // project_install media read inside it is reached only for such caves.
                if(cave_detail!=null && cave_detail.size()>0){
                    for(int j=0;j<cave_detail.size();j++){
                        CaveLocalBean.DataBeanX data=cave_detail.get(j).getData();
                        if(data!=null){
                            handle(map,data.getThumbnail(),new Image(ImageType.Cave_detail_thumbnail,i,j));
                            handle(map,data.getUrl(),new Image(ImageType.Cave_detail_url,i,j));

                        }
                    }

                    ProjectInstallBean project_install=caves.get(i).getProject_install();
                    // Each media entry can hold a picture url and a video url; they get separate
                    // tags so each upload result goes back to its own setter.
                    if(project_install!=null && project_install.getMedia()!=null &&project_install.getMedia().size()>0){
                        for(int j=0;j<project_install.getMedia().size();j++){
                            ProjectInstallBean.Media media=project_install.getMedia().get(j);
                            if(media!=null){
                                handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl,i,j));
                                handle(map,media.getVideoUrl(),new Image(ImageType.installBan_video_url,i,j));
                            }
                        }
                    }
                }
                //voices  谈单时的录音
                List<VoiceBean> voices=caves.get(i).getVoices();
                if(voices!=null && voices.size()>0){
                    for(int j=0;j<voices.size();j++){
                        VoiceBean voiceBean=voices.get(j);
                        // Only voices whose type is voice are uploaded; other voice entries keep
                        // their stored value. j still counts over the whole list, so it stays a
                        // valid index into getVoices.
                        if(voiceBean.getType().equals("voice"))
                            handle(map,voiceBean.getVoice_src(),new Image(ImageType.voice_src,i,j));
                    }
                }

                //安装资料中的媒体地址
                ProjectInstallBean project_install=caves.get(i).getProject_install();
                // This block runs for every cave that has install media, whether or not the cave
                // has detail items.
                if(project_install!=null && project_install.getMedia()!=null && project_install.getMedia().size()>0) {
                    for (int j = 0; j < project_install.getMedia().size(); j++) {
                        ProjectInstallBean.Media media = project_install.getMedia().get(j);
                        handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                        handle(map, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                    }
                }
            }

        }

        //设计图纸
        List<ProjectDesignBean> project_designs=projectLocalBeanList.getProject_designs();
        // Design drawings are tagged by their list index alone; spos stays 0.
        if(project_designs!=null && project_designs.size()>0){
            for(int i=0;i<project_designs.size();i++){
                handle(map,project_designs.get(i).getDesignUrl(),new Image(ImageType.designUrl,i));
            }
        }

        //安装资料
        List<InstallDetailBean> install_project=projectLocalBeanList.getInstall_project();
        if(install_project!=null &&install_project.size()>0 ){
            // Install entries are indexed by i and their media by j. A video entry contributes its
            // cover and its link, any other entry only its link as a picture, and extra_media
            // links are tagged install_question_img.
            for(int i=0;i<install_project.size();i++){ //第一层安装列表
                List<InstallBean> media=install_project.get(i).getMedia();
                if(media!=null && media.size()>0){
                    for(int j=0;j<media.size();j++){
                        if(media.get(j).getType().equals("video")){
                            handle(map,media.get(j).getCover(),new Image(ImageType.install_video_cover,i,j));
                            handle(map,media.get(j).getLink(),new Image(ImageType.install_video_link,i,j));

                        }
                        else{
                            handle(map,media.get(j).getLink(),new Image(ImageType.install_pic_link,i,j));

                        }

                    }
                }
                List<InstallBean> extra_media=install_project.get(i).getExtra_media();
                if(extra_media!=null && extra_media.size()>0){
                    for(int j=0;j<extra_media.size();j++){
                        handle(map,extra_media.get(j).getLink(),new Image(ImageType.install_question_img,i,j));

                    }
                }
            }
        }

        // Image does not override equals or hashCode, so keys compare by identity: each handle
        // call adds its own entry, and two tags with the same type and position never merge.
        return map;
    }

    /**
     * 同步活到本地的项目
     * @param projectTotalBean
     * @param delegate
     * @param context
     * @param handler
     */
    private static void syncLocalBean(final ProjectTotalBean projectTotalBean, final LatteDelegate delegate, final Context context,final Handler handler) {

        // 所有 CaveBean2中需要同步的数据设置到 projectTotalBean 中
        final String projectID = projectTotalBean.getProjectBean().getId();
        // 所有 CaveBean2 组成的集合
        List<CaveBean2> caveBean2List = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao().loadAll();
        // Loads every cave row and every detail row in the database and filters them in memory
        // below; only caves of this project whose isOffline flag equals "1" are turned into
        // CaveBean objects.
        List<CaveBeanDetailItem> caveBeanDetailItemList = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao().loadAll();
        // 1. 小区集合
        List<CaveBean> caves = new ArrayList<>();
        for (CaveBean2 caveBean2 : caveBean2List) {
            // equals is called on getProject_id, so a cave row must carry a project id; the
            // "1".equals form accepts a null flag and treats it as online.
            if (caveBean2.getProject_id().equals(projectID) && "1".equals(caveBean2.getIsOffline())) {
                // 2. 户型对象
                CaveBean cave = new CaveBean();
                // 3. CaveBeanDetailItem 集合
                List<DataBeanX> caveBeanDetailItems = new ArrayList<>();
                for (CaveBeanDetailItem caveBeanDetailItem : caveBeanDetailItemList) {
                    // Detail rows are joined to their cave by cave_id.
                    if (caveBeanDetailItem.getCave_id().equals(caveBean2.getId())&&"1".equals(caveBean2.getIsOffline())) {
                        DataBeanX item = new DataBeanX();
                        item.setCave_id(caveBeanDetailItem.getCave_id());
                        item.setAccount_id(caveBeanDetailItem.getAccount_id());
                        item.setCreated_at(caveBeanDetailItem.getCreated_at());
                        DataBean dataBean = new DataBean();
                        dataBean.setJson(caveBeanDetailItem.getData().getJson());
                        dataBean.setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                        dataBean.setUrl(caveBeanDetailItem.getData().getUrl());
                        // Height, width and picture sizes are turned into strings for the DataBean
                        // that goes into the server JSON.
                        dataBean.setHeight(String.valueOf(caveBeanDetailItem.getData().getHeight()));
                        dataBean.setWidth(String.valueOf(caveBeanDetailItem.getData().getWidth()));
                        dataBean.setPicWidth(String.valueOf(caveBeanDetailItem.getData().getPicWidth()));
                        dataBean.setPicHeight(String.valueOf(caveBeanDetailItem.getData().getPicHeight()));
                        item.setData(dataBean);
                        item.setId(caveBeanDetailItem.getId());
                        item.setIs_shortcut(caveBeanDetailItem.getIs_shortcut());
                        item.setUpdated_at(caveBeanDetailItem.getUpdated_at());
                        caveBeanDetailItems.add(item);
                    }
                }
                // 3. 将 CaveBeanDetailItem 集合设置到小区对象当中
                cave.setCave_detail(caveBeanDetailItems);
                // 2. 处理户型
                cave.setCave_total_area(caveBean2.getCave_total_area());
                cave.setData(caveBean2.getData());
                cave.setUpdated_at(caveBean2.getUpdated_at());
                cave.setThumbnail(caveBean2.getThumbnail());
                cave.setProject_id(caveBean2.getProject_id());
                cave.setAccount_id(caveBean2.getAccount_id());
                cave.setAlert_name(caveBean2.getAlert_name());
                cave.setCave_info_id(caveBean2.getCave_info_id());
                cave.setId(caveBean2.getId());
                cave.setName(caveBean2.getName());
                // 2. 将 cave 设置到 caves 集合当中
                caves.add(cave);
                // setCaves receives the same list object on every match, so after the loop the
                // bean holds all matching caves. When no cave matches, setCaves is never called
                // and the bean keeps the caves it already had.
                projectTotalBean.getProjectBean().setCaves(caves);
            }
        }

        // For a stored project only the cover and the detail thumbnails and urls are collected,
        // which are exactly the types setTag(ProjectBean) can write back.
        Map<Image, List<File>> map = getImageNeed(projectTotalBean);
        List<File> files = new ArrayList<>();
        List<Image> tags = new ArrayList<>();
        for (Image image : map.keySet()) {
            List<File> list = map.get(image);
            for (File file : list) {
                files.add(file);
                tags.add(image);
            }
        }

        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            Image tag = tags.get(i);
            if (projectTotalBean.getProjectBean() == null) {
                return;
            }

            // upload writes src into the ProjectBean through setTag, which sets the whole field to
            // that one value.
            Observable<String> upload = upload(projectTotalBean,file, tag);
            observables.add(upload);
        }

        if (observables.size() > 0) {
            Observable.mergeArray(observables.toArray(new Observable[observables.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        // Same counting observer as in syncLocal, with its own res and failed for
                        // this call.
                        List<String> res = new ArrayList<>();
                        private LoadingDialog loadingDialog;
                        boolean failed;

                        @Override
                        public void onSubscribe(Disposable d) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(delegate, context);
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            LogUtils.i("结果 " + o.toString());
                            // An err here blocks the final post for this round and leaves the
                            // database rows untouched, since deleteData runs only after a
                            // successful sync.
                            if (TextUtils.equals("err",o.toString())){
                                // only the first "err" of the round does this; later ones are ignored
                                if (failed) {
                                    return;
                                }
                                failed = true;
                                loadingDialog.dis();
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData(projectTotalBean);

                                return;
                            }
                            res.add(o.toString());
                            LogUtils.i("size="+res.size()+"  "+observables.size());
                            // As in syncLocal this fires on the last non-err value; here the post
                            // goes to the v2 endpoint and sends project_id beside the bean JSON.
                            if (res.size() == observables.size()) {
                                String json=GsonUtils.toJson(projectTotalBean.getProjectBean());
                                RestClient.builder()
                                        .url("/api/account/v2/sync-offline-projects")
                                        .params("project_id", projectTotalBean.getProjectBean().getId())
                                        .params("data",GsonUtils.toJson(projectTotalBean.getProjectBean()))
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                        ToastUtils.showLong("同步失败，请检查网络连接后重试");
                                                        uploadLocalData(projectTotalBean);

                                                    }
                                                });
                                            }
                                        })
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(final int code, String msg) {
                                                super.onError(code, msg);
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                        ToastUtils.showLong("同步失败，错误码: "+code+"，请重试");
                                                        uploadLocalData(projectTotalBean);

                                                    }
                                                });
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                                // Local rows are deleted only once the server
                                                // accepts the sync, so a failed round leaves the
                                                // offline data in place for another try.
                                                if (responseEntity.isSuccessful()) {
                                                    //清空本地离线数据
                                                    deleteData(projectTotalBean, projectID);
                                                    // The message is sent after deleteData returns, so
                                                    // the receiver sees the database already cleared.
                                                    Message message=Message.obtain();
                                                    message.what=SYNCSUCCESS;
                                                    message.obj=projectTotalBean;
                                                    handler.sendMessage(message);
                                                } else {
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步失败，请重新同步");
                                                            uploadLocalData(projectTotalBean);

                                                        }
                                                    });
                                                }
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });

                                            }
                                        })
                                        .build()
                                        .post();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dis();

                                    ToastUtils.showLong("同步失败，请重新同步");
                                    uploadLocalData(projectTotalBean);

                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i("eeeeccccee");
                        }
                    });
        } else {
            // Without files the dialog is created directly. On this branch failure and error also
            // toast and post a backup, and success shows a success toast before deleting the local
            // rows.
            LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(delegate, context);

            RestClient.builder()
                    .url("/api/account/v2/sync-offline-projects")
                    .params("project_id", projectTotalBean.getProjectBean().getId())
                    .params("data",GsonUtils.toJson(projectTotalBean.getProjectBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                            ToastUtils.showLong("同步失败，请检查网络连接后重试");
                            uploadLocalData(projectTotalBean);

                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                            ToastUtils.showLong("同步失败，错误码: "+code+"，请重试");
                            uploadLocalData(projectTotalBean);

                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                //清空本地离线数据
                                deleteData(projectTotalBean, projectID);
                                Message message=Message.obtain();
                                message.what=SYNCSUCCESS;
                                message.obj=projectTotalBean;
                                handler.sendMessage(message);

                            } else {
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData(projectTotalBean);

                            }
                            loadingDialog.dis();
                        }
                    })
                    .build()
                    .post();
        }

    }

    /**
     * 删除本地离线的户型、量房数据和项目数据
     *
     * @param projectTotalBean
     * @param projectID
     */
    static void deleteData(ProjectTotalBean projectTotalBean, String projectID) {
        // Deletes in child-to-parent order: the detail rows of each offline cave of projectID,
        // then that cave, then the project row passed in. Caves of the project whose flag is not
        // "1", and their details, stay.
        ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        CaveBean2Dao caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        // Both tables are loaded whole and filtered with the same conditions as in syncLocalBean,
        // so the caves deleted here are the ones that were sent.
        List<CaveBean2> caveBean2List = caveBean2Dao.loadAll();
        List<CaveBeanDetailItem> caveBeanDetailItemList = caveBeanDetailItemDao.loadAll();
        for (CaveBean2 caveBean2 : caveBean2List) {
            if (caveBean2.getProject_id().equals(projectID)&&"1".equals(caveBean2.getIsOffline())) {
                for (CaveBeanDetailItem caveBeanDetailItem : caveBeanDetailItemList) {
                    if (caveBeanDetailItem.getCave_id().equals(caveBean2.getId())&&"1".equals(caveBean2.getIsOffline())) {
                        caveBeanDetailItemDao.delete(caveBeanDetailItem);
                    }
                }
                caveBean2Dao.delete(caveBean2);
            }
        }
        projectBeanDao.delete(projectTotalBean.getProjectBean());
    }

    /**
     * 上传项目资源
     * @param file
     * @param tag
     * @return
     */
    private static Observable<String> upload(final ProjectTotalBean projectTotalBean, final File file, final Image tag) {
        // Same single-value contract as upLocalload, but for a ProjectBean: setTag replaces the
        // whole field with the returned src, and both skip cases set it to an empty string.
        Observable<String> uploadObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                String path = file.getAbsolutePath();
                if (TextUtils.isEmpty(path)) {
                    LogUtils.e("离线同步：文件路径为空，跳过 "+tag.type);
                    setTag(projectTotalBean.getProjectBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }
                // 已经是 url 了，直接走回调，不用上传
                if (path.contains("http:") || path.contains("https:")) {
                    emitter.onNext(path);
                    return;
                }

                if (!file.exists()){
                    LogUtils.e("离线同步：文件不存在，跳过 "+path);
                    setTag(projectTotalBean.getProjectBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }

                RestClient.builder()
                        .url("/api/uploads")
                        .file(file)
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                emitter.onNext("err");
                            }
                        })
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                emitter.onNext("err");
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    String json = responseEntity.getObj();
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // src is written into the bean before it is emitted, so
                                        // when the last value reaches syncLocalBean's observer the
                                        // bean already holds every returned url.
                                        String src = jsonObject.getString("src");
                                        setTag(projectTotalBean.getProjectBean(), tag, src);
                                        emitter.onNext(src);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        emitter.onNext("err");
                                    }
                                } else {
                                    emitter.onNext("err");
                                }
                            }
                        })
                        .build()
                        .upload();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return uploadObservable;
    }

    /**
     * Writes src into the field of the ProjectLocalBean that tag.type names, with tag.pos as the
     * outer list index and tag.spos as the inner one. Nested cases check only that the lists are
     * non-null and non-empty; the indices come from getLocalImageNeed walking the same lists.
     * Every ImageType constant has a case here.
     */
    public static void setTag(ProjectLocalBean tmp2ProjectBean, Image tag, String src) {
        //本地项目
        switch (tag.type) {
            // Flat string fields take src as their full value; for a comma-separated field setPath
            // builds that full value first.
            case cargo_lift_imgs://货梯
                tmp2ProjectBean.setCargo_lift_imgs(src);
                break;
            case cargo_house_imgs://恒温库
                tmp2ProjectBean.setCargo_house_imgs(src);
                break;
            case install_question_img://安装注意事项中的图片
                if (tmp2ProjectBean.getInstall_project() != null && tmp2ProjectBean.getInstall_project().size() > 0
                        && tmp2ProjectBean.getInstall_project().get(tag.pos).getExtra_media() != null &&
                        tmp2ProjectBean.getInstall_project().get(tag.pos).getExtra_media().size() > 0) {
                    tmp2ProjectBean.getInstall_project().get(tag.pos).getExtra_media().get(tag.spos).setLink(src);
                }
                break;

            // Picture and video links share setLink on the same media entry; the video cover is
            // written through setCover instead.
            case install_pic_link:
                if (tmp2ProjectBean.getInstall_project() != null && tmp2ProjectBean.getInstall_project().size() > 0
                        && tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia() != null &&
                        tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                    tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(src);
                }
                break;
            case install_video_link:
                if (tmp2ProjectBean.getInstall_project() != null && tmp2ProjectBean.getInstall_project().size() > 0
                        && tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia() != null &&
                        tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                    tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(src);
                }
                break;
            case install_video_cover:
                if (tmp2ProjectBean.getInstall_project() != null && tmp2ProjectBean.getInstall_project().size() > 0
                        && tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia() != null &&
                        tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                    tmp2ProjectBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setCover(src);
                }
                break;

            //首页封面
            case cover_src:
                tmp2ProjectBean.setCover_src(src);
                break;
            //首页项目背景
            case video_avatar:
                // video_avatar and video_src use pos as the cave index; spos is not used for them.
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0) {
                    tmp2ProjectBean.getCaves().get(tag.pos).setVideo_avatar(src);
                }
                break;
            //项目视频
            case video_src:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0) {
                    tmp2ProjectBean.getCaves().get(tag.pos).setVideo_src(src);
                }
                break;
            //洽谈记录中的户型图
            case floor_plan_src:
                tmp2ProjectBean.setFloor_plan_src(src);
                break;
            case estate_info_img:
                tmp2ProjectBean.setEstate_info_img(src);
                break;
            //量房信息中的url
            case Cave_detail_url:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(src);
                }
                break;
            //窗户
            case estate_window_imgs:
                tmp2ProjectBean.setEstate_window_imgs(src);
                break;
            //量房信息中的缩略图
            case Cave_detail_thumbnail:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(src);
                }
                break;
            //设计图纸图片
            case designUrl:
                // Design drawings are indexed by pos alone.
                if (tmp2ProjectBean.getProject_designs() != null && tmp2ProjectBean.getProject_designs().size() > 0) {
                    tmp2ProjectBean.getProject_designs().get(tag.pos).setDesignUrl(src);
                }
                break;
            //安装资料图片地址
            case intallBean_picUrl:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getProject_install() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia() != null && tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setPicUrl(src);
                }
                break;
            //安装资料视频地址
            case installBan_video_url:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getProject_install() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia() != null && tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setVideoUrl(src);
                }
                break;
            //上传拜访录音
            case voice_src:
                // spos is the index among all voices of the cave, including entries not of type
                // voice, because getLocalImageNeed counts over the whole list.
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getVoices() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getVoices().size() > 0) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getVoices().get(tag.spos).setVoice_src(src);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Writes src in place of localPath in the field named by tag, or drops localPath when src is
     * empty; the other paths of a comma-separated field stay. Other types take src as it is.
     */
    private static synchronized void setPath(ProjectLocalBean bean, Image tag, String localPath, String src) {
        String value;
        // Only these six flat string fields can hold several comma-separated paths; every other
        // type goes straight to setTag.
        switch (tag.type) {
            case cover_src: value = bean.getCover_src(); break;
            case cargo_lift_imgs: value = bean.getCargo_lift_imgs(); break;
            case cargo_house_imgs: value = bean.getCargo_house_imgs(); break;
            case estate_window_imgs: value = bean.getEstate_window_imgs(); break;
            case floor_plan_src: value = bean.getFloor_plan_src(); break;
            case estate_info_img: value = bean.getEstate_info_img(); break;
            default: setTag(bean, tag, src); return;
        }
        List<String> parts = new ArrayList<>();
        boolean replaced = false;
        // Example: value "/sdcard/a.jpg,/sdcard/b.jpg,null", localPath "/sdcard/b.jpg", src
        // "uploaded/b.jpg". a.jpg does not match and is kept, b.jpg matches and is replaced by
        // src, and null is dropped, giving "/sdcard/a.jpg,uploaded/b.jpg". A null value is read as
        // empty.
        for (String s : (value == null ? "" : value).split(",")) {
            String t = s.trim();
            // replaced stops after the first match, so a path listed twice is swapped only once
            // and its second copy stays.
            if (!replaced && !TextUtils.isEmpty(t) && new File(t).getAbsolutePath().equals(localPath)) {
                replaced = true;
                if (!TextUtils.isEmpty(src)) {
                    parts.add(src);
                }
            } else if (!TextUtils.isEmpty(t) && !t.equals("null")) {
                parts.add(t);
            }
        }
        // An empty parts list writes the empty string into the field.
        setTag(bean, tag, TextUtils.join(",", parts));
    }

    /**
     * Writes back only the three types getImageNeed produces for a stored project; every other
     * type falls into the empty default and changes nothing.
     */
    public static void setTag(ProjectBean tmp2ProjectBean, Image tag, String src) {
        switch (tag.type) {
            case cover_src:
                tmp2ProjectBean.setCover_src(src);
                break;
            case Cave_detail_url:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(src);

                }
                break;
            case Cave_detail_thumbnail:
                if (tmp2ProjectBean.getCaves() != null && tmp2ProjectBean.getCaves().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 && tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    tmp2ProjectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(src);
                }
                break;
            default:
        }
    }

    // 需要上传的图片有好几种 tag 来标识，同时还需要标记他们的位置
    // @{
    public enum ImageType {
        cover_src,
        //窗户
        estate_window_imgs,
        //户型图
        floor_plan_src,
        //竣工资料
        estate_info_img,
        video_avatar,
        Cave_detail_thumbnail,
        Cave_detail_url,
        intallBean_picUrl,
        installBan_video_url,
        designUrl,
        voice_src,
        video_src,
        //安装信息视频连接地址
        install_video_link,
        //安装信息图片连接地址
        install_pic_link,
        //安装信息的视频封面地址
        install_video_cover,
        //安装信息的相关图片地址
        install_question_img,
        //货梯
        cargo_lift_imgs,
        //恒温库
        cargo_house_imgs


    }

    /**
     * A tag locating one field: type picks the field, pos the outer list index (cave, design or
     * install entry) and spos the inner one. Constructors leave the indices they do not take at 0.
     */
    public static class Image {

        public ImageType type;
        public int pos;
        public int spos;

        public Image(ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ImageType type) {
            this.type = type;
        }

        public Image(ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }

    /**
     * Builds the upload map for a stored project from its cover and the data of every cave detail
     * item; a null ProjectBean gives an empty map.
     */
    private static Map<Image, List<File>> getImageNeed(ProjectTotalBean projectLocalBeanList) {

        // 所有待上传的图片
        Map<Image, List<File>> map = new HashMap<>();

        ProjectBean projectLocalBean = projectLocalBeanList.getProjectBean();
        if (projectLocalBean == null) {
            return map;
        }

        // 封面
        handle(map, projectLocalBean.getCover_src(), new Image(ImageType.cover_src));
        //小区
        List<CaveBean> caves = projectLocalBean.getCaves();
        if (caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                //CaveDetailTag
                List<DataBeanX> cave_detail = caves.get(i).getCave_detail();
                if (cave_detail != null && cave_detail.size() > 0) {
                    for (int j = 0; j < cave_detail.size(); j++) {
                        DataBean data = cave_detail.get(j).getData();
                        if (data != null) {
                            handle(map, data.getThumbnail(), new Image(ImageType.Cave_detail_thumbnail, i, j));
                            handle(map, data.getUrl(), new Image(ImageType.Cave_detail_url, i, j));

                        }
                    }
                }
            }
        }

        return map;
    }

    /**
     * Splits a comma-separated field into files stored under imagePos. Example:
     * "/p/a.jpg,null,,/p/b.jpg" gives /p/a.jpg and /p/b.jpg. An empty or null field adds no entry,
     * a field of only commas splits to a zero-length array and adds none, and a field of only null
     * pieces adds an empty list, which yields no uploads.
     */
    private static void handle(Map<Image, List<File>> map, String tag, Image imagePos) {
        if (!TextUtils.isEmpty(tag)) {
            String[] split = tag.split(",");
            List<File> list = new ArrayList<>();
            if (split.length > 0) {
                for (String s : split) {
                    // The null test uses the untrimmed piece, so " null" with a leading space is
                    // kept as a file named null.
                    if (!s.equals("null") && !TextUtils.isEmpty(s.trim())) {
                        list.add(new File(s.trim()));
                    }
                }
                map.put(imagePos, list);
            }
        }
    }
    // @}

    /**
     * 上传离线数据备份，避免数据丢失
     * @param projectTotalBean 项目数据（包含在线项目和离线项目）
     */
    static void uploadLocalData(ProjectTotalBean projectTotalBean){
        // 备份在线项目
        if(projectTotalBean.getProjectBean()!=null){
            // Posts the full bean JSON to the backup endpoint after a failed sync; as in
            // syncProject the stored project is chosen when both beans are set. The outcome is
            // only logged, so the caller is not told whether the backup succeeded and nothing is
            // retried.
            LogUtils.i("开始备份在线项目数据");
            RestClient.builder()
                    .url("/api/account/offline-items-backup")
                    .params("data", GsonUtils.toJson(projectTotalBean.getProjectBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            LogUtils.e("在线项目数据备份失败");
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            LogUtils.e("在线项目数据备份错误: " + code + " - " + msg);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                LogUtils.i("在线项目数据备份成功");
                            } else {
                                LogUtils.e("在线项目数据备份失败: " + responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();
        } else if(projectTotalBean.getProjectLocalBean()!=null){
            // 备份离线项目
            LogUtils.i("开始备份离线项目数据");
            // The same backup post for a ProjectLocalBean, used when there is no stored project.
            RestClient.builder()
                    .url("/api/account/offline-items-backup")
                    .params("data", GsonUtils.toJson(projectTotalBean.getProjectLocalBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            LogUtils.e("离线项目数据备份失败");
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            LogUtils.e("离线项目数据备份错误: " + code + " - " + msg);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                LogUtils.i("离线项目数据备份成功");
                            } else {
                                LogUtils.e("离线项目数据备份失败: " + responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();
        }

    }

}
