/*
 * Fetches home-screen data and syncs a saved project to the server, reporting each result to a
 * caller-supplied Handler as a Message with one of the what codes below. The banner, message and
 * account calls each send a single GET and forward the raw response text only when the response is
 * successful. syncProject picks the online (ProjectBean) or offline (ProjectLocalBean) path. That
 * path gathers the bean's media paths into Image-keyed file lists through handle and wraps each
 * file in an upload Observable that writes the returned server src back into the bean. It merges
 * those Observables, counts their answers, and once every file has answered posts the rewritten
 * bean as JSON to a sync endpoint. Because the beans are changed in place, every upload must
 * finish before the bean is serialized, and every failure branch shows a toast and sends a backup
 * copy through uploadLocalData.
 */
package com.pelviren.measure_master.presenter;

import android.content.Context;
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
import com.pelviren.measure_master.delegate.Home3Delegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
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
import com.pelviren.measure_master.util.picture.UsageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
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
 * Holds only static methods and nested types. Callers pass the Handler that receives results, so
 * they decide which thread handles the messages and how each what code is handled.
 */
public class Home3Presenter {
    /**
     * Message what codes sent to the caller's Handler. The sync methods put the ProjectTotalBean
     * they synced in obj, and the fetch methods put the raw response text there.
     */
    private static final int HOME_BANNER = 200;
    private static final int HOME_TEXTBANNER = 201;
    private static final int HOME_PROJECTSIZE = 202;
    private static final int SYNCSUCCESS = 203;
    private static final int SYNCFAIL = 204;
    private static final int SYNCLOCALSUCCESS = 205;
    private static final int SYNCLOCALFAIL = 206;

