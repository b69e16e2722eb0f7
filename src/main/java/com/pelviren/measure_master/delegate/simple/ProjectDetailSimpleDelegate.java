package com.pelviren.measure_master.delegate.simple;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.adapter.ProjectDetailCaveAdapter2;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate2;
import com.pelviren.measure_master.delegate.AddValue2BuyDelegate;
import com.pelviren.measure_master.delegate.CaveMarkDelegate2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.PlayBillShareDelegate;
import com.pelviren.measure_master.delegate.ProjectStateDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewSimpleDialog;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailCaveDelegate2;
import com.pelviren.measure_master.delegate.projectDetail.ThirdOrderDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.OperatorDialog;
import com.pelviren.measure_master.ui.dialog.ProjectFastDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.UserUtils;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import com.pelviren.measure_master.util.wxutil.Util;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fragment for the project detail screen; as an OnRefreshListener a pull-to-refresh simply calls
 * initData again.
 */
public class ProjectDetailSimpleDelegate extends LatteDelegate implements OnRefreshListener {
    /**
     * Passed as the first argument to CaveMarkDelegate2.newInstance in doNext.
     */
    private final int NEW_DATA = 2;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.ll_connect)
    RelativeLayout llConnect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.ll_home_information)
    LinearLayout llHomeInformation;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @BindView(R.id.rl_sync)
    RelativeLayout rlSync;
    @BindView(R.id.rl_entity)
    RelativeLayout rlEntity;
    @BindView(R.id.ll_projectName)
    RelativeLayout llProjectName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Given the project address as a side effect of the empty check in updateView.
     */
    private String city = "";
    /**
     * Copied from mBean in updateView on every redraw.
     */
    private boolean isCare = false;
    /**
     * Read from the fragment arguments in onCreate; while it is empty, onSupportVisible skips
     * loading.
     */
    private String ID;
    /**
     * Text form of the project stage id. The values "0" and "6" are treated as a closed project:
     * the add button is greyed and edits and measurements are refused.
     */
    private String mStageId;
    /**
     * Last choice from the measure type dialog. 113 opens the fast-measure screen, 115 opens the
     * install-media camera and any other value opens the take-photo camera.
     */
    private int measureType;
    /**
     * Used by updateView to read the stored project's offline flag, which can differ from mBean.
     */
    private ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
    /**
     * After each load this holds the project row stored in projectBeanDao, or null when none is
     * stored, because initErrorData reloads it even after a successful fetch.
     */
    private ProjectBean mBean;
    /** The project as the server last sent it, with the details the cached mBean lacks: the form edits it. */
    private ProjectBean serverBean;
    /**
     * Static copy of ID, written in onCreate together with the instance field.
     */
    private static String IDs;
    /**
     * Built once on the first tap of the add button and reused, with its listener attached only
     * that first time.
     */
    private MeasureTypeDialog measureTypeDialog;
    private TextDialog syncDialog;
    private DeleteProjectDialog deleteProjectDialog;

    private ProjectFastDialog projectFastPop;
    private BuyTipDialog buyTipDialog;
    /**
     * Created on the first call tap and reused; the phone number is set again on each showing.
     */
    private CallPopDialog callPopDialog;
    private TextDialog closeProjectDialog;
    private OperatorDialog operatorDialog;
    private List<OperatorBean> operators;
    /**
     * Directory that Luban writes compressed copies into; doNext creates it before compressing.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    private List<String> titles = new ArrayList<>();
    private ArrayList<LatteDelegate> delegateList = new ArrayList<>();
    private int CurrnetPosition = 0;
    private CommonNavigator commonNavigator;
    /**
     * Current user, read at bind time and again before the edit screen opens. Its id decides
     * userType and its is_formal value gates the add button.
     */
    private UserProfile mUser;
    private boolean isDestoryed;

    public enum ImageType {
        Cave_detail_thumbnail,
        Cave_detail_url
    }

    /**
     * Identifies one image slot by kind, outer position pos and inner position spos; the shorter
     * constructors leave the missing indices at 0.
     */
    public static class Image {
        public ProjectDetailCaveAdapter2.ImageType type;
        public int pos;
        public int spos;

        public Image(ProjectDetailCaveAdapter2.ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ProjectDetailCaveAdapter2.ImageType type) {
            this.type = type;
        }

        public Image(ProjectDetailCaveAdapter2.ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }

    }

    /**
     * Stores the project id under the key "ID", which onCreate reads back, so every instance must
     * be created here for getArguments to be non-null.
     */
    public static ProjectDetailSimpleDelegate newInstance(String ID) {

        ProjectDetailSimpleDelegate delegate = new ProjectDetailSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Runs on every return to this screen, so after a pushed screen closes the camera callbacks
     * are registered again and the project is fetched anew.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initListener();
        if (!TextUtils.isEmpty(ID)) {
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets both the instance ID and the static IDs from the same argument.
        IDs = ID = getArguments().getString("ID");

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_detail_simple;
    }

    /**
     * Registers with EventBus, paired with the unregister in onDestroyView, and caches the user
     * and the cave DAO. It creates the WeChat API into the static iwxapi used by the share dialog
     * and loads the child cave list before any data arrives.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        // iwxapi is static, so each bind of any instance replaces the shared API object.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        initView();
        // A long press opens the install-media camera directly. It skips every gate the normal tap
        // goes through: account type, expiry, initialisation and closed stage.
        rlAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                return true;
            }
        });
    }

    /**
     * Caves shown on screen. initErrorData rebuilds it from the cache after every load and
     * updateView sorts it in place.
     */
    private List<CaveBean2> caveList = new ArrayList<>();

    /**
     * Assigned in onBindView and again in initErrorData; initData relies on it being set before
     * the response arrives.
     */
    CaveBean2Dao caveBean2Dao;
    /**
     * Fetches the project. Errors and network failures fall back to showing the cache. A
     * successful answer is merged into the cave cache and then also shown from the cache. An
     * answer the server marks unsuccessful only shows its message and leaves the screen as it was.
     */
    private void initData() {
        RestClient.builder()
                .url("/api/account/projects/" + ID)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String message) {
                        // isDestory is the inherited flag; checking it stops callbacks that arrive
                        // after the view is gone from touching views or DAOs.
                        if (isDestory) return;
                        initErrorData();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory) return;
                        initErrorData();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            Log.e("AAAA1843", "entity.getObj():" + entity.getObj());
                            // Both are reset before parsing. If parsing throws, the catch only
                            // logs and updateView is not called, so the views keep what they
                            // showed before.
                            mBean = null;
                            caveList.clear();
                            try {
                                mBean = GsonUtil.getGson().fromJson(entity.getObj(), ProjectBean.class);
                                // Keeps the parsed server object; initErrorData later replaces
                                // mBean with the cached row, but serverBean survives for the edit
                                // form.
                                serverBean = mBean;
                                // The cave list is parsed separately from the same JSON text that
                                // produced mBean.
                                caveList = ProjectBeanUtils.praceProjectCave2(entity.getObj());
                                if (caveList != null && caveList.size() > 0) {
                                    for (int i = 0; i < caveList.size(); i++) {
                                        CaveBean2 bean2 = caveList.get(i);
                                        // A cave the cache has never seen is inserted as the
                                        // server sent it.
                                        if (caveBean2Dao.load(bean2.getId()) == null) {
                                            caveBean2Dao.insert(bean2);
                                        } else {
                                            // The cached row is loaded again for each check below;
                                            // bean3 is the one kept when the cave is still
                                            // offline.
                                            CaveBean2 bean3 = caveBean2Dao.load(bean2.getId());
                                            // keep the local copy of caves that are still waiting to be synced
                                            if (!TextUtils.isEmpty(caveBean2Dao.load(bean2.getId()).getIsOffline())
                                                    && caveBean2Dao.load(bean2.getId()).getIsOffline().equals("1")) {
                                                // For example, a cached cave with isOffline "1"
                                                // replaces the server copy in caveList, and its
                                                // cache row is left untouched. A cave with isOffline
                                                // "0" or empty takes the server data instead.
                                                caveList.set(i, bean3);
                                            } else {
                                                // The server copy is written over the cached row,
                                                // but a non-null CaveBeanSimple from the cache is
                                                // carried across, so that locally held part survives
                                                // the update.
                                                if (bean3.getCaveBeanSimple() != null) {
                                                    bean2.setCaveBeanSimple(bean3.getCaveBeanSimple());
                                                }
                                                caveBean2Dao.update(bean2);
                                            }
                                        }
                                    }
                                }
                                // The screen is always drawn from the cache. initErrorData throws
                                // away the merged caveList and mBean and reloads both from the
                                // DAOs, so server caves show only through the rows just inserted
                                // or updated, and the project row itself is never written here.
                                initErrorData();
                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("AAAA", "message2022:" + e.getMessage());
                            }

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Despite its name, this is also the normal drawing path. It loads the project row by ID,
     * collects every cached cave whose project_id equals ID, and redraws through updateView.
     */
    private void initErrorData() {
        mBean = null;
        caveList.clear();
        ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        mBean = projectBeanDao.load(ID);
        // All caves are loaded and filtered in memory; the result keeps the DAO's load order until
        // updateView sorts it.
        List<CaveBean2> list = caveBean2Dao.loadAll();
        if (list != null && list.size() > 0) {
            for (CaveBean2 bean : list) {
                if (bean.getProject_id().equals(ID)) {
                    caveList.add(bean);
                }
            }
        }
        updateView();
    }

    /**
     * Role of the current user in this project, from UserUtils.getType. It is empty until
     * updateView has run with a project, and the send and add buttons refuse to act until then.
     */
    private String userType;

    /**
     * Shows the sync bar from the stored project's offline flag even when mBean is null.
     * Everything after that needs a project and is skipped without one.
     */
    private void updateView() {
        if (isDestory) return;
        ProjectBean stored = projectBeanDao.load(ID);
        // The constant comes first in the equals call, so a stored project with a null flag simply
        // hides the bar.
        if (stored != null && "1".equals(stored.getIsOffline())) {
            rlSync.setVisibility(View.VISIBLE);
        } else {
            rlSync.setVisibility(View.GONE);
        }

        if (mBean == null) return;
        mStageId = String.valueOf(mBean.getStage_id());
        isCare = mBean.isCare();
        if (caveList != null) {
            // Shows the number of measured positions, counting every cave loaded for this project.
            tvSum.setText("共有测量位置：" + caveList.size());
        }
        userType = UserUtils.getType(mBean, mUser.getId());
        // A closed stage greys the add button and relabels it; onClick repeats the same stage test
        // before acting.
        if (mStageId.equals("0") || mStageId.equals("6")) {
            rlAdd.setBackgroundResource(R.drawable.gray_r5_frame);
            tvAdd.setText("项目已关闭");
        }
        String address =  mBean.getAddress();
        String phone = mBean.getPhone();
        String linkman = mBean.getLinkman();
        String name = mBean.getName();
        String remarks = mBean.getRemarks();

        // Each empty text field shows a placeholder rather than a blank; an empty phone also hides
        // the call icon, so no call can start without a number.
        if (TextUtils.isEmpty(remarks)) {
            tvRemark.setText("未填写");
        } else {
            tvRemark.setText(remarks);
        }
        if (TextUtils.isEmpty(name)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(name);
        }
        if (TextUtils.isEmpty(linkman)) {
            tvConnectName.setText("未填写");
        } else {
            tvConnectName.setText(linkman);
        }
        if (TextUtils.isEmpty(phone)) {
            tvPhone.setText("未填写");
            ivCall.setVisibility(View.GONE);
        } else {
            tvPhone.setText(phone);
            ivCall.setVisibility(View.VISIBLE);
        }
        CoordinateBean coordinate = mBean.getCoordinate();
        // The navigation row appears only when both latitude and longitude are non-empty, the same
        // test the navigation click repeats before opening the map.
        if (coordinate == null || TextUtils.isEmpty(coordinate.getLatitude()) || TextUtils.isEmpty(coordinate.getLongitude())) {
            llNavigation.setVisibility(View.GONE);
        }else{
            llNavigation.setVisibility(View.VISIBLE);
        }
        // The test reads getAddress a second time into city, and the text shown is the address
        // read earlier; both come from the same getter.
        if (TextUtils.isEmpty(city = mBean.getAddress())) {
            tvAddress.setText("未填写");
        } else {
            tvAddress.setText(address);
        }
        // Sorts in place with the newest created_at first, so the child and caveList share one
        // order.
        Collections.sort(caveList,comparator);
        // The child gets the list and project, then is told it is visible so it redraws at once
        // instead of waiting for its own visibility change.
        projectDetailCaveDelegate.setData(caveList, mBean);
        projectDetailCaveDelegate.onSupportVisible();
    }

    /**
     * Child that lists the caves; created in initView, which must run before any updateView call
     * reaches setData.
     */
    private ProjectDetailCaveDelegate2 projectDetailCaveDelegate;

    /**
     * Created once per view binding and loaded as the root fragment of fl_container.
     */
    private void initView() {
        projectDetailCaveDelegate = ProjectDetailCaveDelegate2.newInstance();
        getSupportDelegate().loadRootFragment(R.id.fl_container, projectDetailCaveDelegate);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Both camera results go to doNext, so an install-media shot and a normal photo get the same
     * validation, compression and upload.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                doNext(args);
            }
        });
    }

    /**
     * One handler for all the bound buttons. bean is a snapshot of mBean taken when the tap
     * happens.
     */
    @OnClick({R.id.ll_home_information, R.id.iv_more, R.id.iv_call, R.id.rl_add, R.id.iv_back, R.id.ll_navigation, R.id.tv_send, R.id.tv_sync1})
    void onClick(View view) {
        ProjectBean bean = this.mBean;
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_call:
                // mBean is read directly, so this path expects a loaded project.
                String phone = mBean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    // The dialog is shown first and then given the current number, so a reused
                    // dialog always dials the latest phone.
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }
                break;
            case R.id.tv_send:
                // An empty userType means updateView has not yet run with a project, so the order
                // screen would get no role.
                if (TextUtils.isEmpty(userType)) {
                    ToastUtils.showLong("正在初始化，请稍等......");
                    return;
                }
                getSupportDelegate().start(ThirdOrderDelegate.newInstance(mBean));
                break;
            case R.id.iv_more:
                // A new quick-action dialog is built on every tap. Its close, delete and share
                // actions each work on mBean as it is when the action runs.
                projectFastPop = ProjectFastDialog.Companion.create(requireContext());
                projectFastPop.showDialog();
                projectFastPop.setOnActionListener(new ProjectFastDialog.OnActionListener() {
                    @Override
                    public void close() {
                        closeProjectDialog = TextDialog.create();
                        closeProjectDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                // Closing sends a PATCH that sets stage_id to "0", one of the two
                                // stage values treated as closed. On success initData reloads, and
                                // updateView then greys the add button.
                                RestClient.builder()
                                        .loader(getContext())
                                        .url("/api/account/projects/" + mBean.getId() + "/stage")
                                        .params("stage_id", "0")
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    initData();
                                                    ToastUtils.showShort("项目已关闭");
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .build()
                                        .patch();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        closeProjectDialog.showDialog(getContext(), "关闭项目", "关闭项目后将不能进行项目操作，确定要关闭项目吗？", "取消", "确定");
                    }

                    @Override
                    public void delete() {
                        deleteProjectDialog = DeleteProjectDialog.create("", null);
                        deleteProjectDialog.setOnActionListener(new DeleteProjectDialog.OnActionListener() {
                            @Override
                            public void deleteProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                if (mBean == null) {
                                    ToastUtils.showLong("未知错误，请稍后再试");
                                    return;
                                }
                                // A DELETE on the project. On success the screen pops, the cached
                                // project row is removed and HOME_REFRESH2 is posted so the home
                                // list can refresh.
                                RestClient.builder()
                                        .url("/api/account/projects/" + mBean.getId())
                                        .loader(getContext())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                ToastUtils.showLong(entity.getMsg());
                                                if (entity.isSuccessful()) {
                                                    ToastUtils.showShort("删除成功");
                                                    getSupportDelegate().pop();
                                                    MeasureApp.getInstance().getDaoSession().getProjectBeanDao().delete(mBean);
                                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2",null));
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .build()
                                        .delete();
                            }
                        });
                        deleteProjectDialog.showDialog(getContext());
                    }

                    @Override
                    public void share() {
                        showShareDialog();
                    }
                });
                break;
            case R.id.ll_navigation:
                // A tap before the project loads does nothing. A missing coordinate object and an
                // empty coordinate both give the same toast asking the user to re-enter the
                // address.
                if (mBean != null) {
                    CoordinateBean coordinate = mBean.getCoordinate();
                    if (coordinate != null) {
                        if (!TextUtils.isEmpty(coordinate.getLatitude()) && !TextUtils.isEmpty(coordinate.getLongitude())) {
                            getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(mBean));
                            MobclickAgent.onEvent(getContext(), "event_project_map");
                        } else {
                            ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                        }
                    } else {
                        ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                    }
                }
                break;
            case R.id.ll_home_information:
                // An empty stage id means no project has loaded yet, so the tap is ignored.
                if (TextUtils.isEmpty(mStageId)) return;
                if (mStageId.equals("0") || mStageId.equals("6")) {
                    ToastUtils.showShort("已关闭项目不可操作");
                    return;
                }
                // Participants get the state screen with the cached project; any other role gets
                // the edit form, preferring the fuller server copy when one was fetched.
                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().start(ProjectStateDelegate.newInstance(bean));
                } else {
                    mUser = AccountManager.getCurrentUser();
                    getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(serverBean != null ? serverBean : bean, "simple_home"));
                    MobclickAgent.onEvent(getContext(), "event_project_edit");
                }
                break;
            case R.id.rl_add:
                // Gates run in this order: a non-formal account gets the buy prompt, an expired
                // account gets the renew dialog, an uninitialised screen gets a wait toast, and a
                // closed project gets a toast. Only then does the measure type dialog open.
                if (mUser.getIs_formal() == 0) {
                    if (buyTipDialog == null) {
                        buyTipDialog = BuyTipDialog.create();
                        buyTipDialog.setOnActionListener(new BuyTipDialog.OnActionListener() {
                            @Override
                            public void toBuy() {
                                getSupportDelegate().start(new AddValue2BuyDelegate());
                            }
                        });
                    }
                    buyTipDialog.showDialog(getContext());
                    return;
                }
                // expire_at is parsed from the current user's text field; a current time equal to
                // or past it counts as expired.
                long expire_at = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                if (System.currentTimeMillis() >= expire_at) {
                    RenewSimpleDialog.create().show(ProjectDetailSimpleDelegate.this, getContext());
                } else {
                    if (TextUtils.isEmpty(userType)) {
                        ToastUtils.showLong("正在初始化，请稍等......");
                        return;
                    }
                    if (mStageId.equals("0") || mStageId.equals("6")) {
                        ToastUtils.showShort("已关闭项目不可操作");
                        return;
                    } else {
                        if (measureTypeDialog == null) {
                            measureTypeDialog = MeasureTypeDialog.create(ProjectDetailSimpleDelegate.this);
                            measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
                                @Override
                                public void onChooseType(int type) {
                                    measureType = type;
                                    // Type 113 needs camera and storage permissions before the
                                    // fast-measure screen opens. When they are missing, they are
                                    // requested and the screen opens only from onGranted.
                                    if (measureType == 113) {
                                        if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                            getSupportDelegate().start(MeasureFastSimpleDelegate2.newInstance(mBean.getId(), measureType, false));
                                        } else {
                                            PermissionUtils.permission("CAMERA", "STORAGE")
                                                    .callback(new PermissionUtils.SimpleCallback() {
                                                        @Override
                                                        public void onGranted() {
                                                            getSupportDelegate().start(MeasureFastSimpleDelegate2.newInstance(mBean.getId(), measureType, false));
                                                        }

                                                        @Override
                                                        public void onDenied() {
                                                            ToastUtils.showLong(R.string.no_limit);
                                                        }
                                                    })
                                                    .request();
                                        }
                                    } else if (measureType == 115) {
                                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                                    } else {
                                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                    }
                                }
                            });
                        }
                        // The boolean stored under IS_HAOYUNLAI sets this flag to 0; when it is
                        // unset or false the flag is 1. It is passed to the dialog along with a
                        // fixed 0.
                        int measure115 = !SPUtils.getInstance().getBoolean("IS_HAOYUNLAI") ? 1 : 0;
                        int measure130 = 0;
                        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "", measure115, measure130, true);
                    }
                }
                break;
            case R.id.tv_sync1:
                // A fresh confirmation dialog is built on each tap. Confirming syncs every cached
                // cave of this project whose isOffline is "1", each through its own handleSync
                // call.
                syncDialog = TextDialog.create();
                syncDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        List<CaveBean2> list = new ArrayList<>();
                        List<CaveBean2> loadAll = caveBean2Dao.loadAll();
                        for (CaveBean2 bean2 : loadAll) {
                            // Caves are matched on mBean's id field, so confirming needs a loaded
                            // project.
                            if (bean2.getProject_id().equals(mBean.id)) {
                                if ("1".equals(bean2.getIsOffline())) {
                                    list.add(bean2);
                                }
                            }
                        }
                        for (CaveBean2 bean : list) {
                            handleSync(bean);
                        }
                    }
                    @Override
                    public void cancel() {
                        syncDialog.dismiss();
                    }
                });
                syncDialog.showDialog(getContext(), "同步项目提示", "确定要同步吗？", "取消", "确定同步");
                break;
        }
    }

    /**
     * Orders caves by created_at text in descending order. For example, s1 at "10:05" and s2 at
     * "09:30" give a negative result, so s1 comes first; this works only while the strings sort
     * the same way as the times.
     */
    Comparator<CaveBean2> comparator = new Comparator<CaveBean2>() {

        @Override
        public int compare(CaveBean2 s1, CaveBean2 s2) {
            String created_at = s1.getCreated_at();
            return s2.getCreated_at().compareTo(created_at);
        }
    };

    /**
     * Handled on the main thread. PROJECTDETAIL_UPDATE, which a successful sync posts, refetches
     * the project. PHONO_DETAIL_SIMPLE carries a picture Uri that goes the same way as a camera
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_UPDATE":
                initData();
                Log.e("刷新","刷新4");
                break;
            case "PHONO_DETAIL_SIMPLE":
                Uri uri = (Uri) messageEvent.getObj();
                doNext(uri);
                break;

        }
    }

    /**
     * Checks the picked file, records its Uri and local path in BigPicManager and opens the
     * marking screen before compressing. The screen can therefore start with the local picture
     * while the upload later replaces the stored URL with the server one.
     */
    private void doNext(Uri args) {
        File file1 = UriUtils.uri2File(args);
        if (file1 == null || !file1.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        // 20 * 1024 * 1024 is 20,971,520 bytes; any file larger than that is refused before
        // anything is stored or opened.
        if (file1.length() > 20 * 1024 * 1024) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            return;
        }
        FileUtils.createOrExistsDir(tempBigPicPath);
        BigPicManager.setUri(args);
        BigPicManager.setUrl(file1.getAbsolutePath());
        // mBean and userType are read here, so a picture arriving before the project loads would
        // reach this line without them.
        getSupportDelegate().start(CaveMarkDelegate2.newInstance(NEW_DATA, mBean.getId(), userType, 111));
        Luban.with(getContext())
                .load(file1)
                .ignoreBy(500)                                  //忽略不压缩图片的大小
                .setTargetDir(tempBigPicPath)                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // The loader is shown while compressing and stopped in onSuccess and
                        // onError, so it does not stay on screen either way.
                        LatteLoader.showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(final File file) {
                        LatteLoader.stopLoading();
                        // A null or zero-length result is treated as a failed upload and nothing
                        // is sent.
                        if (file != null && file.length() != 0) {
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String message) {
                                            super.onError(code, message);
                                            if (!file.equals(file1)) FileUtils.delete(file);
                                        }
                                    })
                                    .failure(new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            ToastUtils.showLong("图片上传失败");
                                            if (!file.equals(file1)) FileUtils.delete(file);
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                String obj = entity.getObj();
                                                // The server's src field becomes the picture URL in
                                                // BigPicManager, replacing the local path set before
                                                // compression.
                                                String string1 = JSON.parseObject(obj).getString("src");
                                                BigPicManager.setUrl(string1);
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            // The compressed copy Luban returned is deleted after
                                            // an answer from the server, whether or not it was
                                            // successful; on a server error in onError instead. A
                                            // picture Luban handed back as it is stays.
                                            if (!file.equals(file1)) FileUtils.delete(file);
                                        }
                                    })
                                    .build()
                                    .upload();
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
                }).launch();    //启动压缩

    }

    /**
     * Built on the first share only and reused, so the title and link captured then are kept for
     * later openings.
     */
    private Dialog shareDialog;
    private String shareUrl;
    private static IWXAPI iwxapi;

    /**
     * Builds a WeChat webpage message for this project's link with a scaled thumbnail, then wires
     * the bottom dialog's buttons to send it to a chat, post it to moments or copy the link.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            shareUrl = "http://canvas.example/#/caveSimple?";
            webpageObject.webpageUrl = shareUrl + "id=" + ID;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = "测量大师";
            // The title falls back to the app name when no project has loaded by the time the
            // dialog is first built.
            if (mBean != null)
                msg.title = mBean.getName();
            msg.description = "测量大师:\n让测量安装一步到位。";
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            // The icon is scaled to 120 by 150 pixels and the original bitmap is recycled, since
            // only the scaled copy becomes the thumbnail bytes.
            Bitmap bitmap = ImageUtils.compressByScale(thumb, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(bitmap, true);
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(dialogView);
            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            dialogView.setLayoutParams(layoutParams);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The same request object serves both buttons; only its scene changes before each
            // send.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout ll_share_friend = dialogView.findViewById(R.id.ll_share_friend);
            LinearLayout ll_share_friend_circle = dialogView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout ll_share_playbill = dialogView.findViewById(R.id.ll_share_playbill);
            LinearLayout ll_copy_link = dialogView.findViewById(R.id.ll_copy_link);
            ll_share_playbill.setVisibility(View.GONE);
            ll_share_friend.setOnClickListener(view -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // iwxapi is the static API set in onBindView; a null value throws with the given
                // message instead of failing inside sendReq.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            ll_share_friend_circle.setOnClickListener(view -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            ll_share_playbill.setOnClickListener(view -> {
                String shareUrl = "http://canvas.example/#/caveSimple?id=" + mBean.getId();
                PlayBillShareDelegate pBillshareDelegate = PlayBillShareDelegate.newInstance(shareUrl);
                getSupportDelegate().start(pBillshareDelegate);
                shareDialog.dismiss();
            });
            // The copied link is rebuilt from mBean's id, not from the ID used in the message.
            ll_copy_link.setOnClickListener(view -> {
                ClipboardUtils.copyText("http://canvas.example/#/caveSimple?id=" + mBean.getId());
                ToastUtils.showLong("复制到剪贴板");
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    /**
     * Appends the current milliseconds to the type so each share gets its own transaction text;
     * for example, type "measure_master" at millis 123 gives "measure_master123", and a null type
     * gives just "123".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Unregisters from EventBus to match the register in onBindView, and stops any audio still
     * playing.
     */
    @Override
    public void onDestroyView() {
        isDestoryed = true;
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    /**
     * Syncs one offline cave. It rebuilds the cave's detail list from the stored detail rows with
     * the same cave_id, gathers the local image files named in them and uploads each one. Once
     * every upload has reported, it posts the whole cave. With no files at all, it posts the cave
     * directly.
     */
    private void handleSync(CaveBean2 caveBean) {
        if (caveBean.getCave_detail() != null) {
            // The old list is cleared in place before being replaced, so any other holder of that
            // list also sees it empty.
            caveBean.getCave_detail().clear();
        }
        List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
        // All detail rows are loaded once and both loops below filter the same snapshot by
        // cave_id.
        List<CaveBeanDetailItem> list = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao().loadAll();
        for (int l = 0; l < list.size(); l++) {
            if (list.get(l).getCave_id().equals(caveBean.getId())) {
                CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
                caveDetailBean.setCave_id(caveBean.getId());
                caveDetailBean.setAccount_id(caveBean.getAccount_id());
                caveDetailBean.setCreated_at(caveBean.getCreated_at());
                CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
                dataBeanX.setJson(list.get(l).getData().getJson());
                dataBeanX.setThumbnail(list.get(l).getData().getThumbnail());
                dataBeanX.setUrl(list.get(l).getData().getUrl());
                // Numeric sizes are turned into strings because the bean types sent to the server
                // store text.
                dataBeanX.setHeight(String.valueOf(list.get(l).getData().getHeight()));
                dataBeanX.setWidth(String.valueOf(list.get(l).getData().getWidth()));
                dataBeanX.setPicWidth(String.valueOf(list.get(l).getData().getPicWidth()));
                dataBeanX.setPicHeight(String.valueOf(list.get(l).getData().getPicHeight()));
                caveDetailBean.setData(dataBeanX);
                caveDetailBean.setId(list.get(l).getId());
                caveDetailBean.setIs_shortcut(list.get(l).getIs_shortcut());
                caveDetailBean.setUpdated_at(list.get(l).getUpdated_at());
                cave_detail.add(caveDetailBean);
            }
        }
        // Every matching row overwrites the cave's own data, so the last match wins; with three
        // matching rows, the third row's data is what is sent.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getCave_id().equals(caveBean.getId())) {
                DataBean dataBean = new DataBean();
                dataBean.setJson(list.get(j).getData().getJson());
                dataBean.setThumbnail(list.get(j).getData().getThumbnail());
                dataBean.setUrl(list.get(j).getData().getUrl());
                dataBean.setHeight(String.valueOf(list.get(j).getData().getHeight()));
                dataBean.setWidth(String.valueOf(list.get(j).getData().getWidth()));
                dataBean.setPicWidth(String.valueOf(list.get(j).getData().getPicWidth()));
                dataBean.setPicHeight(String.valueOf(list.get(j).getData().getPicHeight()));
                caveBean.setData(dataBean);
            }
        }
        caveBean.setCave_detail(cave_detail);
        // For example, a detail at index 0 with thumbnail "a.jpg,b.jpg" yields two files, both
        // tagged as thumbnail slot 0, and each is added with its tag at the same list index.
        Map<ProjectDetailCaveAdapter2.Image, List<File>> uploadTmp = getImageNeed(caveBean);
        List<File> imageList = new ArrayList<>();
        List<ProjectDetailCaveAdapter2.Image> imageTag = new ArrayList<>();
        for (ProjectDetailCaveAdapter2.Image tag : uploadTmp.keySet()) {
            List<File> list1 = uploadTmp.get(tag);
            for (File file : list1) {
                imageList.add(file);
                imageTag.add(tag);
            }
        }
        List<Observable<String>> ops = new ArrayList<>();
        // One upload stream per file; imageList and imageTag stay aligned by index, so each upload
        // writes its result back into its own slot.
        for (int i = 0; i < imageList.size(); i++) {
            Observable<String> upload = upload(caveBean, imageList.get(i), imageTag.get(i));
            ops.add(upload);
        }
        if (ops.size() > 0) {
            // The merged stream is subscribed on the io scheduler. Results are
            // delivered on the main thread in whatever order the uploads finish.
            Observable.mergeArray(ops.toArray(new Observable[ops.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        // State for this one sync round: the loading dialog, whether an error was
                        // already reported, and the values received so far.
                        LoadingDialog loadingDialog;
                        boolean failed;
                        List<String> res = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog is built through the handler, so it appears on
                            // the next main-loop pass.
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(ProjectDetailSimpleDelegate.this, getContext());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object t) {
                            LogUtils.i("结果 " + t.toString());
                            if (TextUtils.equals("err", t.toString())) {
                                // only the first "err" of the round does this; later ones are ignored
                                if (failed) {
                                    return;
                                }
                                failed = true;
                                loadingDialog.dis();
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData(caveBean);
                                return;
                            }
                            // "skip" values and remote URLs are counted as finished too. For
                            // example, with three files of which one is missing, three values
                            // arrive and the cave is posted.
                            res.add(t.toString());
                            LogUtils.i("size=" + res.size() + "  " + ops.size());
                            // every upload has finished, send the cave itself
                            if (res.size() == ops.size()) {
                                RestClient.builder()
                                        .url("/api/account/sync-offline-cave")
                                        .params("project_id", caveBean.getProject_id())
                                        .params("cave_id", caveBean.getId().length() != 36 ? "" : caveBean.getId())
                                        .params("data", GsonUtils.toJson(caveBean))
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
                                            public void onError(int code, String message) {
                                                super.onError(code, message);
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
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    // The local copy is removed first.
                                                    // PROJECTDETAIL_UPDATE is posted only when the
                                                    // response object parses to a non-null JSON object,
                                                    // and it makes this screen refetch.
                                                    deleteLocalCave(caveBean);
                                                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                    if (jsonObject != null) {
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                    }
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步成功");
                                                        }
                                                    });
                                                } else {
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showLong("同步失败，请重新同步");
                                                            // After an unsuccessful answer, the cave is posted
                                                            // to the backup endpoint so its data is kept on the
                                                            // server.
                                                            uploadLocalData(caveBean);
                                                        }
                                                    });
                                                }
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

                        @Override
                        public void onError(Throwable e) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dis();
                                    ToastUtils.showLong("同步失败，请重新同步");
                                    uploadLocalData(caveBean);
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i("eeeeccccee");
                        }
                    });

        } else {
            // Path for a cave with no local images: no uploads, so only the cave itself is posted,
            // with its own loading dialog.
            LoadingDialog dialog = LoadingDialog.create();
            dialog.show(this, getContext());
            RestClient.builder()
                    .url("/api/account/sync-offline-cave")
                    .params("project_id", caveBean.getProject_id())
                    .params("data", GsonUtils.toJson(caveBean))
                    .params("cave_id", caveBean.getId().length() != 36 ? "" : caveBean.getId())
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            dialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            dialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                deleteLocalCave(caveBean);
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                if (jsonObject != null) {
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                }
                            } else {
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData(caveBean);
                            }
                            dialog.dis();
                        }
                    })
                    .build()
                    .post();

        }


    }

    /**
     * Removes a synced cave from the cache. The project stays marked offline if any other cached
     * cave of it is still offline; otherwise it is marked online, the detail rows of this cave are
     * removed, the project row is saved and the home list is told to refresh.
     */
    final void deleteLocalCave(CaveBean2 caveBean) {
        caveBean2Dao.delete(caveBean);
        List<CaveBean2> cave = caveBean2Dao.loadAll();
        // Returns at the first other offline cave, so the detail cleanup, the project row update
        // and the home refresh below run only once no offline cave remains.
        for (int j = 0; j < cave.size(); j++) {
            if (cave.get(j).getProject_id().equals(mBean.id)) {
                if ("1".equals(cave.get(j).getIsOffline())) {
                    mBean.setIsOffline("1");
                    return;
                }
            }
        }
        mBean.setIsOffline("0");
        CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        List<CaveBeanDetailItem> fits = new ArrayList<>();
        // A copy of all detail rows is used only to check that some exist; the rows are then
        // loaded again to delete those whose cave_id equals this cave's id.
        fits.addAll(caveBeanDetailItemDao.loadAll());
        if (fits.size() > 0) {
            List<CaveBeanDetailItem> caveBeanDetailItem = caveBeanDetailItemDao.loadAll();
            for (CaveBeanDetailItem detailItem : caveBeanDetailItem) {
                if (detailItem.getCave_id().equals(caveBean.getId())) {
                    caveBeanDetailItemDao.delete(detailItem);
                }
            }
        }
        MeasureApp.getInstance().getDaoSession().getProjectBeanDao().update(mBean);
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
    }

    /**
     * Maps an image tag for each detail index and kind to the files listed there. Thumbnail and
     * url use separate tags with spos set to the detail index, and a detail with null data adds
     * nothing.
     */
    private static Map<ProjectDetailCaveAdapter2.Image, List<File>> getImageNeed(CaveBean2 bean) {
        HashMap<ProjectDetailCaveAdapter2.Image, List<File>> cache = new HashMap<>();
        List<CaveLocalBean.CaveDetailBean> cave_detail = bean.getCave_detail();
        if (cave_detail != null && cave_detail.size() > 0) {
            for (int i = 0; i < cave_detail.size(); i++) {
                CaveLocalBean.DataBeanX caveDetailBeanX = cave_detail.get(i).getData();
                if (caveDetailBeanX != null) {
                    handle(cache, caveDetailBeanX.getThumbnail(), new ProjectDetailCaveAdapter2.Image(ProjectDetailCaveAdapter2.ImageType.Cave_detail_thumbnail, 0, i));
                    handle(cache, caveDetailBeanX.getUrl(), new ProjectDetailCaveAdapter2.Image(ProjectDetailCaveAdapter2.ImageType.Cave_detail_url, 0, i));
                }
            }
        }
        return cache;
    }

    /**
     * Splits a comma-separated path list, dropping the literal text null and blank parts. For
     * example, "a.jpg,null,,b.jpg" gives a.jpg and b.jpg. A text of only commas, such as ",",
     * splits into nothing, so no entry is added for that tag.
     */
    private static void handle(Map<ProjectDetailCaveAdapter2.Image, List<File>> cache, String urls, ProjectDetailCaveAdapter2.Image tag) {
        if (!TextUtils.isEmpty(urls)) {
            String[] split = urls.split(",");
            List<File> files = new ArrayList<>();
            if (split.length > 0) {
                for (String ff : split) {
                    String trim = ff.trim();
                    if (ff.equals("null") || TextUtils.isEmpty(trim)) continue;
                    files.add(new File(trim));
                }
                cache.put(tag, files);
            }
        }
    }

    //上传文件
    private Observable<String> upload(CaveBean2 bean, File file, ProjectDetailCaveAdapter2.Image tag) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                String fileUrl = file.getAbsolutePath();
                if (TextUtils.isEmpty(fileUrl)) {
                    LogUtils.e("离线同步：文件路径为空，跳过 " + tag.type);
                    setTag(bean, tag, "");
                    emitter.onNext("skip");
                    return;
                }
                // A path that is already remote is passed on unchanged and its slot in the cave is
                // left as it is.
                if (fileUrl.contains("http:") || fileUrl.contains("https:")) {
                    emitter.onNext(fileUrl);
                    return;
                }
                // A missing file has its slot cleared to an empty string, so the cave is not
                // posted still pointing at a local path that no longer exists.
                if (!file.exists()) {
                    LogUtils.e("离线同步：文件不存在，跳过 " + fileUrl);
                    setTag(bean, tag, "");
                    emitter.onNext("skip");
                    return;
                }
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
                            public void onError(int code, String message) {
                                super.onError(code, message);
                                emitter.onNext("err");
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    String obj = entity.getObj();
                                    try {
                                        // The src field of the response is the stored URL; a
                                        // response without it counts as a failed upload.
                                        JSONObject jsonObject = new JSONObject(obj);
                                        String result = jsonObject.getString("src");
                                        setTag(bean, tag, result);
                                        emitter.onNext(result);
                                    } catch (JSONException error) {
                                        error.printStackTrace();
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
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //根据tag设置数据和结果
    public void setTag(CaveBean2 bean, ProjectDetailCaveAdapter2.Image tag, String result) {
        switch (tag.type) {
            case Cave_detail_url:
                if (bean != null && bean.getCave_detail() != null && bean.getCave_detail().size() > 0 && bean.getCave_detail().get(tag.spos).getData() != null) {
                    bean.getCave_detail().get(tag.spos).getData().setUrl(result);
                }
                break;
            case Cave_detail_thumbnail:
                if (bean != null && bean.getCave_detail() != null && bean.getCave_detail().size() > 0 && bean.getCave_detail().get(tag.spos).getData() != null) {
                    bean.getCave_detail().get(tag.spos).getData().setThumbnail(result);
                }
                break;
        }
    }

    /**
     * Posts the whole cave as JSON to the backup endpoint after a failed sync. The answer leaves
     * the cache and the screen unchanged.
     */
    final void uploadLocalData(CaveBean2 caveBean) {
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", GsonUtils.toJson(caveBean))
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
}
