/*
 * Lists a project's install records grouped by creation day, and lets the user add, edit or delete
 * them. It works in one of two modes: online, from a ProjectBean with data on the server, or
 * offline, from a ProjectLocalBean kept in the local database. Whether a ProjectLocalBean arrived
 * in the arguments picks the mode, and most actions branch on that field. A refresh runs
 * onRefresh, which loads records, buckets them by day through addListView into saleList and
 * timeList, merges the buckets into saleListBeanList, and rebuilds the views in initRecyclerView.
 * New photos and videos arrive through global callbacks or an EventBus event, are uploaded in
 * online mode, and then open the add screen.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectInstallAdapter;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.WebviewDelegate;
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
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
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

import java.io.File;
import java.io.Serializable;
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

/**
 * Fragment for the install list; it is its own pull-to-refresh listener, so every refresh gesture
 * and every autoRefresh call ends in onRefresh.
 */
public class ProjectNewInstallDelegate extends LatteDelegate implements OnRefreshListener {


  private ProjectInstallAdapter mAdapter;
  /**
   * Query parameters for the online list request; a new map is built on each refresh.
   */
  private WeakHashMap<String, Object> map;
  private String userType;

  /**
   * Records from the last load; online it is replaced by the parsed response, offline it is
   * cleared and refilled in place.
   */
  private List<InstallDetailBean> installList = new ArrayList<>();
  private ProjectBean projectBean;
  private CaveInstallDialog caveAddDialog;
  /**
   * Passed unchanged from the arguments to every add and detail screen this fragment opens.
   */
  private List<String> caveNameList = new ArrayList<>();

  /**
   * Gates the add button; initView sets it true for offline projects and for two user types,
   * otherwise it stays false.
   */
  private boolean isLimit = false;
  /**
   * Directory that onBindView creates if it is not already there.
   */
  private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";

  private ProjectLocalBean projectLocalBean;

  /**
   * Distinct day strings in the order they first appear among the records; it fixes the order of
   * the day groups.
   */
  private List<String> timeList = new ArrayList<>();
  /**
   * One entry per record, holding that record alone with its day string; it is the input to the
   * per-day merge.
   */
  private List<InstallListTimeBean> saleList = new ArrayList<>();
  /**
   * One entry per day with all of that day's records; initRecyclerView builds one view from each
   * entry.
   */
  private List<InstallListTimeBean> saleListBeanList = new ArrayList<>();

