/*
 * Binds the order variant of the cloud-connect row: a LinearLayout root whose images,
 * ShapeLinearLayout and eight text views are exposed as public fields. Of those text views, four
 * carry order and house details, alongside address, name, operation and phone. Both inflate
 * overloads delegate to bind. bind checks thirteen views' worth of IDs in a fixed sequence and
 * either returns a complete binding or throws for the first missing one. Unlike the plain list
 * row, it has no time field and no separate field aliasing the root.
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

public final class ItemCloudConnectListOrederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ShapeLinearLayout llOperate;

  @NonNull
  public final TextView orderContent;

  @NonNull
  public final TextView orderHouse;

  @NonNull
  public final TextView orderHouseArea;

  @NonNull
  public final TextView orderHouseType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, once every lookup has succeeded. Several parameters are TextViews, so
   * the order must match the fields, or views end up swapped without any compile error.
   */
  private ItemCloudConnectListOrederBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull ImageView imgOperate, @NonNull ImageView imgPhone,
      @NonNull ImageView ivHead, @NonNull ShapeLinearLayout llOperate,
      @NonNull TextView orderContent, @NonNull TextView orderHouse,
      @NonNull TextView orderHouseArea, @NonNull TextView orderHouseType, @NonNull TextView tvName,
      @NonNull TextView tvOperate, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.address = address;
    this.imgOperate = imgOperate;
    this.imgPhone = imgPhone;
    this.ivHead = ivHead;
    this.llOperate = llOperate;
    this.orderContent = orderContent;
    this.orderHouse = orderHouse;
    this.orderHouseArea = orderHouseArea;
    this.orderHouseType = orderHouseType;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudConnectListOrederBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row's root layout attributes get no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudConnectListOrederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params, but attachment is deferred. This way the
    // inflater returns the row root, not the parent, and bind searches the right tree. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud_connect_list_oreder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudConnectListOrederBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // The labelled block turns any failed lookup into a single exit path to the error below.
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first ID that is absent
      // is the one reported, even if later ones are also missing.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.img_operate;
      ImageView imgOperate = rootView.findViewById(id);
      if (imgOperate == null) {
        break missingId;
      }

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

      // findViewById returns the generic type it is assigned to, so a view with this ID that is
      // not a ShapeLinearLayout fails with ClassCastException rather than the missing-ID error.
      id = R.id.llOperate;
      ShapeLinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.order_content;
      TextView orderContent = rootView.findViewById(id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.order_house;
      TextView orderHouse = rootView.findViewById(id);
      if (orderHouse == null) {
        break missingId;
      }

      id = R.id.order_house_area;
      TextView orderHouseArea = rootView.findViewById(id);
      if (orderHouseArea == null) {
        break missingId;
      }

      id = R.id.order_house_type;
      TextView orderHouseType = rootView.findViewById(id);
      if (orderHouseType == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout; any other root type fails here.
      return new ItemCloudConnectListOrederBinding((LinearLayout) rootView, address, imgOperate,
          imgPhone, ivHead, llOperate, orderContent, orderHouse, orderHouseArea, orderHouseType,
          tvName, tvOperate, tvPhone);
    }
    // Reached only by a break, with id holding the failed ID. For example, a missing
    // order_house_area gives "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
