package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTextNewDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.pop.CaveGGPop;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Marking screen for a cave measurement without the drawing board. It receives mark-view actions,
 * BLE indicate and read callbacks, and colour-card picks.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout llBottom;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_time)
    TextView nowTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectNameDownload;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    @BindView(R.id.layout_input_img)
    LinearLayout llInputImg;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.tv_cave_celiang)
    TextView tvCeliang;
    @BindView(R.id.tv_cave_anzhuang)
    TextView tvAnzhuang;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.btn_bluetooch)
    Button btnBluetooch;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_title_guigui)
    LinearLayout llGGTitle;
    @BindView(R.id.layout_bottom_guigui)
    LinearLayout llBotGG;
    @BindView(R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.tv_play)
    TextView tvPlay;

    private LinearLayout ll_empty_view;

    private RecyclerView rlv_color_card;
    StringBuilder measure_json;
    StringBuilder polygon_json;
    StringBuilder irregular_json;
    StringBuilder image_identification;
    StringBuilder voice_json;
    private CaveLocalBeanDao caveLocalBeanDao;
    private File mAudioDir; // 音频文件目录
    private boolean isTourist;
    private UserProfile mUser;
    private CaveLocalBean caveLocalBean;
    private String mCaveId; // 隧道id
    private boolean isFirstIn = true;
    private String data;
    /**
     * Filled from the "rectLeft", "rectRight", "rectTop" and "rectBottom" arguments, which only
     * the first newInstance puts.
     */
    private int rectLeft, rectRight, rectTop, rectBottom;

    private boolean isTalkingMeasure = false; // 是否处在语音测量状态
    private RecordVoicePop mRecordVoicePop;

    /**
     * 处在语音测量时的测量方式
     */
    private final int MEASURE_TYPE_VOICE = 112;
    /**
     * 不处在语音测量时的测量方式
     */
    private final int MEASURE_TYPE_NORMAL = 111;

    /**
     * Compared against MEASURE_TYPE_VOICE (112) and MEASURE_TYPE_NORMAL (111). It comes from the
     * "measureType" argument where one is given.
     */
    private int measureType;
    private boolean fromWindowFlag;
    private String caveDetailId;
    //语音播放按钮
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;

    private TextDialog clearAllDialog;
    private SaveTipDialog saveTipDialog;
    private boolean isSaveAction = false;
    private boolean isDestoryed = false;
    private int inputImg;//添加的图片类别
    CaveAddImgDialog caveAddDialog;
    /**
     * 全景图的图片
     */
    private String mImageUrl;
    /**
     * Starts as an empty string, not null.
     */
    private String type = "";

    /**
     * 缩略图的名字
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    /**
     * 保存第一次进来的项目缩略图
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic.png";
    /**
     * 保存缩略图
     */
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/temp_lift_pic";
    /**
     * 保存提交的背景图
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    /**
     * 保存Irren的背景图
     */
    private final String IrrPicPath = PathUtils.getInternalAppFilesPath() + "/irren_img_pic";
    /**
     * 保存上传添加的图片
     */
    private final String addImgPath = PathUtils.getInternalAppFilesPath() + "/add_img_pic";
    String mImageUrlLocal;
    /**
     * 底部图标
     */
    AddBotImgAdapter mBotAdapter;
    /**
     * Starts as an empty string, not null.
     */
    private String mImageMaraking = "";
    /**
     * 画背景图
     */
    private Boolean isChangedBg = false;
    /**
     * 是画线还是移动线
     */
    private boolean isShowLine = false;
    /**
     * 画线线条粗细
     */
    private int lineWidth = 6;
    /**
     * 标注文本大小
     */
    private int textSize = 90;
    /**
     * 是否是手绘
     */
    private boolean isHand = false;
    /**
     * 是否可以移动背景图
     */
    private boolean isBgMove = false;

    private BottomSheetDialog bottomSheetDialog;
    private int color;
    private List<ColorCard> colorCardList;
    private ColorCardAdapters colorCardAdapters;
    private String projectId;

    //测绘中的值
    List<IMeasureItem> lines;
    private CaveTextSizePop caveTextSizePop;
    private EndVoiceTipDialog endVoiceTipDialog;
    private boolean isTalking;
    private String caveTotalArea = "";
    private String definitionArea = "";
    private boolean isHmcCave = false;
    private boolean isShowBoard = false;
    private boolean isHideBackgroud = false;
    private CaveBean caveBean;
    CaveBeanSimple caveBeanSimple;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private boolean isblueTooch = false;
    private ProjectBeanDao projectBeanDao;
    private String videoUrl;
    private String userType;
    private boolean isShowImg = false;
    private boolean isShowPolygon = false;
    private boolean isLineType = false;
    private boolean isRuler = false;

    private CaveGuideDialog caveGuideDialog;
    private CaveSettingPop caveSettingPop;
    private Context context;
    private int mDataType;
    private String mName;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureNameDialog measureNameDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    private MeasureValueDialog measureValueDialog;
    private Uri uri;
    private Uri uriDelete;
    private View view;

    /**
     * Holds 21 icon drawables, tubiao_1 to tubiao_21. listP below reuses only the first two.
     */
    Integer[] list = {R.drawable.tubiao_1, R.drawable.tubiao_2, R.drawable.tubiao_3, R.drawable.tubiao_4, R.drawable.tubiao_5,
            R.drawable.tubiao_6, R.drawable.tubiao_7, R.drawable.tubiao_8, R.drawable.tubiao_9, R.drawable.tubiao_10,
            R.drawable.tubiao_11, R.drawable.tubiao_12, R.drawable.tubiao_13, R.drawable.tubiao_14, R.drawable.tubiao_15,
            R.drawable.tubiao_16, R.drawable.tubiao_17, R.drawable.tubiao_18, R.drawable.tubiao_19, R.drawable.tubiao_20,
            R.drawable.tubiao_21};

    Integer[] listP = {R.drawable.tubiao_1, R.drawable.tubiao_2};
    private static final String AUDIO_DIR_NAME = "record_audio";
    private static final int HANDLER_COLOR = 711;
    /**
     * Counted in seconds: 120 s is the two-minute cap.
     */
    private static final int MAX_VOICE_TIME = 120; // 最大语音时长，2分钟
    public static final int REQUEST_CODE = 716;
    ProjectDetailPicDialog picPop;
    private CaveGGPop caveGGPop;
    /**
     * Starts empty rather than null, so it can be added to before any data arrives.
     */
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    /**
     * 测量本质上分为新增和编辑,还是多次使用
     */
    private final int EDIT_OR_ADD = 1;
    /**
     * 点击已标记的，只是选中颜色
     */
    private final int EDIT_OR_SELECT = 2;
    /**
     * -1 until an upload step assigns it.
     */
    int upLoad = -1;
    /**
     * Device search state: 0 initial, 1 not found, 2 found, 3 download finished.
     */
    private int isDevicesNew = 0;//0初始，1未找到，2找到，3下载完成
    private BleDevice mFindDevice = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment, and
     * the scan runnable is posted there.
     */
    private Handler mHandler = new Handler();
    /**
     * Polls until the shared preference "IS_CONNECT_BLUE" becomes true. Each pass that finds no
     * connection starts a scan and re-posts itself 10 * 1000 = 10 000 ms later, so scans repeat
     * every ten seconds with no upper limit. Once a pass sees the flag set, it removes any pending
     * copy and stops re-posting.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE", false)) {
                // Removing callbacks clears a copy that may already be queued, so the polling loop
                // ends after this pass.
                mHandler.removeCallbacks(runnable);
                Log.e("caveScanning-remo", System.currentTimeMillis() + "");
            } else {
                Log.e("caveScanning-ing", System.currentTimeMillis() + "");
                sacnBlueTooth();
                mHandler.postDelayed(runnable, 10 * 1000);
            }
        }
    };

    /**
     * Static, so one reference is shared by every instance of this delegate and outlives any
     * single one of them.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;
    String checkCaveDetailId = "";
    /**
     * Starts at 0.
     */
    private int pos = 0;
    /**
     * Starts as true.
     */
    boolean isReturn = true;

    /**
     * 以年月日时分秒为单位进行降序排序，即按时间降序排序
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Sorts newest first by swapping the operands. An item with time "20240102" sorts before
        // one with "20240101". getTime() on s2 must not return null, or compareTo throws.
        public int compare(IMeasureItem s1, IMeasureItem s2) {

            return s2.getTime().compareTo(s1.getTime());

        }

    };
    private String picThumbUrl;
    /**
     * postNum, allNum and isLast start at 0, 0 and false.
     */
    int postNum = 0;
    int allNum = 0;
    boolean isLast = false;
    List<MeasureIrregBean> poList = new ArrayList<>();
    String path_irr = "";

    /**
     * 收到选好的背景图后，设置到画布或更换背景颜色
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only HANDLER_COLOR messages are handled, and msg.obj must be a Bitmap or null. Any
            // other type makes the cast throw.
            if (msg.what == HANDLER_COLOR) {
                Bitmap obj = (Bitmap) msg.obj;
                // When the background has not been changed, a null bitmap is skipped, but the
                // loading indicator and the delayed loadLingSet(1000) still run. When it has been
                // changed, setBackChangeColor receives obj even if it is null.
                if (!isChangedBg) {
                    if (obj != null) {
                        wvDetail.setBitmapShaer(obj);
                    }
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(obj);
                }
                // The sheet is dismissed on every HANDLER_COLOR message, so bottomSheetDialog must
                // already be assigned before such a message is sent.
                bottomSheetDialog.dismiss();
            }
        }
    };


    /**
     * Builds the arguments for opening from a shape rectangle. The uri is stored through
     * String.valueOf, so a null uri is saved as the text "null". The name goes under the key "id".
     * No "measureType" is put, so reading that key returns the Bundle default of 0.
     */
    public static ISupportFragment newInstance(String data, String name, String caveId, Uri uri, int dataType, String userType, int rectLeft, int rectRight, int rectTop, int rectBottom) {
        final CaveMarkDelegateNoBoard markDelegateNoBoard = new CaveMarkDelegateNoBoard();
        final Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("dataType", dataType);
        bundle.putString("uri", String.valueOf(uri));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", rectLeft);
        bundle.putInt("rectRight", rectRight);
        bundle.putInt("rectTop", rectTop);
        bundle.putString("id", name);
        bundle.putInt("rectBottom", rectBottom);
        bundle.putString("caveId", caveId);
        markDelegateNoBoard.setArguments(bundle);
        return markDelegateNoBoard;
    }


    /***
     * @param caveDetailId 隧道测量Id
     */
    public static ISupportFragment newInstance(int dtateType, String id, CaveBean caveBean, String imgUrl, String caveId, String caveDetailId, String userType, int measureType) {

        final CaveMarkDelegateNoBoard delegate = new CaveMarkDelegateNoBoard();
        final Bundle bundle = new Bundle();
        bundle.putInt("dataType", dtateType);
        bundle.putString("url", imgUrl);
        bundle.putSerializable("bean", caveBean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);

        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Shortest entry point, carrying only the id, data type, user type and measure type. There is
     * no caveId, bean or image, and it returns the concrete delegate type instead of
     * ISupportFragment.
     */
    public static CaveMarkDelegateNoBoard newInstance(int dateType, String id, String userType, int measureType) {
        final CaveMarkDelegateNoBoard delegate = new CaveMarkDelegateNoBoard();
        final Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType", dateType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        delegate.setArguments(bundle);
        return delegate;
    }
}
