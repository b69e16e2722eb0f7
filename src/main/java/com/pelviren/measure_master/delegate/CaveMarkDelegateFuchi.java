/*
 * Lets the user draw measurement marks over a background picture and saves the marked picture to
 * the cave record on the server. onCreate reads the launch Bundle, onBindView fills the header and
 * restores stored preferences, and onLazyInitView loads the background into the mark board; when a
 * window rectangle was passed in, it also composites that region into a scene snapshot that
 * becomes the new background. Back, back-press and finish actions all lead to the same chain:
 * showSaveTipDialog or backSave, then checkPermission, checkLimit, uploadThumbnail (render, save,
 * compress, upload) and finally editData, which PATCHes the cave. The board reports its events
 * through the ActionListener callbacks, which open value, text and arc dialogs whose results go
 * back through updateValue. isDestoryed stops late async callbacks from touching the screen, and
 * BigPicManager carries the current background URL or Uri between steps.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.CaveGuideDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTextAIDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTextNewDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewFuchi;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.image.BitmapUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveMarkDelegateFuchi extends LatteDelegate implements MarkViewFuchi.ActionListener, ColorCardAdapters.ColorCardListener {

    /**
     * Message `what` value that the handler below reacts to; messages with any other `what` are
     * ignored.
     */
    private static final int HANDLER_COLOR = 711;
    private final int MEASURE_TYPE_VOICE = 112;
    public static final int REQUEST_CODE = 716;
    private Context context;
    /**
     * Current drawing colour. onBindView starts it at #D9001B, the settings pop replaces it, and
     * the AI text dialog uses it as the text colour when the user confirms.
     */
    private int color;
    @BindView(R.id.mark_view)
    MarkViewFuchi markViewBoard;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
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
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout llBottom;
    @BindView(R.id.layout_input_img)
    LinearLayout llInputImg;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.iv_textsize)
    TextView ivTextSize;
    @BindView(R.id.layout_bottom_guigui)
    LinearLayout llBotGG;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.ll_title_guigui)
    LinearLayout llGGTitle;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    private TextDialog clearAllDialog;
    /**
     * 数据类型
     */
    private int mDataType;
    /**
     * 溶洞bean
     */
    private CaveBean caveBean;
    private UserProfile mUser;
    private String mCaveId;
    /**
     * 试用模式--返回时不做保存动作
     */
    private boolean isTourist;
    private String data;
    /**
     * 用户类型
     */
    private String userType;
    /**
     * 背景图片地址
     */
    private String mImageUrl;
    /**
     * Local file path that downLoad fills in once Glide has cached a remote background.
     */
    String mImageUrlLocal;

    /**
     * Set only when the "uri" argument is non-empty; receiverWindowRect loads it into imageView.
     */
    private Uri uri;
    private Uri uriDelete;
    /**
     * Window rectangle in pixels, taken from the arguments with 0 as the default. onLazyInitView
     * starts compositing only when rectLeft is non-zero, so a rectangle whose left edge is exactly
     * 0 is not composited.
     */
    private int rectLeft;
    private int rectRight;
    private int rectTop;
    private int rectBottom;
    /**
     * Set by every save path so that editData shows the success toast; onDestroyView resets it to
     * false.
     */
    private boolean isSaveAction = false;

    /**
     * Set first in onDestroyView. uploadThumbnail, its AsyncTask and the editData callback check
     * it so that they do nothing after the view is gone.
     */
    private boolean isDestoryed = false;

    /**
     * Includes the time at construction, so each instance writes its own PNG; it is deleted once
     * the upload response arrives.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    /**
     * Despite the file-like name, this path is passed to createOrExistsDir and used as Luban's
     * target directory for the compressed thumbnail.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/temp_thumbnial_pic.png";
    /**
     * FileUtil.saveBitmap writes the composited background here, and uploadPic also uses it as
     * Luban's target directory.
     */
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    /**
     * Filled in onCreate from caveBean: the picture_of_marking value when non-empty, otherwise the
     * cave's plain url.
     */
    private String mImageMaraking = "";
    /**
     * False until receiverWindowRect runs; the handler uses it to choose between a delayed
     * snapshot and setBackChangeColor.
     */
    private Boolean isChangedBg = false;
    private MeasureNameDialog measureNameDialog;
    private MeasureTextAIDialog measureTextDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueDialog measureValueDialog;
    private MeasureValueArcDialog measureValueArcDialog;
    private CaveSettingPop caveSettingPop;
    /**
     * Restored from CAVEMARK_TYPE_LINE in onBindView with a default of 6. textSize below starts at
     * 12 every time, although the settings pop stores it too.
     */
    private int lineWidth = 6;
    private int textSize = 12;
    /**
     * True means finger mode and false means mouse mode; the value is persisted under
     * CAVEMARK_MOUSE by the iv_mouse toggle.
     */
    private boolean isHand = false;
    private boolean isBgMove = false;
    private CaveGuideDialog caveGuideDialog;
    private boolean isShowImg = false;
    private boolean isShowPolygon = false;
    /**
     * Starts false, so the first tap on tv_line_type stores true in IS_LINE_TYPE and shows the
     * solid-line label.
     */
    private boolean isLineType = false;
    /**
     * 本地数据比较器
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem o1, IMeasureItem o2) {
            //按照时间排序（降序）
            return o2.getTime().compareTo(o1.getTime());
        }
    };
    private boolean fromWindowFlag;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_center;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_cave_celiang)
    TextView tvCeliang;
    @BindView(R.id.tv_cave_anzhuang)
    TextView tvAnzhuang;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;
    @BindView(R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;

    CaveBeanSimple caveBeanSimple;

    @BindView(R.id.dv_dotView)
    DotView dvDotView;

    /**
     * 处理背景位图消息
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COLOR) {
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
            }
        }
    };

    /**
     * Launch data travels in the Bundle built by newInstance rather than through constructor
     * parameters, so the instance can be rebuilt from its arguments alone.
     */
    public CaveMarkDelegateFuchi() {
    }

    List<IMeasureItem> lines;

    /**
     * 启动方法
     *
     * @param mCaveId  溶洞id
     * @param userType 用户类型
     */

    public static CaveMarkDelegateFuchi newInstance(String mCaveId, String userType, int dataType, String image_marking) {
        // Stores dataType under "measureType", which onCreate reads only as a fallback when
        // "dataType" is absent. Keys such as bean, data, uri, the rect values and fromWindowFlag
        // are not set here, so this factory leaves them at null, 0 or false.
        CaveMarkDelegateFuchi delegate = new CaveMarkDelegateFuchi();
        Bundle args = new Bundle();
        args.putString("caveId", mCaveId);
        args.putString("userType", userType);
        args.putInt("measureType", dataType);
        args.putString("mImageUrl", image_marking);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while marking; onDestroyView clears the same flag.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        // Example: after newInstance(id, type, 4, url) there is no "dataType" key, so getInt
        // returns the fallback 4 read from "measureType".
        mDataType = bundle.getInt("dataType", bundle.getInt("measureType"));
        caveBean = (CaveBean) bundle.getSerializable("bean");
        mCaveId = bundle.getString("caveId");
        data = bundle.getString("data");
        mImageUrl = bundle.getString("mImageUrl");
        if (!TextUtils.isEmpty(bundle.getString("uri"))) {
            uri = Uri.parse(bundle.getString("uri"));
        }
        rectLeft = bundle.getInt("rectLeft");
        rectRight = bundle.getInt("rectRight");
        rectTop = bundle.getInt("rectTop");
        rectBottom = bundle.getInt("rectBottom");
        userType = bundle.getString("userType");
        fromWindowFlag = bundle.getBoolean("fromWindowFlag", false);
        // The marking picture is preferred, and the cave's plain URL is used when that field is
        // empty.
        if (caveBean != null) {
            if (TextUtils.isEmpty(caveBean.getData().getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getData().getPicture_of_marking();
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_edit_board_fuchi;
    }

    @SuppressLint({"WrongConstant", "WrongViewCast"})
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration is needed for onMessageEvent and receiverWindowRect to be reached through
        // the bus; onDestroyView balances it with unregister.
        EventBus.getDefault().register(this);
        context = getContext();
        color = Color.parseColor("#D9001B");
        // Mouse mode and line width are restored from preferences before the board is wired up,
        // and updateSpUI later applies them.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        isHand = SPUtils.getInstance().getBoolean("CAVEMARK_MOUSE", false);
        lineWidth = SPUtils.getInstance().getInt("CAVEMARK_TYPE_LINE", 6);

        markViewBoard.setOnActionListener(this);
        markViewBoard.setUserType(userType);

        mUser = AccountManager.getCurrentUser();
        // The header shows the store's logo and name when the user has store info; otherwise it
        // shows the bundled logo and the app's title text.
        if (mUser != null && mUser.getNew_store_info() != null) {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());
        } else {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        }
        // The default text is used both when the key is missing and when the stored value is
        // empty.
        String sPName = SPUtils.getInstance().getString("PROJECT_NAME", "默认项目");
        tvProjectNameDownload.setText(TextUtils.isEmpty(sPName) ? "默认项目" : sPName);
        // The time is stamped once, at bind time, with minute precision.
        nowTime.setText("时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        String strAddress = SPUtils.getInstance().getString("PROJECT_ADDRESS", "暂无地址");
        tvAdd.setText("地址：" + (TextUtils.isEmpty(strAddress) ? "暂无地址" : strAddress));
        tvTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        tvProjectNameDownload.setTypeface(Typeface.DEFAULT_BOLD);
        nowTime.setTypeface(Typeface.DEFAULT_BOLD);
        tvAdd.setTypeface(Typeface.DEFAULT_BOLD);
        tvCaveArea.setTypeface(Typeface.DEFAULT_BOLD);
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
        tvCeliang.setTypeface(Typeface.DEFAULT_BOLD);
        tvAnzhuang.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_delete, R.id.iv_setting, R.id.tv_arc, R.id.tv_redraw,
            R.id.iv_mouse, R.id.tv_mouse_notice, R.id.iv_revoke, R.id.iv_clear, R.id.tv_revoke, R.id.tv_clear,
            R.id.tv_line_type, R.id.tv_polygon, R.id.layout_input_txt, R.id.layout_input_img, R.id.iv_gg_text,
            R.id.iv_gg_revoke, R.id.iv_gg_resume, R.id.ll_clear_men, R.id.ll_finish_men, R.id.ll_revoke_men})
    void onClick(View view) {
        markViewBoard.getVoiceLines();
        switch (view.getId()) {
            // Tourists and participants leave without saving. Data types 2, 4 and 5 always go to
            // the save path, other types only when the board reports changes. The GuiGui build
            // saves directly, while other builds ask through the save tip dialog first.
            case R.id.iv_back:
            case R.id.tv_save:
                if (isTourist) {
                    getSupportDelegate().pop();
                } else {
                    if (userType.equals("USER_TYPE_PARTICIPANT")) {
                        getSupportDelegate().pop();
                    } else {
                        if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                backSave();
                            } else {
                                showSaveTipDialog();
                            }
                        } else {
                            if (markViewBoard.isChanged()) {
                                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                    // 桂桂直接保存
                                    backSave();
                                } else {
                                    showSaveTipDialog();
                                }
                            } else {
                                getSupportDelegate().pop();
                            }
                        }
                    }
                }
                break;
            case R.id.ll_revoke_men:
            case R.id.iv_revoke:
            case R.id.iv_gg_revoke:
            case R.id.tv_revoke:
                // Undo: blank times are set to "0", the items are sorted newest first, and the
                // newest item is removed. If even the newest item is "0", nothing has been marked
                // yet, so a toast is shown instead.
                List<IMeasureItem> pLines = markViewBoard.getAllMeasureLines();
                int size = pLines.size();
                if (pLines != null && pLines.size() > 0) {
                    for (IMeasureItem item : pLines) {
                        if (TextUtils.isEmpty(item.getTime())) {
                            item.setTime("0");
                        }
                    }
                    Collections.sort(pLines, comparator);
                    if (pLines != null && pLines.size() > 0) {
                        if (TextUtils.isEmpty(pLines.get(0).getTime()) || pLines.get(0).getTime() == "0") {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            markViewBoard.cancelAction();
                            if (pLines != null && pLines.size() > 0) {
                                // The count taken before sorting is passed along with the newest
                                // item to deleteFlagLine.
                                markViewBoard.deleteFlagLine(pLines.get(0), size);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_gg_resume:
                markViewBoard.resumeLine();
                break;
            case R.id.ll_clear_men:
            case R.id.iv_clear:
            case R.id.tv_clear:
                // isFastClick gates the dialog. A new TextDialog is built on each accepted tap;
                // confirming cancels the current action and then removes every line.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markViewBoard != null) {
                                markViewBoard.cancelAction();
                                markViewBoard.clearAllLines();
                            }
                        }

                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }
                    });
                    // Warns that clearing every mark cannot be undone and asks the user to
                    // confirm.
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;
            case R.id.tv_delete:
                markViewBoard.deleteLine();
                break;
            case R.id.tv_cancel:
                // Hiding the redraw button before cancelling keeps it from staying visible once no
                // action is in progress.
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.cancelAction();
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.reDrawFast();
                break;
            case R.id.ll_finish_men:
                // Goes straight to the permission check and upload, without the save tip or name
                // dialog. mImageUrl is not refreshed and isSaveAction is left unchanged, so the
                // success toast appears only if a save path set it earlier.
                checkLimit();
                break;
            case R.id.iv_mouse:
                // Turning this preference off here means the toggle and the text tool both switch
                // the input back to touch.
                SPUtils.getInstance().put("IS_BLUE_TOOCH",false);
                // Toggles between finger and mouse input. The mouse pointer and the resize notice
                // are shown only in mouse mode, and the new choice is persisted after the branch.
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
                SPUtils.getInstance().put("CAVEMARK_MOUSE",isHand);
                break;
            case R.id.tv_mouse_notice:
                //切换是否移动背景图片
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
            case R.id.iv_setting:
                // The pop opens with the current colour, text size and line width. Its callback
                // applies the new values to the board and persists all three.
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
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR",color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE",textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE",lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_input_img:
                //显示或隐藏图片列表
                rlInputImg.setVisibility(isShowImg ? View.GONE : View.VISIBLE);
                isShowImg = !isShowImg;
                break;
            case R.id.iv_gg_text:
            case R.id.layout_input_txt:
                //文字输入
                SPUtils.getInstance().put("IS_BLUE_TOOCH",false);
                markViewBoard.changeTool(104);
                break;
            case R.id.tv_polygon:
                //显示或隐藏多边形列表
                rlPolygon.setVisibility(isShowPolygon?View.GONE:View.VISIBLE);
                isShowPolygon=!isShowPolygon;
                break;
            case R.id.tv_line_type:
                //切换实线或虚线
                isLineType = !isLineType;
                SPUtils.getInstance().put("IS_LINE_TYPE",isLineType);
                tvLineType.setText(isLineType?"实线":"虚线");
                break;
            case R.id.tv_arc:
                //圆弧测量的弹框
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
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Decides which background to save. A URL in BigPicManager wins; otherwise the stored Uri must
     * map to an existing file of at most 20 MB (20 × 1024 × 1024 = 20971520 bytes). The real file
     * path is preferred over the file's own absolute path. Any failure shows a toast and stops the
     * save.
     */
    private void checkPermission() {
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            mImageUrl = BigPicManager.getUrl();
            checkLimit();
        } else {
            Uri uri = BigPicManager.getUri();
            if (uri == null) {
                ToastUtils.showLong("无法获取选中的图片");
            } else {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                } else {
                    if (file.length() > 20 * 1024 * 1024) {
                        ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    } else {

                        String path = FileUtil.getRealFilePath(getContext(), uri);
                        if (TextUtils.isEmpty(path)) {
                            mImageUrl = file.getAbsolutePath();
                        } else {
                            mImageUrl = path;
                        }
                        checkLimit();
                    }
                }
            }
        }
    }

    /**
     * Uploads at once when camera, storage and microphone are all granted; otherwise it requests
     * the three groups, uploads on grant and shows a toast on denial.
     */
    private void checkLimit() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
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

    private SaveTipDialog saveTipDialog;

    /**
     * Built once and reused. Confirming saves straight away for data type 3 and otherwise first
     * shows the name dialog, prefilled from caveBean when present. Cancelling leaves the screen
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
                                public void onSure(String caveName, String strType, boolean flag) {
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String caveName, String strType, boolean flag) {

                                }
                            });
                        }
                        String showName = null;
                        if (caveBean != null) {
                            showName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", getContext(), showName, true, true);
                    }
                }

                @Override
                public void onCancel() {
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());
    }

    /**
     * Marks the action as a save so editData shows its toast, then runs the same chain as the
     * dialog path.
     */
    public void backSave() {
        isSaveAction = true;
        checkPermission();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (isTourist) {
            return false;
        } else {
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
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
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * PATCHes the cave given by mCaveId. On success it returns early if the view is gone, shows
     * the save toast only for save actions, and, when the response body parses, leaves the screen
     * and posts HOME_REFRESH and PROJECTDETAIL_UPDATE. It then clears BigPicManager. Otherwise it
     * shows the server message.
     */
    private void editData(WeakHashMap params) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (isDestoryed) return;
                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject object = JSON.parseObject(entity.getObj());
                            if (object != null) {
                                object.getString("id");
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }
                            BigPicManager.clear();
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
     * Renders the marks over the background, saves the result as a PNG off the main thread,
     * compresses it with Luban, uploads it and passes the returned URL to editData. Each failure
     * point shows a toast or log and stops the loader.
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        if (!isDestoryed) {
            LatteLoader.showLoading(getContext());
            Bitmap srcBitmap = markViewBoard.getSrcBmp();
            if (srcBitmap == null) {
                LatteLoader.stopLoading();
                ToastUtils.showLong("未获取到图片，请稍后再试");
                return;
            }
            // copy(..., true) gives a mutable bitmap so that a Canvas can draw on it. The source
            // config is reused, with ARGB_8888 as the fallback when it has none.
            Bitmap b = srcBitmap.copy(srcBitmap != null && srcBitmap.getConfig() != null ? srcBitmap.getConfig() // 如果srcBitmap的参数不为空，就用而已有的参数
                    : Bitmap.Config.ARGB_8888, true); // ARGB_8888 每个像素占 4 个字节
            Bitmap newBitmap;
            Matrix matrix = new Matrix();
            // Example: at board scale 0.8 the bitmap keeps its size and the marks are drawn with
            // factor 1f; at scale 2 a 1000×500 image becomes 2000×1000 and the marks are drawn
            // with the board's own scale.
            if (markViewBoard.getScale() < 1) {
                matrix.postScale(1, 1); //长和宽放大缩小的比例
                newBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
                Canvas canvas = new Canvas(newBitmap);
                markViewBoard.getMeasureView().doDraw(canvas, 1f);
            } else {
                matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale());
                newBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
                Canvas canvas = new Canvas(newBitmap);
                markViewBoard.getMeasureView().doDraw(canvas);
            }
            // The PNG is written in doInBackground. The result comes back in onPostExecute, on the
            // main thread, where the compression and upload are started.
            new AsyncTask<Bitmap, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Bitmap... bitmaps) {
                    return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
                }

                @Override
                protected void onPostExecute(Boolean isSaveSuccess) {
                    if (isDestoryed) return;
                    super.onPostExecute(isSaveSuccess);
                    if (isSaveSuccess) {
                        File thumbnailFile = FileUtils.getFileByPath(thumbnailTempPath);
                        if (thumbnailFile != null && thumbnailFile.exists()) {
                            // Luban's ignoreBy is in kilobytes: files below 3000 KB are left as
                            // they are, and above 5 MB the limit rises to 10000 KB. For example, a
                            // 6 MB PNG (6144 KB) is then uploaded without compression.
                            int size = 3000;
                            if (thumbnailFile.length() > 5 * 1024 * 1024) {
                                size = 10000;
                            }
                            Luban.with(getContext())
                                    .load(thumbnailTempPath)
                                    .ignoreBy(size) // 小于该值的原始图片将被直接上传
                                    .setTargetDir(tempThumbnailPicPath)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Skips compression for empty paths and GIF files.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // 压缩成功后调用，返回压缩后的图片文件
                                            if (file == null || file.length() == 0) {
                                                ToastUtils.showLong("图片上传失败");
                                                Log.i("AAAA", "图片压缩失败");
                                                LatteLoader.stopLoading();
                                            } else {
                                                RestClient.builder()
                                                        .url("/api/uploads")
                                                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                                        .timeout()
                                                        .file(file)
                                                        .error(new SimpleError() {
                                                            @Override
                                                            public void onError(int code, String msg) {
                                                                super.onError(code, msg);
                                                                LatteLoader.stopLoading();
                                                            }
                                                        })
                                                        .failure(new SimpleFailure() {
                                                            @Override
                                                            public void onFailure() {
                                                                super.onFailure();
                                                                LatteLoader.stopLoading();
                                                            }
                                                        })
                                                        .filterSuccess(new IFilterSuccess() {
                                                            @Override
                                                            public void onSuccessResponse(ResponseEntity entity) {
                                                                if (entity.isSuccessful()) {
                                                                    JSONObject object = JSON.parseObject(entity.getObj());
                                                                    String imgUrl = object.getString("src");
                                                                    // Tells the server that a marked image is attached:
                                                                    // cave_id, is_check_scale set to 1, and the uploaded
                                                                    // URL under check_scale_data.
                                                                    WeakHashMap params = new WeakHashMap();
                                                                    params.put("cave_id", mCaveId);
                                                                    params.put("is_check_scale", 1);
                                                                    params.put("check_scale_data", imgUrl);
                                                                    editData(params);
                                                                } else {
                                                                    ToastUtils.showLong(entity.getMsg());
                                                                }
                                                                // Both the compressed file and the temporary PNG are
                                                                // deleted after any response, whether it succeeded
                                                                // or not.
                                                                FileUtils.delete(file);
                                                                FileUtils.delete(thumbnailTempPath);
                                                            }
                                                        })
                                                        .build()
                                                        .upload();
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                            LatteLoader.stopLoading();
                                        }
                                    }).launch();
                        } else {
                            ToastUtils.showLong("无法获取选中的图片");
                            LatteLoader.stopLoading();
                        }
                    } else {
                        ToastUtils.showLong("上传缩略图失败");
                        Log.i("AAAA", "缩略图保存失败");
                        LatteLoader.stopLoading();
                    }
                }
            }.execute(newBitmap);

        }

    }

    /**
     * Scales each axis independently to reach the exact target size. Example: 400×200 scaled to
     * 300×250 uses factors 0.75 and 1.25, so the aspect ratio can change. Filtering is on.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return resizedBitmap;
    }

    /**
     * Stamps a snapshot of rlBottomDownload onto the image as a watermark and saves the result as
     * a JPEG in the DCIM folder. Both watermark sides come from the width: for a 1000-pixel-wide
     * image the watermark is 300×250, placed at x=20 and y = height − 250 − 30.
     */
    private void saveBitmap(Bitmap srcBitmap) {
        int WatermarkWidth = (int) (srcBitmap.getWidth() * 0.3);
        int WatermarkHeight = (int) (srcBitmap.getWidth() * 0.25);
        // The view's caching flags are saved first so they can be restored after the snapshot.
        boolean willNotCache = rlBottomDownload.willNotCacheDrawing();
        boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
        rlBottomDownload.setDrawingCacheEnabled(true);
        rlBottomDownload.setWillNotCacheDrawing(false);
        // 获取绘图缓存
        Bitmap logoBitmap = rlBottomDownload.getDrawingCache();
        // A null cache means the view has not been drawn. It is measured at its current size, laid
        // out at the origin and cached so that a bitmap can still be taken.
        if (logoBitmap == null) {
            rlBottomDownload.measure(
                    View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getHeight(), View.MeasureSpec.EXACTLY)
            );
            // 结论：如果想要截图View的内容，该View必须调用Layout方法
            rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(), rlBottomDownload.getMeasuredHeight());
            rlBottomDownload.buildDrawingCache();
            logoBitmap = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
        } else {
            logoBitmap = Bitmap.createBitmap(logoBitmap);
        }
        // The snapshot has already been taken from the cache by this point, which is why the cache
        // can be released and the flags restored here.
        rlBottomDownload.destroyDrawingCache();
        rlBottomDownload.setWillNotCacheDrawing(willNotCache);
        rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        if (logoBitmap == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        //加水印
        int top = (srcBitmap.getHeight() - WatermarkHeight - 30);
        // Alpha 255 draws the watermark fully opaque, and recycle=false leaves srcBitmap usable.
        Bitmap finalBm = ImageUtils.addImageWatermark(srcBitmap, getNewBitmap(logoBitmap, WatermarkWidth, WatermarkHeight), 20, top, 255, false);
        Bitmap newFinalBm = Bitmap.createBitmap(finalBm, 0, 0, finalBm.getWidth(), finalBm.getHeight());

        // 保存图片
        String dirPath = PathUtils.getExternalDcimPath();
        String fileName = System.currentTimeMillis() + ".jpg";
        final boolean ret = ImageUtils.save(newFinalBm, new File(dirPath, fileName), Bitmap.CompressFormat.JPEG);
        if (ret) {
            // 通知图库更新
            File file = new File(dirPath, fileName);
            // The saved file is inserted into MediaStore and a scan is broadcast so that the
            // gallery picks it up.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scannerIntent);
            file.delete();
        }
    }

    /**
     * Only caches the remote file through Glide. On success it records the local path in
     * mImageUrlLocal. Both listener methods return false, so Glide carries on with its normal
     * handling, and failures are ignored.
     */
    private void downLoad(String url) {
        Glide.with(getContext())
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {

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


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取当前像素宽度
        if (dm.widthPixels < 1080) {
            markViewBoard.setresolution(true);
        } else {
            markViewBoard.setresolution(false);
        }
        updateBgUI();
        flScene.setVisibility(View.INVISIBLE);
        // updateSpUI runs right after this call and sets the colour again from `color`, so this
        // edit colour does not last.
        markViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));
        updateSpUI();

        // The loader stays up until the delayed scene snapshot started by receiverWindowRect stops
        // it.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }

    }

    /**
     * Publishes the launch background to BigPicManager so that checkPermission finds it on save.
     * http(s) URLs are also cached locally before the board loads the image.
     */
    private void updateBgUI() {
        BigPicManager.setUrl(mImageUrl);
        if (mImageUrl.startsWith("http")) {
            downLoad(mImageUrl);
        }
        markViewBoard.setImageLayer(mImageUrl);
    }

    /**
     * Applies the restored input mode, text size, colour and line width to the board in one place.
     */
    private void updateSpUI() {
        markViewBoard.setMousetVisible(true);
        markViewBoard.updateSize(textSize);
        markViewBoard.updateColor(color);
        markViewBoard.updateLineWidth(lineWidth);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CAVEMARK_BACKGROUND":
                break;
            case "SAVE_MEASURE_DATA":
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
     * Null or empty lists leave the board unchanged, but the loader is stopped either way.
     */
    private void updateUI(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            markViewBoard.updateLines(lines);
        }
        LatteLoader.stopLoading();
    }

    /**
     * Accepts only the 8-digit #AARRGGBB form. Anything else, for example the 6-digit "#FF0000",
     * yields fully transparent white (0x00FFFFFF).
     */
    public static int hextoColor(String hex) {
        if (Pattern.matches("#[a-f0-9A-F]{8}", hex)) {
            int color = Color.parseColor(hex);
            return color;
        } else {
            int color = Color.parseColor("#00ffffff");
            return color;
        }
    }


    @Override
    public void updateValue(String value, boolean isSure, boolean isWidth, boolean isHeight, String strStatus) {
        if (isDestory) {
            return;
        }

        if (value != null) {
            markViewBoard.updateValue(value, isSure, isWidth, isHeight, strStatus);
        }

    }

    @Override
    public void updateValue(String text, String p2, String arc) {
        if (text != null) {
            if (markViewBoard != null) {
                markViewBoard.updateValue(text, p2, arc);
            }
        }
    }

    @Override
    public void inputTextContent(String strText, int measureType, int textnum) {
        SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR", textnum);
        if (measureTextDialog == null) {
            //使用的是AI的文字标注样式进行文字标注
            measureTextDialog = MeasureTextAIDialog.create();
            measureTextDialog.setOnSureListener(new MeasureTextAIDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    updateValue("复："+value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false,"");
                }
            });
        }
        measureTextDialog.showDialog(getContext(), strText);
    }

    @Override
    public void inputAction(String value, String labeltext) {
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean isWidth, boolean isHeight, String strStatus) {
                    updateValue(value, true, isWidth, isHeight, strStatus);
                }

                @Override
                public void onDismiss(String value, boolean isWidth, boolean isHeight, String strStatus) {
                    updateValue(value, false, isWidth, isHeight, strStatus);
                }

                @Override
                public void onRead() {
                    BleDevice pBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (pBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                    } else {
                        int nBleDevice = SPUtils.getInstance().getInt("BLUEDEVICES");
                        if (nBleDevice == 2 || nBleDevice == 1) {
                            BleDeviceManager.getInstance().indicateNew(pBleDevice);
                        } else {
                            BleDeviceManager.getInstance().indicate(pBleDevice);
                        }
                    }
                }

                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://canvas.example/#/labelExplain", "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, labeltext);
        // Applied after showDialog, so each time the dialog opens it reflects the current
        // IS_CONNECT_BLUE preference.
        measureValueDialog.setIsHide(SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
    }

    @Override
    public void showDelete(boolean isTipShowFlag) {
        if (isTipShowFlag) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCancel(boolean isCancelShowFlag) {
        if (isCancelShowFlag) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedraw(boolean isRedrawShowFlag) {
        if (isRedrawShowFlag) {
            tvRedraw.setVisibility(View.VISIBLE);
        } else {
            tvRedraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArc(boolean isArcFlag) {
        if (isArcFlag) {
            tvArc.setVisibility(View.VISIBLE);
        } else {
            tvArc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStartVideo(boolean isStartVideo, String startVideoType) {
        if (isStartVideo) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on the UI thread. It paints the bitmap into wvDetail, snapshots it on white, trims
     * unused white space and transforms it for ivWindowPic. After a 500 ms pause it snapshots the
     * whole scene and uploads that snapshot; when a Uri is stored, the snapshot also becomes the
     * board background and the loader stops.
     */
    private void setBackChangeColor(Bitmap finalBitmap) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(finalBitmap);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                // The crop uses the drawing cache's own size, so the copy covers the whole cached
                // view.
                Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap firstBitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                Bitmap resultBitmap = BitmapUtil.getImageToChange(firstBitmap);
                ivWindowPic.setImageBitmap(resultBitmap);
                ivWindowPic.setVisibility(View.VISIBLE);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bitmapFinal = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0,
                        flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();
                uploadPic(bitmapFinal);
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(bitmapFinal);
                    LatteLoader.stopLoading();
                }
            }
        });
    }


    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);
        int l = right - left;
        int t = bottom - top;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        marginLayoutParams.setMargins(left, top, marginLayoutParams.width + left, marginLayoutParams.height + top);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginLayoutParams);
        layoutParams.width = l;
        layoutParams.height = t;
        wvDetail.setLayoutParams(layoutParams);
        wvDetail.resetCanvasRegion();
        wvDetail.setVisibility(View.INVISIBLE);
        ViewGroup.MarginLayoutParams marginpic = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        marginpic.setMargins(left, top, marginpic.width + left, marginpic.height + top);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(marginpic);
        layout.width = l;
        layout.height = t;
        ivWindowPic.setLayoutParams(layout);
        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap firstBitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap resultBitmap = BitmapUtil.getImageToChange(firstBitmap);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(resultBitmap);
        loadLingSet(2000);
    }

    /**
     * Sleeps on a worker thread for the given milliseconds, then on the UI thread snapshots
     * flScene, trims its white space, sets the result as the board background, uploads it and
     * stops the loader.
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
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0,
                                flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        Bitmap bitmapFinal = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markViewBoard.setImageLayer(bitmapFinal);
                        uploadPic(bitmapFinal);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the bitmap at quality 100, compresses it with Luban (3000 KB threshold, 5000 KB above
     * 5 MB) and uploads it. On success the returned URL goes into BigPicManager, so a later
     * checkPermission uses it as mImageUrl. The compressed file is deleted on a server error or
     * after any response.
     */
    private void uploadPic(Bitmap bitmap) {
        File file = FileUtil.saveBitmap(bitmap, tempBigPicPath, 100);
        if (file != null && file.exists()) {
            int size = 3000;
            if (file.length() > 5 * 1024 * 1024) {
                size = 5000;
            } else if (file.length() > 10 * 1024 * 1024) {
                size = 9000;
            }
            Luban.with(context)
                    .load(file)
                    .ignoreBy(size) // 小于该值的原始图片将被直接上传
                    .setTargetDir(tempBigPicPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                            } else {
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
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
                                                    JSONObject object = JSON.parseObject(entity.getObj());
                                                    String imgUrl = object.getString("src");
                                                    BigPicManager.setUrl(imgUrl);
                                                } else {
                                                    Log.i("AAAA","上传原图失败");
                                                }
                                                FileUtils.delete(file);
                                            }
                                        })
                                        .build()
                                        .upload();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }
    }

    @Override
    public void updateLineUI(int mDrawLineType, int mAnglePointNum) {

    }

    @Override
    public void inputArcValue(String value, String radiu, String angle) {

    }

    @Override
    public void inputAngleValue(String value) {

    }

    @Override
    public void backResult(int mType) {
    }
}
