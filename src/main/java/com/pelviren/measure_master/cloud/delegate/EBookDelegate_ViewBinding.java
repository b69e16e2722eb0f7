/*
 * Connects EBookDelegate's annotated view fields and its onClick method to the views under a root
 * view, and undoes that in unbind. The constructor looks up each view by id and requires it to
 * exist with the expected type. It installs a debouncing click listener on the four buttons that
 * forwards every click to target.onClick, which then switches on the view id. unbind may run only
 * once per binding.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class EBookDelegate_ViewBinding implements Unbinder {
  private EBookDelegate target;

  /**
   * Each button view is kept so unbind can remove the listener it was given.
   */
  private View view15b5;

  private View view1bf5;

  private View view1d07;

  private View view1eb8;

  public EBookDelegate_ViewBinding(final EBookDelegate target, View source) {
    this.target = target;

    // The quoted description is used in the exception thrown when the id is missing from the
    // layout or has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nowPage = Utils.findRequiredViewAsType(source, R.id.now_page, "field 'nowPage'", TextView.class);
    target.totalPage = Utils.findRequiredViewAsType(source, R.id.total_page, "field 'totalPage'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    view15b5 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view15b5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1bf5 = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    view1bf5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1d07 = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view1d07.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1eb8 = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view1eb8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBookDelegate target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the delegate from holding views after its layout is gone.
    target.name = null;
    target.nowPage = null;
    target.totalPage = null;
    target.vp = null;

    // Removing listeners breaks the link from each view back to the target through the anonymous
    // classes.
    view15b5.setOnClickListener(null);
    view15b5 = null;
    view1bf5.setOnClickListener(null);
    view1bf5 = null;
    view1d07.setOnClickListener(null);
    view1d07 = null;
    view1eb8.setOnClickListener(null);
    view1eb8 = null;
  }
}
