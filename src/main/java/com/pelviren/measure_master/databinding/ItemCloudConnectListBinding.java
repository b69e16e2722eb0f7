/*
 * Holds the views of a cloud-connect list row: a LinearLayout root, operation, phone and head
 * images, a ShapeLinearLayout around the operation area, and four text views. inflate hands the
 * new tree to bind, which looks up each child by ID in declaration order. bind throws on the first
 * child that is absent, so every field of a returned binding is non-null. The ly field and getRoot
 * return the same root object.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelviren.measure_master.R;

public final class ItemCloudConnectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ShapeLinearLayout llOperate;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemCloudConnectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOperate,
      @NonNull ImageView imgPhone, @NonNull ImageView ivHead,
      @NonNull ShapeLinearLayout llOperate, @NonNull LinearLayout ly, @NonNull TextView tvName,
      @NonNull TextView tvOperate, @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgOperate = imgOperate;
    this.imgPhone = imgPhone;
    this.ivHead = ivHead;
    this.llOperate = llOperate;
    this.ly = ly;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and attachment happens separately. This keeps the
    // returned view the row root that bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_cloud_connect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudConnectListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.img_operate;
      ImageView imgOperate = rootView.findViewById(id);
      if (imgOperate == null) {
        break missingId;
      }

      // IDs here mix snake_case and camelCase, for example img_operate next to imgPhone. Each must
      // match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.imgPhone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llOperate;
      ShapeLinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      // ly is the root cast in place, so unlike the other fields it is never searched for and
      // cannot trigger the missing-ID error.
      LinearLayout ly = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCloudConnectListBinding((LinearLayout) rootView, imgOperate, imgPhone, ivHead,
          llOperate, ly, tvName, tvOperate, tvPhone, tvTime);
    }
    // id still holds the last ID assigned before the break. If tvPhone is missing, tvTime is never
    // checked, and the message names tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
