/*
 * Binds the three TextViews of the StrongCheckDelegate layout into the delegate and sends taps on
 * iv_back and check_btn to its OnClick. The constructor needs the inflated view tree, and unbind
 * clears the fields and detaches both listeners exactly once.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class StrongCheckDelegate_ViewBinding implements Unbinder {
  private StrongCheckDelegate target;

  private View view7f0901e9;

  private View view7f0900a0;

  public StrongCheckDelegate_ViewBinding(final StrongCheckDelegate target, View source) {
    this.target = target;

    View view;
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
    // The target has no field for this view, so the description names only the method. The local
    // View field is the only reference that lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "method 'OnClick'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StrongCheckDelegate target = this.target;
    // this.target is nulled before the fields, so a second unbind fails at this check instead of
    // running the field clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.customName = null;
    target.dateText = null;

    // Detaching the listeners matters because each anonymous listener captures the delegate.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
