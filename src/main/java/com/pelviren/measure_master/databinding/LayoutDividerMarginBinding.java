/*
 * Binds the layout_divider_margin layout, which exposes no child views, so the binding holds only
 * its root. bind checks for null and wraps the view, and inflate builds the view and hands it to
 * bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutDividerMarginBinding implements ViewBinding {
  /**
   * Kept as a plain View, because the binding needs nothing more specific from the root.
   */
  @NonNull
  private final View rootView;

  private LayoutDividerMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the divider view itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_divider_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerMarginBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDividerMarginBinding(rootView);
  }
}
