/*
 * Gives typed access to the item_suggest_image_show layout: two ImageViews, iv_delete_image and
 * iv_show_image, plus the rl_show_image container under a RelativeLayout root. The inflate
 * overloads create the views and delegate to bind. bind resolves the three children in that order
 * and builds the binding, or throws naming the first id it could not find.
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

public final class ItemSuggestImageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivShowImage;

  /**
   * Resolved by id lookup, so the layout must contain a view with id rl_show_image; a view of
   * another type with that id fails the cast with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlShowImage;

  private ItemSuggestImageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivShowImage,
      @NonNull RelativeLayout rlShowImage) {
    this.rootView = rootView;
    this.ivDeleteImage = ivDeleteImage;
    this.ivShowImage = ivShowImage;
    this.rlShowImage = rlShowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestImageShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = (ImageView) rootView.findViewById(id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = (ImageView) rootView.findViewById(id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.rl_show_image;
      RelativeLayout rlShowImage = (RelativeLayout) rootView.findViewById(id);
      if (rlShowImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new ItemSuggestImageShowBinding((RelativeLayout) rootView, ivDeleteImage, ivShowImage,
          rlShowImage);
    }
    // id still holds the id that failed: if only iv_show_image is absent, iv_delete_image was
    // assigned and checked first, then id was overwritten with iv_show_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
