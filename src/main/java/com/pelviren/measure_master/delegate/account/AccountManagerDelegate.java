/*
 * Drives an account-management screen that shows the signed-in user's header, a department list
 * and a paged, searchable list of staff accounts. Binding reads the cached user, registers for
 * EventBus messages, wires the refresh, load-more and search listeners, sets up both lists and
 * fetches the version list. A pull-to-refresh runs the department and staff requests side by side.
 * Each response handler checks the other list to decide whether to hide the lists. mPageNum,
 * keyword and map are shared between the first-page and load-more requests, so a search or refresh
 * resets the paging that load-more continues. Every network callback returns early once isDestory
 * is set, so no view is touched after teardown.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.AccountBean;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.person.AddPercenDelegate;
import com.pelviren.measure_master.delegate.person.ManagerAccountChangePhoneDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.AccountOperatorDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.string.AccountUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that SmartRefreshLayout pull-down, and every autoRefresh call,
 * is routed to onRefresh.
 */
public class AccountManagerDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_add_account)
    TextView tvAddAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.tv_department_manager)
    TextView tvDepartmentManager;
    @BindView(R.id.rv_role_manager)
    TextView rvRoleManager;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.tv_date_tag)
    TextView tvDateTag;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_account_num_title)
    TextView tvAccountNumTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    /**
     * Created on first use in operator and then reused for every row.
     */
    private AccountOperatorDialog accountOperatorDialog;
    /**
     * Holds the query parameters of the latest staff-list request; each request replaces it with a
     * new map instead of editing the old one.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private List<SubAccountBean> accountList; // 帐号List
    private List<CurrencyBean> departmentList; // 部门List
    private UserProfile mUser;
    /**
     * Next page to request; it is set to 1 by a refresh and moves forward by one after each
     * successful page.
     */
    private int mPageNum = 1;
    /**
     * The current search text; an empty string means the list is not filtered by keyword.
     */
    private String keyword = "";
    private List<BuyVersionBean> mBuyBeanList;
    /**
     * Shared by every staff row: it caches both original and resized images, shows the default
     * avatar while loading, resizes to 140 pixels and turns off the fade so recycled rows do not
     * flicker.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    @Override
    public Object setLayout() {
        return R.layout.delegate_account_manager;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // mUser must be read before initView, which fills the header from it.
        mUser = AccountManager.getCurrentUser();
        // Paired with the unregister in onDestroyView; without that, events would reach a
        // destroyed view.
        EventBus.getDefault().register(this);
        setListener();
        initView();
        initRecyclerView();
        initGroupRecyclerView();
        initVersion();
    }

    private void initView() {
        // In the GuiGui version the expiry row and the add-account entry are hidden. Other
        // versions only set add-account to visible and leave the date views as the layout defines
        // them.
        if (VersionManager.currentVersion()== VersionManager.VersionEnum.GuiGui) {
            tvDate.setVisibility(View.GONE);
            tvDateTag.setVisibility(View.GONE);
            tvAddAccount.setVisibility(View.GONE);
        } else {
            tvAddAccount.setVisibility(View.VISIBLE);
        }
        if (mUser != null) {
            Glide.with(this)
                    .load(mUser.getAvatar())
                    .placeholder(R.drawable.default_avatar)
                    .into(ivAvatar);
            tvName.setText(mUser.getName());
            tvPhone.setText(mUser.getPhone());
            // Counts the slots still free, with one added to count. For example, total_count 10
            // and count 3 gives 8, shown as "8/10".
            int residueNum = mUser.getTotal_count()-mUser.getCount()+1;
            tvAccountNum.setText(residueNum+"/"+mUser.getTotal_count());

            String time = mUser.getExpire_at();
            if (!TextUtils.isEmpty(time)) {
                // Keeps only the text before the first space, so a value holding a date and a time
                // shows just the date part.
                String expire = time.split(" ")[0];
                if (!TextUtils.isEmpty(expire)) {
                    tvDate.setText(expire);
                }
            }
        }
    }

    /**
     * 获取版本列表
     */
    private void initVersion() {
        // Fetches the product versions and parses them with Gson into mBuyBeanList. A failed
        // response only shows its message as a toast.
        RestClient.builder()
                .url("/api/product-versions")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("AAAA0759", response.getObj());
                        if (response.isSuccessful()) {
                            String jsonVersion = response.getObj();
                            mBuyBeanList = GsonUtil.getGson().fromJson(jsonVersion, new TypeToken<List<BuyVersionBean>>() {
                            }.getType());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 监听
     */
    private void setListener() {
        // Pull-down goes to onRefresh (first pages), and pull-up goes to loadMoreProjectList (the
        // next page).
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs on the IME send action or on an Enter key event. The key event may
                // be null for soft-keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keywords = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keywords)) {
                        // Blank or whitespace-only input clears keyword, so onRefreshPerson falls
                        // back to the department_id 0 query.
                        keyword = keywords;
                    } else {
                        keyword = "";
                    }
                    onRefreshPerson();
                }
                // The keyboard is hidden after any editor action, not just a search. Returning
                // false lets the framework's default handling go on.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    /**
     * Runs on the main thread, so autoRefresh and the other view calls here are made from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "WX_PAY_SUCCESS":
                // After a payment the user profile is fetched again after a 2-second sleep on a
                // worker thread. The list refresh is scheduled sooner, after 200 ms.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        initUser();
                    }
                }).start();
                mRefreshLayout.autoRefresh(200);
                break;
            // A department change also needs the staff list and the user profile reloaded, so this
            // case falls through into ACCOUNT_REFRESH_USER.
            case "ACCOUNT_DEPARTMENT_REFRESH":
                onRefreshDepartment();
                // falls through
            case "ACCOUNT_REFRESH_USER":
                mRefreshLayout.autoRefresh(200);
                initUser();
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
        // Unregisters before super tears the view down, so no further events arrive at this
        // delegate.
        EventBus.getDefault().unregister(this);
        map.clear();
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Triggers onRefresh, and so the first department and staff loads, 200 ms after the
        // delegate's lazy init.
        mRefreshLayout.autoRefresh(200);
    }

    /**
     * 展示列表
     */
    private void initRecyclerView() {
        // Single-column grid with a 1 dp divider in the main background colour; rows come from
        // friendAdapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(friendAdapter);
    }

    /**
     * 展示部门列表
     */
    private void initGroupRecyclerView() {
        // Same layout and divider as the staff list, fed by groupAdapter.
        rvGroupList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvGroupList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        rvGroupList.setAdapter(groupAdapter);
    }

    BaseQuickAdapter friendAdapter = new BaseQuickAdapter<SubAccountBean, BaseViewHolder>(R.layout.item_manager_account_new) {
        @Override
        protected void convert(BaseViewHolder helper, final SubAccountBean accountBean) {
            CircleImageView ivHeader = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvNum = helper.getView(R.id.tv_phone);
            Button btnOperator = helper.getView(R.id.btn_operator);
            TextView tvAccountType = helper.getView(R.id.tv_account_type);
            List<CurrencyBean> role = accountBean.getRole();
            if(role!=null&&role.size()>0){
                String accountType = "";
                for ( CurrencyBean currencyBean:role) {
                    accountType+=currencyBean.getName()+",";
                }
                accountType = accountType.substring(0,accountType.length()-1);
                tvAccountType.setVisibility(View.VISIBLE);
                tvAccountType.setText(accountType);
            }else{
                tvAccountType.setVisibility(View.GONE);
            }

            String name = accountBean.getName();
            String phone = accountBean.getPhone();
            tvName.setText(name);
            tvNum.setText(phone);
            // Rows with no avatar URL load the default drawable explicitly. That load also
            // replaces any image left in a recycled view.
            if (!TextUtils.isEmpty(accountBean.getAvatar())) {
                Glide.with(mContext)
                        .load(accountBean.getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(ivHeader);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_avatar)
                        .apply(GLIDE_OPTIONS)
                        .into(ivHeader);
            }
            // The listener is set again on every bind, so a recycled button always acts on the
            // bean of its current row.
            btnOperator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operator(accountBean);
                }
            });
        }
    };

    /**
     * Opens the shared operator dialog for one account. The listener is replaced on each call, so
     * the changePhone action uses the account passed to this call.
     */
    public void operator(final SubAccountBean accountBean) {
        if (accountOperatorDialog == null) {
            accountOperatorDialog = AccountOperatorDialog.create();
        }
        accountOperatorDialog.setSubAccountBean(accountBean);
        accountOperatorDialog.setOnActionListener(new AccountOperatorDialog.OnActionListener() {
            @Override
            public void changePhone() {
                // Opens the phone-change screen with the account, its name and the signed-in
                // user's phone.
                getSupportDelegate().start(ManagerAccountChangePhoneDelegate.newInstance(accountBean, accountBean.getName(), mUser.getPhone()));
            }

            @Override
            public void edit(SubAccountBean accountBean) {
                // Edit uses the account the dialog passes back and opens the same editor as
                // add-account, filled with that account's roles and department.
                getSupportDelegate().start(AddPercenDelegate.newInstance(accountBean,accountBean.getRole(),accountBean.getDepartment()));
            }
        });
        accountOperatorDialog.showDialog(getContext());
    }

    /**
     * 部门列表
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<CurrencyBean, BaseViewHolder>(R.layout.item_department_list) {
        // Binds one department row. The set-manager label shows only when the department has no
        // manager_id.
        @Override
        protected void convert(BaseViewHolder helper, final CurrencyBean friendBean) {
            TextView friend = helper.getView(R.id.tv_name);
            friend.setText(friendBean.getName());
            RelativeLayout rlGroup = helper.getView(R.id.rl_group);
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            TextView swipeRevealLayoutDelete = helper.getView(R.id.tv_delete);
            TextView swipeRevealLayoutChange = helper.getView(R.id.tv_edit);
            TextView tvSetManager = helper.getView(R.id.tv_set_manager);
            if (!TextUtils.isEmpty(friendBean.getManager_id())) {
                tvSetManager.setVisibility(View.GONE);
            } else {
                tvSetManager.setVisibility(View.VISIBLE);
            }
            Log.e("AAAA1055", friend.getText() + ":" + friendBean.getId());
            // Drag is locked, so the delete and edit views in the swipe layout cannot be revealed
            // by swiping.
            swipeRevealLayout.setLockDrag(true);
            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens that department's list screen with the bound bean.
                    getSupportDelegate().start(AccountManagerDepartmentListDelegate.newInstance(friendBean));
                }
            });
        }
    };

    /**
     * Department and role management open only in the Dadian version; any other version gets the
     * upgrade dialog with the prompt text.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_account, R.id.tv_department_manager, R.id.rv_role_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_add_account:
                // Passing nulls opens the add/edit screen in add mode, compared with the filled
                // call from the operator dialog.
                getSupportDelegate().start(AddPercenDelegate.newInstance(null, null, null));
                break;
            case R.id.tv_department_manager:
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                    // Hands over the current departmentList. It is still null until a department
                    // response has succeeded.
                    getSupportDelegate().start(AccountManagerDepartmentDelegate.newInstance(departmentList));
                } else {
                    VersionUpdateDailog.create().show(this, getContext(),"您还不是大店版，请升级版本");
                }
                break;
            case R.id.rv_role_manager:
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                    getSupportDelegate().start(AccountManagerRoleDelegate.newInstance());
                } else {
                    VersionUpdateDailog.create().show(this, getContext(),"您还不是大店版，请升级版本");
                }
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
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefreshDepartment();
        onRefreshPerson();
    }

    /**
     * 初始化用户信息
     */
    private void initUser() {
        // Reads the user id from the current profile. The response replaces the profile in
        // AccountManager and in the "user_cache" entry, then redraws the header through initView.
        mUser = AccountManager.getCurrentUser();
        RestClient.builder()
                .url("/api/account/accounts/" + mUser.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            mUser = JSON.parseObject(response.getObj(), UserProfile.class);
                            AccountManager.setUserProfile(mUser);
                            AccountUtil.putObject(getContext(), "user_cache", mUser);
                            initView();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * 员工列表
     */
    private void onRefreshPerson() {
        // Restarts paging at page 1 with a new parameter map, so a search or refresh never keeps
        // the paging or keyword of an earlier request.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else {
            // With no keyword the request asks for department_id 0 instead of a keyword filter.
            map.put("department_id", 0);
        }

        RestClient.builder()
                .params(map)
                .url("/api/account/open-accounts")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Ends the refresh animation as failed only while the view still exists.
                        if (!isDestory) mRefreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) mRefreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // After page 1 succeeds mPageNum becomes 2, which is the page the next
                            // load-more asks for.
                            mPageNum++;
                            AccountBean accountBean = JSONObject.parseObject(response.getObj(), AccountBean.class);
                            if (accountBean != null && accountBean.getData() != null && accountBean.getData().size() > 0) {
                                accountList = new ArrayList<>();
                                accountList = accountBean.getData();
                                if (accountList != null && accountList.size() > 0) {
                                    // Treats a page of fewer than 15 rows as the last one; for
                                    // example, 12 rows turns load-more off, and 15 rows keeps it
                                    // on.
                                    if (accountList.size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Replaces the adapter data with this first page, dropping any
                                    // rows loaded before.
                                    friendAdapter.setNewData(accountList);
                                } else {
                                    if (departmentList != null) {
                                        if (departmentList.size() < 1) {
                                            rvGroupList.setVisibility(View.GONE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // An empty staff page leaves the views as they are while the
                                // department load has not finished, and hides both lists once
                                // departments come back empty as well.
                                if (departmentList == null) {
                                    return;
                                }
                                if (departmentList.size() < 1) {
                                    rvGroupList.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    // When departments exist but a keyword search found no staff,
                                    // a no-data toast appears and only the staff list is hidden.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        ToastUtils.showShort(R.string.link_search_no_data);
                                    }
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 部门列表
     */
    private void onRefreshDepartment() {
        // Fetches all departments and passes the context to the builder's loader. An empty result
        // leaves departmentList as a new empty list, which the staff handler reads as "no
        // departments".
        RestClient.builder()
                .url("/api/account/account-department")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            departmentList = new ArrayList<>();
                            List<CurrencyBean> currencyBeans = JSONArray.parseArray(response.getObj(), CurrencyBean.class);
                            if (currencyBeans != null && currencyBeans.size() > 0) {
                                rvGroupList.setVisibility(View.VISIBLE);
                                departmentList = currencyBeans;
                                // Departments are filtered only when the "isJIARUI" preference is
                                // set and the user's role index is not 10. Every entry whose name
                                // matches is removed.
                                if (SPUtils.getInstance().getBoolean("isJIARUI") &&
                                        mUser.getAccount_role_index()!=10) {
                                    for (int i = 0; i < departmentList.size(); i++) {
                                        if (departmentList.get(i).getName().equals("工厂送货安装部") ||
                                                departmentList.get(i).getName().equals("调度中心")) {
                                            departmentList.remove(i);
                                            // The index steps back after a removal because the
                                            // next entry has shifted down into slot i. For
                                            // example, if entries 2 and 3 both match, removing 2
                                            // moves the old entry 3 to slot 2, and i-- makes sure
                                            // it is checked.
                                            i--;
                                        }
                                    }
                                }
                                groupAdapter.setNewData(departmentList);
                            } else {
                                // Both lists are hidden only when the staff load has also come
                                // back empty. A null accountList means that load has not succeeded
                                // yet.
                                if (accountList == null) {
                                    return;
                                }
                                if (accountList.size() < 1) {
                                    rvGroupList.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 加载员工列表
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        // Load-more sends the paging parameters, the current mPageNum and any search keyword.
        map = new WeakHashMap<>();
        // Unlike onRefreshPerson this keeps mPageNum, so it fetches the page after the last
        // successful one. A failed request leaves the page number alone, so the same page is asked
        // for again.
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        RestClient.builder()
                .url("/api/account/open-accounts")
                .loader(getContext())
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Failure ends the load-more animation on the layout passed in by the
                        // listener.
                        refreshLayout.finishLoadMore(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            mRefreshLayout.finishLoadMore(true);
                            // Moves to the next page only after a successful page.
                            mPageNum++;
                            AccountBean accountBean = JSONObject.parseObject(response.getObj(), AccountBean.class);
                            if (accountBean != null && accountBean.getData() != null && accountBean.getData().size() > 0) {
                                if (accountBean.getData() != null && accountBean.getData().size() > 0) {
                                    // A short page marks the end: for example, 7 rows appends them
                                    // and turns load-more off.
                                    if (accountBean.getData().size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }
                                    // Appends to the list from the first page and then sets the
                                    // whole list on the adapter again.
                                    accountList.addAll(accountBean.getData());
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    friendAdapter.setNewData(accountList);
                                }
                            } else {
                                // An empty page also ends paging, so no more load-more calls are
                                // made until a refresh turns it back on.
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
