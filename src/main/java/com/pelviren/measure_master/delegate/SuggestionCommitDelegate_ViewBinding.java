/*
 * Wires the back image view of a SuggestionCommitDelegate to its onClick handler through a
 * debouncing click listener. unbind later detaches that listener and drops both references.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class SuggestionCommitDelegate_ViewBinding implements Unbinder {
  private SuggestionCommitDelegate target;

  private View ivBack;

  public SuggestionCommitDelegate_ViewBinding(final SuggestionCommitDelegate target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
