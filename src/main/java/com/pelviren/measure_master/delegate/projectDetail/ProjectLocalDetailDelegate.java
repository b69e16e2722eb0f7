/*
 * Shows one project kept in the local greenDAO database and lets the user edit, delete, measure,
 * navigate to, call contacts of, or sync it to the server. onCreate takes the ProjectLocalBean
 * from the fragment arguments, and each time the screen becomes visible onSupportVisible registers
 * the camera callbacks and calls updateView to fill every section from that bean. updateView also
 * groups the bean's caves by creation day and adds one CaveListLocalView per day. Syncing runs
 * handleSync: getImageNeed and handle collect every local media path under an Image tag, upload
 * sends each file, and writeBack and setTag put the returned server address back into the bean.
 * Once every file has reported without an "err", the whole bean is posted as JSON; after a
 * failure, uploadLocalData posts a backup copy instead. EventBus messages on the main thread
 * either open the marking screen for a picked photo or reload the bean and redraw.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.adapter.ProjectLocalDetailCaveAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.CaveMarkLocalDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.ProjectNewInstallDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListLocalView;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveListLocalBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.ExpandMenView;
import com.pelviren.measure_master.ui.ExpandThirdView;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.ProjectManagerLocalDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStateDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.PhoneUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 用户的项目详情页面
 */

public class ProjectLocalDetailDelegate extends LatteDelegate implements OnRefreshListener {


    /**
     * updateView ends any refresh in progress when it finishes, and onRefresh ends one at once, so
     * pulling never leaves the spinner running.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_bussiness_price)
    TextView tvBussinessPrice;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;

    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_project_manager_name)
    TextView tvProjectManagerName;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.img_third_expand)
    ImageView imgThirdExpand;
    @BindView(R.id.ll_project_connect)
    LinearLayout llProjectConnect;
    @BindView(R.id.tv_project_phone)
    TextView tvProjectPhone;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_men_expand)
    ImageView imgMenExpand;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_projectName)
    LinearLayout llProjectName;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_intent_product)
    LinearLayout llIntentProduct;
    @BindView(R.id.tv_intent_product)
    TextView tvIntentProduct;
    @BindView(R.id.rl_panater)
    RelativeLayout rlPanater;
    @BindView(R.id.rl_panaterlist)
    RecyclerView rlPanaterlist;
    @BindView(R.id.tv_panater)
    TextView tvPanater;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;

    @BindView(R.id.ll_list)
    LinearLayout llCaveList;
    @BindView(R.id.ll_bussiness)
    LinearLayout llBussiness;
    @BindView(R.id.rl_buttom)
    LinearLayout rlButtom;
    @BindView(R.id.img_shrink)
    ImageView imgShrink;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.ll_project_opposite)
    LinearLayout llProjectOpposite;
    @BindView(R.id.tv_project_opposite_name)
    TextView tvProjectOppositeName;
    @BindView(R.id.tv_project_opposite_phone)
    TextView tvProjectOppositePhone;
    @BindView(R.id.iv_project_opposite_call)
    ImageView ivProjectOppositeCall;
    @BindView(R.id.lin_tv)
    LinearLayout linTv;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * The project on show. It is read from the arguments in onCreate and replaced from the DAO on
     * CAVE_DELETE_LOCAL. The same object is edited by the state picker and by writeBack during
     * sync, and it is what gets serialized to the server.
     */
    ProjectLocalBean projectLocalBean;

