/*
 * Fills the view fields of ComeFormView by looking up each id in a source view, and clears them
 * again on unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time. Unbinding can happen once per instance.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;

public class ComeFormView_ViewBinding implements Unbinder {
  private ComeFormView target;

  public ComeFormView_ViewBinding(ComeFormView target) {
    // The one-argument form uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public ComeFormView_ViewBinding(ComeFormView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the description string
    // names the field in that error.
    target.rlCome = Utils.findRequiredViewAsType(source, R.id.rl_come, "field 'rlCome'", RelativeLayout.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // The tv_system id is assigned to the tvSize field.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSize'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
  }

  @Override
  public void unbind() {
    ComeFormView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCome = null;
    target.tvTab = null;
    target.tvSize = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvTag = null;
    target.swipeRevealLayout = null;
  }
}
