/*
 * Holds typed references to the item_add_bot_img layout, a ConstraintLayout root holding a plain
 * View and an ImageView. inflate builds the tree, and bind resolves cl_img and then iv_input_img,
 * constructing the binding only when both exist.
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

/**
 * A view binding class for the layout {@code item_add_bot_img.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class ItemAddBotImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class with this ID passes the lookup.
   */
  @NonNull
  public final View clImg;

  @NonNull
  public final ImageView ivInputImg;

  private ItemAddBotImgBinding(@NonNull ConstraintLayout rootView, @NonNull View clImg,
      @NonNull ImageView ivInputImg) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivInputImg = ivInputImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBotImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_bot_img, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBotImgBinding bind(@NonNull View rootView) {
    int id;
    // If cl_img is found but iv_input_img is not, id still holds R.id.iv_input_img when the block
    // is left, so that ID is the one reported.
    missingId: {
      id = R.id.cl_img;
      View clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_input_img;
      ImageView ivInputImg = rootView.findViewById(id);
      if (ivInputImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemAddBotImgBinding((ConstraintLayout) rootView, clImg, ivInputImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
