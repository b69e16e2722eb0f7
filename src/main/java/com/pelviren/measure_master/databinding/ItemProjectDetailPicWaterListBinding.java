/*
 * Binds the item_project_detail_pic_water_list layout, whose RelativeLayout root holds a single
 * ImageView, to a typed field. Both inflate methods finish in bind, which returns the binding or
 * throws if that image is absent.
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

public final class ItemProjectDetailPicWaterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemProjectDetailPicWaterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailPicWaterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ItemProjectDetailPicWaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_pic_water_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to check there is no labeled block: a missing iv_image throws right away
   * with its resource name. The root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ItemProjectDetailPicWaterListBinding bind(@NonNull View rootView) {
    int id = R.id.iv_image;
    ImageView ivImage = (ImageView) rootView.findViewById(id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProjectDetailPicWaterListBinding((RelativeLayout) rootView, ivImage);
  }
}
