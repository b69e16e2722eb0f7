/*
 * Routes taps on child views of project cards to an action: opening project details, dialing, map
 * navigation, or the operation menu. In home mode it only opens details, taking the project id
 * from the list given to the constructor. Otherwise it reads the ProjectBean from each adapter
 * MultipleItemEntity under MultipleFields.PROJECT_LIST and switches on the tapped view id. Which
 * fragment stack a new screen is pushed onto depends on the concrete type of the hosting delegate.
 * Dialogs are created on first use and reused for later taps.
 */
package com.pelviren.measure_master.clicklistener;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.AddValue2BuyDelegate;
import com.pelviren.measure_master.delegate.GuiguiMainHome;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildAllDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildCheckedDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildClosedDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildInstallDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildMeasureDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildTaskToDelegate;
import com.pelviren.measure_master.delegate.project.ProjectChildUnCheckedDelegate;
import com.pelviren.measure_master.delegate.project.ProjectListDelegate;
import com.pelviren.measure_master.delegate.project.ProjectSearchDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.simple.HomeSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectDetailSimpleDelegate;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.OperatorDialog;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.util.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;
    /**
     * Two-character codes for the people and project operations named in the trailing comments.
     */
    public static final String DELETE_PEOPLE = "21";     //删除参与人
    public static final String ADD_PEOPLE = "22";        //新增参与人
    public static final String DELETE_PROJECT = "23";    //删除项目
    public static final String CONVERT_PROJECT = "24";   //转发项目
    public static final String CHECK_PEOPLE = "25";

    /**
     * Action keys for the operation menu; each value equals its constant's name.
     */
    public static final String ACTION_TYPE_ADD_PEOPLE = "ACTION_TYPE_ADD_PEOPLE";        //新增参与人
    public static final String ACTION_TYPE_DELETE_PEOPLE = "ACTION_TYPE_DELETE_PEOPLE";  //删除参与人
    public static final String ACTION_TYPE_FINISH_MEASURE = "ACTION_TYPE_FINISH_MEASURE";       //完成测量
    public static final String ACTION_TYPE_FINISH_INSTALL = "ACTION_TYPE_FINISH_INSTALL";       //完成安装
    public static final String ACTION_TYPE_RESTART_MEASURE = "ACTION_TYPE_RESTART_MEASURE";    //  重新测量
    public static final String ACTION_TYPE_RESTART_INSTALL = "ACTION_TYPE_RESTART_INSTALL";    //  重新安装
    public static final String ACTION_TYPE_CONVERT_MEASURE = "ACTION_TYPE_CONVERT_MEASURE";    //  协作测量
    public static final String ACTION_TYPE_CONVERT_INSTALL = "ACTION_TYPE_CONVERT_INSTALL";     // 转发安装
    public static final String ACTION_TYPE_CONVERT_PROJECT = "ACTION_TYPE_CONVERT_PROJECT";     // 转发项目
    public static final String ACTION_TYPE_CHECK_PEOPLE = "ACTION_TYPE_CHECK_PEOPLE";
    public static final String ACTION_TYPE_DELETE_PROJECT = "ACTION_TYPE_DELETE_PROJECT";       //删除项目
    public static final String ACTION_TYPE_RESTART_PROJECT = "ACTION_TYPE_RESTART_PROJECT";    // 重启项目
    public static final String ACTION_TYPE_CLOSE_PROJECT = "ACTION_TYPE_CLOSE_PROJECT";          // 关闭项目
    public static final String ACTION_TYPE_CHECK_PROJECT = "ACTION_TYPE_CHECK_PROJECT";          // 验收项目
    public static final String ACTION_TYPE_BACK_TASK = "ACTION_TYPE_BACK_TASK";                  // 返回任务菜单
    public static final String ACTION_TYPE_CANCEL_TASK = "ACTION_TYPE_CANCEL_TASK";             // 取消任务
    public static final String ACTION_TYPE_TASK_TO_MEASURE = "ACTION_TYPE_TASK_TO_MEASURE";      // 任务菜单进行测量
    public static final String ACTION_TYPE_TASK_TO_INSTALL = "ACTION_TYPE_TASK_TO_INSTALL";      // 任务菜单进行安装

    /**
     * When true, onItemChildClick skips the view-id switch and only opens project details by list
     * position.
     */
    private boolean isHome = false;     // 是不是首页进入
    /**
     * Starts as an empty list, so the one-argument constructor leaves it non-null; the
     * three-argument constructor may set it to null, which turns the home branch into a no-op.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<OperatorBean> operators;
    private OperatorDialog operatorDialog;  // 操作项
    private BuyTipDialog buyTipDialog;      // 不是会员提示
    private CallPopDialog callPopDialog;
    /**
     * Re-read from AccountManager on every operator tap rather than cached at construction.
     */
    private UserProfile mUser;

    public ProjectItemListener(LatteDelegate DELEGATE, boolean isHome, List<ProjectBean> projectList) {
        this.DELEGATE = DELEGATE;
        this.isHome = isHome;
        this.projectList = projectList;
    }

    /**
     * Non-home constructor: isHome stays false, so every click goes through the view-id switch and
     * projectList is never read.
     */
    public ProjectItemListener(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
    }

    public static SimpleClickListener create(LatteDelegate delegate, boolean isHome, List<ProjectBean> projectList) {
        return new ProjectItemListener(delegate, isHome, projectList);
    }

    /**
     * Returns the concrete type, unlike the three-argument factory, so callers keep access to this
     * class's own members.
     */
    public static ProjectItemListener create(LatteDelegate delegate) {
        return new ProjectItemListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (isHome) {
            // Position indexes projectList directly, so that list must line up one to one with the
            // adapter rows.
            if (projectList != null) {   // 点击项目详情
                // A search screen pushes details onto its own stack; any other home host pushes
                // onto its parent's stack.
                if (DELEGATE instanceof ProjectSearchDelegate) {    // 在主页搜索项目
                    DELEGATE.getSupportDelegate().start(ProjectDetailDelegate.newInstance(projectList.get(position).getId()));
                } else {
                    DELEGATE.getParentDelegate().getSupportDelegate().start(ProjectDetailDelegate.newInstance(projectList.get(position).getId()));
                }
            }

        } else {
            // Every row is cast to MultipleItemEntity, so an adapter holding other row types would
            // throw ClassCastException here.
            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            final ProjectBean info = (ProjectBean) entity.getField(MultipleFields.PROJECT_LIST);

            switch (view.getId()) {
                case R.id.iv_call:      // 电话联系
                    String phone = info.getPhone();
                    // A null or empty phone does nothing: no dialog and no message.
                    if (!TextUtils.isEmpty(phone)) {
                        if (callPopDialog == null) {
                            callPopDialog = CallPopDialog.Companion.create(DELEGATE.requireContext());
                        }
                        // The dialog is shown first and given the number afterwards; setPhone runs
                        // on every tap, so the reused dialog gets the current card's number.
                        callPopDialog.showDialog();
                        callPopDialog.setPhone(phone);
                    }
                    break;


                case R.id.ll_navigation:
                    // Navigation needs a coordinate object whose latitude and longitude are both
                    // non-empty; otherwise both failure branches show the same toast.
                    if (info.getCoordinate() != null) {
                        if (!info.getCoordinate().getLatitude().isEmpty() && !info.getCoordinate().getLongitude().isEmpty()) {
                            // The whole ProjectBean is handed to the map screen, pushed on the
                            // parent's stack.
                            DELEGATE.getParentDelegate().getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(info));
                        } else {
                            ToastUtils.showShort("定位数据为空，请重新获取地址");
                        }
                    } else {
                        ToastUtils.showShort("定位数据为空，请重新获取地址");
                    }
                    break;
                case R.id.tv_operator:/*项目的操作项*/
                    //首先进行会员判断，如果是会员则可操作
                    mUser = AccountManager.getCurrentUser();
                    // When is_formal is 0, the purchase prompt is shown instead of the operation
                    // menu.
                    if (mUser.getIs_formal() == 0) {  // 不是会员，给出提示
                        // The prompt and its listener are built only once per listener instance,
                        // so the toBuy routing stays bound to this DELEGATE.
                        if (buyTipDialog == null) {
                            buyTipDialog = BuyTipDialog.create();
                            buyTipDialog.setOnActionListener(new BuyTipDialog.OnActionListener() {
                                @Override
                                public void toBuy() {
                                    // When hosted by the home delegate, toBuy does nothing.
                                    if (DELEGATE instanceof GuiguiMainHome) { // 首页，首页不改动

                                    } else {
                                        // The project list's child tabs sit inside a parent
                                        // delegate, so the purchase screen goes on the parent's
                                        // stack; any other host pushes it on its own stack.
                                        if (DELEGATE instanceof ProjectChildAllDelegate ||
                                                DELEGATE instanceof ProjectChildTaskToDelegate ||
                                                DELEGATE instanceof ProjectChildMeasureDelegate ||
                                                DELEGATE instanceof ProjectChildInstallDelegate ||
                                                DELEGATE instanceof ProjectChildUnCheckedDelegate ||
                                                DELEGATE instanceof ProjectChildCheckedDelegate ||
                                                DELEGATE instanceof ProjectChildClosedDelegate) {
                                            DELEGATE.getParentDelegate().getSupportDelegate().start(new AddValue2BuyDelegate());
                                        } else {
                                            DELEGATE.getSupportDelegate().start(new AddValue2BuyDelegate());
                                        }
                                    }


                                }
                            });
                        }
                        buyTipDialog.showDialog(DELEGATE.getContext());
                    } else {
                        String manager_id = info.getManager_id();  // 负责人ID
                        int stage_id = info.getStage_id();      // 项目阶段
                        String id = AccountManager.getCurrentUser().getId();
                        // Without a manager id the method returns and no menu appears.
                        if (TextUtils.isEmpty(manager_id)) {
                            return;
                        }
                        // The list stays empty when the project has no operator entries, so the
                        // dialog still opens, just with no options.
                        List<OperatorBean> list = new ArrayList<>();
                        if (info.getProjectOperatorBean() != null && info.getProjectOperatorBean().size() > 0) {
                            // Options are computed from the project and the current user's id.
                            list = ProjectUtil.getoperatorList(info, id);
                        }
                        if (operatorDialog == null) {
                            operatorDialog = OperatorDialog.create(DELEGATE);
                        }
                        // setData runs before showDialog on each tap, so the reused dialog shows
                        // this card's options.
                        operatorDialog.setData(list);
                        operatorDialog.showDialog();
                    }

                    break;
                //项目卡片下半部分，点击卡面进行跳转至项目详情页面
                case R.id.rl_bottom:
                // The bottom and left card areas share this case and lead to the same detail
                // navigation.
                case R.id.rl_left:
                    // Search and list screens push the full detail screen on their own stack. The
                    // simple home screen pushes the simple detail screen. Any other host pushes
                    // onto its parent's stack.
                    if (DELEGATE instanceof ProjectSearchDelegate) {   // 项目搜索
                        DELEGATE.getSupportDelegate().start(ProjectDetailDelegate.newInstance(info.getId()));
                    } else if (DELEGATE instanceof ProjectListDelegate) {  // 项目列表页面
                        DELEGATE.getSupportDelegate().start(ProjectDetailDelegate.newInstance(info.getId()));
                    } else if (DELEGATE instanceof HomeSimpleDelegate) { // 首页进入的简单界面

                        DELEGATE.getSupportDelegate().start(ProjectDetailSimpleDelegate.newInstance(info.getId()));
                    } else {     //其它地方属于首页
                        DELEGATE.getParentDelegate().getSupportDelegate().start(ProjectDetailDelegate.newInstance(info.getId()));
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
