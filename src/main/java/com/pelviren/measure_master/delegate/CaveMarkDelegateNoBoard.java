/*
 * Runs a marking screen (a LatteDelegate) where a picture on MarkViewNoBoard gets lines, angles,
 * circle lines, texts, drawable stamps, added pictures, polygons, four-corner pictures and voice
 * notes. Lengths are typed in or read from a Bluetooth distance meter, and named width and height
 * pairs give an area in the header. Saving runs checkPermission, checkLimit and uploadThumbnail,
 * which draws the marks onto the picture and uploads it; saveMeasureLines then splits the items
 * into semicolon strings, getImgUr uploads local corner pictures one by one, and sortData sends
 * the result through addData, updateEdit or createData. When an upload reports an error or
 * failure, saveMeasureLinesLocal or createLocalData writes greenDAO records instead. Loading runs
 * the other way: the view calls updateLineUI with its picture size, and parseBean2Lines rebuilds
 * the items scaled to it; fields, the static BigPicManager and an isDestoryed guard tie the
 * callbacks together.
 */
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
import android.Manifest;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.model.WindowScene;
import com.pelviren.measure_master.util.map.LocationUtils;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.adapter.InputImgAdapter;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.util.file.FileUtil;
import java.util.Arrays;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import butterknife.OnClick;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import android.os.Environment;
import android.util.DisplayMetrics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import java.util.WeakHashMap;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.StringUtil;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.util.string.AccountUtil;
import org.json.JSONException;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.provider.MediaStore;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import android.bluetooth.BluetoothGatt;
import com.blankj.utilcode.util.AppUtils;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.PointF;
import com.alibaba.fastjson.JSONArray;
import java.util.Map;
import java.util.regex.Pattern;
import android.view.ViewGroup;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.util.image.BitmapUtil;
import java.io.UnsupportedEncodingException;

