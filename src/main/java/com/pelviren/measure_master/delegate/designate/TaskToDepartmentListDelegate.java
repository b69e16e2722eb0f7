/*
 * Shows the members of one department so a task can be assigned to one of them, loading the
 * members from the department account list endpoint and returning the choice through event buses.
 * newInstance builds the fragment with a CurrencyBean and an optional operator type, and onCreate
 * reads them back. onBindView then wires the adapter over taskList, and onLazyInitView runs the
 * first request and sets up the search listener. Each response refills taskList in place, moves a
 * manager row to the top, may shorten the list under message protection, and recomputes the static
 * hasId flag. The operator type decides which touch listener is used and which event the confirm
 * button posts.
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TaskToAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToFriendListDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToAccountBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskToDepartmentListDelegate extends LatteDelegate {

    /**
     * Department whose members are listed. Its id is sent as department_id and posted back with
     * the selection, and its name picks the hasId rules.
     */
    private CurrencyBean currencyBean;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.ll_contect)
    LinearLayout llContect;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_contect)
    TextView tvContect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Current account, read once in onCreate. Its id is compared with row account ids to decide
     * visibility under message protection and to set hasId.
     */
    private UserProfile mUser;
    /**
     * Adapter built in initRecyclerView over the taskList instance, so taskList must be refilled
     * in place rather than replaced.
     */
    private TaskToAdapter mAdapter;
    private List<TaskInfoBean> taskList = new ArrayList<>();
    /**
     * Staging list used only under message protection: every fetched row is built here first, and
     * then all rows or just the top row is copied into taskList.
     */
    private List<TaskInfoBean> taskList1 = new ArrayList<>();
    /**
     * Search text sent as the keyword parameter. An empty value means the request is sent without
     * a keyword filter.
     */
    private String keyword = "";
    private boolean isMsgProtect, isTrueStore;
    private String operatorType;
    /**
     * Rows picked in install mode, kept in sync by the installPersonListInside observer and posted
     * as a whole on confirm.
     */
    private List<TaskInfoBean> taskInstallList = new ArrayList<>();
    /**
     * Static, so the value from the latest response is kept beyond this instance. It is recomputed
     * on every non-empty successful load.
     */
    public static boolean hasId;

    /**
     * Single-argument form: operatorType stays null, which gives the default item listener and the
     * plain TASK_TO_DEPARTMENT_SELECT event.
     */
    public static TaskToDepartmentListDelegate newInstance(CurrencyBean currencyBean) {
        Bundle args = new Bundle();
        TaskToDepartmentListDelegate fragment = new TaskToDepartmentListDelegate();
        args.putSerializable("currencyBean", currencyBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * operatorType is stored with putSerializable and read back with getString, which works
     * because the value is a String.
     */
    public static TaskToDepartmentListDelegate newInstance(CurrencyBean currencyBean, String operatorType) {
        Bundle args = new Bundle();
        TaskToDepartmentListDelegate fragment = new TaskToDepartmentListDelegate();
        args.putSerializable("currencyBean", currencyBean);
        args.putSerializable("operatorType", operatorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_department_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The log call below dereferences currencyBean, so callers must pass a non-null bean.
        currencyBean = (CurrencyBean) bundle.getSerializable("currencyBean");
        mUser = AccountManager.getCurrentUser();
        // Message protection comes from a stored preference that defaults to off. Together with
        // isTrueStore it decides whether the list may be shortened.
        isMsgProtect = SPUtils.getInstance().getBoolean("MSG_PROTECT", false);
        isTrueStore = AccountManager.getCurrentUser().isIs_true_store();
        Log.e("AAAA", "currencyBean:" + currencyBean.getName());
        operatorType = bundle.getString("operatorType");
        TaskToFriendListDelegate.isOutside = false;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so TASK_TO_SELECT events only reach a
        // fragment whose views exist.
        EventBus.getDefault().register(this);
        initRecyclerView();
        if (currencyBean != null) {
            tvLevelTwo.setText(currencyBean.getName());
        }
    }

    /**
     * The first load and the search listener wait for lazy init, so the request runs once when the
     * fragment first becomes visible, after the views are bound.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initListener();
    }

    private void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key event. A blank or whitespace-only
                // entry clears the keyword, so the reload shows the whole department again.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String s = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        keyword = s;
                    } else {
                        keyword = "";
                    }
                    initData();
                }
                // The keyboard is hidden for any editor action, not only for a search. Returning
                // false leaves the event to default handling as well.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initData() {
        // Parameters are optional: with a null bean the department_id is left out, and with an
        // empty keyword the search filter is left out.
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        if (currencyBean != null) {
            weakHashMap.put("department_id", currencyBean.getId());
        }
        if (!TextUtils.isEmpty(keyword)) {
            weakHashMap.put("keyword", keyword);
        }
        RestClient.builder()
                .url("/api/account/department-account-list")
                .params(weakHashMap)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Drops responses that arrive after the fragment is destroyed, because the
                        // bound views and adapter would no longer be valid.
                        if (isDestory) return;
                        boolean successful = entity.isSuccessful();
                        if (successful) {
                            TaskToAccountBean task = JSONObject.parseObject(entity.getObj(), TaskToAccountBean.class);
                            if (task != null) {
                                List<Account> data = task.getData();
                                // Both lists are cleared in place before refilling, so the
                                // adapter, which holds the taskList instance, sees the new rows
                                // after notifyDataSetChanged.
                                taskList.clear();
                                taskList1.clear();
                                Log.e("AAAA", "isTrueStore:" + isTrueStore);
                                Log.e("AAAA", "isMsgProtect:" + isMsgProtect);
                                // Shortening only applies when the account is not a true store and
                                // message protection is on. Otherwise the next branch shows every
                                // member.
                                if (!isTrueStore && isMsgProtect) {
                                    //隐私保护，禁止相互查看
                                    if (data != null && data.size() > 0) {
                                        for (Account item : data) {
                                            TaskInfoBean taskInfoBean = new TaskInfoBean();
                                            taskInfoBean.setAccount2(item);
                                            taskInfoBean.setAccount2_id(item.getId());
                                            taskInfoBean.setIs_manager(item.getIs_manager());
                                            taskInfoBean.setAccount2_nickname(item.getName());
                                            taskList1.add(taskInfoBean);
                                        }
                                        // getNewTaskList returns the same list it was given, so
                                        // this assignment keeps the same instance.
                                        taskList1 = getNewTaskList(taskList1);
                                        // After sorting, the top row is a manager if there is one.
                                        // If the current user holds that top row, every member is
                                        // shown; otherwise only the top row is. Example: rows [A,
                                        // M, B] with M as manager sort to [M, A, B]; user M sees
                                        // all three, user A sees only M.
                                        if (mUser.getId().equals(taskList1.get(0).getAccount2_id())) {
                                            taskList.addAll(taskList1);
                                        } else {
                                            taskList.add(taskList1.get(0));
                                        }
                                        // hasId becomes true for the two named departments under
                                        // the isJIARUI preference, either by role index 10 or 11
                                        // or by the user's id appearing in the visible rows. For
                                        // any other department hasId is false.
                                        if (SPUtils.getInstance().getBoolean("isJIARUI") && (currencyBean.getName().equals("工厂送货安装部") || currencyBean.getName().equals("接单部"))) {
                                            if (mUser.getAccount_role_index() == 10 || mUser.getAccount_role_index() == 11) {
                                                hasId = true;
                                            } else {
                                                // hasId is static. It is cleared first and set to
                                                // true in this loop only when a row matches.
                                                hasId = false;
                                                for (int i = 0; i < taskList.size(); i++) {
                                                    if (mUser.getId().equals(taskList.get(i).getAccount2_id())) {
                                                        hasId = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            hasId = false;
                                        }
                                        Log.e("AAAA", "hasId1:" + hasId);
                                        llEmptyView.setVisibility(View.GONE);
                                        rvList.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty or missing data list shows the empty view and
                                        // hides the list. Neither the adapter nor hasId is
                                        // refreshed in that case.
                                        llEmptyView.setVisibility(View.VISIBLE);
                                        rvList.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (data != null && data.size() > 0) {
                                        for (Account item : data) {
                                            TaskInfoBean taskInfoBean = new TaskInfoBean();
                                            taskInfoBean.setAccount2(item);
                                            taskInfoBean.setAccount2_id(item.getId());
                                            taskInfoBean.setIs_manager(item.getIs_manager());
                                            taskInfoBean.setAccount2_nickname(item.getName());
                                            taskList.add(taskInfoBean);
                                        }
                                        // Same in-place sort as above. The adapter keeps working
                                        // because the same instance comes back.
                                        taskList = getNewTaskList(taskList);
                                        // Without message protection only the first named
                                        // department counts, and only role index 10 grants hasId
                                        // outright. Otherwise hasId needs the user's id among all
                                        // fetched rows.
                                        if (SPUtils.getInstance().getBoolean("isJIARUI") && currencyBean.getName().equals("工厂送货安装部")) {
                                            if (mUser.getAccount_role_index() == 10) {
                                                hasId = true;
                                            } else {
                                                hasId = false;
                                                for (int i = 0; i < taskList.size(); i++) {
                                                    if (mUser.getId().equals(taskList.get(i).getAccount2_id())) {
                                                        hasId = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            hasId = false;
                                        }
                                        Log.e("AAAA", "hasId2:" + mUser.getAccount_role_index());
                                        for (int i = 0; i < taskList.size(); i++) {
                                            if (mUser.getId().equals(taskList.get(i).getAccount2_id())) {
                                                Log.e("AAAA", "hasId2:" + taskList.get(i).getAccount2_id());
                                            }
                                        }
                                        Log.e("AAAA", "hasId2:" + mUser.getId());
                                        Log.e("AAAA", "hasId2:" + hasId);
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
                            // A response that is not successful only shows its message, and the
                            // current list stays on screen.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Swaps each manager row to index 0 as it is reached, so the last manager found ends up first.
     * Example: [A, M1, B, M2] becomes [M1, A, B, M2] at i=1, then [M2, A, B, M1] at i=3.
     */
    private List<TaskInfoBean> getNewTaskList(List<TaskInfoBean> taskList) {
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getIs_manager() == 1) {
                Collections.swap(taskList, 0, i);
            }
        }
        return taskList;
    }

    /**
     * Removes rows with no account in place. After a removal, i is stepped back so the element
     * that slid into that index is checked too.
     */
    private void filterList(List<TaskInfoBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAccount2() == null) {
                    data.remove(i);
                    i--;
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
        rvList.setAdapter(mAdapter);
        // Only the exact value install gets the multi-pick listener. A null, empty or other
        // operator type uses TaskToItemListener.
        if (operatorType != null) {
            if (!operatorType.equals("")) {
                if (operatorType.equals("install")) {
                    rvList.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Log.e("AAAA", "onItemClick:" + position);
                            taskList.get(position).setSelect(true);
                            LiveEventBus.get("installPersonList", TaskInfoBean.class)
                                    .post(taskList.get(position));
                            mAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Log.e("AAAA", "onItemClick:" + position);
                            taskList.get(position).setSelect(!taskList.get(position).isSelect());
                            LiveEventBus.get("installPersonListInside", TaskInfoBean.class)
                                    .post(taskList.get(position));
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                } else {
                    rvList.addOnItemTouchListener(TaskToItemListener.create(this));
                }
            } else {
                rvList.addOnItemTouchListener(TaskToItemListener.create(this));
            }
        } else {
            rvList.addOnItemTouchListener(TaskToItemListener.create(this));
        }
        // Observed in every mode but only fed by the install child taps. Each change rebuilds the
        // label from the names of the picked accounts. Example: picking A then B shows A,B;
        // unpicking both hides the label.
        LiveEventBus.get("installPersonListInside", TaskInfoBean.class).observe(this, new Observer<TaskInfoBean>() {
            @Override
            public void onChanged(TaskInfoBean taskInfoBean) {
                if (taskInfoBean.isSelect()) {
                    taskInstallList.add(taskInfoBean);
                } else {
                    // Removal matches on the posted object, which is the same instance that was
                    // added, since both come from taskList.
                    taskInstallList.remove(taskInfoBean);
                }
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < taskInstallList.size(); i++) {
                    stringList.add(taskInstallList.get(i).getAccount2().getName());
                }
                String join = String.join(",", stringList);
                if (taskInstallList.size() != 0) {
                    tvSelect.setText(join);
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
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
     * Lets another screen set the selection label directly, with comma-joined names carried as the
     * event object. An empty string hides the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "TASK_TO_SELECT":
                String namesInside = (String) messageEvent.getObj();
                if (!TextUtils.isEmpty(namesInside)) {
                    tvSelect.setText(namesInside);
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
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
                // A selected row is required in every mode, including install. Without one, a
                // toast is shown and the screen stays open.
                TaskInfoBean selectBean = getSelectBean();
                if (selectBean == null) {
                    ToastUtils.showLong("请选择要指派的好友");
                    return;
                }
                // The screen is closed before the result event is posted. The bean and department
                // id are carried in the event, so listeners do not read this fragment.
                finishDelegate();
                if (operatorType != null) {
                    if (!operatorType.equals("")) {
                        // goods posts the _STRONG event with the first selected row, and install
                        // posts the whole taskInstallList. Any other non-empty type posts nothing.
                        if (operatorType.equals("goods")) {
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_DEPARTMENT_SELECT_STRONG", selectBean, currencyBean.getId()));
                        } else if (operatorType.equals("install")) {
                            LiveEventBus.get("installInSide", List.class)
                                    .post(taskInstallList);
                        }

                    } else {
                        EventBus.getDefault().post(new MessageEvent("TASK_TO_DEPARTMENT_SELECT", selectBean, currencyBean.getId()));
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent("TASK_TO_DEPARTMENT_SELECT", selectBean, currencyBean.getId()));
                }
                break;
        }
    }

    /**
     * Returns the first row flagged as selected in adapter order, or null if none is. In install
     * mode several rows can be flagged, but only the first is returned here.
     */
    private TaskInfoBean getSelectBean() {
        List<TaskInfoBean> data = mAdapter.getData();
        for (TaskInfoBean item : data) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }
}
