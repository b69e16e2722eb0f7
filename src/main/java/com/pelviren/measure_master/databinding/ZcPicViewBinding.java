/*
 * Wraps the zc_pic_view layout, whose root is itself a MyGridView, so no child lookups are made.
 * gridViewColor and the private rootView are the same object, and getRoot() returns it. Both
 * inflate overloads hand the inflated view straight to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;

public final class ZcPicViewBinding implements ViewBinding {
  @NonNull
  private final MyGridView rootView;

  @NonNull
  public final MyGridView gridViewColor;

  private ZcPicViewBinding(@NonNull MyGridView rootView, @NonNull MyGridView gridViewColor) {
    this.rootView = rootView;
    this.gridViewColor = gridViewColor;
  }

  @Override
  @NonNull
  public MyGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcPicViewBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail, this check is what keeps a null from being cast and
    // stored, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MyGridView throws ClassCastException here.
    MyGridView gridViewColor = (MyGridView) rootView;

    return new ZcPicViewBinding((MyGridView) rootView, gridViewColor);
  }
}
