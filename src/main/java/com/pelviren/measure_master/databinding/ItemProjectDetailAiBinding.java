/*
 * Gives typed access to the item_project_detail_ai layout, whose root is a ConstraintLayout,
 * through twenty views found by id plus the root itself. The inflate overloads inflate that layout
 * and hand the root to bind. bind looks up each child in a fixed order and builds the binding only
 * if every one is present. One field, clItemAi, is not looked up but is the root, so it and
 * getRoot return the same object. Every field is assigned once in the private constructor.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectDetailAiBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox caveCb;

  /**
   * Same object as rootView; bind sets it from the cast root rather than finding it by id.
   */
  public final ConstraintLayout clItemAi;

  public final ImageView ivArea;

  public final ImageView ivDel;

  public final ImageView ivDel1;

  public final ImageView ivImage;

  public final ImageView ivPerson;

  public final ImageView ivSelect;

  public final ImageView ivType;

  public final RelativeLayout rlScreenFuchi;

  public final TextView tvArea;

  public final TextView tvAreaNum;

  public final TextView tvCaveArea;

  /**
   * Holds a RelativeLayout, not a TextView. bind looks up tv_name with that type, so code using
   * this field must treat it as a container.
   */
  public final RelativeLayout tvName;

  public final TextView tvNameNew;

  public final TextView tvPerson;

  public final TextView tvScreenTip;

  public final TextView tvStatus;

  public final TextView tvType;

  public final TextView tvTypeNum;

  /**
   * Plain View: bind accepts any view class carrying view_status, with no narrower type required.
   */
  public final View viewStatus;

  private ItemProjectDetailAiBinding(ConstraintLayout rootView, CheckBox caveCb,
      ConstraintLayout clItemAi, ImageView ivArea, ImageView ivDel, ImageView ivDel1,
      ImageView ivImage, ImageView ivPerson, ImageView ivSelect, ImageView ivType,
      RelativeLayout rlScreenFuchi, TextView tvArea, TextView tvAreaNum, TextView tvCaveArea,
      RelativeLayout tvName, TextView tvNameNew, TextView tvPerson, TextView tvScreenTip,
      TextView tvStatus, TextView tvType, TextView tvTypeNum, View viewStatus) {
    this.rootView = rootView;
    this.caveCb = caveCb;
    this.clItemAi = clItemAi;
    this.ivArea = ivArea;
    this.ivDel = ivDel;
    this.ivDel1 = ivDel1;
    this.ivImage = ivImage;
    this.ivPerson = ivPerson;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.rlScreenFuchi = rlScreenFuchi;
    this.tvArea = tvArea;
    this.tvAreaNum = tvAreaNum;
    this.tvCaveArea = tvCaveArea;
    this.tvName = tvName;
    this.tvNameNew = tvNameNew;
    this.tvPerson = tvPerson;
    this.tvScreenTip = tvScreenTip;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvTypeNum = tvTypeNum;
    this.viewStatus = viewStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProjectDetailAiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout params for the root. addView
   * attaches when attachToParent is true, and in that case a null parent throws
   * NullPointerException.
   */
  public static ItemProjectDetailAiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectDetailAiBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order from cave_cb to view_status. A null at any step breaks to the
    // throw below, so the exception names the first missing id and later ids are not checked.
    missingId: {
      id = R.id.cave_cb;
      CheckBox caveCb = rootView.findViewById(id);
      if (caveCb == null) {
        break missingId;
      }

      // After cave_cb is found, the root is cast here, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than reporting a missing id. Being the root itself,
      // clItemAi needs no null check.
      ConstraintLayout clItemAi = (ConstraintLayout) rootView;

      id = R.id.iv_area;
      ImageView ivArea = rootView.findViewById(id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_del1;
      ImageView ivDel1 = rootView.findViewById(id);
      if (ivDel1 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_screen_fuchi;
      RelativeLayout rlScreenFuchi = rootView.findViewById(id);
      if (rlScreenFuchi == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_num;
      TextView tvAreaNum = rootView.findViewById(id);
      if (tvAreaNum == null) {
        break missingId;
      }

      id = R.id.tv_cave_area;
      TextView tvCaveArea = rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findViewById returns a generic type, so a view with this id of a class other than
      // RelativeLayout fails the assignment with ClassCastException instead of returning null.
      RelativeLayout tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_new;
      TextView tvNameNew = rootView.findViewById(id);
      if (tvNameNew == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_screen_tip;
      TextView tvScreenTip = rootView.findViewById(id);
      if (tvScreenTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_num;
      TextView tvTypeNum = rootView.findViewById(id);
      if (tvTypeNum == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView and clItemAi are passed as the same object, once as the binding's root and once
      // as a named field.
      return new ItemProjectDetailAiBinding((ConstraintLayout) rootView, caveCb, clItemAi, ivArea,
          ivDel, ivDel1, ivImage, ivPerson, ivSelect, ivType, rlScreenFuchi, tvArea, tvAreaNum,
          tvCaveArea, tvName, tvNameNew, tvPerson, tvScreenTip, tvStatus, tvType, tvTypeNum,
          viewStatus);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
