/*
 * Copies the three views that TianDongDirInsideDialog declares with @BindView into its fields and
 * clears them again on unbind. The constructor looks each id up under the given root view;
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, naming the field in
 * the message.
 */
package com.pelviren.measure_master;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TianDongDirInsideDialog_ViewBinding implements Unbinder {
  private TianDongDirInsideDialog target;

  @UiThread
  public TianDongDirInsideDialog_ViewBinding(TianDongDirInsideDialog target, View source) {
    this.target = target;

    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second unbind() call sees
    // null and throws instead of clearing twice.
    TianDongDirInsideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_rc = null;
    target.btn_cancel = null;
    target.btn_sure = null;
  }
}
