/*
 * Gives typed access to the views of R.layout.layout_markshowview: a FrameLayout root containing a
 * FrameLayout, a MeasureView from the app's measure package and a PhotoView from com.bm.library.
 * The inflate overloads inflate and optionally attach the layout, then call bind, which checks the
 * three children in order and throws a NullPointerException naming the first one absent.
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

public final class LayoutMarkshowviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Typed as the app's MeasureView, so the layout's measureView element must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MeasureView measureView;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkshowviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureView measureView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.measureView = measureView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkshowviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkshowviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markshowview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkshowviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // image_layout is checked first, so when it is absent the error names it even if the other
      // two are also missing.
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

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views.
      return new LayoutMarkshowviewBinding((FrameLayout) rootView, imageLayout, measureView,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
