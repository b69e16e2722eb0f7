/*
 * Connects CashSuccessDelegate's back button to its onClick method and removes that connection on
 * unbind.
 */
package com.pelviren.measure_master.delegate.person.award;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CashSuccessDelegate_ViewBinding implements Unbinder {
  private CashSuccessDelegate target;

  private View view7f09036f;

  public CashSuccessDelegate_ViewBinding(final CashSuccessDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back view, and the error text names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09036f = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener and the field drops the references to the delegate and the view.
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
  }
}
