/*
 * Gives typed access to the views of R.layout.layout_markview_board, whose FrameLayout root holds
 * a FrameLayout, a MeasureViewNoBoard, a MouseButtonNoBoard and a PhotoView. It uses the same ids
 * and lookup order as the markview binding, but its measureView and mouseBtn fields have the
 * NoBoard types, so the two bindings are not interchangeable. inflate ends in bind, which throws a
 * NullPointerException naming the first missing id.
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
import com.pelviren.measure_master.ui.measure.MeasureViewNoBoard;
import com.pelviren.measure_master.ui.measure.MouseButtonNoBoard;

public final class LayoutMarkviewBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * The view under measureView in this layout must be assignable to MeasureViewNoBoard; otherwise
   * the typed lookup in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MeasureViewNoBoard measureView;

  @NonNull
  public final MouseButtonNoBoard mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewBoardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureViewNoBoard measureView,
      @NonNull MouseButtonNoBoard mouseBtn, @NonNull PhotoView photoView) {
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
  public static LayoutMarkviewBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs on the inflated root in both branches, so attaching to parent does not change what
    // the binding holds.
    View root = inflater.inflate(R.layout.layout_markview_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureViewNoBoard measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.mouse_btn;
      MouseButtonNoBoard mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      // Last lookup: the error names photoView only when the three views before it were all found.
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new LayoutMarkviewBoardBinding((FrameLayout) rootView, imageLayout, measureView,
          mouseBtn, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
