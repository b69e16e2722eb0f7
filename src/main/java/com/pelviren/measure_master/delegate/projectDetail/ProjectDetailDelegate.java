/*
 * Shows one project's details and drives its follow-up actions from a single fragment. Loading
 * starts when setListener calls onRefresh. initData fetches the project, or falls back to the
 * greenDAO cache on network failure. Through initRedRoom and dealCaves it merges panoramas and
 * offline local caves, and then showData and updateView fill the screen. getNumber and
 * getBottomStatus fill the strong-task flags and task numbers that the LiveEventBus observers and
 * click handlers read later. Picked photos go through doNext to the cave editor, and offline edits
 * are uploaded by syncLocalBean before the page reloads.
 */
package com.pelviren.measure_master.delegate.projectDetail;
import android.Manifest;
import android.location.Location;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.bean.DgProject;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bean.ProjectMissionStrongBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.ui.ExpandMenView;
import com.pelviren.measure_master.ui.ExpandThirdView;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import java.util.List;
import java.util.WeakHashMap;

import pub.devrel.easypermissions.EasyPermissions;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.RedRoomBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextConfirmDialog;
import com.pelviren.measure_master.util.project.ProjectUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import androidx.lifecycle.Observer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.TianDongCCDialog;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.TaskToStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.model.CaveClickBean;
import com.pelviren.measure_master.ui.dialog.SendCCBeforeDialog;
import com.pelviren.measure_master.ui.dialog.SendCCDialog;
import org.greenrobot.eventbus.EventBus;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.ui.dialog.SendCCResultDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.delegate.bean.MyMissionStrongBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import java.math.BigDecimal;
import java.util.Iterator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.util.UserUtils;
import com.pelviren.measure_master.util.string.AccountUtil;
import java.io.File;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListView;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.util.TaskToUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.util.file.FileUtil;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import butterknife.OnClick;
import com.pelviren.measure_master.PatrolDelegate;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.TianDongInsideListDelegate;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ProjectImageDelegate;
import com.pelviren.measure_master.delegate.ProjectStateDelegate;
import com.pelviren.measure_master.delegate.TiandongCreateProjectDelegate;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.delegate.business.BusinessNewDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.designate.ProjectNewSendDetailStrongDelegate;
import com.pelviren.measure_master.delegate.designate.StrongInstallDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.delegate.pay.PayIndexDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalListDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.ContractListDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.TiandongContractListDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallDelegate;
import com.pelviren.measure_master.delegate.projectDetail.sendgood.ProjectSendGoodDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.ui.dialog.CloseProjectDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.ProjectManageDialog;
import com.pelviren.measure_master.ui.dialog.ProjectTaskToPopDialog;
import com.pelviren.measure_master.ui.dialog.TransferToDialog;
import com.pelviren.measure_master.ui.pop.ProjectTaskToPopStrongNew;
import com.pelviren.measure_master.ui.pop.ProjectTaskToPopStrongUserNew;
import com.pelviren.measure_master.util.PhoneUtil;
import com.umeng.analytics.MobclickAgent;
import com.blankj.utilcode.util.GsonUtils;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import androidx.core.app.ActivityCompat;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToDetailDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToListDelegate;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.screen.ScreenChoiceDelegate;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.util.ClickUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one project. As an OnRefreshListener it gets SmartRefreshLayout's
 * pull-to-refresh callback, and as EasyPermissions.PermissionCallbacks it gets the grant or denial
 * result of runtime permission requests.
 *
 * Project detail page. It shows version-specific bottom bars, a draggable send button with a
 * selection counter, and dialogs that reopen, cancel or assign strong tasks for install, measure,
 * design and send.
 *
 * Project detail screen. It can switch its layout to a separate project-detail variant and sends
 * the selected items to CC through one of two endpoints.
 *
 * Fragment for one project task. It reads the task's progress code to label and enable the bottom
 * button, and it can look up nearby places from the device location.
 *
 * Project detail screen: click handling for the action buttons, phone calls, map and dialog flows.
 *
 * Project detail screen. It implements the refresh and EasyPermissions callbacks, and it sends
 * stage changes to the server and reloads afterwards.
 *
 * Project detail page. It reloads on pull-to-refresh and on bus events, and handles sharing,
 * contacts, stage changes and opening caves in the drawing editor.
 */
