/*
 * Binds the rlv_color_card_item layout: a LinearLayout root with an ImageView iv_color_pic and a
 * TextView tv_color_name. inflate builds the tree and calls bind. bind checks the two ids in that
 * order and throws a NullPointerException naming the first missing one.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class RlvColorCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColorPic;

  @NonNull
  public final TextView tvColorName;

  private RlvColorCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColorPic,
      @NonNull TextView tvColorName) {
    this.rootView = rootView;
    this.ivColorPic = ivColorPic;
    this.tvColorName = tvColorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvColorCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvColorCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached layout root, and parent only supplies layout params.
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_color_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvColorCardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both children are absent, only iv_color_pic is reported, because the block breaks on the
    // first failed lookup.
    missingId: {
      id = R.id.iv_color_pic;
      ImageView ivColorPic = rootView.findViewById(id);
      if (ivColorPic == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      TextView tvColorName = rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RlvColorCardItemBinding((LinearLayout) rootView, ivColorPic, tvColorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
