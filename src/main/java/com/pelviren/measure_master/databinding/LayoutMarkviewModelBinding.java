/*
 * Binds the views of layout_markview_model to typed fields: the FrameLayout root, an inner
 * FrameLayout, a MeasureViewModel, a MouseButtonModel and a PhotoView. inflate builds the view
 * tree and hands it to bind. bind checks the four children in a fixed order and builds the binding
 * only when every one is present. The only state is the set of final view references captured at
 * construction, and getRoot returns the same root that bind received.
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
import com.pelviren.measure_master.ui.measure.MeasureViewModel;
import com.pelviren.measure_master.ui.measure.MouseButtonModel;

public final class LayoutMarkviewModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final MeasureViewModel measureView;

  @NonNull
  public final MouseButtonModel mouseBtn;

  @NonNull
  public final PhotoView photoView;

  private LayoutMarkviewModelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull MeasureViewModel measureView,
      @NonNull MouseButtonModel mouseBtn, @NonNull PhotoView photoView) {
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
  public static LayoutMarkviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here. The following branch
    // adds it, which calls addView on parent and so needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_markview_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewModelBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. id then
    // holds the first missing view in the order image_layout, measureView, mouse_btn, photoView.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.measureView;
      MeasureViewModel measureView = rootView.findViewById(id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.mouse_btn;
      MouseButtonModel mouseBtn = rootView.findViewById(id);
      if (mouseBtn == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new LayoutMarkviewModelBinding((FrameLayout) rootView, imageLayout, measureView,
          mouseBtn, photoView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
