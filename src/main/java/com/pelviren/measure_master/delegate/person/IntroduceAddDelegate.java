/*
 * Lists the account's friends in a RecyclerView. onBindView loads the full list, and the keyboard
 * search action reloads the same endpoint with a keyword. Both loads drop entries without account2
 * and then replace the contents of taskList in place, so the adapter, which holds that same list,
 * shows the change after notifyDataSetChanged. The selected count arrives as an
 * OPERATOR_MULTIPLE_PEOPLE EventBus event and is written to tvCount, which onBindView hides.
 * Cancel pops the screen, and sure only resets the counter.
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
import com.pelviren.measure_master.clicklistener.PeopleoppoMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TransferInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceAddDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private TransferToAdapter mAdapter;
    /**
     * Shared with the adapter and changed only through clear and addAll, never reassigned, so the
     * adapter keeps seeing the current data.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();
    /**
     * Holds the last count received from the event; a successful search and the sure button reset
     * it to 0.
     */
    private int mCount = 0;

    public static ISupportFragment newInstance() {
        Bundle bundle = new Bundle();
        IntroduceAddDelegate delegate = new IntroduceAddDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_member_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The isRegistered guard keeps a rebuilt view from registering an instance that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Hidden right after initView, although the event handler and the search still update its
        // text.
        tvCount.setVisibility(View.GONE);
        initRecyclerView();
        initData();
        getFriendList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, again in onBindView when a view is recreated, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        getArguments();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; returning false for other actions lets
                // the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String s = etSearch.getText().toString().trim();
                    doSearch(s);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索好友引荐
     *
     * @param key
     */
    private void doSearch(String key) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // An empty key leaves out the keyword parameter, which makes the request the same as
        // getFriendList.
        if (!TextUtils.isEmpty(key)) map.put("keyword", key);

        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The count resets before the success check, so it returns to 0 even when
                        // the server reports a failure.
                        mCount = 0;
                        tvCount.setText("已选择" + mCount + "人");
                        if (response.isSuccessful()) {
                            List<TransferInfoBean> list = JSONArray.parseArray(response.getObj(), TransferInfoBean.class);
                            filterList(list);
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes entries in place and steps i back after each removal, so the element that shifts
     * into index i is checked as well; for example A, null, null, B (by account2) ends as A, B.
     */
    private void filterList(List<TransferInfoBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAccount2() == null) {//去掉没有 account2 的项
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        // The touch listener receives this screen; selection counts then reach onMessageEvent
        // through OPERATOR_MULTIPLE_PEOPLE.
        mRecyclerView.addOnItemTouchListener(PeopleoppoMultipleItemListener.create(this));
    }

    private void initData() {
        tvCount.setText("已选择" + mCount + "人");
    }

    /**
     * 获取好友
     */
    private void getFriendList() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            List<TransferInfoBean> list = JSONArray.parseArray(response.getObj(), TransferInfoBean.class);
                            filterList(list);
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "OPERATOR_MULTIPLE_PEOPLE":
                // The event object carries the current selection count as an Integer, and it
                // replaces mCount instead of adding to it.
                mCount = (int) messageEvent.getObj();
                tvCount.setText("已选择" + mCount + "人");

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onBindView, so a recreated view registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:

                // Sure sends no request and does not navigate; it only resets the count.
                mCount = 0;
                break;
        }
    }
}
