/*
 * Holds typed references to the views of layout_markview_fuchi: the FrameLayout root plus an inner
 * FrameLayout, a MeasureViewFuchi, a MouseButtonFuchi and a PhotoView. Both inflate overloads end
 * in bind. bind looks up each required child by id under the given root, then either returns a
 * binding holding all four or throws. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was bound from.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.MeasureViewFuchi;
import com.pelviren.measure_master.ui.measure.MouseButtonFuchi;

public final class LayoutMarkviewFuchiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MeasureViewFuchi measureView;

  @NonNull
  public final MouseButtonFuchi mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewFuchiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureViewFuchi measureView,
      @NonNull MouseButtonFuchi mouseBtn, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.measureView = measureView;
    this.mouseBtn = mouseBtn;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkviewFuchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewFuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the new view
    // detached. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_markview_fuchi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewFuchiBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Each step stores the id before searching, so a break leaves id at the lookup that failed.
    // Checks run in field order: with image_layout present but measureView absent, the message
    // names measureView.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureViewFuchi measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.mouse_btn;
      MouseButtonFuchi mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even when
      // all children were found.
      return new LayoutMarkviewFuchiBinding((FrameLayout) rootView, imageLayout, measureView,
          mouseBtn, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
