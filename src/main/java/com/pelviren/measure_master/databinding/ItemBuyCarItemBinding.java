/*
 * Binds the item_buy_car_item layout's RelativeLayout root and eight of its children to typed
 * fields: a CheckBox, an ImageView, four LinearLayouts and two TextViews. inflate builds the tree
 * and passes its root to bind. bind searches only within that root, one ID at a time, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemBuyCarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout rlEntity;

  @NonNull
  public final LinearLayout rlLeft;

  @NonNull
  public final TextView tvCun;

  @NonNull
  public final TextView tvProjectName;

  private ItemBuyCarItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivMeasure, @NonNull LinearLayout llCheck, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout rlEntity, @NonNull LinearLayout rlLeft, @NonNull TextView tvCun,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivMeasure = ivMeasure;
    this.llCheck = llCheck;
    this.llDelete = llDelete;
    this.rlEntity = rlEntity;
    this.rlLeft = rlLeft;
    this.tvCun = tvCun;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still gives the root layout parameters suited to that
    // parent; the addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_buy_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyCarItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // IDs such as check_box and ll_check are also looked up by other bindings. Because
      // findViewById searches only this root's tree, each binding resolves the views of its own
      // layout.
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      // The result is assigned as LinearLayout, so the view with this ID must be a LinearLayout or
      // a subclass, or the assignment throws ClassCastException.
      LinearLayout rlEntity = rootView.findViewById(id);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_left;
      LinearLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_cun;
      TextView tvCun = rootView.findViewById(id);
      if (tvCun == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemBuyCarItemBinding((RelativeLayout) rootView, checkBox, ivMeasure, llCheck,
          llDelete, rlEntity, rlLeft, tvCun, tvProjectName);
    }
    // Reached only through a break, with id still holding the failed ID, which getResourceName
    // turns into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
