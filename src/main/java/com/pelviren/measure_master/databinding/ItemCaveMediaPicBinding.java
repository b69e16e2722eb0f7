/*
 * Gives typed access to the picture tile of the item_cave_media_pic layout: two image views and an
 * inner RelativeLayout, all found by bind. inflate creates the tree and delegates to bind, so both
 * paths share the same checks and failure message.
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

public final class ItemCaveMediaPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final RelativeLayout rlShowPic;

  private ItemCaveMediaPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePic, @NonNull ImageView ivShowPic,
      @NonNull RelativeLayout rlShowPic) {
    this.rootView = rootView;
    this.ivDeletePic = ivDeletePic;
    this.ivShowPic = ivShowPic;
    this.rlShowPic = rlShowPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaveMediaPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveMediaPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; when attachToParent is true, the
    // explicit addView does it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_cave_media_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveMediaPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is ivDeletePic, ivShowPic, rlShowPic; id always holds the current one, so a
    // break reports the first missing view.
    missingId: {
      id = R.id.iv_delete_pic;
      ImageView ivDeletePic = (ImageView) rootView.findViewById(id);
      if (ivDeletePic == null) {
        break missingId;
      }

      id = R.id.iv_show_pic;
      ImageView ivShowPic = (ImageView) rootView.findViewById(id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.rl_show_pic;
      // rlShowPic is searched by id like the image views; it is not assumed to be the root, which
      // is typed separately.
      RelativeLayout rlShowPic = (RelativeLayout) rootView.findViewById(id);
      if (rlShowPic == null) {
        break missingId;
      }

      // All three lookups have passed here; the cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ItemCaveMediaPicBinding((RelativeLayout) rootView, ivDeletePic, ivShowPic,
          rlShowPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
