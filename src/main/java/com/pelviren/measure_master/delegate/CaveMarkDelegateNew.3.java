package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Marking screen for a cave photo. It picks or shoots a background, compresses it and uploads it
 * when online, draws marks on MarkViewNoBoard, and listens to the Bluetooth device.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectNameDownload;
    @BindView(R.id.tv_time)
    TextView nowTime;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_cave_celiang)
    TextView tvCeliang;
    @BindView(R.id.tv_cave_anzhuang)
    TextView tvAnzhuang;

    /**
     * Static, so the last chosen image path is shared by every instance and outlives this screen.
     */
    private static String mImageUrl;

    private UserProfile mUser;

    private int mDataType;

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    private String picUrl;

    private int lineWidth;

    private int textSize;

    private CaveGuideDialog caveGuideDialog;

    /**
     * Directory that compressed background images are written to.
     */
    private final String tempBigPicPath;

    /**
     * Directory that compressed images added onto the board are written to.
     */
    private final String addImgPath;

    private String caveTotalArea;

    private CaveBean caveBean;

    private String caveDetailId;

    private boolean isShowBoard;

    private int color;

    private List<ColorCard> colorCardList;

    private Context context;

    private String data;

    private String mImageMaraking;
    private boolean isMenc;
    private boolean isTourist;
    private String userType;
    private boolean isHand;

    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private String projectId;
    private boolean isCaveOffLine;

    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(projectId)) {
            getProject(projectId);
        }
        context = getContext();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();

        // Defaults apply only when the key was never stored: tourist true, guide shown, text size
        // 46, line width 6.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR", ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);

        markViewBoard.setOnActionListener(this);
        markViewBoard.setUserType(userType);
        // The color cards and window detail are built only for data types 2 and 4, and only when
        // data holds a WindowInfoPoint JSON.
        if (mDataType == 2 || mDataType == 4) {
            colorCardList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                LatteLoader.showLoading(getContext());
                initColorCardBottomView();//底部导航
                WindowInfoPoint point = JSON.parseObject(data, WindowInfoPoint.class);
                wvDetail.setData(point);
                initChangeBgListener();
            }
        }

        // IS_GUIDE defaults to true, so the guide appears until that flag is stored as false. It
        // never appears when isMenc is set.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true) && !isMenc) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }

        //上方商户信息
        mUser = AccountManager.getCurrentUser();
        // Without a user or store info, the app logo and the fixed app name are shown instead.
        if (mUser != null && mUser.getNew_store_info() != null) {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());
        } else {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        }
        String project_name = SPUtils.getInstance().getString("PROJECT_NAME", "默认项目");
        // A stored empty string is returned as is rather than the default, so emptiness is checked
        // again.
        tvProjectNameDownload.setText(!TextUtils.isEmpty(project_name) ? project_name : "默认项目");
        // Uses a 24-hour clock and is taken once at bind time, so it does not update afterwards.
        nowTime.setText("时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        String locaton = SPUtils.getInstance().getString("PROJECT_ADDRESS", "暂无地址");
        tvAdd.setText("地址：" + (!TextUtils.isEmpty(locaton) ? locaton : "暂无地址"));
        // An empty area shows "--"; otherwise the unit is appended, for example "12.5" becomes
        // "12.5㎡".
        tvCaveArea.setText(TextUtils.isEmpty(caveTotalArea) ? "--" : caveTotalArea + "㎡");


        tvTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        tvProjectNameDownload.setTypeface(Typeface.DEFAULT_BOLD);
        nowTime.setTypeface(Typeface.DEFAULT_BOLD);
        tvAdd.setTypeface(Typeface.DEFAULT_BOLD);
        tvCaveArea.setTypeface(Typeface.DEFAULT_BOLD);
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
        tvCeliang.setTypeface(Typeface.DEFAULT_BOLD);
        tvAnzhuang.setTypeface(Typeface.DEFAULT_BOLD);


        initListener();//初始化监听

        // These two conditions are independent, so both bottom lists can be set up on the same
        // screen.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            initBotRecycleView();
        }
        if (isMenc) {
            initBotRecycleView1();
        }
    }

    //获取窗户种类
    private void getWindowType() {
        RestClient.builder().url("/api/account/windows-types")
                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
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

                    }
                })
                .build()
                .get();
    }

    private void initListener() {
        // Picking from the gallery and taking a photo both end in doNext with the chosen Uri.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                //markView切换底图
                doNext(args);
            }
        });

        //插入图片
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                //markView切换底图
                doNext(args);
            }
        });


        //扫描蓝牙
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // Only acts when no device is connected. A connected device makes this callback do
                // nothing.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    // Without GPS the user is sent to the location settings instead of the
                    // Bluetooth screen.
                    if (!LocationUtils.isGpsEnabled()) {
                        ToastUtils.showLong("需要开启GPS才能识别蓝牙");
                        openGPS();
                    } else {
                        getSupportDelegate().start(new BlueToothDelegate());
                    }
                }
            }
        });


        //画板添加图片
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BOARD_ADDIMG, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                // The file is checked before doNext1 so an unreadable Uri shows a message instead
                // of starting compression.
                File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取图片地址");
                } else {
                    doNext1(args);
                }
            }
        });

        // Checks three permissions but requests the STORAGE and MICROPHONE groups. Audio recording
        // starts only once all are granted.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            initAudioRecord();
        } else {
            PermissionUserDialog.Companion.create()
                    .showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启存储和麦克风相关权限", () -> {
                        PermissionUtils.permission("STORAGE", "MICROPHONE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                        // The dialog callback needs a return value, so null is returned after the
                        // request is started.
                        return null;
                    });
        }
        // The image and polygon lists are set up whatever the permission outcome.
        initImgRecycleView();//初始化图片列表
        initPolygonRecycleView();//初始化多边形列表
    }


    private void doNext(Uri args) {
        Log.e("hwx", "doNext了");
        File file = UriUtils.uri2File(args);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            Log.e("hwx", "无法1");
        } else {
            // 20 * 1024 * 1024 = 20,971,520 bytes. Larger files are rejected here, before any
            // directory is created or compression starts.
            if (file.length() > 20 * 1024 * 1024) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            } else {
                FileUtils.createOrExistsDir(tempBigPicPath);
                Log.e("hwx", "setUri了");
                BigPicManager.setUri(args);

                // 压缩
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    nextImg(file);
                } else {
                    PermissionUtils.permission("STORAGE", "MICROPHONE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    nextImg(file);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            })
                            .request();
                }
            }
        }
    }

    private void nextImg(File file) {
               Log.e("hwx7896","doNext了"+file.getPath());
        // Set before compression starts, so the board is in image mode even when compression or
        // upload later fails.
        mDataType = 2;
        // Luban skips compression for files under 500 KB. Output goes to tempBigPicPath, which
        // doNext creates before calling this.
        Luban.with(getContext()).load(file).ignoreBy(500).setTargetDir(tempBigPicPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths for which this returns false (empty paths and GIFs, in any letter
                        // case) are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        LatteLoader.showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("hwx","doNext了"+file.getPath());
                        LatteLoader.stopLoading();
                        // An empty output file counts as a failure, the same as a null one.
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                        } else {
                            // Offline: the compressed local path becomes the background and
                            // nothing is uploaded. The Simple version only stops the loader and
                            // keeps the current background.
                            if (isCaveOffLine) {
                                if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                    Log.e("hwx", "mDataType:" + mDataType + "-----------" + file.getPath());
                                    picUrl = file.getPath();
                                    BigPicManager.setUrl(picUrl);
                                    mImageUrl = picUrl;
                                    mImageMaraking = picUrl;
                                    caveBean = null;
                                    caveDetailId = "";
                                    caveDetailId = "";
                                    markViewBoard.cancelAction();
                                    markViewBoard.clearAllLines();
                                    //初始化背景 （本地）
                                    markViewBoard.setImageLayer(mImageMaraking);
                                    Log.e("setImageLayer", "setImageLayer1");
                                } else {
                                    LatteLoader.stopLoading();
                                }
                            } else {
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .params("user_phone", !TextUtils.isEmpty(mUser.getPhone()) ? mUser.getPhone() : "")
                                        .file(file)
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                Log.e("hwx", "LubanonFailure()");
                                                super.onError(code, msg);
                                            }
                                        })
                                        .failure(new IFailure() {
                                            // A network failure falls back to the local compressed
                                            // file, the same as the offline branch. The Simple
                                            // version again only stops the loader.
                                            @Override
                                            public void onFailure() {
                                                Log.e("hwx", "LubanonFailure()");
                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                    LatteLoader.stopLoading();
                                                    return;
                                                }
                                                Log.e("hwx", "mDataType:" + mDataType + "-----------" + file.getPath());
                                                picUrl = file.getPath();
                                                BigPicManager.setUrl(picUrl);
                                                mImageUrl = picUrl;
                                                mImageMaraking = picUrl;
                                                mDataType = 2;
                                                caveBean = null;
                                                caveDetailId = "";
                                                caveDetailId = "";
                                                markViewBoard.cancelAction();
                                                markViewBoard.clearAllLines();
                                                //初始化背景
                                                markViewBoard.setImageLayer(mImageMaraking);
                                                Log.e("setImageLayer", "setImageLayer2");
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {

                                                // The upload callback can arrive after the screen is
                                                // gone. Without this guard it would touch
                                                // markViewBoard on a destroyed view.
                                                if (isDestory) {
                                                    return;
                                                }
                                                Log.e("doNext了", "成功了");
                                                // Cleared first, so a response that is not
                                                // successful leaves picUrl empty. The board below is
                                                // still reset with that empty value.
                                                picUrl = "";
                                                if (entity.isSuccessful()) {
                                                    final JSONObject object = JSON.parseObject(entity.getObj());
                                                    picUrl = object.getString("src");
                                                    BigPicManager.setUrl(picUrl);
                                                } else {
                                                    Log.i("AAAA", "上传原图失败");
                                                }

                                                // The marks belong to the old background, so the
                                                // cave record and detail id are dropped together
                                                // with the lines. Lines are cleared before the new
                                                // image layer is set.
                                                mDataType = 2;
                                                caveBean = null;
                                                caveDetailId = "";
                                                caveDetailId = "";
                                                mImageUrl = picUrl;
                                                mImageMaraking = picUrl;
                                                markViewBoard.cancelAction();
                                                markViewBoard.clearAllLines();
                                                //初始化背景
                                                markViewBoard.setImageLayer(mImageMaraking);
                                                Log.e("setImageLayer", "setImageLayer3");
                                            }
                                        }).build().upload();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        LatteLoader.stopLoading();
                    }
                }).launch();
    }


    /**
     * 压缩选中的图片并添加到画板
     */
    private void doNext1(Uri args) {
        File file = UriUtils.uri2File(args);
        // Falls back to resolving the real file path when UriUtils cannot map the Uri to a file.
        if (file == null) {
            file = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), args));
        }
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的文件");
        } else {
            // The target directory must exist before Luban writes into it.
            FileUtils.createOrExistsDir(addImgPath);
            Luban.with(getContext()).load(file).ignoreBy(500).setTargetDir(addImgPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            LatteLoader.showLoading(getContext());
                        }

                        @Override
                        public void onSuccess(File file) {
                            LatteLoader.stopLoading();
                            // The image is added to the board and ONLINE_TYPE is written only when
                            // compression produced a non-empty file.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片压缩失败");
                                Log.i("AAAA", "图片压缩失败");
                            } else {
                                markViewBoard.changeTool(90, 0, file.getAbsolutePath());
                                SPUtils.getInstance().put("ONLINE_TYPE", 3);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike background compression, a failure here tells the user.
                            ToastUtils.showLong("图片压缩失败");
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
        }
    }


}
