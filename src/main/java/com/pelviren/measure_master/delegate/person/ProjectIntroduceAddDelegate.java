/*
 * Lists the customer sources that belong to one category or company and lets the user search,
 * pick, delete or create one. onCreate reads the arguments that newInstance stored. onBindView
 * then wires the views, builds the adapter over taskList and loads the list from
 * /api/account/customer-source. Tapping a row either opens AddChannelPersonDelegate or pops this
 * screen and posts the row on EventBus with a type tag, depending on type and isAdd. A delete, or
 * an outside "INTRODUCE_MEMBER_REFRESH" or "INTRODUCE_REFRESH" event, reloads the list through
 * getFriendList.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.IntroduceAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.clicklistener.PeopleAddMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.setting.channel.AddChannelPersonDelegate;
import com.pelviren.measure_master.model.IntroduceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目介绍人添加
 */

public class ProjectIntroduceAddDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Backing rows for the adapter; each successful load replaces the whole list and a confirmed
     * delete removes one entry in place.
     */
    private List<IntroduceBean> taskList = new ArrayList<>();
    private IntroduceAdapter mAdapter;
    /**
     * A value of 1 selects category mode: title from selectBean, search bar hidden, and row taps
     * go to the editor or return "OPPOSITE_PERSON". Any other value returns the tapped row as
     * "INTRODUCE_MEMBER_DATA".
     */
    private int type;
    /**
     * Its id is sent as company_id when isCompany is true and as category_id otherwise.
     */
    private SelectBean selectBean;
    private TextDialog textDialog;
    private boolean isCompany = false;
    /**
     * When false, the create button is hidden and, in type 1, a row tap hands the row back instead
     * of opening the editor.
     */
    private boolean isAdd = true;
    /**
     * Leaves isAdd out of the bundle, so onCreate falls back to true for screens built here.
     */
    public static ISupportFragment newInstance(SelectBean bean, int type, boolean isCompany) {
        Bundle bundle = new Bundle();
        ProjectIntroduceAddDelegate fragment = new ProjectIntroduceAddDelegate();
        bundle.putSerializable("selectBean", bean);
        bundle.putBoolean("isCompany", isCompany);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument factory but stores isAdd explicitly, which allows the
     * pick-and-return mode.
     */
    public static ISupportFragment newInstance(SelectBean bean, int type, boolean isCompany, boolean isAdd) {
        Bundle bundle = new Bundle();
        ProjectIntroduceAddDelegate fragment = new ProjectIntroduceAddDelegate();
        bundle.putSerializable("selectBean", bean);
        bundle.putBoolean("isCompany", isCompany);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_introduce_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // onCreate registers as well, so this check stops a second registration on the first bind;
        // it re-registers when the view is rebuilt after onDestroyView unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initRecyclerView must run before getFriendList, because the load callback calls
        // setNewData on mAdapter.
        initView();
        initRecyclerView();
        getFriendList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getArguments is read without a null check, so this screen must be created through one of
        // the newInstance factories.
        final Bundle bundle = getArguments();
        type = bundle.getInt("type");
        selectBean = (SelectBean) bundle.getSerializable("selectBean");
        isCompany = bundle.getBoolean("isCompany");
        // The default of true covers bundles from the three-argument factory, which never store
        // isAdd.
        isAdd = bundle.getBoolean("isAdd",true);
    }

    private void initView() {
        if (type == 1) {
            tvTitle.setText(selectBean.getCategory_name());
            rlSearch.setVisibility(View.GONE);
        }
        // The create button appears only for an account whose is_true_store flag is set, and only
        // in add mode.
        if (AccountManager.getCurrentUser().isIs_true_store() && isAdd){
            ivCreate.setVisibility(View.VISIBLE);
        }else{
            ivCreate.setVisibility(View.GONE);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves every
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String text = etSearch.getText().toString().trim();
                    doSearch(text);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Same endpoint and id parameter as getFriendList. After trimming, empty text sends no
     * keyword, so the full list comes back. Unlike the initial load, this also shows or hides
     * tvCount.
     */
    private void doSearch(String text) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(text)) {
            params.put("keyword", text);
        }
        if (isCompany) {
            params.put("company_id", selectBean.getId());
        } else {
            params.put("category_id", selectBean.getId());
        }
        RestClient.builder()
                .url("/api/account/customer-source")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            taskList = JSONArray.parseArray(entity.getObj(), IntroduceBean.class);
                            // The null check covers a payload that parses to no list; both null
                            // and empty switch to the empty view.
                            if (taskList != null && taskList.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                tvCount.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(taskList);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                tvCount.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts over the initial empty taskList; later loads hand it fresh lists
        // through setNewData.
        mAdapter = new IntroduceAdapter(R.layout.item_channel_person_item, taskList, type);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(PeopleAddMultipleItemListener.create(this));
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(1)));
        mAdapter.setOnActionListener(new IntroduceAdapter.OnActionListener() {
            @Override
            public void onClick(IntroduceBean item) {
                // Routing: type 1 with isAdd opens the editor for this row. Type 1 without isAdd,
                // and every other type, pop back and post the row under a different event tag.
                if (type == 1) {
                    if (isAdd){
                        getSupportDelegate().start(AddChannelPersonDelegate.newInstance(item, selectBean.getId(), isCompany));
                    }else{
                        // The pop comes before the post, so the event reaches the screen
                        // underneath once it is back on top.
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("OPPOSITE_PERSON", item));
                    }
                } else {
                    getSupportDelegate().pop();
                    EventBus.getDefault().post(new MessageEvent("INTRODUCE_MEMBER_DATA", item));
                }
            }

            @Override
            public void onDelete(final IntroduceBean item) {
                // A fresh dialog is created for each delete request, and its listener captures
                // this row.
                textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Sends an HTTP DELETE to the row's own path, built from item.getId().
                        RestClient.builder()
                                .url("/api/account/customer-source/" + item.getId())
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            // The row is removed locally first, and the empty view
                                            // is shown once the last row is gone.
                                            taskList.remove(item);
                                            if (taskList.size() > 0) {
                                                mRecyclerView.setVisibility(View.VISIBLE);
                                                llEmptyView.setVisibility(View.GONE);
                                                mAdapter.notifyDataSetChanged();
                                            } else {
                                                mRecyclerView.setVisibility(View.GONE);
                                                llEmptyView.setVisibility(View.VISIBLE);
                                            }
                                            // This class subscribes to this tag itself, so the
                                            // local removal is followed straight away by a full
                                            // reload from the server.
                                            EventBus.getDefault().post(new MessageEvent("INTRODUCE_MEMBER_REFRESH", null));
                                        } else {
                                            ToastUtils.showLong(entity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .delete();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                // The arguments are title, message, cancel label and confirm label; only confirm
                // calls sure().
                textDialog.showDialog(getContext(), "客户来源删除", "是否删除该客户来源", "取消", "确定");
            }
        });
    }

    /**
     * Initial load without a keyword; unlike doSearch, it leaves tvCount's visibility unchanged.
     */
    private void getFriendList() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (isCompany) {
            params.put("company_id", selectBean.getId());
        } else {
            params.put("category_id", selectBean.getId());
        }
        RestClient.builder()
                .url("/api/account/customer-source")
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            taskList = JSONArray.parseArray(entity.getObj(), IntroduceBean.class);
                            if (taskList != null && taskList.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                mAdapter.setNewData(taskList);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @OnClick({R.id.iv_back, R.id.iv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_create:
                // A null item tells the editor to create a new customer source under selectBean's
                // id.
                getSupportDelegate().start(AddChannelPersonDelegate.newInstance(null, selectBean.getId(), isCompany));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This local variable hides the type field; it holds the event tag, not the screen mode.
        String type = event.getType();
        switch (type) {
            case "INTRODUCE_MEMBER_REFRESH":
            case "INTRODUCE_REFRESH":
                getFriendList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away; onBindView registers again if the view is
        // rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
