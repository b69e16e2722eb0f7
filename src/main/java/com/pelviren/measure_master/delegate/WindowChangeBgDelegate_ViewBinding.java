/*
 * Wires WindowChangeBgDelegate to its layout. The constructor looks up the capture frame and
 * background image, assigns them to the delegate's fields, and routes taps on back and save to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and works
 * once per binding.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.capture.CaptureView;

public class WindowChangeBgDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected with
   * IllegalStateException.
   */
  private WindowChangeBgDelegate target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View ivBackView;

  private View tvSaveView;

  public WindowChangeBgDelegate_ViewBinding(final WindowChangeBgDelegate target, View source) {
    this.target = target;

    target.captureView = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'captureView'", CaptureView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindowChangeBgDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureView = null;
    target.imageView = null;

    // The listeners are removed because each anonymous listener holds the delegate.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
