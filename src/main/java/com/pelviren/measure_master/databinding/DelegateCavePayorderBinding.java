/*
 * Binds the delegate_cave_payorder layout, which exposes only its RelativeLayout root and no
 * children. inflate creates the view and passes it to bind, which checks only that the root is
 * non-null and a RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCavePayorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DelegateCavePayorderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCavePayorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true; parent
   * must be non-null in that case.
   */
  @NonNull
  public static DelegateCavePayorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_payorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups, so the only ways this fails are a null root, which is reported as
   * an NPE with the message rootView, or a root that is not a RelativeLayout, which throws
   * ClassCastException on the cast.
   */
  @NonNull
  public static DelegateCavePayorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DelegateCavePayorderBinding((RelativeLayout) rootView);
  }
}
