/*
 * Binds the grid_item layout: a RelativeLayout root holding two images, picDelete and picIv.
 * inflate creates the tree and calls bind. bind finds pic_delete, then pic_iv, by id. It either
 * builds the holder or throws, naming the first one absent.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picDelete;

  @NonNull
  public final ImageView picIv;

  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView picDelete,
      @NonNull ImageView picIv) {
    this.rootView = rootView;
    this.picDelete = picDelete;
    this.picIv = picIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by the check below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Stays set to the id being tried. If pic_delete is absent, the message names it and pic_iv is
    // never searched.
    int id;
    missingId: {
      id = R.id.pic_delete;
      ImageView picDelete = rootView.findViewById(id);
      if (picDelete == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      // Both images were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new GridItemBinding((RelativeLayout) rootView, picDelete, picIv);
    }
    // Resolves the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
