/*
 * Holds only the root of the divider_1dp_f6f6f6 layout, since it has no child views with ids to
 * bind. Either inflate overload inflates the layout and hands the root to bind, which performs no
 * cast, so any View type is accepted.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class Divider1dpF6f6f6Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private Divider1dpF6f6f6Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Divider1dpF6f6f6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Divider1dpF6f6f6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_1dp_f6f6f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Divider1dpF6f6f6Binding bind(@NonNull View rootView) {
    // Checked at run time because the NonNull mark is not enforced. Failing here with the
    // parameter name keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Divider1dpF6f6f6Binding(rootView);
  }
}
