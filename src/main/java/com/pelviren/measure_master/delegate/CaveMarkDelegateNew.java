package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelviren.measure_factory.ui.dialog.MeasureTextNewDialogNew;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameSetDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueAiDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioText;
import com.pelviren.measure_master.ui.pop.CaveGGPop;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizeBottomPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroupNew;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import java.io.Serializable;
import java.util.ArrayList;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;
import android.Manifest;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.map.LocationUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import android.app.AlertDialog;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.adapter.InputImgAdapter;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import java.util.Arrays;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import butterknife.OnClick;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.activity.bean.HmcOrderIdBean;
import com.pelviren.measure_master.activity.bean.IdBean;
import com.pelviren.measure_master.activity.bean.NewProjectBean;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.ui.dialog.MeasureAIDialog;
import com.pelviren.measure_master.ui.pop.CaveWindowPopNew;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.AccountUtil;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;
import org.json.JSONException;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.util.FontUtils;
import com.pelviren.measure_master.util.string.StringUtil;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IError;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import android.bluetooth.BluetoothGatt;
import com.clj.fastble.BleManager;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.PointF;
import com.alibaba.fastjson.JSONArray;
import java.util.regex.Pattern;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.util.image.BitmapUtil;
import java.io.UnsupportedEncodingException;
import android.view.ViewGroup;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelviren.measure_master.activity.bean.CcmPostBean;
import com.pelviren.measure_master.activity.bean.CcmReturnBean;

/**
 * Receives callbacks from the mark view, from BLE indicate and read events, and from color card
 * selection, so all of these can reach the fields below.
 *
 * Marking screen for a cave photo. It picks or shoots a background, compresses it and uploads it
 * when online, draws marks on MarkViewNoBoard, and listens to the Bluetooth device.
 *
 * Marking screen for one cave. Every bound button is routed through onClick, and the settings
 * chosen here are kept in SPUtils preferences.
 *
 * Fragment that reads measure lines into a window-type query, shows the returned window types in a
 * popup, starts the HMC flow from that popup, and prepares the selected picture before calling
 * uploadThumbnail.
 *
 * Handles marking, Bluetooth readings, color-card choice and voice notes for one measurement; back
 * presses may route through a save prompt first.
 *
 * Delegate that turns the marks drawn on a picture into request data, either for the form map
 * built by getDataMap or for the delimited strings passed to editData and newData.
 *
 * Marking screen that writes edits only into projects already held in the local
 * ProjectLocalBeanList table.
 *
 * 洞口标注页面
 *
 * Mark screen that also listens for BLE indicate and read events and color card picks.
 *
 * Screen for marking one cave and its detail images. Saves go to the server, and results are
 * spread to other pages through EventBus messages.
 *
 * Delegate for the mark view; the code here turns the marked picture into a thumbnail, then
 * uploads it or stores it locally, and can also export it to the gallery.
 *
 * Marking screen built around MarkViewNoBoard. It reflects BLE connection state and reacts to
 * EventBus messages.
 *
 * Screen that shows a marked picture, rebuilds its measure items from saved data, and shows the
 * total area worked out from the lines named "宽"/"高", "宽2"/"高2" and "宽3"/"高3".
 *
 * 标注页
 *
 * Screen for marking a cave on a photo. It renders the window into the scene and captures the
 * scene as a bitmap for the mark view and for upload. It also scans for a BLE rangefinder and
 * opens the web drawing page, either from the CCM link or from the HMC API.
 */
