/*
 * Binds CusDetailRecordDelegate's two follow-up buttons, empty-state layout, list and refresh
 * layout from the inflated view, and sends both buttons' clicks to the delegate's onClick. The
 * constructor does the lookups and wires the listeners, and unbind reverses them, so unbind must
 * be called once after construction and before the views are dropped.
 */
package com.pelviren.measure_master.delegate.custom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CusDetailRecordDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, and a null target marks the bindings as already released.
   */
  private CusDetailRecordDelegate target;

  /**
   * Kept only so unbind can remove the click listener from the add-followup view.
   */
  private View view7f0909ab;

  private View view7f090a90;

  public CusDetailRecordDelegate_ViewBinding(final CusDetailRecordDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, so the layout must contain every view
    // bound here.
    view = Utils.findRequiredView(source, R.id.tv_add_followup, "field 'tvAddFollowup' and method 'onClick'");
    target.tvAddFollowup = Utils.castView(view, R.id.tv_add_followup, "field 'tvAddFollowup'", TextView.class);
    view7f0909ab = view;
    // The debouncing listener ignores rapid repeat taps, and both buttons end in the same onClick,
    // which receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_add_followup, "field 'tvEmptyAddFollowup' and method 'onClick'");
    target.tvEmptyAddFollowup = Utils.castView(view, R.id.tv_empty_add_followup, "field 'tvEmptyAddFollowup'", TextView.class);
    view7f090a90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshRecordLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshRecordLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CusDetailRecordDelegate target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddFollowup = null;
    target.tvEmptyAddFollowup = null;
    target.rlEmptyLayout = null;
    target.recyclerView = null;
    target.refreshRecordLayout = null;

    // Listeners are detached after the target's fields are cleared, and the held views are then
    // released too.
    view7f0909ab.setOnClickListener(null);
    view7f0909ab = null;
    view7f090a90.setOnClickListener(null);
    view7f090a90 = null;
  }
}
