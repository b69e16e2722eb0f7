/*
 * Shows a list of people a task can be handed to and returns the one the user picks. A positive
 * department id loads that department's accounts into the upper list, and a negative id loads the
 * user's friends into the lower list. Both request callbacks refill the shared taskList that the
 * adapter displays, and getNewTaskList moves a manager entry to the front. Event bus messages let
 * other screens close this one or show a chosen name, and the confirm button posts the first
 * selected entry on the TASK_TO_FRIEND channel. Setup runs in order: onCreate reads arguments,
 * onBindView registers for events and builds the adapter, and onLazyInitView starts the request
 * that fills it.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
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

public class TaskToTransferFriendStrongDelegate  extends LatteDelegate {

    /**
     * The sign of this id picks the mode: above zero uses llLayout1 with recycleDepartment and the
     * department request, below zero uses llLayout2 with rvList and the friends request.
     */
    private int departMentId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.recycle_department)
    RecyclerView recycleDepartment;
    @BindView(R.id.tv_friend_title)
    TextView tvFriendTitle;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private boolean isAdd;

    private TaskToAdapter mAdapter;

    /**
     * The adapter is built over this list, and both request callbacks clear and refill it in place
     * before calling notifyDataSetChanged, so the field must keep pointing at the same list
     * object.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    private  TaskToBean taskToBean;
    private  ProjectBean projectBean;
    private UserProfile mUser;

    /**
     * Together with isMsgProtect this picks the restricted branch in initData, which applies only
     * when the account is not a true store and the MSG_PROTECT preference is true.
     */
    private boolean isTrueStore;
    private String followTypeId;

    private String type;
    private boolean isMsgProtect;
    /**
     * Staging list for the restricted branch: it is filled with every account and reordered, and
     * then either all of it or only its first entry is copied into taskList.
     */
    private List<TaskInfoBean> taskList1 = new ArrayList<>();


    /**
     * @Describe 新建传入一个页面的传入参数
     */
    public static TaskToTransferFriendStrongDelegate newInstance(boolean isAdd, int departMentId,String type) {
        // Only isAdd, departMentId and type go into the bundle, so when onCreate reads taskToBean,
        // projectBean and followTypeId from a bundle built here, it gets null for each.
        Bundle bundle = new Bundle();
        TaskToTransferFriendStrongDelegate fragment = new TaskToTransferFriendStrongDelegate();
        bundle.putBoolean("isAdd",isAdd);
        bundle.putInt("departMentId",departMentId);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_transfer_friend_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Missing keys fall back to Bundle defaults, so a missing departMentId reads as 0, which
        // matches neither branch of initView.
        isAdd = arguments.getBoolean("isAdd");
        departMentId = arguments.getInt("departMentId");

        taskToBean = (TaskToBean) arguments.getSerializable("taskToBean");
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
        followTypeId = arguments.getString("followTypeId");
        // Kept so initData can compare the current user's id with each account entry's account2
        // id.
        mUser = AccountManager.getCurrentUser();
        // Reads false when the preference was never written.
        isMsgProtect = SPUtils.getInstance().getBoolean("MSG_PROTECT",false);
        isTrueStore = AccountManager.getCurrentUser().isIs_true_store();
        type = arguments.getString("type");
        Log.e("type","type:"+type);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration is paired with the unregister in onDestroyView; greenrobot EventBus throws
        // if the same subscriber registers twice, so a re-created view would fail if the pair were
        // broken.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Only one of the two containers is made visible, and the adapter is attached to the
        // matching RecyclerView; an id of zero sets up neither, leaving mAdapter null.
        if (departMentId > 0){
            Log.e("AAAA","departMentId > 0");
            llLayout1.setVisibility(View.VISIBLE);
            llLayout2.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recycleDepartment.setLayoutManager(manager);
            mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
            recycleDepartment.setAdapter(mAdapter);
            // Taps on rows are handled by a listener created with this delegate, so the row
            // behaviour lives in TaskToItemListener.
            recycleDepartment.addOnItemTouchListener(TaskToItemListener.create(this));
        }else if (departMentId < 0){
            Log.e("AAAA","departMentId < 0");
            llLayout1.setVisibility(View.GONE);
            llLayout2.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvList.setLayoutManager(manager);
            mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
            rvList.setAdapter(mAdapter);
            rvList.addOnItemTouchListener(TaskToItemListener.create(this));
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData calls mAdapter.notifyDataSetChanged in its callbacks, so it relies on initView
        // having already created the adapter for the current id.
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initData() {
        // Request parameters for whichever endpoint the id selects: department_id for department
        // accounts, is_exists for friends.
        WeakHashMap<String, Object> param = new WeakHashMap<>();

        if (departMentId > 0){
            param.put("department_id", departMentId);
            RestClient.builder()
                    .url("/api/account/department-account-list")
                    .params(param)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // An unsuccessful response only shows the server message and leaves
                            // the current list untouched.
                            if (entity.isSuccessful()){

                                TaskToAccountBean taskToAccountBean = JSONObject.parseObject(entity.getObj(), TaskToAccountBean.class);
                                if (taskToAccountBean != null){
                                    List<Account> data = taskToAccountBean.getData();

                                    // Both lists are cleared before refilling so a repeated load
                                    // replaces the entries instead of adding duplicates.
                                    taskList.clear();
                                    taskList1.clear();
                                    // Restricted branch: the full department list is built, but
                                    // other members may be hidden depending on the isJIARUI
                                    // preference and on where the current user appears.
                                    if (!isTrueStore && isMsgProtect){
                                        Log.e("AAAA","15231");
                                        if (data != null && data.size() > 0) {
                                            for (Account account : data) {
                                                // Each Account is wrapped in a TaskInfoBean with its
                                                // id, manager flag and name copied over, so
                                                // department rows use the same bean type as friend
                                                // rows.
                                                TaskInfoBean taskInfoBean = new TaskInfoBean();
                                                taskInfoBean.setAccount2(account);
                                                taskInfoBean.setAccount2_id(account.getId());
                                                taskInfoBean.setIs_manager(account.getIs_manager());
                                                taskInfoBean.setAccount2_nickname(account.getName());
                                                taskList1.add(taskInfoBean);
                                            }
                                            // getNewTaskList returns the same list it was given,
                                            // so this assignment only reorders taskList1 and puts
                                            // a manager first.
                                            taskList1 = getNewTaskList(taskList1);
                                            // The isJIARUI preference reads false when unset,
                                            // which sends control to the first-entry check further
                                            // down.
                                            if (SPUtils.getInstance().getBoolean("isJIARUI")){
                                                boolean hasId = false;
                                                // Linear search for the current user's id among the
                                                // reordered entries; it stops at the first match.
                                                for (int i = 0; i < taskList1.size(); i++) {
                                                    if (mUser.getId().equals(taskList1.get(i).getAccount2_id())){
                                                        hasId = true;
                                                        break;
                                                    }
                                                }
                                                // For these two department ids, a user who is not in
                                                // the list sees only the first entry, for example a
                                                // manager moved to the front, and the static hasId
                                                // on TaskToDepartmentListDelegate records the
                                                // outcome; other ids always show every entry.
                                                if (departMentId == 1844 ||  departMentId == 2113){
                                                    if (!hasId){
                                                        TaskToDepartmentListDelegate.hasId = false;
                                                        taskList.add(taskList1.get(0));
                                                    }else {
                                                        TaskToDepartmentListDelegate.hasId = true;
                                                        taskList.addAll(taskList1);
                                                    }
                                                }else {
                                                   taskList.addAll(taskList1);
                                                }
                                                Log.e("AAAA1545","hasId:"+hasId);
                                            }else {
                                                // With the preference off, everyone is shown only
                                                // when the current user is first after reordering;
                                                // for example with [A (manager), B, me], me is not
                                                // first, so only A is shown.
                                                if (mUser.getId().equals(taskList1.get(0).getAccount2_id())){
                                                    taskList.addAll(taskList1);
                                                }else {
                                                    taskList.add(taskList1.get(0));
                                                }
                                            }
                                            llEmptyView.setVisibility(View.GONE);
                                            rvList.setVisibility(View.VISIBLE);

                                            mAdapter.notifyDataSetChanged();
                                        }else {
                                            llEmptyView.setVisibility(View.VISIBLE);
                                            rvList.setVisibility(View.GONE);
                                        }
                                    }else {
                                        // Unrestricted branch: every account in the department is
                                        // shown, and the preference only affects the static hasId
                                        // flag.
                                        if (data != null && data.size() > 0) {
                                            Log.e("AAAA","15232");
                                            for (Account account : data) {
                                                TaskInfoBean taskInfoBean = new TaskInfoBean();
                                                taskInfoBean.setAccount2(account);
                                                taskInfoBean.setAccount2_id(account.getId());
                                                taskInfoBean.setIs_manager(account.getIs_manager());
                                                taskInfoBean.setAccount2_nickname(account.getName());
                                                taskList.add(taskInfoBean);
                                            }
                                            // The same list object comes back, so the adapter
                                            // keeps displaying taskList after this reassignment.
                                            taskList = getNewTaskList(taskList);
                                            if (SPUtils.getInstance().getBoolean("isJIARUI")){
                                                boolean hasId = false;
                                                for (int i = 0; i < taskList.size(); i++) {
                                                    if (mUser.getId().equals(taskList.get(i).getAccount2_id())){
                                                        hasId = true;
                                                        break;
                                                    }
                                                }

                                                if (departMentId == 1844 ||  departMentId == 2113){
                                                    if (!hasId){
                                                        TaskToDepartmentListDelegate.hasId = false;
                                                    }else {
                                                        TaskToDepartmentListDelegate.hasId = true;
                                                    }
                                                }else {
                                                    // For department ids other than those two, hasId is
                                                    // set true whether or not the current user is in the
                                                    // list.
                                                    TaskToDepartmentListDelegate.hasId = true;
                                                }
                                                Log.e("AAAA1545","hasId:"+hasId);
                                            }
                                            llEmptyView.setVisibility(View.GONE);
                                            rvList.setVisibility(View.VISIBLE);

                                            mAdapter.notifyDataSetChanged();
                                        }else {
                                            llEmptyView.setVisibility(View.VISIBLE);
                                            rvList.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    }).build().get();
        }else {
            // The friends request sends is_exists as the string "1"; the response is a JSON array
            // of TaskInfoBean.
            param.put("is_exists","1");
            RestClient.builder()
                    .url("api/account/friends")
                    .params(param)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()){
                                // The null check below covers a parse that yields no list as well
                                // as an empty one.
                                List<TaskInfoBean> taskInfoBeans = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                                // Entries without an account2 are removed before copying, so every
                                // row shown has an account attached.
                                filterList(taskInfoBeans);
                                taskList.clear();
                                if (taskInfoBeans != null && taskInfoBeans.size() > 0) {
                                    taskList.addAll(taskInfoBeans);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    // An empty result hides both lists and shows the empty view.
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    }).build().get();
        }
    }

    /**
     * Each manager found is swapped to index 0, so with several managers the last one found ends
     * up first; managers at 2 and 4 leave the manager from 4 at index 0 and the one from 2 at
     * index 4. The list is changed in place and returned.
     */
    private List<TaskInfoBean> getNewTaskList(List<TaskInfoBean> taskList) {
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getIs_manager() == 1){
                Collections.swap(taskList,0,i);
            }
        }
        return taskList;
    }

    /**
     * Removes entries whose account2 is null; after a removal the index steps back so the item
     * shifted into that slot is checked too, e.g. nulls at 1 and 2 are both removed.
     */
    private void filterList(List<TaskInfoBean> taskInfoBeans) {
        if (taskInfoBeans != null && taskInfoBeans.size() > 0){
            for (int i = 0; i < taskInfoBeans.size(); i++) {
                if (taskInfoBeans.get(i).getAccount2() == null){
                    taskInfoBeans.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so no event reaches views that no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Message types are plain strings; unknown types are ignored.
        switch (messageEvent.getType()) {
            case "TASK_TO_DEPARTMENT_SELECT":
                // Another screen reporting a department choice closes this one as well.
                getSupportDelegate().pop();
                break;
            case "TASK_TO_SELECT":
                // The payload is cast to String, so a TASK_TO_SELECT event must carry a String or
                // null; a null or empty name hides the label.
                String userName = (String) messageEvent.getObj();
                if (!TextUtils.isEmpty(userName)) {
                    tvSelect.setText(userName);
                    tvSelect.setVisibility(View.VISIBLE);
                }else {
                    tvSelect.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                // Confirming without any selected row shows a toast and keeps the screen open.
                TaskInfoBean selectBean = getSelectBean();
                if (selectBean == null){
                    ToastUtils.showLong("请选择要指派的人");
                }else {
                    // The selected bean goes to listeners of the TASK_TO_FRIEND channel before
                    // this delegate finishes, so the caller receives it while returning.
                    LiveEventBus.get("TASK_TO_FRIEND", TaskInfoBean.class).post(selectBean);
                    finishDelegate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the given parameters to the given url through the linked client; on success it shows a
     * toast, pops this delegate and posts the detail and project refresh events, otherwise it
     * shows the server message.
     */
    private void taskToPerson(LinkedHashMap<String, Object> param, String url, String progressNum) {
        LinkedRestClient.builder()
                .url(url)
                .loader(getContext())
                .params(param)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            ToastUtils.showLong("派单成功");
                            try {
                                getSupportDelegate().pop();
                                // Refresh events go out after the pop so the detail and project
                                // screens reload with the new assignment.
                                EventBus.getDefault().post(new MessageEvent("TASK_TO_DETAIL_REFRESH",null));
                                Log.e("AAAA1443","发送了");
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            } catch (Exception e) {

                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).linkedbuilder().post();
    }

    /**
     * Returns the first bean in adapter order whose select flag is set, or null when none is set;
     * if several are flagged, only the first counts.
     */
    private TaskInfoBean getSelectBean() {
        List<TaskInfoBean> list = mAdapter.getData();
        for (TaskInfoBean object : list) {
            if (object.isSelect()){
                return object;
            }
        }
        return null;
    }
}