    /**
     * Sends a GET to api/banners. A successful response goes to the handler as HOME_BANNER. An
     * unsuccessful one is dropped without any message, and transport errors and failures are
     * handled by the default SimpleError and SimpleFailure.
     */
    public static void getBanner(Handler handler) {
        RestClient.builder()
                .url("api/banners")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // Message.obtain takes a message from Android's shared pool instead of
                            // allocating one. obj carries the response text as returned by getObj,
                            // so the handler must parse it.
                            Message msg = Message.obtain();
                            msg.what = HOME_BANNER;
                            msg.obj = response.getObj();
                            handler.sendMessage(msg);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Asks only for unread system messages of type project, with pagination turned on. A success
     * goes to the handler as HOME_TEXTBANNER, and a non-success is dropped like in getBanner.
     */
    public static void getTextBanner(Handler handler) {
        RestClient.builder()
                .url("api/account/system-messages")
                .params("type", "project")
                .params("with_paginate", "1")
                .params("unread", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            Message msg = Message.obtain();
                            msg.what = HOME_TEXTBANNER;
                            msg.obj = response.getObj();
                            handler.sendMessage(msg);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads the account record for id and forwards it as HOME_PROJECTSIZE. Unlike the two banner
     * calls, a non-success response shows the server's message as a long toast, and the handler
     * gets nothing.
     */
    public static void getProjectSize(String id, Handler handler) {
        RestClient.builder()
                .url("api/accounts/" + id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            Message msg = Message.obtain();
                            msg.what = HOME_PROJECTSIZE;
                            msg.obj = response.getObj();
                            handler.sendMessage(msg);
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Sends the push registration id, user name, app version name and platform to the current
     * user's account record with a PATCH. It needs a logged-in user, because
     * AccountManager.getCurrentUser() is dereferenced twice while the request is built.
     */
    public static void uploadRegistrationId() {
        // 获取极光推送 registrationId
        String registrationID = JPushInterface.getRegistrationID(Latte.getApplicationContext());
        // The push SDK returns an empty id until its own registration has finished. In that case
        // the method only shows a toast and sends no request, so a later call is needed to report
        // the id.
        if (TextUtils.isEmpty(registrationID)) {
            ToastUtils.showLong("无法获取registrationId");
            return;
        }

        RestClient.builder()
                .url("/api/account/accounts/" + AccountManager.getCurrentUser().getId())
                .params("name",AccountManager.getCurrentUser().getName())
                .params("registration_id", registrationID)
                .params("app_version", UsageUtil.getVersionName(Latte.getApplicationContext()))
                .params("platform", "android")
                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new SimpleFailure(){
                    @Override
                    public void onFailure() {
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()){
                            Log.i("AAAA","上传registerationId成功");
                        }else{
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    // 同步工程
    public static void syncProject(ProjectTotalBean projectTotalBean, Home3Delegate delegate, Handler handler){
        // The context is read from the delegate before the null check. The dialogs on both sync
        // paths use this context together with the delegate.
        final Context context = delegate.getContext();
        if (projectTotalBean == null)
            return;

        // An online ProjectBean wins when both beans are set. When neither is set the call does
        // nothing and sends no message.
        if (projectTotalBean.getProjectBean() != null){
            syncLocalBean(projectTotalBean, delegate, context, handler);
        } else if(projectTotalBean.getProjectLocalBean() != null) {
            syncLocal(projectTotalBean, delegate, context, handler);
        }
    }

    /**
     * 同步离线工程
     */
    private static void syncLocal(ProjectTotalBean projectTotalBean, Home3Delegate delegate,
                                  final Context context, Handler handler) {

        // Every media field of the offline bean, each mapped to the list of files parsed from its
        // comma-separated value.
        final Map<Image, List<File>> images = getLocalImageNeed(projectTotalBean);

        // Flattens the map into two parallel lists, so that entry i of list is a file and entry i
        // of tlist is the Image that tells which field it came from. A field holding
        // "/a.jpg,/b.jpg" adds two files that share one Image.
        List<File> list = new ArrayList<>();
        List<Image> tlist = new ArrayList<>();
        for (Image image : images.keySet()){
            for (File file : images.get(image)) {
                list.add(file);
                tlist.add(image);
            }
        }

        // Builds one Observable per file. Nothing is uploaded yet, because Observable.create runs
        // its body only when the merged stream is subscribed.
        final List<Observable<String>> uploads = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            Image image = tlist.get(i);
            uploads.add(upLocalload(projectTotalBean, file, image));
        }

        // With no files to upload, the sync request is sent directly in the else branch below.
        if (uploads.size() > 0){
            // mergeArray subscribes to every upload at once, so the files are sent concurrently
            // and their answers arrive in any order. Each source emits exactly one value: a server
            // src, the original remote path, "skip" or "err".
            Observable.mergeArray(uploads.toArray(new Observable[uploads.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        // State of this one sync round. The dialog is created once the merged
                        // stream is subscribed, failed makes only the first "err" react, and res
                        // collects every answer that is not an error.
                        LoadingDialog loadingDialog;
                        boolean failed;
                        List<String> res = new ArrayList<>();
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog is created and shown in a Runnable posted to Latte's
                            // handler, so loadingDialog is assigned only when that Runnable runs,
                            // not during onSubscribe itself.
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(delegate,context);
                                }
                            });

                        }

                        @Override
                        public void onNext(Object o) {
                            LogUtils.i("结果 "+o.toString());
                            // "err" is the marker that the upload Observables emit on any failure.
                            // The first one closes the dialog, shows a toast and sends a backup,
                            // and the final sync request is then never sent, because res can no
                            // longer reach uploads.size().
                            if(TextUtils.equals("err", o.toString())){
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
                            // src values, unchanged remote paths and "skip" all count toward
                            // completion. The round finishes only when every file has answered,
                            // and the values themselves are used only for logging.
                            res.add(o.toString());
                            LogUtils.i("size="+res.size()+"  "+uploads.size());
                            // Example: with 3 files, the sync request goes out on the third
                            // non-error answer, whichever upload sends it. By then setPath has
                            // written each returned src into the bean.
                            if(res.size() == uploads.size()){
                                // 同步上传数据
                                LogUtils.i("json数据参数 ", GsonUtils.toJson(projectTotalBean));
                                // The data parameter is the offline bean serialized after the
                                // uploads have replaced local paths with server srcs and dropped
                                // missing files. The request goes to the offline sync endpoint,
                                // which takes no project id.
                                RestClient.builder()
                                        .url("/api/account/sync-offline-projects")
                                        .params("data",GsonUtils.toJson(projectTotalBean.getProjectLocalBean()))
                                        .failure(new SimpleFailure(){
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });
                                            }
                                        })
                                        .error(new SimpleError(){
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                // Only a successful response tells the caller.
                                                // SYNCLOCALSUCCESS carries the same
                                                // ProjectTotalBean, now holding the server paths.
                                                if (response.isSuccessful()){
                                                    Message message = Message.obtain();
                                                    message.what = SYNCLOCALSUCCESS;
                                                    message.obj = projectTotalBean;
                                                    handler.sendMessage(message);
                                                }else{
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步失败，请重新同步");
                                                            uploadLocalData(projectTotalBean);
                                                        }
                                                    });
                                                }
                                                // Posted after either branch, so the dialog closes
                                                // whether the sync response succeeded or not.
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

                        // Reached when an upload's subscribe body throws, for example from setPath
                        // or setTag, because Observable.create forwards such exceptions to
                        // onError. The sources never call onError themselves.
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
                            // The sources never complete, so mergeArray never completes either,
                            // and this log line is not reached.
                            LogUtils.i("eeeeccccee");
                        }
                    });
        } else {
            // There are no files, so the dialog is shown on the calling thread and the bean is
            // sent as it is. The responses are handled like the upload path, except that the
            // dialog is closed directly instead of through a post.
            final LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(delegate,context);
            // 不需要上传数据
            GsonUtils.toJson(projectTotalBean.getProjectLocalBean());
            RestClient.builder()
                    .url("/api/account/sync-offline-projects")
                    .params("data",GsonUtils.toJson(projectTotalBean.getProjectLocalBean()))
                    .failure(new SimpleFailure(){
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                        }
                    })
                    .error(new SimpleError(){
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()){
                                Message message = Message.obtain();
                                message.what = SYNCLOCALSUCCESS;
                                message.obj = projectTotalBean;
                                handler.sendMessage(message);
                            }else{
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
     * Walks every media-bearing field of the offline bean and calls handle for each one.
     * Field-level media get an Image without indexes, media in caves carry the cave index in pos,
     * and nested media also carry an inner index in spos. setTag and setPath later use these
     * indexes to write into the same slot.
     */
    private static Map<Image, List<File>> getLocalImageNeed(ProjectTotalBean projectTotalBean) {
        Map<Image, List<File>> images = new HashMap<>();
        ProjectLocalBean projectLocalBean = projectTotalBean.getProjectLocalBean();
        // Cover, estate window, cargo house, cargo lift, floor plan and estate info fields are
        // single strings that may hold several comma-separated paths. setPath later edits these
        // fields one path at a time.
        handle(images, projectLocalBean.getCover_src(), new Image(ImageType.cover_src));
        handle(images, projectLocalBean.getEstate_window_imgs(), new Image(ImageType.estate_window_imgs));
        handle(images, projectLocalBean.getCargo_house_imgs(), new Image(ImageType.cargo_house_imgs));
        handle(images, projectLocalBean.getCargo_lift_imgs(), new Image(ImageType.cargo_lift_imgs));
        handle(images, projectLocalBean.getFloor_plan_src(), new Image(ImageType.floor_plan_src));
        handle(images, projectLocalBean.getEstate_info_img(), new Image(ImageType.estate_info_img));
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        // Cave i is used for pos in every Image built inside this loop, so the bean's caves list
        // must not be reordered while the uploads run.
        if (caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                // The cave's video avatar and video file take the cave index only. Their spos
                // stays at its default of 0.
                handle(images, caves.get(i).getVideo_avatar(), new Image(ImageType.video_avatar, i));
                handle(images, caves.get(i).getVideo_src(), new Image(ImageType.video_src, i));
                List<CaveLocalBean.CaveDetailBean> cave_detail = caves.get(i).getCave_detail();
                if (cave_detail != null && cave_detail.size() > 0){
                    for (int k = 0; k < cave_detail.size(); k++) {
                        CaveLocalBean.DataBeanX data = cave_detail.get(k).getData();
                        if (data != null){
                            // Thumbnail and url of detail k in cave i. A detail whose data is null
                            // is skipped.
                            handle(images, data.getThumbnail(), new Image(ImageType.Cave_detail_thumbnail, i, k));
                            handle(images, data.getUrl(), new Image(ImageType.Cave_detail_url, i, k));
                        }
                    }
                    ProjectInstallBean projectInstallBean = caves.get(i).getProject_install();
                    if (projectInstallBean != null && projectInstallBean.getMedia() != null && projectInstallBean.getMedia().size() > 0){
                        for (int j = 0; j < projectInstallBean.getMedia().size(); j++) {
                            ProjectInstallBean.Media media = projectInstallBean.getMedia().get(j);
                            if (media != null){
                                handle(images, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                                handle(images, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                            }
                        }
                    }
                }
                List<VoiceBean> voices = caves.get(i).getVoices();
                if (voices != null && voices.size() > 0) {
                    for (int k = 0; k < voices.size(); k++) {
                        VoiceBean item = voices.get(k);
                        // Only voice entries of type "voice" have their voice_src uploaded. Other
                        // entries are left in the bean as they are.
                        if(item.getType().equals("voice")){
                            handle(images, item.getVoice_src(), new Image(ImageType.voice_src, i, k));
                        }
                    }
                }

                ProjectInstallBean projectInstallBean = caves.get(i).getProject_install();
                if (projectInstallBean != null && projectInstallBean.getMedia() != null && projectInstallBean.getMedia().size() > 0){
                    for (int j = 0; j < projectInstallBean.getMedia().size(); j++) {
                        ProjectInstallBean.Media media = projectInstallBean.getMedia().get(j);
                        handle(images, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                        handle(images, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                    }
                }

            }
        }
        // Each design's image is tagged with its index in project_designs.
        List<ProjectDesignBean> project_designs = projectLocalBean.getProject_designs();
        if (project_designs != null && project_designs.size() > 0) {
            for (int i = 0; i < project_designs.size(); i++) {
                ProjectDesignBean item = project_designs.get(i);
                handle(images, item.getDesignUrl(), new Image(ImageType.designUrl, i));
            }
        }

        // 安装
        List<InstallDetailBean> install_project = projectLocalBean.getInstall_project();
        // In each install project, a video media entry contributes both its cover and its link,
        // and any other type contributes its link as a picture.
        if (install_project != null && install_project.size() > 0){
           for (int i = 0; i < install_project.size(); i++) {
                List<InstallBean> media = install_project.get(i).getMedia();
                if (media != null && media.size() > 0){
                    for (int j = 0; j < media.size(); j++) {
                        if (media.get(j).getType().equals("video")){
                            handle(images, media.get(j).getCover(), new Image(ImageType.install_video_cover, i, j));
                            handle(images, media.get(j).getLink(), new Image(ImageType.install_video_link, i, j));
                        } else {
                            handle(images, media.get(j).getLink(), new Image(ImageType.install_pic_link, i, j));
                        }
                    }
                }
                // Extra media links of install project i are tagged install_question_img with
                // their index j.
                List<InstallBean> extra_media = install_project.get(i).getExtra_media();
                if (extra_media != null && extra_media.size() > 0){
                    for (int j = 0; j < extra_media.size(); j++) {
                        handle(images, extra_media.get(j).getLink(), new Image(ImageType.install_question_img, i, j));
                    }
                }
            }
        }

        // Image has no equals or hashCode, so each handle call adds its own map entry. A bean
        // without any media paths yields an empty map.
        return images;
    }

    /**
     * 同步在线工程
     */
    private static void syncLocalBean(ProjectTotalBean projectTotalBean, Home3Delegate delegate, final Context context, Handler handler) {
        // Same flow as syncLocal, but for the online ProjectBean. Only its cover and cave detail
        // media are collected, and the results are written through the ProjectBean version of
        // setTag.
        final Map<Image, List<File>> images = getImageNeed(projectTotalBean);
        List<File> list = new ArrayList<>();
        List<Image> tlist = new ArrayList<>();
        for (Image image : images.keySet()) {
            for (File file : images.get(image)) {
                list.add(file);
                tlist.add(image);
            }
        }

        final List<Observable<String>> uploads = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            Image image = tlist.get(i);
            // Stops building uploads if the ProjectBean is gone. No dialog is shown and no message
            // is sent in that case.
            if(projectTotalBean.getProjectBean() == null) return;
            uploads.add(upload(projectTotalBean, file, image));
        }

        if (uploads.size() > 0){
            // Uploads run concurrently, and each one answers once, like in syncLocal. The observer
            // below counts the answers in the same way.
            Observable.mergeArray(uploads.toArray(new Observable[uploads.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        LoadingDialog loadingDialog;
                        boolean failed;
                        List<String> res = new ArrayList<>();
                        @Override
                        public void onSubscribe(Disposable d) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(delegate,context);
                                }
                            });

                        }

                        @Override
                        public void onNext(Object o) {
                            LogUtils.i("结果 "+o.toString());
                            // The first "err" ends the round with a toast and a backup. The v2
                            // sync request is then never sent, because res can no longer reach
                            // uploads.size().
                            if(TextUtils.equals("err", o.toString())){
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
                            LogUtils.i("size="+res.size()+"  "+uploads.size());
                            // Every file has answered, so the ProjectBean now holds the srcs that
                            // upload wrote through setTag.
                            if(res.size() == uploads.size()){
                                // 同步上传数据
                                GsonUtils.toJson(projectTotalBean.getProjectBean());
                                // The v2 endpoint takes the project id as its own parameter beside
                                // the full ProjectBean JSON.
                                RestClient.builder()
                                        .url("/api/account/v2/sync-offline-projects")
                                        .params("project_id",projectTotalBean.getProjectBean().getId())
                                        .params("data",GsonUtils.toJson(projectTotalBean.getProjectBean()))
                                        .failure(new SimpleFailure(){
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });
                                            }
                                        })
                                        .error(new SimpleError(){
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                Latte.getHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dis();
                                                    }
                                                });
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                // Success sends SYNCSUCCESS, which on this path is
                                                // the only signal the caller gets. No success toast
                                                // is shown.
                                                if (response.isSuccessful()){

                                                    Message message = Message.obtain();
                                                    message.what = SYNCSUCCESS;
                                                    message.obj = projectTotalBean;
                                                    handler.sendMessage(message);
                                                }else{
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步失败，请重新同步");
                                                            uploadLocalData(projectTotalBean);
                                                        }
                                                    });
                                                }
                                                // The dialog is closed after both the success and
                                                // the failure branch.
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
                            // Handles exceptions thrown inside an upload's subscribe body: closes
                            // the dialog, shows a toast and sends the backup.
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
            // 不需要上传数据
            final LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(delegate,context);
            // 同步上传数据
            RestClient.builder()
                    .url("/api/account/v2/sync-offline-projects")
                    .params("project_id",projectTotalBean.getProjectBean().getId())
                    .params("data",GsonUtils.toJson(projectTotalBean.getProjectBean()))
                    .failure(new SimpleFailure(){
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                        }
                    })
                    .error(new SimpleError(){
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()){
                                // Only this direct path shows a success toast before sending
                                // SYNCSUCCESS.
                                ToastUtils.showLong("同步成功");

                                Message message = Message.obtain();
                                message.what = SYNCSUCCESS;
                                message.obj = projectTotalBean;
                                handler.sendMessage(message);
                            }else{
                                // A non-success response is treated like a failed upload round:
                                // toast plus backup copy. The dialog still closes below.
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
     * Wraps one local-project file in an Observable that emits one value and never calls
     * onComplete. Results are written into ProjectLocalBean through setPath.
     */
    private static Observable<String> upLocalload(ProjectTotalBean projectTotalBean, File file, Image tag) {
        // The body runs on an io thread because of subscribeOn. The RestClient callbacks then emit
        // the single answer.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String absolutePath = file.getAbsolutePath();
                // An empty path clears the whole field through setTag instead of removing one
                // entry. It still counts as an answer, so the round can finish.
                if(TextUtils.isEmpty(absolutePath)){
                     // 1、空路径直接跳过
                    LogUtils.e("离线同步：文件路径为空，跳过 "+tag.type);
                    setTag(projectTotalBean.getProjectLocalBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }
                // A path that already contains an http or https scheme is treated as uploaded. Its
                // value is emitted and the bean is left unchanged, and contains is used because
                // getAbsolutePath prefixes and rewrites such a string.
                if (absolutePath.contains("http:") || absolutePath.contains("https:")){
                     // 2、网络地址直接跳过
                    emitter.onNext(absolutePath);
                    return;
                }
                // A missing local file is taken out of its field, so the synced data holds no path
                // that exists only on this device.
                if (!file.exists()){
                    // 3、本地文件不存在，直接跳过
                    LogUtils.e("离线同步：文件不存在，跳过 "+absolutePath);
                    setPath(projectTotalBean.getProjectLocalBean(), tag, absolutePath, "");
                    emitter.onNext("skip");
                    return;
                }

                // Installation videos, voice files and cave videos take the second branch. Both
                // branches send the file to /api/uploads and write the result through setPath, so
                // the bean is updated the same way for every type.
                if (tag.type != ImageType.installBan_video_url && tag.type != ImageType.voice_src && tag.type != ImageType.video_src){
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .failure(new SimpleFailure(){
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    emitter.onNext("err");
                                }
                            })
                            .error(new SimpleError(){
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    emitter.onNext("err");
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()){
                                        // The response text must be a JSON object with a src
                                        // field. Unparsable text or a missing src throws
                                        // JSONException, which becomes "err", so a broken upload
                                        // response also fails the round.
                                        String result = response.getObj();
                                        try {
                                            JSONObject rs = new JSONObject(result);
                                            String src = rs.getString("src");
                                            // Replaces this file's path with the server src.
                                            // setPath is synchronized because concurrent uploads
                                            // can edit the same comma-separated field.
                                            setPath(projectTotalBean.getProjectLocalBean(), tag, absolutePath, src);
                                            emitter.onNext(src);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            emitter.onNext("err");
                                        }
                                    }else {
                                        emitter.onNext("err");
                                    }
                                }
                            })
                            .build()
                            .upload();
                }else{
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .failure(new SimpleFailure(){
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    emitter.onNext("err");
                                }
                            })
                            .error(new SimpleError(){
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    emitter.onNext("err");
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()){
                                        String result = response.getObj();
                                        try {
                                            JSONObject rs = new JSONObject(result);
                                            String src = rs.getString("src");
                                            setPath(projectTotalBean.getProjectLocalBean(), tag, absolutePath, src);
                                            emitter.onNext(src);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            emitter.onNext("err");
                                        }
                                    }else {
                                        emitter.onNext("err");
                                    }
                                }
                            })
                            .build()
                            .upload();
                }


            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like upLocalload but for the online ProjectBean: it emits one value and never completes. Its
     * writes go through setTag, so the uploaded src replaces the field's entire value.
     */
    private static Observable<String> upload(ProjectTotalBean projectTotalBean, File file, Image tag) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String absolutePath = file.getAbsolutePath();
                if(TextUtils.isEmpty(absolutePath)){
                    // 1、空路径直接跳过
                    LogUtils.e("离线同步：文件路径为空，跳过 "+tag.type);
                    setTag(projectTotalBean.getProjectBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }
                // A remote path is emitted unchanged and the bean is not touched.
                if (absolutePath.contains("http:") || absolutePath.contains("https:")){
                     // 2、网络地址直接跳过
                    emitter.onNext(absolutePath);
                    return;
                }
                if (!file.exists()){
                    // 3、本地文件不存在，直接跳过
                    LogUtils.e("离线同步：文件不存在，跳过 "+absolutePath);
                    // A missing file clears the whole field, not just its own entry, and counts as
                    // "skip".
                    setTag(projectTotalBean.getProjectBean(), tag, "");
                    emitter.onNext("skip");
                    return;
                }
                RestClient.builder()
                          .url("/api/uploads")
                          .file(file)
                          .failure(new SimpleFailure(){
                              @Override
                              public void onFailure() {
                                  super.onFailure();
                                  emitter.onNext("err");
                              }
                          })
                          .error(new SimpleError(){
                              @Override
                              public void onError(int code, String msg) {
                                  super.onError(code, msg);
                                  emitter.onNext("err");
                              }
                          })
                          .filterSuccess(new IFilterSuccess() {
                              @Override
                              public void onSuccessResponse(ResponseEntity response) {
                                  if (response.isSuccessful()){
                                      String result = response.getObj();
                                      try {
                                          JSONObject rs = new JSONObject(result);
                                          String src = rs.getString("src");
                                          // Writes the server src over the field. Only cover_src
                                          // and the two cave detail types have setters in the
                                          // ProjectBean version of setTag.
                                          setTag( projectTotalBean.getProjectBean(), tag, src);
                                          emitter.onNext(src);
                                      } catch (JSONException e) {
                                          e.printStackTrace();
                                          emitter.onNext("err");
                                      }
                                  }else {
                                      emitter.onNext("err");
                                  }
                              }
                          })
                          .build()
                          .upload();

            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes obj into the field of the offline bean named by tag.type, using pos and spos for
     * fields inside lists. The guards check only that the lists are non-null and non-empty, not
     * the indexes, so a tag must come from getLocalImageNeed on this same bean.
     */
    public static void setTag(ProjectLocalBean projectLocalBean, Image tag, String obj) {
        switch (tag.type){
            // The comma-list fields are overwritten whole here. setPath builds the joined value
            // before it calls this method.
            case cover_src:
                projectLocalBean.setCover_src(obj);
                break;
            case estate_window_imgs:
                projectLocalBean.setEstate_window_imgs(obj);
                break;
            case floor_plan_src:
                projectLocalBean.setFloor_plan_src(obj);
                break;
            case estate_info_img:
                projectLocalBean.setEstate_info_img(obj);
                break;
            case video_avatar:
                // pos picks the cave. When the bean has no caves the write is skipped without any
                // notice.
                if(projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0){
                    projectLocalBean.getCaves().get(tag.pos).setVideo_avatar(obj);
                }
                break;
            case video_src:
                if(projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0){
                    projectLocalBean.getCaves().get(tag.pos).setVideo_src(obj);
                }
                break;
            case voice_src:
                // voice_src needs both indexes: the cave in pos and the voice entry in spos.
                if(projectLocalBean.getCaves() != null &&
                        projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getVoices() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getVoices().size() > 0){
                    projectLocalBean.getCaves().get(tag.pos)
                            .getVoices().get(tag.spos).setVoice_src(obj);
                }
                break;
            case designUrl:
                if(projectLocalBean.getProject_designs() != null && projectLocalBean.getProject_designs().size() > 0){
                    projectLocalBean.getProject_designs().get(tag.pos).setDesignUrl(obj);
                }
                break;
            // Cave detail url and thumbnail also need the detail's data object to be present
            // before the write.
            case Cave_detail_url:
                if(projectLocalBean.getCaves() != null &&
                        projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null){
                    projectLocalBean.getCaves().get(tag.pos)
                                              .getCave_detail().get(tag.spos).getData().setUrl(obj);
                }
                break;
            case Cave_detail_thumbnail:
                if(projectLocalBean.getCaves() != null &&
                        projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null){
                    projectLocalBean.getCaves().get(tag.pos)
                            .getCave_detail().get(tag.spos).getData().setThumbnail(obj);
                }
                break;
            // Installation media of a cave: spos indexes into project_install's media list, and
            // the video and picture urls go to separate setters.
            case installBan_video_url:
                if(projectLocalBean.getCaves() != null &&
                        projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0){
                    projectLocalBean.getCaves().get(tag.pos)
                            .getProject_install().getMedia().get(tag.spos).setVideoUrl(obj);
                }
                break;
            case intallBean_picUrl:
                if(projectLocalBean.getCaves() != null &&
                        projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0){
                    projectLocalBean.getCaves().get(tag.pos)
                            .getProject_install().getMedia().get(tag.spos).setPicUrl(obj);
                }
                break;
            case cargo_house_imgs:
                projectLocalBean.setCargo_house_imgs(obj);
                break;
            case cargo_lift_imgs:
                projectLocalBean.setCargo_lift_imgs(obj);
                break;
            // Install project entries: pos is the install project and spos the media item. The
            // video link and picture link both end up in setLink.
            case install_video_cover:
                if(projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0 && projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0){
                    projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setCover(obj);
                }
                break;
            case install_video_link:
                if(projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0 && projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0){
                    projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(obj);
                }
                break;
            case install_pic_link:
                if(projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0 && projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0){
                    projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(obj);
                }
                break;
            // Extra media of install project pos, indexed by spos, write their link.
            case install_question_img:
                if(projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0 && projectLocalBean.getInstall_project().get(tag.pos).getExtra_media() != null && projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().size() > 0){
                    projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().get(tag.spos).setLink(obj);
                }
                break;
        }
    }
    /**
     * Writes src in place of localPath in the field named by tag, or drops localPath when src is
     * empty; the other paths of a comma-separated field stay. Other types take src as it is.
     */
    private static synchronized void setPath(ProjectLocalBean bean, Image tag, String localPath, String src) {
        // Reads the current value of a comma-list field. Every other type goes straight to setTag
        // with src and returns.
        String value;
        switch (tag.type) {
            case cover_src: value = bean.getCover_src(); break;
            case cargo_lift_imgs: value = bean.getCargo_lift_imgs(); break;
            case cargo_house_imgs: value = bean.getCargo_house_imgs(); break;
            case estate_window_imgs: value = bean.getEstate_window_imgs(); break;
            case floor_plan_src: value = bean.getFloor_plan_src(); break;
            case estate_info_img: value = bean.getEstate_info_img(); break;
            default: setTag(bean, tag, src); return;
        }
        // Rebuilds the list without the matched path. For example, value "/a.jpg,/b.jpg" with
        // localPath "/b.jpg" and src "u/1.jpg" gives "/a.jpg,u/1.jpg". With an empty src it gives
        // "/a.jpg".
        List<String> parts = new ArrayList<>();
        boolean replaced = false;
        for (String s : (value == null ? "" : value).split(",")) {
            String t = s.trim();
            // Entries are compared by absolute path because upload received new
            // File(entry).getAbsolutePath(). Only the first match is replaced, so a path listed
            // twice gives one src and one kept local entry.
            if (!replaced && !TextUtils.isEmpty(t) && new File(t).getAbsolutePath().equals(localPath)) {
                replaced = true;
                if (!TextUtils.isEmpty(src)) {
                    parts.add(src);
                }
            } else if (!TextUtils.isEmpty(t) && !t.equals("null")) {
                parts.add(t);
            }
        }
        setTag(bean, tag, TextUtils.join(",", parts));
    }
    /**
     * Writes obj into the online bean for the three types that getImageNeed produces. Any other
     * type falls through the switch without effect.
     */
    public static void setTag(ProjectBean projectBean, Image tag, String obj) {
        switch (tag.type){
            case cover_src:
                projectBean.setCover_src(obj);
                break;
            case Cave_detail_url:
                if(projectBean.getCaves() != null &&
                        projectBean.getCaves().size() > 0 &&
                        projectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 &&
                        projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null){
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(obj);
                }
                break;
            case Cave_detail_thumbnail:
                if(projectBean.getCaves() != null &&
                        projectBean.getCaves().size() > 0 &&
                        projectBean.getCaves().get(tag.pos).getCave_detail() != null &&
                        projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0 &&
                        projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null){
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(obj);
                }
                break;
        }
    }
    /**
     * Names the field a file belongs to. pos is the outer list index (cave, design or install
     * project) and spos the inner one. The constructors that take fewer arguments leave the
     * missing indexes at 0, and identity is the map key, since equals is not overridden.
     */
    public static class Image{
        public ImageType type;
        public int pos;
        public int spos;
        public Image(ImageType type, int pos, int spos){
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }
        public Image(ImageType type){
            this.type = type;
        }
        public Image(ImageType type, int pos){
            this.type = type;
            this.pos = pos;
        }
    }
    /**
     * One constant per media field, each handled by its own case in setTag or setPath. The online
     * ProjectBean uses only cover_src, Cave_detail_thumbnail and Cave_detail_url.
     */
    public enum ImageType {cover_src,
        estate_window_imgs,floor_plan_src,
        estate_info_img,video_avatar,
        Cave_detail_thumbnail,Cave_detail_url,
        intallBean_picUrl, installBan_video_url, designUrl,
       voice_src, video_src, install_video_link, install_pic_link,install_video_cover, install_question_img,cargo_lift_imgs, cargo_house_imgs}


    /**
     * Collects only the cover and the cave detail thumbnails and urls of the online bean. With no
     * ProjectBean it returns an empty map, which leads to the direct sync request.
     */
    private static Map<Image, List<File>> getImageNeed(ProjectTotalBean projectTotalBean) {
        Map<Image, List<File>> images = new HashMap<>();
        ProjectBean projectBean = projectTotalBean.getProjectBean();
        if(projectBean == null) return images;
        handle(images,projectBean.getCover_src(), new Image(ImageType.cover_src));
        List<CaveBean> caves = projectBean.getCaves();
        if (caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                List<DataBeanX> cave_detail = caves.get(i).getCave_detail();
                if (cave_detail != null && cave_detail.size() > 0){
                    for (int k = 0; k < cave_detail.size(); k++) {
                        DataBean data = cave_detail.get(k).getData();
                        if (data != null){
                            handle(images, data.getThumbnail(), new Image(ImageType.Cave_detail_thumbnail, i, k));
                            handle(images, data.getUrl(), new Image(ImageType.Cave_detail_url, i, k));
                        }
                    }
                }
            }
        }
        return images;
    }

    // 把逗号分隔的路径拆成文件列表，跳过空值和 "null"
    private static void handle(Map<Image, List<File>> images, String obj,Image image) {
        // A null or empty value adds no entry. A non-empty value always adds an entry, even if
        // every part is skipped and the list stays empty.
        if(!TextUtils.isEmpty(obj)){
            String[] split = obj.split(",");
            List<File> files = new ArrayList<>();
            if (split.length > 0){
                for (String s: split) {
                    // Example: "/a.jpg,null,,/b.jpg" yields files /a.jpg and /b.jpg. The
                    // whitespace-only part is dropped after trimming.
                    if(s.equals("null")) continue;
                    if(TextUtils.isEmpty(s.trim())) continue;
                    files.add(new File(s.trim()));
                }
                images.put(image, files);
            }
        }
    }

    /**
     * Called on every sync failure. Posts the ProjectBean JSON, or the local project's when there is
     * no ProjectBean, to the backup endpoint and ignores the outcome beyond reading isSuccessful.
     */
    static void uploadLocalData(ProjectTotalBean projectTotalBean) {
        // Runs independently of the dialogs and the caller's Handler. The backup is sent after the
        // uploads have changed the bean, so it may already hold some server srcs.
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", GsonUtils.toJson(projectTotalBean.getProjectBean() != null
                        ? projectTotalBean.getProjectBean() : projectTotalBean.getProjectLocalBean()))
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        response.isSuccessful();
                    }
                })
                .build()
                .post();
    }
}
