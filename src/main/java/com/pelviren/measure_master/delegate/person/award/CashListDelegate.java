/*
 * Fetches the withdrawal history with a GET to the same endpoint CashDelegate posts to, and shows
 * it as a vertical list or, when nothing comes back, as an empty-state view. onBindView sets up
 * the RecyclerView and its adapter. onLazyInitView then sends the request, and its success
 * callback parses the JSON body into historyBeanList and passes it to the adapter through setData.
 * The only click handler is on the back button, which pops this screen.
 */
package com.pelviren.measure_master.delegate.person.award;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AwardListAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.AwardHistoryBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

/**
 * 提现历史
 */
public class CashListDelegate extends LatteDelegate {

    @BindView(R.id.rl_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    private AwardListAdapter awardListAdapter;
    /**
     * Parsed history items, replaced on each successful response and null until the first parse.
     */
    private List<AwardHistoryBean> historyBeanList;

    @Override
    public Object setLayout() {
        return R.layout.delegate_cash_list;
    }

    /**
     * The arguments Bundle is empty because this screen reads no arguments.
     */
    public static CashListDelegate newInstance() {
        Bundle args = new Bundle();
        CashListDelegate fragment = new CashListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 初始化数据
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("/api/account/withdrawals")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity params) {
                        String dsd = params.getObj();
                        // Bodies that are empty, "{}" or "[]" go straight to the empty-state view.
                        if (!TextUtils.isEmpty(dsd) && !dsd.equals("{}") && !dsd.equals("[]")) {
                            if (isDestory) {
                                return;
                            }
                            if (params.isSuccessful()) {
                                // Gson needs a TypeToken here because a plain List class would
                                // lose the element type and produce untyped maps instead of
                                // AwardHistoryBean objects.
                                historyBeanList = GsonUtil.getGson().fromJson(params.getObj(), new TypeToken<List<AwardHistoryBean>>(){}.getType());
                                // A null result or a JSON list with no items also shows the empty
                                // state instead of an empty list.
                                if (historyBeanList != null && historyBeanList.size() > 0) {
                                    awardListAdapter.setData(historyBeanList);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a non-successful result the server message is shown and the
                                // views stay as they were.
                                ToastUtils.showLong(params.getMsg());
                            }
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            llEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        // Layout manager subclass that always reports vertical scrolling as possible.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not take part in a scrolling parent's
        // nested-scroll handling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created with the field's current value, and content arrives later through
        // setData in the request callback.
        awardListAdapter = new AwardListAdapter(this, getContext(), historyBeanList);
        mRecyclerView.setAdapter(awardListAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