    @BindView(R.id.ll_project_introducer)
    LinearLayout llProjectIntroducer;
    @BindView(R.id.tv_project_introducer_name)
    TextView tvProjectIntroducerName;
    @BindView(R.id.tv_project_introducer_phone)
    TextView tvProjectIntroducerPhone;
    @BindView(R.id.iv_project_introducer_call)
    ImageView ivProjectIntroducerCall;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.iv_manager_call)
    ImageView ivManagerCall;
    @BindView(R.id.iv_project_call)
    ImageView ivProjectCall;
    @BindView(R.id.iv_project_check)
    ImageView ivProjectCheck;
    @BindView(R.id.iv_notic)
    ImageView ivNotic;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.tv_install)
    TextView tvInstall;
    @BindView(R.id.tv_design)
    TextView tvDesign;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;

    @BindView(R.id.rl_project_state)
    LinearLayout rlProjectState;
    @BindView(R.id.rl_project_state_title)
    RelativeLayout rlProjectStateTitle;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    @BindView(R.id.tv_project_state_name)
    TextView tvProjectStateName;
    @BindView(R.id.tv_change_state)
    TextView tvChangeState;
    @BindView(R.id.ll_manager)
    RelativeLayout llManager;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    /**
     * Created on the first tap on a contact or implement-manager phone and reused for both, since
     * setPhone is called on each show.
     */
    private CallPopDialog callPopDialog;
    @BindView(R.id.rl_entity)
    RelativeLayout rlEntity;
    @BindView(R.id.tv_sync)
    TextView tvSync;
    @BindView(R.id.tv_sync1)
    TextView tvSync1;
    @BindView(R.id.tv_project_state_tag)
    TextView tvProjectStateTag;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.iv_home_arrow)
    ImageView ivHomeArrow;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.menExpandView)
    ExpandMenView menExpandView;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.thirdExpandView)
    ExpandThirdView thirdExpandView;

    private ProjectLocalDetailCaveAdapter localAdapter;

    /**
     * Passed on unchanged to the cave list views and to the install, design and fast-measure
     * screens.
     */
    private String userType;

    /**
     * The bean goes in under the key "projectLocalBean", the same key onCreate reads, so this
     * factory is the way to build the screen with its data.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean) {
        ProjectLocalDetailDelegate delegate = new ProjectLocalDetailDelegate();
        Bundle args = new Bundle();
        args.putSerializable("projectLocalBean", projectLocalBean);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Runs on every return to this screen, for example after the edit or measure screens pop. The
     * callbacks are registered again and the whole view is rebuilt from the current bean, so
     * changes made elsewhere show up here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initListener();
        setListener();
        updateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance. A
        // fragment built any other way fails here.
        projectLocalBean = (ProjectLocalBean) getArguments().getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_localdetail;
    }

    private static IWXAPI iwxapi;

    private UserProfile mUser;

    /**
     * The EventBus registration here is undone in onDestroyView. The two calls have to stay
     * paired, or a second bind would register the same subscriber twice.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();

        // The WeChat API handle is static. It is rebuilt on each bind from the application
        // context, so it does not hold on to this fragment's context.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // A long press on the add button goes straight to the install-media camera. It skips the
        // expiry check and the measure-type dialog that a normal tap goes through in onClick.
        tvAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                return true;
            }
        });
    }


    /**
     * Rebuilds every section of the page from projectLocalBean. It runs on every visibility change
     * and after a cave is deleted. Every branch that hides a view also has a branch that shows it
     * again, so state left over from an earlier pass is always undone. Must run on the main thread
     * because it changes views directly.
     */
    private void updateView() {

        String address = projectLocalBean.getAddress();

        String phone = projectLocalBean.getPhone();

        String connect_person_name = projectLocalBean.getLinkman();

        String project_name = projectLocalBean.getName();

        String come_from = projectLocalBean.getCome_from();

        String intention_product = projectLocalBean.getIntention_product();

        String introducer = projectLocalBean.getIntroducer();
        String introducer_phone = projectLocalBean.getIntroducer_phone();

        String state = projectLocalBean.getFollow_type();


        String project_person_name = projectLocalBean.getImplement_manage();
        String project_phone = projectLocalBean.getImplement_manage_phone();
        projectLocalBean.getTotal_area();
        String opposite_person = projectLocalBean.getOpposite_person();
        String opposite_person_phone = projectLocalBean.getOpposite_person_phone();

        String remarks = projectLocalBean.getRemarks();

        //关联信息
        if (mUser != null) {
            // The project owner shown is the signed-in user, not a field of the project. With no
            // user, the phone line and call icon are hidden, and iv_manager_call then has no
            // number to dial.
            tvManagerName.setText(mUser.getName());
            tvManagerPhone.setText(mUser.getPhone());
        } else {
            tvManagerName.setText("未填写");
            tvManagerPhone.setVisibility(View.GONE);
            ivManagerCall.setVisibility(View.GONE);

        }

        // The business price is always a dash on this local screen. Nothing in the bean feeds it.
        tvBussinessPrice.setText("——");

        // An empty or null name shows "新项目", so the header is never blank for a project that has
        // not been named yet.
        if (TextUtils.isEmpty(project_name)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(project_name);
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

        //对接人
        if (TextUtils.isEmpty(opposite_person)) {
            tvProjectOppositeName.setText("未填写");
            tvProjectOppositePhone.setVisibility(View.GONE);
            ivProjectOppositeCall.setVisibility(View.GONE);

        } else {
            tvProjectOppositePhone.setVisibility(View.VISIBLE);
            ivProjectOppositeCall.setVisibility(View.VISIBLE);
            tvProjectOppositeName.setText(opposite_person);
            tvProjectOppositePhone.setText(opposite_person_phone);
        }
        // The company row appears only when the source company object exists and has a non-empty
        // name. A company object with an empty name is treated the same as no company.
        ChannelCompanyBean customer_source_company_obj = projectLocalBean.getCustomer_source_company_obj();
        if (customer_source_company_obj != null && !TextUtils.isEmpty(customer_source_company_obj.getCompany_name())) {
            llCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(customer_source_company_obj.getCompany_name());

        } else {
            llCompany.setVisibility(View.GONE);

        }
        // Made visible first because an earlier pass may have hidden it. With no name but a phone
        // number, the number stands alone in place of the name. For example, linkman "" and phone
        // "138..." hide the name and show the number with its call icon, while both empty shows
        // "未填写".
        tvConnectName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(connect_person_name)) {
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
            tvConnectName.setText(connect_person_name);
            if (TextUtils.isEmpty(phone)) {
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        }

        // Same name/phone rule as the contact block above, applied to the implement manager. An
        // empty name with a number shows only the number, and both empty shows "未填写" with no call
        // icon.
        tvProjectManagerName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(project_person_name)) {
            if (TextUtils.isEmpty(project_phone)) {
                tvProjectManagerName.setText("未填写");
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);

            } else {
                tvProjectManagerName.setVisibility(View.GONE);
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(project_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvProjectManagerName.setText(project_person_name);
            if (TextUtils.isEmpty(project_phone)) {
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);
            } else {
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(project_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        }


        tvRemarks.setText(TextUtils.isEmpty(remarks) ? "未填写" : remarks);

        tvProjectStateName.setText(TextUtils.isEmpty(state) ? "未填写" : state);

        // These three sections are always hidden here, whatever the data. The state title and the
        // change-state button below depend only on the app version.
        rlProjectState.setVisibility(View.GONE);
        rlPanater.setVisibility(View.GONE);
        rlTime.setVisibility(View.GONE);

        //大电版本
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
            rlProjectStateTitle.setVisibility(View.VISIBLE);
            tvChangeState.setVisibility(View.VISIBLE);

        } else {
            rlProjectStateTitle.setVisibility(View.GONE);
            tvChangeState.setVisibility(View.GONE);
        }

        //介绍人
        tvProjectIntroducerName.setVisibility(View.VISIBLE);
        // Same name/phone display rule as the contact and manager blocks, applied to the
        // introducer.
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

        // Navigation is offered only when both coordinates are non-empty. The address text alone
        // is not enough, and the click handler checks the same two fields again before opening the
        // map.
        if (!TextUtils.isEmpty(projectLocalBean.getLongitude()) && !TextUtils.isEmpty(projectLocalBean.getLatitude()))
            llNavigation.setVisibility(View.VISIBLE);
        else
            llNavigation.setVisibility(View.GONE);
        tvAddress.setText(TextUtils.isEmpty(address) ? "未填写" : address);

        // Area total: each cave adds only the total_area of its first cave_detail entry, and only
        // when it is above zero. For example, caves whose first entries are 12.5, 0 and 3.456 give
        // a sum of 15.956, shown as "15.96㎡", and the count reads 3. If no cave adds anything, the
        // total shows a dash.
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves != null && caves.size() > 0) {
            tvSum.setVisibility(View.VISIBLE);
            tvSum.setText("共有测量位置：" + caves.size());
            float sum = 0;
            for (CaveLocalBean caveLocalBean : caves) {
                if (caveLocalBean != null && caveLocalBean.getCave_detail() != null && caveLocalBean.getCave_detail().size() > 0 && caveLocalBean.getCave_detail().get(0).getTotal_area() > 0) {

                    sum = sum + caveLocalBean.getCave_detail().get(0).getTotal_area();
                }
            }
            if (sum > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                tvArea.setText(df.format(sum) + "㎡");

            } else {
                tvArea.setText("——");

            }
        } else {
            tvArea.setText("——");
            tvSum.setVisibility(View.GONE);
        }

        // Exposed as a public field and passed whole to each day's CaveListLocalView, so each
        // group view can see the full cave list as well as its own day's caves.
        caveLocalList = projectLocalBean.getCaves();

        if (caveLocalList != null && caveLocalList.size() > 0) {
            llCaveList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);

            // These three lists are fields and addListView only appends to them. Without clearing
            // them, every repeat of updateView would duplicate each day's group.
            caveBeanList.clear();
            this.caves.clear();
            timeList.clear();

            // addListView records one single-cave entry per cave in caveBeanList and adds each new
            // day string to timeList, in first-seen order. A cave whose created_at does not parse
            // is left out of both lists.
            for (CaveLocalBean caveLocalBean : caveLocalList) {
                addListView(caveLocalBean);
            }
            // Merges the single-cave entries into one group per day, keeping the day order from
            // timeList and the cave order within each day. For example, caves made on days A, B, A
            // give timeList [A, B] and the groups A → [cave1, cave3] and B → [cave2].
            for (int i = 0; i < timeList.size(); i++) {
                CaveListLocalBean bean = new CaveListLocalBean();
                bean.setTime(timeList.get(i));
                List<CaveLocalBean> lists = new ArrayList<>();
                for (int j = 0; j < caveBeanList.size(); j++) {
                    if (caveBeanList.get(j).getTime().equals(timeList.get(i))) {
                        lists.addAll(caveBeanList.get(j).getList());
                    }
                }
                bean.setList(lists);
                this.caves.add(bean);
            }

            // Old day views are removed first; otherwise each rebuild would stack a second copy of
            // the list under the first.
            llCaveList.removeAllViews();
            for (CaveListLocalBean caveListLocalBean : this.caves) {
                List<CaveLocalBean> list = caveListLocalBean.getList();
                llCaveList.addView(new CaveListLocalView(getContext(),this, userType, projectLocalBean, caveListLocalBean.getTime(), list, caveLocalList));
            }
        } else {
            llCaveList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);

        }
        mRefreshLayout.finishRefresh();

        LogUtils.i("json数据参数 ", GsonUtils.toJson(projectLocalBean));
    }


    public List<CaveLocalBean> caveLocalList = new ArrayList<>();

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Photos for install media and photos for a normal measurement end in the same doNext handler.
     * The two tags differ only in which camera flow produced the Uri.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {

                    @Override
                    public void executeCallback(final Uri args) {

                        doNext(args);

                    }
                });
    }

    /**
     * Butter Knife sends taps on all the listed ids to this one method. An id added to the switch
     * without being added to this list never fires.
     */
    @OnClick({R.id.iv_back, R.id.ll_navigation, R.id.tv_detail, R.id.tv_edit,
            R.id.tv_install, R.id.tv_design, R.id.iv_manager_call, R.id.iv_call,
            R.id.iv_project_call, R.id.tv_change_state, R.id.iv_project_introducer_call,
            R.id.lin_tv, R.id.tv_phone, R.id.tv_project_phone, R.id.tv_add, R.id.tv_sync, R.id.tv_sync1,
            R.id.iv_project_opposite_call

    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:

                // Expiry is decided from the signed-in user's expire_at string. When the parsed
                // time is not later than now, including exactly now, the renewal dialog is shown
                // and the add flow stops.
                long millis = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());

                final boolean isExpand = millis > System.currentTimeMillis() ? false : true;
                if (isExpand) {
                    //到期
                    VersionUpdateDailog.create().show(this, getContext(), "你的测量大师账号已在" + AccountManager.getCurrentUser().getExpire_at() + "到期，续费后可正常使用。");
                    return;
                }
                showAdd();

                break;

            // The chosen state's name and id are written into the bean, and the database row is
            // updated at once. Only the state label is refreshed, not the whole page.
            case R.id.tv_change_state:
                projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
                projectStatePopDialog.showDialog(getContext());
                projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
                    @Override
                    public void select(ProjectStateBean bean) {
                        projectLocalBean.setFollow_type(bean.getName());
                        projectLocalBean.setFollow_type_id(String.valueOf(bean.getId()));
                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
                        tvProjectStateName.setText(bean.getName());
                    }
                });
                break;
            // The introducer and opposite person are dialled directly, with no confirmation
            // dialog. The contact and manager phones go through CallPopDialog instead.
            case R.id.iv_project_introducer_call:
                String introducer_phone = projectLocalBean.getIntroducer_phone();
                PhoneUtil.takePhone(getContext(), introducer_phone);
                break;
            case R.id.iv_project_opposite_call:
                PhoneUtil.takePhone(getContext(), projectLocalBean.getOpposite_person_phone());
                break;
            // Nothing happens when the implement-manager phone is empty. The shared dialog is
            // shown first and then given the number.
            case R.id.iv_project_call:
            case R.id.tv_project_phone:

                String implement_manage_phone = projectLocalBean.getImplement_manage_phone();

                if (!TextUtils.isEmpty(implement_manage_phone)) {
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(implement_manage_phone);
                }

                break;
            // Dials the signed-in user's own number, and only when there is a user and the number
            // is not empty.
            case R.id.iv_manager_call:
                if (mUser != null && !TextUtils.isEmpty(mUser.getPhone())) {
                    String phone = mUser.getPhone();
                    PhoneUtil.takePhone(getContext(), phone);
                }

                break;

            case R.id.tv_phone:
            case R.id.iv_call:

                String phone = projectLocalBean.getPhone();

                if (!TextUtils.isEmpty(phone)) {
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }

                break;

            // Cave names are gathered in list order, so a project without caves opens the install
            // screen with an empty name list.
            case R.id.tv_install:
                List<String> caveName = new ArrayList<>();
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    for (CaveLocalBean bean : projectLocalBean.getCaves()) {
                        caveName.add(bean.getName());
                    }
                }
                getSupportDelegate().start(ProjectNewInstallDelegate.newInstance(projectLocalBean, userType, caveName));
                break;

            // A new confirm dialog is built on each tap. Only the confirm button starts
            // handleSync; cancel just closes it.
            case R.id.tv_sync:
            case R.id.tv_sync1:
                syncDialog = TextDialog.create();
                syncDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        //确定同步
                        handleSync();
                    }

                    @Override
                    public void cancel() {
                        syncDialog.dismiss();
                    }
                });
                syncDialog.showDialog(getContext(), "同步项目提示", "同步项目后，你将不能再使用离线项目 的所有功能，确定要同步吗？", "取消", "确定同步");
                break;

            // The project menu offers edit and delete. Edit opens the form in "edit" mode, while
            // tv_detail opens the same form in "home" mode.
            case R.id.tv_edit:
                projectManagerLocalPop = ProjectManagerLocalDialog.Companion.create(requireContext());
                projectManagerLocalPop.showDialog();

                projectManagerLocalPop.setOnActionListener(new ProjectManagerLocalDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(projectLocalBean, "edit", true));

                    }


                    @Override
                    public void delete() {
                        deleteProjectDialog = DeleteProjectDialog.create("23");
                        deleteProjectDialog.setOnActionListener(new DeleteProjectDialog.OnActionListener() {
                            @Override
                            public void deleteProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                // A project cannot be deleted while it still has any cave. The
                                // user has to remove the measurements first, so the caves are
                                // never left without a project.
                                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() >= 1) {
                                    ToastUtils.showLong("请先删除测量");
                                    return;
                                }
                                // The row is deleted, then HOME_REFRESH is posted so the home list
                                // drops the project, then this screen closes.
                                MeasureApp.getInstance()
                                        .getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                getSupportDelegate().pop();
                            }
                        });
                        deleteProjectDialog.showDialog(getContext());

                    }
                });

                break;
            case R.id.iv_back:

                getSupportDelegate().pop();


                break;

            // The coordinates are checked again here. If they have been cleared since the row was
            // drawn, the user is told to edit the address rather than opening an empty map.
            case R.id.ll_navigation:
                CoordinateBean coordinateBean = new CoordinateBean();
                coordinateBean.setLatitude(projectLocalBean.getLatitude());
                coordinateBean.setLongitude(projectLocalBean.getLongitude());
                if (!TextUtils.isEmpty(coordinateBean.getLatitude()) && !TextUtils.isEmpty(coordinateBean.getLongitude())) {

                    getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(coordinateBean, projectLocalBean.getAddress()));

                    MobclickAgent.onEvent(getContext(), "event_project_map");

                } else {
                    ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                }


                break;

            case R.id.tv_detail:
                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(projectLocalBean, "home", true));
                break;

            case R.id.tv_design:

                getSupportDelegate().start(ProjectLocalDesignDelegate.newInstance(projectLocalBean, userType));

                break;
            // Toggles the extra-detail panel. The label and arrow image are swapped together so
            // they always match the panel's visibility.
            case R.id.lin_tv:
                if (expandView.getVisibility() == View.VISIBLE) {
                    expandView.setVisibility(View.GONE);
                    textviewTitle.setText("展开全部");

                    Glide.with(getContext()).load(R.drawable.iv_detail_expand).into(imgShrink);
                } else {
                    expandView.setVisibility(View.VISIBLE);
                    textviewTitle.setText("收起");
                    Glide.with(getContext()).load(R.drawable.iv_detail_collapse).into(imgShrink);
                }
                break;
        }
    }


    /**
     * Syncs the local project: uploads every local media file, swaps in the server addresses, then
     * posts the whole bean. When there are no files to upload, it skips straight to the final
     * post.
     */
    private void handleSync() {

        // The map is flattened into two parallel lists, so index i in files and images always
        // refers to the same file and its tag. A field holding "a.jpg,b.jpg" gives two entries
        // that share one Image tag.
        Map<Image, List<File>> map = getImageNeed(projectLocalBean);
        List<File> files = new ArrayList<>();
        List<Image> images = new ArrayList<>();
        for (Image image : map.keySet()) {
            for (File file : map.get(image)) {
                files.add(file);
                images.add(image);
            }
        }

        // One upload Observable per file. Its count, ob.size(), is the number of results that must
        // arrive before the bean may be posted.
        List<Observable<String>> ob = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {
            ob.add(upload(files.get(i), images.get(i)));
        }

        if (ob.size() > 0) {
            // mergeArray subscribes to every upload at once, so files upload in parallel.
            // writeBack is synchronized, so write-backs from these uploads do not overlap while
            // they edit the same bean.
            Observable.mergeArray(ob.toArray(new Observable[ob.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        LoadingDialog loadingDialog;
                        // Shared by every upload in this round. The first "err" sets it, and any
                        // later "err" is ignored, so the toast and the backup happen only once.
                        boolean failed;
                        // Collects every result that is not an error, including "skip" and remote
                        // addresses kept as they were. Reaching ob.size() means every file has
                        // reported once.
                        List<String> res = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {

                            // The loading dialog is created through the main-thread handler, so
                            // this Observer builds it the same way on whatever thread subscribes.
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(ProjectLocalDetailDelegate.this, getContext());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object s) {

                            LogUtils.i("结果 " + s.toString());
                            if (TextUtils.equals("err", s.toString())) {
                                // only the first "err" of the round does this; later ones are ignored
                                if (failed) {
                                    return;
                                }
                                failed = true;
                                loadingDialog.dis();
                                ToastUtils.showLong("同步失败，请重新同步");
                                // On the first error the bean, with whatever addresses have been
                                // written back so far, is posted to the backup endpoint. The sync
                                // request itself is not sent.
                                uploadLocalData();
                            } else {
                                res.add(s.toString());
                                LogUtils.i("size=" + res.size() + "  " + ob.size());
                                // The sync request is sent only when every upload has reported
                                // without an error. For example, with 4 files and results "url1",
                                // "skip", "err" and "url2", res stops at 3, so the bean is never
                                // posted in that round.
                                if (res.size() == ob.size()) {
                                    //上传图片完成，可以提交了
                                    LogUtils.i("json数据参数 ", GsonUtils.toJson(projectLocalBean));
                                    // By now writeBack has replaced each uploaded local path with
                                    // its server address and blanked each skipped one, so the JSON
                                    // sent holds only addresses the server can reach.
                                    RestClient.builder()
                                            .url("/api/account/sync-offline-projects")
                                            .params("data", GsonUtils.toJson(projectLocalBean))
                                            .failure(new SimpleFailure() {
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    // On success the local row is deleted and the screen
                                                    // closes. The two events tell the home screen to
                                                    // refresh and give it the new server project_id in
                                                    // place of the local one.
                                                    if (responseEntity.isSuccessful()) {
                                                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                                        getSupportDelegate().pop();

                                                        // When the response body has no JSON object, the
                                                        // project is still deleted locally, but neither home
                                                        // event is posted.
                                                        JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                                        if (jsonObject != null) {
                                                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                                            EventBus.getDefault().post(new MessageEvent("HOME_LOCAL_UPDATE", jsonObject.getString("project_id")));
                                                        }

                                                        Latte.getHandler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ToastUtils.showLong("同步成功");
                                                            }
                                                        });
                                                    } else {

                                                        // A response the server rejects is handled like an
                                                        // upload error: a toast is shown and a backup copy
                                                        // is posted.
                                                        Latte.getHandler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ToastUtils.showLong("同步失败，请重新同步");
                                                                uploadLocalData();
                                                            }
                                                        });
                                                    }

                                                    // The loading dialog is dismissed on both the
                                                    // success and the rejection path, after any toast
                                                    // has been posted.
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .build()
                                            .post();
                                }
                            }


                        }

                        // An error raised by the stream itself also dismisses the dialog, shows
                        // the failure toast and sends the backup.
                        @Override
                        public void onError(Throwable e) {

                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dis();
                                    ToastUtils.showLong("同步失败，请重新同步");
                                    uploadLocalData();
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i("eeeeccccee");
                        }
                    });
        } else {
            // With no media, the bean is posted directly with the same success, rejection and
            // failure handling as the upload path, without waiting for any uploads.
            final LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(ProjectLocalDetailDelegate.this, getContext());

            GsonUtils.toJson(projectLocalBean);

            RestClient.builder()
                    .url("/api/account/sync-offline-projects")
                    .params("data", GsonUtils.toJson(projectLocalBean))
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                getSupportDelegate().pop();

                                JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                if (jsonObject != null) {
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                    EventBus.getDefault().post(new MessageEvent("HOME_LOCAL_UPDATE", jsonObject.getString("project_id")));
                                }
                            } else {
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData();
                            }
                            loadingDialog.dis();
                        }
                    })
                    .build()
                    .post();
        }
    }


    /**
     * Posts the current bean as JSON to the backup endpoint. Every outcome is ignored, so the
     * caller gets no result, and a failed backup is not retried.
     */
    final void uploadLocalData() {
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", GsonUtils.toJson(projectLocalBean))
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        responseEntity.isSuccessful();
                    }
                })
                .build()
                .post();
    }

    /**
     * Builds an Observable that emits exactly one value for the file: the server's src after an
     * upload, the original value when it is already a web address, "skip" when the file is left
     * out, or "err" on failure. It only calls onNext, so handleSync counts values to know when all
     * files are done.
     */
    private Observable<String> upload(final File file, final Image tag) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {


                String localUrl = file.getAbsolutePath();

                if (TextUtils.isEmpty(localUrl)) {
                    LogUtils.e("离线同步：文件路径为空，跳过 " + tag.type);
                    // A skipped file has its path removed from its field so the JSON sent on sync
                    // holds no path that exists only on this device. "skip" still counts toward the total
                    // in handleSync.
                    writeBack(tag, localUrl, "");
                    emitter.onNext("skip");
                    return;
                }

                // 已是网络地址，无需上传
                if (localUrl.contains("http:") || localUrl.contains("https:")) {
                    emitter.onNext(localUrl);
                    return;
                }
                // A missing local file is skipped, not treated as an error, so one lost file does
                // not block the whole sync. Its path is removed from its field.
                if (!file.exists()) {
                    LogUtils.e("离线同步：文件不存在，跳过 " + localUrl);
                    writeBack(tag, localUrl, "");
                    emitter.onNext("skip");

                    return;
                }

                // 视频和语音不压缩，直接上传
                if (tag.type == ImageType.installBan_video_url || tag.type == ImageType.voice_src || tag.type == ImageType.video_src || tag.type == ImageType.install_video_link) {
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
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    // The server's JSON body must hold a "src" field. A missing
                                    // field or a body that is not JSON becomes "err", just like an
                                    // upload failure.
                                    if (responseEntity.isSuccessful()) {
                                        String result = responseEntity.getObj();
                                        try {
                                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                                            String src = jsonObject.getString("src");

                                            // The match is made on the original local path, so the
                                            // right entry of a comma-separated field is replaced
                                            // even when several uploads in that field finish in
                                            // any order.
                                            writeBack(tag, localUrl, src);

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
                    return;
                }
                // ignoreBy(500) makes Luban leave small files, under 500 KB, uncompressed. The
                // compressed copy is uploaded, but the write-back below still matches on the
                // original localUrl, because that is the path stored in the bean.
                Luban.with(ProjectLocalDetailDelegate.this.getContext())
                        .load(file)
                        .ignoreBy(500)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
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
                                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                                if (responseEntity.isSuccessful()) {
                                                    String result = responseEntity.getObj();
                                                    try {
                                                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                                                        String src = jsonObject.getString("src");

                                                        writeBack(tag, localUrl, src);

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


                            // A compression failure counts as a skip, not as an error. The sync
                            // goes on without this image and its path is removed from its field.
                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("离线同步：图片压缩失败，跳过 " + localUrl);
                                writeBack(tag, localUrl, "");
                                emitter.onNext("skip");
                            }
                        }).launch();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes one value into the bean field that a tag names. pos picks the cave, install item or
     * design, and spos picks the entry inside its nested list. For the six top-level fields the
     * value is the whole rebuilt comma list from writeBack. For nested fields it is a single
     * address, or an empty string for a skipped file.
     */
    public void setTag(Image tag, String path) {
        switch (tag.type) {
            case cargo_lift_imgs:
                projectLocalBean.setCargo_lift_imgs(path);
                break;
            case cargo_house_imgs:
                projectLocalBean.setCargo_house_imgs(path);
                break;
            case install_question_img:
                // Extra media of an install item, such as problem photos, are written to the
                // item's extra_media link.
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getExtra_media() != null && projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().get(tag.spos).setLink(path);
                    }
                }

                break;
            // Picture and video items of an install item share the same link field, so these two
            // cases write to the same place and differ only in how upload handles them.
            case install_pic_link:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(path);
                    }
                }
                break;
            case install_video_link:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(path);
                    }
                }
                break;
            // A video cover is stored separately from the video link on the same media entry, so
            // an install video item carries two paths.
            case install_video_cover:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setCover(path);
                    }
                }
                break;
            case cover_src:
                projectLocalBean.setCover_src(path);
                break;
            case video_avatar:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    projectLocalBean.getCaves().get(tag.pos).setVideo_avatar(path);
                }
                break;
            case video_src:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    projectLocalBean.getCaves().get(tag.pos).setVideo_src(path);
                }
                break;
            case floor_plan_src:
                projectLocalBean.setFloor_plan_src(path);
                break;
            case estate_info_img:
                projectLocalBean.setEstate_info_img(path);
                break;
            // Both the data object and the cave_detail list are checked before the measurement
            // picture address is written. The thumbnail case below uses the same guard.
            case Cave_detail_url:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(path);
                }
                break;
            case estate_window_imgs:
                projectLocalBean.setEstate_window_imgs(path);
                break;
            case Cave_detail_thumbnail:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0
                        && projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                    projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(path);
                }
                break;
            // Design pictures are indexed by pos alone, which matches the Image built with one
            // index in getImageNeed.
            case designUrl:
                if (projectLocalBean.getProject_designs() != null && projectLocalBean.getProject_designs().size() > 0) {
                    projectLocalBean.getProject_designs().get(tag.pos).setDesignUrl(path);
                }


                break;
            // Per-cave install media are reached through the cave's project_install, not through
            // the project-level install list handled above.
            case intallBean_picUrl:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0 && projectLocalBean.getCaves().get(tag.pos).getProject_install() != null) {

                    if (projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setPicUrl(path);

                    }
                }

                break;
            case installBan_video_url:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0 && projectLocalBean.getCaves().get(tag.pos).getProject_install() != null) {
                    if (projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setVideoUrl(path);
                    }
                }
                break;
            // Only voices that getImageNeed collected, those of type "voice", ever reach this
            // case, indexed by cave and voice position.
            case voice_src:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0 &&
                        projectLocalBean.getCaves().get(tag.pos).getVoices() != null &&
                        projectLocalBean.getCaves().get(tag.pos).getVoices().size() > 0
                ) {
                    projectLocalBean.getCaves().get(tag.pos).getVoices().get(tag.spos).setVoice_src(path);
                }
                break;
        }
    }


    /**
     * For the six top-level fields that may hold comma-separated paths, this rebuilds the list and
     * replaces only the first entry whose absolute path matches localPath. An empty path drops
     * that entry. Entries that are blank or "null" are removed too. Every other type is written
     * whole through setTag. Synchronized because the read and the rewrite of one field must not
     * overlap with another upload's.
     */
    private synchronized void writeBack(Image tag, String localPath, String path) {
        String current;
        switch (tag.type) {
            case cover_src:
                current = projectLocalBean.getCover_src();
                break;
            case estate_window_imgs:
                current = projectLocalBean.getEstate_window_imgs();
                break;
            case cargo_house_imgs:
                current = projectLocalBean.getCargo_house_imgs();
                break;
            case cargo_lift_imgs:
                current = projectLocalBean.getCargo_lift_imgs();
                break;
            case floor_plan_src:
                current = projectLocalBean.getFloor_plan_src();
                break;
            case estate_info_img:
                current = projectLocalBean.getEstate_info_img();
                break;
            default:
                setTag(tag, path);
                return;
        }
        List<String> parts = new ArrayList<>();
        boolean replaced = false;
        // A null field is treated as empty. Entries are trimmed before comparing, because handle
        // built its File objects from trimmed strings.
        for (String s : (current == null ? "" : current).split(",")) {
            String t = s.trim();
            // The comparison goes through new File(t).getAbsolutePath(), the same way upload
            // derived localPath, so relative entries still match. For example, "a.jpg, b.jpg" with
            // b.jpg uploaded as URL-B becomes "a.jpg,URL-B". If b.jpg was skipped instead, it
            // becomes "a.jpg".
            if (!replaced && !TextUtils.isEmpty(t) && new File(t).getAbsolutePath().equals(localPath)) {
                replaced = true;
                if (!TextUtils.isEmpty(path)) {
                    parts.add(path);
                }
            } else if (!TextUtils.isEmpty(t) && !t.equals("null")) {
                parts.add(t);
            }
        }
        setTag(tag, TextUtils.join(",", parts));
    }

    /**
     * 离线图片
     */
    private static Map<Image, List<File>> getImageNeed(ProjectLocalBean projectLocalBean) {
        // Walks every media-bearing field of the bean and records its local paths under an Image
        // tag that says where to write the result back. Fields with nothing in them add no entry.
        final Map<Image, List<File>> map = new HashMap<>();


        //1.大分类
        handle(map, projectLocalBean.getCover_src(), new Image(ImageType.cover_src));
        // Each of these top-level fields may hold several comma-separated paths. They share one
        // tag per field, and writeBack later tells the paths apart by comparing them.
        handle(map, projectLocalBean.getEstate_window_imgs(), new Image(ImageType.estate_window_imgs));
        handle(map, projectLocalBean.getCargo_house_imgs(), new Image(ImageType.cargo_house_imgs));
        handle(map, projectLocalBean.getCargo_lift_imgs(), new Image(ImageType.cargo_lift_imgs));
        handle(map, projectLocalBean.getFloor_plan_src(), new Image(ImageType.floor_plan_src));
        handle(map, projectLocalBean.getEstate_info_img(), new Image(ImageType.estate_info_img));

        //2.测量位置
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        // Media inside caves carry the cave index as pos, and the index in the nested list as
        // spos, so setTag can find the same slot again.
        if (caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                handle(map, caves.get(i).getVideo_avatar(), new Image(ImageType.video_avatar, i));
                handle(map, caves.get(i).getVideo_src(), new Image(ImageType.video_src, i));

                List<CaveLocalBean.CaveDetailBean> list = caves.get(i).getCave_detail();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        CaveLocalBean.DataBeanX dataBeanX = list.get(j).getData();
                        if (dataBeanX != null) {
                            handle(map, dataBeanX.getThumbnail(), new Image(ImageType.Cave_detail_thumbnail, i, j));
                            handle(map, dataBeanX.getUrl(), new Image(ImageType.Cave_detail_url, i, j));
                        }
                    }
                    //安装
                    ProjectInstallBean projectInstallBean = caves.get(i).getProject_install();
                    // Install media reached here are collected only when the cave also has
                    // cave_detail entries.
                    if (projectInstallBean != null) {
                        if (projectInstallBean.getMedia() != null && projectInstallBean.getMedia().size() > 0) {
                            for (int j = 0; j < projectInstallBean.getMedia().size(); j++) {
                                ProjectInstallBean.Media media = projectInstallBean.getMedia().get(j);
                                if (media != null) {
                                    handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                                    handle(map, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                                }
                            }
                        }
                    }
                }

                List<VoiceBean> voices = caves.get(i).getVoices();
                if (voices != null && voices.size() > 0) {
                    for (int j = 0; j < voices.size(); j++) {
                        VoiceBean voiceBean = voices.get(j);
                        // Only voice entries whose type is "voice" are uploaded. Other voice
                        // entries keep their values unchanged.
                        if (voiceBean.getType().equals("voice")) {
                            handle(map, voiceBean.getVoice_src(), new Image(ImageType.voice_src, i, j));
                        }
                    }
                }

                // Per-cave install media are also collected here, whether or not the cave has
                // cave_detail entries.
                ProjectInstallBean project_installBean = caves.get(i).getProject_install();
                if (project_installBean != null) {
                    if (project_installBean.getMedia() != null && project_installBean.getMedia().size() > 0) {
                        for (int j = 0; j < project_installBean.getMedia().size(); j++) {
                            ProjectInstallBean.Media media = project_installBean.getMedia().get(j);
                            handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                            handle(map, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                        }
                    }
                }
            }
        }

        //3.设计
        List<ProjectDesignBean> list = projectLocalBean.getProject_designs();
        // Designs use a single index, pos, so spos stays 0 for these tags.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                handle(map, list.get(i).getDesignUrl(), new Image(ImageType.designUrl, i));
            }
        }

        // In the project-level install list, video items give two tags, one for the cover and one
        // for the link, while every other item gives a single link tag.
        List<InstallDetailBean> installDetailBean = projectLocalBean.getInstall_project();
        if (installDetailBean != null && installDetailBean.size() > 0) {
            for (int i = 0; i < installDetailBean.size(); i++) {
                List<InstallBean> project_media = installDetailBean.get(i).getMedia();
                if (project_media != null && project_media.size() > 0) {
                    for (int j = 0; j < project_media.size(); j++) {
                        if (project_media.get(j).getType().equals("video")) {
                            handle(map, project_media.get(j).getCover(), new Image(ImageType.install_video_cover, i, j));
                            handle(map, project_media.get(j).getLink(), new Image(ImageType.install_video_link, i, j));
                        } else {
                            handle(map, project_media.get(j).getLink(), new Image(ImageType.install_pic_link, i, j));
                        }
                    }
                }


                // Extra media are all treated as link fields, with no check on their type.
                List<InstallBean> project_extraMedia = installDetailBean.get(i).getExtra_media();
                if (project_extraMedia != null && project_extraMedia.size() > 0) {
                    for (int j = 0; j < project_extraMedia.size(); j++) {
                        handle(map, project_extraMedia.get(j).getLink(), new Image(ImageType.install_question_img, i, j));
                    }
                }
            }
        }

        return map;
    }

    /**
     * Splits a comma list into File objects, dropping blank entries and the literal "null". For
     * example, "a.jpg,,null, b.jpg" gives [a.jpg, b.jpg]. An empty or null value adds nothing.
     * Image does not override equals or hashCode, so each new tag is a separate map key, even when
     * its type and indexes match an earlier one.
     */
    private static void handle(Map<Image, List<File>> map, String value, Image tag) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String[] strs = value.split(",");
        List<File> files = new ArrayList<>();
        // "," alone splits into an empty array, so nothing is stored. The value "null" still
        // stores an empty list, which adds no uploads.
        if (strs.length > 0) {

            for (String s : strs) {
                if (!s.trim().equals("null") && !TextUtils.isEmpty(s.trim())) {
                    files.add(new File(s.trim()));
                }
            }
            map.put(tag, files);
        }
    }

    /**
     * Says where an uploaded file's address must be written back. Constructors that leave out pos
     * or spos leave them at 0, which is what setTag reads for top-level fields and single-index
     * lists.
     */
    public static class Image {
        /**
         * 类型
         */
        public ImageType type;
        /**
         * 洞位置
         */
        public int pos;
        /**
         * 第几组数据
         */
        public int spos;

        public Image(ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ImageType type) {
            this.type = type;
        }

        public Image(ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }

    /**
     * Each constant matches one read site in getImageNeed and one case in setTag. A new media
     * field needs both, or its files are uploaded and the address is dropped.
     */
    public enum ImageType {
        cover_src,
        estate_window_imgs,
        floor_plan_src,
        estate_info_img,
        video_avatar,
        Cave_detail_thumbnail,
        Cave_detail_url,
        intallBean_picUrl,
        installBan_video_url,
        designUrl, voice_src, video_src, install_video_link, install_pic_link, install_video_cover, install_question_img, cargo_lift_imgs, cargo_house_imgs

    }


    /**
     * Working lists for grouping caves in updateView: the distinct days, the finished day groups,
     * and one single-cave entry per cave. They are cleared at the start of each rebuild.
     */
    private List<String> timeList = new ArrayList<>();
    private List<CaveListLocalBean> caves = new ArrayList<>();

    private List<CaveListLocalBean> caveBeanList = new ArrayList<>();

    /**
     * Turns a cave's created_at, in the format yyyy-MM-dd HH:mm:ss, into its day yyyy-MM-dd. It
     * records a one-cave entry for that day and adds the day to timeList the first time it is
     * seen. A ParseException is only logged, so that cave never appears in the list.
     */
    private void addListView(final CaveLocalBean mCaveLocalBean) {
        List<CaveLocalBean> array = new ArrayList<>();
        array.add(mCaveLocalBean);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            CaveListLocalBean mBean = new CaveListLocalBean();
            date = simpleDataFormat.parse(mCaveLocalBean.getCreated_at());
            SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
            String time = simpleTime.format(date);
            mBean.setTime(time);
            mBean.setList(array);

            caveBeanList.add(mBean);
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    private TextDialog syncDialog;


    private final int NEW_DATA = 2;

    private final int MEASURE_TYPE_NORMAL = 111;

    /**
     * Holds the last type picked in the dialog. The permission callback reads it later, after the
     * user has answered the permission prompt.
     */
    private int measureType = 0;

    /**
     * The type dialog and its listener are created only once, so the routing below is the same on
     * every tap. The type chosen picks the next screen: fast measurement after the camera and
     * storage permissions are granted, the install camera, model measurement, or the normal photo
     * camera.
     */
    private void showAdd() {

        int IsShortcut = mUser.getIs_shortcut();

        if (measureTypeDialog == null) {
            measureTypeDialog = MeasureTypeDialog.create(this);
            measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {

                    measureType = type;
                    if (measureType == 113) {

                        // When the permissions are already granted, the fast-measure screen opens
                        // at once. Otherwise it opens only after they are granted, and a refusal
                        // only shows a toast.
                        if (!PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            PermissionUtils.permission("CAMERA", "STORAGE")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(projectLocalBean.getId(), measureType, userType, true));
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.no_limit);
                                        }
                                    })
                                    .request();
                        } else {

                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(projectLocalBean.getId(), measureType, userType, true));

                        }
                    } else if (measureType == 115) {//安装
                        // Install and normal photos both come back through the callbacks
                        // registered in initListener, and both reach doNext.
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);

                    } else if (measureType == 117) {//模型测量
                        getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023229, projectLocalBean.getId(), ""));

                    } else {

                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);

                    }
                }
            });
        }

        // The user's shortcut flag is passed to the dialog only when the IS_HAOYUNLAI preference
        // is false. When it is true, the dialog always gets 0.
        int newIsShortcut = 0;
        if (!SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            newIsShortcut = IsShortcut;
        }
        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "", newIsShortcut, 0, false);
    }

    private boolean gethomeData(ProjectLocalBean mBean) {
        if (mBean != null) {
            String residence_type = mBean.getResidence_type();
            if (TextUtils.isEmpty(residence_type) || !TextUtils.equals(residence_type, "1")
                    || !TextUtils.equals(residence_type, "2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters from EventBus to match onBindView, and stops any voice playback started from the
     * cave list, before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so both branches may touch views. A picked photo goes to doNext,
     * and a deleted cave makes the bean reload from the database by id before the page is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "PHONO_DETAIL_LOCAL":
                Uri uri = (Uri) event.getObj();
                doNext(uri);

                break;

            case "CAVE_DELETE_LOCAL":
                // The bean is replaced, not changed in place, so the cave list drawn next comes
                // from what is stored after the deletion.
                projectLocalBean = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().load(projectLocalBean.getId());
                updateView();
                break;
            default:
                break;
        }
    }


    private ProjectStateDialog projectStateDialog;

    private MeasureTypeDialog measureTypeDialog;

    private DeleteProjectDialog deleteProjectDialog;

    private ProjectStatePopDialog projectStatePopDialog;

    private ProjectManagerLocalDialog projectManagerLocalPop;

    /**
     * Turns a picked or captured Uri into a file and opens the cave marking screen with it. Files
     * that cannot be resolved or are missing are refused. So is anything over 20 MB (1024 × 1024 ×
     * 20 = 20,971,520 bytes), so a 21,000,000-byte photo is refused.
     */
    private void doNext(Uri uri) {
        File file = UriUtils.uri2File(uri);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        if (file.length() > 1024 * 1024 * 20) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            return;
        }

        // FileUtil's real path is used first. When it is empty, the path of the file already
        // resolved from the Uri is used instead, so the marking screen always gets a path that was
        // just checked to exist.
        String real_file_path = FileUtil.getRealFilePath(getContext(), uri);
        if (TextUtils.isEmpty(real_file_path)) {
            real_file_path = file.getAbsolutePath();
        }

        // 111 here has the same value as MEASURE_TYPE_NORMAL. The project id lets the marking
        // screen save the new cave against this local project.
        getSupportDelegate().start(CaveMarkLocalDelegate.newInstance(2, projectLocalBean.getId(), "USER_TYPE_MANAGER", 111, real_file_path));
    }


    /**
     * Ends the pull-to-refresh at once without reloading. The data is refreshed only through
     * onSupportVisible and the CAVE_DELETE_LOCAL event.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
    }

}
