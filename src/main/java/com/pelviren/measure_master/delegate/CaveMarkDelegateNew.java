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

/**
 * Receives callbacks from the mark view, from BLE indicate and read events, and from color card
 * selection, so all of these can reach the fields below.
 */
public class CaveMarkDelegateNew extends LatteDelegate
        implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    private Context context;
    private View view;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private MeasureValueDialog measureValueDialog;

    private int measureType;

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

    private String mCaveId;
    private String caveDetailId;

    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;

    private boolean fromWindowFlag;

    private boolean isNewCaveAdd = false;
    private int windowType;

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
    private String type;
    private boolean isClickSave = false;

    private List<WindowMangeBean> windowMangeList;
    private List<WindowMangeBean> windowMangeList1;
    private WindowMangeBean windowMangeBean;
    private View clickView;
    private String thumbnailTempPath;
    private String tempThumbnailPath;
    private String tempThumbnailPicPath;
    /**
     * These three paths are final with no initializer here, so each constructor must assign every
     * one of them exactly once or the class does not compile.
     */
    private final String tempBigPicPath;
    private final String IrrPicPath;
    private final String addImgPath;
    /**
     * Boxed Boolean, so it starts as null rather than false; reading it in an if or with ! before
     * anything assigns it throws a NullPointerException during unboxing.
     */
    private Boolean isChangedBg;

    @BindView(R.id.my_view_group)
    MyViewGroupNew myViewGroup;

    private String caveTypeName;
    private boolean isOnlineCickSave = false;
    private CaveBean caveBean;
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
    private final int MEASURE_TYPE_VOICE;
    private final int MEASURE_TYPE_NORMAL;

    private boolean isSaveAction;
    private boolean isDestoryed;

    private CaveTextSizePop caveTextSizePop;
    private CaveSettingPop caveSettingPop;

    private String definitionArea;
    private boolean isHmcCave;
    private String caveTotalArea;
    private boolean isShowBoard;
    private boolean isHideBackgroud;
    private boolean isblueTooch;
    private boolean isShowImg;
    private boolean isShowPolygon;
    private List<ColorCard> colorCardList;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    private boolean isShowLine;
    private int textSize;
    private int lineWidth;
    private int color;
    private boolean isLineType;
    private boolean isRuler;
    private File mAudioDir;
    private RecordVoicePop mRecordVoicePop;
    private EndVoiceTipDialog endVoiceTipDialog;
    /**
     * Static like isNeedSave: a URL stored by one instance is still seen by the next instance
     * until it is reassigned.
     */
    private static String mImageUrl;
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
    private boolean isHand;
    private boolean isBgMove;
    /**
     * Boxed Integer arrays: once created, their elements start as null, not 0, so they must be
     * filled before being unboxed.
     */
    Integer[] list;
    Integer[] listP;
    private ProjectBeanDao projectBeanDao;
    private Uri uri;
    private Uri uriDelete;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    /**
     * Same rule as the other final ints: every constructor must assign EDIT_OR_ADD and
     * EDIT_OR_SELECT exactly once.
     */
    private final int EDIT_OR_ADD;
    private final int EDIT_OR_SELECT;
    private CaveLocalBeanDao caveLocalBeanDao;
    private CaveLocalBean caveLocalBean;
    private String mName;
    private CaveGGPop caveGGPop;
    /**
     * These builders start as null; each must be created before anything is appended to it.
     */
    StringBuilder image_identification;
    StringBuilder measure_json;
    StringBuilder irregular_json;
    StringBuilder polygon_json;
    StringBuilder voice_json;

    private boolean isMenc;

    /**
     * A public compile-time constant, so it is copied into any class that uses it when that class
     * is compiled. 0x2cc is 716.
     */
    public static final int REQUEST_CODE = 0x2cc;
    AddBotImgAdapter mBotAdapter;
    private String data;
    CaveAddImgDialog caveAddDialog;
    List<MeasureIrregBean> poList;

    String path_irr;
    public Handler handler;
    private Runnable runnable;
    private CaveTextSizeBottomPop caveTextSizeBottomPop;

    @BindView(R.id.dv_dotView) DotView dvDotView;

    String mImageUrlLocal;
    boolean isReturn;
    boolean isAISave;
    private String hmc_contract_id;
    private String hmc_order_id;
    @BindView(R.id.tv_tuila) TextView tvTuila;
    @BindView(R.id.tv_pinkuang) TextView tvPinkuang;
    @BindView(R.id.tv_pingkai) TextView tvPingkai;
    @BindView(R.id.tv_menlianchuang) TextView tvMenlianchuang;
    @BindView(R.id.tv_qita) TextView tvQita;
    @BindView(R.id.tv_unit) TextView tvUnit;
    @BindView(R.id.iv_measure_ai_delete) ImageView ivMeasureAiDelete;

    private boolean isTourist;
    private int pos;
    private String projectId;
    private int inputImg;
    private String videoUrl;

    String widthAI;
    String heightAI;
    String platform;
    private String apiToken;

    private boolean isHmc;
    private CaveGuideDialog caveGuideDialog;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    private UserProfile mUser;
    private int selectPosition;
    private boolean isCaveOffLine;
    /**
     * Boxed Long, null until assigned, so using it as a primitive before that throws.
     */
    private Long hmc_id;

    private TextDialog clearAllDialog;
    private BottomSheetDialog bottomSheetDialog;

    String checkCaveDetailId;

    private int isDevicesNew;
    /**
     * Static flag, so a save request raised by one instance carries over to later instances unless
     * it is reset.
     */
    private static boolean isNeedSave;

    @BindView(R.id.ll_title_right_close)
    LinearLayout LlTitleRightClose;
    private String addUrl;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.iv_blue)
    ImageView ivBlue;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_board2)
    TextView ivBoard2;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_mouse2)
    TextView ivMous2e;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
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
    private int mDataType;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureNameDialog measureNameDialog;
    private MeasureNameSetDialog measureNameDialog1;
    private MeasureTextNewDialogNew measureTextNewDialog;
    private MeasureValueAiDialog measureValueAiDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    @BindView(R.id.tv_time)
    TextView nowTime;
    ProjectDetailPicDialog picPop;
    private String picThumbUrl;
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
    TextView tvArea;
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
    TextView tvLineType;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_project_name)
    TextView tvProjectNameDownload;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private String userType;
    @BindView(R.id.view_title)
    View viewTitle;
    private String mImageMaraking;
    int upLoad;
    Comparator<IMeasureItem> comparator;
    int postNum;
    int allNum;
    boolean isLast;
    private BleDevice mFindDevice;
    private Handler mHandler;

}
