/*
 * Gives typed access to the item_cave_window layout: an inner ConstraintLayout, an image view and
 * a text view under a ConstraintLayout root, using the androidx constraintlayout library. inflate
 * creates the tree and passes its root to bind, which finds the three views in order or throws.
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

public final class ItemCaveWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cl_img, so it is a view distinct from rootView unless the root carries that
   * id.
   */
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivWindowImg;

  @NonNull
  public final TextView tvName;

  private ItemCaveWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull ImageView ivWindowImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivWindowImg = ivWindowImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is attached below only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_cave_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is cl_img, iv_window_img, tv_name, and id is updated before each search, so a tree
    // lacking both the image and the name reports iv_window_img.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = (ConstraintLayout) rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_window_img;
      ImageView ivWindowImg = (ImageView) rootView.findViewById(id);
      if (ivWindowImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All three views are non-null here; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemCaveWindowBinding((ConstraintLayout) rootView, clImg, ivWindowImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
