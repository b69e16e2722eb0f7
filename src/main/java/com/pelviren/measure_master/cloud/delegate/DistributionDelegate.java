/*
 * Shows an agent's store accounts as a paged list, with summary counters and filters for owning
 * account, renewal status and search text. getData builds a query from the current filters and
 * page, then appends the results to homeList and updates the adapter. The refresh listener starts
 * every reload from page 1, and spinner changes, search and becoming visible all start a refresh.
 * The load-more listener asks for the next page only while hasNext is set. getAccountList fills
 * the account spinner behind two local entries. getTopData fills the four counters, and onClick
 * handles back, QR code, add and cash.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AccountListAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.ClientAdapter;
import com.pelviren.measure_master.cloud.bean.AccountListBean;
import com.pelviren.measure_master.cloud.bean.ClientBean;
import com.pelviren.measure_master.cloud.bean.DistributionBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.QRCodeDialogMine;
import com.pelviren.measure_master.util.image.QRCodeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class DistributionDelegate extends LatteDelegate {

    @BindView(R.id.already_account)
    TextView alreadyAccount;
    @BindView(R.id.succeed_num)
    TextView succeedNum;
    @BindView(R.id.fail_num)
    TextView failNum;
    @BindView(R.id.revenue)
    TextView revenue;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    private String account_keyword;
    /**
     * Account filter: empty means no fenxiao_account_id is sent. The account spinner sets it.
     */
    private String fenxiao_account_id = "";
    /**
     * Renewal filter: -1 means the parameter is left out, and 0 or 1 are sent as given. The status
     * spinner sets it.
     */
    private int has_renew = -1;
    private ClientAdapter clientAdapter;
    /**
     * Accumulates every loaded page. A refresh clears it, and a load-more appends to it.
     */
    private List<ClientBean.DataDTO> homeList = new ArrayList<>();
    /**
     * Set from the size of the last successful page and checked by the load-more listener.
     */
    private boolean hasNext = false;

    /**
     * The last page loaded successfully. getData writes it only when a response succeeds.
     */
    private int page = 1;
    /**
     * The account spinner's data: two local entries, followed by the accounts returned by
     * getAccountList.
     */
    private List<AccountListBean> accountListBeanList = new ArrayList<>();
    @Override
    public Object setLayout() {
        return R.layout.distribution_delegate;
    }

    @Override
    public void onSupportVisible() {
        // Each time the delegate becomes visible, the list reloads from page 1 and the counters
        // are fetched again.
        mRefreshLayout.autoRefresh();
        getTopData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The first local entry has a name and no id. The spinner listener checks for this name
        // and clears the account filter.
        AccountListBean accountListBean = new AccountListBean();
        AccountListBean.AgencyDTO dto = new AccountListBean.AgencyDTO();
        dto.setName("全部人员");
        accountListBean.setAgency(dto);
        AccountListBean accountListBeanMe = new AccountListBean();
        AccountListBean.AgencyDTO dtoMe = new AccountListBean.AgencyDTO();
        // The second local entry carries the current user's id, so selecting it filters by the
        // user's own account.
        dtoMe.setName("我");
        dtoMe.setId(AccountManager.getCurrentUser().getId());
        accountListBeanMe.setAgency(dtoMe);
        accountListBeanList.add(accountListBean);
        accountListBeanList.add(accountListBeanMe);
        // The two local entries are added before the request is sent, so server accounts always
        // follow them in the spinner.
        getAccountList();
        getClientList();
        // The adapter must exist before any refresh fires, because the refresh and getData
        // callbacks call clientAdapter.
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh throws away all loaded items and restarts from page 1 with the current
                // search text and filters.
                homeList.clear();
                page = 1;
                getData(page,searchEdit.getText().toString(),fenxiao_account_id,has_renew);
                // Notifying here, before the reply arrives, empties the visible list right away.
                clientAdapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 1 with hasNext set, this requests page 2. Without a next page, the
                // footer is closed with no request.
                if (hasNext) {
                    getData(page + 1,searchEdit.getText().toString(),fenxiao_account_id,has_renew);

                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes accountListBeanList directly, since the spinner's adapter
                // is built from that list.
                String s =accountListBeanList.get(position).getAgency().getName();
                Log.e("AAAA","s:"+s);
if (s.equals("全部人员")){
    fenxiao_account_id = "";
}else {
    fenxiao_account_id = accountListBeanList.get(position).getAgency().getId();

}
                // autoRefresh runs the refresh listener, so a new filter always reloads from page
                // 1.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 clears the renewal filter, and positions 1 and 2 map to 0 and 1. Any
                // other position leaves has_renew as it was.
                switch (i){
                    case 0:
                        has_renew = -1;
                        break;
                    case 1:
                        has_renew = 0;
                        break;
                    case 2:
                        has_renew = 1;
                        break;
                }
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search key is handled. Non-empty text hides the keyboard, and empty
                // text shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!searchEdit.getText().toString().equals("")){
                        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                2);
                    }else {
                        ToastUtils.showShort("请输入文字后搜索");
                    }
                    // The search refreshes either way and reads the text again in onRefresh, so
                    // empty text drops the keyword filter.
                    mRefreshLayout.autoRefresh();
                    return true;
                }

                // Returning false leaves other editor actions to their default handling.
                return false;
            }
        });
    }

    /**
     * The page argument is the page to request. The page field is only updated from it once the
     * response succeeds.
     */
    private void getData(int page,String account,String id,int has_renew) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("with_paginate", "1");
        params.put("page", page);
        // Empty strings and -1 leave their parameter out, so only active filters reach the server.
        if (!account.equals("")) {
            params.put("account_keyword",account);
        }
        if (!id.equals("")) {
            params.put("fenxiao_account_id",id);
        }
        if(has_renew != -1){
            params.put("has_renew",has_renew);
        }

        RestClient.builder()
                .url("/api/account/fenxiao/store_account_list")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity filtered) {
                        // When isDestory is set, the callback returns before touching views, and
                        // the refresh indicators are not finished either.
                        if (isDestory) {
                            return;
                        }

                        Log.e("111", String.valueOf(filtered.getObj()));
                        if (filtered.isSuccessful()) {
                            ClientBean homeBean = JSONObject.parseObject(filtered.getObj(), ClientBean.class);
                            Log.e("AAAA", "homeBean:" + homeBean.getData().size());

                            // a full page of 15 means more may follow
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            }else{
                                hasNext = false;
                            }
                            // New items are appended. With 15 items hasNext becomes true; with 7
                            // it becomes false, and the next load-more only closes the footer.
                            homeList.addAll(homeBean.getData());
                            // Starting from page 1, a load-more requests page 2 and stores 2 here.
                            // If that request fails, page stays 1 and the next pull asks for page
                            // 2 again.
                            DistributionDelegate.this.page = page;
                            clientAdapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful entity leaves the list and page unchanged and shows
                            // its message.
                            ToastUtils.showLong(filtered.getMsg());

                        }
                        // Both indicators are finished, because the same callback serves refresh
                        // and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // The failure and error paths only stop the indicators, so the list, page
                        // and hasNext keep their values.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();

    }

    private void getClientList() {

    }

    private void initRecyclerView() {
        clientAdapter = new ClientAdapter();
        // getData appends to homeList and then calls notifyDataSetChanged, so the adapter is given
        // that same list here.
        clientAdapter.setNewData(homeList);

        dataRc.setLayoutManager(new LinearLayoutManager(getContext()));
        dataRc.setAdapter(clientAdapter);
    }

    /**
     * Server accounts are appended after the two local entries, and only then is the spinner
     * adapter set. A null body leaves the spinner without an adapter.
     */
    private void getAccountList() {
        RestClient.builder()
                .url("/api/account/fenxiao/fenxiao_account_list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity filtered) {
                        if (filtered.isSuccessful()) {
                            Log.e("AAAA", "entity:" + filtered.getObj());
                            if (filtered.getObj() == null) {
                                return;
                            }
                          List<AccountListBean> accountListBeanList1 = JSONArray.parseArray(filtered.getObj(), AccountListBean.class);
                          accountListBeanList.addAll(accountListBeanList1);
                            Log.e("1527aaaa", "accountListBeanList:" + accountListBeanList.size());
                            spinner.setAdapter(new AccountListAdapter(accountListBeanList, getSupportDelegate().getActivity()));
                        }

                    }
                }).build().get();
    }
    /**
     * Fetches the summary statistics and writes them into the four counters. A null body leaves
     * the counters as they were.
     */
    private void getTopData() {
        RestClient.builder()
                .url("/api/account/fenxiao/stat")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity filtered) {
                        if (filtered.isSuccessful()) {
                            Log.e("AAAA", "entity:" + filtered.getObj());
                            if (filtered.getObj() == null) {
                                return;
                            }
                        DistributionBean distributionBean = JSONObject.parseObject(filtered.getObj(), DistributionBean.class);
                        alreadyAccount.setText(String.valueOf(distributionBean.getAll_account_count()));
                            succeedNum.setText(String.valueOf(distributionBean.getRenew_count()));
                            failNum.setText(String.valueOf(distributionBean.getUn_renew_count()));
                            // The revenue is shown as a yen sign followed by the income value as
                            // returned.
                            revenue.setText("¥"+distributionBean.getIncome());

                        }

                    }
                }).build().get();
    }

    @OnClick({R.id.iv_back, R.id.rl_qr_code, R.id.add_btn, R.id.cash_btn})
    public void onClick(View view) {
        // The shared click handler for the four views bound in the view binding, chosen by view
        // id.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_qr_code:

                // The QR code appears only when the current user has factory info. Otherwise the
                // click does nothing.
                if (AccountManager.getCurrentUser().getFactory_info() != null) {

                    // registration link depends on which backend the app talks to
                    String content = "";
                    // The registration link is chosen by comparing the configured main host with
                    // two known hosts. It carries the factory id and the current user's id as
                    // query parameters.
                    if (HttpAPI.MAIN_HOST.equals("http://dev-api.example/")) {

                        content = "http://test-h5.example/register-measure?factoryId=" + AccountManager.getCurrentUser().getFactory_info().getFactory_id() + "&accountId=" + AccountManager.getCurrentUser().getId();

                    }else if (HttpAPI.MAIN_HOST.equals("http://api.example/")){
                        content = "http://h5.example/register-measure?factoryId=" + AccountManager.getCurrentUser().getFactory_info().getFactory_id() + "&accountId=" + AccountManager.getCurrentUser().getId();

                    }


                    // The link is encoded as an 800 by 800 bitmap in black on white and shown in a
                    // dialog.
                    Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(content, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, null, 0.2F);

                    QRCodeDialogMine.Companion.create(requireContext()).showDialog(mBitmap);
                }
                break;
            case R.id.add_btn:
                // Starting a new delegate pushes it above this one, and the back button pops this
                // delegate.
                getSupportDelegate().start(new AddAccountDelegate());
                break;
            case R.id.cash_btn:
                getSupportDelegate().start(new CashDelegate());
                break;
        }
    }
}
