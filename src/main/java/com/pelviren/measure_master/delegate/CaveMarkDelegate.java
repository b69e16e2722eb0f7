/*
 * Drives the screen where a user marks measurements on a photo of an opening. MarkView holds the
 * lines, angles, arcs, text, demolition marks and voice notes; this class feeds it values from
 * input dialogs or a Bluetooth rangefinder, and can step through the marked lines one at a time
 * with spoken prompts. Area is recomputed from lines labelled with width and height names after
 * value entry, deletion and undo. Saving runs checkPermission, checkLimit and uploadThumbnail in
 * that order. That renders the marks onto the picture, compresses and uploads it, then sends the
 * data to the server or, when the upload fails, stores it through greenDAO. mDataType, set by
 * whichever newInstance factory was used, picks both the image source and the save path, and the
 * static BigPicManager carries the picture's URI and uploaded URL between screens.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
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
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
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
 * Acts as the MarkView action listener (value-entry dialogs and button visibility), as the
 * BleDeviceManager indicate and read listener that receives rangefinder frames, and as the
 * ColorCardAdapters listener for picked color cards. The numeric tool codes passed to
 * markView.changeTool are the same numbers that appear as item types in getOrganizedMeasureLine.
 */
public class CaveMarkDelegate extends LatteDelegate implements MarkView.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    /**
     * Request code for WindowChangeBgDelegate, which is started for result from the picture-select
     * callback registered in initChangeBgListener.
     */
    public static final int REQUEST_CODE = 716;
    /**
     * Folder name created under the external storage root in initAudioRecord; AudioRecordManager
     * is told to save recordings there.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration each time the recording sheet is built.
     */
    private static final int MAX_VOICE_TIME = 30;
    /**
     * Static, so it is shared by every instance of this screen. When it is non-null, cancelling
     * the save prompt removes it from the fragment manager and finishes it before this screen
     * pops.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Central drawing surface. It owns the measure items, the background picture and the
     * voice-line list that this class reads and mutates directly.
     */
    @BindView(R.id.mark_view)
    MarkView markView;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    /**
     * Draws the selected window type from WindowInfoPoint data. Its rendering is copied into
     * ivWindowPic through the drawing cache rather than shown itself.
     */
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    /**
     * Container whose drawing cache is captured to build the composed window-on-background
     * picture. It is set INVISIBLE in onLazyInitView and is only read through that cache.
     */
    @BindView(R.id.fl_scene)
    FrameLayout flScene;

    /**
     * Shows the trimmed snapshot of wvDetail. receiverWindowRect sizes and positions it to the
     * window rectangle.
     */
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    /**
     * Background photo that receiverWindowRect loads with Glide from uri when a window rectangle
     * is composed.
     */
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;

    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_play)
    TextView tvPlay;

    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;

    private TextDialog clearAllDialog;
    private CaveTextSizePop caveTextSizePop;
    private CaveSettingPop caveSettingPop;
    private EndVoiceTipDialog endVoiceTipDialog;
    private MeasureValueDialog measureValueDialog;
    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private SaveTipDialog saveTipDialog;
    private MeasureNameDialog measureNameDialog;
    /**
     * True while a sound started by playNativeVoice or startRequestTalk is playing; their playback
     * callbacks set and clear it. While it is true, previous/next stepping, ending voice mode,
     * switching mode and incoming rangefinder readings are all ignored.
     */
    private boolean isTalking;
    /**
     * Toggled by tv_mouse_notice and mirrored into markView.setBgMove. The notice button text
     * names the mode that the next tap switches to.
     */
    private boolean isBgMove = false;
    private Uri uri;
    /**
     * Lets the first updateTalkUI call, made from onLazyInitView, set the mode silently. Later
     * calls play the mode prompt and show a toast.
     */
    private boolean isFirstIn = true;
    /**
     * When true, onCharacteristicChanged sends readings to talkMeasure, which fills the active
     * voice line. When false, readings go to the open value dialog instead.
     */
    private boolean isTalkingMeasure = false;
    /**
     * With MEASURE_TYPE_VOICE, updateTalkUI shows the start-voice button and stepped measuring is
     * available; MEASURE_TYPE_NORMAL hides that button. Either value is also handed to
     * markView.updateMeasureType.
     */
    private final int MEASURE_TYPE_VOICE = 112;//语音播报
    private final int MEASURE_TYPE_NORMAL = 111;//常规测量
    /**
     * Read only by editData(WeakHashMap, String), which shows the success toast when it is set;
     * onDestroyView clears it.
     */
    private boolean isSaveAction = false;
    /**
     * Set first thing in onDestroyView. Network, BLE and AsyncTask callbacks that can arrive after
     * the view is gone check it and return early.
     */
    private boolean isDestoryed = false;
    /**
     * measure_type sent with a new cave. It is filled from MeasureNameDialog, and getDataMap sends
     * it only when it is non-empty.
     */
    private String type = "";
    private String userType;
    private String projectId;
    /**
     * Read from the arguments, defaulting to MEASURE_TYPE_NORMAL. It is forced to voice mode when
     * fromWindowFlag is set, and the voice option of the tool pop toggles it.
     */
    private int measureType;
    /**
     * Window rectangle from the window-rect factory. onLazyInitView treats rectLeft != 0 as the
     * signal to compose the window picture, so a rectangle starting at x 0 is not composed.
     */
    private int rectTop;
    private int rectBottom;
    private int rectLeft;
    private int rectRight;
    /**
     * Read from the arguments. When true, onCreate forces voice mode, and a type-4 save calls
     * addData directly instead of creating a project first.
     */
    private boolean fromWindowFlag;
    private Uri uriDelete;
    /**
     * Becomes true once receiverWindowRect has composed a window picture. The color-card and
     * background options are refused until then, and the color Handler uses it to choose between
     * redrawing the window and changing the background.
     */
    private Boolean isChangedBg = false;
    /**
     * These display defaults are overwritten in onBindView from the CAVEMARK_LINE, CAVEMARK_MOUSE
     * and CAVEMARK_TYPE_COLOR/SIZE/LINE preferences. There the text size falls back to 46, not 90,
     * and color falls back to the edit_blue resource.
     */
    private boolean isShowLine = false;
    private int lineWidth = 6;
    private int textSize = 90;
    private int color;
    private boolean isHand = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit;
    }

    /**
     * Returning true marks the back press as handled here, so the system back key does not leave
     * the screen. iv_back is the exit path, and it may prompt to save first.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    /**
     * Bundles the picture URL, project id and name, data type, an existing CaveBean and the
     * measure type. No caveId is stored, so getDataMap sends name and project_id rather than
     * cave_id.
     */
    public static CaveMarkDelegate newInstance(int dataType, String uri, String projectId, String projectName, CaveBean caveBean, String userType, int measureType) {
        CaveMarkDelegate caveMarkDelegate = new CaveMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        bundle.putString("id", projectId);
        bundle.putString("name", projectName);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putSerializable("bean", caveBean);
        bundle.putInt("measureType", measureType);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Minimal arguments: no picture URL and no bean. onLazyInitView therefore loads the image from
     * the parsed uri or from BigPicManager.getUri(), depending on the data type.
     */
    public static CaveMarkDelegate newInstance(int dataType, String projectId, String userType, int measureType) {
        CaveMarkDelegate caveMarkDelegate = new CaveMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("id", projectId);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Reopens a saved cave. caveId and caveDetailId let updateEdit PATCH the existing detail and
     * cave, and the bean's stored JSON is turned back into items by parseBean2Lines when
     * updateLineUI is called.
     */
    public static ISupportFragment newInstance(int dataType, String projectId, CaveBean caveBean, String url, String caveId, String detailId, String userType, int measureType) {
        CaveMarkDelegate caveMarkDelegate = new CaveMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("url", url);
        bundle.putSerializable("bean", caveBean);
        bundle.putString("id", projectId);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", detailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Window-composition entry point. data is WindowInfoPoint JSON that onBindView parses for
     * types 2 and 4, the URI is stored as a string under uri, and the four rectangle ints drive
     * receiverWindowRect. No measureType is stored, so onCreate falls back to normal mode.
     */
    public static ISupportFragment newInstance(String data, String id, String caveId, Uri uri, int dataType, String userType, int rectLeft, int rectRight, int rectTop, int rectBottom) {
        CaveMarkDelegate caveMarkDelegate = new CaveMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("dataType", dataType);
        bundle.putString("uri", String.valueOf(uri));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", rectLeft);
        bundle.putInt("rectRight", rectRight);
        bundle.putInt("rectTop", rectTop);
        bundle.putString("id", id);
        bundle.putInt("rectBottom", rectBottom);
        bundle.putString("caveId", caveId);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Opens with an existing cave id and project id but no picture or bean. The image comes from
     * BigPicManager, and a save sends cave_id.
     */
    public static ISupportFragment newInstance(String caveId, String id, int dataType, String userType, int measureType) {
        CaveMarkDelegate caveMarkDelegate = new CaveMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Local file path of the picture, which the local editData stores as the record's url.
     * onLazyInitView sets it for local paths; for remote ones, downLoad sets it once Glide has
     * cached the file.
     */
    String mImageUrlLocal;
    /**
     * Chosen by the caller. 3 is the edit path (updateEdit, or the local editData); 2 and 5 add a
     * cave; 4 creates a project first unless fromWindowFlag is set. It also selects how
     * onLazyInitView loads the background picture.
     */
    private int mDataType;
    private String mImageUrl;
    /**
     * Thumbnail URL from the last server save; addData sends it as the project's cover_src.
     */
    private String picThumbUrl;
    private String mName;
    private Dialog shareDialog;
    private File mAudioDir;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private CaveLocalBean caveLocalBean;
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Message what value that the color-card Handler reacts to.
     */
    private static final int HANDLER_COLOR=711;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The same list object is held by ColorCardAdapters. getColorCard clears and refills it in
     * place, so the adapter only learns of changes through the notifyItemRange calls.
     */
    private List<ColorCard> colorCardList;
    private ColorCardAdapters colorCardAdapters;
    private LinearLayout ll_empty_view;
    private RecyclerView rlv_color_card;
    private Context context;
    private View view;
    /**
     * WindowInfoPoint JSON from the arguments; only the type 2 and 4 branch of onBindView reads
     * it.
     */
    private String data;

    /**
     * Reads every argument key written by the newInstance factories. Missing keys give null or 0,
     * which later code checks: for example, uri stays null unless a non-empty string was passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep-screen-on is added here and cleared in onDestroyView, so the display stays lit for
        // as long as this screen exists.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle args = getArguments();
        mDataType = args.getInt("dataType");
        caveBean = (CaveBean) args.getSerializable("bean");
        mCaveId = args.getString("caveId");
        caveDetailId= args.getString("caveDetailId");
        data =  args.getString("data");
        mImageUrl = args.getString("url");
        String str = args.getString("uri");
        if (!TextUtils.isEmpty(str)) {
            uri = Uri.parse(str);
        }
        projectId = args.getString("id");
        measureType = args.getInt("measureType", MEASURE_TYPE_NORMAL);
        rectLeft = args.getInt("rectLeft");
        rectRight = args.getInt("rectRight");
        rectTop = args.getInt("rectTop");
        rectBottom = args.getInt("rectBottom");
        mName = args.getString("name");
        userType = args.getString("userType");
        fromWindowFlag = args.getBoolean("fromWindowFlag", false);
        if (fromWindowFlag) {
            measureType = MEASURE_TYPE_VOICE;
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView. onMessageEvent receives
        // CAVEMARK_VOICE and the mouse-mode events while the screen is registered.
        EventBus.getDefault().register(this);
        context = getContext();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // A missing preference counts as a tourist. That hides saving in updatePartUIByPermission
        // and lets iv_back pop without a prompt.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        isShowLine= SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        color = SPUtils.getInstance().getInt("CAVEMARK_TYPE_COLOR", ContextCompat.getColor(context,R.color.edit_blue));
        textSize = SPUtils.getInstance().getInt("CAVEMARK_TYPE_SIZE", 46);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);
        // MarkView calls back into this class for value dialogs and button visibility; the user
        // type is handed to it as well.
        markView.setOnActionListener(this);
        markView.setUserType(userType);

        // For data types 2 and 4 with window data, this shows the loader, prepares the color-card
        // sheet, draws the window type from JSON and registers the picture-select callback used to
        // change the background.
        switch (mDataType) {
            case 2:
            case 4:
                colorCardList = new ArrayList();
                if(!TextUtils.isEmpty(data)){
                    LatteLoader.showLoading(getContext());
                    initColorCardBottomView();
                    WindowInfoPoint windowInfoPoint =JSON.parseObject(data,WindowInfoPoint.class);
                    wvDetail.setData(windowInfoPoint);
                    initChangeBgListener();
                }
                break;
            default:
                break;
        }

        // Shows the guide while IS_GUIDE is true. Its default is true and nothing in this class
        // writes the key.
        boolean isguid = SPUtils.getInstance().getBoolean("IS_GUIDE", true);
        if (isguid) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }
        initListener();
    }

    /**
     * Registers this class for BLE indicate results and adds a global Bluetooth callback. When no
     * device is connected, the callback asks for GPS if it is off, as its toast says GPS is needed
     * to find Bluetooth devices, and otherwise opens the Bluetooth screen. With a device already
     * connected it does nothing.
     */
    private void initListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);

        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    boolean locationEnable = LocationUtils.isGpsEnabled();
                    if (!locationEnable) {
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
     * Adds a global callback for a picked picture. The URI must map to an existing file no larger
     * than 1024*1024*20 = 20,971,520 bytes; then WindowChangeBgDelegate opens for result with
     * REQUEST_CODE. A rejected file shows a toast and stops there.
     */
    private void initChangeBgListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {

            @Override
            public void executeCallback(@Nullable final Uri args) {
                final File file = UriUtils.uri2File(args);
                if(file == null || !file.exists()){
                    ToastUtils.showLong("无法获取选中的图片");
                    return ;
                }
                if(file.length()>1024*1024*20){
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(),true), REQUEST_CODE);
            }

        });
    }

    /**
     * Inflates the color-card sheet. showColorCardBottomDialog and the color Handler use the
     * dialog and adapter built here, and only the type 2/4 path with window data builds them.
     */
    private void initColorCardBottomView() {
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }


    private void initBottomDialogView() {
        rlv_color_card = view.findViewById(R.id.rlv_color_card);
        ll_empty_view = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        // Two-column vertical grid bound to the shared colorCardList.
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_back = (ImageView)view.findViewById(R.id.iv_close);
        iv_back.setOnClickListener(v->bottomSheetDialog.dismiss());
    }



    /**
     * Asks the user to open location settings. The positive button launches the system location
     * screen with request code 887; the negative button only closes the dialog.
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (di, i) -> {

                })
                .setPositiveButton("打开", (di, i) -> {
                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(settingsIntent, 887);
                    di.dismiss();
                }).show();
    }


    /**
     * One handler for every toolbar button. voiceLines is read from markView first; several
     * branches, and listeners created inside them, keep that reference.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_revoke, R.id.iv_setting,
            R.id.tv_cancel, R.id.tv_redraw, R.id.iv_ble, R.id.tv_delete,
            R.id.tv_end_voice, R.id.tv_start_voice, R.id.tv_arc, R.id.tv_area, R.id.iv_clear,R.id.tv_play,
            R.id.iv_pre, R.id.iv_next,R.id.iv_line,R.id.iv_mouse,R.id.iv_textsize,R.id.tv_mouse_notice})
    void onClick(View view) {
        final List<IMeasureItem> voiceLines = markView.getVoiceLines();
        switch (view.getId()) {
            case R.id.iv_back:
                // Tourists and participants leave without a save prompt. For other users, types 2,
                // 4 and 5 are always asked to save, while other types are asked only when
                // markView.isChanged() reports edits.
                if (isTourist) {
                    getSupportDelegate().pop();
                } else {
                    if (userType.equals("USER_TYPE_PARTICIPANT")) {
                        getSupportDelegate().pop();
                        return;
                    }
                    switch (mDataType) {
                        case 2:
                        case 4:
                        case 5:
                            showSaveTipDialog();
                            break;
                        default:

                            if (markView.isChanged()) {
                                showSaveTipDialog();
                            } else {
                                getSupportDelegate().pop();
                            }
                            break;
                    }
                }
                break;
            case R.id.iv_ble:
                // API 23 and above go through the inherited openBlueToothWithCheck; older versions
                // open the Bluetooth screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.iv_clear:
                // The clear-all confirmation is built only when ClickUtil.isFastClick() returns
                // true. Confirming cancels any in-progress action, removes all marks, and resets
                // both area strings and the label to the same state checkArea produces when there
                // are no items.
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
                    break;
                }
                break;
            //宽高标注线开关
            case R.id.iv_line:
                // Toggles the width/height guide overlay. The icon swaps, markView draws or clears
                // the overlay, and the choice is stored under CAVEMARK_LINE so updateSpUI restores
                // it next time.
                if(isShowLine){
                    Drawable drawable= getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine=false;
                    markView.clearDraw();
                }else{
                    Drawable drawable= getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine=true;
                    markView.onDrawLine();
                }
                SPUtils.getInstance().put("CAVEMARK_LINE",isShowLine);
                break;
            //Mouse开关
            case R.id.iv_mouse:
                // isHand true means finger mode: MarkView's mouse cursor and the notice button are
                // hidden. The button icon and text then name the other mode, and the choice is
                // stored under CAVEMARK_MOUSE for updateSpUI.
                if(isHand){
                    isHand=false;
                   markView.setMousetVisible(true);
                    tvMouseNotice.setVisibility(View.VISIBLE);

                    Drawable drawable= getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("手指");
                    ToastUtils.showShort("已切换为鼠标模式");
                }else{
                    isHand=true;
                    markView.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);

                    Drawable drawable= getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("鼠标");
                    ToastUtils.showShort("已切换为手指模式");
                }
                SPUtils.getInstance().put("CAVEMARK_MOUSE",isHand);
                break;
            //上一步
            case R.id.iv_pre:
                // Stepping is ignored while a prompt or spoken value is playing.
                if (isTalking) {
                    return;
                } else {
                    if (voiceLines != null && voiceLines.size() > 0) {
                        MeasureLineBean measureLineBean = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
                        if (measureLineBean != null) {
                            ivPre.setVisibility(View.VISIBLE);
                            int markNum = measureLineBean.getMarkVoiceNum();
                            // markVoiceNum is used as a 1-based position in voiceLines, so the
                            // item before number markNum sits at index markNum - 2 (pre - 1).
                            // Example: active number 3 gives pre 2, index 1 becomes active, and
                            // the back arrow stays because pre is not 1. From number 2, pre is 1
                            // and the back arrow hides.
                            int pre = markNum - 1;
                            if (pre == 1) {
                                ivPre.setVisibility(View.GONE);
                            } else {
                                ivPre.setVisibility(View.VISIBLE);
                            }
                            // Every voice line is cast to MeasureLineBean here and in the other
                            // voice helpers, so only such items may be in the voice list.
                            MeasureLineBean pre_measureLineBean = (MeasureLineBean) voiceLines.get(pre - 1);
                            pre_measureLineBean.setVoiceState(true);
                            measureLineBean.setVoiceState(false);
                            markView.getMeasureView().invalidate();
                            ivNext.setVisibility(View.VISIBLE);
                        } else {
                            ivPre.setVisibility(View.GONE);
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            //下一步
            case R.id.iv_next:
                if (isTalking) {
                    return;
                } else {
                    if (voiceLines != null && voiceLines.size() > 0) {
                        MeasureLineBean measureLineBean = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
                        // With no active line, markNum is 0. Otherwise the next item, number
                        // markNum + 1, sits at index markNum. Example with 3 lines: active number
                        // 2 activates index 2, whose number 3 equals the size, so the next arrow
                        // hides.
                        int markNum = measureLineBean != null ? measureLineBean.getMarkVoiceNum() : 0;
                        // A number larger than the list size means stepping has already run past
                        // the end, so both arrows hide.
                        if (markNum > voiceLines.size()) {
                            ToastUtils.showLong("语音播报已经结束");
                            ivNext.setVisibility(View.GONE);
                            ivPre.setVisibility(View.GONE);
                        } else {
                            if (measureLineBean != null) {
                                ivPre.setVisibility(View.VISIBLE);
                                MeasureLineBean next_measureLineBean = (MeasureLineBean) voiceLines.get(markNum);
                                measureLineBean.setVoiceState(false);
                                next_measureLineBean.setVoiceState(true);
                                markView.getMeasureView().invalidate();
                                if (next_measureLineBean.getMarkVoiceNum() == voiceLines.size()) {
                                    ivNext.setVisibility(View.GONE);
                                } else {
                                    ivNext.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ivNext.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_setting:
                // A new settings pop is built on each tap with the current color, text size and
                // line width. Its result updates markView and is stored under the CAVEMARK_TYPE_*
                // keys that onBindView reads back.
                caveSettingPop = new CaveSettingPop(context,color,textSize,lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int color, int size, int lineWidth) {
                        CaveMarkDelegate.this.color=color;
                        CaveMarkDelegate.this.textSize =size;
                        CaveMarkDelegate.this.lineWidth =lineWidth;
                        markView.updateSize(size);
                        markView.updateColor(color);
                        markView.updateLineWidth(lineWidth);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR",color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE",size);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE",lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_textsize:
                // Created only on the first tap; its listener keeps the voiceLines reference from
                // that tap.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onFast() {
                            // Tool codes go straight to markView.changeTool; the same numbers
                            // appear as item types when items are serialised in
                            // getOrganizedMeasureLine.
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

                        @Override
                        public void onWindow() {
                            // Editing (type 3) cannot switch window type. Otherwise
                            // WindowTypeSelectDelegate opens with the cave and project ids, the
                            // data type, BigPicManager's URI and this fragment.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId,projectId, mDataType, userType,uri, true, CaveMarkDelegate.this));
                            }
                        }

                        @Override
                        public void onColor() {//选择窗型色卡
                            // Color cards and background changes both need a composed window
                            // picture, so both wait for isChangedBg.
                            if(isChangedBg){
                                showColorCardBottomDialog();
                            }else{
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
                        }

                        @Override
                        public void onBg() {
                            if(isChangedBg){
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            }else{
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }
                        }

                        @Override
                        public void onVoice() {
                            if (isTalking) {
                                return;
                            }
                            // Entering voice mode marks every voice line active. Leaving it clears
                            // state and number on each line, empties the list and resets
                            // markView's counter. updateTalkUI then announces the new mode.
                            if (measureType == MEASURE_TYPE_NORMAL) {
                                measureType = MEASURE_TYPE_VOICE;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                if (voiceLines != null && voiceLines.size() > 0) {
                                    for (int i = 0; i < voiceLines.size(); i++) {
                                        MeasureLineBean bean = (MeasureLineBean) voiceLines.get(i);
                                        bean.setVoiceState(true);
                                    }
                                }
                                markView.getMeasureView().invalidate();
                            } else if (measureType == MEASURE_TYPE_VOICE) {
                                measureType = MEASURE_TYPE_NORMAL;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                if (voiceLines != null && voiceLines.size() > 0) {
                                    for (int i = 0; i < voiceLines.size(); i++) {
                                        MeasureLineBean bean = (MeasureLineBean) voiceLines.get(i);
                                        bean.setVoiceState(false);
                                        bean.setMarkVoiceNum(0);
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
                            // Recording needs storage and microphone permission. When either is
                            // missing both are requested, and the sheet opens only after they are
                            // granted.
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
                                        })
                                        .request();
                            }
                        }
                    });

                }
                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save:
                // Type 3 saves at once. Types 2 and 4 save at once when a cave id exists;
                // otherwise the name dialog first collects a name and measure type, and its jump
                // option also sets isHmcCave so addData later publishes the new cave id. Other
                // types save directly.
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 2|| mDataType == 4) {
                    if(!TextUtils.isEmpty(mCaveId)){
                        checkPermission();
                    }else{
                        // The name dialog instance is shared with showSaveTipDialog. Setting its
                        // listener here replaces whatever listener that path installed.
                        if (measureNameDialog == null)
                            measureNameDialog = MeasureNameDialog.create();
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String text, String type, boolean isJumpHmcCave) {
                                mName = text;
                                CaveMarkDelegate.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String text, String type, boolean isJumpHmcCave) {
                                isHmcCave=true;
                                mName = text;
                                CaveMarkDelegate.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }


                        });
                        String name=null;
                        if(caveBean!=null){
                            name=caveBean.getName();
                        }
                        // Prefills the name from the existing cave when a bean was passed in.
                        measureNameDialog.showDialog("测量名称",getContext(),name,true,true);
                    }

                } else {
                    checkPermission();
                }
                break;
            case R.id.iv_revoke:
                // Undo removes the newest mark. Items with no time get "0", the list is sorted
                // newest first by comparator, and markView deletes the top item unless its time is
                // empty or "0". Times are compared as strings. total is the count before sorting
                // and is passed to deleteFlagLine.
                List<IMeasureItem> lines=markView.getAllMeasureLines();
                int total=lines.size();
                if(lines!=null&&lines.size()>0){
                    for(IMeasureItem measureItem:lines){
                        if(TextUtils.isEmpty(measureItem.getTime())){
                            measureItem.setTime("0");
                        }
                    }
                    Collections.sort(lines, comparator);
                    if(lines!=null&&lines.size()>0){
                        String last_time=lines.get(0).getTime();
                        if(TextUtils.isEmpty(last_time)||last_time=="0"){
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        }else{
                            markView.cancelAction();
                            if(lines!=null&&lines.size()>0){
                                markView.deleteFlagLine(lines.get(0),total);
                            }
                        }

                    }
                }

                // Area is recomputed after undo whether or not anything was removed.
                checkArea();
                break;
            case R.id.tv_arc:
                // The arc dialog is created once and opened empty from this button; inputArcValue
                // reopens the same instance with existing values.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String radius, String dimensionHeight, String elevation) {
                            updateValue(radius, dimensionHeight, elevation);
                        }

                        @Override
                        public void onDismiss() {

                        }

                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.tv_area:
                // A typed area is stored in definitionArea and shown. checkArea resets
                // definitionArea to empty, so any later value entry, delete or undo replaces it
                // with the computed area.
                final CaveChangeAreaDialog caveChangeAreaDialog = new CaveChangeAreaDialog();
                caveChangeAreaDialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                caveChangeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        definitionArea = value;
                        tvArea.setText("面积：" + value + "㎡");
                    }

                });

                break;

            case R.id.tv_cancel:
                // Cancelling an action also hides the redraw button.
                tvRedraw.setVisibility(View.GONE);
                markView.cancelAction();
                break;
            case R.id.tv_delete:
                // Deleting the selected mark can remove a named width or height line, so area is
                // recomputed.
                markView.deleteLine();
                checkArea();
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markView.reDrawFast();
                break;
            case R.id.tv_start_voice:// 开始测量
                // Stepped measuring needs a connected rangefinder. Without one, a prompt plays and
                // nothing starts.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                    return;
                }
                // startMeasureWithVoice activates the first voice line. The next arrow appears
                // only when there is a second line to step to.
                if (startMeasureWithVoice()) {
                    isTalkingMeasure = true;
                    tvEndVoice.setVisibility(View.VISIBLE);
                    tvStartVoice.setVisibility(View.GONE);
                    if (voiceLines != null && voiceLines.size() > 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.tv_end_voice:
                // Ending is ignored while audio plays and needs at least one voice line. The
                // confirm dialog is created once, so its listener keeps the voiceLines reference
                // from that first build. Confirming clears each line's state and number, empties
                // the list and resets markView's counter.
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
                                        MeasureLineBean bean = (MeasureLineBean) voiceLines.get(i);
                                        bean.setVoiceState(false);
                                        bean.setMarkVoiceNum(0);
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
            case  R.id.tv_mouse_notice:
                // Switches markView between moving the background picture and measuring; the
                // button text names the mode a tap returns to.
                if(isBgMove){
                    isBgMove=false;
                    tvMouseNotice.setText("调整图片大小");
                    markView.setBgMove(false);
                }else{
                    isBgMove=true;
                    tvMouseNotice.setText("开始测量");
                    markView.setBgMove(true);
                }

                break;
            case R.id.tv_play:
                // Plays the URL last stored by showStartVideo, after stopping any playback already
                // running.
                Uri uri = Uri.parse(videoUrl);
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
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

            default:
                break;
        }
    }

    /**
     * Resolves the picture to save before permissions are checked. An uploaded URL in
     * BigPicManager wins. Otherwise the picked URI must map to an existing file of at most 20 MB,
     * and its real path (or the file's absolute path when the real path is empty) becomes
     * mImageUrl.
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
            if (file != null && file.exists()) {
                if (file.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                String mRealPath = FileUtil.getRealFilePath(getContext(), uri);
                if (TextUtils.isEmpty(mRealPath)) {
                    mImageUrl = file.getAbsolutePath();
                } else {
                    mImageUrl = mRealPath;
                }
                checkLimit();
            } else {
                ToastUtils.showLong("无法获取选中的图片");
            }
        }
    }

    /**
     * Continues to uploadThumbnail only with camera and storage permission, requesting them if
     * needed. A denial ends the save with a toast.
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
                    })
                    .request();
        }
    }

    /**
     * Builds a fresh bottom recording sheet on each call. Press gestures on RecordAudioButton are
     * forwarded to AudioRecordManager, whose listener drives RecordVoicePop. A finished recording
     * is uploaded, and its returned src is posted as CAVEMARK_VOICE, which onMessageEvent turns
     * into a voice mark.
     */
    private void initAudioRecord() {
        shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //绑定布局
        View view = inflater.inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The sheet spans the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window mWindow = shareDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        RecordAudioButton btn_record = (RecordAudioButton) view.findViewById(R.id.btn_speak);
        LinearLayout ll_share = (LinearLayout) view.findViewById(R.id.ll_share);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        // Recordings go to AUDIO_DIR_NAME under the external storage root; the folder is created
        // if it does not exist.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);


        btn_record.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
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


        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The tip pop is created here and reused across recordings; the other callbacks do
                // nothing until it exists.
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
                if (mRecordVoicePop != null)
                    mRecordVoicePop.dismiss();
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int mRecordTime) {
                // A null path means no recording was produced, so nothing is uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                String path = audioPath.getPath();
                final File file = new File(path);
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // On success the local recording is deleted and the sheet
                                    // closes. The uploaded URL reaches markView through EventBus,
                                    // not through a direct call.
                                    if (entity.isSuccessful()) {
                                        String oJsonObject = entity.getObj();
                                        JSONObject userJson = JSON.parseObject(oJsonObject);
                                        String voiceUrl = userJson.getString("src");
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
        });
        shareDialog.show();
    }


    /**
     * The sheet is shown and sized before the fetch completes; getColorCard fills it when the
     * response arrives.
     */
    private void showColorCardBottomDialog() {
            bottomSheetDialog.show();
            setWindowSize();
            getColorCard();
    }

    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = bottomSheetDialog.getWindow().getAttributes();
        // 70% of screen height and full width. Example: 2000 px high gives 1400.
        params.height = (int) (dm.heightPixels * 0.7);
        params.width = dm.widthPixels * 1;
        bottomSheetDialog.getWindow().setAttributes(params);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void getColorCard() {
        // Clears the shared list and notifies the removal before the request, so stale cards
        // disappear at once. On success the parsed cards are appended, and the final count decides
        // between the grid and the empty view.
        int oldSize = colorCardList.size();
        colorCardList.clear();
        colorCardAdapters.notifyItemRangeRemoved(0, oldSize);
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    String objectJson = entity.getObj();
                    if (objectJson != null) {
                        colorCardList.addAll(new Gson().fromJson(objectJson, new TypeToken<List<ColorCard>>() {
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
                .build().get();

    }


    /**
     * Starts stepped measuring at voiceLines index 0, passing that line's own number so the start
     * prompt plays only when it is 1. Returns false, with a toast, when nothing is marked.
     */
    private boolean startMeasureWithVoice() {
        List<IMeasureItem> voiceLines = markView.getVoiceLines();
        if (voiceLines != null && voiceLines.size() > 0) {
            MeasureLineBean bean = (MeasureLineBean) voiceLines.get(0);
            startSingleLineMeasureWithVoice(bean, bean.getMarkVoiceNum());
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
        }
        return false;
    }

    /**
     * Activating the line and redrawing shows which line the next reading fills.
     */
    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int current) {
        if (current == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        MeasureLineBean bean = (MeasureLineBean) measureItem;
        bean.setVoiceState(true);
        markView.getMeasureView().invalidate();
    }

    /**
     * Sends the text to the speech endpoint and plays the returned audio URL. If another sound
     * started in the meantime, the reply is dropped. The playback callbacks toggle isTalking,
     * which blocks readings until the speech ends.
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
                            String oJsonObject = entity.getObj();
                            JSONObject userJson = JSON.parseObject(oJsonObject);
                            Uri uri = Uri.parse(userJson.getString("url"));
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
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
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Builds the save prompt on first use. Confirming saves at once for type 3 and otherwise asks
     * for a name; that name listener is set only when the name dialog is first created here, and
     * its jumpHmc does nothing. Cancelling removes the shared static delegate, if any, and pops
     * without saving.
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
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String text, String type, boolean isJumpHmcCave) {
                                    mName = text;
                                    CaveMarkDelegate.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String text, String type, boolean isJumpHmcCave) {
                                }
                            });
                        }
                        String name=null;
                        if(caveBean!=null){
                            name=caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称",getContext(),name,true,true);
                    }

                }

                @Override
                public void onCancel() {
                    if (null != canvasWindowTypeWebViewDelegate) {
                        getFragmentManager().beginTransaction().remove(canvasWindowTypeWebViewDelegate).commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());

    }

    /**
     * Builds the form fields for a server save. An existing cave is identified by cave_id; a new
     * one by name (a default when empty) and project_id. The picture URL comes from mImageUrl or
     * BigPicManager. With neither, the method toasts and returns null, which saveMeasureLines
     * reports as a processing error.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> measureItems) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        if (!TextUtils.isEmpty(mCaveId)) {
            map.put("cave_id", mCaveId);
        } else {
            map.put("name", mName);
            map.put("project_id", projectId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("measure_type", type);
        }
        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        } else if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            map.put("data[url]", BigPicManager.getUrl());

        } else {
            ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
            return null;
        }
        WeakHashMap<String, Object> json = getOrganizedMeasureLine(measureItems);
        // data[json] is merged only when there were items; with none, the cave is still saved
        // without it.
        if (json != null && map.size() > 0)
            map.putAll(json);

        // The view and picture sizes are stored so parseBean2Lines can rescale coordinates when
        // the record is shown at another size.
        int width = markView.getWidth();
        int heigth = markView.getHeight();
        map.put("definition_area", definitionArea);
        map.put("total_area", caveTotalArea);
        map.put("data[width]", width);
        map.put("data[height]", heigth);
        map.put("data[picWidth]", markView.getPicWidth());
        map.put("data[picHeight]", markView.getPicHeight());
        return map;
    }

    /**
     * 过滤无效的数据
     *
     * @param measureItems
     * @return
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> measureItems) {
        if (measureItems == null || measureItems.size() == 0) {
            return null;
        }
        for (int i = 0; i < measureItems.size(); i++) {
            IMeasureItem item = measureItems.get(i);
            if (item.getType() == 101) {//过滤缺少端点或引导点的线段
                MeasureLineBean bean = (MeasureLineBean) item;
                if (bean.getStartPoint() == null || bean.getEndPoint() == null || bean.getGuidePoint2End() == null || bean.getGuidPoint2Start() == null) {
                    // After remove, i-- makes the loop revisit the same index, which now holds the
                    // next item. Example: [bad, good] removes index 0, i becomes -1, and the
                    // loop's i++ brings it back to 0, which is now the good item.
                    measureItems.remove(bean);
                    //线段数据有误时线段数减1
                    i--;
                }
                if (bean.getColor() == MeasureView.mEditColor)
                    bean.setColor(MeasureView.mUnEditColor);
            } else if (item.getType() == 102) {
                MeasureAngle bean = (MeasureAngle) item;
                if (bean.getStartPoint() == null || bean.getEndPoint() == null) {
                    measureItems.remove(bean);
                    //线段数据有误时线段数减1
                    i--;
                }
                if (bean.getColor() == MeasureView.mEditColor)
                    bean.setColor(MeasureView.mUnEditColor);
            } else if (item.getType() == 104) {
                MeasureText bean = (MeasureText) item;
                if (bean.getMiddlePoint() == null) {
                    measureItems.remove(bean);
                    //线段数据有误时线段数减1
                    i--;
                }
            }
        }
        return measureItems;
    }

    /**
     * Flattens items into LinePoint records and stores them as JSON under data[json]. Each item
     * type has its own field layout and LinePoint type code, and index is the item's position
     * after filtering. An exception while reading one item skips only that item.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> measureItems) {
        if (measureItems == null || measureItems.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        // filterLines modifies and returns the same list object the caller passed in.
        measureItems = filterLines(measureItems);
        int measureSize = measureItems.size();
        List<LinePoint> points = new ArrayList<>();
        for (int i = 0; i < measureSize; i++) {
            try {
                IMeasureItem item = measureItems.get(i);
                // Type 101 lines, like type 106 fast lines below, become LinePoint type 0 with
                // start, end and both guide points. parseBean2Lines rebuilds every type 0 record
                // as a MeasureLineBean.
                if (item.getType() == 101) {
                    MeasureLineBean bean = (MeasureLineBean) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getMeasureValue());
                        point.setLine_name(bean.getLine_name());
                        point.setStart_x(bean.getStartPoint().x);
                        point.setStart_y(bean.getStartPoint().y);
                        point.setEnd_x(bean.getEndPoint().x);
                        point.setEnd_y(bean.getEndPoint().y);
                        point.setColor(bean.getColor());
                        point.setStartGuide_x(bean.getGuidPoint2Start().x);
                        point.setStartGuide_y(bean.getGuidPoint2Start().y);
                        point.setEndGuide_x(bean.getGuidePoint2End().x);
                        point.setEndGuide_y(bean.getGuidePoint2End().y);
                        point.setIndex(i);
                        point.setType(0);
                        points.add(point);
                    }
                }else if(item.getType() == 104) {
                    // Text (104 becomes type 3) stores its four corners in the start, end and
                    // guide fields, plus its font size.
                    MeasureText bean = (MeasureText) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getMeasureText());
                        point.setStart_x(bean.getLeftTopPoint().x);
                        point.setStart_y(bean.getLeftTopPoint().y);
                        point.setColor(bean.getColor());
                        point.setEnd_x(bean.getRightTopPoint().x);
                        point.setEnd_y(bean.getRightTopPoint().y);
                        point.setFont_size(bean.getFont_size());
                        point.setStartGuide_x(bean.getLeftBottomPoint().x);
                        point.setStartGuide_y(bean.getLeftBottomPoint().y);
                        point.setEndGuide_x(bean.getRightBottomPoint().x);
                        point.setEndGuide_y(bean.getRightBottomPoint().y);
                        point.setIndex(i);
                        point.setType(3);
                        points.add(point);
                    }
                } else if(item.getType() == 102){
                    // Angle (102 becomes type 1): the end point goes to start, the base point to
                    // end, the start point to endGuide and the middle point to startGuide.
                    // parseBean2Lines restores base, start and end from those fields.
                    MeasureAngle bean = (MeasureAngle) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getMeasureValue());
                        point.setIndex(i);
                        point.setStart_x(bean.getEndPoint().x);
                        point.setStart_y(bean.getEndPoint().y);
                        point.setEnd_x(bean.getBasePoint().x);
                        point.setEnd_y(bean.getBasePoint().y);
                        point.setEndGuide_x(bean.getStartPoint().x);
                        point.setEndGuide_y(bean.getStartPoint().y);
                        point.setStartGuide_x(bean.getMiddlePoint().x);
                        point.setStartGuide_y(bean.getMiddlePoint().y);
                        point.setColor(bean.getColor());
                        point.setType(1);
                        points.add(point);
                    }
                } else if (item.getType() == 103) {
                    // Arc (103 becomes type 2): startGuide repeats the start point, and sub_value
                    // carries the second value from getMeasureValueH.
                    MeasureLineCircleBean bean = (MeasureLineCircleBean) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getMeasureValue());
                        point.setSub_value(bean.getMeasureValueH());
                        point.setStart_x(bean.getStartPoint().x);
                        point.setStart_y(bean.getStartPoint().y);
                        point.setEnd_x(bean.getEndPoint().x);
                        point.setEnd_y(bean.getEndPoint().y);
                        point.setColor(bean.getColor());
                        point.setStartGuide_x(bean.getStartPoint().x);
                        point.setStartGuide_y(bean.getStartPoint().y);
                        point.setEndGuide_x(bean.getGuidePoint2End().x);
                        point.setEndGuide_y(bean.getGuidePoint2End().y);
                        point.setIndex(i);
                        point.setType(2);
                        points.add(point);
                    }
                } else if (item.getType() == 105) {
                    // The 105 mark becomes type 5 with the fixed label 拆 and its four corners.
                    MeasureChaiText bean = (MeasureChaiText) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setStart_x(bean.getLeftTopPoint().x);
                        point.setValue("拆");
                        point.setStart_y(bean.getLeftTopPoint().y);
                        point.setEnd_x(bean.getRightTopPoint().x);
                        point.setEnd_y(bean.getRightTopPoint().y);
                        point.setColor(bean.getColor());
                        point.setStartGuide_x(bean.getLeftBottomPoint().x);
                        point.setStartGuide_y(bean.getLeftBottomPoint().y);
                        point.setEndGuide_x(bean.getRightBottomPoint().x);
                        point.setEndGuide_y(bean.getRightBottomPoint().y);
                        point.setIndex(i);
                        point.setType(5);
                        points.add(point);
                    }
                } else if (item.getType() == 106) {
                    MeasureFastBean bean = (MeasureFastBean) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getMeasureValue());
                        point.setStart_x(bean.getStartPoint().x);
                        point.setStart_y(bean.getStartPoint().y);
                        point.setEnd_x(bean.getEndPoint().x);
                        point.setEnd_y(bean.getEndPoint().y);
                        point.setColor(bean.getColor());
                        point.setStartGuide_x(bean.getGuidPoint2Start().x);
                        point.setStartGuide_y(bean.getGuidPoint2Start().y);
                        point.setEndGuide_x(bean.getGuidePoint2End().x);
                        point.setEndGuide_y(bean.getGuidePoint2End().y);
                        point.setIndex(i);
                        point.setType(0);
                        points.add(point);
                    }
                } else if (item.getType() == 107) {
                    // Voice note (107 becomes type 6) stores only the start point, the color and
                    // the audio URL as the value.
                    MeasureVoiceBean bean = (MeasureVoiceBean) item;
                    if (bean != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(bean.getUrl());
                        point.setStart_x(bean.getStartPoint().x);
                        point.setStart_y(bean.getStartPoint().y);
                        point.setColor(bean.getColor());
                        point.setIndex(i);
                        point.setType(6);
                        points.add(point);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }
        map.put("data[json]", new Gson().toJson(points));
        return map;
    }

    /**
     * Local save path, reached when the thumbnail upload fails or the detail id is local; picUrl
     * is then the local thumbnail path. Type 3 updates an existing local record and types 2 and 5
     * add one. BigPicManager is cleared once the two checks pass, whatever the type.
     */
    private void saveMeasureLinesLocal(String picUrl, File file) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        String json = CaveUtil.getCaveData(markView.getAllMeasureLines());

        int mDataTypeType = mDataType;

        if (mDataTypeType == 3) {
            editData(picUrl, json, file);
        } else if (mDataTypeType == 2 || mDataTypeType == 5) {
            newData(picUrl, json, file);
        }
        BigPicManager.clear();
    }

    /**
     * 编辑本地的数据
     */
    private void editData(String picUrl, String json, File file) {
        if (caveBean == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markView.getWidth();
        int heigth = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();


        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(picUrl);
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(heigth));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        caveBean.setIsOffline("1");
        // Caves that exist only online have no local list, so offline editing of them is refused.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList == null) {
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return;
        }
        ProjectBean projectBean = projectLocalBeanList.getProjectBean();
        List<CaveBean> caveBeans = projectBean.getCaves();
        if (caveBeans == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }
        if (caveBeans != null && caveBeans.size() > 0) {
            for (CaveBean bean : caveBeans) {
                if (bean.getId().equals(caveDetailId)) {
                    List<DataBeanX> datas = bean.getCave_detail();
                    if (datas != null && datas.size() > 0) {
                        for (DataBeanX beanX : datas) {
                            if (beanX.getId().equals(caveDetailId)) {
                                beanX.setData(dataBean);
                                if (!TextUtils.isEmpty(definitionArea)) {
                                    beanX.setTotal_area(Float.valueOf(definitionArea));
                                } else {
                                    if (!TextUtils.isEmpty(caveTotalArea)) {
                                        beanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }
                                }
                                bean.setThumbnail(picUrl);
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
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
    }

    /**
     * Creates an offline cave with one detail. The cave id, detail id and created_at are all the
     * current time formatted to the second, which gives a 19-character id; uploadThumbnail sends
     * detail ids that are not 36 characters long to the local path. The new cave is placed first
     * in the project's list.
     */
    private void newData(String picUrl, String json, File template) {
        if (caveBean == null) {
            caveBean = new CaveBean();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setCreated_at(time);
        caveBean.setName(mName);
        caveBean.setId(time);
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markView.getWidth();
        int heigth = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();

        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(picUrl);
        // The stored picture path prefers the file behind BigPicManager's URI and falls back to
        // the compressed thumbnail file passed in.
        File chooseFile = BigPicManager.getUri() == null ? null : UriUtils.uri2File(BigPicManager.getUri());
        String realUrl = chooseFile == null ? "" : chooseFile.getAbsolutePath();
        dataBean.setUrl(TextUtils.isEmpty(realUrl) ? template.getAbsolutePath() : realUrl);
        dataBean.setHeight(String.valueOf(heigth));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        List<DataBeanX> dataBeanXList = new ArrayList<>();
        DataBeanX dataBeanX = new DataBeanX();

        dataBeanX.setIs_shortcut(0);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(time);
        dataBeanX.setId(time);
        if (!TextUtils.isEmpty(definitionArea)) {
            dataBeanX.setTotal_area(Float.valueOf(definitionArea));
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
            }
        }
        dataBeanXList.add(dataBeanX);
        caveBean.setCave_detail(dataBeanXList);
        caveBean.setIsOffline("1");
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        // With no local project list yet, the cached server project is converted by
        // CaveUtil.modelA2B and inserted with just this cave. Otherwise the cave is prepended to
        // the existing list and the row is updated.
        if (projectLocalBeanList == null) {
            ProjectBean projectBean = projectBeanDao.load(projectId);
            List<CaveBean> newCaveBeans = new ArrayList<>();
            ProjectBean projectB = CaveUtil.modelA2B(projectBean);
            newCaveBeans.add(0, caveBean);
            projectB.setCaves(newCaveBeans);
            projectB.setCover_src(picUrl);
            ProjectLocalBeanList projectLocalBeanList1 = new ProjectLocalBeanList();
            projectLocalBeanList1.setId(projectId);
            projectLocalBeanList1.setProjectBean(projectB);
            projectLocalBeanListDao.insert(projectLocalBeanList1);
        } else {
            ProjectBean newProjectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> oldCaves = newProjectBean.getCaves();
            if (oldCaves == null) {
                oldCaves = new ArrayList<>();
            }
            oldCaves.add(0, caveBean);
            newProjectBean.setCaves(oldCaves);
            newProjectBean.setCover_src(picUrl);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(newProjectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
        }
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
    }

    /**
     * Server save once the thumbnail URL is known. It builds the fields with getDataMap and adds
     * the thumbnail as data[thumbnail] and cover_src. Then it dispatches by data type: 3 PATCHes
     * through updateEdit, 2 and 5 POST through addData, and 4 POSTs directly when fromWindowFlag
     * is set or otherwise creates a project first.
     */
    private void saveMeasureLines(String picUrl) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }

        // If markView is gone, a bare MarkView is built with BigPicManager's picture, and
        // getAllMeasureLines is then read from that new view.
        if (markView == null) {
            markView = new MarkView(context);
            if (BigPicManager.getUri() != null) {
                markView.setImageLayer(BigPicManager.getUri());
            }
        }

        WeakHashMap<String, Object> datas = getDataMap(markView.getAllMeasureLines());
        if (datas == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        picThumbUrl = picUrl;
        datas.put("data[thumbnail]", picUrl);
        datas.put("cover_src", picUrl);
        int mDatatype = mDataType;
        if (mDatatype == 3) {
            updateEdit(datas);
        } else if (mDatatype == 2 || mDatatype == 5) {
            addData(datas, "/api/account/caves/", false, projectId);
        } else if (mDatatype == 4) {
            if(fromWindowFlag){
                addData(datas, "/api/account/caves/");
            }else{
                createData(datas, "/api/account/caves/");
            }
        }
    }

    /**
     * PATCHes the detail by caveDetailId; only on success does editData PATCH the cave by mCaveId
     * with the same fields.
     */
    private void updateEdit(final WeakHashMap map) {
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            editData(map, "/api/account/caves/" + mCaveId);
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * POSTs a new cave. On network failure it checks the cached project: if any operator has a
     * worker id, or the current user is not the manager, it toasts that local saving is not
     * supported. On success it PATCHes the project cover with picThumbUrl, clears BigPicManager,
     * reads the new id and pops. jump with a project id posts ADD_PROJECT_TO instead of
     * PROJECTDETAIL_UPDATE.
     */
    private void addData(WeakHashMap datas, String url, boolean jump, String projectId) {
        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params(datas)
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
                            boolean isWorker = false;
                            List<ProjectOperatorBean> projectOperators = projectBean.getProjectOperatorBean();
                            for (ProjectOperatorBean projectOperatorBean : projectOperators) {
                                if (!TextUtils.isEmpty(projectOperatorBean.getWorker_id())) {
                                    isWorker = true;
                                }
                            }
                            UserProfile userProfile = AccountManager.getCurrentUser();
                            if (isWorker || !projectBean.getManager_id().equals(userProfile.getId())) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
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
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (!entity.isSuccessful()) {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build().
                                    patch();
                            ToastUtils.showLong("保存成功");
                            BigPicManager.clear();
                            String oJsonObject = entity.getObj();
                            JSONObject userJson = JSON.parseObject(oJsonObject);
                            String id = userJson.getString("id");
                            if (!jump || TextUtils.isEmpty(projectId)) {
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                if(isHmcCave)
                                EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", id));
                            } else {
                                getSupportDelegate().pop();
                                // This local mCaveId shadows the field; it holds the new id only
                                // when the save came through jumpHmc.
                                String mCaveId="";
                                if(isHmcCave){
                                    mCaveId=id;
                                }
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId,mCaveId));
                            }
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
        // The loader is stopped as soon as post() returns.
        LatteLoader.stopLoading();
    }


    /**
     * Calls addData with jump false and no project id, so a successful save takes the branch that
     * pops and posts PROJECTDETAIL_UPDATE.
     */
    private void addData(WeakHashMap datas, String url) {
        addData(datas, url, false, null);
    }

    /**
     * PATCHes the cave after updateEdit succeeds. On success it pops and posts HOME_REFRESH and
     * PROJECTDETAIL_UPDATE.
     */
    private void editData(WeakHashMap datas, String url) {
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .params(datas)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }
                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            String oJsonObject = entity.getObj();
                            JSONObject userJson = JSON.parseObject(oJsonObject);
                            if (userJson != null) {
                                userJson.getString("id");
                                BigPicManager.clear();
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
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

    private void createData(WeakHashMap datas, final String url) {
        addNewProject(datas, url);
    }

    /**
     * Creates a project named with the current time to the minute (yyyyMMddHHmm). It then stores
     * the new id in projectId and in the fields, and calls addData with jump true, so success
     * posts ADD_PROJECT_TO for that project.
     */
    private void addNewProject(final WeakHashMap datas, final String url) {
        String name = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", name)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String oJsonObject = entity.getObj();
                            JSONObject userJson = JSON.parseObject(oJsonObject);
                            if (userJson != null) {
                                String id = userJson.getString("id");
                                if (!TextUtils.isEmpty(id)) {
                                    datas.put("project_id", id);
                                    projectId = id;
                                    addData(datas, url, true, id);
                                }
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
        LatteLoader.stopLoading();
    }


    /**
     * Renders and uploads the thumbnail, then hands off to a save path. The picture is copied so
     * the marks can be drawn on it; an AsyncTask writes it as PNG and Luban compresses it. The
     * upload result then decides between saveMeasureLines (server), saveMeasureLinesLocal and
     * createLocalData.
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        // Needs one of mImageUrl, BigPicManager's uploaded URL or its picked URI; otherwise the
        // toast asks the user to wait for the picture upload.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed) {
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap bmp = markView.getSrcBmp();
        if (bmp == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("未获取到图片，请稍后再试");
            return;
        }
        Bitmap.Config bmpConfig = bmp.getConfig();

        if (bmpConfig == null) {
            bmpConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, so a mutable copy is made; a missing config defaults to
        // ARGB_8888.
        bmp = bmp.copy(bmpConfig, true);
        Bitmap backBmp;
        // Below scale 1, the copy keeps its size and doDraw is called with 1f. Otherwise the copy
        // is enlarged by markView's scale and doDraw uses its own default. Example: scale 2 turns
        // a 1000×800 bitmap into 2000×1600 before the marks are drawn.
        Matrix matrix = new Matrix();
        //进行放大
        if (markView.getScale() < 1) {
            matrix.postScale(1, 1);
            backBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                    matrix, false);
            Canvas canvas = new Canvas(backBmp);
            markView.getMeasureView().doDraw(canvas, 1f);
        } else {
            matrix.postScale(markView.getScale(), markView.getScale());
            backBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                    matrix, false);
            Canvas canvas = new Canvas(backBmp);
            markView.getMeasureView().doDraw(canvas);
        }


        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected void onPostExecute(Boolean isSaved) {
                // The task can finish after the view is destroyed, so it returns early then.
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(isSaved);
                if (!isSaved) {
                    ToastUtils.showLong("上传缩略图失败");
                    LatteLoader.stopLoading();
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }
                final File newFile = FileUtils.getFileByPath(thumbnailTempPath);
                if (newFile == null || !newFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // Luban ignoreBy threshold: 3000 normally, 10000 when the PNG is larger than 5 MB
                // (5,242,880 bytes).
                int ignorSize = 3000;
                if (newFile.length() > 1024 * 1024 * 5) {
                    ignorSize = 10000;
                }
                Luban.with(getContext())
                        .load(thumbnailTempPath)
                        .ignoreBy(ignorSize)
                        .setTargetDir(tempThumbnailPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs are not compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null && file.length() != 0) {
                                    RestClient.builder()
                                            .url("/api/uploads")
                                            .timeout()
                                            .file(file)
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    // In the Simple version, a failed upload only stops
                                                    // the loader. Other versions save locally, building
                                                    // a new local project for type 4.
                                                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                        LatteLoader.stopLoading();
                                                    } else {

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                        } else {
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                                            LatteLoader.stopLoading();
                                                        }
                                                    }
                                                }
                                            })
                                            .failure(new SimpleFailure() {
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {//基础版本
                                                        LatteLoader.stopLoading();
                                                    } else {

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                        } else {
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                                            LatteLoader.stopLoading();

                                                        }
                                                    }
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    // A non-empty detail id whose length is not 36 goes
                                                    // to the local save even though the upload worked.
                                                    // The 19-character timestamp ids from newData are
                                                    // such ids.
                                                    if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length()!=36) {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                        LatteLoader.stopLoading();
                                                    } else {
                                                        if (entity.isSuccessful()) {
                                                            String oJsonObject = entity.getObj();
                                                            JSONObject jsonObject = JSON.parseObject(oJsonObject);
                                                            String picUrl = jsonObject.getString("src");
                                                            saveMeasureLines(picUrl);
                                                        } else {
                                                            ToastUtils.showLong(entity.getMsg());
                                                        }
                                                        // Temporary files are deleted only on this server
                                                        // branch; local saves keep the thumbnail path they
                                                        // store.
                                                        FileUtils.delete(file);
                                                        FileUtils.delete(thumbnailTempPath);
                                                    }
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
                        })
                        .launch();
            }

            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                // Writes the PNG off the UI thread; the true flag asks ImageUtils to recycle the
                // bitmap afterwards.
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

        }.execute(backBmp);
    }

    /**
     * Offline save for type 4. It creates a new local project, with id and created_at set to the
     * current time to the second and a name made of the same time without separators, and a local
     * cave inside it. The cave's project_id is projectId when known, else the same timestamp,
     * which is the new project's id. Area falls back to 0 for the detail and to empty for the
     * cave.
     */
    private void createLocalData(String picUrl, File file) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());//新增项目名称


        ProjectLocalBean projectBean = new ProjectLocalBean();
        projectBean.setCreated_at(time);
        projectBean.setId(time);
        projectBean.setName(name);
        projectBean.setUserId(AccountManager.getCurrentUser().getId());

        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();

        caveLocalBean.setId(time);
        caveLocalBean.setCreated_at(time);
        caveLocalBean.setName(mName);
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(time);
        }
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        int width = markView.getWidth();
        int heigth = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();


        dataBeanX.setJson(CaveUtil.getCaveData(markView.getAllMeasureLines()));
        dataBeanX.setThumbnail(picUrl);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(heigth));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));
        caveLocalBean.setData(dataBeanX);

        List<CaveLocalBean.CaveDetailBean> caveDetailBeanList = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(time);
        caveDetailBean.setId(time);
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
            } else {
                caveDetailBean.setTotal_area(0.0f);
            }
        }
        caveDetailBeanList.add(caveDetailBean);
        caveLocalBean.setCave_detail(caveDetailBeanList);
        ProjectInstallBean projectInstallBean = caveLocalBean.getProject_install();
        if (projectInstallBean == null) {
            projectInstallBean = new ProjectInstallBean();
        }
        projectInstallBean.setName(mName);
        projectInstallBean.setId(time);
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
        // The cave row is inserted before the project that lists it.
        caveLocalBeanDao.insert(caveLocalBean);
        List<CaveLocalBean> newCaveBeans = projectBean.getCaves();
        if (newCaveBeans == null) {
            newCaveBeans = new ArrayList<>();
        }
        newCaveBeans.add(0, caveLocalBean);
        projectBean.setCaves(newCaveBeans);

        projectBean.setCover_src(picUrl);

        projectLocalBeanDao.insert(projectBean);
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        getSupportDelegate().pop();
        ToastUtils.showLong("保存成功");
    }

    /**
     * Caches a remote picture with Glide and records the local file path in mImageUrlLocal once it
     * is ready. A failure leaves the field unchanged and lets Glide handle the error.
     */
    private void downLoad(String httpUrl) {

        Glide.with(getContext()).downloadOnly().load(httpUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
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
     * Sets the resolution flag (true for screens narrower than 1080 px) and loads the picture
     * according to the data type. It then applies role and saved UI settings and, when a window
     * rectangle was passed, composes it.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (metrics.widthPixels < 1080) {
            markView.setresolution(true);
        } else {
            markView.setresolution(false);
        }
        switch (mDataType) {
            case 3://由编辑打开
                // Editing prefers the stored URL, which is also recorded in BigPicManager. Remote
                // URLs are downloaded so a local copy exists for offline editing, and local paths
                // are used as they are. Failing that, the screen's uri is used, then
                // BigPicManager's URI.
                if (!TextUtils.isEmpty(mImageUrl)) {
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
                break;
            case 2:
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
                break;
            case 4:
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
                break;
            case 5:
                if (uri != null) {
                    markView.setImageLayer(uri);
                } else if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
                break;
        }

        // The composition container stays invisible; it is only read through its drawing cache.
        flScene.setVisibility(View.INVISIBLE);

        updatePartUIByPermission(userType);
        // updateSpUI runs after this and applies the saved color, so the final color is the stored
        // preference.
        markView.updateColor(ContextCompat.getColor(getContext(),R.color.edit_blue));
        updateTalkUI();
        updateSpUI();

        // A non-zero left edge starts composition with the loader shown; loadLingSet stops the
        // loader later.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }
    }

    /**
     * Reapplies the stored toggles and styles: the guide overlay, the finger/mouse mode (isHand
     * true shows the mouse icon and hides MarkView's cursor), then text size, color and line
     * width.
     */
    private void updateSpUI() {
        if(!isShowLine){
            Drawable drawable= getResources().getDrawable(R.drawable.measure_widandheight);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable, null, null);

        }else{
            Drawable drawable= getResources().getDrawable(R.drawable.measure_widandheight_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable, null, null);
            markView.onDrawLine();
        }

        if(isHand){
            tvMouseNotice.setVisibility(View.VISIBLE);

            Drawable drawable= getResources().getDrawable(R.drawable.cave_mark_mouse);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable, null, null);
            ivMouse.setText("鼠标");
           markView.setMousetVisible(false);

        }else{
            markView.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);

            Drawable drawable= getResources().getDrawable(R.drawable.cave_mark_hand);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable, null, null);
            ivMouse.setText("手指");
        }

        markView.updateSize(textSize);
        markView.updateColor(color);
        markView.updateLineWidth(lineWidth);

    }

    /**
     * Saves the composed picture at quality 100, compresses it with Luban and uploads it. The
     * returned src is kept as BigPicManager's URL, which checkPermission and getDataMap prefer at
     * save time. The compressed file is deleted after a server reply or an error response.
     */
    private void uploadPic(Bitmap bitmap) {
        final File saveFile = FileUtil.saveBitmap(bitmap, tempBigPicPath, 100);
        if (saveFile == null || !saveFile.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        long length = saveFile.length();
        // ignoreBy threshold is 3000, or 5000 when the saved file is larger than 5 MB.
        int ignorSize = 3000;
        if (length > 1024 * 1024 * 5) {
            ignorSize = 5000;
        } else if (length > 1024 * 1024 * 10) {
            ignorSize = 9000;
        }

        Luban.with(context)
                .load(saveFile)
                .ignoreBy(ignorSize)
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
                        if (file != null && file.length() != 0) {
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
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
                                                String oJsonObject = entity.getObj();
                                                JSONObject jsonObject = JSON.parseObject(oJsonObject);
                                                BigPicManager.setUrl(jsonObject.getString("src"));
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
                })
                .launch();
    }


    /**
     * Shows the start-voice button only in voice mode and tells markView the mode. The first call
     * stays silent; later calls play the mode prompt and show a toast.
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
     * Plays a raw resource through an android.resource URI after stopping current playback.
     * isTalking follows the playback callbacks.
     */
    private void playNativeVoice(int rawId) {
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + rawId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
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

    private boolean isTourist;

    /**
     * Tourists lose only the save button; participants lose save and Bluetooth; everyone else sees
     * both.
     */
    private void updatePartUIByPermission(String type) {
        if (isTourist) {
            tvSave.setVisibility(View.GONE);
        } else {
            if (type.equals("USER_TYPE_PARTICIPANT")) {
                tvSave.setVisibility(View.GONE);
                ivBle.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                ivBle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, including the return from the Bluetooth screen,
     * so the icon and notifications follow the current connection.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
    }

    /**
     * Replaces the connect listener, shows the connection icon and, when a device is already
     * connected, starts notifications. BLUEDEVICES 1 and 2 use indicateNew and other values use
     * indicate; the same choice is made on connect and on a read request.
     */
    private void initBle() {
        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();

        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(device, gatt, status);
                if (isDestoryed) {
                    return;
                }
                if (device != null) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    int bleDeviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (bleDeviceType == 1 || bleDeviceType == 2)
                        BleDeviceManager.getInstance().indicateNew(device);
                    else
                        BleDeviceManager.getInstance().indicate(device);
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
        if (bleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (bleDevice != null) {
            int bleDeviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (bleDeviceType == 1 || bleDeviceType == 2)
                BleDeviceManager.getInstance().indicateNew(bleDevice);
            else
                BleDeviceManager.getInstance().indicate(bleDevice);
        }
    }

    private String videoUrl;

    /**
     * Main-thread EventBus handler. CAVEMARK_VOICE carries the uploaded recording URL and starts
     * tool 107 with it. The two mouse events change MarkView and the button without touching
     * isHand or the stored preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getType()) {
            case "CAVEMARK_VOICE":
                String voiceUrl = (String) event.getObj();
                markView.changeTool(107, voiceUrl);
                break;
            case "MARK_CHANGE_MOUSE_TRUE"://切换成手指
                markView.setMousetVisible(true);

                tvMouseNotice.setVisibility(View.VISIBLE);

                Drawable drawable= getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                //切换成鼠标
                markView.setMousetVisible(false);

                tvMouseNotice.setVisibility(View.GONE);

                Drawable drawable2= getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable2, null, null);
                ivMouse.setText("鼠标");

                break;
            default:
                break;
        }
    }

    private RecordVoicePop mRecordVoicePop;

    @Override
    public void onDestroyView() {
        // Set before anything else, so callbacks that arrive during teardown return early.
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public CaveMarkDelegate() {
    }

    private CaveGuideDialog caveGuideDialog;
    private CaveBean caveBean;

    private String caveDetailId;
    private String mCaveId;

    /**
     * Rebuilds items from stored JSON, scaling coordinates from the saved picture size to the
     * current view size. Example: a saved picWidth of 1000 and a view width of 1500 give scaleW
     * 1.5, so start_x 200 becomes 300. A scale stays 1 when the saved view or picture size is
     * empty or 0. Empty JSON returns null.
     */
    private List<IMeasureItem> parseBean2Lines(CaveBean caveBean, int viewWidth, int viewHeight) {
        DataBean dataBean = caveBean.getData();
        String json = dataBean.getJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Strips every pair of backslashes from the JSON text before parsing.
        json = json.replace("\\\\", "");
        JSONArray jsonArray = JSON.parseArray(json);
        int length = jsonArray.size();
        float currentwidth = viewWidth;
        float currentheigth = viewHeight;

        String beforeWidth = dataBean.getWidth();
        String beforeHeigth = dataBean.getHeight();
        String oldPicWidth = dataBean.getPicWidth();
        String oldPicHeigth = dataBean.getPicHeight();

        float scaleW = 1.0f;
        float scaleH = 1.0f;

        // The saved view width only has to be non-zero; the ratio itself divides by the saved
        // picture width.
        if (!TextUtils.isEmpty(beforeWidth) && !TextUtils.isEmpty(oldPicWidth)) {
            float f_beforewidth = Float.parseFloat(beforeWidth);
            float f_oldPicWidth = Float.parseFloat(oldPicWidth);
            if (f_beforewidth != 0 && f_oldPicWidth != 0) {
                scaleW = currentwidth / f_oldPicWidth;
            }
        }
        if (!TextUtils.isEmpty(beforeHeigth) && !TextUtils.isEmpty(oldPicHeigth)) {
            float f_beforeheigth = Float.parseFloat(beforeHeigth);
            float f_oldPicHeigth = Float.parseFloat(oldPicHeigth);
            if (f_beforeheigth != 0 && f_oldPicHeigth != 0) {
                scaleH = currentheigth / f_oldPicHeigth;
            }
        }
        List<IMeasureItem> lines = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            JSONObject jb = jsonArray.getJSONObject(i);
            int type = jb.getIntValue("type");
            float start_x = jb.getFloatValue("start_x") * scaleW;
            float start_y = jb.getFloatValue("start_y") * scaleH;
            float end_x = jb.getFloatValue("end_x") * scaleW;
            float end_y = jb.getFloatValue("end_y") * scaleH;
            float guideStart_x = jb.getFloatValue("startGuide_x") * scaleW;
            float guideStart_y = jb.getFloatValue("startGuide_y") * scaleH;
            float guideEnd_x = jb.getFloatValue("endGuide_x") * scaleW;
            float guideEnd_y = jb.getFloatValue("endGuide_y") * scaleH;
            String line_name = jb.getString("line_name");//拿不到返回的是null
            int index = jb.getIntValue("index");
            int value = jb.getIntValue("color");
            // Saved colors may be either plain RGB numbers or full ARGB ints. Only positive values
            // are rebuilt as opaque colors. Example: 0x2196F3 gives "2196f3", then "#ff2196f3". A
            // shorter value such as 0xff00 is padded with zeros to "00ff00". Negative ints already
            // carry an alpha byte of 0x80 or more and are used unchanged.
            if (value > 0) {
                String strColor = Integer.toHexString(value);
                while (strColor.length() < 6) {
                    strColor = "0" + strColor;
                }
                int colorInt = CaveMarkDelegate.hextoColor("#ff" + strColor);
                value = colorInt;
            }
            String text = jb.getString("value");
            // Type codes mirror getOrganizedMeasureLine: 0 line, 1 angle, 2 arc, 3 text, 5 the 拆
            // mark and 6 voice note; other codes are skipped. Each rebuilt item gets a fixed state
            // value.
            if (type == 0) {
                MeasureLineBean measureLineBean = new MeasureLineBean();
                measureLineBean.setStartPoint(new PointF(start_x, start_y));
                measureLineBean.setLine_name(line_name);
                measureLineBean.setEndPoint(new PointF(end_x, end_y));
                measureLineBean.setGuidPoint2Start(new PointF(guideStart_x, guideStart_y));
                measureLineBean.setGuidePoint2End(new PointF(guideEnd_x, guideEnd_y));
                measureLineBean.setOrderNum(index);
                measureLineBean.setMeasureValue(text);
                measureLineBean.setColor(value);
                measureLineBean.setState(205);
                lines.add(measureLineBean);
            } else if (type == 1) {
                MeasureAngle measureAngle = new MeasureAngle();
                // Reverses the save mapping: end becomes the base point, endGuide the start and
                // start the end. The saved middle point is not restored.
                measureAngle.setBasePoint(new PointF(end_x, end_y));
                measureAngle.setStartPoint(new PointF(guideEnd_x, guideEnd_y));
                measureAngle.setEndPoint(new PointF(start_x, start_y));
                measureAngle.setMeasureValue(text);
                measureAngle.setOrderNum(index);
                measureAngle.setColor(value);
                measureAngle.setState(404);
                lines.add(measureAngle);
            } else if (type == 2) {
                String text_h = jb.getString("sub_value");
                MeasureLineCircleBean measureLineBean_circle = new MeasureLineCircleBean();
                measureLineBean_circle.setStartPoint(new PointF(start_x, start_y));
                measureLineBean_circle.setEndPoint(new PointF(end_x, end_y));
                measureLineBean_circle.setGuidPoint2Start(new PointF(guideStart_x, guideStart_y));
                measureLineBean_circle.setGuidePoint2End(new PointF(guideEnd_x, guideEnd_y));
                measureLineBean_circle.setOrderNum(index);
                measureLineBean_circle.setMeasureValue(text);
                measureLineBean_circle.setMeasureValueH(text_h);
                measureLineBean_circle.setColor(value);
                measureLineBean_circle.setState(205);
                lines.add(measureLineBean_circle);
            } else if (type == 3) {
                MeasureText text_chai = new MeasureText();
                int font_size = (int) jb.getFloatValue("font_size");
                // The text centre is the midpoint of the two top x values and of the top and
                // bottom-left y values. Example: corners (100,50) and (300,50) with bottom-left
                // (100,90) give (200,70).
                PointF pointF = new PointF((start_x + end_x) / 2, (start_y + guideStart_y) / 2);
                text_chai.setMiddlePoint(pointF);
                text_chai.setOrderNum(index);
                text_chai.setMeasureContent(text);
                text_chai.setColor(value);
                text_chai.setFont_size(font_size);
                text_chai.setState(302);
                lines.add(text_chai);
            } else if (type == 5) {
                MeasureChaiText text_chai = new MeasureChaiText();
                PointF pointF = new PointF((start_x + end_x) / 2, (start_y + guideStart_y) / 2);
                text_chai.setMiddlePoint(pointF);
                text_chai.setOrderNum(index);
                text_chai.setMeasureContent("拆");
                text_chai.setColor(value);
                text_chai.setState(302);
                lines.add(text_chai);
            } else if (type == 6) {
                // Voice notes get no color from the record.
                MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                measureVoiceBean.setStartPoint(new PointF(start_x, start_y));
                measureVoiceBean.setUrl(text);
                measureVoiceBean.setState(203);
                lines.add(measureVoiceBean);
            }
        }
        return lines;
    }

    /**
     * Only '#' followed by exactly eight hex digits is accepted. Anything else becomes
     * "#00ffffff", transparent white, before parsing, so Color.parseColor only receives a
     * well-formed string.
     */
    private static Pattern COLOR_PATTERN_HEX8 = Pattern.compile("#[a-f0-9A-F]{8}");

    public static int hextoColor(String colorStr) {
        if (!COLOR_PATTERN_HEX8.matcher(colorStr).matches())
            colorStr = "#00ffffff";
        return Color.parseColor(colorStr);
    }

    /**
     * 完成取消输入直线段的回调
     *
     * @param value
     */
    @Override
    public void updateValue(String value, boolean save, boolean clickWidth, boolean clickHeigth, String clickType) {
        if (isDestory) {
            return;
        }
        if (value != null) {
            markView.updateValue(value, save, clickWidth, clickHeigth, clickType);
            checkArea();
        }

    }

    /**
     * Computed area from the named lines, kept as a string with at most two decimals; empty when
     * there is none.
     */
    private String caveTotalArea = "";
    /**
     * Area typed in by the user. The save paths prefer it over caveTotalArea, but checkArea clears
     * it.
     */
    private String definitionArea = "";
    /**
     * Set by the name dialog's jump choice; addData then publishes the new cave id.
     */
    private boolean isHmcCave = false;

    /**
     * Adds up to three width×height rectangles from type-101 lines named 宽/高, 宽2/高2 and 宽3/高3.
     * Each product is divided by 1,000,000 and rounded to two decimals, so millimetre values give
     * square metres: 宽 1500 and 高 2000 give 3.0. A pair counts only when both values are above 0.
     * A later line with the same name replaces an earlier one, and values that cannot be parsed
     * are skipped.
     */
    private void checkArea() {
        List<IMeasureItem> measureItems = markView.getAllMeasureLines();
        WeakHashMap<String, Object> json = new WeakHashMap<>();
        measureItems = filterLines(measureItems);
        List<LinePoint> points = new ArrayList<>();
        float width = 0.0f;
        float height = 0.0f;
        float width_area = 0.0f;
        float height_area = 0.0f;
        float width_one = 0.0f;
        float height_one = 0.0f;
        if (measureItems == null || measureItems.size() < 1) {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
            return;
        }
        int measureSize = measureItems.size();
        for (int i = 0; i < measureSize; i++) {
            IMeasureItem item = measureItems.get(i);
            if (item.getType() == 101) {
                MeasureLineBean bean = (MeasureLineBean) item;
                if (bean != null) {
                    try {
                        if ("宽".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            width = Float.valueOf(bean.getMeasureValue());
                        }
                        if ("高".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            height = Float.valueOf(bean.getMeasureValue());
                        }

                        if ("高2".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            height_one = Float.valueOf(bean.getMeasureValue());
                        }
                        if ("高3".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            height_area = Float.valueOf(bean.getMeasureValue());
                        }

                        if ("宽2".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            width_one = Float.valueOf(bean.getMeasureValue());
                        }
                        if ("宽3".equals(bean.getLine_name()) && !TextUtils.isEmpty(bean.getMeasureValue())) {
                            width_area = Float.valueOf(bean.getMeasureValue());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        float default_area = 0.0f;
        if (width > 0 && height > 0) {
            default_area = (float) (Math.round(width * height / 1000000f * 100)) / 100;
        }
        float default_area_one = 0.0f;
        if (width_one > 0 && height_one > 0) {
            default_area_one = (float) (Math.round(width_one * height_one / 1000000f * 100)) / 100;
        }
        float default_area_two = 0.0f;
        if (width_area > 0 && height_area > 0) {
            default_area_two = (float) (Math.round(width_area * height_area / 1000000f * 100)) / 100;
        }
        float area = 0.0f;
        if (default_area > 0) {
            area += default_area;
        }
        if (default_area_one > 0) {
            area += default_area_one;
        }
        if (default_area_two > 0) {
            area += default_area_two;
        }

        if (area > 0) {
            // A float's string form can carry more than two decimals, so it is cut, not rounded.
            // Example: "4.5699997" has its dot at index 1 and 7 decimals, so it becomes "4.56".
            String area_str = String.valueOf(area);
            int index = area_str.indexOf(".");
            int length = area_str.length();
            if (index > 0) {
                if (length - index - 1 > 2) {
                    index = index + 3;
                    area_str = area_str.substring(0, index);
                }
            }
            // Every recomputation discards a typed area.
            definitionArea = "";
            caveTotalArea = area_str;
            tvArea.setText("面积：" + area_str + "㎡");
        } else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
        }
    }

    /**
     * 完成取消输入的回调
     *
     * @param radius
     * @param dimensionHeight
     * @param elevation
     */
    @Override
    public void updateValue(String radius, String dimensionHeight, String elevation) {


        // Arc values need a non-null radius and a live markView; area is not recomputed here.
        if (radius != null && markView != null) {
            markView.updateValue(radius, dimensionHeight, elevation);
        }
    }

    @Override
    public void inputAngleValue(String value) {
        // Created once. Confirming passes the value with save true; dismissing passes it with save
        // false.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {

                @Override
                public void onSure(String valueTemp) {
                    updateValue(valueTemp, true, false, false, "");
                }

                @Override
                public void onDismiss(String valueTemp) {
                    updateValue(valueTemp, false, false, false, "");

                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), value);
    }

    @Override
    public void inputTextContent(String value, int size, int color) {
        // The last color stored under CAVEMARK_TEXT_COLOR overrides the color MarkView passes in.
        // Confirming updates markView's text size and color and stores both.
        int markColor = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR", color);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String content, int size, int color, boolean save) {

                    markView.updateTextSize(size);
                    markView.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", size);
                    updateValue(content, true, false, false, "");
                }

                @Override
                public void onDismiss(String content) {
                    updateValue(content, false, false, false, "");
                }
            });
        }

        measureTextNewDialog.showDialog(getContext(), value, size, markColor);
    }

    @Override
    public void inputArcValue(String radius, String dimensionHeight, String elevation) {
        // Created once and reused; here it opens prefilled with the values MarkView passes.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String radius, String dimensionHeight, String elevation) {
                    updateValue(radius, dimensionHeight, elevation);
                }

                @Override
                public void onDismiss() {

                }

            });
        }
        measureValueArcDialog.showDialog(getContext(), radius, dimensionHeight, elevation);

    }

    /**
     * 输入值处理
     *
     * @param value
     */
    @Override
    public void inputAction(String value, String type) {
        // Created once. Its read button starts BLE notifications on the connected device, and the
        // readings then arrive in onCharacteristicChanged, which writes them into this dialog
        // while it is showing. The label button opens an explanation page in CaveWebDelegate.
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean clickWidth, boolean clickHeigth, String clickType) {
                    updateValue(value, true, clickWidth, clickHeigth, clickType);
                }

                @Override
                public void onDismiss(String value, boolean clickWidth, boolean clickHeigth, String clickType) {
                    updateValue(value, false, clickWidth, clickHeigth, clickType);
                }

                @Override
                public void onRead() {
                    BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (currentBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                    } else {
                        int bleDeviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
                        if (bleDeviceType == 1 || bleDeviceType == 2)
                            BleDeviceManager.getInstance().indicateNew(currentBleDevice);
                        else
                            BleDeviceManager.getInstance().indicate(currentBleDevice);
                    }
                }

                @Override
                public void onLabe() {

                    getSupportDelegate().start(CaveWebDelegate.newInstance
                            ("https://labels.example/#/labelExplain", "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, type);
    }

    /**
     * 在有选中的线段时是否显示布局
     */
    @Override
    public void showDelete(boolean show) {
        // MarkView calls this and the show methods below as selection and drawing state change;
        // each only switches one button's visibility.
        if (show) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 在有选中的线段时是否显示布局
     */
    @Override
    public void showCancel(boolean show) {
        if (show) {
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
        // The URL is stored even when hiding, so tv_play uses whichever URL was given last.
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Called by MarkView with its current size. For an opened cave it rebuilds the saved items at
     * that size and shows the stored area. definition_area is preferred and also kept as
     * definitionArea; otherwise cave_total_area is shown and kept as caveTotalArea.
     */
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if (caveBean != null) {
            List<IMeasureItem> measureItems = parseBean2Lines(caveBean, width, height);
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");

            }
            if (measureItems != null && measureItems.size() > 0) {
                markView.updateLines(measureItems);
            }
        }
    }

    @Override
    public void onIndicateSuccess() {

    }

    @Override
    public void onIndicateFailure(BleException exception) {
        // Failure to start notifications only shows a toast; the user can retry through the read
        // button or by reconnecting.
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Frames that arrive after teardown or while a prompt is playing are discarded, not
        // queued.
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        // Decoded with the platform charset only for the empty and ERROR checks; the branches
        // below decode again or read the raw bytes.
        final String measureValue = new String(data);
        String result = "0";
        if (TextUtils.isEmpty(measureValue)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (measureValue.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        // The stored BLUEDEVICES type picks the frame format: 1 is a binary frame tagged ATD, 2 is
        // text ending in m, and anything else is a text frame containing g and >.
        int deviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (deviceType == 1) {

            int data1 = 0;
            try {
                String data2 = new String(data, "utf-8");
                if (data2.contains("ATD")) {
                    data1 = StringUtil.unsignedToBytes(data[3]);
                    int data2s = StringUtil.unsignedToBytes(data[4]);
                    int data3s = StringUtil.unsignedToBytes(data[5]);
                    int data4s = StringUtil.unsignedToBytes(data[6]);
                    // Device type 1: when the reply contains "ATD", bytes 3 to 6 form an unsigned
                    // big-endian 32-bit number, and integer division by 10 reduces it. Example:
                    // bytes 0x00 0x00 0x3A 0x9B give 15003, which becomes "1500". A reply without
                    // "ATD" is dropped.
                    result = String.valueOf(((data1 << 24 | data2s << 16 | data3s << 8 | data4s)) / 10);
                } else {
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // In stepped mode the value fills the active voice line. Otherwise it goes into the
            // value dialog if that is showing, and is dropped if not.
            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(result);
                }
            } else {
                talkMeasure(result);
            }
        } else if (deviceType == 2) {
            String str;
            try {
                if ((str = new String(data, "utf-8")).contains("error")) {
                    return;
                }
                // Device type 2: the text before the first "m" is parsed as a float, multiplied by
                // 1000 and truncated. Example: "1.523m" gives "1523". A reply containing "error"
                // or no "m" is dropped. A NumberFormatException leaves result at "0", which is
                // still delivered below.
                if (!str.contains("m")) {
                    return;
                }
                float temp = Float.valueOf(str.substring(0, str.indexOf("m")));
                result = String.valueOf((int) (temp * 1000));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(result);
                }
            } else {
                talkMeasure(result);
            }
        } else if (measureValue.indexOf("g") != -1) {
            String result_temp = "";
            if (measureValue.indexOf(">") < measureValue.lastIndexOf("g")) {
                return;
            }
            if (measureValue.contains("g10o")) {
                result_temp = measureValue.substring(measureValue.indexOf("o") + 1, measureValue.indexOf(">"));
            } else {
                result_temp = measureValue.substring(measureValue.lastIndexOf("g") + 1, measureValue.indexOf(">"));
            }
            if (isTalkingMeasure) {
                talkMeasure(result_temp);
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(result_temp);
                }
            }
        }

    }

    /**
     * Stores a reading in the active voice line and advances. If a line numbered above the active
     * one exists, the value is spoken, the line at index num (number num + 1) becomes active, and
     * the next arrow shows unless that line is the last. Example with 3 lines: filling number 2
     * activates number 3 and hides next; filling number 3 speaks the value with an end notice and
     * leaves stepped mode.
     */
    private void talkMeasure(String result_temp) {
        List<IMeasureItem> voiceLines = markView.getVoiceLines();
        if (voiceLines != null && voiceLines.size() > 0) {
            // With no active line, the reading is ignored.
            MeasureLineBean measureLineBean = (MeasureLineBean) findFirstVoiceStateInList(voiceLines);
            if (measureLineBean == null) {
                return;
            }
            int num = measureLineBean.getMarkVoiceNum();
            measureLineBean.setMeasureValue(result_temp);
            measureLineBean.setVoiceState(false);
            markView.getMeasureView().invalidate();
            if (voiceLines.size() > num) {
                startRequestTalk(result_temp + "毫米");
                startSingleLineMeasureWithVoice(voiceLines.get(measureLineBean.getMarkVoiceNum()), measureLineBean.getMarkVoiceNum() + 1);
                ivPre.setVisibility(View.VISIBLE);
                int nextNum = num + 1;
                if (nextNum == voiceLines.size()) {
                    ivNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                startRequestTalk(result_temp + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (voiceLines != null && voiceLines.size() > 0) {
                    for (int i = 0; i < voiceLines.size(); i++) {
                        MeasureLineBean bean = (MeasureLineBean) voiceLines.get(i);
                        bean.setMarkVoiceNum(0);
                    }
                }
                // Empties the voice list and resets markView's counter, so numbering starts again
                // on the next marks.
                voiceLines.clear();
                markView.reSetVoiceNum();
                markView.getMeasureView().invalidate();
            }
        }
    }

    /**
     * Returns the first active voice line, or null. Every element is cast to MeasureLineBean.
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> measureItems) {
        if (measureItems != null && measureItems.size() > 0) {
            for (int i = 0; i < measureItems.size(); i++) {
                MeasureLineBean bean = (MeasureLineBean) measureItems.get(i);
                if (bean.isVoiceState()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Built once per instance with the creation time in milliseconds, so each screen writes its
     * own temporary PNG.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    /**
     * Used as a directory: uploadThumbnail creates it and Luban writes into it, despite the
     * file-like name.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_thumbnial_pic.png";
    /**
     * Directory for the composed picture and its compressed copy in uploadPic.
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_big_pic";
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/temp_lift_pic";


    /**
     * Called from onLazyInitView with the passed rectangle. It sets isChangedBg, shows the photo
     * behind, and places wvDetail and ivWindowPic at the rectangle (width = right - left; 100 to
     * 700 gives 600). It then snapshots wvDetail, trims white space and shows the result in
     * ivWindowPic, and captures the whole scene after 2000 ms.
     */
    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {

        Bitmap srcBitmap;
        isChangedBg = true;


        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);
        int width = right - left;
        int height = bottom - top;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        marginParams.setMargins(left, top, left + (marginParams.width), top + (marginParams.height));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(marginParams);
        params.width = width;
        params.height = height;
        wvDetail.setLayoutParams(params);
        wvDetail.resetCanvasRegion();
        // wvDetail itself is hidden; only its snapshot in ivWindowPic appears in the scene.
        wvDetail.setVisibility(View.INVISIBLE);

        ViewGroup.MarginLayoutParams marginParamsLine = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        marginParamsLine.setMargins(left, top, left + (marginParamsLine.width), top + (marginParamsLine.height));
        FrameLayout.LayoutParams paramsLine = new FrameLayout.LayoutParams(marginParamsLine);
        paramsLine.width = width;
        paramsLine.height = height;
        ivWindowPic.setLayoutParams(paramsLine);

        // The drawing cache gives a bitmap of the view at its measured size; it is switched off
        // again right after copying.
        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        srcBitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());

        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();


        srcBitmap = BitmapUtil.getImageToChange(BitmapUtil.deleteNoUseWhiteSpace(srcBitmap));

        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(srcBitmap);

        loadLingSet(2000);


    }

    /**
     * Waits time ms on a new thread, then, on the UI thread, captures flScene, trims white space,
     * makes the result markView's picture and uploads it. Anything not yet drawn by then is
     * missing from the capture. The loader is stopped here.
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
                        flScene.setDrawingCacheEnabled(true);
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        Bitmap deleteBitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markView.setImageLayer(deleteBitmap);
                        uploadPic(deleteBitmap);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * Newest first: compares time strings in reverse. Items must have non-null times, which
     * iv_revoke ensures by filling blanks with "0".
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {//降序
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==HANDLER_COLOR){
                final Bitmap bitmap=(Bitmap) msg.obj;
                if (!isChangedBg) {
                    if(bitmap!=null){
                        wvDetail.setBitmapShaer(bitmap);
                    }
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                }else{
                   //换背景
                    setBackChangeColor(bitmap);
                }
                bottomSheetDialog.dismiss();
            }
        }
    };

    /**
     * Shows the loader and fetches the picked card's image on a new thread, giving
     * BitmapUtil.getPic the handler to report back through. An empty URL does nothing further.
     */
    @Override
    public void backResult(int position) {
        LatteLoader.showLoading(getContext());
        final ColorCard colorCard = colorCardList.get(position);//选中的色卡
        if (colorCard != null) {
            final String url = colorCard.getSrc();
            if (url != null && !"".equals(url)) {
                Thread thread=new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(url,handler);
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * On the UI thread it applies the card bitmap, resnapshots wvDetail into ivWindowPic, waits
     * 500 ms on that thread, captures the scene and uploads it. markView's picture and the loader
     * are updated only when BigPicManager holds a URI.
     */
    private void setBackChangeColor(final Bitmap changeColor) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changeColor);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                Bitmap srcBitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());

                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();

                srcBitmap = BitmapUtil.getImageToChange(BitmapUtil.deleteNoUseWhiteSpace(srcBitmap));
                ivWindowPic.setImageBitmap(srcBitmap);
                ivWindowPic.setVisibility(View.VISIBLE);

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();
                uploadPic(bitmap);
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(bitmap);
                    LatteLoader.stopLoading();
                }
            }
        });
    }
}
