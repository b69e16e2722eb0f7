/*
 * Lets the user build a list of photos and videos and submit it as one delivery record for a
 * project. The add button opens a chooser dialog. Photo results come back through CallbackManager
 * callbacks, which read the image size and upload the file. Video results come back as an EventBus
 * message: the video is uploaded first, then its first frame, and only then is the entry added.
 * Uploads append to installList, deletes remove from it, and saving sends it to
 * /api/account/pick-up-goods before handing the entries to ProjectNewSendDetailStrongDelegate and
 * closing the screen. EventBus registration lasts from onBindView until onDestroyView.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.designate.ProjectNewSendDetailStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongSendInsideBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment holding the media list being assembled; every network result is applied back to
 * installList and the adapter on success.
 */
public class ProjectSendGoodAddStrongDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.et_sendgood_content)
    EditText etSendgoodContent;

    @BindView(R.id.et_sendgood_desc)
    EditText etSendgoodDesc;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.view)
    View view;

    /**
     * Sent as the project_id parameter on save.
     */
    private String projectId;

    /**
     * Shared list of media entries; the adapter is built from it and notified after every add or
     * remove, and getMap and saveInstall read it in order.
     */
    private List<InstallBean> installList = new ArrayList<>();

    private InstallImgAndVideoAdapter installImgAndVideoAdapter;

    /**
     * Directory chosen in onBindView by API level and created there if absent.
     */
    private String tempLayoutPicPath;

    /**
     * Built on the first add click and reused afterwards, so its listener is attached once.
     */
    private CaveInstallDialog caveAddDialog;

    private String number;

    /**
     * Records accumulated on successful saves; sendType decides whether a save appends to list or
     * to listPick.
     */
    private List<StrongSendInsideBean> list = new ArrayList<>();
    private List<StrongSendInsideBean> listPick = new ArrayList<>();
    private String sendType = "";

    /**
     * Stores all four values in the arguments Bundle; installList is cast to Serializable, so the
     * caller must pass a List implementation that is serializable or the cast throws
     * ClassCastException.
     */
    public static ISupportFragment newInstance(String projectId, List<InstallBean> installList, String number, String sendType) {
        ProjectSendGoodAddStrongDelegate delegate = new ProjectSendGoodAddStrongDelegate();
        Bundle args = new Bundle();
        args.putSerializable("projectId", projectId);
        args.putSerializable("number", number);
        args.putSerializable("installList", (Serializable) installList);
        args.putSerializable("sendType", sendType);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strings were stored with putSerializable, but since they are String objects
        // getString reads them back from the same Bundle.
        projectId = getArguments().getString("projectId");
        // Replaces the empty default list with the caller's entries, so items passed in appear
        // before any new uploads.
        installList = (List<InstallBean>) getArguments().getSerializable("installList");
        number = getArguments().getString("number");
        sendType = getArguments().getString("sendType");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Above API 29 the app-specific external files directory is used; on older levels the
        // shared external storage root is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            tempLayoutPicPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/temp_layout_pic";
        } else {
            tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
        }
        // Must run before any CaveMediaDelegate result can arrive, since video results are
        // delivered to onMessageEvent only while registered.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        // Photo callbacks are registered before the list is built; they need
        // installImgAndVideoAdapter only once a photo upload succeeds.
        setListener();
        initGridView();
    }

    private void initGridView() {
        // Horizontal strip of thumbnails; both scroll checks are forced to true regardless of
        // content size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(layoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        // Turns off nested scrolling so the strip does not pass scroll gestures to an enclosing
        // scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Uses the position captured when the delete icon was tapped, then
                        // refreshes the whole list.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Confirmation dialog; only its sure action removes the entry.
                dialog.showDialog(getContext(), "删除送货", "确定要删除该送货吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                InstallBean install = installList.get(position);
                // Images open ImageDelegate with the link; videos are wrapped in an
                // InstallMediaBean with link and cover for VideoDelegate. Entries with an empty
                // link, or of any other type, do nothing.
                if (install.getType().equals("image")) {
                    if (!TextUtils.isEmpty(install.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(install.getLink()));
                    }
                } else if (install.getType().equals("video")) {
                    if (!TextUtils.isEmpty(install.getLink())) {
                        InstallMediaBean newBean = new InstallMediaBean();
                        newBean.setVideoUrl(install.getLink());
                        newBean.setPicUrl(install.getCover());
                        newBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(newBean));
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

    /**
     * Handles back, add and save taps from the bound views.
     */
    @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                startMedia();
                break;
            case R.id.tv_save:
                // Saving needs at least one media entry; an empty or null list shows a toast and
                // sends nothing.
                if (installList == null || installList.size() < 1) {
                    ToastUtils.showShort(R.string.project_sendgood_empty);
                    return;
                }
                saveInstall();
                break;
        }
    }

    /**
     * Builds the save request as flat bracketed keys in insertion order. For an image then a
     * video: media[0][link], media[0][width], media[0][height], media[0][type]=image, then
     * media[1][link], media[1][width], media[1][height], media[1][type]=video, media[1][cover].
     */
    private LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("project_id", projectId);
        String title = etSendgoodContent.getText().toString().trim();
        String questions = etSendgoodDesc.getText().toString().trim();
        // Title and questions are trimmed and left out entirely when blank.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(questions)) {
            params.put("questions", questions);
        }
        for (int i = 0; i < installList.size(); i++) {
            params.put("media[" + i + "][link]", installList.get(i).getLink());
            // Width and height are skipped when null; entries created by uploadPic always carry
            // them as strings.
            if(installList.get(i).getWidth() != null) {
                params.put("media[" + i + "][width]", installList.get(i).getWidth());
            }
            if(installList.get(i).getHeight() != null) {
                params.put("media[" + i + "][height]", installList.get(i).getHeight());
            }
            // Any type other than "image" is sent as a video together with its cover link.
            if (installList.get(i).getType().equals("image")) {
                params.put("media[" + i + "][type]", "image");
            } else {
                params.put("media[" + i + "][type]", "video");
                params.put("media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        return params;
    }


    /**
     * Posts the map built by getMap. On success, each media entry is copied into a
     * StrongSendInsideBean stamped with today's date and the current user's name, passed to the
     * detail screen, and the screen closes.
     */
    private void saveInstall() {
        LinkedHashMap<String, Object> params = getMap();
        LinkedRestClient.builder()
                .url("/api/account/pick-up-goods")
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "pic:"+entity.getObj());
                            // The date is formatted once per save, so every record from one save
                            // shares the same yyyy-MM-dd string.
                            Date currentTime = new Date();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String dateString = formatter.format(currentTime);
                            for (int i = 0; i < installList.size(); i++) {
                                StrongSendInsideBean strongBean = new StrongSendInsideBean();
                                strongBean.setCover(installList.get(i).getCover());
                                strongBean.setHeight(installList.get(i).getHeight());
                                strongBean.setLink(installList.get(i).getLink());
                                strongBean.setType(installList.get(i).getType());
                                strongBean.setWidth(installList.get(i).getWidth());
                                // Title and questions are copied untrimmed here, while getMap
                                // trimmed them for the request.
                                strongBean.setTitle(etSendgoodContent.getText().toString());
                                strongBean.setMid("");
                                strongBean.setQuestions(etSendgoodDesc.getText().toString());
                                strongBean.setTime(dateString);
                                strongBean.setName(AccountManager.getCurrentUser().getName());
                                // Records are appended, so a second save on the same instance
                                // keeps the earlier records in the list too.
                                if (sendType.equals("上车")) {
                                    list.add(strongBean);
                                } else {
                                    listPick.add(strongBean);
                                }
                            }
                            // The whole accumulated list is handed over through a static setter
                            // before pop, so the previous screen can read it when it is shown
                            // again.
                            if (sendType.equals("上车")) {
                                ProjectNewSendDetailStrongDelegate.setList(list);
                            } else {
                                ProjectNewSendDetailStrongDelegate.setListPick(listPick);
                            }
                            getSupportDelegate().pop();
                        } else {
                            // A server-side rejection keeps the screen open and shows the returned
                            // message.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }


    /*
     * 开始添加视频或相机
     */
    private void startMedia() {
        // Created once; later clicks only show the same dialog again.
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int position) {
                    // Code 112 starts video capture. From API 23 all four permissions are checked
                    // at once; if any is missing, the camera, storage and microphone groups are
                    // requested. Below API 23 capture starts directly.
                    if (position == 112) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                                // The result comes back later as an INSTALL_NEW_MEDIA event
                                // handled in onMessageEvent.
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                            } else {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        })
                                        .request();
                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                        }

                    } else if (position == 114) {
                        // Codes 114 and 115 start the photo flow under different tags; each result
                        // goes to the matching callback registered in setListener.
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (position == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }

    /**
     * Registers the photo-taken and photo-picked callbacks; both run the same checks and both
     * produce a plain image entry.
     */
    private void setListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File file = UriUtils.uri2File(args);
                // A Uri that cannot be resolved to an existing file is rejected with a toast.
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // 20 * 1024 * 1024 is 20,971,520 bytes; a file of 20,971,521 bytes or more is
                // rejected before any upload.
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding only the bounds fills outWidth and outHeight without loading pixels; a
                // file that cannot be decoded leaves them at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                // A null mediaBean tells uploadPic to create an image entry.
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
    }

    /**
     * Called on the main thread, so the upload can use the view context and adapter directly. Only
     * INSTALL_NEW_MEDIA is acted on, and its payload is cast to String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String messageType = messageEvent.getType();
        String path = (String) messageEvent.getObj();
        switch (messageType) {
            case "INSTALL_NEW_MEDIA": {
                uploadVideo(path);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uploads one file with is_video set to "0" and reads the "src" link from the response. With
     * no mediaBean it adds an image entry sized width by height. With a mediaBean it adds a video
     * entry whose link is the video URL and whose cover is this upload.
     */
    private void uploadPic(String path, int width, int height, InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String uploadPath = jsonObject.getString("src");
                            if (mediaBean == null) {
                                InstallBean bean = new InstallBean();
                                bean.setLink(uploadPath);
                                bean.setType("image");
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                                // The adapter is refreshed in full after each append so the new
                                // thumbnail appears at the end.
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            } else {
                                InstallBean bean = new InstallBean();
                                bean.setLink(mediaBean.getVideoUrl());
                                bean.setType("video");
                                bean.setCover(uploadPath);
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
     * First step of a two-upload chain: the video file goes up with is_video set to "1", and its
     * frame is then uploaded through uploadPic.
     */
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The event path is "videoPath,firstFramePath": "a.mp4,b.jpg" uploads a.mp4 as the video and
        // b.jpg as its cover.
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
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String link = jsonObject.getString("src");
                            // A successful response without a "src" link is treated as a failed
                            // upload and adds nothing.
                            if (!TextUtils.isEmpty(link)) {
                                InstallMediaBean bean = new InstallMediaBean();
                                bean.setVideoUrl(link);
                                bean.setNativeVideoPath(paths[0]);
                                bean.setType("video");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // The frame's bounds become the width and height of the video
                                // entry.
                                BitmapFactory.decodeFile(paths[1], options);
                                int width = options.outWidth;
                                int height = options.outHeight;
                                // The first frame at paths[1] goes through a second upload,
                                // and the resulting link becomes the cover of a video entry whose
                                // link is the video URL just returned. The entry is added to
                                // installList only after both uploads succeed.
                                uploadPic(paths[1], width, height, bean);
                            } else {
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
        // Unregisters before the view is torn down, so no later event reaches a fragment whose
        // bound views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
