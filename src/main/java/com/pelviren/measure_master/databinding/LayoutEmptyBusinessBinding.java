/*
 * Binds the layout_empty_business layout, which has an image child and a RelativeLayout root. bind
 * finds iv_empty by id and throws a NullPointerException with its resource name if the view is
 * absent. It then takes rlEmptyLayout by casting the root, so rlEmptyLayout and getRoot refer to
 * the same view. inflate builds the tree and always ends in bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutEmptyBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlEmptyLayout;

  private LayoutEmptyBusinessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlEmptyLayout) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlEmptyLayout = rlEmptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBusinessBinding bind(@NonNull View rootView) {
    int id;

    // The id is assigned inside the call so the error path below can name it. There is only one
    // lookup, so no labeled block is used.
    ImageView ivEmpty = rootView.findViewById(id = R.id.iv_empty);
    if (ivEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's top element is not a RelativeLayout. This
    // runs only after iv_empty was found.
    RelativeLayout rlEmptyLayout = (RelativeLayout) rootView;

    return new LayoutEmptyBusinessBinding((RelativeLayout) rootView, ivEmpty, rlEmptyLayout);
  }
}
