/*
 * Binds the pop_wx_unbind layout: a LinearLayout root with three TextViews found by id in the
 * order tv_cancel, tv_sure, tv_title. Either inflate overload inflates the layout and hands the
 * root to bind. bind returns the binding only when all three views are found, and otherwise throws
 * a NullPointerException for the first missing one.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopWxUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopWxUnbindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWxUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and built without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWxUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because the root is added with
    // addView after inflation.
    View root = inflater.inflate(R.layout.pop_wx_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWxUnbindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException on a
      // root that is not a LinearLayout.
      return new PopWxUnbindBinding((LinearLayout) rootView, tvCancel, tvSure, tvTitle);
    }
    // The qualified name reads like com.pelviren.measure_master:id/tv_sure for a missing tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
