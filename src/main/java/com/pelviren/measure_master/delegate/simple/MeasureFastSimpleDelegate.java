/*
 * Runs a quick-measure screen where one opening is drawn and sized: a window, door or
 * screen-window shape picked from three tab pages, or, when the type argument is "hoomdoor" or
 * "left", one fixed model with the tabs hidden. Picking a shape in a page resets fastBean and
 * selectPosition, and tapping a canvas line or an info label sets lineSelect and opens
 * keyboardDialog, whose rows come from getKeyList in the order the select and confirm branches
 * depend on. Confirmed values, typed or filled in from a Bluetooth reading in
 * onCharacteristicChanged, are written into fastBean and echoed on markView or the labels. Saving
 * snapshots rlThumb into a PNG, then stores it with the measurement in the local greenDAO tables
 * when offline, or compresses it with Luban, uploads it and posts the measurement through
 * RestClient. Failed uploads fall back to local records, and each finished save pops the screen
 * and posts EventBus refresh messages.
 */
package com.pelviren.measure_master.delegate.simple;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.BlueToothDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.KeyboardDialog;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.HomeLeftBean;
import com.pelviren.measure_master.model.KeyBoardBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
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
import com.pelviren.measure_master.util.CaveUtil;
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
 * Serves as markView's action listener (inputKey, disable, inputAction, updateValue) and as the
 * indicate listener of the Bluetooth device manager, so readings arrive in onCharacteristicChanged
 * and are pushed straight into keyboardDialog's edit text while it is open.
 */
