/*
 * Binds WindowTypeSelectDelegate to its layout. The constructor assigns the back icon, title bar,
 * both recycler views, the refresh layout and the three tab icon/label pairs to the delegate's
 * fields. It also gives the back icon and the three ll_window tab containers debouncing listeners
 * that all call onViewClicked, which tells them apart by view id. unbind nulls those fields and
 * detaches the four listeners, and can run once per binding.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class WindowTypeSelectDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw IllegalStateException.
   */
  private WindowTypeSelectDelegate target;

  /**
   * The four stored views exist only so unbind can detach their listeners; the tab containers have
   * no delegate field.
   */
  private View ivBackView;

  private View llWindow1View;

  private View llWindow2View;

  private View llWindow3View;

  public WindowTypeSelectDelegate_ViewBinding(final WindowTypeSelectDelegate target, View source) {
    this.target = target;

    View view;
    // iv_back is looked up once and used twice: as the ivBack field after castView checks that it
    // is an ImageView, and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener captures the final target, so the delegate stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlvWindowShape = Utils.findRequiredViewAsType(source, R.id.rlv_window_shape, "field 'rlvWindowShape'", RecyclerView.class);
    target.rlvWindowType = Utils.findRequiredViewAsType(source, R.id.rlv_window_type, "field 'rlvWindowType'", RecyclerView.class);
    target.srfWindow = Utils.findRequiredViewAsType(source, R.id.srf_window, "field 'srfWindow'", SwipeRefreshLayout.class);
    target.ivWindow1 = Utils.findRequiredViewAsType(source, R.id.iv_window1, "field 'ivWindow1'", ImageView.class);
    target.tvWindow1 = Utils.findRequiredViewAsType(source, R.id.tv_window1, "field 'tvWindow1'", TextView.class);
    target.ivWindow2 = Utils.findRequiredViewAsType(source, R.id.iv_window2, "field 'ivWindow2'", ImageView.class);
    target.tvWindow2 = Utils.findRequiredViewAsType(source, R.id.tv_window2, "field 'tvWindow2'", TextView.class);
    target.ivWindow3 = Utils.findRequiredViewAsType(source, R.id.iv_window3, "field 'ivWindow3'", ImageView.class);
    target.tvWindow3 = Utils.findRequiredViewAsType(source, R.id.tv_window3, "field 'tvWindow3'", TextView.class);
    // The tab containers are required views too, so a layout missing any of them fails here.
    view = Utils.findRequiredView(source, R.id.ll_window1, "method 'onViewClicked'");
    llWindow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_window2, "method 'onViewClicked'");
    llWindow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_window3, "method 'onViewClicked'");
    llWindow3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindowTypeSelectDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rlvWindowShape = null;
    target.rlvWindowType = null;
    target.srfWindow = null;
    target.ivWindow1 = null;
    target.tvWindow1 = null;
    target.ivWindow2 = null;
    target.tvWindow2 = null;
    target.ivWindow3 = null;
    target.tvWindow3 = null;

    // Listener removal uses the saved views, since the delegate's fields were nulled above and
    // never held the tab containers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWindow1View.setOnClickListener(null);
    llWindow1View = null;
    llWindow2View.setOnClickListener(null);
    llWindow2View = null;
    llWindow3View.setOnClickListener(null);
    llWindow3View = null;
  }
}
