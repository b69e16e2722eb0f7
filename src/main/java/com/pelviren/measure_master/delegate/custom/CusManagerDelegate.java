/*
 * Shows a paged, searchable customer list that can be filtered by keyword, by one customer group
 * and by a set of tags. Changes from the search box, the group popup and tag-selection events all
 * end in refresh, which starts the pull-to-refresh. The refresh layout then calls onRefresh or
 * onLoadMore, which set mPage and call onLoadData. onLoadData builds the query from the shared
 * keyword, groupId and tagList fields and merges the returned page into mList, which the adapter
 * displays. An EventBus subscription, registered in onBindView and removed in onDestroyView, lets
 * other screens trigger reloads.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.adapter.CusManagerAdapter;
import com.pelviren.measure_master.delegate.custom.bean.CusTagBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CusManagerDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_list)
    SmartRefreshLayout rlList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * Search text sent as the keyword parameter; it is updated on every edit and on the search
     * action, so a refresh always uses what is currently typed.
     */
    private String keyword = "";
    /**
     * Page index, starting at 1, for the next request; onRefresh resets it to 1, onLoadMore
     * advances it, and finishLoadFailed steps it back after a failed load-more.
     */
    private int mPage = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter always sees the same instance.
     */
    private List<CustomInfoBean> mList = new ArrayList<>();
    private CusManagerAdapter cusListAdapter;
    /**
     * Tags chosen through CUSTOM_TAG_SELECT events; their ids become the customer_tag parameter.
     */
    private List<CusTagBean> tagList = new ArrayList<>();
    /**
     * Groups from the last group-list response, used to map the chosen name back to its id.
     */
    private List<CusTagBean> groupList = new ArrayList<>();
    /**
     * 0 means no group filter, so customer_group_id is left out of the request.
     */
    private int groupId = 0;
    private String channel = "";

    public CusManagerDelegate() {
    }
    /**
     * onBindView reads the channel argument from getArguments, so instances must be created here
     * rather than with the bare constructor, or that read has no Bundle.
     */
    public static CusManagerDelegate newInstance(String channel) {
        Bundle args = new Bundle();
        args.putString("channel",channel);
        CusManagerDelegate fragment = new CusManagerDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter wraps mList itself and receives channel, so this must run after channel is read.
     * It also registers this delegate as the refresh and load-more listener, which refresh depends
     * on.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cusListAdapter = new CusManagerAdapter(mList,channel,this,getContext());
        rvList.setLayoutManager(manager);
        rvList.setAdapter(cusListAdapter);
        rlList.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cus_manager;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // This pairs with the unregister in onDestroyView; EventBus rejects registering a
        // subscriber that is still registered.
        EventBus.getDefault().register(this);
        channel = getArguments().getString("channel");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        tvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(CusAddDelegate.newInstance(null));
            }
        });
        tvSelectTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CusTagBean> list = new ArrayList<>();
                // Opens the tag picker in select mode with an empty starting list;
                // onMessageEvent's CUSTOM_TAG_SELECT case is where a tag-list event is applied.
                getSupportDelegate().start(CusTagDelegate.newInstance("select",list));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning true consumes it,
                // and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String keyword = etSearch.getText().toString().trim();
                    CusManagerDelegate.this.keyword = keyword;
                    // autoRefresh shows the refresh animation and fires onRefresh, which resets
                    // mPage to 1 before querying.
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
                // Keeps keyword in step with the box while typing, so group or tag changes also
                // search with the current text even without pressing search.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener must be attached before refresh triggers the first load.
        initRecyclerView();
        refresh();
        initLog();
    }

    /**
     * Posts a page-visit record; its result only produces a debug log line, and failures are
     * ignored.
     */
    private void initLog() {
        RestClient.builder()
                .url("/api/account/active-logs")
                .params("type","page_customer")
                .params("platform","android")
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            Log.d("log","page_customer");
                        }

                    }
                })
                .build()
                .post();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Every reload goes through here, so the indicator and the page reset stay consistent.
     */
    public void refresh() {
        rlList.autoRefresh();
    }

    /**
     * A failed first page only closes the refresh indicator. A failed later page undoes the
     * increment so the next load-more retries the same page: a failure on page 3 leaves mPage at
     * 2, and the next pull asks for 3 again.
     */
    private void finishLoadFailed() {
        if (mPage == 1) {
            rlList.finishRefresh(true);
        } else {
            mPage--;
            rlList.finishLoadMore(false);
        }
    }


    private void onLoadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("with_paginate", "1");
        map.put("page", mPage);
        // groupId 0, from the "全部" choice or before any choice, leaves the group filter out.
        if (groupId != 0) {
            map.put("customer_group_id",groupId);
        }
        // Tag ids are joined with the full-width comma "，" and no spaces, so ids 4 and 9 give
        // "4，9"; an empty list sends no customer_tag.
        if (tagList != null) {
            if (tagList.size() > 0){
                String tagIds = "";
                for(int i = 0;i<tagList.size();i++) {
                    if(i == 0) {
                        tagIds = tagIds + tagList.get(i).getId();
                    } else {
                        tagIds = tagIds + "，" + tagList.get(i).getId();
                    }
                }
                map.put("customer_tag",tagIds);
            }
        }
        RestClient.builder()
                .url("/api/account/customer-list")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Ends the load the same way a network failure does, so mPage stays
                        // matched to the pages actually in mList.
                        finishLoadFailed();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Closes whichever indicator is running so it stops spinning.
                        finishLoadFailed();
                        ToastUtils.showLong(R.string.network_failure);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        //not destroyed
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String data = response.getObj();
                            try {
                                // The payload is a JSON object whose "data" field holds the
                                // customer array, which is turned back into a string and parsed by
                                // Gson into CustomInfoBean items.
                                JSONObject object = new JSONObject(data);
                                String temp = object.get("data").toString();
                                List<CustomInfoBean> list = GsonUtil.getGson()
                                        .fromJson(temp, new TypeToken<List<CustomInfoBean>>()
                                        {
                                        }.getType());
                                // A first page replaces the list and switches between the list and
                                // the empty layout; a later page appends to it.
                                if (mPage == 1) {
                                    mList.clear();
                                    if (list.size() == 0) {
                                        rvList.setVisibility(View.GONE);
                                        rlEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptyLayout.setVisibility(View.GONE);
                                        rvList.setVisibility(View.VISIBLE);
                                        mList.addAll(list);
                                        cusListAdapter.notifyDataSetChanged();
                                    }
                                    rlList.finishRefresh();
                                } else {
                                    // An empty later page marks the end of the data; mPage still
                                    // points at that empty page until the next refresh resets it.
                                    if (list.size() == 0) {
                                        rlList.setNoMoreData(true);
                                    } else {
                                        mList.addAll(list);
                                        rlList.finishLoadMore();
                                        cusListAdapter.notifyDataSetChanged();
                                        // Reset in case an earlier response marked the end, so
                                        // paging can continue.
                                        rlList.setNoMoreData(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("数据异常，请稍后重试");
                                // A parse error is handled like a failed request, so the indicator
                                // closes and the page counter is rolled back.
                                finishLoadFailed();
                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                            finishLoadFailed();
                        }

                    }
                })
                .build()
                .get();

    }

    private void showPop() {
        // groupList is cleared first and then replaced by the parsed response.
        groupList.clear();
        RestClient.builder()
                .url("/api/account/customer-group")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        //not destroyed
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            try {
                                groupList = GsonUtil.getGson()
                                        .fromJson(response.getObj(), new TypeToken<List<CusTagBean>>()
                                        {
                                        }.getType());
                                ArrayList<String> list = new ArrayList<>();
                                if (groupList != null && groupList.size() > 0) {
                                    for(CusTagBean bean: groupList) {
                                        list.add(bean.getName());
                                    }
                                    // "全部" is added at index 0 and stands for all groups; choosing
                                    // it resets groupId to 0.
                                    list.add(0,"全部");
                                    SelectPopDialod mSelectPopDialog = SelectPopDialod.Companion.create(requireContext());
                                    mSelectPopDialog.showDialog(requireContext(), list,"请选择分组");
                                    // The chosen name is matched back to a group by name, so the
                                    // first group with that name wins; the label shows the name
                                    // and the list reloads with the new filter.
                                    mSelectPopDialog.setOnChooseListener(s -> {
                                        tvPerson.setText(s);
                                        for(CusTagBean bean: groupList) {
                                            if (bean.getName().equals(s)) {
                                                groupId = bean.getId();
                                                break;
                                            } else if ("全部".equals(s)) {
                                                groupId = 0;
                                                break;
                                            }
                                        }
                                        refresh();
                                    });
                                } else {
                                    ToastUtils.showShort("暂未分组可选择");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }
                })
                .build()
                .get();


    }

    /**
     * Runs on the main thread because both cases update views and start a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CUSTOM_LIST_REFRESH":
                refresh();
                break;
            case "CUSTOM_TAG_SELECT":
                String selectTag = "";
                // Only events with what 2 carry a tag list. It replaces tagList, and its names are
                // joined with "，" for the label, so tags A and B show "A，B".
                if (messageEvent.getWhat() == 2) {
                    tagList = (List<CusTagBean>) messageEvent.getObj();
                    if (tagList != null && tagList.size() > 0) {
                        for(int i= 0;i<tagList.size();i++) {
                            if(i == 0) {
                                selectTag = selectTag + tagList.get(i).getName();
                            } else {
                                selectTag = selectTag + "，" + tagList.get(i).getName();
                            }
                        }
                    }
                }
                // With no names joined, the label falls back to its fixed prompt text.
                if (TextUtils.isEmpty(selectTag)) {
                    tvSelectTip.setText("选择标签");
                } else {
                    tvSelectTip.setText(selectTag);
                }
                refresh();
                break;
            default:
                break;
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; finishLoadFailed undoes this if the load does not succeed.
        mPage++;
        onLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        onLoadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, so events no longer reach views that are being
        // released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
