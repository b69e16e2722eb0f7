/*
 * Shows the account's cart as a two-level list of projects, each holding cart entries, loaded by
 * onRefreshData and kept in buyCarList, which both adapters read and change in place. Checks flow
 * three ways: the header box sets every project and entry, a project box sets its entries, and an
 * entry box recomputes its project's flag; each path then recomputes the header state. Checked
 * entry ids are joined with commas and posted as one order after a confirmation dialog, and
 * deletes go through deleteOrderDialog and then refresh. The bottom action bar appears only for a
 * true-store user or for a user listed among the store's managers by getManager.
 */
package com.pelviren.measure_master.delegate.yuqi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.BuyCarBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Must be used as a fragment whose onBindView runs before onLazyInitView, because the refresh
 * listener that loads data is attached in onBindView.
 */
public class BuyCarDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.check_box)
    RadioButton allCheckBox;
    @BindView(R.id.rl_basic_status)
    LinearLayout botLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mirrors the header check box; it is toggled on header clicks and recomputed whenever a
     * project or entry check changes.
     */
    private boolean allCheck;
    /**
     * Taken from the current user in onBindView and read by both adapters to decide whether delete
     * buttons are shown.
     */
    private boolean isTrueStore;

    private String keyword;
    /**
     * Built once in initRecyclerView over the same buyCarList instance, so buyCarList must be
     * changed in place (clear, add, remove) rather than reassigned or the adapter would keep
     * showing the old list.
     */
    private BuyCarAdapter mAdapter;
    private List<BuyCarBean> buyCarList = new ArrayList<>();
    /**
     * Replaced wholesale by the parsed response in getManager and only searched there for the
     * current user's id.
     */
    private List<AccountBean> managerList = new ArrayList<>();
    private UserProfile mUser;
    /**
     * Holds the item adapter created by the most recent BuyCarAdapter.convert call, since each
     * bound project row builds a fresh one and overwrites this field.
     */
    BuyCarItemAdapter buyCarItemAdapter;
    /**
     * Orders a project's cart entries by status string in descending order, so for example status
     * "2" sorts ahead of "1"; the comparison is lexical, so "10" would sort ahead of "9" as well
     * as after "2".
     */
    Comparator<BuyCarBean.CartBean> comparator = new Comparator<BuyCarBean.CartBean>() {
        @Override
        public int compare(BuyCarBean.CartBean e1, BuyCarBean.CartBean e2) {
            String status1=e1.getStatus();
            return e2.getStatus().compareTo(status1); //降序
        }
    };

    /**
     * One dialog instance shared by every delete prompt; deleteOrderDialog swaps its listener on
     * each call, so only the latest prompt's ids are acted on.
     */
    TextDialog textDialog = TextDialog.create();

    public static BuyCarDelegate newInstance() {
        BuyCarDelegate fragment = new BuyCarDelegate();
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_car;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        if (mUser != null) {
            isTrueStore = mUser.isIs_true_store();
            if (isTrueStore) {
                botLayout.setVisibility(View.VISIBLE);
            } else {
                // Non-store users only get the bottom bar after the asynchronous manager check
                // succeeds, so the bar starts hidden for them.
                getManager();
            }
        }
        initRecyclerView();
        setListener();
    }

    /**
     * Requests the project members of the store id saved in SPUtils and reveals the bottom bar
     * when the current user's id appears in manager_account_info; a missing key or empty array
     * leaves the bar hidden.
     */
    private void getManager() {
        RestClient.builder()
                .url("/api/account/project-members-data")
                .params("account_id", SPUtils.getInstance().getString("store_id"))
                .error(new SimpleError() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Skips touching views once the delegate is destroyed, since the response
                        // can arrive after the screen is gone.
                        if (isDestory) return;
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(response.getObj());
                            if (jsonObject != null && jsonObject.getString("manager_account_info") != null) {
                                managerList = JSONArray.parseArray(jsonObject.getString("manager_account_info"), AccountBean.class);
                                if (managerList != null && managerList.size() > 0) {
                                    for (int i = 0; i < managerList.size(); i++) {
                                        // Compares with equals on the manager's id, so a manager
                                        // entry with a null id would throw here; the loop stops at
                                        // the first match.
                                        if (managerList.get(i).getId().equals(mUser.getId())) {
                                            botLayout.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    }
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

    private void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData(refreshLayout);
            }
        });

        // Search is triggered by the IME send action or by an Enter key event; the event can be
        // null for IME actions, which the null check guards.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    String content = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        // Blank input resets keyword to an empty string, so clearing the box and
                        // submitting acts as clearing the search.
                        keyword = content;
                    } else {
                        keyword = "";
                    }
                    onRefreshData(smartRefreshLayout);
                }
                // The keyboard is hidden on every editor action, not only on submit, and returning
                // false leaves the default editor handling in place.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the pull-to-refresh animation after a 200 ms delay, which fires the listener set
        // in setListener and so calls onRefreshData for the first load.
        smartRefreshLayout.autoRefresh(200);
    }

    @OnClick({R.id.iv_delete, R.id.tv_change_state, R.id.check_box, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_change_state:
                //发货给ＣＣ
                StringBuilder delCartId = new StringBuilder();
                // Walks every project and every entry and gathers only entries whose item flag is
                // set; the project-level flag is not consulted.
                for (BuyCarBean cartBean : buyCarList) {
                    for (BuyCarBean.CartBean itemCart : cartBean.getCart()) {
                        if (itemCart.isItemCheck()) {
                            delCartId.append(itemCart.getId());
                            delCartId.append(",");
                        }
                    }
                }
                if (delCartId.length() != 0 && !TextUtils.equals(null, delCartId) && !TextUtils.equals("", delCartId)) {
                    // Drops the trailing comma, so ids 12 and 15 become "12,15" instead of
                    // "12,15,".
                    delCartId.deleteCharAt(delCartId.length() - 1);
                }
                if (delCartId.length() != 0 && !TextUtils.equals(null, delCartId) && !TextUtils.equals("", delCartId)) {
                    postCreateOrder(delCartId.toString().trim());
                } else {
                    // Nothing is sent when no entry is checked; the user only sees a toast.
                    ToastUtils.showLong("请选择窗型图片");
                }
                break;
            case R.id.check_box:
                // The header state is flipped from the field rather than read from the button, so
                // allCheck must stay in step with allCheckBox, which the adapters keep up to date.
                allCheck = !allCheck;
                allCheckBox.setChecked(allCheck);

                // Sets every project and every entry to the new state, then rebinds all rows so
                // the inner adapters are rebuilt with the new flags.
                if (mAdapter != null && buyCarList != null && buyCarList.size() > 0) {
                    for (BuyCarBean cartBean : buyCarList) {
                        cartBean.setCheck(allCheck);
                        for (BuyCarBean.CartBean itemCart : cartBean.getCart()) {
                            itemCart.setItemCheck(allCheck);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // The anonymous manager only overrides canScrollVertically to always return true.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };

        mRecyclerView.setLayoutManager(layoutManager);
        // Separates project cards with a 10 dp gap in the main background color.
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.main_background), SizeUtils.dp2px(10))
        );
        mAdapter = new BuyCarAdapter(this, getContext(), R.layout.item_buy_car, buyCarList);
        mRecyclerView.setAdapter(mAdapter);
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

    /**
     * Reloads the whole cart; the refreshLayout passed in and smartRefreshLayout are both finished
     * because callers pass smartRefreshLayout itself or the layout from the refresh callback. On
     * error or failure the empty view replaces the list without clearing the current data.
     */
    public void onRefreshData(final RefreshLayout refreshLayout) {
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("/api/account/cave-cart")
                .error(new SimpleError() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        LatteLoader.stopLoading();
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        LatteLoader.stopLoading();
                        super.onFailure();
                        // On failure the loader is stopped first, before the destroyed check, so
                        // it is not left spinning after the screen closes.
                        if (isDestory) return;
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) return;
                        LatteLoader.stopLoading();
                        refreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishRefresh(true);
                        // The list is cleared before the success check, so an unsuccessful
                        // response leaves buyCarList empty while only a toast is shown.
                        buyCarList.clear();
                        if (response.isSuccessful()) {
                            String data = response.getObj().toString();
                            // An empty body or a literal empty array or object counts as no data
                            // and shows the empty view without parsing.
                            if (TextUtils.isEmpty(data) || data.equals("[]") || data.equals("{}")) {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                return;
                            }
                            JSONArray array = JSON.parseArray(data);
                            if (array != null && array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    BuyCarBean bean = JSONObject.parseObject(array.get(i).toString(), BuyCarBean.class);
                                    if (bean.getCart() != null && bean.getCart().size() > 0) {
                                        for (int j = 0; j < bean.getCart().size(); j++) {
                                            BuyCarBean.CartBean cartBean = bean.getCart().get(j);

                                            // Entries whose caves object is null are removed
                                            // because the item rows read caves without a null
                                            // check; j is stepped back so the element that shifts
                                            // into index j is not skipped. For [a(null), b], a is
                                            // removed, j goes to -1 then 0, and b is checked.
                                            if (cartBean.getCaves() == null) {
                                                bean.getCart().remove(cartBean);
                                                j--;
                                            }
                                        }
                                        // A project whose entries were all removed is dropped
                                        // entirely, so every project in buyCarList has at least
                                        // one entry.
                                        if (bean.getCart() != null && bean.getCart().size() > 0) {
                                            buyCarList.add(bean);

                                        }
                                    }
                                }
                            }


                            // Each project's entries are sorted in place with the status
                            // comparator before the list is shown.
                            for (BuyCarBean b : buyCarList) {
                                Collections.sort(b.getCart(), comparator);
                            }


                            if (buyCarList != null && buyCarList.size() > 0) {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Asks for confirmation with a fresh dialog, then posts the comma-joined ids as cart_ids; on
     * success a toast is shown and the cart is reloaded so ordered entries disappear from the
     * list.
     */
    public void postCreateOrder(final String ids) {
        final TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                LatteLoader.showLoading(getContext());
                RestClient.builder()
                        .url("/api/account/cart-create-order")
                        .params("cart_ids", ids)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                super.onError(errorCode, errorMsg);
                                LatteLoader.stopLoading();
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                LatteLoader.stopLoading();
                                super.onFailure();
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (isDestory) return;
                                if (response.isSuccessful()) {
                                    ToastUtils.showLong("发送成功");
                                    onRefreshData(smartRefreshLayout);
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                                // The loader is stopped after the refresh call, so it closes the
                                // loader that onRefreshData has just shown again.
                                LatteLoader.stopLoading();
                            }
                        })
                        .build()
                        .post();
            }

            @Override
            public void cancel() {
            }
        });

        dialog.showDialog(getContext(), "确认发送", "确定要发送到CC吗？", "取消", "确定");


    }

    /**
     * posItem only picks the message: -1 asks about the whole project, any other value about one
     * entry. Both cases go to deleteOrders with whatever ids string is given.
     */
    public void deleteOrderDialog(int posItem, final String str) {
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                deleteOrders(str);
            }

            @Override
            public void cancel() {
                // Cancelling stops the loader because the project delete button shows it before
                // opening this dialog.
                LatteLoader.stopLoading();
            }
        });
        textDialog.showDialog(getContext(), "确认删除", posItem == -1 ? "确定要删除该项目所有窗型吗？" : "确定要删除该窗型吗？", "取消", "确定");

    }

    /**
     * Deletes one entry by id and, on success, removes it locally from project pos and refreshes
     * buyCarItemAdapter, which is the adapter of the most recently bound project row. pos and
     * posItem must be valid indices into buyCarList and that project's cart or the id lookup
     * throws before any request.
     */
    public void deleteOrder(final int pos, final int posItem) {
        LatteLoader.showLoading(getContext());
        String id = buyCarList.get(pos).getCart().get(posItem).getId();
        RestClient.builder()
                .url("/api/account/cave-cart/" + id)
                .error(new SimpleError() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        LatteLoader.stopLoading();
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) return;
                        LatteLoader.stopLoading();
                        if (response.isSuccessful()) {
                            ToastUtils.showLong("删除成功");
                            buyCarList.get(pos).getCart().remove(posItem);
                            buyCarItemAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .delete();
    }

    /**
     * Sends the comma-joined ids to the batch delete endpoint and reloads the cart on any response
     * that reaches filterSuccess, without checking isSuccessful or showing the server message.
     */
    public void deleteOrders(final String ids) {
        RestClient.builder()
                .url("/api/account/batch-delete-cart")
                .params("cart_ids", ids)
                .error(new SimpleError() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        LatteLoader.stopLoading();
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) return;
                        LatteLoader.stopLoading();
                        onRefreshData(smartRefreshLayout);
                    }
                })
                .build()
                .delete();


    }


    /**
     * Binds one project row: name, address, a check box and a nested list of the project's
     * entries. The delete button is shown here only for true-store users and is never hidden again
     * by this code.
     */
    class BuyCarAdapter extends BaseQuickAdapter<BuyCarBean, BuyCarAdapter.ViewHolder> {
        Context context;

        public BuyCarAdapter(final LatteDelegate mDelegate, Context context, int r,
                             List<BuyCarBean> projectTotalList) {
            super(r, projectTotalList);
            this.context = context;
        }

        @Override
        protected void convert(final ViewHolder holder, final BuyCarBean projectBean) {
            LinearLayout ll_check = holder.getView(R.id.ll_check);
            CheckBox mBox = holder.getView(R.id.check_box);
            RecyclerView itemRecyclerView = holder.getView(R.id.rv_item_list);
            holder.setText(R.id.tv_project_name, projectBean.getName());
            // A null address falls back to a placeholder text after the same prefix.
            holder.setText(R.id.tv_address, "地址：" + (!TextUtils.equals(null, projectBean.getAddress()) ? projectBean.getAddress() : "暂无地址"));
            final LinearLayout btDelete = holder.getView(R.id.ll_delete);
            if (isTrueStore) {
                btDelete.setVisibility(View.VISIBLE);
            }
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loader is shown before the confirmation dialog; the dialog's cancel path
                    // stops it, and the confirm path relies on deleteOrders to stop it.
                    LatteLoader.showLoading(BuyCarDelegate.this.getContext());
                    StringBuilder delCartId = new StringBuilder();

                    // Collects every entry of this project regardless of check state, so the
                    // delete covers the whole project.
                    for (BuyCarBean.CartBean itemCart : projectBean.getCart()) {
                        delCartId.append(itemCart.getId());
                        delCartId.append(",");
                    }
                    if (delCartId.length() != 0 && !TextUtils.equals(null, delCartId) && !TextUtils.equals("", delCartId)) {
                        delCartId.deleteCharAt(delCartId.length() - 1);
                    }
                    if (delCartId.length() != 0 && !TextUtils.equals(null, delCartId) && !TextUtils.equals("", delCartId)) {
                        deleteOrderDialog(-1, delCartId.toString().trim());
                    } else {
                        ToastUtils.showLong("请选择窗型图片");
                    }


                }
            });
            mBox.setChecked(projectBean.isCheck());
            // Recomputes the header state on every bind: the loop stops at the first unchecked
            // project, so countCheck equals the list size only when all are checked. With three
            // checked projects countCheck reaches 3 and the header is set; with the second
            // unchecked it stops at 1 and the header is cleared.
            int countCheck = 0;
            for (BuyCarBean cartBean : buyCarList) {
                if (!cartBean.isCheck()) {
                    allCheck = false;
                    allCheckBox.setChecked(false);
                    break;
                } else {
                    countCheck++;
                }
            }
            if (countCheck == buyCarList.size()) {
                allCheckBox.setChecked(true);
                allCheck = true;
            }
            ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's project is looked up by adapter position and toggled from the
                    // bound bean's current flag; the bean's entries then copy the new flag, so a
                    // project check selects or clears all its entries.
                    buyCarList.get(holder.getAdapterPosition()).setCheck(!projectBean.isCheck());
                    for (BuyCarBean.CartBean itemCart : projectBean.getCart()) {
                        itemCart.setItemCheck(projectBean.isCheck());
                    }
                    int childCheck = 0;
                    for (BuyCarBean cartBean : buyCarList) {
                        if (!cartBean.isCheck()) {
                            allCheck = false;
                            allCheckBox.setChecked(false);
                            break;
                        } else {
                            childCheck++;
                        }
                    }
                    if (childCheck == buyCarList.size()) {
                        allCheckBox.setChecked(true);
                        allCheck = true;
                    }
                    // Only this row is rebound, which rebuilds its nested adapter from the updated
                    // entries; the extra notify reaches only the most recently created item
                    // adapter.
                    mAdapter.notifyItemChanged(holder.getAdapterPosition());
                    buyCarItemAdapter.notifyDataSetChanged();
                }
            });
            // Same handling as the row click, so tapping the box itself and tapping the
            // surrounding area behave identically.
            mBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyCarList.get(holder.getAdapterPosition()).setCheck(!projectBean.isCheck());
                    for (BuyCarBean.CartBean itemCart : projectBean.getCart()) {
                        itemCart.setItemCheck(projectBean.isCheck());
                    }
                    int childCheck = 0;
                    for (BuyCarBean cartBean : buyCarList) {
                        if (!cartBean.isCheck()) {
                            allCheck = false;
                            allCheckBox.setChecked(false);
                            break;
                        } else {
                            childCheck++;
                        }
                    }
                    if (childCheck == buyCarList.size()) {
                        allCheckBox.setChecked(true);
                        allCheck = true;
                    }
                    mAdapter.notifyItemChanged(holder.getAdapterPosition());
                    buyCarItemAdapter.notifyDataSetChanged();
                }
            });


            // A new item adapter is built on each bind over the project's own cart list and given
            // this row's adapter position, which the item rows use as the project index in
            // buyCarList.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            buyCarItemAdapter = new BuyCarItemAdapter(BuyCarDelegate.this, BuyCarDelegate.this.getContext(), R.layout.item_buy_car_item, projectBean.getCart(), holder.getAdapterPosition());
            itemRecyclerView.setAdapter(buyCarItemAdapter);
        }


        public class ViewHolder extends BaseViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }


        }
    }

    /**
     * Binds one cart entry of a project: its name, a size text, a thumbnail and a check box.
     * position is the project's index in buyCarList, captured when the adapter was created, and
     * stays fixed until the project row is rebound.
     */
    class BuyCarItemAdapter extends BaseQuickAdapter<BuyCarBean.CartBean, BuyCarItemAdapter.ViewHolder> {
        Context context;
        int position;

        public BuyCarItemAdapter(final LatteDelegate mDelegate, Context context, int r,
                                 List<BuyCarBean.CartBean> projectTotalList, int position) {
            super(r, projectTotalList);
            this.context = context;
            this.position = position;
        }

        @Override
        protected void convert(final ViewHolder holder, final BuyCarBean.CartBean cartBean) {
            LinearLayout ll_check = holder.getView(R.id.ll_check);
            CheckBox mBox = holder.getView(R.id.check_box);
            // Entries with status "2" get a fixed suffix appended to the name.
            if (Objects.equals(cartBean.getStatus(), "2"))
                holder.setText(R.id.tv_project_name, cartBean.getCaves().getName() + "(已驳回)");
            else
                holder.setText(R.id.tv_project_name, cartBean.getCaves().getName());
            String width = cartBean.getCaves().getData().getTotalWidth();
            String height = cartBean.getCaves().getData().getTotalHeight();
            String winNum = cartBean.getCaves().getData().getPlatformhit();
            // Width and height count as absent when empty or "-1". Width 1200, height 1500 and
            // count 2 give "1200*1500*2"; height -1 gives "1200*2"; width absent gives "1500*2";
            // both absent give an empty text.
            if ((TextUtils.isEmpty(width) || Objects.equals(width, "-1")) && (TextUtils.isEmpty(height) || Objects.equals(height, "-1"))) {
                holder.setText(R.id.tv_cun, "");
            } else if (!TextUtils.isEmpty(width) && !Objects.equals(width, "-1")) {
                if ((TextUtils.isEmpty(height) || Objects.equals(height, "-1"))) {
                    holder.setText(R.id.tv_cun, width + "*" + winNum);
                } else {
                    holder.setText(R.id.tv_cun, width + "*" + height + "*" + winNum);
                }
            } else {
                holder.setText(R.id.tv_cun, height + "*" + winNum);
            }
            final LinearLayout btDelete = holder.getView(R.id.ll_delete);
            if (isTrueStore) {
                btDelete.setVisibility(View.VISIBLE);
            }
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single-entry deletes also go through deleteOrderDialog and the batch
                    // endpoint, passing this entry's id alone; the position only selects the
                    // single-entry message.
                    deleteOrderDialog(holder.getAdapterPosition(), cartBean.getId());


                }
            });
            mBox.setChecked(cartBean.isItemCheck());

            ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the entry in buyCarList through the captured project index, then
                    // recomputes the project flag: any unchecked entry clears the project and the
                    // header, and the project is set only when the loop counts every entry as
                    // checked.
                    buyCarList.get(position).getCart().get(holder.getAdapterPosition()).setItemCheck(!cartBean.isItemCheck());
                    buyCarItemAdapter.notifyItemChanged(holder.getAdapterPosition());
                    int childPos = 0;
                    for (BuyCarBean.CartBean itemCart : buyCarList.get(position).getCart()) {
                        if (!itemCart.isItemCheck()) {
                            allCheck = false;
                            allCheckBox.setChecked(false);
                            buyCarList.get(position).setCheck(false);
                            break;
                        } else {
                            childPos++;
                        }
                    }
                    if (childPos == buyCarList.get(position).getCart().size()) {
                        buyCarList.get(position).setCheck(true);
                    }
                    // The header is never set to true here; rebinding every project row lets
                    // BuyCarAdapter.convert recompute allCheck from the updated project flags.
                    mAdapter.notifyDataSetChanged();
                }
            });
            mBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Identical to the row click above, so the box and the row area toggle the
                    // same state.
                    buyCarList.get(position).getCart().get(holder.getAdapterPosition()).setItemCheck(!cartBean.isItemCheck());
                    buyCarItemAdapter.notifyItemChanged(holder.getAdapterPosition());
                    int childCheck = 0;
                    for (BuyCarBean.CartBean itemCart : buyCarList.get(position).getCart()) {
                        if (!itemCart.isItemCheck()) {
                            allCheck = false;
                            allCheckBox.setChecked(false);
                            buyCarList.get(position).setCheck(false);
                            break;
                        } else {
                            childCheck++;
                        }
                    }
                    if (childCheck == buyCarList.get(position).getCart().size()) {
                        buyCarList.get(position).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.project_defalut)
                    .transform(new GlideRoundTransform(5));
            RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.project_defalut)
                    .override(140)
                    .dontAnimate();
            // The image is loaded into imageView_cover, so a recycled row's earlier request is
            // cancelled. The request is limited to 140 px by override(140) and cached on disk. An
            // empty thumbnail loads the default drawable through the same options.
            if (!TextUtils.isEmpty(cartBean.getCaves().getData().getThumbnail())) {

                // mContext is the adapter base class's context; the thumbnail URL is loaded with
                // options1.
                Glide.with(mContext)
                        .load(cartBean.getCaves().getData().getThumbnail())
                        .apply(options1)
                        .into(holder.imageView_cover);

            } else {
                Glide.with(mContext)
                        .load(R.drawable.project_defalut)
                        .apply(options1)
                        .into(holder.imageView_cover);
            }

        }


        /**
         * Looks up the cover image view once per holder so convert can pass it straight to Glide.
         */
        public class ViewHolder extends BaseViewHolder {
            ImageView imageView_cover;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView_cover = itemView.findViewById(R.id.iv_measure);
            }


        }
    }


}
