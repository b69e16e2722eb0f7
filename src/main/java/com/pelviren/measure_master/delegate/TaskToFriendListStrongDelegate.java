/*
 * Shows the current user's friends, and optionally their departments, so one or more people can be
 * picked as a task's assignee. The factory methods pass arguments that onCreate reads. onBindView
 * builds the lists and listeners, and onLazyInitView loads friends from api/account/friends and,
 * in some versions, departments. When operatorType is "install", selections travel over the
 * LiveEventBus channel "installPersonList" into taskInstallList and are sent on
 * "installPersonListOutside" when confirmed. Otherwise TaskToItemListener handles picks and the
 * first selected row is posted on "TASK_TO_FRIEND". Department rows open
 * TaskToDepartmentListDelegate, and department-selection EventBus messages pop this screen.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TaskToAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.designate.TaskToDepartmentListDelegate;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskToFriendListStrongDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycle_department)
    RecyclerView recycleDepartment;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.recycle_rately)
    RecyclerView recycleNoGroup;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * When true, the current user is prepended as the first row of the friend list on every load.
     */
    private boolean isAdd;
    /**
     * Backing list of mAdapter; it is cleared and refilled in place because the adapter keeps this
     * same instance, so replacing the reference would leave the adapter showing stale rows.
     */
    private List<TaskInfoBean> taskList = new ArrayList();
    /**
     * Overwritten in onCreate from the arguments, so it is null when the factory without a
     * department list was used, until a department response replaces it.
     */
    private List<CurrencyBean> departmentList = new ArrayList<>();
    private TaskToAdapter mAdapter;
    /**
     * Read once from SPUtils key "MSG_PROTECT"; decides who sees member counts in department rows.
     */
    private boolean isMsgProtect;
    private UserProfile mUser;
    /**
     * Empty means no search filter; set by the search box's editor action.
     */
    private String keyword = "";
    private boolean isShowFriendList = true;
    /**
     * The value "install" switches the screen to multi-select mode; any other value, including
     * null, uses the single-pick path.
     */
    private String operatorType;
    /**
     * People picked in install mode, in pick order; its names make up the tvSelect label.
     */
    private List<TaskInfoBean> taskInstallList=new ArrayList<>();
    /**
     * Leaves "departmentList" out of the bundle, so onCreate ends up with a null departmentList.
     */
    public static TaskToFriendListStrongDelegate newInstance(boolean isAdd, String operatorType) {
        Bundle args = new Bundle();
        TaskToFriendListStrongDelegate fragment = new TaskToFriendListStrongDelegate();
        args.putBoolean("isAdd", isAdd);
        args.putString("operatorType",operatorType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is stored with a Serializable cast, so a list implementation that is not
     * Serializable fails here with ClassCastException; ArrayList passes.
     */
    public static TaskToFriendListStrongDelegate newInstance(boolean isAdd, List<CurrencyBean> departmentList) {
        Bundle args = new Bundle();
        TaskToFriendListStrongDelegate fragment = new TaskToFriendListStrongDelegate();
        args.putBoolean("isAdd", isAdd);
        args.putSerializable("departmentList", (Serializable) departmentList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_list;
    }

    /**
     * Requires arguments set by one of the factories; a delegate created any other way has a null
     * bundle and fails on the first read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        isAdd = bundle.getBoolean("isAdd");
        departmentList = (List<CurrencyBean>) bundle.getSerializable("departmentList");
        isMsgProtect = SPUtils.getInstance().getBoolean("MSG_PROTECT", false);
        operatorType=bundle.getString("operatorType");
        Log.e("operatorType","operatorType:"+operatorType);
    }

    /**
     * Views exist by now, and initRecyclerView must create mAdapter before any network response
     * arrives, since the callbacks notify it. The EventBus registration is undone in
     * onDestroyView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * The department section starts visible and is hidden later only when both the friend and
     * department lists come back empty.
     */
    private void initView() {
        tvDepartmentTitle.setVisibility(View.VISIBLE);
        recycleDepartment.setVisibility(View.VISIBLE);
    }

    /**
     * Loading waits for the lazy-init callback; departments are fetched only in the Dadian version
     * or when the "isJIARUI" flag is set, otherwise groupAdapter stays empty.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian || SPUtils.getInstance().getBoolean("isJIARUI")) {
            initDepartmentData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Fires on the IME send action or an Enter key event; a blank entry resets keyword
                // and reloads the unfiltered list.
                if (action == EditorInfo.IME_ACTION_SEND || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    String key = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        keyword = key;
                    } else {
                        keyword = "";
                    }
                    initData();
                }
                // The keyboard is hidden on every editor action, handled or not, and returning
                // false lets the default handling continue.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    /**
     * Sends is_formal=1 on every request. With a keyword it adds "keyword"; with no keyword in the
     * Dadian version it adds department_id=0 instead, so a search is never limited to one
     * department.
     */
    private void initData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("is_formal", "1");
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        } else {
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian) {
                params.put("department_id", "0");
            }
        }
        RestClient.builder().url("api/account/friends")
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            List<TaskInfoBean> tempList = JSONArray.parseArray(responseEntity.getObj(), TaskInfoBean.class);
                            filterList(tempList);
                            // The list is rebuilt from scratch on each successful response, so a
                            // new search replaces the old rows rather than appending to them.
                            taskList.clear();
                            if (isAdd) {
                                // A placeholder row for the current user, built from
                                // AccountManager data, is placed at index 0; with isAdd true and 3
                                // friends returned, the adapter shows 4 rows with the user first.
                                TaskInfoBean temp = new TaskInfoBean();
                                Account account = new Account();
                                temp.setAccount2_id(AccountManager.getCurrentUser().getId());
                                account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                account.setName(AccountManager.getCurrentUser().getName());
                                account.setPhone(AccountManager.getCurrentUser().getPhone());
                                account.setId(AccountManager.getCurrentUser().getId());
                                temp.setAccount2(account);
                                taskList.add(0, temp);
                            }
                            // && binds tighter than ||, so this reads (non-empty response) ||
                            // isAdd; with isAdd the list is shown even when the server returns
                            // nothing.
                            if (tempList != null && tempList.size() > 0 || isAdd) {
                                if (tempList != null) {
                                    taskList.addAll(tempList);
                                }
                                rvList.setVisibility(View.VISIBLE);
                                recycleDepartment.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // With no friends, both lists are hidden only when departments are
                                // known and empty; a null departmentList leaves visibility
                                // unchanged.
                                if (departmentList == null) return;
                                if (departmentList.size() < 1) {
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Drops entries without an account2 in place, since later code reads getAccount2() for names.
     * The i-- re-checks the index after a removal: for [a, x, y, b] with x and y lacking account2,
     * removing x shifts y into index 1, which is then checked again.
     */
    private void filterList(List<TaskInfoBean> tempList) {
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getAccount2() == null) {
                    tempList.remove(i);
                    i--;
                }
            }

        }
    }

    /**
     * The department request runs alongside the friend request, and whichever callback returns
     * second sees the other's list when deciding whether to hide both views.
     */
    private void initDepartmentData() {
        RestClient.builder()
                .url("/api/account/account-department")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // Reset before parsing so a later friend-load check sees an empty
                            // list, not stale arguments, when the response has no departments.
                            departmentList = new ArrayList<>();
                            List<CurrencyBean> temp = JSONArray.parseArray(responseEntity.getObj(), CurrencyBean.class);
                            if (temp != null && temp.size() > 0) {
                                recycleDepartment.setVisibility(View.VISIBLE);
                                departmentList = temp;
                                // departmentList is handed to groupAdapter, which is already
                                // attached to recycleDepartment by initRecyclerView.
                                groupAdapter.setNewData(departmentList);
                            } else {
                                if (taskList == null) return;
                                if (taskList.size() < 1) {
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
        rvList.setAdapter(mAdapter);
        // In install mode a row click always marks the row selected, while a child-view click
        // toggles it. Each change is posted on "installPersonList", and the observer below keeps
        // taskInstallList and the label in sync.
        if ("install".equals(operatorType)){
            Log.e("AAAA","对比成功");
            rvList.addOnItemTouchListener(new SimpleClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("AAAA","onItemClick:"+position);
                    taskList.get(position).setSelect(true);
                    LiveEventBus.get("installPersonList",TaskInfoBean.class).post(taskList.get(position));
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    Log.e("AAAA","onItemClick:"+position);
                    taskList.get(position).setSelect(!taskList.get(position).isSelect());
                    LiveEventBus.get("installPersonList",TaskInfoBean.class).post(taskList.get(position));
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }else {
            // The non-install path leaves selection handling to TaskToItemListener; getSelectBean
            // later reads the resulting flags from the adapter data.
            rvList.addOnItemTouchListener(TaskToItemListener.create(this));
        }
        // A one-column grid with a 1dp divider in the main background color separates department
        // rows.
        recycleDepartment.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycleDepartment.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        recycleDepartment.setAdapter(groupAdapter);
        // Bound to this delegate's lifecycle, so updates stop with it. Selected beans are added
        // once (contains check) and deselected ones removed, then the label is rebuilt; picking A
        // then B shows "A,B", deselecting A shows "B", and an empty list hides the label.
        LiveEventBus.get("installPersonList", TaskInfoBean.class).observe(this,
                new Observer<TaskInfoBean>() {
            @Override
            public void onChanged(TaskInfoBean s) {
                ToastUtils.showShort(s.getAccount2().getName());
                if (s.isSelect()){
                    if (!taskInstallList.contains(s)) taskInstallList.add(s);
                }else {
                    taskInstallList.remove(s);
                }
                List<String> stringList=new ArrayList<>();
                for (int i=0;i<taskInstallList.size();i++){
                    stringList.add(taskInstallList.get(i).getAccount2().getName());
                }
                String s1 = String.join(",", stringList);
                if (taskInstallList.size()!=0){
                    tvSelect.setText(s1);
                    tvSelect.setVisibility(View.VISIBLE);
                }else {
                    tvSelect.setText("");
                    tvSelect.setVisibility(View.GONE);
                }
            }
        });
        // Receives a raw List that is assigned to List<TaskInfoBean> without a check; an element
        // of another type only fails when the name loop casts it. The whole list is appended
        // before the label is recomputed.
        LiveEventBus.get("installInSide", List.class).observe(this,
                new Observer<List>() {
                    @Override
                    public void onChanged(List installList) {
                        List<TaskInfoBean> taskInfoBeanList=installList;
                        taskInstallList.addAll(taskInfoBeanList);
                        List<String> stringList=new ArrayList<>();
                        for (int i=0;i<taskInstallList.size();i++){
                            stringList.add(taskInstallList.get(i).getAccount2().getName());
                        }
                        String s1 = String.join(",", stringList);
                        if (taskInstallList.size()!=0){
                            tvSelect.setText(s1);
                            tvSelect.setVisibility(View.VISIBLE);
                        }else {
                            tvSelect.setText("");
                            tvSelect.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because it touches views. "TASK_TO_SELECT" carries a display
     * name for tvSelect, and an empty name hides it. Either department-selection type pops this
     * screen, since the choice was made in a department sub-screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "TASK_TO_SELECT":
                String name = (String) messageEvent.getObj();
                if (!TextUtils.isEmpty(name)) {
                    tvSelect.setText(name);
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                break;
            case "TASK_TO_DEPARTMENT_SELECT":
            case "TASK_TO_DEPARTMENT_SELECT_STRONG":
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen without posting any selection.
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                // Like the single-pick path, the install path stays on this screen when nothing
                // is selected.
                if ("install".equals(operatorType)){
                    if (taskInstallList.size()>0){
                        // The whole taskInstallList is posted to the caller before the screen
                        // closes.
                        LiveEventBus.get("installPersonListOutside", List.class).post(taskInstallList);
                    }else {
                        ToastUtils.showLong("请选择要指派的好友");
                        return;
                    }
                }else{
                    TaskInfoBean infoBean = getSelectBean();
                    if (infoBean == null) {
                        ToastUtils.showLong("请选择要指派的好友");
                        return;
                    }
                    // Single-pick result: only the first selected row is sent.
                    LiveEventBus.get("TASK_TO_FRIEND", TaskInfoBean.class).post(infoBean);
                }
                finishDelegate();
                break;
        }
    }

    /**
     * Scans the adapter's data in display order and returns the first selected row, or null when
     * none is selected; if several are marked, the later ones are ignored.
     */
    private TaskInfoBean getSelectBean() {
        for (TaskInfoBean infoBean : mAdapter.getData()) {
            if (infoBean.isSelect()) {
                return infoBean;
            }
        }
        return null;
    }


    /**
     * A field initializer, so it exists before onBindView runs and initRecyclerView can attach it;
     * rows arrive later via setNewData in initDepartmentData.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<CurrencyBean, BaseViewHolder>(R.layout.item_department_list) {
        @Override
        protected void convert(BaseViewHolder helper, final CurrencyBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            String memberCount = "";
            // Counts are shown to true-store users always, to everyone when message protection is
            // off, and only to the department's manager when protection is on.
            if (!AccountManager.getCurrentUser().isIs_true_store()) {
                if (isMsgProtect) {
                    if ( isMsgProtect && mUser.getId().equals(item.getManager_id())) {
                        memberCount = " (" + item.getMember_count() + ") ";
                    }
                } else {
                    memberCount = " (" + item.getMember_count() + ") ";
                }
            } else {
                memberCount = " (" + item.getMember_count() + ") ";
            }
            // The count suffix is appended only for departments with members and only when the
            // "isJIARUI" flag is off; "Sales" with 5 members becomes "Sales (5) ".
            if (item.getMember_count() > 0) {
                if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                    tv_name.setText(item.getName());
                } else {

                    tv_name.setText(item.getName() + memberCount);
                }
            } else {
                tv_name.setText(item.getName());
            }
            RelativeLayout rl_group = helper.getView(R.id.rl_group);
            final SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            TextView tv_delete = helper.getView(R.id.tv_delete);
            TextView tv_break = helper.getView(R.id.tv_edit);
            TextView tv_customer = helper.getView(R.id.tv_set_manager);
            // The set-manager action is hidden and swiping is locked, so the delete and edit
            // actions in this row layout cannot be revealed on this screen.
            tv_customer.setVisibility(View.GONE);
            swipeRevealLayout.setLockDrag(true);
            rl_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the chosen department's member list and passes operatorType on, so
                    // install mode carries over to the sub-screen.
                    getSupportDelegate().start(TaskToDepartmentListDelegate.newInstance(item,operatorType));
                }
            });
        }
    };
}
