/*
 * Runs a patrol check-in screen: a clock ticks once a second, the device's last known location is
 * looked up and turned into a nearby address, the user attaches uploaded images and at most one
 * video, and a sign-in record is posted. Media enter installList only after the upload server
 * returns a src link. The adapter shows that same list, and sign() turns it into the request's
 * file entries. The clock is a self-rescheduling Handler message that is started in
 * onSupportVisible and removed in onSupportInvisible. EventBus registration in onBindView is
 * paired with unregistering in onDestroyView; video paths arrive over the bus, while photos arrive
 * through CallbackManager callbacks.
 */
package com.pelviren.measure_master;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 巡检
 */
public class PatrolDelegate extends LatteDelegate implements EasyPermissions.PermissionCallbacks{
    /**
     * Request code for the location permission request; onRequestPermissionsResult sends only this
     * code to EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied.
     */
    public static int RC_CAMERA_AND_LOCATION = 1;
    /**
     * Project the sign-in belongs to; it is read only when sign() builds the request body.
     */
    private String projectId;

    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.recycleView)
    RecyclerView rvcycleview;

    /**
     * Created on the first startMedia call and reused afterwards, so its action listener is
     * attached only once.
     */
    private CaveInstallDialog caveAddDialog;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    /**
     * The list every media path shares: upload callbacks append to it, the adapter renders it,
     * delete removes from it by position, and sign() serializes it. Entries hold server links, not
     * local file paths.
     */
    private List<InstallBean> installList = new ArrayList<>();
    private Location mLocation;
    /**
     * Message 1 drives the clock. Each time it is handled, the time label is updated and the same
     * message is queued again one second later, so the loop runs until removeMessages(1) clears
     * the pending one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getTime();
                // Re-queuing one message per tick, instead of using a repeating timer, means a
                // single removeMessages(1) call stops the whole chain.
                handler.sendEmptyMessageDelayed(1, 1000);/**
                 * 需要做的事:发送消息
                 */

            }
        }

    };
    /**
     * Starts as a default-constructed LatLng and is replaced only when a location is found, so
     * sign() submits the default coordinates if no fix was ever obtained.
     */
    private LatLng latLng = new LatLng();
    /**
     * Nearby places from getNear; each search appends its results here without clearing earlier
     * ones.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();
    public PatrolDelegate(String projectId) {
        this.projectId = projectId;
    }
    /**
     * Reads only cached fixes and never requests a new one: GPS first, then the network provider
     * if GPS has none, else null. Both callers in this class invoke it only after location
     * permission is known to be held, since getLastKnownLocation throws SecurityException without
     * it.
     */
    public Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        //通过GPS定位提供最优的标准
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(location == null){
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        handler.sendEmptyMessage(1);
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        handler.removeMessages(1);
    }
    /**
     * 显示当前时间
     */
    private void getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String   str   =   formatter.format(curDate);
        time.setText(str);
    }
    @Override
    public Object setLayout() {
        return R.layout.patrol_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        EventBus.getDefault().register(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMedia();
            }
        });
        initGridView();
        initListener();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "INSTALL_NEW_MEDIA":
                String paths = (String) messageEvent.getObj();
                uploadVideo(paths);
                break;
        }
    }

    /**
     * The path string is "videoPath,coverPath": the video is uploaded first, then through uploadPic
     * its cover image. The video only appears in installList after both uploads succeed.
     */
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The path must contain a comma. Index 0 is uploaded here, and index 1, the cover, is read
        // only after this upload succeeds.
        final String[] paths = path.split(",");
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
                            // The response obj is parsed as JSON, and its src field is the hosted
                            // link that later goes into installList.
                            String src = JSON.parseObject(entity.getObj()).getString("src");
                            if (!TextUtils.isEmpty(src)) {

                                InstallMediaBean bean = new InstallMediaBean();
                                bean.setVideoUrl(src);
                                bean.setNativeVideoPath(paths[0]);
                                bean.setType("video");
                                // Passing the bean tells uploadPic that this image is a video
                                // cover, so it builds one video entry instead of an image entry.
                                uploadPic(paths[1],bean);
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

    private void initListener() {
        // Photos taken with the camera and photos picked from the album get the same checks and
        // the same image upload; only the callback tag differs.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File imageFile = UriUtils.uri2File(args);
                if (imageFile == null || !imageFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // Limit of 20 MiB, which is 1024 * 1024 * 20 = 20,971,520 bytes; a 21,000,000-byte
                // file is rejected before any upload.
                if (imageFile.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // A null media bean marks this as a standalone image entry.
                uploadPic(imageFile.getAbsolutePath(),null);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File imageFile = UriUtils.uri2File(args);
                if (imageFile == null || !imageFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (imageFile.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                uploadPic(imageFile.getAbsolutePath(),null);
            }
        });
    }
    /**
     * Uploads one file with is_video set to 0. With a null mediaBean the result becomes an image
     * entry linking to src. Otherwise it becomes a video entry whose link is the earlier video URL
     * and whose cover is src. Either way the adapter is refreshed.
     */
    private void uploadPic(String path, InstallMediaBean mediaBean) {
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
                            String src = JSON.parseObject(entity.getObj()).getString("src");
                            if (mediaBean == null) {//图片
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(src);
                                installBean.setType("image");
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            } else {
                                //视频
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(mediaBean.getVideoUrl());
                                installBean.setType("video");
                                installBean.setCover(src);
                                installList.add(installBean);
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
     * 选择媒体类型
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // Only one video is allowed per check-in: if any entry is already a video, a
                    // limit toast is shown and nothing starts.
                    if (type == 112) {//录像
                        for (InstallBean bean : installList) {
                            if (bean.getType().equals("video")) {
                                ToastUtils.showShort(R.string.task_to_video_limit);
                                return;
                            }
                        }
                        // From API 23 on, storage, audio and camera permissions must all be
                        // granted at runtime before capture starts. On older versions install-time
                        // grants apply, so capture starts directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0动态权限
                            if (PermissionUtils.isGranted(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA)) {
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
                    } else if (type == 114) {//拍图片
                        // Both image sources check the image count first, then open the camera or
                        // album with their own callback tag, which decides which listener from
                        // initListener receives the result.
                        if (!setImageLimit()) {
                            return;
                        }
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (type == 115) {//去相册
                        if (!setImageLimit()) {
                            return;
                        }
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        // The type dialog opens right away only when the permissions are already granted.
        // Otherwise an explanation dialog comes first, and the system request runs only after the
        // user confirms it. The lambda returns null to satisfy its return type.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            caveAddDialog.showDialog(getContext());
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启相机和存储以及录音相关权限", () -> {
                PermissionUtils.permission("CAMERA", "STORAGE", Manifest.permission.RECORD_AUDIO)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                caveAddDialog.showDialog(getContext());
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort(R.string.no_limit);
                            }
                        })
                        .request();
                return null;
            });
        }
    }
    /**
     * 拍照片总数限制
     */
    private boolean setImageLimit() {
        List<InstallBean> installImg = new ArrayList<>();
        for (InstallBean bean : installList) {
            if (bean.getType().equals("image")) {
                installImg.add(bean);
            }
        }
        if (installImg.size() > 30) {
            ToastUtils.showShort(R.string.task_to_image_limit);
            return false;
        }
        return true;
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mLocation = getLocation(getContext());
        if (mLocation != null) {
            latLng = new LatLng();
            latLng.latitude = mLocation.getLatitude();
            latLng.longitude = mLocation.getLongitude();
            getNear(latLng);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // RC_CAMERA_AND_LOCATION (1) is also the dispatcher's location code, which would fire
        // another screen's TAG_GET_LOCATION callback, so only the other codes go to super.
        if (requestCode == RC_CAMERA_AND_LOCATION) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    /**
     * Sets up the horizontal media list and its delete and open actions, then starts the location
     * lookup or permission request, and finally wires the submit button.
     */
    private void initGridView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                //是否允许横向滚动
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                //是否允许纵向滚动
                return true;
            }
        };
        rvcycleview.setLayoutManager(layoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        rvcycleview.setNestedScrollingEnabled(false);
        rvcycleview.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(final int position) {
                TextDialog dia = TextDialog.create();
                dia.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // The position captured when delete was tapped is removed only once the
                        // user confirms.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dia.showDialog(getContext(), "删除", "确定要删除该送货吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                // Images open in the image viewer by link, and videos open in the player with both
                // link and cover; entries with an empty link do nothing.
                InstallBean bean = installList.get(position);
                if (bean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(bean.getLink()))
                        getSupportDelegate().start(ImageDelegate.newInstance(bean.getLink()));
                } else if (bean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        InstallMediaBean mediaBean = new InstallMediaBean();
                        mediaBean.setVideoUrl(bean.getLink());
                        mediaBean.setPicUrl(bean.getCover());
                        mediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
                    }
                }
            }
        });
        // With permission already held, the location lookup runs at once. Otherwise the result
        // arrives later through onRequestPermissionsResult and onPermissionsGranted.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.e("AAAAA", "已有权限");
             mLocation = getLocation(getContext());
             if (mLocation != null) {
                 latLng = new LatLng();
                 latLng.latitude = mLocation.getLatitude();
                 latLng.longitude = mLocation.getLongitude();
                 getNear(latLng);
             }
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限",
                    RC_CAMERA_AND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the latLng field at click time, so a location that arrives after setup is
                // still the one submitted.
                sign(latLng);
            }
        });

    }

    /**
     * Submission needs non-empty note text and at least one media entry; the note is only checked
     * here and is not copied into the body. The body carries the project id, the coordinates as
     * strings, the current address label text, type 1, and one file entry per list item.
     */
    private void sign(LatLng latLng) {
        if (TextUtils.isEmpty(et_note.getText().toString())) {
            ToastUtils.showShort("请输入说明后提交");
            return;
        }
        if (installList.size() == 0) {
            ToastUtils.showShort("请至少添加一个媒体文件后再提交");
            return;
        }
        SignBean bean = new SignBean();
        bean.setProject_id(projectId);
        bean.setLongitude(String.valueOf(latLng.getLongitude()));
        bean.setLatitude(String.valueOf(latLng.getLatitude()));
        bean.setAddress(address.getText().toString());
        bean.setType(1);
        List<SignBean.FilesDTO> list = new ArrayList<>();
        // Video entries get file type 2 and all others type 1, so a list of [image, video] becomes
        // file types [1, 2].
        for (int i = 0; i < installList.size(); i++) {
            SignBean.FilesDTO dto = new SignBean.FilesDTO();
            if (installList.get(i).getType().equals("video")) {
                dto.setType(2);
            } else {
                dto.setType(1);
            }
            dto.setPath(installList.get(i).getLink());
            list.add(dto);
        }
        bean.setFiles(list);
        String json = JSON.toJSONString(bean);
        // Sent as a raw JSON body. On success the screen closes. On a server-side failure the
        // message is shown and the screen stays open, so the user can submit again.
        RestClient.builder()
                .url("/api/account/project_signin")
                .raw(json)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entity:"+entity.getObj());
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("签到成功");
                            getSupportDelegate().pop();

                        } else {
                            ToastUtils.showLong(entity.getMsg());

                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }

    private void getNear(LatLng center) {
        // 范围以中心点和半径的方式返回数据
        ExploreParam.Nearby nearby = new ExploreParam.Nearby(center, 1000);

        // 创建TencentSearch对象，传入context
        TencentSearch mSearch = new TencentSearch(this.getContext());
        // 创建参数对象，选择范围
        ExploreParam param = new ExploreParam(nearby);
        // 设置排序方式
        param.policy(ExploreParam.Policy.DEFAULT);
        // 请求周边搜接口
        mSearch.explore(param, new HttpResponseListener<ExploreResultObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                Log.e("SearchDemo", "onFailure" + arg0);
            }

            @Override
            public void onSuccess(int arg0, ExploreResultObject arg1) {
                // A null result or null data ends the callback without any message, leaving the
                // address label unchanged.
                if (arg1 == null) {
                    return;
                }
                if (arg1.data == null) {
                    return;
                }
                Log.e("7789", "地图返回：" +JSON.toJSONString(arg1));
                for (ExploreResultObject.SearchResultData data : arg1.data) {
                    MapChooseBean bean = new MapChooseBean();
                    bean.setTitle(data.title);
                    bean.setContent(data.address);
                    bean.setLat(data.latLng.latitude);
                    bean.setLon(data.latLng.longitude);
                    bean.setCity(data.ad_info.city);
                    bean.setArea(data.address);
                    bean.setDistrict(data.ad_info.district);
                    mDatas.add(bean);
                    Log.e("dev", "mDatas:" + data.toJson());
                    Log.e("7789", "地图返回：" + data.ad_info.district);
                }
                if (mDatas.size() > 2) {
                    address.setText(mDatas.get(2).getContent());
                }
            }
        });
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
