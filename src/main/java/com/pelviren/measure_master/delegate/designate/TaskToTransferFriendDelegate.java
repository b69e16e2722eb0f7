/*
 * Lets the user pick one person to receive a task, either from the members of a department or from
 * the friend list, and then either dispatches the task through the server or hands the chosen
 * person back to the caller. A newInstance factory packs the department id and the optional task,
 * project and follow-type data into arguments, and onCreate unpacks them. onBindView builds the
 * list for the positive- or negative-id case, and onLazyInitView loads rows from the server into
 * taskList, which the adapter renders. Confirming reads the first selected row: with a task it
 * posts to a dispatch endpoint chosen by the task's progress number, otherwise it posts a
 * TASK_TO_FRIEND event. EventBus messages update the selected-department label or close the
 * screen.
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TaskToAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToAccountBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * contacts
 */

public class TaskToTransferFriendDelegate extends LatteDelegate {
    /**
     * Views bound by ButterKnife from delegate_task_to_transfer_friend_list; llLayout1 with
     * recycleDepartment holds the department member list, and llLayout2 with rvList holds the
     * friend list, and only one of the two is made visible.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.recycle_department)
    RecyclerView recycleDepartment;
    @BindView(R.id.tv_friend_title)
    TextView tvFriendTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    private boolean isAdd;//是否add
    private TaskToAdapter mAdapter;
    /**
     * The list object handed to the adapter in initView, so the load callbacks fill it in place
     * with clear and add before calling notifyDataSetChanged.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    /**
     * Scratch list for the protected-contacts case: it holds every department member, and then
     * either all of it or only its first row is copied into taskList.
     */
    private List<TaskInfoBean> taskList1 = new ArrayList<>();
    private TaskToBean taskToBean;
    private UserProfile mUser;
    /**
     * A positive value selects department-member mode and a negative value selects friend mode;
     * zero matches neither branch in initView.
     */
    private int departMentId;
    private ProjectBean projectBean;
    /**
     * Optional; it is sent to the dispatch endpoint only when it is non-empty.
     */
    private String followTypeId;
    /**
     * Read from the preference key MSG_PROTECT, defaulting to false; together with isTrueStore it
     * decides whether the department list gets trimmed.
     */
    private boolean isMsgProtect;//是否隐藏通讯录
    /**
     * Taken from the current user's store flag; when true, the protected-contacts trimming is
     * skipped even if isMsgProtect is set.
     */
    private boolean isTrueStore;

