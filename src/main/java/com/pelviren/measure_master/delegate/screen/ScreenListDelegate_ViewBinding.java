/*
 * Binds ScreenListDelegate's views by id and routes taps on the back, project, confirm and
 * Wi-Fi-change views to its onClick through debouncing listeners. The constructor fills the
 * delegate's view fields and keeps each clicked view, so unbind can later clear those listeners
 * and fields.
 */
package com.pelviren.measure_master.delegate.screen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ScreenListDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate being bound; null after unbind, which makes a second unbind fail.
   */
  private ScreenListDelegate target;

  /**
   * Each of these fields keeps one view given a click listener, so unbind can remove it.
   */
  private View view7f090c08;

  private View view7f09036f;

  private View view7f090c46;

  private View view7f090cb4;

  @UiThread
  public ScreenListDelegate_ViewBinding(final ScreenListDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id; the string names the field in that error.
    target.rvShortcut = Utils.findRequiredViewAsType(source, R.id.rv_shortcut, "field 'rvShortcut'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_project, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tv_select_project, "field 'tvProjectName'", TextView.class);
    view7f090c08 = view;
    // The project label is both a bound field and a click target, so one lookup serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChangeWifi = Utils.findRequiredViewAsType(source, R.id.rl_change_wifi, "field 'rlChangeWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f090c46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_change, "method 'onClick'");
    view7f090cb4 = view;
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
    ScreenListDelegate target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortcut = null;
    target.tvProjectName = null;
    target.rlChangeWifi = null;

    // Clearing listeners drops their references to the delegate so it is not held by its old
    // views.
    view7f090c08.setOnClickListener(null);
    view7f090c08 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090c46.setOnClickListener(null);
    view7f090c46 = null;
    view7f090cb4.setOnClickListener(null);
    view7f090cb4 = null;
  }
}
