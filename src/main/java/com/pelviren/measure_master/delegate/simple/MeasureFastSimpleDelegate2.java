/*
 * Runs a quick-measure screen for one opening. The opening is a window, door or screen window
 * picked from three tabbed child pages, or an entry door or lift shown without tabs when the type
 * argument is "hoomdoor" or "left". The item type code in selectPosition and the active row index
 * in lineSelect decide which FastBean field each KeyboardDialog value fills, and MarkSimpleView
 * and the side text rows are kept in step with that row. A Bluetooth meter can type readings into
 * the same dialog through onCharacteristicChanged. Saving captures the rlThumb layout as a PNG. It
 * then either writes the measurement into the local greenDAO tables when isOffline is set, or
 * compresses the image with Luban, uploads it and posts the measurement to the REST API, falling
 * back to local records when the upload errors or fails.
 */
package com.pelviren.measure_master.delegate.simple;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.BlueToothDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.KeyboardDialog;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.HomeLeftBean;
import com.pelviren.measure_master.model.KeyBoardBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.measure.MarkSimpleView;
import com.pelviren.measure_master.util.map.LocationUtils;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Takes two listener roles: MarkSimpleView.ActionListener, so taps on the drawing arrive in
 * inputKey and disable, and BleDeviceManager.BleIndicateListener, so readings from a connected
 * meter arrive in onCharacteristicChanged and are pushed into the open keyboard dialog.
 */
