/*
 * Lists the store accounts signed up through distribution, filtered by a person spinner, a
 * renewal-status spinner and a keyword, with paging through the refresh layout. The person spinner
 * shows two local entries followed by the accounts from getAccountList, and its selected index is
 * read from accountListBeanList. Each filter change only stores a field and calls autoRefresh, so
 * every query goes through the refresh listener, which resets to page 1. getTopData fills the top
 * counters on each visit, and the QR item shows a code built from the user's factory and account
 * ids.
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
import com.pelviren.measure_master.cloud.bean.DistributionChildBean;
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

public class DistributionChildDelegate extends LatteDelegate {


    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Empty when the first spinner entry is chosen; otherwise it holds the agency id of the chosen
     * entry.
     */
    private String fenxiao_account_id = "";
    /**
     * -1 means no renewal filter and keeps has_renew out of the query; 0 and 1 come from the
     * status spinner.
     */
    private int has_renew = -1;
    private ClientAdapter clientAdapter;
    private List<ClientBean.DataDTO> homeList = new ArrayList<>();
    /**
     * True when the last page held 15 items; load-more requests another page only then.
     */
    private boolean hasNext = false;
    /**
     * Last page requested; failed page loads set it back by one.
     */
    private int page = 1;
    /**
     * Spinner source. Indexes 0 and 1 are the local entries added in onBindView, and server
     * entries follow them.
     */
    private List<AccountListBean> accountListBeanList = new ArrayList<>();
    @BindView(R.id.already_account)
    TextView alreadyAccount;
    @BindView(R.id.succeed_num)
    TextView succeedNum;
    @BindView(R.id.fail_num)
    TextView failNum;
    @BindView(R.id.revenue)
    TextView revenue;
    private String account_keyword;


    @Override
    public Object setLayout() {
        return R.layout.distribution_child_delegate;
    }

    @Override
    public void onSupportVisible() {
        // autoRefresh drives the refresh listener, so the list reloads from page 1 on every visit,
        // along with the counters.
        mRefreshLayout.autoRefresh();
        getTopData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The first entry has a name but no id; the person listener recognises it by that name.
        AccountListBean accountListBean = new AccountListBean();
        AccountListBean.AgencyDTO agencyDTO = new AccountListBean.AgencyDTO();
        agencyDTO.setName("全部人员");
        accountListBean.setAgency(agencyDTO);

        // The second entry stands for the current user and carries that user's id.
        AccountListBean accountListBean1 = new AccountListBean();
        AccountListBean.AgencyDTO agencyDTO1 = new AccountListBean.AgencyDTO();
        agencyDTO1.setName("我");
        agencyDTO1.setId(AccountManager.getCurrentUser().getId());
        accountListBean1.setAgency(agencyDTO1);


        // Both are added before getAccountList runs, so fetched accounts land after them and
        // indexes 0 and 1 stay fixed.
        accountListBeanList.add(accountListBean);
        accountListBeanList.add(accountListBean1);
        getAccountList();

        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and resets to page 1, then fetches with the current keyword,
                // person and status fields.
                homeList.clear();
                page = 1;
                getData(page, searchEdit.getText().toString(), fenxiao_account_id, has_renew);
                clientAdapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without hasNext, the indicator is closed and no request is made.
                if (hasNext) {
                    page++;
                    getData(page, searchEdit.getText().toString(), fenxiao_account_id, has_renew);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = accountListBeanList.get(position).getAgency().getName();
                Log.e("AAAA", "s:" + s);
                // Matched by the first entry's name. Choosing it clears the person filter; any
                // other entry supplies its agency id.
                if (s.equals("全部人员")) {
                    fenxiao_account_id = "";
                } else {
                    fenxiao_account_id = accountListBeanList.get(position).getAgency().getId();

                }
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 turns the filter off, and positions 1 and 2 map to 0 and 1; any other
                // position leaves has_renew unchanged.
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only for a non-empty keyword. An empty one shows a
                    // toast, yet the refresh below still runs and reloads without a keyword.
                    if (!searchEdit.getText().toString().equals("")) {
                        //隐藏键盘
                        InputMethodManager in = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        ToastUtils.showShort("请输入文字后搜索");
                    }
                    mRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void getData(int page, String account_keyword, String
            fenxiao_account_id, int has_renew) {
        // Optional filters go into the map only when set, so an unused filter sends no key at all.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("with_paginate", "1");
        param.put("page", page);
        // The current user's id is the default. It is replaced below when a specific person is
        // chosen and stays when the first entry is chosen.
        param.put("fenxiao_account_id", AccountManager.getCurrentUser().getId());
        if (!account_keyword.equals("")) {
            param.put("account_keyword", account_keyword);
        }
        if (!fenxiao_account_id.equals("")) {
            param.put("fenxiao_account_id", fenxiao_account_id);
        }
        if (has_renew != -1) {
            param.put("has_renew", has_renew);
        }
        RestClient.builder()
                .url("/api/account/fenxiao/store_account_list")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            ClientBean homeBean = JSONObject.parseObject(entity.getObj(), ClientBean.class);
                            Log.e("AAAA", "homeBean:" + homeBean.getData().size());
                            // A full page of 15 items is taken to mean another page may follow.
                            if (homeBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            // Appended to homeList, the adapter's own list, which is why a refresh
                            // must clear it first.
                            homeList.addAll(homeBean.getData());
                            clientAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                            // On a failed page load, page is set to one below the requested page;
                            // a failed page 4 leaves page at 3. Page 1 is left as is.
                            if (page > 1) DistributionChildDelegate.this.page = page - 1;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same rollback as an unsuccessful response; both indicators are closed so
                        // the layout does not stay in a loading state.
                        if (page > 1) DistributionChildDelegate.this.page = page - 1;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (page > 1) DistributionChildDelegate.this.page = page - 1;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        // The adapter is given homeList itself, so getData only has to append and notify.
        clientAdapter = new ClientAdapter();
        clientAdapter.setNewData(homeList);
        LinearLayoutManager byTypeGridLayoutManager = new LinearLayoutManager(getContext());
        dataRc.setLayoutManager(byTypeGridLayoutManager);
        dataRc.setAdapter(clientAdapter);
    }

    /**
     * Fetches the people for the person spinner. The spinner has no adapter until this succeeds,
     * and a null body leaves it without one.
     */
    private void getAccountList() {
        RestClient.builder()
                .url("/api/account/fenxiao/fenxiao_account_list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            if (entity.getObj() == null) {
                                return;
                            }
                            // Parsed as a JSON array and appended after the two local entries.
                            List<AccountListBean> accountListBeans = JSONArray.parseArray(entity.getObj(), AccountListBean.class);
                            accountListBeanList.addAll(accountListBeans);
                            Log.e("1527aaaa", "accountListBeanList:" + accountListBeanList.size());
                            // The adapter is built over the whole list, so spinner positions line
                            // up with accountListBeanList indexes.
                            spinner.setAdapter(new AccountListAdapter(accountListBeanList, getSupportDelegate().getActivity()));

                        }
                    }
                }).build().get();
    }

    /**
     * Fills the account total, renewed and not-renewed counters from one stats response; errors
     * and failures go to the shared simple handlers.
     */
    private void getTopData() {
        RestClient.builder()
                .url("/api/account/fenxiao/stat_for_sub")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            if (entity.getObj() == null) {
                                return;
                            }
                            DistributionChildBean distributionChildBean = JSONObject.parseObject(entity.getObj(), DistributionChildBean.class);
                            alreadyAccount.setText(String.valueOf(distributionChildBean.getAll_account_count()));
                            succeedNum.setText(String.valueOf(distributionChildBean.getRenew_count()));
                            failNum.setText(String.valueOf(distributionChildBean.getUn_renew_count()));
                        }
                    }
                }).build().get();
    }

    @OnClick({R.id.iv_back,R.id.rl_qr_code,R.id.cash_btn,R.id.add_btn})
    public void onClick(View view) {
        // Back pops this delegate; cash and add open their screens on top of it.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.cash_btn:
                getSupportDelegate().start(new CashDelegate());
                break;
            case R.id.add_btn:
                getSupportDelegate().start(new AddAccountDelegate());
                break;
            case R.id.rl_qr_code:
                // The QR code is built only when the current user has factory info; otherwise the
                // tap does nothing.
                if (AccountManager.getCurrentUser().getFactory_info() != null){
                    // The encoded content depends on which host HttpAPI.MAIN_HOST equals and
                    // carries the factory id and account id. The bitmap is 800 by 800 pixels,
                    // encoded as UTF-8, black on white.
                    Bitmap qr = QRCodeUtil.createQRCodeBitmap(
                            HttpAPI.MAIN_HOST.equals("http://api-dev.example/")?
                                    "http://test-h5.example/register-measure?factoryId="+AccountManager.getCurrentUser().getFactory_info().getFactory_id()+"&accountId="+AccountManager.getCurrentUser().getId():
                                    HttpAPI.MAIN_HOST.equals("http://api.example/")?
                                    "http://h5.example/register-measure?factoryId="+AccountManager.getCurrentUser().getFactory_info().getFactory_id()+"&accountId="+AccountManager.getCurrentUser().getId():
                                            ""//二维码内容
                            ,
                            800, 800, "UTF-8",
                            "H", "1", Color.BLACK, Color.WHITE,
                            null,
                            0.2F);
                    // The bitmap is shown in a dialog created with this screen's context.
                    QRCodeDialogMine.Companion.create(requireContext()).showDialog(qr);
                }
                break;
        }

    }
}
