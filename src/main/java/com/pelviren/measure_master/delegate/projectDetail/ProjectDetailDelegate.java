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

/**
 * Detail screen for one project. As an OnRefreshListener it gets SmartRefreshLayout's
 * pull-to-refresh callback, and as EasyPermissions.PermissionCallbacks it gets the grant or denial
 * result of runtime permission requests.
 */
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener,
        EasyPermissions.PermissionCallbacks{
    private UserProfile mUser;
    private List<ProjectConTactBean.ProjectContactDetail> contactDetailList;
    private String sendNumber;
    private DgProject dgProject;
    private ProjectMissionStrongBean projectMissionStrongBean;
    private boolean isTourist;
    private List<String> managers;
    private boolean isShowAdd;
    private boolean isShowOperate;
    private int downX;
    private int downY;
    private int isOneWeeklogin;
    private View content;

    @BindView(R.id.tv_add_commit)
    TextView rlCommit;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rl_add_detail)
    RelativeLayout rlAdd;

    private int screenWidth;
    private int screenHeight;

    /**
     * Camera and external-storage writes are dangerous permissions. On Android 6.0 and later they
     * must be granted at runtime, and the result arrives through the PermissionCallbacks methods.
     */
    private static final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    /**
     * 正在执行强制性安装任务
     */
    public static boolean isStrongInstallTask = false;
    /**
     * 强制安装是否完成
     */
    public static boolean isStrongInstallFinish = false;

    private int isExistOrder;
    private int isExist;
    private Location mLocation;

    /**
     * One set of image options shared by all instances. ALL caches both the source data and the
     * transformed result on disk. default_avatar shows while loading and, with no separate error
     * drawable set, the error case falls back to it. override(140) sizes the decoded image to 140
     * × 140 pixels, not dp, so it appears smaller on denser screens. dontAnimate drops the
     * crossfade that would otherwise play when the placeholder is replaced.
     */
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(140)
                    .dontAnimate();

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

    private String mStageId;

    /**
     * Holds the project model. It has package access, unlike most state fields here.
     */
    ProjectBean mBean;
    /**
     * The ll/rl/tv prefixes of the bound fields do not always match their types. For example,
     * llManager and llAddress are RelativeLayouts, so check the declared type before casting or
     * swapping the layout.
     */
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
    TextView tvAdd;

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
     * WeakHashMap keeps an entry only while its key string is strongly reachable somewhere else.
     * Literal keys are interned and stay. A key built at runtime can vanish once the GC runs,
     * which drops its value as well.
     */
    WeakHashMap<String, Object> postData;

    private boolean isDestoryed;
    private String measureNumber;
    private String installNumber;
    private String designNumber;
    private String caveHmcId;

    private ProjectBeanDao projectBeanDao;
    private TextDialog textDialog;
    /**
     * A second TextDialog kept apart from textDialog, so either can be shown or dismissed without
     * touching the other.
     */
    private TextDialog guiguiDialog;
    ProjectLocalBeanList mBeanLocal;
    ProjectLocalBeanListDao projectLocalBeanListDao;
}
