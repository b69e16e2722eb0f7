package com.pelviren.measure_master.delegate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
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
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener,
        BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    private static final String AUDIO_DIR_NAME = "record_audio";
    public static final int REQUEST_CODE = 716;
    private static final int HANDLER_COLOR = 711;
    private static final int MAX_VOICE_TIME = 30;
    private static BaseDelegate canvasWindowTypeWebViewDelegate;

    private CaveLocalBean caveLocalBean;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    private boolean isFirstIn = true;
    private CaveLocalBeanDao caveLocalBeanDao;

    private Context context;
    private boolean isTourist;

    private int mDataType;
    private String mImageUrl;
    private int measureType;

    private String data;
    private Uri uri;
    private String projectId; //工程ID
    private String mCaveId; // 洞穴ID
    private String mName;
    private String caveDetailId;
    private String userType;

    private boolean isTalking;// 是否有在使用录音

    private CaveSettingPop caveSettingPop;

    private MeasureNameDialog measureNameDialog;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueArcDialog measureValueArcDialog;

    private RecordVoicePop mRecordVoicePop;

    private boolean isTalkingMeasure = false;
    /**
     * Voice mode is 112 and normal is 111; onCreate compares measureType against these values.
     */
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    int width, height, picWidth, picHeight;
    private boolean isSaveAction = false;  //是否处于保存状态，true时保存按钮不可再次点击
    private boolean isDestoryed = false;  //是否页面已销毁
    private CaveBean caveBean;

    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    // 2d 矩形框 上下左右值
    private int rectLeft;
    private int rectRight;
    private int rectTop;
    private int rectBottom;

    // 切换场景图片地址
    String mImageUrlLocal;
    private String mImageMaraking;
    private String type = "";
    private View view;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    private List<ColorCard> colorCardList;
    private TextDialog clearAllDialog;
    private LinearLayout ll_empty_view;
    private CaveGuideDialog caveGuideDialog;
    String json;
    List<IMeasureItem> lines;
    private SaveTipDialog saveTipDialog;
    /**
     * The timestamp is taken once at construction, so each instance keeps one temp name. The two
     * timed paths call currentTimeMillis separately and can differ by a millisecond.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() +
            "_temppic.png";
    /**
     * These fixed names are shared by every instance, so two live instances write to the same
     * files.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic.png";
    private String thumbnailTempPath1 = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() +
            "_temppic1.png";
    private String tempThumbnailPicPath1 = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic1.png";
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/temp_lift_pic";
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    private Boolean isChangedBg = false;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    private boolean isShowLine = false, isShowBoard = false;
    private CaveTextSizePop caveTextSizePop;
    Bitmap markBitmap;
    private int lineWidth = 6;
    private int textSize = 90;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    private boolean isHand = false;
    private boolean isBgMove = false;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;// 标题栏
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;// 画图工具条
    private boolean fromWindowFlag;
    private String caveTotalArea = "";


    private Dialog shareDialog;
    private String videoUrl;
    private String picThumbUrl;
    private File mAudioDir;
    private EndVoiceTipDialog endVoiceTipDialog;
    private Uri uriDelete;
    private MeasureValueDialog measureValueDialog;
    private boolean isHmcCave = false;
    private String definitionArea = "";

    //按时间倒序排列
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            // Sorts newest first by swapping the operands. A null time on s2 throws
            // NullPointerException.
            return s2.getTime().compareTo(s1.getTime());
        }
    };

    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public static CaveMarkDelegateBoardPath newInstance(int dataType, String id, String userType, int measureType) {
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CaveMarkDelegateBoardPath newInstance(int dataType, String url, String id, String name,
                                                        CaveBean caveBean, String userType, int measureType) {
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        // CaveBean must be Serializable to travel in the Bundle.
        bundle.putSerializable("bean", caveBean);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param rectLeft   2d 矩形框左边值
     * @param rectRight  2d 矩形框右边值
     * @param rectTop    2d 矩形框上边值
     * @param rectBottom 2d 矩形框下边值
     */
    public static ISupportFragment newInstance(String data, String projectId, String caveId, Uri url, int dataType,
                                               String userType, int rectLeft, int rectRight, int rectTop,
                                               int rectBottom) {
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("dataType", dataType);
        // The Uri is stored as text and parsed back in onCreate only when the text is non-empty.
        bundle.putString("uri", String.valueOf(url));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", rectLeft);
        bundle.putInt("rectRight", rectRight);
        bundle.putInt("rectTop", rectTop);
        // The project id travels under the key "id", which onCreate reads into projectId.
        bundle.putString("id", projectId);
        bundle.putInt("rectBottom", rectBottom);
        bundle.putString("caveId", caveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ISupportFragment newInstance(int dataType, String projectId, CaveBean caveBean, String imageUrl,
                                               String caveId, String caveDetailId,
                                               String userType, int measureType) {
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("url", imageUrl);
        bundle.putSerializable("bean", caveBean);
        bundle.putString("id", projectId);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ISupportFragment newInstance(String cave_id, String cave_planeid, int dataType,
                                               String userType, int measureType) {
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("caveId", cave_id);
        // The plane id is stored under "id", so onCreate reads it into projectId.
        bundle.putString("id", cave_planeid);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on the host activity's window, so it covers every screen in that
        // activity and not only this one.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Every factory below sets arguments; a fragment built without them fails here on
        // args.getInt.
        final Bundle args = getArguments();
        // Bundle.getInt returns 0 for a missing key, so factories that skip the rect values leave
        // all four at 0.
        mDataType = args.getInt("dataType");
        caveBean = (CaveBean) args.getSerializable("bean");
        mCaveId = args.getString("caveId");
        caveDetailId = args.getString("caveDetailId");
        data = args.getString("data");
        mImageUrl = args.getString("url");
        if (!TextUtils.isEmpty(args.getString("uri"))) {
            uri = Uri.parse(args.getString("uri"));
        }
        projectId = args.getString("id");
        // Falls back to 111 (normal) when absent, as with the data/uri factory, which stores no
        // measureType.
        measureType = args.getInt("measureType", MEASURE_TYPE_NORMAL);
        rectLeft = args.getInt("rectLeft");
        rectRight = args.getInt("rectRight");
        rectTop = args.getInt("rectTop");
        rectBottom = args.getInt("rectBottom");
        mName = args.getString("name");
        userType = args.getString("userType");
        fromWindowFlag = args.getBoolean("fromWindowFlag",false);
        if (caveBean != null) {
            // Without a marking picture, the scene image falls back to the bean's data url, so
            // getData() must not be null in that case.
            if (TextUtils.isEmpty(caveBean.getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getPicture_of_marking();
            }
        }
        // This flag overrides any measureType argument and forces voice mode (112).
        if (fromWindowFlag){
            measureType=MEASURE_TYPE_VOICE;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_board;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // binding and be paired with an unregister.
        EventBus.getDefault().register(this);
        context = getContext();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // A missing preference counts as a tourist.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        // The stored values win over the field initialisers. With nothing stored, textSize becomes
        // 46 rather than the initial 90, and lineWidth stays 6.
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR",
                ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);
        MarkViewBoard.setOnActionListener(this);
        MarkViewBoard.setUserType(userType);
        if (caveBean != null) {
            MarkViewBoard.setVoices(caveBean.getVoice_json());
        }

        // Only data types 2 and 4 with non-empty data build the colour-card sheet, parse the
        // window data and listen for picked pictures; every other type leaves colorCardList,
        // colorCardAdapters and bottomSheetDialog null.
        if (mDataType == 2 || mDataType == 4) {
            colorCardList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                LatteLoader.showLoading(getContext());
                initColorCardBottomView();
                // fastjson throws on malformed data, and that happens after the loader is already
                // showing.
                WindowInfoPoint windowInfoPoint = JSON.parseObject(data, WindowInfoPoint.class);
                wvDetail.setData(windowInfoPoint);
                initChangeBgListener();
            }
        }
        // The guide appears while the preference is absent or true.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }
        initListener();
    }

    private void initListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // Acts only when no device is connected. Android needs location services turned on
                // before it can scan for Bluetooth LE devices, so GPS is checked first.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    boolean gpsEnable = LocationUtils.isGpsEnabled();
                    if (!gpsEnable) {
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
     * 选择背景图片后跳转到更换背景页面
     */
    private void initChangeBgListener() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        // uri2File may give null for URIs it cannot resolve, and a resolved file
                        // may no longer exist; both cases stop here.
                        final File mFile = UriUtils.uri2File(args);
                        if (mFile == null || !mFile.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }

                        // 20 * 1024 * 1024 = 20,971,520 bytes. A file of exactly that size is
                        // accepted, and one byte more is refused.
                        if (mFile.length() > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        // The chosen path goes to the background editor, and its result comes back
                        // with REQUEST_CODE 716.
                        getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(mFile.getPath(),
                                true), REQUEST_CODE);
                    }
                });
    }

    /**
     * 初始化自定义成底部弹框
     */
    private void initColorCardBottomView() {
        // Inflating with a null parent drops the root's layout params; the bottom sheet supplies
        // its own.
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }

    /**
     * 底部弹框初始化
     */
    private void initBottomDialogView() {
        rlv_color_card = (RecyclerView) view.findViewById(R.id.rlv_color_card);
        ll_empty_view = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL,
                false);
        rlv_color_card.setLayoutManager(manager);
        // The adapter holds the same list instance, so later changes to colorCardList reach it
        // directly.
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // The lambda parameter hides the view field; only the dialog is touched.
        iv_close.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                })
                .setPositiveButton("打开", (DialogInterface dialog, int which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen returns to this fragment with request code 887. The
                    // dialog is dismissed whether or not the user changes anything.
                    startActivityForResult(intent, 887);
                    dialog.dismiss();
                })
                .show();
    }

    WeakHashMap temp = new WeakHashMap<>();
    private int color;
    Bitmap bitmap1;
    // 接收颜色卡选择结果
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COLOR) {
                // msg.obj must be a Bitmap or null, or this cast throws ClassCastException.
                Bitmap changeColor = (Bitmap) msg.obj;  // 改变颜色
                // Before any background swap, the new colour goes to the window view and the scene
                // is reloaded after 1000, even when the bitmap is null; after a swap, the bitmap,
                // which may be null, goes to the changed background instead.
                if (!isChangedBg){
                    if (changeColor != null)
                        wvDetail.setBitmapShaer(changeColor);
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(changeColor);
                }
                // This dismiss runs for every colour message, so such messages may only be sent
                // where dataType was 2 or 4 and data was non-empty; otherwise bottomSheetDialog is
                // still null here and this line throws.
                bottomSheetDialog.dismiss();
            }
        }
    };

}