  @BindView(R.id.ll_empty_view)
  LinearLayout llEmptyView;
  @BindView(R.id.tv_log)
  TextView tvLog;
  @BindView(R.id.tv_add)
  TextView tvAdd;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;
  @BindView(R.id.refresh_home)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;
  @BindView(R.id.ll_sale_list)
  LinearLayout llList;
  @BindView(R.id.view)
  View view;

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.rl_empty_install_layout)
  RelativeLayout rlEmptyInstallLayout;




  /**
   * Online entry point; onCreate reads the same keys back, and projectLocalBean stays null, which
   * selects online mode.
   */
  public static ISupportFragment newInstance(ProjectBean mBean, String userType,
      List<String> caveNameList) {
    ProjectNewInstallDelegate install = new ProjectNewInstallDelegate();
    Bundle args = new Bundle();
    args.putString("userType", userType);
    args.putSerializable("projectBean", mBean);
    // The cast needs a Serializable list implementation such as ArrayList, otherwise it throws
    // ClassCastException here.
    args.putSerializable("caveNameList", (Serializable) caveNameList);
    install.setArguments(args);
    return install;
  }

  /**
   * Offline entry point; projectBean stays null, and the non-null projectLocalBean switches every
   * branch to local storage.
   */
  public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean, String userType,
      List<String> caveNameList
  ) {
    ProjectNewInstallDelegate install = new ProjectNewInstallDelegate();
    Bundle args = new Bundle();
    args.putString("userType", userType);
    args.putSerializable("projectLocalBean", projectLocalBean);
    args.putSerializable("caveNameList", (Serializable) caveNameList);
    install.setArguments(args);
    return install;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle mArgs = getArguments();
    // Keys must match those written in newInstance; the key the chosen factory did not write reads
    // back as null.
    userType = mArgs.getString("userType");
    projectBean = (ProjectBean) mArgs.getSerializable("projectBean");
    caveNameList = (List<String>) mArgs.getSerializable("caveNameList");
    projectLocalBean = (ProjectLocalBean) mArgs.getSerializable("projectLocalBean");
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    // Registered here and unregistered in onDestroyView, so onMessageEvent only receives events
    // while the view exists.
    EventBus.getDefault().register(this);
    FileUtils.createOrExistsDir(tempLayoutPicPath);
    setListener();
    initView();


  }


  /**
   * Example: an online project whose userType matches neither constant leaves isLimit false, so
   * tapping add only shows a toast.
   */
  private void initView() {

    if (projectLocalBean != null) {
      isLimit = true;
    } else {
      if ("USER_TYPE_WORKER_INSTALL".equals(userType)) {
        isLimit = true;
      } else if ("USER_TYPE_MANAGER".equals(userType)) {
        isLimit = true;
      }
    }


  }


  @Override
  public Object setLayout() {
    return R.layout.delegate_projectdetail_install;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Starts a refresh after a 200 ms delay, which calls onRefresh and performs the first load.
    mRefreshLayout.autoRefresh(200);
  }

  @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_add, R.id.tv_log})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        getSupportDelegate().pop();
        break;
      case R.id.iv_share:
        // Offline projects have no server id to share, so only a tip is shown.
        if (projectLocalBean != null) {
          ToastUtils.showShort(R.string.project_install_share_tip);
          return;
        }

        // Chooses between two share pages by comparing the stored server switch with the
        // production API base; any other stored value selects the second page.
        String banner_url = SPUtils.getInstance().getString("VERSION_SWITCH")
            .equals("http://api.example/")
            ? "https://mobile-h5.example/check-install-list?projectId=" + projectBean.getId()
            : "https://test-mobile-h5.example/check-install-list?projectId=" + projectBean.getId();

        getSupportDelegate().start(WebviewDelegate.newInstance(banner_url, "安装照片分享"));
        break;
      case R.id.tv_log:
        if (projectLocalBean != null) {
          // Both branches open the same log list; only the project object handed over differs by
          // mode.
          getSupportDelegate()
              .start(ProjectNewInstallLogListDelegate.newInstance(userType, projectLocalBean));
        } else {
          getSupportDelegate()
              .start(ProjectNewInstallLogListDelegate.newInstance(userType, projectBean));
        }
        break;
      case R.id.tv_add:
        // Users without permission get a toast and never see the media dialog.
        if (!isLimit) {
          ToastUtils.showShort(R.string.project_no_limit);
          return;
        }
        startMedia();

        break;
      default:
    }
  }

  /**
   * Builds the media type dialog once and reuses it on later taps; permissions are checked before
   * it is shown, and the video choice checks them again.
   */
  private void startMedia() {
    if (caveAddDialog == null) {
      caveAddDialog = CaveInstallDialog.create(this);
      caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
        @Override
        public void onChooseType(int type) {
          if (type == 112) {
            // 录制视频
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              if (PermissionUtils
                  .isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                      "android.permission.READ_EXTERNAL_STORAGE",
                      "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
              } else {
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                      @Override
                      public void onGranted() {
                        getSupportDelegate()
                            .start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                      }

                      @Override
                      public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                      }
                    }).request();
              }
            } else {
              getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
            }
          } else if (type == 114) {
            // 拍摄照片
            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
          } else if (type == 115) {
            // 从本地选择
            startCameraWithCheck(CallbackType.TAG_PHOTO_LOCAL_SELECT);
          }
        }
      });
    }
    // If all listed permissions are already granted, the dialog opens at once; otherwise an
    // explanation dialog comes first and the request runs from its confirm action.
    if (PermissionUtils
        .isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
      caveAddDialog.showDialog(getContext());
    } else {
      PermissionUserDialog.Companion.create()
          .showDialog(requireContext(), "为体验测量大师完整的安装功能，现申请开启相机和存储以及录音相关权限",  () -> {
            PermissionUtils.permission("CAMERA", "STORAGE",
                    "android.permission.RECORD_AUDIO")
                .callback(new PermissionUtils.SimpleCallback() {
                  @Override
                  public void onGranted() {
                    caveAddDialog.showDialog(getContext());
                  }

                  @Override
                  public void onDenied() {
                    ToastUtils.showShort(R.string.no_limit);
                  }
                }).request();

            // The confirm action is a Kotlin function type called from Java, so the lambda has to
            // return a value, and null is returned.
            return null;
          });
    }
  }

  /**
   * Registers the refresh listener and the two global photo callbacks; the camera and picker
   * branches in startMedia depend on these registrations.
   */
  private void setListener() {
    mRefreshLayout.setOnRefreshListener(this);

    CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
      @Override
      public void executeCallback(@Nullable Uri args) {
        // uri2File can yield null when the Uri cannot be mapped to a file, so null and missing
        // files are rejected with a toast.
        File file = UriUtils.uri2File(args);
        if (file == null || !file.exists()) {
          ToastUtils.showLong("无法获取选中的图片");
          return;
        }
        // The limit is 1024 * 1024 * 20 = 20,971,520 bytes; a 25 MB photo stops here with a toast.
        if (file.length() > (1024 * 1024 * 20)) {
          ToastUtils.showLong("选择的图片超过20M，尺寸太大");
          return;
        }
        if (projectLocalBean != null) {
          // The path is derived again from the same Uri, with the already checked file's path used
          // as a fallback if it comes back empty.
          String absolutePath1 = UriUtils.uri2File(args).getAbsolutePath();
          if (TextUtils.isEmpty(absolutePath1)) {
            absolutePath1 = file.getAbsolutePath();
          }
          addLocalData(absolutePath1);
        } else {
          // inJustDecodeBounds reads only the image size without loading pixels; if decoding
          // fails, outWidth and outHeight are -1.
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(file.getAbsolutePath(), options);
          int width = options.outWidth;
          int height = options.outHeight;

          // A null media bean tells uploadPic to build an image record rather than a video cover.
          uploadPic(file.getAbsolutePath(), width, height, null);
        }
      }
    });

    CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_LOCAL_SELECT, new SimpleGlobalCallback<Uri>() {
      @Override
      public void executeCallback(@Nullable Uri args) {
        // Same checks and branching as the camera callback, for a picture chosen from local
        // storage.
        File file = UriUtils.uri2File(args);
        if (file == null || !file.exists()) {
          ToastUtils.showLong("无法获取选中的图片");
          return;
        }
        if (file.length() > (1024 * 1024 * 20)) {
          ToastUtils.showLong("选择的图片超过20M，尺寸太大");
          return;
        }

        if (projectLocalBean != null) {
          String absolutePath1 = UriUtils.uri2File(args).getAbsolutePath();
          if (TextUtils.isEmpty(absolutePath1)) {
            absolutePath1 = file.getAbsolutePath();
          }
          addLocalData(absolutePath1);
        } else {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(file.getAbsolutePath(), options);
          int width = options.outWidth;
          int height = options.outHeight;
          uploadPic(file.getAbsolutePath(), width, height, null);
        }
      }
    });

  }

  /**
   * Offline images are not uploaded; the local path becomes the record's link, and the add screen
   * opens with this single image.
   */
  private void addLocalData(String originFilePath) {

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(originFilePath, options);
    int width = options.outWidth;
    int height = options.outHeight;

    List<InstallBean> installBeanList = new ArrayList<>();
    InstallBean installBean = new InstallBean();
    installBean.setLink(originFilePath);
    installBean.setType("image");
    installBean.setWidth(String.valueOf(width));
    installBean.setHeight(String.valueOf(height));
    installBeanList.add(installBean);
    getSupportDelegate().start(
        ProjectNewInstallAddDelegate.newInstance(projectLocalBean, userType, caveNameList,
            installBeanList, null));
  }

  /**
   * Runs on the main thread, so the upload and navigation calls below can touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    switch (messageEvent.getType()) {
      case "INSTALL_MEDIA_VIDEO":
        // The payload is cast to String; uploadVideo splits it into video and cover paths.
        uploadVideo((String) messageEvent.getObj());
        break;
      case "INSTALL_NEW_REFRESH":
        // Any module posting this type triggers a reload of the list.
        mRefreshLayout.autoRefresh(200);
      default:
    }
  }

  /*图片上传*/
  private void uploadPic(String pathFile, int width, int height, InstallMediaBean mediaBean) {

    // Uploads one picture with is_video 0. If mediaBean is null, the uploaded src becomes an image
    // record's link; otherwise the picture is the video cover, src becomes the cover, and the link
    // comes from mediaBean's uploaded video URL.
    RestClient.builder()
        .url("/api/uploads")
        .loader(getContext())
        .file(pathFile)
        .params("is_video", "0")
        .error(new SimpleError())
        .failure(new SimpleFailure())
        .filterSuccess(new IFilterSuccess() {
          @Override
          public void onSuccessResponse(ResponseEntity responseEntity) {
            if (responseEntity.isSuccessful()) {
              // The server's uploaded file address is read from the src field of the response
              // object.
              String s = JSON.parseObject(responseEntity.getObj()).getString("src");
              if (mediaBean == null) {
                List<InstallBean> installBeanList = new ArrayList<>();
                InstallBean installBean = new InstallBean();
                installBean.setLink(s);
                installBean.setType("image");
                installBean.setWidth(String.valueOf(width));
                installBean.setHeight(String.valueOf(height));
                installBeanList.add(installBean);
                getSupportDelegate().start(
                    ProjectNewInstallAddDelegate
                        .newInstance(projectBean, userType, caveNameList, installBeanList, null));
              } else {
                // Second stage of the online video chain: width and height here are those of the
                // cover image, stored on the video record.
                List<InstallBean> installBeanList = new ArrayList<>();
                InstallBean installBeanVideo = new InstallBean();
                installBeanVideo.setLink(mediaBean.getVideoUrl());
                installBeanVideo.setWidth(String.valueOf(width));
                installBeanVideo.setHeight(String.valueOf(height));
                installBeanVideo.setType("video");
                installBeanVideo.setCover(s);
                installBeanList.add(installBeanVideo);
                getSupportDelegate().start(
                    ProjectNewInstallAddDelegate
                        .newInstance(projectBean, userType, caveNameList, installBeanList, null));
              }

            } else {
              // Server-side rejections show the server message, and no screen is opened.
              ToastUtils.showLong(responseEntity.getMsg());
            }
          }
        })
        .build()
        .upload();

  }

  /*视频上传*/
  private void uploadVideo(String videoUrl) {
    // An empty payload cannot be split into paths, so it stops here with a toast.
    if (TextUtils.isEmpty(videoUrl)) {
      ToastUtils.showLong("获取视频地址失败");
      return;
    }

    // The event payload is expected to be "videoPath,coverPath". Both branches read index 1 (the
    // cover), so it needs at least two comma-separated parts.
    String[] split = videoUrl.split(",");
    // Offline videos skip both uploads; the local video path is the link and the local cover path
    // is the cover.
    if (projectLocalBean != null) {

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      // The video record's size is taken from the cover image, because BitmapFactory cannot decode
      // a video file.
      BitmapFactory.decodeFile(split[1], options);
      int width = options.outWidth;
      int height = options.outHeight;

      List<InstallBean> installBeanList = new ArrayList<>();
      InstallBean installBeanVideo = new InstallBean();
      installBeanVideo.setLink(split[0]);
      installBeanVideo.setWidth(String.valueOf(width));
      installBeanVideo.setHeight(String.valueOf(height));
      installBeanVideo.setType("video");
      installBeanVideo.setCover(split[1]);
      installBeanList.add(installBeanVideo);
      getSupportDelegate().start(
          ProjectNewInstallAddDelegate
              .newInstance(projectLocalBean, userType, caveNameList, installBeanList, null));

    } else {
      // Online video is a chain: upload the video, then call uploadPic with its cover so a second
      // upload runs before the add screen opens.
      RestClient.builder()
          .url("/api/uploads")
          .file(split[0])
          .loader(getContext())
          .params("is_video", "1")
          .error(new SimpleError())
          .failure(new SimpleFailure())
          .filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
              if (responseEntity.isSuccessful()) {
                String s = JSON.parseObject(responseEntity.getObj()).getString("src");
                // An empty src counts as a failed upload even when the response reports success,
                // and the cover is not uploaded.
                if (!TextUtils.isEmpty(s)) {
                  InstallMediaBean installMediaBean = new InstallMediaBean();
                  installMediaBean.setVideoUrl(s);
                  // The local video path is kept next to the uploaded URL, although uploadPic only
                  // reads the URL.
                  installMediaBean.setNativeVideoPath(split[0]);
                  installMediaBean.setType("video");

                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(split[1], options);
                  int width = options.outWidth;
                  int height = options.outHeight;
                  // Cover dimensions go along so the video record stored by uploadPic has a size.
                  uploadPic(split[1], width, height, installMediaBean);

                } else {
                  ToastUtils.showLong("上传视频失败");
                }
              } else {
                ToastUtils.showLong(responseEntity.getMsg());
              }
            }
          })
          .build()
          .upload();

    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }

  //==============================处理接口数据====================================
  private void initRecyclerView(int sourceType) {
    // All previous day views are removed first, so a refresh replaces the list instead of
    // appending. sourceType is passed to each day view: the project stage id online, 1 offline.
    llList.removeAllViews();
    if (saleListBeanList != null && saleListBeanList.size() > 0) {
      for (InstallListTimeBean dateBean : saleListBeanList) {
        List<InstallDetailBean> list = dateBean.getList();

        llList.addView(
            new InstallListView(getContext(), userType, sourceType, dateBean.getTime(), list,
                new InstallListView.OnActionListener() {
                  @Override
                  public void onDetail(InstallDetailBean mBaen) {
                    // A null record from the view is ignored instead of opening an empty detail
                    // screen.
                    if (mBaen == null) {
                      return;
                    }
                    if (projectLocalBean != null) {
                      ToastUtils.showShort("111");
                      getSupportDelegate().start(
                          ProjectNewInstallDetailDelegate
                              .newInstance(projectLocalBean, userType, caveNameList, mBaen));
                    } else {
                      ToastUtils.showShort("222");
                      getSupportDelegate().start(
                          ProjectNewInstallDetailDelegate
                              .newInstance(projectBean, userType, caveNameList, mBaen)
                      );
                    }
                  }

                  @Override
                  public void onClick(InstallDetailBean installDetailBean) {
                    // A tap opens an edit or delete choice; delete needs a second confirmation
                    // before deleteInstall runs.
                    ProjectStateDialog dialog = ProjectStateDialog.create(
                        ProjectNewInstallDelegate.this);
                    dialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                      @Override
                      public void onEdit() {
                        editInstall(installDetailBean);
                      }

                      @Override
                      public void onDelete() {
                        TextDialog dialog = TextDialog.create();
                        dialog.setOnActionListener(new TextDialog.OnActionListener() {
                          @Override
                          public void sure() {
                            deleteInstall(installDetailBean);
                          }

                          @Override
                          public void cancel() {

                          }
                        });
                        dialog.showDialog(getContext(), "删除提示", "确定要删除该安装吗？", "取消", "确定");
                      }
                    });
                    dialog.showDialog(getContext());
                  }
                }));
      }
    }
  }

  /**
   * Offline removal uses List.remove(Object), which matches by equals, so the bean has to equal an
   * element of the stored list. The row is then saved and the list reloaded. Online, a DELETE
   * request is sent for the record id, and the list reloads on success.
   */
  private void deleteInstall(InstallDetailBean installDetailBean) {
    if (installDetailBean == null) {
      ToastUtils.showShort(R.string.data_error);
      return;
    }
    if (projectLocalBean != null) {
      List<InstallDetailBean> install_project = projectLocalBean.getInstall_project();
      install_project.remove(installDetailBean);
      projectLocalBean.setInstall_project(install_project);
      // Writes the shortened record list back to the local database so the removal survives a
      // restart.
      MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
      mRefreshLayout.autoRefresh(200);
    } else {
      RestClient.builder()
          .url("/api/account/install-project/" + installDetailBean.getId())
          .loader(getContext())
          .error(new SimpleError())
          .failure(new SimpleFailure())
          .filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
              if (responseEntity.isSuccessful()) {
                mRefreshLayout.autoRefresh(200);
              } else {
                ToastUtils.showLong(responseEntity.getMsg());
              }
            }
          })
          .build()
          .delete();
    }
  }

  /**
   * Opens the add screen with the record's existing media and the record itself as the last
   * argument, where new uploads pass null; a null record does nothing.
   */
  private void editInstall(InstallDetailBean installDetailBean) {
    if (installDetailBean != null) {
      if (projectLocalBean != null) {
        List<InstallBean> installBeanList = installDetailBean.getMedia();
        getSupportDelegate().start(
            ProjectNewInstallAddDelegate
                .newInstance(projectLocalBean, userType, caveNameList, installBeanList,
                    installDetailBean));
      } else {
        List<InstallBean> installBeanList = installDetailBean.getMedia();
        getSupportDelegate().start(
            ProjectNewInstallAddDelegate
                .newInstance(projectBean, userType, caveNameList, installBeanList,
                    installDetailBean));
      }

    }
  }

  @Override
  public void onDestroyView() {
    // Unregisters before the base teardown, balancing the registration in onBindView.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * Offline projects load from the stored bean. Online, the records for the project id are
   * fetched. Error and failure handlers stop the refresh indicator before running the default
   * handlers, otherwise the spinner would keep spinning.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    if (projectLocalBean != null) {
      onLoadOffLineData();
    } else {
      map = new WeakHashMap<>();
      map.put("project_id", projectBean.getId());
      if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
        ToastUtils.showShort(R.string.data_error);
      }
      RestClient.builder()
          .url("/api/account/install-project")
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
            public void onSuccessResponse(ResponseEntity responseEntity) {
              if (responseEntity.isSuccessful()) {
                // The refresh indicator is stopped as soon as a successful response arrives,
                // before the list is rebuilt.
                mRefreshLayout.finishRefresh(true);
                if (installList != null) {
                  installList.clear();
                }

                // All three grouping lists are cleared before the rebuild; otherwise each refresh
                // would add the same days and records again.
                saleList.clear();
                timeList.clear();
                saleListBeanList.clear();

                // fastjson returns null for an empty payload, so the check below covers both null
                // and an empty array.
                installList = JSONArray
                    .parseArray(responseEntity.getObj(), InstallDetailBean.class);
                if (installList != null && installList.size() > 0) {
                  llEmptyView.setVisibility(View.GONE);
                  llList.setVisibility(View.VISIBLE);
                  for (InstallDetailBean mbean : installList) {
                    addListView(mbean);
                  }
                  //数据结构处理
                  for (int i = 0; i < timeList.size(); i++) {
                    // Example: records A and B on day D1 and C on day D2 give timeList [D1, D2]
                    // and three single-record saleList entries, which merge into [D1: A, B] and
                    // [D2: C]. The inner scan is quadratic in the record count.
                    InstallListTimeBean dateBean = new InstallListTimeBean();
                    dateBean.setTime(timeList.get(i));
                    List<InstallDetailBean> list = new ArrayList<>();
                    for (int j = 0; j < saleList.size(); j++) {
                      if (saleList.get(j).getTime().equals(timeList.get(i))) {
                        list.addAll(saleList.get(j).getList());
                      }
                    }
                    dateBean.setList(list);
                    saleListBeanList.add(dateBean);
                  }
                  // The project's stage id becomes the sourceType for the day views in online
                  // mode.
                  initRecyclerView(projectBean.getStage_id());
                } else {
                  // With no records, the empty view is shown and the day list is hidden, but its
                  // old views are not removed.
                  llEmptyView.setVisibility(View.VISIBLE);
                  llList.setVisibility(View.GONE);
                }
              } else {
                ToastUtils.showLong(responseEntity.getMsg());
              }
            }
          })
          .build()
          .get();
    }

  }

  /**
   * Turns one record into a single-record day entry. created_at must match yyyy-MM-dd HH:mm:ss and
   * is reduced to yyyy-MM-dd, so a 14:05:09 time and an 08:00:00 time on the same day share one
   * group. A record whose date fails to parse is left out of the list.
   */
  private void addListView(InstallDetailBean bean) {
    List<InstallDetailBean> list = new ArrayList<>();
    list.add(bean);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      InstallListTimeBean chanceListTimeBean = new InstallListTimeBean();
      Date dt = simpleDateFormat.parse(bean.getCreated_at());
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      String dataString = sdf.format(dt);
      chanceListTimeBean.setTime(dataString);
      chanceListTimeBean.setList(list);
      saleList.add(chanceListTimeBean);
      // contains keeps each day string once, so later records on a day already seen only add to
      // saleList.
      if (!timeList.contains(dataString)) {
        timeList.add(dataString);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * 离线数据展示
   */
  private void onLoadOffLineData() {
    // Local data needs no network, so the refresh indicator is stopped at once; grouping then
    // follows the same steps as the online path.
    mRefreshLayout.finishRefresh(true);
    List<InstallDetailBean> install_project = projectLocalBean.getInstall_project();
    if (install_project != null && install_project.size() > 0) {
      installList.clear();
      saleList.clear();
      timeList.clear();
      saleListBeanList.clear();
      // addAll copies the records into the field's own list, so clearing installList on a later
      // refresh leaves the stored bean's list untouched.
      installList.addAll(install_project);
      llEmptyView.setVisibility(View.GONE);
      llList.setVisibility(View.VISIBLE);
      for (InstallDetailBean mbean : installList) {
        addListView(mbean);
      }
      //数据结构处理
      for (int i = 0; i < timeList.size(); i++) {
        InstallListTimeBean dateBean = new InstallListTimeBean();
        dateBean.setTime(timeList.get(i));
        List<InstallDetailBean> list = new ArrayList<>();
        for (int j = 0; j < saleList.size(); j++) {
          if (saleList.get(j).getTime().equals(timeList.get(i))) {
            list.addAll(saleList.get(j).getList());
          }
        }
        dateBean.setList(list);
        saleListBeanList.add(dateBean);
      }
      // Offline views always get 1 as sourceType, since there is no server stage id in this mode.
      initRecyclerView(1);
    } else {
      // The old day views are left in place, but the list is hidden behind the empty view.
      llEmptyView.setVisibility(View.VISIBLE);
      llList.setVisibility(View.GONE);
    }
  }
}
