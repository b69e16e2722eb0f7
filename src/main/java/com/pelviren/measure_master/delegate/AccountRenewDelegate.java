/*
 * Shows the current user's accounts in a paged, pull-to-refresh list and lets the user pick
 * accounts to renew. RefreshHandler loads ten rows per page from the accounts endpoint through
 * ReNewAccountConverter. Two listeners change the shared chooseNum and totalPrice: the select-all
 * box recounts every loaded row, and per-row checks from itemListener add or subtract one row;
 * updateUI then shows both. onBindView builds the handler and listener, onLazyInitView attaches
 * the listener to the list, and each onSupportVisible resets the request params and reloads.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.ReNewAccountItemListener;
import com.pelviren.measure_master.converter.ReNewAccountConverter;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;

import java.util.List;
import java.util.WeakHashMap;

public class AccountRenewDelegate extends LatteDelegate {

    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;//账号数量
    @BindView(R.id.checkbox)
    CheckBox checkBox;//全选
    @BindView(R.id.tv_choosed)
    TextView tvChoosed;//已选
    @BindView(R.id.tv_renew_total)
    TextView tvRenewTotal;//续费合计

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Request parameters re-sent to the handler on every visibility change.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private UserProfile mUser;
    private ReNewAccountItemListener itemListener;
    private ReNewAccountConverter reNewAccountConverter;
    private RefreshHandler refreshHandler;

    /**
     * Both counters start at 0 and change only through the two listeners set up in initListener.
     */
    private int chooseNum;//已选个数
    private int totalPrice;//续费总价
    private boolean isAllChecked;//是否勾选了当前全部数据


    @Override
    public Object setLayout() {
        return R.layout.delegate_manager_account_renew;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        mUser = AccountManager.getCurrentUser();
        // create's result is cast back so setOnActionListener can be called on it.
        itemListener = (ReNewAccountItemListener) ReNewAccountItemListener.create(this);
        reNewAccountConverter = new ReNewAccountConverter();
        // Loading starts at page 1 with 10 rows per page.
        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .delegate(this)
                .url("api/account/accounts")
                .dataConverter(reNewAccountConverter)
                .pageSize(10)
                .startNum(1)
                .build();

        initUI();
        initListener();

    }

    private void initListener() {
        // Select-all updates both the converter and every item already loaded, then redraws the
        // list and the selected count and total.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isAllChecked = isChecked;
                //通知适配器
                reNewAccountConverter.setSelected(isAllChecked);
                List<MultipleItemEntity> data = refreshHandler.getData();
                // Recounted from zero over the loaded rows. Example: rows with money "100", "100"
                // and "" give 3 selected and a total of 100+100+0 = 200; unchecking gives 0 and 0.
                chooseNum = 0;
                totalPrice = 0;
                for (int i=0; i<data.size(); i++){
                    // Each row must carry a SubAccountBean under RENEW_ACCOUNT or the cast fails.
                    SubAccountBean bean = (SubAccountBean) data.get(i).getField(MultipleFields.RENEW_ACCOUNT);
                    bean.setSelected(isChecked);
                    if (isChecked) {
                        chooseNum++;
                        totalPrice += getPrice(bean);
                    }
                }
                // Redraws rows so their check marks match the flags just set.
                refreshHandler.notifyDataSetChanged();
                updateUI();
            }
        });


        itemListener.setOnActionListener(new ReNewAccountItemListener.OnActionListener() {
            @Override
            public void onCheck(BaseQuickAdapter adapter, int position, boolean isSelected) {
                SubAccountBean bean = (SubAccountBean) ((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.RENEW_ACCOUNT);
                // Adjusts by one row instead of recounting: selecting a row with money "50" raises
                // the count by 1 and the total by 50, and deselecting reverses both.
                chooseNum += isSelected ? 1 : -1;
                totalPrice += isSelected ? getPrice(bean) : -getPrice(bean);
                updateUI();
            }
        });
    }

    // A row's renewal price, as its money shows it; the main account row has none and counts 0.
    private int getPrice(SubAccountBean bean) {
        // The cast truncates toward zero, so "199.9" counts as 199; a non-numeric money string
        // throws NumberFormatException.
        return TextUtils.isEmpty(bean.getMoney()) ? 0 : (int) Double.parseDouble(bean.getMoney());
    }

    private void initUI() {

        // Shows opened accounts over total accounts from the user profile.
        tvAccountNum.setText("账号数量: "+ mUser.getOpen_count()+"/"+ mUser.getTotal_count());

        // Shows the starting values before any selection.
        updateUI();
    }

    private void updateUI() {
        tvChoosed.setText("已选: "+chooseNum);
        tvRenewTotal.setText("续费合计: "+totalPrice + "元");
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (map != null) {
            // Asks the server for paged results; open_id is added only when the user has one.
            map.put("with_paginate","1");
            String open_id = mUser.getOpen_id();
            if (!TextUtils.isEmpty(open_id)){
                map.put("open_id",open_id);
            }
            refreshHandler.reSetParams(map);
            // Reloads from the first page each time the page becomes visible.
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Scales the spinner and places it between offsets 30 and 300.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    // 初始化 recycler view
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        //分割线颜色
        int color = ContextCompat.getColor(getContext(), R.color.main_background);
        // Rows are separated by a 1dp line in the main background colour.
        mRecyclerView.addItemDecoration(BaseDecoration.create(color, SizeUtils.dp2px(1)));

        // Touch events on rows reach itemListener here, which is how onCheck gets called.
        mRecyclerView.addOnItemTouchListener(itemListener);
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The handler is released before the fragment's own teardown runs.
        if (refreshHandler != null) {
            refreshHandler.destory();
        }
        super.onDestroy();
    }
}
