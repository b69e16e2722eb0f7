/*
 * Binds the view_product_color layout, with a LinearLayout root, to an image, a RelativeLayout
 * content area and three labels, one of them for selection. Both inflate overloads inflate the
 * layout and call bind, and bind can also take a view inflated elsewhere. Unlike the product
 * binding, llContent here is a separate child found by its own id, so bind runs five lookups and
 * fails on the first id it cannot find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewProductColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A RelativeLayout inside the root, not the root itself, so it is resolved by id like the other
   * children.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitleColor;

  private ViewProductColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llContent, @NonNull TextView tvLabel, @NonNull TextView tvSelect,
      @NonNull TextView tvTitleColor) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvSelect = tvSelect;
    this.tvTitleColor = tvTitleColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false gives back the layout root for bind; when attachToParent is true the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductColorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run image, content, label, select, title; if iv_image and ll_content exist but
    // tv_label does not, the message names tv_label and the last two are never checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // findViewById returns the view as the variable's type, so an ll_content that is not a
      // RelativeLayout throws ClassCastException rather than reaching the null check.
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_color;
      TextView tvTitleColor = rootView.findViewById(id);
      if (tvTitleColor == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast still requires a LinearLayout.
      return new ViewProductColorBinding((LinearLayout) rootView, ivImage, llContent, tvLabel,
          tvSelect, tvTitleColor);
    }
    // The id left over from the failed lookup becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
