package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Marking screen without the board. It shows a picture with a header of store, project, time,
 * address and area, and takes lengths from a Bluetooth meter found by name.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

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

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;

    private int lineWidth;
    private int textSize;
    private int color;
    private String projectId;
    private String caveDetailId;
    private int mDataType;
    private String mImageUrl;
    private String data;
    private Uri uri;
    private String mCaveId;
    private int measureType;
    private boolean isShowBoard;
    private boolean isHand;
    private Context context;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private String caveTotalArea;

    private CaveBean caveBean;
    private CaveGuideDialog caveGuideDialog;
    private List<ColorCard> colorCardList;
    private String mName;

    private int rectBottom;
    private int rectLeft;
    private int rectRight;
    private int rectTop;

    private boolean isTourist;

    private UserProfile mUser;

    private List<CaveBeanSimple.CaveDetailBean> mMarkList;

    private String userType;
    private boolean fromWindowFlag;

    private boolean isDestoryed;
    private final String tempBigPicPath;
    private boolean isRuler;

    /**
     * Full form. The mark list is stored as Serializable, so its elements must be serializable.
     */
    public static ISupportFragment newInstance(int datetype, String id, CaveBean bean,
                                               String url, String caveId, String caveDetailId, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> marklist) {
        CaveMarkDelegateNoBoard fragment = new CaveMarkDelegateNoBoard();
        Bundle args = new Bundle();
        args.putInt("dataType", datetype);
        args.putString("url", url);
        args.putSerializable("bean", bean);
        args.putString("id", id);
        args.putString("caveId", caveId);
        args.putString("caveDetailId", caveDetailId);
        args.putString("userType", userType);
        args.putInt("measureType", measureType);
        args.putBoolean("isRuler", isRuler);
        args.putSerializable("mMarkList", (Serializable) marklist);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Short form. isRuler reads back as false and the mark list as null.
     */
    public static ISupportFragment newInstance(String caveId, String id, int datatype, String userType, int measureType) {
        CaveMarkDelegateNoBoard fragment = new CaveMarkDelegateNoBoard();
        Bundle args = new Bundle();
        args.putInt("dataType", datatype);
        args.putString("caveId", caveId);
        args.putString("id", id);
        args.putString("userType", userType);
        args.putInt("measureType", measureType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the short form plus ruler flag and mark list, but no bean, url or detail id.
     */
    public static ISupportFragment newInstance(String caveId, String id, int datatype, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> marklist) {
        CaveMarkDelegateNoBoard fragment = new CaveMarkDelegateNoBoard();
        Bundle args = new Bundle();
        args.putInt("dataType", datatype);
        args.putString("caveId", caveId);
        args.putString("id", id);
        args.putString("userType", userType);
        args.putInt("measureType", measureType);
        args.putBoolean("isRuler", isRuler);
        args.putSerializable("mMarkList", (Serializable) marklist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag goes on the host activity's window, so it covers the whole activity, not just
        // this fragment.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        mDataType = bundle.getInt("dataType");
        caveBean = (CaveBean) bundle.getSerializable("bean");
        mCaveId = bundle.getString("caveId");
        caveDetailId = bundle.getString("caveDetailId");
        // None of the factories put "data", "uri", "rect*", "name" or "fromWindowFlag". These are
        // null, 0 or false unless a bundle built elsewhere supplies them.
        data = bundle.getString("data");
        mImageUrl = bundle.getString("url");
        if (!TextUtils.isEmpty(bundle.getString("uri")))
            uri = Uri.parse(bundle.getString("uri"));
        projectId = bundle.getString("id");
        // All three factories put measureType, so the default 111 applies only to bundles built
        // some other way.
        measureType = bundle.getInt("measureType", 111);

        rectLeft = bundle.getInt("rectLeft");
        rectRight = bundle.getInt("rectRight");
        rectTop = bundle.getInt("rectTop");
        rectBottom = bundle.getInt("rectBottom");

        mName = bundle.getString("name");
        userType = bundle.getString("userType");
        fromWindowFlag = bundle.getBoolean("fromWindowFlag", false);
        isRuler = bundle.getBoolean("isRuler", false);
        mMarkList = (List<CaveBeanSimple.CaveDetailBean>) bundle.getSerializable("mMarkList");
        // The marking picture wins and the plain url is the fallback when it is empty. The short
        // factories pass no bean, so mImageMaraking stays null for them.
        if (caveBean != null) {
            if (TextUtils.isEmpty(caveBean.getData().getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getData().getPicture_of_marking();
            }
        }

        // Runs after measureType is read, so fromWindowFlag always forces 112, whatever was passed
        // in.
        if (fromWindowFlag) {
            measureType = 112;
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_board_shuiyin;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        EventBus.getDefault().register(this);

        context = getContext();

        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();

        // With nothing stored the user counts as a tourist.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
        // Fallbacks when nothing is saved: edit_blue, text size 46, line width 6.
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR", ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);

        markViewBoard.setOnActionListener(this);
        markViewBoard.setUserType(userType);

        // The color card and window detail set up only for types 2 and 4 with non-empty data. The
        // loader is shown before the JSON is parsed.
        if ((mDataType == 2) || (mDataType == 4)) {
            colorCardList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                LatteLoader.showLoading(getContext());
                initColorCardBottomView();
                WindowInfoPoint info = JSON.parseObject(data, WindowInfoPoint.class);
                wvDetail.setData(info);
                initChangeBgListener();
            }
        }
        // IS_GUIDE defaults to true, so the guide shows until that flag is stored as false.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }

        mUser = AccountManager.getCurrentUser();
        // Store logo and name are used only when a store exists. Otherwise the built-in logo and
        // app name are shown.
        if (mUser != null && mUser.getNew_store_info() != null) {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());

        } else {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        }

        String projectName = SPUtils.getInstance().getString("PROJECT_NAME", "默认项目");
        // The key may hold an empty string, so emptiness is checked as well as the default.
        tvProjectNameDownload.setText(TextUtils.isEmpty(projectName) ? "默认项目" : projectName);

        // Minute precision in the device's default time zone, read once when the view is bound.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        nowTime.setText("时间：" + simple.format(new Date()));
        String add = SPUtils.getInstance().getString("PROJECT_ADDRESS", "暂无地址");
        tvAdd.setText("地址：" + (TextUtils.isEmpty(add) ? "暂无地址" : add));

        // While no area is known, "--" is shown instead of a unit.
        tvCaveArea.setText(TextUtils.isEmpty(caveTotalArea) ? "--" : caveTotalArea + "㎡");

        tvTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        tvProjectNameDownload.setTypeface(Typeface.DEFAULT_BOLD);
        nowTime.setTypeface(Typeface.DEFAULT_BOLD);
        tvAdd.setTypeface(Typeface.DEFAULT_BOLD);
        tvCaveArea.setTypeface(Typeface.DEFAULT_BOLD);
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
        tvCeliang.setTypeface(Typeface.DEFAULT_BOLD);
        tvAnzhuang.setTypeface(Typeface.DEFAULT_BOLD);

        initListener();
        initBotRecycleView();
    }

    private String mImageMaraking;

    // 0: <Dobiy>，1: bde spp dev / SNDWAY / LDMStudio，2: T7 / Mileseey P7 / S2 / DT20 / DT30
    private int isDevicesNew;
    private BleDevice mFindDevice;

    /**
     * Scans for up to 8000 ms. The first device whose name matches ends the scan, and the connect
     * happens in onScanFinished.
     */
    private void sacnBlueTooth() {
        if (isDestoryed) {
            return;
        }
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(8000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean b) {
                // Scan callbacks can arrive after the fragment is destroyed. They return without
                // touching state.
                if (isDestoryed) {
                    return;
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (isDestoryed) {
                    return;
                }
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    // The first name must match exactly, the others only as substrings, and the
                    // groups are tried in order. A name that matches several groups gets the
                    // earlier code. Short patterns like "S2" or "T7" match any name that contains
                    // them.
                    if (bleDevice.getName().equals("<Dobiy>")) {
                        mFindDevice = bleDevice;
                        isDevicesNew = 0;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("bde spp dev")
                            || bleDevice.getName().contains("SNDWAY")
                            || bleDevice.getName().contains("LDMStudio")) {
                        mFindDevice = bleDevice;
                        isDevicesNew = 1;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("T7")
                            || bleDevice.getName().contains("Mileseey P7")
                            || bleDevice.getName().contains("S2")
                            || bleDevice.getName().contains("DT20")
                            || bleDevice.getName().contains("DT30")) {
                        mFindDevice = bleDevice;
                        isDevicesNew = 2;
                        BleManager.getInstance().cancelScan();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                if (isDestoryed) {
                    return;
                }
                if (mFindDevice != null) {
                    // The device code is stored before connecting, so it is already saved when the
                    // connection starts. If no device matched, nothing is stored and the scan is
                    // not retried.
                    SPUtils.getInstance().put("BLUEDEVICES", isDevicesNew);
                    BleDeviceManager.getInstance().connect(mFindDevice);
                    return;
                }

            }
        });

    }

    private void initListener() {
        // Installed media and taken photos both go through doNext, so the size and permission
        // rules apply to both.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                doNext(args);
            }
        });

        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                doNext(args);
            }
        });

        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        // This callback has no type argument, so args is Object and is not used.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // This acts only when no device is connected. Android BLE scanning needs location
                // on, so GPS is asked for first.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    if (!LocationUtils.isGpsEnabled()) {
                        ToastUtils.showLong("需要开启GPS才能识别蓝牙");
                        openGPS();
                    } else
                        getSupportDelegate().start(new BlueToothDelegate());
                }
            }
        });

        CallbackManager.getInstance().addCallback(CallbackType.TAG_BOARD_ADDIMG, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                // Board images must resolve to an existing file. Otherwise a toast is shown and
                // doNext1 is skipped.
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    doNext1(args);
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });

        initAudioRecord();
        initImgRecycleView();
        initPolygonRecycleView();
        //手机权限
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            initAudioRecord();
        } else {
            // "STORAGE" and "MICROPHONE" are permission groups. A denial only shows a toast and
            // does not ask again.
            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    initAudioRecord();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showLong(R.string.no_limit);
                }
            }).request();
        }

    }

    private void doNext(Uri args) {
        File file = UriUtils.uri2File(args);
        if (file != null && file.exists()) {
            // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. A file of exactly that size still
            // passes.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }

            // 创建大图临时目录
            FileUtils.createOrExistsDir(tempBigPicPath);
            BigPicManager.setUri(args);

            // When permission is missing, nextImg runs only from onGranted. On denial the file is
            // dropped after a toast.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                nextImg(file);
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        nextImg(file);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                    }
                }).request();
            }


        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }

    }

}
