/*
 * Runs a summary screen that loads two reports for a chosen period and lets the user drill into a
 * category or filter by person. The period is held in shortcutDate plus optional start and end
 * dates. initData turns them into request parameters, calls getBossBoardData for the totals card
 * and staff list, then fetches category statistics into channelList for the grid. The month, year,
 * total and filter controls change the period and call setSelect, which restyles the controls and
 * reloads through initData; picking a person in showPop sets userId and reloads only the totals.
 * Response callbacks return early once isDestory is set.
 */
package com.pelviren.measure_master.delegate.person.board;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;
import com.pelviren.measure_master.adapter.GridViewChannelAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.board.bean.BarChartBean;
import com.pelviren.measure_master.model.BossBoardBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 汇总页面
 */

public class PersonBoardDelegate extends LatteDelegate {

    /**
     * Shared by every image load on this screen: caches both source and transformed data on disk
     * and shows the image without a fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().
            diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    @Override
    public Object setLayout() {
        // Layout inflated for this delegate; it must contain every id bound below, since Butter
        // Knife bindings are required by default.
        return R.layout.delegate_person_board;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_zong_1)
    TextView tvZong1;
    @BindView(R.id.tv_zong_2)
    TextView tvZong2;
    @BindView(R.id.tv_zong_21)
    TextView tvZong21;
    @BindView(R.id.tv_zong_22)
    TextView tvZong22;
    @BindView(R.id.tv_zong_23)
    TextView tvZong23;
    @BindView(R.id.tv_zong_3)
    TextView tvZong3;
    @BindView(R.id.tv_zong_32)
    TextView tvZong32;
    @BindView(R.id.tv_zong_4)
    TextView tvZong44;
    @BindView(R.id.tv_zong_42)
    TextView tvZong42;
    @BindView(R.id.iv_measure)
    ImageView ivImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_boss_1)
    TextView tvBoss1;
    @BindView(R.id.tv_boss_2)
    TextView tvBoss2;
    @BindView(R.id.tv_boss_3)
    TextView tvBoss3;
    @BindView(R.id.tv_boss_4)
    TextView tvBoss4;
    @BindView(R.id.cl_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Empty or null means no person filter; set in showPop and read only by getBossBoardData.
     */
    private String userId;

    /**
     * Filled by initColor and handed to each new grid adapter together with the categories.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Replaced by the parsed response in initData rather than refilled, which is why
     * initRecycleView builds a new adapter for each non-empty result.
     */
    private List<BarChartBean> channelList = new ArrayList<>();

    private GridViewChannelAdapter channelAdapter;

    /**
     * Only "date" makes the requests send start_time and end_time; the other three values are sent
     * as shortcut_date.
     */
    private String shortcutDate = "month";//过滤条件值[month:本月, year:本年, total:全部, date:自选日期]
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间

    /**
     * Created on the first tap of the filter icon and reused afterwards, so its listener is set
     * only once.
     */
    private ChooseCalendarDialog chooseCalendarPop;
    /**
     * accountList and nameList are rebuilt together in setViews; nameList has an extra leading
     * all-staff label, so nameList index i matches accountList index i-1.
     */
    private List<BossBoardBean.ListNameBean> accountList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private BossBoardBean bossBoardBean = new BossBoardBean();

    /**
     * The arguments bundle is empty; the screen reads no arguments.
     */
    public static PersonBoardDelegate newInstance() {
        Bundle args = new Bundle();
        PersonBoardDelegate fragment = new PersonBoardDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        // Starts the first load with the default month period.
        initData();
        initColor();
    }

