/*
 * Connects the views and click handlers of ProjectDistributionGaoDeDelegate using ButterKnife
 * helpers. The constructor looks up each required view in source and assigns it to the target's
 * fields, then routes rl_choice and iv_back clicks to target.onClick through debouncing listeners.
 * unbind nulls those fields, detaches both listeners and may run only once per binding.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelviren.measure_master.R;

public class ProjectDistributionGaoDeDelegate_ViewBinding implements Unbinder {
  private ProjectDistributionGaoDeDelegate target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View rlChoiceClickView;

  private View ivBackClickView;

  public ProjectDistributionGaoDeDelegate_ViewBinding(final ProjectDistributionGaoDeDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source.
    target.mvMapView = Utils.findRequiredViewAsType(source, R.id.mv_mapView, "field 'mvMapView'", MapView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    View view;
    // rl_choice is looked up once and used both for the rlChoice field and for its click handler.
    view = Utils.findRequiredView(source, R.id.rl_choice, "field 'rlChoice' and method 'onClick'");
    target.rlChoice = Utils.castView(view, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    rlChoiceClickView = view;
    // A debouncing listener ignores a click that arrives before the previous click's handling has
    // reset it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_choice_date, "field 'tvChoiceDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDistributionGaoDeDelegate target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvMapView = null;
    target.tvAction = null;
    target.rlChoice = null;
    target.tvChoiceDate = null;

    // Detaching the listeners stops later clicks from reaching the unbound fragment.
    rlChoiceClickView.setOnClickListener(null);
    rlChoiceClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