/**
 * Marking screen for a cave measurement without the drawing board. It receives mark-view actions,
 * BLE indicate and read callbacks, and colour-card picks.
 *
 * Marking screen without the board. It shows a picture with a header of store, project, time,
 * address and area, and takes lengths from a Bluetooth meter found by name.
 *
 * This page marks a photo on MarkViewNoBoard. It handles board actions, BLE indicate and read
 * events, and color card picks, and keeps a list of photo measurements along the bottom.
 *
 * Screen fragment that hosts MarkViewNoBoard and routes its toolbar clicks. It also receives the
 * BLE indicate/read callbacks and colour-card picks through the interfaces it implements.
 *
 * Measuring screen without a drawing board: turns the items on MarkViewNoBoard into strings and
 * JSON and saves them into the locally stored project.
 *
 * Screen that turns the marks drawn on MarkViewNoBoard into comma-and-semicolon strings and saves
 * them either into the local project record (newData) or through the caves API (sortData).
 *
 * Edits and adds caves and their measurement points through the REST API. When a request fails, it
 * falls back to greenDAO copies of the project.
 *
 * Delegate that marks measure lines on a picture through MarkViewNoBoard and saves the result
 * either remotely or in the local database.
 *
 * Marking screen built on MarkViewNoBoard. It reacts to the view's actions, BLE indications and
 * reads, and colour-card picks, and also takes EventBus messages on the main thread.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    /**
     * Central view of the screen: it holds every measure item, the picture layer, the current tool
     * and the changed flag, and almost every handler below reads from it or writes to it.
     */
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    /**
     * Press-and-hold record button; initAudioRecord wires its four callbacks to the
     * AudioRecordManager singleton.
     */
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    /**
     * Frame that holds the background image, the window drawing and its rendered copy; loadLingSet
     * and setBackChangeColor capture it as one bitmap.
     */
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Horizontal strip of the cave details of the current cave, backed by mMarkList through
     * mBotAdapter.
     */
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
    /**
     * Grid of the two polygon icons in listP; a tap picks polygon tool 92 with the tapped
     * position.
     */
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    /**
     * Five-column grid of the stamp drawables in list; a tap picks tool 91 with the drawable id.
     */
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
    /**
     * Window drawing view; it gets WindowInfoPoint data in onBindView and colour-card bitmaps as a
     * shader, and its drawing cache is turned into the bitmap shown in ivWindowPic.
     */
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
    /**
     * Header panel (logo, store, project, time, address, area) that saveBitmap captures and stamps
     * as a watermark on the copy saved to the gallery.
     */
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
    /**
     * Board-line buffer: saveMeasureLines recreates it on every remote save and fills it with
     * "x1,y1,x2,y2;" entries, and sortData sends it without its last ";" as marking_json.
     */
    StringBuilder measure_json;
    /**
     * Polygon buffer: six or eight numbers per entry, depending on whether the polygon has a
     * fourth point, each entry ending in ";".
     */
    StringBuilder polygon_json;
    /**
     * Four-corner picture buffer: saveMeasureLines writes entries whose picture is already a URL,
     * and getImgUr appends each entry after its local picture has been uploaded, so sortData must
     * run only after the upload chain ends.
     */
    StringBuilder irregular_json;
    /**
     * Stamp buffer: "name,x,y,width,height;" per stamp, where the name comes from
     * StringUtil.getAdd2Name and parseBean2Lines turns it back with getName2Add.
     */
    StringBuilder image_identification;
    /**
     * Voice buffer: "url,time,x,y;" per voice note; sortData sends it under both voice_json and
     * data[voice_json].
     */
    StringBuilder voice_json;
    /**
     * Set only inside createLocalData, which inserts the new cave record with it.
     */
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Directory on external storage that AudioRecordManager writes recordings into; a recording is
     * deleted after it has been uploaded.
     */
    private File mAudioDir; // 音频文件目录
    /**
     * Read in onBindView with a default of true; a tourist gets no save button and leaves with a
     * plain pop on back, without any save prompt.
     */
    private boolean isTourist;
    private UserProfile mUser;
    private CaveLocalBean caveLocalBean;
    /**
     * When non-empty, getDataMap sends cave_id instead of name and project_id, and tv_save skips
     * the name dialog; addData overwrites it with the id the server returns, and onLoadData uses
     * it to fetch the cave's details.
     */
    private String mCaveId; // 隧道id
    /**
     * Lets updateTalkUI skip its voice prompt and toast on the first call from onLazyInitView, so
     * only later mode changes are announced.
     */
    private boolean isFirstIn = true;
    /**
     * JSON parsed into WindowInfoPoint for data types 2 and 4; an empty value skips the window
     * setup, the colour sheet and the background-picker callback.
     */
    private String data;
    /**
     * Pixel bounds of the window frame in flScene; onLazyInitView draws the window only when
     * rectLeft is non-zero, so a frame starting at x 0 is treated as no frame.
     */
    private int rectLeft, rectRight, rectTop, rectBottom;

    /**
     * When true, a Bluetooth reading is routed into the measure flow (a text mark or talkMeasure)
     * instead of the open value dialog.
     */
    private boolean isTalkingMeasure = false; // 是否处在语音测量状态
    /**
     * Created on the first recording and shown under myViewGroup; the audio listener updates it
     * with volume and state tips and dismisses it at the end.
     */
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
     * 111 or 112 in practice: read with a default of 111, forced to 112 by fromWindowFlag, toggled
     * by the text-size popup's voice item and pushed to the view by updateTalkUI.
     */
    private int measureType;
    /**
     * Defaults to false; when true, measureType starts at 112 and a data type 4 save goes straight
     * to addData instead of first creating a project.
     */
    private boolean fromWindowFlag;
    /**
     * Besides naming the detail to PATCH, its length decides the save route in uploadThumbnail:
     * any non-empty value that is not 36 characters long is saved locally.
     */
    private String caveDetailId; //操作的单个测点的id，用于编辑
    //语音播放按钮
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    /**
     * Shown only in measure type 112; a tap starts the spoken sequence over the voice lines.
     */
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;

    /**
     * Rebuilt on each clear click that ClickUtil.isFastClick lets through; its sure action cancels
     * the current action, removes all lines and resets both area strings.
     */
    private TextDialog clearAllDialog;
    //编辑过，但是没有保存的对话框
    private SaveTipDialog saveTipDialog;
    /**
     * Set to true just before each save; the remote edit success handler shows its toast only when
     * it is true, and onDestroyView resets it.
     */
    private boolean isSaveAction = false;
    /**
     * Set first in onDestroyView; scan callbacks, upload callbacks and other late handlers return
     * early when it is true so they do not touch views that are gone.
     */
    private boolean isDestoryed = false;
    /**
     * Drawable id of the last picked stamp, passed to the view with tool 91.
     */
    private int inputImg;//添加的图片类别
    /**
     * Built once by showAddDialog; type 114 starts the camera and type 115 the media picker, both
     * landing in doNext.
     */
    CaveAddImgDialog caveAddDialog;
    /**
     * 全景图的图片
     */
    private String mImageUrl;
    /**
     * Measure type or bearing from the name dialog; getDataMap and newData send it as
     * measure_bearing in the GuiGui version and as measure_type otherwise, and skip it when empty;
     * backSave clears it.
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
    /**
     * Local file path of the picture for local edits: downLoad fills it from Glide's cache for an
     * http URL and updateBgUI copies a local path; editData stores it as the detail's url.
     */
    String mImageUrlLocal;
    /**
     * 底部图标
     */
    AddBotImgAdapter mBotAdapter;
    /**
     * Picture the marking layer shows and the value sent as picture_of_marking; onCreate takes the
     * bean's marking picture and falls back to its plain url when that is empty.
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

    /**
     * Colour-card sheet built by initBottomDialogView only for data types 2 and 4 with window
     * data; the colour handler dismisses it after every card bitmap.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Line colour, loaded from CAVEMARK_TYPE_COLOR in onBindView, changed by the settings popup
     * and also used for parsed items and Bluetooth text marks.
     */
    private int color;
    /**
     * Cards of the colour sheet; getColorCard refills it from the server and backResult reads the
     * tapped position from it.
     */
    private List<ColorCard> colorCardList;
    private ColorCardAdapters colorCardAdapters;
    /**
     * Id of the project the measure belongs to, read from the "id" argument; addNewProject
     * replaces it with the id of a project it has just created.
     */
    private String projectId; //测点所在的项目的id

    //测绘中的值
    List<IMeasureItem> lines;
    private CaveTextSizePop caveTextSizePop;
    private EndVoiceTipDialog endVoiceTipDialog;
    private boolean isTalking;
    /**
     * Area computed by checkArea as a text with at most two decimals, "" when no pair gives an
     * area.
     */
    private String caveTotalArea = "";
    /**
     * Area typed in through the area dialog; saves prefer it over caveTotalArea, and the next
     * checkArea resets it to "".
     */
    private String definitionArea = "";
    /**
     * Set by the name dialog's jumpHmc branch; after a successful add it keeps the new id in
     * ADD_PROJECT_TO and posts CAVE_SAVE_JUMP.
     */
    private boolean isHmcCave = false;
    private boolean isShowBoard = false;
    private boolean isHideBackgroud = false;
    /**
     * Cave being shown or edited; when set, updateLineUI restores its area and marks. A newly
     * uploaded picture clears it, and updateBotUI replaces it with a copy of the tapped detail.
     */
    private CaveBean caveBean;
    /**
     * Cave with its details as loaded by onLoadData or dealCaveBeanSimple; updateView rebuilds the
     * bottom strip from it.
     */
    CaveBeanSimple caveBeanSimple;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Bluetooth text mode toggled by btn_bluetooch and stored as IS_BLUE_TOOCH; with
     * isTalkingMeasure set, readings become text marks at size 20.
     */
    private boolean isblueTooch = false;
    private ProjectBeanDao projectBeanDao;
    private String videoUrl;
    private String userType;
    private boolean isShowImg = false;
    private boolean isShowPolygon = false;
    private boolean isLineType = false;
    /**
     * When true, sortData adds is_compound_ruler=1 to the save request.
     */
    private boolean isRuler = false;

    private CaveGuideDialog caveGuideDialog;
    private CaveSettingPop caveSettingPop;
    private Context context;
    /**
     * Picks the loading and saving route: 2, 3, 4 and 5 are handled, 3 being the edit route; it
     * turns to 2 after a new picture is uploaded and to 3 when a bottom-strip item is opened.
     */
    private int mDataType;
    /**
     * Name used for new caves; getDataMap falls back to a fixed default when it is empty, and
     * backSave takes it from caveBean or another fixed default.
     */
    private String mName;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureNameDialog measureNameDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    private MeasureValueDialog measureValueDialog;
    private Uri uri;//原图本地uri
    private Uri uriDelete;
    /**
     * Content view of the colour-card sheet, inflated in initColorCardBottomView.
     */
    private View view;

    /**
     * Twenty-one stamp drawables shown in rlInputImg; the tapped position indexes straight into
     * this array.
     */
    Integer[] list = {R.drawable.tubiao_1, R.drawable.tubiao_2, R.drawable.tubiao_3, R.drawable.tubiao_4, R.drawable.tubiao_5,
            R.drawable.tubiao_6, R.drawable.tubiao_7, R.drawable.tubiao_8, R.drawable.tubiao_9, R.drawable.tubiao_10,
            R.drawable.tubiao_11, R.drawable.tubiao_12, R.drawable.tubiao_13, R.drawable.tubiao_14, R.drawable.tubiao_15,
            R.drawable.tubiao_16, R.drawable.tubiao_17, R.drawable.tubiao_18, R.drawable.tubiao_19, R.drawable.tubiao_20,
            R.drawable.tubiao_21};

    // 多边型图标
    Integer[] listP = {R.drawable.tubiao_1, R.drawable.tubiao_2};
    /**
     * Directory name for recordings; initAudioRecord writes the same literal.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * Message code the colour handler acts on; messages with any other code are ignored.
     */
    private static final int HANDLER_COLOR = 711;
    /**
     * Two-minute recording limit; initAudioRecord passes the same value, 120, as a literal, and
     * the upload computes the stored time from the manager's limit.
     */
    private static final int MAX_VOICE_TIME = 120; // 最大语音时长，2分钟
    /**
     * Request code for the background-change result; initChangeBgListener passes the same value,
     * 716, as a literal.
     */
    public static final int REQUEST_CODE = 716;
    ProjectDetailPicDialog picPop;
    private CaveGGPop caveGGPop;
    /**
     * List behind the bottom strip, passed in by the factories; mBotAdapter starts on this very
     * instance, and updateView clears and refills it in place.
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
     * Follow-up after a remote edit in the GuiGui version: -1 none, 1 (set by the add-picture
     * button) opens the add dialog, 2 (set by a bottom-strip tap) loads the tapped detail.
     */
    int upLoad = -1;
    /**
     * Written to BLUEDEVICES when a scan ends with a device: 0 for the exact-name match, 1 and 2
     * for the two substring groups; 1 and 2 select indicateNew and their own reading parsers.
     */
    private int isDevicesNew = 0;//0初始，1未找到，2找到，3下载完成
    /**
     * Device kept from the last scan; onScanFinished connects to it when it is set.
     */
    private BleDevice mFindDevice = null;
    /**
     * Main-thread handler that drives the repeating scan in runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Scan loop for the GuiGui version: every run scans and queues the next run ten seconds later,
     * until IS_CONNECT_BLUE is true; onDestroyView removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once connected the run does not queue itself again, and removeCallbacks also drops
            // any run already queued.
            if (SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE", false)) {
                mHandler.removeCallbacks(runnable);
                Log.e("caveScanning-remo", System.currentTimeMillis() + "");
            } else {
                Log.e("caveScanning-ing", System.currentTimeMillis() + "");
                sacnBlueTooth();
                // 10 * 1000 ms = 10 s, a little longer than the 8 s scan timeout set in
                // sacnBlueTooth, so one scan ends before the next starts.
                mHandler.postDelayed(runnable, 10 * 1000);
            }
        }
    };

    /**
     * Static delegate that the save dialog's cancel action removes and finishes before popping,
     * when one is set.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;
    /**
     * Id of the cave detail picked in the bottom strip; saves, deletes and son_cave loads use it
     * to choose which detail to open next.
     */
    String checkCaveDetailId = "";
    /**
     * Strip index of that detail; a delete uses it to pick the neighbour to load.
     */
    private int pos = 0;
    /**
     * When true, successful saves pop this screen; back sets it to true, and the GuiGui version
     * sets it to false in onLazyInitView so saves keep the screen open.
     */
    boolean isReturn = true;

    /**
     * 以年月日时分秒为单位进行降序排序，即按时间降序排序
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Orders items newest first by comparing their time strings as text, so the order is right
        // only for strings of one width: "7", "5" and "0" sort as "7", "5", "0".
        public int compare(IMeasureItem s1, IMeasureItem s2) {

            return s2.getTime().compareTo(s1.getTime());

        }

    };
    /**
     * Thumbnail URL saved by sortData; addData sends it as the project's cover_src after a
     * successful add.
     */
    private String picThumbUrl;//背景图的缩略图, 用于上传更改项目的封面
    int postNum = 0;
    /**
     * Reset by saveMeasureLines and counts the four-corner items still left after the URL pass.
     */
    int allNum = 0;
    boolean isLast = false;
    /**
     * Queue of four-corner items whose pictures are local paths; getImgUr uploads the head and
     * removes it after a good response.
     */
    List<MeasureIrregBean> poList = new ArrayList<>();
    /**
     * URL of the last four-corner picture getImgUr uploaded.
     */
    String path_irr = "";

    /**
     * 收到选好的背景图后，设置到画布或更换背景颜色
     */
    public Handler handler = new Handler() {
        // Receives card bitmaps from BitmapUtil.getPic, started by backResult on a worker thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COLOR) {
                Bitmap obj = (Bitmap) msg.obj;
                // Before a window frame exists the bitmap becomes wvDetail's shader and the scene
                // is captured again after one second; once the frame exists setBackChangeColor
                // does the capture and upload.
                if (!isChangedBg) {
                    if (obj != null) {
                        wvDetail.setBitmapShaer(obj);
                    }
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(obj);
                }
                // Requires bottomSheetDialog, which exists only when onBindView built the colour
                // sheet.
                bottomSheetDialog.dismiss();
            }
        }
    };


    /**
     * Factory used for a picture with a window frame; the value given as name is stored under
     * "id", which onCreate reads as projectId, and the Uri is stored as a string and parsed back
     * in onCreate.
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

        // Factory for opening a stored cave: the bean goes in as Serializable and its picture url
        // and detail id pick the edit route.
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
     * Factory with only project id, data type, user type and measure type; the picture then comes
     * from BigPicManager in updateBgUI.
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

    /**
     * Like the bean factory, with the ruler flag and the bottom-strip list; the list is cast to
     * Serializable, so its implementation must be serializable or the cast throws.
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
     * Factory for an existing cave without a bean; caveId lets getDataMap send cave_id.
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
     * Cave-id factory with the ruler flag and the bottom-strip list, stored the same way as in the
     * bean factory.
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

    /**
     * Reads every factory argument into fields before any view exists, so onBindView and
     * onLazyInitView can branch on them; keys a factory did not set read as null, 0 or false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while marking; onDestroyView clears the same flag.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        mDataType = bundle.getInt("dataType");
        caveBean = (CaveBean) bundle.getSerializable("bean");
        mCaveId = bundle.getString("caveId");
        caveDetailId = bundle.getString("caveDetailId");
        data = bundle.getString("data");
        mImageUrl = bundle.getString("url");
        if (!TextUtils.isEmpty(bundle.getString("uri")))
            uri = Uri.parse(bundle.getString("uri"));
        projectId = bundle.getString("id");
        // Falls back to 111 when the factory gave no measure type.
        measureType = bundle.getInt("measureType", 111);

        rectLeft = bundle.getInt("rectLeft");
        rectRight = bundle.getInt("rectRight");
        rectTop = bundle.getInt("rectTop");
        rectBottom = bundle.getInt("rectBottom");

        mName = bundle.getString("name");
        userType = bundle.getString("userType");
        fromWindowFlag = bundle.getBoolean("fromWindowFlag", false);
        isRuler = bundle.getBoolean("isRuler", false);
        if (bundle.getSerializable("mMarkList") != null) {
            mMarkList = (List<CaveBeanSimple.CaveDetailBean>) bundle.getSerializable("mMarkList");
        }
        if (caveBean != null) {
            // A bean passed in must carry data, as getData() is dereferenced here; the marking
            // picture wins and the plain url is the fallback.
            if (TextUtils.isEmpty(caveBean.getData().getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getData().getPicture_of_marking();
            }
        }

        if (fromWindowFlag) {
            measureType = 112;
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_board_shuiyin;
    }

    /**
     * Wires the screen after ButterKnife binding: EventBus registration (undone in onDestroyView),
     * DAOs, saved preferences, window data, guide dialog, header texts and the listeners; picture
     * and tool UI follow later in onLazyInitView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        EventBus.getDefault().register(this);

        context = getContext();

        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();

        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        // Mouse mode, board state, colour, text size and line width come back from the values the
        // popups saved last time, so these defaults apply only on first use.
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR", ContextCompat.getColor(context, R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);

        // This screen receives the view's callbacks: value dialogs, show/hide toggles and
        // updateLineUI.
        markViewBoard.setOnActionListener(this);
        markViewBoard.setUserType(userType);

        // Only data types 2 and 4 with window data get the colour sheet, the window drawing and
        // the background picker; the loader shown here stops when the scene is captured.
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
        // The guide dialog appears whenever IS_GUIDE is true, which is also its default.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }

        mUser = AccountManager.getCurrentUser();
        // With a store profile the header shows its logo and name; otherwise a bundled logo and a
        // fixed title.
        if (mUser != null && mUser.getNew_store_info() != null) {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());

        } else {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        }

        String projectName = SPUtils.getInstance().getString("PROJECT_NAME", "默认项目");
        // A stored but empty project name falls back to the same default as a missing one.
        tvProjectNameDownload.setText(TextUtils.isEmpty(projectName) ? "默认项目" : projectName);

        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Header time is taken once, at bind time, to the minute.
        nowTime.setText("时间：" + simple.format(new Date()));
        String add = SPUtils.getInstance().getString("PROJECT_ADDRESS", "暂无地址");
        tvAdd.setText("地址：" + (TextUtils.isEmpty(add) ? "暂无地址" : add));

        // caveTotalArea is still empty at bind time, so the header starts with "--".
        tvCaveArea.setText(TextUtils.isEmpty(caveTotalArea) ? "--" : caveTotalArea + "㎡");

        tvTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        tvProjectNameDownload.setTypeface(Typeface.DEFAULT_BOLD);
        nowTime.setTypeface(Typeface.DEFAULT_BOLD);
        tvAdd.setTypeface(Typeface.DEFAULT_BOLD);
        tvCaveArea.setTypeface(Typeface.DEFAULT_BOLD);
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
        tvCeliang.setTypeface(Typeface.DEFAULT_BOLD);
        tvAnzhuang.setTypeface(Typeface.DEFAULT_BOLD);

        // initListener registers the global callbacks; initBotRecycleView then fills the strip
        // from mMarkList.
        initListener();
        initBotRecycleView();
    }

    /**
     * Runs one 8-second BLE scan and stops at the first device whose name matches; only
     * onScanFinished connects, so a match leads to a connection only after cancelScan ends the
     * scan.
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
                    // The tests run in order and stop at the first match: the exact name first,
                    // then two groups of substring tests, so a name containing one of the listed
                    // parts takes that group's type.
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
                // With no match nothing happens here; the runnable starts a new scan ten seconds
                // after the last one began.
                if (mFindDevice != null) {
                    // The saved type picks indicate or indicateNew when connecting and the parser
                    // in onCharacteristicChanged.
                    SPUtils.getInstance().put("BLUEDEVICES", isDevicesNew);
                    BleDeviceManager.getInstance().connect(mFindDevice);
                    return;
                }

            }
        });

    }

    /**
     * Registers the global callbacks for picked media, camera shots, the Bluetooth action and
     * board pictures, makes this screen the indicate listener, builds the two picker grids and
     * sets up recording.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                // Gallery and camera results both go to doNext, which replaces the background
                // picture.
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
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // Acts only with no device connected; BLE scanning here needs location, so the GPS
                // dialog comes first when it is off.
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
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    // Board pictures go to doNext1, which adds the picture as a mark rather than
                    // replacing the background.
                    doNext1(args);
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });

        // Runs once unconditionally and again when the storage and microphone permissions are
        // granted, each call setting the same manager values and listeners again.
        initAudioRecord();
        initImgRecycleView();
        initPolygonRecycleView();
        //手机权限
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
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

    /**
     * Takes a new background picture: checks the file exists and is at most 20 MB (20 * 1024 *
     * 1024 = 20971520 bytes), records its Uri in BigPicManager for later saves, and compresses it
     * after the permission check.
     */
    private void doNext(Uri args) {
        File file = UriUtils.uri2File(args);
        if (file != null && file.exists()) {
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }

            // 创建大图临时目录
            FileUtils.createOrExistsDir(tempBigPicPath);
            // Set before compression, so updateBgUI, newData and the background export find the
            // original file even if the upload fails.
            BigPicManager.setUri(args);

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



    /**
     * Compresses the picked picture into tempBigPicPath and uploads it; on success the screen
     * restarts on the uploaded URL as a new, unsaved measure, and on upload error or failure the
     * current marks are saved locally instead.
     */
    private void nextImg(File file) {
        final File picked = file;
        Luban.with(getContext())
                .load(file)
                .ignoreBy(500)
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
                        LatteLoader.showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(File file) {
                        LatteLoader.stopLoading();
                        // An empty result is reported without any upload.
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        RestClient.builder()
                                .url("/api/uploads")
                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                .file(file)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        // The Simple version only stops the loader; other versions
                                        // save locally: data type 4 as a new local project, any
                                        // other type through saveMeasureLinesLocal.
                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                            LatteLoader.stopLoading();
                                            return;
                                        }
                                        if(mDataType == 4){
                                            createLocalData(thumbnailTempPath, file);
                                        }else {
                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                            LatteLoader.stopLoading();
                                        }
                                    }
                                })
                                .failure(() -> {
                                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                        LatteLoader.stopLoading();
                                        return;
                                    }
                                    if(mDataType == 4){
                                        createLocalData(thumbnailTempPath, file);
                                    }else {
                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                        LatteLoader.stopLoading();
                                    }
                                })
                                .filterSuccess(entity -> {
                                    if (isDestory) {
                                        return;
                                    }
                                    String url = "";
                                    if (entity.isSuccessful()) {
                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                        url = jsonObject.getString("src");
                                        // Recorded in BigPicManager so checkPermission later uses
                                        // the URL instead of the local file.
                                        BigPicManager.setUrl(url);
                                    } else {
                                        Log.i("AAAA", "上传原图失败");
                                    }
                                    // The compressed copy is deleted once the server answers,
                                    // whether or not the upload succeeded, so only the error and
                                    // failure paths still hold it for local saving. A picture
                                    // Luban handed back as it is stays.
                                    if (!file.equals(picked)) FileUtils.delete(file);
                                    //清空画笔
                                    mDataType = 2;
                                    caveBean = null;
                                    caveDetailId = "";
                                    // When the server answered without success, url is still "",
                                    // and the layer and both image fields get that empty string.
                                    mImageUrl = url;
                                    mImageMaraking = url;
                                    markViewBoard.cancelAction();
                                    markViewBoard.clearAllLines();
                                    markViewBoard.setImageLayer(mImageMaraking);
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
    }


    /**
     * Adds a picture as a mark: resolves the Uri to a file (through FileUtil when uri2File fails),
     * compresses it into addImgPath, and hands the path to the view's tool 90.
     */
    private void doNext1(Uri data) {
        File file = UriUtils.uri2File(data);
        if (file == null) {
            file = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), data));
        }
        if (file != null && file.exists()) {
            FileUtils.createOrExistsDir(addImgPath);
            Luban.with(getContext())
                    .load(file)
                    .ignoreBy(500)
                    .setTargetDir(addImgPath)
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
                        public void onSuccess(File file1) {
                            LatteLoader.stopLoading();
                            if (file1 == null || file1.length() == 0) {
                                ToastUtils.showLong("图片压缩失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            // Tool 90 gets the file path as its picture; ONLINE_TYPE 3 is stored
                            // as the stamp and picture grids also do.
                            markViewBoard.changeTool(90,0,file1.getAbsolutePath());
                            SPUtils.getInstance().put("ONLINE_TYPE", 3);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLong("图片压缩失败");
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();

        } else {
            ToastUtils.showLong("无法获取选中的文件");
        }
    }

    /**
     * Builds the stamp grid once; a tap closes it and clears isShowImg so the next toggle reopens
     * it.
     */
    private void initImgRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlInputImg.setLayoutManager(manager);
        InputImgAdapter imgAdapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(list));
        rlInputImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowImg = false;
                rlInputImg.setVisibility(View.GONE);
                // position indexes list directly, so the grid must keep the array's order.
                inputImg = list[position];
                markViewBoard.changeTool(91,inputImg, "");
                SPUtils.getInstance().put("ONLINE_TYPE", 3);
            }
        });
    }


    /**
     * Builds the strip of cave details; a tap either saves pending changes first or switches the
     * screen straight to the tapped detail.
     */
    private void initBotRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerView.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The loader stays up until updateUI stops it once the new picture's marks are
                // parsed, or until the save route ends.
                LatteLoader.showLoading(getContext());
                    upLoad = 2;
                    checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                     pos = position;
                    // With unsaved changes the switch waits for a save: GuiGui saves quietly,
                    // other versions ask, and after a remote edit upLoad 2 makes the success
                    // handler load checkCaveDetailId.
                    if(markViewBoard.isChanged()){
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }
                    }else {
                        // Without changes the tapped item becomes the only checked one and its
                        // data is opened at once.
                        for(CaveBeanSimple.CaveDetailBean bean : mMarkList){
                            bean.setCheck(false);
                        }
                        mMarkList.get(position).setCheck(true);
                        mBotAdapter.notifyDataSetChanged();
                        updateBotUI(((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)));
                    }
            }
        });

    }


    /**
     * Copies a strip item's data into a fresh CaveBean and DataBean so the normal edit route (type
     * 3) can open it; both area strings are blanked, so updateLineUI shows "--".
     */
    public void updateBotUI(CaveBeanSimple.CaveDetailBean mBean) {
        String url = mBean.getData().getUrl();
        BigPicManager.setUrl(url);
        mBean.getCave_id();
        // The detail id becomes caveDetailId in refreshUI, which the next save PATCHes.
        String idTempPath = mBean.getId();
        CaveBean caveBean = new CaveBean();
        DataBean dataBean = new DataBean();
        dataBean.setHeight(mBean.getData().getHeight());
        dataBean.setJson(mBean.getData().getJson());
        dataBean.setPicHeight(mBean.getData().getPicHeight());
        dataBean.setPicWidth(mBean.getData().getPicWidth());
        dataBean.setWidth(mBean.getData().getWidth());
        dataBean.setThumbnail(mBean.getData().getThumbnail());
        dataBean.setUrl(mBean.getData().getUrl());
        dataBean.setMarking_json(mBean.getData().getMarking_json());
        dataBean.setVoice_json(mBean.getData().getVoice_json());
        dataBean.setPicture_of_marking(mBean.getData().getPicture_of_marking());
        dataBean.setTotalHeight(mBean.getData().getTotalHeight());
        dataBean.setTotalWidth(mBean.getData().getTotalWidth());
        dataBean.setPlatformhit(mBean.getData().getPlatformhit());
        dataBean.setStandardSizes(mBean.getData().getStandardSizes());
        dataBean.setCcDesign_name(mBean.getData().getCcDesign_name());
        caveBean.setData(dataBean);
        caveBean.setPicture_of_marking(mBean.getPicture_of_marking());
        caveBean.setCave_total_area("");
        caveBean.setMarking_json(mBean.getMarking_json());
        caveBean.setVoice_json(mBean.getVoice_json());
        caveBean.setDefinition_area("");

        // The switch needs the storage and microphone permissions; when they are refused nothing
        // changes on screen.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            refreshUI(3, caveBean, url, idTempPath);
        } else {
            PermissionUtils.permission("STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            refreshUI(3, caveBean, url, idTempPath);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
        }
    }

    /**
     * Switches to editing the given detail: stores type, bean, id and picture, clears the old
     * marks and loads the picture, after which the view calls updateLineUI to draw the bean's
     * marks.
     */
    private void refreshUI(int dataType, CaveBean caveBean, String url, String caveDetailId) {
        mDataType = dataType;
        this.caveBean = caveBean;
        this.caveDetailId = caveDetailId;
        mImageUrl = url;
        mImageMaraking = url;
        markViewBoard.clearAllLines();
        markViewBoard.setImageLayer(mImageMaraking);
        markViewBoard.setChanged();
    }

    /**
     * Builds the polygon grid; the tapped position is passed as the polygon kind with tool 92.
     */
    private void initPolygonRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlPolygon.setLayoutManager(manager);
        InputImgAdapter imgAdapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(listP));
        rlPolygon.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowPolygon = false;
                rlPolygon.setVisibility(View.GONE);
                markViewBoard.changeTool(92,position);
                SPUtils.getInstance().put("ONLINE_TYPE", 4);
            }
        });
    }

    /**
     * Registers the background-picker callback: a picture of at most 20 MB opens
     * WindowChangeBgDelegate for a result with request code 716.
     */
    private void initChangeBgListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(), true), 716);
            }
        });
    }

    /**
     * Inflates the colour-sheet content; it must run before initBottomDialogView, which looks its
     * views up.
     */
    private void initColorCardBottomView() {
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }

    /**
     * Sets up a two-column card grid in a bottom sheet; the adapter calls this screen's backResult
     * for a tapped card.
     */
    private void initBottomDialogView() {
        rlv_color_card = view.findViewById(R.id.rlv_color_card);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    /**
     * Asks to open the location settings; the settings screen is started for a result with code
     * 887.
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("打开", (dialog, which) -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                    dialog.dismiss();
                })
                .show();
    }
    /**
     * Shows the add dialog built on first use; both choices are refused once the strip holds more
     * than 50 entries.
     */
    public void showAddDialog() {
        if(caveAddDialog == null){
            caveAddDialog = CaveAddImgDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveAddImgDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    if(type == 114){
                        if(mMarkList.size() > 50){
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        }else {
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        }
                    }else if(type == 115){
                        if(mMarkList.size() > 50){
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        }else {
                            //相册
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        }
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }

    /**
     * One handler for every toolbar view; markVoiceList is fetched from the view on each click,
     * before the switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_ble, R.id.tv_end_voice, R.id.tv_cancel, R.id.tv_delete,
            R.id.iv_setting, R.id.iv_next, R.id.iv_pre, R.id.tv_start_voice, R.id.iv_line, R.id.iv_textsize,
            R.id.tv_arc, R.id.tv_redraw, R.id.iv_mouse, R.id.tv_mouse_notice, R.id.iv_revoke, R.id.iv_clear,
            R.id.tv_play, R.id.tv_area, R.id.iv_board, R.id.tv_revoke, R.id.tv_slide, R.id.tv_photo, R.id.tv_hide,
            R.id.tv_clear, R.id.tv_line_type, R.id.tv_polygon, R.id.layout_input_txt, R.id.btn_bluetooch,
            R.id.layout_input_img, R.id.iv_gg_text, R.id.iv_gg_revoke, R.id.iv_gg_resume, R.id.iv_gg_board,
            R.id.iv_more, R.id.iv_add_img})
    void onClick(View v) {
        List<IMeasureItem> markVoiceList = markViewBoard.getVoiceLines();
        switch (v.getId()) {
            // Moves the spoken highlight forward. A line's voice number is 1-based, so it is also
            // the 0-based index of the next line: with three lines and number 2 highlighted, index
            // 2 (number 3) is highlighted and next hides, as 3 equals the size.
            case R.id.iv_next://下一个
                // No stepping while a prompt or spoken value plays.
                if (isTalking) return;
                if (markVoiceList != null && markVoiceList.size() > 0) {
                    MeasureLineBean measureLineStateFalse = (MeasureLineBean) findFirstVoiceStateInList(markVoiceList);
                    int nextBeanIndex = measureLineStateFalse.getMarkVoiceNum();
                    if (nextBeanIndex > markVoiceList.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                    } else {
                        if (measureLineStateFalse != null) {
                            ivPre.setVisibility(View.VISIBLE);
                            MeasureLineBean obj = (MeasureLineBean) markVoiceList.get(nextBeanIndex);
                            measureLineStateFalse.setVoiceState(false);
                            obj.setVoiceState(true);
                            markViewBoard.getMeasureView().invalidate();

                            if (obj.getMarkVoiceNum() == markVoiceList.size()) {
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

            // Moves the highlight back: pre is the current number minus one and pre - 1 its index;
            // from number 3, index 1 (number 2) is highlighted, and the back button hides once pre
            // reaches 1.
            case R.id.iv_pre://上一个
                if (isTalking) return;
                if (markVoiceList != null && markVoiceList.size() > 0) {
                    MeasureLineBean measureLineStateFalse = (MeasureLineBean) findFirstVoiceStateInList(markVoiceList);
                    if (measureLineStateFalse != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        int pre = measureLineStateFalse.getMarkVoiceNum() - 1;
                        if (pre == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean obj = (MeasureLineBean) markVoiceList.get(pre - 1);
                        obj.setVoiceState(true);
                        measureLineStateFalse.setVoiceState(false);
                        markViewBoard.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_line_type:
                // Stored as IS_LINE_TYPE, and the label shows which of the two line styles is on.
                isLineType = !isLineType;
                SPUtils.getInstance().put("IS_LINE_TYPE", isLineType);
                tvLineType.setText(isLineType ? "实线" : "虚线");
                break;
            // Starts spoken measuring: it needs a connected device, highlights the first voice
            // line and shows the end button; next appears only with at least two lines.
            case R.id.tv_start_voice:
                //第一步建立连接
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                    return;
                }
                if (startMeasureWithVoice()) {
                    isTalkingMeasure = true;
                    tvEndVoice.setVisibility(View.VISIBLE);
                    tvStartVoice.setVisibility(View.GONE);
                    if (markVoiceList != null && markVoiceList.size() > 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            // Ends spoken measuring after a confirm dialog; nothing happens while audio plays or
            // when there are no voice lines.
            case R.id.tv_end_voice:
                if (isTalking) return;
                if (markVoiceList == null || markVoiceList.size() <= 0) {
                    return;
                }
                // The dialog and its listener are built once, so onSure works on the list fetched
                // on the click that created it.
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
                            //清空所有语音播报标记
                            if (markVoiceList != null && markVoiceList.size() > 0) {
                                for (int i = 0; i < markVoiceList.size(); i++) {
                                    MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                    lineBean.setVoiceState(false);
                                    lineBean.setMarkVoiceNum(0);
                                }
                            }
                            markVoiceList.clear();
                            markViewBoard.reSetVoiceNum();
                            markViewBoard.getMeasureView().invalidate();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                endVoiceTipDialog.showDialog(getContext());
                break;
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.cancelAction();
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.reDrawFast();
                break;
            // Undo: empty times become "0" so the sort can compare them, the newest item comes
            // first, and it is deleted unless it has no real time; the area is recomputed after.
            case R.id.iv_revoke:
            case R.id.iv_gg_revoke:
            case R.id.tv_revoke://撤销
              List<IMeasureItem> measureLines = markViewBoard.getAllMeasureLines();
              int linesize= measureLines.size();
                if (measureLines != null && measureLines.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLines) {
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    Collections.sort(measureLines,comparator);

                    if ((measureLines != null && measureLines.size() > 0)) {
                        if (TextUtils.isEmpty(measureLines.get(0).getTime()) || measureLines.get(0).getTime() == "0") {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            markViewBoard.cancelAction();
                            if (measureLines != null && measureLines.size() > 0) {
                                // deleteFlagLine gets the size taken before sorting together with
                                // the newest item.
                                markViewBoard.deleteFlagLine(measureLines.get(0),linesize);
                            }
                        }
                    }
                }
                checkArea();
                break;
            case R.id.iv_gg_resume:
                markViewBoard.resumeLine();
                break;
            // Toggles Bluetooth text mode: switching on needs a connected device and sets
            // ONLINE_TYPE 2 and isTalkingMeasure; switching off clears them; IS_BLUE_TOOCH stores
            // the new state.
            case R.id.btn_bluetooch:
                //蓝牙点击之前要先连接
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
            case R.id.tv_hide:
                // Gives back the picture the screen's own load shows when isHideBackgroud is true,
                // otherwise an empty string. The flag flips after the call, so the call uses the
                // pre-click state.
                if (isHideBackgroud) {
                    updateBgUI();
                } else {
                    markViewBoard.setImageLayer("");
                }
                isHideBackgroud = !isHideBackgroud;
                break;

            // Switches the view between moving the background picture and measuring, and sets the
            // label to name the other mode.
            case R.id.tv_mouse_notice:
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
            // Opens the circle-line dialog empty; its answer goes to the three-string updateValue.
            case R.id.tv_arc://弧线文本
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String width, String angle, String correctAngle) {
                            updateValue(width, angle, correctAngle);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                // The arc dialog is shared with inputArcValue: whichever call creates it first
                // sets its listener, and both listeners pass the three values to the same
                // overload.
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;

            case R.id.tv_play://播放视频
                // videoUrl comes from showStartVideo, which the view calls along with showing this
                // button.
                Uri uri = Uri.parse(videoUrl);
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri playUri) {

                    }

                    @Override
                    public void onStop(Uri playUri) {

                    }

                    @Override
                    public void onComplete(Uri playUri) {

                    }
                });
                break;
            case R.id.iv_gg_text://文字
                // Any other tool clears the Bluetooth text flag in preferences, so readings stop
                // turning into text marks.
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                //设置画笔类型文字
                markViewBoard.changeTool(104);
                break;
            case R.id.iv_gg_board:
            case R.id.iv_board://画板
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // Toggles the board bar: GuiGui marks its button with a grey background, other
                // versions swap the icon; the state goes to the view and to CAVEMARK_BOARD.
                if (isShowBoard) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackground(null);
                    } else {
                        Drawable top = getResources().getDrawable(R.drawable.cave_mark_board);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        ivBoard.setCompoundDrawables(null, top, null, null);
                    }
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    isShowBoard = false;
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
                    } else {
                        Drawable top = getResources().getDrawable(R.drawable.cave_mark_board_on);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        ivBoard.setCompoundDrawables(null, top, null, null);
                    }
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    isShowBoard = true;
                }
                markViewBoard.changeShowBoard(isShowBoard);
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_line://测量尺
                // Toggles the ruler overlay: off clears the drawing, on starts onDrawLine; only
                // non-GuiGui versions store the state.
                if (isShowLine) {
                    Drawable top = getResources().getDrawable(R.drawable.measure_widandheight);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, top, null, null);
                    isShowLine = false;
                    markViewBoard.clearDraw();
                } else {
                    Drawable top = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, top, null, null);
                    isShowLine = true;
                    markViewBoard.onDrawLine();
                }

                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                }
                break;
            // The GuiGui more-popup is built once and shown at the bottom with the current mouse
            // mode.
            case R.id.iv_more://显示更多
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                if (caveGGPop == null) {
                    caveGGPop = new CaveGGPop(context);
                    caveGGPop.setOnClickListener(new CaveGGPop.OnClickListener() {
                        @Override
                        public void onDelete() {
                            // The picture dialog is built once, but its delete listener is set
                            // again on every delete request.
                            if (picPop==null) {
                              picPop=  ProjectDetailPicDialog.Companion.create(context);
                            }
                            picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                                @Override
                                public void delete(int position, BaseQuickAdapter ada,String id) {
                                    // Deletes the checked detail on the server; the response is
                                    // ignored once the screen is destroyed.
                                    RestClient.builder()
                                            .url("/api/account/cave-details/" + checkCaveDetailId)
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity result) {
                                                    if (isDestory) return;

                                                    if (result.isSuccessful()) {
                                                        ToastUtils.showShort("删除成功");
                                                        // After deleting the last entry the screen pops and
                                                        // DELETE_DETAIL_IMG carries the cave id; otherwise a
                                                        // neighbour is loaded: index 1 when the first entry
                                                        // was deleted, the previous index in any other case,
                                                        // e.g. index 1 after deleting index 2.
                                                        if (mMarkList.size() <= 1) {
                                                            getSupportDelegate().pop();
                                                            EventBus.getDefault().post(new MessageEvent("DELETE_DETAIL_IMG", mCaveId));
                                                        } else {
                                                            //删除后要加载上一个
                                                            if (pos == 0) {
                                                                checkCaveDetailId = mMarkList.get(1).getId();
                                                            } else {
                                                                checkCaveDetailId = mMarkList.get(pos - 1).getId();
                                                            }
                                                            onLoadData(checkCaveDetailId);
                                                        }
                                                    }
                                                }
                                            })
                                            .build()
                                            .delete();
                                }
                            });
                            picPop.showDialog();
                        }

                        @Override
                        public void onSetting() {
                            // A new settings popup starts from the current colour, text size and
                            // line width; its answer updates the view and the three stored
                            // preferences.
                            caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                            caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                                @Override
                                public void onClick(int color, int textSize, int lineWidth) {
                                    CaveMarkDelegateNoBoard.this.color = color;
                                    CaveMarkDelegateNoBoard.this.textSize = textSize;
                                    CaveMarkDelegateNoBoard.this.lineWidth = lineWidth;
                                    markViewBoard.updateSize(textSize);
                                    markViewBoard.updateColor(color);
                                    markViewBoard.updateLineWidth(lineWidth);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateNoBoard.this.color);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateNoBoard.this.textSize);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateNoBoard.this.lineWidth);
                                }
                            });
                            caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                        }

                        @Override
                        public void onMouse() {
                            SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                            // Same toggle as the mouse button: from hand to mouse pointer or back,
                            // stored as CAVEMARK_MOUSE.
                            if (isHand) {
                                isHand = false;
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
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onLine() {
                            if (isShowLine) {
                                Drawable top = getResources().getDrawable(R.drawable.measure_widandheight);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, top, null, null);
                                isShowLine = false;
                                markViewBoard.clearDraw();
                            } else {
                                Drawable top = getResources().getDrawable(R.drawable.measure_widandheight_select);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, top, null, null);
                                isShowLine = true;
                                markViewBoard.onDrawLine();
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
                    });
                }

                caveGGPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                caveGGPop.setIsHand(isHand);
                break;
            case R.id.iv_mouse://鼠标模式
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                if (isHand) {
                    isHand = false;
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
                break;
            case R.id.tv_delete://删除
                markViewBoard.deleteLine();
                checkArea();
                break;
            case R.id.iv_clear:
            case R.id.tv_clear:
                // The clear dialog opens only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // Clearing also drops both area strings, as no line is left to compute
                            // an area from.
                            if (markViewBoard != null) {
                                markViewBoard.cancelAction();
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
            case R.id.layout_input_txt://文字
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                markViewBoard.changeTool(104);
                break;
            case R.id.layout_input_img://图片列表
                // Toggles the stamp grid; the flag is flipped after the visibility is set from its
                // old value.
                rlInputImg.setVisibility(isShowImg ? View.GONE : View.VISIBLE);
                isShowImg = !isShowImg;
                break;
            case R.id.tv_polygon://多边形列表
                rlPolygon.setVisibility(isShowPolygon ? View.GONE : View.VISIBLE);
                isShowPolygon = !isShowPolygon;
                break;
            case R.id.iv_textsize://文字大小
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The text-size popup is built once; its items pick tools, open the window picker,
                // colour cards or background picker, and switch between measure types 111 and 112.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onWindow() {//加载窗型界面
                            // Edit mode (type 3) may not swap in another window.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {

                                Uri uri = BigPicManager.getUri();
                                // Starts the window picker with the cave, project, type, user type
                                // and BigPicManager's Uri.
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true,CaveMarkDelegateNoBoard.this));

                            }

                        }

                        @Override
                        public void onColor() {//加载颜色卡片界面
                            // Colour cards and background changes need a window frame, which
                            // receiverWindowRect marks with isChangedBg.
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
                            if (isTalking) return;

                            // Type 111 to 112 highlights every voice line; 112 to 111 clears their
                            // highlight and numbers, empties the list and restarts numbering. Both
                            // then announce the new mode through updateTalkUI.
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();

                                isTalkingMeasure = true;
                                // markVoiceList is the list fetched on the click that built this
                                // popup, as the listener is created once.
                                if (markVoiceList != null && markVoiceList.size() > 0) {
                                    for (int i = 0; i < markVoiceList.size(); i++) {
                                        MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                        lineBean.setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();

                                isTalkingMeasure = false;
                                //清空所有语音播报标记
                                if (markVoiceList != null && markVoiceList.size() > 0) {
                                    for (int i = 0; i < markVoiceList.size(); i++) {
                                        MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                        lineBean.setVoiceState(false);
                                        lineBean.setMarkVoiceNum(0);
                                    }
                                }
                                markVoiceList.clear();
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
            // Adds a new photo measurement: pending changes are saved first, and upLoad 1 lets the
            // GuiGui edit success handler open the add dialog afterwards.
            case R.id.iv_add_img:
                upLoad = 1;
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    showAddDialog();
                }
                break;
            case R.id.iv_ble://蓝牙
                // From Android 6.0 the base screen's openBlueToothWithCheck runs first; older
                // versions open the Bluetooth screen at once.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.iv_setting:
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int color, int textSize, int lineWidth) {
                        CaveMarkDelegateNoBoard.this.color = color;
                        CaveMarkDelegateNoBoard.this.textSize = textSize;
                        CaveMarkDelegateNoBoard.this.lineWidth = lineWidth;
                        markViewBoard.updateSize(textSize);
                        markViewBoard.updateColor(color);
                        markViewBoard.updateLineWidth(lineWidth);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateNoBoard.this.color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateNoBoard.this.textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateNoBoard.this.lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            // Same rules as onBackPressedSupport: tourists and participants leave at once, data
            // types 2, 4 and 5 always go through a save or its prompt, and other types prompt only
            // when the view changed.
            case R.id.iv_back:
                isReturn = true;
                if (isTourist) {
                    getSupportDelegate().pop();
                } else if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                } else if (mDataType == 2
                        || mDataType == 4
                        || mDataType == 5) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    if (markViewBoard.isChanged()) {

                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }

                    } else {
                        getSupportDelegate().pop();
                    }
                }
                break;
            // Edit mode saves at once; types 2 and 4 ask for a name unless a cave id exists; other
            // types save at once.
            case R.id.tv_save:
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 2
                        || mDataType == 4) {
                    if (!TextUtils.isEmpty(mCaveId)) {
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        // The listener is set again on every save click; the dialog is shared with
                        // showSaveTipDialog, so the listener set last handles the answer.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String measureType, boolean isNeedJump) {
                                mName = name;
                                type = measureType;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String name, String type, boolean isNeedJump) {
                                // jumpHmc saves like onSure, and isHmcCave makes addData post
                                // CAVE_SAVE_JUMP for the new cave.
                                isHmcCave = true;
                                CaveMarkDelegateNoBoard.this.mName = name;
                                CaveMarkDelegateNoBoard.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }
                        });
                        measureNameDialog.showDialog("测量名称", getContext(), caveBean != null ? caveBean.getName() : null, true, true);
                    }
                } else {
                    checkPermission();
                }

                break;
            case R.id.tv_photo:
                startCameraWithCheck(CallbackType.TAG_BOARD_ADDIMG);
                break;
            case R.id.tv_area:
                // Manual area: it becomes definitionArea, which saves prefer over the computed
                // area until checkArea runs again.
                CaveChangeAreaDialog dialog = new CaveChangeAreaDialog();
                dialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                dialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        definitionArea = value;
                        tvArea.setText("面积：" + value + "㎡");
                    }
                });
                break;
        }
    }


    // 获取图片路径后检查权限
    private void checkPermission() {
        // Resolves the picture that goes with a save: an uploaded URL in BigPicManager wins;
        // otherwise the picked Uri must resolve to an existing file of at most 20971520 bytes (20
        // MB), and its real path or absolute path becomes mImageUrl.
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            mImageUrl = BigPicManager.getUrl();
            checkLimit();
        } else {
            final Uri uri = BigPicManager.getUri();
            if (uri == null) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (file == null || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            //20971520为20M
            if (file.length() > 20971520) {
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

    /**
     * Needs camera, storage and microphone permission before the thumbnail is built; on refusal
     * the save just stops with a toast.
     */
    private void checkLimit() {
        // 相机、存储、录音权限
        if (PermissionUtils.isGranted(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"
        )) {
            uploadThumbnail();
        } else {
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
                    }).request();
        }
    }

    /**
     * Prepares voice notes: the recording directory and a 120-second limit on the manager
     * singleton, the button callbacks, and a listener that shows tips and uploads the finished
     * file.
     */
    private void initAudioRecord() {
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();// 创建文件夹
        }

        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(120);

        audioButton.setOnVoiceButtonCallBack(new RecordAudioButtonNoBoard.OnVoiceButtonCallBack() {

            @Override
            public void onStartRecord() {
                // Any playing audio stops first, so a prompt is not recorded.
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


        // The popup is built on the first tip and reused; each tip method skips work when it does
        // not exist yet.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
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

            // Uploads the recording; on success the URL and a time string travel through EventBus
            // as CAVEMARK_VOICE1, and onMessageEvent places them with tool 107.
            @Override
            public void onFinish(Uri audioPath, final int duration) {
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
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
                                    if (entity.isSuccessful()) {
                                        String obj = entity.getObj();
                                        String url = JSON.parseObject(obj).getString("src");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        // The stored time is the manager's limit minus the
                                        // reported duration: with a 120 limit and a reported 110,
                                        // "10".
                                        bundle.putString("time", String.valueOf(AudioRecordManager.getInstance(context).getMaxVoiceDuration() - duration));
                                        SPUtils.getInstance().put("ONLINE_TYPE", 1);
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE1", bundle));
                                        // The local file is deleted only after a successful
                                        // upload; on a failed upload it stays in the directory.
                                        if (file.exists()) {
                                            file.delete();
                                        }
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
    }

    /**
     * Shows the card sheet, sizes it, then reloads the cards from the server.
     */
    private void showColorCardBottomDialog() {
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();
    }
    /*
    设置弹窗的高度
     */

    private void setWindowSize() {
        // Sizes the sheet to 70% of the screen height and the full width: on a 2400-pixel-tall
        // screen, 1680 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = bottomSheetDialog.getWindow().getAttributes();
        lp.height = (int) (dm.heightPixels * 0.7); // 高度设置为屏幕的70%
        lp.width = (int) (dm.widthPixels * 1.0); // 宽度设置为全屏
        bottomSheetDialog.getWindow().setAttributes(lp);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /*
    获取用户自定义颜色卡片
        */
    private void getColorCard() {
        // Empties the grid before the request, so an error or failure leaves the sheet with no
        // cards.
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
                        // The response is read as a JSON array of ColorCard; the empty view shows
                        // when it gives no cards.
                        colorCardList.addAll(new Gson().fromJson(obj, new TypeToken<List<ColorCard>>() {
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
                }).build().get();

    }

    /**
     * Highlights only the first voice line and plays the start prompt when its number is 1;
     * returns false, with a toast, when no voice lines exist.
     */
    private boolean startMeasureWithVoice() {
        List<IMeasureItem> lines = markViewBoard.getVoiceLines();
        if (lines != null && lines.size() > 0) {
            //只测距第一个数据
            IMeasureItem measureItem = lines.get(0);
            int voiceNum = ((MeasureLineBean) measureItem).getMarkVoiceNum();
            startSingleLineMeasureWithVoice((MeasureLineBean) measureItem, voiceNum);
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    /**
     * The prompt plays only for number 1; talkMeasure passes higher numbers, so the next line is
     * highlighted silently.
     */
    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int voicenum) {
        if (voicenum == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) measureItem).setVoiceState(true);
        markViewBoard.getMeasureView().invalidate();
    }

    /**
     * Sends the text to the speech endpoint and plays the returned audio URL, unless other audio
     * is playing then; isTalking stays true while it plays, blocking readings and stepping.
     */
    private void startRequestTalk(String text) {
        RestClient.builder()
                .url("api/speeches")
                .params("text", text)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String strings = JSON.parseObject(entity.getObj()).getString("url");
                            Uri uri = Uri.parse(strings);
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri varPath) {
                                        isTalking = true;
                                    }

                                    @Override
                                    public void onStop(Uri varPath) {
                                        isTalking = false;
                                    }

                                    @Override
                                    public void onComplete(Uri varPath) {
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

    /**
     * The save prompt is built once. Sure saves edits directly and asks for a name otherwise;
     * cancel removes the static delegate if set and pops without saving.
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
                        // The name dialog's listener is set here only when this path creates it;
                        // tv_save sets its own listener each time, so the one set last handles the
                        // answer.
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean check) {
                                    mName = name;
                                    CaveMarkDelegateNoBoard.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String measureType, String type, boolean isHmcDevice) {

                                }
                            });
                        }
                        String measureName = null;
                        if (caveBean != null) {
                            measureName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", context, measureName, true, true);
                    }

                }


                @Override
                public void onCancel() {
                    // 销毁View
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager().beginTransaction().remove(canvasWindowTypeWebViewDelegate).commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    // 真正的销毁当前的delegate
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(context);
    }


    /**
     * Saves without any dialog, as the GuiGui version does: outside edit mode the name comes from
     * caveBean or a fixed default and the type is cleared.
     */
    public void backSave() {
        if (mDataType!=3) {
            if (caveBean != null) {
//            基本信息来自洞穴
                mName = caveBean.getName();
            } else {
                mName = "未命名";
            }
            type = "";
        }

        isSaveAction = true;
        checkPermission();
    }


    /**
     * Returns true to keep the screen while a save or prompt runs, false to let the back press pop
     * it; the rules match the back button.
     */
    @Override
    public boolean onBackPressedSupport() {
        isReturn = true;

        if (isTourist) {
            return false;
        } else if (userType.equals("USER_TYPE_PARTICIPANT")) {
            return false;

        } else {
            if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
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
            }
        }

        return false;
    }


    /**
     * Builds the base request: target (cave_id, or name and project_id), type under its version
     * key, picture URL, item JSON, both area strings and the view and picture sizes; returns null
     * when no picture URL can be found.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        if (!TextUtils.isEmpty(mCaveId)) {
            //溶洞测量
            map.put("cave_id", mCaveId);
        } else {
            //离线测量
            map.put("name", mName);
            map.put("project_id", projectId);
        }
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (!TextUtils.isEmpty(type)) {
                map.put("measure_bearing", type);

            }

        } else {
            if (!TextUtils.isEmpty(type)) {
                map.put("measure_type", type);

            }
        }
        // mImageUrl from checkPermission wins; BigPicManager's URL is the fallback, and neither
        // being set aborts the save.
        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        } else {
            if (TextUtils.isEmpty(BigPicManager.getUrl())) {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
            map.put("data[url]", BigPicManager.getUrl());
        }

        WeakHashMap<String, Object> lineData = getOrganizedMeasureLine(lines);
        // The map already holds data[url] here, so the item JSON is added whenever any item
        // converted.
        if (lineData != null && map.size() > 0) {
            map.putAll(lineData);
        }

        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();

        map.put("definition_area", definitionArea);
        map.put("total_area", caveTotalArea);
        map.put("data[width]", width);
        map.put("data[height]", height);
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        return map;
    }

    // Drops incomplete lines, angles and texts and resets the edit color to the normal one
    private List<IMeasureItem> filterLines(List<IMeasureItem> list) {
        // Works in place and returns the same list: after each removal i steps back so the next
        // item is not skipped. Board lines stay even when their points are missing, and their
        // colour is reset too.
        if(list == null || list.size() == 0){
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            IMeasureItem iMeasureItem = list.get(i);
            if(iMeasureItem.getType() == 101){
                MeasureLineBean lineBean = (MeasureLineBean) iMeasureItem;
                if(!lineBean.isShowBoard() && (lineBean.getStartPoint() == null || lineBean.getEndPoint() == null || lineBean.getGuidePoint2End() == null || lineBean.getGuidPoint2Start() == null)){
                    list.remove(lineBean);
                    i--;
                }
                if(lineBean.getColor() == MeasureView.mEditColor){
                    lineBean.setColor(MeasureView.mUnEditColor);
                }
            }else if(iMeasureItem.getType() == 102){
                MeasureAngle lineBean = (MeasureAngle) iMeasureItem;
                if(lineBean.getStartPoint() == null || lineBean.getEndPoint() == null ){
                    list.remove(lineBean);
                    i--;
                }
                if(lineBean.getColor() == MeasureView.mEditColor){
                    lineBean.setColor(MeasureView.mUnEditColor);
                }
            }else if(iMeasureItem.getType() == 104){
                MeasureText textBean = (MeasureText) iMeasureItem;
                if(textBean.getMiddlePoint() == null){
                    list.remove(textBean);
                    i--;
                }
            }
        }
        return list;
    }
    /**
     * Turns each item into a LinePoint for data[json]: 101 and 106 become type 0, 102 type 1, 103
     * type 2, 104 type 3, 105 type 5 and 107 type 6; index is the item's position in the filtered
     * list.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> listTemp) {
        // Returns null for an empty input. An item that throws while being converted is skipped.
        if(listTemp == null || listTemp.size() == 0){
            return null;
        }
        WeakHashMap<String, Object> paramsTemp = new WeakHashMap<>();
        // The list is already non-empty here, so filterLines removes entries from it in place but
        // never returns null.
        List<IMeasureItem> list = filterLines(listTemp);
        int size = list.size();
        List<LinePoint> mDataList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem iMeasureItem = list.get(i);
                if (iMeasureItem.getType() == 101) {
                    // A board line reaching this branch with missing points throws inside the try
                    // and is skipped.
                    MeasureLineBean line = (MeasureLineBean) iMeasureItem;
                    if (line != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(line.getMeasureValue());
                        linePoint.setLine_name(line.getLine_name());
                        linePoint.setStart_x(line.getStartPoint().x);
                        linePoint.setStart_y(line.getStartPoint().y);
                        linePoint.setEnd_x(line.getEndPoint().x);
                        linePoint.setEnd_y(line.getEndPoint().y);
                        linePoint.setColor(line.getColor());//记录线条颜色
                        linePoint.setStartGuide_x(line.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(line.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(line.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(line.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        mDataList.add(linePoint);
                    }
                }else if(iMeasureItem.getType() == 104) {
                    // A text stores its four corners: left-top as start, right-top as end,
                    // left-bottom and right-bottom as the guides, which parseBean2Lines uses to
                    // find its middle.
                    MeasureText textEdit = (MeasureText) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setValue(textEdit.getMeasureText());
                        textBean.setStart_x(textEdit.getLeftTopPoint().x);
                        textBean.setStart_y(textEdit.getLeftTopPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setEnd_x(textEdit.getRightTopPoint().x);
                        textBean.setEnd_y(textEdit.getRightTopPoint().y);
                        textBean.setFont_size(textEdit.getFont_size());
                        textBean.setStartGuide_x(textEdit.getLeftBottomPoint().x);
                        textBean.setStartGuide_y(textEdit.getLeftBottomPoint().y);
                        textBean.setEndGuide_x(textEdit.getRightBottomPoint().x);
                        textBean.setEndGuide_y(textEdit.getRightBottomPoint().y);
                        textBean.setIndex(i);
                        textBean.setType(3);
                        mDataList.add(textBean);
                    }
                }else if(iMeasureItem.getType() == 102) {
                    // An angle stores its points in a shifted order: end point as start, base as
                    // end, start point as endGuide and middle as startGuide; parseBean2Lines reads
                    // them back in the same order.
                    MeasureAngle angle = (MeasureAngle) iMeasureItem;
                    if (angle != null) {
                        LinePoint measureAngle = new LinePoint();
                        measureAngle.setValue(angle.getMeasureValue());
                        measureAngle.setIndex(i);
                        measureAngle.setStart_x(angle.getEndPoint().x);
                        measureAngle.setStart_y(angle.getEndPoint().y);
                        measureAngle.setEnd_x(angle.getBasePoint().x);
                        measureAngle.setEnd_y(angle.getBasePoint().y);
                        measureAngle.setEndGuide_x(angle.getStartPoint().x);
                        measureAngle.setEndGuide_y(angle.getStartPoint().y);
                        measureAngle.setStartGuide_x(angle.getMiddlePoint().x);
                        measureAngle.setStartGuide_y(angle.getMiddlePoint().y);
                        measureAngle.setColor(angle.getColor());//记录线条颜色
                        measureAngle.setType(1);
                        mDataList.add(measureAngle);
                    }
                }else if(iMeasureItem.getType() == 103) {
                    // The circle line stores its start point as startGuide too, and sub_value
                    // carries its second value.
                    MeasureLineCircleBean line = (MeasureLineCircleBean) iMeasureItem;
                    if (line != null) {
                        LinePoint lineCircle = new LinePoint();
                        lineCircle.setValue(line.getMeasureValue());
                        lineCircle.setSub_value(line.getMeasureValueH());
                        lineCircle.setStart_x(line.getStartPoint().x);
                        lineCircle.setStart_y(line.getStartPoint().y);
                        lineCircle.setEnd_x(line.getEndPoint().x);
                        lineCircle.setEnd_y(line.getEndPoint().y);
                        lineCircle.setColor(line.getColor());//记录线条颜色
                        lineCircle.setStartGuide_x(line.getStartPoint().x);
                        lineCircle.setStartGuide_y(line.getStartPoint().y);
                        lineCircle.setEndGuide_x(line.getGuidePoint2End().x);
                        lineCircle.setEndGuide_y(line.getGuidePoint2End().y);
                        lineCircle.setIndex(i);
                        lineCircle.setType(2);
                        mDataList.add(lineCircle);
                    }
                }else if(iMeasureItem.getType() == 105) {
                    // The stored value is the fixed text, which parseBean2Lines restores for type
                    // 5.
                    MeasureChaiText textEdit = (MeasureChaiText) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setStart_x(textEdit.getLeftTopPoint().x);
                        textBean.setValue("拆" );
                        textBean.setStart_y(textEdit.getLeftTopPoint().y);
                        textBean.setEnd_x(textEdit.getRightTopPoint().x);
                        textBean.setEnd_y(textEdit.getRightTopPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setStartGuide_x(textEdit.getLeftBottomPoint().x);
                        textBean.setStartGuide_y(textEdit.getLeftBottomPoint().y);
                        textBean.setEndGuide_x(textEdit.getRightBottomPoint().x);
                        textBean.setEndGuide_y(textEdit.getRightBottomPoint().y);
                        textBean.setIndex(i);
                        textBean.setType(5);
                        mDataList.add(textBean);
                    }
                }else if(iMeasureItem.getType() == 106) {
                    MeasureFastBean lineE = (MeasureFastBean) iMeasureItem;
                    if (lineE != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(lineE.getMeasureValue());
                        linePoint.setStart_x(lineE.getStartPoint().x);
                        linePoint.setStart_y(lineE.getStartPoint().y);
                        linePoint.setEnd_x(lineE.getEndPoint().x);
                        linePoint.setEnd_y(lineE.getEndPoint().y);
                        linePoint.setColor(lineE.getColor());//记录线条颜色
                        linePoint.setStartGuide_x(lineE.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(lineE.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(lineE.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(lineE.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        mDataList.add(linePoint);
                    }
                }else if(iMeasureItem.getType() == 107) {
                    // A voice note keeps only its URL as value and its anchor point; its time is
                    // not part of this JSON.
                    MeasureVoiceBean textEdit = (MeasureVoiceBean) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setValue(textEdit.getUrl());
                        textBean.setStart_x(textEdit.getStartPoint().x);
                        textBean.setStart_y(textEdit.getStartPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setIndex(i);
                        textBean.setType(6);
                        mDataList.add(textBean);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
        }
        // Types without a branch here (90, 91, 92) are not written into the JSON.
        paramsTemp.put("data[json]",  new Gson().toJson(mDataList));
        return paramsTemp;
    }


    // Pulls board lines, voices, images, irregular shapes and polygons out into ";"-separated strings,
    // then stores the remaining items as cave data
    private void saveMeasureLinesLocal(final String picUrl, final File file) {
        // Each pass below removes the items it writes, so the remainder passed to
        // CaveUtil.getCaveData holds the other types. Each entry ends in ";" and only outer spaces
        // are trimmed; a stamp at (100, 50) to (300, 200) writes "name,100.0,50.0,200.0,150.0;".
        if(isDestoryed){
            return ;
        }
        if(TextUtils.isEmpty(picUrl)){
            ToastUtils.showLong("保存缩略图失败");
            return ;
        }
        // The list comes from the view and items are removed from it in place.
        List<IMeasureItem> listTemp = markViewBoard.getAllMeasureLines();
        final StringBuffer board_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 101) {
                    MeasureLineBean lineBean = (MeasureLineBean) listTemp.get(i);
                    // Only board lines are taken here; other lines stay for the item JSON.
                    if (lineBean.isShowBoard()) {
                        board_json.append(lineBean.getStartPoint().x);
                        board_json.append(",");
                        board_json.append(lineBean.getStartPoint().y);
                        board_json.append(",");
                        board_json.append(lineBean.getEndPoint().x);
                        board_json.append(",");
                        board_json.append(lineBean.getEndPoint().y);
                        board_json.append(";");
                        listTemp.remove(i);
                        i--;
                    }
                }
            }
        }
        final StringBuffer voice_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 107) {
                    MeasureVoiceBean lineBean = (MeasureVoiceBean) listTemp.get(i);
                    voice_json.append(lineBean.getUrl());
                    voice_json.append(",");
                    voice_json.append(lineBean.getUrlTime());
                    voice_json.append(",");
                    voice_json.append(lineBean.getStartPoint().x);
                    voice_json.append(",");
                    voice_json.append(lineBean.getStartPoint().y);
                    voice_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuilder marking_json = new  StringBuilder();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 91) {
                    MeasureImageBean lineBean = (MeasureImageBean) listTemp.get(i);
                    marking_json.append(StringUtil.getAdd2Name(lineBean.getImgAdd()));
                    marking_json.append(",");
                    marking_json.append(lineBean.getStartTop().x);
                    marking_json.append(",");
                    marking_json.append(lineBean.getStartTop().y);
                    marking_json.append(",");
                    // Width and height are written as end minus start, matching how
                    // parseBean2Lines adds them back.
                    marking_json.append(lineBean.getEndBot().x-lineBean.getStartTop().x);
                    marking_json.append(",");
                    marking_json.append(lineBean.getEndBot().y-lineBean.getStartTop().y);
                    marking_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuilder irregular_json = new  StringBuilder();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 90) {
                    MeasureIrregBean lineBean = (MeasureIrregBean) listTemp.get(i);
                    irregular_json.append(lineBean.getStartTop().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartTop().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndTop().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndTop().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndBot().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndBot().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartBot().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartBot().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getImgPath());
                    irregular_json.append(",");
                    irregular_json.append("android");
                    irregular_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuffer polygon_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 92) {
                    MeasurePolygonBean lineBean = (MeasurePolygonBean) listTemp.get(i);
                    polygon_json.append(lineBean.getPointF1().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF1().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF2().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF2().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF3().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF3().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF4().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF4().y);
                    polygon_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        // The argument order carries the board string into editData's and newData's marking_json
        // parameter and the stamp string into image_identification, the same fields sortData fills
        // remotely.
        String json = CaveUtil.getCaveData(listTemp);
        // Only types 3 and 2 are saved here; for other types the strings are built but nothing is
        // written.
        if (mDataType == 3){
            editData(picUrl, json , file, board_json.toString().trim(), voice_json.toString().trim(), polygon_json.toString().trim() , irregular_json.toString().trim(), marking_json.toString().trim());
        }else if(mDataType == 2){
            newData(picUrl, json,  file, board_json.toString().trim(), voice_json.toString().trim(), polygon_json.toString().trim() , irregular_json.toString().trim(), marking_json.toString().trim());
        }
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            BigPicManager.clear();
        }
    }

    /**
     * Writes an edit into the locally stored project: a new DataBean is placed on the matching
     * cave detail and the project list record is updated in greenDAO. It needs caveBean and a
     * local project record; a project stored only online is refused.
     */
    private void editData(String picUrl, String json, File file, String marking_json,
                          String voice_json, String polygon_json, String irregular_json, String image_identification) {
        if(caveBean == null){
            ToastUtils.showLong(R.string.data_error);
            return ;
        }
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int mWidth = markViewBoard.getPicWidth();
        int mHeight = markViewBoard.getPicHeight();

        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setMarking_json(marking_json);
        dataBean.setVoice_json(voice_json);
        dataBean.setThumbnail(picUrl);
        // The stored url is the local copy of the picture from downLoad or updateBgUI.
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(mWidth));
        dataBean.setPicHeight(String.valueOf(mHeight));
        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));
        caveBean.setData(dataBean);
        caveBean.setMarking_json(marking_json);
        caveBean.setVoice_json(voice_json);
        caveBean.setIsOffline("1");

        ProjectLocalBeanList loadProject = projectLocalBeanListDao.load(projectId);
        if(loadProject == null){
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return ;
        }
        ProjectBean projectBean = loadProject.getProjectBean();
        List<CaveBean> cave_list = projectBean.getCaves();
        if(cave_list == null){
            ToastUtils.showLong(R.string.data_error);
            return ;
        }
        if(cave_list != null && cave_list.size() > 0){
            for (int i = 0; i < cave_list.size(); i++) {
                CaveBean caveBeanContent = cave_list.get(i);
                // Both the cave and its detail are matched against caveDetailId; the first detail
                // that matches is updated and the inner loop stops.
                if(caveBeanContent.getId().equals(caveDetailId)){
                    List<DataBeanX> cave_detail = caveBeanContent.getCave_detail();
                    if(cave_detail != null && cave_detail.size() > 0) {
                        for (int j = 0; j < cave_detail.size(); j++) {
                            DataBeanX dataBeanDetail = cave_detail.get(j);
                            if(dataBeanDetail.getId().equals(caveDetailId)){
                                dataBeanDetail.setData(dataBean);
                                // The typed area wins over the computed one; with neither set, the
                                // detail keeps its old area.
                                if(!TextUtils.isEmpty(definitionArea)){
                                    dataBeanDetail.setTotal_area(Float.valueOf(definitionArea));
                                }else if(!TextUtils.isEmpty(caveTotalArea)){
                                    dataBeanDetail.setTotal_area(Float.valueOf(caveTotalArea));
                                }
                                caveBeanContent.setThumbnail(picUrl);
                                caveBeanContent.setVoice_json(voice_json);
                                caveBeanContent.setMarking_json(marking_json);
                                caveBeanContent.setPicture_of_marking(mImageMaraking);
                                break;
                            }
                        }
                    }
                }
            }
        }
        projectBean.setCover_src(picUrl);


        loadProject.setId(projectId);
        loadProject.setProjectBean(projectBean);
        projectLocalBeanListDao.update(loadProject);

        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        // Pops only when isReturn is set, while the update event is posted either way.
        if(isReturn) {
            getSupportDelegate().pop();
        }
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
    }


    /**
     * Adds a new cave with one detail to the locally stored project, creating the local project
     * record from the cached ProjectBean when none exists. The cave and detail ids are the
     * creation time to the second, in the same format as created_at.
     */
    private void newData(final String picUrl, String json, File saveFile, String mark_json,
                         String voice_json,String polygon_json,String irregular_json,String image_identification){
        DataBean dataBean;
        // An opened bean is reused and overwritten, so its fields carry over into the new record.
        if(caveBean == null) {
            caveBean = new CaveBean();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String created_at = df.format(new Date());
        caveBean.setCreated_at(created_at);
        caveBean.setName(mName);
        caveBean.setId(created_at);
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        caveBean.setMarking_json(mark_json);
        caveBean.setVoice_json(voice_json);

        int mWidth = markViewBoard.getWidth();
        int mHeight = markViewBoard.getHeight();

        int mPicWidth = markViewBoard.getPicWidth();
        int mPicHeight = markViewBoard.getPicHeight();

        dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setVoice_json(voice_json);
        dataBean.setMarking_json(mark_json);
        dataBean.setThumbnail(picUrl);

        String filePath = "";

        // The stored url prefers the original picked file behind BigPicManager's Uri and falls
        // back to the compressed file passed in.
        if (BigPicManager.getUri() == null) {
            filePath = "";
        }else {
            filePath = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
        }

        dataBean.setUrl(TextUtils.isEmpty(filePath) ? saveFile.getAbsolutePath() : filePath);
        dataBean.setHeight(String.valueOf(mHeight));
        dataBean.setWidth(String.valueOf(mWidth));
        dataBean.setPicWidth(String.valueOf(mPicWidth));
        dataBean.setPicHeight(String.valueOf(mPicHeight));

        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));

        caveBean.setData(dataBean);

        if(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
            if(!TextUtils.isEmpty(type))
            caveBean.setMeasure_bearing(type);
        }else {
            if(!TextUtils.isEmpty(type))
            caveBean.setMeasure_type(type);
        }

        // The new cave gets exactly one detail, with is_shortcut 0, so it shows in the bottom
        // strip.
        List<DataBeanX> caveBeans = new ArrayList<>();

        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(0);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);

        //总面积
        if(!TextUtils.isEmpty(definitionArea)){
            dataBeanX.setTotal_area(Float.valueOf(definitionArea));
        }else if(!TextUtils.isEmpty(caveTotalArea)){
            dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
        }

        caveBeans.add(dataBeanX);
        caveBean.setCave_detail(caveBeans);
        caveBean.setIsOffline("1");


        ProjectLocalBeanList rsl = projectLocalBeanListDao.load(projectId);
        // Without a local record the cached project is converted with CaveUtil.modelA2B and
        // inserted with this cave as its only cave; otherwise the cave goes to the front of the
        // existing list.
        if(rsl == null) {
            ProjectBean projectBean = projectBeanDao.load(projectId);
            List<CaveBean> caves = new ArrayList<>();
            ProjectBean rsl1 = CaveUtil.modelA2B(projectBean);
            caves.add(0, caveBean);
            rsl1.setCaves(caves);
            rsl1.setCover_src(picUrl);
            rsl = new ProjectLocalBeanList();
            rsl.setId(projectId);
            rsl.setProjectBean(rsl1);
            projectLocalBeanListDao.insert(rsl);
        }else {
            ProjectBean projectBean = rsl.getProjectBean();
            List<CaveBean> caves = projectBean.getCaves();
            if(caves == null) {
                caves = new ArrayList<>();
            }
            caves.add(0, caveBean);
            projectBean.setCaves(caves);
            projectBean.setCover_src(picUrl);
            rsl.setId(projectId);
            rsl.setProjectBean(projectBean);
            projectLocalBeanListDao.update(rsl);
        }

        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        if(isReturn){
            getSupportDelegate().pop();
        }
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));

    }

    /**
     * Remote save, step one: the view's items are split into the buffers, leaving the rest in
     * lines; four-corner pictures that are still local are queued and uploaded before sortData
     * runs.
     */
    private void saveMeasureLines(final String picUrl){
        if(isDestoryed){
            return;
        }
        if(TextUtils.isEmpty(picUrl)){
            ToastUtils.showLong("保存缩略图失败");
            return;
        }

        // A new view is built only when the bound one is gone, loading the picture from
        // BigPicManager's Uri.
        if(markViewBoard == null) {
            markViewBoard = new MarkViewNoBoard(context);
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        }
        lines = markViewBoard.getAllMeasureLines();
        voice_json = new StringBuilder();
        image_identification = new StringBuilder();
        polygon_json = new StringBuilder();
        measure_json = new StringBuilder();
        irregular_json = new StringBuilder();

        // Items that fail these null checks stay in lines; getOrganizedMeasureLine has no branch
        // for types 90, 91 and 92, so such entries do not reach the request.
        if(lines != null && lines.size() > 0){
            for (int i = 0; i < lines.size(); i++) {
                if(lines.get(i).getType() == 101){
                    MeasureLineBean line = (MeasureLineBean) lines.get(i);
                    if(line.isShowBoard()){
                        if(line.getStartPoint() != null && line.getEndPoint() != null) {
                            measure_json.append(line.getStartPoint().x);
                            measure_json.append(",");
                            measure_json.append(line.getStartPoint().y);
                            measure_json.append(",");
                            measure_json.append(line.getEndPoint().x);
                            measure_json.append(",");
                            measure_json.append(line.getEndPoint().y);
                            measure_json.append(";");
                            lines.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 107) {
                    MeasureVoiceBean voiceBean = (MeasureVoiceBean) lines.get(i);
                    if (voiceBean.getStartPoint() != null) {
                        voice_json.append(voiceBean.getUrl());
                        voice_json.append(",");
                        voice_json.append(voiceBean.getUrlTime());
                        voice_json.append(",");
                        voice_json.append(voiceBean.getStartPoint().x);
                        voice_json.append(",");
                        voice_json.append(voiceBean.getStartPoint().y);
                        voice_json.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }
        // Stamp width and height are written as end minus start, as in the local save.
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 91) {
                    MeasureImageBean imageBean = (MeasureImageBean) lines.get(i);
                    if (imageBean.getStartTop() != null && imageBean.getEndBot() != null) {
                        image_identification.append(StringUtil.getAdd2Name(imageBean.getImgAdd()));
                        image_identification.append(",");
                        image_identification.append(imageBean.getStartTop().x);
                        image_identification.append(",");
                        image_identification.append(imageBean.getStartTop().y);
                        image_identification.append(",");
                        image_identification.append(imageBean.getEndBot().x - imageBean.getStartTop().x);
                        image_identification.append(",");
                        image_identification.append(imageBean.getEndBot().y - imageBean.getStartTop().y);
                        image_identification.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 92) {
                    MeasurePolygonBean polygonBean = (MeasurePolygonBean) lines.get(i);
                    // A polygon needs three points; the fourth is written only when set, giving
                    // six or eight numbers.
                    if (polygonBean.getPointF1() != null && polygonBean.getPointF2() != null && polygonBean.getPointF3() != null) {
                        polygon_json.append(polygonBean.getPointF1().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF1().y);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF2().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF2().y);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF3().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF3().y);
                        if(polygonBean.getPointF4() != null) {
                            polygon_json.append(",");
                            polygon_json.append(polygonBean.getPointF4().x);
                            polygon_json.append(",");
                            polygon_json.append(polygonBean.getPointF4().y);
                        }
                        polygon_json.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }

        //异形图
        postNum = 0;
        // Counting starts again for every save.
        allNum = 0;
        isLast = false;
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Type 90 is read as MeasureIrregBean. Entries with all four corners whose image
                // path starts with "http" are written now, as "8 corner numbers,path,android;",
                // and removed here.
                if (lines.get(i).getType() == 90) {
                    MeasureIrregBean irregBean = (MeasureIrregBean) lines.get(i);
                    if (irregBean.getStartTop() != null && irregBean.getEndTop() != null && irregBean.getEndBot() != null && irregBean.getStartBot() != null) {
                        if (irregBean.getImgPath().startsWith("http")) {
                            irregular_json.append(irregBean.getStartTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getImgPath());
                            irregular_json.append(",");
                            irregular_json.append("android");
                            irregular_json.append(";");
                            lines.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
        // The queue is emptied so that leftovers of an earlier save are not uploaded again.
        if(poList!=null){
            poList.clear();
        }
        // local irregular pictures still need uploading before the data is sent
        if(lines!= null && lines.size() > 0) {
            // This pass takes every remaining type 90 item out of lines and queues those whose
            // picture is not an http URL.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 90) {
                    allNum++;
                    MeasureIrregBean irregBean = (MeasureIrregBean)lines.get(i);
                    if(!irregBean.getImgPath().startsWith("http")){
                        poList.add(irregBean);
                    }
                    lines.remove(i);
                    i--;
                }
            }
        }
        // Without local pictures the request is built at once; otherwise getImgUr works through
        // the queue and calls sortData after the last upload.
        if(poList == null || poList.size() == 0){
            sortData(picUrl);
        }else {
            getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
        }
    }
    /**
     * Uploads the head of the queue; a good response appends its entry with the returned URL to
     * irregular_json, drops the head and recurses, so two local pictures give upload, append,
     * upload, append, then sortData.
     */
    private void getImgUr(String path,MeasureIrregBean irregBean,String picUrl){
        if(!TextUtils.isEmpty(path)&&path!=null) {

            if (!isDestoryed) {
                LatteLoader.showLoading(getContext());
                // Each step shows the loader and uses the longer timeout.
                RestClient.builder().url("/api/uploads")
                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                        .loader(getContext()).timeout()
                        .file(path).error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An error or failure ends the chain here without calling sortData.
                        super.onError(code, msg);
                    }
                }).failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                }).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        if (entity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            path_irr = jsonObject.getString("src");
                            irregular_json.append(irregBean.getStartTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().y);
                            irregular_json.append(",");
                            irregular_json.append(path_irr);
                            irregular_json.append(",");
                            irregular_json.append("android");
                            irregular_json.append(";");
                            poList.remove(0);
                            if (poList == null || poList.size() == 0) {
                                sortData(picUrl);
                            } else {
                                getImgUr(poList.get(0).getImgPath(),poList.get(0), picUrl);
                            }
                        }else {
                            // An unsuccessful response also ends the chain, so nothing is sent.
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                }).build().upload();
             }
            } else{
                ToastUtils.showLong("图片地址为空，请稍后再试");
            }
        }
    /**
     * Remote save, step two: adds the buffers, each cut before its last ";" ("1,2,3,4;5,6,7,8;"
     * becomes "1,2,3,4;5,6,7,8"), the thumbnail and cover to the base map, then sends it by data
     * type.
     */
    private void sortData(String picUrl){

        // getDataMap returning null (no picture URL) stops the save with a toast.
        WeakHashMap<String, Object> weakHashMap = getDataMap(lines);
        if(weakHashMap == null){
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        this.picThumbUrl = picUrl;

        String marking_json = "";// 测线
        String voice = "";//语音标记
        String polygon = "";//多边形
        String json_irr = "";
        String image_iden = "";
        if(!TextUtils.isEmpty(measure_json.toString().trim())){
            marking_json = measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(voice_json.toString().trim())){
            voice = voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(polygon_json.toString().trim())){
            polygon = polygon_json.toString().trim().substring(0, polygon_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(irregular_json.toString().trim())){
            json_irr =  irregular_json.toString().trim().substring(0, irregular_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(image_identification.toString().trim())){
            image_iden =   image_identification.toString().trim().substring(0, image_identification.toString().trim().lastIndexOf(";"));
        }


        weakHashMap.put("data[thumbnail]", picUrl);
        // The voice and board strings are each sent under two keys: data[...] and top-level.
        weakHashMap.put("data[voice_json]", voice);
        weakHashMap.put("data[polygon_json]", polygon);
        weakHashMap.put("data[irregular_json]", json_irr);
        weakHashMap.put("data[image_identification]",image_iden);
        weakHashMap.put("cover_src", picUrl);
        weakHashMap.put("marking_json", marking_json);
        weakHashMap.put("voice_json", voice);
        if(!TextUtils.isEmpty(mImageMaraking)){
            weakHashMap.put("picture_of_marking", mImageMaraking);
        }
        weakHashMap.put("data[marking_json]", marking_json);
        if(isRuler) {
            weakHashMap.put("is_compound_ruler", 1);
        }

        // With IS_HAOYUNLAI set, fixed width, height and Platformhit values go with the request.
        if(SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")){
            weakHashMap.put("data[totalWidth]", -1);
            weakHashMap.put("data[totalHeight]", -1);
            weakHashMap.put("data[Platformhit]", 0);
        }

        // Types 2 and 5 add a cave to projectId, 3 PATCHes the detail, 4 adds a cave (with
        // fromWindowFlag) or creates a project first; any other type sends nothing.
        switch (mDataType) {
            case 2:
            case 5:
                addData(weakHashMap, "/api/account/caves/", false, projectId);

            break;
            case 3:
                updateEdit(weakHashMap);

            break;
            case 4:
                if(fromWindowFlag){
                    addData(weakHashMap, "/api/account/caves/");
                }else {
                    createData(weakHashMap,"/api/account/caves/");
                }

            break;

            default:

            break;
        }
    }

    /**
     * PATCHes the edited cave detail; on success it shows the toast for a save action, pops when
     * isReturn, posts refresh events, and then runs the upLoad follow-up (GuiGui) or clears
     * BigPicManager.
     */
    private void updateEdit(WeakHashMap map) {
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }
                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            if (caveObj != null) {
                                String id = caveObj.getString("id");
                                // Popping and the refresh events need a response object that
                                // parses.
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }

                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                if (upLoad == 1) {
                                    showAddDialog();
                                } else if (upLoad == 2) {
                                    onLoadData(checkCaveDetailId);
                                }
                            } else {
                                BigPicManager.clear();
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        // Stops the loader as soon as the request is queued, before the response arrives.
        LatteLoader.stopLoading();
    }

    /**
     * POSTs a new cave and, on success, PATCHes the project's cover with picThumbUrl, takes over
     * the new cave id and opens a returned son_cave. A failure only shows a toast when the cached
     * project has a worker operator or another manager.
     */
    private void addData(WeakHashMap map, String path, boolean isFromCaveDetail, String projectId) {
        LinkedRestClient.builder()
                .url(path)
                .timeout()
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ProjectBean projectBean = projectBeanDao.load(projectId);
                        if (projectBean != null) {
                            List<ProjectOperatorBean> projectOperatorBean = projectBean.getProjectOperatorBean();
                            boolean notXiaShi = false;
                            // The cached project's operator list must be present here, as it is
                            // iterated directly.
                            for (ProjectOperatorBean bean : projectOperatorBean) {
                                if (!TextUtils.isEmpty(bean.getWorker_id())) {
                                    notXiaShi = true;
                                }
                            }
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            if (notXiaShi || !projectBean.getManager_id().equals(currentUser.getId())) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }


                    }

                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }
                            //保存之后，再将背景图的缩略图传到项目中,用作封面
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", picThumbUrl)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity response) {
                                            if (!response.isSuccessful()) {
                                                ToastUtils.showLong(response.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();

                            ToastUtils.showLong("保存成功");
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                                BigPicManager.clear();
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            String id = caveObj.getString("id");
                            mCaveId = id;
                            // The create-project route posts ADD_PROJECT_TO, with the new id only
                            // for the jump flow, and only when it pops; other routes post
                            // PROJECTDETAIL_UPDATE and, for the jump flow, CAVE_SAVE_JUMP.
                            if (isFromCaveDetail && !TextUtils.isEmpty(projectId)) {
                                if (!isHmcCave) {
                                    id = "";
                                }
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, id));
                                }
                            } else {
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                if (isHmcCave) {
                                    EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", id));
                                }

                            }
                            markViewBoard.setChanged();
                            // When the response holds a son_cave, its id is loaded with
                            // onLoadData.
                            JSONObject son_cave = caveObj.getJSONObject("son_cave");
                            if (son_cave != null) {
                                onLoadData(son_cave.getString("id"));
                            }

                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));


                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }

                    }
                })
                .linkedbuilder()
                .post();
        LatteLoader.stopLoading();
    }

    /**
     * Overload with no project and isFromCaveDetail false, used by the window route of data type
     * 4.
     */
    private void addData(WeakHashMap map, String path) {
        addData(map, path, false, null);
    }

    private void editData(WeakHashMap map, String path) {
        RestClient.builder()
                .url(path)
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            if (caveObj != null) {
                                String id = caveObj.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }

                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                if (upLoad == 1) {
                                    showAddDialog();
                                } else if (upLoad == 2) {
                                    onLoadData(checkCaveDetailId);
                                }
                            } else {
                                BigPicManager.clear();
                            }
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
     * Reloads the cave with its details and selects the given detail. An error answer uses the
     * local project list record, a failure the cached ProjectBean; a good answer is parsed through
     * AccountUtil unless it is "{}" or "[]".
     */
    private void onLoadData(String checkCaveDetailId) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        dealCaveBeanSimple(mCaveId, checkCaveDetailId);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ProjectBean projectBean = projectBeanDao.load(projectId);

                        List<CaveBean> caves = projectBean == null ? null : projectBean.getCaves();
                        if (caves != null && caves.size() > 0) {
                            for (CaveBean caveBean : caves) {
                                if (caveBean.getId().equals(mCaveId)) {
                                    caveBeanSimple = caveBean.getCaveBeanSimple();
                                    break;
                                }
                            }
                        }
                        updateView(checkCaveDetailId);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String json = response.getObj();
                            if (!TextUtils.isEmpty(json)) {
                                if (json.equals("{}") || json.equals("[]")) {

                                } else {
                                    try {
                                        // A parse error is only printed and updateView runs with
                                        // the previous caveBeanSimple.
                                        caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    updateView(checkCaveDetailId);

                                }

                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Rebuilds the strip from caveBeanSimple without shortcut entries (is_shortcut 1), checks the
     * entry whose id matches and opens it through updateBotUI; no match leaves the picture as it
     * is.
     */
    private void updateView(String checkCaveDetailId) {
        if (isDestory) {
            return;
        }
        if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null) {
            if (mMarkList == null) {
                mMarkList = new ArrayList<>();
            } else {
                mMarkList.clear();
            }
            for (CaveBeanSimple.CaveDetailBean caveDetailBean : caveBeanSimple.getCave_detail()) {
                if (caveDetailBean.getIs_shortcut() != 1) {
                    mMarkList.add(caveDetailBean);
                }
            }
            for (int i = 0; i < mMarkList.size(); i++) {
                CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(i);
                if (checkCaveDetailId.equals(caveDetailBean.getId())) {
                    pos = i;
                    caveDetailBean.setCheck(true);
                    updateBotUI(caveDetailBean);
                } else {
                    caveDetailBean.setCheck(false);
                }
            }
            mBotAdapter.setNewData(mMarkList);
            mBotAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Fallback for a server error: finds the cave in the local project list record and converts it
     * with AccountUtil, then rebuilds the strip.
     */
    private void dealCaveBeanSimple(String mCaveId, String checkCaveDetailId) {
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList != null && projectLocalBeanList.getProjectBean() != null) {
            List<CaveBean> caves = projectLocalBeanList.getProjectBean().getCaves();
            for (CaveBean caveBean : caves) {
                if (caveBean.getId().equals(mCaveId)) {
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                    break;
                }

            }

        }
        updateView(checkCaveDetailId);
    }

    /**
     * Data type 4 without the window flag creates a project before the cave.
     */
    private void createData(final WeakHashMap map, final String path) {
        addNewProject(map, path);
    }

    /**
     * Creates a project named by the current time to the minute (yyyyMMddHHmm, twelve digits),
     * then adds the cave to it with the new id as project_id and isFromCaveDetail true.
     */
    private void addNewProject(final WeakHashMap map, final String path) {
        String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", date)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            JSONObject projectBeanData = JSON.parseObject(response.getObj());
                            if (projectBeanData != null) {
                                String id = projectBeanData.getString("id");
                                if (!TextUtils.isEmpty(id)) {
                                    map.put("project_id", id);
                                    projectId = id;
                                    addData(map, path, true, id);
                                }
                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .post();
        // The loader is stopped once the project request is queued; addData's own loader covers
        // the cave request.
        LatteLoader.stopLoading();
    }

    /**
     * Builds and uploads the save thumbnail: the picture with the marks drawn on it, optionally
     * saved to the gallery, written as PNG off the main thread, compressed and uploaded. The
     * upload result chooses a remote save, a local save or a new local project.
     */
    private void uploadThumbnail() {
        // The thumbnail compression target is created as a directory under this path.
        FileUtils.createOrExistsDir(tempThumbnailPicPath);

        // With no URL and no Uri from any source there is nothing to draw on, and the save stops
        // with a toast.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) &&
                BigPicManager.getUri() == null) {
            ToastUtils.showLong("\u56fe\u7247\u6b63\u5728\u540e\u53f0\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }

        if (isDestoryed) {
            return;
        }

        LatteLoader.showLoading(getContext());

        Bitmap filter = markViewBoard.getSrcBmp();
        if (filter == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("\u672a\u83b7\u53d6\u5230\u56fe\u7247\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        // Copied as a mutable bitmap so the canvas can draw on it; ARGB_8888 is used when the
        // source has no config.
        Bitmap bmResult = filter.copy(filter != null && filter.getConfig() != null ?
                filter.getConfig() : Bitmap.Config.ARGB_8888, true);

        Matrix matrix = new Matrix();

        Canvas canvas;
        // Below a view scale of 1 the picture keeps its size and marks are drawn at scale 1.0;
        // otherwise the picture is enlarged by the scale (2 turns 1000 x 800 into 2000 x 1600) and
        // doDraw draws at its own scale.
        if (markViewBoard.getScale() < 1) {
            matrix.postScale(1.0f, 1.0f); //长和宽放大缩小的比例
            bmResult = Bitmap.createBitmap(bmResult, 0, 0, bmResult.getWidth(),
                    bmResult.getHeight(), matrix, false);
            canvas = new Canvas(bmResult);
            markViewBoard.getMeasureView().doDraw(canvas, 1.0f);
        } else {
            matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale()); //长和宽放大缩小的比例
            bmResult = Bitmap.createBitmap(bmResult, 0, 0, bmResult.getWidth(),
                    bmResult.getHeight(), matrix, false);
            canvas = new Canvas(bmResult);
            markViewBoard.getMeasureView().doDraw(canvas);
        }

        // 开启保存图片且非 GuiGui 版本时保存到相册
        if (SPUtils.getInstance().getBoolean("SAVE_IMAGE", true) && VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            // Gallery export is on by default and never runs in the GuiGui version.
            saveBitmap(bmResult);
        }

        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                // Written to thumbnailTempPath, a path fixed once per screen instance, so every
                // save of this screen overwrites the same file.
                boolean result = ImageUtils.save(bitmaps[0], thumbnailTempPath,
                        Bitmap.CompressFormat.PNG, true);
                return Boolean.valueOf(result);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(result);
                if (!result) {
                    ToastUtils.showLong("\u4e0a\u4f20\u7f29\u7565\u56fe\u5931\u8d25");
                    Log.i("AAAA", "\u7f29\u7565\u56fe\u4fdd\u5b58\u5931\u8d25");
                    return;
                }
                File test = FileUtils.getFileByPath(thumbnailTempPath);
                if (test != null && test.exists()) {
                    // Files over 5 MB get a 10000 KB ignore threshold, others 3000 KB, so most
                    // thumbnails go up without recompression.
                    final int ignoreSize = test.length() > 5 * 1024 * 1024 ? 10000 : 3000;
                    Luban.with(getContext()).load(thumbnailTempPath).ignoreBy(ignoreSize).setTargetDir(tempThumbnailPicPath).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                                Log.i("AAAA", "\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                                return;
                            }
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .params("user_phone",TextUtils.isEmpty(mUser.getPhone())?"":mUser.getPhone())
                                    .timeout()
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code,msg);
                                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)){
                                                LatteLoader.stopLoading();
                                                return;
                                            }
                                            // Upload errors and failures save locally: data type 4
                                            // as a new local project, other types through
                                            // saveMeasureLinesLocal; the Simple version only stops
                                            // the loader.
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
                                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)){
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
                                        public void onSuccessResponse(ResponseEntity data) {
                                            // Local route even after a good upload: an opened
                                            // detail id of any length but 36 (the local save uses
                                            // a 19-character time id) or a type 2 picture that is
                                            // not an http URL; otherwise the returned src starts
                                            // the remote save.
                                            if ((!TextUtils.isEmpty(caveDetailId) && caveDetailId
                                                    .length() != 36) ||
                                                    (mDataType == 2 && !mImageUrl.startsWith("http"))) {
                                                saveMeasureLinesLocal(thumbnailTempPath, file);
                                                LatteLoader.stopLoading();
                                            } else {
                                                if (data.isSuccessful()) {
                                                    String picUrl = JSON.parseObject(data.getObj()).getString("src");
                                                    saveMeasureLines(picUrl);
                                                } else {
                                                    ToastUtils.showLong(data.getMsg());
                                                }
                                                // Only the remote route deletes the compressed file
                                                // and the PNG.
                                                FileUtils.delete(file);
                                                FileUtils.delete(thumbnailTempPath);
                                            }
                                        }
                                    }).build().upload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
                } else {
                    ToastUtils.showLong("\u65e0\u6cd5\u83b7\u53d6\u9009\u4e2d\u7684\u56fe\u7247");
                }
            }
        }.execute(bmResult);

    }


    /**
     * Scales a bitmap to the given size with filtering: 400 x 200 to 120 x 100 uses factors 0.3
     * and 0.5.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int w, int h) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        // 得到新的图片的宽，高
        int newWidth = w;
        int newHigth = h;
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHigth / hight;
        //create a matrix for the manipulation创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        //resize the bitmap 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
    }

    /**
     * Saves a gallery copy with the header panel stamped bottom-left: the panel is scaled to 30%
     * of the picture width and 25% of it in height; for a 2000 x 1500 picture that is 600 x 500 at
     * x 20, y 1500 - 500 - 30 = 970.
     */
    private void saveBitmap(Bitmap bitmap1) {
        int temp = (int) (bitmap1.getWidth() * 0.3);
        int tempHeight = (int) (bitmap1.getWidth() * 0.25);
        Bitmap bitmap2;
        // The panel's drawing-cache settings are saved and restored around the capture.
        boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
        boolean willNotDraw = rlBottomDownload.willNotCacheDrawing();
        rlBottomDownload.setDrawingCacheEnabled(true);
        rlBottomDownload.setWillNotCacheDrawing(false);
        Bitmap result = rlBottomDownload.getDrawingCache();
        // With no cache yet the panel is measured and laid out at its current size so the cache
        // can be built.
        if (result == null) {
            rlBottomDownload.measure(View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rlBottomDownload
                    .getHeight(), View.MeasureSpec.EXACTLY));
            rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(),
                    rlBottomDownload.getMeasuredHeight());
            rlBottomDownload.buildDrawingCache();
            bitmap2 = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
        } else {
            bitmap2 = Bitmap.createBitmap(result);
        }

        rlBottomDownload.destroyDrawingCache();
        rlBottomDownload.setWillNotCacheDrawing(willNotDraw);
        rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        if (bitmap2 == null) {
            ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        int y = bitmap1.getHeight() - tempHeight - 30;
        Bitmap bitmap3 = ImageUtils.addImageWatermark(bitmap1, getNewBitmap(bitmap2, temp, tempHeight), 20, y, 255, false);

        Bitmap bmResultSave = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight());
        String path1 = PathUtils.getExternalDcimPath();
        String imgName = System.currentTimeMillis() + ".jpg";
        // The JPEG is copied into MediaStore and announced to the media scanner, then the DCIM
        // file is deleted, leaving the MediaStore copy.
        if (ImageUtils.save(bmResultSave, new File(path1, imgName), Bitmap.CompressFormat.JPEG)) {
            File appDir = new File(path1, imgName);
            /* 保存的时候，相片的名称 */
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeFile(appDir.getAbsolutePath()), appDir.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appDir);
            intent.setData(uri);
            context.sendBroadcast(intent);
            appDir.delete();
        }
    }

    /**
     * 创建本地数据
     *
     * @param thumb 缩略图
     */
    private void createLocalData(String thumb, File file) {
        //创建插入本地所需要的对象
        String insertTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Builds a new local project holding one new cave for this picture; project and cave share
        // the insert time (to the second) as id, and the project name is the same time without
        // separators.
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        ProjectLocalBean projectLocalBean = new ProjectLocalBean();
        //对象主键
        String id = String.valueOf(insertTime);

        //设置对象属性
        //时间
        projectLocalBean.setCreated_at(insertTime);
        //id
        projectLocalBean.setId(id);
        //名称
        projectLocalBean.setName(name);
        //用户id
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();
        caveLocalBean.setId(id);
        caveLocalBean.setCreated_at(insertTime);
        caveLocalBean.setName(mName);

        // Without a project id the cave points at the new local project's own id.
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(id);
        }
        //封装cave本地的data值
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();
        // All the view's items go into the cave JSON here; nothing is split into board, voice or
        // picture strings.
        String json = CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
        dataBeanX.setJson(json);
        dataBeanX.setThumbnail(thumb);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(height));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));
        caveLocalBean.setData(dataBeanX);
        //封装cave_detail
        List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(insertTime);
        caveDetailBean.setId(id);
        // Typed area first, then computed area; with neither the detail stores 0 and the cave "".
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
            } else {
                caveDetailBean.setTotal_area(0f);
            }
        }

        cave_detail.add(caveDetailBean);
        caveLocalBean.setCave_detail(cave_detail);
        //封装project_install和name和id保持一致
        ProjectInstallBean projectInstallBean = caveLocalBean.getProject_install();
        if (projectInstallBean == null) {
            projectInstallBean = new ProjectInstallBean();
        }
        projectInstallBean.setName(mName);
        projectInstallBean.setId(id);
        caveLocalBean.setProject_install(projectInstallBean);

        if (!TextUtils.isEmpty(definitionArea)) {
            caveLocalBean.setTotal_area(definitionArea);
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                caveLocalBean.setTotal_area(caveTotalArea);
            } else {
                caveLocalBean.setTotal_area("");
            }
        }
        //cave存入数据库
        caveLocalBeanDao.insert(caveLocalBean);

        //project的caves
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves == null) {
            caves = new ArrayList<>();
        }
        // The cave goes first in the new project's list, which is then inserted together with the
        // thumbnail as cover.
        caves.add(0, caveLocalBean);
        //添加进project添加入数据库
        projectLocalBean.setCaves(caves);
        //封面
        projectLocalBean.setCover_src(thumb);
        projectLocalBeanDao.insert(projectLocalBean);
        LatteLoader.stopLoading();
        //发送刷新事件
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));

        // This route pops regardless of isReturn.
        getSupportDelegate().pop();
        ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f");
    }


    /**
     * 下载图片并记录其本地缓存路径
     *
     * @param url 图片地址
     */
    private void downLoad(String url) {
        // Fetches the picture into Glide's cache and records the cached file path; a failed
        // download leaves mImageUrlLocal unchanged.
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

    /**
     * Runs once the screen is shown: picks the resolution flag, loads the picture, sets the UI by
     * version and role, then restores saved tools and the window frame.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens narrower than 1080 pixels set the view's resolution flag.
        if (dm.widthPixels < 1080) {
            markViewBoard.setresolution(true);
        } else {
            markViewBoard.setresolution(false);
        }
        updateBgUI();
        flScene.setVisibility(View.INVISIBLE);
        // Must come before updateSpUI, as it restores the ruler flag that updateSpUI draws.
        updatePartUIByPermission(userType);
        // The default colour is set first and updateSpUI then applies the saved colour, so the
        // saved one wins.
        markViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));//使用默认的
        updateTalkUI();
        updateSpUI();
        // 首次进入界面，框定洞穴范围测量
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }
        // GuiGui keeps the screen after saves and scrolls the strip to the checked entry,
        // remembering its id for later saves.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            isReturn = false;
            if (mMarkList != null && mMarkList.size() > 0) {
                for (int i = 0; i < mMarkList.size(); i++) {
                    if (mMarkList.get(i).isCheck()) {
                        checkCaveDetailId = mMarkList.get(i).getId();
                        recyclerView.scrollToPosition(i);
                        mBotAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Loads the picture by data type: edits use the stored URL (downloaded when http, else kept as
     * local path) showing the marking picture when set, then the argument Uri, then
     * BigPicManager's Uri; types 2 and 4 use BigPicManager's Uri, type 5 the argument Uri first.
     */
    private void updateBgUI() {
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);
                if (mImageUrl.startsWith("http")) {
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                markViewBoard.setImageLayer(TextUtils.isEmpty(mImageMaraking) ? mImageUrl : mImageMaraking);
            } else {
                if (uri != null) {
                    markViewBoard.setImageLayer(uri);
                } else {
                    if (BigPicManager.getUri() != null) {
                        markViewBoard.setImageLayer(BigPicManager.getUri());
                    }
                }
            }
        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 4) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 5) {
            if (uri != null) {
                markViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }
        }

    }

    /**
     * Restores board bar, ruler and pointer state from the flags, then pushes size, colour and
     * line width to the view.
     */
    private void updateSpUI() {
        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_board_on);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable1, null, null);
            ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_board);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable2, null, null);
            ivGGBoard.setBackground(null);
        }

        if (!isShowLine) {
            Drawable drawableL1 = getResources().getDrawable(R.drawable.measure_widandheight);
            drawableL1.setBounds(0, 0, drawableL1.getMinimumWidth(), drawableL1.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawableL1, null, null);
        } else {
            Drawable drawableL1 = getResources().getDrawable(R.drawable.measure_widandheight_select);
            drawableL1.setBounds(0, 0, drawableL1.getMinimumWidth(), drawableL1.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawableL1, null, null);
            markViewBoard.onDrawLine();
        }

        // A true isHand shows the move notice, sets the button label to the mouse icon and hides
        // the pointer; false shows the pointer and the hand icon.
        if (isHand) {
            //展示鼠标
            tvMouseNotice.setVisibility(View.VISIBLE);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable1, null, null);
            ivMouse.setText("鼠标");
            markViewBoard.setMousetVisible(false);
        } else {
            //展示手指
            markViewBoard.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);
            Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_hand);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable2, null, null);
            ivMouse.setText("手指");
        }

        markViewBoard.updateSize(textSize);
        markViewBoard.updateColor(color);
        markViewBoard.updateLineWidth(lineWidth);
    }


    /**
     * Saves a captured scene at quality 100, compresses it by size (over 10 MB 9000 KB, over 5 MB
     * 5000 KB, else 3000 KB; a 7 MB file gets 5000) and uploads it, keeping the URL in
     * BigPicManager.
     */
    private void uploadPic(Bitmap pic) {
        //保存到本地，再压缩
        File file1 = FileUtil.saveBitmap(pic, tempBigPicPath, 100);
        if (file1 == null || !file1.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        //设置阀值
        long si = file1.length();
        int l;
        if (si > 1024 * 1024 * 10) {
            l = 9000;
        } else if (si > 1024 * 1024 * 5) {
            l = 5000;
        } else {
            l = 3000;
        }
        Luban.with(context)
                .load(file1)
                .ignoreBy(l)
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
                    public void onSuccess(File file) {
                        //图片压缩后，直接上传，并做保存
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        RestClient.builder()
                                .url("/api/uploads")
                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                .file(file)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        // The compressed file is deleted after an error or any
                                        // server answer, but stays after a network failure.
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
                                            JSONObject object = JSON.parseObject(responseEntity.getObj());
                                            String src = object.getString("src");
                                            //记录上传后的图片地址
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
    }

    /**
     * Shows the start-voice button only in measure type 112, announces mode changes after the
     * first call, and passes the type to the view.
     */
    private void updateTalkUI() {
        if (measureType == 112) {
            //播报测量
            tvStartVoice.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }
        } else if (measureType == 111) {
            //常规测量
            tvStartVoice.setVisibility(View.GONE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }
        }
        markViewBoard.updateMeasureType(measureType);
    }

    /**
     * Plays a raw resource through an android.resource Uri, stopping any other playback first;
     * isTalking is true while it plays.
     */
    private void playNativeVoice(int id) {
        Uri uri1 = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + id);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), uri1, new IAudioPlayListener() {

            @Override
            public void onStart(Uri playUri) {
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

    private void playNativeVoiceBoard(int id) {
        Uri uri1 = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + id);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlayBoard(getContext(), uri1, new IAudioPlayListener() {

            @Override
            public void onStart(Uri playUri) {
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

    /**
     * GuiGui gets its own title and bottom bars, no save, undo, clear, unit or area views, and a
     * scan loop 500 ms later when BLE is supported and on. Other versions restore the ruler flag
     * and hide save for tourists and participants, who also lose the Bluetooth button.
     */
    private void updatePartUIByPermission(String userType) {
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (BleManager.getInstance().isSupportBle() && BleManager.getInstance().isBlueEnable()) {
                mHandler.postDelayed(runnable, 500);
            }
            llTitle.setVisibility(View.GONE);
            llGGTitle.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            ivRevoke.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
            llBotGG.setVisibility(View.VISIBLE);
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);
        tvArea.setVisibility(View.VISIBLE);
        // The ruler flag is restored only here, so the GuiGui version always starts with the ruler
        // off.
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        llBottom.setVisibility(View.VISIBLE);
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

    /**
     * Runs every time the screen becomes visible, so the connection listener and indication are
     * set up again on return from the Bluetooth screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
    }

    /**
     * Sets the Bluetooth icon from the current device and starts indications, picking indicateNew
     * for stored types 1 and 2 and indicate for any other value.
     */
    private void initBle() {
        BleDevice device = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (isDestoryed) {
                    return;
                }
                if (bleDevice != null) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    int type = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (type == 1 || type == 2) {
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
        if (device != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (device != null) {
            int type = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (type == 1 || type == 2) {
                BleDeviceManager.getInstance().indicateNew(device);
            } else {
                BleDeviceManager.getInstance().indicate(device);
            }
        }
    }

    /**
     * Main-thread EventBus handler: places uploaded voice notes with tool 107 and applies
     * mouse-mode changes posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "CAVEMARK_VOICE1":
                Bundle bundle = (Bundle) event.getObj();
                markViewBoard.changeToolVoice(107, bundle.getString("url"), bundle.getString("time"));
                break;
            case "MARK_CHANGE_MOUSE_TRUE":
                markViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable2, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable1, null, null);
                ivMouse.setText("鼠标");
                break;

        }
    }


    /**
     * isDestoryed is set first so callbacks arriving during teardown return; the scan loop,
     * keep-screen-on flag and EventBus registration are then undone.
     */
    @Override
    public void onDestroyView() {
        isDestoryed = true;
        isSaveAction = false;
        mHandler.removeCallbacks(runnable);
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

 

    /**
     * Rebuilds view items from a stored cave: stamp, polygon, board and voice strings, the item
     * JSON, and four-corner strings. Every coordinate is multiplied by the ratio of the current
     * picture size to the stored picture size.
     */
    private void parseBean2Lines(CaveBean bean, int pictureWidth, int pictureHeight) {
        DataBean data = bean.getData();
        String json = data.getJson(); //  Line Angle Circle
        String marking_json = data.getMarking_json();
        String voice_json = bean.getVoice_json();    //语音

        String image_identification = data.getImage_identification(); //图片
        String irregular_json = data.getIrregular_json(); //多选矩形
        String polygon_json = data.getPolygon_json(); //多边形
        lines = new ArrayList<>();
        float gps_x = pictureWidth;
        float gps_y = pictureHeight;
        String ios_width = data.getWidth();
        String ios_height = data.getHeight();
        String android_width = data.getPicWidth();
        String android_height = data.getPicHeight();
        // scale factors from the stored picture size to the current picture size
        float offx = 1;
        // offx = current width / stored picWidth, used only when both stored width and picWidth
        // are non-zero: stored 1000 and current 1500 give 1.5, so x 200 becomes 300.
        float offy = 1;
        if (!TextUtils.isEmpty(ios_width) && !TextUtils.isEmpty(android_width)) {
            float p1 = Float.parseFloat(ios_width);
            float p2 = Float.parseFloat(android_width);
            if (p1 != 0 && p2 != 0) {
                offx = gps_x / p2;
            }
        }
        if (!TextUtils.isEmpty(ios_height) && !TextUtils.isEmpty(android_height)) {
            float p1 = Float.parseFloat(ios_height);
            float p2 = Float.parseFloat(android_height);
            if (p1 != 0 && p2 != 0) {
                offy = gps_y / p2;
            }
        }

        if (!TextUtils.isEmpty(image_identification)) {
            String[] contents = image_identification.split(";");
            for (String content : contents) {
                //图片名称，起点位置(左上)，图片宽度,图片高度
                String[] singleInfo = content.split(",");
                MeasureImageBean imageBean = new MeasureImageBean();
                // Each entry is name, left, top, width, height; the four corners and the centre
                // are derived from them.
                imageBean.setStartTop(new PointF(Float.parseFloat(singleInfo[1]) * offx, Float.parseFloat(singleInfo[2]) * offy));

                float pw = Float.parseFloat(singleInfo[1]) * offx + Float.parseFloat(singleInfo[3]) * offx;
                float ph = Float.parseFloat(singleInfo[2]) * offy + Float.parseFloat(singleInfo[4]) * offy;
                imageBean.setEndTop(new PointF(pw, Float.parseFloat(singleInfo[2]) * offy));
                imageBean.setEndBot(new PointF(pw, ph));
                imageBean.setStartBot(new PointF(Float.parseFloat(singleInfo[1]) * offx, ph));

                imageBean.setCenterPoint(new PointF((Float.parseFloat(singleInfo[1]) * offx + pw) / 2, (Float.parseFloat(singleInfo[2]) * offy + ph) / 2));
                imageBean.setImgAdd(StringUtil.getName2Add(singleInfo[0]));
                imageBean.setColor(color);
                imageBean.setImgName(singleInfo[0]);
                imageBean.setState(200);
                lines.add(imageBean);
            }
        }

        //多边形
        if (!TextUtils.isEmpty(polygon_json)) {
            String[] contents = polygon_json.split(";");
            for (String content : contents) {
                //4个点 8个值
                String[] singleInfo = content.split(",");
                MeasurePolygonBean mPolygonBean = new MeasurePolygonBean();
                mPolygonBean.setPointF1(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                mPolygonBean.setPointF2(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                mPolygonBean.setPointF3(new PointF(Float.parseFloat(singleInfo[4]) * offx, Float.parseFloat(singleInfo[5]) * offy));
                // Six numbers give polygon type 0 with three points; seven or eight give type 1
                // with a fourth point from fields 6 and 7.
                if (singleInfo.length <= 6) {
                    mPolygonBean.setPolygonType(0);
                } else if (singleInfo.length <= 8) {
                    mPolygonBean.setPolygonType(1);
                    mPolygonBean.setPointF4(new PointF(Float.parseFloat(singleInfo[6]) * offx, Float.parseFloat(singleInfo[7]) * offy));
                }
                mPolygonBean.setColor(color);
                mPolygonBean.setShowBoard(true);
                mPolygonBean.setState(203);
                lines.add(mPolygonBean);
            }
        }

        if (!TextUtils.isEmpty(marking_json)) {
            String[] contents = marking_json.split(";");
            for (String content : contents) {
                String[] singleInfo = content.split(",");
                MeasureLineBean markingBean = new MeasureLineBean();
                // Board lines use their end points as guide points too.
                markingBean.setStartPoint(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                markingBean.setEndPoint(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                markingBean.setGuidPoint2Start(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                markingBean.setGuidePoint2End(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));

                markingBean.setColor(color);
                markingBean.setShowBoard(true);
                markingBean.setState(202);

                lines.add(markingBean);
            }
        }

        //语音
        if (!TextUtils.isEmpty(voice_json)) {
            // Voice notes come from the bean's own voice_json, not from its data; each entry is
            // url, time, x, y.
            String[] contents = voice_json.split(";");
            for (String content : contents) {
                String[] singleInfo = content.split(",");
                MeasureVoiceBean markingBean = new MeasureVoiceBean();
                markingBean.setStartPoint(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                markingBean.setUrl(singleInfo[0]);
                markingBean.setUrlTime(singleInfo[1]);
                markingBean.setState(203);
                lines.add(markingBean);
            }
        }

        if (!TextUtils.isEmpty(json)) {
            // The Java literal removes every pair of backslashes before parsing.
            json = json.replace("\\\\", "");
            JSONArray jsonArray = JSON.parseArray(json);
            int jsSize = jsonArray.size();

                for (int i = 0; i < jsSize; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int type = jsonObject.getIntValue("type");

                    float startPX = jsonObject.getFloatValue("start_x") * offx;
                    float startPY = jsonObject.getFloatValue("start_y") * offy;
                    float endPX = jsonObject.getFloatValue("end_x") * offx;
                    float endPY = jsonObject.getFloatValue("end_y") * offy;
                    float startGuidPX = jsonObject.getFloatValue("startGuide_x") * offx;
                    float startGuidPY = jsonObject.getFloatValue("startGuide_y") * offy;
                    float endGuidPX = jsonObject.getFloatValue("endGuide_x") * offx;
                    float endGuidPY = jsonObject.getFloatValue("endGuide_y") * offy;
                    String lineName = jsonObject.getString("line_name");
                    int order = jsonObject.getIntValue("index");
                    int colorNum = jsonObject.getIntValue("color");

                    // A positive colour is taken as RGB and made opaque: 255 becomes "ff", padded
                    // to "0000ff", and parsed as "#ff0000ff"; zero and negative values are kept as
                    // stored.
                    if (colorNum > 0) {
                        String hexColor = Integer.toHexString(colorNum);
                        while (hexColor.length() < 6) {
                            hexColor = "0" + hexColor;
                        }
                        colorNum = hextoColor("#ff" + hexColor);
                    }

                    String msg = jsonObject.getString("value");
                    if (type == 0) {
                        MeasureLineBean lineBean1 = new MeasureLineBean();
                        lineBean1.setStartPoint(new PointF(startPX, startPY));
                        lineBean1.setLine_name(lineName);
                        lineBean1.setEndPoint(new PointF(endPX, endPY));
                        lineBean1.setGuidPoint2Start(new PointF(startGuidPX, startGuidPY));
                        lineBean1.setGuidePoint2End(new PointF(endGuidPX, endGuidPY));
                        lineBean1.setOrderNum(order);
                        lineBean1.setMeasureValue(msg);
                        lineBean1.setColor(colorNum);
                        lineBean1.setState(205);
                        lines.add(lineBean1);
                    } else if (type == 1) {
                        // Reverses the shifted angle order written by getOrganizedMeasureLine.
                        MeasureAngle measureAngle = new MeasureAngle();
                        measureAngle.setBasePoint(new PointF(endPX, endPY));
                        measureAngle.setStartPoint(new PointF(endGuidPX, endGuidPY));
                        measureAngle.setEndPoint(new PointF(startPX, startPY));
                        measureAngle.setMeasureValue(msg);
                        measureAngle.setOrderNum(order);
                        measureAngle.setColor(colorNum);
                        measureAngle.setState(404);
                        lines.add(measureAngle);
                    } else if (type == 2) {
                        String msgH = jsonObject.getString("sub_value");
                        MeasureLineCircleBean lineBean1 = new MeasureLineCircleBean();
                        lineBean1.setStartPoint(new PointF(startPX, startPY));
                        lineBean1.setEndPoint(new PointF(endPX, endPY));
                        lineBean1.setGuidPoint2Start(new PointF(startGuidPX, startGuidPY));
                        lineBean1.setGuidePoint2End(new PointF(endGuidPX, endGuidPY));
                        lineBean1.setOrderNum(order);
                        lineBean1.setMeasureValue(msg);
                        lineBean1.setMeasureValueH(msgH);
                        lineBean1.setColor(colorNum);
                        lineBean1.setState(205);
                        lines.add(lineBean1);
                    } else if (type == 3) {
                        int fontSize = (int) jsonObject.getFloatValue("font_size");
                        MeasureText measureText = new MeasureText();
                        // The middle is the centre of the stored corners: x from the two top
                        // corners, y from left-top and left-bottom; (100,50), (300,50), (100,90)
                        // give (200,70).
                        measureText.setMiddlePoint(new PointF((startPX + endPX) / 2, (startPY + startGuidPY) / 2));
                        measureText.setOrderNum(order);
                        measureText.setMeasureContent(msg);
                        measureText.setColor(colorNum);
                        measureText.setFont_size(fontSize);
                        measureText.setState(302);
                        lines.add(measureText);
                    } else if (type == 5) {
                        MeasureChaiText measureChaiText = new MeasureChaiText();
                        measureChaiText.setMiddlePoint(new PointF((startPX + endPX) / 2, (startPY + startGuidPY) / 2));
                        measureChaiText.setOrderNum(order);
                        measureChaiText.setMeasureContent("拆");
                        measureChaiText.setColor(colorNum);
                        measureChaiText.setState(302);
                        lines.add(measureChaiText);
                    } else if (type == 6) {
                        MeasureVoiceBean measureChaiText = new MeasureVoiceBean();
                        measureChaiText.setStartPoint(new PointF(startPX, startPY));
                        measureChaiText.setUrl(msg);
                        measureChaiText.setState(203);
                        lines.add(measureChaiText);
                    }
            }
        }

        //多选矩形
        if (!TextUtils.isEmpty(irregular_json)) {
            String[] contents = irregular_json.split(";");
            for (String content : contents) {
                //四个角点x,y 8个值, 图片地址, 平台
                String[] singleInfo = content.split(",");
                // Entries with fewer than ten fields or marked "ios" in the tenth are skipped.
                if (singleInfo.length >= 10 && !"ios".equals(singleInfo[9])) {
                    MeasureIrregBean irregBean = new MeasureIrregBean();
                    irregBean.setStartTop(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                    float p3 = Float.parseFloat(singleInfo[4]) * offx;
                    float p4 = Float.parseFloat(singleInfo[5]) * offy;
                    irregBean.setEndTop(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                    irregBean.setEndBot(new PointF(p3, p4));
                    irregBean.setStartBot(new PointF(Float.parseFloat(singleInfo[6]) * offx, Float.parseFloat(singleInfo[7]) * offy));
                    //中点
                    irregBean.setCenterPoint(new PointF((Float.parseFloat(singleInfo[0]) * offx + p3) / 2,
                            (Float.parseFloat(singleInfo[1]) * offy + p4) / 2));
                    irregBean.setColor(color);
                    irregBean.setImgPath(singleInfo[8]);
                    irregBean.setState(200);
                    lines.add(irregBean);
                }
            }
        }
        updateUI(lines);
    }



    /**
     * An empty list leaves the view's items alone; the loader stops in every case.
     */
    private void updateUI(List<IMeasureItem> tempLines) {
        if (tempLines != null && tempLines.size() > 0) {
            markViewBoard.updateLines(tempLines);
        }  
        LatteLoader.stopLoading();

    }



    /**
     * Accepts only "#" with exactly eight hex digits; anything else becomes transparent white
     * "#00ffffff".
     */
    public static int hextoColor(String hex) {
        int colorResult;
        String hexString = hex;
        if (!Pattern.matches("#[a-f0-9A-F]{8}", hexString)) {
            hexString = "#00ffffff";
        }
        colorResult = Color.parseColor(hexString);
        return colorResult;
    }


    /**
     * Value callback from the view and the dialogs: writes the value into the current item and
     * recomputes the area.
     */
    @Override
    public void updateValue(String value, boolean isSave, boolean isModifyWidth, boolean isModifyHeight, String diameter) {
        if (isDestory) {
            return;
        }
        if (value != null) {
            markViewBoard.updateValue(value, isSave, isModifyWidth, isModifyHeight, diameter);
            checkArea();
        }
    }

    /**
     * Pairs lines by name ("宽" with "高", "宽2" with "高2", "宽3" with "高3"), turns each pair of
     * millimetre values into square metres rounded to two decimals and sums them; a later line
     * with the same name replaces an earlier value.
     */
    private void checkArea() {
        List<IMeasureItem> itemList = markViewBoard.getAllMeasureLines();
        float width11 = 0, width21 = 0, width22 = 0, length1 = 0, length2 = 0, length3 = 0;
        Map<String, List<String>> diameterMap = new WeakHashMap<>();
        // filterLines also removes unfinished items from the view's list.
        itemList = filterLines(itemList);
        List<Double> bciList = new ArrayList<>();
        if (itemList != null && itemList.size() >= 1) {
            for (int i = 0; i < itemList.size(); i++) {
                IMeasureItem item = itemList.get(i);
                if (item.getType() == 101) {
                    MeasureLineBean mLineBean = (MeasureLineBean) item;
                        try {
                            if (mLineBean != null) {
                                if ("宽".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width11 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length1 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高2".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length2 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高3".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length3 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("宽2".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width21 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("宽3".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width22 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                            }
                        } catch (NumberFormatException e) {
                            // A value that is not a number leaves that name at its previous value.
                            e.printStackTrace();
                        }
                }
            }

            // areas in square meters (values in mm), rounded to two decimals
            float area1 = 0;
            if (width11 > 0 && length1 > 0) {
                // width 1200 and height 1500 give 1800000 / 1000000 = 1.8, times 100 rounded to
                // 180, divided by 100 back to 1.8.
                area1 = Math.round(width11 * length1 / 1000000f * 100) / 100f;
            }
            float area2 = 0;
            if (width21 > 0 && length2 > 0) {
                area2 = Math.round(width21 * length2 / 1000000f * 100) / 100f;
            }
            float area3 = 0;
            if (width22 > 0 && length3 > 0) {
                area3 = Math.round(width22 * length3 / 1000000f * 100) / 100f;
            }
            float totalArea = 0;
            if (area1 > 0) {
                totalArea = area1 + 0;
            }
            if (area2 > 0) {
                totalArea += area2;
            }
            if (area3 > 0) {
                totalArea += area3;
            }
            if (totalArea > 0) {
                String areaText = String.valueOf(totalArea);
                int dotIndex = areaText.indexOf(".");
                // keep at most two decimals
                if (dotIndex > 0 && areaText.length() - dotIndex - 1 > 2) {
                    // Cuts the text two places after the dot, so float noise such as "3.6000001"
                    // shows as "3.60".
                    dotIndex += 3;
                    areaText = areaText.substring(0, dotIndex);
                }
                // A computed area replaces any typed area.
                definitionArea = "";
                caveTotalArea = areaText;
                tvArea.setText("面积：" + areaText + "㎡");
            } else {
                definitionArea = "";
                caveTotalArea = "";
                tvArea.setText("面积：--");
            }
            return;
        }
        definitionArea = "";
        caveTotalArea = "";
        tvArea.setText("面积：--");
    }

    /**
     * Circle-line callback: the three strings go to the view unchanged.
     */
    @Override
    public void updateValue(String msgShow, String diameter, String heightValue) {
        if (msgShow != null && markViewBoard != null) {
            markViewBoard.updateValue(msgShow, diameter, heightValue);
        }
    }


    /**
     * The angle dialog is built once; sure saves the value and dismiss passes it without saving.
     */
    @Override
    public void inputAngleValue(String msgShow) {
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    CaveMarkDelegateNoBoard.this.updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    CaveMarkDelegateNoBoard.this.updateValue(value, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), msgShow);


    }

    /**
     * The text dialog opens with the last saved text colour; sure updates the view's text size and
     * colour and stores both.
     */
    @Override
    public void inputTextContent(String msg, int defaultSize, int defaultColor) {
        int colorFont = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR", defaultColor);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String msg, int fontSize, int color, boolean isTrans) {

                    markViewBoard.updateTextSize(fontSize);
                    markViewBoard.updateTextColor(color);

                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", fontSize);

                    CaveMarkDelegateNoBoard.this.updateValue(msg, true, false, false, "");
                }

                @Override
                public void onDismiss(String msg) {
                    CaveMarkDelegateNoBoard.this.updateValue(msg, false, false, false, "");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(), msg, defaultSize, colorFont);


    }

    @Override
    public void inputArcValue(String msgShow, String beginAngle, String endAngle) {
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String valueLength, String valueBeginAngle, String valueEndAngle) {
                    CaveMarkDelegateNoBoard.this.updateValue(valueLength, valueBeginAngle, valueEndAngle);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        measureValueArcDialog.showDialog(getContext(), msgShow, beginAngle, endAngle);
    }
    /**
     * Length dialog built once: sure and dismiss pass the value with its width and height flags,
     * and the read button starts indications on the connected device so the next reading fills the
     * open dialog.
     */
    @Override
    public void inputAction(String value, String lineName) {
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean isWidth, boolean isHeight, String type) {
                    updateValue(value, true, isWidth, isHeight, type);
                }
                @Override
                public void onDismiss(String value, boolean isWidth, boolean isHeight, String type) {
                    updateValue(value, false, isWidth, isHeight, type);
                }
                @Override
                public void onRead() {
                    BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (currentBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                    } else {
                        int deviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
                        if (deviceType != 1 && deviceType != 2) {
                            BleDeviceManager.getInstance().indicate(currentBleDevice);
                        } else {
                            BleDeviceManager.getInstance().indicateNew(currentBleDevice);
                        }
                    }
                }
                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, lineName);
       // IS_CONNECT_BLUE decides the dialog's hide flag.
       measureValueDialog.setIsHide( SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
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
    public void showStartVideo(boolean isShow,String url) {
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }
    /**
     * Called by the view with the picture size: a bean restores its area (typed area first) and
     * marks; in GuiGui a new picture of type 2 or 4 is saved quietly right away, posted to run
     * after the current frame.
     */
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) return;
        if (caveBean != null) {
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            parseBean2Lines(caveBean, width, height);
        } else if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (mDataType == 2 || mDataType == 4) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        backSave();
                    }
                });
            }
        }
    }

    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onIndicateSuccess() {

    }

    /**
     * Handles a Bluetooth reading: parses the value by the stored device type, then writes it as a
     * text mark, feeds the spoken sequence, or fills the open length dialog.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (isDestoryed) return;
        // Readings are ignored while audio plays, so spoken output does not overlap.
        if (isTalking) return;
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            SPUtils.getInstance().put("ONLINE_TYPE", 2);
        }
        String measureValue = new String(data);
        if (TextUtils.isEmpty(measureValue)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (measureValue.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }

        // Type 1: when the text contains "ATD", bytes 3 to 6 form one unsigned big-endian number
        // divided by 10; 12345 becomes 1234, the integer division dropping the last digit.
        if (SPUtils.getInstance().getInt("BLUEDEVICES") == 1) {
            int cc = 0;
            try {
                String yy = new String(data, "utf-8").toString();
                if (yy.contains("ATD")) {
                    int byte3 = StringUtil.unsignedToBytes(data[3]);
                    int byte4 = StringUtil.unsignedToBytes(data[4]);
                    int byte5 = StringUtil.unsignedToBytes(data[5]);
                    int byte6 = StringUtil.unsignedToBytes(data[6]);
                    cc = ((((byte3 << 8 | byte4) << 8) | byte5) << 8 | byte6) / 10;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // isTalkingMeasure plus isblueTooch writes a text mark at size 20 in the line colour;
            // isTalkingMeasure alone feeds talkMeasure; otherwise only an open length dialog gets
            // the value.
            if (isTalkingMeasure) {
                if (isblueTooch) {
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                    updateValue(String.valueOf(cc), true, false, false, "");
                } else {
                    talkMeasure(String.valueOf(cc));
                }
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(cc));
                }
            }
        }
        else if (SPUtils.getInstance().getInt("BLUEDEVICES") == 2) {
            // Type 2: the text up to the first "m" is read as a float and multiplied by 1000, so
            // "1.234m" gives 1234; error text or no "m" ignores the reading, and a bad number
            // leaves 0.
            int cc = 0;
            try {
                String yy = new String(data, "utf-8").toString();
                if (yy.contains("error")) {
                    return;
                }
                if (!yy.contains("m")) {
                    return;
                }
                String de = yy.substring(0, yy.indexOf("m"));
                float d = Float.valueOf(de);
                cc = (int) (d * 1000);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (isTalkingMeasure) {
                if (isblueTooch) {
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                    updateValue(String.valueOf(cc), true, false, false, "");
                } else {
                    talkMeasure(String.valueOf(cc));
                }
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(cc));
                }
            }
        } else {
            // Other types: the value sits between the last "g" (or the "o" of "g10o") and ">", so
            // "xg2345>" gives "2345"; a missing ">" or a ">" before the last "g" ignores the
            // reading.
            if (measureValue.indexOf("g") != -1) {
                String cm;
                if (measureValue.indexOf(">") < measureValue.lastIndexOf("g")) {
                    return;
                }
                if (measureValue.contains("g10o")) {
                    cm = measureValue.substring(measureValue.indexOf("o") + 1, measureValue.indexOf(">"));
                } else {
                    cm = measureValue.substring(measureValue.lastIndexOf("g") + 1, measureValue.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    if (isblueTooch) {
                        markViewBoard.changeTool(104);
                        markViewBoard.updateTextSize(20);
                        markViewBoard.updateTextColor(color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                        updateValue(String.valueOf(cm), true, false, false, "");
                    } else {
                        talkMeasure(cm);
                    }
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(cm);
                    }
                }
            }
        }
    }

    /**
     * Gives the highlighted voice line the value and recomputes the area. With lines left it
     * speaks the value and highlights the next: with three lines and number 2, index 2 is next and
     * next hides. After the last it speaks the end and resets the sequence.
     */
    private void talkMeasure(String cc) {
        List<IMeasureItem> voiceList = markViewBoard.getVoiceLines();
        if (voiceList != null && voiceList.size() > 0) {
            MeasureLineBean markBeanEntity = (MeasureLineBean) findFirstVoiceStateInList(voiceList);
            if (markBeanEntity == null) return;
            int measureTimes = markBeanEntity.getMarkVoiceNum();
            markBeanEntity.setMeasureValue(cc);
            markBeanEntity.setVoiceState(false);
            markViewBoard.getMeasureView().invalidate();
            checkArea();
            if (voiceList.size() > measureTimes) {
                startRequestTalk(cc + "毫米");
                startSingleLineMeasureWithVoice(voiceList.get(markBeanEntity.getMarkVoiceNum()), markBeanEntity.getMarkVoiceNum() + 1);
                ivPre.setVisibility(View.VISIBLE);
                if (++measureTimes == voiceList.size()) {
                    ivNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                startRequestTalk(cc + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (voiceList != null && voiceList.size() > 0) {
                    for (int i = 0; i < voiceList.size(); i++) {
                        MeasureLineBean voice = (MeasureLineBean) voiceList.get(i);
                        voice.setMarkVoiceNum(0);
                    }
                }
                voiceList.clear();
                markViewBoard.reSetVoiceNum();
                markViewBoard.getMeasureView().invalidate();
            }

        }
    }

    /**
     * Returns the first highlighted line, or null; every item is cast to MeasureLineBean.
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                MeasureLineBean line = (MeasureLineBean) lines.get(i);
                if (line.isVoiceState()) {
                    return line;
                }
            }
        }
        return null;
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }

    /**
     * Loads the tapped card's picture on a worker thread; BitmapUtil.getPic hands the bitmap to
     * handler, which applies it.
     */
    @Override
    public void backResult(int position) {
        LatteLoader.showLoading(getContext());
        ColorCard item = colorCardList.get(position);
        if (item != null) {
            String url = item.getSrc();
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
     * 给墙面跟画层设置背景图
     */
    private void setBackChangeColor(Bitmap changeColor) {
        // On the UI thread: applies the card, renders the window on white, trims white margins and
        // shows it, then after a 500 ms sleep on that thread captures flScene, uploads it and sets
        // it as the marking layer.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changeColor);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                Bitmap map = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap newMap = BitmapUtil.deleteNoUseWhiteSpace(map);
                Bitmap newBit = BitmapUtil.getImageToChange(newMap);
                ivWindowPic.setImageBitmap(newBit);
                ivWindowPic.setVisibility(View.VISIBLE);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bmpDetail = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();
                uploadPic(bmpDetail);
                // The layer and loader are updated only when a picked picture Uri exists.
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(bmpDetail);
                    LatteLoader.stopLoading();
                }
            }
        });
    }

    //更新墙面宽高
    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        // Places the window drawing into the given frame: the photo shows behind, the drawing
        // itself stays invisible while a trimmed render of it is shown in ivWindowPic, and after
        // two seconds the scene is captured; a frame of 100, 500, 200, 600 gives 400 x 400 at
        // (100, 200).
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
        ViewGroup.MarginLayoutParams margin2 = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        margin2.setMargins(left, top, margin2.width + left, margin2.height + top);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(margin2);
        layoutParams2.width = width;
        layoutParams2.height = height;
        ivWindowPic.setLayoutParams(layoutParams2);
        // 画层
        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap map = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap newMap = BitmapUtil.deleteNoUseWhiteSpace(map);
        Bitmap newBit = BitmapUtil.getImageToChange(newMap);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(newBit);
        loadLingSet(2000);
    }

    //更换背景后框出的墙面
    @Subscribe
    public void receiverWindowRect(WindowScene scene) {
        // EventBus entry for a changed background: frames the window at the scene's rectangle.
        receiverWindowRect(scene.getRect().left, scene.getRect().right, scene.getRect().top, scene.getRect().bottom);
        // the picked picture is the wall now, in place of the photo
        Glide.with(this).load(scene.getBitmapDrawable()).into(imageView);
    }

    /**
     * Waits the given time on a new thread, then captures flScene on the UI thread, trims white
     * margins, shows the result as the marking layer and uploads it.
     */
    private void loadLingSet(final int time) {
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
                        // 墙面
                        // Laid out at its size first: under the crop screen this screen is hidden and
                        // gets no layout pass, so the window would still stand at its old frame.
                        flScene.measure(View.MeasureSpec.makeMeasureSpec(flScene.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(flScene.getHeight(), View.MeasureSpec.EXACTLY));
                        flScene.layout(flScene.getLeft(), flScene.getTop(), flScene.getRight(), flScene.getBottom());
                        flScene.setDrawingCacheEnabled(true);
                        flScene.buildDrawingCache();
                        Bitmap bmpDetail = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        Bitmap newImage = BitmapUtil.deleteNoUseWhiteSpace(bmpDetail);
                        markViewBoard.setImageLayer(newImage);
                        uploadPic(newImage);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }
}
