/*
 * Gives typed access to the views of the delegate_measure_check_scale layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each child id with findViewById in a fixed order and hands the results to the private
 * constructor. All fields are final and set once, so callers reach views through the public fields
 * and getRoot. A lookup that returns null makes bind throw a NullPointerException naming that id,
 * so no instance is ever built with a view missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

public final class DelegateMeasureCheckScaleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant that bind found under the id with the matching name,
   * for example this one under R.id.cl_fuchi_design. None can be null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clFuchiDesign;

  @NonNull
  public final ConstraintLayout clFuchiFuchi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivFuchi;

  @NonNull
  public final ImageView ivMenuDesign;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llMeasure2;

  @NonNull
  public final LinearLayout llMeasure3;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TabLayout tablayout2;

  @NonNull
  public final TabLayout tablayout3;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNull2;

  @NonNull
  public final TextView tvNull3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewpager2;

  @NonNull
  public final ViewPager viewpager3;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private DelegateMeasureCheckScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clFuchiDesign, @NonNull ConstraintLayout clFuchiFuchi,
      @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull ImageView ivDesign,
      @NonNull ImageView ivFuchi, @NonNull ImageView ivMenuDesign, @NonNull LinearLayout llMeasure,
      @NonNull LinearLayout llMeasure2, @NonNull LinearLayout llMeasure3,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tablayout, @NonNull TabLayout tablayout2,
      @NonNull TabLayout tablayout3, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tvEdit, @NonNull TextView tvNote,
      @NonNull TextView tvNull2, @NonNull TextView tvNull3, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull ViewPager viewpager,
      @NonNull ViewPager viewpager2, @NonNull ViewPager viewpager3) {
    this.rootView = rootView;
    this.clFuchiDesign = clFuchiDesign;
    this.clFuchiFuchi = clFuchiFuchi;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivDesign = ivDesign;
    this.ivFuchi = ivFuchi;
    this.ivMenuDesign = ivMenuDesign;
    this.llMeasure = llMeasure;
    this.llMeasure2 = llMeasure2;
    this.llMeasure3 = llMeasure3;
    this.rlTitle = rlTitle;
    this.tablayout = tablayout;
    this.tablayout2 = tablayout2;
    this.tablayout3 = tablayout3;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvEdit = tvEdit;
    this.tvNote = tvNote;
    this.tvNull2 = tvNull2;
    this.tvNull3 = tvNull3;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewpager = viewpager;
    this.viewpager2 = viewpager2;
    this.viewpager3 = viewpager3;
  }

  /**
   * Returns the same view that was passed to bind; after inflate, that is the root of the freshly
   * inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static DelegateMeasureCheckScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMeasureCheckScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with true would return the
    // parent instead of the layout root, and bind needs the root. The parent is still supplied so
    // the root receives layout params built by that parent.
    View root = inflater.inflate(R.layout.delegate_measure_check_scale, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMeasureCheckScaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the throw below, and id still
    // holds the id that failed. Because the lookups run in this order, if both tv_01 and tv_02
    // were absent the message would name tv_01.
    missingId: {
      id = R.id.cl_fuchi_design;
      ConstraintLayout clFuchiDesign = rootView.findViewById(id);
      if (clFuchiDesign == null) {
        break missingId;
      }

      id = R.id.cl_fuchi_fuchi;
      ConstraintLayout clFuchiFuchi = rootView.findViewById(id);
      if (clFuchiFuchi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_design;
      ImageView ivDesign = rootView.findViewById(id);
      if (ivDesign == null) {
        break missingId;
      }

      id = R.id.iv_fuchi;
      ImageView ivFuchi = rootView.findViewById(id);
      if (ivFuchi == null) {
        break missingId;
      }

      id = R.id.iv_menu_design;
      ImageView ivMenuDesign = rootView.findViewById(id);
      if (ivMenuDesign == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.ll_measure2;
      LinearLayout llMeasure2 = rootView.findViewById(id);
      if (llMeasure2 == null) {
        break missingId;
      }

      id = R.id.ll_measure3;
      LinearLayout llMeasure3 = rootView.findViewById(id);
      if (llMeasure3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // findViewById casts to the declared type at the assignment, so a view under this id that is
      // not a TabLayout causes a ClassCastException rather than a null.
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout2;
      TabLayout tablayout2 = rootView.findViewById(id);
      if (tablayout2 == null) {
        break missingId;
      }

      id = R.id.tablayout3;
      TabLayout tablayout3 = rootView.findViewById(id);
      if (tablayout3 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_null2;
      TextView tvNull2 = rootView.findViewById(id);
      if (tvNull2 == null) {
        break missingId;
      }

      id = R.id.tv_null3;
      TextView tvNull3 = rootView.findViewById(id);
      if (tvNull3 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared as plain View, so whatever view carries this id is accepted without a type check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.viewpager3;
      ViewPager viewpager3 = rootView.findViewById(id);
      if (viewpager3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every id was found.
      return new DelegateMeasureCheckScaleBinding((RelativeLayout) rootView, clFuchiDesign,
          clFuchiFuchi, ivBack, ivDel, ivDesign, ivFuchi, ivMenuDesign, llMeasure, llMeasure2,
          llMeasure3, rlTitle, tablayout, tablayout2, tablayout3, tv01, tv02, tv03, tvEdit, tvNote,
          tvNull2, tvNull3, tvSure, tvTitle, view, viewpager, viewpager2, viewpager3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
