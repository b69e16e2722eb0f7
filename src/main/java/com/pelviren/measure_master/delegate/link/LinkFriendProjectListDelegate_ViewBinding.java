/*
 * Connects the delegate's view fields and its back-button handler to views in the inflated layout.
 * The constructor looks up the three required views by id and assigns them to the target's fields.
 * It then sends clicks on the back button to target.onClick. unbind reverses this by clearing the
 * fields and the listener.
 */
package com.pelviren.measure_master.delegate.link;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class LinkFriendProjectListDelegate_ViewBinding implements Unbinder {
  private LinkFriendProjectListDelegate target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public LinkFriendProjectListDelegate_ViewBinding(final LinkFriendProjectListDelegate target,
      View source) {
    this.target = target;

    target.recyclerProjectView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerProjectView'", RecyclerView.class);
    target.refreshProjectLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshProjectLayout'", SmartRefreshLayout.class);
    target.rlEmptyProjectLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyProjectLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so fast
    // repeat taps do not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkFriendProjectListDelegate target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProjectView = null;
    target.refreshProjectLayout = null;
    target.rlEmptyProjectLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
