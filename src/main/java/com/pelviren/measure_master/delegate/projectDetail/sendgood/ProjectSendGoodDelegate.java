/*
 * Shows a project's delivery records grouped by creation day and lets permitted users add, edit or
 * delete them with photo or video media. Arguments from newInstance feed onCreate, onBindView
 * registers for EventBus messages and the photo callbacks, and the lazy first view starts a
 * pull-to-refresh whose onRefresh loads the records, groups them by day and rebuilds the list
 * views. New media arrives two ways: camera and album results come through CallbackManager, and
 * recorded videos come as an INSTALL_MEDIA_VIDEO event. Both paths end in uploadPic, which opens
 * the add screen with the uploaded media, while deletion and a SENDGOOD_REFRESH event reload the
 * list.
 */
package com.pelviren.measure_master.delegate.projectDetail.sendgood;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectSendGoodAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallListTimeBean;
import com.pelviren.measure_master.delegate.projectDetail.install.view.InstallListView;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStateDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ShareUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSendGoodDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rl_empty_install_layout)
    RelativeLayout rlEmptyInstallLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_log)
    TextView tvLog;
    private ProjectSendGoodAdapter mAdapter;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Login type from the arguments; it is passed to every child screen and each InstallListView,
     * and initView compares it to set isLimit.
     */
    private String userType;
    /**
     * Project from the arguments; its id keys the list request and the share link, and its stage
     * id gates adding records and opening the log screen.
     */
    private ProjectBean projectBean;
    /**
     * Records parsed from the latest successful refresh; the response replaces this list instead
     * of appending to it.
     */
    private List<InstallDetailBean> installList = new ArrayList<>();
    /**
     * Distinct days in first-seen order; this order becomes the order of the day groups on screen.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Scratch list filled by addListView: one single-record entry per parsed record, in response
     * order, each tagged with its day.
     */
    private List<InstallListTimeBean> saleList = new ArrayList<>();
    /**
     * Merged groups, one per day in timeList, that initRecyclerView turns into views; cleared at
     * the start of every successful refresh.
     */
    private List<InstallListTimeBean> saleListBeanList = new ArrayList<>();
    /**
     * Query parameters of the most recent list request, rebuilt on each refresh.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Whether the user may add records; false unless initView finds one of the two allowed user
     * types.
     */
    private boolean isLimit = false;
    /**
     * Media chooser built once in startMedia and reused, so its action listener is attached only
     * once.
     */
    private CaveInstallDialog caveAddDialog;

    /**
     * Directory under external storage that onBindView creates if it is missing.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
    /**
     * The two keys written here must match the ones onCreate reads back.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String loginType) {
        final ProjectSendGoodDelegate delegate = new ProjectSendGoodDelegate();
        final Bundle args = new Bundle();
        args.putString("userType", loginType);
        args.putSerializable("projectBean", mBean);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Restores the user type and project from the bundle built by newInstance before any view
     * exists, so every later step can rely on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
    }

    /**
     * Registering for EventBus here pairs with the unregister in onDestroyView; listeners are set
     * before initView, and loading waits for onLazyInitView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        setListener();
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_sendgood;
    }

    /**
     * Triggers the first load after a 200 ms delay; autoRefresh fires the registered listener,
     * which is this class's onRefresh.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRefreshLayout.autoRefresh(200);
    }

    /**
     * Only USER_TYPE_MANAGER and USER_TYPE_WORKER_GOODS may add records; every other value,
     * including null, leaves isLimit false.
     */
    private void initView() {
        if ("USER_TYPE_MANAGER".equals(userType) || "USER_TYPE_WORKER_GOODS".equals(userType)) {
            isLimit = true;
        }
    }

    /**
     * Back pops this screen, share sends a web page keyed by the project id, and add and log both
     * refuse to proceed when the project is missing or its stage id is 0 or 6.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_add, R.id.tv_log})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_share:
                // The project id is appended so the shared page shows this project; the same
                // string is passed in two argument positions of shareWeb.
                String url = "http://share.example/#/deliveryShare?project_id=" + projectBean.getId();
                ShareUtil.shareWeb(this, url, "测量大师", "测量大师,让测量一步到位。", true, true, false, false, url, null);
                break;
            case R.id.tv_add:
                // Checked first, so users without add rights see the permission message even when
                // the project is missing or closed.
                if (!isLimit) {
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                if (projectBean == null) {
                    return;
                }
                // Stage 0 shows the project_close message and stage 6 the project_check message;
                // only other stages reach the media chooser.
                if (projectBean.getStage_id() == 0) {
                    ToastUtils.showShort(R.string.project_close);
                    return;
                }
                if (projectBean.getStage_id() == 6) {
                    ToastUtils.showShort(R.string.project_check);
                    return;
                }
                startMedia();
                break;
            case R.id.tv_log:
                if (projectBean == null) {
                    return;
                }
                if (projectBean.getStage_id() == 0) {
                    ToastUtils.showShort(R.string.project_close);
                    return;
                }
                if (projectBean.getStage_id() == 6) {
                    ToastUtils.showShort(R.string.project_check);
                    return;
                }
                // The log screen is opened for any user type; unlike adding, it does not check
                // isLimit.
                getSupportDelegate().start(ProjectSendGoodLogListDelegate.newInstance(userType, projectBean));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the media chooser once camera, storage and audio permissions are granted, asking for
     * them behind an explanatory dialog when they are not.
     */
    private void startMedia() {
        // The chooser and its listener are created lazily on the first add tap and kept in
        // caveAddDialog for later taps.
        if (caveAddDialog == null) {
            // 视频新增弹窗
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // Type 112 opens the recording screen; its result returns later as an
                    // INSTALL_MEDIA_VIDEO event. Types 114 and 115 use the tags whose callbacks
                    // setListener registered, so those results come back through uploadPic.
                    if (type == 112) {//开始录制
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //判断存储、麦克风和相机权限
                            if (PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)) {
                                // Starts recording straight away when all four permissions are
                                // already granted; otherwise it asks and starts the same screen
                                // only from onGranted.
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                            } else {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        //进入视频录制页
                                        getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                            }
                        } else {
                            //进入视频录制页
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                        }
                    } else if (type == 114) {//拍照
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    } else if (type == 115) {//相册
                        startCameraWithCheck(CallbackType.TAG_PHOTO_LOCAL_SELECT);
                    }
                }
            });
        }

        //先检查相机权限,确保底下获取照片和视频权限ok
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            // When permissions are already held, the chooser opens with no extra prompt.
            caveAddDialog.showDialog(getContext());
        } else {
            // The explanation dialog appears before the system request, and the chooser opens only
            // from onGranted; a denial just shows a toast. The lambda returns null because the
            // dialog's callback needs a return value.
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的送货功能，现申请开启相机和存储以及录音相关权限", () -> {
                PermissionUtils.permission("CAMERA", "STORAGE", Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        //弹窗选择资源
                        caveAddDialog.showDialog(getContext());
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_limit);
                    }
                }).request();
                return null;
            });
        }
    }

    /**
     * Connects pull-to-refresh to onRefresh and registers the handlers that receive camera and
     * album results; both handlers check the file, read its size in pixels and pass it to
     * uploadPic as an image.
     */
    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        //获取拍照完成后的回调
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                // A URI that cannot be turned into an existing file stops here with a toast,
                // before any upload starts.
                final File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 1024 × 1024 × 20 = 20,971,520 bytes; a larger file is rejected
                // without being decoded or uploaded.
                if (file.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // allocates no pixels; if decoding fails they are left at -1, and those values are
                // sent as is.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
                int width = opt.outWidth;
                int height = opt.outHeight;
                // A null media bean makes uploadPic build a single image entry.
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
        //获取相册选择后的回调
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_LOCAL_SELECT, new SimpleGlobalCallback<Uri>() {
            // Album picks follow the same checks and upload path as camera shots, so both arrive
            // on the add screen as one image.
            @Override
            public void executeCallback(Uri uri) {
                final File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
                int width = opt.outWidth;
                int height = opt.outHeight;
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
    }

    /**
     * Runs on the main thread because both branches touch views or start uploads that show a
     * loader. The payload is read as a String before the switch, for either event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        String url = (String) event.getObj();
        switch (type) {
            case "SENDGOOD_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
            case "INSTALL_MEDIA_VIDEO":
                // The payload is the comma-joined video and cover paths that uploadVideo splits.
                uploadVideo(url);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one image and, on success, opens the add screen with a one-item media list. With no
     * media bean the image itself is the item; with one, the item is the already uploaded video
     * and this image becomes its cover.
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
                        // The server returns the stored file's address under "src"; it becomes
                        // either the image link or the video cover.
                        if (entity.isSuccessful()) {
                            JSONObject obj = JSON.parseObject(entity.getObj());
                            String url = obj.getString("src");
                            List<InstallBean> mediaList = new ArrayList<>();
                            if (mediaBean == null) {
                                InstallBean bean = new InstallBean();
                                bean.setLink(url);
                                bean.setType("image");
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                mediaList.add(bean);
                            } else {
                                // The video item takes its link from the earlier video upload and
                                // its width and height from the cover image.
                                InstallBean bean = new InstallBean();
                                bean.setLink(mediaBean.getVideoUrl());
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                bean.setType("video");
                                bean.setCover(url);
                                mediaList.add(bean);
                            }
                            // Each successful upload opens a new add screen; the record is saved
                            // only from that screen, not here.
                            getSupportDelegate().start(ProjectSendGoodAddDelegate.newInstance(projectBean, userType, mediaList));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * Uploads the recorded video first and, only after the server confirms it, uploads the cover
     * through uploadPic, so the add screen always gets both addresses together.
     */
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The event carries "videoPath,coverPath": the video is uploaded first, then its cover.
        String[] paths = path.split(",");
        // is_video is "1" here and "0" in uploadPic; both use the same upload endpoint.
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
                            JSONObject obj = JSON.parseObject(entity.getObj());
                            String url = obj.getString("src");
                            // An empty "src" counts as a failure even when the response reports
                            // success, and no cover is uploaded.
                            if (!TextUtils.isEmpty(url)) {
                                final InstallMediaBean mediaBean = new InstallMediaBean();
                                mediaBean.setVideoUrl(url);
                                // The local video path is kept next to the server address on the
                                // media bean.
                                mediaBean.setNativeVideoPath(paths[0]);
                                mediaBean.setType("video");
                                BitmapFactory.Options opt = new BitmapFactory.Options();
                                opt.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(paths[1], opt);
                                int width = opt.outWidth;
                                int height = opt.outHeight;
                                // Cover dimensions are read the same bounds-only way as photos and
                                // end up as the video item's width and height.
                                uploadPic(paths[1], width, height, mediaBean);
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


    /**
     * Rebuilds the list from scratch: removing the old views first keeps repeated refreshes from
     * stacking duplicate day groups.
     */
    private void initRecyclerView() {
        llList.removeAllViews();
        if (saleListBeanList != null && saleListBeanList.size() > 0) {
            for (final InstallListTimeBean bean : saleListBeanList) {
                // 每个日期一组送货记录
                final List<InstallDetailBean> list = bean.getList();
                // Each day group becomes one InstallListView that gets the user type and stage id,
                // plus callbacks for viewing a record and for its edit/delete menu.
                InstallListView v = new InstallListView(getContext(), userType, projectBean.getStage_id(), bean.getTime(), list, new InstallListView.OnActionListener() {
                    @Override
                    public void onDetail(InstallDetailBean installDetailBean) {
                        if (installDetailBean == null) {
                            return;
                        }
                        // Tapping a record opens its detail screen; a null record is ignored.
                        getSupportDelegate().start(ProjectSendGoodDetailDelegate.newInstance(projectBean, userType, installDetailBean));
                    }

                    // Opens an edit/delete menu. Delete asks for confirmation in a text dialog
                    // first; cancel does nothing.
                    @Override
                    public void onClick(InstallDetailBean bean) {
                        // 编辑删除弹窗
                        ProjectStateDialog stateDialog = ProjectStateDialog.create(ProjectSendGoodDelegate.this);
                        stateDialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                            @Override
                            public void onEdit() {
                                editInstall(bean);
                            }

                            @Override
                            public void onDelete() {
                                TextDialog textDialog = TextDialog.create();
                                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                    @Override
                                    public void sure() {
                                        deleteInstall(bean);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                textDialog.showDialog(getContext(), "删除提示", "确定要删除该送货吗？", "取消", "确定");
                            }
                        });
                        stateDialog.showDialog(getContext());
                    }
                });
                llList.addView(v);
            }
        }
    }

    /**
     * Sends a DELETE for the record's id and, on success, reloads the whole list, not just one
     * item.
     */
    private void deleteInstall(InstallDetailBean bean) {
        if (bean == null) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        RestClient.builder()
                .url("/api/account/pick-up-goods/" + bean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mRefreshLayout.autoRefresh(200);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .delete();
    }

    /**
     * Passes the record's current media and the record itself, so the add screen edits this record
     * instead of creating a new one.
     */
    private void editInstall(InstallDetailBean bean) {
        if (bean != null) {
            final List<InstallBean> list = bean.getMedia();
            getSupportDelegate().start(ProjectSendGoodAddDelegate.newInstance(projectBean, userType, list, bean));
        }
    }

    /**
     * Unregisters before the view goes away, so later events do not reach views that no longer
     * exist. The CallbackManager handlers are not removed here.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Loads all records for the project in one unpaginated request, groups them by day and
     * redraws. Every exit calls finishRefresh so the refresh spinner always stops.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 所有的送货
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            // Without a project id no request is sent, and the refresh ends as failed.
            ToastUtils.showShort(R.string.data_error);
            mRefreshLayout.finishRefresh(false);
            return;
        }
        // with_paginate "0" asks for the whole list in one response, matching the single load with
        // no paging.
        map = new WeakHashMap<>();
        map.put("with_paginate", "0");
        map.put("project_id", projectBean.getId());
        RestClient.builder()
                .url("/api/account/pick-up-goods")
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.finishRefresh(false);
                        new SimpleError().onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mRefreshLayout.finishRefresh(false);
                        new SimpleFailure().onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The three grouping lists are cleared before parsing, so a refresh with
                        // an empty result leaves nothing from the previous load.
                        if (entity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            if (installList != null) {
                                installList.clear();
                            }
                            saleList.clear();
                            timeList.clear();
                            saleListBeanList.clear();
                            // A null or empty parse result shows the empty view in place of the
                            // list.
                            installList = JSONArray.parseArray(entity.getObj(), InstallDetailBean.class);
                            if (installList != null && installList.size() > 0) {
                                llEmptyView.setVisibility(View.GONE);
                                llList.setVisibility(View.VISIBLE);
                                for (InstallDetailBean bean : installList) {
                                    addListView(bean);
                                }
                                // Merges the single-record entries into one group per day in
                                // timeList order. For example, two records on one day and one on
                                // the next give three saleList entries, two timeList days and two
                                // groups holding two and one records.
                                for (int i = 0; i < timeList.size(); i++) {
                                    final InstallListTimeBean bean = new InstallListTimeBean();
                                    bean.setTime(timeList.get(i));
                                    final List<InstallDetailBean> list = new ArrayList<>();
                                    for (int j = 0; j < saleList.size(); j++) {
                                        if (saleList.get(j).getTime().equals(timeList.get(i))) {
                                            list.addAll(saleList.get(j).getList());
                                        }
                                    }
                                    bean.setList(list);
                                    saleListBeanList.add(bean);
                                }
                                // Runs only when records exist; in the empty case the old views
                                // stay in llList but the list container is hidden.
                                initRecyclerView();
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                llList.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Wraps one record in its own group tagged with its creation day and notes the day in timeList
     * if it is new.
     */
    private void addListView(InstallDetailBean installDetailBean) {
        final List<InstallDetailBean> newList = new ArrayList<>();
        newList.add(installDetailBean);
        // created_at must look like "yyyy-MM-dd HH:mm:ss"; the second format keeps only the date
        // part, so all records from the same day share one key.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            final InstallListTimeBean bean = new InstallListTimeBean();
            // If created_at does not parse, the exception is caught and the record joins no group,
            // so it is not shown though it is still counted in installList.
            final Date date = format.parse(installDetailBean.getCreated_at());
            final String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            bean.setTime(time);
            bean.setList(newList);
            saleList.add(bean);
            // The contains check keeps each day in timeList once, at its first appearance in the
            // response.
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
