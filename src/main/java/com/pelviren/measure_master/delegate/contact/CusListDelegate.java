/*
 * Shows a paged, searchable list of customer leads for one group, loaded from /api/account/tracks
 * into a RecyclerView inside a pull-to-refresh layout. The group string given to newInstance picks
 * the title and whether the query is limited to the current user as follower. Search input and the
 * refresh layout's callbacks all end in onLoadData, which sends the keyword, group, follower and
 * page number. onRefresh resets the page to 1 and onLoadMore advances it. The response's total
 * fills the count label. Page 1 replaces the list and later pages append to it, while
 * finishLoading rolls mPage back after a failed request.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.adapter.CusListAdapter;
import com.pelviren.measure_master.delegate.contact.bean.CusCountBean;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CusListDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    /**
     * Search text sent with every load; it starts empty, so the first load is unfiltered.
     */
    private String keyword = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Page number of the next request; 1 means a refresh that replaces the list, and higher values
     * append to it.
     */
    private int mPage = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_list)
    SmartRefreshLayout rlList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private CusListAdapter cusListAdapter;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    private List<CusInfoBean> mList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the arguments in onBindView and sent to the server only when not empty.
     */
    private String group = "";
    /**
     * The current user's id for the four named groups; it stays empty for the empty group and
     * unknown groups, so those loads are not limited by follower.
     */
    private String follow_id = "";

    /**
     * The group travels in the arguments Bundle under "group" and is read back in onBindView.
     */
    public static CusListDelegate newInstance(String group) {
        Bundle args = new Bundle();
        args.putString("group", group);
        CusListDelegate fragment = new CusListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This fragment is the refresh and load-more listener, so every pull and every scroll to the
     * end calls onRefresh or onLoadMore.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cusListAdapter = new CusListAdapter(mList, this, getContext());
        rvList.setLayoutManager(manager);
        rvList.setAdapter(cusListAdapter);
        rlList.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cus_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        group = getArguments().getString("group");
        final UserProfile user = AccountManager.getCurrentUser();
        // Without a logged-in user setup stops here: the title, listeners and list are not set up
        // and nothing is loaded.
        if (user == null) return;
        String id = user.getId();

        String s = group;
        // The empty group is the general lead list, with its own title and no follower filter. The
        // four named groups use their name as title and limit the list to the current user; for
        // example, "大客户" sends follow_id set to the user's id. Any other value gives a blank title
        // and no follower filter.
        switch (s) {
            case "":
                tvTitle.setText("客户线索");
                break;
            case "大客户":
                tvTitle.setText("大客户");
                follow_id = id;
                break;
            case "已流失":
                tvTitle.setText("已流失");
                follow_id = id;
                break;
            case "已签单":
                tvTitle.setText("已签单");
                follow_id = id;
                break;
            case "正在跟进":
                follow_id = id;
                tvTitle.setText("正在跟进");
                break;
            default:
                tvTitle.setText("");
                break;
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so their default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String keyword = etSearch.getText().toString().trim();
                    CusListDelegate.this.keyword = keyword;
                    // autoRefresh reaches onRefresh through the listener, which reloads from page
                    // 1 with the new keyword.
                    rlList.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps keyword in step with the untrimmed text, so a pull-to-refresh or load-more
                // uses what is typed even without pressing search. Pressing search then replaces
                // it with the trimmed form, so " abc " becomes "abc".
                keyword = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter and listener are set up before the first autoRefresh, which loads page 1
        // through onRefresh.
        initRecyclerView();

        rlList.autoRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 each time the delegate becomes visible, so the list and count are
        // fetched afresh on every return to this screen.
        refresh();
    }

    public void refresh() {
        rlList.autoRefresh();
    }

    @Deprecated
    public void getCount() {
        RestClient.builder()
                .url("/api/account/track-count")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String obj = entity.getObj();
                            List<CusCountBean> listCount = GsonUtil.getGson().fromJson(obj, new TypeToken<List<CusCountBean>>() {}.getType());
                            String groupName = "";
                            String s = group;
                            switch (s) {
                                case "":
                                    groupName = "客户线索";
                                    break;
                                case "大客户":
                                    groupName = "大客户";
                                    break;
                                case "已流失":
                                    groupName = "已流失";
                                    break;
                                case "已签单":
                                    groupName = "已签单";
                                    break;
                                case "正在跟进":
                                    groupName = "正在跟进";
                                    break;
                                default:
                                    break;
                            }

                            for (CusCountBean cusCountBean : listCount) {
                                if (cusCountBean.getName().equals(groupName)) {
                                    tvCount.setText("共" + cusCountBean.getCount() + "位");
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取数据
     */
    private void onLoadData() {
        // keyword and page are always sent and with_paginate is fixed to "1"; group and follow_id
        // are left out when empty. For example, group "大客户" on page 2 sends keyword,
        // with_paginate, group, follow_id and page=2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("with_paginate", "1");
        if (!TextUtils.isEmpty(group)) map.put("group", group);
        if (!TextUtils.isEmpty(follow_id)) map.put("follow_id", follow_id);
        map.put("page", mPage);
        RestClient.builder()
                .url("/api/account/tracks")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // After the delegate is destroyed the views are left alone; otherwise the
                        // spinner stops and a failed load-more page is rolled back.
                        if (!isDestory) finishLoading();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) finishLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after destruction is dropped before any view is
                        // used.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String obj = entity.getObj();
                            try {
                                // The payload is an object whose "data" array holds the customers
                                // and whose "total" gives the count for the label, so a total of
                                // 37 shows 共37位.
                                JSONObject dataObj = new JSONObject(obj);
                                String string = dataObj.get("data").toString();
                                int total = dataObj.getInt("total");
                                tvCount.setText("共" + total + "位");

                                List<CusInfoBean> mNewList = GsonUtil.getGson().fromJson(string, new TypeToken<List<CusInfoBean>>() {}.getType());

                                // Page 1 clears the old rows and switches between the list and the
                                // empty layout; an empty first page shows the empty layout.
                                if (mPage == 1) {
                                    mList.clear();
                                    if (mNewList.size() == 0) {
                                        rvList.setVisibility(View.GONE);
                                        rlEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptyLayout.setVisibility(View.GONE);
                                        rvList.setVisibility(View.VISIBLE);
                                        mList.addAll(mNewList);
                                        cusListAdapter.notifyDataSetChanged();
                                    }
                                    rlList.finishRefresh();
                                } else {
                                    // On later pages an empty result marks that there is no more
                                    // data; otherwise the new rows are appended and the no-more
                                    // state is reset.
                                    if (mNewList.size() == 0) {
                                        rlList.setNoMoreData(true);
                                    } else {
                                        mList.addAll(mNewList);
                                        rlList.finishLoadMore();
                                        cusListAdapter.notifyDataSetChanged();
                                        rlList.setNoMoreData(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                                // A parse error or a refused response ends the spinner the same
                                // way as a network failure and rolls back a load-more page.
                                finishLoading();
                            }

                        } else {
                            ToastUtils.showShort(entity.getMsg());
                            finishLoading();
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Stops whichever spinner the current page belongs to. For a load-more, the page number is
     * stepped back so the next attempt asks for the same page: a failed page 3 leaves mPage at 2,
     * and the next load-more requests 3 again.
     */
    private void finishLoading() {
        if (mPage == 1) {
            rlList.finishRefresh();
        } else {
            mPage--;
            rlList.finishLoadMore();
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before loading, and finishLoading undoes this if the request fails.
        mPage++;
        onLoadData();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page so the response replaces the list instead of appending to it.
        mPage = 1;
        onLoadData();
    }

}
