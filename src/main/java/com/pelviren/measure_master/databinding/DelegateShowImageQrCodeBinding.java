/*
 * Binds the delegate_show_image_qr_code layout, rooted in a LinearLayout, to four children: two
 * ImageViews, a PhotoView and a title RelativeLayout. It follows the same inflate-then-bind path
 * as the plain image binding, with one extra lookup. That lookup runs first, so a layout lacking
 * imgQR is reported under that id even when other views are also missing. The constructor only
 * stores the results.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public final class DelegateShowImageQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is imgQR as written, unlike the snake-case ids beside it. Renaming either the field or
   * the id requires updating the lookup in bind to match.
   */
  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final RelativeLayout rlTitle;

  private DelegateShowImageQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQR,
      @NonNull ImageView ivBack, @NonNull PhotoView photoview, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.imgQR = imgQR;
    this.ivBack = ivBack;
    this.photoview = photoview;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateShowImageQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching happens by hand. With attachToParent
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DelegateShowImageQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_show_image_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShowImageQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order imgQR, iv_back, photoview, rl_title decides which id is named. For example,
    // if both iv_back and rl_title are absent, only iv_back is reported.
    missingId: {
      id = R.id.imgQR;
      ImageView imgQR = rootView.findViewById(id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = rootView.findViewById(id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. Any other root type
      // throws ClassCastException here.
      return new DelegateShowImageQrCodeBinding((LinearLayout) rootView, imgQR, ivBack, photoview,
          rlTitle);
    }
    // getResourceName returns package:type/entry, so a missing imgQR yields a message ending in
    // id/imgQR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
