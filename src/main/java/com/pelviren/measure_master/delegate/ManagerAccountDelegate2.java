/*
 * Shows the account-management screen: the current user's account counts in a header and a paged
 * list of related accounts, with actions to add, distribute, buy, renew, upgrade or re-phone
 * accounts. When the view binds, the user profile is read, the list adapter is chosen by the
 * agency flag, and product versions are fetched; the first refresh starts from onLazyInitView.
 * Refresh and load-more share one query map, the page counter and the datas list behind the
 * adapter. Account-changing requests end by calling refreshList and usually initUser, which reload
 * the list and the header. EventBus messages and the isDestory flag keep late callbacks in step
 * with the lifecycle.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ManagerAccountAgencyAdapter;
import com.pelviren.measure_master.adapter.ManagerAccountSubAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.clicklistener.ManagerAccountAgencyItemListener;
import com.pelviren.measure_master.clicklistener.ManagerAccountSubItemListener;
import com.pelviren.measure_master.delegate.buy.BuySuccessDelegate;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.buy.bean.OrderDetailBean;
import com.pelviren.measure_master.delegate.buy.dialog.BuyAccount2Dialog;
import com.pelviren.measure_master.delegate.person.AddPercenDelegate;
import com.pelviren.measure_master.delegate.person.ManagerAccountChangePhoneDelegate;
import com.pelviren.measure_master.delegate.person.OpenDoorDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.AddSubAccountDialog;
import com.pelviren.measure_master.ui.dialog.BuyAccountDialog;
import com.pelviren.measure_master.ui.dialog.DistributeAccountDialog;
import com.pelviren.measure_master.ui.dialog.ManagerAccountChangePhoneDialog;
import com.pelviren.measure_master.ui.dialog.ManagerAccountOperatorDialog;
import com.pelviren.measure_master.ui.dialog.ManagerUpgradeDialog;
import com.pelviren.measure_master.ui.dialog.SubOperatorDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *账号管理
 */

