/*
 * Gives typed access to the views of the pay-for-detail layout: fourteen children under a
 * LinearLayout root, namely a GridView, seven TextViews, two ImageViews, a LinearLayout and three
 * RelativeLayouts. An instance comes from bind, called either directly on an existing tree or
 * through the inflate methods, which inflate the layout and hand the root to bind. bind looks up
 * all fourteen IDs in order and fails fast on the first absent one, so the constructor only ever
 * receives non-null views.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * A view binding class for the 'delegate_pay_for_detail' layout resource.
 * This class provides direct access to the views defined in the XML file.
 */
public final class DelegatePayForDetailBinding implements ViewBinding {
  /**
   * Distinct from llEdit, which is a nested LinearLayout; this one is the top of the tree and is
   * what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView imgText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the root plus fourteen views in the same order bind finds them; private so only bind can
   * call it.
   */
  private DelegatePayForDetailBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull TextView imgText, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull TextView ivTitle, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvPerson, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imgText = imgText;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llEdit = llEdit;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlTitle = rlTitle;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePayForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree whose root lacks
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePayForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true the root is added by
    // hand below, and a null parent then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.delegate_pay_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePayForDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById result is null-checked right after id is set, so breaking out keeps id
    // pointing at the view that was not found. Returning inside the block bypasses the throw.
    missingId: {
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_text;
      TextView imgText = rootView.findViewById(id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout, even after all fourteen lookups succeed.
      return new DelegatePayForDetailBinding((LinearLayout) rootView, gridView, imgText, ivArrow,
          ivBack, ivTitle, llEdit, rlDelete, rlEdit, rlTitle, tvDesc, tvMoney, tvPerson, tvTime,
          tvType);
    }
    // Worked case: with the first nine views found and tv_desc absent, id holds R.id.tv_desc and
    // the message names it in package:id/tv_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
