/*
 * Lets the user choose friends to add to a project as managers or participants. The arguments
 * carry type and the current managerList and participantList. The friend list comes from
 * api/account/friends: filterList drops rows with no account2, and filter drops anyone whose
 * account2_id already appears in either list. Each "OPERATOR_MULTIPLE_PEOPLE" event updates the
 * selection count shown in tvCount. On confirm, getSelectBean gathers the selected ids and posts
 * them to /api/account/project-members; on success it posts "MEMBER_SETTING_REFRESH" and pops.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TransferToAdapter;
import com.pelviren.measure_master.clicklistener.PeopleAddMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TransferInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加成员
 */

public class ProjectMemberAddDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * Rows shown by the adapter; each load clears and refills this list in place before calling
     * notifyDataSetChanged.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();
    private List<AccountBean> managerList = new ArrayList<>();
    private List<AccountBean> participantList = new ArrayList<>();
    private TransferToAdapter mAdapter;
    /**
     * 1 sends the chosen ids as manager_id entries and 2 as participant_id entries.
     */
    private int type;
    /**
     * Selected-row count, shown as "已选择N人"; the value comes from EventBus, not from counting rows
     * here.
     */
    private int mCount = 0;

    /**
     * The lists are cast to Serializable, so callers must pass a serializable implementation such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static ISupportFragment newInstance(int type, List<AccountBean> managerList, List<AccountBean> participantList) {
        Bundle bundle = new Bundle();
        ProjectMemberAddDelegate fragment = new ProjectMemberAddDelegate();
        bundle.putInt("type", type);
        bundle.putSerializable("managerList", (Serializable) managerList);
        bundle.putSerializable("participantList", (Serializable) participantList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_member_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initRecyclerView();
        // initData needs tvCount bound, and it shows a count of zero before any load.
        initData();
        getFriendList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        final Bundle bundle = getArguments();
        type = bundle.getInt("type");
        // Unchecked casts; the filter step iterates both lists without null checks.
        managerList = (List<AccountBean>) bundle.getSerializable("managerList");
        participantList = (List<AccountBean>) bundle.getSerializable("participantList");
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String text = etSearch.getText().toString().trim();
                    doSearch(text);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void doSearch(String text) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(text)) {
            params.put("keyword", text);
        }
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The count resets before the success check, so the label reads zero even
                        // when the search fails.
                        mCount = 0;
                        tvCount.setText("已选择" + mCount + "人");
                        if (entity.isSuccessful()) {
                            List<TransferInfoBean> taskList_temp = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            // filterList trims the parsed list in place before its rows are copied
                            // into taskList.
                            filterList(taskList_temp);
                            taskList.clear();
                            if (taskList_temp != null && taskList_temp.size() > 0) {
                                taskList.addAll(taskList_temp);
                            }
                            // filter returns the list it was given, so taskList stays the same
                            // object the adapter was built over.
                            taskList = ProjectMemberAddDelegate.this.filter(taskList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes rows whose account2 is null, in place. After each removal, i is stepped back so the
     * element shifted into that slot is checked too. Example: [a, null, null, b] ends as [a, b].
     */
    private void filterList(List<TransferInfoBean> taskList) {
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).getAccount2() == null) {
                    taskList.remove(i);
                    i--;
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(PeopleAddMultipleItemListener.create(this));
    }

    private void initData() {
        tvCount.setText("已选择" + mCount + "人");
    }

    private void getFriendList() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<TransferInfoBean> taskList_temp = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            filterList(taskList_temp);
                            taskList.clear();
                            if (taskList_temp != null && taskList_temp.size() > 0) {
                                taskList.addAll(taskList_temp);
                            }
                            taskList = ProjectMemberAddDelegate.this.filter(taskList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "OPERATOR_MULTIPLE_PEOPLE":
                // The event payload must be an Integer, or this cast throws.
                mCount = (Integer) event.getObj();
                tvCount.setText("已选择" + mCount + "人");
                break;
        }
    }

    /**
     * Collects the ids of current managers and participants, then removes matching rows by
     * account2_id. Example: manager ids [4] and participant ids [6] with rows whose account2_id is
     * 4, 5 and 6 leave only the row with 5.
     */
    private List<TransferInfoBean> filter(List<TransferInfoBean> taskList) {
        if (taskList != null && taskList.size() != 0) {
            List<Object> accountIdList = new ArrayList<>();
            for (AccountBean accountBean : managerList) {
                accountIdList.add(accountBean.getId());
            }
            for (AccountBean accountBean : participantList) {
                accountIdList.add(accountBean.getId());
            }
            for (int i = 0; i < taskList.size(); i++) {
                TransferInfoBean transferInfoBean = taskList.get(i);
                if (accountIdList.contains(transferInfoBean.getAccount2_id())) {
                    taskList.remove(transferInfoBean);
                    // Steps back so the row that moved into index i is not skipped.
                    i--;
                }
            }
        }
        return taskList;
    }

    @OnClick({R.id.btn_sure, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                List<TransferInfoBean> beanList = mAdapter.getData();
                // Guards an empty list first; the second check below catches a list where nothing
                // is selected.
                if (beanList == null || beanList.size() == 0) {
                    ToastUtils.showLong("请选择要添加的人员");
                    return;
                }
                String tos = getSelectBean();
                if (TextUtils.isEmpty(tos)) {
                    ToastUtils.showLong("请选择要添加的人员");
                    return;
                }
                // Example: "7;9" becomes ["7", "9"], and with type 1 the params become
                // manager_id[1]=7 and manager_id[2]=9.
                String[] tos_array = tos.split(";");
                HashMap<String, Object> params = new HashMap<>();
                if (type == 1) {
                    for (int i = 0; i < tos_array.length; i++) {
                        // Indices start at 1, not 0, in the parameter keys.
                        params.put("manager_id[" + (i + 1) + "]", tos_array[i]);
                    }
                } else if (type == 2) {
                    for (int i = 0; i < tos_array.length; i++) {
                        params.put("participant_id[" + (i + 1) + "]", tos_array[i]);
                    }
                }
                RestClient.builder()
                        .loader(getContext())
                        .url("/api/account/project-members")
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    ToastUtils.showLong("添加成功");
                                    EventBus.getDefault().post(new MessageEvent("MEMBER_SETTING_REFRESH", null));
                                    getSupportDelegate().pop();
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
                // The counter resets right after the request is issued, whatever its outcome.
                mCount = 0;
                break;
            case R.id.btn_cancel:
                getSupportDelegate().pop();
                break;
        }
    }

    /**
     * Joins the account2_id of each selected row with ";". Example: ids 3 and 5 give "3;5;",
     * trimmed to "3;5". With no selection, it returns an empty string.
     */
    private String getSelectBean() {
        String to = "";
        List<TransferInfoBean> beanList = mAdapter.getData();
        for (TransferInfoBean infoBean : beanList) {
            if (infoBean.isSelect()) {
                to += infoBean.getAccount2_id() + ";";
            }
        }
        if (!TextUtils.isEmpty(to)) {
            // Strips the trailing separator; this is only done when something was appended.
            to = to.substring(0, to.length() - 1);
        }
        return to;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away; onBindView registers again if the view is
        // rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
