/*
 * Binds the item_model_design layout, rooted in a ConstraintLayout, to an image view and a name
 * text view. inflate builds the tree and hands its root to bind. bind finds both children by ID
 * and throws a NullPointerException naming the first one missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemModelDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts to that type, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDesign;

  @NonNull
  public final TextView tvName;

  private ItemModelDesignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDesign,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDesign = imgDesign;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot stays false so bind gets the
    // item root. addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelDesignBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_design;
      ImageView imgDesign = (ImageView) rootView.findViewById(id);
      if (imgDesign == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups returned non-null by this point. For example, if img_design is found but
      // tv_name is not, the break leaves id as R.id.tv_name and the message names it.
      return new ItemModelDesignBinding((ConstraintLayout) rootView, imgDesign, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
