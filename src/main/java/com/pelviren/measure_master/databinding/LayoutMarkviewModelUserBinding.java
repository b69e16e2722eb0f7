/*
 * Wraps the layout_markview_model_user layout, exposing its FrameLayout root, an inner
 * FrameLayout, a MeasureViewModelUser, a MouseButtonModelUser and a PhotoView as final fields.
 * Callers either inflate the layout, which then binds it, or call bind on a tree they already
 * have. bind requires all four children and stops at the first one it cannot find, reporting that
 * id in a NullPointerException. A returned binding therefore never holds a null child.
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
import com.pelviren.measure_master.ui.measure.MeasureViewModelUser;
import com.pelviren.measure_master.ui.measure.MouseButtonModelUser;

public final class LayoutMarkviewModelUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MeasureViewModelUser measureView;

  @NonNull
  public final MouseButtonModelUser mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewModelUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureViewModelUser measureView,
      @NonNull MouseButtonModelUser mouseBtn, @NonNull PhotoView photoView) {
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
  public static LayoutMarkviewModelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewModelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the layout is built detached; the explicit addView below is
    // the only place it is attached, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_markview_model_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewModelUserBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // The four lookups run in declaration order and each overwrites id first. For example, if only
    // mouse_btn is absent, the first two pass and the break happens with id equal to
    // R.id.mouse_btn.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureViewModelUser measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.mouse_btn;
      MouseButtonModelUser mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // Casting assumes the bound root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutMarkviewModelUserBinding((FrameLayout) rootView, imageLayout, measureView,
          mouseBtn, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
