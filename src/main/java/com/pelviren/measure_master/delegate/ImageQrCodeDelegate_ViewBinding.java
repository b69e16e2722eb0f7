/*
 * Binds ImageQrCodeDelegate's two views and its back-button click; the constructor attaches them
 * and unbind detaches them.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public class ImageQrCodeDelegate_ViewBinding implements Unbinder {
  private ImageQrCodeDelegate target;

  private View ivBack;

  public ImageQrCodeDelegate_ViewBinding(final ImageQrCodeDelegate target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or has the wrong type, and the
    // error names the field.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.imgQR, "field 'ivQrcode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageQrCodeDelegate target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.ivQrcode = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
