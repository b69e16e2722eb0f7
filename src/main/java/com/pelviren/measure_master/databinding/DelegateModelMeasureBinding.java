/*
 * Binds the delegate_model_measure layout, whose root is a RelativeLayout, to typed fields for its
 * eight required children. These include three RecyclerViews and three plain Views. Inflating goes
 * through bind, and bind either returns a fully populated object or throws, naming the first ID it
 * could not find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateModelMeasureBinding implements ViewBinding {
  /**
   * This field holds the same object that bind received, cast to RelativeLayout, and getRoot
   * exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvListChild;

  @NonNull
  public final RecyclerView rvListDesign;

  @NonNull
  public final RecyclerView rvListTop;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DelegateModelMeasureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvListChild,
      @NonNull RecyclerView rvListDesign, @NonNull RecyclerView rvListTop, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvListChild = rvListChild;
    this.rvListDesign = rvListDesign;
    this.rvListTop = rvListTop;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateModelMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateModelMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; the inflater returns the
    // layout's own root, and bind depends on that. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.delegate_model_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateModelMeasureBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookups run in a fixed order. Reaching the return below requires all eight to succeed;
    // the first null leaves its ID in id and jumps past the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list_child;
      RecyclerView rvListChild = rootView.findViewById(id);
      if (rvListChild == null) {
        break missingId;
      }

      id = R.id.rv_list_design;
      RecyclerView rvListDesign = rootView.findViewById(id);
      if (rvListDesign == null) {
        break missingId;
      }

      id = R.id.rv_list_top;
      RecyclerView rvListTop = rootView.findViewById(id);
      if (rvListTop == null) {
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

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must actually be a RelativeLayout, or this cast throws ClassCastException after
      // all children were found.
      return new DelegateModelMeasureBinding((RelativeLayout) rootView, ivBack, rlTitle,
          rvListChild, rvListDesign, rvListTop, view, view1, view2);
    }
    // The message uses the resource name of the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
