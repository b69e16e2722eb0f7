/*
 * Connects MyUploadSelectDelegate's view fields and its click handler to the views under a given
 * root. The constructor looks up the required views, assigns data_rc and smartRefreshLayout, and
 * routes the back, add and save buttons to target.onClick through debouncing listeners. It keeps
 * each button so that unbind can detach its listener. unbind clears the target's fields and every
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class MyUploadSelectDelegate_ViewBinding implements Unbinder {
  private MyUploadSelectDelegate target;

  private View view7f09036f;

  private View view7f090068;

  private View view7f090866;

  @UiThread
  public MyUploadSelectDelegate_ViewBinding(final MyUploadSelectDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once, and the quoted field name is used in
    // the error message.
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09036f = view;
    // Repeated taps that arrive together are collapsed into a single onClick, which stops, for
    // example, the save handler from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img_btn, "method 'onClick'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f090866 = view;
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
    MyUploadSelectDelegate target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_rc = null;
    target.smartRefreshLayout = null;

    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090866.setOnClickListener(null);
    view7f090866 = null;
  }
}