@SuppressWarnings("ALL")
public class CaveMarkDelegateNew extends LatteDelegate
        implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    private Context context;
    private View view;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private MeasureValueDialog measureValueDialog;

    private int measureType;//测量模式

    @BindView(R.id.tv_cave_area) TextView tvCaveArea;
    @BindView(R.id.tv_cave_celiang) TextView tvCeliang;

    @BindView(R.id.wv_detailview)
    WindowView wvDetail;

    /**
     * Static, so this reference is shared by every instance of this delegate and keeps its value
     * after this screen is gone, until something overwrites it.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;
    @BindView(R.id.ll_title2) LinearLayout llTitle2;

    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;

    private String mCaveId;//洞穴id
    private String caveDetailId;

    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;

    private boolean fromWindowFlag;

	/***********************************洞口标注***********************************************/


	private boolean isNewCaveAdd = false;
    private int windowType = 1;//房间类型

    /**
     * One shared, immutable set of request options. ALL caches both the source image and the
     * resized result on disk, override(140) scales the load to 140 x 140 px, and dontAnimate turns
     * off the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(140)
            .dontAnimate();

    private static final int MAX_VOICE_TIME = 120;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_bluetooch)
    Button btnBluetooch;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    private String timeId;
    private boolean isTalking;
    private String type = "";
    private boolean isClickSave = false;

    private List<WindowMangeBean> windowMangeList = new ArrayList<>();//窗口信息的集合
    private List<WindowMangeBean> windowMangeList1 = new ArrayList<>();//窗口信息的集合1
    private WindowMangeBean windowMangeBean;
    private View clickView = null;
    /**
     * The timestamp makes this path unique per instance. The other temp paths are fixed names, so
     * each instance overwrites the same files.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_lift_pic";
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_thumbnial_pic.png";
    /**
     * These three paths are final with no initializer here, so each constructor must assign every
     * one of them exactly once or the class does not compile.
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_big_pic";
    private final String IrrPicPath = PathUtils.getInternalAppFilesPath() + "/" + "irren_img_pic";
    /**
     * Directory that compressed images added onto the board are written to.
     */
    private final String addImgPath = PathUtils.getInternalAppFilesPath() + "/" + "add_img_pic";//缓存 图片
    /**
     * Boxed Boolean, so it starts as null rather than false; reading it in an if or with ! before
     * anything assigns it throws a NullPointerException during unboxing.
     */
    private Boolean isChangedBg = false;//背景改变

    @BindView(R.id.my_view_group)
    MyViewGroupNew myViewGroup;

    private String caveTypeName;
    private boolean isOnlineCickSave = false;
    private CaveBean caveBean;//洞穴实体类
    CaveBeanSimple caveBeanSimple;
    /**
     * This is the only boolean here that starts as true; the others start as false.
     */
    private boolean isFirstIn = true;

    private boolean isTalkingMeasure = false;
    /**
     * Final with no initializer, so each constructor must give both measure types a value exactly
     * once; measureType is presumably compared against them.
     */
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;

    private boolean isSaveAction = false;//只要按下了保存就不会再次保存
    private boolean isDestoryed = false;//模块已经关闭

    private CaveTextSizePop caveTextSizePop;
    private CaveSettingPop caveSettingPop;

    private String definitionArea = "";//当前选中面积
    private boolean isHmcCave = false;//当前洞穴是否是回测洞穴
    private String caveTotalArea = "";//当前洞壁总面积
    private boolean isShowBoard = false;
    private boolean isHideBackgroud = false;//隐藏照片
    private boolean isblueTooch = false;//是否正在使用蓝牙设备
    private boolean isShowImg = false;//是否显示图片
    private boolean isShowPolygon = false;//标记面类型
    private List<ColorCard> colorCardList;//卡片数据
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    private boolean isShowLine = false;
    private int textSize = 90;// 文字大小
    private int lineWidth = 6;// 画笔粗的值
    private int color;
    private boolean isLineType = false;//是否是铅笔 画线标记 折线标记
    private boolean isRuler = false;//是AI 测量
    private File mAudioDir;
    /**
     * 录音
     */
    private RecordVoicePop mRecordVoicePop;
    private EndVoiceTipDialog endVoiceTipDialog;
    /**
     * Static, so it is shared by every instance of this delegate. checkPermission sets it either
     * to the BigPicManager URL or to the path of the local copy under Pictures.
     */
    private static String mImageUrl; //图
	//点线面语音
	List<IMeasureItem> lines;

    /**
     * Name of the subdirectory used for recorded audio, resolved into mAudioDir.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * 0x2c7 is 711. It is private, so only this class can refer to it.
     */
    private static final int HANDLER_COLOR = 0x2c7;
    private LinearLayout ll_empty_view;
    private int rectLeft;
    private int rectRight;
    private int rectTop;
    private int rectBottom;
    private boolean isHand = false;//是否是惯用手
    private boolean isBgMove = false;//背景图片是否移动过了
    /**
     * Boxed Integer arrays: once created, their elements start as null, not 0, so they must be
     * filled before being unboxed.
     */
    Integer[] list = {
            R.drawable.tubiao_1, R.drawable.tubiao_2, R.drawable.tubiao_3, R.drawable.tubiao_4,
            R.drawable.tubiao_5, R.drawable.tubiao_6, R.drawable.tubiao_7, R.drawable.tubiao_8,
            R.drawable.tubiao_9, R.drawable.tubiao_10, R.drawable.tubiao_11, R.drawable.tubiao_12,
            R.drawable.tubiao_13, R.drawable.tubiao_14, R.drawable.tubiao_15, R.drawable.tubiao_16,
            R.drawable.tubiao_17, R.drawable.tubiao_18, R.drawable.tubiao_19, R.drawable.tubiao_20,
            R.drawable.tubiao_21};
    /**
     * Holds only the first two icons of list.
     */
    Integer[] listP = {list[0], list[1]};
    private ProjectBeanDao projectBeanDao;// greenDao数据库
    private Uri uri;
    private Uri uriDelete;
    private ProjectLocalBeanListDao projectLocalBeanListDao;// greenDao数据库
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    /**
     * Same rule as the other final ints: every constructor must assign EDIT_OR_ADD and
     * EDIT_OR_SELECT exactly once.
     */
    private final int EDIT_OR_ADD = 1;//编辑还是添加
    private final int EDIT_OR_SELECT = 2;//编辑还是选择
    private CaveLocalBeanDao caveLocalBeanDao;
    private CaveLocalBean caveLocalBean;
    private String mName; //洞穴名称
    private CaveGGPop caveGGPop;
    /**
     * These builders start as null; each must be created before anything is appended to it.
     */
    StringBuilder image_identification;
    /**
     * Each builder collects ";"-terminated entries that are trimmed and stripped of the last ";"
     * before sending.
     */
    StringBuilder measure_json;
    StringBuilder irregular_json;
    StringBuilder polygon_json;
    StringBuilder voice_json;

    private boolean isMenc;//为true时使用另一种语音按钮

    /**
     * A public compile-time constant, so it is copied into any class that uses it when that class
     * is compiled. 0x2cc is 716.
     */
    public static final int REQUEST_CODE = 0x2cc;
    AddBotImgAdapter mBotAdapter;
    private String data;
    CaveAddImgDialog caveAddDialog;
    /**
     * Queue of irregular marks still to upload, consumed from index 0.
     */
    List<MeasureIrregBean> poList = new ArrayList<>();

    String path_irr = "";
    //处理背景图片生成结果(what=711)
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 711 is handled. The bitmap may be null. If the background was not changed,
            // it is applied when present, a loader is shown and loadLingSet(1000) runs; otherwise
            // it goes to setBackChangeColor. bottomSheetDialog is dismissed in both branches, so
            // it must exist before 711 is posted.
            if (msg.what == 711) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (!isChangedBg) {
                    if (bitmap != null) {
                        wvDetail.setBitmapShaer(bitmap);
                    }
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(bitmap);
                }
                bottomSheetDialog.dismiss();
            }
        }
    };
    //未连接蓝牙时每10秒扫描一次，已连接则停止
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 10000 ms until the "IS_CONNECT_BLUE" preference is true.
            // removeCallbacks then drops any pending copy, so at most one scan loop is queued.
            if (SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE", false)) {
                mHandler.removeCallbacks(runnable);
                Log.e("caveScanning-remo", "" + System.currentTimeMillis());
            } else {
                Log.e("caveScanning-ing", "" + System.currentTimeMillis());
                sacnBlueTooth();
                mHandler.postDelayed(runnable, 10000L);
            }
        }
    };
    private CaveTextSizeBottomPop caveTextSizeBottomPop;

    @BindView(R.id.dv_dotView) DotView dvDotView;

    String mImageUrlLocal;
    /**
     * Set on every back press, before any early return, so tourist and participant exits set it as
     * well.
     */
    boolean isReturn = true;//是否返回还是保存
    boolean isAISave = false;
    private String hmc_contract_id;
    private String hmc_order_id;
    @BindView(R.id.tv_tuila)
    TextView tvTuila;//推拉
    @BindView(R.id.tv_pinkuang) TextView tvPinkuang;
    @BindView(R.id.tv_pingkai)
    TextView tvPingkai;//平开
    @BindView(R.id.tv_menlianchuang)
    TextView tvMenlianchuang;//门连窗
    @BindView(R.id.tv_qita)
    TextView tvQita;//其它
    @BindView(R.id.tv_unit)
    TextView tvUnit; // 单位按钮
    @BindView(R.id.iv_measure_ai_delete) ImageView ivMeasureAiDelete;

    private boolean isTourist;//是否是游客进入
    private int pos = 0;
    private String projectId;
    private int inputImg;
    private String videoUrl;

    String widthAI = "";
    String heightAI = "";
    String platform = "0";
    private String apiToken; //海美声接口获取

    private boolean isHmc = false;
    private CaveGuideDialog caveGuideDialog;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    private UserProfile mUser;
    private int selectPosition = 0;//所选中的position
    private boolean isCaveOffLine = false;
    /**
     * Boxed Long, null until assigned, so using it as a primitive before that throws.
     */
    private Long hmc_id = -1L;

    private TextDialog clearAllDialog;
    //bottom sheet dialog
    private BottomSheetDialog bottomSheetDialog;

    String checkCaveDetailId = "";

    /**
     * Device family found by the scan: -1 means none, 0 is "<Dobiy>", 1 and 2 are the name groups
     * matched in onScanning. The value is persisted only when a device was found.
     */
    private int isDevicesNew = -1;
    /**
     * Static flag, so a save request raised by one instance carries over to later instances unless
     * it is reset.
     */
    private static boolean isNeedSave = false;

    @BindView(R.id.ll_title_right_close)
    LinearLayout LlTitleRightClose;
    private String addUrl;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_ble)
    ImageView ivBle; // 蓝牙按钮
    @BindView(R.id.iv_blue)
    ImageView ivBlue;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_board2)
    TextView ivBoard2;
    @BindView(R.id.iv_clear)
    ImageView ivClear; // 清除按钮
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_more)
    ImageView ivMore; // 更多按钮
    @BindView(R.id.iv_mouse2)
    TextView ivMous2e; // 鼠标按钮
    @BindView(R.id.iv_mouse)
    TextView ivMouse; // 鼠标按钮
    //上下页控制
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke; // 撤销按钮
    @BindView(R.id.layout_bottom_new)
    LinearLayout layoutBottomNew;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.layout_bottom_guigui)
    LinearLayout llBotGG;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout llBottom;
    @BindView(R.id.ll_title_guigui)
    LinearLayout llGGTitle;
    @BindView(R.id.layout_input_img)
    LinearLayout llInputImg;
    @BindView(R.id.ll_layout)
    View llLayout;
    @BindView(R.id.ll_remarks)
    RelativeLayout llRemarks;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    private int mDataType;//数据类型
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureNameDialog measureNameDialog;
    private MeasureNameSetDialog measureNameDialog1;
    private MeasureTextNewDialogNew measureTextNewDialog;
    private MeasureValueAiDialog measureValueAiDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    @BindView(R.id.tv_time)
    TextView nowTime;
    ProjectDetailPicDialog picPop;
    private String picThumbUrl;// 封面图片的url
    private String picUrl;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    @BindView(R.id.rv_bot_new)
    RecyclerView recyclerViewNew;
    @BindView(R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    private SaveTipDialog saveTipDialog;
    private String script_id;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_cave_anzhuang)
    TextView tvAnzhuang;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_area)
    TextView tvArea; // 面积按钮
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_cancel_new)
    TextView tvCancelNew;
    @BindView(R.id.tv_click_video)
    RecordAudioText tvClickVideo;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_delete_new)
    TextView tvDeleteNew;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;//画线风格
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_project_name)
    TextView tvProjectNameDownload;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_save)
    TextView tvSave; // 保存按钮
    //语音
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private String userType;
    @BindView(R.id.view_title)
    View viewTitle;
    private String mImageMaraking = "";
    /**
     * Values read here are -1, 1 and 2, which choose between resetting mMarkList, opening the add
     * dialog, and reloading a detail.
     */
    int upLoad = -1;//上传功能1、2
    //按时间倒序排列
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };
    int postNum = 0;
    int allNum = 0;
    boolean isLast = false;
    private BleDevice mFindDevice = null;
    private Handler mHandler = new Handler();

    /**
     * Each factory writes only its own keys. onCreate reads every key, so keys a factory leaves
     * out come back as null, 0 or false, or as the default given there.
     */
    public static CaveMarkDelegateNew newInstance(int dataType, String id,
                                                  String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance1");
        return fragment;
    }

    public static ISupportFragment newInstance(String data2d, String id, String caveId, Uri uri, int dateType, String userType, int left, int right,
                                               int top, int bottom) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putString("data", data2d);
        bundle.putInt("dataType", dateType);
        bundle.putString("uri", String.valueOf(uri));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", left);
        bundle.putInt("rectRight", right);
        bundle.putInt("rectTop", top);
        bundle.putString("id", id);
        bundle.putInt("rectBottom", bottom);
        bundle.putString("caveId", caveId);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance2");
        return fragment;
    }

    public static ISupportFragment newInstance(int dateType, String id, CaveBean bean, String imageUrl,
                                               String caveId, String caveDetailId, String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", imageUrl);
        bundle.putSerializable("bean", bean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance3");
        return fragment;
    }

    public static ISupportFragment newInstance(int dateType, String id, CaveBean bean, String imageUrl,
                                               String caveId, String caveDetailId, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", imageUrl);
        bundle.putSerializable("bean", bean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance4");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance5");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        fragment.setArguments(bundle);
        // Only this factory arms the static save flag, and it does so at construction time. The
        // flag is therefore already set before the fragment is shown.
        isNeedSave = true;
        Log.e("AAAA", "newInstance6");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList, boolean isCaveOffLine) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        // The boolean is stored with putSerializable, boxed as Boolean.
        bundle.putSerializable("isCaveOffLine", isCaveOffLine);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance7");
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕不息屏
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isMenc = SPUtils.getInstance().getBoolean("IS_MENC");
        Bundle bundle = getArguments();
        mDataType = bundle.getInt("dataType");
        Log.e("hwx", "mDataType:" + mDataType);
        caveBean = (CaveBean) bundle.getSerializable("bean");
        mCaveId = bundle.getString("caveId");
        caveDetailId = bundle.getString("caveDetailId");
        data = bundle.getString("data");
        // mImageUrl is static. Each new instance overwrites the value seen by all others, and it
        // is null when the factory passed no "url".
        mImageUrl = bundle.getString("url");
        // Factories store String.valueOf(uri). Only those that never put "uri" leave it empty and
        // skip parsing.
        if (!TextUtils.isEmpty(bundle.getString("uri"))) {
            uri = Uri.parse(bundle.getString("uri"));
        }
        projectId = bundle.getString("id");
        // Defaults to MEASURE_TYPE_NORMAL (111) when the factory did not put "measureType".
        // fromWindowFlag below overrides it to MEASURE_TYPE_VOICE (112).
        measureType = bundle.getInt("measureType", MEASURE_TYPE_NORMAL);
        rectLeft = bundle.getInt("rectLeft");
        rectRight = bundle.getInt("rectRight");
        rectTop = bundle.getInt("rectTop");
        rectBottom = bundle.getInt("rectBottom");
        mName = bundle.getString("name");
        userType = bundle.getString("userType");
        fromWindowFlag = bundle.getBoolean("fromWindowFlag", false);
        isRuler = bundle.getBoolean("isRuler", false);
        Log.e("跳转1:", "id:" + projectId);
        // Replaces the field's empty list with the bundle value. This is null for factories that
        // do not put "mMarkList", and the observers below index into it directly.
        mMarkList = (List<CaveBeanSimple.CaveDetailBean>) bundle.getSerializable("mMarkList");
        // Offline rule. With network, a non-null id whose length is not 36 is offline; a null id
        // stays online. Without network, a null id or a length other than 36 is offline. A
        // 36-character id with network keeps the field default, false.
        if (isNetConnected(getContext())) {
            if (mCaveId != null) {
                if (mCaveId.length() != 36) {
                    isCaveOffLine = true;
                }
            } else {
                isCaveOffLine = false;
            }
        } else {
            if (mCaveId == null) {
                isCaveOffLine = true;
            } else {
                if (mCaveId.length() != 36) {
                    isCaveOffLine = true;
                } else {
                    isCaveOffLine = false;
                }
            }
        }
        // The marking image falls back to the plain url when picture_of_marking is empty.
        if (caveBean != null) {
            if (TextUtils.isEmpty(caveBean.getData().getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getData().getPicture_of_marking();
            }
        }
        if (fromWindowFlag) {
            measureType = MEASURE_TYPE_VOICE;
        }

        // position must be a valid index into mMarkList. mBotAdapter must be set before the event
        // arrives. Earlier checks are not cleared, so several entries can stay checked.
        LiveEventBus.get("position", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                Log.e("AAAA", "需要选中了");
                mMarkList.get(position).setCheck(true);
                mBotAdapter.notifyDataSetChanged();
                Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();1");
            }
        });
        LiveEventBus.get("ccClose", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // Logs only the class of the top fragment; it needs a non-null activity when the
                // event arrives.
                Log.e("ccClose", "ccClose：" + SupportHelper.getTopFragment(getActivity().getSupportFragmentManager()).getClass().getName());
            }
        });

        LiveEventBus.get("hmc_id", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                hmc_id = value;
                isHmc = true;
                Log.e("AAAA", "收到的hmc_id:" + String.valueOf(hmc_id));
            }
        });
        LiveEventBus.get("save", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // Save requests are ignored below API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    backSave();
                }
            }
        });
        LiveEventBus.get("saveInside", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.e("7788", "saveInside:-" + isNeedSave);
                    Log.e("7788", "saveInside:--" + mCaveId);
                    Log.e("7788", "saveInside:---" + markViewBoard.isChanged());
                    // isNeedSave is static, so it is shared by every instance. newInstance6 sets
                    // it, and the first "saveInside" received by any live instance saves
                    // unconditionally and clears it. Later events fall through to the change
                    // checks below.
                    if (isNeedSave) {
                        backSave();
                        isNeedSave = false;
                    } else {
                        // Runs when the board is unchanged. Takes the id of the first checked
                        // entry, or "" if none is checked. It then saves only if no entry has that
                        // id. A checked entry always matches its own id, so this saves only when
                        // nothing is checked and no entry has an empty id.
                        if (!markViewBoard.isChanged()) {
                            boolean isSave = true;
                            String id = "";
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (mMarkList.get(i).isCheck()) {
                                    id = mMarkList.get(i).getId();
                                    break;
                                }
                            }
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (id.equals(mMarkList.get(i).getId())) {
                                    isSave = false;
                                    break;
                                }
                            }
                            if (isSave) {
                                backSave();
                            }
                        } else {
                            // With changes on the board, mDataType is forced to 3 before backSave.
                            // markViewBoard.setChanged() is called only after the save.
                            isNeedSave = false;
                            mDataType = 3;
                            backSave();
                            markViewBoard.setChanged();
                        }
                    }

                    // Fires 200 ms after the event and sets mDataType to 3 whatever branch ran.
                    // hmc_id stays -1 until a "hmc_id" event arrives; once one has arrived, the
                    // add dialog is never shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDataType = 3;
                            if (hmc_id != -1) {
                                isHmc = true;
                            }
                            if (!isHmc) {
                                showAddDialog();
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * 判断是否有可用网络（用户离线模式视为无网络）
     */
    public static boolean isNetConnected(Context context) {
        // A null context or no active network gives false. The "isUserOffLine" preference forces
        // false even when a network is available.
        if (null != context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：" + networkInfo.isAvailable());
                boolean isOffLine = SPUtils.getInstance().getBoolean("isUserOffLine", false);
                if (isOffLine) {
                    return false;
                }
                return networkInfo.isAvailable();
            }
        }
        LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：" + false);
        return false;
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(projectId)) {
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

    /**
     * list must be filled before this runs. Arrays.asList wraps the array, so the grid shows its
     * current contents.
     */
    private void initImgRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlInputImg.setLayoutManager(manager);
        InputImgAdapter adapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(list));
        rlInputImg.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowImg = false;
                rlInputImg.setVisibility(View.GONE);
                // The tool receives the value stored in list at this position, not the position.
                inputImg = list[position];
                markViewBoard.changeTool(91, inputImg, "");
                // The last tool picked is persisted: 3 for the image grid, 4 for the polygon grid.
                SPUtils.getInstance().put("ONLINE_TYPE", 3);
            }
        });
    }

    private void initBotRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerView.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("tag", "onItemChildClick1");
                LatteLoader.showLoading(getContext());
                upLoad = 2;//底部recycleView点击点开
                checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                pos = position;//当下需要展示的位置
                Log.e("hwx96", "pos:" + pos);
                Log.e("hwx96", "checkCaveDetailId:" + checkCaveDetailId);

                for (int i = 0; i < mMarkList.size(); i++) {
                    if (mMarkList.get(i).isCheck()) {
                        //当下选中的位置
                        Log.e("hwx96", "当前点击位置:" + i);
                        break;
                    }
                }
                // With unsaved edits, GuiGui builds or isMenc save automatically and the clicked
                // item is not selected here. The target survives only in pos and
                // checkCaveDetailId. Other builds ask through the save dialog instead.
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
                        for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                            bean.setCheck(false);
                        }
                        Log.e("loglog", "updateBotUI1");
                        //当changed被改变的时候
                        isOnlineCickSave = true;
                        backSave();
                        markViewBoard.setChanged();

                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    //当changed没被改变的时候
                    for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                        bean.setCheck(false);
                    }

                    // The adapter was built over mMarkList itself, so the clicked position indexes
                    // both lists the same way.
                    mMarkList.get(position).setCheck(true);
                    mBotAdapter.notifyDataSetChanged();
                    updateBotUI(mMarkList.get(position));
                    Log.e("loglog", "updateBotUI2");
                }
            }
        });
    }

    private void initBotRecycleView1() {
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (mMarkList == null) {
            Log.e("hwx","mMarkList空");
        }else {
            Log.e("hwx","mMarkListSize"+mMarkList.size());
        }
        // This replaces any adapter built by initBotRecycleView. mBotAdapter always points at the
        // adapter of whichever list was initialised last, so notifyDataSetChanged reaches only
        // that one.
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerViewNew.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("tag", "onItemChildClick2");
                Log.e("markViewBoard", "isChanged" + markViewBoard.isChanged());
                LatteLoader.showLoading(getContext());
                upLoad = 2;//底部的recylerView点击
                checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                pos = position;
                selectPosition = position;
                for (int i = 0; i < mMarkList.size(); i++) {
                    Log.e("112233", "url===========" + mMarkList.get(i).getData().getUrl());
                }
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
                        //当changed被改变的时候
                        if (isCaveOffLine) {
                            Log.e("isCaveOffLine", "isCaveOffLine");
                            clickSave();
                            markViewBoard.setChanged();

                            clickView = view;
                            isClickSave = true;
                        } else {
                            Log.e("onItemChildClick2", "backSave");
                            isOnlineCickSave = true;
                            backSave();
                            markViewBoard.setChanged();
                        }
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    Log.e("onItemChildClick2", "onItemChildClick2---------------");
                    //当changed没被改变的时候
                    Log.e("false", "false1");
                    for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                        bean.setCheck(false);
                    }
                    // selectPosition was just set to position, so this is the clicked item.
                    mMarkList.get(selectPosition).setCheck(true);
                    mBotAdapter.notifyDataSetChanged();
                    Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();2");
                    Log.e("loglog", "updateBotUI4");
                    updateBotUI(mMarkList.get(position));
                }
            }
        });
    }

    public void updateBotUI(CaveBeanSimple.CaveDetailBean mBean) {
        Log.e("CHY", "URL+" + BigPicManager.getUrl());
        Log.e("CHY", "mBean的URL+" + mBean.getData().getUrl());
        Log.e("CHY", "data:-----+" + mBean.getData().toString());
        String url;
        // An item with no URL of its own falls back to the last URL in BigPicManager. Storing it
        // back below means later items without a URL reuse it too.
        if (mBean.getData().getUrl()==null){
            url = BigPicManager.getUrl();
        }else {
            url = mBean.getData().getUrl();
        }
        BigPicManager.setUrl(url);
        mBean.getCave_id();
        String caveDetailId = mBean.getId();
        // These locals shadow the fields of the same names; refreshUI copies them into the fields
        // only once permission is granted.
        CaveBean caveBean = new CaveBean();
        DataBean bean = new DataBean();
        bean.setHeight(mBean.getData().getHeight());
        bean.setJson(mBean.getData().getJson());
        bean.setPicHeight(mBean.getData().getPicHeight());
        bean.setPicWidth(mBean.getData().getPicWidth());
        bean.setWidth(mBean.getData().getWidth());
        bean.setThumbnail(mBean.getData().getThumbnail());
        bean.setUrl(url);
        Log.e("refreshUI", "点击更新的" + bean.getUrl());
        bean.setMarking_json(mBean.getData().getMarking_json());
        bean.setVoice_json(mBean.getData().getVoice_json());
        bean.setPicture_of_marking(mBean.getData().getPicture_of_marking());
        bean.setTotalHeight(mBean.getData().getTotalHeight());
        bean.setTotalWidth(mBean.getData().getTotalWidth());
        bean.setPlatformhit(mBean.getData().getPlatformhit());
        bean.setCc_id(mBean.getData().getCc_id());
        bean.setCc_name(mBean.getData().getCc_name());
        bean.setCc_url(mBean.getData().getCc_url());
        bean.setStandardSizes(mBean.getData().getStandardSizes());
        bean.setCcDesign_name(mBean.getData().getCcDesign_name());
        caveBean.setData(bean);
        caveBean.setPicture_of_marking(mBean.getPicture_of_marking());
        // Area fields are cleared rather than copied from the selected item.
        caveBean.setCave_total_area("");
        caveBean.setMarking_json(mBean.getMarking_json());
        caveBean.setVoice_json(mBean.getVoice_json());
        caveBean.setDefinition_area("");
        Log.e("loglogurl", "URL+" + url);
        Log.e("loglog", "URL+" + thumbnailTempPath);
        Log.e("loglog", "URL+" + picThumbUrl);
        Log.e("loglog", "URL+" + tempThumbnailPath);
        // If permission is denied, only a toast is shown and the board keeps its previous image
        // and fields.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            Log.e("refreshUI", "refreshUI:" + caveDetailId);
            refreshUI(3, caveBean, url, caveDetailId);
        } else {
            // url is assigned in both branches above, so it is not effectively final; the
            // anonymous callback can only capture this final copy.
            String finalUrl = url;
            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    refreshUI(3, caveBean, finalUrl, caveDetailId);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showLong(R.string.no_limit);
                }
            }).request();
        }
    }

    /**
     * Lines are cleared before the new image layer is set, so marks from the previous item are not
     * drawn over the new picture. setChanged runs last, after the new layer is in place.
     */
    private void refreshUI(int editData, CaveBean caveBean, String url, String caveDetailId) {
        mDataType = editData;
        this.caveBean = caveBean;
        this.caveDetailId = caveDetailId;
        mImageUrl = url;
        mImageMaraking = mImageUrl;
        markViewBoard.clearAllLines();
        markViewBoard.setImageLayer(mImageMaraking);
        Log.e("setImageLayer", "setImageLayer4");
        markViewBoard.setChanged();
    }

    private void initPolygonRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlPolygon.setLayoutManager(manager);
        InputImgAdapter adapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(listP));
        rlPolygon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowPolygon = false;
                rlPolygon.setVisibility(View.GONE);
                // Unlike the image grid, this passes the grid position itself, not the value from
                // listP.
                markViewBoard.changeTool(92, position);
                SPUtils.getInstance().put("ONLINE_TYPE", 4);
            }
        });
    }

    private void initChangeBgListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {

            @Override
            public void executeCallback(final Uri args) {
                File file = UriUtils.uri2File(args);
                // uri2File can give null for URIs it cannot map to a file. That case and a missing
                // file share the same toast.
                if (file != null && file.exists()) {
                    // 20971520 bytes is 20 × 1024 × 1024, i.e. 20 MiB. A file of exactly that size
                    // is still accepted.
                    if (file.length() > 20971520L) {
                        //大于20M，尺寸太大
                        ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    } else {
                        // Request code 716 identifies the result of the background change screen.
                        getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(), true), 716);
                    }
                } else {
                    ToastUtils.showLong("无法获取选中的图片");
                    Log.e("hwx", "无法2");
                }
            }
        });

    }

    private void initColorCardBottomView() {
        // Must run before initBottomDialogView, which reads its child views from this inflated
        // view.
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();

    }

    private void initBottomDialogView() {
        rlv_color_card = view.findViewById(R.id.rlv_color_card);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);


        // Uses the context field rather than getContext(), so that field must be assigned before
        // this runs.
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);

        bottomSheetDialog = new BottomSheetDialog(context);

        bottomSheetDialog.setContentView(view);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The lambda parameter shadows the view field; the dialog is only dismissed, not rebuilt.
        iv_close.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
    }


    /**
     * 跳转打开GPS页面设置
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("是否打开GPS位置服务").setMessage("请开启高精确度定位").setNegativeButton("取消", (di, i) -> {

        }).setPositiveButton("打开", (di, i) -> {
            // Request code 887 identifies the return from the location settings screen.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
            di.dismiss();
        }).show();
    }

    public void showAddDialog() {
        // The dialog and its listener are created once and reused on later calls, so the listener
        // reads mMarkList at click time, not at creation.
        if (caveAddDialog == null) {
            caveAddDialog = CaveAddImgDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveAddImgDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    if (type == 114) {
                        // The check is strictly greater than 50, so a list already holding 50
                        // entries still opens the camera. The toast appears only from 51 entries
                        // up.
                        if (mMarkList.size() > 50) {
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        } else {
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        }
                    } else if (type == 115) {
                        if (mMarkList.size() > 50) {
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        } else {
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        }
                    }

                }
            });
        }

        caveAddDialog.showDialog(getContext());
    }


    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {
            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }


    /**
     * Name and type are reset only on the first save after a load. mDataType is then forced to 3,
     * so repeated saves keep the name chosen earlier.
     */
    private void clickSave() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
            }
            Log.e("mName", "未命名1");
            Log.e("mName", "mName:"+mName);
            this.type = "";
        }

        this.isSaveAction = true;
        this.mDataType = 3;
        checkPermission();
    }

    /**
     * Unlike clickSave, mDataType is left unchanged, so every call resets name and type again
     * while it is not 3.
     */
    private void clickSaveOline() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
                Log.e("mName", "未命名2");
            }
            this.type = "";
        }

        this.isSaveAction = true;
        checkPermission();
    }

    /**
     * Permission is checked only when mDataType is not 3 and the API level is at least 21.
     * Otherwise this does nothing, and it never sets isSaveAction.
     */
    private void addSave() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
                Log.e("mName", "未命名3");
            }

            this.type = "";
            if (Build.VERSION.SDK_INT >= 21) {
                this.checkPermission();
            }
        }

    }

    @OnClick({R.id.btn_bluetooch,
            R.id.cl_create,
            R.id.iv_back,
            R.id.iv_more,
            R.id.iv_add_img,
            R.id.iv_back2,
            R.id.iv_mouse,
            R.id.iv_board,
            R.id.iv_line,
            R.id.iv_textsize,
            R.id.iv_setting,
            R.id.iv_mouse2,
            R.id.iv_board2,
            R.id.iv_line2,
            R.id.iv_textsize2,
            R.id.iv_setting2,
            R.id.iv_ble,
            R.id.iv_clear,
            R.id.ll_title_right_close,
            R.id.ll_remark,
            R.id.ll_layout,
            R.id.ll_bluetooth,
            2131299463,
            R.id.tv_photo,
            R.id.tv_input_text,
            R.id.tv_revoke,
            R.id.tv_delete,
            R.id.tv_arc,
            R.id.tv_hide,
            R.id.tv_cancel,
            R.id.tv_save,
            R.id.close_btn,
            R.id.tv_save2,
            R.id.tv_menlianchuang,
            R.id.tv_pingkai,
            R.id.tv_tuila,
            R.id.tv_pinkuang,
            R.id.tv_qita,
            R.id.tv_redraw,
            R.id.tv_area,
            R.id.tv_revoke_new,
            R.id.tv_cancel_new,
            R.id.tv_delete_new,
            R.id.tv_clear,
            R.id.tv_mouse_notice,
            R.id.iv_add_img_new,
            R.id.iv_clear_new,
            R.id.iv_revoke,
            R.id.tv_play,
            R.id.iv_gg_revoke,
            R.id.iv_gg_resume,
            R.id.iv_gg_text,
            R.id.iv_gg_board,
            R.id.tv_line_type,
            R.id.iv_pre,
            R.id.iv_next,
            R.id.tv_start_voice,
            R.id.tv_end_voice,
            R.id.tv_polygon,
            R.id.layout_input_img,
            R.id.iv_measure_ai_delete,
            R.id.layout_input_txt})

    void onClick(View view) {
        // This list is read once per click, and the anonymous listeners below capture it. The
        // pop-ups and the end-voice dialog are built only on the first click that needs them, so
        // their callbacks keep working on the list fetched on that first click. They do not use
        // the list fetched on later clicks.
        List temps = markViewBoard.getVoiceLines();
        switch (view.getId()) {
            case R.id.iv_gg_board:
            case R.id.iv_board2:
            case R.id.iv_board:
                // Most tool switches clear the persisted IS_BLUE_TOOCH flag. The isblueTooch field
                // and the Bluetooth button label are left unchanged.
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The board panel and the voice action row are mutually exclusive: showing one
                // hides the other. GuiGui builds mark the state with the ivGGBoard background, and
                // other builds swap the top icon on ivBoard2 or ivBoard depending on isMenc.
                if (isShowBoard) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackground(null);
                    } else {
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_board);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // the minimum size is set first. The same step precedes every icon swap in
                        // this method.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        if (isMenc) {
                            ivBoard2.setCompoundDrawables(null, drawableLeft, null, null);
                        } else {
                            ivBoard.setCompoundDrawables(null, drawableLeft, null, null);
                        }
                    }
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    isShowBoard = false;
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
                    } else {
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_board_on);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        if (isMenc) {
                            ivBoard2.setCompoundDrawables(null, drawableLeft, null, null);
                        } else {
                            ivBoard.setCompoundDrawables(null, drawableLeft, null, null);
                        }
                    }
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    isShowBoard = true;
                }
                markViewBoard.changeShowBoard(isShowBoard);
                // The board choice is persisted under CAVEMARK_BOARD in every build.
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_gg_text:
            case R.id.layout_input_txt:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // Tool codes as used by the callbacks in this method: 102 onAngle, 103 onOril
                // (circle), 104 text, 105 onChai, 106 onFast.
                markViewBoard.changeTool(104);
                break;
            case R.id.iv_gg_resume:
                markViewBoard.resumeLine();
                break;
            case R.id.iv_mouse:
            case R.id.iv_mouse2:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The view receives isHand before it is flipped, so the mouse becomes visible
                // exactly when leaving hand mode. The icon and label then show the mode the next
                // tap switches to.
                markViewBoard.setMousetVisible(isHand);
                if (isHand) {
                    isHand = false;
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    if (isMenc) {
                        ivMouse.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMouse.setText("手指");
                    } else {
                        ivMous2e.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMous2e.setText("手指");
                    }
                    ToastUtils.showShort("已切换为鼠标模式");
                } else {
                    isHand = true;
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());

                    if (isMenc) {
                        ivMouse.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMouse.setText("鼠标");
                    } else {
                        ivMous2e.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMous2e.setText("鼠标");
                    }
                    ToastUtils.showShort("已切换为手指模式");
                }
                // The new mode is persisted under CAVEMARK_MOUSE after the flip.
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;
            case R.id.iv_line:
            case R.id.iv_line2:
                if (isShowLine) {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                    isShowLine = false;
                    markViewBoard.clearDraw();
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                    isShowLine = true;
                    markViewBoard.onDrawLine();
                }
                // Only non-GuiGui builds persist the line choice. The toggle reached from the more
                // pop (onLine) never persists it.
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                }
                break;
            case R.id.iv_textsize2:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The pop is built once and cached, so its listener and the list it captured live
                // as long as the pop.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onColor() {
                            // isChangedBg is a Boolean object. It must be set before this callback
                            // runs, or unboxing it throws.
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
                        }

                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        //普通文本
                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        //画圆
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onBg() {
                            if (isChangedBg) {
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }
                        }

                        @Override
                        public void onWindow() {
                            // Data type 3 is the edit state. Picking another window type is
                            // refused there and allowed for every other type.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateNew.this));
                            }
                        }

                        @Override
                        public void onVoice() {
                            // Voice mode is ignored while isTalking is set. measureType flips
                            // between 111 and 112; any other value changes nothing except the UI
                            // refresh at the end.
                            if (isTalking) return;
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                // Entering voice mode (112) marks every captured voice line as
                                // active and redraws.
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                // Leaving voice mode clears each line's state and number before
                                // emptying the list. The view's numbering is reset as well, so a
                                // later start numbers from scratch.
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onBroadCast() {
                            // Recording starts only when all three permissions are granted.
                            // Otherwise the STORAGE and MICROPHONE groups are requested, and
                            // recording starts on grant.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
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
                    });
                }

                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_textsize:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The same cached-pop rule applies to this bottom pop.
                if (caveTextSizeBottomPop == null) {
                    caveTextSizeBottomPop = new CaveTextSizeBottomPop(context);
                    caveTextSizeBottomPop.setOnClickListener(new CaveTextSizeBottomPop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        //普通文本
                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        //画圆
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onBg() {
                            if (isChangedBg) {
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }
                        }

                        @Override
                        public void onWindow() {
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateNew.this));
                            }
                        }

                        @Override
                        public void onVoice() {
                            if (isTalking) return;
                            if (measureType == 111) {
                                measureType = 112;
                                // This pop can be shown without caveTextSizePop ever having been
                                // built, so the other pop's voice background is touched only if it
                                // exists.
                                if (caveTextSizePop != null) {
                                    caveTextSizePop.setVoiceBg();
                                }
                                isTalkingMeasure = true;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                if (caveTextSizePop != null) {
                                    caveTextSizePop.setVoiceNormal();
                                }
                                isTalkingMeasure = false;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onColor() {
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onBroadCast() {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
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
                    });
                }
                caveTextSizeBottomPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_setting2:
                // A new setting pop is built on each tap, seeded with the current color, text size
                // and line width. On confirm, the fields, the view and the CAVEMARK_TYPE_*
                // preferences are updated together, so the next pop opens with the confirmed
                // values.
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        color = colordraw;
                        textSize = size;
                        lineWidth = line;
                        markViewBoard.updateSize(size);
                        markViewBoard.updateColor(colordraw);
                        markViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_setting:
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        color = colordraw;
                        textSize = size;
                        lineWidth = line;
                        markViewBoard.updateSize(size);
                        markViewBoard.updateColor(colordraw);
                        markViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.close_btn:
                // These two title areas swap visibility; exactly one is shown after either tap.
                LlTitleRightClose.setVisibility(View.VISIBLE);
                llTitleRight.setVisibility(View.GONE);
                break;
            case R.id.ll_title_right_close:
                LlTitleRightClose.setVisibility(View.GONE);
                llTitleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
            case R.id.iv_back2:
                // isReturn is set before any branch, including the early pops.
                isReturn = true;
                // Tourists and participants leave at once, with no save prompt, whatever was
                // drawn. userType must be non-null for the participant check.
                if (isTourist) {
                    getSupportDelegate().pop();
                    Log.e("markTag", "pop2");
                    break;
                }
                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                    Log.e("markTag", "pop3");
                    break;
                }
                // Data types 2, 4 and 5 always prompt, or save directly in GuiGui builds, even
                // when nothing changed. Other types prompt only when the view reports a change;
                // otherwise the page closes and PROJECTDETAIL_UPDATE is posted.
                if (mDataType != 2 && mDataType != 4 && mDataType != 5) {
                    if (markViewBoard.isChanged()) {
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }
                    } else {
                        getSupportDelegate().pop();
                        Log.e("markTag", "pop4");
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    }
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                }
                break;
            case R.id.ll_bluetooth:
            case R.id.iv_ble:
                // Runtime permissions exist only from API 23, so only those devices go through the
                // permission check before the Bluetooth page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.btn_bluetooch: {
                // ONLINE_TYPE is 2 while a Bluetooth measurement runs and 0 once it stops.
                // isblueTooch flips at the end of every tap, and the new value is persisted under
                // IS_BLUE_TOOCH.
                if (!isblueTooch) {
                    if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                        playNativeVoice(R.raw.connect_ble_first);
                        ToastUtils.showLong("请先连接蓝牙");
                    } else {
                        SPUtils.getInstance().put("ONLINE_TYPE", 2);
                        btnBluetooch.setText("结 束 测 量");
                        isTalkingMeasure = true;
                    }
                } else {
                    isTalkingMeasure = false;
                    SPUtils.getInstance().put("ONLINE_TYPE", 0);
                    btnBluetooch.setText("开 始 测 量");
                }
                isblueTooch = !isblueTooch;
                SPUtils.getInstance().put("IS_BLUE_TOOCH", isblueTooch);
                break;
            }
            case R.id.cl_create:
                // The create action proceeds only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // With an existing cc_design, the existing data goes to
                    // createOrEditHmcData(false). Without one, the loader is shown and window
                    // management data is fetched. IS_HMC_EXIT_TOAST set to true blocks both paths
                    // with a toast.
                    if (caveBean != null && caveBean.getCc_design() != null) {
                        if (caveBean == null && caveBean.getCc_design() == null
                                && caveBean.getCc_design().equals("")) {
                            if (caveBeanSimple == null || caveBeanSimple.getProject_design() == null
                                    || caveBeanSimple.getProject_design().getSource() != 1
                                    || TextUtils.isEmpty(caveBeanSimple.getProject_design().getHmc_order_id())) {
                                if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                    break;
                                }
                                LatteLoader.showLoading(getContext());
                                getWindowMange();
                                break;
                            }
                        }
                        if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                            ToastUtils.showShort(R.string.third_hmc_account_exit);
                            break;
                        }
                        createOrEditHmcData(false);
                        break;
                    }
                    if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                        ToastUtils.showShort(R.string.third_hmc_account_exit);
                        break;
                    }
                    LatteLoader.showLoading(getContext());
                    getWindowMange();
                }
                break;
            case R.id.tv_cancel_new:
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.cancelAction();
                break;
            case R.id.iv_clear:
            case R.id.iv_clear_new:
            case R.id.tv_clear:
                if (ClickUtil.isFastClick()) {
                    // A new confirm dialog is built on each tap.
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markViewBoard != null) {
                                // The current action is cancelled before all lines are cleared.
                                // Both area strings are emptied, so the area dialog afterwards
                                // opens blank and the label shows "--".
                                markViewBoard.cancelAction();
                                //都清空
                                markViewBoard.clearAllLines();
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
            case R.id.iv_add_img_new:
            case R.id.iv_add_img:
                // upLoad, isHmc and hmc_id are reset before adding an image. isMenc and GuiGui
                // builds post true on "saveInside" instead of showing the add dialog.
                upLoad = 1;
                isHmc = false;
                hmc_id = -1L;
                if (isMenc || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    LiveEventBus.get("saveInside", Boolean.class).post(true);
                } else {
                    showAddDialog();
                }
                Log.e("markTag", "showAddDialog+" + mDataType);
                break;
            case R.id.tv_photo:
                startCameraWithCheck(CallbackType.TAG_BOARD_ADDIMG);
                break;
            case R.id.ll_layout:
                llRemarks.setVisibility(View.GONE);
                break;
            case R.id.ll_remark:
                llRemarks.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_input_text:
                llRemarks.setVisibility(View.GONE);
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                markViewBoard.changeTool(104);
                break;
            case R.id.tv_revoke:
            case R.id.iv_revoke:
            case R.id.iv_gg_revoke:
            case R.id.tv_revoke_new: {
                List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
                // The size is taken before sorting; sorting does not change it. It is passed to
                // deleteFlagLine together with the chosen line.
                int lin = lines.size();
                if (lines != null && lines.size() > 0) {
                    for (IMeasureItem line : lines) {
                        // Lines with no time get "0" so the comparator never sees an empty time.
                        // After sorting, lines.get(0) is the one undone, so the comparator must
                        // put the newest time first. A "0" in first place means no line carries a
                        // real time, and nothing is undone.
                        if (TextUtils.isEmpty(line.getTime())) {
                            line.setTime("0");
                        }
                    }
                    Collections.sort(lines, comparator);
                    if (lines != null && lines.size() > 0) {
                        if (TextUtils.isEmpty(lines.get(0).getTime()) || "0".equals(lines.get(0).getTime())) {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            markViewBoard.cancelAction();
                            if (lines != null && lines.size() > 0) {
                                markViewBoard.deleteFlagLine(lines.get(0), lin);
                            }
                        }
                    }
                }
                // The area is rechecked on every undo tap, even when nothing was removed.
                checkArea();
            }
            break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.reDrawFast();
                break;
            case R.id.tv_delete_new:
            case R.id.tv_delete:
                markViewBoard.deleteLine();
                checkArea();
                break;
            case R.id.tv_play:
                // videoUrl must be non-null here, because Uri.parse throws on null. Any playing
                // audio is stopped before the new clip starts.
                Uri uri = Uri.parse(videoUrl);
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri audioUri) {
                    }

                    @Override
                    public void onStop(Uri audioUri) {
                    }

                    @Override
                    public void onComplete(Uri audioUri) {
                    }
                });
                break;

            case R.id.tv_arc:
                // The arc dialog is cached and opened with empty fields each time. Confirmed
                // values go to updateValue.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String name, String type, String value) {
                            updateValue(name, type, value);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.tv_save2:
                Log.e("markSave", "点击了tv_save2");
                // Data type 3 saves at once. Types 2 and 4 without a cave id ask for a name first;
                // with an id they save directly, and so do all other types. The paths reached
                // without the name dialog leave isSaveAction unchanged.
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                    Log.e("markSave", "Permission8");
                } else if (mDataType == 2 || mDataType == 4) {//缺省图保存,弹出输入名称
                    if (TextUtils.isEmpty(mCaveId)) {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        // The listener is reset on every tap because the dialog is cached. jumpHmc
                        // differs from onSure only by setting isHmcCave before saving.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String type, boolean isNeedJump) {
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission10" + mName);
                            }

                            @Override
                            public void jumpHmc(String name, String type, boolean isNeedJump) {
                                isHmcCave = true;
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission11");
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", context, caveName, true, true);
                    } else {
                        checkPermission();
                        Log.e("markSave", "Permission9");
                    }
                } else {
                    checkPermission();
                    Log.e("markSave", "Permission12");
                }
                break;
            case R.id.tv_save:
                Log.e("markSave", "点击了tv_save");
                Log.e("markSave", "URL:" + BigPicManager.getUrl());
                // isReturn and isAISave are set for every save through this button.
                isReturn = true;
                isAISave = true;
                // A newly added cave is switched to data type 3 once, before branching, so it
                // takes the edit save path. The flag is cleared so this happens only on the first
                // save.
                if (isNewCaveAdd) {
                    mDataType = 3;
                    isNewCaveAdd = false;
                }
                // With AI drawing data present, the save goes ahead whatever the data type.
                if (windowMangeBean != null) {//AI画图
                    isSaveAction = true;
                    checkPermission();
                    Log.e("markSave", "Permission1");
                } else {
                    Log.e("markSave", "原逻辑mDataType:" + mDataType);
                    if (mDataType == 3) {
                        isSaveAction = true;
                        Log.e("markSave", "走checkPermission了");
                        checkPermission();
                        Log.e("markSave", "Permission2");
                        Log.e("markSave", "原逻辑1");
                    } else if (mDataType == 3 && upLoad == -1) {
                        Log.e("markSave", "原逻辑2");
                        if (measureNameDialog1 == null) {
                            measureNameDialog1 = MeasureNameSetDialog.create();
                        }
                        measureNameDialog1.setOnSureListener(new MeasureNameSetDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String type, boolean isNeedJump) {
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission3");
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();

                        }
                        measureNameDialog1.showDialog("测量名称", context, caveName);
                    } else if (mDataType == 2 || mDataType == 4) {//缺省图保存,弹出输入名称
                        if (TextUtils.isEmpty(mCaveId)) {
                            if (measureNameDialog1 == null) {
                                measureNameDialog1 = MeasureNameSetDialog.create();
                            }
                            measureNameDialog1.setOnSureListener(new MeasureNameSetDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean isNeedJump) {
                                    mName = name;
                                    CaveMarkDelegateNew.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                    Log.e("markSave", "Permission6");
                                }
                            });
                            String caveName = null;
                            if (caveBean != null) {
                                caveName = caveBean.getName();
                            }
                            measureNameDialog1.showDialog("测量名称", context, caveTypeName);
                        } else {
                            checkPermission();
                            Log.e("markSave", "Permission4");
                        }
                    } else {
                        checkPermission();
                        Log.e("markSave", "Permission7");
                    }
                }
                break;
            case R.id.tv_menlianchuang:
                // windowType codes: 1 pingkai, 2 tuila, 3 pinkuang, 4 door-with-window, 5 other.
                // updateKaiType always gets the tapped view first and the four others after it.
                windowType = 4;
                updateKaiType(tvMenlianchuang, tvPingkai, tvTuila, tvPinkuang, tvQita);
                break;
            case R.id.tv_pingkai:
                windowType = 1;
                updateKaiType(tvPingkai, tvTuila, tvPinkuang, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_tuila:
                windowType = 2;
                updateKaiType(tvTuila, tvPingkai, tvPinkuang, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_pinkuang:
                windowType = 3;
                updateKaiType(tvPinkuang, tvPingkai, tvTuila, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_qita:
                windowType = 5;
                updateKaiType(tvQita, tvPingkai, tvTuila, tvPinkuang, tvMenlianchuang);
                break;
            case R.id.tv_area:
                // Confirming sets definitionArea and the label in ㎡. caveTotalArea, which prefills
                // the dialog, is left unchanged.
                CaveChangeAreaDialog caveChangeAreaDialog = new CaveChangeAreaDialog();
                caveChangeAreaDialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                caveChangeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String area) {
                        definitionArea = area;
                        tvArea.setText("面积：" + area + "㎡");
                    }
                });
                break;
            case R.id.tv_line_type:
                // The line style is persisted under IS_LINE_TYPE. True shows the solid label and
                // false the dashed one.
                isLineType = !isLineType;
                SPUtils.getInstance().put("IS_LINE_TYPE", isLineType);
                tvLineType.setText(isLineType ? "实线" : "虚线");
                break;
            case R.id.tv_hide:
                // While the background is hidden the screen's own load gives the picture back
                // (a new photo by its uri), and an empty path hides it. The flag flips after.
                if (isHideBackgroud) {
                    updateBgUI();
                } else {
                    markViewBoard.setImageLayer("");
                }
                Log.e("setImageLayer", "setImageLayer5");
                isHideBackgroud = !isHideBackgroud;
                break;
            case R.id.tv_mouse_notice:
                // The label names the action the next tap performs, and the view's background-move
                // state follows isBgMove.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    markViewBoard.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开 始 测 量");
                    markViewBoard.setBgMove(true);
                }
                break;
            case R.id.iv_next:
                if (isTalking) return;
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean voiceLine = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    // getMarkVoiceNum is a 1-based position in temps, so temps.get(show) is the
                    // line after the current one. With 3 voice lines and the current line at 2,
                    // get(2) highlights the third line, whose number 3 equals the size, so the
                    // next button hides.
                    int show = voiceLine.getMarkVoiceNum();
                    // A number past the list size means the last line was already announced, so
                    // both paging buttons hide.
                    if (show > temps.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                    } else {
                        if (voiceLine != null) {
                            ivPre.setVisibility(View.VISIBLE);
                            MeasureLineBean nextInfo = (MeasureLineBean) temps.get(show);
                            voiceLine.setVoiceState(false);
                            nextInfo.setVoiceState(true);
                            markViewBoard.getMeasureView().invalidate();
                            if (nextInfo.getMarkVoiceNum() == temps.size()) {
                                ivNext.setVisibility(View.GONE);
                            } else {
                                ivNext.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.iv_pre:
                if (isTalking) return;
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean voiceLine = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    if (voiceLine != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        // Going back uses the 1-based number minus two as an index. With the
                        // current line at 3, show is 2 and temps.get(1) is the second line. The
                        // previous button hides once show reaches 1, because the line being moved
                        // to is then the first.
                        int show = voiceLine.getMarkVoiceNum() - 1;
                        if (show == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean preInfo = (MeasureLineBean) temps.get(show - 1);
                        preInfo.setVoiceState(true);
                        voiceLine.setVoiceState(false);
                        markViewBoard.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_start_voice:
                // Voice measuring needs a connected device. The next button appears only when
                // there is more than one line to page through.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                } else {
                    if (startMeasureWithVoice()) {
                        isTalkingMeasure = true;
                        tvEndVoice.setVisibility(View.VISIBLE);
                        tvStartVoice.setVisibility(View.GONE);
                        if (temps != null && temps.size() > 1) {
                            ivNext.setVisibility(View.VISIBLE);
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.tv_end_voice:
                if (isTalking) return;
                // Ending is offered only when voice lines exist. Confirming resets the lines the
                // same way as leaving voice mode and plays the end sound.
                if (temps != null && temps.size() > 0) {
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
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    endVoiceTipDialog.showDialog(getContext());
                }

                break;
            case R.id.layout_input_img:
            case R.id.tv_polygon:
                if (view.getId() == R.id.tv_polygon) {
                    // The visibility is chosen from the flag before it flips, so each tap toggles
                    // the panel.
                    rlPolygon.setVisibility(isShowPolygon ? View.GONE : View.VISIBLE);
                    isShowPolygon = !isShowPolygon;
                } else if (view.getId() == R.id.layout_input_img) {
                    rlInputImg.setVisibility(isShowImg ? View.GONE : View.VISIBLE);
                    isShowImg = !isShowImg;
                }
                break;

            case R.id.iv_measure_ai_delete:
                // Clearing windowMangeBean makes later saves leave the AI drawing path. The create
                // button returns to its default icon and label.
                windowMangeBean = null;
                Glide.with(context).load(R.drawable.ic_measure_ai).into(ivCreate);
                tvCreate.setText("智能画图");
                ivMeasureAiDelete.setVisibility(View.GONE);
                break;

            case R.id.iv_more:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The more pop is cached. setIsHand runs on every show so the pop reflects the
                // current mode.
                if (caveGGPop == null) {
                    caveGGPop = new CaveGGPop(context);
                    caveGGPop.setOnClickListener(new CaveGGPop.OnClickListener() {
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onLine() {
                            if (isShowLine) {
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight);
                                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                                isShowLine = false;
                                markViewBoard.clearDraw();
                            } else {
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight_select);
                                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                                isShowLine = true;
                                markViewBoard.onDrawLine();
                            }

                        }

                        @Override
                        public void onMouse() {
                            SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                            if (isHand) {
                                isHand = false;
                                // Unlike the toolbar mouse button, this toggle sets the view's
                                // mouse visibility from the new mode. The mode is still persisted
                                // under CAVEMARK_MOUSE.
                                markViewBoard.setMousetVisible(true);
                                tvMouseNotice.setVisibility(View.VISIBLE);
                                ToastUtils.showShort("已切换为鼠标模式");
                            } else {
                                isHand = true;
                                markViewBoard.setMousetVisible(false);
                                tvMouseNotice.setVisibility(View.GONE);
                                ToastUtils.showShort("已切换为手指模式");
                            }
                            SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onSetting() {
                            caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                            caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                                @Override
                                public void onClick(int colordraw, int size, int line) {
                                    color = colordraw;
                                    textSize = size;
                                    lineWidth = line;
                                    markViewBoard.updateSize(size);
                                    markViewBoard.updateColor(colordraw);
                                    markViewBoard.updateLineWidth(line);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                                }
                            });
                            caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                        }

                        @Override
                        public void onDelete() {
                            if (picPop == null) {
                                picPop = ProjectDetailPicDialog.Companion.create(context);
                            }
                            picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                                @Override
                                public void delete(int mPosition, BaseQuickAdapter adapter, String caveId) {
                                    // The delete targets checkCaveDetailId, not the caveId passed
                                    // to the callback.
                                    RestClient.builder().url("/api/account/cave-details/" + checkCaveDetailId).error(new SimpleError())
                                            .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            // The request can complete after the page is gone, so
                                            // the response is dropped once isDestory is set.
                                            if (isDestory) return;
                                            if (entity.isSuccessful()) {
                                                ToastUtils.showShort("删除成功");
                                                // With at most one picture left before the delete,
                                                // nothing remains to show. The page closes and
                                                // DELETE_DETAIL_IMG is posted with the cave id.
                                                if (mMarkList.size() <= 1) {
                                                    getSupportDelegate().pop();
                                                    Log.e("markTag", "pop1");
                                                    EventBus.getDefault().post(new MessageEvent("DELETE_DETAIL_IMG", mCaveId));
                                                } else {
                                                    // After a delete, the neighbouring picture is shown.
                                                    // Deleting the first picture (pos 0) loads the one
                                                    // at index 1; any other position loads the one
                                                    // before it. With 3 pictures and pos 2, the picture
                                                    // at index 1 is reloaded.
                                                    if (pos == 0) {
                                                        checkCaveDetailId = mMarkList.get(1).getId();
                                                    } else {
                                                        checkCaveDetailId = mMarkList.get(pos - 1).getId();
                                                    }
                                                    onLoadData(checkCaveDetailId);
                                                }
                                            }
                                        }
                                    }).build().delete();

                                }
                            });
                            picPop.showDialog();
                        }
                    });
                }
                caveGGPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                caveGGPop.setIsHand(isHand);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the cave again and refreshes hmc_order_id and script_id from its project_design. It
     * then builds the HMC payload from the same response body. isCreate is passed through
     * unchanged to whichever path the "CCM" preference selects.
     */
    private void createOrEditHmcData(boolean isCreate) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String obj =responseEntity.getObj();
                            // A body that is empty, "{}" or "[]" counts as no data. Nothing is
                            // sent and no message is shown.
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                                // Checked again because the fragment may be torn down while the
                                // response is in flight.
                                if (isDestory) return;

                                HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(obj, HmcOrderIdBean.class);
                                if(hmcOrderIdBean.getProject_design()!=null){
                                    hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                                    if(!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData())){
                                        // data holds either a JSON object carrying script_id or
                                        // the script id as a bare string. The presence of "{"
                                        // decides which.
                                        if (hmcOrderIdBean.getProject_design().getData().contains("{")){
                                            IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                                            script_id = idBean.getScript_id();
                                        }else{
                                            script_id = hmcOrderIdBean.getProject_design().getData();
                                        }

                                    }
                                }
                                    try {
                                        CaveBeanSimple caveBeanSimple = AccountUtil.parseCaveBeanSimple(null,obj);
                                        if (caveBeanSimple != null) {
                                            DesignHmcBean designHmcBean;
                                            // Only the first cave_detail entry decides the payload
                                            // builder. is_shortcut == 1 selects getHmcData; any
                                            // other value selects getNormalHmcData.
                                            if (caveBeanSimple.getCave_detail() != null && caveBeanSimple.getCave_detail().size() > 0 && caveBeanSimple.getCave_detail().get(0) != null && caveBeanSimple.getCave_detail().get(0).getIs_shortcut() == 1) {
                                                designHmcBean = CaveUtil.getHmcData(caveBeanSimple);
                                            } else {
                                                designHmcBean = CaveUtil.getNormalHmcData(caveBeanSimple);
                                            }
                                            // Stays "" when no design bean is built, and that
                                            // empty string is still passed to checkApiToken.
                                            String queryString = "";
                                            if (designHmcBean != null) {
                                                Gson gson = new Gson();
                                                queryString = gson.toJson(designHmcBean);
                                            }
                                            Log.e("20240104", "queryString:" + queryString);
                                            Log.e("hmc_id","isCreate"+isCreate);
                                            // getBoolean defaults to false, so a missing "CCM" key
                                            // takes the checkApiToken path. getCcmUrl receives the
                                            // bean itself, not the JSON string.
                                            boolean ccmState = SPUtils.getInstance().getBoolean("CCM");
                                            if (ccmState){
                                                getCcmUrl(isCreate,designHmcBean);
                                            }else{
                                                checkApiToken(isCreate,mCaveId,queryString,caveBean.getCc_id());
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                            }
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Only stores hmc_contract_id. Network failures are ignored without a message. An unsuccessful
     * response shows its own message.
     */
    private void getProject(String project_id) {
        RestClient.builder()
                .url("/api/account/projects/"+project_id)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {


                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;

                        if (responseEntity.isSuccessful()) {
                            try {
                                String obj = responseEntity.getObj();
                                Log.e("1422AAAA", responseEntity.getObj());
                                NewProjectBean newProjectBean = JSONObject.parseObject(obj, NewProjectBean.class);
                                hmc_contract_id = String.valueOf(newProjectBean.getHmc_contract_id());

                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("7788","错误了："+e.getMessage());
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Same parsing as createOrEditHmcData, but it stops after storing hmc_order_id and script_id,
     * so nothing is sent on.
     */
    private void getHmcId(String mCaveId){
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String obj =responseEntity.getObj();
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                                if (isDestory) return;
                                HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(obj, HmcOrderIdBean.class);
                                if(hmcOrderIdBean.getProject_design()!=null){
                                    hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                                    if(!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData())){
                                        if (hmcOrderIdBean.getProject_design().getData().contains("{")){
                                            IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                                            script_id = idBean.getScript_id();
                                        }else{
                                            script_id = hmcOrderIdBean.getProject_design().getData();
                                        }

                                    }
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    private void showPopAi(){
        MeasureAIDialog measureAIDialog=MeasureAIDialog.Companion.create(requireContext());
        measureAIDialog.showDialog();
    }

    /**
     * Builds the windows-mange-list query from the measure lines. widthAI, heightAI and platform
     * are fields that are never cleared here, so values from an earlier call carry over when no
     * matching line is found now.
     */
    private void getWindowMange() {
        List<IMeasureItem> auxLines = markViewBoard.getAllMeasureLines();
        WeakHashMap<Long, List<IMeasureItem>> measureMap = new WeakHashMap<>();

        List<IMeasureItem> lines = filterLines(auxLines);
        // With two or more lines, width, height and platform are all read. With exactly one line,
        // platform is not read.
        if(null!=lines&&lines.size()>1){

        for(int i=0;i<lines.size();i++){
            IMeasureItem line = lines.get(i);
            // Only items of type 101 are cast to MeasureLineBean, so other item types never reach
            // the name checks.
            if (line.getType() == 101){
                MeasureLineBean aux=(MeasureLineBean)line;
                try{
                    // The line name selects the target field. A line with an empty value never
                    // overwrites an earlier one.
                    if("宽".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        widthAI=aux.getMeasureValue();
                    }
                    if("高".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        heightAI=aux.getMeasureValue();
                    }
                    if("地台".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        platform=aux.getMeasureValue();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        }else if(null!=lines&&lines.size()==1){
            IMeasureItem line = lines.get(0);
            if (line.getType() == 101){
                MeasureLineBean aux=(MeasureLineBean)line;
                if("宽".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                    widthAI=aux.getMeasureValue();
                }
                if("高".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                    heightAI=aux.getMeasureValue();
                }
            }
        }

        // The width value is sent as "length" and the height value as "wide". Each key is added
        // only when its value is non-empty.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if(!TextUtils.isEmpty(widthAI)){
            params.put("length", widthAI);
        }
        if(!TextUtils.isEmpty(heightAI)){
            params.put("wide", heightAI);
        }
        // Added even when platform is null.
        params.put("platform", platform);

        RestClient.builder()
                .url("/api/account/windows-mange-list")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("获取失败请重试");
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String responseObj = responseEntity.getObj();
                            if (responseObj != null) {
                                // "data" fills windowMangeList and "un_data" fills
                                // windowMangeList1. Both lists are reset to unchecked so the popup
                                // opens with no selection.
                                JSONObject jsonObject = JSON.parseObject(responseObj);
                                String data = jsonObject.getString("data");
                                String un_data = jsonObject.getString("un_data");
                                if (windowMangeList1 != null) {
                                    windowMangeList1.clear();
                                }
                                if (windowMangeList != null) {
                                    windowMangeList.clear();
                                }

                                windowMangeList.addAll(new Gson().fromJson(data, new TypeToken<List<WindowMangeBean>>() {
                                }.getType()));
                                for (WindowMangeBean bean : windowMangeList) {
                                    bean.setChecked(false);
                                }
                                windowMangeList1.addAll(new Gson().fromJson(un_data, new TypeToken<List<WindowMangeBean>>() {
                                }.getType()));
                                for (WindowMangeBean bean : windowMangeList1) {
                                    bean.setChecked(false);
                                }
                                // The lists are already refreshed at this point. Only the popup is
                                // skipped once the view is gone.
                                if (isDestoryed) {
                                    return;
                                }

                                setWindowMange();

                            } else {
                                ToastUtils.showLong("暂无窗型数据");
                            }
                        } else {
                            ToastUtils.showLong("暂无窗型数据");
                        }
                        // Reached for the popup case and both "no data" toasts. The early returns
                        // above skip it.
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();

    }

    /**
     * The popup is anchored to the bottom of this fragment's view and shares both lists with it.
     */
    private void setWindowMange() {
        CaveWindowPopNew caveWindowPop = new CaveWindowPopNew(context, windowMangeList, windowMangeList1);
        caveWindowPop.setOnClickListener(new CaveWindowPopNew.OnClickListener() {
            @Override
            public void onSureClick(WindowMangeBean result) {
                ivMeasureAiDelete.setVisibility(View.VISIBLE);
                windowMangeBean = result;
                // Loaded with the application's base context instead of this fragment's.
                Glide.with(MeasureApp.getInstance().getBaseContext())
                        .load(windowMangeBean.getCc_src())
                        .apply(GLIDE_OPTIONS)
                        .into(ivCreate);
                tvCreate.setText("已选择窗型："+windowMangeBean.getName());

            }



            @Override
            public void onHmc() {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    if (ClickUtil.isFastClick()) {
                        // Only these two user types may start HMC. Every other type gets the
                        // no-permission toast.
                        if ((userType == "USER_TYPE_WORKER_DESIGN") || (userType == "USER_TYPE_MANAGER")) {
                            isHmc = true;
                            // isHmc is set before the picture checks begin.
                            checkPermission();

                            Log.e("hwx96", "Permission13");
                        } else {
                            ToastUtils.showLong(R.string.project_no_limit);
                        }
                    }
                }
            }
        });
        caveWindowPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Goes to create when the cave has no cc_design and there is no project_design with source 1
     * and a non-empty HMC order id. Otherwise it edits. When IS_HMC_EXIT_TOAST is set, both paths
     * show the exit toast and send nothing. caveBean must be non-null.
     */
    private void OpenHmcData() {
        if (TextUtils.isEmpty(caveBean.getCc_design()) && (caveBeanSimple == null
                || caveBeanSimple.getProject_design() == null
                || caveBeanSimple.getProject_design().getSource() != 1
                || TextUtils.isEmpty(caveBeanSimple.getProject_design().getHmc_order_id()))) {
            boolean isHmcExit = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
            if (isHmcExit) {
                ToastUtils.showShort(R.string.third_hmc_account_exit);
            } else {
                createOrEditHmcData(true);
            }
        } else {
            boolean isHmcExit = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
            if (isHmcExit) {
                ToastUtils.showShort(R.string.third_hmc_account_exit);
            } else {
                createOrEditHmcData(false);
            }
        }
    }

    /**
     * Highlights llLineName with the rounded white background and clears the background of the
     * other four views.
     */
    private void updateKaiType(TextView llLineName,TextView tvWindowSelect,TextView llLineNameone,TextView tvWindowSelectone,TextView tvHmc){
        llLineName.setBackground(getResources().getDrawable(R.drawable.bg_white_r30));
        tvWindowSelect.setBackground(null);
        llLineNameone.setBackground(null);
        tvWindowSelectone.setBackground(null);
        tvHmc.setBackground(null);
    }

    /**
     * Copies the content behind uri into a new temp file in the cache directory, so each call
     * leaves one more file there. Returns null when the resolver gives no descriptor.
     */
    public File uriToFile(Context context, Uri uri) throws IOException {
        // Use a ContentResolver to open the file from the Uri
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            // Get FileDescriptor from ParcelFileDescriptor
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            FileInputStream inputStream = new FileInputStream(fileDescriptor);
            File file = File.createTempFile("temp_file", ".tmp", context.getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.close();
            inputStream.close();
            parcelFileDescriptor.close();

            return file;
        }
        return null;
    }

    /**
     * Errors are only printed, so the caller cannot tell whether the destination was fully
     * written. Both streams are closed in finally even when opening the second one fails.
     */
    public void copyFileUsingStream(String sourceFilePath, String destFilePath){
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // 创建一个文件输入流
            inputStream = new FileInputStream(sourceFilePath);

            // 创建一个文件输出流
            outputStream = new FileOutputStream(destFilePath);

            byte[] buffer = new byte[1024];
            int length;

            // 从输入文件中读取数据到缓冲区，然后写入到输出文件中
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭输入输出流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A non-empty URL from BigPicManager takes precedence, and no file is checked in that case.
     * Otherwise the picked Uri must resolve to an existing file of at most 20 MiB. That picture is
     * copied to external storage, and the copy's path becomes mImageUrl.
     */
    private void checkPermission() {
        Log.e("无法3","----------------"+mImageUrl);
        Log.e("无法3","----------------"+BigPicManager.getUrl());
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            Log.e("hwx11","走if了");
            mImageUrl = BigPicManager.getUrl();
            checkLimit();

        } else {
            Log.e("hwx11","走else了");
            Uri uri = BigPicManager.getUri();
            if (null == uri) {
                ToastUtils.showLong("无法获取选中的图片");
                Log.e("hwx","无法3");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (null == file || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                Log.e("hwx","无法4");

                return;
            }
            // 1024 * 1024 * 20 = 20,971,520 bytes. A file of exactly that size is still accepted.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            // Falls back to the resolved file's own path when no real path can be derived from the
            // Uri.
            String imgHref = FileUtil.getRealFilePath(getContext(), uri);
            if (TextUtils.isEmpty(imgHref)) {
                imgHref = file.getAbsolutePath();
            }
            File localDir = Environment.getExternalStorageDirectory();
            mImageUrl = new File(localDir, "Pictures") + "/" + file.getName();
            copyFileUsingStream(imgHref,mImageUrl);
            Log.e("mImageUrl0939",("path:"+mImageUrl));
            checkLimit();
        }
    }
    /**
     * uploadThumbnail runs only once camera, storage write and audio are all granted. On denial it
     * shows the no-permission toast and does not upload.
     */
    private void checkLimit() {
        Log.e("hwx96", "checkLimit()------------------- ");

        boolean granted = PermissionUtils
                .isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        if (granted) {
            uploadThumbnail();
        } else {
            // Requests by PermissionUtils group names, which cover the three permissions checked
            // above.
            PermissionUtils
                    .permission("CAMERA", "STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            uploadThumbnail();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    })
                    .request();
        }
    }

    private void initAudioRecord() {
        // Recordings go to a "record_audio" folder under external storage; mkdirs failure is not
        // checked here.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());          //保存路径
        // The same maximum is read back in onFinish to work out the reported time.
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(120);//设置录音的最大时长
        // Only one of the two voice widgets gets callbacks; the other stays unwired for this
        // screen.
        if (isMenc) {
            tvClickVideo.setOnVoiceButtonCallBack(new RecordAudioText.OnVoiceButtonCallBack() {
                @Override
                public void onStartRecord() {
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        // Any playing clip is stopped first so playback and recording never run at
                        // the same time.
                        AudioPlayManager.getInstance().stopPlay();
                        AudioRecordManager.getInstance(getContext()).startRecord();
                    } else {
                        // Without the permissions the press does not record; after a grant
                        // initAudioRecord runs again to re-register everything, and the user has
                        // to press again.
                        PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的语音功能，现申请开启录音相关权限", () -> {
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
                            // The dialog callback must return a value, so null is returned once
                            // the request is sent.
                            return null;
                        });
                    }
                }

                @Override
                public void onStopRecord() {
                    AudioRecordManager.getInstance(getContext()).stopRecord();
                }

                @Override
                public void onWillCancelRecord() {
                    AudioRecordManager.getInstance(getContext()).willCancelRecord();
                }

                @Override
                public void onContinueRecord() {
                    AudioRecordManager.getInstance(getContext()).continueRecord();
                }
            });
        } else {
            audioButton.setOnVoiceButtonCallBack(new RecordAudioButtonNoBoard.OnVoiceButtonCallBack() {
                @Override
                public void onStartRecord() {
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        AudioPlayManager.getInstance().stopPlay();
                        AudioRecordManager.getInstance(getContext()).startRecord();
                    } else {
                        PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的语音功能，现申请开启录音相关权限", () -> {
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
                            return null;
                        });
                    }
                }

                @Override
                public void onStopRecord() {
                    AudioRecordManager.getInstance(getContext()).stopRecord();
                }

                @Override
                public void onWillCancelRecord() {
                    AudioRecordManager.getInstance(getContext()).willCancelRecord();
                }

                @Override
                public void onContinueRecord() {
                    AudioRecordManager.getInstance(getContext()).continueRecord();
                }
            });
        }
        // Replaces any earlier listener, so repeat calls after a permission grant leave one active
        // listener.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {
                // The popup is created lazily and reused; the other tip callbacks check for null
                // because they may fire before this one.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(myViewGroup);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(counter);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordingTipView();
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showCancelTipView();
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.dismiss();
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(final Uri audioPath, final int duration) {
                // A null result means nothing was recorded; nothing is uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                // An unresolvable URI gives an empty path, so exists() is false and the "file
                // missing" toast shows.
                File file = new File(getRealPathFromUri(getContext(), audioPath));
                Log.e("录音", "录音:" + audioPath.getPath());
                Log.e("录音", "录音:" + file.getPath());
                Log.e("录音", "录音:" + file.exists());
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // The response can arrive after the delegate is destroyed;
                                    // views and context must not be touched then.
                                    if (isDestory) {
                                        return;
                                    }
                                    if (entity.isSuccessful()) {
                                        String path = JSON.parseObject(entity.getObj()).getString("src");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", path);
                                        // Sent as the maximum minus the reported duration, e.g.
                                        // 120 - 115 gives "5".
                                        bundle.putString("time", String.valueOf(AudioRecordManager.getInstance(context).getMaxVoiceDuration() - duration));
                                        SPUtils.getInstance().put("ONLINE_TYPE", 1);
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE1", bundle));
                                        // The local file is deleted only after a successful
                                        // upload; on failure it stays on disk.
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            }).build().upload();
                } else {
                    ToastUtils.showLong("文件不存在");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }
        });
    }

    /**
     * Resolves a URI to a file-system path: no scheme or "file" uses the URI path, "content" reads
     * the DATA column, and any other scheme gives "".
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String res = "";
        String scheme = contentUri.getScheme();
        if (scheme == null)
            res = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            res = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // Throws IllegalArgumentException when the provider has no DATA column.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    res = cursor.getString(column_index);
                }
                cursor.close();
            }
            // 非媒体库的内容地址再按全部列查询一次
            if (TextUtils.isEmpty(res)) {
                res = getFilePathForNonMediaUri(context, contentUri);
            }
        }
        return res;
    }

    private static String getFilePathForNonMediaUri(Context context, Uri uri) {
        String result = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                // Every column is queried, but DATA is still required; a provider without it
                // throws here.
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Returns null for a null URI, an unsupported scheme, an empty result or a null DATA value.
     */
    public File uriToFile(Uri fileURI) {
        File file = null;
        if (fileURI == null) {
            return file;
        }
        if ("file".equals(fileURI.getScheme())) {
            file = new File(fileURI.getPath());
        } else if ("content".equals(fileURI.getScheme())) {
            Cursor cursor = getContext().getContentResolver().query(fileURI, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String filePath = cursor.getString(columnIndex);
                        if (filePath != null) {
                            file = new File(filePath);
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even when the column lookup
                    // throws.
                    cursor.close();
                }
            }
        }
        return file;
    }

    /**
     * The dialog is shown and sized, then the card list is reloaded, so old cards are cleared
     * while the new ones load.
     */
    private void showColorCardBottomDialog() {
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();
    }

    private void setWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = bottomSheetDialog.getWindow().getAttributes();
        // 高度占屏幕的70%，宽度占满
        attributes.height = (int) (metrics.heightPixels * 0.7);
        attributes.width = (int) (metrics.widthPixels * 1.0);
        bottomSheetDialog.getWindow().setAttributes(attributes);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void getColorCard() {
        // The old size is taken before clear(); after clearing, size() is 0 and the removal notice
        // would cover no rows.
        int oldSize = colorCardList.size();
        colorCardList.clear();
        colorCardAdapters.notifyItemRangeRemoved(0, oldSize);
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    String obj = entity.getObj();
                    if (obj != null) {
                        List<ColorCard> cards = new Gson().fromJson(obj, new TypeToken<List<ColorCard>>() {}.getType());
                        colorCardList.addAll(cards);
                        // Insertion starts at 0 because the list was emptied before the request.
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }
                    // A null or empty reply leaves the list empty, so the empty view is shown in
                    // place of the list.
                    if (colorCardList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        rlv_color_card.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        rlv_color_card.setVisibility(View.GONE);
                    }
                })
                .build()
                .get();
    }

    /**
     * Returns true only when at least one voice line exists; only the first line starts.
     */
    private boolean startMeasureWithVoice() {
        final List<IMeasureItem> voiceList = markViewBoard.getVoiceLines();
        if (voiceList != null && voiceList.size() > 0) {
            // The cast assumes every voice line is a MeasureLineBean.
            final MeasureLineBean _firstBean = (MeasureLineBean) voiceList.get(0);
            startSingleLineMeasureWithVoice(_firstBean, _firstBean.getMarkVoiceNum());
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    private void startSingleLineMeasureWithVoice(IMeasureItem item, final int voiceCount) {
        // The start prompt plays only for the first voice mark; later calls just set the voice
        // state and redraw.
        if (voiceCount == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) item).setVoiceState(true);
        markViewBoard.getMeasureView().invalidate();
    }

    private void startRequestTalk(String text) {
        RestClient.builder()
                .url("api/speeches")
                .params("text", text)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String urlString = JSON.parseObject(entity.getObj()).getString("url");
                            //开启异步播放
                            Uri uri = Uri.parse(urlString);
                            // While a clip is playing, a newly fetched clip is dropped, not
                            // queued.
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri playUri) {
                                        // The flag is set by playback callbacks, so it is cleared
                                        // on both stop and completion.
                                        isTalking = true;
                                    }

                                    @Override
                                    public void onStop(Uri playUri) {
                                        isTalking = false;
                                    }

                                    @Override
                                    public void onComplete(Uri playUri) {
                                        isTalking = false;
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    private void showSaveTipDialog() {
        // Built once and reused; its listener is bound at creation.
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {
                    // Type 3 saves straight away without asking for a name and keeps the current
                    // mName and type.
                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                        Log.e("hwx96", "Permission14");
                    } else {
                        if (measureNameDialog == null) {
                            // Created once; later prompts reuse the same listener.
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean isAutoNumber) {
                                    mName = name;
                                    CaveMarkDelegateNew.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                    Log.e("hwx96", "Permission15");
                                }

                                @Override
                                public void jumpHmc(String name, String description, boolean isAutoNumber) {

                                }
                            });
                        }
                        String cName = null;
                        if (caveBean != null) {
                            cName = caveBean.getName();
                        }
                        // The current cave name, if any, is offered as the default.
                        measureNameDialog.showDialog("测量名称", context, cName, true, true);
                    }
                }

                @Override
                public void onCancel() {
                    // The shared web-view delegate is removed and finished before this delegate
                    // pops, so it is not left attached.
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager()
                                .beginTransaction()
                                .remove(canvasWindowTypeWebViewDelegate)
                                .commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    getSupportDelegate().pop();
                    Log.e("hwx", "pop5");
                }
            });
        }
        saveTipDialog.showDialog(context);
    }

    /**
     * Saves without prompting: for types other than 3 a missing or empty name becomes "未命名" and
     * type is cleared.
     */
    public void backSave() {
        Log.e("c", "backSave了");
        if (mDataType != 3) {
            if (mName == null || mName.equals("")) {
                mName = "未命名";
            }
            type = "";
        }
        isSaveAction = true;
        checkPermission();
    }

    @Override
    public boolean onBackPressedSupport() {
        isReturn = true;
        if (isTourist) return false;
        // userType is dereferenced here, so it must be set before the first back press.
        if (userType.equals("USER_TYPE_PARTICIPANT")) {
            return false;
        }
        // Types 2, 4 and 5 always go through saving; other types only when the board has changes.
        if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
            // The GuiGui version saves silently, with no prompt.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                backSave();
            } else {
                showSaveTipDialog();
            }
            return true;
        } else {
            if (markViewBoard.isChanged()) {
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    backSave();
                } else {
                    showSaveTipDialog();
                }
                return true;
            }
            return false;
        }
    }
    /**
     * Returns null when no picture URL can be found, after showing a toast, so callers must check
     * for null before sending. An empty mName is replaced with a default name, and that change
     * stays in the field.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // With a cave id the request refers to an existing cave and name and project_id are left
        // out. Without one, name and project_id describe a new cave.
        if (!TextUtils.isEmpty(mCaveId)) {
            Log.e("dev", "此处安放了mCaveId");

            map.put("cave_id", mCaveId);
        } else {
            map.put("name", mName);
            map.put("project_id", projectId);

        }
        // When isMenc is set, name is sent even alongside cave_id.
        if (isMenc){
            map.put("name", mName);

        }
        // The GuiGui build expects the type under measure_bearing; every other build uses
        // measure_type.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (!TextUtils.isEmpty(type))
                map.put("measure_bearing", type);
        } else {
            if (!TextUtils.isEmpty(type))
                map.put("measure_type", type);

        }

        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        } else {
            if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
                map.put("data[url]", BigPicManager.getUrl());

            } else {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
        }
        WeakHashMap<String, Object> tempList = getOrganizedMeasureLine(lines);
        Log.e("temp", "1");
        // map already holds data[url] here, so only a null tempList skips the merge. That happens
        // when the line list is empty.
        if (tempList != null && map.size() > 0) {
            map.putAll(tempList);
        }
        // Width and height are the mark view's on-screen pixel size, sent next to the picture's
        // own size so positions can be scaled.
        int w = markViewBoard.getWidth();
        int h = markViewBoard.getHeight();
        map.put("definition_area", definitionArea);
        map.put("total_area", caveTotalArea);
        map.put("data[width]", w);
        map.put("data[height]", h);
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        return map;

    }
    /**
     * Works on the caller's list in place and returns that same list, or null for a null or empty
     * list. The decrement after each remove keeps the next item from being skipped when later
     * items shift down.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0)
            return null;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem tempLine = lines.get(i);
            if (tempLine.getType() == 101) {
                MeasureLineBean bean = (MeasureLineBean) tempLine;
                // A board line (isShowBoard) is kept even with missing points; any other line
                // needs all four points or it is dropped.
                if (!bean.isShowBoard() && (bean.getStartPoint() == null || bean.getEndPoint() == null ||
                        bean.getGuidePoint2End() == null || bean.getGuidPoint2Start() == null)) {
                    lines.remove(bean);
                    i--;
                }
                // Items still in the editing colour are saved in the normal colour, so a reloaded
                // drawing shows nothing as selected.
                if (bean.getColor() ==MeasureView.mEditColor){
                    bean.setColor(MeasureView.mUnEditColor);
                }

            } else if (tempLine.getType() == 102) {
                MeasureAngle bean = (MeasureAngle) tempLine;
                if (bean.getStartPoint() == null || bean.getEndPoint() == null) {
                    lines.remove(bean);
                    i--;
                }
                if (bean.getColor() ==MeasureView.mEditColor){
                    bean.setColor(MeasureView.mUnEditColor);
                }

            } else if (tempLine.getType() == 104) {
                MeasureText bean = (MeasureText) tempLine;
                if (bean.getMiddlePoint() == null) {
                    lines.remove(bean);
                    i--;
                }
            }
        }
        return lines;
    }

    /**
     * Converts each item into a LinePoint and stores them as one JSON array under data[json]. The
     * item type codes map to these output types: 101 and 106 to 0, 102 to 1, 103 to 2, 104 to 3,
     * 105 to 5, 107 to 6. Other codes are left out.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> tempLines) {
        if (tempLines == null || tempLines.size() == 0)
            return null;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Filtering happens first, so the index stored in each LinePoint is the position after
        // invalid items were removed.
        List<IMeasureItem> lines = filterLines(tempLines);
        int len = lines.size();
        List<LinePoint> datas = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            try {

                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 101) {
                    MeasureLineBean line = (MeasureLineBean) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setLine_name(line.getLine_name());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);

                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());
                        bean.setStartGuide_x(line.getGuidPoint2Start().x);
                        bean.setStartGuide_y(line.getGuidPoint2Start().y);
                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);
                        bean.setIndex(i);
                        bean.setType(0);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 104) {
                    MeasureText line = (MeasureText) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureText());

                        bean.setStart_x(line.getLeftTopPoint().x);
                        bean.setStart_y(line.getLeftTopPoint().y);
                        bean.setColor(line.getColor());
                        bean.setEnd_x(line.getRightTopPoint().x);
                        bean.setEnd_y(line.getRightTopPoint().y);
                        bean.setFont_size(line.getFont_size());

                        bean.setStartGuide_x(line.getLeftBottomPoint().x);
                        bean.setStartGuide_y(line.getLeftBottomPoint().y);
                        bean.setEndGuide_x(line.getRightBottomPoint().x);
                        bean.setEndGuide_y(line.getRightBottomPoint().y);
                        bean.setFont_style(FontUtils.INSTANCE.getFontId(getContext(), line.getFontType()));

                        bean.setIndex(i);
                        bean.setType(3);
                        datas.add(bean);
                    }


                } else if (linex.getType() == 102) {

                    MeasureAngle line = (MeasureAngle) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setIndex(i);
                        // For angles the fields are reused: start is the end point, end is the
                        // base point, the end guide is the start point and the start guide is the
                        // middle point.
                        bean.setStart_x(line.getEndPoint().x);
                        bean.setStart_y(line.getEndPoint().y);
                        bean.setEnd_x(line.getBasePoint().x);
                        bean.setEnd_y(line.getBasePoint().y);
                        bean.setEndGuide_x(line.getStartPoint().x);
                        bean.setEndGuide_y(line.getStartPoint().y);
                        bean.setStartGuide_x(line.getMiddlePoint().x);
                        bean.setStartGuide_y(line.getMiddlePoint().y);
                        bean.setColor(line.getColor());
                        bean.setType(1);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 103) {
                    MeasureLineCircleBean line = (MeasureLineCircleBean) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());

                        bean.setSub_value(line.getMeasureValueH());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);

                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());

                        // A circle line has no separate start guide, so its start point is
                        // repeated there.
                        bean.setStartGuide_x(line.getStartPoint().x);
                        bean.setStartGuide_y(line.getStartPoint().y);

                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);

                        bean.setIndex(i);
                        bean.setType(2);
                        datas.add(bean);

                    }
                } else if (linex.getType() == 105) {
                    MeasureChaiText line = (MeasureChaiText) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();

                        bean.setStart_x(line.getLeftTopPoint().x);
                        // This item always carries the fixed label; it has no measured value.
                        bean.setValue("拆");

                        bean.setStart_y(line.getLeftTopPoint().y);
                        bean.setEnd_x(line.getRightTopPoint().x);
                        bean.setEnd_y(line.getRightTopPoint().y);
                        bean.setColor(line.getColor());

                        bean.setStartGuide_x(line.getLeftBottomPoint().x);
                        bean.setStartGuide_y(line.getLeftBottomPoint().y);
                        bean.setEndGuide_x(line.getRightBottomPoint().x);
                        bean.setEndGuide_y(line.getRightBottomPoint().y);

                        bean.setIndex(i);
                        bean.setType(5);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 106) {
                    MeasureFastBean line = (MeasureFastBean) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);
                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());
                        bean.setStartGuide_x(line.getGuidPoint2Start().x);
                        bean.setStartGuide_y(line.getGuidPoint2Start().y);
                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);
                        bean.setIndex(i);
                        bean.setType(0);
                        datas.add(bean);
                    }
                }
                else if (linex.getType() == 107) {
                    MeasureVoiceBean line = (MeasureVoiceBean) linex;
                    if (line != null) {
                        // Voice items only carry their URL and one anchor point; the end and guide
                        // fields stay unset.
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getUrl());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);
                        bean.setColor(line.getColor());
                        bean.setIndex(i);
                        bean.setType(6);
                        datas.add(bean);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
        }
        String json = new Gson().toJson(datas);
        map.put("data[json]", json);
        return map;
    }
    /**
     * Splits the drawn items into per-type strings and passes what is left to CaveUtil. It then
     * edits or creates the cave depending on mDataType. Nothing happens once the view is destroyed
     * or when picUrl is empty.
     */
    private void saveMeasureLinesLocal(String picUrl, File file) {
        Log.e("saveMeasureLinesLocal","picUrl:"+picUrl);
        Log.e("saveMeasureLinesLocal","file:"+file.getPath());
        if (isDestoryed)
            return;
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        //获取测量点集合
        List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
        Log.e("lines","lines的大小："+lines.size());
        StringBuilder hLineDatas = new StringBuilder();
        // Each of the following passes removes the items it has written, so the list passed to
        // CaveUtil.getCaveData holds only the types not handled here. Items are removed from the
        // list that getAllMeasureLines returned.
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 101) {
                    MeasureLineBean line = (MeasureLineBean) linex;
                    if (line.isShowBoard()) {
                        // One board line is written as "startX,startY,endX,endY;". The trailing
                        // ';' stays after trim(), which only strips whitespace.
                        hLineDatas.append(line.getStartPoint().x)
                                .append(",")
                                .append(line.getStartPoint().y)
                                .append(",")
                                .append(line.getEndPoint().x)
                                .append(",")
                                .append(line.getEndPoint().y).append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }

        StringBuilder voiceDatas = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 107) {
                    MeasureVoiceBean line = (MeasureVoiceBean) linex;
                    // One voice item is written as "url,urlTime,x,y;".
                    voiceDatas.append(line.getUrl())
                            .append(",")
                            .append(line.getUrlTime())
                            .append(",")
                            .append(line.getStartPoint().x)
                            .append(",")
                            .append(line.getStartPoint().y)
                            .append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }


        StringBuilder imageDatas = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 91) {
                    MeasureImageBean line = (MeasureImageBean) linex;
                    // Size is derived from the two corners. With startTop (10,20) and endBot
                    // (110,70) this writes "name,10,20,100,50;".
                    imageDatas.append(StringUtil.getAdd2Name(line.getImgAdd()))
                            .append(",").append(line.getStartTop().x).append(",")
                            .append(line.getStartTop().y).append(",")
                            .append(line.getEndBot().x - line.getStartTop().x).append(",")
                            .append(line.getEndBot().y - line.getStartTop().y).append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }

        StringBuilder irregLines = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 90) {
                    MeasureIrregBean line = (MeasureIrregBean) linex;
                    // The four corners go in the order top-left, top-right, bottom-right,
                    // bottom-left, followed by the image path and the literal platform tag
                    // "android".
                    irregLines.append((line.getStartTop().x)).append(",")
                            .append((line.getStartTop().y)).append(",")
                            .append((line.getEndTop().x)).append(",")
                            .append((line.getEndTop().y)).append(",")
                            .append((line.getEndBot().x)).append(",")
                            .append((line.getEndBot().y)).append(",")
                            .append((line.getStartBot().x)).append(",")
                            .append((line.getStartBot().y)).append(",")
                            .append((line.getImgPath()))
                            .append(",")
                            .append("android").append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }

        StringBuffer polygonDatas = new StringBuffer();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 92) {
                    MeasurePolygonBean line = (MeasurePolygonBean) linex;
                    // Four corner points are written as x,y pairs, eight numbers per polygon.
                    polygonDatas.append((line.getPointF1().x))
                            .append(",").append((line.getPointF1().y))
                            .append(",").append((line.getPointF2().x))
                            .append(",").append((line.getPointF2().y))
                            .append(",").append((line.getPointF3().x))
                            .append(",").append((line.getPointF3().y))
                            .append(",").append((line.getPointF4().x))
                            .append(",").append((line.getPointF4().y))
                            .append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }
        String hhh=CaveUtil.getCaveData(lines);
        Log.e("1234","picUrl:"+picUrl);
        Log.e("1234","picUrl:"+BigPicManager.getUrl());
        // A save the user clicked always goes through the edit path, whatever mDataType was
        // before.
        if (isClickSave){
            mDataType = 3;
        }
        Log.e("ddddd","mDataType:"+mDataType);
        if (mDataType == 3) {
            Log.e("dev96","saveMeasureLinesLocal编辑洞口");
            Log.e("refreshUI","editData的url为"+picUrl );
            Log.e("调用123","调用editData了" );

            //编辑洞口
            editData(picUrl,hhh, file, hLineDatas.toString().trim(),
                    voiceDatas.toString().trim(), polygonDatas.toString().trim(),
                    irregLines.toString().trim(), imageDatas.toString().trim());

        } else if (mDataType == 2) {
            //新建洞口
            Log.e("dev96","saveMeasureLinesLocal创建新洞口");

            Log.e("7788", "newData"+picUrl);
            Log.e("调用123","调用newData了" );

            newData(picUrl,hhh, file, hLineDatas.toString().trim(),
                    voiceDatas.toString().trim(), polygonDatas.toString().trim(),
                    irregLines.toString().trim(), imageDatas.toString().trim());
            // After the first create, later saves edit the same cave instead of creating another
            // one.
            mDataType = 3;
        }
        // The shared picture URL is kept for the GuiGui build and for isMenc; every other case
        // clears it after saving.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui&&!isMenc){
            BigPicManager.clear();
            Log.e("5678","clear1");
        }
    }

    /**
     * Saves the current marking into the stored project. With isMenc set, it finds the cave by
     * mCaveId and its detail by caveDetailId, and also updates the matching mMarkList entry.
     * Otherwise it updates only the stored detail.
     */
    private void editData(
            String picUrl,
            String json,
            File file,
            String marking_json,
            String voice_json,
            String polygon_json,
            String irregular_json,
            String image_identification) {

        // Without a caveBean nothing is written and the loader is not stopped here.
        if (caveBean == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }

        // The file is read here before any branch, so callers must pass a non-null file even when
        // isMenc is false.
        Log.e("123478", "picUrl:" + file.getPath());
        Log.e("1234", "json:" + json);
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();

        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setMarking_json(marking_json);
        dataBean.setVoice_json(voice_json);
        dataBean.setThumbnail(picUrl);
        // With isMenc the stored url is the saved file, otherwise the local image path is kept.
        if (isMenc) {
            dataBean.setUrl(file.getPath());
        } else {
            dataBean.setUrl(mImageUrlLocal);
        }
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        // String.valueOf on a null string stores the text "null", not null. The same holds for the
        // two fields below and for the matching fields on newDataBean.
        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));
        caveBean.setData(dataBean);
        caveBean.setMarking_json(marking_json);
        caveBean.setVoice_json(voice_json);

        caveBean.setIsOffline("1");
        // caveBean has already been changed above, so those in-memory changes remain even when
        // this returns without saving.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        //没有这个表中就谁也不管
        if (projectLocalBeanList == null) {
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return;
        }
        Log.e("hwx96", "数据库表二中存在这个离线项目，只需要更新4");
        if (isMenc) {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> data1 = projectBean.getCaves();
            if (data1 == null) {
                ToastUtils.showLong(R.string.data_error);
                return;
            }
            if (data1 != null && data1.size() > 0) {
                Log.e("hwx96", "caveDetailId:" + caveDetailId);
                Log.e("hwx96", "mCaveId:" + mCaveId);
                Log.e("refreshUI", "保存的+4:" + picUrl);
                for (int p = 0; p < data1.size(); p++) {
                    Log.e("hwx96", "cavesId:" + data1.get(p).getId());
                    Log.e("hwx96", "cavesId:" + mCaveId);
                    if (data1.get(p).getId().equals(mCaveId)) {
                        List<DataBeanX> list = data1.get(p).getCave_detail();
                        Log.e("hwx96", "list的大小:" + (list == null ? 0 : list.size()));
                        Log.e("hwx96", "list的大小:" + (list == null));
                        if (list != null && list.size() > 0) {
                            for (DataBeanX dataBeanX : list) {
                                Log.e("数据库表二中存在这个离线项目，只需要更新4", "dataBeanX:" + dataBeanX.getId());
                                Log.e("数据库表二中存在这个离线项目，只需要更新4", "caveDetailId:" + caveDetailId);
                                Log.e("hwx96", "dataBeanX:" + dataBeanX.getId());
                                if (dataBeanX.getId().equals(caveDetailId)) {
                                    Log.e("数据库表二中存在这个离线项目，只需要更新4", "picUrl");
                                    Log.e("hwx96", "如果cave_detail里面的id一样，则替换data");
                                    dataBeanX.setData(dataBean);    //数据库替换
                                    CaveBeanSimple.CaveDetailBean caveDetailNew = new CaveBeanSimple.CaveDetailBean();
                                    if (!TextUtils.isEmpty(definitionArea)) {
                                        // definitionArea wins over caveTotalArea, and if both are
                                        // empty the old total area is kept. Float.valueOf throws
                                        // NumberFormatException on non-numeric text, which stops
                                        // the save before the record is written.
                                        dataBeanX.setTotal_area(Float.valueOf(definitionArea));
                                    } else if (!TextUtils.isEmpty(caveTotalArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }

                                    // The copy kept in mMarkList uses picUrl as both url and
                                    // thumbnail, whereas dataBean's url is the file path.
                                    CaveBeanSimple.CaveDetailBean.DataBeanX newDataBean = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                                    newDataBean.setThumbnail(picUrl);
                                    newDataBean.setJson(json);
                                    newDataBean.setMarking_json(marking_json);
                                    newDataBean.setVoice_json(voice_json);
                                    newDataBean.setUrl(picUrl);
                                    Log.e("refreshUI", "保存的" + file.getPath());
                                    newDataBean.setHeight(String.valueOf(height));
                                    newDataBean.setWidth(String.valueOf(width));
                                    newDataBean.setPicWidth(String.valueOf(picWidth));
                                    newDataBean.setPicHeight(String.valueOf(picHeight));
                                    newDataBean.setIrregular_json(String.valueOf(irregular_json));
                                    newDataBean.setPolygon_json(String.valueOf(polygon_json));
                                    newDataBean.setImage_identification(String.valueOf(image_identification));


                                    caveDetailNew.setData(newDataBean);
                                    caveDetailNew.setId(caveDetailId);
                                    Log.e("hwx7895json", "id：" + caveDetailNew.getId());
                                    Log.e("hwx7895json", "picUrl：" + picUrl);

                                    Log.e("refreshUI","refreshUI的id"+caveDetailId);
                                    // Only the first mMarkList entry with the saved id is
                                    // replaced, so the bottom list shows the new data. With no
                                    // match the list is left unchanged.
                                    for (int i = 0; i < mMarkList.size(); i++) {
                                        Log.e("hwx96", "mMarkList的第" + i + "位，id为+" + mMarkList.get(i).getId());
                                        Log.e("hwx96", "dataBeanX的id为" + dataBeanX.getId());
                                        if (dataBeanX.getId().equals(mMarkList.get(i).getId())) {    //切换的同时，更新mMarkList的状态
                                            mMarkList.set(i, caveDetailNew);
                                            Log.e("hwx96", "mMarkList更新了");
                                            Log.e("hwx96", "mMarkList更新了+" + mMarkList.get(i).getData().getJson());
                                            Log.e("hwx96", "mMarkList更新了+" + mMarkList.get(i).getData().getUrl());
                                            break;
                                        }
                                    }
                                    Log.e("hwx96", "picUrl:" + picUrl);
                                    // The cave thumbnail takes the static mImageUrl, while the
                                    // detail and cover use picUrl.
                                    data1.get(p).setThumbnail(mImageUrl);
                                    data1.get(p).setVoice_json(voice_json);
                                    data1.get(p).setMarking_json(marking_json);
                                    data1.get(p).setPicture_of_marking(mImageMaraking);

                                    projectBean.setCaves(data1);
                                    // This break leaves only the detail loop. The outer loop keeps
                                    // scanning the remaining caves.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The cover is set and the record written even when no cave or detail matched. A miss
            // still saves and shows success.
            projectBean.setCover_src(picUrl);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
            LatteLoader.stopLoading();
            ToastUtils.showLong("保存成功");
            // With isReturn set, these two events are posted again at the end of this branch, so
            // listeners get each one twice.
            if (isReturn) {
                Log.e("hwx", "pop6");
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                getSupportDelegate().pop();
            }
            // The stored click runs first. The flag is then cleared so the following save does not
            // chain again. The position goes out on LiveEventBus after a 300 ms delay.
            if (isClickSave) {//保存完之后执行连续下一个点
                viewPerformClick(clickView);
                isClickSave = false;
                Log.i("savess-", "保存成功饿1----" + selectPosition);
                LiveEventBus
                        .get("position", Integer.class)
                        .postDelay(selectPosition, 300);
                mDataType = 2;
            }
            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
        } else {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> data = projectBean.getCaves();
            if (data == null) {
                ToastUtils.showLong(R.string.data_error);
                return;
            }
            if (data != null && data.size() > 0) {
                for (CaveBean caveBean : data) {
                    // Unlike the isMenc branch, the cave itself is compared with caveDetailId
                    // rather than mCaveId. A detail is updated only when its cave has that same
                    // id. The loop variable hides the caveBean field.
                    if (caveBean.getId().equals(caveDetailId)) {
                        List<DataBeanX> list = caveBean.getCave_detail();
                        if (list != null && list.size() > 0) {
                            for (DataBeanX dataBeanX : list) {
                                if (dataBeanX.getId().equals(caveDetailId)) {
                                    dataBeanX.setData(dataBean);
                                    if (!TextUtils.isEmpty(definitionArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(definitionArea));
                                    } else if (!TextUtils.isEmpty(caveTotalArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }
                                    caveBean.setThumbnail(picUrl);
                                    caveBean.setVoice_json(voice_json);
                                    caveBean.setMarking_json(marking_json);
                                    caveBean.setPicture_of_marking(mImageMaraking);

                                    break;
                                }
                            }
                        }
                    }
                }
            }
            projectBean.setCover_src(picUrl);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
            LatteLoader.stopLoading();
            ToastUtils.showLong("保存成功");
            Log.i("savess-", "保存成功饿1");
            // Here the screen is popped before the event is posted. Either way, the event goes out
            // once.
            if (isReturn) {
                getSupportDelegate().pop();
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
            } else
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        }
    }

    /**
     * Replays the stored click, then marks the saved position as checked and redraws the bottom
     * adapter.
     */
    private void viewPerformClick(View clickView) {
        // A null clickView only skips the click, and the entry is still checked. selectPosition
        // must index an existing mMarkList entry, or the get below throws.
        if (clickView != null) {
            clickView.performClick();
        }
        //修改成功，把保存的位置设为选中
        mMarkList.get(selectPosition).setCheck(true);
        mBotAdapter.notifyDataSetChanged();
        Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();3");
        Log.i("savess-", "保存成功饿1----" + mMarkList.get(selectPosition).isCheck());
    }

	/**
	 * Stores the current cave as an offline record: it updates the project in the local list table
	 * if present, otherwise copies it from the project table and inserts it.
	 */
	private void newData(String picUrl, String json, File file, String mark_json
			, String voice_json, String polygon_json,String irregular_json, String image_identification) {
		Log.e("newDatanewData","调用newData了");
		Log.e("数据库表二中存在这个离线项目，只需要更新3","newData了+"+picUrl);
		Log.e("数据库表二中存在这个离线项目，只需要更新3","newData了+"+mImageUrl);
		if (caveBean==null){
			caveBean = new CaveBean();
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		Log.e("数据库表二中存在这个离线项目，只需要更新3","time为："+time);
		//新建洞穴
		caveBean.setCreated_at(time);
		// The id is the same seconds-resolution timestamp as created_at, so saves within the same
		// second get equal ids.
		caveBean.setId(time);

		// When mCaveId is null and isMenc is set, the new id becomes mCaveId, so later saves on
		// this page append to this cave instead of creating another.
		if (mCaveId == null) {
			if (isMenc){
				caveBean.setName(caveTypeName);
				mCaveId = caveBean.getId();
			}else {
				caveBean.setName(mName);
			}
		}else {
			caveBean.setName(mName);
		}
		if (isMenc){
			if (mImageUrl == ""){
				mImageUrl = picUrl;
			}
			caveBean.setThumbnail(picUrl);
		}else {
			caveBean.setThumbnail(picUrl);
		}
		caveBean.setProject_id(projectId);
		caveBean.setMarking_json(mark_json);
		caveBean.setVoice_json(voice_json);

		int viewH = markViewBoard.getHeight();
		int viewW = markViewBoard.getWidth();
		int width = markViewBoard.getPicWidth();
		int height = markViewBoard.getPicHeight();
		DataBean data = new DataBean();
		data.setJson(json);//测量数据
		data.setVoice_json(voice_json);
		data.setMarking_json(mark_json);
		if(isMenc){
			data.setThumbnail(mImageUrl);
		}else {
			data.setThumbnail(picUrl);
		}
		String images;
		// A picture held by BigPicManager takes priority over picUrl as the full-size image path.
		if (BigPicManager.getUri()== null){
			images = picUrl;
		}else {
			images = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
		}
		if (isMenc){
			data.setUrl(picUrl);
		}else {
			// The file path is used only when no image path was found.
			data.setUrl(TextUtils.isEmpty(images) ? file.getAbsolutePath() : images);
		}
		//点线面
		data.setHeight(String.valueOf(viewH));
		data.setWidth(String.valueOf(viewW));
		data.setPicWidth(String.valueOf(width));
		data.setPicHeight(String.valueOf(height));
		// String.valueOf turns a null argument into the text "null".
		data.setIrregular_json(String.valueOf(irregular_json));
		data.setPolygon_json(String.valueOf(polygon_json));
		data.setImage_identification(String.valueOf(image_identification));
		caveBean.setData(data);
		//桂桂版本使用measure_bearing，其他版本使用measure_type
		if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
			if (!TextUtils.isEmpty(type)) {
				caveBean.setMeasure_bearing(type);
			}
		} else {
			if (!TextUtils.isEmpty(type)) {
				caveBean.setMeasure_type(type);
			}
		}

		List<DataBeanX> list3 = new ArrayList<>();
		DataBeanX dataBeanX = new DataBeanX();
		//新建洞穴信息
		dataBeanX.setIs_shortcut(0);
		dataBeanX.setData(data);
		dataBeanX.setCreated_at(time);
		dataBeanX.setId(time);

		// 优先使用definitionArea作为总面积
		if (!TextUtils.isEmpty(definitionArea)) {
			dataBeanX.setTotal_area(Float.valueOf(definitionArea));
		}else {
			if (!TextUtils.isEmpty(caveTotalArea)){
				dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
			}
		}
		list3.add(dataBeanX);
		caveBean.setCave_detail(list3);
		caveBean.setIsOffline("1");
		//总之只需要把当前洞口信息放在和这个离线项目对应的洞穴数据的头部
		ProjectLocalBeanList projectLocalBean= projectLocalBeanListDao.load(projectId);
		if (projectLocalBean!=null){
			Log.e("1427","insert2");
			Log.e("hwx96","数据库表二中存在这个离线项目，只需要更新3"+mImageUrl);
			Log.e("hwx96","projectId:"+projectId);
			ProjectBean projectBeanLocal = projectLocalBean.getProjectBean();
			Log.e("hwx96","projectBean:"+ JSON.toJSONString(projectBeanLocal));
			List<CaveBean> caves = projectBeanLocal.getCaves();
			if (caves == null) {
				caves = new ArrayList<>();
			}
			// Stays true only when no stored cave has mCaveId; in that case the whole caveBean is
			// put at the head of the list.
			boolean isCaveExist = true;
			for (int i = 0; i < caves.size(); i++) {
				Log.e("AAAA","mCaveId:"+mCaveId);
				if (caves.get(i).getId().equals(mCaveId)){
					Log.e("hwx96","满足了+"+mCaveId);
					// For a matching cave only dataBeanX is appended to its details; the other
					// caveBean fields are not written into the stored cave.
					List<DataBeanX> list33 = caves.get(i).getCave_detail();
					list33.add(dataBeanX);
					caves.get(i).setCave_detail(list33);
					isCaveExist = false;
					CaveBeanSimple.CaveDetailBean caveDetailBean= new CaveBeanSimple.CaveDetailBean();//洞穴列表对象
					CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanXX = new CaveBeanSimple.CaveDetailBean.DataBeanX();//洞穴列表对象dataBeanX
					dataBeanXX.setThumbnail(mImageUrl);
					dataBeanXX.setUrl(mImageUrl);
					dataBeanXX.setPicture_of_marking(mImageUrl);
					caveDetailBean.setData(dataBeanXX);
					caveDetailBean.setId(time);

					caveDetailId = caveDetailBean.getId();
					//缩略图 使用caveDetailBean
					Log.e("refreshUI","保存的3+"+picUrl);
					Log.e("mB更新","isNeedSave:"+isNeedSave);
					// The bottom list gets the new entry only when isNeedSave is false; either
					// way, every entry is unchecked and only the last one is checked.
					if (!isNeedSave){
						mMarkList.add(caveDetailBean);
					}
					//刷新UI
					Log.e("hwx96","mMarkList add了2-------------"+caveDetailBean.getId());
					isNewCaveAdd = true;
					Log.e("false","false2");
					for (int j=0;j<mMarkList.size();j++)
					{
						mMarkList.get(j).setCheck(false);
					}
					mMarkList.get(mMarkList.size()-1).setCheck(true);
					if (mBotAdapter!=null){
						mBotAdapter.notifyDataSetChanged();
					}
					Log.e("mB更新","mBotAdapter.notifyDataSetChanged();4");
					recyclerViewNew.scrollToPosition(mMarkList.size() - 1);
					break;
				}
			}
			Log.e("hwx96","满足了+"+isCaveExist);
			if (isCaveExist) {
				caves.add(0,caveBean);
			}
			projectBeanLocal.setCaves(caves);
			// The project cover always follows the latest saved thumbnail.
			projectBeanLocal.setCover_src(picUrl);
			projectLocalBean.setId(projectId);
			projectLocalBean.setProjectBean(projectBeanLocal);
			projectLocalBeanListDao.update(projectLocalBean);
		}else {
			Log.e("hwx96","数据库表二中不存在这个离线的项目,需要新插入,获取表一的项目信息，将洞口置空插入新洞口");
			// With no projectId there is no table one row to copy from, so the page closes and
			// nothing is saved.
			if (projectId ==null){
				getSupportDelegate().pop();
				ToastUtils.showShort("纯离线模式下无法创建项目，请在线创建项目");
				return;
			}
			//从表一中取出项目信息
			ProjectBean projectBeanPure= projectBeanDao.load(projectId);

			List<CaveBean> cavePure = new ArrayList<>();//洞穴数据
			//手动实体类映射
			ProjectBean projectBeanNotPure = CaveUtil.modelA2B(projectBeanPure);
			//添加洞穴信息
			cavePure.add(0,caveBean);
			projectBeanNotPure.setCaves(cavePure);
			projectBeanNotPure.setCover_src(picUrl);

			//插入表二
			ProjectLocalBeanList projectLocalBeanNew = new ProjectLocalBeanList();
			projectLocalBeanNew.setId(projectId);
			projectLocalBeanNew.setProjectBean(projectBeanNotPure);
			projectLocalBeanListDao.insert(projectLocalBeanNew);
			Log.e("1427","insert1");
		}
		LatteLoader.stopLoading();
		ToastUtils.showLong("保存成功");
		Log.i("savess-","保存成功饿2");
		// Only a returning save closes the page and refreshes home; the two updates below are
		// posted in every case.
		if (isReturn){
			getSupportDelegate().pop();
			//刷新首页
			EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
			// 刷新项目详情列表
			EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
			EventBus.getDefault().post(new MessageEvent("HOME_WIFI",null));
		}
		Log.e("hwx","pop7");

		// 刷新项目详情列表
		EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
		EventBus.getDefault().post(new MessageEvent("HOME_WIFI",null));

		mDataType = 2;// 保存成功，状态变为已保存图片状态
	}

	/**
	 * Serialises the board's marks into one string per kind, then saves pending shape images first
	 * or goes straight to sortData.
	 */
	private void saveMeasureLines(String picUrl) {
		Log.e("picUrlpicUrlpicUrl","saveMeasureLines了"+picUrl);
		// A destroyed page has nothing left to read marks from.
		if (isDestoryed) {
			return;
		}
		if (TextUtils.isEmpty(picUrl)){
			ToastUtils.showLong("保存缩略图失败");
			return;
		}
		// If the bound view is gone, a new board is built on the stored large picture so marks can
		// still be read.
		if (markViewBoard==null){
			markViewBoard = new MarkViewNoBoard(context);
			if (BigPicManager.getUri() != null) {
				markViewBoard.setImageLayer(BigPicManager.getUri());
				Log.e("setImageLayer","setImageLayer6");
			}
		}
        lines = markViewBoard.getAllMeasureLines();
		voice_json = new StringBuilder();
		image_identification = new StringBuilder();
		polygon_json = new StringBuilder();
		measure_json = new StringBuilder();
		irregular_json = new StringBuilder();
		//测量线
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 101){
					MeasureLineBean bean = (MeasureLineBean) lines.get(i);
					if (bean.isShowBoard()) {
						if (bean.getStartPoint()!=null && bean.getEndPoint()!=null){
							// Each line is "startX,startY,endX,endY;", written only for board
							// lines with both ends set.
							measure_json.append(bean.getStartPoint().x);
							measure_json.append(",");
							measure_json.append(bean.getStartPoint().y);
							measure_json.append(",");
							measure_json.append(bean.getEndPoint().x);
							measure_json.append(",");
							measure_json.append(bean.getEndPoint().y);
							measure_json.append(";");
							// Stepping i back after the removal keeps the loop on the item that
							// moved into this slot.
							lines.remove(i);
							i--;
						}
					}
				}
			}
		}
		//语音
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 107){
					MeasureVoiceBean bean = (MeasureVoiceBean) lines.get(i);
					if (bean.getStartPoint()!=null){
						// Each voice mark is "url,urlTime,x,y;".
						voice_json.append(bean.getUrl());
						voice_json.append(",");
						voice_json.append(bean.getUrlTime());
						voice_json.append(",");
						voice_json.append(bean.getStartPoint().x);
						voice_json.append(",");
						voice_json.append(bean.getStartPoint().y);
						voice_json.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}
		//图像识别
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 91){
					MeasureImageBean bean = (MeasureImageBean) lines.get(i);
					if (bean.getStartTop()!=null && bean.getEndBot()!=null){
						String img
								= StringUtil.getAdd2Name(bean.getImgAdd());
						image_identification.append(img);
						image_identification.append(",");
						image_identification.append(bean.getStartTop().x);
						image_identification.append(",");
						image_identification.append(bean.getStartTop().y);
						image_identification.append(",");

						// Width and height come from the two corners, e.g. startTop (10,20) and
						// endBot (110,70) give 100 and 50.
						image_identification.append(bean.getEndBot().x-bean.getStartTop().x); //矩形图像宽
						image_identification.append(",");
						image_identification.append(bean.getEndBot().y-bean.getStartTop().y); //矩形图像高

						image_identification.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}

		//面积
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 92){
					MeasurePolygonBean bean = (MeasurePolygonBean) lines.get(i);
					if (bean.getPointF1()!=null && bean.getPointF2()!=null && bean.getPointF3()!=null){
						// Each area is three corners, or four when the fourth point exists, as six
						// or eight numbers ending in ";".
						polygon_json.append(bean.getPointF1().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF1().y);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF2().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF2().y);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF3().x);
						polygon_json.append(",");
						polygon_json.append(bean.getPointF3().y);
						if (bean.getPointF4()!=null){
							polygon_json.append(",");
							polygon_json.append(bean.getPointF4().x);
							polygon_json.append(",");
							polygon_json.append(bean.getPointF4().y);
						}
						polygon_json.append(";");
						lines.remove(i);
						i--;
					}
				}
			}
		}

		// Counters are reset per save, so upload progress starts from zero each time.
		postNum = 0;
		allNum = 0;
		//不规则形状 需要特别处理
		isLast = false;
        if (lines != null && lines.size() > 0) {
			//先把已上传的形状生成str
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 90){
					MeasureIrregBean bean = (MeasureIrregBean) lines.get(i);
					if (bean.getStartTop()!=null && bean.getEndTop()!=null && bean.getEndBot()!=null && bean.getStartBot()!=null){
						// Every shape with all four corners leaves the list here, whatever its
						// path, but only those whose path starts with "http" are written, as
						// "x1,y1,x2,y2,x3,y3,x4,y4,path,android;".
						if (bean.getImgPath().startsWith("http")){
							irregular_json.append(bean.getStartTop().x);
							irregular_json.append(",");
							irregular_json.append(bean.getStartTop().y);
							irregular_json.append(",");
							irregular_json.append(bean.getEndTop().x);
							irregular_json.append(",");
							irregular_json.append(bean.getEndTop().y);
							irregular_json.append(",");

							irregular_json.append(bean.getEndBot().x);
							irregular_json.append(",");
							irregular_json.append(bean.getEndBot().y);
							irregular_json.append(",");
							irregular_json.append(bean.getStartBot().x);
							irregular_json.append(",");
							irregular_json.append(bean.getStartBot().y);
							irregular_json.append(",");
							String path = bean.getImgPath();
							irregular_json.append(path);//图片路径
							irregular_json.append(",");
							irregular_json.append("android");

							irregular_json.append(";");


						}
						lines.remove(i);
						i--;
					}
				}
			}
		}
		//将需要处理的poList对象一次添加满
		if (poList!=null){
			poList.clear();
		}
        // Only type 90 items without all four corners are left for this pass; each counts toward
        // allNum, and those with a non-http path are queued in poList.
        if (lines != null && lines.size() > 0) {
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).getType()== 90){
					allNum++;
					MeasureIrregBean bean = (MeasureIrregBean) lines.get(i);
					if (!bean.getImgPath().startsWith("http")){
						poList.add(bean);
					}
					lines.remove(i);
					i--;
				}
			}
		}

		//如果没有小图要保存了，那么就确定标出数据
		if (poList==null ||poList.size()==0){
			sortData(picUrl);
		}else {
			//先保存小图
			getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
		}
	}

    //逐张上传不规则标注图片，全部上传完成后再整理数据
    private void getImgUr(String imgPath, MeasureIrregBean bean, String picUrl) {

        // TextUtils.isEmpty already covers null. An empty path shows a toast and uploads nothing,
        // which also stops the chain.
        if (TextUtils.isEmpty(imgPath)||imgPath==null){
            ToastUtils.showLong("图片地址为空，请稍后再试");
        }else {
            if (!isDestoryed){
                LatteLoader.showLoading(getContext());
                RestClient.builder()
                        .url("/api/uploads")
                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone())? "":mUser.getPhone())
                        .loader(getContext())
                        .timeout()
                        .file(imgPath)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);

                            }
                        }).failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();

                    }
                }).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory)return;
                        if (response.isSuccessful()){
                            JSONObject object = JSON.parseObject(response.getObj());
                            path_irr = object.getString("src");
                            //左上X,左上Y,右上X,右上Y,右下X,右下Y,左下X,左下Y,文件路径,android
                            irregular_json.append(bean.getStartTop().x).append(",").append(bean.getStartTop().y)
                                    .append(",").append(bean.getEndTop().x).append(",").append(bean.getEndTop().y)
                                    .append(",").append(bean.getEndBot().x).append(",").append(bean.getEndBot().y)
                                    .append(",").append(bean.getStartBot().x).append(",").append(bean.getStartBot().y)
                                    .append(",").append(path_irr).append(",").append("android").append(";");

                            // The bean just uploaded is always the head of poList, so removing
                            // index 0 advances the queue; the next upload starts only from this
                            // success callback, so images go up strictly one at a time and
                            // sortData runs once, after the last one.
                            poList.remove(0);
                            if (poList==null||poList.size()==0){
                                sortData(picUrl);
                            }else {
                                getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
                            }

                        }else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }).build().upload();
            }

        }

    }

    /**
     * Joins the collected annotation strings into the request map and routes it by mDataType and
     * the AI-save state. picUrl becomes the thumbnail and cover.
     */
    private void sortData(final String picUrl) {

        WeakHashMap<String, Object> map = getDataMap(lines);

        if (map==null){
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
        }else {
             picThumbUrl = picUrl;
            // Every builder entry ends with ";", so cutting at the last ";" strips only the final
            // separator, e.g. "a;b;" becomes "a;b". An empty builder gives "".
            String marking_json = measure_json.toString().trim().length()==0? "":
                    measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));
            //语音标注
            String voice_json1 = voice_json.toString().trim().length()==0? "":
                    voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";"));
            //多边形标注
            String polygonJson = polygon_json.toString().trim().length()==0? "":
                    polygon_json.toString().trim().substring(0,polygon_json.toString().trim().lastIndexOf(";"));
            //不规则标注
            String irrregularJson = irregular_json.toString().trim().length()==0? "":
                    irregular_json.toString().trim().substring(0,irregular_json.toString().trim().lastIndexOf(";"));
            //图像识别
            String imIden = image_identification.toString().trim().length()==0? "":
                    image_identification.toString().trim().substring(0,image_identification.toString().trim().lastIndexOf(";"));

            // Several values go in twice, as "data[...]" keys and as top-level keys.
            map.put("data[thumbnail]", picUrl);
            map.put("data[voice_json]", voice_json1);
            map.put("data[polygon_json]", polygonJson);
            map.put("data[irregular_json]", irrregularJson);
            map.put("data[image_identification]", imIden);

            map.put("cover_src", picUrl);
            map.put("marking_json", marking_json);
            map.put("voice_json", voice_json1);

            if (!TextUtils.isEmpty(caveTypeName)) {
                map.put("space_type", caveTypeName);
                map.put("data[space_type]", caveTypeName);
            }
            if (!TextUtils.isEmpty(mImageMaraking)){
                map.put("picture_of_marking", mImageMaraking);
            }
            map.put("data[marking_json]", marking_json);
            if (isRuler){
                map.put("is_compound_ruler",1);
            }



            // These -1/0 defaults must come before the isMenc block, which overwrites the same
            // keys whenever isMenc is true.
            if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")){
                map.put("data[totalWidth]", -1);
                map.put("data[totalHeight]", -1);
                map.put("data[Platformhit]",0);
            }
            if (isMenc){
                if (windowMangeBean!=null){
                    map.put("data[cc_id]", windowMangeBean.getCc_id());
                    map.put("data[cc_name]", windowMangeBean.getName());
                    map.put("data[cc_url]", windowMangeBean.getCc_src());
                }else {
                    map.put("data[cc_id]", "");
                    map.put("data[cc_name]", "");
                    map.put("data[cc_url]", "");
                }

                //从测量线中取宽、高和地台的值
                for (int i = 0; i < lines.size(); i++) {
                    IMeasureItem iMeasureItem = lines.get(i);
                    if (iMeasureItem.getType()==101){
                        //测量数据
                        MeasureLineBean bean2 = (MeasureLineBean) iMeasureItem;
                        try {
                            if ("宽".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                               widthAI = bean2.getMeasureValue();
                            }
                            if ("高".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                                heightAI = bean2.getMeasureValue();
                            }
                            if ("地台".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                                platform = bean2.getMeasureValue();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                map.put("data[totalWidth]", widthAI);
                map.put("data[totalHeight]", heightAI);
                map.put("data[Platformhit]",platform);
                map.put("data[WindowType]", windowType);
                map.put("data[StandardSizes]", "");


                map.put("total_width", widthAI);
                map.put("total_height", heightAI);
                map.put("Platformhit", platform);
                map.put("WindowType", windowType);



            }
            // The AI save path uploads nothing here. It hands the built map and sizes to
            // MeasureAISaveDelegate instead.
            if (isMenc&&isAISave&&windowMangeBean!=null){
                LatteLoader.stopLoading();

                List<WeakHashMap> weakHashMaps = new ArrayList<>();
                WeakHashMap dataMap1 = map;
                weakHashMaps.add(dataMap1);
                // For upLoad -1 outside edit mode, mMarkList is reset to one entry that carries
                // only the thumbnail.
                if (upLoad==-1&&mDataType!=3){
                    CaveBeanSimple.CaveDetailBean bean = new CaveBeanSimple.CaveDetailBean();
                    CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new  CaveBeanSimple.CaveDetailBean.DataBeanX();
                    dataBeanX.setThumbnail(picUrl);
                    bean.setData(dataBeanX);
                    if (mMarkList==null){
                        mMarkList = new ArrayList<>();
                    }else {
                        mMarkList.clear();
                    }
                    Log.e("hwx","mMarkList添加数据了1");

                    mMarkList.add(bean);
                    Log.e("hwx96","mMarkList add了3");
                }else {
                    Log.e("hwx","走else了");
                }

                // The name is taken from caveBean first, then caveBeanSimple, falling back to "".
                getSupportDelegate().start(MeasureAISaveDelegate.
                        newInstance(mDataType,windowMangeBean,windowType,
                                weakHashMaps,fromWindowFlag,caveDetailId,widthAI,heightAI,caveTotalArea,mMarkList
                                ,caveBean!=null&&!TextUtils.isEmpty(caveBean.getName())? caveBean.getName():
                                        caveBeanSimple!=null&&!TextUtils.isEmpty(caveBeanSimple.getName())?caveBeanSimple.getName():""
                                ,mCaveId,projectId, caveTypeName));
            }else {
                // Type 3 patches the existing detail. updateEditNew builds its own map, so the map
                // built above is not sent on this path.
                if (mDataType==3){
                    updateEditNew();
                }else if(mDataType==2||mDataType==5){
                    //然后判断上传项目的id
                    Log.e("projectId","addData了");
                    Log.e("projectId","projectId的值为"+projectId);
                    // A null projectId means a project must be created before the cave data can be
                    // added to it.
                    if (projectId==null){
                        Log.e("projectId","该创建项目了");
                        //需要创建一个项目
                        addNewProject(map,"/api/account/caves/");
                    }else {
                        //不需要创建项目直接将数据上传进去
                        addData(map,"/api/account/caves/",false,projectId);
                    }
                }else if (mDataType==4){
                    // For type 4, the window flow adds data to an existing record; otherwise a new
                    // one is created.
                    if (fromWindowFlag){
                        if (map!=null){
                            addData(map,"/api/account/caves/");
                        }

                    }else {
                        createData(map, "/api/account/caves/");
                    }

                }
            }


        }
    }


    /**
     * Sends a PATCH for caveDetailId built from the current builders and view state rather than
     * from getDataMap.
     */
    private void updateEditNew() {



        WeakHashMap map = new WeakHashMap();
        // data[width] and data[height] are the view's on-screen size. picWidth and picHeight come
        // separately from the mark view.
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        String marking_json = measure_json.toString().trim().length()==0? "":
                measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));

        //不规则标注
        String irrregularJson = irregular_json.toString().trim().length()==0? "":
                irregular_json.toString().trim().substring(0,irregular_json.toString().trim().lastIndexOf(";"));
        map.put("data[height]", height);
        map.put("marking_json", measure_json.toString().trim().length()==0? "":
                measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";")));
        map.put("total_area", caveTotalArea);
        map.put("data[width]", width);
        map.put("definition_area", definitionArea);
        map.put("image_identification", "");
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        map.put("data[voice_json]", voice_json.toString().trim().length()==0? "":
                voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";")));
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[polygon_json]", polygon_json.toString().trim().length()==0? "":
                polygon_json.toString().trim().substring(0,polygon_json.toString().trim().lastIndexOf(";")));
        map.put("voice_json", voice_json.toString().trim().length()==0? "":
                voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";")));

        map.put("data[marking_json]", marking_json);
        if (!TextUtils.isEmpty(caveTypeName)) {
            map.put("space_type", caveTypeName);
            map.put("data[space_type]", caveTypeName);
        }
        map.put("data[irregular_json]", irrregularJson);
        map.put("measure_json", "");
        map.put("data[thumbnail]", picUrl);
        map.put("data[url]", mImageUrl);
        map.put("data[image_identification", "");
        map.put("data[picture_of_marking]", mImageMaraking);
        map.put("picture_of_marking", mImageMaraking);



        WeakHashMap measureJsonMap = getOrganizedMeasureLine(lines);
        Log.e("temp","2");
        // data[json] is sent only when the organized measure lines produce it.
        if (measureJsonMap!=null&&measureJsonMap.get("data[json]")!=null){
            map.put("data[json]",measureJsonMap.get("data[json]"));
        }
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            //界面可能已经销毁
                            if(isDestoryed)return;

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-", "保存成功饿3+"+String.valueOf(hmc_id));
                                // OpenHmcData runs only on a save action when hmc_id is not -1.
                                if (hmc_id != -1) {
                                    OpenHmcData();
                                }
                                if (caveAddDialog!=null){
                                    caveAddDialog.dismiss();
                                }
                            }
                            JSONObject object = JSON.parseObject(response.getObj());
                            if (object!=null){
                                object.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop8");
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }
                            // For GuiGui or isMenc, upLoad 1 (without returning) opens the add
                            // dialog, and upLoad 2 or isHmc reloads checkCaveDetailId. Every other
                            // version clears BigPicManager instead.
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc){

                                if (upLoad==1&&!isReturn){
                                    showAddDialog();
                                }else if(upLoad==2||isHmc){
                                    onLoadData(checkCaveDetailId);
                                }
                            }else{
                                BigPicManager.clear();
                                Log.e("5678","clear2");

                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        // The loader is stopped right after the request is issued, not inside the callback.
        LatteLoader.stopLoading();
    }






    /**
     * PATCHes caveDetailId with a map the caller built. Unlike updateEditNew, it neither calls
     * OpenHmcData nor dismisses caveAddDialog.
     */
    private void updateEdit(WeakHashMap map) {
        Log.e("hwx", "updateEdit：" + new JSONObject(map).toJSONString());
        Log.e("hwx", "updateEdit：" + caveDetailId);
        Log.e("hwx", "updateEdit：" + "/api/account/cave-details/" + caveDetailId);
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            //界面可能已经销毁
                            if(isDestoryed)return;

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-", "保存成功饿3");
                            }
                            JSONObject object = JSON.parseObject(response.getObj());
                            if (object!=null){
                                object.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop9");
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc){

                                // Same routing as updateEditNew: upLoad 1 opens the add dialog
                                // unless returning, upLoad 2 or isHmc reloads.
                                if (upLoad==1&&!isReturn){
                                    showAddDialog();
                                }else if(upLoad==2||isHmc){
                                    onLoadData(checkCaveDetailId);
                                }
                            }else{
                                BigPicManager.clear();
                            }
                            Log.e("5678","clear3");

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }

    /**
     * Posts a cave save. isJump and projectId only matter on success: they decide which navigation
     * events are sent.
     */
    private void addData(WeakHashMap weakHashMap, String url, boolean isJump, String projectId) {
        Log.e("hwx", "addData："+new JSONObject(weakHashMap).toJSONString());
        Log.e("hwx", "addData："+url);
        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params( weakHashMap)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("AAAA0818", "code:"+code+",message:"+msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.e("hwx", "save onFailure");
                        // A failed request falls back to the locally stored project. It only
                        // decides whether to warn the user; nothing is saved here.
                        ProjectBean projectBean = projectBeanDao.load(projectId);
                        if (projectBean != null) {
                            boolean isHasWorker = false;// 默认无施工人
                            List<ProjectOperatorBean> projectOperatorBean = projectBean.getProjectOperatorBean();
                            // 判断是否有施工人
                            for (ProjectOperatorBean projectOperatorBean1 : projectOperatorBean) {
                                if (!TextUtils.isEmpty(projectOperatorBean1.getWorker_id())){
                                    isHasWorker = true;
                                }
                            }
                            // 获取项目负责人
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            // The warning shows unless the project has no worker and the current
                            // user is its manager. In that one case no toast appears.
                            if (!(!isHasWorker && projectBean.getManager_id().equals(currentUser.getId()))) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("hwx", "save onSuccessResponse");
                        if (entity.isSuccessful()) {
                            // Nothing below runs once the page is destroyed. The cover patch,
                            // toasts and pops all need a live page.
                            if (isDestoryed) return;

                            //保存并修改封面
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", picThumbUrl)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (!entity.isSuccessful()) {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();

                            ToastUtils.showLong("保存成功");
                            Log.i("savess-","保存成功饿4");
                            if (caveAddDialog!=null){
                                caveAddDialog.dismiss();
                            }
                            // The big picture cache is kept for GuiGui builds and when isMenc is
                            // set. Every other case clears it.
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui && !isMenc){
                                BigPicManager.clear();
                                Log.e("5678","clear4");
                            }

                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String id = jsonObject.getString("id");
                            // This must be set before onLoadData below, because onLoadData builds
                            // its URL from mCaveId rather than from its argument.
                            mCaveId = id;


                            // 需要跳转
                            if (isJump && !TextUtils.isEmpty(projectId)) {

                                // Only hmc caves pass their new id with ADD_PROJECT_TO. Others
                                // send an empty id.
                                if (!isHmcCave){
                                    id = "";
                                }

                                // 是否每次保存都要回退退出该页面
                                if (isReturn) {
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop10");
                                    EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, id));
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                }
                            } else {// 否则就只需 通知 刷新第二级页面
                                // 是否每次保存都要回退退出该页面
                                if (isReturn)
                                    getSupportDelegate().pop();
                                Log.e("hwx","pop11");
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                if ( isHmcCave)
                                    EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP",id));

                            }

                            markViewBoard.setChanged();// 重置

                            // son_cave is optional. When present, the detail list is reloaded and
                            // its id becomes the selected detail.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("son_cave");
                            Log.i("savess-","保存成功饿5"+jsonObject1);
                            if (jsonObject1 != null) {
                                Log.i("savess-","保存成功饿6"+jsonObject1.getString("id"));
                                onLoadData(jsonObject1.getString("id"));
                            }
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .linkedbuilder()
                .post();
        LatteLoader.stopLoading();
    }

    /**
     * A plain save with no jump. Only PROJECTDETAIL_UPDATE, CAVE_SAVE_JUMP for hmc caves, and
     * HOME_REFRESH are posted.
     */
    private void addData(WeakHashMap weakHashMap, String url) {
        addData(weakHashMap, url, false, null);
    }

    /**
     * Patches an existing cave. The toast appears only for an explicit save, so other patch
     * callers stay silent.
     */
    private void editData(WeakHashMap weakHashMap, String url) {
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .params(weakHashMap)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (isDestoryed) return;
                            if (isSaveAction) {// 点保存 才提示信息
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-","保存成功饿7");
                            }

                            JSONObject object = JSON.parseObject(entity.getObj());
                            // Popping and refresh events need a parsed body. A null or empty
                            // object skips them, but the version branch below still runs.
                            if (object != null) {
                                object.getString("id");
                                // 是否每次保存都要回退退出该页面
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop12");
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));

                            }

                            if ( VersionManager.currentVersion() ==  VersionManager.VersionEnum.GuiGui) {
                                // upLoad 1 reopens the add dialog after saving. upLoad 2 reloads
                                // to show the edited small cave.
                                if (upLoad==1){
                                    showAddDialog();
                                }
                                //修改小洞穴后刷新页面显示修改后的值
                                else if (upLoad==2){
                                    onLoadData(checkCaveDetailId);
                                }
                            }
                            else{
                                // 清空大图缓存
                                BigPicManager.clear();
                                Log.e("5678","clear6");
                            }

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }


    /**
     * caveId is the detail item to select, not the cave fetched. The request always targets
     * mCaveId.
     */
    private void onLoadData(final String caveId) {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong("请求失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("请求失败");
                        Log.e("hwx","markList失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;

                        if (entity.isSuccessful()) {
                            String objString = entity.getObj();
                            // Empty, "{}" and "[]" bodies are ignored, leaving the current list
                            // and selection untouched.
                            if (!TextUtils.isEmpty(objString) && !objString.equals("{}") && !objString.equals("[]")) {
                                try {
                                    // If parsing throws, caveBeanSimple keeps its previous value,
                                    // so the view below may show older data.
                                    caveBeanSimple=AccountUtil.parseCaveBeanSimple(caveBeanSimple,objString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("mMarkList添加数据了2","-----"+caveBeanSimple.toString());
                                Log.e("mMarkList添加数据了2","-----"+caveId);

                                updateView(caveId);
                            }
                        }
                    }
                })
                .build()
                .get();
    }
    /**
     * caveId must not be null, because its length is read at once. Ids of exactly 36 characters
     * take the online path; any other length reads the local database.
     */
    private void updateView(String caveId) {
        Log.e("hwx","updateView"+caveId);
        if (isDestory) return;
        // 36位id为在线数据，否则为离线数据
        if (caveId.length() == 36){
            Log.e("hwx","此为在线数据");
            if (caveBeanSimple == null || caveBeanSimple.getCave_detail() == null) return;
            if (mMarkList == null) {
                mMarkList = new ArrayList<>();
            } else {// 添加前清除
                mMarkList.clear();
            }

            for (CaveBeanSimple.CaveDetailBean detailBean : caveBeanSimple.getCave_detail()) {
                // Items with is_shortcut 1 are left out. So pos and the adapter positions index
                // this filtered list, not the raw cave_detail list.
                if (detailBean.getIs_shortcut() != 1) {// 1虚拟小村子为参照系
                    Log.e("hwx","mMarkList添加数据了2");
                    Log.e("hwx","mMarkList添加数据了2"+detailBean.getData().getUrl());
                    mMarkList.add(detailBean);
                }
            }

            for (int i = 0; i < mMarkList.size(); i++) {
                CaveBeanSimple.CaveDetailBean detailBean = mMarkList.get(i);

                // If no item matches, pos keeps its old value and nothing is checked. If several
                // match, the last one sets pos, and updateBotUI runs for each.
                if (caveId.equals(detailBean.getId())) {
                    pos = i;
                    detailBean.setCheck(true);
                    updateBotUI(detailBean);
                    Log.e("loglog","updateBotUI5");
                } else {
                    Log.e("false","false3");
                    detailBean.setCheck(false);
                }
            }

            Log.i("savess-","end"+mMarkList.size());
            // This path tolerates a missing adapter. The offline path below does not check.
            if (mMarkList != null && mBotAdapter != null) {
                mBotAdapter.setNewData(mMarkList);
                mBotAdapter.notifyDataSetChanged();
            }
            Log.e("mB更新","mBotAdapter.notifyDataSetChanged();5");

            // hmc_id is unboxed here, so it must be non-null. -1 means no hmc data is pending.
            if (hmc_id.longValue()!=-1L){
                isHmc = true;
            }
            Log.e("isHmc","isHmc2"+isHmc);
            Log.e("isHmc","isHmc2----"+hmc_id);
            if (isHmc){
                Log.e("isHmc","isHmc----False1");
                // The flag is cleared before the call, so OpenHmcData runs at most once per
                // update.
                isHmc = false;
                OpenHmcData();

            }
        }else {
            Log.e("hwx","此为离线数据");
            dealCaveBeanSimple(mCaveId,caveId);
        }

    }

    /**
     * Same selection rules as the online path, fed from the local project copy. mBotAdapter must
     * already exist.
     */
    private void updateViewOffline(String caveId) {
        if (caveBeanSimple!=null){
            if (caveBeanSimple.getCave_detail() != null) {
                if (mMarkList == null) {
                    mMarkList = new ArrayList<>();
                } else {// 添加前清除
                    mMarkList.clear();
                }

                for (CaveBeanSimple.CaveDetailBean detailBean : caveBeanSimple.getCave_detail()) {
                    if (detailBean.getIs_shortcut() != 1) {// 1虚拟小村子为参照系
                        Log.e("hwx","mMarkList添加数据了2");
                        mMarkList.add(detailBean);
                    }
                }

                for (int i = 0; i < mMarkList.size(); i++) {
                    CaveBeanSimple.CaveDetailBean detailBean = mMarkList.get(i);

                    if (caveId.equals(detailBean.getId())) {
                        pos = i;
                        detailBean.setCheck(true);
                        // Below API 21 the item is still marked checked, but the bottom UI is not
                        // refreshed.
                        if (Build.VERSION.SDK_INT >= 21) {
                            updateBotUI(detailBean);
                            Log.e("loglog","updateBotUI6");
                        }
                    } else {
                        Log.e("false","false4");
                        detailBean.setCheck(false);
                    }
                }

                Log.i("savess-","end"+mMarkList.size());
                mBotAdapter.setNewData(mMarkList);
                mBotAdapter.notifyDataSetChanged();
                Log.e("mB更新","mBotAdapter.notifyDataSetChanged();6");
                Log.e("isHmc","isHmc1"+isHmc);
                if (hmc_id.longValue()!=-1L){
                    isHmc = true;
                }
                Log.e("isHmc","isHmc3"+isHmc);
                Log.e("isHmc","isHmc3----"+hmc_id);
                if (isHmc){
                    isHmc = false;
                    Log.e("isHmc","isHmc----False2");
                    isHmc = false;
                    OpenHmcData();

                }
            }
        }else {
            Log.e("hwx","caveBeanSimple为空");
        }

    }

    /**
     * Matching uses the caveDetailId field, not either argument. If no cave matches,
     * caveBeanSimple keeps its earlier value. If several match, the last one wins.
     */
    private void dealCaveBeanSimple(String caveId,String id) {
        ProjectLocalBeanList SaveProjectbean = projectLocalBeanListDao.load(projectId);
        Log.e("hwx","projectBean != null"+(SaveProjectbean!=null)+"--------------------");
        if (SaveProjectbean!=null&&SaveProjectbean.getProjectBean()!=null){
            List<CaveBean> caves = SaveProjectbean.getProjectBean().getCaves();
            // getCaves() is iterated without a null check, so a stored project must carry a caves
            // list.
            for (CaveBean caveBean : caves){
                if (caveBean.getId().equals(caveDetailId)){
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                }
            }
        }
        updateViewOffline(id);
    }


    /**
     * A brand new cave always gets a fresh project before it is saved.
     */
    private void createData(WeakHashMap weakHashMap, String url) {
        // 新建数据时 若无项目Id，需要即时创建Id
        addNewProject(weakHashMap, url);
    }

    private void addNewProject(WeakHashMap weakHashMap, String url) {
        // The name is the current local time as twelve digits, from year to minute. Two projects
        // created in the same minute get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        String name = sdf.format(new Date());

        RestClient.builder()
                .url("/api/account/projects")
                .params("name", name)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            JSONObject object = JSON.parseObject(entity.getObj());
                            if (object != null) {
                                String pjId = object.getString("id");// 项目id
                                // Without a project id the cave save is dropped and no message is
                                // shown.
                                if (TextUtils.isEmpty(pjId)) return;
                                // The new id goes into the same params map, so the cave is posted
                                // with its project. isJump is true, so ADD_PROJECT_TO and the
                                // refresh events follow.
                                weakHashMap.put("project_id", pjId);
                                projectId = pjId;
                                addData(weakHashMap, url, true, pjId);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                }).build()
                .post();
        LatteLoader.stopLoading();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (caveAddDialog != null) {
            caveAddDialog.dismiss();
        }
        // Resetting to -1 keeps a later reload on another visit from reopening hmc data.
        hmc_id = -1L;
    }


    /**
     * 图片上传
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        Log.e("file", "thumbnailTempPath:" + thumbnailTempPath);
        Log.e("uploadThumbnail", "mImageUrl:" + mImageUrl);
        // With no image url, no big-picture url and no uri, the source image is still uploading,
        // so the user is asked to retry.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed) {
            return;
        }

        LatteLoader.showLoading(getContext());

        Bitmap srcScaledBitmap = markViewBoard.getSrcBmp();
        Bitmap.Config config;
        if (srcScaledBitmap != null && srcScaledBitmap.getConfig() != null) {
            config = srcScaledBitmap.getConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        if (srcScaledBitmap == null) {
            ToastUtils.showLong("未获取到图片，请稍后再试");
            LatteLoader.stopLoading();
            return;
        }

        // Drawing goes onto a copy, so the bitmap held by the view is not altered.
        Bitmap bitmap = srcScaledBitmap.copy(config, true);
        Matrix matrix = new Matrix();
        Bitmap bitmapClip;
        // Below scale 1 the picture is kept at its own size and marks are drawn at factor 1.0;
        // otherwise the picture is enlarged by the view scale and the marks use the view's default
        // draw.
        if (markViewBoard.getScale() < 1) {
            matrix.postScale(1f, 1f);
            bitmapClip = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            Canvas srcTempCanvas = new Canvas(bitmapClip);
            markViewBoard.getMeasureView().doDraw(srcTempCanvas, 1.0F);
        } else {
            matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale());
            bitmapClip = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            Canvas srcTempCanvas = new Canvas(bitmapClip);
            markViewBoard.getMeasureView().doDraw(srcTempCanvas);
        }


        // SAVE_IMAGE defaults to true; the GuiGui version never exports to the gallery. This must
        // run before the task below, which recycles bitmapClip after writing it.
        if (SPUtils.getInstance().getBoolean("SAVE_IMAGE", true) && VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            saveBitmap(bitmapClip);
        }

        // The PNG write runs off the main thread; the last argument to save recycles the bitmap
        // afterwards.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The delegate may be gone by the time the file is written.
                if (isDestoryed) return;
                super.onPostExecute(result);
                if (result) {

                    // Luban leaves files smaller than ignoreBy KB uncompressed. A 4 MB PNG (4096
                    // KB > 3000) is compressed, while a 6 MB one raises the limit to 10000 KB and
                    // stays as is.
                    int ignoreBy = 3000;
                    File fileByPath = FileUtils.getFileByPath(thumbnailTempPath);
                    if (fileByPath != null && fileByPath.exists()) {
                        long length = fileByPath.length();
                        if (length > 5 * 1024 * 1024) {
                            ignoreBy = 10000;
                        }
                    } else {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("hwx", "无法5");
                        return;
                    }

                    Log.e("AAAAHWX", "Big:" + BigPicManager.getUrl());
                    Luban.with(getContext())
                            .load(thumbnailTempPath)
                            .ignoreBy(ignoreBy)
                            .setTargetDir(tempThumbnailPicPath)
                            .filter(new CompressionPredicate() { //过滤
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs are passed through uncompressed.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // An empty compressed file counts as a failed upload.
                                    if (file == null || file.length() == 0) {
                                        ToastUtils.showLong("图片上传失败");
                                        Log.i("AAAA", "图片压缩失败");
                                        return;
                                    }
                                    Log.e("hwx", "判读在线离线" + isCaveOffLine);
                                    // This local-save branch is checked before the offline and
                                    // online ones. It applies outside the Simple and GuiGui
                                    // versions and when not Menc, for a detail id whose length is
                                    // not 36, or for data type 2 whose image url does not start
                                    // with "http".
                                    if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple) && !isMenc
                                            && !VersionManager.currentVersion().equals(VersionManager.VersionEnum.GuiGui) &&
                                            ((!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) || mDataType == 2 && !mImageUrl.startsWith("http"))) {
                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                        Log.e("ff85", "2");
                                        isReturn = false;
                                        LatteLoader.stopLoading();
                                        return;
                                    } else if (isCaveOffLine) {
                                        Log.e("保存的压缩", "压缩：+" + file.getPath());
                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                            LatteLoader.stopLoading();
                                            return;
                                        }
                                        Log.e("hwx96", "当前的thumbnailTempPath:" + thumbnailTempPath);
                                        if (mDataType == 4) {
                                            createLocalData(thumbnailTempPath, file);
                                            Log.e("hwx", "createLocalData");
                                        } else {
                                            // After an explicit save, the static isNeedSave flag
                                            // is raised and the stored image url is used instead
                                            // of the compressed file.
                                            if (isClickSave) {
                                                isNeedSave = true;
                                                Log.e("saveMeasureLinesLocal", "saveMeasureLinesLocal的size" + mMarkList.size());
                                                saveMeasureLinesLocal(thumbnailTempPath, new File(mImageUrl));
                                            } else {
                                                Log.e("saveMeasureLinesLocal11", "saveMeasureLinesLocal:" + thumbnailTempPath);
                                                if (isMenc) {
                                                    if (mImageUrl == null) {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                    } else {
                                                        saveMeasureLinesLocal(thumbnailTempPath, new File(mImageUrl));
                                                    }
                                                } else {
                                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                                }

                                                LatteLoader.stopLoading();

                                                Log.e("ff85", "3");
                                            }
                                        }
                                    } else {
                                        // Online: the compressed file is uploaded, with an empty
                                        // phone when the user has none.
                                        RestClient.builder()
                                                .url("/api/uploads")
                                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                                .timeout()
                                                .file(file)
                                                .error(new SimpleError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        Log.e("hwx1319", "error" + projectId);
                                                        super.onError(code, msg);

                                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                            LatteLoader.stopLoading();
                                                            return;
                                                        }

                                                        // On a server error the local compressed path stands
                                                        // in as the picture url, also for BigPicManager.
                                                        picUrl = file.getPath();
                                                        BigPicManager.setUrl(picUrl);

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                            Log.e("hwx", "createLocalData");
                                                        } else {
                                                            Log.e("hwx96", "saveMeasureLinesLocal");

                                                            Log.e("ff85", "4");
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);

                                                            LatteLoader.stopLoading();
                                                        }
                                                    }
                                                })
                                                .failure(new SimpleFailure() {
                                                    @Override
                                                    public void onFailure() {
                                                        super.onFailure();
                                                        // Unlike onError, picUrl and BigPicManager are left
                                                        // unchanged here.
                                                        Log.e("hwx1319", "onFailure" + projectId);


                                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                            LatteLoader.stopLoading();
                                                            return;
                                                        }

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                            Log.e("hwx", "createLocalData");
                                                        } else {
                                                            Log.e("hwx", "saveMeasureLinesLocal");
                                                            Log.e("ff85", "5");
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                                            LatteLoader.stopLoading();
                                                        }


                                                    }
                                                })
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity response) {
                                                        if (isDestory) return;
                                                        if (response.isSuccessful()) {
                                                            // The response object is JSON whose "src" field
                                                            // holds the uploaded picture url.
                                                            JSONObject jsonObject = JSON.parseObject(response.getObj());
                                                            picUrl = jsonObject.getString("src");
                                                            Log.e("picUrlpicUrlpicUrl", "jsonObject:" + picUrl);

                                                            // Only Menc with data type 4 or 2 replaces the
                                                            // shared image url with the uploaded one.
                                                            if (isMenc && (mDataType == 4 || mDataType == 2)) {
                                                                mImageUrl = picUrl;
                                                            }

                                                            saveMeasureLines(picUrl);
                                                        } else {
                                                            ToastUtils.showLong(response.getMsg());
                                                        }
                                                    }
                                                })
                                                .build()
                                                .upload();
                                    }
                                }

                                // A compression error only stops the loader; no message is shown.
                                @Override
                                public void onError(Throwable e) {
                                    Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                    LatteLoader.stopLoading();
                                }
                            })
                            .launch();
                } else {
                    ToastUtils.showLong("上传缩略图失败");
                    LatteLoader.stopLoading();
                    Log.i("AAAA", "缩略图保存失败");
                }
            }
        }.execute(bitmapClip);
    }

    /**
     * Scales to exactly the given size without keeping the aspect ratio, with filtering. For
     * example, 200x100 to 60x50 gives factors 0.3 and 0.5.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获取原始图片的宽度和高度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建一个新的矩阵
        Matrix matrix = new Matrix();

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 将矩阵应用于缩放操作
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * Exports the marked picture to the gallery. Unless is_tiandong is set, the bottom bar is
     * rendered and laid over the lower left corner as a watermark.
     */
    private void saveBitmap(Bitmap bitmap) {
        // For a width of 1000 this gives newWidth 300 and newHeight 250.
        int newWidth = (int) (bitmap.getWidth() * 0.3);
        int newHeight = (int) (bitmap.getWidth() * 0.25);

        Bitmap bitmap1;

        // is_tiandong defaults to false.
        if (!SPUtils.getInstance().getBoolean("is_tiandong")){
            // The view's cache flags are remembered so they can be restored once its image is
            // taken.
            boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
            boolean willNotCacheDrawing = rlBottomDownload.willNotCacheDrawing();
            rlBottomDownload.setDrawingCacheEnabled(true);
            rlBottomDownload.setWillNotCacheDrawing(false);
            Bitmap drawingCache = rlBottomDownload.getDrawingCache();
            // With no cache yet, the bar is measured and laid out at its current size so a cache
            // can be built.
            if (drawingCache == null) {
                rlBottomDownload.measure(View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getHeight(), View.MeasureSpec.EXACTLY));
                rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(), rlBottomDownload.getMeasuredHeight());

                //在调用这个函数之前要传入rlBottomDownload.setDrawingCacheEnabled(true)告诉控件，要缓存一个控件的视图。否则buildDrawingCache()方法很不起作用。
                rlBottomDownload.buildDrawingCache();
                bitmap1 = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
            } else {
                bitmap1 = Bitmap.createBitmap(drawingCache);
            }
            //用毕记得销毁
            rlBottomDownload.destroyDrawingCache();
            rlBottomDownload.setWillNotCacheDrawing(willNotCacheDrawing);
            rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        }else {
            // Without a watermark the picture itself is used, so the null check below passes.
            bitmap1 = bitmap;
        }
        if (bitmap1 == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }

        // Places the watermark 30 px above the bottom edge. For a height of 1200 and newHeight
        // 250, top is 920.
        int top = bitmap.getHeight() - newHeight - 30;
        boolean isSucc = false;
        String rootPath = PathUtils.getExternalDcimPath();
        // Millisecond time stamps keep file names distinct between exports.
        String fileName = System.currentTimeMillis() + ".jpg";
        if (!SPUtils.getInstance().getBoolean("is_tiandong")) {
            // 在左下角叠加底部栏的水印
            Bitmap outputBitmap = ImageUtils.addImageWatermark(bitmap, getNewBitmap(bitmap1, newWidth, newHeight), 20, top, 255, false);
            Bitmap outputBitmap2 = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());

            // 尝试保存到沙盒外部
            isSucc = ImageUtils.save(outputBitmap2, new File(rootPath, fileName), Bitmap.CompressFormat.JPEG);
        }else {
            isSucc = ImageUtils.save(bitmap, new File(rootPath, fileName), Bitmap.CompressFormat.JPEG);
        }

        // 插入系统相册并通知媒体扫描
        if (isSucc) {
            File file = new File(rootPath, fileName);
            Log.e("20231222","path:"+rootPath);
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);

            // insertImage stores its own copy in MediaStore, so deleting the DCIM file leaves that
            // entry in place.
            file.delete();
        }
    }

    /**
     * Saves the current marks as a new local project holding one cave, then either closes the
     * screen or refreshes it in place. Both rows use the same second-resolution time string as
     * ids.
     */
    private void createLocalData(String temp, File file) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        // Compact 14-digit form of the time with no separators, used as the project's display
        // name.
        String nameTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        ProjectLocalBean mProjectLocalBean = new ProjectLocalBean();
        mProjectLocalBean.setCreated_at(time);
        mProjectLocalBean.setId(time);
        mProjectLocalBean.setName(nameTime);
        mProjectLocalBean.setUserId(AccountManager.getCurrentUser().getId());


        ProjectLocalBeanDao mProjectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

        caveLocalBean = new CaveLocalBean();
        // A preset timeId keeps the cave's id; otherwise the id is the creation time string.
        caveLocalBean.setId(timeId==null?time:timeId);
        caveLocalBean.setCreated_at(time);
        caveLocalBean.setName(mName);
        if (!TextUtils.isEmpty(projectId)){
            caveLocalBean.setProject_id(projectId);
        }else {
            //创建新的项目，id为时间戳
            caveLocalBean.setProject_id(time);
        }

        CaveLocalBean.DataBeanX mDataBean = new CaveLocalBean.DataBeanX();
        // The names are swapped here and swapped back when stored, so Height ends up as the view
        // height and Width as the view width. A 1080 x 1920 view gives Width "1080" and Height
        // "1920".
        int height = markViewBoard.getWidth();
        int width = markViewBoard.getHeight();
        int width1 = markViewBoard.getPicWidth();
        int height1 = markViewBoard.getPicHeight();
        String data = CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
        mDataBean.setJson(data);
        mDataBean.setThumbnail(temp);
        mDataBean.setUrl(mImageUrl);
        mDataBean.setHeight(String.valueOf(width));
        mDataBean.setWidth(String.valueOf(height));
        mDataBean.setPicWidth(String.valueOf(width1));
        mDataBean.setPicHeight(String.valueOf(height1));
        caveLocalBean.setData(mDataBean);

        List<CaveLocalBean.CaveDetailBean> caveDetailBeans = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(mDataBean);
        caveDetailBean.setCreated_at(time);
        caveDetailBean.setId(time);
        // Area priority is definitionArea, then caveTotalArea, then 0. Float.valueOf throws
        // NumberFormatException if the chosen string is not numeric.
        if (!TextUtils.isEmpty(definitionArea)){//更新洞总面积
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        }else if (! TextUtils.isEmpty(caveTotalArea)){
            caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
        }else {
            caveDetailBean.setTotal_area((float)0);//面积
        }


        caveDetailBeans.add(caveDetailBean);
        caveLocalBean.setCave_detail(caveDetailBeans);


        // An existing install record is reused; otherwise a new one is created. Its name and id
        // are overwritten either way.
        ProjectInstallBean project_install = caveLocalBean.getProject_install();//安装数据

        if (project_install == null) {
            project_install  = new ProjectInstallBean();
        }
        project_install.setName(mName);
        project_install.setId(time);
        caveLocalBean.setProject_install(project_install);
        // Same priority as the detail area, but the cave-level field falls back to an empty string
        // instead of 0.
        if (!TextUtils.isEmpty(definitionArea)){//更新洞总面积
            caveLocalBean.setTotal_area(definitionArea);
        }else if (! TextUtils.isEmpty(caveTotalArea)){
            caveLocalBean.setTotal_area(caveTotalArea);
        }else {
            caveLocalBean.setTotal_area("");//面积
        }
        // The cave is inserted before the project that lists it.
        caveLocalBeanDao.insert(caveLocalBean);//插入本地洞
        List<CaveLocalBean> caves = mProjectLocalBean.getCaves();

        if (caves == null) {
            caves = new ArrayList<>();
        }
        // Index 0 puts this cave first in the project's list.
        caves.add(0, caveLocalBean);//插入洞
        mProjectLocalBean.setCaves(caves);

        mProjectLocalBean.setCover_src(temp);//封面
        mProjectLocalBeanDao.insert(mProjectLocalBean);//插入项目

        // Refresh events go out only after both inserts, so listeners read the saved rows.
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));

          // Outside isMenc the screen closes. In isMenc it stays open and reloads the detail, but
          // only on Lollipop and later.
          if (! isMenc){
              getSupportDelegate().pop();
          }else {

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  Log.e("hwx","创建本地数据");
                  updateView(caveDetailId);
              }

          }

        Log.i("savess-","保存成功饿8");
        Log.i("hwx","保存成功饿8");

    }

    /**
     * Caches the remote image so mImageUrlLocal can point at a local file. The field is set
     * asynchronously and stays unchanged if the load fails.
     */
    private void downLoad(String mImageUrl) {
        Glide.with(getContext())
                .downloadOnly()
                .load(mImageUrl)
                .listener(new RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        String absolutePath = resource.getAbsolutePath();
                        mImageUrlLocal = absolutePath;

                        return false;
                    }
                })
                .preload();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);



        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Screens narrower than 1080 px switch the mark view to reduced resolution.
        if (  width < 1080){
            markViewBoard.setresolution(true);
        }else {//完整分辨率
            markViewBoard.setresolution(false);
        }

        updateBgUI();
        flScene.setVisibility(View.INVISIBLE);
        updatePartUIByPermission(userType);

        markViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));

        updateTalkUI();

        updateSpUI();

        // A saved rect is restored only when its left edge is non-zero. A rect starting at x = 0
        // is skipped.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }

        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc) {
            isReturn = false;
            List<CaveBeanSimple.CaveDetailBean> mMarkList = this.mMarkList;
            // The first checked item sets checkCaveDetailId, scrolls the matching list into view
            // and returns. The adapter is refreshed only when no item is checked. A null or empty
            // list does nothing.
            if (mMarkList != null && mMarkList.size() > 0) {
                for (int i = 0; i < mMarkList.size(); i++) {
                    CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(i);
                    if (caveDetailBean.isCheck()) {
                        checkCaveDetailId = caveDetailBean.getId();
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                            recyclerView.scrollToPosition(i);
                        }
                        if (isMenc){
                            recyclerViewNew.scrollToPosition(i);
                        }
                        Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();7");
                        return;
                    }
                }
                // no checked item found
                mBotAdapter.notifyDataSetChanged();
            }
        }

    }



    /**
     * Picks the background source by mDataType. Types other than 2, 3, 4 and 5 leave the mark view
     * untouched.
     */
    private void updateBgUI() {
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);//赋url
                // Any "http" prefix, including https, is downloaded. Anything else is treated as a
                // local path.
                if (mImageUrl.startsWith("http")) {//网络链接
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                // The marked image is preferred over the plain one when both exist.
                markViewBoard.setImageLayer(TextUtils.isEmpty(mImageMaraking) ? mImageUrl : mImageMaraking);
                Log.e("setImageLayer", "setImageLayer7");
            } else {
                // Without a URL, the explicit uri wins over the shared BigPicManager uri.
                if (uri != null) {
                    markViewBoard.setImageLayer(uri);
                    Log.e("setImageLayer", "setImageLayer8");
                } else {
                    if (BigPicManager.getUri() != null) {
                        markViewBoard.setImageLayer(BigPicManager.getUri());
                    }

                }
            }
        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {

                markViewBoard.setImageLayer(BigPicManager.getUri());
                Log.e("setImageLayer", "setImageLayer9");
            }
        } else if (mDataType == 4) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
                Log.e("setImageLayer", "setImageLayer10");
            }
        } else if (mDataType == 5) {
            if (uri != null) {
                markViewBoard.setImageLayer(uri);
                Log.e("setImageLayer", "setImageLayer11");
            } else {
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(BigPicManager.getUri());
                    Log.e("setImageLayer", "setImageLayer12");
                }

            }
        }

    }


    private void updateSpUI() {
        // isMenc shows the board icon on ivBoard2; other layouts use ivBoard.
        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);

            Drawable img_boardOn = getResources().getDrawable(R.drawable.cave_mark_board_on);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has zero size.
            img_boardOn.setBounds(0, 0, img_boardOn.getMinimumWidth(), img_boardOn.getMinimumHeight());
            if (isMenc){
                ivBoard2.setCompoundDrawables(null, img_boardOn, null, null);
            }else {
                ivBoard.setCompoundDrawables(null, img_boardOn, null, null);
            }


            ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable img_board = getResources().getDrawable(R.drawable.cave_mark_board);
            img_board.setBounds(0, 0, img_board.getMinimumWidth(), img_board.getMinimumHeight());

            if (isMenc){
                ivBoard2.setCompoundDrawables(null, img_board, null, null);
            }else {
                ivBoard.setCompoundDrawables(null, img_board, null, null);
            }

            ivGGBoard.setBackground(null);
        }

        if (!isShowLine) {//长宽高
            Drawable img_wh = getResources().getDrawable(R.drawable.measure_widandheight);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());
            ivLine.setCompoundDrawables(null, img_wh, null, null);
        } else {
            Drawable img_wh = getResources().getDrawable(R.drawable.measure_widandheight_select);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());
            ivLine.setCompoundDrawables(null, img_wh, null, null);
            // The dimension lines are drawn only when enabled. Turning them off here does not
            // redraw.
            markViewBoard.onDrawLine();

        }

        // Sensitive mode hides the on-screen mouse and shows the notice. The icon target is
        // ivMouse under isMenc and ivMous2e otherwise.
        if (isHand) {//灵敏模式
            tvMouseNotice.setVisibility(View.VISIBLE);

            Drawable img_wh = getResources().getDrawable(R.drawable.cave_mark_mouse);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());

            if (isMenc){
                ivMouse.setCompoundDrawables(null, img_wh, null, null);
                ivMouse.setText("鼠标");
            }else {
                ivMous2e.setCompoundDrawables(null, img_wh, null, null);
                ivMous2e.setText("鼠标");
            }
            markViewBoard.setMousetVisible(false);
        } else {
            markViewBoard.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);

            Drawable img_wh = getResources().getDrawable(R.drawable.cave_mark_hand);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());

            if (isMenc){
                ivMouse.setCompoundDrawables(null, img_wh, null, null);
                ivMouse.setText("手指");
            }else {
                ivMous2e.setCompoundDrawables(null, img_wh, null, null);
                ivMous2e.setText("手指");
            }
        }

        // Text size, color and line width are reapplied on every call, so the view always matches
        // the current settings.
        markViewBoard.updateSize(textSize);//设置文字大小
        markViewBoard.updateColor(color);
        markViewBoard.updateLineWidth(lineWidth);
    }



    /**
     * Saves the bitmap at quality 100, compresses it with Luban and uploads the result. The stored
     * big-picture URL is updated whether the upload succeeds or fails.
     */
    private void uploadPic(final Bitmap mBitmap) {
        File file = FileUtil.saveBitmap(mBitmap, tempBigPicPath, 100);
        if (file != null && file.exists()) {
            //判断文件大小
            long fileSize = file.length();
            int ignoreSize;
            if (fileSize > 1024 * 1024 * 5) {
                ignoreSize = 5000;
            } else if (fileSize > 1024 * 1024 * 10) {
                ignoreSize = 9000;
            } else {
                ignoreSize = 3000;
            }

            Luban.with(context).load(file).ignoreBy(ignoreSize).setTargetDir(tempBigPicPath).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Returning false skips compression, so GIFs and empty paths are passed
                    // through unchanged.
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // An empty or missing compressed file is reported as an upload failure
                            // without any network call.
                            if (file != null && file.length() != 0) {
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                        .file(file)
                                        .error(new SimpleError() {

                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                            }

                                        })
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {//失败更新
                                                Log.e("hwx", "UPLOAD_PIC-----------------onFailure");
                                                // On network failure the local compressed path is
                                                // stored instead, so a picture is still available.
                                                BigPicManager.setUrl(file.getPath());
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                                // Responses arriving after the fragment is destroyed
                                                // are ignored.
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (responseEntity.isSuccessful()) {
                                                    JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                                    // The server's "src" field becomes the big-picture
                                                    // URL.
                                                    String upLoadUrl = jsonObject.getString("src");
                                                    BigPicManager.setUrl(upLoadUrl);

                                                } else {
                                                    Log.i("AAAA", "上传原图失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .upload();
                            } else {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
            Log.e("hwx", "无法6");
        }
    }


    /**
     * 112 is broadcast mode and 111 is normal mode. The first call after opening only sets
     * visibility and stays silent. isFirstIn is cleared only in these two branches.
     */
    private void updateTalkUI() {//播报测量模式
        if (measureType == 112) {
            tvStartVoice.setVisibility(View.VISIBLE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }

        } else if (measureType == 111) {//常规模式
            tvStartVoice.setVisibility(View.GONE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }

        }

        // The view always receives the type, including unrecognised values.
        markViewBoard.updateMeasureType(measureType);
    }


    /**
     * Any running clip is stopped first so sounds never overlap. isTalking is true from start
     * until stop or completion.
     */
    private void playNativeVoice(int soundId) {
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + soundId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri audioUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri audioUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri audioUri) {
                isTalking = false;
            }
        });
    }


    /**
     * Same as playNativeVoice but routed through startPlayBoard.
     */
    private void playNativeVoiceBoard(int soundId) {
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + soundId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlayBoard(getContext(), uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri audioUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri audioUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri audioUri) {
                isTalking = false;
            }
        });
    }

    /**
     * Sets which title bar, bottom bar and buttons are shown, in one of three layouts: isMenc, the
     * GuiGui version, or everything else. Unless isTourist is true, permissionToString must be
     * non-null in the isMenc and default layouts, because equals is called on it.
     */
    private void updatePartUIByPermission(String permissionToString) {
        if (isCaveOffLine) {
            // Offline mode hides the voice recording button.
            audioButton.setVisibility(View.GONE);
        } else {
            audioButton.setVisibility(View.VISIBLE);
        }
        /**非 isMenc 时，根据版本判断应该加载什么UI**/
        if (isMenc) {
            tvUnit.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.VISIBLE);
            llBotGG.setVisibility(View.GONE);
            layoutBottomNew.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.VISIBLE);
            llTitleNew.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            rlTitle2.setVisibility(View.GONE);
            // Defaults to false when the preference was never stored. The GuiGui branch does not
            // read it, so there the field keeps its earlier value.
            isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
            if (isTourist) {/**游客信息**/
                tvSave.setVisibility(View.GONE);
            } else {/**非游客**/
                // Participants get neither the save button nor the bluetooth button.
                if (permissionToString.equals("USER_TYPE_PARTICIPANT")) {
                    tvSave.setVisibility(View.GONE);
                    ivBle.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                    if (isMenc) {
                        ivBle.setVisibility(View.GONE);
                    } else {
                        ivBle.setVisibility(View.VISIBLE);
                    }
                }
            }
            llBottom.setVisibility(View.GONE);
            llGGTitle.setVisibility(View.GONE);
            llTitle2.setVisibility(View.GONE);
            ivRevoke.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            Glide.with(context).load(R.drawable.arrow_black_69).into(ivBack);
            myViewGroup.setTopHeight(120);
            // Empty when caveBean is null or has no space type.
            caveTypeName = caveBean != null && !TextUtils.isEmpty(caveBean.getSpace_type()) ? caveBean.getSpace_type() : "";
            if (caveBean != null && !TextUtils.isEmpty(caveBean.getCc_id())) {
                // Created only once and then reused, so only these three fields are overwritten on
                // later calls.
                if (windowMangeBean == null) {
                    windowMangeBean = new WindowMangeBean();
                }
                windowMangeBean.setCc_id(caveBean.getData().getCc_id());
                windowMangeBean.setName(caveBean.getData().getCc_name());
                windowMangeBean.setCc_src(caveBean.getData().getCc_url());
                Glide.with(context).load(caveBean.getData().getCc_url()).into(ivCreate);
                tvCreate.setText(caveBean.getData().getCc_name());
                ivMeasureAiDelete.setVisibility(View.VISIBLE);
            } else {
                ivMeasureAiDelete.setVisibility(View.GONE);
            }
        } else {
            // The GuiGui layout ignores tourist and permission state, so saving is always hidden
            // here.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                if (BleManager.getInstance().isSupportBle() && BleManager.getInstance().isBlueEnable()) {
                    // Only when BLE is supported and switched on. mHandler and runnable must be
                    // set before this method runs. The same callback is removed in onDestroyView
                    // so it cannot fire after the views are gone.
                    mHandler.postDelayed(runnable, 500);
                }
                llTitleNew.setVisibility(View.GONE);
                llGGTitle.setVisibility(View.VISIBLE);
                llTitle2.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                ivRevoke.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvArea.setVisibility(View.GONE);
                llBotGG.setVisibility(View.VISIBLE);
                llTitleRight.setVisibility(View.GONE);
                rlTitle2.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                rlTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                Glide.with(context).load(R.drawable.arrow_white_69).into(ivBack);
                layoutBottomNew.setVisibility(View.GONE);
                myViewGroup.setTopHeight(65);
            } else {
                tvUnit.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.VISIBLE);
                llBotGG.setVisibility(View.GONE);
                layoutBottomNew.setVisibility(View.GONE);
                llTitleRight.setVisibility(View.GONE);
                llTitleNew.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                rlTitle2.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llGGTitle.setVisibility(View.GONE);
                llTitle2.setVisibility(View.VISIBLE);
                viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                Glide.with(context).load(R.drawable.arrow_white_69).into(ivBack);
                isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
                if (isTourist) {/**游客信息**/
                    tvSave.setVisibility(View.GONE);
                } else {/**非游客**/
                    if (permissionToString.equals("USER_TYPE_PARTICIPANT")) {
                        tvSave.setVisibility(View.GONE);
                        ivBle.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.VISIBLE);
                        if (isMenc) {
                            ivBle.setVisibility(View.GONE);
                        } else {
                            ivBle.setVisibility(View.VISIBLE);
                        }
                    }
                }
                myViewGroup.setTopHeight(65);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
        // This is a static one-shot flag. It is reset before popping so the next onSupportVisible
        // does not pop again.
        if (CaveWebDelegate.needFinish) {
            CaveWebDelegate.needFinish = false;
            getSupportDelegate().pop();
        }
    }

    /**
     * 初始化蓝牙数据
     */
    private void initBle() {
        // Read before the listener is registered, so the icon shows the state at the moment the
        // screen becomes visible. The listener is registered again each time.
        BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                // Callbacks can come after onDestroyView, when the bound views must not be
                // touched.
                if (isDestoryed) return;
                if (bleDevice != null) {
                    // isMenc decides which view shows the connection state: ivBlue or ivBle.
                    if (isMenc) {
                        ivBlue.setImageResource(R.drawable.ic_measure_bluetooch_on);
                    } else {
                        ivBle.setImageResource(R.drawable.connected_blue_background);
                    }
                    int blueDevices = SPUtils.getInstance().getInt("BLUEDEVICES");
                    // Stored values 1 and 2 use indicateNew. Any other value, including a missing
                    // key, uses indicate.
                    if (blueDevices == 1 || blueDevices == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                } else {
                    if (isMenc) {
                        ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
                    } else {
                        ivBle.setImageResource(R.drawable.unconnected_blue_background);
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (isDestoryed) return;
                if (isMenc) {
                    ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }
        });
        if (currentBleDevice != null) {
            if (isMenc) {
                ivBlue.setImageResource(R.drawable.ic_measure_bluetooch_on);
            } else {
                ivBle.setImageResource(R.drawable.connected_blue_background);
            }
        } else {
            if (isMenc) {
                ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
            } else {
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }
        }
        // Starts indication for a device that was already connected when this screen became
        // visible. New connections start it through onConnectSuccess instead.
        if (currentBleDevice != null) {
            int blueDevices = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (blueDevices == 1 || blueDevices == 2) {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            }
        }
    }

    /**
     * Runs on the main thread because every case updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "HMC_UPDATE_DETAIL":
                getSupportDelegate().pop();
                Log.e("hwx", "pop14");
                break;
            // Switches the tool button to show the hand icon and text while the mouse cursor is
            // visible. The FALSE case below restores the mouse icon.
            case "MARK_CHANGE_MOUSE_TRUE":
                markViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                if (isMenc) {
                    Drawable handDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set first or the icon does not show.
                    handDrawable.setBounds(0, 0, handDrawable.getMinimumWidth(), handDrawable.getMinimumHeight());
                    ivMous2e.setCompoundDrawables(null, handDrawable, null, null);
                    ivMous2e.setText("手指");
                } else {
                    Drawable handDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    handDrawable.setBounds(0, 0, handDrawable.getMinimumWidth(), handDrawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, handDrawable, null, null);
                    ivMouse.setText("手指");
                }
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                if (isMenc) {
                    Drawable mouseDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    mouseDrawable.setBounds(0, 0, mouseDrawable.getMinimumWidth(), mouseDrawable.getMinimumHeight());
                    ivMous2e.setCompoundDrawables(null, mouseDrawable, null, null);
                    ivMous2e.setText("鼠标");
                } else {
                    Drawable mouseDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    mouseDrawable.setBounds(0, 0, mouseDrawable.getMinimumWidth(), mouseDrawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, mouseDrawable, null, null);
                    ivMouse.setText("鼠标");
                }
                break;
            case "CAVEMARK_VOICE1":
                // The event object must be a Bundle holding "url" and "time". Any other type
                // throws ClassCastException here, and a null object throws NullPointerException.
                Bundle bundle = (Bundle) event.getObj();
                markViewBoard.changeToolVoice(107, bundle.getString("url"), bundle.getString("time"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Set first so that BLE callbacks still arriving skip their view updates.
        isDestoryed = true;
        isSaveAction = false;
        mHandler.removeCallbacks(runnable);
        // Clears the keep-screen-on flag so it does not stay on the host activity after this view
        // is destroyed.
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregistering here stops events from reaching the destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Rebuilds the items from several strings on the bean. The plain strings hold records split by
     * ";", with fields split by ",". Every stored coordinate is scaled to the current picture
     * size. A record with too few fields or a non-numeric field throws out of this method.
     */
    private void parseBean2Lines(CaveBean data, int picWidth, int picHeight) {
        DataBean bean = data.getData();
        String json = bean.getJson();
        String markingJson = bean.getMarking_json();
        String voiceJson = data.getVoice_json();
        String imageIdentification = bean.getImage_identification();
        String irregular_json = bean.getIrregular_json();
        String polygonJson = bean.getPolygon_json();

        lines = new ArrayList<>();
        float scaleX = 0;
        float scaleY = 0;


        // scaleX is the current picture width over the stored picture width, e.g. 540 / 1080 =
        // 0.5, so a stored x of 200 is drawn at 100. It falls back to 1 when either stored width
        // is empty or zero. The stored width is only checked for zero, not used in the ratio.
        if (!TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getPicWidth())) {
            float originWidth = Float.parseFloat(bean.getWidth());
            float originImageWidth = Float.parseFloat(bean.getPicWidth());
            if (originWidth == 0 || originImageWidth == 0) {
                scaleX = 1f;
            } else {
                scaleX = picWidth / originImageWidth;
            }
        } else {
            scaleX = 1;
        }
        // Same rule for the vertical scale, using the heights.
        if (!TextUtils.isEmpty(bean.getHeight()) && !TextUtils.isEmpty(bean.getPicHeight())) {
            float originHeight = Float.parseFloat(bean.getHeight());
            float imageHeight = Float.parseFloat(bean.getPicHeight());
            if (originHeight == 0 || imageHeight == 0) {
                scaleY = 1f;
            } else {
                scaleY = picHeight / imageHeight;
            }
        } else {
            scaleY = 1;
        }
        // Each record is name,x,y,w,h. The four corners come from the top-left point plus width
        // and height, all scaled.
        if (!TextUtils.isEmpty(imageIdentification)) {//解析识别物品
            String[] imageIenList = imageIdentification.split(";");

            for (String imgActionItem : imageIenList) {
                String[] itemValue = imgActionItem.split(",");
                MeasureImageBean item = new MeasureImageBean();
                item.setStartTop(new PointF(Float.parseFloat(itemValue[1]) * scaleX, Float.parseFloat(itemValue[2]) * scaleY));
                // Right edge = (x + w) * scaleX, e.g. (100 + 50) * 0.5 = 75. The bottom edge uses
                // y and h the same way.
                float x2 = Float.parseFloat(itemValue[1]) * scaleX + Float.parseFloat(itemValue[3] )* scaleX;
                float y2 = Float.parseFloat(itemValue[2]) * scaleY + Float.parseFloat(itemValue[4] )* scaleY;
                item.setEndTop(new PointF(x2, Float.parseFloat(itemValue[2]) * scaleY));
                item.setEndBot(new PointF(x2, y2));
                item.setStartBot(new PointF(Float.parseFloat(itemValue[1]) * scaleX, y2));
                item.setCenterPoint(new PointF((x2 + Float.parseFloat(itemValue[1]) * scaleX) / 2f, (y2 + Float.parseFloat(itemValue[2]) * scaleY) / 2f));

                item.setImgAdd(StringUtil.getName2Add(itemValue[0]));
                item.setColor(color);
                item.setImgName(itemValue[0]);
                item.setState(200);
                lines.add(item);
            }
        }
        // The first six numbers are three points. A record of up to 6 values is type 0. Up to 8
        // values adds a fourth point and type 1. Longer records keep all three points but get no
        // type and no fourth point.
        if (!TextUtils.isEmpty(polygonJson)) {
            String[] polygonList = polygonJson.split(";");
            for (String item : polygonList) {
                String[] itemValue = item.split(",");
                MeasurePolygonBean measurePolygonBean = new MeasurePolygonBean();
                measurePolygonBean.setPointF1(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measurePolygonBean.setPointF2(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measurePolygonBean.setPointF3(new PointF(Float.parseFloat(itemValue[4]) * scaleX, Float.parseFloat(itemValue[5]) * scaleY));
                if (itemValue.length<=6){
                    measurePolygonBean.setPolygonType(0);
                }else if (itemValue.length<=8){
                    measurePolygonBean.setPolygonType(1);
                    measurePolygonBean.setPointF4(new PointF(Float.parseFloat(itemValue[6]) * scaleX, Float.parseFloat(itemValue[7]) * scaleY));
                }

                measurePolygonBean.setColor(color);
                measurePolygonBean.setShowBoard(true);
                measurePolygonBean.setState(203);

                lines.add(measurePolygonBean);
            }

        }
        // Each record is x1,y1,x2,y2. The guide points are set equal to the end points.
        if (!TextUtils.isEmpty(markingJson)) {
            String[] stateItemList = markingJson.split(";");
            for (String item : stateItemList) {
                String[] itemValue = item.split(",");
                MeasureLineBean measureLine = new MeasureLineBean();
                measureLine.setStartPoint(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measureLine.setEndPoint(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measureLine.setGuidPoint2Start(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measureLine.setGuidePoint2End(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measureLine.setColor(color);
                measureLine.setShowBoard(true);
                measureLine.setState(202);
                lines.add(measureLine);
            }
        }
        // Each record is url,urlTime,x,y. Only the point is scaled.
        if (!TextUtils.isEmpty(voiceJson)) {
            String[] voiceList = voiceJson.split(";");
            for (String item : voiceList) {
                String[] itemValue = item.split(",");
                MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                measureVoiceBean.setStartPoint(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));

                measureVoiceBean.setUrl(itemValue[0]);
                measureVoiceBean.setUrlTime(itemValue[1]);
                measureVoiceBean.setState(203);
                lines.add(measureVoiceBean);
            }
        }

        // Array of objects, each with a "type" code: 0 line, 1 angle, 2 line with a sub value, 3
        // text, 5 the fixed "拆" mark, 6 voice. Any other code is skipped.
        if (!TextUtils.isEmpty(json)) {
            // Removes every pair of backslash characters before parsing.
            json = json.replace("\\\\", "");
            JSONArray jsonArray = JSON.parseArray(json);
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int type = jsonObject.getIntValue("type");
                float startPointX = jsonObject.getFloatValue("start_x") * scaleX;
                float startPointY = jsonObject.getFloatValue("start_y") * scaleY;
                float endPointX = jsonObject.getFloatValue("end_x") * scaleX;
                float endPointY = jsonObject.getFloatValue("end_y") * scaleY;
                float startGuideX = jsonObject.getFloatValue("startGuide_x") * scaleX;
                float startGuideY = jsonObject.getFloatValue("startGuide_y") * scaleY;
                float endGuideX = jsonObject.getFloatValue("endGuide_x") * scaleX;
                float endGuideY = jsonObject.getFloatValue("endGuide_y") * scaleY;
                String line_name = jsonObject.getString("line_name");
                Integer font_style = 0;
                // A missing or unreadable font_style leaves 0; a conversion failure is only
                // logged.
                try {
                    font_style = jsonObject.getInteger("font_style");
                    if (font_style == null) font_style = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int index = jsonObject.getIntValue("index");
                int int_color = jsonObject.getIntValue("color");
                // A positive color is read as RGB without alpha and made opaque. For example 255
                // gives "ff", padded to "0000ff", then "#ff0000ff". Zero and negative values pass
                // through unchanged as ARGB ints. A value above 0xFFFFFF gives more than six
                // digits, fails the pattern in hextoColor, and turns into transparent white.
                if (int_color > 0) {//后台字段
                    String hexString = Integer.toHexString(int_color);
                    // pad to six hex digits (RRGGBB)
                    while (hexString.length() < 6) {
                        hexString = "0" + hexString;
                    }
                    int_color = hextoColor("#ff" + hexString);
                }
                String value = jsonObject.getString("value");
                if (type == 0) {
                    MeasureLineBean measureLine = new MeasureLineBean();
                    measureLine.setStartPoint(new PointF(startPointX, startPointY));
                    measureLine.setLine_name(line_name);
                    measureLine.setEndPoint(new PointF(endPointX, endPointY));
                    measureLine.setGuidPoint2Start(new PointF(startGuideX, startGuideY));
                    measureLine.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                    measureLine.setOrderNum(index);
                    measureLine.setMeasureValue(value);
                    measureLine.setColor(int_color);
                    measureLine.setState(205);
                    lines.add(measureLine);
                } else if (type == 1) {
                    MeasureAngle measureAngle = new MeasureAngle();
                    // The stored end point is the vertex. The end guide point and the start point
                    // are the two arms.
                    measureAngle.setBasePoint(new PointF(endPointX, endPointY));
                    measureAngle.setStartPoint(new PointF(endGuideX, endGuideY));
                    measureAngle.setEndPoint(new PointF(startPointX, startPointY));
                    measureAngle.setMeasureValue(value);
                    measureAngle.setOrderNum(index);
                    measureAngle.setColor(int_color);
                    measureAngle.setState(404);
                    lines.add(measureAngle);
                } else if (type == 2) {
                    String measureValueH = jsonObject.getString("sub_value");
                    MeasureLineCircleBean measureLineCircleBean = new MeasureLineCircleBean();
                    measureLineCircleBean.setStartPoint(new PointF(startPointX, startPointY));
                    measureLineCircleBean.setEndPoint(new PointF(endPointX, endPointY));
                    measureLineCircleBean.setGuidPoint2Start(new PointF(startGuideX, startGuideY));
                    measureLineCircleBean.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                    measureLineCircleBean.setOrderNum(index);
                    measureLineCircleBean.setMeasureValue(value);
                    measureLineCircleBean.setMeasureValueH(measureValueH);
                    measureLineCircleBean.setColor(int_color);
                    measureLineCircleBean.setState(205);
                    lines.add(measureLineCircleBean);
                } else if (type == 3) {
                    MeasureText text = new MeasureText();
                    int font_size = (int) jsonObject.getFloatValue("font_size");
                    // The text is centred between start and end on x, and between start and start
                    // guide on y.
                    text.setMiddlePoint(new PointF((startPointX + endPointX) / 2, (startPointY + startGuideY) / 2));
                    text.setOrderNum(index);
                    text.setMeasureContent(value);
                    text.setColor(int_color);
                    text.setFont_size(font_size);
                    text.setState(302);
                    text.setFontType(FontUtils.INSTANCE.getFontStyle(getContext(), font_style));
                    Log.e("text", "add文字了");
                    lines.add(text);
                } else if (type == 5) {
                    MeasureChaiText chai = new MeasureChaiText();
                    chai.setMiddlePoint(new PointF((startPointX + endPointX) / 2, (startPointY + startGuideY) / 2));
                    chai.setOrderNum(index);
                    chai.setMeasureContent("拆");
                    chai.setColor(int_color);
                    chai.setState(302);
                    lines.add(chai);
                } else if (type == 6) {
                    MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                    measureVoiceBean.setStartPoint(new PointF(startPointX, startPointY));
                    measureVoiceBean.setUrl(value);
                    measureVoiceBean.setState(203);
                    lines.add(measureVoiceBean);
                }
            }
        }
        if (!TextUtils.isEmpty(irregular_json)) {//解析不规则物品
            String[] irregular_jsonList = irregular_json.split(";");
            for (String imgActionItem : irregular_jsonList) {
                String[] itemValue = imgActionItem.split(",");
                // A record needs at least 10 fields. Records whose tenth field is "ios" are
                // skipped. The ninth field is the image path.
                if (itemValue.length < 10||"ios".equals(itemValue[9])) continue;
                MeasureIrregBean item = new MeasureIrregBean();
                item.setStartTop(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                float x2 = Float.parseFloat(itemValue[4]) * scaleX;
                float y2 = Float.parseFloat(itemValue[5]) * scaleY;
                item.setEndTop(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                item.setEndBot(new PointF(x2, y2));
                item.setStartBot(new PointF(Float.parseFloat(itemValue[6]) * scaleX, Float.parseFloat(itemValue[7]) * scaleY));
                item.setCenterPoint(new PointF((Float.parseFloat(itemValue[0]) * scaleX + x2) / 2f, (Float.parseFloat(itemValue[1]) * scaleY + y2) / 2f));

                item.setColor(color);
                item.setImgPath(itemValue[8]);
                item.setState(200);

                lines.add(item);
            }
        }
        updateUI(lines);

    }
    /**
     * An empty or null list leaves the board as it is, but the loader is stopped either way.
     */
    private void updateUI(List<IMeasureItem> lines) {

        if (lines != null && lines.size() > 0) {
            markViewBoard.updateLines(lines);
        }
        LatteLoader.stopLoading();
    }
    /**
     * Only "#" plus exactly eight hex digits (ARGB) passes. Six-digit RGB also falls back. The
     * fallback has alpha 00, so it draws fully transparent.
     */
    public static int hextoColor(String colorStr) {
        //如果输入的HTML颜色代码错误，默认返回白色的代码
        if (!Pattern.matches("#[a-f0-9A-F]{8}", colorStr)) {
            colorStr = "#00ffffff";
        }
        return Color.parseColor(colorStr);
    }
    @Override
    public void updateValue(String value, boolean isSure, boolean isWidth, boolean isHeight, String type) {
        if (isDestory) return;
        if (value != null) {
            markViewBoard.updateValue(value, isSure, isWidth, isHeight, type);

            // The area is recomputed after every value, whether it was confirmed or dismissed.
            checkArea();
        }


    }
    /**
     * Sums width × height for each of the three name pairs, using only type 101 lines. A pair adds
     * nothing when either side is missing, zero or non-numeric. If two lines share a name, the
     * later one wins. With no lines left after filtering, the label shows "--".
     */
    private void checkArea() {
        List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
        new WeakHashMap<>();
        List<IMeasureItem> checkOriginALLLine = filterLines(lines);
        List<IMeasureItem> checkOriginALLLineClone = new ArrayList<>();
        if (checkOriginALLLine == null || checkOriginALLLine.size() < 1) {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：" + "--");
            return;
        }

        float width = 0;
        float height = 0;
        float width2 = 0;
        float height2 = 0;
        float width3 = 0;
        float height3 = 0;
        for (int i = 0; i < checkOriginALLLine.size(); i++) {
            IMeasureItem iMeasureItem =checkOriginALLLine.get(i);
            int type = iMeasureItem.getType();
            if (type == 101) {
                MeasureLineBean line = (MeasureLineBean) iMeasureItem;
                if (line != null) {
                    try {
                        if ("宽".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("高".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height = Float.valueOf(line.getMeasureValue());
                            }
                        }

                        if ("高2".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height2 = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("高3".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height3 = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("宽2".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width2 = Float.valueOf(line.getMeasureValue());
                            }

                        }

                        if ("宽3".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width3 = Float.valueOf(line.getMeasureValue());
                            }

                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        float result01 = 0;
        float result02 = 0;
        float result03 = 0;
        float result_01_length_area = 0;
        float result_02_length_area = 0;
        float result_03_length_area = 0;
        if (width > 0 && height > 0) {
            result01 = width * height;
            // Converts the stored square units to square metres (÷ 1,000,000) and rounds to two
            // decimals, e.g. 1200 × 2400 = 2,880,000 → 2.88.
            result01 = Math.round(result01/1000000f * 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_01_length_area = result01;
        }
        if (width2 > 0 && height2 > 0) {
            result02 = width2 * height2;
            result02 = Math.round(result02 / 1000000f* 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_02_length_area = result02;
        }
        // A single pair is enough. For example, only 宽3 and 高3 set still gives an area.
        if (width3 > 0 && height3 > 0) {
            result03 = width3 * height3;

            result03 = Math.round(result03 / 1000000f* 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_03_length_area =result03;
        }
        float result_area = 0;
        if (result_01_length_area > 0) {
            result_area += result_01_length_area;
        }
        if (result_02_length_area > 0) {
            result_area += result_02_length_area;
        }
        if (result_03_length_area > 0) {
            result_area += result_03_length_area;
        }
        // The float sum can print extra digits, e.g. 2.88 + 1.2 may give "4.0800004". The string
        // is cut, not rounded, to two decimals, giving "4.08".
        if (result_area > 0) {
            String areaResultStr = String.valueOf(result_area);

            int i = areaResultStr.indexOf(".");
            if (i > 0) {
                int yuwei = areaResultStr.length() - i - 1;
                if (yuwei > 2) {
                    areaResultStr = areaResultStr.substring(0, i + 3);
                }
            }
            // definitionArea is cleared on every path. caveTotalArea holds the shown number, or ""
            // when the label shows "--".
            definitionArea = "";
            caveTotalArea = areaResultStr;
            tvArea.setText("面积：" + areaResultStr + "㎡");
        }else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：" + "--");
        }


    }

    @Override
    public void updateValue(String value, String errorValue, String errorValueArea) {
        // Arc values go straight to the board. Unlike the other updateValue, this does not
        // recompute the area, and it is skipped once the board is gone.
        if (value != null) {
            if (markViewBoard != null) {
                markViewBoard.updateValue(value, errorValue, errorValueArea);
            }
        }

    }

    @Override
    public void inputAngleValue(String value) {
        // The dialog and its listener are created once and reused on later calls. Confirm commits
        // the value with isSure true; dismiss passes it with isSure false.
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

    @Override
    public void inputTextContent(String content,int size,int color) {
        // size1 is the color saved by the last confirm, with the passed color used only when
        // nothing was saved yet. It is passed to the dialog as its color.
        int size1 = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR",color);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialogNew.Companion.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialogNew.OnActionListener() {
                @Override
                public void onSure(String value, int size, int color, boolean isSave, Typeface fontType) {
                    // Size, color and font are applied to the board before the value is committed.
                    // Color and size are saved so the next dialog opens with them.
                    markViewBoard.updateTextSize(size);
                    markViewBoard.updateTextColor(color);
                    markViewBoard.updateTextType(fontType);

                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",size);
                    updateValue(value, true, false, false, "");

                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false, "");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(), content,size,size1);
    }


    @Override
    public void inputArcValue(String value01, String value02, String value3) {
        // Confirm passes the three values to the arc update. Dismiss changes nothing.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String value01, String value02, String value03) {
                    updateValue(value01, value02, value03);

                }

                @Override
                public void onDismiss() {

                }
            });
        }

        measureValueArcDialog.showDialog(getContext(), value01, value02, value3);
    }

    /**
     * Opens the value-entry dialog for the selected line. Each dialog is created once and reused,
     * so its listener is attached only on first use and keeps calling back into this delegate.
     */
    @Override
    public void inputAction(String selectArea, String lineName) {
        if (isMenc) {
            if (measureValueAiDialog == null) {
                measureValueAiDialog = MeasureValueAiDialog.create();
                measureValueAiDialog.setOnSureListener(new MeasureValueAiDialog.OnActionListener() {
                    @Override
                    public void onSure(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, true, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onDismiss(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, false, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onRead() {
                        //开启蓝牙接收
                        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                        if (bleDevice == null) {
                            ToastUtils.showLong("请您先连接蓝牙");
                        } else {
                            // Device type 1 or 2 uses indicateNew, any other stored value uses
                            // indicate. This must match the three parsing branches in
                            // onCharacteristicChanged.
                            int device = SPUtils.getInstance().getInt("BLUEDEVICES");
                            if (device==1 || device==2){
                                BleDeviceManager.getInstance().indicateNew(bleDevice);
                            }else {
                                BleDeviceManager.getInstance().indicate(bleDevice);
                            }

                        }
                    }

                    @Override
                    public void onLabe() {
                        getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                    }
                });
            }
            measureValueAiDialog.showDialog(getContext(), selectArea, lineName);
            // Called after showDialog on every open, so the flag reflects the current
            // IS_CONNECT_BLUE setting rather than the one at creation.
            measureValueAiDialog.setIsHide(SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
        } else {
            if (measureValueDialog == null) {
                measureValueDialog = MeasureValueDialog.create();
                measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                    @Override
                    public void onSure(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, true, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onDismiss(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, false, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onRead() {
                        //开启蓝牙接收
                        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                        if (bleDevice == null) {
                            ToastUtils.showLong("请您先连接蓝牙");
                        } else {
                            // Same device selection as the AI dialog's onRead.
                            int device = SPUtils.getInstance().getInt("BLUEDEVICES");
                            if (device==1 || device==2){
                                BleDeviceManager.getInstance().indicateNew(bleDevice);
                            }else {
                                BleDeviceManager.getInstance().indicate(bleDevice);
                            }

                        }
                    }

                    @Override
                    public void onLabe() {
                        getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                    }
                });
            }
            measureValueDialog.showDialog(getContext(), selectArea, lineName);
            measureValueDialog.setIsHide(SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
        }

    }

    /**
     * With isMenc set, only the *_new button is toggled; the other variant keeps whatever
     * visibility it had.
     */
    @Override
    public void showDelete(boolean isShow) {
        if (isShow){
            if (isMenc) {
                tvDeleteNew.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);

            }        }else {
            if (isMenc) {
                tvDeleteNew.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showCancel(boolean isShow) {
        if (isShow){
            if (isMenc) {
                tvCancelNew.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);

            }        }else {
            if (isMenc) {
                tvCancelNew.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (isShow){
            tvRedraw.setVisibility(View.VISIBLE);
        }else {
            tvRedraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArc(boolean isShow) {
        if (isShow){
            tvArc.setVisibility(View.VISIBLE);
        }else {
            tvArc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStartVideo(boolean show, String filePath) {
        // The path is stored even when the play button is hidden.
        videoUrl = filePath;
        if (show){
            tvPlay.setVisibility(View.VISIBLE);
        }else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored once the page is destroyed, since it touches views and dialogs.
     */
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if(caveBean != null) {
            // The definition area wins over the total area; only the one shown is copied into its
            // field.
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if(!TextUtils.isEmpty(caveBean.getCave_total_area())){
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            parseBean2Lines(caveBean, width, height);
        }
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
            if (mDataType == 2 || mDataType== 4) {
                if (upLoad == -1) {
                    // With isMenc the existing list is kept and the new picture is appended;
                    // otherwise it is cleared first.
                    if (mMarkList != null && !isMenc) {
                        mMarkList.clear();
                    }
                    Uri uri = BigPicManager.getUri();
                    if (uri == null) {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("MarkDebug" , "无法7");
                        return;
                    }
                    File file = UriUtils.uri2File(uri);
                    if (file == null || !file.exists()) {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("MarkDebug" , "无法8");
                        return;
                    }
                    // Limit is 20 * 1024 * 1024 = 20971520 bytes; a larger file is rejected with a
                    // toast and nothing is added.
                    if (file.length() > 20 * 1024 * 1024) {
                        ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                        return;
                    }
                    String realFilePath = FileUtil.getRealFilePath(getContext(), uri);
                    // Falls back to the File path when the Uri cannot be resolved to a real path.
                    if (TextUtils.isEmpty(realFilePath)) {
                        realFilePath = file.getAbsolutePath();
                    }
                    CaveBeanSimple.CaveDetailBean bean = new CaveBeanSimple.CaveDetailBean();
                    CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                    dataBeanX.setThumbnail(realFilePath);
                    bean.setData(dataBeanX);
                    if (mMarkList == null) {
                        mMarkList = new ArrayList<>();
                    }
                    Log.e("CL", "mMarkListSize:" + mMarkList.size());
                    Log.e("MarkDebug" , "mMarkList添加数据了3");
                    bean.setCheck(true);
                    // Any type 4 entry becomes type 2 from here on.
                    mDataType = 2;
                    // The id has one-second resolution, so two pictures added within the same
                    // second get equal ids.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = df.format(new Date());
                    bean.setId(time);
                    timeId = time;
                    Log.e("AAAA", "mMarkList add了1");
                    // With saveOutside set, the bean is always appended, and the flag is cleared
                    // once the list holds more than one entry. Without it, nothing is added to an
                    // empty list.
                    if (SPUtils.getInstance().getBoolean("saveOutside",false)){
                        mMarkList.add(bean);
                        if (mMarkList.size()>1){
                            SPUtils.getInstance().put("saveOutside", false);
                        }
                    }else {
                        if (mMarkList.size()!=0){
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (!bean.getId().equals(mMarkList.get(i).getId())){
                                    mMarkList.add(bean);
                                }
                            }
                        }
                    }
                    mBotAdapter.setNewData(mMarkList);
                    Log.e("CL", "mMarkListSize:" + mMarkList.size());
                    for (int i = 0; i < mMarkList.size(); i++) {
                        Log.e("CL", "mMarkListId:" + mMarkList.get(i).getId());
                    }
                } else {
                    backSave();
                }
            }
        }

        if(isMenc){
            Log.e("isMenc","-----------"+mDataType);
            Log.e("isMenc","-----------"+mCaveId);
            if (TextUtils.isEmpty(mCaveId) && mDataType == 2 || mDataType == 4) {
                caveTypeName = "";
                mName = "";
            }
        }
    }

    @Override
    public void onIndicateFailure(BleException ble) {
        //开启蓝牙接收失败
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    /**
     * Handles one notification from the Bluetooth meter. Readings are dropped after destroy and
     * while isTalking is set.
     */
    @Override
    public void onCharacteristicChanged(byte[] bytes) {
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        // This is written for every non-GuiGui reading, before the data is checked.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui){
            SPUtils.getInstance().put("ONLINE_TYPE",2);
        }
        // Decoded with the platform default charset for the empty and "ERROR" checks; branches 1
        // and 2 decode again as UTF-8.
        String result = new String(bytes);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (result.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        // The parsing format follows the stored device type: 1, 2, or anything else.
        int type = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (type==1){
            int valueInt = 0;
            try {
                String s1 = new String(bytes, "utf-8");
                boolean contains = s1.contains("ATD");
                // Without "ATD" in the payload, valueInt stays 0 and 0 is still passed on.
                if (contains) {
                    byte[] s = bytes;
                    // Bytes 3 to 6 form a big-endian unsigned value, divided by 10 with integer
                    // division. Example: 00 00 30 39 gives 12345, which becomes 1234.
                    int bt1 = StringUtil.unsignedToBytes(s[3]);
                    int bt2 = StringUtil.unsignedToBytes(s[4]);
                    int bt3 = StringUtil.unsignedToBytes(s[5]);
                    int bt4 = StringUtil.unsignedToBytes(s[6]);
                    valueInt = ((((bt1 << 8 | bt2) << 8) | bt3) << 8 | bt4) / 10;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Outside voice measuring, the value goes only to a dialog that is currently showing;
            // otherwise it is dropped.
            if (!isTalkingMeasure) {
                if (isMenc) {
                    if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                        return;
                    }
                    measureValueAiDialog.setMeasureValue(String.valueOf(valueInt));
                } else {
                    if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                        return;
                    }
                    measureValueDialog.setMeasureValue(String.valueOf(valueInt));
                }
            }else {
                //开启语音测量
                if (isblueTooch){
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                    updateValue(String.valueOf(valueInt),true,false,false,"");
                }else {
                    talkMeasure(String.valueOf(valueInt));
                }
            }
        }else if (type == 2) {
            int value = 0;
            try {
                String s1 = new String(bytes, "utf-8");
                // Payloads containing "error" are dropped without a toast.
                boolean contains = s1.contains("error");
                if (contains) {
                    return;
                }
                // Text before the first "m" is scaled by 1000 and truncated to int. Example:
                // "2.5m" gives 2500.
                if (!s1.contains("m")) {
                    return;
                }
                String number = s1.substring(0, s1.indexOf("m"));
                value = (int) (Float.valueOf(number) * 1000);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            if (!isTalkingMeasure) {
                if (isMenc) {
                    if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                        return;
                    }
                    measureValueAiDialog.setMeasureValue(String.valueOf(value));
                } else {
                    if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                        return;
                    }
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            }else {
                //开启语音测量
                if (isblueTooch){
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                    updateValue(String.valueOf(value),true,false,false,"");
                }else {
                    talkMeasure(String.valueOf(value));
                }
            }
        } else {
            // Payloads without any "g" are ignored.
            int startIndex = result.indexOf("g");
            if (startIndex != -1) {
                String value;
                // With "g10o", the value is the text between the first "o" and the first ">".
                // Otherwise it runs from after the last "g" to the first ">". Example: "g10o1234>"
                // gives "1234".
                if (result.indexOf(">") < result.lastIndexOf("g")) {
                    return;
                }
                if (result.contains("g10o")){
                    value = result.substring(result.indexOf("o")+1, result.indexOf(">"));
                }else {
                    value = result.substring(result.lastIndexOf("g") + 1, result.indexOf(">"));
                }
                if (isTalkingMeasure){
                    if (isblueTooch){
                        markViewBoard.changeTool(104);
                        markViewBoard.updateTextSize(20);
                        markViewBoard.updateTextColor(color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                        updateValue(String.valueOf(value),true,false,false,"");
                    }else {
                        talkMeasure(value);
                    }
                }else {
                    if (isMenc) {
                        if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                            return;
                        }
                        measureValueAiDialog.setMeasureValue(value);
                    } else {
                        if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                            return;
                        }
                        measureValueDialog.setMeasureValue(value);
                    }
                }
            }
        }
    }
    /**
     * Writes the reading into the first line still waiting for voice, then moves to the next line
     * or finishes the session.
     */
    private void talkMeasure(String result) {
        List<IMeasureItem> itemsList = markViewBoard.getVoiceLines();
        if (itemsList!=null && itemsList.size()>0){
            MeasureLineBean itemLine =(MeasureLineBean) findFirstVoiceStateInList(itemsList);

            // When no line has voice state set, the reading is discarded.
            if (itemLine == null){
                return;
            }
            // getMarkVoiceNum is used as the list index of the next line, and that line is
            // announced with number voiceNum + 1. Example: with 3 lines and voiceNum 1, index 1 is
            // measured next as number 2, and ivNext hides when voiceNum + 1 reaches 3.
            int voiceNum = itemLine.getMarkVoiceNum();
            itemLine.setMeasureValue(result);
            itemLine.setVoiceState(false);
            markViewBoard.getMeasureView().invalidate();
            checkArea();
            if (itemsList.size()>voiceNum){
                startRequestTalk(result + "毫米");
                startSingleLineMeasureWithVoice(itemsList.get(itemLine.getMarkVoiceNum()),itemLine.getMarkVoiceNum()+1);
                ivPre.setVisibility(View.VISIBLE);
                voiceNum++;
                if (voiceNum == itemsList.size()){
                    ivNext.setVisibility(View.GONE);
                }else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            }else {
                // Last line reached: voice measuring ends, the navigation arrows hide, and every
                // line's voice number is reset to 0 before the list is cleared.
                startRequestTalk(result+"毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (itemsList!=null && itemsList.size()>0) {
                    for (int i = 0; i < itemsList.size(); i++) {
                        ((MeasureLineBean) itemsList.get(i)).setMarkVoiceNum(0);
                    }
                }
                itemsList.clear();
                markViewBoard.reSetVoiceNum();
                markViewBoard.getMeasureView().invalidate();
            }
        }
    }
    //寻找播报列表的起始点
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> itemsList) {
        // Returns the first item whose voice state is set, or null for a null or empty list. Every
        // item must be a MeasureLineBean, or the cast throws.
        if (itemsList!=null && itemsList.size()>0){
            for (int i = 0; i < itemsList.size(); i++) {
                MeasureLineBean itemLine = (MeasureLineBean)itemsList.get(i);
                if (itemLine.isVoiceState()){
                    return itemLine;
                }
            }
        }
        return null;
    }
    @Override
    public void backResult(int i) {
        // The loading indicator is shown before the card and its src are checked. A null card or
        // an empty src starts no download.
        LatteLoader.showLoading(getContext());
        // i must be a valid index into colorCardList.
        ColorCard colorCard = colorCardList.get(i);
        if (colorCard != null ){
            final String url = colorCard.getSrc();
            if (url!= null && !"".equals(url)){
                //下载图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(url,handler);
                    }
                }).start();

            }
        }
    }


    private void setBackChangeColor(Bitmap changeColor) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changeColor);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                // The cache is copied before it is disabled and destroyed, because destroying it
                // releases the cached bitmap this copy reads from.
                Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();

                Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                Bitmap imageToChange = BitmapUtil.getImageToChange(bitmap1);
                ivWindowPic.setImageBitmap(imageToChange);
                ivWindowPic.setVisibility(View.VISIBLE);


                try {
                    // This pause runs on the UI thread, so no layout or drawing happens while it
                    // lasts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                // The scene is captured at its measured size. The copy goes both to upload and,
                // when a picture URI is set, to the mark view.
                Bitmap bitmap2 = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();

                uploadPic(bitmap2);

                // The mark layer is set and the loader stopped only when a picture URI exists.
                // Otherwise the loader stays up.
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(bitmap2);
                    Log.e("setImageLayer", "setImageLayer13");
                    LatteLoader.stopLoading();
                }




            }
        });
    }

    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        this.imageView.setVisibility(View.VISIBLE);
        this.flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(this.uri).into(imageView);
        // The rect is assumed to satisfy right >= left and bottom >= top. Example: left 100, right
        // 400 gives a width of 300.
        int width = right - left;
        int height = bottom - top;


        // The params are copied, so the view's current params are not changed until
        // setLayoutParams. Left and top margins place the view inside the FrameLayout, and the
        // copied width and height are then replaced by the rect size.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        layoutParams.setMargins(left, top, layoutParams.width + left, layoutParams.height + top);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(layoutParams);
        layoutParams1.width = width;
        layoutParams1.height = height;


        wvDetail.setLayoutParams(layoutParams1);
        wvDetail.resetCanvasRegion();
        // INVISIBLE keeps the view in layout, so its drawing cache can still be built while it
        // stays hidden on screen.
        wvDetail.setVisibility(View.INVISIBLE);



        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        mlp.setMargins(left, top, mlp.width + left, mlp.height + top);

        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(mlp);


        plp.width = width;
        plp.height = height;

        ivWindowPic.setLayoutParams(plp);




        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        // The new params apply on the next layout pass, so this uses the size measured in the last
        // pass. A view never measured has width 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();

        Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap imageToChange = BitmapUtil.getImageToChange(bitmap1);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(imageToChange);

        // The whole-scene capture waits 2000 ms to give the asynchronous Glide load and the layout
        // pass time to finish. If either takes longer, the capture is made without it.
        loadLingSet(2000);

    }

    private void loadLingSet(int time) {
        // The background thread only waits. The capture is posted back to the UI thread because
        // views must be touched there.
        Thread thread = new Thread(new Runnable() {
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
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();

                        Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markViewBoard.setImageLayer(bitmap1);
                        Log.e("setImageLayer", "setImageLayer14");

                        uploadPic(bitmap1);
                        LatteLoader.stopLoading();
                    }
                });
            }
        });
        thread.start();
    }




    @Override
    public void onReadFailure(BleException exception) {

    }

    @Override
    public void onReadSuccess(byte[] data) {
    }

    private void sacnBlueTooth() {

        if (isDestoryed) return;

        // The scan stops after 8 s, or earlier when a matching device cancels it. onScanFinished
        // runs in both cases.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(8 * 1000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (isDestoryed) return;
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (isDestoryed) return;
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    long l = System.currentTimeMillis();
                    Log.e("caveScanning", l + "");
                    String name = bleDevice.getName();
                    // Only the first branch that matches applies. Apart from the exact "<Dobiy>",
                    // these are substring tests, so any name containing "S2" or "T7" counts as
                    // family 2.
                    if (bleDevice.getName().equals("<Dobiy>")) {
                        isDevicesNew = 0;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("bde spp dev") || bleDevice.getName().contains("SNDWAY") || bleDevice.getName().contains("LDMStudio")) {
                        isDevicesNew = 1;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("T7") || bleDevice.getName().contains("Mileseey P7") || bleDevice.getName().contains("S2")
                            || bleDevice.getName().contains("DT20") || bleDevice.getName().contains("DT30")) {
                        isDevicesNew = 2;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();

                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (isDestoryed) return;
                if (mFindDevice != null) {
                    // The device family is stored under "BLUEDEVICES" before connecting.
                    SPUtils.getInstance().put("BLUEDEVICES", isDevicesNew);
                    BleDeviceManager.getInstance().connect(mFindDevice);
                }
            }
        });
    }

    @Override
    public void onIndicateSuccess() {

    }

    private void save() {

    }

    /**
     * Asks the CCM service for a drawing URL for this cave and opens it. With isHmc set, the order
     * id is "0" and the script id is empty. Otherwise both come from the fields.
     */
    private void getCcmUrl(boolean isHmc, DesignHmcBean designHmcBean) {
        Log.e("AAAA", "getCcmUrl了:" + mCaveId);
        String orderId = "0";
        String scriptId = "";

        if (!isHmc) {
            orderId = hmc_order_id;
            scriptId = script_id;
        }

        CcmPostBean ccmPostBean = new CcmPostBean();
        ccmPostBean.setOrder_id(orderId);
        ccmPostBean.setGroup_id(hmc_contract_id);
        String ccm_factory_id = String.valueOf(AccountManager.getCurrentUser().getBind_type().getCcm_factory_id());
        ccmPostBean.setRegister_id(ccm_factory_id);
        ccmPostBean.setProject_id(projectId);
        ccmPostBean.setIs_mobile(1);
        ccmPostBean.setCave_id(mCaveId);
        ccmPostBean.setScript_id(scriptId);

        CcmPostBean.CaveInfoDTO caveInfoDTO = new CcmPostBean.CaveInfoDTO();
        caveInfoDTO.setAngleL(designHmcBean.getAngleL());
        caveInfoDTO.setWallU(designHmcBean.getWallU());
        caveInfoDTO.setWallL(designHmcBean.getWallL());
        caveInfoDTO.setWidth(designHmcBean.getWidth());
        caveInfoDTO.setArcHeight(designHmcBean.getArcHeight());
        caveInfoDTO.setType(designHmcBean.getType());
        caveInfoDTO.setWidthR(designHmcBean.getWidthR());
        caveInfoDTO.setWidthL(designHmcBean.getWidthL());
        caveInfoDTO.setHeight(designHmcBean.getHeight());
        caveInfoDTO.setWallD(designHmcBean.getWallD());
        caveInfoDTO.setWallR(designHmcBean.getWallR());
        caveInfoDTO.setAngleR(designHmcBean.getAngleR());

        ccmPostBean.setCave_info(caveInfoDTO);
        // String.valueOf on a null Long sends the text "null".
        ccmPostBean.setGallery_id(String.valueOf(hmc_id));
        ccmPostBean.setHmc_order_id(hmc_order_id);
        ccmPostBean.setCustomer_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getThird_account_id()));


        String json = JSON.toJSONString(ccmPostBean);
        Log.e("AAAA0614", "JSON:" + json);
        Log.e("AAAA0614", "JSON:" + hmc_id);
        Log.e("AAAA0614", "JSON:" + hmc_order_id);

        OkGo.<String>post("https://open.vendor.example/api/third/wangcai/getDrawOrder")
                .upJson(json)
                .execute(
                        new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                Log.e("AAAA", "CCM请求结果：" + json);

                                CcmReturnBean ccmReturnBean = JSONObject.parseObject(json, CcmReturnBean.class);
                                String url = ccmReturnBean.getData();
                                // The returned URL opens in the web delegate, tied to this cave.
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", mCaveId, true));

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.e("AAAA", "CCM请求结果：onError:" + response.message());
                            }
                        }
                );


    }

    /*
     * 第三方程序通过API使用海美声Web功能入口
     *
     * @param isCreate 是否是创建新的HMC数据，若否则为修改选定的HMC
     * @param caveId 测量用洞穴ID
     * @param queryString 功能参数
     * */
    private void checkApiToken(boolean isCreate, String caveId, String queryString, String editId) {
        // The token is fetched once and cached in apiToken. Later calls skip the request.
        if (!TextUtils.isEmpty(apiToken)) {
            jumpThirdHmc(isCreate, caveId, queryString, editId);
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The response is dropped once the delegate is destroyed, so no page
                            // is started from a dead screen.
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                apiToken = entity.getObj();
                                jumpThirdHmc(isCreate, caveId, queryString, editId);
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }


    /*
     * 第三方程序通过API使用海美声Web功能入口
     *
     * @param isCreate 是否是创建新的HMC数据，若否则为修改选定的HMC
     * @param caveId 测量用洞穴ID
     * @param queryString 功能参数
     * */
    private void jumpThirdHmc(boolean isCreate, String caveId, String queryString, String editId) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("hmc_api_token", apiToken);
        map.put("link_type", "cl_link");
        map.put("project_id", projectId);

        Log.e("hmc_id:", "提交的hmc_id:" + isCreate);

        // hmc_id must be non-null here, because comparing the Long with -1 unboxes it. Any set
        // hmc_id forces the create path, so the edit path runs only when hmc_id is -1 and isCreate
        // is false.
        if (hmc_id != -1) {
            isCreate = true;
        }


        if (isCreate) {
            Log.e("hmc_id:", "提交的hmc_id:" + hmc_id);
            // hmc_id is sent only when set. A create call with -1 goes out without it.
            if (hmc_id != -1)
                map.put("hmc_id", hmc_id);
        }

        if (!TextUtils.isEmpty(caveId)) {
            map.put("cave_id", caveId);
        }

        if (!TextUtils.isEmpty(queryString)) {
            map.put("query_string", queryString);
        }

        if (isCreate) {
            // openSaveWindow is sent only on the create path.
            map.put("openSaveWindow", "1");
        }

        if (isCreate) {
            RestClient.builder()
                    .url("/api/account/third-hmc-create/" + projectId)
                    .params(map)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                // The create path passes the cave id to the web page. The edit
                                // path at the PATCH call passes only the URL and title.
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", caveId, true));
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-cave_edit")
                    .params(map)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

}
