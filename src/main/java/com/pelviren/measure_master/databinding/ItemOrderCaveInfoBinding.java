/*
 * Binds the item_order_cave_info layout, rooted in a RelativeLayout, to two image views and four
 * text views. inflate builds the tree and passes its root to bind. bind looks up the six children
 * in field order and passes them to the private constructor. The first missing child stops binding
 * with a NullPointerException that carries its resource name.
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

public final class ItemOrderCaveInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvIscreatedOrder;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  /**
   * Called only from bind after all six lookups succeed, so each field holds a non-null view.
   */
  private ItemOrderCaveInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvIscreatedOrder, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvIscreatedOrder = tvIscreatedOrder;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and the caller must
    // attach getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not the parent, for bind. addView
    // below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_cave_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCaveInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Views are searched in this order. If iv_image and iv_select are found but
      // tv_iscreated_order is not, id is R.id.tv_iscreated_order at the break, and tv_label,
      // tv_name and tv_operate are never searched.
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_iscreated_order;
      TextView tvIscreatedOrder = (TextView) rootView.findViewById(id);
      if (tvIscreatedOrder == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = (TextView) rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      return new ItemOrderCaveInfoBinding((RelativeLayout) rootView, ivImage, ivSelect,
          tvIscreatedOrder, tvLabel, tvName, tvOperate);
    }
    // Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