public class ManagerAccountDelegate2 extends LatteDelegate implements OnRefreshListener, OnRefreshLoadMoreListener, ManagerAccountSubItemListener.OnActionListener, ManagerAccountAgencyItemListener.OnActionListener {

    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_manager)
    SmartRefreshLayout managerRefreshLayout;

    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_account_tip)
    TextView tvAccountTip;

    /**
     * Query parameters shared by refreshList and loadMoreList: with_paginate, open_id, page and an
     * optional keyword set from the search box. Because the map persists, a keyword stays in
     * effect for later refreshes and load-mores until a search with empty text removes it.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    /**
     * Rows shown by whichever adapter initRecyclerView creates; the code changes this list in
     * place and then calls notifyDataSetChanged. After a refresh, index 0 holds the user's own
     * entry from getMineBean, followed by the fetched accounts.
     */
    private List<SubAccountBean> datas = new ArrayList<>();

    private ManagerAccountSubAdapter subAdapter;//子账户的adapter
    private ManagerAccountSubItemListener subItemListener;
    private ManagerAccountAgencyAdapter agencyAdapter;//代理商账户的
    private ManagerAccountAgencyItemListener agencyItemListener;
    /**
     * Next page to request; refreshList resets it to 1 and each successful response increments it,
     * so after a refresh the first load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Page-size threshold: a response with at least 15 rows leaves load-more enabled, a shorter
     * one marks the list as having no more data.
     */
    private int mPageSize = 15;
    private UserProfile mUser;

    private BuyAccountDialog buyAccountDialog;
    private DistributeAccountDialog distributeAccountDialog;
    private ManagerAccountOperatorDialog agencyOperatorDialog;
    private SubOperatorDialog subOperatorDialog;
    private ManagerAccountChangePhoneDialog changePhoneDialog;
    private AddSubAccountDialog addSubAccountDialog;
    private ManagerUpgradeDialog managerUpgradePop;
    /**
     * Set in onDestroy; network callbacks check it first so they skip view work once the screen is
     * gone.
     */
    private boolean isDestory = false;

    /**
     * Product versions from initVersion; null until that request succeeds, and passed as-is to the
     * dialogs and delegates that take it.
     */
    private List<BuyVersionBean> mBuyBeanList;

    @Override
    public Object setLayout() {
        // Layout resource inflated for this screen.
        return R.layout.delegate_manager_account2;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateUIByAccount();
        EventBus.getDefault().post(new MessageEvent("refresh_user", null));
    }

    /**
     * Fetches the product version list once per view binding and stores it in mBuyBeanList for the
     * purchase, upgrade and open-account paths.
     */
    private void initVersion() {

        RestClient.builder()
                .url("/api/product-versions")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response may arrive after onDestroy; returning here leaves the field
                        // untouched.
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String gsonStr = responseEntity.getObj();
                            // The response body is a JSON array of versions, parsed through a Gson
                            // TypeToken so the generic list type survives erasure.
                            mBuyBeanList = GsonUtil.getGson().fromJson(gsonStr, new TypeToken<List<BuyVersionBean>>() {
                            }.getType());
                        } else {
                            ToastUtils.showShort(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        isDestory = false;
        mUser = AccountManager.getCurrentUser();
        initRecyclerView();
        initVersion();
        setListener();
        updateUIByAccount();
    }

    /**
     * Redraws the header from mUser. For an agency the three counters are count minus one,
     * open_count, and total_count minus count plus one; with count 5 and total_count 20 they read
     * 4, the open count, and 16. Any exception inside leaves the views as they were.
     */
    private void updateUIByAccount() {
        try {
            if (mUser.getIs_agency() == 1) {
                //代理商
                llLayout1.setVisibility(View.VISIBLE);
                llLayout2.setVisibility(View.GONE);
                tvAccountTip.setVisibility(View.VISIBLE);
                tvNum1.setText(String.valueOf(mUser.getCount() - 1));
                tvNum2.setText(String.valueOf(mUser.getOpen_count()));
                tvNum3.setText(String.valueOf(mUser.getTotal_count() - mUser.getCount() + 1));

            } else {
                //子账号
                llLayout1.setVisibility(View.GONE);
                // A non-agency user sees the add button and the summary only when open_id is
                // non-empty and equals agency_id; otherwise both are hidden.
                String agency_id = mUser.getAgency_id();
                String open_id = mUser.getOpen_id();
                if (!TextUtils.isEmpty(open_id) && open_id.equals(agency_id)) {
                    ivAdd.setVisibility(View.VISIBLE);
                    llLayout2.setVisibility(View.VISIBLE);
                    tvAccountTip.setVisibility(View.GONE);
                    // Summary text: total accounts, then count minus one as the unused number;
                    // with total_count 10 and count 3 it reads 10 in total, 2 unused.
                    tvUserContent.setText("共有" + mUser.getTotal_count() + "个账号，" + (mUser.getCount() - 1) + "个账号未被使用");
                } else {
                    ivAdd.setVisibility(View.GONE);
                    llLayout2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Wires pull-to-refresh and load-more to this class and runs a search when the keyboard's send
     * action or the Enter key fires.
     */
    private void setListener() {
        managerRefreshLayout.setOnLoadMoreListener(this);
        managerRefreshLayout.setOnRefreshListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions, so the Enter-key check guards against it before
                // reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String charSequence = etSearch.getText().toString().trim();
                    // Empty or whitespace-only text removes the keyword filter instead of sending
                    // an empty one; either way the list restarts from page 1 via refreshList.
                    if (TextUtils.isEmpty(charSequence)) {
                        map.remove("keyword");
                    } else {
                        map.put("keyword", charSequence);
                    }
                    map.put("with_paginate", "1");
                    refreshList();
                }
                // The keyboard is hidden on every editor action, not only on send; returning false
                // lets the default handling continue.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    /**
     * Sets up the list once per binding: a one-pixel divider in the page background colour, then
     * the agency or sub-account adapter and touch listener according to mUser's agency flag. Only
     * the adapter created here gets notified later, so loadMoreList and refreshList branch on the
     * same flag.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.default_page_bg), SizeUtils.dp2px(1)));

        if (mUser.getIs_agency() == 1) {
            //代理商平台
            agencyItemListener = (ManagerAccountAgencyItemListener) ManagerAccountAgencyItemListener.create(this);
            mRecyclerView.addOnItemTouchListener(agencyItemListener);
            agencyItemListener.setOnActionListener(this);
            agencyAdapter = new ManagerAccountAgencyAdapter(R.layout.item_manager_account_agency, datas);
            mRecyclerView.setAdapter(agencyAdapter);
        } else {
            //子账号平台
            subItemListener = (ManagerAccountSubItemListener) ManagerAccountSubItemListener.create(this);
            mRecyclerView.addOnItemTouchListener(subItemListener);
            subItemListener.setOnActionListener(this);
            subAdapter = new ManagerAccountSubAdapter(R.layout.item_manager_account_sub, datas);
            mRecyclerView.setAdapter(subAdapter);
        }
    }

    /**
     * Runs on the main thread. ACCOUNTTRY_OPEN reloads the list; refresh_user_success reloads the
     * list and re-fetches the profile so the header counts update too. Other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "ACCOUNTTRY_OPEN":
                refreshList();
                break;
            case "refresh_user_success":
                refreshList();
                initUser();
                break;
        }
    }

    /**
     * Back pops this screen. Add depends on the role and on count minus one: an agency with spare
     * accounts opens OpenDoorDelegate, otherwise a toast; other users with spare accounts open
     * AddPercenDelegate, otherwise the purchase dialog. With count 1 the spare count is 0, so the
     * blocked branch is taken.
     */
    @OnClick({R.id.iv_add, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                if (mUser.getIs_agency() == 1) {//代理商跳转到添加页面
                    if (mUser.getCount() - 1 > 0) {
                        getSupportDelegate().start(OpenDoorDelegate.newInstance(mBuyBeanList));
                    } else {
                        ToastUtils.showLong("账号不足");
                    }
                } else {
                    if (mUser.getCount() - 1 > 0) {
                        getSupportDelegate().start(AddPercenDelegate.newInstance(null, null, null));
                    } else {
                        //余额不足 弹窗购买
                        buyAccountDialog = BuyAccountDialog.create(this, mBuyBeanList);
                        buyAccountDialog.showDialog(getContext());

                    }
                }
                break;
        }
    }

    /**
     * Creates an account for the given phone number. An error whose message contains the server's
     * insufficient-remaining-accounts text opens the purchase dialog, built lazily and then
     * reused; other errors go to the default handler. On success the list and the profile are both
     * reloaded so counts stay consistent.
     */
    private void realAddSubAccount(String phone) {
        RestClient.builder()
                .url("api/account/accounts")
                .loader(getContext())
                .params("phone", phone)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (msg.contains("您的剩余账号数量不足")) {
                            if (buyAccountDialog == null) {
                                buyAccountDialog = BuyAccountDialog.create(ManagerAccountDelegate2.this, mBuyBeanList);
                            }
                            buyAccountDialog.showDialog(getContext());
                        } else {
                            super.onError(code, msg);
                        }
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            refreshList();
                            initUser();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onDestroy() {
        isDestory = true;
        map.clear();
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        managerRefreshLayout.autoRefresh(200);
    }

    /**
     * Requests the next page with the shared query map and appends the rows to datas. Unlike
     * refreshList it does not prepend the user's own entry and does not merge store or brand
     * fields. Every outcome ends the load-more animation, with false on error or failure.
     */
    private void loadMoreList() {
        try {
            if (null == map) {
                managerRefreshLayout.setEnableRefresh(false);
                return;
            } else {
                managerRefreshLayout.setEnableRefresh(true);
            }

            // Uses the page counter left by the previous success; the map already holds open_id
            // and with_paginate from refreshList.
            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/accounts")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            if (isDestory) return;
                            managerRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            if (isDestory) return;
                            managerRefreshLayout.finishLoadMore(false);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (isDestory) return;
                            managerRefreshLayout.finishLoadMore(true);
                            // The counter advances on any non-destroyed response, including one
                            // whose body is empty or not successful.
                            mPageNum++;
                            if (responseEntity.isSuccessful()) {
                                String gsonStr = responseEntity.getObj();
                                Log.e("AAAA", gsonStr);
                                // An empty string, [] or {} body adds nothing and leaves the
                                // adapter unnotified.
                                if (TextUtils.isEmpty(gsonStr) || gsonStr.equals("[]") || gsonStr.equals("{}")) {
                                } else {
                                    // The list rows sit under the data key of the paginated
                                    // object.
                                    String dataStr = JSON.parseObject(gsonStr).getString("data");
                                    List<SubAccountBean> message_bean = GsonUtil.getGson().fromJson(dataStr, new TypeToken<List<SubAccountBean>>() {
                                    }.getType());
                                    if (message_bean != null) {
                                        int dataSize = message_bean.size();
                                        // Example: 15 rows keeps load-more active; 7 rows marks
                                        // the end of the list.
                                        if (dataSize >= mPageSize) {
                                            //继续加载
                                            managerRefreshLayout.setNoMoreData(false);
                                        } else {
                                            //加载完毕
                                            managerRefreshLayout.setNoMoreData(true);
                                        }
                                        datas.addAll(message_bean);
                                    }
                                    if (mUser.getIs_agency() == 1) {
                                        agencyAdapter.notifyDataSetChanged();
                                    } else {
                                        subAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a row for the signed-in user from the stored profile, copying identity, counts,
     * phone, expiry and purchase flags; count is stored minus one, the same spare figure the
     * header shows.
     */
    private SubAccountBean getMineBean() {
        UserProfile profile = AccountManager.getCurrentUser();

        SubAccountBean bean = new SubAccountBean();

        bean.setAgency_id(profile.getAgency_id());
        bean.setId(profile.getId());
        bean.setInvite_code(profile.getInvite_code());
        bean.setIs_agency(profile.getIs_agency());
        bean.setOpen_count(profile.getOpen_count());
        bean.setCount(profile.getCount() - 1);
        bean.setTotal_count(profile.getTotal_count());

        bean.setPhone(profile.getPhone());
        bean.setParent_id(profile.getParent_id());
        bean.setExpire_at(profile.getExpire_at());

        bean.setIs_formal(profile.getIs_formal());
        bean.setIs_buy(profile.getIs_buy());
        return bean;
    }

    /**
     * Reloads from page 1: clears the rows and notifies at once so the list empties, sets
     * with_paginate, open_id and page, then fetches. On success it parses the rows, merges store
     * and brand fields, decides whether more pages exist, and rebuilds datas with the user's own
     * row first. It also stops the global loader, which ends loaders opened by callers such as the
     * trial confirmation.
     */
    private void refreshList() {
        try {
            if (map == null) {
                map = new WeakHashMap<>();
            }

            mPageNum = 1;
            datas.clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
            map.put("with_paginate", "1");
            // The filter uses the user's id under the open_id key.
            String open_id = mUser.getId();
            map.put("open_id", open_id);

            map.put("page", mPageNum);
            RestClient.builder()
                    .url("/api/accounts")
                    .params(map)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            if (isDestory) return;
                            managerRefreshLayout.finishRefresh(false);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            if (isDestory) return;
                            // Besides the destroy flag, the failure path also returns when the
                            // host activity is null or destroyed before touching the refresh
                            // layout.
                            if (getActivity() == null || getActivity().isDestroyed()) {
                                return;
                            }
                            managerRefreshLayout.finishRefresh(false);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (isDestory) return;
                            LatteLoader.stopLoading();
                            try {
                                managerRefreshLayout.finishRefresh(true);
                                // After a first page the counter becomes 2, which loadMoreList
                                // then requests.
                                mPageNum++;
                                if (responseEntity.isSuccessful()) {
                                    String gsonStr = responseEntity.getObj();
                                    if (TextUtils.isEmpty(gsonStr) || gsonStr.equals("[]") || gsonStr.equals("{}")) {
                                    } else {
                                        JSONObject jsonObject = JSON.parseObject(gsonStr);
                                        String dataStr = jsonObject.getString("data");
                                        Log.e("hwx", dataStr.toString());
                                        // The same data string is parsed twice: Gson gives typed
                                        // beans, fastjson gives raw objects for the nested fields.
                                        // Both follow array order, so index i in one matches index
                                        // i in the other.
                                        List<SubAccountBean> message_bean = GsonUtil.getGson().fromJson(dataStr, new TypeToken<List<SubAccountBean>>() {
                                        }.getType());

                                        JSONArray jsonArray = JSON.parseArray(dataStr);
                                        for (int i = 0; i < jsonArray.size(); i++) { //遍历jsonarray数组
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            //商店的id
                                            JSONObject storeInfo = jsonObject1.getJSONObject("store");
                                            if (storeInfo != null) {
                                                message_bean.get(i).setStoreid(storeInfo.getString("id"));
                                                // getInteger returns an Integer that is unboxed
                                                // here, so a store object without is_active throws;
                                                // the enclosing try ends the whole success handling
                                                // at that point.
                                                int is_active = storeInfo.getInteger("is_active");
                                                message_bean.get(i).setIs_formal(is_active);

                                                String link_man = storeInfo.getString("link_man");
                                                String name = storeInfo.getString("name");
                                                if (!TextUtils.isEmpty(link_man)) {
                                                    message_bean.get(i).setLink_man(link_man);
                                                }
                                                if (!TextUtils.isEmpty(name)) {
                                                    message_bean.get(i).setStore_name(name);
                                                }
                                            }

                                            // The brand name is taken from
                                            // factory_brand_store.brand.name when both nested
                                            // objects exist.
                                            JSONObject area_Info = jsonObject1.getJSONObject("factory_brand_store");
                                            if (area_Info != null) {
                                                JSONObject brandNameInfo = area_Info.getJSONObject("brand");
                                                if (brandNameInfo != null) {
                                                    String name = brandNameInfo.getString("name");
                                                    Log.e("hwx85", "brandName:" + name);
                                                    message_bean.get(i).setBrandName(name);
                                                }
                                            }
                                        }


                                        SubAccountBean bean = getMineBean();
                                        int dataSize = 0;
                                        if (message_bean != null) {
                                            dataSize = message_bean.size();
                                        }

                                        // Zero rows also marks the end; otherwise 15 or more rows
                                        // keeps load-more open and fewer closes it.
                                        if (dataSize > 0) {
                                            if (dataSize >= mPageSize) {
                                                //继续加载
                                                managerRefreshLayout.setNoMoreData(false);
                                            } else {
                                                //加载完毕
                                                managerRefreshLayout.setNoMoreData(true);
                                            }
                                        } else {
                                            managerRefreshLayout.setNoMoreData(true);
                                        }

                                        // datas is cleared again because the early clear happens
                                        // before the request and load-more could have appended
                                        // rows in between.
                                        datas.clear();
                                        datas.addAll(message_bean);
                                        //自己的bean
                                        datas.add(0, bean);
                                        if (mUser.getIs_agency() == 1) {
                                            agencyAdapter.notifyDataSetChanged();
                                        } else {
                                            subAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            } catch (Exception e) {
                            }
                        }
                    })
                    .build()
                    .get();
        } catch (Exception e) {
        }
    }


    @Override
    public void operatorAgency(SubAccountBean bean) {
        if (agencyOperatorDialog == null) {
            agencyOperatorDialog = ManagerAccountOperatorDialog.create(mBuyBeanList);
        }
        agencyOperatorDialog.setSubAccountBean(bean);

        agencyOperatorDialog.setOnActionListener(new ManagerAccountOperatorDialog.OnActionListener() {
            // Distribute opens the distribute dialog for this row; the chosen number is sent
            // through distributeAccount.
            @Override
            public void distribute() {
                //立马分配
                if (distributeAccountDialog == null) {
                    distributeAccountDialog = DistributeAccountDialog.create();
                }
                distributeAccountDialog.setData(bean);
                distributeAccountDialog.setOnActionListener(new DistributeAccountDialog.OnActionListener() {
                    @Override
                    public void distribute(SubAccountBean bean, String number) {
                        distributeAccount(bean, number);
                    }
                });

                distributeAccountDialog.showDialog(getContext());
            }

            @Override
            public void buyTry(String id, String phone) {
                //开通试用
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // The loader shown here is stopped on error, on an unsuccessful response,
                        // or by refreshList's success handler after a successful one.
                        LatteLoader.showLoading(getContext());
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("is_buy", 1);
                        RestClient.builder()
                                .url("/api/account/stores/" + id)
                                .params(params)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        LatteLoader.stopLoading();
                                        super.onError(code, msg);
                                    }
                                })
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            refreshList();
                                        } else {
                                            LatteLoader.stopLoading();
                                            ToastUtils.showShort(responseEntity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .patch();

                    }

                    @Override
                    public void cancel() {

                    }
                });
                String formatter = String.format(getString(R.string.open_try_tip), phone);
                dialog.showDialog(getContext(), "账号变更", formatter, "取消", "确定");
            }

            @Override
            public void renew(String id) {
                //续费
            }

            @Override
            public void buy(String id) {
                //直接购买账号
                BuyVersionBean buyVersionBean = VersionManager.getCurrentVersion(mBuyBeanList);
                if (buyVersionBean == null) {
                    return;
                }
                BuyAccount2Dialog.create().show(getContext(), ManagerAccountDelegate2.this, false, buyVersionBean.getOne_count_money());
            }

            @Override
            public void upgradle(String id) {
                //升级
                if (mBuyBeanList == null) {
                    return;
                }
                String name = "";
                for (BuyVersionBean buyBean : mBuyBeanList) {
                    if (buyBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                        name = buyBean.getName();
                    }
                }

                managerUpgradePop = ManagerUpgradeDialog.Companion.create(requireContext());
                managerUpgradePop.setOnActionListener(new ManagerUpgradeDialog.OnActionListener() {
                    @Override
                    public void onSure(String number) {
                        // The confirmed number is sent with the same fixed version id and the
                        // store id of the row that opened the dialog.
                        upgrade("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa", bean.getStoreid(), number);
                    }
                });
                managerUpgradePop.showDialog(bean, name);
            }
        });
        agencyOperatorDialog.showDialog(getContext());
    }

    /**
     * Sends a PATCH to the store's upgrade path with the product version id and the requested
     * count; on success the list is reloaded, otherwise the server message is shown.
     */
    private void upgrade(String productId, String storeId, String count) {
        RestClient.builder()
                .url("api/account/stores/store/" + storeId + "/upgrade")
                .params("product_version_id", productId)
                .params("count", count)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            refreshList();
                        } else {
                            ToastUtils.showShort(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    @Override
    public void operatorSub(SubAccountBean bean) {
        if (subOperatorDialog == null) {
            subOperatorDialog = SubOperatorDialog.create();
        }
        subOperatorDialog.setSubAccountBean(bean);
        subOperatorDialog.setOnActionListener(new SubOperatorDialog.OnActionListener() {
            @Override
            public void renew(String id) {
                //快到期了续费
                BuyVersionBean buyVersionBean = VersionManager.getCurrentVersion(mBuyBeanList);
                if (buyVersionBean == null) {
                    return;
                }
                BuyAccount2Dialog.create().show(getContext(), ManagerAccountDelegate2.this, true, buyVersionBean.getContinue_per_year_money());

            }

            @Override
            public void changePhone() {
                //替换手机号
                getSupportDelegate().start(ManagerAccountChangePhoneDelegate.newInstance(bean, bean.getName(), mUser.getPhone()));
            }

            @Override
            public void buy(String id) {
                //直接购买账号
                BuyVersionBean buyVersionBean = VersionManager.getCurrentVersion(mBuyBeanList);
                if (buyVersionBean == null) {
                    return;
                }
                BuyAccount2Dialog.create().show(getContext(), ManagerAccountDelegate2.this, false, buyVersionBean.getOne_count_money());
            }
        });
        subOperatorDialog.showDialog(getContext());
    }

    /**
     * Sends a PATCH giving the account the entered count. An insufficient-remaining-accounts error
     * opens the purchase dialog instead of the default error handling; success reloads both the
     * list and the profile because the spare count changes.
     */
    private void distributeAccount(SubAccountBean bean, String count) {
        RestClient.builder()
                .url("api/account/accounts/" + bean.getId())
                .loader(getContext())
                .params("count", count)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isDestory) return;
                        if (msg.contains("您的剩余账号数量不足")) {
                            if (buyAccountDialog == null) {
                                buyAccountDialog = BuyAccountDialog.create(ManagerAccountDelegate2.this, mBuyBeanList);
                            }
                            buyAccountDialog.showDialog(getContext());
                        } else {
                            super.onError(code, msg);
                        }
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            refreshList();
                            initUser();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * Re-fetches the signed-in account by id, replaces mUser, stores it in AccountManager and in
     * the user_cache entry, then redraws the header. mUser is first reloaded from AccountManager
     * so the request uses the current id.
     */
    private void initUser() {
        mUser = AccountManager.getCurrentUser();
        RestClient.builder()
                .url("/api/account/accounts/" + mUser.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String gsonResult = responseEntity.getObj();
                            // mUser is replaced by the parsed profile before the header is
                            // redrawn.
                            mUser = JSON.parseObject(gsonResult, UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            updateUIByAccount();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("账号管理");
        if (!TextUtils.isEmpty(MeasureApp.ORDER_ID)) {
            RestClient.builder()
                    .url("/api/account/purchase-orders/" + MeasureApp.ORDER_ID)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                OrderDetailBean orderBean = GsonUtil.getGson().fromJson(responseEntity.getObj(), OrderDetailBean.class);
                                // check_at counts only when it is non-null and has at least one
                                // character.
                                if (orderBean.getCheck_at() != null && orderBean.getCheck_at().length() > 0) {
                                    getSupportDelegate().start(BuySuccessDelegate.newInstance());
                                }
                            } else {
                                ToastUtils.showShort(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    @Override
    public void onPause() {
        // Ends the analytics page started in onResume.
        super.onPause();
        MobclickAgent.onPageEnd("账号管理");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
