/*
 * Connects EbookItemDelegate's four annotated view fields and its onClick method to the views
 * under a root view, and undoes that in unbind. Clicks on the avatar, the download button and the
 * call button are each wrapped in a debouncing listener and forwarded to target.onClick. unbind
 * clears fields and listeners and may run only once.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public class EbookItemDelegate_ViewBinding implements Unbinder {
  private EbookItemDelegate target;

  private View view16a0;

  private View view11ea;

  private View view1292;

  public EbookItemDelegate_ViewBinding(final EbookItemDelegate target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoView'", PhotoView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    // The avatar is both a bound field and a click source, so it is looked up once and that same
    // view gets the listener.
    View view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    // The cast throws with the quoted description if the view under this id is not an ImageView.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    view16a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view11ea = Utils.findRequiredView(source, R.id.download_btn, "method 'onClick'");
    view11ea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1292 = Utils.findRequiredView(source, R.id.call_btn, "method 'onClick'");
    view1292.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EbookItemDelegate target = this.target;
    // A repeated unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.fromText = null;
    target.nameText = null;
    target.avatar = null;

    // Removing listeners stops the button views from keeping the delegate reachable through the
    // anonymous classes.
    view16a0.setOnClickListener(null);
    view16a0 = null;
    view11ea.setOnClickListener(null);
    view11ea = null;
    view1292.setOnClickListener(null);
    view1292 = null;
  }
}
