/*
 * Searches the current user's projects by keyword. It merges results from /api/account/projects
 * with matching projects stored in the local database and shows them newest first. Every search
 * goes through onRefreshData, which sends the shared filter map as query parameters. When the
 * request succeeds or fails, it rebuilds projectTotalList in place from local rows (plus server
 * rows on success) before notifying the adapter. The date dialog (select) and status dialog (sort)
 * edit that same map and rerun the search only when the search box has text, while the keyboard
 * action also stores related_id.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.clicklistener.HomeProjectItemListener;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Implements both dialog callbacks, so the date dialog reports back through select and the status
 * dialog through sort.
 */
public class ProjectSearchTwoDelegate extends LatteDelegate implements ChooseCalendarDialog.OnChooseListener, SortOperatorDialog.SortListener {


    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.tv_all_date)
    TextView tvAllDate;
    @BindView(R.id.ll_all_date)
    LinearLayout llAllDate;
    @BindView(R.id.tv_all_state)
    TextView tvAllState;
    @BindView(R.id.ll_all_state)
    LinearLayout llAllState;
    @BindView(R.id.ll_search_state)
    LinearLayout llSearchState;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    RelativeLayout llEmptyView;
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Both dialogs are created on first tap and reused afterwards, so each listener is set only
     * once.
     */
    private ChooseCalendarDialog chooseCalendarPop;
    private SortOperatorDialog sortOperatorDialog;

    /**
     * Built in initRecyclerView on projectTotalList. Every refresh refills that list and then
     * calls notifyDataSetChanged.
     */
    private HomeAllAdapter mAdapter;
    //筛选条件
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    //存放所有查询的数据
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * Rows shown by the list: server projects marked not offline and local projects marked
     * offline, sorted by created_at descending. The adapter and the touch listener hold this same
     * instance, so it is only cleared and refilled, never reassigned.
     */
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();

    //用户数据
    private UserProfile mUser;

    //数据库
    private ProjectLocalBeanDao projectLocalBeanDao;

    //记录时间用
    private String startDate = "";
    /**
     * startDate and endDate mirror date_from and date_to for the local filter in onLoadLocalData,
     * where an empty startDate means no date limit. Both are parsed there with the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    private String endDate = "";

    /**
     * Compares created_at as plain strings with the arguments swapped. With values in one
     * fixed-width layout, a later timestamp compares greater and so comes first.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean s1, ProjectTotalBean s2) {
            //降序排列
            return s2.getCreated_at().compareTo(s1.getCreated_at());
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_search_two;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Cached here. The keyboard handler fetches it again if it is still null when a search
        // starts.
        mUser = AccountManager.getCurrentUser();
        setEditListener();
        // Starts hidden because the box is empty; the TextWatcher below toggles it from then on.
        ivDelete.setVisibility(View.GONE);

    }

    //软键盘搜索
    private void setEditListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是发送键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    String searchName = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchName)) {
                        ToastUtils.showLong("请输入您要搜索的内容");
                        // Returns before the keyboard is hidden, so after the empty-input toast
                        // the user can keep typing.
                        return false;
                    } else {
                        map.put("keyword", searchName);
                        if (mUser == null) {
                            mUser = AccountManager.getCurrentUser();
                        }
                        // Stored with the keyword so later rebuilds in getPartParam keep it;
                        // getPartParam reads it back with a String cast.
                        map.put("related_id", mUser.getId());
                        onRefreshData(smartRefreshLayout);
                    }
                }
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(getProxyActivity());
                // Reached for every editor action, including ones that start no search. Returning
                // false leaves the input method's default handling in place.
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
                // Shows the clear icon only while the box has text, including text set by code.
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.ll_all_date, R.id.ll_all_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Only empties the box, and the watcher then hides this icon. The stored keyword
                // and the shown results stay until the next search.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Leaving the screen leads to onDestroyView, which clears the filter map.
                getSupportDelegate().pop();
                break;
            case R.id.ll_all_date:
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }
                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
            case R.id.ll_all_state:
                if (sortOperatorDialog == null) {
                    // The dialog is created with this delegate and also given it as the sort
                    // listener, so a chosen status arrives in sort.
                    sortOperatorDialog = SortOperatorDialog.create(this);
                    sortOperatorDialog.setOnSortListener(this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;
        }
    }

    //恢复时候，查询数据
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reruns the last search each time the screen becomes visible again. Nothing runs until a
        // keyword has been stored, so the first display shows no results.
        if (map != null && map.get("keyword") != null) {
            onRefreshData(smartRefreshLayout);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is set up here on first display rather than in onBindView; the box is then
        // focused so the keyboard opens at once.
        initRecyclerView();
        //弹起软键盘
        requestEditTextFocus();
    }

    //输入框获取焦点并弹起软键盘
    private void requestEditTextFocus() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        KeyboardUtils.showSoftInput(etSearch);
    }

    private void initRecyclerView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // Separates items with a 20dp gap in the main_background color.
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                        SizeUtils.dp2px(20)));
        //设置点击监听
        mRecyclerView.addOnItemTouchListener(HomeProjectItemListener.create(this, true, null, projectTotalList));
        // The listener and the adapter get the same projectTotalList, so a tapped position refers
        // to the row the adapter shows at that position.
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        // Clears the filters so a rebuilt view starts with no keyword, and onSupportVisible will
        // not rerun an old search.
        map.clear();
        KeyboardUtils.hideSoftInput(getProxyActivity());
        super.onDestroyView();
    }

    @Override
    public void sort(String position) {
        // Rebuilds the filters from only keyword, related_id, date_from and date_to. A status
        // chosen earlier (stage_ids, new_wait_operation_*) is dropped before the new one is added,
        // and with_paginate is put back in onRefreshData.
        WeakHashMap<String, Object> newParams = getPartParam(map);
        // Cleared and refilled rather than replaced, so the map instance that onRefreshData and
        // onLoadLocalData read stays the same.
        map.clear();
        map.putAll(newParams);

        // "1" adds nothing, leaving only the base filters. "2", "5", "6" and "7" add stage_ids
        // entries, and "2" sends two ids, 1 and 3. "3", "4" and "8" add the user's id with a
        // pending operation type. Any other value keeps the base filters and leaves the label
        // unchanged.
        switch (position) {
            case "1"://全部状态
                tvAllState.setText("全部状态");
                break;
            case "2"://待指派
                map.put("stage_ids[1]", "1");
                map.put("stage_ids[2]", "3");
                tvAllState.setText("待指派");
                break;
            case "3"://待测量
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "measure");
                tvAllState.setText("待测量");
                break;
            case "4"://待安装
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "install");
                tvAllState.setText("待安装");
                break;
            case "5":  //待验收
                map.put("stage_ids[1]", "5");
                tvAllState.setText("待验收");
                break;
            case "6":  //已验收
                map.put("stage_ids[1]", "6");
                tvAllState.setText("已验收");
                break;
            case "7":  //已关闭
                map.put("stage_ids[1]", "0");
                tvAllState.setText("已关闭");
                break;
            case "8":  //待设计
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "design");
                tvAllState.setText("待设计");
                break;
            default:
                break;
        }

        // The keyword comes from the box as it reads now. If the box is empty, the new status
        // still stays in map and applies to the next search.
        String projectNum = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(projectNum)) {
            map.put("keyword", projectNum);
            onRefreshData(smartRefreshLayout);
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }

    }

    @Override
    public void select(String startTime, String endTime) {

        String projectNum = etSearch.getText().toString().trim();

        // An empty startTime means all dates and removes both bounds. endTime is stored alongside
        // it without its own check.
        if (!TextUtils.isEmpty(startTime)) {
            map.put("date_from", startTime);
            map.put("date_to", endTime);
            // Copied to the fields so the local filter in onLoadLocalData uses the same range as
            // the server query.
            startDate = startTime;
            endDate = endTime;
            tvAllDate.setText(startTime + "～" + endTime);
        } else {
            map.remove("date_from");
            map.remove("date_to");
            startDate = "";
            endDate = "";
            tvAllDate.setText("全部日期");
        }

        if (!TextUtils.isEmpty(projectNum)) {
            // As in sort, a date choice takes the keyword straight from the current text. It
            // overwrites whatever was stored before.
            map.put("keyword", projectNum);
            onRefreshData(smartRefreshLayout);
        } else {
            ToastUtils.showLong("请输入您要搜索的内容");
        }
    }

    /**
     * Copies only the non-empty keyword, related_id and date range into a new map. As a side
     * effect it also resets startDate and endDate from the map, which the local filter then uses.
     */
    private WeakHashMap<String, Object> getPartParam(WeakHashMap<String, Object> map) {

        // Reads from the map passed in; sort passes the field itself and replaces its contents
        // with the result right after.
        WeakHashMap<String, Object> oldParam = map;
        WeakHashMap<String, Object> newParam = new WeakHashMap<>();

        // The String casts hold for keyword, which this class only stores as trimmed text from the
        // box.
        String keyword = (String) oldParam.get("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            newParam.put("keyword", keyword);
        }
        String relatedId = (String) oldParam.get("related_id");
        if (!TextUtils.isEmpty(relatedId)) {
            newParam.put("related_id", relatedId);
        }

        String startTime = (String) oldParam.get("date_from");
        String endTime = (String) oldParam.get("date_to");

        // Only non-empty values are copied. startDate and endDate are overwritten here but never
        // cleared; select is what clears them.
        if (!TextUtils.isEmpty(startTime)) {
            newParam.put("date_from", startTime);
            startDate = startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            newParam.put("date_to", endTime);
            endDate = endTime;
        }

        return newParam;

    }

    public void onRefreshData(final RefreshLayout refreshLayout) {
        // with_paginate is added on every request, because sort's rebuild in getPartParam drops
        // it.
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "0");
        } else {
            map.put("with_paginate", "0");
        }
        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Callers in this class always pass smartRefreshLayout itself, so this and
                        // the next line finish the same layout.
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        // On error the list is hidden behind the empty view and no local rows are
                        // loaded. projectTotalList keeps its earlier rows.
                        llEmptyView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);

                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // Views are only touched while the activity is still alive.
                        if (ActivityUtils.isActivityAlive(getActivity())) {

                            refreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishRefresh(false);

                            // Both lists are emptied first, because onLoadLocalData only appends,
                            // so a failed request shows the user's matching local projects alone.
                            beanDaoList.clear();
                            projectTotalList.clear();

                            onLoadLocalData();

                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                Collections.sort(projectTotalList, comparator); //降序排列
                                llEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            tvSize.setVisibility(View.VISIBLE);
                            // For example, three local matches show 共搜索到3条结果.
                            tvSize.setText("共搜索到" + projectTotalList.size() + "条结果");
                            // The tip is hidden once any result count has been shown.
                            if (rlTip.getVisibility() == View.VISIBLE) {
                                rlTip.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Returns before any view is touched when the inherited isDestory flag is
                        // set.
                        if (isDestory) return;

                        refreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishRefresh(true);
                        // Local rows are appended first and server rows after them. The sort below
                        // then interleaves both kinds by created_at.
                        beanDaoList.clear();
                        projectTotalList.clear();
                        //加载本地数据
                        onLoadLocalData();

                        if (response.isSuccessful()) {
                            // response.getObj() is parsed as a JSON array of ProjectBean. A null
                            // or empty result adds nothing, leaving only the local rows.
                            List<ProjectBean> projectBeanList = JSONArray.parseArray(response.getObj(), ProjectBean.class);
                            if (projectBeanList != null && projectBeanList.size() > 0) {
                                for (ProjectBean projectBean : projectBeanList) {
                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    // Server rows carry no local bean and are marked not offline.
                                    // created_at is copied so the comparator can order both kinds
                                    // by one field.
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(projectBean);
                                    projectTotalBean.setOffLine(false);
                                    projectTotalBean.setCreated_at(projectBean.getCreated_at());
                                    projectTotalList.add(projectTotalBean);
                                }
                            }

                            if (projectTotalList != null && projectTotalList.size() > 0) {
                                Collections.sort(projectTotalList, comparator); //降序排列
                                llEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            tvSize.setVisibility(View.VISIBLE);
                            tvSize.setText("共搜索到" + projectTotalList.size() + "条结果");
                            if (rlTip.getVisibility() == View.VISIBLE) {
                                rlTip.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Only the server's message is shown in this case. The count, the
                            // empty view and the list visibility keep their previous state.
                            ToastUtils.showLong(response.getMsg());
                        }

                    }
                })
                .build()
                .get();

    }

    private void onLoadLocalData() {
        //查询数据库里当前用户的本地项目
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

        // A missing keyword becomes empty, and contains("") is true, so every named local project
        // of the user then matches.
        String keyword = map.get("keyword") != null ? (String) map.get("keyword") : "";

        // Without a user, nothing local is added.
        if (mUser != null) {

            // Loads every stored project, then filters in memory by the current user's id and a
            // case-sensitive name substring.
            List<ProjectLocalBean> totalLocalList = projectLocalBeanDao.loadAll();

            for (ProjectLocalBean projectLocalBean : totalLocalList) {
                if (projectLocalBean != null && projectLocalBean.getUserId().equals(mUser.getId())) {
                    if (projectLocalBean.getName() != null && projectLocalBean.getName().contains(keyword)) {
                        beanDaoList.add(projectLocalBean);
                    }
                }
            }

            // Each kept project becomes an offline row, checked against the date range when one is
            // set.
            for (ProjectLocalBean projectLocalBean : beanDaoList) {
                ProjectTotalBean projectTotalBean = new ProjectTotalBean();

                //检查用户是否选择了时间
                if (!TextUtils.isEmpty(startDate)) {

                    // startDate, endDate and each created_at must all fit this pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date startDate1 = sdf.parse(startDate);
                        Date endDate1 = sdf.parse(endDate);
                        Date createDate = sdf.parse(projectLocalBean.getCreated_at());

                        // The bounds are exclusive. With start 10:00:00 and end 12:00:00 on one
                        // day, a project created at 11:00:00 is kept, but one created exactly at
                        // 10:00:00 or 12:00:00 is not.
                        long l3 = startDate1.getTime();
                        long l4 = endDate1.getTime();
                        long l5 = createDate.getTime();

                        //满足结束时间大于创建时间，开始时间小于创建时间 才是你选择的日期中的项目
                        if (l3 < l5 && l4 > l5) {
                            projectTotalBean.setProjectLocalBean(projectLocalBean);
                            projectTotalBean.setProjectBean(null);
                            projectTotalBean.setOffLine(true);
                            projectTotalBean.setCreated_at(projectLocalBean.getCreated_at());
                            projectTotalList.add(projectTotalBean);
                        }

                    } catch (ParseException e) {
                        // The try sits inside the loop, so a value that fails to parse drops only
                        // this project and the rest still load.
                        e.printStackTrace();
                    }

                } else {
                    // With no date chosen, every project that passed the user and keyword checks
                    // is added.
                    projectTotalBean.setProjectLocalBean(projectLocalBean);
                    projectTotalBean.setProjectBean(null);
                    projectTotalBean.setOffLine(true);
                    projectTotalBean.setCreated_at(projectLocalBean.getCreated_at());
                    projectTotalList.add(projectTotalBean);
                }

            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page record named 搜索; onResume starts it, so the two calls bracket
        // each visible stretch of this screen.
        MobclickAgent.onPageEnd("搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page record that onPause ends.
        MobclickAgent.onPageStart("搜索");
    }

}
