/*
 * Binds the item_project_detail_pic_water layout to typed fields under a RelativeLayout root: a
 * CheckBox, three images, two inner RelativeLayouts, three TextViews and a plain View. Both
 * inflate methods lead into bind. bind looks up the ten children by id in a fixed order and throws
 * as soon as one is missing, naming its resource. Only a complete set reaches the private
 * constructor, and getRoot then returns the root as a RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectDetailPicWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox caveCb;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlPicItem;

  @NonNull
  public final RelativeLayout rlScreenFuchi;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScreenTip;

  /**
   * Kept as a plain View, so bind assigns the lookup result without a widget cast.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private ItemProjectDetailPicWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox caveCb, @NonNull ImageView ivDel, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlPicItem,
      @NonNull RelativeLayout rlScreenFuchi, @NonNull TextView tvCaveArea, @NonNull TextView tvName,
      @NonNull TextView tvScreenTip, @NonNull View viewRight) {
    this.rootView = rootView;
    this.caveCb = caveCb;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.rlPicItem = rlPicItem;
    this.rlScreenFuchi = rlScreenFuchi;
    this.tvCaveArea = tvCaveArea;
    this.tvName = tvName;
    this.tvScreenTip = tvScreenTip;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailPicWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root take layout params from it while staying detached. When
   * attachToParent is true the root is added with addView, so a null parent is only allowed when
   * attachToParent is false.
   */
  @NonNull
  public static ItemProjectDetailPicWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_pic_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailPicWaterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that view's id. For example, if
    // cave_cb is missing, none of the other nine views are checked and the message names cave_cb.
    missingId: {
      id = R.id.cave_cb;
      CheckBox caveCb = (CheckBox) rootView.findViewById(id);
      if (caveCb == null) {
        break missingId;
      }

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

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_pic_item;
      RelativeLayout rlPicItem = (RelativeLayout) rootView.findViewById(id);
      if (rlPicItem == null) {
        break missingId;
      }

      id = R.id.rl_screen_fuchi;
      RelativeLayout rlScreenFuchi = (RelativeLayout) rootView.findViewById(id);
      if (rlScreenFuchi == null) {
        break missingId;
      }

      id = R.id.tv_cave_area;
      TextView tvCaveArea = (TextView) rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_screen_tip;
      TextView tvScreenTip = (TextView) rootView.findViewById(id);
      if (tvScreenTip == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      return new ItemProjectDetailPicWaterBinding((RelativeLayout) rootView, caveCb, ivDel, ivImage,
          ivSelect, rlPicItem, rlScreenFuchi, tvCaveArea, tvName, tvScreenTip, viewRight);
    }
    // getResourceName resolves the id to its package:type/entry name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
