/*
 * Links the back icon in AgreeDelegate2's view to its onClick method through a debouncing click
 * listener, keeping the view so that unbind can detach the listener again.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class AgreeDelegate2_ViewBinding implements Unbinder {
  private AgreeDelegate2 target;

  private View view2131297135;

  @UiThread
  public AgreeDelegate2_ViewBinding(final AgreeDelegate2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws; removing the listener stops the view
    // from calling into the released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
