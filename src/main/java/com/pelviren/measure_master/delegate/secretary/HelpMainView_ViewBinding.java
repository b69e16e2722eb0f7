/*
 * Connects HelpMainView's four action TextViews to their ids in a source view and sends clicks on
 * each one to target.onViewClicked. Each found view is kept in its own field, so unbind can remove
 * the click listeners as well as null the target's fields. The one-argument constructor uses the
 * target itself as the source view.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class HelpMainView_ViewBinding implements Unbinder {
  private HelpMainView target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvAction1View;

  private View tvAction2View;

  private View tvAction3View;

  private View tvAction4View;

  public HelpMainView_ViewBinding(HelpMainView target) {
    this(target, target);
  }

  public HelpMainView_ViewBinding(final HelpMainView target, View source) {
    this.target = target;

    View view;
    // Each id is looked up, cast to TextView, stored in the target and given a click listener; a
    // missing id or a wrong view type throws.
    view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
    target.tvAction1 = Utils.castView(view, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    tvAction1View = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another one, so a burst
    // of fast taps leads to a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the four actions apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action3, "field 'tvAction3' and method 'onViewClicked'");
    target.tvAction3 = Utils.castView(view, R.id.tv_action3, "field 'tvAction3'", TextView.class);
    tvAction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action4, "field 'tvAction4' and method 'onViewClicked'");
    target.tvAction4 = Utils.castView(view, R.id.tv_action4, "field 'tvAction4'", TextView.class);
    tvAction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpMainView target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;
    target.tvAction4 = null;

    // Listeners are removed so the views stop calling into the target once unbind has run.
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvAction3View.setOnClickListener(null);
    tvAction3View = null;
    tvAction4View.setOnClickListener(null);
    tvAction4View = null;
  }
}
