/*
 * Inflates or wraps the zc_numlist_view layout, whose root is a MyLinearLayout, and exposes the
 * views under iv_add, ll_extra, ll_extra_title, rl_extra, rv_extra and tv_caveName as typed final
 * fields. inflate hands the new view to bind, which checks those six ids in that order and throws
 * naming the first absent one. llChooseItem is not looked up; it is the root cast to
 * MyLinearLayout, so it and getRoot() are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;

public final class ZcNumlistViewBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final MyLinearLayout llChooseItem;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llExtraTitle;

  @NonNull
  public final RelativeLayout rlExtra;

  @NonNull
  public final RecyclerView rvExtra;

  @NonNull
  public final TextView tvCaveName;

  private ZcNumlistViewBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull MyLinearLayout llChooseItem, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llExtraTitle, @NonNull RelativeLayout rlExtra,
      @NonNull RecyclerView rvExtra, @NonNull TextView tvCaveName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llChooseItem = llChooseItem;
    this.llExtra = llExtra;
    this.llExtraTitle = llExtraTitle;
    this.rlExtra = rlExtra;
    this.rvExtra = rvExtra;
    this.tvCaveName = tvCaveName;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcNumlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcNumlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, which bind must receive;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.zc_numlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcNumlistViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // iv_add is resolved before the root cast, so a layout missing it reports that id even if
      // its root type is also wrong.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // A root that is not a MyLinearLayout throws ClassCastException here, after iv_add has been
      // found but before the remaining lookups.
      MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

      id = R.id.ll_extra;
      LinearLayout llExtra = rootView.findViewById(id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_extra_title;
      LinearLayout llExtraTitle = rootView.findViewById(id);
      if (llExtraTitle == null) {
        break missingId;
      }

      id = R.id.rl_extra;
      RelativeLayout rlExtra = rootView.findViewById(id);
      if (rlExtra == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      // findViewById is generic, so if a view with this id exists but is not a RecyclerView, the
      // assignment throws ClassCastException instead of reaching the missing-view branch.
      RecyclerView rvExtra = rootView.findViewById(id);
      if (rvExtra == null) {
        break missingId;
      }

      id = R.id.tv_caveName;
      TextView tvCaveName = rootView.findViewById(id);
      if (tvCaveName == null) {
        break missingId;
      }

      return new ZcNumlistViewBinding((MyLinearLayout) rootView, ivAdd, llChooseItem, llExtra,
          llExtraTitle, rlExtra, rvExtra, tvCaveName);
    }
    // The name reported is that of the last id assigned, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
