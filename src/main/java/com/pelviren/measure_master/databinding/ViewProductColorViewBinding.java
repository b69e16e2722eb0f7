/*
 * Binds the view_product_color_view layout, rooted in a LinearLayout, to an image, a
 * RelativeLayout content area and two labels. The inflate overloads inflate the layout and call
 * bind, which can also bind a view inflated elsewhere. It matches the product color binding except
 * that it has no selection label, so bind makes four lookups and stops at the first missing id.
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

public final class ViewProductColorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Found by id as a RelativeLayout child, distinct from the LinearLayout root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitleColor;

  private ViewProductColorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llContent, @NonNull TextView tvLabel,
      @NonNull TextView tvTitleColor) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvTitleColor = tvTitleColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root belongs to no
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the root itself; attachment follows by hand only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_product_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductColorViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Order is image, content, label, title color; for a layout missing only tv_title_color the
    // first three lookups succeed and the exception names tv_title_color.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The lookup assigns to a RelativeLayout, so an ll_content of another view type throws
      // ClassCastException instead of being reported as missing.
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_color;
      TextView tvTitleColor = rootView.findViewById(id);
      if (tvTitleColor == null) {
        break missingId;
      }

      // All four children exist here; the cast of the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ViewProductColorViewBinding((LinearLayout) rootView, ivImage, llContent, tvLabel,
          tvTitleColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
