/*
 * Gives typed access to the views of layout_markview_simple: the FrameLayout root, an inner
 * FrameLayout, a MeasureSimpleView, a MouseSimpleButton and a PhotoView. inflate creates the tree
 * from the layout resource and delegates to bind. bind resolves the four children by id beneath
 * the root and either constructs the binding or throws for the first id it cannot resolve. The
 * references are final and fixed at construction.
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
import com.pelviren.measure_master.ui.measure.MeasureSimpleView;
import com.pelviren.measure_master.ui.measure.MouseSimpleButton;

public final class LayoutMarkviewSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MeasureSimpleView measureView;

  @NonNull
  public final MouseSimpleButton mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureSimpleView measureView,
      @NonNull MouseSimpleButton mouseBtn, @NonNull PhotoView photoView) {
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
  public static LayoutMarkviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_markview_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewSimpleBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Setting id before each findViewById is what lets the shared throw below report the right
    // view. A null result jumps straight out of the block and skips the later lookups.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureSimpleView measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.mouse_btn;
      MouseSimpleButton mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // This path is reached only when all four lookups returned non-null. The root must also be a
      // FrameLayout for the cast to succeed.
      return new LayoutMarkviewSimpleBinding((FrameLayout) rootView, imageLayout, measureView,
          mouseBtn, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
