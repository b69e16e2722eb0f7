/*
 * Binds ImageScanDelegate's image view, its long press and the back-button click. The constructor
 * looks up each required view, assigns the field and attaches listeners that forward to the
 * delegate. unbind reverses this once and clears every reference.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ImageScanDelegate_ViewBinding implements Unbinder {
  private ImageScanDelegate target;

  private View imageView;

  private View ivBack;

  public ImageScanDelegate_ViewBinding(final ImageScanDelegate target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the photoView field and the long-press target, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'photoView' and method 'onLongClick'");
    target.photoView = Utils.castView(view, R.id.imageview, "field 'photoView'", ImageView.class);
    imageView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // Debouncing drops rapid repeat taps, so back pops only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageScanDelegate target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    // Both listeners are removed before the references are dropped, so the views no longer call
    // into the unbound delegate.
    imageView.setOnLongClickListener(null);
    imageView = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
