/*
 * Binds the item_project_detail_pic layout to typed final fields; its RelativeLayout root holds a
 * delete image, a main image, an inner RelativeLayout and a name TextView. Either inflate method
 * inflates the layout and passes its root to bind. bind checks the four children in order and
 * throws on the first absent one, so a returned binding has every field set.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectDetailPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlPicItem;

  @NonNull
  public final TextView tvName;

  private ItemProjectDetailPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlPicItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.rlPicItem = rlPicItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static ItemProjectDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailPicBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. If iv_image is absent, for instance, the
    // checks for rl_pic_item and tv_name never run and the message names iv_image.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_pic_item;
      RelativeLayout rlPicItem = (RelativeLayout) rootView.findViewById(id);
      if (rlPicItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires that bind receives this layout's RelativeLayout root.
      return new ItemProjectDetailPicBinding((RelativeLayout) rootView, ivDel, ivImage, rlPicItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