@SuppressWarnings("ConstantConditions")
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener,
        EasyPermissions.PermissionCallbacks{
    /**
     * Signed-in profile, taken from AccountManager in onBindView and read again by the operate
     * click. Many handlers dereference it without a null check. For a non-tourist, showData pops
     * the screen when it is null, so a reachable page normally has it set.
     */
    private UserProfile mUser;
    /**
     * Contact entries of the project's first contact block. showData keeps them only when the
     * project has contact data and isNew is false. The DETAIL_EXPAND bus events read entry 0, or
     * the whole list for several linked projects.
     */
    private List<ProjectConTactBean.ProjectContactDetail> contactDetailList;
    /**
     * Task number of the send task. getNumber sets it for progress codes 401, 402, 410 and 400.
     * The send observer passes it to redo-task or cancel-task, and the proposal click hands it to
     * the strong send screen.
     */
    private String sendNumber;
    /**
     * Extra record for users whose is_dg flag is 1, stored when get_dg_project_extra returns a
     * parsable object. For other users it stays null, and it is still handed to
     * AddOrEditProjectDelegate in that state.
     */
    private DgProject dgProject;
    /**
     * The current user's own task, parsed by getBottomStatus from project-mytask. The proposal and
     * install clicks read its worker, so those paths expect that request to have succeeded first.
     */
    private ProjectMissionStrongBean projectMissionStrongBean;
    /**
     * Read in initView from the IS_TOURIST preference, which defaults to true when the key is
     * unset. A tourist gets participant rights, every bottom action shown as disabled, and most
     * buttons show the login prompt instead of acting.
     */
    private boolean isTourist;
    /**
     * The project's manager_persons list. The payment flows pass true as their last argument only
     * when this list contains the current user id.
     */
    private List<String> managers;
    /**
     * Set by showBottom and read by the add buttons, which refuse with a toast while it is false.
     * At click time an is_qx user with any strong task forces it to true first.
     */
    private boolean isShowAdd;
    /**
     * Set by showBottom. The operate button refuses with a toast while it is false.
     */
    private boolean isShowOperate;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the send button. ACTION_UP compares the
     * release point against them to tell a tap from a drag.
     */
    private int downX;
    private int downY;
    /**
     * is_one_week_login from check/phone. initguiguiOrder shows its order prompt only when this is
     * 1 and the guigui argument is also 1.
     */
    private int isOneWeeklogin;
    /**
     * Content view of the activity window. Its measured height, read once on the first pre-draw,
     * becomes the bottom bound for dragging the send button.
     */
    private View content;

    @BindView(R.id.tv_add_commit)
    TextView rlCommit;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rl_add_detail)
    RelativeLayout rlAdd;

    /**
     * Drag bounds for the send button. The width comes from the display metrics. The height starts
     * from them too, but is replaced by the content view's measured height on the first pre-draw.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Requested through ActivityCompat when measure type 113 is chosen while camera or storage
     * access is missing.
     */
    private static final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    /**
     * Static, so every instance of this screen shares it with the finish flag below. The latest
     * getNumber of any instance decides whether the install event offers a redo, a cancel or a
     * plain new assignment.
     */
    public static boolean isStrongInstallTask = false;
    /**
     * 强制安装是否完成
     */
    public static boolean isStrongInstallFinish = false;  //安装完成

    /**
     * is_exist from check/order. createguiguiOrder sets it to 1 on success. The manage dialog
     * receives it to decide what it offers.
     */
    private int isExistOrder;
    /**
     * is_exist from check/phone. Only when it is 1 does initguigui go on to check for an order. It
     * is also passed to the manage dialog.
     */
    private int isExist;
    /**
     * Last known location used for the nearby search. It may be null when no provider has a fix,
     * which the try block in requestLocationPermission absorbs.
     */
    private Location mLocation;

    /**
     * Options shared by every participant avatar: both source and decoded data are cached on disk,
     * a default avatar shows while loading, the size is overridden to 140 px, and the crossfade is
     * turned off.
     */
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(140)
                    .dontAnimate();

    /**
     * Project id from the arguments. initData does nothing while it is empty. The send requests,
     * the sharing link and the bottom status request use it directly.
     */
    private String ID;
    @BindView(R.id.rl_project_state)
    LinearLayout rlProjectState;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    @BindView(R.id.tv_project_state_name)
    TextView tvProjectStateName;
    @BindView(R.id.tv_project_state_tag)
    TextView tvProjectStateTag;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.tv_project_num)
    TextView tvPorjectNum;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_area)
    TextView tvProjectArea;
    @BindView(R.id.rl_project_area)
    LinearLayout rlProjectArea;
    @BindView(R.id.rl_entity)
    RelativeLayout rlEntity;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_operate_detail)
    TextView tvOperate;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.cai_name)
    TextView cai_name;
    @BindView(R.id.id_num)
    TextView idNum;
    @BindView(R.id.cai_ly)
    LinearLayout caiLy;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_panater)
    RelativeLayout rlPanater;
    @BindView(R.id.tv_panater)
    TextView tvPanater;
    @BindView(R.id.rl_panaterlist)
    RecyclerView rlPanaterlist;
    @BindView(R.id.tv_bussiness_price)
    TextView tvBussinessPrice;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.iv_project_check)
    ImageView ivProjectCheck;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.rl_buttom1)
    LinearLayout rlButtom1;
    @BindView(R.id.rl_panaterlist_dg)
    RecyclerView rlPanaterlistDg;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.rl_panater_dg)
    RelativeLayout rlPanaterDg;
    @BindView(R.id.tv_panater_dg)
    TextView tvPanaterDg;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * String form of mBean's stage id, set at the top of showData. The values 0, 6 and 7 get
     * special handling in checkOperate, in the stage icon and in the edit action. It is empty or
     * null until the first showData, and edit returns early while it is empty.
     */
    private String mStageId;

    /**
     * Current project, parsed from the server or, on network failure, loaded from the greenDAO
     * cache. Almost every action reads it, and it stays null until a first load has produced it.
     */
    ProjectBean mBean;
    @BindView(R.id.rl_project_state_title)
    RelativeLayout rlProjectStateTitle;
    @BindView(R.id.img_dg_room_expand)
    ImageView imgDgRoomExpand;
    @BindView(R.id.ll_dg_room_info_title)
    LinearLayout llDgRoomInfoTitle;
    @BindView(R.id.tv_dg_customer_name)
    TextView tvDgCustomerName;
    @BindView(R.id.tv_dg_customer_phone)
    TextView tvDgCustomerPhone;
    @BindView(R.id.tv_dg_project_name)
    TextView tvDgProjectName;
    @BindView(R.id.tv_dg_salesman)
    TextView tvDgSalesman;
    @BindView(R.id.tv_dg_order_date)
    TextView tvDgOrderDate;
    @BindView(R.id.tv_dg_house_style)
    TextView tvDgHouseStyle;
    @BindView(R.id.ll_dg_room_info_content)
    LinearLayout llDgRoomInfoContent;
    @BindView(R.id.tv_dg_address)
    TextView tvDgAddress;
    @BindView(R.id.tv_dg_house_type)
    TextView tvDgHouseType;
    @BindView(R.id.tv_dg_area)
    TextView tvDgArea;
    @BindView(R.id.tv_dg_wall)
    TextView tvDgWall;
    @BindView(R.id.tv_dg_main_room)
    TextView tvDgMainRoom;
    @BindView(R.id.tv_dg_kids_room)
    TextView tvDgKidsRoom;
    @BindView(R.id.tv_dg_parents_room)
    TextView tvDgParentsRoom;
    @BindView(R.id.tv_dg_study_room)
    TextView tvDgStudyRoom;
    @BindView(R.id.tv_dg_living_room)
    TextView tvDgLivingRoom;
    @BindView(R.id.tv_dg_dining_room)
    TextView tvDgDiningRoom;
    @BindView(R.id.tv_dg_guest_room)
    TextView tvDgGuestRoom;
    @BindView(R.id.tv_dg_flex_room)
    TextView tvDgFlexRoom;
    @BindView(R.id.tv_dg_balcony)
    TextView tvDgBalcony;
    @BindView(R.id.tv_dg_kitchen)
    TextView tvDgKitchen;
    @BindView(R.id.tv_dg_entryway)
    TextView tvDgEntryway;
    @BindView(R.id.tv_dg_hardware_note)
    TextView tvDgHardwareNote;
    @BindView(R.id.tv_dg_style)
    TextView tvDgStyle;
    @BindView(R.id.tv_dg_renovation_stage)
    TextView tvDgRenovationStage;
    @BindView(R.id.tv_dg_special_note)
    TextView tvDgSpecialNote;
    @BindView(R.id.rl_dg_project_detail)
    RelativeLayout rlDgProjectDetail;
    @BindView(R.id.img_shrink)
    ImageView imgShrink;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.iv_project_call)
    ImageView ivProjectCall;
    @BindView(R.id.tv_project_phone)
    TextView tvProjectPhone;
    @BindView(R.id.ll_project_connect)
    LinearLayout llProjectConnect;
    @BindView(R.id.tv_project_manager_name)
    TextView tvProjectManagerName;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.iv_manager_call)
    ImageView ivManagerCall;
    @BindView(R.id.ll_manager)
    RelativeLayout llManager;
    @BindView(R.id.ll_list)
    LinearLayout llCaveList;
    @BindView(R.id.ll_projectName)
    LinearLayout llProjectName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_bussiness)
    LinearLayout llBussiness;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.ll_come_from)
    LinearLayout llComeFrom;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_project_num)
    LinearLayout llProjectNum;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.ll_project_no)
    LinearLayout llProjectNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.tv_design)
    TextView tvDesign;
    @BindView(R.id.iv_project_opposite_call)
    ImageView ivProjectOppositeCall;
    @BindView(R.id.tv_project_opposite_name)
    TextView tvProjectOppositeName;
    @BindView(R.id.tv_project_opposite_phone)
    TextView tvProjectOppositePhone;
    @BindView(R.id.ll_project_opposite)
    LinearLayout llProjectOpposite;
    @BindView(R.id.tv_generate_scheme)
    TextView tvGenerateScheme;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.iv_project_introducer_call)
    ImageView ivProjectIntroducerCall;
    @BindView(R.id.tv_project_introducer_name)
    TextView tvProjectIntroducerName;
    @BindView(R.id.tv_project_introducer_phone)
    TextView tvProjectIntroducerPhone;
    @BindView(R.id.ll_project_introducer)
    LinearLayout llProjectIntroducer;
    @BindView(R.id.introducer_text)
    TextView introducer_text;
    @BindView(R.id.iv_notic)
    ImageView ivNotic;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_add)
    TextView tvAdd; // 底部操作按钮

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;

    @BindView(R.id.iv_home_arrow)
    ImageView ivHomeArrow;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_sign_confirm)
    TextView tvSignConfirm;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_proposal)
    TextView tvProposal;
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_sync1)
    TextView tvSync1;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.tv_change_state)
    TextView tvChangeState;

    @BindView(R.id.ll_intent_product)
    LinearLayout llIntentProduct;
    @BindView(R.id.tv_intent_product)
    TextView tvIntentProduct;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.send_cc)
    RelativeLayout sendCC;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_service_at)
    TextView tvServiceat;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.ll_men_come_from)
    RelativeLayout llMenComeFrom;
    @BindView(R.id.tv_men_time)
    TextView tvMenTime;
    @BindView(R.id.tv_men_look)
    TextView tvMenLook;
    @BindView(R.id.tv_men_connect_name)
    TextView tvMenConnectName;
    @BindView(R.id.tv_men_connect_phone)
    TextView tvMenConnectPhone;
    @BindView(R.id.iv_men_project_call)
    ImageView ivMenProjectCall;

    @BindView(R.id.ll_third_come_from)
    RelativeLayout llThirdComeFrom;
    @BindView(R.id.tv_third_look)
    TextView tvThirdLook;
    @BindView(R.id.tv_third_connect_name)
    TextView tvThirdConnectName;
    @BindView(R.id.tv_third_connect_phone)
    TextView tvThirdConnectPhone;
    @BindView(R.id.iv_third_project_call)
    ImageView ivThirdProjectCall;

    @BindView(R.id.menExpandView)
    ExpandMenView menExpandView;
    @BindView(R.id.thirdExpandView)
    ExpandThirdView thirdExpandView;

    @BindView(R.id.img_men_expand)
    ImageView imgMenExpand;
    @BindView(R.id.img_third_expand)
    ImageView imgThirdExpand;

    @BindView(R.id.tv_serviceafter)
    TextView tvServiceAfter;

    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_image_cao)
    TextView tvImageCao;
    @BindView(R.id.tv_patrol)
    TextView tvPatrol;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.lin_tv)
    LinearLayout linTv;
    @BindView(R.id.hs)
    HorizontalScrollView hs;


    private ProjectStatePopDialog projectStatePopDialog;
    /**
     * A plain HashMap, so keys built at runtime stay until the next submission.
     */
    HashMap<String, Object> postData;

    /**
     * Set true in onDestroyView. initData, showData and downLoad check it, so late callbacks do
     * not touch a destroyed view. Most network callbacks instead check the isDestory field
     * inherited from the parent class.
     */
    private boolean isDestoryed;
    /**
     * Task numbers per category, filled by getNumber from the task-status list. The strong-task
     * observers send them to redo-task or cancel-task and open task screens with them.
     */
    private String measureNumber;
    private String installNumber;
    private String designNumber;
    /**
     * Cave id from the three-argument newInstance. When it is not empty, each successful initData
     * opens that cave in the drawing flow through jumpHmc.
     */
    private String caveHmcId;

    private ProjectBeanDao projectBeanDao;
    private TextDialog textDialog;
    private TextDialog guiguiDialog;
    /**
     * Offline copy of this project, loaded in dealCaves. It counts as pending only when its
     * ProjectBean's user id equals the current user's. syncLocalBean deletes it and sets the field
     * to null after a successful direct sync.
     */
    ProjectLocalBeanList mBeanLocal;
    ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Argument set when this screen is opened for a contact's linked project. It hides the
     * business entry, the contact section and the state change button, and gives the header a
     * different color.
     */
    private boolean isNew = false;
    /**
     * Role of the current user in this project. showData sets it from UserUtils.getType, or to
     * participant for tourists. The proposal and install clicks overwrite it for isJIARUI workers,
     * and the new value stays until the next showData.
     */
    private String userType;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_manager_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.tv_project_no)
    TextView tv_project_no;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_shop)
    TextView tv_shop;

    private final int NEW_DATA = 2;
    /**
     * Type chosen in the measure dialog. 113, 111, 115 and 117 select specific flows. Any other
     * value opens the screen chooser.
     */
    private int measureType = 0;
    /**
     * Brand id delivered by the sendCCId event and sent by send as brand_id. Only the error
     * callback of send resets it to empty.
     */
    private String ccId = "";
    /**
     * Directory where Luban writes compressed copies of picked photos before they are uploaded.
     */
    private String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    /**
     * Set to 1 once the loaded project has a non-empty mccc_order_id, then passed to the manage
     * dialog. Nothing in this class sets it back to 0.
     */
    private int isExistCCOrder = 0;
    /**
     * The guigui argument. Only the value 1 lets initguiguiOrder offer to create an order.
     */
    private int guigui = 0;
    /**
     * Grouping buffers that updateView rebuilds on each pass. timeList holds the distinct creation
     * days, caveBeanList one single-cave entry per cave, and caves the merged per-day groups that
     * become CaveListView rows.
     */
    private List<String> timeList = new ArrayList<>();
    private List<CaveListBean> caves = new ArrayList<>();
    private List<CaveListBean> caveBeanList = new ArrayList<>();
    /**
     * Set after an add action passes its checks. On the next onSupportVisible it triggers an
     * automatic refresh three seconds later and is cleared.
     */
    private boolean needRefresh = false;
    /**
     * Text shown by runnable. testByTenantId replaces it with the message field of the ERP
     * response before posting runnable.
     */
    String message = "提示";
    /**
     * Created with this fragment, so it uses the looper of the thread that built the fragment.
     * testByTenantId posts runnable through it from its worker thread, and onDestroy removes any
     * pending post.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            TextConfirmDialog textDialog = TextConfirmDialog.create();
            textDialog.setOnActionListener(new TextConfirmDialog.OnActionListener() {
                @Override
                public void sure() {
                    textDialog.dismiss();
                }
            });
            textDialog.showDialog(getContext(), "提示", message, "确定");
        }
    };
    /**
     * Cave ids ticked through CaveClick events. An empty list means the whole project is sent with
     * is_all 1. The list is cleared after a successful send.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Tap-versus-drag result of the last ACTION_UP on the send button. The click listener acts
     * only when it is true.
     */
    private boolean clickormove = true;
    /**
     * Guards the one-time read of the content view's height in the pre-draw listener.
     */
    private boolean hasMeasured = false;
    // 强项目任务编号
    private String strongNumber = "";
    /**
     * Flags from getBottomStatus for the current user's own task. After a recognized progress code
     * only one of send, install and design is true. Unrecognized codes leave the earlier values in
     * place.
     */
    private boolean isStrongSend = false;
    private boolean isStrongInstall = false;
    /**
     * True when the project's manager_id equals the current user id, recomputed on each successful
     * initData. It selects the manager variant of the strong task popup and the all-tasks type in
     * the proposal click.
     */
    private boolean isStrongManger = false;
    private boolean isStrongDesign = false;
    /**
     * Label passed to the strong send screen. getBottomStatus sets one label for a participant of
     * a send task and another for its worker, and the proposal click can replace it with the
     * all-tasks label.
     */
    private String strongSendType = "送货";
    /**
     * True when the user's send task has progress 410 and isJIARUI is off, so the strong send
     * screen opens in finished mode.
     */
    private boolean isSendFinish = false;
    /**
     * Per-category flags from getNumber. Task means an entry with progress x01, x02 or x10 exists;
     * Finish means progress x10. The observers in onBindView choose between redo, cancel and a
     * fresh assignment from them.
     */
    private boolean isStrongMeasureTask = false;
    private boolean isStrongMeasureFinish = false;
    private boolean isStrongDesignTask = false;
    private boolean isStrongDesignFinish = false;
    private boolean isStrongSendTask = false;
    private boolean isStrongSendFinish = false;
    public final int RC_CAMERA_AND_LOCATION = 1;
    /**
     * Device position for the nearby search, rebuilt each time requestLocationPermission finds the
     * permission already granted.
     */
    private LatLng latLng = new LatLng();
    /**
     * Nearby places from getNear, appended on each search.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();
    // Sorts strings in descending order
    Comparator<String> comparator = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            // For day strings in yyyy-MM-dd form, descending string order is also newest-first
            // date order, which updateView relies on when it sorts timeList.
            return s2.compareTo(s1);
        }
    };
    /**
     * Token returned by third-hmc-token in initToken.
     */
    String apiToken = "";
    /**
     * Contract id picked in initData1 and sent by testByTenantId.
     */
    String contractId = "";

    /**
     * Opens the detail of project ID with default arguments: isNew false, guigui 0 and caveHmcId
     * null.
     */
    public static ProjectDetailDelegate newInstance(String ID) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Variant used for a linked project. isNew true hides the contact section, the state change
     * button and the business entry.
     */
    public static ProjectDetailDelegate newInstance(String ID, boolean isNew) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putBoolean("isNew", isNew);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Variant that also carries the guigui flag and a cave id to open in the drawing flow after
     * each successful load.
     */
    public static ProjectDetailDelegate newInstance(String ID,int guigui,String caveHmcId) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putInt("guigui", guigui);
        bundle.putString("caveHmcId", caveHmcId);
        delegate.setArguments(bundle);
        return delegate;
    }

    private List<CaveBean> caveList = new ArrayList<>();
    private List<RedRoomBean> redRoomBeanList = new ArrayList<>();
    private List<OperatorParticipantBean> taskList = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    /**
     * Reads the arguments. Missing keys give false, 0 and null, which are the states of a plain
     * detail view. getArguments is assumed non-null, so the fragment must be built by one of the
     * newInstance methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        ID = arg.getString("ID");
        isNew = arg.getBoolean("isNew");
        guigui = arg.getInt("guigui");
        caveHmcId = arg.getString("caveHmcId");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_detail;
    }


    @Override
    public void onSupportVisible() {
        // initListener runs on every visibility change. Task numbers and the bottom bar are
        // fetched again each time, so returning from a task screen shows their current state.
        super.onSupportVisible();
        initListener();
        Log.e("AAAA0850","onSupportVisible");
        if (needRefresh) {
            // The three-second delay lets the screen settle before autoRefresh, which ends in
            // onRefresh and initData. mRefreshLayout is checked because the view may be gone by
            // the time the delay runs out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                }
            }, 3000);

            needRefresh = false;
        }
        getNumber(ID);
        getBottomStatus(ID);

    }

    /**
     * Horizontal avatar row of participants. A missing participator or a missing avatar falls back
     * to the default image.
     */
    BaseQuickAdapter panaterAdapter = new BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder>(R.layout.view_detail_panater_guigui) {
        @Override
        protected void convert(BaseViewHolder helper, OperatorParticipantBean item) {
            CircleImageView view = helper.getView(R.id.iv_avatar);
            if (item.getParticipator() != null && item.getParticipator().getAvatar() != null) {
                Glide.with(mContext).load(item.getParticipator().getAvatar()).apply(GLIDE_OPTIONS).into(view);
            } else {
                Glide.with(mContext).load(R.drawable.default_avatar).apply(GLIDE_OPTIONS).into(view);
            }
        }
    };

    /**
     * Fetches the participants into taskList, the list the avatar row shows. On a successful
     * response taskList is cleared and refilled, so a refresh does not append duplicates.
     * Otherwise the list is left as it was and a toast shows the message.
     */
    private void initPanater() {
        RestClient.builder()
                .url("api/account/projects/" + mBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<OperatorParticipantBean> list = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            taskList.clear();
                            if (list != null && list.size() > 0) {

                                taskList.addAll(list);
                                // Hide two fixed accounts and the current factory account from the participants
                                if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                                    // Each of these loops removes at most the first matching entry
                                    // and then stops, so a second entry with the same phone would
                                    // stay in the list.
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13800000001")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13800000002")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < taskList.size(); i++) {
                                        // The current user's factory account is hidden only when
                                        // the user, its factory info and factory_account_id are
                                        // all present.
                                        if (AccountManager.getCurrentUser()!=null&&AccountManager.getCurrentUser().getFactory_info()!=null&&AccountManager.getCurrentUser().getFactory_info().getFactory_account_id()!=null&&taskList.get(i).getParticipator().getId().equals(AccountManager.getCurrentUser().getFactory_info().getFactory_account_id())) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                }

                                // getNewTaskList reorders in place and returns the list it was
                                // given, so taskList is still the same list object after this
                                // assignment.
                                taskList = getNewTaskList(taskList);
                                if (tvPanater != null) {
                                    // The label counts the participants that remain after
                                    // filtering.
                                    tvPanater.setText(taskList.size() + "人参与项目");
                                    tvPanater.setVisibility(View.VISIBLE);
                                }
                            } else if (tvPanater != null) {
                                tvPanater.setVisibility(View.GONE);
                            }

                            panaterAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();


    }

    // Moves the project manager to the front, then reorders the rest by operator type
    private List<OperatorParticipantBean> getNewTaskList(List<OperatorParticipantBean> taskList) {

        // Every entry whose participant id equals the manager id is swapped to index 0. With the
        // manager at index 3 of [A, B, C, M], swap(0, 3) gives [M, B, C, A]. If two entries match,
        // the later one ends up first.
        for (int i = 0; i < taskList.size(); i++) {

            if (taskList.get(i).getParticipant_id().equals(mBean.getManager_id())) {
                Collections.swap(taskList, 0, i);
            }
        }

        // Index 0 is left alone in this pass. An entry with a non-empty operator type trades
        // places with the first entry from index 1 before it whose type is empty, so it only moves
        // forward. If no such entry exists, nothing moves.
        for (int i = 1; i < taskList.size(); i++) {

            String s = ProjectUtil.getOperatorType(mBean, taskList.get(i).getParticipant_id());
            if (!TextUtils.isEmpty(s)) {
                // Worked example with M at 0: [M, A(no type), B(type), C(type)]. At i=2, B swaps
                // with A to give [M, B, A, C]. At i=3, C skips B, which has a type, and swaps with
                // A, giving [M, B, C, A].
                for (int i1 = 1; i1 < i; i1++) {
                    String s1 = ProjectUtil.getOperatorType(mBean, taskList.get(i1).getParticipant_id());
                    if (TextUtils.isEmpty(s1)) {
                        Collections.swap(taskList, i, i1);
                        break;
                    }
                }
            }

        }


        return taskList;
    }

    /**
     * Sets up the whole screen once the views are bound. EventBus is registered before loading
     * starts so update events are not missed. initView must run before setListener, because
     * setListener calls onRefresh, which starts initData with isTourist already read.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            // Only the is_tiandong flavor asks for location here, and the position is used for the
            // nearby-place search.
            requestLocationPermission();

        }
        if (SPUtils.getInstance().getBoolean("is_mijia")) {
            ll_send.setVisibility(View.VISIBLE);
        } else {
            ll_send.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        Log.e("01111314", "初始化了" + SPUtils.getInstance().getBoolean("isJIARUI"));
        mUser = AccountManager.getCurrentUser();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        initView();
        initRecyclerView();
        setListener();

        // GuiGui builds use the alternate bottom bar rlButtom1 and hide the horizontal action
        // strip hs together with rlButtom. All other builds do the opposite.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            hs.setVisibility(View.GONE);
            rlButtom1.setVisibility(View.VISIBLE);
            rlButtom.setVisibility(View.GONE);
        } else {
            hs.setVisibility(View.VISIBLE);
            rlButtom1.setVisibility(View.GONE);
            rlButtom.setVisibility(View.VISIBLE);
        }
        // The image entry tvImage shows only for one specific store id. Any other store id, or
        // none, hides it.
        if (!TextUtils.isEmpty(AccountManager.getCurrentUser().getNew_store_id())) {
            if (AccountManager.getCurrentUser().getNew_store_id().equals("2d7d7d30-57d5-11ec-9b92" +
                    "-afa1d626a642")) {
                tvImage.setVisibility(View.VISIBLE);
            } else {
                tvImage.setVisibility(View.GONE);
            }
        } else {
            tvImage.setVisibility(View.GONE);
        }
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            tvImageCao.setVisibility(View.VISIBLE);
        } else {
            tvImageCao.setVisibility(View.GONE);
        }


        // Content view of the activity window, used only to measure the drag area for the send
        // button.
        content = getActivity().getWindow().findViewById(android.R.id.content);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // the usable height is the measured height of the content view
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only the first measurement is kept, so later size changes of the content view do
                // not move the drag bound. Returning true lets drawing continue.
                if (!hasMeasured) {
                    screenHeight = content.getMeasuredHeight();

                    hasMeasured = true;
                }

                return true;
            }
        });


        sendCC.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记录移动的最后的位置

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Movement since the previous event is added to all four edges. Example: a
                        // 100 px wide button at left 10 moved by dx = -30 gives left -20. The
                        // check below then clamps it to left 0 and right 100, keeping the width.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();

                        }
                        // Right and bottom are clamped the same way, so the button always stays
                        // fully inside screenWidth by screenHeight.
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();

                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // The button is moved with layout() alone, without changing its layout
                        // params, so a later layout pass of its parent can place it back.
                        v.layout(left, top, right, bottom);

                        // 将当前的位置再次设置为移动的最后位置
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;


                    case MotionEvent.ACTION_UP:
                        // a release within 5 pixels of the press counts as a click
                        int disX = (int) (event.getRawX() - downX);
                        int disY = (int) (event.getRawY() - downY);
                        int disXb = Math.abs(disX);
                        int disYb = Math.abs(disY);
                        // Example: pressed at (200, 300) and released at (203, 296). Both
                        // distances are at most 5, so this counts as a tap. A release at (210,
                        // 300) is 10 px away and counts as a drag.
                        if (disXb <= 5 && disYb <= 5) {
                            clickormove = true;
                        } else {
                            clickormove = false;
                        }
                        break;
                }

                // Returning false lets the view's own touch handling run, so the click listener
                // still fires after a drag. clickormove is what filters drags out there.
                return false;
            }
        });

        sendCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A drag that ends on the button is ignored. For a tap, the button is disabled for
                // two seconds to block repeated dialogs, and the send callbacks also re-enable it.
                if (clickormove) {
                    if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                        TianDongCCDialog.create().show(ProjectDetailDelegate.this, getContext());
                        sendCC.setEnabled(false);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                sendCC.setEnabled(true);
                            }
                        }, 2000);
                    } else {
                        SendCCBeforeDialog.create().showDialog(getContext());
                        sendCC.setEnabled(false);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                sendCC.setEnabled(true);
                            }
                        }, 2000);
                    }
                }
            }
        });
        // The user id chosen in the TianDongCC dialog arrives here and starts sendTiandong with
        // the current selection.
        LiveEventBus.get("TianDongCC", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                sendTiandong(idList, aLong);
            }
        });
        // The send button shows for IS_MENC users unless switchMenC is on. The is_tiandong flavor
        // shows it in every case.
        if (SPUtils.getInstance().getBoolean("IS_MENC") && !SPUtils.getInstance().getBoolean("switchMenC"
                , false)) {
            sendCC.setVisibility(View.VISIBLE);
        } else {
            sendCC.setVisibility(View.GONE);
        }
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            sendCC.setVisibility(View.VISIBLE);
        }
        LiveEventBus.get("CaveClick", CaveClickBean.class).observe(this, new Observer<CaveClickBean>() {

            @Override
            public void onChanged(CaveClickBean caveClickBean) {
                Log.e("CaveClick", "id为：" + caveClickBean.getId());
                // Unticking removes the first matching id, and ticking appends without a duplicate
                // check. The counter shows the list size and hides itself at zero.
                if (!caveClickBean.isCheck()) {
                    for (int i = 0; i < idList.size(); i++) {
                        if (idList.get(i).equals(caveClickBean.getId())) {
                            idList.remove(i);
                            break;
                        }
                    }
                    if (idList.size() == 0) {
                        idNum.setVisibility(View.INVISIBLE);
                    } else {
                        idNum.setVisibility(View.VISIBLE);
                    }
                    idNum.setText(String.valueOf(idList.size()));
                } else {
                    idList.add(caveClickBean.getId());
                    idNum.setVisibility(View.VISIBLE);
                    idNum.setText(String.valueOf(idList.size()));
                }

            }
        });
        // Confirm step of the send flow. send reads idList as it is when the event arrives.
        LiveEventBus.get("sendCC", Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean s) {
                send(idList);

            }
        });
        LiveEventBus.get("sendCCId", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                // The chosen brand is kept for send, and the next dialog shows how many caves are
                // selected.
                ccId = s;
                SendCCDialog.create().showDialog(getContext(), idList.size());
            }
        });
        LiveEventBus.get("123", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                Log.e("AAAA", "收到了" + installNumber);
                // Opens the install assignment. When an install task already exists, the user
                // confirms first. A finished task (progress 310) is reopened with redo-task and
                // its strong detail opens. An unfinished one is cancelled with cancel-task, and a
                // fresh install assignment opens. Without a task the assignment opens directly.
                // Every request uses installNumber from getNumber.
                if (isStrongInstallTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // The request is chosen when the user confirms, not when the dialog
                            // opens, so a getNumber that finished in between can change the
                            // outcome. Cancel does nothing.
                            if (isStrongInstallFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", installNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                // The screen may have been closed while the request
                                                // ran, so navigation is skipped in that case.
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, installNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                // Cancelling the old task comes before opening a new assignment,
                                // so the project never holds two open install tasks from this
                                // path.
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", installNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "install", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // The two dialog texts differ only in whether the task is reported as finished
                    // or as assigned.
                    if (isStrongInstallFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成安装，是否重新开启安装", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派安装，是否重新开启安装", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "install", "operatorId", ""));
                }
            }
        });
        LiveEventBus.get("StrongMeasure", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same flow as the install observer, for the measure category: it uses
                // measureNumber, treats progress 110 as finished, and opens a new assignment of
                // type measure.
                if (isStrongMeasureTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongMeasureFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", measureNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, measureNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", measureNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "measure", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongMeasureFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成测量，是否重新开启测量", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派测量，是否重新开启测量", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "measure", "operatorId", ""));
                }
            }
        });

        LiveEventBus.get("StrongDesign", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same flow for design: it uses designNumber, treats progress 210 as finished, and
                // opens a new assignment of type design.
                if (isStrongDesignTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongDesignFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", designNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, designNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", designNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "design", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongDesignFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成设计，是否重新开启设计", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派设计，是否重新开启设计", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "design", "operatorId", ""));
                }
            }
        });
        LiveEventBus.get("StrongSend", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Same flow for sending. The assignment type is goods, the finished code is 410
                // and the number is sendNumber.
                if (isStrongSendTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongSendFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", sendNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {

                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, sendNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", sendNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "goods", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongSendFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成送货，是否重新开启送货", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派送货，是否重新开启送货", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "goods", "operatorId", ""));
                }
            }
        });
    }

    /**
     * Sends the selected caves, or the whole project when idList is empty, to the brand in ccId.
     * Example: ids [a, b] become cave_ids "a,b" with is_all 0, while an empty list sends only
     * is_all 1. Every outcome re-enables the send button.
     */
    private void send(List<String> idList) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("project_id", ID);
        map.put("brand_id", ccId);

        if (idList.size() == 0) {
            map.put("is_all", 1);
        } else {
            String ids;
            if (idList.size() == 1) {
                ids = idList.get(0);
            } else {
                ids = String.join(",", idList);
            }
            Log.e("ids", "ids\u4e3a" + ids);
            map.put("is_all", 0);
            map.put("cave_ids", ids);
        }

        RestClient.builder()
                .url("/api/account/cave-cart-cc-new")
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        // On error the result dialog reports failure and the chosen brand is
                        // dropped, so the next send needs a new brand choice.
                        SendCCResultDialog.create().showDialog(getContext(), false,"");
                        sendCC.setEnabled(true);
                        ccId="";
                    }

                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        SendCCResultDialog.create().showDialog(getContext(), false,"");
                        sendCC.setEnabled(true);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // If the screen is gone nothing is touched. On success the selection and
                        // counter are cleared, the home list is told to refresh, and this page
                        // reloads.
                        if(isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            SendCCResultDialog.create().showDialog(getContext(), true,"");
                            idList.clear();
                            idNum.setVisibility(View.INVISIBLE);
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                            initData();
                        } else {
                            SendCCResultDialog.create().showDialog(getContext(), false,entity.getMsg());
                            ToastUtils.showShort(entity.getMsg());
                        }
                        sendCC.setEnabled(true);
                    }
                })


                .build()
                .post();
    }

    /**
     * Same request shape as send, but with the chosen user id instead of a brand and a different
     * endpoint. A loading spinner covers the request, and every callback stops it.
     */
    private void sendTiandong(List<String> idList, Long user_id) {
        // requireContext throws when the fragment is not attached, so this must run while the
        // screen is shown.
        LatteLoader.showLoading(requireContext());

        Log.e("AAAA14332", "CC结果：");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("project_id", ID);
        map.put("user_id", user_id);

        if (idList.size() == 0) {
            map.put("is_all", 1);
        } else {
            String ids;
            if (idList.size() == 1) {
                ids = idList.get(0);
            } else {
                // Ids are joined with commas, e.g. [x, y, z] gives "x,y,z".
                ids = String.join(",", idList);
            }
            Log.e("ids", "ids\u4e3a" + ids);
            map.put("is_all", 0);
            map.put("cave_ids", ids);
        }

        RestClient.builder()
                .url("/api/account/send_project_to_cc")
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        SendCCResultDialog.create().showDialog(getContext(), false, msg);
                        sendCC.setEnabled(true);
                        LatteLoader.stopLoading();
                    }

                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        SendCCResultDialog.create().showDialog(getContext(), false, "");
                        sendCC.setEnabled(true);
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The spinner is stopped before the isDestory check, so it closes even
                        // when the screen is already gone.
                        LatteLoader.stopLoading();
                        Log.e("AAAA14332", "CC结果：" + entity.getMsg());
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            SendCCResultDialog.create().showDialog(getContext(), true, "");
                            idList.clear();
                            idNum.setVisibility(View.INVISIBLE);
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();

                        } else {
                            SendCCResultDialog.create().showDialog(getContext(), false, entity.getMsg());
                            ToastUtils.showShort(entity.getMsg());

                        }
                        sendCC.setEnabled(true);
                    }
                })


                .build()
                .post();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Horizontal participant row bound to taskList.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlPanaterlist.setLayoutManager(linearLayoutManager);
        panaterAdapter.setNewData(taskList);
        rlPanaterlist.setAdapter(panaterAdapter);
    }

    /**
     * Switches the page to the DG layout. It hides the regular blocks, shows the DG block and
     * fills it from mBean and dgProject. Fields whose values are empty keep the text the layout
     * already has.
     */
    private void showDgProjectDetail(DgProject dgProject) {
        // Both objects are needed, because the DG block mixes the project's own fields with the
        // extra record.
        if(dgProject == null || mBean == null){
            return;
        }

        llProjectName.setVisibility(View.GONE);
        llProjectNo.setVisibility(View.GONE);
        ivProjectCheck.setVisibility(View.GONE);
        llShop.setVisibility(View.GONE);
        llConnect.setVisibility(View.GONE);
        caiLy.setVisibility(View.GONE);
        rlProjectStateTitle.setVisibility(View.GONE);
        llManager.setVisibility(View.GONE);
        rlProjectArea.setVisibility(View.GONE);

        rlDgProjectDetail.setVisibility(View.VISIBLE);

        llThird.setVisibility(View.GONE);
        llMendian.setVisibility(View.GONE);

        linTv.setVisibility(View.GONE);
        expandView.setVisibility(View.GONE);
        rlPanater.setVisibility(View.GONE);

        rlPanaterDg.setVisibility(View.VISIBLE);
        // The same adapter is moved to the DG list. initPanater runs as a separate request, so
        // taskList may still be empty or already filled at this point. The label shows
        // taskList.size() + 1.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlPanaterlistDg.setLayoutManager(linearLayoutManager);
        panaterAdapter.setNewData(taskList);
        rlPanaterlistDg.setAdapter(panaterAdapter);
        if(tvPanaterDg != null){
            taskList = getNewTaskList(taskList);
            tvPanaterDg.setText((taskList.size() + 1) + "人参与项目");
            tvPanaterDg.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(mBean.getLinkman())){
            tvDgCustomerName.setText(mBean.getLinkman());
        }
        if(!TextUtils.isEmpty(mBean.getPhone())){
            tvDgCustomerPhone.setText(mBean.getPhone());
        }

        if(!TextUtils.isEmpty(mBean.getName())){
            tvDgProjectName.setText(mBean.getName());
        }
        if(!TextUtils.isEmpty(dgProject.getOrder_date())){
            tvDgOrderDate.setText(dgProject.getOrder_date());
        }

        if(!TextUtils.isEmpty(dgProject.getHouse_style())){
            tvDgHouseStyle.setText(dgProject.getHouse_style());
        }
        // House type codes 1 to 3 map to labels, and any other code sets an empty text.
        if(dgProject.getHouse_type() != null){
            String houseType = "";
            switch (dgProject.getHouse_type()){
                case 1:
                    houseType = "精装房";
                    break;
                case 2:
                    houseType = "毛坯房";
                    break;
                case 3:
                    houseType = "旧房改造";
                    break;
            }
            tvDgHouseType.setText(houseType);
        }
        // Renovation stage codes 1 to 3 map to labels, and other codes give an empty text.
        if(dgProject.getRenovation_stage() != null){
            String renovationStage = "";
            switch (dgProject.getRenovation_stage()){
                case 1:
                    renovationStage = "准备阶段";
                    break;
                case 2:
                    renovationStage = "正在装修";
                    break;
                case 3:
                    renovationStage = "已经装修完";
                    break;
            }
            tvDgRenovationStage.setText(renovationStage);
        }
        if(!TextUtils.isEmpty(mBean.getArea())){
            tvDgArea.setText(mBean.getArea());
        }
        if(!TextUtils.isEmpty(mBean.getAddress())){
            tvDgAddress.setText(mBean.getAddress());
        }


        // The salesman line comes from the first contact: its link man, followed by the phone in
        // brackets when there is one, e.g. the name then " (phone)".
        if(mBean.getProject_contact() != null && mBean.getProject_contact().getData() != null && !mBean.getProject_contact().getData().isEmpty()){
            ProjectConTactBean.ProjectContactDetail projectContactDetail = mBean.getProject_contact().getData().get(0);
            if(projectContactDetail != null && !TextUtils.isEmpty(projectContactDetail.getLink_man())){
                tvDgSalesman.setText(projectContactDetail.getLink_man() + (TextUtils.isEmpty(projectContactDetail.getLink_man_phone()) ? "" : " (" + projectContactDetail.getLink_man_phone() + ")"));
            }
        }


        if(!TextUtils.isEmpty(dgProject.getMain_room())){
            tvDgMainRoom.setText(dgProject.getMain_room());
        }
        if(!TextUtils.isEmpty(dgProject.getGuest_room())){
            tvDgGuestRoom.setText(dgProject.getGuest_room());
        }
        if(!TextUtils.isEmpty(dgProject.getStudy_room())){
            tvDgStudyRoom.setText(dgProject.getStudy_room());
        }
        if(!TextUtils.isEmpty(dgProject.getKids_room())){
            tvDgKidsRoom.setText(dgProject.getKids_room());
        }
        if(!TextUtils.isEmpty(dgProject.getParents_room())){
            tvDgParentsRoom.setText(dgProject.getParents_room());
        }
        if(!TextUtils.isEmpty(dgProject.getFlex_room())){
            tvDgFlexRoom.setText(dgProject.getFlex_room());
        }
        if(!TextUtils.isEmpty(dgProject.getLiving_room())){
            tvDgLivingRoom.setText(dgProject.getLiving_room());
        }
        if(!TextUtils.isEmpty(dgProject.getDining_room())){
            tvDgDiningRoom.setText(dgProject.getDining_room());
        }
        if(!TextUtils.isEmpty(dgProject.getEntryway())){
            tvDgEntryway.setText(dgProject.getEntryway());
        }
        if(!TextUtils.isEmpty(dgProject.getKitchen())){
            tvDgKitchen.setText(dgProject.getKitchen());
        }
        if(!TextUtils.isEmpty(dgProject.getBalcony())){
            tvDgBalcony.setText(dgProject.getBalcony());
        }
        if(!TextUtils.isEmpty(dgProject.getWall())){
            tvDgWall.setText(dgProject.getWall());
        }
        // Style codes 1 to 6 map to labels, and other codes give an empty text.
        if(dgProject.getStyle() != null){
            String style = "";
            switch (dgProject.getStyle()){
                case 1:
                    style = "现代";
                    break;
                case 2:
                    style = "轻奢";
                    break;
                case 3:
                    style = "中式";
                    break;
                case 4:
                    style = "新中式";
                    break;
                case 5:
                    style = "欧式";
                    break;
                case 6:
                    style = "北欧";
                    break;
            }
            tvDgStyle.setText(style);
        }
        // The special note falls back to the project's remarks when the DG note is empty.
        if(!TextUtils.isEmpty(dgProject.getSpecial_note())){
            tvDgSpecialNote.setText(dgProject.getSpecial_note());
        }else if(!TextUtils.isEmpty(mBean.getRemarks())){
            tvDgSpecialNote.setText(mBean.getRemarks());
        }
        if(!TextUtils.isEmpty(dgProject.getHardware_note())){
            tvDgHardwareNote.setText(dgProject.getHardware_note());
        }



        // Toggles the room-info block and its arrow. The listener is set again on each call and
        // replaces the previous one.
        llDgRoomInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(llDgRoomInfoContent.getVisibility() == View.VISIBLE){
                    llDgRoomInfoContent.setVisibility(View.GONE);
                    imgDgRoomExpand.setImageResource(R.drawable.iv_detail_expand);
                }else{
                    llDgRoomInfoContent.setVisibility(View.VISIBLE);
                    imgDgRoomExpand.setImageResource(R.drawable.iv_detail_collapse);
                }
            }
        });
    }

    /**
     * Loads the task-status list and derives the per-category Task and Finish flags and task
     * numbers that the strong-task observers and the operate popup read.
     */
    private void getNumber(String projectId) {
        RestClient
                .builder()
                .url("/api/account/project-task-status/" + projectId)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        // An unsuccessful response shows a toast and leaves every flag and number
                        // as it was.
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        Log.e("AAAA", "任务列表结果:" + entity.getObj());
                        String list = entity.getObj();
                        List<MyMissionStrongBean> myMissionBeanList = JSONArray.parseArray(list, MyMissionStrongBean.class);
                        Log.e("AAAA", "任务列表结果:" + myMissionBeanList.size());
                        // An empty list resets every flag to false. In the other branch flags are
                        // only ever set to true, so a flag left true by an earlier call stays
                        // true.
                        if (myMissionBeanList.size() == 0) {
                            isStrongMeasureTask = false;
                            isStrongMeasureFinish = false;
                            isStrongDesignTask = false;
                            isStrongDesignFinish = false;
                            isStrongSendTask = false;
                            isStrongSendFinish = false;

                            isStrongInstallTask = false;
                            isStrongInstallFinish = false;
                        } else if (myMissionBeanList.size() != 0) {
                            for (int i = 0; i < myMissionBeanList.size(); i++) {
                                List<MyMissionStrongBean.ProjectDispatchStatusDTO> projectDispatchStatusDTOS = myMissionBeanList.get(i).getProject_dispatch_status();
                                // Only the first dispatch status of each entry is read, and it
                                // must exist.
                                String progress_number = projectDispatchStatusDTOS.get(0).getProgress_number();
                                Log.e("1356", progress_number);
                                // The hundreds digit names the category: 1 measure, 2 design, 4
                                // send, 3 install. Codes x01 and x02 mark an open task and x10 a
                                // finished one. Example: "310" sets isStrongInstallTask and
                                // isStrongInstallFinish and stores that entry's number as
                                // installNumber.
                                if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("110")) {//测量列表
                                    isStrongMeasureTask = true;
                                    if (progress_number.equals("110")) {
                                        isStrongMeasureFinish = true;
                                    }
                                    // When several entries fall in one category, the last one in
                                    // the list sets the number.
                                    measureNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("210")) {//设计列表
                                    isStrongDesignTask = true;
                                    if (progress_number.equals("210")) {
                                        isStrongDesignFinish = true;
                                    }
                                    designNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("410")) {//发货列表
                                    isStrongSendTask = true;
                                    if (progress_number.equals("410")) {
                                        isStrongSendFinish = true;
                                    }
                                    sendNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("310")) {//安装列表
                                    isStrongInstallTask = true;
                                    if (progress_number.equals("310")) {
                                        isStrongInstallFinish = true;
                                    }
                                    installNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                // Codes ending in 00 only record the task number and leave the
                                // flags alone.
                                switch (progress_number) {
                                    case "100": //测量列表
                                        measureNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "200": //设计列表
                                        designNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "300": //安装列表
                                        installNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "400": //发货列表
                                        sendNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                }
                            }
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the project and drives the rest of the page. Every reload comes through here, whether
     * from pull-to-refresh, an update event or the end of an action.
     */
    private void initData() {
        if (TextUtils.isEmpty(ID) || isDestoryed) return;
        RestClient.builder()
                .url("/api/account/projects/" + ID)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // On network failure the cached project from greenDAO is shown instead.
                        // The participant row is hidden because participants are not part of the
                        // cache.
                        if (isDestoryed) return;
                        mBean = projectBeanDao.load(ID);
                        if (mBean == null) return;
                        managers = mBean.getManager_persons();
                        if (rlPanater != null) {
                            rlPanater.setVisibility(View.GONE);
                        }
                        if (mBean == null) {
                            return;
                        }
                        caveList = mBean.getCaves();
                        if (caveList != null && caveList.size() > 0) {
                            //去离线数据适配本地的
                            Iterator<CaveBean> it = caveList.iterator();
                            // Caves marked offline are dropped through the iterator, which is the
                            // safe way to remove while iterating. dealCaves then merges offline
                            // caves from the separate local record.
                            while (it.hasNext()) {
                                CaveBean bean = it.next();
                                if ("1".equals(bean.getIsOffline())) {
                                    it.remove();
                                }
                                bean.setType(0);
                            }
                        }
                        dealCaves();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        try {
                            String s = entity.getObj();
                            Log.e("1422AAAA", s);
                            // Success path: mBean is parsed with Gson, while the caves come from
                            // ProjectBeanUtils parsing the same raw JSON.
                            mBean = GsonUtil.getGson().fromJson(s, ProjectBean.class);
                            Log.e("mBean", "mBean.getManager_id():" + mBean.getManager_id());
                            Log.e("mBean", "mBean.getManager_id():" + (mUser == null ? null : mUser.getId()));
                            // True when the current user is the project's manager. It selects the
                            // manager variant of the strong task popup.
                            isStrongManger = mUser != null && TextUtils.equals(mBean.getManager_id(), mUser.getId());
                            managers = mBean.getManager_persons();

                            caveList = ProjectBeanUtils.praceProjectCave(s);
                            if (mBean == null) return;

                            // 解析 price_sheet 和 price_sheet_quick 的时间与金额
                            String priceSheetPrePrice = "";
                            String priceSheetUpdateAt = "";
                            String priceSheetDiscountPrice = "";

                            String priceSheetQuickPrePrice = "";
                            String priceSheetQuickUpdateAt = "";
                            String priceSheetQuickDiscountPrice = "";
                            // The raw JSON is parsed again with fastjson to read the two price
                            // sheets, which are not taken from mBean.
                            JSONObject sourceBean = JSON.parseObject(s);
                            if (sourceBean == null) return;
                            JSONObject priceSheetObject = sourceBean.getJSONObject("price_sheet");
                            if (priceSheetObject != null) {
                                priceSheetUpdateAt = priceSheetObject.getString("updated_at");
                                priceSheetPrePrice = priceSheetObject.getString("pre_money");
                                priceSheetDiscountPrice = priceSheetObject.getString("discount_money");
                            }
                            JSONObject priceSheetQuickObject = sourceBean.getJSONObject("price_sheet_quick");
                            if (priceSheetQuickObject != null) {
                                priceSheetQuickUpdateAt = priceSheetQuickObject.getString("updated_at");
                                priceSheetQuickPrePrice = priceSheetQuickObject.getString("pre_money");
                                priceSheetQuickDiscountPrice = priceSheetQuickObject.getString("discount_money");
                            }

                            // Shows the price from whichever sheet was updated more recently.
                            // Example: price_sheet updated later than price_sheet_quick means
                            // setMoney gets price_sheet's amounts. With only one sheet that one is
                            // used, and with none a dash is shown.
                            if (!TextUtils.isEmpty(priceSheetUpdateAt) && !TextUtils.isEmpty(priceSheetQuickUpdateAt)) {
                                if (TimeUtils.string2Millis(priceSheetUpdateAt) > TimeUtils.string2Millis(priceSheetQuickUpdateAt)) {
                                    setMoney(priceSheetPrePrice, priceSheetDiscountPrice);
                                } else {
                                    setMoney(priceSheetQuickPrePrice, priceSheetQuickDiscountPrice);
                                }
                            } else if (!TextUtils.isEmpty(priceSheetUpdateAt)) {
                                setMoney(priceSheetPrePrice, priceSheetDiscountPrice);
                            } else if (!TextUtils.isEmpty(priceSheetQuickUpdateAt)) {
                                setMoney(priceSheetQuickPrePrice, priceSheetQuickDiscountPrice);
                            } else {
                                tvBussinessPrice.setText("——");
                            }

                            // Only an already cached project is overwritten, tagged with the
                            // current user id. Nothing is inserted when there is no cached copy.
                            ProjectBean projectBean = projectBeanDao.load(mBean.getId());
                            if (projectBean != null && mUser != null) {
                                mBean.setUserId(mUser.getId());
                                projectBeanDao.update(mBean);
                            }
                            boolean isDg = false;
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            if (currentUser != null && currentUser.getIs_dg() != null) {
                                isDg = currentUser.getIs_dg() == 1;
                            }
                            // DG users also fetch the extra record, and its success switches the
                            // layout through showDgProjectDetail. Errors are only logged, so the
                            // regular layout stays.
                            if (isDg) {
                                // 获取DG项目额外信息
                                RestClient.builder()
                                        .url("/api/shop/get_dg_project_extra")
                                        .params("project_id", ID)
                                        .error(new IError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                Log.e("GetDgProjectExtra", "错误: " + code + ", " + msg);
                                            }
                                        })
                                        .failure(new IFailure() {
                                            @Override
                                            public void onFailure() {
                                                Log.e("GetDgProjectExtra", "请求失败");
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                Log.e("GetDgProjectExtra", "成功: " + entity.getMsg());
                                                Log.e("GetDgProjectExtra", "返回数据: " + entity.getObj());
                                                // A response that does not parse into a DgProject
                                                // keeps the regular layout and stored dgProject
                                                // unchanged.
                                                DgProject dgProject = JSON.parseObject(entity.getObj(), DgProject.class);
                                                if (dgProject != null) {
                                                    Log.e("GetDgProjectExtra", "解析成功: " + dgProject.toString());
                                                    // 保存到类的成员变量，以便在其他地方使用
                                                    ProjectDetailDelegate.this.dgProject = dgProject;
                                                    // 在 UI 中显示 DG 项目信息
                                                    showDgProjectDetail(dgProject);
                                                } else {
                                                    Log.e("GetDgProjectExtra", "解析失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .get();
                            }

                            // Requests start in this order: participants, panoramas, the guigui
                            // checks and cover downloads. The cave list and bottom bar appear from
                            // the panorama callback, which calls dealCaves and then showData.
                            initPanater();
                            initRedRoom();
                            initguigui();
                            downloadCovers();
                            // A cave id from the arguments opens the drawing flow after each
                            // successful load.
                            if (!TextUtils.isEmpty(caveHmcId)) {
                                jumpHmc(caveHmcId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("7788", "错误了：" + e.getMessage());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Shows the pre-discount price minus the discount. BigDecimal does the subtraction exactly,
     * and the result is shown as a double: "1200" minus "200" shows "1000.0", and "1200.50" minus
     * "200.25" shows "1000.25". Without a discount the pre price is shown as given.
     */
    private void setMoney(String priceSheetPrePrice, String priceSheetDiscountPrice) {
        if (!TextUtils.isEmpty(priceSheetDiscountPrice) && !TextUtils.isEmpty(priceSheetPrePrice)) {
            // A value that is not a number makes the BigDecimal constructor throw
            // NumberFormatException, which reaches the catch in initData.
            BigDecimal approvePrice1 = new BigDecimal(priceSheetPrePrice);
            BigDecimal approvePrice2 = new BigDecimal(priceSheetDiscountPrice);
            BigDecimal subReducedPrice = approvePrice1.subtract(approvePrice2);
            // 转换为 double 类型
            double adjustedReducedPrice = subReducedPrice.doubleValue();
            tvBussinessPrice.setText(String.valueOf(adjustedReducedPrice)); // 显示差额
        } else if (!TextUtils.isEmpty(priceSheetPrePrice)) {
            tvBussinessPrice.setText(priceSheetPrePrice);
        } else {
            tvBussinessPrice.setText("——");
        }
    }

    /**
     * Registers the user's HMC account when isIs_bind_hmc is false. On success the local profile
     * is marked bound, so later calls skip the request.
     */
    private void initHMC() {
        if (!mUser.isIs_bind_hmc()) {
            RestClient.builder()
                    .url("/api/account/register-hmc-account")
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                mUser.setIs_bind_hmc(true);
                            }
                        }
                    })
                    .build()
                    .post();
        }
    }

    /**
     * Fetches panoramas and appends each to caveList as a CaveBean flagged redRoom, carrying its
     * id, name, thumbnail, room url, panorama id, platform and creation time. dealCaves runs on
     * every successful response, even one with no panoramas, because it leads to showData.
     */
    private void initRedRoom() {
        RestClient.builder()
                .url("/api/account/panoramas")
                .loader(getContext())
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            //红屋数据请求回来了。合并
                            redRoomBeanList = GsonUtil.getGson().fromJson(entity.getObj(), new TypeToken<List<RedRoomBean>>() {
                            }.getType());
                            // The appended panorama entries are rebuilt on each load, because
                            // initData replaces caveList before this request.
                            if (redRoomBeanList != null && redRoomBeanList.size() > 0) {
                                for (RedRoomBean redRoomBean : redRoomBeanList) {
                                    CaveBean tempCave = new CaveBean();
                                    tempCave.setRedRoom(true);
                                    tempCave.setId(String.valueOf(redRoomBean.getId()));
                                    tempCave.setName(redRoomBean.getName());
                                    tempCave.setThumbnail(redRoomBean.getSrc());
                                    tempCave.setRoomUrl(redRoomBean.getUrl());
                                    tempCave.setPanorama_id(redRoomBean.getPanorama_id());
                                    tempCave.setPlatform(redRoomBean.getPlatform());
                                    tempCave.setCreated_at(redRoomBean.getCreated_at());
                                    caveList.add(tempCave);
                                }

                            }
                            dealCaves();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Merges offline caves into caveList when the local record belongs to the current user. A
     * local cave with the same id replaces the server one and moves to the end. An unmatched local
     * cave is appended unless do_delete is 1. Example: server [A, B] and local [B', C] give [A,
     * B', C]. showData runs in every case.
     */
    private void dealCaves() {
        Log.e("刷新", "处理洞口" + ID);
        mBeanLocal = projectLocalBeanListDao.load(ID);
        // The local record counts only when its user id equals the current user's, so another
        // account's offline data on the same device is not merged.
        if (mBeanLocal != null && mBeanLocal.getProjectBean() != null && mUser != null && mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) {
            Log.e("刷新", "走if了" + ID);
            List<CaveBean> loacalCaves = mBeanLocal.getProjectBean().getCaves();
            List<CaveBean> mData = new ArrayList<>();
            if (loacalCaves != null && loacalCaves.size() > 0) {
                if (caveList != null && caveList.size() > 0) {
                    mData.addAll(caveList);
                    for (int i = 0; i < loacalCaves.size(); i++) {
                        boolean isContain = false;
                        Iterator<CaveBean> iterator = mData.iterator();
                        while (iterator.hasNext()) {
                            CaveBean caveBean = iterator.next();
                            // mData is a scratch copy, so matched server caves are removed from it
                            // as they are found while caveList receives the replacement.
                            if (caveBean != null && loacalCaves.get(i).getId().equals(caveBean.getId())) {
                                iterator.remove();
                                caveList.remove(caveBean);
                                caveList.add(loacalCaves.get(i));
                                isContain = true;
                                break;
                            }
                        }
                        Log.e("刷新", "走if了" + isContain);
                        // A matched local cave replaces the server one even with do_delete 1. This
                        // check only stops an unmatched deleted cave from being added.
                        if (loacalCaves.get(i).getDo_delete() != 1) {
                            if (!isContain && loacalCaves.get(i).getDo_delete() != 1) {
                                Log.e("刷新", "走if了" + (loacalCaves.get(i).getDo_delete() != 1));
                                // The unmatched local cave is appended to caveList, which keeps
                                // every replacement made above.
                                caveList.add(loacalCaves.get(i));
                            }
                        }
                    }
                } else {//原始为空的情况
                    // With no server caves, caveList becomes the local cave list. No do_delete
                    // filter applies here.
                    Log.e("刷新", "走else了" + ID);
                    caveList = mData;
                    mData.addAll(loacalCaves);
                }
            }
        }
        showData();
    }

    /**
     * 初始化柜柜信息 检查用户是否已经创建 true:初始化订单数据
     */
    private void initguigui() {

        // is_exist 1 leads to the order check, and is_one_week_login is stored for the prompt
        // there. fastjson's getIntValue yields 0 for a missing key.
        RestClient.builder()
                .url("api/account/check/phone")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity entity) {
                                       if (entity.isSuccessful()) {
                                           com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(entity.getObj());
                                           isExist = object.getIntValue("is_exist");
                                           isOneWeeklogin = object.getIntValue("is_one_week_login");
                                           if (isExist == 1) {
                                               initguiguiOrder();
                                           }
                                       } else {
                                           ToastUtils.showLong(entity.getMsg());
                                       }
                                   }
                               }

                )
                .build()
                .get();

    }

    /**
     * 初始化柜柜订单信息  检查订单是否已经创建，未创建时提示创建
     */
    private void initguiguiOrder() {
        // Offers to create an order only when none exists, the guigui argument is 1 and
        // is_one_week_login is 1. Confirming calls createguiguiOrder.
        RestClient.builder()
                .url("api/account/check/order")
                .params("project_id", mBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity entity) {
                                       if (entity.isSuccessful()) {
                                           com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(entity.getObj());
                                           if (object == null) return;
                                           isExistOrder = object.getIntValue("is_exist");

                                           // Any existing order, or any other flag values, means
                                           // no prompt at all.
                                           if (isExistOrder == 0) {
                                               if (guigui == 1 && isOneWeeklogin == 1) {
                                                   guiguiDialog = TextDialog.create();
                                                   guiguiDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                                                                        @Override
                                                                                        public void sure() {
                                                                                            createguiguiOrder();
                                                                                        }

                                                                                        @Override
                                                                                        public void cancel() {
                                                                                            guiguiDialog.dismiss();
                                                                                        }
                                                                                    }

                                                   );
                                                   guiguiDialog.showDialog(getContext(), "创建订单提示", "是否同时在柜柜中创建订单？", "稍后", "立即创建");
                                               }
                                           }
                                       } else {
                                           ToastUtils.showLong(entity.getMsg());
                                       }


                                   }
                               }

                )
                .build()
                .get();
    }


    /**
     * Caches cave thumbnails locally. images and tags are parallel lists, so index i holds cave
     * i's thumbnail url and id. Downloads start only when a cached project with caves exists.
     */
    private void downloadCovers() {
        images.clear();
        tags.clear();
        if (caveList != null && caveList.size() > 0) {
            for (CaveBean bean : caveList) {
                images.add(bean.getThumbnail());
                tags.add(bean.getId());
            }
        }
        // With no caves, or no cached project, nothing is downloaded and the cache is not touched.
        if (images.size() > 0) {
            ProjectBean bean = projectBeanDao.load(mBean.getId());
            if (bean != null) {
                List<CaveBean> caves = projectBeanDao.load(mBean.getId()).getCaves();
                if (caves != null && caves.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        downLoad(bean, images.get(i), i, tags, caves);
                    }
                }
            }
        }
    }

    /**
     * Downloads one thumbnail with Glide. When the file is ready, every cached cave whose id
     * matches tags[position] gets the local file path as its thumbnail, and the whole cave list is
     * written back. Returning false keeps Glide's normal handling, and a failed download changes
     * nothing.
     */
    private void downLoad(ProjectBean bean, String url, int position, List<String> tags, List<CaveBean> list) {
        if (isDestoryed) return;
        Glide.with(getContext()).downloadOnly().load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                // Several callbacks may finish in any order. Each one writes the
                                // full list, and the list already carries the changes of earlier
                                // callbacks.
                                if (tags.get(position).equals(list.get(i).getId())) {
                                    list.get(i).setThumbnail(resource.getAbsolutePath());
                                }
                            }
                            bean.setCaves(list);
                            bean.setUserId(mUser.getId());
                            projectBeanDao.update(bean);

                        } catch (Exception e) {
                            ToastUtils.showShort("数据异常，请返回重试");
                        }
                        return false;
                    }
                }).preload();
    }


    /**
     * Stores the first dispatch progress number, or "0" when there is none, in the
     * PROJECT_PROGRESSNUM preference. It then picks the bottom bar state from the stage and the
     * role.
     */
    private void checkOperate() {
        String progress_number = "0";
        if (mBean.getProject_dispatch_status() != null && mBean.getProject_dispatch_status().size() > 0) {
            progress_number = mBean.getProject_dispatch_status().get(0).getProgress_number();
        }
        SPUtils.getInstance().put("PROJECT_PROGRESSNUM", progress_number);
        // Closed (0) and accepted (6, 7) projects get add disabled, operate enabled and the
        // manager entries shown, whatever the role.
        if (mStageId.equals("0")) {
            Log.e("showBottom", "showBottom1");
            showBottom(false, true, true);
        } else if (mStageId.equals("6")) {
            showBottom(false, true, true);
            Log.e("showBottom", "showBottom2");
        } else if (mStageId.equals("7")) {
            showBottom(false, true, true);
            Log.e("showBottom", "showBottom2");
        } else if (userType == "USER_TYPE_MANAGER") {    //总包管理
            if (AccountUtil.checkProjectProgress(userType)) {
                showBottom(true, true, true);
                Log.e("showBottom", "showBottom3");
            } else {
                showBottom(false, true, true);
                Log.e("showBottom", "showBottom4");
            }
        } else if (userType == "USER_TYPE_PARTICIPANT") {   //参与方
            showBottom(false, true, false);
            Log.e("showBottom", "showBottom5");
        } else if (userType == "USER_TYPE_WORKER_MEASURE") {
            //测量
            showBottom(true, true, false);
            Log.e("showBottom", "showBottom6");
        } else if (userType == "USER_TYPE_WORKER_DESIGN" || userType == "USER_TYPE_WORKER_INSTALL" || userType == "USER_TYPE_WORKER_GOODS") {

            if (SPUtils.getInstance().getBoolean("isStrong")) {
                if (isStrongDesign) {
                    showBottom(true, true, false);
                    Log.e("showBottom", "showBottom8");
                } else {
                    showBottom(false, true, false);
                    Log.e("showBottom", "showBottom9");
                }
            } else {
                showBottom(false, true, false);
                Log.e("showBottom", "showBottom10");
            }

        }
    }


    /**
     * 控制上下布局固定的按钮的显示情况
     */
    private void showBottom(boolean isShowAdd, boolean isShowOperate, boolean isShowManager) {

        // isShowAdd and isShowOperate are stored for the click handlers, and the backgrounds and
        // icons show the same state. The edit entry always looks active.
        this.isShowAdd = isShowAdd;
        this.isShowOperate = isShowOperate;

        if (isShowAdd) {
            rlAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
        } else {
            rlAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
        }

        if (isShowOperate) {
            Drawable top = getResources().getDrawable(R.drawable.iv_operate);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tvOperate.setCompoundDrawables(null, top, null, null);
            tvOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));
        } else {
            Drawable top = getResources().getDrawable(R.drawable.iv_operate_gray);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tvOperate.setCompoundDrawables(null, top, null, null);
            tvOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_select));
        }
        Drawable top = getResources().getDrawable(R.drawable.iv_detail_manager);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvEdit.setCompoundDrawables(null, top, null, null);
        tvEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));
        // The agreement entry follows isShowManager, except in the is_tiandong flavor, which
        // always shows it together with the sign confirm entry.
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            tvAgreement.setVisibility(View.VISIBLE);
        } else {
            tvAgreement.setVisibility(isShowManager ? View.VISIBLE : View.GONE);
        }

        tvSignConfirm.setVisibility(SPUtils.getInstance().getBoolean("is_tiandong") ? View.VISIBLE : View.GONE);

    }


    /**
     * Fills the page from mBean and caveList after every load. userType is set before checkOperate
     * and updateView, which both read it.
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        if (isDestoryed) return;
        // mStageId is the stage as text, e.g. stage 6 gives "6", and checkOperate and the stage
        // icon compare against it.
        mStageId = String.valueOf(mBean.getStage_id());

        /**测量位置个数设置*/
        if (caveList != null && caveList.size() >= 0 && tvSum != null) {
            tvSum.setText("共有测量位置：" + caveList.size());
        }

        /**根据用户信息设置项目角色权限*/
        if (isTourist) {
            userType = "USER_TYPE_PARTICIPANT";
            showBottom(false, false, false);

        } else {
            // A missing profile closes the screen before anything depends on the user id.
            if (mUser == null) {
                getSupportDelegate().pop();

                return;
            }
            String userId = mUser.getId();
            // UserUtils.getType maps the project and the user id to one of the role strings that
            // checkOperate and the click handlers compare.
            userType = UserUtils.getType(mBean, userId);
            Log.e("userType", "userType:" + userType);
            // Stage icon: a closed project shows one image, an accepted one (6 or 7) another, and
            // other stages none.
            if (mStageId.equals("0")) {
                ivProjectCheck.setVisibility(View.VISIBLE);
                ivProjectCheck.setImageResource(R.drawable.project_detail_close);
            } else if (mStageId.equals("6") || mStageId.equals("7")) {
                ivProjectCheck.setVisibility(View.VISIBLE);
                ivProjectCheck.setImageResource(R.drawable.project_detail_check);
            } else {
                ivProjectCheck.setVisibility(View.GONE);
            }
            checkOperate();
        }


        // The state change button shows only for project managers and never on a linked project.
        // GuiGui builds show it below in every case.
        if (isNew) {
            tvChangeState.setVisibility(View.GONE);
        } else if (mUser != null && mBean.getManager_persons() != null && mBean.getManager_persons().size() > 0 && mBean.getManager_persons().contains(mUser.getId())) {
            tvChangeState.setVisibility(View.VISIBLE);
        } else {
            tvChangeState.setVisibility(View.GONE);
        }
        // Dadian builds show the stored follow type and the change label, while other builds show
        // a hint text in gray.
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {


            tvChangeState.setText("更改状态");

            String follow_type = mBean.getFollow_type();
            tvProjectStateName.setText(TextUtils.isEmpty(follow_type) ? "未填写" : follow_type);
            tvProjectStateName.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));

        } else {
            tvChangeState.setText("立即设置");

            tvProjectStateName.setText("可设置正在跟进，签单，施工中");
            tvProjectStateName.setTextColor(ContextCompat.getColor(getContext(), R.color.project_detail_text_gray));

        }

        /**如果是柜柜就设置工程编号*/
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            // GuiGui builds also show the project number row, with a placeholder when the number
            // is empty.
            tvChangeState.setVisibility(View.VISIBLE);
            tvChangeState.setText("立即设置");
            llProjectNum.setVisibility(View.VISIBLE);
            tvPorjectNum.setText(!TextUtils.isEmpty(mBean.getProject_num()) ? mBean.getProject_num() : "未填写");

        }

        /**展示工程的联系方信息*/
        ProjectConTactBean peoject_contact = mBean.getPeoject_contact();
        // The contact section is built from the first contact. Type 1 fills the store block and
        // type 2 the third-party block. Other types leave both blocks as they were.
        if (peoject_contact != null && peoject_contact.getData() != null && !isNew && peoject_contact.getData().size() > 0) {
            contactDetailList = peoject_contact.getData();
            ProjectConTactBean.ProjectContactDetail proJectContact = contactDetailList.get(0);

            if (peoject_contact.getType() == 1) {
                //1 门店 2 第三方
                llThird.setVisibility(View.GONE);
                llMendian.setVisibility(View.VISIBLE);

                tvMendian.setText(proJectContact.getName());
                tvMenTime.setText(proJectContact.getCreated_at());

                tvMenConnectName.setText(proJectContact.getLink_man());

                tvMenConnectPhone.setText(proJectContact.getLink_man_phone());

            } else if (peoject_contact.getType() == 2) {
                llThird.setVisibility(View.VISIBLE);
                llMendian.setVisibility(View.GONE);

                tvThird.setText(proJectContact.getName());

                tvThirdConnectName.setText(proJectContact.getLink_man());
                tvThirdConnectPhone.setText(proJectContact.getLink_man_phone());

                tvState.setText(proJectContact.getProject_schedule());
                tvServiceat.setText(proJectContact.getService_at());

            }
        } else {
            llThird.setVisibility(View.GONE);
            llMendian.setVisibility(View.GONE);

        }

        // A linked project gets the alternate header color on the title, back button and top view.
        if (isNew) {
            view.setBackgroundResource(R.color.detail_new_bg);
            rlTitle.setBackgroundResource(R.color.detail_new_bg);
            ivBack.setBackgroundResource(R.color.detail_new_bg);
        }


        Log.e("mBean", "mBean:" + mBean.getId());


        // Task numbers are fetched again after each load.
        getNumber(mBean.getId());

        updateView();

        // The is_qx flavor also calls getQxUi, which only logs the task status.
        if (mBean != null && mBean.getId() != null) {
            if (SPUtils.getInstance().getBoolean("is_qx")) {
                getQxUi(mBean.getId());
            }
        }

    }

    /**
     * Requests the same task-status endpoint as getNumber and only logs the result.
     */
    private void getQxUi(String project_id) {

        RestClient.builder()
                .url("/api/account/project-task-status/" + project_id)

                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity responseEntity) {
                                       if (responseEntity.isSuccessful()) {
                                           responseEntity.getObj();
                                           Log.e("AAAA", "jsonObject:" + responseEntity.getObj());
                                       } else {
                                           Log.e("AAAA", responseEntity.getMsg());
                                       }


                                   }
                               }

                ).build()
                .get();


    }

    /**
     * Writes mBean's text fields into the page and rebuilds the cave list. Empty values show a
     * placeholder rather than a blank.
     */
    private void updateView() {
        String address = mBean.getAddress();
        String phone = mBean.getPhone();
        String linkman = mBean.getLinkman();
        Log.e("AAAA0229", "AAAA0229:" + linkman);
        String name = mBean.getName();
        String come_from = mBean.getCome_from();
        String intention_product = mBean.getIntention_product();
        String implement_manage = mBean.getImplement_manage();
        String implement_manage_phone = mBean.getImplement_manage_phone();
        String introducer_phone = mBean.getIntroducer_phone();
        String introducer = mBean.getIntroducer();
        String total_area = mBean.getTotal_area();
        boolean isNav = false;
        String oppositePerson = mBean.getOpposite_person();
        String oppositePersonPhone = mBean.getOpposite_person_phone();
        String remarks = mBean.getRemarks();
        String design_remarks = mBean.getCl_assign_note();

        /*
         * 展示面积
         * */
        if (TextUtils.isEmpty(total_area) || TextUtils.equals(total_area,"0")) {
            // An area of "0" counts as missing. Otherwise the square metre sign is appended, so
            // "85" is shown as 85 followed by the unit.
            tvArea.setText("——");
        } else {
            tvArea.setText(total_area + "㎡");
        }

        if (!TextUtils.isEmpty(design_remarks)) {
            tv_send.setText(design_remarks);
        } else {
            tv_send.setText("——");
        }

        ManagerBean manager = mBean.getManager();
        // The manager block shows name and phone, except in GuiGui builds or when there is no
        // manager. Then the placeholder shows and the phone and call icon are hidden.
        if (manager!=null&&VersionManager.currentVersion()!=VersionManager.VersionEnum.GuiGui){
            String name1 = mBean.getManager().getName();
            String phone1 = mBean.getManager().getPhone();
            tvManagerName.setText(name1);
            tvManagerPhone.setText(phone1);
        }else {
            tvManagerName.setText("未填写");
            tvManagerPhone.setVisibility(View.GONE);
            ivManagerCall.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(name)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(name);
        }

        if (TextUtils.isEmpty(come_from)) {
            tvComeFrom.setText("未填写");
        } else {
            tvComeFrom.setText(come_from);
        }

        if (TextUtils.isEmpty(intention_product)) {
            tvIntentProduct.setText("未填写");
        } else {
            tvIntentProduct.setText(intention_product);
        }

        // Without an opposite person, the phone and the call icon are hidden, and the name shows
        // the placeholder.
        if (TextUtils.isEmpty(oppositePerson)) {
            tvProjectOppositeName.setText("未填写");
            tvProjectOppositePhone.setVisibility(View.GONE);
            ivProjectOppositeCall.setVisibility(View.GONE);
        } else {
            tvProjectOppositePhone.setVisibility(View.VISIBLE);
            ivProjectOppositeCall.setVisibility(View.VISIBLE);
            tvProjectOppositeName.setText(oppositePerson);
            tvProjectOppositePhone.setText(oppositePersonPhone);

        }

        ChannelCompanyBean customer_source_company_obj = mBean.getCustomer_source_company_obj();
        SelectBean customer_source_category_obj = mBean.getCustomer_source_category_obj();
        // The company row shows only for source category type 1, with a placeholder when the
        // company or its name is missing.
        if (customer_source_category_obj != null) {
            if (customer_source_category_obj.getCategory_type() == 1) {
                llCompany.setVisibility(View.VISIBLE);
                if (customer_source_company_obj != null && !TextUtils.isEmpty(customer_source_company_obj.getCompany_name())) {
                    tvCompany.setText(customer_source_company_obj.getCompany_name());
                } else {
                    tvCompany.setText("未填写");
                }
            } else {
                llCompany.setVisibility(View.GONE);
            }
        } else {
            llCompany.setVisibility(View.GONE);
        }


        tvConnectName.setVisibility(View.VISIBLE);
        // Contact rows: with neither name nor phone, the placeholder shows and the call icon
        // hides. With a phone only, the name is hidden and the phone and call icon show. With a
        // name only, the phone and icon hide. The project manager and introducer rows below follow
        // the same rule.
        if (TextUtils.isEmpty(linkman)) {
            if (TextUtils.isEmpty(phone)) {
                tvConnectName.setText("未填写");
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvConnectName.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvConnectName.setText(linkman);
            if (TextUtils.isEmpty(phone)) {
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        }

        tvProjectManagerName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(implement_manage)) {
            if (TextUtils.isEmpty(implement_manage_phone)) {
                tvProjectManagerName.setText("未填写");
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);
            } else {
                tvProjectManagerName.setVisibility(View.GONE);
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(implement_manage_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvProjectManagerName.setText(implement_manage);
            if (TextUtils.isEmpty(implement_manage_phone)) {
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);
            } else {
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(implement_manage_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        }

        tvProjectIntroducerName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(introducer)) {
            if (TextUtils.isEmpty(introducer_phone)) {
                tvProjectIntroducerName.setText("未填写");
                tvProjectIntroducerPhone.setVisibility(View.GONE);
                ivProjectIntroducerCall.setVisibility(View.GONE);
            } else {
                tvProjectIntroducerName.setVisibility(View.GONE);
                tvProjectIntroducerPhone.setVisibility(View.VISIBLE);
                tvProjectIntroducerPhone.setText(introducer_phone);
                ivProjectIntroducerCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvProjectIntroducerName.setText(introducer);
            if (TextUtils.isEmpty(introducer_phone)) {
                tvProjectIntroducerPhone.setVisibility(View.GONE);
                ivProjectIntroducerCall.setVisibility(View.GONE);
            } else {
                tvProjectIntroducerPhone.setVisibility(View.VISIBLE);
                tvProjectIntroducerPhone.setText(introducer_phone);
                ivProjectIntroducerCall.setVisibility(View.VISIBLE);
            }
        }

        List<TaskToBean> projectStatueList = mBean.getProject_dispatch_status();

        // The state row shows the first dispatch status as text from TaskToUtil, with its update
        // time. An empty text hides both rows.
        if (projectStatueList != null && projectStatueList.size() > 0) {
            TaskToBean taskToBean = projectStatueList.get(0);
            String taskContent = TaskToUtil.getTaskContent(getContext(), taskToBean);
            if (!TextUtils.isEmpty(taskContent)) {
                rlProjectState.setVisibility(View.VISIBLE);
                rlTime.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("操作时间：");
                tvProjectTime.setText(taskToBean.getUpdated_at());
                tvStatue.setText(taskContent);
            } else {
                rlProjectState.setVisibility(View.GONE);
                rlTime.setVisibility(View.GONE);
            }
        } else {
            rlProjectState.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
        }

        // Navigation shows only when both latitude and longitude are non-empty. The address
        // placeholder is used only while navigation is hidden.
        CoordinateBean coordinate = mBean.getCoordinate();
        if (coordinate != null && !TextUtils.isEmpty(coordinate.getLatitude()) && !TextUtils.isEmpty(coordinate.getLongitude())) {
            isNav = true;
        }

        if (!isNav) {
            llNavigation.setVisibility(View.GONE);
            tvAddress.setText(TextUtils.isEmpty(address) ? "未填写" : address);
        } else {
            llNavigation.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        // Pending offline data of this user turns the notice into a sync prompt. Otherwise the
        // notice shows when the address, contact name or phone is missing.
        if (mBeanLocal != null && mBeanLocal.getProjectBean() != null && mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) {
            rlNotice.setVisibility(View.VISIBLE);
            tvTipContent.setText("你有未同步的离线数据，是否立即同步？");
            tvSync1.setText("立即同步");
        } else {
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(linkman) || TextUtils.isEmpty(phone)) {
                rlNotice.setVisibility(View.VISIBLE);
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        }


        tvRemarks.setText(TextUtils.isEmpty(remarks) ? "未填写" : remarks);

        // Groups caves by creation day, newest day first. Example: one cave created on day X and
        // two on a later day Y give two groups, Y with two caves and then X with one. A cave whose
        // created_at does not parse is left out.
        if (caveList != null && caveList.size() > 0) {
            llCaveList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            caveBeanList.clear();
            caves.clear();
            timeList.clear();
            for (CaveBean bean : caveList) {
                addListView(bean);
            }
            // Sorting with comparator puts the newest day first, because the day strings compare
            // like dates.
            Collections.sort(timeList, comparator);
            for (int i = 0; i < timeList.size(); i++) {
                CaveListBean bean = new CaveListBean();
                bean.setTime(timeList.get(i));
                List<CaveBean> carvesList = new ArrayList<>();
                // Each day collects the caves of every single-cave entry with that key, in the
                // order of caveList.
                for (int j = 0; j < caveBeanList.size(); j++) {
                    if (caveBeanList.get(j).getTime().equals(timeList.get(i))) {
                        carvesList.addAll(caveBeanList.get(j).getList());
                    }
                }
                bean.setList(carvesList);
                caves.add(bean);
            }
            // Old group views are removed first, so a refresh does not stack duplicate rows.
            llCaveList.removeAllViews();
            for (CaveListBean bean : caves) {
                List<CaveBean> list = bean.getList();
                Log.e("AAAA", "caveBeansAddView");
                CaveListView listView = new CaveListView(getContext(), this, userType, mBean, bean.getTime(), list, caveList);
                llCaveList.addView(listView);
            }
        } else {
            llCaveList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
        tv_project_no.setText(TextUtils.isEmpty(mBean.getProject_no()) ? "未填写" : mBean.getProject_no());
        tv_shop.setText(TextUtils.isEmpty(mBean.getArea()) ? "未填写" : mBean.getArea());

        // No extra record shows nothing. An extra record with an empty main material shows the
        // placeholder.
        String cailiao = "未填写";
        if (mBean.getProject_extra() == null) {
            cailiao = "";
        } else if (!TextUtils.isEmpty(mBean.getProject_extra().getMain_material())) {
            cailiao = mBean.getProject_extra().getMain_material();
        }
        cai_name.setText(cailiao);
        // Ends the pull-to-refresh animation, which is the point where a refresh visibly finishes.
        mRefreshLayout.finishRefresh();
    }

    // Wraps one cave in a list bean keyed by its creation day and records that day.
    private void addListView(CaveBean bean) {
        List<CaveBean> temp = new ArrayList<>();
        temp.add(bean);
        // created_at is parsed as yyyy-MM-dd HH:mm:ss and reformatted to its date part, so every
        // cave of one day shares a key. A ParseException skips the cave.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListBean caveListBean = new CaveListBean();
            Date updated_at = fmt.parse(bean.getCreated_at());
            SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd");
            String time = times.format(updated_at);
            caveListBean.setTime(time);
            caveListBean.setList(temp);
            caveBeanList.add(caveListBean);
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets flavor-dependent visibility before loading. isTourist is read here, ahead of
     * setListener starting the first load.
     */
    private void initView() {
        isTourist=SPUtils.getInstance().getBoolean("IS_TOURIST",true);
        if (!isNew) {
            tvBusiness.setVisibility(View.VISIBLE);
        } else {
            tvBusiness.setVisibility(View.GONE);
        }

        // IS_HAOYUNLAI users who are not agencies get the commit button, and that flavor also uses
        // the shorter add label.
        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            if (AccountManager.getCurrentUser() != null) {
                if (AccountManager.getCurrentUser().getIs_agency() != 1) {
                    rlCommit.setVisibility(View.VISIBLE);
                }
            }
            tvAdd.setText("添加测量");
        } else {
            tvAdd.setText("添加测量位置");
        }
        // Strong flavors fetch the user's task early, and onSupportVisible fetches it again.
        if (SPUtils.getInstance().getBoolean("is_qx") || SPUtils.getInstance().getBoolean("isJIARUI")) {
            getBottomStatus(ID);
        }
        // The is_tiandong flavor replaces the name row with the project number and material rows
        // and renames the introducer label. It also shows patrol and hides the source, intention,
        // opposite, project manager and business rows.
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            llProjectName.setVisibility(View.GONE);
            llProjectNo.setVisibility(View.VISIBLE);
            caiLy.setVisibility(View.VISIBLE);
            introducer_text.setText("设计师：");
            tvPatrol.setVisibility(View.VISIBLE);
            llIntentProduct.setVisibility(View.GONE);
            llComeFrom.setVisibility(View.GONE);
            llProjectOpposite.setVisibility(View.GONE);
            llProjectConnect.setVisibility(View.GONE);
            llBussiness.setVisibility(View.GONE);
        } else {
            llProjectName.setVisibility(View.VISIBLE);
            llProjectNo.setVisibility(View.GONE);
            caiLy.setVisibility(View.GONE);
            introducer_text.setText("介绍人：");
            tvPatrol.setVisibility(View.GONE);
            llIntentProduct.setVisibility(View.VISIBLE);
            llComeFrom.setVisibility(View.VISIBLE);
            llProjectOpposite.setVisibility(View.VISIBLE);
            llProjectConnect.setVisibility(View.VISIBLE);
            llBussiness.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the current user's task and sets the strong flags and the add button. Send codes 401,
     * 402 and 410, install codes 301, 302 and 310, and design codes 201, 202 and 210 each set one
     * flag. Other codes change nothing. Open codes x01 and x02 enable the button, and x10 disables
     * it with the finished label.
     */
    private void getBottomStatus(String whichBottomId) {

        Log.e("bottom", "bottom:" +"/api/account/project-mytask/"+whichBottomId);

        RestClient.builder()
                .url( "/api/account/project-mytask/"+whichBottomId)

                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // A non-successful response shows a toast and leaves the flags from the
                        // previous call.
                        if (responseEntity.isSuccessful()) {
                            // 请求成功逻辑

                            Object obj = responseEntity.getObj();

                            projectMissionStrongBean = JSONObject.parseObject(responseEntity.getObj(), ProjectMissionStrongBean.class);

                            // 设置强项目的进度更新
                            if (projectMissionStrongBean != null) {
                                // 1. Log 当前的任务号码
                                strongNumber = projectMissionStrongBean.getNumber();
                                Log.e("AAAA", "strongNumber:" + strongNumber);
                                // 当前强项目的进度
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getProgress_number());
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getParticipants());
                                // 获取项目负责人
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getWorker().getId());
                                // 获取当前用户的id
                                Log.e("AAAA", "strongNumber:" + mUser.getId());
                                Log.e("AAAA", "strongNumber:" + SPUtils.getInstance().getBoolean("isJIARUI"));

                                // 1.先看是否是送货还是接货
                                if (projectMissionStrongBean.getProgress_number().equals("401")
                                        || projectMissionStrongBean.getProgress_number().equals("402")
                                        || projectMissionStrongBean.getProgress_number().equals("410")) {
                                    // Send task: a participant gets the send label and type. The
                                    // worker check runs after it, so a user who is both ends with
                                    // the receive label and type. isJIARUI keeps the button text
                                    // unchanged but still sets the type.
                                    isStrongInstall = false;
                                    isStrongSend = true; // 送货任务
                                    isStrongDesign = false;

                                    // 如果参与人是当前登录用户，则显示送货
                                    if (projectMissionStrongBean.getParticipants() != null) {
                                        // participants is compared as one value against the user
                                        // id.
                                        if (projectMissionStrongBean.getParticipants()
                                                .equals(mUser.getId()) ) {
                                            if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                                tvAdd.setText("去完成送货");
                                            }
                                            strongSendType = "送货";
                                        }
                                    }
                                    // 设置接货逻辑
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("去完成接货");
                                        }
                                        strongSendType = "接货";
                                    }
                                    // 401、402 按钮可用，否则显示已完成并禁用按钮
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("401")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("402")
                                    ) {
                                        // In the isJIARUI flavor the button's enabled state and
                                        // isSendFinish are not changed here.
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true); // 设置按钮可用
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                            isSendFinish = false;
                                        }
                                    } else {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {

                                            tvAdd.setText("已完成任务");
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            isSendFinish = true;
                                            Log.e("tvAdd","false1");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));

                                        }
                                    }
                                }
                                // 开始安装逻辑
                                else if (projectMissionStrongBean.getProgress_number()
                                        .equals("301")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("302")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("310")) {
                                    // Install task: the worker gets the install label, unless
                                    // isJIARUI is set.
                                    isStrongInstall = true; // 安装任务
                                    isStrongSend = false;
                                    isStrongDesign = false;

                                    // 如果是安装的负责人，则按钮显示去完成安装
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())
                                            && !SPUtils.getInstance().getBoolean("isJIARUI")) {
                                        Log.e("AAAA0259", "11111");
                                        tvAdd.setText("去完成安装");
                                    }
                                    // 如果参与人中有当前的用户id，则去完成安装
                                    if(projectMissionStrongBean.getParticipant_workers()!=null){

                                        // A participant worker also gets the install label, and
                                        // this loop does not check isJIARUI.
                                        for (int j = 0; j < projectMissionStrongBean.getParticipant_workers().size(); j++) {
                                            if (projectMissionStrongBean.getParticipant_workers().get(j).getId().equals(mUser.getId())) {
                                                Log.e("AAAA0259", "22222");
                                                tvAdd.setText("去完成安装");
                                                break;
                                            }
                                        }
                                    }


                                    // 设置已完成按钮不可用
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("301")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("302")
                                    ) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true); // 设置按钮可用
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                        }
                                    } else {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            tvAdd.setText("已完成任务");
                                            Log.e("tvAdd","false2");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
                                        }
                                    }


                                } else if (projectMissionStrongBean.getProgress_number()
                                        .equals("201")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("202")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("210")) {
                                    isStrongInstall = false;
                                    isStrongSend = false;
                                    isStrongDesign = true; // 设计任务

                                    // Only the design worker gets the design label.
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())) {
                                        // 如果是设计的负责人，则按钮显示去完成设计
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("去完成设计");
                                        }
                                    }


                                    Log.e("设计","设计比对："+String.valueOf(projectMissionStrongBean.getProgress_number()
                                            .equals("201")));
                                    // 设置已完成按钮不可用
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("201")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("202")
                                    ) {
                                        // Codes 201 and 202 keep the button usable, and 210 shows
                                        // the finished label and disables it.
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true);  // 设置按钮可用
                                            Log.e("设计","走if了");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                        }
                                    } else {

                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("已完成任务");
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            Log.e("tvAdd","false3");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
                                        }
                                    }

                                }

                            }


                        } else {
                            ToastUtils.showShort(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }


    /**
     * Registers pull-to-refresh and loads once right away by calling onRefresh directly, without
     * the pull animation.
     */
    private void setListener() {

        mRefreshLayout.setOnRefreshListener(this);
        onRefresh(mRefreshLayout);
    }




    /**
     * Routes a photo Uri from taking a photo, picking one or install media to doNext. It runs on
     * every onSupportVisible.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {

                doNext(args);

            }
        });
    }

    /**
     * Renders tiandong_logo_layout into a bitmap, with the current time as yyyy-MM-dd HH:mm in one
     * text view and the given text in the other.
     */
    public Bitmap tianDongLogo(String text){
        // 加载布局文件

        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.tiandong_logo_layout, null, false);


        // 获取TextView控件
        TextView titleTextView = (TextView) layoutView.findViewById(R.id.time);
        TextView disTextView = (TextView) layoutView.findViewById(R.id.address);

        // 获取当前时间
        Date date = new Date(System.currentTimeMillis());
        // 格式化时间，这里使用的是“yyyy-MM-dd HH:mm”格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = dateFormat.format(date);

        // 设置TextView的文本为当前时间
        titleTextView.setText(currentTime);
        disTextView.setText(text);

        return createBitmapByView(layoutView);

    }


    /**
     * Last known fix from GPS, or else from the network provider. The result is null when neither
     * has one, and the caller must already hold location permission.
     */
    public Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }



    /**
     * With location permission, looks up places near the last known position. A null location
     * throws inside the try and is only logged. Without permission, EasyPermissions asks with
     * request code 1, and onPermissionsGranted handles the grant.
     */
    private void requestLocationPermission() {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                // Already have permission, do the thing
                Log.e("AAAAA","已有权限");
                // latLng is rebuilt before use, so a failed read leaves it at its default values.
                mLocation = getLocation(getContext());
                latLng = new LatLng();
                try {
                    latLng.latitude=mLocation.getLatitude();
                    latLng.longitude=mLocation.getLongitude();
                    getNear(latLng);
                }catch (Exception e){
                    Log.e("AAAAA","错误："+e.getMessage());
                }
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要定位权限",
                        1, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION);
            }

    }


    /**
     * Explores places within 1000 m of latLng with TencentSearch and appends each result to mDatas
     * with its title, address, coordinates, city and district. Failures are only logged.
     */
    private void getNear(LatLng latLng) {
        int radius = 1000; // 设置半径
        ExploreParam.Nearby nearbyObj = new ExploreParam.Nearby(latLng,radius);
        ExploreParam exploreParam = new ExploreParam(nearbyObj);
        exploreParam.policy(ExploreParam.Policy.DEFAULT);
        TencentSearch tencentSearch = new TencentSearch(getContext());
        tencentSearch.explore(exploreParam, new HttpResponseListener<ExploreResultObject>() {
            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("SearchDemo", "onFailure" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, ExploreResultObject obj) {
                if (obj == null) {
                    return;
                }
                if (obj.data == null) {
                    return;
                }

                Log.e("7789", "地图返回："+ JSON.toJSONString(obj));

                // Every result is appended, so repeated searches add to the entries already in
                // mDatas.
                for (ExploreResultObject.SearchResultData data : obj.data) {
                    MapChooseBean mapChooseBean = new MapChooseBean();
                    mapChooseBean.setTitle(data.title);
                    mapChooseBean.setContent(data.address);
                    mapChooseBean.setLat(data.latLng.latitude);
                    mapChooseBean.setLon(data.latLng.longitude);
                    mapChooseBean.setCity(data.ad_info.city);
                    mapChooseBean.setArea(data.address);
                    mapChooseBean.setDistrict(data.ad_info.district);
                    mDatas.add(mapChooseBean);
                    Log.e("hwx", "mDatas:" +data.toJson());
                    Log.e("7789", "地图返回："+ data.ad_info.district);

                }
            }
        });
    }

    /**
     * 将视图绘制成Bitmap
     */
    private Bitmap createBitmapByView(View view) {
        // Measures the view with the screen size as an upper bound, lays it out at the origin and
        // draws it into a transparent ARGB_8888 bitmap of the measured size. A view that measures
        // 0 in either direction makes Bitmap.createBitmap throw.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // AT_MOST lets the layout wrap its content, up to the full screen width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST));
        // 设置该View及子View的大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());


        // 根据视图宽高构造出一个保存视图内容的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // 利用Canvas绘制View的内容
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas); // 使用draw()方法生成Bitmap
        return bitmap;
    }

    /**
     * bitmap转换成uri
     *
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        // Writes the bitmap as PNG to a new temp file in the cache directory and returns a file
        // Uri, or null when writing fails. PNG is lossless, so the quality value has no effect.
        Uri uri = null;
        try {
            File file = File.createTempFile("bitmap", ".png", context.getCacheDir());
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }
    /**
     * Decodes the Uri's content, and try-with-resources closes the stream. It returns null on
     * IOException, and decodeStream also gives null for data it cannot decode.
     */
    public Bitmap uriToBitmap(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Handles a picked or taken photo. It resolves the Uri to a file, rejects files over 20 MB,
     * records the Uri in BigPicManager and opens the cave editor, asking for storage and
     * microphone access if needed. Meanwhile the original is compressed and uploaded, and the
     * uploaded address goes to BigPicManager.
     */
    private void doNext(Uri UrI) {
        // Clears what BigPicManager held for the previous photo before this one is recorded.
        BigPicManager.clear();
        File file = UriUtils.uri2File(UrI);
        if (file == null) { // 如果是不规范的uri
            // Fallback for Uris that UriUtils cannot map to a file.
            String realFilePath = FileUtil.getRealFilePath(getContext(), UrI);
            file = FileUtils.getFileByPath(realFilePath);
        }


        if (file != null && file.exists()) {
            // The limit is 20 x 1024 x 1024 = 20971520 bytes, so a file of exactly that size is
            // still accepted.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }

            FileUtils.createOrExistsDir(tempBigPicPath);
            BigPicManager.setUri(UrI);
            // The editor opens at once only when all three permissions are granted. Otherwise it
            // opens from the permission callback, and a denial shows a toast.
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                    SPUtils.getInstance().put("saveOutside", true);
                }

                getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2,mBean.getId(),userType,111));
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                            if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                                SPUtils.getInstance().put("saveOutside", true);
                            }
                        }
                        Log.e("hwx","跳转2");
                        getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2,mBean.getId(),userType,111));

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(com.pelviren.measure_master.R.string.no_limit);
                    }
                }).request();
            }


            // 压缩原图后上传
            final File picked = file;
            // Compression runs whatever the permission outcome. Files under Luban's ignoreBy(500)
            // threshold are handed back uncompressed.
            Luban.with(getContext())
                    .load(file)
                    .ignoreBy(500)
                    .setTargetDir(tempBigPicPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Gifs and empty paths are excluded from compression, so animation
                            // frames are not lost.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            LatteLoader.stopLoading();
                            // An empty or missing result is reported as an upload failure.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            // Uploads the compressed file with the user's phone, or an empty
                            // string. On success the returned src is recorded in BigPicManager.
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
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
                                                // The server's src field is the remote address of
                                                // the full-size picture.
                                                JSONObject object = JSON.parseObject(entity.getObj());
                                                BigPicManager.setUrl(object.getString("src"));
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            // The compressed copy is deleted after any parsed
                                            // response, successful or not; a picture Luban handed
                                            // back as it is stays where it was picked.
                                            if (!file.equals(picked)) FileUtils.delete(file);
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
                    })
                    .launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }
    }

    /**
     * 增加每日分享积分
     */
    private void addPoint() {
        // Posts the daily share reward with integral 5 and status 1. The result is ignored apart
        // from the destroyed check.
        RestClient.builder()
                .url("/api/account/user-integral")
                .params("name", "每日分享")
                .params("integral", "5")
                .params("status", "1")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;

                    }
                })
                .build()
                .post();

    }

    /**
     * Butter Knife routes every listed view id here. Most actions need mBean, and many show the
     * login prompt for tourists.
     */
    @OnClick({R.id.iv_back, R.id.rl_add_detail, R.id.iv_share, R.id.rl_business, R.id.tv_edit, R.id.tv_operate_detail,
            R.id.iv_call, R.id.ll_navigation, R.id.tv_detail, R.id.tv_design, R.id.tv_install, R.id.tv_proposal,
            R.id.tv_sync1, R.id.rl_panater, R.id.lin_tv, R.id.tv_change_state, R.id.iv_project_call, R.id.tv_book,
            R.id.ll_third, R.id.ll_mendian, R.id.iv_project_introducer_call, R.id.iv_manager_call, R.id.tv_business,
            R.id.tv_pay, R.id.tv_serviceafter, R.id.iv_project_opposite_call, R.id.tv_agreement, R.id.tv_sign_confirm,
            R.id.tv_order, R.id.tv_add_commit, R.id.tv_more1, R.id.tv_add1, R.id.tv_send, R.id.tv_add, R.id.tv_image,
            R.id.tv_patrol, R.id.tv_image_cao, R.id.rl_panater_dg, R.id.rl_panaterlist_dg, R.id.tv_generate_scheme})
    void onClick(View view) {
        Integer showExpand = R.drawable.iv_detail_expand;
        Integer showCollapse = R.drawable.iv_detail_collapse;
        String url = "";
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_call:
                // Call buttons dial the matching phone. The project and manager calls check that a
                // phone exists first.
                if (mBean != null && mBean.getPhone() != null) {
                    String phone = mBean.getPhone();
                    PhoneUtil.takePhone(getContext(), phone);
                }
                break;
            case R.id.iv_manager_call:
                if (mBean.getManager() != null && !TextUtils.isEmpty(mBean.getManager().getPhone())) {
                    String phone = mBean.getManager().getPhone();
                    PhoneUtil.takePhone(getContext(), phone);
                }
                break;
            case R.id.iv_project_call:
                String implement_manage_phone = mBean.getImplement_manage_phone();
                PhoneUtil.takePhone(getContext(), implement_manage_phone);
                break;
            case R.id.iv_project_introducer_call:
                String introducer_phone = mBean.getIntroducer_phone();
                PhoneUtil.takePhone(getContext(), introducer_phone);
                break;
            case R.id.iv_project_opposite_call:
                String opposite_person_phone = mBean.getOpposite_person_phone();
                PhoneUtil.takePhone(getContext(), opposite_person_phone);
                break;
            case R.id.tv_edit:
            case R.id.tv_more1:
                // Opens the manage dialog. Its transfer, close and delete actions all end in
                // operator, with stage 24 for transfer and 23 for delete.
                if (mBean == null) {
                    return;
                }
                // A non-empty mccc_order_id tells the dialog that a CC order exists.
                if (!TextUtils.isEmpty(mBean.getMccc_order_id())) {
                    isExistCCOrder = 1;
                }
                ProjectManageDialog projectManageDialog = ProjectManageDialog.Companion.create(this);
                projectManageDialog.setOnActionListener(new ProjectManageDialog.OnActionListener() {

                    @Override
                    public void transfer() {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // The transfer dialog uses stage 24, which operator treats as a
                            // manager handover.
                            TransferToDialog transferToDialog = new TransferToDialog(ProjectDetailDelegate.this, "24");//转派弹窗
                            transferToDialog.setOnActionListener(new TransferToDialog.OnActionListener() {

                                @Override
                                public void transferTo(String stage_id, String worker_id, String orderTime, String is_communicate) {
                                    operator(stage_id, worker_id, orderTime, null, is_communicate);
                                }
                            });
                            transferToDialog.show();
                        }
                    }

                    @Override
                    public void close(String stage_id) {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            CloseProjectDialog closeProjectDialog = CloseProjectDialog.create(stage_id);
                            closeProjectDialog.setOnActionListener(new CloseProjectDialog.OnActionListener() {

                                @Override
                                public void closeProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                    operator(stage_id, worker_id, work_at, null, is_communicate);
                                }
                            });
                            closeProjectDialog.showDialog(getContext());
                        }
                    }

                    @Override
                    public void delete() {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // Delete uses stage 23, which operator sends as a DELETE of the
                            // project.
                            DeleteProjectDialog deleteProjectDialog = DeleteProjectDialog.create("23", mBean);
                            deleteProjectDialog.setOnActionListener(new DeleteProjectDialog.OnActionListener() {

                                @Override
                                public void deleteProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                    operator(stage_id, worker_id, work_at, null, is_communicate);
                                }
                            });
                            deleteProjectDialog.showDialog(getContext());
                        }
                    }

                    @Override
                    public void member() {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            if (mBean == null) {
                                return;
                            }
                            textDialog = TextDialog.create();
                            textDialog.setOnActionListener(new TextDialog.OnActionListener() {

                                @Override
                                public void sure() {
                                    // Toggles acceptance: stage 6 goes back to 1, and any other
                                    // stage becomes 6. Example: stage 3 posts 6, stage 6 posts 1
                                    // and stage 7 posts 6. Success posts PROJECTDETAIL_UPDATE,
                                    // which reloads this page.
                                    String stageId = mBean.getStage_id() != 6 ? "6" : "1";
                                    RestClient.builder()
                                            .url("api/account/projects/" + mBean.getId() + "/stage")
                                            .loader(getContext())
                                            .params("stage_id", stageId)
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {

                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (entity.isSuccessful()) {
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }
                                                }

                                            }).build().patch();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                            // The dialog wording depends only on whether the stage is 6 or 7.
                            if (mBean.getStage_id() != 6 && mBean.getStage_id() != 7) {
                                textDialog.showDialog(getContext(), "确认验收", "确定要验收吗？", "取消", "确定");
                            } else {
                                textDialog.showDialog(getContext(), "取消验收", "确定要取消验收吗？", "取消", "确定");
                            }
                        }
                    }

                    @Override
                    public void outProject() {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // Leaving is refused for the sole manager and for measure, design and
                            // install workers. Otherwise, after confirmation, the user is removed
                            // from the participants and the screen closes.
                            if (mBean != null && mBean.getManager_persons() != null && mUser != null) {
                                if (mBean.getManager_persons().size() == 1 && mBean.getManager_persons().get(0).equals(mUser.getId())) {
                                    ToastUtils.showShort("该项目仅有自己一位管理，暂不支持退出");
                                    return;
                                } else {
                                    if ("USER_TYPE_WORKER_MEASURE".equals(userType) || "USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_WORKER_INSTALL".equals(userType)) {
                                        ToastUtils.showShort("执行者暂不支持退出项目");
                                        return;
                                    }
                                }
                            }
                            TextDialog textDialog = TextDialog.create();
                            textDialog.setOnActionListener(new TextDialog.OnActionListener() {

                                @Override
                                public void sure() {
                                    RestClient.builder()
                                            .url("/api/account/delete-project-participants")
                                            .params("project_id", mBean.getId())
                                            .params("participant_id", mUser.getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {

                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (isDestory) {
                                                        return;
                                                    }
                                                    if (entity.isSuccessful()) {
                                                        getSupportDelegate().pop();
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }
                                                }

                                            }).build().delete();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                            textDialog.showDialog(getContext(), "退出提示", "确定要退出该项目吗？", "取消", "确定");
                        }
                    }

                    @Override
                    public void edit() {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // Closed or accepted projects, and participants, open the state
                            // screen. Other roles open the editor with dgProject.
                            if (TextUtils.isEmpty(mStageId)) {
                                return;
                            }
                            if (mStageId.equals("0") || mStageId.equals("6") || mStageId.equals("7")) {
                                getSupportDelegate().start(ProjectStateDelegate.newInstance(mBean));
                            } else {
                                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                                    getSupportDelegate().start(ProjectStateDelegate.newInstance(mBean));
                                } else {
                                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, "edit", userType,dgProject));//编辑项目
                                    MobclickAgent.onEvent(getContext(), "event_project_edit");//编辑项目
                                }
                            }
                        }
                    }

                    @Override
                    public void order() {
                        getSupportDelegate().start(ThirdOrderDelegate.newInstance(mBean));
                    }

                    @Override
                    public void pushOrder() {
                        // Shows the loader, then initData1 picks a contract id and testByTenantId
                        // sends it. The loader is stopped there.
                        LatteLoader.showLoading(getContext());
                        initData1();
                    }

                    @Override
                    public void pay() {
                        if (mBean == null) {
                            return;
                        }
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // Shiyong builds are asked to upgrade instead of opening payments.
                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
                                VersionUpdateDailog.create().show(ProjectDetailDelegate.this, getContext(), "您还不是大店版，请升级版本");
                            } else {
                                // The last argument tells the payment screen whether the user is
                                // one of the managers.
                                getSupportDelegate().start(PayIndexDelegate.newInstance(mBean.getId(), userType, TextUtils.isEmpty(mBean.getName()) ? "新项目" : mBean.getName(), mBean.getManager() != null && !TextUtils.isEmpty(mBean.getManager().getName()) ? mBean.getManager().getName() : "未填写", managers != null && managers.size() != 0 && managers.contains(mUser.getId())));
                            }
                        }
                    }
                });
                projectManageDialog.showDialog(getContext(), String.valueOf(mBean.getStage_id()), isExist, isExistOrder, isExistCCOrder, mBean, userType);
                break;
            case R.id.iv_share:
                // The reward post goes out before the share sheet opens, whether or not sharing
                // then happens.
                addPoint();
                showShareDialog();
                break;
            case R.id.lin_tv:
                // Expands or collapses the detail block and switches its label and arrow.
                if (expandView.getVisibility() == View.VISIBLE) {
                    expandView.setVisibility(View.GONE);
                    textviewTitle.setText("展开全部");
                    Glide.with(getContext()).load(showExpand).into(imgShrink);
                } else {
                    expandView.setVisibility(View.VISIBLE);
                    textviewTitle.setText("收起");

                    Glide.with(getContext()).load(showCollapse).into(imgShrink);
                }
                break;
            case R.id.ll_mendian:
                if (menExpandView.isExpand()) {
                    menExpandView.collapse();
                    Glide.with(getContext()).load(showExpand).into(imgMenExpand);
                } else {
                    menExpandView.expand();
                    Glide.with(getContext()).load(showCollapse).into(imgMenExpand);
                }
                break;
            case R.id.ll_third:
                if (thirdExpandView.isExpand()) {
                    thirdExpandView.collapse();
                    Glide.with(getContext()).load(showExpand).into(imgThirdExpand);
                } else {
                    thirdExpandView.expand();
                    Glide.with(getContext()).load(showCollapse).into(imgThirdExpand);
                }
                break;
            case R.id.tv_operate_detail:
                // Operate flow: rejected without operate rights, and blocked for accepted
                // projects. It is also blocked while this user's offline data is unsynced, for
                // roles that pass checkProjectProgress. Strong flavors open the strong task popup,
                // the manager variant with the four Finish flags. Others open the generic task
                // dialog, whose choice goes to operatorTaskTo.
                if (!isShowOperate) {
                    ToastUtils.showShort("暂无操作权限");
                    return;
                }
                if (AccountUtil.checkProjectProgress(userType)) {
                    if (mBeanLocal != null) {
                        if (mBeanLocal.getProjectBean() != null) {
                            if (mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) {
                                ToastUtils.showShort("该项目有未同步的离线数据，请先同步项目");
                                return;
                            }
                        }
                    }
                }
                // The profile is read again in case the account changed since binding.
                mUser = AccountManager.getCurrentUser();
                if (mBean == null) {
                    return;
                }
                if (mBean.getStage_id() == 6 || mBean.getStage_id() == 7) {
                    ToastUtils.showShort("该项目已验收");
                    return;
                }
                // The strong popup needs isStrongManger and the Finish flags, which come from the
                // last initData and getNumber.
                if (SPUtils.getInstance().getBoolean("is_qx") || SPUtils.getInstance().getBoolean("isJIARUI")) {
                    if (isStrongManger) {
                        ProjectTaskToPopStrongNew.create().showDialog(getSupportDelegate(), getContext(), mBean, isStrongMeasureFinish, isStrongDesignFinish, isStrongSendFinish, isStrongInstallFinish);
                    } else {
                        ProjectTaskToPopStrongUserNew.create().showDialog(getSupportDelegate(), getContext(), mBean);
                    }
                } else {
                    ProjectTaskToPopDialog projectTaskToPopDialog = ProjectTaskToPopDialog.Companion.create(this);
                    projectTaskToPopDialog.setOnActionListener(new ProjectTaskToPopDialog.OnActionListener() {
                        @Override
                        public void click(TaskToListBean taskToListBean) {
                            operatorTaskTo(taskToListBean);
                        }
                    });
                    projectTaskToPopDialog.showDialog(requireContext(), mBean, false, null);
                }

                break;
            case R.id.tv_generate_scheme:
                if (mBean == null) {
                    return;
                }
                if (isTourist) {
                    showLoginDialog();
                } else {
                    generateScheme();
                }
                break;
            case R.id.tv_add_commit:
                // Adds caves to the cart, and requires an address first.
                if (TextUtils.isEmpty(mBean.getAddress())) {
                    ToastUtils.showLong("请先完善地址");
                    return;
                }
                LatteLoader.showLoading(getContext());
                postData = new HashMap<>();
                // Builds one entry per cave of type 1. The first detail with is_shortcut 2 and a
                // ccDesign_id supplies that id, otherwise the id is empty. Example: cave X with
                // details (shortcut 1, shortcut 2 with id d9) and cave Y with one shortcut 1
                // detail give data[0] = (d9, X) and data[1] = ("", Y).
                if (caveList != null && caveList.size() > 0) {
                    int position = 0;
                    for (CaveBean caveBean : caveList) {
                        if (caveBean != null && caveBean.getType() == 1 && caveBean.getCave_detail() != null) {
                            int j = 0;
                            for (DataBeanX dataBean : caveBean.getCave_detail()) {
                                if (dataBean == null) {
                                    continue;
                                }
                                if (dataBean.getIs_shortcut() != 2 || TextUtils.isEmpty(dataBean.getCcDesign_id())) {
                                    j++;
                                } else {
                                    postData.put("data[" + position + "][cc_design_id]", dataBean.getCcDesign_id());
                                    postData.put("data[" + position + "][cave_id]", caveBean.getId());
                                    postData.put("data[" + position + "][project_id]", mBean.getId());
                                    position++;
                                    // break leaves j below the detail count, so the empty-id entry
                                    // below is not added for the same cave.
                                    break;
                                }
                            }
                            if (j == caveBean.getCave_detail().size()) {
                                postData.put("data[" + position + "][cc_design_id]", "");
                                postData.put("data[" + position + "][cave_id]", caveBean.getId());
                                postData.put("data[" + position + "][project_id]", mBean.getId());
                                position++;
                            }
                        }
                    }
                }
                // With no qualifying cave the loader stops and nothing is sent.
                if (postData.size() == 0) {
                    ToastUtils.showLong("请先选择洞口");
                    LatteLoader.stopLoading();
                    return;
                }
                postCarBuy();
                break;
            case R.id.tv_patrol:
                if(mBean == null){
                    ToastUtils.showShort("请稍后再试");
                    return;
                }
                // Opens patrol for this project.
                getSupportDelegate().start(new PatrolDelegate(mBean.getId()));
                break;
            case R.id.rl_panater:
            case R.id.rl_panater_dg:
            case R.id.rl_panaterlist:
            case R.id.rl_panaterlist_dg:
                // A tap on any of the participant rows opens the member screen.
                if (isTourist) {
                    showLoginDialog();
                } else {
                    if (mBean == null) {
                        return;
                    }
                    getSupportDelegate().start(ProjectDetailMemberDelegate.newInstance(mBean, isNew, userType));
                }
                break;
            case R.id.tv_change_state:
                // State change is refused for tourists, for closed (0) and accepted (6, 7)
                // projects, and for participants. Dadian builds open the picker. Otherwise a user
                // whose open_id is set and differs from agency_id is told to ask the owner, and
                // anyone else sees the upgrade dialog.
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                }

                if (mBean.getStage_id() == 6 || mBean.getStage_id() == 7) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }

                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    ToastUtils.showLong("参与人员无法更改状态。");
                    return;
                }
                String agencyId = mUser.getAgency_id();
                String openId = mUser.getOpen_id();
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                    showPopState();
                } else if (!TextUtils.isEmpty(openId) && !openId.equals(agencyId)) {
                    ToastUtils.showLong("请联系老板升级版本");

                } else {
                    VersionUpdateDailog.create().show(this, getContext(), "您还不是大店版，请升级版本");
                }

                break;
            case R.id.tv_detail:
                //详情
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }
                // The is_tiandong flavor opens its own list screen, and other flavors open the
                // editor in home mode.
                if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                    getSupportDelegate().start(TianDongInsideListDelegate.newInstance(mBean, "home", userType));
                } else {
                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, "home", userType,dgProject));
                }
                break;
            case R.id.ll_navigation:
                if (isTourist) {
                    showLoginDialog();
                } else {
                    // Navigation needs both coordinates, otherwise a toast asks to re-edit the
                    // address.
                    CoordinateBean coordinateBean = mBean.getCoordinate();
                    if (coordinateBean != null) {
                        if (!TextUtils.isEmpty(coordinateBean.getLatitude()) && !TextUtils.isEmpty(coordinateBean.getLongitude())) {
                            getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(mBean));
                            MobclickAgent.onEvent(getContext(), "event_project_map");//项目地图导航
                        } else {
                            ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                        }
                    } else {
                        ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                    }
                }
                break;
            case R.id.tv_proposal:
                if (mBean == null) {
                    ToastUtils.showShort("请检查项目id");
                    return;
                }
                if (isTourist) {
                    showLoginDialog();
                } else {
                    // is_qx opens the strong send screen with sendNumber, and a manager or
                    // install-task user gets the all-tasks type. Otherwise an isJIARUI worker of a
                    // send task is treated as a goods worker, a change that stays in userType, and
                    // the send goods screen opens.
                    if (SPUtils.getInstance().getBoolean("is_qx")) {
                        Log.e("1613AAAA", "isStrongInstall:" + isStrongInstall);
                        Log.e("1613AAAA", "isStrongSendTask:" + isStrongSendTask);
                        if (isStrongSendTask) {
                            if (isStrongManger) {
                                strongSendType = "全部";
                            }
                            if (isStrongInstall) {
                                strongSendType = "全部";
                            }
                            getSupportDelegate().start(new ProjectNewSendDetailStrongDelegate(sendNumber, ID, strongSendType, isSendFinish));
                        } else {
                            if (isStrongInstall) {
                                strongSendType = "全部";
                                getSupportDelegate().start(new ProjectNewSendDetailStrongDelegate(sendNumber, ID, strongSendType, isSendFinish));
                            } else {
                                getSupportDelegate().start(new ProjectNewSendDetailStrongDelegate(sendNumber, ID, strongSendType, isSendFinish));
                            }
                        }
                    } else {
                        if (SPUtils.getInstance().getBoolean("isJIARUI") && (isStrongSend) && projectMissionStrongBean.getWorker().getId().equals(mUser.getId())) {
                            userType = "USER_TYPE_WORKER_GOODS";
                        }
                        getSupportDelegate().start(ProjectSendGoodDelegate.newInstance(mBean, userType));
                    }
                }
                break;
            case R.id.tv_book:
                if (mBean == null) {
                    return;
                }
                if (isTourist) {
                    showLoginDialog();
                } else {
                    getSupportDelegate().start(ProjectProposalListDelegate.newInstance(mBean.getId(), userType));
                }
                break;
            case R.id.tv_sign_confirm:
                getTdContractList();
                break;
            case R.id.tv_agreement:
                if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                    getSupportDelegate().start(TiandongContractListDelegate.newInstance(mBean.getId()));
                } else {
                    getSupportDelegate().start(ContractListDelegate.newInstance(mBean));
                }
                break;
            case R.id.tv_business:
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }

                //商务
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    // GuiGui builds open a web quote page chosen by the VERSION_SWITCH server, and
                    // an unrecognized server leaves url empty. Other builds open the business
                    // screen.
                    String versionSwitch = SPUtils.getInstance().getString("VERSION_SWITCH");
                    if (versionSwitch.equals("http://api.vendor-one.example/")) {
                        url = "https://web.partner-two.example/mobile/index.html#/pages/orderDetail/quotation?projectId=" + mBean.getId();
                    } else if (versionSwitch.equals("http://api-dev.vendor-one.example/")) {

                        url = "https://web-test.partner-two.example/mobile/index.html#/pages/orderDetail/quotation?projectId=" + mBean.getId();
                    }
                    getSupportDelegate().start(WebviewDelegate.newInstance(url, "报价"));
                } else {
                    getSupportDelegate().start(BusinessNewDelegate.newInstance(mBean, ID));
                }
                break;
            case R.id.tv_design:
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }
                //设计
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    String versionSwitch = SPUtils.getInstance().getString("VERSION_SWITCH");
                    if (versionSwitch.equals("http://api.vendor-one.example/")) {
                        url = "https://web.partner-two.example/mobile/index.html#/pages/orderDetail/drawing?projectId=" + mBean.getId();
                    } else if (versionSwitch.equals("http://api-dev.vendor-one.example/")) {

                        url = "https://web-test.partner-two.example/mobile/index.html#/pages/orderDetail/drawing?projectId=" + mBean.getId();
                    }
                    getSupportDelegate().start(WebviewDelegate.newInstance(url, "设计"));
                } else {
                    // The third-party phone is checked first, and an error still opens the design
                    // screen. On success IS_HMC_EXIT_TOAST becomes false when the message equals
                    // the fixed marker text and true otherwise, and then the design screen opens.
                    RestClient.builder().url("/api/account/third-hmc-phone").error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            initHMC();
                            getSupportDelegate().start(ProjectDetailDesignDelegate.newInstance(mBean, userType));
                        }
                    }).failure(new IFailure() {
                        @Override
                        public void onFailure() {
                        }
                    }).filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) {
                                return;
                            }
                            if (entity.isSuccessful()) {
                                String msg = entity.getMsg();
                                Log.e("1321", "msg:" + msg);
                                initHMC();
                                if (msg != null && msg.equals("存在")) {
                                    SPUtils.getInstance().put("IS_HMC_EXIT_TOAST", false);
                                } else {
                                    SPUtils.getInstance().put("IS_HMC_EXIT_TOAST", true);
                                }
                                getSupportDelegate().start(ProjectDetailDesignDelegate.newInstance(mBean, userType));
                            }
                        }
                    }).build().get();
                }
                break;
            case R.id.rl_add_detail:
            case R.id.tv_add:
            case R.id.tv_add1:
                Log.e("1003AAAA", "isShowAdd:" + isShowAdd);
                Log.e("1003AAAA", "isStrongSend:" + isStrongSend);
                // is_qx users with any strong task may always add. Expired Dadian and Mendian
                // accounts get the renew dialog. Otherwise strong install, send or design tasks
                // open their own screens, and everyone else gets the measure type dialog.
                if ((isStrongDesign || isStrongInstall || isStrongSend) && SPUtils.getInstance().getBoolean("is_qx")) {
                    isShowAdd = true;
                }
                if (isTourist) {
                    showLoginDialog();
                }
                if (!isShowAdd) {
                    ToastUtils.showShort("暂无操作权限");
                    return;
                }
                if (mUser == null) {
                    return;
                }
                // expire_at is parsed by TimeUtils.string2Millis, which returns -1 for text it
                // cannot parse, so an unparsable date counts as expired.
                boolean isExpire = System.currentTimeMillis() >= TimeUtils.string2Millis(mUser.getExpire_at());
                if (isExpire && (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Mendian))) {
                    RenewDialog.create().show(this, getContext());
                    return;
                } else {
                    // The strong screens get strongNumber, the number of the user's own task from
                    // getBottomStatus.
                    if (isStrongInstall && SPUtils.getInstance().getBoolean("is_qx")) {
                        getSupportDelegate().start(StrongInstallDelegate.newInstance(strongNumber, ID));
                    } else if (isStrongSend && SPUtils.getInstance().getBoolean("is_qx")) {
                        getSupportDelegate().start(new ProjectNewSendDetailStrongDelegate(strongNumber, ID, strongSendType, isSendFinish));
                    } else if (isStrongDesign && SPUtils.getInstance().getBoolean("is_qx")) {//添加设计
                        if (isTourist) {
                            showLoginDialog();
                            return;
                        }
                        if (mBean == null) {
                            return;
                        }
                        //设计
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            String versionSwitch = SPUtils.getInstance().getString("VERSION_SWITCH");
                            if (versionSwitch.equals("http://api.vendor-one.example/")) {
                                url = "https://web.partner-two.example/mobile/index.html#/pages/orderDetail/drawing?projectId=" + mBean.getId();
                            } else if (versionSwitch.equals("http://api-dev.vendor-one.example/")) {
                                url = "https://web-test.partner-two.example/mobile/index.html#/pages/orderDetail/drawing?projectId=" + mBean.getId();
                            }
                            getSupportDelegate().start(WebviewDelegate.newInstance(url,"设计"));
                        } else {
                            // Same check as the design entry, except that initHMC runs only when
                            // the message differs from the marker.
                            RestClient.builder().url("/api/account/third-hmc-phone").error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    initHMC();
                                    getSupportDelegate().start(ProjectDetailDesignDelegate.newInstance(mBean, userType));
                                }
                            }).failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                }
                            }).filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (isDestory) {
                                        return;
                                    }
                                    if (entity.isSuccessful()) {
                                        String msg = entity.getMsg();
                                        if (msg != null && msg.equals("存在")) {
                                            SPUtils.getInstance().put("IS_HMC_EXIT_TOAST", false);
                                        } else {
                                            SPUtils.getInstance().put("IS_HMC_EXIT_TOAST", true);
                                            initHMC();
                                        }
                                        getSupportDelegate().start(ProjectDetailDesignDelegate.newInstance(mBean, userType));
                                    }
                                }
                            }).build().get();
                        }

                    } else {
                        showAdd();
                    }
                }
                // Reached only after the checks above pass, so the next onSupportVisible
                // refreshes.
                needRefresh = true;
                break;
            case R.id.tv_serviceafter:
                if (mBean == null) {
                    ToastUtils.showShort("请检查项目id");
                    return;
                }
                if (isTourist) {
                    showLoginDialog();
                } else {

                    // The after-sales web page gets the token, the project and user ids and a
                    // tiandong flag in its query. The production server selects the live page, and
                    // any other value the test page.
                    String versionSwitch = SPUtils.getInstance().getString("VERSION_SWITCH");
                    //售后
                    if (versionSwitch.equals("http://api.vendor-one.example/")) {
                        getSupportDelegate().start(
                                WebviewDelegate.newInstance("https://app.vendor-two.example/after-sales/after-sales-list?token=" +
                                        AccountManager.getCurrentUser().getApi_token() + "&id=" + mBean.getId() + "&userId=" + AccountManager.getCurrentUser().getId() + "&tianDong=" + (SPUtils.getInstance().getBoolean("is_tiandong") ? "1" : "0"), "售后"));
                    } else {
                        getSupportDelegate().start(
                                WebviewDelegate.newInstance("https://app-test.vendor-two.example/after-sales/after-sales-list?token=" +
                                        AccountManager.getCurrentUser().getApi_token() + "&id=" + mBean.getId() + "&userId=" + AccountManager.getCurrentUser().getId() + "&tianDong=" + (SPUtils.getInstance().getBoolean("is_tiandong") ? "1" : "0"), "售后"));
                    }
                }
                break;
            case R.id.tv_order:
                if (mUser == null || mBean == null) {
                    return;
                }
                //新订单
                String orderUrl = "https://web.vendor-two.example/#/ccOrder?project_id=" + mBean.getId() + "&api_token=" + mUser.getApi_token();
                // The order page receives the project id and the api token in its address.
                getSupportDelegate().start(CaveWebDelegate.newInstance(orderUrl, "订单"));
                break;
            case R.id.tv_image:
            case R.id.tv_image_cao:
                if (mBean == null) {
                    ToastUtils.showShort("请检查项目id");
                    return;
                }
                getSupportDelegate().start(new ProjectImageDelegate(mBean.id));
                break;
            case R.id.tv_install:
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }
                // Distinct cave names, in first-seen order, for the install screen.
                List<String> caveStrings = new ArrayList<>();
                if (caveList != null && caveList.size() > 0) {
                    for (CaveBean caveBean : caveList) {
                        if (!caveStrings.contains(caveBean.getName())) {
                            caveStrings.add(caveBean.getName());
                        }
                    }
                }
                // is_qx opens the strong install screen with installNumber. Otherwise an isJIARUI
                // install worker is treated as an install worker, a change that stays in userType.
                if (SPUtils.getInstance().getBoolean("is_qx")) {
                    getSupportDelegate().start(StrongInstallDelegate.newInstance(installNumber, ID));
                } else {
                    if (SPUtils.getInstance().getBoolean("isJIARUI") && isStrongInstall && projectMissionStrongBean.getWorker().getId().equals(mUser.getId())) {
                        userType = "USER_TYPE_WORKER_INSTALL";
                    }
                    getSupportDelegate().start(ProjectNewInstallDelegate.newInstance(mBean, userType, caveStrings));
                }
                break;
            case R.id.tv_pay:
                if (mBean == null) {
                    return;
                }
                if (isTourist) {
                    showLoginDialog();
                } else {
                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
                        VersionUpdateDailog.create().show(this, getContext(), "您还不是大店版，请升级版本");
                    } else {
                        getSupportDelegate().start(PayIndexDelegate.newInstance(mBean.getId(), userType, TextUtils.isEmpty(mBean.getName()) ? "新项目" : mBean.getName(), mBean.getManager() != null && !TextUtils.isEmpty(mBean.getManager().getName()) ? mBean.getManager().getName() : "未填写", managers != null && managers.size() != 0 && managers.contains(mUser.getId())));
                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                            //大店版
                        } else if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Mendian)) {
                            //门店版
                        }
                    }
                }
                break;
            case R.id.tv_sync1:
                if (mBean == null) {
                    return;
                }
                // With pending offline data the project syncs after confirmation. Otherwise the
                // notice leads to completing the project details.
                if (mBeanLocal != null) {
                    TextDialog syncDialog = TextDialog.create();
                    syncDialog.setOnActionListener(new TextDialog.OnActionListener() {

                        @Override
                        public void sure() {
                            syncLocalBean();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    syncDialog.showDialog(getContext(), "同步确认", "确定同步该项目吗？", "取消", "确定");
                } else if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                    getSupportDelegate().start(new TiandongCreateProjectDelegate(mBean));
                } else {
                    getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, "editComplete", userType, dgProject));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tells syncLocalBean where an uploaded file's address goes: type selects the field, pos the
     * cave index and spos the detail index. It does not override equals or hashCode, so every
     * instance is its own map key.
     */
    public static class Image {
        public ProjectDetailDelegate.ImageType type;
        public int pos;
        public int spos;

        public Image(ProjectDetailDelegate.ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ProjectDetailDelegate.ImageType type) {
            this.type = type;
        }

        public Image(ProjectDetailDelegate.ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }

    /**
     * Image fields that can hold local files needing upload.
     */
    public enum ImageType {
        Cave_detail_thumbnail,
        Cave_detail_url,
        cover_src
    }

    /**
     * Opens the scheme web page with project, account, token, phone and bind data in the query.
     * Role index 10 or 11 sends the user's own phone, and other roles send the parent account's
     * phone when there is one. Example: project P with bind type 2 gives
     * projectId=P&bindType=2&accountId=..., and bindType is left out without a bind record.
     */
    private void generateScheme() {
        if (mUser == null) {
            ToastUtils.showShort("用户信息异常，请重新登录");
            return;
        }
        String id = mBean.getId();
        Integer source_type = null;
        String account_id = mUser.getId();
        String token = mUser.getApi_token();
        String phone = "";
        if (mUser.getAccount_role_index() == 10
                || mUser.getAccount_role_index() == 11) {
            phone = mUser.getPhone();
        } else if (mUser.getFather() != null) {
            phone = mUser.getFather().getPhone();
        }
        String ccmFactoryId = "";
        String thirdAccountId = "";
        if (mUser.getBind_type() != null) {
            source_type = mUser.getBind_type().getSource_type();
            ccmFactoryId = String.valueOf(mUser.getBind_type().getCcm_factory_id());
            thirdAccountId = String.valueOf(mUser.getBind_type().getThird_account_id());
        }
        String url = "";
        // The production server selects the live page, and any other VERSION_SWITCH value the test
        // page.
        if ("http://api.vendor.example/".equals(SPUtils.getInstance().getString("VERSION_SWITCH"))) {
            url = "https://h5.vendor.example";
        } else {
            url = "https://test-h5.vendor.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(url)
                .append("/create-schema?")
                .append("projectId=")
                .append(id == null ? "" : id);
        // Null parts become empty strings so the query always has every key after projectId.
        if (source_type != null) {
            sb.append("&bindType=")
                    .append(source_type);
        }
        sb.append("&accountId=")
                .append(account_id == null ? "" : account_id)
                .append("&token=")
                .append(token == null ? "" : token)
                .append("&phone=")
                .append(phone == null ? "" : phone)
                .append("&ccmFactoryId=")
                .append(ccmFactoryId)
                .append("&thirdAccountId=")
                .append(thirdAccountId);
        String scheme = sb.toString();
        // the full URL carries the token, so only the base address is logged
        Log.e("generateScheme", "URL: " + url);
        getSupportDelegate().start(WebviewDelegate.newInstance(scheme, "生成方案"));
    }

    /**
     * Posts the cart entries in postData. Success shows a toast and reloads, and an error stops
     * the loader.
     */
    private void postCarBuy() {
        RestClient.builder()
                .url("/api/account/cave-cart/")
                .params(postData)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("请求出错，请重试");
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (!isDestory) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showShort("成功加入购物车");
                                initData();
                            }
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Sends contractId and the user's phone as JSON to the ERP endpoint on a new thread. The
     * message field of a 200 response is shown through mHandler. Other codes and exceptions show a
     * toast, and both paths stop the loader.
     */
    public void testByTenantId() throws Exception {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // the ERP service's address, or the ERP_HOST setting (a Java system property) when set
                    String host = System.getProperty("ERP_HOST");
                    URL url = new URL((host == null || host.isEmpty() ? "https://erp.vendor.example" : host) + "/api/cl-send-erp");
                    connection = (HttpURLConnection) url.openConnection();

                    // POST with a JSON body, so output is enabled before connect. isTree and
                    // isLastPage go as request headers.
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // 设置用于请求的内容类型
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("isTree", "true");
                    connection.setRequestProperty("isLastPage", "true");

                    JSONObject params = new JSONObject();
                    params.put("contract_id", contractId);
                    params.put("phone_number", mUser.getPhone());
                    connection.connect();
                    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    out.write(params.toString());
                    out.flush();
                    out.close();

                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String line;
                        StringBuffer sbf = new StringBuffer();
                        // Lines are joined with CRLF before parsing, and JSON parsing ignores that
                        // whitespace.
                        while ((line = reader.readLine()) != null) {
                            sbf.append(line);
                            sbf.append("\r\n");
                        }
                        JSONObject object = (JSONObject) JSONObject.parse(sbf.toString());
                        reader.close();
                        message = object.getString("message");
                        // message is written before runnable is posted, so the dialog shows the
                        // text of this response.
                        mHandler.postDelayed(runnable, 0);
                    } else {
                        ToastUtils.showLong(connection.getResponseMessage());
                    }
                    connection.disconnect();
                    LatteLoader.stopLoading();
                } catch (Exception e) {
                    if (connection != null) connection.disconnect();
                    ToastUtils.showShort("发送失败 请重试");
                    LatteLoader.stopLoading();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fetches the drawing token into apiToken, then runs initData1.
     */
    private void initToken() {
        RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showShort("请求出错，请重试");
                            LatteLoader.stopLoading();
                        }
                    })
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (!isDestory) {
                                if (entity.isSuccessful()) {
                                    apiToken = entity.getObj();
                                    initData1();
                                }
                            }
                        }
                    })
                    .build()
                    .get();
    }

    /**
     * Lists the project's designs unpaginated (with_paginate 0) and sends the chosen contract id
     * through testByTenantId. An empty list only stops the loader.
     */
    private void initData1() {
        RestClient.builder()
                .url("/api/account/third-hmc-list-new/" + mBean.getId())
                .params("with_paginate","0")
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
                        if (!isDestory) {
                            if (entity.isSuccessful()) {
                                List<ProjectDesignBean> desigList = JSONArray.parseArray(entity.getObj(), ProjectDesignBean.class);
                                if (desigList != null && desigList.size() > 0) {
                                    contractId = desigList.get(0).getHmc_contract_id();
                                    // The first design's contract id is used unless it is empty or
                                    // "0". In that case the second entry's id, if there is one, is taken instead.
                                    if ((TextUtils.isEmpty(contractId) || "0".equals(contractId)) && desigList.size() > 1) {
                                        contractId = desigList.get(1).getHmc_contract_id();
                                    }
                                    try {
                                        testByTenantId();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LatteLoader.stopLoading();
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    // 取消提交设计
    private void cancleSubmitDesign() {
        // Withdraws a submitted design by posting gg_status 0. Success refreshes home and this
        // page, and every outcome stops the loader.
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("/api/account/commit-design-status/" + mBean.getId())
                .params("gg_status", "0")
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                    }
                })
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("撤回成功");
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();
                        } else {
                            ToastUtils.showLong("撤回失败，请重新操作");
                        }
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .post();
    }

    /**
     * 提交设计图
     */
    private void submitDesign(String autoOrder) {
        // Submits the design for this project with the given worker id. Success refreshes home and
        // reloads.
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("/api/account/commit-design/" + mBean.getId())
                .params("worker_id", autoOrder)
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("提交成功");
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();
                        } else {
                            ToastUtils.showLong("提交失败，请重新提交");
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * 同步到服务器
     */
    private void syncLocalBean() {
        // Flattens the image map into two index-aligned lists, where file i belongs to tag i.
        // Example: a cover of "a.jpg,b.jpg" gives two files, both tagged with the cover Image.
        Map<Image, List<File>> imageMap = getImageNeed(mBeanLocal);
        List<File> imageFiles = new ArrayList<>();
        List<Image> imageTags = new ArrayList<>();
        for (Image tag : imageMap.keySet()) {
            List<File> files = imageMap.get(tag);
            for (File file : files) {
                imageFiles.add(file);
                imageTags.add(tag);
            }
        }
        List<Observable<String>> tasks = new ArrayList<>();
        for (int i = 0; i < imageFiles.size(); i++) {
            File file = imageFiles.get(i);
            Image tag = imageTags.get(i);
            ProjectBean projectBean = mBeanLocal.getProjectBean();
            // Returns early when the local record has no project, before any upload starts.
            if (projectBean == null) return;
            tasks.add(upload(projectBean, file, tag));
        }
        // The project JSON is posted directly here only when there is nothing to upload. Otherwise
        // LocalSyncObserver receives the upload results.
        if (tasks.size() > 0) {
            // Each upload already subscribes on the io scheduler, so the uploads themselves start
            // on io threads. Results are delivered on the main thread.
            Observable
                    .mergeArray(tasks.toArray(new Observable[tasks.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalSyncObserver(this, tasks));
        } else {
            // With nothing to upload, the project JSON is posted at once. Success deletes the
            // local record, clears mBeanLocal, resets the notice to the completeness check and
            // posts update events. An unsuccessful response keeps the local record and backs the
            // data up with uploadLocalData.
            final LoadingDialog dialog = LoadingDialog.create();
            dialog.show(this, getContext());
            RestClient.builder()
                    .url("/api/account/v2/sync-offline-projects")
                    .params("project_id", mBeanLocal.getId())
                    .params("data", GsonUtils.toJson(mBeanLocal.getProjectBean()))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            dialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            dialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                // The local record is deleted only after the server has accepted
                                // the data, so a failed sync keeps it for another try.
                                projectLocalBeanListDao.delete(mBeanLocal);
                                mBeanLocal = null;
                                // After a sync the notice switches from the sync prompt to the
                                // completeness check.
                                if (TextUtils.isEmpty(mBean.getAddress()) || TextUtils.isEmpty(mBean.getLinkman()) || TextUtils.isEmpty(mBean.getPhone())) {
                                    rlNotice.setVisibility(View.VISIBLE);
                                    tvTipContent.setText("项目信息未完善，是否立即完善");
                                    tvSync1.setText("立即完善");
                                } else {
                                    rlNotice.setVisibility(View.GONE);
                                }
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                if (jsonObject != null) {
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
                                }
                            } else {
                                Log.e("1940", "同步失败4");
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData();
                            }
                            dialog.dis();
                        }
                    })
                    .build()
                    .post();
        }
    }

    /**
     * Wraps one file upload as an Observable that emits exactly one value per outcome: the path as
     * it is when it contains "http:", the uploaded src on success, or "err" on failure or
     * unparsable JSON. An empty path emits nothing.
     */
    private Observable<String> upload(ProjectBean projectBean, File file, Image tag) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String path = file.getAbsolutePath();
                if (TextUtils.isEmpty(path))
                    return;
                // A remote address needs no upload and is passed through unchanged.
                if (path.contains("http:")) {
                    emitter.onNext(path);
                } else {
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .failure(new SimpleFailure() {
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    emitter.onNext("err");
                                }
                            })
                            .error(new SimpleError() {
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    emitter.onNext("err");
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        String json = entity.getObj();
                                        try {
                                            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                                            String src = jsonObject.getString("src");
                                            // The address is written into the project before it is
                                            // emitted, so the bean is updated by the time a
                                            // subscriber sees the value.
                                            ProjectDetailDelegate.this.setTag(projectBean, tag, src);
                                            emitter.onNext(src);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            emitter.onNext("err");
                                        }
                                    } else {
                                        emitter.onNext("err");
                                    }
                                }
                            })
                            .build()
                            .upload();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes src into the field named by tag. The null and size checks guard missing data, but pos
     * and spos must still be valid indices. When one tag has several files, each upload writes in
     * turn and the last one wins.
     */
    public void setTag(ProjectBean projectBean, Image tag, String src) {
        switch (tag.type) {
            case cover_src:
                projectBean.setCover_src(src);
                break;
            case Cave_detail_url:
                if(projectBean.getCaves() != null && projectBean.getCaves().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(src);
                }
                break;
            case Cave_detail_thumbnail:
                if(projectBean.getCaves() != null && projectBean.getCaves().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(src);
                }
                break;
        }
    }

    /**
     * Location permission granted: the screen is popped.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getSupportDelegate().pop();
    }

    /**
     * Collects image references of the local project that may need upload: the cover, and for
     * every cave detail with data its thumbnail and url, tagged with cave index i and detail index
     * j.
     */
    private static Map<Image, List<File>> getImageNeed(ProjectLocalBeanList bean) {
        Map<Image, List<File>> images = new HashMap<>();

        ProjectBean mBean = bean.getProjectBean();
        if (mBean == null) return images;

        //首页图片要求
        ProjectDetailDelegate.handle(images, mBean.getCover_src(), new Image(ProjectDetailDelegate.ImageType.cover_src));

        List<CaveBean> caves = mBean.getCaves();
        if(caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                List<DataBeanX> caveDetails = caves.get(i).getCave_detail();
                if (caveDetails != null && caveDetails.size() > 0) {
                    for (int j = 0; j < caveDetails.size(); j++) {
                        DataBean data = caveDetails.get(j).getData();
                        if (data != null) {
                            handle(images, data.getThumbnail(), new Image(ProjectDetailDelegate.ImageType.Cave_detail_thumbnail, i, j));
                            handle(images, data.getUrl(), new Image(ProjectDetailDelegate.ImageType.Cave_detail_url, i, j));
                        }
                    }
                }
            }
        }

        return images;
    }

    /**
     * Splits a comma list into files, skipping the literal text "null". Example:
     * "x.jpg,null,y.jpg" gives two files. An empty input adds no entry.
     */
    private static void handle(Map<Image, List<File>> images, String images1, Image tag) {
        if (TextUtils.isEmpty(images1)) return;
        String[] imgables = images1.split(",");
        List<File> fileList = new ArrayList<>();
        if (imgables.length > 0) {
            for (String i : imgables) {
                if(!i.equals("null")){
                    fileList.add(new File(i));
                }
            }
            images.put(tag, fileList);
        }
    }

    /**
     * Backs the local project JSON up to the server after a failed sync. The result is ignored.
     */
    final void uploadLocalData() {
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", GsonUtils.toJson(mBeanLocal.getProjectBean()))
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        entity.isSuccessful();
                    }
                })
                .build()
                .post();
    }




    /**
     * Handles a task menu choice. "-1" opens the task list, and closed (0) or accepted (6)
     * projects are refused. Assign choices pick a type and keep the current dispatch id only for a
     * detail view or the x09 code of that category, e.g. "109" for measure; otherwise the id is
     * cleared. Other choices confirm first, then call the matching skip, back-to-start or cancel
     * request.
     */
    private void operatorTaskTo(TaskToListBean taskToListBean) {
        String name = taskToListBean.getName();
        String type = "";
        String progressNum = taskToListBean.getProgressNum();
        boolean isDetail = taskToListBean.isDetail();
        String taskToId = "";
        List<TaskToBean> project_dispatch_status = mBean.getProject_dispatch_status();

        if (project_dispatch_status != null && mBean.getProject_dispatch_status().size() > 0) {
            taskToId = String.valueOf(mBean.getProject_dispatch_status().get(0).getId());
        }

        if (progressNum.equals("-1")) {
            getSupportDelegate().start(TaskToListDelegate.newInstance(mBean, userType, false));
        } else {
            if (mBean.getStage_id() == 0) {
                ToastUtils.showLong("项目已关闭，无法操作。");
                return;
            } else if (mBean.getStage_id() == 6) {
                ToastUtils.showLong("项目已验收，无法操作。");
                return;
            }
            if (name.equals("指派测量")) {
                type = "measure";
                if (isDetail || TextUtils.equals("109", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派设计")) {
                type = "design";
                if (isDetail || TextUtils.equals("209", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派送货")) {
                type = "goods";
                if (isDetail || TextUtils.equals("409", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派安装")) {
                type = "install";
                if (isDetail || TextUtils.equals("309", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("待办任务")) {
                // The to-do entry opens the detail of the current dispatch id instead of an
                // assignment.
                getSupportDelegate().start(TaskToDetailDelegate.newInstance(mBean, taskToId, userType, "", 0));
                return;
            } else if (name.equals("跳过测量")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipMeasure();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过测量进入设计流程？", "取消", "确认");
                return;
            } else if (name.equals("跳过设计")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipDesign();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过设计进入送货流程？", "取消", "确认");
                return;
            } else if (name.equals("跳过送货")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipSendGood();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过送货进入安装流程？", "取消", "确认");
                return;
            } else if (name.equals("回退至测量")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoMeasure();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至测量？", "取消", "确认");
                return;
            } else if (name.equals("取消派单")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        taskToCancel(progressNum);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "取消提示", "是否取消派单？", "取消", "确认");
                return;
            } else if (name.equals("回退至设计")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoDesign();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至设计？", "取消", "确认");
                return;
            } else if (name.equals("回退至送货")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoSendGood();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至送货？", "取消", "确认");
                return;
            } else if (name.equals("回退至安装")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoInstall();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至安装？", "取消", "确认");
                return;
            }
            // A name that matches no branch also ends here, with an empty type.
            getSupportDelegate().start(TaskToDelegate.newInstance(
                    String.valueOf(mBean.getStage_id()), mBean, type, taskToId,userType));
        }

    }

    /**
     * Maps progress codes x01 to x06 to the back-to-start request of their category by the
     * hundreds digit. For example "305" calls backtoInstall. Other codes do nothing.
     */
    private void taskToCancel(String progressNum) {
        if (progressNum.equals("101") || progressNum.equals("102") || progressNum.equals("104") ||
                progressNum.equals("105") || progressNum.equals("103") || progressNum.equals("106")) {
            backtoMeasure();
        } else if (progressNum.equals("201") || progressNum.equals("202") || progressNum.equals("204") ||
                progressNum.equals("205") || progressNum.equals("203") || progressNum.equals("206")) {
            backtoDesign();
        } else if (progressNum.equals("301") || progressNum.equals("302") || progressNum.equals("304") ||
                progressNum.equals("305") || progressNum.equals("303") || progressNum.equals("306")) {
            backtoInstall();
        } else if (progressNum.equals("401") || progressNum.equals("402") || progressNum.equals("404") ||
                progressNum.equals("405") || progressNum.equals("403") || progressNum.equals("406")) {
            backtoSendGood();
        }
    }

    /**
     * Resets the send stage to its start, and success reloads the page.
     */
    private void backtoSendGood() {
        RestClient.builder()
                .url("/api/account/back-goods-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Skips measuring, and success reloads the page.
     */
    private void skipMeasure() {
        RestClient.builder()
                .url("/api/account/skip-measure")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Skips sending goods, and success reloads the page.
     */
    private void skipSendGood() {
        RestClient.builder()
                .url("/api/account/skip-goods")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Skips design, and success reloads the page.
     */
    private void skipDesign() {
        RestClient.builder()
                .url("/api/account/skip-design")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Resets install to its start, and success reloads the page.
     */
    private void backtoInstall() {
        RestClient.builder()
                .url("/api/account/back-install-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Resets design to its start, and success reloads the page.
     */
    private void backtoDesign() {
        RestClient.builder()
                .url("/api/account/back-design-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Resets measuring to its start, and success reloads the page. Cancelling a measure dispatch
     * also comes here through taskToCancel.
     */
    private void backtoMeasure() {
        RestClient.builder()
                .url("/api/account/back-measure-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }


    /**
     * Prompts for login, and confirming opens LoginDelegate with true.
     */
    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {

            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }

    /**
     * Shows the follow-state picker. A choice is patched onto the project as follow_type, with
     * follow_type_id added when the choice has an id.
     */
    private void showPopState() {
        //项目跟踪状态选择
        projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
        projectStatePopDialog.showDialog(getContext());
        projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
            @Override
            public void select(ProjectStateBean bean) {
                // The id goes out only when the choice has one, so a choice without an id clears
                // nothing on the server.
                WeakHashMap params = new WeakHashMap<>();
                params.put("follow_type", bean.getName());
                if (bean.getId() != null) {
                    params.put("follow_type_id", bean.getId());
                }
                RestClient.builder()
                        .url("/api/account/projects/" + mBean.getId())
                        .loader(getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // The label and the project (which an edit opens and sends back)
                                // change only after the server accepts the patch. The
                                // homeRefresh preference records that the project changed, for any
                                // screen that reads that key.
                                tvProjectStateName.setText(bean.getName());
                                mBean.setFollow_type(bean.getName());
                                if (bean.getId() != null) mBean.setFollow_type_id(String.valueOf(bean.getId()));
                                SPUtils.getInstance().put("homeRefresh", true);
                            }
                        }).build().patch();
            }
        });
    }

    /**
     * Gets the guigui token, nested as a JSON string under result, then sends the project with it.
     * Success sets isExistOrder to 1, so the manage dialog sees the order.
     */
    private void createguiguiOrder() {
        RestClient.builder()
                .url("api/account/thirds")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            JSONObject userObject = JSON.parseObject(responseEntity.getObj());
                            if (userObject != null) {
                                // result holds a JSON string rather than an object, so it is
                                // parsed a second time.
                                JSONObject rsultObject = JSON.parseObject(userObject.getString("result"));
                                if (rsultObject != null) {
                                    String guiguiToken = rsultObject.getString("guigui_access_token");
                                    RestClient.builder()
                                            .url("api/account/sendProjects")
                                            .params("guigui_api_token", guiguiToken)
                                            .params("project_id", mBean.getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    if (isDestory) {
                                                        return;
                                                    }
                                                    if (responseEntity.isSuccessful()) {
                                                        isExistOrder = 1;
                                                        ToastUtils.showLong("创建成功");
                                                    }
                                                }
                                            }).build().post();
                                }
                            }
                        }
                    }
                }).build().get();

    }

    /**
     * Opens the measure type dialog once userType is known. 113 opens the fast simple screen,
     * asking for camera and storage first. 111 and 115 start the camera with a callback tag that
     * initListener routes to doNext. 117 opens model measure, and any other choice opens the
     * screen chooser with the panoramas.
     */
    private void showAdd() {
        if (TextUtils.isEmpty(userType)) {
            ToastUtils.showLong("正在初始化，请稍等......");
            return;
        }
        int is_shortcut = mUser.getIs_shortcut();
        int is_panorama = mUser.getIs_panorama();
        MeasureTypeDialog dialog = MeasureTypeDialog.create(this);
        dialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
            @Override
            public void onChooseType(final int measureTypeNew) {
                measureType = measureTypeNew;
                if (measureType == 113) {
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        getSupportDelegate().start(MeasureFastSimpleDelegate.
                                newInstance(mBean.getId(), measureType, userType,false));
                    } else {
                        // Both the platform request and PermissionUtils' request are made, and the
                        // screen opens from PermissionUtils' grant callback.
                        ActivityCompat.requestPermissions(getActivity(), permissionManifest, 1);
                        PermissionUtils.permission("CAMERA", "STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        getSupportDelegate().start(MeasureFastSimpleDelegate.
                                                newInstance(mBean.getId(), measureType, userType,false));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort(R.string.no_limit);
                                    }
                                }).request();
                    }
                } else if (measureType == 111) {
                    if (isDestory) {
                        return;
                    }
                    // The camera starts only when ClickUtil.isFastClick() returns true.
                    if (ClickUtil.isFastClick()) {
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    }
                } else if (measureType == 115) {
                    if (isDestory) {
                        return;
                    }
                    if (ClickUtil.isFastClick()) {
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    }
                } else if (measureType == 117) {
                    getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023229,
                            mBean.getId(), ""));
                } else {
                    getSupportDelegate().start(
                            ScreenChoiceDelegate.newInstance(mBean, redRoomBeanList));
                }

            }
        });

        // IS_HAOYUNLAI hides the shortcut option by passing 0.
        int shortcutFlag = SPUtils.getInstance().getBoolean("IS_HAOYUNLAI") ? 0 : is_shortcut;

        dialog.showDialog(getContext(), "裸测", "拍照测量", "全景测量", shortcutFlag, is_panorama, true);
    }



    /**
     * Shares the project's web page. The title is the project name without a store, the name plus
     * " | " plus the store otherwise, and the app title in GuiGui builds. The message is the
     * project number, an underscore, then the store's share text or a default. An empty number
     * leaves just the underscore.
     */
    private void showShareDialog() {
        if (mUser == null) {
            showLoginDialog();
            return;
        }
        if (mBean ==null){
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        String title = "测量大师";
        if (mBean != null) {
            if (TextUtils.isEmpty(mBean.getStore_name())) {
                title = mBean.getName();
            } else {
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    title = mBean.getName() + " | " + mBean.getStore_name();
                } else {
                    title = "测量大师";
                }
            }
        }

        String projectNum = TextUtils.isEmpty(mBean.getProject_num()) ? "" : mBean.getProject_num();
        projectNum +="_";

        String messageDefaultV1 = "完美交付从测量开始，四合院全屋家装为你提供更专业的服务。";
        String description = "来自优质门窗的项目，还原真实现场，让测量不再出错。";
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            description = messageDefaultV1;
        }
        String messageDefaultV2 = projectNum + description;
        // The store's own share text replaces only the default description, and the number prefix
        // stays.
        String message  = mBean!=null? TextUtils.isEmpty(mBean.getStore_share_msg()) ? messageDefaultV2 : projectNum+mBean.getStore_share_msg(): messageDefaultV2;

        ShareUtil.shareProjectDetailWeb(
                this,
                "http://canvas.share.example/#/cave?id=" + ID + "&account_id=" + mUser.getId(),
                title, message,

                true,
                true,
                true,
                true,
                "http://canvas.share.example/#/cave?id=" + mBean.getId() + "&account_id=" + mUser.getId(),
                mBean);
    }

    /**
     * Every pull reloads through initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }



    /**
     * Bus events arrive on the main thread. Update events reload, and DOWN_FILE stops the loader
     * and opens the proposal file. PHONO_DETAIL passes a Uri to doNext, DELETE_DETAIL_IMG deletes
     * a cave, and the DETAIL_EXPAND events use the first contact.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_UPDATE":
            case "UPDATE_HOME3":
                initData();
                Log.e("刷新", "刷新2");
                break;
            case "DOWN_FILE":
                LatteLoader.stopLoading();
                String path = (String) messageEvent.getObj();
                getSupportDelegate().start(ProjectProposalDelegate.newInstance("方案书", path));
                break;
            case "PHONO_DETAIL":
                Uri uri = (Uri) messageEvent.getObj();
                doNext(uri);
                break;
            case "SHARE_SETTING_SHOW":
                showShareDialog();
                break;
            case "DELETE_DETAIL_IMG":
                getDetailData(messageEvent.getObj().toString());
                break;
            case "TASK_TO_FINISH":
                initData();
                break;
            case "DETAIL_EXPAND_CALL": {
                // The call event returns quietly when there is no contact.
                if (contactDetailList == null || contactDetailList.size() < 1) return;
                String phone = contactDetailList.get(0).getLink_man_phone();
                PhoneUtil.takePhone(getContext(), phone);
                break;
            }
            case "DETAIL_EXPAND_MEN_MORE": {
                // These assume contactDetailList is set, which showData does only for projects
                // with contact data.
                String mId = contactDetailList.get(0).getProject_id();
                getSupportDelegate().start(newInstance(mId, true));
                break;
            }
            // Several contacts open the contact list, and a single one opens its linked project as
            // a new detail screen with isNew true.
            case "DETAIL_EXPAND_THIRD_MORE": {
                if (contactDetailList.size() > 1) {
                    getSupportDelegate().start(ProjectConTactDelegate.newInstance(contactDetailList));
                } else {
                    String otherId = contactDetailList.get(0).getNew_project_id();
                    getSupportDelegate().start(newInstance(otherId, true));
                }
                break;
            }
            case "CAVE_SAVE_JUMP":
                String caveId = (String) messageEvent.getObj();
                jumpHmc(caveId);
                break;
            case "HIDE_PROJECTT_SHARE":
                ivShare.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Opens a cave in the drawing flow. An error from the phone check still proceeds. On success,
     * a message equal to the fixed marker for an unbound user stops with a toast, and otherwise
     * gotoHmcCave follows.
     */
    private void jumpHmc(final String caveId) {
        RestClient.builder()
                .url("/api/account/third-hmc-phone")
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        gotoHmcCave(caveId);
                    }
                }).failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            //存在
                            String status = response.getMsg();
                            if (status != null && status.equals("存在")) {
                                if (!mUser.isIs_bind_hmc()) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                    return;
                                }
                            }
                            gotoHmcCave(caveId);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Registers the account first when the user is not bound, then calls getCaveDetail. A failed
     * registration stops silently.
     */
    private void gotoHmcCave(final String caveId) {
        if (!mUser.isIs_bind_hmc()) {
            RestClient.builder()
                    .url("/api/account/register-hmc-account")
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                getCaveDetail(caveId);
                            }
                        }
                    }).build()
                    .post();
        } else {
            getCaveDetail(caveId);
        }
    }

    /**
     * Gets the drawing token, then builds the drawing data for the cave.
     */
    private void getCaveDetail(final String caveId) {
        RestClient.builder()
                .url("/api/account/third-hmc-token")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String token = response.getObj();
                            createOrEditHmcData(caveId, token);
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the cave, and empty, "{}" or "[]" data stops here. The first detail's is_shortcut
     * decides how CaveUtil builds the drawing data, which is sent as query_string with the token,
     * link type, cave and project. The response of the create call is opened as a web page.
     */
    private void createOrEditHmcData(final String caveId, final String apiToken) {
        RestClient.builder()
                .url("/api/account/caves/" + caveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            String parseData = response.getObj();
                            if (!TextUtils.isEmpty(parseData) && !parseData.equals("{}") && !parseData.equals("[]")) {
                                if (isDestory) {
                                    return;
                                }
                                try {
                                    CaveBeanSimple design = AccountUtil.parseCaveBeanSimple(null, parseData);
                                    if (design != null) {
                                        DesignHmcBean bean = null;
                                        // Only the first detail is inspected, so the cave must
                                        // have at least one.
                                        boolean isShortcut = design.getCave_detail().get(0).getIs_shortcut() == 1;
                                        if (isShortcut) {
                                            design.getCave_detail().get(0).getData();
                                            bean = CaveUtil.getHmcData(design);
                                        } else {
                                            bean = CaveUtil.getNormalHmcData(design);
                                        }
                                        String jsonStr = "";
                                        if (bean != null) {
                                            jsonStr = new Gson().toJson(bean);
                                        }
                                        // query_string is added only when the drawing data
                                        // produced JSON.
                                        Map<String, Object> marks = new WeakHashMap<>();
                                        marks.put("hmc_api_token", apiToken);
                                        marks.put("link_type", "cl_link");
                                        marks.put("cave_id", caveId);
                                        marks.put("project_id", mBean.getId());

                                        if (!TextUtils.isEmpty(jsonStr)) {
                                            marks.put("query_string", jsonStr);
                                        }

                                        RestClient.builder()
                                                .url("/api/account/third-hmc-create/" + mBean.getId())
                                                .params(marks)
                                                .error(new SimpleError())
                                                .failure(new SimpleFailure())
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity response) {
                                                        if (isDestory) {
                                                            return;
                                                        }
                                                        if (response.isSuccessful()) {
                                                            String dataJson = response.getObj();
                                                             getSupportDelegate().start(CaveWebDelegate.newInstance(dataJson,"画门窗"));
                                                        }
                                                    }



                                                }).build().post();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                }).build()
                .get();


    }


    /**
     * Opens the signed contract drawing from the path of the first entry's file. No entries gives
     * a toast, and a missing file or path does nothing.
     */
    private void getTdContractList() {
        RestClient.builder()
                .url("/api/account/td_contract_list")
                .params("project_id", mBean.getId())
                .params("type", 1)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            String dataJson = response.getObj();
                            JSONArray array = JSON.parseArray(dataJson);
                            if (array == null || array.isEmpty()) {
                                ToastUtils.showShort("无图纸");
                                return;
                            }
                            JSONObject fileObject = array.getJSONObject(0).getJSONObject("file");

                            if (fileObject != null) {
                                String path = fileObject.getString("path");
                                if (!TextUtils.isEmpty(path)) {
                                    getSupportDelegate().start(ProjectProposalDelegate.newInstance("合同签字图纸", path));
                                }

                            }


                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }


                })
                .build().get();
    }


    @Override
    public void onDestroyView() {
        // The flag is set before unregistering, so late callbacks already see the screen as gone.
        // Any playing audio is stopped.
        isDestoryed = true;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        AudioPlayManager.getInstance().stopPlay();

    }

    /**
     * Stage 24 hands the project over to another manager, stage 23 deletes the project,
     * any other stage updates the project's stage.
     */
    private void operator(final String stage_id, final String worker_id, final String orderTime, final String deadlineTime,final String isCommunicate) {
        // Example: stage "3" with worker "w1" and no times patches {stage_id: 3, worker_id: w1},
        // because empty optional values are left out. A transfer needs a worker and a
        // confirmation. A delete closes the screen and refreshes home on success. Stage changes
        // reload through PROJECTDETAIL_UPDATE.
        if (stage_id.equals(24 + "")) {
            if (TextUtils.isEmpty(worker_id)) {
                return;
            }

            TextDialog dialog = new TextDialog();
            dialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    RestClient.builder()
                            .loader(getContext())
                            .url("/api/account/projects/" + mBean.getId())
                            .params("manager_id", worker_id)
                            .error(new SimpleError())
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                }
                            }).filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }).build().patch();
                }

                @Override
                public void cancel() {

                }
            });

            dialog.showDialog(getContext(), "移交提醒", "确定要移交该项目吗，移交后你将不能再管理该项目。", "取消", "确定");
        } else if (stage_id.equals(23+"")){
            Log.e("hwx","删除了");
            RestClient.builder().url("/api/account/projects/" + mBean.getId())
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            ToastUtils.showLong(response.getMsg());
                            if (response.isSuccessful()){
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                getSupportDelegate().pop();
                            }else {
                                ToastUtils.showLong(response.getMsg());

                            }
                        }
                    }).error(new SimpleError()).failure(new SimpleFailure())
                    .build() .delete();
        }
        else {
            WeakHashMap<String, Object> stateMap = new WeakHashMap<>();
            stateMap.put("stage_id", stage_id);
            if (!TextUtils.isEmpty(worker_id)) {
                stateMap.put("worker_id", worker_id);
            }
            if (!TextUtils.isEmpty(orderTime)) {
                stateMap.put("work_at", orderTime);
            }
            if (!TextUtils.isEmpty(deadlineTime)){
                stateMap.put("work_end_at",deadlineTime);
            }
            if (!TextUtils.isEmpty(isCommunicate)){
                stateMap.put("is_communicate",isCommunicate);
            }

            RestClient.builder()
                    .url("api/account/projects/" + mBean.getId() + "/stage")
                    .loader(getContext())
                    .params(stateMap)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }).build().patch();
        }


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending ERP dialog so it does not run after the screen is destroyed.
        mHandler.removeCallbacks(runnable);
    }

    private boolean gethomeData(ProjectBean bean) {
        if (bean != null) {
            int type = bean.getResidence_type();
            if (type != 1 || type != 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes cave id, then reloads the detail. If caveList still has another cave, the first such
     * cave's thumbnail is written back as the project cover.
     */
    private void getDetailData(final String id) {
        RestClient.builder()
                .url("/api/account/caves/" + id)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                ToastUtils.showLong(response.getMsg());
                if (response.isSuccessful()) {
                    // The reload is only requested here, and the cover choice below still uses the
                    // caveList from before the delete.
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    // Skipped when no cave other than the deleted one remains, so the cover is not changed then.
                    CaveBean coverCave = null;
                    // The id check skips the deleted cave, since the reload started above replaces
                    // caveList only when its response arrives.
                    for (CaveBean caveBean : caveList) {
                        if (caveBean != null && !id.equals(caveBean.getId())) {
                            coverCave = caveBean;
                            break;
                        }
                    }
                    if (coverCave != null) {
                        String imgSrc = coverCave.getThumbnail();
                        RestClient.builder()
                                .loader(getContext())
                                .url("/api/account/projects/" + mBean.getId())
                                .params("cover_src", imgSrc)
                                .error(new SimpleError())
                                .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (response.isSuccessful()) {
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                                .build().patch();
                    }
                }
            }
        }).build().delete();
    }
}