public class MeasureFastSimpleDelegate extends LatteDelegate implements MarkSimpleView.ActionListener, BleDeviceManager.BleIndicateListener {
    /**
     * The three child pages in tab order: index 0 windows, 1 doors, 2 screen windows. The same
     * index is the categroy_type stored in fastBean and used to select the tab and pager page when
     * editing.
     */
    private List<LatteDelegate> delegates = new ArrayList<>();
    /**
     * Page titles read by the pager adapter's getPageTitle, filled by initTitles in the same order
     * as delegates.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Model code of the shape being measured: 0 to 4 are window shapes, 1000 to 1005 doors, 2000
     * to 2004 screen windows, and 3000 or 3001 the fixed models set by setHomeView and
     * setLiftView. Every branch in the keyboard listener, getKeyList, hasAllData and the
     * info-label clicks is keyed on it.
     */
    private int selectPosition = 0;
    @BindView(R.id.rl_thumb)
    RelativeLayout rlThumb;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mark_view)
    MarkSimpleView markView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_door)
    LinearLayout llDoor;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.ll_screenwindow)
    LinearLayout llScreenwindow;
    @BindView(R.id.ll_door_imageView)
    LinearLayout llDoorImageView;
    @BindView(R.id.ll_door_list)
    LinearLayout llDoorList;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_window_1)
    TextView tvWindow1;
    @BindView(R.id.tv_window_2)
    TextView tvWindow2;
    @BindView(R.id.tv_window_3)
    TextView tvWindow3;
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
    @BindView(R.id.tv_screenwindow_1)
    TextView tvScreenwindow1;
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
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * Child pages created in initDelegates; setListener and onBindView call into them, so
     * initDelegates must run first.
     */
    private FastWindowSimpleDelegate fastWindowSimpleDelegate;
    private FastDoorSimpleDelegate fastDoorSimpleDelegate;
    private FastWindowScreenSimpleDelegate fastWindowScreenSimpleDelegate;
    /**
     * One dialog reused for every field; its select and confirm callbacks are registered once in
     * setListener.
     */
    private KeyboardDialog keyboardDialog;
    /**
     * Key rows shown in keyboardDialog; a row's index in this list is the lineSelect value the
     * listener branches expect.
     */
    private List<KeyBoardBean> mList = new ArrayList<>();
    /**
     * Measurement record being edited. Choosing another item in any child page replaces it with a
     * new empty bean, so values typed for the previous shape are dropped.
     */
    private FastBean fastBean;
    private CaveLocalBeanDao caveLocalBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    private ProjectBeanDao projectBeanDao;
    /**
     * Assigned lazily in createLocalCave, the only place that reads it.
     */
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Measure type chosen in the name dialog; getDataMap sends it as measure_type only when
     * non-empty.
     */
    private String measureCaveType = "";
    /**
     * Name entered in the name dialog; getDataMap substitutes a default name when it is still
     * empty.
     */
    private String mName;

    /**
     * 压缩后缩略图的存放位置
     */
    private String tempThumbnailPicPath;

    /**
     * Offline project row reloaded by projectId each time saveLocalData or addData updates its
     * cave list.
     */
    private ProjectLocalBean projectLocalBean;
    private TextDialog perfectDialog;
    /**
     * Opening-direction code "0" to "4" set by the door images, seeded from the stored bean when
     * editing a door; confirmClick copies it into fastBean for door models before applying the row
     * value.
     */
    private String open_way = "0";
    /**
     * "hoomdoor" or "left" switches the screen to the entry-door or elevator model; the other
     * factories never set it, so it is null there and every comparison puts the literal first.
     */
    private String type = "";
    /**
     * Id appended to the cargo-images URL when an existing entry-door or elevator measurement is
     * patched.
     */
    private String lifthomeId = "";

    /**
     * Starts a fresh measurement for a project. No caveId is passed, so save goes down the project
     * branch, and measureType and isOffline decide between the dialog, project creation and direct
     * upload.
     */
    public static MeasureFastSimpleDelegate newInstance(String projectId, int measureType, String userType, boolean isOffline) {
        MeasureFastSimpleDelegate delegate = new MeasureFastSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("measureType", measureType);
        bundle.putString("userType", userType);
        bundle.putBoolean("isOffline", isOffline);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * 入户门或电梯测量
     */
    public static MeasureFastSimpleDelegate newInstance(String type, FastBean fastBean, String lifthomeId, String projectId) {
        // Only type, fastBean, lifthomeId and projectId are passed, so isOffline reads back as
        // false and save always takes the online entry-door or elevator path.
        MeasureFastSimpleDelegate delegate = new MeasureFastSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("fastBean", fastBean);
        bundle.putString("lifthomeId", lifthomeId); // 图片的id
        bundle.putString("projectId", projectId);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Opens a measurement inside an existing cave. caveDetailId "add" asks for a new detail on
     * caveId, any other value names the detail to update, and caveId "isOffLine" routes save
     * straight to upload.
     */
    public static ISupportFragment newInstance(String caveId, String id, FastBean fastBean, String projectId, String userType, boolean isOffline) {
        MeasureFastSimpleDelegate delegate = new MeasureFastSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", id);
        bundle.putSerializable("fastBean", fastBean);
        bundle.putString("projectId", projectId);
        bundle.putString("userType", userType);
        bundle.putBoolean("isOffline", isOffline);
        delegate.setArguments(bundle);
        return delegate;
    }

    private String projectId;
    /**
     * The initial empty string is replaced in onCreate by getString, which yields null when the
     * argument is absent; the save code tests it with TextUtils.isEmpty, which treats both alike.
     */
    private String caveId = "";
    private String caveDetailId;
    private int measureType;
    private String userType;
    private boolean isOffline;

    @Override
    public Object setLayout() {
        return R.layout.delegate_measure_fast_simple;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        projectId = arguments.getString("projectId");
        caveId = arguments.getString("caveId");
        caveDetailId = arguments.getString("caveDetailId");
        fastBean = (FastBean) arguments.getSerializable("fastBean");
        measureType = arguments.getInt("measureType");
        userType = arguments.getString("userType");
        isOffline = arguments.getBoolean("isOffline");
        lifthomeId = arguments.getString("lifthomeId");
        type = arguments.getString("type");
    }

    /**
     * Full-size PNG path, made unique per view creation by the current time in milliseconds; both
     * the offline records and the upload read from it.
     */
    private String thumbnailTempPath;

    private boolean isTourist;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Defaults to true when the flag was never stored, so the save button stays hidden until a
        // false value has been written.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        // Above API 29 the app-specific external files directory is used; older versions write to
        // the shared external storage root.
        if (Build.VERSION.SDK_INT > 29) {
            thumbnailTempPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/" + System.currentTimeMillis() + "_temppic.png";
        } else {
            thumbnailTempPath = PathUtils.getExternalStoragePath() + "/" + System.currentTimeMillis() + "_temppic.png";
        }

        // A fixed name with no timestamp; uploadThumbnail creates a directory at this path and
        // hands it to Luban as the target directory for compressed files.
        if (Build.VERSION.SDK_INT > 29) {
            // 压缩后照片地址
            tempThumbnailPicPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/" + "temp_thumbnial_pic.png";
        } else {
            // 压缩后照片地址
            tempThumbnailPicPath = PathUtils.getExternalStoragePath() + "/" + "temp_thumbnial_pic.png";
        }

        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        // Tourists and participant users get no save button, which is the only way into save.
        if (isTourist) {
            tvSave.setVisibility(View.GONE);
        }
        if ("USER_TYPE_PARTICIPANT".equals(userType)) {
            tvSave.setVisibility(View.GONE);
        }
        markView.setOnActionListener(this);
        // initDelegates must precede setListener and the adapter, which reference the page
        // instances, and initTitles fills the list getPageTitle reads.
        initDelegates();
        initTitles();
        // 100 lies beyond every key list, so getKeyList leaves every row unhighlighted; worked
        // through, the loop compares 0 to 6 against 100 and sets each row false.
        mList = getKeyList(100, selectPosition);
        keyboardDialog = new KeyboardDialog();
        flContainer.setVisibility(View.GONE);
        llDoorImageView.setVisibility(View.GONE);
        llDoorList.setVisibility(View.GONE);
        // Runs after keyboardDialog is created because it registers the dialog's select and
        // confirm callbacks.
        setListener();
        initListener();
        mTabLayout.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams params = viewpager.getLayoutParams();
        viewpager.setLayoutParams(params);
        // Keeps the tab strip in step with swipes by selecting the tab at the new page index.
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
        // Returns the same three instances on every call, so the page objects that setListener
        // wired stay the ones shown.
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
        // Any limit of at least two keeps all three pages alive, so selections set through
        // setSelect and clearSelect survive swiping.
        viewpager.setOffscreenPageLimit(10);
        mTabLayout.setupWithViewPager(viewpager);
        // New measurement: a blank bean is created, then either the fixed entry-door or elevator
        // model is set up or the window tab is preselected with item type 0.
        if (fastBean == null) {
            fastBean = new FastBean();
            if ("hoomdoor".equals(type)) {
                setHomeView();
            } else if ("left".equals(type)) {
                setLiftView();
            } else {
                // Only item_type is set here; categroy_type stays at the bean default until a page
                // choice or a confirm writes it.
                fastBean.setItem_type(0);
                mTabLayout.getTabAt(0).select();
            }
        } else {
            // Editing path: isEdit makes saveMeasureLines patch the existing record instead of
            // creating one.
            int item_type = fastBean.getItem_type();
            int categroy_type = fastBean.getCategroy_type();
            String open_way = fastBean.getOpen_way();
            isEdit = true;
            // 入户门与电梯
            if ("hoomdoor".equals(type)) {
                setHomeView();
            } else if ("left".equals(type)) {
                setLiftView();
            } else {
                //3.设置当前item，回填4条边
                if (item_type >= 1000 && item_type < 2000) {
                    // 门
                    llDoorImageView.setVisibility(View.GONE);
                    // The stored opening seeds the field that confirmClick writes for doors.
                    this.open_way = open_way;
                    if (open_way.equals("0")) {
                        // Codes "0" to "4" match the five door images handled in onClick; any
                        // other stored text is shown as it is.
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
                // Restoring the stored item type makes the keyboard branches, getKeyList and
                // hasAllData follow the saved model.
                selectPosition = item_type;
                // Shows the info row for the stored category; a value other than 0, 1 or 2 leaves
                // all three rows at their layout visibility.
                if (categroy_type == 0) {
                    //窗
                    llWindow.setVisibility(View.VISIBLE);
                    llDoor.setVisibility(View.GONE);
                    llScreenwindow.setVisibility(View.GONE);
                } else if (categroy_type == 1) {
                    //门
                    llWindow.setVisibility(View.GONE);
                    llDoor.setVisibility(View.VISIBLE);
                    llScreenwindow.setVisibility(View.GONE);
                } else if (categroy_type == 2) {
                    //纱窗
                    llWindow.setVisibility(View.GONE);
                    llDoor.setVisibility(View.GONE);
                    llScreenwindow.setVisibility(View.VISIBLE);
                }
                //设置选中
                fastWindowSimpleDelegate.setSelect(categroy_type, item_type);
                // All three pages receive the same category and item pair.
                fastDoorSimpleDelegate.setSelect(categroy_type, item_type);
                fastWindowScreenSimpleDelegate.setSelect(categroy_type, item_type);
                markView.setModel(item_type);
                markView.setFastBean(fastBean);
                //1.选中tabLayout的type
                mTabLayout.getTabAt(categroy_type).select();
                //2.选中viewpager的item
                viewpager.setCurrentItem(categroy_type);
                setData(fastBean);
            }

        }
    }

    /**
     * Hides the tabs, pager and info rows and locks the model to 3000 with category 3. The key
     * list is built from the current lineSelect, which is 0 when reached from onBindView, so the
     * width row starts highlighted.
     */
    private void setHomeView() {
        mTabLayout.setVisibility(View.INVISIBLE);
        viewpager.setVisibility(View.INVISIBLE);
        llWindow.setVisibility(View.GONE);
        llDoor.setVisibility(View.GONE);
        llScreenwindow.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        ivBle.setVisibility(View.VISIBLE);
        tvTitle.setText("入户门裸测");
        selectPosition = 3000;
        mList = getKeyList(lineSelect, selectPosition);
        fastBean.setCategroy_type(3);  //标志位,3为升降头和入户门
        fastBean.setItem_type(3000);
        markView.setModel(selectPosition);
        markView.setFastBean(fastBean);
    }

    /**
     * Same setup as setHomeView for model 3001; setFastBean comes last, after the key list is
     * built, as in setHomeView.
     */
    private void setLiftView() {
        // 升降头
        mTabLayout.setVisibility(View.INVISIBLE);
        viewpager.setVisibility(View.INVISIBLE);
        llWindow.setVisibility(View.GONE);
        llDoor.setVisibility(View.GONE);
        llScreenwindow.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        ivBle.setVisibility(View.VISIBLE);
        tvTitle.setText("电梯裸测");
        selectPosition = 3001;
        fastBean.setCategroy_type(3); //标志位,3为升降头和入户门
        fastBean.setItem_type(3001);
        markView.setModel(selectPosition);
        mList = getKeyList(lineSelect, selectPosition);
        markView.setFastBean(fastBean);
    }

    /**
     * Fills labels from a restored bean. The window, door and screen-window rows all read
     * getNumber, so one value appears in all three, and only the visible row matters.
     */
    private void setData(FastBean fastBean) {
        if (!TextUtils.isEmpty(fastBean.getWall_thick())) {
            tvWindow1.setText("墙厚：" + fastBean.getWall_thick());
        }
        if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
            tvWindow2.setText("地台：" + fastBean.getPlatform_height());
        }
        if (!TextUtils.isEmpty(fastBean.getNumber())) {
            tvWindow3.setText("榫数：" + fastBean.getNumber());
        }
        // Doors already show the readable opening label set in onBindView.
        if (!TextUtils.isEmpty(fastBean.getOpen_way()) && (fastBean.getItem_type() < 1000 || fastBean.getItem_type() >= 2000)) {
            tvDoor0.setText("开向：" + fastBean.getOpen_way());
        }
        // Empty or null fields leave the layout's own label text untouched.
        if (!TextUtils.isEmpty(fastBean.getHas_wrap())) {
            tvDoor1.setText("包套：" + fastBean.getHas_wrap());
        }
        if (!TextUtils.isEmpty(fastBean.getWall_thick())) {
            tvDoor2.setText("墙厚：" + fastBean.getWall_thick());
        }
        if (!TextUtils.isEmpty(fastBean.getHanging_feet())) {
            tvDoor3.setText("吊脚：" + fastBean.getHanging_feet());
        }
        if (!TextUtils.isEmpty(fastBean.getNumber())) {
            tvDoor4.setText("榫数：" + fastBean.getNumber());
        }
        //纱窗
        if (!TextUtils.isEmpty(fastBean.getNumber())) {
            tvScreenwindow1.setText("数量：" + fastBean.getNumber());
        }
    }

    /**
     * Wires the three page callbacks, which switch the model, and the keyboard callbacks, which
     * move between rows and store confirmed values.
     */
    private void setListener() {
        fastWindowSimpleDelegate.setOnActionListener(new FastWindowSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                // The inherited isDestory flag short-circuits callbacks that arrive after the
                // screen is torn down, before any bound view is touched.
                if (isDestory) {
                    return;
                }
                selectPosition = position;
                llDoor.setVisibility(View.GONE);
                llWindow.setVisibility(View.VISIBLE);
                llScreenwindow.setVisibility(View.GONE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                // A fresh bean means width, height and every info value from the previous shape
                // are discarded on each new pick.
                fastBean = new FastBean();
                fastBean.setCategroy_type(0);  //标志位
                fastBean.setItem_type(position);
                markView.setModel(position);
                // Clearing the other two pages' selection keeps one item selected across all
                // pages.
                clearTextColor();
                fastDoorSimpleDelegate.clearSelect();
                fastWindowScreenSimpleDelegate.clearSelect();
            }
        });
        fastDoorSimpleDelegate.setOnActionListener(new FastDoorSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                if (isDestory) {
                    return;
                }
                selectPosition = position;
                llDoor.setVisibility(View.VISIBLE);
                llWindow.setVisibility(View.GONE);
                llScreenwindow.setVisibility(View.GONE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                fastBean = new FastBean();
                fastBean.setCategroy_type(1);  //标志位
                fastBean.setItem_type(position);
                markView.setModel(position);
                clearTextColor();
                fastWindowSimpleDelegate.clearSelect();
                fastWindowScreenSimpleDelegate.clearSelect();
            }
        });
        fastWindowScreenSimpleDelegate.setOnActionListener(new FastWindowScreenSimpleDelegate.OnActionListener() {
            @Override
            public void select(int position) {
                if (isDestory) {
                    return;
                }
                selectPosition = position;
                llDoor.setVisibility(View.GONE);
                llWindow.setVisibility(View.GONE);
                llScreenwindow.setVisibility(View.VISIBLE);
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                fastBean = new FastBean();
                fastBean.setCategroy_type(2);  //标志位
                fastBean.setItem_type(position);
                markView.setModel(position);
                clearTextColor();
                fastWindowSimpleDelegate.clearSelect();
                fastDoorSimpleDelegate.clearSelect();
            }
        });
        keyboardDialog.setOnSelectListener(new KeyboardDialog.OnSelectListener() {
            @Override
            public void select(KeyBoardBean bean) {
                if (isDestory) {
                    return;
                }
                // The loop has no break, so the last matching id wins; ids are distinct within
                // each list from getKeyList, and an unknown id leaves lineSelect unchanged.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(bean.getId())) {
                        lineSelect = i;
                    }
                }
                // Shape rows go to markView.updateSelect and clear the label colours; info rows
                // highlight a label and clear the canvas selection, since only one place is marked
                // at a time.
                if (selectPosition == 0) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 1) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        //墙厚
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 3) {
                        //地台高
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 4) {
                        //榫数
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 1) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 1) {
                        //宽2
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 3) {
                        //转角角度
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        //墙厚
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        //地台高
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        //榫数
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 1) {
                        //宽2
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 3) {
                        //转角角度
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        //墙厚
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        //地台高
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        //榫数
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 3) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 1) {
                        //宽2
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        //宽3
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 3) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        //转角角度1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 5) {
                        //转角角度2
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 6) {
                        //墙厚
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 7) {
                        //地台高
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 8) {
                        //榫数
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                        markView.clearSelect();
                    }
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 4) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 1) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 2) {
                        //总高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 3) {
                        //拱高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                    } else if (lineSelect == 4) {
                        //墙厚
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 5) {
                        //地台高
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                        markView.clearSelect();
                    } else if (lineSelect == 6) {
                        //榫数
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
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 1) {
                        //高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 2) {
                        //总高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 3) {
                        //拱高
                        clearTextColor();
                        markView.updateSelect(lineSelect);
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 4) {
                        //开向
                        setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(false);
                    } else if (lineSelect == 5) {
                        //包套
                        setDoorTextColor(tvDoor1, tvDoor2, tvDoor0, tvDoor3, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(false);
                    } else if (lineSelect == 6) {
                        //墙厚
                        setDoorTextColor(tvDoor2, tvDoor3, tvDoor0, tvDoor1, tvDoor4);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 7) {
                        //吊脚
                        setDoorTextColor(tvDoor3, tvDoor4, tvDoor2, tvDoor0, tvDoor1);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    } else if (lineSelect == 8) {
                        //榫数
                        setDoorTextColor(tvDoor4, tvDoor0, tvDoor2, tvDoor3, tvDoor1);
                        markView.clearSelect();
                        keyboardDialog.setInputType(true);
                    }
                } else if (selectPosition == 2000) {
                    //点击文本框
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2001) {
                    //点击文本框
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2002) {
                    //点击文本框
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2003) {
                    //点击文本框
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 2004) {
                    //点击文本框
                    setScreenWindowSelect(lineSelect);
                    keyboardDialog.setInputType(true);
                } else if (selectPosition == 3000) {
                    //点击文本框
                    keyboardDialog.setInputType(true);
                    markView.updateSelect(lineSelect);
                } else if (selectPosition == 3001) {
                    //点击文本框
                    keyboardDialog.setInputType(true);
                    markView.updateSelect(lineSelect);
                }

            }

            @Override
            public void confirmClick(String value) {
                // Item type and, in most branches, categroy_type are stamped on every confirm, so
                // a bean built by a page pick or restored by editing always carries the current
                // model.
                fastBean.setItem_type(selectPosition);  //标志位
                if (selectPosition == 0) {
                    //点击文本框
                    fastBean.setCategroy_type(0);  //标志位
                    if (lineSelect == 0) {
                        //宽
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //墙厚
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 3) {
                        //地台高
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 4) {
                        //榫数
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 1 || selectPosition == 2) {
                    fastBean.setCategroy_type(0);  //标志位
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //宽2
                        fastBean.setWidth2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        //转角角度
                        fastBean.setRotation_angle(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        //墙厚
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 5) {
                        //地台高
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 6) {
                        //榫数
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 3) {
                    //点击文本框
                    fastBean.setCategroy_type(0);  //标志位
                    if (lineSelect == 0) {
                        //宽1
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //宽2
                        fastBean.setWidth2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //宽3
                        fastBean.setWidth3(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        //转角角度1
                        fastBean.setRotation_angle(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 5) {
                        //转角角度2
                        fastBean.setRotation_angle2(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 6) {
                        //墙厚
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 7) {
                        //地台高
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 8) {
                        //榫数
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 4) {
                    //点击文本框
                    fastBean.setCategroy_type(0);  //标志位
                    if (lineSelect == 0) {
                        //宽
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //总高
                        fastBean.setTotal_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        //拱高
                        fastBean.setArch_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        //墙厚
                        setWindowValue1(value);
                        setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                    } else if (lineSelect == 5) {
                        //地台高
                        setWindowValue2(value);
                        setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                    } else if (lineSelect == 6) {
                        //榫数
                        setWindowValue3(value);
                        setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                    }
                } else if (selectPosition == 1000) {
                    fastBean.setCategroy_type(1);  //标志位
                    // Copies the opening direction last picked from the door images, which starts
                    // as "0" (or as the stored one of an edited door), into the bean before the row
                    // value is applied.
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1001) {
                    fastBean.setCategroy_type(1);  //标志位
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1002) {
                    fastBean.setCategroy_type(1);  //标志位
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1003) {
                    fastBean.setCategroy_type(1);  //标志位
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1004) {
                    fastBean.setCategroy_type(1);  //标志位
                    fastBean.setOpen_way(open_way);
                    setSelectDoor(lineSelect, value);
                } else if (selectPosition == 1005) {
                    fastBean.setCategroy_type(1);  //标志位
                    fastBean.setOpen_way(open_way);
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽1
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //总高
                        fastBean.setTotal_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        //拱高
                        fastBean.setArch_height(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 4) {
                        //开向
                        setDoorValue0(value);
                        setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                    } else if (lineSelect == 5) {
                        //包套
                        setDoorValue1(value);
                        setDoorTextColor(tvDoor1, tvDoor2, tvDoor0, tvDoor3, tvDoor4);
                    } else if (lineSelect == 6) {
                        //墙厚
                        setDoorValue2(value);
                        setDoorTextColor(tvDoor2, tvDoor3, tvDoor0, tvDoor1, tvDoor4);
                    } else if (lineSelect == 7) {
                        //吊脚
                        setDoorValue3(value);
                        setDoorTextColor(tvDoor3, tvDoor4, tvDoor2, tvDoor0, tvDoor1);
                    } else if (lineSelect == 8) {
                        //榫数
                        setDoorValue4(value);
                        setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
                    }
                } else if (selectPosition == 2000) {
                    // Screen windows share setScreenWindowSelect; row 2 is the quantity.
                    fastBean.setCategroy_type(2);  //标志位
                    //点击文本框
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2001) {
                    fastBean.setCategroy_type(2);  //标志位
                    //点击文本框
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2002) {
                    fastBean.setCategroy_type(2);  //标志位
                    //点击文本框
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2003) {
                    fastBean.setCategroy_type(2);  //标志位
                    //点击文本框
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 2004) {
                    fastBean.setCategroy_type(2);  //标志位
                    //点击文本框
                    setScreenWindowSelect(lineSelect, value);
                } else if (selectPosition == 3000) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //斜边
                        fastBean.setBevel(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }
                } else if (selectPosition == 3001) {
                    //点击文本框
                    if (lineSelect == 0) {
                        //宽
                        fastBean.setWidth(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 1) {
                        //高
                        fastBean.setHeight(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 2) {
                        //深
                        fastBean.setDeep(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    } else if (lineSelect == 3) {
                        //斜角长
                        fastBean.setBevel(value);
                        markView.updateValue(fastBean, lineSelect, value);
                    }
                }
                lineSelect++;
                // Reopened without calling setItem, so the dialog keeps the list it already had.
                keyboardDialog.show(getContext(), getActivity());
            }
        });
    }

    /**
     * Empty input leaves both the bean and the label unchanged, so confirming a blank wall
     * thickness keeps an earlier value.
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
            tvWindow3.setText("榫数：" + value);
        }
    }

    /**
     * Also updates open_way, because later door confirms copy open_way back into the bean and
     * would otherwise overwrite a typed opening with the image choice.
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
            tvDoor4.setText("榫数:" + value);
        }
    }

    /**
     * Quantity is stored only when non-empty, yet the label is coloured red in either case; width
     * and height are stored as given.
     */
    private void setScreenWindowSelect(int lineSelect, String value) {
        //纱窗
        if (lineSelect == 0) {
            //宽
            fastBean.setWidth(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if (lineSelect == 1) {
            //高
            fastBean.setHeight(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if (lineSelect == 2) {
            //数量
            if (!TextUtils.isEmpty(value)) {
                fastBean.setNumber(value);
                tvScreenwindow1.setText("数量:" + value);
            }
            tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        }
    }

    /**
     * Highlight-only twin of the value version: canvas rows for width and height, the quantity
     * label for row 2.
     */
    private void setScreenWindowSelect(int lineSelect) {
        //纱窗
        if (lineSelect == 0) {
            //宽
            clearTextColor();
            markView.updateSelect(lineSelect);
        } else if (lineSelect == 1) {
            //高
            clearTextColor();
            markView.updateSelect(lineSelect);
        } else if (lineSelect == 2) {
            //数量
            tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
            markView.clearSelect();
        }
    }


    /**
     * Row layout for doors 1000 to 1004: width, height, opening, wrap, wall thickness, hanging
     * feet and tenon count at 0 to 6, matching the order of addWH followed by addDoor.
     */
    private void setSelectDoor(int lineSelect, String value) {
        //选门
        if (lineSelect == 0) {
            //宽
            fastBean.setWidth(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if (lineSelect == 1) {
            //高
            fastBean.setHeight(value);
            markView.updateValue(fastBean, lineSelect, value);
        } else if (lineSelect == 2) {
            //开向
            setDoorValue0(value);
            setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
        } else if (lineSelect == 3) {
            //包套
            setDoorValue1(value);
            setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
        } else if (lineSelect == 4) {
            //墙厚
            setDoorValue2(value);
            setDoorTextColor(tvDoor2, tvDoor3, tvDoor1, tvDoor4, tvDoor0);
        } else if (lineSelect == 5) {
            //吊脚
            setDoorValue3(value);
            setDoorTextColor(tvDoor3, tvDoor2, tvDoor4, tvDoor1, tvDoor0);
        } else if (lineSelect == 6) {
            //榫数
            setDoorValue4(value);
            setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
        }
    }

    /**
     * Highlight-only twin of the value version; also sets the dialog input type, false for the
     * opening and wrap rows and true for the rest.
     */
    private void setSelectDoor(int lineSelect) {
        //选门
        if (lineSelect == 0) {
            //宽
            clearTextColor();
            markView.updateSelect(lineSelect);
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 1) {
            //高
            clearTextColor();
            markView.updateSelect(lineSelect);
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 2) {
            //开向
            setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
            markView.clearSelect();
            keyboardDialog.setInputType(false);
        } else if (lineSelect == 3) {
            //包套
            setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(false);
        } else if (lineSelect == 4) {
            //墙厚
            setDoorTextColor(tvDoor2, tvDoor3, tvDoor1, tvDoor4, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 5) {
            //吊脚
            setDoorTextColor(tvDoor3, tvDoor2, tvDoor4, tvDoor1, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(true);
        } else if (lineSelect == 6) {
            //榫数
            setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
            markView.clearSelect();
            keyboardDialog.setInputType(true);
        }
    }

    /**
     * Adds three tabs and the matching pager titles in window, door, screen-window order, the same
     * order as delegates and categroy_type.
     */
    private void initTitles() {
        TabLayout.Tab tabWindow = mTabLayout.newTab().setText("窗");
        TabLayout.Tab tabDoor = mTabLayout.newTab().setText("门");
        TabLayout.Tab tabScreen = mTabLayout.newTab().setText("纱窗");
        mTabLayout.addTab(tabWindow);
        mTabLayout.addTab(tabDoor);
        mTabLayout.addTab(tabScreen);
        titles.add("窗");
        titles.add("门");
        titles.add("纱窗");
    }

    /**
     * Registers this screen on the device manager for incoming readings and adds a Bluetooth
     * callback that, when no device is connected, either asks for GPS or opens the device picker.
     */
    private void initListener() {
        BleDeviceManager.getInstance().setOnBleIndicateListener(this);
        CallbackManager.getInstance().addCallback(CallbackType.TAG_BLUETOOTH, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                BleDevice device = BleDeviceManager.getInstance().getCurrentBleDevice();
                if (device == null) {
                    // With GPS off the toast and dialog are shown and the picker is not opened.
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

    private void openGPS() {
        // The negative button does nothing; the positive one opens the system location settings,
        // the action string Settings.ACTION_LOCATION_SOURCE_SETTINGS stands for.
        new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("是否打开GPS位置服务").setMessage("请开启高精确度定位").setNegativeButton("取消", (dialog, which) -> {

        }).setPositiveButton("打开", (dialog, which) -> {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            startActivityForResult(intent, 887);
            dialog.dismiss();
        }).show();
    }

    /**
     * List order fixes page indices: window 0, door 1, screen window 2, matching the categroy_type
     * values the page callbacks write.
     */
    private void initDelegates() {
        fastWindowSimpleDelegate = new FastWindowSimpleDelegate();
        fastDoorSimpleDelegate = new FastDoorSimpleDelegate();
        fastWindowScreenSimpleDelegate = new FastWindowScreenSimpleDelegate();
        delegates.add(fastWindowSimpleDelegate);
        delegates.add(fastDoorSimpleDelegate);
        delegates.add(fastWindowScreenSimpleDelegate);
    }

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

    @OnClick({R.id.iv_back, R.id.tv_window_1, R.id.tv_window_2, R.id.tv_window_3, R.id.tv_door_0, R.id.tv_door_1, R.id.tv_door_2, R.id.tv_door_3,
            R.id.tv_door_4, R.id.tv_screenwindow_1, R.id.tv_save, R.id.ll_door_imageView, R.id.iv_ble, R.id.iv_door_type1, R.id.iv_door_type2,
            R.id.iv_door_type3, R.id.iv_door_type4, R.id.iv_door_type5})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_ble:
                // From API 23 the inherited openBlueToothWithCheck is used; older versions open
                // the device picker directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    openBlueToothWithCheck();
                } else {
                    BlueToothDelegate blueToothDelegate = new BlueToothDelegate();
                    getSupportDelegate().start(blueToothDelegate);
                }
                break;
            // Tapping the door-image overlay closes it without changing the opening.
            case R.id.ll_door_imageView:
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                break;
            // Each of the five door images sets the same code in open_way and fastBean and swaps
            // the shown icon: type1 to type5 give "0" to "4".
            case R.id.iv_door_type1:
                open_way = "0";
                fastBean.setOpen_way("0");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_left_out);
                break;
            case R.id.iv_door_type2:
                open_way = "1";
                fastBean.setOpen_way("1");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_right_out);
                break;
            case R.id.iv_door_type3:
                open_way = "2";
                fastBean.setOpen_way("2");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_left_in);
                break;
            case R.id.iv_door_type4:
                open_way = "3";
                fastBean.setOpen_way("3");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door_right_in);
                break;
            case R.id.iv_door_type5:
                open_way = "4";
                fastBean.setOpen_way("4");
                llDoorImageView.setVisibility(View.GONE);
                llDoorList.setVisibility(View.GONE);
                ivDoorType.setBackgroundResource(R.drawable.fast_door);
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Saves at once when camera and storage permissions are both held; otherwise
                // requests the CAMERA and STORAGE groups and saves only on grant.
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
            case R.id.tv_window_1:
                //1.选中对应边框变红
                if (selectPosition == 0) {
                    //墙厚
                    lineSelect = 2;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    //墙厚
                    lineSelect = 4;
                } else if (selectPosition == 3) {
                    lineSelect = 6;
                }
                setWindowTextColor(tvWindow1, tvWindow2, tvWindow3);
                //2.触发虚拟键盘
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                markView.clearSelect();
                break;
            case R.id.tv_window_2:
                //1.选中对应边框变红
                if (selectPosition == 0) {
                    //地台
                    lineSelect = 3;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    //地台
                    lineSelect = 5;
                } else if (selectPosition == 3) {
                    lineSelect = 7;
                }
                setWindowTextColor(tvWindow2, tvWindow1, tvWindow3);
                //2.触发虚拟键盘
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_window_3:
                //1.选中对应边框变红
                if (selectPosition == 0) {
                    //榫数
                    lineSelect = 4;
                } else if (selectPosition == 1 || selectPosition == 2 || selectPosition == 4) {
                    //榫数
                    lineSelect = 6;
                } else if (selectPosition == 3) {
                    lineSelect = 8;
                }
                setWindowTextColor(tvWindow3, tvWindow2, tvWindow1);
                //2.触发虚拟键盘
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                break;
            // 选门 的选中边
            case R.id.tv_door_0:
                //1.选中对应边框变红
                if (selectPosition == 1005) {
                    lineSelect = 4;
                } else {
                    lineSelect = 2;
                }
                setDoorTextColor(tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4);
                //2.触发虚拟键盘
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
                //1.选中对应边框变红
                setDoorTextColor(tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvDoor0);
                //2.触发虚拟键盘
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
                //1.选中对应边框变红
                setDoorTextColor(tvDoor2, tvDoor1, tvDoor3, tvDoor4, tvDoor0);
                //2.触发虚拟键盘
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
                //1.选中对应边框变红
                setDoorTextColor(tvDoor3, tvDoor2, tvDoor1, tvDoor4, tvDoor0);
                //2.触发虚拟键盘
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
                //1.选中对应边框变红
                setDoorTextColor(tvDoor4, tvDoor2, tvDoor3, tvDoor1, tvDoor0);
                //2.触发虚拟键盘
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_screenwindow_1:
                //1.选中对应边框变红
                lineSelect = 2;
                tvScreenwindow1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
                //2.触发虚拟键盘
                mList = getKeyList(lineSelect, selectPosition);
                keyboardDialog.show(getContext(), getActivity());
                keyboardDialog.setItem(mList);
                flContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Set only when the screen was opened with an existing bean; saveMeasureLines then patches
     * instead of posting.
     */
    private boolean isEdit = false;

    /**
     * 注意 mName在showMeasureDialog的时候已经保存了一次了,
     */
    private void save() {
        // Decides how saving starts. Entry door or elevator uploads directly. With a caveId,
        // "isOffLine" or a detail of "add" uploads directly, and any other detail goes through the
        // completeness check with isShow true. Without a caveId, offline saves create a project
        // when none exists and otherwise upload; online saves with measureType 113 go through the
        // check and name dialog, and any other value creates a project or uploads.
        KeyboardUtils.hideSoftInput(getProxyActivity());
        Log.e("AAAA", "type为" + type);
        // 入户门与电梯
        if ("hoomdoor".equals(type) || "left".equals(type)) {
            //上传缩略图
            uploadThumbnail();
        } else {
            if (!TextUtils.isEmpty(caveId)) {
                if (caveId.equals("isOffLine")) {
                    //上传缩略图
                    uploadThumbnail();

                } else {
                    if (caveDetailId.equals("add")) { // 如果是添加
                        //上传缩略图
                        uploadThumbnail();

                    } else {
                        showDialog(true);
                    }
                }
            } else {
                if (isOffline) { //true是离线 false是联网
                    if (TextUtils.isEmpty(projectId)) { //projectId 是项目的id
                        addNewProject(); //新建项目
                    } else {
                        //上传缩略图
                        uploadThumbnail();
                    }
                } else {
                    if (measureType == 113) {
                        showDialog(false);
                    } else {
                        if (TextUtils.isEmpty(projectId)) {
                            addNewProject();
                        } else {
                            uploadThumbnail();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both dialog outcomes store the name and measure type, then create a project when projectId
     * is empty or upload otherwise; jumpHmc also sets isHmcCave so a successful save posts
     * CAVE_SAVE_JUMP.
     */
    private void showMeasureDialog() {
        if (null == measureNameDialog) {
            measureNameDialog = MeasureNameDialog.create();
        }
        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(String measueName, String caveMeasureType, boolean isBothMeasure) {
                mName = measueName;
                measureCaveType = caveMeasureType;
                if (TextUtils.isEmpty(projectId)) {
                    addNewProject();
                } else {
                    uploadThumbnail();
                }
            }

            @Override
            public void jumpHmc(String measueName, String caveMeasureType, boolean isBothMeasure) {
                mName = measueName;
                isHmcCave = true;
                measureCaveType = caveMeasureType;
                if (TextUtils.isEmpty(projectId)) {
                    addNewProject();
                } else {
                    uploadThumbnail();
                }
            }
        });
        measureNameDialog.showDialog("测量名称", getContext(), "", !isOffline, true);
    }

    private MeasureNameDialog measureNameDialog;
    /**
     * 保存成功后是否发送 CAVE_SAVE_JUMP
     */
    private boolean isHmcCave = false;

    /**
     * 添加新项目
     */
    private void addNewProject() {
        // Creates a server project named by the current time to the minute. On network failure
        // projectId is cleared and the upload still runs, so its later fallbacks build a local
        // project. A response without an id starts nothing.
        String projectName = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        RestClient.builder().url("/api/account/projects").params("name", projectName).loader(getContext()).error(new SimpleError()).failure(new IFailure() {
            @Override
            public void onFailure() {
                //项目创建失败
                projectId = "";
                uploadThumbnail();
            }
        }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    JSONObject data = JSON.parseObject(entity.getObj());
                    if (null != data) {
                        String project_id = data.getString("id");
                        if (!TextUtils.isEmpty(project_id)) {
                            projectId = project_id;
                            uploadThumbnail();
                        }
                    }
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().post();
    }

    private CaveLocalBean caveLocalBean;

    /**
     * Builds a fully local project and cave when no server project exists. Every id and created_at
     * is the same timestamp, and the detail's cave_id is "isOffLine". The project is tied to the
     * current user, the loader is stopped and the screen pops.
     */
    private void createLocalProject(String dataPath, File file) {
        caveLocalBean = new CaveLocalBean();
        String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String projectName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        caveLocalBean.setId(created_at);
        caveLocalBean.setCreated_at(created_at);
        caveLocalBean.setName(mName);
        caveLocalBean.setProject_id(created_at);
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        dataBeanX.setJson(getLocalMap(fastBean));
        dataBeanX.setThumbnail(dataPath);
        dataBeanX.setUrl(file.getAbsolutePath());
        caveLocalBean.setData(dataBeanX);
        List<CaveLocalBean.CaveDetailBean> caveDetails = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetail = new CaveLocalBean.CaveDetailBean();
        caveDetail.setIs_shortcut(1);
        caveDetail.setData(dataBeanX);
        caveDetail.setCreated_at(created_at);
        caveDetail.setId(created_at);
        caveDetail.setCave_id("isOffLine");
        //设置total_area
        String total_area = getTotalArea(fastBean);
        if (!TextUtils.isEmpty(total_area)) {
            // getTotalArea returns either an empty string or a float rendered by String.valueOf,
            // so the parse accepts every non-empty value.
            caveDetail.setTotal_area(Float.valueOf(total_area));
        }

        caveDetails.add(caveDetail);
        caveLocalBean.setCave_detail(caveDetails);
        ProjectInstallBean project_install = caveLocalBean.getProject_install();
        if (project_install == null) {
            project_install = new ProjectInstallBean();
        }
        project_install.setName(mName);
        project_install.setId(created_at);
        caveLocalBean.setProject_install(project_install);
        caveLocalBeanDao.insert(caveLocalBean);
        ProjectLocalBean projectLocalBean = new ProjectLocalBean();
        projectLocalBean.setCreated_at(created_at);
        projectLocalBean.setName(projectName);
        projectLocalBean.setId(created_at);
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        List<CaveLocalBean> caveLocalBeanList = projectLocalBean.getCaves();
        if (caveLocalBeanList == null) {
            caveLocalBeanList = new ArrayList<>();
        }
        // The new cave goes to index 0 so it leads the project's cave list.
        caveLocalBeanList.add(0, caveLocalBean);
        projectLocalBean.setCaves(caveLocalBeanList);
        projectLocalBean.setCover_src(dataPath);
        projectLocalBeanDao.insert(projectLocalBean);
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        getSupportDelegate().pop();
    }

    private void saveLocalData(String path) {
        //添加本地数据库
        if (TextUtils.isEmpty(caveId)) {
            if (!TextUtils.isEmpty(caveDetailId)) {
                addData(path);
                return;
            } else {
                //创建的项目不同
                caveLocalBean = new CaveLocalBean();
                String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                caveLocalBean.setId(created_at);
                caveLocalBean.setCreated_at(created_at);
                caveLocalBean.setName(mName);
                caveLocalBean.setProject_id(projectId);
                CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
                dataBeanX.setJson(getLocalMap(fastBean));
                dataBeanX.setThumbnail(path);
                dataBeanX.setUrl(path);
                caveLocalBean.setData(dataBeanX);
                List<CaveLocalBean.CaveDetailBean> caveDetails = new ArrayList<>();
                CaveLocalBean.CaveDetailBean caveDetail = new CaveLocalBean.CaveDetailBean();
                caveDetail.setIs_shortcut(1);
                caveDetail.setData(dataBeanX);
                caveDetail.setCreated_at(created_at);
                caveDetail.setId(created_at);
                caveDetail.setCave_id(created_at);

                //设置total_area
                String total_area = getTotalArea(fastBean);
                if (!TextUtils.isEmpty(total_area)) {
                    caveDetail.setTotal_area(Float.valueOf(total_area));
                }

                caveDetails.add(caveDetail);
                caveLocalBean.setCave_detail(caveDetails);
                ProjectInstallBean project_install = caveLocalBean.getProject_install();
                if (project_install == null) {
                    project_install = new ProjectInstallBean();
                }
                project_install.setName(mName);
                project_install.setId(created_at);
                caveLocalBean.setProject_install(project_install);
                caveLocalBeanDao.insert(caveLocalBean);

                // The project row must already exist under projectId; its embedded cave list is a
                // second copy that is kept in step with the cave table.
                projectLocalBean = projectLocalBeanDao.load(projectId);
                List<CaveLocalBean> caveLocalBeanList = projectLocalBean.getCaves();
                if (caveLocalBeanList == null) {
                    caveLocalBeanList = new ArrayList<>();
                }
                caveLocalBeanList.add(0, caveLocalBean);
                projectLocalBean.setCaves(caveLocalBeanList);
                projectLocalBean.setCover_src(path);
                projectLocalBeanDao.update(projectLocalBean);
            }
            ToastUtils.showLong("保存成功");
            getSupportDelegate().pop();
            EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        } else {
            if (caveDetailId.equals("add")) {
                //添加
                addData(path);
            } else {
                //修改
                caveLocalBean = caveLocalBeanDao.load(caveId);
                if (null != caveLocalBean) {
                    CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
                    dataBeanX.setJson(getLocalMap(fastBean));
                    dataBeanX.setThumbnail(path);
                    dataBeanX.setUrl(path);
                    caveLocalBean.setData(dataBeanX);
                    List<CaveLocalBean.CaveDetailBean> caveDetails = caveLocalBean.getCave_detail();
                    // Local ids are creation timestamps, so reusing caveDetailId for created_at
                    // keeps the two equal on the edited detail.
                    for (CaveLocalBean.CaveDetailBean caveDetail : caveDetails) {
                        if (caveDetail.getId().equals(caveDetailId)) {
                            caveDetail.setIs_shortcut(1);
                            caveDetail.setData(dataBeanX);
                            caveDetail.setCreated_at(caveDetailId);
                            caveDetail.setId(caveDetailId);
                            caveDetail.setCave_id(caveId);
                        }
                    }
                    caveLocalBean.setCave_detail(caveDetails);
                    caveLocalBeanDao.update(caveLocalBean);
                    projectLocalBean = projectLocalBeanDao.load(projectId);
                    List<CaveLocalBean> projectCaves = projectLocalBean.getCaves();
                    // The project's embedded copy of the cave is matched by id and given the
                    // updated data and detail list, since the cave table update does not reach it.
                    for (CaveLocalBean projectCaveLocalBean : projectCaves) {
                        if (projectCaveLocalBean.getId().equals(caveLocalBean.getId())) {
                            projectCaveLocalBean.setData(caveLocalBean.getData());
                            projectCaveLocalBean.setCave_detail(caveLocalBean.getCave_detail());
                        }
                    }
                    projectLocalBean.setCaves(projectCaves);
                    projectLocalBean.setCover_src(path);
                    projectLocalBeanDao.update(projectLocalBean);
                    ToastUtils.showLong("保存成功");
                    getSupportDelegate().pop();
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_EDIT", null));
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                }
            }
        }
    }

    private void addData(String path) {
        //添加
        caveLocalBean = caveLocalBeanDao.load(caveId);
        if (null != caveLocalBean) {
            String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
            dataBeanX.setJson(getLocalMap(fastBean));
            dataBeanX.setThumbnail(path);
            dataBeanX.setUrl(path);
            //添加cavedetail
            List<CaveLocalBean.CaveDetailBean> caveDetails = caveLocalBean.getCave_detail();
            CaveLocalBean.CaveDetailBean caveDetail = new CaveLocalBean.CaveDetailBean();
            caveDetail.setIs_shortcut(1);
            caveDetail.setData(dataBeanX);
            caveDetail.setCreated_at(created_at);
            caveDetail.setId(created_at);
            caveDetail.setCave_id(caveId);
            caveDetails.add(caveDetail);
            caveLocalBean.setCave_detail(caveDetails);
            caveLocalBean.setData(dataBeanX);
            caveLocalBeanDao.update(caveLocalBean);
            projectLocalBean = projectLocalBeanDao.load(projectId);
            List<CaveLocalBean> projectCaves = projectLocalBean.getCaves();
            for (int i = 0; i < projectCaves.size(); i++) {
                if (projectCaves.get(i).getId().equals(caveLocalBean.getId())) {
                    projectCaves.get(i).setCave_detail(caveDetails);
                    projectCaves.get(i).setData(dataBeanX);
                }
            }
            projectLocalBean.setCaves(projectCaves);
            projectLocalBean.setCover_src(path);
            projectLocalBeanDao.update(projectLocalBean);
            ToastUtils.showLong("保存成功");
            getSupportDelegate().pop();
            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_EDIT", null));
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
            EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        } else {
            // When caveId finds no cave, "add" reports a data error; any other detail id repeats
            // the lookup with the same caveId.
            if (caveDetailId.equals("add")) {
                //添加
                ToastUtils.showLong(R.string.data_error);
            } else {
                //修改
                caveLocalBean = caveLocalBeanDao.load(caveId);
                if (null != caveLocalBean) {
                    CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
                    dataBeanX.setJson(getLocalMap(fastBean));
                    dataBeanX.setThumbnail(path);
                    dataBeanX.setUrl(path);
                    caveLocalBean.setData(dataBeanX);
                    List<CaveLocalBean.CaveDetailBean> caveDetails = caveLocalBean.getCave_detail();
                    for (CaveLocalBean.CaveDetailBean caveDetail : caveDetails) {
                        if (caveDetail.getId().equals(caveDetailId)) {
                            caveDetail.setIs_shortcut(1);
                            caveDetail.setData(dataBeanX);
                            caveDetail.setCreated_at(caveDetailId);
                            caveDetail.setId(caveDetailId);
                        }
                    }
                    caveLocalBean.setCave_detail(caveDetails);
                    caveLocalBeanDao.update(caveLocalBean);
                    projectLocalBean = projectLocalBeanDao.load(projectId);
                    List<CaveLocalBean> projectCaves = projectLocalBean.getCaves();
                    for (CaveLocalBean projectCaveLocalBean : projectCaves) {
                        // This copy refreshes every listed field of the project's cave, not only
                        // data and details as in saveLocalData.
                        if (projectCaveLocalBean.getId().equals(caveLocalBean.getId())) {
                            projectCaveLocalBean.setData(caveLocalBean.getData());
                            projectCaveLocalBean.setCave_detail(caveLocalBean.getCave_detail());
                            projectCaveLocalBean.setId(caveLocalBean.getId());
                            projectCaveLocalBean.setCreated_at(caveLocalBean.getCreated_at());
                            projectCaveLocalBean.setName(caveLocalBean.getName());
                            projectCaveLocalBean.setProject_id(caveLocalBean.getProject_id());
                            projectCaveLocalBean.setProject_install(caveLocalBean.getProject_install());
                            projectCaveLocalBean.setTotal_area(caveLocalBean.getTotal_area());
                            projectCaveLocalBean.setVideo_avatar(caveLocalBean.getVideo_avatar());
                            projectCaveLocalBean.setVideo_src(caveLocalBean.getVideo_src());
                            projectCaveLocalBean.setVoices(caveLocalBean.getVoices());
                        }
                    }
                    projectLocalBean.setCaves(projectCaves);
                    projectLocalBean.setCover_src(path);
                    projectLocalBeanDao.update(projectLocalBean);
                    ToastUtils.showLong("保存成功");
                    getSupportDelegate().pop();
                }
            }
        }
    }

    /**
     * A complete measurement goes straight to the name dialog. Otherwise a prompt is shown whose
     * sure action only dismisses it so the user can keep editing, and whose cancel action
     * continues: isShow true uploads with the existing name, false opens the name dialog first.
     */
    private void showDialog(boolean isShow) {
        if (hasAllData()) {
            showMeasureDialog();
        } else {
            perfectDialog = TextDialog.create();
            perfectDialog.setOnActionListener(new TextDialog.OnActionListener() { // 保存功能的对话框
                @Override
                public void sure() {
                    perfectDialog.dismiss();
                }

                @Override
                public void cancel() {
                    if (isShow) {
                        uploadThumbnail();
                    } else {
                        showMeasureDialog();
                    }
                }
            });
            perfectDialog.showDialog(getContext(), "温馨提示", "测量尺寸录入不完整，是否要完善", "忽略", "立即完善");
        }
    }

    /**
     * Lists the fields each model needs before saving. Door opening is never required, and models
     * 3000, 3001 or any unlisted code return true. For model 0, an empty platform height alone
     * gives false.
     */
    private boolean hasAllData() {
        if (selectPosition == 0) {
            //窗
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getWall_thick())
                    || TextUtils.isEmpty(fastBean.getPlatform_height()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 1 || selectPosition == 2) {
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getWidth2()) || TextUtils.isEmpty(fastBean.getHeight())
                    || TextUtils.isEmpty(fastBean.getRotation_angle()) || TextUtils.isEmpty(fastBean.getWall_thick())
                    || TextUtils.isEmpty(fastBean.getPlatform_height()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 3) {
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getWidth2()) || TextUtils.isEmpty(fastBean.getWidth3())
                    || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getRotation_angle()) || TextUtils.isEmpty(fastBean.getRotation_angle2())
                    || TextUtils.isEmpty(fastBean.getWall_thick()) || TextUtils.isEmpty(fastBean.getPlatform_height()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 4) {
            //拱形窗
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getTotal_height())
                    || TextUtils.isEmpty(fastBean.getArch_height()) || TextUtils.isEmpty(fastBean.getWall_thick())
                    || TextUtils.isEmpty(fastBean.getPlatform_height()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 1000 || selectPosition == 1001 || selectPosition == 1002 || selectPosition == 1003 || selectPosition == 1004) {
            //门
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getHas_wrap())
                    || TextUtils.isEmpty(fastBean.getWall_thick()) || TextUtils.isEmpty(fastBean.getHanging_feet()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 2000 || selectPosition == 2001 || selectPosition == 2002 || selectPosition == 2003 || selectPosition == 2004) {
            //纱窗
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        } else if (selectPosition == 1005) {
            //拱形门
            if (TextUtils.isEmpty(fastBean.getWidth()) || TextUtils.isEmpty(fastBean.getHeight()) || TextUtils.isEmpty(fastBean.getTotal_height())
                    || TextUtils.isEmpty(fastBean.getArch_height()) || TextUtils.isEmpty(fastBean.getHas_wrap())
                    || TextUtils.isEmpty(fastBean.getWall_thick()) || TextUtils.isEmpty(fastBean.getHanging_feet()) || TextUtils.isEmpty(fastBean.getNumber())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registers connect and disconnect handlers that swap the Bluetooth icon, then shows the
     * current state. A connected device gets indicateNew when the stored BLUEDEVICES value is 1 or
     * 2 and indicate otherwise, the same split onCharacteristicChanged uses to parse data.
     */
    private void initBle() {
        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        //配置连接失败的回调和断开的回调
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (bleDevice != null) {
                    if (null != ivBle) {
                        ivBle.setImageResource(R.drawable.connected_blue_background);
                    }
                    int device = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (device == 1 || device == 2) {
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
                if (null != ivBle) {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }
        });
        if (bleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (bleDevice != null) {
            int device = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (device == 1 || device == 2) {
                BleDeviceManager.getInstance().indicateNew(bleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(bleDevice);
            }
        }
    }

    /**
     * Server URL of the uploaded thumbnail, set on upload success and sent as data[url] by
     * getDataMap.
     */
    private String mImageUrl; // 缩略图的url

    /**
     * 上传缩略图
     */
    private void uploadThumbnail() {
        // Creates a directory at the compressed-thumbnail path, which Luban writes into.
        FileUtils.createOrExistsDir(tempThumbnailPicPath);

        // The drawing cache is copied twice, first cropped to the measured size and then into a
        // mutable bitmap, so the result survives destroyDrawingCache. This must run on the main
        // thread before the cache is disabled.
        rlThumb.setDrawingCacheEnabled(true);
        rlThumb.buildDrawingCache();//启用DrawingCache并创建位图
        Bitmap bitmap = Bitmap.createBitmap(rlThumb.getDrawingCache(), 0, 0, rlThumb.getMeasuredWidth(), rlThumb.getMeasuredHeight());//创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        rlThumb.setDrawingCacheEnabled(false);//禁用DrawingCahce否则会影响性能
        rlThumb.destroyDrawingCache();

        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                // Runs off the main thread; the last argument asks ImageUtils to recycle the copy
                // after writing it.
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // A failed write stops the save with a toast and leaves nothing stored.
                if (!result) {
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }
                // Offline saves skip compression and upload and keep the uncompressed PNG path in
                // the local records.
                if (isOffline) {
                    saveLocalData(thumbnailTempPath);
                } else {
                    // Luban skips compression for files under 3000 KB, and the filter also
                    // excludes empty paths and GIFs.
                    Luban.with(getContext())
                            .load(thumbnailTempPath)                               //传人要压缩的图片
                            .ignoreBy(3000)
                            .setTargetDir(tempThumbnailPicPath)                        //设置压缩后文件存储位置
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })                                 //设置压缩监听
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    //压缩开始前调用，可以在方法内启动 loading UI
                                    LatteLoader.showLoading(getContext());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    //压缩成功后调用，返回压缩后的图片文件
                                    if (null == file || file.length() == 0) {
                                        ToastUtils.showLong("图片上传失败");
                                        Log.i("AAAA", "图片压缩失败");
                                        LatteLoader.stopLoading();
                                        return;
                                    }
                                    // Server errors fall back to a local project only when no
                                    // projectId exists; network failures store a local cave when a
                                    // project exists and a local project when none does.
                                    RestClient.builder()
                                            .url("/api/uploads")
                                            .file(file)
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    if (TextUtils.isEmpty(projectId)) {
                                                        //创建本地
                                                        createLocalProject(thumbnailTempPath, file);
                                                    }
                                                    LatteLoader.stopLoading();
                                                }
                                            })
                                            .failure(new SimpleFailure() {
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    if (!TextUtils.isEmpty(projectId)) {
                                                        //网络加载失败
                                                        //已创建在线项目
                                                        //创建本地
                                                        createLocalCave(thumbnailTempPath);
                                                    } else {
                                                        //网络加载失败
                                                        //未创建在线项目
                                                        //创建本地
                                                        createLocalProject(thumbnailTempPath, file);
                                                    }
                                                    LatteLoader.stopLoading();
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                // Ids made on the device are the creation time as
                                                // "yyyy-MM-dd HH:mm:ss", which is 19 characters,
                                                // while server ids are 36 characters long. A
                                                // non-empty caveDetailId of any other length, other
                                                // than "add" (a new detail of caveId), therefore
                                                // marks a cave that exists only in the local
                                                // cache. That cave is updated through
                                                // createLocalCave even though the upload succeeded,
                                                // and the method returns before the files are
                                                // deleted because the local record keeps pointing at
                                                // thumbnailTempPath.
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    // 不是36位的id为本地创建的
                                                    if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36
                                                            && !caveDetailId.equals("add")) {
                                                        createLocalCave(thumbnailTempPath);
                                                        return;
                                                    }
                                                    // On success the returned src becomes mImageUrl and
                                                    // is passed to saveMeasureLines; both temporary
                                                    // files are deleted once that call returns, whether
                                                    // or not the server accepted the upload.
                                                    if (entity.isSuccessful()) {
                                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                        String src = jsonObject.getString("src");
                                                        mImageUrl = src;
                                                        saveMeasureLines(src);
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }
                                                    FileUtils.delete(file);
                                                    FileUtils.delete(thumbnailTempPath);
                                                }
                                            })
                                            .build()
                                            .upload();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    //当压缩过程出现问题时调用
                                    ToastUtils.showLong("图片上传失败");
                                    LatteLoader.stopLoading();
                                }
                            }).launch();//启动压缩
                }
            }
        }.execute(copy);
    }

    /**
     * Saves into the cached online-project table when the server cannot be used. It looks for a
     * cave whose id equals caveDetailId in the cached project and edits it when found; otherwise,
     * or when no cached project or cave exists, it adds a new cave.
     */
    private void createLocalCave(String thumbnailTempPath) {
        //1.找到当前项目
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        CaveBean currentCaveBean = null;
        boolean isExist = false;
        if (null != projectLocalBeanList && projectLocalBeanList.getProjectBean() != null && projectLocalBeanList.getProjectBean().getCaves() != null && projectLocalBeanList.getProjectBean().getCaves().size() > 0) {
            //传入的项目信息存在，且项目cave存在，且项目cave的数量大于等于1个
            List<CaveBean> caveBeans = projectLocalBeanList.getProjectBean().getCaves();
            for (CaveBean projectCaveBean : caveBeans) {
                if (projectCaveBean.getId().equals(caveDetailId)) {
                    isExist = true;
                    currentCaveBean = projectCaveBean;
                    break;
                }
            }
            if (isExist) {
                editFastCave(currentCaveBean, projectLocalBeanList, thumbnailTempPath, isExist);
            } else {
                addFastCave(currentCaveBean, projectLocalBeanList, thumbnailTempPath, isExist);
            }
        } else {
            addFastCave(currentCaveBean, projectLocalBeanList, thumbnailTempPath, isExist);
        }
    }


    /**
     * Rewrites the found cave with the current bean, thumbnail and canvas sizes, replaces its
     * detail list with one new detail keyed by the current timestamp, marks it offline with "1",
     * and saves the cached project with the thumbnail as cover.
     */
    private void editFastCave(CaveBean currentCaveBean, ProjectLocalBeanList projectLocalBeanList, String thumbnailTempPath, boolean isExist) {
        String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        currentCaveBean.setThumbnail(thumbnailTempPath);
        currentCaveBean.setProject_id(projectId);
        // Canvas view size and the drawn picture size are stored alongside the JSON as strings.
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        DataBean dataBean = new DataBean();
        dataBean.setJson(getLocalMap(fastBean));
        dataBean.setThumbnail(thumbnailTempPath);
        dataBean.setUrl(mImageUrl);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        currentCaveBean.setData(dataBean);
        List<DataBeanX> dataBeanXS = new ArrayList<>();
        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(1);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);
        //设置total_area
        String total_area = getTotalArea(fastBean);
        if (!TextUtils.isEmpty(total_area)) {
            dataBeanX.setTotal_area(Float.valueOf(total_area));
        }

        dataBeanXS.add(dataBeanX);
        currentCaveBean.setCave_detail(dataBeanXS);
        currentCaveBean.setIsOffline("1");
        ProjectBean projectBean = projectLocalBeanList.getProjectBean();
        List<CaveBean> caveBeans = projectBean.getCaves();
        // A cached project without a cave list stops with a data-error toast and nothing is
        // written.
        if (caveBeans == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }
        if (caveBeans != null && caveBeans.size() > 0) {
            for (CaveBean caveBean : caveBeans) {
                if (caveBean.getId().equals(currentCaveBean.getId())) {
                    List<DataBeanX> dataBeanX1 = caveBean.getCave_detail();
                    if (dataBeanX1 != null && dataBeanX1.size() > 0) {
                        for (DataBeanX dataBeanX2 : dataBeanX1) {
                            if (dataBeanX2.getId().equals(currentCaveBean.getId())) {
                                dataBeanX2.setData(dataBean);
                                //设置total_area
                                String total_area1 = getTotalArea(fastBean);
                                if (!TextUtils.isEmpty(total_area1)) {
                                    dataBeanX2.setTotal_area(Float.valueOf(total_area1));
                                }

                                caveBean.setThumbnail(thumbnailTempPath);
                                break;
                            }
                        }
                    }
                }
            }
        }
        projectBean.setCover_src(thumbnailTempPath);
        projectLocalBeanList.setId(projectId);
        projectLocalBeanList.setProjectBean(projectBean);
        projectLocalBeanListDao.update(projectLocalBeanList);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
    }

    private void addFastCave(CaveBean currentCaveBean, ProjectLocalBeanList projectLocalBeanList, String thumbnailTempPath, boolean isExist) {
        // Builds a new offline cave with one detail, both keyed by the current timestamp, whose
        // cave_id is "isOffLine".
        CaveBean caveBean = new CaveBean();
        String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setCreated_at(created_at);
        caveBean.setName(mName);
        caveBean.setId(created_at);

        caveBean.setThumbnail(thumbnailTempPath);
        caveBean.setProject_id(projectId);
        int width = markView.getWidth();
        int height = markView.getHeight();
        int picWidth = markView.getPicWidth();
        int picHeight = markView.getPicHeight();
        DataBean dataBean = new DataBean();
        dataBean.setJson(getLocalMap(fastBean));
        dataBean.setThumbnail(thumbnailTempPath);
        dataBean.setUrl(mImageUrl);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        List<DataBeanX> dataBeanXS = new ArrayList<>();
        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(1);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);
        dataBeanX.setCave_id("isOffLine");
        //设置total_area
        String total_area = getTotalArea(fastBean);
        if (!TextUtils.isEmpty(total_area)) {
            dataBeanX.setTotal_area(Float.valueOf(total_area));
        }
        dataBeanXS.add(dataBeanX);
        caveBean.setCave_detail(dataBeanXS);
        caveBean.setIsOffline("1");

        // When no cached entry exists yet, the server project row loaded by projectId is turned
        // into a new cached project through CaveUtil.modelA2B, with this cave as its only cave;
        // otherwise the cave is appended to the end of the cached list.
        ProjectBean projectBean = projectBeanDao.load(projectId);
        if (projectLocalBeanList == null) {
            List<CaveBean> caveBeanList = new ArrayList<>();

            ProjectBean projectBeanNew = CaveUtil.modelA2B(projectBean);
            caveBeanList.add(0, caveBean);
            projectBeanNew.setUserId(AccountManager.getCurrentUser().getId());
            projectBeanNew.setCaves(caveBeanList);
            projectBeanNew.setCover_src(thumbnailTempPath);

            ProjectLocalBeanList projectLocalBeanList1NEw = new ProjectLocalBeanList();
            projectLocalBeanList1NEw.setId(projectId);
            projectLocalBeanList1NEw.setProjectBean(projectBeanNew);
            projectLocalBeanListDao.insert(projectLocalBeanList1NEw);
        } else {
            ProjectBean projectBeanOld = projectLocalBeanList.getProjectBean();
            List<CaveBean> caveBeans = projectBeanOld.getCaves();
            if (caveBeans == null) {
                caveBeans = new ArrayList<>();
            }
            caveBeans.add(caveBean);
            projectBeanOld.setCaves(caveBeans);
            projectBeanOld.setCover_src(thumbnailTempPath);
            projectLocalBeanListDao.update(projectLocalBeanList);
        }

        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
    }

    /**
     * Sends the measurement once the thumbnail URL is known. Entry door and elevator go to
     * cargo-images with type 2 for "hoomdoor" and 1 for "left", patched when isEdit is set and
     * posted otherwise. Cave measurements patch the detail or post a new cave, then patch the
     * project cover with the URL.
     */
    private void saveMeasureLines(String url) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("data[thumbnail]", url);
        if ("hoomdoor".equals(type) || "left".equals(type)) {
            params.put("cover_src", url);
            params.put("project_id", projectId);
            if ("hoomdoor".equals(type)) {
                params.put("type", 2);
            } else {
                params.put("type", 1);
            }
            params.put("is_shortcut", 1);
            WeakHashMap map = getMap(fastBean);
            //设置total_area
            String total_area = getTotalArea(fastBean);
            if (!TextUtils.isEmpty(total_area)) {
                params.put("total_area", total_area);
            }
            if (map != null && params.size() > 0) {
                // Adds data[json] from getMap to the request.
                params.putAll(map);
            }
            if (isEdit) {
                updateLiftHome(params, url, type);
            } else {
                addLiftHome(params, url, type);
            }
        } else { //隐患点的
            // getDataMap chooses cave_id or name plus project_id depending on whether caveId is
            // set.
            params.putAll(getDataMap());
            if (isEdit) {
                RestClient.builder()
                        .url("/api/account/cave-details/" + caveDetailId)
                        .loader(this.getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    //上传封面
                                    RestClient.builder()
                                            .loader(getContext())
                                            .url("/api/account/projects/" + projectId)
                                            .params("cover_src", url)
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
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));

                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    if (isHmcCave) {
                                        EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveDetailId));
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            } else {
                RestClient.builder() // create detail  返回的是detail的Id
                        .url("/api/account/caves/")
                        .loader(this.getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    //上传封面
                                    RestClient.builder()
                                            .loader(getContext())
                                            .url("/api/account/projects/" + projectId)
                                            .params("cover_src", url)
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
                                    JSONObject data = JSON.parseObject(entity.getObj());
                                    // A local caveId holds the new id from the response and is
                                    // what CAVE_SAVE_JUMP carries.
                                    String caveId = "";
                                    if (null != data) {
                                        caveId = data.getString("id");
                                    }
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    if (isHmcCave) {
                                        EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveId));
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }
        }
        // Stops the loader started by Luban's onStart.
        LatteLoader.stopLoading();
    }

    /**
     * Sums up to three widths and multiplies by height, divides by 1,000,000 and rounds to two
     * decimals; empty fields count as 0 and a zero result gives an empty string. Example: width
     * 1200 and height 1500 give 1,800,000, then 1.8, then 180 after scaling, rounded and divided
     * back to 1.8, returned as "1.8". Non-numeric text makes Float.valueOf throw
     * NumberFormatException.
     */
    private String getTotalArea(FastBean fastBean) {
        float area = 0;
        float all = 0;
        float width = 0;
        if (!TextUtils.isEmpty(fastBean.getWidth())) {
            width = Float.valueOf(fastBean.getWidth());
        }
        float width2 = 0;
        if (!TextUtils.isEmpty(fastBean.getWidth2())) {
            width2 = Float.valueOf(fastBean.getWidth2());
        }
        float width3 = 0;
        if (!TextUtils.isEmpty(fastBean.getWidth3())) {
            width3 = Float.valueOf(fastBean.getWidth3());
        }
        float height = 0;
        if (!TextUtils.isEmpty(fastBean.getHeight())) {
            height = Float.valueOf(fastBean.getHeight());
        }
        if ((width > 0 || width2 > 0 || width3 > 0) && (height > 0)) {
            all = (width + width2 + width3) * height;
            area = Math.round(all / 1000000 * 100) / 100f;
        }
        String total_area = "";
        if (area > 0) {
            total_area = String.valueOf(area);
            int index = total_area.indexOf(".");
            // Cuts the float's string form to at most two digits after the point.
            if (index > 0) {
                if ((total_area.length() - index - 1) > 2) { // 最多保留两位小数
                    total_area = total_area.substring(0, index + 3);
                }
            }
        }
        return total_area;
    }

    /**
     * 修改入户门或电梯的测量
     */
    private void updateLiftHome(WeakHashMap<String, Object> params, String url, String type) {
        int finalTypelift = "hoomdoor".equals(type) ? 2 : 1;
        RestClient.builder()
                .url("api/account/cargo-images/" + lifthomeId)
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            HomeLeftBean homeLeftBean = new Gson().fromJson(entity.getObj(), HomeLeftBean.class);
                            EventBus.getDefault().post(new MessageEvent("HOME_LIFT", homeLeftBean, finalTypelift));
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * 用于添加入户门与电梯
     */
    private void addLiftHome(WeakHashMap<String, Object> params, String url, String type) {
        int finalTypelift = "hoomdoor".equals(type) ? 2 : 1;
        RestClient.builder()
                .url("api/account/cargo-images")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            HomeLeftBean homeLeftBean = new Gson().fromJson(entity.getObj(), HomeLeftBean.class);
                            EventBus.getDefault().post(new MessageEvent("HOME_LIFT", homeLeftBean, finalTypelift));
                            ToastUtils.showLong("保存成功");
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * With a caveId only cave_id is sent, so the detail joins that cave; without one, name and
     * project_id are sent to create a new cave. As a side effect mName gets a default when empty.
     */
    private WeakHashMap<String, Object> getDataMap() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        if (!TextUtils.isEmpty(caveId)) {
            map.put("cave_id", caveId);
        } else {
            map.put("name", mName);
            map.put("project_id", projectId);
        }
        map.put("is_shortcut", 1);
        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        }
        if (!TextUtils.isEmpty(measureCaveType)) {
            map.put("measure_type", measureCaveType);
        }
        WeakHashMap weakHashMap = getMap(fastBean);
        if (weakHashMap != null && map.size() > 0) {
            map.putAll(weakHashMap);
        }
        //设置total_area
        String total_area = getTotalArea(fastBean);
        if (!TextUtils.isEmpty(total_area)) {
            map.put("total_area", total_area);
        }
        return map;
    }

    /**
     * Turns every null field into "" before serialising, since Gson leaves null fields out of its
     * JSON; this mutates fastBean itself. The JSON is returned under the data[json] key.
     */
    private WeakHashMap getMap(FastBean fastBean) {
        WeakHashMap map = new WeakHashMap();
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
        if (TextUtils.isEmpty(fastBean.getBevel())) {
            fastBean.setBevel("");
        }
        if (TextUtils.isEmpty(fastBean.getDeep())) {
            fastBean.setDeep("");
        }
        if (TextUtils.isEmpty(fastBean.getDiagonal())) {
            fastBean.setDiagonal("");
        }
        String json = new Gson().toJson(fastBean);
        map.put("data[json]", json);
        return map;
    }


    /**
     * Same blanking as getMap for the local records, except bevel, deep and diagonal, which stay
     * null and are left out of the JSON.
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
        String json = new Gson().toJson(fastBean);
        return json;
    }

    /**
     * Marks the first label red and the other four white; callers pass the five door labels in
     * varying order with the active one first.
     */
    private void setDoorTextColor(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Marks the first window label red and the other two white.
     */
    private void setWindowTextColor(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    //画布输入框点击事件
    @Override
    public void inputKey(int linePoint, int modelPosition) {
        lineSelect = linePoint;
        clearTextColor();
        mList = getKeyList(linePoint, modelPosition);
        keyboardDialog.show(getContext(), getActivity());
        keyboardDialog.setItem(mList);
        flContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void disable() {
        flContainer.setVisibility(View.GONE);
        clearTextColor();
        markView.clearSelect();
    }

    /**
     * Resets all nine info labels to white, whichever row is visible.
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

    //当前选中的输入项
    private int lineSelect;

    /**
     * Builds the key rows for a model, and their order is what every lineSelect branch assumes.
     * For 1005 it gives width, height, total height, arch height, opening, wrap, wall thickness,
     * hanging feet and tenon count, so opening is row 4. Only the row at index select is marked;
     * an out-of-range select such as 100 marks none.
     */
    private List<KeyBoardBean> getKeyList(int select, int selectPosition) {
        Log.e("1417", "linePoint:" + select);
        Log.e("1417", "modelPosition:" + selectPosition);
        List<KeyBoardBean> dataList = new ArrayList<>();
        if (selectPosition == 0) {
            //窗
            dataList.addAll(addWH());
            dataList.addAll(addAllWindow());
        } else if (selectPosition == 1) {
            KeyBoardBean bean1 = new KeyBoardBean();
            bean1.setName("宽1");
            bean1.setId("width1");
            dataList.add(bean1);
            KeyBoardBean bean2 = new KeyBoardBean();
            bean2.setName("宽2");
            bean2.setId("width2");
            dataList.add(bean2);
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("高");
            bean3.setId("height");
            dataList.add(bean3);
            KeyBoardBean bean4 = new KeyBoardBean();
            bean4.setName("转角度数");
            bean4.setId("angle");
            dataList.add(bean4);
            dataList.addAll(addAllWindow());
        } else if (selectPosition == 2) {
            KeyBoardBean bean1 = new KeyBoardBean();
            bean1.setName("宽1");
            bean1.setId("width1");
            dataList.add(bean1);
            KeyBoardBean bean2 = new KeyBoardBean();
            bean2.setName("宽2");
            bean2.setId("width2");
            dataList.add(bean2);
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("高");
            bean3.setId("height");
            dataList.add(bean3);
            KeyBoardBean bean4 = new KeyBoardBean();
            bean4.setName("转角度数");
            bean4.setId("angle");
            dataList.add(bean4);
            dataList.addAll(addAllWindow());
        } else if (selectPosition == 3) {
            KeyBoardBean bean1 = new KeyBoardBean();
            bean1.setName("宽1");
            bean1.setId("width1");
            dataList.add(bean1);
            KeyBoardBean bean2 = new KeyBoardBean();
            bean2.setName("宽2");
            bean2.setId("width2");
            dataList.add(bean2);
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("宽3");
            bean3.setId("width3");
            dataList.add(bean3);
            KeyBoardBean bean5 = new KeyBoardBean();
            bean5.setName("高");
            bean5.setId("height");
            dataList.add(bean5);
            KeyBoardBean bean6 = new KeyBoardBean();
            bean6.setName("转角度数1");
            bean6.setId("angle1");
            dataList.add(bean6);
            KeyBoardBean bean7 = new KeyBoardBean();
            bean7.setName("转角度数2");
            bean7.setId("angle2");
            dataList.add(bean7);
            dataList.addAll(addAllWindow());
        } else if (selectPosition == 4) {
            //拱形窗
            dataList.addAll(addWH());
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("总高");
            bean3.setId("heightall");
            dataList.add(bean3);
            KeyBoardBean bean4 = new KeyBoardBean();
            bean4.setName("拱高");
            bean4.setId("heightgong");
            dataList.add(bean4);
            dataList.addAll(addAllWindow());
        } else if (selectPosition == 1000) {
            //门
            dataList.addAll(addWH());
            dataList.addAll(addDoor());
        } else if (selectPosition == 1001) {
            //门
            dataList.addAll(addWH());
            dataList.addAll(addDoor());
        } else if (selectPosition == 1002) {
            //门
            dataList.addAll(addWH());
            dataList.addAll(addDoor());
        } else if (selectPosition == 1003) {
            //门
            dataList.addAll(addWH());
            dataList.addAll(addDoor());
        } else if (selectPosition == 1004) {
            //门
            dataList.addAll(addWH());
            dataList.addAll(addDoor());
        } else if (selectPosition == 1005) {
            //拱形门
            dataList.addAll(addWH());
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("总高");
            bean3.setId("heightall");
            dataList.add(bean3);
            KeyBoardBean bean4 = new KeyBoardBean();
            bean4.setName("拱高");
            bean4.setId("heightgong");
            dataList.add(bean4);
            dataList.addAll(addDoor());
        } else if (selectPosition == 2000) {
            //纱窗
            dataList.addAll(addWH());
            dataList.addAll(addScreenWindow());
        } else if (selectPosition == 2001) {
            //纱窗
            dataList.addAll(addWH());
            dataList.addAll(addScreenWindow());
        } else if (selectPosition == 2002) {
            //纱窗
            dataList.addAll(addWH());
            dataList.addAll(addScreenWindow());
        } else if (selectPosition == 2003) {
            //纱窗
            dataList.addAll(addWH());
            dataList.addAll(addScreenWindow());
        } else if (selectPosition == 2004) {
            //纱窗
            dataList.addAll(addWH());
            dataList.addAll(addScreenWindow());
        } else if (selectPosition == 3000) {
            //入户门
            dataList.addAll(addWH());
            KeyBoardBean bean1 = new KeyBoardBean();
            bean1.setName("斜边");
            bean1.setId("bevel");
            dataList.add(bean1);
        } else if (selectPosition == 3001) {
            //电梯
            dataList.addAll(addWH());
            KeyBoardBean bean2 = new KeyBoardBean();
            bean2.setName("深");
            bean2.setId("deep");
            dataList.add(bean2);
            KeyBoardBean bean3 = new KeyBoardBean();
            bean3.setName("斜角长");
            bean3.setId("bevel");
            dataList.add(bean3);
        }
        // Each row's mark is set explicitly, so rows reused from an earlier list cannot stay
        // marked.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == select) {
                dataList.get(i).setIsHighMark(true);
            } else {
                dataList.get(i).setIsHighMark(false);
            }
        }
        return dataList;
    }

    /**
     * Width and height rows, always first wherever they are used.
     */
    private List<KeyBoardBean> addWH() {
        List<KeyBoardBean> data = new ArrayList<>();
        KeyBoardBean bean1 = new KeyBoardBean();
        bean1.setName("宽");
        bean1.setId("width");
        data.add(bean1);
        KeyBoardBean bean2 = new KeyBoardBean();
        bean2.setName("高");
        bean2.setId("height");
        data.add(bean2);
        return data;
    }

    /**
     * Wall thickness, platform and tenon count rows closing every window list.
     */
    private List<KeyBoardBean> addAllWindow() {
        List<KeyBoardBean> data = new ArrayList<>();
        KeyBoardBean bean1 = new KeyBoardBean();
        bean1.setName("墙厚");
        bean1.setId("qianghou");
        data.add(bean1);
        KeyBoardBean bean2 = new KeyBoardBean();
        bean2.setName("地台");
        bean2.setId("ditai");
        data.add(bean2);
        KeyBoardBean bean3 = new KeyBoardBean();
        bean3.setName("榫数");
        bean3.setId("tangshu");
        data.add(bean3);
        return data;
    }

    /**
     * The five door info rows, in the same order as the tvDoor0 to tvDoor4 labels.
     */
    private List<KeyBoardBean> addDoor() {
        List<KeyBoardBean> data = new ArrayList<>();
        KeyBoardBean bean0 = new KeyBoardBean();
        bean0.setName("开向");
        bean0.setId("kaixiang");
        data.add(bean0);
        KeyBoardBean bean1 = new KeyBoardBean();
        bean1.setName("包套");
        bean1.setId("baotao");
        data.add(bean1);
        KeyBoardBean bean2 = new KeyBoardBean();
        bean2.setName("墙厚");
        bean2.setId("qianghou");
        data.add(bean2);
        KeyBoardBean bean3 = new KeyBoardBean();
        bean3.setName("吊脚");
        bean3.setId("diaojiao");
        data.add(bean3);
        KeyBoardBean bean4 = new KeyBoardBean();
        bean4.setName("榫数");
        bean4.setId("tangshu");
        data.add(bean4);
        return data;
    }

    /**
     * The single quantity row of screen windows.
     */
    private List<KeyBoardBean> addScreenWindow() {
        List<KeyBoardBean> data = new ArrayList<>();
        KeyBoardBean bean2 = new KeyBoardBean();
        bean2.setName("数量");
        bean2.setId("shuliang");
        data.add(bean2);
        return data;
    }

    @Override
    public void inputAction(String value) {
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
        String str = new String(data);
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (str.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int device = SPUtils.getInstance().getInt("BLUEDEVICES");

        if (device == 1) {
            try {
                String str_finish = new String(data, "utf-8");
                if (str_finish.contains("ATD")) {
                    int a1 = StringUtil.unsignedToBytes(data[3]);
                    int a2 = StringUtil.unsignedToBytes(data[4]);
                    int a3 = StringUtil.unsignedToBytes(data[5]);
                    int a4 = StringUtil.unsignedToBytes(data[6]);
                    // Bytes 3 to 6 are read as an unsigned big-endian integer and divided by 10
                    // with integer division. Example: bytes 0x00, 0x00, 0x30, 0x39 give 12345, and
                    // 1234 is written.
                    int finalScan = (((a1 << 8 | a2) << 8 | a3) << 8 | a4) / 10;
                    keyboardDialog.setEditText(String.valueOf(finalScan));
                }
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        } else if (device == 2) {
            try {
                String str_finish = new String(data, "utf-8");
                if (str_finish.contains("error")) {
                    return;
                }
                // Text without "m" is ignored; the part before the first "m" is parsed as a float
                // and multiplied by 1000, so "2.5m" writes 2500. Unparseable text is caught and
                // dropped.
                if (!str_finish.contains("m")) {
                    return;
                }
                int index = str_finish.indexOf("m");
                String number = str_finish.substring(0, index);
                int finalNumber = (int) (Float.valueOf(number) * 1000);
                keyboardDialog.setEditText(String.valueOf(finalNumber));
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else {
            if (str.indexOf("g") != -1) {
                String str_finish;
                // Returns unless the first '>' comes after the last 'g'; a missing '>' gives -1,
                // so it returns too. For "g1234>" the text between the last 'g' and '>' is
                // written, here "1234".
                if (str.indexOf(">") < str.lastIndexOf("g")) {
                    return;
                }
                // When "g10o" is present the value starts after the first 'o' instead: "g10o567>"
                // writes "567".
                if (str.contains("g10o")) {
                    str_finish = str.substring(str.indexOf("o") + 1, str.indexOf(">"));
                } else {
                    str_finish = str.substring(str.lastIndexOf("g") + 1, str.indexOf(">"));
                }
                keyboardDialog.setEditText(str_finish);
            }
        }
    }

    @Override
    public void updateValue(String value) {

    }
}
