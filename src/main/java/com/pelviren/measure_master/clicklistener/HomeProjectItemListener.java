/*
 * Handles taps on child views inside rows of a project list. Each tap first resolves the row, from
 * the list passed in when isHome is set or from the adapter otherwise, and saves that project's
 * address and name through SPUtils. It then branches on the tapped view's id: open the operator
 * menu, open a project detail page, show a call dialog, or explain an offline project. Pages are
 * started either on the hosting delegate or on its parent, depending on the delegate's type. The
 * call and operator dialogs are created on first use and reused on later taps.
 */
package com.pelviren.measure_master.clicklistener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.link.LinkFriendProjectListDelegate;
import com.pelviren.measure_master.delegate.project.ProjectSearchDelegate;
import com.pelviren.measure_master.delegate.project.ProjectSearchTwoDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectLocalDetailDelegate;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.OperatorDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectItemListener extends SimpleClickListener {
    /**
     * Hosting screen: supplies the context for dialogs and the fragment stack, its own or its
     * parent's, on which detail pages are started.
     */
    private final LatteDelegate DELEGATE;
    /**
     * When true, rows come from projectList or projectTotalList; when false, they come from the
     * adapter's own data.
     */
    private boolean isHome = false;
    private List<ProjectBean> projectList = new ArrayList<>();
    /**
     * Read only when isHome is true and projectList is null; holds rows that can be online or
     * offline projects.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();
    /**
     * Consulted only in startDelegate, after the ProjectSearchDelegate check.
     */
    private boolean isNotic = false;

    public HomeProjectItemListener(LatteDelegate DELEGATE,boolean isHome,List<ProjectBean> projectList,List<ProjectTotalBean> projectTotalList,boolean isNotic) {
        this.DELEGATE = DELEGATE;
        this.isHome = isHome;
        this.projectList = projectList;
        this.projectTotalList = projectTotalList;
        this.isNotic = isNotic;
    }

    /**
     * Leaves the combined list null, so when isHome is true projectList must be non-null for taps
     * to resolve a row.
     */
    public static HomeProjectItemListener create(LatteDelegate delegate,boolean isHome,List<ProjectBean> projectList) {
        return new HomeProjectItemListener(delegate,isHome,projectList,null,false);
    }

    /**
     * Passing a null projectList with a filled projectTotalList makes taps use the combined list,
     * which also supports offline rows.
     */
    public static HomeProjectItemListener create(LatteDelegate delegate,boolean isHome,List<ProjectBean> projectList,List<ProjectTotalBean> projectTotalList) {
        return new HomeProjectItemListener(delegate, isHome,projectList, projectTotalList,false);
    }

    public static HomeProjectItemListener create(LatteDelegate delegate,boolean isHome,List<ProjectBean> projectList,boolean isNotic) {
        return new HomeProjectItemListener(delegate, isHome, projectList,null,isNotic);
    }
    /**
     * Built on the first call-icon tap and reused for later taps on this listener.
     */
    private CallPopDialog callPopDialog;
    private BuyTipDialog buyTipDialog;

    /**
     * Whole-row taps and long presses are ignored; all behaviour in this listener is on child-view
     * taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
    /**
     * These codes are passed as the third OperatorBean argument for the people and project entries
     * built in getOperatorBean.
     */
    public static final String ADD_PEOPLE = "22";
    public static final String DELETE_PEOPLE = "21";
    public static final String CHECK_PEOPLE = "25";
    public static final String CONVERT_PROJECT = "24";
    public static final String DELETE_PROJECT = "23";
    /**
     * Recreated on every offline-label tap; the cancel callback dismisses whichever instance this
     * field holds at that moment.
     */
    private TextDialog textDialog;
    /**
     * Created once per listener; each operator tap replaces its data before showing it.
     */
    private OperatorDialog operatorDialog;
    private UserProfile mUser;
    private List<OperatorBean> operators;
    /**
     * Action types are passed as the fourth OperatorBean argument; each value equals its constant
     * name.
     */
    public static final String ACTION_TYPE_RESTART_PROJECT = "ACTION_TYPE_RESTART_PROJECT";//重启项目
    public static final String ACTION_TYPE_CLOSE_PROJECT = "ACTION_TYPE_CLOSE_PROJECT";//关闭项目
    public static final String ACTION_TYPE_CANCEL_TASK = "ACTION_TYPE_CANCEL_TASK";//撤回指派
    public static final String ACTION_TYPE_RESTART_INSTALL = "ACTION_TYPE_RESTART_INSTALL";//重新安装
    public static final String ACTION_TYPE_RESTART_MEASURE = "ACTION_TYPE_RESTART_MEASURE";//重新测量
    public static final String ACTION_TYPE_CHECK_PROJECT = "ACTION_TYPE_CHECK_PROJECT";//项目验收
    public static final String ACTION_TYPE_DELETE_PROJECT = "ACTION_TYPE_DELETE_PROJECT";//删除项目
    public static final String ACTION_TYPE_ADD_PEOPLE = "ACTION_TYPE_ADD_PEOPLE";//添加人员
    public static final String ACTION_TYPE_DELETE_PEOPLE = "ACTION_TYPE_DELETE_PEOPLE";//删除人员
    public static final String ACTION_TYPE_BACK_TASK = "ACTION_TYPE_BACK_TASK";//退回任务
    public static final String ACTION_TYPE_FINISH_INSTALL = "ACTION_TYPE_FINISH_INSTALL";//安装完成
    public static final String ACTION_TYPE_FINISH_MEASURE = "ACTION_TYPE_FINISH_MEASURE";//测量完成
    public static final String ACTION_TYPE_CONVERT_INSTALL = "ACTION_TYPE_CONVERT_INSTALL";//转派安装
    public static final String ACTION_TYPE_CONVERT_MEASURE = "ACTION_TYPE_CONVERT_MEASURE";//转派测量
    public static final String ACTION_TYPE_CONVERT_PROJECT = "ACTION_TYPE_CONVERT_PROJECT";//移交项目
    public static final String ACTION_TYPE_TASK_TO_MEASURE = "ACTION_TYPE_TASK_TO_MEASURE";//指派测量
    public static final String ACTION_TYPE_TASK_TO_INSTALL = "ACTION_TYPE_TASK_TO_INSTALL";//指派安装
    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // At most one of these is set: bean for plain project lists, projectTotalBean for the
        // combined list.
        ProjectBean bean = null;
        ProjectTotalBean projectTotalBean = null;
        if (isHome) {
            //isHome 兼容 线下和线上项目集合参数
            if (projectList != null) {
                bean = projectList.get(position);
                // The address and name are saved before the view-id dispatch, so any child tap,
                // including one on a view not handled below, overwrites the saved project.
                SPUtils.getInstance().put("PROJECT_ADDRESS", bean.getAddress());
                SPUtils.getInstance().put("PROJECT_NAME", bean.getName());
            } else {
                //当projectList 为空时再去拿projectTotalList

                if (projectTotalList != null && projectTotalList.size() > 0) {
                    // A position past the end of the combined list, for example a stale tap after
                    // the list shrank, returns before anything is saved.
                    if (position >= projectTotalList.size()) {
                        return;
                    }
                    projectTotalBean = projectTotalList.get(position);
                    // The online project is preferred over the local one; if both are null nothing
                    // is saved, but the dispatch still runs with projectTotalBean.
                    if (projectTotalBean.getProjectBean() != null) {
                        SPUtils.getInstance().put("PROJECT_ADDRESS", projectTotalBean.getProjectBean().getAddress());
                        SPUtils.getInstance().put("PROJECT_NAME", projectTotalBean.getProjectBean().getName());
                    } else {
                        if (projectTotalBean.getProjectLocalBean() != null) {
                            SPUtils.getInstance().put("PROJECT_ADDRESS", projectTotalBean.getProjectLocalBean().getAddress());
                            SPUtils.getInstance().put("PROJECT_NAME", projectTotalBean.getProjectLocalBean().getName());
                        }
                    }
                } else {
                    // With both lists null or empty, the tap is ignored.
                    return;
                }
            }
        } else {
            // The adapter's data must hold ProjectBean items, because the cast fails otherwise.
            bean = (ProjectBean) adapter.getData().get(position);
            SPUtils.getInstance().put("PROJECT_ADDRESS", bean.getAddress());
            SPUtils.getInstance().put("PROJECT_NAME", bean.getName());
        }
        if (R.id.tv_operator == view.getId()) {
            mUser = AccountManager.getCurrentUser();
            // Trial-version users, or users whose is_formal is 0, get the upgrade dialog instead
            // of the operator menu.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.Shiyong || mUser.getIs_formal() == 0) {
                VersionUpdateDailog.create().show(DELEGATE.getParentDelegate(), DELEGATE.getContext() );
                return;
            }
            TextView tvOperator = (TextView) view;
            // For combined-list rows, only online projects have an operator menu; an offline row
            // returns here.
            if (bean == null) {
                bean = projectTotalBean.getProjectBean();
                if (bean == null) {
                    return;
                }
            }
            String manager_id = bean.getManager_id();
            int stage_id = bean.getStage_id();
            String account_id = AccountManager.getCurrentUser().getId();
            // A project with no manager id shows no menu at all.
            if (TextUtils.isEmpty(manager_id)) {
                return;
            }

            // ProjectUtil builds the entries for the current account only when the project has
            // operator records; otherwise the dialog is shown with an empty list.
            if (bean.getProjectOperatorBean() != null && bean.getProjectOperatorBean().size() > 0) {
                operators = ProjectUtil.getoperatorList(bean, account_id);
            } else {
                operators = new ArrayList<>();
            }
            if (operatorDialog == null) {
                operatorDialog = OperatorDialog.create(DELEGATE);
            }
            operatorDialog.setData(operators);
            operatorDialog.showDialog();
        } else if (R.id.rl_left == view.getId() || R.id.rl_bottom == view.getId()
                || R.id.rl_image == view.getId()
                || R.id.ll_time == view.getId() || R.id.rl_top == view.getId()
        ) {
            // Row-body taps open a detail page; offline combined-list rows open the local detail
            // page instead of the online one.
            if (bean == null) {
                if (projectTotalBean.isOffLine) {
                    // ProjectSearchTwoDelegate starts the page on its own stack, and every other
                    // host starts it on its parent's.
                    if (DELEGATE instanceof ProjectSearchTwoDelegate) {
                        DELEGATE.getSupportDelegate().start(ProjectLocalDetailDelegate.newInstance(projectTotalBean.getProjectLocalBean()));
                    } else {
                        DELEGATE.getParentDelegate().getSupportDelegate().start(ProjectLocalDetailDelegate.newInstance(projectTotalBean.getProjectLocalBean()));
                    }
                } else {
                    startDelegate(projectTotalBean.getProjectBean().getId(), position);
                }
            } else startDelegate(bean.getId(), position);
        } else if (R.id.iv_call == view.getId()) {

            // The phone number comes from the local bean for offline rows and from the online bean
            // otherwise.
            String phone;
            if (bean == null) {
                if (projectTotalBean.isOffLine) {
                    phone = projectTotalBean.getProjectLocalBean().getPhone();
                } else {
                    phone = projectTotalBean.getProjectBean().getPhone();
                }
            } else {
                phone = bean.getPhone();
            }
            // An empty or null number shows no dialog.
            if (!TextUtils.isEmpty(phone)) {
                if (callPopDialog == null) {
                    callPopDialog = CallPopDialog.Companion.create(DELEGATE.requireContext());
                }
                // The number is set after the dialog is shown, on the same reused instance.
                callPopDialog.showDialog();
                callPopDialog.setPhone(phone);
            }
        } else if(R.id.tv_offline==view.getId()){
            //离线项目
            ProjectTotalBean finalProjectTotalBean = projectTotalBean;
            // The row is copied into an effectively final local so that the anonymous listener can
            // capture it.
            textDialog = TextDialog.create();
            textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    // The confirm action opens the local detail page on the parent's stack; if the
                    // delegate or its parent is missing, only a data-error toast appears.
                    if (DELEGATE != null && DELEGATE.getParentDelegate() != null) {
                        DELEGATE.getParentDelegate().getSupportDelegate()
                                .start(ProjectLocalDetailDelegate.newInstance(finalProjectTotalBean.getProjectLocalBean()));
                    }else {
                        ToastUtils.showShort(R.string.data_error);
                    }
                }

                @Override
                public void cancel() {
                    textDialog.dismiss();
                }


            });
            textDialog.showDialog(DELEGATE.getContext(), "离线项目说明", "当前项目为离线项目，暂不支持 团队协作，若要团队协作，请先 同步为线上项目。", "我知道了", "前往同步");
        }
    }

    /**
     * Chooses the fragment stack that starts ProjectDetailDelegate. A ProjectSearchDelegate host
     * is checked first, so isNotic has no effect there.
     */
    private void startDelegate(String id, int position) {
        if (DELEGATE instanceof ProjectSearchDelegate) {
            DELEGATE.getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
        } else if (isNotic) {
            projectList.get(position).getId();
        } else {
            // These two hosts start the page on their own stack; every other host uses its
            // parent's stack.
            if (DELEGATE instanceof ProjectSearchTwoDelegate || DELEGATE instanceof LinkFriendProjectListDelegate) {
                DELEGATE.getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
            } else {
                DELEGATE.getParentDelegate().getSupportDelegate().start(ProjectDetailDelegate.newInstance(id));
            }
        }
    }

    /**
     * Builds menu entries from the account type and a numeric stage code. account_type must be
     * non-null, because equals is called on it. For "worker", stages 2 and 4 each get three
     * entries, and add-people is always appended. For "manager", the stage-specific entries are
     * followed by delete-project, add-people and delete-people. For example, manager with stage 3
     * gives six entries: restart measure, close, assign install, delete project, add people,
     * delete people. Any other account type returns an empty list.
     */
    private List<OperatorBean> getOperatorBean(String account_type, int project_info, ProjectBean bean) {
        List<OperatorBean> beans = new ArrayList<>();
        if (account_type.equals("worker")) {
            if (project_info == 2) {
                beans.add(new OperatorBean("退回任务", account_type, "1", ACTION_TYPE_BACK_TASK, bean));
                beans.add(new OperatorBean("测量完成", account_type, "3", ACTION_TYPE_FINISH_MEASURE, bean));
                beans.add(new OperatorBean("转派测量", account_type, "2", ACTION_TYPE_CONVERT_MEASURE, bean));
            } else if (project_info == 4) {
                beans.add(new OperatorBean("退回任务", account_type, "3", ACTION_TYPE_BACK_TASK, bean));
                beans.add(new OperatorBean("安装完成", account_type, "5", ACTION_TYPE_FINISH_INSTALL, bean));
                beans.add(new OperatorBean("转派安装", account_type, "4", ACTION_TYPE_CONVERT_INSTALL, bean));
            }
            beans.add(new OperatorBean("添加人员", account_type, ADD_PEOPLE, ACTION_TYPE_ADD_PEOPLE, bean));
        } else if (account_type.equals("manager")) {
            switch (project_info) {
                case 1:
                    beans.add(new OperatorBean("指派测量", account_type, "2", ACTION_TYPE_TASK_TO_MEASURE, bean));
                    beans.add(new OperatorBean("移交项目", account_type, CONVERT_PROJECT, ACTION_TYPE_CONVERT_PROJECT, bean));
                    beans.add(new OperatorBean("关闭项目", account_type, "0", ACTION_TYPE_CLOSE_PROJECT, bean));
                    break;
                case 2:
                    beans.add(new OperatorBean("撤回指派", account_type, "1", ACTION_TYPE_CANCEL_TASK, bean));
                    break;
                case 3:
                    beans.add(new OperatorBean("重新测量", account_type, "1", ACTION_TYPE_RESTART_MEASURE, bean));
                    beans.add(new OperatorBean("关闭项目", account_type, "0", ACTION_TYPE_CLOSE_PROJECT, bean));
                    beans.add(new OperatorBean("指派安装", account_type, "4", ACTION_TYPE_TASK_TO_INSTALL, bean));
                    break;
                case 4:
                    beans.add(new OperatorBean("撤回指派", account_type, "3", ACTION_TYPE_CANCEL_TASK, bean));
                    break;
                case 5:
                    beans.add(new OperatorBean("重新测量", account_type, "1", ACTION_TYPE_RESTART_MEASURE, bean));
                    beans.add(new OperatorBean("重新安装", account_type, "3", ACTION_TYPE_RESTART_INSTALL, bean));
                    beans.add(new OperatorBean("项目验收", account_type, "6", ACTION_TYPE_CHECK_PROJECT, bean));
                    break;
                case 6:
                    beans.add(new OperatorBean("关闭项目", account_type, "0", ACTION_TYPE_CLOSE_PROJECT, bean));
                    break;
                case 0:
                    beans.add(new OperatorBean("重启项目", account_type, "1", ACTION_TYPE_RESTART_PROJECT, bean));
                    break;
                // An unknown manager stage still gets the three entries appended after the switch.
                default:
                    break;
            }
            beans.add(new OperatorBean("删除项目", account_type, DELETE_PROJECT, ACTION_TYPE_DELETE_PROJECT, bean));
            beans.add(new OperatorBean("添加人员", account_type, ADD_PEOPLE, ACTION_TYPE_ADD_PEOPLE, bean));
            beans.add(new OperatorBean("删除人员", account_type, DELETE_PEOPLE, ACTION_TYPE_DELETE_PEOPLE, bean));
        }
        return beans;
    }
}
