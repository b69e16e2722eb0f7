/*
 * Gives typed access to the views of R.layout.layout_markview: a FrameLayout root with a
 * FrameLayout, a MeasureView, a MouseButton and a PhotoView. It matches the mark-show binding with
 * one more required child, mouse_btn, looked up between measureView and photoView; as there,
 * inflate ends in bind, and bind throws a NullPointerException naming the first missing id.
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
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.measure.MouseButton;

public final class LayoutMarkviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MeasureView measureView;

  /**
   * Required: a layout without a view under mouse_btn cannot be bound by this class, even if the
   * other three views are present.
   */
  @NonNull
  public final MouseButton mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageLayout,
      @NonNull MeasureView measureView, @NonNull MouseButton mouseBtn,
      @NonNull PhotoView photoView) {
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
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same ids appear in other layouts here, but findViewById searches only this root and its
    // descendants, so views with those ids in other trees are never picked up.
    View root = inflater.inflate(R.layout.layout_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureView measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      // Checked after measureView, so a layout missing both reports measureView.
      id = R.id.mouse_btn;
      MouseButton mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new LayoutMarkviewBinding((FrameLayout) rootView, imageLayout, measureView, mouseBtn,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
