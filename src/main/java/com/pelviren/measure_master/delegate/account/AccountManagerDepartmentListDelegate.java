/*
 * Shows the member accounts of one department as a paged, pull-to-refresh list, and lets the user
 * edit or delete the department and add or edit its accounts. The department arrives as a
 * serialized CurrencyBean argument, which sets the title, the request filter and which row is
 * tagged as the department manager. onRefresh loads page 1 and replaces the list, and
 * loadMoreProjectList appends later pages using the shared mPageNum and accountList. EventBus
 * events from other screens trigger a new refresh, and a successful delete posts an event before
 * popping this screen.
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

/**
 * Also acts as the refresh listener itself, so pulling down and autoRefresh both end up in
 * onRefresh.
 */
public class AccountManagerDepartmentListDelegate extends LatteDelegate implements OnRefreshListener {

    /**
     * One shared option set for every avatar: a cached, 140-pixel image with the default avatar as
     * placeholder and no fade, so recycled rows do not flicker.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Bound to the header view with id rv_manager; clicking it opens the department action dialog
     * in onClick.
     */
    @BindView(R.id.rv_manager)
    TextView tvManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_add_account)
    TextView tvAddAccount;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.view)
    View view;

    private UserProfile mUser;
    /**
     * The department shown here, read from the arguments in onBindView; several paths check it for
     * null and leave out the department filter or title when it is missing.
     */
    private CurrencyBean currencyBean;
    /**
     * Holds the query for the latest list request; both loaders replace it with a new map before
     * each call.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    /**
     * Next page to request: reset to 1 by onRefresh and increased after each successful page, so
     * load more asks for the page after the last one received.
     */
    private int mPageNum = 1;
    /**
     * Rows currently shown; onRefresh replaces it and loadMoreProjectList appends to it, so load
     * more depends on a refresh having set it first.
     */
    private List<SubAccountBean> accountList;
    private AccountOperatorDialog accountOperatorDialog;
    private AccountRoleDepartmentOperatorDialog operatorDialog;
    /**
     * Set only while binding the row whose id matches the department's manager_id, so it stays
     * null until that row has been bound.
     */
    private SubAccountBean managerBean;

    /**
     * Binds one account per row: a role label, name, phone, avatar and an operator button that
     * opens the account action dialog.
     */
    BaseQuickAdapter roleAdapter = new BaseQuickAdapter<SubAccountBean, BaseViewHolder>(R.layout.item_manager_account_new) {


        @Override
        protected void convert(BaseViewHolder helper, SubAccountBean item) {
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            Button btnOp = helper.getView(R.id.btn_operator);
            TextView tvType = helper.getView(R.id.tv_account_type);

            // Joins the role names with commas and trims the trailing one, e.g. roles A and B give
            // "A,B," and then "A,B"; a null or empty role list leaves the label empty.
            List<CurrencyBean> roles = item.getRole();
            String currency = "";
            if (roles != null && roles.size() > 0) {
                for (CurrencyBean bean : roles) {
                    currency += bean.getName() + ",";
                }
                currency = currency.substring(0, currency.length() - 1);
            }
            if (currencyBean != null) {
                // The department manager's row gets the manager string in front of its roles, e.g.
                // "manager,A,B", or just the manager string when it has no roles.
                if (TextUtils.equals(item.getId(), currencyBean.getManager_id())) {
                    if (!TextUtils.isEmpty(currency)) {
                        currency = getResources().getString(R.string.account_part_manager) + "," + currency;
                    } else {
                        currency = getResources().getString(R.string.account_part_manager);
                    }
                    managerBean = item;
                }
            }
            // 账号类型
            if (!TextUtils.isEmpty(currency)) {
                tvType.setText(currency);
                tvType.setVisibility(View.VISIBLE);
            } else {
                tvType.setVisibility(View.GONE);
            }

            String name = item.getName();
            String phone = item.getPhone();
            tvName.setText(name);
            tvPhone.setText(phone);
            // An empty avatar URL loads the bundled default drawable, so a recycled row never
            // keeps the previous account's picture.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(ivAvatar);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_avatar)
                        .apply(GLIDE_OPTIONS)
                        .into(ivAvatar);
            }
            // A new listener is set on every bind so the button always acts on the item currently
            // bound to this row.
            btnOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    operator(item);
                }
            });
        }
    };


    @Override
    public Object setLayout() {
        return R.layout.delegate_account_list;
    }

    /**
     * The bean is stored as a Serializable under "currencyBean", the same key onBindView reads
     * back.
     */
    public static AccountManagerDepartmentListDelegate newInstance(CurrencyBean bean) {
        Bundle args = new Bundle();
        AccountManagerDepartmentListDelegate delegate = new AccountManagerDepartmentListDelegate();
        args.putSerializable("currencyBean", bean);
        delegate.setArguments(args);
        return delegate;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration here is paired with the unregister in onDestroyView, so events are
        // delivered only while the view exists.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        // getArguments is expected to be set through newInstance; a missing bundle would fail
        // here, while a bundle without the key leaves currencyBean null.
        currencyBean = (CurrencyBean) getArguments().getSerializable("currencyBean");
        initView();
        setListener();
        initRecyclerView();
    }

    private void initView() {
        if (currencyBean != null) {
            tvTitle.setText(currencyBean.getName());
            tvManager.setText("部门管理");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 加载初始数据
        mRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        // 初始化recyclerview
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1F)));
        mRecyclerView.setAdapter(roleAdapter);
    }

    private void setListener() {
        // 下拉刷新与加载更多
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
    }

    /**
     * Every event type currently falls into the default branch, so this subscriber does nothing;
     * onEventMessage below does the handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Back pops this screen, the header action opens the department dialog, and add account opens
     * the new-account form.
     */
    @OnClick({R.id.iv_back, R.id.rv_manager, R.id.tv_add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rv_manager:
                // The dialog is created once and reused, but the flag and listener are set again
                // on every click.
                if (operatorDialog == null) {
                    operatorDialog = AccountRoleDepartmentOperatorDialog.create();
                }
                operatorDialog.setIsDepartment(false);
                operatorDialog.setOnActionListener(new AccountRoleDepartmentOperatorDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        // Opens the department edit form with this department and the manager row
                        // found while binding, which may still be null.
                        getSupportDelegate().start(AccountManagerAddDepartmentDelegate.newInstance(currencyBean, managerBean));
                    }

                    @Override
                    public void delete() {
                        deleteDepartment();
                    }

                    @Override
                    public void changeManager() {

                    }
                });
                operatorDialog.showDialog(getContext());
                break;
            case R.id.tv_add_account:
                // The new-account form gets a list holding only this department, so the account is
                // created in it.
                List<CurrencyBean> currencyBeanList = new ArrayList<>();
                currencyBeanList.add(currencyBean);
                getSupportDelegate().start(AddPercenDelegate.newInstance(null, null, currencyBeanList));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation and then sends a DELETE to the department's URL; cancel does nothing.
     */
    private void deleteDepartment() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                RestClient.builder()
                        .url("/api/account/account-department/" + currencyBean.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // Only on a successful response is this screen popped and
                                // ACCOUNT_DEPARTMENT_REFRESH posted so other lists can reload;
                                // error and failure are left to the simple default handlers.
                                if (responseEntity.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ACCOUNT_DEPARTMENT_REFRESH", null));
                                }
                            }
                        })
                        .build()
                        .delete();
            }
        });
        dialog.showDialog(getContext(), "删除提示", "确定要将该部门删除吗？", "取消", "确定");
    }

    /**
     * Reloads the list when other screens change users, roles or the department manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // These two cases have no break, so they fall through into the manager case and also
            // read the event object as a manager id before refreshing again.
            case "ACCOUNT_REFRESH_USER":
            case "ACCOUNT_ROLE_REFRESH":
                mRefreshLayout.autoRefresh(200);
            case "ACCOUNT_DEPARTMENTMANAGER_REFRESH":   // 部门负责人
                String departmentManageId = (String) messageEvent.getObj();
                // An empty or null id keeps the current manager_id; otherwise the new id marks a
                // different row as manager on the next bind.
                if (!TextUtils.isEmpty(departmentManageId)) {
                    currencyBean.setManager_id(departmentManageId);
                }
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
     * Opens the account action dialog for one row; the dialog is created once and given the
     * current bean and a new listener on each call.
     */
    public void operator(final SubAccountBean bean) {
        if (accountOperatorDialog == null) {
            accountOperatorDialog = AccountOperatorDialog.create();
        }
        accountOperatorDialog.setSubAccountBean(bean);
        accountOperatorDialog.setOnActionListener(new AccountOperatorDialog.OnActionListener() {
            @Override
            public void changePhone() {
                // 跳转到修改手机号界面
                getSupportDelegate().start(ManagerAccountChangePhoneDelegate.newInstance(bean, bean.getName(),
                        mUser.getPhone()));
            }

            @Override
            public void edit(SubAccountBean bean) {
                List<CurrencyBean> currencyBeanList = new ArrayList<>();
                currencyBeanList.add(currencyBean);

                // The form gets the account's own roles and departments.
                getSupportDelegate().start(AddPercenDelegate.newInstance(bean, bean.getRole(), bean.getDepartment()));
            }
        });
        accountOperatorDialog.showDialog(getContext());
    }

    /**
     * Loads page 1 with pagination on and replaces the whole list; both error and failure end the
     * pull animation as failed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes a later load more continue from page 2 after this page arrives.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (currencyBean != null) {
            map.put("department_id", currencyBean.getId());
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
                        // The view may have been destroyed before the response arrived; the bound
                        // views are then unset and nothing is updated.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // Increased only on success, e.g. from 1 to 2, so the next load more
                            // requests page 2.
                            mPageNum++;
                            AccountBean data = JSONObject.parseObject(responseEntity.getObj(), AccountBean.class);
                            // A null body, null data or zero rows all show the empty view and hide
                            // the list.
                            if (data != null && data.getData() != null && data.getData().size() > 0) {
                                accountList = new ArrayList<>();
                                accountList = data.getData();
                                if (accountList != null && accountList.size() > 0) {
                                    // Pages hold up to 15 rows: a short page means there is
                                    // nothing more, so load more is turned off; a full page turns
                                    // it on, which is also when accountList is set for appending.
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
                                // 显示空view
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Requests page mPageNum with the same filter as onRefresh and with a loading indicator, and
     * appends the rows.
     */
    private void loadMoreProjectList(final RefreshLayout refreshLayout) {
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (currencyBean != null) {
            map.put("department_id", currencyBean.getId());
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
                        // A response that is not successful shows its message as a long toast; the
                        // load-more footer is not finished in this branch.
                        if (responseEntity.isSuccessful()) {
                            mRefreshLayout.finishLoadMore(true);
                            mPageNum++;
                            AccountBean data = JSONObject.parseObject(responseEntity.getObj(), AccountBean.class);
                            // An empty page ends paging by turning load more off.
                            if (data != null && data.getData() != null && data.getData().size() > 0) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    // Fewer than 15 rows marks the last page; a full page leaves
                                    // load more as it was, still enabled from the refresh.
                                    if (data.getData().size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }
                                    // Appends to the list from the last refresh and gives it back
                                    // to the adapter, so the rows already shown stay in order
                                    // before the new ones.
                                    accountList.addAll(data.getData());
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    roleAdapter.setNewData(accountList);
                                }
                            } else {
                                // 没有更多数据
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
