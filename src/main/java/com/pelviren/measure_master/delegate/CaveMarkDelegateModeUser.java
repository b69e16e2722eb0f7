/*
 * Runs a photo-marking screen where the user draws measurement lines and text over a picture,
 * fills in total width, total height and platform height through a keyboard dialog, and picks a
 * standard size for each leaf; a Bluetooth rangefinder can also feed the keyboard dialog. Saved
 * items and leaf options come either from a template bean or from a cave bean plus
 * getCcDesignShow, and updateLineUI rescales saved items to fit the board. Saving runs
 * checkPermission, checkLimit, uploadThumbnail and then saveMeasureLines, which picks an endpoint
 * by mDataType. Fields such as lines, picThumbUrl, leafMarksList, inputType and isDestoryed carry
 * state between these steps.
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.buy.dialog.KeyboardModeDialog;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.LeafMarksBean;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ModelDesignBean;
import com.pelviren.measure_master.model.ModelDesignPostBean;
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
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewModeUser;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ClickUtil;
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
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fragment for the marking screen. As the board's ActionListener it turns board requests into
 * keyboard input and line reloads. As the BLE indicate listener it receives device notifications
 * and routes the decoded values into the same keyboard dialog. Several listener callbacks have
 * empty bodies, so those events change nothing here.
 */
public class CaveMarkDelegateModeUser extends LatteDelegate implements MarkViewModeUser.ActionListener, BleDeviceManager.BleIndicateListener, BleDeviceManager.BleReadListener {

