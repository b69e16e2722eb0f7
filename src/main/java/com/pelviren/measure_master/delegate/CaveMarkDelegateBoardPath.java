/*
 * Runs a screen that shows a cave picture on MarkViewBoard, takes measure values from dialogs or a
 * BLE range finder, totals an area and saves the marks. Saving is a chain: checkPermission settles
 * mImageUrl, checkLimit gets permissions, and uploadThumbnail then uploadThumbnailDraw render and
 * upload two pictures. saveMeasureLines then sends the data to an endpoint chosen by mDataType.
 * Failed uploads route the same data into greenDao tables through saveMeasureLinesLocal or
 * createLocalData. The steps share json, temp and the size fields, which uploadThumbnail sets,
 * plus BigPicManager's picture URI and URL. Voice mode walks the voice lines in order through
 * talkMeasure.
 */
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
import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import butterknife.OnClick;
import com.blankj.utilcode.util.PermissionUtils;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.util.CaveUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.pelviren.measure_master.app.VersionManager;
import java.io.FileOutputStream;
import java.io.IOException;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.graphics.PointF;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.AppUtils;
import com.clj.fastble.data.BleDevice;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import java.util.Map;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.StringUtil;
import java.io.UnsupportedEncodingException;

/**
 * Screen for marking a cave image on MarkViewBoard. It keeps a measure layer and a draw layer,
 * steps through voice lines, and stores its tool and style choices in SPUtils.
 *
 * Saves the marks drawn on a MarkViewBoard for one cave, either to the server or to the local
 * greenDao cache. mDataType picks the path: 2 adds a cave, 3 edits one, 4 and 5 are handled only
 * by the online save.
 *
 * Mark-board screen for a cave: it shows saved measure items, takes live values from the BLE
 * device, refreshes the area total and uploads the board picture.
 */
