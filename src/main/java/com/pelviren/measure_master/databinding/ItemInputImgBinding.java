/*
 * Wraps the item_input_img layout, whose ConstraintLayout root must hold an ImageView with ID
 * iv_input_img; inflate loads the layout and hands it to bind, which resolves that one view or
 * throws.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemInputImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInputImg;

  private ItemInputImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInputImg) {
    this.rootView = rootView;
    this.ivInputImg = ivInputImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row itself is returned; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_input_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_input_img;
      // findViewById checks rootView and its descendants; a null result skips the return and goes
      // to the throw.
      ImageView ivInputImg = rootView.findViewById(R.id.iv_input_img);
      if (ivInputImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInputImgBinding((ConstraintLayout) rootView, ivInputImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent iv_input_img gives a message ending in "id/iv_input_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
