/*
 * Binds the fl_container layout, whose root is itself the only bound view. bind casts the root to
 * FrameLayout and stores it twice, as the root and as flContainer. There is no id lookup, so no
 * missing-view failure is possible. Only a null root or one that is not a FrameLayout fails.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class FlContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private FlContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fl_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlContainerBinding bind(@NonNull View rootView) {
    // There is no findViewById call, so without this check a null root would pass the cast and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView end up as the same object. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new FlContainerBinding((FrameLayout) rootView, flContainer);
  }
}