public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener,
        BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * Request code passed to startForResult when the picked background image is handed to
     * WindowChangeBgDelegate from the TAG_PIC_SELECT callback.
     */
    public static final int REQUEST_CODE = 716;
    /**
     * The only message code handler reacts to. The message object is read as the color-card Bitmap
     * produced for backResult; other codes are ignored.
     */
    private static final int HANDLER_COLOR = 711;
    private static final int MAX_VOICE_TIME = 30;
    /**
     * Static, so it is shared by every instance of this screen. The save-tip dialog's cancel
     * action removes and finishes it only when it is non-null.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;

    /**
     * Set only inside createLocalData, which builds one offline cave and inserts it through
     * caveLocalBeanDao.
     */
    private CaveLocalBean caveLocalBean;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    //是否第一次启动
    private boolean isFirstIn = true;
    /**
     * Null until createLocalData fetches it from the DaoSession; nothing else in this class reads
     * it before that point.
     */
    private CaveLocalBeanDao caveLocalBeanDao;

    private Context context;
    private boolean isTourist;

    /**
     * Drives three choices: which image source onLazyInitView loads, whether the back and save
     * flows ask for a name, and which request saveMeasureLines sends. 3 patches an existing
     * detail, 2 and 5 add a cave, and 4 either adds or first creates a project, depending on
     * fromWindowFlag.
     */
    private int mDataType;
    //当前原始图片url
    private String mImageUrl;
    //当前测量模式，是常规测量还是播报
    private int measureType;

    /**
     * JSON for a WindowInfoPoint. It is parsed into wvDetail only when mDataType is 2 or 4 and the
     * string is non-empty.
     */
    private String data;
    /**
     * Parsed from the "uri" argument. It is the image layer for types 3 and 5 when no URL applies,
     * and receiverWindowRect loads it into the background ImageView.
     */
    private Uri uri;
    //标记绘图的项目ID
    private String projectId; //工程ID
    private String mCaveId; // 洞穴ID
    /**
     * Name sent to the server for a new cave. getDataMap substitutes "新测量" when it is still empty
     * at save time.
     */
    private String mName;
    //标记绘图的当前污点id
    private String caveDetailId;
    /**
     * Compared with equals in iv_back and updatePartUIByPermission, so every non-tourist path
     * needs a non-null value. "USER_TYPE_PARTICIPANT" hides the save and BLE buttons and makes
     * back leave without asking.
     */
    private String userType;

    //是否正在播放语音
    private boolean isTalking = false;

    private CaveSettingPop caveSettingPop;

    private MeasureNameDialog measureNameDialog;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueArcDialog measureValueArcDialog;

    private RecordVoicePop mRecordVoicePop;

    /**
     * When true, onCharacteristicChanged sends each reading to talkMeasure instead of the open
     * value dialog. It is set by tv_start_voice and the voice toggle, and cleared when a run ends.
     */
    private boolean isTalkingMeasure = false;
    /**
     * The mode values held by measureType. Other branches compare against the literals 112 and 111
     * directly, so a change here must also change those comparisons.
     */
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Snapshot of the board size and picture size, taken at the start of uploadThumbnail. The
     * local save paths store them as strings, and parseBean2Lines later uses the stored picture
     * size to rescale saved points.
     */
    int width, height, picWidth, picHeight;
    //判断是否为切换保存操作
    private boolean isSaveAction = false;  //是否处于保存状态，true时保存按钮不可再次点击
    /**
     * Set in onDestroyView. Upload callbacks, AsyncTask results and BLE callbacks check it first
     * and return, so they never touch views of a closed screen.
     */
    private boolean isDestoryed = false;  //是否页面已销毁
    /**
     * Serializable "bean" argument. It supplies saved lines, voice markers, area and name. The
     * local edit path refuses to run without it, while newData creates an empty one when it is
     * null.
     */
    private CaveBean caveBean;

    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    //拖动编辑界面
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
    /**
     * The already-marked picture. It uses picture_of_marking when present, otherwise the data URL.
     * Edit mode shows it as the image layer, and the local edit writes it back onto the cave.
     */
    private String mImageMaraking;
    /**
     * measure_type chosen in the name dialog. getDataMap adds it only when it is non-empty.
     */
    private String type = "";
    private View view;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    //选色审评卡
    private List<ColorCard> colorCardList;
    private TextDialog clearAllDialog;
    private LinearLayout ll_empty_view;
    private CaveGuideDialog caveGuideDialog;
    /**
     * Cave data string from CaveUtil.getCaveData, computed in uploadThumbnail. It is written into
     * the DataBean of every local save.
     */
    String json;
    List<IMeasureItem> lines;
    private SaveTipDialog saveTipDialog;
    /**
     * The file name carries the time the fragment was created, so each instance writes its own
     * PNG. It holds the first render, made with the measure items drawn.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() +
            "_temppic.png";
    /**
     * Despite the .png suffix, this path is created as a directory and used as Luban's output
     * folder for the first render.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic.png";
    /**
     * Holds the second render. The local save paths also record this path as picture_of_marking,
     * even when that render never happened.
     */
    private String thumbnailTempPath1 = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() +
            "_temppic1.png";
    private String tempThumbnailPicPath1 = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic1.png";
    /**
     * Passed to FileUtil.saveBitmap and also used as Luban's target folder in uploadPic.
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/temp_lift_pic";
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    /**
     * Becomes true once receiverWindowRect has placed a window type. Until then the color-card and
     * background options refuse to run. It also picks which branch handler takes when a color card
     * image arrives.
     */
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
    /**
     * Persisted as "CAVEMARK_LINE" and "CAVEMARK_BOARD", read back in onBindView and reapplied by
     * updateSpUI, so the modes survive a reopen.
     */
    private boolean isShowLine = false, isShowBoard = false;
    private CaveTextSizePop caveTextSizePop;
    Bitmap markBitmap;
    /**
     * Both starting values are replaced in onBindView by SPUtils values, which default to 6 and
     * 46, so the 90 here never reaches the board.
     */
    private int lineWidth = 6;
    private int textSize = 90;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    /**
     * Persisted as "CAVEMARK_MOUSE". iv_mouse flips it and sets the board cursor visibility to
     * match.
     */
    private boolean isHand = false;
    /**
     * Toggled by tv_mouse_notice and passed to setBgMove. The notice text shows which action a tap
     * will switch to next.
     */
    private boolean isBgMove = false;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;// 标题栏
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;// 画图工具条
    /**
     * Read from the "fromWindowFlag" argument. When true, onCreate forces voice mode, and a type 4
     * save posts directly instead of creating a project first.
     */
    private boolean fromWindowFlag;
    /**
     * Area string computed by checkArea, with at most two decimals. definitionArea is the user's
     * override and takes precedence whenever a save stores an area.
     */
    private String caveTotalArea = "";


    private Dialog shareDialog;
    /**
     * Set by showStartVideo even when the button is being hidden. tv_play parses it without
     * checking, so it must hold a value before play is tapped.
     */
    private String videoUrl;
    /**
     * Copied from the first uploaded render in saveMeasureLines. addData then patches the
     * project's cover_src with it.
     */
    private String picThumbUrl;
    private File mAudioDir;
    private EndVoiceTipDialog endVoiceTipDialog;
    private Uri uriDelete;
    private MeasureValueDialog measureValueDialog;
    /**
     * Set only by the name dialog's jumpHmc action. After a successful add it keeps the new cave
     * id in ADD_PROJECT_TO or posts CAVE_SAVE_JUMP.
     */
    private boolean isHmcCave = false;
    /**
     * Typed by the user in the area dialog and shown at once. checkArea empties it on every
     * recompute, so any later edit drops the override.
     */
    private String definitionArea = "";

    //按时间倒序排列
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            // s2 before s1 reverses natural order, so index 0 after sorting is the item with the
            // greatest time string.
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
        // Minimal entry: no picture URL, no bean and no caveId. measureType is stored as given
        // here.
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
        // Carries the image URL, cave name and CaveBean, so saved lines and areas can be restored
        // in updateLineUI.
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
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
        // Window-rectangle entry. It stores the Uri through String.valueOf, so a null Uri arrives
        // as the text "null", which onCreate will still parse. No measureType is stored, so
        // onCreate falls back to normal mode, and projectId travels under "id".
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("dataType", dataType);
        bundle.putString("uri", String.valueOf(url));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", rectLeft);
        bundle.putInt("rectRight", rectRight);
        bundle.putInt("rectTop", rectTop);
        bundle.putString("id", projectId);
        bundle.putInt("rectBottom", rectBottom);
        bundle.putString("caveId", caveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ISupportFragment newInstance(int dataType, String projectId, CaveBean caveBean, String imageUrl,
                                               String caveId, String caveDetailId,
                                               String userType, int measureType) {
        // Edit entry. caveDetailId is the target of the PATCH in updateEdit and the key the local
        // edit searches for.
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
        // cave_planeid is stored under "id", so onCreate reads it back as projectId.
        CaveMarkDelegateBoardPath fragment = new CaveMarkDelegateBoardPath();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("caveId", cave_id);
        bundle.putString("id", cave_planeid);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while marking; onDestroyView clears the same flag.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Bundle args = getArguments();
        // getArguments() is used without a null check; every factory above sets a Bundle, so the
        // fragment must be built through one of them.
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
        // Factories that do not put "measureType" get normal mode.
        measureType = args.getInt("measureType", MEASURE_TYPE_NORMAL);
        rectLeft = args.getInt("rectLeft");
        rectRight = args.getInt("rectRight");
        rectTop = args.getInt("rectTop");
        rectBottom = args.getInt("rectBottom");
        mName = args.getString("name");
        userType = args.getString("userType");
        fromWindowFlag = args.getBoolean("fromWindowFlag",false);
        if (caveBean != null) {
            // When the cave has no marked picture, the plain data URL is used, so
            // caveBean.getData() must be non-null in that case.
            if (TextUtils.isEmpty(caveBean.getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getPicture_of_marking();
            }
        }
        // Runs after measureType was read, so it overrides any mode passed by the caller.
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
        // Pairs with the unregister in onDestroyView. onMessageEvent only receives events while
        // the view exists.
        EventBus.getDefault().register(this);
        context = getContext();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // A missing key counts as a tourist, which hides saving and makes back leave at once.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        // The stored drawing color, falling back to the edit blue resource. updateSpUI pushes it
        // to the board later.
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR",
                ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);
        // From here the board calls back into this class for value input, area updates and button
        // visibility.
        MarkViewBoard.setOnActionListener(this);
        MarkViewBoard.setUserType(userType);
        if (caveBean != null) {
            // Restores the voice markers saved on the cave before any lines are drawn.
            MarkViewBoard.setVoices(caveBean.getVoice_json());
        }

        // Window setup happens only for add-type screens that received WindowInfoPoint data. It
        // builds the color-card sheet, feeds the window view, and listens for a new background
        // picture.
        if (mDataType == 2 || mDataType == 4) {
            colorCardList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                LatteLoader.showLoading(getContext());
                initColorCardBottomView();
                WindowInfoPoint windowInfoPoint = JSON.parseObject(data, WindowInfoPoint.class);
                wvDetail.setData(windowInfoPoint);
                initChangeBgListener();
            }
        }
        // The guide shows while "IS_GUIDE" is missing or true; this class never writes that key.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }
        initListener();
    }

    private void initListener() {
        // Routes BLE notifications to onIndicateSuccess, onIndicateFailure and
        // onCharacteristicChanged on this screen.
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // The callback does nothing when a device is already connected. Without one,
                // scanning needs GPS, so the user is sent to location settings first or else to
                // the Bluetooth screen.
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
                        // The picked image must resolve to an existing file. The size limit is 20
                        // × 1024 × 1024 = 20,971,520 bytes; larger files stop here with a toast.
                        final File mFile = UriUtils.uri2File(args);
                        if (mFile == null || !mFile.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }

                        if (mFile.length() > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        // The result arrives under REQUEST_CODE; the second argument is passed
                        // through unchanged.
                        getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(mFile.getPath(),
                                true), REQUEST_CODE);
                    }
                });
    }

    /**
     * 初始化自定义成底部弹框
     */
    private void initColorCardBottomView() {
        // The sheet content is inflated once with no parent; initBottomDialogView wires it into a
        // BottomSheetDialog.
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }

    /**
     * 底部弹框初始化
     */
    private void initBottomDialogView() {
        rlv_color_card = (RecyclerView) view.findViewById(R.id.rlv_color_card);
        ll_empty_view = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        // Two vertical columns of cards.
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL,
                false);
        rlv_color_card.setLayoutManager(manager);
        // The adapter keeps a reference to colorCardList, so getColorCard's in-place clear and
        // addAll are what the grid shows.
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // Closing only dismisses the sheet; the loaded cards stay in colorCardList.
        iv_close.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    private void openGPS() {
        // The negative button does nothing but close; the positive button opens the system
        // location settings under request code 887.
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                })
                .setPositiveButton("打开", (DialogInterface dialog, int which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 887);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Extra request parameters, normally the single "data[json]" entry from
     * getOrganizedMeasureLine. uploadThumbnail replaces it before each save, possibly with null,
     * and getDataMap merges it in.
     */
    WeakHashMap temp = new WeakHashMap<>();
    private int color;
    Bitmap bitmap1;
    // 接收颜色卡选择结果
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COLOR) {
                Bitmap changeColor = (Bitmap) msg.obj;  // 改变颜色
                // Before a window type is placed, the card bitmap only re-skins wvDetail and the
                // scene is captured after 1000 ms. Once a type is placed, setBackChangeColor
                // rebuilds the window picture and uploads it.
                if (!isChangedBg){
                    if (changeColor != null)
                        wvDetail.setBitmapShaer(changeColor);
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(changeColor);
                }
                bottomSheetDialog.dismiss();
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_ble, R.id.tv_end_voice, R.id.tv_cancel, R.id.tv_delete,
            R.id.iv_setting, R.id.iv_next, R.id.iv_pre, R.id.tv_start_voice, R.id.iv_line, R.id.iv_textsize,
            R.id.tv_arc, R.id.tv_redraw, R.id.iv_mouse, R.id.tv_mouse_notice, R.id.iv_revoke, R.id.iv_clear,
            R.id.tv_play, R.id.tv_area, R.id.iv_board, R.id.tv_revoke, R.id.tv_slide, R.id.tv_photo, R.id.tv_hide,
            R.id.tv_clear})
    void onClick(View view) {
        // Read once per click. The listeners of caveTextSizePop and endVoiceTipDialog are created
        // on their first click and keep the list obtained then.
        List temps = MarkViewBoard.getVoiceLines();
        switch (view.getId()) {
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                MarkViewBoard.cancelAction();
                break;
            case R.id.tv_area:
                CaveChangeAreaDialog changeAreaDialog = new CaveChangeAreaDialog();
                // Prefills the dialog with the computed area. The confirmed value becomes
                // definitionArea, which overrides caveTotalArea in every save until checkArea runs
                // again.
                changeAreaDialog.showDialog(getContext(),"修改洞口面积",caveTotalArea);
                changeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String area) {
                        definitionArea = area;
                        tvArea.setText("面积："+area+"㎡");
                    }
                });
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                // Hides its own button first; the board decides whether to show it again through
                // showRedraw.
                MarkViewBoard.reDrawFast();
                break;
            case R.id.tv_delete:
                MarkViewBoard.deleteLine();
                // Deleting a line can remove a width or height, so the area is recomputed right
                // after.
                checkArea();
                break;
            case R.id.tv_arc:
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    // Created once and reused. Confirming forwards the three values to the
                    // three-argument updateValue, which passes them to the board.
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSure(String value1, String value2, String value3) {
                            updateValue(value1, value2, value3);
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.iv_mouse:
                // Cursor and finger modes only apply to the measure layer, so the toggle is
                // refused in drawing mode.
                if (isShowBoard) {
                    ToastUtils.showShort("请先退出画图模式");
                    return;
                }
                // isHand false means mouse mode is on, with a visible cursor and the resize
                // notice. The button then offers the opposite mode, so its icon and label show the
                // mode a tap would switch to.
                if (isHand) {
                    isHand = false;
                    MarkViewBoard.setMousetVisible(true);
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("手指");
                    ToastUtils.showShort("已切换为鼠标模式");
                } else {
                    isHand = true;
                    MarkViewBoard.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("鼠标");
                    ToastUtils.showShort("已切换为手指模式");
                }
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;
            case R.id.iv_board:
                // Leaving drawing mode restores the voice bar, switches the board back to tool
                // 101, and reapplies the cursor state from isHand. The else branch enters tool
                // 100, hides the cursor, and resets the width/height icon to its unselected look.
                if (isShowBoard) {
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivBoard.setCompoundDrawables(null, drawable, null, null);
                    isShowBoard = false;
                    MarkViewBoard.changeTool(101);
                    if (isHand) {
                        MarkViewBoard.setMousetVisible(false);
                        tvMouseNotice.setVisibility(View.GONE);
                        Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        ivMouse.setCompoundDrawables(null, drawable1, null, null);
                        ivMouse.setText("鼠标");
                        ToastUtils.showShort("已切换为手指模式");
                    } else {
                        MarkViewBoard.setMousetVisible(true);
                        tvMouseNotice.setVisibility(View.GONE);
                        Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_hand);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        ivMouse.setCompoundDrawables(null, drawable1, null, null);
                        ivMouse.setText("手指");
                        ToastUtils.showShort("已切换为鼠标模式");
                    }
                } else {
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivBoard.setCompoundDrawables(null, drawable, null, null);
                    isShowBoard = true;
                    MarkViewBoard.changeTool(100);
                    MarkViewBoard.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable1, null, null);
                    rlVoiceAction.setVisibility(View.GONE);
                }
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_line:
                if (isShowBoard) {
                    ToastUtils.showShort("请先退出画图模式");
                    return;
                }
                // Turning the width/height guide off calls clearDraw, and turning it on calls
                // onDrawLine. The choice is persisted so updateSpUI can restore it.
                if (isShowLine) {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = false;
                    MarkViewBoard.clearDraw();
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = true;
                    MarkViewBoard.onDrawLine();
                }
                SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                break;
            case R.id.tv_clear:
            case R.id.iv_clear:
                // The confirmation dialog opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            // Clears the measure and draw layers, both areas and the cave's stored
                            // json, then reloads the plain picture. caveBean must be non-null
                            // here.
                            if (MarkViewBoard != null) {
                                MarkViewBoard.cancelAction();
                                MarkViewBoard.clearAllLines();
                                MarkViewBoard.cancelActionDraw();
                                MarkViewBoard.clearAllLinesDraw();
                                definitionArea = "";
                                caveTotalArea = "";
                                tvArea.setText("面积：--");
                                caveBean.getData().setJson("");
                                MarkViewBoard.setImageLayer(mImageUrl);
                            }
                        }
                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;
            case R.id.iv_back:
                // Tourists and participants cannot save, so they leave at once. Add types 2, 4 and
                // 5 always ask, and other types ask only when the board reports a change.
                if (isTourist) {
                    getSupportDelegate().pop();
                    return;
                }
                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                    return;
                }
                if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                    showSaveTipDialog();
                } else {
                    if (MarkViewBoard.isChanged()) {
                        showSaveTipDialog();
                    } else {
                        getSupportDelegate().pop();
                    }
                }
                break;
            case R.id.iv_setting:
                // A fresh pop opens on each tap with the current color, text size and line width.
                // A confirmed choice is applied to the board and persisted under the same keys
                // onBindView reads.
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        CaveMarkDelegateBoardPath.this.color = colordraw;
                        CaveMarkDelegateBoardPath.this.textSize = size;
                        CaveMarkDelegateBoardPath.this.lineWidth = line;
                        MarkViewBoard.updateSize(size);
                        MarkViewBoard.updateColor(colordraw);
                        MarkViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateBoardPath.this.color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateBoardPath.this.textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateBoardPath.this.lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_textsize:
                // Created once. Each option switches the board tool by code: 103 for onOril, 102
                // angle, 104 text, 105 chai and 106 fast. Drawing mode uses 100 and 101, and voice
                // markers use 107 through onMessageEvent.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onOril() {
                            MarkViewBoard.changeTool(103);
                        }

                        @Override
                        public void onWindow() {
                            // In edit mode the window type is fixed. Otherwise
                            // WindowTypeSelectDelegate gets the current picture URI and this
                            // fragment.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateBoardPath.this));
                            }
                        }

                        @Override
                        public void onColor() {
                            // Color cards and new backgrounds only make sense on a placed window
                            // type, which receiverWindowRect marks through isChangedBg.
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

                        @Override
                        public void onVoice() {
                            // Ignored while audio plays, so a spoken prompt is not cut off by a
                            // mode change.
                            if (isTalking) {
                                return;
                            }
                            // Switching to voice mode marks every voice line as active for
                            // display. Switching back clears those marks, zeroes each
                            // markVoiceNum, empties the list and resets the board's numbering.
                            // updateTalkUI then announces the new mode.
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                MarkViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean measureLineBean = (MeasureLineBean) temps.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                MarkViewBoard.reSetVoiceNum();
                                MarkViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onAngle() {
                            MarkViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            MarkViewBoard.changeTool(105);
                        }

                        @Override
                        public void onText() {
                            MarkViewBoard.changeTool(104);
                        }

                        @Override
                        public void onFast() {
                            MarkViewBoard.changeTool(106);
                        }

                        @Override
                        public void onBroadCast() {
                            // Recording needs storage and microphone; if any permission is
                            // missing, the grouped request runs and only a grant opens the
                            // recorder.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
                                PermissionUtils permission = PermissionUtils.permission("STORAGE", "MICROPHONE");
                                permission.callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                });
                                permission.request();
                            }
                        }
                    });
                }
                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_revoke:
                // Undo on the measure layer. Empty times become "0" so the comparator can sort
                // them, and the newest item is removed with the pre-undo count. If even the newest
                // time is "0", the user has not marked anything yet and only a toast appears.
                List<IMeasureItem> measureLines = MarkViewBoard.getAllMeasureLines();
                int size = measureLines.size();
                if (measureLines != null && measureLines.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLines) {
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    Collections.sort(measureLines, comparator);
                    if (measureLines != null && measureLines.size() > 0) {
                        if (!TextUtils.isEmpty(measureLines.get(0).getTime()) && !"0".equals(measureLines.get(0).getTime())) {
                            MarkViewBoard.cancelAction();
                            if (measureLines != null && measureLines.size() > 0) {
                                MarkViewBoard.deleteFlagLine(measureLines.get(0), size);
                            }
                        } else {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        }
                    }
                }
                // Runs whether or not anything was removed, keeping the area label in step with
                // the remaining lines.
                checkArea();
                break;
            case R.id.tv_revoke:
                // Same undo logic for the draw layer, using its own list and delete call. The area
                // does not depend on drawn items, so it is not recomputed.
                List<IMeasureItem> measureLinesDraw = MarkViewBoard.getAllMeasureLinesDraw();
                int sizeDraw = measureLinesDraw.size();
                if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLinesDraw) {
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    Collections.sort(measureLinesDraw, comparator);
                    if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                        if (!TextUtils.isEmpty(measureLinesDraw.get(0).getTime())&& !"0".equals(measureLinesDraw.get(0).getTime())) {
                            MarkViewBoard.cancelActionDraw();
                            if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                                MarkViewBoard.deleteFlagLineDraw(measureLinesDraw.get(0), sizeDraw);
                            }
                        } else {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        }
                    }
                }
                break;
            case R.id.tv_save:
                // Edit saves go straight into the chain. Add types need a name unless a cave id
                // already exists, in which case the new data becomes a detail of that cave. All
                // other types save directly.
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
                        // This listener is set on every tap and replaces any earlier one.
                        // measureNameDialog is shared with showSaveTipDialog, which only sets its
                        // listener when it creates the dialog, so after a tap here both flows use
                        // these handlers.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String typeName, boolean isWaiJie) {
                                mName = name;
                                type = typeName;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String name, String typeName, boolean isWaiJie) {
                                // jumpHmc saves the same way as onSure but marks the cave so
                                // addData can report or jump to the new cave id afterwards.
                                isHmcCave = true;
                                mName = name;
                                type = typeName;
                                isSaveAction = true;
                                checkPermission();
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", getContext(), caveName, true, true);
                    }
                } else {
                    checkPermission();
                }
                break;
            case R.id.tv_play:
                // videoUrl is parsed as is; any current playback stops before the recording
                // starts.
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
            case R.id.tv_mouse_notice:
                // The notice text names the action the next tap will take, so it reads "开始测量"
                // while background moving is on.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    MarkViewBoard.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开始测量");
                    MarkViewBoard.setBgMove(true);
                }
                break;
            case R.id.iv_ble:
                // From API 23 the runtime-permission path through openBlueToothWithCheck is used;
                // older versions open the Bluetooth screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.iv_pre:
                if (isTalking) {
                    return;
                }
                if (temps != null && temps.size() > 0) {
                    // The code treats markVoiceNum as a 1-based position in temps. If the active
                    // line has number 3, the number becomes 2 and temps.get(1) becomes active. The
                    // previous arrow hides once the number reaches 1.
                    MeasureLineBean lineBean = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    if (lineBean != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        int markVoiceNum = lineBean.getMarkVoiceNum();
                        markVoiceNum = markVoiceNum - 1;
                        if (markVoiceNum == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean lineBean1 = (MeasureLineBean) temps.get(markVoiceNum - 1);
                        lineBean1.setVoiceState(true);
                        lineBean.setVoiceState(false);
                        MarkViewBoard.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_next:
                if (isTalking) {
                    return;
                }
                if (temps != null && temps.size() > 0) {
                    // With the active line numbered 2, temps.get(2), the third item, becomes
                    // active. A number beyond the list size means the run has finished, and the
                    // next arrow hides once the new line's number equals the list size.
                    MeasureLineBean lineBean = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    int markVoiceNum = lineBean != null ? lineBean.getMarkVoiceNum() : 0;
                    if (markVoiceNum > temps.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                        return;
                    }
                    if (lineBean != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        MeasureLineBean lineBean1 = (MeasureLineBean) temps.get(markVoiceNum);
                        lineBean.setVoiceState(false);
                        lineBean1.setVoiceState(true);
                        MarkViewBoard.getMeasureView().invalidate();
                        if (lineBean1.getMarkVoiceNum() == temps.size()) {
                            ivNext.setVisibility(View.GONE);
                        } else {
                            ivNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_end_voice:
                if (isTalking) {
                    return;
                }
                if (temps != null && temps.size() > 0) {
                    // Created once. Confirming ends the run: voice marks and numbers are cleared,
                    // the list is emptied, the board's numbering resets, the start button returns
                    // and the end prompt plays.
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
                                        MeasureLineBean measureLineBean = (MeasureLineBean) temps.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                MarkViewBoard.reSetVoiceNum();
                                MarkViewBoard.getMeasureView().invalidate();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    endVoiceTipDialog.showDialog(getContext());
                }
                break;
            case R.id.tv_start_voice:
                // Voice measuring needs live readings, so without a connected device only a spoken
                // and a written prompt appear.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                } else {
                    boolean startMeasureWithVoice = startMeasureWithVoice();
                    if (startMeasureWithVoice) {
                        isTalkingMeasure = true;
                        tvEndVoice.setVisibility(View.VISIBLE);
                        tvStartVoice.setVisibility(View.GONE);
                        // The next arrow only makes sense when at least two lines wait to be
                        // measured.
                        if (temps != null && temps.size() > 1) {
                            ivNext.setVisibility(View.VISIBLE);
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void checkPermission() {
        // Despite its name, this settles which picture the save uses. An uploaded URL in
        // BigPicManager wins. Otherwise the picked URI must resolve to an existing file of at most
        // 20,971,520 bytes, and its real path, or the file's absolute path, becomes mImageUrl.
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
            if (file.length() > 20 * 1024 * 1024) {//大于20M
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            String filePath = FileUtil.getRealFilePath(getContext(), uri);
            if (TextUtils.isEmpty(filePath)) {
                mImageUrl = file.getAbsolutePath();
            } else {
                mImageUrl = filePath;
            }
            checkLimit();
        }
    }

    private void checkLimit() {
        // Both callbacks lead into uploadThumbnail, so the save chain continues only after camera
        // and storage are granted.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(new PermissionUtils.SimpleCallback() {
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

    private void initAudioRecord() {
        // A new bottom dialog is built on each call, stretched to the full screen width and
        // animated from the bottom.
        shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(dialogView);
        ViewGroup.LayoutParams params = dialogView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(params);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);

        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        RecordAudioButton mRecordAudioBtn = dialogView.findViewById(R.id.btn_speak);

        LinearLayout ll_share = dialogView.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // Recordings go to a "record_audio" folder on external storage, created on first use, with
        // a 30-second cap passed to the recorder.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(30);
        // The button's press, release and slide gestures map one to one onto AudioRecordManager's
        // start, stop, cancel and continue calls. Playback is stopped first so it does not mix
        // with the recording.
        mRecordAudioBtn.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(getContext()).startRecord();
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

        //音频录制监听
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            // The tip pop is created once and anchored under myViewGroup. The other tip callbacks
            // only update or dismiss it when it exists.
            @Override
            public void initTipView() {
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(myViewGroup);
            }

            @Override
            public void setTimeoutTipView(int timeTip) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(timeTip);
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
            public void onFinish(Uri audioPath, int duration) {
                // A finished recording is uploaded. On success its "src" URL is posted as
                // "CAVEMARK_VOICE", which onMessageEvent turns into a voice marker on the board,
                // and the local file is deleted before the dialog closes.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                if (file.exists()) {//文件存在
                    RestClient.builder().url("/api/uploads").loader(getContext()).file(file).error(new SimpleError()).failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        JSONObject jsonObjInfo = JSON.parseObject(responseEntity.getObj());
                                        String voiceUrl = jsonObjInfo.getString("src");
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE", voiceUrl));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            }).build().upload();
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


    private void showColorCardBottomDialog() {
        // The sheet opens first so the loader and the empty view are visible while the cards load.
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();

    }

    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = bottomSheetDialog.getWindow().getAttributes();
        // Sized to 70% of the screen height and the full width; on a 2000-pixel-tall display the
        // sheet is 1400 pixels high.
        lp.height = (int) (dm.heightPixels * 0.7);
        lp.width = (int) (dm.widthPixels * 1.0);
        bottomSheetDialog.getWindow().setAttributes(lp);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void getColorCard() {
        // Clearing and notifying before the request keeps stale cards from showing while the new
        // list loads.
        colorCardList.clear();
        colorCardAdapters.notifyDataSetChanged();
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(responseEntity -> {
                    String result = responseEntity.getObj();
                    // A null body leaves the list empty, which shows the empty view below. A
                    // parsed list is appended in order and announced as one inserted range
                    // starting at 0.
                    if (result != null) {
                        colorCardList.addAll(new Gson().fromJson(result, new TypeToken<List<ColorCard>>() {
                        }.getType()));
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }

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

    private boolean startMeasureWithVoice() {
        // Activates the first voice line. Its own markVoiceNum is passed on, so the start prompt
        // plays only when that line is numbered 1.
        List<IMeasureItem> linesWithVoice = MarkViewBoard.getVoiceLines();
        if (linesWithVoice != null && linesWithVoice.size() > 0) {
            IMeasureItem item = linesWithVoice.get(0);
            MeasureLineBean line = (MeasureLineBean) item;
            startSingleLineMeasureWithVoice(line, line.getMarkVoiceNum());
            return true;

        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
        }
        return false;
    }

    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int index) {
        if (index == 1) {
            playNativeVoice(R.raw.start_measure);
        }

        MeasureLineBean line = (MeasureLineBean) measureItem;
        // Only flags the line and redraws; the value arrives later through onCharacteristicChanged
        // and talkMeasure.
        line.setVoiceState(true);
        MarkViewBoard.getMeasureView().invalidate();
    }


    private void startRequestTalk(String text) {
        // Speech comes from the server: the text is posted and the returned "url" is played. A new
        // clip is skipped if one is already playing. isTalking holds back BLE readings and voice
        // navigation while audio runs.
        RestClient.builder().url("api/speeches").params("text", text).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
                String result = responseEntity.getObj();
                if (responseEntity.isSuccessful()) {
                    JSONObject jsonObjInfo = JSON.parseObject(result);
                    Uri voice;
                    voice = Uri.parse(jsonObjInfo.getString("url"));
                    if (!isTalking) {
                        AudioPlayManager.getInstance().stopPlay();
                        AudioPlayManager.getInstance().startPlay(getContext(), voice, new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri playedUri) {
                                isTalking = true;
                            }

                            @Override
                            public void onStop(Uri playedUri) {
                                isTalking = false;
                            }


                            @Override
                            public void onComplete(Uri playedUri) {
                                isTalking = false;
                            }
                        });
                    }
                } else {
                    ToastUtils.showLong(responseEntity.getMsg());
                }
            }
        }).build().post();
    }


    private void showSaveTipDialog() {
        // Built once, so its listeners keep the first state they saw. On confirm, edit mode saves
        // directly and other modes ask for a name first. On cancel the static companion delegate
        // is removed when present and the screen closes without saving.
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {

                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String content, String mType, boolean measureStatus) {
                                    mName = content;
                                    type = mType;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String content, String mType, boolean measureStatus) {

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

    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> measureItemList) {
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
        // The default name applies to the next save and stays in mName afterwards.
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // A known cave id makes this a new detail of that cave. Without one, a new cave is created
        // under projectId with the given name.
        if (!TextUtils.isEmpty(mCaveId)) {
            dataMap.put("cave_id", mCaveId);
        } else {
            dataMap.put("name", mName);
            dataMap.put("project_id", projectId);
        }

        if (!TextUtils.isEmpty(type)) {
            dataMap.put("measure_type", type);
        }

        // The picture URL falls back to BigPicManager's uploaded URL. With neither, null is
        // returned and saveMeasureLines stops with an error toast.
        if (!TextUtils.isEmpty(mImageUrl)) {
            dataMap.put("data[url]", mImageUrl);
        } else {
            if (TextUtils.isEmpty(BigPicManager.getUrl())) {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
            dataMap.put("data[url]", BigPicManager.getUrl());
        }
        if (temp != null) {
            // data[url] has already been put by this point, so the size check passes and temp's
            // entries are merged whenever temp is non-null.
            if (dataMap.size() > 0) {
                dataMap.putAll(temp);
            }
        }


        // The board size and picture size go out as data[width], data[height], data[picWidth] and
        // data[picHeight], which parseBean2Lines later uses for scaling. definition_area and
        // total_area may be empty strings.
        int width = MarkViewBoard.getWidth();
        int height = MarkViewBoard.getHeight();
        dataMap.put("definition_area", definitionArea);
        dataMap.put("total_area", caveTotalArea);
        dataMap.put("data[width]", width);
        dataMap.put("data[height]", height);
        dataMap.put("data[picWidth]", MarkViewBoard.getPicWidth());
        dataMap.put("data[picHeight]", MarkViewBoard.getPicHeight());
        return dataMap;
    }

    /**
     * Edits the list passed in: it drops lines, angles and texts that lack the points they need,
     * and repaints items left in edit color with the normal color. Returns null for a null or
     * empty list.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            if (item.getType() == 101) {
                MeasureLineBean line = (MeasureLineBean) item;
                if (line.getStartPoint() == null || line.getEndPoint() == null || line.getGuidePoint2End() == null || line.getGuidPoint2Start() == null) {
                    // After a removal, i-- makes the loop revisit the same index, which now holds
                    // the next element.
                    lines.remove(line);
                    i--;
                }
                if (line.getColor() == MeasureView.mEditColor) {
                    line.setColor(MeasureView.mUnEditColor);
                }
            }
            if (item.getType() == 102) {
                MeasureAngle line = (MeasureAngle) item;
                if (line.getStartPoint() == null || line.getEndPoint() == null) {
                    lines.remove(line);
                    i--;
                }
                if (line.getColor() == MeasureView.mEditColor) {
                    line.setColor(MeasureView.mUnEditColor);
                }
            }
            if (item.getType() == 104) {
                MeasureText line = (MeasureText) item;
                if (line.getMiddlePoint() == null) {
                    lines.remove(line);
                    i--;
                }
            }
        }
        return lines;
    }

    /**
     * Turns each valid item into a LinePoint whose type is the code stored in JSON: 101 and 106
     * become 0, 102 becomes 1, 103 becomes 2, 104 becomes 3, 105 becomes 5 and 107 becomes 6. Any
     * exception, such as a missing point, makes the whole result null. The list is serialized into
     * "data[json]".
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        List<IMeasureItem> validLines = filterLines(lines);
        List<LinePoint> linePoints = new ArrayList<>();
        int size = validLines.size();
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem line = validLines.get(i);
                if (line.getType() == 101) {
                    MeasureLineBean bean = (MeasureLineBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setLine_name(bean.getLine_name());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(bean.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        // index is the item's position in the filtered list, not in the board's
                        // original list.
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 104) {
                    MeasureText bean = (MeasureText) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureText());
                        // Text items store their four corners, and parseBean2Lines rebuilds the
                        // middle point from them. Corners at (100,50), (300,50) and (100,90) give
                        // the middle (200,70).
                        linePoint.setStart_x(bean.getLeftTopPoint().x);
                        linePoint.setStart_y(bean.getLeftTopPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setEnd_x(bean.getRightTopPoint().x);
                        linePoint.setEnd_y(bean.getRightTopPoint().y);
                        linePoint.setFont_size(bean.getFont_size());
                        linePoint.setStartGuide_x(bean.getLeftBottomPoint().x);
                        linePoint.setStartGuide_y(bean.getLeftBottomPoint().y);
                        linePoint.setEndGuide_x(bean.getRightBottomPoint().x);
                        linePoint.setEndGuide_y(bean.getRightBottomPoint().y);
                        linePoint.setIndex(i);
                        linePoint.setType(3);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 102) {
                    MeasureAngle bean = (MeasureAngle) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setIndex(i);
                        // Angle points are stored rotated: end point as start, base as end, start
                        // point as end guide and middle point as start guide. parseBean2Lines
                        // undoes this mapping when reloading.
                        linePoint.setStart_x(bean.getEndPoint().x);
                        linePoint.setStart_y(bean.getEndPoint().y);
                        linePoint.setEnd_x(bean.getBasePoint().x);
                        linePoint.setEnd_y(bean.getBasePoint().y);
                        linePoint.setEndGuide_x(bean.getStartPoint().x);
                        linePoint.setEndGuide_y(bean.getStartPoint().y);
                        linePoint.setStartGuide_x(bean.getMiddlePoint().x);
                        linePoint.setStartGuide_y(bean.getMiddlePoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setType(1);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 103) {
                    MeasureLineCircleBean bean = (MeasureLineCircleBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setSub_value(bean.getMeasureValueH());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        // Height-difference lines reuse the start point as the start guide, so no
                        // separate start guide is kept for them.
                        linePoint.setStartGuide_x(bean.getStartPoint().x);
                        linePoint.setStartGuide_y(bean.getStartPoint().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(2);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 105) {
                    MeasureChaiText bean = (MeasureChaiText) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setStart_x(bean.getLeftTopPoint().x);
                        // Demolition marks always carry the fixed text "拆", and parseBean2Lines
                        // restores the same text.
                        linePoint.setValue("拆");
                        linePoint.setStart_y(bean.getLeftTopPoint().y);
                        linePoint.setEnd_x(bean.getRightTopPoint().x);
                        linePoint.setEnd_y(bean.getRightTopPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getLeftBottomPoint().x);
                        linePoint.setStartGuide_y(bean.getLeftBottomPoint().y);
                        linePoint.setEndGuide_x(bean.getRightBottomPoint().x);
                        linePoint.setEndGuide_y(bean.getRightBottomPoint().y);
                        linePoint.setIndex(i);
                        linePoint.setType(5);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 106) {
                    MeasureFastBean bean = (MeasureFastBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(bean.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 107) {
                    MeasureVoiceBean bean = (MeasureVoiceBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        // A voice marker keeps only its position, color and audio URL.
                        linePoint.setValue(bean.getUrl());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setIndex(i);
                        linePoint.setType(6);
                        linePoints.add(linePoint);
                    }
                }
            } catch (Exception e) {

                return null;
            }
        }
        String json = new Gson().toJson(linePoints);
        params.put("data[json]", json);
        return params;
    }

    private void saveMeasureLinesLocal(String thumbUrl, File file) {

        // Local fallback for failed uploads. Edit writes into the cached project, and type 2 adds
        // a new cave. Other types write nothing, but BigPicManager is cleared in every case.
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        if (mDataType == 3) {
            editData(thumbUrl, file);
        } else if (mDataType == 2) {
            newData(thumbUrl, file);

        }

        BigPicManager.clear();

    }

    private void editData(String projectCover, File file) {
        if (caveBean == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }

        // The cave's thumbnail becomes the local path of the first render, and the data block
        // points at the second render and the downloaded original.
        caveBean.setThumbnail(projectCover);
        caveBean.setProject_id(projectId);
        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(projectCover);
        dataBean.setPicture_of_marking(thumbnailTempPath1);
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        caveBean.setIsOffline("1");
        // Only projects already held in the local list table can be edited offline. Without one, a
        // toast appears and nothing is saved.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList == null) {
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return;
        }
        ProjectBean projectBean = projectLocalBeanList.getProjectBean();
        List<CaveBean> caves = projectBean.getCaves();
        if (caves == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }
        if (caves != null && caves.size() > 0) {
            int size2 = caves.size();
            for (int i = 0; i < size2; i++) {
                CaveBean bean = caves.get(i);
                // Both the cave and its detail are matched against caveDetailId. The found detail
                // gets the new data and area, with definitionArea preferred over caveTotalArea.
                // Float.valueOf needs the area to be numeric text.
                if (bean.getId().equals(caveDetailId)) {
                    List<DataBeanX> cave_detail = bean.getCave_detail();
                    if (cave_detail != null && cave_detail.size() > 0) {


                        for (int i1 = 0; i1 < cave_detail.size(); i1++) {
                            DataBeanX dataBeanX = cave_detail.get(i1);
                            if (dataBeanX.getId().equals(caveDetailId)) {
                                dataBeanX.setData(dataBean);
                                //add the areas
                                if (!TextUtils.isEmpty(definitionArea)) {
                                    Float f = Float.valueOf(definitionArea);
                                    dataBeanX.setTotal_area(f);
                                } else {
                                    if (!TextUtils.isEmpty(caveTotalArea)) {

                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }
                                }
                                bean.setThumbnail(projectCover);
                                bean.setPicture_of_marking(mImageMaraking);
                                break;
                            }
                        }
                    }
                }

            }


        }
        //修改缩略图
        projectBean.setCover_src(projectCover);
        // The whole project, with its updated cave list and cover, is written back as one row,
        // then the screen closes and the detail screen is told to refresh.
        projectLocalBeanList.setId(projectId);
        projectLocalBeanList.setProjectBean(projectBean);
        projectLocalBeanListDao.update(projectLocalBeanList);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
    }

    private void newData(String projectCover, File file) {
        //1. 本地存储，没有就新建一条，并查找project原来的信息，通过层层冒泡的方式将这个数据添加到该结构内，返回去刷新本地列表
        if (caveBean == null) {
            caveBean = new CaveBean();
        }
        // The second-resolution time stamp serves as both cave id and detail id. Two local saves
        // in the same second would share an id, and these 19-character ids send later uploads of
        // the cave down the local path.
        String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setCreated_at(created_at);
        caveBean.setName(mName);
        caveBean.setId(created_at);
        caveBean.setThumbnail(projectCover);
        caveBean.setPicture_of_marking(projectCover);
        caveBean.setProject_id(projectId);
        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(projectCover);
        // The data URL prefers the picked picture's file and falls back to the compressed render
        // passed in.
        File uriFile = BigPicManager.getUri() == null ? null : UriUtils.uri2File(BigPicManager.getUri());
        String path = uriFile == null ? null : uriFile.getAbsolutePath();
        dataBean.setUrl(TextUtils.isEmpty(path)?file.getAbsolutePath():path);
        dataBean.setPicture_of_marking(TextUtils.isEmpty(path)?file.getAbsolutePath():path);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        List<DataBeanX> dataBeanXS = new ArrayList<>();
        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(0);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);
        //add the areas
        if (!TextUtils.isEmpty(definitionArea)) {
            Float f = Float.valueOf(definitionArea);
            dataBeanX.setTotal_area(f);
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {

                dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
            }
        }

        dataBeanXS.add(dataBeanX);
        caveBean.setCave_detail(dataBeanXS);

        caveBean.setIsOffline("1");
        // With no cached copy yet, the project row from projectBeanDao is converted by
        // CaveUtil.modelA2B and inserted with this cave as its only entry. Otherwise the cave is
        // prepended so the newest one is listed first.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList == null) {
            //根据projectId取出项目，然后整体保存为一条本地缓存
            ProjectBean projectBean = projectBeanDao.load(projectId);
            List<CaveBean> caveList = new ArrayList<>();
            ProjectBean projectBean1 = CaveUtil.modelA2B(projectBean);
            caveList.add(0, caveBean);
            projectBean1.setCaves(caveList);
            projectBean1.setCover_src(projectCover);
            ProjectLocalBeanList caveBeanList = new ProjectLocalBeanList();
            caveBeanList.setId(projectId);
            caveBeanList.setProjectBean(projectBean1);
            projectLocalBeanListDao.insert(caveBeanList);

        } else {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> caves = projectBean.getCaves();
            if (caves == null) {
                caves = new ArrayList<>();

            }
            caves.add(0, caveBean);
            projectBean.setCaves(caves);
            projectBean.setCover_src(projectCover);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
        }
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        //通知项目详情界面刷新
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));

    }

    /**
     * thumbUrl is the first render, with the measure items drawn, and becomes data[thumbnail] and
     * cover_src. managingThumbUrl is the second render, made after the items were cleared, and
     * becomes picture_of_marking.
     */
    private void saveMeasureLines(String thumbUrl, String managingThumbUrl) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            LatteLoader.stopLoading();
            return;
        }
        // If the bound view is gone, a bare board is built and given the picked picture, so
        // getDataMap still has something to read sizes and lines from.
        if (MarkViewBoard == null) {
            MarkViewBoard = new MarkViewBoard(context);
            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }
        }
        WeakHashMap<String, Object> dataMap = getDataMap(MarkViewBoard.getAllMeasureLines());
        // 解析失败
        if (dataMap == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        picThumbUrl = thumbUrl;
        dataMap.put("data[thumbnail]", thumbUrl);
        dataMap.put("cover_src", thumbUrl);
        dataMap.put("picture_of_marking", managingThumbUrl);
        // Dispatch by screen type: 3 patches the detail and cave, 2 and 5 post a new cave under
        // projectId, and 4 posts directly when opened from a window or creates a project first.
        if (mDataType == 3) {
            updateEdit(dataMap);
        } else if (mDataType == 2 || mDataType == 5) {
            addData(dataMap, "/api/account/caves/", false, projectId);
        } else if (mDataType == 4) {
            if (fromWindowFlag) {
                addData(dataMap, "/api/account/caves/");
            } else {
                createData(dataMap, "/api/account/caves/");
            }
        }
    }

    private void updateEdit(WeakHashMap dataMap) {
        // Two PATCH requests in sequence: the detail identified by caveDetailId, then, only after
        // that succeeds, the cave identified by mCaveId with the same parameters.
        RestClient.builder().url("/api/account/cave-details/" + caveDetailId)
                .params(dataMap).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    editData(dataMap, "/api/account/caves/" + mCaveId);
                }
            }
        }).build().patch();
    }

    private void addData(WeakHashMap dataMap, final String url, final boolean fromTrouble, String project_id) {
        // Posts the cave. On a network failure it only checks the cached project: if any operator
        // has a worker id, or the current user is not its manager, the user is told local saving
        // is not supported; otherwise nothing more happens.
        LinkedRestClient.builder().url(url).timeout().loader(getContext()).params(dataMap).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("1111111111");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                //在此处对本地数据库的情况进行汇总和判断
                ProjectBean first = projectBeanDao.load(project_id);
                if (first != null) {

                    List<ProjectOperatorBean> project_operator = first.getProjectOperatorBean();
                    boolean isWorker = false;
                    for (ProjectOperatorBean projectOperatorBean : project_operator) {
                        String image = projectOperatorBean.getWorker_id();
                        if (!TextUtils.isEmpty(image)) {
                            isWorker = true;
                        }
                    }
                    //没有质量安全和工长等角色
                    //包经理为自己
                    UserProfile user = AccountManager.getCurrentUser();
                    String userId = user.getId();
                    if (isWorker || !first.getManager_id().equals(userId)) {
                        ToastUtils.showLong("不支持本地保存");
                    }

                }

            }
        }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(final ResponseEntity entity) {
                // On success the project's cover is patched with picThumbUrl when a project id
                // exists. The new cave id is read from the response.
                if (entity.isSuccessful()) {
                    if (isDestoryed) {
                        return;
                    }
                    // 更新project的cover_src
                    if (!TextUtils.isEmpty(project_id)) {
                    RestClient.builder().loader(getContext())
                            .url("/api/account/projects/" + project_id)
                            .params("cover_src", picThumbUrl).error(new SimpleError()).failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (!entity.isSuccessful()) {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            }).build().patch();
                    }
                    ToastUtils.showLong("保存成功");
                    BigPicManager.clear();
                    JSONObject jsonobject = JSON.parseObject(entity.getObj());
                    String caveId = jsonobject.getString("id");
                    // fromTrouble is true only for the create-project path. That path reports the
                    // project id, plus the cave id for HMC caves, through ADD_PROJECT_TO. The
                    // other path refreshes the detail screen and, for HMC caves, asks it to jump
                    // to the new cave. HOME_REFRESH is posted in both cases.
                    if (fromTrouble && !TextUtils.isEmpty(project_id)) {
                        getSupportDelegate().pop();
                        if (!isHmcCave) {
                            caveId = "";
                        }
                        EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", project_id, caveId));
                    } else {
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                        if (isHmcCave) {
                            EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveId));
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }

        }).linkedbuilder().post();
        // stopLoading runs as soon as post() returns, without waiting for the response.
        LatteLoader.stopLoading();
    }

    private void addData(WeakHashMap dataMap, final String url) {
        addData(dataMap, url, false, null);
    }

    /**
     * 编辑已有项目模式：更新已有数据
     * @param temp
     * @param url
     */
    private void editData(WeakHashMap temp, String url) {
        // Reached only after the detail PATCH in updateEdit succeeds. The success toast depends on
        // isSaveAction. The screen closes and the home and detail screens refresh only when the
        // response body parses to an object.
        RestClient.builder().url(url).loader(getContext()).params(temp).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    if (isDestoryed){
                        return;
                    }
                    if (isSaveAction) {
                        ToastUtils.showLong("保存成功");
                    }
                    JSONObject data = null;
                    data = JSON.parseObject(entity.getObj());
                    if (data != null) {
                        data.getString("id");
                        BigPicManager.clear();
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        //编辑模式下发送消息以更新详情页面数据
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    }

                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().patch();
        LatteLoader.stopLoading();
    }

    /**
     * 创建新项目数据
     *
     * @param temp
     * @param url
     */
    private void createData(WeakHashMap temp, String url) {
        //生成项目
        addNewProject(temp, url);
    }

    private void addNewProject(WeakHashMap temp, String url) {
        // The new project is named after the current minute as a 12-digit stamp. Its returned id
        // is put into the same parameter map, copied to projectId, and the cave is posted through
        // addData with fromTrouble set.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String nowTime = dateFormat.format(new Date());

        RestClient.builder().url("/api/account/projects").params("name", nowTime).loader(getContext()).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    JSONObject data = JSON.parseObject(entity.getObj());
                    if (data != null) {
                        String id = data.getString("id");
                        if (!TextUtils.isEmpty(id)) {
                            temp.put("project_id", id);
                            projectId = id;
                            //开始上传打点数据
                            addData(temp, url, true, id);
                        }
                    }
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().post();
        LatteLoader.stopLoading();
    }





    /**
     * Rewrites the given pixel array in place with luminance 0.3R + 0.59G + 0.11B, truncated to an
     * int. Opaque red 0xFFFF0000 gives 255 × 0.3 = 76.5, so 76, and becomes 0xFF4C4C4C. The result
     * is an RGB_565 bitmap.
     */
    private static Bitmap getGrayImg(int imgTheWidth, int imgTheHeight, int[] imgThePixels) {
        // 遍历所有像素，获得每个像素点的RGB值，之后求取灰度值。
        for (int i = 0; i < imgTheHeight; i++) {
            for (int j = 0; j < imgTheWidth; j++) {
                //获得像素
                int theChangeInt = imgThePixels[i * imgTheWidth + j];
                //抽取RGB值
                int theR = theChangeInt & 0x00FF0000;
                int theG = theChangeInt & 0x0000FF00;
                int theB = theChangeInt & 0x000000FF;
                //求取灰度值
                theR >>= 16;
                theG >>= 8;
                //新的像素点
                int theNewInt = (int) (theR * 0.3 + theG * 0.59 + theB * 0.11);
                //把新的RGB值赋值到数组当中
                int newPiexl = theNewInt | 0xFF000000 | theNewInt << 16 | theNewInt << 8;
                imgThePixels[i * imgTheWidth + j] = newPiexl;
            }
        }
        //生成灰度图像
        Bitmap theGrayBitmap = Bitmap.createBitmap(imgTheWidth, imgTheHeight, Bitmap.Config.RGB_565);
        theGrayBitmap.setPixels(imgThePixels, 0, imgTheWidth, 0, 0, imgTheWidth, imgTheHeight);
        return theGrayBitmap;

    }

    public static Bitmap deleteNoUseWhiteSpace(Bitmap originBitmap) {

        // Edge detection runs on a gray copy, but the pixels copied out come from the original, so
        // colors are kept.
        int[] copyPixels = new int[originBitmap.getWidth() * originBitmap.getHeight()];
        originBitmap.getPixels(copyPixels, 0, originBitmap.getWidth(), 0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        Bitmap destPicture = getGrayImg(originBitmap.getWidth(), originBitmap.getHeight(), copyPixels);

        // 去除上下部分
        int topShowColorRow = 0;
        int buttomShowColorRow = 0;
        // Counts whole rows that are opaque white from the top and stops at the first row with any
        // other pixel; the three loops below do the same from the left, right and bottom.
        for (int i = 0; i < destPicture.getHeight(); i++) {
            boolean isWhiteLine = true;
            for (int j = 0; j < destPicture.getWidth(); j++) {
                if (destPicture.getPixel(j, i) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLine = false;
                    break;
                }
            }

            if (isWhiteLine) {
                topShowColorRow++;
            } else {
                break;
            }
        }

        //左右循环判断
        int leftShowColorRow = 0;
        int rightShowColorRow = 0;
        boolean isWhiteLineVertical = true;

        for (int i = 0; i < destPicture.getWidth(); i++) {
            isWhiteLineVertical = true;
            for (int j = 0; j < destPicture.getHeight(); j++) {
                if (destPicture.getPixel(i, j) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLineVertical = false;
                    break;
                }
            }

            if (isWhiteLineVertical) {
                leftShowColorRow++;
            } else {
                break;
            }
        }

        for (int i = destPicture.getWidth() - 1; i >= 0; i--) {
            isWhiteLineVertical = true;
            for (int j = 0; j < destPicture.getHeight(); j++) {
                if (destPicture.getPixel(i, j) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLineVertical = false;
                    break;
                }
            }

            if (isWhiteLineVertical) {
                rightShowColorRow++;
            } else {
                break;
            }
        }

        for (int i = destPicture.getHeight() - 1; i >= 0; i--) {
            boolean isWhiteLine = true;
            for (int j = 0; j < destPicture.getWidth(); j++) {
                if (destPicture.getPixel(j, i) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLine = false;
                    break;
                }
            }

            if (isWhiteLine) {
                buttomShowColorRow++;
            } else {
                break;
            }
        }

        //裁剪后的Height
        int cropHeight = originBitmap.getHeight() - buttomShowColorRow - topShowColorRow;
        //裁剪后的width
        int cropWidth = originBitmap.getWidth() - leftShowColorRow - rightShowColorRow;
        int[] desPixls = new int[cropWidth * cropHeight];
        int k = 0;
        for (int i = topShowColorRow; i < topShowColorRow + cropHeight; i++)
            for (int j = leftShowColorRow; j < leftShowColorRow + cropWidth; j++) {
                desPixls[k] = originBitmap.getPixel(j, i);
                k++;
            }
        return Bitmap.createBitmap(desPixls, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Finds the first and last rows and columns holding any pixel that differs from ref, then
     * crops with Bitmap.createBitmap. co is indexed [x][y] and filled row by row from getPixels.
     * The Log lines report each edge and the time taken.
     */
    private static Bitmap removeMargins2(final Bitmap bmp, final int ref) {
        long mStart = System.currentTimeMillis();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        int[][] co = new int[bmp.getWidth()][bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        int cnt = 0;
        for (int y = 0; y < co[0].length; y++)
            for (int x = 0; x < co.length; x++) {
                co[x][y] = pixels[cnt++];
                if (x >= bmp.getWidth()) {
                    x = 0;
                    y++;
                    if (y >= bmp.getHeight()) break;
                }
            }
        int topLimit = 0, lowerLimit = 0, leftLimit = 0, rightLimit = 0;

        /** Top Limit (@pixel) */
        for (int y = 0; y < co[0].length; y++) {
            for (int x = 0; x < co.length; x++)
                if (co[x][y] != ref) {
                    topLimit = y;
                    Log.e("MTop 2", "Pixel found @" + y);
                    x = co.length;
                    y = co[0].length;
                }
        }

        /** Bottom Limit (@pixel) */
        for (int y = co[0].length - 1; y >= 0; y--) {
            for (int x = 0; x < co.length; x++)
                if (co[x][y] != ref) {
                    lowerLimit = bmp.getHeight() - y;
                    Log.e("MBot 2", "Pixel found @" + y);
                    x = co.length;
                    y = -1;
                }
        }

        /** Left Limit (@pixel) */
        for (int x = 0; x < co.length; x++) {
            for (int y = 0; y < co[0].length; y++)
                if (co[x][y] != ref) {
                    leftLimit = x;
                    Log.e("MLeft 2", "Pixel found @" + x);
                    y = co[0].length;
                    x = co.length;
                }
        }

        /** Right Limit (@pixel) */
        for (int x = co.length - 1; x >= 0; x--) {
            for (int y = 0; y < co[0].length; y++)
                if (co[x][y] != ref) {
                    rightLimit = bmp.getWidth() - x;
                    Log.e("MRight 2", "Pixel found @" + x);
                    y = co[0].length;
                    x = -1;
                }
        }

        int newHeight = bmp.getHeight() - lowerLimit - topLimit;
        int newWidth = bmp.getWidth() - rightLimit - leftLimit;

        Bitmap cropped = Bitmap.createBitmap(bmp, leftLimit, topLimit, newWidth, newHeight);
        Log.e("Margin   2", "Time needed " + (System.currentTimeMillis() - mStart) + "mSec\n" + "h:" + bmp.getWidth() + "w:" + bmp.getHeight() + "\n" + "array x:" + co.length + "y:" + co[0].length);
        return cropped;
    }

    private Bitmap testViewSnapshot(final View v) {
        // Lays the view out at its current size, draws it into an ARGB bitmap and returns that
        // bitmap with white borders trimmed.
        final int width = v.getWidth();
        final int height = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, width, height);
        v.draw(c);
        return deleteNoUseWhiteSpace(bmp);
    }

    private void saveBitmap(Bitmap bitmap) {
        // The .png path is created as a directory and the target file is resolved inside it. The
        // quality value has no effect on PNG output, and an IOException leaves no trace for the
        // caller.
        File dirFile = new File(tempThumbnailPicPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File targetFile = new File(dirFile, thumbnailTempPath);
        try {

            FileOutputStream outputStream = new FileOutputStream(targetFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.fromFile(targetFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
        } catch (IOException e) {
        }
    }

    /**
     * 单纯为了生成当前绘制缩图，生成后直接上传，
     * 并用回调中生成的url与数据一起上传;
     */
    private void uploadThumbnail() {
        // Captures everything the rest of the chain reads from fields: sizes, lines, the json
        // string and the temp parameter map. If organizing the lines failed while lines exist, the
        // save stops here.
        width = MarkViewBoard.getWidth();
        height = MarkViewBoard.getHeight();
        picWidth = MarkViewBoard.getPicWidth();
        picHeight = MarkViewBoard.getPicHeight();
        lines = MarkViewBoard.getAllMeasureLines();
        json = CaveUtil.getCaveData(lines);
        temp = getOrganizedMeasureLine(lines);
        if (temp == null && lines != null && lines.size() > 0) {
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        //文件是否被创建&路径是否存在
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        //如果为图片地址全部为空，无法取得图片，直接报错
        if (TextUtils.isEmpty(mImageUrl)&&TextUtils.isEmpty(BigPicManager.getUrl())&&BigPicManager.getUri()==null){
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed){
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap originBitmap=MarkViewBoard.getSrcBmp();
        // A mutable copy of the board's source bitmap keeps the original untouched. Below scale 1
        // it is copied unscaled and drawn with the three-argument doDraw; otherwise it is scaled
        // by the board scale and drawn with the two-argument form.
        Bitmap mutableBitmap = originBitmap.copy(originBitmap.getConfig()!=null?originBitmap.getConfig(): Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap2;
        Matrix matrix=new Matrix();
        if (MarkViewBoard.getScale()<1f){
            matrix.postScale(1,1);
            bitmap2 = Bitmap.createBitmap(mutableBitmap, 0,0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, false);
            Canvas canvas=new Canvas(bitmap2);
            MarkViewBoard.getMeasureView().doDraw(canvas,1f,1);
        }else {
            matrix.postScale(MarkViewBoard.getScale(),MarkViewBoard.getScale());
            bitmap2 = Bitmap.createBitmap(mutableBitmap, 0,0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, false);
            Canvas canvas=new Canvas(bitmap2);
            MarkViewBoard.getMeasureView().doDraw(canvas, 1);
        }
        // PNG encoding runs in doInBackground, off the UI thread. onPostExecute runs on the UI
        // thread and checks isDestoryed before touching anything.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (isDestoryed){
                    return;
                }
                super.onPostExecute(aBoolean);
                if (!aBoolean) {
                    ToastUtils.showLong("上传缩略图失败");
                    LatteLoader.stopLoading();
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }
                File file = FileUtils.getFileByPath(thumbnailTempPath);
                if (file == null) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (!file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // Luban leaves files below the ignoreBy threshold, in KB, uncompressed. The
                // threshold is 3000 KB, or 10000 KB for renders over 5 MiB, and GIF paths are
                // filtered out.
                int ignoreByKb = 3000;
                long size = file.length();
                if (size > 5 * 1024 * 1024) {
                    ignoreByKb = 10000;
                }
                Luban.with(getContext()).load(thumbnailTempPath).ignoreBy(ignoreByKb).setTargetDir(tempThumbnailPicPath).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        // Both the error and failure callbacks fall back to local saving unless
                        // the build is the Simple version. Type 4 creates a whole offline project,
                        // while other types go through saveMeasureLinesLocal, always passing the
                        // uncompressed render path as the thumbnail.
                        RestClient.builder().url("/api/uploads").timeout().file(file).error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                    LatteLoader.stopLoading();
                                    return;
                                }

                                //上传失败时，绘制数据先保存到本地
                                if(mDataType==4){
                                    createLocalData(thumbnailTempPath, file);
                                }else {
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                }
                            }
                        }).failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                    LatteLoader.stopLoading();
                                    return;
                                }
                                //上传失败时，绘制数据先保存到本地
                                if(mDataType==4){
                                    createLocalData(thumbnailTempPath, file);
                                }else {
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                }
                            }
                        }).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // A non-empty caveDetailId whose length is not 36 keeps even a
                                // successful upload local. The 19-character time ids made by
                                // newData are one such case.
                                if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) {
                                    //id长度不为36时保存到本地
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                    return;
                                }
                                if (entity.isSuccessful()) {
                                    JSONObject data = JSON.parseObject(entity.getObj());
                                    String src = data.getString("src");
                                    // The uploaded URL travels on to the second render; both
                                    // temporary files are deleted whatever the response said.
                                    uploadThumbnailDraw(src);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                                FileUtils.delete(file);
                                FileUtils.delete(thumbnailTempPath);
                            }
                        }).build().upload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        LatteLoader.stopLoading();
                    }
                }).launch();
            }
        }.execute(bitmap2);
    }


    private void uploadThumbnailDraw(String picUrl) {
        // The measure items are removed from the board before rendering, so the second picture
        // shows the board without them.
        MarkViewBoard.cancelAction();
        //清空画线
        MarkViewBoard.clearAllLines();
        FileUtils.createOrExistsDir(tempThumbnailPicPath1);

        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (!isDestoryed) {
            LatteLoader.showLoading(getContext());
            Bitmap bmp = MarkViewBoard.getSrcBmp();
            Bitmap rBitmap = bmp.copy(bmp.getConfig() == null ? Bitmap.Config.ARGB_8888 : bmp.getConfig(), true);
            Bitmap bitmap;
            Matrix matrix = new Matrix();
            Canvas canvas;
            // Rendered the same way as in uploadThumbnail, but saved to thumbnailTempPath1 and
            // compressed into tempThumbnailPicPath1.
            if (MarkViewBoard.getScale() < 1) {
                matrix.postScale(1, 1);
                bitmap = Bitmap.createBitmap(rBitmap, 0, 0, rBitmap.getWidth(), rBitmap.getHeight(), matrix, false);
                canvas = new Canvas(bitmap);
                MarkViewBoard.getMeasureView().doDraw(canvas, 1.0F, 1);
            } else {
                matrix.postScale(MarkViewBoard.getScale(), MarkViewBoard.getScale());
                bitmap = Bitmap.createBitmap(rBitmap, 0, 0, rBitmap.getWidth(), rBitmap.getHeight(), matrix, false);
                canvas = new Canvas(bitmap);
                MarkViewBoard.getMeasureView().doDraw(canvas, 1);
            }

            new AsyncTask<Bitmap, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Bitmap... bitmaps) {
                    return ImageUtils.save(bitmaps[0], thumbnailTempPath1, Bitmap.CompressFormat.PNG, true);
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    if (isDestoryed) {
                        return;
                    }
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        File file1 = FileUtils.getFileByPath(thumbnailTempPath1);
                        if (file1 != null && file1.exists()) {
                            // Same thresholds as the first render: 3000 KB, raised to 10000 KB
                            // above 5 MiB.
                            int ignoreSize = 3000;//忽略3000KB以内的图片
                            if (file1.length() > 5 * 1024 * 1024) {
                                ignoreSize = 10000;
                            }

                            Luban.with(getContext()).load(thumbnailTempPath1).ignoreBy(ignoreSize).setTargetDir(tempThumbnailPicPath1)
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
                                            } else {
                                                RestClient.builder()
                                                        .url("/api/uploads")
                                                        .timeout()
                                                        .file(file)
                                                        .error(new SimpleError() {
                                                            @Override
                                                            public void onError(int code, String msg) {
                                                                super.onError(code, msg);
                                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                                    LatteLoader.stopLoading();
                                                                    return;
                                                                }
                                                                // The fallbacks here still pass thumbnailTempPath,
                                                                // the first render's path, as the local thumbnail.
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
                                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                                    LatteLoader.stopLoading();
                                                                    return;
                                                                }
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
                                                            public void onSuccessResponse(final ResponseEntity entity) {
                                                                // The same 36-length rule as the first upload. On
                                                                // success both uploaded URLs go to saveMeasureLines,
                                                                // and the compressed and temporary files are deleted
                                                                // afterwards.
                                                                if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) {
                                                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                                                    LatteLoader.stopLoading();
                                                                } else {
                                                                    if (entity.isSuccessful()) {
                                                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                                        final String obj = jsonObject.getString("src");
                                                                        saveMeasureLines(picUrl, obj);
                                                                    } else {
                                                                        ToastUtils.showLong(entity.getMsg());
                                                                    }
                                                                    FileUtils.delete(file);
                                                                    FileUtils.delete(thumbnailTempPath1);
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

                        } else {
                            ToastUtils.showLong("无法获取选中的图片");

                        }
                    } else {
                        ToastUtils.showLong("上传缩略图失败");
                        LatteLoader.stopLoading();
                        Log.i("AAAA", "缩略图保存失败");
                    }
                }
            }.execute(bitmap);
        }


    }

    private void createLocalData(String picUrl, File file) {
        // One time stamp serves as project id, cave id, detail id and install id, and the project
        // name is the same moment without separators. This ties every record of one offline save
        // together.
        final String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        ProjectLocalBean localBean = new ProjectLocalBean();
        localBean.setCreated_at(value);
        localBean.setId(value);
        localBean.setName(name);
        // Needs a signed-in user, since the project row is bound to the current user's id.
        localBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();
        caveLocalBean.setId(value);
        caveLocalBean.setCreated_at(value);
        caveLocalBean.setName(mName);
        // With no projectId, the cave points at the new local project's own id.
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(value);
        }
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        dataBeanX.setJson(json);
        dataBeanX.setPicture_of_marking(thumbnailTempPath1);
        dataBeanX.setThumbnail(picUrl);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(height));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));


        caveLocalBean.setData(dataBeanX);
        List<CaveLocalBean.CaveDetailBean> datas = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(value);
        caveDetailBean.setId(value);
        // The detail area is stored as a float, preferring definitionArea, then caveTotalArea,
        // then 0. The cave-level area below is the same text, or an empty string.
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
        } else {
            caveDetailBean.setTotal_area(0f);

        }
        datas.add(caveDetailBean);

        caveLocalBean.setCave_detail(datas);

        ProjectInstallBean installBean = caveLocalBean.getProject_install();
        if (installBean == null) {
            installBean = new ProjectInstallBean();
        }
        installBean.setName(mName);
        installBean.setId(value);
        caveLocalBean.setProject_install(installBean);
        if (!TextUtils.isEmpty(definitionArea)) {
            caveLocalBean.setTotal_area(definitionArea);
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveLocalBean.setTotal_area(caveTotalArea);
        } else {
            caveLocalBean.setTotal_area("");
        }

        // The cave is inserted on its own table first, then prepended to the new project, which is
        // inserted with the first render's path as its cover.
        caveLocalBeanDao.insert(caveLocalBean);


        List<CaveLocalBean> beans = localBean.getCaves();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(0, caveLocalBean);
        localBean.setCaves(beans);
        localBean.setCover_src(picUrl);
        projectLocalBeanDao.insert(localBean);
        LatteLoader.stopLoading();
        // Three refresh events tell the home and local-project screens about the offline data
        // before the screen closes.
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        getSupportDelegate().pop();
        ToastUtils.showLong("保存成功");


    }

    private void downLoad(String url) {
        // Downloads the remote original into Glide's cache without displaying it. When ready, its
        // file path becomes mImageUrlLocal for offline edits. On failure the field keeps its
        // previous value, and returning false lets Glide continue its own handling.
        Glide.with(getContext()).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                mImageUrlLocal = resource.getAbsolutePath();
                return false;
            }
        }).preload();

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens narrower than 1080 pixels get the board's reduced-resolution setting.
        if (dm.widthPixels < 1080) {
            MarkViewBoard.setresolution(true);
        } else {
            MarkViewBoard.setresolution(false);
        }


        // Edit mode registers its URL in BigPicManager, so checkPermission takes the URL branch at
        // save time. A remote URL is also downloaded for possible offline saving, and the marked
        // picture is shown. Without a URL, the uri argument and then the picked URI are tried.
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);
                if (mImageUrl.startsWith("http://") || mImageUrl.startsWith("https://")) {
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                MarkViewBoard.setImageLayer(mImageMaraking);
            } else if (uri != null) {
                MarkViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }

        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }

        } else if (mDataType == 4) {

            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }

        } else if (mDataType == 5) {
            if (uri != null) {
                MarkViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }
        }
        // The scene stays invisible but keeps its layout; loadLingSet and setBackChangeColor
        // capture it through the drawing cache.
        flScene.setVisibility(View.INVISIBLE);
        updatePartUIByPermission(userType);
        // This default color is replaced by the stored one when updateSpUI runs a few lines later.
        MarkViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));

        // The first call is silent because of isFirstIn; later calls also announce the mode.
        updateTalkUI();
        updateSpUI();
        // The window rectangle passed by the factory is applied once the view exists;
        // receiverWindowRect ends by scheduling a scene capture.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }

    }

    private void updateSpUI() {

        // Reapplies the persisted drawing, guide-line and cursor modes to the board and the
        // buttons, then pushes the stored text size, color and line width.
        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable, null, null);
            isShowBoard = true;
            MarkViewBoard.changeTool(100);
            MarkViewBoard.setMousetVisible(false);
            tvMouseNotice.setVisibility(View.GONE);

            Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight);
            lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, lineDrawable, null, null);
            MarkViewBoard.clearDraw();
            rlVoiceAction.setVisibility(View.GONE);
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable, null, null);
            isShowBoard = false;
            if (!isShowLine) {
                Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivLine.setCompoundDrawables(null, lineDrawable, null, null);
            } else {
                Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivLine.setCompoundDrawables(null, lineDrawable, null, null);
                MarkViewBoard.onDrawLine();
            }

            if (isHand) {
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable lineDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, lineDrawable, null, null);
                ivMouse.setText("鼠标");
                MarkViewBoard.setMousetVisible(false);
            } else {
                MarkViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable lineDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, lineDrawable, null, null);
                ivMouse.setText("手指");
            }
        }

        MarkViewBoard.updateSize(textSize);
        MarkViewBoard.updateColor(color);
        MarkViewBoard.updateLineWidth(lineWidth);
    }

    private void uploadPic(Bitmap bmp) {
        // Saves the bitmap, picks a Luban threshold of 9000 KB above 10 MiB, 5000 KB above 5 MiB
        // and 3000 KB otherwise, then uploads. A successful upload stores the URL in
        // BigPicManager, which checkPermission prefers at save time.
        File file = FileUtil.saveBitmap(bmp, tempBigPicPath, 100);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        long len = file.length();
        int ignoreSize = 3000;
        if (len > 1024 * 1024 * 10) {
            ignoreSize = 9000;
        } else if (len > 1024 * 1024 * 5) {
            ignoreSize = 5000;
        } else {
            ignoreSize = 3000;
        }

        Luban.with(context)
                .load(file)
                .ignoreBy(ignoreSize)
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
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null && file.length() != 0) {
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
                                            // The compressed file is deleted after an error or a
                                            // response. A network failure leaves it in place and
                                            // reports nothing.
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
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                String bigPic = JSON.parseObject(entity.getObj()).getString("src");
                                                BigPicManager.setUrl(bigPic);

                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            FileUtils.delete(file);
                                        }
                                    }).build().upload();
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
    }


    private void updateTalkUI() {
        // Shows the start button only in voice mode and pushes the mode to the board.
        if (measureType == 112) {
            tvStartVoice.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }
        } else if (measureType == 111) {
            tvStartVoice.setVisibility(View.GONE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }
        }
        MarkViewBoard.updateMeasureType(measureType);
    }

    private void playNativeVoice(int resId) {
        // Builds an android.resource URI for the raw resource and plays it. The listener keeps
        // isTalking true while it sounds, which holds back BLE readings and voice navigation.
        Uri nativeVoice = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + resId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), nativeVoice, new IAudioPlayListener() {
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

    private void updatePartUIByPermission(String userType) {

        // Tourists lose only the save button. Participants also lose the BLE button; everyone else
        // gets both.
        if (isTourist) {
            tvSave.setVisibility(View.GONE);
        } else {
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                tvSave.setVisibility(View.GONE);
                ivBle.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                ivBle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, including after BlueToothDelegate, so a device
        // connected there is picked up at once.
        initBle();
    }


    private void initBle() {

        BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();

        // Replaces the connection listener so this screen's BLE icon follows connects and
        // disconnects. A new connection immediately starts notifications for the stored device
        // type.
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (isDestoryed) {
                    return;
                }
                if (bleDevice != null) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    int bluetoolType = SPUtils.getInstance().getInt("BLUEDEVICES");
                    // 设备类型 1、2 使用新的通知方式
                    if (bluetoolType != 1 && bluetoolType != 2) {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    }
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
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
            int bluetoolType = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (bluetoolType != 1 && bluetoolType != 2) {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            }


        }

    }

    /**
     * 消息分发接收
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        // Runs on the main thread. "CAVEMARK_VOICE" carries the uploaded recording URL and places
        // a voice marker with tool 107. The mouse events mirror the cursor state into the button
        // without touching isHand.
        switch (msgEvent.getType()) {
            /*
             * caveMark动作事件*/
            case "CAVEMARK_VOICE":
                String voiceAction = (String) msgEvent.getObj();
                MarkViewBoard.changeTool(107, voiceAction);
                break;
            case "MARK_CHANGE_MOUSE_TRUE":
                MarkViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                MarkViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable2, null, null);
                ivMouse.setText("鼠标");
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Set first so any callback arriving during teardown sees the screen as gone.
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 解析Bean生成MeasureLine
     *
     * @param bean
     * @param sourceW
     * @param sourceH
     * @return
     */
    private List<IMeasureItem> parseBean2Lines(CaveBean bean, int sourceW, int sourceH) { //bitmap本身的宽高，也就是图片宽高屏幕的宽高
        // Returns null when the cave has no json, and updateLineUI then leaves the board as is.
        // Literal double backslashes are removed before parsing.
        DataBean data = bean.getData();
        String jsonString = data.getJson();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        jsonString = jsonString.replace("\\\\", "");

        JSONArray jsonArr = JSON.parseArray(jsonString);

        int count = jsonArr.size();

        //屏幕和图片宽高比
        float ratioW = 1f;
        float ratioH = 1f;

        float originW = sourceW;
        float originH = sourceH;

        String origin_width = data.getWidth();
        String origin_height = data.getHeight();
        String origin_pic_width = data.getPicWidth();
        String origin_pic_height = data.getPicHeight();

        // Points are scaled by the current picture size over the saved picture size. With a saved
        // picWidth of 1000 and a current width of 500, the ratio is 0.5 and x = 400 becomes 200.
        // The saved board size only has to be non-zero, and missing or zero values keep the ratio
        // at 1.
        if (!TextUtils.isEmpty(origin_width) && !TextUtils.isEmpty(origin_pic_width)) {
            float originLatteWidth = Float.parseFloat(origin_width);
            float originPicWidth = Float.parseFloat(origin_pic_width);
            if (originLatteWidth != 0 && originPicWidth != 0) {
                ratioW = originW / originPicWidth;
            }
        }

        if (!TextUtils.isEmpty(origin_height) && !TextUtils.isEmpty(origin_pic_height)) {
            float originLatteHeight = Float.parseFloat(origin_height);
            float originPicHeight = Float.parseFloat(origin_pic_height);
            if (originLatteHeight != 0 && originPicHeight != 0) {
                ratioH = originH / originPicHeight;
            }
        }

        List<IMeasureItem> lines = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            JSONObject lineAttr = jsonArr.getJSONObject(i);
            // Only types 0, 1, 2, 3, 5 and 6 are rebuilt; any other type code in the JSON is
            // skipped.
            int type = lineAttr.getIntValue("type");

            float oStartX = lineAttr.getFloatValue("start_x");
            float oStartY = lineAttr.getFloatValue("start_y");
            float oEndX = lineAttr.getFloatValue("end_x");
            float oEndY = lineAttr.getFloatValue("end_y");
            float oStartGuideX = lineAttr.getFloatValue("startGuide_x");
            float oStartGuideY = lineAttr.getFloatValue("startGuide_y");
            float oEndGuideX = lineAttr.getFloatValue("endGuide_x");
            float oEndGuideY = lineAttr.getFloatValue("endGuide_y");
            String line_name = lineAttr.getString("line_name");
            int index = lineAttr.getIntValue("index");
            int color = lineAttr.getIntValue("color");
            // A positive color is stored as RGB without alpha and is made opaque here. For
            // example, 0x00FF00 gives "00ff00", then "#ff00ff00". Zero and negative
            // values are used as they are.
            if (color > 0) {
                String hexColor = String.format("%06x", color);
                color = hextoColor("#ff" + hexColor);
            }


            String value = lineAttr.getString("value");

            if (type == 0) {
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float startGuideX = oStartGuideX * ratioW;
                float startGuidey = oStartGuideY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;
                MeasureLineBean line = new MeasureLineBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setLine_name(line_name);
                line.setEndPoint(new PointF(endX, endY));
                line.setGuidPoint2Start(new PointF(startGuideX, startGuidey));
                line.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                line.setOrderNum(index);
                line.setMeasureValue(value);
                line.setColor(color);

                // The state codes set here mark the items as already finished on the board: 205
                // for lines, 404 for angles, 302 for texts and 203 for voice markers.
                line.setState(205);
                lines.add(line);
            } else if (type == 1) {//角度线
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;

                MeasureAngle angle = new MeasureAngle();
                // Reverses the rotated angle mapping used in getOrganizedMeasureLine: end becomes
                // base, end guide becomes start, and start becomes end.
                angle.setBasePoint(new PointF(endX, endY));
                angle.setStartPoint(new PointF(endGuideX, endGuideY));
                angle.setEndPoint(new PointF(startX, startY));
                angle.setMeasureValue(value);
                angle.setOrderNum(index);
                angle.setColor(color);
                angle.setState(404);
                lines.add(angle);
            } else if (type == 2) {//高差线


                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float startGuideX = oStartGuideX * ratioW;
                float startGuidey = oStartGuideY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;
                String sub_value = lineAttr.getString("sub_value");

                MeasureLineCircleBean line = new MeasureLineCircleBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setEndPoint(new PointF(endX, endY));
                line.setGuidPoint2Start(new PointF(startGuideX, startGuidey));
                line.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                line.setOrderNum(index);
                line.setMeasureValue(value);
                line.setMeasureValueH(sub_value);
                line.setColor(color);
                line.setState(205);
                lines.add(line);

            } else if (type == 3) { //文字动态标题
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float startGuidey = oStartGuideY * ratioH;

                MeasureText text = new MeasureText();

                int font_size = (int) lineAttr.getFloatValue("font_size");
                // The text's middle is the midpoint of its top edge in x and of its left side in
                // y, matching the corners getOrganizedMeasureLine stored.
                PointF middlePoint = new PointF((startX + endX) / 2.0f, (startY + startGuidey) / 2.0f);

                text.setMiddlePoint(middlePoint);
                text.setOrderNum(index);
                text.setMeasureContent(value);
                text.setColor(color);
                text.setFont_size(font_size);
                text.setState(302);
                lines.add(text);
            } else if (type == 5) {//拆除文字

                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float startGuidey = oStartGuideY * ratioH;

                MeasureChaiText text = new MeasureChaiText();
                PointF middlePoint = new PointF((startX + endX) / 2.0f, (startY + startGuidey) / 2.0f);
                text.setMiddlePoint(middlePoint);
                text.setOrderNum(index);
                text.setMeasureContent("拆");
                text.setColor(color);
                text.setState(302);
                lines.add(text);
            } else if (type == 6) {//语音按钮
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;

                // Voice markers keep only position and URL; no color is set on them.
                MeasureVoiceBean line = new MeasureVoiceBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setUrl(value);
                line.setState(203);
                lines.add(line);
            }

        }

        return lines;
    }

    public static int hextoColor(String hexColor) {
        // Accepts only "#" followed by exactly eight hex digits and maps anything else to
        // transparent white. 0x1000000 formats to seven digits, so "#ff1000000" has nine and
        // becomes "#00ffffff".
        if (!Pattern.matches("#[a-f0-9A-F]{8}", hexColor)) {
            hexColor = "#00ffffff";
        }
        return Color.parseColor(hexColor);
    }

    @Override
    public void updateValue(String value, boolean isChangeCurrentValue, boolean isWidth, boolean isHeight, String message) {

        // Skips the update when the inherited isDestory flag is set. A non-null value goes to the
        // board, and the area is recomputed because the changed line may be a width or height.
        if (isDestory) {
            return;
        }

        if (value != null) {
            MarkViewBoard.updateValue(value, isChangeCurrentValue, isWidth, isHeight, message);
            checkArea();
        }
    }

    private void checkArea() {
        // Reads the width and height lines named 宽/高, 宽2/高2 and 宽3/高3; when a name repeats, the
        // last one wins. Values that fail to parse are logged and leave that slot at 0.
        // filterLines also repaints edit-colored items.
        List<IMeasureItem> allLines = MarkViewBoard.getAllMeasureLines();
        Map<Integer, IMeasureItem> lineMap = new WeakHashMap<>();
        List<IMeasureItem> lines = new ArrayList<>();
        List<IMeasureItem> items = filterLines(allLines);
        if (items != null && items.size() >= 1) {
            float tempWidth = 0, tempHeight = 0, tempWidth2 = 0, tempHeight2 = 0, tempWidth3 = 0, tempHeight3 = 0;

            for (int i = 0; i < items.size(); i++) {
                IMeasureItem mitem = items.get(i);
                if (mitem.getType() == 101) {
                    MeasureLineBean item = (MeasureLineBean) mitem;
                    if (item != null) {

                        try {
                            if ("宽".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高2".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight2 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高3".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight3 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("宽2".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth2 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("宽3".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth3 = Float.valueOf(item.getMeasureValue());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            float result1 = 0, result2 = 0, result3 = 0, totalResult = 0;
            if (tempWidth > 0 && tempHeight > 0) {
                // Millimetre products are divided by 1,000,000 and rounded to two places. 1234 ×
                // 2345 = 2,893,730 gives 2.89373, then 289 after rounding, then 2.89.
                result1 = (float) Math.round((tempWidth * tempHeight / 1000000) * 100) / 100;
            }
            if (tempWidth2 > 0 && tempHeight2 > 0) {
                result2 = (float) Math.round((tempWidth2 * tempHeight2 / 1000000) * 100) / 100;
            }
            if (tempWidth3 > 0 && tempHeight3 > 0) {
                result3 = (float) Math.round((tempWidth3 * tempHeight3 / 1000000) * 100) / 100;
            }

            if (result1 > 0) {
                totalResult += result1;
            }
            if (result2 > 0) {
                totalResult += result2;
            }
            if (result3 > 0) {
                totalResult += result3;
            }

            // Float sums can print extra digits, so the text is cut to two decimals: 2.89 + 3.0
            // may print as "5.8900003" and is shown as "5.89". Every recompute also drops the
            // user's area override.
            if (totalResult > 0) {
                String totalString = String.valueOf(totalResult);
                int dianIndex = totalString.indexOf(".");
                if (dianIndex > 0 && (totalString.length() - dianIndex - 1) > 2) {
                    totalString = totalString.substring(0, dianIndex + 3);
                }
                definitionArea = "";
                caveTotalArea = totalString;
                tvArea.setText("面积：" + totalString + "㎡");
            } else {
                definitionArea = "";
                caveTotalArea = "";
                tvArea.setText("面积：--");
            }
        } else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
        }
    }

    @Override
    public void updateValue(String value, String finalStartValue, String finalEndValue) {
        // Passes the three arc values to the board, skipping the call when the value is null or
        // the board view is gone.
        if (value != null) {
            if (MarkViewBoard != null) {
                MarkViewBoard.updateValue(value, finalStartValue, finalEndValue);
            }
        }
    }


    /**
     * 角度输入值
     *
     * @param message
     */
    @Override
    public void inputAngleValue(String message) {
        // Built once. Confirming commits the angle with the change flag set; dismissing sends the
        // value with the flag cleared, so the board can tell the two apart.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String mes) {
                    CaveMarkDelegateBoardPath.this.updateValue(mes, true, false, false, "");
                }

                @Override
                public void onDismiss(String mes) {
                    CaveMarkDelegateBoardPath.this.updateValue(mes, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), message);
    }


    @Override
    public void inputTextContent(String content,int size,int color) {
        // The stored text color wins over the item's own color, while the size is taken from the
        // item as given.
        int textColor1 = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR",color);
        if (measureTextNewDialog == null){
            measureTextNewDialog = MeasureTextNewDialog.create();
            // A confirmed text also updates the board's text size and color and persists both for
            // the next text.
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String text,  int textSize, int textColor, boolean isBgset) {
                    MarkViewBoard.updateTextSize(textSize);
                    MarkViewBoard.updateTextColor(textColor);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",textColor);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",textSize);
                    updateValue(text,true,false,false,"");
                }

                @Override
                public void onDismiss(String data) {
                    updateValue(data,false,false,false,"");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(),content,size,textColor1);
    }

    @Override
    public void inputArcValue(String data, String data1, String data2) {
        // Shares measureValueArcDialog with the tv_arc button; whichever branch creates it first
        // sets the listener both use.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String data, String data1, String data2) {
                    updateValue(data,data1,data2);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        measureValueArcDialog.showDialog(getContext(), data, data1, data2);
    }

    @Override
    public void inputAction(String value, String lineName) {
        // Built once. Confirm and dismiss both forward the value and width/height flags to
        // updateValue and differ only in the change flag. While the dialog shows, BLE readings
        // fill it through setMeasureValue.
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {

                @Override
                public void onSure(String data, boolean isWidth, boolean isHeight,String type) {
                    updateValue(data,true,isWidth,isHeight,type);
                }

                @Override
                public void onDismiss(String data, boolean isWidth, boolean isHeight,String type) {
                    updateValue(data,false,isWidth,isHeight,type);
                }

                // Starts notifications for the stored device type on the connected device, or asks
                // for a connection first.
                @Override
                public void onRead() {
                    //开始连续读取数据
                    BleDevice mBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (mBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                        return;
                    }
                    int bluedevice = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (bluedevice == 1 ||  bluedevice ==2){
                        BleDeviceManager.getInstance().indicateNew(mBleDevice);
                    }else {
                        BleDeviceManager.getInstance().indicate(mBleDevice);
                    }
                }

                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://canvas.vendor.example/#/labelExplain","标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, lineName);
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

    @Override
    public void showStartVideo(boolean isShow, String url) {
        // The URL is kept even when the button is hidden, so tv_play always plays the last URL the
        // board reported.
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if (caveBean != null) {
            List<IMeasureItem> measureLineBeans = parseBean2Lines(caveBean, width, height);
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            if (measureLineBeans != null && measureLineBeans.size() > 0) {
                MarkViewBoard.updateLines(measureLineBeans);
            }

        }
    }


    @Override
    public void onIndicateSuccess() {
    }

    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onCharacteristicChanged(byte[] serValue) {
        // Readings are dropped while the screen is gone or audio plays, so a measurement cannot
        // land during a spoken prompt. The stored "BLUEDEVICES" value picks one of three parsers.
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        String data = new String(serValue);

        if (TextUtils.isEmpty(data)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }

        //读数为 ERROR 时提示并忽略
        if (data.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int bluedevices = SPUtils.getInstance().getInt("BLUEDEVICES");
        String realValue = "";
        if (bluedevices == 1){
            int value = 0;
            //以 ATD 开头的数据，第 3 到 6 字节拼成读数
            try {
                String stringValue = new String(serValue,"utf-8");
                // When the text has no "ATD", the frame is dropped.
                if (stringValue.contains("ATD")){
                    int leng1 = StringUtil.unsignedToBytes(serValue[3]);
                    int tleng2 = StringUtil.unsignedToBytes(serValue[4]);
                    int tleng3 = StringUtil.unsignedToBytes(serValue[5]);
                    int tleng4 = StringUtil.unsignedToBytes(serValue[6]);
                    value = (leng1 <<8  | tleng2) << 8 | tleng3 ;
                    value = (value << 8 | tleng4) /10;
                }else {
                    return;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Outside voice mode a reading only fills the value dialog while it is showing; in
            // voice mode it goes to talkMeasure.
            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            } else {
                talkMeasure(String.valueOf(value));
            }
        }else if (bluedevices == 2){
            int value = 0;
            // 读数以 m 为单位，换算为毫米
            try {
                String stringValue = new String(serValue, "utf-8");
                // Frames containing "error" are dropped without a message.
                if (stringValue.contains("error")){
                    return;
                }
                // Keeps the text before the first "m" and reads it as metres. Multiplying by 1000
                // and casting truncates, so "1.2345m" becomes 1234. Text without "m" is dropped. If
                // the number cannot be parsed, value stays 0 and is still passed on.
                if (!stringValue.contains("m")){
                    return;
                }
                String meterValue = stringValue.substring(0, stringValue.indexOf("m"));
                try {
                    float valuemm = Float.valueOf(meterValue) * 1000;
                    value = (int) valuemm;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            } else {
                talkMeasure(String.valueOf(value));
            }
        }else {
            // Other devices send text with a "g" and a ">" after the last "g"; without such a ">",
            // the frame is dropped. "…g10o1234>" yields "1234" from after the first "o", and
            // "…g5678>" yields "5678" from after the last "g".
            if (data.indexOf("g")!= -1){
                if (data.indexOf(">") < data.lastIndexOf("g")){
                    return;
                }
                if (data.contains("g10o")){
                    realValue = data.substring(data.indexOf("o")+1, data.indexOf(">"));
                }else {
                    realValue = data.substring(data.lastIndexOf("g") + 1, data.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    talkMeasure(realValue);
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(realValue);
                    }
                }
            }
        }



    }


    private void talkMeasure(String data) {
        // Stores the reading on the active line and deactivates it. If lines remain after its
        // 1-based number, the reading is spoken and the item at that index becomes active. With 3
        // lines and the second active, the third activates and the next arrow hides.
        List<IMeasureItem> measureLineBeans = MarkViewBoard.getVoiceLines();
        if (measureLineBeans != null && measureLineBeans.size() > 0) {
            MeasureLineBean measureLineBean = (MeasureLineBean) findFirstVoiceStateInList(measureLineBeans);
            if (measureLineBean == null){
                return;
            }
            int markVoiceNum = measureLineBean.getMarkVoiceNum();
            measureLineBean.setMeasureValue(data);
            measureLineBean.setVoiceState(false);
            MarkViewBoard.getMeasureView().invalidate();

            if (measureLineBeans != null && measureLineBeans.size() > markVoiceNum){
                startRequestTalk(data + "毫米");
                startSingleLineMeasureWithVoice(measureLineBeans.get(measureLineBean.getMarkVoiceNum()), measureLineBean.getMarkVoiceNum()+1);
                ivPre.setVisibility(View.VISIBLE);
                markVoiceNum++;
                if (markVoiceNum == measureLineBeans.size()){
                    ivNext.setVisibility(View.GONE);
                }else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                // On the last line the reading and the end message are spoken together, the run's
                // UI resets, every number is zeroed and the board's voice list is emptied.
                startRequestTalk(data + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);



                if (measureLineBeans != null && measureLineBeans.size() > 0) {
                    for (int i=0;i<measureLineBeans.size();i++){
                        ((MeasureLineBean)measureLineBeans.get(i)).setMarkVoiceNum(0);
                    }
                }
                measureLineBeans.clear();
                MarkViewBoard.reSetVoiceNum();
                MarkViewBoard.getMeasureView().invalidate();
            }
        }
    }

    /**
     * 找到 measureLineBeans 中第一个状态为语音测量的对象，没有时返回 null
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> measureLineBeans) {
        // Every element is cast to MeasureLineBean, so the list must hold only measure lines.
        if (measureLineBeans != null && measureLineBeans.size() > 0) {
            for (int i=0;i<measureLineBeans.size();i++){
                MeasureLineBean measureItem = (MeasureLineBean) measureLineBeans.get(i);
                if (measureItem.isVoiceState()){
                   return measureItem;
                }
            }
        }
        return null;
    }

    /**
     * 选色处理
     */
    @Override
    public void backResult(int index) {
        // Loading shows at once. An existing card with a non-empty image source is fetched on a
        // new thread through BitmapUtil.getPic, which is given handler, and handler finishes the
        // work. index must be valid for colorCardList.
        LatteLoader.showLoading(getContext());
        ColorCard item = colorCardList.get(index);
        if (null != item) {
            String imgUrl = item.getSrc();
            if (imgUrl != null && !"".equals(imgUrl)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(imgUrl,handler);
                    }
                }).start();
            }
        }
    }

    private void setBackChangeColor(Bitmap changebitmap) {
        // Runs on the UI thread. It captures wvDetail on white with the new card, trims and
        // transforms the capture into ivWindowPic, waits 500 ms on the UI thread, then captures
        // the whole scene.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changebitmap);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap bitmapnow = BitmapUtil.getImageToChange(BitmapUtil.deleteNoUseWhiteSpace(bitmap));
                ivWindowPic.setImageBitmap(bitmapnow);
                ivWindowPic.setVisibility(View.VISIBLE);

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bitmap1 = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();

                // The scene capture is uploaded for its URL. It replaces the board's image, and
                // loading stops, only when a picked URI exists.
                uploadPic(bitmap1);
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(bitmap1);
                    LatteLoader.stopLoading();
                }
            }
        });
    }


    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        // Places the window view at the rectangle: left 100, top 200, right 400 and bottom 600
        // give a 300 × 400 view at (100,200). ivWindowPic gets the same frame. wvDetail stays
        // invisible, and its drawing cache is trimmed and transformed into ivWindowPic.
        isChangedBg = true;
        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);

        int width = right - left;
        int height = bottom - top;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        marginParams.setMargins(left, top, left + marginParams.width, top + marginParams.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginParams);
        layoutParams.width = width;
        layoutParams.height = height;
        wvDetail.setLayoutParams(layoutParams);
        wvDetail.resetCanvasRegion();
        wvDetail.setVisibility(View.INVISIBLE);


        ViewGroup.MarginLayoutParams picmarginParams = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        picmarginParams.setMargins(left, top, left + picmarginParams.width, top + picmarginParams.height);
        FrameLayout.LayoutParams piclayoutParams = new FrameLayout.LayoutParams(picmarginParams);
        piclayoutParams.width = width;
        piclayoutParams.height = height;
        ivWindowPic.setLayoutParams(piclayoutParams);

        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap imageToChangestart = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap bitmapToChange = BitmapUtil.getImageToChange(imageToChangestart);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(bitmapToChange);

        // A scene capture follows after 2000 ms, as in the color-card path, so the window picture
        // becomes part of the board image.
        loadLingSet(2000);
    }

    private void loadLingSet(int time) {
        // Sleeps on a worker thread, then on the UI thread captures flScene, trims white borders,
        // makes the result the board's image layer and uploads it so BigPicManager gets a URL.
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
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        Bitmap imageToChangestart = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        MarkViewBoard.setImageLayer(imageToChangestart);
                        uploadPic(imageToChangestart);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the system back press, so the screen only closes through iv_back
        // and its save prompt.
        return true;
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }

}
