/*
 * Holds typed references to the views of the delegate_measure_fast_simple layout so callers can
 * reach them without looking them up again. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child ID under the root, in a fixed order, and stops with a
 * NullPointerException naming the first one it cannot find. A successful bind hands the root and
 * every found child to the private constructor, so each public field of a returned instance is
 * non-null. All fields are final and set once, and the class keeps no other state.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.MarkSimpleView;

public final class DelegateMeasureFastSimpleBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout; it is private and reached only through getRoot, and every
   * public field points into its subtree because each was found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivDoorType;

  @NonNull
  public final ImageView ivDoorType1;

  @NonNull
  public final ImageView ivDoorType2;

  @NonNull
  public final ImageView ivDoorType3;

  @NonNull
  public final ImageView ivDoorType4;

  @NonNull
  public final ImageView ivDoorType5;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llDoorImageView;

  @NonNull
  public final LinearLayout llDoorList;

  @NonNull
  public final LinearLayout llScreenwindow;

  @NonNull
  public final LinearLayout llWindow;

  /**
   * Typed as MarkSimpleView, so bind's lookup for mark_view casts to that class when it assigns
   * the result.
   */
  @NonNull
  public final MarkSimpleView markView;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDoor0;

  @NonNull
  public final TextView tvDoor1;

  @NonNull
  public final TextView tvDoor2;

  @NonNull
  public final TextView tvDoor3;

  @NonNull
  public final TextView tvDoor4;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScreenwindow1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWindow1;

  @NonNull
  public final TextView tvWindow2;

  @NonNull
  public final TextView tvWindow3;

  /**
   * view and view1 are held as plain View, so no narrowing cast is applied and any view class
   * under those IDs is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * has already checked each argument for null before calling this.
   */
  private DelegateMeasureFastSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBle,
      @NonNull ImageView ivDoorType, @NonNull ImageView ivDoorType1,
      @NonNull ImageView ivDoorType2, @NonNull ImageView ivDoorType3,
      @NonNull ImageView ivDoorType4, @NonNull ImageView ivDoorType5, @NonNull LinearLayout llDoor,
      @NonNull LinearLayout llDoorImageView, @NonNull LinearLayout llDoorList,
      @NonNull LinearLayout llScreenwindow, @NonNull LinearLayout llWindow,
      @NonNull MarkSimpleView markView, @NonNull RelativeLayout rlThumb,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull TextView tvDoor0,
      @NonNull TextView tvDoor1, @NonNull TextView tvDoor2, @NonNull TextView tvDoor3,
      @NonNull TextView tvDoor4, @NonNull TextView tvSave, @NonNull TextView tvScreenwindow1,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvWindow1,
      @NonNull TextView tvWindow2, @NonNull TextView tvWindow3, @NonNull View view,
      @NonNull View view1, @NonNull ViewPager viewpager) {
    // Plain stores with no copying or validation; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivBle = ivBle;
    this.ivDoorType = ivDoorType;
    this.ivDoorType1 = ivDoorType1;
    this.ivDoorType2 = ivDoorType2;
    this.ivDoorType3 = ivDoorType3;
    this.ivDoorType4 = ivDoorType4;
    this.ivDoorType5 = ivDoorType5;
    this.llDoor = llDoor;
    this.llDoorImageView = llDoorImageView;
    this.llDoorList = llDoorList;
    this.llScreenwindow = llScreenwindow;
    this.llWindow = llWindow;
    this.markView = markView;
    this.rlThumb = rlThumb;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvDoor0 = tvDoor0;
    this.tvDoor1 = tvDoor1;
    this.tvDoor2 = tvDoor2;
    this.tvDoor3 = tvDoor3;
    this.tvDoor4 = tvDoor4;
    this.tvSave = tvSave;
    this.tvScreenwindow1 = tvScreenwindow1;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWindow1 = tvWindow1;
    this.tvWindow2 = tvWindow2;
    this.tvWindow3 = tvWindow3;
    this.view = view;
    this.view1 = view1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; this is the view to place on screen for the
    // binding to be useful.
    return rootView;
  }

  @NonNull
  public static DelegateMeasureFastSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so layout_
    // attributes on the layout's root element have no effect until it is added somewhere, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMeasureFastSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies the root's LayoutParams and inflate returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.delegate_measure_fast_simple, parent, false);
    // Despite @Nullable, passing attachToParent true with a null parent throws
    // NullPointerException on addView; a null parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static DelegateMeasureFastSimpleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step stores the ID in id before calling findViewById, and the first null result breaks
    // out of the block. Because the lookups run in this fixed order, only the first absent ID is
    // reported: if both iv_ble and tv_save are absent, the message names iv_ble.
    missingId: {
      id = R.id.fl_container;
      // findViewById searches rootView and its descendants. The assignment casts to FrameLayout,
      // so a view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble;
      ImageView ivBle = rootView.findViewById(id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_door_type;
      ImageView ivDoorType = rootView.findViewById(id);
      if (ivDoorType == null) {
        break missingId;
      }

      id = R.id.iv_door_type1;
      ImageView ivDoorType1 = rootView.findViewById(id);
      if (ivDoorType1 == null) {
        break missingId;
      }

      id = R.id.iv_door_type2;
      ImageView ivDoorType2 = rootView.findViewById(id);
      if (ivDoorType2 == null) {
        break missingId;
      }

      id = R.id.iv_door_type3;
      ImageView ivDoorType3 = rootView.findViewById(id);
      if (ivDoorType3 == null) {
        break missingId;
      }

      id = R.id.iv_door_type4;
      ImageView ivDoorType4 = rootView.findViewById(id);
      if (ivDoorType4 == null) {
        break missingId;
      }

      id = R.id.iv_door_type5;
      ImageView ivDoorType5 = rootView.findViewById(id);
      if (ivDoorType5 == null) {
        break missingId;
      }

      id = R.id.ll_door;
      LinearLayout llDoor = rootView.findViewById(id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.ll_door_imageView;
      LinearLayout llDoorImageView = rootView.findViewById(id);
      if (llDoorImageView == null) {
        break missingId;
      }

      id = R.id.ll_door_list;
      LinearLayout llDoorList = rootView.findViewById(id);
      if (llDoorList == null) {
        break missingId;
      }

      id = R.id.ll_screenwindow;
      LinearLayout llScreenwindow = rootView.findViewById(id);
      if (llScreenwindow == null) {
        break missingId;
      }

      id = R.id.ll_window;
      LinearLayout llWindow = rootView.findViewById(id);
      if (llWindow == null) {
        break missingId;
      }

      id = R.id.mark_view;
      // The cast to MarkSimpleView happens on this assignment, so a different view class under
      // mark_view fails here with ClassCastException.
      MarkSimpleView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.rl_thumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout from the Material Components library; the same assignment-time cast rule
      // applies.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_door_0;
      TextView tvDoor0 = rootView.findViewById(id);
      if (tvDoor0 == null) {
        break missingId;
      }

      id = R.id.tv_door_1;
      TextView tvDoor1 = rootView.findViewById(id);
      if (tvDoor1 == null) {
        break missingId;
      }

      id = R.id.tv_door_2;
      TextView tvDoor2 = rootView.findViewById(id);
      if (tvDoor2 == null) {
        break missingId;
      }

      id = R.id.tv_door_3;
      TextView tvDoor3 = rootView.findViewById(id);
      if (tvDoor3 == null) {
        break missingId;
      }

      id = R.id.tv_door_4;
      TextView tvDoor4 = rootView.findViewById(id);
      if (tvDoor4 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_screenwindow_1;
      TextView tvScreenwindow1 = rootView.findViewById(id);
      if (tvScreenwindow1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_window_1;
      TextView tvWindow1 = rootView.findViewById(id);
      if (tvWindow1 == null) {
        break missingId;
      }

      id = R.id.tv_window_2;
      TextView tvWindow2 = rootView.findViewById(id);
      if (tvWindow2 == null) {
        break missingId;
      }

      id = R.id.tv_window_3;
      TextView tvWindow3 = rootView.findViewById(id);
      if (tvWindow3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup; reaching the return below means none of the earlier checks broke out.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have already passed.
      return new DelegateMeasureFastSimpleBinding((LinearLayout) rootView, flContainer, ivBack,
          ivBle, ivDoorType, ivDoorType1, ivDoorType2, ivDoorType3, ivDoorType4, ivDoorType5,
          llDoor, llDoorImageView, llDoorList, llScreenwindow, llWindow, markView, rlThumb, rlTitle,
          tabLayout, tvDoor0, tvDoor1, tvDoor2, tvDoor3, tvDoor4, tvSave, tvScreenwindow1, tvTitle,
          tvUnit, tvWindow1, tvWindow2, tvWindow3, view, view1, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