    /**
     * Used only in receiverWindowRect, which places it over a rectangle supplied by the event and
     * shows its drawing-cache snapshot in ivWindowPic.
     */
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    /**
     * Panel holding the three window-size texts; uploadThumbnail captures it as the header strip
     * drawn above the marked picture.
     */
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    /**
     * Hidden in onLazyInitView; loadLingSet captures it after a delay and hands the capture to the
     * board as an image layer.
     */
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.mark_view)
    MarkViewModeUser markViewBoard;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    /**
     * Its text is written as the three-character label "总宽：" followed by the value, and
     * checkPermission and getPostData2 strip that label with substring(3). The label length and
     * those read-backs must change together.
     */
    @BindView(R.id.tv_window_1)
    TextView tvWindow1;
    /**
     * Same scheme with the three-character label "总高："; both readers strip three characters before
     * parsing.
     */
    @BindView(R.id.tv_window_2)
    TextView tvWindow2;
    /**
     * Uses the four-character label "地台高："; getPostData2 strips it with substring(4) and sends "0"
     * when the remainder is empty or the placeholder text.
     */
    @BindView(R.id.tv_window_3)
    TextView tvWindow3;
    /**
     * Leaf list; it is hidden when no leaf standard data is available and is otherwise backed by
     * leafMarksList through BotAdapter.
     */
    @BindView(R.id.rv_bottom)
    RecyclerView recycleBot;

    /**
     * Read from the arguments, with -1 when absent. It picks the save endpoint in saveMeasureLines
     * (2023228 to 2023231) and the save path taken by the save button. It also decides whether
     * back always prompts (2, 4, 5) or prompts only when the board has changed.
     */
    private int mDataType;
    /**
     * When non-empty, getDataMap2 sends it as cave_id and leaves out name and project_id.
     */
    private String mCaveId;
    /**
     * Path segment of the PATCH sent by updateEdit; only the cave-bean factory supplies it.
     */
    private String caveDetailId;
    /**
     * Raised on the save paths before validation starts. updateEdit and editData show their
     * success toast only while it is true, and onDestroyView resets it.
     */
    private boolean isSaveAction = false;
    private ModelDesignBean modelDesignBean;
    /**
     * Set first thing in onDestroyView. onCharacteristicChanged, the thumbnail task,
     * saveMeasureLines and the updateEdit and addData responses return early on it, so they do not
     * touch views or navigation after the view is gone.
     */
    private boolean isDestoryed = false;
    private ModelDesignPostBean postBean;
    /**
     * Starts from the arguments and is replaced by the new project's id when addNewProject
     * succeeds; it is posted as project_id when there is no cave id.
     */
    private String projectId;
    //图片网址
    private String mImageUrl;
    /**
     * Measurement name from the name dialog; getDataMap2 falls back to "新测量" when it is empty.
     */
    private String mName;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * 缩略图保存的临时路径
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    /**
     * Target directory Luban uses for the compressed copy. The thumbnailTempPath above takes its
     * timestamp once, at field initialisation, so every save from this instance writes the same
     * PNG. Both files are deleted after the upload's success callback runs.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_thumbnial_pic.png";
    private Context context;
    private CaveBean caveBean;
    private MeasureNameDialog measureNameDialog;
    private SaveTipDialog saveTipDialog;
    /**
     * Measurement type from the name dialog. getDataMap2 posts it as measure_bearing in the GuiGui
     * version and as measure_type otherwise, and skips it when empty.
     */
    private String type = "";
    private int color = R.color.black;
    //线宽
    private int lineWidth = 8;
    /**
     * Pushed to the board together with lineWidth by updateSpUI during onLazyInitView; neither
     * value is assigned anywhere else in this class.
     */
    private int textSize = 48;
    /**
     * Mirrors the toggle on tvMouseNotice, which switches the board between moving the background
     * and measuring.
     */
    private boolean isBgMove = false;
    /**
     * One entry per leaf, each holding its own copy of the standard sizes with selection flags.
     * BotAdapter displays it, and checkPermission and getPostData2 read the selections from it.
     */
    private List<LeafMarksBean> leafMarksList = new ArrayList<>();
    private BotAdapter botAdapter;
    /**
     * Reassigned on every BotAdapter bind, so it refers to the adapter of the most recently bound
     * row.
     */
    private ItemAdapter itemAdapter;

    /**
     * Factory for an existing cave: caveBean supplies the image, the saved items and the stored
     * standard sizes, and caveDetailId is needed by updateEdit. caveId goes in with
     * putSerializable and is read back with getString, which returns it because the stored value
     * is a String.
     */
    public static CaveMarkDelegateModeUser newInstance(int dataType, CaveBean caveBean, String projectId, String caveId, String caveDetailId) {
        CaveMarkDelegateModeUser caveMarkDelegate = new CaveMarkDelegateModeUser();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putSerializable("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putSerializable("caveBean", caveBean);
        bundle.putString("projectId", projectId);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * Factory for a design template. With the bean set, onBindView reads leaf data straight from
     * it and updateLineUI parses its json_data. No caveBean or caveDetailId is passed.
     */
    public static CaveMarkDelegateModeUser newInstance(int dataType, ModelDesignBean bean, String caveId, String projectId) {
        CaveMarkDelegateModeUser caveMarkDelegate = new CaveMarkDelegateModeUser();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("caveId", caveId);
        bundle.putSerializable("projectId", projectId);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    /**
     * At -1, keyboard confirms go to markViewBoard.nextAction. At 1, 2 and 3 they fill total
     * width, total height and platform height, and confirmClick steps from 1 to 2 to 3 and then
     * back to -1.
     */
    int inputType = -1;
    private TextDialog clearAllDialog;
    /**
     * Created in onBindView and shared by the window fields, the board's input requests and the
     * decoded BLE values.
     */
    private KeyboardModeDialog keyboardDialog;

    /**
     * Read from SPUtils with true as the default; when it is set, back leaves at once without a
     * save prompt.
     */
    private boolean isTourist;

    /**
     * Keeps the screen on while the delegate is open (onDestroyView clears this) and reads all
     * arguments. getArguments must be non-null, which both factories ensure.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle arguments = getArguments();
        mDataType = arguments.getInt("dataType", -1);
        mCaveId = arguments.getString("caveId");
        modelDesignBean = (ModelDesignBean) arguments.getSerializable("bean");
        postBean = (ModelDesignPostBean) arguments.getSerializable("postBean");
        projectId = arguments.getString("projectId");
        caveDetailId = arguments.getString("caveDetailId");
        caveBean = (CaveBean) arguments.getSerializable("caveBean");
        // The template's image wins when both beans are present. If neither bean is given,
        // mImageUrl stays null and saving stops in uploadThumbnail.
        if (modelDesignBean != null) {
            mImageUrl = modelDesignBean.getImage_url();
        } else if (caveBean != null) {
            mImageUrl = caveBean.getData().getUrl();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_model_user;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        context = getContext();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        // 初始化绘制linescontainer
        markViewBoard.onDrawLine();
        markViewBoard.setOnActionListener(this);
        markViewBoard.setDataType(mDataType);
        llMenu.setVisibility(View.GONE);
        // keyboardDialog must exist before setListener runs, because setListener attaches the
        // dialog's read and confirm listener.
        keyboardDialog = new KeyboardModeDialog();
        setListener();
        if (modelDesignBean != null) {//设计模板的数据直接用
            // A template with no leaf marks hides the list; otherwise initRecycleView still hides
            // it when the leaf standard string is empty.
            if (TextUtils.isEmpty(modelDesignBean.getLeaf_marks())) {
                recycleBot.setVisibility(View.GONE);
            } else {
                recycleBot.setVisibility(View.VISIBLE);
                initRecycleView(modelDesignBean.getLeaf_marks(), modelDesignBean.getLeaf_standard());
            }
        } else {//请求腔型模板其他数据
            // Reached only without a template, so caveBean must be non-null here because
            // getCcDesignShow reads its design id.
            getCcDesignShow();
        }
    }

    /**
     * 请求当前设计模板下参数
     */
    public void getCcDesignShow() {
        // Sends a GET for the cave's design, and every outcome handled here stops the loader. A
        // successful body that is empty, "[]" or "{}" hides the leaf list. Any other body is
        // parsed as an object whose leaf_marks and leaf_standard strings feed initRecycleView.
        RestClient.builder()
                .url("/api/account/cc-design-show/" + caveBean.getData().getCcDesign_id())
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
                        LatteLoader.stopLoading();
                        super.onFailure();
                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                // Ignores the response once the delegate's isDestory flag is set.
                if (isDestory) {
                    return;
                }
                if (entity.isSuccessful()) {
                    String obj = entity.getObj();
                    //需要获取后台配置，如果没有配置不显示
                    if (TextUtils.isEmpty(obj)) {
                        recycleBot.setVisibility(View.GONE);
                    } else if (obj.equals("[]")) {
                        recycleBot.setVisibility(View.GONE);
                    } else if (obj.equals("{}")) {
                        recycleBot.setVisibility(View.GONE);
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(obj);
                        initRecycleView(jsonObject.getString("leaf_marks"), jsonObject.getString("leaf_standard"));
                    }
                } else {
                    recycleBot.setVisibility(View.GONE);
                }
                LatteLoader.stopLoading();
            }
        }).build().get();
    }

    /**
     * Builds leafMarksList from two strings. LeafMarks holds ";"-separated entries, each either
     * "name,default" or just "name". leafStandard is a JSON object whose StandardSizes array lists
     * Height and Width pairs. Each leaf gets a default size, taken from its own entry for a
     * template or looked up in the cave's saved StandardSizes otherwise, and then its own copy of
     * every size with the default pre-checked. Entries are appended without clearing the list, so
     * one call per delegate is expected.
     */
    private void initRecycleView(String LeafMarks, String leafStandard) {
        //检查标准扇数据
        if (TextUtils.isEmpty(leafStandard)) {
            // Returning here leaves leafMarksList empty, so checkPermission later skips every
            // leaf-size check.
            recycleBot.setVisibility(View.GONE);
            return;
        } else {
            recycleBot.setVisibility(View.VISIBLE);
        }

        //检查扇数据
        if (!TextUtils.isEmpty(LeafMarks)) {
            // For example, "木叶1,18*20;木叶2" gives two entries: "木叶1,18*20" and "木叶2".
            String[] leafMarkArray = LeafMarks.split(";");
            for (int i = 0; i < leafMarkArray.length; i++) {
                LeafMarksBean pointsBean = new LeafMarksBean();
                if (leafMarkArray[i].contains(",")) {
                    // The leaf name is the text before the first comma, for example "木叶1" from
                    // "木叶1,18*20".
                    String leafMarks = leafMarkArray[i].substring(0, leafMarkArray[i].indexOf(","));
                    pointsBean.setLeaf_marks(leafMarks);
                    if (modelDesignBean == null) {//不是设计模版时，从已保存的标准扇数据中查找
                        String standardSizes = caveBean.getData().getStandardSizes();
                        // The saved string is matched with contains, and the first comma-separated
                        // part that contains the name supplies the text after its colon. For
                        // "木叶1:18*20,木叶2:20*30" and the name "木叶2", the default becomes "20*30".
                        if (!TextUtils.isEmpty(standardSizes) && standardSizes.contains(leafMarks)) {
                            if (standardSizes.contains(",")) {
                                String[] split = standardSizes.split(",");
                                for (int j = 0; j < split.length; j++) {
                                    if (split[j].contains(leafMarks)) {
                                        //找到当前的扇, 格式为 木叶1:18*20,木叶2:20*30,木叶3:18*30
                                        pointsBean.setDefault_marks(split[j].substring(split[j].indexOf(":") + 1));
                                        break;
                                    }
                                }
                            } else {//当前只有一条 木叶1:18*20
                                pointsBean.setDefault_marks(standardSizes.substring(standardSizes.indexOf(":") + 1));
                            }
                        }
                    } else {
                        // For a template, the default is everything after the first comma, for
                        // example "18*20" from "木叶1,18*20".
                        pointsBean.setDefault_marks(leafMarkArray[i].substring(leafMarkArray[i].indexOf(",") + 1));
                    }
                } else {
                    pointsBean.setLeaf_marks(leafMarkArray[i]);
                    if (modelDesignBean == null) {//不是设计模版时，从已保存的标准扇数据中查找
                        String standardSizes = caveBean.getData().getStandardSizes();
                        if (!TextUtils.isEmpty(standardSizes) && standardSizes.contains(leafMarkArray[i])) {
                            if (standardSizes.contains(",")) {
                                String[] split = standardSizes.split(",");
                                for (int j = 0; j < split.length; j++) {
                                    if (split[j].contains(leafMarkArray[i])) {
                                        //找到当前的扇, 格式为 木叶1:18*20,木叶2:20*30,木叶3:18*30
                                        pointsBean.setDefault_marks(split[j].substring(split[j].indexOf(":") + 1));
                                        break;
                                    }
                                }
                            } else {//当前只有一条 木叶1:18*20
                                pointsBean.setDefault_marks(standardSizes.substring(standardSizes.indexOf(":") + 1));
                            }
                        }
                    } else {
                        // A template entry without a comma has no default, so none of its sizes
                        // start checked.
                        pointsBean.setDefault_marks("");
                    }
                }
                leafMarksList.add(pointsBean);
            }
        }
        List<LeafMarksBean.HeightWidth> heightWidthList = new ArrayList<>();
        // Expected shape is {"StandardSizes":[{"Height":18,"Width":20}]}. Each element becomes the
        // string "18*20", height first, matching the default strings and the order in which
        // checkPermission splits them.
        JSONObject jsonObject = JSONObject.parseObject(leafStandard);
        JSONArray array = jsonObject.getJSONArray("StandardSizes");
        //-----------------  标准扇  ----------------------
        for (int i = 0; i < array.size(); i++) {
            LeafMarksBean.HeightWidth heightWidth = new LeafMarksBean.HeightWidth();
            JSONObject pointJsonObject = array.getJSONObject(i);
            heightWidth.setHeightWidth(pointJsonObject.getString("Height") + "*" + pointJsonObject.getString("Width"));
            heightWidth.setCheck(false);
            heightWidthList.add(heightWidth);
        }
        // For each leaf, every pass of the inner loop recomputes one flag and then clones the
        // whole shared list. Only the clone from the last pass is kept, and by then every flag
        // reflects this leaf's default. Because each leaf keeps its own clone, ticking a size in
        // one leaf's grid leaves the other leaves untouched.
        for (LeafMarksBean leafMarksBean : leafMarksList) {
            for (LeafMarksBean.HeightWidth heightWidth : heightWidthList) {
                heightWidth.setCheck(false);
                if (!TextUtils.isEmpty(leafMarksBean.getDefault_marks())) {
                    // This is an exact string match, so the default "18*20" checks the size built
                    // from Height 18 and Width 20 but would not match "18.0*20".
                    if (Objects.equals(leafMarksBean.getDefault_marks(), heightWidth.getHeightWidth())) {
                        heightWidth.setCheck(true);
                    }
                }
                List<LeafMarksBean.HeightWidth> clone = new ArrayList<>();
                for (LeafMarksBean.HeightWidth tempHeightWidth : heightWidthList) {
                    LeafMarksBean.HeightWidth heightWidth1 = new LeafMarksBean.HeightWidth();
                    heightWidth1.setCheck(tempHeightWidth.isCheck());
                    heightWidth1.setHeightWidth(tempHeightWidth.getHeightWidth());
                    clone.add(heightWidth1);
                }
                leafMarksBean.setHeightWidthList(clone);
            }
        }

        //-----------------   扇  ----------------------
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //可以上下滚动
                return true;
            }
        };
        recycleBot.setLayoutManager(layoutManager);
        // Rows are separated by a 1dp divider in the main background colour.
        recycleBot.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        // The adapter shares leafMarksList itself, and ItemAdapter flips flags on each leaf's own
        // size list, so taps reach the same beans that are validated and posted at save time.
        botAdapter = new BotAdapter(this, R.layout.item_leaf_marks, leafMarksList);
        recycleBot.setAdapter(botAdapter);
    }

    @Override
    public void onIndicateSuccess() {

    }

    /**
     * Gives user feedback only; no retry is made here.
     */
    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    /**
     * Decodes one BLE notification into a value for the keyboard dialog, choosing the format by
     * the BLUEDEVICES setting. Type 1 reads a binary "ATD" frame, type 2 reads text in metres, and
     * an unset key or any other value reads a "g...>" text frame. Empty payloads and the literal
     * "ERROR" get toasts before any format is tried, and nothing runs once the view is destroyed.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (isDestoryed) {
            return;
        }
        // Decoded with the platform default charset only for the empty and "ERROR" checks; the two
        // device-specific branches decode the bytes again as UTF-8.
        String content = new String(data);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (content.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int measureValue;
        int type = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (type == 1) {
            //测距仪
            try {
                String str = new String(data, "utf-8");
                if (str.contains("ATD")) {
                    // Needs at least seven bytes. Bytes 3 to 6 each pass through
                    // StringUtil.unsignedToBytes, are shifted together most significant first, and
                    // the result is divided by 10 with integer division. Bytes 0x00, 0x00, 0x30,
                    // 0x39 give 12345, so the dialog receives 1234.
                    int i0 = StringUtil.unsignedToBytes(data[3]);
                    int i1 = StringUtil.unsignedToBytes(data[4]);
                    int i2 = StringUtil.unsignedToBytes(data[5]);
                    int i3 = StringUtil.unsignedToBytes(data[6]);
                    //第一步移位
                    int iOne = ((i0 << 8 | i1) << 8 | i2) << 8;
                    //第二步相加
                    measureValue = (iOne | i3) / 10;
                } else {//数据错误
                    // A UTF-8 payload without "ATD" still sends 0 to the dialog.
                    measureValue = 0;
                }
            } catch (UnsupportedEncodingException e) {
                measureValue = 0;
                e.printStackTrace();
            }
            keyboardDialog.setMeasureValue(String.valueOf(measureValue));
        } else if (type == 2) {
            // The text before the first "m" is read as a float number of metres and multiplied by
            // 1000, so "2.5m" yields 2500. Payloads containing "error" or lacking "m" return
            // without touching the dialog, while a number that fails to parse sends 0.
            try {
                String str = new String(data, "utf-8");
                if (str.contains("error")) {
                    return;
                }
                if (!str.contains("m")) {
                    return;
                }
                int end = str.indexOf("m");
                String substring = str.substring(0, end);
                Float f = Float.valueOf(substring); // 把当前字符串换成浮点型
                measureValue = (int) (f * 1000);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                measureValue = 0;
            } catch (NumberFormatException e1) {//数据格式错误
                e1.printStackTrace();
                measureValue = 0;
            }
            keyboardDialog.setMeasureValue(String.valueOf(measureValue));
        } else {
            // Payloads without "g" are ignored. The value is the text up to the first ">": after
            // the first "o" when "g10o" is present, and after the last "g" otherwise, so "g1234>"
            // yields "1234". An absent ">" (index -1), or one placed before the last "g", returns
            // early. The string goes to the dialog with no unit conversion.
            if (content.indexOf("g") != -1) {
                String number = "";
                if (content.indexOf(">") < content.lastIndexOf("g")) {
                    return;
                }
                if (content.contains("g10o")) { //获取两位数的字符串
                    number = content.substring(content.indexOf("o") + 1, content.indexOf(">"));
                } else {
                    number = content.substring(content.lastIndexOf("g") + 1, content.indexOf(">"));
                }
                keyboardDialog.setMeasureValue(number);
            }
        }
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }

    /**
     * Colours the first view in the edit red and resets the other two to white, marking which
     * field the next keyboard confirm fills.
     */
    private void setWindowTextColor(TextView clickView, TextView textView2, TextView textView3) {
        clickView.setTextColor(ContextCompat.getColor(context, R.color.cave_red_edit));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Offers to open the system location settings; the negative button only closes the dialog.
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到系统定位设置页面
                        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 887);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Wires four listeners: this delegate as the BLE indicate receiver, a global bluetooth
     * callback, the board's top-button hook, and the keyboard dialog's read and confirm hooks.
     * keyboardDialog must already exist when this runs.
     */
    public void setListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);

        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                // Acts only when no device is connected. Without GPS it asks the user to turn GPS
                // on; with GPS it opens BlueToothDelegate. With a device connected, the callback
                // does nothing.
                BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                if (bleDevice == null) {
                    boolean gpsEnabled = LocationUtils.isGpsEnabled();
                    if (!gpsEnabled) {
                        ToastUtils.showLong("需要开启GPS才能识别蓝牙");
                        openGPS();
                    } else {
                        getSupportDelegate().start(new BlueToothDelegate());
                    }
                }
            }
        });
        markViewBoard.setOnSelectListener1(new MarkViewModeUser.OnSelectListener1() {
            @Override
            public void topButton() {
                // Starts the width, height and platform-height sequence from the board, the same
                // state as tapping tvWindow1, but without opening the dialog here.
                inputType = 1;//更改输入状态
                setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
            }
        });
        keyboardDialog.setOnSelectListener(new KeyboardModeDialog.OnSelectListener() {
            @Override
            public void onRead() {
                //蓝牙连接
                BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                if (bleDevice == null) {
                    ToastUtils.showLong("请您先连接蓝牙");
                } else {
                    int type = SPUtils.getInstance().getInt("BLUEDEVICES");
                    // BLUEDEVICES values 1 and 2 use indicateNew and every other value uses
                    // indicate; initBle applies the same split, so the two must change together.
                    if (type == 1 || type == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                }
            }

            @Override
            public void confirmClick(String value) {
                // Routes the confirmed text by inputType. Cases 1 and 2 fill their field and move
                // the highlight and the state on to the next field. Case 3 fills the platform
                // height, clears every highlight, resets the state to -1 and dismisses the dialog.
                // Any other state passes the value to the board.
                switch (inputType) {
                    case 1:
                        //总宽
                        tvWindow1.setText("总宽：" + value);
                        inputType = 2;//更改输入状态
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        break;
                    case 2:
                        //总高
                        tvWindow2.setText("总高：" + value);
                        inputType = 3;//更改输入状态
                        setWindowTextColor(tvWindow3, tvWindow1, tvWindow2);
                        break;
                    case 3:
                        //地台高
                        tvWindow3.setText("地台高：" + value);
                        inputType = -1;//更改输入状态
                        tvWindow1.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tvWindow2.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tvWindow3.setTextColor(ContextCompat.getColor(context, R.color.white));
                        keyboardDialog.dismiss();
                        break;
                    default:
                        markViewBoard.nextAction(value);
                        break;
                }
                keyboardDialog.show(getContext(), getActivity());
            }
        });
    }

    /**
     * Places wvDetail and ivWindowPic over the rectangle given by its four edges and snapshots
     * wvDetail. It trims and converts the snapshot, shows it in ivWindowPic, then schedules
     * loadLingSet to capture the scene after 2000 ms. For edges left 100, right 500, top 50 and
     * bottom 350, both views become 400 by 300.
     */
    @Subscribe
    public void receiverWindowRect(int rL, int rR, int rT, int rB) {
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        int picWidth = rR - rL;
        int picHeight = rB - rT;
        ViewGroup.MarginLayoutParams dstmarginLayoutParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        // The left and top margins place the view at rL and rT; its width and height are then set
        // from the rectangle.
        dstmarginLayoutParams.setMargins(rL, rT, rL + dstmarginLayoutParams.width, rT + dstmarginLayoutParams.height);
        FrameLayout.LayoutParams minePicMargin = new FrameLayout.LayoutParams(dstmarginLayoutParams);
        minePicMargin.width = picWidth;
        minePicMargin.height = picHeight;
        wvDetail.setLayoutParams(minePicMargin);
        wvDetail.resetCanvasRegion();
        wvDetail.setVisibility(View.INVISIBLE);
        ViewGroup.MarginLayoutParams dstmarginLayoutParams2 = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        dstmarginLayoutParams2.setMargins(rL, rT, rL + dstmarginLayoutParams2.width, rT + dstmarginLayoutParams2.height);
        FrameLayout.LayoutParams minePicMargin2 = new FrameLayout.LayoutParams(dstmarginLayoutParams2);
        minePicMargin2.width = picWidth;
        minePicMargin2.height = picHeight;
        ivWindowPic.setLayoutParams(minePicMargin2);

        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();//在调用getDrawingCache前必须先调用
        wvDetail.setBackgroundColor(Color.WHITE);
        // The bitmap is taken at the view's measured size before caching is switched off and the
        // cache destroyed.
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache(); //用完记得销毁
        //删除多余的白色空间
        bitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        bitmap = BitmapUtil.getImageToChange(bitmap);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(bitmap);
        loadLingSet(2000);
    }

    /**
     * Sleeps on a plain background thread so the main thread keeps running. It then captures
     * flScene on the UI thread, trims white space, sets the result as the board's image layer and
     * stops the loader. An interrupted sleep only prints the trace and still captures.
     */
    private void loadLingSet(final int milliseconds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(milliseconds);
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
                        bitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markViewBoard.setImageLayer(bitmap);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }


    /**
     * Single click handler, bound by ButterKnife, for the toolbar and window-field buttons; each
     * id branch is independent.
     */
    @OnClick({R.id.iv_back, R.id.tv_window_1, R.id.tv_window_2, R.id.tv_window_3, R.id.tv_save, R.id.iv_revoke, R.id.tv_cancel, R.id.tv_mouse_notice, R.id.iv_ble, R.id.iv_clear})
    void onClick(View view) {
        int id = view.getId();
        // The clear dialog opens only when ClickUtil.isFastClick() returns true. Confirming
        // cancels any action in progress and then removes every line.
        if (id == R.id.iv_clear) {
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
                clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
            }

        } else if (id == R.id.iv_revoke) {
            // Undo removes the newest item. Items without a time get "0", the list is sorted by
            // the descending comparator, and the first item is deleted unless its time is "0", in
            // which case a hint is shown. For example, times "20", "" and "35" become "35", "20",
            // "0", and the "35" item is removed. The list size from before the change goes to
            // deleteFlagLine.
            List<IMeasureItem> allMeasureItems = markViewBoard.getAllMeasureLines();
            int allMeasureItemsSize = allMeasureItems.size();
            if (allMeasureItems != null && allMeasureItems.size() > 0) {
                for (IMeasureItem T : allMeasureItems) {
                    if (TextUtils.isEmpty(T.getTime()))
                        T.setTime("0");
                }
                //按创建时间排序
                Collections.sort(allMeasureItems, comparator);
                if (allMeasureItems != null && allMeasureItems.size() > 0) {
                    if (!TextUtils.isEmpty(allMeasureItems.get(0).getTime()) && allMeasureItems.get(0).getTime() != "0") {
                        markViewBoard.cancelAction();
                        if (allMeasureItems != null && allMeasureItems.size() > 0)
                            markViewBoard.deleteFlagLine(allMeasureItems.get(0), allMeasureItemsSize);
                    } else
                        ToastUtils.showShort("请先标记再使用撤销功能");
                }
            }

        } else if (id == R.id.tv_cancel) {
            // Cancels the board's pending action; tvCancel itself is shown and hidden through
            // showCancel.
            markViewBoard.cancelAction();

        } else if (id == R.id.iv_back) {
            //游客不需要提示保存，直接退出当前界面
            if (isTourist) {
                getSupportDelegate().pop();
            } else {
                // Tourists have already left above. For mDataType 2, 4 and 5 the save prompt
                // always appears; otherwise it appears only when the board reports changes.
                // onBackPressedSupport applies the same rules to the system back key.
                if (mDataType == 2 || mDataType == 4 || mDataType == 5)
                    showSaveTipDialog();
                else {
                    if (markViewBoard.isChanged()) {
                        showSaveTipDialog();
                    } else {
                        getSupportDelegate().pop();
                    }
                }
            }
        } else if (id == R.id.tv_save) {
            // 2023231 starts saving straight away. 2023228 and 2023229 first ask for a name and
            // type, and both dialog buttons store them and start saving. Any other type starts
            // validation without raising isSaveAction.
            if (mDataType == 2023231) {
                isSaveAction = true;
                checkPermission();
            } else if (mDataType == 2023228 || mDataType == 2023229) {
                // The name dialog is created once, but its listener is replaced on every save tap,
                // overriding the listener showSaveTipDialog may have attached.
                if (measureNameDialog == null) {
                    measureNameDialog = MeasureNameDialog.create();
                }
                measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                    @Override
                    public void onSure(String name, String mtype, boolean isNeedJump) {
                        mName = name;
                        type = mtype;
                        isSaveAction = true;
                        checkPermission();
                    }

                    @Override
                    public void jumpHmc(String name, String mtype, boolean isNeedJump) {
                        mName = name;
                        type = mtype;
                        isSaveAction = true;
                        checkPermission();
                    }
                });
                String projectName = caveBean != null ? caveBean.getName() : null;
                measureNameDialog.showDialog("测量名称", getContext(), projectName, true, true);

            } else {
                checkPermission();
            }
        } else if (id == R.id.tv_mouse_notice) {
            // Toggles background-move mode; the label names the mode the next tap switches to.
            if (isBgMove) {
                isBgMove = false;
                tvMouseNotice.setText("调整图片大小");
                markViewBoard.setBgMove(false);
            } else {
                isBgMove = true;
                tvMouseNotice.setText("开 始 测 量");
                markViewBoard.setBgMove(true);
            }

        } else if (id == R.id.iv_ble) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                openBlueToothWithCheck();
            } else
                getSupportDelegate().start(new BlueToothDelegate());


        } else if (id == R.id.tv_window_1) {
            //总宽
            inputType = 1;//更改输入状态
            // Each window field sets its own inputType and highlight before opening the keyboard,
            // so a confirm that starts from the height field fills height and then moves on to
            // platform height.
            setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
            keyboardDialog.show(getContext(), getActivity());

        } else if (id == R.id.tv_window_2) {
            //总高
            inputType = 2;//更改输入状态
            setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
            keyboardDialog.show(getContext(), getActivity());

        } else if (id == R.id.tv_window_3) {
            //地台高
            inputType = 3;//更改输入状态
            setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
            keyboardDialog.show(getContext(), getActivity());
        }

    }

    /**
     * 获取线的排序器用于将线的集合按创建时间排序
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Sorts by the time string in descending lexicographic order. Every time must be non-null,
        // which the undo branch ensures by replacing empty times with "0" before sorting.
        @Override
        public int compare(IMeasureItem template1, IMeasureItem template2) {
            //根据时间降序排序
            return template2.getTime().compareTo(template1.getTime());

        }
    };

    /**
     * Validates the window sizes before saving. Width and height are read past their
     * three-character labels and must be neither empty nor the placeholder text. When leaves
     * exist, the largest height and width among each leaf's first checked size must not exceed the
     * totals. When no leaf has a checked size, a dialog asks whether to go back and pick one.
     * Passing every check leads to checkLimit.
     */
    private void checkPermission() {
        String widthStr = tvWindow1.getText().toString().trim().substring(3);
        String heightStr = tvWindow2.getText().toString().trim().substring(3);
        if (TextUtils.isEmpty(widthStr) || TextUtils.equals(widthStr, "输入总宽")) {
            ToastUtils.showLong("请填写总宽");
        } else if (TextUtils.isEmpty(heightStr) || TextUtils.equals(heightStr, "输入总高")) {
            ToastUtils.showLong("请填写总高");
        } else {
            // No leaves means no size rules, so the storage permission is checked directly.
            if (leafMarksList == null || leafMarksList.size() <= 0) {
                checkLimit();
            } else {
                double maxWidth = 0;
                double maxHeight = 0;
                boolean checkFlag = false;
                for (LeafMarksBean leafMarks : leafMarksList) {
                    List<LeafMarksBean.HeightWidth> heightWidthList = leafMarks.getHeightWidthList();
                    for (LeafMarksBean.HeightWidth heightWidth : heightWidthList) {
                        if (heightWidth.isCheck()) {
                            String heightWidthStr = heightWidth.getHeightWidth();
                            // The "H*W" string is split at "*": the part before is the height, the
                            // part after is the width. With "18*20" and "20*30" checked, maxHeight
                            // is 20 and maxWidth is 30, so a total width of 25 is rejected.
                            double tempHeight = Double.parseDouble(heightWidthStr.substring(0, heightWidthStr.indexOf("*")));
                            double tempWidth = Double.parseDouble(heightWidthStr.substring(heightWidthStr.indexOf("*") + 1));
                            if (tempWidth > maxWidth) {
                                maxWidth = tempWidth;
                            }
                            if (tempHeight > maxHeight) {
                                maxHeight = tempHeight;
                            }
                            checkFlag = true;
                            break;
                        }
                    }
                }
                // Both totals must parse as numbers here; the empty and placeholder cases were
                // already turned away above.
                if (Double.parseDouble(widthStr) < maxWidth) {
                    ToastUtils.showLong("总宽不能小于选中最大标准扇的宽度");
                } else if (Double.parseDouble(heightStr) < maxHeight) {
                    ToastUtils.showLong("总高不能小于选中最大标准扇的高度");
                } else {
                    // With no leaf checked, both maxima stay 0, so the comparisons above pass and
                    // the decision is left to the dialog.
                    if (checkFlag) {
                        checkLimit();
                    } else {
                        TextDialog dialog = new TextDialog();
                        // sure only dismisses, leaving the user on the screen to pick a size;
                        // cancel dismisses and carries on to checkLimit.
                        dialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                                checkLimit();
                            }
                        });
                        dialog.showDialog(context, "提示", "当前窗型没有选择标准扇，" +
                                "选择标准扇更便宜、发货更快、是否重新选择标准扇？", "忽略", "立即完善");
                    }
                }
            }
        }
    }

    /**
     * Continues to uploadThumbnail when the write-storage permission is already held or is granted
     * on request; a denial shows a toast and ends the save.
     */
    private void checkLimit() {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("STORAGE")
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
     * The tip dialog is created once and reused. Its sure action saves directly for mDataType 3
     * and otherwise asks for a name first; its cancel action leaves the screen without saving.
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
                        // A listener is attached only when no name dialog exists yet. A dialog
                        // already created by the save button keeps that button's listener, whose
                        // jumpHmc also saves; the listener attached here ignores jumpHmc.
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String mtype, boolean isNeedJump) {
                                    mName = name;
                                    type = mtype;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String name, String mtype, boolean isNeedJump) {
                                }
                            });
                        }
                        String projectName = caveBean != null ? caveBean.getName() : null;
                        measureNameDialog.showDialog("测量名称", getContext(), projectName, true, true);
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
     * Returning true consumes the back press after showing the save prompt; returning false lets
     * the default back handling run. The rules match the iv_back branch of the click handler.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (isTourist)
            return false;
        if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
            showSaveTipDialog();
            return true;
        } else {
            if (markViewBoard.isChanged()) {
                showSaveTipDialog();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Builds form fields under json_data[...] keys: the serialised items from
     * getOrganizedMeasureLine, the board and picture sizes, and the design name. parseBean2Lines
     * reads the same json, width, height, picWidth and picHeight names from a template. With no
     * lines, the json key is left out.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        WeakHashMap<String, Object> dataList = getOrganizedMeasureLine(lines);
        if (dataList != null && dataList.size() > 0) {
            map.putAll(dataList);
        }
        //画板的宽/高，用于画面矫正
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        map.put("json_data[width]", width);
        map.put("json_data[height]", height);
        //图片预览框的宽/高
        map.put("json_data[picWidth]", markViewBoard.getPicWidth());
        map.put("json_data[picHeight]", markViewBoard.getPicHeight());
        if (modelDesignBean != null) {
            map.put("data[ccDesign_name]", modelDesignBean.getName());
        } else {
            if (caveBean != null) {
                DataBean caveData = caveBean.getData();
                map.put("data[ccDesign_name]", caveData.getCcDesign_name());
            }
        }
        return map;
    }

    /**
     * Builds the form for saveMeasureLines. A cave id replaces name and project_id, and the
     * measurement type goes under a version-dependent key. data[json] comes from
     * getOrganizedMeasureLine2, and the board and picture sizes are added. The design name and id
     * come from the template or, without one, from the cave data.
     */
    private WeakHashMap<String, Object> getDataMap2(List<IMeasureItem> lines) {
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
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (!TextUtils.isEmpty(type))
                map.put("measure_bearing", type);
        } else {
            if (!TextUtils.isEmpty(type))
                map.put("measure_type", type);
        }
        //图片网址
        map.put("data[url]", mImageUrl);
        WeakHashMap<String, Object> dataList = getOrganizedMeasureLine2(lines);
        // A null from getOrganizedMeasureLine2, whether from no lines or a failed item, leaves
        // data[json] out while the rest of the form is still sent.
        if (dataList != null && map.size() > 0) {
            map.putAll(dataList);
        }
        //画板的宽/高，用于画面矫正
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        // Board size. When such saved values are read back in parseBeanLines, width and height are
        // only checked against zero, while the picture sizes set the scale.
        map.put("data[width]", width);
        map.put("data[height]", height);
        //图片预览框的宽/高
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        if (modelDesignBean != null) {
            map.put("data[ccDesign_name]", modelDesignBean.getName());
        } else {
            if (caveBean != null) {
                DataBean caveData = caveBean.getData();
                map.put("data[ccDesign_name]", caveData.getCcDesign_name());
            }
        }
        if (modelDesignBean != null) {
            map.put("data[ccDesign_id]", modelDesignBean.getId());
        } else {
            if (caveBean != null) {
                DataBean caveData = caveBean.getData();
                map.put("data[ccDesign_id]", caveData.getCcDesign_id());
            }
        }
        return map;
    }

    /**
     * Prepares items for saving. It removes type-101 lines that are not showing the board and lack
     * any of their four points, and switches the edit colour to the normal colour on the remaining
     * type-101 lines. It works on the list passed in and returns that same list, or null when the
     * list is empty.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            if (item.getType() == 101) {
                MeasureLineBean lineItem = (MeasureLineBean) item;
                if (!lineItem.isShowBoard()) {
                    //去掉不完整的线
                    if (lineItem.getStartPoint() == null || lineItem.getEndPoint() == null || lineItem.getGuidePoint2End() == null || lineItem.getGuidPoint2Start() == null) {
                        lines.remove(lineItem);
                        // Stepping back keeps the index on the element that slid into the removed
                        // slot.
                        i--;
                    }
                }
                if (lineItem.getColor() == MeasureView.mEditColor) {
                    lineItem.setColor(MeasureView.mUnEditColor);
                }
            }
        }
        return lines;
    }

    /**
     * Returns early when the view is destroyed or the url is empty; otherwise it passes the
     * board's items to CaveUtil.getCaveData.
     */
    private void saveMeasureLinesLocal(String showUrl, File file) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(showUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
    }

    /**
     * Second half of the save, reached with the uploaded thumbnail's url. It records the board's
     * items in lines and the url in picThumbUrl, then builds the form with getPostData2. It
     * dispatches by mDataType: 2023228 creates a project first, 2023229 and 2023230 add a cave to
     * projectId, 2023231 patches the cave detail, and other values only stop the loader.
     */
    private void saveMeasureLines(String showUrl) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(showUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            LatteLoader.stopLoading();
            return;
        }

        if (markViewBoard == null) {
            markViewBoard = new MarkViewModeUser(context);
            markViewBoard.setImageLayer(mImageUrl);
        }
        // getPostData2 reads this field, so it must be assigned before that call.
        lines = markViewBoard.getAllMeasureLines();
        // Read later by the follow-up request in addData that sets the project cover.
        picThumbUrl = showUrl;
        WeakHashMap<String, Object> map = getPostData2(showUrl);
        if (map == null) {
            return;
        }
        switch (mDataType) {
            case 2023228:
                addNewProject(map, "/api/account/caves/");
                break;
            case 2023229:
            case 2023230:
                addData(map, "/api/account/caves/", false, projectId);
                break;
            case 2023231:
                updateEdit(map);
                break;
            default:
                LatteLoader.stopLoading();
                break;
        }
    }

    /**
     * Adds the window sizes, thumbnail and leaf selections to getDataMap2's form. Width and height
     * go through as typed after their labels, and platform height falls back to "0". Each leaf's
     * checked size is joined as "name:H*W" with commas, for example "木叶1:18*20,木叶2:20*30", the
     * format initRecycleView searches in saved StandardSizes. Leaves with no checked size are left
     * out, and the key is omitted when no leaf has one.
     */
    private WeakHashMap getPostData2(String showUrl) {
        WeakHashMap<String, Object> map;
        map = getDataMap2(lines);
        if (map == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return null;
        }
        //-------------------- 总宽总高 -------------------
        map.put("data[totalWidth]", tvWindow1.getText().toString().trim().substring(3));
        map.put("data[totalHeight]", tvWindow2.getText().toString().trim().substring(3));
        String stage = tvWindow3.getText().toString().trim().substring(4);
        map.put("data[Platformhit]", (TextUtils.isEmpty(stage) || Objects.equals(stage, "输入地台高")) ? "0" : stage);
        map.put("data[thumbnail]", showUrl);
        //-------------------- 标准扇 -------------------
        StringBuilder standardStrBuilder = new StringBuilder();
        for (LeafMarksBean leafMarks : leafMarksList) {
            List<LeafMarksBean.HeightWidth> heightWidthList = leafMarks.getHeightWidthList();
            for (LeafMarksBean.HeightWidth heightWidth : heightWidthList) {
                if (heightWidth.isCheck()) {
                    standardStrBuilder.append(leafMarks.getLeaf_marks()).append(":").append(heightWidth.getHeightWidth()).append(",");
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(standardStrBuilder)) {
            // Drops the comma appended after the last entry.
            standardStrBuilder.deleteCharAt(standardStrBuilder.lastIndexOf(","));
            map.put("data[StandardSizes]", standardStrBuilder.toString());

        }
        map.put("cover_src", showUrl);
        map.put("is_shortcut", 2);
        return map;
    }

    /**
     * Serialises board items into LinePoint records for getDataMap. Type-101 lines become type 0
     * with their start, end and two guide points. Type-104 texts become type 3, with their four
     * corners stored in the same fields. Items of other types are not written.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> dataList = new WeakHashMap<>();
        List<IMeasureItem> tempLines = filterLines(lines);
        int size = tempLines.size();
        List<LinePoint> json_data = new ArrayList<>();
        // The index stored for each item is its position in the filtered list, and it is restored
        // as the order number when the JSON is parsed again. An item that throws while being read
        // is skipped.
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem item = tempLines.get(i);
                if (item.getType() == 101) {
                    MeasureLineBean lineItem = (MeasureLineBean) item;
                    if (lineItem == null) {
                        continue;
                    }
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(lineItem.getMeasureValue());
                    linePoint.setLine_name(lineItem.getLine_name());
                    linePoint.setStart_x(lineItem.getStartPoint().x);
                    linePoint.setStart_y(lineItem.getStartPoint().y);
                    linePoint.setEnd_x(lineItem.getEndPoint().x);
                    linePoint.setEnd_y(lineItem.getEndPoint().y);
                    linePoint.setColor(lineItem.getColor());

                    // 把引导点的坐标记录在数据库中，方便后续修改
                    linePoint.setStartGuide_x(lineItem.getGuidPoint2Start().x);
                    linePoint.setStartGuide_y(lineItem.getGuidPoint2Start().y);
                    linePoint.setEndGuide_x(lineItem.getGuidePoint2End().x);
                    linePoint.setEndGuide_y(lineItem.getGuidePoint2End().y);
                    linePoint.setIndex(i);
                    linePoint.setType(0);

                    json_data.add(linePoint);
                } else if (item.getType() == 104) {
                    MeasureText textItem = (MeasureText) item;
                    if (textItem == null) {
                        continue;
                    }
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(textItem.getMeasureText());
                    // Text corners are mapped as left-top to start, right-top to end, left-bottom
                    // to start guide and right-bottom to end guide; parseBeanLines rebuilds the
                    // middle point from the start, end and start-guide values.
                    linePoint.setStart_x(textItem.getLeftTopPoint().x);
                    linePoint.setStart_y(textItem.getLeftTopPoint().y);
                    linePoint.setColor(textItem.getColor());

                    linePoint.setEnd_x(textItem.getRightTopPoint().x);
                    linePoint.setEnd_y(textItem.getRightTopPoint().y);
                    linePoint.setFont_size(textItem.getFont_size());
                    // 把引导点的坐标记录在数据库中，方便后续修改
                    linePoint.setStartGuide_x(textItem.getLeftBottomPoint().x);
                    linePoint.setStartGuide_y(textItem.getLeftBottomPoint().y);
                    linePoint.setEndGuide_x(textItem.getRightBottomPoint().x);
                    linePoint.setEndGuide_y(textItem.getRightBottomPoint().y);
                    linePoint.setIndex(i);
                    linePoint.setType(3);
                    json_data.add(linePoint);

                }

            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }
        // Gson turns the list into a single JSON array string stored under json_data[json].
        dataList.put("json_data[json]", new Gson().toJson(json_data));
        return dataList;
    }

    /**
     * Same conversion as getOrganizedMeasureLine but under data[json], except that one item
     * throwing discards the whole result and returns null. Indexes are again positions in the
     * filtered list.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine2(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> dataList = new WeakHashMap<>();
        List<IMeasureItem> tempLines = filterLines(lines);
        int size = tempLines.size();
        List<LinePoint> json_data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem item = tempLines.get(i);
                if (item.getType() == 101) {
                    MeasureLineBean lineItem = (MeasureLineBean) item;
                    if (lineItem == null) {
                        continue;
                    }
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(lineItem.getMeasureValue());
                    linePoint.setLine_name(lineItem.getLine_name());
                    linePoint.setStart_x(lineItem.getStartPoint().x);
                    linePoint.setStart_y(lineItem.getStartPoint().y);
                    linePoint.setEnd_x(lineItem.getEndPoint().x);
                    linePoint.setEnd_y(lineItem.getEndPoint().y);
                    linePoint.setColor(lineItem.getColor());

                    // 把引导点的坐标记录在数据库中，方便后续修改
                    linePoint.setStartGuide_x(lineItem.getGuidPoint2Start().x);
                    linePoint.setStartGuide_y(lineItem.getGuidPoint2Start().y);
                    linePoint.setEndGuide_x(lineItem.getGuidePoint2End().x);
                    linePoint.setEndGuide_y(lineItem.getGuidePoint2End().y);
                    linePoint.setIndex(i);
                    linePoint.setType(0);

                    json_data.add(linePoint);
                } else if (item.getType() == 104) {
                    MeasureText textItem = (MeasureText) item;
                    if (textItem == null) {
                        continue;
                    }
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(textItem.getMeasureText());
                    linePoint.setStart_x(textItem.getLeftTopPoint().x);
                    linePoint.setStart_y(textItem.getLeftTopPoint().y);
                    linePoint.setColor(textItem.getColor());

                    linePoint.setEnd_x(textItem.getRightTopPoint().x);
                    linePoint.setEnd_y(textItem.getRightTopPoint().y);
                    linePoint.setFont_size(textItem.getFont_size());
                    // 把引导点的坐标记录在数据库中，方便后续修改
                    linePoint.setStartGuide_x(textItem.getLeftBottomPoint().x);
                    linePoint.setStartGuide_y(textItem.getLeftBottomPoint().y);
                    linePoint.setEndGuide_x(textItem.getRightBottomPoint().x);
                    linePoint.setEndGuide_y(textItem.getRightBottomPoint().y);
                    linePoint.setIndex(i);
                    linePoint.setType(3);
                    json_data.add(linePoint);

                }

            } catch (Exception e) {
                return null;
            }
        }
        dataList.put("data[json]", new Gson().toJson(json_data));
        return dataList;
    }

    /**
     * PATCHes the form to this cave detail. On success, while the view exists, it shows a toast
     * when isSaveAction is set. If the response object parses, it leaves the screen and asks the
     * home and project-detail screens to refresh. An unsuccessful response shows the server
     * message.
     */
    private void updateEdit(WeakHashMap map1) {
        RestClient.builder().url("/api/account/cave-details/" + caveDetailId)
                .params(map1)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 保存成功
                            //防止界面已销毁未断开联网
                            if (isDestoryed) {
                                return;
                            }
                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");

                            }
                            String content = entity.getObj();
                            JSONObject jsonObject = JSON.parseObject(content);
                            if (jsonObject != null) {
                                jsonObject.getString("id");

                                //返回并刷新项目列表界面和首页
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

    /**
     * Sends a PATCH through LinkedRestClient with its own timeout and loader. Success shows a
     * toast, posts DESIGN_CLOSE and leaves the screen; errors and failures are shown as toasts.
     */
    private void rulerData(WeakHashMap map1, final String url) {
        LinkedRestClient.builder().url(url)
                .timeout()
                .loader(getContext())
                .params(map1)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("请求出错，请稍后重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 保存成功
                            //防止界面已销毁未断开联网
                            if (isDestoryed) {
                                return;
                            }
                            ToastUtils.showLong("保存成功");
                            EventBus.getDefault().post(new MessageEvent("DESIGN_CLOSE", null));
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder().patch();
        LatteLoader.stopLoading();
    }

    private String picThumbUrl;

    /**
     * POSTs the cave form. On success, while the view exists, it fires a PATCH that sets the
     * project's cover_src to picThumbUrl, then shows a toast and leaves without waiting for that
     * PATCH. It posts ADD_PROJECT_TO with the project id when isNeedJump is set and the id is
     * non-empty, PROJECTDETAIL_UPDATE otherwise, and HOME_REFRESH in both cases. The failure
     * callback is empty.
     */
    private void addData(WeakHashMap map, String url, final boolean isNeedJump, final String projectId) {
        LinkedRestClient.builder().url(url)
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
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 保存成功
                            //防止界面已销毁未断开联网
                            if (isDestoryed) {
                                return;
                            }
                            JSON.parseObject(entity.getObj()).getString("cave_detail_id");
                            //更新项目的封面为最新测量的图片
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
                            if (isNeedJump && !TextUtils.isEmpty(projectId)) {
                                //新增项目后，通知跳转到项目详情界面
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, ""));
                            } else {
                                //返回并刷新项目详情界面
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder().post();
        LatteLoader.stopLoading();
    }

    /**
     * Same flow as updateEdit, but against a url given by the caller and with a loader attached to
     * the request.
     */
    private void editData(WeakHashMap map1, String url) {
        RestClient.builder().url(url)
                .loader(getContext())
                .params(map1)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 保存成功
                            //防止界面已销毁未断开联网
                            if (isDestoryed) {
                                return;
                            }
                            if (isSaveAction)
                                ToastUtils.showLong("保存成功");
                            String content = entity.getObj();
                            JSONObject jsonObject = JSON.parseObject(content);
                            if (jsonObject != null) {
                                jsonObject.getString("id");

                                //返回并刷新项目列表界面和首页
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

    /**
     * Creates a project named after the current time, to the minute, in yyyyMMddHHmm form. On
     * success it puts the new id into map0 as project_id, overwriting any value already there. It
     * stores the id in projectId and calls addData with isNeedJump set, so addData posts
     * ADD_PROJECT_TO.
     */
    private void addNewProject(WeakHashMap map0, final String url) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        String date = sdf.format(new Date());
        RestClient.builder().url("/api/account/projects")
                .params("name", date)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 保存成功
                            String content = entity.getObj();
                            JSONObject jsonObject = JSON.parseObject(content);
                            if (jsonObject != null) {
                                String id = jsonObject.getString("id");
                                if (!TextUtils.isEmpty(id)) {
                                    map0.put("project_id", id);
                                    CaveMarkDelegateModeUser.this.projectId = id;
                                    addData(map0, url, true, id);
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
     * First half of the save. It copies the board's source picture and redraws all measurement
     * items on it. It captures llWindow as a header scaled to 40% by 20% of the picture width and
     * stacks the header above the picture. It then saves the result as PNG on a background task,
     * compresses it with Luban, uploads it to /api/uploads, and passes the returned src to
     * saveMeasureLines. For a 1000-pixel-wide picture, the header is 400 by 200, drawn at x 600.
     */
    private void uploadThumbnail() {

        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        // data[url] is posted later from mImageUrl, so saving stops here while it is empty.
        if (TextUtils.isEmpty(mImageUrl)) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        //防止界面已销毁未断开联网
        if (isDestoryed) {
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap imgBitmap = markViewBoard.getSrcBmp();
        if (imgBitmap == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("未获取到图片，请稍后再试");
            return;
        }
        //加入拷贝图片
        Bitmap cacheBitmap = imgBitmap;
        // The drawing below goes onto a bitmap made from this copy, so the board's own source
        // bitmap is not drawn on here. A null config falls back to ARGB_8888.
        imgBitmap = cacheBitmap.copy(cacheBitmap.getConfig() != null ? cacheBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap = null;

        // 缩放矩阵
        Matrix mtx = new Matrix();
        // Below scale 1, the picture keeps its size and items are drawn with an explicit scale of
        // 1.0f. Otherwise the picture is scaled by the board scale and the one-argument doDraw is
        // used. For example, scale 1.5 on an 800 by 600 picture gives 1200 by 900.
        if (markViewBoard.getScale() < 1.0f) {
            mtx.postScale(1, 1);
            // 在图片上绘制测量线
            bitmap = Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(), mtx, false);
            Canvas marCanvas = new Canvas(bitmap);
            markViewBoard.getMeasureView().doDraw(marCanvas, 1.0f);

        } else {
            mtx.postScale(markViewBoard.getScale(), markViewBoard.getScale());
            // 在图片上绘制测量线
            bitmap = Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(), mtx, false);
            Canvas marCanvas = new Canvas(bitmap);
            markViewBoard.getMeasureView().doDraw(marCanvas);
        }

        // Both header sizes come from the picture width, so a 1000 by 2000 picture still gets a
        // 400 by 200 header.
        int bitmapWidth = (int) (bitmap.getWidth() * 0.4);
        int bitmapHeight = (int) (bitmap.getWidth() * 0.2);
        // The previous cache flags are kept so they can be restored once the capture is done.
        boolean isDrawingCacheEnabled = llWindow.isDrawingCacheEnabled();
        boolean willNotCache = llWindow.willNotCacheDrawing();
        llWindow.setDrawingCacheEnabled(true);
        llWindow.setWillNotCacheDrawing(false);
        Bitmap cache = llWindow.getDrawingCache();
        Bitmap cacheBitmap1 = null;
        if (null == cache)//当getDrawingCache()拿不到bitmap时，动态获取它
        {
            // Measures and lays out the panel at its current size with exact specs, then builds
            // the cache again.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(llWindow.getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(llWindow.getHeight(), View.MeasureSpec.EXACTLY);
            llWindow.measure(widthMeasureSpec, heightMeasureSpec);
            llWindow.layout(0, 0, llWindow.getMeasuredWidth(), llWindow.getMeasuredHeight());
            llWindow.buildDrawingCache();
            cacheBitmap1 = Bitmap.createBitmap(llWindow.getDrawingCache());
        } else {
            cacheBitmap1 = Bitmap.createBitmap(cache);
        }

        llWindow.destroyDrawingCache();
        llWindow.setWillNotCacheDrawing(willNotCache);
        llWindow.setDrawingCacheEnabled(isDrawingCacheEnabled);
        if (cacheBitmap1 == null) {
            return;
        }
        cacheBitmap1 = getNewBitmap(cacheBitmap1, bitmapWidth, bitmapHeight);
        // The canvas is as wide as the picture and taller by the header height. The area left of
        // the header stays transparent because nothing is drawn there.
        Bitmap newBm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + cacheBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBm);
        //draw cacheBitmap on canvas
        cv.drawBitmap(cacheBitmap1, bitmap.getWidth() - cacheBitmap1.getWidth(), 0f, null);
        cv.drawBitmap(bitmap, 0, cacheBitmap1.getHeight(), null);
        // Saving runs in doInBackground, off the main thread. onPostExecute continues on the main
        // thread and stops if the view was destroyed in the meantime.
        AsyncTask<Bitmap, Void, Boolean> task = new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(isSuccess);
                if (!isSuccess) {
                    LatteLoader.stopLoading();
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }

                //上传缩略图
                File file0 = FileUtils.getFileByPath(thumbnailTempPath);
                if (file0 == null || !file0.exists()) {
                    LatteLoader.stopLoading();
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                int ignoreSize;
                // Files over 5242880 bytes get an ignoreBy threshold of 10000 instead of 3000,
                // passed straight to Luban.
                if (file0.length() > 5242880) {
                    ignoreSize = 10000;
                } else {
                    ignoreSize = 3000;
                }
                Luban.with(getContext())
                        .load(thumbnailTempPath).ignoreBy(ignoreSize)
                        .setTargetDir(tempThumbnailPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Only non-empty paths that do not end in ".gif" (compared in
                                // lowercase) are compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(final File file) {
                                // A missing or zero-length result stops the loader and skips the
                                // upload.
                                if (file == null || file.length() == 0) {
                                    LatteLoader.stopLoading();
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                    return;
                                }
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .timeout()
                                        .file(file)
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                // On an upload error, the loader is stopped here
                                                // only in the Simple version.
                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple))
                                                    LatteLoader.stopLoading();
                                            }
                                        })
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                    String showUrl = jsonObject.getString("src");
                                                    saveMeasureLines(showUrl);
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                                //删除本地的文件
                                                FileUtils.delete(file);
                                                // Together with the line before it, removes the
                                                // compressed file and the temporary PNG after every
                                                // response that reaches this callback, successful or
                                                // not.
                                                FileUtils.delete(thumbnailTempPath);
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
        };
        task.execute(newBm);
    }

    /**
     * Scales a bitmap to exactly newWidth by newHeight with independent factors, so the aspect
     * ratio is not kept. A 1080 by 300 capture resized to 400 by 200 uses factors of about 0.370
     * and 0.667, with filtering on.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽、高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算比例缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要的缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 本地保存
     *
     * @param picThumbUrl 缩略图地址
     */
    private void createLocalData(String picThumbUrl, File file) {
        // Builds an offline project stamped with the current time. The yyyy-MM-dd HH:mm:ss string
        // serves as both id and created_at, the yyyyMMddHHmmss string as the name, and the current
        // user's id is added. It fills a cave data bean with the serialised items, thumbnail,
        // image url and sizes. After the greenDAO insert, it stops the loader, posts three refresh
        // events, leaves the screen and shows a toast.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String currentTimeStr = sdf.format(new Date());
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");
        final String currentTime = sdfTime.format(new Date());

        ProjectLocalBean projectLocalBean = new ProjectLocalBean();
        projectLocalBean.setCreated_at(currentTimeStr);
        projectLocalBean.setId(currentTimeStr);
        projectLocalBean.setName(currentTime);
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        CaveLocalBean.DataBeanX cavedatabean = new CaveLocalBean.DataBeanX();
        //画板的宽/高
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        //图片预览框的宽/高
        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();
        String json = CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
        cavedatabean.setJson(json);
        cavedatabean.setThumbnail(picThumbUrl);
        cavedatabean.setUrl(mImageUrl);
        cavedatabean.setHeight(String.valueOf(height));
        cavedatabean.setWidth(String.valueOf(width));
        cavedatabean.setPicWidth(String.valueOf(picWidth));
        cavedatabean.setPicHeight(String.valueOf(picHeight));

        List<CaveLocalBean.CaveDetailBean> projectCaveDetail = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveLocalBean = new CaveLocalBean.CaveDetailBean();
        caveLocalBean.setIs_shortcut(0);
        caveLocalBean.setData(cavedatabean);
        caveLocalBean.setCreated_at(currentTimeStr);
        caveLocalBean.setId(currentTimeStr);
        projectCaveDetail.add(caveLocalBean);
        List<CaveLocalBean> projectTotalLists = projectLocalBean.getCaves();
        if (projectTotalLists == null) {
            projectTotalLists = new ArrayList<>();
        }
        projectLocalBean.setCaves(projectTotalLists);
        projectLocalBean.setCover_src(picThumbUrl);
        projectLocalBeanDao.insert(projectLocalBean);
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        getSupportDelegate().pop();
        ToastUtils.showLong("保存成功");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //测量画面矫正使用
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Screens narrower than 1080 pixels turn the board's resolution flag on. Then the image is
        // loaded, flScene is hidden, and the default text size, line width and measure type are
        // applied.
        if (screenWidth < 1080) {
            markViewBoard.setresolution(true);
        } else {
            markViewBoard.setresolution(false);
        }
        //先显示图片
        markViewBoard.setImageLayer(mImageUrl);
        flScene.setVisibility(View.INVISIBLE);

        updateSpUI();
    }

    /**
     * Applies textSize and lineWidth and selects measure type 111 on the board.
     */
    private void updateSpUI() {
        //默认字大小
        markViewBoard.updateSize(textSize);
        //默认线宽
        markViewBoard.updateLineWidth(lineWidth);
        //默认测量类型
        markViewBoard.updateMeasureType(111);

    }

    /**
     * Forwards a value from the board back to the board, unless the view is destroyed or the value
     * is null.
     */
    @Override
    public void updateValue(String value, boolean isLimit) {
        if (isDestory)
            return;
        if (value != null)
            markViewBoard.updateValue(value, isLimit);
    }

    @Override
    public void showCancel(boolean isShow) {
        if (isShow) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the keyboard without using name or value. The confirm reaches markViewBoard.nextAction
     * only while inputType is -1, its state before any window field is tapped and after platform
     * height is entered.
     */
    @Override
    public void inputAction(String name, String value) {
        keyboardDialog.show(getContext(), getActivity());

    }

    /**
     * This and the following callbacks for arc, text, redraw, arc visibility and video have empty
     * bodies, so those board requests do nothing on this screen.
     */
    @Override
    public void inputAngleValue(String angle) {
    }

    @Override
    public void inputArcValue(String value, String arc, String radius) {

    }

    @Override
    public void inputTextContent(String textContent, int fontSize, int color) {

    }

    @Override
    public void showRedraw(boolean isRedraw) {
    }

    @Override
    public void showArc(boolean isShow) {

    }

    @Override
    public void showStartVideo(boolean isShow, String video_url) {

    }

    /**
     * Called by the board with its current picture size. Saved items from the template, or from
     * the cave bean when there is no template, are rescaled to that size and loaded. Skipped after
     * destruction.
     */
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed)
            return;
        if (modelDesignBean != null) {
            parseBean2Lines(modelDesignBean, width, height);
        } else {
            if (caveBean != null) {
                parseBeanLines(caveBean, width, height);
            }
        }
    }

    /**
     * Holds the parsed saved items after updateLineUI and the board's current items during a save;
     * getPostData2 reads it.
     */
    List<IMeasureItem> lines;

    /**
     * Runs each time the screen becomes visible again, for example after BlueToothDelegate closes,
     * so the icon and notifications follow the current connection.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();

    }

    /**
     * Installs a connection listener that updates the icon and starts notifications on connect. It
     * then sets the icon from the current device and, if one is connected, starts notifications
     * with the same BLUEDEVICES split that onRead uses.
     */
    private void initBle() {
        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (isDestoryed)
                    return;
                if (null != bleDevice) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    //蓝牙初始化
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
                //断开连接
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (isDestoryed)
                    return;
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }

        });
        if (bleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (bleDevice != null) {
            //蓝牙连接
            int type = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (type == 1 || type == 2) {
                BleDeviceManager.getInstance().indicateNew(bleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(bleDevice);
            }
        }
    }

    String mImageUrlLocal;

    /**
     * Subscribed on the main thread. Every event type, including SAVE_MEASURE_DATA and
     * CAVEMARK_BACKGROUND, falls through without any action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "SAVE_MEASURE_DATA":
                break;
            case "CAVEMARK_BACKGROUND":
                break;
            default:
                break;
        }
    }

    /**
     * 画面矫正 宽高和线，文字进行等比
     *
     * @param screenHeight 图片宽
     * @param picHeight    图片高
     */
    private void parseBeanLines(CaveBean caveBean, int screenHeight, int picHeight) {
        // Rebuilds items from the cave's saved json and maps them onto the current picture. Each
        // axis scale is the current size divided by the saved picWidth or picHeight, used only
        // when both saved strings on that axis are present and non-zero, and 1 otherwise. For
        // example, a saved picWidth of "540" and a current width of 1080 give scaleX 2, so x 100
        // becomes 200. Non-numeric saved sizes throw. Type 0 becomes a line, type 3 becomes a
        // text, other types are dropped, and the window texts are filled.
        lines = new ArrayList<>();
        DataBean dataBean = caveBean.getData();
        String json = dataBean.getJson();
        float picWidth = screenHeight;
        float picLength = picHeight;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        String width = dataBean.getWidth();
        String height = dataBean.getHeight();
        String picWidth1 = dataBean.getPicWidth();
        String picHeight1 = dataBean.getPicHeight();
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(picWidth1)) {
            float f = Float.parseFloat(width);
            float f1 = Float.parseFloat(picWidth1);
            if (f != 0 && f1 != 0) {
                scaleX = picWidth / f1;
            } else {
                scaleX = 1;
            }
        }
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(picHeight1)) {
            float f = Float.parseFloat(height);
            float f1 = Float.parseFloat(picHeight1);
            if (f != 0 && f1 != 0) {
                scaleY = picLength / f1;
            } else {
                scaleY = 1;
            }
        }
        if (!TextUtils.isEmpty(json)) {
            // The literal "\\\\" is two backslash characters, and every such pair is removed
            // before the array is parsed.
            json = json.replace("\\\\", "");
            JSONArray jsonArray = JSON.parseArray(json);
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int lineType = jsonObject.getIntValue("type");
                float startX = jsonObject.getFloatValue("start_x");
                float startY = jsonObject.getFloatValue("start_y");
                float endX = jsonObject.getFloatValue("end_x");
                float endY = jsonObject.getFloatValue("end_y");
                float startGuideX = jsonObject.getFloatValue("startGuide_x");
                float startGuideY = jsonObject.getFloatValue("startGuide_y");
                float endGuideX = jsonObject.getFloatValue("endGuide_x");
                float endGuideY = jsonObject.getFloatValue("endGuide_y");
                String line_name = jsonObject.getString("line_name");
                int index = jsonObject.getIntValue("index");
                int color = jsonObject.getIntValue("color");
                // Only positive colours are rewritten. The value is printed in hex, padded with
                // zeros to six digits, and prefixed with an opaque "ff" alpha.
                // For example, 0x00FF00 prints as "ff00", becomes "00ff00", then "#ff00ff00".
                // Negative values already carry alpha bits and are kept unchanged.
                if (color > 0) {
                    String s = Integer.toHexString(color);
                    while (s.length() < 6) {
                        s = "0" + s;
                    }
                    String lineColor = "#" + "ff" + s;
                    color = hextoColor(lineColor);
                }
                String value = jsonObject.getString("value");
                if (lineType == 0) {
                    MeasureLineBean measureLine = new MeasureLineBean();
                    measureLine.setStartPoint(new PointF(startX * scaleX, startY * scaleY));
                    measureLine.setLine_name(line_name);
                    measureLine.setEndPoint(new PointF(endX * scaleX, endY * scaleY));
                    measureLine.setGuidPoint2Start(new PointF(startGuideX * scaleX, startGuideY * scaleY));
                    measureLine.setGuidePoint2End(new PointF(endGuideX * scaleX, endGuideY * scaleY));
                    measureLine.setOrderNum(index);
                    measureLine.setMeasureValue(value);
                    measureLine.setColor(color);
                    measureLine.setState(205);
                    lines.add(measureLine);
                } else if (lineType == 3) {
                    MeasureText textItem = new MeasureText();
                    int fontSize = (int) jsonObject.getFloatValue("font_size");
                    // The text's middle x is the average of the start and end x, and its middle y
                    // the average of the start and start-guide y, matching the corners written by
                    // getOrganizedMeasureLine2. With start (10, 20), end (50, 20), start guide
                    // (10, 40) and scale 1, the middle is (30, 30).
                    textItem.setMiddlePoint(new PointF((startX * scaleX + endX * scaleX) / 2, (startY * scaleY + startGuideY * scaleY) / 2));
                    textItem.setOrderNum(index);
                    textItem.setMeasureContent(value);
                    textItem.setColor(color);
                    textItem.setFont_size(fontSize);
                    textItem.setState(302);
                    lines.add(textItem);

                }
            }
        }
        // The placeholders written here are the same strings checkPermission rejects as not filled
        // in.
        tvWindow1.setText("总宽：" + (TextUtils.isEmpty(caveBean.getData().getTotalWidth()) ? "输入总宽" : caveBean.getData().getTotalWidth()));
        tvWindow2.setText("总高：" + (TextUtils.isEmpty(caveBean.getData().getTotalHeight()) ? "输入总高" : caveBean.getData().getTotalHeight()));
        tvWindow3.setText("地台高：" + (TextUtils.isEmpty(caveBean.getData().getPlatformhit()) ? "输入地台高" : caveBean.getData().getPlatformhit()));

        updateUI(lines);
    }

    /**
     * json 解析
     *
     * @param screenHeight 图片宽
     * @param picHeight    图片高
     */
    private void parseBean2Lines(ModelDesignBean modelDesignBean, int screenHeight, int picHeight) {
        // Same reconstruction as parseBeanLines, but reading json, width, height, picWidth and
        // picHeight from the template's json_data object. It leaves the window texts as they are.
        // With empty json_data, lines ends up empty and the board is left unchanged.
        lines = new ArrayList<>();
        if (!TextUtils.isEmpty(modelDesignBean.getJson_data())) {
            JSONObject json_data = JSON.parseObject(modelDesignBean.getJson_data());
            float picWidth = screenHeight;
            float picLength = picHeight;
            float scaleX = 1.0f;
            float scaleY = 1.0f;
            String json = json_data.getString("json");
            String width = json_data.getString("width");
            String height = json_data.getString("height");
            String picWidth1 = json_data.getString("picWidth");
            String picHeight1 = json_data.getString("picHeight");
            if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(picWidth1)) {
                float f = Float.parseFloat(width);
                float f1 = Float.parseFloat(picWidth1);
                if (f != 0 && f1 != 0) {
                    scaleX = picWidth / f1;
                } else {
                    scaleX = 1;
                }
            }
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(picHeight1)) {
                float f = Float.parseFloat(height);
                float f1 = Float.parseFloat(picHeight1);
                if (f != 0 && f1 != 0) {
                    scaleY = picLength / f1;
                } else {
                    scaleY = 1;
                }
            }
            if (!TextUtils.isEmpty(json)) {
                json = json.replace("\\\\", "");
                JSONArray jsonArray = JSON.parseArray(json);
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int lineType = jsonObject.getIntValue("type");
                    float startX = jsonObject.getFloatValue("start_x");
                    float startY = jsonObject.getFloatValue("start_y");
                    float endX = jsonObject.getFloatValue("end_x");
                    float endY = jsonObject.getFloatValue("end_y");
                    float startGuideX = jsonObject.getFloatValue("startGuide_x");
                    float startGuideY = jsonObject.getFloatValue("startGuide_y");
                    float endGuideX = jsonObject.getFloatValue("endGuide_x");
                    float endGuideY = jsonObject.getFloatValue("endGuide_y");
                    String line_name = jsonObject.getString("line_name");
                    int index = jsonObject.getIntValue("index");
                    int color = jsonObject.getIntValue("color");
                    if (color > 0) {
                        String s = Integer.toHexString(color);
                        while (s.length() < 6) {
                            s = "0" + s;
                        }
                        String lineColor = "#" + "ff" + s;
                        color = hextoColor(lineColor);
                    }
                    String value = jsonObject.getString("value");
                    if (lineType == 0) {
                        MeasureLineBean measureLine = new MeasureLineBean();
                        measureLine.setStartPoint(new PointF(startX * scaleX, startY * scaleY));
                        measureLine.setLine_name(line_name);
                        measureLine.setEndPoint(new PointF(endX * scaleX, endY * scaleY));
                        measureLine.setGuidPoint2Start(new PointF(startGuideX * scaleX, startGuideY * scaleY));
                        measureLine.setGuidePoint2End(new PointF(endGuideX * scaleX, endGuideY * scaleY));
                        measureLine.setOrderNum(index);
                        measureLine.setMeasureValue(value);
                        measureLine.setColor(color);
                        measureLine.setState(205);
                        lines.add(measureLine);
                    } else if (lineType == 3) {
                        MeasureText textItem = new MeasureText();
                        int fontSize = (int) jsonObject.getFloatValue("font_size");
                        textItem.setMiddlePoint(new PointF((startX * scaleX + endX * scaleX) / 2, (startY * scaleY + startGuideY * scaleY) / 2));
                        textItem.setOrderNum(index);
                        textItem.setMeasureContent(value);
                        textItem.setColor(color);
                        textItem.setFont_size(fontSize);
                        textItem.setState(302);
                        lines.add(textItem);

                    }
                }
            }
        }
        updateUI(lines);
    }

    /**
     * 刷新测量线
     */
    private void updateUI(List<IMeasureItem> lines) {
        // A null or empty list leaves the board's current items in place.
        if (lines != null && lines.size() > 0) {
            markViewBoard.updateLines(lines);
        }
    }

    /**
     * Accepts only "#" followed by exactly eight hex digits and substitutes "#00ffffff" for
     * anything else. Positive stored colours above 0xffffff print with more than six digits, so
     * the "ff" prefix makes nine or more and they come back as the fallback; for example,
     * 0x1234567 becomes "#ff1234567".
     */
    public static int hextoColor(String hexString) {
        String regex = "#[a-f0-9A-F]{8}";
        //不是有效的颜色值时使用透明白色
        if (!Pattern.matches(regex, hexString)) {
            hexString = "#00ffffff";
        }
        return Color.parseColor(hexString);
    }


    /**
     * isDestoryed is raised before unregistering, so callbacks that arrive later return early; the
     * keep-screen-on flag set in onCreate is cleared.
     */
    @Override
    public void onDestroyView() {
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void editData(String picUrl, String json, File file, String marking_json, String voice_json,
                          String polygon_json, String irregular_json, String image_identification) {
    }

    private void newData(String picUrl, String json, File file, String mark_json, String voice_json,
                         String polygon_json, String irregular_json, String image_identification) {
    }

    /**
     * Grid of standard sizes for one leaf, bound to that leaf's own list; checked entries show
     * white text on a blue frame.
     */
    class ItemAdapter extends BaseQuickAdapter<LeafMarksBean.HeightWidth, ItemAdapter.ViewHolder> {
        List<LeafMarksBean.HeightWidth> projectTotalList;
        LatteDelegate latteDelegate;

        public ItemAdapter(LatteDelegate latteDelegate, int layoutResId, List<LeafMarksBean.HeightWidth> projectTotalList) {
            super(layoutResId, projectTotalList);
            this.latteDelegate = latteDelegate;
            this.projectTotalList = projectTotalList;
        }

        @Override
        protected void convert(final ViewHolder holder, LeafMarksBean.HeightWidth item) {
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(item.getHeightWidth());
            if (item.isCheck()) {
                tvName.setTextColor(latteDelegate.getResources().getColor(R.color.white));
                tvName.setBackgroundResource(R.drawable.blue_r5_frame);
            } else {
                tvName.setTextColor(latteDelegate.getResources().getColor(R.color.gray));
                tvName.setBackgroundResource(R.drawable.bg_btn_no_select);
            }
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the tapped entry and unchecks the rest, so after a tap at most
                    // one size per leaf is checked, and tapping the checked size clears the
                    // choice.
                    for (int i = 0; i < projectTotalList.size(); i++) {
                        if (i == holder.getAdapterPosition()) {
                            projectTotalList.get(i).setCheck(!projectTotalList.get(i).isCheck());
                        } else {
                            projectTotalList.get(i).setCheck(false);
                        }
                    }
                    // A full refresh is used because one tap can change several entries.
                    notifyDataSetChanged();
                }
            });
        }

        public class ViewHolder extends BaseViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * One row per leaf, showing its name above a three-column grid of its sizes.
     */
    class BotAdapter extends BaseQuickAdapter<LeafMarksBean, BotAdapter.ViewHolder> {

        LatteDelegate latteDelegate;

        public BotAdapter(LatteDelegate latteDelegate, int layoutResId, List<LeafMarksBean> projectTotalList) {
            super(layoutResId, projectTotalList);
            this.latteDelegate = latteDelegate;
        }

        @Override
        protected void convert(final ViewHolder holder, LeafMarksBean item) {
            TextView tvName = holder.getView(R.id.tv_name);
            RecyclerView rvItemRecycle = holder.getView(R.id.rv_item_recycle);
            tvName.setText(item.getLeaf_marks());
            rvItemRecycle.setLayoutManager(new GridLayoutManager(latteDelegate.getContext(), 3));
            // A new ItemAdapter on every bind keeps each row on its own leaf's list when rows are
            // recycled.
            itemAdapter = new ItemAdapter(latteDelegate, R.layout.item_leaf_marks_item, item.getHeightWidthList());
            rvItemRecycle.setAdapter(itemAdapter);
        }

        public class ViewHolder extends BaseViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
