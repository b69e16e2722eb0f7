/*
 * Lists the account roles fetched from the server and lets the user open one or start creating a
 * new one. A pull-to-refresh gesture, the first lazy display, and an ACCOUNT_ROLE_REFRESH event on
 * the EventBus all go through onRefresh. onRefresh issues a GET and puts the parsed roles into the
 * adapter, or shows the empty view. The screen registers with EventBus in onBindView and
 * unregisters in onDestroyView, so events only arrive while its views exist.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerRoleDelegate extends LatteDelegate implements OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private int mPageNum = 1;
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(140)
                    .dontAnimate();

    /**
     * Backing list given to the adapter; each non-empty refresh clears and refills this same
     * instance rather than replacing it.
     */
    private List<CurrencyBean> list = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_role_department;
    }

    /**
     * Passes an empty argument bundle; the screen needs no input because it always loads the full
     * role list.
     */
    public static AccountManagerRoleDelegate newInstance() {
        Bundle args = new Bundle();
        AccountManagerRoleDelegate fragment = new AccountManagerRoleDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers with the bus and wires the listener and adapter here, so they are ready when
     * onLazyInitView later starts the first refresh.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initView();
        setListener();
        initRecyclerView();
    }


    private void initView() {
        // The title is fixed here because the layout is shared with other screens.
        tvTitle.setText("角色管理");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Waits 200 ms, then shows the refresh animation and calls onRefresh through the listener
        // set in setListener.
        mRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Separates rows with a 1 dp line drawn in the main background colour.
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(roleAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * EventBus delivers every MessageEvent to this method and to onEventMessage; no case here
     * changes any state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "ACCOUNT_ROLE_REFRESH":
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, so later events cannot reach a destroyed
        // refresh layout.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back,R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                // Passing null opens the role editor with no existing role, whereas the role-list
                // screen passes its current role.
                getSupportDelegate().start(AccountManagerAddRoleDelegate.newInstance(null));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        switch (event.getType()) {
            case "ACCOUNT_ROLE_REFRESH":
                // Other screens post this event after changing roles, such as the role-list screen
                // after a delete, so the list reloads whenever this screen still exists.
                mRefreshLayout.autoRefresh(200);
                break;
            default:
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RestClient.builder()
                .url("/api/account/account-role")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response can arrive after the view is gone; returning early avoids
                        // touching destroyed views.
                        if(isDestory){
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // The response object is parsed as a JSON array of roles; a null or
                            // empty result falls through to the empty view.
                            List<CurrencyBean> beanList  = JSONArray.parseArray(responseEntity.getObj(), CurrencyBean.class);
                            if (beanList != null && beanList.size() > 0) {
                                // Clears and then refills the list so that a refresh replaces the
                                // old rows instead of adding to them.
                                list.clear();
                                list.addAll(beanList);
                                llEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                roleAdapter.setNewData(list);
                            } else {
                                // The old adapter data is kept but hidden, so a later non-empty
                                // refresh replaces it.
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }).build().get();

    }


    /**
     * Built as a field initializer, so it exists before onBindView hands it to the RecyclerView.
     */
    final BaseQuickAdapter roleAdapter = new BaseQuickAdapter<CurrencyBean, BaseViewHolder>(R.layout.item_department_list) {
        @Override
        protected void convert(BaseViewHolder helper, final CurrencyBean currencyBean) {
            // A null row is left blank instead of failing on getName.
            if (currencyBean == null) {
                return;
            }
            TextView tvName = helper.getView(R.id.tv_name);
            RelativeLayout rlGroup = helper.getView(R.id.rl_group);
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            tvName.setText(currencyBean.getName());
            // Locks the swipe layout so the row cannot be dragged open and reacts only to taps.
            swipeRevealLayout.setLockDrag(true);

            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the accounts of the tapped role, passing its bean through the new
                    // screen's arguments.
                    getSupportDelegate().start(AccountManagerRoleListDelegate.newInstance(currencyBean));
                }
            });
        }
    };

}
