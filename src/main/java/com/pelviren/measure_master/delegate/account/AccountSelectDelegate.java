/*
 * Lets the user pick roles or departments for an account from a list loaded from the server, and
 * hands the picks back over EventBus. newInstance stores a type (0 for roles, 1 for departments)
 * and the beans already chosen in the fragment arguments, and onCreate reads them back. onBindView
 * sets the title and builds the adapter over taskList, and onLazyInitView then fetches the list.
 * Fetched beans whose id matches an earlier pick start selected. Confirming collects the selected
 * beans from the adapter, closes the screen and posts them with the type, so the receiver can tell
 * roles from departments.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AccountAdapter;
import com.pelviren.measure_master.clicklistener.AccountItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSelectDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * This is the adapter's own backing list, so filling it and calling notifyDataSetChanged is
     * how rows appear. It is never cleared, so each successful load appends to it.
     */
    private List<CurrencyBean> taskList = new ArrayList<>();
    /**
     * Beans chosen earlier, read from the arguments. They are used only to preselect rows and are
     * not updated when rows are tapped.
     */
    private List<CurrencyBean> selectList = new ArrayList<>();
    private AccountAdapter mAdapter;
    /**
     * 0 loads roles and 1 loads departments. Any other value gets the department title but sends
     * no request.
     */
    private int type;

    public static AccountSelectDelegate newInstance(int type, List<CurrencyBean> list) {
        Bundle args = new Bundle();
        AccountSelectDelegate fragment = new AccountSelectDelegate();
        args.putInt("type", type);
        // The cast needs the caller's list to implement Serializable, as ArrayList does. Otherwise
        // it throws ClassCastException here; a null list passes through.
        args.putSerializable("list", (Serializable) list);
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
        // Assumes the fragment was built through newInstance. Without arguments, the next line
        // dereferences null.
        Bundle args = getArguments();
        type = args.getInt("type");
        selectList = (List<CurrencyBean>) args.getSerializable("list");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView. EventBus throws if the same object is
        // registered twice, so binding again without that teardown would fail.
        EventBus.getDefault().register(this);

        if (type == 0) {
            tvTitle.setText("选择角色");
        } else {
            tvTitle.setText("选择部门");
        }

        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initData() {
        // The two branches differ only in the endpoint they call.
        if (0 == type) {
            RestClient.builder()
                    .url("/api/account/account-role")
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The response path uses mAdapter, which initRecyclerView creates, so
                            // it relies on onBindView having run before initData.
                            if (entity.isSuccessful()) {
                                List<CurrencyBean> list = JSONArray.parseArray(entity.getObj(), CurrencyBean.class);
                                if (list != null && list.size() > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    taskList.addAll(list);
                                    // Preselection by id: if the fetched ids are 1, 2 and 3 and
                                    // the earlier pick holds id 2, only the bean with id 2 starts
                                    // checked. This costs one comparison per fetched bean per
                                    // earlier pick.
                                    if (selectList != null && selectList.size() > 0) {
                                        for (CurrencyBean cb : taskList) {
                                            for (CurrencyBean sb : selectList) {
                                                if (cb.getId() == sb.getId()) {
                                                    cb.setSelect(true);
                                                }
                                            }
                                        }
                                    }

                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A null or empty parse result hides the list instead of
                                    // leaving a blank list on screen.
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // Shows the server's message when the response reports failure.
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();

        } else if (1 == type) {
            RestClient.builder()
                    .url("/api/account/account-department")
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                List<CurrencyBean> list = JSONArray.parseArray(entity.getObj(), CurrencyBean.class);
                                if (list != null && list.size() > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    taskList.addAll(list);
                                    if (selectList != null && selectList.size() > 0) {
                                        for (CurrencyBean cb : taskList) {
                                            for (CurrencyBean sb : selectList) {
                                                if (cb.getId() == sb.getId()) {
                                                    cb.setSelect(true);
                                                }
                                            }
                                        }
                                    }

                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AccountAdapter(R.layout.item_role_department, taskList);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are handled by the listener that AccountItemListener builds around this
        // delegate.
        mRecyclerView.addOnItemTouchListener(AccountItemListener.create(this));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The PROJECTDETAIL_JOIN case takes no action. The method still supplies the @Subscribe
        // method that EventBus requires before it will register this class.
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_JOIN":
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
                // This local list shadows the field. It is rebuilt from the adapter's selection
                // flags at the moment of the tap, not taken from the arguments.
                List<CurrencyBean> selectList = getSelectBean();
                finishDelegate();

                // The type travels with the list, so one subscriber can handle both roles and
                // departments under the same event name.
                EventBus.getDefault().post(new MessageEvent("ACCOUNT_SELECT_ROLE_DEPARTMENT", selectList, type));
                break;
        }
    }

    /**
     * Returns a new list of the selected beans in display order, empty when none are selected. The
     * entries are the adapter's own bean objects, not copies.
     */
    private List<CurrencyBean> getSelectBean() {
        List<CurrencyBean> selectList = new ArrayList();
        for (CurrencyBean section : mAdapter.getData()) {
            if (section.isSelect()) {
                selectList.add(section);
            }
        }
        return selectList;
    }
}
