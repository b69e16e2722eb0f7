/*
 * Wires a PersonBoardChannelDelegate to the views of an inflated layout and later undoes that
 * wiring. The constructor looks up each required view under source and casts it into the matching
 * field on target. For six clickable views it also installs a debounced listener that forwards to
 * target.onClick, and it keeps those views here so unbind can detach their listeners after the
 * target's fields are nulled. Each binding can be unbound only once; a second call throws because
 * target has already been cleared.
 */
package com.pelviren.measure_master.delegate.person.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.pelviren.measure_master.R;

public class PersonBoardChannelDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private PersonBoardChannelDelegate target;

  /**
   * Each ...ListenerView field keeps the exact view that received a click listener, so unbind can
   * still reach it after the target's own field is nulled.
   */
  private View ivBackListenerView;

  private View tvMonthListenerView;

  private View tvYearListenerView;

  private View tvTotalListenerView;

  private View ivFilterListenerView;

  private View ivDeleteListenerView;

  public PersonBoardChannelDelegate_ViewBinding(final PersonBoardChannelDelegate target,
                                                View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so the same reference can be
    // cast into the field and then given a listener.
    View view;
    // Butter Knife's findRequiredView throws if the id is absent under source; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step by findRequiredViewAsType.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled right after the check, before any view work is
    // done.
    PersonBoardChannelDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views.
    target.ivBack = null;
    target.rlTitle = null;
    target.chart = null;
    target.seekBar1 = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvTotal = null;
    target.llSelect = null;
    target.ivFilter = null;
    target.tvDate = null;
    target.ivDelete = null;
    target.llDate = null;
    target.tvTitle = null;
    target.ivEmpty = null;
    target.llEmptyView = null;

    // Listeners are detached before the stored views are released, because the anonymous listeners
    // hold a reference to the target.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    tvMonthListenerView.setOnClickListener(null);
    tvMonthListenerView = null;
    tvYearListenerView.setOnClickListener(null);
    tvYearListenerView = null;
    tvTotalListenerView.setOnClickListener(null);
    tvTotalListenerView = null;
    ivFilterListenerView.setOnClickListener(null);
    ivFilterListenerView = null;
    ivDeleteListenerView.setOnClickListener(null);
    ivDeleteListenerView = null;
  }
}
