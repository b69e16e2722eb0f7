package com.pelviren.measure_master.delegate.projectDetail;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    ProjectBean mBean;
    ProjectLocalBeanList mBeanLocal;
    private List<CaveListBean> caves;
    String message;
    private Handler mHandler;
    private Runnable runnable;
    String apiToken;
    String contractId;
    @BindView(R.id.tv_sync1)
    TextView tvSync1;
    private UserProfile mUser;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    ProjectLocalBeanListDao projectLocalBeanListDao;
    WeakHashMap<String, Object> postData;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    /**
     * Marks where an uploaded file's address belongs in the project. pos and spos stay 0 when a
     * constructor does not set them.
     */
    public static class Image {
        public ProjectDetailDelegate.ImageType type;
        public int pos;
        public int spos;

        public Image(ProjectDetailDelegate.ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ProjectDetailDelegate.ImageType type) {
            this.type = type;
        }

        public Image(ProjectDetailDelegate.ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }

    public enum ImageType {
        Cave_detail_thumbnail,
        Cave_detail_url,
        cover_src
    }

    /**
     * Builds the query for the scheme page. For example: base +
     * "/create-schema?projectId=12&bindType=3&accountId=5&token=...&phone=...&ccmFactoryId=7&thirdAccountId=9".
     * Null ids and tokens become empty values.
     */
    private void generateScheme() {
        if (mUser == null) {
            ToastUtils.showShort("用户信息异常，请重新登录");
            return;
        }
        String id = mBean.getId();
        Integer source_type = null;
        String account_id = mUser.getId();
        String token = mUser.getApi_token();
        String phone = "";
        // Role indexes 10 and 11 use the user's own phone, and other roles use the father's phone.
        // Without a father, the phone stays empty.
        if (mUser.getAccount_role_index() == 10
                || mUser.getAccount_role_index() == 11) {
            phone = mUser.getPhone();
        } else if (mUser.getFather() != null) {
            phone = mUser.getFather().getPhone();
        }
        String ccmFactoryId = "";
        String thirdAccountId = "";
        // Without a bind type, bindType is left out and both ccmFactoryId and thirdAccountId are
        // sent empty.
        if (mUser.getBind_type() != null) {
            source_type = mUser.getBind_type().getSource_type();
            ccmFactoryId = String.valueOf(mUser.getBind_type().getCcm_factory_id());
            thirdAccountId = String.valueOf(mUser.getBind_type().getThird_account_id());
        }
        String url = "";
        // Only an exact match of the stored VERSION_SWITCH picks the first base address. Any other
        // value, including an absent one, picks the second.
        if ("http://api.vendor.example/".equals(SPUtils.getInstance().getString("VERSION_SWITCH"))) {
            url = "https://h5.vendor.example";
        } else {
            url = "https://test-h5.vendor.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(url)
                .append("/create-schema?")
                .append("projectId=")
                .append(id == null ? "" : id);
        // bindType is the only optional parameter; all others are always present, possibly empty.
        if (source_type != null) {
            sb.append("&bindType=")
                    .append(source_type);
        }
        sb.append("&accountId=")
                .append(account_id == null ? "" : account_id)
                .append("&token=")
                .append(token == null ? "" : token)
                .append("&phone=")
                .append(phone == null ? "" : phone)
                .append("&ccmFactoryId=")
                .append(ccmFactoryId)
                .append("&thirdAccountId=")
                .append(thirdAccountId);
        String scheme = sb.toString();
        // the full URL carries the token, so only the base address is logged
        Log.e("generateScheme", "URL: " + url);
        getSupportDelegate().start(WebviewDelegate.newInstance(scheme, "生成方案"));
    }

    private void postCarBuy() {
        RestClient.builder()
                .url("/api/account/cave-cart/")
                .params(postData)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("请求出错，请重试");
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The cart is added only while the delegate is alive, and a success
                        // reloads the page data.
                        if (!isDestory) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showShort("成功加入购物车");
                                initData();
                            }
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Runs the request on a new plain thread. On status 200, the body lines are joined with "\r\n"
     * and parsed as a JSON object whose "message" is stored. Any other status shows the HTTP
     * reason phrase. Any exception, including a parse failure, shows the retry toast.
     */
    public void testByTenantId() throws Exception {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://erp.vendor.example/api/cl-send-erp");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // 设置用于请求的内容类型
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("isTree", "true");
                    connection.setRequestProperty("isLastPage", "true");

                    JSONObject params = new JSONObject();
                    // The body carries only contract_id and the user's phone, as JSON in UTF-8.
                    params.put("contract_id", contractId);
                    params.put("phone_number", mUser.getPhone());
                    connection.connect();
                    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    out.write(params.toString());
                    out.flush();

                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String line;
                        StringBuffer sbf = new StringBuffer();
                        while ((line = reader.readLine()) != null) {
                            sbf.append(line);
                            sbf.append("\r\n");
                        }
                        JSONObject object = (JSONObject) JSONObject.parse(sbf.toString());
                        reader.close();
                        mHandler.postDelayed(runnable, 0);
                        message = object.getString("message");
                    } else {
                        ToastUtils.showLong(connection.getResponseMessage());
                    }
                    connection.disconnect();
                    LatteLoader.stopLoading();
                } catch (Exception e) {
                    ToastUtils.showShort("发送失败 请重试");
                    LatteLoader.stopLoading();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Order matters: the token response triggers initData1, which sets contractId before
     * testByTenantId posts it.
     */
    private void initToken() {
        RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showShort("请求出错，请重试");
                            LatteLoader.stopLoading();
                        }
                    })
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // Responses that arrive after the delegate is destroyed are dropped,
                            // so no view or chained request is touched.
                            if (!isDestory) {
                                if (entity.isSuccessful()) {
                                    apiToken = entity.getObj();
                                    initData1();
                                }
                            }
                        }
                    })
                    .build()
                    .get();
    }

    private void initData1() {
        RestClient.builder()
                .url("/api/account/third-hmc-list-new/" + mBean.getId())
                .params("with_paginate","0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (!isDestory) {
                            if (entity.isSuccessful()) {
                                List<ProjectDesignBean> desigList = JSONArray.parseArray(entity.getObj(), ProjectDesignBean.class);
                                if (desigList != null && desigList.size() > 0) {
                                    contractId = desigList.get(0).getHmc_contract_id();
                                    // The first design's contract id is used unless it is empty or
                                    // "0". In that case the second entry's id is taken instead.
                                    if (TextUtils.isEmpty(contractId) || "0".equals(contractId)) {
                                        contractId = desigList.get(1).getHmc_contract_id();
                                    }
                                    try {
                                        testByTenantId();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    // 取消提交设计
    private void cancleSubmitDesign() {
        // gg_status "0" withdraws the submission. The loader is stopped on failure, error and
        // every success outcome.
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("/api/account/commit-design-status/" + mBean.getId())
                .params("gg_status", "0")
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                    }
                })
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("撤回成功");
                            // HOME_REFRESH is posted before reloading this page, so other screens
                            // refresh as well.
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();
                        } else {
                            ToastUtils.showLong("撤回失败，请重新操作");
                        }
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .post();
    }

    /**
     * 提交设计图
     */
    private void submitDesign(String autoOrder) {
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("/api/account/commit-design/" + mBean.getId())
                .params("worker_id", autoOrder)
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("提交成功");
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();
                        } else {
                            ToastUtils.showLong("提交失败，请重新提交");
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * 同步到服务器
     */
    private void syncLocalBean() {
        Map<Image, List<File>> imageMap = getImageNeed(mBeanLocal);
        List<File> imageFiles = new ArrayList<>();
        List<Image> imageTags = new ArrayList<>();
        // imageFiles and imageTags are parallel lists: index i of one belongs to index i of the
        // other. A tag is repeated once for each file it covers, so "a.jpg,b.jpg" in cover_src
        // gives two entries, both tagged cover_src.
        for (Image tag : imageMap.keySet()) {
            List<File> files = imageMap.get(tag);
            for (File file : files) {
                imageFiles.add(file);
                imageTags.add(tag);
            }
        }
        List<Observable<String>> tasks = new ArrayList<>();
        for (int i = 0; i < imageFiles.size(); i++) {
            File file = imageFiles.get(i);
            Image tag = imageTags.get(i);
            ProjectBean projectBean = mBeanLocal.getProjectBean();
            // A missing project bean stops the whole sync before any request is made.
            if (projectBean == null) return;
            tasks.add(upload(projectBean, file, tag));
        }
        // The project JSON is posted directly here only when there is nothing to upload. Otherwise
        // SyncUploadObserver receives the upload results.
        if (tasks.size() > 0) {
            // Each upload already subscribes on the io scheduler, so the uploads themselves start
            // on io threads rather than on this pool. Results are delivered on the main thread.
            Observable
                    .mergeArray(tasks.toArray(new Observable[tasks.size()]))
                    .subscribeOn(Schedulers.from(Executors.newFixedThreadPool(5)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SyncUploadObserver(this, tasks));
        } else {
            final LoadingDialog dialog = LoadingDialog.create();
            dialog.show(this, getContext());
            RestClient.builder()
                    .url("/api/account/v2/sync-offline-projects")
                    .params("project_id", mBeanLocal.getId())
                    .params("data", GsonUtils.toJson(mBeanLocal.getProjectBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            dialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            dialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                // After the local record is deleted, mBeanLocal is null. Nothing
                                // later in this callback may read it.
                                projectLocalBeanListDao.delete(mBeanLocal);
                                mBeanLocal = null;
                                // The notice asks the user to complete the project when any of
                                // address, linkman or phone is empty. Otherwise it is hidden.
                                if (TextUtils.isEmpty(mBean.getAddress()) || TextUtils.isEmpty(mBean.getLinkman()) || TextUtils.isEmpty(mBean.getPhone())) {
                                    rlNotice.setVisibility(View.VISIBLE);
                                    tvTipContent.setText("项目信息未完善，是否立即完善");
                                    tvSync1.setText("立即完善");
                                } else {
                                    rlNotice.setVisibility(View.GONE);
                                }
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                // The refresh events are posted only when obj parses to a JSON
                                // object.
                                if (jsonObject != null) {
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
                                }
                            } else {
                                Log.e("1940", "同步失败4");
                                ToastUtils.showLong("同步失败，请重新同步");
                                // On a rejected sync, the local project is posted to the backup
                                // endpoint and the local record is kept. This branch never nulls
                                // mBeanLocal, which uploadLocalData reads.
                                uploadLocalData();
                            }
                            // The dialog is closed on success, rejection, error and failure alike.
                            dialog.dis();
                        }
                    })
                    .build()
                    .post();
        }
    }

    /**
     * Emits one item per file. That item is the path itself when it contains "http:", the server's
     * "src" on success, or "err" on any failure or unreadable response. An empty path emits
     * nothing. onComplete is never called, so a consumer has to count items rather than wait for
     * completion.
     */
    private Observable<String> upload(ProjectBean projectBean, File file, Image tag) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String path = file.getAbsolutePath();
                if (TextUtils.isEmpty(path))
                    return;
                if (path.contains("http:")) {
                    emitter.onNext(path);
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
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        String json = entity.getObj();
                                        try {
                                            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                                            String src = jsonObject.getString("src");
                                            // Writes the uploaded address back into the bean at
                                            // the place the tag records. The JSON sent afterwards
                                            // then carries server addresses instead of local
                                            // paths.
                                            ProjectDetailDelegate.this.setTag(projectBean, tag, src);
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
    }

    /**
     * pos selects the cave and spos the detail entry within it, as recorded by getImageNeed.
     * cover_src uses neither. When the target data is null, nothing is written.
     */
    public void setTag(ProjectBean projectBean, Image tag, String src) {
        switch (tag.type) {
            case cover_src:
                projectBean.setCover_src(src);
                break;
            case Cave_detail_url:
                if(projectBean.getCaves() != null && projectBean.getCaves().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(src);
                }
                break;
            case Cave_detail_thumbnail:
                if(projectBean.getCaves() != null && projectBean.getCaves().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(src);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once permissions are granted, this delegate is popped off the stack.
        getSupportDelegate().pop();
    }

    /**
     * Maps each image-holding field of the local project to the files listed in it. Image does not
     * override equals or hashCode, so every key is a distinct instance and iteration order is
     * unspecified. Two caves with one detail each give at most 1 + 2 * 2 = 5 keys: the cover, plus
     * a thumbnail and a url per detail.
     */
    private static Map<Image, List<File>> getImageNeed(ProjectLocalBeanList bean) {
        Map<Image, List<File>> images = new HashMap<>();

        ProjectBean mBean = bean.getProjectBean();
        if (mBean == null) return images;

        //首页图片要求
        ProjectDetailDelegate.handle(images, mBean.getCover_src(), new Image(ProjectDetailDelegate.ImageType.cover_src));

        List<CaveBean> caves = mBean.getCaves();
        if(caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                List<DataBeanX> caveDetails = caves.get(i).getCave_detail();
                if (caveDetails != null && caveDetails.size() > 0) {
                    for (int j = 0; j < caveDetails.size(); j++) {
                        DataBean data = caveDetails.get(j).getData();
                        if (data != null) {
                            handle(images, data.getThumbnail(), new Image(ProjectDetailDelegate.ImageType.Cave_detail_thumbnail, i, j));
                            handle(images, data.getUrl(), new Image(ProjectDetailDelegate.ImageType.Cave_detail_url, i, j));
                        }
                    }
                }
            }
        }

        return images;
    }

    /**
     * The field is a comma-separated list of paths, and literal "null" entries are dropped. For
     * example, "a.jpg,null,b.jpg" yields two files. A null or empty field adds no key. A field of
     * commas only, such as ",,", splits to zero elements and also adds no key. A field holding
     * only "null" adds a key with an empty list, which contributes no upload.
     */
    private static void handle(Map<Image, List<File>> images, String images1, Image tag) {
        if (TextUtils.isEmpty(images1)) return;
        String[] imgables = images1.split(",");
        List<File> fileList = new ArrayList<>();
        if (imgables.length > 0) {
            for (String i : imgables) {
                if(!i.equals("null")){
                    fileList.add(new File(i));
                }
            }
            images.put(tag, fileList);
        }
    }

    /**
     * Sends the local project as JSON to the backup endpoint. The result is read and dropped, so
     * nothing retries or reports. mBeanLocal must be non-null when this is called.
     */
    final void uploadLocalData() {
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", GsonUtils.toJson(mBeanLocal.getProjectBean()))
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        entity.isSuccessful();
                    }
                })
                .build()
                .post();
    }

}
