/*
 * Shows the accounts that belong to one role, with paging, plus menus to edit or delete the role
 * and to manage each account. The role arrives through the arguments bundle. onRefresh and
 * loadMoreProjectList share mPageNum, map, and accountList. A refresh resets the page to 1 and
 * replaces the rows, and each successful response advances the page so that load-more asks for the
 * next one. A page shorter than 15 rows is treated as the last and disables load-more. Role and
 * account actions open other delegates. Deleting the role posts ACCOUNT_ROLE_REFRESH so other
 * screens reload.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.AccountBean;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.person.AddPercenDelegate;
import com.pelviren.measure_master.delegate.person.ManagerAccountChangePhoneDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.AccountOperatorDialog;
import com.pelviren.measure_master.ui.dialog.AccountRoleDepartmentOperatorDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerRoleListDelegate extends LatteDelegate implements OnRefreshListener {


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
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_manager)
    TextView tvManager;
    @BindView(R.id.tv_add_account)
    TextView tvAddAccount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Request parameters; onRefresh and loadMoreProjectList both replace this map with a new one
     * before each request.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    /**
     * Next page to request. It is reset to 1 by onRefresh and incremented after every successful
     * response, so after a first refresh it is 2.
     */
    private int mPageNum = 1;
    /**
     * Avatars are cached on disk in all forms, resized to 140 px, and shown without a fade. The
     * default avatar appears while loading.
     */
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(140)
                    .dontAnimate();

    /**
     * Both dialogs are created lazily on first use and reused afterwards, with a new listener set
     * before each show.
     */
    private AccountOperatorDialog accountOperatorDialog;
    private AccountRoleDepartmentOperatorDialog operatorDialog;
    /**
     * Role whose accounts are listed, read from the arguments in onBindView; it may be null if
     * newInstance got null.
     */
    private CurrencyBean currencyBean;
    /**
     * Rows handed to the adapter; a refresh replaces this reference and a load-more appends to it.
     */
    private List<SubAccountBean> accountList = new ArrayList<>();
    private UserProfile mUser;


    @Override
    public Object setLayout() {
        return R.layout.delegate_account_list;
    }

    /**
     * The role goes into the bundle under the key "currencyBean", the same key onBindView reads
     * back.
     */
    public static AccountManagerRoleListDelegate newInstance(CurrencyBean beanEntry) {
        Bundle args = new Bundle();
        AccountManagerRoleListDelegate fragment = new AccountManagerRoleListDelegate();
        args.putSerializable("currencyBean", beanEntry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // The current user is captured once here; its phone number is later passed to the
        // change-phone screen.
        mUser = AccountManager.getCurrentUser();
        currencyBean = (CurrencyBean) getArguments().getSerializable("currencyBean");
        initView();
        setListener();
        initRecyclerView();
    }


    private void initView() {
        // With no role the title and manager text keep their layout values.
        if (currencyBean != null) {
            tvTitle.setText(currencyBean.getName());
            tvManager.setText("角色管理");
        }


    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Waits 200 ms, then animates and calls onRefresh, which loads page 1.
        mRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(roleAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is wired here, but onRefresh decides from each page's size whether it stays
        // enabled.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
    }

    /**
     * EventBus delivers every MessageEvent here and to onEventMessage; no case in this method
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
        // Unregisters before the views go away, so refresh events cannot reach a destroyed refresh
        // layout.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.rv_manager, R.id.tv_add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rv_manager:
                if (operatorDialog == null) {
                    operatorDialog = AccountRoleDepartmentOperatorDialog.create();
                }
                // False puts the shared operator dialog in role mode rather than department mode.
                operatorDialog.setIsDepartment(false);
                operatorDialog.setOnActionListener(new AccountRoleDepartmentOperatorDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        // Opens the role editor with this role, unlike the role overview screen,
                        // which opens it with null.
                        getSupportDelegate().start(AccountManagerAddRoleDelegate.newInstance(currencyBean));
                    }

                    @Override
                    public void delete() {
                        deleteRole();
                    }

                    @Override
                    public void changeManager() {

                    }
                });
                // The listener is set again before each show, so the callbacks always act on the
                // current role.
                operatorDialog.showDialog(getContext());
                break;
            case R.id.tv_add_account:
                // Wraps the current role in a one-element list so the add-account screen starts
                // with this role already chosen and with no account or department.
                List<CurrencyBean> list = new ArrayList<>();
                list.add(currencyBean);
                getSupportDelegate().start(AddPercenDelegate.newInstance(null,list,null));
                break;
        }
    }

    /**
     * Asks for confirmation first; only sure() sends the request, and cancel() does nothing.
     */
    private void deleteRole() {
        TextDialog textDialog = TextDialog.create();
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                // Sends a DELETE to the role's own path, built by appending its id.
                RestClient.builder()
                        .url("/api/account/account-role/" + currencyBean.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    // On success leaves this screen and posts ACCOUNT_ROLE_REFRESH
                                    // so the role overview reloads.
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ACCOUNT_ROLE_REFRESH",null));
                                }
                            }
                        }).build().delete();
            }

            @Override
            public void cancel() {

            }
        });
        textDialog.showDialog(getContext(), "删除提示", "确定要将该角色删除吗？", "取消", "确定");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        switch (event.getType()) {
            case "ACCOUNT_ROLE_REFRESH":
            // Both role changes and account changes can alter who holds this role, so either event
            // reloads from page 1.
            case "ACCOUNT_REFRESH_USER":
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

    /**
     * Reuses one dialog and rebinds it to the tapped account and a new listener on every call.
     */
    public void operator(SubAccountBean accountBean) {
        if (accountOperatorDialog == null) {
            accountOperatorDialog = AccountOperatorDialog.create();
        }
        accountOperatorDialog.setSubAccountBean(accountBean);
        accountOperatorDialog.setOnActionListener(new AccountOperatorDialog.OnActionListener() {
            @Override
            public void changePhone() {
                // The account, its name, and the signed-in user's phone from onBindView are passed
                // to the change-phone screen.
                getSupportDelegate().start(ManagerAccountChangePhoneDelegate.newInstance(accountBean, accountBean.getName(), mUser.getPhone()));
            }

            @Override
            public void edit(SubAccountBean accountBean) {
                // Editing opens the add-account screen with the account and its current roles and
                // departments filled in.
                getSupportDelegate().start(AddPercenDelegate.newInstance(accountBean, accountBean.getRole(), accountBean.getDepartment()));
            }
        });
        accountOperatorDialog.showDialog(getContext());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1 with a new parameter map, so parameters from a previous
        // load-more cannot leak in.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (currencyBean != null) {
            // Without a role the role_id filter is left out of the request entirely.
            map.put("role_id", currencyBean.getId());
        }
        RestClient.builder()
                .params(map)
                .url("/api/account/open-accounts")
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
                        if (responseEntity.isSuccessful()) {
                            // The page advances only on a successful response. For example, when
                            // page 1 returns, mPageNum becomes 2 for the next load-more.
                            mRefreshLayout.finishRefresh(true);
                            mPageNum++;
                            AccountBean selectProjectListBeans = JSONObject.parseObject(responseEntity.getObj(), AccountBean.class);
                            if (selectProjectListBeans != null && selectProjectListBeans.getData() != null && selectProjectListBeans.getData().size() > 0) {
                                // The reference is replaced by the parsed list, so the adapter and
                                // later appends work on the server's list object.
                                accountList = new ArrayList<>();
                                accountList = selectProjectListBeans.getData();
                                if (accountList != null && accountList.size() > 0) {
                                    // A full page of 15 rows means more may follow; for example,
                                    // 15 rows enables load-more, while 7 rows disables it.
                                    if (accountList.size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    roleAdapter.setNewData(accountList);
                                } else {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }


                            } else {
                                // An empty first page hides the list but leaves the adapter's old
                                // rows in place.
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }).build().get();
    }

    /**
     * Requests the page in mPageNum with the same filters as onRefresh and shows a loading
     * indicator while it runs.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (currencyBean != null) {
            map.put("role_id", currencyBean.getId());
        }
        RestClient.builder()
                .url("/api/account/open-accounts")
                .loader(getContext())
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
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
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // The page advances as in onRefresh, so each successful load-more
                            // moves one page further.
                            mRefreshLayout.finishLoadMore(true);
                            mPageNum++;
                            AccountBean selectProjectListBeans = JSONObject.parseObject(responseEntity.getObj(), AccountBean.class);
                            if (selectProjectListBeans != null && selectProjectListBeans.getData() != null && selectProjectListBeans.getData().size() > 0) {

                                if (selectProjectListBeans.getData() != null && selectProjectListBeans.getData().size() > 0) {
                                    // A short page is the last one; load-more stays disabled until
                                    // a later refresh returns a full page.
                                    if (selectProjectListBeans.getData().size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }
                                    // Appends to the list from the last successful refresh, or
                                    // to an empty list if none has succeeded.
                                    accountList.addAll(selectProjectListBeans.getData());
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // The appended list is set again as the adapter data so the
                                    // new rows appear.
                                    roleAdapter.setNewData(accountList);
                                }
                            } else {
                                // An empty page also ends paging.
                                mRefreshLayout.setEnableLoadMore(false);
                            }

                        } else {
                            // Unsuccessful responses show the server's message instead of changing
                            // the list.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Binds each account row: avatar, name, phone, a comma-joined role line, and an operator
     * button.
     */
    BaseQuickAdapter roleAdapter = new BaseQuickAdapter<SubAccountBean, BaseViewHolder>(R.layout.item_manager_account_new) {
        @Override
        protected void convert(BaseViewHolder helper, SubAccountBean accountBean) {
            CircleImageView image = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            Button btnOperator = helper.getView(R.id.btn_operator);
            TextView mTvAccountType = helper.getView(R.id.tv_account_type);
            List<CurrencyBean> list = accountBean.getRole();
            if (list != null && list.size() > 0) {
                String name = "";
                for (CurrencyBean role : list) {
                    // Every name gets a trailing comma, and the substring below removes the last
                    // one. For example, roles A and B build "A,B," and then "A,B".
                    name = name + role.getName() + ",";
                }
                name = name.substring(0, name.length() - 1);
                mTvAccountType.setVisibility(View.VISIBLE);
                mTvAccountType.setText(name);
            } else {
                // With no roles the role line is hidden instead of showing empty text.
                mTvAccountType.setVisibility(View.GONE);
            }
            String name = accountBean.getName();
            String phone = accountBean.getPhone();
            tvName.setText(name);
            tvPhone.setText(phone);
            // An account without an avatar URL loads the bundled default avatar through the same
            // options.
            if (!TextUtils.isEmpty(accountBean.getAvatar())) {
                Glide.with(mContext)
                        .load(accountBean.getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(image);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_avatar)
                        .apply(GLIDE_OPTIONS)
                        .into(image);
            }
            btnOperator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button opens the account menu for this row's account.
                    operator(accountBean);
                }
            });

        }
    };

}