public class MeasureFastSimpleDelegate2 extends LatteDelegate implements  MarkSimpleView.ActionListener, BleDeviceManager
        .BleIndicateListener {
    @Override
    public Object setLayout() {
        // The layout whose views the @BindView fields below refer to; every bound view must exist
        // in it.
        return R.layout.delegate_measure_fast_simple;
    }

    /**
     * Dimmed container shown whenever the keyboard dialog is opened for a row. disable hides it
     * again, and onBindView hides it at start.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mark_view)
    MarkSimpleView markView;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Side rows for window types: wall thickness, platform height and pane count. The row drawn in
     * R.color.cave_red_edit is the one currently being entered, and every other row is drawn
     * white.
     */
    @BindView(R.id.tv_window_1)
    TextView tvWindow1;
    @BindView(R.id.tv_window_2)
    TextView tvWindow2;
    @BindView(R.id.tv_window_3)
    TextView tvWindow3;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;

    /**
     * Side rows for door types, top to bottom: opening direction, wrap, wall thickness, hanging
     * feet and count. Their keyboard indices depend on the door type, as the tv_door_* cases in
     * onClick show.
     */
    @BindView(R.id.tv_door_0)
    TextView tvDoor0;
    @BindView(R.id.tv_door_1)
    TextView tvDoor1;
    @BindView(R.id.tv_door_2)
    TextView tvDoor2;
    @BindView(R.id.tv_door_3)
    TextView tvDoor3;
    @BindView(R.id.tv_door_4)
    TextView tvDoor4;
    @BindView(R.id.ll_door)
    LinearLayout llDoor;

    /**
     * Container for the single count row of screen-window types; only one of llWindow, llDoor and
     * llScreenwindow is made visible at a time.
     */
    @BindView(R.id.ll_screenwindow)
    LinearLayout llScreenwindow;
    @BindView(R.id.tv_screenwindow_1)
    TextView tvScreenwindow1;
    /**
     * The layout captured as a bitmap in uploadThumbnail; whatever it shows at save time becomes
     * the stored thumbnail.
     */
    @BindView(R.id.rl_thumb)
    RelativeLayout rlThumb;
    /**
     * Bluetooth state icon. initBle and the connect listener swap its image between connected and
     * unconnected, and tapping it starts the Bluetooth flow in onClick.
     */
    @BindView(R.id.iv_ble)
    ImageView ivBle;


    /**
     * The three child pages in tab order. Their index doubles as the tab index and as the
     * categroy_type value 0, 1 or 2, so the order must not change.
     */
    private List<LatteDelegate> delegates = new ArrayList<>();
    private FastWindowSimpleDelegate fastWindowSimpleDelegate;
    private FastDoorSimpleDelegate fastDoorSimpleDelegate;
    private FastWindowScreenSimpleDelegate fastWindowScreenSimpleDelegate;

    /**
     * Page titles read by the pager adapter. setupWithViewPager rebuilds the tabs from these
     * titles, so they must line up with delegates one to one.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Current item type code. The values this class branches on are 0 to 4 for windows, 1000 to
     * 1005 for doors, 2000 to 2004 for screen windows, 3000 for the entry-door view and 3001 for
     * the lift view. The code is set by a child page selection, by setHomeView or setLiftView, or
     * restored from fastBean when editing.
     */
    private int selectPosition = 0;

    /**
     * One dialog instance shared by every row. It is created in onBindView before setListener
     * registers its listener, and the Bluetooth parser writes into it with setEditText.
     */
    private KeyboardDialog keyboardDialog;
    private TextDialog perfectDialog;
    /**
     * The measurement being built. A child page selection replaces it with a fresh bean, so values
     * typed for an earlier item type are dropped when another type is picked.
     */
    private FastBean fastBean;
    /**
     * Index into mList of the row being entered. confirmClick increments it after storing a value,
     * so each confirm moves input on to the next row.
     */
    private int lineSelect;
    /**
     * Keyboard rows for the current item type. Their order is what gives lineSelect its meaning,
     * so the index-to-field mapping in select, confirmClick and onClick depends on getKeyList
     * keeping this order.
     */
    private List<KeyBoardBean> mList = new ArrayList<>();

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;

    private static final String TAG = "AAAA";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private ProjectLocalBeanDao projectLocalBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    /**
     * Offline project row loaded by projectId in saveLocalData and addData and then updated in
     * place.
     */
    private ProjectLocalBean projectLocalBean;
    private ProjectBeanDao projectBeanDao;
    /**
     * Fetched from the DAO session in createLocalCave, editFastCave and addFastCave before use.
     */
    CaveBean2Dao caveBean2Dao;
    /**
     * Server or local project id. addNewProject fills it when it is empty, and an empty value
     * steers upload errors and failures into createLocalProject.
     */
    private String projectId;
    /**
     * Measurement kind from the arguments, 0 when absent. Value 113 makes save go straight to the
     * completeness check, and value 111 makes addData store is_shortcut 0.
     */
    private int measureType;
    /**
     * Created on first use in showMeasureDialog and reused afterwards; its listener is set again
     * on every call.
     */
    private MeasureNameDialog measureNameDialog;
    /**
     * Name entered in the naming dialog. getDataMap replaces an empty value with a default name
     * before sending.
     */
    private String mName;
    /**
     * Measurement category chosen in the naming dialog. It is sent as measure_type only when
     * non-empty.
     */
    private String measureCaveType = "";

    @BindView(R.id.iv_door_type)
    ImageView ivDoorType;
    @BindView(R.id.iv_door_type1)
    ImageView ivDoorType1;
    @BindView(R.id.iv_door_type2)
    ImageView ivDoorType2;
    @BindView(R.id.iv_door_type3)
    ImageView ivDoorType3;
    @BindView(R.id.iv_door_type4)
    ImageView ivDoorType4;
    @BindView(R.id.iv_door_type5)
    ImageView ivDoorType5;

    @BindView(R.id.ll_door_imageView)
    LinearLayout llDoorImageView;
    @BindView(R.id.ll_door_list)
    LinearLayout llDoorList;
    /**
     * Door opening direction, "0" by default. The door-type images set it to the codes "0" to "4",
     * setDoorValue0 sets it to typed text, and confirmClick copies it into fastBean for every door
     * type.
     */
    private String open_way="0";

    private CaveLocalBean caveLocalBean;
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Set by the naming dialog's jumpHmc path. It makes saveMeasureLines post CAVE_SAVE_JUMP with
     * the saved id after a successful server save.
     */
    private boolean isHmcCave=false;

    /**
     * PNG path for the captured thumbnail. The timestamp is taken once, when the instance is
     * created, so repeated saves from the same screen write to the same file.
     */
    private String thumbnailTempPath = PathUtils.getExternalStoragePath() + "/" + System.currentTimeMillis() +
            "_temppic" +
            ".png";
    /**
     * Passed to FileUtils.createOrExistsDir and used as Luban's target directory for the
     * compressed copy.
     */
    private String tempThumbnailPicPath = PathUtils.getExternalStoragePath() + "/temp_thumbnial_pic.png";
    /**
     * Cave this measurement belongs to, "" when none is given. The value "isOffLine", which
     * createLocalProject writes as a detail's cave_id, makes save upload without asking for a
     * name.
     */
    private String caveId="";
    /**
     * Detail being edited. "add" means a new detail under caveId. A non-empty id whose length is
     * not 36 is saved locally after upload, as the check in the upload success handler shows.
     */
    private String caveDetailId;
    /**
     * Server src of the uploaded thumbnail. It is set just before saveMeasureLines and read by
     * getDataMap and the local record builders, which may therefore see null on an offline path.
     */
    private String mImageUrl;
    /**
     * True when a FastBean argument was passed. It makes saveMeasureLines send PATCH requests to
     * the existing records instead of POST requests that create new ones.
     */
    private  boolean  isEdit=false;
    /**
     * Screen mode read from the "type" argument. "hoomdoor" and "left" switch to the tab-less
     * entry-door and lift views, and any other value, null included, gives the tabbed view. Every
     * comparison is written as literal.equals(type), so null is safe.
     */
    private String  type="";
    /**
     * Opens the screen for a cave. A non-null fastBean restores that measurement in edit mode in
     * onBindView, and a caveDetailId of "add" appends a new detail to caveId instead of replacing
     * one.
     */
    public static ISupportFragment newInstance(String caveId,String id,FastBean fastBean,String projectId,String userType,boolean isOffline){
        MeasureFastSimpleDelegate2 fastSimpleDelegate=new MeasureFastSimpleDelegate2();
        Bundle bundle=new Bundle();
        bundle.putString("caveId",caveId);
        bundle.putString("caveDetailId",id);
        bundle.putSerializable("fastBean",fastBean);
        bundle.putString("projectId",projectId);
        bundle.putString("userType",userType);
        bundle.putBoolean("isOffline",isOffline);
        fastSimpleDelegate.setArguments(bundle);
        return  fastSimpleDelegate;
    }
    /**
     * Same as the factory above without the offline flag, so isOffline reads as false and the
     * thumbnail is always compressed and uploaded.
     */
    public static ISupportFragment newInstance(String caveId,String id,FastBean fastBean,String projectId){
        MeasureFastSimpleDelegate2 fastSimpleDelegate=new MeasureFastSimpleDelegate2();
        Bundle bundle=new Bundle();
        bundle.putString("caveId",caveId);
        bundle.putString("caveDetailId",id);
        bundle.putSerializable("fastBean",fastBean);
        bundle.putString("projectId",projectId);
        fastSimpleDelegate.setArguments(bundle);
        return  fastSimpleDelegate;
    }


    /**
     * Opens a blank measurement under projectId. With no caveId, save either runs the completeness
     * check (measureType 113) or asks for a name.
     */
    public static MeasureFastSimpleDelegate2 newInstance(String projectId,int measureType,boolean isOffline) {
        MeasureFastSimpleDelegate2 fastSimplePopupDelegate = new MeasureFastSimpleDelegate2();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isOffline",isOffline);
        fastSimplePopupDelegate.setArguments(bundle);
        return fastSimplePopupDelegate;
    }
    /**
     * Read from the "lifthomeId" argument and appended to the cargo-images URL in updateLiftHome.
     */
    private String lifthomeId = "";
    private boolean isOffline = false;

    /**
     * Copies the arguments into fields before any view exists. getArguments must be non-null, as
     * every factory here ensures; absent keys give null strings, 0 and false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        projectId = bundle.getString("projectId");
        caveId=bundle.getString("caveId");
        caveDetailId=bundle.getString("caveDetailId");
        fastBean=(FastBean)bundle.getSerializable("fastBean");
        measureType = bundle.getInt("measureType");
        lifthomeId = bundle.getString("lifthomeId");
        isOffline=bundle.getBoolean("isOffline");
        type=bundle.getString("type");
    }

    /**
     * Order matters here. The child pages and keyboardDialog must exist before setListener
     * registers listeners on them, and the tabs and pager must be set up before a tab is selected
     * further down.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // DAOs are taken from the application's shared greenDAO session.
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();

        markView.setOnActionListener(this);
        // Creates the three child page instances that setListener and the pager adapter use.
        initDelegates();
        initTitles();
        // lineSelect 100 is beyond every row list, so no row is highlighted in the initial key
        // list.
        mList = getKeyList(100, selectPosition);

        keyboardDialog = new KeyboardDialog();
        flContainer.setVisibility(View.GONE);
        llDoorImageView.setVisibility(View.GONE);
        llDoorList.setVisibility(View.GONE);

        // Must run after initDelegates and after keyboardDialog is created, since it dereferences
        // both.
        setListener();
        initListener();
        mTabLayout.setTabIndicatorFullWidth(false);

        ViewGroup.LayoutParams params = viewpager.getLayoutParams();
        viewpager.setLayoutParams(params);

        // Keeps the tab in step when the user swipes pages. setupWithViewPager below also links
        // them, so this is an extra selection on each page change.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Returns the same three delegate instances every time, so the pages the listeners were
        // set on are the ones the pager shows.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (Fragment) delegates.get(position);
            }

            @Override
            public int getCount() {
                return delegates.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A limit of 10 exceeds the three pages, so every page stays attached while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(10);
        // setupWithViewPager removes the tabs added in initTitles and recreates them from the
        // adapter's page titles, which is why titles must match delegates.
        mTabLayout.setupWithViewPager(viewpager);


        // A new measurement: a blank bean is created and the screen mode decides the item type.
        if(fastBean==null){

            fastBean=new FastBean();
            if ("hoomdoor".equals(type)) {
                setHomeView();

            }else if ("left".equals(type)) {
                setLiftView();

            }else{
                // Tabbed mode starts on the first window type, matching selectPosition's default
                // of 0.
                fastBean.setItem_type(0);
                mTabLayout.getTabAt(0).select();

            }
        }else {
            // Edit mode: the passed bean's category and item type restore the view, the side rows
            // and the pager position.
            int itemType = fastBean.getItem_type();
            int categroy_type = fastBean.getCategroy_type();
            // This local open_way drives the label and, for doors, seeds the field open_way,
            // which confirmClick writes for doors.
            String open_way = fastBean.getOpen_way();

            isEdit=true;
            if ("hoomdoor".equals(type)) {
                setHomeView();

            }else if ("left".equals(type)) {
                setLiftView();

            }else {
                // Door codes lie between 1000 and 1999. A stored direction of "0" to "4" gets a
                // fixed label, and any other text is shown after the prefix as it stands.
                if (itemType >= 1000 && itemType < 2000) {
                    llDoorImageView.setVisibility(View.GONE);
                    this.open_way = open_way;
                    if (open_way.equals("0")) {
                        tvDoor0.setText("开向：左外开");
                    } else if (open_way.equals("1")) {
                        tvDoor0.setText("开向：右外开");
                    } else if (open_way.equals("2")) {
                        tvDoor0.setText("开向：左内开");
                    } else if (open_way.equals("3")) {
                        tvDoor0.setText("开向：右内开");
                    } else if (open_way.equals("4")) {
                        tvDoor0.setText("开向：门套");
                    } else {
                        tvDoor0.setText("开向：" + open_way);
                    }
                } else {
                    llDoorImageView.setVisibility(View.GONE);
                }
                // Restores the item type so later keyboard input maps to the same fields the bean
                // was saved with.
                selectPosition = itemType;
                // Category 0, 1 or 2 shows the window, door or screen-window row group. Any other
                // value leaves the layout's visibility as it is.
                if (categroy_type == 0) {
                    llWindow.setVisibility(View.VISIBLE);
                    llDoor.setVisibility(View.GONE);
                    llScreenwindow.setVisibility(View.GONE);
                } else if (categroy_type == 1) {
                    llWindow.setVisibility(View.GONE);
                    llDoor.setVisibility(View.VISIBLE);
                    llScreenwindow.setVisibility(View.GONE);
                } else if (categroy_type == 2) {
                    llWindow.setVisibility(View.GONE);
                    llDoor.setVisibility(View.GONE);
                    llScreenwindow.setVisibility(View.VISIBLE);
                }

                // Each child page is handed the same category and item pair.
                fastWindowSimpleDelegate.setSelect(categroy_type, itemType);
                fastDoorSimpleDelegate.setSelect(categroy_type, itemType);
                fastWindowScreenSimpleDelegate.setSelect(categroy_type, itemType);

                // The drawing takes the item type as its model and the bean for its values, so it
                // shows the saved measurement.
                markView.setModel(itemType);
                markView.setFastBean(fastBean);
                // categroy_type must be 0, 1 or 2 here, because getTabAt returns null for any
                // other index.
                mTabLayout.getTabAt(categroy_type).select();
                viewpager.setCurrentItem(categroy_type);
                // Fills the side row labels from the stored values; the direction codes "0" to "4"
                // were labelled above and are skipped there.
                setData(fastBean);
            }
        }
    }
    /**
     * Tab-less entry-door view: the tabs and side rows are hidden, and the bean is stamped with
     * category 3 and item type 3000. Its keyboard rows are width, height and bevel, all drawn on
     * markView.
     */
    private void setHomeView(){
        mTabLayout.setVisibility(View.INVISIBLE);
        viewpager.setVisibility(View.INVISIBLE);
        llWindow.setVisibility(View.GONE);
        llDoor.setVisibility(View.GONE);
        llScreenwindow.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        ivBle.setVisibility(View.VISIBLE);
        tvTitle.setText("入户门裸测");
        selectPosition=3000;
        // Runs while lineSelect still holds its value from construction, 0 on a fresh screen, so
        // the first row is highlighted.
        mList = getKeyList(lineSelect, 3000);
        fastBean.setCategroy_type(3);
        fastBean.setItem_type(3000);
        markView.setModel(3000);
        markView.setFastBean(fastBean);
    }
    /**
     * Tab-less lift view, item type 3001, with four rows on markView: width, height, deep and
     * bevel.
     */
    private void setLiftView(){
        mTabLayout.setVisibility(View.INVISIBLE);
        viewpager.setVisibility(View.INVISIBLE);
        llWindow.setVisibility(View.GONE);
        llDoor.setVisibility(View.GONE);
        llScreenwindow.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        ivBle.setVisibility(View.VISIBLE);
        tvTitle.setText("电梯裸测");
        selectPosition=3001;
        fastBean.setCategroy_type(3);
        fastBean.setItem_type(3001);
        markView.setModel(3001);
        mList = getKeyList(lineSelect, selectPosition);
        markView.setFastBean(fastBean);
    }

    /**
     * Writes each label only when its value is non-empty, so a missing value keeps the layout's
     * text. wall_thick is shown on both the window and door rows, and number is shown on all three
     * groups.
     */
    private void setData(FastBean fastBean) {

        if (!TextUtils.isEmpty(fastBean.getWall_thick()))
            tvWindow1.setText("墙厚：" + fastBean.getWall_thick());
        if (!TextUtils.isEmpty(fastBean.getPlatform_height()))
            tvWindow2.setText("地台：" + fastBean.getPlatform_height());
        if (!TextUtils.isEmpty(fastBean.getNumber()))
            tvWindow3.setText("樘数：" + fastBean.getNumber());

        // A single digit 0 to 4 is skipped because onBindView already shows a fixed label for it;
        // for example "5" or free text is shown raw.
        if (!TextUtils.isEmpty(fastBean.getOpen_way()) && !fastBean.getOpen_way().matches("[0-4]"))
            tvDoor0.setText("开向：" + fastBean.getOpen_way());
        if (!TextUtils.isEmpty(fastBean.getHas_wrap()))
            tvDoor1.setText("包套：" + fastBean.getHas_wrap());
        if (!TextUtils.isEmpty(fastBean.getWall_thick()))
            tvDoor2.setText("墙厚：" + fastBean.getWall_thick());
        if (!TextUtils.isEmpty(fastBean.getHanging_feet()))
            tvDoor3.setText("吊脚：" + fastBean.getHanging_feet());
        if (!TextUtils.isEmpty(fastBean.getNumber()))
            tvDoor4.setText("樘数：" + fastBean.getNumber());

        if (!TextUtils.isEmpty(fastBean.getNumber()))
            tvScreenwindow1.setText("数量：" + fastBean.getNumber());

    }

    /**
     * Gives the three child pages one pattern. A selection makes a fresh bean with the page's
     * category and the picked item type, shows that page's row group, resets the drawing model and
     * clears the other two pages' selection, so only one page shows a selected item.
     */
    private void setListener() {
        fastWindowSimpleDelegate.setOnActionListener(new FastWindowSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                // Ignores selections that arrive once isDestory is set.
                if(isDestory)return;
                selectPosition = position;
                llDoor.setVisibility(View.GONE);
                llWindow.setVisibility(View.VISIBLE);
                llScreenwindow.setVisibility(View.GONE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);

                fastBean = new FastBean();
                fastBean.setCategroy_type(0);
                fastBean.setItem_type(position);
                markView.setModel(position);

                clearTextColor();
                fastDoorSimpleDelegate.clearSelect();
                fastWindowScreenSimpleDelegate.clearSelect();
            }
        });

        // Door selection. The field open_way is not reset here, and confirmClick copies it into
        // the new bean for door types.
        fastDoorSimpleDelegate.setOnActionListener(new FastDoorSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                if(isDestory)return;
                selectPosition = position;
                llDoor.setVisibility(View.VISIBLE);
                llWindow.setVisibility(View.GONE);
                llScreenwindow.setVisibility(View.GONE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);

                fastBean = new FastBean();
                fastBean.setCategroy_type(1);
                fastBean.setItem_type(position);
                markView.setModel(position);

                clearTextColor();
                fastWindowSimpleDelegate.clearSelect();
                fastWindowScreenSimpleDelegate.clearSelect();
            }
        });

        // Screen-window selection; its rows are width and height on the drawing plus the single
        // count row.
        fastWindowScreenSimpleDelegate.setOnActionListener(new FastWindowScreenSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                if(isDestory)return;
                selectPosition = position;
                llDoor.setVisibility(View.GONE);
                llWindow.setVisibility(View.GONE);
                llScreenwindow.setVisibility(View.VISIBLE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);

                fastBean = new FastBean();
                fastBean.setCategroy_type(2);
                fastBean.setItem_type(position);
                markView.setModel(position);

                clearTextColor();
                fastWindowSimpleDelegate.clearSelect();
                fastDoorSimpleDelegate.clearSelect();
            }
        });

        // Called when a row chip in the dialog is tapped. The row's index in mList becomes
        // lineSelect, and that row is highlighted either on markView or on a side row.
        keyboardDialog.setOnSelectListener(new KeyboardDialog.OnSelectListener() {
            @Override
            public void select(KeyBoardBean bean) {

                if(isDestory)return;
                // Matches by id without breaking, so the last match wins. Ids are unique within
                // each list getKeyList builds, and lineSelect stays as it was when no id matches.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(bean.getId())) {
                        lineSelect = i;
                    }
                }

                // Indices below the side rows are lines on the drawing; higher indices are side
                // rows. For item 0, indices 0 and 1 are width and height on markView and indices 2
                // to 4 are the three window rows.
                if (selectPosition == 0) {
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 1){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 3) {
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 4) {
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    // Every window branch passes true. Across this method, false is passed only
                    // for the door direction and wrap rows.
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 1) {
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 1){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 2){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 3){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }

                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2) {
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 1){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 2){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 3){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }

                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 3) {
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 1){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 2){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 3){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 5){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 6) {
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 7) {
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 8) {
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }

                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 4) {
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 1){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 2){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    }else if(lineSelect == 3){
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 1000) {
                    setSelectDoor(lineSelect);
                } else if (selectPosition == 1001) {
                    setSelectDoor(lineSelect);
                } else if (selectPosition == 1002) {
                    setSelectDoor(lineSelect);
                } else if (selectPosition == 1003) {
                    setSelectDoor(lineSelect);
                } else if (selectPosition == 1004) {
                    setSelectDoor(lineSelect);
                } else if (selectPosition == 1005) {
                    // Type 1005 adds total height and arch height as indices 2 and 3, which shifts
                    // the door rows to indices 4 to 8.
                    if (lineSelect == 0) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 1) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 2) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 3) {
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 4) {
                        // The first argument is drawn red and the rest white, so only the first
                        // position matters in these calls.
                        setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(false);
                    } else if (lineSelect == 5) {
                        setDoorTextColor(tvDoor1, tvDoor2, tvDoor0, tvDoor3, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(false);
                    } else if (lineSelect == 6) {
                        setDoorTextColor(tvDoor2, tvDoor3, tvDoor0, tvDoor1, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 7) {
                        setDoorTextColor(tvDoor3, tvDoor4, tvDoor2, tvDoor0, tvDoor1);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 8) {
                        setDoorTextColor(tvDoor4, tvDoor0, tvDoor2, tvDoor3, tvDoor1);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    }
                } else if (selectPosition == 2000) {
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2001) {
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2002) {
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2003) {
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2004) {
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 3000) {
                    keyboardDialog.setInputType(true);
                    markView.updateSelect(lineSelect);

                } else if (selectPosition == 3001) {
                    keyboardDialog.setInputType(true);
                    markView.updateSelect(lineSelect);

                }
            }

            // Stores the confirmed value in the field chosen by selectPosition and lineSelect,
            // then advances lineSelect and reopens the dialog. For example, item 3 with lineSelect
            // 5 stores rotation_angle2 and then moves to 6, the wall thickness row. Once
            // lineSelect is past the last row, a further confirm matches no branch and the value
            // is not stored.
            @Override
            public void confirmClick(String value) {
                // The item type is stamped again on each confirm. Category is set per branch for
                // windows, doors and screen windows, while types 3000 and 3001 keep the category 3
                // set when their view was built.
                fastBean.setItem_type(selectPosition);

                // Drawing fields take the value even when it is empty, while the setWindowValue
                // helpers ignore empty input and keep the previous value.
                if (selectPosition == 0) {
                    fastBean.setCategroy_type(0);
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 3) {
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 4) {
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 1 || selectPosition == 2) {
                    fastBean.setCategroy_type(0);
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setWidth2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 2){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 3){
                        fastBean.setRotation_angle(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 5) {
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 6) {
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 3) {
                    // Item 3 has six drawing rows (three widths, height, two angles), so its
                    // window rows sit at indices 6 to 8.
                    fastBean.setCategroy_type(0);
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setWidth2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 2){
                        fastBean.setWidth3(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 3){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        fastBean.setRotation_angle(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 5){
                        fastBean.setRotation_angle2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 6) {
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 7) {
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2,  tvWindow1, tvWindow3);
                    } else if (lineSelect == 8) {
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3,  tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 4) {
                    // Item 4 uses width, height, total height and arch height, then the window
                    // rows at indices 4 to 6.
                    fastBean.setCategroy_type(0);
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 2){
                        fastBean.setTotal_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 3){
                        fastBean.setArch_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 5) {
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2,  tvWindow1, tvWindow3);
                    } else if (lineSelect == 6) {
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 1000) {
                    // Copying open_way on every door confirm keeps a direction picked from the
                    // door images. When the direction row itself is confirmed, setDoorValue0
                    // overwrites it with the typed value right afterwards.
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1001) {
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1002) {
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1003) {
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1004) {
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1005) {
                    // Type 1005 maps indices 2 and 3 to total and arch height and indices 4 to 8
                    // to the door rows.
                    fastBean.setCategroy_type(1);
                    fastBean.setOpen_way(open_way);
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 2){
                        fastBean.setTotal_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 3){
                        fastBean.setArch_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        setDoorValue0(value);
                        setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                    } else if (lineSelect == 5) {
                        setDoorValue1(value);
                        setDoorTextColor(tvDoor1, tvDoor2, tvDoor0, tvDoor3, tvDoor4);
                    } else if (lineSelect == 6) {
                        setDoorValue2(value);
                        setDoorTextColor(tvDoor2, tvDoor3, tvDoor0, tvDoor1, tvDoor4);
                    } else if (lineSelect == 7) {
                        setDoorValue3(value);
                        setDoorTextColor(tvDoor3, tvDoor4, tvDoor2, tvDoor0, tvDoor1);
                    } else if (lineSelect == 8) {
                        setDoorValue4(value);
                        setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);

                    }
                } else if (selectPosition == 2000) {
                    // Screen windows take category 2; setScreenWindowSelect maps index 2 to the
                    // count row.
                    fastBean.setCategroy_type(2);
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2001) {
                    fastBean.setCategroy_type(2);
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2002) {
                    fastBean.setCategroy_type(2);
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2003) {
                    fastBean.setCategroy_type(2);
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2004) {
                    fastBean.setCategroy_type(2);
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 3000) {
                    // Entry door: width, height and bevel.
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        fastBean.setBevel(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }
                } else if (selectPosition == 3001) {
                    // Lift: width, height, deep and bevel, the same order getKeyList gives type
                    // 3001.
                    if (lineSelect == 0) {
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }else if(lineSelect == 1){
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        fastBean.setDeep(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        fastBean.setBevel(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }
                }
                // Moving to the next row here is what makes repeated confirms walk down the list.
                lineSelect++;
                keyboardDialog.show(getContext(), getActivity());
            }
        });
    }

    /**
     * Empty input is ignored entirely, so confirming an empty value keeps both the stored wall
     * thickness and its label.
     */
    private void setWindowValue1(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setWall_thick(value);
            tvWindow1.setText("墙厚：" + value);
        }
    }

    private void setWindowValue2(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setPlatform_height(value);
            tvWindow2.setText("地台：" + value);
        }
    }

    private void setWindowValue3(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setNumber(value);
            tvWindow3.setText("樘数：" + value);
        }
    }

    /**
     * Also updates the field open_way, so later door confirms copy the typed direction instead of
     * an earlier image code.
     */
    private void setDoorValue0(String value) {

        if (!TextUtils.isEmpty(value)) {
            fastBean.setOpen_way(value);
            open_way = value;
            tvDoor0.setText("开向:" + value);
        }
    }

    private void setDoorValue1(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setHas_wrap(value);
            tvDoor1.setText("包套:" + value);
        }
    }

    private void setDoorValue2(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setWall_thick(value);
            tvDoor2.setText("墙厚:" + value);
        }
    }

    private void setDoorValue3(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setHanging_feet(value);
            tvDoor3.setText("吊脚:" + value);
        }
    }

    private void setDoorValue4(String value) {
        if (!TextUtils.isEmpty(value)) {
            fastBean.setNumber(value);
            tvDoor4.setText("樘数:" + value);
        }
    }

    /**
     * Width and height go to the drawing. The count row is highlighted even when the value is
     * empty, but it is stored only when non-empty.
     */
    private void setScreenWindowSelect(int lineSelect, String value) {
        if (lineSelect == 0) {
            fastBean.setWidth(value);
            markView.updateValue(fastBean, lineSelect, value);
        }else if(lineSelect == 1){
            fastBean.setHeight(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if(lineSelect == 2){
            if (!TextUtils.isEmpty(value)) {
                fastBean.setNumber(value);
                tvScreenwindow1.setText("数量:" + value);
            }
            tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        }
    }

    /**
     * Highlights the row chosen in the dialog: a drawing line for indices 0 and 1, the count row
     * for index 2.
     */
    private void setScreenWindowSelect(int lineSelect) {
        if (lineSelect == 0) {
            clearTextColor();
            markView.updateSelect(lineSelect);
        }else if(lineSelect == 1){
            clearTextColor();
            markView.updateSelect(lineSelect);
        } else if(lineSelect == 2){
            tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
            markView.clearSelect();
        }
    }

    /**
     * Value mapping for door types 1000 to 1004: indices 0 and 1 are drawing lines, and indices 2
     * to 6 are direction, wrap, wall thickness, hanging feet and count.
     */
    private void setSelectDoor(int lineSelect, String value) {

        if (lineSelect == 0) {
            fastBean.setWidth(value);
            markView.updateValue(fastBean, lineSelect, value);
        }else if(lineSelect == 1){
            fastBean.setHeight(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if (lineSelect == 2) {
            setDoorValue0(value);
            setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
        } else if (lineSelect == 3) {
            setDoorValue1(value);
            setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
        } else if (lineSelect == 4) {
            setDoorValue2(value);
            setDoorTextColor(tvDoor2, tvDoor3, tvDoor1, tvDoor4, tvDoor0);
        } else if (lineSelect == 5) {
            setDoorValue3(value);
            setDoorTextColor(tvDoor3, tvDoor2, tvDoor4, tvDoor1, tvDoor0);
        } else if (lineSelect == 6) {
            setDoorValue4(value);
            setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
        }
    }

    /**
     * Highlight mapping matching the method above. It passes false to setInputType for the
     * direction and wrap rows only.
     */
    private void setSelectDoor(int lineSelect) {
        if (lineSelect == 0) {
            clearTextColor();
            markView.updateSelect(lineSelect);
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 1) {
            clearTextColor();
            markView.updateSelect(lineSelect);
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 2) {
            setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
            markView.clearSelect();
            keyboardDialog.setInputType(false);
        } else if (lineSelect == 3) {
            setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
            markView.clearSelect();
             keyboardDialog.setInputType(false);
        } else if (lineSelect == 4) {
            setDoorTextColor(tvDoor2, tvDoor3, tvDoor1, tvDoor4, tvDoor0);
            markView.clearSelect();
             keyboardDialog.setInputType(true);
        } else if (lineSelect == 5) {
            setDoorTextColor(tvDoor3, tvDoor2, tvDoor4, tvDoor1, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 6) {
            setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(true);
        }
    }

    /**
     * These tabs are replaced when setupWithViewPager runs; the titles list is what survives as
     * the tab text.
     */
    private void initTitles() {
        TabLayout.Tab tabWindow = mTabLayout.newTab().setText("窗");
        TabLayout.Tab tabDoor = mTabLayout.newTab().setText("门");
        TabLayout.Tab tabScreenWindow = mTabLayout.newTab().setText("纱窗");
        mTabLayout.addTab(tabWindow);
        mTabLayout.addTab(tabDoor);
        mTabLayout.addTab(tabScreenWindow);

        titles.add("窗");
        titles.add("门");
        titles.add("纱窗");
    }

    /**
     * Registers this screen for meter readings and adds a global Bluetooth callback. When the
     * callback fires with no device connected, it asks for GPS if location is off, otherwise it
     * opens the Bluetooth page; with a device already connected, it does nothing.
     */
    private void initListener() {

        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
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
     * The positive button opens the system location settings; the negative button only closes the
     * dialog.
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
     * The add order fixes each page's tab index and categroy_type: window 0, door 1, screen window
     * 2.
     */
    private void initDelegates() {
        fastWindowSimpleDelegate = new FastWindowSimpleDelegate();
        fastDoorSimpleDelegate = new FastDoorSimpleDelegate();
        fastWindowScreenSimpleDelegate = new FastWindowScreenSimpleDelegate();

        delegates.add(fastWindowSimpleDelegate);
        delegates.add(fastDoorSimpleDelegate);
        delegates.add(fastWindowScreenSimpleDelegate);
    }


    /**
     * Returning true tells the fragment framework that back was handled by popping this screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        getSupportDelegate().pop();
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each return to view, so the icon and the connect listener are refreshed and
        // indication restarts whenever the screen becomes visible.
        initBle();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler for the back, Bluetooth and save controls, the side rows and the door-direction
     * images.
     */
    @OnClick({R.id.iv_back, R.id.tv_window_1, R.id.tv_window_2, R.id.tv_window_3, R.id.tv_screenwindow_1,
            R.id.tv_door_0, R.id.tv_door_1, R.id.tv_door_2, R.id.tv_door_3, R.id.tv_door_4, R.id.iv_ble, R.id
            .tv_save, R.id.iv_door_type1, R.id.iv_door_type2, R.id.iv_door_type3, R.id.iv_door_type4, R.id
            .iv_door_type5, R.id.ll_door_imageView})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_ble:
                // On API 23 and above the Bluetooth page is opened through openBlueToothWithCheck;
                // older versions open it directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();

                }else{
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            // Tapping the direction image overlay closes it together with the direction list.
            case R.id.ll_door_imageView:
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                break;
            // save runs at once when camera and storage permissions are held; otherwise it runs
            // after they are granted, and a denial only shows a toast.
            case R.id.tv_save:
                if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    save();
                } else {
                    PermissionUtils.permission("CAMERA", "STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            save();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
                }
                break;
            // Window rows start after the drawing rows, so their index depends on the item type:
            // item 0 has two drawing rows, so the wall row is 2; items 1, 2 and 4 have four, so it
            // is 4; item 3 has six, so it is 6. Any other item type leaves lineSelect unchanged.
            case R.id.tv_window_1:
                if (selectPosition == 0) {
                    lineSelect = 2;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    lineSelect = 4;
                } else if (selectPosition == 3) {
                    lineSelect = 6;
                }
                // The list is rebuilt so the dialog's highlight matches lineSelect, and setItem is
                // called after show.
                setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                // Only the wall row clears the drawing's selection here.
                markView.clearSelect();
                break;
            case R.id.tv_window_2:
                if (selectPosition == 0) {
                    lineSelect = 3;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    lineSelect = 5;
                } else if (selectPosition == 3) {
                    lineSelect = 7;
                }
                setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_window_3:
                if (selectPosition == 0) {
                    lineSelect = 4;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    lineSelect = 6;
                } else if (selectPosition == 3) {
                    lineSelect = 8;
                }
                setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            // Door rows start at index 4 for type 1005 because of its two extra drawing rows, and
            // at index 2 for every other item type.
            case R.id.tv_door_0:
                if (selectPosition == 1005) {
                    lineSelect = 4;
                } else {
                    lineSelect = 2;
                }
                setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_door_1:
                if (selectPosition == 1005) {
                    lineSelect = 5;
                } else {
                    lineSelect = 3;
                }
                setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_door_2:
                if (selectPosition == 1005) {
                    lineSelect = 6;
                } else {
                    lineSelect = 4;
                }
                setDoorTextColor(tvDoor2, tvDoor1, tvDoor3, tvDoor4, tvDoor0);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_door_3:
                if (selectPosition == 1005) {
                    lineSelect = 7;
                } else {
                    lineSelect = 5;
                }
                setDoorTextColor(tvDoor3, tvDoor2, tvDoor1, tvDoor4, tvDoor0);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_door_4:
                if (selectPosition == 1005) {
                    lineSelect = 8;
                } else {
                    lineSelect = 6;
                }
                setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            // The count row is index 2 for every screen-window type.
            case R.id.tv_screenwindow_1:
                lineSelect = 2;
                tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);

                break;
            // Each direction image stores its code both in the field and in the bean and shows the
            // matching drawable. The codes "0" to "4" are the ones onBindView turns back into
            // labels.
            case R.id.iv_door_type1:
                open_way="0";
                fastBean.setOpen_way("0");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_left_out);
                break;
            case R.id.iv_door_type2:
                open_way="1";
                fastBean.setOpen_way("1");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_right_out);
                break;
            case R.id.iv_door_type3:
                open_way="2";
                fastBean.setOpen_way("2");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_left_in);
                break;
            case R.id.iv_door_type4:
                open_way="3";
                fastBean.setOpen_way("3");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_right_in);
                break;
            case R.id.iv_door_type5:
                open_way="4";
                fastBean.setOpen_way("4");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door);
                break;
            default:
                break;
        }
    }

    private void save() {
        // Hides the soft keyboard, then routes the save. Entry-door and lift views upload at once.
        // Inside a cave, a locally created cave or a new detail uploads at once, and an existing
        // detail goes through the completeness check. With no cave, measureType 113 goes through
        // the check and anything else asks for a name.
        KeyboardUtils.hideSoftInput(getProxyActivity());
        // 入户门及电梯快速测量

        if("hoomdoor".equals(type)||"left".equals(type)){
            uploadThumbnail();
            return;
        }
        if(!TextUtils.isEmpty(caveId)) {
            // When caveId is "isOffLine" the second test is skipped; otherwise caveDetailId must
            // be non-null.
            if(caveId.equals("isOffLine")||caveDetailId.equals("add")){
                uploadThumbnail();
            }else {
                showDialog(true);
            }
        }else {
            if (measureType == 113){
                showDialog(false);
            }else{
                showMeasureDialog();
            }
        }
    }

    /**
     * Opens the naming dialog. Both callbacks store the name and category, create a project first
     * when projectId is empty, and then upload; jumpHmc also sets isHmcCave.
     */
    private void showMeasureDialog() {
        if (measureNameDialog == null) {
            measureNameDialog = MeasureNameDialog.create();
        }
        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(String name, String caveType, boolean isCheck) {
                mName = name;
                measureCaveType = caveType;
                if(TextUtils.isEmpty(projectId))
                    addNewProject();
                else
                    uploadThumbnail();
            }

            @Override
            public void jumpHmc(String name, String measureType, boolean isNeedJump) {
                mName = name;
                isHmcCave=true;
                measureCaveType = measureType;
                if(TextUtils.isEmpty(projectId))
                    addNewProject();
                else
                    uploadThumbnail();
            }
        });
        measureNameDialog.showDialog("测量名称", getContext(), "", true, true);
    }

    /**
     * Creates a server project named after the current time to the minute. On success the new id
     * is stored and the upload starts. On network failure projectId is cleared and the upload
     * still runs, so its error and failure handlers take the no-project branch into
     * createLocalProject.
     */
    private void addNewProject() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String time = simpleDateFormat.format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", time)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        projectId="";
                        uploadThumbnail();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A successful response without an id stops here without uploading; an
                        // unsuccessful one only shows the server message.
                        if (entity.isSuccessful()) {  // 请求成功
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            if (jsonObject != null) {
                                String projectId = jsonObject.getString("id");
                                if (!TextUtils.isEmpty(projectId)) {
                                    MeasureFastSimpleDelegate2.this.projectId=projectId;
                                    uploadThumbnail();
                                }
                            }
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }
    /**
     * 创建离线项目
     * 新增项目和测量，存入本地数据库
     */
    private void createLocalProject(String localImageUrl, File file) {
        // Builds a fully local project holding one cave with one detail. Ids and created_at come
        // from the current time to the second, and the cave's project_id equals the project's id,
        // which links the two rows.
        caveLocalBean = new CaveLocalBean();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String time2 = simpleDateFormat2.format(new Date());

        caveLocalBean.setId(time);
        caveLocalBean.setCreated_at(time);
        caveLocalBean.setName(mName);
        caveLocalBean.setProject_id(time);

        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        // getLocalMap turns null fields of fastBean into empty strings before serialising.
        dataBeanX.setJson(getLocalMap(fastBean));
        dataBeanX.setThumbnail(localImageUrl);
        dataBeanX.setUrl(file.getAbsolutePath());
        caveLocalBean.setData(dataBeanX);

        List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();

        caveDetailBean.setIs_shortcut(1);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(time);
        caveDetailBean.setId(time);
        // Marks the detail's cave as local; save looks for this value in caveId when such a cave
        // is opened later.
        caveDetailBean.setCave_id("isOffLine");
        // The area is stored only when both widths and height produced a positive value.
        String area = getTotalArea(fastBean);
        if(!TextUtils.isEmpty(area)){
            caveDetailBean.setTotal_area(Float.valueOf(area));
        }


        cave_detail.add(caveDetailBean);
        caveLocalBean.setCave_detail(cave_detail);

        ProjectInstallBean projectInstallBean = caveLocalBean.getProject_install();
        if (projectInstallBean == null) {
            projectInstallBean = new ProjectInstallBean();
        }
        projectInstallBean.setName(mName);
        projectInstallBean.setId(time);
        caveLocalBean.setProject_install(projectInstallBean);

        caveLocalBeanDao.insert(caveLocalBean);
        // 插入测量到项目
        ProjectLocalBean projectLocalBean = new ProjectLocalBean();

        projectLocalBean.setCreated_at(time);
        projectLocalBean.setName(time2);
        projectLocalBean.setId(time);
        // Requires a signed-in user; the project row is tied to that user's id.
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves == null) {
            caves = new ArrayList<>();
        }
        // The new cave is put first in the project's list.
        caves.add(0, caveLocalBean);
        projectLocalBean.setCaves(caves);
        projectLocalBean.setCover_src(localImageUrl);
        projectLocalBeanDao.insert(projectLocalBean);
        // Stops the loader the upload showed, then notifies other screens and leaves.
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
        getSupportDelegate().pop();
    }
    /**
     * Offline save with the local PNG path used as both thumbnail and url. With no caveId, a
     * detail id routes to addData and no detail id creates a new cave under projectId. With a
     * caveId, "add" routes to addData and any other detail id replaces that detail's data.
     */
    private void saveLocalData(String url) {
        if(TextUtils.isEmpty(caveId)) {
            if(!TextUtils.isEmpty(caveDetailId)){
                addData( url);
                return;
            }else {
                caveLocalBean=new CaveLocalBean();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = simpleDateFormat.format(new Date());

                caveLocalBean.setId(time);
                caveLocalBean.setCreated_at(time);
                caveLocalBean.setName(mName);
                // The project row for projectId must already exist locally, since it is loaded and
                // dereferenced below.
                caveLocalBean.setProject_id(projectId);

                CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
                dataBeanX.setJson(getLocalMap(fastBean));
                dataBeanX.setThumbnail(url);
                dataBeanX.setUrl(url);
                caveLocalBean.setData(dataBeanX);

                List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
                CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();

                caveDetailBean.setIs_shortcut(1);
                caveDetailBean.setData(dataBeanX);
                caveDetailBean.setCreated_at(time);
                caveDetailBean.setId(time);
                caveDetailBean.setCave_id(time);
                String area = getTotalArea(fastBean);
                if(!TextUtils.isEmpty(area)){
                    caveDetailBean.setTotal_area(Float.valueOf(area));
                }


                cave_detail.add(caveDetailBean);
                caveLocalBean.setCave_detail(cave_detail);

                ProjectInstallBean projectInstallBean = caveLocalBean.getProject_install();
                if (projectInstallBean == null) {
                    projectInstallBean = new ProjectInstallBean();
                }
                projectInstallBean.setName(mName);
                projectInstallBean.setId(time);
                caveLocalBean.setProject_install(projectInstallBean);

                caveLocalBeanDao.insert(caveLocalBean);
                // 插入测量到项目
                projectLocalBean = projectLocalBeanDao.load(projectId);
                List<CaveLocalBean> caves = projectLocalBean.getCaves();
                if (caves == null) {
                    caves = new ArrayList<>();
                }
                caves.add(0, caveLocalBean);
                projectLocalBean.setCaves(caves);
                projectLocalBean.setCover_src(url);
                projectLocalBeanDao.update(projectLocalBean);
            }
            ToastUtils.showLong("保存成功");
            getSupportDelegate().pop();
            EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
        }else{
            // caveDetailId must be non-null when caveId is set.
            if(caveDetailId.equals("add")){
                addData( url);
                return;
            }
            caveLocalBean= caveLocalBeanDao.load(caveId);
            if(caveLocalBean!=null){
                CaveLocalBean.DataBeanX dataBeanX=new CaveLocalBean.DataBeanX();
                dataBeanX.setJson(getLocalMap(fastBean));
                dataBeanX.setThumbnail(url);
                dataBeanX.setUrl(url);
                caveLocalBean.setData(dataBeanX);

                List<CaveLocalBean.CaveDetailBean>  cave_detail= caveLocalBean.getCave_detail();
                // Only the detail whose id matches is replaced, and its created_at is set to the
                // detail id.
                for (CaveLocalBean.CaveDetailBean caveDetailBean: cave_detail) {
                    if(caveDetailBean.getId().equals(caveDetailId)){
                        caveDetailBean.setIs_shortcut(1);
                        caveDetailBean.setData(dataBeanX);
                        caveDetailBean.setCreated_at(caveDetailId);
                        caveDetailBean.setId(caveDetailId);
                    }
                }

                caveLocalBean.setCave_detail(cave_detail);
                caveLocalBeanDao.update(caveLocalBean);
                projectLocalBean = projectLocalBeanDao.load(projectId);
                List<CaveLocalBean> caves = projectLocalBean.getCaves();
                // The project's embedded copy of this cave is overwritten field by field, so the
                // project shows the same data as the cave table.
                for(CaveLocalBean caveLocalBeanTmp : caves){
                    if(caveLocalBeanTmp.getId().equals(caveLocalBean.getId())){
                        caveLocalBeanTmp.setData(caveLocalBean.getData());
                        caveLocalBeanTmp.setCave_detail(caveLocalBean.getCave_detail());
                        caveLocalBeanTmp.setId(caveLocalBean.getId());
                        caveLocalBeanTmp.setCreated_at(caveLocalBean.getCreated_at());
                        caveLocalBeanTmp.setName(caveLocalBean.getName());
                        caveLocalBeanTmp.setProject_id(caveLocalBean.getProject_id());
                        caveLocalBeanTmp.setProject_install(caveLocalBean.getProject_install());
                        caveLocalBeanTmp.setTotal_area(caveLocalBean.getTotal_area());
                        caveLocalBeanTmp.setVideo_avatar(caveLocalBean.getVideo_avatar());
                        caveLocalBeanTmp.setVideo_src(caveLocalBean.getVideo_src());
                        caveLocalBeanTmp.setVoices(caveLocalBean.getVoices());
                    }
                }
                projectLocalBean.setCaves(caves);
                projectLocalBean.setCover_src(url);
                projectLocalBeanDao.update(projectLocalBean);
                ToastUtils.showLong("保存成功");
                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                getSupportDelegate().pop();
            }

        }

    }

    /**
     * Appends a new detail to the local cave caveId, mirrors it into the project's list, and
     * inserts a CaveBeanDetailItem for it. When no cave with that id exists, nothing is saved,
     * shown or popped.
     */
    private void addData(String url){
        caveLocalBean= caveLocalBeanDao.load(caveId);
        if(caveLocalBean!=null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = simpleDateFormat.format(new Date());
            CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
            dataBeanX.setJson(getLocalMap(fastBean));
            dataBeanX.setThumbnail(url);
            dataBeanX.setUrl(url);

            List<CaveLocalBean.CaveDetailBean> cave_detail = caveLocalBean.getCave_detail();
            CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();

            caveDetailBean.setIs_shortcut(1);
            caveDetailBean.setData(dataBeanX);
            caveDetailBean.setCreated_at(time);
            caveDetailBean.setId(time);

            // The new detail is added to the cave's existing list, so earlier details are kept.
            cave_detail.add(caveDetailBean);
            caveLocalBean.setId(caveId);

            caveLocalBean.setCave_detail(cave_detail);
            caveLocalBean.setData(dataBeanX);
            caveLocalBeanDao.update(caveLocalBean);

            projectLocalBean = projectLocalBeanDao.load(projectId);
            List<CaveLocalBean> caves = projectLocalBean.getCaves();
            for (int i = 0; i < caves.size(); i++) {
                if (caves.get(i).getId().equals(caveLocalBean.getId())) {
                    caves.get(i).setCave_detail(cave_detail);
                    caves.get(i).setData(dataBeanX);
                }
            }
            projectLocalBean.setCaves(caves);
            projectLocalBean.setCover_src(url);
            projectLocalBeanDao.update(projectLocalBean);

            // 测量
            CaveBeanDetailItem caveBeanDetailItem = new CaveBeanDetailItem();
            caveBeanDetailItem.setCave_id(caveId);
            caveBeanDetailItem.setCreated_at(time);
            // measureType 111 stores is_shortcut 0; every other value stores 1.
            caveBeanDetailItem.setIs_shortcut((measureType==111?0:1));
            caveBeanDetailItem.setId(time);
            caveBeanDetailItem.setUpdated_at(time);
            String measureJsonString = getLocalMap(fastBean);
            // The size slots are left null; the local path and mImageUrl fill the two image slots
            // in the same positions editFastCave uses for the local and server images.
            CaveBeanDetailItem.DataBeanX dataBeanX1 = new CaveBeanDetailItem.DataBeanX(null, measureJsonString, null, null, url, mImageUrl, null);
            caveBeanDetailItem.setData(dataBeanX1);
            CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
            caveBeanDetailItemDao.insert(caveBeanDetailItem);

            ToastUtils.showLong("保存成功");
            getSupportDelegate().pop();
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));

        }
    }

    /**
     * With every required field filled, save goes to the naming dialog. Otherwise a prompt offers
     * to finish input: sure only closes the prompt so entry can continue, and cancel carries on
     * with the save.
     */
    private void showDialog(boolean isUpdateCave){
        if(hasAllData()){
            showMeasureDialog();
        }else{
            perfectDialog = TextDialog.create();
            perfectDialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    perfectDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // Cancel uploads directly for an existing cave; otherwise it asks for a name
                    // first.
                    if(isUpdateCave) {
                        uploadThumbnail();
                    }else{
                        showMeasureDialog();
                    }
                }
            });
            perfectDialog.showDialog(getContext(), "温馨提示", "测量尺寸录入不完整，是否要完善", "忽略", "立即完善");
        }
    }
    /**
     * Lists the required fields for each item type and returns false if any is empty. For example,
     * window item 0 needs width, height, wall thickness, platform height and count.
     */
    private boolean hasAllData(){
        switch (selectPosition){
            case 0:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getPlatform_height())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            // Each block either returns false inside its check or reaches this return true.
            ;return true;
            case 1:
            case 2:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getWidth2())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getRotation_angle())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getPlatform_height())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            case 3:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getWidth2())
                        ||TextUtils.isEmpty(fastBean.getWidth3())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getRotation_angle())
                        ||TextUtils.isEmpty(fastBean.getRotation_angle2())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getPlatform_height())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            case 4:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getTotal_height())
                        ||TextUtils.isEmpty(fastBean.getArch_height())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getPlatform_height())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getHas_wrap())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getHanging_feet())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            case 1005:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getTotal_height())
                        ||TextUtils.isEmpty(fastBean.getArch_height())
                        ||TextUtils.isEmpty(fastBean.getHas_wrap())
                        ||TextUtils.isEmpty(fastBean.getWall_thick())
                        ||TextUtils.isEmpty(fastBean.getHanging_feet())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:{
                if(TextUtils.isEmpty(fastBean.getWidth())
                        ||TextUtils.isEmpty(fastBean.getHeight())
                        ||TextUtils.isEmpty(fastBean.getNumber())){
                    return false;
                }
            }
            ;return true;
            // The entry-door and lift types 3000 and 3001, and any unlisted type, count as
            // complete.
            default:return true;
        }
    }
    /**
     * Syncs the icon with the current device and starts indication for it. The saved BLUEDEVICES
     * setting chooses indicateNew for 1 or 2 and indicate otherwise; the same setting chooses the
     * parser in onCharacteristicChanged, so the two must agree.
     */
    private void initBle() {
        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(device, gatt, status);
                if(device!=null){
                    if (ivBle != null) {
                        ivBle.setImageResource(R.drawable.connected_blue_background);
                    }
                    // A new connection starts indication with the same rule used for an existing
                    // device below.
                    if((SPUtils.getInstance().getInt("BLUEDEVICES") == 1)||(SPUtils.getInstance().getInt("BLUEDEVICES") == 2)){
                        BleDeviceManager.getInstance().indicateNew(device);
                    }else {
                        BleDeviceManager.getInstance().indicate(device);
                    }

                }else{
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int
                    status) {
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (ivBle != null) {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }
        });
        if (bleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        }else{
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }

        // Indication starts only when a device is already connected; otherwise it waits for
        // onConnectSuccess.
        if (bleDevice != null) {
            if((SPUtils.getInstance().getInt("BLUEDEVICES") == 1)||(SPUtils.getInstance().getInt("BLUEDEVICES") == 2)){
                BleDeviceManager.getInstance().indicateNew(bleDevice);
            }else {
                BleDeviceManager.getInstance().indicate(bleDevice);
            }
        }
    }

    private void uploadThumbnail() {
        // The path passed here is later given to Luban as its target directory.
        FileUtils.createOrExistsDir(tempThumbnailPicPath);

        // Captures rlThumb as it is drawn now. Its measured width and height must be positive, or
        // createBitmap throws.
        rlThumb.setDrawingCacheEnabled(true);
        rlThumb.buildDrawingCache();
        Bitmap drawingCache = rlThumb.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, rlThumb.getMeasuredWidth(), rlThumb
                .getMeasuredHeight());
        // createBitmap with the full bounds can hand back the cache bitmap itself, so a mutable
        // copy is taken before destroyDrawingCache releases the cache.
        bitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        rlThumb.setDrawingCacheEnabled(false);
        rlThumb.destroyDrawingCache();

        // 保存缩略图后压缩上传
        new AsyncTask<Bitmap, Void, Boolean>() {
            // Writes the PNG on a background thread; onPostExecute then continues on the main
            // thread with the saved file.
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                // 保存图片
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean saveSuccess) {
                super.onPostExecute(saveSuccess);
                // If the PNG could not be written, the save stops here with a toast.
                if (!saveSuccess) {
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i(TAG, "缩略图保存失败");
                    return;
                }

                // Offline mode skips compression and upload and stores the uncompressed PNG path
                // in the local tables.
                if(isOffline){
                    saveLocalData(thumbnailTempPath);
                    return;
                }

                // ignoreBy(3000) lets Luban skip compressing files below that size threshold, and
                // the filter below keeps empty paths and GIFs from being compressed.
                Luban.with(getContext())
                        .load(thumbnailTempPath)
                        .ignoreBy(3000)
                        .setTargetDir(tempThumbnailPicPath)
                        .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                }
                        )
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loader shown here is stopped on each error path below and by
                                // the save routines that finish the flow.
                                LatteLoader.showLoading(getContext());
                            }

                            @Override
                            public void onSuccess(File file) {
                                // An empty or missing compressed file aborts the upload.
                                if (file == null || file.length() == 0) {
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i(TAG, "图片压缩失败");
                                    LatteLoader.stopLoading();
                                    return;
                                }
                                // Uploads the compressed file. An error creates a local project
                                // only when there is no project. A failure creates a local project
                                // or, with a project, a local cave. A successful response goes to
                                // the server save or to the local branch explained below.
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .file(file)
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                if(TextUtils.isEmpty(projectId))
                                                    createLocalProject(thumbnailTempPath,file);
                                                LatteLoader.stopLoading();
                                            }
                                        })
                                        .failure(new SimpleFailure(){
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                if(TextUtils.isEmpty(projectId))
                                                    createLocalProject(thumbnailTempPath,file);
                                                else
                                                    createLocalCave(thumbnailTempPath);
                                                LatteLoader.stopLoading();
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // A non-empty caveDetailId whose length is not 36 is
                                                // saved locally even after a successful upload, and
                                                // the temporary files are kept. An empty id, one of
                                                // length 36, or "add" (a new detail of caveId) goes on
                                                // to the server save.
                                                if(!TextUtils.isEmpty(caveDetailId)&&!(caveDetailId.length()==36)&&!caveDetailId.equals("add")){
                                                    createLocalCave(thumbnailTempPath);
                                                }else {
                                                    if (entity.isSuccessful()) {  // 请求成功
                                                        // The uploaded image's src becomes mImageUrl, which
                                                        // getDataMap sends as data[url].
                                                        String imageUrl = JSON.parseObject(entity.getObj()).getString("src");
                                                        mImageUrl = imageUrl;
                                                        saveMeasureLines(imageUrl);
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }

                                                    // The temporary files are deleted on the server-save
                                                    // branch only, whether or not the response reported
                                                    // success.
                                                    FileUtils.delete(file);  // 删除临时图片文件
                                                    FileUtils.delete(thumbnailTempPath);
                                                }
                                            }
                                        })
                                        .build()
                                        .upload();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LatteLoader.stopLoading();
                            }
                        }).launch();

            }
        }.execute(bitmap);
    }
    /**
     * Looks for caveId among all stored CaveBean2 rows and edits that cave when found, or adds a
     * new fast cave otherwise. Every stored row must have a non-null id for the comparison.
     */
    private void createLocalCave(String localImageUrl) {
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        List<CaveBean2> caveBeanList = caveBean2Dao.loadAll();
        CaveBean2 caveBean2=new CaveBean2();
        boolean isHave=false;
        for(CaveBean2 dbcaveBean:caveBeanList){
            if(dbcaveBean.getId().equals(caveId)){
                caveBean2=dbcaveBean;
                isHave=true;
                break;
            }
        }
        if(isHave){
            editFastCave(caveBean2,localImageUrl);

        }else{
            addFastCave(caveBean2,localImageUrl);

        }

    }

    /**
     * 更新快速测量
     */
    private void editFastCave(CaveBean2 caveBean2, String localImageUrl) {
        // Rewrites the local cave with a single new detail built from fastBean, marks it offline,
        // updates or inserts the CaveBeanDetailItem for caveDetailId, mirrors the thumbnail and
        // area into any CaveBeanSimple, and sets the project cover. The project row for projectId
        // must exist.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time2 = simpleDateFormat.format(new Date());
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        CaveBeanDetailItemDao caveBeanDetailItemDao1 = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        // The drawing view's size and its picture size are stored alongside each local record.
        int measureWidth =markView.getWidth();
        int measureHeight =markView.getHeight();
        int picWidth =markView.getPicWidth();
        int picHeight =markView.getPicHeight();

        caveBean2.setThumbnail(localImageUrl);
        caveBean2.setProject_id(projectId);

        DataBean dataBean=new DataBean();
        dataBean.setJson(getLocalMap(fastBean));
        dataBean.setThumbnail(localImageUrl);
        dataBean.setUrl(mImageUrl);
        dataBean.setHeight(String.valueOf( measureHeight));
        dataBean.setWidth(String.valueOf( measureWidth));
        dataBean.setPicWidth(String.valueOf( picWidth));
        dataBean.setPicHeight(String.valueOf( picHeight));

        CaveLocalBean.DataBeanX dataBeanX=new CaveLocalBean.DataBeanX();
        dataBeanX.setJson(getLocalMap(fastBean));
        dataBeanX.setThumbnail(localImageUrl);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf( measureHeight));
        dataBeanX.setWidth(String.valueOf( measureWidth));
        dataBeanX.setPicWidth(String.valueOf( picWidth));
        dataBeanX.setPicHeight(String.valueOf( picHeight));

        caveBean2.setData(dataBean);
        // The cave's detail list is replaced by a list holding only the new detail.
        List<CaveLocalBean.CaveDetailBean> cave_detail=new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean=new CaveLocalBean.CaveDetailBean();

        caveDetailBean.setIs_shortcut(1);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(time2);
        caveDetailBean.setId(time2);
        String area = getTotalArea(fastBean);
        if(!TextUtils.isEmpty(area)){
            caveDetailBean.setTotal_area(Float.valueOf(area));
            caveBean2.setCave_total_area(area);
        }


        cave_detail.add(caveDetailBean);
        caveBean2.setCave_detail(cave_detail);
        caveBean2.setIsOffline("1");

        // An existing detail item keeps its ids and gets new data. The local path and mImageUrl
        // fill the two image slots, while a new item gets the local path in both.
        CaveBeanDetailItem caveBeanDetailItem = caveBeanDetailItemDao.load(caveDetailId);
        String measureJsonString = getLocalMap(fastBean);
        if(caveBeanDetailItem!=null){
            CaveBeanDetailItem.DataBeanX dataBeanX2 = new CaveBeanDetailItem.DataBeanX(String.valueOf(measureHeight),measureJsonString,String.valueOf(picHeight),String.valueOf(picWidth),localImageUrl,mImageUrl,String.valueOf(measureWidth));
            caveBeanDetailItem.setData(dataBeanX2);
            caveBeanDetailItemDao.update(caveBeanDetailItem);
        }else{
            CaveBeanDetailItem newCaveBeanDetailItem = new CaveBeanDetailItem();
            CaveBeanDetailItem.DataBeanX dataBeanX2 = new CaveBeanDetailItem.DataBeanX(String.valueOf(measureHeight),measureJsonString,String.valueOf(picHeight),String.valueOf(picWidth),localImageUrl,localImageUrl,String.valueOf(measureWidth));
            newCaveBeanDetailItem.setData(dataBeanX2);
            newCaveBeanDetailItem.setCave_id(caveId);
            newCaveBeanDetailItem.setId(time2);
            newCaveBeanDetailItem.setUpdated_at(time2);
            newCaveBeanDetailItem.setCreated_at(time2);
            newCaveBeanDetailItem.setIs_shortcut(1);
            caveBeanDetailItemDao1.insert(newCaveBeanDetailItem);
        }
        // Only caves built by addFastCave carry a CaveBeanSimple, so this is skipped for other
        // rows.
        if (caveBean2.getCaveBeanSimple()!=null){
            caveBean2.getCaveBeanSimple().setThumbnail(localImageUrl);
            caveBean2.getCaveBeanSimple().setCave_total_area(caveBean2.getCave_total_area());
        }
        caveBean2Dao.update(caveBean2);
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(localImageUrl);
        projectBean.setUpdated_at(time2);
        projectBeanDao.update(projectBean);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
    }

    /**
     * 新增快速测量
     */
    private void addFastCave(CaveBean2 caveBean2, String localImageUrl) {
        // Creates a new local cave keyed by the current time to the second and stores the same
        // measurement in three parallel shapes: the cave's DataBean, its CaveLocalBean detail and
        // a CaveBeanSimple copy. A CaveBeanDetailItem is also inserted, and the project is flagged
        // offline.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());

        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        CaveBeanDetailItem caveBeanDetailItem=new CaveBeanDetailItem();

        CaveBean2 caveBean2New=new CaveBean2();
        caveBean2New.setCreated_at(time);
        caveBean2New.setName(mName);
        caveBean2New.setId(time);
        caveBean2New.setThumbnail(localImageUrl);
        caveBean2New.setProject_id(projectId);

        // Sizes are read from markView at save time, after the thumbnail was captured.
        int measureWidth =markView.getWidth();
        int measureHeight =markView.getHeight();
        int picWidth =markView.getPicWidth();
        int picHeight =markView.getPicHeight();


        caveBean2New.setThumbnail(localImageUrl);
        caveBean2New.setProject_id(projectId);
        DataBean dataBean=new DataBean();
        dataBean.setJson(getLocalMap(fastBean));
        dataBean.setThumbnail(localImageUrl);
        dataBean.setUrl(mImageUrl);
        dataBean.setHeight(String.valueOf( measureHeight));
        dataBean.setWidth(String.valueOf( measureWidth));
        dataBean.setPicWidth(String.valueOf( picWidth));
        dataBean.setPicHeight(String.valueOf( picHeight));


        CaveLocalBean.DataBeanX dataBeanX=new CaveLocalBean.DataBeanX();
        dataBeanX.setJson(getLocalMap(fastBean));
        dataBeanX.setThumbnail(localImageUrl);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf( measureHeight));
        dataBeanX.setWidth(String.valueOf( measureWidth));
        dataBeanX.setPicWidth(String.valueOf( picWidth));
        dataBeanX.setPicHeight(String.valueOf( picHeight));

        caveBean2New.setData(dataBean);
        List<CaveLocalBean.CaveDetailBean> cave_detail=new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean=new CaveLocalBean.CaveDetailBean();

        caveDetailBean.setIs_shortcut(1);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(time);
        caveDetailBean.setId(time);
        String area = getTotalArea(fastBean);
        if(!TextUtils.isEmpty(area)){
            caveDetailBean.setTotal_area(Float.valueOf(area));
            caveBean2New.setCave_total_area(area);
        }


        cave_detail.add(caveDetailBean);
        caveBean2New.setCave_detail(cave_detail);
        caveBean2New.setIsOffline("1");


        // simple
        String measureJsonString = getLocalMap(fastBean);

        // The CaveBeanSimple copy carries the same json, images and sizes as the cave's own data.
        CaveBeanSimple.CaveDetailBean caveDetailBeanSimple=new CaveBeanSimple.CaveDetailBean();
        List<CaveBeanSimple.CaveDetailBean> cave_detailNew =new ArrayList<>();
        CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanSimple=new CaveBeanSimple.CaveDetailBean.DataBeanX ();

        dataBeanSimple.setJson(getLocalMap(fastBean));
        dataBeanSimple.setThumbnail(localImageUrl);
        dataBeanSimple.setUrl(mImageUrl);
        dataBeanSimple.setHeight(String.valueOf( measureHeight));
        dataBeanSimple.setWidth(String.valueOf( measureWidth));
        dataBeanSimple.setPicWidth(String.valueOf( picWidth));
        dataBeanSimple.setPicHeight(String.valueOf( picHeight));

        caveDetailBeanSimple.setData(dataBeanSimple);
        cave_detailNew.add(caveDetailBeanSimple);

        CaveBeanSimple caveBeanSimple=new CaveBeanSimple();

        caveBeanSimple.setCreated_at(time);
        caveBeanSimple.setName(mName);
        caveBeanSimple.setId(time);
        caveBeanSimple.setThumbnail(localImageUrl);
        caveBeanSimple.setProject_id(projectId);
        caveBeanSimple.setCave_detail(cave_detailNew);
        caveBeanSimple.setCave_total_area(caveBean2New.getCave_total_area());

        caveBean2New.setCaveBeanSimple(caveBeanSimple);



        // cave_id equals the new cave's id, which links the detail item to it.
        caveBeanDetailItem.setCave_id(time);
        caveBeanDetailItem.setCreated_at(time);
        caveBeanDetailItem.setIs_shortcut(1);
        caveBeanDetailItem.setId(time);
        caveBeanDetailItem.setUpdated_at(time);

        CaveBeanDetailItem.DataBeanX dataBeanX2=new CaveBeanDetailItem.DataBeanX(String.valueOf( measureHeight),measureJsonString,String.valueOf( picHeight),String.valueOf( picWidth),localImageUrl,localImageUrl, String.valueOf( measureWidth));
        caveBeanDetailItem.setData(dataBeanX2);

        // The project row for projectId must exist, since it is loaded and dereferenced before the
        // inserts.
        ProjectBean projectBean = projectBeanDao.load(projectId);
        projectBean.setCover_src(localImageUrl);
        projectBean.setUpdated_at(time);

        projectBean.setIsOffline("1");
        projectBeanDao.update(projectBean);
        caveBean2Dao.insert(caveBean2New);
        caveBeanDetailItemDao.insert(caveBeanDetailItem);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();

        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
    }

    private void saveMeasureLines(String imageUrl) {
        // All keys are string literals, which stay strongly reachable, so the WeakHashMap keeps
        // its entries like an ordinary map. Keys in bracket form such as data[thumbnail] are sent
        // as given.
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
        dataMap.put("data[thumbnail]", imageUrl);
        // 测量尺寸  家装电梯+入户门
        if("hoomdoor".equals(type)||"left".equals(type)) {
            // Entry-door and lift saves go to cargo-images with type 2 for "hoomdoor" and 1 for
            // "left", along with the cover, project, shortcut flag, json and area.
            dataMap.put("cover_src", imageUrl);
            dataMap.put("project_id",projectId);
            if("hoomdoor".equals(type)){

                dataMap.put("type",2);
            }else{

                dataMap.put("type",1);
            }
            dataMap.put("is_shortcut",1);
            WeakHashMap<String, Object> map = getMap(fastBean);
            String area=getTotalArea(fastBean);
            if(!TextUtils.isEmpty(area)){
                dataMap.put("total_area", area);
            }
            // dataMap already holds data[thumbnail] here, so the size check passes whenever map is
            // non-null.
            if (map != null && dataMap.size() > 0) {
                dataMap.putAll(map);
            }
            if(isEdit){
                updateLiftHome(dataMap,imageUrl,type);
            }
            else{
                addLiftHome(dataMap,imageUrl,type);
            }

        }else{
            // Cave saves PATCH the existing detail when editing and POST a new cave otherwise; on
            // success both also PATCH the project's cover image.
            dataMap.putAll(getDataMap());
            if(isEdit) {
                // 测量尺寸编辑
                RestClient.builder()
                        .url("/api/account/cave-details/" + caveDetailId)
                        .loader(getContext())
                        .params(dataMap)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {  // 修改尺寸测量成功
                                    // The cover update is not awaited; the toast, pop and events
                                    // below follow at once.
                                    RestClient.builder()
                                            .loader(getContext())
                                            .url("/api/account/projects/" + projectId)
                                            .params("cover_src", imageUrl)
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
                                            .build().patch();
                                    ToastUtils.showLong("保存成功");
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));

                                    // The jump event carries the edited detail id, while the add
                                    // path below carries the new cave id from the response.
                                    if (isHmcCave){
                                        EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveDetailId));
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            }else {
                // 测量尺寸新增
                RestClient.builder()
                        .url("/api/account/caves/")
                        .loader(getContext())
                        .params(dataMap)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    RestClient.builder()
                                            .loader(getContext())
                                            .url("/api/account/projects/" + projectId)
                                            .params("cover_src", imageUrl)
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
                                            .build().patch();
                                    ToastUtils.showLong("保存成功");

                                    // A response without an object leaves the id empty in the jump
                                    // event.
                                    JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                    String caveId = "";
                                    if (jsonObject != null) {
                                        caveId = jsonObject.getString("id");
                                    }
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    if (isHmcCave){
                                        EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveId));
                                    }
                                }else{
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }
        }
    // Runs as soon as the requests have been started, not when they finish.
    LatteLoader.stopLoading();
    }
    /**
     * Adds width, width2 and width3, multiplies by height, divides by 1,000,000 and rounds to two
     * decimals. For example, width 1234 and height 1000 give 1.234, rounded to 1.23. It returns ""
     * when no width or no height is positive, and non-numeric text makes Float.valueOf throw
     * NumberFormatException.
     */
    private String getTotalArea(FastBean fastBean){
        float area1=0;
        float area2=0;
        float area3=0;
        float height=0;
        float totalArea=0;
        if(!TextUtils.isEmpty(fastBean.getWidth())){
            area1=Float.valueOf(fastBean.getWidth());
        }
        if(!TextUtils.isEmpty(fastBean.getWidth2())){
            area2=Float.valueOf(fastBean.getWidth2());
        }
        if(!TextUtils.isEmpty(fastBean.getWidth3())){
            area3=Float.valueOf(fastBean.getWidth3());
        }
        if(!TextUtils.isEmpty(fastBean.getHeight())){
            height=Float.valueOf(fastBean.getHeight());
        }
        if ((area1>0||area2>0||area3>0)&&height>0) {
            // Any one positive width is enough; widths left empty count as 0.
            totalArea = (area1+area2+area3)*height/1000000;
            totalArea=Math.round(totalArea*100)/(float)100;
        }
        String total="";
        if(totalArea>0) {
            total= String.valueOf(totalArea);
            int index= total.indexOf(".");
            // Cuts the text to two digits after the point when the float prints with more.
            if(index>0&&(total.length()-index-1)>2){
                total=total.substring(0,index+3);
            }
        }
        return total;
    }
    /**
     * PATCHes the cargo image lifthomeId. On success the response is parsed into a HomeLeftBean
     * and posted as HOME_LIFT with the type code 2 or 1, and the screen pops.
     */
    private void updateLiftHome(WeakHashMap<String, Object> dataMap,String imageUrl,String type){
        int finaltypelift;
        if("hoomdoor".equals(type)) {
            finaltypelift = 2;
        }else {
            finaltypelift=1;
        }
        RestClient.builder()
                .url("api/account/cargo-images/" + lifthomeId)
                .loader(getContext())
                .params(dataMap)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Gson gson = new Gson();
                            HomeLeftBean obj = gson.fromJson(entity.getObj(), HomeLeftBean.class);
                            EventBus.getDefault().post(new MessageEvent("HOME_LIFT", obj,finaltypelift));
                            getSupportDelegate().pop();
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }
    /**
     * Same as updateLiftHome but POSTs a new cargo image and also shows a success toast.
     */
    private void addLiftHome(WeakHashMap<String, Object> dataMap,String imageUrl,String type) {
        int finaltypelift;
        if("hoomdoor".equals(type)) {
            finaltypelift = 2;
        }else {
            finaltypelift=1;
        }
        String url = "api/account/cargo-images";
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .params(dataMap)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Gson gson = new Gson();
                            HomeLeftBean obj = gson.fromJson(entity.getObj(), HomeLeftBean.class);
                            EventBus.getDefault().post(new MessageEvent("HOME_LIFT", obj,finaltypelift));
                            ToastUtils.showLong("保存成功");
                            getSupportDelegate().pop();
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }
    /**
     * 获取数据提交
     */
    private WeakHashMap<String, Object> getDataMap() {
        // Builds the cave form fields. A known caveId adds this measurement to that cave;
        // otherwise name and project_id describe a new cave. data[url] and measure_type are sent
        // only when set, followed by the json and the area.
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        if(!TextUtils.isEmpty(caveId)) {
            dataMap.put("cave_id",caveId);
        }else{
            dataMap.put("name", mName);
            dataMap.put("project_id", projectId);
        }
        dataMap.put("is_shortcut", 1);
        // Stays out of the form when the upload did not set mImageUrl.
        if(!TextUtils.isEmpty(mImageUrl)) {
            dataMap.put("data[url]", mImageUrl);
        }
        if (!TextUtils.isEmpty(measureCaveType)) {
            dataMap.put("measure_type", measureCaveType);
        }
        WeakHashMap<String, Object> map = getMap(fastBean);
        if (map != null && dataMap.size() > 0) {
            dataMap.putAll(map);
        }
        String area=getTotalArea(fastBean);
        if(!TextUtils.isEmpty(area)){
            dataMap.put("total_area", area);
        }

        return dataMap;
    }

    /**
     * Writes the bean as JSON under data[json]. Null fields are set to "" on the bean itself
     * first, because Gson leaves out null fields by default and they would then be absent from the
     * JSON.
     */
    private WeakHashMap getMap(FastBean fastBean) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(fastBean.getWidth())) {
            fastBean.setWidth("");
        }
        if (TextUtils.isEmpty(fastBean.getWidth2())) {
            fastBean.setWidth2("");
        }
        if (TextUtils.isEmpty(fastBean.getWidth3())) {
            fastBean.setWidth3("");
        }
        if (TextUtils.isEmpty(fastBean.getHeight())) {
            fastBean.setHeight("");
        }
        if (TextUtils.isEmpty(fastBean.getRotation_angle())) {
            fastBean.setRotation_angle("");
        }
        if (TextUtils.isEmpty(fastBean.getRotation_angle2())) {
            fastBean.setRotation_angle2("");
        }
        if (TextUtils.isEmpty(fastBean.getTotal_height())) {
            fastBean.setTotal_height("");
        }
        if (TextUtils.isEmpty(fastBean.getArch_height())) {
            fastBean.setArch_height("");
        }
        if (TextUtils.isEmpty(fastBean.getHanging_feet())) {
            fastBean.setHanging_feet("");
        }
        if (TextUtils.isEmpty(fastBean.getHas_wrap())) {
            fastBean.setHas_wrap("");
        }
        if (TextUtils.isEmpty(fastBean.getNumber())) {
            fastBean.setNumber("");
        }
        if (TextUtils.isEmpty(fastBean.getOpen_way())) {
            fastBean.setOpen_way("");
        }
        if (TextUtils.isEmpty(fastBean.getPlatform_height())) {
            fastBean.setPlatform_height("");
        }
        if (TextUtils.isEmpty(fastBean.getRadius())) {
            fastBean.setRadius("");
        }
        if (TextUtils.isEmpty(fastBean.getWall_thick())) {
            fastBean.setWall_thick("");
        }
        // bevel, deep and diagonal are covered here but not in getLocalMap, so local JSON leaves
        // them out when they are null.
        if (TextUtils.isEmpty(fastBean.getBevel())) {
            fastBean.setBevel("");
        }
        if (TextUtils.isEmpty(fastBean.getDeep())) {
            fastBean.setDeep("");
        }
        if (TextUtils.isEmpty(fastBean.getDiagonal())) {
            fastBean.setDiagonal("");
        }
        map.put("data[json]", new Gson().toJson(fastBean));
        return map;
    }
    /**
     * Local counterpart of getMap: it blanks null fields on the bean and returns the Gson JSON
     * string used in greenDAO records.
     */
    private String getLocalMap(FastBean fastBean) {
        if (TextUtils.isEmpty(fastBean.getWidth())) {
            fastBean.setWidth("");
        }
        if (TextUtils.isEmpty(fastBean.getWidth2())) {
            fastBean.setWidth2("");
        }
        if (TextUtils.isEmpty(fastBean.getWidth3())) {
            fastBean.setWidth3("");
        }
        if (TextUtils.isEmpty(fastBean.getHeight())) {
            fastBean.setHeight("");
        }
        if (TextUtils.isEmpty(fastBean.getRotation_angle())) {
            fastBean.setRotation_angle("");
        }
        if (TextUtils.isEmpty(fastBean.getRotation_angle2())) {
            fastBean.setRotation_angle2("");
        }
        if (TextUtils.isEmpty(fastBean.getTotal_height())) {
            fastBean.setTotal_height("");
        }
        if (TextUtils.isEmpty(fastBean.getArch_height())) {
            fastBean.setArch_height("");
        }
        if (TextUtils.isEmpty(fastBean.getHanging_feet())) {
            fastBean.setHanging_feet("");
        }
        if (TextUtils.isEmpty(fastBean.getHas_wrap())) {
            fastBean.setHas_wrap("");
        }
        if (TextUtils.isEmpty(fastBean.getNumber())) {
            fastBean.setNumber("");
        }
        if (TextUtils.isEmpty(fastBean.getOpen_way())) {
            fastBean.setOpen_way("");
        }
        if (TextUtils.isEmpty(fastBean.getPlatform_height())) {
            fastBean.setPlatform_height("");
        }
        if (TextUtils.isEmpty(fastBean.getRadius())) {
            fastBean.setRadius("");
        }
        if (TextUtils.isEmpty(fastBean.getWall_thick())) {
            fastBean.setWall_thick("");
        }

        return new Gson().toJson(fastBean);
    }

    /**
     * Draws the first row red to mark it active and the other four white.
     */
    private void setDoorTextColor(TextView tvDoor0, TextView tvDoor1, TextView tvDoor2, TextView tvDoor3, TextView tvDoor4) {
        tvDoor0.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        tvDoor1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Same as setDoorTextColor for the three window rows.
     */
    private void setWindowTextColor(TextView tvWindow1, TextView tvWindow2, TextView tvWindow3) {
        tvWindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        tvWindow2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvWindow3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }


    /**
     * Called when a line on the drawing is tapped. The index and model come from markView, the
     * side-row highlight is cleared, and the list is rebuilt so the dialog highlights that line.
     */
    @Override
    public void inputKey(int lineSelect, int modelPosition) {
        this.lineSelect = lineSelect;
        clearTextColor();
        mList = getKeyList(lineSelect, modelPosition);
        keyboardDialog.show(getContext(), getActivity());
        keyboardDialog.setItem(mList);
        flContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Called by markView to end input: it hides the container and clears every highlight.
     */
    @Override
    public void disable() {
        flContainer.setVisibility(View.GONE);
        clearTextColor();
        markView.clearSelect();
    }

    @Override
    public void inputAction(String bean) {

    }

    /**
     * Resets every side row to white, which drops the active-row highlight.
     */
    private void clearTextColor() {
        tvWindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvWindow2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvWindow3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        tvDoor0.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvDoor4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

    }

    /**
     * Builds the rows for an item type; their order is the index scheme used throughout. For
     * example, model 3 gives width1, width2, width3, height, angle1, angle2, wall thickness,
     * platform and count, indices 0 to 8. An unknown model gives an empty list.
     */
    private List<KeyBoardBean> getKeyList(int lineSelect, int modelPosition) {
        List<KeyBoardBean> mList = new ArrayList<>();
        if (modelPosition == 0) {
            mList.addAll(addWH());
            mList.addAll(addAllWindow());
        } else if (modelPosition == 1) {
            KeyBoardBean keyBoardBeanWidth1 = new KeyBoardBean();
            keyBoardBeanWidth1.setName("宽1");
            keyBoardBeanWidth1.setId("width1");
            mList.add(keyBoardBeanWidth1);

            KeyBoardBean keyBoardBean5 = new KeyBoardBean();
            keyBoardBean5.setName("宽2");
            keyBoardBean5.setId("width2");
            mList.add(keyBoardBean5);

            KeyBoardBean keyBoardBean2 = new KeyBoardBean();
            keyBoardBean2.setName("高");
            keyBoardBean2.setId("height");
            mList.add(keyBoardBean2);

            KeyBoardBean keyBoardBeanAng = new KeyBoardBean();
            keyBoardBeanAng.setName("转角度数");
            keyBoardBeanAng.setId("angle");
            mList.add(keyBoardBeanAng);

            mList.addAll(addAllWindow());


        } else if (modelPosition == 2) {
            KeyBoardBean keyBoardBeanWidth1 = new KeyBoardBean();
            keyBoardBeanWidth1.setName("宽1");
            keyBoardBeanWidth1.setId("width1");
            mList.add(keyBoardBeanWidth1);

            KeyBoardBean keyBoardBean5 = new KeyBoardBean();
            keyBoardBean5.setName("宽2");
            keyBoardBean5.setId("width2");
            mList.add(keyBoardBean5);

            KeyBoardBean keyBoardBean2 = new KeyBoardBean();
            keyBoardBean2.setName("高");
            keyBoardBean2.setId("height");
            mList.add(keyBoardBean2);

            KeyBoardBean keyBoardBeanAng = new KeyBoardBean();
            keyBoardBeanAng.setName("转角度数");
            keyBoardBeanAng.setId("angle");
            mList.add(keyBoardBeanAng);

            mList.addAll(addAllWindow());

        } else if (modelPosition == 3) {
            KeyBoardBean keyBoardBeanWidth1 = new KeyBoardBean();
            keyBoardBeanWidth1.setName("宽1");
            keyBoardBeanWidth1.setId("width1");
            mList.add(keyBoardBeanWidth1);

            KeyBoardBean keyBoardBean100 = new KeyBoardBean();
            keyBoardBean100.setName("宽2");
            keyBoardBean100.setId("width2");
            mList.add(keyBoardBean100);

            KeyBoardBean keyBoardBeanWidth13 = new KeyBoardBean();
            keyBoardBeanWidth13.setName("宽3");
            keyBoardBeanWidth13.setId("width3");
            mList.add(keyBoardBeanWidth13);

            KeyBoardBean keyBoardBean6 = new KeyBoardBean();
            keyBoardBean6.setName("高");
            keyBoardBean6.setId("height");
            mList.add(keyBoardBean6);

            KeyBoardBean keyBoardBean3 = new KeyBoardBean();
            keyBoardBean3.setName("转角度数1");
            keyBoardBean3.setId("angle1");
            mList.add(keyBoardBean3);

            KeyBoardBean keyBoardBean4 = new KeyBoardBean();
            keyBoardBean4.setName("转角度数2");
            keyBoardBean4.setId("angle2");
            mList.add(keyBoardBean4);

            mList.addAll(addAllWindow());
        } else if (modelPosition == 4) {
            mList.addAll(addWH());

            KeyBoardBean keyBoardBean3 = new KeyBoardBean();
            keyBoardBean3.setName("总高");
            keyBoardBean3.setId("heightall");
            mList.add(keyBoardBean3);

            KeyBoardBean keyBoardBean4 = new KeyBoardBean();
            keyBoardBean4.setName("拱高");
            keyBoardBean4.setId("heightgong");
            mList.add(keyBoardBean4);

            mList.addAll(addAllWindow());
        } else if (modelPosition == 1000) {
            mList.addAll(addWH());
            mList.addAll(addDoor());
        } else if (modelPosition == 1001) {
            mList.addAll(addWH());
            mList.addAll(addDoor());
        } else if (modelPosition == 1002) {
            mList.addAll(addWH());
            mList.addAll(addDoor());
        } else if (modelPosition == 1003) {
            mList.addAll(addWH());
            mList.addAll(addDoor());
        } else if (modelPosition == 1004) {
            mList.addAll(addWH());
            mList.addAll(addDoor());
        } else if (modelPosition == 1005) {
            mList.addAll(addWH());

            KeyBoardBean keyBoardBean3 = new KeyBoardBean();
            keyBoardBean3.setName("总高");
            keyBoardBean3.setId("heightall");
            mList.add(keyBoardBean3);

            KeyBoardBean keyBoardBean4 = new KeyBoardBean();
            keyBoardBean4.setName("拱高");
            keyBoardBean4.setId("heightgong");
            mList.add(keyBoardBean4);

            mList.addAll(addDoor());
        } else if (modelPosition == 2000) {
            mList.addAll(addWH());
            mList.addAll(addScreenWindow());
        } else if (modelPosition == 2001) {
            mList.addAll(addWH());
            mList.addAll(addScreenWindow());
        } else if (modelPosition == 2002) {
            mList.addAll(addWH());
            mList.addAll(addScreenWindow());
        } else if (modelPosition == 2003) {
            mList.addAll(addWH());
            mList.addAll(addScreenWindow());
        } else if (modelPosition == 2004) {
            mList.addAll(addWH());
            mList.addAll(addScreenWindow());
        } else if (modelPosition == 3000) {
            mList.addAll(addWH());
            KeyBoardBean keyBoardBean6 = new KeyBoardBean();
            keyBoardBean6.setName("斜边");
            keyBoardBean6.setId("bevel");
            mList.add(keyBoardBean6);
        } else if (modelPosition == 3001) {
        mList.addAll(addWH());

        KeyBoardBean keyBoard3 = new KeyBoardBean();
        keyBoard3.setName("深");
        keyBoard3.setId("deep");
        mList.add(keyBoard3);

            KeyBoardBean keyBoard4 = new KeyBoardBean();
            keyBoard4.setName("斜角长");
            keyBoard4.setId("bevel");
            mList.add(keyBoard4);
        }
        // Marks only the row at lineSelect; an index past the end, such as 100 at start, marks
        // none.
        for (int i = 0; i < mList.size(); i++) {
            if (i == lineSelect) {
                mList.get(i).setIsHighMark(true);
            } else {
                mList.get(i).setIsHighMark(false);
            }
        }
        return mList;
    }

    /**
     * Width and height, the two rows every type except 1 to 3 starts with.
     */
    private List<KeyBoardBean> addWH() {
        List<KeyBoardBean> mList = new ArrayList<>();

        KeyBoardBean keyBoardBeanWidth = new KeyBoardBean();
        keyBoardBeanWidth.setName("宽");
        keyBoardBeanWidth.setId("width");
        mList.add(keyBoardBeanWidth);

        KeyBoardBean keyBoardBeanHeight = new KeyBoardBean();
        keyBoardBeanHeight.setName("高");
        keyBoardBeanHeight.setId("height");
        mList.add(keyBoardBeanHeight);

        return mList;
    }

    /**
     * The three window side rows in the order their indices assume: wall thickness, platform,
     * count.
     */
    private List<KeyBoardBean> addAllWindow() {
        List<KeyBoardBean> mList = new ArrayList<>();

        KeyBoardBean keyBoardBean7 = new KeyBoardBean();
        keyBoardBean7.setName("墙厚");
        keyBoardBean7.setId("qianghou");
        mList.add(keyBoardBean7);

        KeyBoardBean keyBoardBean8 = new KeyBoardBean();
        keyBoardBean8.setName("地台");
        keyBoardBean8.setId("ditai");
        mList.add(keyBoardBean8);

        KeyBoardBean keyBoardBeanTang = new KeyBoardBean();
        keyBoardBeanTang.setName("樘数");
        keyBoardBeanTang.setId("tangshu");
        mList.add(keyBoardBeanTang);

        return mList;
    }

    /**
     * The five door side rows in display order: direction, wrap, wall thickness, hanging feet,
     * count.
     */
    private List<KeyBoardBean> addDoor() {
        List<KeyBoardBean> mList = new ArrayList<>();

        KeyBoardBean keyBoardBean3 = new KeyBoardBean();
        keyBoardBean3.setName("开向");
        keyBoardBean3.setId("kaixiang");
        mList.add(keyBoardBean3);

        KeyBoardBean keyBoardBean4 = new KeyBoardBean();
        keyBoardBean4.setName("包套");
        keyBoardBean4.setId("baotao");
        mList.add(keyBoardBean4);

        KeyBoardBean keyBoardBean7 = new KeyBoardBean();
        keyBoardBean7.setName("墙厚");
        keyBoardBean7.setId("qianghou");
        mList.add(keyBoardBean7);

        KeyBoardBean keyBoardBean8 = new KeyBoardBean();
        keyBoardBean8.setName("吊脚");
        keyBoardBean8.setId("diaojiao");
        mList.add(keyBoardBean8);

        KeyBoardBean keyBoardBean9 = new KeyBoardBean();
        keyBoardBean9.setName("樘数");
        keyBoardBean9.setId("tangshu");
        mList.add(keyBoardBean9);

        return mList;
    }

    /**
     * The single count row for screen windows.
     */
    private List<KeyBoardBean> addScreenWindow() {
        List<KeyBoardBean> mList = new ArrayList<>();

        KeyBoardBean keyBoardBean3 = new KeyBoardBean();
        keyBoardBean3.setName("数量");
        keyBoardBean3.setId("shuliang");
        mList.add(keyBoardBean3);

        return mList;
    }

    @Override
    public void onIndicateSuccess() {

    }

    /**
     * Only a toast is shown; indication is not retried here.
     */
    @Override
    public void onIndicateFailure(BleException exception) {
            ToastUtils.showLong("蓝牙初始化失败，请重试");
    }
    /**
     * Turns a meter notification into text for the open dialog. Empty data and the literal "ERROR"
     * only show a toast, and the BLUEDEVICES setting picks one of three parsers.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Decoded with the platform default charset for these first checks and for the third
        // parser.
        String receiveData = new String(data);
        if (TextUtils.isEmpty(receiveData)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if(receiveData.equals("ERROR")){
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int bleDevice= SPUtils.getInstance().getInt("BLUEDEVICES");
        if(bleDevice==1){
            try {
                String strChar = new String(data,"utf-8");
                if (strChar.contains("ATD")){
                    int result;
                    // Bytes 3 to 6 are joined big-endian as unsigned values, and the result is
                    // divided by 10 in integer arithmetic. For example, 0x00 0x00 0x30 0x39 gives
                    // 12345, entered as 1234. The payload must be at least seven bytes, since only
                    // the encoding exception is caught.
                    result = (StringUtil.unsignedToBytes(data[3]) << 8) | StringUtil.unsignedToBytes(data[4]);
                    result = (result << 8) | StringUtil.unsignedToBytes(data[5]);
                    result = result << 8;
                    result = result | StringUtil.unsignedToBytes(data[6]);
                    result = result / 10;

                    keyboardDialog.setEditText(String.valueOf(result));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }else if(bleDevice==2){
            // The text before the first "m" is parsed as a float, multiplied by 1000 and
            // truncated; for example, "2.5m" is entered as 2500. Text containing "error" is
            // skipped.
            try {
                String str=new String(data,"utf-8");
                if(str.contains("error")){
                    return;
                }
                // The reading is the text before the first "m". A payload without "m" makes
                // indexOf return -1, and substring then throws StringIndexOutOfBoundsException,
                // which the last catch handles.
                String value=str.substring(0,str.indexOf("m"));
                float areaFloat = Float.valueOf(value);
                areaFloat=areaFloat*(float)1000;
                keyboardDialog.setEditText(String.valueOf((int)areaFloat));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }catch ( NumberFormatException | StringIndexOutOfBoundsException e ){
                e.printStackTrace();
            }
        }else{
            // Any other device setting is parsed as text. Nothing is entered unless the payload
            // contains "g", and a payload with no ">" is ignored.
            int start=receiveData.indexOf("g");
            // With "g10o" present, the text between the first "o" and the first ">" is entered.
            // Otherwise the text after the last "g" up to the first ">" is used; for example,
            // "xg1520>" gives "1520".
            String strChar="";
            if(start!=-1&&receiveData.indexOf(">")!=-1){
                if(receiveData.contains("g10o")){
                    int start1=receiveData.indexOf("o");
                    int end=receiveData.indexOf(">");
                    strChar=receiveData.substring(start1+1,end);
                }else{
                    int start1=receiveData.lastIndexOf("g");
                    int end=receiveData.indexOf(">");
                    strChar=receiveData.substring(start1+1,end);
                }
                keyboardDialog.setEditText(strChar);
            }
        }
    }
    /**
     * Left empty; this screen takes values only through the keyboard dialog and the Bluetooth
     * parser.
     */
    @Override
    public void updateValue(String value){

    }
}
