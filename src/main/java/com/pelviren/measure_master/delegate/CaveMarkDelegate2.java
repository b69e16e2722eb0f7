package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTextNewDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkView;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.map.LocationUtils;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The implemented interfaces are how the other parts reach this fragment: markView calls the
 * ActionListener methods (inputAction, updateValue, showDelete and so on), BleDeviceManager
 * delivers indicate results and rangefinder bytes, and the color-card adapter calls backResult.
 * All of these read and write the same fields below, so a change to one flow can affect the
 * others.
 */
public class CaveMarkDelegate2 extends LatteDelegate implements MarkView.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.mark_view)
    MarkView markView;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    /**
     * Window outline view, filled from the WindowInfoPoint JSON in onBindView; receiverWindowRect
     * and setBackChangeColor take drawing-cache snapshots of it to build ivWindowPic.
     */
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    /**
     * Background photo layer; it is made visible and loaded from uri only once receiverWindowRect
     * runs.
     */
    @BindView(R.id.iv_background)
    ImageView imageView;
    /**
     * Shows the trimmed snapshot of wvDetail at the same rectangle, so that flScene can be
     * captured as one composite image.
     */
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * Anchor for RecordVoicePop; the recording tip pops up as a drop-down below this view.
     */
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;

    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    /**
     * Shows the area that checkArea computes or that was typed in tv_area; it reads "面积：--"
     * whenever there is no value.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;

    /**
     * Gives access to the project rows; used to load the project in onBindView, and in the local
     * writers and addData's failure branch.
     */
    private ProjectBeanDao projectBeanDao;


    /**
     * Read from the "position" argument; nothing else in this class reads it.
     */
    private int position;
    /**
     * Folder created under the external storage root in initAudioRecord, where AudioRecordManager
     * writes its recordings.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration as the recording limit, in whatever unit
     * that manager uses.
     */
    private static final int MAX_VOICE_TIME = 30;
    private File mAudioDir;

    /**
     * The adapter and colorCardList are built only for data types 2 and 4 with window data, in
     * initBottomDialogView; getColorCard and backResult assume they exist.
     */
    private ColorCardAdapters colorCardAdapters;
    /**
     * The same list object is handed to the adapter, so getColorCard refills it in place and only
     * notifies the adapter; replacing the reference would leave the adapter showing the old list.
     */
    private List<ColorCard> colorCardList;
    private Context context;
    private LinearLayout ll_empty_view;
    private View view;
    private RecyclerView rlv_color_card;
    /**
     * Bottom sheet holding the color-card grid; it is shown by showColorCardBottomDialog and
     * dismissed by the handler once a picked card's bitmap has been applied.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Static, so it is shared by every instance of this class; when it is non-null, choosing
     * cancel on the save prompt removes it from the fragment manager and finishes it before this
     * screen pops.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;

    /**
     * Public no-argument constructor, which the Android fragment framework needs to re-create the
     * fragment; the arguments always come from the bundle set by newInstance.
     */
    public CaveMarkDelegate2() {

    }

    /**
     * The bundle keys written here must match those read in onCreate; "caveId", "caveDetailId" and
     * "url" are left out, so mCaveId and caveDetailId stay null for a screen opened this way.
     */
    public static ISupportFragment newInstance(final int dataType, final String id, final String userType, final int measureType) {
        final Bundle bundle = new Bundle();
        CaveMarkDelegate2 delegate = new CaveMarkDelegate2();
        bundle.putString("id", id);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Same as the first factory, plus "caveId" and "name"; the name becomes mName, which
     * getDataMap sends when no cave id is set.
     */
    public static ISupportFragment newInstance(final String caveId, final String id, final int dateType, String userType, int measureType, String name) {
        final Bundle bundle = new Bundle();
        CaveMarkDelegate2 delegate = new CaveMarkDelegate2();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Factory for the edit flow: it carries the photo "url", the serialized bean and the detail
     * id. onBindView later replaces the serialized bean with a fresh DAO load by caveId.
     */
    public static ISupportFragment newInstance(final int dateType, final String id, CaveBean2 caveBean, final String url, String caveId, String caveDetailId, int measureType, int position) {
        final Bundle bundle = new Bundle();
        CaveMarkDelegate2 delegate = new CaveMarkDelegate2();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", url);
        bundle.putSerializable("bean", caveBean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putInt("measureType", measureType);
        bundle.putInt("position", position);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Selects the flow used throughout the class: 3 patches an existing detail, 2 and 5 add a cave
     * to projectId, 4 adds a cave and may create a project first. Other values take none of the
     * save branches in saveMeasureLines.
     */
    private int mDataType;
    /**
     * Starts as the "url" argument; checkPermission overwrites it with BigPicManager's uploaded
     * url or a local file path before each save, and getDataMap sends it as data[url].
     */
    private String mImageUrl;
    /**
     * Local file path of the photo: set directly in onLazyInitView when the url is not http(s), or
     * by downLoad once Glide has cached a remote file; editData writes it as the detail's url.
     */
    String mImageUrlLocal;
    private String mName;
    private String mCaveId;
    private String caveDetailId;

    private String projectId;
    /**
     * Window-shape JSON parsed into a WindowInfoPoint in onBindView; it is read from the "data"
     * argument, which none of the factories above put into the bundle.
     */
    private String data;
    /**
     * Optional photo uri from the "uri" argument; it takes precedence over BigPicManager's uri in
     * onLazyInitView for data types 3 and 5, and receiverWindowRect loads it into the background
     * view.
     */
    private Uri uri;
    private CaveLocalBean caveLocalBean;
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Lets the first updateTalkUI call stay silent, so opening the screen does not play the mode
     * sound or show the mode toast.
     */
    private boolean isFirstIn = true;

    /**
     * True while AudioPlayManager plays one of this screen's sounds; while it is set,
     * onCharacteristicChanged drops readings and the next, previous, end and voice-mode buttons do
     * nothing.
     */
    private boolean isTalking;
    /**
     * True during a voice-broadcast session; onCharacteristicChanged then sends readings to
     * talkMeasure instead of to an open value dialog.
     */
    private boolean isTalkingMeasure = false;

    /**
     * Only reads arguments, so getArguments() must be non-null; that holds when the fragment comes
     * from one of the newInstance factories.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while marking; onDestroyView clears the same flag.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle arguments = getArguments();
        mDataType = arguments.getInt("dataType");
        // Temporary value: onBindView reassigns caveBean from caveBean2Dao using mCaveId.
        caveBean = (CaveBean2) arguments.getSerializable("bean");
        mCaveId = arguments.getString("caveId");
        caveDetailId = arguments.getString("caveDetailId");
        data = arguments.getString("data");
        mImageUrl = arguments.getString("url");
        // The uri is parsed only when the key is present and non-empty; otherwise uri stays null
        // and onLazyInitView falls back to BigPicManager.getUri().
        if (!TextUtils.isEmpty(arguments.getString("uri"))) {
            uri = Uri.parse(arguments.getString("uri"));
        }

        projectId = arguments.getString("id");
        // Defaults to normal mode (111). MEASURE_TYPE_NORMAL is an instance field, which is
        // already set by the time onCreate runs.
        measureType = arguments.getInt("measureType", MEASURE_TYPE_NORMAL);
        mName = arguments.getString("name");
        position = arguments.getInt("position");
        // An entry from the window flow forces voice mode. In saveMeasureLines it also sends data
        // type 4 through addData, so the cave is posted without first creating a project.
        fromWindowFlag = arguments.getBoolean("fromWindowFlag", false);
        if (fromWindowFlag) {
            measureType = MEASURE_TYPE_VOICE;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit;
    }

    /**
     * Values passed to markView.updateMeasureType; newData and newData1 also store is_shortcut as
     * 0 for normal mode and 1 for any other value.
     */
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;

    /**
     * Registers with EventBus before anything else, so onMessageEvent can receive CAVEMARK_VOICE
     * and mouse events; onDestroyView unregisters it.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        context = getContext();
        caveDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        // The DAO loads replace the field defaults, so projectBean, caveBean and caveItem can end
        // up null when no row matches; the local writers and updateLineUI read them without a null
        // check.
        projectBean = projectBeanDao.load(projectId);
        caveBean = caveBean2Dao.load(mCaveId);
        caveItem = caveDetailItemDao.load(caveDetailId);

        // Restores the user's last toolbar state and drawing style. The defaults are a text size
        // of 46 and a line width of 6, and the stored size replaces the field's initial value of
        // 90; updateSpUI later applies all of these to markView.
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR", ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);
        markView.setOnActionListener(this);
        markView.setUserType(userType);
        // The color card sheet, the window outline and the picked-picture callback exist only for
        // data types 2 and 4 with window JSON; the color and background menu items rely on them.
        if (mDataType == 2 || mDataType == 4) {
            colorCardList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                // This loader stays up until loadLingSet or setBackChangeColor stops it after the
                // window image has been composed.
                LatteLoader.showLoading(getContext());
                initColorCardBottomView();
                WindowInfoPoint windowInfoPoint = JSON.parseObject(data, WindowInfoPoint.class);
                wvDetail.setData(windowInfoPoint);
                initChangeBgListener();
            }

        }
        // The guide shows whenever the "IS_GUIDE" preference is true (its default); this method
        // never writes that preference.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }
        initListener();
    }

    private boolean fromWindowFlag;

    /**
     * Routes Bluetooth indications to this fragment and registers a global bluetooth callback:
     * with no device connected, it either asks for GPS (discovery needs it, per the toast) or
     * opens BlueToothDelegate; with a device connected, it does nothing.
     */
    private void initListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    //跳转到连接界面
                    if (!LocationUtils.isGpsEnabled()) {
                        ToastUtils.showLong("需要开启GPS才能识别蓝牙");
                        openGPS();
                    } else {
                        getSupportDelegate().start(new BlueToothDelegate());
                    }
                }
            }
        });
    }

    /**
     * Picked-picture callback: the file must resolve and be at most 1024*1024*20 = 20,971,520
     * bytes (a file of 20,971,521 bytes is refused). An accepted file opens WindowChangeBgDelegate
     * for a result under REQUEST_CODE (716).
     */
    private void initChangeBgListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                final File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                //查看文件大小，大于20M给提示
                final long length = file.length();
                if (length > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                //跳转到背景选择页
                getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(), true), REQUEST_CODE);
            }
        });
    }

    private void initColorCardBottomView() {
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }

    /**
     * Builds the color card sheet once: a two-column vertical grid whose adapter reports picks to
     * backResult, plus a close button that only dismisses the sheet.
     */
    private void initBottomDialogView() {
        rlv_color_card = (RecyclerView) view.findViewById(R.id.rlv_color_card);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
    }

    /**
     * The positive button opens the system location settings with request code 887; cancel just
     * closes the dialog.
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (di, i) -> {
                })
                .setPositiveButton("打开", (di, i) -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                    di.dismiss();
                })
                .show();
    }

    /**
     * Builds a new bottom recording dialog on every call, wires the press-to-talk button to
     * AudioRecordManager and shows recording tips in RecordVoicePop. onFinish uploads the file and
     * posts CAVEMARK_VOICE with the returned src, which onMessageEvent turns into a voice marker
     * through changeTool(107, url).
     */
    private void initAudioRecord() {
        shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(view);
        // The content view is stretched to the full screen width so the dialog spans the bottom
        // edge.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        RecordAudioButton btnSpeak = view.findViewById(R.id.btn_speak);
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        // Writes to a folder under the external storage root, which is why onBroadCast checks the
        // storage and microphone permissions before calling this method.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        btnSpeak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                //开始录音前
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(getContext()).startRecord();
            }

            @Override
            public void onStopRecord() {
                //完成录音后
                AudioRecordManager.getInstance(getContext()).stopRecord();
            }

            @Override
            public void onWillCancelRecord() {
                AudioRecordManager.getInstance(getContext()).willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                //继续录音时调用
                AudioRecordManager.getInstance(getContext()).continueRecord();
            }
        });
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void onStartRecord() {
                //录音开始前

            }

            @Override
            public void initTipView() {
                //最初始的语音tips

                if (mRecordVoicePop == null) {
                    // The pop is created on first use and then reused; the later tip callbacks
                    // skip their update while it is still null.
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(myViewGroup);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                //录音倒计时的tips

                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(counter);
                }
            }

            @Override
            public void setRecordingTipView() {
                //录音录制过程中的tips

                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordingTipView();
                }
            }

            @Override
            public void setAudioShortTipView() {
                //录音时间太短的tips

                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                //录音取消时的tips

                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showCancelTipView();
                }
            }

            @Override
            public void destroyTipView() {
                //录音取消框消失的tips

                if (mRecordVoicePop != null) {
                    mRecordVoicePop.dismiss();
                }
            }

            // A null path only shows a toast. A path whose file no longer exists shows a different
            // toast and uploads nothing.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                //录音完成时
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    // On a successful upload the server's src goes to the
                                    // EventBus, and the local recording is deleted, since only the
                                    // uploaded url is kept in the voice marker.
                                    if (responseEntity.isSuccessful()) {
                                        JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                        String src = jsonObject.getString("src");
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE", src));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            })
                            .build()
                            .upload();
                } else {
                    ToastUtils.showLong("1");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }
        });
        shareDialog.show();
    }

    private RecordVoicePop mRecordVoicePop;
    private CaveGuideDialog caveGuideDialog;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private ProjectBean projectBean = new ProjectBean();
    private int color;
    private int textSize = 90;
    private CaveBean2Dao caveBean2Dao;
    private CaveSettingPop caveSettingPop;
    private int lineWidth = 6;
    public static final int REQUEST_CODE = 716;
    private CaveTextSizePop caveTextSizePop;

    private Dialog shareDialog;

    /**
     * Single click dispatcher for the toolbar. voiceLines is fetched once per click, and the
     * listeners created inside (for the text-size pop and the end-voice dialog) are built only
     * once, so they keep using the list obtained on the click that created them.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_cancel, R.id.tv_start_voice, R.id.iv_next, R.id.iv_pre, R.id.iv_setting, R.id.iv_textsize, R.id.tv_delete, R.id.tv_mouse_notice, R.id.tv_arc, R.id.tv_end_voice, R.id.iv_mouse, R.id.iv_line, R.id.tv_save, R.id.iv_ble, R.id.tv_redraw, R.id.iv_revoke, R.id.tv_play, R.id.tv_area})
    void onClick(View view) {
        List<IMeasureItem> voiceLines = markView.getVoiceLines();
        switch (view.getId()) {
            // Plays videoUrl, which showStartVideo sets when it makes this button visible; the
            // listener ignores playback events, so isTalking is not changed by this playback.
            case R.id.tv_play:
                Uri parse = Uri.parse(videoUrl);
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), parse, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {

                    }

                    @Override
                    public void onStop(Uri uri) {

                    }

                    @Override
                    public void onComplete(Uri uri) {

                    }
                });
                break;
            // Lets the user type an area. It is stored as definitionArea, which getDataMap and
            // createLocalData send ahead of the computed value; any later checkArea run clears it
            // again.
            case R.id.tv_area:
                CaveChangeAreaDialog caveChangeAreaDialog = new CaveChangeAreaDialog();
                caveChangeAreaDialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                caveChangeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        definitionArea = value;
                        tvArea.setText("面积：" + value + "㎡");
                    }
                });
                break;
            // Toggles the width and height guide lines, swaps the icon and saves the choice under
            // "CAVEMARK_LINE"; updateSpUI applies it again on the next visit.
            case R.id.iv_line:
                if (isShowLine) {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = false;
                    markView.clearDraw();
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = true;
                    markView.onDrawLine();
                }
                SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                break;
            // isHand true means finger mode: the mouse cursor is hidden and the move-picture
            // button goes away. The toggle is saved under "CAVEMARK_MOUSE".
            case R.id.iv_mouse:
                if (isHand) {
                    isHand = false;
                    markView.setMousetVisible(true);
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("手指");
                    ToastUtils.showShort("已切换为鼠标模式");
                } else {
                    isHand = true;
                    markView.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("鼠标");
                    ToastUtils.showShort("已切换为手指模式");
                }
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;
            // The tool pop is created once and then reused. Its tool codes match the item types
            // that getOrganizedMeasureLine serializes: 102 angle, 103 arc, 104 text, 105 拆 and 106
            // fast line.
            case R.id.iv_textsize:
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markView.changeTool(106);
                        }

                        @Override
                        public void onText() {
                            markView.changeTool(104);
                        }

                        @Override
                        public void onOril() {
                            markView.changeTool(103);
                        }

                        // Choosing another window type is blocked for data type 3; otherwise the
                        // selector gets this fragment so it can report back.
                        @Override
                        public void onWindow() {
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegate2.this));
                            }
                        }

                        @Override
                        public void onColor() {
                            // isChangedBg is set only in receiverWindowRect, so color cards and
                            // background changes stay unavailable until a window rectangle has
                            // arrived.
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }

                        }

                        @Override
                        public void onBg() {
                            if (isChangedBg) {
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }

                        }

                        // Switches between normal and voice mode. Going to voice marks every voice
                        // line as highlighted; going back clears the highlight, resets each line's
                        // voice number to 0, empties the list and has markView renumber.
                        // updateTalkUI then plays the mode sound.
                        @Override
                        public void onVoice() {
                            if (isTalking) {
                                return;
                            }
                            if (measureType == MEASURE_TYPE_NORMAL) {
                                measureType = MEASURE_TYPE_VOICE;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                if (voiceLines != null && voiceLines.size() > 0) {
                                    for (int i = 0; i < voiceLines.size(); i++) {
                                        // The cast requires every voice line to be a
                                        // MeasureLineBean; any other item type would throw a
                                        // ClassCastException here.
                                        MeasureLineBean measureLineBean = (MeasureLineBean) voiceLines.get(i);
                                        measureLineBean.setVoiceState(true);
                                    }
                                }
                                markView.getMeasureView().invalidate();
                            } else if (measureType == MEASURE_TYPE_VOICE) {
                                measureType = MEASURE_TYPE_NORMAL;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                if (voiceLines != null && voiceLines.size() > 0) {
                                    for (int i = 0; i < voiceLines.size(); i++) {
                                        MeasureLineBean measureLineBean = (MeasureLineBean) voiceLines.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                voiceLines.clear();
                                markView.reSetVoiceNum();
                                markView.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onAngle() {
                            markView.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markView.changeTool(105);
                        }

                        @Override
                        public void onBroadCast() {
                            // The recording dialog needs storage and microphone access; if either
                            // is missing, the permissions are requested and initAudioRecord runs
                            // only once they are granted.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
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
                                        }).request();
                            }

                        }
                    });
                }
                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;

            // A new settings pop is built on each click, seeded with the current style. Its result
            // is applied to markView and saved under the three CAVEMARK_TYPE_* preferences that
            // onBindView reads back.
            case R.id.iv_setting:
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        CaveMarkDelegate2.this.color = colordraw;
                        CaveMarkDelegate2.this.textSize = size;
                        CaveMarkDelegate2.this.lineWidth = line;
                        markView.updateSize(size);
                        markView.updateColor(colordraw);
                        markView.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegate2.this.color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegate2.this.textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegate2.this.lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_clear:
                // The confirmation dialog opens only when ClickUtil.isFastClick returns true.
                // Confirming also resets both area values, since no items are left to measure.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markView != null) {
                                markView.cancelAction();
                                markView.clearAllLines();
                                definitionArea = "";
                                caveTotalArea = "";
                                tvArea.setText("面积：--");
                            }
                        }

                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }

                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");

                }
                break;
            case R.id.iv_back:
                // Data types 2, 4 and 5 always ask before leaving; other types ask only when
                // markView reports changes. onBackPressedSupport swallows the system back key, so
                // this button is the normal way out.
                if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                    showSaveTipDialog();
                } else {
                    if (markView.isChanged()) {
                        showSaveTipDialog();
                    } else {
                        getSupportDelegate().pop();
                    }

                }
                break;
            case R.id.iv_ble:
                // API 23 and later go through openBlueToothWithCheck; older versions open the
                // Bluetooth screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.tv_delete:
                markView.deleteLine();
                // Deleting a line can remove a 宽 or 高 value, so the area is recomputed straight
                // away.
                checkArea();
                break;
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markView.cancelAction();
                break;
            // Undoes the newest item. lineCount is taken before sorting and is passed to
            // deleteFlagLine together with the first item after sorting.
            case R.id.iv_revoke:
                int lineCount;
                List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
                lineCount = allMeasureLines.size();
                if (allMeasureLines != null && allMeasureLines.size() > 0) {
                    for (IMeasureItem iMeasureItem : allMeasureLines) {
                        // Blank times become "0" because the comparator calls compareTo on
                        // getTime() and would throw on null.
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    //按时间倒序，最新标记的排在最前
                    Collections.sort(allMeasureLines, comparator);
                    if (allMeasureLines != null && allMeasureLines.size() > 0) {
                        if (TextUtils.isEmpty(allMeasureLines.get(0).getTime()) || allMeasureLines.get(0).getTime() == "0") {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            markView.cancelAction();
                            if (allMeasureLines != null && allMeasureLines.size() > 0) {
                                markView.deleteFlagLine(allMeasureLines.get(0), lineCount);
                            }
                        }
                    }
                }
                // Runs after every undo attempt, even one that changed nothing.
                checkArea();
                break;
            case R.id.tv_arc:
                // The arc dialog is shared with inputArcValue; whichever path creates it installs
                // the listener, and both listeners pass the three values to updateValue.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String value1, String value2, String value3) {
                            //弹窗确定，入库
                            updateValue(value1, value2, value3);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.tv_start_voice:
                // Voice broadcasting needs a connected rangefinder, because each reading advances
                // the sequence in talkMeasure.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                    return;
                } else {
                    if (startMeasureWithVoice()) {
                        isTalkingMeasure = true;
                        tvEndVoice.setVisibility(View.VISIBLE);
                        tvStartVoice.setVisibility(View.GONE);
                        // The next button appears only when there is at least a second voice line
                        // to move to.
                        if (voiceLines != null && voiceLines.size() > 1) {
                            ivNext.setVisibility(View.VISIBLE);
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Moves the highlight forward. Voice numbers run 1..size in list order, so the next
            // line sits at index markVoiceNum; with three lines, current number 1 selects index 1
            // (number 2), and reaching number 3, equal to the size, hides the next button.
            case R.id.iv_next:
                if (isTalking) {
                    return;
                }
                if (voiceLines != null && voiceLines.size() > 0) {
                    MeasureLineBean nowLine = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
                    int markVoiceNum = nowLine != null ? nowLine.getMarkVoiceNum() : 0;
                    // A voice number above the list size means the sequence has finished, so both
                    // arrows are hidden.
                    if (markVoiceNum > voiceLines.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                        return;
                    }
                    if (nowLine != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        MeasureLineBean nextLine = (MeasureLineBean) voiceLines.get(markVoiceNum);
                        nowLine.setVoiceState(false);
                        nextLine.setVoiceState(true);
                        markView.getMeasureView().invalidate();
                        if (nextLine.getMarkVoiceNum() == voiceLines.size()) {
                            ivNext.setVisibility(View.GONE);
                        } else {
                            ivNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            // Moves the highlight back: with current number 3 the line at index 1 (number 2) is
            // chosen and the previous button stays visible; with current number 2, index 0 is
            // chosen and the button is hidden, because number 1 has nothing before it.
            case R.id.iv_pre:
                if (isTalking) {
                    return;
                }
                if (voiceLines != null && voiceLines.size() > 0) {
                    MeasureLineBean nowLine = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
                    if (nowLine != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        int markVoiceNum = nowLine.getMarkVoiceNum();
                        markVoiceNum--;
                        if (markVoiceNum == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean preLine = (MeasureLineBean) voiceLines.get(markVoiceNum - 1);
                        preLine.setVoiceState(true);
                        nowLine.setVoiceState(false);
                        markView.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            // Ending needs confirmation. onSure returns the screen to its idle voice state, plays
            // the end sound and clears the highlight and numbering on every voice line.
            case R.id.tv_end_voice:
                if (isTalking) {
                    return;
                }
                if (voiceLines != null && voiceLines.size() > 0) {
                    if (endVoiceTipDialog == null) {
                        endVoiceTipDialog = EndVoiceTipDialog.create();
                        endVoiceTipDialog.setOnActionListener(new EndVoiceTipDialog.OnActionListener() {
                            @Override
                            public void onSure() {
                                isTalkingMeasure = false;
                                tvStartVoice.setVisibility(View.VISIBLE);
                                tvEndVoice.setVisibility(View.GONE);
                                ivPre.setVisibility(View.GONE);
                                ivNext.setVisibility(View.GONE);
                                playNativeVoice(R.raw.end_measuer);

                                if (voiceLines != null && voiceLines.size() > 0) {
                                    for (int i = 0; i < voiceLines.size(); i++) {
                                        MeasureLineBean measureLineBean = (MeasureLineBean) voiceLines.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                voiceLines.clear();
                                markView.reSetVoiceNum();
                                markView.getMeasureView().invalidate();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                    endVoiceTipDialog.showDialog(getContext());
                }
                break;
            // Type 3 saves the edit directly. Types 2 and 4 ask for a name first unless a cave id
            // already exists. Every other type saves without a name, so getDataMap falls back to
            // "新测量".
            case R.id.tv_save:
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 2 || mDataType == 4) {
                    if (!TextUtils.isEmpty(mCaveId)) {
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        // jumpHmc differs from onSure only in setting isHmcCave, which makes
                        // addData forward the new cave id in CAVE_SAVE_JUMP or ADD_PROJECT_TO.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String value, String type, boolean isCave) {
                                mName = value;
                                CaveMarkDelegate2.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String value, String type, boolean isCave) {
                                isHmcCave = true;
                                mName = value;
                                CaveMarkDelegate2.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }
                        });
                        String name = null;
                        if (caveBean != null) {
                            name = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", getContext(), name, true, true);

                    }
                } else {
                    checkPermission();
                }
                break;
            case R.id.tv_mouse_notice:
                // Switches markView between moving or scaling the picture and drawing; the button
                // label shows the mode the next tap switches to.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    markView.setBgMove(false);//能划线
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开始测量");
                    markView.setBgMove(true);
                }
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markView.reDrawFast();
                break;
        }
    }

    /**
     * Decides which photo reference the save will send. An uploaded url in BigPicManager wins.
     * Otherwise the uri must resolve to an existing file of at most 20 MB, and its real path (or,
     * failing that, the file's absolute path) becomes mImageUrl.
     */
    private void checkPermission() {
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            mImageUrl = BigPicManager.getUrl();
            checkLimit();
        } else {
            Uri uri = BigPicManager.getUri();
            if (uri == null) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (file == null || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            //查看文件大小，大于20M给提示
            final long length = file.length();
            if (length > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            String realFilePath = FileUtil.getRealFilePath(getContext(), uri);
            if (TextUtils.isEmpty(realFilePath)) {
                mImageUrl = file.getAbsolutePath();
            } else {
                mImageUrl = realFilePath;
            }
            checkLimit();
        }
    }

    /**
     * Camera and storage must both be granted before the thumbnail is built; when they are denied,
     * the save stops with a toast.
     */
    private void checkLimit() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            uploadThumbnail();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
        }
    }

    /**
     * The sheet is shown before it is resized and filled, because setWindowSize changes the
     * attributes of the window that show() sets up.
     */
    private void showColorCardBottomDialog() {
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();

    }

    /**
     * Sizes the sheet to 70% of the screen height and the full width; a 2340-pixel-tall screen
     * gives (int) 1638.0 = 1638 pixels.
     */
    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = bottomSheetDialog.getWindow().getAttributes();
        layoutParams.height = (int) (dm.heightPixels * 0.7);
        layoutParams.width = dm.widthPixels * 1;
        bottomSheetDialog.getWindow().setAttributes(layoutParams);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Empties the shared list before each request, so an earlier fetch's cards are not shown
     * twice; the list is refilled from the JSON array in obj.
     */
    private void getColorCard() {
        colorCardList.clear();
        colorCardAdapters.notifyDataSetChanged();
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(responseEntity -> {
                    String obj = responseEntity.getObj();
                    if (obj != null) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ColorCard>>() {
                        }.getType();
                        List<ColorCard> tempList = gson.fromJson(obj, type);
                        colorCardList.addAll(tempList);
                        // The insert range starts at 0 because the list was cleared before the
                        // request.
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }
                    // A null obj or an empty array leaves the list empty, so the empty view
                    // replaces the grid.
                    if (colorCardList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        rlv_color_card.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        rlv_color_card.setVisibility(View.GONE);
                    }
                }).build().get();
    }

    /**
     * Highlights the first voice line and returns true; with no voice lines it shows a toast and
     * returns false, so the caller leaves the start and end buttons as they are.
     */
    private boolean startMeasureWithVoice() {
        List<IMeasureItem> voiceLines = markView.getVoiceLines();
        if (voiceLines != null && voiceLines.size() > 0) {
            MeasureLineBean imeasureItem = (MeasureLineBean) voiceLines.get(0);
            int markVoiceNum = imeasureItem.getMarkVoiceNum();
            startSingleLineMeasureWithVoice(imeasureItem, markVoiceNum);
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    /**
     * Plays the start sound only when i is 1, that is, when the sequence starts at the first line;
     * talkMeasure passes 2 or more, so later lines start silently.
     */
    private void startSingleLineMeasureWithVoice(IMeasureItem imeasureItem, int i) {
        if (i == 1) {
            //开始播报测量
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) imeasureItem).setVoiceState(true);
        markView.getMeasureView().invalidate();
    }

    /**
     * Sends the text to the speech endpoint and plays the returned url. If a sound is already
     * playing when the reply arrives, the reply is dropped. isTalking is true while it plays, so
     * readings arriving during playback are ignored.
     */
    private void startRequestTalk(String data) {
        RestClient.builder()
                .url("api/speeches")
                .params("text", data)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                            String url = jsonObject.getString("url");
                            Uri parse = Uri.parse(url);
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), parse, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri uri) {
                                        isTalking = true;
                                    }

                                    @Override
                                    public void onStop(Uri uri) {
                                        isTalking = false;
                                    }

                                    @Override
                                    public void onComplete(Uri uri) {
                                        isTalking = false;
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build().post();

    }

    private boolean isShowLine;
    private boolean isHand;

    private TextDialog clearAllDialog;
    private EndVoiceTipDialog endVoiceTipDialog;
    private MessageEvent msg;
    private Uri uriDelete;

    /**
     * The prompt is built once. Saving either goes straight to checkPermission (type 3) or through
     * the name dialog; cancelling discards the marks and pops the screen.
     */
    private void showSaveTipDialog() {
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {
                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                    } else {
                        // The listener is attached only when this call creates the name dialog; if
                        // tv_save created it, the listener set there stays in place, including its
                        // jumpHmc behaviour.
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String value, String type, boolean isCave) {
                                    mName = value;
                                    CaveMarkDelegate2.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String value, String type, boolean isCave) {

                                }
                            });
                        }
                        String name = null;
                        if (caveBean != null) {
                            name = caveBean.getName();
                        }

                        measureNameDialog.showDialog("测量名称", getContext(), name, true, true);
                    }
                }

                @Override
                public void onCancel() {
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager().beginTransaction().remove(canvasWindowTypeWebViewDelegate).commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());

    }

    private SaveTipDialog saveTipDialog;

    /**
     * Builds the form parameters for the cave POST or PATCH. It returns null only when neither
     * mImageUrl nor BigPicManager holds a photo url, and saveMeasureLines then stops with a toast.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        WeakHashMap<String, Object> mDataMap = new WeakHashMap<>();
        //测量名称
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // An existing cave is identified by cave_id alone; a new one needs its name and project_id
        // instead.
        if (!TextUtils.isEmpty(mCaveId)) {
            mDataMap.put("cave_id", mCaveId);
        } else {
            mDataMap.put("name", mName);
            mDataMap.put("project_id", projectId);
        }
        //数据类型
        if (!TextUtils.isEmpty(type)) {
            mDataMap.put("measure_type", type);
        }
        //原始照片Url
        if (!TextUtils.isEmpty(mImageUrl)) {
            mDataMap.put("data[url]", mImageUrl);

        } else {
            if (TextUtils.isEmpty(BigPicManager.getUrl())) {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
            mDataMap.put("data[url]", BigPicManager.getUrl());
        }
        // getOrganizedMeasureLine returns null for no items; the map then carries no data[json]
        // key, and the other fields are still sent.
        WeakHashMap<String, Object> measureLine = getOrganizedMeasureLine(lines);
        if (measureLine != null && mDataMap.size() > 0) {
            mDataMap.putAll(measureLine);
        }
        // data[width] and data[height] are the view's size, while data[picWidth] and
        // data[picHeight] are the picture's size; parseBean2Lines divides by the stored picture
        // size when it rescales saved points.
        int width = markView.getWidth();
        int height = markView.getHeight();

        mDataMap.put("definition_area", definitionArea);
        mDataMap.put("total_area", caveTotalArea);
        mDataMap.put("data[width]", width);
        mDataMap.put("data[height]", height);

        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        mDataMap.put("data[picWidth]", picWidth);
        mDataMap.put("data[picHeight]", picHeight);
        return mDataMap;
    }

    /**
     * Removes, in place, items whose required points are still null, and turns items drawn in the
     * edit color back to the normal color; for a null or empty list it returns null. Because the
     * list is the caller's own, those removals change that list.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> measureItems) {
        if (measureItems == null || measureItems.size() == 0) {
            return null;
        }
        for (int i = 0; i < measureItems.size(); i++) {
            IMeasureItem imeasureItem = measureItems.get(i);
            if (imeasureItem.getType() == 101) {
                //先判定普通测量线
                MeasureLineBean measureLineBean = (MeasureLineBean) imeasureItem;
                if (measureLineBean.getStartPoint() == null || measureLineBean.getEndPoint() == null || measureLineBean.getGuidePoint2End() == null || measureLineBean.getGuidPoint2Start() == null) {
                    measureItems.remove(measureLineBean);
                    // Steps back after a removal so the item that slides into slot i is checked:
                    // in [A incomplete, B], A is removed, i becomes -1 and then 0 again, which is
                    // B.
                    i--;
                }
                if (measureLineBean.getColor() == MeasureView.mEditColor) {
                    measureLineBean.setColor(MeasureView.mUnEditColor);
                }
            } else if (imeasureItem.getType() == 102) {
                //测量角度
                MeasureAngle measureAngle = (MeasureAngle) imeasureItem;
                if (measureAngle.getStartPoint() == null || measureAngle.getEndPoint() == null) {
                    measureItems.remove(measureAngle);
                    i--;
                }
                if (measureAngle.getColor() == MeasureView.mEditColor) {
                    measureAngle.setColor(MeasureView.mUnEditColor);
                }
            } else if (imeasureItem.getType() == 104) {
                //标注
                MeasureText measureText = (MeasureText) imeasureItem;
                if (measureText.getMiddlePoint() == null) {
                    measureItems.remove(measureText);
                    i--;
                }
            }
        }
        return measureItems;
    }

    /**
     * Serialises items into one "data[json]" entry holding a JSON array of LinePoint. Type codes
     * written: 0 for lines (101) and fast lines (106), 1 for angles (102), 2 for arcs (103), 3 for
     * text (104), 5 for chai (105), 6 for voice (107). Other item types are skipped, and so is an
     * item that throws while being converted.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> measureItems) {
        if (measureItems == null || measureItems.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> mLines = new WeakHashMap<>();
        //将imeasureitem转换为linepoint
        measureItems = filterLines(measureItems);
        int itemCount = measureItems.size();
        List<LinePoint> mPoints = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            try {
                IMeasureItem measureItem = measureItems.get(i);
                if (measureItem.getType() == 101) {
                    MeasureLineBean measureLineBean = (MeasureLineBean) measureItem;
                    if (measureLineBean != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureLineBean.getMeasureValue());
                        linePoint1.setLine_name(measureLineBean.getLine_name());

                        linePoint1.setStart_x(measureLineBean.getStartPoint().x);
                        linePoint1.setStart_y(measureLineBean.getStartPoint().y);
                        linePoint1.setEnd_x(measureLineBean.getEndPoint().x);
                        linePoint1.setEnd_y(measureLineBean.getEndPoint().y);
                        linePoint1.setColor(measureLineBean.getColor());
                        linePoint1.setStartGuide_x(measureLineBean.getGuidPoint2Start().x);
                        linePoint1.setStartGuide_y(measureLineBean.getGuidPoint2Start().y);
                        linePoint1.setEndGuide_x(measureLineBean.getGuidePoint2End().x);
                        linePoint1.setEndGuide_y(measureLineBean.getGuidePoint2End().y);
                        linePoint1.setIndex(i);
                        linePoint1.setType(0);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 104) {
                    //标注
                    MeasureText measureText = (MeasureText) measureItem;
                    if (measureText != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureText.getMeasureText());
                        linePoint1.setStart_x(measureText.getLeftTopPoint().x);
                        linePoint1.setStart_y(measureText.getLeftTopPoint().y);
                        linePoint1.setColor(measureText.getColor());
                        linePoint1.setEnd_x(measureText.getRightTopPoint().x);
                        linePoint1.setEnd_y(measureText.getRightTopPoint().y);
                        linePoint1.setFont_size(measureText.getFont_size());
                        linePoint1.setStartGuide_x(measureText.getLeftBottomPoint().x);
                        linePoint1.setStartGuide_y(measureText.getLeftBottomPoint().y);
                        linePoint1.setEndGuide_x(measureText.getRightBottomPoint().x);
                        linePoint1.setEndGuide_y(measureText.getRightBottomPoint().y);
                        linePoint1.setIndex(i);
                        linePoint1.setType(3);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 102) {
                    //角度
                    MeasureAngle measureAngle = (MeasureAngle) measureItem;
                    if (measureAngle != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureAngle.getMeasureValue());
                        linePoint1.setIndex(i);
                        linePoint1.setStart_x(measureAngle.getEndPoint().x);
                        linePoint1.setStart_y(measureAngle.getEndPoint().y);
                        linePoint1.setEnd_x(measureAngle.getBasePoint().x);
                        linePoint1.setEnd_y(measureAngle.getBasePoint().y);
                        //点2
                        linePoint1.setEndGuide_x(measureAngle.getStartPoint().x);
                        linePoint1.setEndGuide_y(measureAngle.getStartPoint().y);

                        linePoint1.setStartGuide_x(measureAngle.getMiddlePoint().x);
                        linePoint1.setStartGuide_y(measureAngle.getMiddlePoint().y);

                        linePoint1.setColor(measureAngle.getColor());
                        linePoint1.setType(1);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 103) {
                    //圆弧
                    MeasureLineCircleBean measureLineCircleBean = (MeasureLineCircleBean) measureItem;
                    if (measureLineCircleBean != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureLineCircleBean.getMeasureValue());
                        linePoint1.setSub_value(measureLineCircleBean.getMeasureValueH());
                        linePoint1.setStart_x(measureLineCircleBean.getStartPoint().x);
                        linePoint1.setStart_y(measureLineCircleBean.getStartPoint().y);
                        linePoint1.setEnd_x(measureLineCircleBean.getEndPoint().x);
                        linePoint1.setEnd_y(measureLineCircleBean.getEndPoint().y);
                        linePoint1.setColor(measureLineCircleBean.getColor());
                        linePoint1.setStartGuide_x(measureLineCircleBean.getStartPoint().x);
                        linePoint1.setStartGuide_y(measureLineCircleBean.getStartPoint().y);
                        linePoint1.setEndGuide_x(measureLineCircleBean.getGuidePoint2End().x);
                        linePoint1.setEndGuide_y(measureLineCircleBean.getGuidePoint2End().y);
                        linePoint1.setIndex(i);
                        linePoint1.setType(2);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 105) {
                    // A 拆 mark stores only its four corner points and the fixed value "拆".
                    MeasureChaiText measureText = (MeasureChaiText) measureItem;
                    if (measureText != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setStart_x(measureText.getLeftTopPoint().x);
                        linePoint1.setValue("拆");
                        linePoint1.setStart_y(measureText.getLeftTopPoint().y);
                        linePoint1.setEnd_x(measureText.getRightTopPoint().x);
                        linePoint1.setEnd_y(measureText.getRightTopPoint().y);
                        linePoint1.setColor(measureText.getColor());
                        linePoint1.setStartGuide_x(measureText.getLeftBottomPoint().x);
                        linePoint1.setStartGuide_y(measureText.getLeftBottomPoint().y);
                        linePoint1.setEndGuide_x(measureText.getRightBottomPoint().x);
                        linePoint1.setEndGuide_y(measureText.getRightBottomPoint().y);
                        linePoint1.setIndex(i);
                        linePoint1.setType(5);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 106) {
                    MeasureFastBean measureLineCircleBean = (MeasureFastBean) measureItem;
                    if (measureLineCircleBean != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureLineCircleBean.getMeasureValue());
                        linePoint1.setStart_x(measureLineCircleBean.getStartPoint().x);
                        linePoint1.setStart_y(measureLineCircleBean.getStartPoint().y);
                        linePoint1.setEnd_x(measureLineCircleBean.getEndPoint().x);
                        linePoint1.setEnd_y(measureLineCircleBean.getEndPoint().y);
                        linePoint1.setColor(measureLineCircleBean.getColor());
                        linePoint1.setStartGuide_x(measureLineCircleBean.getGuidPoint2Start().x);
                        linePoint1.setStartGuide_y(measureLineCircleBean.getGuidPoint2Start().y);
                        linePoint1.setEndGuide_x(measureLineCircleBean.getGuidePoint2End().x);
                        linePoint1.setEndGuide_y(measureLineCircleBean.getGuidePoint2End().y);
                        linePoint1.setIndex(i);
                        linePoint1.setType(0);
                        mPoints.add(linePoint1);
                    }
                } else if (measureItem.getType() == 107) {
                    MeasureVoiceBean measureVoiceBean = (MeasureVoiceBean) measureItem;
                    if (measureVoiceBean != null) {
                        LinePoint linePoint1 = new LinePoint();
                        linePoint1.setValue(measureVoiceBean.getUrl());
                        linePoint1.setStart_x(measureVoiceBean.getStartPoint().x);
                        linePoint1.setStart_y(measureVoiceBean.getStartPoint().y);
                        linePoint1.setColor(measureVoiceBean.getColor());
                        linePoint1.setIndex(i);
                        linePoint1.setType(6);
                        mPoints.add(linePoint1);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }

        // The array is written as one JSON string under the bracketed key, in the same form as the
        // other data[...] fields in the form.
        mLines.put("data[json]", new Gson().toJson(mPoints));
        return mLines;

    }


    private int measureType;
    /**
     * Newest-first order by comparing time strings as text, without parsing numbers; getTime()
     * must not be null, which iv_revoke makes sure of before sorting.
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };
    private boolean isSaveAction = false;
    /**
     * Passed to markView.setUserType in onBindView; onCreate never reads the "userType" argument,
     * so it keeps this default unless something else assigns it.
     */
    private String userType = "USER_TYPE_MANAGER";
    /**
     * Measure type picked in the name dialog; getDataMap sends it as measure_type only when it is
     * non-empty.
     */
    private String type = "";
    /**
     * Boxed Boolean, set to true only by receiverWindowRect; it also decides whether the handler
     * composes a color card with setBackChangeColor or with loadLingSet.
     */
    private Boolean isChangedBg = false;


    /**
     * Local fallback, used when the thumbnail upload fails or when an offline cave with a detail
     * id is edited. Type 3 updates the detail in editData and type 2 inserts a new cave in
     * newData; for other types nothing is written, but BigPicManager is still cleared.
     */
    private void saveMeasureLinesLocal(String thumbnailPath, File file) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbnailPath)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
        String caveData = CaveUtil.getCaveData(allMeasureLines);
        if (mDataType == 3) {
            editData(thumbnailPath, caveData, file);
        } else if (mDataType == 2) {
            newData(thumbnailPath, caveData, file);
        }
        BigPicManager.clear();
    }

    /**
     * Local path for a cave already marked offline: type 3 goes to editData1 and type 2 to
     * newData1, which updates the existing cave row by mCaveId instead of inserting one.
     */
    private void saveMeasureLinesLocalMore(String thumbnailPath, File file) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbnailPath)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
        String caveData = CaveUtil.getCaveData(allMeasureLines);
        if (mDataType == 3) {
            editData1(thumbnailPath, caveData, file);
        } else if (mDataType == 2) {
            newData1(thumbnailPath, caveData, file);
        }
        BigPicManager.clear();
    }

    /**
     * The timestamp is fixed when the field is initialised, so all saves from one instance reuse
     * the same thumbnail file name.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    /**
     * Used as a directory even though the name ends in .png: uploadThumbnail creates it as a
     * folder and Luban writes the compressed thumbnail into it.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic.png";
    /**
     * Passed to FileUtil.saveBitmap for the composed window image and to Luban as the output
     * directory for its compressed copy.
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/temp_lift_pic";

    /**
     * Stores the edited marks locally. The existing detail item is updated with mImageUrlLocal as
     * its url; when there is none, a new item is inserted whose id and timestamps are the current
     * time to the second and whose url is the thumbnail path. The cave and the project are then
     * re-saved with isOffline "1".
     */
    private void editData(String thumbnailPath, String caveData, File file) {
        //生成结构
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        //新建
        DataBean dataBean = new DataBean();
        dataBean.setJson(caveData);
        dataBean.setThumbnail(thumbnailPath);
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        if (caveItem != null) {
            CaveBeanDetailItem.DataBeanX data = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, mImageUrlLocal, String.valueOf(width));
            caveItem.setData(data);
            caveDetailItemDao.update(caveItem);
        } else {
            caveItem = new CaveBeanDetailItem();
            CaveBeanDetailItem.DataBeanX data = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, thumbnailPath, String.valueOf(width));
            caveItem.setData(data);
            caveItem.setCave_id(mCaveId);
            caveItem.setId(dateStr);
            caveItem.setUpdated_at(dateStr);
            caveItem.setCreated_at(dateStr);
            caveItem.setIs_shortcut(0);
            caveDetailItemDao.insert(caveItem);
        }
        // caveBean and the project loaded by projectId must exist here, because both are updated
        // without a null check.
        caveBean.setUpdated_at(dateStr);
        caveBean.setThumbnail(thumbnailPath);
        caveBean.setData(dataBean);
        caveBean.setIsOffline("1");
        if (caveBean.getCaveBeanSimple() != null) {
            caveBean.getCaveBeanSimple().setThumbnail(thumbnailPath);
        }
        caveBean2Dao.update(caveBean);
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(thumbnailPath);
        projectBean.setUpdated_at(dateStr);
        projectBean.setIsOffline("1");
        projectBeanDao.update(projectBean);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        // Pops before posting, so the screens below get PROJECTDETAIL_UPDATE and HOME_REFRESH2
        // once they are back on top.
        getSupportDelegate().pop();
        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_REFRESH2", null);
        EventBus.getDefault().post(msg);
    }

    /**
     * Performs the same writes as editData, reached through saveMeasureLinesLocalMore for caves
     * already marked offline.
     */
    private void editData1(String thumbnailPath, String caveData, File file) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        //新建
        DataBean dataBean = new DataBean();
        dataBean.setJson(caveData);
        dataBean.setThumbnail(thumbnailPath);
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        if (caveItem != null) {
            CaveBeanDetailItem.DataBeanX data = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, mImageUrlLocal, String.valueOf(width));
            caveItem.setData(data);
            caveDetailItemDao.update(caveItem);
        } else {
            caveItem = new CaveBeanDetailItem();
            CaveBeanDetailItem.DataBeanX data = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, thumbnailPath, String.valueOf(width));
            caveItem.setData(data);
            caveItem.setCave_id(mCaveId);
            caveItem.setId(dateStr);
            caveItem.setUpdated_at(dateStr);
            caveItem.setCreated_at(dateStr);
            caveItem.setIs_shortcut(0);
            caveDetailItemDao.insert(caveItem);
        }
        caveBean.setUpdated_at(dateStr);
        caveBean.setThumbnail(thumbnailPath);
        caveBean.setData(dataBean);
        caveBean.setIsOffline("1");
        if (caveBean.getCaveBeanSimple() != null) {
            caveBean.getCaveBeanSimple().setThumbnail(thumbnailPath);
        }
        caveBean2Dao.update(caveBean);
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(thumbnailPath);
        projectBean.setUpdated_at(dateStr);
        projectBean.setIsOffline("1");
        projectBeanDao.update(projectBean);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_REFRESH2", null);
        EventBus.getDefault().post(msg);
    }

    /**
     * Inserts a brand-new offline cave. Its id is the current time formatted to the second, and
     * the detail item gets that same string as cave_id, which is what links the two rows; a second
     * insert within the same second would reuse the id.
     */
    private void newData(String thumbnailPath, String caveData, File file) {
        // The field starts as a new CaveBean2 but onBindView may have replaced it with a null DAO
        // result, so a fresh bean is created here.
        if (caveBean == null) {
            caveBean = new CaveBean2();
        }
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setCreated_at(dateStr);
        caveBean.setName(mName);
        caveBean.setId(dateStr);
        caveBean.setThumbnail(thumbnailPath);
        caveBean.setProject_id(projectId);
        //画布的宽度高度
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        //新建

        CaveBeanSimple.CaveDetailBean.DataBeanX data = new CaveBeanSimple.CaveDetailBean.DataBeanX();
        data.setJson(caveData);
        data.setThumbnail(thumbnailPath);
        UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
        data.setUrl(mImageUrl);
        data.setHeight(String.valueOf(height));
        data.setWidth(String.valueOf(width));
        data.setPicWidth(String.valueOf(picWidth));
        data.setPicHeight(String.valueOf(picHeight));
        // The cave's simple view embeds a one-element detail list that mirrors the separate
        // CaveBeanDetailItem row inserted below.
        List<CaveBeanSimple.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveBeanSimple.CaveDetailBean caveDetailBean = new CaveBeanSimple.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(data);
        caveDetailBean.setCreated_at(dateStr);
        caveDetailBean.setId(dateStr);
        cave_detail.add(caveDetailBean);
        CaveBeanSimple caveBeanSimple = new CaveBeanSimple();
        caveBeanSimple.setCreated_at(dateStr);
        caveBeanSimple.setName(mName);
        caveBeanSimple.setId(dateStr);
        caveBeanSimple.setThumbnail(thumbnailPath);
        caveBeanSimple.setProject_id(projectId);
        caveBeanSimple.setCave_detail(cave_detail);
        caveBean.setCaveBeanSimple(caveBeanSimple);
        caveBean.setIsOffline("1");
        caveBean2Dao.insert(caveBean);
        CaveBeanDetailItem detailItem = new CaveBeanDetailItem();
        detailItem.setCave_id(dateStr);
        detailItem.setCreated_at(dateStr);
        if (measureType == MEASURE_TYPE_NORMAL) {
            detailItem.setIs_shortcut(0);
        } else {
            detailItem.setIs_shortcut(1);
        }
        detailItem.setId(dateStr);
        detailItem.setUpdated_at(dateStr);
        CaveBeanDetailItem.DataBeanX data1 = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, mImageUrl, String.valueOf(width));
        detailItem.setData(data1);
        //修改项目封面
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(thumbnailPath);
        projectBean.setUpdated_at(dateStr);
        projectBean.setIsOffline("1");
        projectBeanDao.update(projectBean);
        caveDetailItemDao.insert(detailItem);

        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_REFRESH2", null);
        EventBus.getDefault().post(msg);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_WIFI", null);
        EventBus.getDefault().post(msg);
    }

    /**
     * Rewrites the existing cave row (id mCaveId) with a new one-element detail list and inserts
     * an extra detail item for it. caveBean must already be loaded, since it is updated without a
     * null check.
     */
    private void newData1(String thumbnailPath, String caveData, File file) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setThumbnail(thumbnailPath);
        caveBean.setProject_id(projectId);
        caveBean.setUpdated_at(dateStr);
        caveBean.setName(mName);
        caveBean.setId(mCaveId);
        //画布的宽度高度
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        //新建

        CaveBeanSimple.CaveDetailBean.DataBeanX data = new CaveBeanSimple.CaveDetailBean.DataBeanX();
        data.setJson(caveData);
        data.setThumbnail(thumbnailPath);
        // Prefers the original photo's file path and falls back to the compressed thumbnail file
        // when that path is empty.
        String originPicPath = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
        if (TextUtils.isEmpty(originPicPath)) {
            originPicPath = file.getAbsolutePath();
        }
        data.setUrl(originPicPath);
        data.setHeight(String.valueOf(height));
        data.setWidth(String.valueOf(width));
        data.setPicWidth(String.valueOf(picWidth));
        data.setPicHeight(String.valueOf(picHeight));
        List<CaveBeanSimple.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveBeanSimple.CaveDetailBean caveDetailBean = new CaveBeanSimple.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(data);
        caveDetailBean.setCreated_at(dateStr);
        caveDetailBean.setId(dateStr);
        cave_detail.add(caveDetailBean);
        CaveBeanSimple caveBeanSimple = new CaveBeanSimple();
        caveBeanSimple.setCreated_at(dateStr);
        caveBeanSimple.setName(mName);
        caveBeanSimple.setId(mCaveId);
        caveBeanSimple.setThumbnail(thumbnailPath);
        caveBeanSimple.setProject_id(projectId);
        caveBeanSimple.setCave_detail(cave_detail);
        caveBean.setCaveBeanSimple(caveBeanSimple);
        caveBean.setIsOffline("1");
        caveBean2Dao.update(caveBean);
        CaveBeanDetailItem detailItem = new CaveBeanDetailItem();
        detailItem.setCave_id(mCaveId);
        detailItem.setCreated_at(dateStr);
        if (measureType == MEASURE_TYPE_NORMAL) {
            detailItem.setIs_shortcut(0);
        } else {
            detailItem.setIs_shortcut(1);
        }
        detailItem.setId(dateStr);
        detailItem.setUpdated_at(dateStr);
        CaveBeanDetailItem.DataBeanX data1 = new CaveBeanDetailItem.DataBeanX(String.valueOf(height), caveData, String.valueOf(picHeight), String.valueOf(picWidth), thumbnailPath, thumbnailPath, String.valueOf(width));
        detailItem.setData(data1);
        //修改项目封面
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(thumbnailPath);
        projectBean.setUpdated_at(dateStr);
        projectBean.setIsOffline("1");
        projectBeanDao.update(projectBean);
        caveDetailItemDao.insert(detailItem);
        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_REFRESH2", null);
        EventBus.getDefault().post(msg);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
        EventBus.getDefault().post(msg);
        msg = new MessageEvent("HOME_WIFI", null);
        EventBus.getDefault().post(msg);
    }

    /**
     * Server path, called with the uploaded thumbnail src: it builds the form, adds the thumbnail
     * as both data[thumbnail] and cover_src, and dispatches by data type. picThumbUrl keeps the
     * src for addData's later project-cover PATCH.
     */
    private void saveMeasureLines(String thumbnailPath) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbnailPath)) {
            ToastUtils.showLong("保存缩略图失败");
            LatteLoader.stopLoading();
            return;
        }

        // When the view is gone, a bare MarkView is made so getAllMeasureLines has something to
        // read; it holds only the background image, so no items are sent.
        if (markView == null) {
            markView = new MarkView(context);
            if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        }
        List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
        //生成上传结构
        WeakHashMap<String, Object> measureLines = getDataMap(allMeasureLines);
        if (measureLines == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        picThumbUrl = thumbnailPath;
        measureLines.put("data[thumbnail]", thumbnailPath);
        measureLines.put("cover_src", thumbnailPath);
        if (mDataType == 3) {
            updateEdit(measureLines);
        } else if (mDataType == 2 || mDataType == 5) {
            addData(measureLines, "/api/account/caves/", false, projectId);
        } else if (mDataType == 4) {
            // For data type 4, a screen opened from the window flow posts the cave directly;
            // otherwise createData first creates a project named after the current minute and then
            // posts the cave into it.
            if (fromWindowFlag) {
                addData(measureLines, "/api/account/caves/");
            } else {
                createData(measureLines, "/api/account/caves/");
            }
        }
    }

    private String picThumbUrl;

    /**
     * Two-step edit: PATCH the detail, and on success PATCH the cave with the same parameters
     * through editData, which then pops and refreshes.
     */
    private void updateEdit(WeakHashMap<String, Object> measureLines) {
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(measureLines)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            String url = "/api/account/caves/" + mCaveId;
                            editData(measureLines, url);
                        }
                    }
                })
                .build()
                .patch();

    }

    /**
     * Posts a new cave. On success it PATCHes the project cover with picThumbUrl without waiting
     * for the reply, reads the new cave id, and pops. needJump together with a non-empty projectId
     * decides between posting PROJECTDETAIL_UPDATE (and CAVE_SAVE_JUMP for HMC caves) or
     * ADD_PROJECT_TO with the project id.
     */
    private void addData(final WeakHashMap<String, Object> measureLines, final String url, boolean needJump, final String projectId) {

        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params(measureLines)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new IFailure() {
                    // A network failure does not save anything here; it only warns when the
                    // project has a worker assigned or is managed by someone else. For example,
                    // manager_id "7" with current user id "9" shows "不支持本地保存".
                    @Override
                    public void onFailure() {
                        ProjectBean projectBean1 = projectBeanDao.load(projectId);
                        if (projectBean1 != null) {
                            List<ProjectOperatorBean> projectOperatorBean = projectBean1.getProjectOperatorBean();
                            boolean isWorker = false;
                            for (ProjectOperatorBean projectOperatorBean1 : projectOperatorBean) {
                                if (!TextUtils.isEmpty(projectOperatorBean1.getWorker_id())) {
                                    isWorker = true;
                                }
                            }
                            UserProfile user = AccountManager.getCurrentUser();
                            if (isWorker || !projectBean1.getManager_id().equals(user.getId())) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", picThumbUrl)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity responseEntity) {
                                            if (!responseEntity.isSuccessful()) {
                                                ToastUtils.showLong(responseEntity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();
                            ToastUtils.showLong("保存成功");
                            BigPicManager.clear();
                            String string = JSON.parseObject(responseEntity.getObj()).getString("id");
                            if (!needJump || TextUtils.isEmpty(projectId)) {
                                getSupportDelegate().pop();
                                msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
                                EventBus.getDefault().post(msg);
                                if (isHmcCave) {
                                    msg = new MessageEvent("CAVE_SAVE_JUMP", string);
                                    EventBus.getDefault().post(msg);
                                }
                            } else {
                                // ADD_PROJECT_TO carries the cave id only for HMC caves; otherwise
                                // an empty string is sent in its place.
                                if (!isHmcCave) {
                                    string = "";
                                }
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, string));
                            }
                            msg = new MessageEvent("HOME_REFRESH2", null);
                            EventBus.getDefault().post(msg);
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
        // Runs as soon as post() returns, stopping the loader that uploadThumbnail showed; the
        // request uses its own loader through .loader(getContext()).
        LatteLoader.stopLoading();
    }

    /**
     * Posts without project navigation: needJump is false, so the success branch takes the plain
     * pop path.
     */
    private void addData(final WeakHashMap<String, Object> measureLines, final String url) {
        addData(measureLines, url, false, null);
    }

    /**
     * PATCHes the cave. The success toast appears only when isSaveAction is set; popping and the
     * refresh events happen only when the response body parses to a JSON object.
     */
    private void editData(final WeakHashMap<String, Object> measureLines, String url) {
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .params(measureLines)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                            if (jsonObject != null) {
                                String string = jsonObject.getString("id");
                                BigPicManager.clear();
                                getSupportDelegate().pop();
                                msg = new MessageEvent("HOME_REFRESH2", null);
                                EventBus.getDefault().post(msg);
                                msg = new MessageEvent("PROJECTDETAIL_UPDATE", null);
                                EventBus.getDefault().post(msg);
                            }

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }

    private void createData(final WeakHashMap<String, Object> measureLines, final String url) {
        addNewProject(measureLines, url);
    }

    /**
     * Creates a project named by the pattern yyyyMMddHHmm (12 digits, to the minute). On success
     * its id goes into the form and into projectId, and addData runs with needJump true so the
     * user lands in that project.
     */
    private void addNewProject(final WeakHashMap<String, Object> measureLines, final String url) {
        String namePrefix = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", namePrefix)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                            if (jsonObject != null) {
                                String project_id = jsonObject.getString("id");
                                if (!TextUtils.isEmpty(project_id)) {
                                    measureLines.put("project_id", project_id);
                                    projectId = project_id;
                                    addData(measureLines, url, true, project_id);
                                }
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .post();
        LatteLoader.stopLoading();
    }

    /**
     * Starts every save: it draws the marks onto a copy of the photo, saves that as a PNG on a
     * background thread, compresses it with Luban, and then chooses between local storage and
     * upload-then-saveMeasureLines. Each exit after showLoading either stops the loader or hands
     * it on to the next step.
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        // Some photo reference must exist (a url, BigPicManager's url or its uri); the toast
        // assumes the photo is still uploading in the background.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed) {
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap srcBmp = markView.getSrcBmp();
        if (srcBmp == null) {
            LatteLoader.stopLoading();
            return;
        }
        // A mutable copy is made because Canvas needs a mutable bitmap; when the source has no
        // config, ARGB_8888 is used.
        Bitmap copyBitmap = srcBmp.copy(srcBmp.getConfig() != null ? srcBmp.getConfig() : Bitmap.Config.ARGB_8888, true);
        Matrix matrix = new Matrix();
        Bitmap thumbnailBitmap;
        //把测量线绘制到底图上生成缩略图
        if (markView.getScale() < 1.0f) {
            matrix.postScale(1.0f, 1.0f);
            thumbnailBitmap = Bitmap.createBitmap(copyBitmap, 0, 0, copyBitmap.getWidth(), copyBitmap.getHeight(), matrix, false);
            Canvas canvas = new Canvas(thumbnailBitmap);
            markView.getMeasureView().doDraw(canvas, 1.0f);
        } else {
            matrix.postScale(markView.getScale(), markView.getScale());
            thumbnailBitmap = Bitmap.createBitmap(copyBitmap, 0, 0, copyBitmap.getWidth(), copyBitmap.getHeight(), matrix, false);
            Canvas canvas = new Canvas(thumbnailBitmap);
            markView.getMeasureView().doDraw(canvas);
        }
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                // Writes the PNG off the main thread; the true argument is ImageUtils.save's
                // recycle flag for the thumbnail bitmap.
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The fragment may have been destroyed while saving, so nothing touches its views
                // after that point.
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(result);
                if (!result) {
                    ToastUtils.showLong("上传缩略图失败");
                    LatteLoader.stopLoading();
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }
                File thumbnailFile = FileUtils.getFileByPath(thumbnailTempPath);
                if (thumbnailFile == null || !thumbnailFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // Thumbnails over 5 MB (5,242,880 bytes) get the larger Luban ignoreBy threshold
                // of 10000; all others get 3000.
                int ignoreInt = thumbnailFile.length() > 1024 * 1024 * 5 ? 10000 : 3000;
                Luban.with(getContext())
                        .load(thumbnailTempPath)
                        .ignoreBy(ignoreInt)
                        .setTargetDir(tempThumbnailPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Skips compression for empty paths and GIF files; Luban passes
                                // those through unchanged.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(final File file) {
                                if (file == null || file.length() == 0) {
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                    return;
                                }
                                // A cave already marked offline (isOffline "1") never uploads:
                                // type 4 creates a local project, and other types update the local
                                // rows.
                                if (caveBean != null && !TextUtils.isEmpty(caveBean.getIsOffline()) && "1".equals(caveBean.getIsOffline())) {
                                    //离线数据直接保存到本地
                                    if (mDataType == 4) {
                                        createLocalData(thumbnailTempPath, file);
                                    } else {
                                        saveMeasureLinesLocalMore(thumbnailTempPath, file);
                                        LatteLoader.stopLoading();
                                    }
                                } else {
                                    RestClient.builder()
                                            .url("/api/uploads")
                                            .timeout()
                                            .file(file)
                                            .error(new SimpleError() {
                                                // On an upload error or failure the marks are saved
                                                // locally instead, so the work is not lost.
                                                @Override
                                                public void onError(int code, String message) {
                                                    super.onError(code, message);
                                                    if (mDataType == 4) {
                                                        createLocalData(thumbnailTempPath, file);
                                                    } else {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                        LatteLoader.stopLoading();
                                                    }
                                                }
                                            })
                                            .failure(new SimpleFailure() {
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    if (mDataType == 4) {
                                                        createLocalData(thumbnailTempPath, file);
                                                    } else {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                        LatteLoader.stopLoading();
                                                    }
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    // Even after a successful upload, an offline cave
                                                    // with a detail id is still saved locally. Otherwise
                                                    // a successful reply's src goes to saveMeasureLines,
                                                    // and both temporary files are deleted after that
                                                    // call returns.
                                                    if (!TextUtils.isEmpty(caveDetailId) && !TextUtils.isEmpty(caveBean.getIsOffline()) && caveBean.getIsOffline().equals("1")) {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                        LatteLoader.stopLoading();
                                                    } else {
                                                        if (responseEntity.isSuccessful()) {
                                                            String src = JSON.parseObject(responseEntity.getObj()).getString("src");
                                                            saveMeasureLines(src);
                                                        } else {
                                                            ToastUtils.showLong(responseEntity.getMsg());
                                                        }
                                                        FileUtils.delete(file);
                                                        FileUtils.delete(thumbnailTempPath);
                                                    }
                                                }
                                            })
                                            .build()
                                            .upload();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                LatteLoader.stopLoading();
                            }
                        }).launch();
            }
        }.execute(thumbnailBitmap);
    }

    /**
     * Offline save for data type 4: it creates a new local project (id is the time to the second,
     * name is the yyyyMMddHHmmss digits) containing one cave. When projectId is empty, the cave's
     * project_id is that same time string, which ties the cave to the new project.
     */
    private void createLocalData(String thumbnailPath, File file) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String projectName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        ProjectLocalBean projectLocalBean = new ProjectLocalBean();
        projectLocalBean.setCreated_at(dateStr);
        projectLocalBean.setId(dateStr);
        projectLocalBean.setName(projectName);
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();
        caveLocalBean.setId(dateStr);
        caveLocalBean.setCreated_at(dateStr);
        caveLocalBean.setName(mName);
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(dateStr);
        }
        // The same data object is attached to both the cave and its single detail entry.
        CaveLocalBean.DataBeanX data = new CaveLocalBean.DataBeanX();
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        data.setJson(CaveUtil.getCaveData(markView.getAllMeasureLines()));
        data.setThumbnail(thumbnailPath);
        data.setUrl(mImageUrl);
        data.setHeight(String.valueOf(height));
        data.setWidth(String.valueOf(width));
        data.setPicWidth(String.valueOf(picWidth));
        data.setPicHeight(String.valueOf(picHeight));
        caveLocalBean.setData(data);
        List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(data);
        caveDetailBean.setCreated_at(dateStr);
        caveDetailBean.setId(dateStr);
        // Area precedence: typed area first, then the computed area, then zero. Float.valueOf
        // needs the chosen string to be numeric.
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
        } else {
            caveDetailBean.setTotal_area(0.0f);
        }
        cave_detail.add(caveDetailBean);
        caveLocalBean.setCave_detail(cave_detail);
        ProjectInstallBean projectInstall = caveLocalBean.getProject_install();
        if (projectInstall == null) {
            projectInstall = new ProjectInstallBean();
        }
        projectInstall.setName(mName);
        projectInstall.setId(dateStr);
        caveLocalBean.setProject_install(projectInstall);
        if (!TextUtils.isEmpty(definitionArea)) {
            caveLocalBean.setTotal_area(definitionArea);
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveLocalBean.setTotal_area(caveTotalArea);
        } else {
            caveLocalBean.setTotal_area("");
        }
        caveLocalBeanDao.insert(caveLocalBean);
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves == null) {
            caves = new ArrayList<>();
        }
        // The new cave goes at the front of the project's cave list; the cave row is inserted
        // before the project row that refers to it.
        caves.add(0, caveLocalBean);
        projectLocalBean.setCaves(caves);
        projectLocalBean.setCover_src(thumbnailPath);
        projectLocalBeanDao.insert(projectLocalBean);
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        getSupportDelegate().pop();
        ToastUtils.showLong("保存成功");
    }

    /**
     * Replaced in onBindView by the DAO result for caveDetailId; updateLineUI and editData read it
     * to restore or update the saved detail.
     */
    private CaveBeanDetailItem caveItem = new CaveBeanDetailItem();
    private CaveBeanDetailItemDao caveDetailItemDao;


    /**
     * Runs each time the fragment becomes visible again, so coming back from BlueToothDelegate
     * refreshes the icon and subscribes to the connected device.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
    }

    /**
     * Keeps the Bluetooth icon and the subscription in step with the connection. Device types 1
     * and 2 (the "BLUEDEVICES" preference) use indicateNew and any other value uses indicate,
     * matching the parsing branches in onCharacteristicChanged.
     */
    private void initBle() {
        BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (isDestoryed) {
                    return;
                }
                if (bleDevice != null) {
                    //这里是连接成功时的回调
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    int bluetoothType = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (bluetoothType == 1 || bluetoothType == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (isDestoryed) {
                    return;
                }
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }
        });
        if (currentBleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (currentBleDevice != null) {
            int bluetoothType = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (bluetoothType == 1 || bluetoothType == 2) {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            }
        }

    }

    /**
     * Handled on the main thread because every case touches views. The two mouse events change
     * only the UI, not isHand or its preference; CAVEMARK_VOICE comes from the recording upload in
     * initAudioRecord.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String tag = event.getType();
        switch (tag) {
            case "MARK_CHANGE_MOUSE_TRUE":
                markView.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markView.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                drawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable, null, null);
                ivMouse.setText("鼠标");
                break;
            case "CAVEMARK_VOICE":
                String voiceUrl = (String) event.getObj();
                markView.changeTool(107, voiceUrl);
                break;
        }
    }

    private boolean isDestoryed = false;
    private String videoUrl;

    /**
     * isDestoryed is set first so that pending network, BLE and image callbacks return early;
     * unregistering matches the register call in onBindView.
     */
    @Override
    public void onDestroyView() {
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Rebuilds items from a saved detail's JSON, scaling every point by the current picture size
     * divided by the saved picture size. With picWidth 1000 saved and width_scene 500, start_x 400
     * becomes 200. It returns null for empty JSON; unknown type codes are skipped.
     */
    private List<IMeasureItem> parseBean2Lines(CaveBeanDetailItem measureLine, int width_scene, int height_scene) {
        //获取data
        CaveBeanDetailItem.DataBeanX data = measureLine.getData();
        String json = data.getJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        //将点的json解析出来
        json = json.replace("\\\\", "");
        JSONArray pointArray = JSON.parseArray(json);
        int size = pointArray.size();
        //照片的宽度高度
        float canvasWidth = width_scene;
        float canvasHeith = height_scene;
        //原始比例
        String width = data.getWidth();
        String height = data.getHeight();
        String picWidth = data.getPicWidth();
        String picHeight = data.getPicHeight();
        float originSceneWidth = 1.0f;
        float originSceneHeight = 1.0f;
        // A factor is applied only when both the saved view size and the saved picture size are
        // non-zero; otherwise the factor stays 1 and points are used as stored.
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(picWidth)) {
            float originWidth = Float.parseFloat(width);
            float originPicWidth = Float.parseFloat(picWidth);
            if (originWidth != 0 && originPicWidth != 0) {
                originSceneWidth = canvasWidth / originPicWidth;
            }
        }
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(picHeight)) {
            float originHeight = Float.parseFloat(height);
            float originPicHeight = Float.parseFloat(picHeight);
            if (originHeight != 0 && originPicHeight != 0) {
                originSceneHeight = canvasHeith / originPicHeight;
            }
        }

        List<IMeasureItem> allLines = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            //type 1角度2圆弧3标注
            JSONObject jsonObject = pointArray.getJSONObject(i);
            int type = jsonObject.getIntValue("type");
            float start_x = jsonObject.getFloatValue("start_x");
            start_x = start_x * originSceneWidth;
            float start_y = jsonObject.getFloatValue("start_y");
            start_y = start_y * originSceneHeight;
            float end_x = jsonObject.getFloatValue("end_x");
            end_x = end_x * originSceneWidth;
            float end_y = jsonObject.getFloatValue("end_y");
            end_y = end_y * originSceneHeight;
            float startGuide_x = jsonObject.getFloatValue("startGuide_x");
            startGuide_x = startGuide_x * originSceneWidth;
            float startGuide_y = jsonObject.getFloatValue("startGuide_y");
            startGuide_y = startGuide_y * originSceneHeight;
            float endGuide_x = jsonObject.getFloatValue("endGuide_x");
            endGuide_x = endGuide_x * originSceneWidth;
            float endGuide_y = jsonObject.getFloatValue("endGuide_y");
            endGuide_y = endGuide_y * originSceneHeight;
            String line_name = jsonObject.getString("line_name");
            int index = jsonObject.getIntValue("index");
            int color = jsonObject.getIntValue("color");
            //补全为不透明的ARGB色值
            if (color > 0) {
                String hexString = Integer.toHexString(color);
                // hextoColor needs exactly eight hex digits after "#", so the string is padded
                // with zeros to six digits before "#ff" is put in front. Example: 65280 is "ff00",
                // padded to "00ff00", giving "#ff00ff00", opaque green.
                while(hexString.length()<6){
                    hexString="0"+hexString;
                }
                color = hextoColor("#ff" + hexString);
            }
            String measureValue = jsonObject.getString("value");
            switch (type) {
                case 0:
                    MeasureLineBean measureLineBean = new MeasureLineBean();
                    measureLineBean.setStartPoint(new PointF(start_x, start_y));
                    measureLineBean.setLine_name(line_name);
                    measureLineBean.setEndPoint(new PointF(end_x, end_y));
                    measureLineBean.setGuidPoint2Start(new PointF(startGuide_x, startGuide_y));
                    measureLineBean.setGuidePoint2End(new PointF(endGuide_x, endGuide_y));
                    measureLineBean.setOrderNum(index);
                    measureLineBean.setMeasureValue(measureValue);
                    measureLineBean.setColor(color);
                    measureLineBean.setState(205);
                    allLines.add(measureLineBean);
                    break;
                case 1:
                    MeasureAngle measureAngle = new MeasureAngle();
                    measureAngle.setBasePoint(new PointF(end_x, end_y));
                    measureAngle.setStartPoint(new PointF(endGuide_x, endGuide_y));
                    measureAngle.setEndPoint(new PointF(start_x, start_y));
                    measureAngle.setMeasureValue(measureValue);
                    measureAngle.setOrderNum(index);
                    measureAngle.setColor(color);
                    measureAngle.setState(404);
                    allLines.add(measureAngle);
                    break;
                case 2:
                    //圆心
                    String measureValueH = jsonObject.getString("sub_value");
                    MeasureLineCircleBean measureLineCircleBean = new MeasureLineCircleBean();
                    measureLineCircleBean.setStartPoint(new PointF(start_x, start_y));
                    measureLineCircleBean.setEndPoint(new PointF(end_x, end_y));
                    measureLineCircleBean.setGuidPoint2Start(new PointF(startGuide_x, startGuide_y));
                    measureLineCircleBean.setGuidePoint2End(new PointF(endGuide_x, endGuide_y));
                    measureLineCircleBean.setOrderNum(index);
                    measureLineCircleBean.setMeasureValue(measureValue);
                    measureLineCircleBean.setMeasureValueH(measureValueH);
                    measureLineCircleBean.setColor(color);
                    measureLineCircleBean.setState(205);
                    allLines.add(measureLineCircleBean);
                    break;
                case 3:
                    //Text
                    MeasureText measureText = new MeasureText();
                    int font_size = (int) jsonObject.getFloatValue("font_size");
                    // A text item's center is halfway across its top edge and halfway down its
                    // left edge: left-top (100, 50), right-top (300, 50) and left-bottom (100, 90)
                    // give (200, 70).
                    measureText.setMiddlePoint(new PointF((start_x + end_x) / 2, (start_y + startGuide_y) / 2));
                    measureText.setOrderNum(index);
                    measureText.setMeasureContent(measureValue);
                    measureText.setColor(color);
                    measureText.setFont_size(font_size);
                    measureText.setState(302);
                    allLines.add(measureText);
                    break;
                case 5:
                    //拆
                    MeasureChaiText measureChaiText = new MeasureChaiText();
                    measureChaiText.setMiddlePoint(new PointF((start_x + end_x) / 2, (start_y + startGuide_y) / 2));
                    measureChaiText.setOrderNum(index);
                    measureChaiText.setMeasureContent("拆");
                    measureChaiText.setColor(color);
                    measureChaiText.setState(302);
                    allLines.add(measureChaiText);
                    break;
                case 6:
                    //Voice
                    MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                    measureVoiceBean.setStartPoint(new PointF(start_x, start_y));
                    measureVoiceBean.setUrl(measureValue);
                    measureVoiceBean.setState(203);
                    allLines.add(measureVoiceBean);
                    break;
            }
        }
        return allLines;
    }

    /**
     * Any string other than "#" followed by exactly eight hex digits falls back to "#00ffffff",
     * which is fully transparent white, before Color.parseColor runs.
     */
    public static int hextoColor(String hex) {
        String patternString = "#[a-f0-9A-F]{8}";
        boolean matches = Pattern.matches(patternString, hex);
        if (!matches) {
            hex = "#00ffffff";
        }
        return Color.parseColor(hex);
    }

    /**
     * Swallows the system back key so the screen can only be left through iv_back, which offers to
     * save, or through a completed save.
     */
    @Override
    public boolean onBackPressedSupport() {
        //拦截系统返回键
        return true;
    }

    /**
     * Area typed by the user; every checkArea run clears it, so typed and computed areas never
     * apply at the same time.
     */
    private String definitionArea = "";
    /**
     * Computed area in square meters as a string with at most two decimals; it is sent as
     * total_area and used by createLocalData when no typed area exists.
     */
    private String caveTotalArea = "";
    /**
     * Set only by the name dialog's jumpHmc; it decides whether addData sends the new cave id
     * onward.
     */
    private boolean isHmcCave = false;

    /**
     * Common exit for the value dialogs: isUpdate is true when the user confirms and false when
     * the dialog is dismissed. A null value is ignored; any other value may change a 宽 or 高 line,
     * so the area is recomputed.
     */
    @Override
    public void updateValue(String value, boolean isUpdate, boolean updateWidth, boolean updateHeigth, String lineName) {
        if (isDestory) {
            return;
        }
        if (value != null) {
            markView.updateValue(value, isUpdate, updateWidth, updateHeigth, lineName);
            //判断是否是面洞口
            checkArea();
        }
    }

    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureValueArcDialog measureValueArcDialog;

    /**
     * Applies the three arc values; it needs both a non-null first value and a live markView.
     */
    @Override
    public void updateValue(String value, String value2, String value3) {
        if (value != null && markView != null) {
            markView.updateValue(value, value2, value3);
        }
    }

    /**
     * Recomputes the area from lines named 宽 and 高, 宽2 and 高2, 宽3 and 高3, each value in
     * millimetres. Each complete pair is converted to square meters and rounded to two decimals;
     * the pairs are summed and the label is updated. filterLines edits the list returned by
     * getAllMeasureLines in place.
     */
    private void checkArea() {
        List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
        WeakHashMap<String, Object> mLines = new WeakHashMap<>();
        List<IMeasureItem> measureItems = filterLines(allMeasureLines);
        List<LinePoint> mPoints = new ArrayList<>();
        if (measureItems == null || measureItems.size() < 1) {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
            return;
        }
        float width = 0;
        float height = 0;
        float width2 = 0;
        float height2 = 0;
        float width3 = 0;
        float height3 = 0;
        for (int i = 0; i < measureItems.size(); i++) {
            IMeasureItem measureItem = measureItems.get(i);
            if (measureItem.getType() == 101) {
                MeasureLineBean measureLineBean = (MeasureLineBean) measureItem;
                if (measureLineBean != null) {
                    try {
                        // When two lines share a name, the later one wins; a value that is not a
                        // number is caught and the earlier figure is kept.
                        if ("宽".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                width = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                        if ("高".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                height = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                        if ("高2".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                height2 = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                        if ("高3".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                height3 = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                        if ("宽2".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                width2 = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                        if ("宽3".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue()))
                                width3 = Float.valueOf(measureLineBean.getMeasureValue());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //毫米换算为平方米，保留两位小数
        float sqrt = 0;
        float sqrt2 = 0;
        float sqrt3 = 0;
        // A pair counts only when both sides are positive: 1200 × 1500 = 1,800,000 mm², divided by
        // 1,000,000 gives 1.8, and ×100, rounded, ÷100 keeps 1.8.
        if (width > 0 && height > 0) {
            sqrt = Math.round((width * height / 1000000.0f) * 100) / 100.0f;
        }
        if (width2 > 0 && height2 > 0) {
            sqrt2 = Math.round((width2 * height2 / 1000000.0f) * 100) / 100.0f;
        }
        if (width3 > 0 && height3 > 0) {
            sqrt3 = Math.round((width3 * height3 / 1000000.0f) * 100) / 100.0f;
        }
        float sum = 0;
        if (sqrt > 0) {
            sum += sqrt;
        }
        if (sqrt2 > 0) {
            sum += sqrt2;
        }
        if (sqrt3 > 0) {
            sum += sqrt3;
        }

        if (sum > 0) {
            // The float sum can carry noise, so the text is cut to two decimals: 1.8 + 1.6 may
            // print as "3.4000001", which becomes "3.40".
            String sumStr = String.valueOf(sum);
            int dotIndex = sumStr.indexOf(".");
            if (dotIndex > 0) {
                int length = sumStr.length() - dotIndex - 1;
                if (length > 2) {
                    sumStr = sumStr.substring(0, dotIndex + 3);
                }
            }
            definitionArea = "";
            caveTotalArea = sumStr;
            tvArea.setText("面积：" + sumStr + "㎡");
        } else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
        }


    }

    /**
     * The angle dialog is created once; confirming commits the value, and dismissing still passes
     * the value on with isUpdate false so markView can finish the pending angle.
     */
    @Override
    public void inputAngleValue(String value) {
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {

                    updateValue(value, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), value);
    }

    private MeasureTextNewDialog measureTextNewDialog;

    @Override
    public void inputTextContent(String content, int size, int color) {
        // The last text color chosen (preference "CAVEMARK_TEXT_COLOR") overrides the color
        // markView passes in; the size argument is used as given.
        int textColor = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR", color);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String value, int size, int color, boolean isBg) {
                    // Saves the chosen style to markView first, so the text committed by
                    // updateValue is drawn with it, and stores it for the next text item.
                    markView.updateTextSize(size);
                    markView.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", size);
                    updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false, "");
                }

            });
        }
        measureTextNewDialog.showDialog(getContext(), content, size, textColor);
    }

    /**
     * Shares measureValueArcDialog with the tv_arc button; here it opens prefilled with the arc's
     * current values.
     */
    @Override
    public void inputArcValue(String value1, String value2, String value3) {
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String value1, String value2, String value3) {
                    updateValue(value1, value2, value3);
                }

                @Override
                public void onDismiss() {

                }

            });
        }
        measureValueArcDialog.showDialog(getContext(), value1, value2, value3);
    }

    private MeasureValueDialog measureValueDialog;

    /**
     * Length dialog for a line. onRead subscribes to the rangefinder again so that the next
     * reading fills the open dialog through onCharacteristicChanged; onLabe opens a help page in
     * CaveWebDelegate.
     */
    @Override
    public void inputAction(String content, String lineName) {
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean updateWidth, boolean updateHeigth, String lineName) {
                    updateValue(value, true, updateWidth, updateHeigth, lineName);
                }

                @Override
                public void onDismiss(String value, boolean updateWidth, boolean updateHeigth, String lineName) {
                    updateValue(value, false, updateWidth, updateHeigth, lineName);
                }

                @Override
                public void onRead() {
                    BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (currentBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                    } else {
                        int bluetoothType = SPUtils.getInstance().getInt("BLUEDEVICES");
                        if (bluetoothType == 1 || bluetoothType == 2) {
                            BleDeviceManager.getInstance().indicateNew(currentBleDevice);
                        } else {
                            BleDeviceManager.getInstance().indicate(currentBleDevice);
                        }
                    }
                }

                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://canvas.example/#/labelExplain", "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), content, lineName);
    }

    @Override
    public void showDelete(boolean isShow) {
        if (isShow) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCancel(boolean isShow) {
        if (isShow) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (isShow) {
            tvRedraw.setVisibility(View.VISIBLE);
        } else {
            tvRedraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArc(boolean isShow) {
        if (isShow) {
            tvArc.setVisibility(View.VISIBLE);
        } else {
            tvArc.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the recording url that tv_play plays; it is kept even when the button is hidden.
     */
    @Override
    public void showStartVideo(boolean isShow, String url) {
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Called by markView once the picture has been measured, so saved items can be scaled to its
     * size. The area label prefers the cave's definition_area over cave_total_area. caveBean must
     * be non-null whenever caveItem is.
     */
    @Override
    public void updateLineUI(int picWidth, int picHeight) {
        if (isDestoryed) {
            return;
        }
        if (caveItem != null) {
            List<IMeasureItem> measureLines = parseBean2Lines(caveItem, picWidth, picHeight);
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            if (measureLines != null && measureLines.size() > 0) {
                markView.updateLines(measureLines);
            }
        }
    }

    private CaveBean2 caveBean = new CaveBean2();
    private boolean isBgMove = false;

    @Override
    public void onIndicateSuccess() {

    }

    /**
     * Indication setup failed, so no readings will arrive until the user reconnects or taps read
     * again.
     */
    @Override
    public void onIndicateFailure(BleException exception) {
        //这里为bleGatt在indicate时的回调
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    //测距设备通过蓝牙发回数据的回调
    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        //这里收到数据，将数据解析,更新UI
        String result = new String(data);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLong("无法读取数据");
            return;
        } else if (result.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int bluetoothType = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (bluetoothType == 1) {
            int value = 0;
            try {
                String str = new String(data, "utf-8");
                if (str.contains("ATD")) {
                    // Bytes 3 to 6, each as returned by unsignedToBytes, form one big-endian
                    // integer, which is then divided by 10 using integer division. Example: values
                    // 0, 0, 48, 57 give 48 << 8 | 57 = 12345, which is reported as 1234. A packet
                    // without "ATD" is dropped.
                    value = (StringUtil.unsignedToBytes(data[3]) << 24
                            | StringUtil.unsignedToBytes(data[4]) << 16
                            | StringUtil.unsignedToBytes(data[5]) << 8
                            | StringUtil.unsignedToBytes(data[6])) / 10;
                } else {
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // If decoding throws, value stays 0 and is still passed on.
            if (isTalkingMeasure) {
                talkMeasure(String.valueOf(value));
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            }
        } else if (bluetoothType == 2) {
            String str = null;
            int value = 0;
            try {
                str = new String(data, "utf-8");
                if (str.contains("error")) {
                    return;
                }
                // Type 2 sends text such as "1.2345m": the part before the first "m" is read as
                // meters and multiplied by 1000, then truncated to int, giving 1234. Text
                // containing "error" or lacking "m" is dropped; a parse failure leaves 0, which is
                // still passed on.
                if (!str.contains("m")) {
                    return;
                }
                String valueStr = str.substring(0, str.indexOf("m"));
                value = (int) (Float.valueOf(valueStr) * 1000);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (isTalkingMeasure) {
                talkMeasure(String.valueOf(value));
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            }
        } else {
            // Other devices: the reading lies between a marker and the first ">". "...g10o1234>"
            // yields the text after the first "o"; otherwise the text after the last "g" is taken,
            // so "...g1234>" yields "1234". A ">" before the last "g", or no ">" at all, drops the
            // packet.
            if (result.indexOf("g") != -1) {
                String value = "";
                if (result.indexOf(">") < result.lastIndexOf("g")) {
                    return;
                }
                if (result.contains("g10o")) {
                    value = result.substring(result.indexOf("o") + 1, result.indexOf(">"));
                } else {
                    value = result.substring(result.lastIndexOf("g") + 1, result.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    talkMeasure(value);
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(value);
                    }
                }
            }
        }
    }

    /**
     * Writes the reading to the highlighted voice line, clears its highlight and recomputes the
     * area. With three lines and current number 2, it speaks the value, highlights index 2 (number
     * 3) and hides the next button, because 3 equals the size; after the last line it speaks the
     * end phrase and resets the sequence.
     */
    private void talkMeasure(String value2) {
        List<IMeasureItem> voiceLines = markView.getVoiceLines();
        if (voiceLines != null && voiceLines.size() > 0) {
            MeasureLineBean nowLine = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
            if (nowLine == null) {
                return;
            }
            int markVoiceNum = nowLine.getMarkVoiceNum();
            //将测量值赋值给对应的line 并重置当前line状态
            nowLine.setMeasureValue(value2);
            nowLine.setVoiceState(false);
            markView.getMeasureView().invalidate();
            checkArea();
            // A voice number smaller than the list size means a later line exists; the next line
            // is at index markVoiceNum because numbers start at 1.
            if (voiceLines.size() > markVoiceNum) {
                startRequestTalk(value2 + "毫米");
                startSingleLineMeasureWithVoice(voiceLines.get(nowLine.getMarkVoiceNum()), nowLine.getMarkVoiceNum() + 1);
                ivPre.setVisibility(View.VISIBLE);
                if (++markVoiceNum == voiceLines.size()) {
                    ivNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                startRequestTalk(value2 + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (voiceLines != null && voiceLines.size() > 0) {
                    for (int i = 0; i < voiceLines.size(); i++) {
                        MeasureLineBean measureLineBean = (MeasureLineBean) voiceLines.get(i);
                        measureLineBean.setMarkVoiceNum(0);
                    }
                }

                voiceLines.clear();
                markView.reSetVoiceNum();
                markView.getMeasureView().invalidate();
            }
        }
    }

    /**
     * Returns the first highlighted voice line, or null when none is highlighted. Every entry must
     * be a MeasureLineBean, because each one is cast before it is checked.
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> voiceLines) {
        if (voiceLines != null && voiceLines.size() > 0) {
            for (int i = 0; i < voiceLines.size(); i++) {
                MeasureLineBean imeasureItem = (MeasureLineBean) voiceLines.get(i);
                if (imeasureItem.isVoiceState()) {
                    return imeasureItem;
                }
            }
        }
        return null;
    }

    @Override
    public void onReadSuccess(byte[] data) {
        //这里是设备返回的数据回调
    }

    @Override
    public void onReadFailure(BleException exception) {

    }

    /**
     * Fetches the picked card's image on a new thread and passes the handler along; the handler
     * applies the bitmap on the main thread. The loader is shown before the src is checked.
     */
    @Override
    public void backResult(int position) {
        LatteLoader.showLoading(getContext());
        ColorCard colorCard = colorCardList.get(position);
        if (colorCard != null) {
            final String url = colorCard.getSrc();
            if (url != null && !"".equals(url)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(url, handler);
                    }
                }).start();
            }
        }
    }

    /**
     * Message code that the handler acts on; messages with any other what are ignored.
     */
    private static final int HANDLER_COLOR = 711;

    /**
     * Created while this fragment is constructed on the main thread, so it runs on the main
     * looper. With a window rectangle already received it composes the card through
     * setBackChangeColor; otherwise it paints the card into wvDetail and captures the scene after
     * 1000 ms. In both cases it closes the card sheet.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COLOR) {
                Bitmap resultBitmap = (Bitmap) msg.obj;
                if (isChangedBg) {
                    setBackChangeColor(resultBitmap);
                } else {
                    if (resultBitmap != null) {
                        wvDetail.setBitmapShaer(resultBitmap);
                    }
                    //重新截图，生成mark_view背景
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                }
                bottomSheetDialog.dismiss();

            }
        }
    };

    /**
     * Snapshots wvDetail on a white background, trims white borders, shows the result in
     * ivWindowPic, and 500 ms later captures the whole scene, uploads it and, when BigPicManager
     * holds a uri, makes it markView's background.
     */
    private void setBackChangeColor(Bitmap bitmap) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(bitmap);
                wvDetail.setDrawingCacheEnabled(true);
                // 获取控件的DrawingCache（缓存）
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                Bitmap bmp = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap bitmapWhite = BitmapUtil.deleteNoUseWhiteSpace(bmp);
                Bitmap bitmapImage = BitmapUtil.getImageToChange(bitmapWhite);
                ivWindowPic.setImageBitmap(bitmapImage);
                ivWindowPic.setVisibility(View.VISIBLE);

                // The delay gives ivWindowPic time to draw before flScene is captured.
                flScene.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flScene.setDrawingCacheEnabled(true);
                        // 获取控件的DrawingCache（缓存）
                        flScene.buildDrawingCache();
                        Bitmap finalBitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        //原图上传
                        uploadPic(finalBitmap);
                        if (BigPicManager.getUri() != null) {
                            markView.setImageLayer(finalBitmap);
                            LatteLoader.stopLoading();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Positions wvDetail and ivWindowPic over the window rectangle (left 100, right 500 gives a
     * width of 400), loads the photo behind them and sets isChangedBg, which unlocks card and
     * background changes. It then captures the scene after 2000 ms.
     */
    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);
        int width = right - left;
        int height = bottom - top;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        margin.setMargins(left, top, margin.width + left, margin.height + top);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(margin);
        layoutParams.width = width;
        layoutParams.height = height;
        wvDetail.setLayoutParams(layoutParams);
        wvDetail.resetCanvasRegion();
        wvDetail.setVisibility(View.INVISIBLE);

        ViewGroup.MarginLayoutParams img = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        img.setMargins(left, top, img.width + left, img.height + top);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(img);
        imgParams.width = width;
        imgParams.height = height;
        ivWindowPic.setLayoutParams(imgParams);
        wvDetail.setDrawingCacheEnabled(true);
        // 获取控件的DrawingCache（缓存）
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap bitmapWhite = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap bitmapImage = BitmapUtil.getImageToChange(bitmapWhite);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(bitmapImage);

        //加载蒙版
        loadLingSet(2000);
    }

    /**
     * Waits the given milliseconds on a worker thread, then on the UI thread captures flScene,
     * trims white borders, makes the result markView's background, starts its upload and stops the
     * loader.
     */
    private void loadLingSet(int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        flScene.setDrawingCacheEnabled(true);
                        // 获取控件的DrawingCache（缓存）
                        flScene.buildDrawingCache();
                        Bitmap finalBitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        //截图重新生成背景
                        Bitmap whiteBlock = BitmapUtil.deleteNoUseWhiteSpace(finalBitmap);
                        markView.setImageLayer(whiteBlock);
                        //原图上传
                        uploadPic(whiteBlock);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the bitmap, compresses it and uploads it. A successful reply stores its src in
     * BigPicManager, which checkPermission then prefers over the local uri. Files over 5 MB get
     * the ignoreBy threshold 5000; all others get 3000.
     */
    private void uploadPic(Bitmap bitmap) {
        File file = FileUtil.saveBitmap(bitmap, tempBigPicPath, 100);
        //压缩图片
        if (file != null && file.exists()) {
            long length = file.length();
            int ignoreInt = length > 1024 * 1024 * 5 ? 5000 : length > 1024 * 1024 * 10 ? 9000 : 3000;
            Luban.with(context)
                    .load(file)
                    .ignoreBy(ignoreInt)
                    .setTargetDir(tempBigPicPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(final File file) {
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String message) {
                                            super.onError(code, message);
                                            // The compressed file is deleted on an error or after
                                            // any reply; the failure callback leaves it in place.
                                            FileUtils.delete(file);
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
                                            if (responseEntity.isSuccessful()) {
                                                JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                                String src = jsonObject.getString("src");
                                                BigPicManager.setUrl(src);
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            FileUtils.delete(file);
                                        }

                                    })
                                    .build()
                                    .upload();

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }

    }

    private MeasureNameDialog measureNameDialog;

    /**
     * Caches a remote photo with Glide and records its local path in mImageUrlLocal once it is
     * ready; until then that field keeps its earlier value, which editData stores.
     */
    private void downLoad(String url) {
        Glide.with(getContext())
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        mImageUrlLocal = resource.getAbsolutePath();
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Chooses the lower-resolution mode for screens narrower than 1080 pixels and loads the photo
     * by data type. For type 3 the url wins, then uri, then BigPicManager; types 2 and 4 use only
     * BigPicManager; type 5 uses uri and then BigPicManager. flScene stays hidden until a window
     * composite is needed.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;
        if (mWidth < 1080) {
            markView.setresolution(true);
        } else {
            markView.setresolution(false);
        }
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                // Registers the edit photo's url with BigPicManager so checkPermission reuses it
                // instead of uploading the photo again.
                BigPicManager.setUrl(mImageUrl);
                if (mImageUrl.startsWith("http://") || mImageUrl.startsWith("https://")) {
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                markView.setImageLayer(mImageUrl);
            } else if (uri != null) {
                markView.setImageLayer(uri);
            } else if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 4) {
            if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 5) {
            if (uri != null) {
                markView.setImageLayer(uri);
            } else if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        }
        flScene.setVisibility(View.INVISIBLE);


        updatePartUIByPermission();//tvSave  ivBle
        // Sets the default edit color first; updateSpUI then applies the saved color, so the saved
        // one wins.
        markView.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));
        updateTalkUI();
        updateSpUI();
    }

    /**
     * Applies the saved guide-line and mouse choices, and the style, to markView and the toolbar
     * after the view exists.
     */
    private void updateSpUI() {
        if (!isShowLine) {
            Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable, null, null);
            markView.onDrawLine();
        }
        if (isHand) {
            tvMouseNotice.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable, null, null);
            ivMouse.setText("鼠标");
            markView.setMousetVisible(false);
        } else {
            markView.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable, null, null);
            ivMouse.setText("手指");
        }
        markView.updateSize(textSize);
        markView.updateColor(color);
        markView.updateLineWidth(lineWidth);
    }

    /**
     * Shows the start-voice button only in voice mode and always passes measureType to markView.
     * After the first call it also plays the mode sound and shows a toast.
     */
    private void updateTalkUI() {
        if (measureType == MEASURE_TYPE_VOICE) {
            tvStartVoice.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }
        } else if (measureType == MEASURE_TYPE_NORMAL) {
            tvStartVoice.setVisibility(View.GONE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }
        }
        markView.updateMeasureType(measureType);
    }

    /**
     * Plays a raw resource through an android.resource uri built from the app package, stopping
     * any current sound first; isTalking follows the playback so readings are ignored while it
     * plays.
     */
    private void playNativeVoice(int raw) {
        Uri parse = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + raw);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), parse, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri uri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri uri) {
                isTalking = false;
            }
        });
    }

    /**
     * Makes save and Bluetooth visible for every user.
     */
    private void updatePartUIByPermission() {
        tvSave.setVisibility(View.VISIBLE);
        ivBle.setVisibility(View.VISIBLE);
    }

}
