/*
 * Looks up ProjectStateView's two views by id and assigns them to its fields, then clears those
 * fields again on unbind. A binding object keeps its target until unbind, and unbind may be called
 * only once.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ProjectStateView_ViewBinding implements Unbinder {
  private ProjectStateView target;

  public ProjectStateView_ViewBinding(ProjectStateView target) {
    // Uses the target itself as the source view, so both ids are searched inside
    // ProjectStateView's own view tree.
    this(target, target);
  }

  public ProjectStateView_ViewBinding(ProjectStateView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not of the requested type; the quoted
    // field name appears in that error.
    target.rlCome = Utils.findRequiredViewAsType(source, R.id.rl_come, "field 'rlCome'", RelativeLayout.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectStateView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCome = null;
    target.tvTab = null;
  }
}