    private void initRecycleView() {
        // A new adapter is built on each call because channelList is a different list object after
        // every response.
        channelAdapter = new GridViewChannelAdapter(getContext(), channelList, colorList);
        gridView.setAdapter(channelAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps on positions beyond the current list, such as while the list was
                // cleared for a reload.
                if (position >= channelList.size()) return;
                // Passes the tapped category and the current period so the detail screen queries
                // the same range.
                getSupportDelegate().start(PersonBoardChannelDelegate.newInstance(
                        channelList.get(position), shortcutDate, mStartDate, mEndDate));
            }
        });
    }

    /**
     * Appends twelve fixed colors in order; the adapter receives the list together with the
     * categories.
     */
    private void initColor() {
        colorList.add(Color.parseColor("#4195EE"));
        colorList.add(Color.parseColor("#FE6D4F"));
        colorList.add(Color.parseColor("#F9A035"));
        colorList.add(Color.parseColor("#BA67EA"));
        colorList.add(Color.parseColor("#F8C944"));
        colorList.add(Color.parseColor("#FF8B44"));
        colorList.add(Color.parseColor("#FE859A"));
        colorList.add(Color.parseColor("#5ECCAA"));
        colorList.add(Color.parseColor("#6ACF95"));
        colorList.add(Color.parseColor("#12B3E7"));
        colorList.add(Color.parseColor("#517EF5"));
        colorList.add(Color.parseColor("#7187FF"));
    }

    private void initData() {
        // Period parameters: month, year or total goes as shortcut_date; date sends start_time and
        // end_time only when each is non-empty, so a range with one bound sends only that bound.
        // Any other value sends no period at all.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        if (shortcutDate.equals("month") || shortcutDate.equals("year") || shortcutDate.equals("total"))
            param.put("shortcut_date", shortcutDate);
        else if (shortcutDate.equals("date")) {
            if (!TextUtils.isEmpty(mStartDate))
                param.put("start_time", mStartDate);
            if (!TextUtils.isEmpty(mEndDate))
                param.put("end_time", mEndDate);
        }

        // The totals request is issued first and builds its own parameters, adding store_id and
        // user_id.
        getBossBoardData();

        // Emptied before the request, so item taps during loading fail the size check in the grid
        // listener.
        channelList.clear();

        RestClient.builder().url("/api/account/customer-source-statistics-group-by-category").
                params(param).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
                // Skips all UI work if the view was torn down while the request was in flight.
                if (isDestory) return;
                if (responseEntity.isSuccessful()) {
                    // fastjson's parseArray returns null for empty or null text; the next line
                    // turns that into an empty list so the size check can run.
                    channelList = JSONArray.parseArray(responseEntity.getObj(), BarChartBean.class);
                    if (channelList == null) channelList = new ArrayList<>();
                    // Example: an empty array shows the placeholder and hides the grid; three
                    // categories show the grid with a freshly built adapter.
                    if (channelList != null && channelList.size() <= 0) {
                        llEmptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    } else {
                        llEmptyView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        initRecycleView();
                    }
                } else {
                    ToastUtils.showLong(responseEntity.getMsg());
                }
            }
        }).build().get();
    }

    private void getBossBoardData() {
        // The loading dialog is stopped by the error and failure handlers and at the end of the
        // success handler.
        LatteLoader.showLoading(getContext());
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        if (shortcutDate.equals("month") || shortcutDate.equals("year") || shortcutDate.equals("total"))
            param.put("shortcut_date", shortcutDate);
        else if (shortcutDate.equals("date")) {
            if (!TextUtils.isEmpty(mStartDate))
                param.put("start_time", mStartDate);
            if (!TextUtils.isEmpty(mEndDate))
                param.put("end_time", mEndDate);
        }
        // store_id comes from the default SharedPreferences store; user_id is added only when a
        // person has been chosen.
        param.put("store_id", SPUtils.getInstance().getString("store_id"));
        if (!TextUtils.isEmpty(userId)) {
            param.put("user_id", userId);
        }
        RestClient.builder().url("/api/account/lao-ban-kan-ban-detail").
                params(param).error(new SimpleError() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                LatteLoader.stopLoading();
                ToastUtils.showLong(msg);
            }
        }).failure(new SimpleFailure() {
            @Override
            public void onFailure() {
                super.onFailure();
                LatteLoader.stopLoading();
                ToastUtils.showLong("请求出错，请重试");
            }
        }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
                if (isDestory) return;
                if (responseEntity.isSuccessful()) {
                    // Replaces the whole bean, then setViews redraws the totals and rebuilds the
                    // staff lists from it.
                    bossBoardBean = GsonUtils.fromJson(responseEntity.getObj(), BossBoardBean.class);
                    setViews();
                } else {
                    ToastUtils.showLong(responseEntity.getMsg());
                }
                LatteLoader.stopLoading();
            }
        }).build().get();
    }

    private void setViews() {
        // The trailing "/" on some values joins them visually with the value shown in the next
        // view.
        tvZong1.setText(bossBoardBean.getProduct_income_total_money() + "/");
        tvZong2.setText(bossBoardBean.getProduct_total_money());
        tvZong21.setText(bossBoardBean.getProduct_income());
        tvZong22.setText(bossBoardBean.getProduct_income_num() + "/");
        tvZong23.setText(bossBoardBean.getProduct_num());
        tvZong3.setText(bossBoardBean.getProduct_profit());
        tvZong32.setText(bossBoardBean.getProduct_expenditure());
        tvZong44.setText(bossBoardBean.getProduct_uncollected());
        tvZong42.setText(bossBoardBean.getProduct_preferential());

        BossBoardBean.ListBean listBean = new BossBoardBean.ListBean();
        // The card is shown only for a non-empty list; it uses the first entry, or the second if
        // the first is null, and otherwise falls back to the blank ListBean created above.
        if (bossBoardBean.getList() != null &&  bossBoardBean.getList().size()>0) {
            constraintLayout.setVisibility(View.VISIBLE);
            if (bossBoardBean.getList().get(0) != null) {
                listBean = bossBoardBean.getList().get(0);
            } else if (bossBoardBean.getList().size() > 1 && bossBoardBean.getList().get(1) != null) {
                listBean = bossBoardBean.getList().get(1);
            }

            Glide.with(getContext()).load(listBean.getCover_src()).apply(GLIDE_OPTIONS).into(ivImg);
            tvTitle.setText(listBean.getName());
            // Keeps only the first ten characters of created_at; an empty value leaves the label
            // with just its prefix.
            tvTime.setText("创建时间:" + (!TextUtils.isEmpty(listBean.getCreated_at()) ? listBean.getCreated_at().substring(0, 10) : ""));
            tvBoss1.setText("总金:" + listBean.getProduct_money());
            tvBoss2.setText("收入:" + listBean.getProject_income());
            tvBoss3.setText("支出:" + listBean.getProduct_expenditure());
            tvBoss4.setText("利润:" + listBean.getProduct_profit());
        } else {
            constraintLayout.setVisibility(View.GONE);
        }

        // Rebuilt on each totals response so the person picker follows the latest staff list; null
        // entries are skipped in both lists, which keeps them aligned.
        nameList.clear();
        accountList.clear();
        for (BossBoardBean.ListNameBean nameBean : bossBoardBean.getList_name()) {
            if (nameBean != null) {
                accountList.add(nameBean);
                nameList.add(nameBean.getName());
            }
        }
        // The all-staff label goes at index 0, so nameList is non-empty after any response and the
        // picker can open.
        nameList.add(0, "全部人员");
    }

    /**
     * The choice updates the label and userId, then reloads only the totals; the category grid
     * keeps its data.
     */
    private void showPop() {
        SelectPopDialod dialod = SelectPopDialod.Companion.create(requireContext());
        dialod.showDialog(requireContext(), nameList, "请选择查看人员");
        dialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
            @Override
            public void select(String s) {
                tvPerson.setText(s);

                // Matches by display name, so when names repeat the first account with that name
                // is used.
                for (BossBoardBean.ListNameBean nameBean : accountList) {
                    if (nameBean.getName().equals(s)) {
                        userId = nameBean.getId();
                        break;
                    }else if ("全部人员".equals(s)){
                        userId = "";
                    }
                }
                getBossBoardData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_month, R.id.tv_year, R.id.tv_total,R.id.tv_more,
            R.id.tv_person, R.id.iv_filter,R.id.iv_delete})
    public void onClick(View view) {
        // Dispatches on view id; several ids can share one branch.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_more:
                getSupportDelegate().start(PersonBoardProductDelegate.newInstance());
                break;
            case R.id.tv_person:
                if (nameList.size() > 0) {
                    showPop();
                } else {
                    ToastUtils.showLong("暂无可筛选人员列表");
                }
                break;
            // iv_delete shares the month branch: clearing the custom range hides the date bar and
            // returns to the month period.
            case R.id.tv_month:
            case R.id.iv_delete:
                llDate.setVisibility(View.GONE);
                // Reloads only when the period actually changes, so a repeated tap on the current
                // tab sends no request.
                if (!shortcutDate.equals("month")) {
                    shortcutDate = "month";
                    setSelect(shortcutDate);
                }
                break;
            case R.id.tv_year:
                llDate.setVisibility(View.GONE);
                if (!shortcutDate.equals("year")) {
                    shortcutDate = "year";
                    setSelect(shortcutDate);
                }
                break;
            case R.id.tv_total:
                llDate.setVisibility(View.GONE);
                if (!shortcutDate.equals("total")) {
                    shortcutDate = "total";
                    setSelect(shortcutDate);
                }
                break;
            case R.id.iv_filter:
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(new ChooseCalendarDialog.OnChooseListener() {
                        @Override
                        public void select(String startDate, String endDate) {
                            mStartDate = startDate;
                            mEndDate = endDate;
                            // An empty start date hides the date bar; equal dates show a single
                            // day, otherwise the bar shows "start —— end".
                            if (!TextUtils.isEmpty(startDate)) {
                                llDate.setVisibility(View.VISIBLE);
                                if (startDate.equals(endDate)) {
                                    tvDate.setText(startDate);
                                } else {
                                    tvDate.setText(startDate + " —— " + endDate);
                                }
                            } else {
                                llDate.setVisibility(View.GONE);
                            }
                            // The first switch to date restyles and reloads through setSelect;
                            // while already in date mode only the data is reloaded, because the
                            // styles stay the same.
                            if (!shortcutDate.equals("date")) {
                                shortcutDate = "date";
                                setSelect(shortcutDate);
                            } else {
                                initData();
                            }
                        }
                    });
                }
                chooseCalendarPop.showDialog(requireContext(), 2);
                break;
            default:
                break;
        }
    }

    /**
     * Restyles the three period tabs and the filter icon for the given value, then reloads. The
     * month and total tabs use left and right rounded drawables, and the middle year tab uses a
     * plain color.
     */
    private void setSelect(String date) {
        tvMonth.setBackground(date.equals("month") ? ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_left) :
                ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_left));
        tvMonth.setTextColor(date.equals("month") ? ContextCompat.getColor(getContext(), R.color.white) :
                ContextCompat.getColor(getContext(), R.color.black_33));
        tvYear.setBackground(date.equals("year") ? ContextCompat.getDrawable(getContext(), R.color.mainColor) :
                ContextCompat.getDrawable(getContext(), R.color.channel_unselect));
        tvYear.setTextColor(date.equals("year") ? ContextCompat.getColor(getContext(), R.color.white) :
                ContextCompat.getColor(getContext(), R.color.black_33));
        tvTotal.setBackground(date.equals("total") ? ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_right) :
                ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_right));
        tvTotal.setTextColor(date.equals("total") ? ContextCompat.getColor(getContext(), R.color.white) :
                ContextCompat.getColor(getContext(), R.color.black_33));
        ivFilter.setImageResource(date.equals("date") ? R.drawable.iv_select_filter : R.drawable.iv_filter);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Every event type falls to the default branch and is ignored.
        switch (messageEvent.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching this delegate after its views are
        // released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Finishes the delegate itself and returns true, so the default back handling does not
        // also run.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
