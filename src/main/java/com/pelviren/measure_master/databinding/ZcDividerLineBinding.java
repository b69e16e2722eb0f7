/*
 * Binds the zc_divider_line layout, which has no child views to look up, so the holder keeps only
 * its root View.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ZcDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZcDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching happens below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.zc_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcDividerLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation; a null root fails here
    // with the message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZcDividerLineBinding(rootView);
  }
}
