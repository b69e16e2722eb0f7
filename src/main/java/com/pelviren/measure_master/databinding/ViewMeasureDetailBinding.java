/*
 * Binds the view_measure_detail layout, rooted in a RelativeLayout, to three image views. Either
 * inflate overload inflates the layout and passes its root to bind, which can also bind a view
 * inflated elsewhere. bind checks the ids in the order delete, icon, play and keeps the found
 * views in final fields, so the binding never looks them up again.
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

/**
 * One instance per inflated layout; its fields point into that specific view tree.
 */
public final class ViewMeasureDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  private ViewMeasureDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the RelativeLayout root itself, which bind needs, and addView
    // then attaches it only when asked, requiring a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_measure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A missing id ends the block early; if iv_delete and iv_icon resolve but iv_play does not, id
    // still holds iv_play when the exception is built.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root has another
      // type.
      return new ViewMeasureDetailBinding((RelativeLayout) rootView, ivDelete, ivIcon, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
