/*
 * Searches the current user's projects by keyword, narrows the results by status and date range,
 * and shows them in a paged list with pull-to-refresh. One shared parameter map holds the whole
 * query. The keyboard search action, the status callback sort and the date callback select each
 * rewrite that map, pass it to the RefreshHandler with reSetParams and then call onRefresh. After
 * each load, a listener reads the total count from the ProjectConverter and shows it. The handler
 * is built in onBindView before setEditListener runs, while the list, the spinner and the input
 * focus are set up later in onLazyInitView.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.ProjectItemListener;
import com.pelviren.measure_master.converter.ProjectConverter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.WeakHashMap;

/**
 * Implements both dialog listener interfaces so the status dialog calls back sort and the calendar
 * dialog calls back select.
 */
public class ProjectSearchDelegate extends LatteDelegate implements ChooseCalendarDialog.OnChooseListener, SortOperatorDialog.SortListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_all_state)
    TextView tvAllState;
    @BindView(R.id.ll_all_state)
    LinearLayout llAllState;
    @BindView(R.id.tv_all_date)
    TextView tvAllDate;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;

    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;

    private RefreshHandler refreshHandler = null;

    /**
     * Query parameters shared by every request; a keyword entry means a search has been made,
     * which onSupportVisible uses to decide whether to rerun it.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    /**
     * Supplies related_id and the wait-operation id; the search action re-reads it from
     * AccountManager if it is still null.
     */
    private UserProfile mUser;

    private ChooseCalendarDialog chooseCalendarPop;

    private SortOperatorDialog sortOperatorDialog;

    /**
     * Kept as a field so the after-refresh listener can ask it for the total result count.
     */
    private ProjectConverter projectConverter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        projectConverter = new ProjectConverter();
        // Built before setEditListener because that method registers the after-refresh listener on
        // this handler; reversing the order would use a null handler. Requests ask for 15 items
        // per page, starting at 1.
        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_search_view, null))
                .delegate(this)
                .url("/api/account/projects")
                .dataConverter(projectConverter)
                .pageSize(15)
                .startNum(1)
                .build();
        setEditListener();
        // The delete icon stays hidden until the text watcher sees input.
        ivDelete.setVisibility(View.GONE);
    }

    private void setEditListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard send action or an Enter key event; event can be null for
                // soft-keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showLong("请输入您要搜索的内容");
                        // Returns before the keyboard is hidden, so on empty input the user can
                        // keep typing after the toast.
                        return false;
                    }
                    // Only the keyword, paging flag and related_id are written here, so status or
                    // date keys left in map by earlier dialog choices keep filtering this search.
                    map.put("keyword", text);
                    map.put("with_paginate", "1");
                    if (mUser == null) {
                        mUser = AccountManager.getCurrentUser();
                    }
                    map.put("related_id", mUser.getId());
                    refreshHandler.reSetParams(map);
                    refreshHandler.onRefresh();
                }
                // Reached for every editor action that is not stopped by the empty check,
                // including actions other than send.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                // The refresh result can arrive after the view is destroyed; touching tvSize or
                // rlTip then is skipped.
                if (isDestory) return;
                if (null != projectConverter) {
                    int size = projectConverter.getTotalSize();
                    tvSize.setVisibility(View.VISIBLE);
                    tvSize.setText("共搜索到" + size + "条结果");
                    // The tip area is hidden once the first results have loaded and stays hidden
                    // afterwards.
                    if (rlTip.getVisibility() == View.VISIBLE) {
                        rlTip.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete, R.id.ll_all_state, R.id.ll_all_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.ll_all_state:
                // The dialog is created on first use and reused; its listener is set only at
                // creation.
                if (null == sortOperatorDialog) {
                    sortOperatorDialog = SortOperatorDialog.create(this);
                    sortOperatorDialog.setOnSortListener(this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;
            case R.id.ll_all_date:
                // Created once, like the status dialog, with this delegate as its listener so a
                // chosen range arrives in select.
                if (null == chooseCalendarPop) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }
                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //根据保存的参数判断是否需要搜索
        if (null != map && null != map.get("keyword")) {
            // Reruns the saved query each time this screen becomes visible again; before any
            // search the map has no keyword, so nothing is loaded.
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list, the refresh spinner and the input focus are set up on first lazy init, after
        // onBindView has bound the views.
        initRecyclerView();
        initRefreshLayout();
        requestEditTextFocus();
    }

    private void requestEditTextFocus() {
        // Focusable flags are set before requestFocus so the box takes focus and the soft keyboard
        // opens at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        KeyboardUtils.showSoftInput(etSearch);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // Spinner scales in and moves between offsets 30 and 300 pixels.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Item spacing of 20dp, converted to pixels, drawn in the main background color.
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(20f))
        );
        //设置RecyclerView点击事件
        mRecyclerView.addOnItemTouchListener(ProjectItemListener.create(this));
    }

    @Override
    public void onDestroyView() {
        if (refreshHandler != null) {
            // The handler is released here, and the map is then cleared so a rebuilt view does not
            // rerun the old keyword.
            refreshHandler.destory();
        }
        map.clear();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        super.onDestroyView();
    }

    /**
     * Example: with keyword "a", dates set and earlier type "2", choosing "5" leaves keyword,
     * related_id, with_paginate "1", date_from, date_to and stage_ids[1] = "5"; the old
     * stage_ids[2] = "3" is dropped by the rebuild.
     */
    @Override
    public void sort(String type) {
        //先获取搜索的关键字
        WeakHashMap<String, Object> partMap = getPartParam(map);
        //然后清空map
        map.clear();
        //然后在重新放入关键字等信息
        map.putAll(partMap);
        // The map is rebuilt before this switch, so it holds only keyword, paging, dates and
        // related_id. Earlier status filters are not carried over. Type "1" adds no status
        // filter.
        switch (type) {
            case "1":
                tvAllState.setText("全部状态");
                break;
            case "2":
                map.put("stage_ids[1]", "1");
                map.put("stage_ids[2]", "3");
                tvAllState.setText("待指派");
                break;
            case "8":
                // Types "8", "3" and "4" filter by pending work assigned to the current user,
                // differing only in the operation type string.
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "design");
                tvAllState.setText("待设计");
                break;
            case "3":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "measure");
                tvAllState.setText("待测量");
                break;
            case "4":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "install");
                tvAllState.setText("待安装");
                break;
            case "5":
                map.put("stage_ids[1]", "5");
                tvAllState.setText("待验收");
                break;
            case "6":
                map.put("stage_ids[1]", "6");
                tvAllState.setText("已验收");
                break;
            case "7":
                map.put("stage_ids[1]", "0");
                tvAllState.setText("已关闭");
                break;
            default:
                break;
        }
        //搜索
        String str = etSearch.getText().toString().trim();
        // The keyword is read from the box again, so text typed but not yet submitted replaces the
        // copied one. With an empty box only a toast appears, but the map and status label have
        // already changed.
        if (!TextUtils.isEmpty(str)) {
            map.put("keyword", str);
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }
    }

    @Override
    public void select(String firsDate, String lastDate) {
        //先获取搜索的关键字
        String str = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(firsDate)) {
            map.put("date_from", firsDate);
            map.put("date_to", lastDate);
            tvAllDate.setText(firsDate + "～" + lastDate);
        } else {
            map.remove("date_from");
            map.remove("date_to");
            tvAllDate.setText("全部日期");
        }
        // The paging flag is set again because the map may have been cleared in onDestroyView.
        map.put("with_paginate", "1");
        //搜索
        if (!TextUtils.isEmpty(str)) {
            map.put("keyword", str);
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }

    }

    /**
     * 获取实时操作的Map
     *
     * @param map 要获取的公共参数Map
     * @return 符合实时操作要求的map
     */
    private WeakHashMap<String, Object> getPartParam(WeakHashMap<String, Object> map) {
        // Only the keyword, related_id, paging flag and non-empty dates are copied. Paging is
        // always set to "1", even when the source map lacks it.
        WeakHashMap<String, Object> partMap = new WeakHashMap<>();
        // 获取关键字
        String key = (String) map.get("keyword");
        // An empty or missing keyword is left out rather than copied as an empty value.
        if (!TextUtils.isEmpty(key)) {
            partMap.put("keyword", key);
        }
        String related_id = (String) map.get("related_id");
        if (!TextUtils.isEmpty(related_id)) {
            partMap.put("related_id", related_id);
        }
        //是否需要分页
        partMap.put("with_paginate", "1");
        //设置选择日期
        String date_from = (String) map.get("date_from");
        String date_to = (String) map.get("date_to");
        // Each date is copied on its own, so one can survive without the other if only one was
        // stored.
        if (!TextUtils.isEmpty(date_from)) {
            partMap.put("date_from", date_from);
        }
        if (!TextUtils.isEmpty(date_to)) {
            partMap.put("date_to", date_to);
        }
        return partMap;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start use the same name, so the analytics tool can pair them into one
        // visit duration.
        MobclickAgent.onPageEnd("搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索");
    }
}
