/*
 * Shows a paged list of product detail records fetched from /api/account/product_detail_list. The
 * query is filtered by a period mode (month, year, total, or a custom date range) and a
 * loss_profit flag. Clicks change the mode or flag and then call setSelect or onLoadData. The
 * refresh layout's pull-to-refresh and load-more callbacks drive the page number. onLoadData's
 * success callback either replaces or appends mList, which backs BossBoardAdapter. On errors,
 * finishLoading ends the refresh animation and rolls back the page. The state shared by all of
 * these is shortcutDate, mStartDate, mEndDate, isFu and mPage.
 */
package com.pelviren.measure_master.delegate.person.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.BossBoardAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.BossBoardBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonBoardProductDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {
    @BindView(R.id.cb_filter)
    CheckBox cbFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String userId;
    private BossBoardAdapter recordAdapter;
    /**
     * Holds one of "month", "year", "total" or "date". onLoadData builds its query from this, and
     * the click handlers compare against it to skip redundant reloads.
     */
    private String shortcutDate = "month";
    /**
     * An empty string means no bound is set. In date mode an unset bound is left out of the
     * request.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private List<BossBoardBean.ListNameBean> accountList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Passed to BossBoardAdapter and then mutated in place, never reassigned. Page 1 clears and
     * refills it, and later pages append to it.
     */
    private List<BossBoardBean.ListBean> mList = new ArrayList<>();
    /**
     * The page is 1-based. onLoadMore increments it before requesting, refresh and filter changes
     * reset it to 1, and finishLoading decrements it after a failed load-more.
     */
    int mPage = 1;
    /**
     * Created lazily on the first filter click and reused after that, so its listener is attached
     * only once.
     */
    private ChooseCalendarDialog chooseCalendarPop;
    /**
     * Sent as loss_profit. Each checkbox click toggles it between 1 and 0, and the box is shown
     * checked when the value is 0.
     */
    private int isFu = 1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_person_board_product;
    }

    /**
     * The arguments bundle is empty, since this screen reads nothing from it.
     */
    public static PersonBoardProductDelegate newInstance(){
        Bundle args = new Bundle();
        PersonBoardProductDelegate delegate = new PersonBoardProductDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        // autoRefresh fires onRefresh, which loads page 1 in the current mode.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_filter, R.id.tv_total, R.id.tv_year, R.id.tv_month, R.id.iv_delete, R.id.cb_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_filter:
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(new ChooseCalendarDialog.OnChooseListener() {
                        @Override
                        public void select(String startDate, String endDate) {
                            // 选中后
                            mStartDate = startDate;
                            mEndDate = endDate;
                            // An empty start hides the date bar. Otherwise equal start and end
                            // show one date, and different ones show "start —— end".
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

                            // setSelect, which restyles the tabs and reloads from page 1, runs
                            // only when the mode actually changes; a new range in date mode
                            // reloads from page 1 without it.
                            if (!shortcutDate.equals("date")) {
                                shortcutDate = "date";
                                setSelect(shortcutDate);
                            } else {
                                mPage = 1;
                                onLoadData();
                            }
                        }
                    });
                }
                // The dialog is shown again on every filter click, keeping the range chosen last
                // time in the fields.
                chooseCalendarPop.showDialog(requireContext(), 2);
                break;
            case R.id.tv_total:
                // Each tab hides the custom-range bar. Tapping the tab that is already active does
                // nothing and does not reload.
                llDate.setVisibility(View.GONE);
                if (!shortcutDate.equals("total")) {
                    shortcutDate = "total";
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
            case R.id.tv_month:
            // The delete icon on the date bar acts like the month tab. mStartDate and mEndDate
            // keep their values, but onLoadData sends them only in date mode.
            case R.id.iv_delete:
                llDate.setVisibility(View.GONE);
                if (!shortcutDate.equals("month")) {
                    shortcutDate = "month";
                    setSelect(shortcutDate);
                }
                break;
            case R.id.cb_filter:
                if (isFu == 1) {
                    isFu = 0;
                    cbFilter.setChecked(true);
                } else {
                    isFu = 1;
                    cbFilter.setChecked(false);
                }
                // Toggling the flag keeps the current mode and reloads from page 1.
                mPage = 1;
                onLoadData();
                break;
        }
    }

    /**
     * Highlights only the tab that matches the mode, and swaps the filter icon when the mode is
     * "date" so the custom range reads as active. Callers invoke it only when the mode actually
     * changes, and it always reloads from page 1.
     */
    private void setSelect(String shortcutDate) {
        tvMonth.setBackground(shortcutDate.equals("month") ? ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_left) : ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_left));
        tvMonth.setTextColor(shortcutDate.equals("month") ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black_33));
        tvYear.setBackground(shortcutDate.equals("year") ? ContextCompat.getDrawable(getContext(), R.color.mainColor) : ContextCompat.getDrawable(getContext(), R.color.channel_unselect));
        tvYear.setTextColor(shortcutDate.equals("year") ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black_33));
        tvTotal.setBackground(shortcutDate.equals("total") ? ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_right) : ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_right));
        tvTotal.setTextColor(shortcutDate.equals("total") ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black_33));
        ivFilter.setImageResource(shortcutDate.equals("date") ? R.drawable.iv_select_filter : R.drawable.iv_filter);

        mPage = 1;
        onLoadData();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after closing this delegate.
        finishDelegate();
        return true;
    }


    /**
     * 初始化RecyclerView相关信息
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recordAdapter = new BossBoardAdapter(mList, this, getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(recordAdapter);
        // The listener is set before autoRefresh so that the triggered refresh reaches onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * 请求并填充数据(列表)
     */
    private void onLoadData() {
        // The error and failure callbacks stop this loader, as does the success callback unless it
        // returns early because the delegate is destroyed.
        LatteLoader.showLoading(getContext());
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Tab modes send shortcut_date. "date" mode sends start_time and end_time, each only if it
        // is set. loss_profit and the page are always sent.
        if (shortcutDate.equals("month") || shortcutDate.equals("year") || shortcutDate.equals("total")) {
            map.put("shortcut_date", shortcutDate);
        } else if (shortcutDate.equals("date")) {
            if (!TextUtils.isEmpty(mStartDate)) {
                map.put("start_time", mStartDate);
            }
            if (!TextUtils.isEmpty(mEndDate)) {
                map.put("end_time", mEndDate);
            }
        }
        map.put("loss_profit", isFu);
        map.put("page", mPage);
        RestClient.builder()
                .url("/api/account/product_detail_list")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                        ToastUtils.showLong(msg);
                        // isDestory guards the refresh-layout calls so they do not run after the
                        // delegate's views are gone.
                        if (!isDestory) finishLoading();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                        ToastUtils.showLong("请求出错，请重试");
                        if (!isDestory) finishLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Skips all view updates once the delegate is destroyed.
                        if (isDestory) {
                            return;
                        }

                        if (entity.isSuccessful()) {
                            String response = entity.getObj();
                            try {
                                JSONObject object = new JSONObject(response);
                                // The response must be a JSON object with a "list" key. A missing
                                // key throws JSONException, which the catch below handles.
                                String list0Str = object.get("list").toString();
                                List<BossBoardBean.ListBean> tList = GsonUtil.getGson().fromJson(list0Str, new TypeToken<List<BossBoardBean.ListBean>>() {
                                }.getType());
                                // Page 1 replaces the whole list. If it comes back empty, the
                                // recycler is hidden and the empty layout shown, so the adapter is
                                // not notified.
                                if (mPage == 1) {
                                    mList.clear();
                                    if (tList.size() == 0) {
                                        recyclerView.setVisibility(View.GONE);
                                        rlEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptyLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        mList.addAll(tList);
                                        recordAdapter.notifyDataSetChanged();
                                    }
                                    refreshLayout.finishRefresh();
                                } else {
                                    // An empty later page marks the end of the data. mPage keeps
                                    // its incremented value, for example 3, until the next refresh
                                    // resets it to 1.
                                    if (tList.size() == 0) {
                                        refreshLayout.setNoMoreData(true);
                                    } else {
                                        mList.addAll(tList);
                                        refreshLayout.finishLoadMore();
                                        recordAdapter.notifyDataSetChanged();
                                        // Clears any earlier end-of-data state, because this page
                                        // returned rows.
                                        refreshLayout.setNoMoreData(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                                // Ends the refresh or load-more animation and undoes the page
                                // increment, as on a network error.
                                finishLoading();
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                            finishLoading();
                        }

                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();
    }

    /**
     * A failed page 1 only ends the refresh. A failed later page steps mPage back so the next
     * load-more asks for the same page again. For example, a load-more moves the page from 2 to 3
     * and fails, the page returns to 2, and the next pull requests 3 again.
     */
    private void finishLoading() {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            mPage--;
            refreshLayout.finishLoadMore();
        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested. A failure rolls this increment back in finishLoading.
        mPage++;
        onLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts at page 1 with the current mode and flag.
        mPage = 1;
        onLoadData();
    }
}
