/*
 * Shows one cave of a project as a detail page: its photo, design and re-measure images, note,
 * area, creator, voice and video entries, and for the GuiGui version a two-tab comment and info
 * pager. Online pages are filled when the owner calls setData, while offline pages are filled from
 * the caveLocalBean argument, which initView hands to setLocalData. The design menu either calls
 * the server directly or starts a chain: getProject fills hmc_contract_id and runs pendingHmcJump,
 * which calls createOrEditHmcData, then getCcmUrl or checkApiToken and jumpThirdHmc, each ending
 * in a CaveWebDelegate. Most network callbacks return early once isDestory is set.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.CcmPostBean;
import com.pelviren.measure_master.activity.bean.CcmReturnBean;
import com.pelviren.measure_master.activity.bean.HmcOrderIdBean;
import com.pelviren.measure_master.activity.bean.IdBean;
import com.pelviren.measure_master.activity.bean.NewProjectBean;
import com.pelviren.measure_master.adapter.ProjectDetailCaveListAdapter;
import com.pelviren.measure_master.adapter.ViewPagerAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.CaveMarkDelegateFuchi;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.simple.CaveImageSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.CaveInsideBean;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDeginNameDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.templateitem.CutTextView;
import com.pelviren.measure_master.ui.templateitem.DividerView;
import com.pelviren.measure_master.ui.templateitem.ImgView;
import com.pelviren.measure_master.ui.templateitem.LengthView;
import com.pelviren.measure_master.ui.templateitem.MuiltyTextView;
import com.pelviren.measure_master.ui.templateitem.ProductColor;
import com.pelviren.measure_master.ui.templateitem.ProductView;
import com.pelviren.measure_master.ui.templateitem.SelectView;
import com.pelviren.measure_master.ui.widget.ScaleTransitionPagerTitleView;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CavesPagesDelegateAi extends LatteDelegate {
    /**
     * Disk-caches both the fetched and the resized image (DiskCacheStrategy.ALL) and turns off
     * Glide's fade-in, so repeated loads of the same thumbnail appear at once; every Glide load in
     * this page applies these options.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * Builds an online page. No caveLocalBean is stored, so onCreate reads null for it and the
     * cave data arrives later through setData. The Bundle keys written here must match the ones
     * read in onCreate; note that the parameter isOffLine is stored under the key isOffline.
     */
    public static CavesPagesDelegateAi newInstance(boolean hasOrder,
                                                   String userType,
                                                   boolean isTourist,
                                                   int position,
                                                   int size,
                                                   boolean isOffLine,
                                                   int stageId,
                                                   String projectName,
                                                   String createTime,
                                                   String compound_ruler_date
    ) {
        CavesPagesDelegateAi delegate = new CavesPagesDelegateAi();
        Bundle args = new Bundle();
        args.putBoolean("hasOrder", hasOrder);
        args.putBoolean("isTourist", isTourist);
        args.putBoolean("isOffline", isOffLine);
        args.putInt("stageId", stageId);
        args.putString("userType", userType);
        args.putString("projectName", projectName);
        args.putString("createTime", createTime);
        args.putString("compound_ruler_date", compound_ruler_date);
        args.putInt("position", position);
        args.putInt("size", size);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Same as the other factory, but also stores caveLocalBean as a Serializable. Offline pages
     * need this one: when isOffline is true, initView passes the restored caveLocalBean to
     * setLocalData, and the image click handlers copy its cave_detail list.
     */
    public static CavesPagesDelegateAi newInstance(boolean hasOrder,
                                                   String userType,
                                                   boolean isTourist,
                                                   int position,
                                                   int size,
                                                   boolean isOffLine,
                                                   int stageId,
                                                   String projectName,
                                                   String createTime,
                                                   CaveLocalBean caveLocalBean,
                                                   String compound_ruler_date
    ) {
        CavesPagesDelegateAi delegate = new CavesPagesDelegateAi();
        Bundle args = new Bundle();
        args.putBoolean("hasOrder", hasOrder);
        args.putBoolean("isTourist", isTourist);
        args.putBoolean("isOffline", isOffLine);
        args.putInt("stageId", stageId);
        args.putString("userType", userType);
        args.putString("projectName", projectName);
        args.putString("createTime", createTime);
        args.putString("compound_ruler_date", compound_ruler_date);
        args.putInt("position", position);
        args.putSerializable("caveLocalBean", caveLocalBean);
        args.putInt("size", size);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * When true, initView hides the voice icon and its count, but the voice entry rlVoice itself
     * follows its own visibility rule.
     */
    private boolean hasOrder = false;
    private boolean isTourist = false;//是否是访客
    private String videoSrc;//视频路径
    private String videoPic;//视频封面图
    /**
     * position and size only feed the pager label in initView; for example, position 3 and size 10
     * show "3/10".
     */
    private int position;//当前位置
    private int size;//总数
    private String userType;
    /**
     * Children of the GuiGui sub-pager. getFragments clears and refills this list, so it holds
     * only the two current child delegates.
     */
    private ArrayList<LatteDelegate> delegateList = new ArrayList<>();
    /**
     * Tab labels that the navigator's getTitleView reads by index; initViewPager appends the two
     * labels.
     */
    private List<String> titles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_home)
    ViewPager mViewPager;
    /**
     * Index of the sub-page last selected in mViewPager, set by the page change listener in
     * initViewPager.
     */
    private int CurrnetPosition = 0;
    /**
     * Picks the data source. When true, the page shows caveLocalBean through setLocalData, and the
     * image click handlers build their list from it instead of from caveBeanSimple.
     */
    private boolean isOffline;//是否是本地数据
    private CaveLocalBean caveLocalBean;
    /**
     * Passed on to CaveImageSimpleDelegate for online pages; offline pages pass a fixed 1 instead.
     */
    private int stageId;
    @BindView(R.id.rv_list_view)
    RecyclerView rvList;
    /**
     * These views are found by id in onBindView rather than bound by ButterKnife. They stay null
     * until onBindView runs, so initView, initClick, setData and setLocalData all depend on it
     * having run first.
     */
    private ScrollView llBottom, llBottomMsg;
    private RelativeLayout rlVideo, rlVoice, rlPic;
    private ImageView ivVoice;
    private TextView tvVoiceNum, bannerPage, tvPicNum, tvArea;
    private ImageView ivPic;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.iv_view1)
    ImageView ivView1;

    @BindView(R.id.cl_fuchi_design)
    ConstraintLayout clDesign;
    @BindView(R.id.cl_fuchi_fuchi)
    ConstraintLayout clFuchi;
    @BindView(R.id.iv_view2)
    ImageView ivView2;
    private ImageView ivVideo;
    /**
     * Id of the shown cave, set only by setData from caveBeanSimple.getId(). It is used as cave_id
     * in the design delete, in the re-measure delete URL, in getCcmUrl and by
     * CaveMarkDelegateFuchi. Offline pages never set it.
     */
    private String mCaveId;
    private LinearLayout llList;
    /**
     * Image list handed to CaveImageSimpleDelegate: one thumbnail per cave_detail entry in order,
     * plus, on online pages, the design URL appended last. Comparing its size with the cave_detail
     * size tells whether a design image is included; with 3 details and a designUrl the list has 4
     * entries.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Online cave data. It is null until setData runs, and setData may itself store null. The menu
     * handlers and jumpThirdHmc read its project id and project_design.
     */
    private CaveBeanSimple caveBeanSimple;
    private ProjectDetailCaveListAdapter mAdapter;
    /**
     * now_data entries of the cave, taken in setData and checked by getData.
     */
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_ruler_time)
    TextView tvRulerTime;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;
    /**
     * Title passed to CaveImageSimpleDelegate. setData sets it, and so does setLocalData, from
     * caveLocalBean's name, when the record has details.
     */
    private String titleName;
    /**
     * ccDesignUrl holds one image URL: setData keeps only the first item of a comma list, or
     * stores an empty string when the cave has no design. The iv_menu_design handler picks its
     * menu from this value, tv_sure needs it to be non-empty, and iv_view1 opens it. fuchiUrl is
     * the re-measure image that iv_view2 opens.
     */
    private String ccDesignUrl, fuchiUrl;
    /**
     * hmc_order_id and script_id are filled by createOrEditHmcData from the cave reply and sent by
     * getCcmUrl when editing; when creating, getCcmUrl sends "0" and an empty script id instead.
     */
    private String hmc_order_id;
    /**
     * Filled by getProject and sent as group_id by getCcmUrl. Until that reply arrives it keeps
     * its previous value, which is null on a fresh page.
     */
    private String hmc_contract_id;
    private String createTime;
    private String projectName;
    private String compound_ruler_date;
    /**
     * apiToken caches the token from third-hmc-token, so after the first successful fetch
     * checkApiToken goes straight to jumpThirdHmc.
     */
    private String script_id, apiToken;
    /**
     * The design jump chosen in the menu. getProject runs it once hmc_contract_id is filled.
     */
    private Runnable pendingHmcJump;

    /**
     * Restores the factory arguments. getArguments() is dereferenced directly, so the page must be
     * built through one of the newInstance methods; a missing caveLocalBean key reads back as
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasOrder = getArguments().getBoolean("hasOrder");
        isTourist = getArguments().getBoolean("isTourist");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isOffline = getArguments().getBoolean("isOffline");
        stageId = getArguments().getInt("stageId");
        userType = getArguments().getString("userType");
        projectName = getArguments().getString("projectName");
        createTime = getArguments().getString("createTime");
        compound_ruler_date = getArguments().getString("compound_ruler_date");
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
    }

    /**
     * Layout inflated by the LatteDelegate base for this page.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_caves_viewpage_ai;
    }

    /**
     * One ButterKnife handler serves five views, dispatched by id. The arrow cases do not fall
     * through, so each click runs exactly one branch.
     */
    @OnClick({R.id.iv_del, R.id.iv_menu_design, R.id.iv_view1, R.id.iv_view2, R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del -> {
                // check_scale_data holds the re-measure image. Without it there is nothing to
                // delete, so a toast is shown and no menu opens. This reads caveBeanSimple, so it
                // relies on setData having run with a non-null cave.
                if (TextUtils.isEmpty(caveBeanSimple.getCheck_scale_data())) {
                    ToastUtils.showLong("暂无复尺图");
                    return;
                }
                // The menu is anchored to the tapped icon. Its only handled title is 删除, which
                // goes through deleteDesign's confirmation dialog rather than deleting at once.
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.ai_del, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu items are matched by their title text, not by id, so the titles in
                        // the menu resource must match these strings exactly; the same holds in
                        // the design menu below.
                        if ("删除".equals(item.getTitle())) {
                            deleteDesign();
                        }
                        // Returning false tells PopupMenu that the click was not consumed by this
                        // listener.
                        return false;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popupMenu.show();
            }
            // Chooses the menu resource. With the CCM preference off, an empty ccDesignUrl keeps
            // project_design_ai, a URL containing "celiang.oss" gives project_design_3_ai, one
            // containing "webcc-pro" gives project_design_2_ai, and any other URL gives
            // project_design_del. With CCM on, project_design_2_ai is used whatever the URL. For
            // example, CCM off with an empty ccDesignUrl gives project_design_ai.
            case R.id.iv_menu_design -> {
                int menuId = R.menu.project_design_ai;
                if (!SPUtils.getInstance().getBoolean("CCM", false)) {
                    if (!TextUtils.isEmpty(ccDesignUrl)) {
                        if (ccDesignUrl.contains("celiang.oss")) {
                            menuId = R.menu.project_design_3_ai;
                        } else if (ccDesignUrl.contains("webcc-pro")) {
                            menuId = R.menu.project_design_2_ai;
                        } else {
                            menuId = R.menu.project_design_del;
                        }
                    }
                } else {
                    menuId = R.menu.project_design_2_ai;
                }
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if ("删除".equals(item.getTitle())) {
                            //删除
                            if (TextUtils.isEmpty(ccDesignUrl)) {
                                // An empty ccDesignUrl means setData found no design for this
                                // cave, so there is nothing to delete.
                                ToastUtils.showLong("暂无设计图");
                            } else {
                                // TextDialog asks for confirmation. The DELETE request is sent
                                // only from sure(), and cancel does nothing.
                                TextDialog dialog = TextDialog.create();
                                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                                    @Override
                                    public void sure() {
                                        // Sends project_id and cave_id as the parameters of a
                                        // DELETE on the cave-designs endpoint.
                                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                                        params.put("project_id", caveBeanSimple.getProject_id());
                                        params.put("cave_id", mCaveId);
                                        RestClient.builder()
                                                .url("/api/account/cave-designs")
                                                .params(params)
                                                .error(new SimpleError())
                                                .failure(new SimpleFailure())
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity entity) {
                                                        // On success only a CAVE_CONNECT_CHANGE event is
                                                        // posted. This page's own fields and images are not
                                                        // changed here, so any refresh depends on whatever
                                                        // handles that event. A failed result is passed over
                                                        // without a message.
                                                        if (entity.isSuccessful()) {
                                                            ToastUtils.showLong("删除成功");
                                                            EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", null));
                                                        }
                                                    }
                                                })
                                                .build()
                                                .delete();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.showDialog(getContext(), "删除设计", "确定要删除该设计图吗？", "取消", "确定");
                            }
                        } else if ("本地上传".equals(item.getTitle())) {
                            // A null project_design is how this handler recognises an offline
                            // cave, so the upload is refused with a toast.
                            if (caveBeanSimple.getProject_design() == null) {
                                ToastUtils.showShort("离线项目不能本地上传");
                            } else {
                                //本地上传
                                getParentDelegate().getSupportDelegate().start(ProjectDesignDelegate2.newInstance(caveBeanSimple.getProject_design(), caveBeanSimple.getProject_id()));
                            }
                        } else if ("在线设计".equals(item.getTitle())) {
                            //在线设计
                            Log.e("10131435", "caveBeanSimple:" + (caveBeanSimple == null));
                            // getProject fills hmc_contract_id, which getCcmUrl later sends as
                            // group_id. The jump chosen below is kept in pendingHmcJump and runs
                            // once that reply has been read.
                            ProjectDesignBean projectDesignBean = caveBeanSimple.getProject_design();
                            // Clears any jump left from an earlier choice, so a choice that ends
                            // in a toast leaves nothing for getProject's reply to run. getProject
                            // is started before the jump is assigned below, so the jump runs only
                            // if its reply is handled after this handler returns.
                            pendingHmcJump = null;
                            if (projectDesignBean != null) {
                                getProject(projectDesignBean.getProject_id());
                            }
                            Log.e("10131435", "projectDesignBean:" + (projectDesignBean == null));
                            if (projectDesignBean == null) {
                                Log.e("10131435", "projectDesignBean为空");
                                ToastUtils.showShort("离线项目不能在线设计");
                            } else {
                                // There are three cases. A non-empty designUrl, or source 1 with
                                // an hmc_order_id, edits the existing drawing (isCreateHmc false);
                                // anything else creates one (true). In every case, a set
                                // IS_HMC_EXIT_TOAST preference shows a toast and leaves
                                // pendingHmcJump null, so getProject's reply runs nothing.
                                if (!TextUtils.isEmpty(projectDesignBean.getDesignUrl())) {
                                    if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                        ToastUtils.showShort(R.string.third_hmc_account_exit);
                                    } else {
                                        //已在线设计，跳转已设计画门窗编辑页面
                                        pendingHmcJump = new Runnable() {
                                            public void run() {
                                                createOrEditHmcData(projectDesignBean, false);//跳转编辑模块
                                            }
                                        };
                                    }
                                } else {
                                    if (projectDesignBean.getSource() == 1 && !TextUtils.isEmpty(projectDesignBean.getHmc_order_id())) {
                                        if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                            ToastUtils.showShort(R.string.third_hmc_account_exit);
                                        } else {
                                            //第三方设计，跳转已设计画门窗编辑页面
                                            pendingHmcJump = new Runnable() {
                                                public void run() {
                                                    createOrEditHmcData(projectDesignBean, false);//跳转编辑模块
                                                }
                                            };
                                        }
                                    } else {
                                        if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                            ToastUtils.showShort(R.string.third_hmc_account_exit);
                                        } else {
                                            //未设计
                                            pendingHmcJump = new Runnable() {
                                                public void run() {
                                                    createOrEditHmcData(projectDesignBean, true);//创建画门窗页面
                                                }
                                            };
                                        }
                                    }
                                }
                            }
                        } else if ("重命名".equals(item.getTitle())) {
                            // Rename asks for a new name, then PATCHes third-hmc-modify-name with
                            // the design's id in the path. Success posts PROJECTDETAIL_DESIGN; a
                            // failed result shows the server's message.
                            ChangeDeginNameDialog dialog = new ChangeDeginNameDialog();
                            dialog.showDialog(getContext());
                            dialog.setOnChangeNameListener(new ChangeDeginNameDialog.OnChangeNameListener() {
                                @Override
                                public void changeName(String name) {
                                    RestClient.builder()
                                            .url("/api/account/third-hmc-modify-name/" + caveBeanSimple.getProject_design().getId())
                                            .params("name", name)
                                            .loader(getContext())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (entity.isSuccessful()) {
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }
                                                }
                                            })
                                            .build()
                                            .patch();
                                }
                            });
                        }
                        return false;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popupMenu.show();
            }
            case R.id.iv_view1 -> {
                // iv_view1 is visible only when setData found a design, so ccDesignUrl here is the
                // single URL kept there.
                getParentDelegate().getSupportDelegate().start(ImageDelegate.newInstance(ccDesignUrl));
            }
            case R.id.iv_view2 -> {
                // iv_view2 is shown only when check_scale_data is non-empty, which is also when
                // setData sets fuchiUrl.
                getParentDelegate().getSupportDelegate().start(ImageDelegate.newInstance(fuchiUrl));
            }
            case R.id.tv_sure -> {
                // Marking needs a design image. The cave id, the fixed user type and number, and
                // the first design URL are passed on to CaveMarkDelegateFuchi.
                if (!TextUtils.isEmpty(ccDesignUrl)) {
                    getParentDelegate().getSupportDelegate().start(CaveMarkDelegateFuchi.newInstance(mCaveId, "USER_TYPE_MANAGER", 111, ccDesignUrl));
                } else {
                    ToastUtils.showLong("请先提供至少一张设计图");
                }
            }
        }
    }

    /**
     * Finds the views that ButterKnife does not bind, then runs initView and initClick, which both
     * use them; the order matters because initView may call setLocalData. For the JISU version,
     * the extra measure sections, the other-info block, the note and the confirm button are hidden
     * after that.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ivVideo = rootView.findViewById(R.id.iv_video);
        rlVideo = rootView.findViewById(R.id.rl_video);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        tvVoiceNum = rootView.findViewById(R.id.tv_voice_num);
        rlVoice = rootView.findViewById(R.id.rl_voice);
        llList = rootView.findViewById(R.id.ll_list);
        llBottom = rootView.findViewById(R.id.ll_bottom_caves);
        llBottomMsg = rootView.findViewById(R.id.ll_bottom_msg);
        bannerPage = rootView.findViewById(R.id.banner_page);
        ivPic = rootView.findViewById(R.id.iv_pic);
        tvPicNum = rootView.findViewById(R.id.tv_pic_num);
        rlPic = rootView.findViewById(R.id.rl_pic);
        tvArea = rootView.findViewById(R.id.tv_area);
        initView();
        initClick();
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.JISU) {
            ll_measure2.setVisibility(View.GONE);
            ll_measure3.setVisibility(View.GONE);
            ll_other.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
        }
        Log.e("AAAA", "错误2011");
    }

    /**
     * These sections, together with tvNote and tv_sure, are hidden for the JISU version in
     * onBindView.
     */
    @BindView(R.id.ll_measure2)
    LinearLayout ll_measure2;
    @BindView(R.id.ll_measure3)
    LinearLayout ll_measure3;

    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Loads the project to fill hmc_contract_id, then runs any pending design jump. A parse error
     * is just logged, and the field keeps its previous value.
     */
    private void getProject(String id) {
        Log.e("AAAA1108", "getProject开始" + System.currentTimeMillis());
        // Fetches the project using the builder's timeout() setting. A network failure is only
        // logged, and the pending jump then stays unrun until the next 在线设计 choice replaces it.
        RestClient.builder()
                .url("/api/account/projects/" + id)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.e("AAAA1108", "getProject" + System.currentTimeMillis());
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("AAAA1108", "getProject" + System.currentTimeMillis());
                        // Stops before touching any fields once the page is torn down; the pending
                        // jump then never runs.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            try {
                                String result = entity.getObj();
                                Log.e("1422AAAA", entity.getObj());
                                NewProjectBean newProjectBean = JSONObject.parseObject(result, NewProjectBean.class);
                                // String.valueOf turns the parsed id into the text that getCcmUrl
                                // sends as group_id; for example, an id of 12 becomes "12".
                                hmc_contract_id = String.valueOf(newProjectBean.getHmc_contract_id());
                                if (pendingHmcJump != null) {
                                    // The jump is taken and cleared before it runs, so it runs
                                    // once per choice. An exception thrown from it lands in the
                                    // catch below and is only logged.
                                    Runnable jump = pendingHmcJump;
                                    pendingHmcJump = null;
                                    jump.run();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("7788", "错误了：" + e.getMessage());
                            }
                        } else {
                            // A failed result shows the server's message and leaves both
                            // hmc_contract_id and the pending jump as they were.
                            Log.e("AAAA1108", "错误" + System.currentTimeMillis());
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Builds the two-tab sub-pager used by the GuiGui version; setData calls it once the cave, or
     * null, has been stored. Old page listeners are removed first, so listeners from an earlier
     * call do not drive the indicator again.
     */
    private void initViewPager() {
        mViewPager.clearOnPageChangeListeners();
        titles.add("评论");
        titles.add("信息");
        // The tab count is passed as a fixed 2, matching the two children built in getFragments.
        initMagicIndicator(2);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments());
        mViewPager.setAdapter(viewPagerAdapter);
        // An offscreen limit of 10 is above the page count of 2, so both child pages stay created
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(10);
        // The touch listener returns false, so it never consumes touches and swiping still reaches
        // the ViewPager.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Forwards scroll, select and state changes to the indicator, so the tab underline follows
        // the pager, and records the selected index.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                CurrnetPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Both children receive caveBeanSimple as it stands at this call, which may be null when
     * setData was given null.
     */
    private List<LatteDelegate> getFragments() {
        delegateList.clear();
        CavesPagesChildRemarkDelegate remarkDelegate = CavesPagesChildRemarkDelegate.newInstance(userType);
        remarkDelegate.setCaveBeanSimple(caveBeanSimple);
        delegateList.add(remarkDelegate);
        CavesPagesChildMsgDelegate msgDelegate = CavesPagesChildMsgDelegate.newInstance();
        msgDelegate.setCaveBeanSimple(caveBeanSimple);
        delegateList.add(msgDelegate);
        return delegateList;
    }

    /**
     * The parameter size shadows the field size, so the navigator reports the tab count passed in,
     * not the page count. Each title view switches the pager to its own index when clicked.
     */
    private void initMagicIndicator(int size) {
        commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, the titles keep their own widths instead of dividing the bar
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.black));
                // Unselected titles are drawn in black and the selected one in mainColor, with
                // colors read through the application context.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is drawn at an exact 45dp width (MODE_EXACTLY), 2dp tall with 3dp
                // rounded ends. It accelerates at the start of a move and decelerates at the end.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind links the indicator to the pager, and onPageSelected(0) marks the
        // first tab before any page event arrives.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        magicIndicator.onPageSelected(0);
    }

    /**
     * Click handlers for the photo, the picture count, the voice entry and the video entry. They
     * read the fields at click time, so they see whatever setData or setLocalData stored last.
     */
    private void initClick() {
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline pages copy every local detail, field by field, into a
                // CaveBeanSimple.CaveDetailBean, because CaveImageSimpleDelegate takes that type.
                // The offline call passes stage 1, the local project id and total area, and
                // isDesign false.
                if (isOffline) {
                    List<CaveBeanSimple.CaveDetailBean> caveList = new ArrayList<>();
                    // A local record whose detail list is null or empty gets a toast and no
                    // viewer.
                    if (caveLocalBean != null && (caveLocalBean.getCave_detail() == null || caveLocalBean.getCave_detail().size() < 1)) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    for (int index = 0; index < caveLocalBean.getCave_detail().size(); index++) {
                        CaveBeanSimple.CaveDetailBean caveDetailBean = new CaveBeanSimple.CaveDetailBean();
                        caveDetailBean.setAccount_id(caveLocalBean.getCave_detail().get(index).getAccount_id());
                        caveDetailBean.setCave_id(caveLocalBean.getCave_detail().get(index).getCave_id());
                        caveDetailBean.setCreated_at(caveLocalBean.getCave_detail().get(index).getCreated_at());
                        CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                        dataBeanX.setThumbnail(caveLocalBean.getCave_detail().get(index).getData().getThumbnail());
                        dataBeanX.setHeight(caveLocalBean.getCave_detail().get(index).getData().getHeight());
                        dataBeanX.setJson(caveLocalBean.getCave_detail().get(index).getData().getJson());
                        dataBeanX.setPicHeight(caveLocalBean.getCave_detail().get(index).getData().getPicHeight());
                        dataBeanX.setPicWidth(caveLocalBean.getCave_detail().get(index).getData().getPicWidth());
                        dataBeanX.setWidth(caveLocalBean.getCave_detail().get(index).getData().getWidth());
                        dataBeanX.setUrl(caveLocalBean.getCave_detail().get(index).getData().getUrl());
                        dataBeanX.setTotalWidth(caveLocalBean.getCave_detail().get(index).getData().getTotalWidth());
                        dataBeanX.setTotalHeight(caveLocalBean.getCave_detail().get(index).getData().getTotalHeight());
                        dataBeanX.setPlatformhit(caveLocalBean.getCave_detail().get(index).getData().getPlatformhit());
                        dataBeanX.setStandardSizes(caveLocalBean.getCave_detail().get(index).getData().getStandardSizes());
                        dataBeanX.setCc_id(caveLocalBean.getCave_detail().get(index).getData().getCc_id());
                        dataBeanX.setCc_name(caveLocalBean.getCave_detail().get(index).getData().getCc_name());
                        dataBeanX.setCc_url(caveLocalBean.getCave_detail().get(index).getData().getCc_url());
                        caveDetailBean.setData(dataBeanX);
                        caveDetailBean.setId(caveLocalBean.getCave_detail().get(index).getId());
                        caveDetailBean.setIs_shortcut(caveLocalBean.getCave_detail().get(index).getIs_shortcut());
                        caveList.add(caveDetailBean);
                    }
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, caveList, caveLocalBean.getProject_id(), userType, 1, isOffline, projectName, createTime, caveLocalBean.getTotal_area(), false));
                } else {
                    // Online, nothing happens until setData has supplied a cave; a cave whose
                    // detail list is null or empty shows a toast.
                    if (caveBeanSimple == null) return;
                    if (caveBeanSimple.getCave_detail() == null) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    if (caveBeanSimple != null && caveBeanSimple.getCave_detail().size() < 1) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    // isDesign is true when urlList has more entries than the cave has details,
                    // which happens only when setData appended a design URL. For example, 2
                    // details plus a design give 3 > 2, so isDesign is true.
                    boolean isDesign = false;
                    if (urlList.size() > caveBeanSimple.getCave_detail().size()) {
                        isDesign = true;
                    }
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, caveBeanSimple.getCave_detail(), caveBeanSimple.getProject_id(), userType, stageId, isOffline, projectName, createTime, caveBeanSimple.getCave_total_area(), isDesign));
                }
            }
        });
        // Opens the same image viewer as the photo click, with the same offline copy and the same
        // online isDesign rule.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOffline) {
                    List<CaveBeanSimple.CaveDetailBean> caveList = new ArrayList<>();
                    if (caveLocalBean != null && (caveLocalBean.getCave_detail() == null || caveLocalBean.getCave_detail().size() < 1)) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    for (int index = 0; index < caveLocalBean.getCave_detail().size(); index++) {
                        CaveBeanSimple.CaveDetailBean caveDetailBean = new CaveBeanSimple.CaveDetailBean();
                        caveDetailBean.setAccount_id(caveLocalBean.getCave_detail().get(index).getAccount_id());
                        caveDetailBean.setCave_id(caveLocalBean.getCave_detail().get(index).getCave_id());
                        caveDetailBean.setCreated_at(caveLocalBean.getCave_detail().get(index).getCreated_at());
                        CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                        dataBeanX.setThumbnail(caveLocalBean.getCave_detail().get(index).getData().getThumbnail());
                        dataBeanX.setHeight(caveLocalBean.getCave_detail().get(index).getData().getHeight());
                        dataBeanX.setJson(caveLocalBean.getCave_detail().get(index).getData().getJson());
                        dataBeanX.setPicHeight(caveLocalBean.getCave_detail().get(index).getData().getPicHeight());
                        dataBeanX.setPicWidth(caveLocalBean.getCave_detail().get(index).getData().getPicWidth());
                        dataBeanX.setWidth(caveLocalBean.getCave_detail().get(index).getData().getWidth());
                        dataBeanX.setUrl(caveLocalBean.getCave_detail().get(index).getData().getUrl());
                        dataBeanX.setTotalWidth(caveLocalBean.getCave_detail().get(index).getData().getTotalWidth());
                        dataBeanX.setTotalHeight(caveLocalBean.getCave_detail().get(index).getData().getTotalHeight());
                        dataBeanX.setPlatformhit(caveLocalBean.getCave_detail().get(index).getData().getPlatformhit());
                        dataBeanX.setStandardSizes(caveLocalBean.getCave_detail().get(index).getData().getStandardSizes());
                        dataBeanX.setCc_id(caveLocalBean.getCave_detail().get(index).getData().getCc_id());
                        dataBeanX.setCc_name(caveLocalBean.getCave_detail().get(index).getData().getCc_name());
                        dataBeanX.setCc_url(caveLocalBean.getCave_detail().get(index).getData().getCc_url());
                        caveDetailBean.setData(dataBeanX);
                        caveDetailBean.setId(caveLocalBean.getCave_detail().get(index).getId());
                        caveDetailBean.setIs_shortcut(caveLocalBean.getCave_detail().get(index).getIs_shortcut());
                        caveList.add(caveDetailBean);
                    }
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, caveList, caveLocalBean.getProject_id(), userType, 1, isOffline, projectName, createTime, caveLocalBean.getTotal_area(), false));
                } else {
                    if (caveBeanSimple == null) return;
                    if (caveBeanSimple != null && caveBeanSimple.getCave_detail().size() < 1) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    boolean isDesign = false;
                    if (urlList.size() > caveBeanSimple.getCave_detail().size()) {
                        isDesign = true;
                    }
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, caveBeanSimple.getCave_detail(), caveBeanSimple.getProject_id(), userType, stageId, isOffline, projectName, createTime, caveBeanSimple.getCave_total_area(), isDesign));
                }

            }
        });
        // Voice playback is not handled here; the click only posts CAVE_VIEWPAGE_VOICE with no
        // payload for an event subscriber.
        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("CAVE_VIEWPAGE_VOICE", null));
            }
        });
        // videoSrc and videoPic hold the last non-empty values stored by setData or setLocalData.
        // The entry is visible only when the current data has a video_src.
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstallMediaBean mediaBean = new InstallMediaBean();
                mediaBean.setVideoUrl(videoSrc);
                mediaBean.setPicUrl(videoPic);
                mediaBean.setType("video");
                getParentDelegate().getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
            }
        });
    }

    /**
     * Builds the request for the CCM drawing page and opens the returned URL in CaveWebDelegate.
     * It reads hmc_contract_id from getProject and, when editing, hmc_order_id and script_id from
     * createOrEditHmcData, so it must run after both have filled them.
     */
    private void getCcmUrl(boolean isCreate, ProjectDesignBean projectDesignBean, DesignHmcBean designHmcBean) {
        Log.e("AAAA", "getCcmUrl了:" + mCaveId);
        String orderId;
        String scriptId;
        // Create sends order id "0" and an empty script id; edit sends the values kept from the
        // cave reply.
        if (isCreate) {
            orderId = "0";
            scriptId = "";
        } else {
            orderId = hmc_order_id;
            scriptId = script_id;
        }
        Log.e("AAAA", "getCcmUrl了:hmc_contract_id:" + hmc_contract_id);
        CcmPostBean ccmPostBean = new CcmPostBean();
        ccmPostBean.setOrder_id(orderId);
        ccmPostBean.setGroup_id(hmc_contract_id);
        // register_id and customer_id come from the current user's bind type, so this needs a
        // signed-in user with bind data.
        ccmPostBean.setRegister_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getCcm_factory_id()));
        ccmPostBean.setIs_mobile(1);
        // cave_id is mCaveId from setData, not the cave id held by the design bean.
        ccmPostBean.setCave_id(mCaveId);
        ccmPostBean.setProject_id(projectDesignBean.getProject_id());
        ccmPostBean.setScript_id(scriptId);
        // cave_info copies the twelve angle, wall, width, height, arc and type fields of
        // designHmcBean one to one.
        CcmPostBean.CaveInfoDTO caveInfoDTO = new CcmPostBean.CaveInfoDTO();
        caveInfoDTO.setAngleL(designHmcBean.getAngleL());
        caveInfoDTO.setWallU(designHmcBean.getWallU());
        caveInfoDTO.setWallL(designHmcBean.getWallL());
        caveInfoDTO.setWidth(designHmcBean.getWidth());
        caveInfoDTO.setArcHeight(designHmcBean.getArcHeight());
        caveInfoDTO.setType(designHmcBean.getType());
        caveInfoDTO.setWidthR(designHmcBean.getWidthR());
        caveInfoDTO.setWidthL(designHmcBean.getWidthL());
        caveInfoDTO.setHeight(designHmcBean.getHeight());
        caveInfoDTO.setWallD(designHmcBean.getWallD());
        caveInfoDTO.setWallR(designHmcBean.getWallR());
        caveInfoDTO.setAngleR(designHmcBean.getAngleR());
        ccmPostBean.setCave_info(caveInfoDTO);
        ccmPostBean.setCustomer_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getThird_account_id()));
        // fastjson serialises the bean, and OkGo posts it directly as a JSON body, outside
        // RestClient, so the RestClient error and failure handlers do not apply here.
        String body = JSON.toJSONString(ccmPostBean);
        Log.e("CCM", "JSON:" + body);
        OkGo.<String>post("https://open.api.example/api/third/wangcai/getDrawOrder")
                .upJson(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Once the page is torn down, the reply is dropped.
                        if (isDestory) return;
                        String result = response.body();
                        Log.e("AAAA", "CCM请求结果：" + result);
                        Log.e("AAAA", "CCM请求结果：成功了");
                        // The reply's data field is taken as the page URL and opened together with
                        // the cave id; the trailing true is passed through to CaveWebDelegate.
                        CcmReturnBean returnBean = JSONObject.parseObject(result, CcmReturnBean.class);
                        String url = returnBean.getData();
                        Log.e("AAAA", "CCM请求结果：url:" + url);
                        getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", mCaveId, true));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Sets the visibility rules that need no cave data. hasOrder hides only the voice icon and
     * count. rlVoice is hidden for tourists and for the GuiGui and Simple versions and shown
     * otherwise; for example, a non-tourist on any other version sees it.
     */
    private void initView() {
        if (hasOrder) {
            ivVoice.setVisibility(View.INVISIBLE);
            tvVoiceNum.setVisibility(View.INVISIBLE);
        } else {
            ivVoice.setVisibility(View.VISIBLE);
            tvVoiceNum.setVisibility(View.VISIBLE);
        }
        if (isTourist) {
            rlVoice.setVisibility(View.INVISIBLE);
        } else {
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui
                    || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                rlVoice.setVisibility(View.INVISIBLE);
            } else {
                rlVoice.setVisibility(View.VISIBLE);
            }
        }
        // Shows position over size, for example "2/5".
        bannerPage.setText(position + "/" + size);
        // Offline pages fill themselves here from the caveLocalBean argument; online pages wait
        // for setData.
        if (isOffline) {
            setLocalData(caveLocalBean);
        }
    }

    /**
     * Called by the owner with the online cave and its title. It stores both, sets mCaveId and
     * fills every view from the cave. With null, it hides the media entries and the bottom section
     * and only builds the GuiGui sub-pager. It is ignored once the page is torn down.
     */
    public void setData(CaveBeanSimple caveBeanSimple, String titleName) {
        if (isDestory) return;
        this.caveBeanSimple = caveBeanSimple;
        this.titleName = titleName;
        // A null cave leaves mCaveId and the image fields as they were, and the loader is stopped
        // before returning.
        if (caveBeanSimple == null) {
            rlVideo.setVisibility(View.INVISIBLE);
            rlVoice.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                llBottom.setVisibility(View.GONE);
                llBottomMsg.setVisibility(View.VISIBLE);
                initViewPager();
            } else {
                llBottomMsg.setVisibility(View.GONE);
            }
            LatteLoader.stopLoading();
            return;
        } else {
            mCaveId = caveBeanSimple.getId();
            // The list view stays hidden whenever a cave is shown.
            rvList.setVisibility(View.GONE);
        }
        String thumbnail = caveBeanSimple.getThumbnail();
        Log.e("A1336", "thumb:" + JSON.toJSONString(caveBeanSimple));
        // The cave is written to JSON and read back as CaveInsideBean to get its cave_detail in
        // that type's shape for the IS_MENC thumbnail.
        CaveInsideBean caveInsideBean = JSON.parseObject(JSON.toJSONString(caveBeanSimple), CaveInsideBean.class);
        ivView.setVisibility(View.VISIBLE);
        Log.e("hwx", "thumb：------------" + thumbnail);
        // With IS_MENC on, the photo is the first detail's thumbnail, or the cave thumbnail when
        // the list is empty; when cave_detail is null nothing is loaded and ivView keeps its
        // previous image. With IS_MENC off, an empty thumbnail shows the default drawable.
        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
            if (caveInsideBean.getCave_detail() != null) {
                if (caveInsideBean.getCave_detail().size() > 0) {
                    Glide.with(getContext()).load(caveInsideBean.getCave_detail().get(0).getData().getThumbnail()).apply(GLIDE_OPTIONS2).into(ivView);
                } else {
                    Glide.with(getContext()).load(thumbnail).apply(GLIDE_OPTIONS2).into(ivView);
                }
            }
        } else {
            if (TextUtils.isEmpty(thumbnail)) {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView);
            } else {
                Glide.with(getContext()).load(thumbnail).apply(GLIDE_OPTIONS2).into(ivView);
            }
        }
        // The design URL is cc_design when set, else is_cc_design_url, else none; in that last
        // case ccDesignUrl is "" and the clDesign placeholder shows instead of iv_view1. A comma
        // list keeps only its first item, so "a.png,b.png" becomes "a.png".
        if (caveBeanSimple.getProject_design() != null && !TextUtils.isEmpty(caveBeanSimple.getProject_design().getCc_design())) {
            ccDesignUrl = caveBeanSimple.getProject_design().getCc_design();
            ivView1.setVisibility(View.VISIBLE);
            clDesign.setVisibility(View.GONE);
            Log.e("AAAA1315", "ccDesignUrl1:" + ccDesignUrl);
            if (!TextUtils.isEmpty(ccDesignUrl)) {
                if (ccDesignUrl.contains(",")) {
                    Log.e("AAAA1315", "ccDesignUrl1有逗号");
                    String[] ccDesignUrls = ccDesignUrl.split(",");
                    ccDesignUrl = ccDesignUrls[0];
                }
                Glide.with(getContext()).load(ccDesignUrl).apply(GLIDE_OPTIONS2).into(ivView1);
            } else {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView1);
            }
        } else if (caveBeanSimple.getProject_design() != null && !TextUtils.isEmpty(caveBeanSimple.getProject_design().getIs_cc_design_url())) {
            ccDesignUrl = caveBeanSimple.getProject_design().getIs_cc_design_url();
            ivView1.setVisibility(View.VISIBLE);
            clDesign.setVisibility(View.GONE);
            Log.e("AAAA1315", "ccDesignUrl2:" + ccDesignUrl);
            if (!TextUtils.isEmpty(ccDesignUrl)) {
                Glide.with(getContext()).load(ccDesignUrl).apply(GLIDE_OPTIONS2).into(ivView1);
            } else {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView1);
            }
        } else {
            ccDesignUrl = "";
            ivView1.setVisibility(View.GONE);
            clDesign.setVisibility(View.VISIBLE);
        }
        // The re-measure image shows in iv_view2 when check_scale_data is non-empty. Otherwise
        // clFuchi shows, and fuchiUrl keeps its previous value.
        if (!TextUtils.isEmpty(caveBeanSimple.getCheck_scale_data())) {
            fuchiUrl = caveBeanSimple.getCheck_scale_data();
            ivView2.setVisibility(View.VISIBLE);
            clFuchi.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fuchiUrl)) {
                Glide.with(getContext()).load(fuchiUrl).apply(GLIDE_OPTIONS2).into(ivView2);
            } else {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView2);
            }
        } else {
            clFuchi.setVisibility(View.VISIBLE);
            ivView2.setVisibility(View.GONE);
        }
        tvNote.setText(TextUtils.isEmpty(caveBeanSimple.getNote()) ? "暂无更多内容" : caveBeanSimple.getNote());
        // urlList is rebuilt only when the cave has a detail list; with a null list it keeps the
        // previous data. The count badge counts the details only, so a design URL never raises it,
        // and it shows only for two or more details: 3 shows "3" and 1 hides it.
        if (caveBeanSimple.getCave_detail() != null) {
            int size = caveBeanSimple.getCave_detail().size();
            urlList.clear();
            if (caveBeanSimple.getCave_detail() != null) {
                for (int index = 0; index < size; index++) {
                    urlList.add(caveBeanSimple.getCave_detail().get(index).getData().getThumbnail());
                }
            }
            if (caveBeanSimple.getProject_design() != null && !TextUtils.isEmpty(caveBeanSimple.getProject_design().getDesignUrl())) {
                urlList.add(caveBeanSimple.getProject_design().getDesignUrl());
            }
            if (size > 1) {
                tvPicNum.setVisibility(View.VISIBLE);
                tvPicNum.setText(String.valueOf(size));
            } else {
                tvPicNum.setVisibility(View.GONE);
            }
            rlPic.setVisibility(View.VISIBLE);
        } else {
            tvPicNum.setVisibility(View.GONE);
            rlPic.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
            rlVideo.setVisibility(View.VISIBLE);
        } else {
            rlVideo.setVisibility(View.INVISIBLE);
        }
        // Any non-null voice list shows its count, including 0; only a null list hides it.
        if (caveBeanSimple.getVoices() != null) {
            int size = caveBeanSimple.getVoices().size();
            tvVoiceNum.setText(String.valueOf(size));
            tvVoiceNum.setVisibility(View.VISIBLE);
        } else {
            tvVoiceNum.setVisibility(View.INVISIBLE);
        }
        // Empty video fields leave videoSrc and videoPic unchanged.
        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
            videoSrc = caveBeanSimple.getVideo_src();
        }
        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_avatar())) {
            videoPic = caveBeanSimple.getVideo_avatar();
        }

        // The area prefers definition_area, then cave_total_area, and shows 面积：-- when both are
        // empty; for example, an area of 2.5 shows 面积：2.5㎡.
        if (!TextUtils.isEmpty(caveBeanSimple.getDefinition_area())) {
            tvArea.setText("面积：" + caveBeanSimple.getDefinition_area() + "㎡");
        } else {
            if (!TextUtils.isEmpty(caveBeanSimple.getCave_total_area())) {
                tvArea.setText("面积：" + caveBeanSimple.getCave_total_area() + "㎡");
            } else {
                tvArea.setText("面积：--");
            }
        }
        // This local createTime shadows the field. The field, set from the arguments, is what the
        // image viewer receives, while this local value only feeds tvCreateTime.
        String createTime;
        if (!TextUtils.isEmpty(caveBeanSimple.getCreated_at())) {
            createTime = caveBeanSimple.getCreated_at();
        } else {
            createTime = "";
        }
        if (!TextUtils.isEmpty(createTime)) {
            tvCreateTime.setText("添加时间：" + createTime);
        } else {
            tvCreateTime.setText("添加时间：--");
        }
        // The creator's name comes from the cave; a missing creator or an empty name shows --.
        CaveBeanSimple.CreatorBean creatorBean = caveBeanSimple.getCreator();
        if (creatorBean != null && !TextUtils.isEmpty(creatorBean.getName())) {
            tvAddPerson.setText("添加人：" + creatorBean.getName());
        } else {
            tvAddPerson.setText("添加人：--");
        }
        // The re-measure date comes from the factory arguments, not from the cave, and its row is
        // hidden when the date is empty.
        if (!TextUtils.isEmpty(compound_ruler_date)) {
            tvRulerTime.setText("复尺时间：" + compound_ruler_date);
            tvRulerTime.setVisibility(View.VISIBLE);
        } else {
            tvRulerTime.setVisibility(View.GONE);
        }
        nowDataBeans = caveBeanSimple.getNow_data();
        // product_type 0 checks now_data in every case. Types 1 to 4 check it only when all of
        // their listed product fields are empty; for example, type 4 checks it only when
        // product_name is empty. Other types skip the check.
        int productType = caveBeanSimple.getProduct_type();
        if (productType == 0) {
            getData(nowDataBeans);
        } else if (productType == 1) {
            if (TextUtils.isEmpty(caveBeanSimple.getProduct_name()) && TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                getData(nowDataBeans);
            }
        } else if (productType == 2) {
            if (TextUtils.isEmpty(caveBeanSimple.getProduct_name()) &&
                    TextUtils.isEmpty(caveBeanSimple.getGlass()) &&
                    TextUtils.isEmpty(caveBeanSimple.getHardware()) &&
                    TextUtils.isEmpty(caveBeanSimple.getScreen()) &&
                    TextUtils.isEmpty(caveBeanSimple.getProcess_description()) &&
                    TextUtils.isEmpty(caveBeanSimple.getOpen_means())
            ) {
                getData(nowDataBeans);
            }
        } else if (productType == 3) {
            if (TextUtils.isEmpty(caveBeanSimple.getProduct_name()) &&
                    TextUtils.isEmpty(caveBeanSimple.getProcess_description()) &&
                    TextUtils.isEmpty(caveBeanSimple.getGlass()) &&
                    TextUtils.isEmpty(caveBeanSimple.getCupboard_door()) &&
                    TextUtils.isEmpty(caveBeanSimple.getCabinet())
            ) {
                getData(nowDataBeans);
            }
        } else if (productType == 4) {
            if (TextUtils.isEmpty(caveBeanSimple.getProduct_name())) {
                getData(nowDataBeans);
            }
        }
        // llBottom is hidden in every case. Only the GuiGui version shows llBottomMsg and builds
        // the sub-pager, now with the stored cave.
        llBottom.setVisibility(View.GONE);
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            llBottom.setVisibility(View.GONE);
            llBottomMsg.setVisibility(View.VISIBLE);
            initViewPager();
        } else {
            llBottomMsg.setVisibility(View.GONE);
        }
        // The loader is stopped on both exits of setData, the null branch and this one.
        LatteLoader.stopLoading();
    }

    /**
     * Gives rvList a vertical two-column staggered grid and turns off nested scrolling, so it does
     * not pass its scrolls on to an enclosing scrolling parent.
     */
    private void setRecycleAdapter(List<CaveBean> caveList) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Appends read-only product rows to llList, each followed by a divider. The product name comes
     * first for any type. Type 1 then adds color, glass, hardware and opening; type 2 adds glass,
     * hardware, screen, process, inner and outer color and opening; type 3 adds cabinet, door,
     * hardware, glass, color and process; type 4 adds hardware and color. Empty strings and null
     * colors add no row.
     */
    private void setProductData(CaveBeanSimple caveBeanSimple) {
        int productType = caveBeanSimple.getProduct_type();
        if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())) {
            ProductView productView = new ProductView(getContext());
            productView.setEditable(false);
            productView.setLabel("产品：");
            productView.setValue(caveBeanSimple.getProduct_name());
            llList.addView(productView);
            llList.addView(new DividerView(getContext()));
        }
        // Type 1 shows a single color from new_color, while type 2 shows separate inner and outer
        // colors further down.
        if (productType == 1) {
            if (caveBeanSimple.getNew_color() != null) {
                ProductColor colorView = new ProductColor(getContext());
                colorView.setLabel("颜色：");
                colorView.setValue(caveBeanSimple.getNew_color().getName());
                colorView.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(colorView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("开启方式：");
                productView.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
        } else if (productType == 2) {
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getScreen())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("纱窗：");
                productView.setValue(caveBeanSimple.getScreen());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("工艺说明：");
                productView.setValue(caveBeanSimple.getProcess_description());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_in_color() != null) {
                ProductColor colorView = new ProductColor(getContext());
                colorView.setLabel("内色：");
                colorView.setValue(caveBeanSimple.getNew_in_color().getName());
                colorView.setImage(caveBeanSimple.getNew_in_color().getSrc());
                llList.addView(colorView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_out_color() != null) {
                ProductColor colorView = new ProductColor(getContext());
                colorView.setLabel("外色：");
                colorView.setValue(caveBeanSimple.getNew_out_color().getName());
                colorView.setImage(caveBeanSimple.getNew_out_color().getSrc());
                llList.addView(colorView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("开启方式：");
                productView.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
        } else if (productType == 3) {
            if (!TextUtils.isEmpty(caveBeanSimple.getCabinet())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("柜体：");
                productView.setValue(caveBeanSimple.getCabinet());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getCupboard_door())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("柜门：");
                productView.setValue(caveBeanSimple.getCupboard_door());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_color() != null) {
                ProductColor colorView = new ProductColor(getContext());
                colorView.setLabel("颜色：");
                colorView.setValue(caveBeanSimple.getNew_color().getName());
                colorView.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(colorView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("工艺说明：");
                productView.setValue(caveBeanSimple.getProcess_description());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
        } else if (productType == 4) {
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_color() != null) {
                ProductColor colorView = new ProductColor(getContext());
                colorView.setLabel("颜色：");
                colorView.setValue(caveBeanSimple.getNew_color().getName());
                colorView.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(colorView);
                llList.addView(new DividerView(getContext()));
            }
        }
    }

    /**
     * Reports whether any now_data entry has a non-empty value; a null or empty list gives false.
     * For example, the values "" and "1200" give true.
     */
    private boolean getData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans == null || nowDataBeans.size() <= 0) return false;
        for (NowDataBean dataBean : nowDataBeans) {
            if (!TextUtils.isEmpty(dataBean.getValue())) return true;
        }
        return false;
    }

    /**
     * Adds one read-only row for each now_data entry that has a value, chosen by col_english_name:
     * length uses LengthView; radio, text and check_box use CutTextView; multi_text uses
     * MuiltyTextView; select uses SelectView; img uses ImgView. An unknown name adds only the
     * divider that follows every such entry.
     */
    private void setListData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans == null || nowDataBeans.size() < 1) return;
        for (NowDataBean dataBean : nowDataBeans) {
            if (!TextUtils.isEmpty(dataBean.getValue())) {
                if (dataBean.getCol_english_name().equals("length")) {
                    //长宽
                    LengthView lengthView = new LengthView(getContext());
                    lengthView.setEditable(false);
                    lengthView.setDataBean(dataBean);
                    llList.addView(lengthView);
                } else if (dataBean.getCol_english_name().equals("radio")) {
                    //单项选择
                    CutTextView textView = new CutTextView(getContext());
                    textView.setEditable(false);
                    textView.setDataBean(dataBean);
                    llList.addView(textView);
                } else if (dataBean.getCol_english_name().equals("text")) {
                    //单行文本
                    CutTextView textView = new CutTextView(getContext());
                    textView.setEditable(false);
                    textView.setDataBean(dataBean);
                    llList.addView(textView);
                } else if (dataBean.getCol_english_name().equals("multi_text")) {
                    //多行文本
                    MuiltyTextView muiltyTextView = new MuiltyTextView(getContext());
                    muiltyTextView.setEditable(false);
                    muiltyTextView.setDataBean(dataBean);
                    llList.addView(muiltyTextView);
                } else if (dataBean.getCol_english_name().equals("select")) {
                    //下拉选择
                    SelectView selectView = new SelectView(getContext());
                    selectView.setDataBean(dataBean);
                    llList.addView(selectView);
                } else if (dataBean.getCol_english_name().equals("check_box")) {
                    //多项选择
                    CutTextView textView = new CutTextView(getContext());
                    textView.setEditable(false);
                    textView.setDataBean(dataBean);
                    llList.addView(textView);
                } else if (dataBean.getCol_english_name().equals("img")) {
                    //图片
                    ImgView imgView = new ImgView(getContext(), this);
                    imgView.setDataBean(dataBean);
                    llList.addView(imgView);
                }
                llList.addView(new DividerView(getContext()));
            }
        }
    }

    /**
     * Fills the page from a local cave record for offline use, called from initView. The bottom
     * section is hidden, the photo is the first detail's thumbnail or the default drawable, and
     * urlList gets one thumbnail per detail with no design entry. The time, area, creator and
     * title are set only when the record has details.
     */
    public void setLocalData(CaveLocalBean caveLocalBean) {
        llBottom.setVisibility(View.GONE);
        this.caveLocalBean = caveLocalBean;
        String thumbnail = "";
        // The thumbnail is taken only when the first detail has data with a non-empty thumbnail;
        // otherwise the default drawable loads.
        if (caveLocalBean != null && caveLocalBean.getCave_detail() != null && caveLocalBean.getCave_detail().size() > 0) {
            if (caveLocalBean.getCave_detail().get(0).getData() != null && !TextUtils.isEmpty(caveLocalBean.getCave_detail().get(0).getData().getThumbnail())) {
                thumbnail = caveLocalBean.getCave_detail().get(0).getData().getThumbnail();
            }
        }
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(getContext()).load(caveLocalBean.getCave_detail().get(0).getData().getThumbnail()).apply(GLIDE_OPTIONS2).into(ivView);
        } else {
            Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView);
        }
        if (caveLocalBean.getCave_detail() != null && caveLocalBean.getCave_detail().size() > 0) {
            int size = caveLocalBean.getCave_detail().size();
            urlList.clear();
            if (caveLocalBean.getCave_detail() != null) {
                for (int index = 0; index < size; index++) {
                    urlList.add(caveLocalBean.getCave_detail().get(index).getData().getThumbnail());
                }
            }
            titleName = caveLocalBean.getName();
            if (size > 1) {
                tvPicNum.setVisibility(View.VISIBLE);
                tvPicNum.setText(String.valueOf(size));
            } else {
                tvPicNum.setVisibility(View.GONE);
            }

            // An empty total_area leaves tvArea as it was.
            if (!TextUtils.isEmpty(caveLocalBean.getTotal_area())) {
                tvArea.setText("面积：" + caveLocalBean.getTotal_area() + "㎡");
            }
            String createTime;
            if (!TextUtils.isEmpty(caveLocalBean.getCreated_at())) {
                createTime = caveLocalBean.getCreated_at();
            } else {
                createTime = "";
            }
            if (!TextUtils.isEmpty(createTime)) {
                tvCreateTime.setText("添加时间：" + createTime);
            } else {
                tvCreateTime.setText("添加时间：--");
            }
            // The creator row shows the signed-in user's name, not a name from the record, and
            // shows -- when there is no user or no name.
            UserProfile userProfile = AccountManager.getCurrentUser();
            if (userProfile != null && !TextUtils.isEmpty(userProfile.getName())) {
                tvAddPerson.setText("添加人：" + userProfile.getName());
            } else {
                tvAddPerson.setText("添加人：--");
            }
        } else {
            tvPicNum.setVisibility(View.GONE);
        }
        // Unlike setData, an empty voice list hides the count just as a null one does.
        if (caveLocalBean.getVoices() != null && caveLocalBean.getVoices().size() > 0) {
            int size = caveLocalBean.getVoices().size();
            tvVoiceNum.setText(String.valueOf(size));
            tvVoiceNum.setVisibility(View.VISIBLE);
        } else {
            tvVoiceNum.setVisibility(View.INVISIBLE);
        }
        // setLocalData runs at the end of initView, so this choice overrides the rlVoice
        // visibility initView set just before it on offline pages. It follows the same rule:
        // tourists and the GuiGui and Simple versions hide the voice entry.
        if (isTourist || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui ||
                VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
            rlVoice.setVisibility(View.INVISIBLE);
        } else {
            rlVoice.setVisibility(View.VISIBLE);
        }
        // As in setData, empty video fields leave videoSrc and videoPic unchanged, and the video
        // entry is hidden.
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_src())) {
            rlVideo.setVisibility(View.VISIBLE);
        } else {
            rlVideo.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_src())) {
            videoSrc = caveLocalBean.getVideo_src();
        }
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_avatar())) {
            videoPic = caveLocalBean.getVideo_avatar();
        }
        LatteLoader.stopLoading();
    }

    /**
     * Asks for confirmation, then PATCHes the cave with is_check_scale 0 and an empty
     * check_scale_data to remove its re-measure image. It is reached from the iv_del menu, which
     * has already checked that an image exists. Success posts CAVE_CONNECT_CHANGE; this page's
     * fuchiUrl and images are not reset here.
     */
    private void deleteDesign() {
        TextDialog textDialog = new TextDialog();
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                WeakHashMap<String, Object> param = new WeakHashMap<>();
                param.put("cave_id", mCaveId);
                param.put("is_check_scale", 0);
                param.put("check_scale_data", "");
                RestClient.builder()
                        .url("/api/account/caves/" + mCaveId)
                        .params(param)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (isDestory) return;
                                if (entity.isSuccessful()) {
                                    ToastUtils.showLong("删除成功");
                                    EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", null));
                                }
                            }
                        })
                        .build()
                        .patch();
            }

            @Override
            public void cancel() {
                // Cancel closes the dialog itself; sure does not call dismiss here.
                textDialog.dismiss();
            }
        });
        textDialog.showDialog(getContext(), "确认删除", "删除后无法恢复，请确认", "取消", "确定");
    }

    /**
     * Second step of the online design chain, run through pendingHmcJump. Without a cave id it
     * goes straight to the token step with no cave data. Otherwise it loads the cave, builds its
     * drawing data, records hmc_order_id and script_id, and then hands off to getCcmUrl when CCM
     * is set or to checkApiToken otherwise.
     */
    private void createOrEditHmcData(ProjectDesignBean projectDesignBean, boolean isCreateHmc) {
        Log.e("AAAA1108", "createOrEditHmcData" + System.currentTimeMillis());
        if (projectDesignBean == null || TextUtils.isEmpty(projectDesignBean.getCave_id())) {//无洞口时直接检查token
            checkApiToken(isCreateHmc, "", "", projectDesignBean.getId());
        } else {
            //获取洞口详情
            RestClient.builder()
                    .url("/api/account/caves/" + projectDesignBean.getCave_id())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                String result = entity.getObj();
                                Log.e("AAAA0645", "result:" + result);
                                // Empty replies, "{}" and "[]" are ignored, as is any reply after
                                // teardown, so the chain stops without a message.
                                if (!TextUtils.isEmpty(result) && !result.equals("{}") && !result.equals("[]") && !isDestory) {
                                    try {
                                        CaveBeanSimple caveBeanSimple = AccountUtil.parseCaveBeanSimple(null, result);
                                        if (caveBeanSimple != null) {
                                            DesignHmcBean designHmcBean;
                                            // The first detail's is_shortcut decides the builder:
                                            // 1 uses getHmcData, anything else uses
                                            // getNormalHmcData, as does an empty cave_detail.
                                            if (caveBeanSimple.getCave_detail() != null && !caveBeanSimple.getCave_detail().isEmpty() && caveBeanSimple.getCave_detail().get(0) != null && caveBeanSimple.getCave_detail().get(0).getIs_shortcut() == 1) {
                                                designHmcBean = CaveUtil.getHmcData(caveBeanSimple);
                                            } else {
                                                designHmcBean = CaveUtil.getNormalHmcData(caveBeanSimple);
                                            }
                                            String caveHmcData = "";
                                            // Gson turns the drawing data into the query string
                                            // for the non-CCM path. With no data it stays empty,
                                            // and jumpThirdHmc then leaves query_string out.
                                            if (designHmcBean != null) caveHmcData = new Gson().toJson(designHmcBean);
                                            // The same reply is parsed again as HmcOrderIdBean to
                                            // get the design's order id and script id. A data
                                            // value containing "{" is read as JSON for its
                                            // script_id; any other value is used whole, so "abc"
                                            // gives script_id "abc". An empty data value leaves
                                            // script_id as it was.
                                            HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(result, HmcOrderIdBean.class);
                                            if (hmcOrderIdBean.getProject_design() != null) {
                                                hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                                                if (!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData()))
                                                    if (hmcOrderIdBean.getProject_design().getData().contains("{")) {
                                                        IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                                                        script_id = idBean.getScript_id();
                                                    } else {
                                                        script_id = hmcOrderIdBean.getProject_design().getData();
                                                    }
                                            }
                                            // The CCM path sends the DesignHmcBean itself, while
                                            // the other path sends its JSON text together with the
                                            // cave id.
                                            if (SPUtils.getInstance().getBoolean("CCM")) {
                                                getCcmUrl(isCreateHmc, projectDesignBean, designHmcBean);
                                            } else {
                                                checkApiToken(isCreateHmc, projectDesignBean.getCave_id(), caveHmcData, projectDesignBean.getId());
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A JSONException from this parsing is printed, and the
                                        // chain stops here.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Gets the third-party token before the jump. A cached apiToken is used as it is; otherwise
     * the token endpoint is called, its obj is stored in apiToken, and the jump is made. A failed
     * reply, or one after teardown, stops the chain without a message.
     */
    private void checkApiToken(boolean isCreateHmc, String caveId, String caveHmcData, String projectDesignBeanId) {
        if (!TextUtils.isEmpty(apiToken)) {
            jumpThirdHmc(isCreateHmc, caveId, caveHmcData, projectDesignBeanId);
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                apiToken = entity.getObj();
                                jumpThirdHmc(isCreateHmc, caveId, caveHmcData, projectDesignBeanId);
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Last step of the non-CCM chain. It sends the token, link_type cl_link and the project id,
     * plus cave_id and query_string only when they are non-empty. Create POSTs to third-hmc-create
     * with the project id in the path, and edit PATCHes third-hmc-cave_edit. In both cases, the
     * reply's obj is the drawing page URL opened in CaveWebDelegate.
     */
    private void jumpThirdHmc(boolean isCreateHmc, String caveId, String caveHmcData, String projectDesignBeanId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("hmc_api_token", apiToken);
        params.put("link_type", "cl_link");
        // The project id comes from caveBeanSimple, so setData must have stored a cave before this
        // runs.
        params.put("project_id", caveBeanSimple.getProject_id());
        if (!TextUtils.isEmpty(caveId))
            params.put("cave_id", caveId);
        if (!TextUtils.isEmpty(caveHmcData))
            params.put("query_string", caveHmcData);
        //是否跳转新建项目画门窗
        if (isCreateHmc) {
            RestClient.builder()
                    .url("/api/account/third-hmc-create/" + caveBeanSimple.getProject_id())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                // Unlike getCcmUrl, no cave id is passed to CaveWebDelegate here;
                                // only the URL and the 画门窗 title are passed.
                                getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-cave_edit")
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                Log.e("URL", "url为" + url);
                                getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }
}
