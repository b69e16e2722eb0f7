/*
 * Shows a screen for picking a friend to assign a task to. The friend list comes from the friends
 * endpoint, and for one app version or the persisted "isJIARUI" flag a department list comes from
 * the account-department endpoint. onCreate reads the arguments and the protection flag, and
 * onBindView registers for EventBus and builds the views and adapters. onLazyInitView starts the
 * requests. Each response callback reads the other's list to decide whether both lists are hidden.
 * Confirming finds the selected row in the adapter, closes the screen and posts a TASK_TO_FRIEND
 * event carrying that row.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.chauthai.swipereveallayout.SwipeRevealLayout;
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

public class TaskToFriendListDelegate extends LatteDelegate {

    @BindView(R.id.recycle_rately)
    RecyclerView recycleNoGroup;




    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycle_department)
    RecyclerView recycleDepartment;


    /**
     * Backing list for mAdapter. It is handed to TaskToAdapter at construction and again through
     * setNewData, and it is cleared and rebuilt on every friends response.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    /**
     * Starts as the list passed in the arguments, which is null when the one-argument factory was
     * used. A successful department response replaces it.
     */
    private List<CurrencyBean> departmentList = new ArrayList<>();
    private TaskToAdapter mAdapter;

    //客户保护字段
    private boolean isMsgProtect;

    /**
     * Current user, compared with each department's manager id when deciding whether member counts
     * are shown.
     */
    private UserProfile mUser;
    /**
     * Empty means no keyword parameter is sent. In that case the special version adds the
     * department_id filter instead.
     */
    private String keyword = "";
    /**
     * Static, so all instances share it, and each onCreate resets it to true.
     */
    public static boolean isOutside = true;
    private boolean isShowFriendList = true;


    /**
     * From the arguments. When true, the current user is put at the top of the friend list, so the
     * empty-result branch of the friends callback is never taken.
     */
    private boolean isAdd;
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * Leaves departmentList null after onCreate, so an empty friends result cannot hide the lists
     * until a department response has set departmentList.
     */
    public static TaskToFriendListDelegate newInstance(boolean isAdd) {
        Bundle args = new Bundle();
        TaskToFriendListDelegate fragment = new TaskToFriendListDelegate();
        args.putBoolean("isAdd", isAdd);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is stored with putSerializable, so its runtime class must implement Serializable
     * (ArrayList does). Otherwise the cast throws.
     */
    public static TaskToFriendListDelegate newInstance(boolean isAdd, List<CurrencyBean> departmentList) {
        Bundle args = new Bundle();
        TaskToFriendListDelegate fragment = new TaskToFriendListDelegate();
        args.putBoolean("isAdd", isAdd);
        args.putSerializable("departmentList", (Serializable) departmentList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        isAdd = getArguments().getBoolean("isAdd");
        // Bundle returns null here when the key is absent.
        departmentList = (List<CurrencyBean>) getArguments().getSerializable("departmentList");
        // Persisted customer-protection flag, defaulting to false. groupAdapter uses it to decide
        // whether to show member counts.
        isMsgProtect = SPUtils.getInstance().getBoolean("MSG_PROTECT", false);
        isOutside = true;

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();

        // initRecyclerView creates mAdapter, which the friends callback and getSelectBean
        // dereference.
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Both modes make the department title and list visible here. Only the two request callbacks
     * hide them again.
     */
    private void initView() {

        if (isAdd) {
            tvDepartmentTitle.setVisibility(View.VISIBLE);
            recycleDepartment.setVisibility(View.VISIBLE);
        } else {
            tvDepartmentTitle.setVisibility(View.VISIBLE);
            recycleDepartment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Friends are loaded in both modes. isAdd only changes how the response is turned into
        // rows.
        if (isAdd) {
            initData();
        } else {
            initData();
        }
        //特定版本才会显示部门列表
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian || SPUtils.getInstance().getBoolean("isJIARUI")) {
            // Without this call departmentList keeps whatever the arguments supplied.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs on the IME send action or on an Enter key event. Trimmed blank
                // text resets the keyword, which reloads the unfiltered list.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String s = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        //处理搜索内容 获取联系人
                        keyword = s;
                    } else {
                        keyword = "";
                    }
                    initData();
                }
                // The keyboard is hidden on every editor action, including ones that did not
                // search. Returning false leaves the default handling in place.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }


    private void initData() {
        // The keys are string literals, which stay strongly reachable, so the weak-keyed map does
        // not drop these parameters before the request reads them.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("is_formal", "1");


        // Keyword and department filter never go together. With a keyword, department_id is
        // omitted. Without one, "0" is sent only for the special version or flag.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else {

            if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian || SPUtils.getInstance().getBoolean("isJIARUI")) {

                map.put("department_id", "0");

            }
        }

        String url = "api/account/friends";


        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA1357", "请求返回:" + entity.getObj());
                            // A null parse result is replaced by an empty list so the size checks
                            // below cannot fail.
                            List<TaskInfoBean> temp = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                            if (temp == null) {
                                temp = new ArrayList<>();
                            }
                            // Rows without an account are removed before counting, so a response
                            // made only of such rows counts as empty.
                            filterList(temp);
                            Log.e("AAAA1357", "temp:" + temp.size() + ",isAdd:" + isAdd);

                            // Cleared before rebuilding so repeated searches do not append to
                            // earlier results.
                            taskList.clear();
                            // Example: three rows are returned and one lacks an account. temp then
                            // holds 2 rows, and in add mode taskList ends with 3: the self row
                            // built from the current user, then the 2 friends.
                            if (isAdd) {
                                TaskInfoBean taskInfoBean = new TaskInfoBean();
                                Account account = new Account();
                                taskInfoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                account.setName(AccountManager.getCurrentUser().getName());
                                account.setPhone(AccountManager.getCurrentUser().getPhone());
                                account.setId(AccountManager.getCurrentUser().getId());
                                taskInfoBean.setAccount2(account);
                                taskList.add(0, taskInfoBean);
                                //加入自己
                            }
                            // An empty result in the non-add case never reaches setNewData; the
                            // adapter is only told its list was cleared. Both lists are hidden only when
                            // departmentList is non-null and empty. Because each callback checks
                            // the other's list, whichever response arrives second decides whether
                            // both lists disappear.
                            if (temp.size() <= 0 && !isAdd) {
                                mAdapter.notifyDataSetChanged();
                                // A null departmentList returns here and leaves both lists
                                // visible.
                                if (departmentList == null)
                                    return;
                                if (departmentList.size() < 1) {
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                }
                            } else {
                                rvList.setVisibility(View.VISIBLE);
                                taskList.addAll(temp);
                                Log.e("AAAA1357", "temp:" + temp.size() + ",isAdd:" + isAdd);
                                Log.e("AAAA1357", "taskList:" + taskList.size() + ",isAdd:" + isAdd);
                                // The adapter receives the same list object it was built with.
                                mAdapter.setNewData(taskList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response that is not successful shows only its message and leaves
                            // the current rows as they were.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    /**
     * Removes, in place, every entry whose account is null. After a removal, i-- re-checks the
     * element that shifted into slot i. Example: [A, null, null, B] keeps A, removes both nulls at
     * index 1 in turn, then keeps B, giving [A, B].
     */
    private void filterList(List<TaskInfoBean> temp) {
        if (temp != null) {
            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getAccount2() == null) {
                        temp.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Takes no parameters. On success it fills groupAdapter, or, when there are no departments,
     * may hide both lists.
     */
    private void initDepartmentData() {

        String url = "/api/account/account-department";
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Reset to a non-null empty list first, so a later empty friends
                            // response sees size 0 and can hide both lists.
                            departmentList = new ArrayList<>();
                            List<CurrencyBean> temp = JSONArray.parseArray(entity.getObj(), CurrencyBean.class);
                            if (temp != null && temp.size() > 0) {
                                recycleDepartment.setVisibility(View.VISIBLE);
                                departmentList = temp;
                                groupAdapter.setNewData(departmentList);
                            } else {
                                if (taskList == null)
                                    return;
                                // Hides both lists only if the friends response has already left
                                // taskList empty.
                                if (taskList.size() < 1) {
                                    recycleDepartment.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                }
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
     * Created in the field initializer, so it exists before initRecyclerView attaches it and
     * before the department callback fills it.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<CurrencyBean, BaseViewHolder>(R.layout.item_department_list) {
        @Override
        protected void convert(BaseViewHolder helper, CurrencyBean currencyBean) {
            TextView name = helper.getView(R.id.tv_name);

            String count = "";
            //管理员 或者 关闭客户保护的时候显示数量
            if (AccountManager.getCurrentUser().isIs_true_store() || !isMsgProtect || (isMsgProtect && mUser.getId().equals(currencyBean.getManager_id()))) {
                count = " (" + currencyBean.getMember_count() + ") ";
            }


            // Example: department "Sales" with 5 members, count allowed and the "isJIARUI" flag
            // false, shows "Sales (5) ". With 0 members, or when the flag is true, only the name
            // is shown.
            if (currencyBean.getMember_count() > 0) {
                if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                    name.setText(currencyBean.getName());
                } else {
                    name.setText(currencyBean.getName() + count);
                }
            } else {
                name.setText(currencyBean.getName());
            }
            RelativeLayout rlGroup = helper.getView(R.id.rl_group);
            SwipeRevealLayout layout = helper.getView(R.id.swipeRevealLayout);
            TextView delete = helper.getView(R.id.tv_delete);
            TextView edit = helper.getView(R.id.tv_edit);
            TextView set = helper.getView(R.id.tv_set_manager);
            // The set-manager button is hidden and swiping is locked, so the delete and edit
            // actions cannot be revealed on this screen.
            set.setVisibility(View.GONE);
            layout.setLockDrag(true);
            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the member list for the tapped department. A TASK_TO_DEPARTMENT_SELECT
                    // event, handled below, pops this screen.
                    getSupportDelegate().start(TaskToDepartmentListDelegate.newInstance(currencyBean));
                }
            });
        }
    };


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);

        rvList.setAdapter(mAdapter);
        rvList.addOnItemTouchListener(TaskToItemListener.create(this));

        // A one-column grid lays departments out as a single list, separated by 1dp dividers in
        // the main background colour.
        recycleDepartment.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycleDepartment.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        recycleDepartment.setAdapter(groupAdapter);
    }


    @Override
    public void onDestroyView() {
        // Unregistered before super so events stop arriving once the view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // A switch on a String throws NullPointerException if the event type is null.
        switch (messageEvent.getType()) {
            case "TASK_TO_SELECT":
                // The event object must be a String (or null), otherwise the cast throws. Empty
                // text hides the selection label.
                String name = (String) messageEvent.getObj();
                if (!TextUtils.isEmpty(name)) {
                    tvSelect.setText(name);
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                break;

            case "TASK_TO_DEPARTMENT_SELECT":
                getSupportDelegate().pop();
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
            // Requires a selected row. Without one a toast is shown and the screen stays open.
            case R.id.tv_sure:
                TaskInfoBean bean = getSelectBean();
                if (bean == null) {
                    ToastUtils.showLong("请选择要指派的好友");
                } else {
                    finishDelegate();
                    EventBus.getDefault().post(new MessageEvent("TASK_TO_FRIEND", bean));
                }
                break;
        }
    }

    /**
     * Returns the first row whose isSelect is true, scanning the adapter's data in order. In add
     * mode that can be the self row. Returns null when nothing is selected.
     */
    private TaskInfoBean getSelectBean() {
        for (TaskInfoBean item :
                mAdapter.getData()) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }
}
