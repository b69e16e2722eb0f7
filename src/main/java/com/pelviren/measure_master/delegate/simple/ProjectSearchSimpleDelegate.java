/*
 * Shows a project search screen: the typed keyword, the current user's id and optional date-range
 * and stage filters are gathered in one shared parameter map. That map is handed to a
 * RefreshHandler that loads results from "/api/account/projects" into the list. Each search path
 * (keyboard send or enter, the date dialog, the stage dialog) writes into the map, then calls
 * reSetParams and then onRefresh, in that order. After each refresh, the converter's total count
 * is shown in the result label. Tapping a row opens that project's detail screen, and returning to
 * this screen repeats the last search when a keyword was stored.
 */
package com.pelviren.measure_master.delegate.simple;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.converter.ProjectSimpleConverter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.WeakHashMap;

public class ProjectSearchSimpleDelegate extends LatteDelegate implements ChooseCalendarDialog.OnChooseListener,
        SortOperatorDialog.SortListener {

    private SortOperatorDialog sortOperatorDialog;
    /**
     * Can be null at bind time; the editor listener fetches it again before reading its id.
     */
    private UserProfile mUser;

    private ChooseCalendarDialog chooseCalendarPop;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_all_state)
    LinearLayout llAllState;
    @BindView(R.id.tv_all_state)
    TextView tvAllState;
    @BindView(R.id.tv_all_date)
    TextView tvAllDate;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private RefreshHandler refreshHandler = null;
    /**
     * Kept as a field so the after-refresh callback reads the total size from the same converter
     * that parsed the response.
     */
    private ProjectSimpleConverter projectConverter;
    /**
     * Shared search parameters: every search path writes here before passing it to refreshHandler,
     * and onDestroyView empties it.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();

        projectConverter = new ProjectSimpleConverter();
        // Built once and reused by every search, which later change only its params. It must exist
        // before setEditListener runs, because that method registers the after-refresh listener on
        // it.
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

        // The delete icon stays hidden until text is typed, and the state filter row starts
        // hidden.
        ivDelete.setVisibility(View.GONE);
        llAllState.setVisibility(View.GONE);
    }

    private void setEditListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an enter key event. The event can be null
                // for IME actions, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ) {
                    String key = etSearch.getText().toString().trim();
                    // An empty or whitespace-only keyword shows a toast and returns before the
                    // keyboard is hidden, so the keyboard stays open for typing.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showLong("请输入您要搜索的内容");
                        return false;
                    }

                    map.put("keyword", key);
                    map.put("with_paginate", "1");
                    if (mUser == null)
                        mUser = AccountManager.getCurrentUser();
                    map.put("related_id", mUser.getId());
                    // Params are set before onRefresh so the refresh uses the new keyword.
                    refreshHandler.reSetParams(map);

                    refreshHandler.onRefresh();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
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
                // Shows the delete icon only while the box has text; clearing it through iv_delete
                // also lands here and hides the icon again.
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
                // When isDestory is set, returns without touching any views, since the callback
                // can arrive after the screen is gone.
                if (isDestory)
                    return;
                if (projectConverter != null) {
                    int totalSize = projectConverter.getTotalSize();
                    tvSize.setVisibility(View.VISIBLE);
                    // For example, a totalSize of 42 gives "共搜索到42条结果"; the tip row is hidden once
                    // a result count is shown.
                    tvSize.setText("共搜索到" + totalSize + "条结果");
                    if (rlTip.getVisibility() == View.VISIBLE)
                        rlTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.ll_all_date, R.id.ll_all_state, R.id.tv_cancel})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.ll_all_date:
                // Both dialogs are created on the first tap and reused afterwards; their listeners
                // are attached only at creation.
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }

                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
            case R.id.ll_all_state:
                if (sortOperatorDialog == null) {
                    sortOperatorDialog = SortOperatorDialog.create(this);
                    sortOperatorDialog.setOnSortListener(this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;
            case R.id.tv_cancel:
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-runs the stored search whenever the screen becomes visible again, such as after
        // returning from a detail screen. On the first display no keyword is stored, so nothing
        // loads until the user searches.
        if (map != null) {
            if (map.get("keyword") != null) {
                refreshHandler.reSetParams(map);
                refreshHandler.onRefresh();
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onBindView. Focus and the soft keyboard are requested here so typing can
        // start at once.
        initRecyclerView();
        initRefreshLayout();
        requestEditTextFocus();
    }

    private void requestEditTextFocus() {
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

        // Lets the spinner scale and places it between offsets 30 and 300.
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // Separates rows with a 20dp divider in the main background color.
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(20)));

        //点击某一个
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's data is a MultipleItemEntity holding a ProjectBean under
                // PROJECT_SIMPLE_LIST, and that bean's id opens the detail screen.
                final MultipleItemEntity mData = (MultipleItemEntity) adapter.getData().get(position);
                final ProjectBean field = mData.getField(MultipleFields.PROJECT_SIMPLE_LIST);
                getSupportDelegate().start(ProjectDetailSimpleDelegate.newInstance(field.getId()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing the map stops a rebuilt view from repeating the old search in onSupportVisible;
        // the keyboard is hidden before super tears the view down.
        if (refreshHandler != null)
            refreshHandler.destory();

        map.clear();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        super.onDestroyView();
    }

    /**
     * Rebuilds the params from keyword, related_id, with_paginate and dates only, so a stage
     * filter picked earlier never carries over into the next one. Type "1" adds no stage_ids,
     * which lists every stage; type "2" sends two stage ids.
     */
    @Override
    public void sort(String type) {
        // For example, after type "2" the map holds stage_ids[1]=1 and stage_ids[2]=3. Choosing
        // "3" next rebuilds the map without either key and adds only stage_ids[1]=2, so no stale
        // stage_ids[2] remains. A type outside "1" to "7" leaves only the base params and keeps
        // the label unchanged.
        WeakHashMap<String, Object> partParam = getPartParam(map);

        map.clear();
        map.putAll(partParam);

        switch (type) {
            case "1":
                tvAllState.setText("全部状态");
                break;
            case "2":
                map.put("stage_ids[1]", "1");
                map.put("stage_ids[2]", "3");
                tvAllState.setText("待指派");
                break;
            case "3":
                map.put("stage_ids[1]", "2");
                tvAllState.setText("待测量");
                break;
            case "4":
                map.put("stage_ids[1]", "4");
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
        }

        // The keyword is re-read from the box so the current text wins over the stored one. If the
        // box is empty, the rebuilt map still holds the earlier keyword but is not sent; a later
        // onSupportVisible would then search with that keyword and the new stage filter.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            map.put("keyword", key);
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }
    }

    @Override
    public void select(String startDate, String endDate) {
        String key = etSearch.getText().toString().trim();

        // An empty startDate removes both date keys. endDate is stored only alongside a non-empty
        // startDate and is not checked on its own.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("date_from", startDate);
            map.put("date_to", endDate);
            tvAllDate.setText(startDate + "～" + endDate);
        } else {
            map.remove("date_from");
            map.remove("date_to");
            tvAllDate.setText("全部日期");
        }

        // Set on every date pick so the key is present even when no keyword search has added it
        // yet.
        map.put("with_paginate", "1");

        // As in sort, an empty keyword keeps the new date filter in the map but triggers no
        // refresh.
        if (!TextUtils.isEmpty(key)) {
            map.put("keyword", key);
            refreshHandler.reSetParams(map);
            refreshHandler.onRefresh();
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }
    }

    /**
     * Copies only the non-empty keyword, related_id and date values, and always with_paginate
     * "1". Stage keys are left out on purpose, so that sort() can start from a clean set.
     */
    private WeakHashMap<String, Object> getPartParam(WeakHashMap<String, Object> map) {
        WeakHashMap<String, Object> partMap = new WeakHashMap<>();
        // Values are cast to String, and empty ones are skipped, so a key that was absent or empty
        // stays absent in the copy.
        String keyword = (String) map.get("keyword");
        if (!TextUtils.isEmpty(keyword))
            partMap.put("keyword", keyword);
        String related_id = (String) map.get("related_id");
        if (!TextUtils.isEmpty(related_id))
            partMap.put("related_id", related_id);

        partMap.put("with_paginate", "1");

        String date_from = (String) map.get("date_from");
        String date_to = (String) map.get("date_to");
        if (!TextUtils.isEmpty(date_from))
            partMap.put("date_from", date_from);
        if (!TextUtils.isEmpty(date_to))
            partMap.put("date_to", date_to);

        return partMap;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period of this screen is recorded as
        // one analytics page session named "搜索".
        MobclickAgent.onPageEnd("搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索");
    }
}
