/*
 * Shows one category's counts as a bar chart, broken down by company or by person, for a chosen
 * period. newInstance packs the category bean and period into arguments; onBindView reads them
 * back and calls setSelect, which restyles the period tabs and then calls initData to fetch the
 * breakdown. On a non-empty reply, initData calls initView to configure the chart and moves the
 * seek bar. That move fires onProgressChanged, which builds the bar entries from detailList. The
 * period string shortcutDate ("month", "year", "total" or "date") and detailList are shared by
 * every step, so setSelect must run after the arguments are read.
 */
package com.pelviren.measure_master.delegate.person.board;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.board.bean.BarCharDetailBean;
import com.pelviren.measure_master.delegate.person.board.bean.BarChartBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonBoardChannelDelegate extends LatteDelegate implements SeekBar.OnSeekBarChangeListener,
    OnChartValueSelectedListener {

  @BindView(R.id.seekBar1)
  SeekBar seekBar1;
  @BindView(R.id.chart1)
  BarChart chart;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_filter)
  ImageView ivFilter;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.ll_empty_view)
  LinearLayout llEmptyView;
  @BindView(R.id.tv_month)
  TextView tvMonth;
  @BindView(R.id.tv_year)
  TextView tvYear;
  @BindView(R.id.tv_total)
  TextView tvTotal;
  @BindView(R.id.ll_select)
  LinearLayout llSelect;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.ll_date)
  LinearLayout llDate;

  /**
   * Created on the first filter click and then reused, so its choose listener is attached only
   * once.
   */
  private ChooseCalendarDialog chooseCalendarPop;
  private BarChartBean chartBean;
  /**
   * Replaced wholesale by each successful response, never mutated by the chart code. The x-axis
   * formatter reads this field at draw time, so labels always follow the latest list.
   */
  private List<BarCharDetailBean> detailList = new ArrayList<>();

  private String shortcutDate;
  private String mStartDate;
  private String mEndDate;
  /**
   * Every value travels through the fragment arguments, so it survives re-creation. The two dates
   * only affect the request when shortcutDate is "date".
   */
  public static PersonBoardChannelDelegate newInstance(BarChartBean bean, String shortcutDate, String mStartDate, String mEndDate) {
    Bundle args = new Bundle();
    PersonBoardChannelDelegate fragment = new PersonBoardChannelDelegate();
    args.putSerializable("chartBean",bean);
    args.putString("shortcutDate",shortcutDate);
    args.putString("mStartDate",mStartDate);
    args.putString("mEndDate",mEndDate);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_person_board_channel;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    // Balanced by the unregister in onDestroyView. EventBus throws if the same subscriber
    // registers twice, so a second bind needs a destroy in between.
    EventBus.getDefault().register(this);

    chartBean= (BarChartBean) getArguments().getSerializable("chartBean");
    shortcutDate=  getArguments().getString("shortcutDate");
    mStartDate= getArguments().getString("mStartDate");
    mEndDate=  getArguments().getString("mEndDate");

    // Shows the custom-range row only when a start date was passed. A single-day range shows one
    // date instead of "x —— x".
    if(!TextUtils.isEmpty(mStartDate)){
      llDate.setVisibility(View.VISIBLE);

      if(mStartDate.equals(mEndDate)){
        tvDate.setText(mStartDate);
      }else{
        tvDate.setText(mStartDate+" —— "+mEndDate);
      }
    }

    // Also starts the first request, because setSelect ends by calling initData.
    setSelect(shortcutDate);

  }

  /**
   * Builds the query from the current period and category and picks the endpoint from
   * category_type. The chart is rebuilt only from the success callback, so nothing is drawn until
   * a reply arrives.
   */
  private void initData() {
    if (chartBean == null) {
      return;
    }
    detailList.clear();
    // Resets to 0 so the later setProgress(10) is a real change. The seek bar listener only fires
    // when the progress value actually changes.
    seekBar1.setProgress(0);


    WeakHashMap<String, Object> map = new WeakHashMap<>();
    // Preset periods send only shortcut_date. A custom range sends start_time and end_time
    // instead, each only when non-empty, so an empty range sends neither.
    if(shortcutDate.equals("month")||shortcutDate.equals("year")||shortcutDate.equals("total")){
      map.put("shortcut_date", shortcutDate);
    }else if(shortcutDate.equals("date")){
      if (!TextUtils.isEmpty(mStartDate)) {
        map.put("start_time", mStartDate);
      }
      if (!TextUtils.isEmpty(mEndDate)) {
        map.put("end_time", mEndDate);
      }
    }

    map.put("category_id",chartBean.getId());

    // Type 1 asks for the company breakdown. Any other value asks for the person breakdown, and
    // the axis labels follow the same split.
    if (chartBean.getCategory_type() == 1) {
      RestClient.builder()
          .url("/api/account/customer-source-statistics-group-by-company")
          .params(map)
          .error(new SimpleError())
          .failure(new SimpleFailure())
          .filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
              if (entity.isSuccessful()) {
                // A null parse result becomes an empty list, so it takes the empty-view branch
                // below instead of failing later.
                detailList = JSONArray.parseArray(entity.getObj(), BarCharDetailBean.class);
                if (detailList == null) {
                  detailList = new ArrayList<>();
                }

                if(detailList!=null&&detailList.size()>0){
                  // initView attaches the seek bar listener before the progress moves to 10.
                  // Without that order, the change below would not build the chart.
                  initView();
                  llEmptyView.setVisibility(View.GONE);
                  chart.setVisibility(View.VISIBLE);
                  seekBar1.setProgress(10);
                }else{
                  llEmptyView.setVisibility(View.VISIBLE);
                  chart.setVisibility(View.GONE);
                }


              } else {
                ToastUtils.showLong(entity.getMsg());
              }
            }
          })
          .build()
          .get();
    } else {
      RestClient.builder()
          .url("/api/account/customer-source-statistics-group-by-person")
          .params(map)
          .error(new SimpleError())
          .failure(new SimpleFailure())
          .filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
              if (entity.isSuccessful()) {
                detailList = JSONArray.parseArray(entity.getObj(), BarCharDetailBean.class);
                if (detailList == null) {
                  detailList = new ArrayList<>();
                }
                if(detailList!=null&&detailList.size()>0){
                  initView();
                  llEmptyView.setVisibility(View.GONE);
                  chart.setVisibility(View.VISIBLE);
                  seekBar1.setProgress(10);
                }else{
                  llEmptyView.setVisibility(View.VISIBLE);
                  chart.setVisibility(View.GONE);
                }
              } else {
                ToastUtils.showLong(entity.getMsg());
              }
            }
          })
          .build()
          .get();
    }
  }


  /**
   * Configures the chart's look, axes, legend and marker, and sets the title from the category
   * name. Every call here runs inside one try, so a throw skips the rest of the setup.
   */
  private void initView() {
    try {
      if (chartBean != null) {
        tvTitle.setText(chartBean.getCategory_name());
      }
      // The slider's range and position are never read when entries are built. Changing the
      // progress only triggers a full redraw.
      seekBar1.setMax(50);
      seekBar1.setOnSeekBarChangeListener(this);
      chart.setOnChartValueSelectedListener(this);
      chart.getDescription().setEnabled(false);

      chart.setDrawBorders(false);

      // scaling can now only be done on x- and y-axis separately
      chart.setPinchZoom(false);

      chart.setDrawBarShadow(false);

      chart.setDrawGridBackground(false);

      MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
      mv.setChartView(chart); // For bounds control
      chart.setMarker(mv); // Set the marker to the chart

      Legend l = chart.getLegend();
      l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
      l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
      l.setOrientation(Legend.LegendOrientation.VERTICAL);
      l.setDrawInside(true);
      l.setTypeface(Typeface.DEFAULT);
      l.setYOffset(0f);
      l.setXOffset(10f);
      l.setYEntrySpace(0f);
      l.setTextSize(8f);

      XAxis xAxis = chart.getXAxis();
      xAxis.setTypeface(Typeface.DEFAULT);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setDrawGridLines(false);
      xAxis.setAxisMinimum(0f);
      xAxis.setGranularity(1f);
      xAxis.setTextSize(10f);
      // With centered labels and one unit per group, each label sits under the middle of its
      // group.
      xAxis.setCenterAxisLabels(true);

      xAxis.setValueFormatter(new IAxisValueFormatter() {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
          if (detailList != null && detailList.size() != 0) {
            // Wraps the axis value into the list's index range. With 4 items, value 5 gives index
            // 1, and value 4 gives 0. A negative value gives a negative remainder and falls to the
            // index-0 branch.
            int start = ((int) value) % (detailList.size());
            if (start > 0) {
              if (chartBean.getCategory_type() == 1) {
                return detailList.get(start).getCompany_name();
              } else {
                return detailList.get(start).getName();
              }
            } else {
              if (chartBean.getCategory_type() == 1) {
                return detailList.get(0).getCompany_name();
              } else {
                return detailList.get(0).getName();
              }
            }
          } else {
            return "";
          }
        }
      });

      YAxis leftAxis = chart.getAxisLeft();
      leftAxis.setTypeface(Typeface.DEFAULT);
      leftAxis.setValueFormatter(new IAxisValueFormatter() {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
          int result = (int) value;
          return String.valueOf(result);
        }
      });
      // Uses 2 forced labels when every count is 0 or 1, and 5 otherwise. For example, all counts
      // of 1 give the labels 0 and 1 only.
      int level = 2;
      for (int i = 0; i < detailList.size(); i++) {
        if (detailList.get(i).getCount() > 1 || detailList.get(i).getLast_month_count() > 1) {
          level = 5;
          break;
        }
      }
      leftAxis.setLabelCount(level, true);
      // Adds 100 percent headroom above the tallest bar, which leaves room for the legend drawn
      // inside the top-right corner.
      leftAxis.setSpaceTop(100f);

      leftAxis.setDrawGridLines(false);
      leftAxis.setTextSize(12f);
      leftAxis.setAxisMinimum(0f);

      YAxis rightAxis = chart.getAxisRight();
      rightAxis.setEnabled(false);
    } catch (Exception e) {

    }
  }

  /**
   * The three period tabs and the clear button hide the range row. They reload only when the
   * period actually changes, since setSelect triggers a fetch.
   */
  @OnClick({R.id.iv_back, R.id.tv_month, R.id.tv_total, R.id.tv_year, R.id.iv_filter,R.id.iv_delete})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        getSupportDelegate().pop();
        break;
      case R.id.tv_month:
        llDate.setVisibility(View.GONE);
        if(!shortcutDate.equals("month")){
          shortcutDate="month";
          setSelect(shortcutDate);
        }
        break;
      case R.id.tv_total:
        llDate.setVisibility(View.GONE);
        if(!shortcutDate.equals("total")){
          shortcutDate="total";
          setSelect(shortcutDate);
        }
        break;
      case R.id.tv_year:
        llDate.setVisibility(View.GONE);
        if(!shortcutDate.equals("year")){
          shortcutDate="year";
          setSelect(shortcutDate);
        }
        break;
      case R.id.iv_filter:
        if (chooseCalendarPop==null){
          chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());

          // Runs on every confirmed choice. It stores the new range and then reloads in "date"
          // mode.
          chooseCalendarPop.setOnChooseListener(new ChooseCalendarDialog.OnChooseListener() {
            @Override
            public void select(String startDate, String endDate) {
              mStartDate=startDate;
              mEndDate=endDate;
              if(!TextUtils.isEmpty(mStartDate)){
                llDate.setVisibility(View.VISIBLE);

                if(mStartDate.equals(mEndDate)){
                  tvDate.setText(mStartDate);
                }else{
                  tvDate.setText(mStartDate+" —— "+mEndDate);
                }
              }else{
                llDate.setVisibility(View.GONE);
              }

              // When already in "date" mode the tab styling is already correct, so only the data
              // is refetched. Otherwise setSelect restyles the tabs and fetches.
              if(!shortcutDate.equals("date")){
                shortcutDate="date";
                setSelect(shortcutDate);
              }else{
                initData();
              }
            }
          });
        }

        chooseCalendarPop.showDialog(requireContext(), 2);
        break;
      // Clearing the range falls back to "month". mStartDate and mEndDate stay stored, but the
      // month request does not send them.
      case R.id.iv_delete:
        llDate.setVisibility(View.GONE);
        if(!shortcutDate.equals("month")){
          shortcutDate="month";
          setSelect(shortcutDate);
        }
        break;
    }
  }

  /**
   * Highlights the tab matching type and resets the other two. The filter icon switches in "date"
   * mode. Any type refetches the data at the end.
   */
  private void setSelect(String type) {
    tvMonth.setBackground(type.equals("month") ?
        ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_left)
        : ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_left));
    tvMonth.setTextColor(type.equals("month") ? ContextCompat.getColor(getContext(), R.color.white)
        : ContextCompat.getColor(getContext(), R.color.black_33));

    // The middle tab takes color resources as its backgrounds, while the outer tabs use separate
    // drawable resources.
    tvYear.setBackground(type.equals("year") ?
        ContextCompat.getDrawable(getContext(), R.color.mainColor)
        : ContextCompat.getDrawable(getContext(), R.color.channel_unselect));
    tvYear.setTextColor(type.equals("year") ? ContextCompat.getColor(getContext(), R.color.white)
        : ContextCompat.getColor(getContext(), R.color.black_33));

    tvTotal.setBackground(type.equals("total") ?
        ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_right)
        : ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_right));
    tvTotal.setTextColor(type.equals("total") ? ContextCompat.getColor(getContext(), R.color.white)
        : ContextCompat.getColor(getContext(), R.color.black_33));

    ivFilter.setImageResource(type.equals("date") ? R.drawable.iv_select_filter : R.drawable.iv_filter);

    initData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Does nothing with the event except throw a NullPointerException when its type is null.
    Objects.requireNonNull(event.getType());
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public boolean onBackPressedSupport() {
    // Returning true tells the fragment stack that back was handled, so the default pop does not
    // also run.
    finishDelegate();
    return true;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    ArrayList<BarEntry> entries = new ArrayList<>();
    ArrayList<BarEntry> entries2 = new ArrayList<>();

    if (shortcutDate.equals("month")) {
      for (int i = 0; i < detailList.size(); i++) {
        entries.add(new BarEntry(i, detailList.get(i).getCount()));
        entries2.add(new BarEntry(i, detailList.get(i).getLast_month_count()));
      }
    } else {
      for (int i = 0; i < detailList.size(); i++) {
        entries.add(new BarEntry(i, detailList.get(i).getCount()));
      }
    }

    if (chart.getData() != null) {
      BarData data = chart.getData();
      // Empties the old data before the new data object replaces it.
      data.clearValues();
    }

    if (shortcutDate.equals("month")) {
      BarDataSet set1 = new BarDataSet(entries, "本月");
      set1.setValueTextSize(15f);
      set1.setColor(Color.rgb(30, 144, 255));
      BarDataSet set2 = new BarDataSet(entries2, "上月");
      set2.setValueTextSize(15f);
      set2.setColor(Color.rgb(169, 169, 169));

      set1.setDrawValues(false);
      set2.setDrawValues(false);
      BarData data = new BarData(set1, set2);
      data.setValueFormatter(new LargeValueFormatter());
      data.setValueTypeface(Typeface.DEFAULT);
      chart.setData(data);
      // groupBars needs (barWidth + barSpace) × dataSetCount + groupSpace = 1 so that each group
      // fills one x unit. Here (0.2 + 0.03) × 2 + 0.54 = 1.0.
      chart.getBarData().setBarWidth(0.2f);
      chart.getXAxis().setAxisMinimum(0);
      // Setting the axis from 0 to the list size gives each item exactly one unit. For example, 5
      // items span 0 to 5.
      chart.getXAxis().setAxisMaximum(detailList.size());
      chart.groupBars(0, 0.54f, 0.03f);
    } else {
      BarDataSet set1 = new BarDataSet(entries, "");
      set1.setColor(Color.rgb(30, 144, 255));
      set1.setDrawValues(false);
      BarData data = new BarData(set1);
      data.setValueFormatter(new LargeValueFormatter());
      data.setValueTypeface(Typeface.DEFAULT);
      chart.setData(data);
      chart.getBarData().setBarWidth(0.2f);
      chart.getXAxis().setAxisMinimum(0);
      chart.getXAxis().setAxisMaximum(detailList.size());
      // Same width rule for one set: (0.2 + 0.3) × 1 + 0.5 = 1.0, so single bars still line up
      // with their labels.
      chart.groupBars(0, 0.5f, 0.3f);
    }

    // Resets any earlier zoom first, so repeated reloads do not compound. Lists longer than 6 then
    // get a doubled horizontal scale.
    chart.fitScreen();
    if (detailList.size() > 6) {
      chart.zoom(2f, 0f, 0f, 0f);
    }
    chart.animateY(2000);
    chart.invalidate();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Required by OnChartValueSelectedListener; selecting a bar does nothing beyond the marker view.
   */
  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }

  @Override
  public void onNothingSelected() {

  }

  /**
   * Required by OnSeekBarChangeListener; only progress changes matter here.
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

}
