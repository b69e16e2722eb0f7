package com.pelviren.measure_master.delegate.projectDetail;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.PatrolDelegate;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.TianDongInsideListDelegate;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.bean.DgProject;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ProjectImageDelegate;
import com.pelviren.measure_master.delegate.ProjectStateDelegate;
import com.pelviren.measure_master.delegate.TiandongCreateProjectDelegate;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.delegate.bean.ProjectMissionStrongBean;
import com.pelviren.measure_master.delegate.business.BusinessIndexDelegate;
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
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.ExpandMenView;
import com.pelviren.measure_master.ui.ExpandThirdView;
import com.pelviren.measure_master.ui.dialog.CloseProjectDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.ProjectManageDialog;
import com.pelviren.measure_master.ui.dialog.ProjectTaskToPopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.dialog.TransferToDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.pop.ProjectTaskToPopStrongNew;
import com.pelviren.measure_master.ui.pop.ProjectTaskToPopStrongUserNew;
import com.pelviren.measure_master.util.PhoneUtil;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Project detail screen: click handling for the action buttons, phone calls, map and dialog flows.
 */
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.img_shrink)
    ImageView imgShrink;
    @BindView(R.id.img_men_expand)
    ImageView imgMenExpand;
    @BindView(R.id.img_third_expand)
    ImageView imgThirdExpand;
    @BindView(R.id.menExpandView)
    ExpandMenView menExpandView;
    @BindView(R.id.thirdExpandView)
    ExpandThirdView thirdExpandView;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;

    private String ID;
    WeakHashMap<String, Object> postData;

    private String installNumber;
    private String userType;
    private List<CaveBean> caveList;

    private TextDialog textDialog;

    private List<String> managers;
    private boolean isNew;
    private String sendNumber;

    private int isExist;
    private int isExistOrder;
    private int isExistCCOrder;
    private boolean needRefresh;
    private boolean isShowOperate;
    private String strongNumber;

    ProjectBean mBean;
    ProjectLocalBeanList mBeanLocal;
    private DgProject dgProject;
    private String mStageId;

    private boolean isStrongSend;
    private boolean isStrongInstall;
    private boolean isStrongManger;
    private boolean isStrongDesign;
    private String strongSendType;

    private boolean isTourist;

    public static boolean isStrongInstallFinish = false;
    private boolean isSendFinish;
    private boolean isShowAdd;
    private boolean isStrongMeasureFinish;
    private boolean isStrongDesignFinish;
    private boolean isStrongSendTask;
    private boolean isStrongSendFinish;
    private ProjectMissionStrongBean projectMissionStrongBean;
    private UserProfile mUser;

    /**
     * Each id listed here reaches this method. An id without a matching case below falls through
     * to default and does nothing, so the list and the cases have to be kept in step.
     */
    @OnClick({2131297135, 2131298072, 2131297332, 2131298108, 2131298951, 2131299185, 2131297151, 2131297582,
            2131298912, 2131298909, 2131299030, 2131299262, 2131299401, 2131298257, 2131297447, 2131298817, 2131297301,
            2131298776, 2131297637, 2131297573, 2131297303, 2131297263, 2131298785, 2131299211, 2131299347, 2131297305,
            2131298744, 2131299357, 2131299189, 2131298728, 2131299141, 2131298723, 2131299343, 2131298722, 2131299023,
            2131299210, 2131299024, 2131298258, 2131298260, 2131298997})
    void onClick(View view) {
        // Drawable resource ids are passed to Glide. Loading them this way swaps the arrow icons
        // without building drawables by hand.
        Integer showExpand = R.drawable.iv_detail_expand;
        Integer showCollapse = R.drawable.iv_detail_collapse;
        // url stays empty unless a branch below fills it in.
        String url = "";
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_call:
                // Calls are placed only when a phone number exists. The manager call below also
                // rejects an empty number.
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
                if (mBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(mBean.getMccc_order_id())) {
                    isExistCCOrder = 1;
                }
                ProjectManageDialog projectManageDialog = ProjectManageDialog.Companion.create(this);
                projectManageDialog.setOnActionListener(new ProjectManageDialog.OnActionListener() {

                    @Override
                    public void transfer() {
                        // Tourists get the login prompt instead of any project change. The same
                        // rule guards every action in this dialog except order and push order.
                        if (isTourist) {
                            showLoginDialog();
                        } else {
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
                                    // This toggles acceptance. Stage 6 sends "1", and any other
                                    // stage, including 7, sends "6". The screen is refreshed
                                    // through the PROJECTDETAIL_UPDATE event rather than by
                                    // changing mBean here.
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
                            // Stages 6 and 7 both count as accepted for the dialog text, so either
                            // one shows the cancel-acceptance prompt.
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
                            // Leaving is refused when the user is the only manager, or when the
                            // user type is one of the three worker types. These checks run only
                            // when the bean, its manager list and the user are all non-null.
                            // Otherwise the confirm dialog opens without them.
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
                                                    // The delete request can finish after this screen
                                                    // has been destroyed. Popping or toasting then would
                                                    // act on a dead delegate, so the callback returns
                                                    // early.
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
                            if (TextUtils.isEmpty(mStageId)) {
                                return;
                            }
                            // Closed (0) and accepted (6, 7) projects, and participants at any
                            // stage, only get the state screen. Everyone else opens the full
                            // editor and logs the edit event.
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
                        // The loader is shown before initData1 starts, so the user sees progress
                        // while the push-order data loads.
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
                            // The trial edition (Shiyong) cannot pay and is shown the upgrade
                            // dialog instead.
                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
                                VersionUpdateDailog.create().show(ProjectDetailDelegate.this, getContext(), "您还不是大店版，请升级版本");
                            } else {
                                // The project name falls back to "新项目" and the manager name to
                                // "未填写". The last argument is true only when the current user
                                // appears in a non-empty managers list.
                                getSupportDelegate().start(PayIndexDelegate.newInstance(mBean.getId(), userType, TextUtils.isEmpty(mBean.getName()) ? "新项目" : mBean.getName(), mBean.getManager() != null && !TextUtils.isEmpty(mBean.getManager().getName()) ? mBean.getManager().getName() : "未填写", managers != null && managers.size() != 0 && managers.contains(mUser.getId())));
                            }
                        }
                    }
                });
                // isExistCCOrder is set to 1 above when a cc order id exists and is never reset to
                // 0 on this path, so after that it stays 1 for later taps.
                projectManageDialog.showDialog(getContext(), String.valueOf(mBean.getStage_id()), isExist, isExistOrder, isExistCCOrder, mBean, userType);
                break;
            case R.id.iv_share:
                addPoint();
                showShareDialog();
                break;
            case R.id.lin_tv:
                // The section visibility, the title text and the arrow icon must change together.
                // The current visibility is the only state, so it decides the direction of the
                // toggle.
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
                // The expand state is read from the view itself, and the icon is updated to match
                // after each toggle.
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
                if (!isShowOperate) {
                    ToastUtils.showShort("暂无操作权限");
                    return;
                }
                // For user types that AccountUtil accepts, a local copy owned by the current user
                // blocks task dispatch until it is synced, so server and offline data do not
                // diverge.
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
                // The current account is read again here, and the steps below use that fresh
                // value.
                mUser = AccountManager.getCurrentUser();
                if (mBean == null) {
                    return;
                }
                if (mBean.getStage_id() == 6 || mBean.getStage_id() == 7) {
                    ToastUtils.showShort("该项目已验收");
                    return;
                }
                // Either flag selects the strong task pop-up. Managers get the variant that
                // receives all four finish states, and other users get the plain one. Without
                // either flag, the generic dialog routes the chosen task to operatorTaskTo.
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
                // A missing address stops the submit before the loader is shown, so there is
                // nothing to stop on this path.
                if (TextUtils.isEmpty(mBean.getAddress())) {
                    ToastUtils.showLong("请先完善地址");
                    return;
                }
                LatteLoader.showLoading(getContext());
                // A fresh map on every tap keeps rows from an earlier attempt out of this
                // submission.
                postData = new WeakHashMap<>();
                // The rows are sent as indexed form keys, and position only advances when a row is
                // written, so indices stay contiguous from 0. Example: cave A (type 1) has a
                // shortcut-2 detail with design id D, and cave B (type 1) has no such detail. That
                // gives data[0][cc_design_id]=D, data[0][cave_id]=A, data[1][cc_design_id]="" and
                // data[1][cave_id]=B, each row with the project id. Caves whose type is not 1 add
                // no row.
                if (caveList != null && caveList.size() > 0) {
                    int position = 0;
                    for (CaveBean caveBean : caveList) {
                        if (caveBean != null && caveBean.getType() == 1 && caveBean.getCave_detail() != null) {
                            int j = 0;
                            for (DataBeanX dataBean : caveBean.getCave_detail()) {
                                if (dataBean == null) {
                                    continue;
                                }
                                // j counts the details that were examined and did not qualify. The
                                // break after the first qualifying detail leaves j below the list
                                // size, so that cave never also gets the blank row written below.
                                // Null details are skipped before j is counted.
                                if (dataBean.getIs_shortcut() != 2 || TextUtils.isEmpty(dataBean.getCcDesign_id())) {
                                    j++;
                                } else {
                                    postData.put("data[" + position + "][cc_design_id]", dataBean.getCcDesign_id());
                                    postData.put("data[" + position + "][cave_id]", caveBean.getId());
                                    postData.put("data[" + position + "][project_id]", mBean.getId());
                                    position++;
                                    break;
                                }
                            }
                            // A cave gets an empty cc_design_id row only when every detail was
                            // examined and none qualified. An empty detail list also matches,
                            // since 0 equals 0. A null detail makes j fall short of the size, so a
                            // cave with a null detail and no match gets no row at all.
                            if (j == caveBean.getCave_detail().size()) {
                                postData.put("data[" + position + "][cc_design_id]", "");
                                postData.put("data[" + position + "][cave_id]", caveBean.getId());
                                postData.put("data[" + position + "][project_id]", mBean.getId());
                                position++;
                            }
                        }
                    }
                }
                // The map is empty when no type-1 cave with details exists. The loader shown
                // before the loop must be stopped here, because postCarBuy is not reached.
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
                // Patrol needs the project id, so the user is asked to retry until the bean has
                // loaded.
                getSupportDelegate().start(new PatrolDelegate(mBean.getId()));
                break;
            case R.id.rl_panater:
            case R.id.rl_panater_dg:
            case R.id.rl_panaterlist:
            case R.id.rl_panaterlist_dg:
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
                if (isTourist) {
                    showLoginDialog();
                    return;
                }
                if (mBean == null) {
                    return;
                }
                // The order of the checks decides which message the user sees: closed first, then
                // accepted, then participant, then edition.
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
                // Only the Dadian edition can change state. A non-empty open id that differs from
                // the agency id is told to ask the owner to upgrade. Everyone else, including
                // users with an empty open id, gets the upgrade dialog.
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
                // The tiandong flag selects its own inside-list screen in "home" mode. Other
                // builds open the project editor in "home" mode.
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
                    // Navigation needs both latitude and longitude to be non-empty. A missing
                    // coordinate object gets the same message as missing values.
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
                    if (SPUtils.getInstance().getBoolean("is_qx")) {
                        Log.e("1613AAAA", "isStrongInstall:" + isStrongInstall);
                        Log.e("1613AAAA", "isStrongSendTask:" + isStrongSendTask);
                        // strongSendType becomes "全部" for managers or installers on a send task,
                        // and only for installers otherwise. In every other case it keeps whatever
                        // value it held before, which may still be unset. All three branches open
                        // the same screen and differ only in this type.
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
                        // The short-circuit order means projectMissionStrongBean is dereferenced
                        // only when isStrongSend is true. The overwritten userType stays in the
                        // field, so later taps on this screen also see the goods-worker type.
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
                // The tiandong flag switches to the contract list that takes only the project id.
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
                    String versionSwitch = SPUtils.getInstance().getString("VERSION_SWITCH");
                    if (versionSwitch.equals("http://api.vendor-one.example/")) {
                        url = "https://web.partner-two.example/mobile/index.html#/pages/orderDetail/quotation?projectId=" + mBean.getId();
                    } else if (versionSwitch.equals("http://api-dev.vendor-one.example/")) {

                        url = "https://web-test.partner-two.example/mobile/index.html#/pages/orderDetail/quotation?projectId=" + mBean.getId();
                    }
                    getSupportDelegate().start(WebviewDelegate.newInstance(url, "报价"));
                } else {
                    getSupportDelegate().start(BusinessIndexDelegate.newInstance(mBean, ID));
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
                    // The phone lookup decides whether the HMC hint is shown later. An error
                    // response still calls initHMC and opens the design screen. A transport
                    // failure does nothing, and a non-successful entity opens nothing either.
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
                                // Only the exact reply "存在" clears the hint flag. Any other or
                                // null message sets it, so the design screen shows the hint.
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
                // On is_qx builds, any strong design, install or send role grants the add action,
                // whatever isShowAdd was before.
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
                // An expired account is blocked only in the Dadian and Mendian editions. Other
                // editions continue to the add flow even when expired.
                boolean isExpire = System.currentTimeMillis() >= TimeUtils.string2Millis(mUser.getExpire_at());
                if (isExpire && (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Mendian))) {
                    RenewDialog.create().show(this, getContext());
                    return;
                } else {
                    // The strong branches are tested in a fixed order: install, then send, then
                    // design. A user holding several roles gets the first one that matches.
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
                                    // Unlike the design button, this path calls initHMC only when
                                    // the reply is not "存在".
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
                // This is reached only when the add flow actually ran. The permission, null-user
                // and renewal returns above all skip it.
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
                // The cave names are deduplicated while keeping their first-seen order, so a name
                // shared by several caves is passed once.
                List<String> caveStrings = new ArrayList<>();
                if (caveList != null && caveList.size() > 0) {
                    for (CaveBean caveBean : caveList) {
                        if (!caveStrings.contains(caveBean.getName())) {
                            caveStrings.add(caveBean.getName());
                        }
                    }
                }
                if (SPUtils.getInstance().getBoolean("is_qx")) {
                    // With is_qx set, installation always goes to the strong install screen keyed
                    // by installNumber, and the cave names built above are not used.
                    getSupportDelegate().start(StrongInstallDelegate.newInstance(installNumber, ID));
                } else {
                    // This is the install counterpart of the send rule. userType is overwritten in
                    // the field only when the mission worker is the current user, and the new
                    // value persists for later actions.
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
                        // This uses the same fallbacks as the pay action in the manage dialog, so
                        // both entry points open the payment screen with identical arguments.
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
                // A local copy takes priority and needs confirmation before it is synced. Without
                // one, tiandong builds use their own create screen, and the rest reopen the editor
                // in "editComplete" mode.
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

}
