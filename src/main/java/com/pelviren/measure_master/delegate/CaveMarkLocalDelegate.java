/*
 * Hosts the screen where measurement marks (lines, angles, arcs, text) are drawn over a photo and
 * stored in the local greenDAO database. Readings can be typed in, taken from a Bluetooth meter,
 * or collected in a spoken step-by-step voice run. The MarkView holds the marks and calls back
 * through its ActionListener methods, which open value dialogs and push results back into the view
 * and the area total. Bluetooth readings arrive in onCharacteristicChanged and go either to the
 * open value dialog or to talkMeasure, which walks the voice-numbered lines in order. Saving runs
 * checkPermission, uploadThumbnail, saveBitmap, an AsyncTask and then saveMeasureLines, which
 * picks newData, updateEdit or editData by mDataType and closes the screen.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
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
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextLocalSizePop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.image.ImageUtil;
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
import java.util.Objects;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MarkView.ActionListener, attached to markView in onBindView, and as the Bluetooth
 * indicate listener, registered in initListener. Value prompts from the drawing view and readings
 * from the device therefore reach this one instance and share its fields.
 */
public class CaveMarkLocalDelegate extends LatteDelegate implements
        MarkView.ActionListener, BleDeviceManager.BleIndicateListener {

    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.mark_view)
    MarkView markView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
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
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.dv_dotView)
    DotView dvDotView;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    /**
     * saveBitmap captures this layout as a bitmap, scales it and stamps it near the bottom-left of
     * the exported photo, so whatever it shows appears in the saved gallery image.
     */
    @BindView(R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_cave_celiang)
    TextView tvCeliang;
    @BindView(R.id.tv_cave_anzhuang)
    TextView tvAnzhuang;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;

    /**
     * Both DAOs come from the application's greenDAO session in onBindView. Each save path writes
     * the cave row through caveLocalBeanDao first, then reloads and updates the owning project row
     * through projectLocalBeanDao.
     */
    private ProjectLocalBeanDao projectLocalBeanDao;
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Created on first use and kept. The tv_save branch installs a fresh OnSureListener on every
     * tap, while showSaveTipDialog installs one only when it creates the dialog itself.
     */
    private MeasureNameDialog measureNameDialog;
    /**
     * Chooses the save path and the back behaviour. 2 inserts a new cave record, 4 appends a new
     * detail entry to the record loaded by caveDetailId, and 3 rewrites the detail whose id equals
     * itemId. Types 2 and 4 prompt on every back press; other values prompt only when markView
     * reports a change.
     */
    private int mDataType;
    private String mImageUrl;
    private String mName;
    /**
     * Project key. newData stores it as the cave's project_id, and all three save paths load the
     * project row with it to update its cave list and cover image.
     */
    private String mId;
    private String mCaveId;
    /**
     * Identifies the detail entry shown and overwritten when mDataType is 3. The longer
     * newInstance passes it in as detailId, and updateLineUI and editData match entries against
     * it.
     */
    private String itemId;
    private String json;
    /**
     * Primary key passed to caveLocalBeanDao.load whenever the existing cave record is needed,
     * both before saving and in updateLineUI.
     */
    private String caveDetailId;
    private ProjectLocalBean projectLocalBean;
    /**
     * Filled by the load calls in the save handlers or in updateLineUI, and read by updateEdit and
     * editData, which skip their database work while it is null. newData replaces it with a
     * freshly built record.
     */
    private CaveLocalBean caveLocalBean;
    private Context context;
    private UserProfile mUser;
    /**
     * Holds MEASURE_TYPE_NORMAL or MEASURE_TYPE_VOICE. It defaults to normal when the argument is
     * absent, is flipped by the tool pop's onVoice handler, and is passed to markView in
     * updateTalkUI.
     */
    private int measureType;
    /**
     * Lets the first updateTalkUI call, made from onLazyInitView, set up the UI silently. Later
     * calls come from the voice toggle and play a clip and show a toast.
     */
    private boolean isFirstIn = true;
    /**
     * True from a successful voice start until the run finishes or the user ends it. While it is
     * set, onCharacteristicChanged sends readings to talkMeasure instead of the value dialog.
     */
    private boolean isTalkingMeasure = false;
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;

    private boolean isSaveAction = false;
    /**
     * Set in onDestroyView and checked by the Bluetooth callbacks, the thumbnail AsyncTask and the
     * save steps. These can finish after the view is gone and must then leave widgets and the
     * database alone.
     */
    private boolean isDestoryed = false;
    // 颜色Pop
    private CaveSettingPop caveSettingPop;
    /**
     * Built on the first text-size tap and reused afterwards, so its listener keeps the local
     * variables captured during that first onClick call.
     */
    private CaveTextLocalSizePop caveTextSizePop;

    private MeasureValueArcDialog measureValueArcDialog;
    private MeasureValueDialog measureValueDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureAngleValueDialog measureAngleValueDialog;
    // 计算完成保存的缩略图
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";

    private String userType;
    /**
     * Current mark colour, stroke width and text size. color is set to edit_blue in onBindView,
     * lineWidth starts at 6 and textSize at 46. updateSpUI pushes all three into markView, and the
     * setting pop replaces them with the user's choice.
     */
    private int color;
    /**
     * Whether the width/height guide lines are drawn. The value is stored under CAVEMARK_LINE,
     * read back in onBindView and applied in updateSpUI.
     */
    private boolean isShowLine = false;
    private int lineWidth = 6;
    private int textSize = 46;
    /**
     * Finger-versus-mouse input mode, stored under CAVEMARK_MOUSE. In the iv_mouse handler, true
     * hides the markView cursor and shows the tvMouseNotice button.
     */
    private boolean isHand = false;
    /**
     * Whether drags move the background picture instead of drawing. It is flipped by tvMouseNotice
     * and not persisted.
     */
    private boolean isBgMove = false;
    /**
     * caveTotalArea holds the area string computed by checkArea or read from the saved record in
     * updateLineUI; definitionArea holds a value typed into the change-area dialog. At save time a
     * non-empty definitionArea wins, then caveTotalArea; otherwise the stored area is empty text
     * or 0.
     */
    private String caveTotalArea = "";
    private String definitionArea = "";

    private TextDialog clearAllDialog;
    private EndVoiceTipDialog endVoiceTipDialog;
    private SaveTipDialog saveTipDialog;
    private CaveGuideDialog caveGuideDialog;

    /**
     * True while any audio clip plays, whether a bundled clip or a server speech URL. It blocks
     * the previous, next and end-voice buttons, the voice toggle and incoming Bluetooth readings,
     * so readings sent during playback are dropped.
     */
    private boolean isTalking;

    // 按时间倒序
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Orders newest first by comparing time strings as text, not as numbers. For example, "3"
        // comes before "20" because '3' is greater than '2'. "0", which the revoke handler writes
        // into blank times, sorts after any time that starts with a digit from 1 to 9.
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };

    /**
     * Builds the screen for a new measurement. Only id, dataType, userType, measureType and url
     * are set, so caveDetailId, itemId and json are null when onCreate reads them.
     */
    public static CaveMarkLocalDelegate newInstance(int dataType, String id, String userType, int measureType, String url) {
        CaveMarkLocalDelegate caveMarkDelegate = new CaveMarkLocalDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putString("url", url);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Builds the screen for an existing record. Besides the basic keys it carries the stored json,
     * the cave record key caveDetailId, and the detail key under "itemId"; the first parameter is
     * stored as dataType.
     */
    public static ISupportFragment newInstance(int dateType, String id, String json, String imageUrl,
                                               String caveDetailId, String detailId, String userType, int measureType) {
        CaveMarkLocalDelegate caveMarkDelegate = new CaveMarkLocalDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", imageUrl);
        bundle.putString("json", json);
        bundle.putString("id", id);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("itemId", detailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Keeps the screen on while this screen exists; onDestroyView clears the flag. All arguments
     * are read here, before onBindView and onLazyInitView need them. mName falls back to "新测量" and
     * measureType to MEASURE_TYPE_NORMAL when absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle arguments = getArguments();
        mDataType = arguments.getInt("dataType");
        mCaveId = arguments.getString("caveId");
        caveDetailId = arguments.getString("caveDetailId");
        itemId = arguments.getString("itemId");
        mImageUrl = arguments.getString("url");
        mId = arguments.getString("id");
        measureType = arguments.getInt("measureType", MEASURE_TYPE_NORMAL);
        mName = arguments.getString("name", "新测量");
        userType = arguments.getString("userType");
        json = arguments.getString("json");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit;
    }

    /**
     * Runs once the layout is bound. It registers for EventBus (undone in onDestroyView), restores
     * the persisted mouse and guide-line flags, obtains the DAOs and attaches this instance to
     * markView. It then fills the brand, project, address, time and area labels before calling
     * initListener.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        markView.setOnActionListener(this);
        markView.setUserType(userType);
        context = getContext();
        color = ContextCompat.getColor(context, R.color.edit_blue);
        // The guide dialog shows while the IS_GUIDE preference is true or unset; nothing in this
        // screen writes that key.
        if (SPUtils.getInstance().getBoolean("IS_GUIDE", true)) {
            caveGuideDialog = CaveGuideDialog.create();
            caveGuideDialog.showDialog(getContext());
        }

        mUser = AccountManager.getCurrentUser();
        // Without a logged-in user or store info, the bundled logo and default title are used.
        // Otherwise Glide loads the store's logo and the store's name becomes the title.
        if (mUser == null || mUser.getNew_store_info() == null) {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        } else {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());
        }
        String projectName = SPUtils.getInstance().getString("PROJECT_NAME", "默认项目");
        tvProjectNameDownload.setText(TextUtils.isEmpty(projectName) ? "默认项目" : projectName);
        // The time label is formatted once, when the view is bound, not at save time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        nowTime.setText("时间：" + simpleDateFormat.format(new Date()));
        String address = SPUtils.getInstance().getString("PROJECT_ADDRESS", "暂无地址");
        tvAdd.setText("地址：" + (TextUtils.isEmpty(address) ? "暂无地址" : address));
        // On a first bind caveTotalArea still holds its initial empty string, so the label shows
        // "--".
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
    }

    /**
     * Registers for Bluetooth indications and for the global TAG_BLUETOOTH callback. The callback
     * acts only when no device is connected: without GPS it shows a toast and the openGPS prompt,
     * and with GPS on it opens the Bluetooth screen.
     */
    private void initListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);//开启监听
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                        if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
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
     * Asks the user to enable location. The positive button opens the system location settings
     * with request code 887; the negative one only closes the dialog.
     */
    private void openGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("打开",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 887);
                                dialog.dismiss();

                            }
                        });
        builder.show();
    }

    /**
     * One handler for all toolbar buttons. measureLines is fetched from markView.getVoiceLines()
     * on every tap, before the switch, and several cases read or clear it. Dialogs and pops
     * created here keep the list from the tap that created them.
     */
    @OnClick({R.id.iv_textsize, R.id.tv_end_voice, R.id.tv_start_voice, R.id.tv_arc, R.id.iv_pre, R.id.iv_next, R.id.iv_setting, R.id.iv_ble,
            R.id.tv_cancel, R.id.tv_delete, R.id.tv_redraw, R.id.iv_back, R.id.tv_save, R.id.tv_mouse_notice, R.id.iv_line, R.id.iv_mouse,
            R.id.iv_clear, R.id.iv_revoke, R.id.tv_area})
    void onClick(View view) {
        List<IMeasureItem> measureLines = markView.getVoiceLines();
        switch (view.getId()) {
            case R.id.iv_back:
                // Back mirrors onBackPressedSupport. New (2) and append (4) screens always offer
                // to save, others only when markView reports a change, and an unchanged screen is
                // simply popped.
                if (mDataType == 2 || mDataType == 4) {
                    showSaveTipDialog();
                } else {
                    if (markView.isChanged()) {
                        // 已经改变了，弹窗确认是否保存
                        showSaveTipDialog();
                    } else {
                        getSupportDelegate().pop();
                    }
                }
                break;

            case R.id.tv_save:
                // Save by data type. Type 2 asks for a name, pre-filled from the existing record
                // when one loads, and saves on confirm. Types 3 and 4 reuse the stored record's
                // name and save at once. Any other type does nothing on this button.
                if (mDataType == 2) {
                    if (measureNameDialog == null) {
                        measureNameDialog = MeasureNameDialog.create();
                    }
                    measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                        @Override
                        public void onSure(String value, String addTime, boolean isGuide) {
                            mName = value;
                            isSaveAction = true;
                            checkPermission();
                        }

                        @Override
                        public void jumpHmc(String weightState, String weightValue, boolean biBing) {

                        }
                    });
                    caveLocalBean = caveLocalBeanDao.load(caveDetailId);
                    String unitName = null;
                    if (caveLocalBean != null) {
                        unitName = caveLocalBean.getName();
                    }
                    measureNameDialog.showDialog("测量名称", getContext(), unitName, false, false);
                } else if (mDataType == 3) {
                    caveLocalBean = caveLocalBeanDao.load(caveDetailId);
                    if (caveLocalBean != null) {
                        mName = caveLocalBean.getName();
                    }
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 4) {
                    caveLocalBean = caveLocalBeanDao.load(caveDetailId);
                    if (caveLocalBean != null) {
                        mName = caveLocalBean.getName();
                    }
                    isSaveAction = true;
                    checkPermission();
                }

                break;

            case R.id.iv_revoke:
                // 撤销
                // 先获取所有的
                List<IMeasureItem> allMeasureLines = markView.getAllMeasureLines();
                // Undo removes the most recent mark. Blank times become "0" so the comparator
                // never sees an empty string, and the list is sorted newest first. If even the
                // first item has time "0", no item carries a time and a toast is shown instead.
                // size is read before sorting and passed to deleteFlagLine.
                int size = allMeasureLines.size();
                if (allMeasureLines != null && allMeasureLines.size() > 0) {
                    for (IMeasureItem measureItem : allMeasureLines) {
                        if (TextUtils.isEmpty(measureItem.getTime())) {
                            measureItem.setTime("0");
                        }
                    }
                    Collections.sort(allMeasureLines, comparator);
                    if (allMeasureLines != null && allMeasureLines.size() > 0) {
                        if (TextUtils.isEmpty(allMeasureLines.get(0).getTime()) || Objects.equals(allMeasureLines.get(0).getTime(), "0")) {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                            return;
                        } else {
                            // Any action in progress is cancelled before the newest item is
                            // deleted. An exception from the delete becomes a toast rather than a
                            // crash.
                            markView.cancelAction();
                            try {
                                markView.deleteFlagLine(allMeasureLines.get(0), size);
                            } catch (Exception e) {
                                ToastUtils.showShort("数据异常，请稍后重试");
                            }
                        }
                    }
                }
                break;

            case R.id.iv_clear:
                // The confirm dialog is created anew each time and opens only when
                // ClickUtil.isFastClick() returns true. On confirm the current action is cancelled
                // and every mark is cleared, with no undo.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            markView.cancelAction();
                            markView.clearAllLines();
                        }

                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }
                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;

            case R.id.iv_mouse:
                // Toggles between mouse mode (cursor shown, notice hidden) and finger mode (cursor
                // hidden, background-move notice shown). It swaps the icon and label, then
                // persists the new value under CAVEMARK_MOUSE.
                if (isHand) {
                    isHand = false;
                    ToastUtils.showLong("已切换为鼠标模式");
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable3 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable3, null, null);
                    ivMouse.setText("鼠标");
                    markView.setMousetVisible(true);
                } else {
                    isHand = true;
                    markView.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    ToastUtils.showLong("已切换为手指模式");
                    Drawable drawable3 = getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable3, null, null);
                    ivMouse.setText("手指");
                }
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;

            case R.id.iv_line:
                // Toggles the guide lines: turning them off calls clearDraw and turning them on
                // calls onDrawLine. The new state is persisted under CAVEMARK_LINE for the next
                // visit.
                if (isShowLine) {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable2, null, null);
                    isShowLine = false;
                    markView.clearDraw();
                } else {
                    Drawable drawable1 = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable1, null, null);
                    isShowLine = true;
                    markView.onDrawLine();
                }
                SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                break;

            case R.id.iv_pre:
                // Previous is ignored while audio plays. Voice numbers are 1-based, so the current
                // line with number n sits at index n-1 and the previous one at n-2; with n = 3 the
                // line at index 1 becomes current. The button hides once the new current line is
                // number 1, and Next is shown again.
                if (isTalking) {
                    return;
                }
                if (measureLines != null && measureLines.size() > 0) {
                    MeasureLineBean firstVoiceStateInList = (MeasureLineBean) findFirstVoiceStateInList(measureLines);
                    if (firstVoiceStateInList != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        int markVoiceNum = firstVoiceStateInList.getMarkVoiceNum();
                        if (markVoiceNum - 1 == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        IMeasureItem measureItem3 = measureLines.get(markVoiceNum - 1 - 1);
                        ((MeasureLineBean) measureItem3).setVoiceState(true);
                        firstVoiceStateInList.setVoiceState(false);
                        markView.getMeasureView().invalidate();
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
                if (measureLines != null && measureLines.size() > 0) {
                    MeasureLineBean firstVoiceStateInList = (MeasureLineBean) findFirstVoiceStateInList(measureLines);
                    if (firstVoiceStateInList != null) {
                        int markVoiceNum = firstVoiceStateInList.getMarkVoiceNum();
                        // Next is ignored while audio plays. With current number n, the next line
                        // is at index n. If n exceeds the list size the run counts as finished and
                        // both arrows hide. Next hides when the new current line's number equals
                        // the list size.
                        if (markVoiceNum > measureLines.size()) {
                            ToastUtils.showLong("语音播报已经结束");
                            ivNext.setVisibility(View.GONE);
                            ivPre.setVisibility(View.GONE);
                            return;
                        }
                        ivPre.setVisibility(View.VISIBLE);
                        IMeasureItem measureItem3 = measureLines.get(markVoiceNum);
                        firstVoiceStateInList.setVoiceState(false);
                        ((MeasureLineBean) measureItem3).setVoiceState(true);
                        markView.getMeasureView().invalidate();
                        if (((MeasureLineBean) measureItem3).getMarkVoiceNum() == measureLines.size()) {//判断是否是最后一个元素
                            ivNext.setVisibility(View.GONE);
                        } else {
                            ivNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_delete:
                markView.deleteLine();
                break;

            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markView.cancelAction();
                break;

            case R.id.tv_mouse_notice:
                // Flips between drawing and moving or scaling the background image. The notice
                // text names the mode that the next tap switches to.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    markView.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开始测量");
                    markView.setBgMove(true);
                }
                break;

            case R.id.tv_area:
                // Opens the area dialog seeded with the computed area. A confirmed value goes into
                // definitionArea, which takes priority when saving until checkArea next computes a
                // positive area and clears it.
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

            case R.id.iv_setting:
                // A new pop is built on every tap with the current colour, text size and stroke
                // width. On confirm the fields and markView are updated together, so updateSpUI
                // later reapplies the same values.
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int color, int textSize, int lineWidth) {
                        CaveMarkLocalDelegate.this.color = color;
                        CaveMarkLocalDelegate.this.textSize = textSize;
                        CaveMarkLocalDelegate.this.lineWidth = lineWidth;
                        markView.updateSize(textSize);
                        markView.updateColor(color);
                        markView.updateLineWidth(lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.iv_textsize:
                // The tool pop is built once. Its buttons switch markView to tool codes 106, 105,
                // 102, 104 and 103, while the background, window and colour buttons do nothing.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextLocalSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextLocalSizePop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markView.changeTool(106);
                        }

                        @Override
                        public void onChai() {
                            markView.changeTool(105);
                        }

                        @Override
                        public void onBg() {

                        }

                        @Override
                        public void onWindow() {

                        }

                        @Override
                        public void onAngle() {
                            markView.changeTool(102);
                        }

                        @Override
                        public void onText() {
                            markView.changeTool(104);
                        }

                        @Override
                        public void onVoice() {
                            // The voice toggle is ignored during playback. Leaving voice mode
                            // clears every voice flag and number on the captured list, empties it
                            // and resets the view's numbering, so a later voice run starts again
                            // from number 1. updateTalkUI then announces the new mode.
                            if (isTalking) {
                                return;
                            }
                            if (measureType == MEASURE_TYPE_NORMAL) {
                                measureType = MEASURE_TYPE_VOICE;
                                caveTextSizePop.setVoiceBg();
                            } else if (measureType == MEASURE_TYPE_VOICE) {
                                measureType = MEASURE_TYPE_NORMAL;
                                caveTextSizePop.setVoiceNormal();
                                if (measureLines != null && measureLines.size() > 0) {
                                    for (int i = 0; i < measureLines.size(); i++) {
                                        MeasureLineBean measureItem = (MeasureLineBean) measureLines.get(i);
                                        measureItem.setVoiceState(false);
                                        measureItem.setMarkVoiceNum(0);
                                    }
                                }
                                measureLines.clear();
                                markView.reSetVoiceNum();
                                markView.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onOril() {
                            markView.changeTool(103);
                        }

                        @Override
                        public void onColor() {
                        }
                    });
                }
                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.iv_ble:
                // From Android 6.0 onward the inherited openBlueToothWithCheck is called; older
                // versions open the Bluetooth screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;

            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markView.reDrawFast();
                break;

            case R.id.tv_arc:
                // The arc dialog is created once and opened with empty texts. Its confirm passes
                // width, height and radio into the three-string updateValue.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String width, String height, String radio) {
                            updateValue(width, height, radio);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;

            case R.id.tv_start_voice:
                // Voice measuring needs a connected device; without one a spoken prompt and a
                // toast are given. startMeasureWithVoice returns false when no voice lines exist,
                // which leaves the buttons untouched. With more than one line, Next is offered.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                    return;
                }
                boolean isInVoiceModel = startMeasureWithVoice();
                if (isInVoiceModel) {
                    isTalkingMeasure = true;
                    tvEndVoice.setVisibility(View.VISIBLE);
                    tvStartVoice.setVisibility(View.GONE);
                    if (measureLines != null && measureLines.size() > 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_end_voice:
                // Ending is blocked while audio plays and offered only when voice lines exist. The
                // confirm dialog is created once, so its reset loop works on the list captured at
                // that first tap. On confirm the run ends, the end clip plays and all voice flags
                // and numbers are cleared.
                if (isTalking) {
                    return;
                }
                if (measureLines != null && measureLines.size() > 0) {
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
                                if (measureLines != null && measureLines.size() > 0) {
                                    for (int i = 0; i < measureLines.size(); i++) {
                                        MeasureLineBean measureItem = (MeasureLineBean) measureLines.get(i);
                                        measureItem.setVoiceState(false);
                                        measureItem.setMarkVoiceNum(0);
                                    }
                                }
                                measureLines.clear();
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
        }
    }

    /**
     * 开始语音测量
     */
    private boolean startMeasureWithVoice() {
        // Starts a voice run at the first voice line, highlighting it and playing the start clip
        // if its number is 1. It returns whether a run began, so the caller can swap the start and
        // end buttons.
        List<IMeasureItem> measureLines = markView.getVoiceLines();
        if (measureLines != null && measureLines.size() > 0) {
            IMeasureItem measureItem1 = measureLines.get(0);
            int markVoiceNum = ((MeasureLineBean) measureItem1).getMarkVoiceNum();
            startSingleLineMeasureWithVoice(measureItem1, markVoiceNum);
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    // 单个语音测量
    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int markVoiceNum) {
        // Marks one line as the current voice target and redraws. The start clip plays only for
        // number 1, so talkMeasure, which passes the next number (2 or more), moves on silently.
        if (markVoiceNum == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) measureItem).setVoiceState(true);
        markView.getMeasureView().invalidate();
    }

    // 开始语音请求
    private void startRequestTalk(String numStr) {
        // 然后获取到这个numStr 开始请求数据
        RestClient
                .builder()
                .url("api/speeches")
                .params("text", numStr)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    // startRequestTalk posts the text to api/speeches. On success the response's
                    // "url" is played as audio, but only if nothing is playing, so a clip still
                    // sounding suppresses the spoken reading. The listener keeps isTalking in step
                    // with playback, and an unsuccessful response shows its message.
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            JSONObject resultObj = JSON.parseObject(responseEntity.getObj());
                            String absolutePath = resultObj.getString("url");
                            Uri uri = Uri.parse(absolutePath);
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri uri) {
                                        // 如果是开始，改变状态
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
                .build()
                .post();
    }

    /**
     * Creates one save-prompt dialog lazily. Confirm saves at once for data type 3, keeping the
     * current mName; other types ask for a name first. Cancel deletes the picture held by
     * BigPicManager and leaves without saving.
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
                                public void onSure(String value, String addTime, boolean isGuide) {
                                    mName = value;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String weightState, String weightValue, boolean biBing) {

                                }
                            });
                        }
                        caveLocalBean = caveLocalBeanDao.load(caveDetailId);
                        String unitName = null;
                        if (caveLocalBean != null) {
                            unitName = caveLocalBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", getContext(), unitName, false, false);
                    }
                }

                @Override
                public void onCancel() {
                    delUriPic(BigPicManager.getUri());
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());
    }

    /**
     * Returning true consumes the back press while the save prompt shows; returning false lets the
     * framework pop the screen normally.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mDataType == 2 || mDataType == 4) {
            showSaveTipDialog();
            return true;
        } else {
            if (markView.isChanged()) {
                // 已经改变了，弹窗确认是否保存
                showSaveTipDialog();
                return true;
            } else {
                return false;
            }
        }
    }


    // 保存的标记
    private void saveMeasureLines(String path) {
        // Final save step, run on the main thread after the thumbnail PNG is written. The marks
        // serialised by CaveUtil.getCaveData go to newData (2), updateEdit (4) or editData (3),
        // and the temporary picture from BigPicManager is then deleted. An empty path stops here
        // with a toast.
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("保存缩略图失败");
        } else {
            List<IMeasureItem> allLines = markView.getAllMeasureLines();
            String caveData = CaveUtil.getCaveData(allLines);
            if (mDataType == 2) {
                newData(path, caveData);
            } else if (mDataType == 4) {
                updateEdit(path, caveData);
            } else if (mDataType == 3) {
                editData(path, caveData);
            }
            delUriPic(BigPicManager.getUri());
        }
    }

    /**
     * Builds and inserts a new cave record. The current time, formatted to the second, serves as
     * record id, creation time, detail id and install id. Canvas and picture sizes are stored as
     * strings next to the marks, so parseBean2Lines can later rescale coordinates to another
     * picture size. The new cave goes first in the project's list and its thumbnail becomes the
     * project cover.
     */
    private void newData(String url, String json) {
        caveLocalBean = new CaveLocalBean();
        @SuppressLint("SimpleDateFormat") String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveLocalBean.setId(format);
        caveLocalBean.setCreated_at(format);
        caveLocalBean.setName(mName);
        caveLocalBean.setProject_id(mId);
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        dataBeanX.setJson(json);
        dataBeanX.setThumbnail(url);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(height));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));
        caveLocalBean.setData(dataBeanX);
        List<CaveLocalBean.CaveDetailBean> caveDetailBeans = new ArrayList<>();
        CaveLocalBean.CaveDetailBean detailBean = new CaveLocalBean.CaveDetailBean();
        detailBean.setIs_shortcut(0);
        detailBean.setData(dataBeanX);
        detailBean.setCreated_at(format);
        detailBean.setId(format);
        // Area priority is a typed definitionArea, then the computed caveTotalArea, else 0. For
        // example, a computed "3.5" with nothing typed stores 3.5f on the detail.
        if (!TextUtils.isEmpty(definitionArea)) {
            // 如果手动修改了面积
            detailBean.setTotal_area(Float.valueOf(definitionArea));
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                // 如果没有修改，但是有自己的面积的话
                detailBean.setTotal_area(Float.valueOf(caveTotalArea));
            } else {
                detailBean.setTotal_area(0f);
            }
        }
        caveDetailBeans.add(detailBean);
        caveLocalBean.setCave_detail(caveDetailBeans);
        ProjectInstallBean projectInstall = caveLocalBean.getProject_install();
        if (projectInstall == null) {
            projectInstall = new ProjectInstallBean();
        }
        projectInstall.setName(mName);
        projectInstall.setId(format);
        caveLocalBean.setProject_install(projectInstall);
        // The record keeps the same choice as text, with an empty string instead of 0.
        if (!TextUtils.isEmpty(definitionArea)) {
            // 如果面积修改了的话(不为空)
            caveLocalBean.setTotal_area(definitionArea);
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveLocalBean.setTotal_area(caveTotalArea);
        } else {
            caveLocalBean.setTotal_area("");
        }
        caveLocalBeanDao.insert(caveLocalBean);
        projectLocalBean = projectLocalBeanDao.load(mId);
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves == null) {
            caves = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest cave first in the project's list.
        caves.add(0, caveLocalBean);
        projectLocalBean.setCaves(caves);
        projectLocalBean.setCover_src(url);
        projectLocalBeanDao.update(projectLocalBean);
        ToastUtils.showLong("保存成功");
        LatteLoader.stopLoading();
        getSupportDelegate().pop();
    }

    /**
     * Appends a new detail entry, timestamped as in newData, to the record held in caveLocalBean
     * and updates the record's data and area; it does nothing if no record is held. Every cave in
     * the project with the same id then receives the new detail list, data and area, and the
     * thumbnail becomes the project cover. A missing project row just closes the screen.
     */
    private void updateEdit(String url, String json) {
        if (caveLocalBean != null) {
            @SuppressLint("SimpleDateFormat") String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
            int width = markView.getWidth();
            int height = markView.getHeight();
            int picWidth = markView.getPicWidth();
            int picHeight = markView.getPicHeight();
            dataBeanX.setJson(json);
            dataBeanX.setThumbnail(url);
            dataBeanX.setUrl(mImageUrl);
            dataBeanX.setHeight(String.valueOf(height));
            dataBeanX.setWidth(String.valueOf(width));
            dataBeanX.setPicWidth(String.valueOf(picWidth));
            dataBeanX.setPicHeight(String.valueOf(picHeight));
            caveLocalBean.setData(dataBeanX);
            List<CaveLocalBean.CaveDetailBean> caveDetailBeans = caveLocalBean.getCave_detail();
            CaveLocalBean.CaveDetailBean detailBean = new CaveLocalBean.CaveDetailBean();
            detailBean.setIs_shortcut(0);
            detailBean.setData(dataBeanX);
            detailBean.setCreated_at(format);
            detailBean.setId(format);
            if (!TextUtils.isEmpty(definitionArea)) {
                // 如果手动修改了面积
                detailBean.setTotal_area(Float.valueOf(definitionArea));
            } else {
                if (!TextUtils.isEmpty(caveTotalArea)) {
                    detailBean.setTotal_area(Float.valueOf(caveTotalArea));
                } else {
                    detailBean.setTotal_area(0f);
                }
            }
            caveDetailBeans.add(detailBean);
            caveLocalBean.setCave_detail(caveDetailBeans);
            if (!TextUtils.isEmpty(definitionArea)) {
                // 如果面积修改了的话(不为空)
                caveLocalBean.setTotal_area(definitionArea);
            } else if (!TextUtils.isEmpty(caveTotalArea)) {
                caveLocalBean.setTotal_area(caveTotalArea);
            } else {
                caveLocalBean.setTotal_area("");
            }
            caveLocalBeanDao.update(caveLocalBean);
            projectLocalBean = projectLocalBeanDao.load(mId);
            if (projectLocalBean == null) {
                LatteLoader.stopLoading();
                getSupportDelegate().pop();
                return;
            }
            List<CaveLocalBean> caves = projectLocalBean.getCaves();
            for (int i = 0; i < caves.size(); i++) {
                if (caves.get(i).getId().equals(caveLocalBean.getId())) {
                    caves.get(i).setCave_detail(caveDetailBeans);
                    caves.get(i).setData(dataBeanX);
                    caves.get(i).setTotal_area(caveLocalBean.getTotal_area());
                }
            }
            projectLocalBean.setCaves(caves);
            projectLocalBean.setCover_src(url);
            projectLocalBeanDao.update(projectLocalBean);
            ToastUtils.showLong("保存成功");
            LatteLoader.stopLoading();
            getSupportDelegate().pop();
        }
    }

    /**
     * Deletes a picture by URI. From Android 7.0 it grants read permission to this package and
     * deletes through the content resolver; before that it resolves a file path and deletes the
     * file. Any exception is ignored, so a failed delete does not stop saving or leaving.
     */
    private void delUriPic(Uri uri) {
        if (uri != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.grantUriPermission("com.pelviren.measure_master", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.getContentResolver().delete(uri, null, null);
                } else {
                    File file = new File(ImageUtil.getRealFilePath(getContext(), uri));
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rewrites the detail entry whose id equals itemId, keeping itemId as both id and created_at,
     * and replaces the record's data and area. Other entries are left as they are; when none
     * matches, only the record-level data and area change. The project's matching cave is then
     * synced and the project cover updated.
     */
    private void editData(String url, String json) {
        if (caveLocalBean != null) {
            caveLocalBean.setProject_id(mId);
            CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
            int width = markView.getWidth();
            int height = markView.getHeight();
            int picWidth = markView.getPicWidth();
            int picHeight = markView.getPicHeight();
            dataBeanX.setJson(json);
            dataBeanX.setThumbnail(url);
            dataBeanX.setUrl(mImageUrl);
            dataBeanX.setHeight(String.valueOf(height));
            dataBeanX.setWidth(String.valueOf(width));
            dataBeanX.setPicWidth(String.valueOf(picWidth));
            dataBeanX.setPicHeight(String.valueOf(picHeight));
            caveLocalBean.setData(dataBeanX);
            List<CaveLocalBean.CaveDetailBean> caveDetailBeans = caveLocalBean.getCave_detail();
            for (CaveLocalBean.CaveDetailBean detailBean : caveDetailBeans) {
                if (detailBean.getId().equals(itemId)) {
                    detailBean.setIs_shortcut(0);
                    detailBean.setData(dataBeanX);
                    detailBean.setCreated_at(itemId);
                    detailBean.setId(itemId);
                    if (!TextUtils.isEmpty(definitionArea)) {
                        // 如果手动修改了面积
                        detailBean.setTotal_area(Float.valueOf(definitionArea));
                    } else {
                        if (!TextUtils.isEmpty(caveTotalArea)) {
                            detailBean.setTotal_area(Float.valueOf(caveTotalArea));
                        } else {
                            detailBean.setTotal_area(0f);
                        }
                    }
                }
            }
            caveLocalBean.setCave_detail(caveDetailBeans);
            if (!TextUtils.isEmpty(definitionArea)) {
                // 如果面积修改了的话(不为空)
                caveLocalBean.setTotal_area(definitionArea);
            } else if (!TextUtils.isEmpty(caveTotalArea)) {
                caveLocalBean.setTotal_area(caveTotalArea);
            } else {
                caveLocalBean.setTotal_area("");
            }
            caveLocalBeanDao.update(caveLocalBean);
            projectLocalBean = projectLocalBeanDao.load(mId);
            if (projectLocalBean == null) {
                LatteLoader.stopLoading();
                getSupportDelegate().pop();
                return;
            }
            List<CaveLocalBean> caves = projectLocalBean.getCaves();
            if (caves != null && caves.size() > 0) {
                for (CaveLocalBean cave : caves) {
                    if (cave.getId().equals(caveLocalBean.getId())) {
                        cave.setData(caveLocalBean.getData());
                        cave.setCave_detail(caveLocalBean.getCave_detail());
                        cave.setTotal_area(caveLocalBean.getTotal_area());
                    }
                }
                projectLocalBean.setCaves(caves);
            }
            projectLocalBean.setCover_src(url);
            projectLocalBeanDao.update(projectLocalBean);
            ToastUtils.showLong("保存成功");
            LatteLoader.stopLoading();
            getSupportDelegate().pop();
        } else {
            caveLocalBean = caveLocalBeanDao.load(caveDetailId);
        }
    }

    /**
     * Saving needs camera and storage permission. When both are granted the thumbnail step starts
     * at once; otherwise it starts after the user grants them, and a denial only shows a toast.
     */
    private void checkPermission() {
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
     * Renders the marks onto a mutable copy of the source bitmap, keeping the source's pixel
     * config or using ARGB_8888 when that is unknown. saveBitmap then exports a watermarked
     * gallery image, and an AsyncTask writes the rendered bitmap as PNG to thumbnailTempPath
     * before saveMeasureLines continues on the main thread. newData, updateEdit, editData or the
     * failure branches here stop the loader shown at the start.
     */
    private void uploadThumbnail() {
        if (isDestoryed) {
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap srcBmp = markView.getSrcBmp();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (srcBmp != null && srcBmp.getConfig() != null) {
            config = srcBmp.getConfig();
        }
        if (srcBmp == null) {
            ToastUtils.showLong("未获取到图片，请稍后再试");
            LatteLoader.stopLoading();
            return;
        }
        Bitmap copy = srcBmp.copy(config, true);
        Bitmap resultBitmap;
        Matrix matrix = new Matrix();
        // Below scale 1 the bitmap keeps its size and the marks are drawn with factor 1.0. From
        // scale 1 upward the bitmap is enlarged by the view's scale, so 1000×800 at scale 1.5
        // becomes 1500×1200, and doDraw uses its own default.
        if (markView.getScale() < 1.0f) {
            matrix.postScale(1.0f, 1.0f);
            resultBitmap = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, false);
            Canvas canvas = new Canvas(resultBitmap);
            markView.getMeasureView().doDraw(canvas, 1.0f);
        } else {
            matrix.postScale(markView.getScale(), markView.getScale());
            resultBitmap = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, false);
            Canvas canvas = new Canvas(resultBitmap);
            markView.getMeasureView().doDraw(canvas);
        }
        // The gallery export runs synchronously on the main thread, before the background PNG
        // write.
        saveBitmap(resultBitmap);
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // The view may be gone when the write finishes; in that case nothing further
                // happens, and the loader is not stopped here.
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    saveMeasureLines(thumbnailTempPath);
                } else {
                    ToastUtils.showLong("上传缩略图失败");
                    LatteLoader.stopLoading();
                    Log.i("AAAA", "缩略图保存失败");
                }
            }
        }.execute(resultBitmap);
    }

    /**
     * 水印截屏生成图片
     */
    private void saveBitmap(Bitmap srcBmp) {
        // Builds the exported photo. The rlBottomDownload layout is captured, scaled to 30% of the
        // photo width by 25% of that same width, and stamped 20 px from the left and 30 px above
        // the bottom. A 2000×1500 photo gets a 600×500 stamp at (20, 970).
        int bottomBitmapWidth = (int) (srcBmp.getWidth() * 0.3);
        int bottomBitmapHeight = (int) (srcBmp.getWidth() * 0.25);
        //将要保存的图片View
        //设置缓存
        boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = rlBottomDownload.willNotCacheDrawing();
        rlBottomDownload.setDrawingCacheEnabled(true);
        rlBottomDownload.setWillNotCacheDrawing(false);
        Bitmap bitmap;
        Bitmap cacheBitmap = rlBottomDownload.getDrawingCache();
        // If no cache was produced, the layout is measured and laid out at its current size and
        // the cache is rebuilt.
        if (cacheBitmap == null) {
            rlBottomDownload.measure(View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getHeight(), View.MeasureSpec.EXACTLY));
            rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(),
                    rlBottomDownload.getMeasuredHeight());
            rlBottomDownload.buildDrawingCache();
            bitmap = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
        } else {
            bitmap = Bitmap.createBitmap(cacheBitmap);
        }
        //回收资源
        rlBottomDownload.destroyDrawingCache();
        rlBottomDownload.setWillNotCacheDrawing(willNotCacheDrawing);
        rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        if (bitmap == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        int x = 20;
        int y = srcBmp.getHeight() - bottomBitmapHeight - 30;
        Bitmap watermarkBitmap = getNewBitmap(bitmap, bottomBitmapWidth, bottomBitmapHeight);
        // The stamp is drawn at full opacity (255) without recycling the source, which is still
        // handed to the PNG task afterwards.
        Bitmap werkMarkBitmap = ImageUtils.addImageWatermark(srcBmp, watermarkBitmap, x, y, 255, false);
        Bitmap newBitmap = Bitmap.createBitmap(werkMarkBitmap, 0, 0, werkMarkBitmap.getWidth(), werkMarkBitmap.getHeight());
        String dcim = PathUtils.getExternalDcimPath();
        String imgName = System.currentTimeMillis() + ".jpg";
        // The JPEG is written under DCIM with a millisecond-based name, decoded again and inserted
        // into MediaStore. A media scan broadcast is sent for the file, and the file itself is
        // then deleted.
        if (ImageUtils.save(newBitmap, new File(dcim, imgName), Bitmap.CompressFormat.JPEG)) {
            File lastPhotoFile = new File(dcim, imgName);
            MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(lastPhotoFile.getAbsolutePath()), lastPhotoFile.getName(), null);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(lastPhotoFile);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            lastPhotoFile.delete();
        }
    }

    /**
     * 按新的宽高缩放图片
     */
    public Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight) {
        // Scales a bitmap to an exact size with separate x and y factors, so the aspect ratio can
        // change. For example, 900×300 to 600×500 uses factors of about 0.667 and 1.667, with
        // filtering on.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        if (widthPixels < 1080) {
            markView.setresolution(true);
        } else {
            markView.setresolution(false);
        }

        if (mDataType == 3) {
            markView.setImageLayer(mImageUrl);
        } else if (mDataType == 2) {
            markView.setImageLayer(mImageUrl);
        } else if (mDataType == 4) {
            markView.setImageLayer(mImageUrl);
        }

        flScene.setVisibility(View.INVISIBLE);

        updatePartUIByPermission(userType);
        // updateSpUI runs afterwards and applies the color field again, which replaces this value
        // if the two differ.
        markView.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));
        updateTalkUI();
        updateSpUI();
    }

    /**
     * Applies the persisted guide-line and input-mode flags to the buttons and markView, then
     * pushes the current text size, colour and stroke width.
     */
    private void updateSpUI() {
        if (!isShowLine) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.measure_widandheight);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable2, null, null);
        } else {
            Drawable drawable1 = getResources().getDrawable(R.drawable.measure_widandheight_select);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawable1, null, null);
            markView.onDrawLine();
        }
        if (isHand) {
            tvMouseNotice.setVisibility(View.VISIBLE);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable1, null, null);
            ivMouse.setText("鼠标");
            markView.setMousetVisible(false);

        } else {
            markView.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);
            Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_hand);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable2, null, null);
            ivMouse.setText("手指");
        }
        markView.updateSize(textSize);
        markView.updateColor(color);
        markView.updateLineWidth(lineWidth);
    }

    /**
     * Shows the voice start button only in voice mode and passes the mode to markView. The first
     * call is silent; later calls play the matching mode clip and show a toast.
     */
    private void updateTalkUI() {
        if (measureType == MEASURE_TYPE_VOICE) {
            tvStartVoice.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                // 播放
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

    // 使用本地播放
    private void playNativeVoice(int resId) {
        // Plays a clip from res/raw through an android.resource URI built from the package name
        // and resource id, stopping anything already playing. The listener keeps isTalking true
        // from start until stop or completion.
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + resId);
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

    /**
     * Ignores the user type and shows the save and Bluetooth buttons.
     */
    private void updatePartUIByPermission(String userTypes) {
        tvSave.setVisibility(View.VISIBLE);
        ivBle.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
    }

    /**
     * Replaces the manager's connect listener with one bound to this screen, sets the Bluetooth
     * icon from the current connection and, when a device is connected, starts indications.
     * BLUEDEVICES 1 or 2 uses indicateNew and other values use indicate; a device that connects
     * later gets the same choice.
     */
    private void initBle() {
        final BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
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
        if (currentBleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (currentBleDevice != null) {
            int type = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (type == 1 || type == 2) {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "MARK_CHANGE_MOUSE_TRUE":
                markView.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable3 = getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable3, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markView.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable drawable4 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable4, null, null);
                ivMouse.setText("鼠标");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Turns a stored JSON array into drawable items for a picture of the given size. Each
     * coordinate is scaled by the current picture size divided by the saved picWidth/picHeight;
     * saved 1000 wide and shown at 1500 gives factor 1.5, so start_x 200 becomes 300. The factor
     * stays 1 when saved sizes are missing or 0. Types 0, 1, 2, 3 and 5 become line, angle, arc,
     * text and the "拆" text; other types are skipped, and empty JSON returns null.
     */
    private List<IMeasureItem> parseBean2Lines(CaveLocalBean.DataBeanX dataBean, int picWidth, int picHeight) {
        String json = dataBean.getJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            // Every pair of backslash characters is removed before parsing; String.replace is
            // literal, not a regular expression.
            String realJson = json.replace("\\\\", "");
            json = realJson;
        }
        JSONArray jsonArray = JSON.parseArray(json);
        int jsonSize = jsonArray.size();
        float targetPicWidth = picWidth;
        float targetPicHeight = picHeight;
        // 数据矫正误差
        float offsetWidth = 1;
        float offsetHeight = 1;
        String width = dataBean.getWidth();
        String height = dataBean.getHeight();
        String picWidthStr = dataBean.getPicWidth();
        String picHeightStr = dataBean.getPicHeight();
        if (!TextUtils.isEmpty(width)) {
            if (!TextUtils.isEmpty(picWidthStr)) {
                // 如果width不为空
                float widths = Float.parseFloat(width);
                float picWidths = Float.parseFloat(picWidthStr);
                if (widths != 0 && picWidths != 0) {
                    float wid = (targetPicWidth / picWidths);
                    offsetWidth = wid;
                }
            }
        }
        if (!TextUtils.isEmpty(height)) {
            if (!TextUtils.isEmpty(picHeightStr)) {
                // 如果height不为空
                float heights = Float.parseFloat(height);
                float picHeights = Float.parseFloat(picHeightStr);
                if (heights != 0 && picHeights != 0) {
                    float hei = (targetPicHeight / picHeights);
                    offsetHeight = hei;
                }
            }
        }
        List<IMeasureItem> measureItemBeans = new ArrayList<>();
        for (int index = 0; index < jsonSize; index++) {
            JSONObject pointJO = jsonArray.getJSONObject(index);
            int type = pointJO.getIntValue("type");
            float start_x = pointJO.getFloatValue("start_x") * offsetWidth;
            float start_y = pointJO.getFloatValue("start_y") * offsetHeight;
            float end_x = pointJO.getFloatValue("end_x") * offsetWidth;
            float end_y = pointJO.getFloatValue("end_y") * offsetHeight;
            float startGuide_x = pointJO.getFloatValue("startGuide_x") * offsetWidth;
            float startGuide_y = pointJO.getFloatValue("startGuide_y") * offsetHeight;
            float endGuide_x = pointJO.getFloatValue("endGuide_x") * offsetWidth;
            float endGuide_y = pointJO.getFloatValue("endGuide_y") * offsetHeight;
            int index2 = pointJO.getIntValue("index");
            String line_name = pointJO.getString("line_name");
            int intValue = pointJO.getIntValue("color");
            int targetColor = intValue;
            // Positive stored colours are treated as RGB without alpha and become "#ff" plus their
            // hex digits. For example, 0x00FF00 gives "ff00", which is padded with zeros to
            // "00ff00" and then becomes "#ff00ff00". Zero and negative values are used unchanged.
            if (intValue > 0) {
                String hexString = Integer.toHexString(intValue);
                while (hexString.length() < 6) {
                    hexString = "0" + hexString;
                }
                String colorStr = "#ff" + hexString;
                targetColor = hextoColor(colorStr);
            }
            String value = pointJO.getString("value");
            if (type == 0) {
                //线段
                MeasureLineBean measureLineBean = new MeasureLineBean();
                measureLineBean.setLine_name(line_name);
                measureLineBean.setStartPoint(new PointF(start_x, start_y));
                measureLineBean.setEndPoint(new PointF(end_x, end_y));
                measureLineBean.setGuidPoint2Start(new PointF(startGuide_x, startGuide_y));
                measureLineBean.setGuidePoint2End(new PointF(endGuide_x, endGuide_y));
                measureLineBean.setOrderNum(index2);
                measureLineBean.setMeasureValue(value);
                measureLineBean.setColor(targetColor);
                measureLineBean.setState(205);
                measureItemBeans.add(measureLineBean);
            } else if (type == 1) {
                // 角度
                MeasureAngle measureAngle = new MeasureAngle();
                // 角度的原点在line的end点
                measureAngle.setBasePoint(new PointF(end_x, end_y));
                // Mirrors the export in getOrganizedMeasureLine: the angle's start comes from
                // endGuide and its end from start, so a saved angle reloads with the same three
                // points.
                measureAngle.setStartPoint(new PointF(endGuide_x, endGuide_y));
                measureAngle.setEndPoint(new PointF(start_x, start_y));
                measureAngle.setMeasureValue(value);
                measureAngle.setOrderNum(index2);
                measureAngle.setColor(targetColor);
                measureAngle.setState(404);
                measureItemBeans.add(measureAngle);
            } else if (type == 2) {
                // 拱
                String value1 = pointJO.getString("sub_value");
                MeasureLineCircleBean measureLineCircleBean = new MeasureLineCircleBean();
                measureLineCircleBean.setStartPoint(new PointF(start_x, start_y));
                measureLineCircleBean.setEndPoint(new PointF(end_x, end_y));
                measureLineCircleBean.setGuidPoint2Start(new PointF(startGuide_x, startGuide_y));
                measureLineCircleBean.setGuidePoint2End(new PointF(endGuide_x, endGuide_y));
                measureLineCircleBean.setOrderNum(index2);
                measureLineCircleBean.setMeasureValue(value);
                measureLineCircleBean.setMeasureValueH(value1);
                measureLineCircleBean.setColor(targetColor);
                measureLineCircleBean.setState(205);
                measureItemBeans.add(measureLineCircleBean);
            } else if (type == 3) {
                int intValue2 = pointJO.getIntValue("font_size");
                // 文字
                MeasureText measureText = new MeasureText();
                // 文字的中心点为 left x + right x 取平均 left top y + left bottom y取平均
                measureText.setMiddlePoint(new PointF((start_x + end_x) / 2, (start_y + startGuide_y) / 2));
                measureText.setOrderNum(index2);
                measureText.setMeasureContent(value);
                measureText.setColor(targetColor);
                measureText.setFont_size(intValue2);
                measureText.setState(302);
                measureItemBeans.add(measureText);
            } else if (type == 5) {
                // 文字
                MeasureChaiText measureText = new MeasureChaiText();
                // 文字的中心点为 left x + right x 取平均 left top y + left bottom y取平均
                measureText.setMiddlePoint(new PointF((start_x + end_x) / 2, (start_y + startGuide_y) / 2));
                measureText.setOrderNum(index2);
                measureText.setMeasureContent("拆");
                measureText.setColor(targetColor);
                measureText.setState(302);
                measureItemBeans.add(measureText);
            }
        }
        return measureItemBeans;
    }

    /**
     * Accepts only "#" followed by exactly eight hex digits; anything else becomes "#00ffffff", a
     * fully transparent white. "#ff00ff00" parses as opaque green, while a stored colour with more
     * than six hex digits yields nine digits after "#" and falls back to transparent.
     */
    public static int hextoColor(String hex) {
        String reg = "#[a-f0-9A-F]{8}";
        if (!Pattern.matches(reg, hex)) {
            hex = "#00ffffff";
        }
        return Color.parseColor(hex);
    }


    @Override
    public void onIndicateSuccess() {

    }

    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        String hex = new String(data);
        if (TextUtils.isEmpty(hex)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (hex.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int str = 0;
        int deviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (deviceType == 1) {
            try {
                String s = new String(data, "utf-8");
                if (s.contains("ATD")) {
                    // Bytes 3 to 6 form a big-endian 32-bit number that is divided by 10 with
                    // integer division, so 00 00 27 10 gives 10000 and then 1000. A frame without
                    // "ATD" leaves str at 0, which is still forwarded.
                    int byte3 = StringUtil.unsignedToBytes(data[3]) << 8;
                    int byte4 = StringUtil.unsignedToBytes(data[4]);
                    int byte5 = byte3 | byte4;
                    int byte6 = byte5 << 8 | StringUtil.unsignedToBytes(data[5]);
                    int byte7 = (byte6 << 8 | StringUtil.unsignedToBytes(data[6])) / 10;
                    str = byte7;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (isTalkingMeasure) {
                talkMeasure(String.valueOf(str));
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(str));
                }
            }
        } else if (deviceType == 2) {
            try {
                String s = new String(data, "utf-8");
                if (s.contains("error"))
                    return;
                // Device type 2 sends text with the value before the first "m". It is multiplied
                // by 1000 and truncated to an int, so "2.5m" gives 2500. A frame without "m" is
                // dropped. Text that is not a number leaves str at 0.
                if (!s.contains("m")) {
                    return;
                }
                s = s.substring(0, s.indexOf("m"));
                float v = Float.valueOf(s);
                v = v * 1000;
                str = (int) v;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (isTalkingMeasure) {
                talkMeasure(String.valueOf(str));
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(str));
                }
            }
        } else {
            if (hex.indexOf("g") != -1) {
                // A frame whose first ">" comes before its last "g" is ignored. Otherwise the
                // value runs up to the first ">": after the first "o" when the text contains
                // "g10o", else after the last "g". For example, "<s0g1520>" gives "1520".
                if (hex.indexOf(">") < hex.lastIndexOf("g")) {
                    return;
                }
                if (hex.contains("g10o")) {
                    hex = hex.substring(hex.indexOf("o") + 1, hex.indexOf(">"));
                } else {
                    hex = hex.substring(hex.lastIndexOf("g") + 1, hex.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    talkMeasure(hex);
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(hex);
                    }
                }
            }
        }
    }

    /**
     * Stores a reading on the current voice line, recomputes the area and moves on. With current
     * number n and more lines left (size > n), the value plus "毫米" is spoken and the line at index
     * n becomes current; Next hides when n + 1 equals the size. With three lines and n = 2, index
     * 2 becomes current and Next hides. On the last line the value is spoken with the end phrase
     * and the run is reset.
     */
    private void talkMeasure(String numStr) {
        List<IMeasureItem> measureLines = markView.getVoiceLines();
        if (measureLines != null && measureLines.size() > 0) {
            MeasureLineBean itemCheck = (MeasureLineBean) findFirstVoiceStateInList(measureLines);
            if (itemCheck == null) {
                return;
            }
            int voiceCount = itemCheck.getMarkVoiceNum();
            itemCheck.setMeasureValue(numStr);
            itemCheck.setVoiceState(false);
            markView.getMeasureView().invalidate();
            checkArea();
            if (measureLines.size() > voiceCount) {
                startRequestTalk(numStr + "毫米");
                startSingleLineMeasureWithVoice(measureLines.get(itemCheck.getMarkVoiceNum()), itemCheck.getMarkVoiceNum() + 1);
                ivPre.setVisibility(View.VISIBLE);
                if (voiceCount + 1 == measureLines.size()) {
                    ivNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                // Finishing resets the voice numbers only; the current line's voice flag was
                // already cleared above.
                startRequestTalk(numStr + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (measureLines != null && measureLines.size() > 0) {
                    for (int i = 0; i < measureLines.size(); i++) {
                        MeasureLineBean measureItem = (MeasureLineBean) measureLines.get(i);
                        measureItem.setMarkVoiceNum(0);
                    }
                }
                measureLines.clear();
                markView.reSetVoiceNum();
                markView.getMeasureView().invalidate();
            }
        }
    }

    /**
     * Returns the first line whose voice flag is set, which the previous/next buttons and
     * talkMeasure treat as the current line. It returns null when no flag is set or the list is
     * empty, and casts each element to MeasureLineBean.
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> measureLines) {
        if (measureLines != null && measureLines.size() > 0) {
            for (int i = 0; i < measureLines.size(); i++) {
                MeasureLineBean measureLineBean = (MeasureLineBean) measureLines.get(i);
                if (measureLineBean.isVoiceState()) {
                    return measureLineBean;
                }
            }
        }
        return null;
    }

    @Override
    public void updateValue(String value, boolean isFinish, boolean isFixD,
                            boolean isFixA, String line_name) {
        if (isDestory) {
            return;
        }
        if (value != null) {
            markView.updateValue(value, isFinish, isFixD, isFixA, line_name);
            checkArea();
        }
    }

    /**
     * Sums up to three rectangles from lines named "宽"/"高", "宽2"/"高2" and "宽3"/"高3", each counted
     * only when both sides are positive. Each product is divided by 1,000,000 and rounded to two
     * decimals, so 1234 × 2345 = 2,893,730 gives 2.89. Values that do not parse are skipped after
     * a stack trace. A positive total replaces caveTotalArea, clears any typed area and updates
     * the label; otherwise the label shows "--" and both fields stay as they were.
     */
    private void checkArea() {
        List<IMeasureItem> measureLines = filterLines(markView.getAllMeasureLines());
        int size = measureLines.size();
        float lineWidth1 = 0f;
        float lineWidth2 = 0f;
        float line2lineHeight1 = 0f;
        float line2lineHeight2 = 0f;
        float line2lineWidth1 = 0f;
        float line2lineWidth2 = 0f;
        for (int i = 0; i < size; i++) {
            IMeasureItem measureItem = measureLines.get(i);
            // Only items of type 101 take part.
            if (measureItem.getType() == 101) {
                MeasureLineBean measureLineBean = (MeasureLineBean) measureItem;
                if (measureLineBean != null) {
                    try {
                        if ("宽".equals(measureLineBean.getLine_name())) {
                            // 如果是 主线段的话
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                lineWidth1 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                        if ("高".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                // 如果是 主高线段的话
                                lineWidth2 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                        if ("高2".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                // 如果是 副高线段的话
                                line2lineHeight1 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                        if ("高3".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                // 如果是 副高线段的话
                                line2lineHeight2 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                        if ("宽2".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                // 如果是 副宽的话
                                line2lineWidth1 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                        if ("宽3".equals(measureLineBean.getLine_name())) {
                            if (!TextUtils.isEmpty(measureLineBean.getMeasureValue())) {
                                // 如果是 副宽的话
                                line2lineWidth2 = Float.valueOf(measureLineBean.getMeasureValue());
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //宽和高都有值，计算面积
        float area1 = 0f;
        float area2 = 0f;
        float area3 = 0f;
        if (lineWidth1 > 0 && lineWidth2 > 0) {
            float area = lineWidth1 * lineWidth2;
            float mj = area / 1000000;
            mj = Math.round(mj * 100) / 100f;
            area1 = mj;
        }
        if (line2lineHeight1 > 0 && line2lineWidth1 > 0) {
            float area = line2lineHeight1 * line2lineWidth1;
            float mj = area / 1000000;
            mj = Math.round(mj * 100) / 100f;
            area2 = mj;
        }
        if (line2lineHeight2 > 0 && line2lineWidth2 > 0) {
            float area = line2lineHeight2 * line2lineWidth2;
            float mj = area / 1000000;
            mj = Math.round(mj * 100) / 100f;
            area3 = mj;
        }
        float mj = 0;
        if (area1 > 0) {
            mj = area1 + 0f;
        }
        if (area2 > 0) {
            mj = mj + area2;
        }
        if (area3 > 0) {
            mj = mj + area3;
        }
        // The float sum can print with more digits than two, so the text is cut two places after
        // the point; "3.9899998" becomes "3.98".
        if (mj > 0) {
            String mjStr = String.valueOf(mj);
            int i1 = mjStr.indexOf(".");
            if (i1 > 0) {
                if (mjStr.length() - i1 - 1 > 2) {
                    mjStr = mjStr.substring(0, i1 + 3);
                }
            }
            definitionArea = "";
            caveTotalArea = mjStr;
            tvArea.setText("面积：" + mjStr + "㎡");
        } else {
            tvArea.setText("面积：--");
        }
    }

    // 圆计算
    @Override
    public void updateValue(String radio, String radioWidth, String radioHeight) {
        // Arc values are forwarded to markView only when the first value is present and the view
        // exists; the area label is not recomputed for arcs.
        if (radio != null) {
            if (markView != null) {
                markView.updateValue(radio, radioWidth, radioHeight);
            }
        }
    }

    // 角度计算
    @Override
    public void inputAngleValue(String content) {
        // markView asks for an angle value. The dialog is built once; confirm finishes the edit
        // and dismiss passes the value unfinished, both with an empty line name.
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
        measureAngleValueDialog.showDialog(getContext(), content);
    }

    @Override
    public void inputTextContent(String content, int size, int color) {
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String value, int textSize, int color, boolean isLineColor) {
                    markView.updateTextSize(textSize);
                    markView.updateTextColor(color);
                    updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false, "");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(), content, size, color);
    }

    // 圆的计算
    @Override
    public void inputArcValue(String title, String contentTitle, String content) {
        // The same dialog as the arc button, built once; here it opens with the titles and content
        // supplied by markView.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String width, String height, String radio) {
                    updateValue(width, height, radio);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        measureValueArcDialog.showDialog(getContext(), title, contentTitle, content);
    }


    // 线段计算
    @Override
    public void inputAction(String title, String content) {
        // markView asks for a line length, and the dialog is built once. Its read button writes
        // "<s0g>" to the connected meter; onCharacteristicChanged fills this dialog with the reply
        // while it is open and no voice run is active. The label button opens a help page.
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean isFixD, boolean isFixA, String line_name) {
                    updateValue(value, true, isFixD, isFixA, line_name);
                }

                @Override
                public void onDismiss(String value, boolean isFixD, boolean isFixA, String line_name) {
                    updateValue(value, false, isFixD, isFixA, line_name);
                }

                @Override
                public void onRead() {
                    BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (bleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                        return;
                    }
                    BleDeviceManager.getInstance().write(bleDevice, "<s0g>".getBytes());
                }

                @Override
                public void onLabe() {
                    String labelUrl = "https://docs.example/#/labelExplain";
                    getSupportDelegate().start(CaveWebDelegate.newInstance(labelUrl, "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), title, content);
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
    public void showStartVideo(boolean isShow, String path) {
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Cleans the given list in place and returns that same list, or null when it is null or empty.
     * Lines (101) and angles (102) missing any point, and texts (104) without a centre, are
     * removed. i is decremented so the element that slides into the freed slot is still checked.
     * Lines and angles in the editing colour are switched to the normal colour.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> measureLines) {
        if (measureLines == null || measureLines.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < measureLines.size(); i++) {
                IMeasureItem measureLineBean = measureLines.get(i);
                if (measureLineBean.getType() == 101) {
                    MeasureLineBean bean = (MeasureLineBean) measureLineBean;
                    if (bean.getStartPoint() == null || bean.getEndPoint() == null || bean.getGuidePoint2End() == null || bean.getGuidPoint2Start() == null) {
                        measureLines.remove(bean);
                        i--;
                    }
                    if (bean.getColor() == MeasureView.mEditColor) {
                        bean.setColor(MeasureView.mUnEditColor);
                    }
                } else if (measureLineBean.getType() == 102) {
                    MeasureAngle bean = (MeasureAngle) measureLineBean;
                    if (bean.getStartPoint() == null || bean.getEndPoint() == null) {
                        measureLines.remove(bean);
                        i--;
                    }
                    if (bean.getColor() == MeasureView.mEditColor) {
                        bean.setColor(MeasureView.mUnEditColor);
                    }
                } else if (measureLineBean.getType() == 104) {
                    MeasureText bean = (MeasureText) measureLineBean;
                    if (bean.getMiddlePoint() == null) {
                        measureLines.remove(bean);
                        i--;
                    }
                }
            }
        }
        return measureLines;
    }

    /**
     * Serialises items into the LinePoint JSON array that parseBean2Lines reads. 101 and 106
     * become type 0, 102 type 1, 103 type 2, 104 type 3 and 105 type 5, and index is the position
     * in the filtered list. Empty or null input returns null.
     */
    private String getOrganizedMeasureLine(List<IMeasureItem> temps) {
        if (temps == null || temps.size() == 0) {
            return null;
        } else {
            List<IMeasureItem> sub = filterLines(temps);
            int measureLineSize = sub.size();
            List<LinePoint> linePoints = new ArrayList<>();
            for (int i = 0; i < measureLineSize; i++) {
                IMeasureItem baseLine = sub.get(i);
                if (baseLine.getType() == 101) {
                    MeasureLineBean measureLineBean = (MeasureLineBean) baseLine;
                    LinePoint lp = new LinePoint();
                    lp.setValue(measureLineBean.getMeasureValue());
                    lp.setStart_x(measureLineBean.getStartPoint().x);
                    lp.setStart_y(measureLineBean.getStartPoint().y);
                    lp.setEnd_x(measureLineBean.getEndPoint().x);
                    lp.setEnd_y(measureLineBean.getEndPoint().y);
                    lp.setColor(measureLineBean.getColor());
                    // 导出点的时候，只需要去取guide的原始就行
                    lp.setStartGuide_x(measureLineBean.getGuidPoint2Start().x);
                    lp.setStartGuide_y(measureLineBean.getGuidPoint2Start().y);
                    lp.setEndGuide_x(measureLineBean.getGuidePoint2End().x);
                    lp.setEndGuide_y(measureLineBean.getGuidePoint2End().y);
                    lp.setIndex(i);
                    lp.setType(0);
                    linePoints.add(lp);
                } else if (baseLine.getType() == 104) {
                    // 新添加文字
                    MeasureText text = (MeasureText) baseLine;
                    LinePoint lp = new LinePoint();
                    lp.setValue(text.getMeasureText());
                    lp.setStart_x(text.getLeftTopPoint().x);
                    lp.setStart_y(text.getLeftTopPoint().y);
                    lp.setColor(text.getColor());
                    lp.setEnd_x(text.getRightTopPoint().x);
                    lp.setEnd_y(text.getRightTopPoint().y);
                    lp.setFont_size(text.getFont_size());
                    // 导出点的时候，只需要去取guide的原始就行
                    lp.setStartGuide_x(text.getLeftBottomPoint().x);
                    lp.setStartGuide_y(text.getLeftBottomPoint().y);
                    lp.setEndGuide_x(text.getRightBottomPoint().x);
                    lp.setEndGuide_y(text.getRightBottomPoint().y);
                    lp.setIndex(i);
                    lp.setType(3);
                    linePoints.add(lp);
                } else if (baseLine.getType() == 102) {
                    // 角度同理
                    MeasureAngle measureAngle = (MeasureAngle) baseLine;
                    LinePoint lp = new LinePoint();
                    lp.setValue(measureAngle.getMeasureValue());
                    lp.setIndex(i);
                    // The angle's end point is stored as start and its base as end, matching
                    // parseBean2Lines, which rebuilds the base from end and the end from start.
                    lp.setStart_x(measureAngle.getEndPoint().x);
                    lp.setStart_y(measureAngle.getEndPoint().y);
                    lp.setEnd_x(measureAngle.getBasePoint().x);
                    lp.setEnd_y(measureAngle.getBasePoint().y);
                    lp.setEndGuide_x(measureAngle.getStartPoint().x);
                    lp.setEndGuide_y(measureAngle.getStartPoint().y);
                    // The middle point goes into startGuide, which parseBean2Lines does not read
                    // back for angles.
                    lp.setStartGuide_x(measureAngle.getMiddlePoint().x);
                    lp.setStartGuide_y(measureAngle.getMiddlePoint().y);
                    lp.setColor(measureAngle.getColor());
                    lp.setType(1);
                    linePoints.add(lp);
                } else if (baseLine.getType() == 103) {
                    MeasureLineCircleBean bean = (MeasureLineCircleBean) baseLine;
                    LinePoint lp = new LinePoint();
                    lp.setValue(bean.getMeasureValue());
                    lp.setSub_value(bean.getMeasureValueH());
                    lp.setStart_x(bean.getStartPoint().x);
                    lp.setStart_y(bean.getStartPoint().y);
                    lp.setEnd_x(bean.getEndPoint().x);
                    lp.setEnd_y(bean.getEndPoint().y);
                    lp.setColor(bean.getColor());
                    // 导出点的时候，只需要去取guide的原始就行
                    lp.setStartGuide_x(bean.getStartPoint().x);
                    lp.setStartGuide_y(bean.getStartPoint().y);
                    lp.setEndGuide_x(bean.getGuidePoint2End().x);
                    lp.setEndGuide_y(bean.getGuidePoint2End().y);
                    lp.setIndex(i);
                    lp.setType(2);
                    linePoints.add(lp);
                } else if (baseLine.getType() == 105) {
                    MeasureChaiText measureText = (MeasureChaiText) baseLine;
                    LinePoint lp = new LinePoint();
                    lp.setStart_x(measureText.getLeftTopPoint().x);
                    lp.setValue("拆");
                    lp.setStart_y(measureText.getLeftTopPoint().y);
                    lp.setEnd_x(measureText.getRightTopPoint().x);
                    lp.setEnd_y(measureText.getRightTopPoint().y);
                    lp.setColor(measureText.getColor());
                    lp.setStartGuide_x(measureText.getLeftBottomPoint().x);
                    lp.setStartGuide_y(measureText.getLeftBottomPoint().y);
                    lp.setEndGuide_x(measureText.getRightBottomPoint().x);
                    lp.setEndGuide_y(measureText.getRightBottomPoint().y);
                    lp.setIndex(i);
                    lp.setType(5);
                    linePoints.add(lp);
                } else if (baseLine.getType() == 106) {
                    //双线段
                    MeasureLineBean itemcallBack = (MeasureLineBean) baseLine;
                    LinePoint lp2 = new LinePoint();
                    lp2.setValue(itemcallBack.getMeasureValue());
                    lp2.setStart_x(itemcallBack.getStartPoint().x);
                    lp2.setStart_y(itemcallBack.getStartPoint().y);
                    lp2.setEnd_x(itemcallBack.getEndPoint().x);
                    lp2.setEnd_y(itemcallBack.getEndPoint().y);
                    lp2.setColor(itemcallBack.getColor());
                    lp2.setStartGuide_x(itemcallBack.getGuidPoint2Start().x);
                    lp2.setStartGuide_y(itemcallBack.getGuidPoint2Start().y);
                    lp2.setEndGuide_x(itemcallBack.getGuidePoint2End().x);
                    lp2.setEndGuide_y(itemcallBack.getGuidePoint2End().y);
                    lp2.setIndex(i);
                    lp2.setType(0);
                    linePoints.add(lp2);
                }
            }
            String json = new Gson().toJson(linePoints);
            return json;
        }
    }

    @Override
    public void updateLineUI(int widht, int height) {
        if (isDestoryed) {
            return;
        }
        if (mDataType == 3) {
            caveLocalBean = caveLocalBeanDao.load(caveDetailId);
            if (caveLocalBean != null) {
                if (!TextUtils.isEmpty(itemId)) {
                    List<CaveLocalBean.CaveDetailBean> caveDetailBeans = caveLocalBean.getCave_detail();
                    for (CaveLocalBean.CaveDetailBean detailBean : caveDetailBeans) {
                        if (itemId.equals(detailBean.getId())) {
                            List<IMeasureItem> measureItems = parseBean2Lines(detailBean.getData(), widht, height);
                            if (!TextUtils.isEmpty(caveLocalBean.getTotal_area())) {
                                caveTotalArea = caveLocalBean.getTotal_area();
                                tvArea.setText("面积：" + caveLocalBean.getTotal_area() + "㎡");
                            } else {
                                tvArea.setText("面积：--");

                            }
                            if (measureItems != null && measureItems.size() > 0) {
                                markView.updateLines(measureItems);
                            }
                        }
                    }
                }
            }
        }
    }
}
