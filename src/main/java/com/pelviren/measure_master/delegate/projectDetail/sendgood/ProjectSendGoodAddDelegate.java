/*
 * Screen for creating or editing a send-goods record on a project: the user types a title and a
 * description, attaches images and videos, and saves. newInstance packs the arguments and onCreate
 * unpacks them. Whether an "installDetail" argument is present decides between a POST of a new
 * record and a PATCH of that record. Photos arrive through CallbackManager callbacks and videos
 * through an EventBus "INSTALL_NEW_MEDIA" message. Every successful upload appends an InstallBean
 * to installList, which the horizontal adapter displays and getMap turns into form fields. A
 * successful save pops the screen and posts "SENDGOOD_REFRESH".
 */
package com.pelviren.measure_master.delegate.projectDetail.sendgood;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSendGoodAddDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_sendgood_desc)
    EditText etSendgoodDesc;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.et_sendgood_content)
    EditText etSendgoodContent;


    private String userType;
    private ProjectBean projectBean;
    private CaveInstallDialog caveAddDialog;
    /**
     * Replaced in onCreate by the "installList" argument. The same list object is handed to the
     * adapter, so adds and removes made here are what it shows once notifyDataSetChanged runs.
     */
    private List<InstallBean> installList = new ArrayList<>();
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    /**
     * Non-null only when the screen was built with the four-argument newInstance. It pre-fills the
     * two text fields, selects editInstall over saveInstall, and supplies the id used in the PATCH
     * URL.
     */
    private InstallDetailBean installDetailBean;

    /**
     * Directory created in onBindView if it does not already exist.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";


    /**
     * Create-mode factory. The cast to Serializable throws ClassCastException if the given List
     * implementation is not Serializable; ArrayList is.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType, List<InstallBean> installList) {
        ProjectSendGoodAddDelegate fragment = new ProjectSendGoodAddDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", mBean);
        args.putSerializable("installList",(Serializable) installList);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Edit-mode factory: identical to the create-mode one except that it also stores the record
     * under "installDetail".
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType, List<InstallBean> installList,InstallDetailBean installDetailBean) {
        ProjectSendGoodAddDelegate fragment = new ProjectSendGoodAddDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", mBean);
        args.putSerializable("installList",(Serializable) installList);
        args.putSerializable("installDetail",(Serializable) installDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed present. A missing "installDetail" key yields null, which leaves
        // the screen in create mode.
        Bundle args = getArguments();
        userType = args.getString("userType");
        projectBean = (ProjectBean) args.getSerializable("projectBean");
        installList = (List<InstallBean>) args.getSerializable("installList");
        installDetailBean = (InstallDetailBean) args.getSerializable("installDetail");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);

        // The photo callbacks are registered before any picker can be opened through iv_add, so a
        // returned image always has a handler.
        setListener();

        initGridView();
    }

    private void initGridView() {
        // In edit mode, copies the stored title and questions into the fields; null or empty
        // values become "".
        if(installDetailBean!=null){
            etSendgoodContent.setText(!TextUtils.isEmpty(installDetailBean.getTitle())?installDetailBean.getTitle():"");
            etSendgoodDesc.setText(!TextUtils.isEmpty(installDetailBean.getQuestions())?installDetailBean.getQuestions():"");
        }
        // A horizontal list whose overrides report both directions as scrollable.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(),installList);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int pos) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        installList.remove(pos);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "删除送货", "确定要删除该送货吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int pos) {
                // Opens a viewer that matches the item's type. Items with an empty link, and types
                // other than "image" or "video", do nothing.
                InstallBean install = installList.get(pos);
                if(install.getType().equals("image")){
                    if(!TextUtils.isEmpty(install.getLink())){
                        getSupportDelegate().start(ImageDelegate.newInstance(install.getLink()));
                    }
                }else if(install.getType().equals("video")){
                    if(!TextUtils.isEmpty(install.getLink())){
                        // The video viewer receives the remote link plus the cover image URL
                        // stored on the item.
                        InstallMediaBean bean = new InstallMediaBean();
                        bean.setVideoUrl(install.getLink());
                        bean.setPicUrl(install.getCover());
                        bean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(bean));
                    }
                }
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_sendgood_add;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_save,R.id.iv_add})
    void onClick(View v) {
        // Dispatches the three bound clicks: back pops the screen, add opens the media chooser,
        // and save validates and then submits.
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                startMedia();
                break;
            case R.id.tv_save:
                // Checks run in order: a missing project id, then an empty media list. Either one
                // shows a toast and sends nothing, so a record always carries at least one media
                // item.
                if(projectBean==null||TextUtils.isEmpty(projectBean.getId())){
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                if(installList==null||installList.size()<1){
                    ToastUtils.showShort(R.string.project_sendgood_empty);
                    return;
                }
                // The mode is chosen by whether an existing record was passed in, not by anything
                // in the form.
                if(installDetailBean==null){
                    saveInstall();
                }else{
                    editInstall();
                }
                break;
        }
    }

    /**
     * Sends the same fields as saveInstall, but as a PATCH to the existing record's id path.
     */
    private void editInstall(){
        LinkedHashMap<String, Object> map = getMap();
        LinkedRestClient.builder().url("/api/account/pick-up-goods/"+installDetailBean.getId())
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Pops before posting, so whichever screen listens for SENDGOOD_REFRESH is
                        // already back on top when it reloads.
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SENDGOOD_REFRESH",null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }
    /**
     * Builds the form body in insertion order. For example, an image followed by a video gives
     * media[0][link], media[0][width], media[0][height], media[0][type]=image, then
     * media[1][link], media[1][width], media[1][height], media[1][type]=video, media[1][cover].
     * The indices follow the current order of installList.
     */
    private LinkedHashMap<String, Object> getMap(){
        LinkedHashMap<String, Object> map = new LinkedHashMap();

        map.put("project_id", projectBean.getId());
        String title = etSendgoodContent.getText().toString().trim();
        String desc = etSendgoodDesc.getText().toString().trim();
        // Title and questions are sent only when non-empty after trimming, so a cleared field
        // leaves its key out instead of sending an empty value.
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(desc)) {
            map.put("questions", desc);
        }

        for (int i = 0; i < installList.size(); i++) {
            map.put("media[" + i + "][link]", installList.get(i).getLink());
            // Width and height are optional here, but items added through uploadPic always have
            // both set.
            if (installList.get(i).getWidth() != null) {
                map.put("media[" + i + "][width]", installList.get(i).getWidth());
            }
            if (installList.get(i).getHeight() != null) {
                map.put("media[" + i + "][height]", installList.get(i).getHeight());
            }
            // Any type other than "image" is sent as a video together with its cover field.
            if (installList.get(i).getType().equals("image")) {
                map.put("media[" + i + "][type]", "image");
            } else {
                map.put("media[" + i + "][type]", "video");
                map.put("media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        return map;
    }
    /**
     * Create path: a POST of the getMap fields. The success handling matches editInstall.
     */
    private void saveInstall() {

        LinkedHashMap<String, Object> map = getMap();


        LinkedRestClient.builder().url("/api/account/pick-up-goods")
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SENDGOOD_REFRESH",null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }

    /**
     * Builds the chooser dialog once and reuses it on later taps. Code 112 opens the video
     * recorder, 114 starts a capture through TAG_PHOTO_TAKE, and 115 a pick through TAG_PHOTO_ADD;
     * any other code is ignored.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {

                    if (type == 112) {
                        // Runtime permissions apply only from API 23. Below that the recorder
                        // opens directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // 动态权限处理
                            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video",0,"installAdd"));
                            } else {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video",0,"installAdd"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        })
                                        .request();
                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video",0,"installAdd"));
                        }
                    }
                    else if (type == 114) {
                        // 拍照
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    }
                    else if (type == 115) {
                        // 从相册选
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }

    /**
     * Registers both photo callbacks with the same handling: resolve the Uri to a file, reject a
     * missing file or one that is too large, read only its pixel size, then upload it as an image
     * item.
     */
    private void setListener() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {

                        File file = UriUtils.uri2File(args);
                        // A Uri that cannot be mapped to an existing file ends the flow here with
                        // a toast and no upload.
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        long length = file.length();
                        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes, so a 21,000,000-byte
                        // file is rejected before any upload starts.
                        if (length > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decodeFile allocates no pixels and only
                        // fills outWidth and outHeight. These stay -1 if the file cannot be
                        // decoded.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);// 此时返回的bitmap为null
                        int width = options.outWidth;
                        int h = options.outHeight;

                        // A null mediaBean makes uploadPic add a plain image item.
                        uploadPic(file.getAbsolutePath(), width, h,null);

                    }
                });

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {

                        File file = UriUtils.uri2File(args);
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        long length = file.length();
                        if (length > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);// 此时返回的bitmap为null
                        int width = options.outWidth;
                        int h = options.outHeight;

                        uploadPic(file.getAbsolutePath(), width, h,null);


                    }
                });



    }




    /**
     * Runs on the main thread, so it can touch the list and adapter. Only "INSTALL_NEW_MEDIA" is
     * handled and other types are ignored; a null type throws in the String switch, and obj must
     * be a String or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String flag = messageEvent.getType();
        String data = (String) messageEvent.getObj();
        switch (flag) {
            case "INSTALL_NEW_MEDIA":
                uploadVideo(data);
                break;
        }
    }


    /**
     * Uploads one image file as is_video=0 and then appends an item. With a null mediaBean, the
     * item is an image whose link is the returned src. Otherwise it is a video whose link is
     * mediaBean's video URL and whose cover is the returned src. In both cases width and height
     * are the ones measured from the uploaded image file.
     */
    private void uploadPic(String path, int width, int height,InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video","0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // The upload response's obj is parsed as JSON and its "src" field
                            // taken as the stored URL.
                            String src = JSON.parseObject(entity.getObj()).getString("src");
                            if(mediaBean==null){
                                InstallBean bean = new InstallBean();
                                bean.setLink(src);
                                bean.setType("image");
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));

                                installList.add(bean);
                                // Adding to installList also changes what getMap will send on the
                                // next save.
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }else{
                                InstallBean bean = new InstallBean();
                                bean.setLink(mediaBean.getVideoUrl());
                                bean.setType("video");
                                bean.setCover(src);
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .build()
                .upload();
    }

    /**
     * Expects "videoPath,coverPath": the first segment is uploaded as the video, the second as its
     * cover.
     */
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // For "a.mp4,b.jpg", paths[0] is "a.mp4" (uploaded first) and paths[1] is "b.jpg" (the
        // cover).
        String[] paths = path.split(",");


        RestClient.builder()
                .url("/api/uploads")
                .file(paths[0])
                .loader(getContext())
                .params("is_video","1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String src = JSON.parseObject(entity.getObj()).getString("src");
                            // An empty src counts as a failed video upload, so no cover upload is
                            // attempted.
                            if(!TextUtils.isEmpty(src)){
                                InstallMediaBean media = new InstallMediaBean();
                                media.setVideoUrl(src);
                                // The local path is kept on the bean beside the remote URL;
                                // uploadPic itself reads only the video URL from it.
                                media.setNativeVideoPath(paths[0]);
                                media.setType("video");

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // The cover's size is measured from the local file before its
                                // upload, and that size becomes the video item's width and height.
                                BitmapFactory.decodeFile(paths[1], options);// 此时返回的bitmap为null
                                int width = options.outWidth;
                                int h = options.outHeight;
                                // Second step: the cover goes up as is_video=0.
                                // The video item is added only if both uploads succeed.
                                uploadPic(paths[1], width, h,media);
                            }else{
                                ToastUtils.showLong("上传视频失败");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .build()
                .upload();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {

        // Unregisters before the view is torn down, balancing the register in onBindView so that
        // no message reaches a screen without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


}
