/*
 * Connects PointListDelegate to its layout. The constructor looks up each view by id in source,
 * stores it in the delegate's fields, and sends clicks on the three tabs and the back button to
 * onClick. unbind reverses this by clearing the fields and click listeners, and it may run only
 * once.
 */
package com.pelviren.measure_master.delegate.points;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class PointListDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PointListDelegate target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View allTextView;

  private View addTextView;

  private View dropTextView;

  private View ivBackView;

  public PointListDelegate_ViewBinding(final PointListDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at binding time.
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nowPoint = Utils.findRequiredViewAsType(source, R.id.now_point, "field 'nowPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_text, "field 'allText' and method 'onClick'");
    target.allText = Utils.castView(view, R.id.all_text, "field 'allText'", TextView.class);
    allTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text, "field 'addText' and method 'onClick'");
    target.addText = Utils.castView(view, R.id.add_text, "field 'addText'", TextView.class);
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_text, "field 'dropText' and method 'onClick'");
    target.dropText = Utils.castView(view, R.id.drop_text, "field 'dropText'", TextView.class);
    dropTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the delegate, and ivBackView is kept only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointListDelegate target = this.target;
    // A second unbind throws instead of running again on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_rc = null;
    target.smartRefreshLayout = null;
    target.nowPoint = null;
    target.allText = null;
    target.addText = null;
    target.dropText = null;

    // The listeners hold the delegate, so removing them stops the views from keeping it reachable.
    allTextView.setOnClickListener(null);
    allTextView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    dropTextView.setOnClickListener(null);
    dropTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
