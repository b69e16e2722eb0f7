/*
 * Shows a pull-to-refresh list of departments loaded from "/api/account/account-department", with
 * a back button and an add button. newInstance stores a list in the arguments, and onBindView
 * copies it into currencyList before wiring the views. onLazyInitView starts an automatic refresh,
 * which calls onRefresh; that request parses the JSON into CurrencyBean objects, replaces
 * currencyList and hands it to the adapter, or shows the empty view when nothing comes back. The
 * fragment is registered on EventBus from onBindView until onDestroyView, and an
 * ACCOUNT_DEPARTMENT_REFRESH event reruns the same refresh. Tapping a row starts
 * AccountManagerDepartmentListDelegate for that row's item.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.model.MessageEvent;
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

public class AccountManagerDepartmentDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Request parameters; onRefresh replaces it with a new empty map each time, so no parameters
     * are added in the shown code.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    /**
     * Backing list for the adapter. The same instance is passed to setNewData, so the clear and
     * addAll in onRefresh change the adapter's data directly.
     */
    private List<CurrencyBean> currencyList = new ArrayList<>();

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

        .placeholder(R.drawable.default_avatar)
        .override(140)
        .dontAnimate();

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_role_department;
    }

    public static AccountManagerDepartmentDelegate newInstance(List<CurrencyBean> list) {
        Bundle args = new Bundle();
        AccountManagerDepartmentDelegate fragment = new AccountManagerDepartmentDelegate();
        // The cast requires the runtime list to implement Serializable (ArrayList does), or a
        // ClassCastException is thrown here.
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once and both @Subscribe methods receive events only while the view exists.
        EventBus.getDefault().register(this);
        // Unchecked cast back from the Bundle; it replaces the empty list created at the field.
        // The adapter is not given this list until a refresh succeeds with data.
        currencyList = (List<CurrencyBean>)getArguments().getSerializable("list");
        initView();
        setListener();
        initRecyclerView();
    }

    private void initView() {
        tvTitle.setText("部门管理");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Waits 200 ms, then shows the refresh header and calls onRefresh through the listener
        // that setListener installed during onBindView.
        mRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        // A span count of 1 makes this a single-column list.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(manager);
        // Draws a 1 dp divider in the main background colour between rows.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(currencyAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off because one request returns the whole department list.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        switch (event.getType()){

        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back://返回
                getSupportDelegate().pop();
                break;
            case R.id.iv_add://添加
                // Opens the add-department screen with both arguments null. Any change made there
                // can reach this list only through an ACCOUNT_DEPARTMENT_REFRESH event.
                getSupportDelegate().start(AccountManagerAddDepartmentDelegate.newInstance(null, null));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent){
        String type = messageEvent.getType();
        switch (type){
            case "ACCOUNT_DEPARTMENT_REFRESH":
                // Uses the same 200 ms delayed refresh as the first load, so a single code path
                // reloads the list.
                mRefreshLayout.autoRefresh(200);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        map = new WeakHashMap<>();
        RestClient.builder()
                .params(map)
                .url("/api/account/account-department")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Ends the header animation as failed. The list and the empty view keep
                        // their previous state.
                        refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseObj) {
                        if (responseObj.isSuccessful()) {
                            // Finishes the same layout as the refreshLayout parameter, because
                            // this fragment is that layout's only refresh listener.
                            mRefreshLayout.finishRefresh(true);
                            List<CurrencyBean> newList = JSONArray.parseArray(responseObj.getObj(), CurrencyBean.class);
                            // A null or empty parse result shows the empty view and hides the
                            // list. The previous contents of currencyList are kept but not shown.
                            if(newList != null && newList.size()>0){
                                currencyList.clear();
                                currencyList.addAll(newList);
                                llEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                currencyAdapter.setNewData(currencyList);
                            }else{
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }).build().get();
    }


    //列表适配器
    BaseQuickAdapter currencyAdapter = new BaseQuickAdapter<CurrencyBean, BaseViewHolder>(R.layout.item_department_list) {

        // Binds one department row: its name, whether the set-manager label is shown, and a click
        // that opens that department.
        @Override
        protected void convert(BaseViewHolder helper, CurrencyBean item) {
            TextView tvName = (TextView) helper.getView(R.id.tv_name);


            if (item == null) {
                return;
            }
            RelativeLayout rlGroup = (RelativeLayout) helper.getView(R.id.rl_group);
            TextView tvSetManager = (TextView) helper.getView(R.id.tv_set_manager);
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            // Locking drag stops the row from being swiped open, so the hidden side of the reveal
            // layout stays closed.
            swipeRevealLayout.setLockDrag(true);
            // The set-manager label appears only when manager_id is null or empty, meaning no
            // manager is assigned.
            if(!TextUtils.isEmpty(item.getManager_id())){
                tvSetManager.setVisibility(View.GONE);
            }else{
                tvSetManager.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getName());

            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows rather than an earlier one.
            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSupportDelegate().start(AccountManagerDepartmentListDelegate.newInstance(item));
                }
            });



        }
    };
}