    /**
     * Creates the picker without a task, so confirming hands back the chosen person by event
     * instead of calling a dispatch endpoint.
     */
    public static TaskToTransferFriendDelegate newInstance(boolean isAdd, int departMentId) {
        Bundle args = new Bundle();
        TaskToTransferFriendDelegate fragment = new TaskToTransferFriendDelegate();
        args.putBoolean("isAdd", isAdd);
        args.putInt("departMentId", departMentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant carrying the task to dispatch, plus an optional project and follow type; a non-null
     * taskToBean makes confirm call the server.
     */
    public static TaskToTransferFriendDelegate newInstance(boolean isAdd, int departMentId, TaskToBean taskToBean, ProjectBean projectBean, String followTypeId) {
        Bundle args = new Bundle();
        TaskToTransferFriendDelegate fragment = new TaskToTransferFriendDelegate();
        args.putBoolean("isAdd", isAdd);
        args.putInt("departMentId", departMentId);
        args.putSerializable("taskToBean", taskToBean);
        args.putSerializable("projectBean", projectBean);
        args.putString("followTypeId", followTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_transfer_friend_list;
    }

    /**
     * Reads every argument with no null check, so the delegate has to be created through a
     * newInstance factory; a logged-in current user is also required here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        isAdd = arguments.getBoolean("isAdd");
        departMentId = arguments.getInt("departMentId");
        taskToBean = (TaskToBean) arguments.getSerializable("taskToBean");
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
        followTypeId = arguments.getString("followTypeId");
        mUser = AccountManager.getCurrentUser();
        isMsgProtect = SPUtils.getInstance().getBoolean("MSG_PROTECT", false);
        isTrueStore = AccountManager.getCurrentUser().isIs_true_store();
        Log.e("departMentId","departMentId:"+departMentId);
    }

    /**
     * Registration here is paired with unregistering in onDestroyView, which keeps event delivery
     * tied to the lifetime of the view.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Attaches one adapter over taskList to whichever RecyclerView matches the mode, with a touch
     * listener for row taps, and hides the other container.
     */
    private void initView() {
        if (departMentId>0){
            llLayout1.setVisibility(View.VISIBLE);
            llLayout2.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recycleDepartment.setLayoutManager(layoutManager);
            mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
            recycleDepartment.setAdapter(mAdapter);
            recycleDepartment.addOnItemTouchListener(TaskToItemListener.create(this));
        }else if (departMentId<0){
            llLayout1.setVisibility(View.GONE);
            llLayout2.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvList.setLayoutManager(layoutManager);
            mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
            rvList.setAdapter(mAdapter);
            rvList.addOnItemTouchListener(TaskToItemListener.create(this));
        }
    }

    /**
     * The lazy load runs after onBindView, so mAdapter already exists when the load callbacks
     * notify it.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Fetches department members when departMentId is positive, and friends otherwise; both
     * requests show a loader and route errors and failures to the shared simple handlers.
     */
    private void initData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (departMentId > 0 ) {
            params.put("department_id", departMentId);
            RestClient.builder().url("/api/account/department-account-list").params(params)
                    .loader(getContext()).error(new SimpleError()).failure(new SimpleFailure()).
                    filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            // The response object is parsed into a wrapper whose data field holds
                            // the list of Account objects; rows are only rebuilt when that parse
                            // gives a non-null result.
                            if (responseEntity.isSuccessful()) {
                                TaskToAccountBean taskToDeptListBean = JSONObject.parseObject(responseEntity.getObj(), TaskToAccountBean.class);
                                if (taskToDeptListBean != null) {
                                    List<Account> taskList2 = taskToDeptListBean.getData();
                                    // Both lists are cleared first so that a repeated load never
                                    // shows the same members twice.
                                    taskList.clear();
                                    taskList1.clear();
                                    // A non-store user with protected contacts collects every
                                    // member in taskList1 first; the visible list is then trimmed
                                    // according to the current user's membership.
                                    if (!isTrueStore && isMsgProtect) {
                                        Log.e("AAAA","15231");
                                        if (taskList2 != null && taskList2.size() > 0) {
                                            for (Account account :
                                                    taskList2) {
                                                TaskInfoBean taskInfoBean = new TaskInfoBean();
                                                taskInfoBean.setAccount2(account);
                                                taskInfoBean.setAccount2_id(account.getId());
                                                taskInfoBean.setIs_manager(account.getIs_manager());
                                                taskInfoBean.setAccount2_nickname(account.getName());
                                                taskList1.add(taskInfoBean);
                                            }
                                            // Moves a manager to the front before any "first row"
                                            // decision is made below.
                                            taskList1 = getNewTaskList(taskList1);
                                            // With the isJIARUI preference set, this searches all
                                            // members for the current user's id; the result is
                                            // also written to the static hasId field of
                                            // TaskToDepartmentListDelegate, which is state shared
                                            // beyond this screen.
                                            if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                                                boolean hasId = false;
                                                for (int i = 0; i < taskList1.size(); i++) {
                                                    if (mUser.getId().equals(taskList1.get(i).getAccount2_id())) {
                                                        hasId = true;
                                                        break;
                                                    }
                                                }
                                                // For department ids 1844 and 2113 only, a user who
                                                // is not a member sees just the first row, which is
                                                // a manager if the department has one; every other
                                                // department shows all of its members.
                                                if (departMentId == 1844 ||departMentId == 2113) {
                                                    if (hasId) {
                                                        TaskToDepartmentListDelegate.hasId = true;
                                                        taskList.addAll(taskList1);
                                                    } else {
                                                        TaskToDepartmentListDelegate.hasId = false;
                                                        taskList.add(taskList1.get(0));
                                                    }
                                                } else {
                                                    TaskToDepartmentListDelegate.hasId = true;
                                                    taskList.addAll(taskList1);
                                                }
                                                Log.e("AAAA1545", "hasId:" + hasId);
                                            } else {
                                                // Without the flag, the whole list is shown only
                                                // when the current user is the first row; for
                                                // example, members [M, A, B] viewed by user A show
                                                // only M.
                                                if (mUser.getId().equals(taskList1.get(0).getAccount2_id())) {
                                                    taskList.addAll(taskList1);
                                                } else {
                                                    taskList.add(taskList1.get(0));
                                                }
                                            }
                                            // The list stays visible even when it has been trimmed
                                            // to one row; the empty view appears only when the
                                            // server returns no members.
                                            llEmptyView.setVisibility(View.GONE);
                                            rvList.setVisibility(View.VISIBLE);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            llEmptyView.setVisibility(View.VISIBLE);
                                            rvList.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Unprotected case: every member is shown, sorted with a
                                        // manager first.
                                        if (taskList2 != null && taskList2.size() > 0) {
                                            Log.e("AAAA","15232");
                                            for (Account account :
                                                    taskList2) {
                                                TaskInfoBean taskInfoBean = new TaskInfoBean();
                                                taskInfoBean.setAccount2(account);
                                                taskInfoBean.setAccount2_id(account.getId());
                                                taskInfoBean.setIs_manager(account.getIs_manager());
                                                taskInfoBean.setAccount2_nickname(account.getName());
                                                taskList.add(taskInfoBean);
                                            }
                                            taskList = getNewTaskList(taskList);
                                            // Here the isJIARUI check only updates the shared
                                            // hasId flag; the list itself is left unchanged.
                                            if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                                                boolean hasId = false;
                                                for (int i = 0; i < taskList.size(); i++) {
                                                    if (mUser.getId().equals(taskList.get(i).getAccount2_id())) {
                                                        hasId = true;
                                                        break;
                                                    }
                                                }
                                                if (departMentId == 1844 ||departMentId == 2113) {
                                                    if (hasId) {
                                                        TaskToDepartmentListDelegate.hasId = true;
                                                    } else {
                                                        TaskToDepartmentListDelegate.hasId = false;
                                                    }
                                                } else {
                                                    TaskToDepartmentListDelegate.hasId = true;
                                                }
                                                Log.e("AAAA1545", "hasId:" + hasId);
                                            }
                                            // Removes the first row whose account id equals the
                                            // fixed id string; the break stops after one removal,
                                            // so the loop never reads an index that shifted after
                                            // remove.
                                            for (int i = 0; i < taskList.size(); i++) {
                                                if (taskList.get(i).getAccount2().getId().equals("520c0f60-dcf1-11ee-874f-dfbd8c928348")) {
                                                    taskList.remove(i);
                                                    break;
                                                }
                                            }
                                            llEmptyView.setVisibility(View.GONE);
                                            rvList.setVisibility(View.VISIBLE);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            llEmptyView.setVisibility(View.VISIBLE);
                                            rvList.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // Any unsuccessful response shows the server's message and leaves
                                // the current list untouched.
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build().get();
        } else {
            // Friend mode sends is_exists=1 to the friends endpoint.
            params.put("is_exists", "1");
            RestClient.builder().url("api/account/friends").params(params)
                    .loader(getContext()).error(new SimpleError()).failure(new SimpleFailure()).
                    filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                // Rows without an account2 are dropped before the copy, because
                                // confirm later reads account2 to get the worker id.
                                List<TaskInfoBean> taskInfoBeans1 = JSONArray.parseArray(responseEntity.getObj(), TaskInfoBean.class);
                                filterList(taskInfoBeans1);
                                taskList.clear();
                                if (taskInfoBeans1 != null && taskInfoBeans1.size() > 0) {
                                    taskList.addAll(taskInfoBeans1);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Both RecyclerViews are hidden so that only the empty view
                                    // shows, whichever container is active.
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build().get();
        }
    }

    /**
     * Swaps each manager into index 0 in a single pass, so the last manager found ends up first;
     * for example, [a, b, M1, c, M2] becomes [M1, b, a, c, M2] and then [M2, b, a, c, M1]. The
     * list is changed in place and returned as the same object.
     */
    private List<TaskInfoBean> getNewTaskList(List<TaskInfoBean> taskInfoBeans) {
        for (int i = 0; i < taskInfoBeans.size(); i++) {
            if (taskInfoBeans.get(i).getIs_manager() == 1) {
                Collections.swap(taskInfoBeans, 0, i);
            }
        }
        return taskInfoBeans;
    }

    /**
     * Removes rows whose account2 is null, in place; the i-- after each remove re-checks the row
     * that shifted into slot i, so adjacent null rows are all caught. A null or empty list is left
     * as it is.
     */
    private void filterList(List<TaskInfoBean> taskList) {
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                //移除account2为空的项
                if (taskList.get(i).getAccount2() == null) {
                    taskList.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, because both cases touch views or the fragment stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            // Shows the chosen department name under the title, or hides the label when the name
            // is empty.
            case "TASK_TO_SELECT":
                String departName = (String) event.getObj();
                if (!TextUtils.isEmpty(departName)) {
                    tvSelect.setText(departName);
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                break;
            case "TASK_TO_DEPARTMENT_SELECT":
                // A department chosen on another screen closes this picker.
                getSupportDelegate().pop();
                break;
        }

    }

    /**
     * The back button closes the screen, and the confirm button dispatches the selection or
     * returns it to the caller.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                // With a task, the first selected row becomes the worker in a server dispatch;
                // with nothing selected, a toast asks the user to choose.
                if (taskToBean != null) {
                    //是否已选择人，
                    TaskInfoBean taskInfoBean = getSelectBean();
                    if (taskInfoBean == null) {
                        ToastUtils.showLong("请选择要指派的人或者部门");
                    } else {
                        // Insertion order is kept, so worker_id always comes first, followed by
                        // the optional project_id and follow_type_id.
                        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                        param.put("worker_id", taskInfoBean.getAccount2().getId());
                        if (projectBean != null) {
                            param.put("project_id", projectBean.getId());
                        }
                        if (!TextUtils.isEmpty(followTypeId)) {
                            param.put("follow_type_id", followTypeId);
                        }
                        String apiUrl = "";
                        // Codes ending in 03, 06 or 08 pick the stage by their hundreds digit: 1xx
                        // maps to measure, 2xx to design, 4xx to goods and 3xx to install.
                        String progress_number = taskToBean.getProgress_number();
                        if  (progress_number.equals("103") ||progress_number.equals("106")||progress_number.equals("108")) {
                            apiUrl = "/api/account/department-dispatch-measure-to-personal";
                        }else if (progress_number.equals("203")||progress_number.equals("206")||progress_number.equals("208")) {
                            apiUrl = "/api/account/department-dispatch-design-to-personal";
                        }else if (progress_number.equals("403")||progress_number.equals("406")||progress_number.equals("408")) {
                            apiUrl = "/api/account/department-dispatch-goods-to-personal";
                        }else if (progress_number.equals("303")||progress_number.equals("306")||progress_number.equals("308")) {
                            apiUrl = "/api/account/department-dispatch-install-to-personal";
                        }
                        taskToPerson(param, apiUrl, progress_number);
                    }
                } else {
                    // Without a task, the screen closes first and then posts the chosen row as
                    // TASK_TO_FRIEND for whichever subscriber started the pick.
                    TaskInfoBean taskInfoBean = getSelectBean();
                    if (taskInfoBean == null) {
                        ToastUtils.showLong("请选择要指派的人");
                    } else {
                        finishDelegate();
                        EventBus.getDefault().post(new MessageEvent("TASK_TO_FRIEND", taskInfoBean));
                    }
                }
                break;
        }
    }

    /**
     * Posts the ordered parameters to the chosen endpoint through LinkedRestClient; on success it
     * shows a toast, pops this screen and asks the detail screens to refresh.
     */
    private void taskToPerson(LinkedHashMap<String, Object> param, String apiUrl, String progressNum) {
        LinkedRestClient.builder().url(apiUrl).loader(getContext()).params(param).
                error(new SimpleError()).
                failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
                if (responseEntity.isSuccessful()) {
                    ToastUtils.showLong("派单成功");
                    // Any exception thrown while popping or posting the refresh events is caught
                    // and dropped, so the success toast is left as the only feedback.
                    try {
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("TASK_TO_DETAIL_REFRESH", null));
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    }catch (Exception e){}
                } else {
                    ToastUtils.showLong(responseEntity.getMsg());
                }
            }
        }).linkedbuilder().post();
    }

    /**
     * Returns the first row in the adapter data that is marked selected, or null when none is,
     * which makes both confirm paths show a toast.
     */
    private TaskInfoBean getSelectBean() {
        List<TaskInfoBean> data = mAdapter.getData();
        for (TaskInfoBean bean :
                data) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

}
