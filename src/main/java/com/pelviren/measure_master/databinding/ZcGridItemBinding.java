/*
 * Inflates or wraps the zc_grid_item layout and exposes its RelativeLayout root plus the
 * ImageViews found under pic_delete and pic_iv as final fields. Both inflate overloads end in
 * bind, which looks each child up by id and builds an instance only when every lookup succeeds, so
 * a constructed binding never holds a null view.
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

public final class ZcGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picDelete;

  @NonNull
  public final ImageView picIv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked both
   * views.
   */
  private ZcGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView picDelete,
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
  public static ZcGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout params while the
    // returned View stays the inflated root that bind needs, not the parent that attaching
    // inflation would return.
    View root = inflater.inflate(R.layout.zc_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ZcGridItemBinding((RelativeLayout) rootView, picDelete, picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
